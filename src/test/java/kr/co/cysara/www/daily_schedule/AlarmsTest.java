/*
 * Checks the alarm path end to end under Robolectric. Each test stores a planner and an alarmed
 * slot through the weekly DataAdapter or the monthly DataAdapterCalendar, both opened in setUp,
 * and then constructs AlarmSetPlanner to schedule. The shadow AlarmManager's list is read back.
 * Each alarm's PendingIntent is either fired or its saved intent is handed to a new AlarmReceiver,
 * whose work shows up as rescheduled alarms or posted notifications. The int extra "alarmKey" ties
 * it together: it identifies a scheduled alarm and is also the id its notification is posted
 * under.
 */
package kr.co.cysara.www.daily_schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.List;

/** Alarms: scheduling both databases, ringing, rescheduling after reboot. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AlarmManager alarmManager;
    private DataAdapter weekly;
    private DataAdapterCalendar monthly;

    @Before
    public void setUp() {
        // Lets the shadow report exact alarms as allowed before any scheduling happens in a test.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        weekly = new DataAdapter(app);
        weekly.createDatabase();
        weekly.open();
        monthly = new DataAdapterCalendar(app);
        monthly.createDatabase();
        monthly.open();
    }

    /** Monday 1 .. Sunday 7, as the planner numbers its days. */
    private static int today() {
        // Calendar numbers Sunday 1 to Saturday 7. Sunday moves to 7 and the rest shift down one,
        // so Monday 2 gives 1 and Saturday 7 gives 6.
        int d = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        return d == Calendar.SUNDAY ? 7 : d - 1;
    }

    /** A weekly planner (hour slots) whose slot on today at seq 9 has an alarm with a memo. */
    private PlannerTime weeklyAlarm(String alarmOnOff) {
        // The slot is read back rather than built, so the test relies on inserting the planner
        // having created today's seq 9 row. alarmOnOff is the planner-wide switch that a later
        // test turns off with updatePlannerAlarmOnOffData.
        weekly.insertPlannerData(new Planner(1, 1, 1, 24, "공부", "", "X", 0, 0, alarmOnOff, 0));
        PlannerTime slot = weekly.getPlannerTimeData(1, today(), 9);
        slot.setPlanText("수학");
        slot.setRemark("교과서 3장");
        // Key 101 is what key() reads from the scheduled intent and also the id the ringing
        // notification is posted under.
        slot.setAlarmKey(101);
        slot.setAlarmSet("X");
        slot.setAlarmType(1);
        // The alarm time equals the slot's start, which is why the tests derive the expected hour
        // from fromTime and ampm.
        slot.setAlarmTime(slot.getFromTime());
        weekly.updatePlannerTimeData(slot);
        return slot;
    }

    /**
     * Builds a monthly slot on the given date at seq 10, 10:00 am, alarming at 9:50, and stores it
     * with updatePlannerTimeData alone. The assertions that follow need that call to create the
     * row.
     */
    private PlannerTimeCalendar calendarAlarm(int key, Calendar date) {
        PlannerTimeCalendar slot = new PlannerTimeCalendar();
        slot.setPlannerID(1);
        slot.setYear(date.get(Calendar.YEAR));
        slot.setDay(date.get(Calendar.DAY_OF_YEAR));
        slot.setSeq(10);
        slot.setAmpm("am");
        slot.setFromTime("10:00");
        slot.setPlanText("운동");
        slot.setAlarmKey(key);
        slot.setAlarmSet("X");
        slot.setAlarmType(3);
        slot.setAlarmTime("9:50");
        monthly.updatePlannerTimeData(slot);
        return slot;
    }

    private List<ScheduledAlarm> scheduled() {
        return shadowOf(alarmManager).getScheduledAlarms();
    }

    private static int key(ScheduledAlarm alarm) {
        // Reads the key from the intent the PendingIntent wraps; an alarm without the extra gives
        // 0, which matches no key used here.
        return shadowOf(alarm.operation).getSavedIntent().getIntExtra("alarmKey", 0);
    }

    @Test
    public void schedulesEverySlotWithAlarmInBothDatabases() {
        PlannerTime slot = weeklyAlarm("X");
        // The monthly planner is stored with the same "X" switch, so both databases take part in
        // scheduling.
        monthly.insertPlannerData(new Planner(1, 1, 1, 24, "달력", "", "X", 0, 0, "X", 0));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        calendarAlarm(201, tomorrow);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Yesterday's slot is already past, so of the three alarmed slots only 101 and 201 are
        // expected to be scheduled.
        calendarAlarm(202, yesterday);

        new AlarmSetPlanner(app);

        assertEquals(2, scheduled().size());
        long now = System.currentTimeMillis();
        for (ScheduledAlarm alarm : scheduled()) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            assertTrue(alarm.triggerAtTime > now);
            if (key(alarm) == 101) {
                // weekly: the slot's time of day, within the next day
                assertTrue(alarm.triggerAtTime <= now + 24 * 3600 * 1000L);
                // Converts 12-hour text to a 24-hour value: "3" pm gives 3 % 12 + 12 = 15, "12" pm
                // gives 0 + 12 = 12, and "12" am gives 0.
                int hour = Integer.parseInt(slot.getFromTime().split(":")[0]) % 12
                        + (slot.getAmpm().equals("pm") ? 12 : 0);
                assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
            } else {
                // calendar: its date, 10:00 less 10 minutes
                assertEquals(201, key(alarm));
                assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
                // 9:50 comes from the slot's alarmTime, not from its 10:00 start.
                assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
                assertEquals(50, at.get(Calendar.MINUTE));
            }
        }

        // the planner's alarms turned off: rescheduling leaves them, ringing cancels them
        weekly.updatePlannerAlarmOnOffData(1, "");
        // Picks whichever of the two alarms carries key 101, so the order of the shadow's list
        // does not matter.
        ScheduledAlarm alarm = scheduled().get(key(scheduled().get(0)) == 101 ? 0 : 1);
        // Delivering the weekly ring with the switch off drops that alarm instead of setting its
        // next time, which leaves only the monthly 201.
        new AlarmReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        assertEquals(1, scheduled().size());
        assertEquals(201, key(scheduled().get(0)));
    }

    @Test
    public void ringingPostsNotificationThatOpensThePlanner() throws Exception {
        AppStorage storage = new AppStorage(app);
        // Sound type 3 and vibration 1 show up in the channel id checked below; the sound switch
        // is left as stored, and the last part of the id is 1 here.
        storage.setSoundType(3);
        storage.setVibrateOnOff(1);
        PlannerTime slot = weeklyAlarm("X");
        new AlarmSetPlanner(app);
        ScheduledAlarm alarm = scheduled().get(0);

        shadowOf(alarmManager).fireAlarm(alarm);
        // fireAlarm only sends the broadcast; idling the main looper lets the receiver finish
        // posting and rescheduling before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(101);
        int hour = Integer.parseInt(slot.getFromTime().split(":")[0]) % 12
                + (slot.getAmpm().equals("pm") ? 12 : 0);
        // For example, fromTime "9:00" am gives "[9:00]", so the title reads "[9:00] 수학 (공부)": the
        // time, the slot text, then the planner name in brackets.
        String time = "[" + hour + ":" + slot.getFromTime().split(":")[1] + "]";
        assertEquals(time + " 수학 (공부)", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("교과서 3장", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("daily_schedule_channel_3_1_1", n.getChannelId());

        // the sound id in the code is R.raw.notification03, and vibration is on
        NotificationChannel channel = nm.getNotificationChannel("daily_schedule_channel_3_1_1");
        // The channel's sound is a resource URI whose last segment is the raw resource id, which
        // is mapped back to its entry name and type.
        Uri sound = channel.getSound();
        int soundId = Integer.parseInt(sound.getLastPathSegment());
        assertEquals("notification03", app.getResources().getResourceEntryName(soundId));
        assertEquals("raw", app.getResources().getResourceTypeName(soundId));
        // Pins two raw resource ids to fixed numbers, so regenerated resource ids make this test
        // fail.
        assertEquals(R.raw.notification01, 2131820548);
        assertEquals(R.raw.notification05, 2131820552);
        // read() returns -1 only at end of stream, so a value of 0 or more shows the raw file
        // exists and has data.
        assertTrue(app.getResources().openRawResource(soundId).read() >= 0);
        assertTrue(channel.shouldVibrate());

        // tapping opens MainActivity with what it reads
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("NOTI_HOME", open.getStringExtra("calledType"));
        assertEquals(1, open.getIntExtra("plannerID", 0));
        assertEquals(1, open.getIntExtra("appModeType", 0));

        // the weekly alarm is set again for its next time
        assertEquals(1, scheduled().size());
        assertEquals(101, key(scheduled().get(0)));

        // with sound turned off, the next ring goes to a channel of its own that plays nothing
        storage.setSoundOnOff(0);
        // Only the sound switch changed, so only the last part of the channel id goes from 1 to 0,
        // and that id names a channel of its own.
        new AlarmReceiver().onReceive(app, shadowOf(scheduled().get(0).operation).getSavedIntent());
        assertEquals("daily_schedule_channel_3_1_0", shadowOf(nm).getNotification(101).getChannelId());
        assertNull(nm.getNotificationChannel("daily_schedule_channel_3_1_0").getSound());
    }

    @Test
    public void monthlyAlarmWhoseSlotWasDeletedPostsNothing() {
        monthly.insertPlannerData(new Planner(1, 1, 1, 24, "달력", "", "X", 0, 0, "X", 0));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        PlannerTimeCalendar slot = calendarAlarm(201, tomorrow);
        new AlarmSetPlanner(app);
        Intent ring = shadowOf(scheduled().get(0).operation).getSavedIntent();

        // The alarm stays scheduled while its slot row is removed, so the receiver has to look the
        // slot up at ring time.
        monthly.deletePlannerTimeData(slot);
        new AlarmReceiver().onReceive(app, ring);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification under id 201 shows that the receiver posts nothing for a slot it cannot
        // find.
        assertNull(shadowOf(nm).getNotification(201));
    }

    @Test
    public void emptiedPlannerCancelsAndBootReschedulesWhenMarked() {
        weeklyAlarm("X");
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // Once the main looper is idled, the boot broadcast reaches the app's registered receiver,
        // and the one alarmed slot is scheduled again.
        app.sendBroadcast(boot);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, scheduled().size());
        Intent ring = shadowOf(scheduled().get(0).operation).getSavedIntent();

        Planner planner = weekly.getPlannerData(1);
        // An empty planner name makes the planner count as emptied here; ringing then cancels the
        // alarm and posts nothing.
        planner.setPlannerName("");
        weekly.updatePlannerData(planner);
        new AlarmReceiver().onReceive(app, ring);
        assertTrue(scheduled().isEmpty());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(nm).getNotification(101));
    }
}
