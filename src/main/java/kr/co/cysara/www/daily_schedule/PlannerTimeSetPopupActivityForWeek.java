/*
 * Edits one plan entry of a weekly planner day as a popup. onCreate reads the planner, day, start
 * slot and span from the launching intent, loads that record and the planner's slot list, and
 * fills the text, memo, color, time-range and alarm controls. Listeners on the spinners, switch,
 * toggle and color buttons only update fields, and the shared click handler reads those fields
 * when a button is pressed. Saving writes the text over the chosen slot range, blanks old slots
 * that fall outside it, snapshots every touched slot under one undo sequence, and sets or cancels
 * the alarm. Save and delete then tell the home-screen widgets to update and return the day as the
 * result.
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

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PlannerTimeSetPopupActivityForWeek extends AppCompatActivity {
    InputMethodManager imm;
    View.OnClickListener onClick;
    EditText text_planText , text_planRemark;
    DataAdapter dbAdapter;
    AppStorage storage;
    Planner planner;
    PlannerTime plannerTime;
    /**
     * Taken from the launching intent; together with day and a three-digit slot number it forms
     * the alarm request code.
     */
    int plannerID;
    int day;
    /**
     * seq is the start slot of the entry as it was opened, and fromTimeOld copies it.
     * repeatTimeOld counts the extra slots after it, so seq 5 with repeatTimeOld 3 means the old
     * range is slots 5 to 8, and toTimeOld is 8.
     */
    int seq, fromTimeOld, toTimeOld, repeatTimeOld;
    /**
     * 1-based slot picked in the start spinner (spinner index plus one); only the spinner listener
     * assigns it.
     */
    int fromTime;
    /**
     * 1-based slot picked in the end spinner; the range fromTime..toTime is inclusive, so equal
     * values mean one slot.
     */
    int toTime;
    /**
     * Number of slots after fromTime that receive the same text, recomputed as toTime - fromTime
     * on every save.
     */
    int repeatTime;
    /**
     * Two-digit code whose tens digit runs 1 to 5 and units digit 1 to 7; setTimeColor and
     * onColorClick map the same codes to the same drawables, and any other value shows the default
     * background.
     */
    int color;
    int position;
    int toPosition;
    /**
     * One value per save or delete, so every slot snapshot taken during that action shares it.
     */
    int undoSeq;
    int actionCount;
    /**
     * Request code for the alarm's PendingIntent, built from plannerID, day and the start slot; it
     * is also stored on the record.
     */
    int alarmKey;
    int alarmType;
    /**
     * alarmSet is "X" while the switch is on and null when off. alarmSetOld keeps the value stored
     * when the editor opened and decides whether delete cancels an alarm and whether turning it
     * off shows a toast.
     */
    String alarmSet;
    String alarmSetOld;
    String alarmTime;
    /**
     * "X" when the repeat toggle is on, null otherwise; it is saved with the record on add or
     * copy.
     */
    String alarmRepeat;
    String textTime;
    /**
     * Planner-wide value that selects which slot list is loaded and which maximum span the save
     * check allows.
     */
    int timeType;
    Boolean purchased;
    Boolean repeatChecked;

    AlarmManager alarmManager;
    PendingIntent pendingIntent;

    ArrayList<String> arrayListFromTime, arrayListToTime, arrayListAlarmType;
    ArrayAdapter<String> arrayAdapterFromTime, arrayAdapterToTime, arrayAdapterAlarmType;
    /**
     * One row per slot at index slot-1, giving the am/pm marker and the from/to time labels for
     * the spinners and the alarm time.
     */
    List<PlannerMaster> plannerMasterList;

    Spinner spinnerFromTime, spinnerToTime, spinnerAlarmType;
    ToggleButton toggleRepeat;

    Switch sw;
    TextView btn_add, btn_cancel, btn_delete, btn_copy;
    TextView tv_plan, tv_memo, tv_alarm;
    LinearLayout linear_time;
    Context context;
    Calendar calendar;
    FirebaseEventLogging eventLogging;

    int appFontType;
    Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These starting values are replaced later in onCreate: timeType from the planner, color
        // from the record and appFontType from storage.
        timeType = 1; color = 1; undoSeq = 0; actionCount = 0; appFontType = 1;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_plannertimeset_popup_new);

        // 플랜 수정 이벤트 로깅
        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("week_editor_called", "week_editor_called", "X");

        // 입력 가능한 횟수 설정 - actionCount
        storage = new AppStorage(this);
        // The stored count goes up by one each time the editor opens, whether or not anything is
        // saved.
        actionCount = storage.getActionCount();
        storage.setActionCount(actionCount + 1);

        dbAdapter = new DataAdapter(this);

        linear_time = (LinearLayout) findViewById(R.id.linear_time);

        spinnerFromTime = (Spinner) findViewById(R.id.spinner_fromtime);
        spinnerToTime = (Spinner) findViewById(R.id.spinner_totime);

        // Reads Spinner's private mPopup field through reflection. If the field is missing, access
        // is refused or the popup is not a ListPopupWindow (for example in dialog mode), the catch
        // leaves the default height.
        try {
            // Get private mPopup member variable and try cast to ListPopupWindow
            // 스피너 높이 조절

            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(spinnerFromTime);
            // The height is in pixels and is applied only to the start-time spinner; the end
            // spinner keeps its default popup height.
            popupWindow.setHeight(300);

        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
            // silently fail...
        }

        text_planText = (EditText) findViewById(R.id.text_plantext);
        text_planRemark = (EditText) findViewById(R.id.text_remark);
        sw = (Switch) findViewById(R.id.sw_alarmSet);
        spinnerAlarmType = (Spinner) findViewById(R.id.spinner_alarmtype);
        toggleRepeat = (ToggleButton) findViewById(R.id.toggle1);
        btn_add = (TextView) findViewById(R.id.btn_add);
        btn_cancel = (TextView) findViewById(R.id.btn_cancel);
        btn_delete = (TextView) findViewById(R.id.btn_delete);
        btn_copy = (TextView) findViewById(R.id.btn_copy);

        tv_plan = (TextView) findViewById(R.id.tv_plan);
        tv_memo = (TextView) findViewById(R.id.tv_memo);
        tv_alarm = (TextView) findViewById(R.id.tv_alarm);

        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch only flips alarmSet and shows or hides the type spinner; nothing is
                // scheduled until the user saves.
                if (isChecked) {
                    alarmSet = "X";
                    spinnerAlarmType.setVisibility(View.VISIBLE);
                } else {
                    // Turning the alarm off clears every alarm field, so the next save stores the
                    // record with no alarm type, time or repeat.
                    alarmSet = null;
                    alarmType = 0;
                    alarmTime = null;
                    alarmRepeat = null;
                    spinnerAlarmType.setVisibility(View.GONE);
                }
            }
        });

        // One handler serves all four buttons. Add and copy share the whole save path and differ
        // only in what happens after the broadcast.
        onClick = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_add:
                    case R.id.btn_copy:
                        // 입력화면에서 플랜 저장 화면으로 돌아간다.
                        if (fromTime > toTime) {
                            Toast.makeText(getApplicationContext(), R.string.multi_check_time, Toast.LENGTH_SHORT).show();
                        } else {

                            // The span limit depends on timeType. For example, with timeType 2,
                            // slots 10 to 58 give an interval of 48 and are rejected. A timeType
                            // outside 1 to 5 has no limit here.
                            int timeInterval = toTime - fromTime;

                            if ((timeType == 1 && timeInterval >= 24)
                                    || (timeType == 2 && timeInterval >= 48)
                                    || (timeType == 3 && timeInterval >= 144)
                                    || (timeType == 4 && timeInterval >= 96)
                                    || (timeType == 5 && timeInterval >= 288)
                            ) {

                                // 최대 24칸 입력 가능
                                Toast.makeText(getApplicationContext(), R.string.multi_check_time2, Toast.LENGTH_SHORT).show();

                            } else {

                                int tmpSeq = 0;
                                // Snapshot of the slot at the new start, taken before anything
                                // changes, so undo can restore it.
                                PlannerTime tmpTime = dbAdapter.getPlannerTimeData(plannerTime.getPlannerID(), plannerTime.getDay(), fromTime);

                                //Undo를 위한 자료 생성
                                undoSeq = dbAdapter.getNextUndoSeq();

                                String planText = text_planText.getText().toString();
                                String planRemark = text_planRemark.getText().toString();

                                // An empty plan text stops the save. An undo sequence has already
                                // been fetched by then, but no rows are written.
                                if (planText.length() == 0) {
                                    Toast.makeText(getApplicationContext(), R.string.multi_required_planText, Toast.LENGTH_SHORT).show();
                                } else {
                                    dbAdapter.insertPlannerTimeUndoData("timeset", undoSeq, tmpTime);

                                    // From here plannerTime points at the new start slot, so the
                                    // update below writes to fromTime rather than to the slot the
                                    // editor opened.
                                    plannerTime.setSeq(fromTime);
                                    plannerTime.setColor(color);
                                    plannerTime.setPlanText(planText);
                                    plannerTime.setRemark(planRemark);

                                    // Built after setSeq(fromTime), so the key follows the new
                                    // start slot. The digits are joined rather than added, the slot
                                    // as three digits: plannerID 12, day 3, slot 7 gives "123007".
                                    // Integer.parseInt throws NumberFormatException if the joined
                                    // digits go past int range.
                                    if (fromTime != seq) {
                                        // Clears any alarm under the old start slot's key before
                                        // the key moves to the new start. This runs whether or not
                                        // an alarm was set there.
                                        cancelAlarm(Integer.parseInt(Integer.toString(plannerID) + Integer.toString(day) + String.format("%03d", seq)));
                                    }
                                    String concatString = Integer.toString(plannerID) + Integer.toString(day) + String.format("%03d", plannerTime.getSeq());
                                    alarmKey = Integer.parseInt(concatString);

                                    plannerTime.setAlarmKey(alarmKey);
                                    plannerTime.setAlarmSet(alarmSet);
                                    plannerTime.setAlarmType(alarmType);
                                    plannerTime.setAlarmTime(alarmTime);
                                    plannerTime.setRepeat(alarmRepeat);

                                    //알람 세팅
                                    if (alarmSet != null && alarmSet.equals("X")) {
                                        setOnAlarm();
                                    } else {
                                        setOffAlarm();
                                    }

                                    // The database stays open for all the writes below until the
                                    // close after the clearing loops.
                                    dbAdapter.open();
                                    // update 전에 세팅해야 할 값들 지정
                                    dbAdapter.updatePlannerTimeData(plannerTime);

                                    // The follower record copies text, remark and color but
                                    // carries no alarm fields, so only the start slot holds the
                                    // alarm.
                                    PlannerTime tmpClearRecord = new PlannerTime();
                                    tmpClearRecord.setPlannerID(plannerTime.getPlannerID());
                                    tmpClearRecord.setDay(plannerTime.getDay());
                                    tmpClearRecord.setPlanText(plannerTime.getPlanText());
                                    tmpClearRecord.setRemark(plannerTime.getRemark());
                                    tmpClearRecord.setColor(plannerTime.getColor());
                                    tmpClearRecord.setAlarmKey(0);
                                    tmpClearRecord.setAlarmSet(null);
                                    tmpClearRecord.setAlarmType(0);
                                    tmpClearRecord.setAlarmTime(null);
                                    tmpClearRecord.setRepeat(null);

                                    // 60분 이상(연속된 시간) 선택하였을 경우
                                    repeatTime = toTime - fromTime;
                                    // For slots 5 to 8, repeatTime is 3, and slots 6, 7 and 8 are
                                    // each snapshotted for undo and then overwritten with the
                                    // start slot's text.
                                    if (repeatTime >= 1) {
                                        // fromTime과 toTime의 차이만큼(1시간, 2시간, 3시간...)을 반복한다
                                        // 첫 시간의 시퀀스를 가져오고 첫 시간의 메모를 두번째 시간에 입력하고, 업데이트 한다.
                                        for (int loop = 1; loop <= repeatTime; loop++) {
                                            tmpSeq = plannerTime.getSeq() + loop;
                                            tmpTime = dbAdapter.getPlannerTimeData(plannerTime.getPlannerID(), plannerTime.getDay(), tmpSeq);

                                            //Undo를 위한 자료 생성
                                            dbAdapter.insertPlannerTimeUndoData("timeset", undoSeq, tmpTime);

                                            tmpClearRecord.setSeq(plannerTime.getSeq() + loop);
                                            dbAdapter.updatePlannerTimeData(tmpClearRecord);

                                        }
                                    }

                                    //공백 처리
                                    tmpClearRecord.setPlanText(null);
                                    // With the plan text already nulled on the line above, the
                                    // same record now blanks slots, and it is reused for the old
                                    // slots left outside the new range.
                                    tmpClearRecord.setRemark(null);
                                    tmpClearRecord.setColor(0);
                                    tmpClearRecord.setAlarmKey(0);
                                    tmpClearRecord.setAlarmSet(null);
                                    tmpClearRecord.setAlarmType(0);
                                    tmpClearRecord.setAlarmTime(null);
                                    tmpClearRecord.setRepeat(null);

                                    // 추가된 경우(from -> to의 길이가 길어진 경우)와 제거된 경우(from -> to의 길이가 짧아진 경우)에 대한 처리
                                    // seq는 처음 가지고 있던 시작시간, 반복시간은 세팅된 개수 재수정된 시간
                                    if (fromTime > seq) {
                                        // Handles a start moved later. With old range 5 to 8 and
                                        // new start 7, endOfDB is 7 and slots 5 and 6 are blanked.
                                        // With new start 10, endOfDB is 9 and slots 5 to 8 are
                                        // blanked. Every slot cleared is below fromTime, so none
                                        // of the slots just written is touched.
                                        int endOfDB = fromTime > toTimeOld ? toTimeOld + 1 : fromTime;
                                        for (int loop = seq; loop < endOfDB; loop++) {
                                            tmpSeq = loop;
                                            // 예전 값중에서 안쓰는 구간을 삭제한다.
                                            tmpTime = dbAdapter.getPlannerTimeData(plannerTime.getPlannerID(), plannerTime.getDay(), tmpSeq);
                                            dbAdapter.insertPlannerTimeUndoData("timeset", undoSeq, tmpTime);

                                            tmpClearRecord.setSeq(tmpSeq);
                                            dbAdapter.updatePlannerTimeData(tmpClearRecord);
                                        }
                                    }

                                    if (toTime < seq + repeatTimeOld) {
                                        // Handles an end moved earlier. With old range 5 to 8 and
                                        // new end 6, slots 7 and 8 are blanked. With new range 1
                                        // to 3, the end lies before the old start, startOfDB is 4
                                        // and slots 5 to 8 are blanked. Every slot cleared is
                                        // above toTime.
                                        int startOfDB = toTime < fromTimeOld ? fromTimeOld - 1 : toTime;
                                        for (int loop = startOfDB + 1; loop <= seq + repeatTimeOld; loop++) {
                                            tmpSeq = loop;
                                            // 예전 값중에서 안쓰는 구간을 삭제한다.
                                            tmpTime = dbAdapter.getPlannerTimeData(plannerTime.getPlannerID(), plannerTime.getDay(), tmpSeq);
                                            dbAdapter.insertPlannerTimeUndoData("timeset", undoSeq, tmpTime);

                                            tmpClearRecord.setSeq(tmpSeq);
                                            dbAdapter.updatePlannerTimeData(tmpClearRecord);

                                        }
                                    }


                                    dbAdapter.close();

                                    // Asks the widgets to update and sets RESULT_OK with the day
                                    // before finish(), so the caller receives that result.
                                    sendBroadcastForPlannerTimeset();

                                    if (v.getId() == R.id.btn_add) {
                                        eventLogging.setLogging("week_editor_add_clicked", "week_editor_add_clicked", "X");

                                        // Hides the keyboard that onCreate forced open, before the
                                        // popup closes.
                                        imm.hideSoftInputFromWindow(text_planText.getWindowToken(), 0);
                                        finish();

                                    } else if (v.getId() == R.id.btn_copy) {
                                        // 결과 수신을 위해 startActivityForResult 메소드를 사용한다.
                                        eventLogging.setLogging("week_editor_copy_clicked", "week_editor_copy_clicked", "X");

                                        // fromSeq is the saved start slot and toSeq the chosen end
                                        // slot, so the copy screen gets the range that was just
                                        // written.
                                        Intent intent = new Intent(context, PlanCopyPopupActivity.class);
                                        intent.putExtra("plannerID", plannerTime.getPlannerID());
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
                    // Cancel writes nothing and never calls setResult, so the caller gets the
                    // default RESULT_CANCELED.
                    case R.id.btn_cancel:
                        // 아무일도 하지 않고 입력 화면으로 돌아간다.
                        eventLogging.setLogging("week_editor_cancel_clicked", "week_editor_cancel_clicked", "X");

                        imm.hideSoftInputFromWindow(text_planText.getWindowToken(), 0);
                        finish();
                        break;
                    case R.id.btn_delete:
                        eventLogging.setLogging("week_editor_delete_clicked", "week_editor_delete_clicked", "X");

                        // 메모창에 적힌 내용을 삭제한다. - fromSeq ~ toSeq 까지 삭제한다.

                        dbAdapter.open();

                        //Undo를 위한 자료 생성
                        undoSeq = dbAdapter.getNextUndoSeq();
                        //연속된 메모 처리
                        PlannerTime clearRecord = new PlannerTime();
                        // Delete works on the range the editor was opened with (seq through seq +
                        // repeatTimeOld) and ignores the spinners and text fields.
                        clearRecord.setPlannerID(plannerTime.getPlannerID());
                        clearRecord.setDay(plannerTime.getDay());
                        clearRecord.setPlanText(null);
                        clearRecord.setRemark(null);
                        clearRecord.setColor(0);
                        clearRecord.setAlarmKey(0);
                        clearRecord.setAlarmSet(null);
                        clearRecord.setAlarmType(0);
                        clearRecord.setAlarmTime(null);
                        clearRecord.setRepeat(null);

                        // The alarm is cancelled only if one was stored when the editor opened,
                        // using the key of the original start slot.
                        if (alarmSetOld != null && alarmSetOld.equals("X")) {
                            cancelAlarm(Integer.parseInt(Integer.toString(plannerID) + Integer.toString(day) + String.format("%03d", seq)));
                        }
                        // With seq 5 and repeatTimeOld 3, slots 5 to 8 are each snapshotted under
                        // the same undo sequence and then blanked.
                        for (int loop = seq; loop <= seq + repeatTimeOld; loop++) {
                            PlannerTime tmpTime = dbAdapter.getPlannerTimeData(plannerTime.getPlannerID(), plannerTime.getDay(), loop);

                            dbAdapter.insertPlannerTimeUndoData("timeset", undoSeq, tmpTime);
                            clearRecord.setSeq(loop);
                            dbAdapter.updatePlannerTimeData(clearRecord);
                        }

                        dbAdapter.close();

                        sendBroadcastForPlannerTimeset();

                        imm.hideSoftInputFromWindow(text_planText.getWindowToken(), 0);
                        finish();

                        break;
                    default:
                        break;
                }
            }

            // Works out the alarm time from the start slot's label minus the offset for the chosen
            // alarm type, then schedules an exact wake-up broadcast under alarmKey.
            private void setOnAlarm() {

                // Slots are 1-based and the list is 0-based, hence fromTime - 1. The label is
                // split at its first colon into hour and minute.
                String at = plannerMasterList.get(fromTime - 1).getFromTime();
                String[] item = at.split(":", 2);
                int fromTimeHour = Integer.parseInt(item[0]);
                int fromTimeMin = Integer.parseInt(item[1]);

                // Converts the 12-hour label to 24-hour form: "pm" with hour 3 becomes 15, while
                // "pm" with hour 12 stays 12.
                fromTimeHour=(plannerMasterList.get(fromTime - 1).getAmpm().equals("pm") && fromTimeHour != 12)? fromTimeHour+12 : fromTimeHour;

                int bufferTimeHour = 0;
                int bufferTimeMin = 0;
                // Types 2 to 5 subtract 5, 10, 15 or 30 minutes and types 6 to 8 subtract 1, 2 or
                // 3 hours. Type 1 and any other value subtract nothing.
                switch(alarmType){
                    case 2: bufferTimeMin = 5; break;
                    case 3: bufferTimeMin = 10; break;
                    case 4: bufferTimeMin = 15; break;
                    case 5: bufferTimeMin = 30; break;
                    case 6: bufferTimeHour = 1; break;
                    case 7: bufferTimeHour = 2;break;
                    case 8: bufferTimeHour = 3; break;
                }
                // Borrows an hour when the minutes are too small. For 14:05 with type 3, 5 < 10
                // gives 13:65, and subtracting 10 minutes gives 13:55.
                boolean bufferPlus = (fromTimeMin < bufferTimeMin) ? true : false;
                fromTimeHour = (bufferPlus)? fromTimeHour - 1 : fromTimeHour;
                fromTimeMin = (bufferPlus)? fromTimeMin + 60 : fromTimeMin;

                // The hour can drop below zero, for example 1:00 with type 7 gives -1:00.
                // Calendar.getInstance() is lenient by default, so the set below rolls that to
                // 23:00 of the previous day.
                fromTimeHour = fromTimeHour - bufferTimeHour;
                fromTimeMin = fromTimeMin - bufferTimeMin;
                // Minutes get two digits, so 14:05 is written as "14:05".
                alarmTime = Integer.toString(fromTimeHour) + ":" + (fromTimeMin < 10 ? "0" : "") + Integer.toString(fromTimeMin);


                // The trigger is today's date at the computed time. The day extra is only carried
                // in the intent and does not change the trigger date.
                calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.HOUR_OF_DAY, fromTimeHour);
                calendar.set(Calendar.MINUTE, fromTimeMin);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                // A time already past today moves to the same time tomorrow, so the alarm never
                // fires immediately.
                if (calendar.before(Calendar.getInstance())) {
                    calendar.add(Calendar.DATE, 1);
                }

                // The seq extra is the new start slot, matching the slot part of alarmKey.
                Intent intent = new Intent(context, AlarmReceiver.class);
                intent.putExtra("alarmKey", alarmKey);
                intent.putExtra("plannerID", plannerID);
                intent.putExtra("day", day);
                intent.putExtra("seq", fromTime);

                // pendingIntent 생성
                // pendingIntent는 내부적으로 alarm에 전달할 브로드캐스트를 가지고 있어서 Context와 PendingIntent의 id를 넘겨줍니다.
                pendingIntent = PendingIntent.getBroadcast(PlannerTimeSetPopupActivityForWeek.this, alarmKey, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                // From Android 12 on, if exact alarms are not allowed, this opens the system
                // permission screen and schedules nothing for this save.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                    if(alarmManager.canScheduleExactAlarms()){
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                    } else {
                        Intent intents = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                        startActivity(intents);
                    }
                } else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            }

            // Cancels the alarm for the current alarmKey. It runs on every save with the switch
            // off, even if no alarm existed.
            private void setOffAlarm() {

                Intent intent = new Intent(context, AlarmReceiver.class);
                intent.putExtra("plannerID", plannerID);
                intent.putExtra("day", day);
                intent.putExtra("seq", fromTime);

                // 캔슬 버튼이 눌렸을 때,
                // 이미 설정한 브로드캐스트와 동일한 조건의 pendingIntent를 생성해서
                // 그것을 캔슬해야 합니다.
                pendingIntent = PendingIntent.getBroadcast(PlannerTimeSetPopupActivityForWeek.this, alarmKey, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);


                // 설정한 pendingIntent를 취소하면 기존에 설정한 알람도 취소됩니다.
                alarmManager.cancel(pendingIntent);

                // The toast appears only if the record had an alarm when the editor opened.
                if(alarmSetOld != null && alarmSetOld.equals("X")) {
                    Toast.makeText(PlannerTimeSetPopupActivityForWeek.this, R.string.multi_alarm_cancelled, Toast.LENGTH_SHORT).show();
                }
            }
        };

        Intent intent = getIntent();
        // The launching intent must carry extras; getExtras() returns null otherwise, and these
        // calls would then throw.
        position = intent.getExtras().getInt("position");
        toPosition = intent.getExtras().getInt("toPosition");
        plannerID = intent.getExtras().getInt("plannerID");
        day = intent.getExtras().getInt("day");
        seq = intent.getExtras().getInt("seq");
        textTime = intent.getExtras().getString("timeText");

        // The end slot the editor was opened with is the start slot plus this count, and save and
        // delete both rely on it to find old slots.
        repeatTimeOld = intent.getExtras().getInt("repeatTime");
        fromTimeOld = seq;
        toTimeOld = fromTimeOld + repeatTimeOld;

        //처음 컨텐츠의 값을 가지고 온다.
        dbAdapter.open();

        // This record is kept for the whole session; the save path edits and writes this same
        // object.
        plannerTime = dbAdapter.getPlannerTimeData(plannerID, day, seq);

        text_planText.setText(plannerTime.getPlanText());
        text_planRemark.setText(plannerTime.getRemark());
        color = plannerTime.getColor();

        // Puts the cursor at the end of the loaded text and gives the field focus, so the keyboard
        // shown at the end of onCreate types into it.
        text_planText.setSelection(text_planText.length()); // 커서의 컨텐츠 끝으로 포지션 변경
        text_planText.requestFocus();

        arrayListFromTime = new ArrayList<>();
        arrayListToTime = new ArrayList<>();

        // The planner's timeType must be known before the slot list can be loaded for it.
        planner = dbAdapter.getPlannerData(plannerID);
        timeType = planner.getTimeType();
        plannerMasterList = dbAdapter.getPlannerMasterList(timeType);

        // Needs plannerMasterList, seq and repeatTimeOld, all set above, to build the labels and
        // preselect the old range.
        setSpinnerListForTime();

        alarmSetOld = plannerTime.getAlarmSet();
        alarmSet = alarmSetOld;

        // setChecked fires the switch listener when the state changes, which also sets alarmSet
        // and the spinner visibility.
        if(alarmSet != null && alarmSet.equals("X")){
            sw.setChecked(true);
            spinnerAlarmType.setVisibility(View.VISIBLE);
        } else {
            sw.setChecked(false);
            spinnerAlarmType.setVisibility(View.GONE);
        }
        // These are read after the switch is set, so any clearing done by its listener is
        // overwritten by the stored values.
        alarmType = plannerTime.getAlarmType();
        alarmTime = plannerTime.getAlarmTime(); //기본 시간
        alarmRepeat = plannerTime.getRepeat();

        if(alarmRepeat != null && alarmRepeat.equals("X")){
            toggleRepeat.setChecked(true);
        } else {
            toggleRepeat.setChecked(false);
        }

        // Assigned here, after the click listener was created but before any click can happen; the
        // handlers and alarm methods use it.
        context = this;

        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);

        // 버튼의 기본 color 셋팅
        setTimeColor();
        // Runs after alarmType is loaded, so the spinner can preselect the stored type.
        setSpinnerList();

        btn_add.setOnClickListener(onClick);
        btn_cancel.setOnClickListener(onClick);
        btn_delete.setOnClickListener(onClick);
        btn_copy.setOnClickListener(onClick);

        // Closes the database opened for loading; the click handlers open it again for their
        // writes.
        dbAdapter.close();

        storage = new AppStorage(this);
        appFontType = storage.getAppFontType();
        // Font 0 is the system default, 1 to 4 pick bundled fonts, and any other value falls back
        // to the same font as 1.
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

        //TextView에 폰트 설정.
        text_planText.setTypeface(typeface);
        text_planRemark.setTypeface(typeface);
        tv_plan.setTypeface(typeface);
        tv_memo.setTypeface(typeface);
        tv_alarm.setTypeface(typeface);
        btn_add.setTypeface(typeface);
        btn_cancel.setTypeface(typeface);
        btn_delete.setTypeface(typeface);
        btn_copy.setTypeface(typeface);

        // Forces the soft keyboard open so the plan text can be typed at once; each closing path
        // hides it again.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Builds the two time spinners from the slot list so that spinner index i stands for slot i+1,
     * and preselects the range the editor was opened with.
     */
    private void setSpinnerListForTime(){

        int len = plannerMasterList.size();
        for(int loop = 0; loop < len ; loop++) {
            // Each label is the am/pm marker, a space, then the slot's start (or end) time.
            arrayListFromTime.add(plannerMasterList.get(loop).getAmpm() + " " + plannerMasterList.get(loop).getFromTime());
            arrayListToTime.add(plannerMasterList.get(loop).getAmpm() + " " + plannerMasterList.get(loop).getToTime());
        }

        arrayAdapterFromTime = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item_fromtime, arrayListFromTime);
        spinnerFromTime.setAdapter(arrayAdapterFromTime);
        // seq is 1-based and spinner positions are 0-based, so slot 5 is position 4.
        spinnerFromTime.setSelection(seq - 1);

        spinnerFromTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // This is the only place fromTime is set, so the save path uses whatever slot the
                // spinner last reported.
                fromTime = i + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        arrayAdapterToTime = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item_totime, arrayListToTime);
        spinnerToTime.setAdapter(arrayAdapterToTime);
        // Preselects the old end slot: seq 5 with repeatTimeOld 3 selects position 7, which is
        // slot 8.
        spinnerToTime.setSelection(seq + repeatTimeOld - 1);

        spinnerToTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                toTime = i + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Fills the alarm-type spinner with eight entries whose position i stands for alarmType i+1,
     * the values that setOnAlarm turns into offsets.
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

        arrayAdapterAlarmType = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item_alarm, arrayListAlarmType);
        spinnerAlarmType.setAdapter(arrayAdapterAlarmType);

        // A stored 0 (no alarm) and a stored 1 both select the first entry; types 2 to 8 select
        // positions 1 to 7.
        if(alarmType == 0){
            spinnerAlarmType.setSelection(alarmType);
        } else {
            spinnerAlarmType.setSelection(alarmType - 1);
        }

        spinnerAlarmType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any reported selection overwrites alarmType, so position 0 gives type 1, which
                // has no offset.
                alarmType = i + 1;
                //기준 시간 변경 시, alarmTime의 값을 plannerTime의 fromTime으로 셋팅한다.
                alarmTime = plannerTime.getFromTime();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Paints the time panel with the drawable for the current color code, falling back to the
     * default for unknown codes.
     */
    private void setTimeColor() {
        switch (color) {
            case 11:
                linear_time.setBackgroundResource(R.drawable.background11);
                break;
            case 12:
                linear_time.setBackgroundResource(R.drawable.background12);
                break;
            case 13:
                linear_time.setBackgroundResource(R.drawable.background13);
                break;
            case 14:
                linear_time.setBackgroundResource(R.drawable.background14);
                break;
            case 15:
                linear_time.setBackgroundResource(R.drawable.background15);
                break;
            case 16:
                linear_time.setBackgroundResource(R.drawable.background16);
                break;
            case 17:
                linear_time.setBackgroundResource(R.drawable.background17);
                break;
            case 21:
                linear_time.setBackgroundResource(R.drawable.background21);
                break;
            case 22:
                linear_time.setBackgroundResource(R.drawable.background22);
                break;
            case 23:
                linear_time.setBackgroundResource(R.drawable.background23);
                break;
            case 24:
                linear_time.setBackgroundResource(R.drawable.background24);
                break;
            case 25:
                linear_time.setBackgroundResource(R.drawable.background25);
                break;
            case 26:
                linear_time.setBackgroundResource(R.drawable.background26);
                break;
            case 27:
                linear_time.setBackgroundResource(R.drawable.background27);
                break;
            case 31:
                linear_time.setBackgroundResource(R.drawable.background31);
                break;
            case 32:
                linear_time.setBackgroundResource(R.drawable.background32);
                break;
            case 33:
                linear_time.setBackgroundResource(R.drawable.background33);
                break;
            case 34:
                linear_time.setBackgroundResource(R.drawable.background34);
                break;
            case 35:
                linear_time.setBackgroundResource(R.drawable.background35);
                break;
            case 36:
                linear_time.setBackgroundResource(R.drawable.background36);
                break;
            case 37:
                linear_time.setBackgroundResource(R.drawable.background37);
                break;
            case 41:
                linear_time.setBackgroundResource(R.drawable.background41);
                break;
            case 42:
                linear_time.setBackgroundResource(R.drawable.background42);
                break;
            case 43:
                linear_time.setBackgroundResource(R.drawable.background43);
                break;
            case 44:
                linear_time.setBackgroundResource(R.drawable.background44);
                break;
            case 45:
                linear_time.setBackgroundResource(R.drawable.background45);
                break;
            case 46:
                linear_time.setBackgroundResource(R.drawable.background46);
                break;
            case 47:
                linear_time.setBackgroundResource(R.drawable.background47);
                break;
            case 51:
                linear_time.setBackgroundResource(R.drawable.background51);
                break;
            case 52:
                linear_time.setBackgroundResource(R.drawable.background52);
                break;
            case 53:
                linear_time.setBackgroundResource(R.drawable.background53);
                break;
            case 54:
                linear_time.setBackgroundResource(R.drawable.background54);
                break;
            case 55:
                linear_time.setBackgroundResource(R.drawable.background55);
                break;
            case 56:
                linear_time.setBackgroundResource(R.drawable.background56);
                break;
            case 57:
                linear_time.setBackgroundResource(R.drawable.background57);
                break;
            default:
                linear_time.setBackgroundResource(R.drawable.background_default);
                break;

        }
    }

    private void setTextColor(TextView tv, int color) {
    }

    /**
     * Builds an intent to the same receiver with the given request code and no extras; since
     * matching ignores extras, this cancels an alarm scheduled under that key.
     */
    private void cancelAlarm(int key) {
        Intent intent = new Intent(this, AlarmReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(this, key, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pi);
    }

    /**
     * Sends an explicit update broadcast to each of the four widget providers, then stores the day
     * as an OK result for the caller.
     */
    private void sendBroadcastForPlannerTimeset() {

        // PlannerTime이 추가된 widget
        Intent widgetIntent = new Intent(this, NewAppWidget.class);
        widgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(widgetIntent);

        Intent widgetIntent2 = new Intent(this, NewAppWidget2.class);
        widgetIntent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(widgetIntent2);

        Intent widgetIntent2_2 = new Intent(this, NewAppWidget2_2.class);
        widgetIntent2_2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(widgetIntent2_2);

        Intent widgetIntent4 = new Intent(this, NewAppWidget4.class);
        widgetIntent4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(widgetIntent4);

        // result 설정하기
        // 넘길 데이터도 추가할 수 있다.
        Intent resultIntent = new Intent();

        // The caller receives only the day; other changes must be read back from the database.
        resultIntent.putExtra("day", day);

        setResult(RESULT_OK, resultIntent);

    }

    //불마다 toggle상태 체크
    public void onToggleClicked(View view) {
        // Is the toggle on?
        boolean on = ((ToggleButton) view).isChecked();
        // Only toggle1 is handled; the value it sets is saved with the record on add or copy.
        // Turning the alarm switch off also nulls alarmRepeat without unchecking this toggle.
        if (view.getId() == R.id.toggle1) {

            if (on) {
                alarmRepeat = "X";
            } else {
                alarmRepeat = null;
            }
        }
    }

    /**
     * Each color button sets both the panel background and the code that is saved. An id not
     * listed here leaves both unchanged.
     */
    public void onColorClick(View v) {
        switch (v.getId()) {
            case R.id.btn_color11:
                linear_time.setBackgroundResource(R.drawable.background11);
                color = 11;
                break;
            case R.id.btn_color12:
                linear_time.setBackgroundResource(R.drawable.background12);
                color = 12;
                break;
            case R.id.btn_color13:
                linear_time.setBackgroundResource(R.drawable.background13);
                color = 13;
                break;
            case R.id.btn_color14:
                linear_time.setBackgroundResource(R.drawable.background14);
                color = 14;
                break;
            case R.id.btn_color15:
                linear_time.setBackgroundResource(R.drawable.background15);
                color = 15;
                break;
            case R.id.btn_color16:
                linear_time.setBackgroundResource(R.drawable.background16);
                color = 16;
                break;
            case R.id.btn_color17:
                linear_time.setBackgroundResource(R.drawable.background17);
                color = 17;
                break;
            case R.id.btn_color21:
                linear_time.setBackgroundResource(R.drawable.background21);
                color = 21;
                break;
            case R.id.btn_color22:
                linear_time.setBackgroundResource(R.drawable.background22);
                color = 22;
                break;
            case R.id.btn_color23:
                linear_time.setBackgroundResource(R.drawable.background23);
                color = 23;
                break;
            case R.id.btn_color24:
                linear_time.setBackgroundResource(R.drawable.background24);
                color = 24;
                break;
            case R.id.btn_color25:
                linear_time.setBackgroundResource(R.drawable.background25);
                color = 25;
                break;
            case R.id.btn_color26:
                linear_time.setBackgroundResource(R.drawable.background26);
                color = 26;
                break;
            case R.id.btn_color27:
                linear_time.setBackgroundResource(R.drawable.background27);
                color = 27;
                break;
            case R.id.btn_color31:
                linear_time.setBackgroundResource(R.drawable.background31);
                color = 31;
                break;
            case R.id.btn_color32:
                linear_time.setBackgroundResource(R.drawable.background32);
                color = 32;
                break;
            case R.id.btn_color33:
                linear_time.setBackgroundResource(R.drawable.background33);
                color = 33;
                break;
            case R.id.btn_color34:
                linear_time.setBackgroundResource(R.drawable.background34);
                color = 34;
                break;
            case R.id.btn_color35:
                linear_time.setBackgroundResource(R.drawable.background35);
                color = 35;
                break;
            case R.id.btn_color36:
                linear_time.setBackgroundResource(R.drawable.background36);
                color = 36;
                break;
            case R.id.btn_color37:
                linear_time.setBackgroundResource(R.drawable.background37);
                color = 37;
                break;
            case R.id.btn_color41:
                linear_time.setBackgroundResource(R.drawable.background41);
                color = 41;
                break;
            case R.id.btn_color42:
                linear_time.setBackgroundResource(R.drawable.background42);
                color = 42;
                break;
            case R.id.btn_color43:
                linear_time.setBackgroundResource(R.drawable.background43);
                color = 43;
                break;
            case R.id.btn_color44:
                linear_time.setBackgroundResource(R.drawable.background44);
                color = 44;
                break;
            case R.id.btn_color45:
                linear_time.setBackgroundResource(R.drawable.background45);
                color = 45;
                break;
            case R.id.btn_color46:
                linear_time.setBackgroundResource(R.drawable.background46);
                color = 46;
                break;
            case R.id.btn_color47:
                linear_time.setBackgroundResource(R.drawable.background47);
                color = 47;
                break;
            case R.id.btn_color51:
                linear_time.setBackgroundResource(R.drawable.background51);
                color = 51;
                break;
            case R.id.btn_color52:
                linear_time.setBackgroundResource(R.drawable.background52);
                color = 52;
                break;
            case R.id.btn_color53:
                linear_time.setBackgroundResource(R.drawable.background53);
                color = 53;
                break;
            case R.id.btn_color54:
                linear_time.setBackgroundResource(R.drawable.background54);
                color = 54;
                break;
            case R.id.btn_color55:
                linear_time.setBackgroundResource(R.drawable.background55);
                color = 55;
                break;
            case R.id.btn_color56:
                linear_time.setBackgroundResource(R.drawable.background56);
                color = 56;
                break;
            case R.id.btn_color57:
                linear_time.setBackgroundResource(R.drawable.background57);
                color = 57;
                break;
        }
    }

    /**
     * Runs for any request code. It shows a cancelled toast whenever the returned result is not
     * RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != RESULT_OK) {
            Toast.makeText(this, R.string.multi_canceled, Toast.LENGTH_SHORT).show();
        }
    }
}
