/*
 * Handles a fired schedule alarm. It reads the alarm key, planner ID, year, day and slot number
 * from the broadcast extras, then loads the planner and its time slot from the weekly database
 * (year 0) or the calendar database (any other year). Depending on the planner's flags, it either
 * posts a notification or cancels the pending alarm. Sound, vibration and sound-type settings come
 * from AppStorage and decide which notification channel is built. A weekly alarm whose slot is
 * switched on also constructs AlarmSetPlanner. executeNotification and setOffAlarm read the fields
 * that onReceive fills, and onReceive is the only place that calls them.
 */
package kr.co.cysara.www.daily_schedule;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * These values are copied from the broadcast extras in onReceive. setOffAlarm puts the same
     * five values back into the intent it cancels, and alarmKey is also the PendingIntent request
     * code and the notification ID.
     */
    int alarmKey, plannerID, year = 0, day, seq;
    String alarmOnOff, alarmSet, alarmTime;
    /**
     * today holds the current weekday as 1 for Monday through 7 for Sunday, the same numbering
     * that day is compared against. timeType comes from the planner and sets the slot limit
     * checked before that comparison.
     */
    int today, timeType;
    /**
     * These are read from AppStorage, where a value of 1 switches vibration or sound on. soundType
     * picks the sound resource, and unknown values fall back to the first one.
     */
    int vibrateOnOff, soundOnOff, soundType;
    int channelID;
    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;
    AppStorage storage;
    Planner planner;
    PlannerTime plannerTime;
    PlannerTimeCalendar plannerTimeCalendar;
    Context context;
    /**
     * appModeType is 1 for the weekly tables and 2 for the calendar tables, and it is handed to
     * MainActivity in the notification intent. markedID receives the marked planner ID from
     * whichever database is opened.
     */
    int appModeType = 1, markedID;

    FirebaseEventLogging eventLogging;

    @Override
    public void onReceive(Context context, Intent intent) {
        // context
        this.context = context;

        // firebase analytics
        eventLogging = new FirebaseEventLogging(context);
        eventLogging.setLogging("alarm_page_started", "page_started", "X");

        // get alarmKey, time or dayOfWeek, plannerID
        alarmKey = intent.getExtras().getInt("alarmKey");
        // getInt returns 0 for a missing key, so an intent without these extras reads as alarm key
        // 0 and planner 0.
        plannerID = intent.getExtras().getInt("plannerID");

        // 월 일정의 경우 연도 월 받아오기
        year = intent.getExtras().getInt("year");
        // A year of 0, which is also what a missing extra gives, selects the weekly DataAdapter
        // below. Any other year selects the DataAdapterCalendar lookup, which also needs the year
        // to find the slot.
        day = intent.getExtras().getInt("day");
        seq = intent.getExtras().getInt("seq");

        // 저장된 Planner 및 PlannerTime 상세 가져오기
        if (year == 0) {
        // 주간 일정
            dbAdapter = new DataAdapter(context);
            // createDatabase and open must both run before any query on the adapter.
            dbAdapter.createDatabase();
            dbAdapter.open();

            planner = dbAdapter.getPlannerData(plannerID);
            plannerTime = dbAdapter.getPlannerTimeData(plannerID, day, seq);
            timeType = planner.getTimeType();
            markedID = dbAdapter.getMarkPlannerID();

            alarmOnOff = planner.getAlarmOnOff();
            // If the slot has no alarm-set flag, alarmSet keeps its field value. If the slot or
            // its alarm time is missing, alarmSet is blanked, so the weekly branch later falls
            // through to setOffAlarm.
            if (plannerTime != null && plannerTime.getAlarmSet() != null) {
                alarmSet = plannerTime.getAlarmSet();
            }
            if (plannerTime != null && plannerTime.getAlarmTime() != null) {
                alarmTime = plannerTime.getAlarmTime();
            } else {
                alarmSet = "";
            }

            appModeType = 1;
        } else {
        // 월간 일정
            dbAdapterCalendar = new DataAdapterCalendar(context);
            dbAdapterCalendar.createDatabase();
            dbAdapterCalendar.open();

            planner = dbAdapterCalendar.getPlannerData(plannerID);
            // Calendar slots are looked up by year as well as day and seq. A null result later
            // suppresses the notification without cancelling the alarm.
            plannerTimeCalendar = dbAdapterCalendar.getPlannerTimeData(plannerID, year, day, seq);
            timeType = planner.getTimeType();
            markedID = dbAdapterCalendar.getMarkPlannerID();

            alarmOnOff = planner.getAlarmOnOff();
            // This mirrors the weekly branch, but a blank alarmSet has no effect here because the
            // calendar path never checks alarmSet.
            if (plannerTimeCalendar != null && plannerTimeCalendar.getAlarmSet() != null) {
                alarmSet = plannerTimeCalendar.getAlarmSet();
            }
            if (plannerTimeCalendar != null && plannerTimeCalendar.getAlarmTime() != null) {
                alarmTime = plannerTimeCalendar.getAlarmTime();
            } else {
                alarmSet = "";
            }

            appModeType = 2;
        }

        // app 설정값
        storage = new AppStorage(context);
        // These settings are read on every fired alarm, so a change applies from the next alarm on
        // and produces a different channel ID.
        vibrateOnOff = storage.getVibrateOnOff();
        soundOnOff = storage.getSoundOnOff();
        soundType = storage.getSoundType();

        Planner setPlanner = planner;

        // An empty planner name cancels the alarm before any on/off flag is checked.
        if (setPlanner.getPlannerName().equals("")) {
            setOffAlarm();
        } else {
            // The alarm only proceeds when the planner's alarmOnOff equals "X"; null or any other
            // value cancels it.
            if (alarmOnOff != null && alarmOnOff.equals("X")) {
                // Calendar alarms skip the alarmSet and weekday checks and notify whenever their
                // slot was found.
                if (year != 0) {
                // 월간 일정 알람 실행
                    if (plannerTimeCalendar != null) {
                        executeNotification();
                    }
                } else {
                // Planner 알람 설정 확인
                    if (alarmSet != null && alarmSet.equals("X")) {
                    // 주간 일정 알람 실행
                        // 오늘 날짜 && 시간 가져오기
                        @SuppressLint("SimpleDateFormat")
                        SimpleDateFormat f = new SimpleDateFormat("HH:mm");
                        long now = System.currentTimeMillis();
                        Date todayDate = new Date(now);
                        @SuppressLint("SimpleDateFormat")
                        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                        String todayTime = timeFormat.format(todayDate);

                        // Maps Calendar's Sunday-first weekday constants onto 1 for Monday through
                        // 7 for Sunday.
                        switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.MONDAY:
                                today = 1;
                                break;
                            case Calendar.TUESDAY:
                                today = 2;
                                break;
                            case Calendar.WEDNESDAY:
                                today = 3;
                                break;
                            case Calendar.THURSDAY:
                                today = 4;
                                break;
                            case Calendar.FRIDAY:
                                today = 5;
                                break;
                            case Calendar.SATURDAY:
                                today = 6;
                                break;
                            case Calendar.SUNDAY:
                                today = 7;
                                break;
                        }

                        // When seq is past the limit for its timeType (24, 48, 144, 96 or 288),
                        // today is moved back one weekday before comparing, and Monday (1) wraps
                        // to Sunday (7). For example, timeType 1 with seq 25 fired on a Tuesday
                        // sets today to 1, so it notifies only for day 1. Other timeType values
                        // never shift.
                        if (( timeType == 1 && seq > 24)
                                || ( timeType == 2 && seq > 48)
                                || ( timeType == 3 && seq > 144)
                                || ( timeType == 4 && seq > 96)
                                || ( timeType == 5 && seq > 288)) {
                                if (today == 1) {
                                        today = 7;
                                } else {
                                        today -= 1;
                                }
                        }

                        // A weekday mismatch skips the notification, but AlarmSetPlanner is still
                        // constructed below.
                        if (day == today) {
                            executeNotification();
                        }
                    // 다음 주 알람 설정
                        new AlarmSetPlanner(context);
                    } else {
                        // An alarmSet other than "X", including the blank one set when the slot
                        // had no alarm time, cancels this alarm.
                        setOffAlarm();
                    }
                }
            } else {
                setOffAlarm();
            }
        }
    }

    /**
     * Builds and posts the notification for the slot loaded in onReceive, using alarmKey as the
     * notification ID, so a later alarm with the same key replaces the one shown. It reads
     * storage, the three sound settings, year, planner and the matching slot.
     */
    private void executeNotification() {
        // firebase analytics
        eventLogging.setLogging("alarm_started", "alarm_started", "X");

        // channelIDOld is built from the stored value read before setChnnelID is called below. The
        // old channels are deleted only when that stored value is nonzero.
        String channelIDOld = "daily_schedule_" + storage.getChannelID();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // 알림 init
        if (storage.getChannelID() != 0) {
            notificationManager.deleteNotificationChannel("daily_schedule");
            notificationManager.deleteNotificationChannel(channelIDOld);
        }
        storage.setChnnelID();

        // Channel settings cannot be changed once a channel exists, so each combination of sound
        // type, vibration and sound setting gets its own channel id.
        String channelID = "daily_schedule_channel_" + soundType + "_" + vibrateOnOff + "_" + soundOnOff;

        Intent alarmIntent = new Intent(context, MainActivity.class);
        alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        alarmIntent.putExtra("calledType", "NOTI_HOME");
        alarmIntent.putExtra("appModeType", appModeType);
        alarmIntent.putExtra("plannerID", plannerID);
        // Request code alarmKey keeps one PendingIntent per alarm key, and FLAG_UPDATE_CURRENT
        // replaces the extras of an existing one with the same key. Tapping therefore opens
        // MainActivity on this planner and mode.
        PendingIntent pintIntent = PendingIntent.getActivity(context, alarmKey, alarmIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, channelID);

        // 알람 사운드
        Uri soundUri;
        // soundType values 1 through 5 each select a resource by numeric ID. Type 1 and every
        // other value share the same resource.
        switch (soundType) {
            case 1:
                soundUri = Uri.parse("android.resource://" + context.getApplicationContext().getPackageName() + "/2131820548");
                break;
            case 2:
                soundUri = Uri.parse("android.resource://" + context.getApplicationContext().getPackageName() + "/2131820549");
                break;
            case 3:
                soundUri = Uri.parse("android.resource://" + context.getApplicationContext().getPackageName() + "/2131820550");
                break;
            case 4:
                soundUri = Uri.parse("android.resource://" + context.getApplicationContext().getPackageName() + "/2131820551");
                break;
            case 5:
                soundUri = Uri.parse("android.resource://" + context.getApplicationContext().getPackageName() + "/2131820552");
                break;
            // default - 기본음
            default:
                soundUri = Uri.parse("android.resource://" + context.getApplicationContext().getPackageName() + "/2131820548");
                break;
        }

        notification.setSmallIcon(R.drawable.ic_launcher_foreground); // SVG Image

        // Vibration and sound are configured on this object before createNotificationChannel
        // further down, since that call is where they take effect.
        NotificationChannel channel = new NotificationChannel(channelID, "Daily Schedule Notification", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("set the alarm every day at the time");

        if(vibrateOnOff == 1) {
    // 알람 진동음
            // firebase analytics
            eventLogging.setLogging("alarm_vibrate_started", "vibrate_started", "X");

            // Android reads the pattern as alternating off and on durations that start with a
            // delay. This gives 12 pairs of a 4000 ms pause followed by 1000 ms of vibration, 60
            // seconds in all.
            long[] vibrates = { 4000, 1000, 4000, 1000, 4000, 1000,
                                4000, 1000, 4000, 1000, 4000, 1000,
                                4000, 1000, 4000, 1000, 4000, 1000,
                                4000, 1000, 4000, 1000, 4000, 1000};
            channel.setVibrationPattern(vibrates);
            channel.enableVibration(true);
        }

        if (soundOnOff == 1) {
    // 알람 사운드음
            // firebase analytics
            eventLogging.setLogging("alarm_sound_started", "sound_started", "X");

            channel.setSound(soundUri, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            );
        } else {
            // With sound off, the channel is given no sound rather than the system default.
            channel.setSound(null, null);
        }

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }

        String title;
        String detail;
        String plannerTitle;

        if (year == 0) {
        // 주간 일정 제목 표출 방식
            String[] fromTime = plannerTime.getFromTime().split(":", 2); // 0은 시, 1은 분
            int getHH = Integer.parseInt(fromTime[0]);
            if(plannerTime.getAmpm().equals("pm") && getHH != 12) {
                getHH = getHH + 12;
            }
            String fromHH = String.valueOf(getHH); // 시
            String fromMM = fromTime[1]; // 분
            plannerTitle = "[" + fromHH + ":" + fromMM + "]" + " " + plannerTime.getPlanText();

            title = plannerTitle + " (" + planner.getPlannerName() + ")";
            detail = plannerTime.getRemark();
        } else {
        // 월간 일정 제목 표출 방식
            String[] fromTime = plannerTimeCalendar.getFromTime().split(":", 2); // 0은 시, 1은 분
            int getHH = Integer.parseInt(fromTime[0]);
            if(plannerTimeCalendar.getAmpm().equals("pm") && getHH != 12) {
                getHH = getHH + 12;
            }
            String fromHH = String.valueOf(getHH); // 시
            String fromMM = fromTime[1]; // 분
            plannerTitle = "[" + fromHH + ":" + fromMM + "]" + " " + plannerTimeCalendar.getPlanText();

            title = plannerTitle + " (" + planner.getPlannerName() + ")";
            detail = plannerTimeCalendar.getRemark();
        }

        // setAutoCancel removes the notification once it is tapped, which fires pintIntent.
        notification.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.appicon)
                .setTicker("{Time to watch some cool stuff!}")
                .setContentTitle(title)
                .setContentText(detail)
                .setContentInfo("INFO")
                .setContentIntent(pintIntent);

        if (notificationManager != null) {
            notificationManager.notify(alarmKey, notification.build());
        }
    }

    /**
     * AlarmManager.cancel removes any alarm whose PendingIntent matches this one. PendingIntent
     * matching compares the component and the request code alarmKey, not the extras.
     */
    private void setOffAlarm() {
        // firebase analytics
        eventLogging.setLogging("alarm_setoff", "alarm_setoff", "X");

        // AlarmManager 취소
        Intent pInt = new Intent(context, AlarmReceiver.class);
        pInt.putExtra("alarmKey", alarmKey);
        pInt.putExtra("plannerID", plannerID);
        pInt.putExtra("year", year);
        pInt.putExtra("day", day);
        pInt.putExtra("seq", seq);

        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT makes any matching PendingIntent take these extras before it is
        // passed to cancel.
        PendingIntent pending = PendingIntent.getBroadcast(context, alarmKey, pInt, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) ; // 알람 설정 취소
        alarmManager.cancel(pending);
    }

}
