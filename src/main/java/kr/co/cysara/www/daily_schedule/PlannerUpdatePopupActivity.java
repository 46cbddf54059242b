/*
 * Edits one stored planner entry in a popup. onCreate uses DataAdapter to read the entry whose id
 * arrives as the "plannerID" extra, along with the slot rows for that entry's time type. It then
 * fills the name, memo and type label, and builds two spinners of slot labels. The spinner
 * listeners keep fromTime and toTime as 1-based slot numbers. The modify button's listener
 * validates them, writes the entry back, notifies four widget providers and reopens MainActivity.
 * setSpinnerList must run after the planner and slot list are loaded, because it reads both.
 */
package kr.co.cysara.www.daily_schedule;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class PlannerUpdatePopupActivity extends AppCompatActivity {
    /**
     * Id of the entry being edited, taken from the launching intent and reused as the key when the
     * edited entry is written back.
     */
    int plannerID;
    int count;
    Planner planner;
    List<PlannerMaster> plannerMasterList;
    ArrayList<String> arrayListFromTime;
    ArrayList<String> arrayListToTime;
    ArrayAdapter<String> arrayAdapterFromTime;
    ArrayAdapter<String> arrayAdapterToTime;
    Spinner spinnerFromTime;
    Spinner spinnerToTime;
    DataAdapter dbAdapter;
    Button btn_modify;
    TextView tv_title, tv_timetype, tv_time, tv_plannername, tv_memo, text_timeType;
    EditText text_name, text_remark;
    InputMethodManager imm;
    /**
     * These, with alarmOnOff, are copied from the loaded entry and passed back unchanged on save,
     * so this screen never alters them.
     */
    int widgetKey, widgetKeyWeek, widgetKeyWeek2;
    String alarmOnOff;
    Typeface typeface;
    /**
     * Slot length selector read from the entry; it picks the label text and the per-day slot limit
     * checked on save.
     */
    int timeType = 1;
    /**
     * Slot numbers counted from 1, set only by the spinner listeners as position plus one; until a
     * listener fires they stay 0.
     */
    int fromTime, toTime;
    int appFontType = 1;
    AppStorage storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_plannerupdate_popup);
        dbAdapter = new DataAdapter(this);
        arrayListFromTime = new ArrayList<String>();
        arrayListToTime = new ArrayList<String>();
        spinnerFromTime = (Spinner) findViewById(R.id.spinner_fromtime);
        spinnerToTime = (Spinner) findViewById(R.id.spinner_totime);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_timetype = (TextView) findViewById(R.id.tv_timetype);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_plannername = (TextView) findViewById(R.id.tv_plannername);
        tv_memo = (TextView) findViewById(R.id.tv_memo);
        text_timeType = (TextView) findViewById(R.id.text_timeType);
        text_name = (EditText) findViewById(R.id.text_name);
        text_remark = (EditText) findViewById(R.id.text_remark);
        btn_modify = (Button) findViewById(R.id.btn_modify);
        btn_modify.setOnClickListener(onClick);
        // getExtras() returns null when the intent has no extras, so launching without them fails
        // here; a bundle lacking the key yields 0.
        plannerID = (int) getIntent().getExtras().getInt("plannerID");
        // The adapter is opened only for these two reads and closed right after; the save path
        // opens it again on its own.
        dbAdapter.open();
        planner = dbAdapter.getPlannerData(plannerID);
        // The slot rows are fetched for the entry's own time type, so the spinners offer only
        // slots of that length.
        plannerMasterList = dbAdapter.getPlannerMasterList(planner.getTimeType());
        dbAdapter.close();
        widgetKey = planner.getWidgetKey();
        widgetKeyWeek = planner.getWidgetKeyWeek();
        widgetKeyWeek2 = planner.getWidgetKeyWeek2();
        alarmOnOff = planner.getAlarmOnOff();
        timeType = planner.getTimeType();
        // Types 1 to 5 each get a label; any other value leaves the text as the layout defines it.
        if (timeType==1) {
            text_timeType.setText(R.string.multi_timeType_hour);
        } else if (timeType==2) {
            text_timeType.setText(R.string.multi_timeType_30min);
        } else if (timeType==3) {
            text_timeType.setText(R.string.multi_timeType_10min);
        } else if (timeType==4) {
            text_timeType.setText(R.string.multi_timeType_15min);
        } else if (timeType==5) {
            text_timeType.setText(R.string.multi_timeType_5min);
        }
        text_name.setText(planner.getPlannerName());
        text_remark.setText(planner.getRemark());
        // Places the cursor after the existing name so typing appends rather than inserting at the
        // start.
        text_name.setSelection(text_name.length());
        text_name.requestFocus();
        storage = new AppStorage(this);
        appFontType = storage.getAppFontType();
        // The font choice comes from AppStorage: 0 means the system default, 1 to 4 pick bundled
        // fonts, and any other value falls back to the same font as 1.
        if (appFontType==0) {
            typeface = Typeface.DEFAULT;
        } else if (appFontType==1) {
            typeface = this.getResources().getFont(R.font.cookierunregular);
        } else if (appFontType==2) {
            typeface = this.getResources().getFont(R.font.nanumbarungothic);
        } else if (appFontType==3) {
            typeface = this.getResources().getFont(R.font.hangeulnuri);
        } else if (appFontType==4) {
            typeface = this.getResources().getFont(R.font.heiroflightregular);
        } else {
            typeface = this.getResources().getFont(R.font.cookierunregular);
        }
        tv_title.setTypeface(typeface);
        tv_timetype.setTypeface(typeface);
        tv_time.setTypeface(typeface);
        tv_plannername.setTypeface(typeface);
        tv_memo.setTypeface(typeface);
        text_timeType.setTypeface(typeface);
        text_name.setTypeface(typeface);
        text_remark.setTypeface(typeface);
        btn_modify.setTypeface(typeface);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard up for the focused name field; a successful save hides it again
        // before finishing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        setSpinnerList();
    }

    final View.OnClickListener onClick = new View.OnClickListener() {
        public void onClick(View v) {
            if (v.getId() == R.id.btn_modify) {
                String plannerNameStr = text_name.getText().toString();
                String text_remarkStr = text_remark.getText().toString();
                // Checks run in order and stop at the first failure: an empty name, then a start
                // slot after the end slot, then a span that is too long. Equal slots pass and give
                // a one-slot entry.
                if (plannerNameStr.length() == 0) {
                    Toast.makeText(getApplicationContext(), R.string.multi_required_name, Toast.LENGTH_SHORT).show();
                } else if (fromTime > toTime) {
                    Toast.makeText(getApplicationContext(), R.string.multi_check_time, Toast.LENGTH_SHORT).show();
                } else {
                    int oneDayTime = 0;
                    oneDayTime = toTime-fromTime;
                    // The span is counted in slots, and each limit equals 1440 minutes divided by
                    // the length named by that type's label (60, 30, 10, 15, 5). Example: type 2
                    // with slots 1 to 49 gives 48 and is rejected, while 1 to 48 gives 47 and is
                    // saved. A type outside 1 to 5 matches no clause, so any span passes.
                    if (((timeType==1) && (oneDayTime>=24)) || ((timeType==2) && (oneDayTime>=48)) ||
                            ((timeType==3) && (oneDayTime>=144))|| ((timeType==4) && (oneDayTime>=96))
                            || ((timeType==5) && (oneDayTime>=288))) {
                        Toast.makeText(getApplicationContext(), R.string.multi_check_time2, Toast.LENGTH_SHORT).show();
                    } else {
                        // Rebuilds the entry from the edited fields plus the values copied in
                        // onCreate; the seventh argument is the literal "X", not a value read from
                        // the stored entry.
                        Planner plannerUpdate = new Planner(plannerID, timeType, fromTime, toTime,
                                plannerNameStr, text_remarkStr, "X", widgetKey, widgetKeyWeek,
                                alarmOnOff, widgetKeyWeek2);
                        dbAdapter.open();
                        dbAdapter.updatePlannerData(plannerUpdate);
                        dbAdapter.close();
                        // Each of the four provider classes gets its own explicit intent with the
                        // standard update action, sent only after the database write has finished.
                        Intent initIntent = new Intent(PlannerUpdatePopupActivity.this, NewAppWidget.class);
                        initIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        sendBroadcast(initIntent);

                        Intent initIntent2 = new Intent(PlannerUpdatePopupActivity.this, NewAppWidget2.class);
                        initIntent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        sendBroadcast(initIntent2);

                        Intent initIntent22 = new Intent(PlannerUpdatePopupActivity.this, NewAppWidget2_2.class);
                        initIntent22.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        sendBroadcast(initIntent22);

                        Intent initIntent4 = new Intent(PlannerUpdatePopupActivity.this, NewAppWidget4.class);
                        initIntent4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        sendBroadcast(initIntent4);

                        Toast.makeText(getApplicationContext(), R.string.multi_modified, Toast.LENGTH_SHORT).show();
                        // RESULT_FIRST_USER is 1, so the caller receives result code 2.
                        setResult(RESULT_FIRST_USER + 1);
                        imm.hideSoftInputFromWindow(text_name.getWindowToken(), 0);
                        imm.hideSoftInputFromWindow(text_name.getWindowToken(), 0);
                        // finish only marks this activity to close; the statements below still run
                        // and open MainActivity.
                        finish();
                        Intent intent = new Intent(PlannerUpdatePopupActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }
    };

    /**
     * Builds one label per slot row, made of the am/pm text, a space and the time, for both
     * spinners, so position i stands for slot i + 1. The stored slots are selected by subtracting
     * 1, which assumes they lie within the list. The listeners add 1 back, so position 0 becomes
     * slot 1.
     */
    private void setSpinnerList() {
        int listSize = plannerMasterList.size();
        for (int i = 0; i < listSize; i++) {
            arrayListFromTime.add(plannerMasterList.get(i).getAmpm() + " " + plannerMasterList.get(i).getFromTime());
            arrayListToTime.add(plannerMasterList.get(i).getAmpm() + " " + plannerMasterList.get(i).getToTime());
        }
        arrayAdapterFromTime = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, arrayListFromTime);
        spinnerFromTime.setAdapter(arrayAdapterFromTime);
        spinnerFromTime.setSelection(planner.getFromTime() - 1);
        spinnerFromTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                fromTime = i + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        arrayAdapterToTime = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, arrayListToTime);
        spinnerToTime.setAdapter(arrayAdapterToTime);
        spinnerToTime.setSelection(planner.getToTime() - 1);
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
     * Shows the cancel toast for any result other than RESULT_OK, whatever the request code.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            Toast.makeText(this, R.string.multi_canceled, Toast.LENGTH_SHORT).show();
        }
    }
}
