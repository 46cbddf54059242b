/*
 * Re-arms schedule alarms after the device finishes booting. It ignores every other broadcast
 * action and logs the boot event. It then opens the weekly and the calendar databases, reads each
 * one's marked planner ID, and constructs AlarmSetPlanner if either ID is nonzero.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public class AlarmDeviceBootReceiver extends BroadcastReceiver {
    Context context;
    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;
    int markPlannerID;
    int markPlannerIDCalendar;
    PendingIntent pendingIntent;

    FirebaseEventLogging eventLogging;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Objects.equals also handles an intent with no action, which simply falls through and
        // does nothing.
        if(Objects.equals(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
            this.context = context;

            // firebase analytics
            eventLogging = new FirebaseEventLogging(context);
            eventLogging.setLogging("alarm_boot_started", "boot_started", "X");

            dbAdapter = new DataAdapter(context);
            // Each adapter gets createDatabase and then open before its marked planner ID is
            // queried.
            dbAdapter.createDatabase();
            dbAdapter.open();

            markPlannerID = dbAdapter.getMarkPlannerID();

            dbAdapterCalendar = new DataAdapterCalendar(context);
            dbAdapterCalendar.createDatabase();
            dbAdapterCalendar.open();

            markPlannerIDCalendar = dbAdapterCalendar.getMarkPlannerID();

            // If both databases report 0, nothing is re-armed; either nonzero value alone is
            // enough.
            if(markPlannerID != 0 || markPlannerIDCalendar != 0) {
                // 핸드폰 재부팅 시, 사용자 알람 재설정
                new AlarmSetPlanner(context);
            }
        }
    }
}
