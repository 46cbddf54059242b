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
import java.util.Calendar;
import java.util.List;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import java.util.Arrays;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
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
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import java.util.ArrayList;
import androidx.core.content.ContextCompat;

public class FragmentPDF extends Fragment {

    /**
     * Host activity, cast from getActivity in onCreateView; its mContext field is the context
     * handed to storage, the database adapter, the logging helper, toasts, color lookups and
     * FileProvider, so it must be set before any of those are created.
     */
    MainActivity mainActivity;
    /**
     * Logging helper created in onCreateView; it records the page opening, each make or share
     * click, and which day or week layout number was produced, so it must exist before the first
     * click reaches createPdf.
     */
    FirebaseEventLogging eventLogging;
    View rootView;
    Resources resources;
    /**
     * Database adapter opened in onCreateView to find the marked planner; the page builders call
     * it again for every page they draw to fetch that planner's time rows for one weekday.
     */
    DataAdapter dbAdapter;
    /**
     * The marked planner, loaded only when plannerID is not 0. Every page builder reads its name
     * and its from and to times; the make and share cases stop with a toast when plannerID is 0,
     * so no builder runs while this is unset.
     */
    Planner planner;

    int position;
    /**
     * Index of the last row in the current run of identical plan text. getToTime writes it both as
     * this field and as its return value; the list and circle builders then read it to copy the
     * run's end time and to size wedges.
     */
    int toPosition;
    int differPosition;
    /**
     * Display density from the fragment's resources; loadBanner multiplies the ad height in dp by
     * it to get the pixel height of the ad container.
     */
    float density;
    int adsLoadCount = 0;
    int rewardDone = 0;
    int color = 1;
    /**
     * Time step of the marked planner, matched in onCreateView to the labels for hour, 30, 10, 15
     * and 5 minutes (values 1, 2, 3, 4, 5). It selects the active font-size set, the row
     * thresholds for the 12-hour adjustment, the time-column grouping and the degrees per row in
     * the circle layouts. It stays at 1 when no planner is marked.
     */
    int timeType = 1;
    /**
     * Day layout number set by the radioGroup1 listener from rb_pdf21..rb_pdf24 (1 to 4);
     * createPdf uses it to pick buildDayPdfPageType1..4 for every checked day.
     */
    int pdfType = 1;
    /**
     * Week layout number set by the radioGroup2 listener from rb_pdf11..rb_pdf14 (1 to 4);
     * createPdf uses it to pick buildWeekPdfPage1..4 when the week flag is on.
     */
    int weekType = 1;
    /**
     * Stored font choice: 0 selects Typeface.DEFAULT, 1 to 4 select bundled font resources, and
     * any other value falls back to the same font as 1.
     */
    int appFontType = 1;
    /**
     * Number of weekdays whose stored switch is exactly 1. Week layouts 1 and 4 divide their day
     * area by it to size each column and use it again to draw the column boundaries.
     */
    int dayCount;

    private AdView mAdView;

    Typeface typeface;

    /**
     * Remove-ads flag read once in onCreateView; the watermark methods query storage again on
     * every page rather than using this copy.
     */
    Boolean purchased;
    PlannerTime plannerTime;
    /**
     * Rows drawn by the current day page, or the collapsed list of one entry per run of equal plan
     * text built by the list and circle layouts from plannerTimeList_temp.
     */
    public List<PlannerTime> plannerTimeList;
    /**
     * Id of the last clicked view, stored before onClick's switch. createPdf reads it after the
     * file is written to choose between opening a viewer (btn_make) and sharing (btn_share).
     */
    int viewGetID;
    Button btn_make, btn_share, btn_default;

    RadioGroup radioGroup1, radioGroup2;
    RadioButton rb_pdf11, rb_pdf12, rb_pdf13, rb_pdf14;
    RadioButton rb_pdf21, rb_pdf22, rb_pdf23, rb_pdf24;

    ToggleButton toggle_week, toggle_name, toggle_date, toggle_color;
    /**
     * Seven day toggles in on-screen order; their labels and initial checked states are set in
     * onCreateView according to dayOrder, so toggle1 is Monday in Monday-first order and Sunday
     * otherwise.
     */
    ToggleButton toggle1, toggle2, toggle3, toggle4, toggle5, toggle6, toggle7;

    /**
     * Option cards: the week card is shown while the week toggle is on and the day card while it
     * is off; onClick swaps their visibility together with the radio buttons.
     */
    CardView linearLayoutWeek, linearLayoutDay;

    /**
     * Day selection: slots 1 to 7 mirror toggle1..toggle7 in on-screen order, so slot 1 means
     * Monday or Sunday depending on dayOrder; createPdf converts each checked slot back to a
     * planner day number before building its page.
     */
    Boolean[] booleanCheckeds;
    /**
     * Page options: [0] builds one week page instead of day pages, [1] prints the planner name,
     * [2] prints the date line, [3] fills cells with each item's background color and uses the
     * matching text color.
     */
    Boolean[] booleanCheckeds2;

    Button dateMinus, datePlus, headerMinus, headerPlus, timeMinus, timePlus, planMinus, planPlus, memoMinus, memoPlus, plannerMinus, plannerPlus;

    TextView tv_date, tv_header, tv_time, tv_plan, tv_memo, tv_planner, tv_timetype;
    TextView tv_title, tv_title2, tv_title3, tv_title4, tv_title5, tv_title6;
    TextView text_dateSize, text_headerSize, text_timeSize, text_timeType, text_planSize, text_memoSize, text_plannerSize;
    /**
     * Panel holding the font-size controls; only the switch sw shows or hides it, and hiding it
     * keeps the current sizes.
     */
    LinearLayout linearLayoutFontSize;
    Switch sw;
    /**
     * plannerID is the marked planner, 0 when none. displayTimetype 2 makes every builder add 12
     * to the hour of rows whose seq passes a step-specific threshold. displayTimetype2 1 prints
     * time labels as 'from ~ to'; any other value prints the start time only.
     */
    int plannerID, displayTimetype, displayTimetype2;

    /**
     * Settings store created in onCreateView; it supplies display options, weekday switches and
     * the five font-size sets, receives saved sizes from setSettingStorage, and is queried again
     * by the watermark methods on every page.
     */
    AppStorage storage;

    FrameLayout adContainerView;
    AdView adView;

    /**
     * Only forwards to the superclass; view lookup, storage reads and listener wiring all happen
     * in onCreateView, where the inflated views exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    //pdf 페이지 구성을 위한 변수들
    PdfDocument.Page page;
    /**
     * One document per createPdf call. Each builder starts and finishes exactly one page on it,
     * and createPdf closes it after writing or after a write failure.
     */
    android.graphics.pdf.PdfDocument document;
    /**
     * Row count shared by the builders and by getToTime, whose loop bound reads this field.
     * Builders that collapse runs set it to plannerTimeList_temp.size() first and afterwards reset
     * it to the size of the collapsed list.
     */
    int count;
    /**
     * Page info of the page being drawn; rebuilt by every builder with its own page size and the
     * current pdfCount as page number.
     */
    PdfDocument.PageInfo pageInfo;
    /**
     * Canvas of the open page, replaced by every builder; drawTextPaint, drawTextPaint2,
     * drawTextPaint4, buildSmallCirclePlanner and the watermark methods draw on whatever page set
     * it last.
     */
    Canvas canvas;
    /**
     * Single Paint created in createPdf and shared by all builders and the watermark methods. Its
     * color, size, alignment and style carry over from one drawing step and one page to the next,
     * so each step sets the attributes it needs before drawing.
     */
    Paint paint;
    Bitmap bitmapWatermark;
    Rect dst;
    /**
     * Active font sizes copied from one of the five suffixed sets according to timeType; the plus
     * and minus buttons edit these, and setSettingStorage saves them back into the same set.
     */
    int pdfDateFontsize, pdfHeaderFontSize, pdfTimeFontSize, pdfItemFontSize, pdfMemoFontsize, pdfTitleFontSize;
    /**
     * Set by setColor from an item's color code; each builder calls setColor for the row before it
     * reads either value.
     */
    int colorBackground, colorText;
    /**
     * Stored weekday switches, day1 for Monday through day7 for Sunday, as the week headers pair
     * them. A value of 1 includes that day as a column in week layouts 1 and 4; a value of 0
     * unchecks its toggle.
     */
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    Typeface mfont;
    /**
     * Week pages fetch one list per planner day 1 to 7; the row loops index every list with the
     * same row number, and count is taken from list 1. plannerTimeList_temp holds the raw rows
     * that getToTime and checkSameText walk.
     */
    public List<PlannerTime> plannerTimeList_temp, plannerTimeList1, plannerTimeList2, plannerTimeList3, plannerTimeList4, plannerTimeList5, plannerTimeList6, plannerTimeList7;
    /**
     * 1 puts Monday first in the toggles, week headers and week columns; any other value puts
     * Sunday first.
     */
    int dayOrder;
    /**
     * Calendar used by the day pages to find the date of the next occurrence of the page's
     * weekday.
     */
    Calendar calendar;
    /**
     * Five stored font-size sets, suffix 1 to 5 matching timeType, so each time step keeps its own
     * date, header, time, item, memo and title sizes.
     */
    int pdfDateFontsize1, pdfDateFontsize2, pdfDateFontsize3, pdfDateFontsize4, pdfDateFontsize5;
    int pdfHeaderFontSize1, pdfHeaderFontSize2, pdfHeaderFontSize3, pdfHeaderFontSize4, pdfHeaderFontSize5;
    int pdfTimeFontSize1, pdfTimeFontSize2, pdfTimeFontSize3, pdfTimeFontSize4, pdfTimeFontSize5;
    int pdfItemFontSize1, pdfItemFontSize2, pdfItemFontSize3, pdfItemFontSize4, pdfItemFontSize5;
    int pdfMemoFontsize1, pdfMemoFontsize2, pdfMemoFontsize3, pdfMemoFontsize4, pdfMemoFontsize5;
    int pdfTitleFontSize1, pdfTitleFontSize2, pdfTitleFontSize3, pdfTitleFontSize4, pdfTitleFontSize5;
    /**
     * Page number passed to PageInfo; createPdf resets it to 0 and increments it before each page
     * is built, so pages are numbered from 1.
     */
    int pdfCount;


    /**
     * One listener for every button and toggle of the page: toggles copy their state into the
     * option arrays, plus and minus buttons adjust and save one font size, btn_default restores
     * the defaults, and make or share build the PDF.
     */
    final View.OnClickListener onClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // only toggle buttons carry a checked state
            boolean on = (v instanceof ToggleButton) && ((ToggleButton) v).isChecked();
            // Stored before the switch because createPdf, reached from the make or share case,
            // reads it afterwards to decide between opening a viewer and sharing.
            viewGetID = v.getId();

            switch (v.getId()) {
                // Day toggles write their state into the slot with the toggle's number; createPdf
                // later maps each slot to a planner day using dayOrder.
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
                // The color toggle sets slot 3, which every builder tests before filling cell
                // backgrounds and before switching text to colorText.
                case R.id.toggle_color:
                    booleanCheckeds2[3] = on;
                    break;
                // Slot 1 controls whether the planner name is printed above the title line.
                case R.id.toggle_name:
                    booleanCheckeds2[1] = on;
                    break;
                // Slot 2 controls the date line at the top right of each page.
                case R.id.toggle_date:
                    booleanCheckeds2[2] = on;
                    break;
                // Slot 0 switches between one week page and one page per checked day.
                case R.id.toggle_week:
                    booleanCheckeds2[0] = on;

                    // Both groups are cleared before one button is re-checked. clearCheck reports
                    // id -1, which matches no listener case and leaves the type alone; the
                    // following setChecked on rb_pdf11 or rb_pdf21 reaches the group listeners
                    // from onCreateView, which set weekType or pdfType back to 1.
                    radioGroup2.clearCheck();
                    radioGroup1.clearCheck();

                    // Week mode: only the week layouts are selectable, with layout 1 pre-selected;
                    // the day layouts are disabled and unchecked.
                    if (on) {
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
                        // Day mode: week layouts disabled and unchecked, day layouts enabled with
                        // layout 1 checked.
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

                case R.id.timeplus:

                    // Each plus or minus case changes one active size by 1, with no range check in
                    // this method, saves all six active sizes into the stored set for the current
                    // timeType, then refreshes the size labels. Example: timeType 3 with time size
                    // 10 becomes 11 and is written through setPdfTimeFontsize3.
                    pdfTimeFontSize++;
                    setSettingStorage(timeType);
                    setSettingText();
                    break;

                case R.id.timeminus:

                    // Decrements follow the same save-then-display order; the stored value for
                    // this time step changes at once, so the page opens with it next time.
                    pdfTimeFontSize--;
                    setSettingStorage(timeType);
                    setSettingText();
                    break;

                case R.id.dateplus:

                    // The date size is used for the top-right date line on every layout.
                    pdfDateFontsize++;
                    setSettingStorage(timeType);
                    setSettingText();
                    break;

                case R.id.dateminus:

                    pdfDateFontsize--;
                    setSettingStorage(timeType);
                    setSettingText();
                    break;

                case R.id.headerplus:

                    // The header size drives the white labels in the gray header rows and the
                    // weekday names of the list and circle week layouts.
                    pdfHeaderFontSize++;
                    setSettingStorage(timeType);
                    setSettingText();
                    break;

                case R.id.headerminus:

                    pdfHeaderFontSize--;
                    setSettingStorage(timeType);
                    setSettingText();
                    break;

                case R.id.planplus:

                    // The item size is used for plan text in grid cells and in the day layouts;
                    // list layout 2 prints it one point smaller.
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

                    // The memo size is used for remarks in the day layouts; list layout 2 prints
                    // it two points smaller.
                    pdfMemoFontsize++;
                    setSettingStorage(timeType);
                    setSettingText();
                    break;

                case R.id.memominus:

                    pdfMemoFontsize--;
                    setSettingStorage(timeType);
                    setSettingText();
                    break;

                case R.id.plannerplus:

                    // The title size is used for the planner name on the day pages and week
                    // layouts 1 to 4.
                    pdfTitleFontSize++;
                    setSettingStorage(timeType);
                    setSettingText();
                    break;

                case R.id.plannerminus:

                    pdfTitleFontSize--;
                    setSettingStorage(timeType);
                    setSettingText();
                    break;

                case R.id.btn_default:
                    // Restores built-in sizes for the current time step and saves them, then shows
                    // them. For a timeType outside 1 to 5 the sizes stay as they were and nothing
                    // is saved.
                    setSettingDefault();
                    setSettingText();
                    break;

                case R.id.btn_make:
                    // With no marked planner this toast ends the make case. Otherwise control
                    // continues into the share case, where viewGetID still holds btn_make, so
                    // createPdf opens a viewer instead of sharing.
                    if (plannerID == 0) {
                        Toast.makeText(mainActivity.mContext, getString(R.string.multi_cannot_pdf_message), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // falls through to btn_share

                case R.id.btn_share:
                    // For share, and for make after falling through, a missing planner stops here;
                    // otherwise the action counter grows by 5 before the selection is checked.
                    if (plannerID == 0) {
                        Toast.makeText(mainActivity.mContext, getString(R.string.multi_cannot_share_message), Toast.LENGTH_SHORT).show();
                        break;
                    } else {

                        //action count 추가
                        storage.setActionCount(storage.getActionCount() + 5);

                        // Counts selected targets: the week flag counts as one and each checked
                        // day adds one. Week mode therefore always passes, while day mode with no
                        // day checked shows the unchecked message and builds nothing.
                        int count = 0;
                        if (booleanCheckeds2[0]) count++;
                        for (int i = 1; i < 8; i++) {
                            if (booleanCheckeds[i]) count++;
                        }

                        if (count != 0) {
                            // createPdf builds, writes and opens or shares the file within this
                            // click, on the thread that delivered it.
                            createPdf();

                        } else {
                            Toast.makeText(getActivity().getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;

            }
        }
    };



    /**
     * Inflates the layout, loads the marked planner and stored options, wires all listeners, then
     * sets toggle labels and states and the active font sizes. The toggle setup needs the day
     * switches and dayOrder read earlier, and the font-size choice needs timeType from the
     * planner, so this order is required.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainActivity = (MainActivity) getActivity();
        // Inflated without attaching; the fragment container attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_pdf, container, false);

        density = getResources().getDisplayMetrics().density;

        // Storage opened early because the remove-ads flag is read right away.
        storage = new AppStorage(mainActivity.mContext);
        purchased = storage.getPurchasedRemoveAds();

        eventLogging = new FirebaseEventLogging(mainActivity.mContext);
        // Logs that the PDF page was opened, once per view creation.
        eventLogging.setLogging("pdf_page_started", "page_started", "X");

        dbAdapter = new DataAdapter(mainActivity.mContext);
        // Opened for the planner lookup below and closed again near the end of this method.
        dbAdapter.open();

        // A result of 0 is treated as no planner: planner stays unset and timeType keeps its
        // previous value, and the make and share buttons later stop with a toast.
        plannerID = dbAdapter.getMarkPlannerID();
        if (plannerID != 0) {
            planner = dbAdapter.getPlannerData(plannerID);

            timeType = planner.getTimeType();
        }

        linearLayoutWeek = (CardView) rootView.findViewById(R.id.linear_week);
        linearLayoutDay = (CardView) rootView.findViewById(R.id.linear_day);

        linearLayoutFontSize = (LinearLayout) rootView.findViewById(R.id.linear_fontsize);

        // The week card starts visible, matching the week flag, which starts as TRUE further down.
        linearLayoutWeek.setVisibility(View.VISIBLE);
        linearLayoutDay.setVisibility(View.GONE);

        sw = (Switch) rootView.findViewById(R.id.sw_pdf);
        // The switch only shows or hides the font-size panel; it changes no stored setting and no
        // size.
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

        // Shows the planner's time step; a value outside 1 to 5 leaves the label as inflated.
        if(timeType == 1) text_timeType.setText(R.string.multi_timeType_hour);
        else if (timeType == 2) text_timeType.setText(R.string.multi_timeType_30min);
        else if (timeType == 3) text_timeType.setText(R.string.multi_timeType_10min);
        else if (timeType == 4) text_timeType.setText(R.string.multi_timeType_15min);
        else if (timeType == 5) text_timeType.setText(R.string.multi_timeType_5min);

        storage = new AppStorage(mainActivity.mContext);
        // Display settings: displayTimetype turns on the 12-hour adjustment of row hours and
        // displayTimetype2 chooses between range and start-only time labels.
        displayTimetype = storage.getDisplayTimeType();
        displayTimetype2 = storage.getDisplayTimeType2();

        // 1 means Monday-first order in toggles and week pages; other values mean Sunday-first.
        dayOrder = storage.getDisplayDayOrder();

        // All five font-size sets are loaded so the active set can be picked below by timeType and
        // so setSettingStorage writes back into the matching one.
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

        // dayCount counts only days stored as exactly 1. It is reset here first, so a recreated
        // view counts again from 0.
        dayCount = 0;
        // Each switch is kept in a field because week layouts 1 and 4 test it again for every
        // header and every row; the toggle setup below turns a toggle off only when its switch is
        // 0.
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

        btn_make = (Button) rootView.findViewById(R.id.btn_make);
        // Make and share use the same listener; createPdf later tells them apart through
        // viewGetID.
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

        // The default button and all twelve plus and minus buttons route to onClick, which edits
        // the active sizes and saves them.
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

        // Option and day toggles also use onClick, which copies each toggle's checked state into
        // booleanCheckeds or booleanCheckeds2.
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

        // radioGroup1 holds the day layouts rb_pdf21..24 and radioGroup2 the week layouts
        // rb_pdf11..14, as the listeners set at the end of this method show.
        radioGroup1 = (RadioGroup) rootView.findViewById(R.id.radioGroup1);
        radioGroup2 = (RadioGroup) rootView.findViewById(R.id.radioGroup2);

        appFontType = storage.getAppFontType();

        // mfont is also set on paint and on every TextPaint in the page builders, so the PDF text
        // uses the same font as the screen.
        if (appFontType == 0) mfont = Typeface.DEFAULT;
        else if (appFontType == 1) mfont = getResources().getFont(R.font.cookierunregular);
        else if (appFontType == 2) mfont = getResources().getFont(R.font.nanumbarungothic);
        else if (appFontType == 3) mfont = getResources().getFont(R.font.hangeulnuri);
        else if (appFontType == 4) mfont = getResources().getFont(R.font.heiroflightregular);
        else mfont = getResources().getFont(R.font.cookierunregular);

        // Applies the chosen font to every label, toggle, radio button and button of the page.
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

        // Sized 8 and 4 so slots 1 to 7 and 0 to 3 can be indexed directly. Filling with TRUE
        // starts every day and every page option as selected before the switches below turn some
        // days off; without the fill the boxed entries would be null and unboxing them in
        // onClick's readers and createPdf would throw.
        booleanCheckeds = new Boolean[8];
        booleanCheckeds2 = new Boolean[4];

        Arrays.fill(booleanCheckeds, Boolean.TRUE);
        Arrays.fill(booleanCheckeds2, Boolean.TRUE);

        // Monday-first order: toggle1..toggle7 are labeled Monday..Sunday and toggle i follows day
        // i's stored switch.
        if (dayOrder == 1) {
            toggle1.setText(R.string.multi_day_monday);
            // On and off texts are both the day name, so a toggle keeps its label in either state
            // and only its checked look changes.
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

            // A day whose switch is 0 starts unchecked and out of the day pages; any other value
            // keeps the TRUE default and the toggle's inflated state.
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
            // Sunday-first order: toggle1 is Sunday and toggle2..toggle7 are Monday..Saturday.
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

            // Slots shift by one here: toggle1 follows day7 (Sunday) and toggle i follows day i-1.
            // createPdf undoes the shift when it maps a checked slot back to a planner day.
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

        // Copies the stored set for this time step into the active sizes. If timeType is outside 1
        // to 5 the active sizes keep their previous values, which are 0 on a fresh fragment.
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

        // Shows the active sizes in their labels so the screen matches what the next PDF will use.
        setSettingText();

        dbAdapter.close();

        // Day layout choice: only rb_pdf21..24 set pdfType; any other id, including -1 from
        // clearCheck, leaves it as it was.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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

        // Week layout choice: only rb_pdf11..14 set weekType, following the same pattern as the
        // day layout listener.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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


    /**
     * Builds an ad request, sizes the ad view and its container for an adaptive banner, then
     * loads. The container height in pixels is the banner height in dp times density; a banner
     * that reports 60 dp at density 3.0 gets a 180-pixel container.
     */
    private void loadBanner( ) {
        AdRequest adRequest = new AdRequest.Builder( ).build( );

        AdSize adSize = getAdSize( );
        adView.setAdSize( adSize );
        int adHeightPixel = Math.round( adSize.getHeight( ) * density );
        adContainerView.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, adHeightPixel ) );

        adView.loadAd( adRequest );
    }
    /**
     * Converts the screen width from pixels to dp, the unit the adaptive banner size call expects.
     * Example: 1080 pixels at density 2.625 gives 411.43, cast down to 411 dp.
     */
    private AdSize getAdSize( ) {
        Display display = getActivity( ).getWindowManager( ).getDefaultDisplay( );
        DisplayMetrics outMetrics = new DisplayMetrics( );
        display.getMetrics( outMetrics );

        float widthPixels = outMetrics.widthPixels;
        float adDensity = outMetrics.density;
        int adWidth = (int) (widthPixels / adDensity );

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( mainActivity.mContext, adWidth );
    }
    /**
     * Mirrors the six active sizes into their labels; called after every size change and after
     * defaults are restored.
     */
    private void setSettingText( ) {
        text_dateSize.setText( String.valueOf( pdfDateFontsize ) );
        text_plannerSize.setText( String.valueOf( pdfTitleFontSize ) );
        text_headerSize.setText( String.valueOf( pdfHeaderFontSize ) );
        text_timeSize.setText( String.valueOf( pdfTimeFontSize ) );
        text_planSize.setText( String.valueOf( pdfItemFontSize ) );
        text_memoSize.setText( String.valueOf( pdfMemoFontsize ) );
    }
    /**
     * Resets the active sizes to built-in defaults for the current time step and saves them. Steps
     * 1 and 2 use item 10 and memo 9, steps 3 to 5 use 8 for both; date 12, title 30, header 14
     * and time 10 are the same for every step.
     */
    private void setSettingDefault( ) {
        if( timeType == 1 ) {
            pdfDateFontsize = 12; pdfTitleFontSize = 30; pdfHeaderFontSize = 14; pdfTimeFontSize = 10; pdfItemFontSize = 10; pdfMemoFontsize = 9;
        } else if( timeType == 2 ) {
            pdfDateFontsize = 12; pdfTitleFontSize = 30; pdfHeaderFontSize = 14; pdfTimeFontSize = 10; pdfItemFontSize = 10; pdfMemoFontsize = 9;
        } else if( timeType == 3 ) {
            pdfDateFontsize = 12; pdfTitleFontSize = 30; pdfHeaderFontSize = 14; pdfTimeFontSize = 10; pdfItemFontSize = 8; pdfMemoFontsize = 8;
        } else if( timeType == 4 ) {
            pdfDateFontsize = 12; pdfTitleFontSize = 30; pdfHeaderFontSize = 14; pdfTimeFontSize = 10; pdfItemFontSize = 8; pdfMemoFontsize = 8;
        } else if( timeType == 5 ) {
            pdfDateFontsize = 12; pdfTitleFontSize = 30; pdfHeaderFontSize = 14; pdfTimeFontSize = 10; pdfItemFontSize = 8; pdfMemoFontsize = 8;
        }
        setSettingStorage( timeType );
    }
    /**
     * Writes all six active sizes into the stored set named by time. A step outside 1 to 5 matches
     * no case, so nothing is written.
     */
    private void setSettingStorage( int time ) {
        switch ( time ) {
            case 1:
                storage.setPdfDateFontsize1( pdfDateFontsize );
                storage.setPdfTitleFontsize1( pdfTitleFontSize );
                storage.setPdfHeaderFontsize1( pdfHeaderFontSize );
                storage.setPdfTimeFontsize1( pdfTimeFontSize );
                storage.setPdfItemFontsize1( pdfItemFontSize );
                storage.setPdfMemoFontsize1( pdfMemoFontsize );
                break;
            case 2:
                storage.setPdfDateFontsize2( pdfDateFontsize );
                storage.setPdfTitleFontsize2( pdfTitleFontSize );
                storage.setPdfHeaderFontsize2( pdfHeaderFontSize );
                storage.setPdfTimeFontsize2( pdfTimeFontSize );
                storage.setPdfItemFontsize2( pdfItemFontSize );
                storage.setPdfMemoFontsize2( pdfMemoFontsize );
                break;
            case 3:
                storage.setPdfDateFontsize3( pdfDateFontsize );
                storage.setPdfTitleFontsize3( pdfTitleFontSize );
                storage.setPdfHeaderFontsize3( pdfHeaderFontSize );
                storage.setPdfTimeFontsize3( pdfTimeFontSize );
                storage.setPdfItemFontsize3( pdfItemFontSize );
                storage.setPdfMemoFontsize3( pdfMemoFontsize );
                break;
            case 4:
                storage.setPdfDateFontsize4( pdfDateFontsize );
                storage.setPdfTitleFontsize4( pdfTitleFontSize );
                storage.setPdfHeaderFontsize4( pdfHeaderFontSize );
                storage.setPdfTimeFontsize4( pdfTimeFontSize );
                storage.setPdfItemFontsize4( pdfItemFontSize );
                storage.setPdfMemoFontsize4( pdfMemoFontsize );
                break;
            case 5:
                storage.setPdfDateFontsize5( pdfDateFontsize );
                storage.setPdfTitleFontsize5( pdfTitleFontSize );
                storage.setPdfHeaderFontsize5( pdfHeaderFontSize );
                storage.setPdfTimeFontsize5( pdfTimeFontSize );
                storage.setPdfItemFontsize5( pdfItemFontSize );
                storage.setPdfMemoFontsize5( pdfMemoFontsize );
                break;
        }
    }
    /**
     * Checks the toggle for today's weekday using Monday-first slots: Calendar.DAY_OF_WEEK 1
     * (Sunday) goes to slot 7, 2 (Monday) to slot 1, and so on up to 7 (Saturday) in slot 6. It
     * only adds a checked day and leaves the other toggles as they are.
     */
    private void setDayOfWeek( ) {
        calendar = Calendar.getInstance( );
        switch ( calendar.get( Calendar.DAY_OF_WEEK ) ) {
            case 1:
                booleanCheckeds[7] = true;
                toggle7.setChecked( true );
                break;
            case 2:
                booleanCheckeds[1] = true;
                toggle1.setChecked( true );
                break;
            case 3:
                booleanCheckeds[2] = true;
                toggle2.setChecked( true );
                break;
            case 4:
                booleanCheckeds[3] = true;
                toggle3.setChecked( true );
                break;
            case 5:
                booleanCheckeds[4] = true;
                toggle4.setChecked( true );
                break;
            case 6:
                booleanCheckeds[5] = true;
                toggle5.setChecked( true );
                break;
            case 7:
                booleanCheckeds[6] = true;
                toggle6.setChecked( true );
                break;
        }
    }
    /**
     * Builds the whole document from the current options, writes it to a time-stamped file, then
     * opens or shares it depending on the button that started it. Day mode adds one page per
     * checked toggle; week mode adds one page. The page builders rely on document and paint
     * created here.
     */
    private void createPdf( ) {
        // Restarts page numbering at 1 for each new document.
        pdfCount = 0;
        document = new PdfDocument( );
        paint = new Paint( );

        // Week flag off means day pages; the event name records which day layout number was used.
        if ( !booleanCheckeds2[0] ) {
            eventLogging.setLogging( "pdf_day_make_" + pdfType , "pdf_day_make", "X");
            // Walks toggle slots in on-screen order, so the pages come out in the order the
            // toggles appear.
            for( int i = 1 ; i <= 7 ; i++) {
                int j = 7 ;
                if( booleanCheckeds[i] ) {
                    pdfCount++;
                    // Slot to planner day: in Monday-first order slot i is day i. Otherwise slot 1
                    // is Sunday and maps to day 7, and every other slot maps to i-1; for example
                    // slot 3, labeled Tuesday, becomes day 2.
                    if( dayOrder == 1 ) {
                        j = i;
                    } else {
                        // other day order: shift the day index back by one, wrapping 1 to 7
                        switch ( i ) {
                            case 1:
                                j = 7; break;
                            case 2:
                                j = 1; break;
                            case 3:
                                j = 2; break;
                            case 4:
                                j = 3; break;
                            case 5:
                                j = 4; break;
                            case 6:
                                j = 5; break;
                            case 7:
                                j = 6; break;
                        }
                    }

                    // Each call starts, draws and finishes one page numbered pdfCount for planner
                    // day j.
                    switch ( pdfType ) {
                        case 1:
                            buildDayPdfPageType1( j );
                            break;
                        case 2:
                            buildDayPdfPageType2( j );
                            break;
                        case 3:
                            buildDayPdfPageType3( j );
                            break;
                        case 4:
                            buildDayPdfPageType4( j );
                            break;
                    }
                }
            }
        } else {
            // Week mode makes a single page. Layouts 1 and 4 pick their columns from the stored
            // day switches, not from the toggles; layouts 2 and 3 always draw all seven days.
            eventLogging.setLogging( "pdf_week_make_" + weekType , "pdf_week_make", "X");
            pdfCount++;
            switch ( weekType ) {
                case 1:
                    buildWeekPdfPage1( );
                    break;
                case 2:
                    buildWeekPdfPage2( );
                    break;
                case 3:
                    buildWeekPdfPage3( );
                    break;
                case 4:
                    buildWeekPdfPage4( );
                    break;
            }
        }

        // write the document content
        String timeStamp = new SimpleDateFormat( "yyyyMMdd_HHmmss" ).format( new Date( ) );
        // The file lands in DailySchedule/pdf under the app's external files directory, named
        // schedule_ plus a yyyyMMdd_HHmmss stamp from the local clock. Two documents made within
        // the same second get the same name, and the later write replaces the earlier file.
        String directory_path = mainActivity.mContext.getExternalFilesDir( null ) + "/DailySchedule/pdf/";
        String targetPdf = directory_path + "schedule_" + timeStamp + ".pdf";
        File filePath;
        // The folder is created once when missing; later runs reuse it.
        filePath = new File( directory_path );
        File file = new File( targetPdf );

        // if the specified path does not exist, make the path
        if ( !filePath.exists( ) ) {
            filePath.mkdirs( );
        }

        // try-with-resources closes the stream on both paths. On failure the toast shows the
        // exception text, the document is closed and the method returns before any viewer or share
        // intent starts.
        try ( FileOutputStream fos = new FileOutputStream( file ) ) {
            document.writeTo( fos );
            Toast.makeText( mainActivity.mContext, "Done", Toast.LENGTH_SHORT ).show( );
        } catch ( IOException e ) {
            e.printStackTrace( );
            Toast.makeText( mainActivity.mContext, "Something wrong: " + e.toString( ), Toast.LENGTH_SHORT ).show( );
            document.close( );
            return;
        }

        // close the document
        document.close( );

        // Re-created from the same path the document was just written to.
        File myFile = new File( targetPdf );
        // viewGetID was set by onClick, so btn_make opens and btn_share shares, even though the
        // make case reached this method through the share case.
        if( viewGetID == R.id.btn_make ) {
            eventLogging.setLogging( "pdf_make_clicked", "clicked", "X");
            try {
                Intent i = new Intent( Intent.ACTION_VIEW );
                // The receiving app is granted read and write access on the content URI, because
                // other apps cannot read a FileProvider URI without a grant.
                i.setFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION );
                // The authority string has to match a FileProvider declared for the app, otherwise
                // getUriForFile throws; here such a throw lands in the catch below and shows the
                // cannot-open message.
                Uri uri = FileProvider.getUriForFile( mainActivity.mContext, "kr.co.cysara.www.daily_schedule.fileprovider", myFile );
                i.setDataAndType( uri, "application/pdf" );
                // Request code 1 comes back to onActivityResult, which only forwards to the
                // superclass.
                startActivityForResult( i, 1 );
            } catch ( Exception e ) {
                e.printStackTrace( );
                // Any failure resolving the URI or finding a viewer ends in this toast; the
                // written file stays on disk.
                Toast.makeText( mainActivity.mContext, R.string.multi_pdf_not_open, Toast.LENGTH_SHORT ).show( );
            }
        } else if( viewGetID == R.id.btn_share ) {
            // Share path: ACTION_SEND with the content URI as EXTRA_STREAM, offered through a
            // chooser titled Share PDF.
            eventLogging.setLogging("pdf_share_clicked", "clicked", "X");
            Intent intent = new Intent( );
            Uri uri = FileProvider.getUriForFile( mainActivity.mContext, "kr.co.cysara.www.daily_schedule.fileprovider", myFile );

            intent.setAction( Intent.ACTION_SEND );
            intent.setType( "application/*" );
            intent.setFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION );
            intent.putExtra( Intent.EXTRA_STREAM, uri );
            startActivity( Intent.createChooser( intent, "Share PDF" ) );
        }
    }

    // 주간 일정표 PDF 페이지 작성
    private void buildWeekPdfPage() {
        // Fixed seven-column week page in Monday-first order: a time column from 50 to 130 and
        // seven 60-wide day columns from 130 to 550. Lists 1 to 7 are fetched by planner day, and
        // count comes from list 1, so every list is indexed by the same row number.
        plannerTimeList1 = dbAdapter.getPlannerTimeList(plannerID, 1, planner.getFromTime(), planner.getToTime());

        plannerTimeList2 = dbAdapter.getPlannerTimeList(plannerID, 2,  planner.getFromTime(), planner.getToTime());

        plannerTimeList3 = dbAdapter.getPlannerTimeList(plannerID, 3,  planner.getFromTime(), planner.getToTime());

        plannerTimeList4 = dbAdapter.getPlannerTimeList(plannerID, 4,  planner.getFromTime(), planner.getToTime());

        plannerTimeList5 = dbAdapter.getPlannerTimeList(plannerID, 5,  planner.getFromTime(), planner.getToTime());

        plannerTimeList6 = dbAdapter.getPlannerTimeList(plannerID, 6,  planner.getFromTime(), planner.getToTime());

        plannerTimeList7 = dbAdapter.getPlannerTimeList(plannerID, 7,  planner.getFromTime(), planner.getToTime());

        count = plannerTimeList1.size();
        // Portrait page 600 wide and 840 high, numbered by pdfCount.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);

        canvas = page.getCanvas();

        // The watermark is drawn first, so grid and text are painted over it.
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        if (booleanCheckeds2[2]) {
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy. MM. dd.");
            Date currentTime2 = new Date();
            String date = mSimpleDateFormat.format(currentTime2);

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // Right-aligned at x 570, so the date ends 30 units from the right edge of the
            // 600-wide page.
            canvas.drawText("Date : " + date, 570, 30, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        // Title underline from 150 to 450, centered on the page; the name above it is centered at
        // x 300.
        canvas.drawLine(150, 100, 450, 100, paint);

        if(booleanCheckeds2[1]) {
            paint.setTextSize(pdfHeaderFontSize);
            // This layout prints the name with the header size, while the other layouts use the
            // title size.
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        // Gray header band 30 high across the grid width; labels are drawn over it in white at y
        // 140.
        Rect rect = new Rect(50, 120, 550, 150);
        canvas.drawRect(rect, paint);

        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        // Day names are centered in fixed columns 60 apart, at each column's middle (160, 220 up
        // to 520), always Monday first.
        canvas.drawText(getResources().getString(R.string.multi_day_monday), 160, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 280, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_thursday), 340, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_friday), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_saturday), 460, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_sunday), 520, 140, paint);

        // Rows share the 630 units from y 150 to 780; for example 24 hourly rows give 26.25 each.
        float planner_height = 630.0F / count;

        for (int i = 1; i <= count; i++) {
            paint.setTextSize(pdfItemFontSize);
            paint.setColor(Color.BLACK);
            // Time-column separators are drawn on every row, unlike the day columns, which leave
            // out lines inside a run of equal text.
            canvas.drawLine(50, 150 + (i * planner_height), 130, 150 + (i * planner_height), paint);
           //시간함수설정
            if (displayTimetype == 2) {
                // With displayTimetype 2 rows past a seq threshold get 12 added to their hours,
                // only in list 1 because that list feeds the time column. For hourly rows seq 13
                // changes only its end time and seq 14 to 24 change both; for example '2:00'
                // becomes '14:00'.
                switch (timeType) { //타임스텝
                    case 1: // 1시간
                        if (plannerTimeList1.get(i - 1).getSeq() == 13) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if (plannerTimeList1.get(i - 1).getSeq() > 13 &&
                                plannerTimeList1.get(i - 1).getSeq() < 25) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        break;
                    case 2: // 30분
                        // Thirty-minute rows: seq 26 changes its end time only, seq 27 to 48
                        // change both times.
                        if (plannerTimeList1.get(i - 1).getSeq() == 26) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if (plannerTimeList1.get(i - 1).getSeq() > 26 &&
                                plannerTimeList1.get(i - 1).getSeq() < 49) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        break;
                    case 3: //10분
                        // Ten-minute rows: seq 78 changes its end time only, seq 79 to 144 change
                        // both times.
                        if (plannerTimeList1.get(i - 1).getSeq() == 78) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if (plannerTimeList1.get(i - 1).getSeq() > 78 &&
                                plannerTimeList1.get(i - 1).getSeq() < 145) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        break;
                    case 4: //15분
                        // Fifteen-minute rows: seq 52 changes its end time only, seq 53 to 96
                        // change both times.
                        if (plannerTimeList1.get(i - 1).getSeq() == 52) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if (plannerTimeList1.get(i - 1).getSeq() > 52 &&
                                plannerTimeList1.get(i - 1).getSeq() < 97) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        break;
                    case 5: //5분
                        // Five-minute rows: seq 156 changes its end time only, seq 157 to 288
                        // change both times.
                        if (plannerTimeList1.get(i - 1).getSeq() == 156) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if (plannerTimeList1.get(i - 1).getSeq() > 156 &&
                                plannerTimeList1.get(i - 1).getSeq() < 289) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        break;
                }
            }

            paint.setTextSize(pdfTimeFontSize);
            //시간데이터설정

            if (displayTimetype2 == 1) {
                // Time label centered in the time column at the row's middle, plus 4 to lower the
                // baseline toward the vertical center. Example with 26.25 rows, row 2: y = 150 +
                // 52.5 - 13.125 + 4 = 193.375.
                canvas.drawText(plannerTimeList1.get(i-1).getFromTime()+" ~ "+plannerTimeList1.get(i-1).getToTime(), 90, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);
            } else {
                canvas.drawText(plannerTimeList1.get(i-1).getFromTime(), 90, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);
            }
            paint.setTextSize(pdfItemFontSize);

            // A Monday cell with text is filled, closed and labeled; an empty cell only gets its
            // bottom line.
            if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                setColor(plannerTimeList1.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);

                    // The fill covers this row only; consecutive rows with equal text each paint
                    // their own fill, so together they look like one block.
                    RectF myRect = new RectF(130, 150 + ((i - 1) * planner_height), 190, 150 + (i * planner_height));
                    canvas.drawRect(myRect, paint);
                }
                paint.setColor(Color.BLACK);
                // A bottom line only where the next row's text differs, so a run of equal text
                // reads as one merged cell; the last row always closes the grid.
                if (i < count && !plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i).getPlanText()))
                    canvas.drawLine(130, 150 + (i * planner_height), 190, 150 + (i * planner_height), paint);

                if (i == count)
                    canvas.drawLine(130, 150 + (i * planner_height), 190, 150 + (i * planner_height), paint);

                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                }else{
                    paint.setColor(Color.BLACK);
                }

                // Text is cut to 10 characters (8 plus '..') to fit the 60-wide column, and the
                // cut text is stored back into the row, so the comparison with the next row also
                // uses the cut form.
                plannerTimeList1.get(i - 1).setPlanText(checkTextLength(plannerTimeList1.get(i - 1).getPlanText(),10));

                // Text is drawn once per run, on the first row or where the text differs from the
                // row above, and it sits in the middle of that first row rather than of the whole
                // run.
                if (i == 1) {
                    canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 160, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);
                } else if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText()))
                    canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 160, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);
            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(130, 150 + (i * planner_height), 190, 150 + (i * planner_height), paint);
            }
            // Tuesday column from list 2, the same steps as Monday shifted 60 to the right: fill
            // from 190 to 250 and text centered at 220.
            if (plannerTimeList2.get(i - 1).getPlanText() != null) {
                setColor(plannerTimeList2.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);

                    RectF myRect = new RectF(190, 150 + ((i - 1) * planner_height), 250, 150 + (i * planner_height));
                    canvas.drawRect(myRect, paint);
                }
                paint.setColor(Color.BLACK);
                if (i < count && !plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i).getPlanText()))
                    canvas.drawLine(190, 150 + (i * planner_height), 250, 150 + (i * planner_height), paint);

                if (i == count)
                    canvas.drawLine(190, 150 + (i * planner_height), 250, 150 + (i * planner_height), paint);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                }else{
                    paint.setColor(Color.BLACK);
                }
                plannerTimeList2.get(i - 1).setPlanText(checkTextLength(plannerTimeList2.get(i - 1).getPlanText(),10));

                if (i == 1) {
                    canvas.drawText(plannerTimeList2.get(i - 1).getPlanText(), 220, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);
                } else if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i - 2).getPlanText()))
                    canvas.drawText(plannerTimeList2.get(i - 1).getPlanText(), 220, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);

            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(190, 150 + (i * planner_height), 250, 150 + (i * planner_height), paint);
            }

            // Wednesday column from list 3: fill from 250 to 310, text centered at 280.
            if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                setColor(plannerTimeList3.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);

                    RectF myRect = new RectF(250, 150 + ((i - 1) * planner_height), 310, 150 + (i * planner_height));
                    canvas.drawRect(myRect, paint);
                }
                paint.setColor(Color.BLACK);
                if (i < count && !plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i).getPlanText()))
                    canvas.drawLine(250, 150 + (i * planner_height), 310, 150 + (i * planner_height), paint);

                if (i == count)
                    canvas.drawLine(250, 150 + (i * planner_height), 310, 150 + (i * planner_height), paint);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                }else{
                    paint.setColor(Color.BLACK);
                }
                plannerTimeList3.get(i - 1).setPlanText(checkTextLength(plannerTimeList3.get(i - 1).getPlanText(),10));

                if (i == 1) {
                    canvas.drawText(plannerTimeList3.get(i - 1).getPlanText(), 280, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);
                } else if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i - 2).getPlanText()))
                    canvas.drawText(plannerTimeList3.get(i - 1).getPlanText(), 280, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);
            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(250, 150 + (i * planner_height), 310, 150 + (i * planner_height), paint);
            }

            // Thursday column from list 4: fill from 310 to 370, text centered at 340.
            if (plannerTimeList4.get(i - 1).getPlanText() != null) {
                setColor(plannerTimeList4.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);

                    RectF myRect = new RectF(310, 150 + ((i - 1) * planner_height), 370, 150 + (i * planner_height));
                    canvas.drawRect(myRect, paint);
                }
                paint.setColor(Color.BLACK);
                if (i < count && !plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i).getPlanText()))
                    canvas.drawLine(310, 150 + (i * planner_height), 370, 150 + (i * planner_height), paint);

                if (i == count)
                    canvas.drawLine(310, 150 + (i * planner_height), 370, 150 + (i * planner_height), paint);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                }else{
                    paint.setColor(Color.BLACK);
                }
                plannerTimeList4.get(i - 1).setPlanText(checkTextLength(plannerTimeList4.get(i - 1).getPlanText(),10));

                if (i == 1) {
                    canvas.drawText(plannerTimeList4.get(i - 1).getPlanText(), 340, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);
                } else if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i - 2).getPlanText()))
                    canvas.drawText(plannerTimeList4.get(i - 1).getPlanText(), 340, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);
            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(310, 150 + (i * planner_height), 370, 150 + (i * planner_height), paint);
            }
            // Friday column from list 5: fill from 370 to 430, text centered at 400.
            if (plannerTimeList5.get(i - 1).getPlanText() != null) {
                setColor(plannerTimeList5.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);

                    RectF myRect = new RectF(370, 150 + ((i - 1) * planner_height), 430, 150 + (i * planner_height));
                    canvas.drawRect(myRect, paint);
                }
                paint.setColor(Color.BLACK);

                if (i < count && !plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i).getPlanText()))
                    canvas.drawLine(370, 150 + (i * planner_height), 430, 150 + (i * planner_height), paint);

                if (i == count)
                    canvas.drawLine(370, 150 + (i * planner_height), 430, 150 + (i * planner_height), paint);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                }else{
                    paint.setColor(Color.BLACK);
                }
                plannerTimeList5.get(i - 1).setPlanText(checkTextLength(plannerTimeList5.get(i - 1).getPlanText(),10));

                if (i == 1) {
                    canvas.drawText(plannerTimeList5.get(i - 1).getPlanText(), 400, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);
                } else if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i - 2).getPlanText()))
                    canvas.drawText(plannerTimeList5.get(i - 1).getPlanText(), 400, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);
            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(370, 150 + (i * planner_height), 430, 150 + (i * planner_height), paint);

            }

            // Saturday column from list 6: fill from 430 to 490, text centered at 460.
            if (plannerTimeList6.get(i - 1).getPlanText() != null) {
                setColor(plannerTimeList6.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);

                    RectF myRect = new RectF(430, 150 + ((i - 1) * planner_height), 490, 150 + (i * planner_height));
                    canvas.drawRect(myRect, paint);
                }
                paint.setColor(Color.BLACK);
                if (i < count && !plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i).getPlanText()))
                    canvas.drawLine(430, 150 + (i * planner_height), 490, 150 + (i * planner_height), paint);

                if (i == count)
                    canvas.drawLine(430, 150 + (i * planner_height), 490, 150 + (i * planner_height), paint);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                }else{
                    paint.setColor(Color.BLACK);
                }
                plannerTimeList6.get(i - 1).setPlanText(checkTextLength(plannerTimeList6.get(i - 1).getPlanText(),10));

                if (i == 1) {
                    canvas.drawText(plannerTimeList6.get(i - 1).getPlanText(), 460, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);
                } else if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i - 2).getPlanText()))
                    canvas.drawText(plannerTimeList6.get(i - 1).getPlanText(), 460, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);
            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(430, 150 + (i * planner_height), 490, 150 + (i * planner_height), paint);
            }
            // Sunday column from list 7, the last one: fill from 490 to 550, text centered at 520.
            if (plannerTimeList7.get(i - 1).getPlanText() != null) {
                setColor(plannerTimeList7.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);

                    RectF myRect = new RectF(490, 150 + ((i - 1) * planner_height), 550, 150 + (i * planner_height));
                    canvas.drawRect(myRect, paint);
                }
                paint.setColor(Color.BLACK);
                if (i < count && !plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i).getPlanText()))
                    canvas.drawLine(490, 150 + (i * planner_height), 550, 150 + (i * planner_height), paint);

                if (i == count)
                    canvas.drawLine(490, 150 + (i * planner_height), 550, 150 + (i * planner_height), paint);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                }else{
                    paint.setColor(Color.BLACK);
                }

                plannerTimeList7.get(i - 1).setPlanText(checkTextLength(plannerTimeList7.get(i - 1).getPlanText(),10));

                if (i == 1) {
                    canvas.drawText(plannerTimeList7.get(i - 1).getPlanText(), 520, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);
                } else if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i - 2).getPlanText()))
                    canvas.drawText(plannerTimeList7.get(i - 1).getPlanText(), 520, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);
            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(490, 150 + (i * planner_height), 550, 150 + (i * planner_height), paint);
            }
        }

        paint.setColor(Color.BLACK);
        // Vertical lines come last so they stay on top of the cell fills; the bottom at 780 equals
        // 150 plus the 630-unit row area.
        canvas.drawLine(50, 120, 50, 780, paint);
        canvas.drawLine(130, 120, 130, 780, paint);
        canvas.drawLine(190, 120, 190, 780, paint);
        canvas.drawLine(250, 120, 250, 780, paint);
        canvas.drawLine(310, 120, 310, 780, paint);
        canvas.drawLine(370, 120, 370, 780, paint);
        canvas.drawLine(430, 120, 430, 780, paint);
        canvas.drawLine(490, 120, 490, 780, paint);
        canvas.drawLine(550, 120, 550, 780, paint);
        // Closes the page; PdfDocument allows the next startPage only after this.
        document.finishPage(page);
    }



    /**
     * Week grid for the enabled days only: the 420-unit day area from 130 to 550 is split by
     * dayCount, columns follow dayOrder, and runs of equal plan text become one filled cell with
     * wrapped text from drawTextPaint. The time column groups rows for short time steps so labels
     * stay readable.
     */
    private void buildWeekPdfPage1() {

        // planner Time 가져오기
        plannerTimeList1 = dbAdapter.getPlannerTimeList((int) plannerID, 1, planner.getFromTime(), planner.getToTime());
        plannerTimeList2 = dbAdapter.getPlannerTimeList((int) plannerID, 2, planner.getFromTime(), planner.getToTime());
        plannerTimeList3 = dbAdapter.getPlannerTimeList((int) plannerID, 3, planner.getFromTime(), planner.getToTime());
        plannerTimeList4 = dbAdapter.getPlannerTimeList((int) plannerID, 4, planner.getFromTime(), planner.getToTime());
        plannerTimeList5 = dbAdapter.getPlannerTimeList((int) plannerID, 5, planner.getFromTime(), planner.getToTime());
        plannerTimeList6 = dbAdapter.getPlannerTimeList((int) plannerID, 6, planner.getFromTime(), planner.getToTime());
        plannerTimeList7 = dbAdapter.getPlannerTimeList((int) plannerID, 7, planner.getFromTime(), planner.getToTime());

        count = plannerTimeList1.size(); // 총 시간 갯수

        // Portrait page 600 by 840; the grid spans y 120 to 780.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();

        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // watermark
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);//센터

        // date
        if (booleanCheckeds2[2]) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy. MM. dd.");
            Date currentTime = new Date();
            String dTime = formatter.format(currentTime);
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + dTime, 570, 30, paint);
        }

        // planner 이름
        paint.setTextAlign(Paint.Align.CENTER);//센터
        canvas.drawLine(150, 100, 450, 100, paint);


        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            // Title size here, centered at x 300 above the underline from 150 to 450.
            canvas.drawText(planner.getPlannerName(), 600 / 2, 85, paint);
        }


        //요일
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        Rect rect = new Rect(50, 120, 550, 150);
        canvas.drawRect(rect, paint);

        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);

        // Column width 420/dayCount and row height 630/count. Example: five enabled days and 48
        // thirty-minute rows give dw 84 and dh 13.125.
        float dw = 420f / dayCount;
        float dh = 630f / count;

        canvas.drawText(getResources().getString(R.string.multi_time), 50 + 40, 140, paint);

        // Headers are placed by inum, which advances only for enabled days, so disabled days leave
        // no gap. With dw 84 the third enabled day is centered at 130 + 84·2 + 42 = 340.
        if (dayOrder == 1) {
            int inum = 0;
            if (day1OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }
            if (day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }
            if (day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }
            if (day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }
            if (day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }
            if (day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }
            if (day7OnOff == 1) {
                // The last day in this order does not advance inum, since nothing follows it.
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 130 + dw * inum + dw / 2, 140, paint);
            }
        } else {

            // Sunday-first order: Sunday takes the first enabled column, then Monday to Saturday.
            int inum = 0;
            if (day7OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }

            if (day1OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }

            if (day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }

            if (day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 130 + dw * inum + dw / 2, 140, paint); //윗쪽 글자
                inum++;
            }

            if (day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }

            if (day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }

            if (day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 130 + dw * inum + dw / 2, 140, paint);
            }
        }


        // Row loop: the time column first, then the enabled day columns in the same order as the
        // headers, so ynum here matches inum above.
        for (int num = 1; num <= count; num++) {
            // The same 12-hour adjustment as the other builders, applied to list 1, which feeds
            // the time column.
            if (displayTimetype == 2) {
                switch (timeType) {
                    case 1: // 60 분인 경우
                        if (plannerTimeList1.get(num - 1).getSeq() == 13) {
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        } else if (plannerTimeList1.get(num - 1).getSeq() > 13 && plannerTimeList1.get(num - 1).getSeq() < 25) {
                            plannerTimeList1.get(num - 1).setFromTime(add12hour(plannerTimeList1.get(num - 1).getFromTime()));
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        }
                        break;
                    case 2: // 30 분인 경우
                        if (plannerTimeList1.get(num - 1).getSeq() == 26) {
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        } else if (plannerTimeList1.get(num - 1).getSeq() > 26 && plannerTimeList1.get(num - 1).getSeq() < 49) {
                            plannerTimeList1.get(num - 1).setFromTime(add12hour(plannerTimeList1.get(num - 1).getFromTime()));
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        }
                        break;
                    case 3: // 10 분인 경우
                        if (plannerTimeList1.get(num - 1).getSeq() == 78) {
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        } else if (plannerTimeList1.get(num - 1).getSeq() > 78 && plannerTimeList1.get(num - 1).getSeq() < 145) {
                            plannerTimeList1.get(num - 1).setFromTime(add12hour(plannerTimeList1.get(num - 1).getFromTime()));
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        }
                        break;
                    case 4: // 15 분인 경우
                        if (plannerTimeList1.get(num - 1).getSeq() == 52) {
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        } else if (plannerTimeList1.get(num - 1).getSeq() > 52 && plannerTimeList1.get(num - 1).getSeq() < 97) {
                            plannerTimeList1.get(num - 1).setFromTime(add12hour(plannerTimeList1.get(num - 1).getFromTime()));
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        }
                        break;
                    case 5: // 5 분인 경우
                        if (plannerTimeList1.get(num - 1).getSeq() == 156) {
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        } else if (plannerTimeList1.get(num - 1).getSeq() > 156 && plannerTimeList1.get(num - 1).getSeq() < 289) {
                            plannerTimeList1.get(num - 1).setFromTime(add12hour(plannerTimeList1.get(num - 1).getFromTime()));
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        }
                }
            }

            paint.setTextSize(pdfTimeFontSize);
            //LEFT 시간 셋팅
            switch (timeType) {
                // Hourly and thirty-minute rows get one label per row, centered in the row.
                case 1:
                case 2:
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(50, 150 + dh * num, 130, 150 + dh * num, paint);
                    if (displayTimetype2 == 1) {
                        //"10:00 ~ 11:00"
                        canvas.drawText(plannerTimeList1.get(num - 1).getFromTime() + " ~ " + plannerTimeList1.get(num - 1).getToTime(), 50 + 40, 150 + dh * num - (dh / 2) + 4, paint);
                    } else {
                        //"10:00"
                        canvas.drawText(plannerTimeList1.get(num - 1).getFromTime(), 50 + 40, 150 + dh * num - (dh / 2) + 4, paint);
                    }
                    break;

                // Ten-minute rows are labeled in groups of three: a separator and a label only
                // after a row whose seq is a multiple of 3, covering that row and the two above,
                // drawn one row above the separator. Example: at num 6 the label reads list[3]
                // start to list[5] end.
                case 3:
                    paint.setColor(Color.BLACK);
                    if (plannerTimeList1.get(num - 1).getSeq() % 3 == 0) {
                        canvas.drawLine(50, 150 + dh * num, 130, 150 + dh * num, paint);
                        // When the list starts mid-group, for example first seq 2 so seq 3 sits at
                        // num 2, the range starts at row 0, since num minus 3 would be negative.
                        if (num < 3) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(num - 1).getToTime(), 50 + 40, 150 + dh * num - dh + 2, paint);
                            } else {
                                //"10:00"
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 50 + 40, 150 + dh * num - dh + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                //"10:00 ~ 11:00"
                                canvas.drawText(plannerTimeList1.get(num - 3).getFromTime() + " ~ " + plannerTimeList1.get(num - 1).getToTime(), 50 + 40, 150 + dh * num - dh + 2, paint);
                            } else {
                                //"10:00"
                                canvas.drawText(plannerTimeList1.get(num - 3).getFromTime(), 50 + 40, 150 + dh * num - dh + 2, paint);
                            }
                        }
                    } else {
                        // A last row that does not close a group still gets a separator and a
                        // label for the leftover rows; end = count % 3 - 1, floored at 0. Example:
                        // count 8 gives end 1, so the label covers rows 6 and 7.
                        if (num == count) {
                            canvas.drawLine(50, 150 + dh * num, 130, 150 + dh * num, paint);
                            int end = count % 3 - 1;
                            if (end < 0) {
                                end = 0;
                            }
                            if (displayTimetype2 == 1) {
                                //"10:00 ~ 11:00"
                                canvas.drawText(plannerTimeList1.get(num - 1 - end).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 50 + 40, 150 + dh * num + 2, paint);
                            } else {
                                //"10:00"
                                canvas.drawText(plannerTimeList1.get(num - 1 - end).getFromTime(), 50 + 40, 150 + dh * num + 2, paint);
                            }
                        }
                    }
                    break;

                // Fifteen-minute rows are grouped in pairs: even seq values close a group, and the
                // label covers rows num-2 and num-1.
                case 4:
                    paint.setColor(Color.BLACK);
                    if (plannerTimeList1.get(num - 1).getSeq() % 2 == 0) {
                        canvas.drawLine(50, 150 + dh * num, 130, 150 + dh * num, paint);
                        if (num < 3) {
                            if (displayTimetype2 == 1) {
                                //"10:00 ~ 11:00"
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(num - 1).getToTime(), 50 + 40, 150 + dh * num - dh + 3, paint);
                            } else {
                                //"10:00"
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 50 + 40, 150 + dh * num - dh + 3, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                //"10:00 ~ 11:00"
                                canvas.drawText(plannerTimeList1.get(num - 2).getFromTime() + " ~ " + plannerTimeList1.get(num - 1).getToTime(), 50 + 40, 150 + dh * num - dh + 3, paint);
                            } else {
                                //"10:00"
                                canvas.drawText(plannerTimeList1.get(num - 2).getFromTime(), 50 + 40, 150 + dh * num - dh + 3, paint);
                            }
                        }
                    } else {
                        if (num == count) {
                            canvas.drawLine(50, 150 + dh * num, 130, 150 + dh * num, paint);
                            // For pairs count % 2 - 1 is 0 or -1, floored to 0, so the leftover
                            // label covers only the last row.
                            int end = count % 2 - 1;
                            if (end < 0) {
                                end = 0;
                            }
                            if (displayTimetype2 == 1) {
                                //"10:00 ~ 11:00"
                                canvas.drawText(plannerTimeList1.get(num - 1 - end).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 50 + 40, 150 + dh * num + 3, paint);
                            } else {
                                //"10:00"
                                canvas.drawText(plannerTimeList1.get(num - 1 - end).getFromTime(), 50 + 40, 150 + dh * num + 3, paint);
                            }
                        }
                    }
                    break;
                // Five-minute rows are grouped by six and the label is raised two rows above the
                // closing separator. Example: at num 12 it reads list[6] start to list[11] end.
                case 5:
                    paint.setColor(Color.BLACK);
                    if (plannerTimeList1.get(num - 1).getSeq() % 6 == 0) {
                        canvas.drawLine(50, 150 + dh * num, 130, 150 + dh * num, paint);
                        if (num < 6) {
                            if (displayTimetype2 == 1) {
                                //"10:00 ~ 11:00"
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(num - 1).getToTime(), 50 + 40, 150 + dh * num - dh * 2 + 2, paint);
                            } else {
                                //"10:00"
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 50 + 40, 150 + dh * num - dh * 2 + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                //"10:00 ~ 11:00"
                                canvas.drawText(plannerTimeList1.get(num - 6).getFromTime() + " ~ " + plannerTimeList1.get(num - 1).getToTime(), 50 + 40, 150 + dh * num - dh * 2 + 2, paint);
                            } else {
                                //"10:00"
                                canvas.drawText(plannerTimeList1.get(num - 6).getFromTime(), 50 + 40, 150 + dh * num - dh * 2 + 2, paint);
                            }
                        }
                    } else {
                        if (num == count) {
                            canvas.drawLine(50, 150 + dh * num, 130, 150 + dh * num, paint);
                            // Leftover rows for groups of six: count % 6 - 1, floored at 0.
                            // Example: count 45 gives 2, so the label starts at row 42.
                            int end = count % 6 - 1;
                            if (end < 0) {
                                end = 0;
                            }
                            if (displayTimetype2 == 1) {
                                //"10:00 ~ 11:00"
                                canvas.drawText(plannerTimeList1.get(num - 1 - end).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 50 + 40, 150 + dh * num - dh + 2, paint);
                            } else {
                                //"10:00"
                                canvas.drawText(plannerTimeList1.get(num - 1 - end).getFromTime(), 50 + 40, 150 + dh * num - dh + 2, paint);
                            }
                        }
                    }
                    break;
            }


            //아이템 셋팅
            paint.setTextSize(pdfItemFontSize);

            // 켜진 요일만 차례로 열에 배치
            int ynum = 0;

            // 월~ 일
            if (dayOrder == 1) {

                // Monday column from list 1, drawn only when its switch is 1; ynum then moves on
                // to the next column.
                if (day1OnOff == 1) {
                    if (plannerTimeList1.get(num - 1).getPlanText() != null) {
                        // sameCount is how many following rows repeat this text; it stretches the
                        // fill to the end of the run. Example: rows 3 to 5 equal with dh 26.25
                        // give sameCount 2 at num 3, so the fill runs from y 202.7 to 281.25.
                        int sameCount = sameTextCount(num - 1, plannerTimeList1);
                        setColor(plannerTimeList1.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                // The fill starts 0.2 below the row's top edge, so the separator
                                // above stays visible.
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                // Later rows fill only where a run starts, since the first row's
                                // fill already covers the rest of the run.
                                if (!plannerTimeList1.get(num - 1).getPlanText().equals(plannerTimeList1.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            // A bottom separator only where the text changes, so a run shows no
                            // inner lines; a null next text also counts as a change.
                            if (!plannerTimeList1.get(num - 1).getPlanText().equals(plannerTimeList1.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            // Wrapped, centered text (align type 1) in column ynum; drawTextPaint
                            // itself skips rows whose text equals the previous row, and the empty
                            // BeforeText for row 1 makes it always draw.
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList1.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList1.get(num - 1).getPlanText(), plannerTimeList1.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }

                // Tuesday from list 2, placed in whatever column ynum has reached; with all seven
                // days on dw is 60, so it spans 190 to 250.
                if (day2OnOff == 1) {
                    if (plannerTimeList2.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList2);
                        setColor(plannerTimeList2.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList2.get(num - 1).getPlanText().equals(plannerTimeList2.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList2.get(num - 1).getPlanText().equals(plannerTimeList2.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList2.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList2.get(num - 1).getPlanText(), plannerTimeList2.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }


                // Wednesday from list 3; with Monday off and dw 70 it becomes the second column,
                // from 200 to 270.
                if (day3OnOff == 1) {
                    if (plannerTimeList3.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList3);
                        setColor(plannerTimeList3.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList3.get(num - 1).getPlanText().equals(plannerTimeList3.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList3.get(num - 1).getPlanText().equals(plannerTimeList3.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList3.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList3.get(num - 1).getPlanText(), plannerTimeList3.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }

                // Thursday from list 4, same fill, separator and text steps in its own column.
                if (day4OnOff == 1) {
                    if (plannerTimeList4.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList4);
                        setColor(plannerTimeList4.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList4.get(num - 1).getPlanText().equals(plannerTimeList4.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList4.get(num - 1).getPlanText().equals(plannerTimeList4.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList4.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList4.get(num - 1).getPlanText(), plannerTimeList4.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }

                // Friday from list 5; its column index counts only the enabled days before it.
                if (day5OnOff == 1) {
                    if (plannerTimeList5.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList5);
                        setColor(plannerTimeList5.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList5.get(num - 1).getPlanText().equals(plannerTimeList5.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList5.get(num - 1).getPlanText().equals(plannerTimeList5.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList5.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList5.get(num - 1).getPlanText(), plannerTimeList5.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }

                // Saturday from list 6, the sixth column when every day is on.
                if (day6OnOff == 1) {
                    if (plannerTimeList6.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList6);
                        setColor(plannerTimeList6.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList6.get(num - 1).getPlanText().equals(plannerTimeList6.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList6.get(num - 1).getPlanText().equals(plannerTimeList6.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList6.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList6.get(num - 1).getPlanText(), plannerTimeList6.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }

                // Sunday from list 7 closes Monday-first order, so ynum is not advanced after it.
                if (day7OnOff == 1) {
                    if (plannerTimeList7.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList7);
                        setColor(plannerTimeList7.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList7.get(num - 1).getPlanText().equals(plannerTimeList7.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList7.get(num - 1).getPlanText().equals(plannerTimeList7.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList7.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList7.get(num - 1).getPlanText(), plannerTimeList7.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }

                }

                //일요일 위치가 다름.!!!
            } else {

                // Sunday-first order: Sunday from list 7 takes column 0 when enabled.
                if (day7OnOff == 1) {
                    if (plannerTimeList7.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList7);
                        setColor(plannerTimeList7.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList7.get(num - 1).getPlanText().equals(plannerTimeList7.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList7.get(num - 1).getPlanText().equals(plannerTimeList7.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList7.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList7.get(num - 1).getPlanText(), plannerTimeList7.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }

                // Monday from list 1 follows Sunday, in column 1 when Sunday is on and column 0
                // otherwise.
                if (day1OnOff == 1) {
                    if (plannerTimeList1.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList1);
                        setColor(plannerTimeList1.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList1.get(num - 1).getPlanText().equals(plannerTimeList1.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList1.get(num - 1).getPlanText().equals(plannerTimeList1.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList1.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList1.get(num - 1).getPlanText(), plannerTimeList1.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }

                // Tuesday from list 2 in the next free column.
                if (day2OnOff == 1) {
                    if (plannerTimeList2.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList2);
                        setColor(plannerTimeList2.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList2.get(num - 1).getPlanText().equals(plannerTimeList2.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList2.get(num - 1).getPlanText().equals(plannerTimeList2.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList2.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList2.get(num - 1).getPlanText(), plannerTimeList2.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }


                // Wednesday from list 3 in the next free column.
                if (day3OnOff == 1) {
                    if (plannerTimeList3.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList3);
                        setColor(plannerTimeList3.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList3.get(num - 1).getPlanText().equals(plannerTimeList3.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList3.get(num - 1).getPlanText().equals(plannerTimeList3.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList3.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList3.get(num - 1).getPlanText(), plannerTimeList3.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }

                // Thursday from list 4 in the next free column.
                if (day4OnOff == 1) {
                    if (plannerTimeList4.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList4);
                        setColor(plannerTimeList4.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList4.get(num - 1).getPlanText().equals(plannerTimeList4.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList4.get(num - 1).getPlanText().equals(plannerTimeList4.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList4.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList4.get(num - 1).getPlanText(), plannerTimeList4.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }


                // Friday from list 5 in the next free column.
                if (day5OnOff == 1) {
                    if (plannerTimeList5.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList5);
                        setColor(plannerTimeList5.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList5.get(num - 1).getPlanText().equals(plannerTimeList5.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList5.get(num - 1).getPlanText().equals(plannerTimeList5.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList5.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList5.get(num - 1).getPlanText(), plannerTimeList5.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }


                // Saturday from list 6 closes Sunday-first order and does not advance ynum.
                if (day6OnOff == 1) {
                    if (plannerTimeList6.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList6);
                        setColor(plannerTimeList6.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList6.get(num - 1).getPlanText().equals(plannerTimeList6.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList6.get(num - 1).getPlanText().equals(plannerTimeList6.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList6.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList6.get(num - 1).getPlanText(), plannerTimeList6.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                }

            }

        }


        // 세로 구분선
        paint.setColor(Color.BLACK);

        // The outer line and the time-column edge, then one line per enabled column boundary at
        // 130 + dw·i; with dw 84 and five days they fall at 214, 298, 382, 466 and 550.
        canvas.drawLine(50, 120, 50, 780, paint);
        canvas.drawLine(130, 120, 130, 780, paint);


        for (int i = 1; i <= dayCount; i++) {
            canvas.drawLine(130 + dw * i, 120, 130 + dw * i, 780, paint);
        }
        // Closes the week page so createPdf can write the document.
        document.finishPage(page);

    }


    // Builds the weekly planner page: time column, day headers, grid lines and each day's item cells.
    private void buildWeekPdfPage4() {
        // Landscape variant of the enabled-days week grid: page 840 by 600, day area 130 to 790
        // split by dayCount, rows from 110 to 570. One list is fetched per planner day, and count
        // comes from list 1.
        plannerTimeList1 = dbAdapter.getPlannerTimeList(plannerID, 1, planner.getFromTime(), planner.getToTime());
        plannerTimeList2 = dbAdapter.getPlannerTimeList(plannerID, 2, planner.getFromTime(), planner.getToTime());
        plannerTimeList3 = dbAdapter.getPlannerTimeList(plannerID, 3, planner.getFromTime(), planner.getToTime());
        plannerTimeList4 = dbAdapter.getPlannerTimeList(plannerID, 4, planner.getFromTime(), planner.getToTime());
        plannerTimeList5 = dbAdapter.getPlannerTimeList(plannerID, 5, planner.getFromTime(), planner.getToTime());
        plannerTimeList6 = dbAdapter.getPlannerTimeList(plannerID, 6, planner.getFromTime(), planner.getToTime());
        plannerTimeList7 = dbAdapter.getPlannerTimeList(plannerID, 7, planner.getFromTime(), planner.getToTime());

        count = plannerTimeList1.size();

        // Landscape page, so the landscape watermark variant is used.
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark2();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        //상단
        //Date
        String TIMESTAMP = new SimpleDateFormat("yyyy. MM. dd.").format(new Date());
        String TITLE = "Date : " + TIMESTAMP;
        if (booleanCheckeds2[2]) {
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // The date ends at x 790, 50 in from the right edge.
            canvas.drawText(TITLE, 790, 30, paint);
        }
        //planner name
        if (booleanCheckeds2[1]) {
            // The name is left-aligned at x 60; without it a line from 50 to 400 marks the title
            // area instead.
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 60, 50, paint);
        } else {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawLine(50, 60, 400, 60, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);

        //회색 사각형
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        // Header band 30 high over the whole grid width, 50 to 790.
        Rect rect = new Rect(50, 80, 790, 110);
        canvas.drawRect(rect, paint);
        canvas.drawLine(50, 80, 790, 80, paint);
        canvas.drawLine(50, 110, 790, 110, paint);

        //header
        //요일
        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);

        // dayWidth = 660/dayCount; seven days give about 94.3, so Monday's header is centered near
        // x 177.1.
        float dayWidth = 660f / dayCount;
        int dayNum = 0;
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 100, paint);
        if (dayOrder == 1) {
            if (day1OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day7OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
            }
        } else {
            if (day7OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day1OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
            }
        }

        // Row height over the 460 units from 110 to 570; 24 hourly rows give about 19.17.
        float heightWidth = 460f / count;
        for (int i = 1; i <= count; i++) {
            //시간
            //시간 12시간제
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
            // Time labels follow the same grouping rules as week layout 1, measured from this
            // grid's top at 110.
            switch (timeType) {
                case 1:
                case 2:
                    // one label per row
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(50, 110 + (heightWidth * i), 130, 110 + (heightWidth * i), paint);
                    if (displayTimetype2 == 1) {
                        canvas.drawText(plannerTimeList1.get(i - 1).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, 110 + (heightWidth * i) - (heightWidth / 2) + 4, paint);
                    } else {
                        canvas.drawText(plannerTimeList1.get(i - 1).getFromTime(), 90, 110 + (heightWidth * i) - (heightWidth / 2) + 4, paint);
                    }
                    break;
                // Ten-minute rows: groups of three, with the label one row above the closing
                // separator. With 144 rows of about 3.19 each, a group is near 9.6 high.
                case 3:
                    // one label per three rows
                    paint.setColor(Color.BLACK);
                    if (plannerTimeList1.get(i - 1).getSeq() % 3 == 0) {
                        canvas.drawLine(50, 110 + (heightWidth * i), 130, 110 + (heightWidth * i), paint);
                        if (i < 3) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, 110 + (heightWidth * i) - heightWidth + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, 110 + (heightWidth * i) - heightWidth + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList1.get(i - 3).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, 110 + (heightWidth * i) - heightWidth + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(i - 3).getFromTime(), 90, 110 + (heightWidth * i) - heightWidth + 2, paint);
                            }
                        }
                    } else if (i == count) {
                        canvas.drawLine(50, 110 + (heightWidth * i), 130, 110 + (heightWidth * i), paint);
                        // mok counts rows left after the last full group; mok2 = mok - 1, floored
                        // at 0, picks where the label starts. Example: count 10 gives mok 1 and
                        // mok2 0, so the last row is labeled alone.
                        int mok = count % 3;
                        int mok2 = mok - 1;
                        if (mok2 < 0) {
                            mok2 = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(i - 1 - mok2).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, 110 + (heightWidth * i) + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 1 - mok2).getFromTime(), 90, 110 + (heightWidth * i) + 2, paint);
                        }
                    }
                    break;
                // Fifteen-minute rows: pairs, with the label one row above the closing separator.
                case 4:
                    // one label per two rows
                    paint.setColor(Color.BLACK);
                    if (plannerTimeList1.get(i - 1).getSeq() % 2 == 0) {
                        canvas.drawLine(50, 110 + (heightWidth * i), 130, 110 + (heightWidth * i), paint);
                        if (i < 3) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, 110 + (heightWidth * i) - heightWidth + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, 110 + (heightWidth * i) - heightWidth + 3, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList1.get(i - 2).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, 110 + (heightWidth * i) - heightWidth + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(i - 2).getFromTime(), 90, 110 + (heightWidth * i) - heightWidth + 3, paint);
                            }
                        }
                    } else if (i == count) {
                        canvas.drawLine(50, 110 + (heightWidth * i), 130, 110 + (heightWidth * i), paint);
                        // Leftover pair: mok2 is 0 for both odd and even counts, so only the last
                        // row is labeled.
                        int mok = count % 2;
                        int mok2 = mok - 1;
                        if (mok2 < 0) {
                            mok2 = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(i - 1 - mok2).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, 110 + (heightWidth * i) + 3, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 1 - mok2).getFromTime(), 90, 110 + (heightWidth * i) + 3, paint);
                        }
                    }
                    break;
                // Five-minute rows: groups of six, with the label two rows above the closing
                // separator.
                case 5:
                    // one label per six rows
                    paint.setColor(Color.BLACK);
                    if (plannerTimeList1.get(i - 1).getSeq() % 6 == 0) {
                        canvas.drawLine(50, 110 + (heightWidth * i), 130, 110 + (heightWidth * i), paint);
                        if (i < 6) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, 110 + (heightWidth * i) - (heightWidth * 2) + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, 110 + (heightWidth * i) - (heightWidth * 2) + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList1.get(i - 6).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, 110 + (heightWidth * i) - (heightWidth * 2) + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(i - 6).getFromTime(), 90, 110 + (heightWidth * i) - (heightWidth * 2) + 2, paint);
                            }
                        }
                    } else if (i == count) {
                        canvas.drawLine(50, 110 + (heightWidth * i), 130, 110 + (heightWidth * i), paint);
                        // Leftover six-group: count 20 gives mok 2 and mok2 1, so the label covers
                        // rows 18 and 19.
                        int mok = count % 6;
                        int mok2 = mok - 1;
                        if (mok2 < 0) {
                            mok2 = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(i - 1 - mok2).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, 110 + (heightWidth * i) - heightWidth + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 1 - mok2).getFromTime(), 90, 110 + (heightWidth * i) - heightWidth + 2, paint);
                        }
                    }
                    break;
            }

            paint.setTextSize(pdfItemFontSize);
            if (dayOrder == 1) {
                // This local dayCount hides the field only inside this row pass: it is the column
                // index of the next enabled day, reset to 0 for every row. The border loop after
                // the row loop reads the field, the number of enabled days.
                int dayCount = 0;
                //Monday Start
                if (day1OnOff == 1) {
                    if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                        // sameNum stretches the fill to the end of the run. With heightWidth 19.17
                        // and a three-row run starting at i 4, the fill runs from about 167.7 to
                        // 225.
                        int sameNum = sameTextCount(i - 1, plannerTimeList1);
                        setColor(plannerTimeList1.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            // A line only where the next row's text differs; a null next text also
                            // counts as different.
                            if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            // drawTextPaint4 places text like drawTextPaint but measures from y
                            // 110, this grid's top.
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), plannerTimeList1.get(i - 2).getPlanText());
                        }
                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }

                //Tuesday
                if (day2OnOff == 1) {
                    // Tuesday from list 2 in the next column; with seven days it spans about 224.3
                    // to 318.6.
                    if (plannerTimeList2.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList2);
                        setColor(plannerTimeList2.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);

                        if (i < count) {
                            if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), plannerTimeList2.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }

                //Wednesday
                if (day3OnOff == 1) {
                    // Wednesday from list 3, using the same run fill and text placement.
                    if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList3);
                        setColor(plannerTimeList3.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), plannerTimeList3.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }

                //Thursday
                if (day4OnOff == 1) {
                    // Thursday from list 4 in the next free column.
                    if (plannerTimeList4.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList4);
                        setColor(plannerTimeList4.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), plannerTimeList4.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }

                //Friday
                if (day5OnOff == 1) {
                    // Friday from list 5 in the next free column.
                    if (plannerTimeList5.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList5);
                        setColor(plannerTimeList5.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), plannerTimeList5.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }

                //Saturday
                if (day6OnOff == 1) {
                    // Saturday from list 6 in the next free column.
                    if (plannerTimeList6.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList6);
                        setColor(plannerTimeList6.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), plannerTimeList6.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }

                //Sunday
                if (day7OnOff == 1) {
                    // Sunday from list 7, the last column in Monday-first order, so the column
                    // index is not advanced.
                    if (plannerTimeList7.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList7);
                        setColor(plannerTimeList7.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), plannerTimeList7.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                }
                //Monday Start End
            } else {
                //Sunday Start
                int dayCount = 0;
                //Sunday
                if (day7OnOff == 1) {
                    // Sunday-first order: Sunday from list 7 takes column 0 when enabled.
                    if (plannerTimeList7.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList7);
                        setColor(plannerTimeList7.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }

                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), plannerTimeList7.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }

                //Monday
                if (day1OnOff == 1) {
                    // Monday from list 1 follows Sunday in the next column.
                    if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList1);
                        setColor(plannerTimeList1.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), plannerTimeList1.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }
                //Tuesday
                if (day2OnOff == 1) {
                    // Tuesday from list 2 in the next free column.
                    if (plannerTimeList2.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList2);
                        setColor(plannerTimeList2.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), plannerTimeList2.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }
                //Wednesday
                if (day3OnOff == 1) {
                    // Wednesday from list 3 in the next free column.
                    if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList3);
                        setColor(plannerTimeList3.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), plannerTimeList3.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }
                //Thursday
                if (day4OnOff == 1) {
                    // Thursday from list 4 in the next free column.
                    if (plannerTimeList4.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList4);
                        setColor(plannerTimeList4.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), plannerTimeList4.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }
                //Friday
                if (day5OnOff == 1) {
                    // Friday from list 5 in the next free column.
                    if (plannerTimeList5.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList5);
                        setColor(plannerTimeList5.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), plannerTimeList5.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }
                //Saturday
                if (day6OnOff == 1) {
                    // Saturday from list 6 closes Sunday-first order.
                    if (plannerTimeList6.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList6);
                        setColor(plannerTimeList6.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), plannerTimeList6.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                }
                //Sunday Start End
            }
        }

        //가장자리 선
        paint.setColor(Color.BLACK);
        // Edges at 50 and 130, then one line per column boundary using the field dayCount; with
        // seven days they fall about 94.3 apart and end at 790.
        canvas.drawLine(50, 80, 50, 570, paint);
        canvas.drawLine(130, 80, 130, 570, paint);
        for (int i = 1; i <= dayCount; i++) {
            canvas.drawLine(130 + (dayWidth * i), 80, 130 + (dayWidth * i), 570, paint);
        }

        // Closes the landscape week page.
        document.finishPage(page);
    }

    /**
     * Draws wrapped text for a run of rows on grids whose rows start at y 150. position is the
     * 1-based row, k the column index, spanInt the number of extra rows in the run. Text is drawn
     * only on row 1 or when mText differs from BeforeText, so a run is labeled once; the block is
     * placed around the run's vertical middle and pulled up for extra lines.
     */
    private void drawTextPaint(int position, int mAlignType, int k, float mColumnWidth, float mRowHeight, int spanInt, int textSize, String mText, String BeforeText) { //제목 리포트
        // Null text becomes empty so StaticLayout and equals both work; the memo calls pass
        // getRemark values, which may be null.
        if (mText == null) mText = "";

        TextPaint text = new TextPaint();
        // Align type 0 starts 5 right of the column's left edge; type 1 uses CENTER so each line
        // is centered on the translated x at the column's middle.
        if(mAlignType==0) text.setTextAlign(Paint.Align.LEFT);
        else if(mAlignType==1) text.setTextAlign(Paint.Align.CENTER);
        text.setAntiAlias(true);
        text.setTypeface(mfont);
        text.setStyle(Paint.Style.FILL_AND_STROKE);

        if(booleanCheckeds2[3]) {
            text.setColor(colorText);
        }else{
            text.setColor(Color.BLACK);
        }


        if(spanInt == 0) {
            text.setTextSize(textSize);
        } else {
            text.setTextSize(textSize);
        }

        // Wraps the text to the column width with normal line spacing and no extra spacing.
        StaticLayout mTextLayout = new StaticLayout(mText, text, (int)mColumnWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);


        canvas.save(); //상태 저장
        float startY = mRowHeight*(position-1); //i=1일 때, 시작점
        float endY = mRowHeight * (position + spanInt); //i=1, span=1일 때, 종료점
        float averageY = (startY+endY)/2; //0~1칸 의 중간점
        float spanY;
        spanY = endY - startY; //i=1, span=1일 때, 높이 2
        // Extra height of lines beyond the first, one textSize per line; 0 for single-line text.
        int textLineHeight = (mTextLayout.getLineCount()-1)*textSize;
        float spacingY;
        // Very short runs, under 5 units, use a whole row as the upward offset; otherwise half the
        // text size by integer division, so size 9 gives 4.
        if (spanY < 5) spacingY = mRowHeight;
        else spacingY = textSize/2;

        // 여러 줄일 때 세로 위치 보정 값
        float lineShiftY;
        // Multi-line text moves up by its extra height, but by at most half the run. Example: run
        // 26.25 high, three lines at size 10: 20 exceeds 13.125, so lineShiftY = 13.125 - 5 =
        // 8.125.
        if (textLineHeight!=0) {
            if (spanY/2<textLineHeight) lineShiftY = spanY/2 - spacingY;
            else lineShiftY = textLineHeight - spacingY;
        } else lineShiftY = 0;

        // Example, type 0, row 3 of 26.25, span 1, size 9, one line: averageY 78.75, so y = 78.75
        // + 150 - 4 = 224.75; x is 135 for column 0, or 315 for column 1 of width 180.
        if (mAlignType==0) {
            if (position==1) {
                canvas.translate(k*mColumnWidth + 135, averageY + 150 - spacingY - lineShiftY);
                mTextLayout.draw(canvas);
            } else if (!mText.equals(BeforeText)){//String이 동일하지 않으면
                canvas.translate(k * mColumnWidth + 135, averageY + 150 - spacingY - lineShiftY); // 위치 조정, 기본 너비 + space
                mTextLayout.draw(canvas); //텍스트
        }} else if (mAlignType==1) {
            if (position==1) {
                canvas.translate(k*mColumnWidth + 130 +(mColumnWidth/2), averageY + 150 - spacingY - lineShiftY);
                mTextLayout.draw(canvas);
            } else if (!mText.equals(BeforeText))  {//String이 동일하지 않으면
                canvas.translate(k * mColumnWidth + 130 + (mColumnWidth/2), averageY + 150 - spacingY - lineShiftY); // 위치 조정, 기본 너비 + space
                mTextLayout.draw(canvas); //텍스트

        }}
        // restore undoes the translate even when nothing was drawn, because save always runs.
        canvas.restore(); //상태 되돌리기

    }


    /**
     * Same placement rules as drawTextPaint for the landscape grid whose rows start at y 110. It
     * has no null check; its callers pass only plan text they have already checked for null.
     */
    private void drawTextPaint4(int position, int mAlignType, int k, float mColumnWidth, float mRowHeight, int spanInt, int textSize, String mText, String BeforeText) { //제목 리포트
        TextPaint text = new TextPaint();
        if(mAlignType==0) text.setTextAlign(Paint.Align.LEFT);
        else if(mAlignType==1) text.setTextAlign(Paint.Align.CENTER);
        text.setAntiAlias(true);
        text.setTypeface(mfont);
        text.setStyle(Paint.Style.FILL_AND_STROKE);

        if(booleanCheckeds2[3]) {
            text.setColor(colorText);
        }else{
            text.setColor(Color.BLACK);
        }


        if(spanInt == 0) {
            text.setTextSize(textSize);
        } else {
            text.setTextSize(textSize);
        }

        // The layout width is the column width, about 94 with seven days on this page.
        StaticLayout mTextLayout = new StaticLayout(mText, text, (int)mColumnWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);


        canvas.save(); //상태 저장
        float startY = mRowHeight*(position-1); //i=1일 때, 시작점
        float endY = mRowHeight * (position + spanInt); //i=1, span=1일 때, 종료점
        float averageY = (startY+endY)/2; //0~1칸 의 중간점
        float spanY;
        spanY = endY - startY; //i=1, span=1일 때, 높이 2
        int textLineHeight = (mTextLayout.getLineCount()-1)*textSize;
        float spacingY;
        if (spanY < 5) spacingY = mRowHeight;
        else spacingY = textSize/2;

        // 여러 줄일 때 세로 위치 보정 값
        float lineShiftY;
        if (textLineHeight!=0) {
            if (spanY/2<textLineHeight) lineShiftY = spanY/2 - spacingY;
            else lineShiftY = textLineHeight - spacingY;
        } else lineShiftY = 0;

        if (mAlignType==0) {
            if (position==1) {
                canvas.translate(k*mColumnWidth + 135, averageY + 110 - spacingY - lineShiftY);
                mTextLayout.draw(canvas);
            } else if (!mText.equals(BeforeText)){//String이 동일하지 않으면
                canvas.translate(k * mColumnWidth + 135, averageY + 110 - spacingY - lineShiftY); // 위치 조정, 기본 너비 + space
                mTextLayout.draw(canvas); //텍스트
            }} else if (mAlignType==1) {
            // Centered case: x = column start plus half the width; with dayWidth 94.3, column 2 is
            // at 130 + 188.6 + 47.1, about 365.7.
            if (position==1) {
                canvas.translate(k*mColumnWidth + 130 +(mColumnWidth/2), averageY + 110 - spacingY - lineShiftY);
                mTextLayout.draw(canvas);
            } else if (!mText.equals(BeforeText))  {//String이 동일하지 않으면
                canvas.translate(k * mColumnWidth + 130 + (mColumnWidth/2), averageY + 110 - spacingY - lineShiftY); // 위치 조정, 기본 너비 + space
                mTextLayout.draw(canvas); //텍스트

            }}
        canvas.restore(); //상태 되돌리기

    }

    /**
     * Draws plan or memo text inside one entry box of day layout 3. position selects the kind (1
     * plan, anything else memo), spanInt is the 1-based entry index, k and c are the x and base y
     * of the list, and mRowHeight is the entry height.
     */
    private void drawTextPaint2(int position, int spanInt, int k, int c, float mColumnWidth, float mRowHeight, int textSize, String mText, String BeforeText) { //제목 리포트
        if (mText == null) mText = "";

        TextPaint text = new TextPaint();
        text.setTextAlign(Paint.Align.LEFT);
        text.setAntiAlias(true);
        text.setTypeface(mfont);
        text.setStyle(Paint.Style.FILL_AND_STROKE);

        if(booleanCheckeds2[3]) {
            text.setColor(colorText);
        }else{
            text.setColor(Color.BLACK);
        }


        text.setTextSize(textSize);
        StaticLayout mTextLayout;
        // Line spacing 0.9 packs wrapped lines slightly tighter than normal.
        mTextLayout = new StaticLayout(mText, text, (int)mColumnWidth, Layout.Alignment.ALIGN_NORMAL, 0.9f, 0.0f, false);

        canvas.save();
        float startY = mRowHeight*(spanInt-1);
        // Baseline offset for plan text: 1.2 times the size for one line or 1.0 for several, then
        // reduced more for larger sizes. Examples: size 10, one line gives 12; size 12, one line
        // gives 14.4 - 6 = 8.4; size 16, two lines gives 16 - 12 = 4.
        float lineOffsetY = ((mTextLayout.getLineCount()-1)*textSize != 0 ? 1.0f : 1.2f) * textSize;
        if (textSize>10 && textSize<15) {
            lineOffsetY -= textSize*0.5f;//texiSize에 따른 line별 조절 값
        } else if (textSize>=15 && textSize<18) {
            lineOffsetY -= textSize*0.75f;//texiSize에 따른 line별 조절 값
        } else if (textSize>=18) {
            lineOffsetY -= textSize*0.95f;//texiSize에 따른 line별 조절 값
        }

        // Plan text sits near the top of the entry; memo text starts half an entry lower. With
        // entry height 62, entry 2, size 10 single line: plan at y 160 + 62 + 12 = 234, memo at
        // 160 + 31 + 62 = 253.
        if (position==1) {
            canvas.translate(k, c + startY + lineOffsetY);
            mTextLayout.draw(canvas);
        } else {
            canvas.translate(k, c + mRowHeight / 2 + startY + 0);
            mTextLayout.draw(canvas);
        }

        canvas.restore();
    }

    /**
     * Counts how many rows directly after i repeat row i's plan text, stopping at the first
     * difference or the list end; 0 when row i's text is null. Seq gaps are not checked. Example:
     * texts A, A, A, B give 2 for i 0, 1 for i 1 and 0 for i 3.
     */
    private int sameTextCount(int i, List<PlannerTime> planList) { //같은 String 개수
        int clearValueNum = planList.size();
        int sCount = 0; //같은 String 개수
        int j = 1;
        while(i+j < clearValueNum) {
            if (planList.get(i).getPlanText()!=null) {
                if (planList.get(i).getPlanText().equals(planList.get(i + j).getPlanText())) {
                    sCount++;
                    j++;
                } else break;
            } else break;
        }
        return sCount;
    }

    /**
     * Landscape week overview as lists: seven day blocks in two bands plus to-do and memo strips.
     * Each day shows one entry per run of equal plan text with its time range, text and remark,
     * using the collapse steps getToTime and checkSameText before drawing from plannerTimeList.
     */
    private void buildWeekPdfPage2() {
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark2();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        //날짜
        if (booleanCheckeds2[2]) {
            String nowDate = new SimpleDateFormat("yyyy. MM. dd.").format(new Date());
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // The date ends at x 810, 30 in from the right edge.
            canvas.drawText("Date : " + nowDate, 810, 30, paint);
        }

        //제목
        paint.setTextAlign(Paint.Align.CENTER);
        // Title underline centered on x 420, the middle of the landscape page.
        canvas.drawLine(250, 75, 590, 75, paint );


        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420,  60, paint);
        }

        //라인(표)
        canvas.drawLine(50, 90, 620, 90, paint );
        // The top band 90 to 115 holds the Monday to Wednesday names; day blocks are split at 240
        // and 430, and the right strip 630 to 790 holds to-do and memo.
        canvas.drawLine(50, 115, 620, 115, paint );

        paint.setColor(Color.BLACK);


        canvas.drawLine(240, 90, 240, 580, paint );
        canvas.drawLine(430, 90, 430, 580, paint );
        canvas.drawLine(620,90,620, 580, paint);
        canvas.drawLine(630, 90, 790, 90, paint );
        canvas.drawLine(630, 115, 790, 115, paint );
        canvas.drawLine(630, 90, 630, 580, paint);

        // The second band 335 to 360 holds the Thursday to Sunday names; the line at 525 splits
        // Saturday from Sunday below it.
        canvas.drawLine(50, 335, 620, 335, paint );
        canvas.drawLine(50, 360, 620, 360, paint );

        canvas.drawLine(630, 335, 790, 335, paint );
        canvas.drawLine(630, 360, 790, 360, paint );

        canvas.drawLine(50, 580, 620, 580, paint );
        canvas.drawLine(630, 580, 790, 580, paint );

        canvas.drawLine(525,335,525, 580,paint);

        //요일
        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);
        // Short day names in fixed Monday-first positions regardless of dayOrder, matching w = 1
        // to 7 in the loop below.
        canvas.drawText(getResources().getString(R.string.multi_day_mon), 60, 107, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_tue), 250, 107, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_wed), 440, 107, paint);

        canvas.drawText(getResources().getString(R.string.multi_day_thu), 60, 352, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_fri), 250, 352, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_sat), 440, 352, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_sun), 535, 352, paint);

        //메모장
        canvas.drawText(getResources().getString(R.string.multi_todo), 640, 107, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint);

        paint.setColor(Color.BLACK);

        //데이터 가져오기
        int dayMove = 0, z=0;

        // w is the planner day; the switch sets the block origin: dayMove is the x offset 0, 190
        // or 380 (475 for Sunday) and z is 95 for the top band or 340 for the bottom band.
        for (int w=1; w<8; w++) {

            switch (w) {
                case 1:
                    z = 95;
                    dayMove = 0;
                    break;
                case 2:
                    dayMove = 190;
                    z= 95;
                    break;
                case 3:
                    dayMove = 380;
                    z= 95;
                    break;
                case 4:
                    z= 340;
                    dayMove = 0;
                    break;
                case 5:
                    dayMove = 190;
                    z= 340;
                    break;
                case 6:
                    dayMove = 380;
                    z= 340;
                    break;
                case 7:
                    dayMove = 475;
                    z= 340;
                    break;
                default:
                    break;
            }

            // Rows come from the widget query; count is set before getToTime, which uses it as its
            // loop bound.
            plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, w, planner.getFromTime(), planner.getToTime());
            count = plannerTimeList_temp.size();

            plannerTimeList = new ArrayList<>();

                // Collapses each run into its first row: getToTime finds the run's last index, the
                // first row takes that row's end time, and checkSameText drops continuation rows.
                // Example: rows 1 to 3 'A' then 'B' leave one 'A' entry ending at row 3's end
                // time.
                for (int i=0; i<count; i++) {
                    toPosition = getToTime(i);
                    plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

                    int maxStringLength = 14; //글자 수
                    // Plan text and remark are cut to 14 characters (12 plus '..') before the run
                    // check, so the comparison with the previous row uses the cut texts.
                    plannerTimeList_temp.get(i).setPlanText(checkTextLength(plannerTimeList_temp.get(i).getPlanText(), maxStringLength));
                    plannerTimeList_temp.get(i).setRemark(checkTextLength(plannerTimeList_temp.get(i).getRemark(), maxStringLength));

                    if (checkSameText(i)!=1) plannerTimeList.add((plannerTimeList_temp.get(i)));

                }

                // count now counts entries rather than rows.
                count = plannerTimeList.size();

                paint.setTextSize(pdfItemFontSize-1);
                paint.setColor(Color.BLACK);

                // Entries 1 to 7 fill 30-high slots under the day name; entry 8 and later go to a
                // second column 90 to the right, starting again at the top, so entry 8 takes slot
                // 1.
                for (int i=1; i<=count; i++) {
                    setColor(plannerTimeList.get(i-1).getColor());

                    if (booleanCheckeds2[3]) {
                        //배경 칸 그리기
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground);

                        RectF rect;
                        // Fill box for entry i: x from 55 + dayMove to 142 + dayMove, y from z +
                        // 30i - 7 to z + 30i + 22. Monday's entry 1 gives (55, 118) to (142, 147).
                        if (i<8) rect = new RectF(60-5+dayMove, z +((i)*30)-7, 60-5 +90 -3+dayMove, z +((i+1)*30)-8);
                        else rect = new RectF(60-5+dayMove+90, z +((i-7)*30)-7, 60-5 +90 +90 +dayMove, z +((i-6)*30)-8);

                        canvas.drawRect(rect, paint);
                    }

                    paint.setStyle(Paint.Style.FILL_AND_STROKE);

                    if(booleanCheckeds2[3]) {
                        paint.setColor(colorText);
                    }else{
                        paint.setColor(Color.BLACK);
                    }

                    // The time line uses the time size minus 2, prefixed by the getAmpm text and a
                    // space.
                    paint.setTextSize(pdfTimeFontSize - 2);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setTextAlign(Paint.Align.LEFT);
                    //시간
                    if (i<8) canvas.drawText(plannerTimeList.get(i-1).getAmpm() + " " + plannerTimeList.get(i-1).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(),  60+dayMove, z + i * 30, paint);
                    else {
                        // Second-column entries shift 90 right and 7 slots up.
                        canvas.drawText(plannerTimeList.get(i - 1).getAmpm() + " " + plannerTimeList.get(i - 1).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 60 + 90 + dayMove, z + (i - 7) * 30, paint);
                    }

                    //텍스트
                    if (plannerTimeList.get(i-1).getPlanText() != null) {

                        // Plan text goes 10 below the time line and 5 to its right, at the item
                        // size minus 1.
                        paint.setTextSize(pdfItemFontSize-1);

                        if (i<8) canvas.drawText(plannerTimeList.get(i-1).getPlanText(), 65+dayMove, z + 10+(i)*30, paint);
                        else canvas.drawText(plannerTimeList.get(i-1).getPlanText(), 65+90+dayMove, z + 10+(i-7)*30, paint);
                    }

                    //메모
                    if (plannerTimeList.get(i-1).getRemark() != null) {
                        if (w<8) {
                            // The remark goes 20 below the time line at the memo size minus 2, and
                            // only for entries that have one.
                            paint.setTextSize(pdfMemoFontsize-2);
                            if (i < 8)
                                canvas.drawText(plannerTimeList.get(i - 1).getRemark(), 65 + dayMove, z + 20 + (i) * 30, paint);
                            else
                                canvas.drawText(plannerTimeList.get(i - 1).getRemark(), 65 + 90 + dayMove, z + 20 + (i - 7) * 30, paint);
                        }
                    }
                }
        }
        // Closes the list overview page.
        document.finishPage(page);
    }




// 미니 원 플래너 그리기
    private void buildSmallCirclePlanner(int i, int startX, int startY,int endX, int endY) {
        // Draws one day as a small circle inside the box (startX, startY) to (endX, endY): each
        // run of equal plan text becomes a wedge labeled along a radius, and hour numbers 1 to 24
        // ring the outside. startX2 and startY2 are the center; the radii 72 and 80 suit the
        // 150-wide boxes passed by buildWeekPdfPage3.
        int fromtime,startX2,startY2;
        float slopeTime=0;
        startX2 = (startX + endX) / 2;
        startY2 = (startY + endY) / 2;

        // Degrees per row, 360 spread over a day's rows: 15 for hourly (24 rows), 7.5 for
        // 30-minute, 3.75 for 15-minute, 2.5 for 10-minute and 1.25 for 5-minute.
        switch (timeType) {
            case 1:
                slopeTime = 15.000f;
                break;
            case 2:
                slopeTime = 7.500f;
                break;
            case 3:
                slopeTime = 2.500f * 1.0f;
                break;
            case 4:
                slopeTime = 3.750f;
                break;
            case 5:
                slopeTime = 1.250f;
                break;
        }
        paint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF();
        oval.set(startX,startY,endX,endY);
        // Outline of the whole circle in the current paint color.
        canvas.drawArc(oval, 0, 360, false, paint);

        // count must hold this day's row total before getToTime runs.
        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, i,planner.getFromTime(),planner.getToTime());
        count = plannerTimeList_temp.size();
        plannerTimeList = new ArrayList<PlannerTime>();
        int targetWeight,positionReal;
        double k;

        for(int loop=0; loop<count; loop++)
        {

            // getToTime runs for every row, including continuation rows, and each row's end time
            // becomes the end time of its run.
            toPosition = getToTime(loop);
            plannerTimeList_temp.get(loop).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

            // 이벤트 부채꼴 그리기
            if(checkSameText(loop) != 1 )
            {

                fromtime = plannerTimeList_temp.get(loop).getSeq();
                setColor(plannerTimeList_temp.get(loop).getColor());
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                // Wedge from the row's seq: canvas angles start at 3 o'clock and grow clockwise,
                // so 270 is 12 o'clock, where seq 1 starts. The sweep is rows in the run times
                // slopeTime. Example, hourly seq 9 over 3 rows: start 270 + 120 = 390, the same as
                // 30, sweep 45.
                canvas.drawArc(oval, 270 + ((fromtime -1) * slopeTime), (toPosition + 1 - loop) * slopeTime, true, paint);
                // With colors on, the same wedge is filled with the item's background color.
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);

                    canvas.drawArc(oval, 270 + ((fromtime - 1) * slopeTime), (toPosition + 1 - loop) * slopeTime, true, paint);

                }
// 텍스트 방향 결정 (원의 좌우 절반)
                switch (timeType) {
                    // Half a day in rows for each step: 12, 24, 72, 48 and 144. A run whose middle
                    // (first seq plus half the extra rows, integer division) passes this goes to
                    // the left half and gets left-aligned text. Example, hourly seq 10 over 3
                    // rows: 10 + 1 = 11, so the right half.
                    case  1:
                        targetWeight = 12;
                        break;
                    case  2:
                        targetWeight = 24;
                        break;
                    case  3:
                        targetWeight = 72;
                        break;
                    case  4:
                        targetWeight = 48;
                        break;
                    case  5:
                        targetWeight = 144;
                        break;
                    default:
                        targetWeight = Integer.MAX_VALUE;
                        break;
                }
                positionReal = 1;
                if((((toPosition-loop)/2)+fromtime) > targetWeight)
                {
                    positionReal = 2;
                }else{
                    positionReal = 1;
                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if(booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                }else{
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(7);
                // Label anchor angle 55% of the way through the wedge for the right half; the left
                // half uses 45%.
                k = 270 + ((fromtime - 1) * slopeTime) + (slopeTime * (toPosition - loop + 1) / 100 * 55);
                canvas.save();
                if (positionReal == 1) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    // The anchor sits 72 from the center, just inside the 75-unit rim of a
                    // 150-wide box.
                    float x1 = (float) (72 * Math.cos(Math.toRadians(k)));
                    float y1 = (float) (72 * Math.sin(Math.toRadians(k)));
                    // Rotation turns the text along the radius. Examples: hourly single row at seq
                    // 5 rotates by -90 + 4·15 = -30; seq 9 over 3 rows rotates by -90 + 9·15 = 45.
                    if(toPosition == loop){
                                canvas.rotate(-90  + (fromtime + toPosition - loop -1) * slopeTime, startX2 + x1, startY2 + y1);
                    }else{
                                canvas.rotate(-90  + (fromtime + toPosition - loop -2) * slopeTime, startX2 + x1, startY2 + y1);
                    }
                }else{
                    paint.setTextAlign(Paint.Align.LEFT);
                    k = 270 + ((fromtime - 1) * slopeTime) + (slopeTime * (toPosition-loop + 1) / 100 * 45); //원 분할해서 텍스트 찍는 부분
                    float x1 = (float) (72 * Math.cos(Math.toRadians(k)));
                    float y1 = (float) (72 * Math.sin(Math.toRadians(k)));

                    // Left half: rotation offset by -270 instead of -90, a half turn from the
                    // right-half case.
                    if(toPosition==loop) {
                        canvas.rotate(-270 + (fromtime + toPosition - loop) * slopeTime, startX2 + x1, startY2 + y1);
                    }else{
                        canvas.rotate(-270 + (fromtime + toPosition - loop -1) * slopeTime, startX2 + x1, startY2 + y1);
                    }
                }
                String PlanText;
                PlanText = plannerTimeList_temp.get(loop).getPlanText();
                paint.setTextSize(6);
                // Draws the run's first-row text at the anchor; save and restore around it keep
                // the rotation from reaching the next wedge.
                canvas.drawText(PlanText,startX2 + (float) (72 * Math.cos(Math.toRadians(k))),startY2 + (float) (72 * Math.sin(Math.toRadians(k))),paint);
                canvas.restore();

            }
        }
        // 원 외각의 1~24 시간 그리기
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(6);
        float x2,y2;
        // Hour numbers 1 to 24 at radius 80, angle w·15 - 90, so 24 sits at 12 o'clock and 6 at 3
        // o'clock; plus 2 lowers the baseline toward the digits' center.
        for(int w=1; w<=24; w++){
// 원의 외각 바깥에 숫자 입력
            k = (  (w*15)-90 );
            x2=(float)(80*Math.cos(Math.toRadians(k)));
            y2=(float)(80*Math.sin(Math.toRadians(k)));
            canvas.drawText("" + w,startX2+x2,startY2+y2 +2,paint);

        }

    }
// 한 페이지에 4칸에 1주일의 플래너 가로시작 방향으로 출력하기
    private void buildWeekPdfPage3() {

        // Landscape page with seven small circle planners, four in the top band and three in the
        // bottom band, plus a memo strip; the day order follows dayOrder.
        pageInfo = new PdfDocument.PageInfo.Builder(840,600,pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark2();
// 폰트 세팅
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

// 상단 날짜 출력
        if (booleanCheckeds2[2]) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MM. dd.");
            Date date = new Date();
            String currentDate = sdf.format(date);
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + currentDate, 810, 30, paint);

        } paint.setTextAlign(Paint.Align.CENTER);

        // Underline and centered title at x 420.
        canvas.drawLine(250, 75, 590, 75, paint);
        if (booleanCheckeds2[1]) {
// 플래너이름 표시
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);
        }

// 상단 카테고리 선
        canvas.drawLine(50, 90, 790, 90, paint);
        // The top band lines run the full width because the fourth day sits in the right strip; in
        // the bottom band that strip becomes the memo area.
        canvas.drawLine(50, 115, 790, 115, paint);
        paint.setColor(Color.BLACK);
// 중간 카테고리 선
        canvas.drawLine(50, 335, 620, 335, paint);
        canvas.drawLine(50, 360, 620, 360, paint);
// 중간 카테고리 선 - 메모
        canvas.drawLine(630, 335, 790, 335, paint);
        canvas.drawLine(630, 360, 790, 360, paint);
// 메모 칸의 세로 선
        canvas.drawLine(630, 335, 630, 580, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);

// 요일 타이틀 텍스트 지정 (요일 순서 정렬)

        if (dayOrder == 1) {
            // Labels at x 60, 250, 440 and 640 sit over the circles drawn at those x positions
            // below.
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

        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint);

// 요일 순서에 따라 각 요일의 플래너 그리기
        if (dayOrder == 1) {
// 1 (월화수목)
            buildSmallCirclePlanner(1,60,150,210,300);

            // Each circle box is 150 by 150: top band y 150 to 300, bottom band 400 to 550,
            // columns starting at 60, 250, 440 and 630.
            buildSmallCirclePlanner(2,250,150,400,300);

            buildSmallCirclePlanner(3,440,150,590,300);

            buildSmallCirclePlanner(4,630,150,780,300);
// 2 (금토일)
            buildSmallCirclePlanner(5,60,400,210,550);

            buildSmallCirclePlanner(6,250,400,400,550);

            buildSmallCirclePlanner(7,440,400,590,550);

        } else {

            // Sunday-first: day 7 takes the first box and Saturday, day 6, the last.
            buildSmallCirclePlanner(7,60,150,210,300);

            buildSmallCirclePlanner(1,250,150,400,300);

            buildSmallCirclePlanner(2,440,150,590,300);

            buildSmallCirclePlanner(3,630,150,780,300);

            buildSmallCirclePlanner(4,60,400,210,550);

            buildSmallCirclePlanner(5,250,400,400,550);

            buildSmallCirclePlanner(6,440,400,590,550);

        }

        // Closes the circle overview page.
        document.finishPage(page);

    }


    /**
     * Null or text shorter than textsize is returned as is. Otherwise it is cut to textsize-2 characters
     * plus "..", e.g. "ABCDEFGH" with 6 gives "ABCD..". A textsize below 2 on a long enough text
     * throws.
     */
    private String checkTextLength(String text, int textsize){
        if(text == null || text.length()< textsize)
        {
            return text;
        }else {
            return text.substring(0, textsize - 2) + "..";
        }

    }


    // Draws one day page: date, title, header row, time column, plan and memo rows and grid lines
    private void buildDayPdfPageType1(int planter) {
        // One portrait page for planner day planter: date with weekday, title, header row, time
        // column and a plan and memo grid where runs of equal text merge into one filled cell.
        // Plan text sits in 130 to 310, memo in 310 to 490, and the done column 490 to 550 gets a
        // header only.
        plannerTimeList = dbAdapter.getPlannerTimeList(plannerID, planter,
                planner.getFromTime(), planner.getToTime());
        count = plannerTimeList.size();

        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();

        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // print watermark
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        if (booleanCheckeds2[2]) {     // 날자 포함 요일을 계산해서 제목에 넣기
            String strDay = "";
            int iDay = 0;
            calendar = Calendar.getInstance();
            Date currentTime = new Date();
            calendar.setTime(currentTime);
            // kday is today in Calendar numbering, 1 Sunday to 7 Saturday; iDay is the page's
            // weekday in the same numbering.
            int kday = calendar.get(Calendar.DAY_OF_WEEK);
            switch (planter) {
                case 1:
                    strDay = getResources().getString(R.string.multi_day_mon);
                    iDay = 2;
                    break;
                case 2:
                    strDay = getResources().getString(R.string.multi_day_tue);
                    iDay = 3;
                    break;
                case 3:
                    strDay = getResources().getString(R.string.multi_day_wed);
                    iDay = 4;
                    break;
                case 4:
                    strDay = getResources().getString(R.string.multi_day_thu);
                    iDay = 5;
                    break;
                case 5:
                    strDay = getResources().getString(R.string.multi_day_fri);
                    iDay = 6;
                    break;
                case 6:
                    strDay = getResources().getString(R.string.multi_day_sat);
                    iDay = 7;
                    break;
                case 7:
                    strDay = getResources().getString(R.string.multi_day_sun);
                    iDay = 1;
                    break;
            }
            // Moves the date forward to the next occurrence of the page's weekday, or keeps today
            // when they match. Example: today Thursday (5), Monday page (2): 7 - 5 + 2 = 4 days
            // ahead.
            if (kday < iDay) {
                int add_sday = iDay - kday;
                calendar.add(Calendar.DATE, add_sday);
            } else if (kday > iDay) {
                int add_sday2 = (7 - kday + iDay);
                calendar.add(Calendar.DATE, add_sday2);
            }
            Date cloneDate = calendar.getTime();
            // The date line ends with a comma and the weekday name.
            String strNowDate = new SimpleDateFormat("yyyy. MM. dd").format(cloneDate);
            strNowDate = "Date : " + strNowDate + ", " + strDay;

            // date 출력 추가
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(strNowDate, 570, 30, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);
        if(booleanCheckeds2[1]){  // Option 의 계획명 체크 true 라면 먼저  plan name 을 출력한다.
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }
        // 제목
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        // Gray header band 30 high across the grid, with white column titles over it.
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

        // Row height over 630 units; 96 fifteen-minute rows give 6.5625.
        float cellHeight = (float) 630 / (float) count;

        paint.setTextSize(pdfItemFontSize);
        for (int k = 1; k <= count; k++) {  // 계획별
            // from if time format
            if (this.displayTimetype == 2) {
                switch (timeType) {
                    case 1:
                        if (plannerTimeList.get(k - 1).getSeq() == 13) {
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        } else if (plannerTimeList.get(k - 1).getSeq() > 13 && plannerTimeList.get(k - 1).getSeq() < 25) {
                            plannerTimeList.get(k - 1).setFromTime(add12hour(plannerTimeList.get(k - 1).getFromTime()));
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        }
                        break;
                    case 2:
                        if (plannerTimeList.get(k - 1).getSeq() == 26) {
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        } else if (plannerTimeList.get(k - 1).getSeq() > 26 && plannerTimeList.get(k - 1).getSeq() < 49) {
                            plannerTimeList.get(k - 1).setFromTime(add12hour(plannerTimeList.get(k - 1).getFromTime()));
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        }
                        break;
                    case 3:
                        if (plannerTimeList.get(k - 1).getSeq() == 78) {
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        } else if (plannerTimeList.get(k - 1).getSeq() > 78 && plannerTimeList.get(k - 1).getSeq() < 145) {
                            plannerTimeList.get(k - 1).setFromTime(add12hour(plannerTimeList.get(k - 1).getFromTime()));
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        }
                        break;
                    case 4:
                        if (plannerTimeList.get(k - 1).getSeq() == 52) {
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        } else if (plannerTimeList.get(k - 1).getSeq() > 52 && plannerTimeList.get(k - 1).getSeq() < 97) {
                            plannerTimeList.get(k - 1).setFromTime(add12hour(plannerTimeList.get(k - 1).getFromTime()));
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        }
                        break;
                    case 5:
                        if (plannerTimeList.get(k - 1).getSeq() == 156) {
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        }
                        if (plannerTimeList.get(k - 1).getSeq() > 156 && plannerTimeList.get(k - 1).getSeq() < 289) {
                            plannerTimeList.get(k - 1).setFromTime(add12hour(plannerTimeList.get(k - 1).getFromTime()));
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        }
                        break;
                }
            }

            // TEXT PRINT OPTION
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.BLACK);
            // The text color follows the item's color option, but each time-step case below sets
            // the paint back to black before drawing the time column.
            setColor(plannerTimeList.get(k - 1).getColor());
            if(booleanCheckeds2[3] == true){
                paint.setColor(colorText);
            }
            else{// only black text
                paint.setColor(Color.BLACK);
            }
            // Time column: one label per row for steps 1 and 2, grouped labels for steps 3 to 5 as
            // in the week layouts.
            switch (this.timeType) {
                case 1:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(50, 150 + k * cellHeight, 130, 150 + k * cellHeight, paint);

                    if(this.displayTimetype2 == 1){
                        canvas.drawText(plannerTimeList.get(k - 1).getFromTime() + " ~ " + plannerTimeList.get(k - 1).getToTime(), 90, 150 + k * cellHeight - cellHeight / 2 + 4, paint);
                    }
                    else{
                        canvas.drawText(plannerTimeList.get(k - 1).getFromTime(), 90, 150 + k * cellHeight - cellHeight / 2 + 4, paint);
                    }
                    break;
                case 2:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(50, 150 + k * cellHeight, 130, 150 + k * cellHeight, paint);
                    if(this.displayTimetype2 == 1){
                        canvas.drawText(plannerTimeList.get(k - 1).getFromTime() + " ~ " + plannerTimeList.get(k - 1).getToTime(), 90, 150 + k * cellHeight - cellHeight / 2 + 4, paint);
                    }
                    else{
                        canvas.drawText(plannerTimeList.get(k - 1).getFromTime(), 90, 150 + k * cellHeight - cellHeight / 2 + 4, paint);
                    }
                    break;
                case 3:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    if (plannerTimeList.get(k - 1).getSeq() % 3 == 0) {
                        canvas.drawLine(50, 150 + k * cellHeight, 130, 150 + k * cellHeight, paint);
                        // Fewer than 3 rows above a group end: the range starts at row 0.
                        if (k < 3) {
                            if(this.displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(k-1).getToTime(), 90, 150 + k * cellHeight - cellHeight + 2, paint);
                            }
                            else{
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + k * cellHeight - cellHeight + 2, paint);
                            }
                        }
                        else {
                            if(this.displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(k - 3).getFromTime() + " ~ " + plannerTimeList.get(k-1).getToTime(), 90, 150 + k * cellHeight - cellHeight + 2, paint);
                            }
                            else{
                                canvas.drawText(plannerTimeList.get(k - 3).getFromTime(), 90, 150 + k * cellHeight - cellHeight + 2, paint);
                            }
                        }
                    }else if (k == count) {
                        canvas.drawLine(50, 150 + k * cellHeight, 130, 150 + k * cellHeight, paint);
                        // Leftover rows after the last full group of three: count 7 gives divcount
                        // 0, so only the last row is labeled.
                        int divcount = count % 3 - 1;
                        if (divcount < 0)
                            divcount = 0;
                        if(this.displayTimetype2 == 1){
                            canvas.drawText(plannerTimeList.get(k - 1 - divcount).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, 150 + k * cellHeight + 2, paint);
                        }
                        else{
                            canvas.drawText(plannerTimeList.get(k - 1 - divcount).getFromTime(), 90, 150 + k * cellHeight + 2, paint);
                        }
                    }
                    break;
                case 4:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    if (plannerTimeList.get(k - 1).getSeq() % 2 == 0) {
                        canvas.drawLine(50, 150 + k * cellHeight, 130, 150 + k * cellHeight, paint);
                        // For pairs the first-row test is k < 2, so a closing row at k 2 takes its
                        // range from k - 2 = 0.
                        if (k < 2) {
                            if(this.displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(k-1).getToTime(), 90, 150 + k * cellHeight - cellHeight + 3, paint);
                            }
                            else{
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + k * cellHeight - cellHeight + 3, paint);
                            }
                        }
                        else {
                            if(this.displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(k - 2).getFromTime() + " ~ " + plannerTimeList.get(k-1).getToTime(), 90, 150 + k * cellHeight - cellHeight + 3, paint);
                            }
                            else{
                                canvas.drawText(plannerTimeList.get(k - 2).getFromTime(), 90, 150 + k * cellHeight - cellHeight + 3, paint);
                            }
                        }
                    }else if (k == count) {
                        canvas.drawLine(50, 150 + k * cellHeight, 130, 150 + k * cellHeight, paint);
                        int divcount = count % 2 - 1;
                        if (divcount < 0)
                            divcount = 0;
                        if(this.displayTimetype2 == 1){
                            canvas.drawText(plannerTimeList.get(k - 1 - divcount).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, 150 + k * cellHeight + 3, paint);
                        }
                        else{
                            canvas.drawText(plannerTimeList.get(k - 1 - divcount).getFromTime(), 90, 150 + k * cellHeight + 3, paint);
                        }
                    }
                    break;
                case 5:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    if (plannerTimeList.get(k - 1).getSeq() % 6 == 0) {
                        canvas.drawLine(50, 150 + k * cellHeight, 130, 150 + k * cellHeight, paint);
                        // Groups of six: the label sits two rows above the separator, as in the
                        // week layouts.
                        if (k < 6) {
                            if(this.displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(k-1).getToTime(), 90, 150 + k * cellHeight - 2 * cellHeight + 2, paint);
                            }
                            else{
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + k * cellHeight - 2 * cellHeight + 2, paint);
                            }
                        }
                        else {
                            if(this.displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(k - 6).getFromTime() + " ~ " + plannerTimeList.get(k-1).getToTime(), 90, 150 + k * cellHeight - 2 * cellHeight + 2, paint);
                            }
                            else{
                                canvas.drawText(plannerTimeList.get(k - 6).getFromTime(), 90, 150 + k * cellHeight - 2 * cellHeight + 2, paint);
                            }
                        }
                    }else if (k == count) {
                        canvas.drawLine(50, 150 + k * cellHeight, 130, 150 + k * cellHeight, paint);
                        // Leftover rows for six: count 50 gives divcount 1, so the label starts at
                        // row 48.
                        int divcount = count % 6 - 1;
                        if (divcount < 0)
                            divcount = 0;
                        if(this.displayTimetype2 == 1){
                            canvas.drawText(plannerTimeList.get(k - 1 - divcount).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, 150 + k * cellHeight - cellHeight + 2, paint);
                        }
                        else{
                            canvas.drawText(plannerTimeList.get(k - 1 - divcount).getFromTime(), 90, 150 + k * cellHeight - cellHeight + 2, paint);
                        }
                    }
                    break;
            }

            // for text title
            paint.setTextSize(pdfItemFontSize);

            paint.setTextAlign(Paint.Align.LEFT);
            // draw cell for plan
            if (plannerTimeList.get(k - 1).getPlanText() != null) {

                // fill background
                float fillHeight = 0.2F;
                // sTextCount sizes the fill so the whole run, rows k to k + sTextCount, is covered
                // across the plan, memo and done columns (130 to 550).
                int sTextCount = sameTextCount(k-1, plannerTimeList);
                setColor(plannerTimeList.get(k - 1).getColor());
                if (booleanCheckeds2[3] == true) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);

                    if (k == 1) {
                        RectF recF = new RectF(130, 150 + (k - 1) * cellHeight + fillHeight, 550,
                                150 + (k + sTextCount) * cellHeight);
                        canvas.drawRect(recF, paint);
                    } else if (!(plannerTimeList.get(k - 1).getPlanText().equals(plannerTimeList.get(k - 2).getPlanText()))) {
                        RectF recF = new RectF(130, 150 + (k - 1) * cellHeight + fillHeight, 550,
                                150 + (k + sTextCount) * cellHeight);
                        canvas.drawRect(recF, paint);
                    }
                }
                // line for plan
                paint.setColor(Color.BLACK);
                // A separator only where the next row's text differs, so a run looks like one
                // cell; the last row always closes the grid.
                if (k < count && !(plannerTimeList.get(k - 1).getPlanText().equals(plannerTimeList.get(k).getPlanText())))
                    canvas.drawLine(130, 150 + k * cellHeight, 550, 150 + k * cellHeight, paint);

                if (k == count)
                    canvas.drawLine(130, 150 + k * cellHeight, 550, 150 + k * cellHeight, paint);

                // Plan text (column 0) and memo (column 1) are drawn by drawTextPaint at width
                // 180, left-aligned 5 in from 130 and 310; each appears only at the start of its
                // own run of equal text.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if(booleanCheckeds2[3] == true){
                    paint.setColor(colorText);
                }
                else{
                    paint.setColor(Color.BLACK);
                }
                // text for plan
                if (k == 1)
                    drawTextPaint(k, 0, 0, 180, cellHeight, sTextCount, pdfItemFontSize, plannerTimeList.get(k - 1).getPlanText(), "");
                else
                    drawTextPaint(k, 0, 0, 180, cellHeight, sTextCount, pdfItemFontSize, plannerTimeList.get(k - 1).getPlanText(), plannerTimeList.get(k - 2).getPlanText());
                // text for memo
                if (k == 1)
                    drawTextPaint(k, 0, 1, 180, cellHeight, sTextCount, pdfMemoFontsize, plannerTimeList.get(k - 1).getRemark(), "");
                else
                    drawTextPaint(k, 0, 1, 180, cellHeight, sTextCount, pdfMemoFontsize, plannerTimeList.get(k - 1).getRemark(), plannerTimeList.get(k - 2).getRemark());
            } else {
                // An empty row only gets a separator across the plan, memo and done columns.
                paint.setColor(Color.BLACK);
                canvas.drawLine(130, 150 + k * cellHeight, 550, 150 + k * cellHeight, paint);
            }
        }
        // 네모 박스
        paint.setColor(Color.BLACK);
        // Vertical lines at 50, 130, 310, 490 and 550 split time, plan, memo and done columns.
        canvas.drawLine(50, 120, 50, 780, paint);
        canvas.drawLine(130, 120, 130, 780, paint);
        canvas.drawLine(310, 120, 310, 780, paint);
        canvas.drawLine(490, 120, 490, 780, paint);
        canvas.drawLine(550, 120, 550, 780, paint);

        // finish page
        document.finishPage(page);
    }

    /**
     * The same grid as day layout 1 fitted into the 450 units from 150 to 600, with a large memo
     * box below from 650 to 780.
     */
    private void buildDayPdfPageType2(int dow) {

        plannerTimeList= dbAdapter.getPlannerTimeList(plannerID, dow, planner.getFromTime(), planner.getToTime());

        count = plannerTimeList.size();

        pageInfo = new PdfDocument.PageInfo.Builder(600,840,pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        //워터마크
        printWatermark();

        //paint
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        String week = "";

        if (booleanCheckeds2[2]) {

            calendar = Calendar.getInstance();
            Date currentTime = new Date();
            calendar.setTime(currentTime);
            // Today in Calendar numbering, compared below with the page's weekday.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK );
            int setDow = 0;
            switch (dow) {
                case 1:
                    week = getResources().getString( R.string.multi_day_mon );
                    setDow = Calendar.MONDAY;
                    break;
                case 2:
                    week = getResources().getString( R.string.multi_day_tue );
                    setDow = Calendar.TUESDAY;
                    break;
                case 3:
                    week = getResources().getString( R.string.multi_day_wed );
                    setDow = Calendar.WEDNESDAY;
                    break;
                case 4:
                    week = getResources().getString( R.string.multi_day_thu );
                    setDow = Calendar.THURSDAY;
                    break;
                case 5:
                    week = getResources().getString( R.string.multi_day_fri );
                    setDow = Calendar.FRIDAY;
                    break;
                case 6:
                    week = getResources().getString( R.string.multi_day_sat );
                    setDow = Calendar.SATURDAY;
                    break;
                case 7:
                    week = getResources().getString( R.string.multi_day_sun );
                    setDow = Calendar.SUNDAY;
                    break;

            }
            // The same next-occurrence rule written with Calendar constants: SATURDAY (7) minus
            // today plus the target equals 7 minus today plus the target.
            if (dayOfWeek < setDow) {
                calendar.add( Calendar.DATE,  (setDow - dayOfWeek) );
            }
            else if (dayOfWeek > setDow) {
                calendar.add( Calendar.DATE,  (Calendar.SATURDAY - dayOfWeek) + setDow );
            }

            SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy. MM. dd" );

            String strDate = dateFormat.format( calendar.getTime() );

            paint.setTextSize( pdfDateFontsize );
            paint.setTextAlign( Paint.Align.RIGHT );
            canvas.drawText("Date : " + strDate +", "+ week , 570f, 30f, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);

        // Line - Title
        canvas.drawLine(150,100,450,100,paint);
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300f, 85f, paint);
        }

        // BackGround
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        Rect rect =  new Rect(50,120,550,150);
        canvas.drawRect(rect, paint);

        //Line - Box
        paint.setColor(Color.BLACK);
        canvas.drawLine(50,120,550,120,paint);
        canvas.drawLine(50,150,550,150,paint);

        // Header
        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);
        canvas.drawText(getResources().getString( R.string.multi_time ), 90f, 140f, paint);
        canvas.drawText(getResources().getString( R.string.multi_planText ), 220f, 140f, paint);
        canvas.drawText(getResources().getString( R.string.multi_memo ), 400f, 140f, paint);
        canvas.drawText( getResources().getString( R.string.multi_done),  520f, 140f, paint);

        //Line - Horizon
        float horizonLine= 450f/count;

        //시간셋팅
        paint.setTextSize(pdfItemFontSize);
        paint.setColor(Color.BLACK);
        // Row height is 450/count; 24 rows give 18.75.
        for (int a = 1; a <= count; a++) {

            // The 12-hour adjustment; the ten-, fifteen- and five-minute cases use two separate
            // ifs.
            if (displayTimetype == 2) {

                switch (timeType){
                    case 1:
                        if (plannerTimeList.get( a-1 ).getSeq() == 13) plannerTimeList.get( a-1 ).setToTime( add12hour(plannerTimeList.get( a-1 ).getToTime()) );
                        else if (plannerTimeList.get( a-1 ).getSeq() > 13 && plannerTimeList.get( a-1 ).getSeq() < 25) {
                            plannerTimeList.get( a-1 ).setFromTime( add12hour(plannerTimeList.get( a-1 ).getFromTime()) );
                            plannerTimeList.get( a-1 ).setToTime( add12hour(plannerTimeList.get( a-1 ).getToTime()) );
                        }
                        break;
                    case 2:
                        if (plannerTimeList.get( a-1 ).getSeq() == 26) plannerTimeList.get( a-1 ).setToTime( add12hour(plannerTimeList.get( a-1 ).getToTime()) );
                        else if (plannerTimeList.get( a-1 ).getSeq() > 26 && plannerTimeList.get( a-1 ).getSeq() < 49) {
                            plannerTimeList.get( a-1 ).setFromTime( add12hour(plannerTimeList.get( a-1 ).getFromTime()) );
                            plannerTimeList.get( a-1 ).setToTime( add12hour(plannerTimeList.get( a-1 ).getToTime()) );
                        }
                        break;
                    case 3:
                        if (plannerTimeList.get( a-1 ).getSeq() == 78) plannerTimeList.get( a-1 ).setToTime( add12hour(plannerTimeList.get( a-1 ).getToTime()) );
                        if (plannerTimeList.get( a-1 ).getSeq() > 78 && plannerTimeList.get( a-1 ).getSeq() < 145) {
                            plannerTimeList.get( a-1 ).setFromTime( add12hour(plannerTimeList.get( a-1 ).getFromTime()) );
                            plannerTimeList.get( a-1 ).setToTime( add12hour(plannerTimeList.get( a-1 ).getToTime()) );
                        }
                        break;
                    case 4:
                        if (plannerTimeList.get( a-1 ).getSeq() == 52) plannerTimeList.get( a-1 ).setToTime(add12hour( plannerTimeList.get( a-1 ).getToTime() ));
                        if (plannerTimeList.get( a-1 ).getSeq() > 52 && plannerTimeList.get( a-1 ).getSeq() < 97) {
                            plannerTimeList.get( a-1 ).setFromTime( add12hour(plannerTimeList.get( a-1 ).getFromTime()) );
                            plannerTimeList.get( a-1 ).setToTime( add12hour(plannerTimeList.get( a-1 ).getToTime()) );
                        }
                        break;
                    case 5:
                        if (plannerTimeList.get( a-1 ).getSeq() == 156) plannerTimeList.get( a-1 ).setToTime( add12hour(plannerTimeList.get( a-1 ).getToTime()) );
                        if (plannerTimeList.get( a-1 ).getSeq() > 156 && plannerTimeList.get( a-1 ).getSeq() < 289) {
                            plannerTimeList.get( a-1 ).setFromTime( add12hour(plannerTimeList.get( a-1 ).getFromTime()) );
                            plannerTimeList.get( a-1 ).setToTime( add12hour(plannerTimeList.get( a-1 ).getToTime()) );
                        }
                        break;
                }
            }

            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.BLACK);
            ////조회된 데이터의 색상이 있을경우 체크표시를 그 색상으로 바꿈
            setColor( plannerTimeList.get( a-1 ).getColor() );
            if (booleanCheckeds2[3]) {paint.setColor( colorText );} else {paint.setColor(Color.BLACK);}

            paint.setTextSize(pdfTimeFontSize);
            // Steps 1 and 2: one label per row, centered in it.
            if (timeType == 1 || timeType == 2) {
                paint.setColor(Color.BLACK);
                canvas.drawLine( 50f, 150f + (horizonLine * a), 130f, 150f + (horizonLine * a), paint );
                if (displayTimetype2 == 1) {
                    canvas.drawText( plannerTimeList.get( a - 1 ).getFromTime() + " ~ " + plannerTimeList.get( a - 1 ).getToTime(), 90f, 150f + (horizonLine * a) - ( (horizonLine / 2) ) + 4f, paint );
                }
                else {
                    canvas.drawText( plannerTimeList.get( a - 1 ).getFromTime(), 90f, 150f + (horizonLine * a) - ( (horizonLine / 2) ) + 4f, paint );
                }
            }else if (timeType == 3) {
                paint.setColor(Color.BLACK);
                // 세줄마다 가로줄
                if (plannerTimeList.get( a-1 ).getSeq() % 3 == 0) {
                    // Ten-minute rows: a separator after each multiple of 3 and a label one row
                    // above it.
                    canvas.drawLine( 50f, 150f + (horizonLine * a), 130f, 150f + (horizonLine * a), paint );
                    if (a < 3) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText( plannerTimeList.get( 0 ).getFromTime() + " ~ " + plannerTimeList.get( a - 1 ).getToTime(), 90f, 150f + (horizonLine * a) - horizonLine + 2f, paint );
                        } else canvas.drawText( plannerTimeList.get( 0 ).getFromTime(), 90f, 150f + (horizonLine * a) - horizonLine + 2f, paint );
                    } else {
                        if (displayTimetype2 == 1) {
                            canvas.drawText( plannerTimeList.get( a - 3 ).getFromTime() + " ~ " + plannerTimeList.get( a - 1 ).getToTime(), 90f, 150f + (horizonLine * a) - horizonLine + 2f, paint );
                        } else canvas.drawText( plannerTimeList.get( a - 3 ).getFromTime(), 90f, 150f + (horizonLine * a) - horizonLine + 2f, paint );
                    }
                } else if (a == count) {
                    canvas.drawLine( 50f, 150f + (horizonLine * a), 130f, 150f + (horizonLine * a), paint );
                    // z is the leftover row count minus one, floored at 0; count 7 gives 0, so
                    // only the last row is labeled.
                    int z = (count % 3) - 1;
                    if (z < 0) z = 0;
                    if (displayTimetype2 == 1) {
                        canvas.drawText( plannerTimeList.get( a - 1 - z ).getFromTime() + " ~ " + plannerTimeList.get( count - 1 ).getToTime(), 90f, 150f + (horizonLine * a) + 2f, paint );
                    } else canvas.drawText( plannerTimeList.get( a - 1 - z ).getFromTime(), 90f, 150f + (horizonLine * a) + 2f, paint );
                }
            }else if (timeType == 4) {
                paint.setColor(Color.BLACK);
                // 두줄마다 가로줄
                if (plannerTimeList.get( a-1 ).getSeq() % 2 == 0) {
                    // Fifteen-minute rows: a separator after each even seq and a label one row
                    // above it.
                    canvas.drawLine( 50f, 150f + (horizonLine * a), 130f, 150f + (horizonLine * a), paint );
                    if (a < 2) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText( plannerTimeList.get( 0 ).getFromTime() + " ~ " + plannerTimeList.get( a - 1 ).getToTime(), 90f, 150f + (horizonLine * a) - horizonLine + 3f, paint );
                        } else canvas.drawText( plannerTimeList.get( 0 ).getFromTime(), 90f, 150f + (horizonLine * a) - horizonLine + 3f, paint );
                    } else {
                        if (displayTimetype2 == 1) {
                            canvas.drawText( plannerTimeList.get( a - 2 ).getFromTime() + " ~ " + plannerTimeList.get( a - 1 ).getToTime(), 90f, 150f + (horizonLine * a) - horizonLine + 3f, paint );
                        } else canvas.drawText( plannerTimeList.get( a - 2 ).getFromTime(), 90f, 150f + (horizonLine * a) - horizonLine + 3f, paint );
                    }
                } else if (a == count) {
                    canvas.drawLine( 50f, 150f + (horizonLine * a), 130f, 150f + (horizonLine * a), paint );
                    int z = (count % 2) - 1;
                    if (z < 0) z = 0;
                    if (displayTimetype2 == 1) {
                        canvas.drawText( plannerTimeList.get( a - 1 - z ).getFromTime() + " ~ " + plannerTimeList.get( count - 1 ).getToTime(), 90f, 150f + (horizonLine * a) + 3f, paint );
                    } else canvas.drawText( plannerTimeList.get( a - 1 - z ).getFromTime(), 90f, 150f + (horizonLine * a) + 3f, paint );
                }
            }else if (timeType == 5) {
                paint.setColor(Color.BLACK);
                // 여섯줄마다 가로줄
                if (plannerTimeList.get( a-1 ).getSeq() % 6 == 0) {
                    // Five-minute rows: a separator after each multiple of 6 and a label two rows
                    // above it.
                    canvas.drawLine( 50f, 150f + (horizonLine * a), 130f, 150f + (horizonLine * a), paint );
                    if (a < 6) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText( plannerTimeList.get( 0 ).getFromTime() + " ~ " + plannerTimeList.get( a - 1 ).getToTime(), 90f, 150f + (horizonLine * a) - (horizonLine * 2) + 2f, paint );
                        } else canvas.drawText( plannerTimeList.get( 0 ).getFromTime(), 90f, 150f + (horizonLine * a) - (horizonLine * 2) + 2f, paint );
                    } else {
                        if (displayTimetype2 == 1) {
                            canvas.drawText( plannerTimeList.get( a - 6 ).getFromTime() + " ~ " + plannerTimeList.get( a - 1 ).getToTime(), 90f, 150f + (horizonLine * a) - (horizonLine * 2) + 2f, paint );
                        } else canvas.drawText( plannerTimeList.get( a - 6 ).getFromTime(), 90f, 150f + (horizonLine * a) - (horizonLine * 2) + 2f, paint );
                    }
                } else if (a == count) {
                    canvas.drawLine( 50f, 150f + (horizonLine * a), 130f, 150f + (horizonLine * a), paint );
                    // Leftover six-group: count 50 gives z 1, so the label covers rows 48 and 49.
                    int z = count % 6 - 1;
                    if (z < 0) z = 0;
                    if (displayTimetype2 == 1) {
                        canvas.drawText( plannerTimeList.get( a - 1 - z ).getFromTime() + " ~ " + plannerTimeList.get( count - 1 ).getToTime(), 90f, 150f + (horizonLine * a) - horizonLine + 2f, paint );
                    } else canvas.drawText( plannerTimeList.get( a - 1 - z ).getFromTime(), 90f, 150f + (horizonLine * a) - horizonLine + 2f, paint );
                }
            }

            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);

            //Text 있는경우
            if(plannerTimeList.get(a-1).getPlanText() != null) {

                // sameTextRow is the number of rows after this one with the same text; it sizes
                // both the fill and the text block.
                int sameTextRow = sameTextCount(a-1, plannerTimeList);
                ////조회된 데이터의 색상이 있을경우 체크표시를 그 색상으로 바꿈
                setColor( plannerTimeList.get( a-1 ).getColor() );
                //BackGround 색상반영
                if (booleanCheckeds2[3] ) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor( colorBackground );
                    if (a == 1) {
                        // Fill from the row's top plus 0.2 to the end of the run; with 18.75 rows,
                        // a = 2 and sameTextRow 1 it runs from 168.95 to 206.25.
                        RectF rect2 = new RectF( 130f, 150f + (horizonLine * (a - 1)) + 0.2f, 550f, 150f + (horizonLine * (a + sameTextRow)) );
                        canvas.drawRect( rect2, paint );
                    } else { // 이전 텍스트와 같은 경우 그리지 않음.
                        if (!plannerTimeList.get( a-1 ).getPlanText().equals( plannerTimeList.get( a - 2 ).getPlanText() )) {
                            RectF rect2 = new RectF( 130f, 150f + (horizonLine * (a - 1)) + 0.2f, 550f, 150f + (horizonLine * (a + sameTextRow)) );
                            canvas.drawRect( rect2, paint );
                        }
                    }
                }

                //같은 텍스트가 아닐 경우에 가로줄 긋기
                paint.setColor(Color.BLACK);

                if (a < count) {
                    // A separator only where the text changes; a run of equal text gets only its
                    // closing line.
                    if (!plannerTimeList.get( a-1 ).getPlanText().equals( plannerTimeList.get( a ).getPlanText() )) {
                        canvas.drawLine( 130f, 150f + (horizonLine * a), 550f, 150f + (horizonLine * a), paint );
                    }
                }
                if (a == count) {
                    canvas.drawLine( 130f, 150f + (horizonLine * a), 550f, 150f + (horizonLine * a), paint );
                }

                // planText 폰트
                paint.setStyle( Paint.Style.FILL_AND_STROKE );
                if (booleanCheckeds2[3] ) {paint.setColor(colorText);} else {paint.setColor(Color.BLACK);}

                if (a == 1 ) {
                    // drawTextPaint adds 150 to its y, which matches this grid's top at 150.
                    drawTextPaint(a, 0, 0,180f, horizonLine, sameTextRow, pdfItemFontSize, plannerTimeList.get( a-1 ).getPlanText(), "");
                }
                else {
                    drawTextPaint(a, 0, 0,180f, horizonLine, sameTextRow, pdfItemFontSize, plannerTimeList.get( a-1 ).getPlanText(), plannerTimeList.get( a - 2 ).getPlanText());
                }
                // memo 폰트
                if (a == 1) {
                    drawTextPaint( a, 0, 1, 180f, horizonLine, sameTextRow, pdfMemoFontsize, plannerTimeList.get( a-1 ).getRemark(), "" );
                }
                else {
                    drawTextPaint( a, 0, 1, 180f, horizonLine, sameTextRow, pdfMemoFontsize, plannerTimeList.get( a-1 ).getRemark(), plannerTimeList.get( a - 2 ).getRemark() );
                }
            }

            else {
                paint.setColor( Color.BLACK );
                canvas.drawLine( 130f, 150f + (horizonLine * a), 550f, 150f + (horizonLine * a), paint );
            }
        }

        // Line - Vertical
        paint.setColor(Color.BLACK);
        // Vertical lines stop at 600, this page's grid bottom.
        canvas.drawLine(50,120,50,600,paint);
        canvas.drawLine(130,120,130,600,paint);
        canvas.drawLine(310,120,310,600,paint);
        canvas.drawLine(490,120,490,600,paint);
        canvas.drawLine(550,120,550,600,paint);

        // Memo label at size 24 above the box from 650 to 780.
        paint.setTextSize(24f);
        paint.setColor( Color.BLACK );

        // Memo
        canvas.drawText( getResources().getString( R.string.multi_memo2 ), 60f, 640f, paint );

        //Box
        paint.setColor(Color.BLACK);
        paint.setStyle( Paint.Style.STROKE );
        Rect mRect =  new Rect(50,650,550,780);
        canvas.drawRect(mRect, paint);

        document.finishPage(page);
    }

    /**
     * Portrait list layout for one day: a left column of entry boxes, one per run of equal plan
     * text, with time range, plan, memo and a done checkbox, plus to-do and memo boxes on the
     * right. Entries are collapsed from the widget query as in week layout 2.
     */
    private void buildDayPdfPageType3(int dayQuantity){

        // Calendar weekday of the page, set only when the date is printed.
        int sum = 0;

        String day ="";

        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();

        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // 날짜와 요일을 표시한다.
        if (booleanCheckeds2[2]) {
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int weekCheck = calendar.get(Calendar.DAY_OF_WEEK);
            switch(dayQuantity){
                case 1: day = getResources().getString(R.string.multi_day_mon); sum = 2; break;
                case 2: day = getResources().getString(R.string.multi_day_tue); sum = 3; break;
                case 3: day = getResources().getString(R.string.multi_day_wed); sum = 4; break;
                case 4: day = getResources().getString(R.string.multi_day_thu); sum = 5; break;
                case 5: day = getResources().getString(R.string.multi_day_fri); sum = 6; break;
                case 6: day = getResources().getString(R.string.multi_day_sat); sum = 7; break;
                case 7: day = getResources().getString(R.string.multi_day_sun); sum = 1; break;
            }
            // Same next-occurrence rule as the other day layouts; a page for today's weekday keeps
            // today's date.
            if (weekCheck < sum) {
                calendar.add(Calendar.DATE, sum - weekCheck);
            } else if (weekCheck > sum) {
                calendar.add(Calendar.DATE, 7-weekCheck + sum);
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy. MM. dd");
            String dateString = dateFormat.format(calendar.getTime());
            String textDate = "Date : "+ dateString + ", " + day;
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(textDate, 570, 30, paint);
        }

        // day planner 상단 부분을 작성한다.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);

        // day planner title 을 가져온다.
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // Section labels at size 24: the plan list on the left, to-do at x 350.
        canvas.drawText(getResources().getString(R.string.multi_plan), 50, 140, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_todo), 350, 140, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // To-do box 350 to 550 by 150 to 450, with the memo box below it at 500 to 780.
        Rect rect3 = new Rect(350, 150, 550, 450);
        canvas.drawRect(rect3, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 350, 490, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rect1 = new Rect(350, 500, 550, 780);
        canvas.drawRect(rect1, paint);

        // count is set before getToTime reads it.
        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, dayQuantity, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();

        plannerTimeList = new ArrayList<>();

        // Collapses runs: each kept entry takes its run's end time, and continuation rows are
        // skipped.
        for(int j = 0; j < count; j++){
            toPosition = getToTime(j);
            plannerTimeList_temp.get(j).setToTime(plannerTimeList_temp.get(toPosition).getToTime());


            if(checkSameText(j) == 1) {
                continue;

            } else {
                plannerTimeList.add(plannerTimeList_temp.get(j));
            }
        }

        // count now counts entries, which sets the entry height below.
        count = plannerTimeList.size();

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Outer frame of the entry list, 50 to 335 by 150 to 780.
        Rect rect2 = new Rect(50, 150, 335, 780);
        canvas.drawRect(rect2, paint);

        float itemHeight;

        // Up to 10 entries get a fixed 62-unit height; more entries share 620 units, so 20 entries
        // get 31 each.
        if (count < 11){
            itemHeight = 62;
        } else {
            itemHeight = 620f/count;
        }

        paint.setTextSize(pdfItemFontSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        for (int j = 1; j <= count; j++) {

            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.BLACK);
            setColor(plannerTimeList.get(j-1).getColor());

            RectF rect;
            // Entry box j spans y 160 + h·(j - 1) to 160 + h·j - 5, leaving 5 units between boxes;
            // with h 62, entry 1 runs from 160 to 217.
            if(j==1) {
                rect = new RectF(55, 160+itemHeight*(j-1), 330, 160+itemHeight*j-5);

            } else {
                rect = new RectF(55, 160+itemHeight*(j-1), 330, 160+itemHeight*j-5);
            }

            // pdf의 background 색상을 변경하는 놈
            if (booleanCheckeds2[3]) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorBackground);
                canvas.drawRect(rect, paint);
            }
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, paint);

            if (booleanCheckeds2[3]) {
                paint.setColor(colorText);
            } else {
                paint.setColor(Color.BLACK);
            }
            paint.setStyle(Paint.Style.STROKE);
            // Done checkbox 20 by 20 at x 290 to 310, around 155 + h·(j - 0.5); with h 62 the
            // first one spans y 176 to 196.
            RectF checkBox = new RectF(290, 145 + j*itemHeight - itemHeight/2, 310, 165 + j*itemHeight - itemHeight/2);
            canvas.drawRect(checkBox, paint);

            paint.setTextSize(10);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            // The done word sits under the checkbox, at y 206 for the first entry with h 62.
            canvas.drawText(getResources().getString(R.string.multi_done), 300, 175 + j*itemHeight - itemHeight/2, paint);

            paint.setTextSize(pdfTimeFontSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);

            // Time block at x 70: the getAmpm text, then the start time with '~', then the end
            // time 10 lower and 10 to the right.
            canvas.drawText(plannerTimeList.get(j-1).getAmpm(), 70, 150 + j*itemHeight - itemHeight/2, paint);

            canvas.drawText(plannerTimeList.get(j-1).getFromTime()+" ~ ", 70, 160 + j*itemHeight - itemHeight/2, paint);
            canvas.drawText(plannerTimeList.get(j-1).getToTime(), 80, 170 + j*itemHeight - itemHeight/2, paint);

            // Plan at x 110 with width 175 and memo at x 120 with width 170, both placed by
            // drawTextPaint2 from base y 160.
            drawTextPaint2(1, j, 110, 160, 175, itemHeight, pdfItemFontSize, plannerTimeList.get(j-1).getPlanText(), "");

            drawTextPaint2(2, j, 120, 160, 170, itemHeight, pdfMemoFontsize, plannerTimeList.get(j-1).getRemark(), "");
        }

        // Closes the list page for this day.
        document.finishPage(page);
    }

    /**
     * Portrait page with one large circle for the day, centered at (300, 360) with radius 230;
     * each run of equal plan text becomes a wedge with its text along a radius, and to-do and memo
     * boxes sit below.
     */
    private void buildDayPdfPageType4(int dayQuantity){
        String day = "";

        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // 날짜와 요일을 표시한다.
        if (booleanCheckeds2[2]) {
            int sum = 0;
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int weekCheck = calendar.get(Calendar.DAY_OF_WEEK);
            switch(dayQuantity){
                case 1: day = getResources().getString(R.string.multi_day_mon); sum = 2; break;
                case 2: day = getResources().getString(R.string.multi_day_tue); sum = 3; break;
                case 3: day = getResources().getString(R.string.multi_day_wed); sum = 4; break;
                case 4: day = getResources().getString(R.string.multi_day_thu); sum = 5; break;
                case 5: day = getResources().getString(R.string.multi_day_fri); sum = 6; break;
                case 6: day = getResources().getString(R.string.multi_day_sat); sum = 7; break;
                case 7: day = getResources().getString(R.string.multi_day_sun); sum = 1; break;
            }

            if (weekCheck < sum) {
                calendar.add(Calendar.DATE, (sum - weekCheck));
            } else if (weekCheck > sum) {
                calendar.add(Calendar.DATE, (7-weekCheck + sum));
            }

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy. MM. dd");
            String dateString = dateFormat.format(calendar.getTime());
            String textDate = "Date : "+ dateString + ", " + day;
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(textDate, 570, 30, paint);
        }

        // day planner 상단 부분을 작성한다.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);

        // day planner title 을 가져온다.
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        // 시간에 의한 원을 표시하기 위한 각도 계산
        float angle = 0;
        // Degrees per row, the same values as buildSmallCirclePlanner.
        switch(timeType){
            case 1: angle = (float) 15; break;
            case 2: angle = (float) 7.5; break;
            case 3: angle = (float) 2.5; break;
            case 4: angle = (float) 3.75; break;
            case 5: angle = (float) 1.25; break;
        }

        paint.setStyle(Paint.Style.STROKE);
        RectF rectF = new RectF();
        // Circle box 70 to 530 by 130 to 590: diameter 460, center (300, 360).
        rectF.set(70f, 130f, 530f, 590f);

        canvas.drawArc(rectF, 0, 360, false, paint);

        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, dayQuantity, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();

        plannerTimeList = new ArrayList<>();

        // side of the circle on which the plan text is written
        int side = 1;

        // Collapse and draw in one pass: continuation rows are skipped, and each run's first row
        // draws a wedge.
        for(int j = 0; j < count; j++){
            toPosition = getToTime(j);
            plannerTimeList_temp.get(j).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

            if(checkSameText(j) == 1){

                continue;

            } else {

                int seq = plannerTimeList_temp.get(j).getSeq();
                setColor(plannerTimeList_temp.get(j).getColor());

                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);

                // start_angle puts seq 1 at 12 o'clock (270) and finish_angle is the sweep.
                // Example, 30-minute seq 19 over 4 rows: start 270 + 135 = 405, sweep 30.
                float start_angle = (float) (270+((seq-1)*angle));
                float finish_angle = (float) (angle*((toPosition+1) - j));
                canvas.drawArc(rectF, start_angle, finish_angle,  true, paint);

                // pdf의 background 색상을 변경하는 놈
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    canvas.drawArc(rectF, start_angle, finish_angle,  true, paint);
                }

                // Half-day thresholds per step (12, 24, 72, 48, 144) choose which side of the
                // circle gets the text; a timeType outside 1 to 5 keeps the side from the previous
                // wedge.
                switch(timeType){
                    case 1:
                        if(((toPosition - j)/2)+seq > 12){

                            side = 2;
                        } else {

                            side = 1;
                        }

                        break;
                    case 2:
                        if(((toPosition - j)/2)+seq > 24){

                            side = 2;
                        } else {

                            side = 1;
                        }

                        break;
                    case 3:
                        if(((toPosition - j)/2)+seq > 72){

                            side = 2;
                        } else {

                            side = 1;
                        }

                        break;
                    case 4:
                        if(((toPosition - j)/2)+seq > 48){

                            side = 2;
                        } else {

                            side = 1;
                        }

                        break;
                    case 5:
                        if(((toPosition - j)/2)+seq > 144){

                            side = 2;
                        } else {

                            side = 1;
                        }

                        break;
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if(booleanCheckeds2[3]){
                    paint.setColor(colorText);

                } else {
                    paint.setColor(Color.BLACK);
                }

                paint.setTextSize(pdfItemFontSize);
                canvas.save();

                if(side == 1){
                    paint.setTextAlign(Paint.Align.RIGHT);
                    // Right half: anchor at 55% of the sweep, radius 220, 10 inside the rim; the
                    // text is right-aligned to the anchor.
                    double arc_angle = start_angle + ((finish_angle/100)*55);
                    float memoX = (float) (220 * Math.cos(Math.toRadians(arc_angle)));
                    float memoY = (float) (220 * Math.sin(Math.toRadians(arc_angle)));
                    // The rotation uses the midpoint of the run's first and last seq times the
                    // degrees per row; hourly seq 9 to 11 gives (9 + 11)·15/2 = 150, rotated here
                    // by 60.
                    float angle2 = (float) (((seq + plannerTimeList_temp.get(toPosition).getSeq())*angle)/2f);
                    canvas.rotate(angle2-90f, memoX+300, memoY+360);
                    canvas.drawText(plannerTimeList_temp.get(j).getPlanText(), memoX+300, memoY+360, paint);
                } else {
                    paint.setTextAlign(Paint.Align.LEFT);
                    double arc_angle = start_angle + ((finish_angle/100)*45);
                    float memoX = (float) (220 * Math.cos(Math.toRadians(arc_angle)));
                    float memoY = (float) (220 * Math.sin(Math.toRadians(arc_angle)));
                    float angle2 = (float) (((seq + plannerTimeList_temp.get(toPosition).getSeq())*angle)/2f);
                    // Left half: anchor at 45% of the sweep, left-aligned, and rotated by angle2 -
                    // 270, a half turn from the right-half case.
                    canvas.rotate(angle2-270f, memoX+300f, memoY+360f);
                    canvas.drawText(plannerTimeList_temp.get(j).getPlanText(), memoX+300, memoY+360, paint);
                }
                // restore keeps the rotation from reaching the next wedge and the hour numbers.
                canvas.restore();
            }
        }

        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(pdfTimeFontSize);

        // Hour numbers 1 to 24 at radius 240, outside the 230 rim, in the time font size.
        for(int i = 1; i <= 24; i++){
            double angle2 = (double) ((i*15)-90);
            float timeX = (float) (240 * Math.cos(Math.toRadians(angle2)));
            float timeY = (float) (240 * Math.sin(Math.toRadians(angle2)));

            canvas.drawText(""+i, timeX+300, timeY+360+2, paint);
        }

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // To-do label at size 24 over the box from 50 to 300; the memo box to its right runs from
        // 310 to 550.
        canvas.drawText(getResources().getString(R.string.multi_todo), 60, 640, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rect3 = new Rect(50, 650, 300, 780);
        canvas.drawRect(rect3, paint);

        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 320, 640, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rect1 = new Rect(310, 650, 550, 780);
        canvas.drawRect(rect1, paint);

        // Closes the circle page for this day.
        document.finishPage(page);
    }

    /**
     * Maps an item's color code to the background and text colors used when the color option is
     * on. Codes come in groups 11 to 17, 21 to 27, 31 to 37, 41 to 47 and 51 to 57; only the 21 to
     * 27 group gets the white text color. Every other code, including unknown ones, gets the gray
     * text, and unknown codes use btn_default as background.
     */
    private void setColor(int btnCode){
        switch (btnCode){
            case 11: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn11);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 12: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn12);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 13: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn13);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 14: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn14);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 15: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn15);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 16: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn16);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 17: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn17);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 21: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn21);
                colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 22: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn22);
                colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 23: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn23);
                colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 24: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn24);
                colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 25: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn25);
                colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 26: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn26);
                colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 27: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn27);
                colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 31: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn31);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 32: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn32);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 33: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn33);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 34: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn34);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 35: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn35);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 36: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn36);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 37: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn37);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 41: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn41);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 42: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn42);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 43: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn43);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 44: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn44);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 45: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn45);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 46: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn46);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 47: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn47);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 51: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn51);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 52: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn52);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 53: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn53);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 54: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn54);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 55: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn55);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 56: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn56);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 57: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn57);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            default: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn_default);
                colorText = getResources().getColor(R.color.textGrayBig); break;
        }
    }


    /**
     * Adds a footer line at the bottom right of portrait pages unless the remove-ads purchase is
     * recorded; the flag is read from storage on every page, and the line uses the shared paint's
     * current color and style.
     */
    private void printWatermark(){
        if(storage.getPurchasedRemoveAds() == false){
            // 광고 없음 버튼 구매 여부 확인 후 광고 텍스트 삽입
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(11);
            canvas.drawText("www.timetable-app.example - Make Easy Daily Schedule", 550, 820, paint);
        }
    }
    /**
     * Landscape version: same footer text, ending at x 790 and y 590 near the bottom of the 840 by
     * 600 page.
     */
    private void printWatermark2(){
        if(storage.getPurchasedRemoveAds() == false){
            // 광고 없음 버튼 구매 여부 확인 후 광고 텍스트 삽입
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(11);
            canvas.drawText("www.timetable-app.example - Make Easy Daily Schedule",  790, 590, paint);
        }
    }
    /**
     * Returns 1 when the row continues the run above it: the same non-null plan text and a seq
     * exactly one higher; otherwise 0, including for the first row. It reads plannerTimeList_temp.
     * Example: seq 4 'A' after seq 3 'A' gives 1; seq 6 'A' after seq 4 'A' gives 0, so a gap
     * starts a new entry.
     */
    private int checkSameText(int position){
        if(position > 0){ // 이전에 일정이 존재하면
            String currentText = plannerTimeList_temp.get(position).getPlanText();
            String prevText = plannerTimeList_temp.get(position - 1).getPlanText();
            int seqGap = plannerTimeList_temp.get(position).getSeq() - plannerTimeList_temp.get(position - 1).getSeq();
            if(currentText != null && currentText.equals(prevText) && seqGap == 1){
                return 1;
            }
        }
        return 0;
    }
    /**
     * Finds the last index of the run that starts at position by walking forward while the next
     * row has the same text and a seq one higher; returns position for null text or for the last
     * row. It reads count and plannerTimeList_temp, so both must describe the same list. Example:
     * texts A, A, A, B with seq 1 to 4 and position 0 give 2.
     */
    private int getToTime(int position){

        /*현재 위치 설정*/
        this.toPosition = position;

        // The bound keeps position + i + 1 inside the list: with count 4 and position 1 the loop
        // runs for i = 0 and 1.
        for(int i = 0; i < count - position -1; i++){
            if(plannerTimeList_temp.get(position).getPlanText() == null){
                break;
            }else{
                String currentText = plannerTimeList_temp.get(position).getPlanText();
                String nextText = plannerTimeList_temp.get(position + i + 1).getPlanText();
                int seqGap = plannerTimeList_temp.get(position + i + 1).getSeq() - plannerTimeList_temp.get(position + i).getSeq();
                if(currentText.equals(nextText) && seqGap == 1){ // 다음 일정과 같으면
                    this.toPosition = position + i + 1;
                    // Stops once the run reaches the last row.
                    if(this.toPosition + 1 == count){ break; }
                }else{
                    // At the first mismatch the run ends at the row before it.
                    this.toPosition = position + i;
                    break;
                }
            }
        }
        return this.toPosition;
    }

    /**
     * Adds 12 to the hour part of an 'H:mm' string, so '1:30' becomes '13:30'. There is no wrap at
     * 24 and no padding, anything after a second ':' is dropped, and a string without ':' or with
     * a non-numeric hour throws ArrayIndexOutOfBoundsException or NumberFormatException.
     */
    private String add12hour(String time){
        String[] times = time.split(":");
        times[0] = Integer.toString(Integer.parseInt(times[0]) + 12);
        return times[0] + ":" + times[1];
    }
    /**
     * Receives the result of the viewer started with request code 1; only the default handling
     * runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
