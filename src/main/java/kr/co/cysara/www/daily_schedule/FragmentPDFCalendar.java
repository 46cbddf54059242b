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

}
