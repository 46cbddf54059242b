package kr.co.cysara.www.daily_schedule;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Popup screen where the user chooses days, layout and font sizes before making or sharing a
 * planner PDF. The activity also acts as the rewarded video ad listener.
 */
public class PDFPopupActivity extends AppCompatActivity implements RewardedVideoAdListener{
    ImageView btn_make, btn_share;
    Switch sw;
    LinearLayout linearLayoutFontSize, linearLayoutWeek;
    TextView tv_title, tv_title2, tv_timetype, tv_date, tv_planner, tv_header, tv_time, tv_plan, tv_memo, text_timeType,
            text_dateSize, text_plannerSize, text_headerSize, text_timeSize, text_planSize, text_memoSize;

    Button btn_default;
    ToggleButton toggle_week, toggle_name, toggle_date, toggle_color, toggle1, toggle2, toggle3, toggle4, toggle5, toggle6, toggle7;

    Calendar calendar;
    DataAdapter dbAdapter;
    public List<PlannerTime> plannerTimeList, plannerTimeList1, plannerTimeList2, plannerTimeList3, plannerTimeList4,
                    plannerTimeList5, plannerTimeList6, plannerTimeList7, plannerTimeList_temp;
    Planner planner;
    PlannerTime plannerTime;

    private RewardedVideoAd mRewardedVideoAd;
    private InterstitialAd mInterstitialAd;
    int adsLoadCount = 0;
    int rewardDone = 0;

    Boolean purchased;

    PdfDocument document;
    PdfDocument.Page page;
    PdfDocument.PageInfo pageInfo;
    Canvas canvas;
    Paint paint;
    Bitmap bitmapWatermark;

    Resources resources;


    int dayOrder, count, dayCount, toPosition, differPosition, plannerID, position;
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    Boolean booleanCheckeds[], booleanCheckeds2[];
    int color = 1;
    int timeType = 1, pdfType = 1, weekType = 1;

    int displayTimetype, displayTimetype2; //display와 동일한 변수
    int pdfDateFontsize1, pdfTitleFontSize1, pdfHeaderFontSize1, pdfTimeFontSize1, pdfItemFontSize1, pdfMemoFontsize1;
    int pdfDateFontsize2, pdfTitleFontSize2, pdfHeaderFontSize2, pdfTimeFontSize2, pdfItemFontSize2, pdfMemoFontsize2;
    int pdfDateFontsize3, pdfTitleFontSize3, pdfHeaderFontSize3, pdfTimeFontSize3, pdfItemFontSize3, pdfMemoFontsize3;
    int pdfDateFontsize, pdfTitleFontSize, pdfHeaderFontSize, pdfTimeFontSize, pdfItemFontSize, pdfMemoFontsize; //편한 사용을 위한 변수
    AppStorage storage;
    FirebaseEventLogging eventLogging;
    RadioGroup radioGroup1, radioGroup2;
    RadioButton rb_pdf11, rb_pdf12, rb_pdf13, rb_pdf21, rb_pdf22, rb_pdf23, rb_pdf24;

    int viewGetID;

    Rect dst ;

    int appFontType = 1;
    Typeface mfont;
    Typeface typeface;

    int pdfCount;

    /**
     * Handles both the make and share buttons. A PDF is built only when at least one item is
     * selected.
     */
    final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Records which of the two buttons was tapped, since both run the same createPdf call.
            viewGetID = view.getId();
            int id = view.getId();
            if(id == R.id.btn_make || id == R.id.btn_share){
                // Every make or share tap adds 5 to the action count, even when nothing is
                // selected and no PDF is made.
                storage.setActionCount(storage.getActionCount() + 5);

                // 선택된 항목 수 확인
                int checkedCount;
                // The count is the first flag of booleanCheckeds2 plus the seven day flags at
                // indices 1 to 7 of booleanCheckeds, so index 0 of booleanCheckeds is never
                // counted. With days 1 and 3 on and the first flag off, the count is 2.
                if(booleanCheckeds2[0]){
                    checkedCount = 1;
                } else {
                    checkedCount = 0;
                }
                for(int i = 1; i <= 7; i++){
                    if(booleanCheckeds[i]){
                        checkedCount++;
                    }
                }
                // With nothing selected, only a toast is shown and createPdf is not called.
                if(checkedCount == 0){
                    Toast.makeText(getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();
                } else {
                    createPdf();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pdf_popup);

        storage = new AppStorage(this);

        purchased = storage.purchasedRemoveAds();

        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("pdf_page_started", "page_started", "X");

        Bundle extras = getIntent().getExtras();
        timeType = extras.getInt("timeType");

        linearLayoutWeek = findViewById(R.id.linear_week);
        linearLayoutFontSize = findViewById(R.id.linear_fontsize);
        sw = findViewById(R.id.sw_alldayCopy);
        // The font size panel is visible only while this switch is on.
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked == true) {
                    linearLayoutFontSize.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutFontSize.setVisibility(View.GONE);
                }
            }
        });

        tv_title = findViewById(R.id.tv_title);
        tv_title2 = findViewById(R.id.tv_title2);
        tv_timetype = findViewById(R.id.tv_timetype);
        tv_date = findViewById(R.id.tv_date);
        tv_planner = findViewById(R.id.tv_planner);
        tv_header = findViewById(R.id.tv_header);
        tv_time = findViewById(R.id.tv_time);
        tv_plan = findViewById(R.id.tv_plan);
        tv_memo = findViewById(R.id.tv_memo);
        text_timeType = findViewById(R.id.text_timeType);

        text_dateSize = findViewById(R.id.dateSize);
        text_plannerSize = findViewById(R.id.plannerSize);
        text_headerSize = findViewById(R.id.headerSize);
        text_timeSize = findViewById(R.id.timeSize);
        text_planSize = findViewById(R.id.planSize);
        text_memoSize = findViewById(R.id.memoSize);

        // This label follows the intent's time type, because the planner override happens later.
        if(timeType == 1){
            text_timeType.setText(R.string.multi_timeType_hour);
        } else if(timeType == 2){
            text_timeType.setText(R.string.multi_timeType_30min);
        }  else if(timeType == 3){
            text_timeType.setText(R.string.multi_timeType_10min);
        }

        dbAdapter = new DataAdapter(this);
        storage = new AppStorage(this);
        displayTimetype = storage.getDisplayTimeType();
        displayTimetype2 = storage.getDisplayTimeType2();
        dayOrder = storage.getDisplayDayOrder();

        pdfDateFontsize1 = storage.getPdfDateFontsize1();
        pdfTitleFontSize1 = storage.getPdfTitleFontsize1();
        pdfHeaderFontSize1 = storage.getPdfHeaderFontsize1();
        pdfTimeFontSize1 = storage.getPdfTimeFontsize1();
        pdfItemFontSize1 = storage.getPdfItemFontsize1();
        pdfMemoFontsize1 = storage.getPdfMemoFontsize1();

        pdfDateFontsize2 = storage.getPdfDateFontsize2();
        pdfTitleFontSize2 = storage.getPdfTitleFontsize2();
        pdfHeaderFontSize2 = storage.getPdfHeaderFontsize2();
        pdfTimeFontSize2 = storage.getPdfTimeFontsize2();
        pdfItemFontSize2 = storage.getPdfItemFontsize2();
        pdfMemoFontsize2 = storage.getPdfMemoFontsize2();

        pdfDateFontsize3 = storage.getPdfDateFontsize3();
        pdfTitleFontSize3 = storage.getPdfTitleFontsize3();
        pdfHeaderFontSize3 = storage.getPdfHeaderFontsize3();
        pdfTimeFontSize3 = storage.getPdfTimeFontsize3();
        pdfItemFontSize3 = storage.getPdfItemFontsize3();
        pdfMemoFontsize3 = storage.getPdfMemoFontsize3();

        // dayCount is the number of days whose stored value is exactly 1. It starts at 0 for each
        // new activity instance.
        day1OnOff = storage.getDay1OnOff();        //화면에 표시할 요일
        if(day1OnOff == 1){
           dayCount++;
        }
        day2OnOff = storage.getDay2OnOff();
        if(day2OnOff == 1){
            dayCount++;
        }
        day3OnOff = storage.getDay3OnOff();
        if(day3OnOff == 1){
            dayCount++;
        }
        day4OnOff = storage.getDay4OnOff();
        if(day4OnOff == 1){
            dayCount++;
        }
        day5OnOff = storage.getDay5OnOff();
        if(day5OnOff == 1){
            dayCount++;
        }
        day6OnOff = storage.getDay6OnOff();
        if(day6OnOff == 1){
            dayCount++;
        }
        day7OnOff = storage.getDay7OnOff();
        if(day7OnOff == 1){
            dayCount++;
        }

        btn_make = findViewById(R.id.btn_make);
        btn_make.setOnClickListener(onClick);
        btn_share = findViewById(R.id.btn_share);
        btn_share.setOnClickListener(onClick);
        btn_default = findViewById(R.id.btn_default);

        toggle_week = findViewById(R.id.toggle_week);
        toggle_name = findViewById(R.id.toggle_name);
        toggle_date = findViewById(R.id.toggle_date);
        toggle_color = findViewById(R.id.toggle_color);
        toggle1 = findViewById(R.id.toggle1);
        toggle2 = findViewById(R.id.toggle2);
        toggle3 = findViewById(R.id.toggle3);
        toggle4 = findViewById(R.id.toggle4);
        toggle5 = findViewById(R.id.toggle5);
        toggle6 = findViewById(R.id.toggle6);
        toggle7 = findViewById(R.id.toggle7);

        rb_pdf11 = findViewById(R.id.rb_pdf11);
        rb_pdf12 = findViewById(R.id.rb_pdf12);
        rb_pdf13 = findViewById(R.id.rb_pdf13);
        rb_pdf21 = findViewById(R.id.rb_pdf21);
        rb_pdf22 = findViewById(R.id.rb_pdf22);
        rb_pdf23 = findViewById(R.id.rb_pdf23);
        rb_pdf24 = findViewById(R.id.rb_pdf24);

        radioGroup1 = findViewById(R.id.radioGroup1);
        radioGroup2 = findViewById(R.id.radioGroup2);

        // Font types 1 to 4 choose a bundled font. Any other value falls back to the same font as
        // type 1.
        appFontType = storage.getAppFontType();
        if(appFontType == 1){
            mfont = getResources().getFont(R.font.cookierunregular);
        } else if(appFontType == 2){
            mfont = getResources().getFont(R.font.nanumbarungothic);
        } else if(appFontType == 3){
            mfont = getResources().getFont(R.font.hangeulnuri);
        } else if(appFontType == 4){
            mfont = getResources().getFont(R.font.heiroflightregular);
        } else {
            mfont = getResources().getFont(R.font.cookierunregular);
        }
        tv_title.setTypeface(mfont);
        tv_title2.setTypeface(mfont);
        tv_timetype.setTypeface(mfont);
        tv_date.setTypeface(mfont);
        tv_planner.setTypeface(mfont);
        tv_header.setTypeface(mfont);
        tv_time.setTypeface(mfont);
        tv_plan.setTypeface(mfont);
        tv_memo.setTypeface(mfont);
        text_timeType.setTypeface(mfont);

        text_dateSize.setTypeface(mfont);
        text_plannerSize.setTypeface(mfont);
        text_headerSize.setTypeface(mfont);
        text_timeSize.setTypeface(mfont);
        text_planSize.setTypeface(mfont);
        text_memoSize.setTypeface(mfont);
        toggle_week.setTypeface(mfont);
        toggle_name.setTypeface(mfont);
        toggle_date.setTypeface(mfont);
        toggle_color.setTypeface(mfont);
        toggle1.setTypeface(mfont);
        toggle2.setTypeface(mfont);
        toggle3.setTypeface(mfont);
        toggle4.setTypeface(mfont);
        toggle5.setTypeface(mfont);
        toggle6.setTypeface(mfont);
        toggle7.setTypeface(mfont);

        btn_default.setTypeface(mfont);

        // The arrays hold boxed Boolean, whose elements start as null, so both must be filled
        // before the click handler unboxes them. booleanCheckeds has 8 slots so that day n sits at
        // index n.
        booleanCheckeds = new Boolean[8];
        booleanCheckeds2 = new Boolean[4];
        Arrays.fill(booleanCheckeds, true);
        Arrays.fill(booleanCheckeds2, true);
        // Days turned off in the stored display settings start unchecked here, keeping the toggles
        // and booleanCheckeds in step with dayNOnOff.
        if(day1OnOff == 0){
            toggle1.setChecked(false);
            booleanCheckeds[1] = false;
        }
        if(day2OnOff == 0){
            toggle2.setChecked(false);
            booleanCheckeds[2] = false;
        }
        if(day3OnOff == 0){
            toggle3.setChecked(false);
            booleanCheckeds[3] = false;
        }
        if(day4OnOff == 0){
            toggle4.setChecked(false);
            booleanCheckeds[4] = false;
        }
        if(day5OnOff == 0){
            toggle5.setChecked(false);
            booleanCheckeds[5] = false;
        }
        if(day6OnOff == 0){
            toggle6.setChecked(false);
            booleanCheckeds[6] = false;
        }
        if(day7OnOff == 0){
            toggle7.setChecked(false);
            booleanCheckeds[7] = false;
        }

        // The database is opened only to read the marked planner and is closed again once the
        // settings text is set.
        dbAdapter.open();

        //표시되어있는 Planner ID를 가져와, 이후 불러올 Data의 timeType을 저장
        plannerID = dbAdapter.getMarkPlannerID();
        // A plannerID of 0 means no planner is marked, so the time type from the intent stays.
        // Otherwise the marked planner's time type replaces it, and this must run before the font
        // size set is chosen below.
        if(plannerID != 0){
            planner = dbAdapter.getPlannerData(plannerID);
            timeType = planner.getTimeType();
        }

        // Copies one of the three stored font size sets into the working fields. A time type other
        // than 1, 2 or 3 leaves them at their default of 0.
        if(timeType == 1){
            pdfDateFontsize = pdfDateFontsize1;
            pdfTitleFontSize = pdfTitleFontSize1;
            pdfHeaderFontSize = pdfHeaderFontSize1;
            pdfTimeFontSize = pdfTimeFontSize1;
            pdfItemFontSize = pdfItemFontSize1;
            pdfMemoFontsize = pdfMemoFontsize1;
        } else if(timeType == 2){
            pdfDateFontsize = pdfDateFontsize2;
            pdfTitleFontSize = pdfTitleFontSize2;
            pdfHeaderFontSize = pdfHeaderFontSize2;
            pdfTimeFontSize = pdfTimeFontSize2;
            pdfItemFontSize = pdfItemFontSize2;
            pdfMemoFontsize = pdfMemoFontsize2;
        } else if (timeType == 3){
            pdfDateFontsize = pdfDateFontsize3;
            pdfTitleFontSize = pdfTitleFontSize3;
            pdfHeaderFontSize = pdfHeaderFontSize3;
            pdfTimeFontSize = pdfTimeFontSize3;
            pdfItemFontSize = pdfItemFontSize3;
            pdfMemoFontsize = pdfMemoFontsize3;
        }
        setSettingText();

        dbAdapter.close();

        // pdfType stays at its initial value of 1 until the user changes the selection, because
        // this listener only fires on changes.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rb_pdf21:
                        pdfType = 1;
                        break;
                    case R.id.rb_pdf22:
                        pdfType = 2;
                        break;
                    case R.id.rb_pdf23:
                        pdfType = 3;
                        break;
                    case R.id.rb_pdf24:
                        pdfType = 4;
                        break;
                }
            }
        });

        // weekType stays at its initial value of 1 until the user changes the selection here, and
        // rb_pdf11 to rb_pdf13 map to weekType 1 to 3.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rb_pdf11:
                        weekType = 1;
                        break;
                    case R.id.rb_pdf12:
                        weekType = 2;
                        break;
                    case R.id.rb_pdf13:
                        weekType = 3;
                        break;
                }
            }
        });
    }

}
