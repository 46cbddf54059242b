/*
 * Shows one plan slot's text and copies planner time rows to other dates in two ways. A range copy
 * writes the source slot over the seqs picked in two spinners onto dates picked in the first
 * calendar. An all-day copy writes every row of one date, picked in the second calendar, onto
 * dates picked in the third. onCreate loads the planner, source slot and master list through
 * DataAdapterCalendar, and the click listener writes rows between open and close calls. Each
 * replaced row is first saved as undo data, and a finished copy refreshes both widgets and returns
 * RESULT_OK.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The layout needs the ids read in onCreate, and the starting intent needs the extras plannerID,
 * year, day, fromSeq, toSeq and planText, since onCreate reads them without checks.
 */
public class PlanCopyPopupActivityCalendar_bak_20220204 extends AppCompatActivity {

    /**
     * plannerID, year and day identify the source slot; day is a day of the year, as its use with
     * Calendar.DAY_OF_YEAR in onCreate shows.
     */
    int plannerID;
    /**
     * fromSeq and toSeq are 1-based slot seqs from the intent, used only to preselect the two
     * spinners (seq 3 selects position 2).
     */
    int year, day, fromSeq, toSeq;
    /**
     * These hold 1-based seqs chosen in the spinners, not clock times, and stay 0 until a spinner
     * listener assigns them; the range copy compares and loops over them.
     */
    int fromTime, toTime;
    String plan_text;
    /**
     * Colour code of the source slot, copied from plannerTime in onCreate and mapped to a drawable
     * and text colour by setPlanColor.
     */
    int color = 1;

    /**
     * Created in onCreate but not opened there; every query in this class sits between an open()
     * and a close() call.
     */
    DataAdapterCalendar dbAdapter;
    /**
     * Source slot row loaded at fromSeq; the range copy takes its text, remark, colour and alarm
     * fields for every row it writes.
     */
    PlannerTimeCalendar plannerTime;
    Planner planner;
    /**
     * Master rows for the planner's time type; setSpinnerList treats list index i as seq i+1, the
     * same numbering getPlannerMaster is called with.
     */
    List<PlannerMaster> plannerMasterList;

    TextView planText;
    Spinner spinnerFromTime, spinnerToTime;
    ArrayList<String> arrayListFromTime, arrayListToTime;
    ArrayAdapter<String> arrayAdapterFromTime, arrayAdapterToTime;
    Boolean[] booleanCheckeds;
    Boolean[] booleanCheckeds2;
    Button btn_send, btn_daySend;
    LinearLayout linearLayoutCopy, linearLayoutAlldayCopy;
    TextView tv_title, tv_title2, tv_plan, tv_time, tv_copyfrom, tv_copyto, tv_copyplanner;
    Switch sw;

    /**
     * Fetched again inside setOnAlarm before scheduling, so the assignment in onCreate is not the
     * one the alarms rely on.
     */
    AlarmManager alarmManager;
    PendingIntent pendingIntent;
    /**
     * Shared scratch calendar: onCreate, both copy paths and setOnAlarm each replace it with a
     * fresh Calendar.getInstance() before setting fields, so no value carries between uses.
     */
    Calendar calendar;

    MaterialCalendarView materialCalendarView1, materialCalendarView2, materialCalendarView3;
    /**
     * Refreshed from the calendar views when a button is clicked; alldayCopy reads lists 2 and 3
     * as they were at the btn_daysend click that opened the dialog.
     */
    List<CalendarDay> calendarSelectedDayList1, calendarSelectedDayList2, calendarSelectedDayList3;
    Calendar calendar1, calendar2, calendar3;
    CardView cardView1, cardView2, cardView3;
    int calendarYear1, calendayMonth1, calendarDay1,calendarDayOfYear1;
    int calendarYear2, calendayMonth2, calendarDay2,calendarDayOfYear2;
    int calendarYear3, calendayMonth3, calendarDay3,calendarDayOfYear3;
    /**
     * Time type of the planner, used with a seq as the key for every getPlannerMaster lookup.
     */
    int timeType = 1;
    int dayTo, dayFrom;
    Context mContext;
    /**
     * 1 puts Monday first in all three calendars; any other stored value puts Sunday first.
     */
    int dayOrder = 1;
    AppStorage storage;
    /**
     * 0 selects the system font, 1 to 4 select bundled fonts, and any other value falls back to
     * the same font as 1.
     */
    int appFontType = 1;
    Typeface typeface;
    FirebaseEventLogging eventLogging;

    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);

        // The fullscreen flag is set before setContentView so the window is laid out without the
        // status bar from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_plancopy_popup_calendar);
        mContext = this;

        // count this action
        storage = new AppStorage(this);
        // Increments a stored counter once per creation of this activity.
        storage.setActionCount(storage.getActionCount()+1);

        // first day of the week setting
        dayOrder = storage.getDisplayDayOrder();

        // Firebase Event Logging
        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("copy_page_started", "page_started", "X");

        dbAdapter = new DataAdapterCalendar(this);

        arrayListFromTime = new ArrayList<>();
        arrayListToTime = new ArrayList<>();

        planText = (TextView) findViewById(R.id.plan_text1_1);
        spinnerFromTime = (Spinner) findViewById(R.id.spinner_fromtime);
        spinnerToTime = (Spinner) findViewById(R.id.spinner_totime);
        btn_send = (Button) findViewById(R.id.btn_send);
        // Both buttons share one listener, which tells them apart by view id.
        btn_send.setOnClickListener(onClick);
        btn_daySend = (Button) findViewById(R.id.btn_daysend);
        btn_daySend.setOnClickListener(onClick);
        linearLayoutCopy = (LinearLayout) findViewById(R.id.linear_copy);
        linearLayoutAlldayCopy = (LinearLayout) findViewById(R.id.linear_alldaycopy);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title2 = (TextView) findViewById(R.id.tv_title2);
        tv_plan = (TextView) findViewById(R.id.tv_plan);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_copyfrom = (TextView) findViewById(R.id.tv_copyfrom);
        tv_copyto = (TextView) findViewById(R.id.tv_copyto);
        tv_copyplanner = (TextView) findViewById(R.id.tv_copyplanner);

        // The switch only shows or hides the all-day section; the copy code never reads its state.
        sw = findViewById(R.id.sw_alldayCopy);
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // show the all-day copy section only while the switch is on
                if (isChecked) {
                    linearLayoutAlldayCopy.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutAlldayCopy.setVisibility(View.GONE);
                }
            }
        });

        Intent intent = getIntent();
        // Bundle.getInt returns 0 for a missing key, so a missing fromSeq or toSeq gives seq 0.
        plannerID = intent.getExtras().getInt("plannerID");
        year = intent.getExtras().getInt("year");
        day = intent.getExtras().getInt("day");
        fromSeq = intent.getExtras().getInt("fromSeq");
        toSeq = intent.getExtras().getInt("toSeq");
        plan_text = intent.getExtras().getString("planText");
        planText.setText(plan_text);

        cardView1 = (CardView) findViewById(R.id.cardview1);
        materialCalendarView1 = (MaterialCalendarView) findViewById(R.id.materialCalendarView1);
        materialCalendarView1.removeDecorators();
        // Dates picked here are the targets of the range copy; the listener does nothing because
        // the selection is read when btn_send is clicked.
        materialCalendarView1.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE); // multiple selection
        materialCalendarView1.addDecorators(new CalendarSundayDecorator(), new CalendarSaturdayDecorator());
        materialCalendarView1.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
            }
        });
        // Empty here since nothing is selected yet; btn_send reads the list again before copying.
        calendarSelectedDayList1 = materialCalendarView1.getSelectedDates();
        // The calendar keeps the current time of day and only takes the source year and day of
        // year, which is enough to mark a date in calendar 2.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, day);

        cardView2 = (CardView) findViewById(R.id.cardview2);
        materialCalendarView2 = (MaterialCalendarView) findViewById(R.id.materialCalendarView2);
        // Preselects the source date in calendar 2, so the all-day copy defaults to copying from
        // the slot's own day.
        materialCalendarView2.setDateSelected(calendar.getTime(), true);
        materialCalendarView2.removeDecorators();
        materialCalendarView2.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE); // single selection
        materialCalendarView2.addDecorators(new CalendarSundayDecorator(), new CalendarSaturdayDecorator());
        materialCalendarView2.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
            }
        });

        // Dates picked here are the targets of the all-day copy; several can be chosen.
        cardView3 = (CardView) findViewById(R.id.cardview3);
        materialCalendarView3 = (MaterialCalendarView) findViewById(R.id.materialCalendarView3);
        materialCalendarView3.removeDecorators();
        materialCalendarView3.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE); // multiple selection
        materialCalendarView3.addDecorators(new CalendarSundayDecorator(), new CalendarSaturdayDecorator());
        materialCalendarView3.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
            }
        });

        // The setting goes into each calendar's state and takes effect on commit().
        if(dayOrder==1){
            materialCalendarView1.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
            materialCalendarView2.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
            materialCalendarView3.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        }else {
            materialCalendarView1.state().edit().setFirstDayOfWeek(Calendar.SUNDAY).commit();
            materialCalendarView2.state().edit().setFirstDayOfWeek(Calendar.SUNDAY).commit();
            materialCalendarView3.state().edit().setFirstDayOfWeek(Calendar.SUNDAY).commit();
        }


        // One open/close pair covers four reads: the planner, the source slot at fromSeq, and the
        // master rows for the planner's time type, which the spinner labels come from.
        dbAdapter.open();
        planner= dbAdapter.getPlannerData(plannerID);
        plannerTime= dbAdapter.getPlannerTimeData(plannerID,year,day,fromSeq);
        plannerMasterList = dbAdapter.getPlannerMasterList(planner.getTimeType());
        dbAdapter.close();

        // Stored so the click handlers can look up master rows without loading the planner again.
        timeType = planner.getTimeType();
        color = plannerTime.getColor();
        // planner font
        storage = new AppStorage(this);
        appFontType = storage.getAppFontType();
        // One typeface is picked from the stored setting and applied to the plan text, titles,
        // labels and both buttons below.
        if (appFontType==0){
            typeface = Typeface.DEFAULT;
        } else if (appFontType==1){
            typeface = getResources().getFont(R.font.cookierunregular);
        } else if (appFontType==2){
            typeface = getResources().getFont(R.font.nanumbarungothic);
        } else if (appFontType==3){
            typeface = getResources().getFont(R.font.hangeulnuri);
        } else if (appFontType==4){
            typeface = getResources().getFont(R.font.heiroflightregular);
        } else {
            typeface = getResources().getFont(R.font.cookierunregular);
        }
        planText.setTypeface(typeface);
        tv_title.setTypeface(typeface);
        tv_title2.setTypeface(typeface);
        tv_plan.setTypeface(typeface);
        tv_time.setTypeface(typeface);
        tv_copyfrom.setTypeface(typeface);
        tv_copyto.setTypeface(typeface);
        tv_copyplanner.setTypeface(typeface);
        btn_send.setTypeface(typeface);
        btn_daySend.setTypeface(typeface);

        // setOnAlarm fetches the service and builds its own intent for AlarmReceiver, so these two
        // locals are not what scheduling uses.
        alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        Intent intentb = new Intent(this,AlarmReceiver.class);

        // color
        setPlanColor();

        // set spinner
        setSpinnerList();

        // dayFrom keeps the source day of year.
        dayFrom = day;
    }


    /**
     * Maps the colour code to a background drawable named after the code and a matching text
     * colour, so code 23 gives background23. Codes come in groups of tens (11–17, 21–25, 31–37,
     * 41–47, 51–57).
     */
    private void setPlanColor(){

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
            // Codes 21 to 25 are the only ones paired with white text; every other listed code
            // uses gray text.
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
            // Catches 0 and any code outside the listed groups, such as 18 or 26, and shows the
            // default background.
            default:
                planText.setBackgroundResource(R.drawable.background_default);
                planText.setTextColor(getResources().getColor(R.color.textGrayBig));
                break;
        }

    }

    /**
     * Builds two parallel label lists, each entry joining a master row's ampm value, a space and
     * its start or end time. Position i in both spinners refers to the same master row, which is
     * why the listeners can turn a position back into a seq by adding one.
     */
    private void setSpinnerList(){
        int listSize = plannerMasterList.size();
        for (int i = 0; i < listSize; i++) {
            arrayListFromTime.add(plannerMasterList.get(i).getAmpm()+" "+plannerMasterList.get(i).getFromTime());
            arrayListToTime.add(plannerMasterList.get(i).getAmpm()+" "+plannerMasterList.get(i).getToTime());
        }
        arrayAdapterFromTime = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, arrayListFromTime);
        spinnerFromTime.setAdapter(arrayAdapterFromTime);
        // Converts the 1-based fromSeq to a 0-based position; fromSeq 3 selects the third entry.
        spinnerFromTime.setSelection(fromSeq-1);

        spinnerFromTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Turns the position back into a seq: position 2 stores fromTime 3.
                fromTime = position+1;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        arrayAdapterToTime = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, arrayListToTime);
        spinnerToTime.setAdapter(arrayAdapterToTime);
        // Same conversion for the end of the range; toSeq 5 selects position 4.
        spinnerToTime.setSelection(toSeq-1);

        spinnerToTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 4 stores toTime 5; the range copy includes this seq.
                toTime = position+1;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Handles btn_send (range copy) and btn_daysend (all-day copy); other ids fall through to the
     * empty default.
     */
    final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_send:
                    eventLogging.setLogging("copy_send_clicked","clicked", "X");

                    // Only a reversed range is rejected; equal seqs such as 4 to 4 copy a single
                    // slot.
                    if(fromTime>toTime){
                        Toast.makeText(getApplicationContext(), R.string.multi_check_time, Toast.LENGTH_SHORT).show();
                    }else {

                        // copy the selected time range to several days
                        calendarSelectedDayList1 = materialCalendarView1.getSelectedDates();
                        // With no dates selected the loop below does nothing and the
                        // empty-selection toast is shown instead.
                        int dateSize = calendarSelectedDayList1.size();

                        dbAdapter.open();
                        // Every row this click saves as undo data is tagged with this one seq,
                        // across all dates and slots.
                        int multiUndoSeq = dbAdapter.getNextUndoSeq();

                        for (int i = 0; i < dateSize; i++) {
                            // The selected date is turned into the year plus day-of-year form that
                            // planner rows are keyed by.
                            calendar = Calendar.getInstance();
                            calendar.set(calendarSelectedDayList1.get(i).getYear(), calendarSelectedDayList1.get(i).getMonth(), calendarSelectedDayList1.get(i).getDay());
                            int calendarYear1 = calendarSelectedDayList1.get(i).getYear();
                            // Shadows the field of the same name; only this local is used for the
                            // row.
                            int calendarDayOfYear1 = calendar.get(Calendar.DAY_OF_YEAR);

                            // Builds the alarm key by joining decimal digits: plannerID, year
                            // minus 2000, day of year and start seq as three digits each. For
                            // example, plannerID 3, year 2024, day 45 and seq 7 join to
                            // "324045007", read as a long and cast to int.
                            int multi_alarmKey = (int) Long.parseLong(Integer.toString(plannerTime.getPlannerID())+Integer.toString(calendarYear1-2000)+String.format("%03d", calendarDayOfYear1)+String.format("%03d", fromTime));
                            // A single row object per date is built from the source slot with the
                            // target date and seq fromTime, then changed and written once per seq
                            // in the loop below.
                            PlannerTimeCalendar multi_plannerTime = new PlannerTimeCalendar();
                            multi_plannerTime.setPlannerID(plannerTime.getPlannerID());
                            multi_plannerTime.setYear(calendarYear1);
                            multi_plannerTime.setDay(calendarDayOfYear1);
                            multi_plannerTime.setSeq(fromTime);

                            // The ampm and times come from the master row of the target seq, not
                            // from the source slot, since the copy can land on a different seq.
                            multi_plannerTime.setAmpm(dbAdapter.getPlannerMaster(timeType,fromTime).getAmpm());
                            multi_plannerTime.setFromTime(dbAdapter.getPlannerMaster(timeType,fromTime).getFromTime());
                            multi_plannerTime.setToTime(dbAdapter.getPlannerMaster(timeType,fromTime).getToTime());

                            multi_plannerTime.setPlanText(plannerTime.getPlanText());
                            multi_plannerTime.setRemark(plannerTime.getRemark());
                            multi_plannerTime.setColor(plannerTime.getColor());

                            // The computed key is set only on this first seq; later rows clear it.
                            multi_plannerTime.setAlarmKey(multi_alarmKey);
                            multi_plannerTime.setAlarmSet(plannerTime.getAlarmSet());
                            multi_plannerTime.setAlarmType(plannerTime.getAlarmType());

                            // alarm enabled
                            if(multi_plannerTime.getAlarmSet()!=null && multi_plannerTime.getAlarmSet().equals("X")){
                                // The row still has seq fromTime here, so the alarm is timed from
                                // the start of the first copied slot.
                                setOnAlarm(multi_plannerTime);
                            }
                            multi_plannerTime.setAlarmTime(plannerTime.getAlarmTime());
                            multi_plannerTime.setRepeat(plannerTime.getRepeat());

                            // one row per seq; only the first row keeps the alarm
                            int cnt = 0;
                            // The range is inclusive: seqs 3 to 5 write three rows per date. The
                            // same object is changed and written on each pass.
                            for (int range = fromTime; range <= toTime; range++) {
                                cnt++;
                                multi_plannerTime.setSeq(range);
                                multi_plannerTime.setAmpm(dbAdapter.getPlannerMaster(timeType,range).getAmpm());
                                multi_plannerTime.setFromTime(dbAdapter.getPlannerMaster(timeType,range).getFromTime());
                                multi_plannerTime.setToTime(dbAdapter.getPlannerMaster(timeType,range).getToTime());

                                // From the second seq on, all alarm fields are cleared, and they
                                // stay cleared for the remaining seqs because the object is
                                // reused.
                                if(cnt>1){
                                    multi_plannerTime.setAlarmKey(0);
                                    multi_plannerTime.setAlarmSet(null);
                                    multi_plannerTime.setAlarmType(0);
                                    multi_plannerTime.setAlarmTime(null);
                                    multi_plannerTime.setRepeat(null);
                                }

                                // save undo data, then write the row
                                PlannerTimeCalendar getTimeData = dbAdapter.getPlannerTimeData(multi_plannerTime.getPlannerID(), multi_plannerTime.getYear(), multi_plannerTime.getDay(), multi_plannerTime.getSeq());
                                // A target slot with no row gets an undo record of just its keys
                                // and master times, standing for an empty slot.
                                if (getTimeData==null){
                                    getTimeData = new PlannerTimeCalendar();
                                    getTimeData.setPlannerID(multi_plannerTime.getPlannerID());
                                    getTimeData.setYear(multi_plannerTime.getYear());
                                    getTimeData.setDay(multi_plannerTime.getDay());
                                    getTimeData.setSeq(range);

                                    getTimeData.setAmpm(dbAdapter.getPlannerMaster(timeType,range).getAmpm());
                                    getTimeData.setFromTime(dbAdapter.getPlannerMaster(timeType,range).getFromTime());
                                    getTimeData.setToTime(dbAdapter.getPlannerMaster(timeType,range).getToTime());
                                }
                                // The current state is saved before the write, so the undo record
                                // holds the row as it was before this copy.
                                dbAdapter.insertPlannerTimeUndoData("copy",multiUndoSeq, getTimeData);
                                dbAdapter.updatePlannerTimeData(multi_plannerTime);

                            }
                        }
                        // With nothing selected the activity stays open so dates can still be
                        // picked.
                        if (dateSize==0){
                            Toast.makeText(getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();
                        }else {
                            dbAdapter.close();
                            // Both widget providers get an update broadcast so they show the
                            // copied rows.
                            Intent intent = new Intent(PlanCopyPopupActivityCalendar_bak_20220204.this, NewAppWidget.class);
                            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                            sendBroadcast(intent);
                            Intent intent2 = new Intent(PlanCopyPopupActivityCalendar_bak_20220204.this, NewAppWidget2.class);
                            intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                            sendBroadcast(intent2);
                            dbAdapter.close();
                            Toast.makeText(getApplicationContext(), R.string.multi_copied, Toast.LENGTH_SHORT).show();

                            // Tells the caller through the result that a copy happened, then
                            // closes the popup.
                            Intent checkIntent = new Intent();
                            checkIntent.putExtra("copy", 1);
                            setResult(RESULT_OK, checkIntent);
                            finish();
                        }
                    }

                    break;

                // Opens a confirmation dialog only when both a source date and at least one target
                // date are selected.
                case R.id.btn_daysend:

                    eventLogging.setLogging("copy_daysend_clicked","clicked", "X");

                    // all-day copy: source day and target days
                    calendarSelectedDayList2 = materialCalendarView2.getSelectedDates();
                    calendarSelectedDayList3 = materialCalendarView3.getSelectedDates();
                    // Calendar 2 allows a single selection, so this count is 0 or 1.
                    int fromDayCount = calendarSelectedDayList2.size(); // copy from
                    int toDayCount = calendarSelectedDayList3.size(); // copy to

                    if(fromDayCount==0 || toDayCount==0){
                        Toast.makeText(getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();
                    }else {
                        // Only the positive button runs alldayCopy; the negative one just shows a
                        // cancelled toast and leaves the popup open.
                        AlertDialog.Builder alert = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle);
                        alert.setTitle(getString(R.string.multi_copy_all_day));
                        alert.setMessage(getString(R.string.multi_allday_copy_message));
                        alert.setPositiveButton(getString(R.string.multi_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                alldayCopy();
                            }
                        });
                        alert.setNegativeButton(getString(R.string.multi_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Toast.makeText(getApplicationContext(), getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                            }
                        });
                        alert.show();
                    }

                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Makes each target date match the source date over the planner's seq range. Pass one saves
     * every existing row in that range on each target date as undo data and deletes it. Pass two
     * writes a copy of each source row to each target date, again saving undo data first. Clearing
     * first means a slot that is empty on the source date ends up empty on the targets as well.
     */
    private void alldayCopy(){

        // copy-from day
        calendar = Calendar.getInstance();
        // Index 0 is the only date calendar 2 can hold, and the click handler has already checked
        // that it is there.
        calendar.set(calendarSelectedDayList2.get(0).getYear(), calendarSelectedDayList2.get(0).getMonth(), calendarSelectedDayList2.get(0).getDay());
        int copyFrom_year = calendarSelectedDayList2.get(0).getYear();
        int copyFrom_day = calendar.get(Calendar.DAY_OF_YEAR);

        dbAdapter.open();

        // planner's time range
        Planner planner = dbAdapter.getPlannerData(plannerID);
        // The planner's from and to seqs bound both the source read and the target reads.
        int copy_fromTime = planner.getFromTime();
        int copy_toTime = planner.getToTime();

        // The source rows are read into memory before pass one, so choosing the source date as a
        // target too deletes and then rewrites the same rows.
        List<PlannerTimeCalendar> copyFromPlannerTimeList = dbAdapter.getPlannerTimeList(plannerID, copyFrom_year, copyFrom_day, copy_fromTime, copy_toTime);
        int fromTimeSize = copyFromPlannerTimeList.size(); // copy from

        int toDateSize = calendarSelectedDayList3.size(); // copy to

        // clear the target days, saving their rows as undo data
        int multiAlldayUndoSeq = dbAdapter.getNextUndoSeq();
        // Pass one: its undo records share one seq for all target dates.
        for (int i = 0; i < toDateSize; i++) {

            calendar = Calendar.getInstance();
            calendar.set(calendarSelectedDayList3.get(i).getYear(), calendarSelectedDayList3.get(i).getMonth(), calendarSelectedDayList3.get(i).getDay());
            int copyTo_year = calendarSelectedDayList3.get(i).getYear();
            int copyTo_day = calendar.get(Calendar.DAY_OF_YEAR);
            List<PlannerTimeCalendar> copyToPlannerTimeList = dbAdapter.getPlannerTimeList(plannerID, copyTo_year, copyTo_day, copy_fromTime, copy_toTime);

            for (int ii = 0; ii < copyToPlannerTimeList.size(); ii++) {

                // The row is stored as undo data with the tag "copyday" before it is deleted.
                dbAdapter.insertPlannerTimeUndoData("copyday",multiAlldayUndoSeq, copyToPlannerTimeList.get(ii));
                dbAdapter.deletePlannerTimeData(copyToPlannerTimeList.get(ii));

            }
        }

        // copy the source day's rows to each target day, with undo data
        int multiAlldayCopyUndoSeq = dbAdapter.getNextUndoSeq();
        // Pass two uses its own undo seq, separate from the one for the deletions.
        for (int i = 0; i < toDateSize; i++) {

            calendar = Calendar.getInstance();
            calendar.set(calendarSelectedDayList3.get(i).getYear(), calendarSelectedDayList3.get(i).getMonth(), calendarSelectedDayList3.get(i).getDay());
            int copyTo_year = calendarSelectedDayList3.get(i).getYear();
            int copyTo_day = calendar.get(Calendar.DAY_OF_YEAR);

            // An empty source date writes nothing, so its targets are only cleared.
            for (int ii = 0; ii < fromTimeSize; ii++) {

                // Same digit-joined key as the range copy, using this target day and the source
                // row's seq. For example, plannerID 3, year 2024, day 100 and seq 2 give 324100002.
                int alarmKey = (int) Long.parseLong(Integer.toString(plannerTime.getPlannerID())+Integer.toString(copyTo_year-2000)+String.format("%03d", copyTo_day)+String.format("%03d", copyFromPlannerTimeList.get(ii).getSeq()));

                // A new object per source row, so no values carry from one row to the next.
                PlannerTimeCalendar multi_alldayCopyPlannerTime = new PlannerTimeCalendar();
                multi_alldayCopyPlannerTime.setPlannerID(copyFromPlannerTimeList.get(ii).getPlannerID());
                multi_alldayCopyPlannerTime.setYear(copyTo_year);
                multi_alldayCopyPlannerTime.setDay(copyTo_day);
                multi_alldayCopyPlannerTime.setAmpm(copyFromPlannerTimeList.get(ii).getAmpm());
                multi_alldayCopyPlannerTime.setSeq(copyFromPlannerTimeList.get(ii).getSeq());
                multi_alldayCopyPlannerTime.setFromTime(copyFromPlannerTimeList.get(ii).getFromTime());
                multi_alldayCopyPlannerTime.setToTime(copyFromPlannerTimeList.get(ii).getToTime());

                multi_alldayCopyPlannerTime.setPlanText(copyFromPlannerTimeList.get(ii).getPlanText());
                multi_alldayCopyPlannerTime.setRemark(copyFromPlannerTimeList.get(ii).getRemark());
                multi_alldayCopyPlannerTime.setColor(copyFromPlannerTimeList.get(ii).getColor());

                multi_alldayCopyPlannerTime.setAlarmSet(copyFromPlannerTimeList.get(ii).getAlarmSet());
                multi_alldayCopyPlannerTime.setAlarmType(copyFromPlannerTimeList.get(ii).getAlarmType());
                multi_alldayCopyPlannerTime.setAlarmTime(copyFromPlannerTimeList.get(ii).getAlarmTime());
                multi_alldayCopyPlannerTime.setRepeat(copyFromPlannerTimeList.get(ii).getRepeat());

                //alarm enabled
                if(multi_alldayCopyPlannerTime.getAlarmSet()!=null && multi_alldayCopyPlannerTime.getAlarmSet().equals("X")){
                    // The key is set only for rows whose alarm flag matches; other rows keep the
                    // object's default key.
                    multi_alldayCopyPlannerTime.setAlarmKey(alarmKey);
                    setOnAlarm(multi_alldayCopyPlannerTime);
                }

                // data insert
                PlannerTimeCalendar getTimeData = dbAdapter.getPlannerTimeData(multi_alldayCopyPlannerTime.getPlannerID(), multi_alldayCopyPlannerTime.getYear(), multi_alldayCopyPlannerTime.getDay(), multi_alldayCopyPlannerTime.getSeq());
                // Pass one deleted this range on the target date, so the null branch normally runs
                // and the undo record stands for an empty slot.
                if (getTimeData==null){
                    getTimeData = new PlannerTimeCalendar();
                    getTimeData.setPlannerID(multi_alldayCopyPlannerTime.getPlannerID());
                    getTimeData.setYear(multi_alldayCopyPlannerTime.getYear());
                    getTimeData.setDay(multi_alldayCopyPlannerTime.getDay());
                    getTimeData.setSeq(multi_alldayCopyPlannerTime.getSeq());

                    getTimeData.setAmpm(dbAdapter.getPlannerMaster(timeType,multi_alldayCopyPlannerTime.getSeq()).getAmpm());
                    getTimeData.setFromTime(dbAdapter.getPlannerMaster(timeType,multi_alldayCopyPlannerTime.getSeq()).getFromTime());
                    getTimeData.setToTime(dbAdapter.getPlannerMaster(timeType,multi_alldayCopyPlannerTime.getSeq()).getToTime());
                }
                // Undo data first, then the write, as in the range copy.
                dbAdapter.insertPlannerTimeUndoData("copyday",multiAlldayCopyUndoSeq, getTimeData);
                dbAdapter.updatePlannerTimeData(multi_alldayCopyPlannerTime);

            }
        }

        // Closes the database, refreshes both widgets and returns the same result as the range
        // copy.
        dbAdapter.close();
        Intent intent = new Intent(PlanCopyPopupActivityCalendar_bak_20220204.this, NewAppWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent);
        Intent intent2 = new Intent(PlanCopyPopupActivityCalendar_bak_20220204.this, NewAppWidget2.class);
        intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent2);
        dbAdapter.close();
        Toast.makeText(getApplicationContext(), R.string.multi_copied, Toast.LENGTH_SHORT).show();
        Intent checkIntent = new Intent();
        checkIntent.putExtra("copy", 1);
        setResult(RESULT_OK, checkIntent);
        finish();
    }


    /**
     * Works out when the alarm should fire: the slot's start time converted to a 24-hour clock,
     * minus the offset for its alarm type, on the row's year and day of year. It then schedules an
     * exact wake-up broadcast to AlarmReceiver and records the time in the row. The
     * PendingIntent's request code is the alarm key, so calling again with the same key replaces
     * that alarm.
     */
    private void setOnAlarm(PlannerTimeCalendar setTime){
        int plannerID = setTime.getPlannerID();
        int year = setTime.getYear();
        int day = setTime.getDay();
        int seq = setTime.getSeq();
        int alarmKey = setTime.getAlarmKey();
        int alarmType = setTime.getAlarmType();

        String fromTime = setTime.getFromTime(); // start time of this slot
        // The time is split at the first colon only: "9:30" gives 9 and 30.
        String time[] = fromTime.split(":", 2);
        int hour = Integer.parseInt(time[0]);
        int minute = Integer.parseInt(time[1]);
        int minuteCount = 0;
        int hourCount = 0;

        // Adds 12 for pm hours other than 12: pm "3:00" becomes 15, while pm "12:30" stays 12.
        if(setTime.getAmpm().equals("pm")&&hour!=12){
            hour+=12;
        }

        // Types 2 to 8 set an offset; any other type, such as 1, leaves both counts 0 and the
        // alarm fires at the slot's start.
        switch (alarmType) {
            case 2:// 5 minutes before
                minuteCount = 5;
                break;
            case 3:// 10 minutes before
                minuteCount = 10;
                break;
            case 4:// 15 minutes before
                minuteCount = 15;
                break;
            case 5:// 30 minutes before
                minuteCount = 30;
                break;
            case 6:// 1 hour before
                hourCount = 1;
                break;
            case 7:// 2 hours before
                hourCount = 2;
                break;
            case 8:// 3 hours before
                hourCount = 3;
                break;
        }

        // Borrows an hour when the minute offset is bigger than the minute: 9:05 with type 3
        // becomes 8:65 here, then 8:55 below.
        if(minute<minuteCount){
            hour=hour-1;
            minute=60+minute;
        }
        // The hour offset can push the hour below zero: 1:30 with type 7 gives -1:30, which the
        // lenient Calendar turns into 23:30 on the day before.
        hour=hour-hourCount;
        minute=minute-minuteCount;

        // notification
        alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // The date is set by year and day of year over the current time, and seconds and
        // milliseconds are zeroed so the trigger lands on the minute.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // no alarm for times already past
        if(calendar.before(Calendar.getInstance())) return;

        // A minute below 10 gets a leading zero, so 9:00 is stored as "9:00" and 9:05 as "9:05".
        if(minute<10){
            setTime.setAlarmTime(hour+":0"+minute);
        }else {
            setTime.setAlarmTime(hour+":"+minute);
        }

        // AlarmReceiver handles the alarm at the set time
        Intent intent = new Intent(this, AlarmReceiver.class);

        // These extras let AlarmReceiver identify the slot the alarm belongs to.
        intent.putExtra("alarmKey",alarmKey);
        intent.putExtra("plannerID",plannerID);
        intent.putExtra("year",year);
        intent.putExtra("day",day);
        intent.putExtra("seq",seq);

        // FLAG_UPDATE_CURRENT puts the new extras into an existing PendingIntent with the same
        // key. Newer Android versions require a mutability flag, which FLAG_IMMUTABLE supplies.
        pendingIntent = PendingIntent.getBroadcast(this, alarmKey, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // exact alarm
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * Only a non-OK result has an effect, a cancelled toast; requestCode and data are not read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            Toast.makeText(this, R.string.multi_canceled, Toast.LENGTH_SHORT).show();
        }

    }

}
