/*
 * Runs a popup screen that creates a new planner from a name, a memo, a time granularity, a start
 * and end slot, and an optional source planner to copy from. The radio group sets timeType and
 * reloads slot and copy-source lists from DataAdapter. setSpinnerList then rebuilds all three
 * spinners, whose listeners write back into the shared fields fromTime, toTime and copyFfromID.
 * The add button checks those fields and asks for confirmation. Only on "yes" does createPlanner
 * insert the row, copy the source planner's time rows if one was chosen, and close the screen with
 * result code 2.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class PlannerAddPopupActivity_bak_20220318 extends AppCompatActivity {

    Context mContext;

    String plannerName, remark;

    Button btn_add;
    private InterstitialAd mInterstitialAd;
    int adsLoadCount = 0;
    /**
     * Granularity code sent to every DataAdapter list query and stored with the new planner; the
     * radio listener sets 1, 2, 4, 3 and 5 for the hour, 30, 15, 10 and 5 ids, and the add check
     * pairs these with limits of 24, 48, 144, 96 and 288.
     */
    int timeType = 2;
    /**
     * Start and end slots; the initial 14 and 47 equal the 30-minute defaults set by the radio
     * listener. Each default pair there is 7 times the slots per hour as the start and the day's
     * slot count minus one as the end, for example 28 = 7×4 and 95 = 96−1.
     */
    int fromTime = 14;
    int toTime = 47;
    /**
     * id is read once in onCreate from getNextPlannerID and becomes both the new planner's ID and
     * the planner ID written onto copied time rows.
     */
    int id, count;
    /**
     * Zero means "no source planner"; any other value is a planner ID taken from
     * plannerCopyFromList and makes createPlanner copy that planner's time rows.
     */
    int copyFfromID;
    int markPlannerID;

    RadioGroup radioGroup;
    RadioButton rb_hour, rb_30, rb_10;

    TextView tv_title, tv_title2, tv_timetype, tv_copyfrom, tv_time, tv_plannername, tv_memo;
    EditText text_name, text_remark;
    Spinner spinnerFromTime, spinnerToTime, spinnerCopyFrom;

    Typeface typeface;

    ArrayList<String> arrayListFromTime, arrayListToTime, arrayListCopyFrom;
    ArrayAdapter<String> arrayAdapterFromTime, arrayAdapterToTime, arrayAdapterCopyFrom;

    /**
     * Source lists for the spinners, reloaded for the current timeType whenever the granularity
     * changes.
     */
    List<PlannerMaster> plannerMasterList;
    List<Planner> plannerCopyFromList;

    AppStorage storage;

    DataAdapter dbAdapter;

    InputMethodManager imm;

    Boolean purchased;

    int appFontType = 1;

    FirebaseEventLogging eventLogging;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 광고제거 여부 가져오기
        storage = new AppStorage(this);
        purchased = storage.getPurchasedRemoveAds();

        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("add_page_started", "page_started", "X");

        mContext = this;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_planneradd_popup);

        // Database 데이터 조회
        dbAdapter = new DataAdapter(this);
        // The database is created if needed and opened before the marked planner ID is read; it is
        // opened again below for the list queries.
        dbAdapter.createDatabase();
        dbAdapter.open();
        markPlannerID = dbAdapter.getMarkPlannerID();

        arrayListFromTime = new ArrayList<>();
        arrayListToTime = new ArrayList<>();
        arrayListCopyFrom = new ArrayList<>();

        rb_hour = findViewById(R.id.rb_hour);
        rb_30 = findViewById(R.id.rb_30);
        rb_10 = findViewById(R.id.rb_10);
        radioGroup = findViewById(R.id.radioGroup);

        spinnerFromTime = (Spinner) findViewById(R.id.spinner_fromtime);
        spinnerToTime = (Spinner) findViewById(R.id.spinner_totime);
        spinnerCopyFrom = (Spinner) findViewById(R.id.spinner_copyfrom);

        tv_title = findViewById(R.id.tv_title);
        tv_title2 = findViewById(R.id.tv_title2);
        tv_timetype = findViewById(R.id.tv_timetype);
        tv_copyfrom = findViewById(R.id.tv_copyfrom);
        tv_time = findViewById(R.id.tv_time);
        tv_plannername = findViewById(R.id.tv_plannername);
        tv_memo = findViewById(R.id.tv_memo);
        text_name = findViewById(R.id.text_name);
        text_remark = findViewById(R.id.text_remark);

        btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(onClick);
        tv_title2.setText(getString(R.string.multi_setting_app_mode1));

        dbAdapter.open();
        // The next planner ID is fetched once here, so a granularity change later does not alter
        // the ID the new planner will get.
        id = dbAdapter.getNextPlannerID();
        plannerMasterList = dbAdapter.getPlannerMasterList(timeType);
        plannerCopyFromList = dbAdapter.getPlannerListForCopy(timeType);
        dbAdapter.close();

        // Must run after both lists are loaded, because it reads their sizes to fill the spinners.
        setSpinnerList();

        // 설정된 앱 폰트 가져와서 적용
        storage = new AppStorage(this);
        appFontType = storage.getAppFontType();

        // Font codes 1 to 4 pick bundled fonts, 0 uses the system default, and any other stored
        // value falls back to the same font as code 1.
        if(appFontType == 0){
            typeface = Typeface.DEFAULT;
        } else if(appFontType == 1){
            typeface = getResources().getFont(R.font.cookierunregular);
        } else if(appFontType == 2){
            typeface = getResources().getFont(R.font.nanumbarungothic);
        } else if(appFontType == 3){
            typeface = getResources().getFont(R.font.hangeulnuri);
        } else if(appFontType == 4){
            typeface = getResources().getFont(R.font.heiroflightregular);
        } else {
            typeface = getResources().getFont(R.font.cookierunregular);
        }
        tv_title.setTypeface(typeface);
        tv_title2.setTypeface(typeface);
        tv_timetype.setTypeface(typeface);
        tv_copyfrom.setTypeface(typeface);
        tv_time.setTypeface(typeface);
        tv_plannername.setTypeface(typeface);
        tv_memo.setTypeface(typeface);
        text_name.setTypeface(typeface);
        text_remark.setTypeface(typeface);
        btn_add.setTypeface(typeface);

        // Focus goes to the name field first so the keyboard toggled below types into it.
        text_name.requestFocus();

        imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 1);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int last) {
                    // Each branch reloads both lists for the new granularity, resets the time
                    // range to that granularity's defaults and clears copyFfromID to "None". This
                    // keeps a copy source or slot range from one granularity from carrying over to
                    // another.
                    switch(last){
                        case R.id.rb_hour:
                            timeType = 1;
                            plannerMasterList = dbAdapter.getPlannerMasterList(timeType);
                            plannerCopyFromList = dbAdapter.getPlannerListForCopy(timeType);

                            fromTime = 7;
                            toTime = 23;
                            copyFfromID=0;

                            setSpinnerList();
                            break;

                        case R.id.rb_30:
                            timeType = 2;
                            plannerMasterList = dbAdapter.getPlannerMasterList(timeType);
                            plannerCopyFromList = dbAdapter.getPlannerListForCopy(timeType);

                            fromTime = 14;
                            toTime = 47;
                            copyFfromID=0;

                            setSpinnerList();
                            break;

                        case R.id.rb_15:
                            timeType = 4;
                            plannerMasterList = dbAdapter.getPlannerMasterList(timeType);
                            plannerCopyFromList = dbAdapter.getPlannerListForCopy(timeType);

                            fromTime = 28;
                            toTime = 95;
                            copyFfromID=0;

                            setSpinnerList();
                            break;

                        case R.id.rb_10:
                            timeType = 3;
                            plannerMasterList = dbAdapter.getPlannerMasterList(timeType);
                            plannerCopyFromList = dbAdapter.getPlannerListForCopy(timeType);

                            fromTime = 42;
                            toTime = 143;
                            copyFfromID=0;

                            setSpinnerList();
                            break;

                        case R.id.rb_5:
                            timeType = 5;
                            plannerMasterList = dbAdapter.getPlannerMasterList(timeType);
                            plannerCopyFromList = dbAdapter.getPlannerListForCopy(timeType);

                            fromTime = 84;
                            toTime = 287;
                            copyFfromID=0;

                            setSpinnerList();
                            break;
                    }
                }
        });

    }

    /**
     * Clears and refills the from/to label lists from plannerMasterList, then the copy list. Each
     * spinner gets a new adapter and listener, so it must be called again after any list reload.
     */
    private void setSpinnerList() {
        int dbsize = plannerMasterList.size();
        arrayListFromTime.clear();
        arrayListToTime.clear();

        for(int i = 0 ; i < dbsize; i++) {
            // Each label is the row's am/pm text, a space, and its time, so position i in both
            // spinners refers to the same plannerMasterList row.
            arrayListFromTime.add(
                plannerMasterList.get(i).getAmpm() + " "
                + plannerMasterList.get(i).getFromTime());

            arrayListToTime.add(plannerMasterList.get(i).getAmpm() + " "
                    + plannerMasterList.get(i).getToTime());
            }
        arrayAdapterFromTime = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, arrayListFromTime);

        spinnerFromTime.setAdapter(arrayAdapterFromTime);

        // The stored value is used directly as the spinner position here, while the listener below
        // stores position plus one.
        spinnerFromTime.setSelection(fromTime);
        spinnerFromTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Slots are kept 1-based: selecting position 0 stores fromTime = 1.
                fromTime = i+1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        arrayAdapterToTime = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, arrayListToTime);

        spinnerToTime.setAdapter(arrayAdapterToTime);

        spinnerToTime.setSelection(toTime);
        spinnerToTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                toTime = i+1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        dbsize = plannerCopyFromList.size();
        arrayListCopyFrom.clear();

        // Position 0 is the fixed "None" entry, so copy-source planners start at position 1 and
        // are offset by one from plannerCopyFromList.
        arrayListCopyFrom.add("None");

        for(int i = 0 ; i < dbsize; i++) {
            arrayListCopyFrom.add(plannerCopyFromList.get(i).getPlannerName());
        }
        arrayAdapterCopyFrom = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, arrayListCopyFrom);

        spinnerCopyFrom.setAdapter(arrayAdapterCopyFrom);

        spinnerCopyFrom.setSelection(copyFfromID);
        spinnerCopyFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i > 0 maps to plannerCopyFromList.get(i-1); for example, position 3
                // picks the third source planner.
                if(i==0) {
                    copyFfromID = 0;
                } else {
                    copyFfromID = plannerCopyFromList.get(i-1).getPlannerID();

                    Planner oPlanner = new Planner();
                    oPlanner = dbAdapter.getPlannerData(copyFfromID);

                    // The form is prefilled from the source planner, with " - 2" appended to its
                    // name and the cursor at the end. The source's 1-based times go back into the
                    // spinners as positions, so fromTime 15 selects position 14.
                    text_name.setText(oPlanner.getPlannerName() + " - 2");
                    text_name.setSelection(text_name.length());
                    text_name.requestFocus();
                    text_remark.setText(oPlanner.getRemark());
                    fromTime = oPlanner.getFromTime();
                    spinnerFromTime.setSelection(fromTime-1);
                    toTime = oPlanner.getToTime();
                    spinnerToTime.setSelection(toTime-1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view)
        {
            // Validation runs in a fixed order: empty name, then start after end, then too long a
            // span. Only one toast shows per click, and nothing is saved until the dialog's
            // positive button is pressed.
            switch (view.getId()) {
                case R.id.btn_back:
                    finish();
                    break;

                case R.id.btn_add:
                    plannerName = text_name.getText().toString();
                    remark = text_remark.getText().toString();

                    if(plannerName.length() == 0) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                R.string.multi_required_name,
                                Toast.LENGTH_SHORT);
                        toast.show();
                    } else if(fromTime > toTime) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                R.string.multi_check_time,
                                Toast.LENGTH_SHORT);
                        toast.show();
                    } else if(
                            (timeType==1 && (toTime - fromTime) >= 24) ||
                            (timeType == 2 && (toTime - fromTime) >= 48) ||
                            (timeType == 3 && (toTime - fromTime) >= 144) ||
                            (timeType==4 && (toTime - fromTime) >= 96) ||
                            (timeType == 5 && (toTime - fromTime) >= 288)
                    ) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                R.string.multi_check_time2,
                                Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        // Saving happens only inside the positive callback; the negative button
                        // just shows a cancel toast and leaves the form open.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle);
                        builder.setTitle(getString(R.string.multi_create_planner));
                        builder.setMessage(getString(R.string.multi_create_planner_message));
                        builder.setPositiveButton(getString(R.string.multi_yes),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        createPlanner();
                                    }
                                });

                        builder.setNegativeButton(getString(R.string.multi_no),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        Toast toast = Toast.makeText(getApplicationContext(),
                                                getString(R.string.multi_canceled),
                                                Toast.LENGTH_SHORT);
                                        toast.show();
                                    }
                                });

                        builder.show();

                    }
                    break;
            }
        }
    };

    /**
     * Builds the Planner from the shared fields as they stood when the user confirmed. It inserts
     * the planner, and if a source was chosen, copies its time rows, then reports success and
     * closes the screen.
     */
    private void createPlanner() {
        Planner data = null;
        eventLogging.setLogging("add_add_clicked", "clicked", "X");

        // The text "X" and zero values fill the remaining constructor fields the form does not
        // collect.
        data = new Planner(id, timeType, fromTime, toTime, plannerName,
                remark, "X", 0, 0, "X", 0);
        dbAdapter.open();
        // The planner row is inserted in both branches; the copy branch also logs a copy event and
        // moves time rows.
        if(copyFfromID == 0) {
            dbAdapter.insertPlannerData(data);
        } else {
            eventLogging.setLogging("add_copy_planner", "copy_planner", "X");

            dbAdapter.insertPlannerData(data);

            // Every time row of the source is re-pointed at the new id, and its done flag is
            // cleared so progress does not carry over. Each row is then passed to
            // updatePlannerTimeData.
            List<PlannerTime> plannerTimeListCopyFrom = dbAdapter.getPlannerTimeListAll(copyFfromID);
            count = plannerTimeListCopyFrom.size();
            for(int i = 0; i < count; i++) {
                plannerTimeListCopyFrom.get(i).setPlannerID(id);
                plannerTimeListCopyFrom.get(i).setDoneFlag(null);

                dbAdapter.updatePlannerTimeData(plannerTimeListCopyFrom.get(i));
            }
        }
        dbAdapter.close();

        Toast toast = Toast.makeText(getApplicationContext(),
                R.string.multi_registerd,
                Toast.LENGTH_SHORT);
        toast.show();

        // Result code 2 is what the launching screen receives once the planner is saved.
        setResult(2);

        // The keyboard is hidden before finish so it does not stay open over the previous screen.
        imm.hideSoftInputFromWindow(text_name.getWindowToken(), 0);

        imm.hideSoftInputFromWindow(text_name.getWindowToken(), 0);

        // Display, app and memo modes are all stored as 1 after a planner is created.
        storage.setDisplayDayMode(1);
        storage.setAppModeType(1);
        storage.setMemoModeType(1);

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result other than RESULT_OK, including RESULT_CANCELED, shows the cancel
        // toast.
        if(resultCode != Activity.RESULT_OK){
            Toast.makeText(this, R.string.multi_canceled, Toast.LENGTH_SHORT).show();
        }
    }
}
