/*
 * Builds the rows of a week-grid home-screen widget, where each row is one time slot holding a
 * time label and seven day cells, each with plan text, a color code and a done flag. onCreate
 * opens the two database adapters and reads display settings. onDataSetChanged works out the
 * planner for this widget ID, calls setData to rebuild arrayList, then scrolls the list, tints the
 * background and sets the header text through partial widget updates. setData first moves the
 * shared year and day fields to the start of the displayed week, then loads seven slot lists,
 * either by day index or by seven consecutive calendar dates, and zips them row by row into
 * WidgetItem2 entries. getViewAt turns one entry into a RemoteViews row and colors its cells
 * through setTextColor, which uses the transparencyValue saved during the last refresh.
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
 * Serves one widget instance, named by mWidgetId, and keeps all its working state in instance
 * fields that each refresh rewrites. getViewAt reads arrayList, dayOrder and transparencyValue as
 * the last onDataSetChanged left them, so rows are only consistent with the refresh that came
 * before them.
 */
public class MyRemoteViewesFactory4_2 implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Used for the database adapters, AppStorage, color and layout resources, SharedPreferences
     * and the AppWidgetManager lookup.
     */
    public Context context = null;
    public Planner planner;
    public TextView planText;

    /**
     * After setData this is the index of the first slot whose start time is later than the current
     * time, which is the same as the number of slots that have already started. It equals count
     * when no slot starts later, and onDataSetChanged scrolls the list to setPosition - 1.
     */
    int setPosition;
    /**
     * Number of rows, taken from plannerTimeList1; the other six lists are read at the same
     * indexes. It is set to 0 when no planner is chosen.
     */
    int count;
    /**
     * Per-row scratch values rebuilt in the setData loop: the label text, the slot start used for
     * comparison, and the current clock time as "HH:mm".
     */
    String str_setTime;
    String dataTime;
    String currTime;
    /**
     * Becomes true at the first slot that starts after the current time and stops setPosition from
     * being counted any further for the rest of the loop.
     */
    boolean setTime = false;

    private AppStorage storage;
    /**
     * As the code uses them: displayTimetype 2 rewrites afternoon labels into 24-hour form, and
     * displayTimetype 1 adds 12 hours to pm start times only for the current-slot comparison.
     * displayTimetype2 1 shows "from ~ to" as the label, any other value shows only the start
     * time.
     */
    int displayTimetype, displayTimetype2;
    int dayOrder, timeType;
    int widgetOverlap;
    int displayWeekWidgetHeight;
    /**
     * One flag per day; 0 hides that day's column in every layout variant, and any other value
     * shows it. They are read again in getViewAt for each row.
     */
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    /**
     * checkBoxActiveType 1 turns on strike-through for cells whose done flag is "X", and
     * checkBoxColorType 1 also repaints such cells. Both defaults are replaced from storage in
     * onCreate and again in getViewAt.
     */
    int checkBoxActiveType = 1;
    int checkBoxColorType = 1;
    /**
     * Mode stored for this widget: 1 loads slots through dbAdapter by day index 1 to 7, and any
     * other value loads seven consecutive dates through dbAdapterCalendar. The default of 2 is
     * replaced in onCreate.
     */
    int appModeType = 2;

    /**
     * Planner shown by this widget. 0 means none is chosen and setData is skipped; a stored 9999
     * is swapped for the calendar adapter's marked planner ID before use.
     */
    int markPlannerID;
    DataAdapter dbAdapter;

    Calendar calendar;
    /**
     * Built only in date mode: fromDateString as "yyyy-MM-dd" for the first date, toDateString as
     * "MM-dd" for the seventh, and dateString joins them with " ~ " for the widget header.
     */
    String fromDateString, toDateString, dateString;

    /**
     * Shared date cursor as year plus day-of-year. getDayOfWeek sets it to the first day of the
     * week, and the date-mode branch of setData then walks it forward one day per list, so after
     * setData it points at the seventh date.
     */
    int year, day;

    DataAdapterCalendar dbAdapterCalendar;

    /**
     * Seven slot lists, one per day column before any reordering, all indexed in step by row
     * number. In date mode every list has exactly toTime - fromTime + 1 entries; in day-index mode
     * their sizes come from dbAdapter.
     */
    public List<PlannerTime> plannerTimeList1, plannerTimeList2, plannerTimeList3, plannerTimeList4, plannerTimeList5, plannerTimeList6, plannerTimeList7;
    /**
     * Raw rows from the calendar database, filled only in date mode; they may hold just the slots
     * that have data, and addPlannerTimeCalendarList pads them out to a full slot range.
     */
    public List<PlannerTimeCalendar> plannerTimeCalendarList1, plannerTimeCalendarList2, plannerTimeCalendarList3, plannerTimeCalendarList4,
            plannerTimeCalendarList5, plannerTimeCalendarList6, plannerTimeCalendarList7;

    /**
     * Identifies which widget's stored planner ID, mode and background color to read, and which
     * widget the partial updates go to.
     */
    public int mWidgetId;
    /**
     * Two hex digits of alpha taken from this widget's stored background color during
     * onDataSetChanged, then put in front of each cell color in setTextColor. It stays "FF" until
     * the first refresh.
     */
    String transparencyValue = "FF";

    /**
     * One WidgetItem2 per row, in display order. It is null when no planner is chosen, and
     * getCount then reports 0.
     */
    public ArrayList<WidgetItem2> arrayList;

    /**
     * The widget ID comes from the service intent; when the extra is missing it becomes
     * AppWidgetManager.INVALID_APPWIDGET_ID, and storage is then read and updates are sent with
     * that value.
     */
    public MyRemoteViewesFactory4_2(Context context, Intent intent) {
        this.context = context;
        this.mWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    @Override
    public void onCreate() {
        // Both adapters are opened here and stay open for the factory's life, since setData and
        // onDataSetChanged query them on every refresh.
        dbAdapter = new DataAdapter(context);
        dbAdapter.open();

        dbAdapterCalendar = new DataAdapterCalendar(context);
        // createDatabase runs before open, so the calendar database exists before getMarkPlannerID
        // or getPlannerData query it.
        dbAdapterCalendar.createDatabase();
        dbAdapterCalendar.open();

        // The general display settings are read once here; setData reads the time types, day
        // order, overlap and height settings again, so later refreshes pick up changes to them.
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

        // Planner ID and mode are stored per widget, keyed by mWidgetId.
        markPlannerID = storage.getWidgetKeyPlannerID(mWidgetId);
        appModeType = storage.getWidgetKeyAppModeType(mWidgetId);
        // Same resolution as in onDataSetChanged: the stored value 9999 is replaced by whatever
        // planner the calendar adapter marks, which can itself come back as 0.
        if (markPlannerID == 9999)
            markPlannerID = dbAdapterCalendar.getMarkPlannerID();
        // With no planner chosen nothing is loaded, so arrayList stays null and getCount returns 0
        // until a refresh finds an ID.
        if (markPlannerID != 0)
            setData();
    }

    /**
     * Sets year and day to the first day of the week that holds the stored widget date. If no date
     * is stored yet (year 0), today is stored first, so later calls keep showing the same week
     * until the stored date changes. The week starts on Monday when dayOrder is 1 and on Sunday
     * otherwise, and setSelectedDateForCalendar turns an out-of-range day number into a real year
     * and day.
     */
    private void getDayOfWeek() {
        calendar = Calendar.getInstance();
        year = storage.getCalendarWidgetYear();
        day = storage.getCalendarWidgetDayOfYear();

        Calendar now = Calendar.getInstance();

        // A stored year of 0 means no date has been chosen; today's year and day-of-year are saved
        // so the widget settles on the current week.
        if (year == 0) {
            year = now.get(Calendar.YEAR);
            day = now.get(Calendar.DAY_OF_YEAR);

            storage.setCalendarWidgetYear(year);
            storage.setCalendarWidgetDayOfYear(day);
        }

        // A fresh Calendar keeps today's time of day, and setting YEAR then DAY_OF_YEAR moves it
        // to the stored date; only the weekday and day-of-year are read from it.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, day);
        int dayOfWeekNumber = calendar.get(Calendar.DAY_OF_WEEK);
        int dayOfYearNumber = calendar.get(Calendar.DAY_OF_YEAR);
        int startingDay = 0;
        // first day of the displayed week: Monday when dayOrder == 1, otherwise Sunday
        if (dayOrder == 1) {
            // Calendar numbers Sunday as 1 and Monday as 2. For a Wednesday (4) on day 100 this
            // gives 100 - 4 + 2 = 98, the Monday before. A Sunday on day 100 gives 100 - 1 - 5 =
            // 94, six days back, because the week started on the Monday before it.
            if (dayOfWeekNumber == Calendar.SUNDAY) {
                startingDay = (dayOfYearNumber - dayOfWeekNumber) - 5;
            } else {
                startingDay = (dayOfYearNumber - dayOfWeekNumber) + 2;
            }
        } else {
            // Sunday-start case: for a Wednesday (4) on day 100 this gives 100 - 4 + 1 = 97, the
            // Sunday before. The result can be 0 or negative in the first days of January.
            startingDay = (dayOfYearNumber - dayOfWeekNumber) + 1;

        }

        // Reads the year back from the normalised calendar, so setSelectedDateForCalendar starts
        // from the year of the stored date.
        year = calendar.get(Calendar.YEAR);
        setSelectedDateForCalendar(startingDay);
    }

    /**
     * Turns a day-of-year number that may fall outside the year in year into a valid year and day,
     * and stores them in the year and day fields. Numbers below 1 count back from the end of the
     * previous year, and numbers past the last day of year carry into the next year.
     */
    private void setSelectedDateForCalendar(int number) {
        Calendar cal = Calendar.getInstance();
        int yearNo = year;

        // Below 1 the week starts in the previous year. Setting December 31 of that year gives its
        // length: if it has 365 days, a start of -2 becomes 363, two days before that year's last
        // day.
        if (number < 1) {
            yearNo--;
            cal.set(yearNo, 11, 31);      // 11 = December
            number = number + cal.get(Calendar.DAY_OF_YEAR);

        } else {
            cal.set(yearNo, 11, 31);      // 11 = December
            int maxYearNo = cal.get(Calendar.DAY_OF_YEAR);

            // Past the last day the week starts in the next year. For example 367 in a 365-day
            // year becomes day 2 of year + 1.
            if (number > maxYearNo) {
                yearNo = year + 1;
                number = number - maxYearNo;
            }

        }

        // The adjusted pair is applied to cal, and year and day are read back from it, so the
        // fields always hold what Calendar accepted.
        cal.set(Calendar.YEAR, yearNo);
        cal.set(Calendar.DAY_OF_YEAR, number);

        year = cal.get(Calendar.YEAR);
        day = cal.get(Calendar.DAY_OF_YEAR);
    }




    /**
     * Rebuilds arrayList for the chosen planner. Order matters: getDayOfWeek must run first
     * because the date branch reads and advances year and day. Each of the seven lists is filled,
     * runs of repeated text are optionally blanked, and then each row's time label is formatted,
     * the row is zipped into a WidgetItem2, and setPosition is tracked. It needs markPlannerID to
     * name a planner that getPlannerData can return, since planner is used without a null check.
     */
    public void setData() {
        getDayOfWeek();



        // The planner record supplies timeType and the fromTime to toTime slot range that limit
        // every list query below.
        planner = dbAdapterCalendar.getPlannerData(markPlannerID);

        displayTimetype = storage.getDisplayTimeType();
        displayTimetype2 = storage.getDisplayTimeType2();
        dayOrder = storage.getDisplayDayOrder();

        // timeType chooses which seq thresholds the 24-hour conversion below uses.
        timeType = planner.getTimeType();
        widgetOverlap = storage.getDisplayWidgetOverlap();
        displayWeekWidgetHeight = storage.getDisplayWeekWidgetHeight();

        // Day-index mode: each list is read from dbAdapter by day number 1 to 7 for the planner's
        // slot range, and no calendar date is involved, so fromDateString, toDateString and
        // dateString are not assigned in this branch.
        if (appModeType == 1) {
            plannerTimeList1 = dbAdapter.getPlannerTimeList(markPlannerID, 1, planner.getFromTime(), planner.getToTime());
            plannerTimeList2 = dbAdapter.getPlannerTimeList(markPlannerID, 2, planner.getFromTime(), planner.getToTime());
            plannerTimeList3 = dbAdapter.getPlannerTimeList(markPlannerID, 3, planner.getFromTime(), planner.getToTime());
            plannerTimeList4 = dbAdapter.getPlannerTimeList(markPlannerID, 4, planner.getFromTime(), planner.getToTime());
            plannerTimeList5 = dbAdapter.getPlannerTimeList(markPlannerID, 5, planner.getFromTime(), planner.getToTime());
            plannerTimeList6 = dbAdapter.getPlannerTimeList(markPlannerID, 6, planner.getFromTime(), planner.getToTime());
            plannerTimeList7 = dbAdapter.getPlannerTimeList(markPlannerID, 7, planner.getFromTime(), planner.getToTime());

        } else {
            // Date mode: the master slot table for this timeType gives the ampm, from and to text
            // of each seq, and it is read by seq - 1 in addPlannerTimeCalendarList. The seven
            // lists start empty and are filled one date at a time.
            List<PlannerMaster> plannerMasterList = dbAdapterCalendar.getPlannerMasterList(planner.getTimeType());
            plannerTimeList1 = new ArrayList<PlannerTime>();
            plannerTimeList2 = new ArrayList<PlannerTime>();
            plannerTimeList3 = new ArrayList<PlannerTime>();
            plannerTimeList4 = new ArrayList<PlannerTime>();
            plannerTimeList5 = new ArrayList<PlannerTime>();
            plannerTimeList6 = new ArrayList<PlannerTime>();
            plannerTimeList7 = new ArrayList<PlannerTime>();

            // cal starts at the current moment and is then moved to the week's first date from
            // getDayOfWeek; only its date part is used.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());

            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.DAY_OF_YEAR, day);
            fromDateString = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
            plannerTimeCalendarList1 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMasterList, plannerTimeList1, plannerTimeCalendarList1);

            // Each step moves one calendar day forward and copies the new year and day into the
            // fields before the query, because addPlannerTimeCalendarList stamps each PlannerTime
            // with the day field. Calendar.add handles the change of year at the end of December.
            cal.add(Calendar.DATE, 1);
            year = cal.get(Calendar.YEAR);
            day = cal.get(Calendar.DAY_OF_YEAR);
            plannerTimeCalendarList2 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMasterList, plannerTimeList2, plannerTimeCalendarList2);

            cal.add(Calendar.DATE, 1);
            year = cal.get(Calendar.YEAR);
            day = cal.get(Calendar.DAY_OF_YEAR);
            plannerTimeCalendarList3 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMasterList, plannerTimeList3, plannerTimeCalendarList3);

            cal.add(Calendar.DATE, 1);
            year = cal.get(Calendar.YEAR);
            day = cal.get(Calendar.DAY_OF_YEAR);
            plannerTimeCalendarList4 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMasterList, plannerTimeList4, plannerTimeCalendarList4);

            cal.add(Calendar.DATE, 1);
            year = cal.get(Calendar.YEAR);
            day = cal.get(Calendar.DAY_OF_YEAR);
            plannerTimeCalendarList5 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMasterList, plannerTimeList5, plannerTimeCalendarList5);

            cal.add(Calendar.DATE, 1);
            year = cal.get(Calendar.YEAR);
            day = cal.get(Calendar.DAY_OF_YEAR);
            plannerTimeCalendarList6 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMasterList, plannerTimeList6, plannerTimeCalendarList6);

            cal.add(Calendar.DATE, 1);
            year = cal.get(Calendar.YEAR);
            day = cal.get(Calendar.DAY_OF_YEAR);
            plannerTimeCalendarList7 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMasterList, plannerTimeList7, plannerTimeCalendarList7);

            // cal now sits on the seventh date, so the header reads as "yyyy-MM-dd ~ MM-dd" from
            // the first to the last day shown.
            toDateString = new SimpleDateFormat("MM-dd").format(cal.getTime());
            dateString = fromDateString + " ~ " + toDateString;
        }

        // The row count comes from the first list only, and the other six lists are read at the
        // same indexes in the loops below.
        count = plannerTimeList1.size();

        // With the overlap setting at 1, each day column shows a run of slots with the same plan
        // text only on its first slot.
        if (widgetOverlap == 1) {
            checkSameText(plannerTimeList1, count);
            checkSameText(plannerTimeList2, count);
            checkSameText(plannerTimeList3, count);
            checkSameText(plannerTimeList4, count);
            checkSameText(plannerTimeList5, count);
            checkSameText(plannerTimeList6, count);
            checkSameText(plannerTimeList7, count);
        }

        // A new list is built on every refresh, and getCount and getViewAt read it afterwards.
        arrayList = new ArrayList<>();

        // Reset before the loop, because setPosition is counted up to the first slot that starts
        // after the current time.
        setPosition = 0;
        setTime = false;
        // Only plannerTimeList1's from and to times are changed in this loop, because the row
        // label and the current-slot test both read the times from the first list.
        for (int i = 0; i < count; i++) {
            if (displayTimetype == 2) {
                // 24-hour display: shift afternoon slots by 12 hours
                switch (timeType) {
                    // For timeType 1, seq 13 gets only its end time moved by 12 hours, and seqs 14
                    // to 24 get both ends moved. For example "1:30" becomes "13:30" through
                    // add12hour. The later cases use the same pattern with their own seq bounds.
                    case 1:
                        if (plannerTimeList1.get(i).getSeq() == 13) {
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));
                        }
                        if (plannerTimeList1.get(i).getSeq() > 13 && plannerTimeList1.get(i).getSeq() < 25) {
                            plannerTimeList1.get(i).setFromTime(add12hour(plannerTimeList1.get(i).getFromTime()));
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));
                        }
                        break;

                    // timeType 2: seq 26 moves only its end time, and seqs 27 to 48 move both
                    // ends.
                    case 2:
                        if (plannerTimeList1.get(i).getSeq() == 26) {
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));
                        }
                        if (plannerTimeList1.get(i).getSeq() > 26 && plannerTimeList1.get(i).getSeq() < 49) {

                            plannerTimeList1.get(i).setFromTime(add12hour(plannerTimeList1.get(i).getFromTime()));
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));
                        }
                        break;

                    // timeType 3: seq 78 moves only its end time, and seqs 79 to 144 move both
                    // ends.
                    case 3:
                        if (plannerTimeList1.get(i).getSeq() == 78) {
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));
                        }
                        if (plannerTimeList1.get(i).getSeq() > 78 && plannerTimeList1.get(i).getSeq() < 145) {

                            plannerTimeList1.get(i).setFromTime(add12hour(plannerTimeList1.get(i).getFromTime()));
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));
                        }
                        break;

                    // timeType 4: seq 52 moves only its end time, and seqs 53 to 96 move both
                    // ends.
                    case 4:
                        if (plannerTimeList1.get(i).getSeq() == 52) {
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));
                        }
                        if (plannerTimeList1.get(i).getSeq() > 52 && plannerTimeList1.get(i).getSeq() < 97) {

                            plannerTimeList1.get(i).setFromTime(add12hour(plannerTimeList1.get(i).getFromTime()));
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));
                        }
                        break;

                    // timeType 5: seq 156 moves only its end time, and seqs 157 to 288 move both
                    // ends. Any other timeType leaves the times as they are.
                    case 5:
                        if (plannerTimeList1.get(i).getSeq() == 156) {
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));
                        }
                        if (plannerTimeList1.get(i).getSeq() > 156 && plannerTimeList1.get(i).getSeq() < 289) {

                            plannerTimeList1.get(i).setFromTime(add12hour(plannerTimeList1.get(i).getFromTime()));
                            plannerTimeList1.get(i).setToTime(add12hour(plannerTimeList1.get(i).getToTime()));

                        }
                        break;
                    default:
                        break;
                }
            }

            // Runs after the 12-hour shift, so only single-digit hours still need padding, for
            // example "5:30" becomes "05:30".
            addLeadingZero(i);

            // The label is either "from ~ to", for example "05:30 ~ 06:00", or the start time
            // alone, and the same text goes to all four time views of the row.
            if (displayTimetype2 == 1) {
                str_setTime = plannerTimeList1.get(i).getFromTime() + " ~ " + plannerTimeList1.get(i).getToTime();
            } else {
                str_setTime = plannerTimeList1.get(i).getFromTime();
            }

            // In date mode the first list is already the week's first date, so the lists go into
            // the columns in order. In day-index mode with dayOrder other than 1, list 7 is moved
            // to the first column and lists 1 to 6 shift one place right; the text, color and done
            // flag arguments are reordered the same way.
            if (dayOrder == 1 || appModeType == 2) {
                arrayList.add(new WidgetItem2(str_setTime, plannerTimeList1.get(i).getPlanText(), plannerTimeList2.get(i).getPlanText(),
                        plannerTimeList3.get(i).getPlanText(), plannerTimeList4.get(i).getPlanText(), plannerTimeList5.get(i).getPlanText(),
                        plannerTimeList6.get(i).getPlanText(), plannerTimeList7.get(i).getPlanText(),
                        plannerTimeList1.get(i).getColor(), plannerTimeList2.get(i).getColor(), plannerTimeList3.get(i).getColor(),
                        plannerTimeList4.get(i).getColor(), plannerTimeList5.get(i).getColor(), plannerTimeList6.get(i).getColor(),
                        plannerTimeList7.get(i).getColor(), plannerTimeList1.get(i).getDoneFlag(), plannerTimeList2.get(i).getDoneFlag(),
                        plannerTimeList3.get(i).getDoneFlag(), plannerTimeList4.get(i).getDoneFlag(), plannerTimeList5.get(i).getDoneFlag(),
                        plannerTimeList6.get(i).getDoneFlag(), plannerTimeList7.get(i).getDoneFlag()));
            } else {
                arrayList.add(new WidgetItem2(str_setTime, plannerTimeList7.get(i).getPlanText(), plannerTimeList1.get(i).getPlanText(),
                        plannerTimeList2.get(i).getPlanText(), plannerTimeList3.get(i).getPlanText(), plannerTimeList4.get(i).getPlanText(),
                        plannerTimeList5.get(i).getPlanText(), plannerTimeList6.get(i).getPlanText(),
                        plannerTimeList7.get(i).getColor(), plannerTimeList1.get(i).getColor(), plannerTimeList2.get(i).getColor(),
                        plannerTimeList3.get(i).getColor(), plannerTimeList4.get(i).getColor(), plannerTimeList5.get(i).getColor(),
                        plannerTimeList6.get(i).getColor(), plannerTimeList7.get(i).getDoneFlag(), plannerTimeList1.get(i).getDoneFlag(),
                        plannerTimeList2.get(i).getDoneFlag(), plannerTimeList3.get(i).getDoneFlag(), plannerTimeList4.get(i).getDoneFlag(),
                        plannerTimeList5.get(i).getDoneFlag(), plannerTimeList6.get(i).getDoneFlag()));
            }

            // Both the clock time and the slot start are parsed with "HH:mm", so the comparison
            // uses time of day only and ignores the date.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            currTime = getDateTime();

            // Counts slots until the first one that starts after now: setPosition goes up for each
            // slot checked and goes back down by one at the first future slot. If slots 0 and 1
            // have started and slot 2 has not, it ends at 2.
            if (!setTime) {
                setPosition++;

                dataTime = plannerTimeList1.get(i).getFromTime();
                // In 12-hour mode a pm start gets 12 hours added for the comparison only, so
                // "03:00" pm becomes "15:00", while an hour of "12" stays as it is. The label
                // built above is not changed. In 24-hour mode the start has already been shifted
                // by add12hour.
                if (displayTimetype == 1) {
                    if (plannerTimeList1.get(i).getAmpm().equals("pm")) {
                        String[] oArray = dataTime.split(":", 2);
                        if (!oArray[0].equals("12")) {
                            int hour = Integer.parseInt(oArray[0]) + 12;
                            dataTime = hour + ":" + oArray[1];
                        }
                    }
                }

                // A start time that cannot be parsed prints a stack trace and counts as already
                // started, so setPosition keeps its increment and the search goes on.
                try {
                    Date time1 = sdf.parse(currTime);
                    Date time2 = sdf.parse(dataTime);
                    if (time1.before(time2)) {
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
     * Pads a 4-character "H:MM" time to "HH:MM" on both ends of plannerTimeList1's slot i; other
     * lengths are left as they are.
     */
    private void addLeadingZero(int i) {
        if (plannerTimeList1.get(i).getFromTime().length() == 4)
            plannerTimeList1.get(i).setFromTime("0" + plannerTimeList1.get(i).getFromTime());

        if (plannerTimeList1.get(i).getToTime().length() == 4)
            plannerTimeList1.get(i).setToTime("0" + plannerTimeList1.get(i).getToTime());
    }

    /**
     * Adds exactly one PlannerTime to plannerTimeList for every seq from the planner's fromTime to
     * its toTime, so with a range of 1 to 24 the list gains 24 entries. The slot times and ampm
     * come from the master list at seq - 1. Text, color, alarm, repeat and done data are copied
     * from the first calendar row with the same seq; slots with no row keep the PlannerTime
     * defaults.
     */
    private void addPlannerTimeCalendarList(List<PlannerMaster> plannerMasterList, List<PlannerTime> plannerTimeList, List<PlannerTimeCalendar> plannerTimeCalendarList) {
        int fromTime = planner.getFromTime();
        int toTime = planner.getToTime();
        int size2 = plannerTimeCalendarList.size();

        // seq numbers start at 1, so plannerMasterList must hold at least toTime entries for the
        // get(i - 1) calls to work.
        for (int i = fromTime; i <= toTime; i++) {
            PlannerTime plannerTime = new PlannerTime();
            plannerTime.setPlannerID(planner.plannerID);
            plannerTime.setDay(day);
            plannerTime.setSeq(i);
            plannerTime.setAmpm(plannerMasterList.get(i - 1).getAmpm());
            plannerTime.setFromTime(plannerMasterList.get(i - 1).getFromTime());
            plannerTime.setToTime(plannerMasterList.get(i - 1).getToTime());
            // With no calendar rows for this date, every slot is added blank straight away and the
            // inner loop does nothing.
            if (size2 == 0) {
                plannerTimeList.add(plannerTime);
            }
            // Each slot is added once: either at its matching row, which then ends the scan, or
            // after the last row has been checked without a match.
            for (int j = 0; j < size2; j++) {
                if (plannerTimeCalendarList.get(j).getSeq() == i) {
                    plannerTime.setColor(plannerTimeCalendarList.get(j).getColor());
                    plannerTime.setPlanText(plannerTimeCalendarList.get(j).getPlanText());
                    plannerTime.setRemark(plannerTimeCalendarList.get(j).getRemark());
                    plannerTime.setAlarmKey(plannerTimeCalendarList.get(j).getAlarmKey());
                    plannerTime.setAlarmSet(plannerTimeCalendarList.get(j).getAlarmSet());
                    plannerTime.setAlarmType(plannerTimeCalendarList.get(j).getAlarmType());
                    plannerTime.setAlarmTime(plannerTimeCalendarList.get(j).getAlarmTime());
                    plannerTime.setRepeat(plannerTimeCalendarList.get(j).getRepeat());
                    plannerTime.setDoneFlag(plannerTimeCalendarList.get(j).getDoneFlag());

                    plannerTimeList.add(plannerTime);
                    break;
                } else if (j == size2 - 1) {
                    plannerTimeList.add(plannerTime);
                }
            }
        }
    }

    /**
     * Blanks repeated text in place in the first count entries. For each slot, the slots right
     * after it that have equal text are set to "", and the scan stops at the first one that
     * differs. Texts A, A, A, B become A, "", "", B. A null text never blanks the slots after it,
     * and the list must hold at least count entries.
     */
    private void checkSameText(List<PlannerTime> plannerTimeList, int count) {

        for (int i = 0; i < count; i++) {
            String now = plannerTimeList.get(i).getPlanText();

            for (int j = i + 1; j < count; j++) {
                String next = plannerTimeList.get(j).getPlanText();
                // Later slots are compared with text that earlier passes may already have set to
                // "", so a run that was blanked stays blank, and a blank slot also blanks any
                // blank slots right after it.
                if (now != null && now.equals(next)) {
                    plannerTimeList.get(j).setPlanText("");
                } else {
                    break;
                }
            }
        }
    }


    /**
     * Adds 12 to the hour part of an "H:MM" string, for example "2:15" gives "14:15". The input
     * must contain a colon and a numeric hour, otherwise split or parseInt fails. Only the first
     * two colon-separated parts are kept.
     */
    private String add12hour(String s1) {
        String[] oArray = s1.split(":");

        int tempValue = Integer.parseInt(oArray[0]) + 12;
        oArray[0] = Integer.toString(tempValue);

        s1 = oArray[0] + ":" + oArray[1];

        return s1;
    }

    /**
     * Returns the current time as "HH:mm" in the default locale, in the same form that setData
     * parses slot start times.
     */
    private String getDateTime() {
        long systemTime = System.currentTimeMillis();
        String currentAM_PMHHmm = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(systemTime);
        return currentAM_PMHHmm;
    }

    @Override
    public void onDataSetChanged() {
        // Planner ID and mode are read again on every refresh, so a change stored for this widget
        // takes effect without recreating the factory. When the ID is 0, setData is skipped, the
        // list is emptied and dateString keeps the value from the previous load.
        markPlannerID = storage.getWidgetKeyPlannerID(mWidgetId);
        // The mode is read again too, so a change between day-index and date loading takes effect
        // on the next refresh.
        appModeType = storage.getWidgetKeyAppModeType(mWidgetId);
        // 9999 is resolved in the same way as in onCreate, through the calendar adapter's marked
        // planner.
        if (markPlannerID == 9999)
            markPlannerID = dbAdapterCalendar.getMarkPlannerID();
        if (markPlannerID != 0) {
            setData();
        } else {
            // With no planner the list is cleared, so getCount returns 0, and both scroll targets
            // become -1.
            arrayList = null;
            count = 0;
            setPosition = 0;
        }

        // view4 is a new, otherwise empty RemoteViews of the widget layout; the first partial
        // update only scrolls the list to its last row, count - 1.
        RemoteViews view4 = new RemoteViews(this.context.getPackageName(), R.layout.new_app_widget4);
        view4.setScrollPosition(R.id.widget_listview2, count - 1);

        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        widgetManager.partiallyUpdateAppWidget(mWidgetId, view4);

        // Background colors are stored per widget under "widget_color_" plus the widget ID, as
        // "#AARRGGBB" strings.
        SharedPreferences preferences = context.getSharedPreferences("app_storage", Context.MODE_PRIVATE);
        // HEX코드의 색상을 가져옵니다.
        int colorRBColor1 = ContextCompat.getColor(context, R.color.rb_color1);
        // Keeps only the RGB part of rb_color1 and formats it as "#RRGGBB", six hex digits in
        // upper case.
        String hexColor = String.format("#%06X", (0xFFFFFF & colorRBColor1));

        // 위젯의 배경 색상을 SharedPreferences로부터 가져옵니다.
        // 값이 없을 경우 기본값으로 HEX코드의 색상을 사용합니다.
        String backgroundColor = preferences.getString("widget_color_" + mWidgetId, "#FF" + hexColor.substring(1));
        // Takes the stored "#AA" alpha prefix and adds rb_color1's RGB, so the stored alpha
        // applies but the stored RGB digits do not. A stored "#80FFFFFF" with rb_color1 RGB 336699
        // gives "#80336699". This needs the stored string to have at least three characters.
        String backgroundColor2 = backgroundColor.substring(0, 3);
        backgroundColor2 += hexColor.substring(1);

        view4.setInt(R.id.linear_main, "setBackgroundColor", Color.parseColor(backgroundColor2));
        view4.setInt(R.id.linear_calendar, "setBackgroundColor", Color.parseColor(backgroundColor2));

        // The same two alpha digits are kept for setTextColor, so the day cells use the widget
        // background's transparency; this runs before the rows are built from arrayList.
        transparencyValue = backgroundColor.substring(1, 3);

        // Waits 300 ms on the factory's thread after the first scroll update and before the second
        // one is sent.
        try { Thread.sleep(300); } catch (InterruptedException e) { e.printStackTrace(); }
        // view4 keeps all the actions added to it, so this second update replays the scroll to the
        // last row and the two background colors before scrolling to setPosition - 1, the last
        // slot that has already started.
        view4.setScrollPosition(R.id.widget_listview2, setPosition-1);
        widgetManager.partiallyUpdateAppWidget(mWidgetId, view4);

        // The header is set only when a planner is loaded. With no planner the header keeps
        // whatever text it had before, and in day-index mode dateString is whatever the last
        // date-mode load left, or null.
        if (markPlannerID != 0) {
            RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), R.layout.new_app_widget4);
            remoteViews2.setTextViewText(R.id.tv_currentWeek, dateString);
            widgetManager.partiallyUpdateAppWidget(mWidgetId, remoteViews2);
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        // A null arrayList means no planner is chosen and is reported as an empty list.
        return (arrayList == null) ? 0 : arrayList.size();
    }

    /**
     * Every position reports ID 0, and hasStableIds returns false to match.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Returning null lets the platform show its default loading view while rows are built.
     */
    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    /**
     * Builds one row from arrayList at position. Day on/off and checkbox settings are read from
     * storage for every row, while dayOrder, displayWeekWidgetHeight and transparencyValue come
     * from the last refresh. Each day has four copies of its cell, plan_textN and plan_text2_N to
     * plan_text4_N, one for each height layout, and all four get the same visibility, text, color
     * and done styling. Of the four list variants, only the one chosen by the height setting is
     * shown.
     */
    @Override
    public RemoteViews getViewAt(int position) {
        // Read for each row, so toggling a day or a checkbox option shows up on rows bound
        // afterwards even before the list data is reloaded.
        day1OnOff = storage.getDay1OnOff();
        day2OnOff = storage.getDay2OnOff();
        day3OnOff = storage.getDay3OnOff();
        day4OnOff = storage.getDay4OnOff();
        day5OnOff = storage.getDay5OnOff();
        day6OnOff = storage.getDay6OnOff();
        day7OnOff = storage.getDay7OnOff();
        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();

        // Every row uses item_collection2, which matches getViewTypeCount returning 1.
        RemoteViews views = new RemoteViews(this.context.getPackageName(), R.layout.item_collection2);

        // With dayOrder 1, column k follows day k's flag. Otherwise column 1 follows day 7 and
        // column k follows day k - 1, the same rotation setData applies to the data in day-index
        // mode. This rotation depends only on dayOrder, not on appModeType.
        if (dayOrder == 1) {
            if (day1OnOff == 0) {
                views.setViewVisibility(R.id.plan_text1, View.GONE);
                views.setViewVisibility(R.id.plan_text2_1, View.GONE);
                views.setViewVisibility(R.id.plan_text3_1, View.GONE);
                views.setViewVisibility(R.id.plan_text4_1, View.GONE);
            } else {
                views.setViewVisibility(R.id.plan_text1, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text2_1, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text3_1, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text4_1, View.VISIBLE);
            }

            if (day2OnOff == 0) {
                views.setViewVisibility(R.id.plan_text2, View.GONE);
                views.setViewVisibility(R.id.plan_text2_2, View.GONE);
                views.setViewVisibility(R.id.plan_text3_2, View.GONE);
                views.setViewVisibility(R.id.plan_text4_2, View.GONE);
            } else {
                views.setViewVisibility(R.id.plan_text2, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text2_2, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text3_2, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text4_2, View.VISIBLE);
            }

            if (day3OnOff == 0) {
                views.setViewVisibility(R.id.plan_text3, View.GONE);
                views.setViewVisibility(R.id.plan_text2_3, View.GONE);
                views.setViewVisibility(R.id.plan_text3_3, View.GONE);
                views.setViewVisibility(R.id.plan_text4_3, View.GONE);
            } else {
                views.setViewVisibility(R.id.plan_text3, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text2_3, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text3_3, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text4_3, View.VISIBLE);
            }

            if (day4OnOff == 0) {
                views.setViewVisibility(R.id.plan_text4, View.GONE);
                views.setViewVisibility(R.id.plan_text2_4, View.GONE);
                views.setViewVisibility(R.id.plan_text3_4, View.GONE);
                views.setViewVisibility(R.id.plan_text4_4, View.GONE);
            } else {
                views.setViewVisibility(R.id.plan_text4, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text2_4, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text3_4, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text4_4, View.VISIBLE);
            }

            if (day5OnOff == 0) {
                views.setViewVisibility(R.id.plan_text5, View.GONE);
                views.setViewVisibility(R.id.plan_text2_5, View.GONE);
                views.setViewVisibility(R.id.plan_text3_5, View.GONE);
                views.setViewVisibility(R.id.plan_text4_5, View.GONE);
            } else {
                views.setViewVisibility(R.id.plan_text5, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text2_5, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text3_5, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text4_5, View.VISIBLE);
            }

            if (day6OnOff == 0) {
                views.setViewVisibility(R.id.plan_text6, View.GONE);
                views.setViewVisibility(R.id.plan_text2_6, View.GONE);
                views.setViewVisibility(R.id.plan_text3_6, View.GONE);
                views.setViewVisibility(R.id.plan_text4_6, View.GONE);
            } else {
                views.setViewVisibility(R.id.plan_text6, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text2_6, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text3_6, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text4_6, View.VISIBLE);
            }

            if (day7OnOff == 0) {
                views.setViewVisibility(R.id.plan_text7, View.GONE);
                views.setViewVisibility(R.id.plan_text2_7, View.GONE);
                views.setViewVisibility(R.id.plan_text3_7, View.GONE);
                views.setViewVisibility(R.id.plan_text4_7, View.GONE);
            } else {
                views.setViewVisibility(R.id.plan_text7, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text2_7, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text3_7, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text4_7, View.VISIBLE);
            }
        } else {
            // Rotated order: the first column uses day 7's flag, and the flags of days 1 to 6 move
            // to columns 2 to 7.
            if (day7OnOff == 0) {
                views.setViewVisibility(R.id.plan_text1, View.GONE);
                views.setViewVisibility(R.id.plan_text2_1, View.GONE);
                views.setViewVisibility(R.id.plan_text3_1, View.GONE);
                views.setViewVisibility(R.id.plan_text4_1, View.GONE);
            } else {
                views.setViewVisibility(R.id.plan_text1, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text2_1, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text3_1, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text4_1, View.VISIBLE);
            }

            if (day1OnOff == 0) {
                views.setViewVisibility(R.id.plan_text2, View.GONE);
                views.setViewVisibility(R.id.plan_text2_2, View.GONE);
                views.setViewVisibility(R.id.plan_text3_2, View.GONE);
                views.setViewVisibility(R.id.plan_text4_2, View.GONE);
            } else {
                views.setViewVisibility(R.id.plan_text2, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text2_2, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text3_2, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text4_2, View.VISIBLE);
            }

            if (day2OnOff == 0) {
                views.setViewVisibility(R.id.plan_text3, View.GONE);
                views.setViewVisibility(R.id.plan_text2_3, View.GONE);
                views.setViewVisibility(R.id.plan_text3_3, View.GONE);
                views.setViewVisibility(R.id.plan_text4_3, View.GONE);
            } else {
                views.setViewVisibility(R.id.plan_text3, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text2_3, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text3_3, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text4_3, View.VISIBLE);
            }

            if (day3OnOff == 0) {
                views.setViewVisibility(R.id.plan_text4, View.GONE);
                views.setViewVisibility(R.id.plan_text2_4, View.GONE);
                views.setViewVisibility(R.id.plan_text3_4, View.GONE);
                views.setViewVisibility(R.id.plan_text4_4, View.GONE);
            } else {
                views.setViewVisibility(R.id.plan_text4, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text2_4, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text3_4, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text4_4, View.VISIBLE);
            }

            if (day4OnOff == 0) {
                views.setViewVisibility(R.id.plan_text5, View.GONE);
                views.setViewVisibility(R.id.plan_text2_5, View.GONE);
                views.setViewVisibility(R.id.plan_text3_5, View.GONE);
                views.setViewVisibility(R.id.plan_text4_5, View.GONE);
            } else {
                views.setViewVisibility(R.id.plan_text5, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text2_5, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text3_5, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text4_5, View.VISIBLE);
            }

            if (day5OnOff == 0) {
                views.setViewVisibility(R.id.plan_text6, View.GONE);
                views.setViewVisibility(R.id.plan_text2_6, View.GONE);
                views.setViewVisibility(R.id.plan_text3_6, View.GONE);
                views.setViewVisibility(R.id.plan_text4_6, View.GONE);
            } else {
                views.setViewVisibility(R.id.plan_text6, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text2_6, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text3_6, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text4_6, View.VISIBLE);
            }

            if (day6OnOff == 0) {
                views.setViewVisibility(R.id.plan_text7, View.GONE);
                views.setViewVisibility(R.id.plan_text2_7, View.GONE);
                views.setViewVisibility(R.id.plan_text3_7, View.GONE);
                views.setViewVisibility(R.id.plan_text4_7, View.GONE);
            } else {
                views.setViewVisibility(R.id.plan_text7, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text2_7, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text3_7, View.VISIBLE);
                views.setViewVisibility(R.id.plan_text4_7, View.VISIBLE);
            }
        }

        // The four time views get the same label, background drawable and text color, since only
        // one height layout is visible at a time.
        views.setTextViewText(R.id.time_text1_1, arrayList.get(position).getSetTime());
        views.setInt(R.id.time_text1_1, "setBackgroundResource", R.drawable.circle_widget_week_time);
        views.setTextColor(R.id.time_text1_1, context.getResources().getColor(R.color.WeekTimeTextColor));

        views.setTextViewText(R.id.time_text2, arrayList.get(position).getSetTime());
        views.setInt(R.id.time_text2, "setBackgroundResource", R.drawable.circle_widget_week_time);
        views.setTextColor(R.id.time_text2, context.getResources().getColor(R.color.WeekTimeTextColor));

        views.setTextViewText(R.id.time_text3, arrayList.get(position).getSetTime());
        views.setInt(R.id.time_text3, "setBackgroundResource", R.drawable.circle_widget_week_time);
        views.setTextColor(R.id.time_text3, context.getResources().getColor(R.color.WeekTimeTextColor));

        views.setTextViewText(R.id.time_text4, arrayList.get(position).getSetTime());
        views.setInt(R.id.time_text4, "setBackgroundResource", R.drawable.circle_widget_week_time);
        views.setTextColor(R.id.time_text4, context.getResources().getColor(R.color.WeekTimeTextColor));

        // Column texts go to the cells in WidgetItem2 order, so any rotation done in setData
        // carries over here.
        views.setTextViewText(R.id.plan_text1, arrayList.get(position).getPlanText1());
        views.setTextViewText(R.id.plan_text2, arrayList.get(position).getPlanText2());
        views.setTextViewText(R.id.plan_text3, arrayList.get(position).getPlanText3());
        views.setTextViewText(R.id.plan_text4, arrayList.get(position).getPlanText4());
        views.setTextViewText(R.id.plan_text5, arrayList.get(position).getPlanText5());
        views.setTextViewText(R.id.plan_text6, arrayList.get(position).getPlanText6());
        views.setTextViewText(R.id.plan_text7, arrayList.get(position).getPlanText7());

        views.setTextViewText(R.id.plan_text2_1, arrayList.get(position).getPlanText1());
        views.setTextViewText(R.id.plan_text2_2, arrayList.get(position).getPlanText2());
        views.setTextViewText(R.id.plan_text2_3, arrayList.get(position).getPlanText3());
        views.setTextViewText(R.id.plan_text2_4, arrayList.get(position).getPlanText4());
        views.setTextViewText(R.id.plan_text2_5, arrayList.get(position).getPlanText5());
        views.setTextViewText(R.id.plan_text2_6, arrayList.get(position).getPlanText6());
        views.setTextViewText(R.id.plan_text2_7, arrayList.get(position).getPlanText7());

        views.setTextViewText(R.id.plan_text3_1, arrayList.get(position).getPlanText1());
        views.setTextViewText(R.id.plan_text3_2, arrayList.get(position).getPlanText2());
        views.setTextViewText(R.id.plan_text3_3, arrayList.get(position).getPlanText3());
        views.setTextViewText(R.id.plan_text3_4, arrayList.get(position).getPlanText4());
        views.setTextViewText(R.id.plan_text3_5, arrayList.get(position).getPlanText5());
        views.setTextViewText(R.id.plan_text3_6, arrayList.get(position).getPlanText6());
        views.setTextViewText(R.id.plan_text3_7, arrayList.get(position).getPlanText7());

        views.setTextViewText(R.id.plan_text4_1, arrayList.get(position).getPlanText1());
        views.setTextViewText(R.id.plan_text4_2, arrayList.get(position).getPlanText2());
        views.setTextViewText(R.id.plan_text4_3, arrayList.get(position).getPlanText3());
        views.setTextViewText(R.id.plan_text4_4, arrayList.get(position).getPlanText4());
        views.setTextViewText(R.id.plan_text4_5, arrayList.get(position).getPlanText5());
        views.setTextViewText(R.id.plan_text4_6, arrayList.get(position).getPlanText6());
        views.setTextViewText(R.id.plan_text4_7, arrayList.get(position).getPlanText7());

        // setTextColor sets each cell's background and text color from its color code; it runs
        // before the done-flag styling below, which may override both for finished cells.
        setTextColor(views, R.id.plan_text1, arrayList.get(position).getColor1());
        setTextColor(views, R.id.plan_text2, arrayList.get(position).getColor2());
        setTextColor(views, R.id.plan_text3, arrayList.get(position).getColor3());
        setTextColor(views, R.id.plan_text4, arrayList.get(position).getColor4());
        setTextColor(views, R.id.plan_text5, arrayList.get(position).getColor5());
        setTextColor(views, R.id.plan_text6, arrayList.get(position).getColor6());
        setTextColor(views, R.id.plan_text7, arrayList.get(position).getColor7());

        setTextColor(views, R.id.plan_text2_1, arrayList.get(position).getColor1());
        setTextColor(views, R.id.plan_text2_2, arrayList.get(position).getColor2());
        setTextColor(views, R.id.plan_text2_3, arrayList.get(position).getColor3());
        setTextColor(views, R.id.plan_text2_4, arrayList.get(position).getColor4());
        setTextColor(views, R.id.plan_text2_5, arrayList.get(position).getColor5());
        setTextColor(views, R.id.plan_text2_6, arrayList.get(position).getColor6());
        setTextColor(views, R.id.plan_text2_7, arrayList.get(position).getColor7());

        setTextColor(views, R.id.plan_text3_1, arrayList.get(position).getColor1());
        setTextColor(views, R.id.plan_text3_2, arrayList.get(position).getColor2());
        setTextColor(views, R.id.plan_text3_3, arrayList.get(position).getColor3());
        setTextColor(views, R.id.plan_text3_4, arrayList.get(position).getColor4());
        setTextColor(views, R.id.plan_text3_5, arrayList.get(position).getColor5());
        setTextColor(views, R.id.plan_text3_6, arrayList.get(position).getColor6());
        setTextColor(views, R.id.plan_text3_7, arrayList.get(position).getColor7());

        setTextColor(views, R.id.plan_text4_1, arrayList.get(position).getColor1());
        setTextColor(views, R.id.plan_text4_2, arrayList.get(position).getColor2());
        setTextColor(views, R.id.plan_text4_3, arrayList.get(position).getColor3());
        setTextColor(views, R.id.plan_text4_4, arrayList.get(position).getColor4());
        setTextColor(views, R.id.plan_text4_5, arrayList.get(position).getColor5());
        setTextColor(views, R.id.plan_text4_6, arrayList.get(position).getColor6());
        setTextColor(views, R.id.plan_text4_7, arrayList.get(position).getColor7());

        // Only when checkBoxActiveType is 1 do done flags show; a cell counts as done only when
        // its flag is exactly "X", and a null flag is treated as not done.
        if (checkBoxActiveType == 1) {
            if (arrayList.get(position).getDoneFlag1() != null && arrayList.get(position).getDoneFlag1().equals("X")) {
                views.setInt(R.id.plan_text1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text2_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text3_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text4_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                // With checkBoxColorType 1 a done cell also gets the checked background and white
                // text, which replaces what setTextColor set a few lines earlier; with any other
                // value it keeps its code color and only gets the strike-through.
                if (checkBoxColorType == 1) {
                    views.setInt(R.id.plan_text1, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text2_1, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text3_1, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text4_1, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setTextColor(R.id.plan_text1, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text2_1, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text3_1, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text4_1, context.getResources().getColor(R.color.textWhiteBig));
                }
            } else {
                // setPaintFlags replaces the whole flag set, so writing ANTI_ALIAS_FLAG removes
                // any strike-through a reused cell view may still carry from an earlier bind.
                views.setInt(R.id.plan_text1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text2_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text3_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text4_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            }

            if (arrayList.get(position).getDoneFlag2() != null && arrayList.get(position).getDoneFlag2().equals("X")) {
                views.setInt(R.id.plan_text2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text2_2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text3_2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text4_2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if (checkBoxColorType == 1) {
                    views.setInt(R.id.plan_text2, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text2_2, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text3_2, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text4_2, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setTextColor(R.id.plan_text2, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text2_2, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text3_2, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text4_2, context.getResources().getColor(R.color.textWhiteBig));
                }
            } else {
                views.setInt(R.id.plan_text2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text2_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text3_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text4_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            }

            if (arrayList.get(position).getDoneFlag3() != null && arrayList.get(position).getDoneFlag3().equals("X")) {
                views.setInt(R.id.plan_text3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text2_3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text3_3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text4_3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if (checkBoxColorType == 1) {
                    views.setInt(R.id.plan_text3, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text2_3, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text3_3, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text4_3, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setTextColor(R.id.plan_text3, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text2_3, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text3_3, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text4_3, context.getResources().getColor(R.color.textWhiteBig));
                }
            } else {
                views.setInt(R.id.plan_text3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text2_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text3_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text4_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            }

            if (arrayList.get(position).getDoneFlag4() != null && arrayList.get(position).getDoneFlag4().equals("X")) {
                views.setInt(R.id.plan_text4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text2_4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text3_4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text4_4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if (checkBoxColorType == 1) {
                    views.setInt(R.id.plan_text4, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text2_4, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text3_4, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text4_4, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setTextColor(R.id.plan_text4, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text2_4, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text3_4, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text4_4, context.getResources().getColor(R.color.textWhiteBig));
                }
            } else {
                views.setInt(R.id.plan_text4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text2_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text3_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text4_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            }

            if (arrayList.get(position).getDoneFlag5() != null && arrayList.get(position).getDoneFlag5().equals("X")) {
                views.setInt(R.id.plan_text5, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text2_5, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text3_5, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text4_5, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if (checkBoxColorType == 1) {
                    views.setInt(R.id.plan_text5, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text2_5, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text3_5, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text4_5, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setTextColor(R.id.plan_text5, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text2_5, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text3_5, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text4_5, context.getResources().getColor(R.color.textWhiteBig));
                }
            } else {
                views.setInt(R.id.plan_text5, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text2_5, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text3_5, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text4_5, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            }

            if (arrayList.get(position).getDoneFlag6() != null && arrayList.get(position).getDoneFlag6().equals("X")) {
                views.setInt(R.id.plan_text6, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text2_6, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text3_6, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text4_6, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if (checkBoxColorType == 1) {
                    views.setInt(R.id.plan_text6, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text2_6, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text3_6, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text4_6, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setTextColor(R.id.plan_text6, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text2_6, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text3_6, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text4_6, context.getResources().getColor(R.color.textWhiteBig));
                }
            } else {
                views.setInt(R.id.plan_text6, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text2_6, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text3_6, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text4_6, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            }

            if (arrayList.get(position).getDoneFlag7() != null && arrayList.get(position).getDoneFlag7().equals("X")) {
                views.setInt(R.id.plan_text7, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text2_7, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text3_7, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text4_7, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if (checkBoxColorType == 1) {
                    views.setInt(R.id.plan_text7, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text2_7, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text3_7, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.plan_text4_7, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setTextColor(R.id.plan_text7, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text2_7, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text3_7, context.getResources().getColor(R.color.textWhiteBig));
                    views.setTextColor(R.id.plan_text4_7, context.getResources().getColor(R.color.textWhiteBig));
                }
            } else {
                views.setInt(R.id.plan_text7, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text2_7, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text3_7, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text4_7, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            }

        } else {
            // With the done styling off, every cell of all seven columns is reset to anti-aliased
            // text with no strike-through.
            views.setInt(R.id.plan_text1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text2_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text3_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text4_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

            views.setInt(R.id.plan_text2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text2_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text3_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text4_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

            views.setInt(R.id.plan_text3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text2_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text3_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text4_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

            views.setInt(R.id.plan_text4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text2_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text3_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text4_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

            views.setInt(R.id.plan_text5, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text2_5, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text3_5, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text4_5, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

            views.setInt(R.id.plan_text6, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text2_6, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text3_6, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text4_6, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

            views.setInt(R.id.plan_text7, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text2_7, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text3_7, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text4_7, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
        }

        // The height setting 1 to 4 shows the matching list variant and hides the other three; any
        // other value shows listview1_1, the same as 1.
        if(displayWeekWidgetHeight == 1) {
            views.setViewVisibility(R.id.listview1_1, View.VISIBLE);
            views.setViewVisibility(R.id.listview2, View.GONE);
            views.setViewVisibility(R.id.listview3, View.GONE);
            views.setViewVisibility(R.id.listview4, View.GONE);
        } else if(displayWeekWidgetHeight == 2) {
            views.setViewVisibility(R.id.listview1_1, View.GONE);
            views.setViewVisibility(R.id.listview2, View.VISIBLE);
            views.setViewVisibility(R.id.listview3, View.GONE);
            views.setViewVisibility(R.id.listview4, View.GONE);
        } else if(displayWeekWidgetHeight == 3) {
            views.setViewVisibility(R.id.listview1_1, View.GONE);
            views.setViewVisibility(R.id.listview2, View.GONE);
            views.setViewVisibility(R.id.listview3, View.VISIBLE);
            views.setViewVisibility(R.id.listview4, View.GONE);
        } else if(displayWeekWidgetHeight == 4) {
            views.setViewVisibility(R.id.listview1_1, View.GONE);
            views.setViewVisibility(R.id.listview2, View.GONE);
            views.setViewVisibility(R.id.listview3, View.GONE);
            views.setViewVisibility(R.id.listview4, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.listview1_1, View.VISIBLE);
            views.setViewVisibility(R.id.listview2, View.GONE);
            views.setViewVisibility(R.id.listview3, View.GONE);
            views.setViewVisibility(R.id.listview4, View.GONE);
        }

        // The fill-in extras carry the WidgetItem2's _id and content fields and are attached to
        // plan_text1_1; on the platform they are merged into the collection's pending-intent
        // template when that view is tapped.
        Intent intent = new Intent();
        intent.putExtra("item_id", arrayList.get(position)._id);
        intent.putExtra("item_data", arrayList.get(position).content);
        views.setOnClickFillInIntent(R.id.plan_text1_1, intent);

        return views;
    }

    /**
     * Maps a cell color code to a background and text color. Codes 12 to 17, 21 to 27, 31 to 37,
     * 41 to 47 and 51 to 57 each use the matching btn color resource, with its own alpha swapped
     * for transparencyValue. Code 11 and any code not listed get the default round drawable. Codes
     * 21 to 27 get white text and all others get black text.
     */
    private void setTextColor(RemoteViews views, int resourceID, int color) {
        switch (color) {
            // Code 11 uses the same drawable and black text as the default case, so it ignores
            // transparencyValue.
            case 11:
                views.setInt(resourceID, "setBackgroundResource", R.drawable.circle_widget_week_default);
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;

            // The color resource's alpha is masked off and the six RGB hex digits are put after
            // transparencyValue. With transparencyValue "80" and an RGB part of 336699,
            // "#80336699" is parsed.
            case 12:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn12)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 13:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn13)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 14:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn14)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 15:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn15)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 16:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn16)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 17:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn17)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;

            // Codes 21 to 27 build the background the same way but use white text instead of
            // black.
            case 21:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn21)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textWhiteBig));
                break;
            case 22:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn22)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textWhiteBig));
                break;
            case 23:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn23)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textWhiteBig));
                break;
            case 24:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn24)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textWhiteBig));
                break;
            case 25:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn25)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textWhiteBig));
                break;
            case 26:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn26)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textWhiteBig));
                break;
            case 27:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn27)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textWhiteBig));
                break;

            case 31:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn31)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 32:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn32)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 33:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn33)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 34:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn34)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 35:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn35)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 36:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn36)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 37:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn37)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;

            case 41:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn41)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 42:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn42)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 43:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn43)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 44:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn44)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 45:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn45)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 46:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn46)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 47:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn47)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;

            case 51:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn51)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 52:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn52)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 53:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn53)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 54:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn54)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 55:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn55)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 56:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn56)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
            case 57:
                views.setInt(resourceID, "setBackgroundColor", Color.parseColor("#" + transparencyValue +  String.format("%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.btn57)))));
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;

            // Unknown codes, including 0, fall back to the default drawable with black text, so a
            // slot without a color still gets a background.
            default:
                views.setInt(resourceID, "setBackgroundResource", R.drawable.circle_widget_week_default);
                views.setTextColor(resourceID, context.getResources().getColor(R.color.textBlack));
                break;
        }
    }

    /**
     * A single view type, because getViewAt always inflates item_collection2.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * IDs are not stable because getItemId returns 0 for every row.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }


}
