/*
 * Drives calendar mode through MainActivity under Robolectric in the Korean locale. Tests store
 * planners, slots and memos through DataAdapterCalendar or set AppStorage values first, then build
 * the activity, click its views, and check database rows or what the views show. A test takes the
 * intent MainActivity or a popup started, builds that activity with popup(), and, where a result
 * is expected, passes the popup's result back with finish(). The recursive finders dayViews,
 * described and showing locate day cells, palette swatches and texts. row() lays a RecyclerView
 * out so its rows exist before they are clicked.
 */
package kr.co.cysara.www.daily_schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Calendar mode: the Plan tab, its popups, copies, the day memo and search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko-rKR")
public class CalendarModeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken once per test instance; year and today then serve as the year and day-of-year keys for
     * slots and memos.
     */
    private final Calendar now = Calendar.getInstance();
    private final int year = now.get(Calendar.YEAR);
    private final int today = now.get(Calendar.DAY_OF_YEAR);

    /**
     * Runs the main looper's queued tasks; clicks that post work, dialogs and started popups need
     * this before their effects can be checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DataAdapterCalendar db() {
        // A new adapter on the calendar database on each call; tests call db() again after the UI
        // writes so that the reads go through a freshly opened one.
        DataAdapterCalendar db = new DataAdapterCalendar(app);
        db.createDatabase();
        db.open();
        return db;
    }

    /** A calendar planner of hourly slots (6 to 24), marked as the shown one. */
    private DataAdapterCalendar plannerMade() {
        DataAdapterCalendar db = db();
        // With slots from 6 to 24, a slot's list position is its seq minus 6. Seq 10 is position 4
        // and seq 24 is position 18, as the row() lookups below use.
        db.insertPlannerData(new Planner(1, 1, 6, 24, "공부", "", "X", 0, 0, "Y", 0));
        return db;
    }

    private static PlannerTimeCalendar slot(int year, int day, int seq, String text) {
        // Sets only the key fields and the text; the other fields are left unset, so there is no
        // alarm or done flag unless a test adds one.
        PlannerTimeCalendar slot = new PlannerTimeCalendar();
        slot.setPlannerID(1);
        slot.setYear(year);
        slot.setDay(day);
        slot.setSeq(seq);
        slot.setPlanText(text);
        return slot;
    }

    private org.robolectric.android.controller.ActivityController<MainActivity> mainController() {
        AppStorage storage = new AppStorage(app);
        // Stored before setup() runs create, start and resume, so the activity starts with these
        // values already in place.
        storage.setAppModeType(2);
        storage.setAppTutorialShow(1);
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        // Idled after setup so that work the activity posts while starting, such as the copy
        // prompt or the add popup, has happened when the test looks.
        idle();
        return controller;
    }

    private MainActivity startMain() {
        return mainController().get();
    }

    private static List<CheckedTextView> dayViews(View view, List<CheckedTextView> found) {
        // isShown keeps cells inside hidden parents out, so a calendar that is gone adds no cells;
        // other views are searched depth first through their children.
        if (view instanceof CheckedTextView && view.isShown()) {
            found.add((CheckedTextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dayViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static CheckedTextView dayView(MaterialCalendarView calendar, CalendarDay date) throws Exception {
        for (CheckedTextView v : dayViews(calendar, new ArrayList<>())) {
            // The cell's class is looked up at run time and getDate is called by reflection. The
            // first shown cell whose date equals the wanted one is returned, otherwise null, which
            // makes the caller's click throw.
            java.lang.reflect.Method getDate = v.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            if (date.equals(getDate.invoke(v))) {
                return v;
            }
        }
        return null;
    }

    /** The colour the last foreground span gives the day's label. */
    private static int colour(CheckedTextView v) {
        // With no foreground span the index is -1 and the lookup throws, failing the test rather
        // than returning a colour.
        ForegroundColorSpan[] spans = ((Spanned) v.getText()).getSpans(0, v.getText().length(), ForegroundColorSpan.class);
        return spans[spans.length - 1].getForegroundColor();
    }

    @Test
    public void planTabShowsDecoratedMonthMovesDatesAndOffersEarlierWeek() throws Exception {
        new AppStorage(app).setFirstScreenType(1);
        Calendar earlier = Calendar.getInstance();
        // A plan two weeks back while the current week is empty is what brings up the copy prompt
        // when the activity starts.
        earlier.add(Calendar.DAY_OF_YEAR, -14);
        plannerMade().updatePlannerTimeData(slot(earlier.get(Calendar.YEAR), earlier.get(Calendar.DAY_OF_YEAR), 10, "운동"));

        MainActivity main = startMain();
        // the shown week is empty and an earlier one has plans: the copy prompt
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Accepting the prompt starts the week copy popup for today's day of year.
        Intent copy = shadowOf(main).getNextStartedActivity();
        assertEquals(PlanCopyPopupActivityCalendar2.class.getName(), copy.getComponent().getClassName());
        assertEquals(today, copy.getIntExtra("day", 0));

        View root = main.findViewById(R.id.overview_coordinator_layout);
        MaterialCalendarView calendar = root.findViewById(R.id.materialCalendarView);
        // The month calendar is the one shown; the week strip stays hidden until btn_calendar
        // toggles them.
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_calendar).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.linear_calendar2).getVisibility());

        // back to December 2025: Christmas, Sundays, Saturdays and the days of other months
        while (calendar.getCurrentDate().getYear() > 2025 || calendar.getCurrentDate().getMonth() > 11) {
            // CalendarDay months count from 0, so month 11 is December; previous is clicked until
            // the shown month is no later than December 2025.
            root.findViewById(R.id.previousButton).performClick();
            idle();
        }
        // 25 December and Sunday the 7th are red and Saturday the 6th is blue. 2 January 2026 is a
        // cell from the next month inside December's grid, so it takes textOther.
        assertEquals(Color.RED, colour(dayView(calendar, CalendarDay.from(2025, 11, 25))));
        assertEquals(Color.RED, colour(dayView(calendar, CalendarDay.from(2025, 11, 7))));
        assertEquals(Color.BLUE, colour(dayView(calendar, CalendarDay.from(2025, 11, 6))));
        assertEquals(ContextCompat.getColor(app, R.color.textOther), colour(dayView(calendar, CalendarDay.from(2026, 0, 2))));

        // a tapped Wednesday shows its day tab (Sunday first: tabs 2 to 8)
        dayView(calendar, CalendarDay.from(2025, 11, 10)).performClick();
        idle();
        ViewPager pager = root.findViewById(R.id.pager);
        // Wednesday is Calendar day 4, and the pager puts Sunday at tab 2, so tapping 10 December
        // selects tab 5.
        assertEquals(5, pager.getCurrentItem());
        // Next moves the shown month from December to January, month 0.
        root.findViewById(R.id.nextButton).performClick();
        idle();
        assertEquals(0, calendar.getCurrentDate().getMonth());

        root.findViewById(R.id.btn_today).performClick();
        idle();
        assertEquals(CalendarDay.today(), calendar.getSelectedDate());
        // The same mapping applied to today: Calendar's day of week plus one, so Friday (6) gives
        // tab 7.
        assertEquals(now.get(Calendar.DAY_OF_WEEK) + 1, pager.getCurrentItem());

        // the week strip in place of the month
        root.findViewById(R.id.btn_calendar).performClick();
        idle();
        // The root is looked up again after the toggle before the visibilities are read.
        root = main.findViewById(R.id.overview_coordinator_layout);
        assertEquals(View.GONE, root.findViewById(R.id.linear_calendar).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_calendar2).getVisibility());
    }

    /** Starts the popup the way the intent asks for it. */
    private static android.app.Activity popup(Intent intent) throws Exception {
        // Builds the class named in the intent's component with that same intent, so the popup
        // gets the extras the app put in.
        android.app.Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup().get();
        idle();
        return activity;
    }

    private static void confirm() {
        // The latest dialog must be showing; its positive button is clicked and the main looper is
        // idled.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void plannerIsAddedEditedAndCopiedThroughItsPopups() throws Exception {
        MainActivity main = startMain();
        // no planner yet: the Plan tab opens the add popup
        android.app.Activity add = popup(shadowOf(main).getNextStartedActivity());
        // With no planner stored, the intent started first is the add popup.
        assertEquals(PlannerAddPopupActivityCalendar.class, add.getClass());
        ((android.widget.EditText) add.findViewById(R.id.text_name)).setText("공부");
        add.findViewById(R.id.btn_add).performClick();
        confirm();
        // The add is confirmed in a dialog, after which the popup finishes itself.
        assertTrue(add.isFinishing());
        DataAdapterCalendar db = db();
        // The new planner gets id 1 and is the marked one.
        assertEquals(1, db.getMarkPlannerID());
        // A stored slot on day 100 lets the copy below show that slots go with a copied planner.
        db.updatePlannerTimeData(slot(2026, 100, 10, "운동"));

        // A second MainActivity is started so that the planner list reads the planner just added.
        main = startMain();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.menu_bottom))
                .setSelectedItemId(R.id.menu_planner);
        idle();
        android.widget.GridView grid = main.findViewById(R.id.planner_grid);
        // The grid's adapter builds row 0 directly, without laying the grid out, and its buttons
        // are clicked on that view.
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("공부", ((android.widget.TextView) row.findViewById(R.id.grid_text2)).getText().toString());

        row.findViewById(R.id.btn_edit).performClick();
        android.app.Activity update = popup(shadowOf(main).getNextStartedActivity());
        ((android.widget.EditText) update.findViewById(R.id.text_name)).setText("수학");
        update.findViewById(R.id.btn_modify).performClick();
        idle();
        // The modify button saves without a confirm dialog, unlike add.
        assertEquals("수학", db().getPlannerData(1).getPlannerName());

        row.findViewById(R.id.btn_copy).performClick();
        android.app.Activity copy = popup(shadowOf(main).getNextStartedActivity());
        ((android.widget.EditText) copy.findViewById(R.id.text_name)).setText("수학 2");
        copy.findViewById(R.id.btn_add).performClick();
        confirm();
        db = db();
        // The copy becomes planner 2 and the marked one, and it carries planner 1's slot at year
        // 2026, day 100, seq 10.
        assertEquals(2, db.getMarkPlannerID());
        assertEquals("수학 2", db.getPlannerData(2).getPlannerName());
        assertEquals("운동", db.getPlannerTimeData(2, 2026, 100, 10).getPlanText());
    }

    /** The list of the day page the Plan tab shows for the given day of year. */
    private static androidx.recyclerview.widget.RecyclerView dayList(MainActivity main, int day) {
        TabDayFragmentCalendar shown = null;
        // Of the fragments for that day that have a view, the last one found wins. With none,
        // shown stays null and the return throws.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabDayFragmentCalendar && ((TabDayFragmentCalendar) f).day == day && f.getView() != null) {
                shown = (TabDayFragmentCalendar) f;
            }
        }
        return shown.recyclerView;
    }

    /** The row at the position, as the list lays it out. */
    private static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Rows exist only once the list is measured and laid out. 20000 pixels of height leaves
        // room for every hourly row, so a holder is there for any position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the popup the row asked for, lets it act, and hands its result back to the app. */
    private static android.app.Activity finish(MainActivity main, Intent request, android.app.Activity popup) {
        // Idled first so the popup's click finishes setting its result. The result then goes to
        // MainActivity as if the popup had closed, and idling again lets MainActivity act on it.
        idle();
        shadowOf(main).receiveResult(request, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        idle();
        return popup;
    }

    /** Types the plan into the time-set popup the click opened and saves it for the block of slots 10 to 12. */
    private void blockSet(MainActivity main, Class<?> expected, String text) throws Exception {
        Intent request = shadowOf(main).getNextStartedActivity();
        android.app.Activity set = popup(request);
        assertEquals(expected, set.getClass());
        ((android.widget.EditText) set.findViewById(R.id.text_plantext)).setText(text);
        set.findViewById(R.id.btn_add).performClick();
        finish(main, request, set);
        // Slots 10 to 12 form the block, so each of them gets the new text.
        for (int seq = 10; seq <= 12; seq++) {
            assertEquals(text, db().getPlannerTimeData(1, year, today, seq).getPlanText());
        }
    }

    @Test
    public void slotAndBlockAreEditedWithRowButtonsUndoAndRedo() throws Exception {
        new AppStorage(app).setFirstScreenType(1);
        plannerMade();
        MainActivity main = startMain();

        // all slots shown: slot 10 (position 4 from 6 o'clock) set to a block of 10 to 12
        row(dayList(main, today), 4).findViewById(R.id.plan_text1_1).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        android.app.Activity set = popup(request);
        assertEquals(PlannerTimeSetPopupActivityForWeekCalendar.class, set.getClass());
        ((android.widget.EditText) set.findViewById(R.id.text_plantext)).setText("운동");
        ((android.widget.Spinner) set.findViewById(R.id.spinner_totime)).setSelection(11);
        // Picking the to-time at index 11 above ends the block so that it covers slots 10 to 12,
        // as the loop below checks.
        set.findViewById(R.id.btn_add).performClick();
        finish(main, request, set);
        DataAdapterCalendar db = db();
        for (int seq = 10; seq <= 12; seq++) {
            assertEquals("운동", db.getPlannerTimeData(1, year, today, seq).getPlanText());
        }
        assertEquals("운동", ((android.widget.TextView) row(dayList(main, today), 4).findViewById(R.id.plan_text1_1)).getText().toString());

        // row buttons: done marks the block, keep adds slot 13, clear takes it off again
        androidx.recyclerview.widget.RecyclerView list = dayList(main, today);
        // Done marks the block; the check reads its last slot, seq 12.
        row(list, 4).findViewById(R.id.btn_plan_done).performClick();
        assertEquals("X", db.getPlannerTimeData(1, year, today, 12).getDoneFlag());
        // Keep extends the block by one slot, to 13, with the same text.
        row(list, 4).findViewById(R.id.btn_keep).performClick();
        assertEquals("운동", db.getPlannerTimeData(1, year, today, 13).getPlanText());
        // Clear removes slot 13's row, so the lookup returns null.
        row(list, 4).findViewById(R.id.btn_clear).performClick();
        assertEquals(null, db.getPlannerTimeData(1, year, today, 13));

        View root = main.findViewById(R.id.overview_coordinator_layout);
        // Undo brings slot 13 back and redo clears it again, with each change already in the
        // database when it is read.
        root.findViewById(R.id.btn_undo).performClick();
        idle();
        assertEquals("운동", db.getPlannerTimeData(1, year, today, 13).getPlanText());
        root.findViewById(R.id.btn_redo).performClick();
        idle();
        assertEquals(null, db.getPlannerTimeData(1, year, today, 13));

        // only filled slots shown: the block is one row, edited as a whole
        root.findViewById(R.id.btn_swap).performClick();
        idle();
        // In the filled-slots list, the 10-to-12 block is the single row at position 0, and its
        // text opens PlannerTimeSetPopupActivityCalendar.
        row(dayList(main, today), 0).findViewById(R.id.plan_text1_1).performClick();
        blockSet(main, PlannerTimeSetPopupActivityCalendar.class, "독서");
        assertEquals("독서", ((android.widget.TextView) row(dayList(main, today), 0).findViewById(R.id.plan_text1_1)).getText().toString());

        // the whole-week page edits the block as well
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        // Tab 1 is the whole-week page; its fragment with a view is found among the activity's
        // fragments.
        View week = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabWeekFragmentCalendar && f.getView() != null) {
                week = f.getView();
            }
        }
        // The text view that shows the block's plan is clicked, and the week page opens the
        // per-week time-set popup.
        showing(week, "독서").performClick();
        blockSet(main, PlannerTimeSetPopupActivityForWeekCalendar.class, "수영");
    }

    @Test
    public void longPressClearOnTheLastSlotClearsIt() throws Exception {
        DataAdapterCalendar db = plannerMade();
        // Seq 24 is the last slot, at position 24 - 6 = 18.
        db.updatePlannerTimeData(slot(year, today, 24, "운동"));
        new AppStorage(app).setFirstScreenType(1);
        new AppStorage(app).setMainThemeType(1);   // the list style whose rows are PlannerGridAdapterCalendar's
        MainActivity main = startMain();
        // A long press on clear, not a tap, is what clears this slot.
        row(dayList(main, today), 18).findViewById(R.id.btn_clear).performLongClick();
        assertEquals(null, db.getPlannerTimeData(1, year, today, 24));
    }

    /** Day 1, slot 15 and day 11, slot 5 once shared one request code, so one alarm replaced the other. */
    @Test
    public void alarmsOfSlotsWhoseDayAndSeqDigitsJoinAlikeAreBothKept() throws Exception {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        plannerMade();
        // Day 1 with seq 15 and day 11 with seq 5 are each saved through the time-set popup with
        // the alarm switch on.
        for (int[] slot : new int[][] {{1, 15}, {11, 5}}) {
            Intent intent = new Intent(app, PlannerTimeSetPopupActivityCalendar.class);
            intent.putExtra("plannerID", 1);
            // Next year's dates keep both alarm times ahead of now, whatever day the test runs.
            intent.putExtra("year", year + 1);
            intent.putExtra("day", slot[0]);
            intent.putExtra("seq", slot[1]);
            intent.putExtra("ampm", "am");
            intent.putExtra("fromTime", "9:00");
            intent.putExtra("toTime", "10:00");
            android.app.Activity set = popup(intent);
            ((android.widget.EditText) set.findViewById(R.id.text_plantext)).setText("운동");
            set.findViewById(R.id.sw_alarmSet).performClick();
            set.findViewById(R.id.btn_add).performClick();
        }
        // Both alarms stay scheduled as two entries rather than one replacing the other.
        assertEquals(2, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }

    /** Without the exact-alarm permission, keep-up asks for it instead of reporting the moved alarm as set. */
    @Test
    public void keepUpWithoutExactAlarmPermissionAsksForItInsteadOfReportingTheAlarmSet() throws Exception {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DATE, 7);
        // An alarmed slot a week ahead at seq 11, which is position 5 of the day list.
        PlannerTimeCalendar alarmed = slot(next.get(Calendar.YEAR), next.get(Calendar.DAY_OF_YEAR), 11, "운동");
        alarmed.setAlarmSet("X");
        alarmed.setAlarmType(1);
        DataAdapterCalendar db = plannerMade();
        db.updatePlannerTimeData(alarmed);
        Intent intent = new Intent(app, SearchDetailPopupActivity.class);
        intent.putExtra("plannerID", 1);
        intent.putExtra("year", next.get(Calendar.YEAR));
        intent.putExtra("day", next.get(Calendar.DAY_OF_YEAR));
        intent.putExtra("weekDayMemoMode", 2);
        android.app.Activity detail = popup(intent);

        // Keep-up on seq 11 moves the plan up one slot, to seq 10.
        row(detail.findViewById(R.id.layout_day_frame).findViewById(R.id.re_planner_grid), 5).findViewById(R.id.btn_keep_up).performClick();
        assertEquals("운동", db.getPlannerTimeData(1, next.get(Calendar.YEAR), next.get(Calendar.DAY_OF_YEAR), 10).getPlanText());
        // The popup sends the user to the system's exact-alarm settings and shows no toast.
        assertEquals(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(detail).getNextStartedActivity().getAction());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blockIsCopiedToChosenDates() throws Exception {
        DataAdapterCalendar db = plannerMade();
        db.updatePlannerTimeData(slot(year, today, 10, "운동"));
        db.updatePlannerTimeData(slot(year, today, 11, "운동"));
        new AppStorage(app).setFirstScreenType(1);
        MainActivity main = startMain();

        // Position 4 is seq 10, the first slot of the two-slot block 10 and 11.
        row(dayList(main, today), 4).findViewById(R.id.btn_copy).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        android.app.Activity copy = popup(request);
        assertEquals(PlanCopyPopupActivityCalendar.class, copy.getClass());
        MaterialCalendarView dates = copy.findViewById(R.id.materialCalendarView1);
        Calendar first = Calendar.getInstance();
        // The 1st and 2nd of the current month are the dates picked in the copy calendar.
        first.set(Calendar.DAY_OF_MONTH, 1);
        Calendar second = Calendar.getInstance();
        second.set(Calendar.DAY_OF_MONTH, 2);
        dayView(dates, CalendarDay.from(first)).performClick();
        dayView(dates, CalendarDay.from(second)).performClick();
        copy.findViewById(R.id.btn_send).performClick();
        finish(main, request, copy);

        // Each chosen date gets both slots of the block.
        for (Calendar c : new Calendar[]{first, second}) {
            for (int seq = 10; seq <= 11; seq++) {
                assertEquals("운동", db.getPlannerTimeData(1, c.get(Calendar.YEAR), c.get(Calendar.DAY_OF_YEAR), seq).getPlanText());
            }
        }
    }

    private static View described(View view, String description) {
        // Depth-first search for the first view whose content description equals the text; returns
        // null when none matches.
        if (description.equals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = described(((ViewGroup) view).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks a colour of the palette in the colour picker that is open. */
    private static void pick(String colour) {
        // The picker is a framework AlertDialog, so ShadowAlertDialog finds it; each swatch is
        // found by its hex content description.
        android.app.AlertDialog picker = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        described(picker.getWindow().getDecorView(), colour).performClick();
        picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void dayMemoIsTypedColouredAndShownOnThePlanTab() throws Exception {
        plannerMade();
        org.robolectric.android.controller.ActivityController<MainActivity> controller = mainController();
        MainActivity main = controller.get();
        AppStorage storage = new AppStorage(app);

        main.findViewById(R.id.tv_memo_today).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        android.app.Activity memo = popup(request);
        android.widget.EditText text = memo.findViewById(R.id.edit_text1);
        // Typing saves at once: the row holds the text before any button is pressed.
        text.setText("병원");
        assertEquals("병원", db().getPlannerMemoTodayData(1, year, today, 1).getMemoText());

        // Settings shows the colour buttons; 3 sets the background and 4 sets the text colour, as
        // the storage checks below match.
        memo.findViewById(R.id.btn_setting).performClick();
        memo.findViewById(R.id.btn_color3).performClick();
        pick("#FFFFFF");
        memo.findViewById(R.id.btn_color4).performClick();
        pick("#888888");
        PlannerMemoToday stored = db().getPlannerMemoTodayData(1, year, today, 1);
        // the picker keeps the alpha of the colour it starts from
        assertEquals(0xFFFFFF, stored.getColor3() & 0xFFFFFF);
        assertEquals(0x888888, stored.getColor4() & 0xFFFFFF);
        // Apply-all copies the memo's two colours into AppStorage as the memo background and text
        // defaults.
        memo.findViewById(R.id.checkbox_all_apply).performClick();
        assertEquals(stored.getColor3(), storage.getMemoMemoBgColor());
        assertEquals(stored.getColor4(), storage.getMemoMemoTextColor());

        memo.findViewById(R.id.btn_close).performClick();
        // Closing sets RESULT_OK, which finish() passes on to MainActivity.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(memo).getResultCode());
        finish(main, request, memo);
        // After a pause and resume, the tab shows the stored text in the stored text colour.
        controller.pause().resume();
        idle();
        android.widget.TextView shown = main.findViewById(R.id.tv_memo_today);
        assertEquals("병원", shown.getText().toString());
        assertEquals(stored.getColor4(), shown.getCurrentTextColor());

        // emptied, the memo is gone and the tab shows its prompt again
        main.findViewById(R.id.tv_memo_today).performClick();
        memo = popup(shadowOf(main).getNextStartedActivity());
        ((android.widget.EditText) memo.findViewById(R.id.edit_text1)).setText("");
        // Emptying the text deletes the memo row instead of storing an empty one.
        assertEquals(null, db().getPlannerMemoTodayData(1, year, today, 1));
        memo.findViewById(R.id.btn_close).performClick();
        controller.pause().resume();
        idle();
        // The tab falls back to the multi_memo_today string.
        assertEquals(main.getString(R.string.multi_memo_today), shown.getText().toString());
    }

    /** Opens the bulk copy from the Plan tab's copy button. */
    private static Intent bulkCopy(MainActivity main) {
        main.findViewById(R.id.btn_calendar_copy).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void daysAndWeeksAreCopiedInBulk() throws Exception {
        DataAdapterCalendar db = plannerMade();
        // A calendar slot today at seq 10 and a weekly planner whose Monday, day 1, holds 수학 at
        // seq 9 are the sources of the copies below.
        db.updatePlannerTimeData(slot(year, today, 10, "운동"));
        DataAdapter weekly = new DataAdapter(app);
        weekly.createDatabase();
        weekly.open();
        weekly.insertPlannerData(new Planner(1, 1, 6, 24, "주간", "", "X", 0, 0, "Y", 0));
        PlannerTime monday = weekly.getPlannerTimeData(1, 1, 9);
        monday.setPlanText("수학");
        weekly.updatePlannerTimeData(monday);
        new AppStorage(app).setWeekDayMode(1);
        MainActivity main = startMain();

        // a day to days: today onto the first (or second) of the month
        Calendar target = Calendar.getInstance();
        // The target is the 1st, or the 2nd when today is the 1st, so it is never today.
        target.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        Intent request = bulkCopy(main);
        android.app.Activity copy = popup(request);
        dayView(copy.findViewById(R.id.materialCalendarView3), CalendarDay.from(target)).performClick();
        copy.findViewById(R.id.btn_daysend).performClick();
        confirm();
        finish(main, request, copy);
        assertEquals("운동", db.getPlannerTimeData(1, year, target.get(Calendar.DAY_OF_YEAR), 10).getPlanText());
        MaterialCalendarView calendar = main.findViewById(R.id.materialCalendarView);
        // After the result, the main calendar selects the day that was copied to.
        assertEquals(CalendarDay.from(target), calendar.getSelectedDate());

        // a week to the week after
        Calendar nextWeek = Calendar.getInstance();
        nextWeek.add(Calendar.DAY_OF_YEAR, 7);
        copy = popup(bulkCopy(main));
        // The week toggle shows the source and target week calendars, 4 and 5.
        copy.findViewById(R.id.toggle_week).performClick();
        MaterialCalendarView to = copy.findViewById(R.id.materialCalendarView5);
        // When next week falls in the next month, the target calendar is moved forward so its cell
        // is shown.
        if (nextWeek.get(Calendar.MONTH) != now.get(Calendar.MONTH)) {
            to.goToNext();
        }
        // the week calendars were hidden: let a frame lay them out
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        dayView(copy.findViewById(R.id.materialCalendarView4), CalendarDay.today()).performClick();
        dayView(to, CalendarDay.from(nextWeek)).performClick();
        copy.findViewById(R.id.btn_weeksend).performClick();
        confirm();
        assertEquals("운동", db.getPlannerTimeData(1, nextWeek.get(Calendar.YEAR), nextWeek.get(Calendar.DAY_OF_YEAR), 10).getPlanText());

        // the weekly planner's week onto this week: its Monday lands on this week's Monday
        copy = popup(bulkCopy(main));
        ((android.widget.Switch) copy.findViewById(R.id.sw_copyformweekly)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // With copy-from-weekly switched on, only a target week is picked, and the weekly
        // planner's Monday lands on this week's Monday.
        dayView(copy.findViewById(R.id.materialCalendarView5), CalendarDay.today()).performClick();
        copy.findViewById(R.id.btn_weeksend).performClick();
        confirm();
        Calendar thisMonday = Calendar.getInstance();
        // Monday of the current week as Calendar counts it in the test's locale.
        thisMonday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        assertEquals("수학", db.getPlannerTimeData(1, thisMonday.get(Calendar.YEAR), thisMonday.get(Calendar.DAY_OF_YEAR), 9).getPlanText());

        // this week into a new weekly planner
        ((android.widget.Switch) copy.findViewById(R.id.sw_copyformweekly)).setChecked(false);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        dayView(copy.findViewById(R.id.materialCalendarView4), CalendarDay.today()).performClick();
        // With copy-from-weekly off again, this week, which now holds 수학 on Monday at seq 9, goes
        // into a new weekly planner with id 2.
        copy.findViewById(R.id.btn_send_to_week).performClick();
        confirm();
        // The new weekly planner carries the remark "from Calendar", and Monday is day 1 there.
        assertEquals("from Calendar", weekly.getPlannerData(2).getRemark());
        assertEquals("수학", weekly.getPlannerTimeData(2, 1, 9).getPlanText());
    }

    /** The text view under the view that shows the text, or null. */
    private static android.widget.TextView showing(View view, String text) {
        // Depth first, returns the first TextView whose text equals the given one, or null if
        // there is none.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return (android.widget.TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = showing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void searchListsPlansAndMemosAndShowsTheirDetail() throws Exception {
        DataAdapterCalendar db = plannerMade();
        // A plan and a memo today both contain 영어, so the search finds two results.
        db.updatePlannerTimeData(slot(year, today, 10, "영어 단어"));
        PlannerMemoToday memo = new PlannerMemoToday();
        memo.setPlannerID(1);
        memo.setYear(year);
        memo.setDay(today);
        memo.setSeq(1);
        memo.setMemoText("영어 시험");
        db.insertPlannerMemoTodayData(memo);
        // Display order 1 starts weeks on Monday, which the detail's week label checks below.
        new AppStorage(app).setDisplayDayOrder(1);
        MainActivity main = startMain();

        main.findViewById(R.id.btn_search).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        android.app.Activity search = popup(request);
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("영어");
        android.widget.GridView grid = search.findViewById(R.id.search_grid);
        // The memo is listed first at position 0 and the plan at 1.
        assertEquals(2, grid.getAdapter().getCount());
        View plan = grid.getAdapter().getView(1, null, grid);
        assertEquals("영어 단어", ((android.widget.TextView) plan.findViewById(R.id.plan_text)).getText().toString());
        View memoRow = grid.getAdapter().getView(0, null, grid);
        assertEquals("영어 시험", ((android.widget.TextView) memoRow.findViewById(R.id.plan_text)).getText().toString());

        // Done from a search row writes the flag on the plan's slot.
        plan.findViewById(R.id.btn_plan_done).performClick();
        assertEquals("X", db.getPlannerTimeData(1, year, today, 10).getDoneFlag());

        // the plan's detail: its week, then its day
        plan.findViewById(R.id.btn_detail).performClick();
        // The detail opens on the week view, which shows the plan.
        android.app.Activity detail = popup(shadowOf(search).getNextStartedActivity());
        assertNotNull(showing(detail.findViewById(R.id.layout_week_frame), "영어 단어"));
        // weeks start on Monday, as set
        Calendar monday = Calendar.getInstance();
        // Steps back one day at a time to this week's Monday; if today is Monday it stays put.
        while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            monday.add(Calendar.DATE, -1);
        }
        String week = ((android.widget.TextView) detail.findViewById(R.id.tv_currentWeek)).getText().toString();
        // The week label starts with Monday's date in the full Korean date format.
        assertTrue(week, week.startsWith(java.text.DateFormat.getDateInstance(java.text.DateFormat.FULL).format(monday.getTime())));
        // toggle2 switches to the day view, where seq 10 is position 4 of its list.
        detail.findViewById(R.id.toggle2).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linear_daily).getVisibility());
        assertEquals("영어 단어", ((android.widget.TextView) row(
                detail.findViewById(R.id.layout_day_frame).findViewById(R.id.re_planner_grid), 4).findViewById(R.id.plan_text1_1)).getText().toString());

        // the memo's detail: edited there, the list shows the edit
        memoRow.findViewById(R.id.btn_detail).performClick();
        // The memo's detail is edited and closed with back; its result goes to the search popup,
        // which rebuilds the list so row 0 shows the edit.
        Intent memoRequest = shadowOf(search).getNextStartedActivity();
        detail = popup(memoRequest);
        android.widget.EditText memoText = detail.findViewById(R.id.layout_memo_frame).findViewById(R.id.edit_text1);
        assertEquals("영어 시험", memoText.getText().toString());
        memoText.setText("영어 시험 범위");
        detail.findViewById(R.id.btn_back).performClick();
        shadowOf(search).receiveResult(memoRequest, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        idle();
        grid = search.findViewById(R.id.search_grid);
        assertEquals("영어 시험 범위", ((android.widget.TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.plan_text)).getText().toString());
    }
}
