package kr.co.cysara.www.daily_schedule;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * This screen gathers options for PDF output: dates from a single-selection and a multi-selection
 * calendar, a PDF type and a week type from two radio groups, and font sizes that depend on the
 * planner's time type.
 */
public class PDFActivityCalendar_bak_20220429 extends AppCompatActivity {
    private AdView mAdView;

    ToggleButton toggle_week;
    ToggleButton toggle_name;
    ToggleButton toggle_date;
    ToggleButton toggle_color;

    LinearLayout linearLayoutFontSize;

    RadioButton rb_pdf11, rb_pdf12,rb_pdf13,rb_pdf21,rb_pdf22,rb_pdf23,rb_pdf24;
    RadioGroup radioGroup1,radioGroup2;

    int pdfType = 1;
    int weekType = 1;

    Boolean purchased;

    FirebaseEventLogging eventLogging;

    DataAdapterCalendar dbAdapter;
    ImageButton btn_back;
    Planner planner;

    Calendar calendar;
    int year, day, dayCount;

    TextView text_timeType, text_dateSize, text_plannerSize, text_headerSize, text_timeSize, text_planSize, text_memoSize;

    TextView tv_title, tv_title2, tv_title3, tv_title4, tv_title5, tv_title6;
    TextView tv_timetype,tv_date, tv_planner, tv_header, tv_time, tv_plan, tv_memo;

    Typeface mfont;

    MaterialCalendarView materialCalendarView1;
    List<CalendarDay> calendarSelectedDayList1;
    MaterialCalendarView materialCalendarView2;

    CardView cardView1, cardView2, linearLayoutWeek, linearLayoutDay;

    int plannerID;
    int timeType = 1;

    int pdfDateFontsize;
    int pdfTitleFontSize;
    int pdfHeaderFontSize;
    int pdfTimeFontSize;
    int pdfItemFontSize;
    int pdfMemoFontsize;

    int pdfDateFontsize1;
    int pdfDateFontsize2;
    int pdfDateFontsize3;
    int pdfDateFontsize4;
    int pdfDateFontsize5;

    int pdfTitleFontSize1;
    int pdfTitleFontSize2;
    int pdfTitleFontSize3;
    int pdfTitleFontSize4;
    int pdfTitleFontSize5;

    int pdfHeaderFontSize1;
    int pdfHeaderFontSize2;
    int pdfHeaderFontSize3;
    int pdfHeaderFontSize4;
    int pdfHeaderFontSize5;

    int pdfTimeFontSize1;
    int pdfTimeFontSize2;
    int pdfTimeFontSize3;
    int pdfTimeFontSize4;
    int pdfTimeFontSize5;

    int pdfItemFontSize1;
    int pdfItemFontSize2;
    int pdfItemFontSize3;
    int pdfItemFontSize4;
    int pdfItemFontSize5;

    int pdfMemoFontsize1;
    int pdfMemoFontsize2;
    int pdfMemoFontsize3;
    int pdfMemoFontsize4;
    int pdfMemoFontsize5;

    Boolean[] booleanCheckeds;
    Boolean[] booleanCheckeds2;

    int day1OnOff;
    int day2OnOff;
    int day3OnOff;
    int day4OnOff;
    int day5OnOff;
    int day6OnOff;
    int day7OnOff;
    int dayOrder;
    int displayTimetype;
    int displayTimetype2;

    Button btn_default;
    Button btn_make;
    Button btn_share;

    Switch sw;

    AppStorage storage;

    int appFontType=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_calendar);

        storage = new AppStorage(this);

        purchased = storage.getPurchasedRemoveAds();

        // The ad view is looked up in both branches. Without the remove-ads purchase it is shown
        // and loaded. With it, it is set to GONE so it takes no layout space.
        if(!purchased){
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            mAdView = findViewById(R.id.adView2);
            mAdView.setVisibility(View.VISIBLE);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            mAdView = findViewById(R.id.adView2);
            mAdView.setVisibility(View.GONE);
        }

        //Firebase 이벤트로그
        eventLogging = new FirebaseEventLogging(this);

        // The page-start event is logged once per activity creation, before any intent data or
        // planner is read.
        String strAction = "pdf_page_started";
        String strInfo = "page_started";
        String strPlanner = "X";

        eventLogging.setLogging(strAction,strInfo,strPlanner);

        Bundle bundle = getIntent().getExtras();
        // getExtras() returns null when the activity is started without extras, so this screen
        // requires a launch that supplies them. A missing "timeType" key yields 0, which matches
        // no label branch below and leaves the layout's own text.
        timeType = bundle.getInt("timeType");

        linearLayoutWeek = findViewById(R.id.linear_week);
        linearLayoutDay = findViewById(R.id.linear_day);
        linearLayoutFontSize = findViewById(R.id.linear_fontsize);

        sw = findViewById(R.id.sw_pdf);
        // The font-size panel is visible only while the switch is on, and it is removed from the
        // layout when the switch is off.
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean onOff) {
                if(onOff) {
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

        if(timeType == 1) {
            text_timeType.setText(R.string.multi_timeType_hour);
        } else if(timeType == 2) {
            text_timeType.setText(R.string.multi_timeType_30min);
        } else if(timeType == 3) {
            text_timeType.setText(R.string.multi_timeType_10min);
        } else if(timeType == 4) {
            text_timeType.setText(R.string.multi_timeType_15min);
        } else if(timeType == 5) {
            text_timeType.setText(R.string.multi_timeType_5min);
        }

        dbAdapter = new DataAdapterCalendar(this);

        // displayTimetype, displayTimetype2, dayOrder, the thirty per-type font sizes and the
        // seven day flags are all read once here. Later storage changes do not reach this
        // instance.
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

        day1OnOff = storage.getDay1OnOff();
        // dayCount starts at 0 in each new instance and gains 1 for every day flag equal to 1. Its
        // range is 0..7, so all flags on gives 7 and none gives 0.
        if(day1OnOff == 1) dayCount ++;
        day2OnOff = storage.getDay2OnOff();
        if(day2OnOff == 1) dayCount ++;
        day3OnOff = storage.getDay3OnOff();
        if(day3OnOff == 1) dayCount ++;
        day4OnOff = storage.getDay4OnOff();
        if(day4OnOff == 1) dayCount ++;
        day5OnOff = storage.getDay5OnOff();
        if(day5OnOff == 1) dayCount ++;
        day6OnOff = storage.getDay6OnOff();
        if(day6OnOff == 1) dayCount ++;
        day7OnOff = storage.getDay7OnOff();
        if(day7OnOff == 1) dayCount ++;

        btn_make = findViewById(R.id.btn_make);
        btn_make.setOnClickListener(onClick);

        btn_share = findViewById(R.id.btn_share);
        btn_share.setOnClickListener(onClick);

        btn_default = findViewById(R.id.btn_default);

        toggle_week = findViewById(R.id.toggle_week);
        toggle_name = findViewById(R.id.toggle_name);
        toggle_date = findViewById(R.id.toggle_date);
        toggle_color = findViewById(R.id.toggle_color);

        rb_pdf11 = findViewById(R.id.rb_pdf11);
        rb_pdf12 = findViewById(R.id.rb_pdf12);
        rb_pdf13 = findViewById(R.id.rb_pdf13);

        rb_pdf21 = findViewById(R.id.rb_pdf21);
        rb_pdf22 = findViewById(R.id.rb_pdf22);
        rb_pdf23 = findViewById(R.id.rb_pdf23);
        rb_pdf24 = findViewById(R.id.rb_pdf24);

        radioGroup1 = findViewById(R.id.radioGroup1);
        radioGroup2 = findViewById(R.id.radioGroup2);

        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        year = calendar.get(Calendar.YEAR);
        // DAY_OF_YEAR runs from 1 to 366, and the year is taken from the same instant.
        day = calendar.get(Calendar.DAY_OF_YEAR);

        cardView1 = findViewById(R.id.cardview1);

        materialCalendarView1 = findViewById(R.id.materialCalendarView1);
        // Today is preselected in the single-selection calendar before the decorators and listener
        // are set up.
        materialCalendarView1.setDateSelected(calendar.getTime(), true);
        // Clearing the decorators first leaves exactly the Sunday and Saturday decorators on the
        // view.
        materialCalendarView1.removeDecorators();
        materialCalendarView1.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        materialCalendarView1.addDecorators(new CalendarSundayDecorator(), new CalendarSaturdayDecorator());

        materialCalendarView1.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {

            }
        });

        // This is read right after today is selected, so at this point the list holds today's
        // date.
        calendarSelectedDayList1 = materialCalendarView1.getSelectedDates();

        cardView2 = findViewById(R.id.cardview2);

        materialCalendarView2 = findViewById(R.id.materialCalendarView2);
        // The multi-selection calendar also starts with today selected, and the user can add more
        // dates to it.
        materialCalendarView2.setDateSelected(calendar.getTime(), true);
        materialCalendarView2.removeDecorators();
        materialCalendarView2.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
        materialCalendarView2.addDecorators(new CalendarSundayDecorator(), new CalendarSaturdayDecorator());

        materialCalendarView2.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
            }
        });

        // Only dayOrder 1 starts weeks on Monday; any other stored value gives Sunday. Both
        // calendars are kept on the same first day.
        if(dayOrder == 1) {
            materialCalendarView1.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
            materialCalendarView2.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        }else{
            materialCalendarView1.state().edit().setFirstDayOfWeek(Calendar.SUNDAY).commit();
            materialCalendarView2.state().edit().setFirstDayOfWeek(Calendar.SUNDAY).commit();
        }

        appFontType = storage.getAppFontType();

        // appFontType 0 uses the system default and 1..4 pick bundled fonts. Any other value falls
        // back to the same font as 1, so mfont is never left null.
        if(appFontType == 0) {
            mfont = Typeface.DEFAULT;
        } else if(appFontType == 1) {
            mfont = getResources().getFont(R.font.cookierunregular);
        } else if(appFontType == 2) {
            mfont = getResources().getFont(R.font.nanumbarungothic);
        } else if(appFontType == 3) {
            mfont = getResources().getFont(R.font.hangeulnuri);
        } else if(appFontType == 4) {
            mfont = getResources().getFont(R.font.heiroflightregular);
        } else {
            mfont = getResources().getFont(R.font.cookierunregular);
        }

        // mfont is applied to every label, toggle, radio button and button on the screen, so a new
        // text view needs its own call here to match.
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

        // The Boolean[] elements start as null and unboxing a null throws, so both arrays are
        // filled with true before any use. The first holds 8 flags and the second 4.
        booleanCheckeds = new Boolean[8];
        booleanCheckeds2 = new Boolean[4];

        Arrays.fill(booleanCheckeds, true);
        Arrays.fill(booleanCheckeds2, true);

        // The adapter stays open only long enough to read the marked planner and build the setting
        // text, and it is closed before the listeners are attached.
        dbAdapter.open();

        plannerID = dbAdapter.getMarkPlannerID();

        // A planner ID of 0 means none is marked, and the intent's timeType stays in effect.
        // Otherwise the planner's own time type replaces it, so the label above can show a
        // different type from the one the font sizes below are chosen by.
        if(plannerID != 0) {
            planner = dbAdapter.getPlannerData(plannerID);
            timeType = planner.getTimeType();
        }

        // This copies one of five stored size sets into the active fields, keyed by timeType 1..5.
        // For any other value the active fields keep their default of 0.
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
        } else if(timeType == 3){
            pdfDateFontsize = pdfDateFontsize3;
            pdfTitleFontSize = pdfTitleFontSize3;
            pdfHeaderFontSize = pdfHeaderFontSize3;
            pdfTimeFontSize = pdfTimeFontSize3;
            pdfItemFontSize = pdfItemFontSize3;
            pdfMemoFontsize = pdfMemoFontsize3;
        } else if(timeType == 4){
            pdfDateFontsize = pdfDateFontsize4;
            pdfTitleFontSize = pdfTitleFontSize4;
            pdfHeaderFontSize = pdfHeaderFontSize4;
            pdfTimeFontSize = pdfTimeFontSize4;
            pdfItemFontSize = pdfItemFontSize4;
            pdfMemoFontsize = pdfMemoFontsize4;
        } else if(timeType == 5){
            pdfDateFontsize = pdfDateFontsize5;
            pdfTitleFontSize = pdfTitleFontSize5;
            pdfHeaderFontSize = pdfHeaderFontSize5;
            pdfTimeFontSize = pdfTimeFontSize5;
            pdfItemFontSize = pdfItemFontSize5;
            pdfMemoFontsize = pdfMemoFontsize5;
        }

        // This runs after the active font sizes are chosen and before the adapter is closed, so
        // moving it below either step changes what it sees.
        setSettingText();

        dbAdapter.close();

        // This group reacts to the rb_pdf2x buttons and sets pdfType 1..4. Any other checked ID
        // leaves pdfType unchanged, so it stays 1 until the user picks a button.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // checkedId is the RadioButton selected

                switch(checkedId) {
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

        // This group reacts to the rb_pdf1x buttons and sets weekType 1..3. It starts at 1, and an
        // unmatched ID leaves it as it was.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // checkedId is the RadioButton selected

                switch(checkedId) {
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

    /**
     * Only the back button is routed here, and it ends the activity.
     */
    View.OnClickListener myClick = new View.OnClickListener() {
        public void onClick(View v) {
            int id = v.getId();

            if(id == R.id.btn_back) {
                finish();
            }
        }
    };
}
