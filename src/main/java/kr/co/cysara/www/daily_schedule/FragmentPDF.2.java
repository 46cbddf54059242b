package kr.co.cysara.www.daily_schedule;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import java.util.Arrays;

/*
 * PDF settings screen. On creation it finds and wires the views, applies fonts and day labels,
 * loads the saved font sizes, and sets the radio group listeners.
 */
public class FragmentPDF extends Fragment {
    DataAdapter dbAdapter;
    AppStorage storage;

    MainActivity mainActivity;
    FirebaseEventLogging eventLogging;

    View rootView;
    float density;

    CardView linearLayoutWeek, linearLayoutDay;
    LinearLayout linearLayoutFontSize;
    ToggleButton toggle_week, toggle_name, toggle_date, toggle_color;
    TextView text_timeType,
            text_dateSize, text_plannerSize, text_headerSize, text_timeSize, text_planSize, text_memoSize;
    TextView tv_title, tv_title2, tv_title3, tv_title4, tv_title5, tv_title6,
        tv_timetype, tv_date, tv_planner, tv_header, tv_time, tv_plan, tv_memo;
    Switch sw;

    int plannerID;
    Planner planner;

    Button btn_make, btn_share, btn_default;
    Button dateMinus, plannerMinus, headerMinus, timeMinus, planMinus, memoMinus;
    Button datePlus, plannerPlus, headerPlus, timePlus, planPlus, memoPlus;

    RadioGroup radioGroup1, radioGroup2;
    RadioButton rb_pdf11, rb_pdf12, rb_pdf13, rb_pdf14;
    RadioButton rb_pdf21, rb_pdf22, rb_pdf23, rb_pdf24;

    /**
     * Defaults used until a stored planner or a radio selection replaces them; 1 is the first
     * option in each group.
     */
    int timeType = 1, pdfType = 1, weekType = 1;
    int appFontType = 1;

    /**
     * Stored per day, with 1 counted as on and 0 as off. Day 1 is Monday, as the day-order mapping
     * below shows.
     */
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    int dayCount;
    Boolean[] booleanCheckeds;
    Boolean[] booleanCheckeds2;
    Typeface mfont;

    Boolean purchased;
    ToggleButton toggle1, toggle2, toggle3, toggle4, toggle5, toggle6, toggle7;

    int pdfDateFontsize;
    int pdfTitleFontSize;
    int pdfHeaderFontSize;
    int pdfTimeFontSize;
    int pdfItemFontSize;
    int pdfMemoFontsize;
    int displayTimetype, displayTimetype2;

    /**
     * One set of six sizes for each time type 1 to 5; only the set for the current timeType is
     * copied into the fields above.
     */
    int pdfDateFontsize1, pdfDateFontsize2, pdfDateFontsize3, pdfDateFontsize4, pdfDateFontsize5;
    int pdfTitleFontSize1, pdfTitleFontSize2, pdfTitleFontSize3, pdfTitleFontSize4, pdfTitleFontSize5;
    int pdfHeaderFontSize1, pdfHeaderFontSize2, pdfHeaderFontSize3, pdfHeaderFontSize4, pdfHeaderFontSize5;
    int pdfTimeFontSize1, pdfTimeFontSize2, pdfTimeFontSize3, pdfTimeFontSize4, pdfTimeFontSize5;
    int pdfItemFontSize1, pdfItemFontSize2, pdfItemFontSize3, pdfItemFontSize4, pdfItemFontSize5;
    int pdfMemoFontsize1, pdfMemoFontsize2, pdfMemoFontsize3, pdfMemoFontsize4, pdfMemoFontsize5;

    int dayOrder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the host is MainActivity; any other host fails this cast. Its mContext is used
        // for storage, logging and the database.
        mainActivity = (MainActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_pdf, container, false);

        // Screen density in pixels per dp, kept for converting dp sizes (1 dp is 2 px when density
        // is 2.0).
        density = getResources().getDisplayMetrics().density;

        storage = new AppStorage(mainActivity.mContext);
        purchased = storage.getPurchasedRemoveAds();

        eventLogging = new FirebaseEventLogging(mainActivity.mContext);
        eventLogging.setLogging("pdf_page_started", "page_started", "X");

        dbAdapter = new DataAdapter(mainActivity.mContext);
        dbAdapter.open();

        // An ID of 0 means no planner is marked. Then planner stays null and timeType keeps its
        // default of 1 (hourly), so later code must not assume planner is loaded.
        plannerID = dbAdapter.getMarkPlannerID();
        if (plannerID != 0) {
            planner = dbAdapter.getPlannerData(plannerID);

            timeType = planner.getTimeType();
        }

        linearLayoutWeek = (CardView) rootView.findViewById(R.id.linear_week);
        linearLayoutDay = (CardView) rootView.findViewById(R.id.linear_day);

        linearLayoutFontSize = (LinearLayout) rootView.findViewById(R.id.linear_fontsize);

        // The screen opens showing the week options with the day card hidden.
        linearLayoutWeek.setVisibility(View.VISIBLE);
        linearLayoutDay.setVisibility(View.GONE);

        sw = (Switch) rootView.findViewById(R.id.sw_pdf);
        // The switch only shows or hides the font size panel. The panel's first visibility comes
        // from the layout, not from the switch's state.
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

        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        tv_title2 = (TextView) rootView.findViewById(R.id.tv_title2);
        tv_title3 = (TextView) rootView.findViewById(R.id.tv_title3);
        tv_title4 = (TextView) rootView.findViewById(R.id.tv_title4);
        tv_title5 = (TextView) rootView.findViewById(R.id.tv_title5);
        tv_title6 = (TextView) rootView.findViewById(R.id.tv_title6);

        tv_timetype = (TextView) rootView.findViewById(R.id.tv_timetype);
        tv_date = (TextView) rootView.findViewById(R.id.tv_date);
        tv_planner = (TextView) rootView.findViewById(R.id.tv_planner);
        tv_header = (TextView) rootView.findViewById(R.id.tv_header);
        tv_time = (TextView) rootView.findViewById(R.id.tv_time);
        tv_plan = (TextView) rootView.findViewById(R.id.tv_plan);
        tv_memo = (TextView) rootView.findViewById(R.id.tv_memo);

        text_timeType = (TextView) rootView.findViewById(R.id.text_timeType);
        text_dateSize = (TextView) rootView.findViewById(R.id.dateSize);
        text_plannerSize = (TextView) rootView.findViewById(R.id.plannerSize);
        text_headerSize = (TextView) rootView.findViewById(R.id.headerSize);
        text_timeSize = (TextView) rootView.findViewById(R.id.timeSize);
        text_planSize = (TextView) rootView.findViewById(R.id.planSize);
        text_memoSize = (TextView) rootView.findViewById(R.id.memoSize);

        // The label is only set for time types 1 to 5; any other value keeps the layout's text.
        if(timeType == 1) text_timeType.setText(R.string.multi_timeType_hour);
        else if (timeType == 2) text_timeType.setText(R.string.multi_timeType_30min);
        else if (timeType == 3) text_timeType.setText(R.string.multi_timeType_10min);
        else if (timeType == 4) text_timeType.setText(R.string.multi_timeType_15min);
        else if (timeType == 5) text_timeType.setText(R.string.multi_timeType_5min);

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
        pdfHeaderFontSize2= storage.getPdfHeaderFontsize2();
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

        // dayCount counts only days stored as exactly 1. It is a field that is never reset here,
        // so it only starts from 0 when the fragment instance is new.
        day1OnOff = storage.getDay1OnOff();
        if (day1OnOff == 1) dayCount++;
        day2OnOff = storage.getDay2OnOff();
        if (day2OnOff == 1) dayCount++;
        day3OnOff = storage.getDay3OnOff();
        if (day3OnOff == 1) dayCount++;
        day4OnOff = storage.getDay4OnOff();
        if (day4OnOff == 1) dayCount++;
        day5OnOff = storage.getDay5OnOff();
        if (day5OnOff == 1) dayCount++;
        day6OnOff = storage.getDay6OnOff();
        if (day6OnOff == 1) dayCount++;
        day7OnOff = storage.getDay7OnOff();
        if (day7OnOff == 1) dayCount++;

        // The make, share, default, minus/plus and toggle buttons all share the single onClick
        // listener, which tells them apart by view.
        btn_make = (Button) rootView.findViewById(R.id.btn_make);
        btn_make.setOnClickListener(onClick);
        btn_share = (Button) rootView.findViewById(R.id.btn_share);
        btn_share.setOnClickListener(onClick);

        btn_default = (Button) rootView.findViewById(R.id.btn_default);
        dateMinus = (Button) rootView.findViewById(R.id.dateminus);
        plannerMinus = (Button) rootView.findViewById(R.id.plannerminus);
        headerMinus = (Button) rootView.findViewById(R.id.headerminus);
        timeMinus = (Button) rootView.findViewById(R.id.timeminus);
        planMinus = (Button) rootView.findViewById(R.id.planminus);
        memoMinus = (Button) rootView.findViewById(R.id.memominus);

        datePlus = (Button) rootView.findViewById(R.id.dateplus);
        plannerPlus = (Button) rootView.findViewById(R.id.plannerplus);
        headerPlus = (Button) rootView.findViewById(R.id.headerplus);
        timePlus = (Button) rootView.findViewById(R.id.timeplus);
        planPlus = (Button) rootView.findViewById(R.id.planplus);
        memoPlus = (Button) rootView.findViewById(R.id.memoplus);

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

        toggle_week = (ToggleButton) rootView.findViewById(R.id.toggle_week);
        toggle_name = (ToggleButton) rootView.findViewById(R.id.toggle_name);
        toggle_date = (ToggleButton) rootView.findViewById(R.id.toggle_date);
        toggle_color = (ToggleButton) rootView.findViewById(R.id.toggle_color);
        toggle1 = (ToggleButton) rootView.findViewById(R.id.toggle1);
        toggle2 = (ToggleButton) rootView.findViewById(R.id.toggle2);
        toggle3 = (ToggleButton) rootView.findViewById(R.id.toggle3);
        toggle4 = (ToggleButton) rootView.findViewById(R.id.toggle4);
        toggle5 = (ToggleButton) rootView.findViewById(R.id.toggle5);
        toggle6 = (ToggleButton) rootView.findViewById(R.id.toggle6);
        toggle7 = (ToggleButton) rootView.findViewById(R.id.toggle7);

        toggle_week.setOnClickListener(onClick);
        toggle_name.setOnClickListener(onClick);
        toggle_date.setOnClickListener(onClick);
        toggle_color.setOnClickListener(onClick);
        toggle1.setOnClickListener(onClick);
        toggle2.setOnClickListener(onClick);
        toggle3.setOnClickListener(onClick);
        toggle4.setOnClickListener(onClick);
        toggle5.setOnClickListener(onClick);
        toggle6.setOnClickListener(onClick);
        toggle7.setOnClickListener(onClick);

        rb_pdf11 = (RadioButton) rootView.findViewById(R.id.rb_pdf11);
        rb_pdf12 = (RadioButton) rootView.findViewById(R.id.rb_pdf12);
        rb_pdf13 = (RadioButton) rootView.findViewById(R.id.rb_pdf13);
        rb_pdf14 = (RadioButton) rootView.findViewById(R.id.rb_pdf14);

        rb_pdf21 = (RadioButton) rootView.findViewById(R.id.rb_pdf21);
        rb_pdf22 = (RadioButton) rootView.findViewById(R.id.rb_pdf22);
        rb_pdf23 = (RadioButton) rootView.findViewById(R.id.rb_pdf23);
        rb_pdf24 = (RadioButton) rootView.findViewById(R.id.rb_pdf24);

        radioGroup1 = (RadioGroup) rootView.findViewById(R.id.radioGroup1);
        radioGroup2 = (RadioGroup) rootView.findViewById(R.id.radioGroup2);

        appFontType = storage.getAppFontType();

        // 0 selects the system default typeface. Any value other than 0 to 4 falls back to the
        // same font as 1.
        if (appFontType == 0) mfont = Typeface.DEFAULT;
        else if (appFontType == 1) mfont = getResources().getFont(R.font.cookierunregular);
        else if (appFontType == 2) mfont = getResources().getFont(R.font.nanumbarungothic);
        else if (appFontType == 3) mfont = getResources().getFont(R.font.hangeulnuri);
        else if (appFontType == 4) mfont = getResources().getFont(R.font.heiroflightregular);
        else mfont = getResources().getFont(R.font.cookierunregular);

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
        rb_pdf14.setTypeface(mfont);

        rb_pdf21.setTypeface(mfont);
        rb_pdf22.setTypeface(mfont);
        rb_pdf23.setTypeface(mfont);
        rb_pdf24.setTypeface(mfont);

        btn_default.setTypeface(mfont);
        btn_make.setTypeface(mfont);
        btn_share.setTypeface(mfont);

        // Slots 1 to 7 match toggle1 to toggle7 by screen position, not by stored day. Slot 0 is
        // never written and stays TRUE, so loops over the days must start at 1.
        booleanCheckeds = new Boolean[8];
        // Four entries that all start TRUE; nothing in this method clears any of them.
        booleanCheckeds2 = new Boolean[4];

        // Every slot starts TRUE and the day branches below only clear slots, so a day whose value
        // is neither 0 nor 1 counts as checked here.
        Arrays.fill(booleanCheckeds, Boolean.TRUE);
        Arrays.fill(booleanCheckeds2, Boolean.TRUE);

        // The day order only decides which label each toggle shows and which stored day it
        // reflects. Any value other than 1 gives the Sunday-first layout.
        if (dayOrder == 1) {
            // The on and off texts are set to the same label so the caption stays fixed when the
            // toggle is checked or unchecked. setText covers the caption that shows before the
            // first change.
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

            // With Monday first, toggleN and booleanCheckeds[N] follow dayNOnOff directly, so day1
            // to day7 run Monday to Sunday. Only a stored 0 unchecks a toggle; any other value
            // leaves it as the layout set it.
            if (day1OnOff == 0) {
                toggle1.setChecked(false);
                booleanCheckeds[1] = false;
            }

            if (day2OnOff == 0) {
                toggle2.setChecked(false);
                booleanCheckeds[2] = false;
            }

            if (day3OnOff == 0) {
                toggle3.setChecked(false);
                booleanCheckeds[3] = false;
            }

            if (day4OnOff == 0) {
                toggle4.setChecked(false);
                booleanCheckeds[4] = false;
            }

            if (day5OnOff == 0) {
                toggle5.setChecked(false);
                booleanCheckeds[5] = false;
            }

            if (day6OnOff == 0) {
                toggle6.setChecked(false);
                booleanCheckeds[6] = false;
            }

            if (day7OnOff == 0) {
                toggle7.setChecked(false);
                booleanCheckeds[7] = false;
            }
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

            // With Sunday first, every toggle sits one place after its stored day, so toggle1
            // reads day7OnOff (Sunday) and toggle2 to toggle7 read day1OnOff to day6OnOff.
            // Example: if only day7OnOff is 0, toggle1 and booleanCheckeds[1] are cleared, not
            // toggle7.
            if (day7OnOff == 0) {
                toggle1.setChecked(false);
                booleanCheckeds[1] = false;
            }

            if (day1OnOff == 0) {
                toggle2.setChecked(false);
                booleanCheckeds[2] = false;
            }

            if (day2OnOff == 0) {
                toggle3.setChecked(false);
                booleanCheckeds[3] = false;
            }

            if (day3OnOff == 0) {
                toggle4.setChecked(false);
                booleanCheckeds[4] = false;
            }

            if (day4OnOff == 0) {
                toggle5.setChecked(false);
                booleanCheckeds[5] = false;
            }

            if (day5OnOff == 0) {
                toggle6.setChecked(false);
                booleanCheckeds[6] = false;
            }

            if (day6OnOff == 0) {
                toggle7.setChecked(false);
                booleanCheckeds[7] = false;
            }
        }

        // Each time type keeps its own stored set of six PDF font sizes, and this copies the
        // matching set into the working fields. Example: with timeType 3 the pdfXxx...3 values are
        // used. Any other timeType leaves all six at 0.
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

        // Must run after the active font sizes above are chosen, because the size labels come from
        // those fields.
        setSettingText();

        // Closed only after every planner read and setSettingText have finished. The listeners set
        // below only change fields and do not touch the database.
        dbAdapter.close();

        // radioGroup1 sets pdfType from the rb_pdf2x buttons, and radioGroup2 sets weekType from
        // the rb_pdf1x buttons. The listeners only fire on later changes, so until the user picks
        // a button both fields keep their default of 1, whatever the layout shows as checked.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside the four cases leaves pdfType unchanged.
                switch(checkedId){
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
                // An id outside the four cases leaves weekType unchanged.
                switch(checkedId){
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
