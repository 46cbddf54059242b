package kr.co.cysara.www.daily_schedule;

import android.content.Context;

/**
 * Opens daily_schedule_send_calendar.db, the calendar-mode counterpart of DataBaseHelper2: it
 * carries one calendar planner from sender to receiver, and each plannerTime row also holds a
 * year.
 */
public class DataBaseHelper2Calendar extends DataBaseHelper2 {

	public DataBaseHelper2Calendar(Context context) {
		super(context, "daily_schedule_send_calendar.db", true);
	}
}
