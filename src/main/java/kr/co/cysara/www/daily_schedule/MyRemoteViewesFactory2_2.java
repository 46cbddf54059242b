/*
 * Feeds a home-screen collection widget that shows one planner as a grid: each row is a time slot,
 * and up to seven columns hold that slot's plan text, color and done flag for each day of a week.
 * onCreate opens the two data adapters and reads display settings from AppStorage.
 * onDataSetChanged works out which planner this widget shows, calls setData to rebuild arrayList,
 * then scrolls the list and sets the background and planner name. setData fills seven per-day
 * lists, either from DataAdapter by weekday (mode 1) or from DataAdapterCalendar for seven
 * consecutive dates, and merges index i of all seven into one WidgetItem2. getCount and getViewAt
 * then draw each row from arrayList.
 */
package kr.co.cysara.www.daily_schedule;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Per-widget state lives in fields shared across the factory callbacks. The key rule is that index
 * i of plannerTimeList1 through plannerTimeList7 must describe the same time slot, because setData
 * builds row i from index i of all seven lists. setData also sets count from plannerTimeList1
 * alone and indexes the other six with it, so those six must be at least as long as
 * plannerTimeList1.
 */
public class MyRemoteViewesFactory2_2 implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Context handed in by the service; used for the adapters, AppStorage, resources, the package
     * name and AppWidgetManager.
     */
    public Context context = null;
    /**
     * Widget instance this factory serves, read from the intent. It keys the per-widget planner
     * ID, app mode and background color lookups. INVALID_APPWIDGET_ID is used when the extra is
     * absent.
     */
    public int mWidgetId;
    public TextView planText;
    /**
     * Rows the list shows, one WidgetItem2 per time slot. It stays null until setData runs, and
     * onDataSetChanged sets it back to null when no planner is resolved; getCount turns null into
     * zero rows.
     */
    public ArrayList<WidgetItem2> arrayList = null;
    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;
    public Planner planner;
    /**
     * Slot lists for the seven week columns, in weekday order 1 to 7. In weekly mode each one
     * comes straight from DataAdapter. In calendar mode each is rebuilt by
     * addPlannerTimeCalendarList as one entry per slot sequence from the planner's fromTime to
     * toTime.
     */
    public List<PlannerTime> plannerTimeList1;
    public List<PlannerTime> plannerTimeList2;
    public List<PlannerTime> plannerTimeList3;
    public List<PlannerTime> plannerTimeList4;
    public List<PlannerTime> plannerTimeList5;
    public List<PlannerTime> plannerTimeList6;
    public List<PlannerTime> plannerTimeList7;
    /**
     * Stored calendar-mode entries for each of the seven consecutive dates. They hold only the
     * slots that have saved data, so addPlannerTimeCalendarList merges them into the full slot
     * lists above.
     */
    public List<PlannerTimeCalendar> plannerTimeCalendarList1;
    public List<PlannerTimeCalendar> plannerTimeCalendarList2;
    public List<PlannerTimeCalendar> plannerTimeCalendarList3;
    public List<PlannerTimeCalendar> plannerTimeCalendarList4;
    public List<PlannerTimeCalendar> plannerTimeCalendarList5;
    public List<PlannerTimeCalendar> plannerTimeCalendarList6;
    public List<PlannerTimeCalendar> plannerTimeCalendarList7;
    /**
     * With value 2, setData adds 12 hours to the plannerTimeList1 times inside the seq ranges
     * listed there. With value 1, the current-row search adds 12 to hours of rows marked "pm"
     * before comparing.
     */
    int displayTimetype;
    /**
     * With value 1 the row label is "from ~ to"; with any other value only the start time is
     * shown.
     */
    int displayTimetype2;
    /**
     * Value 1 keeps columns in list order 1 to 7. Any other value, in weekly mode only, moves
     * plannerTimeList7 into the first column. getViewAt applies the same shift to the day on/off
     * switches. In calendar mode it also chooses the week's first day in getDayOfWeek.
     */
    int dayOrder;
    /**
     * When 1, setData runs checkSameText on every day list so that repeated consecutive plan texts
     * are blanked.
     */
    int widgetOverlap;
    /**
     * Chooses which of the four row variants getViewAt makes visible. Values 1 to 4 pick
     * listview1_1 to listview4; any other value acts like 1.
     */
    int displayWeekWidgetHeight;
    /**
     * Per-weekday switches read from AppStorage. A value of 0 hides that day's column in every row
     * variant, and any other value shows it. getViewAt reads them again for every row.
     */
    int day1OnOff;
    int day2OnOff;
    int day3OnOff;
    int day4OnOff;
    int day5OnOff;
    int day6OnOff;
    int day7OnOff;
    /**
     * Set once the current-row search in setData has found the first slot that starts after the
     * current time. After that, setPosition stops moving for the rest of the loop.
     */
    boolean setTime = false;
    /**
     * The planner's time type. It selects which seq range the 12-hour shift in setData applies to,
     * and which master slot list is loaded in calendar mode.
     */
    int timeType;
    /**
     * Number of rows built, taken from plannerTimeList1's size. onDataSetChanged scrolls to count
     * - 1, and checkSameText treats it as the length of every day list.
     */
    int count;
    /**
     * 1 makes getViewAt style done items (strike-through, and maybe a checked background). Any
     * other value draws every cell plain.
     */
    int checkBoxActiveType = 1;
    /**
     * Only matters when a cell is done and checkBoxActiveType is 1. Value 1 also gives the cell
     * the checked background color and white text.
     */
    int checkBoxColorType = 1;
    /**
     * Planner shown by this widget. 0 means no planner: setData is skipped and the list is
     * emptied. A stored 9999 is replaced by the adapter's marked planner ID for the current mode.
     */
    int markPlannerID;
    int appModeType = 1; // 1 : Weekly 앱, 2 : Calendar 앱
    /**
     * Settings source read in onCreate and again in setData and getViewAt, so a changed option
     * shows on the next refresh without recreating the factory.
     */
    private AppStorage storage;
    Calendar calendar;
    /**
     * Set by getDayOfWeek before setData uses it. In calendar mode setData then moves it forward
     * one date per column, so after setData it holds the seventh date's day of year.
     */
    int day;        // 요일 (Calendar 앱에서는 년중 일자)
    int year;       // 달력에서 보여주기 위한 년도
    /**
     * Current time as "HH:mm" from getDateTime, compared with dataTime in the current-row search.
     */
    String currTime;
    /**
     * Start time of the row being tested in the current-row search. For rows marked "pm" in
     * 12-hour display it is turned into 24-hour form first.
     */
    String dataTime;
    /**
     * Label for the row being built, taken from plannerTimeList1's times after the 12-hour shift
     * and zero padding.
     */
    String str_setTime;
    /**
     * Scroll target for the list. After setData it equals the index of the first row starting
     * after now, or count if no row does. onDataSetChanged scrolls to setPosition - 1, the row
     * whose slot contains the current time.
     */
    int setPosition;

    /**
     * Only stores the context and widget ID. Adapters, settings and data are set up later in
     * onCreate, so no other method can be used before the framework calls onCreate.
     */
    public MyRemoteViewesFactory2_2(Context context , Intent intent) {
        this.context = context;
        mWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID ,
                AppWidgetManager.INVALID_APPWIDGET_ID);
    }
    /**
     * Runs once per factory. It opens both data adapters, takes the display settings, and resolves
     * which planner to show. The rows are built here only if that ID is non-zero; otherwise
     * arrayList stays null and the list is empty until onDataSetChanged finds a planner.
     */
    @Override
    public void onCreate() {
        // Both adapters are opened here, before any query, and are used again on every setData
        // call, so they stay open for the life of the factory.
        dbAdapter = new DataAdapter(context);
        dbAdapter.open();
        // The calendar adapter is prepared with createDatabase and then opened, in that order,
        // before any of its queries run.
        dbAdapterCalendar = new DataAdapterCalendar(context);
        dbAdapterCalendar.createDatabase();
        dbAdapterCalendar.open();

        // Snapshot of the global display options. setData and getViewAt read some of these again,
        // so the values here only matter until the first refresh.
        storage = new AppStorage(context);
        displayTimetype = storage.getDisplayTimeType();
        displayTimetype2 = storage.getDisplayTimeType2();
        dayOrder = storage.getDisplayDayOrder();
        widgetOverlap = storage.getDisplayWidgetOverlap();
        displayWeekWidgetHeight = storage.getDisplayWeekWidgetHeight();
        day1OnOff = storage.getDay1OnOff();
        day2OnOff = storage.getDay2OnOff();
        day3OnOff = storage.getDay3OnOff();
        day4OnOff = storage.getDay4OnOff();
        day5OnOff = storage.getDay5OnOff();
        day6OnOff = storage.getDay6OnOff();
        day7OnOff = storage.getDay7OnOff();
        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();

        // The planner ID and app mode are stored per widget, keyed by mWidgetId, so several
        // widgets can show different planners.
        markPlannerID = storage.getWidgetKeyPlannerID(mWidgetId);
        appModeType = storage.getWidgetKeyAppModeType(mWidgetId);
        // A stored 9999 is swapped for the adapter's marked planner: DataAdapter when appModeType
        // is 1, DataAdapterCalendar for any other value. If that adapter returns 0, nothing is
        // loaded.
        if(markPlannerID == 9999){
            if(appModeType == 1){
                markPlannerID = dbAdapter.getMarkPlannerID();
            }else{
                markPlannerID = dbAdapterCalendar.getMarkPlannerID();
            }
        }
        if(markPlannerID != 0){
            setData();
        }

    }

    /**
     * Called by the framework on each refresh. After rebuilding the rows, it pushes partial
     * updates through AppWidgetManager in three steps: a scroll to the last row, then after a 300
     * ms pause the background color and a scroll to the current slot, then the planner name. An
     * empty list gives count 0 and setPosition 0, so both scroll targets are -1.
     */
    @Override
    public void onDataSetChanged() {


        // Read again on each refresh, so a changed planner or app mode for this widget takes
        // effect. The same 9999 and 0 rules as in onCreate apply. With an ID of 0, the list is
        // emptied.
        markPlannerID = storage.getWidgetKeyPlannerID(mWidgetId);
        appModeType = storage.getWidgetKeyAppModeType(mWidgetId);
        if(markPlannerID == 9999){
            if(appModeType == 1){
                markPlannerID = dbAdapter.getMarkPlannerID();
            }else{
                markPlannerID = dbAdapterCalendar.getMarkPlannerID();
            }
        }
        if(markPlannerID != 0){
            setData();
        } else {
            // Emptying the list also resets count and setPosition, so the scroll calls below do
            // not keep the previous planner's positions.
            arrayList = null;
            count = 0;
            setPosition = 0;
        }


        String packageName = context.getPackageName();
        // This RemoteViews is sent now with the first scroll, and sent again after the background
        // color and the second scroll are added to it below. That is why the color only appears
        // with the second partial update.
        RemoteViews views = new RemoteViews(packageName, R.layout.new_app_widget2_2);
        // First scroll target is the last row. Example: with 24 rows it is position 23. The list
        // then scrolls back to setPosition - 1 after the pause.
        views.setScrollPosition(R.id.widget_listview2_2, count - 1);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // partiallyUpdateAppWidget applies only the actions recorded in views, leaving the rest of
        // the widget as it was.
        appWidgetManager.partiallyUpdateAppWidget(mWidgetId, views);


        // 위젯 배경색 설정
        SharedPreferences pref = context.getSharedPreferences("app_storage", 0);
        // Formats the rb_color1 resource as "#RRGGBB". Masking with 0xFFFFFF drops the alpha byte
        // so that exactly six hex digits are printed. Example: 0xFF336699 becomes "#336699".
        String defaultColor1 = String.format("#%06X", (ContextCompat.getColor(context, R.color.rb_color1) & 0xFFFFFF));
        // Saved per-widget color under "widget_color_" plus the widget ID. If none is saved, the
        // default is "#FF" followed by the six digits above, which is fully opaque.
        String bgColor = pref.getString("widget_color_" + mWidgetId, "#FF" + defaultColor1.substring(1) );
        // Only the first three characters of the saved string (the '#' and two alpha digits) are
        // kept, and the RGB part always comes from rb_color1. Example: saved "#80123456" with
        // rb_color1 "#336699" gives "#80336699". The saved string must be at least three
        // characters long.
        views.setInt(R.id.linear_main, "setBackgroundColor", Color.parseColor(bgColor.substring(0,3) + defaultColor1.substring(1)));
        // Keeps the two alpha hex digits, such as "80" in the example above, in the field declared
        // before getViewAt.
        transparencyValue = bgColor.substring(1,3);

        // Blocks this thread for 300 ms between the scroll to the last row and the scroll to the
        // current slot. An interrupt only prints its stack trace and the method carries on.
        try { Thread.sleep(300);
        } catch (InterruptedException e) { e.printStackTrace();
        }

        // Example: with rows starting 06:00, 07:00 and 08:00 and the time now 07:30, setPosition
        // is 2, so the list lands on position 1, the 07:00 row.
        views.setScrollPosition(R.id.widget_listview2_2, setPosition - 1);
        appWidgetManager.partiallyUpdateAppWidget(mWidgetId, views);


        // planner is only set by setData, so the name is pushed only when a planner ID was
        // resolved. The same name is written to all four name views of the widget layout.
        if(markPlannerID != 0){
            RemoteViews views2 = new RemoteViews(context.getPackageName(), R.layout.new_app_widget2_2);
            views2.setTextViewText(R.id.plannerName1, planner.getPlannerName());
            views2.setTextViewText(R.id.plannerName2, planner.getPlannerName());
            views2.setTextViewText(R.id.plannerName3, planner.getPlannerName());
            views2.setTextViewText(R.id.plannerName4, planner.getPlannerName());
            appWidgetManager.partiallyUpdateAppWidget(mWidgetId, views2);
        }



    }

    /**
     * Rebuilds all row data for markPlannerID, which must be non-zero. Steps: find the week
     * position (getDayOfWeek), load the planner and settings, fill seven per-day slot lists,
     * optionally blank repeated texts, and build one WidgetItem2 per slot. During the same loop it
     * finds setPosition. Every call starts arrayList, setPosition and setTime afresh.
     */
    public void setData(){
        // Must come first: in calendar mode it sets year and day to the week's first date, which
        // the calendar branch below starts from.
        getDayOfWeek();
        if(appModeType == 1){
            planner = dbAdapter.getPlannerData(markPlannerID);
        }else {
            planner = dbAdapterCalendar.getPlannerData(markPlannerID);
        }
        // Settings are read again here so each refresh uses the current options rather than the
        // ones seen in onCreate.
        displayTimetype = storage.getDisplayTimeType();
        displayTimetype2 = storage.getDisplayTimeType2();
        dayOrder = storage.getDisplayDayOrder();
        timeType = planner.getTimeType();
        widgetOverlap = storage.getDisplayWidgetOverlap();
        displayWeekWidgetHeight = storage.getDisplayWeekWidgetHeight();
        if(appModeType == 1){
            // Weekly mode asks for each weekday number 1 to 7, restricted to the planner's slot
            // range fromTime to toTime.
            plannerTimeList1 = dbAdapter.getPlannerTimeList(markPlannerID, 1, planner.getFromTime(), planner.getToTime());
            plannerTimeList2 = dbAdapter.getPlannerTimeList(markPlannerID, 2, planner.getFromTime(), planner.getToTime());
            plannerTimeList3 = dbAdapter.getPlannerTimeList(markPlannerID, 3, planner.getFromTime(), planner.getToTime());
            plannerTimeList4 = dbAdapter.getPlannerTimeList(markPlannerID, 4, planner.getFromTime(), planner.getToTime());
            plannerTimeList5 = dbAdapter.getPlannerTimeList(markPlannerID, 5, planner.getFromTime(), planner.getToTime());
            plannerTimeList6 = dbAdapter.getPlannerTimeList(markPlannerID, 6, planner.getFromTime(), planner.getToTime());
            plannerTimeList7 = dbAdapter.getPlannerTimeList(markPlannerID, 7, planner.getFromTime(), planner.getToTime());
        }else {
            // Master slot definitions for this time type. addPlannerTimeCalendarList reads entry
            // seq - 1 for each seq, so the list must have at least toTime entries.
            List<PlannerMaster> plannerMasterList = dbAdapterCalendar.getPlannerMasterList(planner.getTimeType());
            plannerTimeList1 = new ArrayList<PlannerTime>();
            plannerTimeList2 = new ArrayList<PlannerTime>();
            plannerTimeList3 = new ArrayList<PlannerTime>();
            plannerTimeList4 = new ArrayList<PlannerTime>();
            plannerTimeList5 = new ArrayList<PlannerTime>();
            plannerTimeList6 = new ArrayList<PlannerTime>();
            plannerTimeList7 = new ArrayList<PlannerTime>();
            // cal starts at the week's first date from getDayOfWeek. Each later column adds one
            // day, and year and day are read back so a column can cross into the next month or
            // year. Example: a first date that is day 365 of a 366-day year gives days 365 and
            // 366, then day 1 of the next year for the third column.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.DAY_OF_YEAR, day);
            plannerTimeCalendarList1 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            // Called after year and day are set for this date, because addPlannerTimeCalendarList
            // stamps the current day field onto every entry it creates.
            addPlannerTimeCalendarList(plannerMasterList, plannerTimeList1, plannerTimeCalendarList1);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            year = cal.get(Calendar.YEAR);
            day = cal.get(Calendar.DAY_OF_YEAR);
            plannerTimeCalendarList2 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMasterList, plannerTimeList2, plannerTimeCalendarList2);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            year = cal.get(Calendar.YEAR);
            day = cal.get(Calendar.DAY_OF_YEAR);
            plannerTimeCalendarList3 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMasterList, plannerTimeList3, plannerTimeCalendarList3);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            year = cal.get(Calendar.YEAR);
            day = cal.get(Calendar.DAY_OF_YEAR);
            plannerTimeCalendarList4 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMasterList, plannerTimeList4, plannerTimeCalendarList4);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            year = cal.get(Calendar.YEAR);
            day = cal.get(Calendar.DAY_OF_YEAR);
            plannerTimeCalendarList5 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMasterList, plannerTimeList5, plannerTimeCalendarList5);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            year = cal.get(Calendar.YEAR);
            day = cal.get(Calendar.DAY_OF_YEAR);
            plannerTimeCalendarList6 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMasterList, plannerTimeList6, plannerTimeCalendarList6);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            year = cal.get(Calendar.YEAR);
            day = cal.get(Calendar.DAY_OF_YEAR);
            plannerTimeCalendarList7 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMasterList, plannerTimeList7, plannerTimeCalendarList7);

        }

        // Every row is indexed against plannerTimeList1. In calendar mode all seven lists have
        // toTime - fromTime + 1 entries, so they line up. Example: fromTime 1 and toTime 24 give
        // 24 rows.
        count = plannerTimeList1.size();


        // 항목 중복 제거
        if(widgetOverlap == 1) {
            // The same count is passed for all seven lists. Only plan texts are blanked; colors
            // and done flags stay on the repeated slots.
            checkSameText(plannerTimeList1, count);
            checkSameText(plannerTimeList2, count);
            checkSameText(plannerTimeList3, count);
            checkSameText(plannerTimeList4, count);
            checkSameText(plannerTimeList5, count);
            checkSameText(plannerTimeList6, count);
            checkSameText(plannerTimeList7, count);
        }


        // A new list for every rebuild. getCount and getViewAt read it until the next setData or
        // until onDataSetChanged sets it to null.
        arrayList = new ArrayList<WidgetItem2>();

        setPosition = 0;
        setTime = false;
        for(int i =0 ; i < count; i++) {
            // 12시간 타입 pm 시간 +12시간
            if(displayTimetype == 2) {
                // Time changes affect plannerTimeList1 only, because the row label and the
                // current-row search read times from that list alone. In each case the slot whose
                // seq equals the lower bound gets only its end time shifted, and slots strictly
                // above it get both start and end shifted. The bounds are: type 1, 13 then 14 to
                // 24; type 2, 26 then 27 to 48; type 3, 78 then 79 to 144; type 4, 52 then 53 to
                // 96; type 5, 156 then 157 to 288. Any other time type is left unchanged.
                switch(timeType) {
                    case 1:
                        if (plannerTimeList1.get(i).getSeq() == 13) {
                            // The PlannerTime objects are changed in place, so the shifted times
                            // stay in plannerTimeList1 for the rest of this pass.
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));
                        }
                        if (plannerTimeList1.get(i).getSeq() > 13 && plannerTimeList1.get(i).getSeq() < 25) {
                            plannerTimeList1.get(i).setFromTime(add12hour(plannerTimeList1.get(i).getFromTime()));
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));
                        }
                        break;
                    case 2:
                        if (plannerTimeList1.get(i).getSeq() == 26) {
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));
                        }
                        if (plannerTimeList1.get(i).getSeq() > 26 && plannerTimeList1.get(i).getSeq() < 49) {
                            plannerTimeList1.get(i).setFromTime(add12hour(plannerTimeList1.get(i).getFromTime()));
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));
                        }
                        break;
                    case 3:
                        if (plannerTimeList1.get(i).getSeq() == 78) {
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));
                        }
                        if (plannerTimeList1.get(i).getSeq() > 78 && plannerTimeList1.get(i).getSeq() < 145) {
                            plannerTimeList1.get(i).setFromTime(add12hour(plannerTimeList1.get(i).getFromTime()));
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));
                        }
                        break;
                    case 4:
                        if (plannerTimeList1.get(i).getSeq() == 52) {
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));
                        }
                        if (plannerTimeList1.get(i).getSeq() > 52 && plannerTimeList1.get(i).getSeq() < 97) {
                            plannerTimeList1.get(i).setFromTime(add12hour(plannerTimeList1.get(i).getFromTime()));
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));
                        }
                        break;
                    case 5:
                        if (plannerTimeList1.get(i).getSeq() == 156) {
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));
                        }
                        if (plannerTimeList1.get(i).getSeq() > 156 && plannerTimeList1.get(i).getSeq() < 289) {
                            plannerTimeList1.get(i).setFromTime(add12hour(plannerTimeList1.get(i).getFromTime()));
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));
                        }
                        break;
                }
            }
            // 한자리 시간 앞에 0 붙이기
            addLeadingZero(i);

            // 시작 ~ 종료 시간 표시
            if(displayTimetype2 == 1) {
                // Before this, addLeadingZero padded four-character times such as "9:00" to
                // "09:00", so the label and the comparisons use two-digit hours. A time already
                // shifted, like "13:30", has five characters and is not padded.
                str_setTime = plannerTimeList1.get(i).getFromTime() + " ~ " + plannerTimeList1.get(i).getToTime();
            }else { // 시작 시간만 표시
                str_setTime = plannerTimeList1.get(i).getFromTime();
            }

            // The WidgetItem2 constructor takes the label, then seven plan texts, seven colors and
            // seven done flags, all in column order.
            final WidgetItem2 widgetItem;

            // Calendar mode keeps list order whatever dayOrder is, because its seven lists already
            // start at the week's first day, which getDayOfWeek chose by dayOrder.
            if(dayOrder == 1 || appModeType == 2){ // 월,화 ... 일일때
                widgetItem = new WidgetItem2(str_setTime, plannerTimeList1.get(i).getPlanText(),
                        plannerTimeList2.get(i).getPlanText(),plannerTimeList3.get(i).getPlanText(),plannerTimeList4.get(i).getPlanText(),
                        plannerTimeList5.get(i).getPlanText(),plannerTimeList6.get(i).getPlanText(),plannerTimeList7.get(i).getPlanText(),
                        plannerTimeList1.get(i).getColor(),
                        plannerTimeList2.get(i).getColor(),
                        plannerTimeList3.get(i).getColor(),
                        plannerTimeList4.get(i).getColor(),
                        plannerTimeList5.get(i).getColor(),
                        plannerTimeList6.get(i).getColor(),
                        plannerTimeList7.get(i).getColor(),
                        plannerTimeList1.get(i).getDoneFlag(),
                        plannerTimeList2.get(i).getDoneFlag(),
                        plannerTimeList3.get(i).getDoneFlag(),
                        plannerTimeList4.get(i).getDoneFlag(),
                        plannerTimeList5.get(i).getDoneFlag(),
                        plannerTimeList6.get(i).getDoneFlag(),
                        plannerTimeList7.get(i).getDoneFlag()
                );
            }else { // 일,월,화 ... 토 일때
                // Sunday-first order in weekly mode: plannerTimeList7 (weekday 7, Sunday in
                // getDayOfWeek's numbering) fills column 1, and lists 1 to 6 move one column
                // right. getViewAt shifts the day switches the same way.
                widgetItem = new WidgetItem2(str_setTime, plannerTimeList7.get(i).getPlanText(),
                        plannerTimeList1.get(i).getPlanText(),plannerTimeList2.get(i).getPlanText(),plannerTimeList3.get(i).getPlanText(),
                        plannerTimeList4.get(i).getPlanText(),plannerTimeList5.get(i).getPlanText(),plannerTimeList6.get(i).getPlanText(),
                        plannerTimeList7.get(i).getColor(),
                        plannerTimeList1.get(i).getColor(),
                        plannerTimeList2.get(i).getColor(),
                        plannerTimeList3.get(i).getColor(),
                        plannerTimeList4.get(i).getColor(),
                        plannerTimeList5.get(i).getColor(),
                        plannerTimeList6.get(i).getColor(),
                        plannerTimeList7.get(i).getDoneFlag(),
                        plannerTimeList1.get(i).getDoneFlag(),
                        plannerTimeList2.get(i).getDoneFlag(),
                        plannerTimeList3.get(i).getDoneFlag(),
                        plannerTimeList4.get(i).getDoneFlag(),
                        plannerTimeList5.get(i).getDoneFlag(),
                        plannerTimeList6.get(i).getDoneFlag()
                );
            }


            arrayList.add(widgetItem);

            // 최초에 보여질 현재 항목 구하기
            final SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            // Current-row search: for every row until a match, setPosition goes up by one, and if
            // now is before that row's start it goes back down and the search stops. The result is
            // the index of the first row starting after now, or count if none does.
            currTime = getDateTime();
            if (!setTime) {
                setPosition++;
                // The start time comes from plannerTimeList1 after shifting and padding, so in
                // 12-hour display type 2 the hours are already in 24-hour form.
                dataTime = plannerTimeList1.get(i).getFromTime();
                // With display type 1, a "pm" row gets 12 added to its hour, except for hour 12.
                // The sum is worked out before ":" is added, so "03:00" becomes 3 + 12 = 15 and
                // then "15:00". "12:30" pm is left as it is.
                if (displayTimetype == 1 && plannerTimeList1.get(i).getAmpm().equals("pm")) {
                    String[] split = dataTime.split(":", 2);
                    if (!(split[0].equals("12"))) {
                        dataTime = Integer.parseInt(split[0]) + 12 + ":" + split[1];
                    }
                }
                try {
                    // Both strings are parsed with the same "HH:mm" pattern, so only the time of
                    // day is compared. Example: now "07:30" against "08:00" is before, so the
                    // search stops there.
                    if (format.parse(currTime).before(format.parse(dataTime))) { // compare time
                        setTime = true;
                        setPosition--;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }


    }

    /**
     * Converts Calendar's DAY_OF_WEEK (Sunday 1 through Saturday 7) into this code's numbering of
     * Monday 1 through Sunday 7. Example: Calendar value 2 becomes 1 and Calendar value 1 becomes
     * 7. In calendar mode it then replaces day with the day of year of the first date of the
     * displayed week.
     */
    private void getDayOfWeek() {
        calendar = Calendar.getInstance();
        switch(calendar.get(Calendar.DAY_OF_WEEK)) {
            case 2:
                day = 1;
                break;
            case 3:
                day = 2;
                break;
            case 4:
                day = 3;
                break;
            case 5:
                day = 4;
                break;
            case 6:
                day = 5;
                break;
            case 7:
                day = 6;
                break;
            case 1:
                day = 7;
                break;
        }
        if(appModeType == 2){
            int lastDay = 0;
            int firstDayOfWeek = 0;
            int todayDate = calendar.get(Calendar.DAY_OF_MONTH);
            int thisMon = calendar.get(Calendar.MONTH);
            lastDay = calendar.get(Calendar.DAY_OF_WEEK);
            int to_day = calendar.get(Calendar.DAY_OF_YEAR);
            // Monday-first week start. For Sunday (1) the start is today minus 6; for other days
            // it is today minus (weekday - 2). Example: a Wednesday (4) on day 100 gives 100 - 4 +
            // 2 = 98, the Monday before.
            if(dayOrder == 1) { // 월요일부터 일요일까지 Sunday: 1, ..Saturday:7
                if (lastDay == 1) {
                    firstDayOfWeek = to_day - lastDay - 5;
                } else {
                    firstDayOfWeek = to_day - lastDay + 2;
                }
            }else { // 일요일부터 토요일까지
                // Sunday-first week start is today minus (weekday - 1). Example: a Wednesday (4)
                // on day 100 gives 97. Either formula can give a value below 1 near the start of a
                // year, which the next method handles.
                firstDayOfWeek = to_day - lastDay + 1;
            }
            // 달력에서 보여지는 년도 찾기위해
            year = calendar.get(Calendar.YEAR);

            // firstDayOfWeek may fall outside the current year's range here.
            // setSelectedDateForCalendar folds it into a valid year and day-of-year pair and
            // stores both fields.
            setSelectedDateForCalendar(firstDayOfWeek);
        }
    }
    /**
     * Turns a day-of-year value that may be out of range into a valid year and day. Values below 1
     * borrow from the previous year, and values past the last day spill into the next year. The
     * result is written to the year and day fields for setData's calendar branch.
     */
    private void setSelectedDateForCalendar(int firstDayOfWeek) {
        int lastYear = 0;
        Calendar tempCal = Calendar.getInstance();
        if(firstDayOfWeek < 1){ // 년을 전년도로 변경
            lastYear = year - 1;
            // December 31 gives the length of the previous year, 365 or 366 days. Example: a start
            // of -1 with a 366-day previous year becomes -1 + 366 = 365, that year's
            // second-to-last day.
            tempCal.set(lastYear, Calendar.DECEMBER, 31); // 전년도의 마지막 날
            firstDayOfWeek = firstDayOfWeek + tempCal.get(Calendar.DAY_OF_YEAR);
        }else {
            lastYear = year;
            tempCal.set(lastYear, Calendar.DECEMBER, 31);
            // A start past this year's last day is moved into the next year by subtracting this
            // year's length. Example: 367 in a 365-day year becomes day 2 of the next year.
            if(firstDayOfWeek > tempCal.get(Calendar.DAY_OF_YEAR)) { // 새해 첫날 찾기
                lastYear = year + 1;
                firstDayOfWeek = firstDayOfWeek - tempCal.get(Calendar.DAY_OF_YEAR);
            }
        }

        // DAY_OF_YEAR is set after YEAR, so Calendar resolves the date from those two and not from
        // the December 31 month and day set above. Reading the values back gives the normalized
        // pair.
        tempCal.set(Calendar.YEAR, lastYear);
        tempCal.set(Calendar.DAY_OF_YEAR, firstDayOfWeek);
        year = tempCal.get(Calendar.YEAR);
        day = tempCal.get(Calendar.DAY_OF_YEAR);

    }
    /**
     * Pads only times exactly four characters long, such as "9:00" to "09:00". Shorter or longer
     * strings are left as they are. Both times must be non-null.
     */
    private void addLeadingZero(int i) {
        if(plannerTimeList1.get(i).getFromTime().length() == 4) {
            plannerTimeList1.get(i).setFromTime("0" + plannerTimeList1.get(i).getFromTime());
        }
        if(plannerTimeList1.get(i).getToTime().length() == 4) {
            plannerTimeList1.get(i).setToTime("0" + plannerTimeList1.get(i).getToTime());
        }
    }

    /**
     * Blanks repeated plan texts in runs: for each entry, the entries right after it with the same
     * text are set to "", and the scan stops at the first different text. Example: "Work", "Work",
     * "Work", "Gym" becomes "Work", "", "", "Gym". A null text ends its scan at once, and count
     * must not exceed the list's size.
     */
    private void checkSameText(List<PlannerTime> plannerTimeList, int count) {
        String preText;
        for(int i=0; i< count; i++) {
            preText = plannerTimeList.get(i).getPlanText();
            for(int j=i+1; j< count; j++) {
                String nextText = plannerTimeList.get(j).getPlanText();
                if((preText != null) && preText.equals(nextText) ) {
                    plannerTimeList.get(j).setPlanText("");
                }else {
                    break;
                }
            }
        }
    }

    /**
     * Builds one PlannerTime per seq from the planner's fromTime to toTime. Times and am/pm come
     * from master entry seq - 1. Color, text, remark, alarm, repeat and done data are copied from
     * the first stored entry with the same seq, if there is one. Each seq is added exactly once,
     * either at its match, after the last non-matching stored entry, or through the empty-list
     * branch below, so the lists stay aligned by index.
     */
    private void addPlannerTimeCalendarList(List<PlannerMaster> plannerMasterList, List<PlannerTime> plannerTimeList, List<PlannerTimeCalendar> plannerTimeCalendarList) {
        int fromTime = planner.getFromTime();
        int toTime = planner.getToTime();
        int size = plannerTimeCalendarList.size();
        for(int i=fromTime; i<=toTime; i++){
            PlannerTime plannerTime1 = new PlannerTime();
            plannerTime1.setPlannerID(planner.plannerID);
            // Uses the current day field, which setData has set to this column's day of year just
            // before the call.
            plannerTime1.setDay(day);
            plannerTime1.setSeq(i);
            plannerTime1.setAmpm(plannerMasterList.get(i - 1).getAmpm());
            plannerTime1.setFromTime(plannerMasterList.get(i - 1).getFromTime());
            plannerTime1.setToTime(plannerMasterList.get(i - 1).getToTime());
            for(int j=0; j<size; j++){
                if(plannerTimeCalendarList.get(j).getSeq() == i){
                    plannerTime1.setColor(plannerTimeCalendarList.get(j).getColor());
                    plannerTime1.setPlanText(plannerTimeCalendarList.get(j).getPlanText());
                    plannerTime1.setRemark(plannerTimeCalendarList.get(j).getRemark());
                    plannerTime1.setAlarmKey(plannerTimeCalendarList.get(j).getAlarmKey());
                    plannerTime1.setAlarmSet(plannerTimeCalendarList.get(j).getAlarmSet());
                    plannerTime1.setAlarmType(plannerTimeCalendarList.get(j).getAlarmType());
                    plannerTime1.setAlarmTime(plannerTimeCalendarList.get(j).getAlarmTime());
                    plannerTime1.setRepeat(plannerTimeCalendarList.get(j).getRepeat());
                    plannerTime1.setDoneFlag(plannerTimeCalendarList.get(j).getDoneFlag());
                    plannerTimeList.add(plannerTime1);
                    // Stops at the first stored entry with this seq, so a later entry with the
                    // same seq is ignored.
                    break;
                }else {
                    if(j == size - 1){
                        plannerTimeList.add(plannerTime1);
                    }
                }

            }
            // 저장된 항목이 없으면 빈 항목 추가
            if(size == 0){
                plannerTimeList.add(plannerTime1);
            }

        }

    }



    /**
     * Adds 12 to the hour part of an "H:mm" or "HH:mm" string. Example: "1:30" becomes "13:30".
     * Only the first two pieces of the split are kept, and the hour must parse as an integer.
     */
    private String add12hour(String toTime) {
        String str_setTime;
        String[] split = toTime.split(":");
        split[0] = Integer.toString(Integer.parseInt(split[0]) + 12);
        str_setTime = split[0] + ":"+split[1];
        return str_setTime;
    }

    /**
     * Current time of day as "HH:mm" in the default locale, the same pattern the current-row
     * search parses with.
     */
    private String getDateTime() {

        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        long millis = new Date().getTime();
        return format.format(millis);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Returns zero rows while arrayList is null, which is the case before the first successful
     * setData and after no planner is resolved.
     */
    @Override
    public int getCount() {
        if(arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    /**
     * Alpha hex digits of the widget background, two characters. Defaults to "FF" and is updated
     * in onDataSetChanged.
     */
    String transparencyValue = "FF";
    @Override
    public RemoteViews getViewAt(int position) {
        // Day switches and checkbox options are read for every row, so a settings change shows on
        // redraw without rebuilding the data.
        day1OnOff = storage.getDay1OnOff();
        day2OnOff = storage.getDay2OnOff();
        day3OnOff = storage.getDay3OnOff();
        day4OnOff = storage.getDay4OnOff();
        day5OnOff = storage.getDay5OnOff();
        day6OnOff = storage.getDay6OnOff();
        day7OnOff = storage.getDay7OnOff();
        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();

        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.item_collection2_2);


        //첫째 행 요일 ON/OFF
        if(dayOrder == 1) {

            // -------------------------- 요일 비활성화 -------------------------- //
            if(day1OnOff == 0) {
                // Monday-first: column k follows day k's switch, and hiding a column hides its
                // text and color image in all four variants.
                rv.setViewVisibility(R.id.plan_text1, View.GONE);
                rv.setViewVisibility(R.id.plan_text2_1, View.GONE);
                rv.setViewVisibility(R.id.plan_text3_1, View.GONE);
                rv.setViewVisibility(R.id.plan_text4_1, View.GONE);
                rv.setViewVisibility(R.id.img_color1_1, View.GONE);
                rv.setViewVisibility(R.id.img_color2_1, View.GONE);
                rv.setViewVisibility(R.id.img_color3_1, View.GONE);
                rv.setViewVisibility(R.id.img_color4_1, View.GONE);
            }else {
                rv.setViewVisibility(R.id.plan_text1, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text2_1, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text3_1, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text4_1, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color1_1, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color2_1, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color3_1, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color4_1, View.VISIBLE);
            }
            if(day2OnOff == 0) {
                rv.setViewVisibility(R.id.plan_text2, View.GONE);
                rv.setViewVisibility(R.id.plan_text2_2, View.GONE);
                rv.setViewVisibility(R.id.plan_text3_2, View.GONE);
                rv.setViewVisibility(R.id.plan_text4_2, View.GONE);
                rv.setViewVisibility(R.id.img_color1_2, View.GONE);
                rv.setViewVisibility(R.id.img_color2_2, View.GONE);
                rv.setViewVisibility(R.id.img_color3_2, View.GONE);
                rv.setViewVisibility(R.id.img_color4_2, View.GONE);
            }else {
                rv.setViewVisibility(R.id.plan_text2, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text2_2, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text3_2, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text4_2, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color1_2, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color2_2, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color3_2, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color4_2, View.VISIBLE);
            }
            if(day3OnOff == 0) {
                rv.setViewVisibility(R.id.plan_text3, View.GONE);
                rv.setViewVisibility(R.id.plan_text2_3, View.GONE);
                rv.setViewVisibility(R.id.plan_text3_3, View.GONE);
                rv.setViewVisibility(R.id.plan_text4_3, View.GONE);
                rv.setViewVisibility(R.id.img_color1_3, View.GONE);
                rv.setViewVisibility(R.id.img_color2_3, View.GONE);
                rv.setViewVisibility(R.id.img_color3_3, View.GONE);
                rv.setViewVisibility(R.id.img_color4_3, View.GONE);
            }else {
                rv.setViewVisibility(R.id.plan_text3, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text2_3, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text3_3, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text4_3, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color1_3, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color2_3, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color3_3, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color4_3, View.VISIBLE);
            }
            if(day4OnOff == 0) {
                rv.setViewVisibility(R.id.plan_text4, View.GONE);
                rv.setViewVisibility(R.id.plan_text2_4, View.GONE);
                rv.setViewVisibility(R.id.plan_text3_4, View.GONE);
                rv.setViewVisibility(R.id.plan_text4_4, View.GONE);
                rv.setViewVisibility(R.id.img_color1_4, View.GONE);
                rv.setViewVisibility(R.id.img_color2_4, View.GONE);
                rv.setViewVisibility(R.id.img_color3_4, View.GONE);
                rv.setViewVisibility(R.id.img_color4_4, View.GONE);
            }else {
                rv.setViewVisibility(R.id.plan_text4, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text2_4, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text3_4, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text4_4, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color1_4, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color2_4, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color3_4, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color4_4, View.VISIBLE);
            }
            if(day5OnOff == 0) {
                rv.setViewVisibility(R.id.plan_text5, View.GONE);
                rv.setViewVisibility(R.id.plan_text2_5, View.GONE);
                rv.setViewVisibility(R.id.plan_text3_5, View.GONE);
                rv.setViewVisibility(R.id.plan_text4_5, View.GONE);
                rv.setViewVisibility(R.id.img_color1_5, View.GONE);
                rv.setViewVisibility(R.id.img_color2_5, View.GONE);
                rv.setViewVisibility(R.id.img_color3_5, View.GONE);
                rv.setViewVisibility(R.id.img_color4_5, View.GONE);
            }else {
                rv.setViewVisibility(R.id.plan_text5, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text2_5, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text3_5, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text4_5, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color1_5, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color2_5, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color3_5, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color4_5, View.VISIBLE);
            }
            if(day6OnOff == 0) {
                rv.setViewVisibility(R.id.plan_text6, View.GONE);
                rv.setViewVisibility(R.id.plan_text2_6, View.GONE);
                rv.setViewVisibility(R.id.plan_text3_6, View.GONE);
                rv.setViewVisibility(R.id.plan_text4_6, View.GONE);
                rv.setViewVisibility(R.id.img_color1_6, View.GONE);
                rv.setViewVisibility(R.id.img_color2_6, View.GONE);
                rv.setViewVisibility(R.id.img_color3_6, View.GONE);
                rv.setViewVisibility(R.id.img_color4_6, View.GONE);
            }else {
                rv.setViewVisibility(R.id.plan_text6, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text2_6, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text3_6, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text4_6, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color1_6, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color2_6, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color3_6, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color4_6, View.VISIBLE);
            }
            if(day7OnOff == 0) {
                rv.setViewVisibility(R.id.plan_text7, View.GONE);
                rv.setViewVisibility(R.id.plan_text2_7, View.GONE);
                rv.setViewVisibility(R.id.plan_text3_7, View.GONE);
                rv.setViewVisibility(R.id.plan_text4_7, View.GONE);
                rv.setViewVisibility(R.id.img_color1_7, View.GONE);
                rv.setViewVisibility(R.id.img_color2_7, View.GONE);
                rv.setViewVisibility(R.id.img_color3_7, View.GONE);
                rv.setViewVisibility(R.id.img_color4_7, View.GONE);
            }else {
                rv.setViewVisibility(R.id.plan_text7, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text2_7, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text3_7, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text4_7, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color1_7, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color2_7, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color3_7, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color4_7, View.VISIBLE);
            }
        }else {
            // Sunday-first: column 1 follows the day 7 switch and column k follows day k - 1,
            // matching how setData placed plannerTimeList7 first.
            if(day7OnOff == 0) { // 일요일 비활성화
                rv.setViewVisibility(R.id.plan_text1, View.GONE);
                rv.setViewVisibility(R.id.plan_text2_1, View.GONE);
                rv.setViewVisibility(R.id.plan_text3_1, View.GONE);
                rv.setViewVisibility(R.id.plan_text4_1, View.GONE);
                rv.setViewVisibility(R.id.img_color1_1, View.GONE);
                rv.setViewVisibility(R.id.img_color2_1, View.GONE);
                rv.setViewVisibility(R.id.img_color3_1, View.GONE);
                rv.setViewVisibility(R.id.img_color4_1, View.GONE);
            }else {
                rv.setViewVisibility(R.id.plan_text1, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text2_1, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text3_1, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text4_1, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color1_1, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color2_1, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color3_1, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color4_1, View.VISIBLE);
            }
            if(day1OnOff == 0) {
                rv.setViewVisibility(R.id.plan_text2, View.GONE);
                rv.setViewVisibility(R.id.plan_text2_2, View.GONE);
                rv.setViewVisibility(R.id.plan_text3_2, View.GONE);
                rv.setViewVisibility(R.id.plan_text4_2, View.GONE);
                rv.setViewVisibility(R.id.img_color1_2, View.GONE);
                rv.setViewVisibility(R.id.img_color2_2, View.GONE);
                rv.setViewVisibility(R.id.img_color3_2, View.GONE);
                rv.setViewVisibility(R.id.img_color4_2, View.GONE);
            }else {
                rv.setViewVisibility(R.id.plan_text2, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text2_2, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text3_2, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text4_2, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color1_2, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color2_2, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color3_2, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color4_2, View.VISIBLE);
            }
            if(day2OnOff == 0) {
                rv.setViewVisibility(R.id.plan_text3, View.GONE);
                rv.setViewVisibility(R.id.plan_text2_3, View.GONE);
                rv.setViewVisibility(R.id.plan_text3_3, View.GONE);
                rv.setViewVisibility(R.id.plan_text4_3, View.GONE);
                rv.setViewVisibility(R.id.img_color1_3, View.GONE);
                rv.setViewVisibility(R.id.img_color2_3, View.GONE);
                rv.setViewVisibility(R.id.img_color3_3, View.GONE);
                rv.setViewVisibility(R.id.img_color4_3, View.GONE);
            }else {
                rv.setViewVisibility(R.id.plan_text3, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text2_3, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text3_3, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text4_3, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color1_3, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color2_3, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color3_3, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color4_3, View.VISIBLE);
            }
            if(day3OnOff == 0) {
                rv.setViewVisibility(R.id.plan_text4, View.GONE);
                rv.setViewVisibility(R.id.plan_text2_4, View.GONE);
                rv.setViewVisibility(R.id.plan_text3_4, View.GONE);
                rv.setViewVisibility(R.id.plan_text4_4, View.GONE);
                rv.setViewVisibility(R.id.img_color1_4, View.GONE);
                rv.setViewVisibility(R.id.img_color2_4, View.GONE);
                rv.setViewVisibility(R.id.img_color3_4, View.GONE);
                rv.setViewVisibility(R.id.img_color4_4, View.GONE);
            }else {
                rv.setViewVisibility(R.id.plan_text4, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text2_4, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text3_4, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text4_4, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color1_4, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color2_4, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color3_4, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color4_4, View.VISIBLE);
            }
            if(day4OnOff == 0) {
                rv.setViewVisibility(R.id.plan_text5, View.GONE);
                rv.setViewVisibility(R.id.plan_text2_5, View.GONE);
                rv.setViewVisibility(R.id.plan_text3_5, View.GONE);
                rv.setViewVisibility(R.id.plan_text4_5, View.GONE);
                rv.setViewVisibility(R.id.img_color1_5, View.GONE);
                rv.setViewVisibility(R.id.img_color2_5, View.GONE);
                rv.setViewVisibility(R.id.img_color3_5, View.GONE);
                rv.setViewVisibility(R.id.img_color4_5, View.GONE);
            }else {
                rv.setViewVisibility(R.id.plan_text5, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text2_5, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text3_5, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text4_5, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color1_5, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color2_5, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color3_5, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color4_5, View.VISIBLE);
            }
            if(day5OnOff == 0) {
                rv.setViewVisibility(R.id.plan_text6, View.GONE);
                rv.setViewVisibility(R.id.plan_text2_6, View.GONE);
                rv.setViewVisibility(R.id.plan_text3_6, View.GONE);
                rv.setViewVisibility(R.id.plan_text4_6, View.GONE);
                rv.setViewVisibility(R.id.img_color1_6, View.GONE);
                rv.setViewVisibility(R.id.img_color2_6, View.GONE);
                rv.setViewVisibility(R.id.img_color3_6, View.GONE);
                rv.setViewVisibility(R.id.img_color4_6, View.GONE);
            }else {
                rv.setViewVisibility(R.id.plan_text6, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text2_6, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text3_6, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text4_6, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color1_6, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color2_6, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color3_6, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color4_6, View.VISIBLE);
            }
            if(day6OnOff == 0) {
                rv.setViewVisibility(R.id.plan_text7, View.GONE);
                rv.setViewVisibility(R.id.plan_text2_7, View.GONE);
                rv.setViewVisibility(R.id.plan_text3_7, View.GONE);
                rv.setViewVisibility(R.id.plan_text4_7, View.GONE);
                rv.setViewVisibility(R.id.img_color1_7, View.GONE);
                rv.setViewVisibility(R.id.img_color2_7, View.GONE);
                rv.setViewVisibility(R.id.img_color3_7, View.GONE);
                rv.setViewVisibility(R.id.img_color4_7, View.GONE);
            }else {
                rv.setViewVisibility(R.id.plan_text7, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text2_7, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text3_7, View.VISIBLE);
                rv.setViewVisibility(R.id.plan_text4_7, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color1_7, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color2_7, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color3_7, View.VISIBLE);
                rv.setViewVisibility(R.id.img_color4_7, View.VISIBLE);
            }

        }

        // ================ 시간 표시 ===================

        rv.setTextViewText(R.id.time_text1_1, arrayList.get(position).getSetTime());
        // The same label from the row's WidgetItem2 goes into all four time views, so whichever
        // variant is visible shows it.
        rv.setTextColor(R.id.time_text1_1, context.getResources().getColor(R.color.WeekTimeTextColor));
        rv.setTextViewText(R.id.time_text2, arrayList.get(position).getSetTime());
        rv.setTextColor(R.id.time_text2, context.getResources().getColor(R.color.WeekTimeTextColor));
        rv.setTextViewText(R.id.time_text3, arrayList.get(position).getSetTime());
        rv.setTextColor(R.id.time_text3, context.getResources().getColor(R.color.WeekTimeTextColor));
        rv.setTextViewText(R.id.time_text4, arrayList.get(position).getSetTime());
        rv.setTextColor(R.id.time_text4, context.getResources().getColor(R.color.WeekTimeTextColor));


        // ================ 계획 내용 표시 ===================

        rv.setTextViewText(R.id.plan_text1, arrayList.get(position).getPlanText1());
        // Column k of every variant shows plan text k of the row.
        rv.setTextViewText(R.id.plan_text2, arrayList.get(position).getPlanText2());
        rv.setTextViewText(R.id.plan_text3, arrayList.get(position).getPlanText3());
        rv.setTextViewText(R.id.plan_text4, arrayList.get(position).getPlanText4());
        rv.setTextViewText(R.id.plan_text5, arrayList.get(position).getPlanText5());
        rv.setTextViewText(R.id.plan_text6, arrayList.get(position).getPlanText6());
        rv.setTextViewText(R.id.plan_text7, arrayList.get(position).getPlanText7());
        rv.setTextViewText(R.id.plan_text2_1, arrayList.get(position).getPlanText1());
        rv.setTextViewText(R.id.plan_text2_2, arrayList.get(position).getPlanText2());
        rv.setTextViewText(R.id.plan_text2_3, arrayList.get(position).getPlanText3());
        rv.setTextViewText(R.id.plan_text2_4, arrayList.get(position).getPlanText4());
        rv.setTextViewText(R.id.plan_text2_5, arrayList.get(position).getPlanText5());
        rv.setTextViewText(R.id.plan_text2_6, arrayList.get(position).getPlanText6());
        rv.setTextViewText(R.id.plan_text2_7, arrayList.get(position).getPlanText7());
        rv.setTextViewText(R.id.plan_text3_1, arrayList.get(position).getPlanText1());
        rv.setTextViewText(R.id.plan_text3_2, arrayList.get(position).getPlanText2());
        rv.setTextViewText(R.id.plan_text3_3, arrayList.get(position).getPlanText3());
        rv.setTextViewText(R.id.plan_text3_4, arrayList.get(position).getPlanText4());
        rv.setTextViewText(R.id.plan_text3_5, arrayList.get(position).getPlanText5());
        rv.setTextViewText(R.id.plan_text3_6, arrayList.get(position).getPlanText6());
        rv.setTextViewText(R.id.plan_text3_7, arrayList.get(position).getPlanText7());
        rv.setTextViewText(R.id.plan_text4_1, arrayList.get(position).getPlanText1());
        rv.setTextViewText(R.id.plan_text4_2, arrayList.get(position).getPlanText2());
        rv.setTextViewText(R.id.plan_text4_3, arrayList.get(position).getPlanText3());
        rv.setTextViewText(R.id.plan_text4_4, arrayList.get(position).getPlanText4());
        rv.setTextViewText(R.id.plan_text4_5, arrayList.get(position).getPlanText5());
        rv.setTextViewText(R.id.plan_text4_6, arrayList.get(position).getPlanText6());
        rv.setTextViewText(R.id.plan_text4_7, arrayList.get(position).getPlanText7());

        // 색상 표시
        setColor(rv, R.id.img_color1_1, arrayList.get(position).getColor1() );
        // Each of the 28 color images gets its column's color code through setColor.
        setColor(rv, R.id.img_color1_2, arrayList.get(position).getColor2() );
        setColor(rv, R.id.img_color1_3, arrayList.get(position).getColor3() );
        setColor(rv, R.id.img_color1_4, arrayList.get(position).getColor4() );
        setColor(rv, R.id.img_color1_5, arrayList.get(position).getColor5() );
        setColor(rv, R.id.img_color1_6, arrayList.get(position).getColor6() );
        setColor(rv, R.id.img_color1_7, arrayList.get(position).getColor7() );
        // 2번
        setColor(rv, R.id.img_color2_1, arrayList.get(position).getColor1() );
        setColor(rv, R.id.img_color2_2, arrayList.get(position).getColor2() );
        setColor(rv, R.id.img_color2_3, arrayList.get(position).getColor3() );
        setColor(rv, R.id.img_color2_4, arrayList.get(position).getColor4() );
        setColor(rv, R.id.img_color2_5, arrayList.get(position).getColor5() );
        setColor(rv, R.id.img_color2_6, arrayList.get(position).getColor6() );
        setColor(rv, R.id.img_color2_7, arrayList.get(position).getColor7() );
        // 3번
        setColor(rv, R.id.img_color3_1, arrayList.get(position).getColor1() );
        setColor(rv, R.id.img_color3_2, arrayList.get(position).getColor2() );
        setColor(rv, R.id.img_color3_3, arrayList.get(position).getColor3() );
        setColor(rv, R.id.img_color3_4, arrayList.get(position).getColor4() );
        setColor(rv, R.id.img_color3_5, arrayList.get(position).getColor5() );
        setColor(rv, R.id.img_color3_6, arrayList.get(position).getColor6() );
        setColor(rv, R.id.img_color3_7, arrayList.get(position).getColor7() );
        // 4번
        setColor(rv, R.id.img_color4_1, arrayList.get(position).getColor1() );
        setColor(rv, R.id.img_color4_2, arrayList.get(position).getColor2() );
        setColor(rv, R.id.img_color4_3, arrayList.get(position).getColor3() );
        setColor(rv, R.id.img_color4_4, arrayList.get(position).getColor4() );
        setColor(rv, R.id.img_color4_5, arrayList.get(position).getColor5() );
        setColor(rv, R.id.img_color4_6, arrayList.get(position).getColor6() );
        setColor(rv, R.id.img_color4_7, arrayList.get(position).getColor7() );




        // 요일별 글자색 테마에 따라 변경
        rv.setTextColor(R.id.plan_text1, context.getResources().getColor(R.color.Day2PlanTextColor));
        // Every cell first gets the plain text color, so the done-flag styling below can override
        // it only where a cell is checked.
        rv.setTextColor(R.id.plan_text2, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text3, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text4, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text5, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text6, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text7, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text2_1, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text2_2, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text2_3, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text2_4, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text2_5, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text2_6, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text2_7, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text3_1, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text3_2, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text3_3, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text3_4, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text3_5, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text3_6, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text3_7, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text4_1, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text4_2, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text4_3, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text4_4, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text4_5, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text4_6, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.plan_text4_7, context.getResources().getColor(R.color.Day2PlanTextColor));

        // 위젯 항목 'X' 표시 체크 여부 설정
        if(checkBoxActiveType == 1) { // Active

            // A cell counts as done only when its flag is exactly "X". A null or any other value
            // takes the plain branch. Done cells get strike-through in all four variants.
            if(arrayList.get(position).getDoneFlag1() != null && arrayList.get(position).getDoneFlag1().equals("X")) { // 완료 플래그

                rv.setInt(R.id.plan_text1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text2_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text3_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text4_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                // With color type 1, done cells also get the checked background and white text.
                // With another color type their background is not set here.
                if(checkBoxColorType == 1) { // 전체 항목
                    rv.setInt(R.id.plan_text1, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text2_1, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text3_1, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text4_1, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setTextColor(R.id.plan_text1, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text2_1, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text3_1, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text4_1, context.getResources().getColor(R.color.textWhiteBig));
                }
            } else {
                // setPaintFlags replaces all paint flags, so passing only ANTI_ALIAS_FLAG removes
                // any strike-through, and the default rounded background is applied.
                rv.setInt(R.id.plan_text1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text2_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text3_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text4_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

                // 전체항목
                rv.setInt(R.id.plan_text1, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text2_1, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text3_1, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text4_1, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            }
            // Columns 2 to 7 repeat the column 1 rules, each reading its own done flag.
            if(arrayList.get(position).getDoneFlag2() != null && arrayList.get(position).getDoneFlag2().equals("X")) { // 완료 플래그
                rv.setInt(R.id.plan_text2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text2_2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text3_2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text4_2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if(checkBoxColorType == 1) { // 전체 항목
                    rv.setInt(R.id.plan_text2, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text2_2, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text3_2, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text4_2, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setTextColor(R.id.plan_text2, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text2_2, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text3_2, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text4_2, context.getResources().getColor(R.color.textWhiteBig));
                }
            } else {
                rv.setInt(R.id.plan_text2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text2_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text3_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text4_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

                // 전체항목
                rv.setInt(R.id.plan_text2, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text2_2, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text3_2, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text4_2, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            }
            if(arrayList.get(position).getDoneFlag3() != null && arrayList.get(position).getDoneFlag3().equals("X")) { // 완료 플래그
                rv.setInt(R.id.plan_text3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text2_3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text3_3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text4_3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if(checkBoxColorType == 1) { // 전체 항목
                    rv.setInt(R.id.plan_text3, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text2_3, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text3_3, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text4_3, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setTextColor(R.id.plan_text3, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text2_3, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text3_3, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text4_3, context.getResources().getColor(R.color.textWhiteBig));
                }
            } else {
                rv.setInt(R.id.plan_text3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text2_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text3_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text4_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

                // 전체항목
                rv.setInt(R.id.plan_text3, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text2_3, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text3_3, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text4_3, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            }
            if(arrayList.get(position).getDoneFlag4() != null && arrayList.get(position).getDoneFlag4().equals("X")) { // 완료 플래그
                rv.setInt(R.id.plan_text4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text2_4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text3_4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text4_4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if(checkBoxColorType == 1) { // 전체 항목
                    rv.setInt(R.id.plan_text4, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text2_4, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text3_4, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text4_4, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setTextColor(R.id.plan_text4, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text2_4, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text3_4, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text4_4, context.getResources().getColor(R.color.textWhiteBig));
                }
            } else {
                rv.setInt(R.id.plan_text4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text2_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text3_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text4_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

                // 전체항목
                rv.setInt(R.id.plan_text4, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text2_4, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text3_4, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text4_4, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            }
            if(arrayList.get(position).getDoneFlag5() != null && arrayList.get(position).getDoneFlag5().equals("X")) { // 완료 플래그
                rv.setInt(R.id.plan_text5, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text2_5, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text3_5, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text4_5, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if (checkBoxColorType == 1) { // 전체 항목
                    rv.setInt(R.id.plan_text5, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text2_5, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text3_5, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text4_5, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setTextColor(R.id.plan_text5, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text2_5, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text3_5, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text4_5, context.getResources().getColor(R.color.textWhiteBig));
                }
            } else {
                rv.setInt(R.id.plan_text5, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text2_5, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text3_5, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text4_5, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

                // 전체항목
                rv.setInt(R.id.plan_text5, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text2_5, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text3_5, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text4_5, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            }
            if(arrayList.get(position).getDoneFlag6() != null && arrayList.get(position).getDoneFlag6().equals("X")) { // 완료 플래그
                rv.setInt(R.id.plan_text6, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text2_6, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text3_6, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text4_6, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if(checkBoxColorType == 1) { // 전체 항목
                    rv.setInt(R.id.plan_text6, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text2_6, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text3_6, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text4_6, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setTextColor(R.id.plan_text6, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text2_6, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text3_6, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text4_6, context.getResources().getColor(R.color.textWhiteBig));
                }
            } else {
                rv.setInt(R.id.plan_text6, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text2_6, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text3_6, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text4_6, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

                // 전체항목
                rv.setInt(R.id.plan_text6, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text2_6, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text3_6, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text4_6, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            }
            if(arrayList.get(position).getDoneFlag7() != null && arrayList.get(position).getDoneFlag7().equals("X")) { // 완료 플래그
                rv.setInt(R.id.plan_text7, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text2_7, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text3_7, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text4_7, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if(checkBoxColorType == 1) { // 전체 항목
                    rv.setInt(R.id.plan_text7, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text2_7, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text3_7, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setInt(R.id.plan_text4_7, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    rv.setTextColor(R.id.plan_text7, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text2_7, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text3_7, context.getResources().getColor(R.color.textWhiteBig));
                    rv.setTextColor(R.id.plan_text4_7, context.getResources().getColor(R.color.textWhiteBig));
                }
            } else {
                rv.setInt(R.id.plan_text7, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text2_7, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text3_7, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                rv.setInt(R.id.plan_text4_7, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

                // 전체항목
                rv.setInt(R.id.plan_text7, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text2_7, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text3_7, "setBackgroundResource", R.drawable.circle_widget_week_default2);
                rv.setInt(R.id.plan_text4_7, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            }

        }else { // Non Active
            // With styling turned off, every cell in all four variants gets plain paint flags and
            // the default background, whatever its done flag.
            rv.setInt(R.id.plan_text1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text2_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text3_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text4_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text2_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text3_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text4_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text2_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text3_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text4_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text2_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text3_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text4_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text5, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text2_5, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text3_5, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text4_5, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text6, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text2_6, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text3_6, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text4_6, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text7, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text2_7, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text3_7, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.plan_text4_7, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

            // 전체항목
            rv.setInt(R.id.plan_text1, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text2_1, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text3_1, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text4_1, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text2, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text2_2, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text3_2, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text4_2, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text3, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text2_3, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text3_3, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text4_3, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text4, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text2_4, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text3_4, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text4_4, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text5, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text2_5, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text3_5, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text4_5, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text6, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text2_6, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text3_6, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text4_6, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text7, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text2_7, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text3_7, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            rv.setInt(R.id.plan_text4_7, "setBackgroundResource", R.drawable.circle_widget_week_default2);
        }


        // 위젯 높이 다행보기 설정에 따라 Visible, Gone 설정
        if(displayWeekWidgetHeight == 1) {
            // Exactly one of the four row variants is visible; values other than 1 to 4 fall back
            // to the first.
            rv.setViewVisibility(R.id.listview1_1, View.VISIBLE);
            rv.setViewVisibility(R.id.listview2, View.GONE);
            rv.setViewVisibility(R.id.listview3, View.GONE);
            rv.setViewVisibility(R.id.listview4, View.GONE);
        }else if(displayWeekWidgetHeight == 2) {
            rv.setViewVisibility(R.id.listview1_1, View.GONE);
            rv.setViewVisibility(R.id.listview2, View.VISIBLE);
            rv.setViewVisibility(R.id.listview3, View.GONE);
            rv.setViewVisibility(R.id.listview4, View.GONE);
        }else if(displayWeekWidgetHeight == 3) {
            rv.setViewVisibility(R.id.listview1_1, View.GONE);
            rv.setViewVisibility(R.id.listview2, View.GONE);
            rv.setViewVisibility(R.id.listview3, View.VISIBLE);
            rv.setViewVisibility(R.id.listview4, View.GONE);
        }else if(displayWeekWidgetHeight == 4) {
            rv.setViewVisibility(R.id.listview1_1, View.GONE);
            rv.setViewVisibility(R.id.listview2, View.GONE);
            rv.setViewVisibility(R.id.listview3, View.GONE);
            rv.setViewVisibility(R.id.listview4, View.VISIBLE);
        }else {
            rv.setViewVisibility(R.id.listview1_1, View.VISIBLE);
            rv.setViewVisibility(R.id.listview2, View.GONE);
            rv.setViewVisibility(R.id.listview3, View.GONE);
            rv.setViewVisibility(R.id.listview4, View.GONE);
        }

        // Fill-in intent for clicks on this row. It carries the row's _id and content as "item_id"
        // and "item_data". Following Android's collection-widget model, it is merged into a
        // pending-intent template set on the list view.
        Intent in=new Intent();

        in.putExtra("item_id", arrayList.get(position)._id);
        in.putExtra("item_data", arrayList.get(position).content);

        // 항목 클릭 event
        rv.setOnClickFillInIntent(R.id.plan_text1_1, in);

        return rv;
    }

    /**
     * Maps a color code to a background drawable. Codes 12 to 17, 21 to 27, 31 to 37, 41 to 47 and
     * 51 to 57 each have their own drawable. Code 11 and every other value, including 0, get the
     * default rounded background.
     */
    private void setColor(RemoteViews rv, int id, int colorSeq) {
        switch (colorSeq) {
            case 11:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_widget_week_default2);
            break;
            case 12:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week12_widget);
                break;
            case 13:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week13_widget);
                break;
            case 14:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week14_widget);
                break;
            case 15:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week15_widget);
                break;
            case 16:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week16_widget);
                break;
            case 17:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week17_widget);
                break;
            case 21:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week21_widget);
                break;
            case 22:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week22_widget);
                break;
            case 23:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week23_widget);
                break;
            case 24:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week24_widget);
                break;
            case 25:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week25_widget);
                break;
            case 26:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week26_widget);
                break;
            case 27:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week27_widget);
                break;
            case 31:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week31_widget);
                break;
            case 32:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week32_widget);
                break;
            case 33:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week33_widget);
                break;
            case 34:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week34_widget);
                break;
            case 35:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week35_widget);
                break;
            case 36:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week36_widget);
                break;
            case 37:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week37_widget);
                break;
            case 41:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week41_widget);
                break;
            case 42:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week42_widget);
                break;
            case 43:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week43_widget);
                break;
            case 44:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week44_widget);
                break;
            case 45:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week45_widget);
                break;
            case 46:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week46_widget);
                break;
            case 47:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week47_widget);
                break;
            case 51:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week51_widget);
                break;
            case 52:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week52_widget);
                break;
            case 53:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week53_widget);
                break;
            case 54:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week54_widget);
                break;
            case 55:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week55_widget);
                break;
            case 56:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week56_widget);
                break;
            case 57:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_basic_week57_widget);
                break;
            default:
                rv.setInt(id, "setBackgroundResource", R.drawable.circle_widget_week_default2);
        }
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the framework show its default loading view while rows are being
        // built.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the single item_collection2_2 layout, so one view type is enough.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports ID 0, and hasStableIds below is false, so the framework does not use
        // IDs to track rows across refreshes.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
