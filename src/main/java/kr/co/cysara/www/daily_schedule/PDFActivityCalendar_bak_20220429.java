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

/**
 * Activity that builds calendar-based PDF planners from the dates selected
 * in the calendar views.
 */
public class PDFActivityCalendar_bak_20220429 extends AppCompatActivity {
    int viewGetID;

    /**
     * These options start at 1 before any user choice is applied.
     */
    int pdfType = 1;
    int timeType = 1;
    int weekType = 1;
    int color = 1;
    int count;
    int pdfCount;
    int adsLoadCount = 0;
    Boolean purchased;
    private AdView mAdView;
    int rewardDone = 0;
    FirebaseEventLogging eventLogging;
    AppStorage storage;
    Paint paint;
    PdfDocument document;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    Canvas canvas;
    Resources resources;
    Rect dst;
    Bitmap bitmapWatermark;
    Calendar calendar;


    MaterialCalendarView materialCalendarView1, materialCalendarView2;
    List <CalendarDay> calendarSelectedDayList1, calendarSelectedDayList2, calendarSelectedDayList1Sorted, calendarSelectedDayList2Sorted;
    Boolean[] booleanCheckeds, booleanCheckeds2;
    /**
     * When this is 1, the selection comes from materialCalendarView1. Any other value uses
     * materialCalendarView2.
     */
    int weekDayMode = 1;
    Button btn_default, btn_make, btn_share;
    RadioGroup radioGroup1, radioGroup2;
    RadioButton rb_pdf11, rb_pdf12, rb_pdf13, rb_pdf21, rb_pdf22, rb_pdf23, rb_pdf24;

    int colorBackground, colorText;
    Typeface mfont;
    int plannerID ,
            toPosition, differPosition, year, day , dayCount, dayOfWeek;
    int position;
    int day1, day2, day3, day4, day5, day6, day7;
    int displayTimetype;
    int displayTimetype2;

    int dayOrder;
    int year1;
    int year2;
    int year3;
    int year4;
    int year5;
    int year6;
    int year7;

    public List <PlannerMaster> plannerMasterList;
    public List <PlannerTimeCalendar> plannerTimeList, plannerTimeList1, plannerTimeList2, plannerTimeList3, plannerTimeList4, plannerTimeList5, plannerTimeList6, plannerTimeList7, plannerTimeList_temp;
    DataAdapterCalendar dbAdapter;
    Planner planner;
    PlannerTimeCalendar plannerTime;

    CardView linearLayoutWeek, linearLayoutDay, cardView1, cardView2;
    LinearLayout linearLayoutFontSize;
    Switch sw;
    ToggleButton toggle_color, toggle_date, toggle_name, toggle_week;
    int pdfTitleFontSize, pdfHeaderFontSize, pdfTimeFontSize, pdfItemFontSize, pdfMemoFontsize, pdfDateFontsize;
    int pdfTitleFontSize1, pdfHeaderFontSize1, pdfTimeFontSize1, pdfItemFontSize1, pdfMemoFontsize1, pdfDateFontsize1;
    int pdfTitleFontSize2, pdfHeaderFontSize2, pdfTimeFontSize2, pdfItemFontSize2, pdfMemoFontsize2, pdfDateFontsize2;
    int pdfTitleFontSize3, pdfHeaderFontSize3, pdfTimeFontSize3, pdfItemFontSize3, pdfMemoFontsize3, pdfDateFontsize3;
    int pdfTitleFontSize4, pdfHeaderFontSize4, pdfTimeFontSize4, pdfItemFontSize4, pdfMemoFontsize4, pdfDateFontsize4;
    int pdfTitleFontSize5, pdfHeaderFontSize5, pdfTimeFontSize5, pdfItemFontSize5, pdfMemoFontsize5, pdfDateFontsize5;
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;


    int appFontType = 1;
    ImageButton btn_back;
    TextView tv_title;
    TextView tv_title2, tv_title3, tv_title4,tv_title5,tv_title6;
    TextView tv_timetype, tv_planner, tv_header, tv_time, tv_plan, tv_date, tv_memo;
    TextView text_timeSize, text_headerSize, text_planSize, text_dateSize, text_memoSize, text_plannerSize, text_timeType;
    Typeface typeface;

    // 클릭 이벤트 부분
    View.OnClickListener myClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Only the back button is handled. Other views using this listener do nothing.
            if(v.getId() == R.id.btn_back ){
                finish();

            }


        }
    };

    /**
     * Make and share run the same path here. Clicks from any other view are ignored.
     */
    final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked id stays in a field after this handler returns. It holds the last view
            // clicked, not only make or share.
            viewGetID = v.getId();

            if (viewGetID == R.id.btn_make || viewGetID == R.id.btn_share) {
                // Both make and share add 5 to the action count before the selection is checked,
                // so an empty selection still raises the count.
                storage.setActionCount(storage.getActionCount() + 5);
                int arrayLength;
                // Only the list for the active calendar view is refreshed from its current
                // selection. The other list keeps whatever it held before.
                if(weekDayMode==1){
                    calendarSelectedDayList1 = materialCalendarView1.getSelectedDates();
                    arrayLength = calendarSelectedDayList1.size();

                }
                else{
                    calendarSelectedDayList2 = materialCalendarView2.getSelectedDates();
                    arrayLength = calendarSelectedDayList2.size();

                }
                // An empty selection shows a notice and skips createPdf, so a PDF is only built
                // from at least one selected date.
                if(arrayLength==0){
                    Toast.makeText(getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();

                }
                else {
                    createPdf();

                }
            }
        }
    };
}
