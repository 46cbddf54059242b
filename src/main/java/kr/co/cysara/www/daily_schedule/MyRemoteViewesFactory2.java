/*
 * Supplies the rows of a week-view widget list, where each row is one time slot with a time label
 * and seven day cells, each cell holding a plan text, a color code and a done flag. onCreate and
 * onDataSetChanged work out which planner the widget shows and which data source to read. App mode
 * 1 reads DataAdapter by weekday index; any other mode reads DataAdapterCalendar by real dates.
 * setData then fills seven PlannerTime lists, joins them slot by slot into WidgetItem2 rows and
 * finds the scroll target from the current clock time. getCount and getViewAt turn those rows into
 * RemoteViews, so setData must run before rows are requested, and year and day are rewritten while
 * it walks the week.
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
 * Holds each refresh's data in fields. setData writes the day lists, arrayList, count and
 * setPosition, and onDataSetChanged writes transparencyValue. getViewAt only reads them, apart
 * from rereading the day and checkbox settings from storage.
 */
public class MyRemoteViewesFactory2 implements RemoteViewsService.RemoteViewsFactory {

    public Context context = null;
    /**
     * Stays INVALID_APPWIDGET_ID when the creating intent lacks the extra. It is the key for every
     * per-widget lookup in AppStorage and SharedPreferences, and the target of each partial
     * update.
     */
    public int mWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    /**
     * Holds one WidgetItem2 per time slot, in slot order. onDataSetChanged sets it to null when no
     * planner resolves, and getCount turns that into zero rows.
     */
    public ArrayList<WidgetItem2> arrayList;
    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;
    public Planner planner;
    /**
     * count is the slot count taken from the first day list. setPosition ends as the index of the
     * first slot that starts later than the current time, or as count when no slot does.
     */
    int markPlannerID, setPosition, count, day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    /**
     * day has two meanings. In app mode 1 it is a weekday index from 1 (Monday) to 7 (Sunday). In
     * mode 2 it is a day of year, which setData moves forward across seven dates.
     */
    int day, timeType, displayTimetype, displayTimetype2, widgetOverlap, displayWeekWidgetHeight, dayOrder, checkBoxActiveType, checkBoxColorType;
    /**
     * transparencyValue holds the two hex digits used as the alpha of cell backgrounds in
     * setTextColor. It starts as FF and is replaced from the stored widget color in
     * onDataSetChanged.
     */
    String transparencyValue, str_setTime, dataTime, currTime;
    Calendar calendar;
    private AppStorage storage;
    /**
     * Holds one list per day column, each indexed by slot. Lists 2 to 7 are read at every index of
     * list 1, so each must be at least as long as list 1.
     */
    public List<PlannerTime> plannerTimeList1, plannerTimeList2, plannerTimeList3, plannerTimeList4, plannerTimeList5, plannerTimeList6, plannerTimeList7;
    boolean setTime = false;
    public TextView planText;
    /**
     * year only matters in app mode 2, where year and day together name the date being loaded.
     */
    int appModeType = 1, year = 0;
    /**
     * Holds the stored rows for each date in app mode 2. They may leave slots out, so
     * addPlannerTimeCalendarList lays them onto the full slot range.
     */
    public List<PlannerTimeCalendar> plannerTimeCalendarList1, plannerTimeCalendarList2, plannerTimeCalendarList3, plannerTimeCalendarList4, plannerTimeCalendarList5, plannerTimeCalendarList6, plannerTimeCalendarList7;

    /**
     * Only captures the context and the widget id. The checkbox and mode defaults set here hold
     * until onCreate reads the stored settings, and transparencyValue stays FF until the first
     * onDataSetChanged.
     */
    public MyRemoteViewesFactory2(Context context, Intent intent) {
        this.checkBoxActiveType = 1;
        this.checkBoxColorType = 1;
        this.appModeType = 1;
        this.transparencyValue = "FF";
        this.context = context;
        this.mWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    /**
     * Opens both data sources and caches the display settings before any row is built. Rows are
     * loaded only when a planner id other than 0 resolves. Otherwise arrayList stays null and
     * getCount reports no rows until onDataSetChanged finds a planner.
     */
    @Override
    public void onCreate() {

        // The calendar adapter gets createDatabase before open. Both adapters are opened once
        // here, and every later refresh uses them.
        dbAdapter = new DataAdapter(context);
        dbAdapter.open();
        dbAdapterCalendar = new DataAdapterCalendar(context);
        dbAdapterCalendar.createDatabase();
        dbAdapterCalendar.open();
        storage = new AppStorage(context);

        // These first reads only last until later calls: setData rereads the display settings, and
        // getViewAt rereads the day and checkbox settings.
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
        // Both keys are stored per widget id, so each widget instance can show its own planner
        // from its own data source.
        markPlannerID = storage.getWidgetKeyPlannerID(mWidgetId);
        appModeType = storage.getWidgetKeyAppModeType(mWidgetId);

        // A stored id of 9999 is replaced by the id that getMarkPlannerID returns. That comes from
        // DataAdapter in mode 1 and from DataAdapterCalendar in any other mode.
        if(markPlannerID == 9999) {
            if(appModeType == 1) {
                markPlannerID = dbAdapter.getMarkPlannerID();
            } else {
                markPlannerID = dbAdapterCalendar.getMarkPlannerID();
            }
        }

        // An id of 0 after this step means there is no planner to show. setData is skipped because
        // it uses the loaded planner without a null check.
        if(markPlannerID != 0) {
            setData();
        }
    }

    /**
     * Sets day for the current week. It first maps Calendar.DAY_OF_WEEK, which runs from Sunday as
     * 1 to Saturday as 7, to a Monday-first index, so Monday becomes 1 and Sunday 7. In app mode 2
     * it then replaces day with the day of year on which the shown week starts. It also sets year,
     * and setSelectedDateForCalendar brings both into range.
     */
    private void getDayOfWeek() {
        calendar = Calendar.getInstance();
        switch(calendar.get(Calendar.DAY_OF_WEEK)){
            case 1: day = 7; break;
            case 2: day = 1; break;
            case 3: day = 2; break;
            case 4: day = 3; break;
            case 5: day = 4; break;
            case 6: day = 5; break;
            case 7: day = 6; break;
        }

        // Mode 1 stops here with the weekday index. Only mode 2 needs the week's real start date.
        if(appModeType == 2) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int date = calendar.get(Calendar.DATE);
            int currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

            // Computes the week start as a day of year. With dayOrder 1 the week starts on Monday:
            // a Wednesday (DAY_OF_WEEK 4) at day 100 gives 100 - 4 + 1 + 1 = 98, and a Sunday at
            // day 100 gives 100 - 1 + 1 - 6 = 94, the Monday six days earlier. Otherwise the week
            // starts on Sunday, so the same Wednesday gives 100 - 4 + 1 = 97. The result may fall
            // below 1 or past the end of the year.
            if(dayOrder == 1) {
                if(currentDayOfWeek == 1)
                    currentDayOfYear = (currentDayOfYear - currentDayOfWeek) + 1 - 6;
                else
                    currentDayOfYear = (currentDayOfYear - currentDayOfWeek) + 1 + 1;
            } else {
                currentDayOfYear = (currentDayOfYear - currentDayOfWeek) + 1;
            }

            // year must be set before setSelectedDateForCalendar, which reads it as the base year
            // for a day that may be out of range.
            this.year = calendar.get(Calendar.YEAR);
            setSelectedDateForCalendar(currentDayOfYear);
        }
    }

    /**
     * Turns a day of year that may fall outside the current year into a valid pair, stored in year
     * and day. A value below 1 borrows from the previous year: if that year has 365 days, -2
     * becomes day 363 of it. A value past the last day carries into the next year: in a 365-day
     * year, 367 becomes day 2 of the next year. It corrects by at most one year, which covers the
     * range of -5 to about 361 that getDayOfWeek can pass in.
     */
    private void setSelectedDateForCalendar(int selectedDate) {
        Calendar cal = Calendar.getInstance();
        int realYear = year;

        if(selectedDate < 1) {
            int previousYear = realYear-1;
            realYear = previousYear;
            // Month 11 is December in Calendar's zero-based months, so the DAY_OF_YEAR of the 31st
            // is the length of that year, 365 or 366.
            cal.set(previousYear, 11, 31);
            selectedDate = selectedDate + cal.get(Calendar.DAY_OF_YEAR);
        } else {
            cal.set(realYear, 11, 31);
            int lastDayOfYear = cal.get(Calendar.DAY_OF_YEAR);

            if(selectedDate > lastDayOfYear) {
                int nextYear = realYear+1;
                selectedDate = selectedDate-lastDayOfYear;
                realYear = nextYear;
            }
        }

        // Setting YEAR and then DAY_OF_YEAR lets Calendar resolve the final date. Reading both
        // fields back stores the corrected pair.
        cal.set(Calendar.YEAR, realYear);
        cal.set(Calendar.DAY_OF_YEAR, selectedDate);

        year = cal.get(Calendar.YEAR);
        day = cal.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Loads everything the rows need, in a fixed order. getDayOfWeek runs first, because it resets
     * day and, in mode 2, year. The planner comes next, since its time type and slot range drive
     * every query, then the seven day lists, and finally the rows and the scroll index. Rereading
     * the display settings here lets each refresh pick up changes made since onCreate. The method
     * expects markPlannerID to be non-zero, and both shown callers check that first.
     */
    public void setData() {

        getDayOfWeek();

        if(appModeType == 1) {
            // The planner is read from the same source as the day data, so in mode 2 the id refers
            // to DataAdapterCalendar's records.
            planner = dbAdapter.getPlannerData(markPlannerID);
        } else {
            planner = dbAdapterCalendar.getPlannerData(markPlannerID);
        }

        displayTimetype = storage.getDisplayTimeType();
        displayTimetype2 = storage.getDisplayTimeType2();
        dayOrder = storage.getDisplayDayOrder();
        // timeType comes from the planner and picks the slot boundaries that the 12-hour shift
        // below uses.
        timeType = planner.getTimeType();
        widgetOverlap = storage.getDisplayWidgetOverlap();
        displayWeekWidgetHeight = storage.getDisplayWeekWidgetHeight();

        // Mode 1 queries by weekday index 1 to 7 and the planner's slot range, so the current date
        // plays no part in which rows load.
        if(appModeType == 1) {
            plannerTimeList1 = dbAdapter.getPlannerTimeList(markPlannerID, 1, planner.getFromTime(), planner.getToTime());
            plannerTimeList2 = dbAdapter.getPlannerTimeList(markPlannerID, 2, planner.getFromTime(), planner.getToTime());
            plannerTimeList3 = dbAdapter.getPlannerTimeList(markPlannerID, 3, planner.getFromTime(), planner.getToTime());
            plannerTimeList4 = dbAdapter.getPlannerTimeList(markPlannerID, 4, planner.getFromTime(), planner.getToTime());
            plannerTimeList5 = dbAdapter.getPlannerTimeList(markPlannerID, 5, planner.getFromTime(), planner.getToTime());
            plannerTimeList6 = dbAdapter.getPlannerTimeList(markPlannerID, 6, planner.getFromTime(), planner.getToTime());
            plannerTimeList7 = dbAdapter.getPlannerTimeList(markPlannerID, 7, planner.getFromTime(), planner.getToTime());
        } else {
            // Mode 2 builds each list itself. plannerMaster gives every slot's times for the
            // planner's time type, and each date's stored rows are merged onto those slots.
            List<PlannerMaster> plannerMaster = dbAdapterCalendar.getPlannerMasterList(planner.getTimeType());

            plannerTimeList1 = new ArrayList<>();
            plannerTimeList2 = new ArrayList<>();
            plannerTimeList3 = new ArrayList<>();
            plannerTimeList4 = new ArrayList<>();
            plannerTimeList5 = new ArrayList<>();
            plannerTimeList6 = new ArrayList<>();
            plannerTimeList7 = new ArrayList<>();

            // This local Calendar starts at the week start. Each later step adds one day and
            // writes the result back into the year and day fields before querying, because
            // addPlannerTimeCalendarList stamps each PlannerTime with the field day. Calendar.add
            // rolls over month and year ends, so a week that starts in the last days of a year
            // continues into the next year.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DAY_OF_YEAR, day);

            // Each query takes the date as a year plus a day of year, together with the planner's
            // slot range. The merge after it fills the matching day list.
            plannerTimeCalendarList1 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMaster, plannerTimeList1, plannerTimeCalendarList1);

            calendar.add(Calendar.DATE, 1);
            year = calendar.get(Calendar.YEAR);
            day = calendar.get(Calendar.DAY_OF_YEAR);
            plannerTimeCalendarList2 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMaster, plannerTimeList2, plannerTimeCalendarList2);

            calendar.add(Calendar.DATE, 1);
            year = calendar.get(Calendar.YEAR);
            day = calendar.get(Calendar.DAY_OF_YEAR);
            plannerTimeCalendarList3 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMaster, plannerTimeList3, plannerTimeCalendarList3);

            calendar.add(Calendar.DATE, 1);
            year = calendar.get(Calendar.YEAR);
            day = calendar.get(Calendar.DAY_OF_YEAR);
            plannerTimeCalendarList4 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMaster, plannerTimeList4, plannerTimeCalendarList4);

            calendar.add(Calendar.DATE, 1);
            year = calendar.get(Calendar.YEAR);
            day = calendar.get(Calendar.DAY_OF_YEAR);
            plannerTimeCalendarList5 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMaster, plannerTimeList5, plannerTimeCalendarList5);

            calendar.add(Calendar.DATE, 1);
            year = calendar.get(Calendar.YEAR);
            day = calendar.get(Calendar.DAY_OF_YEAR);
            plannerTimeCalendarList6 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMaster, plannerTimeList6, plannerTimeCalendarList6);

            calendar.add(Calendar.DATE, 1);
            year = calendar.get(Calendar.YEAR);
            day = calendar.get(Calendar.DAY_OF_YEAR);
            // After this seventh step, year and day name the last date of the week, not the first.
            // The next setData restores them through getDayOfWeek.
            plannerTimeCalendarList7 = dbAdapterCalendar.getPlannerTimeList(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
            addPlannerTimeCalendarList(plannerMaster, plannerTimeList7, plannerTimeCalendarList7);
        }

        // Rows are built for exactly this many slots. The other six lists are read at the same
        // indices.
        count = plannerTimeList1.size();

        // With the overlap setting at 1, a plan text repeated in consecutive slots is shown once
        // per day, in the first slot of the run. Every day list is checked up to the same count.
        if(widgetOverlap == 1) {
            checkSameText(plannerTimeList1, count);
            checkSameText(plannerTimeList2, count);
            checkSameText(plannerTimeList3, count);
            checkSameText(plannerTimeList4, count);
            checkSameText(plannerTimeList5, count);
            checkSameText(plannerTimeList6, count);
            checkSameText(plannerTimeList7, count);
        }

        // A new list is made on every refresh, so rows from an earlier planner or week are not
        // kept.
        arrayList = new ArrayList<WidgetItem2>();

        // These are reset on every refresh so the scroll search below starts again from the first
        // slot.
        setPosition = 0;
        setTime = false;

        for (int i=0; i<count; i++) {

            // With displayTimetype 2, list 1's times, which label the rows, get their hour raised
            // by 12 past a boundary slot set by the time type. For time type 1, slot 13 shifts
            // only its end time, and slots 14 to 24 shift both ends. Types 2 to 5 work the same
            // way: the boundary slots are 26, 78, 52 and 156, and the shift stops below 49, 145,
            // 97 and 289. Other time types shift nothing. The change is made in place on list 1's
            // row objects.
            if (displayTimetype == 2) {
                switch(timeType) {
                    case 1:
                        if (plannerTimeList1.get(i).getSeq() == 13) {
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

            // Padding runs after the shift, so a shifted time such as 15:30 is left alone while
            // 9:00 becomes 09:00.
            addLeadingZero(i);

            // A displayTimetype2 of 1 gives a range label such as 09:00 ~ 10:00. Any other value
            // shows only the start, 09:00.
            if (displayTimetype2 == 1) {
                str_setTime = plannerTimeList1.get(i).getFromTime() + " ~ " + plannerTimeList1.get(i).getToTime();
            } else {
                str_setTime = plannerTimeList1.get(i).getFromTime();
            }

            // Columns follow lists 1 to 7 in order when dayOrder is 1, and always in mode 2, whose
            // lists already begin on the week's first day. In mode 1 with any other dayOrder, list
            // 7 moves to the first column and lists 1 to 6 follow, for text, color and done flag
            // alike. getViewAt applies the same shift to the day visibility settings.
            if (dayOrder == 1 || appModeType == 2) {
                arrayList.add(new WidgetItem2(str_setTime, plannerTimeList1.get(i).getPlanText(),
                        plannerTimeList2.get(i).getPlanText(), plannerTimeList3.get(i).getPlanText(), plannerTimeList4.get(i).getPlanText(),
                        plannerTimeList5.get(i).getPlanText(), plannerTimeList6.get(i).getPlanText(), plannerTimeList7.get(i).getPlanText(),
                        plannerTimeList1.get(i).getColor(), plannerTimeList2.get(i).getColor(), plannerTimeList3.get(i).getColor(),
                        plannerTimeList4.get(i).getColor(), plannerTimeList5.get(i).getColor(), plannerTimeList6.get(i).getColor(),
                        plannerTimeList7.get(i).getColor(),
                        plannerTimeList1.get(i).getDoneFlag(), plannerTimeList2.get(i).getDoneFlag(), plannerTimeList3.get(i).getDoneFlag(),
                        plannerTimeList4.get(i).getDoneFlag(), plannerTimeList5.get(i).getDoneFlag(), plannerTimeList6.get(i).getDoneFlag(),
                        plannerTimeList7.get(i).getDoneFlag())
                );
            } else {
                arrayList.add(new WidgetItem2(str_setTime, plannerTimeList7.get(i).getPlanText(),
                        plannerTimeList1.get(i).getPlanText(), plannerTimeList2.get(i).getPlanText(), plannerTimeList3.get(i).getPlanText(),
                        plannerTimeList4.get(i).getPlanText(), plannerTimeList5.get(i).getPlanText(), plannerTimeList6.get(i).getPlanText(),
                        plannerTimeList7.get(i).getColor(), plannerTimeList1.get(i).getColor(), plannerTimeList2.get(i).getColor(),
                        plannerTimeList3.get(i).getColor(), plannerTimeList4.get(i).getColor(), plannerTimeList5.get(i).getColor(),
                        plannerTimeList6.get(i).getColor(), plannerTimeList7.get(i).getDoneFlag(),
                        plannerTimeList1.get(i).getDoneFlag(), plannerTimeList2.get(i).getDoneFlag(), plannerTimeList3.get(i).getDoneFlag(),
                        plannerTimeList4.get(i).getDoneFlag(), plannerTimeList5.get(i).getDoneFlag(), plannerTimeList6.get(i).getDoneFlag())
                );
            }

            // Both the current time and the slot start are parsed with the pattern HH:mm, so only
            // clock times are compared and both sides share the same date part.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            currTime = getDateTime();

            // Finds the first slot that starts after the current time. setPosition goes up by one
            // for each slot checked and back down by one for the slot that starts later than now,
            // which leaves that slot's index. With starts at 08:00, 09:00 and 10:00 and a clock of
            // 09:15, the third slot stops the search with setPosition at 2. If no slot is later,
            // setPosition ends equal to count; if the first slot is already later, it ends at 0.
            if (setTime == false) {
                setPosition = setPosition + 1;
                dataTime = plannerTimeList1.get(i).getFromTime();
                // Under displayTimetype 1 a start time comes with its own am/pm marker. A pm start
                // gets 12 added for this comparison only, and the row label keeps its text.
                if (displayTimetype == 1 && plannerTimeList1.get(i).getAmpm().equals("pm")) {
                    String[] timeArr = dataTime.split(":", 2);
                    if (timeArr[0].equals("12")) {
                        // 12:00 ~ am 12:59 pm 12:59 인경우 add 12시간 PASS
                    } else {
                        // The addition runs before the concatenation, so hour 3 with minutes 30
                        // gives 15:30 rather than 312:30. The split with limit 2 keeps everything
                        // after the first colon as the minutes part.
                        dataTime = Integer.parseInt(timeArr[0]) + 12 + ":" + timeArr[1];
                    }
                }
                // A start that fails to parse is printed and treated as not later than now. The
                // search then moves to the next slot with setPosition still raised.
                try{
                    if(format.parse(currTime).before(format.parse(dataTime))){
                        setTime = true;
                        setPosition = setPosition - 1;
                    }
                }catch(ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Prefixes a 0 to the start or end time of slot id in list 1 when that time is four characters
     * long, so 9:00 becomes 09:00. Other lengths, such as 09:00 or 21:00, are left alone. Only
     * list 1 is padded, since only its times go into the row label.
     */
    private void addLeadingZero(int id) {
        if (plannerTimeList1.get(id).getFromTime().length() == 4) {
            plannerTimeList1.get(id).setFromTime("0" + plannerTimeList1.get(id).getFromTime());
        }

        if (plannerTimeList1.get(id).getToTime().length() == 4) {
            plannerTimeList1.get(id).setToTime("0" + plannerTimeList1.get(id).getToTime());
        }
    }

    /**
     * Appends one PlannerTime to plannerTimeList for each slot number from the planner's from slot
     * to its to slot, inclusive. Slot times and am/pm come from plannerMaster at position slot -
     * 1, so the master list must reach at least the to slot; from 3 to 5 reads positions 2, 3 and
     * 4. Content comes from the first stored row with the same slot number, and slots without a
     * stored row keep a new PlannerTime's defaults. Each entry is stamped with the planner id and
     * the field day, so day must already name the date being built.
     */
    private void addPlannerTimeCalendarList(List<PlannerMaster> plannerMaster, List<PlannerTime> plannerTimeList, List<PlannerTimeCalendar> plannerTimeCalendarList) {
        PlannerTime plannerTime;
        int from = planner.getFromTime();
        int to = planner.getToTime();
        int calendarListSize = plannerTimeCalendarList.size();
        while(from <= to) {
            plannerTime = new PlannerTime();
            plannerTime.setPlannerID(planner.plannerID);
            plannerTime.setDay(day);
            plannerTime.setSeq(from);
            plannerTime.setAmpm(plannerMaster.get(from-1).getAmpm());
            plannerTime.setFromTime(plannerMaster.get(from-1).getFromTime());
            plannerTime.setToTime(plannerMaster.get(from-1).getToTime());
            // find the stored entry for this slot, if any
            int i = 0;
            // Each slot scans the stored rows from the start, so the stored list can be in any
            // order. The cost grows with the number of slots times the number of stored rows.
            while(i < calendarListSize && plannerTimeCalendarList.get(i).getSeq() != from) {
                i++;
            }
            // i reaches calendarListSize only when no stored row had this slot number.
            if(i < calendarListSize) {
                plannerTime.setColor(plannerTimeCalendarList.get(i).getColor());
                plannerTime.setPlanText(plannerTimeCalendarList.get(i).getPlanText());
                plannerTime.setRemark(plannerTimeCalendarList.get(i).getRemark());
                plannerTime.setAlarmKey(plannerTimeCalendarList.get(i).getAlarmKey());
                plannerTime.setAlarmSet(plannerTimeCalendarList.get(i).getAlarmSet());
                plannerTime.setAlarmType(plannerTimeCalendarList.get(i).getAlarmType());
                plannerTime.setAlarmTime(plannerTimeCalendarList.get(i).getAlarmTime());
                plannerTime.setRepeat(plannerTimeCalendarList.get(i).getRepeat());
                plannerTime.setDoneFlag(plannerTimeCalendarList.get(i).getDoneFlag());
            }
            plannerTimeList.add(plannerTime);
            from++;
        }
    }

    /**
     * Blanks plan texts that repeat the text above them. For each slot i it walks forward while
     * the following slots hold an equal text, sets those to an empty string, and stops at the
     * first different text. A, A, A, B becomes A, empty, empty, B. A null text at i stops its walk
     * at once, so null texts are never merged. Later passes over blanked slots only compare empty
     * strings, which leaves them empty.
     */
    private void checkSameText(List<PlannerTime> plannerTimeList, int count) {
        String current_text, next_text;
        for(int i=0; i<count; i++) {
            current_text = plannerTimeList.get(i).getPlanText();
            for(int j=i+1; j<count; j++) {
                next_text = plannerTimeList.get(j).getPlanText();
                if(current_text != null && current_text.equals(next_text)) {
                    plannerTimeList.get(j).setPlanText("");
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Adds 12 to the hour part of an H:mm or HH:mm string and rebuilds it from the first two
     * colon-separated parts, so 3:30 becomes 15:30 and 11:00 becomes 23:00. A non-numeric hour
     * throws NumberFormatException out of setData.
     */
    private String add12hour(String dataTime) {
        String[] timeArr = dataTime.split(":");
        timeArr[0] = Integer.toString(Integer.parseInt(timeArr[0]) + 12);
        dataTime = timeArr[0] + ":" + timeArr[1];
        return dataTime;
    }

    /**
     * Returns the device's current local time in 24-hour HH:mm form, such as 14:07, matching the
     * pattern setData uses to parse it.
     */
    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date.getTime());
    }

    /**
     * Runs on each widget data refresh. It resolves the widget's planner and mode from storage
     * again, so a change of either takes effect, then rebuilds the rows or clears them. After that
     * it sends partial updates to the widget: a scroll to the last row, the background color, a
     * scroll to the slot before the first upcoming one, and, when a planner resolved, its name in
     * four title views.
     */
    @Override
    public void onDataSetChanged() {

        AppWidgetManager widgetManager;
        String packageName = context.getPackageName();

        markPlannerID = storage.getWidgetKeyPlannerID(mWidgetId);
        appModeType = storage.getWidgetKeyAppModeType(mWidgetId);

        if(markPlannerID == 9999) {
            if(appModeType == 1) {
                markPlannerID = dbAdapter.getMarkPlannerID();
            } else {
                markPlannerID = dbAdapterCalendar.getMarkPlannerID();
            }
        }

        // An id of 0 clears the rows, so getCount reports none and the planner name update at the
        // end is skipped.
        if(markPlannerID != 0) {
            setData();
        } else {
            arrayList = null;
            count = 0;
            setPosition = 0;
        }

        // v1 is built on the widget's outer layout, new_app_widget2, which holds the list
        // widget_listview2 and the background view linear_main.
        RemoteViews v1 = new RemoteViews(packageName, R.layout.new_app_widget2);
        // The first scroll goes to the last row. When no planner is marked, count and setPosition
        // are 0.
        v1.setScrollPosition(R.id.widget_listview2, count-1);
        // A partial update applies only the actions recorded in v1 and leaves the rest of the
        // widget as it is.
        widgetManager = AppWidgetManager.getInstance(context);
        widgetManager.partiallyUpdateAppWidget(mWidgetId, v1);

        // This local SharedPreferences hides the AppStorage field of the same name for the rest of
        // the method. The color is stored per widget id.
        SharedPreferences storage = context.getSharedPreferences("app_storage", Context.MODE_PRIVATE);
        // The default color is formatted without its alpha as #RRGGBB, so 0xFF336699 gives
        // #336699. The default stored value puts FF in front as the alpha.
        String defaultBgColor = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.rb_color1));
        String bgColorTemp = storage.getString("widget_color_" + mWidgetId, "#FF"+defaultBgColor.substring(1));
        // Only the alpha digits of the stored value are used. Its first three characters, # and
        // two hex digits, are joined to the default RGB, so a stored #80AABBCC over a default of
        // #336699 gives #80336699. The same two digits go into transparencyValue for the cell
        // backgrounds built in setTextColor, so they must be valid hex.
        v1.setInt(R.id.linear_main, "setBackgroundColor", Color.parseColor(bgColorTemp.substring(0, 3)+defaultBgColor.substring(1)));
        transparencyValue = bgColorTemp.substring(1, 3);

        // Blocks the calling thread for 300 ms between the first and second partial update. An
        // interrupt is printed and the update goes on.
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // v1 still holds its earlier actions, so this update sends the first scroll, the
        // background and this scroll in that order, and this last scroll decides the final
        // position. setPosition - 1 is the last slot that started at or before the current time;
        // in the example in setData, 2 - 1 selects the 09:00 row.
        v1.setScrollPosition(R.id.widget_listview2, setPosition-1);
        widgetManager = AppWidgetManager.getInstance(context);
        widgetManager.partiallyUpdateAppWidget(mWidgetId, v1);

        // planner is only loaded by setData, so the names are written only when an id resolved.
        // All four title views get the same name.
        if(markPlannerID != 0) {
            RemoteViews v2 = new RemoteViews(context.getPackageName(), R.layout.new_app_widget2);
            v2.setTextViewText(R.id.plannerName1, planner.getPlannerName());
            v2.setTextViewText(R.id.plannerName2, planner.getPlannerName());
            v2.setTextViewText(R.id.plannerName3, planner.getPlannerName());
            v2.setTextViewText(R.id.plannerName4, planner.getPlannerName());
            widgetManager = AppWidgetManager.getInstance(context);
            widgetManager.partiallyUpdateAppWidget(mWidgetId, v2);
        }
    }

    @Override
    public void onDestroy() {}

    /**
     * Returns zero after a refresh that found no planner, and otherwise one row per slot.
     */
    @Override
    public int getCount() {
        if(arrayList == null) return 0;
        return arrayList.size();
    }

    /**
     * Builds the view for slot position from arrayList. The row layout holds four copies of the
     * time label and the seven day cells, one copy per height setting. All four copies are filled,
     * and only the one matching displayWeekWidgetHeight is shown. The day and checkbox settings
     * are read from storage on every call, while dayOrder, displayWeekWidgetHeight and
     * transparencyValue are the values cached by the last refresh. position must be below
     * getCount, since arrayList is read without a check.
     */
    @Override
    public RemoteViews getViewAt(int position) {

        day1OnOff = storage.getDay1OnOff();
        day2OnOff = storage.getDay2OnOff();
        day3OnOff = storage.getDay3OnOff();
        day4OnOff = storage.getDay4OnOff();
        day5OnOff = storage.getDay5OnOff();
        day6OnOff = storage.getDay6OnOff();
        day7OnOff = storage.getDay7OnOff();
        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();

        RemoteViews listviewItem = new RemoteViews(context.getPackageName(), R.layout.item_collection2);

        // Visibility follows the same column order as the rows. With dayOrder 1, column N uses day
        // N's setting. Otherwise column 1 uses day 7 and column N uses day N - 1. A setting of 0
        // hides the column in all four copies, and any other value shows it.
        if (dayOrder == 1) {
            if (day1OnOff == 0) {
                listviewItem.setViewVisibility(R.id.plan_text1, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text2_1, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text3_1, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text4_1, View.GONE);
            } else {
                listviewItem.setViewVisibility(R.id.plan_text1, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text2_1, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text3_1, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text4_1, View.VISIBLE);
            }

            if (day2OnOff == 0) {
                listviewItem.setViewVisibility(R.id.plan_text2, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text2_2, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text3_2, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text4_2, View.GONE);
            } else {
                listviewItem.setViewVisibility(R.id.plan_text2, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text2_2, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text3_2, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text4_2, View.VISIBLE);
            }

            if (day3OnOff == 0) {
                listviewItem.setViewVisibility(R.id.plan_text3, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text2_3, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text3_3, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text4_3, View.GONE);
            } else {
                listviewItem.setViewVisibility(R.id.plan_text3, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text2_3, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text3_3, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text4_3, View.VISIBLE);
            }

            if (day4OnOff == 0) {
                listviewItem.setViewVisibility(R.id.plan_text4, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text2_4, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text3_4, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text4_4, View.GONE);
            } else {
                listviewItem.setViewVisibility(R.id.plan_text4, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text2_4, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text3_4, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text4_4, View.VISIBLE);
            }

            if (day5OnOff == 0) {
                listviewItem.setViewVisibility(R.id.plan_text5, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text2_5, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text3_5, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text4_5, View.GONE);
            } else {
                listviewItem.setViewVisibility(R.id.plan_text5, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text2_5, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text3_5, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text4_5, View.VISIBLE);
            }

            if (day6OnOff == 0) {
                listviewItem.setViewVisibility(R.id.plan_text6, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text2_6, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text3_6, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text4_6, View.GONE);
            } else {
                listviewItem.setViewVisibility(R.id.plan_text6, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text2_6, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text3_6, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text4_6, View.VISIBLE);
            }

            if (day7OnOff == 0) {
                listviewItem.setViewVisibility(R.id.plan_text7, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text2_7, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text3_7, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text4_7, View.GONE);
            } else {
                listviewItem.setViewVisibility(R.id.plan_text7, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text2_7, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text3_7, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text4_7, View.VISIBLE);
            }

        } else {

            // In this shifted order the day-7 setting controls the first column, matching the rows
            // built with list 7 first in setData.
            if (day7OnOff == 0) {
                listviewItem.setViewVisibility(R.id.plan_text1, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text2_1, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text3_1, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text4_1, View.GONE);
            } else {
                listviewItem.setViewVisibility(R.id.plan_text1, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text2_1, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text3_1, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text4_1, View.VISIBLE);
            }

            if (day1OnOff == 0) {
                listviewItem.setViewVisibility(R.id.plan_text2, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text2_2, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text3_2, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text4_2, View.GONE);
            } else {
                listviewItem.setViewVisibility(R.id.plan_text2, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text2_2, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text3_2, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text4_2, View.VISIBLE);
            }

            if (day2OnOff == 0) {
                listviewItem.setViewVisibility(R.id.plan_text3, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text2_3, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text3_3, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text4_3, View.GONE);
            } else {
                listviewItem.setViewVisibility(R.id.plan_text3, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text2_3, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text3_3, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text4_3, View.VISIBLE);
            }

            if (day3OnOff == 0) {
                listviewItem.setViewVisibility(R.id.plan_text4, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text2_4, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text3_4, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text4_4, View.GONE);
            } else {
                listviewItem.setViewVisibility(R.id.plan_text4, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text2_4, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text3_4, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text4_4, View.VISIBLE);
            }

            if (day4OnOff == 0) {
                listviewItem.setViewVisibility(R.id.plan_text5, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text2_5, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text3_5, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text4_5, View.GONE);
            } else {
                listviewItem.setViewVisibility(R.id.plan_text5, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text2_5, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text3_5, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text4_5, View.VISIBLE);
            }

            if (day5OnOff == 0) {
                listviewItem.setViewVisibility(R.id.plan_text6, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text2_6, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text3_6, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text4_6, View.GONE);
            } else {
                listviewItem.setViewVisibility(R.id.plan_text6, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text2_6, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text3_6, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text4_6, View.VISIBLE);
            }

            if (day6OnOff == 0) {
                listviewItem.setViewVisibility(R.id.plan_text7, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text2_7, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text3_7, View.GONE);
                listviewItem.setViewVisibility(R.id.plan_text4_7, View.GONE);
            } else {
                listviewItem.setViewVisibility(R.id.plan_text7, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text2_7, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text3_7, View.VISIBLE);
                listviewItem.setViewVisibility(R.id.plan_text4_7, View.VISIBLE);
            }
        }

        /* 시간 */
        listviewItem.setTextViewText(R.id.time_text1_1, arrayList.get(position).getSetTime());
        // All four time labels get the same text, background drawable and text color, whichever
        // copy is visible.
        listviewItem.setInt(R.id.time_text1_1, "setBackgroundResource", R.drawable.circle_widget_week_time);
        listviewItem.setTextColor(R.id.time_text1_1, context.getResources().getColor(R.color.WeekTimeTextColor));

        listviewItem.setTextViewText(R.id.time_text2, arrayList.get(position).getSetTime());
        listviewItem.setInt(R.id.time_text2, "setBackgroundResource", R.drawable.circle_widget_week_time);
        listviewItem.setTextColor(R.id.time_text2, context.getResources().getColor(R.color.WeekTimeTextColor));

        listviewItem.setTextViewText(R.id.time_text3, arrayList.get(position).getSetTime());
        listviewItem.setInt(R.id.time_text3, "setBackgroundResource", R.drawable.circle_widget_week_time);
        listviewItem.setTextColor(R.id.time_text3, context.getResources().getColor(R.color.WeekTimeTextColor));

        listviewItem.setTextViewText(R.id.time_text4, arrayList.get(position).getSetTime());
        listviewItem.setInt(R.id.time_text4, "setBackgroundResource", R.drawable.circle_widget_week_time);
        listviewItem.setTextColor(R.id.time_text4, context.getResources().getColor(R.color.WeekTimeTextColor));

        /* 요일별 계획 */
        listviewItem.setTextViewText(R.id.plan_text1, arrayList.get(position).getPlanText1());
        // Each day's text goes to its cell in all four copies. The columns already follow the
        // order chosen in setData.
        listviewItem.setTextViewText(R.id.plan_text2, arrayList.get(position).getPlanText2());
        listviewItem.setTextViewText(R.id.plan_text3, arrayList.get(position).getPlanText3());
        listviewItem.setTextViewText(R.id.plan_text4, arrayList.get(position).getPlanText4());
        listviewItem.setTextViewText(R.id.plan_text5, arrayList.get(position).getPlanText5());
        listviewItem.setTextViewText(R.id.plan_text6, arrayList.get(position).getPlanText6());
        listviewItem.setTextViewText(R.id.plan_text7, arrayList.get(position).getPlanText7());

        listviewItem.setTextViewText(R.id.plan_text2_1, arrayList.get(position).getPlanText1());
        listviewItem.setTextViewText(R.id.plan_text2_2, arrayList.get(position).getPlanText2());
        listviewItem.setTextViewText(R.id.plan_text2_3, arrayList.get(position).getPlanText3());
        listviewItem.setTextViewText(R.id.plan_text2_4, arrayList.get(position).getPlanText4());
        listviewItem.setTextViewText(R.id.plan_text2_5, arrayList.get(position).getPlanText5());
        listviewItem.setTextViewText(R.id.plan_text2_6, arrayList.get(position).getPlanText6());
        listviewItem.setTextViewText(R.id.plan_text2_7, arrayList.get(position).getPlanText7());

        listviewItem.setTextViewText(R.id.plan_text3_1, arrayList.get(position).getPlanText1());
        listviewItem.setTextViewText(R.id.plan_text3_2, arrayList.get(position).getPlanText2());
        listviewItem.setTextViewText(R.id.plan_text3_3, arrayList.get(position).getPlanText3());
        listviewItem.setTextViewText(R.id.plan_text3_4, arrayList.get(position).getPlanText4());
        listviewItem.setTextViewText(R.id.plan_text3_5, arrayList.get(position).getPlanText5());
        listviewItem.setTextViewText(R.id.plan_text3_6, arrayList.get(position).getPlanText6());
        listviewItem.setTextViewText(R.id.plan_text3_7, arrayList.get(position).getPlanText7());

        listviewItem.setTextViewText(R.id.plan_text4_1, arrayList.get(position).getPlanText1());
        listviewItem.setTextViewText(R.id.plan_text4_2, arrayList.get(position).getPlanText2());
        listviewItem.setTextViewText(R.id.plan_text4_3, arrayList.get(position).getPlanText3());
        listviewItem.setTextViewText(R.id.plan_text4_4, arrayList.get(position).getPlanText4());
        listviewItem.setTextViewText(R.id.plan_text4_5, arrayList.get(position).getPlanText5());
        listviewItem.setTextViewText(R.id.plan_text4_6, arrayList.get(position).getPlanText6());
        listviewItem.setTextViewText(R.id.plan_text4_7, arrayList.get(position).getPlanText7());

        // setTextColor sets each cell's background and text color from its color code. This runs
        // before the checkbox styling, which may replace both for done cells.
        setTextColor(listviewItem, R.id.plan_text1, arrayList.get(position).getColor1());
        setTextColor(listviewItem, R.id.plan_text2, arrayList.get(position).getColor2());
        setTextColor(listviewItem, R.id.plan_text3, arrayList.get(position).getColor3());
        setTextColor(listviewItem, R.id.plan_text4, arrayList.get(position).getColor4());
        setTextColor(listviewItem, R.id.plan_text5, arrayList.get(position).getColor5());
        setTextColor(listviewItem, R.id.plan_text6, arrayList.get(position).getColor6());
        setTextColor(listviewItem, R.id.plan_text7, arrayList.get(position).getColor7());

        setTextColor(listviewItem, R.id.plan_text2_1, arrayList.get(position).getColor1());
        setTextColor(listviewItem, R.id.plan_text2_2, arrayList.get(position).getColor2());
        setTextColor(listviewItem, R.id.plan_text2_3, arrayList.get(position).getColor3());
        setTextColor(listviewItem, R.id.plan_text2_4, arrayList.get(position).getColor4());
        setTextColor(listviewItem, R.id.plan_text2_5, arrayList.get(position).getColor5());
        setTextColor(listviewItem, R.id.plan_text2_6, arrayList.get(position).getColor6());
        setTextColor(listviewItem, R.id.plan_text2_7, arrayList.get(position).getColor7());

        setTextColor(listviewItem, R.id.plan_text3_1, arrayList.get(position).getColor1());
        setTextColor(listviewItem, R.id.plan_text3_2, arrayList.get(position).getColor2());
        setTextColor(listviewItem, R.id.plan_text3_3, arrayList.get(position).getColor3());
        setTextColor(listviewItem, R.id.plan_text3_4, arrayList.get(position).getColor4());
        setTextColor(listviewItem, R.id.plan_text3_5, arrayList.get(position).getColor5());
        setTextColor(listviewItem, R.id.plan_text3_6, arrayList.get(position).getColor6());
        setTextColor(listviewItem, R.id.plan_text3_7, arrayList.get(position).getColor7());

        setTextColor(listviewItem, R.id.plan_text4_1, arrayList.get(position).getColor1());
        setTextColor(listviewItem, R.id.plan_text4_2, arrayList.get(position).getColor2());
        setTextColor(listviewItem, R.id.plan_text4_3, arrayList.get(position).getColor3());
        setTextColor(listviewItem, R.id.plan_text4_4, arrayList.get(position).getColor4());
        setTextColor(listviewItem, R.id.plan_text4_5, arrayList.get(position).getColor5());
        setTextColor(listviewItem, R.id.plan_text4_6, arrayList.get(position).getColor6());
        setTextColor(listviewItem, R.id.plan_text4_7, arrayList.get(position).getColor7());


        // With checkBoxActiveType 1, a done flag of exactly X strikes through that day's text in
        // all four copies; null or any other value does not. With checkBoxColorType 1, a done cell
        // also gets the checked background and white text. These replace what setTextColor set,
        // because RemoteViews applies its actions in the order they were added.
        if (checkBoxActiveType == 1) {
            if (arrayList.get(position).getDoneFlag1() != null && arrayList.get(position).getDoneFlag1().equals("X")) {
                listviewItem.setInt(R.id.plan_text1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text2_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text3_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text4_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if (checkBoxColorType == 1) {
                    listviewItem.setInt(R.id.plan_text1, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text2_1, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text3_1, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text4_1, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);

                    listviewItem.setTextColor(R.id.plan_text1, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text2_1, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text3_1, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text4_1, context.getResources().getColor(R.color.textWhiteBig));
                }

            } else {
                // Setting the paint flags to 1 replaces the whole flag set and removes any
                // strike-through on the view.
                listviewItem.setInt(R.id.plan_text1, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text2_1, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text3_1, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text4_1, "setPaintFlags", 1);
            }

            if (arrayList.get(position).getDoneFlag2() != null && arrayList.get(position).getDoneFlag2().equals("X")) {
                listviewItem.setInt(R.id.plan_text2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text2_2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text3_2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text4_2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if (checkBoxColorType == 1) {
                    listviewItem.setInt(R.id.plan_text2, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text2_2, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text3_2, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text4_2, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);

                    listviewItem.setTextColor(R.id.plan_text2, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text2_2, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text3_2, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text4_2, context.getResources().getColor(R.color.textWhiteBig));
                }

            } else {
                listviewItem.setInt(R.id.plan_text2, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text2_2, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text3_2, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text4_2, "setPaintFlags", 1);
            }

            if (arrayList.get(position).getDoneFlag3() != null && arrayList.get(position).getDoneFlag3().equals("X")) {
                listviewItem.setInt(R.id.plan_text3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text2_3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text3_3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text4_3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if (checkBoxColorType == 1) {
                    listviewItem.setInt(R.id.plan_text3, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text2_3, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text3_3, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text4_3, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);

                    listviewItem.setTextColor(R.id.plan_text3, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text2_3, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text3_3, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text4_3, context.getResources().getColor(R.color.textWhiteBig));
                }

            } else {
                listviewItem.setInt(R.id.plan_text3, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text2_3, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text3_3, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text4_3, "setPaintFlags", 1);
            }

            if (arrayList.get(position).getDoneFlag4() != null && arrayList.get(position).getDoneFlag4().equals("X")) {
                listviewItem.setInt(R.id.plan_text4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text2_4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text3_4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text4_4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if (checkBoxColorType == 1) {
                    listviewItem.setInt(R.id.plan_text4, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text2_4, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text3_4, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text4_4, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);

                    listviewItem.setTextColor(R.id.plan_text4, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text2_4, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text3_4, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text4_4, context.getResources().getColor(R.color.textWhiteBig));
                }

            } else {
                listviewItem.setInt(R.id.plan_text4, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text2_4, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text3_4, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text4_4, "setPaintFlags", 1);
            }

            if (arrayList.get(position).getDoneFlag5() != null && arrayList.get(position).getDoneFlag5().equals("X")) {
                listviewItem.setInt(R.id.plan_text5, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text2_5, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text3_5, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text4_5, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if (checkBoxColorType == 1) {
                    listviewItem.setInt(R.id.plan_text5, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text2_5, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text3_5, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text4_5, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);

                    listviewItem.setTextColor(R.id.plan_text5, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text2_5, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text3_5, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text4_5, context.getResources().getColor(R.color.textWhiteBig));
                }

            } else {
                listviewItem.setInt(R.id.plan_text5, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text2_5, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text3_5, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text4_5, "setPaintFlags", 1);
            }

            if (arrayList.get(position).getDoneFlag6() != null && arrayList.get(position).getDoneFlag6().equals("X")) {
                listviewItem.setInt(R.id.plan_text6, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text2_6, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text3_6, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text4_6, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if (checkBoxColorType == 1) {
                    listviewItem.setInt(R.id.plan_text6, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text2_6, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text3_6, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text4_6, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);

                    listviewItem.setTextColor(R.id.plan_text6, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text2_6, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text3_6, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text4_6, context.getResources().getColor(R.color.textWhiteBig));
                }

            } else {
                listviewItem.setInt(R.id.plan_text6, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text2_6, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text3_6, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text4_6, "setPaintFlags", 1);
            }

            if (arrayList.get(position).getDoneFlag7() != null && arrayList.get(position).getDoneFlag7().equals("X")) {
                listviewItem.setInt(R.id.plan_text7, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text2_7, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text3_7, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                listviewItem.setInt(R.id.plan_text4_7, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if (checkBoxColorType == 1) {
                    listviewItem.setInt(R.id.plan_text7, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text2_7, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text3_7, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    listviewItem.setInt(R.id.plan_text4_7, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);

                    listviewItem.setTextColor(R.id.plan_text7, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text2_7, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text3_7, context.getResources().getColor(R.color.textWhiteBig));
                    listviewItem.setTextColor(R.id.plan_text4_7, context.getResources().getColor(R.color.textWhiteBig));
                }

            } else {
                listviewItem.setInt(R.id.plan_text7, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text2_7, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text3_7, "setPaintFlags", 1);
                listviewItem.setInt(R.id.plan_text4_7, "setPaintFlags", 1);
            }

        } else {
            // With the checkbox feature off, no cell is struck through, whatever its done flag.
            // Backgrounds and text colors stay as setTextColor set them.
            listviewItem.setInt(R.id.plan_text1, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text2_1, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text3_1, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text4_1, "setPaintFlags", 1);

            listviewItem.setInt(R.id.plan_text2, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text2_2, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text3_2, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text4_2, "setPaintFlags", 1);

            listviewItem.setInt(R.id.plan_text3, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text2_3, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text3_3, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text4_3, "setPaintFlags", 1);

            listviewItem.setInt(R.id.plan_text4, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text2_4, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text3_4, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text4_4, "setPaintFlags", 1);

            listviewItem.setInt(R.id.plan_text5, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text2_5, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text3_5, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text4_5, "setPaintFlags", 1);

            listviewItem.setInt(R.id.plan_text6, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text2_6, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text3_6, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text4_6, "setPaintFlags", 1);

            listviewItem.setInt(R.id.plan_text7, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text2_7, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text3_7, "setPaintFlags", 1);
            listviewItem.setInt(R.id.plan_text4_7, "setPaintFlags", 1);
        }

        // Height settings 1 to 4 pick which of the four copies is visible. Any other value falls
        // back to the first copy, the same as 1.
        if (displayWeekWidgetHeight == 1) {
            listviewItem.setViewVisibility(R.id.listview1_1, View.VISIBLE);
            listviewItem.setViewVisibility(R.id.listview2, View.GONE);
            listviewItem.setViewVisibility(R.id.listview3, View.GONE);
            listviewItem.setViewVisibility(R.id.listview4, View.GONE);
        } else if (displayWeekWidgetHeight == 2) {
            listviewItem.setViewVisibility(R.id.listview1_1, View.GONE);
            listviewItem.setViewVisibility(R.id.listview2, View.VISIBLE);
            listviewItem.setViewVisibility(R.id.listview3, View.GONE);
            listviewItem.setViewVisibility(R.id.listview4, View.GONE);
        } else if (displayWeekWidgetHeight == 3) {
            listviewItem.setViewVisibility(R.id.listview1_1, View.GONE);
            listviewItem.setViewVisibility(R.id.listview2, View.GONE);
            listviewItem.setViewVisibility(R.id.listview3, View.VISIBLE);
            listviewItem.setViewVisibility(R.id.listview4, View.GONE);
        } else if (displayWeekWidgetHeight == 4) {
            listviewItem.setViewVisibility(R.id.listview1_1, View.GONE);
            listviewItem.setViewVisibility(R.id.listview2, View.GONE);
            listviewItem.setViewVisibility(R.id.listview3, View.GONE);
            listviewItem.setViewVisibility(R.id.listview4, View.VISIBLE);
        } else {
            listviewItem.setViewVisibility(R.id.listview1_1, View.VISIBLE);
            listviewItem.setViewVisibility(R.id.listview2, View.GONE);
            listviewItem.setViewVisibility(R.id.listview3, View.GONE);
            listviewItem.setViewVisibility(R.id.listview4, View.GONE);
        }

        // The fill-in intent carries the row's _id and content as item_id and item_data and is
        // attached to plan_text1_1. A fill-in intent only takes effect when combined with a
        // pending intent template set on the list.
        Intent i = new Intent();
        i.putExtra("item_id", arrayList.get(position)._id);
        i.putExtra("item_data", arrayList.get(position).content);
        listviewItem.setOnClickFillInIntent(R.id.plan_text1_1, i);
        return listviewItem;
    }

    /**
     * Styles one cell from its color code. Code 11 and any unlisted value get the default
     * background drawable and black text. Codes 12 to 17, 21 to 27, 31 to 37, 41 to 47 and 51 to
     * 57 each map to the btn color resource with the same number. That resource's RGB is formatted
     * as six hex digits and prefixed with # and transparencyValue, so an alpha of 80 and a
     * resource of 0xFFAABBCC give #80AABBCC.
     */
    private void setTextColor(RemoteViews listviewItem, int id, int colorType) {
        switch(colorType) {
            case 11: {
                listviewItem.setInt(id, "setBackgroundResource", R.drawable.circle_widget_week_default);
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 12: {
                // The 0xFFFFFF mask drops the resource's own alpha, so only transparencyValue sets
                // the opacity. %06X keeps leading zeros, so 0x0000FF becomes 0000FF and the string
                // stays eight hex digits after #.
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn12))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 13: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn13))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 14: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn14))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 15: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn15))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 16: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn16))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 17: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn17))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            // Codes 21 to 27 differ from the other groups only in using white text instead of
            // black.
            case 21: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn21))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textWhiteBig));
                break;
            }
            case 22: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn22))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textWhiteBig));
                break;
            }
            case 23: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn23))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textWhiteBig));
                break;
            }
            case 24: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn24))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textWhiteBig));
                break;
            }
            case 25: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn25))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textWhiteBig));
                break;
            }
            case 26: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn26))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textWhiteBig));
                break;
            }
            case 27: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn27))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textWhiteBig));
                break;
            }
            case 31: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn31))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 32: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn32))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 33: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn33))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 34: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn34))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 35: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn35))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 36: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn36))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 37: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn37))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 41: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn41))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 42: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn42))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 43: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn43))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 44: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn44))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 45: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn45))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 46: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn46))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 47: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn47))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 51: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn51))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 52: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn52))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 53: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn53))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 54: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn54))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 55: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn55))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 56: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn56))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            case 57: {
                listviewItem.setInt(id, "setBackgroundColor",
                        Color.parseColor("#"+transparencyValue+String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.btn57))));
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
            // Code 0 and any other unlisted value also land here, so unknown codes look the same
            // as 11.
            default: {
                listviewItem.setInt(id, "setBackgroundResource", R.drawable.circle_widget_week_default);
                listviewItem.setTextColor(id, context.getResources().getColor(R.color.textBlack));
                break;
            }
        }
    }

    /**
     * Returning null lets the host show its default loading view while rows are being built.
     */
    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    /**
     * Every row comes from the single item_collection2 layout.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Every item reports id 0 and hasStableIds returns false, so the host cannot use ids to match
     * rows across refreshes.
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
