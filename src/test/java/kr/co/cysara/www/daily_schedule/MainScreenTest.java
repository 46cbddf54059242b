/*
 * Drives the mode choice screen, the tutorial and MainActivity through Robolectric and checks what
 * they store, show and start. Each test stores settings in AppStorage and planners through
 * DataAdapter, starts an activity and drains the main looper. It then inspects views, the intents
 * the activity started, and the latest dialog and toast. Before each test, firebase.stub.dir is
 * set to a new temporary folder and the tutorial is marked as seen. After each test, the remote
 * config defaults are emptied, so a latest_version set by one test cannot reach the next.
 */
package kr.co.cysara.www.daily_schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** Mode choice, tutorial and the main screen: Plan tab, header, bottom tabs, entries from outside, update prompt, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    /**
     * Robolectric's application; the storage and every adapter in these tests work through it.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final AppStorage storage = new AppStorage(app);

    @Before
    public void setUp() throws Exception {
        // A new folder for each test, so state written under firebase.stub.dir by one test is not
        // seen by the next.
        System.setProperty("firebase.stub.dir", Files.createTempDirectory("firebase").toString());
        // The tutorial counts as seen unless a test resets it, as the tutorial test does, so
        // MainActivity goes straight to its tabs.
        storage.setAppTutorialShow(1);
    }

    @After
    public void tearDown() {
        // Clears the latest_version default set by the update test, so later tests start without a
        // newer remote version.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    /**
     * Opens the weekly adapter, calling createDatabase before open, and leaves it open for the
     * test to use.
     */
    private DataAdapter weekly() {
        DataAdapter db = new DataAdapter(app);
        db.createDatabase();
        db.open();
        return db;
    }

    /** A weekly planner of one-hour slots from 0:00 to 24:00; the last one inserted is marked. */
    private DataAdapter weeklyPlanner(int id, String name) {
        // Also stores weekly mode, so a MainActivity started afterwards opens the weekly screen.
        storage.setAppModeType(1);
        DataAdapter db = weekly();
        db.insertPlannerData(new Planner(id, 1, 1, 24, name, "", "X", 0, 0, "Y", 0));
        return db;
    }

    /**
     * The intent may be null for a plain start; draining the looper afterwards lets posted work,
     * such as starting other screens, happen before the test checks anything.
     */
    private MainActivity startMain(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Fragment shownTab(MainActivity main) {
        // The fragment currently placed in the main frame, which is what each bottom tab swaps.
        return main.getSupportFragmentManager().findFragmentById(R.id.layout_main_frame);
    }

    /** The first activity of the given class that a has started, or null. */
    private static Intent started(Activity a, Class<?> cls) {
        // Consumes the activity's started intents in order; those before the match are dropped, so
        // a second call only sees intents started later.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // isShown is false if this view or any ancestor is hidden, so text on hidden parts of the
        // tree is left out; texts come back in depth-first order.
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private static View page(ViewPager pager) {
        // Asks the adapter for the item at the current position and returns that fragment's view,
        // which is the page the user sees.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // job 2
    @Test
    public void choosingCalendarModeStoresItAndOpensTheMainScreenInIt() {
        AppModeChoiceActivity choice = Robolectric.buildActivity(AppModeChoiceActivity.class).setup().get();
        // Tapping a mode does not store it; it shows a confirmation dialog, which the next line
        // answers with its positive button.
        choice.findViewById(R.id.tv_calendarMode).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // 2 is calendar mode, as the hidden weekly layout and the visible calendar below confirm.
        assertEquals(2, storage.getAppModeType());
        assertTrue(choice.isFinishing());
        // The intent the choice screen started is fed to a new MainActivity, since Robolectric
        // does not start it on its own.
        MainActivity main = startMain(started(choice, MainActivity.class));
        assertEquals(View.GONE, main.findViewById(R.id.linear_weekly).getVisibility());
        assertTrue(main.findViewById(R.id.materialCalendarView).isShown());
    }

    // job 2
    @Test
    public void answeringNoKeepsTheChoiceScreen() {
        AppModeChoiceActivity choice = Robolectric.buildActivity(AppModeChoiceActivity.class).setup().get();
        choice.findViewById(R.id.tv_weeklyMode).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // 0 is the value before any mode is chosen; answering no must leave it unchanged.
        assertEquals(0, storage.getAppModeType());
        assertFalse(choice.isFinishing());
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.multi_canceled), ShadowToast.getTextOfLatestToast());
        // No MainActivity was started, so the user stays on the choice screen.
        assertEquals(null, started(choice, MainActivity.class));
    }

    // job 3
    @Test
    public void tutorialOpensOnFirstUsePagesThroughAndStoresDontShowAgain() {
        // Undoes the setUp default, so that MainActivity starts the tutorial.
        storage.setAppTutorialShow(0);
        weeklyPlanner(1, "공부");
        MainActivity main = startMain(null);

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, started(main, TutorialActivity.class)).setup().get();
        ViewPager pager = tutorial.findViewById(R.id.tutorial_viewpager);
        assertEquals(12, pager.getAdapter().getCount());
        // Index 11 is the last of the 12 pages, whose counter reads "12 / 12".
        pager.setCurrentItem(11);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(pager).contains("12 / 12"));

        // Ticking the check box stores 1 at once, before the screen is closed.
        tutorial.findViewById(R.id.check_tutorial).performClick();
        assertEquals(1, storage.getAppTutorialShow());
        tutorial.findViewById(R.id.btn_clear).performClick();
        assertTrue(tutorial.isFinishing());
    }

    // job 4
    @Test
    public void planTabWithoutPlannerOpensTheAddPlannerPopup() {
        // No planner is inserted, so the Plan tab has nothing to show and starts the add-planner
        // popup.
        storage.setAppModeType(1);
        MainActivity main = startMain(null);

        Intent add = started(main, PlannerAddPopupActivity.class);
        assertNotNull(add);
        Activity popup = Robolectric.buildActivity(PlannerAddPopupActivity.class, add).setup().get();
        assertFalse(popup.isFinishing());
    }

    // job 4
    @Test
    public void planTabShowsTodaysSlotsFirstAndTheWeek() {
        DataAdapter db = weeklyPlanner(1, "공부");
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday as 1 through Saturday as 7, while the app stores Monday as 1
        // through Sunday as 7; for example, Wednesday 4 becomes 3 and Sunday 1 becomes 7.
        int dayOffset = today == Calendar.SUNDAY ? 7 : today - 1;  // Monday 1 ... Sunday 7, as the app stores days
        PlannerTime slot = db.getPlannerTimeData(1, dayOffset, 1);
        slot.setPlanText("수학");
        db.updatePlannerTimeData(slot);
        storage.setFirstScreenType(1);
        MainActivity main = startMain(null);

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Indexed by Calendar's DAY_OF_WEEK, which starts at 1, so entry 0 is only filler.
        int[] names = {0, R.string.multi_day_sunday, R.string.multi_day_monday, R.string.multi_day_tuesday,
                R.string.multi_day_wednesday, R.string.multi_day_thursday, R.string.multi_day_friday, R.string.multi_day_saturday};
        ViewPager pager = main.findViewById(R.id.pager);
        // The pager opens on today's tab, and that page lists the slot just written.
        assertEquals(main.getString(names[today]), tabs.getTabAt(pager.getCurrentItem()).getText().toString());
        assertTrue(texts(page(pager)).contains("수학"));

        // The first page must list the same slot as well.
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(page(pager)).contains("수학"));
    }

    // job 5
    @Test
    public void headerShowsTheCurrentAndNextPlan() throws InterruptedException {
        DataAdapter db = weeklyPlanner(1, "공부");
        Calendar now = Calendar.getInstance();
        // Within 15 seconds of the end of an hour, the test sleeps 16 seconds so that setup and
        // the header read fall in the same hour.
        if (now.get(Calendar.MINUTE) == 59 && now.get(Calendar.SECOND) >= 45) {
            Thread.sleep(16000);   // the header reads the clock: keep the test within one hour
            now = Calendar.getInstance();
        }
        int today = now.get(Calendar.DAY_OF_WEEK);
        int dayOffset = today == Calendar.SUNDAY ? 7 : today - 1;
        int hour = now.get(Calendar.HOUR_OF_DAY);  // slot seq k runs from hour k-1 to hour k
        for (int seq = 1; seq <= 24; seq++) {
            PlannerTime slot = db.getPlannerTimeData(1, dayOffset, seq);
            // With hour 14, seqs 1 to 14 are past, seq 15 (14:00 to 15:00) is "지금" and seqs 16 to
            // 24 are "다음".
            slot.setPlanText(seq <= hour ? "지난" : seq == hour + 1 ? "지금" : "다음");
            db.updatePlannerTimeData(slot);
        }
        MainActivity main = startMain(null);

        assertEquals("공부", text(main, R.id.plannerName1));
        assertEquals("지금", text(main, R.id.tv_now3_weekly));
        // At hour 23 the current slot is seq 24, the last one, so there is no next plan and the
        // header shows "-".
        assertEquals(hour < 23 ? "다음" : "-", text(main, R.id.tv_next3_weekly));
    }

    // job 6
    @Test
    public void eachBottomItemOpensItsFragmentInBothModes() {
        // Ends on menu_plan, so the loop also checks the return to the Plan tab from another tab.
        int[] items = {R.id.menu_planner, R.id.menu_memo, R.id.menu_pdf, R.id.menu_setting, R.id.menu_plan};
        for (int mode = 1; mode <= 2; mode++) {
            storage.setAppModeType(mode);
            // A new activity for each mode, since the mode is read when MainActivity starts.
            MainActivity main = startMain(null);
            Class<?>[] fragments = {FragmentPlannerManagement.class, FragmentMemo.class,
                    mode == 1 ? FragmentPDF.class : FragmentPDFCalendar.class, FragmentSetting.class, FragmentMain.class};
            for (int i = 0; i < items.length; i++) {
                main.findViewById(items[i]).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(fragments[i], shownTab(main).getClass());
                assertTrue(shownTab(main).getView().isShown());
            }
        }
    }

    // job 7
    @Test
    public void widgetAndNotificationMarkTheirPlannerOnThePlanTab() {
        DataAdapter db = weeklyPlanner(1, "공부");
        // Planner 2 is inserted last, so it is marked before the widget entry.
        db.insertPlannerData(new Planner(2, 1, 1, 24, "운동", "", "X", 0, 0, "Y", 0));
        // Registers widget key 7 so that, as the assertions below check, opening from that widget
        // switches the mark back to planner 1.
        storage.setWidgetKey(7, 1, 1);

        MainActivity main = startMain(new Intent(app, MainActivity.class).putExtra("calledType", "WIDGET_HOME").putExtra("widgetKey", 7));
        assertEquals(1, db.getMarkPlannerID());
        assertEquals(R.id.menu_plan, ((BottomNavigationView) main.findViewById(R.id.menu_bottom)).getSelectedItemId());
        assertEquals("공부", text(main, R.id.plannerName1));

        // The notification entry names its planner directly, moving the mark from 1 to 2 and
        // showing that planner's name.
        main = startMain(new Intent(app, MainActivity.class).putExtra("calledType", "NOTI_HOME")
                .putExtra("appModeType", 1).putExtra("plannerID", 2));
        assertEquals(2, db.getMarkPlannerID());
        assertEquals("운동", text(main, R.id.plannerName1));
    }

    // job 7
    @Test
    public void memoWidgetEntriesShowTheMemoTab() {
        weeklyPlanner(1, "공부");
        for (String calledType : new String[] {"MEMO_HOME", "MEMO_ADD"}) {
            MainActivity main = startMain(new Intent(app, MainActivity.class).putExtra("calledType", calledType));
            assertEquals(R.id.menu_memo, ((BottomNavigationView) main.findViewById(R.id.menu_bottom)).getSelectedItemId());
            assertEquals(FragmentMemo.class, shownTab(main).getClass());
        }
    }

    // job 8
    @Test
    public void newerRemoteVersionPromptsForUpdateAndNoDismisses() {
        // A default of 3300 serves as the remote latest_version, as the stored value checked below
        // shows.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.<String, Object>singletonMap("latest_version", 3300));
        weeklyPlanner(1, "공부");
        // The first start only stores the fetched version; the prompt comes from the stored value
        // on the next start.
        startMain(null);  // the fetched version is stored for the next start
        assertEquals(3300, storage.getLatestVersion());

        MainActivity main = startMain(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.multi_update_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Answering no closes the dialog and leaves the app running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    // job 9
    @Test
    public void backReturnsToPlanThenExitsOnTheSecondPress() {
        weeklyPlanner(1, "공부");
        MainActivity main = startMain(null);
        BottomNavigationView nav = main.findViewById(R.id.menu_bottom);
        main.findViewById(R.id.menu_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Back from any tab other than Plan first returns to the Plan tab.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.menu_plan, nav.getSelectedItemId());
        assertEquals(FragmentMain.class, shownTab(main).getClass());

        // On the Plan tab, the first back only warns with the exit toast; the next one within the
        // app's window finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.multi_exit_alert), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
