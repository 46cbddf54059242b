/*
 * Rebuilds the planner alarms from two databases, all inside the constructor. It reads planners
 * from DataAdapter and their time rows, then does the same with DataAdapterCalendar. Each row is
 * cancelled and then scheduled again through AlarmManager, using a PendingIntent to AlarmReceiver
 * keyed by the row's alarmKey. Rows from the first source fire at their time today or tomorrow,
 * while calendar rows are pinned to their stored year and day and are skipped once that moment has
 * passed. The shared alarmManager field must be set before any helper runs, because all four
 * helpers use it.
 */
package kr.co.cysara.www.daily_schedule;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;
import java.util.List;

public class AlarmSetPlanner {

    Context context;

    /**
     * Shared by all four helpers. The constructor assigns it inside each planner loop, just before
     * the helpers are first called.
     */
    AlarmManager alarmManager;
    /**
     * Scratch fields overwritten on every helper call; they hold only the most recent target time
     * and PendingIntent.
     */
    Calendar calendar;
    PendingIntent pendingIntent;

    public List<Planner> plannerList;
    /**
     * Reused as the loop bound for both the schedule pass and the calendar pass.
     */
    int plannerCount;
    
    public List<PlannerTime> plannerTimeList;
    int timeListCount;
    DataAdapter dbAdapter;

    public List<Planner> plannerListCalendar;

    public List<PlannerTimeCalendar> plannerTimeListCalendar;
    DataAdapterCalendar dbAdapterCalendar;
    FirebaseEventLogging eventLogging;
    public AlarmSetPlanner(Context context) {

        this.context = context;
        eventLogging = new FirebaseEventLogging(context);
        eventLogging.setLogging("alarm_reset","alarm_reset","X");
        //일정
        dbAdapter = new DataAdapter(this.context);
        dbAdapter.createDatabase();
        dbAdapter.open();

        plannerList = dbAdapter.getPlannerListForAlarm();
        plannerCount = plannerList.size();
        for(int k=0; k<plannerCount; k++) {
            // Fetches the time rows for this planner, bounded by its from and to values; each row
            // gets its own alarm, identified by its alarm key.
            plannerTimeList = dbAdapter.getPlannerTimeListForAlarm(plannerList.get(k).getPlannerID(), plannerList.get(k).getFromTime(), plannerList.get(k).getToTime());
            timeListCount = plannerTimeList.size();
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent alarmIntent = new Intent(this.context, AlarmReceiver.class);
            for(int i=0; i<timeListCount; i++){
                // Cancelling first matters when the set call then schedules nothing (a past
                // calendar date, or exact alarms not permitted), so no earlier alarm for that key
                // is left armed.
                setOffAlarm(plannerTimeList.get(i));
                setOnAlarm(plannerTimeList.get(i));
            }
        }


        //달력
        dbAdapterCalendar = new DataAdapterCalendar(this.context);
        dbAdapterCalendar.createDatabase();
        dbAdapterCalendar.open();

        plannerListCalendar = dbAdapterCalendar.getPlannerListForAlarm();
        // Same count field reused, now sized to the calendar planner list.
        plannerCount = plannerListCalendar.size();
        for(int m=0; m<plannerCount; m++) {
            plannerTimeListCalendar = dbAdapterCalendar.getPlannerTimeListForAlarm(plannerListCalendar.get(m).getPlannerID(), plannerListCalendar.get(m).getFromTime(), plannerListCalendar.get(m).getToTime());
            timeListCount = plannerTimeListCalendar.size();
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent alarmIntent = new Intent(this.context, AlarmReceiver.class);
            for(int j=0; j<timeListCount; j++){
                setOffAlarmCalendar(plannerTimeListCalendar.get(j));
                setOnAlarmCalendar(plannerTimeListCalendar.get(j));
            }
        }
    }

    @SuppressLint({"UnspecifiedImmutableFlag", "NewApi"})
    private void setOnAlarmCalendar(PlannerTimeCalendar dbTime){

        int plannerID, year, day, seq, alarmKey, alarmType;
        int hour, min, hourBefer, minBefer;
        String fromTime, ampm;
        String[] temp;

        plannerID = dbTime.getPlannerID();
        year =  dbTime.getYear();
        day  =  dbTime.getDay();
        seq  =  dbTime.getSeq();
        alarmKey = dbTime.getAlarmKey();
        alarmType = dbTime.getAlarmType();
        fromTime = dbTime.getFromTime();

        // fromTime must hold hour and minute separated by a colon, e.g. "9:05" gives 9 and 5; a
        // value without a colon makes temp[1] throw.
        temp = fromTime.split(":", 2);
        hour = Integer.parseInt(temp[0]);
        min = Integer.parseInt(temp[1]);
        ampm = dbTime.getAmpm();

        // pm adds 12 except at 12, so 3 pm becomes 15 and 12 pm stays 12; am hours are kept as
        // they are.
        if(ampm.equals("pm")){
            if(hour != 12){
                hour = hour + 12;
            }
        }

        // alarmType picks the lead time: 0, 1 and unknown values mean none, 2 to 5 mean 5, 10, 15
        // or 30 minutes, and 6 to 8 mean 1, 2 or 3 hours.
        switch(alarmType){
            case 0 : hourBefer =0; minBefer=0; break;
            case 1 : hourBefer =0; minBefer=0; break;
            case 2 : hourBefer =0; minBefer=5; break;
            case 3 : hourBefer =0; minBefer=10; break;
            case 4 : hourBefer =0; minBefer=15; break;
            case 5 : hourBefer =0; minBefer=30; break;
            case 6 : hourBefer =1; minBefer=0; break;
            case 7 : hourBefer =2; minBefer=0; break;
            case 8 : hourBefer =3; minBefer=0; break;
            default: hourBefer =0; minBefer=0; break;
        }

        // Borrows an hour when the minute lead exceeds the minutes, e.g. 20:05 with a 30-minute
        // lead becomes 19:65 and then 19:35. An hour below zero is left for the lenient Calendar
        // to roll into the previous day.
        if (min < minBefer) {
            hour = hour - 1;
            min = min + 60;
        }
        hour = hour - hourBefer;
        min = min - minBefer;

        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Year and day-of-year come from the row, so this alarm is tied to one date; other fields
        // start from the current time until they are overwritten below.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // past dates are not scheduled
        if(calendar.before(Calendar.getInstance())){
            // The matching alarm was already cancelled by setOffAlarmCalendar, so a past row ends
            // with no alarm at all.
            return;
        }

        Intent intent =  new Intent(context, AlarmReceiver.class);
        intent.putExtra("alarmKey", alarmKey);
        intent.putExtra("plannerID", plannerID);
        intent.putExtra("year", year);
        intent.putExtra("day", day);
        intent.putExtra("seq", seq);
        // The request code alarmKey plus the receiver class identify this PendingIntent; extras
        // take no part in matching, so the cancel helper can rebuild it to find the armed alarm.
        pendingIntent = PendingIntent.getBroadcast(context, alarmKey, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // From Android 12 the alarm is set only when exact alarms are permitted; otherwise the
        // method returns with nothing scheduled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if(alarmManager.canScheduleExactAlarms()){
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }
    private void setOffAlarmCalendar(PlannerTimeCalendar dbTime){

        int plannerID, year, day, seq, alarmKey;
        plannerID = dbTime.getPlannerID();
        year =  dbTime.getYear();
        day  =  dbTime.getDay();
        seq  =  dbTime.getSeq();
        alarmKey = dbTime.getAlarmKey();

        Intent intent =  new Intent(context, AlarmReceiver.class);
        intent.putExtra("alarmKey", alarmKey);
        intent.putExtra("plannerID", plannerID);
        intent.putExtra("year", year);
        intent.putExtra("day", day);
        intent.putExtra("seq", seq);
        // Uses the same request code and target class as setOnAlarmCalendar so that cancel removes
        // the alarm it armed.
        pendingIntent = PendingIntent.getBroadcast(context, alarmKey, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
    }

    @SuppressLint({"UnspecifiedImmutableFlag", "NewApi"})
    private void setOnAlarm(PlannerTime dbTime){

        int plannerID, day, seq, alarmKey, alarmType;
        int hour, min, hourBefer, minBefer;
        String fromTime, ampm;
        String[] temp;

        plannerID = dbTime.getPlannerID();
        day  =  dbTime.getDay();
        seq  =  dbTime.getSeq();
        alarmKey = dbTime.getAlarmKey();
        alarmType = dbTime.getAlarmType();
        fromTime = dbTime.getFromTime();
        temp = fromTime.split(":", 2);
        hour = Integer.parseInt(temp[0]);
        min = Integer.parseInt(temp[1]);
        ampm = dbTime.getAmpm();

        if(ampm.equals("pm")){
            if(hour != 12){
                hour = hour + 12;
            }
        }

        switch(alarmType){
            case 0 : hourBefer =0; minBefer=0; break;
            case 1 : hourBefer =0; minBefer=0; break;
            case 2 : hourBefer =0; minBefer=5; break;
            case 3 : hourBefer =0; minBefer=10; break;
            case 4 : hourBefer =0; minBefer=15; break;
            case 5 : hourBefer =0; minBefer=30; break;
            case 6 : hourBefer =1; minBefer=0; break;
            case 7 : hourBefer =2; minBefer=0; break;
            case 8 : hourBefer =3; minBefer=0; break;
            default: hourBefer =0; minBefer=0; break;
        }

        if (min < minBefer) {
            hour = hour - 1;
            min = min + 60;
        }
        hour = hour - hourBefer;
        min = min - minBefer;

        // Uses today's date with the computed time; if that moment has already passed, one day is
        // added.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        if(calendar.before(Calendar.getInstance())){
            calendar.add(Calendar.DATE, 1);
        }
        // Unlike the calendar variant, no year is passed; the day extra is carried along but does
        // not pick the date.
        Intent intent =  new Intent(context, AlarmReceiver.class);
        intent.putExtra("alarmKey", alarmKey);
        intent.putExtra("plannerID", plannerID);
        intent.putExtra("day", day);
        intent.putExtra("seq", seq);

        pendingIntent = PendingIntent.getBroadcast(context, alarmKey, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if(alarmManager.canScheduleExactAlarms()){
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    private void setOffAlarm(PlannerTime dbTime){

        int plannerID, day, seq, alarmKey, alarmType;
        plannerID = dbTime.getPlannerID();
        day  =  dbTime.getDay();
        seq  =  dbTime.getSeq();
        alarmKey = dbTime.getAlarmKey();
        alarmType = dbTime.getAlarmType();
        Intent intent =  new Intent(context, AlarmReceiver.class);
        intent.putExtra("alarmKey", alarmKey);
        intent.putExtra("plannerID", plannerID);
        intent.putExtra("day", day);
        intent.putExtra("seq", seq);
        // Rebuilds the PendingIntent with the same request code and receiver as setOnAlarm so
        // cancel removes the alarm it armed.
        pendingIntent = PendingIntent.getBroadcast(context, alarmKey, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
    }
}
