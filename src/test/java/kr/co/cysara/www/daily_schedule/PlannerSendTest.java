/*
 * Drives the Planner tab's send and inbox popups for weekly planners (mode 1, DataAdapter) and
 * calendar planners (mode 2, DataAdapterCalendar), and checks the results in the files that the
 * storage and database replacements write under stubDir. Each test seeds the local database and
 * opens the Planner tab signed in as the sender. It starts the popup from the intent the tab
 * recorded and sends to a receiver name. switchUser then signs out and deletes both local database
 * files, so the same process acts as the receiver's phone, whose inbox popup downloads or deletes
 * entries. Sending must finish before the switch, because the switch wipes the sender's local
 * data.
 */
package kr.co.cysara.www.daily_schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The Planner tab's send and inbox buttons, with two users sharing the storage and database replacements. */
@RunWith(RobolectricTestRunner.class)
public class PlannerSendTest extends MainScreenTestBase {

    /** Starts the main screen in the given mode, signs in on the Setting tab when an email is given, and opens the Planner tab. */
    private View openPlanner(int mode, String email) {
        startMain(mode);
        if (email != null) {
            signIn(tab(R.id.menu_setting), email, email.substring(0, email.indexOf('@')));
        }
        return tab(R.id.menu_planner);
    }

    /** Taps a button and returns the screen it starts, built from the intent it started. */
    private <T extends Activity> T tapAndStart(View root, int id, Class<T> screen) {
        // The click only records the start request; under Robolectric no screen comes up on its
        // own.
        root.findViewById(id).performClick();
        idle();
        // The intent comes from the recorded startActivityForResult call. Asserting its class
        // first makes a wrong screen fail here, not later with a missing view.
        Intent intent = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built by hand from that exact intent so it receives the extras the tab put
        // in. The idle that follows runs the work it posts while starting.
        T started = start(screen, intent).get();
        idle();
        return started;
    }

    /**
     * Types the receiver name and taps send. idle runs the work the tap posted, so the toast and
     * the files under stubDir are in place when the caller checks them.
     */
    private void send(Activity popup, String to) {
        ((EditText) popup.findViewById(R.id.tv_googleID)).setText(to);
        popup.findViewById(R.id.btn_send).performClick();
        idle();
    }

    /** The other user's phone: a fresh local database, signed in as that user. */
    private View switchUser(int mode, String email) {
        // Signing out and deleting both database names leaves nothing of the sender's session or
        // planners. Weekly and calendar modes keep separate files, so both are removed whatever
        // mode the test uses.
        FirebaseAuth.getInstance().signOut();
        app.deleteDatabase("daily_schedule.db");
        app.deleteDatabase("daily_schedule_calendar.db");
        return openPlanner(mode, email);
    }

    /** Taps a button of the inbox's first cell and confirms. */
    private void onFirstEntry(Activity inbox, int button) {
        GridView grid = inbox.findViewById(R.id.inbox_grid);
        // The adapter builds the first cell as a new view, because the grid is not laid out in the
        // test. The click goes to the button in that view, and its confirmation is taken as the
        // latest dialog.
        View cell = grid.getAdapter().getView(0, null, grid);
        cell.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Parses the database replacement's whole state from stubDir/database.json as UTF-8. It throws
     * if the file does not exist yet.
     */
    private JSONObject database() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(new File(stubDir, "database.json").toPath()), StandardCharsets.UTF_8));
    }

    /** This phone's weekly database with the planner "공부", marked. */
    private DataAdapter weeklyPlanner() {
        DataAdapter db = new DataAdapter(app);
        db.createDatabase();
        db.open();
        db.insertPlannerData(new Planner(1, 2, 6, 24, "공부", "", "X", 0, 0, "Y", 0));
        // Returned open so the caller can write time slots before the main screen starts.
        return db;
    }

    @Test
    public void weeklyPlannerGoesFromOneUserToAnother() throws Exception {
        DataAdapter db = weeklyPlanner();
        // A slot (planner 1, day 2, seq 9) gets text before sending, so the receiver's copy is
        // checked for slot data as well as the planner header.
        PlannerTime slot = db.getPlannerTimeData(1, 2, 9);
        slot.setPlanText("수학");
        db.updatePlannerTimeData(slot);

        View planner = openPlanner(1, "alice@gmail.com");
        Activity popup = tapAndStart(planner, R.id.btn_send, PlannerSendPopupActivity.class);
        assertEquals("공부", ((TextView) popup.findViewById(R.id.plannerName1)).getText().toString());
        send(popup, "bob");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        // One file in bob's inbox folder and one in alice's sent folder: the send writes a copy on
        // each side.
        assertEquals(1, new File(stubDir, "storage/bob/inbox").list().length);
        assertEquals(1, new File(stubDir, "storage/alice/sent").list().length);
        // Entries under "send" sit under a generated key, so the only key is taken from the
        // iterator rather than named.
        JSONObject entry = database().getJSONObject("send");
        entry = entry.getJSONObject(entry.keys().next());
        assertEquals("alice", entry.getString("sender"));
        assertEquals("bob", entry.getString("receiver"));
        assertEquals("공부", entry.getString("plannerName"));

        // From here the process stands for bob's phone. The adapter built earlier is opened again
        // over the deleted files, and the empty planner list shows that bob starts with nothing.
        planner = switchUser(1, "bob@gmail.com");
        db.open();
        assertEquals(0, db.getPlannerList().size());
        Activity inbox = tapAndStart(planner, R.id.btn_inbox, InboxPopupActivity.class);
        assertEquals(View.GONE, inbox.findViewById(R.id.tv_noMessage).getVisibility());
        assertEquals(1, ((GridView) inbox.findViewById(R.id.inbox_grid)).getAdapter().getCount());
        onFirstEntry(inbox, R.id.btn_download);
        assertEquals("Planner successfully received", ShadowToast.getTextOfLatestToast());
        // After a download the inbox closes itself and starts MainActivity.
        assertTrue(inbox.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());

        db.open();
        List<Planner> planners = db.getPlannerList();
        assertEquals(1, planners.size());
        assertEquals("공부", planners.get(0).getPlannerName());
        // The received planner's ID is read from the list rather than assumed. Slot (day 2, seq 9)
        // must carry the text alice set.
        assertEquals("수학", db.getPlannerTimeData(planners.get(0).getPlannerID(), 2, 9).getPlanText());
    }

    @Test
    public void failedUploadForTheReceiverIsReportedAndSendsNoEntry() throws Exception {
        weeklyPlanner();
        File bob = new File(stubDir, "storage/bob");   // a plain file where bob's folder would go
        bob.getParentFile().mkdirs();
        // createNewFile returning true proves nothing stood there before. A plain file now blocks
        // creating storage/bob/inbox, so the upload for the receiver cannot succeed.
        assertTrue(bob.createNewFile());

        Activity popup = tapAndStart(openPlanner(1, "alice@gmail.com"), R.id.btn_send, PlannerSendPopupActivity.class);
        send(popup, "bob");
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        // database.json may not exist at all after the failure, so its existence is tested before
        // database() reads it. The check passes only if no "send" table was written.
        assertFalse(new File(stubDir, "database.json").exists() && database().has("send"));
    }

    @Test
    public void calendarPlannerGoesToAnotherUserWhoDeletesOneEntryAndDownloadsTheOther() throws Exception {
        DataAdapterCalendar db = new DataAdapterCalendar(app);
        db.createDatabase();
        db.open();
        db.insertPlannerData(new Planner(1, 2, 6, 24, "달력", "", "X", 0, 0, "Y", 0));
        PlannerTimeCalendar slot = new PlannerTimeCalendar();
        slot.setPlannerID(1);
        slot.setYear(2026);
        slot.setDay(351);
        slot.setSeq(10);
        slot.setPlanText("운동");
        db.updatePlannerTimeData(slot);

        View planner = openPlanner(2, "alice@gmail.com");
        // Two sends give two entries under sendCalendar: one for the inbox to delete and one to
        // download.
        send(tapAndStart(planner, R.id.btn_send, PlannerSendPopupActivityCalendar.class), "bob");
        send(tapAndStart(planner, R.id.btn_send, PlannerSendPopupActivityCalendar.class), "bob");
        assertEquals(2, database().getJSONObject("sendCalendar").length());

        planner = switchUser(2, "bob@gmail.com");
        Activity inbox = tapAndStart(planner, R.id.btn_inbox, InboxPopupActivityCalendar.class);
        // The calendar inbox shows the signed-in user's email, which is now bob's, not the
        // sender's.
        assertEquals("bob@gmail.com", ((TextView) inbox.findViewById(R.id.tv_googleID)).getText().toString());
        assertEquals(2, ((GridView) inbox.findViewById(R.id.inbox_grid)).getAdapter().getCount());
        onFirstEntry(inbox, R.id.btn_delete);
        // Delete removes the entry from the database replacement and from the open grid, without
        // reopening the popup: 2 entries become 1.
        assertEquals(1, database().getJSONObject("sendCalendar").length());
        assertEquals(1, ((GridView) inbox.findViewById(R.id.inbox_grid)).getAdapter().getCount());
        onFirstEntry(inbox, R.id.btn_download);
        assertEquals("Planner successfully received", ShadowToast.getTextOfLatestToast());
        db.open();
        // The slot is looked up under getMarkPlannerID, so the downloaded planner must be the
        // marked one. Its key (year 2026, day 351, seq 10) matches alice's slot.
        assertEquals("운동", db.getPlannerTimeData(db.getMarkPlannerID(), 2026, 351, 10).getPlanText());
    }

    @Test
    public void sendNeedsSignInAndPlannerInboxNeedsSignIn() {
        // A null email skips sign-in; both buttons then show the need-login toast instead of
        // starting a popup.
        View planner = openPlanner(1, null);
        planner.findViewById(R.id.btn_send).performClick();
        assertEquals(app.getString(R.string.multi_login_need_message), ShadowToast.getTextOfLatestToast());
        planner.findViewById(R.id.btn_inbox).performClick();
        assertEquals(app.getString(R.string.multi_login_need_message), ShadowToast.getTextOfLatestToast());

        // Signed in, but switchUser has just deleted the local database, so there is no planner.
        // Send refuses with the cannot-share message, while the inbox still opens and shows its
        // no-message text.
        planner = switchUser(1, "alice@gmail.com");
        planner.findViewById(R.id.btn_send).performClick();
        assertEquals(app.getString(R.string.multi_cannot_share_message), ShadowToast.getTextOfLatestToast());
        Activity inbox = tapAndStart(planner, R.id.btn_inbox, InboxPopupActivity.class);
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.tv_noMessage).getVisibility());
    }
}
