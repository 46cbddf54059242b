/*
 * Copies the time-slot plans of one calendar planner, named by the plannerID extra, between dates.
 * It can copy one day onto several days, one week onto another week, a weekly planner's seven
 * weekdays onto a calendar week, or a calendar week into a newly created weekly planner. onCreate
 * reads the entry date, sets up four MaterialCalendarViews, a spinner of weekly planners and two
 * mode controls restored from AppStorage, then draws week previews into GridLayouts. The send
 * buttons share one click handler that checks the selections and asks for confirmation; the
 * date-based copies save every overwritten slot as undo data, write the new slots, schedule
 * alarms, refresh widgets and return the last target date. The drawing helpers share count,
 * plannerTimeList, position, timeInit and lv_day, and getFromDateToDateList rewrites the year and
 * day fields, so grids must be redrawn from their reset entry points and year and day read before
 * another week is computed.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PlanCopyPopupActivityCalendar2  extends AppCompatActivity {


    Context mContext;

    /**
     * Persisted settings this screen reads and writes: the panel modes, the first day of the week,
     * the time display formats, the font choice, an action counter and a week-copy-done flag.
     */
    AppStorage storage;

    ToggleButton toggle_week;

    Button btn_daySend, btn_weekSend, btn_sendToWeekly;

    /**
     * day and year start as the entry date from the intent, but every getFromDateToDateList call
     * overwrites them with the date it was given. dayOfWeek1 to dayOfWeek7 hold the seven
     * consecutive day-of-year numbers of the last drawn week; they can run past the end of the
     * year, and getPlannerTimeList folds them into the next year.
     */
    int day, fromDayOfYear, toDayOfYear, dayFrom, dayTo, dayOfWeek1, dayOfWeek2, dayOfWeek3, dayOfWeek4, dayOfWeek5, dayOfWeek6, dayOfWeek7;
    /**
     * fromYear and fromDayOfYear hold the start of the source week shown in calendar view 4, and
     * toYear and toDayOfYear the start of the target week in view 5. The listeners and the two
     * week-set helpers keep them in step with the selections. toPosition is the last row of the
     * plan run currently being drawn.
     */
    int year, fromYear, toYear, toPosition;

    int plannerID;

    /**
     * ID of the weekly planner picked in the spinner as the copy source in weekly mode. It is 0
     * when the spinner list is empty, and the week-send check then refuses to copy.
     */
    int copyFromID;

    /**
     * Number of slot rows in the list loaded last, either by getPlannerTimeList or by
     * setPlannerTimeListWeekly. The drawing loops, getToTime and the grid row count all read this
     * one value, so it must be set by a load before any of them runs.
     */
    int count;

    /**
     * When displayTimetype is 2, the drawing helpers pass the time labels through add12hour. When
     * displayTimetype2 is 1, the labels show "from~to"; any other value shows only the start time.
     * Both are re-read from storage on every draw.
     */
    int displayTimetype;
    int displayTimetype2;

    AlarmManager alarmManager;
    PendingIntent pendingIntent;
    Calendar calendar;

    FirebaseEventLogging eventLogging;

    /**
     * Snapshots of the selected dates of calendar views 2 to 5, taken when a send button is
     * pressed or when view 3's selection changes. The copy methods read these lists, not the
     * views.
     */
    List<CalendarDay> calendarSelectedDayList2;
    List<CalendarDay> calendarSelectedDayList3;
    List<CalendarDay> calendarSelectedDayList4;
    List<CalendarDay> calendarSelectedDayList5;

    /**
     * The seven day entries of the source week and of the target week. They are rebuilt by each
     * week copy and paired by index, so entry i of one list is copied onto entry i of the other.
     */
    List<FromDateToDate> fromDateToDateCopyFromList;
    List<FromDateToDate> fromDateToDateCopyToList;

    List<PlannerMaster> plannerMasterList;
    /**
     * One PlannerTimeCalendar per slot of the day drawn last, ordered by seq and holding master
     * times even for empty slots. plannerTimeListData holds only the stored rows for that day, as
     * returned by the database.
     */
    public List<PlannerTimeCalendar> plannerTimeList;
    public List<PlannerTimeCalendar> plannerTimeListData;

    String displayCountry;
    String country;
    String language;
    String plan_text;

    Locale locale;

    MaterialCalendarView materialCalendarView2;
    MaterialCalendarView materialCalendarView3;
    MaterialCalendarView materialCalendarView4;
    MaterialCalendarView materialCalendarView5;

    LinearLayout linearLayoutAlldayCopy;
    LinearLayout linearLayoutAllweekCopy;
    LinearLayout linearCopyFromWeekly;
    LinearLayout linearCopyFromCalendar;

    TextView tv_title2;

    TextView tv_copyfrom;
    TextView tv_copyto;
    TextView tv_copyfromDate;
    TextView tv_copytoDate;

    TextView tv_copyfrom2;
    TextView tv_copyto2;
    TextView tv_copyfromDate2;
    TextView tv_copytoDate2;

    CardView cardView2;
    CardView cardView3;
    CardView cardView4;
    CardView cardView5;

    /**
     * 1 shows the copy-one-day panel and 2 the copy-one-week panel. It is persisted by the toggle
     * handler and restored in onCreate.
     */
    int weekDayMode = 1;

    /**
     * 1 takes the week source from calendar view 4; 2 takes it from the weekly planner picked in
     * the spinner. It is persisted by the switch and decides which week-copy method the send
     * button calls.
     */
    int weekCopyMode = 1;
    /**
     * Time type of the calendar planner. It selects the master slot list and the seq boundaries
     * used by the 12-hour label adjustment.
     */
    int timeType = 1;
    /**
     * 1 starts weeks on Monday; any other value starts them on Sunday. Week ranges, header labels,
     * calendar views and weekly-column placement all depend on it, and several methods re-read it
     * from storage.
     */
    int dayOrder = 1;

    /**
     * position is the grid row of the slot being drawn. differPosition is how many rows that
     * slot's cell spans, so that a run of equal plan texts shows as one tall cell.
     */
    int position;
    int differPosition;

    /**
     * Is 0 until the time-label column of the current grid has been drawn, then 1. The reset entry
     * points set it back to 0, so the labels are drawn once per grid rather than once per day.
     */
    int timeInit;

    Planner planner;

    Boolean purchased;

    /**
     * Selects the typeface applied to labels and cells: 0 is the system default, 1 to 4 are
     * bundled fonts, and any other value falls back to the font used for 1.
     */
    int appFontType = 1;

    Typeface typeface;

    //일정복제 from Weekly
    GridLayout gridLayout0;
    /**
     * gridLayout1 previews the source calendar week and gridLayout2 the target calendar week;
     * gridLayout0 previews the weekly planner picked in the spinner.
     */
    GridLayout gridLayout1;
    GridLayout gridLayout2;
    TextView textTime0, textMon0, textTue0, textWed0, textThu0, textFri0, textSat0, textSun0;
    TextView textTime1, textMon1, textTue1, textWed1, textThu1, textFri1, textSat1, textSun1;
    TextView textTime2, textMon2, textTue2, textWed2, textThu2, textFri2, textSat2, textSun2;

    TextView tv_copyfrom3;

    Spinner spinnerCopyFrom;
    ArrayAdapter<String> arrayAdapterCopyFrom;
    /**
     * Weekly planners offered as a copy source, index-aligned with arrayListCopyFrom. When the
     * list is empty, arrayListCopyFrom instead holds a single "None" entry that matches no
     * planner.
     */
    List<Planner> plannerCopyFromList;
    ArrayList<String> arrayListCopyFrom;

    Switch sw;

    /**
     * dbAdapter serves the weekly planners, whose slots are keyed by weekday. dbAdapterCalendar
     * serves the calendar planner, whose slots are keyed by year and day of year.
     */
    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;
    DataAdapterCalendar dataAdapterCalendar;
    /**
     * Grid column of the day being drawn. setPlannerTimeListAll resets it to 0 and
     * setPlannerTimeList increments it before drawing, so the seven days land in columns 1 to 7
     * beside the time column 0.
     */
    int lv_day = 0;

    //day action
    final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            int id = view.getId();
            if (id == R.id.btn_daysend) {
                eventLogging.setLogging("copy_daysend_clicked_calendar", "clicked", "X");

                calendarSelectedDayList2 = materialCalendarView2.getSelectedDates();
                calendarSelectedDayList3 = materialCalendarView3.getSelectedDates();
                int numberOfDays2 = calendarSelectedDayList2.size();
                int numberOfDays3 = calendarSelectedDayList3.size();

                // A day copy needs one source date in view 2 and at least one target date in view
                // 3.
                if (numberOfDays2 == 0 || numberOfDays3 == 0) {
                    Toast.makeText(getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();

                } else {
                    AlertDialog.Builder ad = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle);
                    ad.setTitle(getString(R.string.multi_copy_all_day));       // 제목 설정
                    ad.setMessage(getString(R.string.multi_allday_copy_message));   // 내용 설정

                    // 확인 버튼 설정
                    ad.setPositiveButton(getString(R.string.multi_yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // alldayCopy reads the snapshots taken above, so changes to the
                            // calendars while the dialog is open do not reach the copy.
                            alldayCopy();
                        }
                    });

                    // 취소 버튼 설정
                    ad.setNegativeButton(getString(R.string.multi_no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(getApplicationContext(), getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                        }
                    });

                    // 창 띄우기
                    ad.show();

                }

            } else if (id == R.id.btn_weeksend) {
                eventLogging.setLogging("copy_weeksend_clicked_calendar", "clicked", "X");

                calendarSelectedDayList4 = materialCalendarView4.getSelectedDates();
                calendarSelectedDayList5 = materialCalendarView5.getSelectedDates();
                int numberOfDays4 = calendarSelectedDayList4.size();
                int numberOfDays5 = calendarSelectedDayList5.size();

                // In mode 1 both weeks come from calendar views 4 and 5. Their selections always
                // contain a whole week because the listeners reselect seven days.
                if (weekCopyMode ==1) {
                    if (numberOfDays4 == 0 || numberOfDays5 == 0) {
                        Toast.makeText(getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();

                    } else {
                        AlertDialog.Builder ad = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle);
                        ad.setTitle(getString(R.string.multi_copy_all));       // 제목 설정
                        ad.setMessage(getString(R.string.multi_allday_copy_message));   // 내용 설정

                        // 확인 버튼 설정
                        ad.setPositiveButton(getString(R.string.multi_yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                allweekCopy();
                            }
                        });

                        // 취소 버튼 설정
                        ad.setNegativeButton(getString(R.string.multi_no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(getApplicationContext(), getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                            }
                        });

                        // 창 띄우기
                        ad.show();
                    }
                } else {
                    // In weekly mode the source is the spinner's planner rather than a calendar
                    // selection, so the check is on copyFromID instead of view 4.
                    if (copyFromID == 0 || numberOfDays5 == 0) {
                        Toast.makeText(getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();

                    } else {
                        AlertDialog.Builder ad = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle);
                        ad.setTitle(getString(R.string.multi_copy_all));       // 제목 설정
                        ad.setMessage(getString(R.string.multi_allday_copy_message));   // 내용 설정

                        // 확인 버튼 설정
                        ad.setPositiveButton(getString(R.string.multi_yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                allweekCopyFromWeeklyMode();
                            }
                        });

                        // 취소 버튼 설정
                        ad.setNegativeButton(getString(R.string.multi_no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(getApplicationContext(), getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                            }
                        });

                        // 창 띄우기
                        ad.show();
                    }

                }

            } else if (id == R.id.btn_send_to_week) {
                eventLogging.setLogging("copy_sendToWeek_clicked_calendar", "clicked", "X");

                calendarSelectedDayList4 = materialCalendarView4.getSelectedDates();
                int numberOfDaysA = calendarSelectedDayList4.size();
                // Sending to a weekly planner is handled only in mode 1. In weekly-source mode the
                // press only logs the event.
                if (weekCopyMode ==1) {

                    if (numberOfDaysA == 0) {
                        Toast.makeText(getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();

                    } else {
                        AlertDialog.Builder ad = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle);
                        ad.setTitle(getString(R.string.multi_copy_week));       // 제목 설정
                        ad.setMessage(getString(R.string.multi_send_to_week_message));   // 내용 설정


                        // 확인 버튼 설정
                        ad.setPositiveButton(getString(R.string.multi_yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                allweekCopyToWeekly();
                            }
                        });

                        // 취소 버튼 설정
                        ad.setNegativeButton(getString(R.string.multi_no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(getApplicationContext(), getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                            }
                        });

                        // 창 띄우기
                        ad.show();
                    }
                }
            }
        }
    };

    /**
     * Builds the screen in a fixed order. Stored modes are applied first, then the entry week is
     * computed and drawn, and the calendars are scrolled last. Several later steps read fields
     * that earlier steps set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);


        // The full-screen flag is set before setContentView, so the popup is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.setContentView(R.layout.activity_plancopy_popup_calendar2);


        mContext = this;

        this.storage = new AppStorage(this);
        // Each opening of this screen adds one to a persisted action counter.
        storage.setActionCount(storage.getActionCount()+1);
        // dayOrder and weekDayMode are read before any view is built, because the panel choice and
        // the week ranges below depend on them.
        dayOrder = storage.getDisplayDayOrder();
        weekDayMode = storage.getWeekDayMode();

        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("copy_page_started_calendar", "page_started", "X");


        dbAdapterCalendar = new DataAdapterCalendar(this);
        // The locale's language is compared below to decide whether holiday decorators are added
        // to the calendars.
        locale = getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        displayCountry = locale.getDisplayCountry();
        country = locale.getCountry();
        language = locale.getLanguage();

        toggle_week = (ToggleButton) findViewById(R.id.toggle_week);

        btn_daySend = (Button) findViewById(R.id.btn_daysend);
        btn_daySend.setOnClickListener(onClick);
        btn_weekSend = (Button) findViewById(R.id.btn_weeksend);
        btn_weekSend.setOnClickListener(onClick);

        btn_sendToWeekly = (Button) findViewById(R.id.btn_send_to_week);
        btn_sendToWeekly.setOnClickListener(onClick);

        linearLayoutAlldayCopy = (LinearLayout) findViewById(R.id.linear_alldaycopy);
        linearLayoutAllweekCopy = (LinearLayout) findViewById(R.id.linear_allweekcopy);

        tv_title2 = (TextView) findViewById(R.id.tv_title2);

        tv_copyfrom = (TextView) findViewById(R.id.tv_copyfrom);
        tv_copyto = (TextView) findViewById(R.id.tv_copyto);
        tv_copyfromDate = (TextView) findViewById(R.id.tv_copyfromDate);
        tv_copytoDate = (TextView) findViewById(R.id.tv_copytoDate);

        tv_copyfrom2 = (TextView) findViewById(R.id.tv_copyfrom2);
        tv_copyto2 = (TextView) findViewById(R.id.tv_copyto2);
        tv_copyfromDate2 = (TextView) findViewById(R.id.tv_copyfromDate2);
        tv_copytoDate2 = (TextView) findViewById(R.id.tv_copytoDate2);

        fromDateToDateCopyFromList = new ArrayList<FromDateToDate>();
        fromDateToDateCopyToList = new ArrayList<FromDateToDate>();

        Intent intent = getIntent();
        //일정구분자로 체크
        plannerID = intent.getExtras().getInt("plannerID");

        // 일정을 선택한 Intent로부터 해당 일정의 정보를 꺼내온다
        year = intent.getExtras().getInt("year"); //선택한 일자의 년도
        // day is a day of the year, e.g. 45 for 14 February. It is copied into fromDayOfYear below
        // before getFromDateToDateList can overwrite it.
        day  = intent.getExtras().getInt("day"); //선택한 날의 dayoftheyear : 년,월 없이 전체 날수의 몇일째인지 숫자로 표시
        // The source week starts at the entry date. setWeekCopyFromSetDefault and
        // setWeekCopyFromSet replace these values with a week start.
        fromYear = year;
        fromDayOfYear = day;

        // 일정ID를 이용하여 일정마스터 테이블의 정보를 얻기 위한 db open
        dbAdapterCalendar.open();
        // The planner's time type and its seq range from getFromTime to getToTime bound every slot
        // list this screen loads and writes.
        planner = dbAdapterCalendar.getPlannerData(plannerID);
        //시간표기방법에 따라 다른 PlannerList 사용
        plannerMasterList = dbAdapterCalendar.getPlannerMasterList(planner.getTimeType());

        dbAdapterCalendar.close();
        // timeType is also used by the copy methods to fetch master times for slots that have no
        // stored row.
        timeType = planner.getTimeType();

        //widget dbAdapter
        dbAdapter = new DataAdapter(this);
        dbAdapter.open();


        linearCopyFromWeekly = (LinearLayout) findViewById(R.id.linear_copyfromweekly);
        linearCopyFromCalendar = (LinearLayout) findViewById(R.id.linear_copyfromcalendar);
        tv_copyfrom3 = (TextView) findViewById(R.id.tv_copyfrom3);
        arrayListCopyFrom = new ArrayList<String>();
        spinnerCopyFrom = (android.widget.Spinner) findViewById(R.id.spinner_copyfrom);
        dbAdapter.open();
        // Only weekly planners of the same time type are offered as a source, so their slot seqs
        // match this planner's.
        plannerCopyFromList = dbAdapter.getPlannerListForCopy(timeType);
        dbAdapter.close();
        setSpinnerList();

        //sw
        sw = (Switch) findViewById(R.id.sw_copyformweekly);
        // Restores the week-source mode. The switch state and the visible source panel are set
        // together so that they agree before the listener is attached.
        weekCopyMode = storage.getWeekCopyMode();
        if (weekCopyMode ==1) {
            sw.setChecked(false);
            linearCopyFromWeekly.setVisibility(View.GONE);
            linearCopyFromCalendar.setVisibility(View.VISIBLE);
        } else {
            sw.setChecked(true);
            linearCopyFromWeekly.setVisibility(View.VISIBLE);
            linearCopyFromCalendar.setVisibility(View.GONE);
        }

        // Setting the checked state above happens before this listener exists, so restoring the
        // mode does not write storage again.
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener () {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked ==true) {
                    // Rebuilding the spinner on each switch-on re-reads the marked planner and
                    // resets the selection to it.
                    setSpinnerList();
                    weekCopyMode = 2;
                    storage.setWeekCopyMode(weekCopyMode);
                    linearCopyFromWeekly.setVisibility(View.VISIBLE);
                    linearCopyFromCalendar.setVisibility(View.GONE);

                } else {
                    weekCopyMode = 1;
                    storage.setWeekCopyMode(weekCopyMode);
                    linearCopyFromWeekly.setVisibility(View.GONE);
                    linearCopyFromCalendar.setVisibility(View.VISIBLE);
                }

            }
        });

        //toggle box
        if (weekDayMode == 1 ) {
            // Restores the day or week panel. The checked toggle means day mode, matching
            // onToggleClicked.
            toggle_week.setChecked(true);
            linearLayoutAlldayCopy.setVisibility(View.VISIBLE);
            linearLayoutAllweekCopy.setVisibility(View.GONE);
        } else {
            toggle_week.setChecked(false);
            linearLayoutAlldayCopy.setVisibility(View.GONE);
            linearLayoutAllweekCopy.setVisibility(View.VISIBLE);

        }

        // Starts from the current time and replaces the year and day of year with the entry date.
        // For example, 2024 with day 45 gives 14 February 2024.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, day);

        int select_year = calendar.get(Calendar.YEAR);
        int select_month = calendar.get(Calendar.MONTH);
        int select_day = calendar.get(Calendar.DAY_OF_MONTH);

        // Calendar months are 0-based, hence the +1. The example above shows as "2024.2.14".
        tv_copyfromDate.setText(select_year + "." + Integer.toString(select_month+1) + "." + select_day);
        tv_copytoDate.setText("");

        cardView2 = (CardView) findViewById(R.id.cardview2);
        materialCalendarView2 = (MaterialCalendarView)findViewById(R.id.materialCalendarView2);
        // The entry date is preselected as the single source day, so the day copy can be sent
        // without touching view 2.
        materialCalendarView2.setDateSelected(calendar.getTime(),true);
        materialCalendarView2.removeDecorators();
        // 단일 날짜 선택 모드
        materialCalendarView2.setSelectionMode(1);
        materialCalendarView2.addDecorators(new CalendarSundayDecorator(), new CalendarSaturdayDecorator());

        //언어설정이 한국인 경우, 한글 적용
        if (language == "ko") {
            List<CalendarDay> message3 =  dbAdapterCalendar.getHolidayMasterList(language);
            materialCalendarView2.addDecorator(new CalendarHolidayDecorator(message3));
        }

        // Only the label is updated here. alldayCopy reads the selected date from the view when
        // the button is pressed.
        materialCalendarView2.setOnDateChangedListener(new OnDateSelectedListener() {

            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                int numberYear = date.getYear();
                int numberMonth = date.getMonth()+1;
                int numberDay = date.getDay();

                tv_copyfromDate.setText(numberYear + "." + numberMonth + "." + numberDay);
            }
        });

        /********* 일정복사 달력 end*********/

        /********* 일정복사 달력2 start*********/

        cardView3 = (CardView) findViewById(R.id.cardview3);
        materialCalendarView3 = (MaterialCalendarView)findViewById(R.id.materialCalendarView3);
        materialCalendarView3.removeDecorators();
        // Mode 2 allows several target days to be selected at once.
        materialCalendarView3.setSelectionMode(2);
        materialCalendarView3.addDecorators(new CalendarSundayDecorator(), new CalendarSaturdayDecorator());

        //언어설정이 한국인 경우, 한글 적용
        if (language == "ko") {
            List<CalendarDay> message3 =  dbAdapterCalendar.getHolidayMasterList(language);
            materialCalendarView3.addDecorator(new CalendarHolidayDecorator(message3));
        }

        // Rebuilds the target label from the full selection on each change, listing the dates in
        // calendar order regardless of the order they were tapped.
        materialCalendarView3.setOnDateChangedListener(new OnDateSelectedListener() {

            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                calendarSelectedDayList3 = materialCalendarView3.getSelectedDates();
                int numberOfDays = calendarSelectedDayList3.size();
                if (numberOfDays == 0) {
                    tv_copytoDate.setText("");
                } else {

                    // The copy gives the sort below a list of the right size, so that set(k, …)
                    // can place each date by rank.
                    List<CalendarDay> calendarSelectedDayList3aa = new ArrayList<CalendarDay>();
                    calendarSelectedDayList3aa.clear();
                    for(int i = 0; i < numberOfDays; i++){
                        calendarSelectedDayList3aa.add(calendarSelectedDayList3.get(i));
                    }

                    //날짜 순으로 정렬
                    for (int i = 0; i < numberOfDays; i++) {
                        int k = 0;
                        for (int j = 0; j < numberOfDays; j++) {
                            if (calendarSelectedDayList3.get(i).getYear() > calendarSelectedDayList3.get(
                                    j).getYear() ||
                                    calendarSelectedDayList3.get(i).getYear() == calendarSelectedDayList3.get(
                                            j).getYear() && calendarSelectedDayList3.get(i).getMonth() > calendarSelectedDayList3.get(
                                            j).getMonth() ||
                                    calendarSelectedDayList3.get(i).getYear() == calendarSelectedDayList3.get(
                                            j).getYear() && calendarSelectedDayList3.get(i).getMonth() == calendarSelectedDayList3.get(
                                            j).getMonth() && calendarSelectedDayList3.get(i).getDay() > calendarSelectedDayList3.get(
                                            j).getDay()) {
                                k = k + 1;
                            }
                        }
                        calendarSelectedDayList3aa.set(k,calendarSelectedDayList3.get(i));
                    }

                    // plan_text4 starts as null, but the i == 0 branch replaces it, so the null
                    // never reaches the label. For the example above, with 0-based months plus
                    // one, the label reads "2.28, 3.1, 3.5" and shows no year.
                    String plan_text4 = null;

                    for (int i = 0; i < numberOfDays; i++) {
                        if (i == 0) {
                            plan_text4 = Integer.toString(calendarSelectedDayList3aa.get(i).getMonth()+1) + '.' + calendarSelectedDayList3aa.get(i).getDay();

                        } else {
                            plan_text4 = plan_text4 + ", " + Integer.toString(calendarSelectedDayList3aa.get(i).getMonth()+1) + '.' + calendarSelectedDayList3aa.get(i).getDay();
                        }
                    }
                    tv_copytoDate.setText(plan_text4);
                }
            }
        });

        storage = new AppStorage(this);
        purchased = storage.getPurchasedRemoveAds();

        appFontType = storage.getAppFontType();

        // Resolves the typeface once here; it is reused for the static labels below and for every
        // grid cell the drawing helpers create.
        if (appFontType == 0) {
            typeface = Typeface.DEFAULT;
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

        //텍스트 copy from weekly /////

        gridLayout0 = (GridLayout) findViewById(R.id.grid_layout0);
        // Read again here because the header labels and the weekly column placement below depend
        // on it.
        dayOrder = storage.getDisplayDayOrder();

        //일정표_Set
        //일정표_Mon~ Sun
        textTime0 = (TextView) findViewById(R.id.textTime0);
        textMon0 = (TextView) findViewById(R.id.textMon0);
        textTue0 = (TextView) findViewById(R.id.textTue0);
        textWed0 = (TextView) findViewById(R.id.textWed0);
        textThu0 = (TextView) findViewById(R.id.textThu0);
        textFri0 = (TextView) findViewById(R.id.textFri0);
        textSat0 = (TextView) findViewById(R.id.textSat0);
        textSun0 = (TextView) findViewById(R.id.textSun0);

        textTime1 = (TextView) findViewById(R.id.textTime1);
        textMon1 = (TextView) findViewById(R.id.textMon1);
        textTue1 = (TextView) findViewById(R.id.textTue1);
        textWed1 = (TextView) findViewById(R.id.textWed1);
        textThu1 = (TextView) findViewById(R.id.textThu1);
        textFri1 = (TextView) findViewById(R.id.textFri1);
        textSat1 = (TextView) findViewById(R.id.textSat1);
        textSun1 = (TextView) findViewById(R.id.textSun1);

        textTime2 = (TextView) findViewById(R.id.textTime2);
        textMon2 = (TextView) findViewById(R.id.textMon2);
        textTue2 = (TextView) findViewById(R.id.textTue2);
        textWed2 = (TextView) findViewById(R.id.textWed2);
        textThu2 = (TextView) findViewById(R.id.textThu2);
        textFri2 = (TextView) findViewById(R.id.textFri2);
        textSat2 = (TextView) findViewById(R.id.textSat2);
        textSun2 = (TextView) findViewById(R.id.textSun2);

        //요일
        textTime0.setTextSize(6);
        // Header cells use 6 sp text, the same size the drawing helpers give to generated time and
        // plan cells, so that rows line up.
        textMon0.setTextSize(6);
        textTue0.setTextSize(6);
        textWed0.setTextSize(6);
        textThu0.setTextSize(6);
        textFri0.setTextSize(6);
        textSat0.setTextSize(6);
        textSun0.setTextSize(6);
        textTime1.setTextSize(6);
        textMon1.setTextSize(6);
        textTue1.setTextSize(6);
        textWed1.setTextSize(6);
        textThu1.setTextSize(6);
        textFri1.setTextSize(6);
        textSat1.setTextSize(6);
        textSun1.setTextSize(6);
        textTime2.setTextSize(6);
        textMon2.setTextSize(6);
        textTue2.setTextSize(6);
        textWed2.setTextSize(6);
        textThu2.setTextSize(6);
        textFri2.setTextSize(6);
        textSat2.setTextSize(6);
        textSun2.setTextSize(6);

        // In Sunday-first order the seven header cells, named Mon to Sun, are relabelled Sunday to
        // Saturday. The weekly preview places Sunday in column 1 to match.
        if (dayOrder == 2) {
            textMon0.setText(R.string.multi_day_sunday);
            textTue0.setText(R.string.multi_day_monday);
            textWed0.setText(R.string.multi_day_tuesday);
            textThu0.setText(R.string.multi_day_wednesday);
            textFri0.setText(R.string.multi_day_thursday);
            textSat0.setText(R.string.multi_day_friday);
            textSun0.setText(R.string.multi_day_saturday);
            textMon1.setText(R.string.multi_day_sunday);
            textTue1.setText(R.string.multi_day_monday);
            textWed1.setText(R.string.multi_day_tuesday);
            textThu1.setText(R.string.multi_day_wednesday);
            textFri1.setText(R.string.multi_day_thursday);
            textSat1.setText(R.string.multi_day_friday);
            textSun1.setText(R.string.multi_day_saturday);
            textMon2.setText(R.string.multi_day_sunday);
            textTue2.setText(R.string.multi_day_monday);
            textWed2.setText(R.string.multi_day_tuesday);
            textThu2.setText(R.string.multi_day_wednesday);
            textFri2.setText(R.string.multi_day_thursday);
            textSat2.setText(R.string.multi_day_friday);
            textSun2.setText(R.string.multi_day_saturday);

        }

        /********* 일정복사 달력 end*********/

        /********* 일정복사 from week start*********/

        cardView4 = (CardView) findViewById(R.id.cardview4);
        materialCalendarView4 = (MaterialCalendarView)findViewById(R.id.materialCalendarView4);
        materialCalendarView4.removeDecorators();
        // Week views allow multiple selection so that the listeners can highlight all seven days
        // of the chosen week.
        materialCalendarView4.setSelectionMode(2);
        materialCalendarView4.addDecorators(new CalendarSundayDecorator(), new CalendarSaturdayDecorator());

        //언어설정이 한국인 경우, 한글 적용
        if (language == "ko") {
            List<CalendarDay> message5 =  dbAdapterCalendar.getHolidayMasterList(language);
            materialCalendarView4.addDecorator(new CalendarHolidayDecorator(message5));
        }

        // If the planner has no slots in the entry week, this moves fromYear and fromDayOfYear to
        // the date of its last stored slot, so the source preview opens on a week that has data.
        setWeekCopyFromSetDefault (select_year, select_month, select_day);
        // Converts the possibly moved source start back to a year, month and day for
        // setWeekCopyFromSet.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.YEAR, fromYear);
        calendar.set(Calendar.DAY_OF_YEAR, fromDayOfYear);

        int select_year1 = calendar.get(Calendar.YEAR);
        int select_month1 = calendar.get(Calendar.MONTH);
        int select_day1 = calendar.get(Calendar.DAY_OF_MONTH);

        // Selects the whole source week in view 4, sets fromYear and fromDayOfYear to its first
        // day and writes the range label.
        setWeekCopyFromSet(select_year1, select_month1, select_day1, tv_copyfromDate2);
        tv_copytoDate2.setText("");

        gridLayout1 = (GridLayout) findViewById(R.id.grid_layout1);
        // Draws the source week using the week start just set by setWeekCopyFromSet.
        setPlannerTimeListAll(fromYear, fromDayOfYear, gridLayout1);

        // Any tap, select or deselect, reselects the whole week of the tapped date and redraws the
        // preview from the new week start.
        materialCalendarView4.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                setWeekCopyFromSet(date.getYear(),date.getMonth(),date.getDay(), tv_copyfromDate2);

                setPlannerTimeListAll(fromYear, fromDayOfYear, gridLayout1);
            }
        });

        /********* 일정복사 from week end*********/

        /********* 일정복사 to week start*********/

        cardView5 = (CardView) findViewById(R.id.cardview5);
        materialCalendarView5 = (MaterialCalendarView)findViewById(R.id.materialCalendarView5);
        materialCalendarView5.removeDecorators();
        materialCalendarView5.setSelectionMode(2);
        materialCalendarView5.addDecorators(new CalendarSundayDecorator(), new CalendarSaturdayDecorator());

        // Must run before the preview below, because it sets toYear and toDayOfYear, which the
        // preview reads.
        setWeekCopyToSet(select_year, select_month, select_day, tv_copytoDate2);

        //언어설정이 한국인 경우, 한글 적용
        if (language == "ko") {
            List<CalendarDay> message4 =  dbAdapterCalendar.getHolidayMasterList(language);
            materialCalendarView5.addDecorator(new CalendarHolidayDecorator(message4));
        }

        gridLayout2 = (GridLayout) findViewById(R.id.grid_layout2);
        setPlannerTimeListAll(toYear, toDayOfYear, gridLayout2);

        // Same as the source listener, but for the target week: reselect the tapped date's week,
        // then redraw from toYear and toDayOfYear.
        materialCalendarView5.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                setWeekCopyToSet(date.getYear(),date.getMonth(),date.getDay(), tv_copytoDate2);

                setPlannerTimeListAll(toYear, toDayOfYear, gridLayout2);
            }
        });

        // All four calendars use the same first day of the week as getFromDateToDateList, so a
        // highlighted week lines up with a calendar row.
        if (dayOrder == 1) {
            materialCalendarView2.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
            materialCalendarView3.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
            materialCalendarView4.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
            materialCalendarView5.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        } else  {
            materialCalendarView2.state().edit().setFirstDayOfWeek(Calendar.SUNDAY).commit();
            materialCalendarView3.state().edit().setFirstDayOfWeek(Calendar.SUNDAY).commit();
            materialCalendarView4.state().edit().setFirstDayOfWeek(Calendar.SUNDAY).commit();
            materialCalendarView5.state().edit().setFirstDayOfWeek(Calendar.SUNDAY).commit();
        }

        /********* 일정복사 달력2 end*********/
        //카테고리 설정, Typeface 전달
        tv_title2.setTypeface(typeface);
        toggle_week.setTypeface(typeface);
        tv_copyfrom.setTypeface(typeface);
        tv_copyto.setTypeface(typeface);
        tv_copyfromDate.setTypeface(typeface);
        tv_copytoDate.setTypeface(typeface);
        tv_copyfrom2.setTypeface(typeface);
        tv_copyto2.setTypeface(typeface);
        tv_copyfromDate2.setTypeface(typeface);
        tv_copytoDate2.setTypeface(typeface);

        btn_daySend.setTypeface(typeface);
        btn_weekSend.setTypeface(typeface);
        btn_sendToWeekly.setTypeface(typeface);
        tv_copyfrom3.setTypeface(typeface);

        //복사 달력 글자크기 조정
        materialCalendarView4.setHeaderTextAppearance(R.style.DefaultTextViewStyleSmall);
        materialCalendarView4.setWeekDayTextAppearance(R.style.DefaultTextViewStyleSmall);
        materialCalendarView4.setDateTextAppearance(R.style.DefaultTextViewStyleSmall);
        // Scrolls view 4 to the month of the source week. calendar still holds the time of day set
        // earlier; only the date changes.
        calendar.set(select_year1, select_month1, select_day1);
        materialCalendarView4.setCurrentDate(CalendarDay.from(calendar.getTime()),true);

        materialCalendarView5.setHeaderTextAppearance(R.style.DefaultTextViewStyleSmall);
        materialCalendarView5.setWeekDayTextAppearance(R.style.DefaultTextViewStyleSmall);
        materialCalendarView5.setDateTextAppearance(R.style.DefaultTextViewStyleSmall);
        // View 5 opens on the month of the entry date, which is also the week setWeekCopyToSet
        // selected.
        calendar.set(select_year, select_month, select_day);
        materialCalendarView5.setCurrentDate(CalendarDay.from(calendar.getTime()),true);

        //Alert설정 알림
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        Intent alarmIntent = new Intent(this, AlarmReceiver.class);

        // By now day was last written by getFromDateToDateList, which setWeekCopyToSet called with
        // the entry date, so it still holds the entry day of year.
        dayFrom = day;

    }

    /**
     * Redraws a whole calendar week into gridLayout. It clears the grid and resets lv_day and
     * timeInit, then draws seven consecutive days from day, the week's start. The first day also
     * draws the shared time-label column.
     */
    private void setPlannerTimeListAll (int year, int day, GridLayout gridLayout) {
        gridLayout.removeAllViews();
        lv_day = 0;
        int dayOfYear;
        timeInit = 0;

        dayOrder = storage.getDisplayDayOrder();
        // Consecutive day-of-year values may exceed the year's length near 31 December, e.g. 362
        // to 368 in 2024. getPlannerTimeList folds the overflow into the next year.
        dayOfYear = day + 0;
        dayOfWeek1 = dayOfYear;
        dayOfYear = day + 1;
        dayOfWeek2 = dayOfYear;
        dayOfYear = day + 2;
        dayOfWeek3 = dayOfYear;
        dayOfYear = day + 3;
        dayOfWeek4 = dayOfYear;
        dayOfYear = day + 4;
        dayOfWeek5= dayOfYear;
        dayOfYear = day + 5;
        dayOfWeek6 = dayOfYear;
        dayOfYear = day + 6;
        dayOfWeek7 = dayOfYear;

        setPlannerTimeList(year, dayOfWeek1, gridLayout);

        setPlannerTimeList(year, dayOfWeek2, gridLayout);

        setPlannerTimeList(year, dayOfWeek3, gridLayout);

        setPlannerTimeList(year, dayOfWeek4, gridLayout);

        setPlannerTimeList(year, dayOfWeek5, gridLayout);

        setPlannerTimeList(year, dayOfWeek6, gridLayout);

        setPlannerTimeList(year, dayOfWeek7, gridLayout);

    }

    /**
     * Draws one day: it loads the day's slots, draws the time-label column if this grid has none
     * yet, then adds plan cells in column lv_day. The call order matters because the label loop
     * reads the plannerTimeList just loaded.
     */
    private void setPlannerTimeList (int year, int day, GridLayout gridLayout) {

        // 요일 칸 위치
        lv_day++;

        // Replaces plannerTimeList and count with this day's slots and sets the grid's row count.
        getPlannerTimeList(year, day, gridLayout);

        displayTimetype = storage.getDisplayTimeType();
        displayTimetype2 = storage.getDisplayTimeType2();

        dayOrder = storage.getDisplayDayOrder();

        // Both halves reduce to timeInit == 0, so for either day order the label column is drawn
        // only with the first day of a grid.
        if ((dayOrder == 1 && timeInit == 0) ||(dayOrder == 2 && timeInit == 0)) {
            timeInit = 1;
            for (int i = 0; i < count; i++) {
                position = i;

                TextView textview = new TextView(this);
                textview.setGravity(Gravity.CENTER_VERTICAL);
                //시간포맷 24에서 12로 변경시 바꿔줌.
                if (displayTimetype == 2) {
                    // Adds 12 hours to slot labels past a boundary that depends on timeType. For
                    // type 1, slot 13 gets 12 added to its end time only, and slots 14 to 24 to
                    // both times, so 1:30 becomes 13:30. Types 2 to 5 use the same pattern at 26,
                    // 78, 52 and 156, with upper limits 49, 145, 97 and 289. Only the in-memory
                    // row changes; nothing here writes it back.
                    switch (timeType) {
                        case 1 :
                            if (plannerTimeList.get(i).getSeq() == 13) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if (plannerTimeList.get(i).getSeq() > 13 && plannerTimeList.get(i).getSeq() < 25) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 2 :
                            if (plannerTimeList.get(i).getSeq() == 26) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if (plannerTimeList.get(i).getSeq() > 26 && plannerTimeList.get(i).getSeq() < 49) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 3 :
                            if (plannerTimeList.get(i).getSeq() == 78) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if (plannerTimeList.get(i).getSeq() > 78 && plannerTimeList.get(i).getSeq() < 145) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 4 :
                            if (plannerTimeList.get(i).getSeq() == 52) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if (plannerTimeList.get(i).getSeq() > 52 && plannerTimeList.get(i).getSeq() < 97) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 5 :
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

                // Padding runs after the hour shift, so a shifted label such as "13:30" already
                // has five characters and is left alone.
                addLeadingZero(i);

                //시간 텍스트 설정. 몇시 - 몇시, 몇시 두가지. Home, Planner설정 어디서나 적용
                if (displayTimetype2 == 1) {
                    textview.setText(plannerTimeList.get(i).getFromTime() + '~' + plannerTimeList.get(i).getToTime());
                } else {
                    textview.setText(plannerTimeList.get(i).getFromTime());

                }
                textview.setTextSize(6);
                textview.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textview.setBackgroundResource(R.drawable.circle_basic_week1);

                // The time label takes row i and column 0 with weight 5, while day cells use
                // weight 4. With width 0 the columns share the grid's width by those weights.
                GridLayout.Spec rowSpec = GridLayout.spec(position, 1, 1f);
                GridLayout.Spec colSpec = GridLayout.spec(0, 1, 5f);
                GridLayout.LayoutParams gridParam = new GridLayout.LayoutParams(rowSpec, colSpec);
                gridParam.width = 0;
                textview.setLayoutParams(gridParam);
                textview.setTypeface(typeface); //폰트적용
                textview.setTextColor(getResources().getColor(R.color.WeekTimeTextColor));
                // Tabular figures keep the digits the same width, so time labels of the same
                // length line up down the column.
                textview.setFontFeatureSettings("tnum");

                gridLayout.addView(textview);
            }
        }

        //내용 설정
        for (int i = 0; i < count; i++) {
            // A cell is built for every slot, but only the first slot of a run of equal texts is
            // added, spanning the whole run.
            position = i;

            TextView textview = new TextView(this);
            textview.setGravity(Gravity.CENTER_VERTICAL);
            textview.setText(plannerTimeList.get(i).getPlanText());
            textview.setTextSize(6);
            textview.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            // Picks the cell background and text colour from the slot's colour code.
            planTextSetBackgroundResource(textview, plannerTimeList.get(i).getColor());

            // 연속 일정인 경우 textview 조절///
            int shortCutToTime = getToTime(position);
            // The last row of the run that starts here; it equals position when the slot stands
            // alone or has no text.
            toPosition = shortCutToTime;

            // Rows spanned by this cell. A run from row 3 to row 5 gives 5 - 3 + 1 = 3.
            differPosition = toPosition - position + 1;

            /////////// end/////////////
            int sameText = checkSameText(position);
            // Slots that continue the previous slot's run are skipped, because the cell added at
            // the run's first row already covers them.
            if (sameText != 1) {
                GridLayout.Spec rowSpec = GridLayout.spec(position, differPosition, 1f);
                GridLayout.Spec colSpec = GridLayout.spec(lv_day, 1, 4f);
                GridLayout.LayoutParams gridParam = new GridLayout.LayoutParams(rowSpec, colSpec);
                gridParam.width=0;
                textview.setLayoutParams(gridParam);
                textview.setTypeface(typeface); //폰트적용
                gridLayout.addView(textview);
            }

        }

    }

    /**
     * Returns 1 when the slot at position has the same non-null text as the slot before it, which
     * marks it as part of a run drawn earlier. Row 0 and slots with null text always return 0.
     */
    private int checkSameText (int position) {
        int sameText =0;

        if (position>0) {
            String preText = plannerTimeList.get(position).getPlanText();
            String nextText = plannerTimeList.get(position - 1).getPlanText();

            if (preText != null && preText.equals(nextText)) {

                //연속된 일정인 경우, 중복 쓰기 방지
                sameText = 1;
            }
        }

        return sameText;
    }

    /**
     * Finds the last index of the run of equal plan texts that starts at position in
     * plannerTimeList. For texts A, A, A, B and position 0, rows 1 and 2 match and row 3 differs,
     * so the result is 2. The last row, where the loop does not run, returns itself. The result is
     * also stored in the toPosition field.
     */
    private int getToTime(int position) {

        //연속 일정 처리 위해 쿼리 없이 planList에서 toTime(position) 측정
        toPosition = position;
        for (int i = 0; i < count-position-1; i++) {
            String currentPlanText = plannerTimeList.get(position).getPlanText();
            // A null text ends the search at once, so empty slots always span one row even when
            // several are adjacent.
            if (plannerTimeList.get(position).getPlanText() != null) {
                String nextPlanText = plannerTimeList.get(position+i+1).getPlanText();
                if (!currentPlanText.equals(nextPlanText)) {
                    toPosition = position + i;
                    break;
                } else if (position + i + 2 == count) {
                    toPosition = position + i + 1;
                    break;
                }
            } else {
                // 빈 항목은 연속 일정으로 묶지 않음
                toPosition = position;
                break;
            }
        }

        return toPosition;

    }

    /**
     * Maps a slot's colour code to a week-cell drawable. The codes are 11 to 17 and 21 to 57 in
     * groups of seven within each tens; codes 21 to 27 get white text, and the other listed codes
     * get grey text.
     */
    private void planTextSetBackgroundResource(TextView textView, int colorType) {

        switch (colorType){
            case 11:
                textView.setBackgroundResource(R.drawable.circle_basic_week11);
                setTextColor(textView, 1);
                break;
            case 12:
                textView.setBackgroundResource(R.drawable.circle_basic_week12);
                setTextColor(textView, 1);
                break;
            case 13:
                textView.setBackgroundResource(R.drawable.circle_basic_week13);
                setTextColor(textView, 1);
                break;
            case 14:
                textView.setBackgroundResource(R.drawable.circle_basic_week14);
                setTextColor(textView, 1);
                break;
            case 15:
                textView.setBackgroundResource(R.drawable.circle_basic_week15);
                setTextColor(textView, 1);
                break;
            case 16:
                textView.setBackgroundResource(R.drawable.circle_basic_week16);
                setTextColor(textView, 1);
                break;
            case 17:
                textView.setBackgroundResource(R.drawable.circle_basic_week17);
                setTextColor(textView, 1);
                break;
            case 21:
                textView.setBackgroundResource(R.drawable.circle_basic_week21);
                setTextColor(textView, 2);
                break;
            case 22:
                textView.setBackgroundResource(R.drawable.circle_basic_week22);
                setTextColor(textView, 2);
                break;
            case 23:
                textView.setBackgroundResource(R.drawable.circle_basic_week23);
                setTextColor(textView, 2);
                break;
            case 24:
                textView.setBackgroundResource(R.drawable.circle_basic_week24);
                setTextColor(textView, 2);
                break;
            case 25:
                textView.setBackgroundResource(R.drawable.circle_basic_week25);
                setTextColor(textView, 2);
                break;
            case 26:
                textView.setBackgroundResource(R.drawable.circle_basic_week26);
                setTextColor(textView, 2);
                break;
            case 27:
                textView.setBackgroundResource(R.drawable.circle_basic_week27);
                setTextColor(textView, 2);
                break;
            case 31:
                textView.setBackgroundResource(R.drawable.circle_basic_week31);
                setTextColor(textView, 1);
                break;
            case 32:
                textView.setBackgroundResource(R.drawable.circle_basic_week32);
                setTextColor(textView, 1);
                break;
            case 33:
                textView.setBackgroundResource(R.drawable.circle_basic_week33);
                setTextColor(textView, 1);
                break;
            case 34:
                textView.setBackgroundResource(R.drawable.circle_basic_week34);
                setTextColor(textView, 1);
                break;
            case 35:
                textView.setBackgroundResource(R.drawable.circle_basic_week35);
                setTextColor(textView, 1);
                break;
            case 36:
                textView.setBackgroundResource(R.drawable.circle_basic_week36);
                setTextColor(textView, 1);
                break;
            case 37:
                textView.setBackgroundResource(R.drawable.circle_basic_week37);
                setTextColor(textView, 1);
                break;
            case 41:
                textView.setBackgroundResource(R.drawable.circle_basic_week41);
                setTextColor(textView, 1);
                break;
            case 42:
                textView.setBackgroundResource(R.drawable.circle_basic_week42);
                setTextColor(textView, 1);
                break;
            case 43:
                textView.setBackgroundResource(R.drawable.circle_basic_week43);
                setTextColor(textView, 1);
                break;
            case 44:
                textView.setBackgroundResource(R.drawable.circle_basic_week44);
                setTextColor(textView, 1);
                break;
            case 45:
                textView.setBackgroundResource(R.drawable.circle_basic_week45);
                setTextColor(textView, 1);
                break;
            case 46:
                textView.setBackgroundResource(R.drawable.circle_basic_week46);
                setTextColor(textView, 1);
                break;
            case 47:
                textView.setBackgroundResource(R.drawable.circle_basic_week47);
                setTextColor(textView, 1);
                break;
            case 51:
                textView.setBackgroundResource(R.drawable.circle_basic_week51);
                setTextColor(textView, 1);
                break;
            case 52:
                textView.setBackgroundResource(R.drawable.circle_basic_week52);
                setTextColor(textView, 1);
                break;
            case 53:
                textView.setBackgroundResource(R.drawable.circle_basic_week53);
                setTextColor(textView, 1);
                break;
            case 54:
                textView.setBackgroundResource(R.drawable.circle_basic_week54);
                setTextColor(textView, 1);
                break;
            case 55:
                textView.setBackgroundResource(R.drawable.circle_basic_week55);
                setTextColor(textView, 1);
                break;
            case 56:
                textView.setBackgroundResource(R.drawable.circle_basic_week56);
                setTextColor(textView, 1);
                break;
            case 57:
                textView.setBackgroundResource(R.drawable.circle_basic_week57);
                setTextColor(textView, 1);
                break;
            // Unlisted codes, including uncoloured slots, get the basic background and keep the
            // TextView's default text colour.
            default:
                textView.setBackgroundResource(R.drawable.circle_basic_week1);
                break;
        }
    }

    /**
     * colorType 1 selects the grey text colour; any other value selects white.
     */
    private void setTextColor(TextView textView, int colorType) {
        if (colorType == 1) {
            textView.setTextColor(getResources().getColor(R.color.textGrayBig));
        } else {
            textView.setTextColor(getResources().getColor(R.color.textWhiteBig));
        }
    }


    /**
     * Pads a single-digit hour in the slot's start and end labels, so "9:00" becomes "09:00". A
     * label of any other length is left as is.
     */
    private void addLeadingZero(int i) {
        if (plannerTimeList.get(i).getFromTime().length() == 4) {
            plannerTimeList.get(i).setFromTime("0" + plannerTimeList.get(i).getFromTime());
        }
        if (plannerTimeList.get(i).getToTime().length() == 4) {
            plannerTimeList.get(i).setToTime("0" + plannerTimeList.get(i).getToTime());
        }
    }

    /**
     * Adds 12 to the hour part of an "H:MM" label: "1:30" becomes "13:30" and "12:00" becomes
     * "24:00". Anything after a second colon is dropped. A label without a colon or with a
     * non-numeric hour throws.
     */
    private String add12hour(String time24) {
        String[] fromTimeArray = time24.split(":");
        int fromTimeHour = Integer.parseInt(fromTimeArray[0]);
        fromTimeArray[0] = Integer.toString(fromTimeHour + 12);
        String time12 = fromTimeArray[0] + ':' + fromTimeArray[1];

        return time12;
    }

    /**
     * Loads one calendar day into plannerTimeList. Each seq in the planner's range gets a row with
     * master times, filled with the stored plan fields when a row for that seq exists. It then
     * sets count and the grid's row count. The gridLayout argument is used only for the row count.
     */
    private void getPlannerTimeList (int year, int day, GridLayout gridLayout) {
        Calendar calendar = Calendar.getInstance();

        // Folds an out-of-range day once into the neighbouring year, using that year's length from
        // 31 December. Day 0 of 2025 becomes day 366 of 2024, and day 368 of 2024 becomes day 2 of
        // 2025.
        if (day<1) {
            calendar.set(year-1, 11, 31);
            day = day + calendar.get(Calendar.DAY_OF_YEAR);
            year = year-1;
        } else {
            calendar.set(year, 11, 31);
            int maxDay= calendar.get(Calendar.DAY_OF_YEAR);
            if (day>maxDay) {
                day = day - maxDay;
                year = year+1;
            }

        }

        // 일정마스터 내부DB 핸들러 open
        dbAdapterCalendar = new DataAdapterCalendar(this);
        dbAdapterCalendar.open();
        // Master rows hold the start, end and am/pm values of each seq for this time type; they
        // label slots that have no stored row.
        plannerMasterList = dbAdapterCalendar.getPlannerMasterList(planner.getTimeType());
        // Stored rows for this planner and day within its seq range; seqs without a stored row are
        // left out and filled from the master list below.
        plannerTimeListData = dbAdapterCalendar.getPlannerTimeListForWidget(plannerID, year, day, planner.getFromTime(), planner.getToTime());
        int fromTime = planner.getFromTime();
        int toTime = planner.getToTime();
        count = 0;
        int numberOfTimePlan = plannerTimeListData.size();
        plannerTimeList = new ArrayList<PlannerTimeCalendar>();
        // One row per seq from fromTime to toTime inclusive, so count ends as toTime - fromTime +
        // 1, e.g. 24 for seqs 1 to 24.
        while (fromTime <= toTime) {
            PlannerTimeCalendar planTimeforView = new PlannerTimeCalendar();
            planTimeforView.setPlannerID(planner.plannerID);
            planTimeforView.setYear(year);
            planTimeforView.setDay(day);
            planTimeforView.setSeq(fromTime);
            // The master list must hold seq n at index n - 1, so seq 1 reads element 0.
            int masterIndex = fromTime - 1;
            planTimeforView.setAmpm(plannerMasterList.get(masterIndex).getAmpm());
            planTimeforView.setFromTime(plannerMasterList.get(masterIndex).getFromTime());
            planTimeforView.setToTime(plannerMasterList.get(masterIndex).getToTime());
            // Copies the plan fields from the first stored row with this seq; a slot with no
            // stored row keeps the defaults of a new PlannerTimeCalendar.
            for (int row = 0; row < numberOfTimePlan; row++) {
                if (plannerTimeListData.get(row).getSeq() == fromTime) {
                    planTimeforView.setColor(plannerTimeListData.get(row).getColor());
                    planTimeforView.setPlanText(plannerTimeListData.get(row).getPlanText());
                    planTimeforView.setRemark(plannerTimeListData.get(row).getRemark());
                    planTimeforView.setAlarmKey(plannerTimeListData.get(row).getAlarmKey());
                    planTimeforView.setAlarmSet(plannerTimeListData.get(row).getAlarmSet());
                    planTimeforView.setAlarmType(plannerTimeListData.get(row).getAlarmType());
                    planTimeforView.setAlarmTime(plannerTimeListData.get(row).getAlarmTime());
                    planTimeforView.setRepeat(plannerTimeListData.get(row).getRepeat());
                    planTimeforView.setDoneFlag(plannerTimeListData.get(row).getDoneFlag());
                    break;

                }
            }
            plannerTimeList.add(planTimeforView);
            fromTime = fromTime + 1;
            //Planner Time count
            count = count + 1;
        }

        // The grid needs as many rows as slots, so that row specs up to count - 1 fit.
        gridLayout.setRowCount(count);
    }

    /**
     * Fills the source spinner with the weekly planners' names and selects the one whose ID
     * matches the marked planner, or index 0 if none does. Its listener then tracks the chosen
     * planner in copyFromID and redraws the weekly preview.
     */
    private void setSpinnerList() {
        int size = plannerCopyFromList.size();
        arrayListCopyFrom.clear();
        // copyFromID keeps the marked planner's ID, even if that planner is not in the list, until
        // an item-selected callback replaces it.
        copyFromID = dbAdapter.getMarkPlannerID();
        int spinnerSelectNumber = 0;

        // With no weekly planners, a single "None" entry is shown. It has no matching planner, and
        // the listener turns it into copyFromID 0.
        if (size == 0) {
            arrayListCopyFrom.add("None"); //(설정 전) 복사할 주간 다이어리 목록이 없습니다.
        }
        for(int j = 0; j < size; ++j){
            arrayListCopyFrom.add(plannerCopyFromList.get(j).getPlannerName());
            if (plannerCopyFromList.get(j).getPlannerID()==copyFromID) {
                spinnerSelectNumber =j;
            }
        }

        arrayAdapterCopyFrom = new ArrayAdapter<String>(getApplicationContext(),R.layout.spinner_item,arrayListCopyFrom);
        spinnerCopyFrom.setAdapter(arrayAdapterCopyFrom);

        spinnerCopyFrom.setSelection(spinnerSelectNumber);

        spinnerCopyFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                // The empty-list case has to be checked because position 0 then refers to the
                // "None" entry, not to a planner.
                if (plannerCopyFromList.size()==0) {
                    copyFromID = 0;
                } else {
                    copyFromID = plannerCopyFromList.get(position).getPlannerID();
                    // Each selection redraws the weekly preview for the newly chosen planner.
                    setPlannerTimeListAllFromWeekly(gridLayout0);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });// 리스너 등록
    }

    /**
     * Redraws the weekly-planner preview: it clears the grid, resets timeInit and draws weekdays 1
     * (Monday) to 7 (Sunday). In Sunday-first order it draws 7 first. Drawing order matters only
     * for which day draws the time column; setPlannerTimeListWeekly picks each day's column from
     * its weekday.
     */
    private void setPlannerTimeListAllFromWeekly (GridLayout gridLayout) {

        gridLayout.removeAllViews();
        timeInit = 0;

        // 주간 일정 요일: 1(월) ~ 7(일)
        dayOrder = storage.getDisplayDayOrder();
        if (dayOrder == 1) {
            setPlannerTimeListWeekly(1, gridLayout);
            setPlannerTimeListWeekly(2, gridLayout);
            setPlannerTimeListWeekly(3, gridLayout);
            setPlannerTimeListWeekly(4, gridLayout);
            setPlannerTimeListWeekly(5, gridLayout);
            setPlannerTimeListWeekly(6, gridLayout);
            setPlannerTimeListWeekly(7, gridLayout);

        } else {
            setPlannerTimeListWeekly(7, gridLayout);
            setPlannerTimeListWeekly(1, gridLayout);
            setPlannerTimeListWeekly(2, gridLayout);
            setPlannerTimeListWeekly(3, gridLayout);
            setPlannerTimeListWeekly(4, gridLayout);
            setPlannerTimeListWeekly(5, gridLayout);
            setPlannerTimeListWeekly(6, gridLayout);
        }
    }
    /**
     * Draws one weekday of the planner copyFromID. It loads that day's slots, draws the time
     * column once per grid, then adds plan cells, merging runs of equal text into one tall cell.
     * It rewrites count and the grid's row count from this day's list.
     */
    private void setPlannerTimeListWeekly (int dayOfWeek, GridLayout gridLayout) {

        Planner planner = dbAdapter.getPlannerData(copyFromID);
        List<PlannerTime> plannerTimeListWeekly = dbAdapter.getPlannerTimeList(copyFromID, dayOfWeek, planner.getFromTime(), planner.getToTime());

        // count here is the number of rows returned for this weekday and can differ from the
        // planner's range if rows are missing.
        count = plannerTimeListWeekly.size();
        gridLayout.setRowCount(count);

        displayTimetype = storage.getDisplayTimeType();
        displayTimetype2 = storage.getDisplayTimeType2();

        dayOrder = storage.getDisplayDayOrder();
        // Both halves reduce to timeInit == 0, so the label column is drawn only with the first
        // weekday drawn into this grid.
        if ((dayOrder == 1 && timeInit == 0) ||(dayOrder == 2 && timeInit == 0)) {
            timeInit = 1;
            for (int i = 0; i < count; i++) {
                position = i;

                TextView textview = new TextView(this);
                textview.setGravity(Gravity.CENTER_VERTICAL);
                //시간포맷 24에서 12로 변경시 바꿔줌.
                if (displayTimetype == 2) {
                    // Same 12-hour shift rule as in setPlannerTimeList. The boundaries follow this
                    // screen's timeType, which the spinner's filter keeps equal to the weekly
                    // planner's type.
                    switch (timeType) {
                        case 1 :
                            if (plannerTimeListWeekly.get(i).getSeq() == 13) {
                                plannerTimeListWeekly.get(i).setToTime(add12hour(plannerTimeListWeekly.get(i).getToTime()));
                            }
                            if (plannerTimeListWeekly.get(i).getSeq() > 13 && plannerTimeListWeekly.get(i).getSeq() < 25) {
                                plannerTimeListWeekly.get(i).setFromTime(add12hour(plannerTimeListWeekly.get(i).getFromTime()));
                                plannerTimeListWeekly.get(i).setToTime(add12hour(plannerTimeListWeekly.get(i).getToTime()));
                            }
                            break;
                        case 2 :
                            if (plannerTimeListWeekly.get(i).getSeq() == 26) {
                                plannerTimeListWeekly.get(i).setToTime(add12hour(plannerTimeListWeekly.get(i).getToTime()));
                            }
                            if (plannerTimeListWeekly.get(i).getSeq() > 26 && plannerTimeListWeekly.get(i).getSeq() < 49) {
                                plannerTimeListWeekly.get(i).setFromTime(add12hour(plannerTimeListWeekly.get(i).getFromTime()));
                                plannerTimeListWeekly.get(i).setToTime(add12hour(plannerTimeListWeekly.get(i).getToTime()));
                            }
                            break;
                        case 3 :
                            if (plannerTimeListWeekly.get(i).getSeq() == 78) {
                                plannerTimeListWeekly.get(i).setToTime(add12hour(plannerTimeListWeekly.get(i).getToTime()));
                            }
                            if (plannerTimeListWeekly.get(i).getSeq() > 78 && plannerTimeListWeekly.get(i).getSeq() < 145) {
                                plannerTimeListWeekly.get(i).setFromTime(add12hour(plannerTimeListWeekly.get(i).getFromTime()));
                                plannerTimeListWeekly.get(i).setToTime(add12hour(plannerTimeListWeekly.get(i).getToTime()));
                            }
                            break;
                        case 4 :
                            if (plannerTimeListWeekly.get(i).getSeq() == 52) {
                                plannerTimeListWeekly.get(i).setToTime(add12hour(plannerTimeListWeekly.get(i).getToTime()));
                            }
                            if (plannerTimeListWeekly.get(i).getSeq() > 52 && plannerTimeListWeekly.get(i).getSeq() < 97) {
                                plannerTimeListWeekly.get(i).setFromTime(add12hour(plannerTimeListWeekly.get(i).getFromTime()));
                                plannerTimeListWeekly.get(i).setToTime(add12hour(plannerTimeListWeekly.get(i).getToTime()));
                            }
                            break;
                        case 5 :
                            if (plannerTimeListWeekly.get(i).getSeq() == 156) {
                                plannerTimeListWeekly.get(i).setToTime(add12hour(plannerTimeListWeekly.get(i).getToTime()));
                            }
                            if (plannerTimeListWeekly.get(i).getSeq() > 156 && plannerTimeListWeekly.get(i).getSeq() < 289) {
                                plannerTimeListWeekly.get(i).setFromTime(add12hour(plannerTimeListWeekly.get(i).getFromTime()));
                                plannerTimeListWeekly.get(i).setToTime(add12hour(plannerTimeListWeekly.get(i).getToTime()));
                            }
                            break;
                    }
                }


                // Same single-digit-hour padding as addLeadingZero, applied to the weekly rows.
                if (plannerTimeListWeekly.get(i).getFromTime().length() == 4) {
                    plannerTimeListWeekly.get(i).setFromTime("0" + plannerTimeListWeekly.get(i).getFromTime());
                }

                if (plannerTimeListWeekly.get(i).getToTime().length() == 4) {
                    plannerTimeListWeekly.get(i).setToTime("0" + plannerTimeListWeekly.get(i).getToTime());
                }

                //시간 텍스트 설정. 몇시 - 몇시, 몇시 두가지. Home, Planner설정 어디서나 적용
                if (displayTimetype2 == 1) {
                    textview.setText(plannerTimeListWeekly.get(i).getFromTime() + '~' + plannerTimeListWeekly.get(i).getToTime());
                } else {
                    textview.setText(plannerTimeListWeekly.get(i).getFromTime());
                }
                textview.setTextSize(6);
                textview.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textview.setBackgroundResource(R.drawable.circle_basic_week1);

                GridLayout.Spec rowSpec = GridLayout.spec(position, 1, 1f);
                GridLayout.Spec colSpec = GridLayout.spec(0, 1, 5f);
                GridLayout.LayoutParams gridParam = new GridLayout.LayoutParams(rowSpec, colSpec);
                gridParam.width = 0;
                textview.setLayoutParams(gridParam);
                textview.setTypeface(typeface); //폰트적용
                textview.setTextColor(getResources().getColor(R.color.WeekTimeTextColor));
                textview.setFontFeatureSettings("tnum");

                gridLayout.addView(textview);
            }
        }

        // In Sunday-first order every weekday moves one column right and Sunday wraps to column 1:
        // Monday (1) becomes column 2 and Sunday (7) column 1, matching the relabelled headers.
        if (dayOrder != 1) {
            if (dayOfWeek !=7) { dayOfWeek +=1; } else {dayOfWeek=1;}
        }

        //내용 설정
        for (int i = 0; i < count; i++) {
            position = i;

            TextView textview = new TextView(this);
            textview.setGravity(Gravity.CENTER_VERTICAL);
            textview.setText(plannerTimeListWeekly.get(i).getPlanText());
            textview.setTextSize(6);
            textview.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            planTextSetBackgroundResource(textview, plannerTimeListWeekly.get(i).getColor());

            // 연속 일정인 경우 textview 조절///
            //연속 일정 처리 위해 쿼리 없이 planList에서 toTime(position) 측정
            toPosition = position;
            // Same run search as getToTime, done inline because this list is not plannerTimeList.
            // A null text stops the search with toPosition still equal to position.
            for (int k = 0; k < count-position-1; k++) {
                String currentPlanText = plannerTimeListWeekly.get(position).getPlanText();
                if (plannerTimeListWeekly.get(position).getPlanText()!=null) {
                    String nextPlanText = plannerTimeListWeekly.get(position+k+1).getPlanText();
                    if (!currentPlanText.equals(nextPlanText)) {
                        toPosition = position+ k;
                        break;
                    } else if (position + k + 2 == count) {
                        toPosition = position + k +1;
                        break;
                    }
                } else {
                    // 빈 항목은 연속 일정으로 묶지 않음
                    break;
                }
            }
            // Rows this cell spans, e.g. a run from row 2 to row 4 spans 3.
            differPosition = toPosition - position + 1;

            /////////// end/////////////
            int sameText = 0;
            // Same rule as checkSameText: a slot that continues the previous slot's non-null text
            // is covered by the earlier cell.
            if (position>0) {
                String preText = plannerTimeListWeekly.get(position).getPlanText();
                String nextText = plannerTimeListWeekly.get(position - 1).getPlanText();

                if (preText != null && preText.equals(nextText)) {
                    sameText = 1;
                }
            }

            if (sameText != 1) {
                GridLayout.Spec rowSpec = GridLayout.spec(position, differPosition, 1f);
                // Column dayOfWeek, after the shift above, puts each weekday under its header
                // cell.
                GridLayout.Spec colSpec = GridLayout.spec(dayOfWeek, 1, 4f);
                GridLayout.LayoutParams gridParam = new GridLayout.LayoutParams(rowSpec, colSpec);
                gridParam.width=0;
                textview.setLayoutParams(gridParam);
                textview.setTypeface(typeface); //폰트적용
                gridLayout.addView(textview);
            }

        }
    }


    /**
     * Counts the planner's stored slots over the seven days of the week containing the given date.
     * Only if there are none does it ask the database for the last stored slot date relative to
     * that week's start and move the source week there. A returned year of 0 means nothing was
     * found, and the entry date is kept.
     */
    private void setWeekCopyFromSetDefault (int year, int month, int day){
        List<FromDateToDate> fromDateToDateList = new ArrayList<FromDateToDate>();
        fromDateToDateList = getFromDateToDateList(year, month, day);
        int fromDateToDateCount = fromDateToDateList.size();

        int count = 0;
        int fromDateCount = 0;
        FromDateToDate fromDateToDateLast = new FromDateToDate();
        for (int i = 0; i < fromDateToDateCount; i++) {
            // Adds up the counts for all seven days, so a single slot anywhere in the week keeps
            // this week as the default.
            fromDateCount = dbAdapterCalendar.getPlannerTimeDataCount(plannerID, fromDateToDateList.get(i).getYear(), fromDateToDateList.get(i).getDay());
            count = count + fromDateCount;
        }
        if (count == 0) {
            // 해당 주에 일정이 없으면 마지막 일정이 있는 날짜를 가져옴
            fromDateToDateLast = dbAdapterCalendar.getPlannerTimeDataLast(plannerID, fromDateToDateList.get(0).getYear(), fromDateToDateList.get(0).getDay());

            if (fromDateToDateLast.getYear() != 0) {
                fromYear = fromDateToDateLast.getYear();
                fromDayOfYear = fromDateToDateLast.getDay();
            }

        }

    }

    /**
     * Selects in view 4 the whole week containing the given date (month 0-based), sets fromYear
     * and fromDayOfYear to the week's first day and writes a "start ~ end" label to textView. It
     * clears the old selection first, so exactly seven days stay selected.
     */
    private void setWeekCopyFromSet (int year, int month, int day, TextView textView){
        List<FromDateToDate> fromDateToDateList = new ArrayList<FromDateToDate>();
        fromDateToDateList = getFromDateToDateList(year, month, day);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.YEAR, fromDateToDateList.get(0).getYear());
        calendar1.set(Calendar.DAY_OF_YEAR, fromDateToDateList.get(0).getDay());

        // These fields feed the source preview and allweekCopy's default source week.
        fromYear = fromDateToDateList.get(0).getYear();
        fromDayOfYear = fromDateToDateList.get(0).getDay();

        int select_year = calendar1.get(Calendar.YEAR);
        int select_month = calendar1.get(Calendar.MONTH)+1;
        int select_day = calendar1.get(Calendar.DAY_OF_MONTH);

        //materialCalendarView4 상의 Date 선택

        materialCalendarView4.clearSelection();
        // Selects seven consecutive dates from the week start. Calendar.add rolls over month and
        // year ends, e.g. 30 December 2024 to 5 January 2025.
        materialCalendarView4.setDateSelected(calendar1.getTime(),true);
        calendar1.add(calendar1.DAY_OF_MONTH,1);
        materialCalendarView4.setDateSelected(calendar1.getTime(),true);
        calendar1.add(calendar1.DAY_OF_MONTH,1);
        materialCalendarView4.setDateSelected(calendar1.getTime(),true);
        calendar1.add(calendar1.DAY_OF_MONTH,1);
        materialCalendarView4.setDateSelected(calendar1.getTime(),true);
        calendar1.add(calendar1.DAY_OF_MONTH,1);
        materialCalendarView4.setDateSelected(calendar1.getTime(),true);
        calendar1.add(calendar1.DAY_OF_MONTH,1);
        materialCalendarView4.setDateSelected(calendar1.getTime(),true);
        calendar1.add(calendar1.DAY_OF_MONTH,1);
        materialCalendarView4.setDateSelected(calendar1.getTime(),true);


        // Moves back to the week's last day to format the end of the label, with months shown
        // 1-based.
        calendar1.set(Calendar.YEAR, fromDateToDateList.get(6).getYear());
        calendar1.set(Calendar.DAY_OF_YEAR, fromDateToDateList.get(6).getDay());

        // The label reads, for example, "2024.12.30 ~ 2025.1.5".
        textView.setText(select_year + "." + select_month + "." + select_day + " ~ " + calendar1.get(Calendar.YEAR) + "." + (calendar1.get(Calendar.MONTH)+1) + "." + calendar1.get(Calendar.DAY_OF_MONTH));

    }

    /**
     * Same as setWeekCopyFromSet but for the target week: it selects the week in view 5 and sets
     * toYear and toDayOfYear, which the target preview and the copy methods read.
     */
    private void setWeekCopyToSet (int year, int month, int day, TextView textView) {
        List<FromDateToDate> fromDateToDateList = new ArrayList<FromDateToDate>();
        fromDateToDateList = getFromDateToDateList(year, month, day);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.YEAR, fromDateToDateList.get(0).getYear());
        calendar1.set(Calendar.DAY_OF_YEAR, fromDateToDateList.get(0).getDay());

        // These values must be set before the target preview is drawn, because it starts from
        // them.
        toYear = fromDateToDateList.get(0).getYear();
        toDayOfYear = fromDateToDateList.get(0).getDay();

        int select_year = calendar1.get(Calendar.YEAR);
        int select_month = calendar1.get(Calendar.MONTH)+1;
        int select_day = calendar1.get(Calendar.DAY_OF_MONTH);

        //materialCalendarView5 상의 Date 선택
        materialCalendarView5.clearSelection();
        materialCalendarView5.setDateSelected(calendar1.getTime(),true);
        calendar1.add(calendar1.DAY_OF_MONTH,1);
        materialCalendarView5.setDateSelected(calendar1.getTime(),true);
        calendar1.add(calendar1.DAY_OF_MONTH,1);
        materialCalendarView5.setDateSelected(calendar1.getTime(),true);
        calendar1.add(calendar1.DAY_OF_MONTH,1);
        materialCalendarView5.setDateSelected(calendar1.getTime(),true);
        calendar1.add(calendar1.DAY_OF_MONTH,1);
        materialCalendarView5.setDateSelected(calendar1.getTime(),true);
        calendar1.add(calendar1.DAY_OF_MONTH,1);
        materialCalendarView5.setDateSelected(calendar1.getTime(),true);
        calendar1.add(calendar1.DAY_OF_MONTH,1);
        materialCalendarView5.setDateSelected(calendar1.getTime(),true);

        calendar1.set(Calendar.YEAR, fromDateToDateList.get(6).getYear());
        calendar1.set(Calendar.DAY_OF_YEAR, fromDateToDateList.get(6).getDay());

        textView.setText(select_year + "." + select_month + "." + select_day + " ~ " + calendar1.get(Calendar.YEAR) + "." + (calendar1.get(Calendar.MONTH)+1) + "." + calendar1.get(Calendar.DAY_OF_MONTH));

    }

    /**
     * Checked means day mode (1), unchecked week mode (2). The choice is persisted, and only the
     * matching copy panel stays visible.
     */
    public void onToggleClicked(View view) {
        // Is the toggle on?
        boolean on = ((ToggleButton) view).isChecked();
        if (view.getId() ==R.id.toggle_week) {
            if (on) {
                weekDayMode = 1;
                storage.setWeekDayMode(weekDayMode);
                linearLayoutAlldayCopy.setVisibility(View.VISIBLE);
                linearLayoutAllweekCopy.setVisibility(View.GONE);
            } else  {
                weekDayMode = 2;
                storage.setWeekDayMode(weekDayMode);
                linearLayoutAlldayCopy.setVisibility(View.GONE);
                linearLayoutAllweekCopy.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Copies the single source day selected in view 2 onto every day selected in view 3. It first
     * saves and deletes every stored slot on the target days under one undo sequence, then writes
     * each source slot under a second one. It broadcasts to the widgets and finishes with the last
     * target date processed as the result.
     */
    private void alldayCopy() {
        calendar = Calendar.getInstance();
        // The view's month is 0-based like Calendar's, so it passes straight through; the day of
        // year is then read back.
        calendar.set(calendarSelectedDayList2.get(0).getYear(),
                calendarSelectedDayList2.get(0).getMonth(), calendarSelectedDayList2.get(0).getDay());

        int fromYear = calendarSelectedDayList2.get(0).getYear();
        int fromDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        dbAdapterCalendar.open();
        Planner planner1 = dbAdapterCalendar.getPlannerData(plannerID);
        int fromTime = planner1.getFromTime();
        int toTime = planner1.getToTime();

        // The source slots are loaded before any target day is cleared, so a source day that is
        // also selected as a target is still copied from its original contents.
        List<PlannerTimeCalendar> plannerTimeList = dbAdapterCalendar.getPlannerTimeList(plannerID, fromYear, fromDayOfYear, fromTime, toTime);
        int plannerTimeCount = plannerTimeList.size();

        int numberOfDays = calendarSelectedDayList3.size();

        // All deletions share this undo sequence; the writes below take the next one, so the two
        // phases can be undone as separate groups.
        int undoSeq = dbAdapterCalendar.getNextUndoSeq();

        int i = 0;
        int j = 0;
        int toYear = 0;
        int toDayOfYear = 0;
        String copyFrom = "copyday";

        // Phase one: every stored slot on each target day is saved as undo data and then deleted,
        // so slots the source does not have end up empty.
        for (i = 0; i < numberOfDays; i++) {
            calendar = Calendar.getInstance();
            calendar.set(calendarSelectedDayList3.get(i).getYear(), calendarSelectedDayList3.get(i).getMonth(), calendarSelectedDayList3.get(i).getDay());
            toYear = calendarSelectedDayList3.get(i).getYear();
            toDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            List<PlannerTimeCalendar> plannerTimeList2 = dbAdapterCalendar.getPlannerTimeList(plannerID, toYear, toDayOfYear, fromTime, toTime);
            int plannerTimeCount2 = plannerTimeList2.size();

            for (j = 0; j < plannerTimeCount2; j++) {
                dbAdapterCalendar.insertPlannerTimeUndoData(copyFrom, undoSeq, plannerTimeList2.get(j));
                dbAdapterCalendar.deletePlannerTimeData(plannerTimeList2.get(j));
            }
        }

        // Read after phase one has inserted its undo rows, so this sequence is one that phase one
        // has not used.
        int undoSeq2 = dbAdapterCalendar.getNextUndoSeq();

        for (i = 0; i < numberOfDays; i++) {
            calendar = Calendar.getInstance();
            calendar.set(calendarSelectedDayList3.get(i).getYear(), calendarSelectedDayList3.get(i).getMonth(), calendarSelectedDayList3.get(i).getDay());
            toYear = calendarSelectedDayList3.get(i).getYear();
            toDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

            // Phase two: for each target day, every stored source slot is written with the target
            // year and day but the source's seq, text, colour and alarm settings.
            for (j = 0; j < plannerTimeCount; j++) {
                // The alarm key is the decimal concatenation of the planner ID, the year minus
                // 2000, the day of year and the seq, the last two as three digits. For example,
                // planner 3, year 2024, day 45 and seq 7 give 324045007, read as a long and cast to
                // int. setOnAlarm also uses the key as the PendingIntent request code, so each slot
                // needs its own key.
                int alarmKeyCopy = (int) Long.parseLong(Integer.toString(plannerID) + Integer.toString(toYear - 2000) + String.format("%03d", toDayOfYear) + String.format("%03d", plannerTimeList.get(j).getSeq()));
                PlannerTimeCalendar planTime = new PlannerTimeCalendar();
                planTime.setPlannerID(plannerTimeList.get(j).getPlannerID());
                planTime.setYear(toYear);
                planTime.setDay(toDayOfYear);
                planTime.setAmpm(plannerTimeList.get(j).getAmpm());
                planTime.setSeq(plannerTimeList.get(j).getSeq());
                planTime.setFromTime(plannerTimeList.get(j).getFromTime());
                planTime.setToTime(plannerTimeList.get(j).getToTime());
                planTime.setPlanText(plannerTimeList.get(j).getPlanText());
                planTime.setRemark(plannerTimeList.get(j).getRemark());
                planTime.setColor(plannerTimeList.get(j).getColor());
                planTime.setAlarmSet(plannerTimeList.get(j).getAlarmSet());
                planTime.setAlarmType(plannerTimeList.get(j).getAlarmType());
                planTime.setAlarmTime(plannerTimeList.get(j).getAlarmTime());
                planTime.setRepeat(plannerTimeList.get(j).getRepeat());
                // When alarmSet is "X", the target slot gets its own key, and setOnAlarm schedules
                // it. setOnAlarm may also rewrite the alarm time, and that happens before the
                // update below, so the stored row keeps it.
                if (planTime.getAlarmSet() != null && planTime.getAlarmSet().equals("X")) {
                    planTime.setAlarmKey(alarmKeyCopy);
                    setOnAlarm(planTime);
                }

                // The slot's state before the write is saved for undo. If no stored row is found,
                // a blank row with master times for this seq and time type is saved in its place.
                PlannerTimeCalendar dbPlannerTimeCalendar = dbAdapterCalendar.getPlannerTimeData(planTime.getPlannerID(), planTime.getYear(), planTime.getDay(), planTime.getSeq());
                if(dbPlannerTimeCalendar == null) {
                    dbPlannerTimeCalendar = new PlannerTimeCalendar();
                    dbPlannerTimeCalendar.setPlannerID(planTime.getPlannerID());
                    dbPlannerTimeCalendar.setYear(planTime.getYear());
                    dbPlannerTimeCalendar.setDay(planTime.getDay());
                    dbPlannerTimeCalendar.setSeq(planTime.getSeq());
                    dbPlannerTimeCalendar.setAmpm(dbAdapterCalendar.getPlannerMaster(timeType, planTime.getSeq()).getAmpm());
                    dbPlannerTimeCalendar.setFromTime(dbAdapterCalendar.getPlannerMaster(timeType, planTime.getSeq()).getFromTime());
                    dbPlannerTimeCalendar.setToTime(dbAdapterCalendar.getPlannerMaster(timeType, planTime.getSeq()).getToTime());
                }
                dbAdapterCalendar.insertPlannerTimeUndoData(copyFrom, undoSeq2, dbPlannerTimeCalendar);

                // Writes the copied slot over the target day and seq.
                dbAdapterCalendar.updatePlannerTimeData(planTime);

            }
        }

        dbAdapterCalendar.close();

        //widget update
        Intent intent = new Intent(this, NewAppWidget.class);
        // The same update broadcast goes to four widget provider classes, so that their views
        // reflect the copied slots.
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent);

        intent = new Intent(this, NewAppWidget2.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent);

        intent = new Intent(this, NewAppWidget2_2.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent);

        // widget.4번째 widget 갱신
        dbAdapterCalendar.close();
        intent = new Intent(this, NewAppWidget4.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent);

        dbAdapterCalendar.close();

        Toast.makeText(getApplicationContext(), R.string.multi_copied, Toast.LENGTH_SHORT).show();

        // The caller receives copy = 1 and the target date handled last in the loop, which follows
        // the order of view 3's selection.
        Intent result = new Intent();
        result.putExtra("copy",1);
        result.putExtra("toYear",toYear);
        result.putExtra("toDayOfYear",toDayOfYear);
        setResult(RESULT_OK,result);
        finish();
    }

    /**
     * Copies the seven days of the week selected in view 4 onto the week selected in view 5, day
     * by day in week order. It uses the same two undo phases as alldayCopy. It also sets the
     * persisted week-copy-done flag before finishing.
     */
    private void allweekCopy() {
        fromDateToDateCopyFromList = new ArrayList<FromDateToDate>();
        fromDateToDateCopyToList = new ArrayList<FromDateToDate>();

        // Any date of a selected week maps back to that week's start, so taking element 0 of each
        // selection is enough.
        fromDateToDateCopyFromList = getFromDateToDateList(calendarSelectedDayList4.get(0).getYear(),
                calendarSelectedDayList4.get(0).getMonth(), calendarSelectedDayList4.get(0).getDay());
        fromDateToDateCopyToList = getFromDateToDateList(calendarSelectedDayList5.get(0).getYear(),
                calendarSelectedDayList5.get(0).getMonth(), calendarSelectedDayList5.get(0).getDay());

        dbAdapterCalendar.open();
        Planner planner1 = dbAdapterCalendar.getPlannerData(plannerID);
        int fromTime = planner1.getFromTime();
        int toTime = planner1.getToTime();

        int numberOfWeeks = fromDateToDateCopyFromList.size();
        int fromYear;
        int fromDayOfYear;

        // The deletions of all seven target days share this sequence; the writes use the next one.
        int undoSeq = dbAdapterCalendar.getNextUndoSeq();

        int i = 0;
        int j = 0;
        int toYear = 0;
        int toDayOfYear = 0;
        String copyFrom = "copyweek";

        // Phase one clears the whole target week, saving each deleted slot as undo data.
        for (i = 0; i < numberOfWeeks; i++) {
            toYear = fromDateToDateCopyToList.get(i).getYear();
            toDayOfYear = fromDateToDateCopyToList.get(i).getDay();
            List<PlannerTimeCalendar> plannerTimeList2 = dbAdapterCalendar.getPlannerTimeList(plannerID, toYear, toDayOfYear, fromTime, toTime);
            int plannerTimeCount2 = plannerTimeList2.size();

            for (j = 0; j < plannerTimeCount2; j++) {
                dbAdapterCalendar.insertPlannerTimeUndoData(copyFrom, undoSeq, plannerTimeList2.get(j));
                dbAdapterCalendar.deletePlannerTimeData(plannerTimeList2.get(j));

            }
        }

        int undoSeq2 = dbAdapterCalendar.getNextUndoSeq();

        // Phase two pairs source day i with target day i, e.g. source Monday with target Monday.
        for (i = 0; i < numberOfWeeks; i++) {
            fromYear = fromDateToDateCopyFromList.get(i).getYear();
            fromDayOfYear = fromDateToDateCopyFromList.get(i).getDay();

            // Each source day is read here, after phase one, from the database state at that
            // point.
            List<PlannerTimeCalendar> plannerTimeList = dbAdapterCalendar.getPlannerTimeList(plannerID, fromYear, fromDayOfYear, fromTime, toTime);
            toYear = fromDateToDateCopyToList.get(i).getYear();
            toDayOfYear = fromDateToDateCopyToList.get(i).getDay();
            int plannerTimeCount = plannerTimeList.size();

            for (j = 0; j < plannerTimeCount; j++) {
                // Same alarm key scheme as in alldayCopy. For example, planner 12, year 2025, day
                // 3 and seq 40 give 1225003040, which is below Integer.MAX_VALUE.
                int alarmKeyCopy = (int) Long.parseLong(Integer.toString(plannerID) + Integer.toString(toYear - 2000) + String.format("%03d", toDayOfYear) + String.format("%03d", plannerTimeList.get(j).getSeq()));
                PlannerTimeCalendar planTime = new PlannerTimeCalendar();
                planTime.setPlannerID(plannerTimeList.get(j).getPlannerID());
                planTime.setYear(toYear);
                planTime.setDay(toDayOfYear);
                planTime.setAmpm(plannerTimeList.get(j).getAmpm());
                planTime.setSeq(plannerTimeList.get(j).getSeq());
                planTime.setFromTime(plannerTimeList.get(j).getFromTime());
                planTime.setToTime(plannerTimeList.get(j).getToTime());
                planTime.setPlanText(plannerTimeList.get(j).getPlanText());
                planTime.setRemark(plannerTimeList.get(j).getRemark());
                planTime.setColor(plannerTimeList.get(j).getColor());
                planTime.setAlarmSet(plannerTimeList.get(j).getAlarmSet());
                planTime.setAlarmType(plannerTimeList.get(j).getAlarmType());
                planTime.setAlarmTime(plannerTimeList.get(j).getAlarmTime());
                planTime.setRepeat(plannerTimeList.get(j).getRepeat());
                if (planTime.getAlarmSet() != null && planTime.getAlarmSet().equals("X")) {
                    planTime.setAlarmKey(alarmKeyCopy);
                    setOnAlarm(planTime);
                }

                PlannerTimeCalendar dbPlannerTimeCalendar = dbAdapterCalendar.getPlannerTimeData(planTime.getPlannerID(), planTime.getYear(), planTime.getDay(), planTime.getSeq());
                if (dbPlannerTimeCalendar == null) {
                    dbPlannerTimeCalendar = new PlannerTimeCalendar();
                    dbPlannerTimeCalendar.setPlannerID(planTime.getPlannerID());
                    dbPlannerTimeCalendar.setYear(planTime.getYear());
                    dbPlannerTimeCalendar.setDay(planTime.getDay());
                    dbPlannerTimeCalendar.setSeq(planTime.getSeq());
                    dbPlannerTimeCalendar.setAmpm(dbAdapterCalendar.getPlannerMaster(timeType, planTime.getSeq()).getAmpm());
                    dbPlannerTimeCalendar.setFromTime(dbAdapterCalendar.getPlannerMaster(timeType, planTime.getSeq()).getFromTime());
                    dbPlannerTimeCalendar.setToTime(dbAdapterCalendar.getPlannerMaster(timeType, planTime.getSeq()).getToTime());
                }

                dbAdapterCalendar.insertPlannerTimeUndoData(copyFrom, undoSeq2, dbPlannerTimeCalendar);

                dbAdapterCalendar.updatePlannerTimeData(planTime);

            }

        }

        dbAdapterCalendar.close();

        //widget update
        Intent intent = new Intent(this, NewAppWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent);

        intent = new Intent(this, NewAppWidget2.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent);

        intent = new Intent(this, NewAppWidget2_2.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent);


        // widget.4번째 widget 갱신
        intent = new Intent(this, NewAppWidget4.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent);

        dbAdapterCalendar.close();

        Toast.makeText(getApplicationContext(), R.string.multi_copied, Toast.LENGTH_SHORT).show();

        Intent result = new Intent();
        result.putExtra("copy",1);
        result.putExtra("toYear",toYear);
        result.putExtra("toDayOfYear",toDayOfYear);
        setResult(RESULT_OK,result);
        // Persists that a calendar week copy has been completed.
        storage.setCalendarWeekCopyDone(1);
        finish();
    }

    /**
     * Copies the weekly planner picked in the spinner onto the calendar week selected in view 5.
     * Weekday i of the weekly planner goes onto date i of the target week, and the same two undo
     * phases as the other copies apply. The copied slots take this calendar planner's ID.
     */
    private void allweekCopyFromWeeklyMode(){
        fromDateToDateCopyFromList = new ArrayList<FromDateToDate>();
        fromDateToDateCopyToList = new ArrayList<FromDateToDate>();

        // Weekday numbers are listed in the same first-day order as getFromDateToDateList uses for
        // the target week, so index i pairs, for example, weekday 1 (Monday) with the week's
        // Monday.
        fromDateToDateCopyFromList = getFromDayToDayList();
        fromDateToDateCopyToList = getFromDateToDateList(calendarSelectedDayList5.get(0).getYear(),
                calendarSelectedDayList5.get(0).getMonth(), calendarSelectedDayList5.get(0).getDay());

        // Both adapters are opened: dbAdapter reads the weekly source and dbAdapterCalendar writes
        // the target.
        dbAdapter.open();

        dbAdapterCalendar.open();
        Planner planner1 = dbAdapterCalendar.getPlannerData(plannerID);
        int fromTime = planner1.getFromTime();
        int toTime = planner1.getToTime();

        int numberOfWeeks = fromDateToDateCopyFromList.size();

        int undoSeq = dbAdapterCalendar.getNextUndoSeq();

        int i = 0;
        int j = 0;
        int toYear = 0;
        int toDayOfYear = 0;
        String copyFrom = "copyweek";

        for (i = 0; i < numberOfWeeks; i++) {
            toYear = fromDateToDateCopyToList.get(i).getYear();
            toDayOfYear = fromDateToDateCopyToList.get(i).getDay();
            List<PlannerTimeCalendar> plannerTimeList2 = dbAdapterCalendar.getPlannerTimeList(plannerID, toYear, toDayOfYear, fromTime, toTime);
            int plannerTimeCount2 = plannerTimeList2.size();

            for (j = 0; j < plannerTimeCount2; j++) {
                dbAdapterCalendar.insertPlannerTimeUndoData(copyFrom, undoSeq, plannerTimeList2.get(j));
                dbAdapterCalendar.deletePlannerTimeData(plannerTimeList2.get(j));

            }
        }

        int undoSeq2 = dbAdapterCalendar.getNextUndoSeq();


        for (i = 0; i < numberOfWeeks; i++) {
            int fromDayOfYear = fromDateToDateCopyFromList.get(i).getDay();

            // Reads the weekly planner's slots for this weekday, limited to this calendar
            // planner's seq range.
            List<PlannerTime> plannerTimeList = dbAdapter.getPlannerTimeListForWidget(copyFromID, fromDayOfYear, fromTime, toTime);
            toYear = fromDateToDateCopyToList.get(i).getYear();
            toDayOfYear = fromDateToDateCopyToList.get(i).getDay();
            int plannerTimeCount = plannerTimeList.size();

            for (j = 0; j < plannerTimeCount; j++) {
                int alarmKeyCopy = (int) Long.parseLong(Integer.toString(plannerID) + Integer.toString(toYear - 2000) + String.format("%03d", toDayOfYear) + String.format("%03d", plannerTimeList.get(j).getSeq()));
                PlannerTimeCalendar planTime = new PlannerTimeCalendar();
                // The target row takes this calendar planner's ID rather than the source
                // planner's, and the alarm key is built from it.
                planTime.setPlannerID(plannerID);
                planTime.setYear(toYear);
                planTime.setDay(toDayOfYear);
                planTime.setAmpm(plannerTimeList.get(j).getAmpm());
                planTime.setSeq(plannerTimeList.get(j).getSeq());
                planTime.setFromTime(plannerTimeList.get(j).getFromTime());
                planTime.setToTime(plannerTimeList.get(j).getToTime());
                planTime.setPlanText(plannerTimeList.get(j).getPlanText());
                planTime.setRemark(plannerTimeList.get(j).getRemark());
                planTime.setColor(plannerTimeList.get(j).getColor());
                planTime.setAlarmSet(plannerTimeList.get(j).getAlarmSet());
                planTime.setAlarmType(plannerTimeList.get(j).getAlarmType());
                planTime.setAlarmTime(plannerTimeList.get(j).getAlarmTime());
                planTime.setRepeat(plannerTimeList.get(j).getRepeat());
                if (planTime.getAlarmSet() != null && planTime.getAlarmSet().equals("X")) {
                    planTime.setAlarmKey(alarmKeyCopy);
                    setOnAlarm(planTime);
                }

                PlannerTimeCalendar dbPlannerTimeCalendar = dbAdapterCalendar.getPlannerTimeData(planTime.getPlannerID(), planTime.getYear(), planTime.getDay(), planTime.getSeq());
                if (dbPlannerTimeCalendar == null) {
                    dbPlannerTimeCalendar = new PlannerTimeCalendar();
                    dbPlannerTimeCalendar.setPlannerID(planTime.getPlannerID());
                    dbPlannerTimeCalendar.setYear(planTime.getYear());
                    dbPlannerTimeCalendar.setDay(planTime.getDay());
                    dbPlannerTimeCalendar.setSeq(planTime.getSeq());
                    dbPlannerTimeCalendar.setAmpm(dbAdapterCalendar.getPlannerMaster(timeType, planTime.getSeq()).getAmpm());
                    dbPlannerTimeCalendar.setFromTime(dbAdapterCalendar.getPlannerMaster(timeType, planTime.getSeq()).getFromTime());
                    dbPlannerTimeCalendar.setToTime(dbAdapterCalendar.getPlannerMaster(timeType, planTime.getSeq()).getToTime());
                }

                dbAdapterCalendar.insertPlannerTimeUndoData(copyFrom, undoSeq2, dbPlannerTimeCalendar);

                dbAdapterCalendar.updatePlannerTimeData(planTime);

            }

        }

        dbAdapterCalendar.close();

        //widget update
        Intent intent = new Intent(this, NewAppWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent);

        intent = new Intent(this, NewAppWidget2.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent);

        intent = new Intent(this, NewAppWidget2_2.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent);

        // widget.4번째 widget 갱신
        intent = new Intent(this, NewAppWidget4.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent);

        dbAdapterCalendar.close();

        Toast.makeText(getApplicationContext(), R.string.multi_copied, Toast.LENGTH_SHORT).show();

        Intent result = new Intent();
        result.putExtra("copy",1);
        result.putExtra("toYear",toYear);
        result.putExtra("toDayOfYear",toDayOfYear);
        setResult(RESULT_OK,result);
        finish();

    }

    /**
     * Creates a new weekly planner with the calendar planner's time type, range and name. It then
     * copies the slots of the week selected in view 4 into it by weekday. Unlike the date copies,
     * it writes no undo data, sends no widget broadcast and does not finish, so the popup stays
     * open after the toast.
     */
    private void allweekCopyToWeekly () {
        List<PlannerTime> plannerTimeListToWeekly = new ArrayList<PlannerTime>();
        fromDateToDateCopyFromList = new ArrayList<FromDateToDate>();
        fromDateToDateCopyFromList = getFromDateToDateList(calendarSelectedDayList4.get(0).getYear(),
                calendarSelectedDayList4.get(0).getMonth(), calendarSelectedDayList4.get(0).getDay());

        dbAdapterCalendar.open();
        // The next free weekly planner ID, assigned to the new planner and, further down, to every
        // copied slot.
        int newPlannerID = dbAdapter.getNextPlannerID();
        Planner planner = dbAdapterCalendar.getPlannerData((plannerID));
        timeType = planner.getTimeType();
        int fromTime = planner.getFromTime();
        int toTime = planner.getToTime();
        String plannerName = planner.getPlannerName();
        eventLogging.setLogging("allweekCopyToWeekly", "clicked", "X");
        // The new planner reuses the source's time type, slot range and name; the remaining
        // constructor arguments are fixed literals.
        Planner newPlanner = new Planner(newPlannerID, timeType, fromTime, toTime, plannerName, "from Calendar",
                "X",0,0,"X",0);
        dbAdapter.open();
        dbAdapter.insertPlannerData(newPlanner);

        int numberOfWeeks = fromDateToDateCopyFromList.size();

        int j = 0;
        for (int i = 0; i < numberOfWeeks; i++) {

            int fromYear = fromDateToDateCopyFromList.get(i).getYear();
            int fromDayOfYear = fromDateToDateCopyFromList.get(i).getDay();
            int fromDay;

            // Sets the year and day of year, then reads the weekday, where Calendar counts Sunday
            // as 1 and Saturday as 7.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, fromYear);
            cal.set(Calendar.DAY_OF_YEAR, fromDayOfYear);
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

            // 주간 일정 요일(1:월 ~ 7:일)로 변환
            if (dayOfWeek == 1) {
                fromDay = 7;
            } else {
                fromDay = dayOfWeek - 1;
            }

            // Only stored slots are copied; weekdays or seqs with no stored row get nothing
            // written.
            List<PlannerTimeCalendar> plannerTimeList = dbAdapterCalendar.getPlannerTimeList(plannerID, fromYear, fromDayOfYear, fromTime, toTime);
            int plannerTimeCount = plannerTimeList.size();

            for (j = 0; j < plannerTimeCount; j++) {
                // The key concatenates the source planner ID, the weekday and the seq. For
                // example, planner 3, Wednesday 3 and seq 7 give 33007. The key is computed before
                // the rows are moved to the new planner ID below.
                int alarmKeyCopy = Integer.parseInt(Integer.toString(plannerID) + Integer.toString(fromDay) + String.format("%03d", plannerTimeList.get(j).getSeq()));
                PlannerTime planTime = new PlannerTime();
                planTime.setPlannerID(plannerTimeList.get(j).getPlannerID());
                // Weekly slots are keyed by weekday: Sunday (1) becomes 7 and every other day
                // shifts down by one, so Wednesday (4) becomes 3.
                planTime.setDay(fromDay);
                planTime.setAmpm(plannerTimeList.get(j).getAmpm());
                planTime.setSeq(plannerTimeList.get(j).getSeq());
                planTime.setFromTime(plannerTimeList.get(j).getFromTime());
                planTime.setToTime(plannerTimeList.get(j).getToTime());
                planTime.setPlanText(plannerTimeList.get(j).getPlanText());
                planTime.setRemark(plannerTimeList.get(j).getRemark());
                planTime.setColor(plannerTimeList.get(j).getColor());
                planTime.setAlarmKey(alarmKeyCopy);
                planTime.setAlarmSet(plannerTimeList.get(j).getAlarmSet());
                planTime.setAlarmType(plannerTimeList.get(j).getAlarmType());
                planTime.setAlarmTime(plannerTimeList.get(j).getAlarmTime());
                planTime.setRepeat(plannerTimeList.get(j).getRepeat());

                plannerTimeListToWeekly.add(planTime);
            }
        }

        // A calendar week holds each weekday once, so no two collected rows share a weekday and
        // seq.
        int listCount = plannerTimeListToWeekly.size();
        for (int k = 0; k < listCount; k++) {
            plannerTimeListToWeekly.get(k).setPlannerID(newPlannerID);
            // Each copied slot moves to the new planner's ID, and its done flag is cleared.
            plannerTimeListToWeekly.get(k).setDoneFlag(null);

            dbAdapter.updatePlannerTimeData(plannerTimeListToWeekly.get(k));
        }

        dbAdapter.close();
        dbAdapterCalendar.close();

        Toast.makeText(getApplicationContext(), R.string.multi_copied, Toast.LENGTH_SHORT).show();
    }

    /**
     * Lists weekday numbers 1 (Monday) to 7 (Sunday) in display order: 1 to 7 for Monday-first, or
     * 7, 1, …, 6 for Sunday-first. Only the day field is set, because weekly slots have no year.
     */
    private List getFromDayToDayList() {
        FromDateToDate fromDateToDate = new FromDateToDate();
        List<FromDateToDate> fromDateToDateList = new ArrayList<FromDateToDate>();

        if (dayOrder == 1) {
            fromDateToDate.setDay(1);
            fromDateToDateList.add(fromDateToDate);
            for (int j = 2; j <=7 ; j++) {
                FromDateToDate fromDateToDate3 = new FromDateToDate();
                fromDateToDate3.setDay(j);
                fromDateToDateList.add(fromDateToDate3);
            }
        } else {
            fromDateToDate.setDay(7);
            fromDateToDateList.add(fromDateToDate);
            for (int j = 1; j <=6 ; j++) {
                FromDateToDate fromDateToDate3 = new FromDateToDate();
                fromDateToDate3.setDay(j);
                fromDateToDateList.add(fromDateToDate3);
            }
        }

        return fromDateToDateList;

    }

    /**
     * Returns the seven consecutive days, as year and day of year, of the week containing the
     * given date (month 0-based), starting on Monday or Sunday according to dayOrder. As a side
     * effect it overwrites the year and day fields with the given date.
     */
    private List getFromDateToDateList(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        this.year = cal.get(Calendar.YEAR);
        this.day = cal.get(Calendar.DAY_OF_YEAR);

        // DAY_OF_WEEK counts Sunday as 1 through Saturday as 7.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        FromDateToDate fromDateToDate = new FromDateToDate();
        List<FromDateToDate> fromDateToDateList = new ArrayList<FromDateToDate>();

        // 주의 첫날(dayOrder 1: 월요일, 그 외: 일요일)부터 7일
        if (dayOrder == 1) {
            if (dayOfWeek == 1) {
                // In Monday-first order a Sunday belongs to the week that started six days
                // earlier: day - 1 - 5. Sunday day 5 of 2025 gives day -1, which the lenient
                // Calendar turns into 30 December 2024, a Monday.
                cal.set(Calendar.DAY_OF_YEAR, this.day - dayOfWeek - 5);
                fromDateToDate.setYear(cal.get(Calendar.YEAR));
                fromDateToDate.setDay(cal.get(Calendar.DAY_OF_YEAR));
                fromDateToDateList.add(fromDateToDate);
            } else {
                // Any other day goes back to its Monday: day - dayOfWeek + 2. Wednesday day 1 of
                // 2025 gives 1 - 4 + 2 = -1, which is also 30 December 2024.
                cal.set(Calendar.DAY_OF_YEAR, this.day - dayOfWeek + 2);
                fromDateToDate.setYear(cal.get(Calendar.YEAR));
                fromDateToDate.setDay(cal.get(Calendar.DAY_OF_YEAR));
                fromDateToDateList.add(fromDateToDate);
            }
        } else {
            // In Sunday-first order the start is day - dayOfWeek + 1, e.g. Wednesday day 1 of 2025
            // gives -2, which is Sunday 29 December 2024.
            cal.set(Calendar.DAY_OF_YEAR, this.day - dayOfWeek + 1);
            fromDateToDate.setYear(cal.get(Calendar.YEAR));
            fromDateToDate.setDay(cal.get(Calendar.DAY_OF_YEAR));
            fromDateToDateList.add(fromDateToDate);
        }

        // Adds the remaining six days one at a time; a day of year past the year's end rolls into
        // January, so the list can span two years.
        for (int j = 1; j <7 ; j++) {
            FromDateToDate fromDateToDate3 = new FromDateToDate();
            cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) +1);
            fromDateToDate3.setYear(cal.get(Calendar.YEAR));
            fromDateToDate3.setDay(cal.get(Calendar.DAY_OF_YEAR));
            fromDateToDateList.add(fromDateToDate3);
        }

        return fromDateToDateList;

    }

    /**
     * Schedules an exact wake-up alarm for a copied slot: it takes the slot's start time, converts
     * it to 24-hour form, moves it earlier by the offset for alarmType, and sets it on the slot's
     * date. Past times are skipped. For future times the adjusted time is written back into the
     * slot as "H:MM" before the caller stores it.
     */
    private void setOnAlarm (PlannerTimeCalendar plannerTimeCalendar) {

        int planner_ID = plannerTimeCalendar.getPlannerID();
        int alarm_year = plannerTimeCalendar.getYear();
        int alarm_dayOfYear = plannerTimeCalendar.getDay();
        int alarm_seq = plannerTimeCalendar.getSeq();
        int alarm_key = plannerTimeCalendar.getAlarmKey();
        int alarm_type = plannerTimeCalendar.getAlarmType();

        String alarm_time = plannerTimeCalendar.getFromTime();
        // The start time must be "H:MM"; splitting with limit 2 keeps everything after the first
        // colon as the minute part.
        String[] alarm_time_temp = alarm_time.split(":",2);
        int alarm_hour = Integer.parseInt(alarm_time_temp[0]);
        int alarm_minute = Integer.parseInt(alarm_time_temp[1]);

        // A pm time adds 12 hours except at 12, so 3:30 pm becomes 15:30 and 12:10 pm stays 12:10.
        if (plannerTimeCalendar.getAmpm().equals("pm")) {
            if (alarm_hour !=12) {
                alarm_hour = alarm_hour + 12;
            }
        }

        int hourValue = 0;
        int minuteValue = 0;

        // Offsets before the start: types 1 to 5 are 0, 5, 10, 15 and 30 minutes, and types 6 to 8
        // are 1, 2 and 3 hours. Any other type gives no offset.
        switch (alarm_type) {
            case 1:
                hourValue = 0;
                minuteValue = 0;
                break;
            case 2:
                hourValue = 0;
                minuteValue = 5;
                break;
            case 3:
                hourValue = 0;
                minuteValue = 10;
                break;
            case 4:
                hourValue = 0;
                minuteValue = 15;
                break;
            case 5:
                hourValue = 0;
                minuteValue = 30;
                break;
            case 6:
                hourValue = 1;
                minuteValue = 0;
                break;
            case 7:
                hourValue = 2;
                minuteValue = 0;
                break;
            case 8:
                hourValue = 3;
                minuteValue = 0;
                break;
        }

        //시간 조절
        if (alarm_minute < minuteValue) {
            // Borrows an hour when the minutes would go negative: 9:05 with a 15-minute offset
            // becomes 8:65, then 8:50. A resulting negative hour is normalised by the lenient
            // Calendar to the previous day, so -1:40 becomes 23:40 the day before.
            alarm_hour = alarm_hour - 1;
            alarm_minute = alarm_minute + 60;
        }

        // The hour offset is subtracted without a borrow, because hour offsets come with 0
        // minutes.
        alarm_hour = alarm_hour - hourValue;
        alarm_minute = alarm_minute - minuteValue;

        // set alarm : beep alarm
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // Builds the alarm moment on the slot's year and day of year at the adjusted time, with
        // seconds and milliseconds cleared.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.YEAR, alarm_year);
        calendar.set(Calendar.DAY_OF_YEAR, alarm_dayOfYear);
        calendar.set(Calendar.HOUR_OF_DAY, alarm_hour);
        calendar.set(Calendar.MINUTE, alarm_minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);


        // An alarm time already in the past is not scheduled, and the slot's stored alarm time is
        // left unchanged.
        if (calendar.before(Calendar.getInstance())) {
            // 이미 지난 시간을 선택 했을 경우
            return ;
        } else {
            // The stored alarm time pads minutes but not hours, e.g. "8:05".
            plannerTimeCalendar.setAlarmTime(alarm_hour + ":" + (alarm_minute < 10 ? "0" : "") + alarm_minute);

            Intent intent = new Intent(this, AlarmReceiver.class);
            intent.putExtra("alarmKey", alarm_key);
            intent.putExtra("plannerID",planner_ID);
            intent.putExtra("year",alarm_year);
            intent.putExtra("day",alarm_dayOfYear);
            intent.putExtra("seq",alarm_seq);

            // alarm key를 requestCode로 사용하여 알람별로 고유한 PendingIntent 생성
            pendingIntent = PendingIntent.getBroadcast(this, alarm_key, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            // Below Android 12 the exact alarm is set directly. From Android 12 it is set only
            // when exact alarms are allowed; otherwise the system settings screen for that
            // permission opens, and this alarm is not scheduled.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                } else {
                    Intent intent1 = new Intent(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                    startActivity(intent1);
                }
            }
        }

    }

    /**
     * Any result other than RESULT_OK from an activity started here shows the cancelled toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                Toast.makeText(this, R.string.multi_canceled, Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
