/*
 * Exercises the app's home-screen widgets under Robolectric the way a launcher host would drive
 * them. Configure activities are started with the configure intent, and provider views are read
 * through ShadowAppWidgetManager. List factories are loaded in the host's order: onCreate,
 * onDataSetChanged, then getViewAt. Test data is written straight into the weekly or calendar
 * database, and assertions read rendered views, AppStorage settings, started activities and stored
 * done flags. Widget button and row clicks become broadcasts to the provider, and the main looper
 * is idled after each so posted work finishes before the next check.
 */
package kr.co.cysara.www.daily_schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Function;

/** Home-screen widgets: configure, providers' buttons, and list factories as the host calls them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Application context used for databases, storage, colours, inflating rows and sending
     * broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the widget manager. createWidget registers a widget for a provider and layout, and
     * getViewFor returns the view inflated from the RemoteViews the provider last pushed; click
     * and the header checks read that view.
     */
    private ShadowAppWidgetManager widgets;
    /**
     * Weekly-planner database adapter used by every test; the calendar test opens its own
     * DataAdapterCalendar beside it.
     */
    private DataAdapter weekly;

    @Before
    public void setUp() {
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        weekly = new DataAdapter(app);
        // Creates, then opens, the weekly database; every plan() call and insert in the tests goes
        // through this open adapter.
        weekly.createDatabase();
        weekly.open();
        // App mode type 1 is stored before any widget is configured; the calendar test checks that
        // its configure gives the widget its own mode, 2.
        new AppStorage(app).setAppModeType(1);
    }

    /** Monday 1 .. Sunday 7, as the planner numbers its days. */
    private static int today() {
        int d = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 through Saturday 7, so Monday 2 becomes 1, Saturday 7 becomes
        // 6, and Sunday 1 is moved to 7.
        return d == Calendar.SUNDAY ? 7 : d - 1;
    }

    private void plan(int plannerID, int day, int seq, String text) {
        // The lookup must return a slot object, since only its text is set before it is written
        // back.
        PlannerTime slot = weekly.getPlannerTimeData(plannerID, day, seq);
        slot.setPlanText(text);
        weekly.updatePlannerTimeData(slot);
    }

    /** Starts the configure activity as the host does, for a new widget of the provider. */
    private Activity configure(Class<? extends Activity> configure, int widgetId) {
        // The configure intent carries only the action and widget id, as a host sends it; setup()
        // takes the activity through create, start and resume, so its views and listeners exist
        // before the test touches them.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return Robolectric.buildActivity(configure, intent).setup().get();
    }

    /** Taps the planner named in the configure grid. */
    private void pick(Activity activity, String plannerName) {
        GridView grid = activity.findViewById(R.id.planner_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell is built fresh from the adapter with no recycled view, so the click relies
            // on the listener getView attaches; every cell whose name matches is clicked, not just
            // the first.
            View cell = grid.getAdapter().getView(i, null, grid);
            TextView name = cell.findViewById(R.id.grid_text2);
            if (name.getText().toString().equals(plannerName)) {
                name.performClick();
            }
        }
        // Idling runs the work the click posted, so the caller's assertions see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int widgetId, int viewId) {
        // Clicking a view inside the rendered widget fires its pending intent; idling delivers the
        // broadcast or activity start before the test reads storage or the started-activity queue.
        widgets.getViewFor(widgetId).findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of a list widget, as the host loads them: onCreate, onDataSetChanged, getViewAt. */
    private List<RemoteViews> rows(RemoteViewsService.RemoteViewsFactory factory) {
        factory.onCreate();
        factory.onDataSetChanged();
        List<RemoteViews> rows = new ArrayList<>();
        // getCount is read only after onDataSetChanged has reloaded, and each row is taken by
        // index with getViewAt.
        for (int i = 0; i < factory.getCount(); i++) {
            rows.add(factory.getViewAt(i));
        }
        return rows;
    }

    private View show(RemoteViews row) {
        // Inflates the row and applies its actions against a throwaway FrameLayout parent, giving
        // a real view whose text, visibility and background can be read.
        return row.apply(app, new FrameLayout(app));
    }

    private String text(RemoteViews row, int id) {
        // The id must name a TextView in the row's layout, or the cast fails.
        return ((TextView) show(row).findViewById(id)).getText().toString();
    }

    /** Taps a row's view as the host does: the provider's template filled in with the row's intent. */
    private void tapRow(RemoteViews row, int viewId, Class<? extends AppWidgetProvider> provider, String action) {
        Intent fillIn = null;
        // RemoteViews keeps its actions in a private list; the loop finds the click response
        // registered for viewId and takes the fill-in intent a host would merge into the
        // provider's template. If several match, the last one wins.
        for (Object a : (List<?>) ReflectionHelpers.getField(row, "mActions")) {
            if (a.getClass().getSimpleName().equals("SetOnClickResponse")
                    && (int) ReflectionHelpers.getField(a, "mViewId") == viewId) {
                fillIn = ReflectionHelpers.getField(ReflectionHelpers.getField(a, "mResponse"), "mFillIntent");
            }
        }
        Intent intent = new Intent(app, provider).setAction(action);
        // With flags 0, fillIn keeps the action and component already set here and only merges the
        // row's extras, so the provider receives the row's data under the chosen action.
        intent.fillIn(fillIn, 0);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list factory of a widget, from the service its provider names, as the host binds it. */
    private RemoteViewsService.RemoteViewsFactory factory(Class<? extends RemoteViewsService> service, int widgetId) {
        // The same intent, holding the widget id, both starts the service and is handed to
        // onGetViewFactory, so the factory sees the id a host would send.
        Intent intent = new Intent(app, service).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return Robolectric.buildService(service, intent).create().get().onGetViewFactory(intent);
    }

    @Test
    public void todayWidgetListsMergedSlotsOpensAppAndMarksDone() {
        // Slots 9 and 10 share one text, so the widget should merge them into one row; slot 11
        // differs and stays separate, and planner 2's slot 12 must stay out of planner 1's list.
        weekly.insertPlannerData(new Planner(1, 1, 1, 24, "공부", "", "X", 0, 0, "X", 0));
        weekly.insertPlannerData(new Planner(2, 1, 1, 24, "운동", "", "X", 0, 0, "X", 0));
        plan(1, today(), 9, "수학");
        plan(1, today(), 10, "수학");
        plan(1, today(), 11, "영어");

        plan(2, today(), 12, "달리기");

        int id = widgets.createWidget(NewAppWidget.class, R.layout.new_app_widget);
        Activity activity = configure(DayAppWidgetConfigure.class, id);
        ((SeekBar) activity.findViewById(R.id.seekBarOpacity)).setProgress(0x80);
        // The opacity is set before the planner is picked, so the value is stored with the widget.
        pick(activity, "공부");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        List<RemoteViews> rows = rows(factory(MyRemoteViewsService.class, id));
        // the header has one place for the planner's name (the factory writes all four), in dark
        // text on the widget's light background
        List<TextView> names = new ArrayList<>();
        for (int name : new int[]{R.id.plannerName1, R.id.plannerName2, R.id.plannerName3, R.id.plannerName4}) {
            TextView view = widgets.getViewFor(id).findViewById(name);
            if (view.getVisibility() == View.VISIBLE) names.add(view);
        }
        assertEquals(1, names.size());
        assertEquals(app.getColor(R.color.textDefault), names.get(0).getCurrentTextColor());
        // Two rows: the merged 9 and 10, then 11. Slot n spans (n-1):00 to n:00, so 9 and 10
        // together read 8:00 ~ 10:00.
        assertEquals(2, rows.size());
        assertEquals("수학", text(rows.get(0), R.id.plan_text1_1));
        assertEquals("8:00 ~ 10:00", text(rows.get(0), R.id.time_text1_1));
        assertEquals("영어", text(rows.get(1), R.id.plan_text1_1));
        ColorDrawable background = (ColorDrawable) show(rows.get(0)).findViewById(R.id.listview2_1).getBackground();
        // The seek bar's 0x80, 128 of 255, arrives unchanged as the row background's alpha.
        assertEquals(0x80, background.getAlpha());

        // "current" follows the marked planner
        int current = widgets.createWidget(NewAppWidget.class, R.layout.new_app_widget);
        // This widget takes btn_current instead of a picked name, and its first row is planner 2's
        // 달리기, not planner 1's.
        configure(DayAppWidgetConfigure.class, current).findViewById(R.id.btn_current).performClick();
        assertEquals("달리기", text(rows(factory(MyRemoteViewsService.class, current)).get(0), R.id.plan_text1_1));

        click(id, R.id.btn_home);
        // getNextStartedActivity removes the intent from the shadow's queue, so later checks see
        // only newer starts.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("WIDGET_HOME", home.getStringExtra("calledType"));
        assertEquals(id, home.getIntExtra("widgetKey", 0));

        // done on the merged row marks both of its slots
        tapRow(rows.get(0), R.id.listview1_1, NewAppWidget.class, NewAppWidget.DONE_BUTTONS);
        // Slots 9 and 10 both get "X" from one tap, while slot 11 stays null.
        assertEquals("X", weekly.getPlannerTimeData(1, today(), 9).getDoneFlag());
        assertEquals("X", weekly.getPlannerTimeData(1, today(), 10).getDoneFlag());
        assertEquals(null, weekly.getPlannerTimeData(1, today(), 11).getDoneFlag());

        // a row whose plan was since cleared in the app marks no other slot, even when no plan is left
        plan(1, today(), 9, "");
        plan(1, today(), 10, "");
        tapRow(rows.get(0), R.id.listview1_1, NewAppWidget.class, NewAppWidget.DONE_BUTTONS);
        assertEquals(null, weekly.getPlannerTimeData(1, today(), 11).getDoneFlag());
        plan(1, today(), 11, "");
        // No assertion follows; the tap only has to complete once no plan is left in the planner.
        tapRow(rows.get(0), R.id.listview1_1, NewAppWidget.class, NewAppWidget.DONE_BUTTONS);
    }

    /** A week widget: configure, seven day columns with Wednesday off, home, swap, rotate. */
    private void weekWidget(Class<? extends AppWidgetProvider> provider, int layout,
                            Class<? extends Activity> configure, Function<Integer, RemoteViewsService.RemoteViewsFactory> factory) {
        AppStorage storage = new AppStorage(app);
        // With day order 1, plan_text1 holds day 1 and plan_text7 day 7, as the assertions show;
        // switching day 3 off hides plan_text3 in the header and in every row.
        storage.setDisplayDayOrder(1);
        storage.setDAY3_ONOFF(0);
        weekly.insertPlannerData(new Planner(1, 1, 1, 24, "공부", "", "X", 0, 0, "X", 0));
        plan(1, 1, 9, "월요일 수학");
        plan(1, 7, 9, "일요일 영어");

        int id = widgets.createWidget(provider, layout);
        pick(configure(configure, id), "공부");
        View widget = widgets.getViewFor(id);
        assertEquals(View.GONE, widget.findViewById(R.id.plan_text3).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.plan_text7).getVisibility());

        // The ninth row is the one holding the seq-9 plans of both days.
        RemoteViews row = rows(factory.apply(id)).get(8);
        View shown = show(row);
        assertEquals("월요일 수학", text(row, R.id.plan_text1));
        assertEquals("일요일 영어", text(row, R.id.plan_text7));
        assertEquals(View.GONE, shown.findViewById(R.id.plan_text3).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.listview1_1).getVisibility());

        click(id, R.id.btn_home);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals("WIDGET_HOME", home.getStringExtra("calledType"));
        assertEquals(id, home.getIntExtra("widgetKey", 0));

        // Swap sets the overlap setting to 2 and rotate sets the week height to 2; the refresh
        // then rebuilds the rows with listview2 shown in place of listview1_1.
        click(id, R.id.btn_swap);
        assertEquals(2, storage.getDisplayWidgetOverlap());
        click(id, R.id.btn_rotate);
        assertEquals(2, storage.getDisplayWeekWidgetHeight());
        click(id, R.id.btn_refresh);
        shown = show(rows(factory.apply(id)).get(8));
        assertEquals(View.GONE, shown.findViewById(R.id.listview1_1).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.listview2).getVisibility());
    }

    @Test
    public void weekWidgetShowsDayColumnsAndButtons() {
        // The same scenario runs against each pair of week provider, configure activity and list
        // service.
        weekWidget(NewAppWidget2.class, R.layout.new_app_widget2, WeekAppWidgetConfigure.class,
                id -> factory(MyRemoteViewsService2.class, id));
    }

    @Test
    public void secondWeekWidgetShowsDayColumnsAndButtons() {
        weekWidget(NewAppWidget2_2.class, R.layout.new_app_widget2_2, WeekAppWidgetConfigure2_2.class,
                id -> factory(MyRemoteViewsService2_2.class, id));
    }

    private List<String> titles(List<RemoteViews> rows) {
        List<String> titles = new ArrayList<>();
        for (RemoteViews row : rows) {
            // Each memo row's title sits in grid_text2.
            titles.add(text(row, R.id.grid_text2));
        }
        return titles;
    }

    @Test
    public void memoWidgetListsMemosAndItsButtonsWork() {
        weekly.insertPlannerData(new Planner(1, 1, 1, 24, "운동", "", "X", 0, 0, "X", 0));
        weekly.insertPlannerData(new Planner(2, 1, 1, 24, "공부", "", "X", 0, 0, "X", 0));
        // Planner 1 gets one memo and planner 2 gets two; the third memo is created with its "X"
        // field set.
        weekly.insertPlannerMemoData(new PlannerMemo(1, 1, 1, "12/1", "", "", "달리기", "5km", "", ""));
        weekly.insertPlannerMemoData(new PlannerMemo(2, 2, 1, "12/2", "", "", "수학 숙제", "3쪽", "", ""));
        weekly.insertPlannerMemoData(new PlannerMemo(2, 3, 1, "12/3", "", "12/4", "영어", "단어", "X", ""));

        int id = widgets.createWidget(NewAppWidget3.class, R.layout.new_app_widget3);
        Activity activity = configure(MemoAppWidgetConfigure.class, id);
        // The memo configure finishes through btn_current; idling lets it set its result before
        // the check.
        activity.findViewById(R.id.btn_current).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        RemoteViewsService.RemoteViewsFactory factory = factory(MyRemoteViewsService3.class, id);
        // Unfiltered, all three memos are listed in the reverse of their insertion order.
        assertEquals(Arrays.asList("영어", "수학 숙제", "달리기"), titles(rows(factory)));
        // show type: the marked planner only; to-do type: undone only
        click(id, R.id.btn_memo_showtype);
        // The show type drops 달리기, planner 1's memo, and the to-do type then also drops 영어, the
        // memo created with "X".
        assertEquals(Arrays.asList("영어", "수학 숙제"), titles(rows(factory)));
        click(id, R.id.btn_memo_todotype);
        List<RemoteViews> rows = rows(factory);
        assertEquals(Arrays.asList("수학 숙제"), titles(rows));

        assertEquals(View.GONE, show(rows.get(0)).findViewById(R.id.grid_text3).getVisibility());
        // The tap reuses the row loaded before, which still holds the memo's fill-in data; the
        // reloaded row then shows grid_text3.
        tapRow(rows.get(0), R.id.btn_expand, NewAppWidget3.class, NewAppWidget3.MEMO_BUTTONS);
        assertEquals(View.VISIBLE, show(rows(factory).get(0)).findViewById(R.id.grid_text3).getVisibility());
        tapRow(rows.get(0), R.id.btn_memo_done, NewAppWidget3.class, NewAppWidget3.MEMO_BUTTONS);
        // After done, the to-do filter hides the memo, so the reload leaves no rows, and the
        // stored memo carries "X".
        factory.onDataSetChanged();
        assertEquals(0, factory.getCount());
        PlannerMemo done = (PlannerMemo) weekly.getPlannerMemoList(2, 2, 1).get(0);
        assertEquals("X", done.getDoneFlag());

        // Move to top and refresh are only required to run without failing.
        click(id, R.id.btn_move_to_top);
        click(id, R.id.btn_refresh);
        click(id, R.id.btn_memoMode);
        assertEquals(2, new AppStorage(app).getMemoModeType());
        click(id, R.id.btn_add_memo);
        assertEquals("MEMO_ADD", shadowOf(app).getNextStartedActivity().getStringExtra("calledType"));
        click(id, R.id.btn_home);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("MEMO_HOME", home.getStringExtra("calledType"));
    }

    /** Finds the month-grid cell of a day of the month (15 to 22 stand once in a six-week grid). */
    private int[] cell(List<RemoteViews> grid, int dayOfMonth) {
        int[] days = {R.id.tv_day1, R.id.tv_day2, R.id.tv_day3, R.id.tv_day4, R.id.tv_day5, R.id.tv_day6, R.id.tv_day7};
        // Scans row by row and column by column and returns the row index and day view id of the
        // first match, or null. Callers index the result directly, so the day must be present.
        for (int r = 0; r < grid.size(); r++) {
            View row = show(grid.get(r));
            for (int c = 0; c < 7; c++) {
                if (((TextView) row.findViewById(days[c])).getText().toString().equals(String.valueOf(dayOfMonth))) {
                    return new int[]{r, days[c]};
                }
            }
        }
        return null;
    }

    @Test
    public void calendarWidgetShowsMonthDayAndWeek() {
        // The calendar planner lives in its own database, separate from the weekly adapter.
        DataAdapterCalendar monthly = new DataAdapterCalendar(app);
        monthly.createDatabase();
        monthly.open();
        monthly.insertPlannerData(new Planner(1, 1, 1, 24, "달력", "", "X", 0, 0, "X", 0));
        Calendar date = Calendar.getInstance();
        // Targets the 16th of the current month so the cell lookup finds it once. Slots 10 and 11
        // share one text, each keyed by planner, year, day of year and seq.
        date.set(Calendar.DAY_OF_MONTH, 16);
        for (int seq = 10; seq <= 11; seq++) {
            PlannerTimeCalendar slot = new PlannerTimeCalendar();
            slot.setPlannerID(1);
            slot.setYear(date.get(Calendar.YEAR));
            slot.setDay(date.get(Calendar.DAY_OF_YEAR));
            slot.setSeq(seq);
            slot.setAmpm("am");
            slot.setFromTime((seq - 1) + ":00");
            slot.setToTime(seq + ":00");
            slot.setPlanText("운동");
            monthly.updatePlannerTimeData(slot);
        }
        // Calendar months count from 0, so 1 is added; month 0 becomes "01". The holiday is keyed
        // by the full year, month and day string for the 20th.
        String ymd20 = String.format("%04d%02d20", date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1);
        monthly.insertHolidayMasterData("en", ymd20, date.get(Calendar.YEAR), "휴일");

        // the configure is forced to calendar mode: in weekly mode it still lists calendar planners
        int id = widgets.createWidget(NewAppWidget4.class, R.layout.new_app_widget4);
        pick(configure(CalendarAppWidgetConfigure.class, id), "달력");
        // Picking the calendar planner leaves this widget in mode 2, although setUp stored mode 1
        // for the app.
        assertEquals(2, new AppStorage(app).getWidgetKeyAppModeType(id));

        // month grid: the day's done / plans count and the holiday's colour
        RemoteViewsService.RemoteViewsFactory month = factory(MyRemoteViewsService4.class, id);
        List<RemoteViews> grid = rows(month);
        // The month grid is loaded as six rows, one per week.
        assertEquals(6, grid.size());
        int[] c16 = cell(grid, 16);
        // Maps the 16th's day view to the text view in the same column through the index of its
        // day id.
        int text16 = new int[]{R.id.tv_text1, R.id.tv_text2, R.id.tv_text3, R.id.tv_text4, R.id.tv_text5,
                R.id.tv_text6, R.id.tv_text7}[Arrays.asList(R.id.tv_day1, R.id.tv_day2, R.id.tv_day3,
                R.id.tv_day4, R.id.tv_day5, R.id.tv_day6, R.id.tv_day7).indexOf(c16[1])];
        // Two slots with one shared text count as one plan, and none is done yet, so the cell
        // reads "0 / 1".
        assertEquals("0 / 1", text(grid.get(c16[0]), text16));
        int[] c20 = cell(grid, 20);
        TextView holiday = show(grid.get(c20[0])).findViewById(c20[1]);
        assertEquals(app.getColor(R.color.textHoliday), holiday.getCurrentTextColor());

        // select the 16th: the day list shows its merged plan, and done marks both slots
        tapRow(grid.get(c16[0]), c16[1], NewAppWidget4.class, NewAppWidget4.DATE_SELECT);
        assertEquals(date.get(Calendar.DAY_OF_YEAR), new AppStorage(app).getCalendarWidgetDayOfYear());
        List<RemoteViews> day = rows(factory(MyRemoteViewsService4_1.class, id));
        assertEquals(1, day.size());
        assertEquals("운동", text(day.get(0), R.id.plan_text1_1));
        tapRow(day.get(0), R.id.listview1_1, NewAppWidget4.class, NewAppWidget4.DONE_BUTTONS);
        // The done tap on the day list's single row is checked through slot 11's stored flag.
        assertEquals("X", monthly.getPlannerTimeData(1, date.get(Calendar.YEAR), date.get(Calendar.DAY_OF_YEAR), 11).getDoneFlag());

        // week grid
        click(id, R.id.btn_mode);
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.linear_weekly).getVisibility());
        List<RemoteViews> week = rows(factory(MyRemoteViewsService4_2.class, id));
        // DAY_OF_WEEK minus SUNDAY gives Sunday 0 through Saturday 6, the index into plan_text1 to
        // plan_text7. Row 9 is the tenth row, where the seq-10 plan shows.
        int column = (date.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY);
        int[] planTexts = {R.id.plan_text1, R.id.plan_text2, R.id.plan_text3, R.id.plan_text4, R.id.plan_text5,
                R.id.plan_text6, R.id.plan_text7};
        assertEquals("운동", text(week.get(9), planTexts[column]));

        // count type: done / plans, none, a mark
        assertEquals("1 / 1", text(rows(month).get(c16[0]), text16));
        click(id, R.id.btn_count);
        assertEquals("", text(rows(month).get(c16[0]), text16));
        click(id, R.id.btn_count);
        assertEquals("●", text(rows(month).get(c16[0]), text16));

        AppStorage storage = new AppStorage(app);
        int shown = storage.getCalendarWidgetDisplayMonth();
        click(id, R.id.btn_next);
        // With shown 11, next gives (11 + 1) % 12 = 0, and two steps back give (11 + 11) % 12 =
        // 10, one month before the start.
        assertEquals((shown + 1) % 12, storage.getCalendarWidgetDisplayMonth());
        click(id, R.id.btn_before);
        click(id, R.id.btn_before);
        assertEquals((shown + 11) % 12, storage.getCalendarWidgetDisplayMonth());
        click(id, R.id.btn_today);
        // Today resets both the shown month and the selected day to the current date.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), storage.getCalendarWidgetDisplayMonth());
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), storage.getCalendarWidgetDayOfYear());

        click(id, R.id.btn_home);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals("WIDGET_HOME", home.getStringExtra("calledType"));
        assertEquals(id, home.getIntExtra("widgetKey", 0));
    }

    @Test
    public void plannerEditReachesWidgetThroughUpdateBroadcast() {
        weekly.insertPlannerData(new Planner(1, 1, 1, 24, "공부", "", "X", 0, 0, "X", 0));
        int id = widgets.createWidget(NewAppWidget2.class, R.layout.new_app_widget2);
        pick(configure(WeekAppWidgetConfigure.class, id), "공부");
        RemoteViewsService.RemoteViewsFactory factory = factory(MyRemoteViewsService2.class, id);
        // Before the edit, the week list has 24 rows.
        assertEquals(24, rows(factory).size());
        // Hiding plan_text7 on the rendered view marks it, so it reads VISIBLE again only if the
        // provider pushes fresh views.
        widgets.getViewFor(id).findViewById(R.id.plan_text7).setVisibility(View.GONE);

        // the planner's hours narrowed in its edit popup: the widget is redrawn and its list reloads
        Activity popup = Robolectric.buildActivity(PlannerUpdatePopupActivity.class,
                new Intent().putExtra("plannerID", 1)).setup().get();
        ((Spinner) popup.findViewById(R.id.spinner_fromtime)).setSelection(5);
        // Idling lets the spinner's selection listener run before modify is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        popup.findViewById(R.id.btn_modify).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.plan_text7).getVisibility());
        factory.onDataSetChanged();
        // Moving the start spinner to position 5 leaves 19 of the 24 rows after the reload.
        assertEquals(19, factory.getCount());
    }
}
