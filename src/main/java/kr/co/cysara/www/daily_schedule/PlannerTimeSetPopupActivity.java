/*
 * Shows a popup for editing one time slot of a planner. It loads the slot's plan text, memo,
 * colour, alarm and repeat settings from DataAdapter, and lets the user change them through a text
 * field, a memo field, colour buttons, an alarm switch, an alarm-offset spinner and a repeat
 * toggle. Add writes an undo snapshot of every row it will touch, then schedules or cancels the
 * slot's system alarm. It saves the slot, copies the text, memo and colour into the next
 * repeatTime slots, asks four widget providers to refresh, and returns the day to the caller.
 * Cancel only hides the keyboard and closes the popup.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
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

public class PlannerTimeSetPopupActivity extends AppCompatActivity {

    TextView text_Time,tv_plan,tv_memo,tv_alarm;
    EditText text_planText;
    EditText text_planRemark;
    Switch sw;
    ToggleButton toggleRepeat;
    Spinner spinnerAlarmType;
    Button btn_add;
    Button btn_cancel;

    DataAdapter dbAdapter;
    PlannerTime plannerTime;

    /**
     * plannerID, day and seq together pick the row that is loaded and saved, and they are also
     * joined into alarmKey when Add is pressed.
     */
    int plannerID;
    int day;
    int seq;
    int toPosition;
    String textTime;
    int position;
    /**
     * Number of slots after seq that take this slot's text, memo and colour on save; 0 means only
     * this slot is written.
     */
    int repeatTime;

    /**
     * Colour code, loaded from the row and changed by onColorClick. The tens digit (1 to 5) picks
     * a group and the units digit (1 to 7) a shade. Any code outside 11-57 shows the default
     * background.
     */
    int color = 1;
    /**
     * Copy of the stored action counter, read in onCreate just before it is written back one
     * higher.
     */
    int actionCount=0;

    AppStorage storage;
    FirebaseEventLogging eventLogging;
    InputMethodManager imm;

    //alarm
    Context context;
    AlarmManager alarmManager;
    PendingIntent pendingIntent;
    Calendar calendar;
    /**
     * Alarm request code, rebuilt from plannerID, day and seq each time Add is pressed and saved
     * with the row.
     */
    int alarmKey;
    /**
     * "X" while the alarm switch is on and null while it is off; the value is saved as the row's
     * alarmSet.
     */
    String alarmSet;
    /**
     * The alarmSet value as loaded, kept so setOffAlarm only reports a cancellation when an alarm
     * had been on.
     */
    String alarmSetOld;
    /**
     * 0 when no alarm is set, otherwise the spinner position plus one (1 to 8); setOnAlarm turns
     * it into an offset before the start time.
     */
    int alarmType;
    /**
     * Alarm moment as "H:mm" text. setOnAlarm rewrites it, the spinner sets it to the start time
     * and the switch clears it.
     */
    String alarmTime;
    Boolean repeatChecked;
    Boolean purchased;
    /**
     * "X" when the repeat toggle is on and null otherwise, saved as the row's repeat value.
     */
    String alarmRepeat;

    ArrayList<String> arrayListAlarmType;
    ArrayAdapter<String> arrayAdapterAlarmType;


    int appFontType = 1;//0:default, 1:cookierun, 2: nanumbarungothic, 3: hangeulnuri, 4: heiroflight
    Typeface typeface;

    /**
     * Builds the popup: it reads the slot's keys from the launching intent and loads that row. It
     * fills the fields and alarm controls from it and applies the chosen font. The database is
     * opened only around the load and closed again before the method returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //full-screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The layout must be set before any findViewById call below, or they return null.
        setContentView(R.layout.activity_plannertimeset_popup);

        //event logging
        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("timeset_popup_called", "timeset_popup_called", "X");

        storage = new AppStorage(this);
        // Each opening of the popup raises the stored action counter by one.
        actionCount = storage.getActionCount();
        storage.setActionCount(actionCount+1);
        dbAdapter = new DataAdapter(this);

        text_Time = this.findViewById(R.id.time_text2);
        text_planText =findViewById(R.id.text_plantext);
        text_planRemark =findViewById(R.id.text_remark);
        sw = findViewById(R.id.sw_alarmSet);
        spinnerAlarmType = findViewById(R.id.spinner_alarmtype);
        toggleRepeat = findViewById(R.id.toggle1);
        btn_add = findViewById(R.id.btn_add);
        btn_cancel = findViewById(R.id.btn_cancel);
        tv_plan = findViewById(R.id.tv_plan);
        tv_memo = findViewById(R.id.tv_memo);
        tv_alarm = findViewById(R.id.tv_alarm);

        //스위치
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on only marks the alarm as wanted; the offset comes from the
                // spinner, which becomes visible.
                if(isChecked){
                    alarmSet = "X";
                    spinnerAlarmType.setVisibility(View.VISIBLE);
                }else{
                    // Turning the switch off clears every alarm field, so a later save writes the
                    // row with no alarm and setOffAlarm cancels any scheduled one.
                    alarmSet = null;
                    alarmType = 0;
                    alarmTime = null;
                    alarmRepeat = null;
                    spinnerAlarmType.setVisibility(View.GONE);
                }
            }
        });

        Intent intent = getIntent();
        // getExtras() must return a bundle here. Any missing int key reads as 0 and a missing
        // timeText as null.
        position = intent.getExtras().getInt("position");
        toPosition = intent.getExtras().getInt("toPosition");
        plannerID = intent.getExtras().getInt("plannerID");
        day = intent.getExtras().getInt("day");
        seq = intent.getExtras().getInt("seq");
        textTime = intent.getExtras().getString("timeText");
        repeatTime = intent.getExtras().getInt("repeatTime");

        text_Time.setText(textTime);

        dbAdapter.open();
        // The loaded PlannerTime stays in plannerTime and is the object written back on save, so
        // fields not set on it below, such as the start time and am/pm, keep their stored values.
        plannerTime = dbAdapter.getPlannerTimeData(plannerID,day,seq);
        text_planText.setText(plannerTime.getPlanText());
        text_planRemark.setText(plannerTime.getRemark());
        color = plannerTime.getColor();
        text_planText.setSelection(text_planText.length());//포커스 커서 뒤로
        text_planText.requestFocus();

        //alarm_set
        alarmSet = plannerTime.getAlarmSet();//원본유지
        // alarmSet is read into the field before the switch is set, so the field already holds the
        // stored value when the listener runs.
        alarmSetOld = alarmSet;//old
        // The listener is attached earlier, so setChecked(true) on an unchecked switch runs it.
        // alarmType and alarmTime are read after this block, so the listener's reset branch cannot
        // wipe the values just loaded.
        if(alarmSet != null && alarmSet.equals("X")){
            sw.setChecked(true);
            spinnerAlarmType.setVisibility(View.VISIBLE);
        }else {
            sw.setChecked(false);
            spinnerAlarmType.setVisibility(View.GONE);
        }
        //alarm_type
        alarmType = plannerTime.getAlarmType();

        //alarm_time
        alarmTime = plannerTime.getAlarmTime();

        //repeat
        alarmRepeat = plannerTime.getRepeat();//원본유지
        // setChecked does not go through onToggleClicked, so alarmRepeat is taken straight from
        // the row here.
        if(alarmRepeat != null && alarmRepeat.equals("X")){
            toggleRepeat.setChecked(true);
        }else {
            toggleRepeat.setChecked(false);
        }
        
        //alarm
        context = this;
        // AlarmManager and context are kept in fields because setOnAlarm and setOffAlarm, which
        // run later from the click listener, use them.
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        final Intent alarmIntent = new Intent(context, AlarmReceiver.class);

        // Both calls need the values loaded above: setTimeColor reads color and setSpinnerList
        // selects the row for alarmType.
        setTimeColor();
        setSpinnerList();

        btn_add.setOnClickListener(onClick);
        btn_cancel.setOnClickListener(onClick);

        // Closes the adapter opened for the load; the save path opens it again before writing.
        dbAdapter.close();

        storage = new AppStorage(this);
        appFontType = storage.getAppFontType();

        // Font types 0 to 4 map to one typeface each. Any other stored value falls back to the
        // same font as type 1.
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
        }else{
            typeface = getResources().getFont(R.font.cookierunregular);
        }

        // The chosen typeface is applied to every label, field and button in the popup.
        text_Time.setTypeface(typeface);
        text_planText.setTypeface(typeface);
        text_planRemark.setTypeface(typeface);
        tv_plan.setTypeface(typeface);
        tv_memo.setTypeface(typeface);
        tv_alarm.setTypeface(typeface);
        btn_add.setTypeface(typeface);
        btn_cancel.setTypeface(typeface);

        //setting : 소프트 키보드 자동 실행 - 위에 text_planText.requestFocus();와 함께 사용 필요
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up for the focused plan text field; both buttons hide it
        // again before finishing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);

    }

    /**
     * One listener serves both buttons. It also holds setOnAlarm and setOffAlarm, which read and
     * write the activity's alarm fields.
     */
    final View.OnClickListener onClick = new View.OnClickListener(){
        public void onClick(View view){
            switch (view.getId()){
                case R.id.btn_add:
                    eventLogging.setLogging("timeset_popup_add_clicked", "timeset_popup_add_clicked", "X");

                    // The undo snapshot is written once the plan text is known to be there. The
                    // repeat rows later reuse the same seqUndo, so every row touched by this save
                    // shares one undo sequence number.
                    PlannerTime plannerTimeSnapshot_old = dbAdapter.getPlannerTimeData(plannerTime.getPlannerID(), plannerTime.getDay(),plannerTime.getSeq());
                    int seqUndo = dbAdapter.getNextUndoSeq();

                    String planText = text_planText.getText().toString();
                    String remark = text_planRemark.getText().toString();

                    // The alarm's request code is plannerID, day and three-digit seq written one
                    // after another as decimal text and parsed back. For example, plannerID 3, day 2
                    // and seq 15 give "32015", which is 32015. setOnAlarm and setOffAlarm both pass
                    // this value to PendingIntent.getBroadcast, so they address the same alarm. If
                    // the joined text is larger than Integer.MAX_VALUE, parseInt throws
                    // NumberFormatException.
                    String key = Integer.toString(plannerID)+Integer.toString(day)+String.format("%03d", seq);
                    alarmKey = Integer.parseInt(key);

                    // Empty plan text only shows a message. Nothing is written, no undo entry is
                    // made and the popup stays open.
                    if (planText.length() == 0 ){
                        Toast.makeText(getApplicationContext(),R.string.multi_required_planText, Toast.LENGTH_SHORT).show();
                    }else {
                        // The snapshot taken before any change is stored first, so undo can
                        // restore the row as it was before this save.
                        dbAdapter.insertPlannerTimeUndoData("timeset",seqUndo,plannerTimeSnapshot_old);
                        //alarm set
                        if(alarmSet != null && alarmSet.equals("X")){
                            // setOnAlarm also replaces alarmTime with the computed alarm moment,
                            // which is then copied into plannerTime below.
                            setOnAlarm();
                        }else{
                            // Cancelling runs even when no alarm was ever set, so turning the
                            // switch off always clears the alarm under this key.
                            setOffAlarm();
                        }

                        //입력 후 db에 저장
                        plannerTime.setColor(color);
                        plannerTime.setPlanText(planText);
                        plannerTime.setRemark(remark);

                        // The row keeps the request code its alarm was scheduled under, along with
                        // the alarm settings chosen in the popup.
                        plannerTime.setAlarmKey(alarmKey);
                        plannerTime.setAlarmSet(alarmSet);
                        plannerTime.setAlarmType(alarmType);
                        plannerTime.setAlarmTime(alarmTime);
                        plannerTime.setRepeat(alarmRepeat);

                        // The update of this row and the repeat loop run inside one open/close
                        // pair.
                        dbAdapter.open();
                        dbAdapter.updatePlannerTimeData(plannerTime);

                        // A single template object is reused for all repeat rows; only its seq
                        // changes each pass.
                        PlannerTime plannerTimeRepeat = new PlannerTime();
                        plannerTimeRepeat.setPlannerID(plannerTime.getPlannerID());
                        plannerTimeRepeat.setDay(plannerTime.getDay());
                        plannerTimeRepeat.setPlanText(plannerTime.getPlanText());
                        plannerTimeRepeat.setRemark(plannerTime.getRemark());
                        plannerTimeRepeat.setColor(plannerTime.getColor());
                        // Repeat rows get the text, memo and colour but no alarm: key 0, alarm
                        // set, type, time and repeat all cleared.
                        plannerTimeRepeat.setAlarmKey(0);
                        plannerTimeRepeat.setAlarmSet(null);
                        plannerTimeRepeat.setAlarmType(0);
                        plannerTimeRepeat.setAlarmTime(null);
                        plannerTimeRepeat.setRepeat(null);

                        // For example, seq 4 with repeatTime 2 overwrites seqs 5 and 6. Each row's
                        // current content is saved under the same seqUndo before it is replaced.
                        for(int i = 1; i <= repeatTime; i++){
                            PlannerTime plannerTimeSnapshot = dbAdapter.getPlannerTimeData(plannerTime.getPlannerID(), plannerTime.getDay(),plannerTime.getSeq()+i);
                            dbAdapter.insertPlannerTimeUndoData("timeset",seqUndo,plannerTimeSnapshot);

                            plannerTimeRepeat.setSeq(plannerTime.getSeq()+i);
                            dbAdapter.updatePlannerTimeData(plannerTimeRepeat);
                        }
                        dbAdapter.close();

                        //widget
                        Intent newAppWidget1 = new Intent(PlannerTimeSetPopupActivity.this, NewAppWidget.class);
                        // Each widget provider gets its own explicit update broadcast, so every
                        // widget kind redraws with the saved data.
                        newAppWidget1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        sendBroadcast(newAppWidget1);

                        Intent newAppWidget2 = new Intent(PlannerTimeSetPopupActivity.this, NewAppWidget2.class);
                        newAppWidget2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        sendBroadcast(newAppWidget2);

                        Intent newAppWidget2_2 = new Intent(PlannerTimeSetPopupActivity.this, NewAppWidget2_2.class);
                        newAppWidget2_2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        sendBroadcast(newAppWidget2_2);

                        Intent newAppWidget4 = new Intent(PlannerTimeSetPopupActivity.this, NewAppWidget4.class);
                        newAppWidget4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        sendBroadcast(newAppWidget4);

                        //전달할 데이터를 담을 인텐트 생성
                        Intent resultIntent = new Intent();
                        // The caller gets RESULT_OK with the edited day, which tells it which day
                        // to refresh.
                        resultIntent.putExtra("day", day);
                        // 결과값을 메인으로 전달
                        setResult(RESULT_OK, resultIntent);
                        // 소프트 키보드 없애기
                        imm.hideSoftInputFromWindow(text_planText.getWindowToken(), 0);

                        // finish() is reached only after a save, so the popup cannot close through
                        // Add with empty text.
                        finish();

                    }
                    break;
                // Cancel writes nothing and sets no result, so the caller receives the default
                // RESULT_CANCELED.
                case R.id.btn_cancel:
                    eventLogging.setLogging("timeset_popup_cancel_clicked", "timeset_popup_cancel_clicked", "X");
                    //소프트 키보드 없애기
                    imm.hideSoftInputFromWindow(text_planText.getWindowToken(), 0);
                    finish();
                    break;
            }
        }

        // Works out the alarm moment from the slot's start time minus the offset chosen by
        // alarmType. It stores that as alarmTime and schedules an exact wake-up broadcast to
        // AlarmReceiver under alarmKey, at the next time that moment falls.
        private void setOnAlarm() {
            String fromTimeStr = plannerTime.getFromTime();
            // The start time is expected as "h:mm" on a 12-hour clock, with am or pm held
            // separately; a missing ':' makes arrfromTime[1] throw.
            String[] arrfromTime = fromTimeStr.split(":",2);

            int hi = Integer.parseInt(arrfromTime[0]);
            int mi = Integer.parseInt(arrfromTime[1]);

            // pm hours are moved to a 24-hour clock, for example 2 pm becomes 14; 12 pm stays 12.
            if(plannerTime.getAmpm().equals("pm") && hi != 12){
                hi += 12;
            }

            int alarmMin = 0;
            int alarmHour = 0;

            // Types 2 to 5 subtract 5, 10, 15 or 30 minutes, and types 6 to 8 subtract 1, 2 or 3
            // hours. Types 0 and 1 leave the alarm at the start time.
            switch (alarmType){
                case 2:
                    alarmMin = 5;
                    break;
                case 3:
                    alarmMin = 10;
                    break;
                case 4:
                    alarmMin = 15;
                    break;
                case 5:
                    alarmMin = 30;
                    break;
                case 6:
                    alarmHour = 1;
                    break;
                case 7:
                    alarmHour = 2;
                    break;
                case 8:
                    alarmHour = 3;
                    break;
                default:
                    break;
            }

            // Borrows an hour when the minute offset is larger than the minutes. For example, 9:05
            // with a 10-minute offset becomes 8:65 here and 8:55 after the subtraction below.
            if(mi < alarmMin){
                hi = hi - 1;
                mi = mi + 60;
            }

            // Example: 2:30 pm with type 5 gives hi 14 and mi 30; no borrow is needed, so the
            // alarm falls at 14:00 and alarmTime is "14:00".
            hi = hi - alarmHour;
            mi = mi - alarmMin;

            // Minutes are written with two digits: 8:00 is written "8:00" and 8:05 "8:05".
            alarmTime = Integer.toString(hi)+":"+(mi < 10 ? "0" : "")+Integer.toString(mi);

            //set alarm
            calendar = Calendar.getInstance();
            // The alarm is first placed today at hi:mi with seconds and milliseconds zeroed, so it
            // fires on the minute.
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, hi);
            calendar.set(Calendar.MINUTE, mi);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // A moment already past today is moved to tomorrow, so the alarm always lies in the
            // future.
            if(calendar.before(Calendar.getInstance())){
                calendar.add(Calendar.DATE, 1);
            }

            final Intent alarmIntent = new Intent(context, AlarmReceiver.class);

            // AlarmReceiver gets the key and the slot identity, so it can find the row the alarm
            // belongs to.
            alarmIntent.putExtra("alarmKey",alarmKey);
            alarmIntent.putExtra("plannerID", plannerID);
            alarmIntent.putExtra("day",day);
            alarmIntent.putExtra("seq", seq);


            // The request code is alarmKey, so saving again for the same slot replaces its earlier
            // alarm. FLAG_UPDATE_CURRENT swaps in the new extras.
            pendingIntent = PendingIntent.getBroadcast(PlannerTimeSetPopupActivity.this, alarmKey, alarmIntent,
                    PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            // From Android 12 on, exact alarms need the app to be allowed to schedule them.
            // Without that, the settings screen for the permission opens and no alarm is scheduled
            // on this save, though the row is still saved with the alarm on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if(alarmManager.canScheduleExactAlarms()){
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

                }else {
                    //권한 없는 경우 처리
                    Intent ii = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                    startActivity(ii);
                }
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }

            // The toast writes a zero minute as ":00"; other minutes are appended as the integer
            // value.
            if(mi == 0){
                Toast.makeText(PlannerTimeSetPopupActivity.this,getString(R.string.multi_alarm_set_message)+"("+hi+":00)", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(PlannerTimeSetPopupActivity.this,getString(R.string.multi_alarm_set_message)+"("+hi+":"+mi+")", Toast.LENGTH_SHORT).show();
            }
        }

        // Cancels any alarm registered under alarmKey for AlarmReceiver. PendingIntent matching
        // ignores extras, so this intent finds the one made by setOnAlarm even though it carries
        // no alarmKey extra.
        private void setOffAlarm() {
            final Intent alarmIntent = new Intent(context, AlarmReceiver.class);

            alarmIntent.putExtra("plannerID", plannerID);
            alarmIntent.putExtra("day",day);
            alarmIntent.putExtra("seq", seq);

            pendingIntent = PendingIntent.getBroadcast(PlannerTimeSetPopupActivity.this, alarmKey, alarmIntent,
                    PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            alarmManager.cancel(pendingIntent);

            // The cancellation message appears only if the row had its alarm on when the popup
            // opened.
            if(alarmSetOld != null&& alarmSetOld.equals("X")){
                Toast.makeText(PlannerTimeSetPopupActivity.this,R.string.multi_alarm_cancelled, Toast.LENGTH_SHORT).show();
            }
        }
    };

    //spinner
    private void setSpinnerList() {
        //spinner
        arrayListAlarmType = new ArrayList<>();
        // Eight labels fill spinner positions 0 to 7, which the selection listener turns into
        // alarm types 1 to 8.
        arrayListAlarmType.add(getString(R.string.multi_alarmtype01));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype02));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype03));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype04));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype05));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype06));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype07));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype08));

        arrayAdapterAlarmType = new ArrayAdapter<String>(getApplicationContext(),R.layout.spinner_item_alarm,arrayListAlarmType);
        spinnerAlarmType.setAdapter(arrayAdapterAlarmType);

        // A stored type of 0 (no alarm) and type 1 both select the first row; other types select
        // position type − 1, so type 5 selects position 4.
        if(alarmType == 0){
            spinnerAlarmType.setSelection(alarmType);
        }else {
            spinnerAlarmType.setSelection(alarmType - 1);
        }

        spinnerAlarmType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection sets the type as the position plus one, so any selection moves
                // alarmType away from 0.
                alarmType = position + 1;
                // alarmTime is reset to the start time here; setOnAlarm replaces it with the
                // offset moment when Add saves with the alarm on.
                alarmTime = plannerTime.getFromTime();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Paints the time label for the colour loaded from the row, using the same code-to-background
     * mapping as onColorClick but without changing color.
     */
    private void setTimeColor() {
        // Group 2 (codes 21 to 27) gets white text; every other group, and the default, gets gray
        // text.
        switch (color){
            case 11:
                text_Time.setBackgroundResource(R.drawable.background11);
                setTextColor(text_Time,1);
                break;
            case 12:
                text_Time.setBackgroundResource(R.drawable.background12);
                setTextColor(text_Time,1);
                break;
            case 13:
                text_Time.setBackgroundResource(R.drawable.background13);
                setTextColor(text_Time,1);
                break;
            case 14:
                text_Time.setBackgroundResource(R.drawable.background14);
                setTextColor(text_Time,1);
                break;
            case 15:
                text_Time.setBackgroundResource(R.drawable.background15);
                setTextColor(text_Time,1);
                break;
            case 16:
                text_Time.setBackgroundResource(R.drawable.background16);
                setTextColor(text_Time,1);
                break;
            case 17:
                text_Time.setBackgroundResource(R.drawable.background17);
                setTextColor(text_Time,1);
                break;
            case 21:
                text_Time.setBackgroundResource(R.drawable.background21);
                setTextColor(text_Time,2);
                break;
            case 22:
                text_Time.setBackgroundResource(R.drawable.background22);
                setTextColor(text_Time,2);
                break;
            case 23:
                text_Time.setBackgroundResource(R.drawable.background23);
                setTextColor(text_Time,2);
                break;
            case 24:
                text_Time.setBackgroundResource(R.drawable.background24);
                setTextColor(text_Time,2);
                break;
            case 25:
                text_Time.setBackgroundResource(R.drawable.background25);
                setTextColor(text_Time,2);
                break;
            case 26:
                text_Time.setBackgroundResource(R.drawable.background26);
                setTextColor(text_Time,2);
                break;
            case 27:
                text_Time.setBackgroundResource(R.drawable.background27);
                setTextColor(text_Time,2);
                break;
            case 31:
                text_Time.setBackgroundResource(R.drawable.background31);
                setTextColor(text_Time,1);
                break;
            case 32:
                text_Time.setBackgroundResource(R.drawable.background32);
                setTextColor(text_Time,1);
                break;
            case 33:
                text_Time.setBackgroundResource(R.drawable.background33);
                setTextColor(text_Time,1);
                break;
            case 34:
                text_Time.setBackgroundResource(R.drawable.background34);
                setTextColor(text_Time,1);
                break;
            case 35:
                text_Time.setBackgroundResource(R.drawable.background35);
                setTextColor(text_Time,1);
                break;
            case 36:
                text_Time.setBackgroundResource(R.drawable.background36);
                setTextColor(text_Time,1);
                break;
            case 37:
                text_Time.setBackgroundResource(R.drawable.background37);
                setTextColor(text_Time,1);
                break;
            case 41:
                text_Time.setBackgroundResource(R.drawable.background41);
                setTextColor(text_Time,1);
                break;
            case 42:
                text_Time.setBackgroundResource(R.drawable.background42);
                setTextColor(text_Time,1);
                break;
            case 43:
                text_Time.setBackgroundResource(R.drawable.background43);
                setTextColor(text_Time,1);
                break;
            case 44:
                text_Time.setBackgroundResource(R.drawable.background44);
                setTextColor(text_Time,1);
                break;
            case 45:
                text_Time.setBackgroundResource(R.drawable.background45);
                setTextColor(text_Time,1);
                break;
            case 46:
                text_Time.setBackgroundResource(R.drawable.background46);
                setTextColor(text_Time,1);
                break;
            case 47:
                text_Time.setBackgroundResource(R.drawable.background47);
                setTextColor(text_Time,1);
                break;
            case 51:
                text_Time.setBackgroundResource(R.drawable.background51);
                setTextColor(text_Time,1);
                break;
            case 52:
                text_Time.setBackgroundResource(R.drawable.background52);
                setTextColor(text_Time,1);
                break;
            case 53:
                text_Time.setBackgroundResource(R.drawable.background53);
                setTextColor(text_Time,1);
                break;
            case 54:
                text_Time.setBackgroundResource(R.drawable.background54);
                setTextColor(text_Time,1);
                break;
            case 55:
                text_Time.setBackgroundResource(R.drawable.background55);
                setTextColor(text_Time,1);
                break;
            case 56:
                text_Time.setBackgroundResource(R.drawable.background56);
                setTextColor(text_Time,1);
                break;
            case 57:
                text_Time.setBackgroundResource(R.drawable.background57);
                setTextColor(text_Time,1);
                break;
            //default
            default:
                // Codes outside the listed groups, including the initial value 1, show the default
                // background with gray text.
                text_Time.setBackgroundResource(R.drawable.background_default);
                setTextColor(text_Time,1);
                break;
        }
    }

    //글자색
    private void setTextColor(TextView tv, int i) {
        // i equal to 1 selects gray text and any other value white.
        if(i == 1){
            tv.setTextColor(getResources().getColor(R.color.textGrayBig));
        }else {
            tv.setTextColor(getResources().getColor(R.color.textWhiteBig));
        }

    }

    //repeat 토글버튼
    public void onToggleClicked(View view) {
        // Is the toggle on?
        boolean on = ((ToggleButton) view).isChecked();

        // Only the toggle with id toggle1 changes the repeat flag; a view with another id leaves
        // it unchanged.
        if(view.getId() == R.id.toggle1){
            if (on) {
                alarmRepeat = "X";
            } else {
                alarmRepeat = null;
            }
        }

    }

    /**
     * Sets the colour chosen with a colour button. It repaints the time label at once and stores
     * the code in color, which is written to the row, and to its repeat rows, only when Add is
     * pressed.
     */
    public void onColorClick(View view){

        // A view whose id matches no case leaves both the label and color unchanged.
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

        }
    }

    /**
     * Any result other than RESULT_OK from a started activity shows a cancelled message; the
     * request code is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            Toast.makeText(this,R.string.multi_canceled, Toast.LENGTH_SHORT).show();
        }
    }
}
