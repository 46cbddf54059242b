/*
 * Builds a weekly timetable grid for the planner marked in the database. onCreateView reads
 * display settings from AppStorage, inflates one of two layouts by day order and, when a planner
 * is marked, calls setPlannerTimeListAll. That method clears the GridLayout and calls
 * setPlannerTimeList once per enabled day, in Monday-first or Sunday-first order; the first call
 * also fills column 0 with time labels. Each day column merges consecutive rows with equal plan
 * text into one tall cell, and tapping a cell opens the edit popup through the host activity. The
 * grid is rebuilt from the database in onActivityResult and whenever the fragment becomes visible.
 */
package kr.co.cysara.www.daily_schedule;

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

import java.util.List;

/**
 * Most state is package-private fields loaded in onCreateView and reused by every later rebuild of
 * the grid.
 */
public class TabWeekFragment extends Fragment {
    private static final String ARG_DAY = "day";
    MainActivity activity;
    View rootView;
    DataAdapter dbAdapter;
    /**
     * Rows of the day currently being drawn; replaced on every getPlannerTimeList call, so each
     * click listener captures its own row object instead of reading this field later.
     */
    public List<PlannerTime> plannerTimeList;
    /**
     * Rows fetched first in each rebuild, while timeInit is 0; it is the same list object as that
     * first day's plannerTimeList, so the 24-hour and leading-zero edits made while drawing the
     * time column are what the popup's time text reads.
     */
    List<PlannerTime> timeColumnList;
    Planner planner;
    private AppStorage storage;

    /**
     * count is the row count of the last fetched day; differPosition, position and toPosition are
     * scratch values overwritten by each loop pass and by getToTime, so they only mean something
     * inside the pass that set them.
     */
    int count, differPosition;
    int position, toPosition;
    /**
     * Id of the marked planner; 0 means none is marked, and every grid rebuild is skipped in that
     * case.
     */
    int markPlannerID;
    /**
     * Per-day flags read from storage: only 1 draws the day's column and only 0 hides its header.
     */
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    /**
     * displayTimetype 2 turns on the 24-hour conversion; displayTimetype2 1 shows "from~to"
     * labels, otherwise only the start time.
     */
    int displayTimetype;
    int displayTimetype2;
    /**
     * 1 orders the week Monday first and uses tab_week_fragment1; any other value puts Sunday
     * first with tab_week_fragment2, and the time column is drawn only for 1 or 2.
     */
    int dayOrder;
    int weekHeaderFontSize, weekTimeFontSize, weekItemFontSize;
    /**
     * Time type of the marked planner; selects which seq ranges are shifted by 12 hours in the
     * 24-hour conversion.
     */
    int timeType;
    int timeInit;//시간컬럼 가져왔는지 여부:1
    int appFontType = 1;
    Boolean purchased;
    int checkBoxActiveType = 1;
    int checkBoxColorType = 1;
    Typeface typeface;
    int dip;//dpi

    //구글 파이어베이스(분석)
    FirebaseEventLogging eventLogging;

    //그리드레이아웃에 그리기
    GridLayout gridLayout;
    TextView textTime;
    TextView textMon;
    TextView textTue;
    TextView textWed;
    TextView textThu;
    TextView textFri;
    TextView textSat;
    TextView textSun;

    //그리드레이아웃 스크롤뷰
    NestedScrollView scrollView;

    /**
     * Creates the fragment with the given day number stored in its arguments under ARG_DAY.
     */
    public static final Fragment newInstance(int day) {
        TabWeekFragment f = new TabWeekFragment();
        Bundle bdl = new Bundle();
        bdl.putInt(ARG_DAY, day);

        f.setArguments(bdl);
        return f;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * All settings, the typeface, gridLayout and dbAdapter are set before setPlannerTimeListAll
     * runs, because drawing the grid reads every one of them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity)getActivity();

        //구글 파이어베이스(분석)
        eventLogging = new FirebaseEventLogging(activity);
        eventLogging.setLogging("week_page_started", "week_page_started", "X");//주간페이지뷰

        storage = new AppStorage(activity);
        displayTimetype = storage.getDisplayTimeType();
        displayTimetype2 = storage.getDisplayTimeType2();
        dayOrder = storage.getDisplayDayOrder();
        weekHeaderFontSize = storage.getWeekHeaderFontsize();
        weekTimeFontSize = storage.getWeekTimeFontsize();
        weekItemFontSize = storage.getWeekItemFontsize();
        purchased = storage.getPurchasedRemoveAds();

        appFontType = storage.getAppFontType();

        // 0 uses the system default font, 1 to 4 pick a bundled font, and any other value falls
        // back to the same font as 1.
        if (appFontType == 0) {
            typeface = Typeface.DEFAULT; //시스템폰트
        } else if (appFontType == 1) {
            typeface = getResources().getFont(R.font.cookierunregular);
        } else if (appFontType == 2) {
            typeface = getResources().getFont(R.font.nanumbarungothic);
        } else if (appFontType == 3) {
            typeface = getResources().getFont(R.font.hangeulnuri);
        } else if (appFontType == 4) {
            typeface = getResources().getFont(R.font.heiroflightregular);
        } else {
            typeface = getResources().getFont(R.font.cookierunregular);
        }

        //체크박스 관련 체크
        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();

        // dayOrder chooses the layout here and the column order in setPlannerTimeListAll, so both
        // follow the same stored setting.
        if (dayOrder == 1) {
            rootView = inflater.inflate(R.layout.tab_week_fragment1, container, false); //화면 연결
        } else {
            rootView = inflater.inflate(R.layout.tab_week_fragment2, container, false); //화면 연결
        }

        scrollView = rootView.findViewById(R.id.scrollView);
        gridLayout = (GridLayout) rootView.findViewById(R.id.grid_layout);

        //디바이스 사이즈
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Window size in pixels; only the height is used below.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        //dp를 px로 converting
        float scale = getResources().getDisplayMetrics().density;
        // Subtracts 200dp from the screen height; for example at density 3 with a 2000px height
        // this gives 2000 - 600 = 1400px.
        int deviceHeight = (int) (displayMetrics.heightPixels - (200 * scale));
        int deviceWidth = displayMetrics.widthPixels;

        // Without the ad-removal purchase another 65dp is taken off, so the example becomes 1400 -
        // 195 = 1205px, which becomes the grid's minimum height.
        if (purchased == false) {
            deviceHeight = (int) (deviceHeight - (65 * scale));
        }

        //그리드 레이아웃: 최소높이 지정
        gridLayout.setMinimumHeight(deviceHeight);

        // The adapter is opened once here and reused by every later rebuild and query.
        dbAdapter = new DataAdapter(activity);
        dbAdapter.open();

        //MARK 표시된 플래너 정보 가져오기
        markPlannerID = dbAdapter.getMarkPlannerID();

        // With no marked planner, planner stays null and the grid stays empty; setUserVisibleHint
        // checks the same id, so getPlannerTimeList is never reached without a planner.
        if (markPlannerID != 0){
            planner = dbAdapter.getPlannerData(markPlannerID);
            timeType = planner.getTimeType();

            setPlannerTimeListAll();
        }

        //요일노출설정
        day1OnOff = storage.getDay1OnOff();
        day2OnOff = storage.getDay2OnOff();
        day3OnOff = storage.getDay3OnOff();
        day4OnOff = storage.getDay4OnOff();
        day5OnOff = storage.getDay5OnOff();
        day6OnOff = storage.getDay6OnOff();
        day7OnOff = storage.getDay7OnOff();

        textTime = (TextView)rootView.findViewById(R.id.textTime);
        textMon = (TextView)rootView.findViewById(R.id.textMon);
        textTue = (TextView)rootView.findViewById(R.id.textTue);
        textWed = (TextView)rootView.findViewById(R.id.textWed);
        textThu = (TextView)rootView.findViewById(R.id.textThu);
        textFri = (TextView)rootView.findViewById(R.id.textFri);
        textSat = (TextView)rootView.findViewById(R.id.textSat);
        textSun = (TextView)rootView.findViewById(R.id.textSun);

        // Only a flag of 0 hides a header; setPlannerTimeListAll re-reads the flags itself to
        // decide which columns it draws.
        if (day1OnOff == 0) { textMon.setVisibility(View.GONE); }
        if (day2OnOff == 0) { textTue.setVisibility(View.GONE); }
        if (day3OnOff == 0) { textWed.setVisibility(View.GONE); }
        if (day4OnOff == 0) { textThu.setVisibility(View.GONE); }
        if (day5OnOff == 0) { textFri.setVisibility(View.GONE); }
        if (day6OnOff == 0) { textSat.setVisibility(View.GONE); }
        if (day7OnOff == 0) { textSun.setVisibility(View.GONE); }

        // Header labels all share the header font size, the chosen typeface and the time text
        // color.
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

        //프래그먼트 화면 반환
        return rootView;
    }

    /**
     * Rebuilds the whole grid: removes all cells, resets timeInit so the first day drawn also
     * draws the time column, and re-reads the day order and day flags so changed settings take
     * effect.
     */
    private void setPlannerTimeListAll() {
        gridLayout.removeAllViews();
        timeInit = 0;
        dayOrder = storage.getDisplayDayOrder();

        day1OnOff = storage.getDay1OnOff();
        day2OnOff = storage.getDay2OnOff();
        day3OnOff = storage.getDay3OnOff();
        day4OnOff = storage.getDay4OnOff();
        day5OnOff = storage.getDay5OnOff();
        day6OnOff = storage.getDay6OnOff();
        day7OnOff = storage.getDay7OnOff();

        // Monday-first order calls days 1 to 7; otherwise day 7 comes first, then 1 to 6, and
        // setPlannerTimeList maps that sequence onto columns 1 to 7.
        if (dayOrder == 1) {
            if (day1OnOff == 1) { setPlannerTimeList(1); }
            if (day2OnOff == 1) { setPlannerTimeList(2); }
            if (day3OnOff == 1) { setPlannerTimeList(3); }
            if (day4OnOff == 1) { setPlannerTimeList(4); }
            if (day5OnOff == 1) { setPlannerTimeList(5); }
            if (day6OnOff == 1) { setPlannerTimeList(6); }
            if (day7OnOff == 1) { setPlannerTimeList(7); }
        } else {
            if (day7OnOff == 1) { setPlannerTimeList(7); }
            if (day1OnOff == 1) { setPlannerTimeList(1); }
            if (day2OnOff == 1) { setPlannerTimeList(2); }
            if (day3OnOff == 1) { setPlannerTimeList(3); }
            if (day4OnOff == 1) { setPlannerTimeList(4); }
            if (day5OnOff == 1) { setPlannerTimeList(5); }
            if (day6OnOff == 1) { setPlannerTimeList(6); }
        }
    }

    /**
     * Draws one day's column and, on the first call of a rebuild, the time column as well.
     * getPlannerTimeList must run first because it sets plannerTimeList and count, which both
     * loops below use.
     */
    private void setPlannerTimeList(int dayNum) {
        int getDay = dayNum;
        getPlannerTimeList(getDay);

        displayTimetype = storage.getDisplayTimeType();
        displayTimetype2 = storage.getDisplayTimeType2();

        dayOrder = storage.getDisplayDayOrder();

        // True only when timeInit is 0 and dayOrder is 1 or 2, so the time column is drawn once
        // per rebuild from the first enabled day's rows.
        if (dayOrder == 1 && timeInit == 0 || dayOrder == 2 && timeInit == 0) {
            timeInit = 1;//시간컬럼 가져옴

            for (int t = 0; t < count; t++) {
                position = t;
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER_VERTICAL);

                // The conversion edits the PlannerTime objects in place, which also changes
                // timeColumnList since both names point to the same list at this point.
                if (displayTimetype == 2) {//24시간(변환)
                    // For each timeType one seq gets only its end time shifted, and the seqs after
                    // it up to the bound get both times shifted; with timeType 1, seq 13 changes
                    // only toTime and seqs 14 to 24 change both, so "1:00" becomes "13:00".
                    switch (timeType) {
                        case 1:
                            if (plannerTimeList.get(t).getSeq() == 13) {
                                plannerTimeList.get(t).setToTime(add12hour(plannerTimeList.get(t).getToTime()));
                            } else if (plannerTimeList.get(t).getSeq() > 13 && plannerTimeList.get(t).getSeq() < 25) {
                                //오후 시간을 24시간제로 변환
                                plannerTimeList.get(t).setFromTime(add12hour(plannerTimeList.get(t).getFromTime()));
                                plannerTimeList.get(t).setToTime(add12hour(plannerTimeList.get(t).getToTime()));
                            }
                            break;
                        case 2:
                            if (plannerTimeList.get(t).getSeq() == 26) {
                                plannerTimeList.get(t).setToTime(add12hour(plannerTimeList.get(t).getToTime()));
                            } else if (plannerTimeList.get(t).getSeq() > 26 && plannerTimeList.get(t).getSeq() < 49) {
                                plannerTimeList.get(t).setFromTime(add12hour(plannerTimeList.get(t).getFromTime()));
                                plannerTimeList.get(t).setToTime(add12hour(plannerTimeList.get(t).getToTime()));
                            }
                            break;
                        case 3:
                            if (plannerTimeList.get(t).getSeq() == 78) {
                                plannerTimeList.get(t).setToTime(add12hour(plannerTimeList.get(t).getToTime()));
                            }
                            if (plannerTimeList.get(t).getSeq() > 78 && plannerTimeList.get(t).getSeq() < 145) {
                                plannerTimeList.get(t).setFromTime(add12hour(plannerTimeList.get(t).getFromTime()));
                                plannerTimeList.get(t).setToTime(add12hour(plannerTimeList.get(t).getToTime()));
                            }
                            break;
                        case 4:
                            if (plannerTimeList.get(t).getSeq() == 52) {
                                plannerTimeList.get(t).setToTime(add12hour(plannerTimeList.get(t).getToTime()));
                            }
                            if (plannerTimeList.get(t).getSeq() > 52 && plannerTimeList.get(t).getSeq() < 97) {
                                plannerTimeList.get(t).setFromTime(add12hour(plannerTimeList.get(t).getFromTime()));
                                plannerTimeList.get(t).setToTime(add12hour(plannerTimeList.get(t).getToTime()));
                            }
                            break;
                        case 5:
                            if (plannerTimeList.get(t).getSeq() == 156) {
                                plannerTimeList.get(t).setToTime(add12hour(plannerTimeList.get(t).getToTime()));
                            }
                            if (plannerTimeList.get(t).getSeq() > 156 && plannerTimeList.get(t).getSeq() < 289) {
                                plannerTimeList.get(t).setFromTime(add12hour(plannerTimeList.get(t).getFromTime()));
                                plannerTimeList.get(t).setToTime(add12hour(plannerTimeList.get(t).getToTime()));
                            }
                            break;
                    }
                }

                //한자리수 앞에 0을 붙이기(ex 9:00 -> 09:00)
                addLeadingZero(t);

                //기본설정 관련(시간/시간-시간)
                if (displayTimetype2 == 1) {
                    // Both strings have already gone through addLeadingZero, so a four-character
                    // time such as "9:00" shows as "09:00", while a shifted "13:00" is unchanged.
                    tv.setText(plannerTimeList.get(t).getFromTime() + "~" + plannerTimeList.get(t).getToTime());
                } else {
                    tv.setText(plannerTimeList.get(t).getFromTime());
                }

                tv.setTextSize(weekTimeFontSize);
                tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                tv.setBackgroundResource(R.drawable.circle_basic_week1);

                //레이아웃
                GridLayout.Spec row = GridLayout.spec(position, 1, 1f);
                // Column 0 has weight 5 against weight 4 for each day column, and width 0 lets
                // GridLayout split the width by those weights; each time cell spans one row at
                // position t.
                GridLayout.Spec col = GridLayout.spec(0, 1, 5f);
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams(row, col);
                lp.width = 0;

                tv.setLayoutParams(lp);

                tv.setTypeface(typeface);

                tv.setTextColor(getResources().getColor(R.color.WeekTimeTextColor));

                // "tnum" asks the font for tabular digits so the time labels line up in width.
                tv.setFontFeatureSettings("tnum");

                gridLayout.addView(tv);
            }
        }

        // In Sunday-first order day 7 goes to column 1 and days 1 to 6 to columns 2 to 7; in
        // Monday-first order the day number is the column.
        if (dayOrder != 1) {
            if (dayNum == 7) {
                dayNum = 1;
            } else {
                dayNum++;
            }
        }

        // One pass per row of this day; only the first row of each run of equal plan text is
        // added, spanning the whole run.
        for (int i = 0; i < count; i++) {
            position = i;

            final TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER_VERTICAL);

            tv.setText(plannerTimeList.get(i).getPlanText());
            tv.setTextSize(weekItemFontSize);
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            // Background and text color come from the stored color code first, and the done check
            // below may override both.
            planTextSetBackgroundResource(tv, plannerTimeList.get(i).getColor());

            //계획의 종료시간이 언제냐를 계산하여 개체의 height값을 결정!
            toPosition = getToTime(position);
            // Row span of the cell; for texts A, A, A, B, row 0 gets toPosition 2 and a span of 2
            // - 0 + 1 = 3, rows 1 and 2 are skipped by checkSameText, and row 3 gets a span of 1.
            differPosition = toPosition - position + 1;

            //오늘 텍스트가 이전 텍스트와 같은지 확인
            if (checkSameText(position) == 0) {
                //레이아웃
                GridLayout.Spec row = GridLayout.spec(position, differPosition, 1f);
                // Weight 4 and width 0 let the visible day columns share the width left by the
                // weight-5 time column equally.
                GridLayout.Spec col = GridLayout.spec(dayNum, 1, 4f);
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams(row, col);
                lp.width = 0;

                tv.setLayoutParams(lp);

                tv.setTypeface(typeface);

                // With checkbox type 1, a done flag of "X" strikes the text through and, with
                // color type 1, replaces the colors with white text on the checked background;
                // every other case sets the paint flags to ANTI_ALIAS_FLAG alone, which also
                // clears any strike-through.
                if (checkBoxActiveType == 1) {
                    if (plannerTimeList.get(i).getDoneFlag() != null && plannerTimeList.get(i).getDoneFlag().equals("X")) {
                        tv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);//계획완료

                        if (checkBoxColorType == 1) {
                            tv.setTextColor(getResources().getColor(R.color.textWhiteBig));
                            tv.setBackgroundResource(R.drawable.circle_basic_week_checked);
                        }
                    } else {
                        tv.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                    }
                } else {
                    //단순 표시
                    tv.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                }

                // dayNum is reassigned above, so the anonymous listener needs this fixed copy.
                final int selectedDay = dayNum;

                //리스너
                tv.setOnClickListener(new View.OnClickListener() {
                    // These initializers run when the listener is created, freezing the current
                    // position, toPosition and row object; reading the shared fields inside
                    // onClick would see whatever the last loop pass left.
                    int setDay = selectedDay;
                    int setPosition = position;
                    int setToPosition = toPosition;
                    PlannerTime plannerTime = plannerTimeList.get(setPosition);

                    @Override
                    public void onClick(View v) {
                        // The row object comes from this day's list, while the popup's time label
                        // is built from timeColumnList.
                        callPlannerTimeSetPopupActivity(setPosition, setToPosition, plannerTime);
                    }
                });

                gridLayout.addView(tv);

                scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    }
                });
            }
        }
    }

    //한자리수 시간 앞에 0 붙이기(9:00 -> 09:00)
    private void addLeadingZero(int t) {
        // Pads only strings of exactly four characters, for example "9:00" to "09:00"; strings of
        // any other length are left as they are.
        if (plannerTimeList.get(t).getFromTime().length() == 4) {
            plannerTimeList.get(t).setFromTime("0" + plannerTimeList.get(t).getFromTime());
        }

        if (plannerTimeList.get(t).getToTime().length() == 4) {
            plannerTimeList.get(t).setToTime("0" + plannerTimeList.get(t).getToTime());
        }
    }

    /**
     * Opens the popup for a tapped cell; repeatTime is the number of extra rows the cell spans, so
     * rows 4 to 6 give 2 and a single-row cell gives 0.
     */
    private void callPlannerTimeSetPopupActivity(int setPosition, int setToPosition, PlannerTime plannerTime) {
        // Label text joins the first row's start and the last row's end from timeColumnList, so it
        // uses the already formatted time strings.
        String timeText = timeColumnList.get(setPosition).getFromTime() + " ~ " + timeColumnList.get(setToPosition).getToTime();

        Intent intent = new Intent(activity, PlannerTimeSetPopupActivityForWeek.class);

        intent.putExtra("position", setPosition);
        intent.putExtra("toPosition", setToPosition);
        intent.putExtra("plannerID", plannerTime.getPlannerID());
        intent.putExtra("day", plannerTime.getDay());
        intent.putExtra("seq", plannerTime.getSeq());
        intent.putExtra("timeText", timeText);
        intent.putExtra("repeatTime", (setToPosition - setPosition));

        // Started from the host activity with request code 9, not from the fragment itself.
        activity.startActivityForResult(intent, 9);
    }

    /**
     * Adds 12 to the hour before the first colon and keeps the part after it, so "1:30" becomes
     * "13:30"; text without a colon or with a non-numeric hour throws.
     */
    private String add12hour(String time) {
        String[] arr = time.split(":");

        //배열 요소 형변환
        arr[0] = Integer.toString(Integer.parseInt(arr[0]) + 12);

        //시간과 분 합치기
        time = arr[0] + ":" + arr[1];

        return time;
    }

    /**
     * Maps a color code to its drawable; codes 21 to 27 get white text, while the 11 to 17, 31 to
     * 37, 41 to 47 and 51 to 57 groups get gray text.
     */
    private void planTextSetBackgroundResource(TextView tv, int colorValue) {
        switch (colorValue) {
            // Any unlisted code, including 0, gets the basic background and leaves the text color
            // unchanged.
            default:
                tv.setBackgroundResource(R.drawable.circle_basic_week1);
                break;
            case 11:
                tv.setBackgroundResource(R.drawable.circle_basic_week11);
                setTextColor(tv, 1);
                break;
            case 12:
                tv.setBackgroundResource(R.drawable.circle_basic_week12);
                setTextColor(tv, 1);
                break;
            case 13:
                tv.setBackgroundResource(R.drawable.circle_basic_week13);
                setTextColor(tv, 1);
                break;
            case 14:
                tv.setBackgroundResource(R.drawable.circle_basic_week14);
                setTextColor(tv, 1);
                break;
            case 15:
                tv.setBackgroundResource(R.drawable.circle_basic_week15);
                setTextColor(tv, 1);
                break;
            case 16:
                tv.setBackgroundResource(R.drawable.circle_basic_week16);
                setTextColor(tv, 1);
                break;
            case 17:
                tv.setBackgroundResource(R.drawable.circle_basic_week17);
                setTextColor(tv, 1);
                break;
            case 21:
                tv.setBackgroundResource(R.drawable.circle_basic_week21);
                setTextColor(tv, 2);
                break;
            case 22:
                tv.setBackgroundResource(R.drawable.circle_basic_week22);
                setTextColor(tv, 2);
                break;
            case 23:
                tv.setBackgroundResource(R.drawable.circle_basic_week23);
                setTextColor(tv, 2);
                break;
            case 24:
                tv.setBackgroundResource(R.drawable.circle_basic_week24);
                setTextColor(tv, 2);
                break;
            case 25:
                tv.setBackgroundResource(R.drawable.circle_basic_week25);
                setTextColor(tv, 2);
                break;
            case 26:
                tv.setBackgroundResource(R.drawable.circle_basic_week26);
                setTextColor(tv, 2);
                break;
            case 27:
                tv.setBackgroundResource(R.drawable.circle_basic_week27);
                setTextColor(tv, 2);
                break;
            case 31:
                tv.setBackgroundResource(R.drawable.circle_basic_week31);
                setTextColor(tv, 1);
                break;
            case 32:
                tv.setBackgroundResource(R.drawable.circle_basic_week32);
                setTextColor(tv, 1);
                break;
            case 33:
                tv.setBackgroundResource(R.drawable.circle_basic_week33);
                setTextColor(tv, 1);
                break;
            case 34:
                tv.setBackgroundResource(R.drawable.circle_basic_week34);
                setTextColor(tv, 1);
                break;
            case 35:
                tv.setBackgroundResource(R.drawable.circle_basic_week35);
                setTextColor(tv, 1);
                break;
            case 36:
                tv.setBackgroundResource(R.drawable.circle_basic_week36);
                setTextColor(tv, 1);
                break;
            case 37:
                tv.setBackgroundResource(R.drawable.circle_basic_week37);
                setTextColor(tv, 1);
                break;
            case 41:
                tv.setBackgroundResource(R.drawable.circle_basic_week41);
                setTextColor(tv, 1);
                break;
            case 42:
                tv.setBackgroundResource(R.drawable.circle_basic_week42);
                setTextColor(tv, 1);
                break;
            case 43:
                tv.setBackgroundResource(R.drawable.circle_basic_week43);
                setTextColor(tv, 1);
                break;
            case 44:
                tv.setBackgroundResource(R.drawable.circle_basic_week44);
                setTextColor(tv, 1);
                break;
            case 45:
                tv.setBackgroundResource(R.drawable.circle_basic_week45);
                setTextColor(tv, 1);
                break;
            case 46:
                tv.setBackgroundResource(R.drawable.circle_basic_week46);
                setTextColor(tv, 1);
                break;
            case 47:
                tv.setBackgroundResource(R.drawable.circle_basic_week47);
                setTextColor(tv, 1);
                break;
            case 51:
                tv.setBackgroundResource(R.drawable.circle_basic_week51);
                setTextColor(tv, 1);
                break;
            case 52:
                tv.setBackgroundResource(R.drawable.circle_basic_week52);
                setTextColor(tv, 1);
                break;
            case 53:
                tv.setBackgroundResource(R.drawable.circle_basic_week53);
                setTextColor(tv, 1);
                break;
            case 54:
                tv.setBackgroundResource(R.drawable.circle_basic_week54);
                setTextColor(tv, 1);
                break;
            case 55:
                tv.setBackgroundResource(R.drawable.circle_basic_week55);
                setTextColor(tv, 1);
                break;
            case 56:
                tv.setBackgroundResource(R.drawable.circle_basic_week56);
                setTextColor(tv, 1);
                break;
            case 57:
                tv.setBackgroundResource(R.drawable.circle_basic_week57);
                setTextColor(tv, 1);
                break;
        }
    }

    /**
     * 1 selects the gray text color; any other number selects white.
     */
    private void setTextColor(TextView tv, int number) {
        if (number == 1) {
            tv.setTextColor(getResources().getColor(R.color.textGrayBig));
        } else {
            tv.setTextColor(getResources().getColor(R.color.textWhiteBig));
        }
    }

    /**
     * Loads one day's rows for the marked planner between the planner's start and end times;
     * planner must be non-null, which holds because callers only reach this when markPlannerID is
     * not 0.
     */
    private void getPlannerTimeList(int day) {
        //데이터베이스에서 리스트 가져오기
        plannerTimeList = dbAdapter.getPlannerTimeList(markPlannerID, day, planner.getFromTime(), planner.getToTime());
        // Only the first fetch after setPlannerTimeListAll resets timeInit becomes the time-column
        // list; later days leave it as it is.
        if (timeInit == 0) {
            timeColumnList = plannerTimeList;
        }

        // Each day resets the grid's row count to its own size, so the last day fetched sets the
        // final count.
        count = plannerTimeList.size();//그리드 표시행수
        gridLayout.setRowCount(count);//그리드 작업
    }

    //이전 텍스트와 같으면 1, 아니면 0
    private int checkSameText(int position) {
        // Returns 1 when the row's text equals the row above it, meaning an earlier cell already
        // covers it; row 0 and rows with null text return 0, so each empty row gets its own
        // one-row cell.
        if (position > 0) {
            String todayText = plannerTimeList.get(position).getPlanText();
            String prevText = plannerTimeList.get(position - 1).getPlanText();

            if (todayText != null && todayText.equals(prevText)) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Finds the last row of the run that starts at t by scanning forward for the first row with
     * different text; it also writes the toPosition field as it goes.
     */
    private int getToTime(int t) {
        toPosition = t; //start

        // Runs count - t - 1 times, so for the last row the loop is skipped and t itself is
        // returned.
        for (int n = 0; n < (count - t - 1); n++) {
            String todayPlanText = plannerTimeList.get(t).getPlanText();
            String todayPlanText2 = plannerTimeList.get(t).getPlanText();
            String nextPlanText = plannerTimeList.get(t + n + 1).getPlanText();

            // Null text stops at once, giving a one-row span.
            if (todayPlanText2 == null) {//공백의 null인 경우
                break;
            } else if (!todayPlanText.equals(nextPlanText)) {//오늘 계획텍스트와 다음 계획텍스트가 같지 않은 경우(반복문 탈출)
                // The first differing row is t + n + 1, so the run ends one row before it.
                toPosition = t + n;
                break;
            } else if (t + n + 2 == count) {//마지막 배열인경우(리스트의 마지막에 도달한 경우)
                // Every text up to the last row matched, so the run ends at the last index; for
                // texts A, A and t 0 this gives 1.
                toPosition = t + n + 1;
                break;
            }
        }

        return toPosition;
    }

    //위젯을 업데이트
    private void refreshGridViewData() {
        //위젯 설정에 대한 설정
        Intent intent = new Intent(activity, NewAppWidget.class);
        // Each of the four widget provider classes gets its own explicit intent carrying the
        // APPWIDGET_UPDATE action, sent as a broadcast one after another.
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");//액션 이름을 담은 명시적 인텐트
        activity.sendBroadcast(intent);//브로드캐스트(위젯 관련 신호) 전송(refresh 하면 동일한 위젯으로 판단, 신규 위젯 생성으로 판단하지 않음)

        intent = new Intent(activity, NewAppWidget2.class);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");//액션 이름을 담은 명시적 인텐트
        activity.sendBroadcast(intent);//브로드캐스트(위젯 관련 신호) 전송(refresh 하면 동일한 위젯으로 판단, 신규 위젯 생성으로 판단하지 않음)

        intent = new Intent(activity, NewAppWidget2_2.class);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");//액션 이름을 담은 명시적 인텐트
        activity.sendBroadcast(intent);//브로드캐스트(위젯 관련 신호) 전송(refresh 하면 동일한 위젯으로 판단, 신규 위젯 생성으로 판단하지 않음)

        intent = new Intent(activity, NewAppWidget4.class);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");//액션 이름을 담은 명시적 인텐트
        activity.sendBroadcast(intent);//브로드캐스트(위젯 관련 신호) 전송(refresh 하면 동일한 위젯으로 판단, 신규 위젯 생성으로 판단하지 않음)
    }

    /**
     * Rebuilds the grid from the database after any result, whatever the request or result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("MyAdapter", "onActivityResult");

        setPlannerTimeListAll();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //프래그먼트가 화면에 보여지지 않는 경우 setPlannerTimeList() 함수를 호출하지 않도록 한다
        if(isVisibleToUser && markPlannerID != 0) {
            // Rebuilds only when shown and a planner was marked; markPlannerID stays 0 until
            // onCreateView runs, so an earlier call draws nothing.
            setPlannerTimeListAll();
        }
    }
}
