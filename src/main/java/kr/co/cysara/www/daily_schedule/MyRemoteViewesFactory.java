/*
 * Supplies the rows of an app widget's list with one planner's time slots for the current day,
 * read either from a weekday-keyed database or from a calendar database that uses the day of the
 * year. onCreate and onDataSetChanged work out which planner the widget shows from per-widget
 * storage and call setData. setData loads the slots, merges neighbouring slots that have the same
 * plan text and consecutive seq values into one row, and counts how many rows have already
 * started. onDataSetChanged also reads the widget's alpha setting, scrolls the list near the
 * current time and writes the planner name into the header. getViewAt then draws each row from the
 * shared fields arrayList, day, year and transparencyValue, so it depends on the loading path
 * having run first.
 */
package kr.co.cysara.www.daily_schedule;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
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
 * The framework drives this factory for one widget id: onCreate runs once, onDataSetChanged runs
 * on each refresh, and getCount and getViewAt are then called for each row of the collection.
 */
public class MyRemoteViewesFactory implements
        RemoteViewsService.RemoteViewsFactory {

    /**
     * Rows actually drawn, one per merged run of slots. It is set to null when a refresh finds no
     * planner, and getCount turns that into zero rows.
     */
    public ArrayList<WidgetItem> arrayList;
    /**
     * The day's slots in the order the adapter returns them. setData rewrites each entry's toTime
     * in place. Merging only compares list neighbours, so a run is found only when its slots sit
     * next to each other in this list.
     */
    public List<PlannerTime> plannerTimeList;
    /**
     * Raw slots from the calendar database in mode 2. setData copies them into plannerTimeList so
     * that the rest of the code handles only PlannerTime.
     */
    public List<PlannerTimeCalendar> plannerTimeCalendarList;
    public Planner planner;
    public Context context;
    /**
     * Key for every per-widget storage lookup and for every partial update this factory sends.
     */
    public int mWidgetId;

    public TextView planText;
    /**
     * Weekday from 1 (Monday) to 7 (Sunday) in mode 1, or day of the year in mode 2. It is reused
     * in the done-flag intent of each row.
     */
    int day;
    int year;
    /**
     * Size of plannerTimeList while setData runs. getToTime uses it as its scan bound, so it must
     * be set before getToTime is called.
     */
    int count;
    int checkSameText;
    /**
     * 0 means the widget has no planner, so no data is loaded. A stored 9999 means the widget
     * follows whichever planner the database of the current mode reports as marked.
     */
    int markPlannerID = 0;
    /**
     * 1 selects DataAdapter and the weekday. Any other value selects DataAdapterCalendar with year
     * and day of the year.
     */
    int appModeType = 1;
    Calendar calendar;
    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;
    AppStorage storage;
    /**
     * After setData, the number of rows counted before the first row that starts later than now.
     * The list scrolls to one less than this.
     */
    int setPosition;
    /**
     * Turns true at the first row whose start is later than now. From then on setData stops
     * counting rows into setPosition.
     */
    boolean setTime = false;
    String currTime, dataTime;
    int mainThemeType = 1;
    int appFontType = 1;
    Typeface typeface;
    int checkBoxActiveType = 1;
    int checkBoxColorType = 1;
    /**
     * Number of rows added by the last setData, which equals arrayList.size() at that point. It is
     * used as the index of the last row when scrolling.
     */
    int listCount;
    /**
     * Two hex alpha digits that are put in front of the background colours of the second row
     * style. It stays "FF" (opaque) until onDataSetChanged reads the widget's colour setting.
     */
    String transparencyValue = "FF";

    /**
     * Takes the widget id from the service's intent. If the extra is absent, the id is
     * AppWidgetManager.INVALID_APPWIDGET_ID, and that value is then used as the storage key.
     */
    public MyRemoteViewesFactory(Context context, Intent intent) {
        this.context = context;
        mWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);

    }

    /**
     * Opens both adapters for the lifetime of the factory, because the mode stored for the widget,
     * and so the adapter that is needed, can change on any later refresh.
     */
    @Override
    public void onCreate() {
        dbAdapter = new DataAdapter(context);
        dbAdapter.open();
        dbAdapterCalendar = new DataAdapterCalendar(context);
        // The calendar database is created before it is opened. This order is kept in case the
        // database is not yet present.
        dbAdapterCalendar.createDatabase();
        dbAdapterCalendar.open();
        storage = new AppStorage(context);
        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();
        // Planner id and mode are both stored per widget id, so two widgets can show different
        // planners in different modes.
        markPlannerID = storage.getWidgetKeyPlannerID(mWidgetId);
        appModeType = storage.getWidgetKeyAppModeType(mWidgetId);
        // Resolves the 9999 "follow marked planner" setting against the database of the current
        // mode. The result can be 0, which then skips loading.
        if (markPlannerID == 9999) {
            if (appModeType == 1) {
                markPlannerID = dbAdapter.getMarkPlannerID();
            } else {
                markPlannerID = dbAdapterCalendar.getMarkPlannerID();
            }
        }

        // With no planner, arrayList stays null, so getCount returns 0 until a refresh finds one.
        if (markPlannerID != 0) {
            setData();
        }
    }

    /**
     * Turns Calendar.DAY_OF_WEEK, where Sunday is 1, into a Monday-first number. For example
     * Calendar.THURSDAY (5) becomes 4 and Calendar.SUNDAY (1) becomes 7. It also refreshes
     * calendar to the current moment.
     */
    private void getDayOfWeek() {
        calendar = Calendar.getInstance();
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                day = 7;
                break;
            case Calendar.MONDAY:
                day = 1;
                break;
            case Calendar.TUESDAY:
                day = 2;
                break;
            case Calendar.WEDNESDAY:

                day = 3;
                break;
            case Calendar.THURSDAY:
                day = 4;
                break;
            case Calendar.FRIDAY:
                day = 5;
                break;
            case Calendar.SATURDAY:
                day = 6;
                break;
        }
        // In mode 2 the weekday is overwritten by the day of the year, for example 1 February
        // becomes 32. year is set only here, so in mode 1 it keeps whatever value it had before,
        // which is 0 at first.
        if (appModeType == 2) {
            year = calendar.get(Calendar.YEAR);
            day = calendar.get(Calendar.DAY_OF_YEAR);
        }
    }

    /**
     * Rebuilds arrayList, setPosition and listCount from the database for the current day. planner
     * must be found for markPlannerID, because its from and to times are passed to the slot query
     * with the day.
     */
    public void setData() {

        getDayOfWeek();
        if (appModeType == 1) {
            planner = dbAdapter.getPlannerData(markPlannerID);
            plannerTimeList = dbAdapter.getPlannerTimeListForWidget(markPlannerID,
                    day, planner.getFromTime(), planner.getToTime());
        } else {
            planner = dbAdapterCalendar.getPlannerData(markPlannerID);
            // The calendar query needs the year as well as the day of the year, because the day
            // number alone repeats every year.
            plannerTimeCalendarList = dbAdapterCalendar.getPlannerTimeListForWidget(markPlannerID,
                    year, day, planner.getFromTime(), planner.getToTime());
            count = plannerTimeCalendarList.size();
            plannerTimeList = new ArrayList<>();
            PlannerTime plannerTime;
            // Copies field by field so that merging and row building below work the same way for
            // both modes.
            for (int i = 0; i < count; i++) {
                plannerTime = new PlannerTime();
                plannerTime.setPlannerID(plannerTimeCalendarList.get(i).getPlannerID());
                plannerTime.setDay(plannerTimeCalendarList.get(i).getDay());
                plannerTime.setSeq(plannerTimeCalendarList.get(i).getSeq());
                plannerTime.setColor(plannerTimeCalendarList.get(i).getColor());
                plannerTime.setAmpm(plannerTimeCalendarList.get(i).getAmpm());
                plannerTime.setFromTime(plannerTimeCalendarList.get(i).getFromTime());
                plannerTime.setToTime(plannerTimeCalendarList.get(i).getToTime());
                plannerTime.setPlanText(plannerTimeCalendarList.get(i).getPlanText());
                plannerTime.setRemark(plannerTimeCalendarList.get(i).getRemark());
                plannerTime.setAlarmKey(plannerTimeCalendarList.get(i).getAlarmKey());
                plannerTime.setAlarmSet(plannerTimeCalendarList.get(i).getAlarmSet());
                plannerTime.setAlarmType(plannerTimeCalendarList.get(i).getAlarmType());
                plannerTime.setAlarmTime(plannerTimeCalendarList.get(i).getAlarmTime());
                plannerTime.setRepeat(plannerTimeCalendarList.get(i).getRepeat());
                plannerTime.setDoneFlag(plannerTimeCalendarList.get(i).getDoneFlag());
                plannerTimeList.add(plannerTime);
            }
        }
        // count must hold the final list size before the loop, because getToTime reads it.
        count = plannerTimeList.size();
        // Both the current time and each slot's start are parsed with this same pattern onto the
        // same base date, so only hour and minute decide the comparison.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        currTime = getDateTime();
        // These are reset on every call, so a refresh replaces the rows and the position count
        // instead of adding to them.
        arrayList = new ArrayList<WidgetItem>();
        setPosition = 0;
        setTime = false;
        listCount = 0;
        for (int i = 0; i < count; i++) {
            // Finds the last slot of the run that starts at i and copies its end time onto slot i.
            // For example, three slots with the same text and seq 4, 5, 6 ending at 9:30, 10:00
            // and 10:30 give the first one a toTime of 10:30, and the row reads from its own start
            // "~ 10:30".
            toPosition = getToTime(i);
            plannerTimeList.get(i).setToTime(plannerTimeList.get(toPosition).getToTime());
            // Only the first slot of a run becomes a row. Later slots of the run are skipped,
            // although their toTime was rewritten above.
            if (checkSameText(i) != 1) {
                listCount++;
                arrayList.add(new WidgetItem(plannerTimeList.get(i)));
                // Rows are counted only until the first future row has been found. Once setTime is
                // true, rows are still added but no longer compared with the clock.
                if (!setTime) {
                    setPosition++;
                    dataTime = plannerTimeList.get(i).getFromTime();
                    // Turns a pm start into 24-hour form: pm "3:15" becomes "15:15", while pm
                    // "12:40" stays as it is. am values are used as stored, so am "12:10" is
                    // compared as 12:10.
                    if (plannerTimeList.get(i).getAmpm().equals("pm")) {
                        String[] dataTime2 = dataTime.split(":", 2);
                        if (!dataTime2[0].equals("12")) {
                            dataTime = (Integer.parseInt(dataTime2[0]) + 12) + ":" + dataTime2[1];
                        }
                    }
                    try {
                        Date currDateTime = formatter.parse(currTime);
                        Date dataDateTime = formatter.parse(dataTime);
                        // Example: rows start at 09:00, 11:00 and 14:00 and it is now 12:30.
                        // setPosition goes 1, 2, 3, then drops back to 2 at the 14:00 row. So it
                        // equals the number of rows already started, and 2 - 1 points at the 11:00
                        // row.
                        if (currDateTime.before(dataDateTime)) {
                            setTime = true;
                            setPosition--;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }


        }

    }

    /**
     * Current wall-clock hour and minute, for example "14:05". It is parsed back in setData with
     * the same pattern.
     */
    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "HH:mm", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date.getTime());
    }

    /**
     * Returns 1 when slot k continues slot k-1, which means a non-null plan text equal to the
     * previous one and a seq exactly one higher. Otherwise it returns 0, and it always returns 0
     * for the first slot. With seq 3 and 5 and the same text, the result is 0, so a gap starts a
     * new row.
     */
    private int checkSameText(int k) {
        if (k > 0) {
            String str1 = plannerTimeList.get(k).getPlanText();
            String str2 = plannerTimeList.get(k - 1).getPlanText();
            int seq = plannerTimeList.get(k).getSeq() - plannerTimeList.get(k - 1).getSeq();
            if (str1 != null && str1.equals(str2) && seq == 1) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }

    }

    /**
     * Written by getToTime and also assigned from its return value in setData. It holds the end
     * index of the current run.
     */
    int toPosition;

    /**
     * Scans forward from fromPosition while each next slot has the same text as fromPosition and a
     * seq one above its predecessor, and returns the index of the last such slot. Trace with texts
     * A, A, A, B and seq 1 to 4 from 0: i=0 and i=1 match, and at i=2 "B" differs, so it returns
     * 0+2=2.
     */
    private int getToTime(int fromPosition) {
        toPosition = fromPosition;
        String str1, str2;
        int seq;
        // Number of slots after fromPosition. For the last slot this is 0, the loop is skipped,
        // and the method returns fromPosition itself.
        int loop = (count - fromPosition) - 1;
        for (int i = 0; i < loop; i++) {
            str1 = plannerTimeList.get(fromPosition).getPlanText();
            seq = plannerTimeList.get(fromPosition + i + 1).getSeq() - plannerTimeList.get(fromPosition + i).getSeq();
            // A slot with no text never joins a run, so it ends on itself.
            if (plannerTimeList.get(fromPosition).getPlanText() == null) {
                break;
            } else {
                str2 = plannerTimeList.get(fromPosition + i + 1).getPlanText();
                if (str1.equals(str2) && seq == 1) {
                    // The matching slot is the last one in the list, so the run ends there.
                    // Without this check, a run that reaches the end would fall back to
                    // fromPosition.
                    if ((fromPosition + i + 2) == count) {
                        toPosition = fromPosition + i + 1;
                        break;
                    }
                    continue;
                } else {
                    // The slot at fromPosition+i is the last match, because the one after it
                    // differs in text or in seq.
                    toPosition = fromPosition + i;
                    break;
                }
            }
        }
        return toPosition;
    }


    /**
     * Runs on each refresh. It picks the planner again from storage, rebuilds the rows, reads the
     * widget's alpha, then sends partial updates that scroll the list and fill the header.
     */
    @Override
    public void onDataSetChanged() {

        // Read again on every refresh, so a widget that was reconfigured or a newly marked planner
        // shows up without recreating the factory.
        markPlannerID = storage.getWidgetKeyPlannerID(mWidgetId);
        appModeType = storage.getWidgetKeyAppModeType(mWidgetId);
        if (markPlannerID == 9999) {
            if (appModeType == 1) {
                markPlannerID = dbAdapter.getMarkPlannerID();
            } else {
                markPlannerID = dbAdapterCalendar.getMarkPlannerID();
            }
        }
        if (markPlannerID != 0) {
            setData();
        } else {
            // Clears the rows and the scroll target when no planner applies. getCount then reports
            // 0.
            arrayList = null;
            count = 0;
            setPosition = 0;
        }

        SharedPreferences prefs = context.getSharedPreferences("app_storage",
                Context.MODE_PRIVATE);

        // Colour resource rb_color1 as "#RRGGBB" with its alpha dropped. For example 0xFF3366CC
        // gives "#3366CC".
        String basicColor = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.rb_color1));
        // The widget's stored colour is read as "#AARRGGBB". When none is stored, the default is
        // opaque rb_color1, for example "#FF3366CC".
        String ColorChangeType = prefs.getString("widget_color_" + mWidgetId, "#FF" + basicColor.substring(1));
        String firstLetter = ColorChangeType.substring(0, 3) + basicColor.substring(1);
        // Takes only the two alpha digits: a stored "#80123456" gives "80", which getViewAt later
        // puts in front of every second-style background colour.
        transparencyValue = ColorChangeType.substring(1, 3);

        String packageName = context.getPackageName();
        RemoteViews remoteViews = new RemoteViews(
                packageName, R.layout.new_app_widget);
        // First scrolls to the last row, which is index listCount - 1, before the scroll to the
        // current-time row below.
        remoteViews.setScrollPosition(R.id.widget_listview, listCount - 1);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.partiallyUpdateAppWidget(mWidgetId, remoteViews);
        // Blocks the calling thread for 300 ms between the two partial updates, so the two scroll
        // requests reach the widget one after the other.
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Scrolls to setPosition - 1, the last row that has already started. In the 12:30 example
        // above, this is index 1, the 11:00 row.
        remoteViews.setScrollPosition(R.id.widget_listview, setPosition - 1);
        appWidgetManager.partiallyUpdateAppWidget(mWidgetId, remoteViews);


        // The header needs planner, which is loaded only when a planner id is set. The same name
        // goes into all four title views, and only the layout decides which one is visible.
        if (markPlannerID != 0) {
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
            rv.setTextViewText(R.id.plannerName1, planner.getPlannerName());
            rv.setTextViewText(R.id.plannerName2, planner.getPlannerName());
            rv.setTextViewText(R.id.plannerName3, planner.getPlannerName());
            rv.setTextViewText(R.id.plannerName4, planner.getPlannerName());
            appWidgetManager.partiallyUpdateAppWidget(mWidgetId, rv);
        }

    }

    /**
     * Zero rows when no planner is loaded, otherwise one per merged run.
     */
    @Override
    public int getCount() {

        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    /**
     * Builds one row from arrayList. Both row styles of item_collection are filled, and the main
     * theme decides which one is visible.
     */
    @Override
    public RemoteViews getViewAt(final int position) {

        // Settings are read again for every row, so theme and checkbox changes take effect on the
        // next redraw without a new data load.
        mainThemeType = storage.getMainThemeType();
        appFontType = storage.getAppFontType();
        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();

        RemoteViews rowView = new RemoteViews(context.getPackageName(), R.layout.item_collection);
        rowView.setTextViewText(R.id.ampm_text1_1, arrayList.get(position).getAmpm());
        rowView.setTextViewText(R.id.time_text1_1, arrayList.get(position).getFromTime() + " ~ " + arrayList.get(position).getToTime());
        rowView.setTextColor(R.id.ampm_text1_1, context.getResources().getColor(R.color.textCommonColor));
        rowView.setTextColor(R.id.time_text1_1, context.getResources().getColor(R.color.textCommonColor));
        rowView.setTextViewText(R.id.plan_text1_1, arrayList.get(position).getPlanText());
        rowView.setTextViewText(R.id.remark_text1_1, arrayList.get(position).getRemark());
        rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background13);

        // No alarm set hides the button with GONE in the first style, which removes its space. The
        // second style uses INVISIBLE, which keeps the space so the texts stay aligned.
        if (arrayList.get(position).getAlarmSet() == null) {
            rowView.setViewVisibility(R.id.btn_alarm1_1, View.GONE);
        } else {
            rowView.setViewVisibility(R.id.btn_alarm1_1, View.VISIBLE);
        }

        rowView.setTextViewText(R.id.ampm_text2_1, arrayList.get(position).getAmpm());
        rowView.setTextViewText(R.id.time_text2, arrayList.get(position).getFromTime() + " ~ " + arrayList.get(position).getToTime());
        rowView.setTextColor(R.id.ampm_text2_1, context.getResources().getColor(R.color.textCommonColor));
        rowView.setTextColor(R.id.time_text2, context.getResources().getColor(R.color.textCommonColor));
        rowView.setTextViewText(R.id.plan_text2_1, arrayList.get(position).getPlanText());
        rowView.setTextViewText(R.id.remark_text2_1, arrayList.get(position).getRemark());
        rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background13);
        if (arrayList.get(position).getAlarmSet() == null) {
            rowView.setViewVisibility(R.id.btn_alarm2_1, View.INVISIBLE);
        } else {
            rowView.setViewVisibility(R.id.btn_alarm2_1, View.VISIBLE);
        }
        // Fixed plan and memo colours for the second style. The views numbered 2 to 4 are also
        // coloured, although this method puts no text into them.
        rowView.setTextColor(R.id.plan_text2_1, context.getResources().getColor(R.color.Day2PlanTextColor));
        rowView.setTextColor(R.id.remark_text2_1, context.getResources().getColor(R.color.Day2MemoTextColor));
        rowView.setTextColor(R.id.plan_text2_2, context.getResources().getColor(R.color.Day2PlanTextColor));
        rowView.setTextColor(R.id.remark_text2_2, context.getResources().getColor(R.color.Day2MemoTextColor));
        rowView.setTextColor(R.id.plan_text2_3, context.getResources().getColor(R.color.Day2PlanTextColor));
        rowView.setTextColor(R.id.remark_text2_3, context.getResources().getColor(R.color.Day2MemoTextColor));
        rowView.setTextColor(R.id.plan_text2_4, context.getResources().getColor(R.color.Day2PlanTextColor));
        rowView.setTextColor(R.id.remark_text2_4, context.getResources().getColor(R.color.Day2MemoTextColor));

        // Theme 1 shows the first style. Every other theme value shows the second style.
        if (mainThemeType == 1) {
            rowView.setViewVisibility(R.id.listview2_1, View.GONE);
            rowView.setViewVisibility(R.id.listview1_1, View.VISIBLE);
        } else {
            rowView.setViewVisibility(R.id.listview1_1, View.GONE);
            rowView.setViewVisibility(R.id.listview2_1, View.VISIBLE);
        }


        // The slot's colour code picks the background of the first style and the colour image of
        // the second style. Codes 21 to 27 use the white text colours; codes 11 to 17 and 31 to 57
        // use gray text; any other code falls to the default drawables.
        switch (arrayList.get(position).getColor()) {
            case 11: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background11);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background11_2);
                break;
            }
            case 12: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background12);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background12_2);
                break;
            }
            case 13: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background13);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background13_2);
                break;
            }
            case 14: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background14);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background14_2);
                break;
            }
            case 15: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background15);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background15_2);
                break;
            }
            case 16: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background16);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background16_2);
                break;
            }
            case 17: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background17);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background17_2);
                break;
            }
            case 21: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background21);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background21_2);
                break;
            }
            case 22: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background22);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background22_2);
                break;
            }
            case 23: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background23);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background23_2);
                break;
            }
            case 24: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background24);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background24_2);
                break;
            }
            case 25: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background25);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background25_2);
                break;
            }
            case 26: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background26);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background26_2);
                break;
            }
            case 27: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background27);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background27_2);
                break;
            }
            case 31: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background31);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background31_2);
                break;
            }
            case 32: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background32);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background32_2);
                break;
            }
            case 33: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background33);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background33_2);
                break;
            }
            case 34: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background34);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background34_2);
                break;
            }
            case 35: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background35);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background35_2);
                break;
            }
            case 36: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background36);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background36_2);
                break;
            }
            case 37: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background37);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background37_2);
                break;
            }
            case 41: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background41);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background41_2);
                break;
            }
            case 42: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background42);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background42_2);
                break;
            }
            case 43: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background43);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background43_2);
                break;
            }
            case 44: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background44);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background44_2);
                break;
            }
            case 45: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background45);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background45_2);
                break;
            }
            case 46: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background46);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background46_2);
                break;
            }
            case 47: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background47);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background47_2);
                break;
            }
            case 51: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background51);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background51_2);
                break;
            }
            case 52: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background52);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background52_2);
                break;
            }
            case 53: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background53);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background53_2);
                break;
            }
            case 54: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background54);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background54_2);
                break;
            }
            case 55: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background55);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background55_2);
                break;
            }
            case 56: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background56);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background56_2);
                break;
            }
            case 57: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background57);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background57_2);
                break;
            }
            default: {
                rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background_default);
                rowView.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rowView.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rowView.setImageViewResource(R.id.img_color2_1, R.drawable.background_default_2);
                break;
            }
        }

        // Done marking applies only when checkBoxActiveType is 1 and the done flag is exactly "X".
        // A null flag counts as not done.
        if (checkBoxActiveType == 1) {
            if ((arrayList.get(position).getDoneFlag() != null) && (arrayList.get(position).getDoneFlag().equals("X"))) {
                // setPaintFlags replaces the whole flag set. A done row therefore has only
                // strike-through, and the other branches set anti-aliasing alone, which also
                // clears a strike-through left over from an earlier use of the view.
                rowView.setInt(R.id.ampm_text1_1, "setPaintFlags", (Paint.STRIKE_THRU_TEXT_FLAG));
                rowView.setInt(R.id.time_text1_1, "setPaintFlags", (Paint.STRIKE_THRU_TEXT_FLAG));
                rowView.setInt(R.id.plan_text1_1, "setPaintFlags", (Paint.STRIKE_THRU_TEXT_FLAG));
                rowView.setInt(R.id.remark_text1_1, "setPaintFlags", (Paint.STRIKE_THRU_TEXT_FLAG));
                if (checkBoxColorType == 1) {
                    // When checkBoxColorType is 1, this replaces the colour-code background chosen
                    // in the switch above.
                    rowView.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background_checked);
                }
            } else {
                rowView.setInt(R.id.ampm_text1_1, "setPaintFlags", (Paint.ANTI_ALIAS_FLAG));
                rowView.setInt(R.id.time_text1_1, "setPaintFlags", (Paint.ANTI_ALIAS_FLAG));
                rowView.setInt(R.id.plan_text1_1, "setPaintFlags", (Paint.ANTI_ALIAS_FLAG));
                rowView.setInt(R.id.remark_text1_1, "setPaintFlags", (Paint.ANTI_ALIAS_FLAG));

            }
        } else {
            rowView.setInt(R.id.ampm_text1_1, "setPaintFlags", (Paint.ANTI_ALIAS_FLAG));
            rowView.setInt(R.id.time_text1_1, "setPaintFlags", (Paint.ANTI_ALIAS_FLAG));
            rowView.setInt(R.id.plan_text1_1, "setPaintFlags", (Paint.ANTI_ALIAS_FLAG));
            rowView.setInt(R.id.remark_text1_1, "setPaintFlags", (Paint.ANTI_ALIAS_FLAG));
        }

        // The second style uses a background colour rather than a drawable, so the widget's alpha
        // can be applied to it. Done rows with checkBoxColorType 1 use the checked colour; every
        // other case uses card_background.
        if (checkBoxActiveType == 1) {
            if ((arrayList.get(position).getDoneFlag() != null) && (arrayList.get(position).getDoneFlag().equals("X"))) {
                rowView.setInt(R.id.ampm_text2_1, "setPaintFlags", (Paint.STRIKE_THRU_TEXT_FLAG));
                rowView.setInt(R.id.time_text2, "setPaintFlags", (Paint.STRIKE_THRU_TEXT_FLAG));
                rowView.setInt(R.id.plan_text2_1, "setPaintFlags", (Paint.STRIKE_THRU_TEXT_FLAG));
                rowView.setInt(R.id.remark_text2_1, "setPaintFlags", (Paint.STRIKE_THRU_TEXT_FLAG));
                if (checkBoxColorType == 1) {
                    // Builds "#" + alpha + six RGB digits. For example, alpha "80" and a resource
                    // colour 0xFFFAFAFA give "#80FAFAFA", which Color.parseColor reads as ARGB.
                    rowView.setInt(R.id.listview2_1, "setBackgroundColor", Color.parseColor("#" + transparencyValue + String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.Day1PlanBackgroundChecked))));
                } else {
                    rowView.setInt(R.id.listview2_1, "setBackgroundColor", Color.parseColor("#" + transparencyValue + String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.card_background))));
                }
            } else {
                rowView.setInt(R.id.ampm_text2_1, "setPaintFlags", (Paint.ANTI_ALIAS_FLAG));
                rowView.setInt(R.id.time_text2, "setPaintFlags", (Paint.ANTI_ALIAS_FLAG));
                rowView.setInt(R.id.plan_text2_1, "setPaintFlags", (Paint.ANTI_ALIAS_FLAG));
                rowView.setInt(R.id.remark_text2_1, "setPaintFlags", (Paint.ANTI_ALIAS_FLAG));
                rowView.setInt(R.id.listview2_1, "setBackgroundColor", Color.parseColor("#" + transparencyValue + String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.card_background))));

            }
        } else {
            rowView.setInt(R.id.ampm_text2_1, "setPaintFlags", (Paint.ANTI_ALIAS_FLAG));
            rowView.setInt(R.id.time_text2, "setPaintFlags", (Paint.ANTI_ALIAS_FLAG));
            rowView.setInt(R.id.plan_text2_1, "setPaintFlags", (Paint.ANTI_ALIAS_FLAG));
            rowView.setInt(R.id.remark_text2_1, "setPaintFlags", (Paint.ANTI_ALIAS_FLAG));
            rowView.setInt(R.id.listview2_1, "setBackgroundColor", Color.parseColor("#" + transparencyValue + String.format("%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.card_background))));
        }


        // Fill-in extras for a tap on either row container. They are merged into the collection's
        // click template and identify the slot through planner, mode, year, day and seq, along
        // with its current done flag.
        Bundle bundle = new Bundle();
        bundle.putString("button", "DONEFLAG_BUTTON");
        Intent doneIntent = new Intent();
        doneIntent.putExtras(bundle);
        doneIntent.putExtra("plannerID", arrayList.get(position).getPlannerID());
        doneIntent.putExtra("appModeType", appModeType);
        // year is set only in mode 2. In mode 1 it carries the earlier value, which is 0 unless
        // the mode changed at some point.
        doneIntent.putExtra("year", year);
        doneIntent.putExtra("day", day);
        doneIntent.putExtra("seq", arrayList.get(position).getSeq());
        doneIntent.putExtra("doneFlag", arrayList.get(position).getDoneFlag());
        rowView.setOnClickFillInIntent(R.id.listview1_1, doneIntent);
        rowView.setOnClickFillInIntent(R.id.listview2_1, doneIntent);


        // A tap on the first style's plan text carries this intent instead, with the item's id and
        // content from WidgetItem.
        Intent intent = new Intent();
        intent.putExtra("item_id", arrayList.get(position)._id);
        intent.putExtra("item_data", arrayList.get(position).content);
        rowView.setOnClickFillInIntent(R.id.plan_text1_1, intent);


        return rowView;
    }

    /**
     * Returning null makes the widget host show its default loading view while rows are built.
     */
    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    /**
     * Every row uses the single layout item_collection.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Every position reports id 0, and hasStableIds returns false, so the host does not rely on
     * these ids to match rows across refreshes.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public void onDestroy() {

    }
}
