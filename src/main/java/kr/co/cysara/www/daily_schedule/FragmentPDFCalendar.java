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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import com.google.android.gms.ads.AdView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import androidx.annotation.NonNull;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import java.util.Arrays;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import java.util.ArrayList;
import android.content.Intent;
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
import androidx.core.content.ContextCompat;

/**
 * Fragment that collects the options for making or sharing a PDF of a planner: week or day layout,
 * the text toggles, per-element font sizes and the dates picked on one of two calendars.
 */
public class FragmentPDFCalendar extends Fragment {

    FirebaseEventLogging eventLogging;
    int differPosition;
    int plannerID;
    int timeInit;
    int adsLoadCount = 0;
    int rewardDone = 0;
    /**
     * 1 selects the week layout and materialCalendarView1; 2 selects the day layout and
     * materialCalendarView2. Only toggle_week changes it.
     */
    int weekDayMode = 1;

    DataAdapterCalendar dbAdapter;
    Planner planner;
    AppStorage storage;
    MainActivity mainActivity;
    Resources resources;
    PlannerTimeCalendar plannerTime;
    PlannerMemoToday plannerMemoToday;
    String country;
    Calendar calendar;
    int viewGetID;

    private AdView mAdView;
    AdView adView;
    FrameLayout adContainerView;

    int position;

    Boolean[] booleanCheckeds;
    /**
     * Slots 0 to 3 follow toggle_week, toggle_name, toggle_date and toggle_color, so the array
     * must hold at least four entries before any of those toggles is clicked.
     */
    Boolean[] booleanCheckeds2;
    public List<PlannerMaster> plannerMasterList;
    public List<PlannerTimeCalendar> plannerTimeList;
    public List<PlannerTimeCalendar> plannerTimeList1;
    public List<PlannerTimeCalendar> plannerTimeList2;
    public List<PlannerTimeCalendar> plannerTimeList3;
    public List<PlannerTimeCalendar> plannerTimeList4;
    public List<PlannerTimeCalendar> plannerTimeList5;
    public List<PlannerTimeCalendar> plannerTimeList6;
    public List<PlannerTimeCalendar> plannerTimeList7;
    public List<PlannerTimeCalendar> plannerTimeListData;
    public List<PlannerTimeCalendar> plannerTimeList_temp;

    int color = 1;
    int colorBackground;
    int colorText;
    int timeType = 1;
    int displayTimetype;
    int displayTimetype2;
    int dayCount;
    int count;
    int pdfCount;
    int lv_day = 0;

    Typeface typeface;
    Typeface mfont;
    int pdfTitleFontSize;
    int pdfTimeFontSize;
    int pdfHeaderFontSize;
    int pdfDateFontsize;
    int pdfMemoFontsize;
    int pdfItemFontSize;

    int pdfTitleFontSize1;
    int pdfTimeFontSize1;
    int pdfHeaderFontSize1;
    int pdfDateFontsize1;
    int pdfMemoFontsize1;
    int pdfItemFontSize1;

    int pdfTitleFontSize2;
    int pdfTimeFontSize2;
    int pdfHeaderFontSize2;
    int pdfDateFontsize2;
    int pdfMemoFontsize2;
    int pdfItemFontSize2;

    int pdfTitleFontSize3;
    int pdfTimeFontSize3;
    int pdfHeaderFontSize3;
    int pdfDateFontsize3;
    int pdfMemoFontsize3;
    int pdfItemFontSize3;

    int pdfTitleFontSize4;
    int pdfTimeFontSize4;
    int pdfHeaderFontSize4;
    int pdfDateFontsize4;
    int pdfMemoFontsize4;
    int pdfItemFontSize4;

    int pdfTitleFontSize5;
    int pdfTimeFontSize5;
    int pdfHeaderFontSize5;
    int pdfDateFontsize5;
    int pdfMemoFontsize5;
    int pdfItemFontSize5;

    int day1OnOff;
    int day2OnOff;
    int day3OnOff;
    int day4OnOff;
    int day5OnOff;
    int day6OnOff;
    int day7OnOff;

    int pdfType = 1;
    int weekType = 1;


    int appFontType = 1;
    float density;

    Boolean purchased;

    View rootView;
    MaterialCalendarView materialCalendarView1;
    MaterialCalendarView materialCalendarView2;

    List<CalendarDay> calendarSelectedDayList1;
    List<CalendarDay> calendarSelectedDayList2;
    List<CalendarDay> calendarSelectedDayList1Sorted;
    List<CalendarDay> calendarSelectedDayList2Sorted;
    TextView textMon1, textTue1, textWed1, textThu1,textFri1, textSat1, textSun1, textTime1;
    LinearLayout linearLayoutFontSize;
    GridLayout gridLayout1;

    Paint paint;
    PdfDocument document;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    Canvas canvas;
    Rect dst;

    RadioGroup radioGroup1,radioGroup2;
    RadioButton rb_pdf11,rb_pdf12,rb_pdf13,rb_pdf14,rb_pdf21,rb_pdf22,rb_pdf23,rb_pdf24;

    CardView linearLayoutDay,linearLayoutWeek;
    CardView cardView1, cardView2;
    int dayOfWeek;
    int dayOfWeek1, dayOfWeek2, dayOfWeek3, dayOfWeek4, dayOfWeek5, dayOfWeek6, dayOfWeek7;
    int year1, month1, dayOfMonth1, year2, month2, dayOfMonth2, year3, month3, dayOfMonth3, year4, month4, dayOfMonth4, year5, month5, dayOfMonth5, year6, month6, dayOfMonth6, year7, month7, dayOfMonth7;

    String language, displayCountry;

    int toPosition;
    int toYear;
    int fromYear;
    int toDayOfYear;
    int fromDayOfYear;

    int dayOrder;
    Locale locale;

    int day1, day2, day3, day4, day5, day6, day7;
    int year, day;

    ToggleButton toggle_week, toggle_name, toggle_date, toggle_color;
    Button btn_default, btn_make,btn_share;
    Button plannerPlus, plannerMinus, headerPlus, headerMinus, datePlus, dateMinus, planPlus, planMinus, timePlus, timeMinus, memoPlus,memoMinus;
    TextView text_timeType, text_plannerSize, text_headerSize, text_dateSize, text_planSize, text_memoSize, text_timeSize;
    TextView tv_title,tv_header, tv_date, tv_selectWeek,tv_selectDays, tv_title2, tv_title3, tv_title4, tv_title5, tv_title6, tv_title7, tv_time, tv_timetype,tv_plan,tv_memo,tv_planner;
    ImageButton btn_back;
    Bitmap bitmapWatermark;

    Switch sw;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * One listener serves every button on the screen and dispatches on the view id.
     */
    final View.OnClickListener onClick = new View.OnClickListener() {
        public void onClick(View view) {
            // Stays false for anything that is not a ToggleButton, so only the toggle cases may
            // read it.
            boolean checked = false;
            if(view instanceof ToggleButton) {
                checked = ((ToggleButton) view).isChecked();
            }

            // Records which button was pressed last. Make falls through into the share branch, so
            // this field is the only thing that still tells the two apart once createPdf runs.
            viewGetID = view.getId();
            switch (view.getId()) {
                case R.id.toggle_week:
                    booleanCheckeds2[0] = checked;

                    // Both groups are cleared first so that a selection left in the group about to
                    // be disabled does not stay checked.
                    radioGroup2.clearCheck();
                    radioGroup1.clearCheck();

                    // Checked means week mode: the week card is shown and group 1 is enabled with
                    // rb_pdf11 as the default. Unchecked means day mode: the day card is shown and
                    // group 2 is enabled with rb_pdf21 as the default. Only the enabled group ever
                    // holds a checked button.
                    if(checked) {
                        weekDayMode = 1;
                        linearLayoutWeek.setVisibility(View.VISIBLE);
                        linearLayoutDay.setVisibility(View.GONE);

                        rb_pdf11.setEnabled(true);
                        rb_pdf12.setEnabled(true);
                        rb_pdf13.setEnabled(true);
                        rb_pdf14.setEnabled(true);
                        rb_pdf11.setChecked(true);
                        rb_pdf12.setChecked(false);
                        rb_pdf13.setChecked(false);
                        rb_pdf14.setChecked(false);

                        rb_pdf21.setEnabled(false);
                        rb_pdf22.setEnabled(false);
                        rb_pdf23.setEnabled(false);
                        rb_pdf24.setEnabled(false);
                        rb_pdf21.setChecked(false);
                        rb_pdf22.setChecked(false);
                        rb_pdf23.setChecked(false);
                        rb_pdf24.setChecked(false);

                    } else {
                        weekDayMode = 2;
                        linearLayoutWeek.setVisibility(View.GONE);
                        linearLayoutDay.setVisibility(View.VISIBLE);

                        rb_pdf11.setEnabled(false);
                        rb_pdf12.setEnabled(false);
                        rb_pdf13.setEnabled(false);
                        rb_pdf14.setEnabled(false);
                        rb_pdf11.setChecked(false);
                        rb_pdf12.setChecked(false);
                        rb_pdf13.setChecked(false);
                        rb_pdf14.setChecked(false);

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
                case R.id.toggle_name:
                    booleanCheckeds2[1] = checked;
                    break;
                case R.id.toggle_date:
                    booleanCheckeds2[2] = checked;
                    break;
                case R.id.toggle_color:
                    booleanCheckeds2[3] = checked;
                    break;
                case R.id.plannerplus:
                    // Each press moves the size by exactly one, then saves the settings for the
                    // current timeType and refreshes the labels. There is no range check here, so
                    // repeated presses keep counting up or down.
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
                // Unlike the plus and minus buttons, this case does not call setSettingStorage
                // before refreshing the labels.
                case R.id.btn_default:
                    setSettingDefault();
                    setSettingText();
                    break;
                case R.id.btn_make:

                    // Without a selected planner, make shows its own message and stops here, so it
                    // never reaches the share message below.
                    if(plannerID == 0) {
                        Toast.makeText(mainActivity.mContext, getString(R.string.multi_cannot_pdf_message), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // with a planner selected, making continues with the share handling below
                case R.id.btn_share:

                    // When reached by falling through from make, plannerID is already non-zero, so
                    // this message appears only for a direct share click.
                    if(plannerID == 0) {
                        Toast.makeText(mainActivity.mContext, getString(R.string.multi_cannot_share_message), Toast.LENGTH_SHORT).show();
                    } else {
                        // The count goes up by 5 before the date check, so it rises even when no
                        // dates are selected and no PDF is made.
                        storage.setActionCount(storage.getActionCount() + 5);
                        int size;
                        // The calendar read here must match the visible card. weekDayMode 1 uses
                        // materialCalendarView1; any other value uses materialCalendarView2.
                        if(weekDayMode == 1) {
                            calendarSelectedDayList1 = materialCalendarView1.getSelectedDates();
                            size = calendarSelectedDayList1.size();

                        } else {
                            calendarSelectedDayList2 = materialCalendarView2.getSelectedDates();
                            size = calendarSelectedDayList2.size();

                        }
                        // With an empty selection createPdf is never called, so it can assume at
                        // least one selected date in the list for the current mode.
                        if(size == 0) {
                            Toast.makeText(getActivity().getApplicationContext(), R.string.multi_unchecked,
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // Both make and share end here once a planner and at least one date
                            // are chosen.
                            createPdf();
                        }
                    }


                    break;
                default:
                    break;
            }

        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mainActivity = (MainActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_pdf_calendar, container, false);

        // Kept so later dp values can be converted to pixels.
        density = getResources().getDisplayMetrics().density;
        storage = new AppStorage(mainActivity.mContext);
        purchased = storage.getPurchasedRemoveAds();
        eventLogging = new FirebaseEventLogging(mainActivity.mContext);
        // Logged on every view creation, not once per app session.
        eventLogging.setLogging("pdf_page_started_calendar", "page_started", "X");

        dbAdapter = new DataAdapterCalendar(mainActivity.mContext);
        dbAdapter.open();
        // A result of 0 means no planner is marked. In that case planner stays null and timeType
        // keeps its default.
        plannerID = dbAdapter.getMarkPlannerID();

        if(plannerID != 0) {
            planner = dbAdapter.getPlannerData(plannerID);
            timeType = planner.getTimeType();
        }

        // The first entry is the user's highest-priority locale. getLocales() needs API 24 or
        // later.
        locale = getActivity().getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        displayCountry = locale.getDisplayCountry();
        country = locale.getCountry();    // get country code ex ) KR, US
        language = locale.getLanguage();  // get language code ex ) ko, en
        linearLayoutWeek = rootView.findViewById(R.id.linear_week);
        linearLayoutDay = rootView.findViewById(R.id.linear_day);
        linearLayoutFontSize = rootView.findViewById(R.id.linear_fontsize);

        // Only the weekly panel shows while weekDayMode still holds its initial value of 1.
        if (weekDayMode == 1) {
            linearLayoutWeek.setVisibility(View.VISIBLE);
            linearLayoutDay.setVisibility(View.GONE);
        } else {
            linearLayoutWeek.setVisibility(View.GONE);
            linearLayoutDay.setVisibility(View.VISIBLE);
        }

        sw = rootView.findViewById(R.id.sw_pdf);
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The font-size section is visible only while the switch is on. Its state is not
                // read when the view is built, so visibility follows the layout's initial value
                // until the user toggles it.
                if(isChecked) {
                    linearLayoutFontSize.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutFontSize.setVisibility(View.GONE);
                }
            }
        });

        tv_title = rootView.findViewById(R.id.tv_title);
        tv_title2 = rootView.findViewById(R.id.tv_title2);
        tv_title3 = rootView.findViewById(R.id.tv_title3);
        tv_title4 = rootView.findViewById(R.id.tv_title4);
        tv_title5 = rootView.findViewById(R.id.tv_title5);
        tv_title6 = rootView.findViewById(R.id.tv_title6);
        tv_title7 = rootView.findViewById(R.id.tv_title7);
        tv_selectWeek = rootView.findViewById(R.id.tv_selectWeek);
        tv_selectDays = rootView.findViewById(R.id.tv_selectDays);
        tv_timetype = rootView.findViewById(R.id.tv_timetype);

        tv_date = rootView.findViewById(R.id.tv_date);
        tv_planner = rootView.findViewById(R.id.tv_planner);
        tv_header = rootView.findViewById(R.id.tv_header);
        tv_time = rootView.findViewById(R.id.tv_time);
        tv_plan = rootView.findViewById(R.id.tv_plan);
        tv_memo = rootView.findViewById(R.id.tv_memo);

        text_timeType = rootView.findViewById(R.id.text_timeType);
        text_dateSize = rootView.findViewById(R.id.dateSize);
        text_plannerSize = rootView.findViewById(R.id.plannerSize);
        text_headerSize = rootView.findViewById(R.id.headerSize);
        text_timeSize = rootView.findViewById(R.id.timeSize);
        text_planSize = rootView.findViewById(R.id.planSize);
        text_memoSize = rootView.findViewById(R.id.memoSize);

        // A timeType outside 1 to 5 leaves the label at whatever the layout defines.
        if(timeType == 1) text_timeType.setText(R.string.multi_timeType_hour);
        else if(timeType == 2) text_timeType.setText(R.string.multi_timeType_30min);
        else if(timeType == 3) text_timeType.setText(R.string.multi_timeType_10min);
        else if(timeType == 4) text_timeType.setText(R.string.multi_timeType_15min);
        else if(timeType == 5) text_timeType.setText(R.string.multi_timeType_5min);

        storage = new AppStorage(mainActivity.mContext);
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

        dayCount = 0;
        day1OnOff = storage.getDay1OnOff();
        // dayCount gains one for each weekday flag equal to exactly 1. Other values do not count,
        // so the result runs from 0 to 7. Example: flags 1,1,1,1,1,0,0 give 5.
        if(day1OnOff == 1) dayCount = dayCount +1;
        day2OnOff = storage.getDay2OnOff();
        if(day2OnOff == 1) dayCount = dayCount +1;
        day3OnOff = storage.getDay3OnOff();
        if(day3OnOff == 1) dayCount = dayCount +1;
        day4OnOff = storage.getDay4OnOff();
        if(day4OnOff == 1) dayCount = dayCount +1;
        day5OnOff = storage.getDay5OnOff();
        if(day5OnOff == 1) dayCount = dayCount +1;
        day6OnOff = storage.getDay6OnOff();
        if(day6OnOff == 1) dayCount = dayCount +1;
        day7OnOff = storage.getDay7OnOff();
        if(day7OnOff == 1) dayCount = dayCount +1;

        btn_make = rootView.findViewById(R.id.btn_make);
        btn_make.setOnClickListener(onClick);
        btn_share = rootView.findViewById(R.id.btn_share);
        btn_share.setOnClickListener(onClick);
        btn_default = rootView.findViewById(R.id.btn_default);
        dateMinus = rootView.findViewById(R.id.dateminus);
        plannerMinus = rootView.findViewById(R.id.plannerminus);
        headerMinus = rootView.findViewById(R.id.headerminus);
        timeMinus = rootView.findViewById(R.id.timeminus);
        planMinus = rootView.findViewById(R.id.planminus);
        memoMinus = rootView.findViewById(R.id.memominus);
        datePlus = rootView.findViewById(R.id.dateplus);
        plannerPlus = rootView.findViewById(R.id.plannerplus);
        headerPlus = rootView.findViewById(R.id.headerplus);
        timePlus = rootView.findViewById(R.id.timeplus);
        planPlus = rootView.findViewById(R.id.planplus);
        memoPlus = rootView.findViewById(R.id.memoplus);

        btn_default.setOnClickListener(onClick);
        dateMinus.setOnClickListener(onClick);
        plannerMinus.setOnClickListener(onClick);
        headerMinus.setOnClickListener(onClick);
        timeMinus.setOnClickListener(onClick);
        planMinus.setOnClickListener(onClick);
        memoMinus.setOnClickListener(onClick);
        datePlus.setOnClickListener(onClick);
        plannerPlus.setOnClickListener(onClick);
        headerPlus.setOnClickListener(onClick);
        timePlus.setOnClickListener(onClick);
        planPlus.setOnClickListener(onClick);
        memoPlus.setOnClickListener(onClick);

        toggle_week = rootView.findViewById(R.id.toggle_week);
        toggle_name = rootView.findViewById(R.id.toggle_name);
        toggle_date = rootView.findViewById(R.id.toggle_date);
        toggle_color = rootView.findViewById(R.id.toggle_color);

        toggle_week.setOnClickListener(onClick);
        toggle_name.setOnClickListener(onClick);
        toggle_date.setOnClickListener(onClick);
        toggle_color.setOnClickListener(onClick);

        rb_pdf11 = rootView.findViewById(R.id.rb_pdf11);
        rb_pdf12 = rootView.findViewById(R.id.rb_pdf12);
        rb_pdf13 = rootView.findViewById(R.id.rb_pdf13);
        rb_pdf14 = rootView.findViewById(R.id.rb_pdf14);
        rb_pdf21 = rootView.findViewById(R.id.rb_pdf21);
        rb_pdf22 = rootView.findViewById(R.id.rb_pdf22);
        rb_pdf23 = rootView.findViewById(R.id.rb_pdf23);
        rb_pdf24 = rootView.findViewById(R.id.rb_pdf24);

        radioGroup1 = rootView.findViewById(R.id.radioGroup1);
        radioGroup2 = rootView.findViewById(R.id.radioGroup2);

        //현재날짜 가져오기
        calendar = Calendar.getInstance();
        // Today's date is kept in year and day (day of year). It also seeds the first selection of
        // both calendars.
        calendar.setTimeInMillis(System.currentTimeMillis());
        year = calendar.get(Calendar.YEAR);
        day = calendar.get(Calendar.DAY_OF_YEAR);

        ////////// Weekly view //////////
        cardView1 = rootView.findViewById(R.id.cardview1);
        materialCalendarView1 = rootView.findViewById(R.id.materialCalendarView1);

        // Today is preselected so the week summary and grid have a date before any user tap.
        materialCalendarView1.setDateSelected(calendar.getTime(), true);
        // Removing decorators first means the weekend and holiday decorators are added once, even
        // if this runs again on a reused view.
        materialCalendarView1.removeDecorators();
        // Single selection, because one tapped date stands for its whole week.
        materialCalendarView1.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        materialCalendarView1.addDecorators(new CalendarSundayDecorator(), new CalendarSaturdayDecorator());
        if(language == "ko") {
            List<CalendarDay> holidayMasterList = dbAdapter.getHolidayMasterList(language);
            materialCalendarView1.addDecorator(new CalendarHolidayDecorator(holidayMasterList));
        }

        // The Calendar month passes through unchanged here, as date.getMonth() does in the
        // listener, so both calls use the same month convention.
        setWeekCopyFromSet(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), tv_selectWeek);
        gridLayout1 = rootView.findViewById(R.id.grid_layout1);

        // The grid is built from fromYear and fromDayOfYear as they stand after
        // setWeekCopyFromSet. Keep this call after that one, here and in the listener.
        setPlannerTimeListAll(fromYear, fromDayOfYear, gridLayout1);

        textTime1 = rootView.findViewById(R.id.textTime1);
        textMon1 = rootView.findViewById(R.id.textMon1);
        textTue1 = rootView.findViewById(R.id.textTue1);
        textWed1 = rootView.findViewById(R.id.textWed1);
        textThu1 = rootView.findViewById(R.id.textThu1);
        textFri1 = rootView.findViewById(R.id.textFri1);
        textSat1 = rootView.findViewById(R.id.textSat1);
        textSun1 = rootView.findViewById(R.id.textSun1);

        // The single-argument setTextSize uses sp, so this preview header is 7sp.
        textTime1.setTextSize(7);
        textMon1.setTextSize(7);
        textTue1.setTextSize(7);
        textWed1.setTextSize(7);
        textThu1.setTextSize(7);
        textFri1.setTextSize(7);
        textSat1.setTextSize(7);
        textSun1.setTextSize(7);

        materialCalendarView1.setHeaderTextAppearance(R.style.DefaultTextViewStyleSmall);
        materialCalendarView1.setWeekDayTextAppearance(R.style.DefaultTextViewStyleSmall);
        materialCalendarView1.setDateTextAppearance(R.style.DefaultTextViewStyleSmall);

        materialCalendarView1.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Each new date recomputes the week text first and then rebuilds the grid, in the
                // same order as the initial build.
                setWeekCopyFromSet(date.getYear(), date.getMonth(), date.getDay(), tv_selectWeek);
                setPlannerTimeListAll(fromYear, fromDayOfYear, gridLayout1);
            }
        });
        // Read once, right after today is selected. Later taps are not re-read into this field
        // here.
        calendarSelectedDayList1 = materialCalendarView1.getSelectedDates();

        ////////// Daily view //////////
        cardView2 = rootView.findViewById(R.id.cardview2);
        materialCalendarView2 = rootView.findViewById(R.id.materialCalendarView2);

        materialCalendarView2.setDateSelected(calendar.getTime(), true);
        materialCalendarView2.removeDecorators();
        // Multiple selection lets the daily export cover any set of separate days.
        materialCalendarView2.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
        materialCalendarView2.addDecorators(new CalendarSundayDecorator(), new CalendarSaturdayDecorator());
        if(language == "ko") {
            List<CalendarDay> holidayMasterList = dbAdapter.getHolidayMasterList(language);
            materialCalendarView2.addDecorator(new CalendarHolidayDecorator(holidayMasterList));
        }

        // Called once at startup so the summary text matches today's preselection before any tap.
        setSelectedDaysText();

        materialCalendarView2.setHeaderTextAppearance(R.style.DefaultDateTextViewStyle);
        materialCalendarView2.setWeekDayTextAppearance(R.style.DefaultDateTextViewStyle);
        materialCalendarView2.setDateTextAppearance(R.style.DefaultDateTextViewStyle);
        materialCalendarView2.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

                // The summary is refreshed on both select and deselect, because the selected flag
                // is not checked.
                setSelectedDaysText();

            }
        });

        // A dayOrder of 1 starts weeks on Monday. Any other value starts them on Sunday. Both
        // calendars always share the same first day.
        if (dayOrder == 1) {
            materialCalendarView1.state()
                    .edit()
                    .setFirstDayOfWeek(Calendar.MONDAY)
                    .commit();
            materialCalendarView2.state()
                    .edit()
                    .setFirstDayOfWeek(Calendar.MONDAY)
                    .commit();
        } else {
            materialCalendarView1.state()
                    .edit()
                    .setFirstDayOfWeek(Calendar.SUNDAY)
                    .commit();
            materialCalendarView2.state()
                    .edit()
                    .setFirstDayOfWeek(Calendar.SUNDAY)
                    .commit();
        }

        appFontType = storage.getAppFontType();

        // 0 uses the system default typeface. Values 1 to 4 load bundled fonts, and any other
        // value falls back to the same font as 1.
        if (appFontType == 0)
            mfont = Typeface.DEFAULT;
        else if (appFontType == 1)
            mfont = getResources().getFont(R.font.cookierunregular);
        else if (appFontType == 2)
            mfont = getResources().getFont(R.font.nanumbarungothic);
        else if (appFontType == 3)
            mfont = getResources().getFont(R.font.hangeulnuri);
        else if (appFontType == 4)
            mfont = getResources().getFont(R.font.heiroflightregular);
        else
            mfont = getResources().getFont(R.font.cookierunregular);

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
        rb_pdf14.setTypeface(mfont);
        rb_pdf21.setTypeface(mfont);
        rb_pdf22.setTypeface(mfont);
        rb_pdf23.setTypeface(mfont);
        rb_pdf24.setTypeface(mfont);

        btn_default.setTypeface(mfont);
        btn_make.setTypeface(mfont);
        btn_share.setTypeface(mfont);

        // One flag per option, all enabled at start.
        booleanCheckeds = new Boolean[8];
        booleanCheckeds2 = new Boolean[4];
        Arrays.fill(booleanCheckeds, Boolean.TRUE);
        Arrays.fill(booleanCheckeds2, Boolean.TRUE);

        // Chooses the stored size set that matches the planner's time granularity. Example:
        // timeType 3, the 10-minute grid, uses the ...3 fields.
        if(timeType == 1) {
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
        // Must run after the active sizes are chosen above, so the text fields show the selected
        // set.
        setSettingText();

        // Every dbAdapter read in this method (marked planner, planner data, holiday lists)
        // happens above this close. Any read moved below it would run after the adapter is closed.
        dbAdapter.close();

        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not listed here leaves pdfType unchanged.
                switch (checkedId) {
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
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not listed here leaves weekType unchanged.
                switch (checkedId) {
                    case R.id.rb_pdf11:
                        weekType = 1;
                        break;
                    case R.id.rb_pdf12:
                        weekType = 2;
                        break;
                    case R.id.rb_pdf13:
                        weekType = 3;
                        break;
                    case R.id.rb_pdf14:
                        weekType = 4;
                        break;
                }
            }
        });

        return rootView;
    }



    /**
     * Needs density set beforehand, because the ad size is in dp and the container height is in
     * pixels.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        int adHeightPixels = adSize.getHeight();
        // Converts the ad height from dp to pixels, for example 50 dp at density 2.75 gives 137.5,
        // which rounds to 138 px.
        int adHeight = Math.round(adHeightPixels*density);
        // These params assume the container's parent is a LinearLayout.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,adHeight);
        adContainerView.setLayoutParams(params);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;

        // Converts pixels to dp, the unit the adaptive size expects, for example 1080 px at
        // density 2.75 gives 392 after truncation.
        int adWidth = (int) (widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mainActivity.mContext,adWidth);
    }

    /**
     * Shows the selected dates in ascending order as "month.day" joined by ", ", or an empty text
     * when nothing is selected.
     */
    private void setSelectedDaysText() {

        calendarSelectedDayList2 =  materialCalendarView2.getSelectedDates();

        if(calendarSelectedDayList2.size() == 0) {
            tv_selectDays.setText("");
            return;
        }

        List<CalendarDay> listSort;
        // Prefilled with the same number of entries so that set(k) below always has a valid index.
        listSort = new ArrayList<>();
        listSort.clear();

        for(int i=0; i<calendarSelectedDayList2.size(); i++) {
            listSort.add(calendarSelectedDayList2.get(i));
        }

        // Counting sort by rank: k is the number of selected dates earlier than date i, so date i
        // goes to slot k. Equal dates would land in the same slot, so this relies on the selected
        // dates being distinct.
        int k=0;
        for(int i=0; i<calendarSelectedDayList2.size(); i++) {
            k=0;
            for (int j = 0; j < calendarSelectedDayList2.size(); j++) {
                if(calendarSelectedDayList2.get(i).getYear() > calendarSelectedDayList2.get(j).getYear() ||
                        ((calendarSelectedDayList2.get(i).getYear() == calendarSelectedDayList2.get(j).getYear()) && (calendarSelectedDayList2.get(i).getMonth() > calendarSelectedDayList2.get(j).getMonth())) ||
                        ((calendarSelectedDayList2.get(i).getYear() == calendarSelectedDayList2.get(j).getYear()) && (calendarSelectedDayList2.get(i).getMonth() == calendarSelectedDayList2.get(j).getMonth()) && (calendarSelectedDayList2.get(i).getDay() > calendarSelectedDayList2.get(j).getDay()))) {
                    k = k+1;
                }
            }
            listSort.set(k, calendarSelectedDayList2.get(i));
        }

        String selectedDays = null;
        for(int i=0; i<calendarSelectedDayList2.size(); i++) {
            if(i == 0) {
                // getMonth() is zero-based here, so 1 is added: month 2, day 5 shows as "3.5".
                selectedDays = Integer.toString(listSort.get(i).getMonth()+1) + "." + listSort.get(i).getDay();
            }
            else {
                selectedDays = selectedDays + ", " + Integer.toString(listSort.get(i).getMonth() + 1) + "." + listSort.get(i).getDay();
            }
        }

        tv_selectDays.setText(selectedDays);
    }

    /**
     * Rebuilds the week grid. Column 0 holds the time labels and columns 1 to 7 hold the seven
     * days starting at weekDay, a day-of-year number.
     */
    private void setPlannerTimeListAll(int weekYear, int weekDay, GridLayout gridLayout) {

        gridLayout.removeAllViews();
        // Reset so the first day lands in column 1, because setPlannerTimeList increments it
        // before use.
        lv_day=0;
        // Reset so the time labels are drawn once per rebuild, from the first day's slots.
        timeInit = 0;
        dayOrder = storage.getDisplayDayOrder();
        dayOfWeek1 = weekDay;
        // These can go below 1 or past the year's last day; getPlannerTimeList moves them into the
        // neighbouring year.
        dayOfWeek2 = weekDay + 1;
        dayOfWeek3 = weekDay + 2;
        dayOfWeek4 = weekDay + 3;
        dayOfWeek5 = weekDay + 4;
        dayOfWeek6 = weekDay + 5;
        dayOfWeek7 = weekDay + 6;

        // With no planner the grid is left empty.
        if(plannerID == 0) return;

        setPlannerTimeList(weekYear, dayOfWeek1, gridLayout);
        setPlannerTimeList(weekYear, dayOfWeek2, gridLayout);
        setPlannerTimeList(weekYear, dayOfWeek3, gridLayout);
        setPlannerTimeList(weekYear, dayOfWeek4, gridLayout);
        setPlannerTimeList(weekYear, dayOfWeek5, gridLayout);
        setPlannerTimeList(weekYear, dayOfWeek6, gridLayout);
        setPlannerTimeList(weekYear, dayOfWeek7, gridLayout);
    }

    private void setPlannerTimeList(int weekYear, int weekDay, GridLayout gridLayout) {

        // Incremented first, so day n of the week uses grid column n.
        lv_day = lv_day + 1;

        // Must run first: it replaces plannerTimeList and sets count and the grid's row count,
        // which everything below reads.
        getPlannerTimeList(weekYear, weekDay, gridLayout);
        displayTimetype = storage.getDisplayTimeType();
        displayTimetype2 = storage.getDisplayTimeType2();
        dayOrder = storage.getDisplayDayOrder();
        //label
        if((dayOrder == 1 && timeInit == 0) ||
                dayOrder == 2 && timeInit == 0) {

            // Later days skip the labels until setPlannerTimeListAll resets this.
            timeInit = 1;

            for (int i = 0; i < count; i++) {
                position = i;

                TextView myTextView = new TextView(mainActivity.mContext);

                myTextView.setGravity(Gravity.CENTER_VERTICAL);

                if(displayTimetype == 2) {
                    // timeType starts at 1 in this class. Each case shifts a range of slot seq
                    // values through add12hour; the boundary slot gets only its end time shifted.
                    // The shift rewrites the entries of plannerTimeList, which is rebuilt for
                    // every day.
                    switch (timeType) {
                        case 1: //12시간제
                            if(plannerTimeList.get(i).getSeq() == 13) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if(plannerTimeList.get(i).getSeq() > 13 && plannerTimeList.get(i).getSeq() < 25) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 2: //12시간제
                            if(plannerTimeList.get(i).getSeq() == 26) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if(plannerTimeList.get(i).getSeq() > 26 && plannerTimeList.get(i).getSeq() < 49) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 3: //12시간제
                            if(plannerTimeList.get(i).getSeq() == 78) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if(plannerTimeList.get(i).getSeq() > 78 && plannerTimeList.get(i).getSeq() < 145) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 4: //12시간제
                            if(plannerTimeList.get(i).getSeq() == 52) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if(plannerTimeList.get(i).getSeq() > 52 && plannerTimeList.get(i).getSeq() < 97) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 5: //12시간제
                            if(plannerTimeList.get(i).getSeq() == 156) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if(plannerTimeList.get(i).getSeq() > 156 && plannerTimeList.get(i).getSeq() < 289) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                    }
                }

                // Pads after the 12-hour shift, so the shifted text is what gets padded.
                addLeadingZero(i);

                if(displayTimetype2 == 1) {
                    myTextView.setText(plannerTimeList.get(i).getFromTime() + "~" + plannerTimeList.get(i).getToTime());
                }
                else {
                    myTextView.setText(plannerTimeList.get(i).getFromTime());
                }

                myTextView.setTextSize(7);
                myTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                myTextView.setBackgroundResource(R.drawable.circle_basic_week1);

                //increase textView width if text is scalable
                GridLayout.LayoutParams params_label = new GridLayout.LayoutParams(GridLayout.spec(position, 1, 1f), GridLayout.spec(0, 1, 5f));
                params_label.width = 0;

                myTextView.setLayoutParams(params_label);

                myTextView.setTypeface(typeface);

                myTextView.setTextColor(mainActivity.mContext.getResources().getColor(R.color.WeekTimeTextColor));

                myTextView.setFontFeatureSettings("tnum");

                gridLayout.addView(myTextView);
            }
        }

        //schedule
        for (int i = 0; i < count; i++) {
            position = i;
            TextView myTextView = new TextView(mainActivity.mContext);

            myTextView.setGravity(Gravity.CENTER_VERTICAL);

            myTextView.setText(plannerTimeList.get(i).getPlanText());
            myTextView.setTextSize(7);
            myTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            // Checked after the text and background are set, but a row with the same text as the
            // row above adds no view.
            planTextSetBackgroundResource(myTextView, plannerTimeList.get(i).getColor());

            // Rows i through toPosition share the same text, so one view spans them all, for
            // example rows 3 to 5 give a span of 3.
            toPosition = getToTime2(position);
            differPosition = toPosition - i + 1;

            // A row repeating the previous row's text is already covered by the spanning view
            // started above it. Rows with null text are never merged and each get their own cell.
            if(checkSameText2(i) != 1 ) {

                //increase textView width if text is scalable
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(position, differPosition, 1f), GridLayout.spec(lv_day, 1, 4f));
                params.width = 0;

                myTextView.setLayoutParams(params);

                myTextView.setTypeface(typeface);

                gridLayout.addView(myTextView);
            }
        }
    }

    /**
     * Returns 1 only when the row's text is non-null and equals the previous row's text; row 0
     * always returns 0.
     */
    private int checkSameText2(int position) {

        String str1, str2;

        if(position > 0) {
            str1 = plannerTimeList.get(position).getPlanText();
            str2 = plannerTimeList.get(position - 1).getPlanText();
            if(str1 != null && str1.equals(str2)) {
                return 1;
            }
        }

        return 0;
    }

    /**
     * Returns the last index of the run of equal text starting at i, and also stores it in the
     * toPosition field. Null text, a differing next row, or i being the last row all return i. For
     * texts A, A, A, B and i = 0 it returns 2. For A, A, A with count 3 it also returns 2, through
     * the end-of-list branch.
     */
    private int getToTime2(int i) {

        toPosition = i;

        for (int j = 0; j < count - i - 1; j++) {
            plannerTimeList.get(i).getPlanText();

            if(plannerTimeList.get(i).getPlanText() == null) {
                break;
            }

            if(plannerTimeList.get(i).getPlanText().equals(plannerTimeList.get(i + j + 1).getPlanText())) {
                if(i + j + 2 == count) {
                    toPosition = i + j + 1;
                    break;
                }
            }
            else {
                toPosition = i + j;
                break;
            }
        }

        return toPosition;
    }

    /**
     * The tens digit picks a colour family and the ones digit, 1 to 7, a shade. Family 2 gets
     * white text and the other families gray. Any other code gets the basic background and keeps
     * the view's current text color.
     */
    private void planTextSetBackgroundResource(TextView myTextView, int color) {

        switch (color) {
            case 11:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week11);
                setTextColor(myTextView,1);
                break;
            case 12:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week12);
                setTextColor(myTextView,1);
                break;
            case 13:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week13);
                setTextColor(myTextView,1);
                break;
            case 14:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week14);
                setTextColor(myTextView,1);
                break;
            case 15:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week15);
                setTextColor(myTextView,1);
                break;
            case 16:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week16);
                setTextColor(myTextView,1);
                break;
            case 17:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week17);
                setTextColor(myTextView,1);
                break;

            case 21:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week21);
                setTextColor(myTextView,2);
                break;
            case 22:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week22);
                setTextColor(myTextView,2);
                break;
            case 23:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week23);
                setTextColor(myTextView,2);
                break;
            case 24:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week24);
                setTextColor(myTextView,2);
                break;
            case 25:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week25);
                setTextColor(myTextView,2);
                break;
            case 26:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week26);
                setTextColor(myTextView,2);
                break;
            case 27:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week27);
                setTextColor(myTextView,2);
                break;

            case 31:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week31);
                setTextColor(myTextView,1);
                break;
            case 32:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week32);
                setTextColor(myTextView,1);
                break;
            case 33:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week33);
                setTextColor(myTextView,1);
                break;
            case 34:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week34);
                setTextColor(myTextView,1);
                break;
            case 35:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week35);
                setTextColor(myTextView,1);
                break;
            case 36:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week36);
                setTextColor(myTextView,1);
                break;
            case 37:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week37);
                setTextColor(myTextView,1);
                break;

            case 41:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week41);
                setTextColor(myTextView,1);
                break;
            case 42:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week42);
                setTextColor(myTextView,1);
                break;
            case 43:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week43);
                setTextColor(myTextView,1);
                break;
            case 44:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week44);
                setTextColor(myTextView,1);
                break;
            case 45:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week45);
                setTextColor(myTextView,1);
                break;
            case 46:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week46);
                setTextColor(myTextView,1);
                break;
            case 47:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week47);
                setTextColor(myTextView,1);
                break;

            case 51:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week51);
                setTextColor(myTextView,1);
                break;
            case 52:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week52);
                setTextColor(myTextView,1);
                break;
            case 53:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week53);
                setTextColor(myTextView,1);
                break;
            case 54:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week54);
                setTextColor(myTextView,1);
                break;
            case 55:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week55);
                setTextColor(myTextView,1);
                break;
            case 56:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week56);
                setTextColor(myTextView,1);
                break;
            case 57:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week57);
                setTextColor(myTextView,1);
                break;

            default:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week1);
                break;
        }
    }

    private void setTextColor(TextView myTextView, int index) {
        if(index == 1) {
            myTextView.setTextColor(mainActivity.mContext.getResources().getColor(R.color.textGrayBig));
        } else {
            myTextView.setTextColor(mainActivity.mContext.getResources().getColor(R.color.textWhiteBig));
        }
    }

    private void addLeadingZero(int i) {
        // A four-character time gets a leading zero, so "9:00" becomes "09:00" and the labels line
        // up with tabular digits. This changes the stored list entry itself.
        if(plannerTimeList.get(i).getFromTime().length() == 4) {
            plannerTimeList.get(i).setFromTime("0" + plannerTimeList.get(i).getFromTime());
        }
        if(plannerTimeList.get(i).getToTime().length() == 4) {
            plannerTimeList.get(i).setToTime("0" + plannerTimeList.get(i).getToTime());
        }
    }

    /**
     * Builds one entry per slot from the planner's fromTime to toTime, filling in any saved data
     * for that day, and sizes the grid to match.
     */
    private void getPlannerTimeList(int weekYear, int weekDay, GridLayout gridLayout) {
        Calendar mCal = Calendar.getInstance();

        // Day numbers outside the year roll over into the previous or next year
        if(weekDay < 1) {
            mCal.set(--weekYear, Calendar.DECEMBER, 31);
            weekDay = weekDay + mCal.get(Calendar.DAY_OF_YEAR);
        }
        else {
            mCal.set(weekYear, Calendar.DECEMBER, 31);
            int dayOfYear = mCal.get(Calendar.DAY_OF_YEAR);
            if(weekDay > dayOfYear) {
                weekDay = weekDay - dayOfYear;
                weekYear++;
            }
        }

        dbAdapter = new DataAdapterCalendar(mainActivity.mContext);
        dbAdapter.open();

        plannerMasterList = dbAdapter.getPlannerMasterList(planner.getTimeType());
        plannerTimeListData = dbAdapter.getPlannerTimeListForWidget(plannerID, weekYear, weekDay, planner.getFromTime(), planner.getToTime());

        int fromTime = planner.getFromTime();
        int toTime = planner.getToTime();
        int totalData = plannerTimeListData.size();
        plannerTimeList = new ArrayList<>();

        while (fromTime <= toTime) {
            PlannerTimeCalendar planTimeField = new PlannerTimeCalendar();
            planTimeField.setPlannerID(planner.plannerID);
            planTimeField.setYear(weekYear);
            planTimeField.setDay(weekDay);
            planTimeField.setSeq(fromTime);
            // Slot seq values are one-based positions in the master list, so fromTime to toTime
            // must lie within its size.
            planTimeField.setAmpm(plannerMasterList.get(fromTime - 1).getAmpm());
            planTimeField.setFromTime(plannerMasterList.get(fromTime - 1).getFromTime());
            planTimeField.setToTime(plannerMasterList.get(fromTime - 1).getToTime());

            // The first saved row with a matching seq wins. Slots without saved data keep their
            // unset color and text.
            for (int i = 0; i < totalData; i++) {
                if (plannerTimeListData.get(i).getSeq() == fromTime) {
                    planTimeField.setColor(plannerTimeListData.get(i).getColor());
                    planTimeField.setPlanText(plannerTimeListData.get(i).getPlanText());
                    planTimeField.setRemark(plannerTimeListData.get(i).getRemark());
                    planTimeField.setAlarmKey(plannerTimeListData.get(i).getAlarmKey());
                    planTimeField.setAlarmSet(plannerTimeListData.get(i).getAlarmSet());
                    planTimeField.setAlarmType(plannerTimeListData.get(i).getAlarmType());
                    planTimeField.setAlarmTime(plannerTimeListData.get(i).getAlarmTime());
                    planTimeField.setRepeat(plannerTimeListData.get(i).getRepeat());
                    planTimeField.setDoneFlag(plannerTimeListData.get(i).getDoneFlag());

                    break;
                }
            }

            plannerTimeList.add(planTimeField);

            fromTime++;
        }

        this.count = plannerTimeList.size();

        // One grid row per slot. The row specs added later use indices 0 to count - 1.
        gridLayout.setRowCount(this.count);
    }

    private void setWeekCopyFromSet(int cyear, int cmonth, int cdayOfMonth, TextView textView) {
        // Select the seven days of the week containing the given date and show its range
        List<FromDateToDate> fromDateToDateList = getFromDateToDateList(cyear, cmonth, cdayOfMonth);
        Calendar calendar = Calendar.getInstance();

        // Set the year before the day-of-year so the day resolves within that year.
        calendar.set(Calendar.YEAR, fromDateToDateList.get(0).getYear());
        calendar.set(Calendar.DAY_OF_YEAR, fromDateToDateList.get(0).getDay());

        // Other code reads these as the first day of the chosen week.
        fromYear = fromDateToDateList.get(0).getYear();
        fromDayOfYear = fromDateToDateList.get(0).getDay();

        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH) + 1;
        int startDay = calendar.get(Calendar.DAY_OF_MONTH);

        materialCalendarView1.clearSelection();

        // Select seven days in a row. add(DATE) crosses month and year ends, so a week spanning
        // New Year is selected in full.
        materialCalendarView1.setDateSelected(calendar.getTime(), true);
        calendar.add(Calendar.DATE, 1);

        materialCalendarView1.setDateSelected(calendar.getTime(), true);
        calendar.add(Calendar.DATE, 1);

        materialCalendarView1.setDateSelected(calendar.getTime(), true);
        calendar.add(Calendar.DATE, 1);

        materialCalendarView1.setDateSelected(calendar.getTime(), true);
        calendar.add(Calendar.DATE, 1);

        materialCalendarView1.setDateSelected(calendar.getTime(), true);
        calendar.add(Calendar.DATE, 1);

        materialCalendarView1.setDateSelected(calendar.getTime(), true);
        calendar.add(Calendar.DATE, 1);

        materialCalendarView1.setDateSelected(calendar.getTime(), true);

        // Jump straight to the seventh entry for the end date instead of reusing the stepped
        // calendar.
        calendar.set(Calendar.YEAR, fromDateToDateList.get(6).getYear());
        calendar.set(Calendar.DAY_OF_YEAR, fromDateToDateList.get(6).getDay());

        int endYear = calendar.get(Calendar.YEAR);
        int endMonth = calendar.get(Calendar.MONTH) + 1;
        int endDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Months are shown 1-based, giving for example "2024.1.8 ~ 2024.1.14".
        textView.setText(String.valueOf(startYear) + "." + String.valueOf(startMonth) + "." + startDay +
                " ~ " + String.valueOf(endYear) + "." + String.valueOf(endMonth) + "." + endDay);
    }

    private List<FromDateToDate> getFromDateToDateList(int cyear, int cmonth, int cdayOfMonth) {
        Calendar calendar = Calendar.getInstance();

        // Calendar.set takes a 0-based month, so cmonth must already be 0-based. This call also
        // overwrites the year and day fields as a side effect.
        calendar.set(cyear, cmonth, cdayOfMonth);
        year = calendar.get(Calendar.YEAR);
        day = calendar.get(Calendar.DAY_OF_YEAR);

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        FromDateToDate fromDateToDateGetSetClass = new FromDateToDate();
        List<FromDateToDate> doubleListFirstToSeventh = new ArrayList<>();

        // dayOrder 1: week starts on Monday, otherwise on Sunday
        if (dayOrder == 1) {
            if (dayOfWeek == Calendar.SUNDAY) {
                // On a Sunday with a Monday start, dayOfWeek is 1, so this goes back six days.
                // Example: day-of-year 14 in 2024 (Sunday) gives 14 - 1 - 5 = 8, the Monday
                // before.
                calendar.set(Calendar.DAY_OF_YEAR, day - dayOfWeek - 5);
                // The result can be zero or negative near 1 January. The lenient Calendar then
                // rolls back into December of the previous year, so the year is read back from the
                // calendar rather than taken from cyear.
                fromDateToDateGetSetClass.setYear(calendar.get(Calendar.YEAR));
                fromDateToDateGetSetClass.setDay(calendar.get(Calendar.DAY_OF_YEAR));
                doubleListFirstToSeventh.add(fromDateToDateGetSetClass);
            } else {
                // For Monday to Saturday, this steps back to that week's Monday. Example:
                // Wednesday day 10 (dayOfWeek 4) gives 10 - 4 + 2 = 8.
                calendar.set(Calendar.DAY_OF_YEAR, day - dayOfWeek + 2);
                fromDateToDateGetSetClass.setYear(calendar.get(Calendar.YEAR));
                fromDateToDateGetSetClass.setDay(calendar.get(Calendar.DAY_OF_YEAR));
                doubleListFirstToSeventh.add(fromDateToDateGetSetClass);
            }
        } else {
            // For a Sunday start, this steps back to that week's Sunday. Example: Wednesday day 10
            // gives 10 - 4 + 1 = 7.
            calendar.set(Calendar.DAY_OF_YEAR, day - dayOfWeek + 1);
            fromDateToDateGetSetClass.setYear(calendar.get(Calendar.YEAR));
            fromDateToDateGetSetClass.setDay(calendar.get(Calendar.DAY_OF_YEAR));
            doubleListFirstToSeventh.add(fromDateToDateGetSetClass);
        }

        for (int i = 1 ; i < 7 ; i++) {
            fromDateToDateGetSetClass = new FromDateToDate();
            // Going past the last day of the year rolls into the next year. The year is therefore
            // read again for every entry, not copied from the first.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);

            fromDateToDateGetSetClass.setYear(calendar.get(Calendar.YEAR));
            fromDateToDateGetSetClass.setDay(calendar.get(Calendar.DAY_OF_YEAR));

            doubleListFirstToSeventh.add(fromDateToDateGetSetClass);
        }
        return doubleListFirstToSeventh;
    }

    private void setSettingText() {
        text_dateSize.setText(String.valueOf(pdfDateFontsize));
        text_plannerSize.setText(String.valueOf(pdfTitleFontSize));
        text_headerSize.setText(String.valueOf(pdfHeaderFontSize));
        text_timeSize.setText(String.valueOf(pdfTimeFontSize));
        text_planSize.setText(String.valueOf(pdfItemFontSize));
        text_memoSize.setText(String.valueOf(pdfMemoFontsize));
    }

    public void onClick(View view) {
        // Each change is saved at once to the slot for the current timeType, then the labels are
        // refreshed.
        switch (view.getId()) {
            case R.id.plannerplus:
                pdfTitleFontSize ++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.plannerminus:
                pdfTitleFontSize --;
                setSettingStorage(timeType);
                setSettingText();
                break;

            case R.id.dateplus:
                pdfDateFontsize ++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.dateminus:
                pdfDateFontsize --;
                setSettingStorage(timeType);
                setSettingText();
                break;

            case R.id.headerplus:
                pdfHeaderFontSize ++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.headerminus:
                pdfHeaderFontSize --;
                setSettingStorage(timeType);
                setSettingText();
                break;

            case R.id.timeplus:
                pdfTimeFontSize ++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.timeminus:
                pdfTimeFontSize --;
                setSettingStorage(timeType);
                setSettingText();
                break;

            case R.id.planplus:
                pdfItemFontSize ++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.planminus:
                pdfItemFontSize --;
                setSettingStorage(timeType);
                setSettingText();
                break;

            case R.id.memoplus:
                pdfMemoFontsize ++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.memominus:
                pdfMemoFontsize --;
                setSettingStorage(timeType);
                setSettingText();
                break;

            case R.id.btn_default:
                setSettingDefault();
                setSettingText();
                break;
        }
    }

    private void setSettingDefault() {
        // timeType 1-5 selects a preset. Types 3-5 use 8 for item and memo text instead of 10 and
        // 9. Any other value leaves the sizes as they are.
        switch (timeType) {
            case 1:
                pdfDateFontsize = 12;
                pdfTitleFontSize = 30;
                pdfHeaderFontSize = 14;
                pdfTimeFontSize = 10;
                pdfItemFontSize = 10;
                pdfMemoFontsize = 9;
                break;
            case 2:
                pdfDateFontsize = 12;
                pdfTitleFontSize = 30;
                pdfHeaderFontSize = 14;
                pdfTimeFontSize = 10;
                pdfItemFontSize = 10;
                pdfMemoFontsize = 9;
                break;
            case 3:
                pdfDateFontsize = 12;
                pdfTitleFontSize = 30;
                pdfHeaderFontSize = 14;
                pdfTimeFontSize = 10;
                pdfItemFontSize = 8;
                pdfMemoFontsize = 8;
                break;
            case 4:
                pdfDateFontsize = 12;
                pdfTitleFontSize = 30;
                pdfHeaderFontSize = 14;
                pdfTimeFontSize = 10;
                pdfItemFontSize = 8;
                pdfMemoFontsize = 8;
                break;
            case 5:
                pdfDateFontsize = 12;
                pdfTitleFontSize = 30;
                pdfHeaderFontSize = 14;
                pdfTimeFontSize = 10;
                pdfItemFontSize = 8;
                pdfMemoFontsize = 8;
                break;
        }
        setSettingStorage(timeType);
    }

    /**
     * Each type writes to its own set of stored sizes. Any type outside 1-5 writes nothing.
     */
    private void setSettingStorage(int type) {
        switch (type) {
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
        switch(view.getId()) {
            case R.id.toggle_week:
                // Week mode enables only the first radio row and checks its first option. Day mode
                // does the same for the second row. Both groups are cleared first so no earlier
                // choice stays checked.
                if (on) {
                    // booleanCheckeds2 must already hold at least four entries before any toggle
                    // is handled.
                    booleanCheckeds2[0] = true;
                    radioGroup2.clearCheck();
                    radioGroup1.clearCheck();

                    weekDayMode = 1;
                    linearLayoutWeek.setVisibility(View.VISIBLE);
                    linearLayoutDay.setVisibility(View.GONE);
                    rb_pdf11.setEnabled(true);
                    rb_pdf12.setEnabled(true);
                    rb_pdf13.setEnabled(true);
                    rb_pdf14.setEnabled(true);
                    rb_pdf11.setChecked(true);
                    rb_pdf12.setChecked(false);
                    rb_pdf13.setChecked(false);
                    rb_pdf14.setChecked(false);
                    rb_pdf21.setEnabled(false);
                    rb_pdf22.setEnabled(false);
                    rb_pdf23.setEnabled(false);
                    rb_pdf24.setEnabled(false);
                    rb_pdf21.setChecked(false);
                    rb_pdf22.setChecked(false);
                    rb_pdf23.setChecked(false);
                    rb_pdf24.setChecked(false);
                }
                else {
                    booleanCheckeds2[0] = false;
                    radioGroup2.clearCheck();
                    radioGroup1.clearCheck();

                    weekDayMode = 2;
                    linearLayoutWeek.setVisibility(View.GONE);
                    linearLayoutDay.setVisibility(View.VISIBLE);
                    rb_pdf11.setEnabled(false);
                    rb_pdf12.setEnabled(false);
                    rb_pdf13.setEnabled(false);
                    rb_pdf14.setEnabled(false);
                    rb_pdf11.setChecked(false);
                    rb_pdf12.setChecked(false);
                    rb_pdf13.setChecked(false);
                    rb_pdf14.setChecked(false);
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
            case R.id.toggle_name:
                if (on) booleanCheckeds2[1] = true;
                else booleanCheckeds2[1] = false;
                break;
            case R.id.toggle_date:
                if (on) booleanCheckeds2[2] = true;
                else booleanCheckeds2[2] = false;
                break;
            case R.id.toggle_color:
                if (on) booleanCheckeds2[3] = true;
                else booleanCheckeds2[3] = false;
                break;
            default:
                break;
        }
    }

    private void createPdf() {
        // Reset per export. Week mode counts one page.
        pdfCount = 0;

        // A new document and paint for each export. The builder methods draw into these fields.
        document = new PdfDocument();
        paint = new Paint();

        // Week mode: one page for the selected week
        if (booleanCheckeds2[0]) {
            eventLogging.setLogging("pdf_week_make_calendar_" + String.valueOf(weekType), "pdf_week_make", "X");
            pdfCount ++;

            // weekType 1-4 picks the layout. Any other value adds no page.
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
                case 4:
                    buildWeekPdfPage4();
                    break;
            }
        // Day mode: one page per selected day, in date order
        } else {
            eventLogging.setLogging("pdf_day_make_calendar_" + String.valueOf(pdfType), "pdf_day_make", "X");
            int size = calendarSelectedDayList2.size();

            calendarSelectedDayList2Sorted = new ArrayList<>();
            calendarSelectedDayList2Sorted.clear();
            // The copy only gives the list size entries, so every set(rank) below stays in range.
            for (int i = 0 ; i < size ; i ++) calendarSelectedDayList2Sorted.add(calendarSelectedDayList2.get(i));

            int rank;
            // Each day's position is the number of selected days before it
            for (int i = 0 ; i < size ; i ++) {
                rank = 0;
                for (int k = 0 ; k < size ; k ++) {
                    if (calendarSelectedDayList2.get(i).getYear() > calendarSelectedDayList2.get(k).getYear() ||
                            (calendarSelectedDayList2.get(i).getYear() == calendarSelectedDayList2.get(k).getYear() &&
                            calendarSelectedDayList2.get(i).getMonth() > calendarSelectedDayList2.get(k).getMonth()) ||
                            (calendarSelectedDayList2.get(i).getYear() == calendarSelectedDayList2.get(k).getYear() &&
                            calendarSelectedDayList2.get(i).getMonth() == calendarSelectedDayList2.get(k).getMonth() &&
                            calendarSelectedDayList2.get(i).getDay() > calendarSelectedDayList2.get(k).getDay())
                    ) {
                        rank++;
                    }
                }
                // Rank is the count of strictly earlier dates, so distinct dates land in ascending
                // order. Example: Mar 5, Mar 1, Mar 3 get ranks 2, 0, 1. With two equal dates,
                // both get the same rank and one overwrites the other. The slot it would have
                // filled keeps its copy from the first fill.
                calendarSelectedDayList2Sorted.set(rank, calendarSelectedDayList2.get(i));
            }

            for (int m = 0 ; m < size ; m ++ ) {
                Calendar calendar = Calendar.getInstance();
                // The CalendarDay month goes into Calendar.set unchanged, so it is read as
                // 0-based. It is then turned into year and day-of-year for the page builders.
                calendar.set(calendarSelectedDayList2Sorted.get(m).getYear(), calendarSelectedDayList2Sorted.get(m).getMonth(), calendarSelectedDayList2Sorted.get(m).getDay());
                year = calendar.get(Calendar.YEAR);
                day = calendar.get(Calendar.DAY_OF_YEAR);

                // pdfType 1-4 picks the layout. Any other value skips the day.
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

        // The file name has one-second resolution, so two exports in the same second use the same
        // path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String pdfPath = mainActivity.mContext.getExternalFilesDir(null) + "/DailySchedule/pdf/";
        String pdfFile = pdfPath + "schedule_" + timeStamp + ".pdf";
        File pdfDirPath = new File(pdfPath);
        File pdfCommonFile = new File(pdfFile);

        // Create the folder first. Otherwise FileOutputStream fails with an IOException and
        // nothing is written.
        if(!pdfDirPath.exists()) pdfDirPath.mkdirs();
        try (FileOutputStream outputStream = new FileOutputStream(pdfCommonFile)) {
            document.writeTo(outputStream);
            Toast.makeText(mainActivity.mContext, "Done", Toast.LENGTH_SHORT).show();
        } catch (IOException e)  {
            e.printStackTrace();
            Toast.makeText(mainActivity.mContext, "Something wrong: " + e.toString(), Toast.LENGTH_SHORT).show();
            document.close();
            return;
        }

        // On success the document is closed here.
        document.close();

        File file1 = new File(pdfFile);
        // viewGetID decides the follow-up. btn_make opens a viewer, btn_share opens a chooser, and
        // any other id only saves the file.
        if (viewGetID == R.id.btn_make) {
            eventLogging.setLogging("pdf_make_clicked_calendar", "clicked", "X");
            // Open the PDF in a viewer
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // These flags let the receiving app read the content URI, which it could not reach
                // through a file path.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                // The authority string must match the FileProvider declared for this app, and the
                // file must lie under a path that provider exposes.
                Uri pdfUri = FileProvider.getUriForFile(mainActivity.mContext, "kr.co.cysara.www.daily_schedule.fileprovider", file1);
                intent.setDataAndType(pdfUri, "application/pdf");
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mainActivity.mContext, R.string.multi_pdf_not_open, Toast.LENGTH_SHORT).show();
            }
        } else if (viewGetID == R.id.btn_share) {
            eventLogging.setLogging("pdf_share_clicked_calendar", "clicked", "X");
            Intent intent = new Intent();
            Uri pdfUri = FileProvider.getUriForFile(mainActivity.mContext, "kr.co.cysara.www.daily_schedule.fileprovider", file1);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("application/*");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, pdfUri);
            startActivity(Intent.createChooser(intent, "Share PDF"));
        }
    }


    //pdf buildWeek
    private void buildWeekPdfPage1() {
        // This adds one page to document, holding the header, time labels, day cells and frame,
        // and finishes it. document, paint, planner, dbAdapter and the day fields must be set
        // before the call.
        setSelectedWeekDate();

        //Week 데이터
        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType, planner.getFromTime(), planner.getToTime());

        // Row k-1 of each of these lists is drawn in grid row k, so all seven must line up with
        // plannerMasterList.
        plannerTimeList1 = buildPlanData(plannerID, year1, day1, plannerMasterList);
        plannerTimeList2 = buildPlanData(plannerID, year2, day2, plannerMasterList);
        plannerTimeList3 = buildPlanData(plannerID, year3, day3, plannerMasterList);
        plannerTimeList4 = buildPlanData(plannerID, year4, day4, plannerMasterList);
        plannerTimeList5 = buildPlanData(plannerID, year5, day5, plannerMasterList);
        plannerTimeList6 = buildPlanData(plannerID, year6, day6, plannerMasterList);
        plannerTimeList7 = buildPlanData(plannerID, year7, day7, plannerMasterList);
        // count is the number of grid rows. It comes from the master list, not from the per-day
        // lists.
        count = plannerMasterList.size();

        // The page is 600 x 840 and numbered by pdfCount. Everything below uses this space: title
        // area above y 100, header band y 120–150, grid y 150–780, time column x 50–130, days x
        // 130–550.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // The watermark is drawn before anything else so every later shape and text sits on top of
        // it.
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // booleanCheckeds2[2] controls both this top-right date and the month/day labels in the
        // header; [1] controls the title and [3] the colored fills. The elements are Boolean
        // objects, so a null entry fails when unboxed.
        if(booleanCheckeds2[2]){

            //선택한 날짜 텍스트로 출력
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy. MM. dd.");
            String strDate = dateFormat.format(new java.util.Date());
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // With right alignment the text ends at x 570, 30 units inside the 600-wide page.
            canvas.drawText("Date : "+tv_selectWeek.getText().toString(), 570, 30, paint);
        }
        //밑줄
        paint.setTextAlign(Paint.Align.CENTER);
        // The underline runs from x 150 to 450, centered on x 300. The title's baseline at y 85
        // sits 15 above it.
        canvas.drawLine(150, 100, 450, 100, paint);

        if(booleanCheckeds2[1]){
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }
        // paint is shared by every drawing call on the page. Color, size, alignment and style set
        // here carry over until changed, which is why each block below sets the color it needs
        // first.
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        //time, day1~7 사각형 그리기
        Rect rect = new Rect(50, 120, 550, 150);
        canvas.drawRect(rect, paint);

        //time, day1~7 나누기
        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);

        //요일 - time 빼고 일정한 간격으로 배치
        paint.setTextSize(pdfHeaderFontSize);
        // The white text is drawn on the gray header band above.
        paint.setColor(Color.WHITE);
        // This is the column width for the day area from x 130 to 550. Example: 7 days give 420/7
        // = 60, so column 2 is centered at 2*60+130+30 = 280; 5 days give 84. dayCount has to
        // equal the number of days whose OnOff is 1, or the header, cells and vertical lines stop
        // lining up.
        float i = (550-130)/(float)dayCount;
        int SpaceTime = 130;

        // x 90 is the center of the time column (50 to 130) under CENTER alignment.
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        //월화수목금토일 순서
        if(dayOrder == 1){
            int g = 0;//포함된 요일에 따라 열 위치 변화
            // g advances only for days switched on, so skipped days leave no empty column. The
            // first column of the week always shows month/day. Later days show the month only when
            // dayOfMonth is 1, where a new month starts inside the week.
            if(day1OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_monday), (g*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    // Date labels use a fixed 9-point size and sit above the day name (y 130 vs
                    // 140). The header size is restored right after, so the next day name is not
                    // drawn small. The -15 offset shifts the longer m/d form left of the column
                    // center; plain day numbers use -20.
                    canvas.drawText(month1 + "/" + dayOfMonth1, (g * i) + (i / 2) + SpaceTime - 15, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }
                g++;
            }

            if(day2OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), (g*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth2 == 1) {
                        canvas.drawText(month2 + "/" + dayOfMonth2, (g * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth2 + "", (g * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                g++;
            }
            if(day3OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), (g*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth3 == 1) {
                        canvas.drawText(month3 + "/" + dayOfMonth3, (g * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth3 + "", (g * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                g++;
            }
            if(day4OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), (g*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth4 == 1) {
                        canvas.drawText(month4 + "/" + dayOfMonth4, (g * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth4 + "", (g * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                g++;
            }
            if(day5OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_friday), (g*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth5 == 1) {
                        canvas.drawText(month5 + "/" + dayOfMonth5, (g * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth5 + "", (g * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                g++;
            }
            if(day6OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), (g*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth6 == 1) {
                        canvas.drawText(month6 + "/" + dayOfMonth6, (g * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth6 + "", (g * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                g++;
            }
            // Sunday is the last column in this order, so g is not advanced after it.
            if(day7OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), (g*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth7 == 1) {
                        canvas.drawText(month7 + "/" + dayOfMonth7, (g * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth7 + "", (g * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }
            }
        }
        else{ //일월화수목금토 순서
            // In Sunday-first order, day7 takes column 0 and always shows month/day. Saturday
            // (day6) is last, so l is not advanced after it.
            int l = 0;//포함된 요일에 따라 열 위치 변화

            if(day7OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), (l*i)+SpaceTime+(i/2), 140, paint);

                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    canvas.drawText(month7 + "/" + dayOfMonth7, (l * i) + (i / 2) + SpaceTime-15, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                l++;
            }

            if(day1OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_monday), (l*i)+SpaceTime+(i/2), 140, paint);

                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if(dayOfMonth1 == 1) {
                        canvas.drawText(month1 + "/" + dayOfMonth1, (l * i) + (i / 2) + SpaceTime-15, 130, paint);
                    }
                    else
                        canvas.drawText(dayOfMonth1+"", (l * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                l++;
            }
            if(day2OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), (l*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth2 == 1) {
                        canvas.drawText(month2 + "/" + dayOfMonth2, (l * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth2 + "", (l * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                l++;
            }
            if(day3OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), (l*i)+SpaceTime+(i/2), 140, paint);

                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth3 == 1) {
                        canvas.drawText(month3 + "/" + dayOfMonth3, (l * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth3 + "", (l * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                l++;
            }
            if(day4OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), (l*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth4 == 1) {
                        canvas.drawText(month4 + "/" + dayOfMonth4, (l * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth4 + "", (l * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                l++;
            }
            if(day5OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_friday), (l*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth5 == 1) {
                        canvas.drawText(month5 + "/" + dayOfMonth5, (l * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth5 + "", (l * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                l++;
            }
            if(day6OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), (l*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth6 == 1) {
                        canvas.drawText(month6 + "/" + dayOfMonth6, (l * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth6 + "", (l * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }
            }
        }

        //데이터 입력
        float rowHeight = (630.0f)/(count);//750-120

        // l is the column index within one row and is reset for every row.
        int k, l; //l은 col 변화를 위해서 만들었다

        // Row k runs from 1 to count and reads index k-1 of all seven lists, so every
        // plannerTimeListN must hold at least count entries. rowHeight splits the 630-unit grid (y
        // 150 to 780) evenly. Example: 24 rows give 26.25 per row, and row 24's bottom line lands
        // at 24*26.25+150 = 780. With count 0, rowHeight is infinite and the loop does not run, so
        // only the header and frame are drawn.
        for(k = 1; k <= count; k++){

            //오후 시간은 12시간을 더해 표시
            if(displayTimetype == 2){

                // Each matching row of plannerTimeList1 is changed in place, so the time labels
                // drawn below for the same row read the shifted values. Only plannerTimeList1 is
                // adjusted, because it is the only list whose times are printed. For timeType 1,
                // seq 13 gets only its end time shifted and seqs 14 to 24 get both ends shifted.
                // The other types use their own bounds: 26 and 27–48, 78 and 79–144, 52 and 53–96,
                // 156 and 157–288.
                switch (timeType){
                    case 1:
                        if(plannerTimeList1.get(k-1).getSeq() == 13){
                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }
                        else if(plannerTimeList1.get(k-1).getSeq() > 13 && plannerTimeList1.get(k-1).getSeq() < 25){
                            plannerTimeList1.get(k-1).setFromTime(add12hour(plannerTimeList1.get(k-1).getFromTime()));
                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }
                        break;

                    case 2:
                        if(plannerTimeList1.get(k-1).getSeq() == 26) {

                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }

                        else if(plannerTimeList1.get(k-1).getSeq() > 26 && plannerTimeList1.get(k-1).getSeq() < 49){

                            plannerTimeList1.get(k-1).setFromTime(add12hour(plannerTimeList1.get(k-1).getFromTime()));
                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }
                        break;

                    case 3:
                        if(plannerTimeList1.get(k-1).getSeq() == 78){
                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }
                        else if(plannerTimeList1.get(k-1).getSeq() > 78 && plannerTimeList1.get(k-1).getSeq() < 145){
                            plannerTimeList1.get(k-1).setFromTime(add12hour(plannerTimeList1.get(k-1).getFromTime()));
                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }
                        break;

                    case 4:
                        if(plannerTimeList1.get(k-1).getSeq() == 52){
                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }
                        else if(plannerTimeList1.get(k-1).getSeq() > 52 && plannerTimeList1.get(k-1).getSeq() < 97){
                            plannerTimeList1.get(k-1).setFromTime(add12hour(plannerTimeList1.get(k-1).getFromTime()));
                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }

                        break;

                    case 5:
                        if(plannerTimeList1.get(k-1).getSeq() == 156){
                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }
                        else if(plannerTimeList1.get(k-1).getSeq() > 156 && plannerTimeList1.get(k-1).getSeq() < 289){
                            plannerTimeList1.get(k-1).setFromTime(add12hour(plannerTimeList1.get(k-1).getFromTime()));
                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }
                        break;
                }

            }

            //왼쪽 시간, 선긋기
            paint.setTextSize(pdfTimeFontSize);
            // The time column always reads plannerTimeList1, even when day1OnOff is not 1.
            // timeType 1 and 2 label every row. Types 3, 4 and 5 draw a line and a label only
            // where seq is a multiple of 3, 2 or 6, plus a closing group at the last row.
            switch (timeType){
                case 1:
                case 2:
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(50, (k*rowHeight)+150, 130, (k*rowHeight)+150, paint);
                    // displayTimetype2 1 prints "from ~ to"; any other value prints the start time
                    // only. The baseline is the row's middle plus 4. Example: row 1 with rowHeight
                    // 26.25 gives 26.25+150-13.125+4 = 167.125.
                    if(displayTimetype2 == 1){
                        canvas.drawText(plannerTimeList1.get(k-1).getFromTime()+" ~ "+plannerTimeList1.get(k-1).getToTime(), 90, ((k*rowHeight)+150)-(rowHeight/2)+4, paint);
                    }
                    else //****기준시각
                        canvas.drawText(plannerTimeList1.get(k-1).getFromTime(), 90, ((k*rowHeight)+150)-(rowHeight/2)+4, paint);
                    break;

                case 3:
                    paint.setColor(Color.BLACK);

                    // A group closes on a seq that is a multiple of 3, and its label starts two
                    // rows back, at index k-3. Before row 3 there are not enough rows to reach
                    // back, so the label starts from index 0. The baseline sits one row above the
                    // group's bottom line, plus 2.
                    if(plannerTimeList1.get(k-1).getSeq()%3 == 0){//% - 3,6,9.. 시간만선치기
                        canvas.drawLine(50, (k*rowHeight)+150, 130, (k*rowHeight)+150, paint);
                        if(k < 3){
                            if(displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(0).getFromTime()+" ~ "+plannerTimeList1.get(k-1).getToTime(), 90, ((k*rowHeight)+150)-rowHeight+2, paint);
                            else //****기준시각
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, ((k*rowHeight)+150)-rowHeight+2, paint);
                        }
                        if(k >= 3){
                            if(displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(k-3).getFromTime()+" ~ "+plannerTimeList1.get(k-1).getToTime(), 90, ((k*rowHeight)+150)-rowHeight+2, paint);
                            else //****기준시각
                                canvas.drawText(plannerTimeList1.get(k-3).getFromTime(), 90, ((k*rowHeight)+150)-rowHeight+2, paint);
                        }
                    }
                    else if(k == count){
                        canvas.drawLine(50, (k*rowHeight)+150, 130, (k*rowHeight)+150, paint);
                        // This is a tail group that does not end on a multiple of 3. m reaches
                        // back count%3 - 1 rows, floored at 0. Example: count 26 gives m = 1, so
                        // the label runs from index 24 to 25; count 25 gives m = 0 and covers only
                        // the last row. The baseline sits 2 below the closing line.
                        int m = count%3 - 1;
                        if(m < 0)
                            m = 0;
                        if(displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList1.get(k-1-m).getFromTime()+" ~ "+plannerTimeList1.get(count-1).getToTime(), 90, ((k*rowHeight)+150)+2, paint);
                        else //****기준시각
                            canvas.drawText(plannerTimeList1.get(k-1-m).getFromTime(), 90, ((k*rowHeight)+150)+2, paint);
                    }

                    break;

                case 4:

                    paint.setColor(Color.BLACK);
                    // Groups of two start their label at index k-2, or at index 0 while k is below
                    // 3.
                    if(plannerTimeList1.get(k-1).getSeq()%2 == 0){
                        canvas.drawLine(50, (k*rowHeight)+150, 130, (k*rowHeight)+150, paint);
                        if(k < 3){
                            if(displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(0).getFromTime()+" ~ "+plannerTimeList1.get(k-1).getToTime(), 90, ((k*rowHeight)+150)-rowHeight+3, paint);
                            else //****기준시각
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, ((k*rowHeight)+150)-rowHeight+3, paint);

                        }
                        if(k >= 3){
                            if(displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(k-2).getFromTime()+" ~ "+plannerTimeList1.get(k-1).getToTime(), 90, ((k*rowHeight)+150)-rowHeight+3, paint);
                            else //****기준시각
                                canvas.drawText(plannerTimeList1.get(k-2).getFromTime(), 90, ((k*rowHeight)+150)-rowHeight+3, paint);
                        }
                    }
                    else if(k == count){
                        canvas.drawLine(50, (k*rowHeight)+150, 130, (k*rowHeight)+150, paint);
                        // This is the same tail rule with groups of two. count%2 is 0 or 1, so m
                        // always ends up 0 and the label starts at the last row itself.
                        int m = count%2 - 1;
                        if(m < 0)
                            m = 0;

                        if(displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList1.get(k-1-m).getFromTime()+" ~ "+plannerTimeList1.get(count-1).getToTime(), 90, ((k*rowHeight)+150)+3, paint);
                        else
                            canvas.drawText(plannerTimeList1.get(k-1-m).getFromTime(), 90, ((k*rowHeight)+150)+3, paint);
                    }
                    break;

                case 5:

                    paint.setColor(Color.BLACK);

                    if(plannerTimeList1.get(k-1).getSeq()%6 == 0){
                        canvas.drawLine(50, (k*rowHeight)+150, 130, (k*rowHeight)+150, paint);
                        // A group of six normally starts at index k-6; before row 6 the start is
                        // clamped to index 0. The baseline sits two rows above the group's bottom
                        // line, plus 2.
                        if(k < 6){
                            if(displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(0).getFromTime()+" ~ "+plannerTimeList1.get(k-1).getToTime(), 90, ((k*rowHeight)+150)-(rowHeight*2)+2, paint);
                            else //****기준시각
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, ((k*rowHeight)+150)-(rowHeight*2)+2, paint);
                        }
                        if(k >= 6){
                            if(displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(k-6).getFromTime()+" ~ "+plannerTimeList1.get(k-1).getToTime(), 90, ((k*rowHeight)+150)-(rowHeight*2)+2, paint);
                            else //****기준시각
                                canvas.drawText(plannerTimeList1.get(k-6).getFromTime(), 90, ((k*rowHeight)+150)-(rowHeight*2)+2, paint);
                        }
                    }
                    else if(k == count){
                        canvas.drawLine(50, (k*rowHeight)+150, 130, (k*rowHeight)+150, paint);
                        // This is the tail rule for groups of six. Example: count 100 gives 100%6
                        // = 4, so m = 3 and the label runs from index 96 to 99, one row above the
                        // closing line.
                        int m = count%6 - 1;
                        if(m < 0)
                            m = 0;
                        if(displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList1.get(k-1-m).getFromTime()+" ~ "+plannerTimeList1.get(count-1).getToTime(), 90, ((k*rowHeight)+150)-rowHeight+2, paint);
                        else
                            canvas.drawText(plannerTimeList1.get(k-1-m).getFromTime(), 90, ((k*rowHeight)+150)-rowHeight+2, paint);
                    }

                    break;
            }

            paint.setTextSize(pdfItemFontSize);

            // Cells must follow the same column order as the header: Monday first when dayOrder is
            // 1, Sunday first otherwise. l counts only days switched on, so a cell's left edge is
            // l*i+130.
            if(dayOrder == 1){

                l = 0;
                if(day1OnOff == 1){

                    if(plannerTimeList1.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList1);
                        // colorBackground is read right after this call for the fill, so this call
                        // must stay before the fill block.
                        setColor(plannerTimeList1.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            // The fill is drawn only on the first row of a run of equal plan text:
                            // row 1 here, or below where the text differs from the row above. It
                            // extends colorCount rows further down, so one rectangle covers the
                            // whole run. Example: k = 4, colorCount 2 and rowHeight 26.25 span y
                            // 228.75 (plus 0.2) to 307.5. The top starts 0.2 below the row's top
                            // line, which was drawn on the previous pass, so that line stays
                            // visible.
                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList1.get(k-1).getPlanText().equals(plannerTimeList1.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        // Inside a run of equal text no bottom line is drawn, so the run reads as
                        // one merged cell. A null or different text in the next row ends the run.
                        // The null check above keeps the current text non-null for equals.
                        if(k < count){
                            if(!plannerTimeList1.get(k-1).getPlanText().equals(plannerTimeList1.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        // The last row always gets its bottom line, since there is no next row to
                        // compare.
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        //이름 안에 넣기(합치기)?
                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList1.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList1.get(k-1).getPlanText(), plannerTimeList1.get(k-2).getPlanText());
                    }

                    else{
                        // A cell with null plan text still gets its bottom line, so empty slots
                        // are drawn as single rows.
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }

                if(day2OnOff == 1){

                    if(plannerTimeList2.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList2);
                        setColor(plannerTimeList2.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList2.get(k-1).getPlanText().equals(plannerTimeList2.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList2.get(k-1).getPlanText().equals(plannerTimeList2.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        //이름 안에 넣기(합치기)?
                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList2.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList2.get(k-1).getPlanText(), plannerTimeList2.get(k-2).getPlanText());
                    }
                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }


                if(day3OnOff == 1){

                    if(plannerTimeList3.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList3);
                        setColor(plannerTimeList3.get(k-1).getColor());

                        if(booleanCheckeds2[3]) {
                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList3.get(k-1).getPlanText().equals(plannerTimeList3.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList3.get(k-1).getPlanText().equals(plannerTimeList3.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList3.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList3.get(k-1).getPlanText(), plannerTimeList3.get(k-2).getPlanText());
                    }
                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }

                if(day4OnOff == 1){

                    if(plannerTimeList4.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList4);
                        setColor(plannerTimeList4.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList4.get(k-1).getPlanText().equals(plannerTimeList4.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }


                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList4.get(k-1).getPlanText().equals(plannerTimeList4.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList4.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList4.get(k-1).getPlanText(), plannerTimeList4.get(k-2).getPlanText());
                    }

                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }

                if(day5OnOff == 1){

                    if(plannerTimeList5.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList5);
                        setColor(plannerTimeList5.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){

                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList5.get(k-1).getPlanText().equals(plannerTimeList5.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList5.get(k-1).getPlanText().equals(plannerTimeList5.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList5.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList5.get(k-1).getPlanText(), plannerTimeList5.get(k-2).getPlanText());
                    }

                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }

                if(day6OnOff == 1){

                    if(plannerTimeList6.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList6);
                        setColor(plannerTimeList6.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList6.get(k-1).getPlanText().equals(plannerTimeList6.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList6.get(k-1).getPlanText().equals(plannerTimeList6.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        //이름 안에 넣기(합치기)?
                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList6.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList6.get(k-1).getPlanText(), plannerTimeList6.get(k-2).getPlanText());
                    }

                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }

                // Sunday is the last column in this order, so l is not advanced after it.
                if(day7OnOff == 1){
                    if(plannerTimeList7.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList7);
                        setColor(plannerTimeList7.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList7.get(k-1).getPlanText().equals(plannerTimeList7.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList7.get(k-1).getPlanText().equals(plannerTimeList7.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        //이름 안에 넣기(합치기)?
                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList7.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList7.get(k-1).getPlanText(), plannerTimeList7.get(k-2).getPlanText());
                    }

                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }

                }
            }
            else{//7 1 2 3 4 5 6
                // Sunday-first order; this must match the header's column order above.
                l=0;

                if(day7OnOff == 1){
                    if(plannerTimeList7.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList7);
                        setColor(plannerTimeList7.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList7.get(k-1).getPlanText().equals(plannerTimeList7.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList7.get(k-1).getPlanText().equals(plannerTimeList7.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        //이름 안에 넣기(합치기)?
                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList7.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList7.get(k-1).getPlanText(), plannerTimeList7.get(k-2).getPlanText());
                    }
                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }

                    l++;
                }

                if(day1OnOff == 1){

                    if(plannerTimeList1.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList1);
                        setColor(plannerTimeList1.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList1.get(k-1).getPlanText().equals(plannerTimeList1.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList1.get(k-1).getPlanText().equals(plannerTimeList1.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        //이름 안에 넣기(합치기)?
                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList1.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList1.get(k-1).getPlanText(), plannerTimeList1.get(k-2).getPlanText());
                    }

                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }

                if(day2OnOff == 1){

                    if(plannerTimeList2.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList2);
                        setColor(plannerTimeList2.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList2.get(k-1).getPlanText().equals(plannerTimeList2.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList2.get(k-1).getPlanText().equals(plannerTimeList2.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        //이름 안에 넣기(합치기)?
                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList2.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList2.get(k-1).getPlanText(), plannerTimeList2.get(k-2).getPlanText());
                    }
                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }


                if(day3OnOff == 1){

                    if(plannerTimeList3.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList3);
                        setColor(plannerTimeList3.get(k-1).getColor());

                        if(booleanCheckeds2[3]) {
                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList3.get(k-1).getPlanText().equals(plannerTimeList3.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList3.get(k-1).getPlanText().equals(plannerTimeList3.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList3.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList3.get(k-1).getPlanText(), plannerTimeList3.get(k-2).getPlanText());
                    }
                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }

                if(day4OnOff == 1){

                    if(plannerTimeList4.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList4);
                        setColor(plannerTimeList4.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList4.get(k-1).getPlanText().equals(plannerTimeList4.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }


                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList4.get(k-1).getPlanText().equals(plannerTimeList4.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList4.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList4.get(k-1).getPlanText(), plannerTimeList4.get(k-2).getPlanText());
                    }

                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }

                if(day5OnOff == 1){

                    if(plannerTimeList5.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList5);
                        setColor(plannerTimeList5.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){

                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList5.get(k-1).getPlanText().equals(plannerTimeList5.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList5.get(k-1).getPlanText().equals(plannerTimeList5.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList5.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList5.get(k-1).getPlanText(), plannerTimeList5.get(k-2).getPlanText());
                    }

                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }

                if(day6OnOff == 1){

                    if(plannerTimeList6.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList6);
                        setColor(plannerTimeList6.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList6.get(k-1).getPlanText().equals(plannerTimeList6.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList6.get(k-1).getPlanText().equals(plannerTimeList6.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        //이름 안에 넣기(합치기)?
                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList6.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList6.get(k-1).getPlanText(), plannerTimeList6.get(k-2).getPlanText());
                    }

                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }

                }
            }

        }

        // The frame is drawn last, on top of the fills, so no fill hides a border. Vertical lines
        // sit at x 50, at x 130 and at each column's right edge; j = dayCount lands on 550. They
        // run from y 120 to 780, covering the 30-unit header and the 630-unit grid.
        paint.setColor(Color.BLACK);//기본색
        canvas.drawLine(50, 120, 50, 780, paint);
        canvas.drawLine(130, 120, 130, 780, paint);
        for(int j=1; j<=dayCount; j++){
            canvas.drawLine((j*i)+130, 120, (j*i)+130, 780, paint);
        }
        // PdfDocument keeps one page open at a time, so this page must be finished before the next
        // startPage call.
        document.finishPage(page);
    }

    /**
     * Fills the seven day slots for the week that contains the first selected day. dayOrder 1
     * means a Monday-first week; any other value means Sunday-first.
     */
    private void setSelectedWeekDate() {  //선택된 날짜 계산

        Calendar calendar1 = Calendar.getInstance();
        // calendarSelectedDayList1 must hold at least one entry, and only the first is used.
        // getMonth() is passed straight to Calendar.set, which takes a zero-based month.
        calendar1.set(calendarSelectedDayList1.get(0).getYear(), calendarSelectedDayList1.get(0).getMonth(), calendarSelectedDayList1.get(0).getDay());
        year = calendar1.get(Calendar.YEAR);
        day = calendar1.get(Calendar.DAY_OF_YEAR);
        int dayOfWeek = calendar1.get(Calendar.DAY_OF_WEEK);

        if (dayOrder == 1) {

            if (dayOfWeek == 1) {
                // Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. For a Sunday this
                // steps back six days to the Monday before, so a Monday-first week ends on the
                // selected Sunday.
                calendar1.set(Calendar.DAY_OF_YEAR, day - dayOfWeek - 5);
            } else {
                // Any other weekday steps back to the Monday of the same week. For example, a
                // Wednesday (4) gives day - 2.
                calendar1.set(Calendar.DAY_OF_YEAR, day - dayOfWeek + 2);
            }

            // A day-of-year below 1 or past the end of the year rolls into the adjacent year,
            // because the default Calendar is lenient. A Friday on day 3 gives 3 - 6 + 2 = -1,
            // which lands in the previous December. That is why each slot reads its own year
            // instead of reusing year.
            year1 = calendar1.get(Calendar.YEAR);
            day1 = calendar1.get(Calendar.DAY_OF_YEAR);
            // Months are stored one-based, unlike Calendar.MONTH.
            month1 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth1 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year2 = calendar1.get(Calendar.YEAR);
            day2 = calendar1.get(Calendar.DAY_OF_YEAR);
            month2 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth2 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year3 = calendar1.get(Calendar.YEAR);
            day3 = calendar1.get(Calendar.DAY_OF_YEAR);
            month3 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth3 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year4 = calendar1.get(Calendar.YEAR);
            day4 = calendar1.get(Calendar.DAY_OF_YEAR);
            month4 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth4 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year5 = calendar1.get(Calendar.YEAR);
            day5 = calendar1.get(Calendar.DAY_OF_YEAR);
            month5 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth5 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year6 = calendar1.get(Calendar.YEAR);
            day6 = calendar1.get(Calendar.DAY_OF_YEAR);
            month6 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth6 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year7 = calendar1.get(Calendar.YEAR);
            day7 = calendar1.get(Calendar.DAY_OF_YEAR);
            month7 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth7 = calendar1.get(Calendar.DAY_OF_MONTH);

        } else {
            // In a Sunday-first week, the opening Sunday goes into slot 7 and slots 1 to 6 take
            // the following Monday to Saturday. So slot 1 is a Monday in both branches.
            calendar1.set(Calendar.DAY_OF_YEAR, day - dayOfWeek + 1);

            year7 = calendar1.get(Calendar.YEAR);
            day7 = calendar1.get(Calendar.DAY_OF_YEAR);
            month7 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth7 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year1 = calendar1.get(Calendar.YEAR);
            day1 = calendar1.get(Calendar.DAY_OF_YEAR);
            month1 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth1 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year2 = calendar1.get(Calendar.YEAR);
            day2 = calendar1.get(Calendar.DAY_OF_YEAR);
            month2 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth2 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year3 = calendar1.get(Calendar.YEAR);
            day3 = calendar1.get(Calendar.DAY_OF_YEAR);
            month3 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth3 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year4 = calendar1.get(Calendar.YEAR);
            day4 = calendar1.get(Calendar.DAY_OF_YEAR);
            month4 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth4 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year5 = calendar1.get(Calendar.YEAR);
            day5 = calendar1.get(Calendar.DAY_OF_YEAR);
            month5 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth5 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year6 = calendar1.get(Calendar.YEAR);
            day6 = calendar1.get(Calendar.DAY_OF_YEAR);
            month6 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth6 = calendar1.get(Calendar.DAY_OF_MONTH);

        }

    }

    /**
     * Returns one entry per master row, in master order. Time, seq and ampm come from the master
     * row; plan fields come from the stored row with the same seq. Rows with no stored match keep
     * those fields unset, and an empty master list gives an empty list.
     */
    private List buildPlanData(int plannerId, int selectedYear, int selectedDay, List<PlannerMaster> masterList) {


        int plannerSize = masterList.size();
        List<PlannerTimeCalendar> dataList = new ArrayList<>();
        List<PlannerTimeCalendar> timeCalendarList = dbAdapter.getPlannerTimeList(plannerId, selectedYear, selectedDay, planner.getFromTime(), planner.getToTime());
        int timeCalendarSize = timeCalendarList.size();

        for (int i = 0; i < plannerSize; i++) {

            PlannerTimeCalendar planData = new PlannerTimeCalendar();
            planData.setPlannerID(plannerId);
            planData.setYear(selectedYear);
            planData.setDay(selectedDay);
            planData.setSeq(masterList.get(i).getSeq());
            planData.setAmpm(masterList.get(i).getAmpm());
            planData.setFromTime(masterList.get(i).getFromTime());
            planData.setToTime(masterList.get(i).getToTime());

            for (int j = 0; j < timeCalendarSize; j++) {
                // If several stored rows share a seq, the last one wins.
                if (masterList.get(i).getSeq() == timeCalendarList.get(j).getSeq()) {
                    planData.setColor(timeCalendarList.get(j).getColor());
                    planData.setPlanText(timeCalendarList.get(j).getPlanText());
                    planData.setRemark(timeCalendarList.get(j).getRemark());
                    planData.setDoneFlag(timeCalendarList.get(j).getDoneFlag());

                }
            }

            dataList.add(planData);
        }

        return dataList;
    }

    /**
     * Draws text wrapped to width wid into column column, over a block of span + 1 rows of height
     * hei.
     */
    private void drawTextPaint(int row, int alignMode, int column, float wid, float hei, int span, int textSize, String text, String beforeText) {

        if (text == null) text = "";
        String testText = text;
        TextPaint textPaint = new TextPaint();

        if (alignMode == 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
        } else if (alignMode == 1) {
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(mfont);
        // booleanCheckeds2 must hold a non-null value at index 3. When it is true the text uses
        // colorText, otherwise black.
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // defines text color

        if (booleanCheckeds2[3]) {
            textPaint.setColor(colorText);
        } else {
            textPaint.setColor(Color.BLACK);
        }

        if (span == 0) {
            textPaint.setTextSize(textSize);
        } else {
            textPaint.setTextSize(textSize);
        }

        StaticLayout mTextLayout = new StaticLayout(testText, textPaint, (int) wid, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        canvas.save();
        // The block covers rows row through row + span. For example, row 2, span 1, hei 20 gives
        // start 20, end 60, center 40.
        float start = (row - 1) * hei;
        float end = (row + span) * hei;
        float center = (start + end) / 2;
        float spanSize = end - start;
        int extraLinesHeight = (mTextLayout.getLineCount() - 1) * textSize;
        // small spans keep the row height as offset, otherwise half of the text size
        float halfH = hei;
        // textSize / 2 is integer division, so an odd size rounds down (15 gives 7).
        if (!(spanSize < 5)) {
            halfH = textSize / 2;
        }
        float subH;

        // Multi-line text is raised by the smaller of half the span and its extra line height,
        // minus halfH, so the whole paragraph sits near the block centre.
        if (extraLinesHeight != 0) {
            float halfSpan = spanSize / 2;
            if (halfSpan < extraLinesHeight) {
                subH = halfSpan - halfH;
            } else {
                subH = extraLinesHeight - halfH;
            }
        } else {
            subH = 0;
        }

        // Any alignMode other than 0 or 1 draws nothing.
        if (alignMode == 0) {

            if (row == 1) {

                // Row 1, span 0, hei 40, textSize 20 with one line puts the layout top at 20 + 150
                // - 10 = 160.
                canvas.translate((column * wid) + 135, center + 150 - halfH - subH);
                mTextLayout.draw(canvas);
            } else {


                // Rows after the first are skipped when their text equals the previous row's, so a
                // run of identical entries prints once. text must be non-null here.
                if (!text.equals(beforeText)) {

                    canvas.translate((column * wid) + 135, center + 150 - halfH - subH);
                    mTextLayout.draw(canvas);
                }
            }

        } else if (alignMode == 1) {

            if (row == 1) {

                // With centre alignment the glyphs centre on the x origin, so adding wid / 2
                // places them mid-column.
                canvas.translate((column * wid) + 130 + (wid / 2), center + 150 - halfH - subH);
                mTextLayout.draw(canvas);
            } else {


                if (!text.equals(beforeText)) {

                    canvas.translate((column * wid) + 130 + (wid / 2), center + 150 - halfH - subH);
                    mTextLayout.draw(canvas);
                }
            }
        }
        canvas.restore();
    }

    /**
     * Same layout as drawTextPaint, but with a top offset of 110 instead of 150.
     */
    private void drawTextPaint4(int row, int alignMode, int column, float wid, float hei, int span, int textSize, String text, String beforeText) {

        String testText = text;
        TextPaint textPaint = new TextPaint();


        if (alignMode == 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
        } else if (alignMode == 1) {
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(mfont);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // defines text color

        if (booleanCheckeds2[3]) {
            textPaint.setColor(colorText);
        } else {
            textPaint.setColor(Color.BLACK);
        }

        if (span == 0) {
            textPaint.setTextSize(textSize);
        } else {
            textPaint.setTextSize(textSize);
        }

        StaticLayout mTextLayout = new StaticLayout(testText, textPaint, (int) wid, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        canvas.save();
        float start = (row - 1) * hei;
        float end = (row + span) * hei;
        float center = (start + end) / 2;
        float spanSize = end - start;
        int extraLinesHeight = (mTextLayout.getLineCount() - 1) * textSize;
        // small spans keep the row height as offset, otherwise half of the text size
        float halfH = hei;
        if (!(spanSize < 5)) {
            halfH = textSize / 2;
        }
        float subH;

        if (extraLinesHeight != 0) {
            float halfSpan = spanSize / 2;
            if (halfSpan < extraLinesHeight) {
                subH = halfSpan - halfH;
            } else {
                subH = extraLinesHeight - halfH;
            }
        } else {
            subH = 0;
        }

        if (alignMode == 0) {

            if (row == 1) {

                canvas.translate((column * wid) + 135, center + 110 - halfH - subH);
                mTextLayout.draw(canvas);
            } else {


                if (!text.equals(beforeText)) {

                    canvas.translate((column * wid) + 135, center + 110 - halfH - subH);
                    mTextLayout.draw(canvas);
                }
            }

        } else if (alignMode == 1) {

            if (row == 1) {

                canvas.translate((column * wid) + 130 + (wid / 2), center + 110 - halfH - subH);
                mTextLayout.draw(canvas);
            } else {


                if (!text.equals(beforeText)) {

                    canvas.translate((column * wid) + 130 + (wid / 2), center + 110 - halfH - subH);
                    mTextLayout.draw(canvas);
                }
            }
        }
        canvas.restore();
    }

    /**
     * Here column is an absolute x position, not a column index, and top is added to the row's y.
     * Lines are packed at 0.9 spacing.
     */
    private void drawTextPaint2(int isFirst, int row, int column, int top, float wid, float hei, int textSize, String text, String beforeText) {

        if (text == null) text = "";
        String testText = text;
        TextPaint textPaint = new TextPaint();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(mfont);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // defines text color

        if (booleanCheckeds2[3]) {
            textPaint.setColor(colorText);
        } else {
            textPaint.setColor(Color.BLACK);
        }

        float fontSize = textSize;
        textPaint.setTextSize(fontSize);

        StaticLayout mTextLayout = new StaticLayout(testText, textPaint, (int) wid, Layout.Alignment.ALIGN_NORMAL, 0.9f, 0, false);
        canvas.save();
        float start = (row - 1) * hei;
        // The offset starts at one font size for multi-line text or 1.2 for a single line. Size
        // bands then reduce it: above 10 and below 15 by half, 15 to 17 by three quarters, 18 and
        // up by 0.95. Sizes of 10 or less are unchanged. A single line at 16 gives 19.2 - 12 =
        // 7.2.
        float subH = ((mTextLayout.getLineCount() - 1) * textSize != 0 ? 1f : 1.2f) * fontSize;

        if (textSize > 10 && textSize < 15) {
            subH = subH - (fontSize * 0.5f);
        } else if (textSize >= 15 && textSize < 18) {
            subH = subH - (fontSize * 0.75f);
        } else if (textSize >= 18) {
            subH = subH - (fontSize * 0.95f);
        }

        if (isFirst == 1) {

            canvas.translate(column, top + start + subH);
            mTextLayout.draw(canvas);

        } else {

            // Later entries sit at the row's vertical middle, with no size adjustment.
            canvas.translate(column, top + hei / 2 + start + 0);
            mTextLayout.draw(canvas);
        }

        canvas.restore();
    }

    /**
     * Counts how many entries directly after i share its plan text, stopping at the first
     * difference. For example, A, A, A, B from i = 0 gives 2. A null text at i gives 0, and an i
     * at or past the last index returns 0 without reading the list.
     */
    private int sameTextCount(int i, List<PlannerTimeCalendar> dataList0) {

        int size = dataList0.size();
        int sameCount = 0;
        for (int j = 1; j < size - i; j++) {
            dataList0.get(i).getPlanText();
            if (dataList0.get(i).getPlanText() != null && dataList0.get(i).getPlanText().equals(dataList0.get(i + j).getPlanText())) {
                sameCount++;
            } else {
                break;
            }
        }
        return sameCount;
    }

    /**
     * Seven day cells in a 4x2 grid with a memo cell last. Each day lists its planner times, split
     * into two sub-columns of up to seven rows.
     */
    private void buildWeekPdfPage2() {
        // Runs before any month, dayOfMonth, year or day field is read below.
        setSelectedWeekDate();

        // The page is 840 by 600 in landscape, numbered with pdfCount.
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();
        // Drawn before everything else so all later content paints over it.
        printWatermark2();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        if (booleanCheckeds2[2]) { // print date
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy. MM. dd.");
            format1.format(new Date());
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + tv_selectWeek.getText().toString(), 810, 30, paint);
        }
        // The date header left the alignment at RIGHT. The title is centred on x = 420, half the
        // page width.
        paint.setTextAlign(Paint.Align.CENTER);
        // This rule runs from 250 to 590, centred on 420.
        canvas.drawLine(250, 75, 590, 75, paint);

        if (booleanCheckeds2[1]) { // print planner title
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);
        }

        // Lines at 90 and 115 bound the top-row day headers. Lines at 335 and 360 bound the
        // bottom-row headers.
        canvas.drawLine(50, 90, 790, 90,paint);
        canvas.drawLine(50, 115, 790, 115,paint);
        //캘린더 테두리
        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 335, 790, 335,paint);
        canvas.drawLine(50, 360, 790, 360,paint);
        canvas.drawLine(50, 580, 790, 580,paint);

        paint.setColor(Color.BLACK);
        // Columns are 190 wide from x = 50: 50-240, 240-430, 430-620. The last, 620-790, is 170.
        canvas.drawLine(240, 90, 240, 580,paint);
        canvas.drawLine(430, 90, 430, 580,paint);
        canvas.drawLine(620, 90, 620, 580,paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);

        if (booleanCheckeds2[2]) { // print date
            // dayOrder 1 puts Monday first. Any other value puts slot 7 (Sunday) first, then
            // Monday to Saturday.
            if (dayOrder == 1){
                canvas.drawText(month1 + "/" + dayOfMonth1 + ", " + getResources().getString(R.string.multi_day_monday), 60, 107, paint);
                canvas.drawText(month2 + "/" + dayOfMonth2 + ", " + getResources().getString(R.string.multi_day_tuesday), 250, 107, paint);
                canvas.drawText(month3 + "/" + dayOfMonth3 + ", " + getResources().getString(R.string.multi_day_wednesday), 440, 107, paint);
                canvas.drawText(month4 + "/" + dayOfMonth4 + ", " + getResources().getString(R.string.multi_day_thursday), 640, 107, paint);
                canvas.drawText(month5 + "/" + dayOfMonth5 + ", " + getResources().getString(R.string.multi_day_friday), 60, 352, paint);
                canvas.drawText(month6 + "/" + dayOfMonth6 + ", " + getResources().getString(R.string.multi_day_saturday), 250, 352, paint);
                canvas.drawText(month7 + "/" + dayOfMonth7 + ", " + getResources().getString(R.string.multi_day_sunday), 440, 352, paint);
            } else{
                canvas.drawText(month7 + "/" + dayOfMonth7 + ", " + getResources().getString(R.string.multi_day_sunday), 60, 107, paint);
                canvas.drawText(month1 + "/" + dayOfMonth1 + ", " + getResources().getString(R.string.multi_day_monday), 250, 107, paint);
                canvas.drawText(month2 + "/" + dayOfMonth2 + ", " + getResources().getString(R.string.multi_day_tuesday), 440, 107, paint);
                canvas.drawText(month3 + "/" + dayOfMonth3 + ", " + getResources().getString(R.string.multi_day_wednesday), 640, 107, paint);
                canvas.drawText(month4 + "/" + dayOfMonth4 + ", " + getResources().getString(R.string.multi_day_thursday), 60, 352, paint);
                canvas.drawText(month5 + "/" + dayOfMonth5 + ", " + getResources().getString(R.string.multi_day_friday), 250, 352, paint);
                canvas.drawText(month6 + "/" + dayOfMonth6 + ", " + getResources().getString(R.string.multi_day_saturday), 440, 352, paint);
            }
        } else {
            if (dayOrder == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 60, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 250, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 440, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 640, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 60, 352, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 250, 352, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 440, 352, paint);
            } else {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 60, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 250, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 440, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 640, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 60, 352, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 250, 352, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 440, 352, paint);
            }
        }
        // The eighth cell, bottom right, always holds the memo label.
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint);

        paint.setColor(Color.BLACK);
        int x = 0, y = 0;
        String newText;
        // i follows the header order. x is the column offset (190 per column), and y is 95 for the
        // top row or 340 for the bottom row.
        for(int i = 1; i<8; i++){
            switch (i){
                case 1:
                    x = 0;  y = 95;     break;
                case 2:
                    x = 190;  y = 95;   break;
                case 3:
                    x = 190*2;  y = 95; break;
                case 4:
                    x = 190*3;  y = 95; break;
                case 5:
                    x = 0;  y = 340;    break;
                case 6:
                    x = 190; y = 340;  break;
                case 7:
                    x = 190*2;  y = 340; break;
            }
            // Day values are consecutive from day1, or from day7 for a Sunday start. Example:
            // i = 3 queries day1 + 2. Days past the year end roll into the next year.
            Calendar cellDay = Calendar.getInstance();
            cellDay.set(Calendar.YEAR, (dayOrder == 1) ? year1 : year7);
            cellDay.set(Calendar.DAY_OF_YEAR, ((dayOrder == 1) ? day1 : day7) - 1 + i);
            plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, cellDay.get(Calendar.YEAR), cellDay.get(Calendar.DAY_OF_YEAR), planner.getFromTime(), planner.getToTime());

            count = plannerTimeList_temp.size();
            // Rebuilt for every day, so it only ever holds the current cell's entries.
            plannerTimeList = new ArrayList<>();
            for (int j = 0; j < count; j++) {
                toPosition = getToTime(j);
                // The entry takes the end time of the entry at the index getToTime returns. It is
                // unchanged when that index is j.
                plannerTimeList_temp.get(j).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
                newText = plannerTimeList_temp.get(j).getPlanText();
                plannerTimeList_temp.get(j).setPlanText(this.checkTextLength(newText, 14));
                newText = plannerTimeList_temp.get(j).getRemark();
                plannerTimeList_temp.get(j).setRemark(this.checkTextLength(newText, 14));
                // Entries for which checkSameText returns 1 are left out. The check runs after
                // this entry's times and texts were rewritten above.
                if (checkSameText(j) != 1) {
                    plannerTimeList.add(plannerTimeList_temp.get(j));
                }
            } //for2
            count = plannerTimeList.size();
            paint.setTextSize(pdfItemFontSize - 1);
            paint.setColor(Color.BLACK);

            // j is 1-based because it doubles as the row number. Entries are read at j - 1.
            for (int j = 1; j <= count; j++) {
                // Called per entry before colorBackground and colorText are read below.
                this.setColor(plannerTimeList.get(j - 1).getColor());
                if (booleanCheckeds2[3]) { // fill background
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF rect;
                    // Rows are 30 high. Rows 1 to 7 use the left half of the cell. From row 8 on,
                    // the row is j - 7, shifted 90 to the right. Example: j = 1 in the first cell
                    // fills y 118 to 147.
                    if (j < 8) {
                        rect = new RectF(x + 50 + 5, y - 7 + j * 30, x + 55 + 90 - 3, y - 8 + (j + 1) * 30);
                    } else {
                        rect = new RectF(x + 50 + 5 + 90, y - 7 + (j - 7) * 30, x + 55 + 90 + 90, y - 8 + (j - 6) * 30);
                    }
                    canvas.drawRect(rect, paint);
                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // colorText is used only when a background was filled; otherwise text stays black.
                if (booleanCheckeds2[3])
                    paint.setColor(colorText);
                else
                    paint.setColor(Color.BLACK);

                // The background step changed style, colour and size, so they are reset for every
                // entry.
                paint.setTextSize(pdfTimeFontSize - 2);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.LEFT);

                if (j < 8) {
                    // Per row: time at the row baseline, plan text 10 below, remark 20 below.
                    // Example: j = 1 in the first cell puts the time at (60, 125) and plan text at
                    // (65, 135).
                    canvas.drawText((plannerTimeList.get(j - 1).getAmpm() + " " + plannerTimeList.get(j - 1).getFromTime() + " ~ " + plannerTimeList.get(j - 1).getToTime()), x + 55 + 5, j * 30 + y, paint);
                } else {
                    canvas.drawText((plannerTimeList.get(j - 1).getAmpm() + " " + plannerTimeList.get(j - 1).getFromTime() + " ~ " + plannerTimeList.get(j - 1).getToTime()), x + 90 + 55 + 5, ((j - 7) * 30 + y), paint);
                }
                if (plannerTimeList.get(j - 1).getPlanText() != null) {
                    paint.setTextSize(pdfItemFontSize - 1);
                    if (j < 8) {
                        canvas.drawText(plannerTimeList.get(j - 1).getPlanText(), x + 55 + 10, 10 + y + j * 30, paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(j - 1).getPlanText(), x + 90 + 55 + 10, 10 + y + (j - 7) * 30, paint);
                    }
                }
                if (plannerTimeList.get(j - 1).getRemark() != null && i < 8) {
                    paint.setTextSize(pdfMemoFontsize - 2);
                    if (j < 8) {
                        canvas.drawText(plannerTimeList.get(j - 1).getRemark(), x + 55 + 10, y + (j * 30) + 10 + 10, paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(j - 1).getRemark(), x + 90 + 55 + 10, y + ((j - 7) * 30) + 10 + 10, paint);
                    }
                }

            } //for3
        } //for1
        // Must close this page before the next startPage on document.
        document.finishPage(page);
    }

    /**
     * Same page and header as buildWeekPdfPage2. Each day cell holds a buildSmallCirclePlanner
     * drawing instead of a list, and the grid has only the bottom-row rules and a box around the
     * memo cell.
     */
    private void buildWeekPdfPage3() {
        setSelectedWeekDate();

        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();
        printWatermark2();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        if (booleanCheckeds2[2]) { // print date
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy. MM. dd.");
            format1.format(new Date());
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + tv_selectWeek.getText().toString(), 810, 30, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(250, 75, 590, 75, paint);

        if (booleanCheckeds2[1]) { // print planner title
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);
        }

        canvas.drawLine(50, 90, 790, 90,paint);
        canvas.drawLine(50, 115, 790, 115,paint);
        //캘린더 테두리
        paint.setColor(Color.BLACK);
        // The bottom-row rules stop at 620 and resume at 630. The vertical line at 630 from 335 to
        // 580 closes off the memo cell.
        canvas.drawLine(50, 335, 620, 335,paint);
        canvas.drawLine(50, 360, 620, 360,paint);
        canvas.drawLine(630, 335, 790, 335,paint);
        canvas.drawLine(630, 360, 790, 360,paint);
        canvas.drawLine(630, 335, 630, 580,paint);


        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);

        if (booleanCheckeds2[2]) { // print date
            if (dayOrder == 1){
                canvas.drawText(month1 + "/" + dayOfMonth1 + ", " + getResources().getString(R.string.multi_day_monday), 60, 107, paint);
                canvas.drawText(month2 + "/" + dayOfMonth2 + ", " + getResources().getString(R.string.multi_day_tuesday), 250, 107, paint);
                canvas.drawText(month3 + "/" + dayOfMonth3 + ", " + getResources().getString(R.string.multi_day_wednesday), 440, 107, paint);
                canvas.drawText(month4 + "/" + dayOfMonth4 + ", " + getResources().getString(R.string.multi_day_thursday), 640, 107, paint);
                canvas.drawText(month5 + "/" + dayOfMonth5 + ", " + getResources().getString(R.string.multi_day_friday), 60, 352, paint);
                canvas.drawText(month6 + "/" + dayOfMonth6 + ", " + getResources().getString(R.string.multi_day_saturday), 250, 352, paint);
                canvas.drawText(month7 + "/" + dayOfMonth7 + ", " + getResources().getString(R.string.multi_day_sunday), 440, 352, paint);
            } else{
                canvas.drawText(month7 + "/" + dayOfMonth7 + ", " + getResources().getString(R.string.multi_day_sunday), 60, 107, paint);
                canvas.drawText(month1 + "/" + dayOfMonth1 + ", " + getResources().getString(R.string.multi_day_monday), 250, 107, paint);
                canvas.drawText(month2 + "/" + dayOfMonth2 + ", " + getResources().getString(R.string.multi_day_tuesday), 440, 107, paint);
                canvas.drawText(month3 + "/" + dayOfMonth3 + ", " + getResources().getString(R.string.multi_day_wednesday), 640, 107, paint);
                canvas.drawText(month4 + "/" + dayOfMonth4 + ", " + getResources().getString(R.string.multi_day_thursday), 60, 352, paint);
                canvas.drawText(month5 + "/" + dayOfMonth5 + ", " + getResources().getString(R.string.multi_day_friday), 250, 352, paint);
                canvas.drawText(month6 + "/" + dayOfMonth6 + ", " + getResources().getString(R.string.multi_day_saturday), 440, 352, paint);
            }
        } else {

            if (dayOrder == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 60, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 250, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 440, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 640, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 60, 352, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 250, 352, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 440, 352, paint);
            } else {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 60, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 250, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 440, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 640, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 60, 352, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 250, 352, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 440, 352, paint);
            }
        }
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint);

        // In each call the last four arguments span 150 on both axes. Example: the first cell runs
        // x 60 to 210 and y 150 to 300. Top cells start at y 150, below the 115 rule. Bottom cells
        // start at y 400, below the 360 rule.
        if (dayOrder == 1){
            buildSmallCirclePlanner(year1, day1, 60, 150, 60 + 150, 150 + 150);
            buildSmallCirclePlanner(year2, day2, 250, 150, 250 + 150, 150 + 150);
            buildSmallCirclePlanner(year3, day3, 440, 150, 440 + 150, 150 + 150);
            buildSmallCirclePlanner(year4, day4, 630, 150, 630 + 150, 150 + 150);
            buildSmallCirclePlanner(year5, day5, 60, 400, 60 + 150, 400 + 150);
            buildSmallCirclePlanner(year6, day6, 250, 400, 250 + 150, 400 + 150);
            buildSmallCirclePlanner(year7, day7, 440, 400, 440 + 150, 400 + 150);
        }else{
            // Days shift to put day7 first, each with its own year.
            buildSmallCirclePlanner(year7, day7, 60, 150, 60 + 150, 150 + 150);
            buildSmallCirclePlanner(year1, day1, 250, 150, 250 + 150, 150 + 150);
            buildSmallCirclePlanner(year2, day2, 440, 150, 440 + 150, 150 + 150);
            buildSmallCirclePlanner(year3, day3, 630, 150, 630 + 150, 150 + 150);
            buildSmallCirclePlanner(year4, day4, 60, 400, 60 + 150, 400 + 150);
            buildSmallCirclePlanner(year5, day5, 250, 400, 250 + 150, 400 + 150);
            buildSmallCirclePlanner(year6, day6, 440, 400, 440 + 150, 400 + 150);
        }

        document.finishPage(page);
    }

    // Lays out the week header, the time column and the per-day plan cells on one PDF page.
    private void buildWeekPdfPage4() {

        // 주간별 selectedDate 에 맞게 day 값을 변동시킴.
        setSelectedWeekDate();

        // The dayN and yearN values passed to buildPlanData below are the ones left by
        // setSelectedWeekDate. The same master list is given to all seven days, so their rows line
        // up.
        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType, planner.getFromTime(),
                planner.getToTime());
        plannerTimeList1 = buildPlanData(plannerID, year1, day1, plannerMasterList);
        plannerTimeList2 = buildPlanData(plannerID, year2, day2, plannerMasterList);
        plannerTimeList3 = buildPlanData(plannerID, year3, day3, plannerMasterList);
        plannerTimeList4 = buildPlanData(plannerID, year4, day4, plannerMasterList);
        plannerTimeList5 = buildPlanData(plannerID, year5, day5, plannerMasterList);
        plannerTimeList6 = buildPlanData(plannerID, year6, day6, plannerMasterList);
        plannerTimeList7 = buildPlanData(plannerID, year7, day7, plannerMasterList);
        // count is the number of master rows and sets both the loop length and the row height.
        // With no rows the content loop never runs, and only the header and frame are drawn.
        count = plannerMasterList.size();

        // The page is 840 × 600, numbered by pdfCount. PdfDocument keeps one page open at a time,
        // so the next startPage can happen only after finishPage at the end of this method.
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo); //create new page
        canvas = page.getCanvas();

        // The watermark is drawn before anything else, so the header, grid and text all paint over
        // it.
        printWatermark2();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        // Center is the default for the weekday labels. The date and title blocks change the
        // alignment, so it is set back at 89.
        paint.setTextAlign(Paint.Align.CENTER);

        //Date display
        if (booleanCheckeds2[2]) {
            new SimpleDateFormat("yyyy. MM. dd.").format(new Date());
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // The date text ends at x 790, the right edge of the grid, because it is
            // right-aligned.
            canvas.drawText("Date : " + tv_selectWeek.getText().toString(), 790, 30, paint);

        }

        //Title display
        if (booleanCheckeds2[1]) {
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(pdfTitleFontSize);
            // The title is left-aligned, starting at x 60 with baseline 50, above the header band.
            canvas.drawText(planner.getPlannerName(), 60f, 50, paint);

        } else {
            paint.setTextAlign(Paint.Align.LEFT);
            // When the title is hidden, a rule from x 50 to 400 at y 60 takes its place.
            canvas.drawLine(50, 60, 400, 60, paint);
        }
        // The title and date blocks leave the paint left- or right-aligned, and the header text
        // below expects centered text.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);

        // The grey band covers both the time column and all day columns. The white header text
        // drawn next depends on this fill.
        Rect rect = new Rect(50, 80, 790, 110);
        // Draw a rectangle on canvas
        canvas.drawRect(rect, paint);
        // 요일 가로선 시작 위치
        canvas.drawLine(50, 80, 790, 80,
                paint);

        // 요일 가로선 끝 위치
        canvas.drawLine(50, 110, 790, 110,
                paint);
        paint.setTextSize(pdfHeaderFontSize);
        // Header text is white on the grey band. The content loop sets black again before every
        // line and label.
        paint.setColor(Color.WHITE);


        final int dayContentWidth = 660; // 요일 영역 전체 너비
        // dayCount must equal the number of dayNOnOff flags set to 1. Column width comes from
        // dayCount, but columns are placed by counting enabled days in day7Successor, and the
        // closing separators are drawn dayCount times. With 7 days each column is 660 / 7 ≈ 94.29
        // wide, and the last separator falls on 130 + 660 = 790, the right edge of the header
        // band.
        final float dayMargin = (float) ((float) dayContentWidth / (float) dayCount); // 요일 1개당 너비값


        int day7Successor = 0;
        // The time heading is centred at x 90, the middle of the 50–130 time column.
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 100, paint);
        // dayOrder 1 puts Monday first and Sunday last. Any other value puts Sunday first and
        // Saturday last. The content loop repeats the same order, and it must stay that way or
        // names and cells land in different columns. The last day in each order skips
        // day7Successor++ because no column follows it.
        if (dayOrder == 1) {
            if (day1OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_monday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                // The first column always shows month/day. Later columns show only the day number
                // unless it is the 1st, so a month change inside the week still shows its month.
                // The text is centred 35 left of the column centre (95 + dayMargin / 2 against 130
                // + dayMargin / 2). With 7 days, Monday's date sits at x 142.14 and its name at
                // 177.14.
                if (booleanCheckeds2[2]) {
                    // Dates use a fixed size 9 at y 90, above the weekday name at y 100 inside the
                    // 80–110 band. The header size is restored right after, or the next weekday
                    // name would be drawn at size 9 too.
                    paint.setTextSize(9);
                    canvas.drawText(month1 + "/" + dayOfMonth1, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    // Bare day numbers are centred at +90, five units further left than the
                    // month/day form at +95.
                    if (dayOfMonth2 == 1) {
                        canvas.drawText(month2 + "/" + dayOfMonth2, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth2, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth3 == 1) {
                        canvas.drawText(month3 + "/" + dayOfMonth3, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth3, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth4 == 1) {
                        canvas.drawText(month4 + "/" + dayOfMonth4, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth4, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth5 == 1) {
                        canvas.drawText(month5 + "/" + dayOfMonth5, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth5, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth6 == 1) {
                        canvas.drawText(month6 + "/" + dayOfMonth6, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth6, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day7OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth7 == 1) {
                        canvas.drawText(month7 + "/" + dayOfMonth7, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth7, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }
                    paint.setTextSize(pdfHeaderFontSize);
                }
            }
        } else {
            if (day7OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                // In Sunday-first order Sunday is the first column, so it always gets month/day
                // and has no day-number-only branch.
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    canvas.drawText(month7 + "/" + dayOfMonth7, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day1OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_monday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth1 == 1) {
                        canvas.drawText(month1 + "/" + dayOfMonth1, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth1, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth2 == 1) {
                        canvas.drawText(month2 + "/" + dayOfMonth2, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth2, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth3 == 1) {
                        canvas.drawText(month3 + "/" + dayOfMonth3, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth3, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth4 == 1) {
                        canvas.drawText(month4 + "/" + dayOfMonth4, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth4, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }

                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth5 == 1) {
                        canvas.drawText(month5 + "/" + dayOfMonth5, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth5, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }

                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth6 == 1) {
                        canvas.drawText(month6 + "/" + dayOfMonth6, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth6, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }

                    paint.setTextSize(pdfHeaderFontSize);
                }
            }
        }

        // end of week header

        // start contents 시작
        int startLineTime;

        // Each master row gets an equal share of the 460-unit band between the header bottom (110)
        // and the grid bottom (570). With 24 rows that is 460 / 24 ≈ 19.17 per row, so row i ends
        // at 110 + i * 19.17. Every line, label and fill below uses this scale, so the 460 and the
        // 570 in the closing vertical lines must change together.
        final float contentMaxHeight = (float) ((float) 460 / (float) count);


        // timeType 에 따라 for -> 시간 그리기
        for (int i = 1; i <= count; i++) {
            // 12시간 표시: 오후 구간의 시간을 add12hour 로 변환
            if (displayTimetype == 2) {
                // Only list1 is converted because only list1 feeds the time column. Every day's
                // grid is drawn against list1's rows, so all seven lists are taken to have the
                // same rows in the same order. Each list also needs at least count entries, or
                // get(i - 1) throws IndexOutOfBoundsException.
                switch (timeType) {
                    case 1:
                        if (plannerTimeList1.get(i - 1).getSeq() == 13) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        if (plannerTimeList1.get(i - 1).getSeq() > 13 && plannerTimeList1.get(i - 1).getSeq() < 25) {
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
                        }
                        if (plannerTimeList1.get(i - 1).getSeq() > 78 && plannerTimeList1.get(i - 1).getSeq() < 145) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        break;
                    case 4:
                        if (plannerTimeList1.get(i - 1).getSeq() == 52) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        if (plannerTimeList1.get(i - 1).getSeq() > 52 && plannerTimeList1.get(i - 1).getSeq() < 97) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        break;
                    case 5:
                        if (plannerTimeList1.get(i - 1).getSeq() == 156) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        if (plannerTimeList1.get(i - 1).getSeq() > 156 && plannerTimeList1.get(i - 1).getSeq() < 289) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        break;
                }
            }

            // The time font is set per row because the content cells of the previous row left the
            // paint at the item size.
            paint.setTextSize(pdfTimeFontSize);

            // With types 1 and 2, every row gets its own bottom line across the time column and
            // its own label. The label baseline is the row's middle plus 4. With 24 rows, row 1's
            // label sits at 110 + 19.17 − 9.58 + 4 ≈ 123.58.
            if (timeType == 1 || timeType == 2) {
                paint.setColor(Color.BLACK);
                startLineTime = 110;
                canvas.drawLine(50, startLineTime + i * contentMaxHeight, 130, startLineTime + i * contentMaxHeight, paint);
                // displayTimetype2 1 shows "from ~ to". Any other value shows the start time only.
                if (displayTimetype2 == 1) {
                    canvas.drawText(plannerTimeList1.get(i - 1).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight / 2 + 4, paint);
                } else {
                    canvas.drawText(plannerTimeList1.get(i - 1).getFromTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight / 2 + 4, paint);
                }
            } else if (timeType == 3) {
                paint.setColor(Color.BLACK);

                if ((plannerTimeList1.get(i - 1).getSeq()) % 3 == 0) {

                    startLineTime = 110;
                    canvas.drawLine(50, startLineTime + i * contentMaxHeight, 130, startLineTime + i * contentMaxHeight, paint);

                    // A short first group happens when the list starts mid-group, so the first
                    // multiple of 3 falls on row 1 or 2. Its label starts from row 1, since index
                    // i − 3 would be negative.
                    if (i < 3) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 2, paint);
                        }
                    } else {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(i - 3).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 3).getFromTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 2, paint);
                        }
                    }
                } else {
                    // Rows after the last multiple of 3 form a short trailing group, and it is
                    // closed only on the final row. c is how many rows before the last one belong
                    // to that group. Count 11 gives b = 2, c = 1, so the label runs from row 10 to
                    // row 11. Count 10 gives c = 0, and the label covers row 10 alone. b and c
                    // come from count, not seq, so they agree with the seq grouping only when row
                    // 1 starts a group.
                    if (i == count) {
                        startLineTime = 110;
                        canvas.drawLine(50, startLineTime + i * contentMaxHeight, 130, startLineTime + i * contentMaxHeight, paint);
                        int b = count % 3;
                        int c = b - 1;
                        if (c < 0) {
                            c = 0;
                        }
                        if (displayTimetype2 == 1) {
                            // This label's baseline is 2 below the closing line at the grid
                            // bottom, not inside the last row.
                            canvas.drawText(plannerTimeList1.get(i - 1 - c).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, startLineTime + i * contentMaxHeight + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 1 - c).getFromTime(), 90, startLineTime + i * contentMaxHeight + 2, paint);
                        }
                    }
                }
            } else if (timeType == 4) {
                paint.setColor(Color.BLACK);

                // timeType 4 groups two rows, keyed on even seq. The label starts two rows back
                // (index i − 2) and sits one row above the group's bottom line, plus 3.
                if ((plannerTimeList1.get(i - 1).getSeq()) % 2 == 0) {

                    startLineTime = 110;
                    canvas.drawLine(50, startLineTime + i * contentMaxHeight, 130, startLineTime + i * contentMaxHeight, paint);

                    // The first group may be a single row when the list starts on an even seq. Its
                    // label then starts from row 1.
                    if (i < 3) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 3, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 3, paint);
                        }
                    } else {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(i - 2).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 3, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 2).getFromTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 3, paint);
                        }
                    }
                } else {
                    // A final odd row left after the last even seq closes the grid on its own.
                    // With count % 2 = 1, c is 0, so the label covers that last row only.
                    if (i == count) {
                        startLineTime = 110;
                        canvas.drawLine(50, startLineTime + i * contentMaxHeight, 130, startLineTime + i * contentMaxHeight, paint);
                        int b = count % 2;
                        int c = b - 1;
                        if (c < 0) {
                            c = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(i - 1 - c).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, startLineTime + i * contentMaxHeight + 3, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 1 - c).getFromTime(), 90, startLineTime + i * contentMaxHeight + 3, paint);
                        }
                    }
                }
            } else if (timeType == 5) {
                paint.setColor(Color.BLACK);

                // timeType 5 groups six rows, keyed on seq divisible by 6. The label starts six
                // rows back and is lifted two rows above the group's bottom line, plus 2. With 288
                // rows each row is about 1.6 high, so a single row could not hold the text.
                if ((plannerTimeList1.get(i - 1).getSeq()) % 6 == 0) {

                    startLineTime = 110;
                    canvas.drawLine(50, startLineTime + i * contentMaxHeight, 130, startLineTime + i * contentMaxHeight, paint);

                    // A partial first group (the first multiple of 6 falls before row 6) starts
                    // its label at row 1, since index i − 6 would be negative.
                    if (i < 6) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight * 2 + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight * 2 + 2, paint);
                        }
                    } else {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(i - 6).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight * 2 + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 6).getFromTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight * 2 + 2, paint);
                        }
                    }
                } else {
                    // The trailing group after the last multiple of 6 closes on the final row.
                    // Count 100 gives b = 4, c = 3, so the label runs from row 97 to row 100, one
                    // row above the closing line.
                    if (i == count) {
                        startLineTime = 110;
                        canvas.drawLine(50, startLineTime + i * contentMaxHeight, 130, startLineTime + i * contentMaxHeight, paint);
                        int b = count % 6;
                        int c = b - 1;
                        if (c < 0) {
                            c = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(i - 1 - c).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 1 - c).getFromTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 2, paint);
                        }
                    }
                }
            }


            // Cell text uses the item size. It is set after the time label so the two sizes do not
            // mix.
            paint.setTextSize(pdfItemFontSize);

            // 일정 내용 표시
            if (dayOrder == 1) {
                // Column placement restarts for each row, so every row walks the enabled days from
                // the first column.
                day7Successor = 0;

                if (day1OnOff == 1) {
                    // Each row with plan text belongs to a run of rows in this day. textCount from
                    // sameTextCount sets how far down the fill reaches: from the top of row i to
                    // the bottom of row i + textCount. For i = 3, textCount = 2 and row height
                    // 19.17, the fill spans y ≈ 148.54 to ≈ 205.83.
                    if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList1);


                        setColor(plannerTimeList1.get(i - 1).getColor());
                        // booleanCheckeds2[3] turns the cell fill on. Without it, plan rows get
                        // lines and text only.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            // The fill is drawn only at the first row of a run: row 1, or a row
                            // whose text differs from the row above. A null text above counts as
                            // different. Drawing it again on a later row of the same run would
                            // cover whatever the run's earlier iterations already drew there.
                            if (i == 1) {
                                RectF rec = null;
                                // The top edge sits 0.2 below the row's top line, so the fill does
                                // not paint over the separator drawn in the previous iteration.
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        // Lines and text are drawn in black after the fill, so they sit on top of
                        // it.
                        paint.setColor(Color.BLACK);

                        // A bottom line is drawn only where the next row's text differs, so a run
                        // of equal texts reads as one merged cell. A null next text also counts as
                        // different. The i < count test comes first so that get(i) stays in range.
                        if ((i < count) && (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        // The final row is always closed, since it has no next row to compare
                        // with.
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        // Row 1 has no row above it, so it passes an empty string as the previous
                        // text instead of reading get(−1). drawTextPaint4 receives both texts so
                        // it can tell whether row i starts a new run.
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), plannerTimeList1.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        // Rows without text get no fill and no text. They always get their bottom
                        // line, so empty slots stay separated.
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    // The column index advances only for enabled days, so hidden days take no
                    // width and the remaining columns close up.
                    day7Successor++;
                }

                if (day2OnOff == 1) {
                    if (plannerTimeList2.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList2);


                        setColor(plannerTimeList2.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), plannerTimeList2.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day3OnOff == 1) {
                    if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList3);


                        setColor(plannerTimeList3.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), plannerTimeList3.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day4OnOff == 1) {
                    if (plannerTimeList4.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList4);


                        setColor(plannerTimeList4.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), plannerTimeList4.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day5OnOff == 1) {
                    if (plannerTimeList5.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList5);


                        setColor(plannerTimeList5.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), plannerTimeList5.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day6OnOff == 1) {
                    if (plannerTimeList6.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList6);


                        setColor(plannerTimeList6.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), plannerTimeList6.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day7OnOff == 1) {
                    if (plannerTimeList7.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList7);


                        setColor(plannerTimeList7.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), plannerTimeList7.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }


            } else {
                // In Sunday-first order Sunday's cells take the first column, and Monday to
                // Saturday follow. This matches the header order above.
                day7Successor = 0;

                if (day7OnOff == 1) {
                    if (plannerTimeList7.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList7);


                        setColor(plannerTimeList7.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), plannerTimeList7.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day1OnOff == 1) {
                    if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList1);


                        setColor(plannerTimeList1.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), plannerTimeList1.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day2OnOff == 1) {
                    if (plannerTimeList2.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList2);


                        setColor(plannerTimeList2.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), plannerTimeList2.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day3OnOff == 1) {
                    if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList3);


                        setColor(plannerTimeList3.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), plannerTimeList3.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day4OnOff == 1) {
                    if (plannerTimeList4.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList4);


                        setColor(plannerTimeList4.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), plannerTimeList4.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day5OnOff == 1) {
                    if (plannerTimeList5.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList5);


                        setColor(plannerTimeList5.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), plannerTimeList5.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day6OnOff == 1) {
                    if (plannerTimeList6.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList6);


                        setColor(plannerTimeList6.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), plannerTimeList6.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }
            }
        }
        // Fills may have left the paint in colorBackground, so the frame is switched back to
        // black.
        paint.setColor(Color.BLACK);

        // 시간 열의 세로선
        canvas.drawLine(50, 80, 50, 570, paint);

        canvas.drawLine(130, 80, 130, 570, paint);

        // 전체 요일 세로 선 그리기
        for (int i = 1; i <= dayCount; i++) {
            // One separator is drawn at the right edge of each of dayCount columns. The last one
            // lands on x 790 only when dayCount matches the number of enabled days.
            canvas.drawLine(dayMargin * i + 130, 80, dayMargin * i + 130, 570, paint);
        }

        // This closes the page opened at the start of this method. Another startPage can follow
        // only after it.
        document.finishPage(page);

    }

    /**
     * Draws the planner as a clock face on the shared canvas. Before calling, canvas, paint,
     * dbAdapter and planner must be set, and booleanCheckeds2 must hold at least 4 entries. Paint
     * style, color, size and alignment stay changed afterwards.
     */
    private void buildSmallCirclePlanner(int from, int to, int startX, int startY, int endX, int endY) {
        float incPer;
        int centreX, centreY, textPosition = 1;
        centreX = (startX + endX) / 2;
        centreY = (startY + endY) / 2;

        // incPer is degrees per slot, 360 divided by the slot count: 15 gives 24 slots, 7.5 gives
        // 48, 2.5 gives 144, 3.75 gives 96 and 1.25 gives 288. Any other timeType gives 0, so
        // every arc has zero sweep.
        switch (timeType) {
            case 1:
                incPer = 15;
                break;
            case 2:
                incPer = 7.5f;
                break;
            case 3:
                incPer = 2.5f;
                break;
            case 4:
                incPer = 3.75f;
                break;

            case 5:
                incPer = 1.25f;
                break;
            default:
                incPer = 0;
        }

        paint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF();
        oval.set(startX, startY, endX, endY);
        canvas.drawArc(oval, 0, 360, false, paint);

        plannerTimeList_temp=dbAdapter.getPlannerTimeListForWidget(plannerID,from,to,planner.getFromTime(),planner.getToTime());
        count = plannerTimeList_temp.size();//把現在有幾筆記錄取出來
        plannerTimeList = new ArrayList<PlannerTimeCalendar>();
        for (int i = 0; i < count; i++) {
            toPosition = getToTime(i);
            // Row i takes the end time of row toPosition before the skip check, so the merged end
            // time is set even when the row is then skipped.
            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
            if (checkSameText(i) == 1) {
                continue;
            }
            int time = plannerTimeList_temp.get(i).getSeq();

            setColor(plannerTimeList_temp.get(i).getColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            // Canvas angles run clockwise from 3 o'clock, so 270 is 12 o'clock. With 15 degrees
            // per slot, seq 3 starts at 270 + 2 * 15 = 300.
            float startAngle =270+ (time-1) * incPer  ;
            // One arc spans rows i through toPosition. For example, i=2, toPosition=4 and 15
            // degrees give 45.
            float sweepAngle = (toPosition + 1 - i) * incPer;
            canvas.drawArc(oval, startAngle, sweepAngle, true, paint);
            if(booleanCheckeds2[3]){
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorBackground);
                canvas.drawArc(oval, startAngle, sweepAngle, true, paint);
            }
            // Each threshold is half the slot count. Labels whose midpoint passes it lie on the
            // left half of the dial and get left-aligned, flipped text.
            switch (timeType) {
                case 1:
                    if (((toPosition - i) / 2) + (time) > 12)
                        textPosition = 2;
                    else
                        textPosition = 1;
                    break;
                case 2:
                    if (((toPosition - i) / 2) + (time) > 24)
                        textPosition = 2;
                    else
                        textPosition = 1;
                    break;
                case 3:
                    if (((toPosition - i) / 2) + (time) > 72)
                        textPosition = 2;
                    else
                        textPosition = 1;
                    break;
                case 4:
                    if (((toPosition - i) / 2) + (time) > 48)
                        textPosition = 2;
                    else
                        textPosition = 1;
                    break;

                case 5:
                    if (((toPosition - i) / 2) + (time) > 144)
                        textPosition = 2;
                    else
                        textPosition = 1;
                    break;

            }
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            if(booleanCheckeds2[3]) paint.setColor(colorText);
            else paint.setColor(Color.BLACK);

            paint.setTextSize(7);
            double textAngle;
            float textX;
            float textY ;
            // The save/restore pair keeps this row's rotation from affecting later rows and the
            // hour labels.
            canvas.save();
            if (textPosition == 1) {
                paint.setTextAlign(Paint.Align.RIGHT);
                textAngle = startAngle + ((sweepAngle / 100) * 55);
                textX = (float) (72 * Math.cos(Math.toRadians(textAngle)));
                textY = (float) (72 * Math.sin(Math.toRadians(textAngle)));
                if(toPosition==i) canvas.rotate((time + toPosition - i - 1) * incPer - 90, centreX+textX, centreY+textY);
                else canvas.rotate((time + toPosition - i - 2) * incPer - 90, centreX+textX, centreY+textY);
            } else {
                paint.setTextAlign(Paint.Align.LEFT);
                textAngle = startAngle + ((sweepAngle / 100) * 45);
                textX  = (float) (72 * Math.cos(Math.toRadians(textAngle)));
                textY  = (float) (72 * Math.sin(Math.toRadians(textAngle)));
                if(toPosition==i) canvas.rotate((time + toPosition - i) * incPer - 270, centreX+textX, centreY+textY);
                else canvas.rotate((time + toPosition - i - 1) * incPer - 270, centreX+textX, centreY+textY);
            }
            paint.setTextSize(6);

            String temp = plannerTimeList_temp.get(i).getPlanText();
            canvas.drawText(temp, centreX+textX, centreY+textY, paint);
            canvas.restore();
        }
        double textAngle;
        float textX, textY;

        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(6);
        // The hour ring always shows 24 labels 15 degrees apart, whatever timeType is. They sit at
        // radius 80, outside the radius-72 plan text. j=24 lands at the top.
        for (int j = 1; j <= 24; j++) {

            textAngle = (j * 15 - 90);
            textX = (float) (80 * Math.cos(Math.toRadians(textAngle)));
            textY = (float) (80 * Math.sin(Math.toRadians(textAngle)));
            canvas.drawText("" + j, centreX + textX, centreY + textY + 2, paint);
        }
    }

    // Shortens text that reaches the given length, marking the cut with "..".
    private String checkTextLength(String text, int maxLength) {
        // A text exactly maxLength long is still cut: "abcdef" with 6 gives "abcd..". A maxLength
        // below 2 makes substring throw. Null is returned as is.
        if (text == null || text.length() < maxLength) {
            return text;
        }
        return text.substring(0, maxLength - 2) + "..";
    }

    /**
     * Draws one day of the planner as a single PDF page. The time column is on the left, then the
     * plan text, memo and done columns, over slots read for the planner's from/to range.
     */
    private void buildDayPdfPageType1(int year, int dayOfYear) {
        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType, planner.getFromTime(), planner.getToTime());  // 플래너 구간정보
        plannerTimeList = buildPlanData(plannerID, year, dayOfYear, plannerMasterList);                     // 지정 날짜,플래너에 대한 플랜 정보

        // The row count comes from the number of slots. If it is 0, 630f / 0 gives Infinity rather
        // than an exception, and the loop draws no rows.
        count = plannerMasterList.size();

        // The page is 600 x 840 points and pdfCount is its number. Only one page may be open at a
        // time, so this page must be finished before the next call.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        // The paint is shared by every step, so each step sets its own align, colour, size and
        // style before drawing.
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);  //style

        // Index 2 of booleanCheckeds2 turns on the date line, index 1 the title and index 3 the
        // plan colours.
        if (booleanCheckeds2[2]) {
            // Only year and day-of-year are set. The time of day stays at now, but the format
            // below shows the date only.
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DAY_OF_YEAR, dayOfYear);


            SimpleDateFormat df = new SimpleDateFormat("yyyy. MM. dd");
            String formattedDate = df.format(calendar.getTime());
            String formattedDate2 = "";

            int week = calendar.get(Calendar.DAY_OF_WEEK);
            switch (week) {
                case Calendar.SUNDAY:
                    formattedDate2 = getResources().getString(R.string.multi_day_sun);
                    break;
                case Calendar.MONDAY:
                    formattedDate2 = getResources().getString(R.string.multi_day_mon);
                    break;
                case Calendar.TUESDAY:
                    formattedDate2 = getResources().getString(R.string.multi_day_tue);
                    break;
                case Calendar.WEDNESDAY:
                    formattedDate2 = getResources().getString(R.string.multi_day_wed);
                    break;
                case Calendar.THURSDAY:
                    formattedDate2 = getResources().getString(R.string.multi_day_thu);
                    break;
                case Calendar.FRIDAY:
                    formattedDate2 = getResources().getString(R.string.multi_day_fri);
                    break;
                case Calendar.SATURDAY:
                    formattedDate2 = getResources().getString(R.string.multi_day_sat);
                    break;
            }
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // Right aligned, so the text ends at x 570, 30 points from the page's right edge.
            canvas.drawText("Date : " + formattedDate + ", " + formattedDate2, 570, 30, paint);

        }

        // The date left the align at RIGHT. Later centred text depends on this reset.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);

        //title
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            // Centred at x 300, the middle of the 600-point page.
            canvas.drawText(planner.getPlannerName(), 300f, 85.0f, paint);
        }

        // The grey band is filled before its border lines and the white labels, so they paint over
        // it.
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);  //style
        Rect r3 = new Rect(50, 120, 550, 150);
        canvas.drawRect(r3, paint);

        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);
        // Each label is centred in its column: 90 = (50+130)/2, 220 = (130+310)/2, 400 =
        // (310+490)/2, 520 = (490+550)/2.
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_planText), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_done), 520, 140, paint);

        //내용
        float rowHeight = 630f / count;
        // Rows share the 630 points from y 150 to 780. For 24 slots, rowHeight is 26.25, and row
        // i's lower edge is 150 + i * 26.25, which is 780 for i = 24.
        paint.setTextSize(pdfItemFontSize);
        for (int i = 1; i <= count; i++) {
            // 12시간 표시: 오후 구간의 시간을 12시간 형식으로 변환
            if (displayTimetype == 2) {
                // In 12-hour mode, times are rewritten in place on the list entries. The slot
                // ending at 13:00 (seq = slots per day * 13 / 24, so 13 of 24 hourly slots) only
                // has its end changed. Later slots up to the last (24, 48, 144, 96, 288) have both
                // ends changed. Rows are visited in order, so the earlier entries read by grouped
                // labels below are already converted.
                switch (timeType) {
                    case 1: // 60분
                        if (plannerTimeList.get(i - 1).getSeq() == 13) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else {
                            if (plannerTimeList.get(i - 1).getSeq() > 13 && plannerTimeList.get(i - 1).getSeq() < 25) {
                                plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
                        }
                        break;
                    case 2: // 30분
                        if (plannerTimeList.get(i - 1).getSeq() == 26) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else {
                            if (plannerTimeList.get(i - 1).getSeq() > 26 && plannerTimeList.get(i - 1).getSeq() < 49) {
                                plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
                        }
                        break;
                    case 3: // 10분
                        if (plannerTimeList.get(i - 1).getSeq() == 78) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else {
                            if (plannerTimeList.get(i - 1).getSeq() > 78 && plannerTimeList.get(i - 1).getSeq() < 145) {
                                plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
                        }
                        break;
                    case 4: // 15분
                        if (plannerTimeList.get(i - 1).getSeq() == 52) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else {
                            if (plannerTimeList.get(i - 1).getSeq() > 52 && plannerTimeList.get(i - 1).getSeq() < 97) {
                                plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
                        }
                        break;
                    case 5: // 5분
                        if (plannerTimeList.get(i - 1).getSeq() == 156) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else {
                            if (plannerTimeList.get(i - 1).getSeq() > 156 && plannerTimeList.get(i - 1).getSeq() < 289) {
                                plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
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

            // 60- and 30-minute slots get one label per row. 15-, 10- and 5-minute slots are
            // grouped by seq into 2, 3 and 6 rows, with a line and label only at the group's last
            // slot. Time labels are always black, whatever the colour setting.
            switch (timeType) {
                case 1: // 60분
                case 2: // 30분
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(50, 150 + i * rowHeight, 130, 150 + i * rowHeight, paint);

                    if (displayTimetype2 == 1) {
                        canvas.drawText(plannerTimeList.get(i - 1).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + i * rowHeight) - rowHeight / 2 + 4, paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(i - 1).getFromTime(), 90, (150 + i * rowHeight) - rowHeight / 2 + 4, paint);
                    }
                    break;
                case 4: // 15분
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);

                    // An even seq closes a pair. The label runs from the previous row's start to
                    // this row's end and sits on the line between the two rows.
                    if (plannerTimeList.get(i - 1).getSeq() % 2 == 0) {
                        canvas.drawLine(50, 150 + i * rowHeight, 130, 150 + i * rowHeight, paint);
                        // On row 1 there is no earlier row, so the label starts at index 0 and
                        // never reads index -1.
                        if (i < 2) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + i * rowHeight) - rowHeight + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, (150 + i * rowHeight) - rowHeight + 3, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 2).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + i * rowHeight) - rowHeight + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 2).getFromTime(), 90, (150 + i * rowHeight) - rowHeight + 3, paint);
                            }
                        }
                    } else {
                        // The last row may end a group that is short. It still gets a closing line
                        // and label so the column does not end open.
                        if (i == count) {
                            canvas.drawLine(50, 150 + i * rowHeight, 130, 150 + i * rowHeight, paint);

                            // refIdx counts back over the leftover rows, and is never negative.
                            // For an odd count, count % 2 - 1 is 0, so the label starts at this
                            // row.
                            int refIdx = (count % 2 - 1) >= 0 ? (count % 2 - 1) : 0;
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 1 - refIdx).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, (150 + i * rowHeight) + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 1 - refIdx).getFromTime(), 90, (150 + i * rowHeight) + 3, paint);
                            }
                        }
                    }
                    break;
                case 3: // 10분
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);

                    if (plannerTimeList.get(i - 1).getSeq() % 3 == 0) {
                        canvas.drawLine(50, 150 + i * rowHeight, 130, 150 + i * rowHeight, paint);
                        // Rows 1 and 2 have fewer than two rows before them, so the label starts
                        // at index 0 instead of i - 3.
                        if (i < 3) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + i * rowHeight) - rowHeight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, (150 + i * rowHeight) - rowHeight + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 3).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + i * rowHeight) - rowHeight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 3).getFromTime(), 90, (150 + i * rowHeight) - rowHeight + 2, paint);
                            }
                        }
                    } else {
                        if (i == count) {
                            canvas.drawLine(50, 150 + i * rowHeight, 130, 150 + i * rowHeight, paint);

                            // For count 8, 8 % 3 = 2, so refIdx is 1 and the label starts one row
                            // back, at index 6. For count % 3 = 0, refIdx is clamped to 0.
                            int refIdx = (count % 3 - 1) >= 0 ? (count % 3 - 1) : 0;
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 1 - refIdx).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, (150 + i * rowHeight) + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 1 - refIdx).getFromTime(), 90, (150 + i * rowHeight) + 2, paint);
                            }
                        }
                    }
                    break;
                case 5: // 5분
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);

                    // Groups of six are labelled two rows above the group's lower edge.
                    if (plannerTimeList.get(i - 1).getSeq() % 6 == 0) {
                        canvas.drawLine(50, 150 + i * rowHeight, 130, 150 + i * rowHeight, paint);
                        // The first five rows cannot reach back six rows, so the label starts at
                        // index 0.
                        if (i < 6) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + i * rowHeight) - 2 * rowHeight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, (150 + i * rowHeight) - 2 * rowHeight + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 6).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + i * rowHeight) - 2 * rowHeight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 6).getFromTime(), 90, (150 + i * rowHeight) - 2 * rowHeight + 2, paint);
                            }
                        }
                    } else {
                        if (i == count) {
                            canvas.drawLine(50, 150 + i * rowHeight, 130, 150 + i * rowHeight, paint);

                            int refIdx = (count % 6 - 1) >= 0 ? (count % 6 - 1) : 0;
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 1 - refIdx).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, (150 + i * rowHeight) - rowHeight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 1 - refIdx).getFromTime(), 90, (150 + i * rowHeight) - rowHeight + 2, paint);
                            }
                        }
                    }
                    break;
            }

            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            // A row with no plan text gets only its bottom line in the plan columns.
            if (plannerTimeList.get(i - 1).getPlanText() != null) {
                int textCount = sameTextCount(i - 1, plannerTimeList);

                setColor(plannerTimeList.get(i - 1).getColor());

                // 색깔 배경
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);  //style
                    paint.setColor(colorBackground);

                    // The fill is drawn only on the first row of a run of equal text. It covers 1
                    // + textCount rows. The 0.2 offset keeps it off the line above.
                    if (i == 1) {
                        RectF r = new RectF(130, 150 + (i - 1) * rowHeight + 0.2f, 550, 150 + (i + textCount) * rowHeight);
                        canvas.drawRect(r, paint);
                    } else {
                        // The current text is non-null here, so equals is safe even when the
                        // previous row's text is null.
                        if (!plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i - 2).getPlanText())) {
                            RectF r = new RectF(130, 150 + (i - 1) * rowHeight + 0.2f, 550, 150 + (i + textCount) * rowHeight);
                            canvas.drawRect(r, paint);
                        }
                    }
                    // 같은 내용에 대해서만 적용.
                }

                paint.setColor(Color.BLACK);

                // The line under a row is skipped while the next row has the same text, so a run
                // reads as one merged cell. A null next text counts as different.
                if (i < count) {
                    if (!plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i).getPlanText())) {
                        canvas.drawLine(130, 150 + i * rowHeight, 550, 150 + i * rowHeight, paint);
                    }

                }

                // The last row is always closed at y 780.
                if (i == count) {
                    canvas.drawLine(130, 150 + i * rowHeight, 550, 150 + i * rowHeight, paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }

                // Row 1 has no previous row, so an empty previous text is passed.
                if (i == 1) {
                    drawTextPaint(i, 0, 0, 180, rowHeight, textCount, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), "");
                } else {
                    drawTextPaint(i, 0, 0, 180, rowHeight, textCount, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), plannerTimeList.get(i - 2).getPlanText());
                }

                if (i == 1) {
                    drawTextPaint(i, 0, 1, 180, rowHeight, textCount, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), "");
                } else {
                    drawTextPaint(i, 0, 1, 180, rowHeight, textCount, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), plannerTimeList.get(i - 2).getRemark());
                }

            } else {

                paint.setColor(Color.BLACK);
                canvas.drawLine(130, 150 + i * rowHeight, 550, 150 + i * rowHeight, paint);
            }
        }

        paint.setColor(Color.BLACK);
        // Vertical borders run from the header top at 120 to the last row edge at 780 = 150 + 630.
        // They are drawn last so fills do not cover them.
        canvas.drawLine(50, 120, 50, 780, paint);
        canvas.drawLine(130, 120, 130, 780, paint);
        canvas.drawLine(310, 120, 310, 780, paint);
        canvas.drawLine(490, 120, 490, 780, paint);
        canvas.drawLine(550, 120, 550, 780, paint);


        // The page must be finished before the document can start another page or be written.
        document.finishPage(page);
    }


    // Builds one day page (type 2 layout): date line, title, time column, plan and memo rows, and the memo box.
    private void buildDayPdfPageType2(int year, int dayOfYear) {

        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType, planner.getFromTime(), planner.getToTime());
        plannerTimeList = buildPlanData(plannerID, year, dayOfYear, plannerMasterList);
        count = plannerMasterList.size();

        // The page is 600 by 840 points, and pdfCount is its page number. This page must be
        // finished at the end of the method before another startPage on the same document.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // The watermark is drawn first so that everything after it paints on top.
        printWatermark();
        //상단 날짜
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        if(booleanCheckeds2[2]) {
            // The calendar starts from today. DAY_OF_YEAR is set last, so it wins over today's
            // month and day when the date is resolved within the given year.
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR,year);
            calendar.set(Calendar.DAY_OF_YEAR,dayOfYear);
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy. MM. dd");
            String dString = simpleDate.format(calendar.getTime());
            String weekDay;
            // Calendar numbers the weekdays from Sunday = 1 to Saturday = 7.
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case 1:
                    weekDay = getResources().getString(R.string.multi_day_sun);
                    break;
                case 2:
                    weekDay = getResources().getString(R.string.multi_day_mon);
                    break;
                case 3:
                    weekDay = getResources().getString(R.string.multi_day_tue);
                    break;
                case 4:
                    weekDay = getResources().getString(R.string.multi_day_wed);
                    break;
                case 5:
                    weekDay = getResources().getString(R.string.multi_day_thu);
                    break;
                case 6:
                    weekDay = getResources().getString(R.string.multi_day_fri);
                    break;
                case 7:
                    weekDay = getResources().getString(R.string.multi_day_sat);
                    break;
                default:
                    weekDay = "";
                    break;
            }
            paint.setTextSize(pdfDateFontsize);
            // Right alignment at x 570 makes the date line end at the same spot whatever its
            // length.
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : "+dString+", "+weekDay, 570, 30, paint);
        }

        // Alignment goes back to center for the title and the header cells. Each header text sits
        // at its column's middle: 90 for 50-130, 220 for 130-310, 400 for 310-490 and 520 for
        // 490-550.
        paint.setTextAlign(Paint.Align.CENTER);

        // This rule runs under the title, whose baseline is at y 85.
        canvas.drawLine(150, 100, 450, 100, paint);
        //플래너 이름
        if(booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        // The gray band fills the header row from y 120 to 150, and the header text on it is drawn
        // in white.
        Rect backgroundRect = new Rect(50, 120, 550, 150);
        canvas.drawRect(backgroundRect, paint);

        //표 테두리
        paint.setColor(Color.BLACK);
        // The row area runs from y 150 to y 600, so 450 is split evenly over the rows; for
        // example, 24 rows give 18.75 points each. If count is 0 the float division gives Infinity
        // instead of throwing, and the loop below draws no rows.
        float yPosition = 450 / ((float) count); //시간 표 간격
        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);
        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_planText), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_done), 520, 140, paint);
        //시간
        paint.setTextSize(pdfItemFontSize);
        paint.setColor(Color.BLACK);
        for (int i = 1; i <= count; i++) {
            // This shifts times in place in plannerTimeList before they are drawn. For each
            // timeType, the row at the boundary seq gets only its end time passed through
            // add12hour, and every later row up to the limit gets both times shifted. The pairs
            // are: type 1 at 13 then 14..24, type 2 at 26 then 27..48, type 3 at 78 then 79..144,
            // type 4 at 52 then 53..96, and type 5 at 156 then 157..288.
            if(displayTimetype == 2){
                switch (timeType){
                    case 5:
                        if(plannerTimeList.get(i-1).getSeq() == 156){
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        if(plannerTimeList.get(i-1).getSeq() > 156 && plannerTimeList.get(i-1).getSeq() < 289){
                            plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        break;

                    case 4:
                        if(plannerTimeList.get(i-1).getSeq() == 52){
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        if(plannerTimeList.get(i-1).getSeq() > 52 && plannerTimeList.get(i-1).getSeq() < 97){
                            plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        break;

                    case 3:
                        if(plannerTimeList.get(i-1).getSeq() == 78){
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        if(plannerTimeList.get(i-1).getSeq() > 78 && plannerTimeList.get(i-1).getSeq() < 145){
                            plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        break;
                    case 2:
                        if(plannerTimeList.get(i-1).getSeq() == 26){
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }else{
                            if(plannerTimeList.get(i-1).getSeq() > 26 && plannerTimeList.get(i-1).getSeq() < 49){
                                plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                                plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                            }
                        }
                        break;
                    case 1:
                        if(plannerTimeList.get(i-1).getSeq() == 13){
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }else{
                            if(plannerTimeList.get(i-1).getSeq() > 13 && plannerTimeList.get(i-1).getSeq() < 25){
                                plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                                plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                            }
                        }
                        break;
                }

            }

            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.BLACK);
            setColor(plannerTimeList.get(i-1).getColor());
            if(booleanCheckeds2[3]){
               paint.setColor(colorText);
            }else{
                paint.setColor(Color.BLACK);
            }

            // The time column is always drawn in black, which overrides the color just chosen.
            paint.setTextSize(pdfTimeFontSize);
            //시간 표시
            if (timeType == 1 || timeType == 2) {
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(50, 150 + (i * yPosition), 130, 150 + (i * yPosition), paint);
                    if(displayTimetype2 == 1){
                        canvas.drawText(plannerTimeList.get(i-1).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, ((float) (150 + ((i * yPosition) - yPosition / 2))+ 4), paint);
                    }else {
                        canvas.drawText(plannerTimeList.get(i-1).getFromTime(), 90, ((float) (150 + ((i * yPosition) - yPosition / 2)) + 4), paint);
                    }
            } else {
                if (timeType == 3) {
                    paint.setColor(Color.BLACK);
                    // In type 3 a row whose seq is a multiple of 3 closes a group of three rows.
                    // It gets the divider and one label that spans from the group's first row to
                    // this row.
                    if (plannerTimeList.get(i-1).getSeq() % 3 == 0) {
                        canvas.drawLine(50, 150 + (i * yPosition), 130, 150 + (i * yPosition), paint);
                        // When the group ends before row 3, index i-3 would be negative, so the
                        // label starts from the first row instead.
                        if (i < 3) {
                            if(displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 2), paint);
                            }else {
                            canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 2), paint);
                            }
                        } else {
                            if(displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i-3).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 2), paint);
                            }else{
                                canvas.drawText(plannerTimeList.get(i-3).getFromTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 2), paint);
                            }
                        }
                    } else {
                        // Rows left over after the last full group get a closing divider and a
                        // label only on the last row. The size of that leftover block comes from
                        // count, not from seq.
                        if (i == count) {
                            canvas.drawLine(50, 150 + (i * yPosition), 130, 150 + (i * yPosition), paint);
                            // This is the index offset back to the leftover block's first row. For
                            // example, count 8 gives 8 % 3 - 1 = 1, so the label runs from index 6
                            // to index 7. A remainder of 0 or 1 clamps the offset to 0.
                            int space = (count % 3) - 1;
                            space = (space < 0) ? 0 : space;
                            if(displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i-1- space).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, ((float) (150 + (i * yPosition)) + 2), paint);
                            }else{
                                canvas.drawText(plannerTimeList.get(i-1- space).getFromTime(), 90, ((float) (150 + (i * yPosition)) + 2), paint);
                            }
                        }
                    }
                } else if (timeType == 4) {
                    paint.setColor(Color.BLACK);
                    // Type 4 follows the same rule as type 3, but with groups of two rows.
                    if (plannerTimeList.get(i-1).getSeq() % 2 == 0) {
                        canvas.drawLine(50, 150 + (i * yPosition), 130, 150 + (i * yPosition), paint);
                        if (i < 2) {
                            if(displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 3), paint);
                            }else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 3), paint);
                            }
                        } else {
                            if(displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i-2).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 3), paint);
                            }else{
                                canvas.drawText(plannerTimeList.get(i-2).getFromTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 3), paint);
                            }
                        }
                    } else {
                        if (i == count) {
                            canvas.drawLine(50, 150 + (i * yPosition), 130, 150 + (i * yPosition), paint);
                            int space = (count % 2) - 1;
                            space = (space < 0) ? 0 : space;
                            if(displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i-1- space).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, ((float) (150 + (i * yPosition)) + 3), paint);
                            }else{
                                canvas.drawText(plannerTimeList.get(i-1- space).getFromTime(), 90, ((float) (150 + (i * yPosition)) + 3), paint);
                            }
                        }
                    }
                } else if (timeType == 5) {
                    paint.setColor(Color.BLACK);
                    // Type 5 follows the same rule with groups of six rows, and the label sits two
                    // rows above the group's bottom line.
                    if (plannerTimeList.get(i-1).getSeq() % 6 == 0) {
                        canvas.drawLine(50, 150 + (i * yPosition), 130, 150 + (i * yPosition), paint);

                        if (i < 6) {
                            if(displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, ((float) (150 + (i * yPosition) - (yPosition * 2)) + 2), paint);
                            }else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, ((float) (150 + (i * yPosition) - (yPosition * 2)) + 2), paint);
                            }
                        } else {
                            if(displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i-6).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, ((float) (150 + (i * yPosition) - (yPosition * 2)) + 2), paint);
                            }else{
                                canvas.drawText(plannerTimeList.get(i-6).getFromTime(), 90, ((float) (150 + (i * yPosition) - (yPosition * 2)) + 2), paint);
                            }
                        }
                    } else {
                        if (i == count) {
                            canvas.drawLine(50, (float) (150 + (i * yPosition)), 130, (float) (150 + (i * yPosition)), paint);
                            int space = (count % 6) - 1;
                            space = (space < 0) ? 0 : space;
                            if(displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i-1- space).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 2), paint);
                            }else{
                                canvas.drawText(plannerTimeList.get(i-1- space).getFromTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 2), paint);
                            }
                        }
                    }

                }
            }

            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            //planText
            if (plannerTimeList.get(i-1).getPlanText() != null) {
                boolean sameTextPosition;
                int textCountForRect = sameTextCount(i-1,plannerTimeList);

                setColor(plannerTimeList.get(i-1).getColor());
                if(booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF rectF;
                    if(i == 1){
                        // The top edge sits 0.2 below the row's top line, so the fill does not
                        // fully paint over the divider already drawn there.
                        rectF = new RectF(130, (float) (150+(i-1)*yPosition)+(float)0.2, 550, 150+((float) (i+textCountForRect)*yPosition));
                        canvas.drawRect(rectF, paint);
                    }else{
                        // The background is painted only on the first row of a run with equal
                        // planText, and it is stretched over textCountForRect more rows, so a
                        // merged block gets a single fill. If the previous text is null, equals
                        // returns false and the fill is drawn.
                        if(!plannerTimeList.get(i-1).getPlanText().equals(plannerTimeList.get(i-2).getPlanText())){
                            rectF = new RectF(130, (float) (150+(i-1)*yPosition)+(float)0.2, 550, 150+((float) (i+textCountForRect)*yPosition));
                            canvas.drawRect(rectF, paint);
                        }
                    }

                }

                paint.setColor(Color.BLACK);
                if(i < count) {
                    // The divider under this row is skipped when the next row has the same
                    // planText, which merges the two cells. A null text in the next row makes
                    // equals false, so the line is drawn.
                    sameTextPosition = plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i).getPlanText());
                    if (!sameTextPosition) {
                        canvas.drawLine(130, (float) (150 + (i * yPosition)), 550, (float) (150 + (i * yPosition)), paint);
                    }
                }
                // The last row always gets a closing line, because there is no next row to compare
                // with.
                if(i == count){
                    canvas.drawLine(130, (float) (150 + (i * yPosition)), 550, (float) (150 + (i * yPosition)), paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if(booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                }else{
                    paint.setColor(Color.BLACK);
                }

                // The previous row's text is passed along with the current one. The first row has
                // no previous row, so it passes an empty string.
                if(i == 1) {
                    drawTextPaint(i, 0, 0, 180, yPosition, textCountForRect, pdfItemFontSize, plannerTimeList.get(i-1).getPlanText(), "");
                }else{
                    drawTextPaint(i, 0, 0, 180, yPosition, textCountForRect, pdfItemFontSize, plannerTimeList.get(i-1).getPlanText(), plannerTimeList.get(i - 2).getPlanText());
                }
                if(i == 1) {
                    drawTextPaint(i, 0, 1, 180, yPosition, textCountForRect, pdfMemoFontsize, plannerTimeList.get(i-1).getRemark(), "");
                }else{
                    drawTextPaint(i, 0, 1, 180, yPosition, textCountForRect, pdfMemoFontsize, plannerTimeList.get(i-1).getRemark(), plannerTimeList.get(i - 2).getRemark());
                }

            }else{
                // A row without planText still needs its divider across the plan, memo and done
                // columns.
                paint.setColor(Color.BLACK);
                canvas.drawLine(130, (float) (150 + (i * yPosition)), 550, (float) (150 + (i * yPosition)), paint);
            }

        }
        paint.setColor(Color.BLACK);
        // The column lines end at y 600, which matches 150 + 450, the bottom of the last row.
        canvas.drawLine(50, 120, 50, 600, paint);
        canvas.drawLine(130, 120, 130, 600, paint);
        canvas.drawLine(310, 120, 310, 600, paint);
        canvas.drawLine(490, 120, 490, 600, paint);
        canvas.drawLine(550, 120, 550, 600, paint);

        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 60, 640, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect todayMemo = new Rect(50, 650, 550, 780);
        canvas.drawRect(todayMemo, paint);

        // If there is no memo for this day, the box stays empty.
        plannerMemoToday = dbAdapter.getPlannerMemoTodayData(plannerID,year,dayOfYear,1);
        if(plannerMemoToday != null){
            String memoString = plannerMemoToday.getMemoText();
            TextPaint textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setTypeface(Typeface.create(mfont, Typeface.NORMAL));
            textPaint.setTextSize(14);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.BLACK);
            // 10 points of padding on each side leave 480 points for the text, matching the offset
            // of 10 used by translate.
            int memoBoxWidth = todayMemo.width()-20;
            StaticLayout memo = new StaticLayout(memoString, textPaint, memoBoxWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            // save and restore undo the translate, so anything drawn later on the page is not
            // shifted.
            canvas.save();
            canvas.translate(todayMemo.left+10, todayMemo.top + 10);
            memo.draw(canvas);
            canvas.restore();
        }

        document.finishPage(page);
    }




    /**
     * Draws one list-style day page: date and title header, merged time rows on the left, To-Do
     * and memo boxes on the right.
     */
    private void buildDayPdfPageType3(int currentYear, int currentDay) {

        /**********PDF Document Type3 *************/
        //create a new page
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();

        // PdfDocument allows one open page at a time; this page is closed by finishPage at the
        // end, so a throw in between leaves it open. pdfCount is the page number and is not
        // changed here.
        page = document.startPage(pageInfo);

        canvas = page.getCanvas();


        printWatermark();

        // paint is shared across pages, so its typeface, alignment, colour and style are reset
        // before drawing.
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);


        //check box Date
        if (booleanCheckeds2[2]) {
            //Date display

            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, currentYear);
            // Year is set before day of year so the day resolves within that year; the lenient
            // Calendar rolls a day past the year's end into the next year. The time of day left
            // from now does not reach the output format.
            calendar.set(Calendar.DAY_OF_YEAR, currentDay);

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy. MM. dd");
            String date = formatter.format(calendar.getTime());

            String day = "";
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    day = getResources().getString(R.string.multi_day_sun);
                    break;
                case Calendar.MONDAY:
                    day = getResources().getString(R.string.multi_day_mon);
                    break;
                case Calendar.TUESDAY:
                    day = getResources().getString(R.string.multi_day_tue);
                    break;
                case Calendar.WEDNESDAY:
                    day = getResources().getString(R.string.multi_day_wed);
                    break;
                case Calendar.THURSDAY:
                    day = getResources().getString(R.string.multi_day_thu);
                    break;
                case Calendar.FRIDAY:
                    day = getResources().getString(R.string.multi_day_fri);
                    break;
                case Calendar.SATURDAY:
                    day = getResources().getString(R.string.multi_day_sat);
                    break;

            }

            paint.setTextSize(pdfDateFontsize);//Size of the Day and Date
            paint.setTextAlign(Paint.Align.RIGHT);
            // Right-aligned at 570, so the date ends 30 from the right edge of the 600-wide page.
            canvas.drawText("Date : " + date + ", " + day, 570, 30, paint);
        }

        //line
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);

        //check box Title
        if (booleanCheckeds2[1]) {
            //Planner Title Display
            paint.setTextSize(pdfTitleFontSize);//Size of the Title
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }


        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);


        //ds-Plan
        canvas.drawText(getResources().getString(R.string.multi_plan), 50, 140, paint);

        //ds-ToDo
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_todo), 350, 140, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rectToDo = new Rect(350, 150, 550, 450); //left.top,right, bottom.
        canvas.drawRect(rectToDo, paint);

        //Memo
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 350, 490, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rectMemo = new Rect(350, 500, 550, 780); //left.top,right, bottom.
        canvas.drawRect(rectMemo, paint);

        //Fill in plannerMemoToday string values;
        plannerMemoToday = dbAdapter.getPlannerMemoTodayData(plannerID, currentYear, currentDay, 1);

        // With no memo record for the day the box stays empty. Text wraps at 180, the 200-wide box
        // less a 10 inset on each side.
        if (plannerMemoToday != null) {
            String mText = plannerMemoToday.getMemoText();
            TextPaint mTextPaint = new TextPaint();
            mTextPaint.setAntiAlias(true);
            mTextPaint.setTypeface(Typeface.create(mfont, Typeface.NORMAL));
            mTextPaint.setTextSize(14);
            mTextPaint.setStyle(Paint.Style.FILL);
            mTextPaint.setColor(Color.BLACK);

            int textWidth = rectMemo.width() - 20;

            StaticLayout mTextLayout = new StaticLayout(mText, mTextPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

            canvas.save();
            canvas.translate(rectMemo.left + 10, rectMemo.top + 10);
            mTextLayout.draw(canvas);
            canvas.restore();
        }


        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, currentYear, currentDay, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();
        plannerTimeList = new ArrayList<>();

        // getToTime(i) is used as an index into plannerTimeList_temp, so it must lie in
        // 0..count-1. Item i's toTime is overwritten with that item's toTime before
        // checkSameText(i) runs; items for which it returns 1 are dropped. Kept items are the same
        // objects, so the overwritten toTime is what gets printed.
        for (int i = 0; i < count; i++) {

            toPosition = getToTime(i);
            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

            if (checkSameText(i) != 1) {
                plannerTimeList.add(plannerTimeList_temp.get(i));
            }
        }
        // count now holds the number of kept rows and sizes the layout below.
        count = plannerTimeList.size();

        //plannerPage
        //plannerPageRect
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Ten rows at 62 run from 160 to 775, inside this box's bottom of 780; 11 or more share
        // 620, e.g. 20 rows get 31 each. With no rows the loop below draws nothing.
        Rect rect = new Rect(50, 150, 335, 780); //left.top,right, bottom.
        canvas.drawRect(rect, paint);

        // fixed row height for short lists, otherwise the rows share the page height
        float heightOfTime = (count < 11) ? 62 : 620.0f / count;


        //Sets the text size and color
        paint.setTextSize(pdfItemFontSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);


        for (int i = 1; i <= count; i++) {

            //Sets the text size and color
            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.BLACK);
            // Called for each row before colorBackground and colorText are read further down.
            setColor(plannerTimeList.get(i - 1).getColor());

            // Row i runs from 160 + h(i-1) to 155 + h·i, leaving a 5-unit gap before the next row;
            // with h = 62, row 1 spans 160 to 217.
            RectF rectF;
            if (i == 1) {
                rectF = new RectF(55, 160 + (heightOfTime * (i - 1)), 330, heightOfTime * i + 155); //left.top, right, bottom
            } else {
                rectF = new RectF(55, 160 + (heightOfTime * (i - 1)), 330, heightOfTime * i + 155); //left.top, right, bottom
            }

            //plannerPageList Rect draw
            if (booleanCheckeds2[3]) {//Color
                // The fill is drawn before the black outline so the outline stays visible on top
                // of it.
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorBackground);
                canvas.drawRect(rectF, paint);
            }
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rectF, paint);

            //plannerItemDoneRect
            paint.setColor((booleanCheckeds2[3]) ? colorText : Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);

            // A 20-unit box centred at h·i + 155 - h/2, close to the row's middle; for h = 62 and
            // i = 1 it spans 176 to 196, and the size-10 "done" label's baseline lands at 206,
            // just below it. The time lines below sit at 10-unit steps around the same point.
            RectF rectF1 = new RectF(290, (heightOfTime * i) + 145 - (heightOfTime / 2), 310, (heightOfTime * i) + 165 - (heightOfTime / 2)); //left.top,right, bottom
            canvas.drawRect(rectF1, paint);

            //done
            paint.setTextSize(10);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getResources().getString(R.string.multi_done), 300, (heightOfTime * i) + 175 - (heightOfTime / 2), paint);

            paint.setTextSize(pdfTimeFontSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);
            //mode
            canvas.drawText(plannerTimeList.get(i - 1).getAmpm(), 70, (heightOfTime * i) + 150 - (heightOfTime / 2), paint);

            //FromTime
            canvas.drawText(plannerTimeList.get(i - 1).getFromTime() + " ~ ", 70, (heightOfTime * i) + 160 - (heightOfTime / 2), paint); //ds-time
            //ToTime
            canvas.drawText(plannerTimeList.get(i - 1).getToTime(), 80, (heightOfTime * i) + 170 - (heightOfTime / 2), paint);


            drawTextPaint2(1, i, 110, 160, 175, heightOfTime, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), "");

            drawTextPaint2(2, i, 120, 160, 170, heightOfTime, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), "");


        }


        /**********PDF Document End *************/
        document.finishPage(page);
    }

    /**
     * Draws one pie-chart day page: each merged time run becomes a slice of the circle, with To-Do
     * and memo boxes below it.
     */
    private void buildDayPdfPageType4(int currentYear, int currentDay) {

        /**********PDF Document Type4 *************/
        //create a new page
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();

        page = document.startPage(pageInfo);

        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);


        /******** PDF Pie Chart Setting Start *******/
        //check box Date
        if (booleanCheckeds2[2]) {

            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, currentYear);
            calendar.set(Calendar.DAY_OF_YEAR, currentDay);

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy. MM. dd");
            String date = formatter.format(calendar.getTime());

            String day = "";
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    day = getResources().getString(R.string.multi_day_sun);
                    break;
                case Calendar.MONDAY:
                    day = getResources().getString(R.string.multi_day_mon);
                    break;
                case Calendar.TUESDAY:
                    day = getResources().getString(R.string.multi_day_tue);
                    break;
                case Calendar.WEDNESDAY:
                    day = getResources().getString(R.string.multi_day_wed);
                    break;
                case Calendar.THURSDAY:
                    day = getResources().getString(R.string.multi_day_thu);
                    break;
                case Calendar.FRIDAY:
                    day = getResources().getString(R.string.multi_day_fri);
                    break;
                case Calendar.SATURDAY:
                    day = getResources().getString(R.string.multi_day_sat);
                    break;
            }

            paint.setTextSize(pdfDateFontsize);//Size of the Day and Date
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + date + ", " + day, 570, 30, paint);
        }

        //line
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);

        //check box Title
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);//Size of the Title
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }


        //Setting angleConstant (degrees per time slot)
        float angleConstant = 0;
        // Degrees per slot: 15, 7.5, 2.5, 3.75 and 1.25. Any other timeType leaves 0, so every
        // slice has zero sweep and every label sits at the top.
        switch (timeType) {
            case 1:
                angleConstant = 360 / 24.0f;
                break;
            case 2:
                angleConstant = 360 / 48.0f;
                break;
            case 3:
                angleConstant = 360 / 144.0f;
                break;
            case 4:
                angleConstant = 360 / 96.0f;
                break;
            case 5:
                angleConstant = 360 / 288.0f;
                break;
        }

        paint.setStyle(Paint.Style.STROKE);

        RectF rectF = new RectF();
        // Centre (300, 360), radius 230; the labels and hour numbers below use the same centre by
        // adding 300 and 360.
        rectF.set(70, 130, 530, 590); // left, top, right, bottom

        canvas.drawArc(rectF, 0, 360, false, paint);

        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, currentYear, currentDay, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();
        plannerTimeList = new ArrayList<>();

        // side of the circle the label goes on; kept from the previous item when timeType is unknown
        int nextKnot = 1;
        for (int i = 0; i < count; i++) {
            toPosition = getToTime(i);
            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

            if (checkSameText(i) != 1) {
                int seq = plannerTimeList_temp.get(i).getSeq();

                // Called for each kept item before colorBackground and colorText are read below.
                setColor(plannerTimeList_temp.get(i).getColor());
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                // Slots start at the top: 270° is 12 o'clock on the canvas, where angles grow
                // clockwise from 3 o'clock. The sweep covers every slot from i through toPosition;
                // e.g. timeType 1, seq 7, run of 3: start 360°, the 3 o'clock point, sweep 45°.
                canvas.drawArc(rectF, (seq - 1) * angleConstant + 270, (toPosition - i + 1) * angleConstant, true, paint);

                if (booleanCheckeds2[3]) {//Color
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    canvas.drawArc(rectF, (seq - 1) * angleConstant + 270, (toPosition - i + 1) * angleConstant, true, paint);
                }

                // The slice's middle slot, seq plus half the run (integer division), is compared
                // with half the slots in a full circle: 12 of 24, 24 of 48, 72 of 144, 48 of 96,
                // 144 of 288. Past that point the slice lies on the left half, since slots run
                // clockwise from the top. E.g. timeType 1, seq 10, run of 6 slots: 10 + 5/2 = 12,
                // not above 12, so side 1.
                switch (timeType) {
                    case 1:
                        nextKnot = ((toPosition - i) / 2) + seq > 12 ? 2 : 1;
                        break;
                    case 2:
                        nextKnot = ((toPosition - i) / 2) + seq > 24 ? 2 : 1;
                        break;
                    case 3:
                        nextKnot = ((toPosition - i) / 2) + seq > 72 ? 2 : 1;
                        break;
                    case 4:
                        nextKnot = ((toPosition - i) / 2) + seq > 48 ? 2 : 1;
                        break;
                    case 5:
                        nextKnot = ((toPosition - i) / 2) + seq > 144 ? 2 : 1;
                        break;
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor((booleanCheckeds2[3]) ? colorText : Color.BLACK);
                paint.setTextSize(pdfItemFontSize);

                // save/restore keeps each label's rotation from carrying into the next item and
                // into the hour numbers.
                canvas.save();
                float x, y;
                // Both branches lay the label roughly along the slice's radius, using the seq of
                // its first and last items, anchored 220 from the centre so it runs inward from
                // just inside the rim at 230. The left half is turned a further 180° and aligned
                // LEFT instead of RIGHT so its text is not upside down. The anchor sits 55% or 45%
                // of the way across the slice; for a 3-slot slice at 15° that is 24.75° or 20.25°
                // past its start.
                if (nextKnot == 1) {
                    paint.setTextAlign(Paint.Align.RIGHT);

                    // define which starting angle(in degree) you want to use.
                    float angleInDegree = (float) ((seq - 1) * angleConstant + 270 + angleConstant * (toPosition - i + 1) / 100 * 55);

                    // calculate the x/y from the centre by getting the angle
                    // and multiply the radius
                    x = (float) (220 * Math.cos(Math.toRadians(angleInDegree)));
                    y = (float) (220 * Math.sin(Math.toRadians(angleInDegree)));

                    canvas.rotate((seq + plannerTimeList_temp.get(toPosition).getSeq()) * angleConstant / 2 - 90, x + 300,
                            y + 360);

                } else {
                    paint.setTextAlign(Paint.Align.LEFT);
                    float angleInDegree = (float) ((seq - 1) * angleConstant + 270 + angleConstant * (toPosition - i + 1) / 100 * 45);

                    x = (float) (220 * Math.cos(Math.toRadians(angleInDegree)));
                    y = (float) (220 * Math.sin(Math.toRadians(angleInDegree)));

                    canvas.rotate((seq + plannerTimeList_temp.get(toPosition).getSeq()) * angleConstant / 2 - 270, x + 300,
                            y + 360);
                }

                canvas.drawText(plannerTimeList_temp.get(i).getPlanText(), x + 300, y + 360, paint);

                canvas.restore();
            }
        }

        //Hour Display
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(pdfTimeFontSize);

        // Hour numbers step 15° from 1 at 15° past the top to 24 at the top, 240 out, just outside
        // the 230 rim. This spacing does not change with timeType. The extra 2 lowers each
        // baseline slightly.
        for (int i = 1; i <= 24; i++) {
            float angleInDegree = (float) (15 * i - 90);

            float x = (float) (240 * Math.cos(Math.toRadians(angleInDegree)));
            float y = (float) (240 * Math.sin(Math.toRadians(angleInDegree)));
            canvas.drawText(i + "", 300 + x, 360 + y + 2, paint);
        }
        /******** PDF Pie Chart Setting Finished *******/

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        //ds-ToDo
        canvas.drawText(getResources().getString(R.string.multi_todo), 60, 640, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rectToDo = new Rect(50, 650, 300, 780); //left.top,right, bottom.
        canvas.drawRect(rectToDo, paint);

        //Memo
        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 320, 640, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rectMemo = new Rect(310, 650, 550, 780); //left.top,right, bottom.
        canvas.drawRect(rectMemo, paint);

        //Fill in plannerMemoToday string values;
        plannerMemoToday = dbAdapter.getPlannerMemoTodayData(plannerID, currentYear, currentDay, 1);

        // With no memo record for the day the box stays empty; here text wraps at 220 of the
        // 240-wide box.
        if (plannerMemoToday != null) {
            String mText = plannerMemoToday.getMemoText();
            TextPaint mTextPaint = new TextPaint();
            mTextPaint.setAntiAlias(true);
            mTextPaint.setTypeface(Typeface.create(mfont, Typeface.NORMAL));
            mTextPaint.setTextSize(14);
            mTextPaint.setStyle(Paint.Style.FILL);
            mTextPaint.setColor(Color.BLACK);

            int textWidth = rectMemo.width() - 20;

            StaticLayout mTextLayout = new StaticLayout(mText, mTextPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

            canvas.save();
            canvas.translate(rectMemo.left + 10, rectMemo.top + 10);
            mTextLayout.draw(canvas);
            canvas.restore();
        }


        /**********PDF Document End *************/
        document.finishPage(page);

    }

    /**
     * The code's 2x group uses white text and every other code uses gray. Unknown codes fall back
     * to btn_default. Needs the fragment attached, since it calls getResources().
     */
    private void setColor(int i) {
        switch(i) {
            case 11: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn11); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 12: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn12); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 13: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn13); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 14: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn14); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 15: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn15); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 16: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn16); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 17: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn17); colorText = getResources().getColor(R.color.textGrayBig); break;

            case 21: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn21); colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 22: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn22); colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 23: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn23); colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 24: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn24); colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 25: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn25); colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 26: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn26); colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 27: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn27); colorText = getResources().getColor(R.color.textWhiteBig); break;

            case 31: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn31); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 32: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn32); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 33: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn33); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 34: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn34); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 35: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn35); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 36: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn36); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 37: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn37); colorText = getResources().getColor(R.color.textGrayBig); break;

            case 41: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn41); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 42: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn42); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 43: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn43); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 44: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn44); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 45: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn45); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 46: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn46); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 47: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn47); colorText = getResources().getColor(R.color.textGrayBig); break;

            case 51: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn51); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 52: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn52); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 53: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn53); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 54: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn54); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 55: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn55); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 56: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn56); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 57: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn57); colorText = getResources().getColor(R.color.textGrayBig); break;

            default: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn_default); colorText = getResources().getColor(R.color.textGrayBig); break;
        }
    }

    /**
     * Changes the shared paint's alignment and size, and these stay set for later drawing.
     */
    private void printWatermark() { // 광고 제거가 아닌 경우에만 출력
        if (!storage.getPurchasedRemoveAds()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(11);
            canvas.drawText("www.planner.example - Make Easy Daily Schedule",550f, 820f,paint );
        }
    }

    /**
     * Same text as printWatermark, drawn at a different anchor point, with the same lasting paint
     * changes.
     */
    private void printWatermark2() { // 광고 제거가 아닌 경우에만 출력
        if (!storage.getPurchasedRemoveAds()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(11);
            canvas.drawText("www.planner.example - Make Easy Daily Schedule",790f, 590f,paint );
        }
    }

    /**
     * Returns 1 when this row continues the block of the row above (same non-null text, seq one
     * higher), else 0. Index 0 always returns 0.
     */
    private int checkSameText(int position) {
        if( position > 0 &&
                plannerTimeList_temp.get(position).getPlanText() != null &&
                plannerTimeList_temp.get(position).getPlanText().equals(plannerTimeList_temp.get(position - 1).getPlanText())
                && (plannerTimeList_temp.get(position).getSeq() - plannerTimeList_temp.get(position - 1).getSeq() == 1) ) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Returns the last index of the block that starts at _position: later rows stay in it while
     * their text equals the start row's text and each seq is exactly one above the previous row's.
     * Example: seqs 3,4,5,7 with the same text at indexes 0..3 give 2. Rows with null text, and
     * the last row, return _position unchanged.
     */
    private int getToTime(int _position) {
        toPosition = _position;

        // Bound keeps _position + j + 1 at or below count - 1, so count must not exceed the list
        // size.
        for (int j = 0; j < count - _position - 1; j++) // fromPosition 부터 count 까지 반복
        {
            String planText = plannerTimeList_temp.get(_position).getPlanText();
            if( plannerTimeList_temp.get(_position).getPlanText() != null ) { // 일정이 null 인 셀은 블록 처리에서 제외
                if (planText.equals(plannerTimeList_temp.get(_position + j + 1).getPlanText())
                        && (plannerTimeList_temp.get(_position + j + 1).getSeq() - plannerTimeList_temp.get(_position + j).getSeq() == 1)) {
                    // 다음 애가 내용이 같고, seq 차이가 1이면 다시 한 칸 더 간다.
                    if (_position + j + 2 == count) { // 마지막 칸까지 같으면 마지막 칸에서 멈춘다.
                        toPosition = _position + j + 1;
                        break;
                    }
                } else { // 다른애거나 seq 차이가 1 이 아니면, 그 직전의 seq 에서 멈춘다.
                    toPosition = _position + j;
                    break;
                }
            }
        }

        return toPosition;
    }

    /**
     * Expects "H:mm"; "3:30" becomes "15:30". The hour does not wrap, so "12:00" becomes "24:00".
     * A non-numeric hour throws NumberFormatException, and text after a second colon is dropped.
     */
    private String add12hour(String _s) {
        String[] hour = _s.split(":");
        hour[0] = Integer.toString(Integer.parseInt(hour[0]) + 12); // 12시간 추가하고
        return hour[0] + ":" + hour[1]; // 형태를 다시 맞춤
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
