/*
 * Moves planner data between objects and two tables, planner and plannerTime, in the database
 * reached through DataBaseHelper2. A caller builds the adapter, calls open() to set mDb before any
 * table method, and calls close() when done. clearTable empties both tables, each insert method
 * adds one row, and the read methods map columns by position, so they depend on the column order
 * that SELECT * returns. Creating and restoring the database are handed to the helper, and an
 * IOException from it becomes an Error.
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

public class DataAdapter2 {

	protected static final String TAG = "DataAdapter2";

	Context mContext;

	/**
	 * Null until open() runs, so every clear, insert and read method needs open() to have been
	 * called first.
	 */
	SQLiteDatabase mDb;
	DataBaseHelper2 mDbHelper;
	int day;

	/**
	 * The helper is built at once so createDatabaseForSend and restoreDatabase2 work without
	 * calling open().
	 */
	public DataAdapter2(Context context) {
		this.mContext = context;
		mDbHelper = new DataBaseHelper2(mContext);
	}

	/**
	 * An IOException from the helper becomes an unchecked Error, so a caller cannot handle it by
	 * catching IOException; returning this allows chained calls.
	 */
	public DataAdapter2 createDatabaseForSend() throws SQLException {
		try {
			mDbHelper.createDataBaseForSend();
		} catch (IOException mIOException) {
			throw new Error("UnableToCreateDatabase");
		}

		return this;
	}

	/**
	 * Replaces the constructor's helper with a new one before opening for writing, so each open()
	 * works through a fresh helper.
	 */
	public DataAdapter2 open() throws SQLException {
		mDbHelper = new DataBaseHelper2(mContext);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Closing the helper also closes the database that getWritableDatabase returned, so mDb must
	 * not be used again without another open().
	 */
	public void close() {
		mDbHelper.close();
	}

	/**
	 * Deletes all rows but keeps both tables; there is no transaction, so if the plannerTime
	 * delete fails the planner rows are already gone. The error is logged and rethrown.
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
	 * Maps a Planner onto one new planner row by column name, so unlike the read methods it does
	 * not depend on column order.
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

			// The two widget key columns get an empty string here rather than values from the
			// Planner.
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
	 * Writes one plannerTime row with the nine base fields, the five alarm fields and doneFlag, so
	 * the table must already have those later columns for the insert to succeed.
	 */
	public void insertPlannerTimeData(PlannerTime plannerTime)
			throws SQLException {
		try {
			ContentValues values = new ContentValues();
			values.put("plannerID", plannerTime.getPlannerID());
			values.put("day", plannerTime.getDay());
			values.put("seq", plannerTime.getSeq());
			values.put("color", plannerTime.getColor());
			values.put("ampm", plannerTime.getAmpm());
			values.put("fromTime", plannerTime.getFromTime());
			values.put("toTime", plannerTime.getToTime());
			values.put("planText", plannerTime.getPlanText());
			values.put("remark", plannerTime.getRemark());

			values.put("alarmKey", plannerTime.getAlarmKey());
			values.put("alarmSet", plannerTime.getAlarmSet());
			values.put("alarmType", plannerTime.getAlarmType());
			values.put("alarmTime", plannerTime.getAlarmTime());
			values.put("repeat", plannerTime.getRepeat());

			values.put("doneFlag", plannerTime.getDoneFlag());

			mDb.insert("plannerTime", null, values);
		} catch (SQLException e) {
			Log.e(TAG, "insert >>" + e.toString());
			throw e;
		}
	}

	// 복구를 위한
	public DataAdapter2 restoreDatabase2() throws SQLException {
		// Same pattern as createDatabaseForSend: the helper does the restore, and an IOException
		// becomes an Error.
		try {
			mDbHelper.restoreDatabase2();
		} catch (IOException mIOException) {
			throw new Error("UnableToCreateDatabase");
		}

		return this;
	}

	/**
	 * Every row builds a new Planner and overwrites the last one, so the result is the final row
	 * read, or null when planner has no rows.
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

		// Positions in SELECT * order, which must match the table layout: plannerID first, then
		// timeType, fromTime, toTime, plannerName, remark and mark.
		int indexPlenerID = 0;
		int indexTimeType = 1;
		int indexFromTime = 2;
		int indexToTime = 3;
		int indexPlannerName = 4;
		int indexRemark = 5;
		int indexMark = 6;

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

				// A table with only the seven base columns skips the widget and alarm fields,
				// leaving the Planner's defaults. A 10-column table reads positions 7, 8 and 9.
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
	 * Returns one PlannerTime per plannerTime row, in the order SQLite returns them. An empty
	 * table gives an empty list rather than null, and the raw List type means callers must cast.
	 */
	public List getPlannerTimeListAll() {
		List itemList = new ArrayList<>();

		PlannerTime plannerTimeAll = null;
		int plannerID = 0;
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

		// Column positions for SELECT *, so the table must list plannerID, day, seq, color, ampm,
		// fromTime, toTime, planText and remark in this order.
		int indexPlannerID = 0;
		int indexDay = 1;
		int indexSeq = 2;
		int indexColor = 3;
		int indexAmpm = 4;
		int indexFromTime = 5;
		int indexToTime = 6;
		int indexPlanText = 7;
		int indexRemark = 8;

		int indexAlarmKey = 9;
		int indexAlarmSet = 10;
		int indexAlarmType = 11;
		int indexAlarmTime = 12;
		int indexRepeat = 13;

		int indexDoneFlag = 14;

		String sql = "SELECT * FROM plannerTime ";

		Cursor cursor = mDb.rawQuery(sql, null);

		if (cursor != null) {
			while (cursor.moveToNext()) {
				// 1row 데이터 생성
				plannerTimeAll = new PlannerTime();

				plannerID = cursor.getInt(indexPlannerID);
				day = cursor.getInt(indexDay);
				seq = cursor.getInt(indexSeq);
				color = cursor.getInt(indexColor);
				ampm = cursor.getString(indexAmpm);
				fromTime = cursor.getString(indexFromTime);
				toTime = cursor.getString(indexToTime);
				planText = cursor.getString(indexPlanText);
				remark = cursor.getString(indexRemark);

				plannerTimeAll.setPlannerID(plannerID);
				plannerTimeAll.setDay(day);
				plannerTimeAll.setSeq(seq);
				plannerTimeAll.setColor(color);
				plannerTimeAll.setAmpm(ampm);
				plannerTimeAll.setFromTime(fromTime);
				plannerTimeAll.setToTime(toTime);
				plannerTimeAll.setPlanText(planText);
				plannerTimeAll.setRemark(remark);

				// More than nine columns means the alarm and doneFlag columns are present.
				// Positions 9 to 14 are then read, so such a table needs at least 15 columns.
				if(cursor.getColumnCount() > 9) {
					alarmKey = cursor.getInt(indexAlarmKey);
					alarmSet = cursor.getString(indexAlarmSet);
					alarmType = cursor.getInt(indexAlarmType);
					alarmTime = cursor.getString(indexAlarmTime);
					repeat = cursor.getString(indexRepeat);
					doneFlag = cursor.getString(indexDoneFlag);

					plannerTimeAll.setAlarmKey(alarmKey);
					plannerTimeAll.setAlarmSet(alarmSet);
					plannerTimeAll.setAlarmType(alarmType);
					plannerTimeAll.setAlarmTime(alarmTime);
					plannerTimeAll.setRepeat(repeat);
					plannerTimeAll.setDoneFlag(doneFlag);
				}

				// arrayList add하기
				itemList.add(plannerTimeAll);

			}

		}

		cursor.close();

		return itemList;
	}

}
