/*
 * Builds the rows of a month-calendar app widget: six week rows of seven day cells each, for a
 * month kept in AppStorage, with a per-day count from the calendar database. onCreate opens the
 * two database adapters and storage, resolves which planner this widget id shows, and calls
 * setData; onDataSetChanged repeats that resolution and rebuild, then pushes the planner name and
 * month title into the widget header. setData relies on getDayOfWeek to set the shared calendar
 * field to the first grid cell, then walks it forward one day per cell. getViewAt reads arrayList,
 * plus the month bounds, today and selected-day fields that getDayOfWeek leaves behind, to style
 * each cell and attach its tap intents.
 */
package kr.co.cysara.www.daily_schedule;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyRemoteViewesFactory4 implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Host context used for storage, databases, resources and the package name of every
     * RemoteViews built here.
     */
    public Context context = null;
    /**
     * Widget instance id; per-widget settings such as the planner id are looked up by this key.
     */
    public int mWidgetId;
    public List<WidgetItem4> widgetItem4List;
    /**
     * Rows that getCount and getViewAt read; setData replaces it with six WidgetItem4 rows, each
     * holding one week.
     */
    public ArrayList<WidgetItem4> arrayList;
    public TextView planText;
    public List<PlannerTimeCalendar> plannerTimeCalendarList;
    boolean setTime = false;
    String currTime;
    int listCount, toPosition, setPosition, count, checkSameText, markPlannerID;
    int mainThemeType = 1;

    int appFontType = 1;
    int checkBoxActiveType = 1;
    int checkBoxColorType = 1;

    public Planner planner;

    int appModeType = 2;

    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;

    AppStorage storage;

    /**
     * Current date, captured on each getDayOfWeek call; getViewAt gives the cell matching both
     * values the today background.
     */
    int todayYear, todayDayOfYear;

    /**
     * Shared date cursor: getDayOfWeek leaves it on the first grid cell, and setData advances it
     * one day per cell, 42 days in all.
     */
    Calendar calendar;

    /**
     * Month the grid shows; displayMonth is a zero-based Calendar.MONTH value, and a stored year
     * of 0 means no month has been chosen yet.
     */
    int displayYear, displayMonth;
    /**
     * Year, day of year and day of month of the first grid cell, as recorded at the end of
     * getDayOfWeek.
     */
    int firstYearCalendar, firstDayOfYearCalendar, firstDayCalendar;
    /**
     * selectedYear with selectedDayOfYear is the highlighted day; getViewAt draws the selected
     * circle on the cell whose year and day of year both match.
     */
    int selectedYear, year;
    int selectedDayOfYear, day, dayOrder;
    /**
     * Calendar.DAY_OF_WEEK of the 1st of the displayed month, the input to the beforeDay switch.
     */
    int firstDayOfWeek;
    /**
     * Number of leading cells taken from the previous month, from 0 to 6.
     */
    int beforeDay;
    /**
     * Day-of-year range of the displayed month; getViewAt dims any cell whose day of year falls
     * outside it.
     */
    int firstDayOfYearOfMonth, lastDayOfYearOfMonth;

    /**
     * Header title for the displayed month, set in getDayOfWeek and written to the widget in
     * onDataSetChanged.
     */
    String dateString;
    Typeface typeface;

    String dataTime;

    /**
     * Chooses the text under each day: 1 uses the first count query, 2 the second, and any other
     * value leaves the text blank.
     */
    int calendarWidgetCountType = 1;

    /**
     * The widget id comes from the service intent; when the extra is absent it falls back to
     * INVALID_APPWIDGET_ID.
     */
    public MyRemoteViewesFactory4(Context context, Intent intent) {
        this.context = context;
        mWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    /**
     * Opens both database adapters before setData needs them; the calendar adapter runs
     * createDatabase before open.
     */
    @Override
    public void onCreate() {
        dbAdapter = new DataAdapter(context);
        dbAdapter.open();

        dbAdapterCalendar = new DataAdapterCalendar(context);
        dbAdapterCalendar.createDatabase();
        dbAdapterCalendar.open();

        storage = new AppStorage(context);
        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();

        // Planner and mode settings are stored per widget, so each instance can show its own
        // planner.
        markPlannerID = storage.getWidgetKeyPlannerID(mWidgetId);
        appModeType = storage.getWidgetKeyAppModeType(mWidgetId);

        // A stored planner id of 9999 is replaced by the id that
        // dbAdapterCalendar.getMarkPlannerID() returns.
        if (markPlannerID == 9999) markPlannerID = dbAdapterCalendar.getMarkPlannerID();

        setData();
    }

    /**
     * Fills arrayList with six week rows; each cell gets its year, day of year, day of month, a
     * date via setDate, and a count text from the database.
     */
    public void setData() {
        // Must run first: it moves calendar back to the first grid cell, and without it the cursor
        // would still sit 42 days past the previous grid.
        getDayOfWeek();

        // Supplies the from and to times that each count query below filters by.
        planner = dbAdapterCalendar.getPlannerData(markPlannerID);

        calendarWidgetCountType = storage.getCalendarWidgetCountType();

        // Both lists are recreated on every call, so a refresh replaces the rows instead of
        // appending a second set of six.
        widgetItem4List = new ArrayList<WidgetItem4>();
        arrayList = new ArrayList<WidgetItem4>();

        // six weeks of seven days, starting from the first cell of the month grid
        for (int i = 0; i < 6; i++) {

            // Each row holds seven consecutive days, numbered 1 to 7 in the item's setters and in
            // the cell ids of item_collection4.
            WidgetItem4 widgetItem4 = new WidgetItem4();

            widgetItem4.setPlannerID(markPlannerID);

            widgetItem4.setYear1(calendar.get(Calendar.YEAR));
            widgetItem4.setDayOfYear1(calendar.get(Calendar.DAY_OF_YEAR));
            widgetItem4.setDay1(calendar.get(Calendar.DAY_OF_MONTH));
            // The index argument selects which of the seven cells the year and day of year are
            // stored for; getViewAt later passes these dates to the holiday check.
            widgetItem4.setDate(1, calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR));
            // The same three-way branch recurs for every cell: count type 1 and 2 call different
            // database queries with the same planner, date and time range, and any other type
            // writes an empty string.
            if (calendarWidgetCountType == 1) {
                widgetItem4.setText1(dbAdapterCalendar.getPlannerTimeCountForCalendarWidget(markPlannerID, widgetItem4.getYear1(), widgetItem4.getDayOfYear1(), planner.getFromTime(), planner.getToTime()));
            } else if (calendarWidgetCountType == 2) {
                widgetItem4.setText1(dbAdapterCalendar.getPlannerTimeCount2ForCalendarWidget(markPlannerID, widgetItem4.getYear1(), widgetItem4.getDayOfYear1(), planner.getFromTime(), planner.getToTime()));
            } else {
                widgetItem4.setText1("");
            }
            // Calendar.add carries into the larger fields, so stepping past the last day of a
            // month or year lands on the 1st of the next.
            calendar.add(Calendar.DAY_OF_YEAR, 1);

            widgetItem4.setYear2(calendar.get(Calendar.YEAR));
            widgetItem4.setDayOfYear2(calendar.get(Calendar.DAY_OF_YEAR));
            widgetItem4.setDay2(calendar.get(Calendar.DAY_OF_MONTH));
            widgetItem4.setDate(2, calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR));
            if (calendarWidgetCountType == 1) {
                widgetItem4.setText2(dbAdapterCalendar.getPlannerTimeCountForCalendarWidget(markPlannerID, widgetItem4.getYear2(), widgetItem4.getDayOfYear2(), planner.getFromTime(), planner.getToTime()));
            } else if (calendarWidgetCountType == 2) {
                widgetItem4.setText2(dbAdapterCalendar.getPlannerTimeCount2ForCalendarWidget(markPlannerID, widgetItem4.getYear2(), widgetItem4.getDayOfYear2(), planner.getFromTime(), planner.getToTime()));
            } else {
                widgetItem4.setText2("");
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1);

            widgetItem4.setYear3(calendar.get(Calendar.YEAR));
            widgetItem4.setDayOfYear3(calendar.get(Calendar.DAY_OF_YEAR));
            widgetItem4.setDay3(calendar.get(Calendar.DAY_OF_MONTH));
            widgetItem4.setDate(3, calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR));
            if (calendarWidgetCountType == 1) {
                widgetItem4.setText3(dbAdapterCalendar.getPlannerTimeCountForCalendarWidget(markPlannerID, widgetItem4.getYear3(), widgetItem4.getDayOfYear3(), planner.getFromTime(), planner.getToTime()));
            } else if (calendarWidgetCountType == 2) {
                widgetItem4.setText3(dbAdapterCalendar.getPlannerTimeCount2ForCalendarWidget(markPlannerID, widgetItem4.getYear3(), widgetItem4.getDayOfYear3(), planner.getFromTime(), planner.getToTime()));
            } else {
                widgetItem4.setText3("");
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1);

            widgetItem4.setYear4(calendar.get(Calendar.YEAR));
            widgetItem4.setDayOfYear4(calendar.get(Calendar.DAY_OF_YEAR));
            widgetItem4.setDay4(calendar.get(Calendar.DAY_OF_MONTH));
            widgetItem4.setDate(4, calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR));
            if (calendarWidgetCountType == 1) {
                widgetItem4.setText4(dbAdapterCalendar.getPlannerTimeCountForCalendarWidget(markPlannerID, widgetItem4.getYear4(), widgetItem4.getDayOfYear4(), planner.getFromTime(), planner.getToTime()));
            } else if (calendarWidgetCountType == 2) {
                widgetItem4.setText4(dbAdapterCalendar.getPlannerTimeCount2ForCalendarWidget(markPlannerID, widgetItem4.getYear4(), widgetItem4.getDayOfYear4(), planner.getFromTime(), planner.getToTime()));
            } else {
                widgetItem4.setText4("");
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1);

            widgetItem4.setYear5(calendar.get(Calendar.YEAR));
            widgetItem4.setDayOfYear5(calendar.get(Calendar.DAY_OF_YEAR));
            widgetItem4.setDay5(calendar.get(Calendar.DAY_OF_MONTH));
            widgetItem4.setDate(5, calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR));
            if (calendarWidgetCountType == 1) {
                widgetItem4.setText5(dbAdapterCalendar.getPlannerTimeCountForCalendarWidget(markPlannerID, widgetItem4.getYear5(), widgetItem4.getDayOfYear5(), planner.getFromTime(), planner.getToTime()));
            } else if (calendarWidgetCountType == 2) {
                widgetItem4.setText5(dbAdapterCalendar.getPlannerTimeCount2ForCalendarWidget(markPlannerID, widgetItem4.getYear5(), widgetItem4.getDayOfYear5(), planner.getFromTime(), planner.getToTime()));
            } else {
                widgetItem4.setText5("");
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1);

            widgetItem4.setYear6(calendar.get(Calendar.YEAR));
            widgetItem4.setDayOfYear6(calendar.get(Calendar.DAY_OF_YEAR));
            widgetItem4.setDay6(calendar.get(Calendar.DAY_OF_MONTH));
            widgetItem4.setDate(6, calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR));
            if (calendarWidgetCountType == 1) {
                widgetItem4.setText6(dbAdapterCalendar.getPlannerTimeCountForCalendarWidget(markPlannerID, widgetItem4.getYear6(), widgetItem4.getDayOfYear6(), planner.getFromTime(), planner.getToTime()));
            } else if (calendarWidgetCountType == 2) {
                widgetItem4.setText6(dbAdapterCalendar.getPlannerTimeCount2ForCalendarWidget(markPlannerID, widgetItem4.getYear6(), widgetItem4.getDayOfYear6(), planner.getFromTime(), planner.getToTime()));
            } else {
                widgetItem4.setText6("");
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1);

            widgetItem4.setYear7(calendar.get(Calendar.YEAR));
            widgetItem4.setDayOfYear7(calendar.get(Calendar.DAY_OF_YEAR));
            widgetItem4.setDay7(calendar.get(Calendar.DAY_OF_MONTH));
            widgetItem4.setDate(7, calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR));
            if (calendarWidgetCountType == 1) {
                widgetItem4.setText7(dbAdapterCalendar.getPlannerTimeCountForCalendarWidget(markPlannerID, widgetItem4.getYear7(), widgetItem4.getDayOfYear7(), planner.getFromTime(), planner.getToTime()));
            } else if (calendarWidgetCountType == 2) {
                widgetItem4.setText7(dbAdapterCalendar.getPlannerTimeCount2ForCalendarWidget(markPlannerID, widgetItem4.getYear7(), widgetItem4.getDayOfYear7(), planner.getFromTime(), planner.getToTime()));
            } else {
                widgetItem4.setText7("");
            }

            // Advancing after the seventh cell makes the next row start on the following day, so
            // the six rows cover 42 unbroken days.
            calendar.add(Calendar.DAY_OF_YEAR, 1);

            // Only arrayList is filled; getCount and getViewAt read this list.
            arrayList.add(widgetItem4);
        }
    }

    /**
     * Despite its name, loads or defaults the selected day and displayed month, records today, the
     * month's day-of-year range and the title, then sets calendar to the first cell of the grid.
     */
    private void getDayOfWeek() {

        selectedYear = storage.getCalendarWidgetYear();
        selectedDayOfYear = storage.getCalendarWidgetDayOfYear();

        // A stored year of 0 means no day has been selected yet; today is used and written back,
        // so later calls find a stored value.
        if (selectedYear == 0) {
            calendar = Calendar.getInstance();
            selectedYear = calendar.get(Calendar.YEAR);
            selectedDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

            storage.setCalendarWidgetYear(selectedYear);
            storage.setCalendarWidgetDayOfYear(selectedDayOfYear);
        }

        // A fresh instance reads the current clock for the today marker, independent of the
        // selected day above.
        calendar = Calendar.getInstance();

        todayYear = calendar.get(Calendar.YEAR);
        todayDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.set(Calendar.YEAR, selectedYear);
        calendar.set(Calendar.DAY_OF_YEAR, selectedDayOfYear);


        displayYear = storage.getCalendarWidgetDisplayYear();
        displayMonth = storage.getCalendarWidgetDisplayMonth();

        // As with the selected day, a stored display year of 0 makes the current month the default
        // and persists it.
        if (displayYear == 0) {

            calendar = Calendar.getInstance();
            displayYear = calendar.get(Calendar.YEAR);
            displayMonth = calendar.get(Calendar.MONTH);

            storage.setCalendarWidgetDisplayYear(displayYear);
            storage.setCalendarWidgetDisplayMonth(displayMonth);
        }

        // YEAR, MONTH and DATE are all set before anything reads the calendar, so a current day
        // such as the 31st cannot spill a shorter month into the next one.
        calendar= Calendar.getInstance();
        calendar.set(Calendar.YEAR, displayYear);
        calendar.set(Calendar.MONTH, displayMonth);
        calendar.set(Calendar.DATE, 1);

        // The title is the four-digit year followed by the stand-alone full month name in the
        // default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy LLLL");
        String date = dateFormat.format(calendar.getTime());
        dateString = date;

        // getActualMaximum returns this month's length, from 28 to 31, so the next line reads the
        // day of year of the month's last day.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));

        lastDayOfYearOfMonth = calendar.get(Calendar.DAY_OF_YEAR);

        // Back on the 1st to read its weekday and day of year before stepping backwards to the
        // grid start.
        calendar.set(Calendar.DATE, 1);

        firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        firstDayOfYearOfMonth = calendar.get(Calendar.DAY_OF_YEAR);

        // A value of 1 gives a Monday-first week, as the mapping below shows (Monday gives 0); any
        // other value gives a Sunday-first week.
        dayOrder = storage.getDisplayDayOrder();

        // number of days from the previous month shown before the 1st
        if (dayOrder == 1) {
            switch (firstDayOfWeek) {
                case Calendar.SUNDAY:
                    beforeDay = 6;
                    break;
                case Calendar.MONDAY:
                    beforeDay = 0;
                    break;
                case Calendar.TUESDAY:
                    beforeDay = 1;
                    break;
                case Calendar.WEDNESDAY:
                    beforeDay = 2;
                    break;
                case Calendar.THURSDAY:
                    beforeDay = 3;
                    break;
                case Calendar.FRIDAY:
                    beforeDay = 4;
                    break;
                case Calendar.SATURDAY:
                    beforeDay = 5;
                    break;
                // DAY_OF_WEEK is always one of the seven constants above, so neither default
                // branch changes beforeDay.
                default:
                    break;
            }
        } else {
            // Sunday-first order: the offset equals DAY_OF_WEEK minus 1, from Sunday at 0 to
            // Saturday at 6.
            switch (firstDayOfWeek) {
                case Calendar.SUNDAY:
                    beforeDay = 0;
                    break;
                case Calendar.MONDAY:
                    beforeDay = 1;
                    break;
                case Calendar.TUESDAY:
                    beforeDay = 2;
                    break;
                case Calendar.WEDNESDAY:
                    beforeDay = 3;
                    break;
                case Calendar.THURSDAY:
                    beforeDay = 4;
                    break;
                case Calendar.FRIDAY:
                    beforeDay = 5;
                    break;
                case Calendar.SATURDAY:
                    beforeDay = 6;
                    break;
                default:
                    break;
            }
        }

        // Steps back beforeDay days, which can cross into the previous month or year, for example
        // into December when January is displayed.
        calendar.add(Calendar.DATE, beforeDay * -1);

        firstYearCalendar = calendar.get(Calendar.YEAR);
        firstDayOfYearCalendar = calendar.get(Calendar.DAY_OF_YEAR);
        firstDayCalendar = calendar.get(Calendar.DATE);
    }


    /**
     * Runs on each data refresh: re-reads this widget's planner settings, rebuilds the rows, then
     * updates the header outside the list.
     */
    @Override
    public void onDataSetChanged() {

        markPlannerID = storage.getWidgetKeyPlannerID(mWidgetId);
        appModeType = storage.getWidgetKeyAppModeType(mWidgetId);

        // Same planner resolution as onCreate, so a setting changed since then takes effect here.
        if (markPlannerID == 9999) markPlannerID = dbAdapterCalendar.getMarkPlannerID();

        setData();

        // With a planner id of 0 the rows are rebuilt but the header is left unchanged.
        if (markPlannerID != 0) {

            // The header uses the widget's own layout, since the list rows are built separately in
            // getViewAt.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget4);

            remoteViews.setTextViewText(R.id.plannerName1, planner.getPlannerName());
            remoteViews.setTextViewText(R.id.tv_currentMonth, dateString);

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // partiallyUpdateAppWidget merges these two text changes into the widget's current
            // views rather than replacing the whole layout.
            appWidgetManager.partiallyUpdateAppWidget(mWidgetId, remoteViews);
        }
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Six rows once setData has run; 0 only while arrayList is still null.
     */
    @Override
    public int getCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * Builds one week row. Every cell is first reset to default color, no background and 11sp,
     * then later rules override earlier ones: weekend color, holiday color, dimmed out-of-month,
     * today background, and last the selected circle with its color and 12sp.
     */
    @Override
    public RemoteViews getViewAt(final int position) {

        mainThemeType = storage.getMainThemeType();
        appFontType = storage.getAppFontType();
        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();

        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.item_collection4);

        // Day numbers come from the item's day-of-month fields; the text fields hold the counts
        // that setData looked up.
        rv.setTextViewText(R.id.tv_day1, String.valueOf(arrayList.get(position).getDay1()));
        rv.setTextViewText(R.id.tv_text1, arrayList.get(position).getText1());

        rv.setTextViewText(R.id.tv_day2, String.valueOf(arrayList.get(position).getDay2()));
        rv.setTextViewText(R.id.tv_text2, arrayList.get(position).getText2());

        rv.setTextViewText(R.id.tv_day3, String.valueOf(arrayList.get(position).getDay3()));
        rv.setTextViewText(R.id.tv_text3, arrayList.get(position).getText3());

        rv.setTextViewText(R.id.tv_day4, String.valueOf(arrayList.get(position).getDay4()));
        rv.setTextViewText(R.id.tv_text4, arrayList.get(position).getText4());

        rv.setTextViewText(R.id.tv_day5, String.valueOf(arrayList.get(position).getDay5()));
        rv.setTextViewText(R.id.tv_text5, arrayList.get(position).getText5());

        rv.setTextViewText(R.id.tv_day6, String.valueOf(arrayList.get(position).getDay6()));
        rv.setTextViewText(R.id.tv_text6, arrayList.get(position).getText6());

        rv.setTextViewText(R.id.tv_day7, String.valueOf(arrayList.get(position).getDay7()));
        rv.setTextViewText(R.id.tv_text7, arrayList.get(position).getText7());

        // Defaults are set explicitly, because the host can reuse a row's views and would
        // otherwise keep styling from another week.
        rv.setTextColor(R.id.tv_day1, context.getResources().getColor(R.color.textDefault));
        rv.setTextColor(R.id.tv_day2, context.getResources().getColor(R.color.textDefault));
        rv.setTextColor(R.id.tv_day3, context.getResources().getColor(R.color.textDefault));
        rv.setTextColor(R.id.tv_day4, context.getResources().getColor(R.color.textDefault));
        rv.setTextColor(R.id.tv_day5, context.getResources().getColor(R.color.textDefault));
        rv.setTextColor(R.id.tv_day6, context.getResources().getColor(R.color.textDefault));
        rv.setTextColor(R.id.tv_day7, context.getResources().getColor(R.color.textDefault));

        // A resource id of 0 removes any today or selected background left on the view.
        rv.setInt(R.id.tv_day1, "setBackgroundResource", 0);
        rv.setInt(R.id.tv_day2, "setBackgroundResource", 0);
        rv.setInt(R.id.tv_day3, "setBackgroundResource", 0);
        rv.setInt(R.id.tv_day4, "setBackgroundResource", 0);
        rv.setInt(R.id.tv_day5, "setBackgroundResource", 0);
        rv.setInt(R.id.tv_day6, "setBackgroundResource", 0);
        rv.setInt(R.id.tv_day7, "setBackgroundResource", 0);

        rv.setTextViewTextSize(R.id.tv_day1, TypedValue.COMPLEX_UNIT_SP, 11);
        rv.setTextViewTextSize(R.id.tv_day2, TypedValue.COMPLEX_UNIT_SP, 11);
        rv.setTextViewTextSize(R.id.tv_day3, TypedValue.COMPLEX_UNIT_SP, 11);
        rv.setTextViewTextSize(R.id.tv_day4, TypedValue.COMPLEX_UNIT_SP, 11);
        rv.setTextViewTextSize(R.id.tv_day5, TypedValue.COMPLEX_UNIT_SP, 11);
        rv.setTextViewTextSize(R.id.tv_day6, TypedValue.COMPLEX_UNIT_SP, 11);
        rv.setTextViewTextSize(R.id.tv_day7, TypedValue.COMPLEX_UNIT_SP, 11);

        // Weekend columns depend on the week order: Monday-first puts Saturday and Sunday in
        // columns 6 and 7, Sunday-first puts Sunday in column 1 and Saturday in column 7.
        if (dayOrder == 1) {

            rv.setTextColor(R.id.tv_day6, context.getResources().getColor(R.color.textSaturday));
            rv.setTextColor(R.id.tv_day7, context.getResources().getColor(R.color.textSunday));

        } else {

            rv.setTextColor(R.id.tv_day1, context.getResources().getColor(R.color.textSunday));
            rv.setTextColor(R.id.tv_day7, context.getResources().getColor(R.color.textSaturday));
        }

        // The language code of the primary locale selects which holiday data the check below
        // consults.
        String language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();

        // Each holiday test uses the date that setData stored with setDate for that cell; a hit
        // replaces the weekend or default color.
        if (dbAdapterCalendar.getCheckHoliday(language, arrayList.get(position).getDate1())) {

            rv.setTextColor(R.id.tv_day1, context.getResources().getColor(R.color.textHoliday));
        }

        if (dbAdapterCalendar.getCheckHoliday(language, arrayList.get(position).getDate2())) {

            rv.setTextColor(R.id.tv_day2, context.getResources().getColor(R.color.textHoliday));
        }

        if (dbAdapterCalendar.getCheckHoliday(language, arrayList.get(position).getDate3())) {

            rv.setTextColor(R.id.tv_day3, context.getResources().getColor(R.color.textHoliday));
        }

        if (dbAdapterCalendar.getCheckHoliday(language, arrayList.get(position).getDate4())) {

            rv.setTextColor(R.id.tv_day4, context.getResources().getColor(R.color.textHoliday));
        }

        if (dbAdapterCalendar.getCheckHoliday(language, arrayList.get(position).getDate5())) {

            rv.setTextColor(R.id.tv_day5, context.getResources().getColor(R.color.textHoliday));
        }

        if (dbAdapterCalendar.getCheckHoliday(language, arrayList.get(position).getDate6())) {

            rv.setTextColor(R.id.tv_day6, context.getResources().getColor(R.color.textHoliday));
        }

        if (dbAdapterCalendar.getCheckHoliday(language, arrayList.get(position).getDate7())) {

            rv.setTextColor(R.id.tv_day7, context.getResources().getColor(R.color.textHoliday));
        }

        // Only day of year is compared, not year, against the displayed month's range. Example:
        // January is shown, so the range is 1 to 31; a leading December cell has day of year 335
        // or more, exceeds 31, and is dimmed to 10sp.
        if (arrayList.get(position).getDayOfYear1() < firstDayOfYearOfMonth || arrayList.get(position).getDayOfYear1() > lastDayOfYearOfMonth) {

            rv.setTextColor(R.id.tv_day1, context.getResources().getColor(R.color.textOther));
            rv.setTextViewTextSize(R.id.tv_day1, TypedValue.COMPLEX_UNIT_SP, 10);
        }

        // Same test for cell 2; when December is shown, trailing January cells have small days of
        // year below the month's first, so they are dimmed as well.
        if (arrayList.get(position).getDayOfYear2() < firstDayOfYearOfMonth || arrayList.get(position).getDayOfYear2() > lastDayOfYearOfMonth) {

            rv.setTextColor(R.id.tv_day2, context.getResources().getColor(R.color.textOther));
            rv.setTextViewTextSize(R.id.tv_day2, TypedValue.COMPLEX_UNIT_SP, 10);
        }

        if (arrayList.get(position).getDayOfYear3() < firstDayOfYearOfMonth || arrayList.get(position).getDayOfYear3() > lastDayOfYearOfMonth) {

            rv.setTextColor(R.id.tv_day3, context.getResources().getColor(R.color.textOther));
            rv.setTextViewTextSize(R.id.tv_day3, TypedValue.COMPLEX_UNIT_SP, 10);
        }

        if (arrayList.get(position).getDayOfYear4() < firstDayOfYearOfMonth || arrayList.get(position).getDayOfYear4() > lastDayOfYearOfMonth) {

            rv.setTextColor(R.id.tv_day4, context.getResources().getColor(R.color.textOther));
            rv.setTextViewTextSize(R.id.tv_day4, TypedValue.COMPLEX_UNIT_SP, 10);
        }

        if (arrayList.get(position).getDayOfYear5() < firstDayOfYearOfMonth || arrayList.get(position).getDayOfYear5() > lastDayOfYearOfMonth) {

            rv.setTextColor(R.id.tv_day5, context.getResources().getColor(R.color.textOther));
            rv.setTextViewTextSize(R.id.tv_day5, TypedValue.COMPLEX_UNIT_SP, 10);
        }

        if (arrayList.get(position).getDayOfYear6() < firstDayOfYearOfMonth || arrayList.get(position).getDayOfYear6() > lastDayOfYearOfMonth) {

            rv.setTextColor(R.id.tv_day6, context.getResources().getColor(R.color.textOther));
            rv.setTextViewTextSize(R.id.tv_day6, TypedValue.COMPLEX_UNIT_SP, 10);
        }

        if (arrayList.get(position).getDayOfYear7() < firstDayOfYearOfMonth || arrayList.get(position).getDayOfYear7() > lastDayOfYearOfMonth) {

            rv.setTextColor(R.id.tv_day7, context.getResources().getColor(R.color.textOther));
            rv.setTextViewTextSize(R.id.tv_day7, TypedValue.COMPLEX_UNIT_SP, 10);
        }

        // Today must match on both year and day of year, so the same day of year in another year
        // is not marked.
        if (arrayList.get(position).getYear1() == todayYear && arrayList.get(position).getDayOfYear1() == todayDayOfYear) {

            rv.setInt(R.id.tv_day1, "setBackgroundResource", R.drawable.rectangle_today_widget);
        }

        if (arrayList.get(position).getYear2() == todayYear && arrayList.get(position).getDayOfYear2() == todayDayOfYear) {

            rv.setInt(R.id.tv_day2, "setBackgroundResource", R.drawable.rectangle_today_widget);
        }

        if (arrayList.get(position).getYear3() == todayYear && arrayList.get(position).getDayOfYear3() == todayDayOfYear) {

            rv.setInt(R.id.tv_day3, "setBackgroundResource", R.drawable.rectangle_today_widget);
        }

        if (arrayList.get(position).getYear4() == todayYear && arrayList.get(position).getDayOfYear4() == todayDayOfYear) {

            rv.setInt(R.id.tv_day4, "setBackgroundResource", R.drawable.rectangle_today_widget);
        }

        if (arrayList.get(position).getYear5() == todayYear && arrayList.get(position).getDayOfYear5() == todayDayOfYear) {

            rv.setInt(R.id.tv_day5, "setBackgroundResource", R.drawable.rectangle_today_widget);
        }

        if (arrayList.get(position).getYear6() == todayYear && arrayList.get(position).getDayOfYear6() == todayDayOfYear) {

            rv.setInt(R.id.tv_day6, "setBackgroundResource", R.drawable.rectangle_today_widget);
        }

        if (arrayList.get(position).getYear7() == todayYear && arrayList.get(position).getDayOfYear7() == todayDayOfYear) {

            rv.setInt(R.id.tv_day7, "setBackgroundResource", R.drawable.rectangle_today_widget);
        }

        // Checked last, so the selected circle replaces the today background and overrides any
        // color or size set above.
        if (arrayList.get(position).getYear1() == selectedYear && arrayList.get(position).getDayOfYear1() == selectedDayOfYear) {

            rv.setInt(R.id.tv_day1, "setBackgroundResource", R.drawable.circle_selected_day);
            rv.setTextColor(R.id.tv_day1, context.getResources().getColor(R.color.textSelected));
            rv.setTextViewTextSize(R.id.tv_day1, TypedValue.COMPLEX_UNIT_SP, 12);
        }

        if (arrayList.get(position).getYear2() == selectedYear && arrayList.get(position).getDayOfYear2() == selectedDayOfYear) {

            rv.setInt(R.id.tv_day2, "setBackgroundResource", R.drawable.circle_selected_day);
            rv.setTextColor(R.id.tv_day2, context.getResources().getColor(R.color.textSelected));
            rv.setTextViewTextSize(R.id.tv_day2, TypedValue.COMPLEX_UNIT_SP, 12);
        }

        if (arrayList.get(position).getYear3() == selectedYear && arrayList.get(position).getDayOfYear3() == selectedDayOfYear) {

            rv.setInt(R.id.tv_day3, "setBackgroundResource", R.drawable.circle_selected_day);
            rv.setTextColor(R.id.tv_day3, context.getResources().getColor(R.color.textSelected));
            rv.setTextViewTextSize(R.id.tv_day3, TypedValue.COMPLEX_UNIT_SP, 12);
        }

        if (arrayList.get(position).getYear4() == selectedYear && arrayList.get(position).getDayOfYear4() == selectedDayOfYear) {

            rv.setInt(R.id.tv_day4, "setBackgroundResource", R.drawable.circle_selected_day);
            rv.setTextColor(R.id.tv_day4, context.getResources().getColor(R.color.textSelected));
            rv.setTextViewTextSize(R.id.tv_day4, TypedValue.COMPLEX_UNIT_SP, 12);
        }

        if (arrayList.get(position).getYear5() == selectedYear && arrayList.get(position).getDayOfYear5() == selectedDayOfYear) {

            rv.setInt(R.id.tv_day5, "setBackgroundResource", R.drawable.circle_selected_day);
            rv.setTextColor(R.id.tv_day5, context.getResources().getColor(R.color.textSelected));
            rv.setTextViewTextSize(R.id.tv_day5, TypedValue.COMPLEX_UNIT_SP, 12);
        }

        if (arrayList.get(position).getYear6() == selectedYear && arrayList.get(position).getDayOfYear6() == selectedDayOfYear) {

            rv.setInt(R.id.tv_day6, "setBackgroundResource", R.drawable.circle_selected_day);
            rv.setTextColor(R.id.tv_day6, context.getResources().getColor(R.color.textSelected));
            rv.setTextViewTextSize(R.id.tv_day6, TypedValue.COMPLEX_UNIT_SP, 12);
        }

        if (arrayList.get(position).getYear7() == selectedYear && arrayList.get(position).getDayOfYear7() == selectedDayOfYear) {

            rv.setInt(R.id.tv_day7, "setBackgroundResource", R.drawable.circle_selected_day);
            rv.setTextColor(R.id.tv_day7, context.getResources().getColor(R.color.textSelected));
            rv.setTextViewTextSize(R.id.tv_day7, TypedValue.COMPLEX_UNIT_SP, 12);
        }

        // The shared extras tag every day tap with "DATE_SELECT"; each day's intent adds the
        // planner id, year and day of year of its cell.
        Bundle extras1 = new Bundle();

        extras1.putString("button", "DATE_SELECT");

        Intent intent1 = new Intent();
        intent1.putExtras(extras1);
        intent1.putExtra("plannerID", arrayList.get(position).getPlannerID());
        intent1.putExtra("year", arrayList.get(position).getYear1());
        intent1.putExtra("dayOfYear", arrayList.get(position).getDayOfYear1());
        // A fill-in intent is merged into the collection's pending-intent template when the cell
        // is tapped, so the tap carries this cell's date.
        rv.setOnClickFillInIntent(R.id.tv_day1, intent1);

        Intent intent2 = new Intent();
        intent2.putExtras(extras1);
        intent2.putExtra("plannerID", arrayList.get(position).getPlannerID());
        intent2.putExtra("year", arrayList.get(position).getYear2());
        intent2.putExtra("dayOfYear", arrayList.get(position).getDayOfYear2());
        rv.setOnClickFillInIntent(R.id.tv_day2, intent2);

        Intent intent3 = new Intent();
        intent3.putExtras(extras1);
        intent3.putExtra("plannerID", arrayList.get(position).getPlannerID());
        intent3.putExtra("year", arrayList.get(position).getYear3());
        intent3.putExtra("dayOfYear", arrayList.get(position).getDayOfYear3());
        rv.setOnClickFillInIntent(R.id.tv_day3, intent3);

        Intent intent4 = new Intent();
        intent4.putExtras(extras1);
        intent4.putExtra("plannerID", arrayList.get(position).getPlannerID());
        intent4.putExtra("year", arrayList.get(position).getYear4());
        intent4.putExtra("dayOfYear", arrayList.get(position).getDayOfYear4());
        rv.setOnClickFillInIntent(R.id.tv_day4, intent4);

        Intent intent5 = new Intent();
        intent5.putExtras(extras1);
        intent5.putExtra("plannerID", arrayList.get(position).getPlannerID());
        intent5.putExtra("year", arrayList.get(position).getYear5());
        intent5.putExtra("dayOfYear", arrayList.get(position).getDayOfYear5());
        rv.setOnClickFillInIntent(R.id.tv_day5, intent5);

        Intent intent6 = new Intent();
        intent6.putExtras(extras1);
        intent6.putExtra("plannerID", arrayList.get(position).getPlannerID());
        intent6.putExtra("year", arrayList.get(position).getYear6());
        intent6.putExtra("dayOfYear", arrayList.get(position).getDayOfYear6());
        rv.setOnClickFillInIntent(R.id.tv_day6, intent6);

        Intent intent7 = new Intent();
        intent7.putExtras(extras1);
        intent7.putExtra("plannerID", arrayList.get(position).getPlannerID());
        intent7.putExtra("year", arrayList.get(position).getYear7());
        intent7.putExtra("dayOfYear", arrayList.get(position).getDayOfYear7());
        rv.setOnClickFillInIntent(R.id.tv_day7, intent7);

        // The plan_text1_1 view gets its own fill-in intent carrying the row item's _id and
        // content fields.
        Intent intent8 = new Intent();
        intent8.putExtra("item_id", arrayList.get(position)._id);
        intent8.putExtra("item_data", arrayList.get(position).content);
        rv.setOnClickFillInIntent(R.id.plan_text1_1, intent8);

        return rv;
    }

    /**
     * Returning null lets the host show its default loading view while rows are built.
     */
    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    /**
     * One view type, since every row inflates item_collection4.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Every row reports id 0; with hasStableIds false, the host does not rely on these ids to
     * track rows.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

}
