/*
 * Copies an existing planner into a new one. onCreate loads the source planner named by the
 * "plannerID" extra, seeds the time type, slot range and name from it, and prefills a remark with
 * today's date; it also reserves the next planner ID and applies the chosen font. The radio group
 * can replace the range with a preset. The add button validates the input and asks for
 * confirmation, after which copyPlanner inserts the new planner, points the source's time rows at
 * the new ID, shows an interstitial ad unless ad removal was bought, and closes with result code
 * 2.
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

public class PlannerAddCopyPopupActivity extends AppCompatActivity {
    TextView tv_title, tv_title2, tv_timetype, tv_plannername, tv_memo;
    Calendar calendar;

    /**
     * Defaults match the 30-minute preset but are overwritten from the source planner in onCreate;
     * id is the new planner's ID and copyFromID the source's.
     */
    int timeType = 2, fromTime = 14, toTime = 47, id, copyFromID, count, appFontType = 1;
    Button btn_add;
    String plannerName, remark;
    RadioButton rb_hour, rb_30, rb_10;
    RadioGroup radioGroup;
    EditText text_name, text_remark;
    DataAdapter dbAdapter;
    Planner planner;
    List<Planner> plannerCopyFromList;
    List<PlannerMaster> plannerMasterList;
    InputMethodManager imm;
    FirebaseEventLogging eventLogging;
    Context mContext;

    AppStorage storage;
    /**
     * Unboxed by !purchased, so getPurchasedRemoveAds must not return null; it decides both the ad
     * requests at launch and the ad display after copying.
     */
    Boolean purchased;
    Typeface typeface;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);    //풀스크린

        setContentView(R.layout.activity_planneraddcopy_popup);

        // 구매정보
        storage = new AppStorage(this);
        purchased = storage.getPurchasedRemoveAds();

        // Obtain the FirebaseAnalytics instance.
        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("addcopy_page_started","page_started","X");

        // 구매하지 않은 경우 광고
        if (!purchased) {
            //광고로드
            AdManager adManager = new AdManager(mContext);
            // copyPlanner later asks a new AdManager for these two ads and shows whichever one it
            // gets.
            adManager.createAdTimeSet();
            adManager.createAdPlannerAdd();
        }

        Bundle  extras = getIntent().getExtras();
        // getExtras() is null when the intent carries no extras, so callers must put the source
        // planner's ID under "plannerID"; without that key getInt returns 0.
        copyFromID = extras.getInt("plannerID");

        // 일정 가져오기...
        dbAdapter = new DataAdapter(this);
        dbAdapter.createDatabase();
        dbAdapter.open();
        planner = dbAdapter.getPlannerData(copyFromID);
        timeType = planner.getTimeType();
        fromTime = planner.getFromTime();
        toTime = planner.getToTime();
        plannerName = planner.getPlannerName();

        //오늘 날짜... yyyy.MM.dd 형태.
        calendar = Calendar.getInstance();

        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd");
        // The remark becomes today's date in yyyy.MM.dd followed by an open " ~ " inside
        // parentheses; the user can edit it before saving.
        remark = "(" + df.format(calendar.getTime()) + " ~ )";

        rb_hour = findViewById(R.id.rb_hour);
        rb_30 = findViewById(R.id.rb_30);
        rb_10 = findViewById(R.id.rb_10);
        radioGroup = findViewById(R.id.radioGroup);

        tv_title = findViewById(R.id.tv_title);
        tv_title2 = findViewById(R.id.tv_title2);
        tv_timetype = findViewById(R.id.tv_timetype);
        tv_plannername = findViewById(R.id.tv_plannername);
        tv_memo = findViewById(R.id.tv_memo);

        text_name = findViewById(R.id.text_name);
        text_remark = findViewById(R.id.text_remark);

        text_name.setText(plannerName);
        text_remark.setText(remark);

        btn_add = findViewById(R.id.btn_add);
        btn_add.setOnClickListener(onClick);

        tv_title2.setText(getString(R.string.multi_setting_app_mode1));

        // The new ID is fetched once here, before the user confirms, and copyPlanner uses it
        // unchanged; the adapter is closed afterwards and reopened in copyPlanner.
        dbAdapter.open();
        id = dbAdapter.getNextPlannerID();
        dbAdapter.close();

        storage = new AppStorage(this);
        appFontType = storage.getAppFontType();
        // Font codes 0 to 4 map to the system default or a bundled font; any other value falls
        // back to the same font as code 1.
        if (appFontType == 0)
            typeface = Typeface.DEFAULT;
        else if (appFontType == 1)
            typeface = getResources().getFont(R.font.cookierunregular);
        else if (appFontType == 2)
            typeface = getResources().getFont(R.font.nanumbarungothic);
        else if (appFontType == 3)
            typeface = getResources().getFont(R.font.hangeulnuri);
        else if (appFontType == 4)
            typeface = getResources().getFont(R.font.heiroflightregular);
        else
            typeface = getResources().getFont(R.font.cookierunregular);

        tv_title.setTypeface(typeface);
        tv_title2.setTypeface(typeface);
        tv_timetype.setTypeface(typeface);
        tv_plannername.setTypeface(typeface);
        tv_memo.setTypeface(typeface);

        text_name.setTypeface(typeface);
        text_remark.setTypeface(typeface);
        btn_add.setTypeface(typeface);

        // The name field gets focus and the keyboard is forced open; copyPlanner hides it again
        // before finishing.
        text_name.requestFocus();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        // Each preset covers the same 17-slot-hours stretch in its own slot size: fromTime is 7
        // times the slots per hour and the span is 17 times it. For example, 30-minute gives
        // 14..47 (34 slots) and 10-minute gives 42..143 (102 slots). Choosing any preset discards
        // the range read from the source planner.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int i) {
                switch(i) {
                    case R.id.rb_hour :
                        timeType = 1;
                        fromTime = 7;
                        toTime = 23;
                        break;
                    case R.id.rb_30 :
                        timeType = 2;
                        fromTime = 14;
                        toTime = 47;
                        break;
                    case R.id.rb_10 :
                        timeType = 3;
                        fromTime = 42;
                        toTime = 143;
                        break;
                    case R.id.rb_15 :
                        timeType = 4;
                        fromTime = 28;
                        toTime = 95;
                        break;
                    case R.id.rb_5 :
                        timeType = 5;
                        fromTime = 84;
                        toTime = 287;
                        break;
                }
            }
        });

    }

    /**
     * ON_CLICK 버튼 리스너
     * **/
    final View.OnClickListener onClick = new View.OnClickListener() {

        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.btn_add :
                    plannerName = text_name.getText().toString();
                    remark = text_remark.getText().toString();

                    // Checks run in order: empty name, reversed range, then a span of a full day
                    // or more; the second check keeps toTime - fromTime non-negative for the
                    // third.
                    if (plannerName.length() == 0) {
                        Toast.makeText(getApplicationContext(), R.string.multi_required_name, Toast.LENGTH_SHORT).show();
                    } else if (fromTime > toTime) {
                        Toast.makeText(getApplicationContext(), R.string.multi_check_time, Toast.LENGTH_SHORT).show();
                    } else if ((timeType == 1 && toTime - fromTime >= 24) || (timeType == 2 && toTime - fromTime >= 48) ||
                            (timeType == 3 && toTime - fromTime >= 144) || (timeType == 4 && toTime - fromTime >= 96) || (timeType == 5 && toTime - fromTime >= 288)) {
                        // The span limit is one day's slot count for the type (24, 48, 144, 96,
                        // 288 for types 1 to 5): with 30-minute slots, 0..47 passes since 47 < 48
                        // while 0..48 lands here; an unknown timeType skips this check.
                        Toast.makeText(getApplicationContext(), R.string.multi_check_time2, Toast.LENGTH_SHORT).show();
                    } else {
                        AlertDialog.Builder alertDialog;
                        alertDialog = new AlertDialog.Builder(mContext,
                                R.style.MyAlertDialogStyle);
                        alertDialog.setTitle(getString(R.string.multi_copy_planner));
                        alertDialog.setMessage(getString(R.string.multi_create_planner_message));
                        // Copying happens only on the positive button; the negative button just
                        // shows a toast and leaves the popup open for edits.
                        alertDialog.setPositiveButton(getString(R.string.multi_yes),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        copyPlanner();

                                    }
                                });
                        alertDialog.setNegativeButton(getString(R.string.multi_no),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Toast.makeText(getApplicationContext(), getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                                    }
                                });
                        alertDialog.show();

                    }
                    break;

                case R.id.btn_back : //<-- 뒤로가기 버튼 클릭시
                    finish();
                    break;
            }
        }
    };

    private void copyPlanner() {
        eventLogging.setLogging("addcopy_copy_clicked","clicked","X");

        // The copy gets the ID reserved in onCreate, mark and alarm flag "X" and zeroed widget
        // keys; it is inserted before any time row is pointed at it.
        Planner planner = new Planner(id, timeType, fromTime, toTime, plannerName, remark, "X", 0, 0, "X", 0);

        dbAdapter.open();

        // 새 일정 저장한다.
        dbAdapter.insertPlannerData(planner);

        // Each time row of the source planner gets the new planner ID and its done flag set to
        // null, then is written back with updatePlannerTimeData.
        List<PlannerTime> plannerTimeArrayList = dbAdapter.getPlannerTimeListAll(copyFromID);
        count = plannerTimeArrayList.size();

         for (int i = 0; i < count; i++) {
             plannerTimeArrayList.get(i).setPlannerID(id);
             plannerTimeArrayList.get(i).setDoneFlag(null);

             // update
             dbAdapter.updatePlannerTimeData(plannerTimeArrayList.get(i));
         }

        dbAdapter.close();

        Toast.makeText(getApplicationContext(), R.string.multi_copied, Toast.LENGTH_SHORT).show();

        // 완료 명세후 메인으로 이동....
        setResult(2);

        imm.hideSoftInputFromWindow(text_name.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(text_name.getWindowToken(), 0);

        // 구매하지 않은 경우 광고
        if (!purchased) {
            AdManager adManager = new AdManager(this);
            InterstitialAd interstitialAddedAd = adManager.getAdPlannerAdd();
            InterstitialAd interstitialTimeSetAd = adManager.getAdTimeSet();
            if (interstitialAddedAd != null) {
                interstitialAddedAd.show(this);
                eventLogging.setLogging("addcopy_adshow_successed1","successed1","X");
                adManager.createAdPlannerAdd();

            } else if (interstitialTimeSetAd != null) {
                interstitialTimeSetAd.show(this);
                eventLogging.setLogging("addcopy_adshow_successed2","successed2","X");
                adManager.createAdTimeSet();
            } else {
                eventLogging.setLogging("addcopy_adshow_failed1","failed1","X");

                // 카운트 올린다.
                storage.setActionCount(storage.getActionCount() + 50);

                setResult(2);
            }
        }


        storage.setDisplayDayMode(1);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code other than RESULT_OK (-1) shows the canceled toast.
        if (resultCode != RESULT_OK) {
            Toast.makeText(this, R.string.multi_canceled , Toast.LENGTH_SHORT).show();
        }
    }

}
