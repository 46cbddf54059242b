/*
 * Lets the user pick one week or several days on two calendar widgets and adjust a set of font
 * sizes kept per slot length. It then draws the marked planner's time slots into an Android
 * PdfDocument, saves it under the app's external files folder, and opens it in a viewer or hands
 * it to a share chooser. onCreate loads the settings and the marked planner. The make and share
 * buttons run createPdf, which calls one week builder chosen by weekType, or one day builder per
 * selected date chosen by pdfType. Every builder draws through the shared document, page, canvas
 * and paint fields, so createPdf creates document and paint first and each builder finishes its
 * own page before the next starts. The merge helpers getToTime and checkSameText read the shared
 * plannerTimeList_temp and count, and setColor writes colorBackground and colorText, so each is
 * called right before the drawing step that uses its result.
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
import android.os.Bundle;
import android.widget.CompoundButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import java.util.Arrays;
import android.content.Intent;
import android.net.Uri;
import androidx.core.content.FileProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.graphics.BitmapFactory;
import androidx.core.content.ContextCompat;

/**
 * Activity that builds calendar-based PDF planners from the dates selected
 * in the calendar views.
 */
public class PDFActivityCalendar_bak_20220429 extends AppCompatActivity {
    /**
     * Id of the button that last reached the make/share listener; createPdf reads it after the
     * file is written to choose between opening the PDF and sharing it.
     */
    int viewGetID;

    /**
     * Day layout 1 to 4, set from radioGroup1; createPdf calls buildDayPdfPageType1 to Type4 for
     * the matching value and adds no page for any other value.
     */
    int pdfType = 1;
    /**
     * Slot length code 1 to 5. The circle layouts use 15, 7.5, 2.5, 3.75 and 1.25 degrees per slot
     * for a 360-degree day, so the codes give 24, 48, 144, 96 and 288 slots a day. Read from the
     * launching intent, then replaced by the marked planner's own value when a planner is marked.
     */
    int timeType = 1;
    /**
     * Week layout 1 to 3, set from radioGroup2, selecting buildWeekPdfPage1, 2 or 3.
     */
    int weekType = 1;
    int color = 1;
    /**
     * Row count shared by the builders and by getToTime, which uses it as its loop bound. Each
     * builder sets it to the size of the list it walks, so it must equal plannerTimeList_temp's
     * size whenever getToTime runs.
     */
    int count;
    /**
     * Page number given to every PageInfo.Builder; createPdf resets it to 0 and raises it to 1
     * only on the week path, where exactly one page is made.
     */
    int pdfCount;
    int adsLoadCount = 0;
    /**
     * Remove-ads purchase flag, read once in onCreate to show or hide the banner; the watermark
     * helpers ask storage again on every page.
     */
    Boolean purchased;
    private AdView mAdView;
    int rewardDone = 0;
    /**
     * Sends analytics events for the page opening, the chosen week or day mode and each make or
     * share press.
     */
    FirebaseEventLogging eventLogging;
    /**
     * Settings store for fonts, display options, weekday flags and the purchase flag; font size
     * edits are written back through it at once.
     */
    AppStorage storage;
    /**
     * One Paint reused for every draw call on every page. Color, style, alignment and text size
     * carry over from the previous call, which is why each drawing step sets them again before
     * drawing.
     */
    Paint paint;
    /**
     * Created anew in each createPdf run and closed at the end of that run, on the write-error
     * path as well.
     */
    PdfDocument document;
    /**
     * Replaced by each builder through startPage. drawTextPaint, drawTextPaint2,
     * buildSmallCirclePlanner and the watermark helpers all draw on whatever canvas holds, so they
     * only work between a startPage and its finishPage.
     */
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    Canvas canvas;
    Resources resources;
    /**
     * Destination box and bitmap of the watermark, filled again by printWatermark or
     * printWatermark2 on each page.
     */
    Rect dst;
    Bitmap bitmapWatermark;
    /**
     * Scratch Calendar: onCreate uses it for today, and the day builders reset it to the page's
     * date to print the date line.
     */
    Calendar calendar;


    /**
     * materialCalendarView1 is single-select and feeds the week pages; materialCalendarView2 is
     * multi-select and feeds one page per chosen day.
     */
    MaterialCalendarView materialCalendarView1, materialCalendarView2;
    /**
     * Lists 1 and 2 are read again from the widgets on each make or share press;
     * calendarSelectedDayList2Sorted is rebuilt by createPdf in ascending date order.
     */
    List <CalendarDay> calendarSelectedDayList1, calendarSelectedDayList2, calendarSelectedDayList1Sorted, calendarSelectedDayList2Sorted;
    /**
     * booleanCheckeds2 holds the toggle states: index 0 week mode, 1 print the planner name, 2
     * print the date, 3 fill cells with category colors. onCreate fills both arrays with true.
     */
    Boolean[] booleanCheckeds, booleanCheckeds2;
    /**
     * 1 reads the week calendar and 2 the day calendar when make or share is pressed.
     * onToggleClicked sets it together with booleanCheckeds2[0], so the list read in onClick is
     * the one createPdf then uses.
     */
    int weekDayMode = 1;
    Button btn_default, btn_make, btn_share;
    RadioGroup radioGroup1, radioGroup2;
    RadioButton rb_pdf11, rb_pdf12, rb_pdf13, rb_pdf21, rb_pdf22, rb_pdf23, rb_pdf24;

    /**
     * Written only by setColor for the color code passed in; each cell calls setColor first and
     * reads these two values right after.
     */
    int colorBackground, colorText;
    /**
     * Typeface picked from appFontType in onCreate and used both for the screen views and for all
     * PDF text.
     */
    Typeface mfont;
    /**
     * plannerID is the marked planner from the database, and 0 leaves planner unset. toPosition
     * holds the last index of the run found by getToTime. dayCount is the number of weekday flags
     * equal to 1 and divides the weekly table width.
     */
    int plannerID ,
            toPosition, differPosition, year, day , dayCount, dayOfWeek;
    int position;
    /**
     * Day of year for Monday through Sunday of the selected week, filled by setSelectedWeekDate;
     * day1 is always a Monday and day7 a Sunday, whichever weekday starts the week.
     */
    int day1, day2, day3, day4, day5, day6, day7;
    /**
     * When 2, slot times past a per-type seq threshold get 12 added to their hour by add12hour
     * before they are printed.
     */
    int displayTimetype;
    /**
     * 1 prints slot times as "from ~ to"; any other value prints only the start time.
     */
    int displayTimetype2;

    /**
     * 1 starts the week on Monday and any other value on Sunday, for the calendar widgets, the
     * column order on the pages and setSelectedWeekDate.
     */
    int dayOrder;
    /**
     * Years belonging to day1 to day7; they differ from one another when the selected week crosses
     * a year boundary.
     */
    int year1;
    int year2;
    int year3;
    int year4;
    int year5;
    int year6;
    int year7;

    /**
     * Slot template (seq, am/pm, from and to time) for the planner's time range at timeType; its
     * length fixes the row count of weekly page 1 and of day layouts 1 and 2.
     */
    public List <PlannerMaster> plannerMasterList;
    /**
     * plannerTimeList1 to 7 hold the rows for Monday to Sunday of weekly page 1, plannerTimeList
     * the rows of the page being drawn, and plannerTimeList_temp the raw database rows that
     * checkSameText and getToTime read.
     */
    public List <PlannerTimeCalendar> plannerTimeList, plannerTimeList1, plannerTimeList2, plannerTimeList3, plannerTimeList4, plannerTimeList5, plannerTimeList6, plannerTimeList7, plannerTimeList_temp;
    /**
     * Database access for the marked planner, the slot template and each day's stored slots.
     */
    DataAdapterCalendar dbAdapter;
    /**
     * Marked planner; every builder reads its name for the title and its from and to times for the
     * database queries.
     */
    Planner planner;
    PlannerTimeCalendar plannerTime;

    /**
     * Week and day option cards; onToggleClicked shows one and hides the other.
     */
    CardView linearLayoutWeek, linearLayoutDay, cardView1, cardView2;
    /**
     * Font size panel, shown or hidden by the sw_pdf switch.
     */
    LinearLayout linearLayoutFontSize;
    Switch sw;
    ToggleButton toggle_color, toggle_date, toggle_name, toggle_week;
    /**
     * Font sizes in use for the current timeType; the plus and minus buttons change them and the
     * builders draw with them.
     */
    int pdfTitleFontSize, pdfHeaderFontSize, pdfTimeFontSize, pdfItemFontSize, pdfMemoFontsize, pdfDateFontsize;
    /**
     * Stored font size sets, one per timeType 1 to 5, all loaded in onCreate. The set matching
     * timeType is copied into the active sizes, and setSettingStorage writes the active sizes back
     * into that same set.
     */
    int pdfTitleFontSize1, pdfHeaderFontSize1, pdfTimeFontSize1, pdfItemFontSize1, pdfMemoFontsize1, pdfDateFontsize1;
    int pdfTitleFontSize2, pdfHeaderFontSize2, pdfTimeFontSize2, pdfItemFontSize2, pdfMemoFontsize2, pdfDateFontsize2;
    int pdfTitleFontSize3, pdfHeaderFontSize3, pdfTimeFontSize3, pdfItemFontSize3, pdfMemoFontsize3, pdfDateFontsize3;
    int pdfTitleFontSize4, pdfHeaderFontSize4, pdfTimeFontSize4, pdfItemFontSize4, pdfMemoFontsize4, pdfDateFontsize4;
    int pdfTitleFontSize5, pdfHeaderFontSize5, pdfTimeFontSize5, pdfItemFontSize5, pdfMemoFontsize5, pdfDateFontsize5;
    /**
     * Weekday flags for Monday (1) through Sunday (7); a value of 1 adds a column on weekly page 1
     * and adds one to dayCount.
     */
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;


    /**
     * 0 keeps the default typeface, 1 to 4 pick bundled fonts, and any other value falls back to
     * the same font as 1.
     */
    int appFontType = 1;
    ImageButton btn_back;
    TextView tv_title;
    TextView tv_title2, tv_title3, tv_title4,tv_title5,tv_title6;
    TextView tv_timetype, tv_planner, tv_header, tv_time, tv_plan, tv_date, tv_memo;
    TextView text_timeSize, text_headerSize, text_planSize, text_dateSize, text_memoSize, text_plannerSize, text_timeType;
    Typeface typeface;

    // 클릭 이벤트 부분
    View.OnClickListener myClick = new View.OnClickListener() {
        // Only the back button gets this listener, so a click here ends the activity.
        @Override
        public void onClick(View v) {

            if(v.getId() == R.id.btn_back ){
                finish();

            }


        }
    };

    /**
     * Make and share handler: checks that the active calendar has at least one selected date, then
     * builds the PDF.
     */
    final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Saved before createPdf so that, once the file is written, createPdf knows whether to
            // open or share it.
            viewGetID = v.getId();

            if (viewGetID == R.id.btn_make || viewGetID == R.id.btn_share) {
                // The action counter rises by 5 on every make or share press, before the
                // empty-selection check, so presses that end in the warning toast also count.
                storage.setActionCount(storage.getActionCount() + 5);
                int arrayLength;
                // The selection is read again on each press because the user can change it between
                // presses; the mode decides which calendar counts.
                if(weekDayMode==1){
                    calendarSelectedDayList1 = materialCalendarView1.getSelectedDates();
                    arrayLength = calendarSelectedDayList1.size();

                }
                else{
                    calendarSelectedDayList2 = materialCalendarView2.getSelectedDates();
                    arrayLength = calendarSelectedDayList2.size();

                }
                // With no date selected, no PDF is made and only a toast appears.
                if(arrayLength==0){
                    Toast.makeText(getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();

                }
                else {
                    // Runs on the click's thread, so drawing every page and writing the file
                    // happen inside this click.
                    createPdf();

                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the screen, reads every setting the PDF builders need, loads the marked planner
        // and wires the option controls.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_calendar);

        storage = new AppStorage(this);

        purchased = storage.getPurchasedRemoveAds();

        // Without the remove-ads purchase the banner is shown and an ad request is sent right
        // after the SDK initialize call; the completion callback is empty and nothing waits for
        // it.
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
            // After a purchase the banner is hidden and no ad is requested.
            mAdView = findViewById(R.id.adView2);
            mAdView.setVisibility(View.GONE);
        }

        //Firebase 이벤트로그
        eventLogging = new FirebaseEventLogging(this);

        String strAction = "pdf_page_started";
        String strInfo = "page_started";
        String strPlanner = "X";

        // Logs that the page was opened, with "X" sent as the planner field.
        eventLogging.setLogging(strAction,strInfo,strPlanner);

        // getInt is called on the bundle directly, so the launching intent must carry extras;
        // getExtras returns null otherwise. The value read here is kept only when no planner is
        // marked.
        Bundle bundle = getIntent().getExtras();
        timeType = bundle.getInt("timeType");

        linearLayoutWeek = findViewById(R.id.linear_week);
        linearLayoutDay = findViewById(R.id.linear_day);
        linearLayoutFontSize = findViewById(R.id.linear_fontsize);

        // On shows the font size panel and off hides it.
        sw = findViewById(R.id.sw_pdf);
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

        // The label comes from the intent's timeType, before the marked planner's value replaces
        // it further down; a value outside 1 to 5 leaves the label as laid out.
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

        // The adapter is created here and opened only around the planner lookup below.
        dbAdapter = new DataAdapterCalendar(this);

        // A second AppStorage replaces the first; both are built on the same context.
        storage = new AppStorage(this);
        // All five font size sets are loaded up front, so the set for the planner's timeType can
        // be chosen once the planner is known.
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

        // dayCount starts at 0 and gains one for each flag equal to 1; for example, Monday to
        // Friday on and the weekend off gives 5.
        day1OnOff = storage.getDay1OnOff();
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

        // Make and share use one listener and are told apart through viewGetID.
        btn_make = findViewById(R.id.btn_make);
        btn_make.setOnClickListener(onClick);

        btn_share = findViewById(R.id.btn_share);
        btn_share.setOnClickListener(onClick);

        // No listener is attached here; the public onClick(View) method below has a case for this
        // id that restores the default sizes.
        btn_default = findViewById(R.id.btn_default);

        // No listener is attached here; the public onToggleClicked(View) method below handles
        // these four ids.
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

        // Today's date preselects both calendars, and year and day start as today's year and day
        // of year.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        year = calendar.get(Calendar.YEAR);
        day = calendar.get(Calendar.DAY_OF_YEAR);

        cardView1 = findViewById(R.id.cardview1);

        materialCalendarView1 = findViewById(R.id.materialCalendarView1);
        // Today is selected before the selection mode is set, so the week calendar starts with one
        // date and make works without a tap.
        materialCalendarView1.setDateSelected(calendar.getTime(), true);
        materialCalendarView1.removeDecorators();
        // Single selection means calendarSelectedDayList1 holds at most one date, which
        // setSelectedWeekDate reads as the week to print.
        materialCalendarView1.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        // The weekend decorators are added after removeDecorators, so only these two remain.
        materialCalendarView1.addDecorators(new CalendarSundayDecorator(), new CalendarSaturdayDecorator());

        // Selections are read on demand in onClick, so the change listeners do nothing.
        materialCalendarView1.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {

            }
        });

        calendarSelectedDayList1 = materialCalendarView1.getSelectedDates();

        cardView2 = findViewById(R.id.cardview2);

        materialCalendarView2 = findViewById(R.id.materialCalendarView2);
        materialCalendarView2.setDateSelected(calendar.getTime(), true);
        materialCalendarView2.removeDecorators();
        // Multiple selection lets day mode print one page per chosen date.
        materialCalendarView2.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
        materialCalendarView2.addDecorators(new CalendarSundayDecorator(), new CalendarSaturdayDecorator());

        materialCalendarView2.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
            }
        });

        // The widgets' first weekday follows dayOrder, so the week the user sees matches the week
        // setSelectedWeekDate computes.
        if(dayOrder == 1) {
            materialCalendarView1.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
            materialCalendarView2.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        }else{
            materialCalendarView1.state().edit().setFirstDayOfWeek(Calendar.SUNDAY).commit();
            materialCalendarView2.state().edit().setFirstDayOfWeek(Calendar.SUNDAY).commit();
        }

        appFontType = storage.getAppFontType();

        // Font for the screen and the PDF, picked once; changing appFontType elsewhere takes
        // effect the next time this screen opens.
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

        // Both flag arrays start all true, so until a toggle is pressed createPdf builds a week
        // page that shows the name and the date, with colored cells.
        booleanCheckeds = new Boolean[8];
        booleanCheckeds2 = new Boolean[4];

        Arrays.fill(booleanCheckeds, true);
        Arrays.fill(booleanCheckeds2, true);

        // Opened for the marked planner lookup and closed again after the font sizes are chosen.
        dbAdapter.open();

        // A result of 0 leaves planner unset and timeType as the intent passed it.
        plannerID = dbAdapter.getMarkPlannerID();

        if(plannerID != 0) {
            planner = dbAdapter.getPlannerData(plannerID);
            timeType = planner.getTimeType();
        }

        // Copies the stored set for timeType into the active sizes; a timeType outside 1 to 5
        // leaves all six at their field default of 0.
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

        // Shows the active sizes in the panel.
        setSettingText();

        dbAdapter.close();

        // Maps the checked day-layout button to pdfType. clearCheck in onToggleClicked passes an
        // id that matches no case, so pdfType keeps its value then.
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

        // Same scheme for the week layout buttons and weekType.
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
     * Shows the six active sizes as plain numbers.
     */
    private void setSettingText(){
        text_dateSize.setText(String.valueOf(pdfDateFontsize));
        text_plannerSize.setText(String.valueOf(pdfTitleFontSize));
        text_headerSize.setText(String.valueOf(pdfHeaderFontSize));
        text_timeSize.setText(String.valueOf(pdfTimeFontSize));
        text_planSize.setText(String.valueOf(pdfItemFontSize));
        text_memoSize.setText(String.valueOf(pdfMemoFontsize));
    }

    /**
     * Handles the plus, minus and default button ids. Each plus or minus press changes one active
     * size by one point, stores all six under the current timeType, then refreshes the numbers. No
     * clamp is applied to the sizes.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.dateminus:
                pdfDateFontsize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.dateplus:
                pdfDateFontsize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.plannerminus:
                pdfTitleFontSize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.plannerplus:
                pdfTitleFontSize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.headerminus:
                pdfHeaderFontSize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.headerplus:
                pdfHeaderFontSize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.timeminus:
                pdfTimeFontSize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.timeplus:
                pdfTimeFontSize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.planminus:
                pdfItemFontSize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.planplus:
                pdfItemFontSize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.memominus:
                pdfMemoFontsize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.memoplus:
                pdfMemoFontsize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            // Resets the active sizes to fixed values for the current timeType and stores them.
            case R.id.btn_default:
                setSettingDefault();
                setSettingText();
                break;

        }
    }

    /**
     * Defaults are date 12, title 30, header 14 and time 10 for every type; item and memo are 10
     * and 9 for types 1 and 2, and 8 and 8 for types 3 to 5. A timeType outside 1 to 5 keeps the
     * current sizes.
     */
    private void setSettingDefault(){
        if(timeType == 1){
            pdfDateFontsize=12;
            pdfTitleFontSize=30;
            pdfHeaderFontSize=14;
            pdfTimeFontSize=10;
            pdfItemFontSize=10;
            pdfMemoFontsize=9;
        }else if(timeType == 2){
            pdfDateFontsize=12;
            pdfTitleFontSize=30;
            pdfHeaderFontSize=14;
            pdfTimeFontSize=10;
            pdfItemFontSize=10;
            pdfMemoFontsize=9;
        }else if(timeType == 3){
            pdfDateFontsize=12;
            pdfTitleFontSize=30;
            pdfHeaderFontSize=14;
            pdfTimeFontSize=10;
            pdfItemFontSize=8;
            pdfMemoFontsize=8;
        }else if(timeType == 4){
            pdfDateFontsize=12;
            pdfTitleFontSize=30;
            pdfHeaderFontSize=14;
            pdfTimeFontSize=10;
            pdfItemFontSize=8;
            pdfMemoFontsize=8;
        }else if(timeType == 5){
            pdfDateFontsize=12;
            pdfTitleFontSize=30;
            pdfHeaderFontSize=14;
            pdfTimeFontSize=10;
            pdfItemFontSize=8;
            pdfMemoFontsize=8;
        }

        // Stores the defaults so the next launch reads them back.
        setSettingStorage(timeType);
    }

    /**
     * Writes the six active sizes into the stored set named by item; an item outside 1 to 5 writes
     * nothing.
     */
    private void setSettingStorage(int item){
        switch (item) {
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
     * Handles all four toggle buttons by id; on is the toggle's new state.
     */
    public void onToggleClicked(View view){
        boolean on = ((ToggleButton) view).isChecked();
        switch (view.getId()) {
            case R.id.toggle_week:
                // Both groups are cleared first, which leaves pdfType and weekType unchanged
                // because their listeners match no case. Checking the first button of the enabled
                // group then fires its listener, so switching mode always resets the chosen layout
                // to 1.
                booleanCheckeds2[0] = on;
                radioGroup2.clearCheck();
                radioGroup1.clearCheck();

                // Week mode shows the week card and enables only the week layout buttons; day mode
                // does the reverse.
                if(on) {
                    weekDayMode = 1;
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

                }else {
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
            // Turns the date line on or off for every page.
            case R.id.toggle_date:
                booleanCheckeds2[2] = on;
                break;
            // Turns category colors on or off: both the cell fills and the colored text on every
            // page.
            case R.id.toggle_color:
                booleanCheckeds2[3] = on;
                break;
            // Turns the planner name title on or off.
            case R.id.toggle_name:
                booleanCheckeds2[1] = on;
                break;
        }
    }

    /**
     * Builds the whole document, writes it to a file named after the current time, then opens or
     * shares it.
     */
    private void createPdf() {

        // Each run starts from page number 0 with a new document and a new Paint, so nothing from
        // an earlier run carries over.
        pdfCount = 0;
        document = new PdfDocument();
        paint = new Paint();

        // Index 0 chooses week mode. onToggleClicked keeps it in step with weekDayMode, so the
        // list filled in onClick matches the path taken here.
        if(booleanCheckeds2[0]) {
            eventLogging.setLogging("pdf_week_make","pdf_week_make","X");
            pdfCount++;
            // One page for the week; a weekType outside 1 to 3 starts no page.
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
        }else {
            // Day mode builds one page per selected date, in date order.
            eventLogging.setLogging("pdf_day_make","pdf_day_make","X");
            int isoIndex=0;
            int size = calendarSelectedDayList2.size();
            // The copy gives the sorted list its full size, so the set calls below can place
            // entries at any index.
            calendarSelectedDayList2Sorted = new ArrayList<>();

            calendarSelectedDayList2Sorted.clear();

            //사전 작업
            for(int i=0 ;i<(size) ; i++){
                calendarSelectedDayList2Sorted.add(calendarSelectedDayList2.get(i));
            }

            //calendarSelectedDayList2Sorted에 정렬하기
            for(int i=0 ;i<(size) ; i++){
                // isoIndex counts the selected dates strictly earlier than date i, comparing year,
                // then month, then day; that count is date i's position in ascending order. For
                // Mar 5, Jan 2 and Feb 9 of one year the counts are 2, 0 and 1, giving Jan 2, Feb
                // 9, Mar 5.
                isoIndex = 0;
                for(int j=0 ; j<size ; j++){
                    if(calendarSelectedDayList2.get(i).getYear() > calendarSelectedDayList2.get(j).getYear()){
                        isoIndex++;
                    }else if(calendarSelectedDayList2.get(i).getYear() == calendarSelectedDayList2.get(j).getYear()){
                        if(calendarSelectedDayList2.get(i).getMonth() > calendarSelectedDayList2.get(j).getMonth()) {
                            isoIndex++;
                        }else if(calendarSelectedDayList2.get(i).getMonth() == calendarSelectedDayList2.get(j).getMonth()){
                            if(calendarSelectedDayList2.get(i).getDay() > calendarSelectedDayList2.get(j).getDay()) {
                                isoIndex++;
                            }
                        }
                    }
                }
                // Distinct dates get distinct positions, so each copied entry is overwritten
                // exactly once.
                calendarSelectedDayList2Sorted.set(isoIndex,calendarSelectedDayList2.get(i));
            }

            for(int i = 0; i<(size) ; i++) {

                Calendar calendar = Calendar.getInstance();
                // Calendar.set keeps the current time of day; only the year and day of year are
                // read back.
                calendar.set(
                        calendarSelectedDayList2Sorted.get(i).getYear(),
                        calendarSelectedDayList2Sorted.get(i).getMonth(),
                        calendarSelectedDayList2Sorted.get(i).getDay()
                );
                // The fields year and day now hold the page's date and are passed to the chosen
                // builder, which uses them for its query and its date line.
                year = calendar.get(Calendar.YEAR);
                day = calendar.get(Calendar.DAY_OF_YEAR);

                // Each builder starts and finishes one page; a pdfType outside 1 to 4 adds no page
                // for that date.
                switch (pdfType) {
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

        // The name carries the time to the second, so two runs within the same second write the
        // same path and the later file replaces the earlier.
        String pdfName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The folder sits under getExternalFilesDir(null), the app's own external area, and mkdirs
        // creates it with any missing parents on first use.
        String directory_path = getExternalFilesDir(null)+"/DailySchedule/pdf/";
        String filePath = directory_path + "schedule_" + pdfName + ".pdf";

        File file = new File(filePath);
        File dire = new File(directory_path);
        if (!dire.exists()) {
            dire.mkdirs();
        }

        // The stream is closed by try-with-resources. On IOException the message is shown, the
        // document is closed, and nothing is opened or shared.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            document.writeTo(outputStream);
            Toast.makeText(this, "Done", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(),  Toast.LENGTH_SHORT).show();
            document.close();
            return;
        }

        // The document is closed after a successful write. A failed write closes it and returns
        // before the view or share intent below.
        document.close();

        // Same path as the file just written.
        File file2 = new File(filePath);
        Intent share;

        if(viewGetID==R.id.btn_make) {
            eventLogging.setLogging("pdf_make_clicked","clicked","X");
            try{
                // View path: a FileProvider content URI with read and write grants lets an outside
                // PDF viewer open the app's file. Any exception, such as no app handling the
                // intent, ends in a toast instead.
                share = new Intent(Intent.ACTION_VIEW);
                // setFlags replaces the intent's flags with exactly these two grants.
                share.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.setDataAndType(FileProvider.getUriForFile(this,"kr.co.cysara.www.daily_schedule.fileprovider",file2), "application/pdf");
                // Request code 1; onActivityResult only hands the result to the superclass.
                startActivityForResult(share,1);
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(this, R.string.multi_pdf_not_open, Toast.LENGTH_SHORT).show();
            }
        }else if(viewGetID == R.id.btn_share) {
            // Share path: ACTION_SEND with the file URI as EXTRA_STREAM and a generic application
            // type, through a chooser titled "Share PDF"; unlike the view path it has no catch.
            eventLogging.setLogging("pdf_share_clicked","clicked","X");
            share = new Intent();

            Uri fileUri = FileProvider.getUriForFile(this, "kr.co.cysara.www.daily_schedule.fileprovider", file2);
            share.setAction(Intent.ACTION_SEND);
            share.setType("application/*");
            share.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, fileUri);
            startActivity(Intent.createChooser(share, "Share PDF"));
        }
    }




    /*주간 -다른요일시작일 1page*/
    private void buildWeekPdfPage1()  {


        // Needs calendarSelectedDayList1 to be non-empty, which the make/share check ensures;
        // fills year1 to year7 and day1 to day7.
        setSelectedWeekDate();   //다른 요일 시작일 설정

        // One template slot per row. The seven lists below are built from the same template, so
        // index i-1 is the same time slot in every list.
        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType, planner.getFromTime(),planner.getToTime() );
        // Each call returns exactly one row per template slot, carrying that day's plan text and
        // color where the database has one.
        plannerTimeList1 = buildPlanData(plannerID,year1, day1, plannerMasterList);   //실질적인 요일로 중복된 시간 없는 데이터 리스트 만들기
        plannerTimeList2 = buildPlanData(plannerID,year2, day2, plannerMasterList);   //실질적인 요일로 중복된 시간 없는 데이터 리스트 만들기
        plannerTimeList3 = buildPlanData(plannerID,year3, day3, plannerMasterList);   //실질적인 요일로 중복된 시간 없는 데이터 리스트 만들기
        plannerTimeList4 = buildPlanData(plannerID,year4, day4, plannerMasterList);   //실질적인 요일로 중복된 시간 없는 데이터 리스트 만들기
        plannerTimeList5 = buildPlanData(plannerID,year5, day5, plannerMasterList);   //실질적인 요일로 중복된 시간 없는 데이터 리스트 만들기
        plannerTimeList6 = buildPlanData(plannerID,year6, day6, plannerMasterList);   //실질적인 요일로 중복된 시간 없는 데이터 리스트 만들기
        plannerTimeList7 = buildPlanData(plannerID,year7, day7, plannerMasterList);   //실질적인 요일로 중복된 시간 없는 데이터 리스트 만들기

        // Rows of the grid; all rows share 630 points of height evenly.
        count = plannerMasterList.size();   //시간 칸 개수
        // Table origin: the grid spans x 50 to 550, an 80-point time column followed by 420 points
        // of day columns, and starts at y 120 with a 30-point header.
        float baseX = 50;  //시작
        float baseY = 120;  //시작
        float eachY ;  //남은y픽셀을 각간법(높이)수로  나누기

        float cellWidth;

        // Portrait 600 by 840 page; pdfCount is 1 here because createPdf raised it just before.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        //워터마크 표시
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        // The date line uses today's date, right-aligned to x 570, and alignment goes back to
        // center for the title.
        if(booleanCheckeds2[2])
        {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy. MM. dd.");
            String curentDateTime = simpleDateFormat.format(new Date()); // 현재 날짜
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + curentDateTime , 570, 30, paint);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        //구분선
        canvas.drawLine(150, 100, 450, 100, paint);  //선:구분선

        // Title centered over the divider line at y 100.
        if(booleanCheckeds2[1])
        {
            paint.setTextSize(pdfTitleFontSize); //플래너 이름
            canvas.drawText(planner.getPlannerName(),300, 85, paint);
        }


        //달력 시작
        paint.setColor(Color.GRAY);
        // Gray header band from y 120 to 150 across the full table width.
        paint.setStyle(Paint.Style.FILL);
        Rect rect = new Rect((int) baseX,(int) baseY, (int) baseX +500, (int) baseY+30);
        canvas.drawRect(rect, paint);

        canvas.drawLine(baseX, baseY, baseX +500, baseY, paint);
        canvas.drawLine(baseX, baseY +30, baseX +500, baseY +30, paint);

        // Width of each shown day column: 60 points with all 7 days on, 84 with 5.
        cellWidth = 420f / dayCount;

        // White header text on the gray band: the time label over the time column, then one
        // weekday label per enabled day.
        paint.setTextSize(pdfHeaderFontSize); //요일(월~일)  헤더
        paint.setColor(Color.WHITE);
        canvas.drawText(getResources().getString(R.string.multi_time), baseX + 40, baseY +20, paint);
        // k counts the columns already drawn, so disabled days leave no gap. Column k's center is
        // 50 + 80 + k·cellWidth + cellWidth/2, e.g. 130 + 120 + 30 = 280 for k = 2 at width 60.
        int k = 0;
        // Monday-first order is day1 to day7. The cells below use the same order, so headers and
        // columns line up.
        if(dayOrder == 1 ) {  //월요일 시작   0:일요일 시작 , 1:월요일 시작

            if (day1OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_monday), baseX + 80 + k * cellWidth +cellWidth/2, baseY + 20, paint);
                k++;
            }
            if (day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), baseX + 80 + k * cellWidth +cellWidth/2, baseY + 20, paint);
                k++;
            }
            if (day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday),  baseX + 80 + k * cellWidth +cellWidth/2, baseY + 20, paint);
                k++;
            }
            if (day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), baseX + 80 + k * cellWidth +cellWidth/2, baseY + 20, paint);
                k++;
            }
            if (day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), baseX + 80 + k * cellWidth +cellWidth/2, baseY + 20, paint);
                k++;
            }
            if (day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), baseX + 80 + k * cellWidth +cellWidth/2, baseY + 20, paint);
                k++;
            }
            if (day7OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), baseX + 80 + k * cellWidth +cellWidth/2, baseY + 20, paint);
            }
        }
        else
        {    //일요일 시작
            // Sunday-first order: Sunday takes column 0 and Monday to Saturday follow, with the
            // same spacing.
            if (day7OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), baseX + 80 + k * cellWidth +cellWidth/2, baseY + 20, paint);
                k++;
            }
            if (day1OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_monday), baseX + 80 + k * cellWidth +cellWidth/2 , baseY + 20, paint);
                k++;
            }
            if (day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), baseX + 80 + k * cellWidth +cellWidth/2 , baseY + 20, paint);
                k++;
            }
            if (day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), baseX + 80 + k * cellWidth +cellWidth/2 , baseY + 20, paint);
                k++;
            }
            if (day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), baseX + 80 + k * cellWidth +cellWidth/2 , baseY + 20, paint);
                k++;
            }
            if (day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), baseX + 80 + k * cellWidth +cellWidth/2 , baseY + 20, paint);
                k++;
            }
            if (day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), baseX + 80 + k * cellWidth +cellWidth/2 , baseY + 20, paint);
            }
        }

        // Rows start under the header at y 150.
        baseY = baseY + 30;  //헤더 아래부터 시간 칸 시작
        // Row height: 24 rows give 26.25 points each, and the grid ends at 150 + 630 = 780.
        eachY = 630f / (float) count;
        // i is 1-based: row i spans baseY + (i-1)·eachY to baseY + i·eachY and reads index i-1 of
        // every list.
        for (int i = 1; i <= count; i++) {    //가로축 시간별 설정
            //displayTimetype 2일 때 오후 시간에 add12hour 적용
            if(displayTimetype == 2)
            {
                // Only plannerTimeList1 is changed, because the time column reads its labels from
                // that list alone. A row whose seq equals the first threshold (13, 26, 78, 52 or
                // 156 for types 1 to 5) gets only its end time shifted. Rows above it and below
                // the upper bound (25, 49, 145, 97, 289) get both times shifted, e.g. "01:00"
                // becomes "13:00". The change is made in place on rows buildPlanData created for
                // this page, so it is applied once per page.
                switch ( timeType) {
                    case 1:
                        if(plannerTimeList1.get(i-1).getSeq() == 13)
                        {
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        else if(plannerTimeList1.get(i-1).getSeq() > 13  &&
                                plannerTimeList1.get(i-1).getSeq() <  25)
                        {
                            plannerTimeList1.get(i-1).setFromTime(add12hour(plannerTimeList1.get(i-1).getFromTime()));
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        break;
                    case 2:
                        if(plannerTimeList1.get(i-1).getSeq() == 26)
                        {
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        else if(plannerTimeList1.get(i-1).getSeq() > 26  &&
                                plannerTimeList1.get(i-1).getSeq() <  49)
                        {
                            plannerTimeList1.get(i-1).setFromTime(add12hour(plannerTimeList1.get(i-1).getFromTime()));
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        break;
                    case 3:
                        if(plannerTimeList1.get(i-1).getSeq() == 78)
                        {
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        else if(plannerTimeList1.get(i-1).getSeq() > 78  &&
                                plannerTimeList1.get(i-1).getSeq() <  145)
                        {
                            plannerTimeList1.get(i-1).setFromTime(add12hour(plannerTimeList1.get(i-1).getFromTime()));
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        break;
                    case 4:
                        if(plannerTimeList1.get(i-1).getSeq() == 52)
                        {
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        else if(plannerTimeList1.get(i-1).getSeq() > 52  &&
                                plannerTimeList1.get(i-1).getSeq() <  97)
                        {
                            plannerTimeList1.get(i-1).setFromTime(add12hour(plannerTimeList1.get(i-1).getFromTime()));
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        break;
                    case 5:
                        if(plannerTimeList1.get(i-1).getSeq() == 156)
                        {
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        else if(plannerTimeList1.get(i-1).getSeq() > 156  &&
                                plannerTimeList1.get(i-1).getSeq() <  289)
                        {
                            plannerTimeList1.get(i-1).setFromTime(add12hour(plannerTimeList1.get(i-1).getFromTime()));
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        break;
                }
            }

            // X축(시간) 그리기위한 시작 - 끝 좌표
            paint.setTextSize(pdfTimeFontSize);
            // Time column labels: types 1 and 2 label every row at its middle, while types 3, 4
            // and 5 draw a divider and one label for every 3, 2 or 6 rows.
            switch ( timeType) {
                case 1:  //칸마다 시간 표시
                case 2:
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(baseX, baseY+eachY * i, baseX+80, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    // The label's baseline sits 4 points below the row's middle.
                    if(displayTimetype2 == 1) {
                        canvas.drawText(plannerTimeList1.get(i - 1).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), baseX+40, baseY+eachY * i-eachY/2+4 , paint);
                    }
                    else
                    {
                        canvas.drawText(plannerTimeList1.get(i - 1 ).getFromTime() , baseX+40, baseY+eachY * i-eachY/2+4 , paint);
                    }
                    break;
                case 3:  //3칸마다 시간 표시
                    paint.setColor(Color.BLACK);
                    // A divider and a label go on rows whose seq is a multiple of 3, and the label
                    // covers the three rows ending here, placed at the top of the block's last
                    // row.
                    if (plannerTimeList1.get(i-1).getSeq() % 3 == 0)
                    {
                        canvas.drawLine(baseX, baseY+eachY * i, baseX+80, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        // Before row 3 the block starts at index 0, so a first block shorter than
                        // three rows still labels from the first row.
                        if (i < 3 )
                        {

                            if(displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), baseX+40, baseY+eachY * i-eachY +2 , paint);
                            }
                            else
                            {
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() , baseX+40, baseY+eachY * i-eachY +2 , paint);
                            }
                        } else {
                            // The label runs from the start time three rows up to this row's end
                            // time.
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList1.get(i - 3).getFromTime() + " ~ " + plannerTimeList1.get(i-1).getToTime(), baseX+40, baseY+eachY * i-eachY +2 , paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(i - 3).getFromTime() , baseX+40, baseY+eachY * i-eachY +2 , paint);
                            }
                        }
                    }
                    else if(i == count)   //마지막이고 나머지 시간
                    {
                        // A last row whose seq is not a multiple of 3 closes a short block, and r
                        // counts back to its first row. With 20 rows, 20 % 3 = 2 gives r = 1, so
                        // the label runs from index 18 to 19; a remainder of 0 raises r to 0.
                        canvas.drawLine(baseX, baseY+eachY * i, baseX+80, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        int r = count%3 - 1;
                        if (r < 0 )
                            r = 0;
                        if(displayTimetype2 == 1){
                            canvas.drawText(plannerTimeList1.get(i-r-1).getFromTime() + " ~ " + plannerTimeList1.get(count-1).getToTime(), baseX+40, baseY+eachY * i+2, paint);
                        }
                        else
                        {
                            canvas.drawText(plannerTimeList1.get(i-r-1).getFromTime(), baseX+40, baseY+eachY * i+2, paint);
                        }
                    }
                    break;
                case 4:  //2칸마다 시간 표시
                    paint.setColor(Color.BLACK);
                    // Two-row blocks keyed on even seq numbers, labeled 3 points below the top of
                    // the block's last row.
                    if (plannerTimeList1.get(i-1).getSeq() % 2 == 0)
                    {
                        canvas.drawLine(baseX, baseY+eachY * i, baseX+80, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        if (i < 3 )
                        {
                            if(displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), baseX+40, baseY+eachY * i-eachY +3 , paint);
                            }
                            else
                            {
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() , baseX+40, baseY+eachY * i-eachY +3 , paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList1.get(i - 2).getFromTime() + " ~ " + plannerTimeList1.get(i-1).getToTime(), baseX+40, baseY+eachY * i-eachY +3 , paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(i - 2).getFromTime() , baseX+40, baseY+eachY * i-eachY +3 , paint);
                            }
                        }
                    }
                    else if(i == count)   //마지막이고 나머지 시간
                    {
                        canvas.drawLine(baseX, baseY+eachY * i, baseX+80, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        // Remainder rule for two-row blocks: an odd count gives r = 0, so the last
                        // row labels itself.
                        int r = count%2 - 1;
                        if (r < 0 )
                            r = 0;
                        if(displayTimetype2 == 1){
                            canvas.drawText(plannerTimeList1.get(i-r-1).getFromTime() + " ~ " + plannerTimeList1.get(count-1).getToTime(), baseX+40, baseY+eachY * i+3, paint);
                        }
                        else
                        {
                            canvas.drawText(plannerTimeList1.get(i-r-1).getFromTime(), baseX+40, baseY+eachY * i+3, paint);
                        }
                    }
                    break;
                case 5:  //6칸마다 시간 표시
                    paint.setColor(Color.BLACK);
                    // Six-row blocks keyed on seq multiples of 6; the label sits two rows above
                    // the block's bottom line.
                    if (plannerTimeList1.get(i-1).getSeq() % 6 == 0)
                    {
                        canvas.drawLine(baseX, baseY+eachY * i, baseX+80, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        // Before row 6 the block starts at index 0, as with the shorter blocks.
                        if (i < 6 )
                        {
                            if(displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), baseX+40, baseY+eachY * i-eachY*2 +2 , paint);
                            }
                            else
                            {
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() , baseX+40, baseY+eachY * i-eachY*2 +2 , paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList1.get(i - 6).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), baseX + 40, baseY + eachY * i - eachY * 2 + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(i - 6).getFromTime(), baseX + 40, baseY + eachY * i - eachY * 2 + 2, paint);
                            }
                        }
                   }
                    else if(i == count)   //마지막이고 나머지 시간
                    {
                        canvas.drawLine(baseX, baseY+eachY * i, baseX+80, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        // Remainder for six-row blocks, e.g. 26 rows: 26 % 6 = 2 gives r = 1, so
                        // the label runs from index 24 to 25.
                        int r = count%6 - 1;
                        if (r < 0 )
                            r = 0;
                        if(displayTimetype2 == 1){
                            // This last short label sits one row above the bottom line, not two as
                            // for full blocks.
                            canvas.drawText(plannerTimeList1.get(i-r-1).getFromTime() + " ~ " + plannerTimeList1.get(count-1).getToTime(), baseX+40, baseY+eachY * i-eachY +2, paint);
                        }
                        else
                        {
                            canvas.drawText(plannerTimeList1.get(i-r-1).getFromTime(), baseX+40, baseY+eachY * i-eachY +2, paint);
                        }
                    }
                    break;
            }

            // Plan cells for each enabled day, in the item size; k1 is the column index, counted
            // the same way as k in the header.
            paint.setTextSize(pdfItemFontSize);
            int k1 = 0;
            if(dayOrder == 1 ) {        //월요일부터 시작
                // Monday's cell. A row with plan text belongs to a run of equal text. Only the
                // run's first row draws the fill and the text, and only its last row draws the
                // bottom line, so a run looks like one merged cell.
                if ( day1OnOff == 1) {
                    // Null text means no plan for this slot; only a bottom line is drawn then.
                    if ( plannerTimeList1.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList1);
                        // setColor must run before colorBackground is read; the row's color code
                        // picks both the fill and the text color.
                        setColor(plannerTimeList1.get(i-1).getColor());
                        // The fill is drawn only when category colors are on.
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                // The fill covers rows i through i + n, e.g. i = 3 with n = 2
                                // fills rows 3, 4 and 5. Later rows of the same run skip the fill
                                // because their text equals the row above.
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1 + 1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList1.get(i - 1).getPlanText().equals( plannerTimeList1.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1 + 1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        // Lines are black whatever the fill color.
                        paint.setColor(Color.BLACK);
                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList1.get(i - 1).getPlanText().equals( plannerTimeList1.get(i).getPlanText()) ) {
                            // The bottom line is drawn only where the next row's text differs, so
                            // rows of one run stay joined.
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        // The grid's last row always closes with a bottom line.
                        if (i == count)    //마지막 칸 아래 선
                         {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)

                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(),"");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), plannerTimeList1.get(i - 1-1).getPlanText());
                    }
                    else
                    {
                        // Empty slot: the row closes with a bottom line.
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    // The column index moves on only for enabled days.
                    k1++;
                }
                // Tuesday to Sunday repeat Monday's steps with their own list; only the column
                // index k1 differs.
                if ( day2OnOff == 1 ) {
                    if ( plannerTimeList2.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList2);
                        setColor(plannerTimeList2.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1 + 1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList2.get(i - 1).getPlanText().equals( plannerTimeList2.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1 + 1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList2.get(i - 1).getPlanText().equals( plannerTimeList2.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }

                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), plannerTimeList2.get(i - 1-1).getPlanText());
                    }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                if ( day3OnOff == 1) {
                    if ( plannerTimeList3.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList3);
                        setColor(plannerTimeList3.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList3.get(i - 1).getPlanText().equals( plannerTimeList3.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);
                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList3.get(i - 1).getPlanText().equals( plannerTimeList3.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(),"");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), plannerTimeList3.get(i - 1-1).getPlanText());
                     }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                if ( day4OnOff == 1) {
                    if ( plannerTimeList4.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList4);
                        setColor(plannerTimeList4.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList4.get(i - 1).getPlanText().equals( plannerTimeList4.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList4.get(i - 1).getPlanText().equals( plannerTimeList4.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), plannerTimeList4.get(i - 1-1).getPlanText());
                     }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                if ( day5OnOff == 1) {
                    if ( plannerTimeList5.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList5);
                        setColor(plannerTimeList5.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList5.get(i - 1).getPlanText().equals( plannerTimeList5.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList5.get(i - 1).getPlanText().equals( plannerTimeList5.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), plannerTimeList5.get(i - 1-1).getPlanText());
                     }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                if ( day6OnOff == 1) {
                    if ( plannerTimeList6.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList6);
                        setColor(plannerTimeList6.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList6.get(i - 1).getPlanText().equals( plannerTimeList6.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList6.get(i - 1).getPlanText().equals( plannerTimeList6.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }

                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), plannerTimeList6.get(i - 1-1).getPlanText());

                      }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                // Sunday is the last column in Monday-first order, so k1 is not raised after it.
                if ( day7OnOff == 1) {
                    if ( plannerTimeList7.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList7);
                        setColor(plannerTimeList7.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList7.get(i - 1).getPlanText().equals( plannerTimeList7.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList7.get(i - 1).getPlanText().equals( plannerTimeList7.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), plannerTimeList7.get(i - 1-1).getPlanText());
                    }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                }
            } //월요일시작
            else
            {    //일요일 시작
                // Sunday-first order: Sunday's cell comes first with column 0, and each later day
                // repeats the same steps.
                if ( day7OnOff == 1) {
                    if ( plannerTimeList7.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList7);
                        setColor(plannerTimeList7.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList7.get(i - 1).getPlanText().equals( plannerTimeList7.get(i - 1 - 1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList7.get(i - 1).getPlanText().equals( plannerTimeList7.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i == 1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), plannerTimeList7.get(i - 1 - 1).getPlanText());
                    }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                if ( day1OnOff == 1 ) {
                    if ( plannerTimeList1.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList1);
                        setColor(plannerTimeList1.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1 + 1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList1.get(i - 1).getPlanText().equals( plannerTimeList1.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1 + 1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList1.get(i - 1).getPlanText().equals( plannerTimeList1.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), plannerTimeList1.get(i - 1-1).getPlanText());
                      }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                if ( day2OnOff == 1 ) {
                    if ( plannerTimeList2.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList2);
                        setColor(plannerTimeList2.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList2.get(i - 1).getPlanText().equals( plannerTimeList2.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList2.get(i - 1).getPlanText().equals( plannerTimeList2.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), plannerTimeList2.get(i - 1-1).getPlanText());
                      }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                if ( day3OnOff == 1) {
                    if ( plannerTimeList3.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList3);
                        setColor(plannerTimeList3.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList3.get(i - 1).getPlanText().equals( plannerTimeList3.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList3.get(i - 1).getPlanText().equals( plannerTimeList3.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), plannerTimeList3.get(i - 1-1).getPlanText());
                      }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                if ( day4OnOff == 1) {
                    if ( plannerTimeList4.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList4);
                        setColor(plannerTimeList4.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList4.get(i - 1).getPlanText().equals( plannerTimeList4.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList4.get(i - 1).getPlanText().equals( plannerTimeList4.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), plannerTimeList4.get(i - 1-1).getPlanText());
                       }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                if ( day5OnOff == 1) {
                    if ( plannerTimeList5.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList5);
                        setColor(plannerTimeList5.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList5.get(i - 1).getPlanText().equals( plannerTimeList5.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList5.get(i - 1).getPlanText().equals( plannerTimeList5.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), plannerTimeList5.get(i - 1-1).getPlanText());
                      }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                // Saturday is the last column in Sunday-first order, so k1 is not raised after it.
                if ( day6OnOff == 1) {
                    if ( plannerTimeList6.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList6);
                        setColor(plannerTimeList6.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList6.get(i - 1).getPlanText().equals( plannerTimeList6.get(i - 1 - 1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList6.get(i - 1).getPlanText().equals( plannerTimeList6.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), plannerTimeList6.get(i - 1 - 1).getPlanText());
                       }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }

                }
            }
        }   //가로축 그리기 끝


        // Vertical grid lines run from the header top (y 120) to the grid bottom (y 780).
        paint.setColor(Color.BLACK);
        canvas.drawLine(baseX, baseY - 30, baseX, baseY + 630, paint);    //가장 좌즉 세로선

        // After the left edge come the time column divider at 130 and one line per shown day at
        // 130 + j·cellWidth; the last one lands on x 550.
        canvas.drawLine(baseX + 80, baseY - 30, baseX + 80, baseY + 630, paint);    //time 라인 세로선 구분
        for (int j =1; j <= dayCount; j++)    //세로 라인 (요일 구분선)
        {
            canvas.drawLine(baseX + 80 + j * cellWidth, baseY - 30, baseX + 80 + j * cellWidth, baseY + 630, paint);
        }
        // The page must be finished before another page starts or the document is written.
        document.finishPage(page);
        //pdf 생성 끝
    }






    /**
     * Turns the one selected date of the week calendar into the seven dates of its week, for
     * weekly pages 1 to 3.
     */
    private void setSelectedWeekDate() {
        Calendar calendar = Calendar.getInstance();
        // Only index 0 is read, since the week calendar is single-select.
        calendar.set(calendarSelectedDayList1.get(0).getYear(), calendarSelectedDayList1.get(0).getMonth(), calendarSelectedDayList1.get(0).getDay());
        year = calendar.get(Calendar.YEAR);
        day = calendar.get(Calendar.DAY_OF_YEAR);
        // Calendar numbers weekdays from Sunday = 1 to Saturday = 7.
        int dayofweek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOrder == 1) {    //월요일 시작
            // Monday-first: a Sunday belongs to the week that began six days earlier, so a Sunday
            // on day 100 gives Monday on day 94.
            if (dayofweek == 1) {
                // Calendar is lenient by default, so a day of year below 1 rolls into the previous
                // year; reading YEAR back gives the right year1 for weeks that start in late
                // December.
                calendar.set(Calendar.DAY_OF_YEAR, day - dayofweek-5);
                year1 = calendar.get(Calendar.YEAR);
                day1 = calendar.get(Calendar.DAY_OF_YEAR);
            } else {
                // Any other weekday steps back to its own Monday: a Wednesday (4) on day 100 gives
                // 100 - 4 + 2 = 98.
                calendar.set(Calendar.DAY_OF_YEAR, day - dayofweek+2);
                year1 = calendar.get(Calendar.YEAR);
                day1 = calendar.get(Calendar.DAY_OF_YEAR);
            }

            // Each step adds one day, with the same rollover past the year's last day, which is
            // why every day stores its own year.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year2 = calendar.get(Calendar.YEAR);
            day2 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year3 = calendar.get(Calendar.YEAR);
            day3 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year4 = calendar.get(Calendar.YEAR);
            day4 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year5 = calendar.get(Calendar.YEAR);
            day5 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year6 = calendar.get(Calendar.YEAR);
            day6 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year7 = calendar.get(Calendar.YEAR);
            day7 = calendar.get(Calendar.DAY_OF_YEAR);

        } else {                //일요일 시작
            // Sunday-first: steps back to the Sunday on or before the date, e.g. a Wednesday (4)
            // on day 100 gives 97, stored as day7; Monday to Saturday follow as day1 to day6.
            calendar.set(Calendar.DAY_OF_YEAR, day - dayofweek+1);
            year7 = calendar.get(Calendar.YEAR);
            day7 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year1 = calendar.get(Calendar.YEAR);
            day1 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year2 = calendar.get(Calendar.YEAR);
            day2 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year3 = calendar.get(Calendar.YEAR);
            day3 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year4 = calendar.get(Calendar.YEAR);
            day4 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year5 = calendar.get(Calendar.YEAR);
            day5 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year6 = calendar.get(Calendar.YEAR);
            day6 = calendar.get(Calendar.DAY_OF_YEAR);
        }
    }

    /**
     * Builds one row per template slot in template order, so every list it returns has the
     * template's length and order.
     */
    private List buildPlanData(int wpPlannerID, int year, int day, List<PlannerMaster> tempPlannerMasterList) {
        int size1 = tempPlannerMasterList.size();

        List<PlannerTimeCalendar> PlannerTimeList = new ArrayList<PlannerTimeCalendar>();
        PlannerTimeCalendar onePlannerTime;

        // The day's stored rows for this planner and time range. Slots with no stored row keep the
        // fields of a new PlannerTimeCalendar, and the builders treat a null plan text as an empty
        // slot.
        List<PlannerTimeCalendar> onePlannerTimelist = dbAdapter.getPlannerTimeList(wpPlannerID, year, day, planner.getFromTime(), planner.getToTime());
        int size2 = onePlannerTimelist.size();

        for (int y = 0; y < size1; y++) {
            onePlannerTime = new PlannerTimeCalendar();
            onePlannerTime.setPlannerID(wpPlannerID);
            onePlannerTime.setYear(year);
            onePlannerTime.setDay(day);
            // Seq, am/pm and times always come from the template, so every day's rows carry the
            // same time labels.
            onePlannerTime.setSeq(tempPlannerMasterList.get(y).getSeq());
            onePlannerTime.setAmpm(tempPlannerMasterList.get(y).getAmpm());
            onePlannerTime.setFromTime(tempPlannerMasterList.get(y).getFromTime());
            onePlannerTime.setToTime(tempPlannerMasterList.get(y).getToTime());
            // Scans all stored rows for a matching seq; if several match, the last one's values
            // remain.
            for (int z = 0; z < size2; z++) {
                if (tempPlannerMasterList.get(y).getSeq() == onePlannerTimelist.get(z).getSeq()) {
                    onePlannerTime.setColor(onePlannerTimelist.get(z).getColor());
                    onePlannerTime.setPlanText(onePlannerTimelist.get(z).getPlanText());
                    onePlannerTime.setRemark(onePlannerTimelist.get(z).getRemark());
                    onePlannerTime.setDoneFlag(onePlannerTimelist.get(z).getDoneFlag());
                }
            }
            PlannerTimeList.add(onePlannerTime);
        }
        return PlannerTimeList;
    }

    /**
     * Draws wrapped text for a run of rows at the run's first row. rowTime is the 1-based row,
     * textAlign 0 left or 1 center, columnPo the column index, columnSize the wrap width, rowSize
     * the row height and mergeFlag the number of further rows in the run. A continuation row draws
     * nothing because its text equals befPlanText.
     */
    private void drawTextPaint(int rowTime, int textAlign, int columnPo, float columnSize, float rowSize, int mergeFlag, int textSize, String planText, String befPlanText) {
        // Null text, such as an empty memo, draws nothing.
        if (planText == null) {
            return;
        }
        TextPaint myTextPaint = new TextPaint();

        if (textAlign == 0) {
            myTextPaint.setTextAlign(Paint.Align.LEFT);
        } else if (textAlign == 1) {
            myTextPaint.setTextAlign(Paint.Align.CENTER);
        }
        myTextPaint.setAntiAlias(true);
        myTextPaint.setTypeface(mfont);
        myTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The color comes from the setColor call the caller made for this row just before.
        if (booleanCheckeds2[3]) {
            myTextPaint.setColor(colorText);
        } else {
            myTextPaint.setColor(Color.BLACK);
        }

        // Both branches set the same size, so the run length does not change the text size.
        if (mergeFlag == 0) {
            myTextPaint.setTextSize(textSize);
        } else {
            myTextPaint.setTextSize(textSize);
        }

        // Wraps the text at columnSize points. The layout draws from its own top-left corner, so
        // the translate below positions the block.
        StaticLayout myStaticLayout = new StaticLayout(planText, myTextPaint, (int) columnSize, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        // save and restore keep the translate from reaching later drawing on the shared canvas.
        canvas.save();

        // Top and bottom of the run relative to the table top, then its middle and height. Row 3
        // with two further rows at 26.25 points gives yy1 52.5, yy2 131.25, middle 91.875 and
        // height 78.75.
        float yy1 = (rowTime - 1) * rowSize;
        float yy2 = (rowTime + mergeFlag) * rowSize;
        float re_yy = (yy1 + yy2) / 2;
        float re_rowSize = yy2 - yy1;
        // Extra height of the lines after the first, counted as one text size per line.
        int linecount1 = myStaticLayout.getLineCount();
        float linecount2 = (linecount1 - 1) * textSize;

        // vertical offset: the row size for very small rows, otherwise half the text size
        float offset = rowSize;
        // Half the text size lifts a single line so it sits centered on the run's middle; runs
        // under 5 points tall use the row height instead.
        if (re_rowSize >= 5) {
            offset = textSize / 2;
        }

        float re_rowSize1 = 0;
        // For multi-line text the total lift becomes the extra height itself, which centers the
        // block on the run's middle. When the extra height exceeds half the run, the lift stops at
        // half the run, so the block starts at the run's top. Two lines at size 10 in a 52.5-point
        // run: 10 < 26.25, so the block spans middle - 10 to middle + 10.
        if (linecount2 != 0) {
            if (re_rowSize / 2 < linecount2) {
                re_rowSize1 = re_rowSize / 2 - offset;
            } else {
                re_rowSize1 = linecount2 - offset;
            }
        }
        // Half a column, used to center text in its column.
        float columnsize = columnSize / 2;
        if (textAlign == 0) {
            if (rowTime == 1) {
                // Left-aligned text starts 5 points right of the 130-point column line, one column
                // width per columnPo; 150 is the table top every caller uses. Day pages pass width
                // 180, so column 0 (plan) starts at 135 and column 1 (memo) at 315.
                canvas.translate(135 + columnSize * (columnPo), re_yy + 150 - offset - re_rowSize1);
                myStaticLayout.draw(canvas);
            } else if (!planText.equals(befPlanText)) {
                canvas.translate(135 + columnSize * (columnPo), re_yy + 150 - offset - re_rowSize1);
                myStaticLayout.draw(canvas);
            }
        } else if (textAlign == 1) {
            //textAlign center
            if (rowTime == 1) {
                // Centered text anchors at the middle of column columnPo on weekly page 1: 130 +
                // k·width + width/2.
                canvas.translate(130 + columnSize * (columnPo) + columnsize, re_yy + 150 - offset - re_rowSize1);
                myStaticLayout.draw(canvas);
            } else if (!planText.equals(befPlanText)) {
                canvas.translate(130 + columnSize * (columnPo) + columnsize, re_yy + 150 - offset - re_rowSize1);
                myStaticLayout.draw(canvas);
            }
        }

        // Restores the canvas even when no text was drawn.
        canvas.restore();
    }

    /**
     * Used by day layout 3 for the plan and memo text of each listed entry. rowTime is the 1-based
     * entry, xGap and yGap the block's origin, and rowSize the entry height. textAlign here picks
     * the vertical rule, not the alignment: 1 for plan text, anything else for memo.
     */
    private void drawTextPaint2(int textAlign, int rowTime, int xGap, int yGap, float columnSize, float rowSize, int textSize, String planText, String befPlanText) {
        if (planText == null) {
            return;
        }
        // Always 0, so a memo starts exactly at the entry's middle.
        float emptY = 0f;
        TextPaint myTextPaint = new TextPaint();

        // Text is always left-aligned here.
        myTextPaint.setTextAlign(Paint.Align.LEFT);
        myTextPaint.setAntiAlias(true);
        myTextPaint.setTypeface(mfont);
        myTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (booleanCheckeds2[3]) {
            myTextPaint.setColor(colorText);
        } else {
            myTextPaint.setColor(Color.BLACK);
        }

        myTextPaint.setTextSize(textSize);

        // Lines are packed at 0.9 of normal spacing so more fit in a short entry.
        StaticLayout myStaticLayout = new StaticLayout(planText, myTextPaint, (int) columnSize, Layout.Alignment.ALIGN_NORMAL, 0.9f, 0, false);
        canvas.save();

        // Top of entry rowTime; with yGap 160 the first entry's text area starts at y 160, where
        // its box starts.
        float yy1 = (rowTime - 1) * rowSize;
        int linecount1 = myStaticLayout.getLineCount();
        float linecount2 = (linecount1 - 1) * textSize;
        linecount2 = (linecount2 != 0 ? 1.0f : 1.2f) * textSize;

        // Larger sizes pull the plan text back up: size 12 on one line gives 14.4 - 6 = 8.4, and
        // size 16 gives 19.2 - 12 = 7.2; sizes of 10 and below keep the full amount.
        if (textSize > 10 && textSize < 15) {
            linecount2 = linecount2 - textSize * 0.5f;
        } else if (textSize >= 15 && textSize < 18) {
            linecount2 = linecount2 - textSize * 0.75f;
        } else if (textSize >= 18){
            linecount2 = linecount2 - textSize * 0.95f;
        }

        // Plan text starts at the entry's top plus that amount; memo text starts half an entry
        // lower.
        if (textAlign == 1) {
            canvas.translate(xGap, yGap + yy1 + linecount2);
            myStaticLayout.draw(canvas);
        } else {
            canvas.translate(xGap, yGap + rowSize/2 + yy1 + emptY);
            myStaticLayout.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * Counts how many rows right after index space carry the same plan text, stopping at the first
     * difference. For texts A, A, A, B and space 0 it returns 2; a null text at space returns 0.
     */
    private int sameTextCount(int space, List<PlannerTimeCalendar> plannerTimeListTemp) {
        int plannerTimeListSize = plannerTimeListTemp.size();
        int sameCount = 0;

        // i runs to size - space - 1, so space + i stays inside the list and the last row returns
        // 0. Seq gaps are not checked; callers pass lists built from the slot template.
        for (int i=1; i<(plannerTimeListSize-space); i++) {
            String planText = plannerTimeListTemp.get(space).getPlanText();
            if (plannerTimeListTemp.get(space).getPlanText()!= null) {
                if (plannerTimeListTemp.get(space).getPlanText().equals(plannerTimeListTemp.get(space + i).getPlanText())) {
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
     * Weekly layout 2: a landscape grid of seven day cells plus a memo cell, each day listing its
     * merged entries with time, plan and memo text.
     */
    private void buildWeekPdfPage2() {
        setSelectedWeekDate();

        // Landscape 840 by 600 page.
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // Watermark at the landscape position.
        printWatermark2();

        //title
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);   // 계단현상 없애기
        paint.setTextAlign(Paint.Align.CENTER); // 제일 중요하다. 중심을 맞추어주기 때문에, 가운데에 있는 부분은 한개면 된다.

        // Today's date, right-aligned at x 810.
        if (booleanCheckeds2[2]) {
            SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy. MM. dd.");
            Date time = new Date();
            String time1 = sdfNow.format(time);
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + time1, 810, 30, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);

        //title underline
        canvas.drawLine(250, 75, 590, 75, paint);

        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);  //title font size
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);  //title
        }

        // Grid: the top row runs from y 90 to 335 with a header band from 90 to 115, the bottom
        // row from 335 to 580 with a band from 335 to 360, and columns split at x 240, 430 and
        // 620.
        canvas.drawLine(50, 90, 790, 90, paint);
        canvas.drawLine(50, 115, 790, 115, paint);

        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 335, 790, 335, paint);
        canvas.drawLine(50, 360, 790, 360, paint);
        canvas.drawLine(50, 580, 790, 580, paint);
        paint.setColor(Color.BLACK);
        canvas.drawLine(240, 90, 240, 580, paint);
        canvas.drawLine(430, 90, 430, 580, paint);
        canvas.drawLine(620, 90, 620, 580, paint);

        paint.setTextSize(pdfHeaderFontSize);  //header font size
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);

        // Headers sit 190 points apart in reading order; the eighth cell (bottom right) carries
        // the memo heading.
        if (dayOrder == 1) {
           canvas.drawText(getResources().getString(R.string.multi_day_mon), 60, 107, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_tue), 250, 107, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_wed), 440, 107, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_thu), 640, 107, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_fri), 60, 352, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_sat), 250, 352, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_sun), 440, 352, paint);  //header
        } else {
           canvas.drawText(getResources().getString(R.string.multi_day_sun), 60, 107, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_mon), 250, 107, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_tue), 440, 107, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_wed), 640, 107, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_thu), 60, 352, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_fri), 250, 352, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_sat), 440, 352, paint);  //header
        }

        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint);  //memo

        paint.setColor(Color.BLACK);

        // xGap and yGap place each cell: xGap + 50 is its left border, and entries start 30 points
        // below yGap.
        int xGap=0, yGap=0;
        // Year and day for each cell, in the same order as the headers.
        int[] cellYears = (dayOrder == 1) ? new int[]{year1, year2, year3, year4, year5, year6, year7} : new int[]{year7, year1, year2, year3, year4, year5, year6};
        int[] cellDays = (dayOrder == 1) ? new int[]{day1, day2, day3, day4, day5, day6, day7} : new int[]{day7, day1, day2, day3, day4, day5, day6};

            // Cells 1 to 4 form the top row and cells 5 to 7 the bottom row.
            for (int i=1; i<8; i++) {
                if (i==1) {
                    xGap=0; yGap=95;
                } else if ((i==2)) {
                    xGap=190; yGap=95;
                } else if (i==3) {
                    xGap=380;yGap=95;
                } else if (i==4) {
                    xGap=570; yGap=95;
                } else if (i==5) {
                    xGap=0;yGap=340;
                } else if (i==6) {
                    xGap=190;yGap=340;
                } else if (i==7) {
                    xGap=380;yGap=340;
                }
                // The i-th cell asks for the year and day of the weekday shown in its header, so
                // cell 1 is the first day of the week in the chosen order.
                plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, cellYears[i-1], cellDays[i-1], planner.getFromTime(), planner.getToTime());
                // count must be this list's size before getToTime runs, since getToTime uses it as
                // its bound.
                count = (int) plannerTimeList_temp.size();
                plannerTimeList = new ArrayList<PlannerTimeCalendar>();
                for (int g=0; g<count; g++) {
                    // getToTime gives the end index of the run that starts at g; copying that
                    // row's end time makes the first row span the whole run.
                    toPosition = getToTime(g);
                    plannerTimeList_temp.get(g).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
                    // Texts are cut to 14 characters by checkTextLength to fit the 90-point half
                    // cell.
                    plannerTimeList_temp.get(g).setPlanText(checkTextLength(plannerTimeList_temp.get(g).getPlanText(), 14));
                    plannerTimeList_temp.get(g).setRemark(checkTextLength(plannerTimeList_temp.get(g).getRemark(), 14));
                    // Rows that continue the previous row's run are left out, so each run becomes
                    // one entry.
                    if (checkSameText(g) != 1) {  // 1 : 같은 아이템이 있는 경우에는 리스트에 넣지 않는다.
                        plannerTimeList.add(plannerTimeList_temp.get(g));
                    }
                }
                // From here count is the number of merged entries.
                count = (int) plannerTimeList.size();
                paint.setTextSize(pdfItemFontSize - 1);
                paint.setColor(Color.BLACK);
                // Entries 1 to 7 fill the left half of the cell at 30 points each. Entry 8 onward
                // fills the right half, 90 points across, starting again at the top, so entry 9
                // sits 60 points below the first entry line.
                for (int a=1; a<count+1; a++) {
                    //borderRect------------------------------------------------------------------------------------------------------------------------------
                    setColor(plannerTimeList.get(a-1).getColor());
                    // The fill is drawn only with category colors on, under the text drawn next.
                    if (booleanCheckeds2[3]) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground);// 1. 현재 페인트에 다른 색상을 설정
                        RectF rect1;
                        // Left-half fill: 87 points wide and 29 tall, starting 7 points above the
                        // time line; the right-half fill is 90 points wide.
                        if (a < 8) {
                            rect1 = new RectF(xGap+55, yGap-7+a*30, xGap + 55 + 90 - 3, yGap-7+(a+1)*30 -1);
                        } else {
                            rect1 = new RectF(xGap+90+55, yGap-7+(a-7)*30, xGap + 55 + 90 + 90, yGap-7+(a+1-7)*30 -1);
                        }
                        canvas.drawRect(rect1, paint); // 2. 설정한 페인트로 drawColor 실행
                    }

                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if (booleanCheckeds2[3]) {
                        paint.setColor(colorText);// 1. 현재 페인트에 다른 색상을 설정
                    } else {
                        paint.setColor(Color.BLACK);// 1. 현재 페인트에 다른 색상을 설정
                    }
                    // Time text uses the time size less 2; plan text uses the item size less 1,
                    // and memos the memo size less 2.
                    paint.setTextSize(pdfTimeFontSize - 2);
                    //time--------------------------------------------------------------------------------------------------------------------
                    paint.setStyle(Paint.Style.FILL);
                    paint.setTextAlign(Paint.Align.LEFT);
                    // Time line: am/pm, then start and end time.
                    if (a < 8) {
                        canvas.drawText(plannerTimeList.get(a-1).getAmpm() + " " +plannerTimeList.get(a-1).getFromTime() + " ~ "
                                + plannerTimeList.get(a-1).getToTime(), xGap + 60, (yGap) + a*30, paint);    //time
                    } else {
                        canvas.drawText(plannerTimeList.get(a-1).getAmpm() + " " +plannerTimeList.get(a-1).getFromTime() + " ~ "
                                + plannerTimeList.get(a-1).getToTime(), xGap + 60+90, (yGap) + (a-7)*30, paint);    //time
                    }

                    //planText
                    if (plannerTimeList.get(a-1).getPlanText() != null) {
                        // Plan text sits 10 points under the time line.
                        paint.setTextSize(pdfItemFontSize - 1);
                        if (a < 8) {
                            canvas.drawText(plannerTimeList.get(a - 1).getPlanText(), xGap + 65, (yGap + 10) + a * 30, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(a - 1).getPlanText(), xGap + 65+90, (yGap + 10) + (a-7) * 30, paint);
                        }
                    }

                    //memo
                    if (plannerTimeList.get(a-1).getRemark() != null && i<8) {
                        // Memo sits 20 points under the time line.
                        paint.setTextSize(pdfMemoFontsize - 2);
                        if (a < 8) {
                            canvas.drawText(plannerTimeList.get(a - 1).getRemark(), xGap + 65, (yGap + 20) + a * 30, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(a - 1).getRemark(), xGap + 65+90, (yGap + 20) + (a-7) * 30, paint);
                        }
                    }
                }
            }
        document.finishPage(page);
    }
    //week pdf text - 2 end ---------------------------------

    private void buildWeekPdfPage3() {
        // Weekly layout 3: the same landscape frame as layout 2, with a small 24-hour circle for
        // each day.
        setSelectedWeekDate();  //day1~7 년,day1~7 일 구하기
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();
        printWatermark2();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        if(booleanCheckeds2[2]) {
            //날짜 표시
            String strDate = "Date : " + new SimpleDateFormat("yyyy. MM. dd.").format(new Date());
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(strDate, 810, 30, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);

        // 제목
        canvas.drawLine(250,75,590,75,paint);
        if(booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);
        }
        canvas.drawLine(50,90,790,90,paint);
        canvas.drawLine(50,115,790,115,paint);

        paint.setColor(Color.BLACK);
        canvas.drawLine(50,335,620,335,paint);
        canvas.drawLine(50,360,620,360,paint);

        // The memo cell at the bottom right gets its own box from x 630 to 790, split off from the
        // day cells.
        canvas.drawLine(630,335,790,335,paint);
        canvas.drawLine(630,360,790,360,paint);
        canvas.drawLine(630,335,630,580,paint);

        paint.setTextSize(pdfHeaderFontSize);

        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);

        if(dayOrder == 1){
            canvas.drawText(getResources().getString(R.string.multi_day_mon), 60, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_tue), 250, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_wed), 440, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_thu), 640, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_fri), 60, 352, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_sat), 250, 352, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_sun), 440, 352, paint);
        }
        else {
            canvas.drawText(getResources().getString(R.string.multi_day_sun), 60, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_mon), 250, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_tue), 440, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_wed), 640, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_thu), 60, 352, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_fri), 250, 352, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_sat), 440, 352, paint);
        }
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint);


        // Each circle gets a 150-point square; the first square, from (60,150) to (210,300), has
        // its center at (135,225) and radius 75.
        if (dayOrder == 1) {
            buildSmallCirclePlanner(year1, day1, 60,150,210,300);
            buildSmallCirclePlanner(year2, day2, 250,150,400,300);
            buildSmallCirclePlanner(year3, day3, 440,150,590,300);
            buildSmallCirclePlanner(year4, day4, 630,150,780,300);
            buildSmallCirclePlanner(year5, day5, 60,400,210,550);
            buildSmallCirclePlanner(year6, day6, 250,400,400,550);
            buildSmallCirclePlanner(year7, day7, 440,400,590,550);
        } else {
            // Sunday first: day7 takes the first cell and day1 to day6 each move one cell on.
            buildSmallCirclePlanner(year7, day7, 60,150,210,300);
            // Same squares for Sunday-first order, with day7 in the first square.
            buildSmallCirclePlanner(year1, day1, 250,150,400,300);
            buildSmallCirclePlanner(year2, day2, 440,150,590,300);
            buildSmallCirclePlanner(year3, day3, 630,150,780,300);
            buildSmallCirclePlanner(year4, day4, 60,400,210,550);
            buildSmallCirclePlanner(year5, day5, 250,400,400,550);
            buildSmallCirclePlanner(year6, day6, 440,400,590,550);
        }

        //PDF 종료
        document.finishPage(page);
    }

    /**
     * Draws one day as a pie. Every merged run becomes a wedge from its first slot to its last
     * with its plan text laid along it, and the hour numbers 1 to 24 go around the rim. The square
     * given by left, top, right and bottom fixes the circle.
     */
    private void buildSmallCirclePlanner(int year, int day, int left, int top, int right, int bottom) {
        // x and y are the circle's center.
        int x=(left+right)/2, y=(top+bottom)/2, i,j, innerTextSize = 1, seq;
        float degree=0, degree_loc=0;
        float angle_temp;
        // Text size used for the plan labels; the 7 set further down is replaced by this value
        // before drawing.
        float fontW = 6;
        float xCor, yCor;

        // Degrees per slot, so a whole day spans 360: 24 × 15, 48 × 7.5, 144 × 2.5, 96 × 3.75 and
        // 288 × 1.25.
        switch (timeType){
            case 1: degree = 15; break;
            case 2: degree = 7.5F; break;
            case 3: degree = 2.5F; break;
            case 4: degree = 3.75F; break;
            case 5: degree = 1.25F; break;
        }

        //원그래프구에 안쪽 원
        paint.setStyle(Paint.Style.STROKE);
        RectF outerOval = new RectF();
        outerOval.set(left, top, right, bottom);
        // Outline of the whole circle, drawn with the shared paint switched to stroke.
        canvas.drawArc(outerOval, 0, 360, false, paint);

        // The day's raw rows go into plannerTimeList_temp, which getToTime and checkSameText read;
        // count is set to their number before the loop to serve as getToTime's bound.
        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, year, day, planner.getFromTime(), planner.getToTime());  //n시로 그래프 그색 따다 넣음
        count = plannerTimeList_temp.size();

        plannerTimeList = new ArrayList<PlannerTimeCalendar>();

        for(i=0;i<count;i++){
            // Every row is visited; rows inside a run are skipped after their run's end is found.
            toPosition = getToTime(i); //현재 i 가 i+n의 n값을 구하기
            //toposition : 현재 i 에 같은 text 의 n값을 구함. 이 n값으로 list 에 set하면 해당 i ~ n 일단 다 같게 됨.
            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
            // Continuation rows produce no wedge.
            if(checkSameText(i) == 1){
                continue;
            } else{  //text 가 이전 것과 다를 때
                //seq - 위치
                seq = plannerTimeList_temp.get(i).getSeq();

                // Seq is the slot number. Canvas angles run clockwise from three o'clock, so 270 +
                // (seq - 1)·degree starts slot 1 at twelve o'clock. A run of 3 hourly slots from
                // seq 7 starts at 360 (three o'clock) and sweeps 45 degrees.
                setColor(plannerTimeList_temp.get(i).getColor());
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                //arc 선그리기
                canvas.drawArc(outerOval, 270 + (seq-1) * degree, degree * (toPosition+1-i), true, paint);

                // With colors on, the fill is drawn after the black outline.
                if(booleanCheckeds2[3]){
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    canvas.drawArc(outerOval, 270 + (seq-1) * degree, degree * (toPosition+1-i), true, paint);
                }

                // Compares the run's middle slot, (run length - 1)/2 + seq in integer steps, with
                // half a day (12, 24, 72, 48 or 144 slots). Runs centered in the first half get 1
                // and later ones get 2.
                switch (timeType){
                    case 1: if((toPosition-i)/2 + seq > 12) innerTextSize = 2; else innerTextSize = 1; break;
                    case 2: if((toPosition-i)/2 + seq > 24) innerTextSize = 2; else innerTextSize = 1; break;
                    case 3: if((toPosition-i)/2 + seq > 72) innerTextSize = 2; else innerTextSize = 1; break;
                    case 4: if((toPosition-i)/2 + seq > 48) innerTextSize = 2; else innerTextSize = 1; break;
                    case 5: if((toPosition-i)/2 + seq > 144) innerTextSize = 2; else innerTextSize = 1; break;
                }

                //텍스트그리기
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Text color follows the color toggle and the last setColor call.
                if(booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(7);
                // The rotation below is undone by restore once the text is drawn.
                canvas.save();

                // First half: right-aligned text anchored 55% of the way through the wedge at
                // radius 72, rotated so it lies along the wedge. For one hourly slot at seq 7 the
                // rotation is 15·6 - 90 = 0, so the text runs left from the rim at three o'clock
                // toward the center.
                if(innerTextSize == 1){
                    paint.setTextAlign(Paint.Align.RIGHT);
                    angle_temp = (270 + (seq-1) * degree + degree * (toPosition+1-i)/100*55);
                    //원형곡선에 따라 x,y 값을 구함, 그래야 텍스트가 위치할 좌표값 구할 수 있음
                    xCor = (float) (Math.cos(Math.toRadians(angle_temp)) * 72);
                    yCor = (float) (Math.sin(Math.toRadians(angle_temp)) * 72);
                    //해당 텍스트를 해당각도만큼 회전시켜줌
                    if(toPosition == i) {
                        canvas.rotate(degree * (seq - 1 + toPosition - i) - 90, x + xCor, y + yCor);
                    }else {
                        canvas.rotate(degree * (seq - 1 + toPosition - i - 1) - 90, x + xCor, y + yCor);
                    }
                } else {
                    // Second half: left-aligned text anchored 45% of the way through the wedge,
                    // rotated so it starts at the rim and reads inward.
                    paint.setTextAlign(Paint.Align.LEFT);
                    angle_temp = (270 + (seq-1) * degree + degree * (toPosition+1-i)/100*45);
                    //원형곡선에 따라 x,y 값을 구함, 그래야 텍스트가 위치할 좌표값 구할 수 있음
                    xCor = (float) (Math.cos(Math.toRadians(angle_temp)) * 72);
                    yCor = (float) (Math.sin(Math.toRadians(angle_temp)) * 72);
                    //해당 텍스트를 해당각도만큼 회전시켜줌
                    if(toPosition == i){
                        canvas.rotate(degree * (seq +toPosition-i) - 270, x + xCor, y + yCor);
                    }else{
                        canvas.rotate(degree * (seq +toPosition - i - 1) - 270, x + xCor, y + yCor);
                    }
                }
                paint.setTextSize(fontW);
                // The label is drawn at the anchor point inside the rotated canvas.
                canvas.drawText(plannerTimeList_temp.get(i).getPlanText(),x+xCor,y+yCor,paint);
                canvas.restore();
            }

        }

        // Hour numbers 1 to 24 go on a ring of radius 80, just outside the 75-point circle. They
        // are 15 degrees apart for every timeType because a day always spans 360.
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(6);
        float xCorNum,yCorNum;
        for(j=1;j<25;j++) {
            // j·15 - 90 puts 24 at the top (270) and 6 at three o'clock (0); the 2-point drop
            // roughly centers the digits vertically.
            xCorNum = (float) (Math.cos(Math.toRadians(degree_loc+j*15-90)) * 80);
            yCorNum = (float) (Math.sin(Math.toRadians(degree_loc+j*15-90)) * 80);
            canvas.drawText("" + j, x + xCorNum, y + yCorNum + 2, paint);
        }

    }

    /**
     * Shortens text to fit a fixed character budget.
     */
    private String checkTextLength(String plan, int maxLength){
        String evtText;

        // Null or shorter text is returned as is.
        if(plan == null || plan.length()<maxLength){
            evtText = plan;
        } else {
            // Longer text keeps maxLength - 2 characters plus "..", so the result is exactly
            // maxLength long. With 14, a 20-character text keeps 12 characters, and a text of
            // exactly 14 is cut as well.
            evtText = plan.substring(0,maxLength-2) + "..";
        }
        return evtText;
    }

    /**
     * Day layout 1: a portrait table of time, plan, memo and done columns with one row per
     * template slot across 630 points, runs of equal text merged.
     */
    private void buildDayPdfPageType1(int year, int day){
        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType,planner.getFromTime(),planner.getToTime());
        // Fresh rows for this page, so the in-place time shift below happens once.
        plannerTimeList = buildPlanData(plannerID, year, day, plannerMasterList);

        count = plannerMasterList.size();
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();
        // The watermark goes at the bottom edge, below the table.
        printWatermark();

        // 페인트
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // 문서에 날짜삽입
        if (booleanCheckeds2[2]) {
            // The date line shows the page's own date and weekday name, not today's.
            String date = "";
            String weekDayName = "";
            // The calendar starts from now and then takes the page's year and day of year; the
            // time of day does not appear in the yyyy. MM. dd format.
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DAY_OF_YEAR, day);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy. MM. dd");
            date = simpleDateFormat.format(calendar.getTime());
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // Calendar's DAY_OF_WEEK runs from 1 = Sunday to 7 = Saturday.
            switch (dayOfWeek) {
                case 1:
                    weekDayName = getResources().getString(R.string.multi_day_sun);
                    break;
                case 2:
                    weekDayName = getResources().getString(R.string.multi_day_mon);
                    break;
                case 3:
                    weekDayName = getResources().getString(R.string.multi_day_tue);
                    break;
                case 4:
                    weekDayName = getResources().getString(R.string.multi_day_wed);
                    break;
                case 5:
                    weekDayName = getResources().getString(R.string.multi_day_thu);
                    break;
                case 6:
                    weekDayName = getResources().getString(R.string.multi_day_fri);
                    break;
                case 7:
                    weekDayName = getResources().getString(R.string.multi_day_sat);
                    break;
            }
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + date + ", " + weekDayName, 570, 30, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);

        //1. 제목 라인선
        canvas.drawLine(150,100,450,100, paint);
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(),600/2,85,paint);
        }
        //2. 첫번째 테이블 -- 첫번째 줄
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        // Gray header band from y 120 to 150 across x 50 to 550.
        Rect rect = new Rect(50,120,550,150);
        canvas.drawRect(rect, paint);
        paint.setColor(Color.BLACK);
        canvas.drawLine(50,120,550,120,paint);
        canvas.drawLine(50,150,550,150,paint);
        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);
        canvas.drawText(getResources().getString(R.string.multi_time),90,140,paint);
        canvas.drawText(getResources().getString(R.string.multi_planText),220,140,paint);
        canvas.drawText(getResources().getString(R.string.multi_memo),400,140,paint);
        // Headers are centered over their columns: time at 90 (50 to 130), plan at 220, memo at
        // 400 and done at 520 (490 to 550).
        canvas.drawText(getResources().getString(R.string.multi_done),1040/2,140,paint);

        // Row height is 630 points shared by count rows, e.g. 26.25 for 24 rows.
        float spaceSize = (780-150)/(float)count;
        paint.setTextSize(pdfItemFontSize);
        for (int i = 1; i <= count; i++) {
            // Same 12-hour shift rule as weekly page 1. For types 3 to 5 the two ifs cover
            // disjoint seq ranges, so they act like the else-if used for types 1 and 2.
            if (displayTimetype == 2) {
                switch (timeType) {
                    case 1:
                        if (plannerTimeList.get(i-1).getSeq() == 13) {
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        } else if (plannerTimeList.get(i-1).getSeq() > 13 && plannerTimeList.get(i-1).getSeq() < 25) {
                            plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        break;
                    case 2:
                        if (plannerTimeList.get(i-1).getSeq() == 26) {
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        } else if (plannerTimeList.get(i-1).getSeq() > 26 && plannerTimeList.get(i-1).getSeq() < 49) {
                            plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        break;
                    case 3:
                        if (plannerTimeList.get(i-1).getSeq() == 78) {
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        if (plannerTimeList.get(i-1).getSeq() > 78 && plannerTimeList.get(i-1).getSeq() < 145) {
                            plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        break;
                    case 4:
                        if (plannerTimeList.get(i-1).getSeq() == 52) {
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        if (plannerTimeList.get(i-1).getSeq() > 52 && plannerTimeList.get(i-1).getSeq() < 97) {
                            plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        break;
                    case 5:
                        if (plannerTimeList.get(i-1).getSeq() == 156) {
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        if (plannerTimeList.get(i-1).getSeq() > 156 && plannerTimeList.get(i-1).getSeq() < 289) {
                            plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        break;
                }
            }
            //3. 두번째 테이블 -- 표 작성
            // 셀 내부 시간
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.BLACK);
            setColor(plannerTimeList.get(i-1).getColor());
            if (booleanCheckeds2[3]) {
                paint.setColor(colorText);
            } else {
                paint.setColor(Color.BLACK);
            }
            // Time column labels with the same per-type blocks as weekly page 1, centered on x 90.
            switch (timeType) {
                case 1:
                case 2:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(50,150+i*spaceSize,130,150+i*spaceSize,paint);
                    if (displayTimetype2 == 1){
                        canvas.drawText(plannerTimeList.get(i-1).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, 150+i*spaceSize - spaceSize/2 + 4, paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(i-1).getFromTime(), 90, 150+i*spaceSize - spaceSize/2 + 4, paint);
                    }
                    break;
                case 3:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    // Three-row blocks keyed on seq multiples of 3, labeled at the top of the
                    // block's last row.
                    if (plannerTimeList.get(i-1).getSeq() % 3 == 0 ){
                        canvas.drawLine(50,150+i*spaceSize,130,150+i*spaceSize,paint);
                        if (i < 3) {
                            if (displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, 150+i*spaceSize - spaceSize + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + i * spaceSize - spaceSize + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 3).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, 150 + i * spaceSize - spaceSize + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 3).getFromTime(), 90, 150 + i * spaceSize - spaceSize + 2, paint);
                            }
                        }
                    } else {
                        if (i == count ){    // 마지막 셀이면
                            canvas.drawLine(50,150+i*spaceSize,130,150+i*spaceSize,paint);
                            // Remainder rule for a last row that closes a short block; 20 rows
                            // give dis = 1, so the label starts at index 18.
                            int dis = (count)%3 - 1;
                            if (dis < 0) {
                                dis = 0;
                            }
                            if (displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(i - 1 - dis).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, 150+i*spaceSize + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 1 - dis).getFromTime(), 90, 150 + i * spaceSize + 2, paint);
                            }
                        }
                    }
                    break;
                case 4:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    // Two-row blocks keyed on even seq numbers.
                    if (plannerTimeList.get(i-1).getSeq() % 2 == 0 ){
                        canvas.drawLine(50,150+i*spaceSize,130,150+i*spaceSize,paint);
                        // Only row 1 takes index 0 as its block start here.
                        if (i < 2) {
                            if (displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, 150+i*spaceSize - spaceSize + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + i * spaceSize - spaceSize + 3  , paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 2).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, 150 + i * spaceSize - spaceSize + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 2).getFromTime(), 90, 150 + i * spaceSize - spaceSize + 3, paint);
                            }
                        }
                    } else {
                        if (i == count ){    // 마지막 셀이면
                            canvas.drawLine(50,150+i*spaceSize,130,150+i*spaceSize,paint);
                            int dis = (count)%2 - 1;
                            if (dis < 0) {
                                dis = 0;
                            }
                            if (displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(i - 1 - dis).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, 150+i*spaceSize + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 1 - dis).getFromTime(), 90, 150 + i * spaceSize + 3, paint);
                            }
                        }
                    }
                    break;
                case 5:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    // Six-row blocks keyed on seq multiples of 6, labeled two rows above the
                    // bottom line.
                    if (plannerTimeList.get(i-1).getSeq() % 6 == 0 ){
                        canvas.drawLine(50,150+i*spaceSize,130,150+i*spaceSize,paint);
                        if (i < 6) {
                            if (displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, 150+i*spaceSize - spaceSize*2 + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + i * spaceSize - spaceSize*2 + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 6).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, 150 + i * spaceSize - spaceSize*2 + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 6).getFromTime(), 90, 150 + i * spaceSize - spaceSize*2 + 2, paint);
                            }
                        }
                    } else {
                        if (i == count ){    // 마지막 셀이면
                            canvas.drawLine(50,150+i*spaceSize,130,150+i*spaceSize,paint);
                            int dis = (count)%6 - 1;
                            if (dis < 0) {
                                dis = 0;
                            }
                            if (displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(i - 1 - dis).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, 150+i*spaceSize - spaceSize + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 1 - dis).getFromTime(), 90, 150 + i * spaceSize - spaceSize + 2, paint);
                            }
                        }
                    }
                    break;
            }

            // 셀 내부
            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            // Rows with plan text merge with the following rows that carry the same text, as on
            // weekly page 1.
            if ((plannerTimeList.get(i-1).getPlanText() != null)) {
                // Number of following rows with the same text; it sets both the fill height and
                // the text block height.
                int samesCount = sameTextCount(i-1, plannerTimeList);
                setColor(plannerTimeList.get(i-1).getColor());

                // 백그라운드 컬러
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    if (i == 1){
                        // The fill spans the plan, memo and done columns from x 130 to 550 over
                        // rows i to i + samesCount.
                        RectF rectF = new RectF(50+80,150+(i-1)*spaceSize,550,150+(i+samesCount)*spaceSize);
                        canvas.drawRect(rectF,paint);
                    } else {
                        if (!plannerTimeList.get(i-1).getPlanText().equals(plannerTimeList.get(i - 2).getPlanText())) {
                            RectF rectF = new RectF(50+80, 150 + (i - 1) * spaceSize, 550, 150 + (i + samesCount) * spaceSize);
                            canvas.drawRect(rectF, paint);
                        }
                    }
                }

                paint.setColor(Color.BLACK);
                // The bottom line goes only where the next row's text differs, and always under
                // the last row.
                if (i < count) {
                    if (!plannerTimeList.get(i-1).getPlanText().equals(plannerTimeList.get(i).getPlanText())){
                        canvas.drawLine(50+80,150+i*spaceSize,550,150+i*spaceSize,paint);
                    }
                }
                if (i == count){
                    canvas.drawLine(50+80,150+i*spaceSize,550,150+i*spaceSize,paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                // Plan text at x 135 with a 180-point wrap width.
                if (i == 1){
                    drawTextPaint(i, 0, 0, 150+30, spaceSize, samesCount, pdfItemFontSize,plannerTimeList.get(i - 1).getPlanText(),"");
                } else {
                    drawTextPaint(i, 0, 0, 150+30, spaceSize, samesCount, pdfItemFontSize,plannerTimeList.get(i - 1).getPlanText(), plannerTimeList.get(i - 2).getPlanText());
                }
                // Memo in column 1 at x 315. Its previous value is the row above's remark, so a
                // memo is drawn on any row with plan text whose remark differs from the row above,
                // using the plan run's height.
                if (i==1) {
                    drawTextPaint(i, 0, 1, 150+30, spaceSize, samesCount, pdfMemoFontsize,plannerTimeList.get(i - 1).getRemark(),"");
                } else {
                    drawTextPaint(i, 0, 1, 150+30, spaceSize, samesCount, pdfMemoFontsize,plannerTimeList.get(i - 1).getRemark(), plannerTimeList.get(i - 2).getRemark());
                }
            } else {
                // Empty slot: the row closes with a bottom line.
                paint.setColor(Color.BLACK);
                canvas.drawLine(50+80,150+i*spaceSize,550,150+i*spaceSize,paint);
            }
        }

        //4. 양쪽 테두리선
        paint.setColor(Color.BLACK);
        // Column lines at x 50, 130, 310, 490 and 550, from the header top to the table bottom at
        // 780.
        canvas.drawLine(50,120,50,780,paint);
        canvas.drawLine(50+80,120,50+80,780,paint);
        canvas.drawLine(50+260,120,50+260,780,paint);
        canvas.drawLine(50+440,120,50+440,780,paint);
        canvas.drawLine(50+500,120,50+500,780,paint);

        document.finishPage(page);
    }



    /**
     * Day layout 2: the same table as layout 1 squeezed into 450 points, with a memo box below it.
     */
    private void buildDayPdfPageType2(int year, int dayOfYear) {


        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType, planner.getFromTime(), planner.getToTime());
        plannerTimeList = buildPlanData(plannerID, year, dayOfYear, plannerMasterList);


        count = plannerMasterList.size();

        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();

        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        String strDate, strDay = "";
        // The date line shows the page's own date and weekday, as in layout 1.
        if (booleanCheckeds2[2]) {
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DAY_OF_YEAR, dayOfYear);

            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy. MM. dd");
            strDate = inFormat.format(calendar.getTime());

            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case 1:
                    strDay = getResources().getString(R.string.multi_day_sun);
                    break;
                case 2:
                    strDay = getResources().getString(R.string.multi_day_mon);
                    break;
                case 3:
                    strDay = getResources().getString(R.string.multi_day_tue);
                    break;
                case 4:
                    strDay = getResources().getString(R.string.multi_day_wed);
                    break;
                case 5:
                    strDay = getResources().getString(R.string.multi_day_thu);
                    break;
                case 6:
                    strDay = getResources().getString(R.string.multi_day_fri);
                    break;
                case 7:
                    strDay = getResources().getString(R.string.multi_day_sat);
                    break;
            }

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + strDate + ", " + strDay, 570, 30, paint);
        }


        paint.setTextAlign(Paint.Align.CENTER);
        // 줄 그리기
        canvas.drawLine(150, 100, 450, 100, paint);

        if (booleanCheckeds2[1]) {
            // 제목 출력
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        // 헤더 그리기(색과 글씨)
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
        canvas.drawText(getResources().getString(R.string.multi_planText), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_done), 520, 140, paint);


        // 실제 계획 테이블 내용 출력(시간, 내용, 메모, 체크)
        float fullheight = 450;
        // Row height from 450 points, e.g. 18.75 for 24 rows; the rows end at y 600.
        float itemheight = fullheight / count;

        paint.setTextSize(pdfItemFontSize);
        paint.setColor(Color.BLACK);
        for (int i = 1; i <= count; i++) {

            // 12시간 표시 형식일 때 후반부 구간의 시간을 add12hour로 변환한다.
            if (displayTimetype == 2) {
                // Same 12-hour shift rule as the other table pages.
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

            paint.setTextAlign(Paint.Align.CENTER);       // 시간은 중앙정렬 시킨다.
            paint.setColor(Color.BLACK);
            setColor(plannerTimeList.get(i - 1).getColor());

            if (booleanCheckeds2[3]) {
                paint.setColor(colorText);
            } else {
                paint.setColor(Color.BLACK);
            }
            paint.setTextSize(pdfTimeFontSize);               // 시간 글씨 크기

            // Same time column blocks as day layout 1, using itemheight as the row height.
            switch (timeType) {
                case 1:
                case 2:
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(50, 150 + itemheight * i, 130, 150 + itemheight * i, paint);

                    if (displayTimetype2 == 1) {
                        canvas.drawText(plannerTimeList.get(i - 1).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + itemheight * i - (itemheight / 2) + 4, paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(i - 1).getFromTime(), 90, 150 + itemheight * i - (itemheight / 2) + 4, paint);
                    }
                    break;
                case 3:
                    paint.setColor(Color.BLACK);

                    if (plannerTimeList.get(i - 1).getSeq() % 3 == 0) {
                        canvas.drawLine(50, 150 + itemheight * i, 130, 150 + itemheight * i, paint);

                        if (i < 3) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + itemheight * i) - itemheight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, (150 + itemheight * i) - itemheight + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 3).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + itemheight * i) - itemheight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 3).getFromTime(), 90, (150 + itemheight * i) - itemheight + 2, paint);
                            }
                        }
                    } else if (i == count) {
                        canvas.drawLine(50, 150 + itemheight * i, 130, 150 + itemheight * i, paint);

                        // Remainder for a last, short block of three-row labels.
                        int temp2 = count % 3 - 1;
                        if (temp2 < 0) {
                            temp2 = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(i - 1 - temp2).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, (150 + itemheight * i) + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(i - 1 - temp2).getFromTime(), 90, (150 + itemheight * i) + 2, paint);
                        }

                    }
                    break;
                case 4:
                    paint.setColor(Color.BLACK);

                    if (plannerTimeList.get(i - 1).getSeq() % 2 == 0) {
                        canvas.drawLine(50, 150 + itemheight * i, 130, 150 + itemheight * i, paint);
                        if (i < 2) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + itemheight * i) - itemheight + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, (150 + itemheight * i) - itemheight + 3, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 2).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + itemheight * i) - itemheight + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 2).getFromTime(), 90, (150 + itemheight * i) - itemheight + 3, paint);
                            }
                        }
                    } else if (i == count) {
                        canvas.drawLine(50, 150 + itemheight * i, 130, 150 + itemheight * i, paint);

                        int temp2 = count % 2 - 1;
                        if (temp2 < 0) {
                            temp2 = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(i - 1 - temp2).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, (150 + itemheight * i) + 3, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(i - 1 - temp2).getFromTime(), 90, (150 + itemheight * i) + 3, paint);
                        }
                    }

                    break;
                case 5:
                    paint.setColor(Color.BLACK);

                    if (plannerTimeList.get(i - 1).getSeq() % 6 == 0) {
                        canvas.drawLine(50, 150 + itemheight * i, 130, 150 + itemheight * i, paint);

                        if (i < 6) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + itemheight * i) - 2 * itemheight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, (150 + itemheight * i) - 2 * itemheight + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 6).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + itemheight * i) - 2 * itemheight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 6).getFromTime(), 90, (150 + itemheight * i) - 2 * itemheight + 2, paint);
                            }
                        }
                    } else if (i == count) {
                        canvas.drawLine(50, 150 + itemheight * i, 130, 150 + itemheight * i, paint);

                        int temp2 = count % 6 - 1;
                        if (temp2 < 0) {
                            temp2 = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(i - 1 - temp2).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, (150 + itemheight * i) - itemheight + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(i - 1 - temp2).getFromTime(), 90, (150 + itemheight * i) - itemheight + 2, paint);
                        }
                    }

                    break;
            }

            paint.setTextSize(pdfItemFontSize);       // 내용, 메모 등 글씨 크기
            paint.setTextAlign(Paint.Align.LEFT);    // 아래쪽은 왼쪽 정렬시킨다.

            // 이부분에서 같은 계획 내용이 연속 될때는 하나의 사각형 안에 출력해줘야 한다.
            if (plannerTimeList.get(i - 1).getPlanText() != null) {
                int temp2;
                // Number of following rows with the same text, for the fill and text height.
                temp2 = sameTextCount(i - 1, plannerTimeList);

                setColor(plannerTimeList.get(i - 1).getColor());

                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    if (i == 1) {
                        // The fill covers the plan, memo and done columns for the whole run.
                        RectF rect2 = new RectF(130, 150 + itemheight * (i - 1), 550, 150 + itemheight * (i + temp2));
                        canvas.drawRect(rect2, paint);
                    } else {
                        if (!plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i - 2).getPlanText())) {
                            RectF rect2 = new RectF(130, 150 + itemheight * (i - 1), 550, 150 + itemheight * (i + temp2));
                            canvas.drawRect(rect2, paint);
                        }
                    }
                }

                paint.setColor(Color.BLACK);

                if (i < count) {
                    if (!plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i).getPlanText())) {
                        canvas.drawLine(130, 150 + itemheight * i, 550, 150 + itemheight * i, paint);
                    }
                }
                if (i == count) {
                    canvas.drawLine(130, 150 + itemheight * i, 550, 150 + itemheight * i, paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);


                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }

                // 계획 내용과 메모 출력 부분
                if (i == 1) {
                    // Plan text at x 135 and memo at x 315, both 180 points wide as in layout 1.
                    drawTextPaint(i, 0, 0, 180, itemheight, temp2, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), "");
                } else {
                    drawTextPaint(i, 0, 0, 180, itemheight, temp2, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), plannerTimeList.get(i - 2).getPlanText());
                }

                if (i == 1) {
                    drawTextPaint(i, 0, 1, 180, itemheight, temp2, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), "");
                } else {
                    drawTextPaint(i, 0, 1, 180, itemheight, temp2, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), plannerTimeList.get(i - 2).getRemark());
                }

            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(130, 150 + itemheight * i, 550, 150 + itemheight * i, paint);
            }
        }

        paint.setColor(Color.BLACK);
        // Column lines stop at the table bottom, y 600.
        canvas.drawLine(50, 120, 50, 600, paint);
        canvas.drawLine(130, 120, 130, 600, paint);
        canvas.drawLine(310, 120, 310, 600, paint);
        canvas.drawLine(490, 120, 490, 600, paint);
        canvas.drawLine(550, 120, 550, 600, paint);

        // The memo heading is a fixed 24 points, above the box from y 650 to 780.
        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 60, 640, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rect11 = new Rect(50, 650, 550, 780);
        canvas.drawRect(rect11, paint);

        document.finishPage(page);
    }



    //세로형 일간 페이지 미니 빈 폼 출력 2열 타입 타입 -------------------------------------------------(start)
    private void buildDayPdfPageType3(int year, int dayOfYear) {

        // Day layout 3: a list of merged entries on the left, with empty To-do and memo boxes on
        // the right.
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
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DAY_OF_YEAR, dayOfYear);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MM. dd");
            String strDate = sdf.format(calendar.getTime());

            String dateOfWeek = "";
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_sun);
                    break;
                case Calendar.MONDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_mon);
                    break;
                case Calendar.TUESDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_tue);
                    break;
                case Calendar.WEDNESDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_wed);
                    break;
                case Calendar.THURSDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_thu);
                    break;
                case Calendar.FRIDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_fri);
                    break;
                case Calendar.SATURDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_sat);
                    break;
            }

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + strDate + ", " + dateOfWeek, 570.0F, 30.0F, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150.0F, 100.0F, 450.0F, 100.0F, paint);

        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300.0F, 85.0F, paint);
        }

        // Section headings use a fixed 24 points, not the user's sizes.
        paint.setTextSize(24.0F);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_plan), 50.0F, 140.0F, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_todo), 350.0F, 140.0F, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);

        // Empty To-do box from x 350 to 550 and y 150 to 450; the memo box below runs from 500 to
        // 780.
        Rect mRect = new Rect(350, 150, 550, 450);
        canvas.drawRect(mRect, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 350.0F, 490.0F, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);

        Rect mRect2 = new Rect(350, 500, 550, 780);
        canvas.drawRect(mRect2, paint);

        // The day's raw rows go into plannerTimeList_temp and their number into count for the
        // merge helpers.
        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, year, dayOfYear, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();
        plannerTimeList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Extends each row's end time to its run's end; continuation rows are then skipped, so
            // each run becomes one entry.
            toPosition = getToTime(i);
            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());//toTime 바꿈.(연속등록일 경우)
            //뒤에 일정과 내용이 같을 경우에는 앞의 일정은 add하지 않는다.
            if (checkSameText(i) != 1) {
                // Kept entries share their objects with plannerTimeList_temp, so the extended end
                // time shows in the list.
                plannerTimeList.add(plannerTimeList_temp.get(i));
            }
        }

        //일정목록 갯수
        count = plannerTimeList.size();

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);

        // Frame of the entry list, x 50 to 335, y 150 to 780.
        Rect mRect3 = new Rect(50, 150, 335, 780);
        canvas.drawRect(mRect3, paint);

        //아이템 한개 높이
        float itemHeight = 62f;
        // Entries are 62 points tall for up to 10 of them (620 points); 11 or more share 620
        // points, so 12 entries get about 51.7 each.
        if (count >= 11) {
            itemHeight = (620.0f / count);
        }
        paint.setTextSize(pdfItemFontSize);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        for (int i = 1; i <= count; i++) {

            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.BLACK);
            // setColor runs first so the fill and text colors match this entry.
            setColor(plannerTimeList.get(i - 1).getColor());

            RectF rect;
            // The entry box runs from 160 + (i-1)·h to 155 + i·h, leaving 5 points between boxes.
            if (i == 1) {
                rect = new RectF((float) 55, (float) (160 + (i - 1) * itemHeight), (float) 330, (float) (155 + i * itemHeight));
            } else {
                rect = new RectF((float) 55, (float) (160 + (i - 1) * itemHeight), (float) 330, (float) (155 + i * itemHeight));
            }

            if (booleanCheckeds2[3]) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorBackground);
                canvas.drawRect(rect, paint);
            }

            // Black outline over the fill.
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, paint);

            if (booleanCheckeds2[3]) {
                paint.setColor(colorText);
            } else {
                paint.setColor(Color.BLACK);
            }
            paint.setStyle(Paint.Style.STROKE);
            RectF rect1;
            // A 20-point check box near the entry's middle at x 290 to 310, with the done label 10
            // points below it.
            rect1 = new RectF((float) 290,(float)(145 + (i * itemHeight) - (itemHeight/2)), (float) 310, (float)(165 + (i * itemHeight) - (itemHeight/2)));
                canvas.drawRect(rect1,paint);
                paint.setTextSize(10.0F);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(getResources().getString(R.string.multi_done), 300.0F, 175.0F + (i * itemHeight) - (itemHeight/2), paint);
            //시간 출력
            //-------(시작시간)--------
            //ampm
            paint.setTextSize(pdfTimeFontSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(plannerTimeList.get(i - 1).getAmpm(), 70.0F, 150.0F + (i * itemHeight) - (itemHeight/2), paint);
            //time
            canvas.drawText(plannerTimeList.get(i - 1).getFromTime() + " ~ ", 70.0F, 160.0F + (i * itemHeight) - (itemHeight/2), paint);
            canvas.drawText(plannerTimeList.get(i - 1).getToTime(), 80.0F, (i * itemHeight) + 170.0F - (itemHeight/2), paint);
            // Plan text block from x 110 with a 175-point wrap width, placed from the entry's top
            // by drawTextPaint2's rule.
            drawTextPaint2(1, i, 110, 160, 175.0F, itemHeight, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), "");
            // Memo from x 120 with a 170-point wrap width, half an entry lower.
            drawTextPaint2(2, i, 120, 160, 170.0F, itemHeight, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), "");
        }

        document.finishPage(page);

    }
    //세로형 일간 페이지 미니 빈 폼 출력 2열 타입 타입 -------------------------------------------------(end)



    //원형 시계 빈 폼 출력 3열 배치 타입 -------------------------------------------------(start)
    private void buildDayPdfPageType4(int year,int dayOfYear) {

        // Day layout 4: a large 24-hour circle with merged runs as wedges, and To-do and memo
        // boxes under it.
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
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR,year);
            calendar.set(Calendar.DAY_OF_YEAR,dayOfYear);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MM. dd");
            String strDate = sdf.format(calendar.getTime());
            String dateOfWeek = "";

            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_sun);
                    break;
                case Calendar.MONDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_mon);
                    break;
                case Calendar.TUESDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_tue);
                    break;
                case Calendar.WEDNESDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_wed);
                    break;
                case Calendar.THURSDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_thu);
                    break;
                case Calendar.FRIDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_fri);
                    break;
                case Calendar.SATURDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_sat);
                    break;
            }

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + strDate + ", " + dateOfWeek, 570.0F, 30.0F, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150.0F, 100.0F, 450.0F, 100.0F, paint);

        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300.0F, 85.0F, paint);
        }

        //1시간을 그리는데 필요한 각도를 구한다.
        float rotateAngle1hour = 0;
        // Degrees per slot, the same values as in buildSmallCirclePlanner.
        switch (timeType){
            case 1:
                rotateAngle1hour = 15f;
                break;
            case 2:
                rotateAngle1hour = 7.5f;
                break;
            case 3:
                rotateAngle1hour = 5f/2f;
                break;
            case 4:
                rotateAngle1hour = 15f/4f;
                break;
            case 5:
                rotateAngle1hour = 5f/4f;
                break;
        }
        paint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF();
        //사각형중 왼쪽 상단좌표 x,y 및 우측 하단좌표 x,y
        oval.set(70f ,130f, 530f, 590f);
        // The circle's center is (300, 360) with radius 230, from the oval spanning x 70 to 530
        // and y 130 to 590.
        canvas.drawArc(oval, 0, 360, false, paint);

        // The day's raw rows and their number for the merge helpers.
        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, year, dayOfYear, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();
        plannerTimeList = new ArrayList<>();
        // Keeps the previous run's value when timeType is outside 1 to 5.
        int textLocation = 1;//1=좌측 , 2=우측
        //00:00~12:00까지와 01:00~13:00까지의 문자출력방향이 다르다.
        //(원형에서도 12시간을 넘어간 시간대의 글씨가 회전해 있어 보기 쉽도록 하기위해서)
        for (int i = 0; i < count; i++) {
            toPosition = getToTime(i);
            // Run end and skip rule as in the small circle.
            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());//toTime 바꿈.(연속등록일 경우)

            //뒤에 일정과 내용이 같을 경우에는 앞의 일정은 add하지 않는다.
            if(checkSameText(i) == 1){continue;}

            // The slot number, not the list index, sets the wedge's start angle.
            int fromPosition = plannerTimeList_temp.get(i).getSeq();

            setColor(plannerTimeList_temp.get(i).getColor());

            //원 그리기
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            // Start at 270 + (seq - 1) slots (twelve o'clock for seq 1) and sweep over the run's
            // slots. With 30-minute slots, seq 13 and a 4-slot run start at 360 and sweep 30
            // degrees.
            canvas.drawArc(oval, 270 + (fromPosition - 1) * rotateAngle1hour,
                    (toPosition - i + 1) * rotateAngle1hour, true,
                    paint);

            if (booleanCheckeds2[3]) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorBackground);
                canvas.drawArc(oval, 270 + (fromPosition - 1) * rotateAngle1hour,
                        (toPosition - i + 1) * rotateAngle1hour, true,
                        paint);
            }

            // 다른 timeType 값에서는 이전 위치를 그대로 쓴다.
            if (timeType == 1) {
                // Runs whose middle slot lies past half the day get left-aligned text on the other
                // side of the circle.
                textLocation = ((toPosition - i) / 2 + fromPosition > 12) ? 2 : 1;
            } else if (timeType == 2) {
                textLocation = ((toPosition - i) / 2 + fromPosition > 24) ? 2 : 1;
            } else if (timeType == 3) {
                textLocation = ((toPosition - i) / 2 + fromPosition > 72) ? 2 : 1;
            } else if (timeType == 4) {
                textLocation = ((toPosition - i) / 2 + fromPosition > 48) ? 2 : 1;
            } else if (timeType == 5) {
                textLocation = ((toPosition - i) / 2 + fromPosition > 144) ? 2 : 1;
            }

            if (booleanCheckeds2[3]) {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(colorText);
            } else {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(Color.BLACK);
            }
            //문자 출력-------------------------------------------------------------------------------(start)
            paint.setTextSize(pdfItemFontSize);
            // restore undoes the rotation after the label is drawn.
            canvas.save();
            float tempX, tempY;
            if (textLocation == 1) {
                paint.setTextAlign(Paint.Align.RIGHT);
                // First half: anchor 55% of the way through the wedge on radius 220,
                // right-aligned, and rotated so the text lies along the wedge toward the center,
                // as in the small circle.
                double angle = 270 + (fromPosition - 1) * rotateAngle1hour + (((toPosition - i + 1) * rotateAngle1hour) / 100) * 55;
                tempX = (float) (220.0f * Math.cos(Math.toRadians(angle)));
                tempY = (float) (220.0f * Math.sin(Math.toRadians(angle)));
                if (toPosition == i) {
                    canvas.rotate((fromPosition + toPosition - i - 1) * rotateAngle1hour - 90, tempX + 300, tempY + 360);
                } else {
                    canvas.rotate((fromPosition + toPosition - i - 2) * rotateAngle1hour - 90, tempX + 300, tempY + 360);
                }
            } else {
                paint.setTextAlign(Paint.Align.LEFT);
                // Second half: anchor 45% of the way through the wedge, left-aligned, with the
                // matching rotation.
                double angle = 270 + (fromPosition - 1) * rotateAngle1hour + (((toPosition - i + 1) * rotateAngle1hour) / 100) * 45;
                tempX = (float) (220.0f * Math.cos(Math.toRadians(angle)));
                tempY = (float) (220.0f * Math.sin(Math.toRadians(angle)));
                if (toPosition == i) {
                    canvas.rotate((fromPosition + toPosition - i) * rotateAngle1hour - 270, tempX + 300, tempY + 360);
                } else {
                    canvas.rotate((fromPosition + toPosition - i - 1) * rotateAngle1hour - 270, tempX + 300, tempY + 360);
                }
            }
            // Offsets are relative to the center, so 300 and 360 are added back.
            canvas.drawText(plannerTimeList_temp.get(i).getPlanText(), tempX + 300, tempY + 360, paint);
            canvas.restore();
        }

        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(pdfTimeFontSize);
        // Hour numbers 1 to 24 on radius 240 in the time size, with 24 at the top.
        for(int w= 1;w<=24;w++){
            double angle7 = w * 15 - 90;
            float fX7 = (float) (240.0f * Math.cos(Math.toRadians(angle7)));
            float fY7 = (float) (240.0f * Math.sin(Math.toRadians(angle7)));
            canvas.drawText(w + "", fX7 + 300, fY7 + 360 + 2, paint);
        }

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(24.0F);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // To-do box from x 50 to 300 and memo box from x 310 to 550, both from y 650 to 780, with
        // 24-point headings.
        canvas.drawText(getResources().getString(R.string.multi_todo), 60.0F, 640.0F, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect mRect3 = new Rect(50, 650, 300, 780);
        canvas.drawRect(mRect3, paint);

        paint.setTextSize(24.0F);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 320.0F, 640.0F, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect mRect = new Rect(310, 650, 550, 780);
        canvas.drawRect(mRect, paint);

        document.finishPage(page);
    }
    //원형 시계 빈 폼 출력 3열 배치 타입 -------------------------------------------------(end)


//======================커스텀메소드================================

    private void setColor(int planMainCategoryCode){
        // Maps a category code to fill and text colors. Codes 11 to 57 (tens 1 to 5, units 1 to 7)
        // each get their own fill; codes 21 to 27 take the white text color and the rest the gray
        // one. Callers read the two fields right after this call.
        switch (planMainCategoryCode) {
            case 11:
                colorBackground = ContextCompat.getColor(this, R.color.btn11);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 12:
                colorBackground = ContextCompat.getColor(this, R.color.btn12);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 13:
                colorBackground = ContextCompat.getColor(this, R.color.btn13);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 14:
                colorBackground = ContextCompat.getColor(this, R.color.btn14);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 15:
                colorBackground = ContextCompat.getColor(this, R.color.btn15);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 16:
                colorBackground = ContextCompat.getColor(this, R.color.btn16);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 17:
                colorBackground = ContextCompat.getColor(this, R.color.btn17);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 21:
                colorBackground = ContextCompat.getColor(this, R.color.btn21);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 22:
                colorBackground = ContextCompat.getColor(this, R.color.btn22);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 23:
                colorBackground = ContextCompat.getColor(this, R.color.btn23);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 24:
                colorBackground = ContextCompat.getColor(this, R.color.btn24);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 25:
                colorBackground = ContextCompat.getColor(this, R.color.btn25);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 26:
                colorBackground = ContextCompat.getColor(this, R.color.btn26);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 27:
                colorBackground = ContextCompat.getColor(this, R.color.btn27);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 31:
                colorBackground = ContextCompat.getColor(this, R.color.btn31);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 32:
                colorBackground = ContextCompat.getColor(this, R.color.btn32);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 33:
                colorBackground = ContextCompat.getColor(this, R.color.btn33);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 34:
                colorBackground = ContextCompat.getColor(this, R.color.btn34);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 35:
                colorBackground = ContextCompat.getColor(this, R.color.btn35);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 36:
                colorBackground = ContextCompat.getColor(this, R.color.btn36);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 37:
                colorBackground = ContextCompat.getColor(this, R.color.btn37);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 41:
                colorBackground = ContextCompat.getColor(this, R.color.btn41);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 42:
                colorBackground = ContextCompat.getColor(this, R.color.btn42);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 43:
                colorBackground = ContextCompat.getColor(this, R.color.btn43);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 44:
                colorBackground = ContextCompat.getColor(this, R.color.btn44);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 45:
                colorBackground = ContextCompat.getColor(this, R.color.btn45);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 46:
                colorBackground = ContextCompat.getColor(this, R.color.btn46);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 47:
                colorBackground = ContextCompat.getColor(this, R.color.btn47);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 51:
                colorBackground = ContextCompat.getColor(this, R.color.btn51);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 52:
                colorBackground = ContextCompat.getColor(this, R.color.btn52);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 53:
                colorBackground = ContextCompat.getColor(this, R.color.btn53);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 54:
                colorBackground = ContextCompat.getColor(this, R.color.btn54);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 55:
                colorBackground = ContextCompat.getColor(this, R.color.btn55);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 56:
                colorBackground = ContextCompat.getColor(this, R.color.btn56);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 57:
                colorBackground = ContextCompat.getColor(this, R.color.btn57);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            // Any other code, including 0, falls back to the default fill with gray text.
            default:
                colorBackground = ContextCompat.getColor(this, R.color.btn_default);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
        }
    }//setColor

    /**
     * Portrait watermark: without the remove-ads purchase the image is scaled into a 240 × 20 box
     * at x 340 to 580 and y 810 to 830, below every portrait table.
     */
    private void printWatermark(){
        if(storage.getPurchasedRemoveAds() == false){
            resources = getResources();
            //캔버스에 그릴 워터마크 이미지를 표시할 사각형영역 생성
            dst = new Rect(340, 810, 580, 830);//Rect(int left, int top, int right, int bottom)
            // The bitmap is decoded again for each page.
            bitmapWatermark = BitmapFactory.decodeResource(resources, R.drawable.watermark);
            canvas.drawBitmap(bitmapWatermark, null, dst, null);
        }
    }//printWatermark()

    /**
     * Landscape watermark in a 240 × 20 box at x 580 to 820 and y 580 to 600.
     */
    private void printWatermark2(){
        if(storage.getPurchasedRemoveAds() == false){
            resources = getResources();
            //캔버스에 그릴 워터마크 이미지를 표시할 사각형영역 생성
            dst = new Rect(580, 580, 820, 600);//Rect(int left, int top, int right, int bottom)
            bitmapWatermark = BitmapFactory.decodeResource(resources, R.drawable.watermark);
            canvas.drawBitmap(bitmapWatermark, null, dst, null);
        }
    }//printWatermark2()

    //=========================일정병합을 위한 메소드=============================
    //두 번째 일정부터, 직전 일정과 동일한 일정이면서 연속선상에 있으면 1, 아니면 0을 리턴
    private int checkSameText(int arrayIndex){
        //두 번째 일정부터
        if(arrayIndex > 0){
            //직전 일정과 비교
            String sameText = plannerTimeList_temp.get(arrayIndex).getPlanText();
            // Reads plannerTimeList_temp, so the caller must have filled it. The result is 1 only
            // when the row has non-null text equal to the previous row's and its seq is exactly
            // one more: seqs 5 and 6 with the same text give 1, seqs 5 and 7 give 0.
            String sameText2 = plannerTimeList_temp.get(arrayIndex-1).getPlanText();
            int seqInterval = plannerTimeList_temp.get(arrayIndex).getSeq() - plannerTimeList_temp.get(arrayIndex-1).getSeq();
            if(sameText != null && sameText.equals(sameText2) == true && seqInterval == 1){
                return 1;
            }else {
                return 0;
            }
        }else {
            return 0;
        }
    }//checkSameText()
    //같은 일정의 끝시간이 어디인지 찾아서 to position 리턴
    private int getToTime(int fromPosition){
        //같은 일정이므로 끝나는 시간 찾기
        toPosition = fromPosition;//for문에서 변경될 수 있으므로 초기화
        // Finds the last index of the run starting at fromPosition and also stores it in
        // toPosition. Each step compares the run's first text with the next row and requires
        // consecutive seqs. The bound count - fromPosition - 1 keeps fromPosition + j + 1 inside
        // the list when count equals its size. Texts A, A, A, B with seqs 1 to 4 and fromPosition
        // 0 stop at j = 2 and return 2.
        for(int j = 0; j < (count-fromPosition-1); j++){//count 크기를 확인해야 함!
            //끝시간 찾는 방법: 같은 일정에서만 해당함
            //만약 시작 일정이 null이면 종료, 같지 않으면 종료
            String nullCheck = plannerTimeList_temp.get(fromPosition).getPlanText();
            // A null start text stops at once and returns fromPosition.
            if(plannerTimeList_temp.get(fromPosition).getPlanText() != null){
                String sameText = plannerTimeList_temp.get(fromPosition).getPlanText();
                String sameText2 = plannerTimeList_temp.get(fromPosition+j+1).getPlanText();
                int seqInterval = plannerTimeList_temp.get(fromPosition+j+1).getSeq() - plannerTimeList_temp.get(fromPosition+j).getSeq();
                if(sameText.equals(sameText2) == true && seqInterval == 1){
                    //마지막 일정인 경우 인덱스 오류 방지
                    if(fromPosition+j+2 == count) {//count 크기를 확인해야 함!
                        // Reaching the list's last row ends the run there.
                        toPosition = fromPosition + j + 1;
                        break;
                    }
                    //연속적이면서 동일한 일정인 경우 계속 진행
                }else{ //동일하지 않은 일정인 경우 직전의 위치를 to position으로 확정하고 끝시간 찾기 종료
                    // At the first text mismatch or seq gap, the run ends at the previous row.
                    toPosition = fromPosition+j;
                    break;
                }
            }else{
                //내가 찾으려는 일정이 아니므로 끝을 찾을 필요 없음
                break;
            }
        }//for j
        // A start at the last index, or a one-row run, returns fromPosition unchanged.
        return toPosition;
    }//getToTime()
    //==========================시간 문자열의 시(hour)에 12시간을 더하는 메소드=======================
    private String add12hour(String time24hour){
        // Adds 12 to the hour of an "H:M" string: "03:30" becomes "15:30" and "12:00" becomes
        // "24:00". Parts after the second are dropped. A string without ":" throws
        // ArrayIndexOutOfBoundsException, and a non-numeric hour throws NumberFormatException.
        String[] timeList = time24hour.split(":");
        timeList[0] = Integer.toString(Integer.parseInt(timeList[0]) + 12);
        String time12hour = timeList[0] + ":" + timeList[1];
        return time12hour;
    }//add12hour()
    //============================================================================================
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Receives the viewer's result for request code 1 and only passes it to the superclass.
    super.onActivityResult(requestCode, resultCode, data);
}//onActivityResult()

/**
 * Empty override, so pointer capture changes are ignored.
 */
@Override
public void onPointerCaptureChanged(boolean hasCapture) {

}
}
