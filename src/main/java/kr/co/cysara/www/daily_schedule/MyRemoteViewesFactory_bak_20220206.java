/*
 * Supplies the rows of a home-screen widget list showing one planner's time slots for today, read
 * from the app database through DataAdapter. When a planner is found, onCreate and every
 * onDataSetChanged call setData, which picks the widget's own planner (falling back to the marked
 * main planner), loads today's slots, merges consecutive slots with the same plan text into one
 * WidgetItem, and counts how many items start at or before now. onDataSetChanged then scrolls the
 * list to that item and writes the planner name. getCount and getViewAt serve the merged items,
 * styling each row from stored theme, font, color and done-flag settings.
 */
package kr.co.cysara.www.daily_schedule;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One factory instance serves the single widget id taken from its intent; every piece of state
 * (the loaded rows, merged items, scroll target) lives in instance fields that setData rewrites
 * and the framework callbacks read.
 */
public class MyRemoteViewesFactory_bak_20220206  implements  RemoteViewsService.RemoteViewsFactory{
    /**
     * Used for opening DataAdapter and AppStorage, resolving colors, building RemoteViews with the
     * package name and reaching AppWidgetManager; every callback below depends on it being set by
     * the constructor.
     */
    public Context context = null;
    /**
     * Holds AppWidgetManager.INVALID_APPWIDGET_ID when the creating intent has no widget id extra;
     * the value is both the key for the per-widget planner lookup and the target of every
     * partiallyUpdateAppWidget call.
     */
    public int mWidgetId;
    Calendar calendar;
    /**
     * Day number with Monday as 1 through Sunday as 7, set by getDayOfWeek; it selects which day's
     * rows the database query returns and is sent back in each row's click intent so the receiver
     * knows which day the tapped slot belongs to.
     */
    int day;
    /**
     * Raw slot rows for today in the order the query returns them; setData overwrites each row's
     * toTime with the end time of its merged run, and getToTime and checkSameText index into this
     * list by position, so its order drives the merging.
     */
    public List<PlannerTime> plannerTimeList;
    /**
     * Number of merged items appended to arrayList by the last setData, so it matches
     * arrayList.size(); onDataSetChanged uses listCount - 1 as the index of the last list row.
     */
    int listCount;
    /**
     * count is the size of plannerTimeList and bounds the look-ahead in getToTime; toPosition is
     * scratch shared by getToTime and setData; markPlannerID is 0 when neither a widget planner
     * nor a main planner exists.
     */
    int count, toPosition, markPlannerID, checkSameText;
    String currTime, dataTime;
    /**
     * setTime becomes true once an item starting after the current time is seen, freezing
     * setPosition; setPosition then counts the merged items that start at or before now, so
     * setPosition - 1 is the list index of the item in progress.
     */
    boolean setTime = false;
    int setPosition;

    AppStorage storage;
    /**
     * Defaults of 1 apply only until getViewAt reads the stored values, which it does on every row
     * it builds.
     */
    int appFontType = 1, mainThemeType = 1;
    int checkBoxActiveType = 1;
    int checkBoxColorType = 1;
    Typeface typeface;
    DataAdapter dbAdapter;
    public Planner planner;

    public TextView planText;
    /**
     * Stays null until the first setData call, which only happens when a planner ID is found;
     * getCount checks for null so an empty widget reports zero rows instead of failing.
     */
    public ArrayList<WidgetItem> arrayList;

    /**
     * Only captures the context and the widget id; database work is left to onCreate, which the
     * framework calls after construction.
     */
    public MyRemoteViewesFactory_bak_20220206(Context context, Intent intent) {
        this.context = context;
        //전달 받은 intent에서 widget id 얻기 초기 실행 에서는 0을 기본값으로 사용.
        mWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    }
    @Override
    public void onCreate() {
        // The adapter is opened once here and kept in a field, because setData and
        // onDataSetChanged query it again on every refresh without reopening it.
        dbAdapter = new DataAdapter(context);
        dbAdapter.open();

        storage = new AppStorage(context);
        // Checkbox settings are read here as initial values; getViewAt reloads them from storage
        // before building each row, so these first reads are replaced before any row is drawn.
        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();

        //위젯플래너 ID 조회
        markPlannerID = dbAdapter.getWidgetPlannerID(mWidgetId);

        // A widget that has no planner assigned to it (lookup result 0) shows the marked main
        // planner instead.
        if(markPlannerID == 0){
            //위젯 플래너가 없을 때, 메인 플래너 조회
            markPlannerID = dbAdapter.getMarkPlannerID();
        }

        // When neither lookup finds a planner, setData is skipped, arrayList stays null and
        // getCount returns 0, so the widget shows an empty list.
        if(markPlannerID != 0) {
            setData();
        }
    }

    //요일 조회하기
    private void getDayOfWeek(){
        // A fresh Calendar is taken on each call so the day follows the device clock at refresh
        // time rather than the time the factory was created.
        calendar = Calendar.getInstance();
        // Calendar numbers Sunday as 1 and Saturday as 7; this switch renumbers to a Monday-first
        // scale, so for example a Sunday (Calendar value 1) becomes day 7 and a Monday (Calendar
        // value 2) becomes day 1.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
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
            case Calendar.SUNDAY:
                day = 7;
                break;
        }
    }

    /**
     * Rebuilds arrayList from the database: rows with the same plan text and consecutive seq
     * values collapse into one item spanning from the first row's start to the last row's end, and
     * setPosition is recomputed against the current time. Callers check that a planner exists
     * before calling, because planner fields are read without a null check.
     */
    public void setData(){
        // The day must be set first because the slot query below filters by it.
        getDayOfWeek();
        //위젯플래너 ID 조회
        markPlannerID = dbAdapter.getWidgetPlannerID(mWidgetId);

        if(markPlannerID == 0){
            //위젯 플래너가 없을 때, 메인 플래너 조회
            markPlannerID = dbAdapter.getMarkPlannerID();
        }

        // The planner's own from and to times are passed into the query, limiting the returned
        // slots to that planner's configured time window.
        planner = dbAdapter.getPlannerData(markPlannerID);
        plannerTimeList = dbAdapter.getPlannerTimeListForWidget(markPlannerID, day, planner.getFromTime(),planner.getToTime());

        // count is fixed here and reused by getToTime as its upper bound, so it must be updated
        // before the merge loop starts.
        count  = plannerTimeList.size();

        //현재시간 조회하여 전달하기
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        // Current time is taken once as an "HH:mm" string, and every item in the loop is compared
        // against this same value.
        currTime = getDateTime();

        // A new list is created on each call so items from a previous refresh never remain mixed
        // with the new ones.
        arrayList = new ArrayList<>();

        // Resetting these three before the loop matters because setData runs on every refresh;
        // without it the scroll target and item count would keep growing across refreshes.
        setPosition = 0;
        setTime = false;
        listCount = 0;
        for( int i = 0; i < count; i++){
            // getToTime returns the index of the last row in the run that starts at i. Example:
            // rows seq 5, 6, 7 with texts "Gym", "Gym", "Read" and times 09:00–09:10, 09:10–09:20,
            // 09:20–09:30 give toPosition 1 for i = 0, so row 0's toTime becomes 09:20.
            toPosition = getToTime(i);
            plannerTimeList.get(i).setToTime(plannerTimeList.get(toPosition).getToTime());

            //일정 같은 시간대 데이터 처리
            if( checkSameText(i) != 1){
                listCount++;
                // The item is built after its row's toTime was rewritten, so it carries the merged
                // end time shown in the row's time text.
                arrayList.add(new WidgetItem(this.plannerTimeList.get(i)));

                // Once an item later than now has been found, the remaining items are added to the
                // list without any time comparison.
                if(setTime == false) {
                    // Incremented first and undone below if this item turns out to start after
                    // now, so the counter ends at the number of items starting at or before the
                    // current time.
                    setPosition++;
                    //현재 시간과 같은 항목 혹은 최근 항목 처리
                    //시간 포멧 변경 24시간제로
                    dataTime = plannerTimeList.get(i).getFromTime();
                    // Start times are stored as 12-hour text with a separate "pm" marker; only pm
                    // times are shifted into the 24-hour form that the "HH:mm" parser and the
                    // current-time string use.
                    if (plannerTimeList.get(i).getAmpm().equals("pm")) {
                        String[] times = dataTime.split(":", 2);

                        // A pm start whose hour is already 12 stays as it is. Example: "03:20" pm
                        // becomes "15:20", while "12:30" pm stays "12:30".
                        if (!(plannerTimeList.get(i).getFromTime().equals("12:00")) &&
                                !(plannerTimeList.get(i).getFromTime().equals("12:10")) &&
                                !(plannerTimeList.get(i).getFromTime().equals("12:20")) &&
                                !(plannerTimeList.get(i).getFromTime().equals("12:30")) &&
                                !(plannerTimeList.get(i).getFromTime().equals("12:40")) &&
                                !(plannerTimeList.get(i).getFromTime().equals("12:50"))
                        ) {
                            int hour;
                            // times[0] is the text before the first colon, so for "03:20" it
                            // parses to 3, becomes 15, and is joined back with "20".
                            hour = Integer.parseInt(times[0]);
                            hour += 12;

                            times[0] = String.valueOf(hour);
                            dataTime = times[0] + ":" + times[1];
                        }

                    }

                    // Both strings are parsed with the same "HH:mm" format, so only the time of
                    // day is compared. Example: with items at 09:00 and 09:20 and the current time
                    // 09:10, the first leaves setPosition 1; the second raises it to 2, starts
                    // after now, so setTime is set and setPosition drops back to 1.
                    try {
                        Date d1 = format.parse(currTime);
                        Date d2 = format.parse(dataTime);

                        // If no item starts after now, setPosition ends equal to listCount and the
                        // scroll goes to the last item; if the first item already starts after
                        // now, setPosition ends at 0 and the later scroll target is -1.
                        if (d1.before(d2)) {
                            setTime = true;
                            setPosition--;
                        }

                    } catch (ParseException e) {
                        // A start time that does not parse leaves setTime unchanged, so that item
                        // still counts toward setPosition and the search continues with the next
                        // item.
                        e.printStackTrace();
                    }
                }
            }

        }
    }
    /**
     * Formats the current moment as a zero-padded 24-hour "HH:mm" string, matching the pattern
     * setData uses to parse both sides of the comparison.
     */
    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return dateFormat.format(System.currentTimeMillis());
    }

    /**
     * Returns 1 when row i continues the run of row i - 1 (same plan text and seq exactly one
     * higher), otherwise 0; setData adds a row to the list only when this returns something other
     * than 1.
     */
    private int checkSameText(int i){
        int seqSub;
        int result = 0;

        // Row 0 has no predecessor, so it always starts a new item.
        if( i > 0 ) {
            String text1 = plannerTimeList.get(i).getPlanText();
            String text2 = plannerTimeList.get(i - 1).getPlanText();
            // A seq gap is required in addition to equal text, so two slots with the same text
            // separated by another slot's seq stay separate items. Example: seq 5 and 7 with the
            // same text give seqSub 2 and result 0.
            seqSub = plannerTimeList.get(i).getSeq() - plannerTimeList.get(i - 1).getSeq();

            // A row with no plan text never merges with the row above; text2 may be null, which
            // equals simply reports as false.
            if(text1 != null) {
                if (text1.equals(text2) && seqSub == 1) {
                    result = 1;
                }
            }
        }

        return result;
    }

    /**
     * Walks forward from position while each next row has the same plan text as the row at
     * position and a seq one higher than the row before it, and returns the index of the last such
     * row, or position itself when the next row differs or does not exist.
     */
    private int getToTime (int position){
        // Writes the shared field directly, so setData reads the same value through the return
        // value and the field.
        toPosition = position;

        String text1 = "", text2 = "";
        int seqSub = 0;
        int k = 0;

        // The loop visits at most the rows after position; for the last row the bound is 0 and
        // position is returned unchanged.
        for (int i = 0 ; i < count - position - 1 ; i++){
            text1 = plannerTimeList.get(position).getPlanText();
            // Candidate rows are compared against the text of the run's first row, while seqSub
            // checks the step between each adjacent pair, so the seq numbers must rise by exactly
            // 1 across the whole run.
            text2 = plannerTimeList.get(toPosition + i + 1).getPlanText();
            seqSub = plannerTimeList.get(toPosition + i + 1).getSeq() - plannerTimeList.get(toPosition + i).getSeq();

            // A null text at position ends the search immediately, so rows with empty plan text
            // always keep their own end time.
            if (text1 == null) {
                break;
            } else if (text1.equals(text2) && seqSub == 1) {
                // k counts matching rows found so far; toPosition is only advanced by k when the
                // run ends, keeping toPosition + i + 1 pointing at the next row to test during the
                // walk.
                k++;
                // 마지막 항목까지 같은 일정이면 마지막 항목을 끝 위치로 사용
                if(toPosition + k + 1 == count){
                    toPosition += k;
                    break;
                }
            } else {
                // The first non-matching row closes the run. Example: rows "Gym", "Gym", "Read"
                // from position 0 reach here with k = 1 and return 1.
                toPosition += k;
                break;
            }
        }

        return toPosition;
    }

    /**
     * Called by the framework on each refresh request; it rebuilds the items through setData, then
     * sends partial widget updates that scroll the list and set the planner name. The framework
     * builds rows with getCount and getViewAt after this returns, so the data must be ready before
     * the method ends.
     */
    @Override
    public void onDataSetChanged() {
        //위젯플래너 ID 조회
        markPlannerID = dbAdapter.getWidgetPlannerID(mWidgetId);

        if(markPlannerID == 0){
            //위젯 플래너가 없을 때, 메인 플래너 조회
            markPlannerID = dbAdapter.getMarkPlannerID();
        }
        // Without a planner ID, arrayList, listCount and setPosition keep the values from the last
        // successful setData, or their initial values if none has run.
        if(markPlannerID != 0) {
            setData();
        }

        String packageName = context.getPackageName();
        // This RemoteViews targets the widget's main layout, not the row layout, because the
        // scroll position belongs to the list view holding the rows.
        final RemoteViews updateViews = new RemoteViews(packageName, R.layout.new_app_widget);

        // First scroll goes to the last item index; with no items listCount is 0 and the index is
        // -1.
        updateViews.setScrollPosition(R.id.widget_listview, listCount - 1);

        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // partiallyUpdateAppWidget applies only these actions to the views the widget already
        // shows, leaving the adapter and other views in place.
        manager.partiallyUpdateAppWidget(mWidgetId, updateViews);

        try {
            // Sleeps the thread running onDataSetChanged for 300 ms between the two scroll
            // updates; the second scroll is sent only after this pause, and row building waits
            // until the method returns.
            Thread.sleep(300);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The same RemoteViews is reused, so this update carries the new scroll action; the list
        // ends positioned on the item in progress computed by setData, for example index 0 when
        // setPosition is 1.
        updateViews.setScrollPosition(R.id.widget_listview, setPosition - 1);

        manager.partiallyUpdateAppWidget(mWidgetId, updateViews);

        // The planner name is written only when a planner exists, since planner is otherwise null
        // before the first successful setData.
        if(markPlannerID != 0) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
            // The same name goes into four title views of the main layout, so whichever of them
            // the layout shows carries the current planner's name.
            remoteViews.setTextViewText(R.id.plannerName1, planner.getPlannerName());
            remoteViews.setTextViewText(R.id.plannerName2, planner.getPlannerName());
            remoteViews.setTextViewText(R.id.plannerName3, planner.getPlannerName());
            remoteViews.setTextViewText(R.id.plannerName4, planner.getPlannerName());
            manager.partiallyUpdateAppWidget(mWidgetId, remoteViews);
        }
    }

    /**
     * Returns 0 until setData has produced a list, so no getViewAt call is made for a widget
     * without a planner.
     */
    @Override
    public int getCount() {
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    /**
     * Returning null makes the widget host use its default loading view while rows are built.
     */
    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    /**
     * Builds one row from arrayList at position. The row layout holds eight variants (four for the
     * first theme, four for the other theme, one per font type); all eight receive the same text,
     * then one is made visible by theme and font, then colors and done styling are applied. Later
     * steps override earlier backgrounds, so the order of the blocks matters.
     */
    @Override
    public RemoteViews getViewAt(int position) {
        // Settings are read from storage on every row, so a change to theme, font or checkbox
        // style appears on the next rebuild without recreating the factory.
        mainThemeType = storage.getMainThemeType();
        appFontType = storage.getAppFontType();
        checkBoxActiveType =  storage.getCheckBoxActiveType();
        checkBoxColorType =  storage.getCheckBoxColorType();

        // A fresh RemoteViews is built for every call; none of the per-row actions are kept
        // between rows.
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.item_collection);

        // The am/pm marker and the merged "from ~ to" range come from the item, so a merged run
        // shows the span set in setData. Example: "09:00 ~ 09:20" for the two merged "Gym" slots.
        views.setTextViewText(R.id.ampm_text1_1, arrayList.get(position).getAmpm());
        views.setTextViewText(R.id.time_text1_1, arrayList.get(position).getFromTime() + " ~ " + arrayList.get(position).getToTime());

        views.setTextColor(R.id.ampm_text1_1, context.getResources().getColor(R.color.textCommonColor));
        views.setTextColor(R.id.time_text1_1, context.getResources().getColor(R.color.textCommonColor));

        views.setTextViewText(R.id.plan_text1_1, arrayList.get(position).getPlanText());
        views.setTextViewText(R.id.remark_text1_1, arrayList.get(position).getRemark());

        // This initial background is replaced for all four first-theme containers by the color
        // switch further down, which sets a background in every branch including default.
        views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background13);

        // The first-theme variants use GONE, removing the alarm icon's space from the row when no
        // alarm is set.
        if(arrayList.get(position).getAlarmSet() == null){
            views.setViewVisibility(R.id.btn_alarm1_1, View.GONE);
        }else{
            views.setViewVisibility(R.id.btn_alarm1_1, View.VISIBLE);
        }

        views.setTextViewText(R.id.ampm_text1_2, arrayList.get(position).getAmpm());
        views.setTextViewText(R.id.time_text1_2, arrayList.get(position).getFromTime() + " ~ " + arrayList.get(position).getToTime());

        views.setTextColor(R.id.ampm_text1_2, context.getResources().getColor(R.color.textCommonColor));
        views.setTextColor(R.id.time_text1_2, context.getResources().getColor(R.color.textCommonColor));

        views.setTextViewText(R.id.plan_text1_2, arrayList.get(position).getPlanText());
        views.setTextViewText(R.id.remark_text1_2, arrayList.get(position).getRemark());

        views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background13);

        if(arrayList.get(position).getAlarmSet() == null){
            views.setViewVisibility(R.id.btn_alarm1_2, View.GONE);
        }else{
            views.setViewVisibility(R.id.btn_alarm1_2, View.VISIBLE);
        }

        views.setTextViewText(R.id.ampm_text1_3, arrayList.get(position).getAmpm());
        views.setTextViewText(R.id.time_text1_3, arrayList.get(position).getFromTime() + " ~ " + arrayList.get(position).getToTime());

        views.setTextColor(R.id.ampm_text1_3, context.getResources().getColor(R.color.textCommonColor));
        views.setTextColor(R.id.time_text1_3, context.getResources().getColor(R.color.textCommonColor));

        views.setTextViewText(R.id.plan_text1_3, arrayList.get(position).getPlanText());
        views.setTextViewText(R.id.remark_text1_3, arrayList.get(position).getRemark());

        views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background13);

        if(arrayList.get(position).getAlarmSet() == null){
            views.setViewVisibility(R.id.btn_alarm1_3, View.GONE);
        }else{
            views.setViewVisibility(R.id.btn_alarm1_3, View.VISIBLE);
        }

        //4. 글씨가 큰 위젯 추가
        views.setTextViewText(R.id.ampm_text1_4, arrayList.get(position).getAmpm());
        views.setTextViewText(R.id.time_text1_4, arrayList.get(position).getFromTime() + " ~ " + arrayList.get(position).getToTime());

        views.setTextColor(R.id.ampm_text1_4, context.getResources().getColor(R.color.textCommonColor));
        views.setTextColor(R.id.time_text1_4, context.getResources().getColor(R.color.textCommonColor));

        views.setTextViewText(R.id.plan_text1_4, arrayList.get(position).getPlanText());
        views.setTextViewText(R.id.remark_text1_4, arrayList.get(position).getRemark());

        views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background13);

        if(arrayList.get(position).getAlarmSet() == null){
            views.setViewVisibility(R.id.btn_alarm1_4, View.GONE);
        }else{
            views.setViewVisibility(R.id.btn_alarm1_4, View.VISIBLE);
        }

        //2. 작은 layout 테마
        views.setTextViewText(R.id.ampm_text2_1, arrayList.get(position).getAmpm());
        // The first second-theme variant's time view has the id time_text2 without a suffix; the
        // paint-flag blocks below refer to the same id.
        views.setTextViewText(R.id.time_text2, arrayList.get(position).getFromTime() + " ~ " + arrayList.get(position).getToTime());

        views.setTextColor(R.id.ampm_text2_1, context.getResources().getColor(R.color.textCommonColor));
        views.setTextColor(R.id.time_text2, context.getResources().getColor(R.color.textCommonColor));

        views.setTextViewText(R.id.plan_text2_1, arrayList.get(position).getPlanText());
        views.setTextViewText(R.id.remark_text2_1, arrayList.get(position).getRemark());

        // For second-theme rows the item color is drawn in an image view rather than as the row
        // background; the color switch below replaces this image.
        views.setImageViewResource(R.id.img_color2_1, R.drawable.background13);

        // The second-theme variants use INVISIBLE, so the alarm icon's space stays reserved and
        // row content does not shift between rows with and without an alarm.
        if(arrayList.get(position).getAlarmSet() == null){
            views.setViewVisibility(R.id.btn_alarm2_1, View.INVISIBLE);
        }else{
            views.setViewVisibility(R.id.btn_alarm2_1, View.VISIBLE);
        }

        //5. 작은 layout 테마2
        views.setTextViewText(R.id.ampm_text2_2, arrayList.get(position).getAmpm());
        views.setTextViewText(R.id.time_text2_2, arrayList.get(position).getFromTime() + " ~ " + arrayList.get(position).getToTime());

        views.setTextColor(R.id.ampm_text2_2, context.getResources().getColor(R.color.textCommonColor));
        views.setTextColor(R.id.time_text2_2, context.getResources().getColor(R.color.textCommonColor));

        views.setTextViewText(R.id.plan_text2_2, arrayList.get(position).getPlanText());
        views.setTextViewText(R.id.remark_text2_2, arrayList.get(position).getRemark());

        views.setImageViewResource(R.id.img_color2_2, R.drawable.background13);

        if(arrayList.get(position).getAlarmSet() == null){
            views.setViewVisibility(R.id.btn_alarm2_2, View.INVISIBLE);
        }else{
            views.setViewVisibility(R.id.btn_alarm2_2, View.VISIBLE);
        }

        //7. 작은 layout 테마2
        views.setTextViewText(R.id.ampm_text2_3, arrayList.get(position).getAmpm());
        views.setTextViewText(R.id.time_text2_3, arrayList.get(position).getFromTime() + " ~ " + arrayList.get(position).getToTime());

        views.setTextColor(R.id.ampm_text2_3, context.getResources().getColor(R.color.textCommonColor));
        views.setTextColor(R.id.time_text2_3, context.getResources().getColor(R.color.textCommonColor));

        views.setTextViewText(R.id.plan_text2_3, arrayList.get(position).getPlanText());
        views.setTextViewText(R.id.remark_text2_3, arrayList.get(position).getRemark());

        views.setImageViewResource(R.id.img_color2_3, R.drawable.background13);

        if(arrayList.get(position).getAlarmSet() == null){
            views.setViewVisibility(R.id.btn_alarm2_3, View.INVISIBLE);
        }else{
            views.setViewVisibility(R.id.btn_alarm2_3, View.VISIBLE);
        }

        //8. 글씨가 큰 layout 테마2
        views.setTextViewText(R.id.ampm_text2_4, arrayList.get(position).getAmpm());
        views.setTextViewText(R.id.time_text2_4, arrayList.get(position).getFromTime() + " ~ " + arrayList.get(position).getToTime());

        views.setTextColor(R.id.ampm_text2_4, context.getResources().getColor(R.color.textCommonColor));
        views.setTextColor(R.id.time_text2_4, context.getResources().getColor(R.color.textCommonColor));

        views.setTextViewText(R.id.plan_text2_4, arrayList.get(position).getPlanText());
        views.setTextViewText(R.id.remark_text2_4, arrayList.get(position).getRemark());

        views.setImageViewResource(R.id.img_color2_4, R.drawable.background13);

        if(arrayList.get(position).getAlarmSet() == null){
            views. setViewVisibility(R.id.btn_alarm2_4, View.INVISIBLE);
        }else{
            views.setViewVisibility(R.id.btn_alarm2_4, View.VISIBLE);
        }

        //글자색 변경
        views.setTextColor(R.id.plan_text2_1, context.getResources().getColor(R.color.Day2PlanTextColor));
        views.setTextColor(R.id.remark_text2_1, context.getResources().getColor(R.color.Day2MemoTextColor));

        views.setTextColor(R.id.plan_text2_2, context.getResources().getColor(R.color.Day2PlanTextColor));
        views.setTextColor(R.id.remark_text2_2, context.getResources().getColor(R.color.Day2MemoTextColor));

        views.setTextColor(R.id.plan_text2_3, context.getResources().getColor(R.color.Day2PlanTextColor));
        views.setTextColor(R.id.remark_text2_3, context.getResources().getColor(R.color.Day2MemoTextColor));

        views.setTextColor(R.id.plan_text2_4, context.getResources().getColor(R.color.Day2PlanTextColor));
        views.setTextColor(R.id.remark_text2_4, context.getResources().getColor(R.color.Day2MemoTextColor));

        // Exactly one container is shown when appFontType is 0 to 4. For another value, the other
        // theme's group is still hidden but this group's visibility is left as the row layout
        // defines it.
        if (mainThemeType == 1) {
            views.setViewVisibility(R.id.listview2_1, View.GONE);
            views.setViewVisibility(R.id.listview2_2, View.GONE);
            views.setViewVisibility(R.id.listview2_3, View.GONE);
            views.setViewVisibility(R.id.listview2_4, View.GONE);

            if (appFontType == 1) {
                views.setViewVisibility(R.id.listview1_1, View.VISIBLE);
                views.setViewVisibility(R.id.listview1_2, View.GONE);
                views.setViewVisibility(R.id.listview1_3, View.GONE);
                views.setViewVisibility(R.id.listview1_4, View.GONE);
            } else if (appFontType == 2 || appFontType == 0) {
                views.setViewVisibility(R.id.listview1_1, View.GONE);
                views.setViewVisibility(R.id.listview1_2, View.VISIBLE);
                views.setViewVisibility(R.id.listview1_3, View.GONE);
                views.setViewVisibility(R.id.listview1_4, View.GONE);
            } else if (appFontType == 3) {
                views.setViewVisibility(R.id.listview1_1, View.GONE);
                views.setViewVisibility(R.id.listview1_2, View.GONE);
                views.setViewVisibility(R.id.listview1_3, View.VISIBLE);
                views.setViewVisibility(R.id.listview1_4, View.GONE);
            } else if (appFontType == 4) {
                views.setViewVisibility(R.id.listview1_1, View.GONE);
                views.setViewVisibility(R.id.listview1_2, View.GONE);
                views.setViewVisibility(R.id.listview1_3, View.GONE);
                views.setViewVisibility(R.id.listview1_4, View.VISIBLE);
            }
        }else{
            // Any mainThemeType other than 1 selects the second-theme group.
            views.setViewVisibility(R.id.listview1_1, View.GONE);
            views.setViewVisibility(R.id.listview1_2, View.GONE);
            views.setViewVisibility(R.id.listview1_3, View.GONE);
            views.setViewVisibility(R.id.listview1_4, View.GONE);

            if (appFontType == 1) {
                views.setViewVisibility(R.id.listview2_1, View.VISIBLE);
                views.setViewVisibility(R.id.listview2_2, View.GONE);
                views.setViewVisibility(R.id.listview2_3, View.GONE);
                views.setViewVisibility(R.id.listview2_4, View.GONE);
            } else if (appFontType == 2 || appFontType == 0) {
                views.setViewVisibility(R.id.listview2_1, View.GONE);
                views.setViewVisibility(R.id.listview2_2, View.VISIBLE);
                views.setViewVisibility(R.id.listview2_3, View.GONE);
                views.setViewVisibility(R.id.listview2_4, View.GONE);
            } else if (appFontType == 3) {
                views.setViewVisibility(R.id.listview2_1, View.GONE);
                views.setViewVisibility(R.id.listview2_2, View.GONE);
                views.setViewVisibility(R.id.listview2_3, View.VISIBLE);
                views.setViewVisibility(R.id.listview2_4, View.GONE);
            } else if (appFontType == 4) {
                views.setViewVisibility(R.id.listview2_1, View.GONE);
                views.setViewVisibility(R.id.listview2_2, View.GONE);
                views.setViewVisibility(R.id.listview2_3, View.GONE);
                views.setViewVisibility(R.id.listview2_4, View.VISIBLE);
            }
        }

        //플랜 색상 표시
        switch (arrayList.get(position).getColor()){
            case 11:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background11);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background11);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background11);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background11);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));

                views.setImageViewResource(R.id.img_color2_1, R.drawable.background11_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background11_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background11_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background11_2);
                break;
            case 12:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background12);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background12);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background12);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background12);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));

                views.setImageViewResource(R.id.img_color2_1, R.drawable.background12_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background12_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background12_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background12_2);
                break;
            case 13:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background13);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background13);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background13);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background13);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));

                views.setImageViewResource(R.id.img_color2_1, R.drawable.background13_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background13_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background13_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background13_2);
                break;
            case 14:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background14);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background14);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background14);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background14);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background14_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background14_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background14_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background14_2);
                break;
            case 15:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background15);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background15);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background15);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background15);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background15_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background15_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background15_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background15_2);
                break;
            case 16:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background16);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background16);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background16);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background16);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background16_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background16_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background16_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background16_2);
                break;
            case 17:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background17);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background17);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background17);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background17);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background17_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background17_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background17_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background17_2);
                break;

            // This group of codes differs from the others by using the white text colors for plan
            // and memo text in the first theme.
            case 21:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background21);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background21);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textWhiteSmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background21);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textWhiteSmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background21);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textWhiteSmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background21_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background21_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background21_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background21_2);
                break;
            case 22:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background22);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background22);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textWhiteSmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background22);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textWhiteSmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background22);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textWhiteSmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background22_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background22_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background22_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background22_2);
                break;
            case 23:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background23);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background23);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textWhiteSmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background23);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textWhiteSmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background23);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textWhiteSmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background23_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background23_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background23_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background23_2);
                break;
            case 24:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background24);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background24);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textWhiteSmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background24);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textWhiteSmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background24);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textWhiteSmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background24_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background24_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background24_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background24_2);
                break;
            case 25:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background25);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background25);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textWhiteSmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background25);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textWhiteSmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background25);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textWhiteSmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background25_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background25_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background25_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background25_2);
                break;
            case 26:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background26);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background26);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textWhiteSmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background26);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textWhiteSmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background26);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textWhiteSmall));

                views.setImageViewResource(R.id.img_color2_1, R.drawable.background26_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background26_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background26_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background26_2);
                break;
            case 27:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background27);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background27);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textWhiteSmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background27);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textWhiteSmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background27);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textWhiteBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textWhiteSmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background27_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background27_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background27_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background27_2);
                break;

            case 31:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background31);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background31);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background31);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background31);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background31_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background31_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background31_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background31_2);
                break;
            case 32:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background32);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background32);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background32);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background32);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background32_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background32_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background32_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background32_2);
                break;
            case 33:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background33);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background33);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background33);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background33);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background33_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background33_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background33_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background33_2);
                break;
            case 34:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background34);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background34);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background34);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background34);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background34_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background34_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background34_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background34_2);
                break;
            case 35:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background35);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background35);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background35);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background35);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background35_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background35_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background35_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background35_2);
                break;
            case 36:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background36);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background36);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background36);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background36);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background36_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background36_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background36_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background36_2);
                break;
            case 37:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background37);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background37);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background37);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background37);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background37_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background37_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background37_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background37_2);
                break;

            case 41:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background41);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background41);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background41);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background41);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background41_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background41_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background41_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background41_2);
                break;
            case 42:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background42);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background42);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background42);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background42);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background42_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background42_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background42_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background42_2);
                break;
            case 43:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background43);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background43);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background43);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background43);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background43_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background43_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background43_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background43_2);
                break;
            case 44:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background44);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background44);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background44);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background44);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background44_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background44_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background44_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background44_2);
                break;
            case 45:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background45);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background45);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background45);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background45);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background45_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background45_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background45_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background45_2);
                break;
            case 46:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background46);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background46);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background46);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background46);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background46_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background46_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background46_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background46_2);
                break;
            case 47:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background47);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background47);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background47);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background47);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background47_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background47_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background47_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background47_2);
                break;

            case 51:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background51);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background51);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background51);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background51);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background51_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background51_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background51_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background51_2);
                break;
            case 52:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background52);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background52);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background52);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background52);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background52_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background52_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background52_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background52_2);
                break;
            case 53:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background53);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background53);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background53);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background53);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background53_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background53_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background53_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background53_2);
                break;
            case 54:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background54);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background54);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background54);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background54);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background54_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background54_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background54_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background54_2);
                break;

            case 55:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background55);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background55);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background55);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background55);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background55_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background55_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background55_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background55_2);
                break;
            case 56:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background56);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background56);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background56);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background56);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background56_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background56_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background56_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background56_2);
                break;
            case 57:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background57);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background57);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background57);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background57);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background57_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background57_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background57_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background57_2);
                break;

            // Covers every color code not listed above, including 0 or any out-of-range value,
            // with the default drawables and gray text.
            default:
                views.setInt(R.id.listview1_1, "setBackgroundResource", R.drawable.background_default);
                views.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_2, "setBackgroundResource", R.drawable.background_default);
                views.setTextColor(R.id.plan_text1_2, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_2, context.getResources().getColor(R.color.textGraySmall));

                views.setInt(R.id.listview1_3, "setBackgroundResource", R.drawable.background_default);
                views.setTextColor(R.id.plan_text1_3, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_3, context.getResources().getColor(R.color.textGraySmall));
                views.setInt(R.id.listview1_4, "setBackgroundResource", R.drawable.background_default);
                views.setTextColor(R.id.plan_text1_4, context.getResources().getColor(R.color.textGrayBig));
                views.setTextColor(R.id.remark_text1_4, context.getResources().getColor(R.color.textGraySmall));


                views.setImageViewResource(R.id.img_color2_1, R.drawable.background_default_2);
                views.setImageViewResource(R.id.img_color2_2, R.drawable.background_default_2);
                views.setImageViewResource(R.id.img_color2_3, R.drawable.background_default_2);
                views.setImageViewResource(R.id.img_color2_4, R.drawable.background_default_2);
                break;
        }

        //완료 일정 스타일 체크
        if (checkBoxActiveType == 1) {
            // An item counts as done only when its flag is the exact string "X"; a null flag is
            // tested first so equals is never called on null.
            if (arrayList.get(position).getDoneFlag() != null && arrayList.get(position).getDoneFlag().equals("X")) {
                // setPaintFlags replaces the whole flag set, so done rows get strike-through
                // without anti-aliasing, and the else branch below clears strike-through by
                // setting anti-aliasing alone.
                views.setInt(R.id.ampm_text1_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.time_text1_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text1_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.remark_text1_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                views.setInt(R.id.ampm_text1_2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.time_text1_2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text1_2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.remark_text1_2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);


                views.setInt(R.id.ampm_text1_3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.time_text1_3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text1_3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.remark_text1_3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);


                views.setInt(R.id.ampm_text1_4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.time_text1_4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text1_4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.remark_text1_4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                // With checkbox color type 1, done first-theme rows get a flat checked color
                // instead of their item color; other color types keep the color background from
                // the switch.
                if(checkBoxColorType == 1) {
                    views.setInt(R.id.listview1_1, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.listview1_2, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.listview1_3, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.listview1_4, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                }
            }else{
                // Not-done rows must explicitly reset their paint flags, because list rows can be
                // reused for other items and would otherwise keep a strike-through applied
                // earlier.
                views.setInt(R.id.ampm_text1_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.time_text1_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text1_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.remark_text1_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

                views.setInt(R.id.ampm_text1_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.time_text1_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text1_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.remark_text1_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);


                views.setInt(R.id.ampm_text1_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.time_text1_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text1_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.remark_text1_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);


                views.setInt(R.id.ampm_text1_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.time_text1_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text1_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.remark_text1_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            }
        }else{
            // When done styling is turned off in settings, every row is drawn plain regardless of
            // its done flag.
            views.setInt(R.id.ampm_text1_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.time_text1_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text1_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.remark_text1_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

            views.setInt(R.id.ampm_text1_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.time_text1_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text1_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.remark_text1_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);


            views.setInt(R.id.ampm_text1_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.time_text1_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text1_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.remark_text1_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);


            views.setInt(R.id.ampm_text1_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.time_text1_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text1_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.remark_text1_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
        }

        // The second-theme containers repeat the same done rules, but their backgrounds are also
        // reset here, since the color switch changed only their image views.
        if (checkBoxActiveType == 1) {
            if (arrayList.get(position).getDoneFlag() != null && arrayList.get(position).getDoneFlag().equals("X")) {
                views.setInt(R.id.ampm_text2_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.time_text2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text2_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.remark_text2_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                views.setInt(R.id.ampm_text2_2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.time_text2_2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text2_2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.remark_text2_2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);


                views.setInt(R.id.ampm_text2_3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.time_text2_3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text2_3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.remark_text2_3, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);


                views.setInt(R.id.ampm_text2_4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.time_text2_4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.plan_text2_4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                views.setInt(R.id.remark_text2_4, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if(checkBoxColorType == 1) {
                    views.setInt(R.id.listview2_1, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.listview2_2, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.listview2_3, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                    views.setInt(R.id.listview2_4, "setBackgroundResource", R.color.Day1PlanBackgroundChecked);
                }else{
                    views.setInt(R.id.listview2_1, "setBackgroundResource", R.drawable.card);
                    views.setInt(R.id.listview2_2, "setBackgroundResource", R.drawable.card);
                    views.setInt(R.id.listview2_3, "setBackgroundResource", R.drawable.card);
                    views.setInt(R.id.listview2_4, "setBackgroundResource", R.drawable.card);
                }
            }else{
                views.setInt(R.id.ampm_text2_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.time_text2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text2_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.remark_text2_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

                views.setInt(R.id.ampm_text2_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.time_text2_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text2_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.remark_text2_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);


                views.setInt(R.id.ampm_text2_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.time_text2_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text2_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.remark_text2_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);


                views.setInt(R.id.ampm_text2_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.time_text2_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.plan_text2_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                views.setInt(R.id.remark_text2_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);


                // Not-done second-theme rows are reset to the card background so a reused row does
                // not keep the checked color of a done item.
                views.setInt(R.id.listview2_1, "setBackgroundResource", R.drawable.card);
                views.setInt(R.id.listview2_2, "setBackgroundResource", R.drawable.card);
                views.setInt(R.id.listview2_3, "setBackgroundResource", R.drawable.card);
                views.setInt(R.id.listview2_4, "setBackgroundResource", R.drawable.card);
            }
        }else{
            views.setInt(R.id.ampm_text2_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.time_text2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text2_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.remark_text2_1, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

            views.setInt(R.id.ampm_text2_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.time_text2_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text2_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.remark_text2_2, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);


            views.setInt(R.id.ampm_text2_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.time_text2_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text2_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.remark_text2_3, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);


            views.setInt(R.id.ampm_text2_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.time_text2_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.plan_text2_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            views.setInt(R.id.remark_text2_4, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

            views.setInt(R.id.listview2_1, "setBackgroundResource", R.drawable.card);
            views.setInt(R.id.listview2_2, "setBackgroundResource", R.drawable.card);
            views.setInt(R.id.listview2_3, "setBackgroundResource", R.drawable.card);
            views.setInt(R.id.listview2_4, "setBackgroundResource", R.drawable.card);
        }

        // 버튼 클릭 콜백설정
        Bundle extras = new Bundle();
        // The "button" extra marks this click as a done-flag toggle; the fill-in extras are merged
        // into the pending-intent template set on the widget's list view when a row is tapped.
        extras.putString("button", "DONEFLAG_BUTTON");
        final Intent fillInIntent = new Intent();
        fillInIntent.putExtras(extras);
        // plannerID, day and seq identify the slot to change; seq is that of the first row of a
        // merged run, because only that row was added to arrayList.
        fillInIntent.putExtra("plannerID", this.arrayList.get(position).getPlannerID());
        fillInIntent.putExtra("day", this.day);
        fillInIntent.putExtra("seq", this.arrayList.get(position).getSeq());
        // The current done flag is sent along so the receiver can decide the new state without
        // reading it first.
        fillInIntent.putExtra("doneFlag", this.arrayList.get(position).getDoneFlag());

        // 완료버튼 추가
        views.setOnClickFillInIntent(R.id.listview1_1, fillInIntent);
        // Every one of the eight containers gets the same intent, so a tap on the row behaves the
        // same whichever theme and font variant is visible.
        views.setOnClickFillInIntent(R.id.listview1_2, fillInIntent);
        views.setOnClickFillInIntent(R.id.listview1_3, fillInIntent);
        views.setOnClickFillInIntent(R.id.listview1_4, fillInIntent);

        views.setOnClickFillInIntent(R.id.listview2_1, fillInIntent);
        views.setOnClickFillInIntent(R.id.listview2_2, fillInIntent);
        views.setOnClickFillInIntent(R.id.listview2_3, fillInIntent);
        views.setOnClickFillInIntent(R.id.listview2_4, fillInIntent);

        // A second intent carrying the item's _id and content fields, without the "button" extra.
        final Intent intent = new Intent();
        intent.putExtra("item_id", arrayList.get(position)._id);
        intent.putExtra("item_data", arrayList.get(position).content);

        // Set on a view inside the first container, so in the first theme with font type 1 a tap
        // on the plan text itself sends this intent instead of the done-flag one.
        views.setOnClickFillInIntent(R.id.plan_text1_1, intent);
        return views;
    }

    /**
     * All rows use the one item_collection layout, so a single view type lets the host reuse any
     * row view for any position.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Every row reports id 0, which together with hasStableIds returning false means the host
     * cannot match rows across refreshes by id.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * False tells the host that ids cannot be used to keep row identity when the data changes,
     * which fits getItemId returning 0 for every position.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public void onDestroy() {
    }
}
