/*
 * Wraps one SQLite database that stores planners. Planner headers live in table planner, per-day
 * time slots in plannerTime built from the slot template in plannerMaster, memos in plannerMemo,
 * and slot snapshots for undo and redo in plannerTime_undo and plannerTime_redo. A caller builds
 * the adapter, may call createDatabase or restoreDatabase through the helper, and must then call
 * open so the static mDb handle exists before any other method runs. Creating a planner inserts
 * its header, moves the single 'X' mark onto it and fills eight days of slots from the master rows
 * of its timeType; cleansingMasterData later brings the marked planner's slots back in line with
 * the master. Planners and memos are deleted softly and filtered out by the list queries, while
 * undo and redo store slot snapshots in numbered groups that are written back and removed when
 * executed.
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

/**
 * Every read maps cursor columns by index from SELECT *, so each one relies on the table's column
 * order matching the setter order used here; adding or reordering columns in a table changes what
 * each index reads.
 */
public class DataAdapter {

    protected static final String TAG = "DataAdapter";

    /**
     * Static, so every DataAdapter instance shares one helper and one database handle;
     * constructing another adapter replaces mDbHelper, and calling open on any adapter replaces
     * mDb for all of them.
     */
    public static DataBaseHelper mDbHelper;
    public static SQLiteDatabase mDb;
    /**
     * Kept so open can build a helper for the writable handle after construction.
     */
    Context mContext;

    int day;

    /**
     * Only stores the context and builds the helper; no database is opened here, so open must
     * still be called before any query or write.
     */
    public DataAdapter(Context context) {
        this.mContext = context;
        mDbHelper = new DataBaseHelper(mContext);
    }

    /**
     * Delegates to the helper and returns this so calls can be chained, e.g. new
     * DataAdapter(ctx).createDatabase().open(). An IOException becomes an Error, which is
     * unchecked and is not caught by the SQLException handlers in this class, so it propagates
     * past them.
     */
    public DataAdapter createDatabase() throws SQLException
    {
        try
        {
            mDbHelper.createDataBase();
        }
        catch (IOException mIOException)
        {
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    /**
     * Same wrapping as createDatabase but around the helper's restoreDatabase; both throw the same
     * Error text, so the message alone does not tell which call failed.
     */
    public DataAdapter restoreDatabase() throws SQLException
    {
        try
        {
            mDbHelper.restoreDatabase();
        }
        catch (IOException mIOException )
        {
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    /**
     * Builds its own helper instead of reusing mDbHelper and stores that helper's writable handle
     * in the static mDb, which every query and write in this class goes through.
     */
    public DataAdapter open() throws SQLException
    {
        DataBaseHelper myDbHelper = new DataBaseHelper(mContext);

        mDb = myDbHelper.getWritableDatabase();

        return this;
    }

    /**
     * Closes through mDbHelper, the helper made in the constructor.
     */
    public void close()
    {
        mDbHelper.close();
    }

    /**
     * Creates a planner and its slot grid. The header row is inserted first and outside the
     * transaction, so if the slot loop fails and rolls back, the header and the moved mark stay in
     * place. Only the eight-day loop is committed as one unit.
     */
    public void insertPlannerData(Planner planner) throws SQLException {
        // One PlannerTime is reused for every slot; this works because createPlannerData copies
        // its fields into a new ContentValues on each call.
        PlannerTime plannerTime = new PlannerTime();

        try {
            ContentValues cv = new ContentValues();

            cv.put("plannerID", planner.getPlannerID());
            cv.put("timeType", planner.getTimeType());
            cv.put("fromTime", planner.getFromTime());
            cv.put("toTime", planner.getToTime());
            cv.put("plannerName", planner.getPlannerName());
            cv.put("remark", planner.getRemark());
            cv.put("mark", planner.getMark());
            cv.put("widgetKey",  planner.getWidgetKey());
            cv.put("widgetKeyWeek",  planner.getWidgetKeyWeek());
            cv.put("alarmOnOff",  planner.getAlarmOnOff());
            cv.put("widgetKeyWeek2",  planner.getWidgetKeyWeek2());

            // plannerID comes from the Planner, not from the database, so the caller has to choose
            // an unused ID, for instance from getNextPlannerID.
            mDb.insert("planner", null, cv);

            // 모든 플래너 중에서 mark 된 데이터는 지워 버린다.
            updatePlannerMarkData(planner.getPlannerID());

            // 만들어진 planner 데이터를 기준으로 plannerTime 데이터를 생성한다.
            List<PlannerMaster> plannerMasterList = getPlannerMasterList(planner.getTimeType());
            // The master rows for the planner's timeType decide how many slots each day gets; with
            // an empty master list no plannerTime rows are created.
            int cntPlannerMaster = plannerMasterList.size();

            // 월 ~ 일요일 + 전주 + 차주까지 8일에 대한 data를 작성해야 한다.
            mDb.beginTransaction();
            try {
                // Day indexes run 0 to 7. With 24 master rows, for example, this writes 8 × 24 =
                // 192 plannerTime rows, the count cleansingMasterData later checks for.
                for (int i = 0; i < 8; i++) {
                    for (int j = 0; j < cntPlannerMaster ; j++) {
                        plannerTime.setPlannerID(planner.getPlannerID());
                        plannerTime.setDay(i);
                        plannerTime.setSeq(plannerMasterList.get(j).getSeq());
                        plannerTime.setColor(1);
                        plannerTime.setAmpm(plannerMasterList.get(j).getAmpm());
                        plannerTime.setFromTime(plannerMasterList.get(j).getFromTime());
                        plannerTime.setToTime(plannerMasterList.get(j).getToTime());

                        createPlannerData(plannerTime);
                    }
                }
                // Marking success before endTransaction is what commits the batch; if an exception
                // leaves the loop first, endTransaction rolls the inserts back.
                mDb.setTransactionSuccessful();
            } finally {
                mDb.endTransaction();
            }

        }
        catch (SQLException mSQLException) {
            // Logs and rethrows, so the caller still sees the failure.
            Log.e("DataAdapter", "insert >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Creates a planner as a copy of another. The header comes from the given Planner, but the
     * slot rows are every plannerTime row of fromPlannerID re-keyed to the new ID, with day, seq,
     * times, text, alarm fields and doneFlag kept. The master table is not consulted, so the copy
     * has exactly as many slots as the source, and a source with no rows gives a planner with
     * none.
     */
    public void insertPlannerDataFromPlanner(Planner planner, int fromPlannerID) throws SQLException {
        PlannerTime plannerTime = new PlannerTime();

        try {
            ContentValues cv = new ContentValues();

            cv.put("plannerID", planner.getPlannerID());
            cv.put("timeType", planner.getTimeType());
            cv.put("fromTime", planner.getFromTime());
            cv.put("toTime", planner.getToTime());
            cv.put("plannerName", planner.getPlannerName());
            cv.put("remark", planner.getRemark());
            cv.put("mark", planner.getMark());
            cv.put("widgetKey",  planner.getWidgetKey());
            cv.put("widgetKeyWeek",  planner.getWidgetKeyWeek());
            cv.put("alarmOnOff",  planner.getAlarmOnOff());
            cv.put("widgetKeyWeek2",  planner.getWidgetKeyWeek2());

            mDb.insert("planner", null, cv);

            // 모든 플래너 중에서 mark 된 데이터는 지워 버린다.
            updatePlannerMarkData(planner.getPlannerID());

            // 해당 플래너 아이디에 대한 모든 plannerTime 데이터를 가져온다.
            List<PlannerTime> plannerTimeListAll = getPlannerTimeListAll(fromPlannerID);
            int cntPlannerTime = plannerTimeListAll.size();

            // 가져온 데이터 수만큼 planTime(timeType) 데이터를 생성한다.
            mDb.beginTransaction();
            // The copied rows are committed as one batch; the header insert and mark move above
            // happen before it and remain even if this batch rolls back.
            try {
                // Each source row becomes one insert; e.g. a source planner with 192 slot rows
                // yields 192 rows under the new plannerID.
                for (int i = 0; i < cntPlannerTime; i++) {

                    ContentValues cv2 = new ContentValues();

                    cv2.put("plannerID", planner.getPlannerID());
                    cv2.put("day", plannerTimeListAll.get(i).getDay());
                    cv2.put("seq", plannerTimeListAll.get(i).getSeq());
                    cv2.put("color", plannerTimeListAll.get(i).getColor());
                    cv2.put("ampm", plannerTimeListAll.get(i).getAmpm());
                    cv2.put("fromTime", plannerTimeListAll.get(i).getFromTime());
                    cv2.put("toTime", plannerTimeListAll.get(i).getToTime());
                    cv2.put("planText", plannerTimeListAll.get(i).getPlanText());
                    cv2.put("remark", plannerTimeListAll.get(i).getRemark());
                    cv2.put("alarmKey", plannerTimeListAll.get(i).getAlarmKey());
                    cv2.put("alarmSet", plannerTimeListAll.get(i).getAlarmSet());
                    cv2.put("alarmType", plannerTimeListAll.get(i).getAlarmType());
                    cv2.put("alarmTime", plannerTimeListAll.get(i).getAlarmTime());
                    cv2.put("repeat", plannerTimeListAll.get(i).getRepeat());
                    cv2.put("doneFlag", plannerTimeListAll.get(i).getDoneFlag());

                    mDb.insert("plannerTime", null, cv2);
                }
                mDb.setTransactionSuccessful();
            } finally {
                mDb.endTransaction();
            }

        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "insert >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Writes a bare slot: the key (plannerID, day, seq) plus ampm, fromTime and toTime. No other
     * field set on the PlannerTime, color included, is stored by this method, so those columns get
     * whatever the table supplies.
     */
    public void createPlannerData(PlannerTime plannerTime) throws SQLException {
        try {
            ContentValues cv = new ContentValues();

            cv.put("plannerID", plannerTime.getPlannerID());
            cv.put("day", plannerTime.getDay());
            cv.put("seq", plannerTime.getSeq());
            cv.put("ampm", plannerTime.getAmpm());
            cv.put("fromTime", plannerTime.getFromTime());
            cv.put("toTime", plannerTime.getToTime());

            mDb.insert("plannerTime", null, cv);
        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "insert >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Changes only the editable header fields; timeType, widget keys and alarm state stay as they
     * are, so existing slot rows need no rebuild. The planner is then made the marked one.
     */
    public void updatePlannerData(Planner planner) throws SQLException {
        try {
            ContentValues cv = new ContentValues();

            cv.put("fromTime", planner.getFromTime());
            cv.put("toTime", planner.getToTime());
            cv.put("plannerName", planner.getPlannerName());
            cv.put("remark", planner.getRemark());

            mDb.update("planner", cv, "plannerID = " + planner.getPlannerID(), null);

            // 모든 플래너 중에서 mark 된 데이터는 지워 버린다.
            updatePlannerMarkData(planner.getPlannerID());
        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "update >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Moves the single 'X' mark. First every row holding 'X' is cleared to '', then the given
     * planner gets 'X', so after the call only plannerID's row carries the mark that
     * getMarkPlannerID and cleansingMasterData read. If plannerID matches no row, no planner is
     * left marked.
     */
    public void updatePlannerMarkData(int plannerID) throws SQLException {
        try {
            ContentValues cv = new ContentValues();

            cv.put("mark", "");

            // Clears every marked row, not just one, so any extra marks left behind are removed as
            // well.
            mDb.update("planner", cv, "mark = 'X'", null);

            ContentValues cv2 = new ContentValues();

            cv2.put("mark", "X");

            // Runs after the clear so that the new mark is not wiped by it.
            mDb.update("planner", cv2, "plannerID = " + plannerID, null);

        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "update >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    // 모든 플래너의 알람을 on 시킨다.
    public void updateAllPlannerAlarmOn() throws SQLException {
        // Sets alarmOnOff to 'X', the value getPlannerListForAlarm selects on, for every planner
        // whose name is not empty; soft-deleted planners are skipped.
        try {
            ContentValues cv = new ContentValues();

            cv.put("alarmOnOFF", "X");

            mDb.update("planner", cv, "plannerName <> '' ", null);

        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "update >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    // 해당 플래너의 알람 on, off를 설정한다.
    public void updatePlannerAlarmOnOffData(int plannerID, String alarmOnOff) throws SQLException {
        // The value is stored as given; getPlannerListForAlarm picks only planners whose
        // alarmOnOff is exactly 'X', and deletePlanner writes ''.
        try {
            ContentValues cv = new ContentValues();

            cv.put("alarmOnOff", alarmOnOff);

            mDb.update("planner", cv, "plannerID = " + plannerID, null);
        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "update >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    // 해당 플래너의 widgetKey를 설정한다.
    public void updatePlannerWidgetKey(int plannerID, int widgetKey) throws SQLException {
        // Binds a widget key to this planner; getWidgetPlannerID later finds the planner by it.
        // Any other planner already holding the same key keeps it, and the lookup then returns
        // whichever matching row the cursor yields last.
        try {
            ContentValues cv = new ContentValues();

            cv.put("widgetKey", widgetKey);

            mDb.update("planner", cv, "plannerID = " + plannerID, null);
        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "update >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Same as updatePlannerWidgetKey but for the widgetKeyWeek column that getWidgetWeekPlannerID
     * reads.
     */
    public void updatePlannerWidgetKeyWeek(int plannerID, int widgetKey) throws SQLException {
        try {
            ContentValues cv = new ContentValues();

            cv.put("widgetKeyWeek", widgetKey);

            mDb.update("planner", cv, "plannerID = " + plannerID, null);
        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "update >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }


    /**
     * Same as updatePlannerWidgetKey but for the widgetKeyWeek2 column that
     * getWidgetWeek2PlannerID reads.
     */
    public void updatePlannerWidgetKeyWeek2(int plannerID, int widgetKey) throws SQLException {
        try {
            ContentValues cv = new ContentValues();

            cv.put("widgetKeyWeek2", widgetKey);

            mDb.update("planner", cv, "plannerID = " + plannerID, null);
        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "update >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Same as updatePlannerWidgetKey but for the widgetKeyCalendar column that
     * getWidgetCalendarPlannerID reads.
     */
    public void updatePlannerWidgetKeyCalendar(int plannerID, int widgetKey) throws SQLException {
        try {
            ContentValues cv = new ContentValues();

            cv.put("widgetKeyCalendar", widgetKey);

            mDb.update("planner", cv, "plannerID = " + plannerID, null);
        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "update >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Soft delete: the row stays, but an empty plannerName drops it from every query here that
     * filters on plannerName <> '', and an empty alarmOnOff keeps it out of the alarm list. Its
     * plannerTime, memo and undo rows are not removed.
     */
    public void deletePlanner(int plannerID) throws SQLException {
        try {
            ContentValues cv = new ContentValues();


            cv.put("plannerName", "");

            cv.put("alarmOnOff", "");

            mDb.update("planner", cv, "plannerID = " + plannerID, null);

        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "update >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Lists live planners, highest plannerID first, so with IDs from getNextPlannerID the newest
     * planner comes first. When nothing matches, the result is an empty list rather than null.
     */
    public List getPlannerList() {
        Planner planner = null;
        List myList = new ArrayList();
        String sql = "SELECT * FROM planner WHERE plannerName <> '' ORDER BY plannerID DESC";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                planner = new Planner();
                planner.setPlannerID(c.getInt(0));
                planner.setTimeType(c.getInt(1));
                planner.setFromTime(c.getInt(2));
                planner.setToTime(c.getInt(3));
                planner.setPlannerName(c.getString(4));
                planner.setRemark(c.getString(5));
                planner.setMark(c.getString(6));
                planner.setWidgetKey(c.getInt(7));
                planner.setWidgetKeyWeek(c.getInt(8));
                planner.setAlarmOnOff(c.getString(9));
                planner.setWidgetKeyWeek2(c.getInt(10));

                myList.add(planner);
            }
        }
        c.close();

        return myList;
    }

    // 알람이 켜진 플래너 리스트를 가져온다.
    public List getPlannerListForAlarm() {
        // Returns planners that are not deleted and whose alarmOnOff is 'X'. The query has no
        // ORDER BY, so the order is whatever SQLite returns.
        Planner planner = null;
        List myList = new ArrayList();
        String sql = "SELECT * FROM planner WHERE plannerName <> '' AND alarmOnOff = 'X' ";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                planner = new Planner();
                planner.setPlannerID(c.getInt(0));
                planner.setTimeType(c.getInt(1));
                planner.setFromTime(c.getInt(2));
                planner.setToTime(c.getInt(3));
                planner.setPlannerName(c.getString(4));
                planner.setRemark(c.getString(5));
                planner.setMark(c.getString(6));
                planner.setWidgetKey(c.getInt(7));
                planner.setWidgetKeyWeek(c.getInt(8));
                planner.setAlarmOnOff(c.getString(9));
                planner.setWidgetKeyWeek2(c.getInt(10));

                myList.add(planner);
            }
        }
        c.close();

        return myList;
    }

    // 해당 시간파일의 플래너 목록을 가져온다.
    public List getPlannerListForCopy(int timeType) {
        // Candidates for insertPlannerDataFromPlanner: live planners of one timeType, newest
        // first. Copied slots keep their seq values, and those line up with the new planner's
        // master slots only when both planners share a timeType.
        Planner planner = null;
        List myList = new ArrayList();
        String sql = "SELECT * FROM planner WHERE plannerName <> '' AND timetype = '" + timeType + "' ORDER BY plannerID DESC ";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                planner = new Planner();
                planner.setPlannerID(c.getInt(0));
                planner.setTimeType(c.getInt(1));
                planner.setFromTime(c.getInt(2));
                planner.setToTime(c.getInt(3));
                planner.setPlannerName(c.getString(4));
                planner.setRemark(c.getString(5));
                planner.setMark(c.getString(6));
                planner.setWidgetKey(c.getInt(7));
                planner.setWidgetKeyWeek(c.getInt(8));
                planner.setAlarmOnOff(c.getString(9));
                planner.setWidgetKeyWeek2(c.getInt(10));

                myList.add(planner);
            }
        }
        c.close();

        return myList;
    }

    /**
     * Unlike the list queries, this does not filter on plannerName, so a soft-deleted planner is
     * still returned. It gives null when no row has the ID; if several rows matched, the last one
     * read would win.
     */
    public Planner getPlannerData(int plannerID) {
        Planner planner = null;
        String sql = "SELECT * FROM planner WHERE plannerID = '" + plannerID + "'";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                planner = new Planner();
                planner.setPlannerID(c.getInt(0));
                planner.setTimeType(c.getInt(1));
                planner.setFromTime(c.getInt(2));
                planner.setToTime(c.getInt(3));
                planner.setPlannerName(c.getString(4));
                planner.setRemark(c.getString(5));
                planner.setMark(c.getString(6));
                planner.setWidgetKey(c.getInt(7));
                planner.setWidgetKeyWeek(c.getInt(8));
                planner.setAlarmOnOff(c.getString(9));
                planner.setWidgetKeyWeek2(c.getInt(10));

            }
        }
        c.close();

        return planner;
    }

    /**
     * Builds one day's slots for seq fromSeq to toSeq, both ends inclusive, from the master
     * template of the planner's timeType. The LEFT JOIN keeps a slot even when that day has no
     * plannerTime row: seq, ampm, fromtime and totime still come from plannerMaster, while the
     * plannerTime columns are NULL. E.g. fromSeq 1 and toSeq 12 yield up to 12 rows for the day
     * whether or not any text was entered.
     */
    public List getPlannerTimeList(int plannerID, int day, int fromSeq, int toSeq) {
        PlannerTime plannerTime = null;
        List myList = new ArrayList();
        String sql = "SELECT c.plannerID, c.day, a.seq, c.color, a.ampm, a.fromtime, a.totime,  c.plantext, c.remark, c.alarmKey, c.alarmSet, c.alarmType, c.alarmTime,  c.repeat, c.doneFlag";
        sql = sql + " from plannerMaster a inner join planner b on a.timeType = b.timeType ";
        // The day condition sits in the ON clause, not in WHERE, which is what lets unmatched
        // slots survive as rows with NULL plannerTime columns.
        sql = sql + " left join plannerTime c on b.plannerID = c.plannerID and a.seq = c.seq and c.day = '" + day + "' where b.plannerID = '" + plannerID + "' and a.seq >= '" + fromSeq + "' and a.seq <= '" + toSeq + "'";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                plannerTime = new PlannerTime();
                plannerTime.setPlannerID(c.getInt(0));
                plannerTime.setDay(c.getInt(1));
                plannerTime.setSeq(c.getInt(2));
                plannerTime.setColor(c.getInt(3));
                plannerTime.setAmpm(c.getString(4));
                plannerTime.setFromTime(c.getString(5));
                plannerTime.setToTime(c.getString(6));
                plannerTime.setPlanText(c.getString(7));
                plannerTime.setRemark(c.getString(8));
                plannerTime.setAlarmKey(c.getInt(9));
                plannerTime.setAlarmSet(c.getString(10));
                plannerTime.setAlarmType(c.getInt(11));
                plannerTime.setAlarmTime(c.getString(12));
                plannerTime.setRepeat(c.getString(13));
                plannerTime.setDoneFlag(c.getString(14));

                myList.add(plannerTime);
            }
        }
        c.close();

        return myList;
    }

    // 알람이 설정된 곳의 PlannerTime을 리턴한다.
    public List getPlannerTimeListForAlarm(int plannerID, int fromSeq, int toSeq) {
        // Reads plannerTime directly, across all eight days, for slots in the seq range whose
        // alarmSet is 'X'. The times here are the copies stored on each plannerTime row, not the
        // master values.
        PlannerTime plannerTime = null;
        List myList = new ArrayList();
        String sql = "SELECT * FROM plannerTime WHERE plannerID = '" + plannerID + "' AND alarmSet = 'X' " +
                "AND seq >= '" + fromSeq + "' AND seq <= '" + toSeq + "'";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                plannerTime = new PlannerTime();
                plannerTime.setPlannerID(c.getInt(0));
                plannerTime.setDay(c.getInt(1));
                plannerTime.setSeq(c.getInt(2));
                plannerTime.setColor(c.getInt(3));
                plannerTime.setAmpm(c.getString(4));
                plannerTime.setFromTime(c.getString(5));
                plannerTime.setToTime(c.getString(6));
                plannerTime.setPlanText(c.getString(7));
                plannerTime.setRemark(c.getString(8));
                plannerTime.setAlarmKey(c.getInt(9));
                plannerTime.setAlarmSet(c.getString(10));
                plannerTime.setAlarmType(c.getInt(11));
                plannerTime.setAlarmTime(c.getString(12));
                plannerTime.setRepeat(c.getString(13));
                plannerTime.setDoneFlag(c.getString(14));

                myList.add(plannerTime);
            }
        }
        c.close();

        return myList;
    }

    /**
     * Every slot row of one planner, with no day or seq filter and no ordering; the copy in
     * insertPlannerDataFromPlanner and the row count in cleansingMasterData both use it.
     */
    public List getPlannerTimeListAll(int plannerID) {
        PlannerTime plannerTime = null;
        List myList = new ArrayList();
        String sql = "SELECT * FROM plannerTime WHERE plannerID = '" + plannerID + "'";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                plannerTime = new PlannerTime();
                plannerTime.setPlannerID(c.getInt(0));
                plannerTime.setDay(c.getInt(1));
                plannerTime.setSeq(c.getInt(2));
                plannerTime.setColor(c.getInt(3));
                plannerTime.setAmpm(c.getString(4));
                plannerTime.setFromTime(c.getString(5));
                plannerTime.setToTime(c.getString(6));
                plannerTime.setPlanText(c.getString(7));
                plannerTime.setRemark(c.getString(8));
                plannerTime.setAlarmKey(c.getInt(9));
                plannerTime.setAlarmSet(c.getString(10));
                plannerTime.setAlarmType(c.getInt(11));
                plannerTime.setAlarmTime(c.getString(12));
                plannerTime.setRepeat(c.getString(13));
                plannerTime.setDoneFlag(c.getString(14));

                myList.add(plannerTime);
            }
        }
        c.close();

        return myList;
    }

    // widget 에 뿌려질 할 일 만 나타난다.
    public List getPlannerTimeListForWidget(int plannerID, int day, int fromSeq, int toSeq) {
        // Slots of one day and seq range that hold plan text. The two conditions drop both NULL
        // and '', while text made only of spaces still passes.
        PlannerTime plannerTime = null;
        List myList = new ArrayList();
        String sql = "SELECT * FROM plannerTime WHERE plannerID = '" + plannerID + "' AND day = '" + day + "' " +
                "AND seq >= '" + fromSeq + "' AND seq <= '" + toSeq + "' AND planText IS NOT NULL  " +
                "AND planText != ''";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                plannerTime = new PlannerTime();
                plannerTime.setPlannerID(c.getInt(0));
                plannerTime.setDay(c.getInt(1));
                plannerTime.setSeq(c.getInt(2));
                plannerTime.setColor(c.getInt(3));
                plannerTime.setAmpm(c.getString(4));
                plannerTime.setFromTime(c.getString(5));
                plannerTime.setToTime(c.getString(6));
                plannerTime.setPlanText(c.getString(7));
                plannerTime.setRemark(c.getString(8));
                plannerTime.setAlarmKey(c.getInt(9));
                plannerTime.setAlarmSet(c.getString(10));
                plannerTime.setAlarmType(c.getInt(11));
                plannerTime.setAlarmTime(c.getString(12));
                plannerTime.setRepeat(c.getString(13));
                plannerTime.setDoneFlag(c.getString(14));

                myList.add(plannerTime);
            }
        }
        c.close();

        return myList;
    }

    // 할 일이 입력된 시간만 나타난다.
    public List getPlannerTimeListForTodo(int plannerID, int day, int fromSeq, int toSeq) {
        // Like getPlannerTimeList, but the INNER JOIN and the planText conditions drop slots that
        // have no plannerTime row or no text, leaving only entered to-dos; times still come from
        // plannerMaster.
        PlannerTime plannerTime = null;
        List myList = new ArrayList();

        String sql = "SELECT c.plannerID, c.day, a.seq, c.color, a.ampm, a.fromtime, a.totime,  c.plantext, c.remark, c.alarmKey, c.alarmSet, c.alarmType, c.alarmTime,  c.repeat, c.doneFlag";
        sql = sql + " from plannerMaster a inner join planner b on a.timeType = b.timeType ";
        // With an inner join, putting the day condition in ON rather than WHERE gives the same
        // result, since unmatched slots are dropped either way.
        sql = sql + "inner join plannerTime c on b.plannerID = c.plannerID and a.seq = c.seq and c.day = '" + day + "' where b.plannerID = '" + plannerID + "' and a.seq >= '" + fromSeq + "' and a.seq <= '" + toSeq + "'";
        sql = sql + " and planText IS NOT NULL  and planText != ''";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                plannerTime = new PlannerTime();
                plannerTime.setPlannerID(c.getInt(0));
                plannerTime.setDay(c.getInt(1));
                plannerTime.setSeq(c.getInt(2));
                plannerTime.setColor(c.getInt(3));
                plannerTime.setAmpm(c.getString(4));
                plannerTime.setFromTime(c.getString(5));
                plannerTime.setToTime(c.getString(6));
                plannerTime.setPlanText(c.getString(7));
                plannerTime.setRemark(c.getString(8));
                plannerTime.setAlarmKey(c.getInt(9));
                plannerTime.setAlarmSet(c.getString(10));
                plannerTime.setAlarmType(c.getInt(11));
                plannerTime.setAlarmTime(c.getString(12));
                plannerTime.setRepeat(c.getString(13));
                plannerTime.setDoneFlag(c.getString(14));

                myList.add(plannerTime);
            }
        }
        c.close();

        return myList;
    }

    /**
     * Looks up one slot by its full key (plannerID, day, seq); null means there is no row, which
     * cleansingMasterData uses to choose between updating and creating.
     */
    public PlannerTime getPlannerTimeData(int plannerID, int day, int seq) {
        PlannerTime plannerTime = null;
        String sql = "SELECT * FROM plannerTime WHERE plannerID = '" + plannerID + "' AND day = '" + day + "' AND seq = '" + seq + "'";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                plannerTime = new PlannerTime();
                plannerTime.setPlannerID(c.getInt(0));
                plannerTime.setDay(c.getInt(1));
                plannerTime.setSeq(c.getInt(2));
                plannerTime.setColor(c.getInt(3));
                plannerTime.setAmpm(c.getString(4));
                plannerTime.setFromTime(c.getString(5));
                plannerTime.setToTime(c.getString(6));
                plannerTime.setPlanText(c.getString(7));
                plannerTime.setRemark(c.getString(8));
                plannerTime.setAlarmKey(c.getInt(9));
                plannerTime.setAlarmSet(c.getString(10));
                plannerTime.setAlarmType(c.getInt(11));
                plannerTime.setAlarmTime(c.getString(12));
                plannerTime.setRepeat(c.getString(13));
                plannerTime.setDoneFlag(c.getString(14));
            }
        }
        c.close();

        return plannerTime;
    }

    /**
     * Writes the user-editable fields of one slot, keyed by plannerID, day and seq. ampm, fromTime
     * and toTime are not written, so the undo and redo executors that call this restore content
     * but leave slot times as they are. If no row has the key, nothing changes and nothing is
     * inserted.
     */
    public void updatePlannerTimeData(PlannerTime plannerTime) throws SQLException {
        try {
            ContentValues cv = new ContentValues();

            cv.put("color", plannerTime.getColor());
            cv.put("planText", plannerTime.getPlanText());
            cv.put("remark", plannerTime.getRemark());
            cv.put("alarmKey", plannerTime.getAlarmKey());
            cv.put("alarmSet", plannerTime.getAlarmSet());
            cv.put("alarmType", plannerTime.getAlarmType());
            cv.put("alarmTime", plannerTime.getAlarmTime());
            cv.put("repeat", plannerTime.getRepeat());
            cv.put("doneFlag", plannerTime.getDoneFlag());

            mDb.update("plannerTime", cv, "plannerID = " + plannerTime.getPlannerID() + " AND day = " + plannerTime.getDay() + " AND seq = " + plannerTime.getSeq(), null);
        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "update >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    // 플래너 마스터 정보가 변경되었을 때 planerTime 의 정보를 변경한다.
    public void updatePlannerTimeMasterData(PlannerTime plannerTime) throws SQLException {
        // Counterpart of updatePlannerTimeData: writes only the three time fields and leaves text,
        // color and alarms untouched.
        try {
            ContentValues cv = new ContentValues();

            cv.put("ampm", plannerTime.getAmpm());
            cv.put("fromTime", plannerTime.getFromTime());
            cv.put("toTime", plannerTime.getToTime());

            mDb.update("plannerTime", cv, "plannerID = " + plannerTime.getPlannerID() + " AND day = " + plannerTime.getDay() + " AND seq = " + plannerTime.getSeq(), null);
        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "update >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Master slot template of one timeType. The query has no ORDER BY, so the rows come in
     * whatever order the cursor returns; callers use each row's seq rather than its position.
     */
    public List getPlannerMasterList(int timeType) {
        PlannerMaster plannerMaster = null;
        List myList = new ArrayList();
        String sql = "SELECT * FROM plannerMaster WHERE timeType = '" + timeType + "'";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                plannerMaster = new PlannerMaster();
                plannerMaster.setTimeType(c.getInt(0));
                plannerMaster.setSeq(c.getInt(1));
                plannerMaster.setAmpm(c.getString(2));
                plannerMaster.setFromTime(c.getString(3));
                plannerMaster.setToTime(c.getString(4));

                myList.add(plannerMaster);
            }
        }
        c.close();

        return myList;
    }

    /**
     * Next planner ID as MAX(plannerID) + 1; e.g. IDs 1, 2 and 5 give 6, even though 3 and 4 are
     * unused. Soft-deleted planners keep their rows and still count, so their IDs are not handed
     * out again. The aggregate returns a single row, so the loop body runs once.
     */
    public int getNextPlannerID() {
        int nextPlannerID = 0;
        // 만약 등록된 데이터가 하나도 없을 때는 max값은 null 이다.
        String sql = "SELECT MAX(plannerID) FROM planner";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                nextPlannerID = c.getInt(0);
                nextPlannerID = nextPlannerID + 1;
            }
        }
        c.close();

        return nextPlannerID;
    }

    /**
     * Returns the marked planner's ID, or 0 when no live planner carries 'X'; cleansingMasterData
     * treats 0 as nothing to do.
     */
    public int getMarkPlannerID() {
        int plannerID = 0;

        String sql = "SELECT plannerID FROM planner WHERE mark = 'X' AND plannerName <> ''";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                plannerID = c.getInt(0);
            }
        }
        c.close();

        return plannerID;
    }

    // 선택한 widget이 가지고 있는 plannerID를 가져온다.
    public int getWidgetPlannerID(int widgetKey) {
        // 0 means no live planner holds this widget key; if several do, the last row read wins.
        int plannerID = 0;

        String sql = "SELECT plannerID FROM planner WHERE widgetKey = '" + widgetKey + "' AND plannerName <> ''";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                plannerID = c.getInt(0);
            }
        }
        c.close();

        return plannerID;
    }

    // 선택한 widgetWeek가 가지고 있는 plannerID를 가져온다.
    public int getWidgetWeekPlannerID(int widgetKeyWeek) {
        // 0 means no live planner holds this weekly widget key.
        int plannerID = 0;

        String sql = "SELECT plannerID FROM planner WHERE widgetKeyWeek = '" + widgetKeyWeek + "' AND plannerName <> ''";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                plannerID = c.getInt(0);
            }
        }
        c.close();

        return plannerID;
    }

    /**
     * Same lookup as getWidgetWeekPlannerID, on the widgetKeyWeek2 column.
     */
    public int getWidgetWeek2PlannerID(int widgetKeyWeek2) {
        int plannerID = 0;

        String sql = "SELECT plannerID FROM planner WHERE widgetKeyWeek2 = '" + widgetKeyWeek2 + "' AND plannerName <> ''";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                plannerID = c.getInt(0);
            }
        }
        c.close();

        return plannerID;
    }

    /**
     * Same lookup as getWidgetPlannerID, on the widgetKeyCalendar column.
     */
    public int getWidgetCalendarPlannerID(int widgetKeyCalendar) {
        int plannerID = 0;

        String sql = "SELECT plannerID FROM planner WHERE widgetKeyCalendar = '" + widgetKeyCalendar + "' AND plannerName <> ''";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                plannerID = c.getInt(0);
            }
        }
        c.close();

        return plannerID;
    }


    /**
     * Inserts a slot with content; unlike createPlannerData it also writes color, planText and
     * remark, while the alarm fields and doneFlag are left to the table.
     */
    public void insertPlannerTimeData(PlannerTime plannerTime) throws SQLException {
        try {
            ContentValues cv = new ContentValues();

            cv.put("plannerID", plannerTime.getPlannerID());
            cv.put("day", plannerTime.getDay());
            cv.put("seq", plannerTime.getSeq());
            cv.put("color", plannerTime.getColor());
            cv.put("ampm", plannerTime.getAmpm());
            cv.put("fromTime", plannerTime.getFromTime());
            cv.put("toTime", plannerTime.getToTime());
            cv.put("planText", plannerTime.getPlanText());
            cv.put("remark", plannerTime.getRemark());

            mDb.insert("plannerTime", null, cv);
        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "insert >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Inserts a memo with every field as given, seq included, which the caller can take from
     * getNextMemoSeq. getPlannerMemoList compares doneFlag and delFlag with '', and NULL never
     * equals '', so a memo shows in those lists only when the flags are stored as ''.
     */
    public void insertPlannerMemoData(PlannerMemo plannerMemo) throws SQLException {
        try {
            ContentValues cv = new ContentValues();

            cv.put("plannerID", plannerMemo.getPlannerID());
            cv.put("seq", plannerMemo.getSeq());
            cv.put("showType", plannerMemo.getShowType());
            cv.put("inputDate", plannerMemo.getInputDate());
            cv.put("targetDate", plannerMemo.getTargetDate());
            cv.put("completeDate", plannerMemo.getCompleteDate());
            cv.put("memoTitle", plannerMemo.getMemoTitle());
            cv.put("memoDetail", plannerMemo.getMemoDetail());
            cv.put("doneFlag", plannerMemo.getDoneFlag());
            cv.put("delFlag", plannerMemo.getDelFlag());

            mDb.insert("plannerMemo", null, cv);
        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "insert >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Next memo number as the largest seq in plannerMemo plus one; e.g. a highest seq of 9 gives
     * 10. Deleted memos keep their rows, so their seq values are not reused.
     */
    public int getNextMemoSeq(int plannerID) {
        int nextMemoSeq = 1;
        // 만약 등록된 데이터가 하나도 없을 때는 max값은 null 이다.
        String sql = "SELECT MAX(seq) FROM plannerMemo ";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                nextMemoSeq = c.getInt(0);
                nextMemoSeq = nextMemoSeq + 1;
            }
        }
        c.close();

        return nextMemoSeq;
    }

    /**
     * scope 1 lists memos of every planner; any other scope limits the list to plannerID. showDone
     * 1 includes finished memos, while any other value keeps only those with doneFlag ''. Memos
     * with delFlag 'X' never appear, and the highest seq comes first. E.g. scope 2 with showDone 0
     * for planner 4 gives planner 4's open memos.
     */
    public List getPlannerMemoList(int plannerID, int scope, int showDone) {
        PlannerMemo plannerMemo = null;
        List myList = new ArrayList();
        String sql;

        if (scope == 1) {
            if (showDone == 1) {
                sql = "SELECT * FROM plannerMemo WHERE delFlag = '' ORDER BY seq DESC ";
            } else {
                sql = "SELECT * FROM plannerMemo WHERE doneFlag = '' AND delFlag = '' ORDER BY seq DESC ";
            }
        } else {
            // The open-only query is built first and then replaced as a whole when showDone is 1.
            sql = "SELECT * FROM plannerMemo WHERE plannerID = '" + plannerID + "' AND doneFlag = '' AND delFlag ='' ";
            sql = sql + " ORDER BY seq DESC ";

            if (showDone == 1) {
                sql = "SELECT * FROM plannerMemo WHERE plannerID = '" + plannerID + "' AND delFlag = '' ";
                sql = sql + " ORDER BY seq DESC ";
            }
        }

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                plannerMemo = new PlannerMemo();
                plannerMemo.setPlannerID(c.getInt(0));
                plannerMemo.setSeq(c.getInt(1));
                plannerMemo.setShowType(c.getInt(2));
                plannerMemo.setInputDate(c.getString(3));
                plannerMemo.setTargetDate(c.getString(4));
                plannerMemo.setCompleteDate(c.getString(5));
                plannerMemo.setMemoTitle(c.getString(6));
                plannerMemo.setMemoDetail(c.getString(7));
                plannerMemo.setDoneFlag(c.getString(8));
                plannerMemo.setDelFlag(c.getString(9));

                myList.add(plannerMemo);
            }
        }
        c.close();

        return myList;
    }

    /**
     * Soft delete: sets delFlag to 'X' so getPlannerMemoList skips the memo; the row and its seq
     * stay.
     */
    public void deletePlannerMemo(int plannerID, int seq) throws SQLException {
        try {
            ContentValues cv = new ContentValues();

            cv.put("delFlag", "X");

            mDb.update("plannerMemo", cv, "plannerID = " + plannerID + " AND seq = " + seq, null);

        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "update >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Sets the done state and the completion date together. Passing doneFlag '' makes the memo
     * count as open again in getPlannerMemoList.
     */
    public void updatePlannerMemoDone(int plannerID, int seq, String doneFlag, String completeDate) throws SQLException {
        try {
            ContentValues cv = new ContentValues();

            cv.put("doneFlag", doneFlag);
            cv.put("completeDate", completeDate);

            mDb.update("plannerMemo", cv, "plannerID = " + plannerID + " AND seq = " + seq, null);

        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "update >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Updates one memo field keyed by plannerID and seq; a key with no row changes nothing.
     */
    public void updatePlannerMemoShowType(int plannerID, int seq, int showType) throws SQLException {
        try {
            ContentValues cv = new ContentValues();

            cv.put("showType", showType);

            mDb.update("plannerMemo", cv, "plannerID = " + plannerID + " AND seq = " + seq, null);

        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "update >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Same keyed update as updatePlannerMemoShowType, for the title.
     */
    public void updatePlannerMemoTitle(int plannerID, int seq, String memoTitle) throws SQLException {
        try {
            ContentValues cv = new ContentValues();

            cv.put("memoTitle", memoTitle);

            mDb.update("plannerMemo", cv, "plannerID = " + plannerID + " AND seq = " + seq, null);

        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "update >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Same keyed update as updatePlannerMemoShowType, for the detail text.
     */
    public void updatePlannerMemoDetail(int plannerID, int seq, String memoDetail) throws SQLException {
        try {
            ContentValues cv = new ContentValues();

            cv.put("memoDetail", memoDetail);

            mDb.update("plannerMemo", cv, "plannerID = " + plannerID + " AND seq = " + seq, null);

        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "update >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Adds one slot to a timeType's template. Planners created afterwards get it through
     * insertPlannerData; an existing planner gets rows for it only when cleansingMasterData runs
     * while that planner is marked.
     */
    public void insertPlannerMasterData(int timeType, int seq, String ampm, String fromTime, String toTime) throws SQLException {
        try {
            ContentValues cv = new ContentValues();

            cv.put("timeType", timeType);
            cv.put("seq", seq);
            cv.put("ampm", ampm);
            cv.put("fromTime", fromTime);
            cv.put("toTime", toTime);

            mDb.insert("plannerMaster", null, cv);
        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "insert >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Saves one slot snapshot under undoSeq. Several rows can share an undoSeq, and
     * executePlannertimeUndo restores the whole group at once. undoType must not be null, since
     * equals is called on it after the insert.
     */
    public void insertPlannerTimeUndoData(String undoType, int undoSeq, PlannerTime plannerUndoTime) throws SQLException {
        try {
            ContentValues cv = new ContentValues();

            cv.put("undoSeq", undoSeq);
            cv.put("plannerID", plannerUndoTime.getPlannerID());
            cv.put("day", plannerUndoTime.getDay());
            cv.put("seq", plannerUndoTime.getSeq());
            cv.put("undoType", undoType);
            cv.put("color", plannerUndoTime.getColor());
            cv.put("ampm", plannerUndoTime.getAmpm());
            cv.put("fromTime", plannerUndoTime.getFromTime());
            cv.put("toTime", plannerUndoTime.getToTime());
            cv.put("planText", plannerUndoTime.getPlanText());
            cv.put("remark", plannerUndoTime.getRemark());
            cv.put("alarmKey", plannerUndoTime.getAlarmKey());
            cv.put("alarmSet", plannerUndoTime.getAlarmSet());
            cv.put("alarmType", plannerUndoTime.getAlarmType());
            cv.put("alarmTime", plannerUndoTime.getAlarmTime());
            cv.put("repeat", plannerUndoTime.getRepeat());
            cv.put("doneFlag", plannerUndoTime.getDoneFlag());

            mDb.insert("plannerTime_undo", null, cv);
        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "insert >>"+ mSQLException.toString());
            throw mSQLException;
        }

        // undo 데이터가 발생될때는 redo 데이터를 모두 지운다. (undo를 실행한 후 redo 데이터가 만들어 지면 호출되지 않는다.)
        if (!undoType.equals("undo")) {
            // Clears the redo table for every planner, not only the one this snapshot belongs to.
            deleteAllRedoData();
        }
    }

    /**
     * Next undo group number as MAX(undoSeq) + 1 across all planners; e.g. with groups 3 and 7
     * stored, it returns 8.
     */
    public int getNextUndoSeq() {
        int nextUndoSeq = 0;
        // 만약 등록된 데이터가 하나도 없을 때는 max값은 null 이다.
        String sql = "SELECT MAX(undoSeq) FROM plannerTime_undo ";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                nextUndoSeq = c.getInt(0);
                nextUndoSeq = nextUndoSeq + 1;
            }
        }
        c.close();

        return nextUndoSeq;
    }

    // plannerID를 기준으로 해당 플래너에서 가장 마지막 undo 데이터의 seq를 가져온다.
    public int getPlannerUndoSeq(int plannerID) {
        // Largest undoSeq for this planner alone, not plus one; higher numbers belonging to other
        // planners are ignored.
        int nextUndoSeq = 0;
        String sql = "SELECT MAX(undoSeq) FROM plannerTime_undo WHERE plannerID = '" + plannerID + "'";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                nextUndoSeq = c.getInt(0);
            }
        }
        c.close();

        return nextUndoSeq;
    }

    /**
     * Loads the rows of this planner's newest undo group. Undo rows have two extra columns,
     * undoSeq first and undoType after seq, so their indexes differ from the plannerTime reads.
     */
    public List getPlannerTimeUndoData(int plannerID) {
        PlannerTimeUndo plannerUndoTime = null;

        String sql = "SELECT * FROM plannerTime_undo WHERE undoSeq = '" + getPlannerUndoSeq(plannerID) + "' AND plannerID = '" + plannerID + "'";
        List myList = new ArrayList();

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                plannerUndoTime = new PlannerTimeUndo();
                plannerUndoTime.setUndoSeq(c.getInt(0));
                plannerUndoTime.setPlannerID(c.getInt(1));
                plannerUndoTime.setDay(c.getInt(2));
                plannerUndoTime.setSeq(c.getInt(3));
                plannerUndoTime.setUndoType(c.getString(4));
                plannerUndoTime.setColor(c.getInt(5));
                plannerUndoTime.setAmpm(c.getString(6));
                plannerUndoTime.setFromTime(c.getString(7));
                plannerUndoTime.setToTime(c.getString(8));
                plannerUndoTime.setPlanText(c.getString(9));
                plannerUndoTime.setRemark(c.getString(10));
                plannerUndoTime.setAlarmKey(c.getInt(11));
                plannerUndoTime.setAlarmSet(c.getString(12));
                plannerUndoTime.setAlarmType(c.getInt(13));
                plannerUndoTime.setAlarmTime(c.getString(14));
                plannerUndoTime.setRepeat(c.getString(15));
                plannerUndoTime.setDoneFlag(c.getString(16));

                myList.add(plannerUndoTime);
            }
        }
        c.close();

        return myList;
    }

    // plannertimeUndo 를 실행한다. plannertimeUndo 데이터를 실행하면 해상 데이터는 삭제한다.
    public void executePlannertimeUndo(int plannerID) {
        // Each call restores one group, the newest for this planner. Because the restored rows are
        // deleted, the next call finds the group below it; e.g. with groups 3 and 5, the first
        // call applies 5, the second applies 3, and a third finds no rows for the planner and does
        // nothing.
        List plannerUndoTimeList = getPlannerTimeUndoData(plannerID);

        // One PlannerTime is reused; each iteration overwrites every field that
        // updatePlannerTimeData writes or keys on, so no value carries over from the previous row.
        PlannerTime plannerUndoTime = new PlannerTime();

        int cntPlannerUndoTime = plannerUndoTimeList.size();

        for (int i = 0; i < cntPlannerUndoTime; i++) {
            plannerUndoTime.setPlannerID(((PlannerTimeUndo) plannerUndoTimeList.get(i)).getPlannerID());
            plannerUndoTime.setDay(((PlannerTimeUndo) plannerUndoTimeList.get(i)).getDay());
            plannerUndoTime.setSeq(((PlannerTimeUndo) plannerUndoTimeList.get(i)).getSeq());
            plannerUndoTime.setColor(((PlannerTimeUndo) plannerUndoTimeList.get(i)).getColor());
            plannerUndoTime.setAmpm(((PlannerTimeUndo) plannerUndoTimeList.get(i)).getAmpm());
            plannerUndoTime.setFromTime(((PlannerTimeUndo) plannerUndoTimeList.get(i)).getFromTime());
            plannerUndoTime.setToTime(((PlannerTimeUndo) plannerUndoTimeList.get(i)).getToTime());
            plannerUndoTime.setPlanText(((PlannerTimeUndo) plannerUndoTimeList.get(i)).getPlanText());
            plannerUndoTime.setRemark(((PlannerTimeUndo) plannerUndoTimeList.get(i)).getRemark());
            plannerUndoTime.setAlarmKey(((PlannerTimeUndo) plannerUndoTimeList.get(i)).getAlarmKey());
            plannerUndoTime.setAlarmSet(((PlannerTimeUndo) plannerUndoTimeList.get(i)).getAlarmSet());
            plannerUndoTime.setAlarmType(((PlannerTimeUndo) plannerUndoTimeList.get(i)).getAlarmType());
            plannerUndoTime.setAlarmTime(((PlannerTimeUndo) plannerUndoTimeList.get(i)).getAlarmTime());
            plannerUndoTime.setRepeat(((PlannerTimeUndo) plannerUndoTimeList.get(i)).getRepeat());
            plannerUndoTime.setDoneFlag(((PlannerTimeUndo) plannerUndoTimeList.get(i)).getDoneFlag());

            // No transaction is open here, so each update and each delete commits on its own.
            updatePlannerTimeData(plannerUndoTime);

            // Deletes exactly the snapshot row just applied, matched on group, planner, day and
            // seq.
            String sql = "DELETE FROM plannerTime_undo WHERE undoSeq ='" + ((PlannerTimeUndo) plannerUndoTimeList.get(i)).getUndoSeq();
            sql = sql +"' AND plannerID = '" + ((PlannerTimeUndo) plannerUndoTimeList.get(i)).getPlannerID();
            sql = sql +"' AND day = '" + ((PlannerTimeUndo) plannerUndoTimeList.get(i)).getDay();
            sql = sql +"' AND seq = '" + ((PlannerTimeUndo) plannerUndoTimeList.get(i)).getSeq() + "'";

            mDb.execSQL(sql);

        }
    }

    /**
     * Empties the undo table for every planner.
     */
    public void deleteAllUndoData() {
        String sql = "DELETE FROM plannerTime_undo";

        mDb.execSQL(sql);
    }

    /**
     * Same snapshot layout as the undo insert, under redoSeq and redoType; unlike that method it
     * leaves the other table alone.
     */
    public void insertPlannerTimeRedoData(String redoType, int redoSeq, PlannerTime plannerRedoTime) throws SQLException {
        try {
            ContentValues cv = new ContentValues();

            cv.put("redoSeq", redoSeq);
            cv.put("plannerID", plannerRedoTime.getPlannerID());
            cv.put("day", plannerRedoTime.getDay());
            cv.put("seq", plannerRedoTime.getSeq());
            cv.put("redoType", redoType);
            cv.put("color", plannerRedoTime.getColor());
            cv.put("ampm", plannerRedoTime.getAmpm());
            cv.put("fromTime", plannerRedoTime.getFromTime());
            cv.put("toTime", plannerRedoTime.getToTime());
            cv.put("planText", plannerRedoTime.getPlanText());
            cv.put("remark", plannerRedoTime.getRemark());
            cv.put("alarmKey", plannerRedoTime.getAlarmKey());
            cv.put("alarmSet", plannerRedoTime.getAlarmSet());
            cv.put("alarmType", plannerRedoTime.getAlarmType());
            cv.put("alarmTime", plannerRedoTime.getAlarmTime());
            cv.put("repeat", plannerRedoTime.getRepeat());
            cv.put("doneFlag", plannerRedoTime.getDoneFlag());

            mDb.insert("plannerTime_redo", null, cv);
        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "insert >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Next redo group number as MAX(redoSeq) + 1 over all planners; e.g. a highest group of 4
     * gives 5.
     */
    public int getNextRedoSeq() {
        int nextRedoSeq = 0;
        // 만약 등록된 데이터가 하나도 없을 때는 max값은 null 이다.
        String sql = "SELECT MAX(redoSeq) FROM plannerTime_redo ";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                nextRedoSeq = c.getInt(0);
                nextRedoSeq = nextRedoSeq + 1;
            }
        }
        c.close();

        return nextRedoSeq;
    }

    // plannerID를 기준으로 해당 플래너에서 가장 마지막 redo 데이터의 seq를 가져온다.
    public int getPlannerRedoSeq(int plannerID) {
        // Newest redo group of this planner, not plus one.
        int nextRedoSeq = 0;
        String sql = "SELECT MAX(redoSeq) FROM plannerTime_redo WHERE plannerID = '" + plannerID + "'";

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                nextRedoSeq = c.getInt(0);
            }
        }
        c.close();

        return nextRedoSeq;
    }

    /**
     * Loads this planner's newest redo group the same way getPlannerTimeUndoData does, with
     * redoSeq and redoType in the positions of undoSeq and undoType.
     */
    public List getPlannerTimeRedoData(int plannerID) {
        PlannerTimeRedo plannerRedoTime = null;

        String sql = "SELECT * FROM plannerTime_redo WHERE redoSeq = '" + getPlannerRedoSeq(plannerID) + "' AND plannerID = '" + plannerID + "'";
        List myList = new ArrayList();

        Cursor c = mDb.rawQuery(sql, null);

        if (c != null) {
            while (c.moveToNext()) {
                plannerRedoTime = new PlannerTimeRedo();
                plannerRedoTime.setRedoSeq(c.getInt(0));
                plannerRedoTime.setPlannerID(c.getInt(1));
                plannerRedoTime.setDay(c.getInt(2));
                plannerRedoTime.setSeq(c.getInt(3));
                plannerRedoTime.setRedoType(c.getString(4));
                plannerRedoTime.setColor(c.getInt(5));
                plannerRedoTime.setAmpm(c.getString(6));
                plannerRedoTime.setFromTime(c.getString(7));
                plannerRedoTime.setToTime(c.getString(8));
                plannerRedoTime.setPlanText(c.getString(9));
                plannerRedoTime.setRemark(c.getString(10));
                plannerRedoTime.setAlarmKey(c.getInt(11));
                plannerRedoTime.setAlarmSet(c.getString(12));
                plannerRedoTime.setAlarmType(c.getInt(13));
                plannerRedoTime.setAlarmTime(c.getString(14));
                plannerRedoTime.setRepeat(c.getString(15));
                plannerRedoTime.setDoneFlag(c.getString(16));

                myList.add(plannerRedoTime);
            }
        }
        c.close();

        return myList;
    }

    // plannertimeRedo 를 실행한다. plannertimeRedo 데이터를 실행하면 해상 데이터는 삭제한다.
    public void executePlannertimeRedo(int plannerID) {
        // Mirrors executePlannertimeUndo: applies this planner's newest redo group through
        // updatePlannerTimeData and deletes each row as it goes, so repeated calls walk down the
        // groups.
        List plannerRedoTimeList = getPlannerTimeRedoData(plannerID);

        PlannerTime plannerRedoTime = new PlannerTime();

        int cntPlannerRedoTime = plannerRedoTimeList.size();

        for (int i = 0; i < cntPlannerRedoTime; i++) {
            plannerRedoTime.setPlannerID(((PlannerTimeRedo) plannerRedoTimeList.get(i)).getPlannerID());
            plannerRedoTime.setDay(((PlannerTimeRedo) plannerRedoTimeList.get(i)).getDay());
            plannerRedoTime.setSeq(((PlannerTimeRedo) plannerRedoTimeList.get(i)).getSeq());
            plannerRedoTime.setColor(((PlannerTimeRedo) plannerRedoTimeList.get(i)).getColor());
            plannerRedoTime.setAmpm(((PlannerTimeRedo) plannerRedoTimeList.get(i)).getAmpm());
            plannerRedoTime.setFromTime(((PlannerTimeRedo) plannerRedoTimeList.get(i)).getFromTime());
            plannerRedoTime.setToTime(((PlannerTimeRedo) plannerRedoTimeList.get(i)).getToTime());
            plannerRedoTime.setPlanText(((PlannerTimeRedo) plannerRedoTimeList.get(i)).getPlanText());
            plannerRedoTime.setRemark(((PlannerTimeRedo) plannerRedoTimeList.get(i)).getRemark());
            plannerRedoTime.setAlarmKey(((PlannerTimeRedo) plannerRedoTimeList.get(i)).getAlarmKey());
            plannerRedoTime.setAlarmSet(((PlannerTimeRedo) plannerRedoTimeList.get(i)).getAlarmSet());
            plannerRedoTime.setAlarmType(((PlannerTimeRedo) plannerRedoTimeList.get(i)).getAlarmType());
            plannerRedoTime.setAlarmTime(((PlannerTimeRedo) plannerRedoTimeList.get(i)).getAlarmTime());
            plannerRedoTime.setRepeat(((PlannerTimeRedo) plannerRedoTimeList.get(i)).getRepeat());
            plannerRedoTime.setDoneFlag(((PlannerTimeRedo) plannerRedoTimeList.get(i)).getDoneFlag());

            updatePlannerTimeData(plannerRedoTime);

            String sql = "DELETE FROM plannerTime_redo WHERE redoSeq ='" + ((PlannerTimeRedo) plannerRedoTimeList.get(i)).getRedoSeq();
            sql = sql +"' AND plannerID = '" + ((PlannerTimeRedo) plannerRedoTimeList.get(i)).getPlannerID();
            sql = sql +"' AND day = '" + ((PlannerTimeRedo) plannerRedoTimeList.get(i)).getDay();
            sql = sql +"' AND seq = '" + ((PlannerTimeRedo) plannerRedoTimeList.get(i)).getSeq() + "'";

            mDb.execSQL(sql);
        }
    }

    /**
     * Empties the redo table for every planner; insertPlannerTimeUndoData calls this for any
     * undoType other than "undo".
     */
    public void deleteAllRedoData() {
        String sql = "DELETE FROM plannerTime_redo";

        mDb.execSQL(sql);
    }

    /**
     * Resets slots whose text is empty or only spaces: color goes back to 1, text, remark and the
     * text alarm fields become NULL, and the two integer alarm fields become 0. Rows whose
     * planText is NULL are not matched, since trim(NULL) is NULL, so they keep what they hold. The
     * reset covers every planner at once.
     */
    public void clearUpAllPlannerTimeData() throws SQLException {
        try {
            PlannerTime newPlannerTime = new PlannerTime();
            newPlannerTime.setColor(1);
            // Null values go into ContentValues as they are, so these columns are written as NULL
            // rather than ''.
            newPlannerTime.setPlanText(null);
            newPlannerTime.setRemark(null);
            newPlannerTime.setAlarmKey(0);
            newPlannerTime.setAlarmSet(null);
            newPlannerTime.setAlarmType(0);
            newPlannerTime.setAlarmTime(null);
            newPlannerTime.setRepeat(null);
            newPlannerTime.setDoneFlag(null);

            ContentValues cv = new ContentValues();

            cv.put("color", newPlannerTime.getColor());
            cv.put("planText", newPlannerTime.getPlanText());
            cv.put("remark", newPlannerTime.getRemark());
            cv.put("alarmKey", newPlannerTime.getAlarmKey());
            cv.put("alarmSet", newPlannerTime.getAlarmSet());
            cv.put("alarmType", newPlannerTime.getAlarmType());
            cv.put("alarmTime", newPlannerTime.getAlarmTime());
            cv.put("repeat", newPlannerTime.getRepeat());
            cv.put("doneFlag", newPlannerTime.getDoneFlag());

            mDb.update("plannerTime", cv, "trim(planText) = '' ", null);
        }
        catch (SQLException mSQLException) {
            Log.e("DataAdapter", "update >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }

    // 업데이트를 마친후 plannerTime 데이터를 정비해 준다.
    public void cleansingMasterData() throws SQLException {
        // 1. 선택된 플래너를 찾아낸다.
        int plannerID = getMarkPlannerID();
        // 0 means no live planner is marked, so there is nothing to repair.
        if (plannerID == 0) {
            return;
        }
        // 2. 선택된 플래너 데이터
        Planner plannerData = getPlannerData(plannerID);
        //    1) 선택된 플래너의 타임타입에 해당하는 마스터를 조회한다.
        List plannerMasterData = getPlannerMasterList(plannerData.getTimeType());
        int cntPlannerMasterData = plannerMasterData.size();

        // 해당 플래너 아이디에 대한 모든 plannerTime 데이터를 가져온다.
        List<PlannerTime> plannerTimeListAll = getPlannerTimeListAll(plannerID);
        int cntPlannerTime = plannerTimeListAll.size();

        // 레코드 건수만 비교해 보고 정상적인 건수를 가지고 있다면 따로 처리 하지 않는다.
        if (cntPlannerTime == cntPlannerMasterData*8) {
            // Only the row count is checked: a planner holding 8 × the master rows, e.g. 192 for
            // 24 masters, is left alone even if its stored times differ from the master.
            return;
        }
        // 3. 해당 플래너의 마스터 Seq가 있는지 체크해서 없으면 만들어 준다.
        // 월 ~ 일요일 + 전주 + 차주까지 8일에 대한 data를 작성해야 한다.
        // 3-1: 1st loop
        mDb.beginTransaction();
        // The reads and writes of the repair share this transaction, so every update and insert
        // commits together at endTransaction, or is rolled back if an exception escapes first.
        try {
            for (int i = 0; i < 8; i++) {
                // 3-2: 2nd loop
                for (int j = 0; j < cntPlannerMasterData ; j++) {
                    // 3-2: 1. planner Time 데이터 생성
                    PlannerTime plannerTime = new PlannerTime();

                    // 3-2: 2. 플래너 타임 데이터 검색
                    PlannerTime plannerTimeData = getPlannerTimeData(plannerID, i, ((PlannerMaster) plannerMasterData.get(j)).getSeq());

                    // 3-2: 3. 플래너 타임데이터가 존재할때
                    if (plannerTimeData != null) {
                        //      undo 데이터는 남기지 않는다.
                        // 플래너 타임 데이터가 존재할때는 시간정보 3개만 수정하면 된다.
                        // 3-2: 플래너 타임 데이터의 시간 필드를 수정한다.
                        plannerTimeData.setAmpm(((PlannerMaster) plannerMasterData.get(j)).getAmpm());
                        plannerTimeData.setFromTime(((PlannerMaster) plannerMasterData.get(j)).getFromTime());
                        plannerTimeData.setToTime(((PlannerMaster) plannerMasterData.get(j)).getToTime());

                        // 3-2: 4. 수정된 plannerTime 데이터를 반영한다.
                        updatePlannerTimeMasterData(plannerTimeData);

                    } else { // 3-3: 5. 플래너 타임데이터가 없을 때에는 새로 생성해 준다.
                        // A missing slot gets the marked planner's ID, day i and the master seq.
                        // Rows whose seq is no longer in the master are neither updated nor
                        // removed.
                        plannerTime.setPlannerID(plannerData.getPlannerID());
                        plannerTime.setDay(i);
                        plannerTime.setSeq(((PlannerMaster) plannerMasterData.get(j)).getSeq());
                        plannerTime.setColor(1);
                        plannerTime.setAmpm(((PlannerMaster) plannerMasterData.get(j)).getAmpm());
                        plannerTime.setFromTime(((PlannerMaster) plannerMasterData.get(j)).getFromTime());
                        plannerTime.setToTime(((PlannerMaster) plannerMasterData.get(j)).getToTime());

                        // 3-3: 6. 만들어진 plannerTime 데이터를 입력한다.
                        createPlannerData(plannerTime);
                    }
                }

            }
            mDb.setTransactionSuccessful();
        }
        catch (SQLException mSQLException) {
            // Logs and rethrows; the finally block still ends the transaction, and since success
            // was never marked, the changes roll back.
            Log.e("DataAdapter", "insert >>" + mSQLException.toString());
            throw mSQLException;
        }
        finally {
            mDb.endTransaction();
        }

    }
}
