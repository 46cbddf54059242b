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

/**
 * Activity that lets the user pick calendar days and build a PDF calendar.
 */
public class PDFActivityCalendar extends AppCompatActivity {

    Resources resources;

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

    Bitmap bitmapWatermark;
    Typeface typeface;

    int pdfDateFontsize, pdfDateFontsize1, pdfDateFontsize2, pdfDateFontsize3, pdfDateFontsize4, pdfDateFontsize5;
    int pdfTitleFontSize, pdfTitleFontSize1, pdfTitleFontSize2, pdfTitleFontSize3, pdfTitleFontSize4, pdfTitleFontSize5;
    int pdfHeaderFontSize, pdfHeaderFontSize1, pdfHeaderFontSize2, pdfHeaderFontSize3, pdfHeaderFontSize4, pdfHeaderFontSize5;
    int pdfTimeFontSize, pdfTimeFontSize1, pdfTimeFontSize2, pdfTimeFontSize3, pdfTimeFontSize4, pdfTimeFontSize5;
    int pdfMemoFontsize, pdfMemoFontsize1, pdfMemoFontsize2, pdfMemoFontsize3, pdfMemoFontsize4, pdfMemoFontsize5;
    int pdfItemFontSize, pdfItemFontSize1, pdfItemFontSize2, pdfItemFontSize3, pdfItemFontSize4, pdfItemFontSize5;

    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    PdfDocument document;

    AppStorage storage;

    public List<PlannerMaster> plannerMasterList;
    public List<PlannerTimeCalendar> plannerTimeList, plannerTimeListData, plannerTimeList_temp, plannerTimeList1, plannerTimeList2, plannerTimeList3, plannerTimeList4, plannerTimeList5, plannerTimeList6, plannerTimeList7;
    Planner planner;
    PlannerTimeCalendar plannerTime;

    Calendar calendar;
    List<CalendarDay> calendarSelectedDayList1, calendarSelectedDayList2, calendarSelectedDayList1Sorted, calendarSelectedDayList2Sorted;

    Boolean[] booleanCheckeds, booleanCheckeds2;

    Switch sw;

    DataAdapterCalendar dbAdapter;
    private AdView mAdView;

    FirebaseEventLogging eventLogging;

    FrameLayout adContainerView;
    com.google.android.gms.ads.AdView adView;

    int plannerID;
    int year, day, toYear, fromYear, toDayOfYear, fromDayOfYear;
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    int adsLoadCount = 0;
    int dayOfWeek, dayOfWeek1, year1, day1, dayOfWeek2, year2, day2, dayOfWeek3, year3, day3, dayOfWeek4, year4, day4, dayOfWeek5, year5, day5, dayOfWeek6, year6, day6, dayOfWeek7, year7, day7;
    int timeInit, differPosition, rewardDone = 0;
    int dayCount, color = 1, displayTimetype, displayTimetype2, weekType = 1;
    int colorBackground, colorText;
    int appFontType = 1;
    int position, toPosition, timeType = 1, count, pdfType = 1, pdfCount;

    int lv_day = 0;
    /**
     * Starts at 1, so the first calendar supplies the selected days until the mode is changed.
     */
    int weekDayMode = 1;
    int viewGetID;

    Rect dst;
    int dayOrder;
    float density;
    Boolean purchased;

    Canvas canvas;

    // PDF 작성 중 버튼 클릭 시
    final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // Stored for every click, even ids this handler ignores, so it always holds the most
            // recently pressed view's id.
            viewGetID = view.getId();
            int id = view.getId();
            // Make and share take the same path into createPdf; the recorded view id is the only
            // thing that tells them apart.
            if (id == R.id.btn_make || id == R.id.btn_share) {
                // The count rises by 5 on every make or share press, before the selection check,
                // so a press that ends in the empty-selection toast still counts.
                storage.setActionCount(storage.getActionCount() + 5);
                int countDay;
                // Mode 1 reads the first calendar and any other value reads the second. Only the
                // active mode's list is refreshed here; the other list keeps whatever it held
                // before.
                if (weekDayMode == 1) {
                    calendarSelectedDayList1 = materialCalendarView1.getSelectedDates();
                    countDay = calendarSelectedDayList1.size();
                } else {
                    calendarSelectedDayList2 = materialCalendarView2.getSelectedDates();
                    countDay = calendarSelectedDayList2.size();
                }
                // With no selected days, only a toast is shown and no PDF is built.
                if (countDay == 0) {
                    Toast.makeText(getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();
                } else {
                    createPdf();
                }
            }
        }
    };

    // 툴바 버튼 클릭 시
    View.OnClickListener myClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the back button is handled; clicks from any other view do nothing.
            if (view.getId() == R.id.btn_back) {
                finish();
            }
        }
    };

}
