/*
 * Lets the user copy one planner time slot's plan onto several dates picked on a calendar.
 * onCreate reads the source planner, date (year plus day of year) and slot range from the
 * launching intent, loads the source slot and the time-slot master list through the database
 * adapter, then fills two slot spinners and a multi-select calendar. Picking dates rebuilds a
 * sorted date label. Pressing send writes the plan into slots fromTime to toTime of each picked
 * date, saves every overwritten row under one undo sequence, schedules an alarm for the first slot
 * when the source has one, asks the home-screen widgets to refresh and finishes with RESULT_OK.
 */
package kr.co.cysara.www.daily_schedule;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_YEAR;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Screen state lives in fields shared by onCreate, the send listener and the helpers; plannerTime
 * is the source slot that every copy is built from.
 */
public class PlanCopyPopupActivityCalendar extends AppCompatActivity {

    Context mContext;
    /**
     * Scratch calendar that onCreate, the send loop and setOnAlarm each overwrite, so its value
     * only means something right after the step that set it.
     */
    Calendar calendar;
    Planner planner;
    /**
     * Source slot row loaded in onCreate; its text, remark, color, alarm settings and repeat value
     * are copied into every target slot.
     */
    PlannerTimeCalendar plannerTime;
    /**
     * Master rows for the planner's time type; spinner position p shows row p, which stands for
     * slot number p + 1.
     */
    List<PlannerMaster> plannerMasterList;
    DataAdapterCalendar dbAdapter;

    AlarmManager alarmManager;
    PendingIntent pendingIntent;

    TextView planText;
    Spinner spinnerFromTime, spinnerToTime;
    ArrayList<String> arrayListFromTime, arrayListToTime;
    ArrayAdapter<String> arrayAdapterFromTime, arrayAdapterToTime;
    /**
     * The default is replaced by planner.getTimeType() in onCreate; it selects which master rows
     * supply each slot's am/pm and times.
     */
    int timeType = 1;

    Button btn_send;
    LinearLayout linearLayoutCopy;

    TextView tv_title, tv_title2, tv_plan, tv_time, tv_copyfromDate, tv_copytoDate;

    /**
     * Launch values: plannerID, year and day (a day of year) name the source slot's date, fromSeq
     * and toSeq are its 1-based slot range and the spinners' first selections, and plan_text is
     * the preview text.
     */
    int plannerID;
    int year;
    int day;
    String plan_text;
    int fromSeq, toSeq;
    /**
     * Color code of the source slot, read in onCreate and turned into a background and text color
     * by setPlanColor.
     */
    int color = 1;
    int dayFrom, dayTo;

    MaterialCalendarView materialCalendarView1;
    List<CalendarDay> calendarSelectedDayList1;
    CardView cardView1;
    /**
     * 1-based slot numbers chosen in the spinners; they stay 0 until the spinner listeners first
     * fire.
     */
    int fromTime, toTime;

    String displayCountry, country, language;
    Locale locale;

    /**
     * A value of 1 starts the calendar week on Monday; any other value starts it on Sunday.
     */
    int dayOrder = 1;

    AppStorage storage;
    Typeface typeface;
    int appFontType = 1;

    FirebaseEventLogging eventLogging;


    /**
     * Builds the screen in a fixed order: views, intent values, source date label, calendar and
     * its listener, database reads, font, then color and spinners, because setPlanColor needs
     * color and setSpinnerList needs plannerMasterList and fromSeq/toSeq.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 화면 조정
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_plancopy_popup_calendar);

        mContext = this;

        storage = new AppStorage(this);

        // 앱사용 카운트 저장
        int actionCount = storage.getActionCount() + 1;
        storage.setActionCount(actionCount);

        // Read here because the calendar setup further down uses it to choose the first weekday.
        dayOrder = storage.getDisplayDayOrder();

        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("copy_page_started_calendar", "page_started", "X");

        dbAdapter = new DataAdapterCalendar(this);

        // 국가정보 취득
        locale = getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        displayCountry = locale.getDisplayCountry();
        country = locale.getCountry();
        // Of these three values, only language is read again in this file, to load holiday dates.
        language = locale.getLanguage();

        arrayListFromTime = new ArrayList<>();
        arrayListToTime = new ArrayList<>();

        planText = (TextView) findViewById(R.id.plan_text1_1);

        spinnerFromTime = (Spinner) findViewById(R.id.spinner_fromtime);
        spinnerToTime = (Spinner) findViewById(R.id.spinner_totime);

        btn_send = (Button) findViewById(R.id.btn_send);
        btn_send.setOnClickListener(onClick);

        linearLayoutCopy = (LinearLayout) findViewById(R.id.linear_copy);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_plan = (TextView) findViewById(R.id.tv_plan);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_copyfromDate = (TextView) findViewById(R.id.tv_copyfromDate);
        tv_copytoDate = (TextView) findViewById(R.id.tv_copytoDate);

        Intent intent = getIntent();
        // getExtras() must not be null; a missing int key gives 0 and a missing planText gives
        // null.
        plannerID = intent.getExtras().getInt("plannerID");
        year = intent.getExtras().getInt("year");
        day = intent.getExtras().getInt("day");
        fromSeq = intent.getExtras().getInt("fromSeq");
        toSeq = intent.getExtras().getInt("toSeq");
        plan_text = intent.getExtras().getString("planText");

        planText.setText(plan_text);

        // Setting YEAR and then DAY_OF_YEAR turns the stored day of year into a month and day for
        // the label; MONTH is zero-based, hence the + 1. For year 2024 and day 60 the label reads
        // "2024 . 2 . 29".
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(YEAR, year);
        calendar.set(DAY_OF_YEAR, day);

        int copyYear = calendar.get(YEAR);
        int copyMonth = calendar.get(MONTH);
        int copyDay =calendar.get(DAY_OF_MONTH);
        tv_copyfromDate.setText(copyYear + " . " + Integer.toString(copyMonth + 1) + " . " + copyDay);


        //==========================================================================

        tv_copytoDate.setText("");
        cardView1 = (CardView) findViewById(R.id.cardview1);
        materialCalendarView1 = (MaterialCalendarView) findViewById(R.id.materialCalendarView1);
        // Old decorators are cleared and multi-select is turned on so several target dates can be
        // picked; the Sunday and Saturday decorators are then added.
        materialCalendarView1.removeDecorators();
        materialCalendarView1.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
        materialCalendarView1.addDecorators(new CalendarSundayDecorator(), new CalendarSaturdayDecorator());

        if ( language == "ko" ) {
            // Holiday dates are loaded from the adapter for the device language and marked with
            // their own decorator.
            List<CalendarDay> holidayMasterList = dbAdapter.getHolidayMasterList(language);
            materialCalendarView1.addDecorator(new CalendarHolidayDecorator(holidayMasterList));
        }

        // Runs on every select and deselect and rebuilds the label from the whole current
        // selection, so the order in which dates were tapped does not matter.
        materialCalendarView1.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget,
                                       @NonNull CalendarDay date, boolean selected) {

                calendarSelectedDayList1 = materialCalendarView1.getSelectedDates();
                int calendarSelectedDayListCount1 = calendarSelectedDayList1.size();

                if (calendarSelectedDayListCount1 == 0) {

                    tv_copytoDate.setText("");

                } else {

                    // The list is first filled with the selected dates only so that it has the
                    // right size for the set() calls below.
                    List<CalendarDay> sortedDayList1 = new ArrayList<>();
                    sortedDayList1.clear();

                    // sort 배열 생성
                    for ( int i1 = 0; i1 < calendarSelectedDayListCount1; i1++ ) {
                        sortedDayList1.add(calendarSelectedDayList1.get(i1));
                    }

                    // Rank sort: each date's index is the number of selected dates strictly
                    // earlier by year, then month, then day. If no two selected dates are equal,
                    // every index from 0 to n-1 is filled once; picks in March, January and
                    // February get ranks 2, 0 and 1.
                    for ( int i1 = 0; i1 < calendarSelectedDayListCount1; i1++ ) {
                        int j1 = 0;

                        for ( int k1 = 0; k1 < calendarSelectedDayListCount1; k1++ ) {
                            if ( calendarSelectedDayList1.get(i1).getYear() > calendarSelectedDayList1.get(k1).getYear() ) {
                                j1++;
                            } else if ( calendarSelectedDayList1.get(i1).getYear() == calendarSelectedDayList1.get(k1).getYear() &&
                                    ( calendarSelectedDayList1.get(i1).getMonth() > calendarSelectedDayList1.get(k1).getMonth() ||
                                            calendarSelectedDayList1.get(i1).getMonth() == calendarSelectedDayList1.get(k1).getMonth() && calendarSelectedDayList1.get(i1).getDay() > calendarSelectedDayList1.get(k1).getDay() ) ) {
                                j1++;
                            }
                        }

                        sortedDayList1.set(j1, calendarSelectedDayList1.get(i1));
                    }

                    // Joins month.day pairs in sorted order with ", "; getMonth() gets + 1 for
                    // display, so two March picks show as "3.5, 3.12".
                    String weekSelectedDateStr = null;
                    for ( int i2 = 0; i2 < calendarSelectedDayListCount1; i2++ ) {
                        if ( i2 == 0 ) {
                            weekSelectedDateStr = Integer.toString(sortedDayList1.get(i2).getMonth() + 1) + "." + sortedDayList1.get(i2).getDay();
                        } else {
                            weekSelectedDateStr = weekSelectedDateStr + ", " + Integer.toString(sortedDayList1.get(i2).getMonth() + 1) + "." + sortedDayList1.get(i2).getDay();
                        }
                    }

                    tv_copytoDate.setText(weekSelectedDateStr);
                }

            }
        });

        // Only a starting value: the send handler reads the selection again when the button is
        // pressed.
        calendarSelectedDayList1 = materialCalendarView1.getSelectedDates();

        if ( dayOrder == 1 ) {
            materialCalendarView1.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        } else {
            materialCalendarView1.state().edit().setFirstDayOfWeek(Calendar.SUNDAY).commit();
        }

        //==========================================================================


        dbAdapter.open();
        // These reads run while the adapter is open, and the returned objects stay in fields for
        // use after close. The source slot is keyed by planner, year, day of year and slot number
        // fromSeq.
        planner = dbAdapter.getPlannerData(plannerID);
        plannerTime = dbAdapter.getPlannerTimeData(plannerID, year, day, fromSeq);
        plannerMasterList = dbAdapter.getPlannerMasterList(planner.getTimeType());
        dbAdapter.close();
        // timeType and color come from the loaded rows, so setPlanColor and the later master
        // lookups must run after this point.
        timeType = planner.getTimeType();
        color = plannerTime.getColor();

        storage = new AppStorage(this);

        appFontType = storage.getAppFontType();
        // Font type 0 maps to the system default and 1 to 4 to bundled fonts; any other value
        // reuses the type 1 font.
        if ( appFontType == 0 ) {
            typeface = Typeface.DEFAULT;
        } else if ( appFontType == 1 ) {
            typeface = getResources().getFont(R.font.cookierunregular);
        } else if ( appFontType == 2 ) {
            typeface = getResources().getFont(R.font.nanumbarungothic);
        } else if ( appFontType == 3 ) {
            typeface = getResources().getFont(R.font.hangeulnuri);
        } else if ( appFontType == 4 ) {
            typeface = getResources().getFont(R.font.heiroflightregular);
        } else {
            typeface = getResources().getFont(R.font.cookierunregular);
        }

        // The preview text, titles and send button share this typeface; the two date labels keep
        // their layout font.
        planText.setTypeface(typeface);
        tv_title.setTypeface(typeface);
        tv_plan.setTypeface(typeface);
        tv_time.setTypeface(typeface);
        btn_send.setTypeface(typeface);

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent alarmIntent = new Intent(this, AlarmReceiver.class);

        // Both helpers read fields loaded above: setPlanColor uses color, setSpinnerList uses
        // plannerMasterList, fromSeq and toSeq.
        setPlanColor();
        setSpinnerList();

        dayFrom = day;

    }


    // 리스너 설정
    final View.OnClickListener onClick = new View.OnClickListener() {
        // Copies the source slot into every selected date; all rows written in one press share one
        // undo sequence, so they can be undone together.
        public void onClick(View v) {
            if ( v.getId() == R.id.btn_send ) {

                    eventLogging.setLogging("copy_send_clicked_calendar", "clicked", "X");

                    // A start slot after the end slot is rejected with a message; equal values
                    // copy into a single slot.
                    if ( fromTime > toTime ) {
                        Toast.makeText(getApplicationContext(), R.string.multi_check_time, Toast.LENGTH_SHORT).show();
                    } else {

                        // The selection is read fresh here, so dates picked after onCreate are
                        // included.
                        calendarSelectedDayList1 = materialCalendarView1.getSelectedDates();
                        int calendarSelectedDayListCount1 = calendarSelectedDayList1.size();

                        dbAdapter.open();
                        // One undo sequence number is taken per press and reused for every undo
                        // row saved below.
                        int undoSeq = dbAdapter.getNextUndoSeq();

                        for ( int dayRepeat = 0; dayRepeat < calendarSelectedDayListCount1; dayRepeat++ ) {

                            // A new Calendar converts the picked year, month and day into a day of
                            // year, the key the database uses. getMonth() goes straight into
                            // Calendar.set, whose month is zero-based, which matches the + 1 used
                            // for display; for 2024, month index 2 and day 1 the day of year is
                            // 61.
                            calendar = Calendar.getInstance();
                            calendar.set(calendarSelectedDayList1.get(dayRepeat).getYear(), calendarSelectedDayList1.get(dayRepeat).getMonth(), calendarSelectedDayList1.get(dayRepeat).getDay());

                            // These locals shadow the year and day fields and hold the target
                            // date, not the source date.
                            int year = calendarSelectedDayList1.get(dayRepeat).getYear();
                            int day = calendar.get(DAY_OF_YEAR);

                            // 알람 키: 플래너ID + 연도(2000년 기준) + 연중 일자(3자리) + 시작 순번(3자리)
                            String alarmKeyStrYear = Integer.toString(year - 2000);
                            String alarmKeyStrDay = String.format("%03d", day);
                            String alarmKeyStrSeq = String.format("%03d", fromTime);

                            // For planner 12, year 2024, day 61 and fromTime 3 the pieces are
                            // "12", "24", "061" and "003", giving 1224061003; the string is parsed
                            // as a long and then narrowed to int.
                            String alarmKeyStr = Integer.toString(plannerTime.getPlannerID()) + alarmKeyStrYear + alarmKeyStrDay + alarmKeyStrSeq;
                            int alarmKey = (int) Long.parseLong(alarmKeyStr);

                            // The new row takes the first target slot's master times and the
                            // source slot's content and alarm settings.
                            PlannerTimeCalendar plannerTimeNew = new PlannerTimeCalendar();

                            plannerTimeNew.setPlannerID(plannerTime.getPlannerID());
                            plannerTimeNew.setYear(year);
                            plannerTimeNew.setDay(day);
                            plannerTimeNew.setSeq(fromTime);
                            // Slot times come from the master row for timeType and the slot
                            // number, not from the source slot, so a copy into another slot gets
                            // that slot's own times.
                            plannerTimeNew.setAmpm(dbAdapter.getPlannerMaster(timeType, fromTime).getAmpm());
                            plannerTimeNew.setFromTime(dbAdapter.getPlannerMaster(timeType, fromTime).getFromTime());
                            plannerTimeNew.setToTime(dbAdapter.getPlannerMaster(timeType, fromTime).getToTime());
                            plannerTimeNew.setPlanText(plannerTime.getPlanText());
                            plannerTimeNew.setRemark(plannerTime.getRemark());
                            plannerTimeNew.setColor(plannerTime.getColor());
                            plannerTimeNew.setAlarmKey(alarmKey);
                            plannerTimeNew.setAlarmSet(plannerTime.getAlarmSet());
                            plannerTimeNew.setAlarmType(plannerTime.getAlarmType());

                            // An alarm is set only when the source's alarm flag is "X"; setOnAlarm
                            // may also write the alarm time into plannerTimeNew, which the first
                            // pass of the loop below then saves.
                            if ( plannerTimeNew.getAlarmSet() != null && plannerTimeNew.getAlarmSet().equals("X") ) {
                                setOnAlarm(plannerTimeNew);
                            }

                            plannerTimeNew.setRepeat(plannerTime.getRepeat());

                            // Counts the slots written for this date; only the first slot keeps
                            // the alarm and repeat fields.
                            int countRepeat = 0;

                            // Writes every slot from fromTime to toTime inclusive; with slots 3 to
                            // 5 and two dates, six undo rows are saved and six rows are updated.
                            for ( int seqRepeat = fromTime; seqRepeat <= toTime; seqRepeat++ ) {
                                countRepeat++;

                                plannerTimeNew.setSeq(seqRepeat);
                                plannerTimeNew.setAmpm(dbAdapter.getPlannerMaster(timeType, seqRepeat).getAmpm());
                                plannerTimeNew.setFromTime(dbAdapter.getPlannerMaster(timeType, seqRepeat).getFromTime());
                                plannerTimeNew.setToTime(dbAdapter.getPlannerMaster(timeType, seqRepeat).getToTime());

                                // Later slots get alarm key 0 and no alarm flag, type, time or
                                // repeat, so each copied range carries one alarm; the fields stay
                                // cleared for the rest of this date, and the next date builds a
                                // new object.
                                if ( countRepeat > 1 ) {
                                    plannerTimeNew.setAlarmKey(0);
                                    plannerTimeNew.setAlarmSet(null);
                                    plannerTimeNew.setAlarmType(0);
                                    plannerTimeNew.setAlarmTime(null);
                                    plannerTimeNew.setRepeat(null);
                                }

                                // Before a slot is overwritten, its current row is looked up so it
                                // can be saved for undo.
                                PlannerTimeCalendar plannerTimeExist = dbAdapter.getPlannerTimeData(plannerTimeNew.getPlannerID(), plannerTimeNew.getYear(), plannerTimeNew.getDay(), plannerTimeNew.getSeq());

                                // When the slot has no row, the undo record is an empty row that
                                // carries only the key and the slot's master times.
                                if ( plannerTimeExist == null ) {
                                    plannerTimeExist = new PlannerTimeCalendar();

                                    plannerTimeExist.setPlannerID(plannerTimeNew.getPlannerID());
                                    plannerTimeExist.setYear(plannerTimeNew.getYear());
                                    plannerTimeExist.setDay(plannerTimeNew.getDay());
                                    plannerTimeExist.setSeq(seqRepeat);
                                    plannerTimeExist.setAmpm(dbAdapter.getPlannerMaster(timeType, seqRepeat).getAmpm());
                                    plannerTimeExist.setFromTime(dbAdapter.getPlannerMaster(timeType, seqRepeat).getFromTime());
                                    plannerTimeExist.setToTime(dbAdapter.getPlannerMaster(timeType, seqRepeat).getToTime());
                                }

                                // The undo row is written before the update, under the "copy" tag
                                // and this press's undo sequence.
                                dbAdapter.insertPlannerTimeUndoData("copy", undoSeq, plannerTimeExist);
                                dbAdapter.updatePlannerTimeData(plannerTimeNew);
                            }
                        }

                        // With no dates picked the loops did nothing, so only a message is shown
                        // and the screen stays open.
                        if ( calendarSelectedDayListCount1 == 0 ) {

                            Toast.makeText(getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();

                        } else {

                            dbAdapter.close();

                            // Each home-screen widget provider gets an update broadcast so it
                            // redraws with the copied plans.
                            Intent widgetIntent1 = new Intent(PlanCopyPopupActivityCalendar.this, NewAppWidget.class);
                            widgetIntent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                            sendBroadcast(widgetIntent1);

                            Intent widgetIntent2 = new Intent(PlanCopyPopupActivityCalendar.this, NewAppWidget2.class);
                            widgetIntent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                            sendBroadcast(widgetIntent2);

                            Intent widgetIntent2_2 = new Intent(PlanCopyPopupActivityCalendar.this, NewAppWidget2_2.class);
                            widgetIntent2_2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                            sendBroadcast(widgetIntent2_2);

                            dbAdapter.close();

                            Intent widgetIntent4 = new Intent(PlanCopyPopupActivityCalendar.this, NewAppWidget4.class);
                            widgetIntent4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                            sendBroadcast(widgetIntent4);

                            dbAdapter.close();

                            Toast.makeText(getApplicationContext(), R.string.multi_copied, Toast.LENGTH_SHORT).show();

                            // The caller receives RESULT_OK with extra "copy" set to 1, then the
                            // popup closes.
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("copy", 1);
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }

                    }

            }
        }
    };


    /**
     * Maps the color code to a preview background drawable and text color: codes 21 to 25 get
     * white text; codes 11 to 17, 31 to 37, 41 to 47 and 51 to 57 get gray text; any other code
     * gets the default background with gray text.
     */
    private void setPlanColor () {
        switch (color) {
            case 11:
                planText.setBackgroundResource(R.drawable.background11);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 12:
                planText.setBackgroundResource(R.drawable.background12);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 13:
                planText.setBackgroundResource(R.drawable.background13);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 14:
                planText.setBackgroundResource(R.drawable.background14);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 15:
                planText.setBackgroundResource(R.drawable.background15);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 16:
                planText.setBackgroundResource(R.drawable.background16);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 17:
                planText.setBackgroundResource(R.drawable.background17);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 21:
                planText.setBackgroundResource(R.drawable.background21);
                planText.setTextColor(getResources().getColor(R.color.textWhiteBig));
                break;
            case 22:
                planText.setBackgroundResource(R.drawable.background22);
                planText.setTextColor(getResources().getColor(R.color.textWhiteBig));
                break;
            case 23:
                planText.setBackgroundResource(R.drawable.background23);
                planText.setTextColor(getResources().getColor(R.color.textWhiteBig));
                break;
            case 24:
                planText.setBackgroundResource(R.drawable.background24);
                planText.setTextColor(getResources().getColor(R.color.textWhiteBig));
                break;
            case 25:
                planText.setBackgroundResource(R.drawable.background25);
                planText.setTextColor(getResources().getColor(R.color.textWhiteBig));
                break;
            case 31:
                planText.setBackgroundResource(R.drawable.background31);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 32:
                planText.setBackgroundResource(R.drawable.background32);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 33:
                planText.setBackgroundResource(R.drawable.background33);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 34:
                planText.setBackgroundResource(R.drawable.background34);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 35:
                planText.setBackgroundResource(R.drawable.background35);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 36:
                planText.setBackgroundResource(R.drawable.background36);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 37:
                planText.setBackgroundResource(R.drawable.background37);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 41:
                planText.setBackgroundResource(R.drawable.background41);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 42:
                planText.setBackgroundResource(R.drawable.background42);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 43:
                planText.setBackgroundResource(R.drawable.background43);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 44:
                planText.setBackgroundResource(R.drawable.background44);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 45:
                planText.setBackgroundResource(R.drawable.background45);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 46:
                planText.setBackgroundResource(R.drawable.background46);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 47:
                planText.setBackgroundResource(R.drawable.background47);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 51:
                planText.setBackgroundResource(R.drawable.background51);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 52:
                planText.setBackgroundResource(R.drawable.background52);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 53:
                planText.setBackgroundResource(R.drawable.background53);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 54:
                planText.setBackgroundResource(R.drawable.background54);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 55:
                planText.setBackgroundResource(R.drawable.background55);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 56:
                planText.setBackgroundResource(R.drawable.background56);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            case 57:
                planText.setBackgroundResource(R.drawable.background57);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
            default:
                planText.setBackgroundResource(R.drawable.background_default);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
        }

    }


    /**
     * Fills both spinners with one entry per master row: the From list shows each row's am/pm and
     * start time, the To list its am/pm and end time. Spinner position p stands for slot p + 1, so
     * the intent's fromSeq and toSeq are selected at positions fromSeq - 1 and toSeq - 1, and the
     * listeners turn positions back into slot numbers.
     */
    private void setSpinnerList() {
        int planMasterCount = plannerMasterList.size();

        for ( int time = 0; time < planMasterCount; time++ ) {
            arrayListFromTime.add(plannerMasterList.get(time).getAmpm() + " "
                    + plannerMasterList.get(time).getFromTime());
            arrayListToTime.add(plannerMasterList.get(time).getAmpm() + " "
                    + plannerMasterList.get(time).getToTime());
        }

        arrayAdapterFromTime = new ArrayAdapter<>(
                getApplicationContext(), R.layout.spinner_item, arrayListFromTime);
        spinnerFromTime.setAdapter(arrayAdapterFromTime);
        spinnerFromTime.setSelection(fromSeq - 1);
        spinnerFromTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fromTime = position + 1;

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        arrayAdapterToTime = new ArrayAdapter<>(
                getApplicationContext(), R.layout.spinner_item, arrayListToTime);
        spinnerToTime.setAdapter(arrayAdapterToTime);
        spinnerToTime.setSelection(toSeq - 1);
        spinnerToTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                toTime = position + 1;

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Schedules an exact wake-up alarm before the slot's start time and, when that time is still
     * ahead, stores it in the row as text. The "h:mm" start with am/pm becomes a 24-hour time, the
     * offset for the alarm type is subtracted, and the result is placed on the slot's date. The
     * alarm key is the PendingIntent request code, so a later alarm with the same key replaces
     * this one.
     */
    private void setOnAlarm (PlannerTimeCalendar plannerTimeAlarm) {
        int inputAlarmID = plannerTimeAlarm.getPlannerID();
        int inputYear = plannerTimeAlarm.getYear();
        int inputDay = plannerTimeAlarm.getDay();
        int inputSeq = plannerTimeAlarm.getSeq();
        int inputAlarmKey = plannerTimeAlarm.getAlarmKey();

        int inputAlarmType = plannerTimeAlarm.getAlarmType();
        String inputFromTime = plannerTimeAlarm.getFromTime();

        // With limit 2, everything after the first colon becomes the minutes; a start time without
        // a colon makes index 1 throw ArrayIndexOutOfBoundsException.
        String[] mListFromTime = inputFromTime.split(":", 2);
        int Hour = Integer.parseInt(mListFromTime[0]);
        int Min = Integer.parseInt(mListFromTime[1]);

        // pm hours other than 12 get 12 added, so pm 2:30 becomes 14:30; am hours are left
        // unchanged.
        if( plannerTimeAlarm.getAmpm().equals("pm") && Hour != 12 ) {
            Hour = Hour + 12;
        }

        int alarmHour = 0;
        int alarmMin = 0;

        // Alarm types 2 to 8 set the offset to 5, 10, 15 or 30 minutes or to 1, 2 or 3 hours; any
        // other type leaves a zero offset, so the alarm fires at the start time.
        switch (inputAlarmType) {
            case 2:
                alarmHour = 0;
                alarmMin = 5;
                break;
            case 3:
                alarmHour = 0;
                alarmMin = 10;
                break;
            case 4:
                alarmHour = 0;
                alarmMin = 15;
                break;
            case 5:
                alarmHour = 0;
                alarmMin = 30;
                break;
            case 6:
                alarmHour = 1;
                alarmMin = 0;
                break;
            case 7:
                alarmHour = 2;
                alarmMin = 0;
                break;
            case 8:
                alarmHour = 3;
                alarmMin = 0;
                break;
            default:
                break;
        }

        // Subtraction with a borrow: for 9:10 and a 30-minute offset the minutes become 70 - 30 =
        // 40 and the hour 9 - 0 - 1 = 8, giving 8:40.
        if (Min >= alarmMin) {
            alarmHour = Hour - alarmHour;
            alarmMin = Min - alarmMin;
        } else {
            alarmHour = Hour - alarmHour - 1;
            alarmMin = (Min + 60) - alarmMin;
        }

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        // The shared calendar is reset to now and then given the slot's year and day of year;
        // seconds and milliseconds are zeroed so the alarm lands on the minute.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(YEAR, inputYear);
        calendar.set(DAY_OF_YEAR, inputDay);
        // An hour below zero, such as 1:00 minus 3 hours giving -2, goes to the lenient Calendar,
        // which moves it into the previous day.
        calendar.set(Calendar.HOUR_OF_DAY, alarmHour);
        calendar.set(Calendar.MINUTE, alarmMin);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Calendar calCheck = Calendar.getInstance();
        // An alarm time that has already passed is skipped: no alarm time is stored and nothing is
        // scheduled.
        if ( calendar.before(calCheck) ) {
            return ;
        } else {
            // Minutes are padded to two digits, so the stored time reads "14:00" or "14:05".
            plannerTimeAlarm.setAlarmTime(alarmHour + ":" + (alarmMin < 10 ? "0" : "") + alarmMin);
        }

        Intent alarmIntent = new Intent(PlanCopyPopupActivityCalendar.this, AlarmReceiver.class);
        alarmIntent.putExtra("alarmKey", inputAlarmKey);
        alarmIntent.putExtra("plannerID", inputAlarmID);
        alarmIntent.putExtra("year", inputYear);
        alarmIntent.putExtra("day", inputDay);
        alarmIntent.putExtra("seq", inputSeq);
        // FLAG_UPDATE_CURRENT updates the extras of an existing PendingIntent with the same
        // request code and target, so the receiver gets the newest key, planner, date and slot.
        pendingIntent = PendingIntent.getBroadcast(PlanCopyPopupActivityCalendar.this, inputAlarmKey, alarmIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // From Android 12 (API 31) exact alarms need permission; without it the exact-alarm
        // settings screen opens and this alarm is not scheduled, although its alarm time is
        // already stored in the row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                        calendar.getTimeInMillis(), pendingIntent);
            } else {
                Intent intentExactAlarm = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                startActivity(intentExactAlarm);
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(), pendingIntent);
        }

    }


    /**
     * Any result other than RESULT_OK shows a cancel message; a RESULT_OK result needs no further
     * handling here.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // If the selection didn't happen, return
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            Toast.makeText(this, R.string.multi_canceled, Toast.LENGTH_SHORT).show();
            return;
        }

    }


}
