/*
 * Builds a printable PDF of the currently marked planner, then opens it in a viewer or sends it to
 * a share chooser. onCreate reads the planner, the stored font-size sets and the enabled weekdays;
 * the toggles and radio groups then fill booleanCheckeds, booleanCheckeds2, pdfType and weekType.
 * The make and share buttons call createPdf, which starts one PdfDocument and passes it either to
 * one week-layout builder or to one day-layout builder for each checked weekday. Every builder
 * draws through the shared fields document, page, canvas and paint, and must call finishPage
 * before the next page starts. The run-merging helpers getToTime and checkSameText read the shared
 * plannerTimeList_temp and count fields, so count must hold that list's size before either is
 * called.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.google.android.gms.ads.AdView;
import java.util.Calendar;
import java.util.List;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.CompoundButton;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Arrays;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import androidx.core.content.FileProvider;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.graphics.Color;
import android.graphics.RectF;
import java.text.DateFormat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import java.util.ArrayList;
import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import androidx.core.content.ContextCompat;

/**
 * Activity behind the PDF export screen. The banner ad, and the watermark drawn on every page,
 * appear only while storage reports that ad removal has not been purchased.
 */
public class PDFActivity extends AppCompatActivity {

    /**
     * Preview labels and section titles of the settings screen. onCreate only gives them the
     * chosen app font; their text comes from the layout.
     */
    TextView tv_timetype, tv_title, tv_title2, tv_title3, tv_title4, tv_title5, tv_title6, tv_plan, tv_memo, tv_time, tv_planner, tv_header, tv_date;
    /**
     * Day toggles 1 to 7 in on-screen order, plus option toggles for week mode, planner name, date
     * and colour. onToggleClicked copies their states into booleanCheckeds and booleanCheckeds2.
     */
    ToggleButton toggle_date, toggle_name, toggle2, toggle3, toggle4, toggle5, toggle6, toggle7, toggle_week, toggle1, toggle_color;
    /**
     * rb_pdf11 to rb_pdf13 choose the week layout and rb_pdf21 to rb_pdf24 choose the day layout.
     * The week toggle enables one set and disables the other.
     */
    RadioButton rb_pdf11, rb_pdf12, rb_pdf13, rb_pdf21, rb_pdf22, rb_pdf23, rb_pdf24;
    RadioGroup radioGroup1, radioGroup2;
    Switch sw;
    LinearLayout linearLayoutFontSize;
    androidx.cardview.widget.CardView linearLayoutDay, linearLayoutWeek;
    /**
     * Number labels beside each font-size stepper. setSettingText rewrites them after every
     * change.
     */
    TextView text_headerSize, text_timeType, text_dateSize, text_memoSize, text_planSize, text_timeSize, text_plannerSize;
    Button btn_default, btn_make, btn_share;
    ImageButton btn_back;
    /**
     * Database access. onCreate uses it to find the marked planner, and every page builder uses it
     * to read the time slots of one weekday.
     */
    DataAdapter dbAdapter;
    AppStorage storage;
    FirebaseEventLogging eventLogging;
    /**
     * Id of the last make or share button pressed. createPdf reads it after the file is written to
     * choose between opening and sharing.
     */
    int viewGetID;
    private AdView mAdView;

    Bitmap bitmapWatermark;
    /**
     * Screen density from onCreate. loadBanner uses it to turn the ad height from dp into pixels.
     */
    float density;
    Resources resources;
    Typeface typeface, mfont;
    /**
     * Per-weekday slot lists for the week grid, numbered by database weekday, where 1 is Monday
     * and 7 is Sunday, as the header order in buildWeekPdfPage shows. plannerTimeList holds the
     * single day or merged run list being drawn.
     */
    public List<PlannerTime> plannerTimeList, plannerTimeList2, plannerTimeList3, plannerTimeList4, plannerTimeList5, plannerTimeList6, plannerTimeList7, plannerTimeList1;
    /**
     * Raw slots of one day before runs are merged. getToTime and checkSameText read this list
     * together with the count field.
     */
    public List<PlannerTime> plannerTimeList_temp;

    PlannerTime plannerTime;
    /**
     * The marked planner, or null when none is marked. Its id, time range and name feed every page
     * builder.
     */
    Planner planner;
    FrameLayout adContainerView;
    AdView adView;

    /**
     * The page currently open in the document. Each builder replaces it and finishes it before
     * createPdf moves on.
     */
    PdfDocument.Page page;
    /**
     * The document for one export. createPdf creates it, the builders add pages, and it is closed
     * after the write, whether or not the write succeeds.
     */
    PdfDocument document;

    PdfDocument.PageInfo pageInfo;
    /**
     * Canvas of the open page. The builders, the watermark helpers and both drawTextPaint helpers
     * draw through this field rather than a parameter.
     */
    Canvas canvas;
    /**
     * Font sizes in effect for the planner's timeType. onCreate copies one of the five stored sets
     * below into them, and the stepper buttons change them.
     */
    int pdfHeaderFontSize, pdfDateFontsize, pdfMemoFontsize, pdfTitleFontSize, pdfTimeFontSize, pdfItemFontSize;
    /**
     * Stored size sets, one for each timeType from 1 to 5. The labels set in onCreate name these
     * as hour, 30, 10, 15 and 5 minute slots.
     */
    int pdfHeaderFontSize1, pdfDateFontsize1, pdfMemoFontsize1, pdfTitleFontSize1, pdfTimeFontSize1, pdfItemFontSize1;
    int pdfHeaderFontSize2, pdfDateFontsize2, pdfMemoFontsize2, pdfTitleFontSize2, pdfTimeFontSize2, pdfItemFontSize2;
    int pdfHeaderFontSize3, pdfDateFontsize3, pdfMemoFontsize3, pdfTitleFontSize3, pdfTimeFontSize3, pdfItemFontSize3;
    int pdfHeaderFontSize4, pdfDateFontsize4, pdfMemoFontsize4, pdfTitleFontSize4, pdfTimeFontSize4, pdfItemFontSize4;
    int pdfHeaderFontSize5, pdfDateFontsize5, pdfMemoFontsize5, pdfTitleFontSize5, pdfTimeFontSize5, pdfItemFontSize5;

    /**
     * Weekday enable flags from storage, where 1 means shown. day1 is Monday and day7 is Sunday,
     * as the toggle labels in onCreate show.
     */
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    /**
     * displayTimetype 2 turns on the +12 hour shift for slots in the second half of the day.
     * displayTimetype2 1 prints "from ~ to"; any other value prints only the start time.
     */
    int displayTimetype, displayTimetype2;
    /**
     * colorText and colorBackground are the last colour pair set by setColor. pdfCount is the page
     * number of the page being built. dayOrder 1 means the week starts on Monday; any other value
     * means it starts on Sunday.
     */
    int colorText, colorBackground, pdfCount, differPosition, dayOrder;
    /**
     * pdfType picks one of the four day layouts and weekType one of the three week layouts. Both
     * start at 1 and are changed only by the radio group listeners.
     */
    int plannerID, adsLoadCount = 0, rewardDone = 0, color = 1, timeType = 1, pdfType = 1, weekType = 1, appFontType = 1;
    Boolean purchased;

    Paint paint;
    Rect dst;

    Calendar calendar;

    /**
     * Checked state of each weekday, indexed 1 to 7 in on-screen toggle order. Index 0 is never
     * read.
     */
    Boolean[] booleanCheckeds;
    /**
     * Option flags: index 0 is week mode, 1 prints the planner name, 2 prints the date and 3 turns
     * on colours. onToggleClicked sets them.
     */
    Boolean[] booleanCheckeds2;

    /**
     * dayCount is the number of enabled weekdays, counted in onCreate. toPosition is the last
     * index of the current run, written by getToTime as a side effect.
     */
    int dayCount, position, toPosition;
    /**
     * Size of whichever slot list is being drawn. getToTime also reads it as the size of
     * plannerTimeList_temp, so builders set it before the merge loop.
     */
    int count;

    /* 클릭시 해당 페이지로 이동하는 메서드 */
    /* 이전으로 */
    View.OnClickListener myClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The back button only closes the activity; no setting here needs saving on exit
            // because every change is already stored when it is made.
            if (view.getId() == R.id.btn_back) {
                finish();
            }
        }
    };

    /**
     * Shared by the make and share buttons. It records which button fired, adds 5 to the stored
     * action count before any check, and builds the PDF only when something is selected and a
     * planner was loaded.
     */
    final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        // 각 버튼을 눌렀을 때의 동작을 지정함
        public void onClick(View v) {
            viewGetID = v.getId();
            if (v.getId() == R.id.btn_make || v.getId() == R.id.btn_share) {

                /* 차감 횟수 카운트 */
                storage.setActionCount(storage.getActionCount()+5);
                // A local tally of selected outputs, kept apart from the count field that the
                // builders use.
                int count = 0;
                // The week-mode flag counts as a selection by itself, so in week mode the day
                // toggles do not matter here.
                if(booleanCheckeds2[0]){
                    count ++;
                }
                for(int i = 1; i <= 7; i++){
                    if(booleanCheckeds[i]){
                        count ++;
                    }
                }
                // With week mode off and no day checked, only a toast appears. With no marked
                // planner (planner null), the click does nothing visible.
                if (count == 0) {
                    Toast.makeText(getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();
                } else if (planner != null) {
                    createPdf();
                }
            }
        }
    };

    /**
     * Setup order matters here. Storage is read before the ad decision, the toggles exist before
     * booleanCheckeds is filled, and the marked planner is loaded before a font set is chosen,
     * because the planner's own timeType replaces the one from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Kept for loadBanner, which multiplies the ad height in dp by this factor.
        density = dm.density;

        storage = new AppStorage(this);
        purchased = storage.getPurchasedRemoveAds();
        adContainerView = findViewById(R.id.ad_view_container2);

        // 구글 광고 ////////////////////////////////////////////////////////////
        if (!purchased) {

            // Ads are set up only when removal was not bought. Otherwise the container is hidden
            // and adView stays null, so loadBanner must run only in this branch.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {}
            });

            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_banner2_ad_unit_id));
            adContainerView.addView(adView);

            loadBanner();
        } else {
            adContainerView.setVisibility(View.GONE);
        }

        eventLogging = new FirebaseEventLogging(this);

        eventLogging.setLogging("pdf_page_started", "page_started", "X");

        // The label below uses this intent value. The planner loaded later may replace timeType,
        // and the font set follows that later value.
        timeType = getIntent().getExtras().getInt("timeType");

        linearLayoutWeek = findViewById(R.id.linear_week);
        linearLayoutDay = findViewById(R.id.linear_day);
        linearLayoutFontSize = findViewById(R.id.linear_fontsize);

        sw = findViewById(R.id.sw_pdf);
        // The switch only shows or hides the font-size panel; the sizes themselves stay in effect
        // either way.
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    linearLayoutFontSize.setVisibility(View.VISIBLE);

                } else {

                    linearLayoutFontSize.setVisibility(View.GONE);
                }
            }
        });
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(myClick);

        tv_title = findViewById(R.id.tv_title);
        tv_title2 = findViewById(R.id.tv_title2);
        tv_title3 = findViewById(R.id.tv_title3);
        tv_title4 = findViewById(R.id.tv_title4);
        tv_title5 = findViewById(R.id.tv_title5);
        tv_title6 = findViewById(R.id.tv_title6);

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

        // Maps timeType to its label. Values outside 1 to 5 leave the label as the layout defines
        // it.
        if (timeType == 1) {

            text_timeType.setText(R.string.multi_timeType_hour);

        } else if (timeType == 2) {

            text_timeType.setText(R.string.multi_timeType_30min);

        } else if (timeType == 3) {

            text_timeType.setText(R.string.multi_timeType_10min);

        } else if (timeType == 4) {

            text_timeType.setText(R.string.multi_timeType_15min);

        } else if (timeType == 5) {

            text_timeType.setText(R.string.multi_timeType_5min);
        }

        dbAdapter = new DataAdapter(this);

        storage = new AppStorage(this);
        // These display settings decide the 12/24-hour shift and whether the end time is printed,
        // in every page builder.
        displayTimetype = storage.getDisplayTimeType();
        displayTimetype2 = storage.getDisplayTimeType2();
        dayOrder = storage.getDisplayDayOrder();

        // All five stored sets are loaded here, so the one matching the final timeType can be
        // copied once the planner is known.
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

        pdfDateFontsize4 = storage.getPdfDateFontsize4();
        pdfTitleFontSize4 = storage.getPdfTitleFontsize4();
        pdfHeaderFontSize4 = storage.getPdfHeaderFontsize4();
        pdfTimeFontSize4 = storage.getPdfTimeFontsize4();
        pdfItemFontSize4 = storage.getPdfItemFontsize4();
        pdfMemoFontsize4 = storage.getPdfMemoFontsize4();

        pdfDateFontsize5 = storage.getPdfDateFontsize5();
        pdfTitleFontSize5 = storage.getPdfTitleFontsize5();
        pdfHeaderFontSize5 = storage.getPdfHeaderFontsize5();
        pdfTimeFontSize5 = storage.getPdfTimeFontsize5();
        pdfItemFontSize5 = storage.getPdfItemFontsize5();
        pdfMemoFontsize5 = storage.getPdfMemoFontsize5();

        // dayCount tallies the enabled weekdays. buildWeekPdfPage1 divides its 420pt day area by
        // this number and draws one column line per enabled day.
        day1OnOff = storage.getDay1OnOff();
        if (day1OnOff == 1) {
            dayCount += 1;
        }
        day2OnOff = storage.getDay2OnOff();
        if (day2OnOff == 1) {
            dayCount += 1;
        }
        day3OnOff = storage.getDay3OnOff();
        if (day3OnOff == 1) {
            dayCount += 1;
        }
        day4OnOff = storage.getDay4OnOff();
        if (day4OnOff == 1) {
            dayCount += 1;
        }
        day5OnOff = storage.getDay5OnOff();
        if (day5OnOff == 1) {
            dayCount += 1;
        }
        day6OnOff = storage.getDay6OnOff();
        if (day6OnOff == 1) {
            dayCount += 1;
        }
        day7OnOff = storage.getDay7OnOff();
        if (day7OnOff == 1) {
            dayCount += 1;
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

        // Font choice for screen and PDF text. 0 is the platform default, and values above 4 fall
        // back to the same font as 1.
        appFontType = storage.getAppFontType();
        if (appFontType == 0) {
            mfont = Typeface.DEFAULT;
        } else if (appFontType == 1) {
            mfont = getResources().getFont(R.font.cookierunregular);
        } else if (appFontType == 2) {
            mfont = getResources().getFont(R.font.nanumbarungothic);
        } else if (appFontType == 3) {
            mfont = getResources().getFont(R.font.hangeulnuri);
        } else if (appFontType == 4) {
            mfont = getResources().getFont(R.font.heiroflightregular);
        } else {
            mfont = getResources().getFont(R.font.cookierunregular);
        }

        tv_title.setTypeface(mfont);
        tv_title2.setTypeface(mfont);
        tv_title3.setTypeface(mfont);
        tv_title4.setTypeface(mfont);
        tv_title5.setTypeface(mfont);
        tv_title6.setTypeface(mfont);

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

        rb_pdf11.setTypeface(mfont);
        rb_pdf12.setTypeface(mfont);
        rb_pdf13.setTypeface(mfont);

        rb_pdf21.setTypeface(mfont);
        rb_pdf22.setTypeface(mfont);
        rb_pdf23.setTypeface(mfont);
        rb_pdf24.setTypeface(mfont);

        btn_default.setTypeface(mfont);
        btn_make.setTypeface(mfont);
        btn_share.setTypeface(mfont);

        // Size 8 lets weekday checks use indexes 1 to 7. Every flag starts true, and the days
        // disabled in storage are cleared below together with their toggles.
        booleanCheckeds = new Boolean[8];
        booleanCheckeds2 = new Boolean[4];

        Arrays.fill(booleanCheckeds, true);
        Arrays.fill(booleanCheckeds2, true);

        // Monday-first labelling: toggle1 is Monday through toggle7 Sunday, so booleanCheckeds[k]
        // follows the flag of day k directly.
        if (dayOrder == 1) {

            toggle1.setText(R.string.multi_day_monday);
            toggle1.setTextOn(getString(R.string.multi_day_monday));
            toggle1.setTextOff(getString(R.string.multi_day_monday));

            toggle2.setText(R.string.multi_day_tuesday);
            toggle2.setTextOn(getString(R.string.multi_day_tuesday));
            toggle2.setTextOff(getString(R.string.multi_day_tuesday));

            toggle3.setText(R.string.multi_day_wednesday);
            toggle3.setTextOn(getString(R.string.multi_day_wednesday));
            toggle3.setTextOff(getString(R.string.multi_day_wednesday));

            toggle4.setText(R.string.multi_day_thursday);
            toggle4.setTextOn(getString(R.string.multi_day_thursday));
            toggle4.setTextOff(getString(R.string.multi_day_thursday));

            toggle5.setText(R.string.multi_day_friday);
            toggle5.setTextOn(getString(R.string.multi_day_friday));
            toggle5.setTextOff(getString(R.string.multi_day_friday));

            toggle6.setText(R.string.multi_day_saturday);
            toggle6.setTextOn(getString(R.string.multi_day_saturday));
            toggle6.setTextOff(getString(R.string.multi_day_saturday));

            toggle7.setText(R.string.multi_day_sunday);
            toggle7.setTextOn(getString(R.string.multi_day_sunday));
            toggle7.setTextOff(getString(R.string.multi_day_sunday));

            // A day turned off in storage starts unchecked, so by default only enabled days get
            // pages.
            if(day1OnOff == 0) { toggle1.setChecked(false); booleanCheckeds[1] = false;}
            if(day2OnOff == 0) { toggle2.setChecked(false); booleanCheckeds[2] = false;}
            if(day3OnOff == 0) { toggle3.setChecked(false); booleanCheckeds[3] = false;}
            if(day4OnOff == 0) { toggle4.setChecked(false); booleanCheckeds[4] = false;}
            if(day5OnOff == 0) { toggle5.setChecked(false); booleanCheckeds[5] = false;}
            if(day6OnOff == 0) { toggle6.setChecked(false); booleanCheckeds[6] = false;}
            if(day7OnOff == 0) { toggle7.setChecked(false); booleanCheckeds[7] = false;}

        } else {

            // Sunday-first labelling: toggle1 is Sunday and reads day7OnOff, and toggles 2 to 7
            // read day1 to day6. createPdf undoes this shift when it turns a toggle index back
            // into a database weekday.
            toggle1.setText(R.string.multi_day_sunday);
            toggle1.setTextOn(getString(R.string.multi_day_sunday));
            toggle1.setTextOff(getString(R.string.multi_day_sunday));

            toggle2.setText(R.string.multi_day_monday);
            toggle2.setTextOn(getString(R.string.multi_day_monday));
            toggle2.setTextOff(getString(R.string.multi_day_monday));

            toggle3.setText(R.string.multi_day_tuesday);
            toggle3.setTextOn(getString(R.string.multi_day_tuesday));
            toggle3.setTextOff(getString(R.string.multi_day_tuesday));

            toggle4.setText(R.string.multi_day_wednesday);
            toggle4.setTextOn(getString(R.string.multi_day_wednesday));
            toggle4.setTextOff(getString(R.string.multi_day_wednesday));

            toggle5.setText(R.string.multi_day_thursday);
            toggle5.setTextOn(getString(R.string.multi_day_thursday));
            toggle5.setTextOff(getString(R.string.multi_day_thursday));

            toggle6.setText(R.string.multi_day_friday);
            toggle6.setTextOn(getString(R.string.multi_day_friday));
            toggle6.setTextOff(getString(R.string.multi_day_friday));

            toggle7.setText(R.string.multi_day_saturday);
            toggle7.setTextOn(getString(R.string.multi_day_saturday));
            toggle7.setTextOff(getString(R.string.multi_day_saturday));

            if(day7OnOff == 0) { toggle1.setChecked(false); booleanCheckeds[1] = false;}
            if(day1OnOff == 0) { toggle2.setChecked(false); booleanCheckeds[2] = false;}
            if(day2OnOff == 0) { toggle3.setChecked(false); booleanCheckeds[3] = false;}
            if(day3OnOff == 0) { toggle4.setChecked(false); booleanCheckeds[4] = false;}
            if(day4OnOff == 0) { toggle5.setChecked(false); booleanCheckeds[5] = false;}
            if(day5OnOff == 0) { toggle6.setChecked(false); booleanCheckeds[6] = false;}
            if(day6OnOff == 0) { toggle7.setChecked(false); booleanCheckeds[7] = false;}
        }

        // The database stays open only while the marked planner is read here; the builders query
        // dbAdapter again when the PDF is made.
        dbAdapter.open();

        // 0 means no planner is marked. planner then stays null, and the make and share handler
        // skips building.
        plannerID = dbAdapter.getMarkPlannerID();
        if (plannerID != 0) {

            planner = dbAdapter.getPlannerData(plannerID);
            timeType = planner.getTimeType();
        }

        // Copies the stored set for the final timeType into the working sizes. A timeType outside
        // 1 to 5 leaves all working sizes at 0.
        if (timeType == 1) {

            pdfDateFontsize = pdfDateFontsize1;
            pdfTitleFontSize = pdfTitleFontSize1;
            pdfHeaderFontSize = pdfHeaderFontSize1;
            pdfTimeFontSize = pdfTimeFontSize1;
            pdfItemFontSize = pdfItemFontSize1;
            pdfMemoFontsize = pdfMemoFontsize1;

        } else if (timeType == 2) {

            pdfDateFontsize = pdfDateFontsize2;
            pdfTitleFontSize = pdfTitleFontSize2;
            pdfHeaderFontSize = pdfHeaderFontSize2;
            pdfTimeFontSize = pdfTimeFontSize2;
            pdfItemFontSize = pdfItemFontSize2;
            pdfMemoFontsize = pdfMemoFontsize2;

        } else if (timeType == 3) {

            pdfDateFontsize = pdfDateFontsize3;
            pdfTitleFontSize = pdfTitleFontSize3;
            pdfHeaderFontSize = pdfHeaderFontSize3;
            pdfTimeFontSize = pdfTimeFontSize3;
            pdfItemFontSize = pdfItemFontSize3;
            pdfMemoFontsize = pdfMemoFontsize3;

        } else if (timeType == 4) {

            pdfDateFontsize = pdfDateFontsize4;
            pdfTitleFontSize = pdfTitleFontSize4;
            pdfHeaderFontSize = pdfHeaderFontSize4;
            pdfTimeFontSize = pdfTimeFontSize4;
            pdfItemFontSize = pdfItemFontSize4;
            pdfMemoFontsize = pdfMemoFontsize4;

        } else if (timeType == 5) {

            pdfDateFontsize = pdfDateFontsize5;
            pdfTitleFontSize = pdfTitleFontSize5;
            pdfHeaderFontSize = pdfHeaderFontSize5;
            pdfTimeFontSize = pdfTimeFontSize5;
            pdfItemFontSize = pdfItemFontSize5;
            pdfMemoFontsize = pdfMemoFontsize5;

        }

        // Shows the working sizes beside their steppers.
        setSettingText();

        dbAdapter.close();

        // Day layout choice. Ids not listed, such as the -1 a cleared group reports, leave pdfType
        // unchanged.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.rb_pdf21: {
                        pdfType = 1;
                        break;
                    }
                    case R.id.rb_pdf22: {
                        pdfType = 2;
                        break;
                    }
                    case R.id.rb_pdf23:
                    {
                        pdfType = 3;
                        break;
                    }
                    case R.id.rb_pdf24: {
                        pdfType = 4;
                        break;
                    }
                }
            }
        });

        // Week layout choice. Ids not listed, such as the -1 a cleared group reports, leave
        // weekType unchanged.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.rb_pdf11: {
                        weekType = 1;
                        break;
                    }
                    case R.id.rb_pdf12: {
                        weekType = 2;
                        break;
                    }
                    case R.id.rb_pdf13:
                    {
                        weekType = 3;
                        break;
                    }
                }
            }
        });
    }


    /**
     * Gets the adaptive size for the screen width and makes the container exactly that tall in
     * pixels before loading. For example, a 60dp-high ad at density 3 gives a 180px container.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the adaptive ad size.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Size the container to the ad height, then start loading the ad.
        int adHeightPx = Math.round(adSize.getHeight() * density);
        // WRAP_CONTENT width with a fixed height, so the space is reserved before the ad arrives
        // and the layout does not jump.
        adContainerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, adHeightPx));
        adView.loadAd(adRequest);
    }

    /**
     * Converts the display width to dp for the adaptive banner API. For example, 1080px at density
     * 3.0 gives 360dp; the int cast drops any fraction.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Return the adaptive ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Mirrors the six working sizes into their labels. Call it after every change so the screen
     * matches what is stored.
     */
    private void setSettingText() {
        text_dateSize.setText(String.valueOf(pdfDateFontsize));
        text_plannerSize.setText(String.valueOf(pdfTitleFontSize));
        text_headerSize.setText(String.valueOf(pdfHeaderFontSize));
        text_timeSize.setText(String.valueOf(pdfTimeFontSize));
        text_planSize.setText(String.valueOf(pdfItemFontSize));
        text_memoSize.setText(String.valueOf(pdfMemoFontsize));
    }

    /**
     * Handler for the font-size steppers and the default button. Each press changes one working
     * size, stores all six for the current timeType, then refreshes the labels. No range check is
     * applied, so repeated presses can take a size to zero or below.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dateplus:
                pdfDateFontsize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.dateminus:
                pdfDateFontsize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.plannerplus:
                pdfTitleFontSize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.plannerminus:
                pdfTitleFontSize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.headerplus:
                pdfHeaderFontSize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.headerminus:
                pdfHeaderFontSize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.timeplus:
                pdfTimeFontSize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.timeminus:
                pdfTimeFontSize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.planplus:
                pdfItemFontSize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.planminus:
                pdfItemFontSize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.memoplus:
                pdfMemoFontsize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.memominus:
                pdfMemoFontsize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            // Restores the default sizes for the current timeType, which setSettingDefault also
            // stores.
            case R.id.btn_default:
                setSettingDefault();
                setSettingText();
                break;
        }
    }

    /**
     * Default sizes for each timeType. The finer 10, 15 and 5 minute grids (3 to 5) use 8pt items
     * and memos instead of 10 and 9. Any other timeType leaves the sizes as they are, and
     * setSettingStorage then writes nothing.
     */
    private void setSettingDefault() {
        if (timeType == 1) {
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 10;
            pdfMemoFontsize = 9;

        } else if (timeType == 2) {
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 10;
            pdfMemoFontsize = 9;

        } else if (timeType == 3) {
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 8;
            pdfMemoFontsize = 8;

        } else if (timeType == 4) {
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 8;
            pdfMemoFontsize = 8;

        } else if (timeType == 5) {
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 8;
            pdfMemoFontsize = 8;
        }
        setSettingStorage(timeType);
    }

    /**
     * The parameter, not the field, picks which of the five stored sets gets all six working
     * sizes. Values outside 1 to 5 write nothing.
     */
    private void setSettingStorage(int timeType) {
        switch (timeType) {
            case 1:
                storage.setPdfDateFontsize1(pdfDateFontsize);
                storage.setPdfTitleFontsize1(pdfTitleFontSize);
                storage.setPdfHeaderFontsize1(pdfHeaderFontSize);
                storage.setPdfTimeFontsize1(pdfTimeFontSize);
                storage.setPdfItemFontsize1(pdfItemFontSize);
                storage.setPdfMemoFontsize1(pdfMemoFontsize);
                break;
            case 2:
                storage.setPdfDateFontsize2(pdfDateFontsize);
                storage.setPdfTitleFontsize2(pdfTitleFontSize);
                storage.setPdfHeaderFontsize2(pdfHeaderFontSize);
                storage.setPdfTimeFontsize2(pdfTimeFontSize);
                storage.setPdfItemFontsize2(pdfItemFontSize);
                storage.setPdfMemoFontsize2(pdfMemoFontsize);
                break;
            case 3:
                storage.setPdfDateFontsize3(pdfDateFontsize);
                storage.setPdfTitleFontsize3(pdfTitleFontSize);
                storage.setPdfHeaderFontsize3(pdfHeaderFontSize);
                storage.setPdfTimeFontsize3(pdfTimeFontSize);
                storage.setPdfItemFontsize3(pdfItemFontSize);
                storage.setPdfMemoFontsize3(pdfMemoFontsize);
                break;
            case 4:
                storage.setPdfDateFontsize4(pdfDateFontsize);
                storage.setPdfTitleFontsize4(pdfTitleFontSize);
                storage.setPdfHeaderFontsize4(pdfHeaderFontSize);
                storage.setPdfTimeFontsize4(pdfTimeFontSize);
                storage.setPdfItemFontsize4(pdfItemFontSize);
                storage.setPdfMemoFontsize4(pdfMemoFontsize);
                break;
            case 5:
                storage.setPdfDateFontsize5(pdfDateFontsize);
                storage.setPdfTitleFontsize5(pdfTitleFontSize);
                storage.setPdfHeaderFontsize5(pdfHeaderFontSize);
                storage.setPdfTimeFontsize5(pdfTimeFontSize);
                storage.setPdfItemFontsize5(pdfItemFontSize);
                storage.setPdfMemoFontsize5(pdfMemoFontsize);
                break;
        }
    }

    /**
     * Checks the toggle and flag for today's weekday, using the Monday-first layout (toggle1
     * Monday, toggle7 Sunday). It only sets one day to checked and never unchecks the others.
     */
    private void setDayOfWeek() {
        calendar = Calendar.getInstance();
        // Calendar numbers Sunday as 1 through Saturday as 7, so the cases below remap Sunday to
        // index 7 and Monday to index 1.
        int today = calendar.get(Calendar.DAY_OF_WEEK);

        switch (today) {
            case Calendar.SUNDAY:
                booleanCheckeds[7] = true;
                toggle7.setChecked(true);
                break;
            case Calendar.MONDAY:
                booleanCheckeds[1] = true;
                toggle1.setChecked(true);
                break;
            case Calendar.TUESDAY:
                booleanCheckeds[2] = true;
                toggle2.setChecked(true);
                break;
            case Calendar.WEDNESDAY:
                booleanCheckeds[3] = true;
                toggle3.setChecked(true);
                break;
            case Calendar.THURSDAY:
                booleanCheckeds[4] = true;
                toggle4.setChecked(true);
                break;
            case Calendar.FRIDAY:
                booleanCheckeds[5] = true;
                toggle5.setChecked(true);
                break;
            case Calendar.SATURDAY:
                booleanCheckeds[6] = true;
                toggle6.setChecked(true);
                break;
        }
    }

    /**
     * Copies a toggle's new state into the matching flag. Day toggles 1 to 7 map to
     * booleanCheckeds by screen position; option toggles map to booleanCheckeds2 as 0 week mode, 1
     * planner name, 2 date and 3 colours.
     */
    public void onToggleClicked(View view) {
        boolean on = ((ToggleButton) view).isChecked();

        switch (view.getId()){
            case R.id.toggle1:
                booleanCheckeds[1] = on;
                break;
            case R.id.toggle2:
                booleanCheckeds[2] = on;
                break;
            case R.id.toggle3:
                booleanCheckeds[3] = on;
                break;
            case R.id.toggle4:
                booleanCheckeds[4] = on;
                break;
            case R.id.toggle5:
                booleanCheckeds[5] = on;
                break;
            case R.id.toggle6:
                booleanCheckeds[6] = on;
                break;
            case R.id.toggle7:
                booleanCheckeds[7] = on;
                break;
            case R.id.toggle_date:
                booleanCheckeds2[2] = on;
                break;
            case R.id.toggle_name:
                booleanCheckeds2[1] = on;
                break;
            case R.id.toggle_color:
                booleanCheckeds2[3] = on;
                break;
            case R.id.toggle_week:
                // Both groups are cleared first. The chosen mode's group is then enabled and its
                // first option checked, so each switch resets to week layout 1 or day layout 1
                // through the radio listeners.
                booleanCheckeds2[0] = on;
                radioGroup2.clearCheck();
                radioGroup1.clearCheck();
                // Week mode shows the week-layout card and hides the day card; leaving it does the
                // reverse.
                if (on) {
                    linearLayoutWeek.setVisibility(View.VISIBLE);
                    linearLayoutDay.setVisibility(View.GONE);
                    rb_pdf11.setEnabled(true);
                    rb_pdf12.setEnabled(true);
                    rb_pdf13.setEnabled(true);
                    rb_pdf11.setChecked(true);
                    rb_pdf12.setChecked(false);
                    rb_pdf13.setChecked(false);
                    rb_pdf21.setEnabled(false);
                    rb_pdf22.setEnabled(false);
                    rb_pdf23.setEnabled(false);
                    rb_pdf24.setEnabled(false);
                    rb_pdf21.setChecked(false);
                    rb_pdf22.setChecked(false);
                    rb_pdf23.setChecked(false);
                    rb_pdf24.setChecked(false);
                } else {
                    linearLayoutWeek.setVisibility(View.GONE);
                    linearLayoutDay.setVisibility(View.VISIBLE);
                    rb_pdf11.setEnabled(false);
                    rb_pdf12.setEnabled(false);
                    rb_pdf13.setEnabled(false);
                    rb_pdf11.setChecked(false);
                    rb_pdf12.setChecked(false);
                    rb_pdf13.setChecked(false);
                    rb_pdf21.setEnabled(true);
                    rb_pdf22.setEnabled(true);
                    rb_pdf23.setEnabled(true);
                    rb_pdf24.setEnabled(true);
                    rb_pdf21.setChecked(true);
                    rb_pdf22.setChecked(false);
                    rb_pdf23.setChecked(false);
                    rb_pdf24.setChecked(false);
                }

                break;
        }


    }

    /* 페이지별 PDF 만들기 */
    private void createPdf() {
        // pdfCount is reset for each export and raised just before each page is built, so pages
        // are numbered 1, 2, and so on in creation order. A fresh Paint keeps style left over from
        // an earlier export off the new pages.
        pdfCount = 0;
        document = new PdfDocument();
        paint = new Paint();
        /* 주별 PDF 만들기 */
        if (booleanCheckeds2[0]) {
            // Week mode makes exactly one page, with the layout chosen by weekType, and ignores
            // the day toggles.
            eventLogging.setLogging("pdf_week_make", "pdf_week_make", "X");
            pdfCount++;
            switch (weekType) {
                case 1:
                    buildWeekPdfPage1();
                    break;
                case 2:
                    buildWeekPdfPage2();
                    break;
                case 3:
                    buildWeekPdfPage3();
                    break;
            }
        }
        /* Day 별 PDF 만들기 */
        else {
            // Day mode makes one page per checked toggle, in on-screen order, using the layout
            // chosen by pdfType.
            eventLogging.setLogging("pdf_day_make", "pdf_day_make", "X");
            int dayType;
            int dayPrinted;
            // a walks the toggles in screen order. dayType turns a Sunday-first toggle index into
            // the database weekday (1 Monday to 7 Sunday): toggle 1 becomes 7, toggle 2 becomes 1,
            // and so on to toggle 7, which becomes 6. With dayOrder 1 the toggles are already
            // Monday-first, so a is used as is.
            for (int a = 1; a <= 7; a++) {
                switch (a) { // SUN, MON, ... 로 변경
                    case 1:
                        dayType = 7;
                        break;
                    case 2:
                        dayType = 1;
                        break;
                    case 3:
                        dayType = 2;
                        break;
                    case 4:
                        dayType = 3;
                        break;
                    case 5:
                        dayType = 4;
                        break;
                    case 6:
                        dayType = 5;
                        break;
                    case 7:
                        dayType = 6;
                        break;
                    default:
                        dayType = 1;
                }
                if (dayOrder == 1) {
                    dayPrinted = a;
                } else {
                    dayPrinted = dayType;
                }
                // Unchecked days are skipped without using a page number.
                if (booleanCheckeds[a]) { //체크된 요일만
                    pdfCount++; //페이지 카운트 추가
                    switch (pdfType) {
                        case 1:
                            buildDayPdfPageType1(dayPrinted);
                            break;
                        case 2:
                            buildDayPdfPageType2(dayPrinted);
                            break;
                        case 3:
                            buildDayPdfPageType3(dayPrinted);
                            break;
                        case 4:
                            buildDayPdfPageType4(dayPrinted);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        /* create folder and file */
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Files go to DailySchedule/pdf under the app-specific external directory, named schedule_
        // plus a yyyyMMdd_HHmmss time stamp, so each export within a different second gets its own
        // file.
        String path = getExternalFilesDir(null) + "/DailySchedule/pdf/";
        String targetPdf = path + "schedule_" + timeStamp + ".pdf";

        File filePath = new File(path);
        File file = new File(targetPdf);

        // mkdirs creates any missing parent folders. Its result is not checked, so a folder that
        // cannot be made surfaces as the IOException from the stream below.
        if (!filePath.exists()) {
            filePath.mkdirs();
        }

        // The try-with-resources closes the stream whatever happens. On failure the error is
        // shown, the document is closed and the method returns, so nothing is opened or shared.
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
            Toast.makeText(this, "Done", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_SHORT).show();
            document.close();
            return;
        }

        // Close runs after a successful write, releasing the pages. A failed write closes the
        // document and returns above. The open or share step below uses only the file path.
        document.close();

        File target = new File(targetPdf);
        // viewGetID decides what happens next: make opens the file in a PDF viewer, and share
        // sends it through a chooser.
        if (viewGetID == R.id.btn_make) {
            eventLogging.setLogging("pdf_make_clicked", "clicked", "X");
            // 파일 Open
            try {
                Intent openPdfIntent = new Intent(Intent.ACTION_VIEW);
                openPdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // A FileProvider content URI plus the grant flags let another app read a file kept
                // in this app's own storage, which a plain file path would not allow.
                Uri pdfURI = FileProvider.getUriForFile(this, "kr.co.cysara.www.daily_schedule.fileprovider", target);

                openPdfIntent.setDataAndType(pdfURI, "application/pdf");

                startActivityForResult(openPdfIntent, 1);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.multi_pdf_not_open, Toast.LENGTH_SHORT).show();
            }
        } else if (viewGetID == R.id.btn_share) {
            eventLogging.setLogging("pdf_share_clicked", "clicked", "X");
            Intent intent_share = new Intent();

            Uri pdfURI = FileProvider.getUriForFile(this, "kr.co.cysara.www.daily_schedule.fileprovider", target);

            intent_share.setAction(Intent.ACTION_SEND);
            intent_share.setType("application/*");
            intent_share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent_share.putExtra(Intent.EXTRA_STREAM, pdfURI);

            startActivity(Intent.createChooser(intent_share, "Share PDF"));
        }

    }

    /**
     * Draws a fixed seven-column week grid, Monday to Sunday at 60pt each from x 130 to 550, on
     * one portrait 600×840 page. It ignores the weekday enable flags and dayOrder. Row height is
     * 630/count, and each plan is truncated to 10 characters.
     */
    private void buildWeekPdfPage() {
        // 요일별(월~일) 시간표를 DB에서 다시 읽어 온다
        plannerTimeList1 = dbAdapter.getPlannerTimeList(plannerID, 1,
                planner.getFromTime(), planner.getToTime());
        plannerTimeList2 = dbAdapter.getPlannerTimeList(plannerID, 2,
                planner.getFromTime(), planner.getToTime());
        plannerTimeList3 = dbAdapter.getPlannerTimeList(plannerID, 3,
                planner.getFromTime(), planner.getToTime());
        plannerTimeList4 = dbAdapter.getPlannerTimeList(plannerID, 4,
                planner.getFromTime(), planner.getToTime());
        plannerTimeList5 = dbAdapter.getPlannerTimeList(plannerID, 5,
                planner.getFromTime(), planner.getToTime());
        plannerTimeList6 = dbAdapter.getPlannerTimeList(plannerID, 6,
                planner.getFromTime(), planner.getToTime());
        plannerTimeList7 = dbAdapter.getPlannerTimeList(plannerID, 7,
                planner.getFromTime(), planner.getToTime());
        // The row count comes from Monday's list. The other six lists are indexed with the same
        // row numbers, so all seven days are expected to hold the same slots.
        count = plannerTimeList1.size();

        // PageInfo width, height and page number. pdfCount was already raised by createPdf, so
        // this page gets the next number.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);

        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        // The date line is right-aligned so its end sits at x 570, 30pt inside the right edge,
        // whatever the font size.
        if (booleanCheckeds2[2]) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MM. dd.");
            String currentDate = sdf.format(new Date());
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + currentDate, 570, 30, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);

        // A 300pt rule under the centred planner name at x 300.
        canvas.drawLine(150, 100, 450, 100, paint);

        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfHeaderFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        // Grey header band from y 120 to 150, with white labels on its baseline at y 140. The same
        // grey fills the band and draws its two edge lines.
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        Rect r = new Rect(50, 120, 550, 150);
        canvas.drawRect(r, paint);

        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);

        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_monday), 160, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 280, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_thursday), 340, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_friday), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_saturday), 460, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_sunday), 520, 140, paint);

        // Row height, so that count rows fill y 150 to 780. For example, 24 hourly slots give
        // 26.25pt rows.
        float n = 630f / count;

        for (int i = 1; i <= count; i++) {

            paint.setTextSize(pdfItemFontSize);
            paint.setColor(Color.BLACK);

            // Horizontal separator of the time column under each row.
            canvas.drawLine(50, i * n + 150, 130, i * n + 150, paint);

            // Adds 12 to the hour for the second half of the day. The slot at half the slot count
            // + 1 (13 of 24, 26 of 48, 78 of 144, 52 of 96, 156 of 288) shifts only its end time;
            // later slots up to the last shift both ends, so "3:00" becomes "15:00". Only Monday's
            // list is shifted, since only it feeds the time labels.
            if (displayTimetype == 2) {
                switch (timeType) {
                    case 1:
                        if (plannerTimeList1.get(i - 1).getSeq() == 13) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if (plannerTimeList1.get(i - 1).getSeq() > 13 && plannerTimeList1.get(i - 1).getSeq() < 25) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        break;
                    case 2:
                        if (plannerTimeList1.get(i - 1).getSeq() == 26) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if (plannerTimeList1.get(i - 1).getSeq() > 26 && plannerTimeList1.get(i - 1).getSeq() < 49) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        break;
                    case 3:
                        if (plannerTimeList1.get(i - 1).getSeq() == 78) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if (plannerTimeList1.get(i - 1).getSeq() > 78 && plannerTimeList1.get(i - 1).getSeq() < 145) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        break;
                    case 4:
                        if (plannerTimeList1.get(i - 1).getSeq() == 52) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if (plannerTimeList1.get(i - 1).getSeq() > 52 && plannerTimeList1.get(i - 1).getSeq() < 97) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        break;
                    case 5:
                        if (plannerTimeList1.get(i - 1).getSeq() == 156) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if (plannerTimeList1.get(i - 1).getSeq() > 156 && plannerTimeList1.get(i - 1).getSeq() < 289) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        break;
                }
            }
            paint.setTextSize(pdfTimeFontSize);
            // The time label is centred in its row: the baseline is the row bottom minus half a
            // row, plus 4pt for the text height.
            if (displayTimetype2 == 1)
                canvas.drawText(plannerTimeList1.get(i - 1).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, (i * n + 150 - n / 2) + 4, paint);
            else
                canvas.drawText(plannerTimeList1.get(i - 1).getFromTime(), 90, (i * n + 150 - n / 2) + 4, paint);
            paint.setTextSize(pdfItemFontSize);


            // Monday cell. A cell with text gets a background when colours are on, and a bottom
            // border only where the next row differs or at the last row. Its label is drawn only
            // on the first row of a run, so equal texts read as one merged block. Empty cells
            // always get a bottom border.
            if (plannerTimeList1.get(i - 1).getPlanText() != null) {

                setColor(plannerTimeList1.get(i - 1).getColor());

                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF rect_t = new RectF(130, (i - 1) * n + 150, 190, i * n + 150);
                    canvas.drawRect(rect_t, paint);
                }
                paint.setColor(Color.BLACK);
                if (i < count) {
                    if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i).getPlanText())) {
                        canvas.drawLine(130, i * n + 150, 190, i * n + 150, paint);
                    }
                }
                if (i == count) {
                    canvas.drawLine(130, i * n + 150, 190, i * n + 150, paint);
                }



                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (booleanCheckeds2[3])
                    paint.setColor(colorText);
                else
                    paint.setColor(Color.BLACK);
                // The truncated text is written back into the list entry, so the comparison with
                // the previous row further down sees both values truncated.
                plannerTimeList1.get(i - 1).setPlanText(checkTextLength(plannerTimeList1.get(i - 1).getPlanText(), 10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 160, (i * n + 150 - n / 2) + 4, paint);
                } else if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 160, (i * n + 150 - n / 2) + 4, paint);
                }

            } else{
                paint.setColor(Color.BLACK);
                canvas.drawLine(130, i * n + 150, 190, i * n + 150, paint);
            }

            // Tuesday column, x 190 to 250, label centred at 220, using the same run rules as
            // Monday.
            if (plannerTimeList2.get(i - 1).getPlanText() != null) {
                setColor(plannerTimeList2.get(i - 1).getColor());

                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF rect_t = new RectF(190, (i - 1) * n + 150, 250, i * n + 150);
                    canvas.drawRect(rect_t, paint);
                }

                paint.setColor(Color.BLACK);
                if (i < count) {
                    if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i).getPlanText())) {
                        canvas.drawLine(190, i * n + 150, 250, i * n + 150, paint);
                    }
                }
                if (i == count) {
                    canvas.drawLine(190, i * n + 150, 250, i * n + 150, paint);
                }



                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (booleanCheckeds2[3])
                    paint.setColor(colorText);
                else
                    paint.setColor(Color.BLACK);
                plannerTimeList2.get(i - 1).setPlanText(checkTextLength(plannerTimeList2.get(i - 1).getPlanText(),10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList2.get(i - 1).getPlanText(), 220, (i * n + 150 - n / 2) + 4, paint);
                } else if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList2.get(i - 1).getPlanText(), 220, (i * n + 150 - n / 2) + 4, paint);
                }

            }else{
                paint.setColor(Color.BLACK);
                canvas.drawLine(190, i * n + 150, 250, i * n + 150, paint);
            }

            // Wednesday column, x 250 to 310, label centred at 280.
            if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                setColor(plannerTimeList3.get(i - 1).getColor());

                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF rect_t = new RectF(250, (i - 1) * n + 150, 310, i * n + 150);
                    canvas.drawRect(rect_t, paint);
                }

                paint.setColor(Color.BLACK);
                if (i < count) {
                    if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i).getPlanText())) {
                        canvas.drawLine(250, i * n + 150, 310, i * n + 150, paint);
                    }
                }
                if (i == count) {
                    canvas.drawLine(250, i * n + 150, 310, i * n + 150, paint);
                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else
                    paint.setColor(Color.BLACK);

                plannerTimeList3.get(i - 1).setPlanText(checkTextLength(plannerTimeList3.get(i - 1).getPlanText(),10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList3.get(i - 1).getPlanText(), 280, (i * n + 150 - n / 2) + 4, paint);
                } else if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList3.get(i - 1).getPlanText(), 280, (i * n + 150 - n / 2) + 4, paint);
                }

            }else{
                paint.setColor(Color.BLACK);
                canvas.drawLine(250, i * n + 150, 310, i * n + 150, paint);
            }
            // Thursday column, x 310 to 370, label centred at 340.
            if (plannerTimeList4.get(i - 1).getPlanText() != null) {

                setColor(plannerTimeList4.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF rect_t = new RectF(310, (i - 1) * n + 150, 370, i * n + 150);
                    canvas.drawRect(rect_t, paint);
                }

                paint.setColor(Color.BLACK);
                if (i < count) {
                    if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i).getPlanText())) {
                        canvas.drawLine(310, i * n + 150, 370, i * n + 150, paint);
                    }
                }
                if (i == count) {
                    canvas.drawLine(310, i * n + 150, 370, i * n + 150, paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (booleanCheckeds2[3])
                    paint.setColor(colorText);
                else
                    paint.setColor(Color.BLACK);

                plannerTimeList4.get(i - 1).setPlanText(checkTextLength(plannerTimeList4.get(i - 1).getPlanText(),10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList4.get(i - 1).getPlanText(), 340, (i * n + 150 - n / 2) + 4, paint);
                } else if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList4.get(i - 1).getPlanText(), 340, (i * n + 150 - n / 2) + 4, paint);
                }

            }else{
                paint.setColor(Color.BLACK);
                canvas.drawLine(310, i * n + 150, 370, i * n + 150, paint);
            }

            // Friday column, x 370 to 430, label centred at 400.
            if (plannerTimeList5.get(i - 1).getPlanText() != null) {

                setColor(plannerTimeList5.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF rect_t = new RectF(370, (i - 1) * n + 150, 430, i * n + 150);
                    canvas.drawRect(rect_t, paint);
                }

                paint.setColor(Color.BLACK);
                if (i < count) {
                    if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i).getPlanText())) {
                        canvas.drawLine(370, i * n + 150, 430, i * n + 150, paint);
                    }
                }
                if (i == count) {
                    canvas.drawLine(370, i * n + 150, 430, i * n + 150, paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (booleanCheckeds2[3])
                    paint.setColor(colorText);
                else
                    paint.setColor(Color.BLACK);

                plannerTimeList5.get(i - 1).setPlanText(checkTextLength(plannerTimeList5.get(i - 1).getPlanText(),10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList5.get(i - 1).getPlanText(), 400, (i * n + 150 - n / 2) + 4, paint);
                } else if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList5.get(i - 1).getPlanText(), 400, (i * n + 150 - n / 2) + 4, paint);
                }

            }else{
                paint.setColor(Color.BLACK);
                canvas.drawLine(370, i * n + 150, 430, i * n + 150, paint);
            }

            // Saturday column, x 430 to 490, label centred at 460.
            if (plannerTimeList6.get(i - 1).getPlanText() != null) {

                setColor(plannerTimeList6.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF rect_t = new RectF(430, (i - 1) * n + 150, 490, i * n + 150);
                    canvas.drawRect(rect_t, paint);
                }

                paint.setColor(Color.BLACK);
                if (i < count) {
                    if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i).getPlanText())) {
                        canvas.drawLine(430, i * n + 150, 490, i * n + 150, paint);
                    }
                }
                if (i == count) {
                    canvas.drawLine(430, i * n + 150, 490, i * n + 150, paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (booleanCheckeds2[3])
                    paint.setColor(colorText);
                else
                    paint.setColor(Color.BLACK);

                plannerTimeList6.get(i - 1).setPlanText(checkTextLength(plannerTimeList6.get(i - 1).getPlanText(),10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList6.get(i - 1).getPlanText(), 460, (i * n + 150 - n / 2) + 4, paint);
                } else if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList6.get(i - 1).getPlanText(), 460, (i * n + 150 - n / 2) + 4, paint);
                }

            }else{
                paint.setColor(Color.BLACK);
                canvas.drawLine(430, i * n + 150, 490, i * n + 150, paint);
            }

            // Sunday column, x 490 to 550, label centred at 520.
            if (plannerTimeList7.get(i - 1).getPlanText() != null) {

                setColor(plannerTimeList7.get(i - 1).getColor());

                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF rect_t = new RectF(490, (i - 1) * n + 150, 550, i * n + 150);
                    canvas.drawRect(rect_t, paint);
                }

                paint.setColor(Color.BLACK);
                if (i < count) {
                    if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i).getPlanText())) {
                        canvas.drawLine(490, i * n + 150, 550, i * n + 150, paint);
                    }
                }
                if (i == count) {
                    canvas.drawLine(490, i * n + 150, 550, i * n + 150, paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (booleanCheckeds2[3])
                    paint.setColor(colorText);
                else
                    paint.setColor(Color.BLACK);

                plannerTimeList7.get(i - 1).setPlanText(checkTextLength(plannerTimeList7.get(i - 1).getPlanText(),10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList7.get(i - 1).getPlanText(), 520, (i * n + 150 - n / 2) + 4, paint);
                } else if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList7.get(i - 1).getPlanText(), 520, (i * n + 150 - n / 2) + 4, paint);
                }

            }else{
                paint.setColor(Color.BLACK);
                canvas.drawLine(490, i * n + 150, 550, i * n + 150, paint);
            }

        }

        // Vertical grid lines from the header top to the page's table bottom at 780, drawn last so
        // fills cannot cover them.
        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 120, 50, 780, paint);
        canvas.drawLine(130, 120, 130, 780, paint);
        canvas.drawLine(190, 120, 190, 780, paint);
        canvas.drawLine(250, 120, 250, 780, paint);
        canvas.drawLine(310, 120, 310, 780, paint);
        canvas.drawLine(370, 120, 370, 780, paint);
        canvas.drawLine(430, 120, 430, 780, paint);
        canvas.drawLine(490, 120, 490, 780, paint);
        canvas.drawLine(550, 120, 550, 780, paint);

        document.finishPage(page);

    }




    /**
     * Week grid that keeps only enabled weekdays. The 420pt between x 130 and 550 is split evenly
     * among dayCount columns, in Monday-first or Sunday-first order per dayOrder. Plans go through
     * drawTextPaint so long text wraps and merged runs are centred in their block, and the time
     * column groups 10, 15 and 5 minute slots into fewer labels.
     */
    private void buildWeekPdfPage1(){

        plannerTimeList1=dbAdapter.getPlannerTimeList(plannerID,1, planner.getFromTime(),planner.getToTime());
        plannerTimeList2=dbAdapter.getPlannerTimeList(plannerID,2, planner.getFromTime(),planner.getToTime());
        plannerTimeList3=dbAdapter.getPlannerTimeList(plannerID,3, planner.getFromTime(),planner.getToTime());
        plannerTimeList4=dbAdapter.getPlannerTimeList(plannerID,4, planner.getFromTime(),planner.getToTime());
        plannerTimeList5=dbAdapter.getPlannerTimeList(plannerID,5, planner.getFromTime(),planner.getToTime());
        plannerTimeList6=dbAdapter.getPlannerTimeList(plannerID,6, planner.getFromTime(),planner.getToTime());
        plannerTimeList7=dbAdapter.getPlannerTimeList(plannerID,7, planner.getFromTime(),planner.getToTime());

        // The row count comes from Monday's list. The other lists are read with the same row
        // indexes.
        count = plannerTimeList1.size();
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();
        printWatermark();

            // Typeface, anti-aliasing and centring persist on the shared paint for the rest of the
            // page until changed.
            paint.setTypeface(mfont);
            paint.setAntiAlias(true);//깔끔하게 그려지는 것을 돕기 위한 옵션
            paint.setTextAlign(Paint.Align.CENTER);


        if(booleanCheckeds2[2]) {
            DateFormat df = new SimpleDateFormat("yyyy. MM. dd.");
            String strDate = df.format(new Date());

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + strDate, 570, 30, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);

        canvas.drawLine(150, 100, 450, 100, paint);
        if(booleanCheckeds2[1])
        {paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);

        Rect fillRect = new Rect(50, 120, 550, 150);
        canvas.drawRect(fillRect, paint);
        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);
        paint.setTextSize(pdfHeaderFontSize);

        paint.setColor(Color.WHITE);
        // Column width. With 5 enabled days it is 84pt: column k spans 130+84k to 130+84(k+1), and
        // its header is centred at 130+84k+42, so the first header sits at 172.
        float offsetx = 420f/ dayCount;

        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140,paint );
        // k advances only after an enabled day is drawn, so the enabled columns stay next to each
        // other with no gaps.
        if(dayOrder==1) {
            int k=0;
            if(day1OnOff==1) {
                canvas.drawText(getResources().getString(R.string.multi_day_monday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day2OnOff==1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day3OnOff==1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day4OnOff==1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day5OnOff==1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day7OnOff==1) {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), offsetx * k + 130+offsetx/2, 140, paint);
            }

        }else{
            int k=0;
            if(day7OnOff==1) {

                canvas.drawText(getResources().getString(R.string.multi_day_sunday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day1OnOff==1) {

                canvas.drawText(getResources().getString(R.string.multi_day_monday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day2OnOff==1) {

                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day3OnOff==1) {

                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day4OnOff==1) {

                canvas.drawText(getResources().getString(R.string.multi_day_thursday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day5OnOff==1) {

                canvas.drawText(getResources().getString(R.string.multi_day_friday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day6OnOff==1) {

                canvas.drawText(getResources().getString(R.string.multi_day_saturday), offsetx * k + 130+offsetx/2, 140, paint);

            }

        }
        // Row height fitting count rows into y 150 to 780. For example, 48 half-hour slots give
        // 13.125pt.
        float offsety = 630f/count;

            for (int i = 1; i <= count; i++) {
                // The same second-half +12 shift as in buildWeekPdfPage, applied only to Monday's
                // list because only it feeds the time column.
                if(displayTimetype==2){

                    if(timeType==1) {
                        if (plannerTimeList1.get(i - 1).getSeq() == 13) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if ((plannerTimeList1.get(i - 1).getSeq() > 13) && (plannerTimeList1.get(i - 1).getSeq() < 25)) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                    }else if(timeType==2){
                        if (plannerTimeList1.get(i - 1).getSeq() == 26) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if ((plannerTimeList1.get(i - 1).getSeq() > 26) && (plannerTimeList1.get(i - 1).getSeq() < 49)) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                    }else if(timeType==3){
                        if (plannerTimeList1.get(i - 1).getSeq() == 78) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if ((plannerTimeList1.get(i - 1).getSeq() > 78) && (plannerTimeList1.get(i - 1).getSeq() < 145)) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                    }else if(timeType==4){
                        if (plannerTimeList1.get(i - 1).getSeq() == 52) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if ((plannerTimeList1.get(i - 1).getSeq() > 52) && (plannerTimeList1.get(i - 1).getSeq() < 97)) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                    }else if(timeType==5){
                        if (plannerTimeList1.get(i - 1).getSeq() == 156) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if ((plannerTimeList1.get(i - 1).getSeq() > 156) && (plannerTimeList1.get(i - 1).getSeq() < 289)) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                 }
                }
                paint.setTextSize(pdfTimeFontSize);
                // Hour and half-hour slots get one line and one label per row.
                if(timeType==1||timeType==2) {
                    paint.setColor(Color.BLACK);
                        canvas.drawLine(50, offsety * i + 150, 130, offsety * i + 150, paint);
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList1.get(i - 1).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, offsety * i + 150 - offsety / 2 + 4, paint);
                        else
                            canvas.drawText(plannerTimeList1.get(i - 1).getFromTime(), 90, offsety * i + 150 - offsety / 2 + 4, paint);
                }else if(timeType==3){
                    paint.setColor(Color.BLACK);
                    // 10-minute slots are grouped in threes: a line is drawn only when seq is a
                    // multiple of 3, and the label covers this row and the two before it. If the
                    // list starts mid-group, say at seq 2, the first multiple of 3 arrives at i 2,
                    // so i < 3 takes entry 0 as the start.
                    if (plannerTimeList1.get(i - 1).getSeq() % 3 == 0) {

                        canvas.drawLine(50, offsety * i + 150, 130, offsety * i + 150, paint);
                        if (i < 3) {
                            if (displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, offsety * i + 150 - offsety + 2, paint);
                            else
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, offsety * i + 150 - offsety + 2, paint);
                        } else {
                            if (displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(i - 2 - 1).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, offsety * i + 150 - offsety + 2, paint);
                            else
                                canvas.drawText(plannerTimeList1.get(i - 2 - 1).getFromTime(), 90, offsety * i + 150 - offsety + 2, paint);
                        }

                    } else if (i == count) {

                        // Last row not on a group boundary: the label covers the trailing partial
                        // group. With 20 rows, 20 % 3 = 2 gives s 1, so the label runs from row 19
                        // to the last end time; with 21 rows s clamps to 0.
                        int s = count % 3 - 1;
                        if (s < 0) s = 0;
                        canvas.drawLine(50, offsety * i + 150, 130, offsety * i + 150, paint);
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList1.get(i - 1 - s).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, offsety * i + 150 + 2, paint);
                        else
                            canvas.drawText(plannerTimeList1.get(i - 1 - s).getFromTime(), 90, offsety * i + 150 + 2, paint);

                    }


                }else if(timeType==4){
                    paint.setColor(Color.BLACK);
                    // 15-minute slots are paired the same way, with a line at each even seq and
                    // the label from the previous row to this one.
                    if (plannerTimeList1.get(i - 1).getSeq() % 2 == 0) {

                        canvas.drawLine(50, offsety * i + 150, 130, offsety * i + 150, paint);
                        if (i < 3) {
                            if (displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, offsety * i + 150 - offsety + 3, paint);
                            else
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, offsety * i + 150 - offsety + 3, paint);
                        } else {
                            if (displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(i - 1 - 1).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, offsety * i + 150 - offsety + 3, paint);
                            else
                                canvas.drawText(plannerTimeList1.get(i - 1 - 1).getFromTime(), 90, offsety * i + 150 - offsety + 3, paint);
                        }

                    } else if (i == count) {

                        // Trailing single row for an odd count: 25 % 2 - 1 = 0, so the label
                        // starts and ends at the last row.
                        int s = count % 2 - 1;
                        if(s<0) s=0;
                        canvas.drawLine(50, offsety * i + 150, 130, offsety * i + 150, paint);
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList1.get(i - 1 - s).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, offsety * i + 150 + 3, paint);
                        else
                            canvas.drawText(plannerTimeList1.get(i - 1 - s).getFromTime(), 90, offsety * i + 150 + 3, paint);

                    }

                }else if(timeType==5){
                    paint.setColor(Color.BLACK);
                    // 5-minute slots are grouped in sixes, and the label sits two rows above the
                    // closing line, near the middle of the block.
                    if (plannerTimeList1.get(i - 1).getSeq() % 6 == 0) {

                        canvas.drawLine(50, offsety * i + 150, 130, offsety * i + 150, paint);
                        if (i < 6) {
                            if (displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i-1).getToTime(), 90, offsety * i + 150 - offsety * 2 + 2, paint);
                            else
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, offsety * i + 150 - offsety * 2 + 2, paint);
                        } else {
                            if (displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(i - 5 - 1).getFromTime() + " ~ " + plannerTimeList1.get(i-1).getToTime(), 90, offsety * i + 150 - offsety * 2 + 2, paint);
                            else
                                canvas.drawText(plannerTimeList1.get(i - 5 - 1).getFromTime(), 90, offsety * i + 150 - offsety * 2 + 2, paint);
                        }

                    } else if (i == count) {

                        // Trailing partial group of 5-minute slots. With 50 rows, 50 % 6 = 2 gives
                        // s 1, so the label starts one row before the last.
                        int s = count % 6 - 1;
                        if(s<0) s=0;
                        canvas.drawLine(50, offsety * i + 150, 130, offsety * i + 150, paint);
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList1.get(i - 1 - s).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, offsety * i + 150 - offsety + 2, paint);
                        else
                            canvas.drawText(plannerTimeList1.get(i - 1 - s).getFromTime(), 90, offsety * i + 150 - offsety + 2, paint);

                    }

                }

                paint.setTextSize(pdfItemFontSize);
                // l is the on-page column index among enabled days. It is raised after each
                // enabled day, so columns line up with the headers drawn above.
                int l = 0;
                if(dayOrder==1) {
                    //월요일시작
                    if(day1OnOff==1) {
                        if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                            // Number of rows after this one that repeat its text. The background
                            // rectangle spans rows i through i + cellMergeCount and is drawn only
                            // at the run's first row.
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList1);


                            setColor(plannerTimeList1.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            // The bottom border is drawn only where the text changes, or at the
                            // last row, so a merged run has no inner lines.
                            if (i < count) {
                                if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            // Centred text (align 1) in column l, wrapped to the column width. The
                            // previous row's text is passed so drawTextPaint prints only at a
                            // run's start.
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), plannerTimeList1.get(i - 2).getPlanText());
                        } else {
                            // An empty cell always closes with its own bottom border.
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }
                    // Tuesday column when enabled, with the same run and border rules.
                    if(day2OnOff==1) {
                        if (plannerTimeList2.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList2);


                            setColor(plannerTimeList2.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), plannerTimeList2.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                    l++;
                    }
                    // Wednesday column when enabled.
                    if(day3OnOff==1) {
                        if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList3);


                            setColor(plannerTimeList3.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), plannerTimeList3.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }
                    // Thursday column when enabled.
                    if(day4OnOff==1) {
                        if (plannerTimeList4.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList4);


                            setColor(plannerTimeList4.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), plannerTimeList4.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }
                    // Friday column when enabled.
                    if(day5OnOff==1) {
                        if (plannerTimeList5.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList5);


                            setColor(plannerTimeList5.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), plannerTimeList5.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }
                    // Saturday column when enabled.
                    if(day6OnOff==1) {
                        if (plannerTimeList6.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList6);


                            setColor(plannerTimeList6.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), plannerTimeList6.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }
                    // Sunday is the last column in Monday-first order, so l is not advanced
                    // afterwards.
                    if(day7OnOff==1) {
                        if (plannerTimeList7.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList7);


                            setColor(plannerTimeList7.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), plannerTimeList7.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }

                    }

                }
                //일요일시작
                else{
                    // Sunday-first order: Sunday takes column 0 when enabled, and the other days
                    // follow from Monday to Saturday.
                    if(day7OnOff==1) {
                        if (plannerTimeList7.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList7);


                            setColor(plannerTimeList7.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), plannerTimeList7.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }

                    // Monday column in Sunday-first order.
                    if(day1OnOff==1) {
                        if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList1);


                            setColor(plannerTimeList1.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), plannerTimeList1.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }
                    // Tuesday column in Sunday-first order.
                    if(day2OnOff==1) {
                        if (plannerTimeList2.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList2);


                            setColor(plannerTimeList2.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), plannerTimeList2.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }
                    // Wednesday column in Sunday-first order.
                    if(day3OnOff==1) {
                        if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList3);


                            setColor(plannerTimeList3.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), plannerTimeList3.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }
                    // Thursday column in Sunday-first order.
                    if(day4OnOff==1) {
                        if (plannerTimeList4.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList4);


                            setColor(plannerTimeList4.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), plannerTimeList4.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }
                    // Friday column in Sunday-first order.
                    if(day5OnOff==1) {
                        if (plannerTimeList5.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList5);


                            setColor(plannerTimeList5.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), plannerTimeList5.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }
                    // Saturday is last in Sunday-first order; its l++ has no later reader.
                    if(day6OnOff == 1) {
                        if (plannerTimeList6.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList6);


                            setColor(plannerTimeList6.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), plannerTimeList6.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }


                }
            }
        paint.setColor(Color.BLACK);
        // Lines at x 50 and 130 bound the time column. Then one line is drawn at each enabled
        // column's right edge, down to 780 = 150 + 630.
        canvas.drawLine(50, 120, 50, 740+40, paint);
        canvas.drawLine(130, 120, 130, 740+40, paint);
        for(int i=1; i<=dayCount;i++ ) {
            canvas.drawLine(offsetx*(i)+130, 120, offsetx*(i)+130, 740+40, paint);
        }

        document.finishPage(page);

    }


    /**
     * Draws a wrapped text block vertically centred on a merged cell. row is 1-based, align 0 is
     * left and 1 is centre, col is the column index, w the column width (also the wrap width), h
     * the row height and d the extra merged rows. largestText is the previous row's text: the
     * block is drawn only at row 1 or where the text differs, so a merged run prints once.
     */
    private void drawTextPaint(int row, int align, int col, float w, float h, int d, int size, String text, String largestText) {

        // Null text is treated as empty. An empty layout still has one line, so nothing visible is
        // drawn and the comparison below still works.
        if (text == null) text = "";
        TextPaint textPaint = new TextPaint();

        // align: 0 = left, 1 = center
        if (align == 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
        } else if (align == 1) {
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        textPaint.setAntiAlias(true);

        textPaint.setTypeface(mfont);

        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Text colour follows the colour option: colorText from the last setColor call, otherwise
        // black.
        if (booleanCheckeds2[3]) {
            textPaint.setColor(colorText);  //text_color
        } else {
            textPaint.setColor(Color.BLACK);
        }

        if (d == 0) {
            textPaint.setTextSize(size);
        } else
            textPaint.setTextSize(size);



        // StaticLayout wraps the text to w pixels. Line spacing multiplier 1 and no extra spacing.
        StaticLayout mTextLayout = new StaticLayout(text, textPaint, (int) w, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);

        // 시작위치가 text의 중심으로 되도록
        canvas.save();

        // Block bounds, measured from the table top. For row 3 with d 1 and h 26.25, the block
        // runs from 52.5 to 105 and its centre is at 78.75.
        float sp = (row - 1) * h;
        float endP =  (row + d) * h;
        float equalP = (sp + endP) / 2;
        float cellHeight = endP - sp;
        float f_font_padding;

        // Height taken by the lines after the first, counted as one text size per line.
        int i_experiment = (mTextLayout.getLineCount() - 1) * size;

        // very small cells keep the cell height as padding
        if (cellHeight < 5) {
            f_font_padding = h;
        } else {
            // Padding is half the text size by integer division, so size 9 gives 4. Blocks under
            // 5pt tall use the row height instead.
            f_font_padding = size / 2;
        }

        float f_experiment;

        // Multi-line text is lifted by the smaller of its extra height and half the block, minus
        // the padding. For 2 lines at size 10 in a 52.5pt block, the lift is 10 - 5 = 5.
        if (i_experiment != 0) {
            float f_cellHeight = cellHeight / (float)2;
            if (f_cellHeight < (float)i_experiment)
                f_experiment = f_cellHeight - f_font_padding;
            else
                f_experiment = i_experiment - f_font_padding;
        } else {
            f_experiment = 0;

        }




        // 65 + 85 is the table top at y 150. Left text starts at 135 + col × w, 5pt inside a
        // column that begins at 130. Centred text is anchored at 130 + col × w + w/2.
        if (align == 0) {

            if (row == 1) {
                canvas.translate(50+85+(col * w), 65 + equalP + 85 - f_font_padding - f_experiment);


                mTextLayout.draw(canvas);
            } else if (!text.equals(largestText)) {
                canvas.translate(50+85+(col * w), 65 + equalP + 85 - f_font_padding - f_experiment);
                mTextLayout.draw(canvas);
            }

        } else if (align == 1) {
            if (row == 1) {
                canvas.translate(50+80+((col * w))+ (w/2), 65 + equalP + 85 - f_font_padding - f_experiment);

                mTextLayout.draw(canvas);
            } else if (!text.equals(largestText)) {
                canvas.translate(50+80+((col * w))+ (w/2), 65 + equalP + 85 - f_font_padding - f_experiment);

                mTextLayout.draw(canvas);
            }
        }


        // restore undoes the translate, so later drawing on the shared canvas is not shifted.
        canvas.restore();
    }


    /**
     * Text helper for the day layout 3 rows. row selects the mode (1 is the plan text, anything
     * else the memo), line is the 1-based list row, x and y are the base position, w the wrap
     * width and h the row height. largestText is never compared here, so every row is drawn.
     */
    private void drawTextPaint2(int row, int line, int x, int y, float w, float h, int size, String text, String largestText) {

        if (text == null) text = "";
        TextPaint textPaint = new TextPaint();

        textPaint.setTextAlign(Paint.Align.LEFT);

        textPaint.setAntiAlias(true);

        textPaint.setTypeface(mfont);

        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        if (booleanCheckeds2[3]) {
            textPaint.setColor(colorText);  //text_color
        } else {
            textPaint.setColor(Color.BLACK);
        }
        textPaint.setTextSize(size);


        // 0.9 tightens the line spacing so two wrapped lines fit within a row's box.
        StaticLayout mTextLayout = new StaticLayout(text, textPaint, (int) w, Layout.Alignment.ALIGN_NORMAL, 0.9f, 0, false);   //0.9 : 행간

        // 시작위치가 text의 중심으로 되도록
        canvas.save();

        float sp = (line - 1) * h;
        int i_experiment = (mTextLayout.getLineCount() - 1) * size;
        float f_experiment;

        // Vertical offset for plan text: 1.2 × size for one line and 1.0 × size when wrapped, then
        // reduced for larger sizes. Size 12 on one line gives 14.4 - 6 = 8.4; size 20 gives 24 -
        // 19 = 5.
        if ((i_experiment) != 0) {
            f_experiment = (float) size * 1.0f;
        } else {
            f_experiment = (float) size * 1.2f;
        }

        if (size > 10 && size < 15)
            f_experiment = f_experiment - (float) size * 0.5f;
        else if (size >= 15 && size < 18)
            f_experiment = f_experiment - (float) size * 0.75f;
        else if (size >= 18)
            f_experiment = f_experiment - (float) size * 0.95f;


        // more item 텍스트
        if (row == 1) {
            // Plan text hangs from y + (line - 1) × h plus the offset. Memo text starts half a row
            // lower, at y + h/2 + (line - 1) × h.
            canvas.translate(x, y + sp + f_experiment);

            mTextLayout.draw(canvas);
        } else {
            canvas.translate(x, y + h / 2 + sp + 0);
            mTextLayout.draw(canvas);
        }


        canvas.restore();
    }

    /**
     * Counts how many entries right after index count repeat its plan text, stopping at the first
     * difference, a null text or the list end. Texts A, A, A, B from index 0 give 2, and from
     * index 2 give 0.
     */
    private int sameTextCount(int count, List<PlannerTime> listPt2) {
        int sameCount = 0;
        int listSize = listPt2.size();
        for (int index = 1; index < (listSize - count); index++) {
            listPt2.get(count).getPlanText();
            if (listPt2.get(count).getPlanText() != null) {
                if (listPt2.get(count).getPlanText().equals(listPt2.get(count + index).getPlanText())) {
                    sameCount++;
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        return sameCount;
    }

    /**
     * Landscape 840×600 week page in a fixed Monday-first layout that ignores dayOrder. Mon, Tue
     * and Wed fill the top row of 190pt cells; Thu, Fri, Sat and Sun fill the bottom row; a to-do
     * and a memo box take the right side. Each day lists its merged runs with time range, plan and
     * memo.
     */
    private void buildWeekPdfPage2() {
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();

        page = document.startPage(pageInfo);
        canvas = page.getCanvas();
        printWatermark2();
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        if (booleanCheckeds2[2]) {
            String dateNow = new SimpleDateFormat("yyyy. MM. dd.").format(new Date());
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // Right-aligned at x 810 so the date ends 30pt from the landscape edge.
            canvas.drawText("Date : " + dateNow, 810, 30, paint);  //날짜를 PDF 해당 출력물 생성일자로 출력함
        }
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(250, 75, 590, 75, paint);
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);  //title
        }

        // Day header bands: the top row runs from 90 to 115 and the bottom row from 335 to 360.
        // Column lines sit at 240, 430 and 620, and the right panel runs from 630 to 790.
        canvas.drawLine(50, 90, 620, 90, paint); // 바탕 테이블라인 -> 상
        canvas.drawLine(50, 115, 620, 115, paint);  //바탕 테이블대라인 -> 하
        paint.setColor(Color.BLACK);
        canvas.drawLine(240, 90, 240, 580, paint);
        canvas.drawLine(430, 90, 430, 580, paint);
        canvas.drawLine(620, 90, 620, 580, paint);
        canvas.drawLine(630, 90, 790, 90, paint);
        canvas.drawLine(630, 115, 790, 115, paint);
        canvas.drawLine(630, 90, 630, 580, paint);
        canvas.drawLine(50, 335, 620, 335, paint);
        canvas.drawLine(50, 360, 620, 360, paint);

        canvas.drawLine(630, 335, 790, 335, paint);
        canvas.drawLine(630, 360, 790, 360, paint);

        canvas.drawLine(50, 580, 620, 580, paint);
        canvas.drawLine(630, 580, 790, 580, paint);

        // Splits the bottom-right cell at x 525, so Saturday gets 430 to 525 and Sunday 525 to
        // 620.
        canvas.drawLine(525, 335, 525, 580, paint);

        //Date
        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);
        // Day labels sit at the left of each header band, 10pt inside their cell; Sunday's label
        // at 535 sits inside the split cell.
        canvas.drawText(getResources().getString(R.string.multi_day_mon), 60, 107, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_tue), 250, 107, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_wed), 440, 107, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_thu), 60, 352, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_fri), 250, 352, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_sat), 440, 352, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_sun), 535, 352, paint);
        canvas.drawText(getResources().getString(R.string.multi_todo), 640, 107, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint);

        //DB-Data
        paint.setColor(Color.BLACK);
        int xplus = 0;
        int yplus = 0;
        // a is the database weekday (1 Monday to 7 Sunday). xplus and yplus shift that day's list
        // into its cell; Sunday's 475 places it in the split cell at x 525.
        for (int a = 1; a < 8; a++) {
            switch (a) {
                case 1:
                    xplus = 0;
                    yplus = 95;
                    break;
                case 2:
                    xplus = 190;
                    yplus = 95;
                    break;
                case 3:
                    xplus = 380;
                    yplus = 95;
                    break;
                case 4:
                    xplus = 0;
                    yplus = 340;
                    break;
                case 5:
                    xplus = 190;
                    yplus = 340;
                    break;
                case 6:
                    xplus = 380;
                    yplus = 340;
                    break;
                case 7:
                    xplus = 475;
                    yplus = 340;
                    break;
            }
            // count must hold the temp list's size before getToTime runs, because getToTime reads
            // the field.
            plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, a, planner.getFromTime(), planner.getToTime());
            count = plannerTimeList_temp.size();
            plannerTimeList = new ArrayList<>();
            // Merge loop: each entry's end time becomes the end of its run, texts and memos are
            // cut to 14 characters (12 plus ".."), and only run starts (checkSameText not 1) are
            // kept.
            for (int dbCount = 0; dbCount < count; dbCount++) {
                toPosition = getToTime(dbCount);
                plannerTimeList_temp.get(dbCount).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
                plannerTimeList_temp.get(dbCount).setPlanText(checkTextLength(plannerTimeList_temp.get(dbCount).getPlanText(), 14));   //출력 글자수 조절.
                plannerTimeList_temp.get(dbCount).setRemark(checkTextLength(plannerTimeList_temp.get(dbCount).getRemark(), 14));
                int sameTextCount = checkSameText(dbCount);
                if (sameTextCount != 1) {
                    plannerTimeList.add(plannerTimeList_temp.get(dbCount));
                }
            }

            count = plannerTimeList.size();
            paint.setTextSize(pdfItemFontSize - 1);
            paint.setColor(Color.BLACK);
            // Entries 1 to 7 fill the first sub-column in 30pt rows; entries from 8 on move 90pt
            // right and restart at row 1, since (index - 7) × 30 repeats the row positions.
            for (int index = 1; index <= count; index++) {
                //----------- cell_background------
                setColor(plannerTimeList.get(index - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);

                    RectF mRect = null;
                    // Background box for one entry. For Monday (yplus 95) at index 1, it spans y
                    // 118 to 147 and x 55 to 142, just behind the time text at y 125.
                    if (index < 8) {
                        mRect = new RectF(55 + (int) xplus, (yplus - 7) + ((index) * 30),
                                55 + (int) xplus + 90 - 3, (yplus - 8) + ((index + 1) * 30));
                    } else {

                        mRect = new RectF(55 + (int) xplus + 90, (yplus - 7) + ((index - 7) * 30),
                                55 + (int) xplus + 90 + 90, (yplus - 8) + ((index - 6) * 30));

                    }
                    canvas.drawRect(mRect, paint);

                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(pdfTimeFontSize - 2);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.LEFT);
                if (index < 8) {
                    // Each row prints the am/pm marker and the merged range, e.g. "from ~ to"; the
                    // end time already holds the run's last end time.
                    canvas.drawText(plannerTimeList.get(index - 1).getAmpm() + " " + plannerTimeList.get(index - 1).getFromTime() + " ~ " + plannerTimeList.get(index - 1).getToTime(), 60 + (int) xplus, (index) * 30 + yplus, paint);
                } else {

                    canvas.drawText(plannerTimeList.get(index - 1).getAmpm() + " " + plannerTimeList.get(index - 1).getFromTime() + " ~ " + plannerTimeList.get(index - 1).getToTime(), 60 + 90 + (int) xplus, (index - 7) * 30 + yplus, paint);
                }
                //------------ planner_name---------
                if (plannerTimeList.get(index - 1).getPlanText() != null) {
                    paint.setTextSize(pdfItemFontSize - 1);
                    if (index < 8) {
                        canvas.drawText(plannerTimeList.get(index - 1).getPlanText(), 65 + (int) xplus, 10 + yplus + (index * 30), paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(index - 1).getPlanText(), 65 + 90 + (int) xplus, 10 + yplus + ((index - 7) * 30), paint);
                    }
                }
                // The memo line sits 20pt under the time line, at 2pt below the memo size setting.
                if (plannerTimeList.get(index - 1).getRemark() != null) {
                    if (a < 8) {
                        paint.setTextSize(pdfMemoFontsize - 2);
                        if (index < 8) {
                            canvas.drawText(plannerTimeList.get(index - 1).getRemark(), 65 + (int) xplus, 20 + yplus + (index * 30), paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(index - 1).getRemark(), 65 + 90 + (int) xplus, 20 + yplus + ((index - 7) * 30), paint);
                        }
                    }

                }
            }
        }
        document.finishPage(page);
    }


    /**
     * Landscape week page of seven small 24-hour dials, four on top and three below, with the memo
     * box in the eighth slot. Order follows dayOrder.
     */
    private void buildWeekPdfPage3() {
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark2();
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        if (booleanCheckeds2[2]) {
            DateFormat dateFormat;
            String date;
            dateFormat = new SimpleDateFormat("yyyy. MM. dd.");
            date = dateFormat.format(new Date());
            // Integer.parseInt(String.valueOf(x)) returns the same int, so this is simply the date
            // size.
            paint.setTextSize(Integer.parseInt(String.valueOf(pdfDateFontsize)));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + date, 810, 30, paint);
        }


        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(250, 75, 590, 75, paint);

        if (booleanCheckeds2[1]) {
            paint.setTextSize(Integer.parseInt(String.valueOf(pdfTitleFontSize))); // 제목글 글꼴크기
            canvas.drawText(planner.getPlannerName(), 420, 60, paint); // 제목, 큰글씨
        }

        // Header band lines for the top row span the whole width, because the fourth dial takes
        // the right column there.
        canvas.drawLine(50, 90, 790, 90, paint); // 요일 표 생성
        canvas.drawLine(50, 90 + 13 + 12, 790, 90 + 13 + 12, paint); // 요일 아래 표 선 생성

        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 335, 620, 335, paint); // 아래쪽 요일 표 만들기
        canvas.drawLine(50, 335 + 25, 620, 335 + 25, paint); // 아래쪽 요일 아래 선 생성
        canvas.drawLine(630, 335, 790, 335, paint); // 메모장 생성 아래위 두줄선
        canvas.drawLine(630, 335 + 25, 790, 335 + 25, paint); // 메모장 생성
        canvas.drawLine(630, 335, 630, 335 + 245, paint); // 메모장 생성

        paint.setTextSize(Integer.parseInt(String.valueOf(pdfHeaderFontSize)));
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);
        // The labels follow the same dayOrder as the dials below, so each label sits over its own
        // dial.
        if (dayOrder == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_mon), 60, 90 + 13 + 12 - 8, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_tue), 250, 90 + 13 + 12 - 8, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_wed), 440, 90 + 13 + 12 - 8, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_thu), 640, 90 + 13 + 12 - 8, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_fri), 60, 352, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_sat), 250, 352, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_sun), 440, 352, paint); // 요일
        } else {
            canvas.drawText(getResources().getString(R.string.multi_day_sun), 60, 90 + 13 + 12 - 8, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_mon), 250, 90 + 13 + 12 - 8, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_tue), 440, 90 + 13 + 12 - 8, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_wed), 640, 90 + 13 + 12 - 8, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_thu), 60, 352, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_fri), 250, 352, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_sat), 440, 352, paint); // 요일
        }
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint); // 메모

        // Each dial sits in a 150×150 box: the top row at y 150 to 300 and the bottom row at 400
        // to 550, starting 10pt right of each column line.
        if (dayOrder == 1) {
            buildSmallCirclePlanner(1, 60, 150, 210, 300);
            buildSmallCirclePlanner(2, 250, 150, 400, 300);
            buildSmallCirclePlanner(3, 440, 150, 590, 300);
            buildSmallCirclePlanner(4, 630, 150, 780, 300);
            buildSmallCirclePlanner(5, 60, 400, 210, 550);
            buildSmallCirclePlanner(6, 250, 400, 400, 550);
            buildSmallCirclePlanner(7, 440, 400, 590, 550);
        } else {
            buildSmallCirclePlanner(7, 60, 150, 210, 300);
            buildSmallCirclePlanner(1, 250, 150, 400, 300);
            buildSmallCirclePlanner(2, 440, 150, 590, 300);
            buildSmallCirclePlanner(3, 630, 150, 780, 300);
            buildSmallCirclePlanner(4, 60, 400, 210, 550);
            buildSmallCirclePlanner(5, 250, 400, 400, 550);
            buildSmallCirclePlanner(6, 440, 400, 590, 550);
        }
        document.finishPage(page);
    }

    /**
     * Draws one weekday as a 24-hour dial inside the box l, t, r, b. Each merged run becomes a
     * wedge from its first slot, filled with its colour when colours are on and labelled along its
     * radius.
     */
    private void buildSmallCirclePlanner(int weekDay, int l, int t, int r, int b) {
        float anglePerSlice = 0;
        int centerX = (l + r) / 2;
        int centerY = (t + b) / 2;

        // Degrees per slot, which is 360 divided by the slots in a day: 24 hourly, 48 half-hour,
        // 144 ten-minute, 96 fifteen-minute and 288 five-minute slots.
        switch (timeType) {
            case 1:
                anglePerSlice = 15;
                break;
            case 2:
                anglePerSlice = (float) 7.5;
                break;
            case 3:
                anglePerSlice = (float) 2.5;
                break;
            case 4:
                anglePerSlice = (float) 3.75;
                break;
            case 5:
                anglePerSlice = (float) 1.25;
                break;
        }

        paint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF(); // Create a mRect object
        oval.set(l , t , r , b); //(x,y,x1,y1)

        canvas.drawArc(oval, 0, 360, false,paint);

        // count is set right after this from the list size, as getToTime requires.
        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, weekDay,planner.getFromTime(),planner.getToTime());
        plannerTimeList = new ArrayList<>();

        count = plannerTimeList_temp.size();


        // 1: 글자를 원 중심쪽 끝에 맞춤, 2: 원 바깥쪽 시작에 맞춤 (이전 값 유지)
        int textSide = 1;
        // getToTime extends each entry's end time to its run's end; only run starts (checkSameText
        // not 1) draw a wedge.
        int i = 0;
        while (i < count) {
            toPosition = getToTime(i);
            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

            if (checkSameText(i) != 1) {
                int startPoint;
                startPoint = plannerTimeList_temp.get(i).getSeq(); // 시간

                setColor(plannerTimeList_temp.get(i).getColor());

                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                // Run length in slots, e.g. a run from index 4 to 6 covers 3 slots.
                int degree = toPosition + 1 - i;

                // 270° is 12 o'clock on an Android canvas, since angles are measured clockwise
                // from 3 o'clock. For hourly slots, a run starting at seq 7 and covering 3 slots
                // starts at 360° (3 o'clock) and sweeps 45°.
                canvas.drawArc(oval,270+ (startPoint-1)*anglePerSlice,anglePerSlice*(degree), true, paint);

                // booleanCheckeds2[3] : 배경색
                if(booleanCheckeds2[3]){
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    canvas.drawArc(oval,270+ (startPoint-1)*anglePerSlice,anglePerSlice*(degree), true, paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if(booleanCheckeds2[3]){
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(7);
                // Slot at the run's midpoint (integer halving). Beyond half the slots it falls on
                // the dial's left side, so the text is flipped to stay readable.
                int rawAngle = toPosition - i;
                int planTextCount = (rawAngle / 2) + startPoint;
                // 원의 절반을 넘는 칸이면 글자 방향을 바꿈
                switch (timeType) {
                    case 1:
                        textSide = (planTextCount > 12) ? 2 : 1;
                        break;
                    case 2:
                        textSide = (planTextCount > 24) ? 2 : 1;
                        break;
                    case 3:
                        textSide = (planTextCount > 72) ? 2 : 1;
                        break;
                    case 4:
                        textSide = (planTextCount > 48) ? 2 : 1;
                        break;
                    case 5:
                        textSide = (planTextCount > 144) ? 2 : 1;
                        break;
                }
                float changeAngle;
                float x;
                float y;

                canvas.save();
                // Text anchor radius of 72pt, just inside the dial's 75pt radius.
                int offset = 72;

                // Right half: the text is right-aligned at 55% of the sweep and rotated so it runs
                // toward the centre. A single hourly slot at seq 4 rotates (4 - 1) × 15 - 90 =
                // -45°.
                if(textSide == 1){

                    paint.setTextAlign(Paint.Align.RIGHT);
                    double angle =270 + (startPoint-1)*anglePerSlice + (anglePerSlice*degree)/100*55;
                    x = (float) (offset * Math.cos(Math.toRadians(angle)));
                    y = (float) (offset * Math.sin(Math.toRadians(angle)));
                    if(toPosition == i)
                        changeAngle = ((toPosition + startPoint-i -1)) * anglePerSlice - 90;
                    else
                        changeAngle = ((toPosition + startPoint-i -2)) * anglePerSlice - 90;
                    canvas.rotate(changeAngle,centerX+x,centerY+y);
                } else {
                    // Left half: the text is left-aligned at 45% of the sweep and rotated by 270°
                    // less, so it reads outward instead of upside down.
                    paint.setTextAlign(Paint.Align.LEFT);
                    double angle =270 + (startPoint-1)*anglePerSlice + (anglePerSlice*degree)/100*45;
                    x = (float) (offset * Math.cos(Math.toRadians(angle)));
                    y = (float) (offset * Math.sin(Math.toRadians(angle)));
                    if(toPosition == i)
                        changeAngle = ((toPosition + startPoint-i)) * anglePerSlice - 270;
                    else
                        changeAngle = ((toPosition + startPoint-i -1)) * anglePerSlice - 270;
                    canvas.rotate(changeAngle,centerX+x,centerY+y);
                }
                paint.setTextSize(6);
                canvas.drawText(plannerTimeList_temp.get(i).getPlanText(),centerX+x,centerY+y,paint);
                // restore drops this entry's rotation before the next wedge is drawn.
                canvas.restore();
            }
            i++;
        }
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(6);

        // 시간 눈금 숫자 1 ~ 24
        for(int index=1; index<=24; index++){
            double angle;

            // Hour index × 15 - 90 puts 24 at the top and 6 at 3 o'clock, at radius 80, just
            // outside the dial. The +2 nudges each digit down toward its angle.
            angle=-90;
            angle=(index*15)+(angle);

            float x = (float) (80 * Math.cos(Math.toRadians(angle)));
            float y = (float) (80 * Math.sin(Math.toRadians(angle)));
            canvas.drawText(""+index, centerX+x, centerY+y+2, paint);
        }



    }

    /**
     * Null or shorter than the limit is returned as is. Otherwise the first limit - 2 characters
     * get "..": with limit 10, a 10-character text keeps 8 characters plus "..", so every result
     * is at most limit characters.
     */
    private String checkTextLength(String planText, int textSize) {
        if(planText == null || planText.length() < textSize)
            return planText;
        else return planText.substring(0,textSize-2) + "..";
    }





    /**
     * Portrait day table for database weekday i, with time, plan, memo and done columns split at x
     * 130, 310 and 490. Rows fill y 150 to 780, runs of equal plans are merged into one block, and
     * the finer time types group rows in the time column.
     */
    private void buildDayPdfPageType1(int i) {

        plannerTimeList = dbAdapter.getPlannerTimeList(plannerID, i, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList.size();
        pageInfo = new PdfDocument.PageInfo.Builder(600,840,pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // The date printed is the next date falling on this weekday, today included, followed by
        // its short day name.
        if ( booleanCheckeds2[2] ) {

            String title = "";

            calendar = Calendar.getInstance();
            Date date = new Date();
            calendar.setTime(date);
            int day2 = calendar.get(Calendar.DAY_OF_WEEK);

            String dispDay = "";
            int compareDay = 0;
            switch (i) {
                case 1:
                    dispDay = getResources().getString(R.string.multi_day_mon);
                    compareDay = Calendar.MONDAY;
                    break;
                case 2:
                    dispDay = getResources().getString(R.string.multi_day_tue);
                    compareDay = Calendar.TUESDAY;
                    break;
                case 3:
                    dispDay = getResources().getString(R.string.multi_day_wed);
                    compareDay = Calendar.WEDNESDAY;
                    break;
                case 4:
                    dispDay = getResources().getString(R.string.multi_day_thu);
                    compareDay = Calendar.THURSDAY;
                    break;
                case 5:
                    dispDay = getResources().getString(R.string.multi_day_fri);
                    compareDay = Calendar.FRIDAY;
                    break;
                case 6:
                    dispDay = getResources().getString(R.string.multi_day_sat);
                    compareDay = Calendar.SATURDAY;
                    break;
                case 7:
                    dispDay = getResources().getString(R.string.multi_day_sun);
                    compareDay = Calendar.SUNDAY;
                    break;
            }

            // Calendar numbers Sunday 1 to Saturday 7. If today is Friday (6) and the page is
            // Monday (2), it moves 7 - 6 + 2 = 3 days ahead; on the same weekday the date stays
            // today.
            if ( day2 < compareDay ) {
                int dayIncrease = compareDay - day2;
                calendar.add(Calendar.DATE, dayIncrease);
            } else if ( day2 > compareDay ) {
                int dayDecrease = 7 - day2 + compareDay;
                calendar.add(Calendar.DATE, dayDecrease);
            }

            SimpleDateFormat format = new SimpleDateFormat("yyyy. MM. dd");
            title = format.format(calendar.getTime());

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);

            canvas.drawText("Date : " + title + ", " + dispDay, 570, 30, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);

        canvas.drawLine(150, 100, 450, 100, paint);


        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        // 구분선 그리기
        paint.setColor(Color.GRAY);

        paint.setStyle(Paint.Style.FILL);
        Rect rect = new Rect(50, 120, 550, 150);
        canvas.drawRect(rect, paint);

        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);

        paint.setTextSize(pdfHeaderFontSize);

        paint.setColor(Color.WHITE);
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        // Header labels are centred over their columns: plan at 220 (130 to 310), memo at 400 (310
        // to 490) and done at 520 (490 to 550).
        canvas.drawText(getResources().getString(R.string.multi_planText), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_done), 520, 140, paint);

        // Row height for count rows in 630pt. For example, 96 fifteen-minute slots give about
        // 6.56pt.
        float gap_height = 630 / (float) count;

        int countSimilarItem = 0;

        paint.setTextSize(pdfItemFontSize);

        for ( int j = 1; j <= count ; j++) {

            // The same second-half +12 shift as the week pages, applied to this day's list.
            if ( displayTimetype == 2) {
                switch ( this.timeType ) {
                    case 1:
                        if ( plannerTimeList.get(j-1).getSeq() == 13 ) {
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        } else if ( plannerTimeList.get(j-1).getSeq() > 13 && plannerTimeList.get(j-1).getSeq() < 25 ) {
                            plannerTimeList.get(j-1).setFromTime(add12hour(plannerTimeList.get(j-1).getFromTime()));
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        }
                        break;
                    case 2:
                        if ( plannerTimeList.get(j-1).getSeq() == 26 ) {
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        } else if ( plannerTimeList.get(j-1).getSeq() > 26 && plannerTimeList.get(j-1).getSeq() < 49 ) {
                            plannerTimeList.get(j-1).setFromTime(add12hour(plannerTimeList.get(j-1).getFromTime()));
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        }
                        break;
                    case 3:
                        if ( plannerTimeList.get(j-1).getSeq() == 78 ) {
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        } else if ( plannerTimeList.get(j-1).getSeq() > 78 && plannerTimeList.get(j-1).getSeq() < 145 ) {
                            plannerTimeList.get(j-1).setFromTime(add12hour(plannerTimeList.get(j-1).getFromTime()));
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        }
                        break;
                    case 4:
                        if ( plannerTimeList.get(j-1).getSeq() == 52 ) {
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        } else if ( plannerTimeList.get(j-1).getSeq() > 52 && plannerTimeList.get(j-1).getSeq() < 97 ) {
                            plannerTimeList.get(j-1).setFromTime(add12hour(plannerTimeList.get(j-1).getFromTime()));
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        }
                        break;
                    case 5:
                        if ( plannerTimeList.get(j-1).getSeq() == 156 ) {
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        } else if ( plannerTimeList.get(j-1).getSeq() > 156 && plannerTimeList.get(j-1).getSeq() < 289 ) {
                            plannerTimeList.get(j-1).setFromTime(add12hour(plannerTimeList.get(j-1).getFromTime()));
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        }
                        break;
                }
            }

            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.BLACK);
            setColor( plannerTimeList.get(j-1).getColor());

            if ( booleanCheckeds2[3]) {
                paint.setColor ( colorText );
            } else {
                paint.setColor(Color.BLACK);
            }

            // Time column by time type: hour and half-hour slots label every row, while 10, 15 and
            // 5 minute slots label groups of 3, 2 and 6 rows closed by a line at each group's last
            // seq.
            switch ( this.timeType ) {
                case 1:
                case 2:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor ( Color.BLACK );
                    canvas.drawLine(50, 150 + j * gap_height, 130, 150 + j * gap_height, paint);
                    if ( displayTimetype2 == 1 ) {
                        canvas.drawText(plannerTimeList.get(j - 1).getFromTime() + " ~ " + plannerTimeList.get(j - 1).getToTime(), 90, 150 + j * gap_height - gap_height / 2 + 4, paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(j - 1).getFromTime(), 90, 150 + j * gap_height - gap_height / 2 + 4, paint);
                    }
                    break;
                case 3:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor ( Color.BLACK );
                    if ( plannerTimeList.get(j -1 ).getSeq() % 3 == 0 ) {
                        canvas.drawLine(50, 150 + j * gap_height, 130, 150 + j * gap_height, paint);
                        // A first group cut short by a mid-group start uses entry 0 as its start;
                        // from row 3 on, the label starts two rows back.
                        if ( j < 3 ) {
                            if ( displayTimetype2 == 1 ) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(j - 1).getToTime(), 90, 150 + j * gap_height - gap_height * 1 + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + j * gap_height - gap_height * 1 + 2, paint);
                            }
                        } else {
                            if ( displayTimetype2 == 1 ) {
                                canvas.drawText(plannerTimeList.get(j - 2 - 1).getFromTime() + " ~ " + plannerTimeList.get(j - 1).getToTime(), 90, 150 + j * gap_height - gap_height * 1 + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(j - 2 - 1).getFromTime(), 90, 150 + j * gap_height - gap_height * 1 + 2, paint);
                            }
                        }
                    } else if ( j == count ) {
                        canvas.drawLine(50, 150 + j * gap_height, 130, 150+ j * gap_height, paint);
                        // Trailing partial group. With 20 rows, 20 % 3 - 1 = 1, so the label spans
                        // rows 19 to 20 and ends at the last entry's end time.
                        int temp = count % 3;
                        temp = temp - 1;
                        if ( temp < 0 ) temp = 0;
                        if ( displayTimetype2 == 1 ) {
                            canvas.drawText(plannerTimeList.get(j - 1 - temp ).getFromTime() + " ~ " + plannerTimeList.get(count -1 ).getToTime() , 90 , 150 + j * gap_height + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(j - 1 - temp ).getFromTime(), 90, 150 + j * gap_height + 2, paint);
                        }
                    }
                    break;
                case 4:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor ( Color.BLACK );
                    if ( plannerTimeList.get(j -1 ).getSeq() % 2 == 0 ) {
                        canvas.drawLine(50, 150 + j * gap_height, 130, 150 + j * gap_height, paint);
                        // For 15-minute pairs the first-group fallback applies only at j 1, which
                        // happens when the list starts on an even seq.
                        if ( j < 2 ) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(j - 1).getToTime(), 90, 150 + j * gap_height - gap_height / 1 + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + j * gap_height - gap_height / 1 + 3, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(j - 1 - 1).getFromTime() + " ~ " + plannerTimeList.get(j - 1).getToTime(), 90, 150 + j * gap_height - gap_height / 1 + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(j - 1 - 1).getFromTime(), 90, 150 + j * gap_height - gap_height / 1 + 3, paint);
                            }
                        }
                    } else if ( j == count) {
                        canvas.drawLine(50, 150+ j * gap_height, 130, 150 + j * gap_height, paint);
                        int temp = count % 2;
                        temp = temp - 1;
                        if ( temp < 0 ) temp = 0;
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(j - 1 - temp ).getFromTime() + " ~ " + plannerTimeList.get(count -1 ).getToTime(), 90, 150 + j * gap_height + 3, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(j - 1 - temp ).getFromTime(), 90, 150 + j * gap_height + 3, paint);
                        }
                    }
                    break;
                case 5:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor ( Color.BLACK );
                    if ( plannerTimeList.get(j -1 ).getSeq() % 6 == 0 ) {
                        // 5-minute groups of six are labelled two rows above their closing line,
                        // and the start time comes from five rows back.
                        canvas.drawLine(50,  + 150+ j * gap_height, 130, 150 + j * gap_height, paint);
                        if ( j < 6 ) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(j - 1).getToTime(), 90, 150 + j * gap_height - gap_height * 2 + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + j * gap_height - gap_height * 2 + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(j - 6).getFromTime() + " ~ " + plannerTimeList.get(j - 1).getToTime(), 90, 150 + j * gap_height - gap_height * 2 + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(j - 6).getFromTime(), 90, 150 + j * gap_height - gap_height * 2 + 2, paint);
                            }
                        }
                    } else if ( j == count ) {
                        canvas.drawLine(50, 150+ j * gap_height, 130, 150 + j * gap_height, paint);
                        int temp = count % 6;
                        temp = temp - 1;
                        if ( temp < 0 ) temp = 0;
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(j - 1 - temp ).getFromTime() + " ~ " + plannerTimeList.get(count -1 ).getToTime(), 90, 150 + j * gap_height - gap_height * 1 + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(j - 1 - temp ).getFromTime(), 90, 150+ j * gap_height - gap_height * 1 + 2, paint);
                        }
                    }
                    break;
            }

            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);

            // Plan cells: the background spans the plan, memo and done columns (130 to 550) for
            // the whole run and is drawn once at its first row. Borders are drawn only where the
            // text changes.
            if ( plannerTimeList.get(j-1).getPlanText() != null ) {
                countSimilarItem = sameTextCount(j-1, plannerTimeList);
                setColor( plannerTimeList.get(j-1).getColor() );

                if ( booleanCheckeds2[3]) {

                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);

                    if ( j == 1 ) {
                        RectF rect3 = new RectF(130, 150 + (j - 1) * gap_height, 550, 150 + (j + countSimilarItem) * gap_height);
                        canvas.drawRect(rect3, paint);

                    } else if ( !plannerTimeList.get(j-1).getPlanText().equals(plannerTimeList.get(j-2).getPlanText()) ) {

                        RectF rect3 = new RectF(130, 150 + (j - 1) * gap_height, 550, 150 + (j +  countSimilarItem ) * gap_height);
                        canvas.drawRect(rect3, paint);

                    }
                }

                paint.setColor(Color.BLACK);

                if ( j < count ) {
                    if (!plannerTimeList.get(j - 1).getPlanText().equals(plannerTimeList.get(j).getPlanText())) {
                        canvas.drawLine(130, 150 + j * gap_height, 550, 150 + j * gap_height, paint);
                    }
                }
                if ( j == count ) {
                    canvas.drawLine(130, 150 + j * gap_height, 550, 150 + j * gap_height, paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if ( booleanCheckeds2[3]) {
                    paint.setColor ( colorText );
                } else {
                    paint.setColor(Color.BLACK);
                }

                if ( j == 1 ) {
                    // Plan text is left-aligned in column 0, starting at x 135 and wrapping at
                    // 180pt.
                    drawTextPaint (j, 0, 0,180, gap_height, countSimilarItem, pdfItemFontSize, plannerTimeList.get(j - 1).getPlanText(), "" );
                } else {
                    drawTextPaint (j, 0, 0,180, gap_height, countSimilarItem, pdfItemFontSize, plannerTimeList.get(j - 1).getPlanText(), plannerTimeList.get(j - 2).getPlanText() );
                }

                if ( j == 1 ) {
                    // The memo goes in column 1, starting at x 315. It is compared with the
                    // previous row's memo, so a repeated memo is printed only once.
                    drawTextPaint(j, 0, 1, 180, gap_height, countSimilarItem, pdfMemoFontsize, plannerTimeList.get(j - 1).getRemark(), "");
                } else {
                    drawTextPaint(j, 0, 1, 180, gap_height, countSimilarItem, pdfMemoFontsize, plannerTimeList.get(j - 1).getRemark(), plannerTimeList.get(j - 2).getRemark());
                }
            } else {
                // Empty rows close with a border across all three right-hand columns.
                paint.setColor(Color.BLACK);
                canvas.drawLine(130, 150 + j * gap_height, 550, 150 + j * gap_height, paint);
            }
        }

        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 120, 50, 780, paint);
        canvas.drawLine(130, 120, 130, 780, paint);
        canvas.drawLine(310, 120, 310, 780, paint);
        canvas.drawLine(490, 120, 490, 780, paint);
        canvas.drawLine(550, 120, 550, 780, paint);

        document.finishPage(page);
    }



    /**
     * Same table as layout 1 in 450pt of height, ending at y 600, with a free memo box from 650 to
     * 780 below it.
     */
    private void buildDayPdfPageType2(int whichWeek) {

        plannerTimeList = dbAdapter.getPlannerTimeList(plannerID, whichWeek, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList.size();

        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();

        page = document.startPage(pageInfo);

        canvas = page.getCanvas();


        printWatermark();//워터마크 인쇄


        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);


        if (booleanCheckeds2[2]) {
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int day = calendar.get(Calendar.DAY_OF_WEEK); //일요일은 1, 월요일은 2 ...
            int dday = 0;
            String whichDay = "";
            switch (whichWeek) {
                case 1:
                    whichDay = getResources().getString(R.string.multi_day_mon);
                    dday = Calendar.MONDAY;
                    break;
                case 2:
                    whichDay = getResources().getString(R.string.multi_day_tue);
                    dday = Calendar.TUESDAY;
                    break;
                case 3:
                    whichDay = getResources().getString(R.string.multi_day_wed);
                    dday = Calendar.WEDNESDAY;
                    break;
                case 4:
                    whichDay = getResources().getString(R.string.multi_day_thu);
                    dday = Calendar.THURSDAY;
                    break;
                case 5:
                    whichDay = getResources().getString(R.string.multi_day_fri);
                    dday = Calendar.FRIDAY;
                    break;
                case 6:
                    whichDay = getResources().getString(R.string.multi_day_sat);
                    dday = Calendar.SATURDAY;
                    break;
                case 7:
                    whichDay = getResources().getString(R.string.multi_day_sun);
                    dday = Calendar.SUNDAY;
                    break;
            }

            // Same next-occurrence rule as layout 1. For a Thursday page on a Monday, it adds 5 -
            // 2 = 3 days.
            if (day < dday) { //계산하는 요일의 수가 현재의 요일보다 크면,
                calendar.add(Calendar.DAY_OF_MONTH, dday - day);
            } else if (day > dday) { //계산하는 요일의 수가 현재의 요일보다 작으면, 다음 주의 해당 요일로 이동
                calendar.add(Calendar.DATE, 7 - day + dday);
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MM. dd");
            String this_date = sdf.format(calendar.getTime());

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + this_date + ", " + whichDay, 570, 30, paint);
        }


        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);

        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        //타이틀
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        Rect rect = new Rect(50, 120, 550, 150);
        canvas.drawRect(rect, paint);

        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 120, 550, 120, paint); //가로선
        canvas.drawLine(50, 150, 550, 150, paint); //가로선
        paint.setTextSize(pdfHeaderFontSize);

        paint.setColor(Color.WHITE);
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_planText), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_done), 520, 140, paint);

        // Shorter rows than layout 1. For example, 24 hourly slots give 18.75pt each.
        float height_tmp = 450 / (float) count;

        //본문출력
        paint.setTextSize(pdfItemFontSize);
        paint.setColor(Color.BLACK);

        for (int i = 1; i <= count; i++) {

            // The same second-half +12 shift as the other day and week layouts.
            if (displayTimetype == 2) {
                switch (timeType) {
                    case 1:
                        if (plannerTimeList.get(i - 1).getSeq() == 13) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else if (plannerTimeList.get(i - 1).getSeq() > 13 && plannerTimeList.get(i - 1).getSeq() < 25) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                    case 2:
                        if (plannerTimeList.get(i - 1).getSeq() == 26) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else if (plannerTimeList.get(i - 1).getSeq() > 26 && plannerTimeList.get(i - 1).getSeq() < 49) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                    case 3:
                        if (plannerTimeList.get(i - 1).getSeq() == 78) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else if (plannerTimeList.get(i - 1).getSeq() > 78 && plannerTimeList.get(i - 1).getSeq() < 145) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                    case 4:
                        if (plannerTimeList.get(i - 1).getSeq() == 52) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else if (plannerTimeList.get(i - 1).getSeq() > 52 && plannerTimeList.get(i - 1).getSeq() < 97) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                    case 5:
                        if (plannerTimeList.get(i - 1).getSeq() == 156) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else if (plannerTimeList.get(i - 1).getSeq() > 156 && plannerTimeList.get(i - 1).getSeq() < 289) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                }
            }


            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.BLACK);


            setColor(plannerTimeList.get(i - 1).getColor());
            if (booleanCheckeds2[3]) {
                paint.setColor(colorText); //설정에서 시간컬러.
            } else {
                paint.setColor(Color.BLACK);
            }

            paint.setTextSize(pdfTimeFontSize);
            if (timeType == 1 || timeType == 2) {
                paint.setColor(Color.BLACK);
                canvas.drawLine(50, 150 + height_tmp * i, 130, 150 + height_tmp * i, paint);
                if (displayTimetype2 == 1)
                    canvas.drawText(plannerTimeList.get(i - 1).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + height_tmp * i - height_tmp / 2 + 4, paint);
                else
                    canvas.drawText(plannerTimeList.get(i - 1).getFromTime(), 90, 150 + height_tmp * i - height_tmp / 2 + 4, paint);
            } else if (timeType == 3) {
                paint.setColor(Color.BLACK);
                // 10-minute slots grouped in threes, as in layout 1, but scaled to this table's
                // shorter rows.
                if (plannerTimeList.get(i - 1).getSeq() % 3 == 0) {
                    canvas.drawLine(50, 150 + height_tmp * i, 130, 150 + height_tmp * i, paint);
                    if (i < 3) {
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + height_tmp * i - height_tmp + 2, paint);
                        else
                            canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + height_tmp * i - height_tmp + 2, paint);
                    } else {
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList.get(i - 3).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + height_tmp * i - height_tmp + 2, paint);
                        else
                            canvas.drawText(plannerTimeList.get(i - 3).getFromTime(), 90, 150 + height_tmp * i - height_tmp + 2, paint);
                    }
                } else if (i == count) {
                    canvas.drawLine(50, 150 + height_tmp * i, 130, 150 + height_tmp * i, paint);
                    int tempCount = (count) % 3 - 1;
                    if (tempCount < 0)
                        tempCount = 0;

                    if (displayTimetype2 == 1)
                        canvas.drawText(plannerTimeList.get(i - tempCount - 1).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, 150 + height_tmp * i + 2, paint);
                    else
                        canvas.drawText(plannerTimeList.get(i - tempCount - 1).getFromTime(), 90, 150 + height_tmp * i + 2, paint);
                }

            } else if (timeType == 4) {
                paint.setColor(Color.BLACK);
                // 15-minute pairs: the fallback at i 1 covers a list that starts on an even seq.
                if (plannerTimeList.get(i - 1).getSeq() % 2 == 0) {
                    canvas.drawLine(50, 150 + height_tmp * i, 130, 150 + height_tmp * i, paint);
                    if (i < 2) {
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + height_tmp * i - height_tmp + 3, paint);
                        else
                            canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + height_tmp * i - height_tmp + 3, paint);
                    } else {
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList.get(i - 2).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + height_tmp * i - height_tmp + 3, paint);
                        else
                            canvas.drawText(plannerTimeList.get(i - 2).getFromTime(), 90, 150 + height_tmp * i - height_tmp + 3, paint);
                    }
                } else if (i == count) {
                    canvas.drawLine(50, 150 + height_tmp * i, 130, 150 + height_tmp * i, paint);
                    int tempCount = (count) % 2 - 1;
                    if (tempCount < 0)
                        tempCount = 0;

                    if (displayTimetype2 == 1)
                        canvas.drawText(plannerTimeList.get(i - tempCount - 1).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, 150 + height_tmp * i + 3, paint);
                    else
                        canvas.drawText(plannerTimeList.get(i - tempCount - 1).getFromTime(), 90, 150 + height_tmp * i + 3, paint);
                }

            } else if (timeType == 5) {
                paint.setColor(Color.BLACK);
                // 5-minute groups of six, labelled two rows above the closing line.
                if (plannerTimeList.get(i - 1).getSeq() % 6 == 0) {
                    canvas.drawLine(50, 150 + height_tmp * i, 130, 150 + height_tmp * i, paint);
                    if (i < 6) {
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + height_tmp * i - height_tmp * 2 + 2, paint);
                        else
                            canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + height_tmp * i - height_tmp * 2 + 2, paint);
                    } else {
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList.get(i - 6).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + height_tmp * i - height_tmp * 2 + 2, paint);
                        else
                            canvas.drawText(plannerTimeList.get(i - 6).getFromTime(), 90, 150 + height_tmp * i - height_tmp * 2 + 2, paint);
                    }
                } else if (i == count) {
                    canvas.drawLine(50, 150 + height_tmp * i, 130, 150 + height_tmp * i, paint);
                    int tempCount = (count) % 6 - 1;
                    if (tempCount < 0)
                        tempCount = 0;

                    if (displayTimetype2 == 1)
                        canvas.drawText(plannerTimeList.get(i - tempCount - 1).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, 150 + height_tmp * i - height_tmp + 2, paint);
                    else
                        canvas.drawText(plannerTimeList.get(i - tempCount - 1).getFromTime(), 90, 150 + height_tmp * i - height_tmp + 2, paint);
                }

            }
            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            // Merged plan blocks, borders and text follow the same rules as layout 1, scaled to
            // the shorter rows.
            if (plannerTimeList.get(i - 1).getPlanText() != null) {


                int count_sameText = 0;
                count_sameText = sameTextCount(i - 1, plannerTimeList);

                setColor(plannerTimeList.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    if (i == 1) {
                        RectF rect2 = new RectF(130, 150 + (i - 1) * height_tmp, 550, 150 + (i + count_sameText) * height_tmp);
                        canvas.drawRect(rect2, paint);
                    } else {
                        if (!plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i - 2).getPlanText())) {
                            RectF rect2 = new RectF(130, 150 + (i - 1) * height_tmp, 550, 150 + (i + count_sameText) * height_tmp);
                            canvas.drawRect(rect2, paint);
                        }
                    }

                }


                paint.setColor(Color.BLACK);
                if (i < count) {
                    if (!plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i).getPlanText())) {
                        canvas.drawLine(130, 150 + height_tmp * i, 550, 150 + height_tmp * i, paint);
                    }
                }
                if (i == count) {
                    canvas.drawLine(130, 150 + height_tmp * i, 550, 150 + height_tmp * i, paint);
                }


                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText); //설정에서 플랜컬러.
                } else {
                    paint.setColor(Color.BLACK);
                }
                if (i == 1)
                    drawTextPaint(i, 0, 0, 180, height_tmp, count_sameText, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), "");
                else
                    drawTextPaint(i, 0, 0, 180, height_tmp, count_sameText, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), plannerTimeList.get(i - 2).getPlanText());

                if (i == 1)
                    drawTextPaint(i, 0, 1, 180, height_tmp, count_sameText, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), "");
                else
                    drawTextPaint(i, 0, 1, 180, height_tmp, count_sameText, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), plannerTimeList.get(i - 2).getRemark());


            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(130, 150 + height_tmp * i, 550, 150 + height_tmp * i, paint);
            }
        }
        paint.setColor(Color.BLACK);

        // Vertical lines stop at 600, where this shorter table ends.
        canvas.drawLine(50, 120, 50, 600, paint); //시간부분 세로곂치는 선1
        canvas.drawLine(130, 120, 130, 600, paint); //시간부분 세로곂치는 선2
        canvas.drawLine(310, 120, 310, 600, paint);
        canvas.drawLine(490, 120, 490, 600, paint);
        canvas.drawLine(550, 120, 550, 600, paint);

        // A fixed 24pt heading and an empty box from 650 to 780 for handwritten memos.
        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 60, 640, paint);
        paint.setColor(Color.BLACK);

        paint.setStyle(Paint.Style.STROKE);
        rect = new Rect(50, 650, 550, 780);
        canvas.drawRect(rect, paint);

        document.finishPage(page);
    }

    /**
     * Portrait layout listing each merged run as a boxed row with its time range, plan, memo and a
     * done checkbox. A to-do box and a memo box fill the right side. position is the database
     * weekday (1 Monday to 7 Sunday).
     */
    private void buildDayPdfPageType3(int position) {
        int getQuery;

        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // getQuery turns the database weekday into Calendar's numbering, so position 1 (Monday)
        // becomes 2.
        if (booleanCheckeds2[2]){
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());

            String strDays = "";
            int dayNum = calendar.get(Calendar.DAY_OF_WEEK);

            switch (position) {
                case 1:
                    getQuery = 2;
                    strDays = getResources().getString(R.string.multi_day_mon);
                    break;
                case 2:
                    getQuery = 3;
                    strDays = getResources().getString(R.string.multi_day_tue);
                    break;
                case 3:
                    getQuery = 4;
                    strDays = getResources().getString(R.string.multi_day_wed);
                    break;
                case 4:
                    getQuery = 5;
                    strDays = getResources().getString(R.string.multi_day_thu);
                    break;
                case 5:
                    getQuery = 6;
                    strDays = getResources().getString(R.string.multi_day_fri);
                    break;
                case 6:
                    getQuery = 7;
                    strDays = getResources().getString(R.string.multi_day_sat);
                    break;
                case 7:
                    getQuery = 1;
                    strDays = getResources().getString(R.string.multi_day_sun);
                    break;
                default:
                    getQuery = 0;
                    break;
            }

            // Moves to the next date on this weekday. On a Wednesday (4), a Monday page adds 7 - 4
            // + 2 = 5 days.
            if (dayNum < getQuery) {
                calendar.add(Calendar.DATE, getQuery - dayNum);
            } else if (dayNum > getQuery) {
                calendar.add(Calendar.DATE, 7 - dayNum + getQuery);
            }

            @SuppressLint("SimpleDateFormat") SimpleDateFormat fm1;
            fm1 = new SimpleDateFormat("yyyy. MM. dd");
            String strCurDate = fm1.format(calendar.getTime());

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);

            canvas.drawText("Date : " + strCurDate + ", " + strDays, 570, 30, paint); // days
        }

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);

        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint); //Title
        }

        // Fixed 24pt headings: the plan list on the left, and the to-do and memo boxes in the
        // right column from x 350 to 550.
        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_plan), 50, 140, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_todo), 350, 140, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect todoRect = new Rect(350, 150, 550, 450);
        canvas.drawRect(todoRect, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 350, 490, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect memoRect = new Rect(350, 500, 550, 780);
        canvas.drawRect(memoRect, paint);

        // count must hold this list's size before getToTime is used in the merge loop below.
        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, position, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();

        ////////////////////중복 제거 시작///////////////////
        plannerTimeList = new ArrayList<>();

        // Each entry's end time becomes the end of its run, and only run starts are kept, so one
        // row stands for each run.
        for (int i = 0; i < count; i++) {
            toPosition = getToTime(i);
            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

            if (checkSameText(i) != 1) {
                plannerTimeList.add(plannerTimeList_temp.get(i));
            }
        }
        ////////////////////중복 제거 끝///////////////////

        count = plannerTimeList.size();

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect scheduleRect = new Rect(50, 150, 335, 780);
        canvas.drawRect(scheduleRect, paint);

        // Up to 10 runs get fixed 62pt rows. At 11 or more, the 620pt area is shared, e.g. 15 runs
        // get about 41.3pt each.
        int plnnerAllRow = 11;

        // Fixed row height for short lists, otherwise rows share the 620pt schedule area
        float recHeight = count < plnnerAllRow ? 62 : 620f / count;

        RectF rectF, rectF2;

        paint.setTextSize(pdfItemFontSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        int j;
        for (j = 1; j <= count; j++) {
            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.BLACK);

            setColor(plannerTimeList.get(j - 1).getColor());

            if (j == 1) {
                // Row box inset 5pt inside the outer frame, from y 160 + (j - 1) × h to 155 + j ×
                // h, leaving a 5pt gap between rows.
                rectF = new RectF(55, 160 + ((j - 1) * recHeight), 330, (j * recHeight) + 155);
            } else {
                rectF = new RectF(55, 160 + ((j - 1) * recHeight), 330, (j * recHeight) + 155);
            }

            if (booleanCheckeds2[3]) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorBackground);
                canvas.drawRect(rectF, paint);
            }

            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rectF, paint);

            if (booleanCheckeds2[3]) {
                paint.setColor(colorText);
            } else {
                paint.setColor(Color.BLACK);
            }

            paint.setStyle(Paint.Style.STROKE);
            // A 20×20 done box at x 290 to 310 around the row's middle. With 62pt rows, row 1's
            // box spans y 176 to 196.
            rectF2 = new RectF(290, 145 + (j * recHeight) - (recHeight / 2), 310, 165 + (j * recHeight) - (recHeight / 2));
            canvas.drawRect(rectF2, paint);

            paint.setTextSize(10);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getResources().getString(R.string.multi_done), 300, (175 + (j * recHeight)) - (recHeight / 2), paint);

            paint.setTextSize(pdfTimeFontSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);
            // Am/pm, start and end are stacked 10pt apart around the row middle. For row 1 with
            // 62pt rows, they sit at 181, 191 and 201.
            canvas.drawText(plannerTimeList.get(j - 1).getAmpm(), 70, (150 + (j * recHeight)) - (recHeight / 2), paint);
            canvas.drawText(plannerTimeList.get(j - 1).getFromTime() + " ~ ", 70, (160 + (j * recHeight)) - (recHeight / 2), paint);
            canvas.drawText(plannerTimeList.get(j - 1).getToTime(), 80, (170 + (j * recHeight)) - (recHeight / 2), paint);

            // Plan text from x 110, wrapping at 175pt, then the memo from x 120, wrapping at
            // 170pt, half a row lower.
            drawTextPaint2(1, j, 110, 160, 175, recHeight, pdfItemFontSize, plannerTimeList.get(j - 1).getPlanText(), "");

            drawTextPaint2(2, j, 120, 160, 170, recHeight, pdfMemoFontsize, plannerTimeList.get(j - 1).getRemark(), "");
        }

        document.finishPage(page);
    }

    /**
     * Portrait layout with one large 24-hour dial, centred at 300,360, with its runs drawn as
     * wedges and labelled plans. Fixed to-do and memo boxes sit below it.
     */
    private void buildDayPdfPageType4(int position) {
        final float MAX_CYCLE = 360f; // 시계의 각도
        final float DRAW_START_CYCLE = 270f; // 그리기 시작할 각도
        final float MAX_RADIUS = 220f; // 가장큰 원의 반지름
        final float CENTER_X = 300f;
        final float CENTER_Y = 360f;

        int getQuery;

        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // Same next-date rule as layout 3, with getQuery in Calendar numbering.
        if (booleanCheckeds2[2]){
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());

            String strDays = "";

            int dayNum = calendar.get(Calendar.DAY_OF_WEEK);

            switch (position) {
                case 1:
                    getQuery = 2;
                    strDays = getResources().getString(R.string.multi_day_mon);
                    break;
                case 2:
                    getQuery = 3;
                    strDays = getResources().getString(R.string.multi_day_tue);
                    break;
                case 3:
                    getQuery = 4;
                    strDays = getResources().getString(R.string.multi_day_wed);
                    break;
                case 4:
                    getQuery = 5;
                    strDays = getResources().getString(R.string.multi_day_thu);
                    break;
                case 5:
                    getQuery = 6;
                    strDays = getResources().getString(R.string.multi_day_fri);
                    break;
                case 6:
                    getQuery = 7;
                    strDays = getResources().getString(R.string.multi_day_sat);
                    break;
                case 7:
                    getQuery = 1;
                    strDays = getResources().getString(R.string.multi_day_sun);
                    break;
                default:
                    getQuery = 0;
                    break;
            }

            if (dayNum < getQuery) {
                calendar.add(Calendar.DATE, getQuery - dayNum);
            } else if (dayNum > getQuery) {
                calendar.add(Calendar.DATE, 7 - dayNum + getQuery);
            }

            @SuppressLint("SimpleDateFormat") SimpleDateFormat fm1;
            fm1 = new SimpleDateFormat("yyyy. MM. dd");
            String strCurDate = fm1.format(calendar.getTime());

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);

            canvas.drawText("Date : " + strCurDate + ", " + strDays, 570, 30, paint); // days
        }

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);

        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint); //Title
        }

        float getCount;

        // Degrees per slot, which is 360 divided by slots per day; 15 for hourly slots. An unknown
        // timeType gives 0, which draws no wedges.
        switch (timeType) {
            case 1:
                getCount = 15;
                break;
            case 2:
                getCount = 7.5f;
                break;
            case 3:
                getCount = 2.5f;
                break;
            case 4:
                getCount = 3.75f;
                break;
            case 5:
                getCount = 1.25f;
                break;
            default:
                getCount = 0f;
                break;
        }

        RectF rectF;
        paint.setStyle(Paint.Style.STROKE);

        rectF = new RectF();
        // The circle box is 460pt wide, so its radius is 230 and its centre is (70 + 530) / 2 =
        // 300 and (130 + 590) / 2 = 360, matching CENTER_X and CENTER_Y.
        rectF.set(70, 130, 530, 590);
        canvas.drawArc(rectF, 0, MAX_CYCLE, false, paint);

        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, position, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();

        plannerTimeList = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            toPosition = getToTime(i);
            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

            if (checkSameText(i) != 1) {
                int startTime = plannerTimeList_temp.get(i).getSeq(); //시작 시간
                int txtPosition = 1;

                setColor(plannerTimeList_temp.get(i).getColor());
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                // Line 그리기 //시작각도, 돌아갈 각도, 그들 사이선을 그을것인가
                canvas.drawArc(rectF, DRAW_START_CYCLE + (getCount * (startTime - 1)), getCount * (toPosition + 1 - i), true, paint);

                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    canvas.drawArc(rectF, DRAW_START_CYCLE + (getCount * (startTime - 1)), getCount * (toPosition + 1 - i), true, paint);
                }

                // Text side by the run's midpoint slot: past half the day, the label is
                // left-aligned and flipped to stay readable.
                if (timeType == 1) {
                    if(((toPosition - i) / 2) + startTime > 12) {
                        txtPosition = 2;
                    } else {
                        txtPosition = 1;
                    }
                } else if (timeType == 2) {
                    if(((toPosition - i) / 2) + startTime > 24) {
                        txtPosition = 2;
                    } else {
                        txtPosition = 1;
                    }
                } else if (timeType == 3) {
                    if(((toPosition - i) / 2) + startTime > 72) {
                        txtPosition = 2;
                    } else {
                        txtPosition = 1;
                    }
                } else if (timeType == 4) {
                    if(((toPosition - i) / 2) + startTime > 48) {
                        txtPosition = 2;
                    } else {
                        txtPosition = 1;
                    }
                } else if (timeType == 5) {
                    if(((toPosition - i) / 2) + startTime > 144) {
                        txtPosition = 2;
                    } else {
                        txtPosition = 1;
                    }
                }
                // Line 그리기 텍스트 그리기
                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(pdfItemFontSize);
                canvas.save();
                double rad;
                float spin;
                float x;
                float y;
                // Right half: the anchor is at 55% of the sweep on radius 220, inside the 230 rim,
                // and the text is right-aligned, rotated by the run's last slot angle minus 90°.
                if(txtPosition == 1) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    rad = Math.toRadians((DRAW_START_CYCLE + (getCount * (startTime - 1)))+(getCount*(toPosition + 1 - i)/100.0f)*55.0f);
                    x = (float) (Math.cos(rad)*(MAX_RADIUS));
                    y = (float) (Math.sin(rad)*(MAX_RADIUS));
                    if(toPosition == i){
                        spin = (startTime + toPosition - i - 1) * getCount - (MAX_CYCLE/4);
                    } else {
                        spin = (startTime + toPosition - i - 2) * getCount - (MAX_CYCLE/4);
                    }
                } else {
                    // Left half: the anchor is at 45% of the sweep, left-aligned, with 270° taken
                    // off so the text reads outward.
                    paint.setTextAlign(Paint.Align.LEFT);
                    rad = Math.toRadians((DRAW_START_CYCLE + (getCount * (startTime - 1)))+(getCount*(toPosition + 1 - i)/100.0f)*45.0f);
                    x = (float) (Math.cos(rad)*(MAX_RADIUS));
                    y = (float) (Math.sin(rad)*(MAX_RADIUS));
                    if(toPosition == i){
                        spin = (startTime + toPosition - i) * getCount - (MAX_CYCLE/4)*3;
                    } else {
                        spin = (startTime + toPosition - i - 1) * getCount - (MAX_CYCLE/4)*3;
                    }
                }

                // Rotating about the anchor itself turns the text without moving its start point;
                // restore then removes the rotation.
                canvas.rotate(spin, x + CENTER_X, y + CENTER_Y);

                canvas.drawText(plannerTimeList_temp.get(i).getPlanText(), x + CENTER_X, y + CENTER_Y, paint);
                canvas.restore();
            }
        }

        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(pdfTimeFontSize);

        float x;
        float y;

        // Hour labels around the clock face
        for (int j = 1; j <= 24; j++) {
            // Hour j sits at j × 15 - 90 degrees, so 24 is at the top and 6 at the right, on
            // radius 240, just outside the rim.
            double rad = Math.toRadians(j * 15 - MAX_CYCLE / 4);
            x = (float) (Math.cos(rad) * (MAX_RADIUS + 20));
            y = (float) (Math.sin(rad) * (MAX_RADIUS + 20));
            canvas.drawText("" + j, x + CENTER_X, y + CENTER_Y + 2, paint);
        }

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // Fixed 24pt headings with empty boxes below the dial: to-do from x 50 to 300 and memo
        // from 310 to 550.
        canvas.drawText(getResources().getString(R.string.multi_todo), 60, 640, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect todoRect = new Rect(50, 650, 300, 780);
        canvas.drawRect(todoRect, paint);

        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 320, 640, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect memoRect = new Rect(310, 650, 550, 780);
        canvas.drawRect(memoRect, paint);

        document.finishPage(page);
    }

    /**
     * Turns a stored colour code into the background and text colours used when colours are on.
     * Codes 21 to 27 get the white text colour; every other listed code, and the default for
     * unlisted codes, gets the gray text colour.
     */
    private void setColor(int i)
    {
        switch (i){
            case 11: colorBackground = ContextCompat.getColor(this, R.color.btn11);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 12: colorBackground = ContextCompat.getColor(this, R.color.btn12);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 13: colorBackground = ContextCompat.getColor(this, R.color.btn13);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 14: colorBackground = ContextCompat.getColor(this, R.color.btn14);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 15: colorBackground = ContextCompat.getColor(this, R.color.btn15);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 16: colorBackground = ContextCompat.getColor(this, R.color.btn16);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 17: colorBackground = ContextCompat.getColor(this, R.color.btn17);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 21: colorBackground = ContextCompat.getColor(this, R.color.btn21);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 22: colorBackground = ContextCompat.getColor(this, R.color.btn22);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 23: colorBackground = ContextCompat.getColor(this, R.color.btn23);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 24: colorBackground = ContextCompat.getColor(this, R.color.btn24);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 25: colorBackground = ContextCompat.getColor(this, R.color.btn25);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 26: colorBackground = ContextCompat.getColor(this, R.color.btn26);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 27: colorBackground = ContextCompat.getColor(this, R.color.btn27);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 31: colorBackground = ContextCompat.getColor(this, R.color.btn31);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 32: colorBackground = ContextCompat.getColor(this, R.color.btn32);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 33: colorBackground = ContextCompat.getColor(this, R.color.btn33);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 34: colorBackground = ContextCompat.getColor(this, R.color.btn34);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 35: colorBackground = ContextCompat.getColor(this, R.color.btn35);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 36: colorBackground = ContextCompat.getColor(this, R.color.btn36);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 37: colorBackground = ContextCompat.getColor(this, R.color.btn37);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 41: colorBackground = ContextCompat.getColor(this, R.color.btn41);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 42: colorBackground = ContextCompat.getColor(this, R.color.btn42);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 43: colorBackground = ContextCompat.getColor(this, R.color.btn43);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 44: colorBackground = ContextCompat.getColor(this, R.color.btn44);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 45: colorBackground = ContextCompat.getColor(this, R.color.btn45);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 46: colorBackground = ContextCompat.getColor(this, R.color.btn46);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 47: colorBackground = ContextCompat.getColor(this, R.color.btn47);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 51: colorBackground = ContextCompat.getColor(this, R.color.btn51);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 52: colorBackground = ContextCompat.getColor(this, R.color.btn52);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 53: colorBackground = ContextCompat.getColor(this, R.color.btn53);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 54: colorBackground = ContextCompat.getColor(this, R.color.btn54);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 55: colorBackground = ContextCompat.getColor(this, R.color.btn55);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 56: colorBackground = ContextCompat.getColor(this, R.color.btn56);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 57: colorBackground = ContextCompat.getColor(this, R.color.btn57);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            default:colorBackground = ContextCompat.getColor(this, R.color.btn_default);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
        }
    } //setColor

    /**
     * The watermark follows the purchase state when each page is drawn. The bitmap is decoded
     * again for each page and scaled into a 240×20 band at the bottom right of a portrait page.
     */
    private void printWatermark() {
        if(!storage.getPurchasedRemoveAds()){
            resources = getResources();
            dst = new Rect(340, 810, 580, 830);  //Destination bounding rect (in screen coordinates).
            bitmapWatermark  =  BitmapFactory.decodeResource(resources, R.drawable.watermark);
            canvas.drawBitmap(bitmapWatermark,
                    null,
                    dst,
                    null);
        }
    }

    /**
     * Landscape version for the week layouts 2 and 3, scaled into the band from 580,580 to 820,600
     * at the page's bottom right.
     */
    private void printWatermark2() {
        if(!storage.getPurchasedRemoveAds()){
            resources = getResources();
            dst = new Rect(580, 580, 820, 600);  //Destination bounding rect (in screen coordinates).
            bitmapWatermark  =  BitmapFactory.decodeResource(resources, R.drawable.watermark);
            canvas.drawBitmap(bitmapWatermark,
                    null,
                    dst,
                    null);
        }
    }

    /**
     * Returns 1 when entry i continues the previous one: same non-null text and seq exactly one
     * higher. A gap in seq, a text change, a null text or i 0 all return 0, so each such entry
     * starts a new run.
     */
    private int checkSameText(int i){
        if(i > 0) {
            String planText1 = plannerTimeList_temp.get(i).getPlanText();
            String planText2 = plannerTimeList_temp.get(i - 1).getPlanText();
            int checkSameSequence = (plannerTimeList_temp.get(i).getSeq() - plannerTimeList_temp.get(i - 1).getSeq());
            if ((planText1 != null && planText1.equals(planText2)) && checkSameSequence == 1) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Returns the last index of the run starting at fromPosition, and also stores it in the
     * toPosition field. With seqs 5, 6, 7 and texts A, A, A, B, index 0 returns 2. A null text, or
     * a different text or a seq gap right after the start, returns fromPosition itself.
     */
    private int getToTime(int fromPosition){
        toPosition = fromPosition;
        for (int i = 0; i < count-fromPosition-1; i++) {
            if(plannerTimeList_temp.get(fromPosition).getPlanText() != null){
                String planText1 = plannerTimeList_temp.get(fromPosition).getPlanText();
                String planText2 = plannerTimeList_temp.get(fromPosition + i + 1).getPlanText();
                // The run continues only across consecutive seqs, so equal texts separated by a
                // gap become separate runs.
                int checkSameSequence = (plannerTimeList_temp.get(fromPosition+i+1).getSeq() - plannerTimeList_temp.get(fromPosition+i).getSeq());
                if((planText1.equals(planText2)) && checkSameSequence==1){
                    toPosition = fromPosition+i+1;
                }else{
                    toPosition = fromPosition+i;
                    break;
                }
                // reached the last entry of the list
                if(toPosition+1 == count) { break;}
            }else{
                break;
            }
        }
        return toPosition;
    }

    /**
     * Adds 12 to the hour of an "H:MM" string, so "3:00" becomes "15:00". Text without a colon, or
     * with a non-numeric hour, throws an exception.
     */
    private String add12hour(String hourMin){
        String testString = hourMin;
        String[] parts = testString.split(":");
        int hour = Integer.parseInt(parts[0]);
        hour = hour+12;
        parts[0] = Integer.toString(hour);
        return parts[0] + ":" + parts[1];
    }

    /**
     * The viewer started from createPdf reports here; its result is passed to the superclass and
     * otherwise not used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pointer capture changes need no handling on this screen, so this override does nothing.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

}
