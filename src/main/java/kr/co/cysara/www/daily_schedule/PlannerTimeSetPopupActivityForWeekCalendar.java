/*
 * Edits one planned block of time slots on one day of a planner. The launching intent supplies the
 * block's first slot (seq) and its length (repeatTime), and the editor loads the stored row for
 * that slot or builds a blank one. It then shows the text, memo, color, start and end slots and
 * alarm options. Spinner, switch, toggle and color listeners only update fields, and nothing
 * reaches the database until add, copy or delete is clicked. A save snapshots every touched slot
 * under one undo sequence number, writes the first slot with the alarm data and the following
 * slots without it, then deletes old slots the new range no longer covers. Alarms are scheduled or
 * cancelled through AlarmManager with a key built from the slot's identity, and both save and
 * delete refresh the home-screen widgets and return the day to the caller.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Fields below are shared by onCreate, the listeners and the click handler. The listeners change
 * only fields, and the click handler reads those fields at the moment a button is pressed, so the
 * form's state at click time is what gets saved.
 */
public class PlannerTimeSetPopupActivityForWeekCalendar extends AppCompatActivity {

    /**
     * The action buttons are TextViews with click listeners. The three tv_ labels only receive the
     * chosen typeface.
     */
    TextView btn_add, btn_copy, btn_delete, btn_cancel, tv_plan, tv_memo, tv_alarm;
    LinearLayout linear_time;
    Spinner spinnerFromTime, spinnerToTime, spinnerAlarmType;
    Switch sw;
    EditText text_planText, text_planRemark;
    ToggleButton toggleRepeat;
    /**
     * seq is the first slot of the block as opened and stays fixed for the whole session. fromTime
     * and toTime are 1-based slot numbers written only by the two time spinners' listeners.
     * timeType picks the slot size and the master list, and alarmKey holds the key computed on the
     * last save.
     */
    int timeType = 1, position, toPosition, plannerID, year, day, seq, fromTime, toTime, alarmKey;
    /**
     * fromTimeOld and toTimeOld bound the block as opened; for example, seq 5 with repeatTimeOld 2
     * spans slots 5 to 7. repeatTime is recomputed on each save as toTime minus fromTime, which is
     * the count of slots after the first.
     */
    int color = 1, alarmType, repeatTime, fromTimeOld, toTimeOld, repeatTimeOld;
    /**
     * undoSeq groups every snapshot written by one save or delete, so they share a single undo
     * number. actionCount holds the stored counter as read at start.
     */
    int undoSeq = 0, actionCount = 0;
    int appFontType = 1;
    /**
     * alarmSet and alarmRepeat use "X" for on and null for off. alarmSetOld keeps the value loaded
     * from the database, so a save or delete can tell whether an alarm existed before the edit.
     */
    String ampm, fromTimeText, toTimeText, textTime, alarmTime, alarmRepeat, alarmSet, alarmSetOld;
    Boolean purchased, repeatChecked;
    InputMethodManager imm;
    Planner planner;
    PlannerTimeCalendar plannerTime;
    DataAdapterCalendar dbAdapter;
    /**
     * Master rows for the current timeType. The code treats index i as slot i + 1: the time
     * spinners, the save path's labels and the alarm's start time are all read from it that way.
     */
    List<PlannerMaster> plannerMasterList;
    ArrayList<String> arrayListFromTime, arrayListToTime, arrayListAlarmType;
    ArrayAdapter<String> arrayAdapterFromTime, arrayAdapterToTime, arrayAdapterAlarmType;

    // 알람
    AlarmManager alarmManager;
    /**
     * Rebuilt by setOnAlarm each time an alarm is scheduled; pendingIntent holds the last alarm
     * intent built by setOnAlarm or setOffAlarm.
     */
    Calendar calendar;
    PendingIntent pendingIntent;
    /**
     * Assigned to this activity in onCreate, before any click or alarm method reads it.
     */
    Context context;

    /**
     * Opening the editor and each button click log one named event through this helper.
     */
    FirebaseEventLogging eventLogging;
    AppStorage storage;

    Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar while the popup is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_plannertimeset_popup_new);

        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("week_editor_called_calendar", "week_editor_called","X");

        storage = new AppStorage(this);
        // Each opening of the editor adds one to the stored action count.
        actionCount = storage.getActionCount();
        storage.setActionCount(actionCount + 1);

        dbAdapter = new DataAdapterCalendar(this);
        linear_time = findViewById(R.id.linear_time);
        spinnerFromTime = findViewById(R.id.spinner_fromtime);
        spinnerToTime = findViewById(R.id.spinner_totime);

        // 스피너 길이
        try {
            // Reflection reaches Spinner's private popup to cap the from-time dropdown's height;
            // only the from-time spinner is capped. If the private field is missing, inaccessible
            // or of another type, the catch leaves the spinner at its default height and the
            // editor carries on.
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(spinnerFromTime);

            // Set popupWindow height to 300px
            popupWindow.setHeight(300);
        }
        catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
            // silently fail...
        }

        text_planText = findViewById(R.id.text_plantext);
        text_planRemark = findViewById(R.id.text_remark);
        sw = findViewById(R.id.sw_alarmSet);
        spinnerAlarmType = findViewById(R.id.spinner_alarmtype);
        toggleRepeat = findViewById(R.id.toggle1);
        btn_add = findViewById(R.id.btn_add);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_delete = findViewById(R.id.btn_delete);
        btn_copy = findViewById(R.id.btn_copy);

        tv_plan = findViewById(R.id.tv_plan);
        tv_memo = findViewById(R.id.tv_memo);
        tv_alarm = findViewById(R.id.tv_alarm);

        // Turning the switch on only marks the alarm and shows the type spinner; the lead time and
        // clock time are worked out at save. Turning it off clears every alarm field, so the next
        // save stores no alarm and setOffAlarm cancels any pending one under the row's key.
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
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


        // The launching intent fixes which block is edited: plannerID, year, day-of-year and seq
        // identify the first row, the ampm and time texts label a slot with no stored row, and
        // repeatTime counts the slots after the first.
        Intent intent = getIntent();
        position = intent.getExtras().getInt("position");
        toPosition = intent.getExtras().getInt("toPosition");
        plannerID = intent.getExtras().getInt("plannerID");
        year = intent.getExtras().getInt("year");
        day = intent.getExtras().getInt("day");
        seq = intent.getExtras().getInt("seq");
        ampm = intent.getExtras().getString("ampm");
        fromTimeText = intent.getExtras().getString("fromTime");
        toTimeText = intent.getExtras().getString("toTime");
        textTime = intent.getExtras().getString("timeText");
        repeatTimeOld = intent.getExtras().getInt("repeatTime");

        // The opened block runs from seq to seq + repeatTimeOld inclusive; seq 5 with repeatTime 2
        // gives fromTimeOld 5 and toTimeOld 7. The clearing loops in the save path compare the new
        // range against these bounds.
        fromTimeOld = seq;
        toTimeOld = fromTimeOld + repeatTimeOld;

        dbAdapter.open();
        // Looks up the stored row of the first slot. When none exists, a blank row is built from
        // the intent's identity and labels, and delete is disabled because there is nothing stored
        // to remove.
        plannerTime = dbAdapter.getPlannerTimeData(plannerID, year, day, seq);
        if(plannerTime == null) {
            plannerTime = new PlannerTimeCalendar();
            plannerTime.setPlannerID(plannerID);
            plannerTime.setYear(year);
            plannerTime.setDay(day);
            plannerTime.setSeq(seq);
            plannerTime.setAmpm(ampm);
            plannerTime.setFromTime(fromTimeText);
            plannerTime.setToTime(toTimeText);
            btn_delete.setEnabled(false);
        }
        text_planText.setText(plannerTime.getPlanText());
        text_planRemark.setText(plannerTime.getRemark());
        // The loaded color chooses the preview background through setTimeColor and is saved again
        // unless a palette button changes it.
        color = plannerTime.getColor();
        // The cursor goes to the end of any existing text so typing appends to it.
        text_planText.setSelection(text_planText.length());
        text_planText.requestFocus();

        arrayListFromTime = new ArrayList<String>();
        arrayListToTime = new ArrayList<String>();
        // The planner's timeType decides the slot size, and the master list for that type supplies
        // every slot label. setSpinnerListForTime needs both that list and seq, so it runs only
        // after both are known.
        planner = dbAdapter.getPlannerData(plannerID);
        timeType = planner.getTimeType();
        plannerMasterList = dbAdapter.getPlannerMasterList(timeType);
        setSpinnerListForTime();

        // Remembered separately from alarmSet so the save and delete paths can act on the alarm
        // state the row had when the editor opened.
        alarmSetOld = plannerTime.getAlarmSet();
        alarmSet = alarmSetOld;
        // Setting the switch can fire its listener, which clears alarmType, alarmTime and
        // alarmRepeat when switched off. Those fields are read from the row only after this block,
        // so the stored values win over anything the listener set.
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
        // The repeat toggle mirrors the stored repeat flag; onToggleClicked keeps alarmRepeat in
        // step with later taps.
        if(alarmRepeat != null && alarmRepeat.equals("X")) {
            toggleRepeat.setChecked(true);
        } else {
            toggleRepeat.setChecked(false);
        }

        context = this;
        alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
        Intent intentAlarm = new Intent(context, AlarmReceiver.class);

        // Both run after the row is loaded: setTimeColor reads color, and setSpinnerList
        // preselects from alarmType.
        setTimeColor();
        setSpinnerList();

        btn_add.setOnClickListener(onClick);
        btn_cancel.setOnClickListener(onClick);
        btn_delete.setOnClickListener(onClick);
        btn_copy.setOnClickListener(onClick);

        // The database is closed here; the delete path and the save path open it again before
        // their writes.
        dbAdapter.close();

        // 폰트
        storage = new AppStorage(this);
        appFontType = storage.getAppFontType();
        if(appFontType == 0) typeface = Typeface.DEFAULT;
        else if(appFontType == 1) typeface = getResources().getFont(R.font.cookierunregular);
        else if(appFontType == 2) typeface = getResources().getFont(R.font.nanumbarungothic);
        else if(appFontType == 3) typeface = getResources().getFont(R.font.hangeulnuri);
        else if(appFontType == 4) typeface = getResources().getFont(R.font.heiroflightregular);
        else typeface = getResources().getFont(R.font.cookierunregular);
        text_planText.setTypeface(typeface);
        text_planRemark.setTypeface(typeface);
        tv_plan.setTypeface(typeface);
        tv_memo.setTypeface(typeface);
        tv_alarm.setTypeface(typeface);
        btn_add.setTypeface(typeface);
        btn_cancel.setTypeface(typeface);
        btn_delete.setTypeface(typeface);
        btn_copy.setTypeface(typeface);

        // The keyboard is forced open so text can be typed at once. Every exit path that closes
        // the editor hides it again through text_planText's window token.
        imm = (InputMethodManager)getSystemService(Context .INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


    /**
     * One listener serves all four buttons. Add and copy share the whole save path and differ only
     * at the end; cancel writes nothing; delete removes the block as it was opened and ignores the
     * spinners.
     */
    final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_add:
                case R.id.btn_copy:
                    // The end slot may equal the start slot, which saves a single-slot block with
                    // no followers. An end before the start is refused with a toast, and nothing
                    // is written.
                    if(fromTime > toTime) {
                        Toast.makeText(getApplicationContext(), R.string.multi_check_time, Toast.LENGTH_SHORT).show();
                    } else {
                        // compare counts the slots after the first, and each time type has its own
                        // cap: a block reaching it is refused with a toast. For example, with
                        // 1-hour slots a range from slot 3 to slot 10 gives compare 7 and is
                        // accepted.
                        int compare = toTime - fromTime;
                        if(timeType == 1 && compare >= 24) { // 1시간 단위
                            Toast.makeText(getApplicationContext(), R.string.multi_check_time2, Toast.LENGTH_SHORT).show();
                        } else if(timeType == 2 && compare >= 48) { // 30분 단위
                            Toast.makeText(getApplicationContext(), R.string.multi_check_time2, Toast.LENGTH_SHORT).show();
                        } else if(timeType == 3 && compare >= 144) { // 10분 단위
                            Toast.makeText(getApplicationContext(), R.string.multi_check_time2, Toast.LENGTH_SHORT).show();
                        } else if(timeType == 4 && compare >= 96) { // 15분 단위
                            Toast.makeText(getApplicationContext(), R.string.multi_check_time2, Toast.LENGTH_SHORT).show();
                        } else if(timeType == 5 && compare >= 288) { // 5분 단위
                            Toast.makeText(getApplicationContext(), R.string.multi_check_time2, Toast.LENGTH_SHORT).show();
                        } else {
                            // Snapshot source for the new start slot. It is the stored row if
                            // there is one; otherwise it is a blank row carrying only identity and
                            // the master's labels, so undo can restore an empty slot.
                            PlannerTimeCalendar plannerTime2 = dbAdapter.getPlannerTimeData(plannerTime.getPlannerID(), plannerTime.getYear(), plannerTime.getDay(), fromTime);
                            if(plannerTime2 == null) {
                                plannerTime2 = new PlannerTimeCalendar();
                                plannerTime2.setPlannerID(plannerTime.getPlannerID());
                                plannerTime2.setYear(plannerTime.getYear());
                                plannerTime2.setDay(plannerTime.getDay());
                                plannerTime2.setSeq(fromTime);
                                PlannerMaster plannerMaster = dbAdapter.getPlannerMaster(timeType, fromTime);
                                plannerTime2.setAmpm(plannerMaster.getAmpm());
                                plannerTime2.setFromTime(plannerMaster.getFromTime());
                                plannerTime2.setToTime(plannerMaster.getToTime());
                            }
                            // One undo sequence number is shared by all snapshots in this save.
                            // The snapshot is written after the planText check, so an empty-text
                            // rejection leaves no undo row behind.
                            undoSeq = dbAdapter.getNextUndoSeq();

                            // Text and memo are read from the fields at click time. An empty plan
                            // text stops the save with a toast before any database write.
                            String planText = text_planText.getText().toString();
                            String remark = text_planRemark.getText().toString();
                            if(planText.length() == 0) {
                                Toast.makeText(getApplicationContext(), R.string.multi_required_planText, Toast.LENGTH_SHORT).show();
                            } else {
                                dbAdapter.insertPlannerTimeUndoData("timeset", undoSeq, plannerTime2);
                                // ---- Undo end ----- //
                                // The main row moves to the picked start slot. From here on,
                                // plannerTime.getSeq() equals fromTime, and the loops below count
                                // from it.
                                plannerTime.setSeq(fromTime);
                                // Color, text and memo go onto the same row object loaded in
                                // onCreate. Its ampm and time labels are refreshed from the master
                                // entry of the new start slot, since the start may have moved.
                                plannerTime.setColor(color);
                                plannerTime.setPlanText(planText);
                                plannerTime.setRemark(remark);
                                PlannerMaster plannerMaster = dbAdapter.getPlannerMaster(timeType, fromTime);
                                plannerTime.setAmpm(plannerMaster.getAmpm());
                                plannerTime.setFromTime(plannerMaster.getFromTime());
                                plannerTime.setToTime(plannerMaster.getToTime());

                                // The year is reduced by 2000, and day and seq are zero-padded to
                                // three digits, so each part of the key below has a fixed width.
                                String strPlanID = Integer.toString(plannerID);
                                String strYear = Integer.toString(year - 2000);
                                String strDay = String.format("%03d", day);
                                String strSeq = String.format("%03d", plannerTime.getSeq());
                                // The alarm key is the decimal concatenation of plannerID, the
                                // two-digit year, three-digit day and three-digit seq, read as a
                                // long and cast to an int. For example, ID 3, year 2024, day 45
                                // and seq 7 give "3"+"24"+"045"+"007", which is 324045007.
                                int oldAlarmKey = plannerTime.getAlarmKey();
                                alarmKey = (int) Long.parseLong(strPlanID + strYear + strDay + strSeq);
                                // The key is stored on the row so that a later delete, or a later
                                // move of the start slot, can cancel the same pending alarm.
                                plannerTime.setAlarmKey(alarmKey);
                                plannerTime.setAlarmSet(alarmSet);
                                plannerTime.setAlarmType(alarmType);
                                plannerTime.setAlarmTime(alarmTime);
                                plannerTime.setRepeat(alarmRepeat);
                                // Moving the start slot changes the key. The alarm scheduled under
                                // the old key is cancelled first so it does not fire at the old
                                // time. When the key is unchanged, setOnAlarm replaces the alarm
                                // and setOffAlarm cancels it.
                                if (alarmSetOld != null && alarmSetOld.equals("X") && oldAlarmKey != alarmKey) {
                                    cancelAlarm(oldAlarmKey);
                                }
                                // 알람 설정
                                if (alarmSet != null && alarmSet.equals("X")) {
                                    setOnAlarm();
                                } else {
                                    setOffAlarm();
                                }
                                // Opened here for every write of this save and closed after the
                                // clearing loops.
                                dbAdapter.open();
                                dbAdapter.updatePlannerTimeData(plannerTime);

                                // 반복 계획이 있을 때 다른 Seq 데이터에 계획 입력해 주기
                                PlannerTimeCalendar plannerTimeRepeat = new PlannerTimeCalendar();
                                plannerTimeRepeat.setPlannerID(plannerTime.getPlannerID());
                                plannerTimeRepeat.setYear(plannerTime.getYear());
                                plannerTimeRepeat.setDay(plannerTime.getDay());
                                plannerTimeRepeat.setPlanText(plannerTime.getPlanText());
                                plannerTimeRepeat.setRemark(plannerTime.getRemark());
                                plannerTimeRepeat.setColor(plannerTime.getColor());
                                plannerTimeRepeat.setAlarmKey(0);
                                plannerTimeRepeat.setAlarmSet(null);
                                plannerTimeRepeat.setAlarmType(0);
                                plannerTimeRepeat.setAlarmTime(null);
                                plannerTimeRepeat.setRepeat(null);

                                // Followers are the slots after the start. For example, a range
                                // from 5 to 8 gives repeatTime 3, and the loop writes slots 6, 7
                                // and 8 with the template.
                                repeatTime = toTime - fromTime;
                                for(int i = 1 ; i <= repeatTime ; i++) {
                                    // ---- Undo start ----- //
                                    PlannerTimeCalendar plannerTime2Repeat = dbAdapter.getPlannerTimeData(plannerTime.getPlannerID(), plannerTime.getYear(), plannerTime.getDay(), plannerTime.getSeq() + i);
                                    int masterSize = plannerMasterList.size();
                                    if (plannerTime2Repeat == null) {
                                        plannerTime2Repeat = new PlannerTimeCalendar();
                                        plannerTime2Repeat.setPlannerID(plannerTime.getPlannerID());
                                        plannerTime2Repeat.setYear(plannerTime.getYear());
                                        plannerTime2Repeat.setDay(plannerTime.getDay());
                                        plannerTime2Repeat.setSeq(plannerTime.getSeq() + i);
                                        PlannerMaster plannerMasterRepeat = dbAdapter.getPlannerMaster(timeType, plannerTime2Repeat.getSeq());
                                        plannerTime2Repeat.setAmpm(plannerMasterRepeat.getAmpm());
                                        plannerTime2Repeat.setFromTime(plannerMasterRepeat.getFromTime());
                                        plannerTime2Repeat.setToTime(plannerMasterRepeat.getToTime());
                                    }
                                    dbAdapter.insertPlannerTimeUndoData("timeset", undoSeq, plannerTime2Repeat);
                                    // ---- Undo end ----- //

                                    plannerTimeRepeat.setSeq(plannerTime.getSeq() + i);
                                    PlannerMaster plannerMasterRepeat = dbAdapter.getPlannerMaster(timeType, plannerTimeRepeat.getSeq());
                                    plannerTimeRepeat.setAmpm(plannerMasterRepeat.getAmpm());
                                    plannerTimeRepeat.setFromTime(plannerMasterRepeat.getFromTime());
                                    plannerTimeRepeat.setToTime(plannerMasterRepeat.getToTime());

                                    dbAdapter.updatePlannerTimeData((plannerTimeRepeat));
                                }

                                // 한 줄 또는 일부 삭제
                                PlannerTimeCalendar plannerTimeClear = new PlannerTimeCalendar();
                                plannerTimeClear.setPlannerID(plannerTime.getPlannerID());
                                plannerTimeClear.setYear(plannerTime.getYear());
                                plannerTimeClear.setDay(plannerTime.getDay());
                                plannerTimeClear.setPlanText(null);
                                plannerTimeClear.setRemark(null);
                                plannerTimeClear.setColor(0);
                                plannerTimeClear.setAlarmKey(0);
                                plannerTimeClear.setAlarmSet(null);
                                plannerTimeClear.setAlarmType(0);
                                plannerTimeClear.setAlarmTime(null);
                                plannerTimeClear.setRepeat(null);
                                // When the start moves later, slots from the old start up to, but
                                // not including, checkSeq are cleared. If the new start lies past
                                // the old end, clearing stops at the old end: old block 5 to 7
                                // moved to start at 9 gives checkSeq 8 and clears 5, 6 and 7. A
                                // new start of 6 gives checkSeq 6 and clears only slot 5.
                                int checkSeq = fromTime > toTimeOld ? toTimeOld + 1 : fromTime;
                                if (fromTime > seq) {
                                    for (int i = seq ; i < checkSeq ; i++) {
                                        // ---- Undo start ----- //
                                        PlannerTimeCalendar plannerTime2Clear = dbAdapter.getPlannerTimeData(plannerTime.getPlannerID(), plannerTime.getYear(), plannerTime.getDay(), i);
                                        if (plannerTime2Clear == null) {
                                            plannerTime2Clear = new PlannerTimeCalendar();
                                            plannerTime2Clear.setPlannerID(plannerTime.getPlannerID());
                                            plannerTime2Clear.setYear(plannerTime.getYear());
                                            plannerTime2Clear.setDay(plannerTime.getDay());
                                            plannerTime2Clear.setSeq(i);
                                            PlannerMaster plannerMasterRepeat = dbAdapter.getPlannerMaster(timeType, plannerTime2Clear.getSeq());
                                            plannerTime2Clear.setAmpm(plannerMasterRepeat.getAmpm());
                                            plannerTime2Clear.setFromTime(plannerMasterRepeat.getFromTime());
                                            plannerTime2Clear.setToTime(plannerMasterRepeat.getToTime());
                                        }
                                        dbAdapter.insertPlannerTimeUndoData("timeset", undoSeq, plannerTime2Clear);
                                        // ---- Undo end ----- //

                                        plannerTimeClear.setSeq(i);
                                        dbAdapter.deletePlannerTimeData((plannerTimeClear));
                                    }
                                }
                                // When the end moves earlier, slots after checkSeq up to the old
                                // end are cleared. An end before the old start clears the whole
                                // old block: old block 5 to 7 with a new end of 3 gives checkSeq 4
                                // and clears 5 to 7, while a new end of 6 clears only slot 7.
                                if (toTime < (seq + repeatTimeOld)) {
                                    checkSeq = toTime < fromTimeOld ? fromTimeOld - 1 : toTime;
                                    for (int i = checkSeq + 1 ; i <= (seq + repeatTimeOld) ; i++) {
                                        // ---- Undo start ----- //
                                        PlannerTimeCalendar plannerTime3Clear = dbAdapter.getPlannerTimeData(plannerTime.getPlannerID(), plannerTime.getYear(), plannerTime.getDay(), i);
                                        if (plannerTime3Clear == null) {
                                            plannerTime3Clear = new PlannerTimeCalendar();
                                            plannerTime3Clear.setPlannerID(plannerTime.getPlannerID());
                                            plannerTime3Clear.setYear(plannerTime.getYear());
                                            plannerTime3Clear.setDay(plannerTime.getDay());
                                            plannerTime3Clear.setSeq(i);
                                            PlannerMaster plannerMasterRepeat = dbAdapter.getPlannerMaster(timeType, plannerTime3Clear.getSeq());
                                            plannerTime3Clear.setAmpm(plannerMasterRepeat.getAmpm());
                                            plannerTime3Clear.setFromTime(plannerMasterRepeat.getFromTime());
                                            plannerTime3Clear.setToTime(plannerMasterRepeat.getToTime());
                                        }
                                        dbAdapter.insertPlannerTimeUndoData("timeset", undoSeq, plannerTime3Clear);
                                        // ---- Undo end ----- //

                                        plannerTimeClear.setSeq(i);
                                        dbAdapter.deletePlannerTimeData((plannerTimeClear));
                                    }
                                }
                                dbAdapter.close();

                                // Widgets are refreshed and RESULT_OK with the day is set before
                                // finishing, so the caller can redraw that day.
                                sendBroadcastForPlannerTimeset();
                                // Add logs the click, hides the keyboard and closes the editor;
                                // the save above is already complete.
                                if(v.getId() == R.id.btn_add) {
                                    eventLogging.setLogging("week_editor_add_clicked_calendar", "week_editor_add_clicked","X");
                                    imm.hideSoftInputFromWindow(text_planText.getWindowToken(), 0);
                                    finish();
                                } else if(v.getId() == R.id.btn_copy) {
                                    eventLogging.setLogging("week_editor_copy_clicked_calendar", "week_editor_copy_clicked","X");
                                    // Copy hands the saved block's planner ID, date, new start and
                                    // end slots, and text to the copy popup, and this editor then
                                    // finishes.
                                    Intent intent = new Intent(context, PlanCopyPopupActivityCalendar.class);
                                    intent.putExtra("plannerID", plannerTime.getPlannerID());
                                    intent.putExtra("year", plannerTime.getYear());
                                    intent.putExtra("day", plannerTime.getDay());
                                    intent.putExtra("fromSeq", plannerTime.getSeq());
                                    intent.putExtra("toSeq", toTime);
                                    intent.putExtra("planText", plannerTime.getPlanText());
                                    ((Activity) context).startActivityForResult(intent, 9);
                                    imm.hideSoftInputFromWindow(text_planText.getWindowToken(), 0);
                                    finish();
                                }
                            }
                        }
                    }
                    break;

                // Cancel only logs the click and closes the editor; any edits in the form are
                // dropped.
                case R.id.btn_cancel:
                    eventLogging.setLogging("week_editor_cancel_clicked_calendar", "week_editor_cancel_clicked","X");
                    imm.hideSoftInputFromWindow(text_planText.getWindowToken(), 0); // getter, lost focus
                    finish();
                    break;

                // Delete works from the block as opened, not from the spinners, and groups its
                // snapshots under a fresh undo number.
                case R.id.btn_delete:
                    eventLogging.setLogging("week_editor_delete_clicked_calendar", "week_editor_delete_clicked","X");
                    dbAdapter.open();

                    // ---- Undo start ----- //
                    undoSeq = dbAdapter.getNextUndoSeq();
                    PlannerTimeCalendar plannerTimeDel = new PlannerTimeCalendar();
                    plannerTimeDel.setPlannerID(plannerTime.getPlannerID());
                    plannerTimeDel.setYear(plannerTime.getYear());
                    plannerTimeDel.setDay(plannerTime.getDay());
                    plannerTimeDel.setPlanText(null);
                    plannerTimeDel.setRemark(null);
                    plannerTimeDel.setColor(0);
                    plannerTimeDel.setAlarmKey(0);
                    plannerTimeDel.setAlarmSet(null);
                    plannerTimeDel.setAlarmType(0);
                    plannerTimeDel.setAlarmTime(null);
                    plannerTimeDel.setRepeat(null);

                    // The alarm is cancelled by the key stored on the loaded row, and only when
                    // one was set when the editor opened. Switching the alarm off during this
                    // session does not change what delete cancels.
                    if (alarmSetOld != null && alarmSetOld.equals("X")) {
                        cancelAlarm(plannerTime.getAlarmKey());
                    }

                    // Removes seq through seq + repeatTimeOld inclusive, snapshotting each slot
                    // first; seq 5 with repeatTimeOld 2 removes slots 5, 6 and 7.
                    for (int i = seq ; i <= seq + repeatTimeOld ; i++) {
                        PlannerTimeCalendar plannerTime2 = dbAdapter.getPlannerTimeData(plannerTime.getPlannerID(), plannerTime.getYear(), plannerTime.getDay(), i);
                        dbAdapter.insertPlannerTimeUndoData("timeset", undoSeq, plannerTime2);
                        plannerTimeDel.setSeq(i);
                        dbAdapter.deletePlannerTimeData(plannerTimeDel);
                    }
                    dbAdapter.close();
                    sendBroadcastForPlannerTimeset();

                    imm.hideSoftInputFromWindow(text_planText.getWindowToken(), 0); // getter, lost focus
                    finish();
                    break;
            }
        }
    };

    /**
     * Works out the alarm's clock time as the start slot's master time minus the chosen lead time,
     * and stores it in alarmTime. It then schedules an exact wake-up broadcast for that moment on
     * the edited day, unless the moment has already passed.
     */
    private void setOnAlarm() {
        // Slot numbers are 1-based and the master list is 0-based, hence the minus one. The
        // start-time text is split at its first colon into hour and minute.
        PlannerMaster tmpTimeData = plannerMasterList.get(fromTime - 1);
        String[] times = tmpTimeData.getFromTime().split(":", 2);
        int hour = Integer.parseInt(times[0]);
        int minute = Integer.parseInt(times[1]);
        // Converts a pm hour to 24-hour form, leaving 12 pm as 12. The ampm comes from the row,
        // which the save path set from the same master entry.
        if (plannerTime.getAmpm().equals("pm") && hour != 12) hour += 12;
        int hour_b = 0; // hour beep
        int min_b = 0; // minute beep

        // Lead times: types 2 to 5 are 5, 10, 15 and 30 minutes, and types 6 to 8 are 1, 2 and 3
        // hours. Type 1, and any value matching no case, keeps a lead of zero, so the alarm rings
        // at the start time.
        switch (alarmType) {
            case 2 :
                hour_b = 0;
                min_b = 5;
                break;
            case 3 :
                hour_b = 0;
                min_b = 10;
                break;
            case 4 :
                hour_b = 0;
                min_b = 15;
                break;
            case 5 :
                hour_b = 0;
                min_b = 30;
                break;
            case 6 :
                hour_b = 1;
                min_b = 0;
                break;
            case 7 :
                hour_b = 2;
                min_b = 0;
                break;
            case 8 :
                hour_b = 3;
                min_b = 0;
                break;
        }
        // Borrows an hour when the lead minutes exceed the start minute. A 9:05 pm start with type
        // 5 becomes 21:05, then 20:65 after the borrow, then 20:35.
        if (minute < min_b) {
            hour--;
            minute += 60;
        }
        hour -= hour_b;
        minute -= min_b;

        // Minutes get two digits, so nine minutes past eight is stored as "8:09".
        alarmTime = Integer.toString(hour) + ":" + (minute < 10 ? "0" : "") + Integer.toString(minute);

        // The edited day is set by year and day-of-year, with seconds and milliseconds zeroed so
        // the alarm falls exactly on the minute.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, day);
        // Calendar is lenient by default, so an hour pushed below zero by the lead time rolls back
        // into the previous day instead of throwing.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set((Calendar.MILLISECOND), 0);

        // A moment already past schedules nothing and leaves the row's alarm time as it was set
        // before this call.
        if(calendar.before(Calendar.getInstance())) {
            // alarm time already passed: nothing is scheduled
        } else {
            // The key and the slot identity travel as extras to AlarmReceiver when the alarm
            // fires.
            Intent intent = new Intent(context, AlarmReceiver.class);
            intent.putExtra("alarmKey", alarmKey);
            intent.putExtra("plannerID", plannerID);
            intent.putExtra("year", year);
            intent.putExtra("day", day);
            intent.putExtra("seq", plannerTime.getSeq());
            // The key doubles as the request code, which gives each slot its own PendingIntent.
            // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same key.
            pendingIntent = PendingIntent.getBroadcast(PlannerTimeSetPopupActivityForWeekCalendar.this, alarmKey, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // From Android 12 on, exact alarms need the user's permission. Without it, the
            // settings screen for granting it opens and this save schedules nothing.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                } else {
                    Intent intentAlarm = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                    startActivity(intentAlarm);
                }
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }

            plannerTime.setAlarmTime(alarmTime);
        }
    }

    /**
     * Cancels the alarm under the current alarmKey. PendingIntent matching ignores extras, so only
     * the request code and the AlarmReceiver target decide which alarm is cancelled. The toast
     * appears only when an alarm existed before the edit.
     */
    private void setOffAlarm() {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("alarmKey", alarmKey);
        intent.putExtra("plannerID", plannerID);
        intent.putExtra("year", year);
        intent.putExtra("day", day);
        intent.putExtra("seq", seq);
        pendingIntent = PendingIntent.getBroadcast(PlannerTimeSetPopupActivityForWeekCalendar.this, alarmKey, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
        // 이전에 알람 설정 되어 있던 경우 취소 했다고 알려 줌
        if (alarmSetOld != null && alarmSetOld.equals("X")) {
            Toast.makeText(this, R.string.multi_alarm_cancelled, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancels whatever alarm is registered under key. A bare intent is enough, because matching
     * uses the target class and request code, not extras.
     */
    private void cancelAlarm(int key) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        alarmManager.cancel(PendingIntent.getBroadcast(PlannerTimeSetPopupActivityForWeekCalendar.this, key, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Fills both time spinners from the master list, start labels on one and end labels on the
     * other, each as ampm then time. It then preselects the block as opened and wires the
     * listeners that set fromTime and toTime.
     */
    private void setSpinnerListForTime() {
        int size = plannerMasterList.size();
        for(int i = 0 ; i < size ; i++) {
            arrayListFromTime.add(plannerMasterList.get(i).getAmpm() + " " + plannerMasterList.get(i).getFromTime());
            arrayListToTime.add(plannerMasterList.get(i).getAmpm() + " " + plannerMasterList.get(i).getToTime());
        }

        arrayAdapterFromTime = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item_fromtime, arrayListFromTime);
        arrayAdapterFromTime.setDropDownViewResource(R.layout.spinner_item_fromtime);
        spinnerFromTime.setAdapter(arrayAdapterFromTime);
        // Preselects the block's first slot; setSelection takes a 0-based index, so slot seq sits
        // at index seq - 1.
        spinnerFromTime.setSelection(seq - 1);
        spinnerFromTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This listener is the only writer of fromTime; position 0 maps to slot 1.
                fromTimeText = plannerMasterList.get(position).getFromTime();
                fromTime = position + 1;
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        arrayAdapterToTime = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item_totime, arrayListToTime);
        spinnerToTime.setAdapter(arrayAdapterToTime);
        // Preselects the last slot of the opened block: seq 5 with repeatTimeOld 2 selects index
        // 6, which is slot 7.
        spinnerToTime.setSelection(seq + repeatTimeOld -1);
        spinnerToTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The only writer of toTime, again position plus one.
                toTimeText = plannerMasterList.get(position).getToTime();
                toTime = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Builds the eight alarm-type choices. List position p stands for alarmType p + 1, which
     * setOnAlarm turns into a lead time.
     */
    private void setSpinnerList() {
        arrayListAlarmType = new ArrayList<String>();
        arrayListAlarmType.add(getString(R.string.multi_alarmtype01));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype02));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype03));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype04));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype05));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype06));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype07));
        arrayListAlarmType.add(getString(R.string.multi_alarmtype08));

        arrayAdapterAlarmType = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item_alarm, arrayListAlarmType);
        arrayAdapterAlarmType.setDropDownViewResource(R.layout.spinner_item_alarm);
        spinnerAlarmType.setAdapter(arrayAdapterAlarmType);
        // A stored type of 0, which the switch's off branch writes, preselects the first entry,
        // the same as type 1.
        if (alarmType == 0) spinnerAlarmType.setSelection(alarmType);
        else spinnerAlarmType.setSelection(alarmType - 1);
        spinnerAlarmType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a type also resets alarmTime to the row's start-time text. setOnAlarm
                // replaces that with the computed time when the alarm is scheduled.
                alarmType = position + 1;
                alarmTime = plannerTime.getFromTime();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Keeps alarmRepeat in step with the repeat toggle; the value reaches the database only when
     * add or copy saves the row.
     */
    public void onToggleClicked(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        switch(view.getId()) {
            case R.id.toggle1:
                if (on) {
                    alarmRepeat = "X";
                } else {
                    alarmRepeat = null;
                }
                break;
        }
    }

    /**
     * Maps the stored color code to the preview background. The codes handled are 11 to 17, 21 to
     * 27, 31 to 37, 41 to 47 and 51 to 57; anything else, such as 0, shows the default background.
     */
    private void setTimeColor() {
        switch(color) {
            case 11 : linear_time.setBackgroundResource(R.drawable.background11); break;
            case 12 : linear_time.setBackgroundResource(R.drawable.background12); break;
            case 13 : linear_time.setBackgroundResource(R.drawable.background13); break;
            case 14 : linear_time.setBackgroundResource(R.drawable.background14); break;
            case 15 : linear_time.setBackgroundResource(R.drawable.background15); break;
            case 16 : linear_time.setBackgroundResource(R.drawable.background16); break;
            case 17 : linear_time.setBackgroundResource(R.drawable.background17); break;

            case 21 : linear_time.setBackgroundResource(R.drawable.background21); break;
            case 22 : linear_time.setBackgroundResource(R.drawable.background22); break;
            case 23 : linear_time.setBackgroundResource(R.drawable.background23); break;
            case 24 : linear_time.setBackgroundResource(R.drawable.background24); break;
            case 25 : linear_time.setBackgroundResource(R.drawable.background25); break;
            case 26 : linear_time.setBackgroundResource(R.drawable.background26); break;
            case 27 : linear_time.setBackgroundResource(R.drawable.background27); break;

            case 31 : linear_time.setBackgroundResource(R.drawable.background31); break;
            case 32 : linear_time.setBackgroundResource(R.drawable.background32); break;
            case 33 : linear_time.setBackgroundResource(R.drawable.background33); break;
            case 34 : linear_time.setBackgroundResource(R.drawable.background34); break;
            case 35 : linear_time.setBackgroundResource(R.drawable.background35); break;
            case 36 : linear_time.setBackgroundResource(R.drawable.background36); break;
            case 37 : linear_time.setBackgroundResource(R.drawable.background37); break;

            case 41 : linear_time.setBackgroundResource(R.drawable.background41); break;
            case 42 : linear_time.setBackgroundResource(R.drawable.background42); break;
            case 43 : linear_time.setBackgroundResource(R.drawable.background43); break;
            case 44 : linear_time.setBackgroundResource(R.drawable.background44); break;
            case 45 : linear_time.setBackgroundResource(R.drawable.background45); break;
            case 46 : linear_time.setBackgroundResource(R.drawable.background46); break;
            case 47 : linear_time.setBackgroundResource(R.drawable.background47); break;

            case 51 : linear_time.setBackgroundResource(R.drawable.background51); break;
            case 52 : linear_time.setBackgroundResource(R.drawable.background52); break;
            case 53 : linear_time.setBackgroundResource(R.drawable.background53); break;
            case 54 : linear_time.setBackgroundResource(R.drawable.background54); break;
            case 55 : linear_time.setBackgroundResource(R.drawable.background55); break;
            case 56 : linear_time.setBackgroundResource(R.drawable.background56); break;
            case 57 : linear_time.setBackgroundResource(R.drawable.background57); break;

            default: linear_time.setBackgroundResource(R.drawable.background_default); break;
        }
    }

    /**
     * Each palette button both previews its background and sets color to the matching code. The
     * choice is written only when add or copy saves the row.
     */
    public void onColorClick(View v) {
        switch (v.getId()) {
            case R.id.btn_color11: linear_time.setBackgroundResource(R.drawable.background11); color = 11; break;
            case R.id.btn_color12: linear_time.setBackgroundResource(R.drawable.background12); color = 12; break;
            case R.id.btn_color13: linear_time.setBackgroundResource(R.drawable.background13); color = 13; break;
            case R.id.btn_color14: linear_time.setBackgroundResource(R.drawable.background14); color = 14; break;
            case R.id.btn_color15: linear_time.setBackgroundResource(R.drawable.background15); color = 15; break;
            case R.id.btn_color16: linear_time.setBackgroundResource(R.drawable.background16); color = 16; break;
            case R.id.btn_color17: linear_time.setBackgroundResource(R.drawable.background17); color = 17; break;

            case R.id.btn_color21: linear_time.setBackgroundResource(R.drawable.background21); color = 21; break;
            case R.id.btn_color22: linear_time.setBackgroundResource(R.drawable.background22); color = 22; break;
            case R.id.btn_color23: linear_time.setBackgroundResource(R.drawable.background23); color = 23; break;
            case R.id.btn_color24: linear_time.setBackgroundResource(R.drawable.background24); color = 24; break;
            case R.id.btn_color25: linear_time.setBackgroundResource(R.drawable.background25); color = 25; break;
            case R.id.btn_color26: linear_time.setBackgroundResource(R.drawable.background26); color = 26; break;
            case R.id.btn_color27: linear_time.setBackgroundResource(R.drawable.background27); color = 27; break;

            case R.id.btn_color31: linear_time.setBackgroundResource(R.drawable.background31); color = 31; break;
            case R.id.btn_color32: linear_time.setBackgroundResource(R.drawable.background32); color = 32; break;
            case R.id.btn_color33: linear_time.setBackgroundResource(R.drawable.background33); color = 33; break;
            case R.id.btn_color34: linear_time.setBackgroundResource(R.drawable.background34); color = 34; break;
            case R.id.btn_color35: linear_time.setBackgroundResource(R.drawable.background35); color = 35; break;
            case R.id.btn_color36: linear_time.setBackgroundResource(R.drawable.background36); color = 36; break;
            case R.id.btn_color37: linear_time.setBackgroundResource(R.drawable.background37); color = 37; break;

            case R.id.btn_color41: linear_time.setBackgroundResource(R.drawable.background41); color = 41; break;
            case R.id.btn_color42: linear_time.setBackgroundResource(R.drawable.background42); color = 42; break;
            case R.id.btn_color43: linear_time.setBackgroundResource(R.drawable.background43); color = 43; break;
            case R.id.btn_color44: linear_time.setBackgroundResource(R.drawable.background44); color = 44; break;
            case R.id.btn_color45: linear_time.setBackgroundResource(R.drawable.background45); color = 45; break;
            case R.id.btn_color46: linear_time.setBackgroundResource(R.drawable.background46); color = 46; break;
            case R.id.btn_color47: linear_time.setBackgroundResource(R.drawable.background47); color = 47; break;

            case R.id.btn_color51: linear_time.setBackgroundResource(R.drawable.background51); color = 51; break;
            case R.id.btn_color52: linear_time.setBackgroundResource(R.drawable.background52); color = 52; break;
            case R.id.btn_color53: linear_time.setBackgroundResource(R.drawable.background53); color = 53; break;
            case R.id.btn_color54: linear_time.setBackgroundResource(R.drawable.background54); color = 54; break;
            case R.id.btn_color55: linear_time.setBackgroundResource(R.drawable.background55); color = 55; break;
            case R.id.btn_color56: linear_time.setBackgroundResource(R.drawable.background56); color = 56; break;
            case R.id.btn_color57: linear_time.setBackgroundResource(R.drawable.background57); color = 57; break;
        }
    }

    private void setTextColor(TextView view, int color) {

    }

    /**
     * Asks each of the four widget providers to update, then sets RESULT_OK with the edited day
     * for the caller. Both save and delete call it after closing the database and before
     * finishing.
     */
    private void sendBroadcastForPlannerTimeset() {
        Intent intentWidget = new Intent(this, NewAppWidget.class);
        intentWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intentWidget);

        Intent intentWidget2 = new Intent(this, NewAppWidget2.class);
        intentWidget2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intentWidget2);

        Intent intentWidget2_2 = new Intent(this, NewAppWidget2_2.class);
        intentWidget2_2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intentWidget2_2);

        Intent intentWidget4 = new Intent(this, NewAppWidget4.class);
        intentWidget4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intentWidget4);

        Intent resultIntent = new Intent();
        resultIntent.putExtra("day", day);
        setResult(RESULT_OK, resultIntent);
    }

    /**
     * Any non-OK result from an activity started here is reported with a cancelled toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            Toast.makeText(this, R.string.multi_canceled, Toast.LENGTH_SHORT).show();
        }
    }
}
