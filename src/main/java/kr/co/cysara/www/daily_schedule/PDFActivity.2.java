package kr.co.cysara.www.daily_schedule;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Arrays;

/**
 * Screen for PDF export settings. It loads the stored font sizes for each time type and the day
 * visibility flags, applies the app font, and shows a banner ad unless ad removal was purchased.
 */
public class PDFActivity extends AppCompatActivity {

    TextView tv_title,tv_title2,tv_title3,tv_title4,tv_title5,tv_title6;
    TextView tv_timetype, tv_date, tv_planner, tv_header, tv_time, tv_plan, tv_memo;

    ToggleButton toggle_week, toggle_name, toggle_date, toggle_color;
    ToggleButton toggle1,toggle2,toggle3,toggle4,toggle5,toggle6,toggle7;

    Switch sw;
    RadioGroup radioGroup1, radioGroup2;
    RadioButton rb_pdf11,rb_pdf12,rb_pdf13,rb_pdf21,rb_pdf22,rb_pdf23,rb_pdf24;

    Button btn_make, btn_share, btn_default;
    ImageButton btn_back;
    TextView text_timeType;

    TextView text_dateSize,text_plannerSize,text_headerSize,text_timeSize,text_planSize,text_memoSize;
    LinearLayout linearLayoutFontSize;
    CardView linearLayoutWeek, linearLayoutDay;

    Typeface mfont;

    float density;

    DataAdapter dbAdapter;
    AppStorage storage;
    Planner planner;

    FirebaseEventLogging eventLogging;

    int timeType = 1;
    int pdfType = 1;
    int weekType = 1;

    int displayTimetype;
    int displayTimetype2;

    int pdfDateFontsize;
    int pdfTitleFontSize;
    int pdfHeaderFontSize;
    int pdfTimeFontSize;
    int pdfItemFontSize;
    int pdfMemoFontsize;
    int appFontType = 1;

    int pdfDateFontsize1;
    int pdfTitleFontSize1;
    int pdfHeaderFontSize1;
    int pdfTimeFontSize1;
    int pdfItemFontSize1;
    int pdfMemoFontsize1;

    int pdfDateFontsize2;
    int pdfTitleFontSize2;
    int pdfHeaderFontSize2;
    int pdfTimeFontSize2;
    int pdfItemFontSize2;
    int pdfMemoFontsize2;

    int pdfDateFontsize3;
    int pdfTitleFontSize3;
    int pdfHeaderFontSize3;
    int pdfTimeFontSize3;
    int pdfItemFontSize3;
    int pdfMemoFontsize3;

    int pdfDateFontsize4;
    int pdfTitleFontSize4;
    int pdfHeaderFontSize4;
    int pdfTimeFontSize4;
    int pdfItemFontSize4;
    int pdfMemoFontsize4;

    int pdfDateFontsize5;
    int pdfTitleFontSize5;
    int pdfHeaderFontSize5;
    int pdfTimeFontSize5;
    int pdfItemFontSize5;
    int pdfMemoFontsize5;

    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;

    int dayOrder;
    int dayCount = 0;
    int plannerID;

    Boolean[] booleanCheckeds;
    Boolean[] booleanCheckeds2;

    Boolean purchased;

    AdView adView;
    FrameLayout adContainerView;

    /**
     * Only the back button is handled here. Clicks from any other view using this listener are
     * ignored.
     */
    View.OnClickListener myClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_back) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        density = dm.density;

        storage = new AppStorage(this);
        purchased = storage.getPurchasedRemoveAds();
        adContainerView = findViewById(R.id.ad_view_container2);

        // 구글 광고 ////////////////////////////////////////////////////////////
        if (!purchased) {

            // The initialization result is not used. The banner load does not wait for this
            // callback.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {}
            });

            // The banner view is built in code and attached to the container before loadBanner is
            // called. When ads are removed, the container is hidden so it takes no space.
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_banner2_ad_unit_id));
            adContainerView.addView(adView);

            loadBanner();
        } else {
            adContainerView.setVisibility(View.GONE);
        }

        eventLogging = new FirebaseEventLogging(this);

        // This runs on every onCreate, so a recreated activity, for example after rotation, logs
        // the page start again.
        eventLogging.setLogging("pdf_page_started", "page_started", "X");

        // The launching intent must carry extras, or getExtras() returns null and this call
        // throws. A missing "timeType" key reads as 0, which matches no branch below.
        timeType = getIntent().getExtras().getInt("timeType");

        linearLayoutWeek = findViewById(R.id.linear_week);
        linearLayoutDay = findViewById(R.id.linear_day);
        linearLayoutFontSize = findViewById(R.id.linear_fontsize);

        sw = findViewById(R.id.sw_pdf);
        // Only a change of the switch shows or hides the font size panel. Its starting visibility
        // comes from the layout, not from the switch state.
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

        // Only values 1 to 5 set the label. Any other value leaves the text from the layout.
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

        // dayCount starts at 0 and is raised only here, once for each day flag equal to 1. One
        // pass therefore yields a value from 0 to 7.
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

        appFontType = storage.getAppFontType();
        // Font types 0 to 4 each choose a typeface. Any other value falls back to the same font as
        // type 1.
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

        // Every text-bearing view on this screen gets the chosen typeface. A new label or toggle
        // needs its own call here to match.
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

        // Index 0 is never written here. Indices 1 to 7 follow toggle1 to toggle7, and both arrays
        // start all true.
        booleanCheckeds = new Boolean[8];
        booleanCheckeds2 = new Boolean[4];

        Arrays.fill(booleanCheckeds, true);
        Arrays.fill(booleanCheckeds2, true);

        // dayOrder 1 puts Monday in toggle1. Any other value puts Sunday first and shifts every
        // stored flag one toggle to the right. For example, with dayOrder 2 and day7OnOff 0,
        // toggle1 (Sunday) is unchecked and booleanCheckeds[1] becomes false.
        if (dayOrder == 1) {

            // The text is also set as textOn and textOff. Otherwise ToggleButton would replace the
            // day name with its own on and off text whenever the checked state changes.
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

            // Only a stored flag of exactly 0 unchecks a toggle and clears its entry. Any other
            // value leaves the toggle in its layout state and the entry true.
            if(day1OnOff == 0) { toggle1.setChecked(false); booleanCheckeds[1] = false;}
            if(day2OnOff == 0) { toggle2.setChecked(false); booleanCheckeds[2] = false;}
            if(day3OnOff == 0) { toggle3.setChecked(false); booleanCheckeds[3] = false;}
            if(day4OnOff == 0) { toggle4.setChecked(false); booleanCheckeds[4] = false;}
            if(day5OnOff == 0) { toggle5.setChecked(false); booleanCheckeds[5] = false;}
            if(day6OnOff == 0) { toggle6.setChecked(false); booleanCheckeds[6] = false;}
            if(day7OnOff == 0) { toggle7.setChecked(false); booleanCheckeds[7] = false;}

        } else {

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

            // In Sunday-first order, toggle N shows stored day N-1, and toggle1 shows day 7.
            // booleanCheckeds is indexed by toggle position, not by stored day number.
            if(day7OnOff == 0) { toggle1.setChecked(false); booleanCheckeds[1] = false;}
            if(day1OnOff == 0) { toggle2.setChecked(false); booleanCheckeds[2] = false;}
            if(day2OnOff == 0) { toggle3.setChecked(false); booleanCheckeds[3] = false;}
            if(day3OnOff == 0) { toggle4.setChecked(false); booleanCheckeds[4] = false;}
            if(day4OnOff == 0) { toggle5.setChecked(false); booleanCheckeds[5] = false;}
            if(day5OnOff == 0) { toggle6.setChecked(false); booleanCheckeds[6] = false;}
            if(day6OnOff == 0) { toggle7.setChecked(false); booleanCheckeds[7] = false;}
        }

        // The database stays open through the planner lookup and setSettingText. It is closed only
        // after both.
        dbAdapter.open();

        plannerID = dbAdapter.getMarkPlannerID();
        // A planner ID of 0 means no planner is marked. timeType then keeps the value passed in
        // the intent.
        if (plannerID != 0) {

            planner = dbAdapter.getPlannerData(plannerID);
            // A marked planner's time type replaces the value from the intent. The label set above
            // still shows the intent's value, while the font set below follows this one.
            timeType = planner.getTimeType();
        }

        // Only time types 1 to 5 pick a stored font size set. For any other value, every pdf font
        // size field stays at its int default of 0.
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

        setSettingText();

        dbAdapter.close();

        // This listener runs only when the selection changes. Until the user picks another button,
        // pdfType keeps its initial value 1. rb_pdf21 to rb_pdf24 map to pdfType 1 to 4.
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

        // rb_pdf11 to rb_pdf13 map to weekType 1 to 3. As with pdfType, weekType stays 1 until the
        // selection changes.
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
}
