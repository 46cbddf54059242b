/*
 * Draws a seven-day timetable grid for one planner inside a popup activity: a time column on the
 * left and one column per day, filled with plan cells. onCreate copies the planner ID, year and
 * day range from the fragment arguments. onCreateView then reads display settings from AppStorage,
 * inflates one of two layouts, sizes the grid, opens the database adapter and, when a planner ID
 * is known, calls setPlannerTimeListAll. That method clears the grid and calls setPlannerTimeList
 * once for each of seven consecutive days. Each call rebuilds the shared plannerTimeList and count
 * through getPlannerTimeList, draws the time column on the first call only, and adds merged plan
 * cells in column lv_day. Because position, toPosition, count, lv_day and timeInit are fields
 * shared across these methods, the order of calls matters; a tap opens an edit popup, and an OK
 * result or becoming visible redraws the whole week.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Fragment page that renders one week of a planner as a GridLayout whose rows are the planner's
 * time slots and whose columns are the time labels plus seven days.
 */
public class SearchWeekFragmentCalendar extends Fragment {

    /**
     * Master slot definitions for the planner's time type; getPlannerTimeList indexes this list by
     * seq minus 1.
     */
    public List<PlannerMaster> plannerMasterList;
    /**
     * Stored rows for one date as read from the database; only rows whose seq matches a slot are
     * copied into plannerTimeList.
     */
    public List<PlannerTimeCalendar> plannerTimeListData;
    /**
     * One entry per displayed slot for the day currently being drawn; it is replaced with a new
     * list on each setPlannerTimeList call.
     */
    public List<PlannerTimeCalendar> plannerTimeList;
    /**
     * Keeps the first day's list, already converted and zero-padded, so a click on any day can
     * build its time label from the time column's text.
     */
    private List<PlannerTimeCalendar> timeColumnList;

    DataAdapterCalendar dbAdapter;
    SearchDetailPopupActivity activity;
    View rootView;
    Planner planner;
    /**
     * Zero means no planner was passed in; onCreateView then asks the database for the marked
     * planner.
     */
    int markPlannerID = 0;
    NestedScrollView scrollView;
    GridLayout gridLayout;
    TextView textThu, textFri, textSat, textSun, textMon, textTue, textWed, textTime;
    int dip;
    private AppStorage storage;
    int displayTimetype;
    int displayTimetype2;
    int timeType;
    int timeInit; // setPlannerTimeList() 에서 시간 표시영역은 한번만 그리기 위한 플래그
    /**
     * 1 selects the tab_week_fragment1 layout; the time column is drawn only when this is 1 or 2.
     */
    int dayOrder;
    /**
     * Grid column of the day being drawn: reset to 0, then incremented before each day, so days
     * occupy columns 1 to 7 and column 0 holds the times.
     */
    int lv_day = 0;
    int day1OnOff;
    int day2OnOff;
    int day3OnOff;
    int day4OnOff;
    int day5OnOff;
    int day6OnOff;
    int day7OnOff;
    int appFontType = 1;
    int weekHeaderFontSize;
    int weekTimeFontSize;
    int weekItemFontSize;
    FirebaseEventLogging eventLogging;
    /**
     * Row index of the cell being built; also read by the click listener's field initializers at
     * creation time.
     */
    int position;
    /**
     * Last row of the current run of identical plan text, as computed by getToTime, which also
     * writes this field.
     */
    int toPosition;
    /**
     * Number of rows the current cell spans: toPosition minus position plus 1.
     */
    int differPosition;
    int dayOfWeek1, dayOfWeek2, dayOfWeek3 , dayOfWeek4, dayOfWeek5, dayOfWeek6, dayOfWeek7;
    int checkBoxActiveType = 1;
    int checkBoxColorType = 1;
    /**
     * Number of slot rows for the day last loaded; set in getPlannerTimeList and used as the loop
     * bound everywhere else.
     */
    int count;
    Boolean purchased; //앱광고제거 구매여부 저장 변수
    Typeface typeface;
    int day;
    int year;

    /**
     * Day of year of the first column; it may be below 1 or past the year's last day, and
     * getPlannerTimeList moves such values into the neighbouring year.
     */
    int fromDay;
    int toDay;

    private static final String ARG_PLANNERID = "plannerID";
    private static final String ARG_YEAR = "year";
    private static final String ARG_DAY = "day";
    private static final String ARG_FROM = "fromDayOfYear";
    private static final String ARG_TO = "toDayOfYear";


    /**
     * Stores only the "day" key, the same key as ARG_DAY; Bundle.getInt returns 0 for the other
     * keys onCreate reads, so a fragment built here starts with markPlannerID 0 and fromDay 0.
     */
    public static final Fragment newInstance(int day) {
        SearchWeekFragmentCalendar f = new SearchWeekFragmentCalendar();
        Bundle bdl = new Bundle();
        bdl.putInt("day", day);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle before it reaches onCreate.
        markPlannerID = getArguments().getInt(ARG_PLANNERID);
        year = getArguments().getInt(ARG_YEAR);
        day = getArguments().getInt(ARG_DAY);
        fromDay = getArguments().getInt(ARG_FROM);
        toDay = getArguments().getInt(ARG_TO);

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //액티비티 지정

        activity = (SearchDetailPopupActivity) getActivity();


        //액티비티 이벤트 로깅
        eventLogging = new FirebaseEventLogging(activity);
        // The host activity is cast to SearchDetailPopupActivity, so this fragment can only be
        // attached to that activity type.
        eventLogging.setLogging("calendar_week_page_started", "calendar_week_page_started", "X");


        //앱 설정 상태를 저장하는 AppStorage 생성
        storage = new AppStorage(activity);

        //상단 시간 표시 방식 값 읽어오기
        displayTimetype = storage.getDisplayTimeType();
        displayTimetype2 = storage.getDisplayTimeType2();

        //요일 표시 순서 값 읽어오기
        dayOrder = storage.getDisplayDayOrder();

        //폰트크기 재조정
        weekHeaderFontSize = storage.getWeekHeaderFontsize();
        weekTimeFontSize = storage.getWeekTimeFontsize();
        weekItemFontSize = storage.getWeekItemFontsize();
        purchased = storage.getPurchasedRemoveAds();



        //폰트 사용을 위해서
        appFontType =  storage.getAppFontType();

        // Font code 0 uses the system default and codes 1 to 4 pick a bundled font; any other
        // value falls back to the same font as code 1.
        if(appFontType == 0){
            typeface = Typeface.DEFAULT;
        }else if(appFontType == 1){
            typeface = getResources().getFont(R.font.cookierunregular);
        }else if(appFontType == 2){
            typeface = getResources().getFont(R.font.nanumbarungothic);
        }else if(appFontType == 3){
            typeface = getResources().getFont(R.font.hangeulnuri);
        }else if(appFontType == 4){
            typeface = getResources().getFont(R.font.heiroflightregular);
        }
        else{
            typeface = getResources().getFont(R.font.cookierunregular);
        }

        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();



        //MonFri 또는 SunSat 결정
        if (dayOrder == 1) {
            // dayOrder 1 inflates the first layout and every other value the second; both must
            // contain the scrollView, grid_layout and eight header TextView IDs looked up below.
            rootView = inflater.inflate(R.layout.tab_week_fragment1, container, false);
        } else {
            rootView = inflater.inflate(R.layout.tab_week_fragment2, container, false);
        }

        //utils for adjusting gridLayout to Screen size.
        scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);
        gridLayout = (GridLayout) rootView.findViewById(R.id.grid_layout);

        //logic for gridLayout Adjusting to screen size..
        DisplayMetrics dm = new DisplayMetrics();
        // The grid's minimum height is the screen height minus a fixed allowance in dp, so the
        // grid fills the visible space.
        int deviceWidth = 0;
        int deviceHeight = 0; //스크린의 현재 높이 값
        final int navHeight = 150; //하단 네비게이션 높이값


        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Density 값
        float density  = getResources().getDisplayMetrics().density;
        deviceWidth = dm.widthPixels;

        //광고제거를 구매하지 않았으면 배너광고 높이만큼 제외..
        deviceHeight = (int) (dm.heightPixels - ((navHeight + 45) * density));
        if(!purchased){
            deviceHeight = (int) (deviceHeight - (65 * density));
        }
        gridLayout.setMinimumHeight(deviceHeight);


        dbAdapter = new DataAdapterCalendar(activity);
        // The adapter must be opened before getPlannerTimeList queries it; the fragment keeps this
        // one adapter for all later redraws.
        dbAdapter.open();

        //(혹시 markPlannerID 정보가 없으면 새롭게 구하기)
        if(markPlannerID == 0){
            markPlannerID = dbAdapter.getMarkPlannerID();
        }

        //markPlannerID 값이 0이 아닐 때만 데이터 가져오기
        if(markPlannerID != 0){
            planner = dbAdapter.getPlannerData(markPlannerID);

            //timetype 에 따라서 시간표시 범위를 변경해서 보여준다.
            timeType = planner.getTimeType();


            setPlannerTimeListAll(); //fromDay 부터 7일간의 PlannerTimeList 를 그린다.
        }

        //요일별 activity on/off 상태값 저장
        day1OnOff = storage.getDay1OnOff();
        day2OnOff = storage.getDay2OnOff();
        day3OnOff = storage.getDay3OnOff();
        day4OnOff = storage.getDay4OnOff();
        day5OnOff = storage.getDay5OnOff();
        day6OnOff = storage.getDay6OnOff();
        day7OnOff = storage.getDay7OnOff();


        // Eight header labels, the time heading plus one per weekday, all get the same size, font
        // and color below.
        textTime = (TextView) rootView.findViewById(R.id.textTime);
        textMon = (TextView) rootView.findViewById(R.id.textMon);
        textTue = (TextView) rootView.findViewById(R.id.textTue);
        textWed = (TextView) rootView.findViewById(R.id.textWed);
        textThu = (TextView) rootView.findViewById(R.id.textThu);
        textFri = (TextView) rootView.findViewById(R.id.textFri);
        textSat = (TextView) rootView.findViewById(R.id.textSat);
        textSun = (TextView) rootView.findViewById(R.id.textSun);

        textTime.setTextSize(weekHeaderFontSize);
        textMon.setTextSize(weekHeaderFontSize);
        textTue.setTextSize(weekHeaderFontSize);
        textWed.setTextSize(weekHeaderFontSize);
        textThu.setTextSize(weekHeaderFontSize);
        textFri.setTextSize(weekHeaderFontSize);
        textSat.setTextSize(weekHeaderFontSize);
        textSun.setTextSize(weekHeaderFontSize);

        textTime.setTypeface(typeface);
        textMon.setTypeface(typeface);
        textTue.setTypeface(typeface);
        textWed.setTypeface(typeface);
        textThu.setTypeface(typeface);
        textFri.setTypeface(typeface);
        textSat.setTypeface(typeface);
        textSun.setTypeface(typeface);

        textTime.setTextColor(getResources().getColor(R.color.WeekTimeTextColor));
        textMon.setTextColor(getResources().getColor(R.color.WeekTimeTextColor));
        textTue.setTextColor(getResources().getColor(R.color.WeekTimeTextColor));
        textWed.setTextColor(getResources().getColor(R.color.WeekTimeTextColor));
        textThu.setTextColor(getResources().getColor(R.color.WeekTimeTextColor));
        textFri.setTextColor(getResources().getColor(R.color.WeekTimeTextColor));
        textSat.setTextColor(getResources().getColor(R.color.WeekTimeTextColor));
        textSun.setTextColor(getResources().getColor(R.color.WeekTimeTextColor));

        return rootView;

    }//end of onCreateView


    private void setPlannerTimeListAll() {
        // Resetting lv_day and timeInit lets the seven calls below place the days in columns 1 to
        // 7 again and redraw the time column once.
        lv_day = 0;
        timeInit = 0;

        // Clearing the grid first keeps a redraw from stacking new cells on top of the previous
        // week's views.
        gridLayout.removeAllViews();
        //요일별 표시제어를 위해 SharedPreference 값 재설정
        dayOrder = storage.getDisplayDayOrder();
        day1OnOff = storage.getDay1OnOff();
        day2OnOff = storage.getDay2OnOff();
        day3OnOff = storage.getDay3OnOff();
        day4OnOff = storage.getDay4OnOff();
        day5OnOff = storage.getDay5OnOff();
        day6OnOff = storage.getDay6OnOff();
        day7OnOff = storage.getDay7OnOff();


        //fromDay 부터 7일간 요일별 dayOfYear 설정
        dayOfWeek1 = fromDay + 0;
        dayOfWeek2 = fromDay + 1;
        dayOfWeek3 = fromDay + 2;
        dayOfWeek4 = fromDay + 3;
        dayOfWeek5 = fromDay + 4;
        dayOfWeek6 = fromDay + 5;
        dayOfWeek7 = fromDay + 6;


        setPlannerTimeList(year, dayOfWeek1);
        setPlannerTimeList(year, dayOfWeek2);
        setPlannerTimeList(year, dayOfWeek3);
        setPlannerTimeList(year, dayOfWeek4);
        setPlannerTimeList(year, dayOfWeek5);
        setPlannerTimeList(year, dayOfWeek6);
        setPlannerTimeList(year, dayOfWeek7);


    }

    private void setPlannerTimeList(int year, int dayOfYear) {

        // Incremented before drawing, so the first day lands in column 1.
        lv_day++;

        // Rebuilds plannerTimeList and count and sets the grid's row count for this date;
        // everything below depends on those fields.
        getPlannerTimeList(year, dayOfYear);

        //상단 시간 표시 방식 값 읽어오기
        displayTimetype = storage.getDisplayTimeType();
        // Reread on every day so the time format and day order match the stored settings at the
        // moment of drawing.
        displayTimetype2 = storage.getDisplayTimeType2();
        //요일 표시 순서 값 읽어오기
        dayOrder = storage.getDisplayDayOrder();

        // Java binds && tighter than ||, so this is true only when timeInit is 0 and dayOrder is 1
        // or 2; for any other dayOrder no time column is drawn.
        if (dayOrder == 1 && timeInit == 0 || dayOrder == 2 && timeInit == 0) {
            timeInit = 1; //한번만 시간 초기화 표시
            // Only a reference is kept; the edits below change the same objects, so timeColumnList
            // holds the converted, padded times of the first day.
            timeColumnList = plannerTimeList;

            for (int i = 0; i < count; i++) {
                position = i;

                //시간 초기화 및 표시 코드
                TextView textViewTime = new TextView(getContext());

                textViewTime.setGravity(Gravity.CENTER_VERTICAL);
                // For 24-hour display each time type has a boundary seq whose end time alone gets
                // 12 hours added, and the rows after it, up to the bound, get both times shifted;
                // in case 1 that is seq 13 for the end time and seq 14 through 24 for both.
                if (displayTimetype == 2) { // 오후 시간을 12시간 더해서 24시간 형식으로 표시
                    switch (timeType) {
                        case 1:
                            if (plannerTimeList.get(i).getSeq() == 13)
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            if (plannerTimeList.get(i).getSeq() > 13 && plannerTimeList.get(i).getSeq() < 25) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 2:
                            if (plannerTimeList.get(i).getSeq() == 26)
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            if (plannerTimeList.get(i).getSeq() > 26 && plannerTimeList.get(i).getSeq() < 49) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 3:
                            if (plannerTimeList.get(i).getSeq() == 78)
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            if (plannerTimeList.get(i).getSeq() > 78 && plannerTimeList.get(i).getSeq() < 145) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 4:
                            if (plannerTimeList.get(i).getSeq() == 52)
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            if (plannerTimeList.get(i).getSeq() > 52 && plannerTimeList.get(i).getSeq() < 97) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 5:
                            if (plannerTimeList.get(i).getSeq() == 156)
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            if (plannerTimeList.get(i).getSeq() > 156 && plannerTimeList.get(i).getSeq() < 289) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                    }
                }

                //round time addLeadingZero
                addLeadingZero(i);

                //시간 표시
                if (displayTimetype2 == 1) { //시작시간~종료시간으로 표시
                    textViewTime.setText(plannerTimeList.get(i).getFromTime() + "~" + plannerTimeList.get(i).getToTime());
                } else { //처음 시작시간만 표시
                    textViewTime.setText(plannerTimeList.get(i).getFromTime());
                }


                //Text CSS Style Set
                textViewTime.setTextSize(weekTimeFontSize);
                textViewTime.setTextAlignment(View.TEXT_ALIGNMENT_CENTER); //가운데 정렬
                textViewTime.setBackgroundResource(R.drawable.circle_basic_week1); //left border 사용

                //시간은 0번 column 에 표시
                GridLayout.Spec row = GridLayout.spec(position, 1, 1f); //row span , weight
                GridLayout.Spec col = GridLayout.spec(0, 1, 5f); //column span
                GridLayout.LayoutParams gridParam = new GridLayout.LayoutParams(row, col);

                gridParam.width = 0;
                textViewTime.setLayoutParams(gridParam);

                textViewTime.setTypeface(typeface);
                textViewTime.setTextColor(getResources().getColor(R.color.WeekTimeTextColor));
                // Tabular figures give every digit the same width, so the time labels line up.
                textViewTime.setFontFeatureSettings("tnum");
                gridLayout.addView(textViewTime);

            }//end Of TimeInit
        }

        //일정 항목 표시 (같은 일정이 이어지면 한 칸으로 합쳐서 표시)
        for (int i = 0; i < count; i++) {
            position = i;

            TextView textViewItem = new TextView(getContext());
            textViewItem.setGravity(Gravity.CENTER_VERTICAL);
            textViewItem.setText(plannerTimeList.get(i).getPlanText());
            textViewItem.setTextSize(weekItemFontSize);
            textViewItem.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            planTextSetBackgroundResource(textViewItem, plannerTimeList.get(i).getColor());

            // Example: rows 3, 4 and 5 share one text and row 6 differs, so getToTime(3) returns 5
            // and the cell spans 3 rows; rows 4 and 5 are then skipped by checkSameText.
            toPosition = getToTime(position);
            differPosition = toPosition - position + 1;

            // checkSameText returns 0 for a null text, so rows without a plan are each drawn as
            // their own single-row cell.
            if (checkSameText(position) != 1) {
                GridLayout.Spec row = GridLayout.spec(position, differPosition, 1f); //row span , weight
                GridLayout.Spec col = GridLayout.spec(lv_day, 1, 4f); //요일 column
                GridLayout.LayoutParams gridParam = new GridLayout.LayoutParams(row, col);

                gridParam.width = 0;
                textViewItem.setLayoutParams(gridParam);
                textViewItem.setTypeface(typeface);

                //완료된 일정은 취소선 표시
                if (checkBoxActiveType == 1) {
                    if (plannerTimeList.get(i).getDoneFlag() != null && plannerTimeList.get(i).getDoneFlag().equals("X")) {
                        textViewItem.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        if (checkBoxColorType == 1) {
                            textViewItem.setTextColor(getResources().getColor(R.color.textWhiteBig));
                            textViewItem.setBackgroundResource(R.drawable.circle_basic_week_checked);
                        }
                    } else {
                        // setPaintFlags replaces all flags, so setting only anti-aliasing also
                        // clears a strike-through left from earlier.
                        textViewItem.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                    }
                } else {
                    textViewItem.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                }

                // The field initializers copy position, toPosition and the row object when the
                // listener is created; reading the shared fields inside onClick would give the
                // values from the last loop pass instead.
                textViewItem.setOnClickListener(new View.OnClickListener() {
                    int setPosition = position;
                    int setToPosition = toPosition;
                    PlannerTimeCalendar plannerTime = plannerTimeList.get(position);

                    @Override
                    public void onClick(View v) {
                        callPlannerTimeSetPopupActivity(setPosition, setToPosition, plannerTime);
                    }
                });

                gridLayout.addView(textViewItem);

                scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    }
                });
            }
        }

    }//end Of setPlannerTimeList


    //12시간 더해줌
    private String add12hour(String timeStr) {
        String[] arrTime = timeStr.split(":");
        arrTime[0] = Integer.toString(Integer.parseInt(arrTime[0]) + 12);
        timeStr = arrTime[0] + ":" + arrTime[1];
        return timeStr;
    }

    //4자리 시간 앞에 0 을 붙여줌
    private void addLeadingZero(int i) {

        if (plannerTimeList.get(i).getFromTime().length() == 4)
            plannerTimeList.get(i).setFromTime("0" + plannerTimeList.get(i).getFromTime());
        if (plannerTimeList.get(i).getToTime().length() == 4)
            plannerTimeList.get(i).setToTime("0" + plannerTimeList.get(i).getToTime());


    }

    //일정 시간 설정 팝업 호출
    private void callPlannerTimeSetPopupActivity(int position, int toPosition, PlannerTimeCalendar plannerTime) {
        String timeText = timeColumnList.get(position).getFromTime() + " ~ " + timeColumnList.get(toPosition).getToTime();

        Intent intent = new Intent(activity, PlannerTimeSetPopupActivityForWeekCalendar.class);
        intent.putExtra("position", position);
        intent.putExtra("toPosition", toPosition);
        intent.putExtra("plannerID", plannerTime.getPlannerID());
        intent.putExtra("year", plannerTime.getYear());
        intent.putExtra("day", plannerTime.getDay());
        intent.putExtra("seq", plannerTime.getSeq());
        intent.putExtra("ampm", plannerTime.getAmpm());
        intent.putExtra("fromTime", plannerTime.getFromTime());
        intent.putExtra("toTime", plannerTime.getToTime());
        intent.putExtra("timeText", timeText);
        // Number of extra rows in the run; for rows 3 to 5 this is 2, and 0 for a single-row cell.
        intent.putExtra("repeatTime", toPosition - position);
        // Started on the activity rather than the fragment, so the result with request code 9 is
        // delivered to the activity's onActivityResult.
        activity.startActivityForResult(intent, 9);
    }

    /**
     * Codes 11 to 17 and 31 to 57 get gray text, codes 21 to 27 white text, each with its own
     * drawable; any other code gets the basic drawable and keeps its current text color.
     */
    private void planTextSetBackgroundResource(TextView textViewItem, int color) {

        //Background Color Set
        switch (color) {
            case 11:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week11);
                setTextColor(textViewItem, 1);
                break;
            case 12:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week12);
                setTextColor(textViewItem, 1);
                break;
            case 13:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week13);
                setTextColor(textViewItem, 1);
                break;
            case 14:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week14);
                setTextColor(textViewItem, 1);
                break;
            case 15:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week15);
                setTextColor(textViewItem, 1);
                break;
            case 16:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week16);
                setTextColor(textViewItem, 1);
                break;
            case 17:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week17);
                setTextColor(textViewItem, 1);
                break;
            case 21:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week21);
                setTextColor(textViewItem, 2); //white text
                break;
            case 22:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week22);
                setTextColor(textViewItem, 2);
                break;
            case 23:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week23);
                setTextColor(textViewItem, 2);
                break;
            case 24:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week24);
                setTextColor(textViewItem, 2);
                break;
            case 25:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week25);
                setTextColor(textViewItem, 2);
                break;
            case 26:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week26);
                setTextColor(textViewItem, 2);
                break;
            case 27:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week27);
                setTextColor(textViewItem, 2);
                break;
            case 31:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week31);
                setTextColor(textViewItem, 1);
                break;
            case 32:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week32);
                setTextColor(textViewItem, 1);
                break;
            case 33:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week33);
                setTextColor(textViewItem, 1);
                break;
            case 34:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week34);
                setTextColor(textViewItem, 1);
                break;
            case 35:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week35);
                setTextColor(textViewItem, 1);
                break;
            case 36:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week36);
                setTextColor(textViewItem, 1);
                break;
            case 37:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week37);
                setTextColor(textViewItem, 1);
                break;
            case 41:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week41);
                setTextColor(textViewItem, 1);
                break;
            case 42:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week42);
                setTextColor(textViewItem, 1);
                break;
            case 43:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week43);
                setTextColor(textViewItem, 1);
                break;
            case 44:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week44);
                setTextColor(textViewItem, 1);
                break;
            case 45:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week45);
                setTextColor(textViewItem, 1);
                break;
            case 46:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week46);
                setTextColor(textViewItem, 1);
                break;
            case 47:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week47);
                setTextColor(textViewItem, 1);
                break;
            case 51:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week51);
                setTextColor(textViewItem, 1);
                break;
            case 52:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week52);
                setTextColor(textViewItem, 1);
                break;
            case 53:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week53);
                setTextColor(textViewItem, 1);
                break;
            case 54:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week54);
                setTextColor(textViewItem, 1);
                break;
            case 55:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week55);
                setTextColor(textViewItem, 1);
                break;
            case 56:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week56);
                setTextColor(textViewItem, 1);
                break;
            case 57:
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week57);
                setTextColor(textViewItem, 1);
                break;
            default: //1
                textViewItem.setBackgroundResource(R.drawable.circle_basic_week1);
        }//switch end


    }//end Of planTextSetBackgroundResource

    /**
     * 1 selects the gray text color; every other value selects white.
     */
    private void setTextColor(TextView v, int i) {

        if (i == 1) { //gray
            v.setTextColor(getResources().getColor(R.color.textGrayBig));
        } else {
            v.setTextColor(getResources().getColor(R.color.textWhiteBig)); //white
        }

    }


    /**
     * Loads one date's slots into plannerTimeList, first moving a day outside the year into the
     * previous or next year.
     */
    private void getPlannerTimeList(int year, int dayOfYear) {
        //dayOfYear 가 해당 연도 범위를 벗어나면 전/다음 연도로 보정한다.
        int year2 = year;
        int day2 = dayOfYear;

        Calendar calendar = Calendar.getInstance();

        if (day2 < 1) {  //음수의 경우 : 전년도
            // Calendar months start at 0, so 11 is December and Dec 31's DAY_OF_YEAR is that
            // year's length; for year 2024 and day 0 this gives 0 + 365 = day 365 of 2023, and day
            // -2 gives day 363.
            calendar.set(year2 - 1, 11, 31);
            day2 = day2 + calendar.get(Calendar.DAY_OF_YEAR);
            year2 = year2 - 1;
        } else {
            //양수의 경우
            calendar.set(year2, 11, 31);

            // For 2023 endDay is 365, so day 367 becomes day 2 of 2024; only a shift of one year
            // is handled in either direction.
            int endDay = calendar.get(Calendar.DAY_OF_YEAR);

            if (day2 > endDay) { //다음 연도
                day2 = day2 - endDay;
                year2 = year2 + 1;
            }
        }

        //planner master 데이터 읽기
        plannerMasterList = dbAdapter.getPlannerMasterList(planner.getTimeType());

        //해당 날짜의 planner time data 읽기
        plannerTimeListData = dbAdapter.getPlannerTimeListForWidget(markPlannerID, year2, day2, planner.getFromTime(), planner.getToTime());

        int fromTime = planner.getFromTime();
        int toTime = planner.getToTime();
        int size = plannerTimeListData.size();


        //planner time data 객체 배열 초기화
        plannerTimeList = new ArrayList<>();

        // One row per seq from the planner's fromTime to toTime inclusive; for example 7 to 22
        // gives 16 rows, and all seven days of a week get the same count because they share one
        // planner.
        while (fromTime <= toTime) {

            //PlannerTimeList 객체 생성
            PlannerTimeCalendar plannerTime = new PlannerTimeCalendar();

            //plannerMasterList 값으로 정보 setting
            plannerTime.setPlannerID(planner.plannerID);
            plannerTime.setYear(year2);
            plannerTime.setDay(day2);
            plannerTime.setSeq(fromTime);
            plannerTime.setAmpm(plannerMasterList.get(fromTime - 1).getAmpm());
            plannerTime.setFromTime(plannerMasterList.get(fromTime - 1).getFromTime());
            plannerTime.setToTime(plannerMasterList.get(fromTime - 1).getToTime());

            //foreach
            for (int i = 0; i < size; i++) {
                //plannerTimeData 정보가 있다면 해당 정보 Setting
                if (plannerTimeListData.get(i).getSeq() == fromTime) {
                    plannerTime.setColor(plannerTimeListData.get(i).getColor());
                    plannerTime.setPlanText(plannerTimeListData.get(i).getPlanText());
                    plannerTime.setRemark(plannerTimeListData.get(i).getRemark());
                    plannerTime.setAlarmKey(plannerTimeListData.get(i).getAlarmKey());
                    plannerTime.setAlarmSet(plannerTimeListData.get(i).getAlarmSet());
                    plannerTime.setAlarmType(plannerTimeListData.get(i).getAlarmType());
                    plannerTime.setAlarmTime(plannerTimeListData.get(i).getAlarmTime());
                    plannerTime.setRepeat(plannerTimeListData.get(i).getRepeat());
                    plannerTime.setDoneFlag(plannerTimeListData.get(i).getDoneFlag());

                    break;
                }
            }//end of foreach

            //Planner data 객체배열에 PlannerTimeCalendar 객체 추가
            plannerTimeList.add(plannerTime);

            fromTime++;

        }//end of while : plannerTimeList data create

        // Each day overwrites count and the grid's row count; since the planner's range does not
        // change within a week, the values stay the same.
        count = plannerTimeList.size();  //실제 보여질 time line
        gridLayout.setRowCount(count);

    }//end of getPlannerTimeList


    /**
     * Returns 1 when this row's non-null text equals the row above, otherwise 0; row 0 always
     * returns 0 because it has no row above.
     */
    private int checkSameText(int position) {
        int rtn = 0; //diff

        if (position > 0) {
            if (plannerTimeList.get(position).getPlanText() != null && plannerTimeList.get(position).getPlanText().equals(plannerTimeList.get(position - 1).getPlanText())) {
                rtn = 1; //same
            }
        }

        return rtn;
    }

    //같은 일정이 이어지는 마지막 position 을 구한다.
    private int getToTime(int position) {
        // Starts at the row itself, so a null text or the last row gives a run of one.
        toPosition = position;

        for (int i = 0; i < count - position - 1; i++) {
            if (plannerTimeList.get(position).getPlanText() != null) {
                if (plannerTimeList.get(position).getPlanText().equals(plannerTimeList.get(position + i + 1).getPlanText())) {
                    // When every row to the end of the list matches, the run ends at the last row,
                    // count minus 1, because the loop has no later row to compare.
                    if (position + i + 2 == count) { //마지막 행까지 같은 일정
                        toPosition = position + i + 1;
                        break;
                    }

                } else {
                    // The first row that differs is at position + i + 1, so the run ends one row
                    // before it.
                    toPosition = position + i;
                    break;
                }
            } else {
                break;
            }
        }
        return toPosition;
    }//end of getToTime



    private void refreshGridViewData() {

        // Sends an explicit ACTION_APPWIDGET_UPDATE broadcast to each of four widget provider
        // classes in turn.
        Intent updateWidgetIntent = new Intent(activity, NewAppWidget.class);
        updateWidgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        activity.sendBroadcast(updateWidgetIntent);
        Intent updateWidgetIntent2 = new Intent(activity, NewAppWidget2.class);
        updateWidgetIntent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        activity.sendBroadcast(updateWidgetIntent2);
        Intent updateWidgetIntent2_2 = new Intent(activity, NewAppWidget2_2.class);
        updateWidgetIntent2_2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        activity.sendBroadcast(updateWidgetIntent2_2);
        Intent updateWidgetIntent4 = new Intent(activity, NewAppWidget4.class);
        updateWidgetIntent4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        activity.sendBroadcast(updateWidgetIntent4);

    }//end Of refreshGridViewData



    //끝나고 돌아왔을때 이 함수가 실행된다.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent getDataIntent) {
        super.onActivityResult(requestCode, resultCode, getDataIntent);

        Log.d("MyAdapter", "onActivityResult");

        // A cancelled or failed popup leaves the grid as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        //refresh 작업
        setPlannerTimeListAll();

        // Marks the hosting popup activity's own result as OK, so the screen that opened it
        // receives that result when the popup closes.
        activity.setResult(Activity.RESULT_OK);

    }//end Of onActivityResult

    //화면에 보일 때 데이터를 다시 그린다.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Redraws only when a planner ID is set, since with ID 0 no planner has been loaded.
        if (isVisibleToUser && markPlannerID != 0) {
            // Refresh tab data:

            setPlannerTimeListAll();
        }
    }

}
