/*
 * Shows a popup form for creating a new calendar planner: a name, a remark, a slot-size choice, a
 * start and end slot, and optionally an existing planner to copy from. onCreate opens
 * DataAdapterCalendar, loads the slot list and the copy candidates for the current timeType, and
 * fills three spinners through setSpinnerList; each radio change reloads both lists and rebuilds
 * the spinners. The add button checks the inputs, asks for confirmation, and then createPlanner
 * inserts the planner under the ID fetched at startup and, when a source is chosen, rewrites that
 * source's time rows under the new ID. Unless ad removal was purchased, it then shows one
 * interstitial, updates several AppStorage mode settings and finishes.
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

public class PlannerAddPopupActivityCalendar extends AppCompatActivity {
    EditText text_name;
    EditText text_remark;
    Button btn_add;
    String plannerName;
    String remark;
    Planner plannerWeekly;
    Typeface typeface;
    private InterstitialAd mInterstitialAd;
    TextView tv_title;
    TextView tv_title2;
    TextView tv_timetype;
    TextView tv_copyfrom;
    TextView tv_time;
    TextView tv_plannername;
    TextView tv_memo;
    RadioButton rb_hour;
    RadioButton rb_30;
    RadioButton rb_10;
    RadioGroup radioGroup;
    Spinner spinnerFromTime;
    Spinner spinnerToTime;
    ArrayList<String> arrayListFromTime;
    ArrayAdapter<String> arrayAdapterFromTime;
    ArrayList<String> arrayListToTime;
    ArrayAdapter<String> arrayAdapterToTime;

    Spinner spinnerCopyFrom;
    ArrayList<String> arrayListCopyFrom;
    ArrayAdapter<String> arrayAdapterCopyFrom;

    int count;
    int adsLoadCount = 0;
    /**
     * Slot-size mode; the radio handler sets 1 for rb_hour, 2 for rb_30, 3 for rb_10, 4 for rb_15
     * and 5 for rb_5. It picks which master and copy lists are loaded and which span limit the add
     * check applies.
     */
    int timeType = 2;
    /**
     * Start and end slots. The defaults here and in the radio handler are passed to setSelection
     * as spinner indexes, but the spinner listeners store position + 1, so after a user pick these
     * hold 1-based slot numbers.
     */
    int fromTime = 14;
    int toTime = 47;
    int appFontType = 1;
    int markPlannerID;
    int markPlannerIDWeekly;
    /**
     * Planner ID of the copy source, or 0 for none. It is not a spinner index, even though
     * setSpinnerList passes it to setSelection.
     */
    int copyFfromID;
    /**
     * ID for the planner to be created, read from getNextPlannerID once in onCreate and used
     * unchanged by createPlanner.
     */
    int id;
    /**
     * When true, both ad blocks are skipped: the preload here and the show in createPlanner.
     */
    Boolean purchased;
    InputMethodManager imm;
    List<PlannerTime> plannerTimeListWeekly;
    List<PlannerMaster> plannerMasterList;
    List<Planner> plannerCopyFromList;
    List<Planner> plannerCopyFromListWeekly;
    DataAdapterCalendar dbAdapter;
    DataAdapter dbAdapterWeekly;
    Context mContext;
    AppStorage storage;
    FirebaseEventLogging eventLogging;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        mContext = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_planneradd_popup);

        storage = new AppStorage(this);
        purchased = storage.getPurchasedRemoveAds();
        eventLogging = new FirebaseEventLogging(this);

        eventLogging.setLogging("add_page_started_calendar","page_started","X");

        //Ads
        if (!purchased) {
            // Requests both interstitials now, so createPlanner may find one ready after the user
            // confirms.
            AdManager adManager = new AdManager(mContext);
            adManager.createAdTimeSet();
            adManager.createAdPlannerAdd();
        }

        dbAdapter = new DataAdapterCalendar(this);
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

        tv_title2.setText(getString(R.string.multi_setting_app_mode2));

        //Init
        dbAdapter.open();
        // The adapter was closed at the end of the previous block, so it is opened again before
        // these reads and closed right after them.
        id = dbAdapter.getNextPlannerID();
        plannerMasterList = dbAdapter.getPlannerMasterList(timeType);
        plannerCopyFromList = dbAdapter.getPlannerListForCopy(timeType);
        dbAdapter.close();
        setSpinnerList();

        //TextView Font
        storage = new AppStorage(this);
        appFontType = storage.getAppFontType();
        // Maps the stored font setting to a typeface. Any value outside 0 to 4 falls back to the
        // same font as 1.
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

        // Puts the cursor in the name field and forces the soft keyboard open, so the user can
        // type without tapping first.
        text_name.requestFocus();
        imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        // On each slot-size change, reloads both lists for the new type, resets the start and end
        // slots to that type's defaults, and clears the copy source. setSpinnerList then rebuilds
        // all three spinners from the new lists.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rb_hour:
                        timeType = 1;
                        plannerMasterList = dbAdapter.getPlannerMasterList(timeType);
                        plannerCopyFromList = dbAdapter.getPlannerListForCopy(timeType);
                        // For the hour type, the spinners open at index 7 for the start and index
                        // 23 for the end.
                        fromTime = 7; toTime = 23;
                        copyFfromID = 0;
                        setSpinnerList();
                        break;

                    case R.id.rb_30:
                        timeType = 2;
                        plannerMasterList = dbAdapter.getPlannerMasterList(timeType);
                        plannerCopyFromList = dbAdapter.getPlannerListForCopy(timeType);
                        fromTime = 14; toTime = 47;
                        copyFfromID = 0;
                        setSpinnerList();
                        break;

                    case R.id.rb_10:
                        timeType = 3;
                        plannerMasterList = dbAdapter.getPlannerMasterList(timeType);
                        plannerCopyFromList = dbAdapter.getPlannerListForCopy(timeType);
                        fromTime = 42; toTime = 143;
                        copyFfromID = 0;
                        setSpinnerList();
                        break;
                    case R.id.rb_15:
                        timeType = 4;
                        plannerMasterList = dbAdapter.getPlannerMasterList(timeType);
                        plannerCopyFromList = dbAdapter.getPlannerListForCopy(timeType);
                        fromTime = 28; toTime = 95;
                        copyFfromID = 0;
                        setSpinnerList();
                        break;
                    case R.id.rb_5:
                        timeType = 5;
                        plannerMasterList = dbAdapter.getPlannerMasterList(timeType);
                        plannerCopyFromList = dbAdapter.getPlannerListForCopy(timeType);
                        fromTime = 84; toTime = 287;
                        copyFfromID = 0;
                        setSpinnerList();
                        break;
                }
            }
        });
    }

    /**
     * Builds new adapters for all three spinners from plannerMasterList and plannerCopyFromList,
     * so both lists must be loaded before it is called. The start and end spinners share one
     * master list and differ only in which time of each row they show.
     */
    private void setSpinnerList() {
        int planCount = plannerMasterList.size();

        arrayListFromTime.clear();
        arrayListToTime.clear();

        for (int i = 0; i < planCount; i++) {
            // Each label is the row's AM/PM marker, a space and the time, so position i in both
            // spinners matches row i of plannerMasterList.
            arrayListFromTime.add(plannerMasterList.get(i).getAmpm() + " " + plannerMasterList.get(i).getFromTime());
            arrayListToTime.add(plannerMasterList.get(i).getAmpm() + " " + plannerMasterList.get(i).getToTime());
        }

        arrayAdapterFromTime = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, arrayListFromTime);
        spinnerFromTime.setAdapter(arrayAdapterFromTime);
        // fromTime is used directly as an index here, with no minus one.
        spinnerFromTime.setSelection(fromTime);
        spinnerFromTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Converts the 0-based position to a 1-based slot. For example, picking the
                // fifteenth row (position 14) stores 15.
                fromTime = position + 1;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        arrayAdapterToTime = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, arrayListToTime);
        spinnerToTime.setAdapter(arrayAdapterToTime);
        spinnerToTime.setSelection(toTime);
        spinnerToTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                toTime = position + 1;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        planCount = plannerCopyFromList.size();

        arrayListCopyFrom.clear();
        // A fixed "None" entry takes position 0, which shifts each planner to list index position
        // - 1 in the listener below.
        arrayListCopyFrom.add("None");

        for (int i = 0; i < planCount; i++) {
            arrayListCopyFrom.add(plannerCopyFromList.get(i).getPlannerName());
        }

        arrayAdapterCopyFrom = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, arrayListCopyFrom);
        spinnerCopyFrom.setAdapter(arrayAdapterCopyFrom);
        // In every call shown, copyFfromID is 0 here, so the spinner starts on "None".
        spinnerCopyFrom.setSelection(copyFfromID);
        spinnerCopyFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    copyFfromID = 0;
                } else {
                    // Example: position 3 reads plannerCopyFromList index 2 and stores that
                    // planner's ID.
                    copyFfromID = plannerCopyFromList.get(position-1).getPlannerID();

                    Planner planner = new Planner();
                    planner = dbAdapter.getPlannerData(copyFfromID);

                    // Pre-fills the form from the source planner, adding " - 2" to its name. It
                    // moves the cursor to the end of the name so the user can edit the suffix.
                    text_name.setText(planner.getPlannerName() + " - 2");
                    text_name.setSelection(text_name.length());
                    text_name.requestFocus();

                    text_remark.setText(planner.getRemark());

                    // The source's 1-based slots are stored as they are, and 1 is subtracted to
                    // turn them back into spinner indexes.
                    fromTime = planner.getFromTime(); spinnerFromTime.setSelection(fromTime-1);
                    toTime = planner.getToTime(); spinnerToTime.setSelection(toTime-1);
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Called only from the confirm dialog's positive button, after the name and time checks have
     * passed. It reads plannerName, remark, timeType, fromTime, toTime and copyFfromID as they are
     * at that moment.
     */
    private void createPlanner() {
        eventLogging.setLogging("add_add_clicked_calendar","clicked","X");

        // The constant arguments after the remark are passed the same way on every insert.
        Planner insertPlanner = new Planner(id, timeType, fromTime, toTime, plannerName, remark, "X", 0, 0, "X", 0);
        dbAdapter.open();

        // Both branches insert the same new planner. The copy branch also rewrites each time row
        // of the source planner.
        if (copyFfromID == 0) {

            dbAdapter.insertPlannerData(insertPlanner);

        } else {

            eventLogging.setLogging("add_copy_planner_calendar","copy_planner","X");

            dbAdapter.insertPlannerData(insertPlanner);

            // Each row of the source is given the new planner ID and a null done flag, then
            // written back through updatePlannerTimeData.
            List<PlannerTimeCalendar> listAll = dbAdapter.getPlannerTimeListAll(copyFfromID);
            count = listAll.size();

            for (int i = 0; i < count; i++) {
                listAll.get(i).setPlannerID(id);
                listAll.get(i).setDoneFlag(null);
                dbAdapter.updatePlannerTimeData(listAll.get(i));
            }
        }
        dbAdapter.close();

        Toast.makeText(getApplicationContext(), R.string.multi_registerd, Toast.LENGTH_SHORT).show();

        // Result code 2 is set before any ad is shown, and set again in the branch where no ad is
        // available.
        setResult(2);

        imm.hideSoftInputFromWindow(text_name.getWindowToken(),0);

        imm.hideSoftInputFromWindow(text_name.getWindowToken(),0);

        // Shows at most one interstitial, trying the planner-add ad first and then the time-set
        // ad. Whichever one is shown is requested again at once, so a new one can load.
        if (!purchased) {
            AdManager adManager = new AdManager(this);
            InterstitialAd adPlannerAdd = adManager.getAdPlannerAdd();
            InterstitialAd adTimeSet = adManager.getAdTimeSet();

            if (adPlannerAdd != null) {
                adPlannerAdd.show(PlannerAddPopupActivityCalendar.this);
                eventLogging.setLogging("add_adshow_successed1_calendar","successed1","X");
                adManager.createAdPlannerAdd();
            } else if (adTimeSet != null) {
                adTimeSet.show(PlannerAddPopupActivityCalendar.this);
                eventLogging.setLogging("add_adshow_successed2_calendar","successed2","X");
                adManager.createAdTimeSet();
            } else {
                eventLogging.setLogging("add_adshow_failed1_calendar","failed1","X");
                // When neither ad is ready, the stored action count is raised by 50 instead.
                storage.setActionCount(storage.getActionCount() + 50);
                setResult(2);
            }
        }

        // These storage writes and finish() run whether or not an ad was shown.
        storage.setDisplayDayMode(1);
        storage.setAppModeType(2);
        storage.setMemoModeType(2);
        finish();
    }

    /**
     * Handles taps on this screen. In the code shown, only btn_add is registered with this
     * listener in onCreate.
     */
    final View.OnClickListener onClick = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;

                case R.id.btn_add:
                    plannerName = text_name.getText().toString();
                    remark = text_remark.getText().toString();

                    // The checks run in order, and only the first failing one shows its message:
                    // an empty name, then a start slot after the end slot, then a span that is too
                    // long.
                    if (plannerName.length() == 0) {
                        Toast.makeText(getApplicationContext(), R.string.multi_required_name, Toast.LENGTH_SHORT).show();
                    } else if (fromTime > toTime) {
                        Toast.makeText(getApplicationContext(), R.string.multi_check_time, Toast.LENGTH_SHORT).show();
                    } else if (
                        (((toTime-fromTime) >= 24) && timeType == 1) ||
                        (((toTime-fromTime) >= 48) && timeType == 2) ||
                        (((toTime-fromTime) >= 144) && timeType == 3) ||
                        (((toTime-fromTime) >= 96) && timeType == 4) ||
                        (((toTime-fromTime) >= 288) && timeType == 5)
                        )
                    {
                        // Reached when the end minus the start reaches the limit for the current
                        // type: 24, 48, 144, 96 or 288 for types 1 to 5. These equal a day divided
                        // into 60, 30, 10, 15 or 5 minute steps. Example: type 2 with start 10 and
                        // end 58 gives a difference of 48, which is rejected.
                        Toast.makeText(getApplicationContext(), R.string.multi_check_time2, Toast.LENGTH_SHORT).show();
                    } else {
                        // Nothing is written until the user confirms. Choosing no only shows a
                        // canceled message and leaves the form as it is.
                        AlertDialog.Builder builder;
                        builder = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle);
                        builder.setTitle(getString(R.string.multi_create_planner));
                        builder.setMessage(getString(R.string.multi_create_planner_message));
                        builder.setPositiveButton(getString(R.string.multi_yes),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // The click handler's id parameter hides the activity's id
                                        // field only inside this callback. createPlanner still
                                        // reads the field.
                                        createPlanner();
                                    }
                                });
                        builder.setNegativeButton(getString(R.string.multi_no),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        Toast.makeText(getApplicationContext(), getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                                    }
                                });
                        builder.show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result){
        super.onActivityResult(requestCode, resultCode, result);
        // A result other than RESULT_OK shows a canceled message. An OK result has no further
        // handling here.
        if(resultCode != RESULT_OK){
            Toast.makeText(this, R.string.multi_canceled, Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
