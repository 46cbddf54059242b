/*
 * Drives the memo tab of MainActivity under Robolectric against two planner databases: the weekly
 * DataAdapter and the calendar DataAdapterCalendar, each seeded with one planner. setUp stores app
 * mode 1, opens the activity, selects the memo item of the bottom navigation and keeps the memo
 * grid. Tests click buttons in the tab or in grid rows, then read memos straight from the database
 * of the mode in use, so they check what was stored and not only what is shown. Every UI step goes
 * through click, which drains the main looper before any assertion runs.
 */
package kr.co.cysara.www.daily_schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.util.List;

/** The Memo tab, opened from the bottom navigation of the main screen, on both databases. */
@RunWith(RobolectricTestRunner.class)
public class MemoTabTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private GridView grid;
    private DataAdapter weekly;
    private DataAdapterCalendar calendar;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own fresh temporary folder under the firebase.stub.dir system
        // property.
        System.setProperty("firebase.stub.dir", Files.createTempDirectory("fb").toString());
        // Mode 1 is the weekly database; calendar mode (2) is reached later only through the
        // toggle button, and the tutorial flag is set before the activity is built.
        new AppStorage(app).setAppModeType(1);
        new AppStorage(app).setAppTutorialShow(1);
        weekly = new DataAdapter(app);
        weekly.createDatabase();
        weekly.open();
        // Planner ID 1 here and 5 in the calendar database let a test tell, by a memo's planner ID
        // alone, which database it landed in.
        weekly.insertPlannerData(new Planner(1, 1, 6, 24, "공부", "", "X", 0, 0, "Y", 0));
        calendar = new DataAdapterCalendar(app);
        calendar.createDatabase();
        calendar.open();
        calendar.insertPlannerData(new Planner(5, 1, 6, 24, "운동", "", "X", 0, 0, "Y", 0));
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab is selected.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.menu_bottom)).setSelectedItemId(R.id.menu_memo);
        // Lets the tab switch finish before memo_grid is looked up.
        idle();
        grid = main.findViewById(R.id.memo_grid);
    }

    private static void idle() {
        // Robolectric's main looper is paused, so posted work such as list refreshes runs only
        // when it is idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(View v) {
        v.performClick();
        idle();
    }

    /**
     * A GridView creates child views only during layout, so the grid is measured and laid out at a
     * fixed 1080x1800 before each lookup; the index is among the laid-out children.
     */
    private View row(int i) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1800);
        return grid.getChildAt(i);
    }

    private void switchToCalendar() {
        click(main.findViewById(R.id.toggle_mode));
    }

    /** Adds a memo from the tab, in weekly (1) or, after the toggle, calendar (2) mode. */
    private void addMemoIn(int mode) {
        // The toggle is clicked once for mode 2; the loops call this with 1 and then 2, so each
        // test clicks it exactly once.
        if (mode == 2) switchToCalendar();
        click(main.findViewById(R.id.btn_add_memo));
    }

    private List<PlannerMemo> memos(int mode) {
        // Reads the list from the database itself rather than from the grid's adapter.
        return mode == 1 ? weekly.getPlannerMemoList(0, 1, 1) : calendar.getPlannerMemoList(0, 1, 1);
    }

    @Test
    public void addMemoGoesToMarkedPlannerOfToggledDatabase() {
        click(main.findViewById(R.id.btn_add_memo));
        // With one planner in the weekly database, the new memo belongs to planner 1.
        assertEquals(1, memos(1).get(0).getPlannerID());
        switchToCalendar();
        // After the toggle the grid lists the calendar database, which holds no memo yet.
        assertEquals(0, grid.getAdapter().getCount());
        click(main.findViewById(R.id.btn_add_memo));
        assertEquals(5, memos(2).get(0).getPlannerID());
        assertEquals(1, grid.getAdapter().getCount());
        // Toggling also stores the memo mode, 2 for calendar.
        assertEquals(2, new AppStorage(app).getMemoModeType());
    }

    @Test
    public void editTitleAndDetailIsSavedAsTyped() {
        for (int mode = 1; mode <= 2; mode++) {
            addMemoIn(mode);
            ((EditText) row(0).findViewById(R.id.grid_text2)).setText("장보기");
            ((EditText) row(0).findViewById(R.id.grid_text3)).setText("우유, 빵");
            // No save button is pressed: the typed text is expected in the database right after
            // setText.
            assertEquals("장보기", memos(mode).get(0).getMemoTitle());
            assertEquals("우유, 빵", memos(mode).get(0).getMemoDetail());
        }
    }

    @Test
    public void completeMarksAndUnmarksTheMemo() {
        for (int mode = 1; mode <= 2; mode++) {
            addMemoIn(mode);
            click(row(0).findViewById(R.id.btn_memo_done));
            assertEquals("X", memos(mode).get(0).getDoneFlag());
            // Marking done stores the flag X and a non-empty completion date; a second click
            // clears both to empty strings.
            assertNotEquals("", memos(mode).get(0).getCompleteDate());
            click(row(0).findViewById(R.id.btn_memo_done));
            assertEquals("", memos(mode).get(0).getDoneFlag());
            assertEquals("", memos(mode).get(0).getCompleteDate());
        }
    }

    @Test
    public void deleteAfterConfirming() {
        for (int mode = 1; mode <= 2; mode++) {
            addMemoIn(mode);
            click(row(0).findViewById(R.id.btn_delete));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertEquals(1, memos(mode).size());
            click(row(0).findViewById(R.id.btn_delete));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(0, memos(mode).size());
            // The grid is refreshed as well, not only the database.
            assertEquals(0, grid.getAdapter().getCount());
        }
    }

    @Test
    public void collapseAndExpand() {
        for (int mode = 1; mode <= 2; mode++) {
            addMemoIn(mode);
            click(row(0).findViewById(R.id.btn_collapse));
            // Show type 1 is collapsed and hides the detail field grid_text3; 2 is expanded and
            // shows it again.
            assertEquals(1, memos(mode).get(0).getShowType());
            assertEquals(View.GONE, row(0).findViewById(R.id.grid_text3).getVisibility());
            click(row(0).findViewById(R.id.btn_expand));
            assertEquals(2, memos(mode).get(0).getShowType());
            assertEquals(View.VISIBLE, row(0).findViewById(R.id.grid_text3).getVisibility());
        }
    }

    @Test
    public void filterByShowTypeAndTodoType() {
        // With two planners each memo goes to whichever planner is marked;
        // updatePlannerMarkData(1) moves the mark back to planner 1 before the second add.
        weekly.insertPlannerData(new Planner(2, 1, 6, 24, "일", "", "X", 0, 0, "Y", 0));
        click(main.findViewById(R.id.btn_add_memo));   // planner 2, now marked
        weekly.updatePlannerMarkData(1);
        click(main.findViewById(R.id.btn_add_memo));   // planner 1
        // Row 0 is the planner-1 memo: the trace below only works if that one is done. All shown
        // gives 2. Marked only gives 1. Marked and not done gives 0. All planners not done gives
        // 1, which is planner 2's memo.
        click(row(0).findViewById(R.id.btn_memo_done));
        assertEquals(2, grid.getAdapter().getCount());
        click(main.findViewById(R.id.btn_memo_showtype));   // marked planner only
        assertEquals(1, grid.getAdapter().getCount());
        click(main.findViewById(R.id.btn_memo_todotype));   // and not done
        assertEquals(0, grid.getAdapter().getCount());
        click(main.findViewById(R.id.btn_memo_showtype));   // all planners, not done
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(2, ((PlannerMemo) grid.getAdapter().getItem(0)).getPlannerID());
        // The not-done filter is stored as 2.
        assertEquals(2, new AppStorage(app).getMemoTodoShowType());
    }

    @Test
    public void moveToTopScrollsToFirstMemo() {
        for (int i = 0; i < 3; i++) {
            click(main.findViewById(R.id.btn_add_memo));
        }
        // Scrolling away first makes the check meaningful: the shadow records the last
        // smooth-scroll target, which must go back to 0.
        grid.smoothScrollToPosition(2);
        click(main.findViewById(R.id.btn_move_to_top));
        assertEquals(0, shadowOf(grid).getSmoothScrolledPosition());
    }
}
