/*
 * Shows one week of the marked planner as a grid: column 0 lists the planner's time slots and
 * columns 1 to 7 hold each day's plan texts, with consecutive equal texts merged into one tall
 * cell. onCreateView reads display settings from AppStorage, inflates the layout, opens
 * DataAdapterCalendar and, when a planner is marked, calls setPlannerTimeListAll. That method
 * clears the grid and calls setPlannerTimeList for seven consecutive day-of-year values. Each of
 * those calls runs getPlannerTimeList to build the day's slot list into the shared plannerTimeList
 * and count fields, then adds that day's cells. Tapping a cell opens
 * PlannerTimeSetPopupActivityForWeekCalendar, and the grid is rebuilt from onActivityResult and
 * whenever the tab becomes visible.
 */
package kr.co.cysara.www.daily_schedule;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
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
 * Most fields are scratch state that one method writes and the next reads, so the build methods
 * must run in the order setPlannerTimeListAll imposes.
 */
public class TabWeekFragmentCalendar extends Fragment {


    /**
     * Argument keys read in onCreate; newInstance stores only ARG_DAY, and Bundle.getInt yields 0
     * for any key the arguments lack.
     */
    private static final String ARG_YEAR = "year";
    private static final String ARG_FROM = "fromDayOfYear";
    private static final String ARG_TO = "toDayOfYear";
    private static final String ARG_DAY = "day";
    /**
     * fromDay is the day of year of the week's first column; setPlannerTimeListAll adds 0 to 6 to
     * it, and getPlannerTimeList wraps values that fall outside the year.
     */
    int fromDay, toDay, year, day;

    /**
     * position and toPosition are shared scratch fields that the cell loops and getToTime
     * overwrite on every row; count holds the size of the most recently built day list.
     */
    int timeType, count, position, toPosition, differPosition, markPlannerID;
    DataAdapterCalendar dbAdapter;
    Planner planner;
    private AppStorage storage;
    public List<PlannerMaster> plannerMasterList;
    public List<PlannerTimeCalendar> plannerTimeListData;
    public List<PlannerTimeCalendar> plannerTimeList;
    /**
     * Refers to the first day's slot list, whose times were shifted and zero padded for the time
     * column; the popup reads its time label from here.
     */
    private List<PlannerTimeCalendar> timeColumnList;
    MainActivity activity;
    TextView textTime, textMon, textTue, textWed, textThu, textFri, textSat, textSun;
    /**
     * lv_day is the grid column of the day being built, counted from 1 because column 0 holds the
     * times.
     */
    int displayTimetype, displayTimetype2, dayOrder, lv_day = 0, day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff,
            checkBoxActiveType = 1, dayOfWeek1, dayOfWeek2, dayOfWeek3,dayOfWeek4, dayOfWeek5, dayOfWeek6, dayOfWeek7;
    /**
     * timeInit stays 0 until the time column has been drawn for the current build;
     * setPlannerTimeListAll resets it.
     */
    int timeInit, dip, appFontType = 1, checkBoxColorType = 1, weekHeaderFontSize, weekTimeFontSize, weekItemFontSize;

    Boolean purchased;
    Typeface typeface;
    /**
     * Stores only the day argument, while onCreate also reads the year and range keys.
     */
    public static final Fragment newInstance(int day) {
        TabWeekFragmentCalendar fragment = new TabWeekFragmentCalendar();
        Bundle bundle = new Bundle();

        bundle.putInt(ARG_DAY, day);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Arguments must be set before onCreate, as newInstance does, or getArguments returns null
        // and these reads throw.
        this.year = getArguments().getInt(ARG_YEAR);
        this.day = getArguments().getInt(ARG_DAY);
        this.fromDay = getArguments().getInt(ARG_FROM);
        this.toDay = getArguments().getInt(ARG_TO);

        super.onCreate(savedInstanceState);

    }

    View rootView;
    NestedScrollView scrollView;
    GridLayout gridLayout;
    FirebaseEventLogging eventLogging;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = (MainActivity) getActivity();


        this.eventLogging = new FirebaseEventLogging(activity);
        eventLogging.setLogging("calendar_week_page_started","calendar_week_page_started", "X");

        this.storage = new AppStorage(activity);
        this.displayTimetype = storage.getDisplayTimeType();
        this.displayTimetype2 = storage.getDisplayTimeType2();
        this.dayOrder = storage.getDisplayDayOrder();
        this.weekHeaderFontSize = storage.getWeekHeaderFontsize();
        this.weekTimeFontSize = storage.getWeekTimeFontsize();
        this.weekItemFontSize = storage.getWeekItemFontsize();
        this.purchased = storage.getPurchasedRemoveAds();

        this.appFontType = storage.getAppFontType();

        // Code 0 uses the system default font; code 1 and any unknown value both map to the same
        // bundled font.
        if(appFontType == 0){
            this.typeface = Typeface.DEFAULT;
        }else if(appFontType == 1){
            this.typeface = getResources().getFont(R.font.cookierunregular);
        }else if(appFontType == 2){
            this.typeface = getResources().getFont(R.font.nanumbarungothic);
        }else if(appFontType == 3){
            this.typeface = getResources().getFont(R.font.hangeulnuri);
        }else if(appFontType == 4){
            this.typeface = getResources().getFont(R.font.heiroflightregular);
        }else {
            this.typeface = getResources().getFont(R.font.cookierunregular);
        }

        this.checkBoxActiveType = storage.getCheckBoxActiveType();
        this.checkBoxColorType = storage.getCheckBoxColorType();

        // dayOrder 1 selects the first layout and any other value the second; both must provide
        // the scrollView, grid_layout and header text ids read below.
        if (dayOrder == 1) {
            rootView = inflater.inflate(R.layout.tab_week_fragment1, container, false);
        } else {
            rootView = inflater.inflate(R.layout.tab_week_fragment2, container, false);
        }

        scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);
        gridLayout = rootView.findViewById(R.id.grid_layout);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = this.getActivity().getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);

        final float scale = getResources().getDisplayMetrics().density;
        // Minimum grid height is the screen height less 200 dp converted with density; e.g. 1600
        // px at density 2 gives 1600 - 400 = 1200 px.
        int height = (int) (dm.heightPixels - (200 * scale));
        int width = dm.widthPixels;

        // leave room for the ad banner when ads are not removed
        if(purchased == false){
            // At density 2 this removes another 130 px, so 1200 becomes 1070.
            height = (int) (height - (65 * scale));
        }
        gridLayout.setMinimumHeight(height);

        dbAdapter = new DataAdapterCalendar(activity);

        // The adapter is opened once here and never closed in this class; every rebuild through
        // getPlannerTimeList queries it.
        dbAdapter.open();
        this.markPlannerID = dbAdapter.getMarkPlannerID();
        // A mark ID of 0 means no planner is marked: the grid stays empty and planner stays null,
        // and setUserVisibleHint checks the same value before rebuilding.
        if(markPlannerID != 0) {
            this.planner = dbAdapter.getPlannerData(markPlannerID);
            this.timeType = planner.getTimeType();
            setPlannerTimeListAll();
        }

        this.day1OnOff = storage.getDay1OnOff();
        this.day2OnOff = storage.getDay2OnOff();
        this.day3OnOff = storage.getDay3OnOff();
        this.day4OnOff = storage.getDay4OnOff();
        this.day5OnOff = storage.getDay5OnOff();
        this.day6OnOff = storage.getDay6OnOff();
        this.day7OnOff = storage.getDay7OnOff();

        textTime = rootView.findViewById(R.id.textTime);
        textMon = rootView.findViewById(R.id.textMon);
        textTue = rootView.findViewById(R.id.textTue);
        textWed = rootView.findViewById(R.id.textWed);
        textThu = rootView.findViewById(R.id.textThu);
        textFri = rootView.findViewById(R.id.textFri);
        textSat = rootView.findViewById(R.id.textSat);
        textSun = rootView.findViewById(R.id.textSun);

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
    }

    /**
     * Rebuilds the whole grid from storage settings and the database. Resetting lv_day and
     * timeInit and removing the old views must precede the seven calls, since each call advances
     * the column and the time column is drawn only while timeInit is 0.
     */
    private void setPlannerTimeListAll(){
        lv_day = 0;
        timeInit = 0;
        gridLayout.removeAllViews();
        this.dayOrder = storage.getDisplayDayOrder();
        this.day1OnOff = storage.getDay1OnOff();
        this.day2OnOff = storage.getDay2OnOff();
        this.day3OnOff = storage.getDay3OnOff();
        this.day4OnOff = storage.getDay4OnOff();
        this.day5OnOff = storage.getDay5OnOff();
        this.day6OnOff = storage.getDay6OnOff();
        this.day7OnOff = storage.getDay7OnOff();
        // The seven days are consecutive day-of-year numbers; e.g. fromDay 364 gives 364 to 370,
        // and getPlannerTimeList moves any past the year's end into the next year.
        this.dayOfWeek1 = fromDay + 0;
        this.dayOfWeek2 = fromDay + 1;
        this.dayOfWeek3 = fromDay + 2;
        this.dayOfWeek4 = fromDay + 3;
        this.dayOfWeek5 = fromDay + 4;
        this.dayOfWeek6 = fromDay + 5;
        this.dayOfWeek7 = fromDay + 6;


        setPlannerTimeList(year, dayOfWeek1);
        setPlannerTimeList(year, dayOfWeek2);
        setPlannerTimeList(year, dayOfWeek3);
        setPlannerTimeList(year, dayOfWeek4);
        setPlannerTimeList(year, dayOfWeek5);
        setPlannerTimeList(year, dayOfWeek6);
        setPlannerTimeList(year, dayOfWeek7);
    }

    /**
     * Adds one day column. getPlannerTimeList must run first because it replaces plannerTimeList
     * and count, which both loops below read.
     */
    private void setPlannerTimeList(int year, int dayOfYear) {
        lv_day ++;
        getPlannerTimeList(year, dayOfYear);

        this.displayTimetype = storage.getDisplayTimeType();
        this.displayTimetype2 = storage.getDisplayTimeType2();
        this.dayOrder = storage.getDisplayDayOrder();

            // the time column is built only once, for the first day
            if (dayOrder == 1 && timeInit == 0 || dayOrder == 2 && timeInit == 0) {
                // Setting the flag here keeps the next six days from drawing the time column
                // again; any dayOrder other than 1 or 2 skips the time column entirely.
                timeInit = 1;
                // The first day's list doubles as the time labels, so the edits below change that
                // list's entries too; each rebuild fetches fresh entries, so the 12 hour shift is
                // never applied twice to the same entry.
                timeColumnList = plannerTimeList;


                for (int i = 0; i < count; i++) {
                    this.position = i;
                    TextView textView = new TextView(getContext());

                    textView.setGravity(Gravity.CENTER_VERTICAL);

                    // 24-hour display: shift afternoon slots by 12 hours
                    if (displayTimetype == 2) {
                        // For each timeType one seq gets only its end time shifted and the seqs
                        // after it, below the upper bound, get both ends shifted; e.g. for
                        // timeType 1, seq 13 shifts its end, seqs 14 to 24 shift both, and "3:00"
                        // becomes "15:00".
                        switch (this.timeType) {
                            case 1:
                                if (plannerTimeList.get(i).getSeq() == 13) {
                                    plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                                }
                                if (plannerTimeList.get(i).getSeq() > 13 && plannerTimeList.get(i).getSeq() < 25) {
                                    plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                    plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                                }
                                break;
                            case 2:
                                if (plannerTimeList.get(i).getSeq() == 26) {
                                    plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                                }
                                if (plannerTimeList.get(i).getSeq() > 26 && plannerTimeList.get(i).getSeq() < 49) {
                                    plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                    plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                                }
                                break;
                            case 3:
                                if (plannerTimeList.get(i).getSeq() == 78) {
                                    plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                                }
                                if (plannerTimeList.get(i).getSeq() > 78 && plannerTimeList.get(i).getSeq() < 145) {
                                    plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                    plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                                }
                                break;
                            case 4:
                                if (plannerTimeList.get(i).getSeq() == 52) {
                                    plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                                }
                                if (plannerTimeList.get(i).getSeq() > 52 && plannerTimeList.get(i).getSeq() < 97) {
                                    plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                    plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                                }
                                break;
                            case 5:
                                if (plannerTimeList.get(i).getSeq() == 156) {
                                    plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                                }
                                if (plannerTimeList.get(i).getSeq() > 156 && plannerTimeList.get(i).getSeq() < 289) {
                                    plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                    plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                                }
                                break;
                        }
                    }
                    // Padding runs after the shift, so only still-short times such as "9:00"
                    // become "09:00"; "15:00" already has five characters and stays.
                    addLeadingZero(i);


                    // displayTimetype2 1 shows a range such as "09:00~10:00"; any other value
                    // shows only the start time.
                    if (displayTimetype2 == 1) {
                        textView.setText(plannerTimeList.get(i).getFromTime() + "~" + plannerTimeList.get(i).getToTime());
                    } else {
                        textView.setText(plannerTimeList.get(i).getFromTime());
                    }
                    textView.setTextSize(weekTimeFontSize);
                    textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    textView.setBackgroundResource(R.drawable.circle_basic_week1);

                    // Row weight 1 lets rows share the grid's minimum height; width 0 with column
                    // weight 5 sizes the time column against weight 4 for each day column.
                    GridLayout.Spec rowSpec = GridLayout.spec(position, 1, (float) 1.0);
                    GridLayout.Spec colSpec = GridLayout.spec(0, 1, (float) 5.0);//time column : 5
                    GridLayout.LayoutParams lp = new GridLayout.LayoutParams(rowSpec, colSpec);
                    lp.width = 0;
                    textView.setLayoutParams(lp);
                    textView.setTypeface(typeface);
                    textView.setTextColor(getResources().getColor(R.color.WeekTimeTextColor));
                    // Tabular figures give every digit the same width so the time labels line up.
                    textView.setFontFeatureSettings("tnum");


                    gridLayout.addView(textView);
                }
            }


        // Every row of the day is visited, but only the first row of a run of equal texts adds a
        // view; the rows it spans add none.
        for(int i = 0; i < count; i++){
            this.position = i;

            TextView textView2 = new TextView(getContext());
            textView2.setGravity(Gravity.CENTER_VERTICAL);

            textView2.setText(plannerTimeList.get(i).getPlanText());
            textView2.setTextSize(weekItemFontSize);
            textView2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            // Sets the color background and text color first; a done entry may override both
            // below.
            planTextSetBackgroundResource(textView2, plannerTimeList.get(i).getColor());

            // Example: rows 2 to 4 read "Gym" and row 5 differs, so getToTime(2) returns 4 and the
            // span is 4 - 2 + 1 = 3 rows.
            toPosition = getToTime(position);

            differPosition = toPosition - position + 1;

            // consecutive slots with the same text are merged into one cell
            if(checkSameText(position) != 1) {
                // In that example rows 3 and 4 fail the check above and add nothing, since this
                // cell already covers them; a row with null text never matches and gets a one-row
                // cell.
                GridLayout.Spec rowSpec2 = GridLayout.spec(position, differPosition, (float) 1.0);
                GridLayout.Spec colSpec2 = GridLayout.spec(lv_day, 1, (float) 4.0);//planText column : 4
                GridLayout.LayoutParams lp2 = new GridLayout.LayoutParams(rowSpec2, colSpec2);
                lp2.width = 0;
                textView2.setLayoutParams(lp2);
                textView2.setTypeface(typeface);
                // Strike-through applies only when check boxes are active (type 1) and the entry's
                // done flag is "X"; colorType 1 also swaps in the checked background and white
                // text.
                if (checkBoxActiveType == 1) {
                    if (plannerTimeList.get(i).getDoneFlag() != null && plannerTimeList.get(i).getDoneFlag().equals("X")) {
                        textView2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        if (checkBoxColorType == 1){
                            textView2.setTextColor(getResources().getColor(R.color.textWhiteBig));
                            textView2.setBackgroundResource(R.drawable.circle_basic_week_checked);
                        }
                    } else {

                        // setPaintFlags replaces the whole flag set, leaving only anti-aliasing.
                        textView2.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                    }

                } else {
                    textView2.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                }

                textView2.setOnClickListener(new View.OnClickListener() {
                    // The field initializers copy the row values when the listener is created;
                    // reading the shared position fields at click time would see whatever the last
                    // loop iteration left there.
                    int setPosition = position;
                    int setToPosition = toPosition;
                    PlannerTimeCalendar plannerTime = plannerTimeList.get(position);

                    @Override
                    public void onClick(View view) {
                        callPlannerTimeSetPopupActivity(setPosition, setToPosition, plannerTime);
                    }
                });

                gridLayout.addView(textView2);

                scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener(){
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    }
                });
            }
        }


        }

    /**
     * Pads four-character times in place, e.g. "9:00" to "09:00"; strings of any other length are
     * left as they are.
     */
    private void addLeadingZero(int i) {
        if (plannerTimeList.get(i).getFromTime().length() == 4) {
            plannerTimeList.get(i).setFromTime("0" + plannerTimeList.get(i).getFromTime());
        }
        if (plannerTimeList.get(i).getToTime().length() == 4) {
            plannerTimeList.get(i).setToTime("0" + plannerTimeList.get(i).getToTime());
        }
    }

    // Opens the popup for editing the selected time range.
    private void callPlannerTimeSetPopupActivity(int setPosition, int setToPosition, PlannerTimeCalendar plannerTime) {
        // Joins the start of the first row and the end of the last row, e.g. a run whose labels
        // start at "09:00" and end at "12:00" gives "09:00 ~ 12:00".
        String timeText;
        // Row indices read the list shown in the time column. All
        // seven days use the same seq range, so a row index picks the same slot in each day.
        timeText = timeColumnList.get(setPosition).getFromTime() + " ~ " + timeColumnList.get(setToPosition).getToTime();
        Intent intent = new Intent(activity, PlannerTimeSetPopupActivityForWeekCalendar.class);
        intent.putExtra("position", setPosition);
        intent.putExtra("toPosition", setToPosition);
        intent.putExtra("plannerID", plannerTime.getPlannerID());
        intent.putExtra("year", plannerTime.getYear());
        intent.putExtra("day", plannerTime.getDay());
        intent.putExtra("seq", plannerTime.getSeq());
        intent.putExtra("ampm", plannerTime.getAmpm());
        intent.putExtra("fromTime", plannerTime.getFromTime());
        intent.putExtra("toTime", plannerTime.getToTime());
        intent.putExtra("timeText", timeText);
        // repeatTime counts the rows after the first, so a one-row cell sends 0 and a three-row
        // run sends 2.
        intent.putExtra("repeatTime", setToPosition - setPosition);
        // Started through the activity, so the result with request code 9 is delivered to
        // MainActivity rather than directly to this fragment.
        activity.startActivityForResult(intent, 9);
    }


    /**
     * Expects "H:MM" or "HH:MM" and adds 12 to the hour text, e.g. "3:30" to "15:30"; a string
     * without a colon or with a non-numeric hour makes the indexing or parseInt throw.
     */
    private String add12hour(String s) {
        String ss[] = s.split(":");
        ss[0] = Integer.toString(Integer.parseInt(ss[0]) + 12);
        s = ss[0] + ":" + ss[1];
        return s;
    }

    /**
     * Color codes form five groups of seven (11 to 17, 21 to 27, 31 to 37, 41 to 47, 51 to 57),
     * each mapped to the drawable of the same number; the 21 to 27 group gets white text and the
     * others gray. Any other code gets the basic background and leaves the text color unchanged.
     */
    private void planTextSetBackgroundResource(TextView textView2, int dbNumber) {
        switch (dbNumber) {
            case 11:
                textView2.setBackgroundResource(R.drawable.circle_basic_week11);
                setTextColor(textView2, 1);
                break;
            case 12:
                textView2.setBackgroundResource(R.drawable.circle_basic_week12);
                setTextColor(textView2, 1);
                break;
            case 13:
                textView2.setBackgroundResource(R.drawable.circle_basic_week13);
                setTextColor(textView2, 1);
                break;
            case 14:
                textView2.setBackgroundResource(R.drawable.circle_basic_week14);
                setTextColor(textView2, 1);
                break;
            case 15:
                textView2.setBackgroundResource(R.drawable.circle_basic_week15);
                setTextColor(textView2, 1);
                break;
            case 16:
                textView2.setBackgroundResource(R.drawable.circle_basic_week16);
                setTextColor(textView2, 1);
                break;
            case 17:
                textView2.setBackgroundResource(R.drawable.circle_basic_week17);
                setTextColor(textView2, 1);
                break;

            case 21:
                textView2.setBackgroundResource(R.drawable.circle_basic_week21);
                setTextColor(textView2, 2);
                break;
            case 22:
                textView2.setBackgroundResource(R.drawable.circle_basic_week22);
                setTextColor(textView2, 2);
                break;
            case 23:
                textView2.setBackgroundResource(R.drawable.circle_basic_week23);
                setTextColor(textView2, 2);
                break;
            case 24:
                textView2.setBackgroundResource(R.drawable.circle_basic_week24);
                setTextColor(textView2, 2);
                break;
            case 25:
                textView2.setBackgroundResource(R.drawable.circle_basic_week25);
                setTextColor(textView2, 2);
                break;
            case 26:
                textView2.setBackgroundResource(R.drawable.circle_basic_week26);
                setTextColor(textView2, 2);
                break;
            case 27:
                textView2.setBackgroundResource(R.drawable.circle_basic_week27);
                setTextColor(textView2, 2);
                break;

            case 31:
                textView2.setBackgroundResource(R.drawable.circle_basic_week31);
                setTextColor(textView2, 1);
                break;
            case 32:
                textView2.setBackgroundResource(R.drawable.circle_basic_week32);
                setTextColor(textView2, 1);
                break;
            case 33:
                textView2.setBackgroundResource(R.drawable.circle_basic_week33);
                setTextColor(textView2, 1);
                break;
            case 34:
                textView2.setBackgroundResource(R.drawable.circle_basic_week34);
                setTextColor(textView2, 1);
                break;
            case 35:
                textView2.setBackgroundResource(R.drawable.circle_basic_week35);
                setTextColor(textView2, 1);
                break;
            case 36:
                textView2.setBackgroundResource(R.drawable.circle_basic_week36);
                setTextColor(textView2, 1);
                break;
            case 37:
                textView2.setBackgroundResource(R.drawable.circle_basic_week37);
                setTextColor(textView2, 1);
                break;

            case 41:
                textView2.setBackgroundResource(R.drawable.circle_basic_week41);
                setTextColor(textView2, 1);
                break;
            case 42:
                textView2.setBackgroundResource(R.drawable.circle_basic_week42);
                setTextColor(textView2, 1);
                break;
            case 43:
                textView2.setBackgroundResource(R.drawable.circle_basic_week43);
                setTextColor(textView2, 1);
                break;
            case 44:
                textView2.setBackgroundResource(R.drawable.circle_basic_week44);
                setTextColor(textView2, 1);
                break;
            case 45:
                textView2.setBackgroundResource(R.drawable.circle_basic_week45);
                setTextColor(textView2, 1);
                break;
            case 46:
                textView2.setBackgroundResource(R.drawable.circle_basic_week46);
                setTextColor(textView2, 1);
                break;
            case 47:
                textView2.setBackgroundResource(R.drawable.circle_basic_week47);
                setTextColor(textView2, 1);
                break;

            case 51:
                textView2.setBackgroundResource(R.drawable.circle_basic_week51);
                setTextColor(textView2, 1);
                break;
            case 52:
                textView2.setBackgroundResource(R.drawable.circle_basic_week52);
                setTextColor(textView2, 1);
                break;
            case 53:
                textView2.setBackgroundResource(R.drawable.circle_basic_week53);
                setTextColor(textView2, 1);
                break;
            case 54:
                textView2.setBackgroundResource(R.drawable.circle_basic_week54);
                setTextColor(textView2, 1);
                break;
            case 55:
                textView2.setBackgroundResource(R.drawable.circle_basic_week55);
                setTextColor(textView2, 1);
                break;
            case 56:
                textView2.setBackgroundResource(R.drawable.circle_basic_week56);
                setTextColor(textView2, 1);
                break;
            case 57:
                textView2.setBackgroundResource(R.drawable.circle_basic_week57);
                setTextColor(textView2, 1);
                break;
            default:
                textView2.setBackgroundResource(R.drawable.circle_basic_week1);

        }
    }


    /**
     * 글자 색 변경
     *
     * @param textView2      설정한 등록된 text
     * @param backgroundNum 배경 색 code number
     */
    private void setTextColor(TextView textView2, int backgroundNum) {
        // Code 1 selects gray; every other value selects white.
        if (backgroundNum == 1) {
            textView2.setTextColor(getResources().getColor(R.color.textGrayBig));
        } else {
            textView2.setTextColor(getResources().getColor(R.color.textWhiteBig));
        }
    }

    /**
     * Builds plannerTimeList for one day: one entry per seq from the planner's fromTime to toTime
     * inclusive, filled with the master slot times and, where saved data exists for that seq, its
     * text, color, alarm and done fields. Sets count and the grid's row count as side effects.
     */
    private void getPlannerTimeList(int mYear, int mDay) {

        Calendar calendar = Calendar.getInstance();

        // wrap day-of-year values that fall outside the given year
        if (mDay < 1) {
            // Example: day 0 of 2021 moves to 2020, whose Dec 31 is day 366, giving day 366; day
            // -2 gives 364. Month 11 is December because Calendar months start at 0.
            mYear--;
            calendar.set(mYear, 11, 31);
            mDay = mDay + calendar.get(Calendar.DAY_OF_YEAR);
        }else{
            calendar.set(mYear, 11, 31);
            int daysOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            // Example: day 367 of a 365-day year becomes day 2 of the next year.
            if(mDay > daysOfYear){
                mYear++;
                mDay = mDay - daysOfYear;
            }
        }

        // The master list is indexed by seq - 1 below, so it must hold one entry per seq in order
        // starting at 1 and reaching at least the planner's toTime.
        this.plannerMasterList = dbAdapter.getPlannerMasterList(planner.getTimeType());

        plannerTimeListData = dbAdapter.getPlannerTimeListForWidget(markPlannerID, mYear, mDay, planner.getFromTime(), planner.getToTime());

        int fromTime = planner.getFromTime();
        int toTime = planner.getToTime();
        int countHourData = plannerTimeListData.size();

        this.plannerTimeList = new ArrayList<PlannerTimeCalendar>();

        while (fromTime <= toTime) {
            PlannerTimeCalendar plannerTimeCalendar = new PlannerTimeCalendar();

            plannerTimeCalendar.setPlannerID(planner.plannerID);
            plannerTimeCalendar.setYear(mYear);
            plannerTimeCalendar.setDay(mDay);

            plannerTimeCalendar.setSeq(fromTime);
            plannerTimeCalendar.setAmpm(plannerMasterList.get(fromTime - 1).getAmpm());
            plannerTimeCalendar.setFromTime(plannerMasterList.get(fromTime - 1).getFromTime());
            plannerTimeCalendar.setToTime(plannerMasterList.get(fromTime - 1).getToTime());

            // Linear search for the saved row with this seq; the first match is copied and later
            // duplicates are ignored. Without a match the entry carries only its slot times.
            for (int seq = 0; seq < countHourData; seq++) {
                if (plannerTimeListData.get(seq).getSeq() == fromTime) {
                    plannerTimeCalendar.setColor(plannerTimeListData.get(seq).getColor());
                    plannerTimeCalendar.setPlanText(plannerTimeListData.get(seq).getPlanText());
                    plannerTimeCalendar.setRemark(plannerTimeListData.get(seq).getRemark());
                    plannerTimeCalendar.setAlarmKey(plannerTimeListData.get(seq).getAlarmKey());
                    plannerTimeCalendar.setAlarmSet(plannerTimeListData.get(seq).getAlarmSet());
                    plannerTimeCalendar.setAlarmType(plannerTimeListData.get(seq).getAlarmType());
                    plannerTimeCalendar.setAlarmTime(plannerTimeListData.get(seq).getAlarmTime());
                    plannerTimeCalendar.setRepeat(plannerTimeListData.get(seq).getRepeat());
                    plannerTimeCalendar.setDoneFlag(plannerTimeListData.get(seq).getDoneFlag());
                    break;
                }
            }
            plannerTimeList.add(plannerTimeCalendar);

            fromTime++;
        }
        // count equals toTime - fromTime + 1, e.g. seqs 13 to 24 give 12 rows, so grid row i shows
        // seq fromTime + i; a fromTime above toTime gives 0 rows.
        this.count = plannerTimeList.size();
        gridLayout.setRowCount(count);
    }

    /**
     * Returns 1 when the row's text is non-null and equals the row above, marking it as covered by
     * an earlier merged cell; row 0 and null texts return 0.
     */
    private int checkSameText(int position) {
        if (position <= 0) {
            return 0;
        } else {
            String getPlanText = plannerTimeList.get(position).getPlanText();
            String getPlanTextAbove = plannerTimeList.get(position - 1).getPlanText();
            if (getPlanText != null && getPlanText.equals(getPlanTextAbove)) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    // Returns the last row of the run of identical plan texts starting at position.
    private int getToTime(int position) {

        // Also stores the result in the toPosition field. Trace with count 10: from row 8, rows 8
        // and 9 match and 8 + 0 + 2 equals count, so 9 is returned; from row 9 the loop never runs
        // and 9 is returned; a null text leaves the start row.
        toPosition = position;
        for (int i = 0; i < count - position - 1; i++) {
            if(plannerTimeList.get(position).getPlanText() != null) {
                if (plannerTimeList.get(position).getPlanText().equals(plannerTimeList.get(position + i + 1).getPlanText())) {
                    if (position + i + 2 == count) {
                        toPosition = position + i + 1;
                        break;
                    }
                } else if (plannerTimeList.get(position).getPlanText() != null) {
                    // The first differing row ends the run on the row just before it.
                    toPosition = position + i;
                    break;
                }
            }

        }
        return toPosition;
    }


    /**
     * Sends an explicit APPWIDGET_UPDATE broadcast to each of four widget provider classes, so
     * each provider receives it directly.
     */
    private void refreshGridViewData() {

        Intent intent = new Intent(activity, NewAppWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        activity.sendBroadcast(intent);

        Intent intent2 = new Intent(activity, NewAppWidget2.class);
        intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        activity.sendBroadcast(intent2);

        Intent intent4 = new Intent(activity, NewAppWidget2_2.class);
        intent4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        activity.sendBroadcast(intent4);

        Intent intent6 = new Intent(activity, NewAppWidget4.class);
        intent6.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        activity.sendBroadcast(intent6);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("MyAdapter", "onActivityResult");

        // Rebuilds the whole grid so edits made in the popup show; this relies on planner and the
        // views that onCreateView set up.
        setPlannerTimeListAll();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // markPlannerID is set only in onCreateView, so while it is still 0, for instance before
        // the view exists, the rebuild is skipped.
        if (isVisibleToUser) {
            // Refresh tab data:
            if(markPlannerID != 0) {
                setPlannerTimeListAll();
            }
        }
    }
}
