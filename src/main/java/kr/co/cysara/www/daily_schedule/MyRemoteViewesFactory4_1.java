/*
 * Feeds an app widget's list with one planner's time slots for a stored day and scrolls the list
 * to the last row that has already started. onCreate opens the databases, reads per-widget
 * settings from AppStorage and calls setData. setData loads the day's slots, merges runs of
 * neighbouring slots that share the same plan text into one row, and counts how many rows start no
 * later than the current time. onDataSetChanged repeats that load, then uses partial widget
 * updates to push scroll positions and the date heading, and reads the background alpha from
 * shared preferences. getCount and getViewAt turn each merged row into an item_collection view,
 * styled by theme, color code and done flag, with fill-in intents for clicks. The fields count,
 * setPosition, listCount, year, day and transparencyValue carry state from setData and
 * onDataSetChanged into getViewAt.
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
 * One instance serves one widget, identified by mWidgetId, and all list state lives in its fields,
 * which setData rebuilds.
 */
public class MyRemoteViewesFactory4_1 implements RemoteViewsService.RemoteViewsFactory {

    DataAdapter dbAdapter;
    /**
     * Source of the marked planner ID, the planner record and the day's time slots.
     */
    DataAdapterCalendar dbAdapterCalendar;
    /**
     * Holds per-widget and app-wide settings: planner ID, mode, the widget date, and theme and
     * checkbox options.
     */
    AppStorage storage;
    /**
     * Holds the merged rows shown in the widget, or null when no planner is selected, which
     * getCount reports as zero rows.
     */
    public ArrayList<WidgetItem> arrayList;

    public Context context;
    public TextView planText;
    /**
     * Identifies the app widget this factory serves, or is AppWidgetManager.INVALID_APPWIDGET_ID
     * if the intent lacked the extra; it keys every per-widget setting read from storage.
     */
    public int mWidgetId;
    Typeface typeface;
    public Planner planner;
    /**
     * Raw slots as returned by the calendar database for the widget's date.
     */
    public List<PlannerTimeCalendar> plannerTimeCalendarList;
    /**
     * Field-by-field copies of the raw slots, whose toTime values setData rewrites while merging
     * runs.
     */
    public List<PlannerTime> plannerTimeList;

    /**
     * Holds the current time as HH:mm, taken once per setData.
     */
    String currTime;
    /**
     * Holds the start time of the row being checked, rewritten to 24-hour HH:mm so it can be
     * compared with currTime.
     */
    String dataTime;
    /**
     * Holds the heading text: the date as yyyy-MM-dd followed by the weekday name.
     */
    String dateString;
    /**
     * Becomes true once a row starting after the current time is found, and stops further position
     * counting.
     */
    boolean setTime = false;
    /**
     * Holds the number of slots in plannerTimeList; getToTime reads it, so it must be set before
     * the merge loop runs.
     */
    int count;
    /**
     * Day of year and year of the shown date, also sent in each row's click intent.
     */
    int day;
    int year;
    int checkSameText;
    /**
     * Holds the last index of the run found by getToTime, which writes this field as well as
     * returning the value.
     */
    int toPosition;
    /**
     * Counts rows up to and including the last one that has started; onDataSetChanged scrolls to
     * setPosition - 1, that row's zero-based index.
     */
    int setPosition;
    /**
     * Counts the merged rows added to arrayList; onDataSetChanged first scrolls to index listCount
     * - 1, the last row.
     */
    int listCount;
    /**
     * Identifies the planner to show: 9999 is replaced with the calendar database's marked
     * planner, and 0 means none, which leaves the list empty.
     */
    int markPlannerID;
    int mainThemeType = 1; // Main Theme Type - 1: Theme1, 2: Theme2
    int appFontType = 1; // Font Name - 1: main, 2: Dotum, 3: Eunjin, 4: Nanum, 5: Nanum2
    int checkBoxActiveType = 1; // Checkbox active feature On/Off - 1: On, 2: Off
    int checkBoxColorType = 1; // Checked Plan background color - 1: Color, 2: White
    int appModeType = 2; // Widget App Mode Type - 1: Today, 2: Schedule
    /**
     * Two hex digits of alpha placed in front of theme-2 row background colors; the value stays FF
     * until onDataSetChanged reads the stored widget color.
     */
    String transparencyValue = "FF";
    Calendar calendar;

    /**
     * Receives the intent the RemoteViewsService got, and keeps only the widget ID from it.
     */
    public MyRemoteViewesFactory4_1(Context context, Intent intent) {
        this.context = context;
        mWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    }



    /**
     * Runs before the first onDataSetChanged; the databases must be open here because setData and
     * onDataSetChanged both query dbAdapterCalendar.
     */
    @Override
    public void onCreate() {

        //데이터베이스 플래너를 조회하기위한 데이터베이스 인스턴스 객체 생성
        dbAdapter = new DataAdapter(context);
        dbAdapter.open();

        //데이터베이스 플래너 정보와 시간정보를 조회하기 위한 데이터베이스 인스턴스 객체 생성
        dbAdapterCalendar = new DataAdapterCalendar(context);
        dbAdapterCalendar.createDatabase(); //데이터베이스 초기화
        dbAdapterCalendar.open(); //데이터 베이스 열기

        //어플리케이션 기본값을 읽올 storage 객체 생성
        storage = new AppStorage(context);
        checkBoxActiveType = storage.getCheckBoxActiveType(); // Checkbox active feature On/Off - 1: On, 2: Off
        checkBoxColorType = storage.getCheckBoxColorType(); // Checked Plan background color - 1: Color, 2: White

        //위젯 사진의 날자, 플래너 정보 및 플래너 시간정보 읽어오기 (객체의 markPlannerID 값에 따라 적용된다.)
        markPlannerID = storage.getWidgetKeyPlannerID(mWidgetId); // 위젯의 플래너 아이디값 읽어오기
        appModeType = storage.getWidgetKeyAppModeType(mWidgetId); // 위젯의 모드(Today, Schdule) 읽어오기
        // 9999 selects whichever planner the calendar database has marked, rather than a fixed ID.
        if (markPlannerID == 9999){
            markPlannerID = dbAdapterCalendar.getMarkPlannerID();
        }

        // With no planner (0), setData is skipped, arrayList stays null and the widget shows no
        // rows.
        if (markPlannerID != 0){
            setData();
        }
    }

    //현재 위젯의 날자로 요일정보 읽기 위한 메소드 (객체의 storage.getCalendarWidgetYear, storage.getCalendarWidgetDayOfYear 값과 관련이 있다.)
    private void getDayOfWeek() {
        //현재 저장된 위젯의 날자값 읽어오기
        year = storage.getCalendarWidgetYear();
        day = storage.getCalendarWidgetDayOfYear();

        // A stored year of 0 means no widget date has been saved yet, so today's year and
        // day-of-year are used and written back, and later calls reuse them.
        if (year == 0) {
            //현재 위젯에 저장된 날자값이 없을때, 오늘 날자값 설정
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            day = calendar.get(Calendar.DAY_OF_YEAR);
            storage.setCalendarWidgetYear(year);
            storage.setCalendarWidgetDayOfYear(day);
        }

        //현재 캘린더에 날자 설정
        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, day);

        //현재 날자 포멧 = "yyyy-MM-dd EEEE"
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd EEEE");
        dateString = simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Rebuilds all list state for markPlannerID: it reads the widget date, loads and copies the
     * day's slots, merges runs into rows and finds the scroll target. It needs dbAdapterCalendar
     * open and markPlannerID non-zero, and it replaces arrayList on every call.
     */
    public void setData() {
        //위젯의 날자값 읽어오기
        getDayOfWeek();

        //현재 설정된 플래너 정보 읽어오기
        planner = dbAdapterCalendar.getPlannerData(markPlannerID);

        //현재 설정된 플래너 시간정보 읽어오기
        plannerTimeCalendarList = dbAdapterCalendar.getPlannerTimeListForWidget(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());
        // Slots are limited to the planner's fromTime-toTime window; the merge below compares each
        // slot only with its neighbours in this order.
        count = plannerTimeCalendarList.size();

        //읽은 플래너 정보와 시간정보를 리스트뷰에 전송하기 위한 데이터 만들기
        plannerTimeList = new ArrayList<>();
        // Each calendar slot is copied into a new PlannerTime, so the toTime rewrites below change
        // only these copies, not plannerTimeCalendarList.
        for (int i = 0; i < count; i++){
            PlannerTime plannerTime = new PlannerTime();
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

        // Recomputed from the copy, because getToTime and the loop below rely on count matching
        // plannerTimeList.size().
        count = plannerTimeList.size();

        //현재시간 읽어오기
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        currTime = getDateTime();

        //읽은 플래너 데이터를 리스트뷰에 적용하기 위한 객체 변수 초기화
        arrayList = new ArrayList<WidgetItem>();
        // Resets the counters so that a repeated setData from onDataSetChanged starts counting
        // from zero.
        setPosition = 0;
        setTime = false;
        listCount = 0;

        //리스트뷰 적용
        for ( int i = 0; i < count; i++) {
            //리스트뷰 아이템 시작시간과 종료시간이 서로 겹치는 부분을 정비하는 부분
            toPosition = getToTime(i);
            // Gives the first slot of a run the end time of the run's last slot. For example, with
            // seqs 3, 4, 5, 7 all holding text A, getToTime(0) returns 2, so slot 0 shows slot 2's
            // end time; slots 1 and 2 are then dropped by checkSameText, and slot 3, after a seq
            // gap of 2, starts a new row.
            plannerTimeList.get(i).setToTime(plannerTimeList.get(toPosition).getToTime());

            //리스트뷰 아이템 시간과 Plan 내용이 겹치는 부분을 작업하는 부분
            if (checkSameText(i) != 1){
                listCount ++;
                //읽은 리스트뷰에 적용
                arrayList.add(new WidgetItem(plannerTimeList.get(i)));

                // Until a row starting after now is found, each added row raises setPosition by
                // one; if no such row exists, setPosition ends equal to listCount and the target
                // is the last row.
                if (!setTime){
                    //현재 시간에 적용될 schedule 아이템 Position을 찾아야 되지만, 아직 현재 시간이 schedule 시간아래 있어서,
                    //아래 schedule 아이템으로 Postion 설정
                    setPosition ++;
                    dataTime = plannerTimeList.get(i).getFromTime();
                    //리스트뷰 시간(dataTime)에 해당 아이템의 시간이 pm일 경우, dataTime를 재구성한다.
                    if (plannerTimeList.get(i).getAmpm().equals("pm")){
                        int pm = 12;
                        String arr[] = dataTime.split(":", 2);
                        if (!arr[0].equals("12")){
                            int dataHour = Integer.parseInt(arr[0]) + pm;
                            dataTime = dataHour + ":" + arr[1];
                        }
                    }

                    //해당 리스트뷰의 시간이 현재 기기의 시간보다 더 뒤에 있다면, 해당 시간의 Postion에서 -1아래의 아이템으로 Postion 설정
                    try {
                        Date ctTime = dateFormat.parse(currTime);
                        Date dtTime = dateFormat.parse(dataTime);
                        // The first row that starts after now ends the search and takes itself
                        // back out of the count. For example, at 13:30 with rows starting at am
                        // 09:00, am 11:00, pm 01:00 and pm 03:00, setPosition reaches 4 at the
                        // fourth row; 13:30 is before 15:00, so it drops to 3 and the scroll
                        // target becomes index 2, the pm 01:00 row.
                        if (ctTime.before(dtTime)){
                            setTime = true;
                            setPosition -= 1;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns the device's current local time in 24-hour HH:mm form, such as 09:05 or 21:40.
     */
    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date.getTime());
    }


    /**
     * Returns 1 when the slot at currPosition1 has the same non-null plan text as the slot before
     * it and a seq exactly one higher, meaning it continues a run already shown; it returns 0
     * otherwise, including at position 0.
     */
    private int checkSameText(int currPosition1) { // 리스트내에서 플랜내용이 겹치는 부분을 찾는 메소드
        int checkSame = 0;
        String planText;
        String beforePlanText;
        String afterBeforeSeq;
        if (currPosition1 > 0){
            planText = plannerTimeList.get(currPosition1).getPlanText();
            beforePlanText = plannerTimeList.get(currPosition1 - 1).getPlanText();
            // The seq difference is turned into a String and compared with "1", so only an exact
            // gap of one counts as continuing.
            afterBeforeSeq = String.valueOf(plannerTimeList.get(currPosition1).getSeq() - plannerTimeList.get(currPosition1 - 1).getSeq());
            if (planText != null && planText.equals(beforePlanText) && afterBeforeSeq.equals("1")) {
                checkSame = 1;
            }
        }
        return checkSame;
    }

    /**
     * Walks forward from currPosition1 while each next slot has the same non-null plan text as the
     * slot at currPosition1 and a seq one above its neighbour, and returns the index of the run's
     * last slot. It returns currPosition1 itself when the next slot breaks the run, when the plan
     * text is null, or when currPosition1 is the last slot. It reads the field count and writes
     * the field toPosition.
     */
    private int getToTime(int currPosition1) {
        toPosition = currPosition1;
        int checkSame = 0;
        String seqCheck;
        // Counts the slots after currPosition1, which keeps currPosition1 + i + 1 inside the list.
        int count1 = count - currPosition1 -1;
        for (int i = 0; i < count1; i++){
            String PlanText = plannerTimeList.get(currPosition1).getPlanText();
            seqCheck = String.valueOf(plannerTimeList.get(currPosition1 + i + 1).getSeq() - plannerTimeList.get(currPosition1 + i).getSeq());
            // The text is always compared with the run's first slot, while seq is compared between
            // neighbours.
            if (plannerTimeList.get(currPosition1).getPlanText() != null && plannerTimeList.get(currPosition1).getPlanText().equals(plannerTimeList.get(currPosition1 + i + 1).getPlanText()) && seqCheck.equals("1")) {
                toPosition = currPosition1 + i + 1;
                checkSame = checkSame + 1;
                if (checkSame + currPosition1 == count) {
                    toPosition = currPosition1 + checkSame;
                    i = count;
                }
            } else {
                // At the first break at offset i, the last matching slot is currPosition1 + i;
                // setting i to count ends the loop, since count is never below count1.
                toPosition = currPosition1 + i;
                i = count;
            }
        }
        return toPosition;
    }

    /**
     * Called by the framework after onCreate and each time the widget's list data is marked
     * changed. It re-reads the planner ID and mode, since either can change after onCreate,
     * rebuilds the rows, and then updates the scroll position and heading on the widget itself.
     */
    @Override
    public void onDataSetChanged() {
        // A data set has been changed, it's recommended to refresh data.
        markPlannerID = storage.getWidgetKeyPlannerID(mWidgetId); // 위젯의 플래너 아이디값 읽어오기
        appModeType = storage.getWidgetKeyAppModeType(mWidgetId); // 위젯의 모드(Today, Schdule) 읽어오기
        if (markPlannerID == 9999){
            markPlannerID = dbAdapterCalendar.getMarkPlannerID();
        }

        // A cleared planner empties the list, so getCount returns 0.
        if (markPlannerID != 0){
            setData();
        } else {
            arrayList = null;
            count = 0;
            setPosition = 0;
        }

        String packageName = context.getPackageName();
        // Builds a RemoteViews for the widget's own layout; partiallyUpdateAppWidget applies only
        // the actions set on it and leaves the rest of the widget as it is.
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.new_app_widget4);
        // The first scroll goes to the last row, at index listCount - 1.
        remoteViews.setScrollPosition(R.id.widget_listview, listCount -1);

        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        mgr.partiallyUpdateAppWidget(mWidgetId, remoteViews);

        String savedColor;
        String savedTransparency;

        SharedPreferences widgetPrefs = context.getSharedPreferences("app_storage", Context.MODE_PRIVATE);

        // Gives the theme color's RGB as #RRGGBB: the mask drops the alpha byte, and %06X keeps
        // leading zeros.
        String themeColorCode = String.format("#%06X", ContextCompat.getColor(context, R.color.rb_color1) & 0xFFFFFF);//칼라사용
        // The stored widget color is read as #AARRGGBB; without a stored value, the default is the
        // theme color with alpha FF.
        savedColor = widgetPrefs.getString("widget_color_" + mWidgetId, "#FF" + themeColorCode.substring(1));
        // Characters 1 and 2 are the alpha pair; for example, a stored #80RRGGBB gives 80, which
        // getViewAt then puts in front of theme-2 row backgrounds.
        savedTransparency = savedColor.substring(1, 3);
        savedColor = savedColor.substring(0, 3) + themeColorCode.substring(1);

        //위젯 배경 투명도 설정
        transparencyValue = savedTransparency;
        try {
            // Blocks the calling thread for 0.3 s between the scroll to the last row and the
            // scroll to the target row.
            Thread.sleep(300);//0.3초간 멈춤
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        //위젯의 시작위치 지정
        remoteViews.setScrollPosition(R.id.widget_listview, setPosition -1);
        mgr.partiallyUpdateAppWidget(mWidgetId, remoteViews);

        // The heading is updated only when a planner is selected, because dateString is set by
        // setData.
        if (markPlannerID != 0){
            //위젯에 현재 날자 표시
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget4);
            remoteViews.setTextViewText(R.id.tv_currentDate, dateString);
            mgr.partiallyUpdateAppWidget(mWidgetId, remoteViews);
        }

    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        // An empty widget list is reported when arrayList is null, that is, when no planner is
        // selected.
        return arrayList==null ? 0 : arrayList.size();
    }

    /**
     * Builds one row from arrayList.get(position): it fills both theme layouts inside
     * item_collection, shows only the one for the current theme, colors it by the row's color
     * code, marks done rows and attaches click fill-in intents. Theme and checkbox settings are
     * read from storage on every call, so the latest saved values apply to each row.
     */
    @Override
    public RemoteViews getViewAt(int position) {

        mainThemeType = storage.getMainThemeType(); // Main Theme Type - 1: Theme1, 2: Theme2
        appFontType = storage.getAppFontType(); // Font Name - 1: main, 2: Dotum, 3: Eunjin, 4: Nanum, 5: Nanum2
        checkBoxActiveType = storage.getCheckBoxActiveType(); // Checkbox active feature On/Off - 1: On, 2: Off
        checkBoxColorType = storage.getCheckBoxColorType(); // Checked Plan background color - 1: Color, 2: White

        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.item_collection);

        // 각각의 리스트에 데이터를 넣도록 한다.
        rv.setTextViewText(R.id.ampm_text1_1, arrayList.get(position).getAmpm());
        rv.setTextViewText(R.id.time_text1_1, arrayList.get(position).getFromTime() + " ~ " + arrayList.get(position).getToTime());
        rv.setTextColor(R.id.ampm_text1_1, context.getResources().getColor(R.color.textCommonColor));
        rv.setTextColor(R.id.time_text1_1, context.getResources().getColor(R.color.textCommonColor));
        rv.setTextViewText(R.id.plan_text1_1, arrayList.get(position).getPlanText());
        rv.setTextViewText(R.id.remark_text1_1, arrayList.get(position).getRemark());
        rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background13);
        // The alarm icon shows only when the row has an alarm setting; theme 1 collapses it with
        // GONE, while theme 2 keeps its space with INVISIBLE.
        if (arrayList.get(position).getAlarmSet() == null){
            rv.setViewVisibility(R.id.btn_alarm1_1, View.GONE);
        }else{
            rv.setViewVisibility(R.id.btn_alarm1_1, View.VISIBLE);
        }

        // Fills the theme-2 layout (suffix 2_1) with the same row data, plus a color image that
        // the color switch later replaces.
        rv.setTextViewText(R.id.ampm_text2_1, arrayList.get(position).getAmpm());
        rv.setTextViewText(R.id.time_text2, arrayList.get(position).getFromTime() + " ~ " + arrayList.get(position).getToTime());
        rv.setTextColor(R.id.ampm_text2_1, context.getResources().getColor(R.color.textCommonColor));
        rv.setTextColor(R.id.time_text2, context.getResources().getColor(R.color.textCommonColor));
        rv.setTextViewText(R.id.plan_text2_1, arrayList.get(position).getPlanText());
        rv.setTextViewText(R.id.remark_text2_1, arrayList.get(position).getRemark());
        rv.setImageViewResource(R.id.img_color2_1, R.drawable.background13);
        if (arrayList.get(position).getAlarmSet() == null){
            rv.setViewVisibility(R.id.btn_alarm2_1, View.INVISIBLE);
        }else{
            rv.setViewVisibility(R.id.btn_alarm2_1, View.VISIBLE);
        }

        // Theme-2 text colors are set for four plan and remark pairs, but only the _1 pair
        // receives text here.
        rv.setTextColor(R.id.plan_text2_1, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.remark_text2_1, context.getResources().getColor(R.color.Day2MemoTextColor));
        rv.setTextColor(R.id.plan_text2_2, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.remark_text2_2, context.getResources().getColor(R.color.Day2MemoTextColor));
        rv.setTextColor(R.id.plan_text2_3, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.remark_text2_3, context.getResources().getColor(R.color.Day2MemoTextColor));
        rv.setTextColor(R.id.plan_text2_4, context.getResources().getColor(R.color.Day2PlanTextColor));
        rv.setTextColor(R.id.remark_text2_4, context.getResources().getColor(R.color.Day2MemoTextColor));

        // Both layouts are filled above, and only this visibility choice decides which one the
        // user sees.
        if (mainThemeType == 1){ //1번 테마
            rv.setViewVisibility(R.id.listview2_1, View.GONE);
            rv.setViewVisibility(R.id.listview1_1, View.VISIBLE);
        }else {//2번테마
            rv.setViewVisibility(R.id.listview1_1, View.GONE);
            rv.setViewVisibility(R.id.listview2_1, View.VISIBLE);
        }

        // Color 표시
        switch (arrayList.get(position).getColor()) {
            // Color codes come in groups of seven (11-17, 21-27, 31-37, 41-47, 51-57); each code
            // picks a theme-1 background and a matching theme-2 color image with suffix _2. Only
            // the 2x group uses white text, while every other code, and any unlisted code through
            // default, uses gray text.
            case 11: //Green
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background11);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background11_2);
                break;
            case 12: //Blue
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background12);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background12_2);
                break;
            case 13: //Indigo Blue
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background13);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background13_2);
                break;
            case 14: //Deep Purple
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background14);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background14_2);
                break;
            case 15: //Red
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background15);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background15_2);
                break;
            case 16: //Yellow
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background16);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background16_2);
                break;
            case 17: //Pink
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background17);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background17_2);
                break;
            case 21: //Dark Green
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background21);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background21_2);
                break;
            case 22: //Dark Blue
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background22);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background22_2);
                break;
            case 23: //Dark Indigo Blue
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background23);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background23_2);
                break;
            case 24: //Dark Purple
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background24);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background24_2);
                break;
            case 25: //Dark Red
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background25);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background25_2);
                break;
            case 26: //Dark Yellow
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background26);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background26_2);
                break;
            case 27: //Dark Pink
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background27);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textWhiteBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textWhiteSmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background27_2);
                break;
            case 31: //Light Green
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background31);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background31_2);
                break;
            case 32: //Light Blue
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background32);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background32_2);
                break;
            case 33: //Light Indigo Blue
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background33);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background33_2);
                break;
            case 34: //Light Purple
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background34);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background34_2);
                break;
            case 35: //Light Red
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background35);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background35_2);
                break;
            case 36: //Light Yellow
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background36);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background36_2);
                break;
            case 37: //Light Pink
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background37);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background37_2);
                break;
            case 41: //Extra Light Green
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background41);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background41_2);
                break;
            case 42: //Extra Light Blue
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background42);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background42_2);
                break;
            case 43: //Extra Light Indigo Blue
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background43);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background43_2);
                break;
            case 44: //Extra Light Purple
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background44);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background44_2);
                break;
            case 45: //Extra Light Red
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background45);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background45_2);
                break;
            case 46: //Extra Light Yellow
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background46);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background46_2);
                break;
            case 47: //Extra Light Pink
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background47);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background47_2);
                break;
            case 51: //Half Transparent Green
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background51);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background51_2);
                break;
            case 52: //Half Transparent Blue
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background52);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background52_2);
                break;
            case 53: //Half Transparent Indigo Blue
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background53);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background53_2);
                break;
            case 54: //Half Transparent Purple
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background54);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background54_2);
                break;
            case 55: //Half Transparent Red
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background55);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background55_2);
                break;
            case 56: //Half Transparent Yellow
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background56);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background56_2);
                break;
            case 57: //Half Transparent Pink
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background57);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background57_2);
                break;
            // Handles 0 and any code not listed above.
            default: //No Select (White)
                rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background_default);
                rv.setTextColor(R.id.plan_text1_1, context.getResources().getColor(R.color.textGrayBig));
                rv.setTextColor(R.id.remark_text1_1, context.getResources().getColor(R.color.textGraySmall));
                rv.setImageViewResource(R.id.img_color2_1, R.drawable.background_default_2);
                break;
        }

        //위젯 체크박스 기능 표시 - 1번테마
        if (checkBoxActiveType == 1){
            // A row counts as done only when its doneFlag is exactly "X", and null counts as not
            // done. This step runs after the color switch, so with checkBoxColorType 1 the checked
            // background replaces the color background.
            if (arrayList.get(position).getDoneFlag() != null && arrayList.get(position).getDoneFlag().equals("X")){
                //Plan 완료시 텍스트 strike 표시
                rv.setInt(R.id.ampm_text1_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG );
                rv.setInt(R.id.time_text1_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG );
                rv.setInt(R.id.plan_text1_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG );
                rv.setInt(R.id.remark_text1_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG );
                if (checkBoxColorType == 1){
                    rv.setInt(R.id.listview1_1,"setBackgroundResource", R.drawable.background_checked);
                }
            }else{
                // A flags value of 1 is Paint.ANTI_ALIAS_FLAG; setting it replaces all paint flags
                // and so removes any strike-through left on a reused row view.
                rv.setInt(R.id.ampm_text1_1, "setPaintFlags", 1);
                rv.setInt(R.id.time_text1_1, "setPaintFlags", 1);
                rv.setInt(R.id.plan_text1_1, "setPaintFlags", 1);
                rv.setInt(R.id.remark_text1_1, "setPaintFlags", 1);
            }
        }else{
            // With the checkbox feature off, done rows look like any other row.
            rv.setInt(R.id.ampm_text1_1, "setPaintFlags", 1);
            rv.setInt(R.id.time_text1_1, "setPaintFlags", 1);
            rv.setInt(R.id.plan_text1_1, "setPaintFlags", 1);
            rv.setInt(R.id.remark_text1_1, "setPaintFlags", 1);
        }

        //위젯 체크박스 기능 표시 - 2번테마
        if (checkBoxActiveType == 1){
            if (arrayList.get(position).getDoneFlag() != null && arrayList.get(position).getDoneFlag().equals("X")){
                //Plan 완료시 텍스트 strike 표시
                rv.setInt(R.id.ampm_text2_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.time_text2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.plan_text2_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                rv.setInt(R.id.remark_text2_1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);

                if (checkBoxColorType == 1){
                    // Theme 2 uses a plain color built as #AARRGGBB, from the widget alpha in
                    // transparencyValue plus the resource's RGB; for example, alpha 80 and RGB
                    // FFFFFF give #80FFFFFF.
                    rv.setInt(R.id.listview2_1,"setBackgroundColor", Color.parseColor("#" + transparencyValue + String.format("%06X", ContextCompat.getColor(context, R.color.Day1PlanBackgroundChecked) & 0xFFFFFF)));
                }else {
                    rv.setInt(R.id.listview2_1,"setBackgroundColor", Color.parseColor("#" + transparencyValue + String.format("%06X", ContextCompat.getColor(context, R.color.card_background) & 0xFFFFFF)));
                }
            }else{
                rv.setInt(R.id.ampm_text2_1, "setPaintFlags", 1);
                rv.setInt(R.id.time_text2, "setPaintFlags", 1);
                rv.setInt(R.id.plan_text2_1, "setPaintFlags", 1);
                rv.setInt(R.id.remark_text2_1, "setPaintFlags", 1);
                // Rows that are not done get card_background with the same alpha, which also
                // resets a reused view.
                rv.setInt(R.id.listview2_1,"setBackgroundColor", Color.parseColor("#" + transparencyValue + String.format("%06X", ContextCompat.getColor(context, R.color.card_background) & 0xFFFFFF)));
            }
        }else{
            rv.setInt(R.id.ampm_text2_1, "setPaintFlags", 1);
            rv.setInt(R.id.time_text2, "setPaintFlags", 1);
            rv.setInt(R.id.plan_text2_1, "setPaintFlags", 1);
            rv.setInt(R.id.remark_text2_1, "setPaintFlags", 1);
            if (checkBoxColorType == 1){
                rv.setInt(R.id.listview2_1,"setBackgroundColor", Color.parseColor("#" + transparencyValue + String.format("%06X", ContextCompat.getColor(context, R.color.card_background) & 0xFFFFFF)));
            }else{
                rv.setInt(R.id.listview2_1,"setBackgroundColor", Color.parseColor("#" + transparencyValue + String.format("%06X", ContextCompat.getColor(context, R.color.card_background) & 0xFFFFFF)));
            }
        }

        /////////////////////////////
        Bundle intentExtras = new Bundle();
        // The framework merges these fill-in extras with the list's pending intent template, so
        // each row click carries the planner, widget mode, date, seq and current done flag of that
        // row.
        intentExtras.putString("button", "DONEFLAG_BUTTON");

        Intent clickIntent = new Intent();
        clickIntent.putExtras(intentExtras);
        clickIntent.putExtra("plannerID", arrayList.get(position).getPlannerID());
        clickIntent.putExtra("appModeType", appModeType);
        clickIntent.putExtra("year", year);
        clickIntent.putExtra("day", day);
        clickIntent.putExtra("seq", arrayList.get(position).getSeq());
        clickIntent.putExtra("doneFlag", arrayList.get(position).getDoneFlag());
        // The same intent goes on both containers, so a click works in either theme.
        rv.setOnClickFillInIntent(R.id.listview1_1, clickIntent);
        rv.setOnClickFillInIntent(R.id.listview2_1, clickIntent);
        /////////////////////////////
        Intent fillInIntent2 = new Intent();
        // The theme-1 plan text gets a separate fill-in intent carrying the row's WidgetItem _id
        // and content fields.
        fillInIntent2.putExtra("item_id", arrayList.get(position)._id);
        fillInIntent2.putExtra("item_data", arrayList.get(position).content);
        rv.setOnClickFillInIntent(R.id.plan_text1_1, fillInIntent2);

        return rv;
    }

    @Override
    public RemoteViews getLoadingView() {
        // You can create a custom loading view (for instance when getViewAt() is slow.) If you
        // return null here, you will get the default loading view.
        return null;
    }

    /**
     * All rows use the single item_collection layout.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * All rows report ID 0, and hasStableIds returns false, so these IDs do not identify rows
     * across data changes.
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
