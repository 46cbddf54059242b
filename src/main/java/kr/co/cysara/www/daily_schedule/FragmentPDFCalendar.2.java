package kr.co.cysara.www.daily_schedule;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Screen for setting up a calendar PDF export: a weekly picker, a multi-day picker, toggles,
 * layout radio groups and per-element font sizes loaded from AppStorage.
 */
public class FragmentPDFCalendar extends Fragment {

    MainActivity mainActivity;
    View rootView;
    FirebaseEventLogging eventLogging;
    AppStorage storage;
    float density;
    Calendar calendar;
    GridLayout gridLayout1;
    MaterialCalendarView materialCalendarView1, materialCalendarView2;
    CardView cardView1, cardView2;
    CardView linearLayoutWeek, linearLayoutDay;
    LinearLayout linearLayoutFontSize;
    List<CalendarDay> calendarSelectedDayList1;
    Locale locale;
    String displayCountry;
    String country, language;

    int year, fromYear;
    int fromDayOfYear, day;

    DataAdapterCalendar dbAdapter;
    int plannerID;
    Planner planner;

    int weekDayMode = 1; //1: 주별, 2: 일별
    /**
     * Time grid granularity, 1 to 5, taken from the marked planner. When no planner is marked it
     * stays 1, which selects the hourly label and font set 1.
     */
    int timeType = 1;
    int displayTimetype, displayTimetype2;
    int dayOrder;

    int dayCount;
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;

    Button btn_make, btn_share, dateMinus, datePlus, headerMinus, headerPlus;
    Button timeMinus, timePlus, planMinus, planPlus, memoMinus, memoPlus, plannerMinus, plannerPlus;
    Button btn_default;
    Switch sw;
    ToggleButton toggle_week, toggle_name, toggle_date, toggle_color;
    RadioGroup radioGroup1, radioGroup2;
    RadioButton rb_pdf11, rb_pdf12, rb_pdf13, rb_pdf14;
    RadioButton rb_pdf21, rb_pdf22, rb_pdf23, rb_pdf24;

    TextView tv_title, tv_title2, tv_title3, tv_title4, tv_title5, tv_title6, tv_title7;
    TextView tv_selectDays, tv_selectWeek;
    TextView tv_timetype;
    TextView text_timeType, text_dateSize, text_headerSize, text_timeSize, text_planSize, text_memoSize, text_plannerSize;
    TextView tv_date, tv_planner, tv_header, tv_time, tv_plan, tv_memo;
    TextView textTime1, textMon1, textTue1, textWed1, textThu1, textFri1, textSat1, textSun1;

    Typeface mfont;
    int appFontType = 1;

    /**
     * Five stored font-size sets, one per timeType value. The suffix number equals the timeType it
     * belongs to.
     */
    int pdfDateFontsize1, pdfHeaderFontSize1, pdfTimeFontSize1, pdfItemFontSize1, pdfMemoFontsize1;
    int pdfDateFontsize2, pdfHeaderFontSize2, pdfTimeFontSize2, pdfItemFontSize2, pdfMemoFontsize2;
    int pdfDateFontsize3, pdfHeaderFontSize3, pdfTimeFontSize3, pdfItemFontSize3, pdfMemoFontsize3;
    int pdfDateFontsize4, pdfHeaderFontSize4, pdfTimeFontSize4, pdfItemFontSize4, pdfMemoFontsize4;
    int pdfDateFontsize5, pdfHeaderFontSize5, pdfTimeFontSize5, pdfItemFontSize5, pdfMemoFontsize5;

    /**
     * The active font sizes, copied from the set that matches timeType. If timeType is outside 1
     * to 5, none of them are assigned and they stay 0.
     */
    int pdfDateFontsize, pdfHeaderFontSize, pdfTimeFontSize, pdfItemFontSize, pdfMemoFontsize;
    int pdfTitleFontSize1, pdfTitleFontSize2, pdfTitleFontSize3, pdfTitleFontSize4, pdfTitleFontSize5, pdfTitleFontSize;

    /**
     * Created in onCreateView with 8 and 4 entries, all starting TRUE.
     */
    Boolean[] booleanCheckeds;
    Boolean[] booleanCheckeds2;
    Boolean purchased;

    /**
     * Set by radioGroup1 (rb_pdf21 to rb_pdf24 map to 1 to 4). Stays 1 until the user picks
     * another option.
     */
    int pdfType = 1;
    /**
     * Set by radioGroup2 (rb_pdf11 to rb_pdf14 map to 1 to 4). Stays 1 until the user picks
     * another option.
     */
    int weekType = 1;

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

}
