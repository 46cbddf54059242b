/*
 * Runs the storage adapters against real SQLite under Robolectric. The tests cover a weekly
 * planner and the slot rows created with it, the undo and redo tables around one slot edit, the
 * calendar adapter writing the same slot twice, and a planner sent through the send database,
 * copied into the inbox folder and read back by restore. Each adapter is prepared with
 * createDatabase and then open before any query. The send adapter is closed before its file is
 * copied and reopened only to empty its table.
 */
package kr.co.cysara.www.daily_schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/** The data layer on the shipped databases. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * The application Robolectric gives the test; every adapter and database path below is reached
     * through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns an open weekly adapter, calling createDatabase before open as each adapter here
     * needs; callers keep it open for the rest of the test.
     */
    private DataAdapter weekly() {
        DataAdapter db = new DataAdapter(context);
        db.createDatabase();
        db.open();
        return db;
    }

    /**
     * Only the id and timeType vary between callers; the name "공부" is what the send test reads
     * back after restore.
     */
    private static Planner planner(int id, int timeType) {
        return new Planner(id, timeType, 6, 24, "공부", "", "X", 0, 0, "Y", 0);
    }

    @Test
    public void creatingPlannerGivesItsTimeSlots() {
        DataAdapter db = weekly();
        db.insertPlannerData(planner(1, 2));
        // 8 days of the 48 half-hour slots
        assertEquals(8 * 48, db.getPlannerTimeListAll(1).size());
        // Inserting a planner also marks it, so the only planner, id 1, is the marked one.
        assertEquals(1, db.getMarkPlannerID());
    }

    @Test
    public void undoAndRedoGiveBackEachState() {
        DataAdapter db = weekly();
        db.insertPlannerData(planner(1, 1));

        // update, as the time-set popup does: the old row goes to undo first
        PlannerTime slot = db.getPlannerTimeData(1, 2, 9);
        // The undo sequence is fetched before the insert, so the saved row takes the next free
        // number; the row is saved while its plan text is still unset.
        db.insertPlannerTimeUndoData("update", db.getNextUndoSeq(), slot);
        slot.setPlanText("수학");
        db.updatePlannerTimeData(slot);

        // undo, as the Plan tab does: the current row goes to redo first
        db.insertPlannerTimeRedoData("undo", db.getNextRedoSeq(), db.getPlannerTimeData(1, 2, 9));
        // Undo puts back the row saved before the edit, so the slot's text returns to null rather
        // than an empty string.
        db.executePlannertimeUndo(1);
        assertNull(db.getPlannerTimeData(1, 2, 9).getPlanText());

        // redo: the current row goes back to undo
        db.insertPlannerTimeUndoData("undo", db.getNextUndoSeq(), db.getPlannerTimeData(1, 2, 9));
        // Redo reapplies the row that undo pushed to the redo table, bringing "수학" back.
        db.executePlannertimeRedo(1);
        assertEquals("수학", db.getPlannerTimeData(1, 2, 9).getPlanText());
    }

    @Test
    public void calendarSlotUpdateInsertsOrUpdates() {
        DataAdapterCalendar db = new DataAdapterCalendar(context);
        db.createDatabase();
        db.open();
        // The slot is built by hand and has no row yet, so the first update must insert it under
        // plannerID 1, year 2026, day 351, seq 10.
        PlannerTimeCalendar slot = new PlannerTimeCalendar();
        slot.setPlannerID(1);
        slot.setYear(2026);
        slot.setDay(351);
        slot.setSeq(10);
        slot.setPlanText("운동");
        db.updatePlannerTimeData(slot);
        assertEquals("운동", db.getPlannerTimeData(1, 2026, 351, 10).getPlanText());

        slot.setPlanText("독서");
        db.updatePlannerTimeData(slot);
        assertEquals("독서", db.getPlannerTimeData(1, 2026, 351, 10).getPlanText());
        // The second update changed the existing row in place, so planner 1 still has exactly one
        // slot.
        assertEquals(1, db.getPlannerTimeListAll(1).size());
    }

    @Test
    public void sentPlannerComesBackThroughInbox() throws Exception {
        DataAdapter2 send = new DataAdapter2(context);
        send.createDatabaseForSend();
        send.open();
        // Emptied first, so rows left by an earlier run cannot add to the count checked at the
        // end.
        send.clearTable();
        send.insertPlannerData(planner(3, 1));
        PlannerTime slot = new PlannerTime();
        slot.setPlannerID(3);
        slot.setDay(1);
        slot.setSeq(8);
        slot.setPlanText("회의");
        send.insertPlannerTimeData(slot);
        // Closed before the copy, so the database file is copied while no connection holds it
        // open.
        send.close();

        // the downloaded file lands in the inbox; the local send database is then emptied
        File inbox = new File(context.getExternalFilesDir(null), "DailySchedule/inbox");
        inbox.mkdirs();
        Files.copy(context.getDatabasePath("daily_schedule_send.db").toPath(),
                new File(inbox, "daily_schedule_send.db").toPath(), StandardCopyOption.REPLACE_EXISTING);
        send.open();
        // After this the only copy of the planner is the inbox file, so the reads below can pass
        // only if restore takes its data from there.
        send.clearTable();
        send.close();

        DataAdapter2 received = new DataAdapter2(context);
        received.restoreDatabase2();
        received.open();
        assertEquals("공부", received.getPlannerData().getPlannerName());
        List<PlannerTime> rows = received.getPlannerTimeListAll();
        // One planner and one slot were sent, so exactly one slot row must come back, holding
        // "회의".
        assertEquals(1, rows.size());
        assertEquals("회의", rows.get(0).getPlanText());
    }
}
