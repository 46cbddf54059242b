/*
 * Tests weekly mode (app mode 1) through MainActivity's tabs and the popups they start. It covers
 * planner creation, editing, listing, deletion and marking on the Planner tab; slot editing,
 * merged blocks, copying, row buttons, undo and redo, and the floating buttons on the Plan tab's
 * day and week pages; and the Setting tab's reset. The class has no base class, so setUp points
 * the storage replacement at a fresh temporary directory, stores mode 1 and the tutorial setting,
 * and allows exact alarms. Data is written straight through DataAdapter before MainActivity is
 * built. Popups are built from the intent the caller recorded, and returnTo hands a popup's result
 * back to the caller, as closing the popup would.
 */
package kr.co.cysara.www.daily_schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** Weekly mode: planners and their time slots, started from the tabs as the app does. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyModeTest {

    /**
     * The application Robolectric set up for the test, used for storage, databases, strings and
     * system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Each test gets its own temporary directory through the firebase.stub.dir property, so
        // files from one test are not seen by the next.
        System.setProperty("firebase.stub.dir", Files.createTempDirectory("fb").toString());
        AppStorage storage = new AppStorage(app);
        storage.setAppModeType(1);
        storage.setAppTutorialShow(1);
        // Several tests check the shadow AlarmManager for scheduled alarms, so exact alarms are
        // permitted.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    private static void idle() {
        // Runs everything posted to the main looper; callers use it after clicks, spinner
        // selections and activity setup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A new adapter on each call, created and opened. Tests call it repeatedly rather than keeping
     * one instance.
     */
    private DataAdapter db() {
        DataAdapter db = new DataAdapter(app);
        db.createDatabase();
        db.open();
        return db;
    }

    /** A 30-minute planner from 9:00 (seq 19) to 18:00 (seq 36), marked as the active one. */
    private int planner(String name) {
        DataAdapter db = db();
        // The ID follows the existing ones, which is why tests can expect a copy to land at source
        // + 1 or first + 2.
        int id = db.getNextPlannerID();
        db.insertPlannerData(new Planner(id, 2, 19, 36, name, "메모", "X", 0, 0, "X", 0));
        // Marks the new planner, so the one created last is the active one.
        db.updatePlannerMarkData(id);
        return id;
    }

    private MainActivity main() {
        // setup runs create, start and resume. The idle then runs what the activity posted while
        // starting, so its views are filled.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private void tab(MainActivity main, int menuId) {
        ((BottomNavigationView) main.findViewById(R.id.menu_bottom)).setSelectedItemId(menuId);
        idle();
    }

    /** Starts the popup the caller asked for, with the caller's extras. */
    private <T extends Activity> T popup(Activity caller, Class<T> cls) {
        // getNextStartedActivity consumes the recorded intent. Callers that later need it for
        // returnTo peek at it first, before calling this.
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // The popup is built with the caller's intent so it receives the caller's extras.
        T popup = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return popup;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void select(Activity a, int spinnerId, int position) {
        ((Spinner) a.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    private static void type(Activity a, int editId, String text) {
        ((EditText) a.findViewById(editId)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void createPlannerFromPlannerTab() {
        // The source planner gets one slot (day 2, seq 20) with text and a done mark, to check
        // what the copy keeps.
        int source = planner("공부");
        planDone(source, 2, "수학", 20);
        DataAdapter db = db();

        MainActivity main = main();
        tab(main, R.id.menu_planner);
        main.findViewById(R.id.btn_add).performClick();
        // Peeked, not consumed, so the same request can go to returnTo once the popup is done.
        Intent request = shadowOf(main).peekNextStartedActivity();
        PlannerAddPopupActivity add = popup(main, PlannerAddPopupActivity.class);
        // every time type shows whole on a 360dp phone, the 30 minutes the popup starts on checked
        RadioGroup types = add.findViewById(R.id.radioGroup);
        // The 30-minute type starts checked.
        assertEquals(R.id.rb_30, types.getCheckedRadioButtonId());
        // Laid out at 360 x 640 dp, so widths are real.
        layOut(add.getWindow().getDecorView(), 360, 640);
        for (int i = 0; i < types.getChildCount(); i++) {
            RadioButton type = (RadioButton) types.getChildAt(i);
            // Each type button must be at least as wide as its left compound padding plus the
            // measured text width; otherwise the label would be cut.
            assertTrue(type.getWidth() >= type.getCompoundPaddingLeft() + type.getPaint().measureText(type.getText().toString()));
        }
        // Choosing copy-from position 1 fills the name as "공부 - 2".
        select(add, R.id.spinner_copyfrom, 1);
        assertEquals("공부 - 2", ((EditText) add.findViewById(R.id.text_name)).getText().toString());
        type(add, R.id.text_remark, "복사본");
        add.findViewById(R.id.btn_add).performClick();
        confirm();

        // The new planner's ID is source + 1, since the helper takes the next free ID.
        Planner made = db.getPlannerData(source + 1);
        assertEquals("공부 - 2", made.getPlannerName());
        assertEquals("복사본", made.getRemark());
        assertEquals(19, made.getFromTime());
        // The time range comes from the source planner: 19 to 36.
        assertEquals(36, made.getToTime());
        PlannerTime copied = db.getPlannerTimeData(made.getPlannerID(), 2, 20);
        assertEquals("수학", copied.getPlanText());
        // The slot text is copied but the done mark is not: "수학" arrives with no done flag.
        assertEquals(null, copied.getDoneFlag());
        // The new planner becomes the marked one.
        assertEquals(made.getPlannerID(), db.getMarkPlannerID());
        returnTo(main, request, add);
        // After the result comes back, the caller starts MainActivity, which shows the new
        // planner's name in plannerName1.
        MainActivity shown = popup(main, MainActivity.class);
        assertEquals("공부 - 2", ((TextView) shown.findViewById(R.id.plannerName1)).getText().toString());
    }

    @Test
    public void createPlannerRefusesBadInput() {
        MainActivity main = main();
        tab(main, R.id.menu_planner);
        main.findViewById(R.id.btn_add).performClick();
        PlannerAddPopupActivity add = popup(main, PlannerAddPopupActivity.class);
        // Adding with an empty name is refused with the required-name toast.
        add.findViewById(R.id.btn_add).performClick();
        assertEquals(add.getString(R.string.multi_required_name), toast());

        type(add, R.id.text_name, "운동");
        // Switching to the hour type rebuilds the time spinners. The idle lets that happen before
        // positions are chosen.
        add.findViewById(R.id.rb_hour).performClick();
        idle();
        select(add, R.id.spinner_fromtime, 20);
        select(add, R.id.spinner_totime, 10);
        add.findViewById(R.id.btn_add).performClick();
        // A start after the end (position 20 to 10) is refused with the check-time toast.
        assertEquals(add.getString(R.string.multi_check_time), toast());

        // The last position of the end spinner is read from the adapter's count rather than
        // assumed.
        int last = ((Spinner) add.findViewById(R.id.spinner_totime)).getCount() - 1;
        System.out.println("hour slots: " + (last + 1));
        select(add, R.id.spinner_fromtime, 0);
        select(add, R.id.spinner_totime, last);
        add.findViewById(R.id.btn_add).performClick();
        // The full range, first start to last end, is refused with the second time message.
        assertEquals(add.getString(R.string.multi_check_time2), toast());
        // None of the refused attempts stored a planner.
        assertEquals(0, db().getPlannerList().size());
    }

    /** The row of the Planner tab's list at the given position. */
    private static View plannerRow(MainActivity main, int position) {
        // The adapter builds the row as a new view, not one attached to the grid; clicks on it run
        // the row's listeners on that view.
        GridView grid = main.findViewById(R.id.planner_grid);
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void editPlannerHeaderFromPlanTabAndPlannerTab() {
        int id = planner("공부");
        MainActivity main = main();
        // Tapping the planner name on the Plan tab opens the update popup for the marked planner.
        main.findViewById(R.id.plannerName1).performClick();
        PlannerUpdatePopupActivity edit = popup(main, PlannerUpdatePopupActivity.class);
        type(edit, R.id.text_name, "시험 공부");
        type(edit, R.id.text_remark, "기말");
        select(edit, R.id.spinner_fromtime, 15);
        edit.findViewById(R.id.btn_modify).performClick();
        Planner changed = db().getPlannerData(id);
        assertEquals("시험 공부", changed.getPlannerName());
        assertEquals("기말", changed.getRemark());
        // Spinner position 15 is stored as fromTime 16: a position is one below the seq it sets.
        // The end time is untouched at 36.
        assertEquals(16, changed.getFromTime());
        assertEquals(36, changed.getToTime());
        // Saving starts MainActivity again, which shows the new name.
        MainActivity shown = popup(edit, MainActivity.class);
        assertEquals("시험 공부", ((TextView) shown.findViewById(R.id.plannerName1)).getText().toString());

        tab(shown, R.id.menu_planner);
        plannerRow(shown, 0).findViewById(R.id.btn_edit).performClick();
        edit = popup(shown, PlannerUpdatePopupActivity.class);
        assertEquals("시험 공부", ((EditText) edit.findViewById(R.id.text_name)).getText().toString());
        type(edit, R.id.text_name, "");
        // Clearing the name is refused with the required-name toast.
        edit.findViewById(R.id.btn_modify).performClick();
        assertEquals(edit.getString(R.string.multi_required_name), toast());
    }

    @Test
    public void plannerTabListsSwitchesModeAndDuplicates() {
        int first = planner("공부");
        // A slot (day 3, seq 21) of the first planner gets text, so the duplicate can be checked
        // for slot data.
        PlannerTime slot = db().getPlannerTimeData(first, 3, 21);
        slot.setPlanText("영어");
        db().updatePlannerTimeData(slot);
        planner("운동");
        // The controller is kept so the activity can be paused and resumed later to reload the
        // list.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        tab(main, R.id.menu_planner);
        GridView grid = main.findViewById(R.id.planner_grid);
        assertEquals(2, grid.getAdapter().getCount());
        // The list shows the newest planner first, so the first planner is at row 1.
        assertEquals("공부", ((TextView) plannerRow(main, 1).findViewById(R.id.grid_text2)).getText().toString());

        ToggleButton mode = main.findViewById(R.id.toggle_mode);
        // The mode toggle stores mode 2, and the list then shows the calendar planners, of which
        // there are none.
        mode.performClick();
        assertEquals(2, new AppStorage(app).getAppModeType());
        assertEquals(0, ((GridView) main.findViewById(R.id.planner_grid)).getAdapter().getCount());
        mode.performClick();
        assertEquals(1, new AppStorage(app).getAppModeType());

        plannerRow(main, 1).findViewById(R.id.btn_copy).performClick();
        Intent request = shadowOf(main).peekNextStartedActivity();
        PlannerAddCopyPopupActivity copy = popup(main, PlannerAddCopyPopupActivity.class);
        copy.findViewById(R.id.btn_add).performClick();
        confirm();
        // The copy of the first planner gets ID first + 2, after "운동".
        Planner made = db().getPlannerData(first + 2);
        assertEquals("공부", made.getPlannerName());
        assertEquals("영어", db().getPlannerTimeData(made.getPlannerID(), 3, 21).getPlanText());
        // The copy popup's result code goes back to main with no data intent.
        shadowOf(main).receiveResult(request, shadowOf(copy).getResultCode(), null);
        // Pausing and resuming reloads the list, which now holds 3 planners.
        controller.pause().resume();
        idle();
        assertEquals(3, ((GridView) main.findViewById(R.id.planner_grid)).getAdapter().getCount());
    }

    @Test
    public void plannerTabDeletesChoosesActiveAndTogglesAlarms() {
        int first = planner("공부");
        int second = planner("운동");
        int third = planner("독서");
        MainActivity main = main();
        tab(main, R.id.menu_planner);

        // Newest first, so row 2 is the first planner. Its alarm toggle goes from "X" to "" and
        // back.
        plannerRow(main, 2).findViewById(R.id.btn_alarm1_1).performClick();
        assertEquals("", db().getPlannerData(first).getAlarmOnOff());
        plannerRow(main, 2).findViewById(R.id.btn_alarm1_1).performClick();
        assertEquals("X", db().getPlannerData(first).getAlarmOnOff());

        plannerRow(main, 0).findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("독서", db().getPlannerData(third).getPlannerName());
        plannerRow(main, 0).findViewById(R.id.btn_delete).performClick();
        confirm();
        // After deletion the planner's name reads back as empty.
        assertEquals("", db().getPlannerData(third).getPlannerName());
        // Deleting the marked planner (the third) passes the mark to the second.
        assertEquals(second, db().getMarkPlannerID());
        assertEquals(2, ((GridView) main.findViewById(R.id.planner_grid)).getAdapter().getCount());

        // With the third gone, row 1 is the first planner. Tapping its mark makes it active and
        // starts MainActivity.
        plannerRow(main, 1).findViewById(R.id.grid_mark).performClick();
        assertEquals(first, db().getMarkPlannerID());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Writes a plan into the given slots of a day, as one block. */
    private void plan(int id, int day, String text, int... seqs) {
        DataAdapter db = db();
        for (int seq : seqs) {
            // Each seq is read, given the text and written back one by one. The day page then
            // shows adjacent slots with the same text as one block.
            PlannerTime slot = db.getPlannerTimeData(id, day, seq);
            slot.setPlanText(text);
            db.updatePlannerTimeData(slot);
        }
    }

    /** Writes a plan into one slot, marked as done. */
    private void planDone(int id, int day, String text, int seq) {
        plan(id, day, text, seq);
        // The slot is read again after plan wrote it, so setting the done flag keeps the text.
        PlannerTime slot = db().getPlannerTimeData(id, day, seq);
        slot.setDoneFlag("X");
        db().updatePlannerTimeData(slot);
    }

    /** The rows of a weekday's page of the Plan tab (Sunday first, as set by default). */
    private RecyclerView dayPage(MainActivity main, int day) {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(day == 7 ? 1 : day + 1);
        idle();
        // The pager keeps neighbouring pages alive, so the loop picks the TabDayFragment for this
        // day that has a view.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabDayFragment && ((TabDayFragment) f).day == day && f.getView() != null) {
                return f.getView().findViewById(R.id.re_planner_grid);
            }
        }
        throw new AssertionError("no page for day " + day);
    }

    /** The cell of the whole-week page that shows the given plan. */
    private static View weekCell(MainActivity main, String plan) {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(0);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabWeekFragment && f.getView() != null) {
                ViewGroup grid = f.getView().findViewById(R.id.grid_layout);
                for (int i = 0; i < grid.getChildCount(); i++) {
                    if (plan.equals(((TextView) grid.getChildAt(i)).getText().toString())) {
                        return grid.getChildAt(i);
                    }
                }
            }
        }
        throw new AssertionError("no cell for " + plan);
    }

    /** Measures and lays out a view on a screen of the given size in dp. */
    private static void layOut(View view, int widthDp, int heightDp) {
        // Converts dp to pixels with the display density; at density 2, 360 dp becomes 720 px.
        float density = view.getResources().getDisplayMetrics().density;
        int width = (int) (widthDp * density);
        int height = (int) (heightDp * density);
        // Exact specs force the given size, and layout places the view at the origin so widths and
        // left edges can be compared.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static View row(RecyclerView rows, int position) {
        // A fixed 1080 x 4000 px layout makes the list bind its rows.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // itemView then throws.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Hands the popup's result back to the Plan tab, as the app does when the popup closes. */
    private static void returnTo(MainActivity main, Intent request, Activity popup) {
        // The request must be the intent peeked before popup() consumed it. Both the popup's
        // result code and result intent go back.
        shadowOf(main).receiveResult(request, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        idle();
    }

    @Test
    public void editTimeSlotWhenLocked() {
        // Display day mode 2 is the locked mode (see lockAndFloatingButtons), with theme 1.
        new AppStorage(app).setDisplayDayMode(2);
        new AppStorage(app).setMainThemeType(1);
        int id = planner("공부");
        plan(id, 3, "영어", 19, 20);
        MainActivity main = main();
        RecyclerView rows = dayPage(main, 3);
        // In locked mode, tapping a block opens the single-slot popup,
        // PlannerTimeSetPopupActivity. The unlocked tests get the week version.
        row(rows, 0).findViewById(R.id.plan_text1_1).performClick();
        Intent request = shadowOf(main).peekNextStartedActivity();
        PlannerTimeSetPopupActivity edit = popup(main, PlannerTimeSetPopupActivity.class);
        type(edit, R.id.text_plantext, "수학");
        type(edit, R.id.text_remark, "3단원");
        edit.findViewById(R.id.btn_color23).performClick();
        edit.findViewById(R.id.sw_alarmSet).performClick();
        // Alarm type position 2 is stored as alarm type 3.
        select(edit, R.id.spinner_alarmtype, 2);
        edit.findViewById(R.id.toggle1).performClick();
        edit.findViewById(R.id.btn_add).performClick();

        PlannerTime saved = db().getPlannerTimeData(id, 3, 19);
        assertEquals("수학", saved.getPlanText());
        assertEquals("3단원", saved.getRemark());
        assertEquals(23, saved.getColor());
        assertEquals("X", saved.getAlarmSet());
        assertEquals(3, saved.getAlarmType());
        assertEquals("X", saved.getRepeat());
        // For slot 19 (9:00) the alarm time is stored as "8:50", and an alarm is scheduled with
        // AlarmManager.
        assertEquals("8:50", saved.getAlarmTime());
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        PlannerTime next = db().getPlannerTimeData(id, 3, 20);
        assertEquals("수학", next.getPlanText());
        // The text reaches the block's next slot (seq 20), but the alarm stays only on the slot
        // that was tapped.
        assertNull(next.getAlarmSet());

        returnTo(main, request, edit);
        // After the result returns, row 0 shows the new text.
        assertEquals("수학", text(row(rows, 0), R.id.plan_text1_1));
    }

    /** Planner 1, day 2, slot 34 and planner 12, day 3, slot 4 once shared the request code 1234. */
    @Test
    public void alarmsOfSlotsWhoseDigitsJoinAlikeAreBothKept() {
        DataAdapter db = db();
        db.insertPlannerData(new Planner(1, 2, 19, 36, "공부", "", "X", 0, 0, "X", 0));
        db.insertPlannerData(new Planner(12, 2, 19, 36, "운동", "", "", 0, 0, "X", 0));
        // Each slot's popup is started directly with plannerID, day and seq extras, then given
        // text and an alarm and saved.
        for (int[] slot : new int[][] {{1, 2, 34}, {12, 3, 4}}) {
            Intent intent = new Intent(app, PlannerTimeSetPopupActivity.class);
            intent.putExtra("plannerID", slot[0]);
            intent.putExtra("day", slot[1]);
            intent.putExtra("seq", slot[2]);
            PlannerTimeSetPopupActivity edit = Robolectric.buildActivity(PlannerTimeSetPopupActivity.class, intent).setup().get();
            type(edit, R.id.text_plantext, "수학");
            edit.findViewById(R.id.sw_alarmSet).performClick();
            edit.findViewById(R.id.btn_add).performClick();
        }
        // AlarmManager replaces an alarm whose PendingIntent matches an existing one, so two
        // entries show that the two slots did not collide.
        assertEquals(2, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }

    @Test
    public void editMergedBlockFromDayPage() {
        int id = planner("공부");
        // Slots 19-21 form one "영어" block, and slot 25 holds "과학".
        plan(id, 3, "영어", 19, 20, 21);
        plan(id, 3, "과학", 25);
        MainActivity main = main();
        RecyclerView rows = dayPage(main, 3);
        row(rows, 0).findViewById(R.id.plan_text1_1).performClick();
        Intent request = shadowOf(main).peekNextStartedActivity();
        PlannerTimeSetPopupActivityForWeek edit = popup(main, PlannerTimeSetPopupActivityForWeek.class);
        // Positions 19 and 22 set seqs 20 to 23 (position + 1). The block moves down one slot, so
        // seq 19 is emptied.
        select(edit, R.id.spinner_fromtime, 19);
        select(edit, R.id.spinner_totime, 22);
        type(edit, R.id.text_plantext, "독서");
        edit.findViewById(R.id.btn_add).performClick();
        assertNull(db().getPlannerTimeData(id, 3, 19).getPlanText());
        for (int seq = 20; seq <= 23; seq++) {
            assertEquals("독서", db().getPlannerTimeData(id, 3, seq).getPlanText());
        }
        returnTo(main, request, edit);
        // Row 0 is now the empty slot 19, so the new block is at row 1.
        assertEquals("독서", text(row(rows, 1), R.id.plan_text1_1));

        row(rows, 1).findViewById(R.id.plan_text1_1).performClick();
        request = shadowOf(main).peekNextStartedActivity();
        edit = popup(main, PlannerTimeSetPopupActivityForWeek.class);
        // Delete clears the whole block the popup was opened for, seqs 19 to 23.
        edit.findViewById(R.id.btn_delete).performClick();
        for (int seq = 19; seq <= 23; seq++) {
            assertNull(db().getPlannerTimeData(id, 3, seq).getPlanText());
        }
        returnTo(main, request, edit);
        assertEquals("", text(row(rows, 1), R.id.plan_text1_1));

        // the week page is drawn once, however often it is shown
        ViewGroup grid = (ViewGroup) weekCell(main, "과학").getParent();
        int cells = grid.getChildCount();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        idle();
        weekCell(main, "과학");
        assertEquals(cells, grid.getChildCount());

        weekCell(main, "과학").performClick();
        edit = popup(main, PlannerTimeSetPopupActivityForWeek.class);
        edit.findViewById(R.id.btn_copy).performClick();
        Intent copy = shadowOf(edit).getNextStartedActivity();
        assertEquals(PlanCopyPopupActivity.class.getName(), copy.getComponent().getClassName());
        // The copy popup receives the block's range (25 to 25) and text.
        assertEquals(25, copy.getIntExtra("fromSeq", 0));
        assertEquals(25, copy.getIntExtra("toSeq", 0));
        assertEquals("과학", copy.getStringExtra("planText"));
    }

    @Test
    @Config(qualifiers = "night")
    public void planPagesShowAPlanUnderItsDayReadablyInDarkMode() {
        int id = planner("공부");
        plan(id, 4, "과학", 20);   // Thursday
        MainActivity main = main();

        // Row 1 on Thursday's page is slot 20, where the plan sits.
        View slot = row(dayPage(main, 4), 1);
        // The colour strip must have a real width once laid out.
        assertTrue(slot.findViewById(R.id.img_color2_1).getWidth() > 1);
        int dark = app.getColor(R.color.Day2PlanTextColor);   // on the rows' light background
        assertEquals(dark, ((TextView) slot.findViewById(R.id.ampm_text1_1)).getCurrentTextColor());
        assertEquals(dark, ((TextView) slot.findViewById(R.id.time_text1_1)).getCurrentTextColor());

        // the whole-week page, Sunday first by default: the cell stands under the header's 목
        View cell = weekCell(main, "과학");
        // The whole window is laid out at 360 x 640 dp, so the cell and the header have real
        // positions.
        layOut(main.getWindow().getDecorView(), 360, 640);
        ViewGroup header = (ViewGroup) main.findViewById(R.id.textThu).getParent();
        // The cell's horizontal centre is matched against each header child's span [left, right).
        // The child whose span contains it names the column.
        int centre = cell.getLeft() + cell.getWidth() / 2;
        String day = null;
        for (int i = 0; i < header.getChildCount(); i++) {
            View h = header.getChildAt(i);
            if (h.getLeft() <= centre && centre < h.getRight()) {
                day = ((TextView) h).getText().toString();
            }
        }
        assertEquals("목", day);
    }

    @Test
    public void copySlotsAndWholeDayToOtherWeekdays() {
        int id = planner("공부");
        plan(id, 3, "영어", 19, 20);
        plan(id, 3, "과학", 30);
        MainActivity main = main();
        // Monday's rows are taken before going to day 3, so they can be checked after the copy
        // result returns.
        RecyclerView monday = dayPage(main, 1);
        RecyclerView rows = dayPage(main, 3);
        row(rows, 0).findViewById(R.id.btn_copy).performClick();
        Intent request = shadowOf(main).peekNextStartedActivity();
        PlanCopyPopupActivity copy = popup(main, PlanCopyPopupActivity.class);
        copy.findViewById(R.id.btn_send).performClick();
        // Sending with no day chosen is refused with the unchecked toast.
        assertEquals(copy.getString(R.string.multi_unchecked), toast());
        copy.findViewById(R.id.toggle2).performClick();
        // With Sunday first, toggle2 and toggle6 are days 1 and 5.
        copy.findViewById(R.id.toggle6).performClick();
        copy.findViewById(R.id.btn_send).performClick();
        for (int day : new int[] {1, 5}) {
            assertEquals("영어", db().getPlannerTimeData(id, day, 19).getPlanText());
            assertEquals("영어", db().getPlannerTimeData(id, day, 20).getPlanText());
            // Only the tapped block (seqs 19-20) is copied; slot 30 stays empty on those days.
            assertNull(db().getPlannerTimeData(id, day, 30).getPlanText());
        }
        returnTo(main, request, copy);
        assertEquals("영어", text(row(monday, 0), R.id.plan_text1_1));

        row(rows, 0).findViewById(R.id.btn_copy).performClick();
        copy = popup(main, PlanCopyPopupActivity.class);
        copy.findViewById(R.id.toggle31).performClick();
        // toggle31 with the whole-day send copies every block of day 3 to day 7, both 19-20 and
        // 30, after confirmation.
        copy.findViewById(R.id.btn_daysend).performClick();
        confirm();
        assertEquals("영어", db().getPlannerTimeData(id, 7, 20).getPlanText());
        assertEquals("과학", db().getPlannerTimeData(id, 7, 30).getPlanText());
    }

    /** Both themes, since each has its own row adapter. */
    @Test
    public void rowButtonsOnPlanTab() {
        // Each round makes a new planner and a new MainActivity, so the second theme starts from
        // fresh data.
        for (int theme = 1; theme <= 2; theme++) {
            new AppStorage(app).setMainThemeType(theme);
            int id = planner("공부");
            plan(id, 3, "영어", 19, 20);
            plan(id, 3, "과학", 25);
            DataAdapter db = db();
            PlannerTime alarmed = db.getPlannerTimeData(id, 3, 25);
            alarmed.setAlarmSet("X");
            alarmed.setAlarmType(1);
            // A slot with an alarm already set, to check where the alarm goes when the block grows
            // upward.
            alarmed.setAlarmKey(1325);
            db.updatePlannerTimeData(alarmed);
            MainActivity main = main();
            RecyclerView rows = dayPage(main, 3);

            row(rows, 0).findViewById(R.id.btn_plan_done).performClick();
            assertEquals("X", db.getPlannerTimeData(id, 3, 19).getDoneFlag());
            // Done marks the whole block, seqs 19 and 20.
            assertEquals("X", db.getPlannerTimeData(id, 3, 20).getDoneFlag());

            row(rows, 0).findViewById(R.id.btn_keep).performClick();
            assertEquals("영어", db.getPlannerTimeData(id, 3, 21).getPlanText());
            // Keep extends the block by one slot below it (seq 21), carrying the text and the done
            // mark.
            assertEquals("X", db.getPlannerTimeData(id, 3, 21).getDoneFlag());

            row(rows, 0).findViewById(R.id.btn_clear).performClick();
            // A click on clear removes the block's last slot (21). A long click removes its first
            // slot (19), leaving 20 with its text and mark.
            assertNull(db.getPlannerTimeData(id, 3, 21).getPlanText());
            row(rows, 0).findViewById(R.id.btn_clear).performLongClick();
            assertNull(db.getPlannerTimeData(id, 3, 19).getPlanText());
            assertEquals("영어", db.getPlannerTimeData(id, 3, 20).getPlanText());
            assertEquals("X", db.getPlannerTimeData(id, 3, 20).getDoneFlag());

            row(rows, 6).findViewById(R.id.btn_keep_up).performClick();
            // Growing the "과학" block upward puts the text in seq 24 and moves the alarm there from
            // 25; an alarm is still scheduled.
            assertEquals("과학", db.getPlannerTimeData(id, 3, 24).getPlanText());
            assertEquals("X", db.getPlannerTimeData(id, 3, 24).getAlarmSet());
            assertNull(db.getPlannerTimeData(id, 3, 25).getAlarmSet());
            assertEquals("과학", text(row(rows, 5), R.id.plan_text1_1));
            assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

            row(rows, 5).findViewById(R.id.btn_copy).performLongClick();
            confirm();
            List<PlannerMemo> memos = db.getPlannerMemoList(id, 2, 1);
            // A long click on copy, once confirmed, saves the plan's text as a memo title and
            // shows the copy-to-memo toast.
            assertEquals("과학", memos.get(0).getMemoTitle());
            assertEquals(app.getString(R.string.multi_copy_to_memo), toast());
        }
    }

    @Test
    public void undoAndRedoOnPlanTab() {
        int id = planner("공부");
        plan(id, 3, "영어", 19);
        MainActivity main = main();
        View undo = main.findViewById(R.id.btn_undo);
        View redo = main.findViewById(R.id.btn_redo);
        undo.performClick();
        // With nothing done yet, both undo and redo only show their empty toasts.
        assertEquals(app.getString(R.string.multi_no_undo), toast());
        redo.performClick();
        assertEquals(app.getString(R.string.multi_no_redo), toast());

        RecyclerView rows = dayPage(main, 3);
        row(rows, 0).findViewById(R.id.plan_text1_1).performClick();
        Intent request = shadowOf(main).peekNextStartedActivity();
        PlannerTimeSetPopupActivityForWeek edit = popup(main, PlannerTimeSetPopupActivityForWeek.class);
        type(edit, R.id.text_plantext, "수학");
        edit.findViewById(R.id.btn_add).performClick();
        returnTo(main, request, edit);
        // The edit that came back through returnTo is what enables undo.
        assertEquals(true, undo.isEnabled());

        undo.performClick();
        idle();
        // Undo writes the old text back to the database and redraws the row.
        assertEquals("영어", db().getPlannerTimeData(id, 3, 19).getPlanText());
        assertEquals("영어", text(row(rows, 0), R.id.plan_text1_1));
        assertEquals(true, redo.isEnabled());
        redo.performClick();
        idle();
        // Redo puts the edit back in both places.
        assertEquals("수학", db().getPlannerTimeData(id, 3, 19).getPlanText());
        assertEquals("수학", text(row(rows, 0), R.id.plan_text1_1));
    }

    @Test
    public void lockAndFloatingButtons() {
        plan(planner("공부"), 3, "영어", 19);
        MainActivity main = main();
        ImageView lock = main.findViewById(R.id.btn_swap);
        // The lock button stores day mode 2 and shows the lock icon; locked rows hide their clear
        // button.
        lock.performClick();
        idle();
        assertEquals(2, new AppStorage(app).getDisplayDayMode());
        assertEquals(R.drawable.ic_baseline_lock_black_24, shadowOf(lock.getDrawable()).getCreatedFromResId());
        RecyclerView rows = dayPage(main, 3);
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.btn_clear).getVisibility());
        lock.performClick();
        idle();
        assertEquals(1, new AppStorage(app).getDisplayDayMode());
        // The rows are fetched again after unlocking rather than reused, and the clear button
        // shows again.
        rows = dayPage(main, 3);
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.btn_clear).getVisibility());

        View undo = main.findViewById(R.id.btn_undo);
        int before = undo.getVisibility();
        main.findViewById(R.id.btn_expand).performClick();
        // Expanding animates the floating buttons. One second of looper time lets the animation
        // finish before visibility is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(before, undo.getVisibility());
        main.findViewById(R.id.btn_expand).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second tap brings undo back to its first visibility.
        assertEquals(before, undo.getVisibility());

        View group = main.findViewById(R.id.fab_group);
        float x = group.getX();
        // A press at (300, 1500) and a move to (150, 1500) drag the group 150 px left. After the
        // settle time its x must differ by more than half a pixel.
        group.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 1500, 0));
        group.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 1500, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(x, group.getX(), 0.5f);
    }

    @Test
    public void settingTabResetsDoneMarks() {
        int id = planner("공부");
        // Done marks on two days (1 and 2), so the reset is shown to cover more than one day.
        planDone(id, 1, "운동", 20);
        planDone(id, 2, "운동", 20);
        DataAdapter db = db();
        MainActivity main = main();
        tab(main, R.id.menu_setting);
        main.findViewById(R.id.btn_reset).performClick();
        confirm();
        assertNull(db.getPlannerTimeData(id, 1, 20).getDoneFlag());
        assertNull(db.getPlannerTimeData(id, 2, 20).getDoneFlag());
        // Reset clears only the done flags; the plan text stays.
        assertEquals("운동", db.getPlannerTimeData(id, 2, 20).getPlanText());
    }
}
