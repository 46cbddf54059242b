/*
 * Lets the user choose which pages to export and then draws the weekly timetable of the planner id
 * returned by DataAdapter.getMarkPlannerID into an Android PdfDocument. The file is saved under
 * external storage and is then either opened in a viewer or handed to a share chooser. onCreate
 * loads the stored options: three font-size sets keyed by time granularity, the enabled weekdays
 * and the time display format. Toggles and radio groups fill the selection flags and the layout
 * numbers that createPdf reads. createPdf calls one week-page builder and then one day-page
 * builder per selected weekday; each builder starts a page, draws on the shared canvas and paint
 * fields with slot rows read from DataAdapter, and finishes the page. Shared helpers merge
 * consecutive slots with the same plan text, shorten text, and map colour codes to fill and text
 * colours.
 */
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import androidx.core.content.FileProvider;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.graphics.Color;
import android.graphics.RectF;
import java.util.ArrayList;
import androidx.core.content.ContextCompat;

/**
 * Besides its UI handlers, the activity implements the rewarded-video listener. Only onRewarded
 * and onRewardedVideoAdClosed act: the first raises rewardDone, and the second builds the PDF when
 * that flag is set.
 */
public class PDFPopupActivity extends AppCompatActivity implements RewardedVideoAdListener{
    /**
     * Both image buttons share the onClick listener field. The id of the one pressed is kept in
     * viewGetID, and createPdf reads it after writing to choose between opening and sharing the
     * file.
     */
    ImageView btn_make, btn_share;
    /**
     * When checked, this switch shows the font-size panel (linearLayoutFontSize); when unchecked
     * it hides it with GONE, so the panel takes no space.
     */
    Switch sw;
    LinearLayout linearLayoutFontSize, linearLayoutWeek;
    /**
     * All of these labels get the app typeface in onCreate. The text_*Size labels display the
     * working font sizes and are refreshed by setSettingText after every change.
     */
    TextView tv_title, tv_title2, tv_timetype, tv_date, tv_planner, tv_header, tv_time, tv_plan, tv_memo, text_timeType,
            text_dateSize, text_plannerSize, text_headerSize, text_timeSize, text_planSize, text_memoSize;

    Button btn_default;
    /**
     * toggle_week, toggle_name, toggle_date and toggle_color write booleanCheckeds2 slots 0 to 3.
     * toggle1 to toggle7 write booleanCheckeds slots 1 to 7, Monday through Sunday, in
     * onToggleClicked.
     */
    ToggleButton toggle_week, toggle_name, toggle_date, toggle_color, toggle1, toggle2, toggle3, toggle4, toggle5, toggle6, toggle7;

    Calendar calendar;
    DataAdapter dbAdapter;
    /**
     * plannerTimeList1 to plannerTimeList7 hold the per-weekday rows for the week table.
     * plannerTimeList holds a single day's rows or the merged run list. plannerTimeList_temp holds
     * the raw rows that getToTime and checkSameText scan by index.
     */
    public List<PlannerTime> plannerTimeList, plannerTimeList1, plannerTimeList2, plannerTimeList3, plannerTimeList4,
                    plannerTimeList5, plannerTimeList6, plannerTimeList7, plannerTimeList_temp;
    /**
     * Loaded in onCreate only when a non-zero planner id is found. While it is null, createPdf
     * shows a message and builds nothing.
     */
    Planner planner;
    PlannerTime plannerTime;

    private RewardedVideoAd mRewardedVideoAd;
    private InterstitialAd mInterstitialAd;
    int adsLoadCount = 0;
    /**
     * Set to 1 by onRewarded and cleared in onRewardedVideoAdClosed just before createPdf runs, so
     * a reward triggers one build.
     */
    int rewardDone = 0;

    Boolean purchased;

    /**
     * A new document is created on every createPdf call and closed after writeTo, on both the
     * success path and the failure path.
     */
    PdfDocument document;
    /**
     * page, pageInfo and canvas always belong to the page currently being drawn. Each page builder
     * reassigns them, and buildSmallCirclePlanner draws on whatever canvas is current when it is
     * called.
     */
    PdfDocument.Page page;
    PdfDocument.PageInfo pageInfo;
    Canvas canvas;
    /**
     * A single Paint serves every page of a document. Colour, style, alignment and text size carry
     * over from one drawing step to the next, so each step sets what it needs before drawing.
     */
    Paint paint;
    Bitmap bitmapWatermark;

    Resources resources;


    /**
     * count is overwritten by every builder and merge loop, and getToTime reads it as the size of
     * plannerTimeList_temp. toPosition receives the run end from getToTime. dayCount is the number
     * of enabled weekdays and divides the week table width. plannerID 0 means no planner was
     * found.
     */
    int dayOrder, count, dayCount, toPosition, differPosition, plannerID, position;
    /**
     * A value of 1 means the weekday is shown. onCreate turns each value into a dayCount increment
     * and an initial toggle state, and buildWeekPdfPage1 decides per day whether to draw that
     * column.
     */
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    /**
     * booleanCheckeds has eight slots so it can be indexed by weekday number 1 to 7; slot 0 is
     * never read by the loops. booleanCheckeds2 holds week page, planner name, date and colour
     * fill, in that order.
     */
    Boolean booleanCheckeds[], booleanCheckeds2[];
    int color = 1;
    /**
     * timeType is the slot granularity (1, 2 or 3). It picks the font-size set, the 12-hour shift
     * ranges and the wedge angles. pdfType picks one of four day layouts and weekType one of three
     * week layouts; both start at 1 until a radio button changes them.
     */
    int timeType = 1, pdfType = 1, weekType = 1;

    /**
     * A displayTimetype of 2 makes the builders add 12 to afternoon slot times through add12hour.
     * A displayTimetype2 of 1 prints "from ~ to"; any other value prints only the start time.
     */
    int displayTimetype, displayTimetype2; //display와 동일한 변수
    /**
     * Stored set used when timeType is 1. The numeric suffix on each of the three sets matches the
     * timeType value that selects it.
     */
    int pdfDateFontsize1, pdfTitleFontSize1, pdfHeaderFontSize1, pdfTimeFontSize1, pdfItemFontSize1, pdfMemoFontsize1;
    int pdfDateFontsize2, pdfTitleFontSize2, pdfHeaderFontSize2, pdfTimeFontSize2, pdfItemFontSize2, pdfMemoFontsize2;
    int pdfDateFontsize3, pdfTitleFontSize3, pdfHeaderFontSize3, pdfTimeFontSize3, pdfItemFontSize3, pdfMemoFontsize3;
    /**
     * Working copy of whichever stored set matches timeType. The plus and minus buttons change
     * these values, and setSettingStorage writes them back to the matching stored set.
     */
    int pdfDateFontsize, pdfTitleFontSize, pdfHeaderFontSize, pdfTimeFontSize, pdfItemFontSize, pdfMemoFontsize; //편한 사용을 위한 변수
    AppStorage storage;
    FirebaseEventLogging eventLogging;
    RadioGroup radioGroup1, radioGroup2;
    RadioButton rb_pdf11, rb_pdf12, rb_pdf13, rb_pdf21, rb_pdf22, rb_pdf23, rb_pdf24;

    /**
     * Holds the id of the last pressed make or share button. A build started from
     * onRewardedVideoAdClosed also reads it, so it then follows the last button pressed.
     */
    int viewGetID;

    Rect dst ;

    /**
     * Values 2, 3 and 4 pick the other bundled fonts; 1 and any unknown value fall back to the
     * first font. The result, mfont, is used for both the screen labels and the PDF paint.
     */
    int appFontType = 1;
    Typeface mfont;
    Typeface typeface;

    /**
     * Page number counter. createPdf sets it to 0 and adds one before each builder runs, so the
     * week page, if chosen, is page 1 and the day pages follow in Monday-to-Sunday order.
     */
    int pdfCount;

    /**
     * Shared click handler for the make and share buttons. It validates the selection and starts
     * the build.
     */
    final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Recorded before anything else so that createPdf, which runs later in this handler,
            // knows which button started it.
            viewGetID = view.getId();
            int id = view.getId();
            if(id == R.id.btn_make || id == R.id.btn_share){
                // Adds five to the stored action count on every press, including presses that end
                // at the "nothing selected" message.
                storage.setActionCount(storage.getActionCount() + 5);

                // 선택된 항목 수 확인
                int checkedCount;
                // Counts the selected pages: one for the week page when its flag is set, plus one
                // for each selected weekday. For example, week on with Monday and Friday gives 3.
                if(booleanCheckeds2[0]){
                    checkedCount = 1;
                } else {
                    checkedCount = 0;
                }
                for(int i = 1; i <= 7; i++){
                    if(booleanCheckeds[i]){
                        checkedCount++;
                    }
                }
                // With zero pages selected, a short toast is shown and no document or file is
                // created.
                if(checkedCount == 0){
                    Toast.makeText(getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();
                } else {
                    createPdf();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the popup fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pdf_popup);

        storage = new AppStorage(this);

        purchased = storage.purchasedRemoveAds();

        eventLogging = new FirebaseEventLogging(this);
        // Logs a page-start event through the project's FirebaseEventLogging wrapper.
        eventLogging.setLogging("pdf_page_started", "page_started", "X");

        Bundle extras = getIntent().getExtras();
        // This first timeType comes from the launching intent. It is replaced below by the
        // timeType of the planner when one is loaded.
        timeType = extras.getInt("timeType");

        linearLayoutWeek = findViewById(R.id.linear_week);
        linearLayoutFontSize = findViewById(R.id.linear_fontsize);
        sw = findViewById(R.id.sw_alldayCopy);
        // Only the visibility of the font-size panel depends on this switch; the stored sizes are
        // untouched.
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked == true) {
                    linearLayoutFontSize.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutFontSize.setVisibility(View.GONE);
                }
            }
        });

        tv_title = findViewById(R.id.tv_title);
        tv_title2 = findViewById(R.id.tv_title2);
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

        // Shows the label for the current granularity. A value outside 1 to 3 leaves the label as
        // declared in the layout.
        if(timeType == 1){
            text_timeType.setText(R.string.multi_timeType_hour);
        } else if(timeType == 2){
            text_timeType.setText(R.string.multi_timeType_30min);
        }  else if(timeType == 3){
            text_timeType.setText(R.string.multi_timeType_10min);
        }

        dbAdapter = new DataAdapter(this);
        storage = new AppStorage(this);
        // Both display options are read once here and stay fixed while the activity is open.
        displayTimetype = storage.getDisplayTimeType();
        displayTimetype2 = storage.getDisplayTimeType2();
        dayOrder = storage.getDisplayDayOrder();

        // All three stored font-size sets are loaded. One of them becomes the working set once the
        // final timeType is known.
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

        // Each enabled weekday adds one to dayCount. Example: Monday through Friday on and the
        // weekend off gives 5, which buildWeekPdfPage1 uses to split its 420-point day area.
        day1OnOff = storage.getDay1OnOff();        //화면에 표시할 요일
        if(day1OnOff == 1){
           dayCount++;
        }
        day2OnOff = storage.getDay2OnOff();
        if(day2OnOff == 1){
            dayCount++;
        }
        day3OnOff = storage.getDay3OnOff();
        if(day3OnOff == 1){
            dayCount++;
        }
        day4OnOff = storage.getDay4OnOff();
        if(day4OnOff == 1){
            dayCount++;
        }
        day5OnOff = storage.getDay5OnOff();
        if(day5OnOff == 1){
            dayCount++;
        }
        day6OnOff = storage.getDay6OnOff();
        if(day6OnOff == 1){
            dayCount++;
        }
        day7OnOff = storage.getDay7OnOff();
        if(day7OnOff == 1){
            dayCount++;
        }

        // Both buttons get the same listener, which tells them apart by id.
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

        // Chooses the bundled font by stored type, with the first font used for type 1 and for any
        // unknown value.
        appFontType = storage.getAppFontType();
        if(appFontType == 1){
            mfont = getResources().getFont(R.font.cookierunregular);
        } else if(appFontType == 2){
            mfont = getResources().getFont(R.font.nanumbarungothic);
        } else if(appFontType == 3){
            mfont = getResources().getFont(R.font.hangeulnuri);
        } else if(appFontType == 4){
            mfont = getResources().getFont(R.font.heiroflightregular);
        } else {
            mfont = getResources().getFont(R.font.cookierunregular);
        }
        tv_title.setTypeface(mfont);
        tv_title2.setTypeface(mfont);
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

        btn_default.setTypeface(mfont);

        // The arrays are of boxed Boolean. Filling them with true before any read avoids null
        // unboxing in the later if checks. Every page therefore starts out selected, except the
        // weekdays switched off just below.
        booleanCheckeds = new Boolean[8];
        booleanCheckeds2 = new Boolean[4];
        Arrays.fill(booleanCheckeds, true);
        Arrays.fill(booleanCheckeds2, true);
        // A weekday that is switched off starts unselected in both the flag array and its toggle,
        // so the two stay in step.
        if(day1OnOff == 0){
            toggle1.setChecked(false);
            booleanCheckeds[1] = false;
        }
        if(day2OnOff == 0){
            toggle2.setChecked(false);
            booleanCheckeds[2] = false;
        }
        if(day3OnOff == 0){
            toggle3.setChecked(false);
            booleanCheckeds[3] = false;
        }
        if(day4OnOff == 0){
            toggle4.setChecked(false);
            booleanCheckeds[4] = false;
        }
        if(day5OnOff == 0){
            toggle5.setChecked(false);
            booleanCheckeds[5] = false;
        }
        if(day6OnOff == 0){
            toggle6.setChecked(false);
            booleanCheckeds[6] = false;
        }
        if(day7OnOff == 0){
            toggle7.setChecked(false);
            booleanCheckeds[7] = false;
        }

        // The database is opened only to read the planner id and the planner row.
        dbAdapter.open();

        //표시되어있는 Planner ID를 가져와, 이후 불러올 Data의 timeType을 저장
        plannerID = dbAdapter.getMarkPlannerID();
        // With id 0 the planner stays null and timeType keeps the intent value. Otherwise the
        // planner's own timeType decides which font set and time rules apply.
        if(plannerID != 0){
            planner = dbAdapter.getPlannerData(plannerID);
            timeType = planner.getTimeType();
        }

        // Copies the matching stored set into the working sizes. For a timeType outside 1 to 3 the
        // working sizes keep their default of 0.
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
        } else if (timeType == 3){
            pdfDateFontsize = pdfDateFontsize3;
            pdfTitleFontSize = pdfTitleFontSize3;
            pdfHeaderFontSize = pdfHeaderFontSize3;
            pdfTimeFontSize = pdfTimeFontSize3;
            pdfItemFontSize = pdfItemFontSize3;
            pdfMemoFontsize = pdfMemoFontsize3;
        }
        // Shows the working sizes that were just chosen.
        setSettingText();

        dbAdapter.close();

        // radioGroup1 holds the rb_pdf2x buttons and sets the day layout. An id with no case, such
        // as the -1 sent after clearCheck, leaves pdfType unchanged.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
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

        // radioGroup2 holds the rb_pdf1x buttons and sets the week layout. As above, an unmatched
        // id keeps the previous weekType.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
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
     * Shows the working sizes, not the stored ones, so it must run after every change to the
     * working values.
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
     * Handles the default button and the twelve plus and minus buttons. Each size change is saved
     * at once into the stored set for the current timeType and then shown. Example: with timeType
     * 2, pressing dateplus at 12 stores 13 through setPdfDateFontsize2.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            // Resets and stores the defaults, then refreshes the labels, because setSettingDefault
            // itself does not update the screen.
            case R.id.btn_default:
                setSettingDefault();
                setSettingText();
                break;
            case R.id.dateplus:
                // Changes the working value by one step with no bound, saves the whole working set
                // and redraws the labels. The other plus and minus cases follow the same pattern
                // for their own sizes.
                pdfDateFontsize = pdfDateFontsize + 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.dateminus:
                pdfDateFontsize = pdfDateFontsize - 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.plannerplus:
                pdfTitleFontSize = pdfTitleFontSize + 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.plannerminus:
                pdfTitleFontSize = pdfTitleFontSize - 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.headerplus:
                pdfHeaderFontSize = pdfHeaderFontSize + 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.headerminus:
                pdfHeaderFontSize = pdfHeaderFontSize - 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.timeplus:
                pdfTimeFontSize = pdfTimeFontSize + 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.timeminus:
                pdfTimeFontSize = pdfTimeFontSize - 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.planplus:
                pdfItemFontSize = pdfItemFontSize + 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.planminus:
                pdfItemFontSize = pdfItemFontSize - 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.memoplus:
                pdfMemoFontsize = pdfMemoFontsize + 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.memominus:
                pdfMemoFontsize = pdfMemoFontsize - 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            default:
                break;
        }
    }

    /**
     * Hourly and 30-minute layouts share the same defaults. The 10-minute layout (timeType 3) uses
     * 8 for items and memos instead of 10 and 9, because its rows are shorter. An unknown timeType
     * leaves the working sizes as they are.
     */
    private void setSettingDefault() {
        if(timeType == 1) {
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 10;
            pdfMemoFontsize = 9;
        } else if(timeType == 2) {
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 10;
            pdfMemoFontsize = 9;
        } else if(timeType == 3) {
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 8;
            pdfMemoFontsize = 8;
        }
        // Saves the defaults at once so that they survive the activity closing, as the plus and
        // minus changes do.
        setSettingStorage(timeType);
    }
    /**
     * The timeType parameter shadows the field of the same name. All six working sizes are written
     * to the stored set that matches the parameter, and an unknown value writes nothing.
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
            default:
                break;
        }
    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getString(R.string.admob_reward_ad_unit_id_pdf),
                new AdRequest.Builder().build());
    }
    @Override
    public void onRewarded(RewardItem rewardItem) {
        rewardDone = 1;
    }
    @Override
    public void onRewardedVideoAdClosed() {
        // An ad is requested again before the flag is checked, so it is queued whether or not this
        // view earned a reward.
        loadRewardedVideoAd();
        if (rewardDone == 1) {
            // Cleared before building, so a later close without a reward does not build a second
            // document.
            rewardDone = 0;
            createPdf();
        }
    }
    private void setDayOfWeek() {
        calendar = Calendar.getInstance() ;
        int weeks = calendar.get(Calendar.DAY_OF_WEEK);

        switch (weeks) {
            case Calendar.SUNDAY:
                booleanCheckeds[7] = true;
                toggle7.setChecked(true);
                return;
            case Calendar.MONDAY:
                booleanCheckeds[1] = true;
                toggle1.setChecked(true);
                return;
            case Calendar.TUESDAY:
                booleanCheckeds[2] = true;
                toggle2.setChecked(true);
                return;
            case Calendar.WEDNESDAY:
                booleanCheckeds[3] = true;
                toggle3.setChecked(true);
                return;
            case Calendar.THURSDAY:
                booleanCheckeds[4] = true;
                toggle4.setChecked(true);
                return;
            case Calendar.FRIDAY:
                booleanCheckeds[5] = true;
                toggle5.setChecked(true);
                return;
            case Calendar.SATURDAY:
                booleanCheckeds[6] = true;
                toggle6.setChecked(true);
                return;
            default:
                return;
        }
    }
    /**
     * Handler for all eleven toggles. It reads the new checked state once and stores it in the
     * flag slot that belongs to the toggle's id.
     */
    public void onToggleClicked(View viewType) {
        boolean on = ((ToggleButton) viewType).isChecked();
        switch (viewType.getId()) {
            case R.id.toggle_week:
                // Besides setting the week flag, this shows or hides the week-layout options.
                // clearCheck runs first. Turning the toggle on then checks rb_pdf11, which resets
                // weekType to 1 through the radio listener. Turning it off leaves weekType at its
                // last value, since the cleared group reports -1.
                booleanCheckeds2[0] = on;
                radioGroup2.clearCheck();
                if(on) {
                    linearLayoutWeek.setVisibility(View.VISIBLE);
                    rb_pdf11.setEnabled(true);
                    rb_pdf12.setEnabled(true);
                    rb_pdf13.setEnabled(true);
                    rb_pdf11.setChecked(true);
                    rb_pdf12.setChecked(false);
                    rb_pdf13.setChecked(false);
                } else {
                    linearLayoutWeek.setVisibility(View.GONE);
                    rb_pdf11.setEnabled(false);
                    rb_pdf12.setEnabled(false);
                    rb_pdf13.setEnabled(false);
                    rb_pdf11.setChecked(false);
                    rb_pdf12.setChecked(false);
                    rb_pdf13.setChecked(false);
                }
                break;
            // Weekday toggles map directly: toggle1 is Monday in slot 1, up to toggle7 for Sunday
            // in slot 7. These slots are what createPdf loops over.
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
            // Planner name, date and colour-fill flags. Every builder checks them before drawing
            // the title, the date line or the coloured blocks.
            case R.id.toggle_name:
                booleanCheckeds2[1] = on;
                break;
            case R.id.toggle_date:
                booleanCheckeds2[2] = on;
                break;
            case R.id.toggle_color:
                booleanCheckeds2[3] = on;
                break;
        }
    }

    /**
     * Builds every selected page into a new document, writes it to a timestamped file and then
     * opens or shares that file, depending on viewGetID. Example: week page on with Monday and
     * Wednesday selected gives three pages numbered 1, 2 and 3.
     */
    private void createPdf(){
        // Reset so that page numbering starts again for each new document.
        pdfCount = 0;

        // Needs the planner loaded in onCreate, because every builder reads its id range, name and
        // time bounds.
        if (planner == null) {
            Toast.makeText(this, R.string.multi_cannot_pdf_message, Toast.LENGTH_SHORT).show();
            return;
        }

        // A new document and a new paint for each build, so no page or paint state is left over
        // from an earlier export.
        document = new PdfDocument();
        paint = new Paint();

        // The week page comes before all day pages, so it receives page number 1. An unknown
        // weekType adds to the counter without drawing a page.
        if(booleanCheckeds2[0]) {
            pdfCount = pdfCount + 1;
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
        // Walks Monday (1) through Sunday (7) and adds one page per selected day in the layout
        // chosen by pdfType. Every builder receives the weekday number and loads that day's rows
        // itself.
        for (int i = 1; i <= 7; i = i + 1 ) {
            if (booleanCheckeds[i]) {
                pdfCount = pdfCount + 1;
                switch (pdfType) {
                    case 1:
                        buildDayPdfPageType1(i);
                        break;
                    case 2:
                        buildDayPdfPageType2(i);
                        break;
                    case 3:
                        buildDayPdfPageType3(i);
                        break;
                    case 4:
                        buildDayPdfPageType4(i);
                        break;
                }
            }
        }

        // A second-resolution timestamp makes the file name, for example schedule_ followed by the
        // date, an underscore and the time, ending in .pdf.
        String tsLong = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String directoryPath = Environment.getExternalStorageDirectory() + "/DailySchedule/pdf/";
        String filePath = Environment.getExternalStorageDirectory() + "/DailySchedule/pdf/schedule_" + tsLong + ".pdf";

        File directory = new File(directoryPath);
        File file = new File(filePath);
        // Creates any missing parent folders so that the output stream can be opened.
        if (!directory.exists()) {
            directory.mkdirs();
        }

        // try-with-resources closes the stream whether writeTo succeeds or throws, and a failed
        // write is reported through a toast that includes the exception text.
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
            Toast.makeText(this, "Done", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_SHORT).show();
            document.close();
            return;
        }

        // Closed after a successful write; a failed write closes it above and skips the open or
        // share step below.
        document.close();

        final File sendingFile = new File(filePath);

        // The make button opens the file for viewing. The content Uri comes from FileProvider, and
        // the read grant flag lets the receiving viewer read the file.
        if(viewGetID == R.id.btn_make){
            eventLogging.setLogging("pdf_make_clicked", "clicked", "X");
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(this,
                        "kr.co.cysara.www.daily_schedule.fileprovider", sendingFile);
                intent.setDataAndType(uri, "application/pdf");
                // Started with request code 1. onActivityResult only passes the result on to the
                // superclass, so nothing happens when the viewer returns.
                startActivityForResult(intent, 1);
            } catch(Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.multi_pdf_not_open, Toast.LENGTH_SHORT).show();
            }
        } else if(viewGetID == R.id.btn_share){
            eventLogging.setLogging("pdf_share_clicked", "clicked", "X");
            Intent sendIntent = new Intent();
            Uri uri = FileProvider.getUriForFile(this, "kr.co.cysara.www.daily_schedule.fileprovider", sendingFile);
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("application/*");
            sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(sendIntent, "Share PDF"));
        }
    }

    /**
     * Written by setColor and read right after by the drawing code. Any drawing that uses them
     * must call setColor for the current row first, or it gets the previous row's colours.
     */
    int colorText;
    int colorBackground;


    /**
     * For week
     */
    private void buildWeekPdfPage() {


        plannerTimeList1 = dbAdapter.getPlannerTimeList(plannerID, 1, planner.getFromTime(), planner.getToTime());
        plannerTimeList2 = dbAdapter.getPlannerTimeList(plannerID, 2, planner.getFromTime(), planner.getToTime());
        plannerTimeList3 = dbAdapter.getPlannerTimeList(plannerID, 3, planner.getFromTime(), planner.getToTime());
        plannerTimeList4 = dbAdapter.getPlannerTimeList(plannerID, 4, planner.getFromTime(), planner.getToTime());
        plannerTimeList5 = dbAdapter.getPlannerTimeList(plannerID, 5, planner.getFromTime(), planner.getToTime());
        plannerTimeList6 = dbAdapter.getPlannerTimeList(plannerID, 6, planner.getFromTime(), planner.getToTime());
        plannerTimeList7 = dbAdapter.getPlannerTimeList(plannerID, 7, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList1.size();

        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);


        //Draw Date
        if (booleanCheckeds2[2]) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy. MM. dd.");
            String date = dateFormat.format(new Date());
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + date, 570, 30, paint);
        }

        //Draw planner name
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfHeaderFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }


        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        Rect rect = new Rect(50, 120, 550, 150);
        canvas.drawRect(rect, paint);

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


        float h = 630f / count;

        for (int i = 1; i <= count; i++) {
            paint.setTextSize(pdfItemFontSize);
            paint.setColor(Color.BLACK);
            canvas.drawLine(50, (i * h) + 150, 130, (i * h) + 150, paint);

            //12-hour format; the cases fall through on purpose
            if (displayTimetype == 2) {
                switch (timeType) {
                    case 1:
                        if (plannerTimeList1.get(i - 1).getSeq() == 13) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if (plannerTimeList1.get(i - 1).getSeq() > 13 && plannerTimeList1.get(i - 1).getSeq() < 25) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));

                        }
                    case 2:
                        if (plannerTimeList1.get(i - 1).getSeq() == 26) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if (plannerTimeList1.get(i - 1).getSeq() > 26 && plannerTimeList1.get(i - 1).getSeq() < 49) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));

                        }
                    case 3:
                        if (plannerTimeList1.get(i - 1).getSeq() == 78) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }

                        if (plannerTimeList1.get(i - 1).getSeq() > 78 && plannerTimeList1.get(i - 1).getSeq() < 145) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                }
            }

            paint.setTextSize(pdfTimeFontSize);
            if (displayTimetype2 == 1) {
                canvas.drawText(plannerTimeList1.get(i - 1).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, (i * h) + 150 - h / 2f + 4, paint);
            } else {
                canvas.drawText(plannerTimeList1.get(i - 1).getFromTime(), 90, (i * h) + 150 - h / 2f + 4, paint);
            }


            paint.setTextSize(pdfItemFontSize);
            if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                setColor(plannerTimeList1.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF r = new RectF(130, 150 + (i - 1) * h, 190, (i * h) + 150);
                    canvas.drawRect(r, paint);
                }
                paint.setColor(Color.BLACK);
                if (i < count && !plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i).getPlanText())) {
                    canvas.drawLine(130, (i * h) + 150, 190, (i * h) + 150, paint);
                }
                if (i == count) {
                    canvas.drawLine(130, (i * h) + 150, 190, (i * h) + 150, paint);
                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                plannerTimeList1.get(i - 1).setPlanText(checkTextLength(plannerTimeList1.get(i - 1).getPlanText(), 10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 160, (i * h) + 150 - h / 2f + 4, paint);
                } else if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 160, (i * h) + 150 - h / 2f + 4, paint);
                }
            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(130, (i * h) + 150, 190, (i * h) + 150, paint);
            }

            if (plannerTimeList2.get(i - 1).getPlanText() != null) {
                setColor(plannerTimeList2.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF r = new RectF(190, 150 + (i - 1) * h, 250, (i * h) + 150);
                    canvas.drawRect(r, paint);
                }
                paint.setColor(Color.BLACK);
                if (i < count && !plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i).getPlanText())) {
                    canvas.drawLine(190, (i * h) + 150, 250, (i * h) + 150, paint);
                }
                if (i == count) {
                    canvas.drawLine(190, (i * h) + 150, 250, (i * h) + 150, paint);
                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                plannerTimeList2.get(i - 1).setPlanText(checkTextLength(plannerTimeList2.get(i - 1).getPlanText(), 10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList2.get(i - 1).getPlanText(), 220, (i * h) + 150 - h / 2f + 4, paint);
                } else if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList2.get(i - 1).getPlanText(), 220, (i * h) + 150 - h / 2f + 4, paint);
                }
            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(190, (i * h) + 150, 250, (i * h) + 150, paint);
            }

            if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                setColor(plannerTimeList3.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF r = new RectF(250, 150 + (i - 1) * h, 310, (i * h) + 150);
                    canvas.drawRect(r, paint);
                }
                paint.setColor(Color.BLACK);
                if (i < count && !plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i).getPlanText())) {
                    canvas.drawLine(250, (i * h) + 150, 310, (i * h) + 150, paint);
                }
                if (i == count) {
                    canvas.drawLine(250, (i * h) + 150, 310, (i * h) + 150, paint);
                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                plannerTimeList3.get(i - 1).setPlanText(checkTextLength(plannerTimeList3.get(i - 1).getPlanText(), 10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList3.get(i - 1).getPlanText(), 280, (i * h) + 150 - h / 2f + 4, paint);
                } else if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList3.get(i - 1).getPlanText(), 280, (i * h) + 150 - h / 2f + 4, paint);
                }
            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(250, (i * h) + 150, 310, (i * h) + 150, paint);
            }

            if (plannerTimeList4.get(i - 1).getPlanText() != null) {
                setColor(plannerTimeList4.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF r = new RectF(310, 150 + (i - 1) * h, 370, (i * h) + 150);
                    canvas.drawRect(r, paint);
                }
                paint.setColor(Color.BLACK);
                if (i < count && !plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i).getPlanText())) {
                    canvas.drawLine(310, (i * h) + 150, 370, (i * h) + 150, paint);
                }
                if (i == count) {
                    canvas.drawLine(310, (i * h) + 150, 370, (i * h) + 150, paint);
                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                plannerTimeList4.get(i - 1).setPlanText(checkTextLength(plannerTimeList4.get(i - 1).getPlanText(), 10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList4.get(i - 1).getPlanText(), 340, (i * h) + 150 - h / 2f + 4, paint);
                } else if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList4.get(i - 1).getPlanText(), 340, (i * h) + 150 - h / 2f + 4, paint);
                }
            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(310, (i * h) + 150, 370, (i * h) + 150, paint);
            }

            if (plannerTimeList5.get(i - 1).getPlanText() != null) {
                setColor(plannerTimeList5.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF r = new RectF(370, 150 + (i - 1) * h, 430, (i * h) + 150);
                    canvas.drawRect(r, paint);
                }
                paint.setColor(Color.BLACK);
                if (i < count && !plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i).getPlanText())) {
                    canvas.drawLine(370, (i * h) + 150, 430, (i * h) + 150, paint);
                }
                if (i == count) {
                    canvas.drawLine(370, (i * h) + 150, 430, (i * h) + 150, paint);
                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                plannerTimeList5.get(i - 1).setPlanText(checkTextLength(plannerTimeList5.get(i - 1).getPlanText(), 10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList5.get(i - 1).getPlanText(), 400, (i * h) + 150 - h / 2f + 4, paint);
                } else if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList5.get(i - 1).getPlanText(), 400, (i * h) + 150 - h / 2f + 4, paint);
                }
            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(370, (i * h) + 150, 430, (i * h) + 150, paint);
            }

            if (plannerTimeList6.get(i - 1).getPlanText() != null) {
                setColor(plannerTimeList6.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF r = new RectF(430, 150 + (i - 1) * h, 490, (i * h) + 150);
                    canvas.drawRect(r, paint);
                }
                paint.setColor(Color.BLACK);
                if (i < count && !plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i).getPlanText())) {
                    canvas.drawLine(430, (i * h) + 150, 490, (i * h) + 150, paint);
                }
                if (i == count) {
                    canvas.drawLine(430, (i * h) + 150, 490, (i * h) + 150, paint);
                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                plannerTimeList6.get(i - 1).setPlanText(checkTextLength(plannerTimeList6.get(i - 1).getPlanText(), 10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList6.get(i - 1).getPlanText(), 460, (i * h) + 150 - h / 2f + 4, paint);
                } else if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList6.get(i - 1).getPlanText(), 460, (i * h) + 150 - h / 2f + 4, paint);
                }
            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(430, (i * h) + 150, 490, (i * h) + 150, paint);
            }

            if (plannerTimeList7.get(i - 1).getPlanText() != null) {
                setColor(plannerTimeList7.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF r = new RectF(490, 150 + (i - 1) * h, 550, (i * h) + 150);
                    canvas.drawRect(r, paint);
                }
                paint.setColor(Color.BLACK);
                if (i < count && !plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i).getPlanText())) {
                    canvas.drawLine(490, (i * h) + 150, 550, (i * h) + 150, paint);
                }
                if (i == count) {
                    canvas.drawLine(490, (i * h) + 150, 550, (i * h) + 150, paint);
                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                plannerTimeList7.get(i - 1).setPlanText(checkTextLength(plannerTimeList7.get(i - 1).getPlanText(), 10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList7.get(i - 1).getPlanText(), 520, (i * h) + 150 - h / 2f + 4, paint);
                } else if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList7.get(i - 1).getPlanText(), 520, (i * h) + 150 - h / 2f + 4, paint);
                }
            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(490, (i * h) + 150, 550, (i * h) + 150, paint);
            }
        }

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
     * Portrait week page: a time column from 50 to 130 and one column per enabled weekday sharing
     * 130 to 550. Rows of the same plan text merge into one coloured block that is labelled once.
     * Monday's list sets the row count, so every weekday list is indexed with that size.
     */
    private void buildWeekPdfPage1() {
        // Each of the seven weekday lists is fetched for the same planner id and the same from and
        // to time.
        plannerTimeList1 = dbAdapter.getPlannerTimeList(plannerID, 1, planner.getFromTime(), planner.getToTime());
        plannerTimeList2 = dbAdapter.getPlannerTimeList(plannerID, 2, planner.getFromTime(), planner.getToTime());
        plannerTimeList3 = dbAdapter.getPlannerTimeList(plannerID, 3, planner.getFromTime(), planner.getToTime());
        plannerTimeList4 = dbAdapter.getPlannerTimeList(plannerID, 4, planner.getFromTime(), planner.getToTime());
        plannerTimeList5 = dbAdapter.getPlannerTimeList(plannerID, 5, planner.getFromTime(), planner.getToTime());
        plannerTimeList6 = dbAdapter.getPlannerTimeList(plannerID, 6, planner.getFromTime(), planner.getToTime());
        plannerTimeList7 = dbAdapter.getPlannerTimeList(plannerID, 7, planner.getFromTime(), planner.getToTime());

        count = plannerTimeList1.size();

        // PdfDocument.PageInfo을 그리고자하는 페이지 data를 세팅.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create(); //페이지넘버 변경하여 출력가능!
        // Opens page pdfCount at 600 by 840. It must be closed with finishPage before the next
        // builder starts another page.
        page = document.startPage(pageInfo); // 생성된 page정보로 Page객체를 생성
        canvas = page.getCanvas(); // Page 안의 Canvas 객체 획득

        printWatermark(); // 워터마크 출력..

        paint.setTypeface(mfont); // 폰트설정
        paint.setAntiAlias(true); // 좀 더 부드럽게..
        paint.setTextAlign(Paint.Align.CENTER); // text align 설정

        // 날짜 적용
        if (booleanCheckeds2[2]) {
            // Prints today's date, not a weekday date, right-aligned so that the text ends at x
            // 570.
            String DateString;
            SimpleDateFormat sDateformat = new SimpleDateFormat("yyyy. MM. dd.");
            DateString = sDateformat.format(new Date());

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + DateString, 570, 30, paint);
        }
        // Switches back to centred text after the right-aligned date.
        paint.setTextAlign(Paint.Align.CENTER);

        // Draw Line
        canvas.drawLine(150, 100, 450, 100, paint);

        // 타이틀 적용
        if (booleanCheckeds2[1]) {
            // The planner name is centred at x 300 and sits just above the rule drawn at y 100.
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        // x counts how many enabled columns have been drawn so far in the current pass, so it
        // gives each day's column index. Example: with Monday off, Tuesday gets x = 0.
        int i, x;

        // Row Color
        paint.setColor(Color.GRAY);
        // Grey header band from y 120 to 150 behind the white column titles.
        paint.setStyle(Paint.Style.FILL);
        Rect TopRectangle = new Rect(50, 120, 550, 150);
        canvas.drawRect(TopRectangle, paint);

        // Draw Row Line
        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);

        // Draw First Row
        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);
        x = 0;
        // Width of each day column. For example 7 days give 60 each and 5 days give 84, with
        // centres at 130 + x·84 + 42, that is 172, 256 and so on.
        float slice = (float) 420 / dayCount;
        // 90 is the centre of the time column that runs from 50 to 130.
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        if (day1OnOff == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_monday), 130 + (x * slice) + (slice / 2), 140, paint);
            x++;
        }
        if (day2OnOff == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 130 + (x * slice) + (slice / 2), 140, paint);
            x++;
        }
        if (day3OnOff == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 130 + (x * slice) + (slice / 2), 140, paint);
            x++;
        }
        if (day4OnOff == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_thursday), 130 + (x * slice) + (slice / 2), 140, paint);
            x++;
        }
        if (day5OnOff == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_friday), 130 + (x * slice) + (slice / 2), 140, paint);
            x++;
        }
        if (day6OnOff == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_saturday), 130 + (x * slice) + (slice / 2), 140, paint);
            x++;
        }
        if (day7OnOff == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_sunday), 130 + (x * slice) + (slice / 2), 140, paint);
        }

        // Height of each row in the 630-point body from 150 to 780. For example 24 rows give 26.25
        // each.
        float sliceY = (float) 630 / count;

        // 출력할 텍스트 길이 지정
        for (i = 1; i <= count; i++) {
            // Every plan text is shortened to 10 characters before any drawing. All the equality
            // checks below therefore compare the shortened strings.
            if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                plannerTimeList1.get(i - 1).setPlanText(checkTextLength(plannerTimeList1.get(i - 1).getPlanText(), 10));
            }
            if (plannerTimeList2.get(i - 1).getPlanText() != null) {
                plannerTimeList2.get(i - 1).setPlanText(checkTextLength(plannerTimeList2.get(i - 1).getPlanText(), 10));
            }
            if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                plannerTimeList3.get(i - 1).setPlanText(checkTextLength(plannerTimeList3.get(i - 1).getPlanText(), 10));
            }
            if (plannerTimeList4.get(i - 1).getPlanText() != null) {
                plannerTimeList4.get(i - 1).setPlanText(checkTextLength(plannerTimeList4.get(i - 1).getPlanText(), 10));
            }
            if (plannerTimeList5.get(i - 1).getPlanText() != null) {
                plannerTimeList5.get(i - 1).setPlanText(checkTextLength(plannerTimeList5.get(i - 1).getPlanText(), 10));
            }
            if (plannerTimeList6.get(i - 1).getPlanText() != null) {
                plannerTimeList6.get(i - 1).setPlanText(checkTextLength(plannerTimeList6.get(i - 1).getPlanText(), 10));
            }
            if (plannerTimeList7.get(i - 1).getPlanText() != null) {
                plannerTimeList7.get(i - 1).setPlanText(checkTextLength(plannerTimeList7.get(i - 1).getPlanText(), 10));
            }
        }

        // Draw Time List
        for (i = 1; i <= count; i++) {

            // In 12-hour mode, afternoon times are rewritten in place by add12hour before they are
            // drawn. The cases fall through, so an hourly entry is also tested against the later
            // ranges. Example: an hourly entry with seq 14 is shifted once in case 1 and then
            // matches nothing in case 2 or case 3.
            if (displayTimetype == 2) { // 12시간 모드 일 때
                // 오전/오후를 추가.. (case 는 의도적으로 아래로 이어짐)
                switch (timeType){
                    case 1:
                        if (plannerTimeList1.get(i-1).getSeq() == 13){
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        } else if (plannerTimeList1.get(i-1).getSeq() > 13 && plannerTimeList1.get(i-1).getSeq() < 25){
                            plannerTimeList1.get(i-1).setFromTime(add12hour(plannerTimeList1.get(i-1).getFromTime()));
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                    case 2:
                        if (plannerTimeList1.get(i-1).getSeq() == 26){
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        } else if (plannerTimeList1.get(i-1).getSeq() > 26 && plannerTimeList1.get(i-1).getSeq() < 49){
                            plannerTimeList1.get(i-1).setFromTime(add12hour(plannerTimeList1.get(i-1).getFromTime()));
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                    case 3:
                        if (plannerTimeList1.get(i-1).getSeq() == 78){
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        } if (plannerTimeList1.get(i-1).getSeq() > 78 && plannerTimeList1.get(i-1).getSeq() < 145){
                            plannerTimeList1.get(i-1).setFromTime(add12hour(plannerTimeList1.get(i-1).getFromTime()));
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                }
            }

            paint.setTextSize(pdfTimeFontSize);

            // For hourly and 30-minute plans, every row gets its own rule and a time label centred
            // in the row, 4 points below the middle.
            if (timeType != 3) {
                paint.setColor(Color.BLACK);
                canvas.drawLine(50, 150+(i*sliceY), 130, 150+(i*sliceY), paint);
                if (displayTimetype2 == 1) { // 시작- 끝 시간
                    canvas.drawText(plannerTimeList1.get(i - 1).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, (150 + (i * sliceY)) - (sliceY / 2)+4, paint);
                } else { // 시작 시간
                    canvas.drawText(plannerTimeList1.get(i - 1).getFromTime(), 90, (150 + (i * sliceY)) - (sliceY / 2)+4, paint);
                }
            } else {
                paint.setColor(Color.BLACK);
                // For 10-minute plans, only entries whose seq divides by 3 close a group. They get
                // a rule and one label covering three slots, placed 2 points below the top of the
                // closing row.
                if (plannerTimeList1.get(i - 1).getSeq() % 3 == 0) { // 나누어 떨어지면
                    canvas.drawLine(50, 150 + (i * sliceY), 130, 150 + (i * sliceY), paint);
                    // The first group has fewer than three earlier rows to look back on, so its
                    // start time comes from entry 0.
                    if (i < 3) {
                        if (displayTimetype2 == 1) { // 시작- 끝 시간
                            canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, (150 + (i * sliceY)) - (sliceY) + 2, paint);
                        } else { // 시작 시간
                            canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, (150 + (i * sliceY)) - (sliceY) + 2, paint);
                        }
                    } else {
                        // Covers entries i-3 to i-1. Example: i = 6 labels the from time of entry
                        // 3 with the to time of entry 5.
                        if (displayTimetype2 == 1) { // 시작- 끝 시간
                            canvas.drawText(plannerTimeList1.get(i - 3).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, (150 + (i * sliceY)) - (sliceY) + 2, paint);
                        } else { // 시작 시간
                            canvas.drawText(plannerTimeList1.get(i - 3).getFromTime(), 90, (150 + (i * sliceY)) - (sliceY) + 2, paint);
                        }
                    }
                } else if (i == count) { // 나머지가 있고, i == count 마지막 인경우..
                    // Closes a final partial group. Example: count 20 with a last seq of 20 gives
                    // 20 % 3 = 2, so the label starts at entry 18 and ends at entry 19.
                    canvas.drawLine(50, 150 + (i * sliceY), 130, 150 + (i * sliceY), paint);
                    if (displayTimetype2 == 1) { // 시작- 끝 시간
                        canvas.drawText(plannerTimeList1.get(Math.max(0, i - plannerTimeList1.get(i - 1).getSeq() % 3)).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, (150 + (i * sliceY)) - (sliceY) + 2, paint);
                    } else { // 시작 시간
                        canvas.drawText(plannerTimeList1.get(Math.max(0, i - plannerTimeList1.get(i - 1).getSeq() % 3)).getFromTime(), 90, (150 + (i * sliceY)) - (sliceY) + 2, paint);
                    }
                }
            }

            // Item rows are drawn next, day by day. The Monday block is the pattern that the other
            // six weekday blocks repeat with their own list.
            paint.setTextSize(pdfItemFontSize);
            // Draw Monday infomation (Item)
            x = 0;
            // Monday column, drawn only when Monday is enabled. Its left edge is 130 + x·slice,
            // and x then advances by one.
            if (day1OnOff == 1) {
                if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                    // 같은 텍스트 갯수 세기~
                    int countSame = sameTextCount((i-1), plannerTimeList1);

                    // 색깔 사용 설정일때만
                    setColor(plannerTimeList1.get(i - 1).getColor());
                    // The fill is drawn only at the first row of a run, either row 1 or a row
                    // whose text differs from the row above, and it covers the whole run at once.
                    if (booleanCheckeds2[3]) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground); // BackgroundColor 설정됨.
                        // First
                        if (i == 1) {
                            // Spans from the top of row i down past countSame more rows. Example:
                            // with sliceY 26.25, i = 4 and countSame 2, it covers 228.75 to 307.5,
                            // which is rows 4 to 6.
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        } else if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i-2).getPlanText())) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        }
                    }

                    // Borders are black whatever colour the block has.
                    paint.setColor(Color.BLACK);
                    // Draw Line
                    if (i < count) {
                        // A bottom rule is drawn only where the next row's text differs, so the
                        // rows of one run read as a single cell.
                        if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i).getPlanText())) {
                            canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                        }
                    }
                    // The last row always gets a bottom rule, because there is no next row to
                    // compare with.
                    if (i == count) {
                        canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                    }

                    // With colour on, the text uses the colour that setColor paired with the fill;
                    // otherwise it is black.
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if (booleanCheckeds2[3]) {
                        paint.setColor(colorText); // item TextColor 설정됨..
                    } else {
                        paint.setColor(Color.BLACK);
                    }
                    // A one-row entry, with no following duplicates, is drawn one point smaller to
                    // fit the short cell.
                    if (countSame == 0){
                        paint.setTextSize(pdfItemFontSize - 1);
                    } else {
                        paint.setTextSize(pdfItemFontSize); // item TextFontSize 설정됨..
                    }

                    // 텍스트 출력
                    if (i == 1){
                        // The baseline moves down by half of the extra rows, which centres the
                        // text in the run. Example: i = 4, countSame 2, sliceY 26.25 gives
                        // 270.125, close to the block centre of 268.125.
                        if (countSame == 0) {
                            canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                        }
                    } else {
                        // Rows that continue a run draw no text, so each plan is labelled once.
                        if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText())) {
                            if (countSame == 0) {
                                canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                            }
                        }
                    }

                } else {
                    // An empty slot gets only its bottom rule in this column.
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                }
                // Moves to the next column slot only when Monday was drawn, so disabled days take
                // no width.
                x++;
            }
            // Draw Tuesday infomation (Item)
            if (day2OnOff == 1) {
                // Tuesday column, using the same run rules as Monday. Its index x is 1 if Monday
                // is enabled and 0 otherwise.
                if (plannerTimeList2.get(i - 1).getPlanText() != null) {

                    // 같은 텍스트 갯수 세기~
                    int countSame = sameTextCount((i-1), plannerTimeList2);

                    // 색깔 사용 설정일때만
                    setColor(plannerTimeList2.get(i - 1).getColor());

                    if (booleanCheckeds2[3]) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground); // BackgroundColor 설정됨.
                        // First
                        if (i == 1) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        } else if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i-2).getPlanText())) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        }
                    }

                    paint.setColor(Color.BLACK);
                    // Draw Line
                    if (i < count) {
                        if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i).getPlanText())) {
                            canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                        }
                    }
                    if (i == count) {
                        canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                    }

                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if (booleanCheckeds2[3]) {
                        paint.setColor(colorText); // item TextColor 설정됨..
                    } else {
                        paint.setColor(Color.BLACK);
                    }
                    if (countSame == 0){
                        paint.setTextSize(pdfItemFontSize - 1);
                    } else {
                        paint.setTextSize(pdfItemFontSize); // item TextFontSize 설정됨..
                    }

                    // 텍스트 출력
                    if (i == 1){
                        if (countSame == 0) {
                            canvas.drawText(plannerTimeList2.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                        } else {
                            canvas.drawText(plannerTimeList2.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                        }
                    } else {
                        if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i - 2).getPlanText())) {
                            if (countSame == 0) {
                                canvas.drawText(plannerTimeList2.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                            } else {
                                canvas.drawText(plannerTimeList2.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                            }
                        }
                    }

                } else {
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                }
                x++;
            }
            // Draw Wednesday infomation (Item)
            if (day3OnOff == 1) {
                // Wednesday column. x here equals the number of enabled days among Monday and
                // Tuesday.
                if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                    // 같은 텍스트 갯수 세기~
                    int countSame = sameTextCount((i-1), plannerTimeList3);

                    // 색깔 사용 설정일때만
                    setColor(plannerTimeList3.get(i - 1).getColor());

                    if (booleanCheckeds2[3]) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground); // BackgroundColor 설정됨.
                        // First
                        if (i == 1) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        } else if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i-2).getPlanText())) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        }
                    }

                    paint.setColor(Color.BLACK);
                    // Draw Line
                    if (i < count) {
                        if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i).getPlanText())) {
                            canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                        }
                    }
                    if (i == count) {
                        canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                    }

                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if (booleanCheckeds2[3]) {
                        paint.setColor(colorText); // item TextColor 설정됨..
                    } else {
                        paint.setColor(Color.BLACK);
                    }
                    if (countSame == 0){
                        paint.setTextSize(pdfItemFontSize - 1);
                    } else {
                        paint.setTextSize(pdfItemFontSize); // item TextFontSize 설정됨..
                    }

                    // 텍스트 출력
                    if (i == 1){
                        if (countSame == 0) {
                            canvas.drawText(plannerTimeList3.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                        } else {
                            canvas.drawText(plannerTimeList3.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                        }
                    } else {
                        if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i - 2).getPlanText())) {
                            if (countSame == 0) {
                                canvas.drawText(plannerTimeList3.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                            } else {
                                canvas.drawText(plannerTimeList3.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                            }
                        }
                    }

                } else {
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                }
                x++;
            }
            // Draw Thursday infomation (Item)
            if (day4OnOff == 1) {
                // Thursday column. x here equals the number of enabled days from Monday through
                // Wednesday.
                if (plannerTimeList4.get(i - 1).getPlanText() != null) {
                    // 같은 텍스트 갯수 세기~
                    int countSame = sameTextCount((i-1), plannerTimeList4);

                    // 색깔 사용 설정일때만
                    setColor(plannerTimeList4.get(i - 1).getColor());

                    if (booleanCheckeds2[3]) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground); // BackgroundColor 설정됨.
                        // First
                        if (i == 1) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        } else if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i-2).getPlanText())) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        }
                    }

                    paint.setColor(Color.BLACK);
                    // Draw Line
                    if (i < count) {
                        if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i).getPlanText())) {
                            canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                        }
                    }
                    if (i == count) {
                        canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                    }

                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if (booleanCheckeds2[3]) {
                        paint.setColor(colorText); // item TextColor 설정됨..
                    } else {
                        paint.setColor(Color.BLACK);
                    }
                    if (countSame == 0){
                        paint.setTextSize(pdfItemFontSize - 1);
                    } else {
                        paint.setTextSize(pdfItemFontSize); // item TextFontSize 설정됨..
                    }

                    // 텍스트 출력
                    if (i == 1){
                        if (countSame == 0) {
                            canvas.drawText(plannerTimeList4.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                        } else {
                            canvas.drawText(plannerTimeList4.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                        }
                    } else {
                        if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i - 2).getPlanText())) {
                            if (countSame == 0) {
                                canvas.drawText(plannerTimeList4.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                            } else {
                                canvas.drawText(plannerTimeList4.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                            }
                        }
                    }

                } else {
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                }
                x++;
            }
            // Draw Friday infomation (Item)
            if (day5OnOff == 1) {
                // Friday column. x here equals the number of enabled days from Monday through
                // Thursday.
                if (plannerTimeList5.get(i - 1).getPlanText() != null) {
                    // 같은 텍스트 갯수 세기~
                    int countSame = sameTextCount((i-1), plannerTimeList5);

                    // 색깔 사용 설정일때만
                    setColor(plannerTimeList5.get(i - 1).getColor());

                    if (booleanCheckeds2[3]) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground); // BackgroundColor 설정됨.
                        // First
                        if (i == 1) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        } else if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i-2).getPlanText())) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        }
                    }

                    paint.setColor(Color.BLACK);
                    // Draw Line
                    if (i < count) {
                        if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i).getPlanText())) {
                            canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                        }
                    }
                    if (i == count) {
                        canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                    }

                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if (booleanCheckeds2[3]) {
                        paint.setColor(colorText); // item TextColor 설정됨..
                    } else {
                        paint.setColor(Color.BLACK);
                    }
                    if (countSame == 0){
                        paint.setTextSize(pdfItemFontSize - 1);
                    } else {
                        paint.setTextSize(pdfItemFontSize); // item TextFontSize 설정됨..
                    }

                    // 텍스트 출력
                    if (i == 1){
                        if (countSame == 0) {
                            canvas.drawText(plannerTimeList5.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                        } else {
                            canvas.drawText(plannerTimeList5.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                        }
                    } else {
                        if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i - 2).getPlanText())) {
                            if (countSame == 0) {
                                canvas.drawText(plannerTimeList5.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                            } else {
                                canvas.drawText(plannerTimeList5.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                            }
                        }
                    }

                } else {
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                }
                x++;
            }
            // Draw Saturday infomation (Item)
            if (day6OnOff == 1) {
                // Saturday column. x here equals the number of enabled days from Monday through
                // Friday.
                if (plannerTimeList6.get(i - 1).getPlanText() != null) {
                    // 같은 텍스트 갯수 세기~
                    int countSame = sameTextCount((i-1), plannerTimeList6);

                    // 색깔 사용 설정일때만
                    setColor(plannerTimeList6.get(i - 1).getColor());

                    if (booleanCheckeds2[3]) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground); // BackgroundColor 설정됨.
                        // First
                        if (i == 1) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        } else if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i-2).getPlanText())) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        }
                    }

                    paint.setColor(Color.BLACK);
                    // Draw Line
                    if (i < count) {
                        if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i).getPlanText())) {
                            canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                        }
                    }
                    if (i == count) {
                        canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                    }

                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if (booleanCheckeds2[3]) {
                        paint.setColor(colorText); // item TextColor 설정됨..
                    } else {
                        paint.setColor(Color.BLACK);
                    }
                    if (countSame == 0){
                        paint.setTextSize(pdfItemFontSize - 1);
                    } else {
                        paint.setTextSize(pdfItemFontSize); // item TextFontSize 설정됨..
                    }

                    // 텍스트 출력
                    if (i == 1){
                        if (countSame == 0) {
                            canvas.drawText(plannerTimeList6.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                        } else {
                            canvas.drawText(plannerTimeList6.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                        }
                    } else {
                        if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i - 2).getPlanText())) {
                            if (countSame == 0) {
                                canvas.drawText(plannerTimeList6.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                            } else {
                                canvas.drawText(plannerTimeList6.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                            }
                        }
                    }

                } else {
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                }
                x++;
            }
            // Draw Sunday infomation (Item)
            if (day7OnOff == 1) {
                // Sunday column, the last, placed after all enabled earlier days. It follows the
                // same fill, rule and text rules.
                if (plannerTimeList7.get(i - 1).getPlanText() != null) {
                    // 같은 텍스트 갯수 세기~
                    int countSame = sameTextCount((i-1), plannerTimeList7);
                    // 색깔 사용 설정일때만
                    setColor(plannerTimeList7.get(i - 1).getColor());

                    if (booleanCheckeds2[3]) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground); // BackgroundColor 설정됨.
                        // First
                        if (i == 1) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        } else if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i-2).getPlanText())) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        }
                    }

                    paint.setColor(Color.BLACK);
                    // Draw Line
                    if (i < count) {
                        if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i).getPlanText())) {
                            canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                        }
                    }
                    if (i == count) {
                        canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                    }

                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if (booleanCheckeds2[3]) {
                        paint.setColor(colorText); // item TextColor 설정됨..
                    } else {
                        paint.setColor(Color.BLACK);
                    }
                    if (countSame == 0){
                        paint.setTextSize(pdfItemFontSize - 1);
                    } else {
                        paint.setTextSize(pdfItemFontSize); // item TextFontSize 설정됨..
                    }

                    // 텍스트 출력
                    if (i == 1){
                        if (countSame == 0) {
                            canvas.drawText(plannerTimeList7.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                        } else {
                            canvas.drawText(plannerTimeList7.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                        }
                    } else {
                        if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i - 2).getPlanText())) {
                            if (countSame == 0) {
                                canvas.drawText(plannerTimeList7.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                            } else {
                                canvas.drawText(plannerTimeList7.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                            }
                        }
                    }

                } else {
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                    x++;
                }
            }
        }
        // 테이블 그리기 for Border
        paint.setColor(Color.BLACK);
        // Outer left border and time column border, from the header top at 120 to the body bottom
        // at 780.
        canvas.drawLine(50, 120, 50, 780, paint);
        canvas.drawLine(130, 120, 130, 780, paint);
        // One divider at the right edge of each enabled day column. The last one falls at 130 +
        // dayCount·slice, which is 550.
        for (i = 1; i <= dayCount; i++) {
            canvas.drawLine(130 + (i * slice), 120, 130 + (i * slice), 780, paint);
        }

        // Ends the week page so that the next builder can start its own page.
        document.finishPage(page);
    }

    /**
     * Returns how many entries directly after index koo repeat its plan text. It stops at the
     * first entry that differs and returns 0 when the text at koo is null. Example: texts A, A, A,
     * B with koo 0 return 2.
     */
    private int sameTextCount(int koo, List<PlannerTime> timeList) { // 연속 시간 후 새로운 데이터 없을경우 출력 건수 조절
        int sameCount = 0;

        int list_koo = timeList.size();
        // ii runs while koo + ii is still a valid index, so the last entry of the list is the
        // furthest one compared.
        for(int ii=1;ii<list_koo-koo;ii++) {
            // A null text at koo means the slot is empty, and empty slots are never merged here.
            if (timeList.get(koo).getPlanText() == null) break; // 새로운 데이터 출력 조건
            if (timeList.get(koo).getPlanText().equals(timeList.get(ii + koo).getPlanText())) {
                sameCount++; // 동일 데이터 연속 횟수
            } else break;
        }
        return sameCount;
    }


    /**
     * Landscape week page. Monday, Tuesday and Wednesday sit in the top band and Thursday to
     * Sunday in the bottom band, with to-do and memo boxes on the right. Each day lists its merged
     * runs as time, plan and memo lines, seven per column before a second column starts.
     */
    private void buildWeekPdfPage2() {
        // 840 by 600, the portrait size turned on its side.
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        if (booleanCheckeds2[2]) {
            SimpleDateFormat timeStamp = new SimpleDateFormat("yyyy. MM. dd.");
            Date today = new Date();
            String todayStr = timeStamp.format(today);
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // Today's date, right-aligned to end at x 810 on the wider page.
            canvas.drawText("Date : " + todayStr, 810, 30, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        // Rule under the title, centred on x 420 to match the title.
        canvas.drawLine(250,75, 590,75, paint);

        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);
        }

        // Grid: the top band runs from y 90 to 335 and the bottom band from 335 to 580, each with
        // a 25-point header strip. Dividers stand at x 240, 430 and 620, with an extra one at 525
        // in the bottom band. The right-hand box spans 630 to 790.
        canvas.drawLine(50,90, 620,90, paint);
        canvas.drawLine(50,90+25, 620,90+25, paint);
        paint.setColor(Color.BLACK);
        canvas.drawLine(240,90, 240,580, paint);
        canvas.drawLine(430,90, 430,580, paint);
        canvas.drawLine(620,90, 620,580, paint);
        canvas.drawLine(630,90, 790,90, paint); // TO-DO box
        canvas.drawLine(630,90+25, 790,90+25, paint);
        canvas.drawLine(630,90, 630,580, paint);
        canvas.drawLine(50,335, 620,335, paint); // 2째
        canvas.drawLine(50,335+25, 620,335+25, paint);
        canvas.drawLine(630,335, 790,335, paint); // memo2 box
        canvas.drawLine(630,335+25, 790,335+25, paint);
        canvas.drawLine(50,580, 620,580, paint); // 3째
        canvas.drawLine(630,580, 790,580, paint);

        canvas.drawLine(525,335, 525,580, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);

        // Day and box titles are left-aligned 10 points into each cell. Their baseline, 90+25-8 =
        // 107, sits inside the header strip.
        canvas.drawText(getResources().getString(R.string.multi_day_mon), 60, 90+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_tue), 250, 90+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_wed), 440, 90+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_thu), 60, 335+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_fri), 250, 335+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_sat), 440, 335+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_sun), 535, 335+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_todo), 640, 90+25-8, paint); // TO-DO
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 335+25-8, paint); // MEMO

        paint.setColor(Color.BLACK);
        int timeTop = 0;
        int timeBottom = 0;
        // weekCount 1 to 7 is Monday to Sunday. It is also passed to DataAdapter as the day
        // number.
        for (int weekCount = 1; weekCount < 8; weekCount++) {
            // MONDAY,TUESDAY,WEDNESDAY,THURSDAY,FRIDAY,SATURDAY,SUNDAY 순서대로
            if (weekCount == 1) {
                // timeTop is the y base of the band and timeBottom the x offset of the day cell.
                // Example: Tuesday's entries start at x 190 + 55 = 245.
                timeTop = 90+5;
                timeBottom = 0;
            } else if (weekCount == 2) {
                timeTop = 90+5;
                timeBottom = 190;
            } else if (weekCount == 3) {
                timeTop = 90+5;
                timeBottom = 380;
            } else if (weekCount == 4) {
                timeTop = 335+5;
                timeBottom = 0;
            } else if (weekCount == 5) {
                timeTop = 335+5;
                timeBottom = 190;
            } else if (weekCount == 6) {
                timeTop = 335+5;
                timeBottom = 380;
            } else if (weekCount == 7) {
                timeTop = 335+5;
                timeBottom = 475;
            }

            /** 요일별 Plan Data 등 RAW DATA 추출 */
            plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, weekCount, planner.getFromTime(), planner.getToTime());

            // count has to hold the raw list size here, because getToTime bounds its scan with it.
            count = plannerTimeList_temp.size();

            // Gets one entry per run of equal plan text, built from the raw rows below.
            plannerTimeList = new ArrayList<>();
            for (int ii = 0; ii < count; ii++) {
                // Finds the last index of the run that starts at ii. getToTime also stores it in
                // the toPosition field.
                toPosition = getToTime(ii);

                // Gives the entry the end time of the last slot in its run. Example: three equal
                // hourly slots starting at 9 end at the third slot's end time.
                plannerTimeList_temp.get(ii).setToTime(plannerTimeList_temp.get(toPosition)
                        .getToTime());

                // Plan text and remark are cut to 14 characters. checkTextLength returns null
                // unchanged.
                plannerTimeList_temp.get(ii).setPlanText(checkTextLength(plannerTimeList_temp.get
                        (ii).getPlanText(), 14));
                plannerTimeList_temp.get(ii).setRemark(checkTextLength(plannerTimeList_temp.get(ii)
                        .getRemark(), 14));

                // Keeps only the first entry of each run. Later entries that repeat the previous
                // text are dropped.
                if (checkSameText(ii) != 1) { // 연속 시간 후 새로운 데이터 없을경우 출력 건수 조절
                    plannerTimeList.add(plannerTimeList_temp.get(ii));
                }
            }
            // From here on count means the number of merged runs drawn for this day.
            count = plannerTimeList.size();

            paint.setTextSize(pdfItemFontSize - 1);
            paint.setColor(Color.BLACK);
            for (int ii = 1; ii <= count; ii++) {
                setColor(plannerTimeList.get(ii - 1).getColor());
                // items after the 7th go into a second column
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF r3;
                    // Entries 1 to 7 fill the first column and entries from 8 on fill a second
                    // column 90 points to the right. Example: Monday entry 1 fills x 55 to 142, y
                    // 118 to 147, and entry 9 lands at row 2 of the second column.
                    if (ii < 8) {
                        r3 = new RectF(timeBottom + 55, timeTop - 7 + ((ii) * 30), timeBottom + 55 + 90 - 3, timeTop - 7 - 1 + ((ii + 1) * 30)); // left, top, right, bottom
                    }
                    else {
                        r3 = new RectF(timeBottom + 55 + 90, timeTop - 7 + ((ii - 7) * 30), timeBottom + 55 + 90 + 90, timeTop - 7 - 1 + ((ii + 1 - 7) * 30));
                    }
                    canvas.drawRect(r3, paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                // The time line is drawn 2 points smaller than the time size so that all three
                // lines fit in the 30-point slot.
                paint.setTextSize(pdfTimeFontSize - 2);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.LEFT);
                int space = 5;
                if (ii < 8) {
                    // Prints the entry's am/pm marker before the merged "from ~ to" range, at the
                    // top line of the slot.
                    canvas.drawText(plannerTimeList.get(ii - 1).getAmpm() + (" ") + plannerTimeList.get(ii - 1).getFromTime() + " ~ " + plannerTimeList.get
                                    (ii - 1)
                                    .getToTime(),
                            timeBottom + 55 + space, timeTop + ((ii) * 30), paint);
                }
                else {
                    canvas.drawText(plannerTimeList.get(ii - 1).getAmpm() + (" ") + plannerTimeList.get(ii - 1).getFromTime() + " ~ " + plannerTimeList.get
                                    (ii - 1)
                                    .getToTime(),
                            timeBottom + 55 + space + 90, timeTop + ((ii - 7) * 30), paint);
                }
                // Plan text goes 10 points below the time line, indented 5 more.
                if (plannerTimeList.get(ii - 1).getPlanText() != null) {
                    paint.setTextSize(pdfItemFontSize - 1);
                    if (ii < 8) {
                        canvas.drawText(plannerTimeList.get(ii - 1).getPlanText(), timeBottom + 55 + space + 5, timeTop + 10 + ((ii) * 30), paint);
                    }
                    else {
                        canvas.drawText(plannerTimeList.get(ii - 1).getPlanText(), timeBottom + 55 + space + 5 + 90, timeTop + 10 + ((ii - 7) * 30), paint);
                    }
                }
                // The remark goes 20 points below the time line, 2 points smaller than the memo
                // size.
                if (plannerTimeList.get(ii - 1).getRemark() != null) {
                    if (weekCount < 8) {
                        paint.setTextSize(pdfMemoFontsize - 2);
                        if (ii < 8) {
                            canvas.drawText(plannerTimeList.get(ii - 1).getRemark(), timeBottom + 55 + space + 5, timeTop + 20 + ((ii) * 30), paint);
                        }
                        else {
                            canvas.drawText(plannerTimeList.get(ii - 1).getRemark(), timeBottom + 55 + space + 5 + 90, timeTop + 20 + ((ii - 7) * 30), paint);
                        }
                    }
                }
            }

        }

        // Ends the page. Nothing else is drawn on it after the seven day blocks.
        document.finishPage(page);

    }

    /**
     * Landscape week page with seven small circular day charts: Monday to Thursday on the top band
     * and Friday to Sunday below, beside a memo box.
     */
    private void buildWeekPdfPage3() {
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        if (booleanCheckeds2[2]) {
            SimpleDateFormat timeStamp = new SimpleDateFormat("yyyy. MM. dd.");
            Date today = new Date();
            String todayStr = timeStamp.format(today);
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + todayStr, 810, 30, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(250,75, 590,75, paint);

        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);
        }

        // The top header runs the full width to 790, because Thursday takes the fourth top slot at
        // x 640.
        canvas.drawLine(50,90, 790,90, paint);
        canvas.drawLine(50,90+25, 790,90+25, paint);
        paint.setColor(Color.BLACK);
        canvas.drawLine(50,335, 620,335, paint); // 2째
        canvas.drawLine(50,335+25, 620,335+25, paint);
        canvas.drawLine(630,335, 790,335, paint); // memo2 box
        canvas.drawLine(630,335+25, 790,335+25, paint);
        canvas.drawLine(630,335, 630,580, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);

        canvas.drawText(getResources().getString(R.string.multi_day_mon), 60, 90+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_tue), 250, 90+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_wed), 440, 90+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_thu), 640, 90+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_fri), 60, 335+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_sat), 250, 335+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_sun), 440, 335+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 335+25-8, paint); // MEMO


        // Each chart sits in a 150 by 150 box. Example: Monday's box runs from 60,150 to 210,300,
        // giving centre 135,225 and radius 75.
        buildSmallCirclePlanner(1, 60, 90+60, 210, 90+210);
        buildSmallCirclePlanner(2, 250, 90+60, 400, 90+210);
        buildSmallCirclePlanner(3, 440, 90+60, 590, 90+210);
        buildSmallCirclePlanner(4, 630, 90+60, 780, 90+210);

        buildSmallCirclePlanner(5, 60, 90+310, 210, 90+460);
        buildSmallCirclePlanner(6, 250, 90+310, 400, 90+460);
        buildSmallCirclePlanner(7, 440, 90+310, 590, 90+460);

        // Ends the page after all seven charts.
        document.finishPage(page);

    }

    /**
     * Draws one 24-hour circle for a weekday. Each run of equal plan text becomes a wedge, with
     * its text rotated along the wedge and hour numbers around the rim. Uses the shared canvas,
     * paint and plannerTimeList_temp.
     */
    private void buildSmallCirclePlanner(int weekCount, int left, int top, int right, int bottom) {
        float angle = 0;

        // Integer centre of the bounding box, used as the pivot for the rotated text.
        int centerX = (right + left)/2;
        int centerY = (bottom + top)/2;

        // degrees per time slot
        switch (timeType) {
            // Degrees per slot: 15 for hourly, 7.5 for 30-minute and 2.5 for 10-minute slots. Each
            // set of slots makes a full 360 degrees.
            case 1: { angle = (float) 360/24; break; }
            case 2: { angle = (float) 360/48; break; }
            case 3: { angle = (float) 360/144; break; }
        }

        paint.setStyle(Paint.Style.STROKE); // rect()
        RectF oval = new RectF();
        oval.set(left, top, right, bottom );
        // Outline of the whole clock face, drawn before any wedge.
        canvas.drawArc(oval, 0, 360, false, paint);

        /** 요일별 Plan Data 등 RAW DATA 추출 */
        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, weekCount, planner.getFromTime(), planner.getToTime());

        // Raw list size, which getToTime needs while scanning this weekday's rows.
        count = plannerTimeList_temp.size();

        plannerTimeList = new ArrayList<>();
        int textPositionFlag = 1;
        for (int ii = 0; ii < count; ii++){
            toPosition = getToTime(ii);

            // Copies the run end's to-time into the start entry, as in the other merge loops.
            plannerTimeList_temp.get(ii).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

            // Only the first slot of each run draws a wedge, so a run becomes one wedge.
            if (checkSameText(ii) != 1) { // 연속 시간 후 새로운 데이터 없을경우 출력 건수 조절
                // The seq number fixes where the wedge starts on the clock.
                int startTime = plannerTimeList_temp.get(ii).getSeq();
                setColor(plannerTimeList_temp.get(ii).getColor());
                paint.setStyle(Paint.Style.STROKE); // arc()
                paint.setColor(Color.BLACK);
                // Android measures arc angles clockwise from 3 o'clock, so 270 points to the top.
                // Example: hourly, seq 9, run of 3: start 270 + 8·15 = 390 (30°), sweep 45°.
                canvas.drawArc(oval,  (float) 270 + (startTime-1) * (angle), angle * (toPosition - ii + 1), true, paint);
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL); // arc()
                    paint.setColor(colorBackground);
                    canvas.drawArc(oval,  (float) 270 + (startTime-1) * (angle), angle * (toPosition - ii + 1), true, paint);
                }

                /** String arc */
                switch (timeType) {
                    // Decides which half of the circle the run's middle slot lies in. Example:
                    // hourly, seq 14 with toPosition - ii = 3 gives 14 + 1 = 15 > 12, so the text
                    // goes on the left. Integer division drops half slots.
                    case 1: {
                        if (startTime + (toPosition-ii)/2 > 12) {
                            textPositionFlag = 2; // left
                        } else {
                            textPositionFlag = 1; // right
                        }
                        break;
                    }
                    case 2: {
                        if (startTime + (toPosition-ii)/2 > 24) {
                            textPositionFlag = 2; // left
                        } else {
                            textPositionFlag = 1; // right
                        }
                        break;
                    }
                    case 3: {
                        if (startTime + (toPosition-ii)/2 > 72) {
                            textPositionFlag = 2; // left
                        } else {
                            textPositionFlag = 1; // right
                        }
                        break;
                    }
                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE); // arc()
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(7);

                // The rotation applies only to this one label. restore puts the canvas back so
                // that later wedges and hour numbers are not rotated.
                canvas.save();

                float textCenterX = 0;
                float textCenterY = 0;
                if (textPositionFlag == 1) { // right
                    paint.setTextAlign(Paint.Align.RIGHT);

                    // On the right half, the anchor sits 55% of the way through the sweep, 72
                    // points from the centre, just inside the 75-point rim. The text is
                    // right-aligned so that it runs inward from there.
                    float dd = angle * (toPosition - ii + 1) / 100 * 55;
                    double radian = Math.toRadians((float) 270 + (startTime-1) * (angle)+dd);
                    textCenterX = (float) (Math.cos(radian) * 72);
                    textCenterY = (float) (Math.sin(radian) * 72);

                    if (toPosition == ii) {
                        // Rotates the label to lie along the wedge. A one-slot run (toPosition ==
                        // ii) uses one slot more of rotation than a longer run's formula would.
                        canvas.rotate((startTime + toPosition - ii - 1) * (angle) - 90, centerX + textCenterX, centerY + textCenterY); // 가로보기로
                    }
                    else {
                        canvas.rotate((startTime + toPosition - ii - 2) * (angle) - 90, centerX + textCenterX, centerY + textCenterY); // 가로보기로
                    }
                }
                else { // left
                    // On the left half, the anchor is at 45% of the sweep and the text is
                    // left-aligned, so that it still reads from the rim inward after rotation.
                    paint.setTextAlign(Paint.Align.LEFT);

                    float dd = angle * (toPosition - ii + 1) / 100 * 45;
                    double radian = Math.toRadians((float) 270 + (startTime-1) * (angle)+dd);
                    textCenterX = (float) (Math.cos(radian) * 72);
                    textCenterY = (float) (Math.sin(radian) * 72);

                    if (toPosition == ii) {
                        canvas.rotate((startTime + toPosition - ii) * (angle) - 270, centerX + textCenterX, centerY + textCenterY); // 가로보기로
                    }
                    else {
                        canvas.rotate((startTime + toPosition - ii - 1) * (angle) - 270, centerX + textCenterX, centerY + textCenterY); // 가로보기로
                    }
                }
                paint.setTextSize(6);

                // Text is drawn at the rotated anchor relative to the chart centre.
                canvas.drawText(plannerTimeList_temp.get(ii).getPlanText(), centerX + textCenterX, centerY + textCenterY, paint);

                canvas.restore();
            }
        }

        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL); // drawText()
        /* 원 안에 시간 표시 */
            paint.setTextSize(6);
            // Hour numbers 1 to 24, every 15°, 80 points from the centre, just outside the circle.
            // Number 24 lands at the top, since 24·15 - 90 = 270.
            for (int ii = 1; ii <= 24; ii++) {
                double dd = 0;
                dd = (15 * ii) - 90;
                double radian = Math.toRadians(dd);
                float textCenterX = (float) (Math.cos(radian) * 80);
                float textCenterY = (float) (Math.sin(radian) * 80);

                canvas.drawText("" + ii, centerX + textCenterX, centerY + textCenterY + 2, paint);

            }

    }

    /**
     * Leaves null and anything shorter than size unchanged. Longer text keeps size-2 characters
     * plus "..", so the result is exactly size long. Example: size 10 turns "abcdefghij" into
     * "abcdefgh..", while a 9-character string passes through.
     */
    private String checkTextLength(String str, int size) {
        if (str == null || str.length() < size) return str;
        else {
            return str.substring(0, size-2) + "..";
        }
    }



    /**
     * Portrait day page with four columns: time (50 to 130), plan (130 to 310), memo (310 to 490)
     * and done (490 to 550). Runs merge as in the week table, and the memo column can wrap a long
     * remark onto two lines.
     */
    private void buildDayPdfPageType1(int i) {
        // Day i, where 1 is Monday and 7 is Sunday. count becomes the row count for the layout
        // below.
        plannerTimeList = dbAdapter.getPlannerTimeList(plannerID, i, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList.size();

        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // Prints the date of the next occurrence of this weekday, counting today if it matches,
        // with the weekday's short name.
        if (booleanCheckeds2[2]) {
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int today = calendar.get(Calendar.DAY_OF_WEEK);
            int targetDay = 0;
            String targetSTR = "";
            // Maps the planner's Monday-first numbers to java.util.Calendar numbers, where Sunday
            // is 1 and Saturday is 7. Monday therefore becomes 2 and Sunday 1.
            switch (i) {
                case 1:
                    targetSTR = getResources().getString(R.string.multi_day_mon);
                    targetDay = 2;
                    break;
                case 2:
                    targetSTR = getResources().getString(R.string.multi_day_tue);
                    targetDay = 3;
                    break;
                case 3:
                    targetSTR = getResources().getString(R.string.multi_day_wed);
                    targetDay = 4;
                    break;
                case 4:
                    targetSTR = getResources().getString(R.string.multi_day_thu);
                    targetDay = 5;
                    break;
                case 5:
                    targetSTR = getResources().getString(R.string.multi_day_fri);
                    targetDay = 6;
                    break;
                case 6:
                    targetSTR = getResources().getString(R.string.multi_day_sat);
                    targetDay = 7;
                    break;
                case 7:
                    targetSTR = getResources().getString(R.string.multi_day_sun);
                    targetDay = 1;
                    break;
            }

            // Moves forward to the target weekday. Example: today Thursday (5), target Monday (2):
            // 7 - 5 + 2 = 4 days. When today is the target day, no days are added.
            if (today < targetDay) {
                calendar.add(Calendar.DATE, targetDay - today);
            } else if (today > targetDay) {
                calendar.add(Calendar.DATE, 7 - today + targetDay);
            }

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy. MM. dd");
            String dateString = dateFormat.format(calendar.getTime());

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + dateString + ", " + targetSTR, 570f, 30f, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        // Rule under the title, centred on the page width.
        canvas.drawLine(150f, 100f, 450f, 100f, paint);
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300f, 85f, paint);
        }

        // Grey header band with white titles, as on the week page.
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        Rect rect = new Rect(50, 120, 550, 150);
        canvas.drawRect(rect, paint);

        paint.setColor(Color.BLACK);
        canvas.drawLine(50f, 120f, 550f, 120f, paint);
        canvas.drawLine(50f, 150f, 550f, 150f, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);
        // Titles are centred in their columns: 90, 220, 400 and 520.
        canvas.drawText(getResources().getString(R.string.multi_time), 90f, 140f, paint);
        canvas.drawText(getResources().getString(R.string.multi_planText), 220f, 140f, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo), 400f, 140f, paint);
        canvas.drawText(getResources().getString(R.string.multi_done), 520f, 140f, paint);

        // The body height of 630 is shared by all rows. Example: 48 rows give 13.125 each.
        float oneHeight = (float) 630 / count;

        paint.setTextSize(pdfItemFontSize);
        // Hold the two halves of a long remark. They are filled just before use whenever the
        // remark is long enough to split.
        String string1 = null;
        String string2 = null;
        for (int k = 1; k <= count; k++) {
            // Same in-place 12-hour shift with fall-through as on the week page. The entry changes
            // before its times are drawn below.
            if (displayTimetype == 2) {
                int num = timeType;
                // cases fall through on purpose: each time type also applies the checks of the later ones
                switch (num) {
                    case 1:
                        if (plannerTimeList.get(k - 1).getSeq() == 13) {
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        } else if ((plannerTimeList.get(k - 1).getSeq() > 13) && (plannerTimeList.get(k - 1).getSeq() < 25)) {
                            plannerTimeList.get(k - 1).setFromTime(add12hour(plannerTimeList.get(k - 1).getFromTime()));
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        }
                    case 2:
                        if (plannerTimeList.get(k - 1).getSeq() == 26) {
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        } else if ((plannerTimeList.get(k - 1).getSeq() > 26) && (plannerTimeList.get(k - 1).getSeq() < 49)) {
                            plannerTimeList.get(k - 1).setFromTime(add12hour(plannerTimeList.get(k - 1).getFromTime()));
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        }
                    case 3:
                        if (plannerTimeList.get(k - 1).getSeq() == 78)
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        if ((plannerTimeList.get(k - 1).getSeq() > 78) && (plannerTimeList.get(k - 1).getSeq() < 145)) {
                            plannerTimeList.get(k - 1).setFromTime(add12hour(plannerTimeList.get(k - 1).getFromTime()));
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        }
                }
            }
            paint.setTextAlign(Paint.Align.CENTER);

            paint.setColor(Color.BLACK);
            setColor(plannerTimeList.get(k - 1).getColor());
            if (booleanCheckeds2[3]) {
                paint.setColor(colorText);
            } else {
                paint.setColor(Color.BLACK);
            }

            // Hourly and 30-minute plans label every row, while 10-minute plans label groups of
            // three slots, as on the week page.
            if (timeType != 3) {
                paint.setTextSize(pdfTimeFontSize);

                paint.setColor(Color.BLACK);
                canvas.drawLine(50f, k * oneHeight + 150f, 130f, k * oneHeight + 150f, paint);
                if (displayTimetype2 == 1) {
                    canvas.drawText(plannerTimeList.get(k - 1).getFromTime() + " ~ " + plannerTimeList.get(k - 1).getToTime(), 90f, k * oneHeight + 150f - oneHeight / 2 + 4, paint);
                } else {
                    canvas.drawText(plannerTimeList.get(k - 1).getFromTime(), 90f, k * oneHeight + 150f - oneHeight / 2 + 4, paint);
                }
            } else {
                paint.setTextSize(pdfTimeFontSize);
                paint.setColor(Color.BLACK);
                // The group closes at each entry whose seq divides by 3, with a rule and a label
                // taken from the three entries above it.
                if (plannerTimeList.get(k - 1).getSeq() % 3 == 0) {
                    canvas.drawLine(50f, k * oneHeight + 150f, 130f, k * oneHeight + 150f, paint);
                    if (k < 3) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(k - 1).getToTime(), 90f, k * oneHeight + 150f - oneHeight + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(0).getFromTime(), 90f, k * oneHeight + 150f - oneHeight + 2, paint);
                        }
                    } else {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(k - 3).getFromTime() + " ~ " + plannerTimeList.get(k - 1).getToTime(), 90f, k * oneHeight + 150f - oneHeight + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(k - 3).getFromTime(), 90f, k * oneHeight + 150f - oneHeight + 2, paint);
                        }
                    }
                } else {
                    if (k == count) {
                        canvas.drawLine(50f, k * oneHeight + 150f, 130f, k * oneHeight + 150f, paint);
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(k - 3).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90f, k * oneHeight + 150f - oneHeight + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(k - 3).getFromTime(), 90f, k * oneHeight + 150f - oneHeight + 2, paint);
                        }
                    }
                }
            }

            // Plan text is left-aligned from x 140, 10 points into the plan column.
            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            if (plannerTimeList.get(k - 1).getPlanText() != null) {
                // Number of following rows that repeat this text. It sizes the fill and centres
                // the label.
                int sameCount = sameTextCount(k - 1, plannerTimeList);

                setColor(plannerTimeList.get(k - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    // One fill per run at its first row. It spans x 130 to 550, covering plan,
                    // memo and done together. Example: k = 3 with sameCount 1 covers rows 3 and 4.
                    if (k == 1) {
                        RectF border = new RectF(130, (k - 1) * oneHeight + 150f, 550, (k + sameCount) * oneHeight + 150f);
                        canvas.drawRect(border, paint);
                    } else if (!plannerTimeList.get(k - 1).getPlanText().equals(plannerTimeList.get(k - 2).getPlanText())) {
                        RectF border = new RectF(130, (k - 1) * oneHeight + 150f, 550, (k + sameCount) * oneHeight + 150f);
                        canvas.drawRect(border, paint);
                    }
                }

                paint.setColor(Color.BLACK);
                // Rules only where the text changes and after the last row, so the rows of a run
                // share one cell.
                if (k < count) {
                    if (!plannerTimeList.get(k - 1).getPlanText().equals(plannerTimeList.get(k).getPlanText())) {
                        canvas.drawLine(130f, k * oneHeight + 150f, 550f, k * oneHeight + 150f, paint);
                    }
                }
                if (k == count) {
                    canvas.drawLine(130f, k * oneHeight + 150f, 550f, k * oneHeight + 150f, paint);
                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                // Single rows are drawn one point smaller to fit, as in the week table.
                if (sameCount == 0) {
                    paint.setTextSize(pdfItemFontSize - 1);
                } else {
                    paint.setTextSize(pdfItemFontSize);
                }
                // The plan label is drawn once per run, centred over its rows the same way as in
                // the week table.
                if (k == 1) {
                    if (sameCount == 0) {
                        canvas.drawText(plannerTimeList.get(k - 1).getPlanText(), 140f, k * oneHeight + 150f + (oneHeight / 2) * sameCount - oneHeight / 2 + 1, paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(k - 1).getPlanText(), 140f, k * oneHeight + 150f + (oneHeight / 2) * sameCount - oneHeight / 2 + 2, paint);
                    }
                } else {
                    if (!plannerTimeList.get(k - 1).getPlanText().equals(plannerTimeList.get(k - 2).getPlanText())) {
                        if (sameCount == 0) {
                            canvas.drawText(plannerTimeList.get(k - 1).getPlanText(), 140f, k * oneHeight + 150f + (oneHeight / 2) * sameCount - oneHeight / 2 + 1, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(k - 1).getPlanText(), 140f, k * oneHeight + 150f + (oneHeight / 2) * sameCount - oneHeight / 2 + 2, paint);
                        }
                    }
                }

                // The memo size also drops by one for single rows.
                if (sameCount == 0) {
                    paint.setTextSize(pdfMemoFontsize - 1);
                } else {
                    paint.setTextSize(pdfMemoFontsize);
                }

                // Base size that the remark threshold is measured against: 8 for 10-minute plans
                // and 9 otherwise.
                int num2;
                if (timeType == 3) {
                    num2 = 8;
                } else {
                    num2 = 9;
                }
                // long remarks are split over two lines
                int length = plannerTimeList.get(k - 1).getRemark().length();
                // Each point of memo size above the base removes two characters from the one-line
                // limit. Example: size 9 with base 9 splits a 30-character remark into 25 + 5;
                // size 10 splits at 23.
                if (length > 26 - (pdfMemoFontsize - num2) * 2) {
                    string1 = plannerTimeList.get(k - 1).getRemark().substring(0, 25 - (pdfMemoFontsize - num2) * 2);
                    string2 = plannerTimeList.get(k - 1).getRemark().substring(25 - (pdfMemoFontsize - num2) * 2, length);
                }
                // The first row always prints its remark. A long remark goes on two lines about 14
                // points apart.
                if (k == 1) {
                    if (length > 26 - (pdfMemoFontsize - num2) * 2) {
                        canvas.drawText(string1, 320f, k * oneHeight + 144f + (oneHeight / 2) * sameCount - oneHeight / 2 + 2, paint);
                        canvas.drawText(string2, 320f, k * oneHeight + 158f + (oneHeight / 2) * sameCount - oneHeight / 2 + 2, paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(k - 1).getRemark(), 320f, k * oneHeight + 150f + (oneHeight / 2) * sameCount - oneHeight / 2 + 2, paint);
                    }
                } else {
                    // Later rows print the remark only when it differs from the row above. A run
                    // with one repeated memo therefore shows it once.
                    if (!plannerTimeList.get(k - 1).getRemark().equals(plannerTimeList.get(k - 2).getRemark())) {
                        if (length > 26 - (pdfMemoFontsize - num2) * 2) {
                            canvas.drawText(string1, 320f, k * oneHeight + 146f + (oneHeight / 2) * sameCount - oneHeight / 2 + 2, paint);
                            canvas.drawText(string2, 320f, k * oneHeight + 158f + (oneHeight / 2) * sameCount - oneHeight / 2 + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(k - 1).getRemark(), 320f, k * oneHeight + 150f + (oneHeight / 2) * sameCount - oneHeight / 2 + 2, paint);
                        }
                    }
                }
            } else {
                // Empty slot: only a rule across plan, memo and done.
                paint.setColor(Color.BLACK);
                canvas.drawLine(130f, k * oneHeight + 150f, 550f, k * oneHeight + 150f, paint);
            }
        }

        // Column borders at 50, 130, 310, 490 and 550, drawn last over the fills.
        paint.setColor(Color.BLACK);
        canvas.drawLine(50f, 120f, 50f, 780f, paint);
        canvas.drawLine(130f, 120f, 130f, 780f, paint);
        canvas.drawLine(310f, 120f, 310f, 780f, paint);
        canvas.drawLine(490f, 120f, 490f, 780f, paint);
        canvas.drawLine(550f, 120f, 550f, 780f, paint);

        // Ends the page so that createPdf can start the next one.
        document.finishPage(page);
    }


    /**
     * Same columns and run rules as the first day layout, but the table stops at y 600 so that a
     * free memo box fits from 650 to 780 below it.
     */
    private void buildDayPdfPageType2(final int day) {

        // Loads the rows for the requested weekday, where 1 is Monday.
        plannerTimeList = dbAdapter.getPlannerTimeList(plannerID, day, planner.getFromTime(), planner.getToTime());

        //Get PlannerTime Count
        count = plannerTimeList.size();

        //Creating page of PDF Document
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        // Opens a portrait page numbered pdfCount.
        page = document.startPage(pageInfo);

        //Create Canvas
        canvas = page.getCanvas();

        printWatermark();

        // set up the paint brush
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);

        //text position center
        paint.setTextAlign(Paint.Align.CENTER);

        // set color
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        //Draw CheckBox Date
        if(booleanCheckeds2[2]) {
            //today
            //Date
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());

            // Today's Calendar weekday number, with Sunday as 1, used to work out the printed
            // date.
            int today = calendar.get(Calendar.DAY_OF_WEEK);

            String day_of_week_string = "";
            int dayInt = 0;

            // Uses the Calendar constants directly, which give the same numbers as the first
            // layout's table, for example MONDAY = 2 and SUNDAY = 1.
            switch(day) {
                case 1: day_of_week_string = getResources().getString(R.string.multi_day_mon);
                    dayInt = Calendar.MONDAY;

                    break;

                case 2: day_of_week_string = getResources().getString(R.string.multi_day_tue);
                    dayInt = Calendar.TUESDAY;

                    break;

                case 3: day_of_week_string = getResources().getString(R.string.multi_day_wed);
                    dayInt = Calendar.WEDNESDAY;

                    break;

                case 4: day_of_week_string = getResources().getString(R.string.multi_day_thu);
                    dayInt = Calendar.THURSDAY;

                    break;

                case 5: day_of_week_string = getResources().getString(R.string.multi_day_fri);
                    dayInt = Calendar.FRIDAY;

                    break;

                case 6: day_of_week_string = getResources().getString(R.string.multi_day_sat);
                    dayInt = Calendar.SATURDAY;

                    break;

                case 7: day_of_week_string = getResources().getString(R.string.multi_day_sun);
                    dayInt = Calendar.SUNDAY;

                    break;
            }

            // Days forward to the next occurrence. Example: today Monday (2), target Sunday (1): 7
            // - 2 + 1 = 6.
            if(today < dayInt) {
                calendar.add(Calendar.DATE, dayInt - today);
            }

            else if(today > dayInt) {
                calendar.add(Calendar.DATE, 7 - today + dayInt);
            }

            String today_string = new SimpleDateFormat("yyyy. MM. dd").format(calendar.getTime());
            paint.setTextSize(pdfDateFontsize);

            //text position right
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + today_string + ", " + day_of_week_string, 570, 30, paint);
        }

        //text position center
        paint.setTextAlign(Paint.Align.CENTER);

        //Draw a Line
        canvas.drawLine(150, 100, 450, 100, paint);

        //Draw Title of PDF
        if(booleanCheckeds2[1]) {
            // Centred title above the rule at y 100.
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        //Set Color Rect
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);

        //Draw the rectangle Header
        Rect rectHeader = new Rect(50, 120, 550, 150);
        // Header band from y 120 to 150, filled grey before the black rules are drawn on top.
        canvas.drawRect(rectHeader, paint);

        //Set Color Line
        paint.setColor(Color.BLACK);
        //Draw the Border Line of the Header
        canvas.drawLine(50, 120, 550, 120, paint);

        //Draw a Bottom Line of Header
        canvas.drawLine(50, 150, 550, 150, paint);

        //Header Font Size of PDF
        paint.setTextSize(pdfHeaderFontSize);

        //Header Font Color of PDF
        paint.setColor(Color.WHITE);

        //Draw a Header TEXT
        canvas.drawText(getResources().getString(R.string.multi_time), (float)90, 140, paint);
        // Same four header titles and positions as the first day layout.
        canvas.drawText(getResources().getString(R.string.multi_planText), (float)220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo), (float)400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_done), (float)520, 140, paint);

        //Row height
        float rectHeight = (float)450 / (float)count;

        //Set RectItem Font size
        paint.setTextSize(pdfItemFontSize);

        //Set text Color black
        paint.setColor(Color.BLACK);

        // Rows share 450 points (y 150 to 600). Example: 24 rows give 18.75 each, shorter than in
        // the first layout.
        for(int i = 1; i <= count ; i++) {
            // 12-hour display: shift afternoon times (cases fall through on purpose)
            if (displayTimetype == 2){
                // Applies the same in-place afternoon shift with fall-through before the times are
                // printed.
                switch (timeType) {
                    case 1:
                        if (plannerTimeList.get(i-1).getSeq() == 13) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }

                        else if (plannerTimeList.get(i-1).getSeq() > 13 &&  plannerTimeList.get(i-1).getSeq() < 25) {
                            plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }

                    case 2:
                        if (plannerTimeList.get(i-1).getSeq() == 26) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }

                        else if (plannerTimeList.get(i-1).getSeq() > 26 &&  plannerTimeList.get(i-1).getSeq() < 49) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }

                    case 3:
                        if (plannerTimeList.get(i-1).getSeq() == 78) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }

                        if (plannerTimeList.get(i-1).getSeq() > 78 && plannerTimeList.get(i-1).getSeq() < 145) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                }
            }

            /* * * DRAW TIME * * */
            //Set Text align center
            paint.setTextAlign(Paint.Align.CENTER);

            //Time text Color black
            paint.setColor(Color.BLACK);

            //Set text and background colors
            setColor(plannerTimeList.get(i-1).getColor());

            //If selected use the text color
            if(booleanCheckeds2[3]) paint.setColor(colorText);

            //Not selected then black color
            else paint.setColor(Color.BLACK);

            //Set time size
            paint.setTextSize(pdfTimeFontSize);

            //No Merge time line
            if(timeType != 3) {
                //Set Time color
                paint.setColor(Color.BLACK);

                // Row rule and time label centred in the row, for hourly and 30-minute plans.
                canvas.drawLine(50, i * rectHeight + 150, 130, i * rectHeight + 150, paint);

                //Draw Time between
                if (displayTimetype2 == 1) canvas.drawText(plannerTimeList.get(i-1).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, i * rectHeight + 150 - rectHeight / 2 + 4, paint);

                //Draw only start Time
                else canvas.drawText(plannerTimeList.get(i-1).getFromTime(), 90, i * rectHeight + 150 - rectHeight / 2 + 4, paint);
            }

            //Merge time line
            else {
                //Set Time color
                paint.setColor(Color.BLACK);

                //If its hours 3, 6, 9, 12... add Border Line and write Time string
                if(plannerTimeList.get(i-1).getSeq() % 3 == 0) {
                    // For 10-minute plans, a group of three slots closes at each seq that divides
                    // by 3.
                    canvas.drawLine(50, i * rectHeight + 150, 130, i * rectHeight + 150, paint);

                    //If hour is 1, 2
                    if(i < 3) {

                        //Write start, end Time
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, i * rectHeight + 150 - rectHeight + 2, paint);

                        //Only write start Time
                        else
                            canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, i * rectHeight + 150 - rectHeight + 2, paint);
                    }

                    else {
                        //Write start, end Time
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList.get(i - 3).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, i * rectHeight + 150 - rectHeight + 2, paint);

                        //Only write start Time
                        else
                            canvas.drawText(plannerTimeList.get(i - 3).getFromTime(), 90, i * rectHeight + 150 - rectHeight + 2, paint);
                    }
                }

                //If last row (The row is not 3)
                else if(i == count) {
                    //Draw the Border Line
                    canvas.drawLine(50, i * rectHeight + 150, 130, i * rectHeight + 150, paint);

                    //Write start, end Time
                    if (displayTimetype2 == 1)
                        canvas.drawText(plannerTimeList.get(i - 3).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, i * rectHeight + 150 - rectHeight + 2, paint);

                    //Only write start Time
                    else
                        canvas.drawText(plannerTimeList.get(i - 3).getFromTime(), 90, i * rectHeight + 150 - rectHeight + 2, paint);
                }
            }

            //Item font size
            paint.setTextSize(pdfItemFontSize);

            //Left alignment
            paint.setTextAlign(Paint.Align.LEFT);

            /* * * DRAW PLAN_TEXT * * */
            //If row data is not null
            if(plannerTimeList.get(i-1).getPlanText() != null) {
                // Count of following rows with the same text, used for the fill height and the
                // label position.
                int mergeCount = sameTextCount(i-1, plannerTimeList);

                //If there's period of time lets draw already background line
                setColor(plannerTimeList.get(i-1).getColor());
                if(booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);

                    //If row is first
                    if(i == 1) {
                        //First background region
                        RectF rectF = new RectF(130, (i - 1) * rectHeight + 150, 550, (i + mergeCount) * rectHeight + 150);
                        // The fill of the first row covers its whole run, down to row i +
                        // mergeCount.
                        canvas.drawRect(rectF, paint);

                        //요소 이전과 달라야함
                    } else if(!plannerTimeList.get(i-1).getPlanText().equals(plannerTimeList.get(i-2).getPlanText())){
                        RectF rectF = new RectF(130, (i - 1) * rectHeight + 150, 550, (i + mergeCount) * rectHeight + 150);
                        canvas.drawRect(rectF, paint);
                    }
                }

                //Region Line
                paint.setColor(Color.BLACK);

                //If row is not last, check List and Line draw
                if(i < count) {
                    // Rule drawn only where the next row has different text.
                    if (!plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i).getPlanText())) {
                        canvas.drawLine(130, i * rectHeight + 150, 550, i * rectHeight + 150, paint);
                    }
                }

                //When last row
                if(i == count) canvas.drawLine(130, i * rectHeight + 150, 550, i * rectHeight + 150, paint);

                //Inside Box Text Style
                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                // get a color
                if(booleanCheckeds2[3]) paint.setColor(colorText);
                else    paint.setColor(Color.BLACK);

                //Set Font Size
                if(mergeCount == 0) paint.setTextSize(pdfItemFontSize-1);
                else paint.setTextSize(pdfItemFontSize);

                //Draw plan text
                if(i == 1) {
                    // Row-one label, centred over the run and one point smaller when the run is a
                    // single row.
                    if(mergeCount == 0) canvas.drawText(plannerTimeList.get(i-1).getPlanText(), 140, i * rectHeight + 150 + mergeCount * rectHeight / 2 - rectHeight / 2 + 1, paint);
                    else canvas.drawText(plannerTimeList.get(i-1).getPlanText(), 140, i * rectHeight + 150 + mergeCount * rectHeight / 2 - rectHeight / 2 + 2, paint);
                } else {
                    //If different to before add TEXT LINE
                    if(!plannerTimeList.get(i-1).getPlanText().equals(plannerTimeList.get(i-2).getPlanText())) {
                        if(mergeCount == 0) canvas.drawText(plannerTimeList.get(i-1).getPlanText(), 140, i * rectHeight + 150 + mergeCount * rectHeight / 2 - rectHeight / 2 + 1, paint);
                        else canvas.drawText(plannerTimeList.get(i-1).getPlanText(), 140, i * rectHeight + 150 + mergeCount * rectHeight / 2 - rectHeight / 2 + 2, paint);
                    }
                }

                //Set Font Size
                if (mergeCount == 0) paint.setTextSize(pdfMemoFontsize - 1);
                else paint.setTextSize(pdfMemoFontsize);

                //count
                String tempRemark = null;
                // standard is 9, or 8 for 10-minute plans, and is the size against which the
                // remark limit shrinks.
                String tempRemark2 = null;
                int standard = 9;
                if (timeType == 3) standard = 8;

                //Check length of memo
                int tempLength = plannerTimeList.get(i - 1).getRemark().length();

                //If memo is long divide memo
                if (tempLength > 26 - ((pdfMemoFontsize - standard) * 2)) {
                    // Splits a long remark. Example: memo size 11 with standard 9 gives a limit of
                    // 22, so a 30-character remark becomes 21 + 9 characters.
                    tempRemark = plannerTimeList.get(i - 1).getRemark().substring(0, 25 - ((pdfMemoFontsize - standard) * 2));
                    tempRemark2 = plannerTimeList.get(i - 1).getRemark().substring(25 - ((pdfMemoFontsize - standard) * 2), tempLength);
                }

                //First row
                if (i == 1) {
                    //If memo is long, draw it on two lines
                    if (tempLength > 26 - ((pdfMemoFontsize - standard) * 2)) {
                        // Two-line memo in the first row: the first half above the centre line,
                        // the second at the usual baseline plus 8.
                        canvas.drawText(tempRemark, 320, 140 + 4 + i * rectHeight + mergeCount * rectHeight / 2 - rectHeight / 2 + 2, paint);
                        canvas.drawText(tempRemark2, 320, i * rectHeight + 158 + mergeCount * rectHeight / 2 - rectHeight / 2 + 2, paint);
                    }

                    //If memo is not long, draw it on one line
                    else {
                        canvas.drawText(plannerTimeList.get(i - 1).getRemark(), 320, i * rectHeight + 150 + mergeCount * rectHeight / 2 - rectHeight / 2 + 2, paint);
                    }
                } else{

                    //If different to before add TEXT LINE
                    if (!plannerTimeList.get(i - 1).getRemark().equals(plannerTimeList.get(i - 2).getRemark())) {
                        //If memo is long, draw it on two lines
                        if (tempLength > 26 - ((pdfMemoFontsize - standard) * 2)) {
                            // On later rows the upper line sits two points lower than on row one.
                            // Only remarks that differ from the row above are printed.
                            canvas.drawText(tempRemark, 320, 140 + 6 + i * rectHeight + mergeCount * rectHeight / 2 - rectHeight / 2 + 2, paint);
                            canvas.drawText(tempRemark2, 320, i * rectHeight + 158 + mergeCount * rectHeight / 2 - rectHeight / 2 + 2, paint);
                        }

                        //If memo is not long, draw it on one line
                        else {
                            canvas.drawText(plannerTimeList.get(i - 1).getRemark(), 320, i * rectHeight + 150 + mergeCount * rectHeight / 2 - rectHeight / 2 + 2, paint);
                        }
                    }
                }
            } else {
                // Empty slot: a single rule across the item columns.
                paint.setColor(Color.BLACK);
                canvas.drawLine(130, i * rectHeight + 150, 550, i * rectHeight + 150, paint);
            }
        }

        //draw line between tables
        paint.setColor(Color.BLACK);
        // Column borders stop at 600, where the table body ends.
        canvas.drawLine(50, 120, 50, 600, paint);
        canvas.drawLine(130, 120, 130, 600, paint);
        canvas.drawLine(310, 120, 310, 600, paint);
        canvas.drawLine(490, 120, 490, 600, paint);
        canvas.drawLine(550, 120, 550, 600, paint);

        // Large "memo" heading above the free box.
        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        canvas.drawText(getResources().getString(R.string.multi_memo2), (float)60, 640, paint);

        //Draw Memo
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Empty outlined box for handwritten notes.
        Rect rectFooter = new Rect(50, 650, 550, 780);
        canvas.drawRect(rectFooter, paint);

        // Ends the page.
        document.finishPage(page);

    }


    // 일 플래너
    private void buildDayPdfPageType3(int pageNumber) {

        // Portrait day page: a column of framed run cards on the left (50 to 335), each with time,
        // plan, remark and a done box, plus empty to-do and memo boxes on the right.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // print date
        if (booleanCheckeds2[2]) {

            // Weekday label printed next to the date. It stays empty if pageNumber is outside 1 to
            // 7.
            String day = "";

            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Today's Calendar weekday, which the upcoming-date offset below is measured against.
            int realDate = calendar.get(Calendar.DAY_OF_WEEK);
            int chooseDay = 0;

            switch (pageNumber) {
                case 1:
                    chooseDay = 2;
                    day = getResources().getString(R.string.multi_day_mon);
                    break;
                case 2:
                    chooseDay = 3;
                    day = getResources().getString(R.string.multi_day_tue);
                    break;
                case 3:
                    chooseDay = 4;
                    day = getResources().getString(R.string.multi_day_wed);
                    break;
                case 4:
                    chooseDay = 5;
                    day = getResources().getString(R.string.multi_day_thu);
                    break;
                case 5:
                    chooseDay = 6;
                    day = getResources().getString(R.string.multi_day_fri);
                    break;
                case 6:
                    chooseDay = 7;
                    day = getResources().getString(R.string.multi_day_sat);
                    break;
                case 7:
                    chooseDay = 1;
                    day = getResources().getString(R.string.multi_day_sun);
                    break;
            }

            // Same forward offset to the next occurrence of the page's weekday.
            if (realDate < chooseDay) {
                calendar.add(Calendar.DATE, chooseDay - realDate);
            } else if (realDate > chooseDay) {
                calendar.add(Calendar.DATE, 7 - realDate + chooseDay);
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MM. dd");
            String dateStr = sdf.format(calendar.getTime());

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + dateStr + ", " + day, 570, 30, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);

        // print planner title
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        // Section headings are drawn at 24 points.
        paint.setTextSize(24);

        // Case 1. static box
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // "Plan" heading over the left column and "to-do" heading over the right boxes, both at y
        // 140.
        canvas.drawText(getResources().getString(R.string.multi_plan), 50, 140, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_todo), 350, 140, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Empty to-do box from y 150 to 450.
        Rect rect = new Rect(350, 150, 550, 450);
        canvas.drawRect(rect, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 350, 490, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Empty memo box from y 500 to 780.
        Rect rect2 = new Rect(350, 500, 550, 780);
        canvas.drawRect(rect2, paint);

        // Case 2. dynamic box
        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, pageNumber, planner.getFromTime(), planner.getToTime());
        // Raw slot count for getToTime's scan.
        count = plannerTimeList_temp.size();

        plannerTimeList = new ArrayList<>();

        // Merges runs as in the landscape week page: the run end's to-time is copied and only the
        // first slot of each run is kept.
        for (int i = 0; i < count; i++) {

            toPosition = getToTime(i);

            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
            if (checkSameText(i) != 1) {
                plannerTimeList.add(plannerTimeList_temp.get(i));
            }
        }

        // Number of cards to draw.
        count = plannerTimeList.size();

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Outer frame of the card column.
        Rect rect3 = new Rect(50, 150, 335, 780);
        canvas.drawRect(rect3, paint);

        // row height: split the box among the entries, fixed when there are few
        float height = 620;

        // Cards share 620 points, but fewer than 11 cards are each fixed at 62. Example: 8 cards
        // use 496 points, while 20 cards get 31 each.
        height = (height / count);

        if (count < 11) {
            height = 62;
        }

        paint.setTextSize(pdfItemFontSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        // Each card runs from height·(i-1)+160 to height·i+155, leaving a 5-point gap. Example:
        // with height 62, card 1 spans 160 to 217.
        for (int i = 1; i <= count; i++) {

            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.BLACK);

            setColor(plannerTimeList.get(i - 1).getColor());
            RectF r;
            if (i == 1) {
                r = new RectF(55, height * (i - 1) + 160, 330, height * i + 155);
            } else {
                r = new RectF(55, height * (i - 1) + 160, 330, height * i + 155);
            }

            // The fill comes before the black frame, so the frame stays visible on top.
            if (booleanCheckeds2[3]) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorBackground);
                canvas.drawRect(r, paint);
            }

            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(r, paint);

            RectF okBox;

            if (booleanCheckeds2[3]) {
                paint.setColor(colorText);
            } else {
                paint.setColor(Color.BLACK);
            }
            paint.setStyle(Paint.Style.STROKE);

            // 20 by 20 check box at x 290 to 310, placed around the card's middle height.
            okBox = new RectF(290, height * i + 145 - (height / 2), 310, height * i + 165 - (height / 2));
            canvas.drawRect(okBox, paint);

            paint.setTextSize(10);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            // Small "done" caption 10 points below the box centre.
            canvas.drawText(getResources().getString(R.string.multi_done), 300, height * i + 175 - (height / 2), paint);

            paint.setTextSize(pdfTimeFontSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);

            // Three stacked lines at x 70: am/pm marker, "from ~", and the to-time indented to 80.
            // Example: the first card at height 62 puts them at 181, 191 and 201.
            canvas.drawText(plannerTimeList.get(i - 1).getAmpm(), 70, height * i + 150 - (height / 2), paint);
            canvas.drawText(plannerTimeList.get(i - 1).getFromTime() + " ~ ", 70, height * i + 160 - (height / 2), paint);
            canvas.drawText(plannerTimeList.get(i - 1).getToTime(), 80, height * i + 170 - (height / 2), paint);

            // Plan text goes at x 115, level with the am/pm line.
            if (plannerTimeList.get(i - 1).getPlanText() != null) {
                paint.setTextSize(pdfItemFontSize);
                canvas.drawText(plannerTimeList.get(i - 1).getPlanText(), 115, height * i + 150 - (height / 2), paint);
            }

            if (plannerTimeList.get(i - 1).getRemark() != null) {
                paint.setTextSize(pdfMemoFontsize);

                int remarkLength = plannerTimeList.get(i - 1).getRemark().length();
                // Long remarks split in two. Example: memo size 9 splits anything over 25
                // characters after 24, and size 10 after 22.
                if (remarkLength > (20 + 5 - (pdfMemoFontsize - 9) * 2)) {
                    String remark1 = plannerTimeList.get(i - 1).getRemark().substring(0, (20 + 4 - (pdfMemoFontsize - 9) * 2));
                    String remark2 = plannerTimeList.get(i - 1).getRemark().substring((20 + 4 - (pdfMemoFontsize - 9) * 2), remarkLength);

                    canvas.drawText(remark1, 120, height * i + 163 - (height / 2), paint);
                    canvas.drawText(remark2, 120, height * i + 177 - (height / 2), paint);
                } else {
                    canvas.drawText(plannerTimeList.get(i - 1).getRemark(), 120, height * i + 165 - (height / 2), paint);
                }
            }
        }

        // Ends the page.
        document.finishPage(page);
    }

    /**
     * Portrait day page built around one large 24-hour circle. Each run of equal text is drawn as
     * a coloured wedge with its text rotated along it, and to-do and memo boxes sit below.
     */
    private void buildDayPdfPageType4(int pageNumber) {

        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // print date
        if (booleanCheckeds2[2]) {

            String day = "";

            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int realDate = calendar.get(Calendar.DAY_OF_WEEK);
            int chooseDay = 0;

            switch (pageNumber) {
                case 1:
                    chooseDay = 2;
                    day = getResources().getString(R.string.multi_day_mon);
                    break;
                case 2:
                    chooseDay = 3;
                    day = getResources().getString(R.string.multi_day_tue);
                    break;
                case 3:
                    chooseDay = 4;
                    day = getResources().getString(R.string.multi_day_wed);
                    break;
                case 4:
                    chooseDay = 5;
                    day = getResources().getString(R.string.multi_day_thu);
                    break;
                case 5:
                    chooseDay = 6;
                    day = getResources().getString(R.string.multi_day_fri);
                    break;
                case 6:
                    chooseDay = 7;
                    day = getResources().getString(R.string.multi_day_sat);
                    break;
                case 7:
                    chooseDay = 1;
                    day = getResources().getString(R.string.multi_day_sun);
                    break;
            }

            if (realDate < chooseDay) {
                calendar.add(Calendar.DATE, chooseDay - realDate);
            } else if (realDate > chooseDay) {
                calendar.add(Calendar.DATE, 7 - realDate + chooseDay);
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MM. dd");
            String dateStr = sdf.format(calendar.getTime());

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + dateStr + ", " + day, 570, 30, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);

        // print planner title
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        // degrees per time slot on the 24-hour circle
        float a = 0;

        // Degrees per slot: 15 for hourly, 7.5 for 30-minute and 2.5 for 10-minute plans.
        switch (timeType) {
            case 1:
                a = 15f;
                break;
            case 2:
                a = 7.5f;
                break;
            case 3:
                a = 2.5f;
                break;
        }

        paint.setStyle(Paint.Style.STROKE);

        RectF c = new RectF();
        // Circle of diameter 460, centred at 300,360 with radius 230.
        c.set(70, 130, 530, 130 + 460);

        canvas.drawArc(c, 0, 360, false, paint);

        // Raw rows for the page's weekday. The merge logic reads them through
        // plannerTimeList_temp.
        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, pageNumber, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();

        plannerTimeList = new ArrayList<>();

        // 1: text on the right half of the circle, 2: on the left half
        int startAngle = 1;

        // Walks every raw slot but draws only at the first slot of each run.
        for (int i = 0; i < count; i++) {

            toPosition = getToTime(i);

            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
            if (checkSameText(i) != 1) {

                // seq fixes the wedge's starting angle.
                int index = plannerTimeList_temp.get(i).getSeq();
                setColor(plannerTimeList_temp.get(i).getColor());

                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);

                // Starts at 270 (the top) plus one step per earlier slot. Example: 30-minute plan,
                // seq 17, run of 4: start 390 (30°), sweep 30°.
                canvas.drawArc(c, 270 + (index - 1) * a, a * (toPosition + 1 - i), true, paint);

                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    canvas.drawArc(c, 270 + (index - 1) * a, a * (toPosition + 1 - i), true, paint);
                }

                switch (timeType) {
                    case 1:
                        // Integer half of the run added to its start picks the half of the dial.
                        // Example: 30-minute plan, seq 17, run of 4: 1 + 17 = 18, not above 24, so
                        // the text goes on the right.
                        startAngle = (toPosition - i) / 2 + index > 12 ? 2 : 1;
                        break;
                    case 2:
                        startAngle = (toPosition - i) / 2 + index > 24 ? 2 : 1;
                        break;
                    case 3:
                        startAngle = (toPosition - i) / 2 + index > 72 ? 2 : 1;
                        break;
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(pdfItemFontSize);

                // Saved so that the rotation used for this wedge's text does not affect later
                // drawing.
                canvas.save();
                float x = 0;
                float y = 0;

                if (startAngle == 1) {
                    // Right-half anchor: 55% through the sweep at radius 220, just inside the 230
                    // rim, with right-aligned text that runs inward.
                    paint.setTextAlign(Paint.Align.RIGHT);

                    // 55 %
                    x = (float) (220 * Math.cos(Math.toRadians(270 + (index - 1) * a + a * (toPosition + 1 - i) / 100f * 55)));
                    y = (float) (220 * Math.sin(Math.toRadians(270 + (index - 1) * a + a * (toPosition + 1 - i) / 100f * 55)));

                    if (toPosition == i) {
                        // Turns the text to follow the wedge, with one extra slot of rotation for
                        // one-slot runs.
                        canvas.rotate(a * (index + toPosition - i - 1) - 90, 300 + x, 360 + y);
                    } else {
                        canvas.rotate(a * (index + toPosition - i - 2) - 90, 300 + x, 360 + y);
                    }

                } else {
                    // Left-half anchor: 45% through the sweep, with left-aligned text so that it
                    // still reads from the rim inward after rotation.
                    paint.setTextAlign(Paint.Align.LEFT);

                    // 45 %
                    x = (float) (220 * Math.cos(Math.toRadians(270 + (index - 1) * a + a * (toPosition + 1 - i) / 100f * 45)));
                    y = (float) (220 * Math.sin(Math.toRadians(270 + (index - 1) * a + a * (toPosition + 1 - i) / 100f * 45)));

                    if (toPosition == i) {
                        canvas.rotate(a * (index + toPosition - i) - 270, 300 + x, 360 + y);
                    } else {
                        canvas.rotate(a * (index + toPosition - i - 1) - 270, 300 + x, 360 + y);
                    }

                }

                // Text is drawn at the rotated anchor, 300 + x and 360 + y.
                canvas.drawText(plannerTimeList_temp.get(i).getPlanText(), 300 + x, 360 + y, paint);
                canvas.restore();
            }
        }

        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(pdfTimeFontSize);

        // Hour numbers 1 to 24 at radius 240, just outside the rim, always every 15°. Number 24
        // sits at the top (300, 122).
        for (int i = 1; i <= 24; i++) {
            canvas.drawText(String.valueOf(i), 300 + (float) (240 * Math.cos(Math.toRadians(i * 15 - 90))), 360 + (float) (240 * Math.sin(Math.toRadians(i * 15 - 90))) + 2, paint);
        }

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(24);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // "To-do" heading and empty box from 50 to 300.
        canvas.drawText(getResources().getString(R.string.multi_todo), 60, 640, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rect = new Rect(50, 650, 300, 780);
        canvas.drawRect(rect, paint);

        paint.setTextSize(24);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // "Memo" heading and empty box from 310 to 550, beside the to-do box.
        canvas.drawText(getResources().getString(R.string.multi_memo2), 320, 640, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rect3 = new Rect(310, 650, 550, 780);
        canvas.drawRect(rect3, paint);

        // Ends the page.
        document.finishPage(page);

    }

    /**
     * Maps a plan colour code to a fill colour and a paired text colour and stores both in the
     * shared colour fields. Codes 21 to 27 pair with the white text colour; codes 11 to 17, 31 to
     * 37, 41 to 47 and 51 to 57 pair with the gray one.
     */
    private void setColor(int colornum) {
        int color;
        switch (colornum) {
            // The 11 to 17 codes use gray text on their own fill.
            case 11:
                color = ContextCompat.getColor(this, R.color.btn11);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 12:
                color = ContextCompat.getColor(this, R.color.btn12);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 13:
                color = ContextCompat.getColor(this, R.color.btn13);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 14:
                color = ContextCompat.getColor(this, R.color.btn14);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 15:
                color = ContextCompat.getColor(this, R.color.btn15);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 16:
                color = ContextCompat.getColor(this, R.color.btn16);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 17:
                color = ContextCompat.getColor(this, R.color.btn17);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            // The 21 to 27 codes are the only ones that use the white text colour.
            case 21:
                color = ContextCompat.getColor(this, R.color.btn21);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 22:
                color = ContextCompat.getColor(this, R.color.btn22);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;

            case 23:
                color = ContextCompat.getColor(this, R.color.btn23);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;

            case 24:
                color = ContextCompat.getColor(this, R.color.btn24);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;

            case 25:
                color = ContextCompat.getColor(this, R.color.btn25);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;

            case 26:
                color = ContextCompat.getColor(this, R.color.btn26);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;

            case 27:
                color = ContextCompat.getColor(this, R.color.btn27);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            // The 31 to 37 codes return to gray text.
            case 31:
                color = ContextCompat.getColor(this, R.color.btn31);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 32:
                color = ContextCompat.getColor(this, R.color.btn32);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 33:
                color = ContextCompat.getColor(this, R.color.btn33);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 34:
                color = ContextCompat.getColor(this, R.color.btn34);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 35:
                color = ContextCompat.getColor(this, R.color.btn35);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 36:
                color = ContextCompat.getColor(this, R.color.btn36);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 37:
                color = ContextCompat.getColor(this, R.color.btn37);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            // The 41 to 47 codes use gray text.
            case 41:
                color = ContextCompat.getColor(this, R.color.btn41);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 42:
                color = ContextCompat.getColor(this, R.color.btn42);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 43:
                color = ContextCompat.getColor(this, R.color.btn43);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 44:
                color = ContextCompat.getColor(this, R.color.btn44);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 45:
                color = ContextCompat.getColor(this, R.color.btn45);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 46:
                color = ContextCompat.getColor(this, R.color.btn46);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 47:
                color = ContextCompat.getColor(this, R.color.btn47);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            // The 51 to 57 codes use gray text.
            case 51:
                color = ContextCompat.getColor(this, R.color.btn51);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 52:
                color = ContextCompat.getColor(this, R.color.btn52);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 53:
                color = ContextCompat.getColor(this, R.color.btn53);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 54:
                color = ContextCompat.getColor(this, R.color.btn54);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 55:
                color = ContextCompat.getColor(this, R.color.btn55);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 56:
                color = ContextCompat.getColor(this, R.color.btn56);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 57:
                color = ContextCompat.getColor(this, R.color.btn57);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            // Any other code, including 0, gets the default fill with gray text, so both fields
            // are always assigned.
            default:
                color = ContextCompat.getColor(this, R.color.btn_default);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
        }
    }


    
    
    /**
     * Returns 1 when the raw entry at netPosition has non-null plan text equal to the entry above
     * it, which marks it as a continuation of a run. Otherwise it returns 0. The merge loops keep
     * only entries that return 0.
     */
    private int checkSameText(int netPosition) {
        int position;
        String thisText = "";
        String upText = "";
        // Index 0 has no entry above it, so it always starts a run.
        if (netPosition > 0) {
            thisText = plannerTimeList_temp.get(netPosition).getPlanText();
            upText = plannerTimeList_temp.get(netPosition - 1).getPlanText();
            // A null text never continues a run, so each empty slot stays its own entry.
            if(thisText != null){
                if (thisText.equals(upText)) {
                    position = 1;
                } else {
                    position = 0;
                }
            }else{
                position = 0;
            }
        } else {
            position = 0;
        }
        return position;
    }

      //병합할 위치(toPosition) 구하기
    private int getToTime(int position) {
        // Returns the last index of the run of equal plan text starting at position in
        // plannerTimeList_temp and also stores it in the toPosition field. count must equal that
        // list's size. Example: texts A, A, B at position 0 return 1.
        toPosition = position;
        // Looks ahead one entry per step. For the last index the bound is zero, so no step runs
        // and position itself is returned.
        for (int mm = 0; mm < count - position - 1; mm++) {
            plannerTimeList_temp.get(position).getPlanText();
            // An empty slot ends at itself.
            if (plannerTimeList_temp.get(position).getPlanText() == null) {
                break;
            }
            if (plannerTimeList_temp.get(position).getPlanText().equals(plannerTimeList_temp.get(position + mm + 1).getPlanText())) {
                // An equal neighbour that is the final entry ends the run there. Example: texts A,
                // A at position 0 return 1.
                if ((position + mm + 2) == count) {
                    toPosition = position + mm + 1;
                    break;
                }

            } else {
                // The first different neighbour stops the scan, and the run ends on the entry just
                // before it.
                toPosition = position + mm;
                break;
            }

        }
        return toPosition;
      }

      /**
       * Adds 12 to the hour part of an "H:MM" string and keeps the rest. Example: "3:30" becomes
       * "15:30" and "03:30" also becomes "15:30", since the hour is parsed as a number.
       */
      private String add12hour(String time1) {
        // Only the first two parts are put back, so the string is expected to be hour and minute
        // joined by one colon.
        String[] hour = time1.split(":");
        hour[0] = Integer.toString(Integer.parseInt(hour[0]) + 12);
        return hour[0] + ":" + hour[1];
      }

      
      
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void printWatermark() {

    }

      @Override
      public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
