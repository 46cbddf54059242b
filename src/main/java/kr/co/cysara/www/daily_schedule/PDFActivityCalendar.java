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
import android.widget.GridLayout;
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
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import java.util.Calendar;
import java.util.List;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import java.util.Arrays;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import java.util.ArrayList;
import android.net.Uri;
import androidx.core.content.FileProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.graphics.BitmapFactory;
import androidx.core.content.ContextCompat;

/**
 * Activity that lets the user pick calendar days and build a PDF calendar.
 */
public class PDFActivityCalendar extends AppCompatActivity {

    /**
     * Assigned in printWatermark just before the watermark bitmap is decoded from it; nothing else
     * in this class reads it.
     */
    Resources resources;

    /**
     * Typeface picked from the stored appFontType in onCreate; it is applied to the labels,
     * toggles, radio buttons and buttons, and every PDF builder sets it on paint and on the
     * TextPaint used for wrapped plan text, so screen and PDF use the same face.
     */
    Typeface mfont;

    Button btn_default, btn_make, btn_share;
    ImageButton btn_back;
    RadioButton rb_pdf11, rb_pdf12, rb_pdf13, rb_pdf21, rb_pdf22, rb_pdf23, rb_pdf24;
    ToggleButton toggle_date, toggle_name, toggle_week, toggle_color;
    CardView cardView1, cardView2;

    TextView tv_title, tv_title2, tv_title3, tv_title4, tv_title5, tv_title6, tv_title7, text_timeType;
    TextView textTime1, textSun1, textMon1, textTue1, textWed1, textThu1, textFri1, textSat1;
    TextView text_planSize, text_headerSize, text_plannerSize, text_dateSize, text_timeSize, text_memoSize, tv_planner, tv_date, tv_header, tv_time, tv_memo, tv_plan, tv_timetype;
    TextView tv_selectWeek, tv_selectDays;

    Paint paint;
    MaterialCalendarView materialCalendarView1, materialCalendarView2;
    RadioGroup radioGroup1, radioGroup2;
    GridLayout gridLayout1;
    CardView linearLayoutDay, linearLayoutWeek;
    LinearLayout linearLayoutFontSize;

    /**
     * Holds the most recently decoded watermark image; printWatermark and printWatermark2 decode
     * it again for every page they stamp.
     */
    Bitmap bitmapWatermark;
    Typeface typeface;

    /**
     * In each of these six groups the unsuffixed field is the size used for drawing and the one
     * the plus and minus buttons change, while the fields ending in 1 to 5 hold the stored sizes
     * for timeType 1 to 5 as loaded in onCreate; only the slot matching timeType is copied into
     * the active field.
     */
    int pdfDateFontsize, pdfDateFontsize1, pdfDateFontsize2, pdfDateFontsize3, pdfDateFontsize4, pdfDateFontsize5;
    int pdfTitleFontSize, pdfTitleFontSize1, pdfTitleFontSize2, pdfTitleFontSize3, pdfTitleFontSize4, pdfTitleFontSize5;
    int pdfHeaderFontSize, pdfHeaderFontSize1, pdfHeaderFontSize2, pdfHeaderFontSize3, pdfHeaderFontSize4, pdfHeaderFontSize5;
    int pdfTimeFontSize, pdfTimeFontSize1, pdfTimeFontSize2, pdfTimeFontSize3, pdfTimeFontSize4, pdfTimeFontSize5;
    int pdfMemoFontsize, pdfMemoFontsize1, pdfMemoFontsize2, pdfMemoFontsize3, pdfMemoFontsize4, pdfMemoFontsize5;
    int pdfItemFontSize, pdfItemFontSize1, pdfItemFontSize2, pdfItemFontSize3, pdfItemFontSize4, pdfItemFontSize5;

    /**
     * A page exists only between document.startPage and document.finishPage inside one builder;
     * each builder replaces pageInfo, page and canvas, so a builder must finish its page before
     * the next one starts.
     */
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    PdfDocument document;

    /**
     * Wrapper over the saved preferences: ad purchase flag, action count, display options, weekday
     * visibility and the per-timeType PDF font sizes are all read and written through it.
     */
    AppStorage storage;

    /**
     * Master slot rows for the planner's timeType; getPlannerTimeList indexes it by seq - 1, while
     * the PDF builders fetch a range-limited version and walk it by position.
     */
    public List<PlannerMaster> plannerMasterList;
    /**
     * plannerTimeList is the working list for the preview and the day pages, plannerTimeList_temp
     * holds raw query rows that getToTime and checkSameText inspect, and plannerTimeList1 to
     * plannerTimeList7 hold one day each for the first week layout, where slot N matches the dayN
     * / yearN pair filled by setSelectedWeekDate.
     */
    public List<PlannerTimeCalendar> plannerTimeList, plannerTimeListData, plannerTimeList_temp, plannerTimeList1, plannerTimeList2, plannerTimeList3, plannerTimeList4, plannerTimeList5, plannerTimeList6, plannerTimeList7;
    Planner planner;
    PlannerTimeCalendar plannerTime;

    Calendar calendar;
    /**
     * List1 mirrors the week calendar's selection and List2 the multi-day calendar's; the onClick
     * listener refreshes the one for the current mode just before createPdf reads it.
     */
    List<CalendarDay> calendarSelectedDayList1, calendarSelectedDayList2, calendarSelectedDayList1Sorted, calendarSelectedDayList2Sorted;

    /**
     * booleanCheckeds2 holds the four PDF switches set in onToggleClicked: index 0 week mode, 1
     * planner name, 2 date line, 3 colour fills and coloured text.
     */
    Boolean[] booleanCheckeds, booleanCheckeds2;

    Switch sw;

    DataAdapterCalendar dbAdapter;
    private AdView mAdView;

    FirebaseEventLogging eventLogging;

    FrameLayout adContainerView;
    com.google.android.gms.ads.AdView adView;

    int plannerID;
    /**
     * fromYear and fromDayOfYear mark the first day of the week shown in the preview; year and day
     * are scratch values that getFromDateToDateList, setSelectedWeekDate and createPdf each
     * overwrite.
     */
    int year, day, toYear, fromYear, toDayOfYear, fromDayOfYear;
    /**
     * A value of 1 means the weekday is shown in the first week layout; per the header labels,
     * day1 is Monday through day7 Sunday, and onCreate counts the ones set to 1 into dayCount.
     */
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    int adsLoadCount = 0;
    /**
     * yearN and dayN (year and day-of-year) are filled by setSelectedWeekDate so that slot 1 is
     * always Monday and slot 7 always Sunday, whichever day the week starts on; dayOfWeek1 to
     * dayOfWeek7 are the seven day-of-year values the preview loads.
     */
    int dayOfWeek, dayOfWeek1, year1, day1, dayOfWeek2, year2, day2, dayOfWeek3, year3, day3, dayOfWeek4, year4, day4, dayOfWeek5, year5, day5, dayOfWeek6, year6, day6, dayOfWeek7, year7, day7;
    /**
     * timeInit is reset to 0 for each preview rebuild and set to 1 once the time-label column has
     * been added, so the column appears only once in the grid.
     */
    int timeInit, differPosition, rewardDone = 0;
    /**
     * dayCount is the number of visible weekdays and divides the 420-unit day area of the first
     * week layout; weekType (1 to 3) picks the week layout, set through radioGroup2.
     */
    int dayCount, color = 1, displayTimetype, displayTimetype2, weekType = 1;
    /**
     * Written together by setColor from a slot's colour code; every fill and coloured text draw
     * reads whatever the last setColor call left here.
     */
    int colorBackground, colorText;
    int appFontType = 1;
    /**
     * position, toPosition and count are shared scratch values: count is the size of the list
     * currently being drawn and toPosition the last index of the current run; pdfType (1 to 4)
     * picks the day layout and pdfCount is passed as the page number.
     */
    int position, toPosition, timeType = 1, count, pdfType = 1, pdfCount;

    /**
     * Grid column for the day being added to the preview; setPlannerTimeList increments it before
     * drawing, so days land in columns 1 to 7 and column 0 is left for the time labels.
     */
    int lv_day = 0;
    /**
     * 1 shows the week calendar and builds a week PDF, 2 shows the multi-day calendar;
     * onToggleClicked switches it together with booleanCheckeds2[0].
     */
    int weekDayMode = 1;
    /**
     * Id of the button that started PDF creation; createPdf reads it after writing the file to
     * decide between opening a viewer and sending a share intent.
     */
    int viewGetID;

    Rect dst;
    /**
     * 1 means weeks start on Monday, any other value on Sunday; the calendars, the week-range math
     * and the column order of every week page all branch on it.
     */
    int dayOrder;
    float density;
    Boolean purchased;

    /**
     * Canvas of the page being drawn; replaced at each startPage, and drawTextPaint,
     * drawTextPaint2, buildSmallCirclePlanner and the watermark helpers draw on whatever it holds.
     */
    Canvas canvas;

    // PDF 작성 중 버튼 클릭 시
    final View.OnClickListener onClick = new View.OnClickListener() {
        // Shared by the make and share buttons; both take the same path and differ only in what
        // createPdf does with the finished file.
        @Override
        public void onClick(final View view) {
            // Stored before createPdf runs because createPdf reads it after the file has been
            // written to choose between viewing and sharing.
            viewGetID = view.getId();
            int id = view.getId();
            if (id == R.id.btn_make || id == R.id.btn_share) {
                // Five is added to the action count on every press, before the date check, so a
                // press with nothing selected still counts.
                storage.setActionCount(storage.getActionCount() + 5);
                int countDay;
                // The date list comes from whichever calendar is visible; with weekDayMode 1 the
                // week calendar normally holds seven dates because setWeekCopyFromSet marks the
                // whole week.
                if (weekDayMode == 1) {
                    calendarSelectedDayList1 = materialCalendarView1.getSelectedDates();
                    countDay = calendarSelectedDayList1.size();
                } else {
                    calendarSelectedDayList2 = materialCalendarView2.getSelectedDates();
                    countDay = calendarSelectedDayList2.size();
                }
                // With no dates only a toast is shown; with dates but no loaded planner (plannerID
                // was 0 in onCreate) nothing happens at all.
                if (countDay == 0) {
                    Toast.makeText(getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();
                } else if (planner != null) {
                    createPdf();
                }
            }
        }
    };

    // 툴바 버튼 클릭 시
    View.OnClickListener myClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the back button is wired to this listener, and it simply closes the activity.
            if (view.getId() == R.id.btn_back) {
                finish();
            }
        }
    };


    /**
     * Setup runs in a fixed order: ads and analytics, the planner and stored display settings, the
     * two calendars with the initial week preview, the font, the active font sizes for timeType,
     * and finally the radio listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_calendar);

        //디바이스 픽셀 밀도
        density = getResources().getDisplayMetrics().density;

        //인앱결제 광고 삭제 유료구매 확인
        storage = new AppStorage(this);
        // Read once here and used only to decide whether the banner is shown; the watermark
        // helpers read the same flag from storage again for each page.
        purchased = storage.getPurchasedRemoveAds();

        //광고 container view 정의
        adContainerView = findViewById(R.id.ad_view_container2);
        // Google Mobile Ads 초기화
        if(!purchased) {
            // The initialization callback is empty; the banner request in loadBanner is issued
            // without waiting for it.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // 광고 유닛 ID 적용
            adView = new AdView(this);
            // The ad view is created in code and added to the container before loadBanner, which
            // sizes it from the screen width.
            adView.setAdUnitId(getString(R.string.admob_banner2_ad_unit_id));
            adContainerView.addView(adView);
            loadBanner(); //애드몹 광고 load
        } else {
            // Buyers of ad removal get the container hidden entirely, so it takes no space in the
            // layout.
            adContainerView.setVisibility(View.GONE);
        }

        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("pdf_page_started_calendar", "page_started", "X");


        //화면 전환용
        Intent intent = getIntent();
        // The launching Intent must carry extras with timeType; getExtras() returns null otherwise
        // and this line would throw.
        timeType = intent.getExtras().getInt("timeType");

        linearLayoutWeek = findViewById(R.id.linear_week);
        linearLayoutDay = findViewById(R.id.linear_day);
        linearLayoutFontSize = findViewById(R.id.linear_fontsize);
        //초기화면 달력 visibility 설정
        if(weekDayMode == 1) {
            // weekDayMode is still its initial 1 here, so the week card is shown and the multi-day
            // card hidden on start.
            linearLayoutWeek.setVisibility(View.VISIBLE);
            linearLayoutDay.setVisibility(View.GONE);
        } else {
            linearLayoutWeek.setVisibility(View.GONE);
            linearLayoutDay.setVisibility(View.VISIBLE);
        }

        //토글에 따라 폰트사이즈 조절 visibility 설정
        sw = findViewById(R.id.sw_pdf) ;
        // The switch only shows or hides the font-size panel; the sizes themselves are kept
        // whether the panel is visible or not.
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
            // Values 1 to 5 each get their own label; any other timeType leaves the label as set
            // in the layout.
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
        // A marked planner id of 0 means no planner; planner then stays null, the preview stays
        // empty and the make and share buttons do nothing.
        dbAdapter.open();
        plannerID = dbAdapter.getMarkPlannerID();
        if(plannerID != 0) {
            planner = dbAdapter.getPlannerData(plannerID);
            // The planner's own timeType replaces the value from the Intent, and everything below
            // (font sizes, slot math, dial angles) uses this one.
            timeType = planner.getTimeType();
        }

        //표시방법 체크박스 설정값 불러오기
        storage = new AppStorage(this);
        // displayTimetype 2 triggers the add12hour shifting of afternoon slots; displayTimetype2 1
        // prints "from ~ to", other values print the start time only.
        displayTimetype = storage.getDisplayTimeType();
        displayTimetype2 = storage.getDisplayTimeType2();
        dayOrder = storage.getDisplayDayOrder();

        //폰트 사이즈
        pdfDateFontsize1 = storage.getPdfDateFontsize1();
        // All five timeType slots are loaded, though only the one matching timeType is copied into
        // the active sizes further down.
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
        // Each visible weekday adds one to dayCount, so with all seven on the first week layout
        // splits 420 units into columns of 60.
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
        // radioGroup1 holds the day layouts (rb_pdf21 to rb_pdf24) and radioGroup2 the week
        // layouts (rb_pdf11 to rb_pdf13).
        radioGroup2 = findViewById(R.id.radioGroup2);

/************************************************************************
 ** 달력
 ************************************************************************/

        //달력
        calendar = Calendar.getInstance();
        // Today's date seeds both calendars and the first week preview.
        calendar.setTimeInMillis(System.currentTimeMillis());
        year = calendar.get(Calendar.YEAR);
        day = calendar.get(Calendar.DAY_OF_YEAR);

        //주간단위 달력 정의
        cardView1 = findViewById(R.id.cardview1);
        // Single selection mode plus setWeekCopyFromSet makes any tap select the whole week
        // containing the tapped day.
        materialCalendarView1 = (MaterialCalendarView) findViewById(R.id.materialCalendarView1);
        materialCalendarView1.setDateSelected(calendar.getTime(), true);
        materialCalendarView1.removeDecorators();
        materialCalendarView1.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE); //한주씩 선택

        materialCalendarView1.addDecorators( //데코레이터와 함께 설정
                new CalendarSundayDecorator(),
                new CalendarSaturdayDecorator()
        );

        // This call must come before the preview below, because it sets fromYear and
        // fromDayOfYear, the start of the week that setPlannerTimeListAll loads.
        setWeekCopyFromSet(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), tv_selectWeek); //가져올 날짜:주 설정하기


        //플래너 가져오기
        gridLayout1 = (GridLayout) findViewById(R.id.grid_layout1);
        // Builds one time-label column and seven day columns in the grid; with no planner it only
        // clears the grid.
        setPlannerTimeListAll(fromYear, fromDayOfYear, gridLayout1); //시간 레이블 표시됨

        //요일 라벨 정의
        textTime1 = (TextView) findViewById(R.id.textTime1);
        // The Sunday and Monday labels are looked up separately; their order on screen comes from
        // the layout, not from dayOrder.
        textMon1 = (TextView) findViewById(R.id.textMon1);
        textTue1 = (TextView) findViewById(R.id.textTue1);
        textWed1 = (TextView) findViewById(R.id.textWed1);
        textThu1 = (TextView) findViewById(R.id.textThu1);
        textFri1 = (TextView) findViewById(R.id.textFri1);
        textSat1 = (TextView) findViewById(R.id.textSat1);
        textSun1 = (TextView) findViewById(R.id.textSun1);


        //요일 라벨 크기 설정
        textTime1.setTextSize(7);
        // 7 sp keeps eight labels across the narrow preview, matching the size used for the grid
        // cells.
        textMon1.setTextSize(7);
        textTue1.setTextSize(7);
        textWed1.setTextSize(7);
        textThu1.setTextSize(7);
        textFri1.setTextSize(7);
        textSat1.setTextSize(7);
        textSun1.setTextSize(7);

        //calendar font size
        materialCalendarView1.setHeaderTextAppearance(R.style.DefaultTextViewStyleSmall);
        // The small text style keeps the calendar compact above the preview grid.
        materialCalendarView1.setWeekDayTextAppearance(R.style.DefaultTextViewStyleSmall);
        materialCalendarView1.setDateTextAppearance(R.style.DefaultTextViewStyleSmall);

        materialCalendarView1.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // The tapped date is widened to its week and the preview is rebuilt from the new
                // fromYear and fromDayOfYear.
                setWeekCopyFromSet(date.getYear(), date.getMonth(), date.getDay(), tv_selectWeek);

                //플래너 가져오기
                setPlannerTimeListAll(fromYear, fromDayOfYear, gridLayout1);
            }
        });


        //요일단위 달력 정의
        calendarSelectedDayList1 = materialCalendarView1.getSelectedDates();
        // Captured once here; the onClick listener fetches the list again before building, so
        // later taps are still picked up.
        cardView2 = findViewById(R.id.cardview2);
        materialCalendarView2 = (MaterialCalendarView) findViewById(R.id.materialCalendarView2);
        materialCalendarView2.setDateSelected(calendar.getTime(), true);
        materialCalendarView2.removeDecorators();
        // Any number of single days can be picked here, and each one becomes its own page in a day
        // PDF.
        materialCalendarView2.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE); //선택모드 다중선택

        materialCalendarView2.addDecorators( //데코레이터와 함께 설정
                new CalendarSundayDecorator(),
                new CalendarSaturdayDecorator()
        );

        // Shows today, preselected above, in the summary label straight away.
        setSelectedDaysText(); //달력에 선택된 날짜 보여주기

        materialCalendarView2.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {

                // Every select or deselect rebuilds the whole summary text from the calendar's
                // current selection.
                setSelectedDaysText(); //달력에 선택된 날짜 보여주기
            }
        });


        //달력 일/월요일 시작 설정하기
        if(dayOrder == 1) {
            // The first weekday set on both calendars has to match dayOrder, which
            // getFromDateToDateList and setSelectedWeekDate use for the week-range math.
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
            // 0 selects the system default; 1 and any value not listed both resolve to the same
            // bundled font.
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

        // booleanCheckeds2 starts all true, so until a toggle is used the PDF is a week PDF with
        // planner name, date line and colours.
        booleanCheckeds = new Boolean[8];
        booleanCheckeds2 = new Boolean[4];

        Arrays.fill(booleanCheckeds, true);
        Arrays.fill(booleanCheckeds2, true);


        // Copies the stored sizes for the planner's timeType into the active fields; a timeType
        // outside 1 to 5 leaves all six at 0.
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


        // Closes the adapter the field holds at this point, which may be the one
        // getPlannerTimeList opened during the preview rather than the one opened above.
        dbAdapter.close();


/*************************************************************************
 * Radio 버튼 클릭시 설정 체크
 *************************************************************************/

        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // clearCheck reports -1, which matches no case, so pdfType keeps its old value until a
            // button is checked again.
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

        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Same pattern for week layouts: only the three known ids change weekType.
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

    /**
     * The banner needs an explicit pixel height on its container; it is derived from the adaptive
     * size, e.g. 50 dp at density 2.75 gives Math.round(137.5) = 138 px.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the ad size with screen width.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Set the ad view's height manually.
        float density = this.density;
        // adSize height is in dp, so it is scaled by the density cached in onCreate.
        int adHeight = Math.round(adSize.getHeight() * density);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, adHeight);

        adContainerView.setLayoutParams(params);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    /**
     * The adaptive banner API expects a width in dp, so the screen width in pixels is divided by
     * density.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates, e.g. 1080 px at density 2.75 gives 392.7, so 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Sorts the multi-day selection by date and writes it as "month.day" pairs; an empty selection
     * clears the label.
     */
    private void setSelectedDaysText() {
        calendarSelectedDayList2 = materialCalendarView2.getSelectedDates();
        int selectedDatesSize = calendarSelectedDayList2.size();
        if (selectedDatesSize == 0) {
            tv_selectDays.setText("");
        } else {
            // The list is first filled in selection order only so it has the right size for the
            // set calls below.
            List<CalendarDay> selectedDaysListSorted = new ArrayList<>();
            selectedDaysListSorted.clear();
            //표시할 날짜를 순서대로 정렬하기
            for (int i = 0; i < selectedDatesSize; i++) { //일단 차례대로 삽입
                selectedDaysListSorted.add(calendarSelectedDayList2.get(i));
            }
            // Each date's sorted position is the count of selected dates earlier than it (year,
            // then month, then day); the calendar holds each date once, so no two dates get the
            // same position.
            for (int i = 0; i < selectedDatesSize; i++) { //순서에 맞게 삽입
                int loc = 0;
                for (int j = 0; j < selectedDatesSize; j++) {
                    if (calendarSelectedDayList2.get(i).getYear() > calendarSelectedDayList2.get(j).getYear()) {
                        loc++;
                    } else if (calendarSelectedDayList2.get(i).getYear() == calendarSelectedDayList2.get(j).getYear() && calendarSelectedDayList2.get(i).getMonth() > calendarSelectedDayList2.get(j).getMonth()) {
                        loc++;
                    } else if ((calendarSelectedDayList2.get(i).getYear() == calendarSelectedDayList2.get(j).getYear() && calendarSelectedDayList2.get(i).getMonth() == calendarSelectedDayList2.get(j).getMonth()) && calendarSelectedDayList2.get(i).getDay() > calendarSelectedDayList2.get(j).getDay()) {
                        loc++;
                    }
                }
                // Example: selections with month indices 2, 0, 1 in one year get positions 2, 0
                // and 1, so the output runs in calendar order.
                selectedDaysListSorted.set(loc, calendarSelectedDayList2.get(i));
            }
            // Month is shown as getMonth() + 1 because CalendarDay months are handled as
            // zero-based here, as the Calendar.set calls elsewhere also show; month index 2 day 5
            // prints as "3.5".
            String daysText = null;
            for (int i = 0; i < selectedDatesSize; i++) {
                if (i == 0) {
                    daysText = Integer.toString(selectedDaysListSorted.get(i).getMonth() + 1) + "." + selectedDaysListSorted.get(i).getDay();
                } else {
                    daysText = daysText + ", " + Integer.toString(selectedDaysListSorted.get(i).getMonth() + 1) + "." + selectedDaysListSorted.get(i).getDay();
                }
            }
            tv_selectDays.setText(daysText);
        }

    }
    /**
     * Rebuilds the preview grid for seven consecutive day-of-year values starting at uncheckedDay,
     * which receives fromDayOfYear; values past the end of the year are moved into the next year
     * by getPlannerTimeList.
     */
    private void setPlannerTimeListAll(int toYear, int uncheckedDay, GridLayout grid) {

        // Views are removed before the planner check, so a missing planner still leaves an empty
        // grid rather than an old week.
        grid.removeAllViews();//기존 설정한 모든 내용 삭제후 다시 생성함
        if (planner == null) {
            return;
        }

        // lv_day and timeInit must be reset here, otherwise columns would keep counting past 7 and
        // the time column would never be drawn again.
        lv_day = 0;
        timeInit = 0;
        dayOrder = storage.getDisplayDayOrder();
        // Start + 0 to 6 may run past the year's last day, e.g. 362 to 368 in a 365-day year;
        // getPlannerTimeList folds such values into the next year.
        dayOfWeek1 = 0 + uncheckedDay;
        dayOfWeek2 = 1 + uncheckedDay;
        dayOfWeek3 = 2 + uncheckedDay;
        dayOfWeek4 = 3 + uncheckedDay;
        dayOfWeek5 = 4 + uncheckedDay;
        dayOfWeek6 = 5 + uncheckedDay;
        dayOfWeek7 = 6 + uncheckedDay;
        // The calls must run in this order because each one increments lv_day and so fills the
        // next grid column.
        setPlannerTimeList(toYear, dayOfWeek1, grid);
        setPlannerTimeList(toYear, dayOfWeek2, grid);
        setPlannerTimeList(toYear, dayOfWeek3, grid);
        setPlannerTimeList(toYear, dayOfWeek4, grid);
        setPlannerTimeList(toYear, dayOfWeek5, grid);
        setPlannerTimeList(toYear, dayOfWeek6, grid);
        setPlannerTimeList(toYear, dayOfWeek7, grid);


    }
    /**
     * Adds one day's column to the preview: loads its slot list, adds the time column if it is
     * still missing, then adds one cell per run of equal plan text.
     */
    private void setPlannerTimeList(int toYear, int uncheckedDay, GridLayout grid) {

        // Incremented before drawing so the first day lands in column 1 and column 0 stays free
        // for time labels.
        lv_day = lv_day + 1;

        // Replaces plannerTimeList and count with this day's slots; everything below reads those
        // fields.
        getPlannerTimeList(toYear, uncheckedDay, grid);

        // Re-read from storage for each day, so a setting changed elsewhere is picked up on the
        // next rebuild.
        displayTimetype = storage.getDisplayTimeType(); //12시간제, 24시간제
        displayTimetype2 = storage.getDisplayTimeType2(); //계획 시작시간만, 계획 시작시간~끝나는시간
        dayOrder = storage.getDisplayDayOrder();
        // Built only on the first day of a rebuild, and only when dayOrder is 1 or 2; timeInit = 1
        // keeps the other six days from adding it again.
        if (dayOrder == 1 && timeInit == 0 || dayOrder == 2 && timeInit == 0) { //시간 열은 한 번만 그림
            timeInit = 1;

            for (int i = 0; i < count; i++) {
                position = i;

                TextView tv = new TextView(this);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                if (displayTimetype == 2) { //12시간대로 보여주기

                    // The slot list is freshly built for every day, so this shift never stacks.
                    // For each timeType one boundary seq (13, 26, 78, 52 or 156) gets only its end
                    // time shifted, and the seqs after it up to the limit get both times shifted
                    // by add12hour.
                    switch (timeType) {
                        case 5:
                            if (plannerTimeList.get(i).getSeq() == 156) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if (plannerTimeList.get(i).getSeq() > 156 && plannerTimeList.get(i).getSeq() < 289) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 4:
                            if (plannerTimeList.get(i).getSeq() == 52) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if (plannerTimeList.get(i).getSeq() > 52 && plannerTimeList.get(i).getSeq() < 97) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 3:
                            if (plannerTimeList.get(i).getSeq() == 78) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if (plannerTimeList.get(i).getSeq() > 78 && plannerTimeList.get(i).getSeq() < 145) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 2:
                            if (plannerTimeList.get(i).getSeq() == 26) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if (plannerTimeList.get(i).getSeq() > 26 && plannerTimeList.get(i).getSeq() < 49) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 1:
                            if (plannerTimeList.get(i).getSeq() == 13) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if (plannerTimeList.get(i).getSeq() > 13 && plannerTimeList.get(i).getSeq() < 25) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                    }
                }
                // Pads single-digit hours before the text is built so the time labels have the
                // same width.
                addLeadingZero(i);
                // 1 gives "from~to", anything else the start time only.
                if (displayTimetype2 == 1) { //시작시간-종료시간
                    tv.setText(plannerTimeList.get(i).getFromTime() + "~" + plannerTimeList.get(i).getToTime());
                } else { //시작시간만
                    tv.setText(plannerTimeList.get(i).getFromTime());
                }

                tv.setTextSize(7);
                tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                tv.setBackgroundResource(R.drawable.circle_basic_week1);
                // Time labels use row weight 1 and column weight 5, day cells weight 4; with width
                // 0 the weights share the width, so the time column gets 5 of 33 parts across
                // eight columns.
                GridLayout.Spec row = GridLayout.spec(position, 1, 1f);
                GridLayout.Spec col = GridLayout.spec(0, 1, 5f);
                GridLayout.LayoutParams gridParam = new GridLayout.LayoutParams(row, col);
                // Width 0 lets the column weight decide the size instead of the text length.
                gridParam.width = 0;
                tv.setLayoutParams(gridParam);
                tv.setTypeface(typeface);
                tv.setTextColor(getResources().getColor(R.color.WeekTimeTextColor)); // 글자 색 설정
                // "tnum" asks the font for tabular digits, so every digit takes the same width and
                // the times line up in the column.
                tv.setFontFeatureSettings("tnum"); // 가변 너비 해제 코드
                grid.addView(tv);

            }
        }
        // A run of equal plan text becomes one cell spanning all its rows; the cell is added only
        // at the run's first row.
        for (int i = 0; i < count; i++) {
            position = i;

            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            // Rows without plan text still get a one-row cell with the default background, so the
            // column has no gaps.
            tv.setText(plannerTimeList.get(i).getPlanText());
            tv.setTextSize(7);
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            // Sets both background and text colour from the slot's colour code.
            planTextSetBackgroundResource(tv, plannerTimeList.get(i).getColor());
            // Example: rows 3, 4 and 5 all say "Gym" and row 6 differs, so getToTime2(3) returns 5
            // and the cell spans 5 - 3 + 1 = 3 rows.
            toPosition = getToTime2(position);
            differPosition = toPosition - position + 1;
            // Rows 4 and 5 of that example return 1 here and are skipped because the cell from row
            // 3 already covers them.
            if (checkSameText2(position) != 1) { //한 번 그려진 텍스트들은 그리지 않고 넘어감.
                GridLayout.Spec row = GridLayout.spec(position, differPosition, 1f);
                GridLayout.Spec col = GridLayout.spec(lv_day, 1, 4f);
                GridLayout.LayoutParams gridParam = new GridLayout.LayoutParams(row, col);
                gridParam.width = 0;
                tv.setLayoutParams(gridParam);
                tv.setTypeface(typeface);

                grid.addView(tv);
            }
        }
    }
    /**
     * Returns 1 when row i has non-null plan text equal to row i - 1, else 0; no seq check is
     * needed because this list has one entry per consecutive seq.
     */
    private int checkSameText2(int i) {
        if (i > 0) {
            String currentPosition = plannerTimeList.get(i).getPlanText();
            String beforePosition = plannerTimeList.get(i - 1).getPlanText();
            if (currentPosition != null) {
                if (currentPosition.equals(beforePosition)) {
                    return 1;
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }
    /**
     * Returns the index of the last row that repeats row i's plan text, stopping at the first
     * different row; null text or the last row return i. Writes the field toPosition as a side
     * effect.
     */
    private int getToTime2(int i) {
        int j;
        toPosition = i;
        // Example with count 5, i = 3 and rows 3 and 4 equal: j = 0 finds them equal and i + j + 2
        // == 5 == count, so 4 is returned.
        for (j = 0; j < count - i - 1; j++) {
            plannerTimeList.get(i).getPlanText();
            if (plannerTimeList.get(i).getPlanText() != null) {//planText가 있을 때만 실행
                if (!plannerTimeList.get(i).getPlanText().equals(plannerTimeList.get(i + j + 1).getPlanText())) {
                    toPosition = i + j;
                    break;
                } else if (i + j + 2 == count) {
                    toPosition = i + j + 1;
                    break;
                }
            } else {
                break;
            }
        }
        return toPosition;
    }
    /**
     * Maps a plan colour code to a cell drawable and text colour; codes 21 to 27 get white text,
     * 11–17 and 31–57 gray, and any other code gets the plain drawable with the text colour left
     * unchanged.
     */
    private void planTextSetBackgroundResource(TextView tx, int planTextColor) {
        switch (planTextColor) {
            case 11:
                tx.setBackgroundResource(R.drawable.circle_basic_week11);
                setTextColor(tx, 1);//회색
                break;
            case 12:
                tx.setBackgroundResource(R.drawable.circle_basic_week12);
                setTextColor(tx, 1);//회색
                break;
            case 13:
                tx.setBackgroundResource(R.drawable.circle_basic_week13);
                setTextColor(tx, 1);//회색
                break;
            case 14:
                tx.setBackgroundResource(R.drawable.circle_basic_week14);
                setTextColor(tx, 1);//회색
                break;
            case 15:
                tx.setBackgroundResource(R.drawable.circle_basic_week15);
                setTextColor(tx, 1);//회색
                break;
            case 16:
                tx.setBackgroundResource(R.drawable.circle_basic_week16);
                setTextColor(tx, 1);//회색
                break;
            case 17:
                tx.setBackgroundResource(R.drawable.circle_basic_week17);
                setTextColor(tx, 1);//회색
                break;
            case 21:
                tx.setBackgroundResource(R.drawable.circle_basic_week21);
                setTextColor(tx, 2);//흰색
                break;
            case 22:
                tx.setBackgroundResource(R.drawable.circle_basic_week22);
                setTextColor(tx, 2);//흰색
                break;
            case 23:
                tx.setBackgroundResource(R.drawable.circle_basic_week23);
                setTextColor(tx, 2);//흰색
                break;
            case 24:
                tx.setBackgroundResource(R.drawable.circle_basic_week24);
                setTextColor(tx, 2);//흰색
                break;
            case 25:
                tx.setBackgroundResource(R.drawable.circle_basic_week25);
                setTextColor(tx, 2);//흰색
                break;
            case 26:
                tx.setBackgroundResource(R.drawable.circle_basic_week26);
                setTextColor(tx, 2);//흰색
                break;
            case 27:
                tx.setBackgroundResource(R.drawable.circle_basic_week27);
                setTextColor(tx, 2);//흰색
                break;
            case 31:
                tx.setBackgroundResource(R.drawable.circle_basic_week31);
                setTextColor(tx, 1);//회색
                break;
            case 32:
                tx.setBackgroundResource(R.drawable.circle_basic_week32);
                setTextColor(tx, 1);//회색
                break;
            case 33:
                tx.setBackgroundResource(R.drawable.circle_basic_week33);
                setTextColor(tx, 1);//회색
                break;
            case 34:
                tx.setBackgroundResource(R.drawable.circle_basic_week34);
                setTextColor(tx, 1);//회색
                break;
            case 35:
                tx.setBackgroundResource(R.drawable.circle_basic_week35);
                setTextColor(tx, 1);//회색
                break;
            case 36:
                tx.setBackgroundResource(R.drawable.circle_basic_week36);
                setTextColor(tx, 1);//회색
                break;
            case 37:
                tx.setBackgroundResource(R.drawable.circle_basic_week37);
                setTextColor(tx, 1);//회색
                break;
            case 41:
                tx.setBackgroundResource(R.drawable.circle_basic_week41);
                setTextColor(tx, 1);//회색
                break;
            case 42:
                tx.setBackgroundResource(R.drawable.circle_basic_week42);
                setTextColor(tx, 1);//회색
                break;
            case 43:
                tx.setBackgroundResource(R.drawable.circle_basic_week43);
                setTextColor(tx, 1);//회색
                break;
            case 44:
                tx.setBackgroundResource(R.drawable.circle_basic_week44);
                setTextColor(tx, 1);//회색
                break;
            case 45:
                tx.setBackgroundResource(R.drawable.circle_basic_week45);
                setTextColor(tx, 1);//회색
                break;
            case 46:
                tx.setBackgroundResource(R.drawable.circle_basic_week46);
                setTextColor(tx, 1);//회색
                break;
            case 47:
                tx.setBackgroundResource(R.drawable.circle_basic_week47);
                setTextColor(tx, 1);//회색
                break;
            case 51:
                tx.setBackgroundResource(R.drawable.circle_basic_week51);
                setTextColor(tx, 1);//회색
                break;
            case 52:
                tx.setBackgroundResource(R.drawable.circle_basic_week52);
                setTextColor(tx, 1);//회색
                break;
            case 53:
                tx.setBackgroundResource(R.drawable.circle_basic_week53);
                setTextColor(tx, 1);//회색
                break;
            case 54:
                tx.setBackgroundResource(R.drawable.circle_basic_week54);
                setTextColor(tx, 1);//회색
                break;
            case 55:
                tx.setBackgroundResource(R.drawable.circle_basic_week55);
                setTextColor(tx, 1);//회색
                break;
            case 56:
                tx.setBackgroundResource(R.drawable.circle_basic_week56);
                setTextColor(tx, 1);//회색
                break;
            case 57:
                tx.setBackgroundResource(R.drawable.circle_basic_week57);
                setTextColor(tx, 1);//회색
                break;
            default:
                tx.setBackgroundResource(R.drawable.circle_basic_week1);//원
                break;
        }
    }
    /**
     * The position argument only picks the text colour: 1 gives gray, anything else white.
     */
    private void setTextColor(TextView tx, int position) {
        if (position == 1) {
            tx.setTextColor(getResources().getColor(R.color.textGrayBig));
        } else {
            tx.setTextColor(getResources().getColor(R.color.textWhiteBig));
        }
    }

    /**
     * A four-character time such as "9:30" becomes "09:30"; other lengths are left alone. The
     * change is written back into the list entry.
     */
    private void addLeadingZero(int i) {
        if (plannerTimeList.get(i).getFromTime().length() == 4) {
            plannerTimeList.get(i).setFromTime("0" + plannerTimeList.get(i).getFromTime());
        }
        if (plannerTimeList.get(i).getToTime().length() == 4) {
            plannerTimeList.get(i).setToTime("0" + plannerTimeList.get(i).getToTime());
        }
    }
    /**
     * Builds plannerTimeList for one day of the marked planner: one entry per seq from the
     * planner's fromTime to toTime, with plan data merged in from the stored rows; day-of-year
     * values outside the given year are moved into the neighbouring year first.
     */
    private void getPlannerTimeList(int toYear, int uncheckedDay, GridLayout grid) {
        Calendar cal = Calendar.getInstance();

        int year = 0;
        int todayPosition = 0;

        //연도 경계를 넘는 날짜 보정
        if (uncheckedDay < 1) {
            // Day 0 or less belongs to the previous year: the length of that year is read from its
            // last day, so 0 becomes 365 (or 366) and -2 becomes 363 (or 364).
            year = toYear - 1;
            cal.set(year, 11, 31);
            todayPosition = uncheckedDay + cal.get(Calendar.DAY_OF_YEAR);
        } else {
            // A value past the year's last day moves to the next year, e.g. 368 in a 365-day year
            // becomes day 3 of the next year.
            year = toYear;
            cal.set(year, 11, 31);
            if (uncheckedDay > cal.get(Calendar.DAY_OF_YEAR)) {
                year = toYear + 1;
                todayPosition = uncheckedDay - cal.get(Calendar.DAY_OF_YEAR);
            } else {
                todayPosition = uncheckedDay;
            }
        }

        // A new adapter is opened on every call and stored in the field, so later queries in this
        // class go through it.
        dbAdapter = new DataAdapterCalendar(this);
        dbAdapter.open();

        // Master rows are reached by seq - 1, so this list is expected to hold its slots in seq
        // order starting at seq 1.
        plannerMasterList = dbAdapter.getPlannerMasterList(planner.getTimeType());
        // Stored rows come back for the resolved year and day; only their seq is used to match
        // them to slots.
        plannerTimeListData = dbAdapter.getPlannerTimeListForWidget(plannerID, year, todayPosition, planner.getFromTime(), planner.getToTime());

        int fTime = planner.getFromTime();
        int tTime = planner.getToTime();
        int listCount = plannerTimeListData.size();

        plannerTimeList = new ArrayList<>();

        // fromTime and toTime are slot numbers here: the loop runs over seqs, both ends included.
        for (int i = fTime; i <= tTime; i++) {

            PlannerTimeCalendar pTime = new PlannerTimeCalendar();

            pTime.setPlannerID(this.planner.plannerID);
            pTime.setYear(year);
            pTime.setDay(todayPosition);
            pTime.setSeq(i);
            pTime.setAmpm(plannerMasterList.get(i - 1).getAmpm());
            pTime.setFromTime(plannerMasterList.get(i - 1).getFromTime());
            pTime.setToTime(plannerMasterList.get(i - 1).getToTime());
            // The first stored row with a matching seq supplies the plan data; slots without one
            // keep the empty values of a new PlannerTimeCalendar.
            for (int j = 0; j < listCount; j++) {
                if (plannerTimeListData.get(j).getSeq() == i) {
                    pTime.setColor(plannerTimeListData.get(j).getColor());
                    pTime.setPlanText(plannerTimeListData.get(j).getPlanText());
                    pTime.setRemark(plannerTimeListData.get(j).getRemark());
                    pTime.setAlarmKey(plannerTimeListData.get(j).getAlarmKey());
                    pTime.setAlarmSet(plannerTimeListData.get(j).getAlarmSet());
                    pTime.setAlarmType(plannerTimeListData.get(j).getAlarmType());
                    pTime.setAlarmTime(plannerTimeListData.get(j).getAlarmTime());
                    pTime.setRepeat(plannerTimeListData.get(j).getRepeat());
                    pTime.setDoneFlag(plannerTimeListData.get(j).getDoneFlag());
                    break;
                }
            }
            plannerTimeList.add(pTime);
        }

        // count and the grid's row count are both the slot count, and the drawing loops in
        // setPlannerTimeList rely on both.
        count = plannerTimeList.size();
        grid.setRowCount(count);

    }

    /**
     * Turns one picked date into its whole week: sets fromYear and fromDayOfYear, marks all seven
     * dates on the week calendar and writes "y.m.d ~ y.m.d" into the given label.
     */
    private void setWeekCopyFromSet(int yearInt, int monthInt, int dayInt, TextView selectTab1Week) {
        // The list always holds seven entries, from the week's first day to its last, in order.
        List<FromDateToDate> dateCopyObjList = getFromDateToDateList(yearInt, monthInt, dayInt);

        //캘린더 start작업
        Calendar c = Calendar.getInstance();

        // YEAR is set before DAY_OF_YEAR so the day number is read in the week's starting year.
        c.set(Calendar.YEAR, dateCopyObjList.get(0).getYear());
        c.set(Calendar.DAY_OF_YEAR, dateCopyObjList.get(0).getDay());

        fromYear = dateCopyObjList.get(0).getYear();
        fromDayOfYear = dateCopyObjList.get(0).getDay();

        int year0 = c.get(Calendar.YEAR);
        int month0 = c.get(Calendar.MONTH) + 1;
        int day0 = c.get(Calendar.DAY_OF_MONTH);

        // The old marks are cleared so no day from a previous week stays highlighted.
        materialCalendarView1.clearSelection();
        materialCalendarView1.setDateSelected(c.getTime(), true);
        // Calendar.add rolls over month and year ends, so a week that crosses into the next year
        // is still marked as seven days.
        c.add(Calendar.DATE, 1);
        materialCalendarView1.setDateSelected(c.getTime(), true);
        c.add(Calendar.DATE, 1);
        materialCalendarView1.setDateSelected(c.getTime(), true);
        c.add(Calendar.DATE, 1);
        materialCalendarView1.setDateSelected(c.getTime(), true);
        c.add(Calendar.DATE, 1);
        materialCalendarView1.setDateSelected(c.getTime(), true);
        c.add(Calendar.DATE, 1);
        materialCalendarView1.setDateSelected(c.getTime(), true);
        c.add(Calendar.DATE, 1);
        materialCalendarView1.setDateSelected(c.getTime(), true);

        // The end date comes from the seventh entry, which carries its own year, so a week
        // crossing the year end prints the right end year.
        c.set(Calendar.YEAR, dateCopyObjList.get(6).getYear());
        c.set(Calendar.DAY_OF_YEAR, dateCopyObjList.get(6).getDay());

        int year1 = c.get(Calendar.YEAR);
        int month1 = c.get(Calendar.MONTH) + 1;
        int day1 = c.get(Calendar.DAY_OF_MONTH);

        selectTab1Week.setText(year0 + "." + month0 + "." + day0 + " ~ " + year1 + "." + month1 + "." + day1);

    }

    /**
     * Returns the seven days of the week containing the given date as year plus day-of-year. It
     * also overwrites the fields year and day with the picked date.
     */
    private List<FromDateToDate> getFromDateToDateList(int yearInt, int monthInt, int dayInt) {

        Calendar cal = Calendar.getInstance();
        // month is zero-based here, as Calendar.set expects.
        cal.set(yearInt, monthInt, dayInt); //해당 년도, 월, 일 설정
        year = cal.get(Calendar.YEAR); //해당 년도
        day = cal.get(Calendar.DAY_OF_YEAR);
        int weekDay = cal.get(Calendar.DAY_OF_WEEK); //1(일요일)~7(토요일)

        FromDateToDate fromDateToDateObj = new FromDateToDate();

        List<FromDateToDate> fromDateToDateList = new ArrayList<>();

        // Monday-first weeks need a special case for Sunday, which Calendar numbers 1 and so would
        // otherwise open the next week instead of closing the current one.
        if (dayOrder == 1){
            // Sunday: day - 1 - 6 + 1 = day - 6 steps back to the previous Monday, e.g. day 100
            // gives 94.
            if (weekDay == 1) {
                cal.set(Calendar.DAY_OF_YEAR, day-weekDay -6 + 1);
                fromDateToDateObj.setYear(cal.get(Calendar.YEAR));
                fromDateToDateObj.setDay(cal.get(Calendar.DAY_OF_YEAR));
                fromDateToDateList .add(fromDateToDateObj);
            } else {
                // Other days step back to Monday: a Wednesday (weekDay 4) on day 100 gives 100 - 4
                // + 2 = 98.
                cal.set(Calendar.DAY_OF_YEAR, day-weekDay + 2);
                fromDateToDateObj.setYear(cal.get(Calendar.YEAR));
                fromDateToDateObj.setDay(cal.get(Calendar.DAY_OF_YEAR));
                fromDateToDateList .add(fromDateToDateObj);
            }
        } else {
            // Sunday-first: day - weekDay + 1 reaches the Sunday, e.g. a Wednesday on day 100
            // gives 97; a zero or negative result rolls into the previous year because Calendar is
            // lenient by default.
            cal.set(Calendar.DAY_OF_YEAR, day-weekDay + 1);
            fromDateToDateObj.setYear(cal.get(Calendar.YEAR));
            fromDateToDateObj.setDay(cal.get(Calendar.DAY_OF_YEAR));
            fromDateToDateList .add(fromDateToDateObj);
        }

        // Each step adds one day-of-year; past the year's last day the lenient Calendar carries
        // into the next year's day 1, and the year is read back each time.
        for (int i=1; i<7; i++){
            fromDateToDateObj = new FromDateToDate();
            cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 1);
            fromDateToDateObj.setYear(cal.get(Calendar.YEAR));
            fromDateToDateObj.setDay(cal.get(Calendar.DAY_OF_YEAR));
            fromDateToDateList .add(fromDateToDateObj);
        }

        return fromDateToDateList;
    }

    /**
     * Copies the six active sizes into the panel's labels; it has to run after any change to keep
     * the panel in step.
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
     * Each plus or minus button changes one active size by 1, saves all six at once into the slot
     * for the current timeType, then refreshes the labels. Nothing limits the value, so repeated
     * presses can take it to 0 or below.
     */
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.dateplus:
                pdfDateFontsize += 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.dateminus:
                pdfDateFontsize -= 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.plannerplus:
                pdfTitleFontSize += 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.plannerminus:
                pdfTitleFontSize -= 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.headerplus:
                pdfHeaderFontSize +=1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.headerminus:
                pdfHeaderFontSize -=1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.timeplus:
                pdfTimeFontSize +=1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.timeminus:
                pdfTimeFontSize -=1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.planplus:
                pdfItemFontSize += 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.planminus:
                pdfItemFontSize -= 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.memoplus:
                pdfMemoFontsize += 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.memominus:
                pdfMemoFontsize -= 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.btn_default:
                setSettingDefault();
                setSettingText();
                break;
        }
    }

    /**
     * Restores the built-in sizes for the current timeType and saves them; types 1 and 2 use 10
     * for plan and memo text, types 3 to 5 use 8. Any other timeType leaves the sizes as they are.
     */
    private void setSettingDefault() {
        if(timeType == 1){
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 10;
            pdfMemoFontsize = 9;
        } else if(timeType == 2){
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 10;
            pdfMemoFontsize = 9;
        } else if(timeType == 3){
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 8;
            pdfMemoFontsize = 8;
        } else if(timeType == 4){
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;

            pdfItemFontSize = 8;
            pdfMemoFontsize = 8;
        } else if(timeType == 5) {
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
     * Saves the six active sizes into the stored slot numbered by timeType; values other than 1 to
     * 5 save nothing.
     */
    private void setSettingStorage(int timeType) {
        switch (timeType){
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

    public void onToggleClicked(View view) {
        // Is the toggle on?
        boolean on = ((ToggleButton) view).isChecked();
        // Each toggle writes its on state into booleanCheckeds2; the week toggle also switches
        // calendars and layout radio buttons.
        switch(view.getId()) {
            case R.id.toggle_week:
                // Both groups are cleared, then the first week layout is checked, which sets
                // weekType to 1 through radioGroup2's listener; the day layouts are turned off so
                // they cannot be picked in week mode.
                if (on) {
                    booleanCheckeds2[0] = true;
                    radioGroup2.clearCheck();
                    radioGroup1.clearCheck();
                    weekDayMode = 1;
                    linearLayoutWeek.setVisibility(View.VISIBLE);
                    linearLayoutDay.setVisibility(View.GONE);

                    // The week buttons are enabled before rb_pdf11 is checked so the choice takes
                    // effect at once.
                    rb_pdf11.setEnabled(true);
                    rb_pdf12.setEnabled(true);
                    rb_pdf13.setEnabled(true);
                    rb_pdf11.setChecked(true);
                    rb_pdf12.setChecked(false);
                    rb_pdf13.setChecked(false);

                    rb_pdf21.setEnabled(false);
                    rb_pdf22.setEnabled(false);
                    rb_pdf23.setEnabled(false);

                    rb_pdf21.setChecked(false);
                    rb_pdf22.setChecked(false);
                    rb_pdf23.setChecked(false);

                    rb_pdf24.setEnabled(false);
                    rb_pdf24.setChecked(false);

                } else {
                    // Day mode mirrors the above: the week buttons are turned off and rb_pdf21 is
                    // checked, which sets pdfType to 1.
                    booleanCheckeds2[0] = false;
                    radioGroup2.clearCheck();
                    radioGroup1.clearCheck();
                    weekDayMode = 2;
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
            // Index 1 controls whether the planner name is printed under the title line.
            case R.id.toggle_name:
                if (on) {
                    booleanCheckeds2[1] = true;
                } else {
                    booleanCheckeds2[1] = false;
                }
                break;
            case R.id.toggle_date:
                if (on) {
                    booleanCheckeds2[2] = true;
                } else {
                    booleanCheckeds2[2] = false;
                }
                break;
            case R.id.toggle_color:
                if (on) {
                    booleanCheckeds2[3] = true;
                } else {
                    booleanCheckeds2[3] = false;
                }
                break;

        }
    }

    /**
     * Builds the whole PDF in memory: a week PDF is a single page, a day PDF one page per selected
     * date in calendar order; the document is then written to a timestamped file and opened or
     * shared.
     */
    private void createPdf(){
        pdfCount = 0;
        document = new PdfDocument();
        paint = new Paint();

        // The branch follows the week toggle, which onToggleClicked keeps in step with
        // weekDayMode.
        if(booleanCheckeds2[0]){
            eventLogging.setLogging("pdf_week_make_calendar", "pdf_week_make", "X");
            pdfCount++;

            switch (weekType){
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

        else {//pdf준비
            //날짜별

            eventLogging.setLogging("pdf_day_make_calendar", "pdf_day_make", "X");
            // This list was refreshed by the onClick listener just before this call, so it holds
            // the dates selected at the time of the click.
            int days = calendarSelectedDayList2.size();
            calendarSelectedDayList2Sorted = new ArrayList<>();
            calendarSelectedDayList2Sorted.clear();

            // Filled in selection order first only so it has the size the set calls below need.
            for(int i=0; i<days; i++){
                calendarSelectedDayList2Sorted .add(i,calendarSelectedDayList2.get(i));
            }

            // 각 날짜보다 이른 날짜의 개수를 세어 정렬된 위치에 넣는다.
            for(int k=0; k<days; k++){
                int count = 0;
                for(int j=0; j<days; j++) {
                    if (calendarSelectedDayList2.get(k).getYear() > calendarSelectedDayList2.get(j).getYear()) {
                        count++;
                    } else if (calendarSelectedDayList2.get(k).getYear() == calendarSelectedDayList2.get(j).getYear()) {
                        if (calendarSelectedDayList2.get(k).getMonth() > calendarSelectedDayList2.get(j).getMonth()) {
                            count++;
                        } else if (calendarSelectedDayList2.get(k).getMonth() == calendarSelectedDayList2.get(j).getMonth()) {
                            if (calendarSelectedDayList2.get(k).getDay() > calendarSelectedDayList2.get(j).getDay()) {
                                count++;
                            }
                        }
                    }
                }
                // count is the number of earlier selected dates, so each date lands in its
                // calendar position; the calendar holds each date once, so positions never
                // collide.
                calendarSelectedDayList2Sorted.set(count, calendarSelectedDayList2.get(k));
            }


            // Each sorted date becomes one page drawn by the layout chosen in radioGroup1.
            for(int i=0; i< days; i++){
                //이때의 i는 pdf페이지를 말한다.
                
                Calendar c = Calendar.getInstance();

                // CalendarDay gives year, month and day, but the builders want year plus
                // day-of-year, so the date is converted through Calendar.
                c.set(Calendar.YEAR, calendarSelectedDayList2Sorted.get(i).getYear());
                c.set(Calendar.MONTH, calendarSelectedDayList2Sorted.get(i).getMonth());
                c.set(Calendar.DAY_OF_MONTH, calendarSelectedDayList2Sorted.get(i).getDay());

                // The shared fields year and day are overwritten for each page and then passed
                // along.
                year = c.get(Calendar.YEAR);
                day = c.get(Calendar.DAY_OF_YEAR);

                switch (pdfType){
                    case 1:
                        buildDayPdfPageType1(year, day);
                        break;
                    case 2:
                        buildDayPdfPageType2(year, day);
                        break;
                    case 3:
                        buildDayPdfPageType3(year, day);
                        break;
                    case 4:
                        buildDayPdfPageType4(year, day);
                        break;
                }
            }

        }

        // The file name has second resolution, so two PDFs made within the same second get the
        // same name and the second replaces the first.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The folder lies under the app's own external files directory, which is also what the
        // FileProvider URI below has to point into.
        String directory_path = getExternalFilesDir(null)+"/DailySchedule/"+"pdf"+"/";
        String targetPdf = directory_path+"schedule_"+ timestamp +".pdf";
        File filePath = new File(targetPdf);
        File dir = new File(directory_path);

        // Make sure the pdf directory exists.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // try-with-resources closes the stream either way; a write failure closes the document and
        // returns, so nothing is opened or shared.
        try (FileOutputStream fos = new FileOutputStream(filePath)) {
            document.writeTo(fos);
            Toast.makeText(this, "Done", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // The exception text is shown to the user in the toast as well as logged.
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_SHORT).show();
            document.close();
            return;
        }

        // close the document
        document.close();

        File file1 = new File(targetPdf);

        // Opening uses a content URI from the FileProvider with read and write grants, since the
        // viewer app cannot read the app's files directly; if starting the viewer fails, for
        // example when no app handles PDF, a toast is shown instead.
        if (viewGetID == R.id.btn_make){
            eventLogging.setLogging("pdf_make_clicked_calendar", "clicked", "X");
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Uri fileUri = FileProvider.getUriForFile(PDFActivityCalendar.this, "kr.co.cysara.www.daily_schedule.fileprovider", file1);
                intent.setDataAndType(fileUri, "application/pdf");
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(PDFActivityCalendar.this, R.string.multi_pdf_not_open, Toast.LENGTH_SHORT).show();
            }
        } else if (viewGetID == R.id.btn_share) {
            // Sharing sends the same content URI through a chooser so the user picks the target
            // app.
            eventLogging.setLogging("pdf_share_clicked_calendar", "clicked", "X");
            Intent intent = new Intent();
            Uri uri = FileProvider.getUriForFile(PDFActivityCalendar.this, "kr.co.cysara.www.daily_schedule.fileprovider", file1);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("application/*");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intent, "Share PDF"));
        }


    }


    /**
     * First week layout on a 600 x 840 portrait page: a time column from x 50 to 130 and one
     * column per visible weekday from 130 to 550, rows filling y 150 to 780, with merged runs
     * drawn as coloured blocks with wrapped text.
     */
    private void buildWeekPdfPage1(){
        // Must run first: it fills year1..7 and day1..7, which the seven lists below are built
        // from.
        setSelectedWeekDate();

        // All seven days are aligned to this one master list, so row k means the same time slot in
        // every column.
        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType, planner.getFromTime(), planner.getToTime());

        plannerTimeList1 = buildPlanData(plannerID, year1, day1, plannerMasterList);
        plannerTimeList2 = buildPlanData(plannerID, year2, day2, plannerMasterList);
        plannerTimeList3 = buildPlanData(plannerID, year3, day3, plannerMasterList);
        plannerTimeList4 = buildPlanData(plannerID, year4, day4, plannerMasterList);
        plannerTimeList5 = buildPlanData(plannerID, year5, day5, plannerMasterList);
        plannerTimeList6 = buildPlanData(plannerID, year6, day6, plannerMasterList);
        plannerTimeList7 = buildPlanData(plannerID, year7, day7, plannerMasterList);

        // count is the number of slots, which becomes the number of table rows.
        count = plannerMasterList.size();
        // pdfCount is 1 here because createPdf incremented it before calling this builder.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);

        canvas = page.getCanvas();

        // Drawn first so everything else is painted over it.
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        int i;

        // The date line prints the week range from the summary label, not today's date.
        if (booleanCheckeds2[2]) {
            long now = System.currentTimeMillis();
            Date date = new Date(now);
            SimpleDateFormat CurDateFormat = new SimpleDateFormat("yyyy. MM. dd.");
            String strCurDate = CurDateFormat.format(date);
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + tv_selectWeek.getText().toString(), 570, 30, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        // Underline below the title; drawn whether or not the name itself is printed.
        canvas.drawLine(150, 100, 450, 100, paint);
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);

        // Gray header band from y 120 to 150 across the full table width.
        Rect rect = new Rect(50, 120, 550, 150);
        canvas.drawRect(rect, paint);

        canvas.drawLine(50,120, 550,120,paint);
        canvas.drawLine(50,150, 550,150,paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);

        // Example: with Saturday and Sunday hidden dayCount is 5 and each column is 84 units wide.
        float defWidth = 420/(float) dayCount;

        // Time heading centred in the 50 to 130 column.
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);

        // Counts the columns drawn so far, so hidden days leave no gap and labels stay centred in
        // their columns.
        int startposition = 0;

        // Monday-first order runs day1 to day7; Sunday-first puts day7 (Sunday) first. Example
        // with all seven shown: defWidth 60, so the third label is centred at 130 + 2·60 + 30 =
        // 280.
        if(dayOrder == 1) {
            if(day1OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 130 + startposition*defWidth + defWidth /2, 140, paint);
                startposition++;
            }
            if(day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 130 + startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }
            if(day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }

            if(day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }
            if(day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }
            if(day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }
            if(day7OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
            }
        }
        else{
            if(day7OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }
            if(day1OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }
            if(day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }
            if(day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 130+ startposition*defWidth+ defWidth /2,140, paint);
                startposition++;
            }
            if(day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }
            if(day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }
            if(day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
            }
        }

        // Row height, e.g. 630 / 24 slots = 26.25.
        float step = 630/(float) count;
        // One pass per time slot k (1-based) draws the time label and then one cell per visible
        // weekday.
        for (int k = 1; k <= count; k++) {
            // shift afternoon rows by 12 hours
            if(displayTimetype == 2) {
                // Only list 1 is shifted, because only list 1 supplies the time column; the same
                // boundary seqs as in the preview apply.
                if (timeType == 1) {
                    if (plannerTimeList1.get(k - 1).getSeq() == 13) {
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    } else if (plannerTimeList1.get(k - 1).getSeq() > 13 && plannerTimeList1.get(k - 1).getSeq() < 25) {
                        plannerTimeList1.get(k - 1).setFromTime(add12hour(plannerTimeList1.get(k - 1).getFromTime()));
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    }
                } else if (timeType == 2) {
                    if (plannerTimeList1.get(k - 1).getSeq() == 26) {
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    } else if (plannerTimeList1.get(k - 1).getSeq() > 26 && plannerTimeList1.get(k - 1).getSeq() < 49) {
                        plannerTimeList1.get(k - 1).setFromTime(add12hour(plannerTimeList1.get(k - 1).getFromTime()));
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    }
                } else if (timeType == 3) {
                    if (plannerTimeList1.get(k - 1).getSeq() == 78) {
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    } else if (plannerTimeList1.get(k - 1).getSeq() > 78 && plannerTimeList1.get(k - 1).getSeq() < 145) {
                        plannerTimeList1.get(k - 1).setFromTime(add12hour(plannerTimeList1.get(k - 1).getFromTime()));
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    }
                } else if (timeType == 4) {
                    if (plannerTimeList1.get(k - 1).getSeq() == 52) {
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    } else if (plannerTimeList1.get(k - 1).getSeq() > 52 && plannerTimeList1.get(k - 1).getSeq() < 97) {
                        plannerTimeList1.get(k - 1).setFromTime(add12hour(plannerTimeList1.get(k - 1).getFromTime()));
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    }
                } else if (timeType == 5) {
                    if (plannerTimeList1.get(k - 1).getSeq() == 156) {
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    } else if (plannerTimeList1.get(k - 1).getSeq() > 156 && plannerTimeList1.get(k - 1).getSeq() < 289) {
                        plannerTimeList1.get(k - 1).setFromTime(add12hour(plannerTimeList1.get(k - 1).getFromTime()));
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    }
                }
            }
              // Time font size is set for every row because the cell drawing below switches to the
              // item size.
              paint.setTextSize(pdfTimeFontSize);
            // Types 1 and 2 label every row, centred vertically: y = 150 + k·step - step/2 + 4.
            if (timeType == 1 || timeType == 2) {
                paint.setColor(Color.BLACK);
                canvas.drawLine(50, 150 + k * step, 130, 150 + k * step, paint);

                if (displayTimetype2 == 1) {
                    canvas.drawText(plannerTimeList1.get(k - 1).getFromTime() + " ~ " + plannerTimeList1.get(k - 1).getToTime(), 90, 150 + k * step - step / 2 + 4, paint);
                }     else {
                    canvas.drawText(plannerTimeList1.get(k - 1).getFromTime(), 90, 150 + k * step - step / 2 + 4, paint);
                }
            }
            else if(timeType == 3){
                paint.setColor(Color.BLACK);

                // Type 3 labels groups of three slots: a line and label appear only at seqs
                // divisible by 3, with the label's start taken from two rows back (or row 0 near
                // the top). Example: with 10 rows starting at seq 1, labels fall at k = 3, 6 and
                // 9, and k = 10 is the leftover row.
                if (plannerTimeList1.get(k - 1).getSeq() % 3 == 0) {
                    canvas.drawLine(50, 150 + k * step, 130, 150 + k * step, paint);
                    // Near the top the group may be cut short if the planner starts mid-group, so
                    // the label starts from row 0.
                    if(k < 3) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(k - 1).getToTime(), 90, 150 + k * step - step + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, 150 + k * step - step  + 2, paint);
                        }
                    } else {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(k - 1-2).getFromTime() + " ~ " + plannerTimeList1.get(k - 1).getToTime(), 90, 150 + k * step - step  + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(k - 1-2).getFromTime() , 90, 150 + k * step - step  + 2, paint);
                        }
                    }

                }
                else if( k == count) {
                    canvas.drawLine(50, 150 + k * step, 130, 150 + k * step, paint);
                    // The leftover group at the bottom starts count % 3 - 1 rows back, clamped at
                    // 0; e.g. count 11 gives 1, so the label covers rows 9 to 10.
                    int remain = (count % 3) - 1;
                    if( remain < 0 ) remain = 0;
                    if (displayTimetype2 == 1) {
                        canvas.drawText(plannerTimeList1.get(k - 1-remain).getFromTime() + " ~ " + plannerTimeList1.get(count-1).getToTime(), 90, 150 + k * step  + 2, paint);
                    } else {
                        canvas.drawText(plannerTimeList1.get(k - 1-remain).getFromTime(), 90, 150 + k * step + 2, paint);
                    }
                }
            }else if(timeType == 4){
                paint.setColor(Color.BLACK);

                // Type 4 groups slots in pairs with the same pattern, labelled at even seqs.
                if (plannerTimeList1.get(k - 1).getSeq() % 2 == 0) {
                    canvas.drawLine(50, 150 + k * step, 130, 150 + k * step, paint);
                    if(k < 3) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(k - 1).getToTime(), 90, 150 + k * step - step + 3, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, 150 + k * step - step  + 3, paint);
                        }
                    } else {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(k - 1-1).getFromTime() + " ~ " + plannerTimeList1.get(k - 1).getToTime(), 90, 150 + k * step - step  + 3, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(k - 1-1).getFromTime() , 90, 150 + k * step - step  + 3, paint);
                        }
                    }

                }
                else if( k == count) {
                    canvas.drawLine(50, 150 + k * step, 130, 150 + k * step, paint);
                    // With pairs the leftover is count % 2 - 1, which is always 0 after the clamp,
                    // so the last row is labelled alone.
                    int remain = (count % 2) - 1;
                    if( remain < 0 ) remain = 0;
                    if (displayTimetype2 == 1) {
                        canvas.drawText(plannerTimeList1.get(k - 1-remain).getFromTime() + " ~ " + plannerTimeList1.get(count-1).getToTime(), 90, 150 + k * step  + 3, paint);
                    } else {
                        canvas.drawText(plannerTimeList1.get(k - 1-remain).getFromTime(), 90, 150 + k * step + 3, paint);
                    }
                }
            }else if(timeType == 5){
                paint.setColor(Color.BLACK);

                // Type 5 groups six slots: labels at seqs divisible by 6, starting five rows back,
                // drawn two rows above the group's bottom line.
                if (plannerTimeList1.get(k - 1).getSeq() % 6 == 0) {
                    canvas.drawLine(50, 150 + k * step, 130, 150 + k * step, paint);
                    if(k < 6) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(k - 1).getToTime(), 90, 150 + k * step - step * 2 + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, 150 + k * step - step * 2 + 2, paint);
                        }
                    } else {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(k - 1 - 5).getFromTime() + " ~ " + plannerTimeList1.get(k - 1).getToTime(), 90, 150 + k * step - step * 2 + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(k - 1 - 5).getFromTime(), 90, 150 + k * step - step * 2 + 2, paint);
                        }
                    }

                }
                else if( k == count) {
                    canvas.drawLine(50, 150 + k * step, 130, 150 + k * step, paint);
                    // The leftover group at the bottom goes back count % 6 - 1 rows, e.g. count 20
                    // gives 1.
                    int remain = (count % 6) - 1;
                    if( remain < 0 ) remain = 0;
                    if (displayTimetype2 == 1) {
                        canvas.drawText(plannerTimeList1.get(k - 1 - remain).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, 150 + k * step - step + 2, paint);
                    } else {
                        canvas.drawText(plannerTimeList1.get(k - 1 - remain).getFromTime() , 90, 150 + k * step - step + 2, paint);
                    }
                }
            }

            // Plan cell text uses the item size; the time size set above would otherwise carry
            // over.
            paint.setTextSize(pdfItemFontSize);

            // Horizontal column index among visible days; incremented after each visible day so
            // hidden days take no space.
            int posLeft=0;
            // Column order follows dayOrder: Monday to Sunday here, Sunday first in the else
            // branch.
            if (dayOrder == 1) {        //월~일 순서
                //월요일
                if (day1OnOff == 1) {
                    // A slot with plan text is part of a run; a slot without text only gets its
                    // bottom line.
                    if(plannerTimeList1.get(k - 1).getPlanText() != null) {
                        // Number of following rows that repeat this text, e.g. rows 4, 5 and 6
                        // equal gives 2 at row 4.
                        int samecount = sameTextCount(k-1, plannerTimeList1);
                        int pos = 1;
                        // Must run before colorBackground is used for the fill and before
                        // drawTextPaint reads colorText.
                        setColor(plannerTimeList1.get(k - 1).getColor());
                        // The block is filled only at the run's first row and covers samecount + 1
                        // rows; with rows 4 to 6 equal it spans y from 150 + 3·step to 150 +
                        // 6·step.
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList1.get(k - 1).getPlanText().equals(plannerTimeList1.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }
                        // The separator is drawn only where the next row's text differs, so a run
                        // reads as one block.
                        paint.setColor(Color.BLACK);
                        // k < count guards the look-ahead to row k, which does not exist on the
                        // last row.
                        if (k < count && !plannerTimeList1.get(k - 1).getPlanText().equals(plannerTimeList1.get(k).getPlanText())) {
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                        }
                        // The last row always gets its bottom line to close the table.
                        if (k == count) {
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                        }
                        // The first row has no previous row, so "" is passed as the previous text
                        // and drawTextPaint always draws it.
                        if (k == 1) {
                            drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList1.get(k - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList1.get(k - 1).getPlanText(), plannerTimeList1.get(k - 2).getPlanText());
                        }
                    }
                    else{
                        // Rows without plan text still get a bottom line, so empty slots show as
                        // grid cells.
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                    }
                    // Advanced whether or not the row had text, so the next weekday stays in its
                    // own column.
                    posLeft++;
                }

                //화요일
                if (day2OnOff == 1) {
                    // Tuesday and the other weekdays below repeat the Monday steps with their own
                    // list and the next column.
                    if(plannerTimeList2.get(k - 1).getPlanText() != null){
                        int samecount = sameTextCount(k-1, plannerTimeList2);

                        int pos = 1;
                        setColor(plannerTimeList2.get(k - 1).getColor());
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList2.get(k - 1).getPlanText().equals(plannerTimeList2.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }
                            paint.setColor(Color.BLACK);
                            if (k < count && !plannerTimeList2.get(k - 1).getPlanText().equals(plannerTimeList2.get(k).getPlanText())) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == count) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == 1) {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList2.get(k - 1).getPlanText(), "");
                            } else {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList2.get(k - 1).getPlanText(), plannerTimeList2.get(k - 2).getPlanText());
                            }
                        }
                        else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                    }
                    posLeft++;
                }

                //수요일
                if (day3OnOff == 1) {
                    if(plannerTimeList3.get(k - 1).getPlanText() != null) {
                        int samecount = sameTextCount(k-1, plannerTimeList3);

                        int pos = 1;
                        setColor(plannerTimeList3.get(k - 1).getColor());
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList3.get(k - 1).getPlanText().equals(plannerTimeList3.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }

                            paint.setColor(Color.BLACK);
                            if (k < count && !plannerTimeList3.get(k - 1).getPlanText().equals(plannerTimeList3.get(k).getPlanText())) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == count) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == 1) {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList3.get(k - 1).getPlanText(), "");
                            } else {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList3.get(k - 1).getPlanText(), plannerTimeList3.get(k - 2).getPlanText());
                            }
                        }
                        else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                    }
                    posLeft++;
                }
                //목요일
                if (day4OnOff == 1) {
                    if(plannerTimeList4.get(k - 1).getPlanText() != null){
                        int samecount = sameTextCount(k-1, plannerTimeList4);

                        int pos = 1;
                        setColor(plannerTimeList4.get(k - 1).getColor());
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList4.get(k - 1).getPlanText().equals(plannerTimeList4.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }
                            paint.setColor(Color.BLACK);
                            if (k < count && !plannerTimeList4.get(k - 1).getPlanText().equals(plannerTimeList4.get(k).getPlanText())) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == count) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == 1) {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList4.get(k - 1).getPlanText(), "");
                            } else {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList4.get(k - 1).getPlanText(), plannerTimeList4.get(k - 2).getPlanText());
                            }
                        }
                        else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                    }
                    posLeft++;
                }
                //금요일
                if (day5OnOff == 1) {
                    if(plannerTimeList5.get(k - 1).getPlanText() != null){
                        int samecount = sameTextCount(k-1, plannerTimeList5);

                        int pos = 1;
                        setColor(plannerTimeList5.get(k - 1).getColor());
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList5.get(k - 1).getPlanText().equals(plannerTimeList5.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }

                            paint.setColor(Color.BLACK);
                            if (k < count && !plannerTimeList5.get(k - 1).getPlanText().equals(plannerTimeList5.get(k).getPlanText())) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == count) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == 1) {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList5.get(k - 1).getPlanText(), "");
                            } else {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList5.get(k - 1).getPlanText(), plannerTimeList5.get(k - 2).getPlanText());
                            }
                        }
                        else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                    }
                    posLeft++;
                }
                //토요일
                if (day6OnOff == 1) {
                    if(plannerTimeList6.get(k - 1).getPlanText() != null){
                        int samecount = sameTextCount(k-1, plannerTimeList6);

                        int pos = 1;
                        setColor(plannerTimeList6.get(k - 1).getColor());
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList6.get(k - 1).getPlanText().equals(plannerTimeList6.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }
                            paint.setColor(Color.BLACK);
                            if (k < count && !plannerTimeList6.get(k - 1).getPlanText().equals(plannerTimeList6.get(k).getPlanText())) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == count) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == 1) {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList6.get(k - 1).getPlanText(), "");
                            } else {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList6.get(k - 1).getPlanText(), plannerTimeList6.get(k - 2).getPlanText());
                            }
                        }
                        else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                    }
                    posLeft++;
                }
                //일요일
                if (day7OnOff == 1) {
                    if(plannerTimeList7.get(k - 1).getPlanText() != null){
                        int samecount = sameTextCount(k-1, plannerTimeList7);

                        int pos = 1;
                        setColor(plannerTimeList7.get(k - 1).getColor());
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList7.get(k - 1).getPlanText().equals(plannerTimeList7.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }
                            paint.setColor(Color.BLACK);
                            if (k < count && !plannerTimeList7.get(k - 1).getPlanText().equals(plannerTimeList7.get(k).getPlanText())) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == count) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == 1) {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList7.get(k - 1).getPlanText(), "");
                            } else {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList7.get(k - 1).getPlanText(), plannerTimeList7.get(k - 2).getPlanText());
                            }
                        }
                        else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                    }
                    posLeft++;
                }
            }
            else   {                                                         // PDF 출력  일 -- 토
                //일요일
                if (day7OnOff == 1)  {
                    // In Sunday-first order Sunday's list 7 fills the first column;
                    // setSelectedWeekDate stores the Sunday in slot 7 in both orders.
                    if(plannerTimeList7.get(k - 1).getPlanText() != null){
                        int samecount = sameTextCount(k-1, plannerTimeList7);

                        int pos = 1;
                        setColor(plannerTimeList7.get(k - 1).getColor());
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList7.get(k - 1).getPlanText().equals(plannerTimeList7.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }
                                paint.setColor(Color.BLACK);
                                if (k < count && !plannerTimeList7.get(k - 1).getPlanText().equals(plannerTimeList7.get(k).getPlanText())) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == count) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == 1) {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList7.get(k - 1).getPlanText(), "");
                                } else {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList7.get(k - 1).getPlanText(), plannerTimeList7.get(k - 2).getPlanText());
                                }

                            }
                            else{
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                        }
                        posLeft++;
                    }

                //월요일
                if (day1OnOff == 1) {
                    // Monday follows Sunday in this order; the drawing steps are the same as in
                    // the Monday-first branch.
                    if(plannerTimeList1.get(k - 1).getPlanText() != null){
                        int samecount = sameTextCount(k-1, plannerTimeList1);

                        int pos = 1;
                        setColor(plannerTimeList1.get(k - 1).getColor());
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList1.get(k - 1).getPlanText().equals(plannerTimeList1.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (k < count && !plannerTimeList1.get(k - 1).getPlanText().equals(plannerTimeList1.get(k).getPlanText())) {
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                        }
                        if (k == count) {
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                        }
                        if (k == 1) {
                            drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList1.get(k - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList1.get(k - 1).getPlanText(), plannerTimeList1.get(k - 2).getPlanText());
                        }

                    }
                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                    }
                    posLeft++;
                }

                //화요일
                if (day2OnOff == 1) {
                    if(plannerTimeList2.get(k - 1).getPlanText() != null) {
                        int samecount = sameTextCount(k-1, plannerTimeList2);

                        int pos = 1;
                        setColor(plannerTimeList2.get(k - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList2.get(k - 1).getPlanText().equals(plannerTimeList2.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }

                                paint.setColor(Color.BLACK);
                                if (k < count && !plannerTimeList2.get(k - 1).getPlanText().equals(plannerTimeList2.get(k).getPlanText())) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == count) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == 1) {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList2.get(k - 1).getPlanText(), "");
                                } else {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList2.get(k - 1).getPlanText(), plannerTimeList2.get(k - 2).getPlanText());
                                }
                            } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                        }
                        posLeft++;
                    }

                //수요일
                if (day3OnOff == 1) {
                    if(plannerTimeList3.get(k - 1).getPlanText() != null) {
                        int samecount = sameTextCount(k-1, plannerTimeList3);

                        int pos = 1;
                        setColor(plannerTimeList3.get(k - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList3.get(k - 1).getPlanText().equals(plannerTimeList3.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }

                                paint.setColor(Color.BLACK);
                                if (k < count && !plannerTimeList3.get(k - 1).getPlanText().equals(plannerTimeList3.get(k).getPlanText())) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == count) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == 1) {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList3.get(k - 1).getPlanText(), "");
                                } else {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList3.get(k - 1).getPlanText(), plannerTimeList3.get(k - 2).getPlanText());
                                }
                            } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                        }
                        posLeft++;
                    }
                //목요일
                if (day4OnOff == 1) {
                    if(plannerTimeList4.get(k - 1).getPlanText() != null) {
                        int samecount = sameTextCount(k-1, plannerTimeList4);

                        int pos = 1;
                        setColor(plannerTimeList4.get(k - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList4.get(k - 1).getPlanText().equals(plannerTimeList4.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }

                            paint.setColor(Color.BLACK);
                            if (k < count && !plannerTimeList4.get(k - 1).getPlanText().equals(plannerTimeList4.get(k).getPlanText())) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == count) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == 1) {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList4.get(k - 1).getPlanText(), "");
                            } else {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList4.get(k - 1).getPlanText(), plannerTimeList4.get(k - 2).getPlanText());
                            }
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                        }
                        posLeft++;
                    }
                //금요일
                if (day5OnOff == 1) {
                    if(plannerTimeList5.get(k - 1).getPlanText() != null) {
                        int samecount = sameTextCount(k-1, plannerTimeList5);

                        int pos = 1;
                        setColor(plannerTimeList5.get(k - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList5.get(k - 1).getPlanText().equals(plannerTimeList5.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }
                                paint.setColor(Color.BLACK);
                                if (k < count && !plannerTimeList5.get(k - 1).getPlanText().equals(plannerTimeList5.get(k).getPlanText())) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == count) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == 1) {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList5.get(k - 1).getPlanText(), "");
                                } else {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList5.get(k - 1).getPlanText(), plannerTimeList5.get(k - 2).getPlanText());
                                }
                            } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                        }
                        posLeft++;
                    }
                //토요일
                if (day6OnOff == 1) {
                    if(plannerTimeList6.get(k - 1).getPlanText() != null){
                        int samecount = sameTextCount(k-1, plannerTimeList6);

                        int pos = 1;
                        setColor(plannerTimeList6.get(k - 1).getColor());
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList6.get(k - 1).getPlanText().equals(plannerTimeList6.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }

                                paint.setColor(Color.BLACK);
                                if (k < count && !plannerTimeList6.get(k - 1).getPlanText().equals(plannerTimeList6.get(k).getPlanText())) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == count) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == 1) {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList6.get(k - 1).getPlanText(), "");
                                } else {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList6.get(k - 1).getPlanText(), plannerTimeList6.get(k - 2).getPlanText());
                                }
                            } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                        }
                        posLeft++;
                    }
                }
            }

        // Vertical lines: the table's left edge, the time column edge, then one line after each
        // visible weekday, the last at 130 + dayCount·defWidth = 550.
        paint.setColor(Color.BLACK);
        canvas.drawLine(50,120,50,780,paint);
        canvas.drawLine(130,120, 130,780, paint);
        for(i=1;i<=dayCount; i++){
            canvas.drawLine(130+i*defWidth,120, 130+i*defWidth,780,paint);
        }
        // The page must be finished before the document is written or another page is started.
        document.finishPage(page);
    }


    /**
     * Fills year1..7 and day1..7 for the week of the first date in the week calendar's selection,
     * so that slot 1 is always Monday and slot 7 always Sunday. Needs a non-empty selection, which
     * onClick checks before createPdf runs.
     */
    private void setSelectedWeekDate() {

        // month from CalendarDay is passed straight to Calendar.set, which expects it zero-based.
        Calendar c2 = Calendar.getInstance();
        c2.set(calendarSelectedDayList1.get(0).getYear(), calendarSelectedDayList1.get(0).getMonth(), calendarSelectedDayList1.get(0).getDay());

         // The shared fields year and day are overwritten with the first selected date.
         year = c2.get(Calendar.YEAR);
         day = c2.get(Calendar.DAY_OF_YEAR);

        // Day of week as Calendar numbers it: 1 Sunday to 7 Saturday.
        int day0 = c2.get(Calendar.DAY_OF_WEEK);

        // Same start-of-week rule as getFromDateToDateList, so the PDF covers the week the preview
        // shows.
        if (dayOrder == 1) {

            if (day0 == 1) {
                // Sunday steps back six days to the Monday before: day - 1 - 5.
                c2.set(Calendar.DAY_OF_YEAR, (day - day0 - 5));
                year1 = c2.get(Calendar.YEAR);
                day1 = c2.get(Calendar.DAY_OF_YEAR);
            } else {
                // Other days step back to Monday: day - day0 + 2.
                c2.set(Calendar.DAY_OF_YEAR, (day - day0 + 2));
                year1 = c2.get(Calendar.YEAR);
                day1 = c2.get(Calendar.DAY_OF_YEAR);
            }

            // Each next day is one day-of-year further on; the lenient Calendar carries past the
            // year end, and year is read back for each day.
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year2 = c2.get(Calendar.YEAR);
            day2 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year3 = c2.get(Calendar.YEAR);
            day3 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year4 = c2.get(Calendar.YEAR);
            day4 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year5 = c2.get(Calendar.YEAR);
            day5 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year6 = c2.get(Calendar.YEAR);
            day6 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year7 = c2.get(Calendar.YEAR);
            day7 = c2.get(Calendar.DAY_OF_YEAR);

        } else {
            // In Sunday-first weeks the Sunday opens the week but still goes to slot 7, and Monday
            // to Saturday follow in slots 1 to 6.
            c2.set(Calendar.DAY_OF_YEAR, (day - day0 + 1));
            year7 = c2.get(Calendar.YEAR);
            day7 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year1 = c2.get(Calendar.YEAR);
            day1 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year2 = c2.get(Calendar.YEAR);
            day2 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year3 = c2.get(Calendar.YEAR);
            day3 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year4 = c2.get(Calendar.YEAR);
            day4 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year5 = c2.get(Calendar.YEAR);
            day5 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year6 = c2.get(Calendar.YEAR);
            day6 = c2.get(Calendar.DAY_OF_YEAR);
        }
    }

    /**
     * Builds one day's rows for the PDF: one entry per master slot, taking colour, text, remark
     * and done flag from any stored row with the same seq.
     */
    private List buildPlanData(int plannerID, int year, int day, List<PlannerMaster> plannerMasterList){

        int mastersize = plannerMasterList.size();

        List<PlannerTimeCalendar> plannerTimeList_temp = new ArrayList<>();
        PlannerTimeCalendar plannerTime;

        // The parameter plannerTimeList hides the field of the same name; only this local query
        // result is read here.
        List<PlannerTimeCalendar> plannerTimeList = dbAdapter.getPlannerTimeList(plannerID, year, day, planner.getFromTime(), planner.getToTime());

        int plantimesize = plannerTimeList.size();

        // Output order and size follow the master list, so lists built for different days line up
        // row by row.
        for(int i=0; i< mastersize; i++){
            plannerTime = new PlannerTimeCalendar();
            plannerTime.setPlannerID(plannerID);
            plannerTime.setYear(year);
            plannerTime.setDay(day);
            plannerTime.setSeq(plannerMasterList.get(i).getSeq());
            plannerTime.setAmpm(plannerMasterList.get(i).getAmpm());
            plannerTime.setFromTime(plannerMasterList.get(i).getFromTime());
            plannerTime.setToTime(plannerMasterList.get(i).getToTime());

            // The matching loop has no break, so when two stored rows share a seq the later one
            // wins.
            for(int j=0; j<plantimesize; j++){
                if(plannerMasterList.get(i).getSeq() == plannerTimeList.get(j).getSeq()){
                    plannerTime.setColor(plannerTimeList.get(j).getColor());
                    plannerTime.setPlanText(plannerTimeList.get(j).getPlanText());
                    plannerTime.setRemark(plannerTimeList.get(j).getRemark());
                    plannerTime.setDoneFlag(plannerTimeList.get(j).getDoneFlag());
                }
            }
            plannerTimeList_temp.add(plannerTime);
        }
        return plannerTimeList_temp;
    }

    /**
     * Draws one run's wrapped text inside a table cell. k is the 1-based first row, align 0 left
     * or 1 centre, i the column index, lineWidth the column width, lineHeight the row height,
     * timesize the extra rows the run covers. Continuation rows (text equal to planTextTemp) draw
     * nothing.
     */
    private void drawTextPaint(int k, int align, int i, float lineWidth, float lineHeight, int timesize, int textsize, String planText, String planTextTemp) {

        // A null text is drawn as an empty layout rather than failing.
        if (planText == null) {
            planText = "";
        }
        // A separate TextPaint keeps the shared paint's size, alignment and colour unchanged for
        // the caller.
        final TextPaint paint2 = new TextPaint();

        // Any other align value leaves the paint's default alignment.
        if (align == 0) {
            paint2.setTextAlign(Paint.Align.LEFT);
        }else if(align == 1){
            paint2.setTextAlign(Paint.Align.CENTER);
        }

        paint2.setAntiAlias(true);
        paint2.setTypeface(mfont);
        paint2.setStyle(Paint.Style.FILL_AND_STROKE);
        //색상표시 해지 시, 글자색 검정
        if(booleanCheckeds2[3]){
            // colorText comes from the caller's last setColor call; with colours off the text is
            // black.
            paint2.setColor(colorText);
        } else {
            paint2.setColor(Color.BLACK);
        }
        if(timesize == 0){
            paint2.setTextSize(textsize);
        }else{
            paint2.setTextSize(textsize);
        }
        // Wraps the text at the column width; the text is not clipped, so lines past the run's
        // height spill into the rows below.
        StaticLayout staticLayout = new StaticLayout(planText, paint2, (int)lineWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        // The save and restore pair keeps the translate below from shifting later drawing on the
        // page.
        canvas.save();

        // The run covers rows k-1 to k+timesize, so textY is its vertical middle. Example: step
        // 26.25, k 4, timesize 2 gives 78.75 to 157.5 and a middle of 118.125.
        float textFromY = (k-1)*lineHeight;
        float textToY = (k+timesize)*lineHeight;
        float textY = (textFromY + textToY)/2;
        float boxHeight = textToY - textFromY;
        // Extra height of the wrapped text beyond its first line, e.g. three lines at size 10 give
        // 20.
        int lineCount = (staticLayout.getLineCount()-1)*textsize;

        // The lift uses the row height when the run box is under 5 units tall and half the text
        // size otherwise.
        float pixel = (boxHeight < 5) ? lineHeight : textsize/2;

            float height = 0;

            // Single-line text gets no extra lift; with size 10 in the example above the text
            // starts at 118.125 + 150 - 5 = 263.125.
            if (lineCount != 0) {
                // Multi-line text is lifted by its extra height, capped at half the run box, e.g.
                // 20 fits under 39.4 and the lift becomes 20 - 5 = 15.
                if (boxHeight / 2 < lineCount) {

                    height = boxHeight / 2 - pixel;
                } else {
                    height = lineCount - pixel;
                }
            }
            // Left-aligned text starts 5 units inside its column: at i 0 with width 180 that is x
            // 135, at i 1 it is 315, just past the line at 310.
            if (align == 0) {

                // The first row always draws; later rows draw only when their text differs from
                // the row above, so a run's text appears once.
                if (k == 1) {
                    canvas.translate(lineWidth * i + 135, textY + 150 - pixel - height);
                    staticLayout.draw(canvas);
                } else if (planText.equals(planTextTemp)) {
                } else {
                    canvas.translate(lineWidth * i + 135, textY + 150 - pixel - height);
                    staticLayout.draw(canvas);
                }
            } else if (align == 1) {

                // Centred text is placed at the column's midpoint, lineWidth·i + 130 +
                // lineWidth/2.
                if (k == 1){

                    canvas.translate(lineWidth * i + 130 + (lineWidth / 2), textY + 150 - pixel - height);
                    staticLayout.draw(canvas);
                } else if (planText.equals(planTextTemp)) {
                } else {
                    canvas.translate(lineWidth * i + 130 + (lineWidth / 2), textY + 150 - pixel - height);
                    staticLayout.draw(canvas);
                }
            }
        // Restores the canvas state saved before the translate, whether or not anything was drawn.
        canvas.restore();
    }

    /**
     * Draws wrapped plan or memo text for the third day layout. align 1 places it just below the
     * card top, align 2 near the card middle; i and j are the x and y origin, k the 1-based card
     * index.
     */
    private void drawTextPaint2(int align, int k, int i, int j, float lineWidth, float lineHeight, int textsize, String planText, String planTextTemp) {

        if (planText == null) {
            planText = "";
        }
        final TextPaint paint2 = new TextPaint();

        paint2.setTextAlign(Paint.Align.LEFT);

        paint2.setAntiAlias(true);
        paint2.setTypeface(mfont);
        paint2.setStyle(Paint.Style.FILL_AND_STROKE);
        //색상표시 해지 시, 글자색 검정
        if(booleanCheckeds2[3]){
            paint2.setColor(colorText);
        }else {
            paint2.setColor(Color.BLACK);
        }

        paint2.setTextSize(textsize);

        // The 0.9 spacing multiplier packs wrapped lines a little tighter than normal.
        StaticLayout staticLayout = new StaticLayout(planText, paint2, (int) lineWidth, Layout.Alignment.ALIGN_NORMAL, 0.9f, 0.0f, false);

        canvas.save();
        // Top of card k relative to j.
        float textY = (k-1)*lineHeight;
        float diff = 0;
        // Non-zero only when the text wraps onto more than one line.
        float boxHeight = (staticLayout.getLineCount()-1)*textsize;
        if(boxHeight != 0){
            diff = 1.0f;
        }else{
            diff = 1.2f;
        }
        // The offset is 1.2 or 1.0 times the text size and is reduced for larger sizes: size 12 on
        // one line gives 14.4 - 6 = 8.4, size 16 gives 19.2 - 12 = 7.2.
        diff = diff*textsize;
        // Sizes of 10 or less keep the full offset.
        if(textsize>10 && textsize<15){
            diff = diff-(textsize*0.5f);
        }else if(textsize>=15 && textsize<18){
            diff = diff-(textsize*0.75f);
        }else if(textsize>=18){
            diff = diff-(textsize*0.95f);
        }

        // align 1 uses the computed offset; other values drop the text half a card down.
        if(align ==1 ){
            canvas.translate(i, j+textY + diff);
            staticLayout.draw(canvas);
        } else {
            // The memo call passes align 2, so the memo starts at the card's vertical middle.
            canvas.translate(i, j+(lineHeight/2) + textY + 0);
            staticLayout.draw(canvas);
        }

        canvas.restore();
    }

    /**
     * Counts how many entries directly after entry i repeat its plan text, stopping at the first
     * different one. Example: texts A, A, A, B with i 0 give 2; a null text at i gives 0.
     */
    private int sameTextCount(int i, List<PlannerTimeCalendar> plantimeList){
        int timeSize = plantimeList.size();
        int count =0;
        // The loop stops before the list end, so i + j always stays inside the list.
        for(int j=1; j< timeSize - i; j++) {
            plantimeList.get(i).getPlanText();
            if(plantimeList.get(i).getPlanText() != null){
                if(plantimeList.get(i).getPlanText().equals(plantimeList.get(i + j).getPlanText())){
                    count++;
                }else{
                    break;
                }
            }

        }
        return count;
    }
    /**
     * Second week layout on an 840 x 600 landscape page: a 4 x 2 grid of boxes, seven days plus a
     * memo box, each day listing its merged plan runs as "ampm from ~ to", plan text and remark
     * lines.
     */
    private void buildWeekPdfPage2() {

        // Fills year1..7 and day1..7; each day's date below is worked out from the first of them.
        setSelectedWeekDate();

        // The width and height are swapped compared with the portrait layouts, so the page lies in
        // landscape.
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();    //여기부터 작성
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // The landscape watermark helper places the image in the bottom right of the wider page.
        printWatermark2();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        //날짜 표시 해지 시,
        if(booleanCheckeds2[2]){
            SimpleDateFormat yearTitleDateFormat = new SimpleDateFormat("yyyy. MM. dd.");
            Date today = new Date();
            String todayformat = yearTitleDateFormat.format(today);
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // Right-aligned at x 810 on the wider page; the text is the week range from the
            // summary label.
            canvas.drawText("Date : " + tv_selectWeek.getText().toString(), 810, 30, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(250, 75, 590, 75, paint);

        //플래너명 표시 해지 시,
        if(booleanCheckeds2[1]){
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);
        }

        //일주일 사각형 제작
        canvas.drawLine(50, 90, 790, 90, paint);
        // Header bands for the top row of boxes lie between y 90 and 115, for the bottom row
        // between 335 and 360.
        canvas.drawLine(50, 115, 790, 115, paint);
        paint.setColor(Color.BLACK);

        // The bottom row header reuses the 25-unit band height of the top row.
        canvas.drawLine(50, 335, 790, 335, paint);
        canvas.drawLine(50, 360, 790, 360, paint);

        canvas.drawLine(50, 580, 790, 580, paint);
        paint.setColor(Color.BLACK);

        // Three dividers split the width into four boxes starting at x 50, 240, 430 and 620.
        canvas.drawLine(240, 90, 240, 580, paint);
        canvas.drawLine(430, 90, 430, 580, paint);
        canvas.drawLine(620, 90, 620, 580, paint);


        //요일 표기
        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);

        // The labels follow dayOrder: top row first four days, bottom row the next three, then the
        // memo box.
        if (dayOrder == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_mon), 60, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_tue), 250, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_wed), 440, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_thu), 640, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_fri), 60, 352, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_sat), 250, 352, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_sun), 440, 352, paint);

        } else {
            canvas.drawText(getResources().getString(R.string.multi_day_sun), 60, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_mon), 250, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_tue), 440, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_wed), 640, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_thu), 60, 352, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_fri), 250, 352, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_sat), 440, 352, paint);
        }
        // The eighth box is always the memo box, whatever the day order.
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint);
        paint.setColor(Color.BLACK);

        // a is the x offset of the box from the left margin and b the base y of its row of
        // entries, set per day below.
        int a = 0, b = 0;

        // Day i (1 to 7) goes to box i in reading order: top row boxes 1 to 4, bottom row boxes 5
        // to 7.
        for (int i = 1; i < 8; i++) {
            switch (i) {
                case 1:
                    a = 0;
                    b = 95;
                    break;
                case 2:
                    a = 190;
                    b = 95;
                    break;
                case 3:
                    a = 380;
                    b = 95;
                    break;
                case 4:
                    a = 570;
                    b = 95;
                    break;
                case 5:
                    a = 0;
                    b = 340;
                    break;
                case 6:
                    a = 190;
                    b = 340;
                    break;
                case 7:
                    a = 380;
                    b = 340;
                    break;
            }
            // Days are looked up as consecutive dates, starting from the first day of the week
            // (day7 in a Sunday-first week), each with its own year.
            Calendar cw = Calendar.getInstance();
            // Calendar.add handles the year change if the week crosses the year end.
            if (dayOrder == 1) {
                cw.set(Calendar.YEAR, year1);
                cw.set(Calendar.DAY_OF_YEAR, day1);
            } else {
                cw.set(Calendar.YEAR, year7);
                cw.set(Calendar.DAY_OF_YEAR, day7);
            }
            // Day i is i - 1 days after the first day of the week.
            cw.add(Calendar.DATE, i - 1);
            // The query result and count must be set before getToTime and checkSameText, which
            // read plannerTimeList_temp and count.
            plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, cw.get(Calendar.YEAR), cw.get(Calendar.DAY_OF_YEAR), planner.getFromTime(), planner.getToTime());
            count = plannerTimeList_temp.size();

            plannerTimeList = new ArrayList<>();

            // Runs of consecutive slots with equal text are merged: the run's first entry gets the
            // run's end time and later entries are dropped. Example: seqs 9, 10, 11 with the same
            // text become one entry from the start of 9 to the end of 11.
            for (int j = 0; j < count; j++) {

                // Also writes the field toPosition as a side effect.
                toPosition = getToTime(j);

                // Only the first entry's end time matters, since the continuation entries are
                // dropped just below.
                plannerTimeList_temp.get(j).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

                // Text of 14 or more characters is cut to 12 characters plus "..", so a line fits
                // its sub-column.
                plannerTimeList_temp.get(j).setPlanText(checkTextLength(plannerTimeList_temp.get(j).getPlanText(), 14));
                plannerTimeList_temp.get(j).setRemark(checkTextLength(plannerTimeList_temp.get(j).getRemark(), 14));

                // Continuation entries (same text, next seq) return 1 and are left out of the
                // drawn list.
                int ckeckSame = checkSameText(j);
                if (ckeckSame != 1) {
                    plannerTimeList.add(plannerTimeList_temp.get(j));
                }
            }

            // From here on count is the number of merged entries for this day.
            count = plannerTimeList.size();

            // The item size minus 1 makes list text a little smaller than the table layouts use.
            paint.setTextSize(pdfItemFontSize-1);
            paint.setColor(Color.BLACK);

            for (int j = 1; j <= count; j++) {

                // setColor runs for every entry so the fill and text colours below belong to this
                // entry.
                setColor(plannerTimeList.get(j - 1).getColor());

                    //색상표기 부분을 해지한다면,
                    if(booleanCheckeds2[3]){
                        // Entries 1 to 7 fill the left sub-column and 8 onward the right one, each
                        // row 30 units tall; the rectangle sits just above the row's baseline.
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground);


                            // Left sub-column rectangle: x a + 55 to a + 142, y b - 7 + 30j to b -
                            // 8 + 30(j + 1).
                            if(j < 8){
                                RectF r1 = new RectF(a+55, (b-7+(j*30)) , a+55+90-3, (b -8+((j+1)*30 )));
                                canvas.drawRect(r1, paint);
                            }else{
                                // Right sub-column entries restart their rows at j - 7 and move 90
                                // units to the right.
                                RectF r1 = new RectF(a+55+90,b-7+((j-7)*30) , a+55+90+90, (b -8+((j-6)*30 )));
                                canvas.drawRect(r1, paint);
                            }

                    }

                    // The stroke style then gives way to fill just below, before any text is
                    // drawn.
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if(booleanCheckeds2[3]) {
                        paint.setColor(colorText);
                    }else{
                        paint.setColor(Color.BLACK);
                    }
                // Time lines are drawn two sizes below the time font to fit the narrow
                // sub-columns.
                paint.setTextSize(pdfTimeFontSize-2);

                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.LEFT);
                    // Same split as the rectangles: entries past the seventh move to the right
                    // sub-column.
                    if(j<8){
                        canvas.drawText(plannerTimeList.get(j - 1).getAmpm()+" "+plannerTimeList.get(j - 1).getFromTime() + " ~ " +plannerTimeList.get(j - 1).getToTime(), a + 60, b +(j*30), paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(j - 1).getAmpm()+" "+plannerTimeList.get(j - 1).getFromTime() + " ~ " +plannerTimeList.get(j - 1).getToTime(), a + 60+90, b + ((j-7)*30), paint);
                    }
                // Plan text goes 10 units below the time line, and the remark 10 units further
                // down.
                if(plannerTimeList.get(j - 1).getPlanText() != null) {
                    paint.setTextSize(pdfItemFontSize-1);
                    if (j < 8) {
                        canvas.drawText(plannerTimeList.get(j - 1).getPlanText(), a + 65, b + 10 + (j * 30), paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(j - 1).getPlanText(), a + 65 + 90, b + 10 + ((j - 7) * 30), paint);
                    }
                }
                // A null remark draws nothing, so the third line stays empty.
                if(plannerTimeList.get(j-1).getRemark() != null) {
                    if(i<8) {
                        paint.setTextSize(pdfMemoFontsize - 2);
                        if (j < 8) {
                            canvas.drawText(plannerTimeList.get(j - 1).getRemark(), a + 65, b + 20 + (j * 30), paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(j - 1).getRemark(), a + 65 + 90, b + 20 + ((j - 7) * 30), paint);
                        }
                    }
                }
            }
        }
        document.finishPage(page);
    }

    /**
     * Third week layout: the same landscape frame as the second, but each day is drawn as a small
     * 24-hour dial and the memo box is kept apart at the bottom right.
     */
    private void buildWeekPdfPage3() {
        setSelectedWeekDate();
        // Landscape page, the same size as the second week layout.
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark2();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        if (booleanCheckeds2[2]) {
            SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy. MM. dd.");
            String time = sdfNow.format(new Date());
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + tv_selectWeek.getText().toString(), 810, 30, paint); // X: end, Y: baseline

        }

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(250, 75, 590, 75, paint);
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);
        }

        //week layout
        canvas.drawLine(50, 90, 790, 90, paint);
        // Header bands match the second layout; the box dividers are left out because the dials
        // need no cell lines.
        canvas.drawLine(50, 115, 790, 115, paint);

        paint.setColor(Color.BLACK);
        // The bottom row band stops at 620, and a separate band from 630 frames the memo box.
        canvas.drawLine(50, 335, 620, 335, paint);
        canvas.drawLine(50, 360, 620, 360, paint);
        canvas.drawLine(630, 335, 790, 335, paint);
        canvas.drawLine(630, 360, 790, 360, paint);
        // Left edge of the memo box, running down to the page's content bottom at 580.
        canvas.drawLine(630, 335, 630, 580, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);
        if (dayOrder == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_mon), 60, 107, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_tue), 250, 107, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_wed), 440, 107, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_thu), 640, 107, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_fri), 60, 352, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_sat), 250, 352, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_sun), 440, 352, paint); //X: start, Y: baseline
        } else {
            canvas.drawText(getResources().getString(R.string.multi_day_sun), 60, 107, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_mon), 250, 107, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_tue), 440, 107, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_wed), 640, 107, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_thu), 60, 352, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_fri), 250, 352, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_sat), 440, 352, paint); //X: start, Y: baseline
        }
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint); //X: start, Y: baseline

        // Each day gets a 150 x 150 square; slot 7 holds Sunday in both orders, so Sunday-first
        // pages start with year7 and day7.
        if (dayOrder == 1) {
            buildSmallCirclePlanner(year1, day1, 60, 150, 210, 300);
            buildSmallCirclePlanner(year2, day2, 250, 150, 400, 300);
            buildSmallCirclePlanner(year3, day3, 440, 150, 590, 300);
            buildSmallCirclePlanner(year4, day4, 630, 150, 780, 300);

            buildSmallCirclePlanner(year5, day5, 60, 400, 210, 550);
            buildSmallCirclePlanner(year6, day6, 250, 400, 400, 550);
            buildSmallCirclePlanner(year7, day7, 440, 400, 590, 550);
        } else {
            buildSmallCirclePlanner(year7, day7, 60, 150, 210, 300);
            buildSmallCirclePlanner(year1, day1, 250, 150, 400, 300);
            buildSmallCirclePlanner(year2, day2, 440, 150, 590, 300);
            buildSmallCirclePlanner(year3, day3, 630, 150, 780, 300);

            buildSmallCirclePlanner(year4, day4, 60, 400, 210, 550);
            buildSmallCirclePlanner(year5, day5, 250, 400, 400, 550);
            buildSmallCirclePlanner(year6, day6, 440, 400, 590, 550);
        }

        document.finishPage(page);
    }

    /**
     * Draws one day as a pie dial: each run of equal text is a slice starting at the top, coloured
     * when colours are on, with its text laid along the slice, and hour numbers 1 to 24 around the
     * rim.
     */
    private void buildSmallCirclePlanner(int year, int day, int xStart, int yStart, int xEnd, int yEnd) {
        // Centre of the square; the circle is inscribed in it, radius 75 for a 150-unit square.
        int xCenter = (xStart + xEnd) / 2;
        int yCenter = (yStart + yEnd) / 2;
        // degrees covered by one time slot
        float angle = 0;
        // Degrees per slot; a full turn then holds 24, 48, 144, 96 or 288 slots for timeType 1 to
        // 5. Any other timeType gives 0 and every slice has zero width.
        switch (timeType) {
            case 1:
                angle = 15;
                break;
            case 2:
                angle = (float) 7.5;
                break;
            case 3:
                angle = (float) 2.5;
                break;
            case 4:
                angle = (float) 3.75;
                break;
            case 5:
                angle = (float) 1.25;
                break;
            default:
                break;
        }
        // The outer circle is drawn as an outline first.
        paint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF();
        oval.set(xStart, yStart, xEnd, yEnd);
        // Start angle 0 and sweep 360 give the full circle.
        canvas.drawArc(oval, 0, 360, false, paint);

        // The query result and count must be in place before getToTime and checkSameText read
        // them.
        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, year, day, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();
        plannerTimeList = new ArrayList<>();
        float degree = 0;
        // Only the first entry of each run draws a slice; its end time is stretched to the run's
        // end as in the list layout.
        for (int a = 0; a < count; a++) {
            // Index of the run's last entry; its distance from a gives the slice width in slots.
            toPosition = getToTime(a);
            plannerTimeList_temp.get(a).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
            // Continuation entries return 1 and are skipped, so each run is drawn once.
            if (checkSameText(a) != 1) {
                // The slice starts at the entry's seq, so slots not covered by any stored row stay
                // blank on the dial.
                int x = plannerTimeList_temp.get(a).getSeq();
                setColor(plannerTimeList_temp.get(a).getColor());
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);

                //start angle, sweep angle
                canvas.drawArc(oval, 270 + ((x - 1) * angle), (toPosition + 1 - a) * angle, true, paint);

                // The filled slice is drawn on top of its outline using colorBackground from
                // setColor.
                if (booleanCheckeds2[3]) { //colored setting
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    canvas.drawArc(oval, 270 + ((x - 1) * angle), (toPosition + 1 - a) * angle, true, paint);
                }

                // 1: label on the right half of the circle, 2: on the left half
                int text_position = 1;
                // Labels whose slice midpoint lies in the second half of the dial (past 12, 24,
                // 72, 48 or 144 slots) switch to the left-hand placement.
                switch (timeType) {
                    case 1:
                        if ((toPosition - a) / 2 + x > 12)
                            text_position = 2;
                        break;
                    case 2:
                        if ((toPosition - a) / 2 + x > 24)
                            text_position = 2;
                        break;
                    case 3:
                        if ((toPosition - a) / 2 + x > 72)
                            text_position = 2;
                        break;
                    case 4:
                        if ((toPosition - a) / 2 + x > 48)
                            text_position = 2;
                        break;
                    case 5:
                        if ((toPosition - a) / 2 + x > 144)
                            text_position = 2;
                        break;

                }

                // Text colour follows the colour switch like the fills.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) { //colored setting
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(7);
                // Saved because the rotation below applies only to this label.
                canvas.save();
                float txtPosX;
                float txtPosY;
                // Right-half labels are right-aligned and turned by the slot angle minus 90;
                // left-half labels are left-aligned and turned by the angle minus 270, so the two
                // halves face opposite ways.
                if (text_position == 1) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    // The anchor sits 55 % of the way through the sweep. Example: timeType 1, seq
                    // 10, a run of 3 gives 270 + 135 + 45·0.55 = 429.75 degrees.
                    degree = (float) (270 + ((x - 1) * angle) + ((toPosition + 1 - a) * angle) / 100 * 55);
                    // Radius 72 keeps labels just inside the circle's 75-unit edge.
                    int radius = 72;
                    txtPosX = (float) (Math.cos(Math.toRadians(degree)) * radius);
                    txtPosY = (float) (Math.sin(Math.toRadians(degree)) * radius);
                    // One-slot runs rotate one step further than longer runs.
                    if (toPosition == a) {
                        canvas.rotate((x + toPosition - a - 1) * angle - 90, xCenter + txtPosX, yCenter + txtPosY);
                    } else {
                        canvas.rotate((x + toPosition - a - 2) * angle - 90, xCenter + txtPosX, yCenter + txtPosY);
                    }
                } else {
                    // Left-half anchors sit at 45 % of the sweep instead of 55 %.
                    paint.setTextAlign(Paint.Align.LEFT);
                    degree = (float) (270 + ((x - 1) * angle) + ((toPosition + 1 - a) * angle) / 100 * 45);
                    int radius = 72;
                    txtPosX = (float) (Math.cos(Math.toRadians(degree)) * radius);
                    txtPosY = (float) (Math.sin(Math.toRadians(degree)) * radius);
                    if (toPosition == a) {
                        canvas.rotate((x + toPosition - a) * angle - 270, xCenter + txtPosX, yCenter + txtPosY);
                    } else {
                        canvas.rotate((x + toPosition - a - 1) * angle - 270, xCenter + txtPosX, yCenter + txtPosY);
                    }
                }

                // Size 6 is fixed here, so the dial ignores the item font size setting.
                paint.setTextSize(6);
                canvas.drawText(plannerTimeList_temp.get(a).getPlanText(), xCenter + txtPosX, yCenter + txtPosY, paint);
                // Undoes the rotation before the next slice is drawn.
                canvas.restore();
            }
        }

        //time cell
        paint.setColor(Color.BLACK);
        // Hour numbers are drawn centred on their anchor points.
        paint.setTextAlign(Paint.Align.CENTER);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(6);
        int radius = 80;
        // Hour b sits at b·15 - 90 degrees on a radius of 80, just outside the circle: 24 at the
        // top, 6 to the right, 12 at the bottom, 18 to the left.
        for (int b = 1; b <= 24; b++) {
            // Canvas angles run clockwise from three o'clock, so subtracting 90 moves the start to
            // twelve o'clock.
            degree = (float) (b * 15 - 90);
            float txtPosX = (float) (Math.cos(Math.toRadians(degree)) * radius);
            float txtPosY = (float) (Math.sin(Math.toRadians(degree)) * radius) + 2;
            canvas.drawText(b + "", xCenter + txtPosX, yCenter + txtPosY, paint);
        }
    }

    /**
     * Returns the text unchanged when null or shorter than the limit; otherwise keeps limit - 2
     * characters and adds "..", so the result is exactly the limit long.
     */
    private String checkTextLength(String text, int numLettersPerLine) {
        if (text == null || text.length() < numLettersPerLine) {
            return text;
        } else {
            // Example with limit 14: a 16-character text keeps its first 12 characters plus "..",
            // while 13 characters stay as they are.
            String newText = text.substring(0, numLettersPerLine - 2) + "..";
            return newText;
        }
    }


    private void buildDayPdfPageType1(int paramInt1, int paramInt2) {
        //parameters are year and dayOfYear.
        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType, planner.getFromTime(), planner.getToTime());
        // One entry per master slot, with the stored plan, remark and colour merged in.
        plannerTimeList = buildPlanData(plannerID, paramInt1, paramInt2, plannerMasterList);
        // count is the number of table rows.
        count = plannerMasterList.size();
        // Portrait page; the table runs from y 120 to 780 in four columns: time 50–130, plan
        // 130–310, memo 310–490, done 490–550.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        // start a page
        page = document.startPage(pageInfo);
        // drawing data on the page - canvas
        canvas = page.getCanvas();
        printWatermark();
        //*************************************set color and size of paint **********************//
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        //*************************************Date */
        if (booleanCheckeds2[2]) {
            // Starting from now and then setting YEAR and DAY_OF_YEAR gives the page's date; the
            // time of day does not affect the printed text.
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, paramInt1);
            calendar.set(Calendar.DAY_OF_YEAR, paramInt2);
            // The format prints the date without the trailing dot used in the week layouts'
            // format.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MM. dd");
            String strPrintCalendar = sdf.format(calendar.getTime());
            String strPrintDay;
            // The weekday name comes from the app's strings and is appended after the date.
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    strPrintDay = getResources().getString(R.string.multi_day_sun);
                    break;
                case Calendar.MONDAY:
                    strPrintDay = getResources().getString(R.string.multi_day_mon);
                    break;
                case Calendar.TUESDAY:
                    strPrintDay = getResources().getString(R.string.multi_day_tue);
                    break;
                case Calendar.WEDNESDAY:
                    strPrintDay = getResources().getString(R.string.multi_day_wed);
                    break;
                case Calendar.THURSDAY:
                    strPrintDay = getResources().getString(R.string.multi_day_thu);
                    break;
                case Calendar.FRIDAY:
                    strPrintDay = getResources().getString(R.string.multi_day_fri);
                    break;
                case Calendar.SATURDAY:
                    strPrintDay = getResources().getString(R.string.multi_day_sat);
                    break;
                default:
                    strPrintDay = "";
                    break;
            }
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // Right-aligned at x 570 so the date ends near the page's right margin.
            canvas.drawText("Date : " + strPrintCalendar + ", " + strPrintDay, 570, 30, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);
        //*************************************Planner Name */
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }
        //*************************************Line and Box */
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        // Gray band behind the white column headings.
        Rect rectBox = new Rect(50, 120, 550, 150);
        canvas.drawRect(rectBox, paint);
        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);
        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);
        // Headings are centred over their columns: time 90, plan 220, memo 400, done 520.
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_planText), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_done), 520, 140, paint);
        // Row height over 630 units, e.g. 630 / 24 = 26.25.
        float boxHeight = (float) 630 / count;
        paint.setTextSize(pdfItemFontSize);
        // Each row draws its time label, then the plan block, plan text and memo text.
        for (int i = 1; i <= count; i++) {
            //time modification 12 hour mode
            if (displayTimetype == 2) {
                // Same boundary seqs as elsewhere; the list is built fresh for this page, so the
                // shift never stacks.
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
                        }
                        if (plannerTimeList.get(i - 1).getSeq() > 78 && plannerTimeList.get(i - 1).getSeq() < 145) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                    case 4:
                        if (plannerTimeList.get(i - 1).getSeq() == 52) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        if (plannerTimeList.get(i - 1).getSeq() > 52 && plannerTimeList.get(i - 1).getSeq() < 97) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                    case 5:
                        if (plannerTimeList.get(i - 1).getSeq() == 156) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        if (plannerTimeList.get(i - 1).getSeq() > 156 && plannerTimeList.get(i - 1).getSeq() < 289) {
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
                paint.setColor(colorText);
            } else {
                paint.setColor(Color.BLACK);
            }

            // Time labels follow the same grouping as the first week layout: every row for types 1
            // and 2, groups of 3, 2 or 6 rows for types 3, 4 and 5.
            switch (timeType) {
                case 1:
                case 2:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(50, 150 + (i * boxHeight), 130, 150 + (i * boxHeight), paint);
                    if (displayTimetype2 == 1) {
                        canvas.drawText(plannerTimeList.get(i - 1).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + (i * boxHeight) - (boxHeight / 2) + 4, paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(i - 1).getFromTime(), 90, 150 + (i * boxHeight) - (boxHeight / 2) + 4, paint);
                    }
                    break;

                case 3:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    // Groups of three end at seqs divisible by 3; from the third row on the label
                    // starts two rows back (i - 3 in this 1-based loop).
                    if (plannerTimeList.get(i - 1).getSeq() % 3 == 0) {
                        canvas.drawLine(50, 150 + (i * boxHeight), 130, 150 + (i * boxHeight), paint);
                        if (i < 3) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + (i * boxHeight) - boxHeight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + (i * boxHeight) - boxHeight + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 3).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + (i * boxHeight) - boxHeight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 3).getFromTime(), 90, 150 + (i * boxHeight) - boxHeight + 2, paint);
                            }
                        }
                    } else if (i == count) {
                        canvas.drawLine(50, 150 + (i * boxHeight), 130, 150 + (i * boxHeight), paint);
                        // The leftover group starts count % 3 - 1 rows back, clamped at 0.
                        int valuei = count % 3 - 1;
                        if (valuei < 0) {
                            valuei = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(i - 1 - valuei).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, 150 + (i * boxHeight) + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(i - 1 - valuei).getFromTime(), 90, 150 + (i * boxHeight) + 2, paint);
                        }
                    }

                    break;
                case 4:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    // Pairs end at even seqs; only the first row starts from row 0.
                    if (plannerTimeList.get(i - 1).getSeq() % 2 == 0) {
                        canvas.drawLine(50, 150 + (i * boxHeight), 130, 150 + (i * boxHeight), paint);
                        if (i < 2) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + (i * boxHeight) - boxHeight + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + (i * boxHeight) - boxHeight + 3, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 2).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + (i * boxHeight) - boxHeight + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 2).getFromTime(), 90, 150 + (i * boxHeight) - boxHeight + 3, paint);
                            }
                        }
                    } else if (i == count) {
                        canvas.drawLine(50, 150 + (i * boxHeight), 130, 150 + (i * boxHeight), paint);
                        // count % 2 - 1 is 0 or -1, so after the clamp the leftover is always
                        // labelled from the last row alone.
                        int valuei = count % 2 - 1;

                        if (valuei < 0) {
                            valuei = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(i - 1 - valuei).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, 150 + (i * boxHeight) + 3, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(i - 1 - valuei).getFromTime(), 90, 150 + (i * boxHeight) + 3, paint);
                        }
                    }
                    break;
                case 5:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    // Groups of six end at seqs divisible by 6, labelled from five rows back.
                    if (plannerTimeList.get(i - 1).getSeq() % 6 == 0) {
                        canvas.drawLine(50, 150 + (i * boxHeight), 130, 150 + (i * boxHeight), paint);
                        if (i < 6) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + (i * boxHeight) - boxHeight * (float) 2 + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + (i * boxHeight) - boxHeight * (float) 2 + 2, paint);

                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 6).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + (i * boxHeight) - boxHeight * (float) 2 + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 6).getFromTime(), 90, 150 + (i * boxHeight) - boxHeight * (float) 2 + 2, paint);
                            }

                        }
                    } else if (i == count) {
                        canvas.drawLine(50, 150 + (i * boxHeight), 130, 150 + (i * boxHeight), paint);
                        // The leftover goes back count % 6 - 1 rows, e.g. count 20 gives 1.
                        int valuei = count % 6 - 1;
                        if (valuei < 0) {
                            valuei = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(i - 1 - valuei).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, 150 + (i * boxHeight) - boxHeight + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(i - 1 - valuei).getFromTime(), 90, 150 + (i * boxHeight) - boxHeight + 2, paint);
                        }
                    }
                    break;
            }

            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            // Rows with plan text form runs; rows without get only a separator line.
            if (plannerTimeList.get(i - 1).getPlanText() != null) {
                // Number of following rows that repeat this plan text, so the block and the text
                // cover the whole run.
                int k2 = sameTextCount(i - 1, plannerTimeList);
                setColor(plannerTimeList.get(i - 1).getColor());
                // The block is filled once, at the run's first row, across plan, memo and done
                // columns (x 130 to 550).
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    if (i == 1) {
                        // Example: run at rows 4 to 6 with boxHeight 26.25 fills y 228.75 to
                        // 307.5.
                        RectF rect = new RectF(130, 150 + ((i - 1) * boxHeight), 550, 150 + ((i + k2) * boxHeight));
                        canvas.drawRect(rect, paint);
                    } else {
                        if (!plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i - 2).getPlanText())) {
                            RectF rect = new RectF(130, 150 + ((i - 1) * boxHeight), 550, 150 + ((i + k2) * boxHeight));
                            canvas.drawRect(rect, paint);
                        }
                    }
                }
                paint.setColor(Color.BLACK);
                // Separators appear only where the next row's text differs, plus one under the
                // last row.
                if (i < count) {
                    if (!plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i).getPlanText())) {
                        canvas.drawLine(130, 150 + (i * boxHeight), 550, 150 + (i * boxHeight), paint);
                    }
                } else if (i == count) {
                    canvas.drawLine(130, 150 + (i * boxHeight), 550, 150 + (i * boxHeight), paint);
                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                // Plan text in column 0 starting at x 135, wrapped at the 180-unit column width.
                if (i == 1) {
                    drawTextPaint(i, 0, 0, 180, boxHeight, k2, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), "");
                } else {
                    drawTextPaint(i, 0, 0, 180, boxHeight, k2, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), plannerTimeList.get(i - 2).getPlanText());
                }
                // Memo text in column 1 starting at x 315; its skip test compares remarks, not
                // plan text.
                if (i == 1) {
                    drawTextPaint(i, 0, 1, 180, boxHeight, k2, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), "");
                } else {
                    drawTextPaint(i, 0, 1, 180, boxHeight, k2, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), plannerTimeList.get(i - 2).getRemark());
                }

            } else {
                // Empty slots get a full-width separator so the grid stays complete.
                paint.setColor(Color.BLACK);
                canvas.drawLine(130, 150 + (i * boxHeight), 550, 150 + (i * boxHeight), paint);
            }
        }

        // Vertical lines at x 50, 130, 310, 490 and 550 split the table into its four columns.
        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 120, 50, 780, paint);
        canvas.drawLine(130, 120, 130, 780, paint);
        canvas.drawLine(310, 120, 310, 780, paint);
        canvas.drawLine(490, 120, 490, 780, paint);
        canvas.drawLine(550, 120, 550, 780, paint);
        document.finishPage(page);
    }


    // Draws one PDF page of the daily planner: header, time column, plan and memo rows, grid lines and memo box.
    private void buildDayPdfPageType2(int searchYear, int searchDayofYear) {
        // Same table as the first day layout, squeezed into 450 units (y 150 to 600) so a memo box
        // fits below it.
        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType, planner.getFromTime(), planner.getToTime());
        plannerTimeList = buildPlanData(plannerID, searchYear, searchDayofYear, plannerMasterList);
        count = plannerMasterList.size();
        // Portrait page, the same size as the other day layouts.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();
        //워터마크
        printWatermark();
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // Skipped when the date switch is off; the date text is built the same way as in the first
        // day layout.
        if(booleanCheckeds2[2]) {
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, searchYear);
            calendar.set(Calendar.DAY_OF_YEAR, searchDayofYear);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MM. dd");

            String week = "";
            // Calendar numbers weekdays 1 for Sunday to 7 for Saturday.
            switch (calendar.get(calendar.DAY_OF_WEEK)) {
                case 1:
                    week = getResources().getString(R.string.multi_day_sun);
                    break;
                case 2:
                    week = getResources().getString(R.string.multi_day_mon);
                    break;
                case 3:
                    week = getResources().getString(R.string.multi_day_tue);
                    break;
                case 4:
                    week = getResources().getString(R.string.multi_day_wed);
                    break;
                case 5:
                    week = getResources().getString(R.string.multi_day_thu);
                    break;
                case 6:
                    week = getResources().getString(R.string.multi_day_fri);
                    break;
                case 7:
                    week = getResources().getString(R.string.multi_day_sat);
                    break;
            }

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + sdf.format(calendar.getTime()) + ", " + week, 570, 30, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);

        // Title
        canvas.drawLine(150, 100, 450, 100, paint);
        // The title line above is drawn whether or not the planner name is printed.
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        Rect r = new Rect(50, 120, 550, 150);
        canvas.drawRect(r, paint);
        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_planText), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_done), 520, 140, paint);

        // draw time line
        int beginY = 170;
        // The table ends at endY 600, leaving room for the memo box from 650 to 780.
        int endY = 600;
        int beginX1 = 50;
        int endX1 = 550;
        // Example: 450 / 24 slots = 18.75 units per row.
        float rowHeight = (float) (450) / count;
        int y = 0;
        paint.setTextSize(pdfItemFontSize);
        paint.setColor(Color.BLACK);

        // The loop body matches the first day layout with rowHeight in place of boxHeight.
        for (int i = 1; i <= count; i++) {
                if(displayTimetype == 2){
                    switch (timeType){
                        case 1:
                            if (plannerTimeList.get(i - 1).getSeq() == 13) {
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            } else if(plannerTimeList.get(i - 1).getSeq() > 13 && plannerTimeList.get(i - 1).getSeq() < 25){
                                plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
                            break;
                        case 2:
                            if (plannerTimeList.get(i - 1).getSeq() == 26) {
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            } else if(plannerTimeList.get(i - 1).getSeq() > 26 && plannerTimeList.get(i - 1).getSeq() < 49){
                                plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
                            break;
                        case 3:
                            if (plannerTimeList.get(i - 1).getSeq() == 78) {
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            } else if(plannerTimeList.get(i - 1).getSeq() > 78 && plannerTimeList.get(i - 1).getSeq() < 145){
                                plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
                            break;
                        case 4:
                            if (plannerTimeList.get(i - 1).getSeq() == 52) {
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            } else if(plannerTimeList.get(i - 1).getSeq() > 52 && plannerTimeList.get(i - 1).getSeq() < 97){
                                plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
                            break;
                        case 5:
                            if (plannerTimeList.get(i - 1).getSeq() == 156) {
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            } else if(plannerTimeList.get(i - 1).getSeq() > 156 && plannerTimeList.get(i - 1).getSeq() < 289){
                                plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
                            break;
                    }
                }

                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(Color.BLACK);
                // Sets colorBackground and colorText for this row before they are used below.
                setColor(plannerTimeList.get(i-1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                }else{
                    paint.setColor(Color.BLACK);
                }

                paint.setTextSize(pdfTimeFontSize);
                // Time label grouping by timeType is the same as in the first day layout.
                switch (timeType){
                    case 1:
                    case 2:
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(50, (i * rowHeight) + 150, 130, (i * rowHeight) + 150, paint);
                        if(displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(i-1).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, (i * rowHeight) + 150 - (rowHeight / 2) + 4, paint);
                        }else{
                            canvas.drawText(plannerTimeList.get(i-1).getFromTime(), 90, (i * rowHeight) + 150 - (rowHeight / 2) + 4, paint);
                        }
                        break;
                    case 3:
                        paint.setColor(Color.BLACK);
                        if (plannerTimeList.get(i-1).getSeq() % 3 == 0) {
                            canvas.drawLine(50, (i * rowHeight) + 150, 130, (i * rowHeight) + 150, paint);
                            if(i < 3){
                                if(displayTimetype2 == 1) {
                                    canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (i * rowHeight) + 150 - rowHeight + 2, paint);
                                }else{
                                    canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, (i * rowHeight) + 150 - rowHeight + 2, paint);
                                }
                            }else {
                                if(displayTimetype2 == 1) {
                                    canvas.drawText(plannerTimeList.get(i - 3).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (i * rowHeight) + 150 - rowHeight + 2, paint);
                                }else{
                                    canvas.drawText(plannerTimeList.get(i - 3).getFromTime(), 90, (i * rowHeight) + 150 - rowHeight + 2, paint);
                                }
                            }
                        } else if(i == count){
                            canvas.drawLine(50, (i * rowHeight) + 150, 130, (i * rowHeight) + 150, paint);
                            // y is the leftover offset, count % 3 - 1 clamped at 0.
                            if((count%3 - 1) < 0){
                                y = 0;
                            }else {
                                y = count % 3 - 1;
                            }
                            if(displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 1 - y).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, (i * rowHeight) + 150 + 2, paint);
                            }else{
                                canvas.drawText(plannerTimeList.get(i - 1 - y).getFromTime(), 90, (i * rowHeight) + 150 + 2, paint);
                            }
                        }
                        break;
                    case 4:
                        paint.setColor(Color.BLACK);
                        if (plannerTimeList.get(i-1).getSeq() % 2 == 0) {
                            canvas.drawLine(50, (i * rowHeight) + 150, 130, (i * rowHeight) + 150, paint);
                            if(i < 2){
                                if(displayTimetype2 == 1) {
                                    canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (i * rowHeight) + 150 - rowHeight + 3, paint);
                                }else{
                                    canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, (i * rowHeight) + 150 - rowHeight + 3, paint);
                                }
                            }else {
                                if(displayTimetype2 == 1) {
                                    canvas.drawText(plannerTimeList.get(i - 2).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (i * rowHeight) + 150 - rowHeight + 3, paint);
                                }else{
                                    canvas.drawText(plannerTimeList.get(i - 2).getFromTime(), 90, (i * rowHeight) + 150 - rowHeight + 3, paint);
                                }
                            }
                        } else if(i == count){
                            canvas.drawLine(50, (i * rowHeight) + 150, 130, (i * rowHeight) + 150, paint);
                            if((count%2 - 1) < 0){
                                y = 0;
                            }else {
                                y = count % 2 - 1;
                            }
                            if(displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 1 - y).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, (i * rowHeight) + 150 + 3, paint);
                            }else{
                                canvas.drawText(plannerTimeList.get(i - 1 - y).getFromTime(), 90, (i * rowHeight) + 150 + 3, paint);
                            }
                        }
                        break;
                    case 5:
                        paint.setColor(Color.BLACK);
                        if (plannerTimeList.get(i-1).getSeq() % 6 == 0) {
                            canvas.drawLine(50, (i * rowHeight) + 150, 130, (i * rowHeight) + 150, paint);
                            if(i < 6){
                                if(displayTimetype2 == 1) {
                                    canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (i * rowHeight) + 150 - (rowHeight * 2) + 2, paint);
                                }else{
                                    canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, (i * rowHeight) + 150 - (rowHeight * 2) + 2, paint);
                                }
                            }else {
                                if(displayTimetype2 == 1) {
                                    canvas.drawText(plannerTimeList.get(i - 6).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (i * rowHeight) + 150 - (rowHeight * 2) + 2, paint);
                                }else{
                                    canvas.drawText(plannerTimeList.get(i - 6).getFromTime(), 90, (i * rowHeight) + 150 - (rowHeight * 2) + 2, paint);
                                }
                            }
                        } else if(i == count){
                            canvas.drawLine(50, (i * rowHeight) + 150, 130, (i * rowHeight) + 150, paint);
                            if((count%6 - 1) < 0){
                                y = 0;
                            }else {
                                y = count % 6 - 1;
                            }
                            if(displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 1 - y).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, (i * rowHeight) + 150 - rowHeight + 2, paint);
                            }else{
                                canvas.drawText(plannerTimeList.get(i - 1 - y).getFromTime(), 90, (i * rowHeight) + 150 - rowHeight + 2, paint);
                            }
                        }
                        break;
                }

                paint.setTextSize(pdfItemFontSize);
                paint.setTextAlign(Paint.Align.LEFT);

                // Run handling is the same as in the first day layout.
                if (plannerTimeList.get(i-1).getPlanText() != null) {
                    int rowspanCount = 0;
                    rowspanCount = sameTextCount(i - 1, plannerTimeList);
                    setColor(plannerTimeList.get(i-1).getColor());
                    if (booleanCheckeds2[3]) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground);
                        if(i == 1){
                            // beginX1 + 80 = 130 is the left edge of the plan column, matching the
                            // first day layout.
                            RectF rf = new RectF(beginX1 + 80, (i-1) * rowHeight + 150, endX1, (i + rowspanCount) * rowHeight + 150);
                            canvas.drawRect(rf, paint);
                        }else{
                            if (!plannerTimeList.get(i-1).getPlanText().equals(plannerTimeList.get(i-2).getPlanText())) {
                                RectF rf = new RectF(beginX1 + 80, (i-1) * rowHeight + 150, endX1, (i + rowspanCount) * rowHeight + 150);
                                canvas.drawRect(rf, paint);
                            }
                        }
                    }

                    // Separators are drawn black whatever colour the block has.
                    paint.setColor(Color.BLACK);
                    if (i < count) {
                        if (!plannerTimeList.get(i-1).getPlanText().equals(plannerTimeList.get(i).getPlanText())) {
                            canvas.drawLine(beginX1 + 80, (i * rowHeight) + 150, endX1, (i * rowHeight) + 150, paint);
                        }
                    }

                    if (i == count) {
                        canvas.drawLine(beginX1 + 80, (i * rowHeight) + 150, endX1, (i * rowHeight) + 150, paint);
                    }
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if (booleanCheckeds2[3]) {
                        paint.setColor(colorText);
                    }else{
                        paint.setColor(Color.BLACK);
                    }
                    // beginX1 + 130 = 180 is the column width, so plan text starts at 135 and memo
                    // text at 315, as in the first day layout.
                    if(i == 1) {
                        drawTextPaint(i, 0, 0, beginX1 + 130, rowHeight, rowspanCount, pdfItemFontSize, plannerTimeList.get(i-1).getPlanText(), "");
                    }else{
                        drawTextPaint(i, 0,0,  beginX1 + 130, rowHeight, rowspanCount, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), plannerTimeList.get(i - 2).getPlanText());
                    }

                    // Memo text goes in column 1 with the memo font size.
                    if(i == 1) {
                        drawTextPaint(i,0, 1, beginX1 + 130, rowHeight, rowspanCount, pdfMemoFontsize, plannerTimeList.get(i-1).getRemark(), "");
                    }else{
                        drawTextPaint(i, 0, 1, beginX1 + 130, rowHeight, rowspanCount, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), plannerTimeList.get(i - 2).getRemark());
                    }
                } else {
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(beginX1 + 80, (i * rowHeight) + 150, endX1, (i * rowHeight) + 150, paint);
                }
            }

        // Column lines run from y 120 down to 600, the end of the shortened table.
        paint.setColor(Color.BLACK);
        canvas.drawLine(beginX1, beginY - 50, beginX1, endY, paint);
        canvas.drawLine(beginX1 + 80, beginY - 50, beginX1 + 80, endY, paint);
        canvas.drawLine(beginX1 + 260, beginY - 50, beginX1 + 260, endY, paint);
        canvas.drawLine(beginX1 + 440, beginY - 50, beginX1 + 440, endY, paint);
        canvas.drawLine(endX1, beginY - 50, endX1, endY, paint);
        // memo
        paint.setTextSize(24);
        // The memo heading uses a fixed size 24, not a stored font size.
        paint.setColor(Color.BLACK);
        canvas.drawText(getResources().getString(R.string.multi_memo2), beginX1 + 10, endY + 40, paint);
        //memo border
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Outline only: the style was set to STROKE just above.
        Rect r2 = new Rect(50, 650, 550, 780);
        canvas.drawRect(r2, paint);
        document.finishPage(page);
    }

    /**
     * Third day layout: merged runs listed as cards down the left half (x 50 to 335), each with
     * time, plan, memo and a done box, plus empty to-do and memo boxes on the right.
     */
    private void buildDayPdfPageType3(int startYear, int startDayOfYear) {

        // Portrait page, 600 x 840.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        if (booleanCheckeds2[2]) {
            String formatDate;

            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, startYear);
            calendar.set(Calendar.DAY_OF_YEAR, startDayOfYear);
            SimpleDateFormat df = new SimpleDateFormat("yyyy. MM. dd");
            formatDate = df.format(calendar.getTime());

            int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
            String strWeek = "";
            switch (day_of_week) {
                case Calendar.SUNDAY:
                    strWeek = getResources().getString(R.string.multi_day_sun);
                    break;
                case Calendar.MONDAY:
                    strWeek = getResources().getString(R.string.multi_day_mon);
                    break;
                case Calendar.TUESDAY:
                    strWeek = getResources().getString(R.string.multi_day_tue);
                    break;
                case Calendar.WEDNESDAY:
                    strWeek = getResources().getString(R.string.multi_day_wed);
                    break;
                case Calendar.THURSDAY:
                    strWeek = getResources().getString(R.string.multi_day_thu);
                    break;
                case Calendar.FRIDAY:
                    strWeek = getResources().getString(R.string.multi_day_fri);
                    break;
                case Calendar.SATURDAY:
                    strWeek = getResources().getString(R.string.multi_day_sat);
                    break;
            }

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + formatDate + ", " + strWeek, 570, 30, paint);

        }

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        // Section headings use a fixed size 24, not a stored font size.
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
        // To-do box on the right, y 150 to 450.
        Rect rect = new Rect(350, 150, 550, 450);
        canvas.drawRect(rect, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 350, 490, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Memo box on the right, y 500 to 780.
        Rect rect2 = new Rect(350, 500, 550, 780);
        canvas.drawRect(rect2, paint);

        // Stored rows for the day; the query result and count must be set before getToTime and
        // checkSameText read them.
        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, startYear, startDayOfYear, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();
        plannerTimeList = new ArrayList();
        // Runs merge as in the second week layout: the first entry takes the run's end time and
        // continuation entries are dropped.
        for (int k = 0; k < count; k++) {
            toPosition = getToTime(k);
            plannerTimeList_temp.get(k).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
            if (checkSameText(k) != 1) {
                plannerTimeList.add(plannerTimeList_temp.get(k));
            }
        }
        // count is now the number of cards.
        count = plannerTimeList.size();

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Frame around the card list.
        Rect rect3 = new Rect(50, 150, 335, 780);
        canvas.drawRect(rect3, paint);

        float h;
        // Up to 10 cards get a fixed 62-unit height (10 · 62 = 620); more cards share 620 units,
        // e.g. 20 cards get 31 each.
        if (count < 11) {
            h = 62;
        } else {
            h = 620.0f / (float) count;
        }
        paint.setTextSize(pdfItemFontSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        for (int i = 1; i <= count; i++) {
            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.BLACK);

            // Colours for this card, used by the fill and the text below.
            setColor(plannerTimeList.get(i - 1).getColor());

            RectF rec;
            if (i == 1) {
                // Each card runs from 160 + h(i - 1) to 155 + h·i, leaving a 5-unit gap between
                // cards; with h 62 the first card spans y 160 to 217.
                rec = new RectF(55, 160 + (h * (i - 1)), 330, 155 + (h * (i)));
            } else {
                rec = new RectF(55, 160 + (h * (i - 1)), 330, 155 + (h * (i)));
            }

            // The colour fill is drawn before the black outline so the outline stays visible.
            if (booleanCheckeds2[3]) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorBackground);
                canvas.drawRect(rec, paint);
            }
            // The card's outline is always drawn in black.
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rec, paint);

            if (booleanCheckeds2[3]) {
                paint.setColor(colorText);
            } else {
                paint.setColor(Color.BLACK);
            }
            paint.setStyle(Paint.Style.STROKE);
            // A 20 x 20 done box at x 290 to 310, roughly centred on the card's height.
            RectF rec4 = new RectF(290, (145 + (h * (i)) - h / 2), 310, (165 + (h * (i)) - h / 2));
            canvas.drawRect(rec4, paint);
            paint.setTextSize(10);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            // The done label is drawn in size 10 text below the box.
            canvas.drawText(getResources().getString(R.string.multi_done), 300, 175 + (h * (i)) - h / 2, paint);

            paint.setTextSize(pdfTimeFontSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(plannerTimeList.get(i - 1).getAmpm(), 70, 150 + (h * (i)) - h / 2, paint);
            canvas.drawText(plannerTimeList.get(i - 1).getFromTime() + " ~ ", 70, 160 + (h * (i)) - h / 2, paint);
            canvas.drawText(plannerTimeList.get(i - 1).getToTime(), 80, 170 + (h * (i)) - h / 2, paint);

            // Plan text at x 110 from 160 + card offset, wrapped at 175 units.
            drawTextPaint2(1, i, 110, 160, 175, h, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), "");
            // Memo text at x 120 starting half a card lower, wrapped at 170 units.
            drawTextPaint2(2, i, 120, 160, 170, h, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), "");

        }
        document.finishPage(page);
    }


    /**
     * Fourth day layout: one large 24-hour dial centred at (300, 360) with slices for merged runs
     * and labels along them, then to-do and memo boxes at the bottom.
     */
    private void buildDayPdfPageType4(int startYear, int startDayOfYear) {

        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        if (booleanCheckeds2[2]) {
            String formatDate;

            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, startYear);
            calendar.set(Calendar.DAY_OF_YEAR, startDayOfYear);
            SimpleDateFormat df = new SimpleDateFormat("yyyy. MM. dd");
            formatDate = df.format(calendar.getTime());

            int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
            String strWeek = "";
            switch (day_of_week) {
                case Calendar.SUNDAY:
                    strWeek = getResources().getString(R.string.multi_day_sun);
                    break;
                case Calendar.MONDAY:
                    strWeek = getResources().getString(R.string.multi_day_mon);
                    break;
                case Calendar.TUESDAY:
                    strWeek = getResources().getString(R.string.multi_day_tue);
                    break;
                case Calendar.WEDNESDAY:
                    strWeek = getResources().getString(R.string.multi_day_wed);
                    break;
                case Calendar.THURSDAY:
                    strWeek = getResources().getString(R.string.multi_day_thu);
                    break;
                case Calendar.FRIDAY:
                    strWeek = getResources().getString(R.string.multi_day_fri);
                    break;
                case Calendar.SATURDAY:
                    strWeek = getResources().getString(R.string.multi_day_sat);
                    break;
            }

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + formatDate + ", " + strWeek, 570, 30, paint);

        }

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        // degrees of the dial per time slot
        float m=0;
        // Degrees per slot, the same values as the small dials: 15, 7.5, 2.5, 3.75 or 1.25 for
        // timeType 1 to 5.
        switch (timeType){
            case 1:
                m=15.0f;
                break;
            case 2:
                m=7.5f;
                break;
            case 3:
                m=15.0f/6.0f;
                break;
            case 4:
                m=15.0f/4.0f;
                break;
            case 5:
                m=15.0f/12.0f;
                break;
        }

        // Outline of the dial: radius 230 around (300, 360).
        paint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF();
        // The square from (70, 130) to (530, 590) is 460 units wide, so the circle's radius is
        // 230.
        oval.set(70,130,530,590);
        canvas.drawArc(oval,0,360,false,paint);

        // The query result and count must be set before getToTime and checkSameText read them.
        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, startYear, startDayOfYear, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();
        plannerTimeList = new ArrayList();
        // Each run's first entry draws one slice; continuation entries are skipped.
        for (int k = 0; k < count; k++) {
            toPosition = getToTime(k);
            plannerTimeList_temp.get(k).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
            if (checkSameText(k) != 1) {

                // dp is the run's first index, fp its seq (which sets the start angle) and sp the
                // run's last index.
                int dp= k;
                int fp= plannerTimeList_temp.get(dp).getSeq();
                int sp= toPosition;

                // Colours for this slice, used by the fill and the label below.
                setColor(plannerTimeList_temp.get(k).getColor());
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);

                // The slice starts at 270 + (fp - 1)·m, the top of the dial, and sweeps sp + 1 -
                // dp slots.
                canvas.drawArc(oval,270+(fp-1)*m,(sp+1-dp)*m,true,paint);
                // The filled slice is drawn on top of its outline.
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    canvas.drawArc(oval,270+(fp-1)*m,(sp+1-dp)*m,true,paint);
                }

                // false when the slice lies in the second half of the dial
                boolean angle=true;

                // Past half the slot count (12, 24, 72, 48 or 144) the label switches to the
                // left-hand placement.
                switch (timeType){
                    case 1:
                        if((sp-dp)/2+fp>12){
                            angle=false;
                        }
                        break;
                    case 2:
                        if((sp-dp)/2+fp>24){
                            angle=false;
                        }
                        break;
                    case 3:
                        if((sp-dp)/2+fp>72){
                            angle=false;
                        }
                        break;
                    case 4:
                        if((sp-dp)/2+fp>48){
                            angle=false;
                        }
                        break;
                    case 5:
                        if((sp-dp)/2+fp>144){
                            angle=false;
                        }
                        break;

                }

                // Label colour follows the colour switch like the fill.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if(booleanCheckeds2[3]){
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(pdfItemFontSize);
                // Saved so the rotation below applies only to this label.
                canvas.save();

                // Labels lie at radius 220, inside the 230 edge: right-half anchors at 55 % of the
                // sweep, left-half at 45 %.
                if(angle){
                    paint.setTextAlign(Paint.Align.RIGHT);
                    // Example: timeType 1, fp 10, a single slot gives 270 + 135 + 15·0.55 = 413.25
                    // degrees.
                    float degrees = (float) (270 + (fp - 1) * m +(sp +1-dp)*m/100*55);
                    // sin gives the y offset and cos the x offset from the centre (300, 360).
                    float y = (float) (220 * Math.sin(Math.toRadians(degrees)));
                    float x = (float) (220 * Math.cos(Math.toRadians(degrees)));
                    // One-slot slices turn one step further than longer ones, as on the small
                    // dials.
                    if(sp==dp){
                        canvas.rotate((float) ((fp +sp-dp-1 )*m-90), 300 + x, 360 + y);
                    } else {
                        canvas.rotate((float) ((fp +sp-dp-2 )*m-90), 300 + x, 360 + y);
                    }
                    canvas.drawText(plannerTimeList_temp.get(k).getPlanText(), 300 + x, 360 + y, paint);
                } else {
                    // The left-half turn is 180 degrees away from the right-half one, so these
                    // labels face the other way.
                    paint.setTextAlign(Paint.Align.LEFT);
                    float degrees = (float) (270 + (fp - 1) * m +(sp +1-dp)*m/100*45);
                    float y = (float) (220 * Math.sin(Math.toRadians(degrees)));
                    float x = (float) (220 * Math.cos(Math.toRadians(degrees)));
                    if(sp==dp){
                        canvas.rotate((float) ((fp +sp-dp )*m-270), 300 + x, 360 + y);
                    } else {
                        canvas.rotate((float) ((fp +sp-dp-1)*m-270 ), 300 + x, 360 + y);
                    }
                    canvas.drawText(plannerTimeList_temp.get(k).getPlanText(), 300 + x, 360 + y, paint);
                }
                // Undoes the label's rotation before the next slice.
                canvas.restore();
            }
        }
        // Hour numbers use the time font size, unlike the small dials' fixed size.
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(pdfTimeFontSize);
        // Hour j sits at j·15 - 90 degrees on radius 240, just outside the dial: 24 at the top, 6
        // to the right, 12 at the bottom.
        for(int j=1;j<=24;j++){
            float degrees = (float) (j*15-90);
            float y = (float) (240 * Math.sin(Math.toRadians(degrees)));
            float x = (float) (240 * Math.cos(Math.toRadians(degrees)));
            canvas.drawText(j+"", 300 + x, 360 + y + 2, paint);
        }

        // Section headings below the dial use a fixed size 24.
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_todo), 60, 640, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // To-do box on the left, x 50 to 300.
        Rect rect = new Rect(50, 650, 300, 780);
        canvas.drawRect(rect, paint);

        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 320, 640, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Memo box on the right, x 310 to 550.
        Rect rect2 = new Rect(310, 650, 550, 780);
        canvas.drawRect(rect2, paint);

        document.finishPage(page);
    }



    /**
     * Sets colorBackground and colorText from a slot colour code; 21 to 27 get white text, all
     * other codes gray text, and any code not listed gets the default button colour. Every drawing
     * step that fills or colours text must call this first.
     */
    private void setColor(int colorCode)   {
        switch (colorCode)  {
            case 11:      colorBackground = ContextCompat.getColor(this, R.color.btn11);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 12:      colorBackground = ContextCompat.getColor(this, R.color.btn12);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 13:      colorBackground = ContextCompat.getColor(this, R.color.btn13);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 14:      colorBackground = ContextCompat.getColor(this, R.color.btn14);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 15:      colorBackground = ContextCompat.getColor(this, R.color.btn15);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 16:      colorBackground = ContextCompat.getColor(this, R.color.btn16);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 17:      colorBackground = ContextCompat.getColor(this, R.color.btn17);      colorText = getResources().getColor(R.color.textGrayBig);    break;

            case 21:      colorBackground = ContextCompat.getColor(this, R.color.btn21);      colorText = getResources().getColor(R.color.textWhiteBig);    break;
            case 22:      colorBackground = ContextCompat.getColor(this, R.color.btn22);      colorText = getResources().getColor(R.color.textWhiteBig);    break;
            case 23:      colorBackground = ContextCompat.getColor(this, R.color.btn23);      colorText = getResources().getColor(R.color.textWhiteBig);    break;
            case 24:      colorBackground = ContextCompat.getColor(this, R.color.btn24);      colorText = getResources().getColor(R.color.textWhiteBig);    break;
            case 25:      colorBackground = ContextCompat.getColor(this, R.color.btn25);      colorText = getResources().getColor(R.color.textWhiteBig);    break;
            case 26:      colorBackground = ContextCompat.getColor(this, R.color.btn26);      colorText = getResources().getColor(R.color.textWhiteBig);    break;
            case 27:      colorBackground = ContextCompat.getColor(this, R.color.btn27);      colorText = getResources().getColor(R.color.textWhiteBig);    break;

            case 31:      colorBackground = ContextCompat.getColor(this, R.color.btn31);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 32:      colorBackground = ContextCompat.getColor(this, R.color.btn32);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 33:      colorBackground = ContextCompat.getColor(this, R.color.btn33);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 34:      colorBackground = ContextCompat.getColor(this, R.color.btn34);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 35:      colorBackground = ContextCompat.getColor(this, R.color.btn35);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 36:      colorBackground = ContextCompat.getColor(this, R.color.btn36);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 37:      colorBackground = ContextCompat.getColor(this, R.color.btn37);      colorText = getResources().getColor(R.color.textGrayBig);    break;

            case 41:      colorBackground = ContextCompat.getColor(this, R.color.btn41);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 42:      colorBackground = ContextCompat.getColor(this, R.color.btn42);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 43:      colorBackground = ContextCompat.getColor(this, R.color.btn43);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 44:      colorBackground = ContextCompat.getColor(this, R.color.btn44);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 45:      colorBackground = ContextCompat.getColor(this, R.color.btn45);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 46:      colorBackground = ContextCompat.getColor(this, R.color.btn46);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 47:      colorBackground = ContextCompat.getColor(this, R.color.btn47);      colorText = getResources().getColor(R.color.textGrayBig);    break;

            case 51:      colorBackground = ContextCompat.getColor(this, R.color.btn51);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 52:      colorBackground = ContextCompat.getColor(this, R.color.btn52);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 53:      colorBackground = ContextCompat.getColor(this, R.color.btn53);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 54:      colorBackground = ContextCompat.getColor(this, R.color.btn54);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 55:      colorBackground = ContextCompat.getColor(this, R.color.btn55);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 56:      colorBackground = ContextCompat.getColor(this, R.color.btn56);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 57:      colorBackground = ContextCompat.getColor(this, R.color.btn57);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            // Unknown codes, including those of slots with no stored plan, fall through to the
            // default background with gray text.
            default:      colorBackground = ContextCompat.getColor(this, R.color.btn_default);      colorText = getResources().getColor(R.color.textGrayBig);    break;
        }
    } //End of setColor ()

    /**
     * Stamps the watermark on portrait pages unless ad removal was bought; the purchase flag is
     * read from storage each time.
     */
    private void printWatermark() {
        // The flag is read fresh here instead of using the purchased field set in onCreate.
        if (!storage.getPurchasedRemoveAds())   {
            resources = this.getResources();
            // A 240 x 20 area at the bottom right of the 600 x 840 page; the image is scaled to
            // fit it.
            dst   = new Rect(340, 810, 580, 830);
            bitmapWatermark = BitmapFactory.decodeResource(resources, R.drawable.watermark);
            canvas.drawBitmap(bitmapWatermark, null, dst, null);
        }
    }

    /**
     * Landscape version of the watermark for the 840 x 600 week pages.
     */
    private void printWatermark2() {
        if (!storage.getPurchasedRemoveAds())   {
            resources = this.getResources();
            // Bottom right of the wider page: x 580 to 820, y 580 to 600.
            dst = new Rect(580, 580, 820, 600);
            bitmapWatermark = BitmapFactory.decodeResource(resources, R.drawable.watermark);
            canvas.drawBitmap(bitmapWatermark, null, dst, null);
        }
    }

    /**
     * Returns 1 when the entry at position continues the one before it: same non-null plan text
     * and a seq exactly one higher. Reads plannerTimeList_temp.
     */
    private int checkSameText(int position)    {
        if (position > 0)   {
            int increment = 1;
            String currentText = plannerTimeList_temp.get(position).getPlanText();
            String previousText = plannerTimeList_temp.get(position - 1).getPlanText();
            int currentId = plannerTimeList_temp.get(position).getSeq();
            int previousId = plannerTimeList_temp.get(position - 1).getSeq();
            int difference = currentId - previousId;
            // Example: seqs 4 and 5 with the same text give 1; seqs 4 and 7 with the same text
            // give 0, so a gap starts a new run.
            if ((currentText != null) && (currentText.equals(previousText)) && (difference == increment)) {
                return 1;
            } else {
                return 0;
            }
        }  else {
            return 0;
        }
    } // End of checkSameText (position)

    // Finds the last position of the run of consecutive entries that share the plan text at position
    private int getToTime(int position)   {
        // Walks forward from position while the text stays the same and the seqs stay consecutive,
        // returning the index of the run's last entry. Reads plannerTimeList_temp and count and
        // writes the field toPosition.
        toPosition = position;
        // A null text at position, or position being the last entry, returns position itself.
        for (int i = 0; i < count - position - 1; i++)     {
            String prevPlanText = plannerTimeList_temp.get(position).getPlanText();
            if (prevPlanText == null) {
                break;
            }
            String prevPlanText_copy = plannerTimeList_temp.get(position).getPlanText();
            String nextPlanText = plannerTimeList_temp.get(position + i + 1).getPlanText();
            int nextTimeSeq = plannerTimeList_temp.get(position + i + 1).getSeq();
            int currentTimeSeq = plannerTimeList_temp.get(position + i).getSeq();
            int differenceNumber = nextTimeSeq - currentTimeSeq;

            // Example: seqs 3, 4, 5, 8 all with text A, count 4, position 0: i 0 and i 1 continue,
            // and at i 2 the jump from 5 to 8 ends the run at index 2.
            if (prevPlanText_copy.equals(nextPlanText) && differenceNumber == 1)    {
                if (position + i + 1 + 1 == count) {   //If the next position is the last one (count-1)
                    toPosition = position + i + 1;
                    break;
                }
            } else {
                toPosition = position + i;
                break;
            }
        }
        return toPosition;
    } // End of getToTime (position)

    /**
     * Adds 12 to the hour of an "H:MM" string and keeps the minutes, e.g. "1:30" becomes "13:30"
     * and "12:00" becomes "24:00". The input must contain a colon with a number before it, or
     * split and parseInt throw.
     */
    private String add12hour(String originTime)  {
        // Splits on the colon: index 0 is the hour and index 1 the minutes.
        String[] array   =   originTime.split(":");
        String hourTemp = array[0];
        int hour = Integer.parseInt(hourTemp);
        hour += 12;
        hourTemp = Integer.toString(hour);
        String minute = array[1];
        return (hourTemp + ":" + minute);
    }

    /**
     * Request code 1 comes from opening the PDF viewer; the result is only passed on to the
     * superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)    {
        super.onActivityResult(requestCode, resultCode, data);
    } //End of onActivityResult ()

    /**
     * Pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    } //End of onPointerCaptureChanged

}
