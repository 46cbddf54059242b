/*
 * Lets the user create a new planner with a name, a memo, a time interval, a start and end slot,
 * and optionally an existing planner whose time rows are reassigned to it. onCreate reserves the
 * next planner ID and loads the slot and copy-from lists for interval type 2, then setSpinnerList
 * fills the three spinners from them. The radio group, spinner listeners and add button all read
 * and write the shared fields timeType, fromTime, toTime and copyFfromID. A confirmed add runs
 * createPlanner, which writes to the database, sets result 2, may show an interstitial ad, updates
 * stored view modes and finishes.
 */
package kr.co.cysara.www.daily_schedule;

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

public class PlannerAddPopupActivity extends AppCompatActivity {

    Context mContext;
    private InterstitialAd mInterstitialAd;

    /**
     * Number of time rows fetched from the copy source in createPlanner.
     */
    int count;
    DataAdapter dbAdapter;
    ArrayList<String> arrayListFromTime;
    ArrayList<String> arrayListToTime;
    ArrayList<String> arrayListCopyFrom;
    List<Planner> plannerCopyFromList;
    List<PlannerMaster> plannerMasterList;
    AppStorage storage;
    FirebaseEventLogging eventLogging;
    ArrayAdapter<String> arrayAdapterFromTime;
    ArrayAdapter<String> arrayAdapterToTime;
    ArrayAdapter<String> arrayAdapterCopyFrom;
    InputMethodManager imm;

    TextView tv_memo;
    TextView tv_title;
    TextView tv_title2;
    TextView tv_timetype;
    TextView tv_copyfrom;
    TextView tv_time;
    TextView tv_plannername;
    EditText text_name;
    EditText text_remark;

    RadioGroup radioGroup;
    RadioButton rb_hour, rb_30, rb_10;
    Spinner spinnerFromTime;
    Spinner spinnerToTime;
    Spinner spinnerCopyFrom;

    Button btn_add;

    Boolean purchased;

    String plannerName;
    String remark;

    int adsLoadCount = 0;
    /**
     * Planner ID reserved in onCreate through getNextPlannerID and used unchanged when the planner
     * is inserted.
     */
    int id;
    /**
     * Interval type 1 to 5, set by the radio group; 2 is the default and matches the lists loaded
     * in onCreate.
     */
    int timeType = 2;
    int markPlannerID;
    /**
     * Passed to setSelection as a spinner position when presets are applied; once a spinner
     * reports a selection it holds that position plus one.
     */
    int fromTime = 14;
    int toTime = 47;
    /**
     * 0 means no copy source, which is also the position of the "None" entry; otherwise it holds
     * the chosen source planner's ID.
     */
    int copyFfromID;

    int appFontType = 1;
    Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Hides the status bar for the whole popup window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_planneradd_popup);

        storage = new AppStorage(this);
        purchased = storage.getPurchasedRemoveAds();

        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("add_page_started", "page_started", "X");

        // Without the remove-ads purchase, two interstitial ads are requested now so one may
        // already be loaded when createPlanner tries to show it.
        if (!purchased) {
            AdManager adManager = new AdManager(mContext);
            adManager.createAdTimeSet();
            adManager.createAdPlannerAdd();
        }


        dbAdapter = new DataAdapter(this);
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


        spinnerFromTime = findViewById(R.id.spinner_fromtime);
        spinnerToTime = findViewById(R.id.spinner_totime);
        spinnerCopyFrom = findViewById(R.id.spinner_copyfrom);

        tv_title = findViewById(R.id.tv_title);
        tv_title2 = findViewById(R.id.tv_title2);
        tv_timetype = findViewById(R.id.tv_timetype);
        tv_copyfrom = findViewById(R.id.tv_copyfrom);
        tv_time = findViewById(R.id.tv_time);
        tv_plannername = findViewById(R.id.tv_plannername);
        tv_memo = findViewById(R.id.tv_memo);
        text_name = findViewById(R.id.text_name);
        text_remark = findViewById(R.id.text_remark);

        btn_add = findViewById(R.id.btn_add);

        btn_add.setOnClickListener(onClick);

        tv_title2.setText(getString(R.string.multi_setting_app_mode1));

        dbAdapter.open();
        // The ID is reserved before the user types anything, so the new planner's ID is fixed for
        // the life of this screen.
        id = dbAdapter.getNextPlannerID();
        // Both lists are loaded for timeType 2 to match the field defaults fromTime 14 and toTime
        // 47 that setSpinnerList applies.
        plannerMasterList = dbAdapter.getPlannerMasterList(timeType);
        plannerCopyFromList = dbAdapter.getPlannerListForCopy(timeType);
        dbAdapter.close();

        setSpinnerList();

        storage = new AppStorage(this);
        appFontType = storage.getAppFontType();
        // Values 1 to 4 pick a bundled font and 0 the system default; any other stored value falls
        // back to the same font as 1.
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


        // Focuses the name field and forces the soft keyboard open so typing can start at once.
        text_name.requestFocus();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Each case reloads both lists for the new type, applies preset start and end
                // positions, resets the copy source to "None" and rebuilds the spinners. Each
                // preset start is 7 times the type's slots per hour (7, 14, 42, 28, 84), and each
                // preset end is one less than that type's gap limit in the add check, for example
                // 47 for type 2 against a limit of 48.
                switch (i) {

                    case R.id.rb_hour:
                        timeType = 1;
                        plannerMasterList = dbAdapter.getPlannerMasterList(timeType);
                        plannerCopyFromList = dbAdapter.getPlannerListForCopy(timeType);
                        fromTime = 7;
                        toTime = 23;
                        copyFfromID = 0;
                        setSpinnerList();
                        break;

                    case R.id.rb_30:
                        timeType = 2;
                        plannerMasterList = dbAdapter.getPlannerMasterList(timeType);
                        plannerCopyFromList = dbAdapter.getPlannerListForCopy(timeType);
                        fromTime = 14;
                        toTime = 47;
                        copyFfromID = 0;
                        setSpinnerList();
                        break;

                    case R.id.rb_10:
                        timeType = 3;
                        plannerMasterList = dbAdapter.getPlannerMasterList(timeType);
                        plannerCopyFromList = dbAdapter.getPlannerListForCopy(timeType);
                        fromTime = 42;
                        toTime = 143;
                        copyFfromID = 0;
                        setSpinnerList();
                        break;

                    case R.id.rb_15:
                        timeType = 4;
                        plannerMasterList = dbAdapter.getPlannerMasterList(timeType);
                        plannerCopyFromList = dbAdapter.getPlannerListForCopy(timeType);
                        fromTime = 28;
                        toTime = 95;
                        copyFfromID = 0;
                        setSpinnerList();
                        break;

                    case R.id.rb_5:
                        timeType = 5;
                        plannerMasterList = dbAdapter.getPlannerMasterList(timeType);
                        plannerCopyFromList = dbAdapter.getPlannerListForCopy(timeType);
                        fromTime = 84;
                        toTime = 287;
                        copyFfromID = 0;
                        setSpinnerList();
                        break;

                }
            }
        });

    }

    private void setSpinnerList() {
        // Rebuilds all three spinners from plannerMasterList and plannerCopyFromList. New adapters
        // and listeners are attached on each call, replacing the previous ones.
        int size = plannerMasterList.size();
        arrayListFromTime.clear();
        arrayListToTime.clear();
        for (int i = 0; i < size; i++) {
            // Each entry is the slot's am/pm label, a space, then its from-time; the end spinner
            // shows the same slot's to-time.
            arrayListFromTime.add(plannerMasterList.get(i).getAmpm() + " " + plannerMasterList.get(i).getFromTime());
            arrayListToTime.add(plannerMasterList.get(i).getAmpm() + " " + plannerMasterList.get(i).getToTime());
        }

        arrayAdapterFromTime = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, arrayListFromTime);
        spinnerFromTime.setAdapter(arrayAdapterFromTime);
        spinnerFromTime.setSelection(fromTime);
        spinnerFromTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the slot number as position plus one, so the first entry is slot 1.
                fromTime = i + 1;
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
                toTime = i + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        // Position 0 of the copy spinner is always "None", so planner k of plannerCopyFromList
        // sits at position k+1.
        int size2 = plannerCopyFromList.size();
        arrayListCopyFrom.clear();
        arrayListCopyFrom.add("None");
        for (int i = 0; i < size2; i++) {
            arrayListCopyFrom.add(plannerCopyFromList.get(i).getPlannerName());
        }

        arrayAdapterCopyFrom = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, arrayListCopyFrom);
        spinnerCopyFrom.setAdapter(arrayAdapterCopyFrom);
        // Every caller leaves copyFfromID at 0 before this call, so "None" is selected after each
        // rebuild.
        spinnerCopyFrom.setSelection(copyFfromID);
        spinnerCopyFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    copyFfromID = 0;
                } else {
                    // Position i maps to list index i-1 because of the leading "None" entry; for
                    // example, position 1 is the first planner in the list.
                    copyFfromID = plannerCopyFromList.get(i - 1).getPlannerID();

                    Planner planner;
                    planner = new Planner();
                    // The freshly built Planner is replaced by the stored record for the chosen
                    // ID.
                    planner = dbAdapter.getPlannerData(copyFfromID);

                    // Prefills the name as the source name followed by " - 2" and moves the cursor
                    // to the end, so the user can edit it directly.
                    text_name.setText(planner.getPlannerName() + " - " + "2");
                    text_name.setSelection(text_name.length());
                    text_name.requestFocus();
                    text_remark.setText(planner.getRemark());
                    fromTime = planner.getFromTime();
                    // Stored slots are one-based and spinner positions are zero-based, hence the
                    // minus one; a stored fromTime of 15 selects position 14.
                    spinnerFromTime.setSelection(fromTime - 1);

                    toTime = planner.getToTime();
                    spinnerToTime.setSelection(toTime - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    /**
     * Shared click listener. Only btn_add is registered with it in onCreate.
     */
    final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.btn_add:
                    plannerName = text_name.getText().toString();
                    remark = text_remark.getText().toString();

                    // An empty name shows a toast and stops here, before any range check or
                    // dialog.
                    if (plannerName.length() == 0) {
                        Toast.makeText(getApplicationContext(), R.string.multi_required_name, Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // Equal start and end slots pass this check because the gap is 0.
                    if (fromTime > toTime) {
                        Toast.makeText(getApplicationContext(), R.string.multi_check_time, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Each limit is a day's length in minutes divided by the type's interval: 1440
                    // split into 60, 30, 10, 15 and 5 minutes gives 24, 48, 144, 96 and 288. With
                    // type 2, slots 15 to 48 give a gap of 33 and pass. A gap of 48 or more would
                    // span a full day or longer and is rejected.
                    int timeGap = toTime - fromTime;
                    if ((timeType == 1 && timeGap >= 24) ||
                            (timeType == 2 && timeGap >= 48) ||
                            (timeType == 3 && timeGap >= 144) ||
                            (timeType == 4 && timeGap >= 96) ||
                            (timeType == 5 && timeGap >= 288)
                    ) {
                        Toast.makeText(getApplicationContext(), R.string.multi_check_time2, Toast.LENGTH_SHORT).show();
                        break;
                    }


                    // Nothing is written until the user confirms; choosing No only shows a cancel
                    // toast and leaves the screen open.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle);
                    builder.setTitle(getString(R.string.multi_create_planner));
                    builder.setMessage(getString(R.string.multi_create_planner_message));
                    builder.setPositiveButton(getString(R.string.multi_yes),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    createPlanner();
                                }
                            });
                    builder.setNegativeButton(getString(R.string.multi_no),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Toast.makeText(getApplicationContext(),
                                            getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                                }
                            });
                    builder.show();

                    break;

                case R.id.btn_back:
                    finish();
                    break;

            }
        }
    };

    /**
     * Inserts the planner from the current field values. When a copy source is set, it also
     * rewrites that source's time rows to point at the new planner.
     */
    private void createPlanner() {

        eventLogging.setLogging("add_add_clicked", "clicked", "X");


        // The remaining constructor arguments are fixed values and do not depend on the form.
        Planner planner = new Planner(id, timeType, fromTime, toTime, plannerName, remark, "X", 0, 0, "X", 0);
        dbAdapter.open();
        // copyFfromID 0 means "None" was chosen, so only the planner row is inserted.
        if (copyFfromID == 0) {
            dbAdapter.insertPlannerData(planner);
        } else {
            eventLogging.setLogging("add_copy_planner", "copy_planner", "X");
            dbAdapter.insertPlannerData(planner);

            // Each fetched row gets the new planner ID and a null done flag before being passed to
            // updatePlannerTimeData, so completion marks from the source are not carried over.
            List<PlannerTime> plannerTimeList = dbAdapter.getPlannerTimeListAll(copyFfromID);
            count = plannerTimeList.size();
            for (int i = 0; i < count; i++) {
                plannerTimeList.get(i).setPlannerID(id);
                plannerTimeList.get(i).setDoneFlag(null);
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(i));
            }
        }
        dbAdapter.close();
        Toast.makeText(getApplicationContext(), R.string.multi_registerd, Toast.LENGTH_SHORT).show();

        // Result code 2 is set before finish so the calling screen receives it.
        setResult(2);

        // Closes the soft keyboard that onCreate forced open, before the activity goes away.
        imm.hideSoftInputFromWindow(text_name.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(text_name.getWindowToken(), 0);

        // Tries the planner-add ad first, then the time-set ad, and requests a replacement of
        // whichever kind was shown. If neither is loaded, the failure is logged and the stored
        // action count rises by 50.
        if (!purchased) {
            AdManager adManager = new AdManager(this);
            InterstitialAd adShow1 = adManager.getAdPlannerAdd();
            InterstitialAd adShow2 = adManager.getAdTimeSet();

            if (adShow1 != null) {
                adShow1.show(PlannerAddPopupActivity.this);
                eventLogging.setLogging("add_adshow_successed1", "successed1", "X");
                adManager.createAdPlannerAdd();
            } else if (adShow2 != null) {
                adShow2.show(PlannerAddPopupActivity.this);
                eventLogging.setLogging("add_adshow_successed2", "successed2", "X");
                adManager.createAdTimeSet();
            } else {
                eventLogging.setLogging("add_adshow_failed1", "failed1", "X");

                storage.setActionCount(storage.getActionCount() + 50);
                setResult(2);
            }
        }

        // These three stored mode values are set to 1 whether or not an ad was shown, then the
        // activity closes.
        storage.setDisplayDayMode(1);
        storage.setAppModeType(1);
        storage.setMemoModeType(1);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK shows the cancel toast, whatever the request code.
        if (resultCode != RESULT_OK) {
            Toast.makeText(this, R.string.multi_canceled, Toast.LENGTH_SHORT).show();
        }

    }

}
