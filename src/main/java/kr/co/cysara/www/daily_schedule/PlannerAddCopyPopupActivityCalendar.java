/*
 * Shows a popup that copies an existing planner into a new one. It loads the source planner named
 * by the "plannerID" extra, prefills the name with its name and the memo with today's date, and
 * lets radio buttons swap in another time unit with its default range. After the input is checked
 * and the user confirms, copyPlanner inserts a new planner under the id reserved in onCreate. It
 * then moves the source's time entries to that id with done flags cleared, may show an
 * interstitial ad, sets result 2 and finishes.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class PlannerAddCopyPopupActivityCalendar extends AppCompatActivity {
    DataAdapterCalendar dbAdapter;
    List<Planner> plannerCopyFromList;
    int id;
    int copyFromID;
    Button btn_add;
    RadioButton rb_hour, rb_30, rb_10;
    RadioGroup radioGroup;
    EditText text_name, text_remark;
    String remark;
    TextView tv_title, tv_title2, tv_timetype, tv_plannername, tv_memo;
    Typeface typeface;
    InputMethodManager imm;
    /**
     * These defaults match the 30-minute radio case, but onCreate overwrites all three with the
     * source planner's values before any input.
     */
    int timeType = 2;
    int fromTime = 14;
    int toTime = 47;
    String plannerName;
    List<PlannerMaster> plannerMasterList;
    int count;

    Boolean purchased;
    FirebaseEventLogging eventLogging;
    AppStorage storage;
    Planner planner;
    int appFontType = 1;

    Calendar calendar;
    Context mContext;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_planneraddcopy_popup);

        //광고
        storage = new AppStorage(this);
        // The remove-ads purchase flag decides here whether ads are preloaded, and again in
        // copyPlanner whether one is shown.
        purchased = storage.getPurchasedRemoveAds();
        // FirebaseEvent 로깅 초기화
        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("addcopy_page_started_calendar", "page_started", "X");
        if (!purchased) {
            AdManager adManager = new AdManager(mContext);
            adManager.createAdTimeSet();
            adManager.createAdPlannerAdd();
        }

        Intent i = getIntent();
        // getExtras() returns null when the starting intent carries no extras, so the caller must
        // always put "plannerID".
        copyFromID = i.getExtras().getInt("plannerID");
        dbAdapter = new DataAdapterCalendar(this);
        dbAdapter.createDatabase();
        dbAdapter.open();
        // The adapter opened just above stays open through this read; it is only closed after the
        // next planner id is fetched further down.
        planner = dbAdapter.getPlannerData(copyFromID);
        timeType = planner.getTimeType();
        fromTime = planner.getFromTime();
        toTime = planner.getToTime();
        plannerName = planner.getPlannerName();

        calendar = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd");
        // The memo starts as today's date in yyyy.MM.dd form, inside parentheses and followed by
        // an open "~", which the user may edit.
        remark = "(" + f.format(calendar.getTime()) + " ~ )";

        // 데이터 입력
        rb_hour = (RadioButton) findViewById(R.id.rb_hour);
        rb_30 = (RadioButton) findViewById(R.id.rb_30);
        rb_10 = (RadioButton) findViewById(R.id.rb_10);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title2 = (TextView) findViewById(R.id.tv_title2);
        tv_timetype = (TextView) findViewById(R.id.tv_timetype);
        tv_plannername = (TextView) findViewById(R.id.tv_plannername);
        tv_memo = (TextView) findViewById(R.id.tv_memo);

        text_name = (EditText) findViewById(R.id.text_name);
        text_remark = (EditText) findViewById(R.id.text_remark);

        text_name.setText(plannerName);
        text_remark.setText(remark);

        btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(onClick);
        tv_title2.setText(getString(R.string.multi_setting_app_mode2));

        // 새 플래너 id 구하기
        dbAdapter.open();
        // The new planner's id is taken once, here, and stored in id; copyPlanner uses this value
        // later without asking the database again.
        id = dbAdapter.getNextPlannerID();
        dbAdapter.close();
        storage = new AppStorage(this);
        appFontType = storage.getAppFontType();
        // Any stored font type outside 0 to 4 falls back to the same font as type 1, which is also
        // the field's default.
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
        tv_plannername.setTypeface(typeface);
        tv_memo.setTypeface(typeface);
        text_name.setTypeface(typeface);
        text_remark.setTypeface(typeface);
        btn_add.setTypeface(typeface);
        text_name.requestFocus();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The name field gets focus and the soft keyboard is forced open so the user can rename
        // the copy at once; copyPlanner hides it again.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        // Choosing a unit throws away the range loaded from the source planner and puts in that
        // unit's whole-day default. The start is 7 times the slots per hour (7×1, 7×2, 7×4, 7×6,
        // 7×12) and the end is the last slot of the day. For example, 10-minute mode has 6 slots
        // an hour, so 42..143. A checked id matching no case leaves the values unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_hour:
                        timeType = 1;
                        fromTime = 7;
                        toTime = 23;
                        break;
                    case R.id.rb_30:
                        timeType = 2;
                        fromTime = 14;
                        toTime = 47;
                        break;
                    case R.id.rb_15:
                        timeType = 4;
                        fromTime = 28;
                        toTime = 95;
                        break;
                    case R.id.rb_10:
                        timeType = 3;
                        fromTime = 42;
                        toTime = 143;
                        break;
                    case R.id.rb_5:
                        timeType = 5;
                        fromTime = 84;
                        toTime = 287;
                        break;
                }
            }
        });
    }

    final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.btn_add:
                    // Name and memo are read from the fields only on click, so edits made after
                    // onCreate are what get saved.
                    plannerName = text_name.getText().toString();
                    remark = text_remark.getText().toString();
                    if (plannerName.length() == 0) {
                        Toast.makeText(getApplicationContext(), R.string.multi_required_name, Toast.LENGTH_SHORT).show();
                    } else if(fromTime > toTime) {
                        Toast.makeText(getApplicationContext(), R.string.multi_check_time, Toast.LENGTH_SHORT).show();
                    } else if((toTime-fromTime >= 24 && timeType == 1) ||
                            (toTime-fromTime >= 48 && timeType == 2) ||
                            (toTime-fromTime >= 144 && timeType == 3) ||
                            (toTime-fromTime >= 96 && timeType == 4) ||
                            (toTime-fromTime >= 288 && timeType == 5)) {
                        Toast toastTimeSet = Toast.makeText(getApplicationContext(), R.string.multi_check_time2, Toast.LENGTH_SHORT);
                        toastTimeSet.show();
                    } else {
                        // 등록여부 확인다이얼로그 보이기
                        AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle);
                        // Nothing is written until the positive button runs copyPlanner; the
                        // negative button only shows a canceled toast and keeps the popup open.
                        confirmBuilder.setTitle(getString(R.string.multi_copy_planner));
                        confirmBuilder.setMessage(getString(R.string.multi_create_planner_message));
                        confirmBuilder.setPositiveButton(getString(R.string.multi_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                copyPlanner();
                            }
                        });
                        confirmBuilder.setNegativeButton(getString(R.string.multi_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(getApplicationContext(), getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                            }
                        });
                        confirmBuilder.show();
                    }
                    break;
            }
        }
    };

    // 다중프로젝트 복사하기
    private void copyPlanner() {
        //새 플래너 등록
        eventLogging.setLogging("addcopy_copy_clicked_calendar", "clicked", "X");
        // The new planner takes the validated unit, range, name and memo under the reserved id;
        // the remaining fields get fixed starting values.
        Planner newPlanner = new Planner(id, timeType, fromTime, toTime, plannerName, remark,
                "X", 0, 0, "X",0);
        dbAdapter.open();
        // The planner row is inserted before the time entries are retargeted, so every entry
        // pointed at the new id belongs to an existing planner.
        dbAdapter.insertPlannerData(newPlanner);
        //기존 플래너 내용 복사하기
        List<PlannerTimeCalendar> plannerTimeList = dbAdapter.getPlannerTimeListAll(copyFromID);
        // An empty entry list gives count 0 and skips the loop, so the copy is just an empty
        // planner.
        count = plannerTimeList.size();
        for (int i=0; i<count; i++) {
            plannerTimeList.get(i).setPlannerID(id);
            // Done flags are reset so the copied schedule starts unmarked; each changed entry is
            // then written through updatePlannerTimeData.
            plannerTimeList.get(i).setDoneFlag(null);
            dbAdapter.updatePlannerTimeData(plannerTimeList.get(i));
        }
        dbAdapter.close();
        Toast.makeText(getApplicationContext(), R.string.multi_copied, Toast.LENGTH_SHORT).show();
        // Result code 2 is set before any ad is shown, so the caller gets it whichever ad branch
        // runs.
        setResult(2);
        imm.hideSoftInputFromWindow(text_name.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(text_name.getWindowToken(), 0);

        // The planner-add interstitial is tried first, then the time-set one, and a new one of the
        // same kind is requested after showing it. If neither is loaded, the failure is logged and
        // the stored action count is raised by 50.
        if (!purchased) {
            AdManager adManager = new AdManager(this);
            InterstitialAd ad1 = adManager.getAdPlannerAdd();
            InterstitialAd ad2 = adManager.getAdTimeSet();
            if (ad1 != null) {
                ad1.show(this);
                eventLogging.setLogging("addcopy_adshow_successed1_calendar", "successed1", "X");
                adManager.createAdPlannerAdd();
            } else if (ad2 != null) {
                ad2.show(this);
                eventLogging.setLogging("addcopy_adshow_successed2_calendar", "successed2", "X");
                adManager.createAdTimeSet();
            } else {
                eventLogging.setLogging("addcopy_adshow_failed1_calendar", "failed1", "X");
                storage.setActionCount(storage.getActionCount()+50);
                setResult(2);
            }
        }
        // The day display mode is stored as 1 before finishing, whatever ad path was taken.
        storage.setDisplayDayMode(1);
        finish();
    }

    /**
     * Any result other than RESULT_OK from a launched activity shows a canceled toast; the
     * returned data is never read.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode!=RESULT_OK){
            Toast.makeText(this, R.string.multi_canceled, Toast.LENGTH_SHORT).show();
        }
    }
}
