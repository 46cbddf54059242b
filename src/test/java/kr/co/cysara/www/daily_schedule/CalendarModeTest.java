package kr.co.cysara.www.daily_schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Calendar mode: the Plan tab, its popups, copies, the day memo and search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko-rKR")
public class CalendarModeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DataAdapterCalendar db() {
        DataAdapterCalendar db = new DataAdapterCalendar(app);
        db.createDatabase();
        db.open();
        return db;
    }

    /** A calendar planner of 30-minute slots from 6 to 24 o'clock, marked as the shown one. */
    private DataAdapterCalendar plannerMade() {
        DataAdapterCalendar db = db();
        db.insertPlannerData(new Planner(1, 1, 6, 24, "공부", "", "X", 0, 0, "Y", 0));
        return db;
    }

    private static PlannerTimeCalendar slot(int year, int day, int seq, String text) {
        PlannerTimeCalendar slot = new PlannerTimeCalendar();
        slot.setPlannerID(1);
        slot.setYear(year);
        slot.setDay(day);
        slot.setSeq(seq);
        slot.setPlanText(text);
        return slot;
    }

    private MainActivity startMain() {
        AppStorage storage = new AppStorage(app);
        storage.setAppModeType(2);
        storage.setAppTutorialShow(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static List<CheckedTextView> dayViews(View view, List<CheckedTextView> found) {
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
        ForegroundColorSpan[] spans = ((Spanned) v.getText()).getSpans(0, v.getText().length(), ForegroundColorSpan.class);
        return spans[spans.length - 1].getForegroundColor();
    }

    @Test
    public void planTabShowsDecoratedMonthMovesDatesAndOffersEarlierWeek() throws Exception {
        new AppStorage(app).setFirstScreenType(1);
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.DAY_OF_YEAR, -14);
        plannerMade().updatePlannerTimeData(slot(earlier.get(Calendar.YEAR), earlier.get(Calendar.DAY_OF_YEAR), 10, "운동"));

        MainActivity main = startMain();
        // the shown week is empty and an earlier one has plans: the copy prompt
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent copy = shadowOf(main).getNextStartedActivity();
        assertEquals(PlanCopyPopupActivityCalendar2.class.getName(), copy.getComponent().getClassName());
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.DAY_OF_YEAR), copy.getIntExtra("day", 0));

        View root = main.findViewById(R.id.overview_coordinator_layout);
        MaterialCalendarView calendar = root.findViewById(R.id.materialCalendarView);
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_calendar).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.linear_calendar2).getVisibility());

        // back to December 2025: Christmas, Sundays, Saturdays and the days of other months
        while (calendar.getCurrentDate().getYear() > 2025 || calendar.getCurrentDate().getMonth() > 11) {
            root.findViewById(R.id.previousButton).performClick();
            idle();
        }
        assertEquals(Color.RED, colour(dayView(calendar, CalendarDay.from(2025, 11, 25))));
        assertEquals(Color.RED, colour(dayView(calendar, CalendarDay.from(2025, 11, 7))));
        assertEquals(Color.BLUE, colour(dayView(calendar, CalendarDay.from(2025, 11, 6))));
        assertEquals(ContextCompat.getColor(app, R.color.textOther), colour(dayView(calendar, CalendarDay.from(2026, 0, 2))));

        // a tapped Wednesday shows its day tab (Sunday first: tabs 2 to 8)
        dayView(calendar, CalendarDay.from(2025, 11, 10)).performClick();
        idle();
        ViewPager pager = root.findViewById(R.id.pager);
        assertEquals(5, pager.getCurrentItem());
        root.findViewById(R.id.nextButton).performClick();
        idle();
        assertEquals(0, calendar.getCurrentDate().getMonth());

        root.findViewById(R.id.btn_today).performClick();
        idle();
        assertEquals(CalendarDay.today(), calendar.getSelectedDate());
        assertEquals(now.get(Calendar.DAY_OF_WEEK) + 1, pager.getCurrentItem());

        // the week strip in place of the month
        root.findViewById(R.id.btn_calendar).performClick();
        idle();
        root = main.findViewById(R.id.overview_coordinator_layout);
        assertEquals(View.GONE, root.findViewById(R.id.linear_calendar).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_calendar2).getVisibility());
    }

    /** Starts the popup the way the intent asks for it. */
    private static android.app.Activity popup(Intent intent) throws Exception {
        android.app.Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup().get();
        idle();
        return activity;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void plannerIsAddedEditedAndCopiedThroughItsPopups() throws Exception {
        MainActivity main = startMain();
        // no planner yet: the Plan tab opens the add popup
        android.app.Activity add = popup(shadowOf(main).getNextStartedActivity());
        assertEquals(PlannerAddPopupActivityCalendar.class, add.getClass());
        ((android.widget.EditText) add.findViewById(R.id.text_name)).setText("공부");
        add.findViewById(R.id.btn_add).performClick();
        confirm();
        assertTrue(add.isFinishing());
        DataAdapterCalendar db = db();
        assertEquals(1, db.getMarkPlannerID());
        db.updatePlannerTimeData(slot(2026, 100, 10, "운동"));

        main = startMain();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.menu_bottom))
                .setSelectedItemId(R.id.menu_planner);
        idle();
        android.widget.GridView grid = main.findViewById(R.id.planner_grid);
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("공부", ((android.widget.TextView) row.findViewById(R.id.grid_text2)).getText().toString());

        row.findViewById(R.id.btn_edit).performClick();
        android.app.Activity update = popup(shadowOf(main).getNextStartedActivity());
        ((android.widget.EditText) update.findViewById(R.id.text_name)).setText("수학");
        update.findViewById(R.id.btn_modify).performClick();
        idle();
        assertEquals("수학", db().getPlannerData(1).getPlannerName());

        row.findViewById(R.id.btn_copy).performClick();
        android.app.Activity copy = popup(shadowOf(main).getNextStartedActivity());
        ((android.widget.EditText) copy.findViewById(R.id.text_name)).setText("수학 2");
        copy.findViewById(R.id.btn_add).performClick();
        confirm();
        db = db();
        assertEquals(2, db.getMarkPlannerID());
        assertEquals("수학 2", db.getPlannerData(2).getPlannerName());
        assertEquals("운동", db.getPlannerTimeData(2, 2026, 100, 10).getPlanText());
    }

    /** The list of the day page the Plan tab shows for the given day of year. */
    private static androidx.recyclerview.widget.RecyclerView dayList(MainActivity main, int day) {
        TabDayFragmentCalendar shown = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabDayFragmentCalendar && ((TabDayFragmentCalendar) f).day == day && f.getView() != null) {
                shown = (TabDayFragmentCalendar) f;
            }
        }
        return shown.recyclerView;
    }

    /** The row at the position, as the list lays it out. */
    private static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the popup the row asked for, lets it act, and hands its result back to the app. */
    private static android.app.Activity finish(MainActivity main, Intent request, android.app.Activity popup) {
        idle();
        shadowOf(main).receiveResult(request, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        idle();
        return popup;
    }

    @Test
    public void slotAndBlockAreEditedWithRowButtonsUndoAndRedo() throws Exception {
        new AppStorage(app).setFirstScreenType(1);
        plannerMade();
        MainActivity main = startMain();
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int today = now.get(Calendar.DAY_OF_YEAR);

        // all slots shown: slot 10 (position 4 from 6 o'clock) set to a block of 10 to 12
        row(dayList(main, today), 4).findViewById(R.id.plan_text1_1).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        android.app.Activity set = popup(request);
        assertEquals(PlannerTimeSetPopupActivityForWeekCalendar.class, set.getClass());
        ((android.widget.EditText) set.findViewById(R.id.text_plantext)).setText("운동");
        ((android.widget.Spinner) set.findViewById(R.id.spinner_totime)).setSelection(11);
        set.findViewById(R.id.btn_add).performClick();
        finish(main, request, set);
        DataAdapterCalendar db = db();
        for (int seq = 10; seq <= 12; seq++) {
            assertEquals("운동", db.getPlannerTimeData(1, year, today, seq).getPlanText());
        }
        assertEquals("운동", ((android.widget.TextView) row(dayList(main, today), 4).findViewById(R.id.plan_text1_1)).getText().toString());

        // row buttons: done marks the block, keep adds slot 13, clear takes it off again
        androidx.recyclerview.widget.RecyclerView list = dayList(main, today);
        row(list, 4).findViewById(R.id.btn_plan_done).performClick();
        assertEquals("X", db.getPlannerTimeData(1, year, today, 12).getDoneFlag());
        row(list, 4).findViewById(R.id.btn_keep).performClick();
        assertEquals("운동", db.getPlannerTimeData(1, year, today, 13).getPlanText());
        row(list, 4).findViewById(R.id.btn_clear).performClick();
        assertEquals(null, db.getPlannerTimeData(1, year, today, 13));

        View root = main.findViewById(R.id.overview_coordinator_layout);
        root.findViewById(R.id.btn_undo).performClick();
        idle();
        assertEquals("운동", db.getPlannerTimeData(1, year, today, 13).getPlanText());
        root.findViewById(R.id.btn_redo).performClick();
        idle();
        assertEquals(null, db.getPlannerTimeData(1, year, today, 13));

        // only filled slots shown: the block is one row, edited as a whole
        root.findViewById(R.id.btn_swap).performClick();
        idle();
        row(dayList(main, today), 0).findViewById(R.id.plan_text1_1).performClick();
        request = shadowOf(main).getNextStartedActivity();
        set = popup(request);
        assertEquals(PlannerTimeSetPopupActivityCalendar.class, set.getClass());
        ((android.widget.EditText) set.findViewById(R.id.text_plantext)).setText("독서");
        set.findViewById(R.id.btn_add).performClick();
        finish(main, request, set);
        for (int seq = 10; seq <= 12; seq++) {
            assertEquals("독서", db.getPlannerTimeData(1, year, today, seq).getPlanText());
        }
        assertEquals("독서", ((android.widget.TextView) row(dayList(main, today), 0).findViewById(R.id.plan_text1_1)).getText().toString());
    }
}
