package kr.co.cysara.www.daily_schedule;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridLayout;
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
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Settings screen for exporting the weekly planner calendar to PDF. It shows ads unless removal
 * was bought, picks a week or a set of days on two calendars, and loads per-time-type PDF font
 * sizes and layout choices from AppStorage.
 */
public class PDFActivityCalendar extends AppCompatActivity {

    LinearLayout linearLayoutFontSize;

    /**
     * These are the font sizes in effect. They are copied from one of the five numbered sets
     * below, chosen by timeType, so each time type keeps its own sizes.
     */
    int pdfTitleFontSize, pdfDateFontsize, pdfHeaderFontSize, pdfTimeFontSize, pdfItemFontSize, pdfMemoFontsize;
    int pdfTitleFontSize1, pdfDateFontsize1, pdfHeaderFontSize1, pdfTimeFontSize1, pdfItemFontSize1, pdfMemoFontsize1;
    int pdfTitleFontSize2, pdfDateFontsize2, pdfHeaderFontSize2, pdfTimeFontSize2, pdfItemFontSize2, pdfMemoFontsize2;
    int pdfTitleFontSize3, pdfDateFontsize3, pdfHeaderFontSize3, pdfTimeFontSize3, pdfItemFontSize3, pdfMemoFontsize3;
    int pdfTitleFontSize4, pdfDateFontsize4, pdfHeaderFontSize4, pdfTimeFontSize4, pdfItemFontSize4, pdfMemoFontsize4;
    int pdfTitleFontSize5, pdfDateFontsize5, pdfHeaderFontSize5, pdfTimeFontSize5, pdfItemFontSize5, pdfMemoFontsize5;

    ImageButton btn_back;
    TextView tv_title, tv_title2, tv_title3, tv_title4, tv_title5, tv_title6, tv_title7;
    TextView tv_selectWeek, tv_selectDays;
    TextView tv_timetype, tv_date, tv_planner, tv_header, tv_time, tv_plan, tv_memo;
    TextView text_timeType, text_dateSize, text_plannerSize, text_headerSize, text_timeSize, text_planSize, text_memoSize;

    RadioGroup radioGroup1, radioGroup2;
    RadioButton rb_pdf11, rb_pdf12, rb_pdf13, rb_pdf21, rb_pdf22, rb_pdf23, rb_pdf24;
    ToggleButton toggle_week, toggle_name, toggle_date, toggle_color;
    CardView linearLayoutWeek, linearLayoutDay;  //주간단위 달력, 요일단위 달력


    GridLayout gridLayout1;
    TextView textTime1, textMon1, textTue1, textWed1, textThu1, textFri1, textSat1, textSun1;

    /**
     * timeType goes 1 = hourly, 2 = 30 min, 3 = 10 min, 4 = 15 min, 5 = 5 min, as the labels set
     * in onCreate show. 3 and 4 are not in ascending order of length.
     */
    int timeType = 1,  weekDayMode = 1, displayTimetype, displayTimetype2, dayOrder, plannerID, dayCount;
    int fromYear, fromDayOfYear;
    /**
     * A value of 1 means that weekday is shown. Each day set to 1 adds one to dayCount.
     */
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    int pdfType = 1, weekType = 1;

    Typeface mfont;
    int appFontType = 1; //0: 기본, 1: cookierunregular, 2: nanumbarungothic, 3: hangeulnuri, 4: heiroflightregular

    AppStorage storage;
    DataAdapterCalendar dbAdapter;
    Planner planner;

    float density;

    Boolean[] booleanCheckeds, booleanCheckeds2;

    //달력
    Switch sw;
    Button btn_make, btn_default, btn_share;
    MaterialCalendarView materialCalendarView1, materialCalendarView2;
    Calendar calendar;
    CardView cardView1, cardView2;
    int year, day;
    List<CalendarDay> calendarSelectedDayList1;

    //광고 추가
    FrameLayout adContainerView;
    Boolean purchased;
    AdView adView;

    //이벤트 로깅(분석용)
    FirebaseEventLogging eventLogging;

    View.OnClickListener myClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the back button uses this listener. The make and share buttons are given the
            // separate onClick listener.
            switch(v.getId())
            {
                case R.id.btn_back:
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_calendar);

        //디바이스 픽셀 밀도
        density = getResources().getDisplayMetrics().density;

        //인앱결제 광고 삭제 유료구매 확인
        storage = new AppStorage(this);
        purchased = storage.getPurchasedRemoveAds();

        //광고 container view 정의
        adContainerView = findViewById(R.id.ad_view_container2);
        // Google Mobile Ads 초기화
        if(!purchased) {
            // The completion callback is empty, and loadBanner() is called right after without
            // waiting for it.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // 광고 유닛 ID 적용
            adView = new AdView(this);
            // The unit ID is set before the view is added and loaded. An AdView takes its ad unit
            // ID only once, before the first load.
            adView.setAdUnitId(getString(R.string.admob_banner2_ad_unit_id));
            adContainerView.addView(adView);
            loadBanner(); //애드몹 광고 load
        } else {
            // When ads are removed, the container collapses and adView is never created, so it
            // stays null.
            adContainerView.setVisibility(View.GONE);
        }

        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("pdf_page_started_calendar", "page_started", "X");


        //화면 전환용
        Intent intent = getIntent();
        // The caller must start this screen with a "timeType" extra. A missing key reads as 0,
        // which matches none of the label branches below and leaves the label at its layout text.
        timeType = intent.getExtras().getInt("timeType");

        linearLayoutWeek = findViewById(R.id.linear_week);
        linearLayoutDay = findViewById(R.id.linear_day);
        linearLayoutFontSize = findViewById(R.id.linear_fontsize);
        //초기화면 달력 visibility 설정
        if(weekDayMode == 1) {
            linearLayoutWeek.setVisibility(View.VISIBLE);
            linearLayoutDay.setVisibility(View.GONE);
        } else {
            linearLayoutWeek.setVisibility(View.GONE);
            linearLayoutDay.setVisibility(View.VISIBLE);
        }

        //토글에 따라 폰트사이즈 조절 visibility 설정
        sw = findViewById(R.id.sw_pdf) ;
        // This fires only when the switch changes. Until then, the font size panel keeps the
        // visibility set in the layout.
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
        tv_title7 = findViewById(R.id.tv_title7);
        tv_selectWeek = findViewById(R.id.tv_selectWeek);
        tv_selectDays = findViewById(R.id.tv_selectDays);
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

        //인쇄양식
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

        //timeType 가져오기
        dbAdapter = new DataAdapterCalendar(this);
        dbAdapter.open();
        // A plannerID of 0 means no planner is marked, and the intent's timeType is kept.
        // Otherwise the planner's own timeType replaces it. This happens after the label above was
        // set, so the label shows the intent value while the font sizes below follow the planner.
        plannerID = dbAdapter.getMarkPlannerID();
        if(plannerID != 0) {
            planner = dbAdapter.getPlannerData(plannerID);
            timeType = planner.getTimeType();
        }

        //표시방법 체크박스 설정값 불러오기
        storage = new AppStorage(this);
        displayTimetype = storage.getDisplayTimeType();
        displayTimetype2 = storage.getDisplayTimeType2();
        dayOrder = storage.getDisplayDayOrder();

        //폰트 사이즈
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

        //요일(순서, 감추기 등) 설정하기
        day1OnOff = storage.getDay1OnOff();
        if(day1OnOff == 1) {
            dayCount++;
        }
        day2OnOff = storage.getDay2OnOff();
        if(day2OnOff == 1) {
            dayCount++;
        }
        day3OnOff = storage.getDay3OnOff();
        if(day3OnOff == 1) {
            dayCount++;
        }
        day4OnOff = storage.getDay4OnOff();
        if(day4OnOff == 1) {
            dayCount++;
        }
        day5OnOff = storage.getDay5OnOff();
        if(day5OnOff == 1) {
            dayCount++;
        }
        day6OnOff = storage.getDay6OnOff();
        if(day6OnOff == 1) {
            dayCount++;
        }
        day7OnOff = storage.getDay7OnOff();
        if(day7OnOff == 1) {
            dayCount++;
        }

        btn_make = findViewById(R.id.btn_make);
        btn_make.setOnClickListener(onClick);
        btn_share = findViewById(R.id.btn_share);
        btn_share.setOnClickListener(onClick);
        btn_default = findViewById(R.id.btn_default);

        toggle_week = findViewById(R.id.toggle_week); //주차표시
        toggle_name = findViewById(R.id.toggle_name); //요일명표시
        toggle_date = findViewById(R.id.toggle_date); //날짜표시
        toggle_color = findViewById(R.id.toggle_color); //색상표시

        rb_pdf11 = findViewById(R.id.rb_pdf11);
        rb_pdf12 = findViewById(R.id.rb_pdf12);
        rb_pdf13 = findViewById(R.id.rb_pdf13);
        rb_pdf21 = findViewById(R.id.rb_pdf21);
        rb_pdf22 = findViewById(R.id.rb_pdf22);
        rb_pdf23 = findViewById(R.id.rb_pdf23);
        rb_pdf24 = findViewById(R.id.rb_pdf24);

        //양식 레이디오 그룹
        radioGroup1 = findViewById(R.id.radioGroup1);
        radioGroup2 = findViewById(R.id.radioGroup2);

/************************************************************************
 ** 달력
 ************************************************************************/

        //달력
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        year = calendar.get(Calendar.YEAR);
        day = calendar.get(Calendar.DAY_OF_YEAR);

        //주간단위 달력 정의
        cardView1 = findViewById(R.id.cardview1);
        materialCalendarView1 = (MaterialCalendarView) findViewById(R.id.materialCalendarView1);
        materialCalendarView1.setDateSelected(calendar.getTime(), true);
        materialCalendarView1.removeDecorators();
        materialCalendarView1.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE); //한주씩 선택

        materialCalendarView1.addDecorators( //데코레이터와 함께 설정
                new CalendarSundayDecorator(),
                new CalendarSaturdayDecorator()
        );

        // The month comes from Calendar.MONTH, which counts from 0 (January = 0). The date
        // listener passes CalendarDay.getMonth() into the same argument, so both must use the same
        // base.
        setWeekCopyFromSet(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), tv_selectWeek); //가져올 날짜:주 설정하기


        //플래너 가져오기
        gridLayout1 = (GridLayout) findViewById(R.id.grid_layout1);
        // This runs right after the week is set, and it reads fromYear and fromDayOfYear. Nothing
        // else in onCreate assigns those fields, so the two calls must stay in this order.
        setPlannerTimeListAll(fromYear, fromDayOfYear, gridLayout1); //시간 레이블 표시됨

        //요일 라벨 정의
        textTime1 = (TextView) findViewById(R.id.textTime1);
        textMon1 = (TextView) findViewById(R.id.textMon1);
        textTue1 = (TextView) findViewById(R.id.textTue1);
        textWed1 = (TextView) findViewById(R.id.textWed1);
        textThu1 = (TextView) findViewById(R.id.textThu1);
        textFri1 = (TextView) findViewById(R.id.textFri1);
        textSat1 = (TextView) findViewById(R.id.textSat1);
        textSun1 = (TextView) findViewById(R.id.textSun1);


        //요일 라벨 크기 설정
        textTime1.setTextSize(7);
        textMon1.setTextSize(7);
        textTue1.setTextSize(7);
        textWed1.setTextSize(7);
        textThu1.setTextSize(7);
        textFri1.setTextSize(7);
        textSat1.setTextSize(7);
        textSun1.setTextSize(7);

        //calendar font size
        materialCalendarView1.setHeaderTextAppearance(R.style.DefaultTextViewStyleSmall);
        materialCalendarView1.setWeekDayTextAppearance(R.style.DefaultTextViewStyleSmall);
        materialCalendarView1.setDateTextAppearance(R.style.DefaultTextViewStyleSmall);

        materialCalendarView1.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // The selected flag is ignored. Any date event recomputes the week from the tapped
                // date, then refills the grid for that week.
                setWeekCopyFromSet(date.getYear(), date.getMonth(), date.getDay(), tv_selectWeek);

                //플래너 가져오기
                setPlannerTimeListAll(fromYear, fromDayOfYear, gridLayout1);
            }
        });


        //요일단위 달력 정의
        calendarSelectedDayList1 = materialCalendarView1.getSelectedDates();
        cardView2 = findViewById(R.id.cardview2);
        materialCalendarView2 = (MaterialCalendarView) findViewById(R.id.materialCalendarView2);
        materialCalendarView2.setDateSelected(calendar.getTime(), true);
        materialCalendarView2.removeDecorators();
        // Multiple selection lets separate days be picked, unlike the single-date weekly calendar.
        materialCalendarView2.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE); //선택모드 다중선택

        materialCalendarView2.addDecorators( //데코레이터와 함께 설정
                new CalendarSundayDecorator(),
                new CalendarSaturdayDecorator()
        );

        // This is called once here so the text matches today's preselected date before the user
        // taps anything.
        setSelectedDaysText(); //달력에 선택된 날짜 보여주기

        materialCalendarView2.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {

                setSelectedDaysText(); //달력에 선택된 날짜 보여주기
            }
        });


        //달력 일/월요일 시작 설정하기
        if(dayOrder == 1) {
            materialCalendarView1.state().edit()
                    .setFirstDayOfWeek(Calendar.MONDAY)
                    .commit();
            materialCalendarView2.state().edit()
                    .setFirstDayOfWeek(Calendar.MONDAY)
                    .commit();
        } else {
            materialCalendarView1.state().edit()
                    .setFirstDayOfWeek(Calendar.SUNDAY)
                    .commit();
            materialCalendarView2.state().edit()
                    .setFirstDayOfWeek(Calendar.SUNDAY)
                    .commit();

        }

/************************************************************************
 ** 폰트 타입
 ************************************************************************/

        appFontType = storage.getAppFontType();
        //폰트 설정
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

        tv_title.setTypeface(mfont);
        tv_title2.setTypeface(mfont);
        tv_title3.setTypeface(mfont);
        tv_title4.setTypeface(mfont);
        tv_title5.setTypeface(mfont);
        tv_title6.setTypeface(mfont);
        tv_title7.setTypeface(mfont);
        tv_selectWeek.setTypeface(mfont);
        tv_selectDays.setTypeface(mfont);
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

        // A Boolean[] starts filled with null, so the fill below is needed. Without it, unboxing
        // any entry would throw.
        booleanCheckeds = new Boolean[8];
        booleanCheckeds2 = new Boolean[4];

        Arrays.fill(booleanCheckeds, true);
        Arrays.fill(booleanCheckeds2, true);


        // A timeType outside 1 to 5 matches no branch, and every active font size stays at its
        // default of 0.
        if(timeType == 1){
            pdfDateFontsize = pdfDateFontsize1;
            pdfTitleFontSize = pdfTitleFontSize1;
            pdfHeaderFontSize = pdfHeaderFontSize1;
            pdfTimeFontSize = pdfTimeFontSize1;
            pdfItemFontSize = pdfItemFontSize1;
            pdfMemoFontsize = pdfMemoFontsize1;
        } else if(timeType == 2) {
            pdfDateFontsize = pdfDateFontsize2;
            pdfTitleFontSize = pdfTitleFontSize2;
            pdfHeaderFontSize = pdfHeaderFontSize2;
            pdfTimeFontSize = pdfTimeFontSize2;
            pdfItemFontSize = pdfItemFontSize2;
            pdfMemoFontsize = pdfMemoFontsize2;
        } else if(timeType == 3) {
            pdfDateFontsize = pdfDateFontsize3;
            pdfTitleFontSize = pdfTitleFontSize3;
            pdfHeaderFontSize = pdfHeaderFontSize3;
            pdfTimeFontSize = pdfTimeFontSize3;
            pdfItemFontSize = pdfItemFontSize3;
            pdfMemoFontsize = pdfMemoFontsize3;
        } else if(timeType == 4) {
            pdfDateFontsize = pdfDateFontsize4;
            pdfTitleFontSize = pdfTitleFontSize4;
            pdfHeaderFontSize = pdfHeaderFontSize4;
            pdfTimeFontSize = pdfTimeFontSize4;
            pdfItemFontSize = pdfItemFontSize4;
            pdfMemoFontsize = pdfMemoFontsize4;
        } else if(timeType == 5) {
            pdfDateFontsize = pdfDateFontsize5;
            pdfTitleFontSize = pdfTitleFontSize5;
            pdfHeaderFontSize = pdfHeaderFontSize5;
            pdfTimeFontSize = pdfTimeFontSize5;
            pdfItemFontSize = pdfItemFontSize5;
            pdfMemoFontsize = pdfMemoFontsize5;
        }

        //폰트 사이즈 텍스트 설정
        setSettingText();


        // The database is open only for the marked-planner lookup above. Any later query needs
        // open() again.
        dbAdapter.close();


/*************************************************************************
 * Radio 버튼 클릭시 설정 체크
 *************************************************************************/

        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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

        // radioGroup2 holds the rb_pdf1x buttons, which set weekType from 1 to 3. As with pdfType,
        // weekType stays 1 until a different button is checked.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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
