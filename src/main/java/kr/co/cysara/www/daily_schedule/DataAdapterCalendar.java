/*
 * Reads and writes the planner SQLite database: planners, their time slots by year and day of
 * year, slot templates per time type, memos, per-day memo entries, holidays, and undo and redo
 * snapshots of slots. Every query and write goes through the static mDb, so open has to run before
 * any other data method, and because mDb and mDbHelper are static, all instances share one
 * connection and helper. Planners and memos are removed by marking them (a blank plannerName, a
 * delFlag of 'X') rather than deleting rows, and many reads filter those marked rows out. Slot
 * edits are upserts keyed by plannerID, year, day and seq. The undo and redo tables hold snapshots
 * grouped by a sequence number, and executing one replays the newest group for a planner and then
 * removes it.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.Log;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from the shared static database handles, so an instance only carries the Context
 * used to build helpers.
 */
public class DataAdapterCalendar {
    int day;

    protected static final String TAG = "DataAdapterCalendar";

    /**
     * Context handed to every DataBaseHelperCalendar this class creates, both in the constructor
     * and in open.
     */
    Context mContext;
    /**
     * Shared by every instance; null until open has run, and every query method dereferences it
     * without checking.
     */
    public static SQLiteDatabase mDb;
    /**
     * Replaced each time an adapter is constructed, so the most recent constructor call decides
     * which helper createDatabase, restoreDatabase and close act on.
     */
    public static DataBaseHelperCalendar mDbHelper;

    /**
     * Only builds the helper; no database file is created or opened here, so callers still need
     * createDatabase or restoreDatabase and then open.
     */
    public DataAdapterCalendar(Context context) {
        this.mContext = context;
        mDbHelper = new DataBaseHelperCalendar(mContext);
    }

    /**
     * An IOException from the helper becomes an unchecked Error, so callers are not forced to
     * catch it but the app stops if it is not handled. Returning this allows a chain such as new
     * DataAdapterCalendar(ctx).createDatabase().open().
     */
    public DataAdapterCalendar createDatabase() throws SQLException {
        try {
            mDbHelper.createDataBase();
        } catch (IOException mIOException) {
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    /**
     * Same wrapping and chaining as createDatabase, and the Error carries the same message, so a
     * failure here reads like a create failure in logs.
     */
    public DataAdapterCalendar restoreDatabase() throws SQLException {
        try {
            mDbHelper.restoreDatabase();
        } catch (IOException mIOException) {
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    /**
     * Must run before any read or write, because every other data method uses mDb; calling it
     * again replaces the shared handle for all instances.
     */
    public DataAdapterCalendar open() throws SQLException {
        mDb = new DataBaseHelperCalendar(mContext).getWritableDatabase();
        return this;
    }

    /**
     * Delegates to the helper stored by the constructor rather than touching mDb directly.
     */
    public void close() {
        mDbHelper.close();
    }

    /**
     * Writes every planner column, with the caller supplying plannerID (see getNextPlannerID),
     * then makes this planner the single marked one. A failing insert or mark update is logged
     * under TAG and rethrown unchanged.
     */
    public void insertPlannerData(Planner planner) throws SQLException {

        PlannerTime pt = new PlannerTime();

        try {
            ContentValues values = new ContentValues();
            values.put("plannerID", planner.getPlannerID());
            values.put("timeType", planner.getTimeType());
            values.put("fromTime", planner.getFromTime());
            values.put("toTime", planner.getToTime());
            values.put("plannerName", planner.getPlannerName());
            values.put("remark", planner.getRemark());
            values.put("mark", planner.getMark());
            values.put("widgetKey", planner.getWidgetKey());
            values.put("widgetKeyWeek", planner.getWidgetKeyWeek());
            values.put("alarmOnOff", planner.getAlarmOnOff());
            values.put("widgetKeyWeek2", planner.getWidgetKeyWeek2());

            mDb.insert("planner", null, values);

            // Runs after the insert, because the mark update targets rows by plannerID and would
            // find nothing if the row did not yet exist.
            updatePlannerMarkData(planner.getPlannerID());
        } catch (SQLException mSQLException) {
            Log.e(TAG, "insert >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Creates a planner row from planner and then duplicates every plannerTime slot that belongs
     * to newplannerid under planner.getPlannerID(). For example, if newplannerid 3 has five slots
     * and planner.getPlannerID() is 8, planner 8 ends up with five slots of the same year, day,
     * seq, text, colour and alarm fields.
     */
    public void insertPlannerDataFromPlanner(Planner planner, int newplannerid) throws SQLException {

        PlannerTime pt = new PlannerTime();

        try {
            ContentValues values = new ContentValues();
            values.put("plannerID", planner.getPlannerID());
            values.put("timeType", planner.getTimeType());
            values.put("fromTime", planner.getFromTime());
            values.put("toTime", planner.getToTime());
            values.put("plannerName", planner.getPlannerName());
            values.put("remark", planner.getRemark());
            values.put("mark", planner.getMark());
            values.put("widgetKey", planner.getWidgetKey());
            values.put("widgetKeyWeek", planner.getWidgetKeyWeek());
            values.put("alarmOnOff", planner.getAlarmOnOff());
            values.put("widgetKeyWeek2", planner.getWidgetKeyWeek2());

            mDb.insert("planner", null, values);

            updatePlannerMarkData(planner.getPlannerID());

            // Reads all source slots before the transaction opens; the rows are held in memory, so
            // inserts made inside the loop cannot feed back into it.
            List list = getPlannerTimeListAll(newplannerid);

            int listCnt = list.size();
            // The slot copies are grouped in one transaction: if any insert throws before
            // setTransactionSuccessful, endTransaction rolls back every copied slot. The planner
            // row and mark update above are outside this transaction and stay committed either
            // way.
            mDb.beginTransaction();
            try {
                for (int i = 0; i < listCnt; i++) {
                    ContentValues values2 = new ContentValues();
                    values2.put("plannerID", planner.getPlannerID());
                    values2.put("year", ((PlannerTimeCalendar) list.get(i)).getYear());
                    values2.put("day", ((PlannerTimeCalendar) list.get(i)).getDay());
                    values2.put("seq", ((PlannerTimeCalendar) list.get(i)).getSeq());
                    values2.put("color", ((PlannerTimeCalendar) list.get(i)).getColor());
                    values2.put("ampm", ((PlannerTimeCalendar) list.get(i)).getAmpm());
                    values2.put("fromTime", ((PlannerTimeCalendar) list.get(i)).getFromTime());
                    values2.put("toTime", ((PlannerTimeCalendar) list.get(i)).getToTime());
                    values2.put("planText", ((PlannerTimeCalendar) list.get(i)).getPlanText());
                    values2.put("remark", ((PlannerTimeCalendar) list.get(i)).getRemark());
                    values2.put("alarmKey", ((PlannerTimeCalendar) list.get(i)).getAlarmKey());
                    values2.put("alarmSet", ((PlannerTimeCalendar) list.get(i)).getAlarmSet());
                    values2.put("alarmType", ((PlannerTimeCalendar) list.get(i)).getAlarmType());
                    values2.put("alarmTime", ((PlannerTimeCalendar) list.get(i)).getAlarmTime());
                    values2.put("repeat", ((PlannerTimeCalendar) list.get(i)).getRepeat());
                    values2.put("doneFlag", ((PlannerTimeCalendar) list.get(i)).getDoneFlag());
                    mDb.insert("plannerTime", null, values2);
                }
                mDb.setTransactionSuccessful();
            } finally {
                // In finally so the transaction is always ended, committing when it was marked
                // successful and rolling back otherwise.
                mDb.endTransaction();
            }

        } catch (SQLException mSQLException) {
            Log.e(TAG, "insert >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Inserts a bare slot carrying only the key and time fields; year, colour, text and alarm
     * columns are not written, so they take whatever the table supplies by default.
     */
    public void createPlannerData(PlannerTime planner) throws SQLException {
        try {
            ContentValues values = new ContentValues();
            values.put("plannerID", planner.getPlannerID());
            values.put("day", planner.getDay());
            values.put("seq", planner.getSeq());
            values.put("ampm", planner.getAmpm());
            values.put("fromTime", planner.getFromTime());
            values.put("toTime", planner.getToTime());

            mDb.insert("plannerTime", null, values);
        } catch (SQLException mSQLException) {
            Log.e(TAG, "insert >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Updates only the time range, name and remark; timeType, widget keys and alarm flag are left
     * as they are. It then moves the mark to this planner, so editing a planner also makes it the
     * current one.
     */
    public void updatePlannerData(Planner planner) throws SQLException {

        try {
            ContentValues values = new ContentValues();
            values.put("fromTime", planner.getFromTime());
            values.put("toTime", planner.getToTime());
            values.put("plannerName", planner.getPlannerName());
            values.put("remark", planner.getRemark());

            mDb.update("planner", values, "plannerID = " + planner.getPlannerID(), null);

            updatePlannerMarkData(planner.getPlannerID());
        } catch (SQLException mSQLException) {
            Log.e(TAG, "update >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Two updates keep one marked planner: first every row marked 'X' is cleared, then only rows
     * with plannerID get 'X'. For example, if planner 2 is marked and this is called with 5,
     * planner 2 ends with an empty mark and planner 5 with 'X'. getMarkPlannerID reads this mark
     * back.
     */
    public void updatePlannerMarkData(int plannerID) throws SQLException {

        try {
            ContentValues values = new ContentValues();
            values.put("mark", "");

            // Clearing has to happen first; reversing the two updates would clear the newly set
            // mark as well.
            mDb.update("planner", values, "mark = 'X'", null);

            ContentValues values2 = new ContentValues();
            values2.put("mark", "X");

            mDb.update("planner", values2, "plannerID = " + plannerID, null);
        } catch (SQLException mSQLException) {
            Log.e(TAG, "update >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Sets the alarm flag to 'X' on every planner that has not been removed, which is exactly the
     * set getPlannerListForAlarm then returns. The column is spelled alarmOnOFF here, which SQLite
     * matches to alarmOnOff because identifiers are case-insensitive.
     */
    public void updateAllPlannerAlarmOn() throws SQLException {

        try {
            ContentValues values = new ContentValues();
            values.put("alarmOnOFF", "X");

            mDb.update("planner", values, "plannerName <> '' ", null);
        } catch (SQLException mSQLException) {
            Log.e(TAG, "update >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Stores any string as the flag; getPlannerListForAlarm only picks up planners whose value is
     * exactly 'X'.
     */
    public void updatePlannerAlarmOnOffData(int plannerID, String alarmOnOff) throws SQLException {

        try {
            ContentValues values = new ContentValues();
            values.put("alarmOnOff", alarmOnOff);

            mDb.update("planner", values, "plannerID = " + plannerID, null);

        } catch (SQLException mSQLException) {
            Log.e(TAG, "update >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Links a home-screen widget id to the planner; getWidgetPlannerID performs the reverse lookup
     * on the same column.
     */
    public void updatePlannerWidgetKey(int plannerID, int widgetKey) throws SQLException {

        try {
            ContentValues values = new ContentValues();
            values.put("widgetKey", widgetKey);

            mDb.update("planner", values, "plannerID = " + plannerID, null);

        } catch (SQLException mSQLException) {
            Log.e(TAG, "update >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Weekly widget link, read back by getWidgetWeekPlannerID.
     */
    public void updatePlannerWidgetKeyWeek(int plannerID, int widgetKeyWeek) throws SQLException {

        try {
            ContentValues values = new ContentValues();
            values.put("widgetKeyWeek", widgetKeyWeek);

            mDb.update("planner", values, "plannerID = " + plannerID, null);

        } catch (SQLException mSQLException) {
            Log.e(TAG, "update >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Second weekly widget link, read back by getWidgetWeek2PlannerID.
     */
    public void updatePlannerWidgetKeyWeek2(int plannerID, int widgetKeyWeek2) throws SQLException {

        try {
            ContentValues values = new ContentValues();
            values.put("widgetKeyWeek2", widgetKeyWeek2);

            mDb.update("planner", values, "plannerID = " + plannerID, null);

        } catch (SQLException mSQLException) {
            Log.e(TAG, "update >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Calendar widget link, read back by getWidgetCalendarPlannerID; unlike the other widget
     * columns it is not part of the Planner mapping in the list readers.
     */
    public void updatePlannerWidgetKeyCalendar(int plannerID, int widgetKeyCalendar) throws SQLException {

        try {
            ContentValues values = new ContentValues();
            values.put("widgetKeyCalendar", widgetKeyCalendar);

            mDb.update("planner", values, "plannerID = " + plannerID, null);

        } catch (SQLException mSQLException) {
            Log.e(TAG, "update >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Removes a planner by blanking plannerName and alarmOnOff instead of deleting the row. Its
     * plannerTime slots stay, but every query here that filters on plannerName <> '' stops
     * returning it, and search skips its hits.
     */
    public void deletePlanner(int plannerID) throws SQLException {

        try {
            ContentValues values = new ContentValues();
            values.put("plannerName", "");
            values.put("alarmOnOff", "");

            mDb.update("planner", values, "plannerID = " + plannerID, null);

        } catch (SQLException mSQLException) {
            Log.e(TAG, "update >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Returns planners that have not been removed, newest plannerID first.
     */
    public List getPlannerList() {

        String query = "SELECT * FROM planner WHERE plannerName <> '' ORDER BY plannerID DESC";
        List list = new ArrayList();
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Planner planner = new Planner();
                // Columns are read by position, so these indexes hold only while the planner table
                // keeps this column order; SELECT * returns the columns in table order.
                planner.setPlannerID(cursor.getInt(0));
                planner.setTimeType(cursor.getInt(1));
                planner.setFromTime(cursor.getInt(2));
                planner.setToTime(cursor.getInt(3));
                planner.setPlannerName(cursor.getString(4));
                planner.setRemark(cursor.getString(5));
                planner.setMark(cursor.getString(6));
                planner.setWidgetKey(cursor.getInt(7));
                planner.setWidgetKeyWeek(cursor.getInt(8));
                planner.setAlarmOnOff(cursor.getString(9));
                planner.setWidgetKeyWeek2(cursor.getInt(10));

                list.add(planner);
            }
        }
        cursor.close();

        return list;
    }

    /**
     * Planners whose alarm flag is exactly 'X' and that have not been removed, in no guaranteed
     * order.
     */
    public List getPlannerListForAlarm() {

        String query = "SELECT * FROM planner WHERE plannerName <> '' AND alarmOnOff = 'X' ";
        List list = new ArrayList();
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Planner planner = new Planner();
                planner.setPlannerID(cursor.getInt(0));
                planner.setTimeType(cursor.getInt(1));
                planner.setFromTime(cursor.getInt(2));
                planner.setToTime(cursor.getInt(3));
                planner.setPlannerName(cursor.getString(4));
                planner.setRemark(cursor.getString(5));
                planner.setMark(cursor.getString(6));
                planner.setWidgetKey(cursor.getInt(7));
                planner.setWidgetKeyWeek(cursor.getInt(8));
                planner.setAlarmOnOff(cursor.getString(9));
                planner.setWidgetKeyWeek2(cursor.getInt(10));

                list.add(planner);
            }
        }
        cursor.close();

        return list;
    }

    /**
     * Planners with the given timeType, newest first; used to choose a source planner whose slot
     * layout matches.
     */
    public List getPlannerListForCopy(int timeType) {

        String query = "SELECT * FROM planner WHERE plannerName <> '' AND timetype = '" + timeType + "' ORDER BY plannerID DESC ";
        List list = new ArrayList();
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Planner planner = new Planner();
                planner.setPlannerID(cursor.getInt(0));
                planner.setTimeType(cursor.getInt(1));
                planner.setFromTime(cursor.getInt(2));
                planner.setToTime(cursor.getInt(3));
                planner.setPlannerName(cursor.getString(4));
                planner.setRemark(cursor.getString(5));
                planner.setMark(cursor.getString(6));
                planner.setWidgetKey(cursor.getInt(7));
                planner.setWidgetKeyWeek(cursor.getInt(8));
                planner.setAlarmOnOff(cursor.getString(9));
                planner.setWidgetKeyWeek2(cursor.getInt(10));

                list.add(planner);
            }
        }
        cursor.close();

        return list;
    }

    /**
     * Returns null when no row has that plannerID; with several matches the last row read wins
     * because the loop overwrites planner on each pass.
     */
    public Planner getPlannerData(int plannerID) {

        Planner planner = null;

        String sql = "SELECT * FROM planner WHERE plannerID = '" + plannerID + "'";

        Cursor cursor = mDb.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                planner = new Planner();
                planner.setPlannerID(cursor.getInt(0));
                planner.setTimeType(cursor.getInt(1));
                planner.setFromTime(cursor.getInt(2));
                planner.setToTime(cursor.getInt(3));
                planner.setPlannerName(cursor.getString(4));
                planner.setRemark(cursor.getString(5));
                planner.setMark(cursor.getString(6));
                planner.setWidgetKey(cursor.getInt(7));
                planner.setWidgetKeyWeek(cursor.getInt(8));
                planner.setAlarmOnOff(cursor.getString(9));
                planner.setWidgetKeyWeek2(cursor.getInt(10));
            }
        }
        cursor.close();

        return planner;
    }

    /**
     * Returns the stored slots of one planner for one day within an inclusive seq range, with each
     * slot's seq, ampm and times taken from the plannerMaster template of the planner's timeType.
     * Inner joins mean a template slot with no stored plannerTime row does not appear; for
     * example, with templates for seq 1 to 10 and stored slots at 2 and 5, asking for 1..10
     * returns two rows.
     */
    public List getPlannerTimeList(int plannerID, int year, int day, int fromSeq, int toSeq) {

        // The join goes template to planner on timeType, then to plannerTime on plannerID and seq,
        // with year and day in the join condition so only that day's slots match.
        String query = "SELECT c.plannerID, c.year, c.day, a.seq, c.color, a.ampm, a.fromtime, a.totime,  c.plantext, c.remark, c.alarmKey, c.alarmSet, c.alarmType, c.alarmTime,  c.repeat, c.doneFlag "
                + " from plannerMaster a"
                + " inner join planner b on a.timeType = b.timeType"
                + " inner join plannerTime c on b.plannerID = c.plannerID "
                + " and a.seq = c.seq "
                + " and c.year = '" + year + "' and c.day = '" + day + "'"
                + " where b.plannerID = '" + plannerID + "'"
                + " and a.seq >= '" + fromSeq + "'"
                + " and a.seq <= '" + toSeq + "'";

        List list = new ArrayList();
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PlannerTimeCalendar planner = new PlannerTimeCalendar();
                planner.setPlannerID(cursor.getInt(0));
                planner.setYear(cursor.getInt(1));
                planner.setDay(cursor.getInt(2));
                planner.setSeq(cursor.getInt(3));
                planner.setColor(cursor.getInt(4));
                planner.setAmpm(cursor.getString(5));
                planner.setFromTime(cursor.getString(6));
                planner.setToTime(cursor.getString(7));
                planner.setPlanText(cursor.getString(8));
                planner.setRemark(cursor.getString(9));
                planner.setAlarmKey(cursor.getInt(10));
                planner.setAlarmSet(cursor.getString(11));
                planner.setAlarmType(cursor.getInt(12));
                planner.setAlarmTime(cursor.getString(13));
                planner.setRepeat(cursor.getString(14));
                planner.setDoneFlag(cursor.getString(15));

                list.add(planner);
            }
        }
        cursor.close();

        return list;
    }

    /**
     * Finds alarm-enabled slots of a planner from today onward, used to schedule alarms; day is
     * compared with DAY_OF_YEAR, so the stored day is a day of year (1 to 366), not a day of
     * month.
     */
    public List getPlannerTimeListForAlarm(int plannerID, int fromSeq, int toSeq) {

        // The current time is read once, so year and day of year in the query are taken from the
        // same instant.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Slots in a later year, or in this year on or after today's day of year, are kept. Only
        // slots with alarmSet 'X' inside fromSeq..toSeq qualify.
        String query = "SELECT * FROM plannerTime WHERE plannerID = '" + plannerID + "' AND (year > '" + (calendar.get(Calendar.YEAR)) + "' OR (year = '" + (calendar.get(Calendar.YEAR)) + "' AND day >= '" + (calendar.get(Calendar.DAY_OF_YEAR)) + "')) AND alarmSet = 'X' AND seq >= '" + fromSeq + "' AND seq <= '" + toSeq + "'";
        List list = new ArrayList();
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PlannerTimeCalendar planner = new PlannerTimeCalendar();
                planner.setPlannerID(cursor.getInt(0));
                planner.setYear(cursor.getInt(1));
                planner.setDay(cursor.getInt(2));
                planner.setSeq(cursor.getInt(3));
                planner.setColor(cursor.getInt(4));
                planner.setAmpm(cursor.getString(5));
                planner.setFromTime(cursor.getString(6));
                planner.setToTime(cursor.getString(7));
                planner.setPlanText(cursor.getString(8));
                planner.setRemark(cursor.getString(9));
                planner.setAlarmKey(cursor.getInt(10));
                planner.setAlarmSet(cursor.getString(11));
                planner.setAlarmType(cursor.getInt(12));
                planner.setAlarmTime(cursor.getString(13));
                planner.setRepeat(cursor.getString(14));
                planner.setDoneFlag(cursor.getString(15));

                list.add(planner);
            }
        }
        cursor.close();

        return list;
    }

    /**
     * Every slot of a planner across all dates, in the order the table returns them;
     * insertPlannerDataFromPlanner uses this as the copy source.
     */
    public List getPlannerTimeListAll(int plannerID) {

        String query = "SELECT * FROM plannerTime WHERE plannerID = '" + plannerID + "'";
        List list = new ArrayList();
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PlannerTimeCalendar planner = new PlannerTimeCalendar();
                planner.setPlannerID(cursor.getInt(0));
                planner.setYear(cursor.getInt(1));
                planner.setDay(cursor.getInt(2));
                planner.setSeq(cursor.getInt(3));
                planner.setColor(cursor.getInt(4));
                planner.setAmpm(cursor.getString(5));
                planner.setFromTime(cursor.getString(6));
                planner.setToTime(cursor.getString(7));
                planner.setPlanText(cursor.getString(8));
                planner.setRemark(cursor.getString(9));
                planner.setAlarmKey(cursor.getInt(10));
                planner.setAlarmSet(cursor.getString(11));
                planner.setAlarmType(cursor.getInt(12));
                planner.setAlarmTime(cursor.getString(13));
                planner.setRepeat(cursor.getString(14));
                planner.setDoneFlag(cursor.getString(15));

                list.add(planner);
            }
        }
        cursor.close();

        return list;
    }

    /**
     * Like getPlannerTimeList but reads plannerTime directly, so ampm and times come from the
     * stored slot rather than the template, and empty or null plan texts are dropped.
     */
    public List getPlannerTimeListForWidget(int plannerID, int year, int day, int fromSeq, int toSeq) {

        String query = "SELECT * FROM plannerTime WHERE plannerID = '" + plannerID + "' AND year = '" + year + "' AND day = '" + day + "' AND seq >= '" + fromSeq + "' AND seq <= '" + toSeq + "' AND planText IS NOT NULL  AND planText != ''";
        List list = new ArrayList();
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PlannerTimeCalendar planner = new PlannerTimeCalendar();
                planner.setPlannerID(cursor.getInt(0));
                planner.setYear(cursor.getInt(1));
                planner.setDay(cursor.getInt(2));
                planner.setSeq(cursor.getInt(3));
                planner.setColor(cursor.getInt(4));
                planner.setAmpm(cursor.getString(5));
                planner.setFromTime(cursor.getString(6));
                planner.setToTime(cursor.getString(7));
                planner.setPlanText(cursor.getString(8));
                planner.setRemark(cursor.getString(9));
                planner.setAlarmKey(cursor.getInt(10));
                planner.setAlarmSet(cursor.getString(11));
                planner.setAlarmType(cursor.getInt(12));
                planner.setAlarmTime(cursor.getString(13));
                planner.setRepeat(cursor.getString(14));
                planner.setDoneFlag(cursor.getString(15));

                list.add(planner);
            }
        }
        cursor.close();

        return list;
    }

    /**
     * Same template join as getPlannerTimeList, limited to slots whose planText is neither null
     * nor empty.
     */
    public List getPlannerTimeListForTodo(int plannerID, int year, int day, int fromSeq, int toSeq) {

        String query = "SELECT c.plannerID, c.year, c.day, a.seq, c.color, a.ampm, a.fromtime, a.totime,  c.plantext, c.remark, c.alarmKey, c.alarmSet, c.alarmType, c.alarmTime,  c.repeat, c.doneFlag "
                + " from plannerMaster a"
                + " inner join planner b on a.timeType = b.timeType"
                + " inner join plannerTime c on b.plannerID = c.plannerID "
                + " and a.seq = c.seq "
                + " and c.year = '" + year + "' and c.day = '" + day + "'"
                + " where b.plannerID = '" + plannerID + "'"
                + " and a.seq >= '" + fromSeq + "'"
                + " and a.seq <= '" + toSeq + "'"
                + " and planText IS NOT NULL  and planText != ''";

        List list = new ArrayList();
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PlannerTimeCalendar planner = new PlannerTimeCalendar();
                planner.setPlannerID(cursor.getInt(0));
                planner.setYear(cursor.getInt(1));
                planner.setDay(cursor.getInt(2));
                planner.setSeq(cursor.getInt(3));
                planner.setColor(cursor.getInt(4));
                planner.setAmpm(cursor.getString(5));
                planner.setFromTime(cursor.getString(6));
                planner.setToTime(cursor.getString(7));
                planner.setPlanText(cursor.getString(8));
                planner.setRemark(cursor.getString(9));
                planner.setAlarmKey(cursor.getInt(10));
                planner.setAlarmSet(cursor.getString(11));
                planner.setAlarmType(cursor.getInt(12));
                planner.setAlarmTime(cursor.getString(13));
                planner.setRepeat(cursor.getString(14));
                planner.setDoneFlag(cursor.getString(15));

                list.add(planner);
            }
        }
        cursor.close();

        return list;
    }

    /**
     * Looks up one slot by its full key; returns null when the slot has no row.
     */
    public PlannerTimeCalendar getPlannerTimeData(int plannerID, int year, int day, int seq) {

        String query = "SELECT * FROM plannerTime WHERE plannerID = '" + plannerID + "' AND year = '" + year + "' AND day = '" + day + "' AND seq = '" + seq + "'";
        PlannerTimeCalendar planner = null;
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                planner = new PlannerTimeCalendar();
                planner.setPlannerID(cursor.getInt(0));
                planner.setYear(cursor.getInt(1));
                planner.setDay(cursor.getInt(2));
                planner.setSeq(cursor.getInt(3));
                planner.setColor(cursor.getInt(4));
                planner.setAmpm(cursor.getString(5));
                planner.setFromTime(cursor.getString(6));
                planner.setToTime(cursor.getString(7));
                planner.setPlanText(cursor.getString(8));
                planner.setRemark(cursor.getString(9));
                planner.setAlarmKey(cursor.getInt(10));
                planner.setAlarmSet(cursor.getString(11));
                planner.setAlarmType(cursor.getInt(12));
                planner.setAlarmTime(cursor.getString(13));
                planner.setRepeat(cursor.getString(14));
                planner.setDoneFlag(cursor.getString(15));
            }
        }
        cursor.close();

        return planner;
    }

    /**
     * Upsert for one slot keyed by plannerID, year, day and seq: all sixteen columns are written,
     * as an update when the key exists and as an insert otherwise. The undo and redo replay
     * methods use it to restore a snapshot.
     */
    public void updatePlannerTimeData(PlannerTimeCalendar planner) throws SQLException {

        try {
            ContentValues values = new ContentValues();
            values.put("plannerID", planner.getPlannerID());
            values.put("year", planner.getYear());
            values.put("day", planner.getDay());
            values.put("seq", planner.getSeq());
            values.put("color", planner.getColor());
            values.put("ampm", planner.getAmpm());
            values.put("fromTime", planner.getFromTime());
            values.put("toTime", planner.getToTime());
            values.put("planText", planner.getPlanText());
            values.put("remark", planner.getRemark());
            values.put("alarmKey", planner.getAlarmKey());
            values.put("alarmSet", planner.getAlarmSet());
            values.put("alarmType", planner.getAlarmType());
            values.put("alarmTime", planner.getAlarmTime());
            values.put("repeat", planner.getRepeat());
            values.put("doneFlag", planner.getDoneFlag());

            // The existence check uses the same four-part key as the update's WHERE clause, so the
            // update branch is taken only when it will match at least one row.
            String query = "SELECT * FROM plannerTime WHERE plannerID = '" + planner.getPlannerID() + "' AND year = '" + planner.getYear() + "' AND day = '" + planner.getDay() + "' AND seq = '" + planner.getSeq() + "'";
            Cursor cursor = mDb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                mDb.update("plannerTime", values, "plannerID = " + planner.getPlannerID() + " AND year = " + planner.getYear() + " AND day = " + planner.getDay() + " AND seq = " + planner.getSeq(), null);
            } else {
                mDb.insert("plannerTime", null, values);
            }
            cursor.close();
        } catch (SQLException mSQLException) {
            Log.e(TAG, "update >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Deletes by the same four-part key; any other fields of planner are ignored.
     */
    public void deletePlannerTimeData(PlannerTimeCalendar planner) throws SQLException {

        String query = "DELETE FROM plannerTime WHERE plannerID = '" + planner.getPlannerID() + "' AND year = '" + planner.getYear() + "' AND day = '" + planner.getDay() + "' AND seq = '" + planner.getSeq() + "'";
        mDb.execSQL(query);
    }

    /**
     * Returns the slot template rows (seq with ampm and time range) for a timeType in table order.
     */
    public List getPlannerMasterList(int timeType) {

        String query = "SELECT * FROM plannerMaster WHERE timeType = '" + timeType + "'";
        List list = new ArrayList();
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PlannerMaster planner = new PlannerMaster();
                planner.setTimeType(cursor.getInt(0));
                planner.setSeq(cursor.getInt(1));
                planner.setAmpm(cursor.getString(2));
                planner.setFromTime(cursor.getString(3));
                planner.setToTime(cursor.getString(4));
                list.add(planner);
            }
        }
        cursor.close();

        return list;
    }

    /**
     * Template rows for a timeType limited to the inclusive seq range fromSeq..toSeq.
     */
    public List getPlannerMasterListForPDF(int timeType, int fromSeq, int toSeq) {

        String query = "SELECT * FROM plannerMaster WHERE timeType = '" + timeType + "' AND seq >= '" + fromSeq + "' AND seq <= '" + toSeq + "'";
        List list = new ArrayList();
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PlannerMaster planner = new PlannerMaster();
                planner.setTimeType(cursor.getInt(0));
                planner.setSeq(cursor.getInt(1));
                planner.setAmpm(cursor.getString(2));
                planner.setFromTime(cursor.getString(3));
                planner.setToTime(cursor.getString(4));
                list.add(planner);
            }
        }
        cursor.close();

        return list;
    }

    /**
     * Returns null if the timeType has no template for seq; with duplicates the last row read is
     * returned.
     */
    public PlannerMaster getPlannerMaster(int timeType, int seq) {

        PlannerMaster planner = null;

        String query = "SELECT * FROM plannerMaster WHERE timeType = '" + timeType + "' AND seq = '" + seq + "'";
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                planner = new PlannerMaster();
                planner.setTimeType(cursor.getInt(0));
                planner.setSeq(cursor.getInt(1));
                planner.setAmpm(cursor.getString(2));
                planner.setFromTime(cursor.getString(3));
                planner.setToTime(cursor.getString(4));
            }
        }
        cursor.close();

        return planner;
    }

    /**
     * Next planner id as the current maximum plus one; for example, with ids 1, 4 and 7 it returns
     * 8. Removed planners keep their rows, so their ids are never handed out again. MAX returns
     * one row even on an empty table, so the loop body runs once.
     */
    public int getNextPlannerID() {
        int returnVal = 0;
        String query = "SELECT MAX(plannerID) FROM planner";
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                returnVal = cursor.getInt(0) + 1;
            }
        }
        cursor.close();
        return returnVal;
    }

    /**
     * Returns the id of the marked planner that has not been removed, or 0 when there is none; if
     * several rows were marked, the last one read is returned.
     */
    public int getMarkPlannerID() {
        int returnVal = 0;
        String query = "SELECT plannerID FROM planner WHERE mark = 'X' AND plannerName <> ''";
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                returnVal = cursor.getInt(0);
            }
        }
        cursor.close();
        return returnVal;
    }

    /**
     * Reverse lookup of a widget id; 0 means no planner that is still present is linked to it. The
     * next three methods follow the same pattern for the other widget columns.
     */
    public int getWidgetPlannerID(int widgetKey) {
        int plannerID = 0;
        String query = "SELECT plannerID FROM planner WHERE widgetKey = '" + widgetKey + "' AND plannerName <> ''";
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                plannerID = cursor.getInt(0);
            }
        }
        cursor.close();
        return plannerID;
    }

    public int getWidgetWeekPlannerID(int widgetKeyWeek) {
        int plannerID = 0;
        String query = "SELECT plannerID FROM planner WHERE widgetKeyWeek = '" + widgetKeyWeek + "' AND plannerName <> ''";
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                plannerID = cursor.getInt(0);
            }
        }
        cursor.close();
        return plannerID;
    }

    public int getWidgetWeek2PlannerID(int widgetKeyWeek2) {
        int plannerID = 0;
        String query = "SELECT plannerID FROM planner WHERE widgetKeyWeek2 = '" + widgetKeyWeek2 + "' AND plannerName <> ''";
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                plannerID = cursor.getInt(0);
            }
        }
        cursor.close();
        return plannerID;
    }

    public int getWidgetCalendarPlannerID(int widgetKeyCalendar) {
        int plannerID = 0;
        String query = "SELECT plannerID FROM planner WHERE widgetKeyCalendar = '" + widgetKeyCalendar + "' AND plannerName <> ''";
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                plannerID = cursor.getInt(0);
            }
        }
        cursor.close();
        return plannerID;
    }

    /**
     * Inserts a slot with text and colour but without year or alarm fields, so those columns take
     * the table defaults.
     */
    public void insertPlannerTimeData(PlannerTime planner) throws SQLException {
        try {
            ContentValues values = new ContentValues();
            values.put("plannerID", planner.getPlannerID());
            values.put("day", planner.getDay());
            values.put("seq", planner.getSeq());
            values.put("color", planner.getColor());
            values.put("ampm", planner.getAmpm());
            values.put("fromTime", planner.getFromTime());
            values.put("toTime", planner.getToTime());
            values.put("planText", planner.getPlanText());
            values.put("remark", planner.getRemark());

            mDb.insert("plannerTime", null, values);
        } catch (SQLException mSQLException) {
            Log.e(TAG, "insert >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Inserts a memo as given; the seq is expected to come from getNextMemoSeq so that
     * deletePlannerMemo and the update methods can target it by plannerID and seq.
     */
    public void insertPlannerMemoData(PlannerMemo memo) throws SQLException {

        try {
            ContentValues values = new ContentValues();
            values.put("plannerID", memo.getPlannerID());
            values.put("seq", memo.getSeq());
            values.put("showType", memo.getShowType());
            values.put("inputDate", memo.getInputDate());
            values.put("targetDate", memo.getTargetDate());
            values.put("completeDate", memo.getCompleteDate());
            values.put("memoTitle", memo.getMemoTitle());
            values.put("memoDetail", memo.getMemoDetail());
            values.put("doneFlag", memo.getDoneFlag());
            values.put("delFlag", memo.getDelFlag());

            mDb.insert("plannerMemo", null, values);

        } catch (SQLException mSQLException) {
            Log.e(TAG, "insert >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * seq is the maximum over the whole plannerMemo table plus one, so memo numbers rise across
     * all planners; with a highest seq of 9 anywhere, the next is 10. returnVal starts at 1, the
     * value kept if the cursor yields no row.
     */
    public int getNextMemoSeq(int plannerID) {
        int returnVal = 1;
        String query = "SELECT MAX(seq) FROM plannerMemo ";
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                returnVal = cursor.getInt(0) + 1;
            }
        }
        cursor.close();
        return returnVal;
    }

    /**
     * Builds one of four queries: showPosition 1 lists memos from all planners, any other value
     * limits to plannerID; doneFlag 1 includes completed memos, any other value keeps only those
     * with an empty doneFlag. Memos whose delFlag is set are always excluded, and results come
     * newest seq first.
     */
    public List getPlannerMemoList(int plannerID, int showPosition, int doneFlag) {

        String query = "";

        if (showPosition == 1) {
            if (doneFlag == 1) {
                query = "SELECT * FROM plannerMemo WHERE delFlag = '' ORDER BY seq DESC ";
            } else {
                query = "SELECT * FROM plannerMemo WHERE doneFlag = '' AND delFlag = '' ORDER BY seq DESC ";
            }
        } else {
            query = "SELECT * FROM plannerMemo WHERE plannerID = '" + plannerID + "' AND doneFlag = '' AND delFlag =''  ORDER BY seq DESC ";
            if (doneFlag == 1) {
                query = "SELECT * FROM plannerMemo WHERE plannerID = '" + plannerID + "' AND delFlag = ''  ORDER BY seq DESC ";
            }
        }

        List list = new ArrayList();
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PlannerMemo memo = new PlannerMemo();
                memo.setPlannerID(cursor.getInt(0));
                memo.setSeq(cursor.getInt(1));
                memo.setShowType(cursor.getInt(2));
                memo.setInputDate(cursor.getString(3));
                memo.setTargetDate(cursor.getString(4));
                memo.setCompleteDate(cursor.getString(5));
                memo.setMemoTitle(cursor.getString(6));
                memo.setMemoDetail(cursor.getString(7));
                memo.setDoneFlag(cursor.getString(8));
                memo.setDelFlag(cursor.getString(9));
                list.add(memo);
            }
        }
        cursor.close();

        return list;
    }

    /**
     * Removes a memo by setting delFlag to 'X'; getPlannerMemoList keeps only rows whose delFlag
     * is empty, so the memo disappears from its lists while the row remains.
     */
    public void deletePlannerMemo(int plannerID, int memoSeq) throws SQLException {

        try {
            ContentValues values = new ContentValues();
            values.put("delFlag", "X");

            mDb.update("plannerMemo", values, "plannerID = " + plannerID + " AND seq = " + memoSeq, null);
        } catch (SQLException mSQLException) {
            Log.e(TAG, "update >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Sets completion flag and date together so the two stay consistent; getPlannerMemoList keeps
     * a memo out of the not-done view only when doneFlag is non-empty.
     */
    public void updatePlannerMemoDone(int plannerID, int memoSeq, String doneFlag, String completeDate) throws SQLException {

        try {
            ContentValues values = new ContentValues();
            values.put("doneFlag", doneFlag);
            values.put("completeDate", completeDate);

            mDb.update("plannerMemo", values, "plannerID = " + plannerID + " AND seq = " + memoSeq, null);
        } catch (SQLException mSQLException) {
            Log.e(TAG, "update >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Changes only showType for the memo identified by plannerID and seq; no row changes if that
     * pair does not exist.
     */
    public void updatePlannerMemoShowType(int plannerID, int memoSeq, int showType) throws SQLException {

        try {
            ContentValues values = new ContentValues();
            values.put("showType", showType);

            mDb.update("plannerMemo", values, "plannerID = " + plannerID + " AND seq = " + memoSeq, null);
        } catch (SQLException mSQLException) {
            Log.e(TAG, "update >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    public void updatePlannerMemoTitle(int plannerID, int memoSeq, String memoTitle) throws SQLException {

        try {
            ContentValues values = new ContentValues();
            values.put("memoTitle", memoTitle);

            mDb.update("plannerMemo", values, "plannerID = " + plannerID + " AND seq = " + memoSeq, null);
        } catch (SQLException mSQLException) {
            Log.e(TAG, "update >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    public void updatePlannerMemoDetail(int plannerID, int memoSeq, String memoDetail) throws SQLException {

        try {
            ContentValues values = new ContentValues();
            values.put("memoDetail", memoDetail);

            mDb.update("plannerMemo", values, "plannerID = " + plannerID + " AND seq = " + memoSeq, null);
        } catch (SQLException mSQLException) {
            Log.e(TAG, "update >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Adds one template slot for a timeType; the template readers and the join queries in the slot
     * list methods pick it up by timeType and seq.
     */
    public void insertPlannerMasterData(int timeType, int seq, String ampm, String fromTime, String toTime) throws SQLException {
        try {
            ContentValues values = new ContentValues();
            values.put("timeType", timeType);
            values.put("seq", seq);
            values.put("ampm", ampm);
            values.put("fromTime", fromTime);
            values.put("toTime", toTime);

            mDb.insert("plannerMaster", null, values);
        } catch (SQLException mSQLException) {
            Log.e(TAG, "insert >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    // ----- 여기서부터 Undo ----------------------------------------------------------------------------------------------

    public void insertPlannerTimeUndoData(String undoType, int undoSeq, PlannerTimeCalendar planner) throws SQLException {

        // Stores a full snapshot of one slot under undoSeq; several rows sharing an undoSeq form
        // one step, and executePlannertimeUndo replays all rows of the highest step for a planner
        // together.
        try {
            ContentValues values = new ContentValues();
            values.put("undoSeq", undoSeq);
            values.put("plannerID", planner.getPlannerID());
            values.put("year", planner.getYear());
            values.put("day", planner.getDay());
            values.put("seq", planner.getSeq());
            values.put("undoType", undoType);
            values.put("color", planner.getColor());
            values.put("ampm", planner.getAmpm());
            values.put("fromTime", planner.getFromTime());
            values.put("toTime", planner.getToTime());
            values.put("planText", planner.getPlanText());
            values.put("remark", planner.getRemark());
            values.put("alarmKey", planner.getAlarmKey());
            values.put("alarmSet", planner.getAlarmSet());
            values.put("alarmType", planner.getAlarmType());
            values.put("alarmTime", planner.getAlarmTime());
            values.put("repeat", planner.getRepeat());
            values.put("doneFlag", planner.getDoneFlag());

            mDb.insert("plannerTime_undo", null, values);
        } catch (SQLException mSQLException) {
            Log.e(TAG, "insert >>" + mSQLException.toString());
            throw mSQLException;
        }

        // Recording with any type other than "undo" empties the redo table for every planner, so
        // after a fresh edit no earlier redo step can be replayed.
        if (!undoType.equals("undo")) {
            deleteAllRedoData();
        }
    }

    /**
     * Next step number across all planners, maximum plus one; for example, with undo rows at 3 and
     * 5 for one planner and 6 for another, it returns 7.
     */
    public int getNextUndoSeq() {
        int returnVal = 0;
        String query = "SELECT MAX(undoSeq) FROM plannerTime_undo ";
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                returnVal = cursor.getInt(0) + 1;
            }
        }
        cursor.close();
        return returnVal;
    }

    /**
     * Latest step of one planner only; in the example above the first planner's latest step is 5.
     * Unlike getNextUndoSeq, nothing is added.
     */
    public int getPlannerUndoSeq(int plannerID) {
        int returnVal = 0;
        String query = "SELECT MAX(undoSeq) FROM plannerTime_undo WHERE plannerID = '" + plannerID + "'";
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                returnVal = cursor.getInt(0);
            }
        }
        cursor.close();
        return returnVal;
    }

    public List getPlannerTimeUndoData(int plannerID) {

        // The newest step of this planner is chosen first, and only rows with that exact undoSeq
        // are loaded.
        int undoSeq = getPlannerUndoSeq(plannerID);

        String query = "SELECT * FROM plannerTime_undo WHERE undoSeq = '" + undoSeq + "' AND plannerID = '" + plannerID + "'";
        List list = new ArrayList();
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PlannerTimeUndoCalendar planner = new PlannerTimeUndoCalendar();
                // Indexes follow the undo table's column order: undoSeq, plannerID, year, day and
                // seq, then undoType, followed by the slot fields.
                planner.setUndoSeq(cursor.getInt(0));
                planner.setPlannerID(cursor.getInt(1));
                planner.setYear(cursor.getInt(2));
                planner.setDay(cursor.getInt(3));
                planner.setSeq(cursor.getInt(4));
                planner.setUndoType(cursor.getString(5));
                planner.setColor(cursor.getInt(6));
                planner.setAmpm(cursor.getString(7));
                planner.setFromTime(cursor.getString(8));
                planner.setToTime(cursor.getString(9));
                planner.setPlanText(cursor.getString(10));
                planner.setRemark(cursor.getString(11));
                planner.setAlarmKey(cursor.getInt(12));
                planner.setAlarmSet(cursor.getString(13));
                planner.setAlarmType(cursor.getInt(14));
                planner.setAlarmTime(cursor.getString(15));
                planner.setRepeat(cursor.getString(16));
                planner.setDoneFlag(cursor.getString(17));

                list.add(planner);
            }
        }
        cursor.close();

        return list;
    }

    /**
     * Restores the planner's newest undo step: each snapshot row is written back to plannerTime
     * and then removed from the undo table, so repeated calls walk back through older steps.
     * Recording a redo entry is left to the caller.
     */
    public void executePlannertimeUndo(int plannerID) {
        List list = getPlannerTimeUndoData(plannerID);

        // One object is reused for every row; this works because each pass fills every field
        // before handing it to the delete or upsert call.
        PlannerTimeCalendar planner = new PlannerTimeCalendar();

        int listCnt = list.size();
        for (int i = 0; i < listCnt; i++) {
            planner.setPlannerID(((PlannerTimeUndoCalendar) list.get(i)).getPlannerID());
            planner.setYear(((PlannerTimeUndoCalendar) list.get(i)).getYear());
            planner.setDay(((PlannerTimeUndoCalendar) list.get(i)).getDay());
            planner.setSeq(((PlannerTimeUndoCalendar) list.get(i)).getSeq());
            planner.setColor(((PlannerTimeUndoCalendar) list.get(i)).getColor());
            planner.setAmpm(((PlannerTimeUndoCalendar) list.get(i)).getAmpm());
            planner.setFromTime(((PlannerTimeUndoCalendar) list.get(i)).getFromTime());
            planner.setToTime(((PlannerTimeUndoCalendar) list.get(i)).getToTime());
            planner.setPlanText(((PlannerTimeUndoCalendar) list.get(i)).getPlanText());
            planner.setRemark(((PlannerTimeUndoCalendar) list.get(i)).getRemark());
            planner.setAlarmKey(((PlannerTimeUndoCalendar) list.get(i)).getAlarmKey());
            planner.setAlarmSet(((PlannerTimeUndoCalendar) list.get(i)).getAlarmSet());
            planner.setAlarmType(((PlannerTimeUndoCalendar) list.get(i)).getAlarmType());
            planner.setAlarmTime(((PlannerTimeUndoCalendar) list.get(i)).getAlarmTime());
            planner.setRepeat(((PlannerTimeUndoCalendar) list.get(i)).getRepeat());
            planner.setDoneFlag(((PlannerTimeUndoCalendar) list.get(i)).getDoneFlag());

            // A null planText in the snapshot means the slot did not exist before, so restoring
            // deletes it; otherwise the stored values are upserted back.
            if (planner.getPlanText() == null) {
                deletePlannerTimeData(planner);
            } else {
                updatePlannerTimeData(planner);
            }

            // Removes exactly the replayed row by step number and slot key, leaving other steps
            // and planners untouched.
            String query = "DELETE FROM plannerTime_undo WHERE undoSeq ='" + ((PlannerTimeUndoCalendar) list.get(i)).getUndoSeq() + "' AND plannerID = '" + ((PlannerTimeUndoCalendar) list.get(i)).getPlannerID() + "' AND year = '" + ((PlannerTimeUndoCalendar) list.get(i)).getYear() + "' AND day = '" + ((PlannerTimeUndoCalendar) list.get(i)).getDay() + "' AND seq = '" + ((PlannerTimeUndoCalendar) list.get(i)).getSeq() + "'";
            mDb.execSQL(query);
        }
    }

    /**
     * Empties the undo history for every planner at once.
     */
    public void deleteAllUndoData() {
        String query = "DELETE FROM plannerTime_undo";
        mDb.execSQL(query);
    }

    // ----- 여기서부터 Redo ----------------------------------------------------------------------------------------------

    public void insertPlannerTimeRedoData(String redoType, int redoSeq, PlannerTimeCalendar planner) throws SQLException {

        // Mirror of the undo insert: snapshots sharing redoSeq form one redo step. Unlike the undo
        // insert, recording here does not clear any other table.
        try {
            ContentValues values = new ContentValues();
            values.put("redoSeq", redoSeq);
            values.put("plannerID", planner.getPlannerID());
            values.put("year", planner.getYear());
            values.put("day", planner.getDay());
            values.put("seq", planner.getSeq());
            values.put("redoType", redoType);
            values.put("color", planner.getColor());
            values.put("ampm", planner.getAmpm());
            values.put("fromTime", planner.getFromTime());
            values.put("toTime", planner.getToTime());
            values.put("planText", planner.getPlanText());
            values.put("remark", planner.getRemark());
            values.put("alarmKey", planner.getAlarmKey());
            values.put("alarmSet", planner.getAlarmSet());
            values.put("alarmType", planner.getAlarmType());
            values.put("alarmTime", planner.getAlarmTime());
            values.put("repeat", planner.getRepeat());
            values.put("doneFlag", planner.getDoneFlag());

            mDb.insert("plannerTime_redo", null, values);
        } catch (SQLException mSQLException) {
            Log.e(TAG, "insert >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Next global redo step, computed the same way as getNextUndoSeq.
     */
    public int getNextRedoSeq() {
        int returnVal = 0;
        String query = "SELECT MAX(redoSeq) FROM plannerTime_redo ";
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                returnVal = cursor.getInt(0) + 1;
            }
        }
        cursor.close();
        return returnVal;
    }

    /**
     * Latest redo step of one planner, with nothing added.
     */
    public int getPlannerRedoSeq(int plannerID) {
        int returnVal = 0;
        String query = "SELECT MAX(redoSeq) FROM plannerTime_redo WHERE plannerID = '" + plannerID + "'";
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                returnVal = cursor.getInt(0);
            }
        }
        cursor.close();
        return returnVal;
    }

    /**
     * Loads only the rows of the planner's newest redo step; column indexes follow the redo
     * table's order with redoSeq first and redoType at index 5.
     */
    public List getPlannerTimeRedoData(int plannerID) {

        int redoSeq = getPlannerRedoSeq(plannerID);

        String query = "SELECT * FROM plannerTime_redo WHERE redoSeq = '" + redoSeq + "' AND plannerID = '" + plannerID + "'";
        List list = new ArrayList();
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PlannerTimeRedoCalendar planner = new PlannerTimeRedoCalendar();
                planner.setRedoSeq(cursor.getInt(0));
                planner.setPlannerID(cursor.getInt(1));
                planner.setYear(cursor.getInt(2));
                planner.setDay(cursor.getInt(3));
                planner.setSeq(cursor.getInt(4));
                planner.setRedoType(cursor.getString(5));
                planner.setColor(cursor.getInt(6));
                planner.setAmpm(cursor.getString(7));
                planner.setFromTime(cursor.getString(8));
                planner.setToTime(cursor.getString(9));
                planner.setPlanText(cursor.getString(10));
                planner.setRemark(cursor.getString(11));
                planner.setAlarmKey(cursor.getInt(12));
                planner.setAlarmSet(cursor.getString(13));
                planner.setAlarmType(cursor.getInt(14));
                planner.setAlarmTime(cursor.getString(15));
                planner.setRepeat(cursor.getString(16));
                planner.setDoneFlag(cursor.getString(17));

                list.add(planner);
            }
        }
        cursor.close();

        return list;
    }

    /**
     * Replays the newest redo step the same way executePlannertimeUndo replays undo: a null
     * planText deletes the slot, anything else is upserted, and each replayed row is then removed
     * from the redo table.
     */
    public void executePlannertimeRedo(int plannerID) {
        List list = getPlannerTimeRedoData(plannerID);

        PlannerTimeCalendar planner = new PlannerTimeCalendar();

        int listCnt = list.size();
        for (int i = 0; i < listCnt; i++) {
            planner.setPlannerID(((PlannerTimeRedoCalendar) list.get(i)).getPlannerID());
            planner.setYear(((PlannerTimeRedoCalendar) list.get(i)).getYear());
            planner.setDay(((PlannerTimeRedoCalendar) list.get(i)).getDay());
            planner.setSeq(((PlannerTimeRedoCalendar) list.get(i)).getSeq());
            planner.setColor(((PlannerTimeRedoCalendar) list.get(i)).getColor());
            planner.setAmpm(((PlannerTimeRedoCalendar) list.get(i)).getAmpm());
            planner.setFromTime(((PlannerTimeRedoCalendar) list.get(i)).getFromTime());
            planner.setToTime(((PlannerTimeRedoCalendar) list.get(i)).getToTime());
            planner.setPlanText(((PlannerTimeRedoCalendar) list.get(i)).getPlanText());
            planner.setRemark(((PlannerTimeRedoCalendar) list.get(i)).getRemark());
            planner.setAlarmKey(((PlannerTimeRedoCalendar) list.get(i)).getAlarmKey());
            planner.setAlarmSet(((PlannerTimeRedoCalendar) list.get(i)).getAlarmSet());
            planner.setAlarmType(((PlannerTimeRedoCalendar) list.get(i)).getAlarmType());
            planner.setAlarmTime(((PlannerTimeRedoCalendar) list.get(i)).getAlarmTime());
            planner.setRepeat(((PlannerTimeRedoCalendar) list.get(i)).getRepeat());
            planner.setDoneFlag(((PlannerTimeRedoCalendar) list.get(i)).getDoneFlag());

            if (planner.getPlanText() == null) {
                deletePlannerTimeData(planner);
            } else {
                updatePlannerTimeData(planner);
            }

            String query = "DELETE FROM plannerTime_redo WHERE redoSeq ='" + ((PlannerTimeRedoCalendar) list.get(i)).getRedoSeq() + "' AND plannerID = '" + ((PlannerTimeRedoCalendar) list.get(i)).getPlannerID() + "' AND year = '" + ((PlannerTimeRedoCalendar) list.get(i)).getYear() + "' AND day = '" + ((PlannerTimeRedoCalendar) list.get(i)).getDay() + "' AND seq = '" + ((PlannerTimeRedoCalendar) list.get(i)).getSeq() + "'";
            mDb.execSQL(query);
        }
    }

    /**
     * Empties redo history for every planner; also called from insertPlannerTimeUndoData.
     */
    public void deleteAllRedoData() {
        String query = "DELETE FROM plannerTime_redo";
        mDb.execSQL(query);
    }

    /**
     * Returns a single dot character when the day has at least one slot with non-empty text in the
     * seq range, otherwise an empty string.
     */
    public String getPlannerTimeCountForCalendarWidget(int plannerID, int year, int day, int startSeq, int endSeq) {
        String query = "SELECT count(*) FROM plannerTime WHERE plannerID = '" + plannerID + "' AND year = '" + year + "' AND day = '" + day + "' AND seq >= '" + startSeq + "' AND seq <= '" + endSeq + "' AND planText IS NOT NULL  AND planText != ''";

        Cursor cursor = mDb.rawQuery(query, null);
        // count(*) always returns one row, so moving to the first row and reading column 0
        // succeeds even when no slot matches.
        cursor.moveToFirst();
        int cnt = cursor.getInt(0);
        cursor.close();

        String showText;
        if (cnt == 0) {
            showText = "";
        } else {
            showText = "●";
        }

        return showText;
    }

    /**
     * Returns "done / total" for one day, counting a plan as a run of consecutive seq values
     * sharing the same text. For example, rows seq 3 "A", 4 "A", 5 "B", 7 "B" give total 3: 3
     * starts a run, 4 continues it, 5 changes text, and 7 follows a gap. Runs are detected in the
     * order the cursor returns rows.
     */
    public String getPlannerTimeCount2ForCalendarWidget(int plannerID, int year, int day, int startSeq, int endSeq) {

        String query = "SELECT seq, planText FROM plannerTime WHERE plannerID = '" + plannerID + "' AND year = '" + year + "' AND day = '" + day + "' AND seq >= '" + startSeq + "' AND seq <= '" + endSeq + "' AND planText IS NOT NULL  AND planText != ''";

        Cursor cursor = mDb.rawQuery(query, null);
        int totCnt = 0;
        if (cursor != null) {
            // Starting values make the first row always count: planText is filtered to be
            // non-empty, so it never equals the initial empty text.
            int prevSeq = 0;
            String prevPlanText = "";

            // consecutive slots with the same text count as one plan
            while (cursor.moveToNext()) {
                int seq = cursor.getInt(0);
                String planText = cursor.getString(1);
                // A new plan starts when seq does not follow the previous one by exactly 1 or when
                // the text differs.
                if (seq - prevSeq != 1 || !prevPlanText.equals(planText)) {
                    totCnt++;
                }
                prevSeq = cursor.getInt(0);
                prevPlanText = cursor.getString(1);
            }
        }
        cursor.close();

        // The done count applies the same run rule only to rows with doneFlag 'X', so a run whose
        // middle slot is not done splits into two done runs.
        String query2 = "SELECT seq, planText FROM plannerTime WHERE plannerID = '" + plannerID + "' AND year = '" + year + "' AND day = '" + day + "' AND seq >= '" + startSeq + "' AND seq <= '" + endSeq + "' AND planText IS NOT NULL  AND planText != '' AND doneFlag = 'X'";

        Cursor cursor2 = mDb.rawQuery(query2, null);
        int doneCnt = 0;
        if (cursor2 != null) {
            int prevSeq = 0;
            String prevPlanText = "";

            while (cursor2.moveToNext()) {
                int seq = cursor2.getInt(0);
                String planText = cursor2.getString(1);
                if (seq - prevSeq != 1 || !prevPlanText.equals(planText)) {
                    doneCnt++;
                }
                prevSeq = cursor2.getInt(0);
                prevPlanText = cursor2.getString(1);
            }
        }
        cursor2.close();

        // An empty string for days without plans lets the widget show nothing instead of "0 / 0".
        String showText;
        if (totCnt == 0) {
            showText = "";
        } else {
            showText = doneCnt + " / " + totCnt;
        }

        return showText;
    }

    /**
     * Searches plan slots and per-day memos together and returns both as PlannerTimeCalendarSearch
     * items, with type 1 for a slot hit and type 2 for a memo hit. Results are ordered newest year
     * and day first, then by seq ascending.
     */
    public List getPlannerTimeListSearch(String search) {

        // The memo half of the UNION ALL pads columns it lacks with null or 0 so both halves have
        // the same 19 columns in the same order, which the positional reads below rely on.
        String query = " SELECT 1 as type, plannerID, year, day, seq, color, ampm, fromTime, toTime, planText, remark, "
                + " alarmKey, alarmSet, alarmType, alarmTime, repeat, doneFlag, 0 as color3, 0 as color4 FROM plannerTime WHERE planText like ? OR remark like ? "
                + " UNION ALL SELECT 2 as type, plannerID, year, day, seq, 0 as color, null as ampm, null as fromTime, null as toTime, memoText as planText, null as remark, "
                + " null as alarmKey, null as alarmSet, null as alarmType, null as alarmTime, null as repeat, doneFlag, color3, color4 FROM plannerMemoToday WHERE memoText like ? OR remark like ? "
                + " ORDER BY year desc, day desc, seq asc";

        // Wrapping in % makes LIKE a substring match; % or _ typed by the user act as wildcards.
        // The same pattern is bound to all four placeholders.
        String pattern = "%" + search + "%";

        List list = new ArrayList();
        Cursor cursor = mDb.rawQuery(query, new String[]{pattern, pattern, pattern, pattern});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PlannerTimeCalendarSearch planner = new PlannerTimeCalendarSearch();

                planner.setType(cursor.getInt(0));
                planner.setPlannerID(cursor.getInt(1));
                planner.setYear(cursor.getInt(2));
                planner.setDay(cursor.getInt(3));
                planner.setSeq(cursor.getInt(4));
                planner.setColor(cursor.getInt(5));
                planner.setAmpm(cursor.getString(6));
                planner.setFromTime(cursor.getString(7));
                planner.setToTime(cursor.getString(8));
                planner.setPlanText(cursor.getString(9));
                planner.setRemark(cursor.getString(10));
                planner.setAlarmKey(cursor.getInt(11));
                planner.setAlarmSet(cursor.getString(12));
                planner.setAlarmType(cursor.getInt(13));
                planner.setAlarmTime(cursor.getString(14));
                planner.setRepeat(cursor.getString(15));
                planner.setDoneFlag(cursor.getString(16));
                planner.setColor3(cursor.getInt(17));
                planner.setColor4(cursor.getInt(18));

                // Each hit's planner is looked up by id and the hit is kept only when that
                // planner's name is non-empty, which hides hits from removed planners.
                Planner plan = getPlannerData(planner.getPlannerID());

                // skip results of deleted planners
                if (plan.getPlannerName().equals("")) {
                } else {
                    list.add(planner);
                }

            }
        }
        cursor.close();

        return list;
    }

    /**
     * Purges slots without text: first those whose text is only spaces (trim with one argument
     * strips spaces), then those whose text is null.
     */
    public void clearUpAllPlannerTimeData() throws SQLException {
        String sql = "DELETE FROM plannerTime WHERE trim(planText) = ''";
        mDb.execSQL(sql);
        String sql2 = "DELETE FROM plannerTime WHERE planText is null";
        mDb.execSQL(sql2);
    }

    // Calendar
    public PlannerMemoToday getPlannerMemoTodayData(int plannerID, int year, int day, int seq) {
        // Returns the memo entry for one planner, date and seq, or null when there is none;
        // colours are read as four separate int columns.
        PlannerMemoToday planner = null;
        String query = "SELECT * FROM plannerMemoToday WHERE plannerID = '" + plannerID + "' AND year = '" + year + "' AND day = '" + day + "' AND seq = '" + seq + "'";

        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                planner = new PlannerMemoToday();

                planner.setPlannerID(cursor.getInt(0));
                planner.setYear(cursor.getInt(1));
                planner.setDay(cursor.getInt(2));
                planner.setSeq(cursor.getInt(3));
                planner.setColor1(cursor.getInt(4));
                planner.setColor2(cursor.getInt(5));
                planner.setColor3(cursor.getInt(6));
                planner.setColor4(cursor.getInt(7));
                planner.setMemoText(cursor.getString(8));
                planner.setDoneFlag(cursor.getString(9));


            }
        }
        cursor.close();

        return planner;
    }

    /**
     * Inserts a new entry; updatePlannerMemoTodayData only updates existing rows, so an entry must
     * be created here first.
     */
    public void insertPlannerMemoTodayData(PlannerMemoToday planner) throws SQLException {
        try {
            ContentValues values = new ContentValues();
            values.put("plannerID", planner.getPlannerID());
            values.put("year", planner.getYear());
            values.put("day", planner.getDay());
            values.put("seq", planner.getSeq());
            values.put("color1", planner.getColor1());
            values.put("color2", planner.getColor2());
            values.put("color3", planner.getColor3());
            values.put("color4", planner.getColor4());
            values.put("memoText", planner.getMemoText());
            values.put("doneFlag", planner.getDoneFlag());

            mDb.insert("plannerMemoToday", null, values);
        } catch (SQLException mSQLException) {
            Log.e(TAG, "insert >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Rewrites colours, text and done flag of the entry matched by plannerID, year, day and seq;
     * if no row matches, nothing is written.
     */
    public void updatePlannerMemoTodayData(PlannerMemoToday planner) throws SQLException {

        try {
            ContentValues values = new ContentValues();
            values.put("color1", planner.getColor1());
            values.put("color2", planner.getColor2());
            values.put("color3", planner.getColor3());
            values.put("color4", planner.getColor4());
            values.put("memoText", planner.getMemoText());
            values.put("doneFlag", planner.getDoneFlag());
            mDb.update("plannerMemoToday", values, "plannerID = " + planner.getPlannerID() + " AND year = " + planner.getYear() + " AND day = " + planner.getDay() + " AND seq = " + planner.getSeq(), null);
        } catch (SQLException mSQLException) {
            Log.e(TAG, "update >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    public void deletePlannerMemoTodayData(PlannerMemoToday planner) throws SQLException {

        try {
            ContentValues values = new ContentValues();
            values.put("color1", planner.getColor1());
            values.put("color2", planner.getColor2());
            values.put("color3", planner.getColor3());
            values.put("color4", planner.getColor4());
            values.put("memoText", planner.getMemoText());
            values.put("doneFlag", planner.getDoneFlag());

            // Deletes by the same four-part key used by the update, removing the whole entry.
            mDb.delete("plannerMemoToday", "plannerID = " + planner.getPlannerID() + " AND year = " + planner.getYear() + " AND day = " + planner.getDay() + " AND seq = " + planner.getSeq(), null);
        } catch (SQLException mSQLException) {
            Log.e(TAG, "update >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Maps each date that has content to a list of colours for calendar dots: Color.BLACK when the
     * day has slot text, then Color.YELLOW when it has memo text. GROUP BY year, day gives at most
     * one row per date in each query, so a day with both gets [BLACK, YELLOW] and the list never
     * has more than two entries.
     */
    public HashMap<CalendarDay, List<Integer>> getDatesWithDotsFromDB(int plannerID) {
        HashMap<CalendarDay, List<Integer>> groupedDates = new HashMap<>();

        // One Calendar is reused for every row; CalendarDay.from reads the date at that moment, so
        // later changes to calendar do not alter days already added.
        Calendar calendar = Calendar.getInstance();

        String query = "SELECT year, day FROM plannerTime WHERE plannerID = '" + plannerID + "' AND planText IS NOT NULL  AND planText != '' GROUP BY year, day ORDER BY year, day ";

        Cursor cursor = mDb.rawQuery(query, null);

        while (cursor.moveToNext()) {
            int year = cursor.getInt(0);
            int day = cursor.getInt(1);

            // Year is set before DAY_OF_YEAR so the day number is resolved within the right year,
            // since day 60 lands on a different month in leap and common years.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DAY_OF_YEAR, day);

            CalendarDay calDay = CalendarDay.from(calendar);

            if (!groupedDates.containsKey(calDay)) {
                groupedDates.put(calDay, new ArrayList<>());
            }

            // The plannerTime pass runs first, so black always comes before yellow in a list.
            groupedDates.get(calDay).add(Color.BLACK);
        }
        cursor.close();

        String query2 = "SELECT year, day FROM plannerMemoToday WHERE plannerID = '" + plannerID + "' AND memoText IS NOT NULL  AND memoText != '' GROUP BY year, day ORDER BY year, day ";

        Cursor cursor2 = mDb.rawQuery(query2, null);

        while (cursor2.moveToNext()) {
            int year = cursor2.getInt(0);
            int day = cursor2.getInt(1);

            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DAY_OF_YEAR, day);

            CalendarDay calDay = CalendarDay.from(calendar);

            if (!groupedDates.containsKey(calDay)) {
                groupedDates.put(calDay, new ArrayList<>());
            }

            // Adds to the list created by the first pass when the date already had plan text,
            // otherwise to a new one.
            groupedDates.get(calDay).add(Color.YELLOW);
        }
        cursor2.close();


        return groupedDates;
    }

    /**
     * Dates with at least one non-empty memo entry, in ascending year and day order.
     */
    public List<CalendarDay> getTodayMemoList(int plannerID) {

        Calendar calendar = Calendar.getInstance();

        List<CalendarDay> list = new ArrayList<CalendarDay>();

        String query2 = "SELECT year, day FROM plannerMemoToday WHERE plannerID = '" + plannerID + "' AND memoText IS NOT NULL  AND memoText != '' GROUP BY year, day ORDER BY year, day ";

        Cursor cursor2 = mDb.rawQuery(query2, null);
        if (cursor2 != null) {
            while (cursor2.moveToNext()) {
                int year = cursor2.getInt(0);
                int day = cursor2.getInt(1);

                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.DAY_OF_YEAR, day);

                CalendarDay calDay = CalendarDay.from(calendar);
                list.add(calDay);
            }
            cursor2.close();
        }

        return list;
    }

    /**
     * Converts each holiday row for the locale into a CalendarDay, reading the date text in column
     * 1.
     */
    public List<CalendarDay> getHolidayMasterList(String locale) {
        String query = "SELECT * FROM holidayMaster WHERE locale = ?";

        List<CalendarDay> list = new ArrayList<CalendarDay>();

        Cursor cursor = mDb.rawQuery(query, new String[]{String.valueOf(locale)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // date is stored as yyyyMMdd
                String day = cursor.getString(1);

                // Characters 0 to 3 give the year, 4 to 5 the month, 6 to 7 the day; a text
                // shorter than eight characters or containing non-digits throws here.
                int year = Integer.parseInt(day.substring(0, 4));
                // One is subtracted so the month is zero-based when passed to CalendarDay.from;
                // month text "03" becomes 2.
                int month = Integer.parseInt(day.substring(4, 6)) - 1;
                int dt = Integer.parseInt(day.substring(6, 8));

                list.add(CalendarDay.from(year, month, dt));
            }
            cursor.close();
        }

        return list;
    }

    /**
     * Stores one holiday; the date text is expected in the eight-digit form that
     * getHolidayMasterList parses.
     */
    public void insertHolidayMasterData(String locale, String date, int year, String dateName) throws SQLException {
        try {
            ContentValues values = new ContentValues();
            values.put("locale", locale);
            values.put("date", date);
            values.put("year", year);
            values.put("dateName", dateName);

            mDb.insert("holidayMaster", null, values);

        } catch (SQLException mSQLException) {
            Log.e(TAG, "insert >>" + mSQLException.toString());
            throw mSQLException;
        }

    }

    /**
     * Both values are bound as arguments; the date column of the last matching row is kept and
     * compared afterwards.
     */
    public Boolean getCheckHoliday(String locale, String ymd) {
        Boolean holiday = false;
        String date_chk = "";

        String query = "SELECT * FROM holidayMaster WHERE locale = ? AND date = ?";
        Cursor cursor = mDb.rawQuery(query, new String[]{String.valueOf(locale), String.valueOf(ymd)});

        if (cursor != null) {
            while (cursor.moveToNext()) {
                date_chk = cursor.getString(1);
            }
            cursor.close();
        }

        // holiday is true only when a row was found whose date column equals ymd.
        if (date_chk.equals(ymd)) {
            holiday = true;
        }

        return holiday;
    }

    /**
     * Returns 1 when the day has any slot row, with or without text, and 0 otherwise; for three
     * rows it still returns 1, so this is a presence flag rather than a count.
     */
    public int getPlannerTimeDataCount(int plannerID, int year, int day) {
        int returnVal = 0;
        String query = "SELECT * FROM plannerTime WHERE plannerID = '" + plannerID + "' AND year = '" + year + "' AND day = '" + day + "'";
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                returnVal = 1;
            }
        }
        cursor.close();
        return returnVal;

    }

    /**
     * Finds the newest row dated on or before the given year and day, comparing the year first
     * and the day only within the same year. Descending order with LIMIT 1 keeps a single row. With no match,
     * the returned FromDateToDate keeps its default fields.
     */
    public FromDateToDate getPlannerTimeDataLast(int plannerID, int year, int day) { // From 날짜

        // The OR splits the condition so a later day number in an earlier year still qualifies,
        // for example day 300 of the previous year when asking about day 10 of this year.
        String query = "SELECT " +
                " year, day" +
                " FROM plannerTime WHERE" +
                " plannerID = '" + plannerID + "' AND (year < '" + year + "' OR (year = '" + year + "' AND day <= '" + day + "')) ORDER BY YEAR DESC, DAY DESC LIMIT 1";

        // Created before the query so callers get an object even when no row matches, and never
        // null.
        FromDateToDate fromDate = new FromDateToDate();

        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                fromDate.setYear(cursor.getInt(0));
                fromDate.setDay(cursor.getInt(1));
            }
        }
        cursor.close();

        return fromDate;
    }

}
