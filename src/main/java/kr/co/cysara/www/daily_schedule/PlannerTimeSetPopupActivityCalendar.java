/*
 * Edits one time slot of a calendar planner day. It loads the slot row for the planner ID, year,
 * day of year and sequence passed in the launching intent, or builds a blank row from the intent's
 * time range. The user can then edit the plan text, memo, color, alarm switch, alarm lead time and
 * repeat flag. Activity fields hold the edit state: the switch, spinner, toggle and color handlers
 * update them, and the add handler reads them. On add, the current rows are stored as one undo
 * group, the alarm is scheduled or cancelled, the slot and any following repeat slots are written,
 * the home-screen widgets are refreshed and the day is returned to the caller.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The flags alarmSet and alarmRepeat use the string "X" for on and null for off, the same
 * convention the stored row is checked against when the popup opens.
 */
public class PlannerTimeSetPopupActivityCalendar extends AppCompatActivity {

    Context context;
    TextView text_Time;
    EditText text_planText; // Input Activity의 활동내용 입력 부분
    EditText text_planRemark; // Input Activity의 메모 입력 부분
    Switch sw;
    Button btn_add;
    Button btn_cancel;
    TextView tv_plan;
    TextView tv_memo;
    TextView tv_alarm;
    ToggleButton toggleRepeat;
    /**
     * Rebuilt on each call to setOnAlarm and holds the exact moment the alarm fires.
     */
    Calendar calendar;
    AlarmManager alarmManager;
    /**
     * Last broadcast PendingIntent built by setOnAlarm or setOffAlarm. Both use alarmKey as the
     * request code and the same receiver class, so a cancel matches an earlier schedule for the
     * same slot.
     */
    PendingIntent pendingIntent;
    DataAdapterCalendar dbAdapter;
    Spinner spinnerAlarmType;
    ArrayAdapter<String> arrayAdapterAlarmType;
    ArrayList<String> arrayListAlarmType;
    InputMethodManager imm;
    /**
     * "X" while the alarm switch is on, null when it is off. The add handler reads it to choose
     * between scheduling and cancelling.
     */
    String alarmSet;
    /**
     * Alarm flag as it was loaded when the popup opened. setOffAlarm uses it to show the cancelled
     * message only when an alarm had been on before.
     */
    String alarmSetOld;
    /**
     * 0 when no type is stored or the switch was turned off. Otherwise it is one more than the
     * spinner position, 1 to 8. Types 2 to 8 choose the lead time subtracted in setOnAlarm.
     */
    int alarmType;
    /**
     * Alarm moment as "H:MM" on a 24-hour clock, written by setOnAlarm and saved with the row.
     */
    String alarmTime;
    String alarmRepeat;
    /**
     * Request code for the alarm PendingIntent, recomputed on every add click from the slot key.
     */
    int alarmKey;
    int position;
    int toPosition;
    int plannerID;
    int day;
    int year;
    int seq;
    String ampm;
    String fromTime;
    String toTime;
    String textTime;
    /**
     * Number of following sequence slots that receive a copy of this slot's text, memo and color
     * on save. 0, including when the extra is absent, copies none.
     */
    int repeatTime;
    /**
     * Color code from 11–17, 21–27, 31–37, 41–47 or 51–57, each mapped to a background drawable.
     * onCreate replaces this start value with the stored color, and any code outside those ranges
     * shows the default background.
     */
    int color = 1;
    /**
     * Row being edited. Its fromTime and ampm feed the alarm calculation, and the add handler
     * writes it back with the edited values.
     */
    PlannerTimeCalendar plannerTime;
    Boolean purchased;
    Boolean repeatChecked;
    FirebaseEventLogging eventLogging;

    /**
     * Counter kept in AppStorage and raised by one each time this popup is created.
     */
    int actionCount = 0;
    /**
     * 0 selects the system default font, 1 to 4 select bundled font resources, and any other value
     * falls back to the type 1 font.
     */
    int appFontType = 1;
    Typeface typeface;
    AppStorage storage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the popup layout covers the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_plannertimeset_popup);
        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("timeset_popup_calendar_called", "timeset_popup_calendar_called","X");
        storage = new AppStorage(this);
        actionCount = storage.getActionCount();
        // Increments the stored action count before any other setup, so it counts every creation,
        // including ones later cancelled.
        storage.setActionCount(actionCount + 1);

        dbAdapter = new DataAdapterCalendar(this);

        text_Time = (TextView)findViewById(R.id.time_text2);
        text_planText = (EditText)findViewById(R.id.text_plantext);
        text_planRemark = (EditText)findViewById(R.id.text_remark);
        sw = (Switch)findViewById(R.id.sw_alarmSet);
        spinnerAlarmType = (Spinner)findViewById(R.id.spinner_alarmtype);
        toggleRepeat = (ToggleButton)findViewById(R.id.toggle1);
        btn_add = (Button)findViewById(R.id.btn_add);
        btn_cancel = (Button)findViewById(R.id.btn_cancel);
        tv_plan = (TextView)findViewById(R.id.tv_plan);
        tv_memo = (TextView)findViewById(R.id.tv_memo);
        tv_alarm = (TextView)findViewById(R.id.tv_alarm);



        // Turning the switch on only marks alarmSet; the type comes from the spinner and the time
        // from setOnAlarm. Turning it off clears alarm type, time and repeat so the saved row
        // carries no alarm data. The repeat toggle's checked state is not changed here.
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    alarmSet = "X";
                    spinnerAlarmType.setVisibility(View.VISIBLE);
                } else {
                    alarmSet = null;
                    alarmType = 0;
                    alarmTime = null;
                    alarmRepeat = null;
                    spinnerAlarmType.setVisibility(View.GONE);
                }
            }
        });


        // Reads the slot key and display data from the launching intent. ampm, fromTime and toTime
        // are used only when no stored row exists; timeText is shown unchanged in the header.
        Intent intent = getIntent();
        position = intent.getExtras().getInt("position");
        toPosition = intent.getExtras().getInt("toPosition");
        plannerID = intent.getExtras().getInt("plannerID");
        year = intent.getExtras().getInt("year");
        day = intent.getExtras().getInt("day");
        seq = intent.getExtras().getInt("seq");
        ampm = intent.getExtras().getString("ampm");
        fromTime = intent.getExtras().getString("fromTime");
        toTime = intent.getExtras().getString("toTime");
        textTime = intent.getExtras().getString("timeText");

        // Bundle.getInt returns 0 for a missing key, so a launch without this extra copies to no
        // following slots.
        repeatTime = intent.getExtras().getInt("repeatTime");

        text_Time.setText(textTime);

        // The adapter stays open for the read below and is closed at the end of setup.
        dbAdapter.open();
        plannerTime = dbAdapter.getPlannerTimeData(plannerID, year, day, seq);
        // No stored row for this key means the slot is empty. A new row is built with the key and
        // the intent's time range, while text, memo, color and alarm fields stay as the
        // constructor leaves them.
        if (plannerTime == null ) {
            plannerTime = new PlannerTimeCalendar();
            plannerTime.setPlannerID(plannerID);
            plannerTime.setYear(year);
            plannerTime.setDay(day);
            plannerTime.setSeq(seq);
            plannerTime.setAmpm(ampm);
            plannerTime.setFromTime(fromTime);
            plannerTime.setToTime(toTime);
        }

        text_planText.setText(plannerTime.getPlanText());
        text_planRemark.setText(plannerTime.getRemark());
        color = plannerTime.getColor();


        // Puts the caret after any existing text so typing appends rather than inserts at the
        // start.
        text_planText.setSelection(text_planText.length());
        text_planText.requestFocus();

        // The switch listener is already attached, so setting the switch on here also runs it.
        // Alarm type, time and repeat are read from the row only afterwards, so the listener
        // cannot overwrite the stored values.
        alarmSetOld = plannerTime.getAlarmSet();
        alarmSet = alarmSetOld;
        if (alarmSet != null && alarmSet.equals("X")) {
            sw.setChecked(true);
            spinnerAlarmType.setVisibility(View.VISIBLE);
        } else {
            sw.setChecked(false);
            spinnerAlarmType.setVisibility(View.GONE);
        }
        alarmType = plannerTime.getAlarmType();
        alarmTime = plannerTime.getAlarmTime();
        alarmRepeat = plannerTime.getRepeat();
        // The repeat toggle mirrors the stored flag; changes arrive through onToggleClicked.
        if (alarmRepeat != null && alarmRepeat.equals("X")) {
            toggleRepeat.setChecked(true);
        } else {
            toggleRepeat.setChecked(false);
        }


        context = this;
        // Shared with setOnAlarm and setOffAlarm inside the click listener.
        alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
        Intent intentAlarm = new Intent(context, AlarmReceiver.class);

        // Must follow the load of color above, because setTimeColor paints the header from that
        // field.
        setTimeColor();

        // Must follow the load of alarmType, because the initial spinner position is derived from
        // it.
        setSpinnerList();

        btn_add.setOnClickListener(onClick);
        btn_cancel.setOnClickListener(onClick);
        dbAdapter.close();

        // Applies the user's chosen font to every text view and button on the popup.
        storage = new AppStorage(this);
        appFontType = storage.getAppFontType();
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

        text_Time.setTypeface(typeface);
        text_planText.setTypeface(typeface);
        text_planRemark.setTypeface(typeface);
        tv_plan.setTypeface(typeface);
        tv_memo.setTypeface(typeface);
        tv_alarm.setTypeface(typeface);
        btn_add.setTypeface(typeface);
        btn_cancel.setTypeface(typeface);

        imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open for the focused plan text field. The add and cancel paths
        // both hide it before finishing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * One listener serves both buttons and dispatches by view id. Its private helpers setOnAlarm
     * and setOffAlarm read and write the activity fields directly.
     */
    final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_add:
                    eventLogging.setLogging("timeset_popup_calendar_add_clicked", "timeset_popup_calendar_add_clicked","X");
                    // Snapshots the slot's row as stored before this save, so the undo entry holds
                    // the pre-edit state.
                    PlannerTimeCalendar plannerTimeUndoData;
                    plannerTimeUndoData = dbAdapter.getPlannerTimeData(plannerTime.getPlannerID(), plannerTime.getYear(), plannerTime.getDay(), plannerTime.getSeq());
                    // A single undo sequence number is used for the edited slot and every repeat
                    // slot, so one undo step can restore them all together.
                    int nextUndoSeq = dbAdapter.getNextUndoSeq();
                    // With no stored row, the snapshot is a blank row for the same key. Its ampm
                    // and time range come from the master entry for the planner's time type and
                    // this seq, so undo restores an empty slot with the right times.
                    if (plannerTimeUndoData == null) {
                        plannerTimeUndoData = new PlannerTimeCalendar();
                        plannerTimeUndoData.setPlannerID(plannerID);
                        plannerTimeUndoData.setYear(year);
                        plannerTimeUndoData.setDay(day);
                        plannerTimeUndoData.setSeq(seq);
                        plannerTimeUndoData.setAmpm(dbAdapter.getPlannerMaster(dbAdapter.getPlannerData(plannerID).getTimeType(), seq).getAmpm());
                        plannerTimeUndoData.setFromTime(dbAdapter.getPlannerMaster(dbAdapter.getPlannerData(plannerID).getTimeType(), seq).getFromTime());
                        plannerTimeUndoData.setToTime(dbAdapter.getPlannerMaster(dbAdapter.getPlannerData(plannerID).getTimeType(), seq).getToTime());
                    }
                    // Reads the edited text and memo here; they are copied into the row only after
                    // the empty check passes.
                    String strPlanText = text_planText.getText().toString();
                    String strRemark = text_planRemark.getText().toString();


                    // Alarm request code is the concatenation of plannerID, two-digit year, three-digit day
                    // and three-digit seq, read as a long and cast to int
                    String alarmKeyString = Integer.toString(plannerID) + Integer.toString(year - 2000) + String.format("%03d", day) + String.format("%03d", seq);
                    // The key is computed before validation but used only on the save path below.
                    alarmKey = (int) Long.parseLong(alarmKeyString);

                    // Empty plan text shows the required message and keeps the popup open. No undo
                    // row is stored, the alarm is left as it was and nothing is written.
                    if (strPlanText.length() == 0) {
                        Toast.makeText(getApplicationContext(), R.string.multi_required_planText, Toast.LENGTH_SHORT).show();
                    } else {
                        // Stored before the alarm call and the update, so the undo group never
                        // contains edited values.
                        dbAdapter.insertPlannerTimeUndoData("timeset", nextUndoSeq, plannerTimeUndoData);
                        // setOnAlarm also rewrites alarmTime, which is copied into the row a few
                        // steps later, so it has to run first.
                        if (alarmSet != null && alarmSet.equals("X") ) {
                            setOnAlarm();
                        } else {
                            setOffAlarm();
                        }

                        // Copies the edited values into the row. alarmKey is stored even when the
                        // alarm is off.
                        plannerTime.setColor(color);
                        plannerTime.setPlanText(strPlanText);
                        plannerTime.setRemark(strRemark);

                        plannerTime.setAlarmKey(alarmKey);
                        plannerTime.setAlarmSet(alarmSet);
                        plannerTime.setAlarmType(alarmType);
                        plannerTime.setAlarmTime(alarmTime);
                        plannerTime.setRepeat(alarmRepeat);

                        dbAdapter.open();
                        dbAdapter.updatePlannerTimeData(plannerTime);

                        // Template for the repeat slots. The alarm fields are cleared so copies
                        // never carry an alarm; seq and the time range are filled for each slot in
                        // the loop.
                        PlannerTimeCalendar plannerTimeRepeatData = new PlannerTimeCalendar();
                        plannerTimeRepeatData.setPlannerID(plannerTime.getPlannerID());
                        plannerTimeRepeatData.setYear(plannerTime.getYear());
                        plannerTimeRepeatData.setDay(plannerTime.getDay());
                        plannerTimeRepeatData.setPlanText(plannerTime.getPlanText());
                        plannerTimeRepeatData.setRemark(plannerTime.getRemark());
                        plannerTimeRepeatData.setColor(plannerTime.getColor());
                        plannerTimeRepeatData.setAlarmKey(0);
                        plannerTimeRepeatData.setAlarmSet(null);
                        plannerTimeRepeatData.setAlarmType(0);
                        plannerTimeRepeatData.setAlarmTime(null);
                        plannerTimeRepeatData.setRepeat(null);
                        // For example, seq 10 with repeatTime 2 overwrites seqs 11 and 12. Each
                        // slot's current row is added to the same undo group first, then its ampm
                        // and range are taken from that seq's master entry, so each copy keeps its
                        // own time.
                        for(int i = 1; i <= repeatTime; i++)
                        {
                            PlannerTimeCalendar plannerTimeRepeatUndoData = dbAdapter.getPlannerTimeData(plannerTime.getPlannerID(), plannerTime.getYear(), plannerTime.getDay(), (plannerTime.getSeq() + i));
                            dbAdapter.insertPlannerTimeUndoData("timeset", nextUndoSeq, plannerTimeRepeatUndoData);
                            plannerTimeRepeatData.setSeq(plannerTime.getSeq() + i);
                            plannerTimeRepeatData.setAmpm(dbAdapter.getPlannerMaster(dbAdapter.getPlannerData(plannerID).getTimeType(), plannerTimeRepeatData.getSeq()).getAmpm());
                            plannerTimeRepeatData.setFromTime(dbAdapter.getPlannerMaster(dbAdapter.getPlannerData(plannerID).getTimeType(), plannerTimeRepeatData.getSeq()).getFromTime());
                            plannerTimeRepeatData.setToTime(dbAdapter.getPlannerMaster(dbAdapter.getPlannerData(plannerID).getTimeType(), plannerTimeRepeatData.getSeq()).getToTime());
                            dbAdapter.updatePlannerTimeData(plannerTimeRepeatData);
                        }

                        dbAdapter.close();

                        // Explicit broadcasts with the standard update action to each of the three
                        // widget providers, so every home-screen variant redraws with the new slot
                        // data.
                        Intent intent1 = new Intent(PlannerTimeSetPopupActivityCalendar.this, NewAppWidget.class);
                        intent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        sendBroadcast(intent1);
                        Intent intent2 = new Intent(PlannerTimeSetPopupActivityCalendar.this, NewAppWidget2.class);
                        intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        sendBroadcast(intent2);
                        Intent intent22 = new Intent(PlannerTimeSetPopupActivityCalendar.this, NewAppWidget2_2.class);
                        intent22.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        sendBroadcast(intent22);

                        // Returns the edited day so the calling screen can refresh that day.
                        Intent intent = new Intent();
                        intent.putExtra("day", day);
                        setResult(RESULT_OK, intent);

                        imm.hideSoftInputFromWindow(text_planText.getWindowToken(), 0);
                        finish();
                    }
                    break;
                case R.id.btn_cancel:
                    eventLogging.setLogging("timeset_popup_calendar_cancel_clicked", "timeset_popup_calendar_cancel_clicked","X");
                    imm.hideSoftInputFromWindow(text_planText.getWindowToken(), 0);
                    finish();
                    break;
            }
        }

        // Derives the alarm moment from the slot's start time minus the lead time of alarmType,
        // stores it in alarmTime and schedules an exact wakeup broadcast. For example, "8:05" pm
        // with type 3 becomes 20:05; 5 minutes is less than the 10-minute offset, so it borrows to
        // 19:65, and subtracting 10 gives 19:55, saved as "19:55".
        private void setOnAlarm() {
            int alarmHour, alarmMinute, offset, offsetHour;
            String fromTime = plannerTime.getFromTime();
            // Splitting with limit 2 yields the hour and the minutes; the minutes must parse as an
            // integer.
            String[] arrayFromTime = fromTime.split(":",2);
            alarmHour = Integer.parseInt(arrayFromTime[0]);
            alarmMinute = Integer.parseInt(arrayFromTime[1]);

            offset = 0;
            offsetHour = 0;
            // Converts to a 24-hour clock: "3:00" pm becomes 15, while "12:30" pm stays 12. Other
            // ampm values leave the hour as read.
            if (plannerTime.getAmpm().equals("pm") && alarmHour != 12) {
                alarmHour = alarmHour + 12;
            }

            // Types 2 to 5 subtract 5, 10, 15 or 30 minutes, and types 6 to 8 subtract 1, 2 or 3
            // hours. Type 1 and any other value keep both offsets at 0, so the alarm fires at the
            // start time.
            if (alarmType == 2) {
                offset = 5;
            } else if(alarmType == 3) {
                offset = 10;
            } else if(alarmType == 4) {
                offset = 15;
            } else if(alarmType == 5) {
                offset = 30;
            } else if(alarmType == 6) {
                offsetHour = 1;
            } else if(alarmType == 7) {
                offsetHour = 2;
            } else if(alarmType == 8) {
                offsetHour = 3;
            }

            // Borrows an hour when the minute offset is larger than the minutes, so the minutes
            // stay within 0 to 59 after subtraction.
            if (alarmMinute < offset) {
                alarmHour = alarmHour - 1;
                alarmMinute = alarmMinute + 60;
            }
            alarmHour = alarmHour - offsetHour;
            alarmMinute = alarmMinute - offset;

            // Minutes are written with two digits, so 8:00 is stored as "8:00" and 8:05 as "8:05".
            alarmTime = Integer.toString(alarmHour) + ":" + (alarmMinute < 10 ? "0" : "") + Integer.toString(alarmMinute);

            // Starts from now and replaces the year, day of year and clock fields. Calendar is
            // lenient by default, so an hour that went negative after subtraction rolls back into
            // the previous day.
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DAY_OF_YEAR, day);
            calendar.set(Calendar.HOUR_OF_DAY, alarmHour);
            calendar.set(Calendar.MINUTE, alarmMinute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // A moment already past shows the cannot-set message and schedules nothing. alarmTime
            // has already been updated and is still saved with the row.
            if (calendar.before(Calendar.getInstance())) {
                Toast.makeText(PlannerTimeSetPopupActivityCalendar.this, getString(R.string.multi_alarm_cannot_message), Toast.LENGTH_SHORT).show();
            } else {
                // The extras give the receiver the slot key and request code when the alarm fires.
                Intent intent = new Intent(context, AlarmReceiver.class);
                intent.putExtra("alarmKey", alarmKey);
                intent.putExtra("plannerID", plannerID);
                intent.putExtra("year", year);
                intent.putExtra("day", day);
                intent.putExtra("seq", seq);

                // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
                // Because alarmKey is unique per slot, rescheduling the same slot replaces its
                // earlier alarm in AlarmManager instead of adding a second one.
                pendingIntent = PendingIntent.getBroadcast(PlannerTimeSetPopupActivityCalendar.this, alarmKey, intent, PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
                // From Android 12 exact alarms need the user's permission. Without it, the system
                // settings screen for that permission opens and the method returns without
                // scheduling or a confirmation message, while the add handler goes on to save the
                // row.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if(alarmManager.canScheduleExactAlarms()){
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                    }else{
                        Intent intentSetAlarm = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                        startActivity(intentSetAlarm);
                        return;
                    }
                } else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
                // Shows the scheduled time; a whole hour is written with ":00".
                if (alarmMinute == 0) {
                    Toast.makeText(PlannerTimeSetPopupActivityCalendar.this, getString(R.string.multi_alarm_set_message)+"("+alarmHour+":00)", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PlannerTimeSetPopupActivityCalendar.this, getString(R.string.multi_alarm_set_message)+"("+alarmHour+":"+alarmMinute+")", Toast.LENGTH_SHORT).show();
                }

                }
            }

        // Rebuilds a PendingIntent with the same receiver class and request code as setOnAlarm
        // (extras do not count for matching) and cancels any alarm registered with it. It runs on
        // every save with the switch off; cancelling when nothing is scheduled has no effect, and
        // the message appears only if the alarm was on when the popup opened.
        private void setOffAlarm() {
            Intent intent = new Intent(context, AlarmReceiver.class);
            intent.putExtra("alarmKey", alarmKey);
            intent.putExtra("plannerID", plannerID);
            intent.putExtra("year", year);
            intent.putExtra("day", day);
            intent.putExtra("seq", seq);
            pendingIntent = PendingIntent.getBroadcast(PlannerTimeSetPopupActivityCalendar.this, alarmKey, intent, PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.cancel(pendingIntent);
            if(alarmSetOld != null && alarmSetOld.equals("X")) {
                Toast.makeText(PlannerTimeSetPopupActivityCalendar.this, R.string.multi_alarm_cancelled, Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Fills the lead-time spinner with eight labels. Spinner position p corresponds to alarmType p
     * + 1, so the labels must stay in the order of the types handled in setOnAlarm.
     */
    private void setSpinnerList() {
        arrayListAlarmType = new ArrayList<>();
        arrayListAlarmType.add(getString(R.string.multi_alarmtype01));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype02));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype03));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype04));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype05));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype06));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype07));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype08));

        arrayAdapterAlarmType = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item_alarm, arrayListAlarmType);
        spinnerAlarmType.setAdapter(arrayAdapterAlarmType);

        // Type 0, meaning nothing stored, selects the first entry; otherwise type 3 selects
        // position 2, for example.
        if (alarmType == 0) {
            spinnerAlarmType.setSelection(alarmType);
        } else {
            spinnerAlarmType.setSelection(alarmType - 1);
        }
        
        // Selecting an entry sets alarmType and resets alarmTime to the slot start. setOnAlarm
        // replaces that time with the offset moment when the alarm is on at save.
        spinnerAlarmType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                alarmType = i + 1;
                alarmTime = plannerTime.getFromTime();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Paints the header from the stored color code when the popup opens. Codes 21 to 27 get white
     * text and every other code gray; an unknown code uses the default background.
     */
    private void setTimeColor() {
        switch (color) {
            case 11:
                text_Time.setBackgroundResource(R.drawable.background11);
                setTextColor(text_Time, 1);
                break;
            case 12:
                text_Time.setBackgroundResource(R.drawable.background12);
                setTextColor(text_Time, 1);
                break;
            case 13:
                text_Time.setBackgroundResource(R.drawable.background13);
                setTextColor(text_Time, 1);
                break;
            case 14:
                text_Time.setBackgroundResource(R.drawable.background14);
                setTextColor(text_Time, 1);
                break;
            case 15:
                text_Time.setBackgroundResource(R.drawable.background15);
                setTextColor(text_Time, 1);
                break;
            case 16:
                text_Time.setBackgroundResource(R.drawable.background16);
                setTextColor(text_Time, 1);
                break;
            case 17:
                text_Time.setBackgroundResource(R.drawable.background17);
                setTextColor(text_Time, 1);
                break;
            case 21:
                text_Time.setBackgroundResource(R.drawable.background21);
                setTextColor(text_Time, 2);
                break;
            case 22:
                text_Time.setBackgroundResource(R.drawable.background22);
                setTextColor(text_Time, 2);
                break;
            case 23:
                text_Time.setBackgroundResource(R.drawable.background23);
                setTextColor(text_Time, 2);
                break;
            case 24:
                text_Time.setBackgroundResource(R.drawable.background24);
                setTextColor(text_Time, 2);
                break;
            case 25:
                text_Time.setBackgroundResource(R.drawable.background25);
                setTextColor(text_Time, 2);
                break;
            case 26:
                text_Time.setBackgroundResource(R.drawable.background26);
                setTextColor(text_Time, 2);
                break;
            case 27:
                text_Time.setBackgroundResource(R.drawable.background27);
                setTextColor(text_Time, 2);
                break;
            case 31:
                text_Time.setBackgroundResource(R.drawable.background31);
                setTextColor(text_Time, 1);
                break;
            case 32:
                text_Time.setBackgroundResource(R.drawable.background32);
                setTextColor(text_Time, 1);
                break;
            case 33:
                text_Time.setBackgroundResource(R.drawable.background33);
                setTextColor(text_Time, 1);
                break;
            case 34:
                text_Time.setBackgroundResource(R.drawable.background34);
                setTextColor(text_Time, 1);
                break;
            case 35:
                text_Time.setBackgroundResource(R.drawable.background35);
                setTextColor(text_Time, 1);
                break;
            case 36:
                text_Time.setBackgroundResource(R.drawable.background36);
                setTextColor(text_Time, 1);
                break;
            case 37:
                text_Time.setBackgroundResource(R.drawable.background37);
                setTextColor(text_Time, 1);
                break;
            case 41:
                text_Time.setBackgroundResource(R.drawable.background41);
                setTextColor(text_Time, 1);
                break;
            case 42:
                text_Time.setBackgroundResource(R.drawable.background42);
                setTextColor(text_Time, 1);
                break;
            case 43:
                text_Time.setBackgroundResource(R.drawable.background43);
                setTextColor(text_Time, 1);
                break;
            case 44:
                text_Time.setBackgroundResource(R.drawable.background44);
                setTextColor(text_Time, 1);
                break;
            case 45:
                text_Time.setBackgroundResource(R.drawable.background45);
                setTextColor(text_Time, 1);
                break;
            case 46:
                text_Time.setBackgroundResource(R.drawable.background46);
                setTextColor(text_Time, 1);
                break;
            case 47:
                text_Time.setBackgroundResource(R.drawable.background47);
                setTextColor(text_Time, 1);
                break;
            case 51:
                text_Time.setBackgroundResource(R.drawable.background51);
                setTextColor(text_Time, 1);
                break;
            case 52:
                text_Time.setBackgroundResource(R.drawable.background52);
                setTextColor(text_Time, 1);
                break;
            case 53:
                text_Time.setBackgroundResource(R.drawable.background53);
                setTextColor(text_Time, 1);
                break;
            case 54:
                text_Time.setBackgroundResource(R.drawable.background54);
                setTextColor(text_Time, 1);
                break;
            case 55:
                text_Time.setBackgroundResource(R.drawable.background55);
                setTextColor(text_Time, 1);
                break;
            case 56:
                text_Time.setBackgroundResource(R.drawable.background56);
                setTextColor(text_Time, 1);
                break;
            case 57:
                text_Time.setBackgroundResource(R.drawable.background57);
                setTextColor(text_Time, 1);
                break;
            default:
                text_Time.setBackgroundResource(R.drawable.background_default);
                setTextColor(text_Time, 1);
                break;
        }
    }

    /**
     * Style 1 gives gray text and any other value gives white.
     */
    private void setTextColor(TextView textTime, int textStyle) {
        if (textStyle == 1) {
            textTime.setTextColor(getResources().getColor(R.color.textGrayBig));
        } else {
            textTime.setTextColor(getResources().getColor(R.color.textWhiteBig));
        }
    }
    /**
     * Only the view with id toggle1 is handled. It sets alarmRepeat to "X" or null, which reaches
     * the database only when add is pressed.
     */
    public void onToggleClicked(View view) {
        boolean on = ((ToggleButton) view).isChecked();

        switch (view.getId()) {
            case R.id.toggle1:
                if(on) {
                    alarmRepeat = "X";
                } else {
                    alarmRepeat = null;
                }
        }
    }

    /**
     * Previews the chosen color on the header and records its code. The code is saved only on add,
     * and an unlisted view id leaves both the header and color unchanged. Codes 21 to 27 use white
     * text like setTimeColor.
     */
    public void onColorClick(View view) {
        switch (view.getId()) {
            case R.id.btn_color11:
                text_Time.setBackgroundResource(R.drawable.background11);
                setTextColor(text_Time, 1);
                color = 11;
                break;
            case R.id.btn_color12:
                text_Time.setBackgroundResource(R.drawable.background12);
                setTextColor(text_Time, 1);
                color = 12;
                break;
            case R.id.btn_color13:
                text_Time.setBackgroundResource(R.drawable.background13);
                setTextColor(text_Time, 1);
                color = 13;
                break;
            case R.id.btn_color14:
                text_Time.setBackgroundResource(R.drawable.background14);
                setTextColor(text_Time, 1);
                color = 14;
                break;
            case R.id.btn_color15:
                text_Time.setBackgroundResource(R.drawable.background15);
                setTextColor(text_Time, 1);
                color = 15;
                break;
            case R.id.btn_color16:
                text_Time.setBackgroundResource(R.drawable.background16);
                setTextColor(text_Time, 1);
                color = 16;
                break;
            case R.id.btn_color17:
                text_Time.setBackgroundResource(R.drawable.background17);
                setTextColor(text_Time, 1);
                color = 17;
                break;
            case R.id.btn_color21:
                text_Time.setBackgroundResource(R.drawable.background21);
                setTextColor(text_Time, 2);
                color = 21;
                break;
            case R.id.btn_color22:
                text_Time.setBackgroundResource(R.drawable.background22);
                setTextColor(text_Time, 2);
                color = 22;
                break;
            case R.id.btn_color23:
                text_Time.setBackgroundResource(R.drawable.background23);
                setTextColor(text_Time, 2);
                color = 23;
                break;
            case R.id.btn_color24:
                text_Time.setBackgroundResource(R.drawable.background24);
                setTextColor(text_Time, 2);
                color = 24;
                break;
            case R.id.btn_color25:
                text_Time.setBackgroundResource(R.drawable.background25);
                setTextColor(text_Time, 2);
                color = 25;
                break;
            case R.id.btn_color26:
                text_Time.setBackgroundResource(R.drawable.background26);
                setTextColor(text_Time, 2);
                color = 26;
                break;
            case R.id.btn_color27:
                text_Time.setBackgroundResource(R.drawable.background27);
                setTextColor(text_Time, 2);
                color = 27;
                break;
            case R.id.btn_color31:
                text_Time.setBackgroundResource(R.drawable.background31);
                setTextColor(text_Time, 1);
                color = 31;
                break;
            case R.id.btn_color32:
                text_Time.setBackgroundResource(R.drawable.background32);
                setTextColor(text_Time, 1);
                color = 32;
                break;
            case R.id.btn_color33:
                text_Time.setBackgroundResource(R.drawable.background33);
                setTextColor(text_Time, 1);
                color = 33;
                break;
            case R.id.btn_color34:
                text_Time.setBackgroundResource(R.drawable.background34);
                setTextColor(text_Time, 1);
                color = 34;
                break;
            case R.id.btn_color35:
                text_Time.setBackgroundResource(R.drawable.background35);
                setTextColor(text_Time, 1);
                color = 35;
                break;
            case R.id.btn_color36:
                text_Time.setBackgroundResource(R.drawable.background36);
                setTextColor(text_Time, 1);
                color = 36;
                break;
            case R.id.btn_color37:
                text_Time.setBackgroundResource(R.drawable.background37);
                setTextColor(text_Time, 1);
                color = 37;
                break;
            case R.id.btn_color41:
                text_Time.setBackgroundResource(R.drawable.background41);
                setTextColor(text_Time, 1);
                color = 41;
                break;
            case R.id.btn_color42:
                text_Time.setBackgroundResource(R.drawable.background42);
                setTextColor(text_Time, 1);
                color = 42;
                break;
            case R.id.btn_color43:
                text_Time.setBackgroundResource(R.drawable.background43);
                setTextColor(text_Time, 1);
                color = 43;
                break;
            case R.id.btn_color44:
                text_Time.setBackgroundResource(R.drawable.background44);
                setTextColor(text_Time, 1);
                color = 44;
                break;
            case R.id.btn_color45:
                text_Time.setBackgroundResource(R.drawable.background45);
                setTextColor(text_Time, 1);
                color = 45;
                break;
            case R.id.btn_color46:
                text_Time.setBackgroundResource(R.drawable.background46);
                setTextColor(text_Time, 1);
                color = 46;
                break;
            case R.id.btn_color47:
                text_Time.setBackgroundResource(R.drawable.background47);
                setTextColor(text_Time, 1);
                color = 47;
                break;
            case R.id.btn_color51:
                text_Time.setBackgroundResource(R.drawable.background51);
                setTextColor(text_Time, 1);
                color = 51;
                break;
            case R.id.btn_color52:
                text_Time.setBackgroundResource(R.drawable.background52);
                setTextColor(text_Time, 1);
                color = 52;
                break;
            case R.id.btn_color53:
                text_Time.setBackgroundResource(R.drawable.background53);
                setTextColor(text_Time, 1);
                color = 53;
                break;
            case R.id.btn_color54:
                text_Time.setBackgroundResource(R.drawable.background54);
                setTextColor(text_Time, 1);
                color = 54;
                break;
            case R.id.btn_color55:
                text_Time.setBackgroundResource(R.drawable.background55);
                setTextColor(text_Time, 1);
                color = 55;
                break;
            case R.id.btn_color56:
                text_Time.setBackgroundResource(R.drawable.background56);
                setTextColor(text_Time, 1);
                color = 56;
                break;
            case R.id.btn_color57:
                text_Time.setBackgroundResource(R.drawable.background57);
                setTextColor(text_Time, 1);
                color = 57;
                break;
            default:
                break;
        }
    }

    /**
     * Any result other than RESULT_OK shows the cancelled message, whatever the request code or
     * returned data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK ) {
            Toast.makeText(PlannerTimeSetPopupActivityCalendar.this, R.string.multi_canceled, Toast.LENGTH_SHORT).show();
        }
    }

}
