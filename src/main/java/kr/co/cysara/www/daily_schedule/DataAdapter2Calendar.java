/*
 * Moves planner data between objects and the planner and plannerTime tables of the calendar
 * database reached through DataBaseHelper2Calendar. Its calendar time rows carry a year as well as
 * a day. open() must run before the table methods because they all use mDb, and close() releases
 * the connection. Rows are written by column name but read back by position from SELECT *, so the
 * table layout fixes which index holds which field. Create and restore calls go to the helper, and
 * an IOException from it becomes an Error.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DataAdapter2Calendar {

	protected static final String TAG = "DataAdapter2Calendar";

	Context mContext;

	/**
	 * Stays null until open(); clearTable, the inserts and both reads need it.
	 */
	SQLiteDatabase mDb;
	DataBaseHelper2Calendar mDbHelper;
	int day;

	public DataAdapter2Calendar(Context context) {
		this.mContext = context;
		// Creating the helper here lets createDatabaseForSend and restoreDatabase2 run before
		// open().
		mDbHelper = new DataBaseHelper2Calendar(mContext);
	}

	/**
	 * The helper's IOException is turned into an unchecked Error; returning this lets a caller
	 * chain open() afterwards.
	 */
	public DataAdapter2Calendar createDatabaseForSend() throws SQLException {
		try {
			mDbHelper.createDataBaseForSend();
		} catch (IOException mIOException) {
			throw new Error("UnableToCreateDatabase");
		}

		return this;
	}

	/**
	 * A new helper replaces the one from the constructor, then the database is opened for writing.
	 */
	public DataAdapter2Calendar open() throws SQLException {
		mDbHelper = new DataBaseHelper2Calendar(mContext);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Closing the helper closes the connection held in mDb, so a later table call needs open()
	 * again.
	 */
	public void close() {
		mDbHelper.close();
	}

	/**
	 * Empties planner and then plannerTime, one statement each with no transaction; a failure is
	 * logged and rethrown, and rows already deleted stay deleted.
	 */
	public void clearTable() throws SQLException {
		try {
			mDb.execSQL("delete from planner");
			mDb.execSQL("delete from plannerTime");
		} catch (SQLException e) {
			Log.e(TAG, "insert >>" + e.toString());
			throw e;
		}
	}

	/**
	 * Writes the Planner's fields to a new planner row by column name, so the column order of the
	 * table does not matter here.
	 */
	public void insertPlannerData(Planner planner) throws SQLException {
		try {
			ContentValues values = new ContentValues();
			values.put("plannerID", planner.getPlannerID());
			values.put("timeType", planner.getTimeType());
			values.put("fromTime", planner.getFromTime());
			values.put("toTime", planner.getToTime());
			values.put("plannerName", planner.getPlannerName());
			values.put("remark", planner.getRemark());
			values.put("mark", planner.getMark());

			// The widget key columns are filled with an empty string, not with values taken from
			// the Planner.
			values.put("widgetKey", "");
			values.put("widgetKeyWeek", "");
			values.put("alarmOnOff", planner.getAlarmOnOff());

			mDb.insert("planner", null, values);
		} catch (SQLException e) {
			Log.e(TAG, "insert >>" + e.toString());
			throw e;
		}
	}

	/**
	 * Writes one plannerTime row from a PlannerTimeCalendar. The year comes next to plannerID, and
	 * the alarm and doneFlag columns are always set, so the table must have them all.
	 */
	public void insertPlannerTimeData(PlannerTimeCalendar plannerTimeCalendar)
			throws SQLException {
		try {
			ContentValues values = new ContentValues();
			values.put("plannerID", plannerTimeCalendar.getPlannerID());
			values.put("year", plannerTimeCalendar.getYear());
			values.put("day", plannerTimeCalendar.getDay());
			values.put("seq", plannerTimeCalendar.getSeq());
			values.put("color", plannerTimeCalendar.getColor());
			values.put("ampm", plannerTimeCalendar.getAmpm());
			values.put("fromTime", plannerTimeCalendar.getFromTime());
			values.put("toTime", plannerTimeCalendar.getToTime());
			values.put("planText", plannerTimeCalendar.getPlanText());
			values.put("remark", plannerTimeCalendar.getRemark());

			values.put("alarmKey", plannerTimeCalendar.getAlarmKey());
			values.put("alarmSet", plannerTimeCalendar.getAlarmSet());
			values.put("alarmType", plannerTimeCalendar.getAlarmType());
			values.put("alarmTime", plannerTimeCalendar.getAlarmTime());
			values.put("repeat", plannerTimeCalendar.getRepeat());

			values.put("doneFlag", plannerTimeCalendar.getDoneFlag());

			mDb.insert("plannerTime", null, values);
		} catch (SQLException e) {
			Log.e(TAG, "insert >>" + e.toString());
			throw e;
		}
	}

	// 복구를 위한
	public DataAdapter2Calendar restoreDatabase2() throws SQLException {
		// The helper performs the restore; an IOException from it is rethrown as an Error.
		try {
			mDbHelper.restoreDatabase2();
		} catch (IOException mIOException) {
			throw new Error("UnableToCreateDatabase");
		}

		return this;
	}

	/**
	 * Each row replaces the Planner built from the previous one, so only the last row read is
	 * returned; with no rows the result stays null.
	 */
	public Planner getPlannerData() {

		Planner planner = null;
		int plenerID = 0;
		int timeType = 0;
		int fromTime = 0;
		int toTime = 0;
		String plannerName = null;
		String remark = null;
		String mark = null;

		int widgetKey = 0;
		int widgetKeyWeek = 0;
		String alarmOnOff = null;

		// planner
		int indexPlenerID = 0;
		int indexTimeType = 1;
		int indexFromTime = 2;
		int indexToTime = 3;
		int indexPlannerName = 4;
		int indexRemark = 5;
		int indexMark = 6;

		// The columns after mark are read only when the table has more than seven columns, as
		// checked below.
		int indexWidgetKey = 7;
		int indexWidgetKeyWeek = 8;
		int indexAlarmOnOff = 9;

		String sql = "SELECT * FROM planner";

		Cursor cursor = mDb.rawQuery(sql, null);

		if (cursor != null) {
			while (cursor.moveToNext()) {
				// 1row 데이터 생성
				planner = new Planner();

				plenerID = cursor.getInt(indexPlenerID);
				timeType = cursor.getInt(indexTimeType);
				fromTime = cursor.getInt(indexFromTime);
				toTime = cursor.getInt(indexToTime);
				plannerName = cursor.getString(indexPlannerName);
				remark = cursor.getString(indexRemark);
				mark = cursor.getString(indexMark);

				planner.setPlannerID(plenerID);
				planner.setTimeType(timeType);
				planner.setFromTime(fromTime);
				planner.setToTime(toTime);
				planner.setPlannerName(plannerName);
				planner.setRemark(remark);
				planner.setMark(mark);

				// With a seven-column planner table these three fields keep the Planner defaults.
				// With ten columns, positions 7, 8 and 9 supply widgetKey, widgetKeyWeek and
				// alarmOnOff.
				if(cursor.getColumnCount() > 7) {
					widgetKey = cursor.getInt(indexWidgetKey);
					widgetKeyWeek = cursor.getInt(indexWidgetKeyWeek);
					alarmOnOff = cursor.getString(indexAlarmOnOff);

					planner.setWidgetKey(widgetKey);
					planner.setWidgetKeyWeek(widgetKeyWeek);
					planner.setAlarmOnOff(alarmOnOff);
				}
			}
		}
		cursor.close();
		return planner;
	}

	/**
	 * Returns one PlannerTimeCalendar per plannerTime row, giving an empty list for an empty
	 * table. The raw List type leaves the element cast to the caller.
	 */
	public List getPlannerTimeListAll() {
		List itemList = new ArrayList<>();

		PlannerTimeCalendar plannerTimeCalendarAll = null;
		int plannerID = 0;
		int year = 0;
		int day = 0;
		int seq = 0;
		int color = 0;
		String ampm = null;
		String fromTime = null;
		String toTime = null;
		String planText = null;
		String remark = null;

		int alarmKey = 0;
		String alarmSet = null;
		int alarmType = 0;
		String alarmTime = null;
		String repeat = null;

		String doneFlag = null;

		// Year at position 1 shifts every later field one place compared with the plain
		// plannerTime layout, so day is 2 and remark is 9.
		int indexPlannerID = 0;
		int indexYear = 1;
		int indexDay = 2;
		int indexSeq = 3;
		int indexColor = 4;
		int indexAmpm = 5;
		int indexFromTime = 6;
		int indexToTime = 7;
		int indexPlanText = 8;
		int indexRemark = 9;

		// These positions are read without any column-count check, so this table must have at
		// least 16 columns in this order.
		int indexAlarmKey = 10;
		int indexAlarmSet = 11;
		int indexAlarmType = 12;
		int indexAlarmTime = 13;
		int indexRepeat = 14;

		int indexDoneFlag = 15;

		String sql = "SELECT * FROM plannerTime ";

		Cursor cursor = mDb.rawQuery(sql, null);

		if (cursor != null) {
			while (cursor.moveToNext()) {
				// 1row 데이터 생성
				plannerTimeCalendarAll = new PlannerTimeCalendar();

				plannerID = cursor.getInt(indexPlannerID);
				year = cursor.getInt(indexYear);
				day = cursor.getInt(indexDay);
				seq = cursor.getInt(indexSeq);
				color = cursor.getInt(indexColor);
				ampm = cursor.getString(indexAmpm);
				fromTime = cursor.getString(indexFromTime);
				toTime = cursor.getString(indexToTime);
				planText = cursor.getString(indexPlanText);
				remark = cursor.getString(indexRemark);

				plannerTimeCalendarAll.setPlannerID(plannerID);
				plannerTimeCalendarAll.setYear(year);
				plannerTimeCalendarAll.setDay(day);
				plannerTimeCalendarAll.setSeq(seq);
				plannerTimeCalendarAll.setColor(color);
				plannerTimeCalendarAll.setAmpm(ampm);
				plannerTimeCalendarAll.setFromTime(fromTime);
				plannerTimeCalendarAll.setToTime(toTime);
				plannerTimeCalendarAll.setPlanText(planText);
				plannerTimeCalendarAll.setRemark(remark);

				// Unlike the non-calendar adapter, the alarm fields are read unconditionally here,
				// because this layout has no shorter form that is handled separately.
				alarmKey = cursor.getInt(indexAlarmKey);
				alarmSet = cursor.getString(indexAlarmSet);
				alarmType = cursor.getInt(indexAlarmType);
				alarmTime = cursor.getString(indexAlarmTime);
				repeat = cursor.getString(indexRepeat);

				plannerTimeCalendarAll.setAlarmKey(alarmKey);
				plannerTimeCalendarAll.setAlarmSet(alarmSet);
				plannerTimeCalendarAll.setAlarmType(alarmType);
				plannerTimeCalendarAll.setAlarmTime(alarmTime);
				plannerTimeCalendarAll.setRepeat(repeat);

				// doneFlag sits at the last position, 15, after the five alarm columns.
				doneFlag = cursor.getString(indexDoneFlag);

				plannerTimeCalendarAll.setDoneFlag(doneFlag);

				// arrayList add하기
				itemList.add(plannerTimeCalendarAll);

			}

		}

		cursor.close();

		return itemList;
	}

}
