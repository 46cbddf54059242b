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
import java.util.Calendar;
import java.util.List;

/**
 * Screen for PDF options. The back button closes it; make and share create the PDF once at least
 * one item is selected.
 */
public class PDFActivity extends AppCompatActivity {

    TextView tv_timetype, tv_title, tv_title2, tv_title3, tv_title4, tv_title5, tv_title6, tv_plan, tv_memo, tv_time, tv_planner, tv_header, tv_date;
    ToggleButton toggle_date, toggle_name, toggle2, toggle3, toggle4, toggle5, toggle6, toggle7, toggle_week, toggle1, toggle_color;
    RadioButton rb_pdf11, rb_pdf12, rb_pdf13, rb_pdf21, rb_pdf22, rb_pdf23, rb_pdf24;
    RadioGroup radioGroup1, radioGroup2;
    Switch sw;
    LinearLayout linearLayoutFontSize;
    androidx.cardview.widget.CardView linearLayoutDay, linearLayoutWeek;
    TextView text_headerSize, text_timeType, text_dateSize, text_memoSize, text_planSize, text_timeSize, text_plannerSize;
    Button btn_default, btn_make, btn_share;
    ImageButton btn_back;
    DataAdapter dbAdapter;
    AppStorage storage;
    FirebaseEventLogging eventLogging;
    int viewGetID;
    private AdView mAdView;

    Bitmap bitmapWatermark;
    float density;
    Resources resources;
    Typeface typeface, mfont;
    public List<PlannerTime> plannerTimeList, plannerTimeList2, plannerTimeList3, plannerTimeList4, plannerTimeList5, plannerTimeList6, plannerTimeList7, plannerTimeList1;
    public List<PlannerTime> plannerTimeList_temp;

    PlannerTime plannerTime;
    Planner planner;
    FrameLayout adContainerView;
    AdView adView;

    PdfDocument.Page page;
    PdfDocument document;

    PdfDocument.PageInfo pageInfo;
    Canvas canvas;
    int pdfHeaderFontSize, pdfDateFontsize, pdfMemoFontsize, pdfTitleFontSize, pdfTimeFontSize, pdfItemFontSize;
    int pdfHeaderFontSize1, pdfDateFontsize1, pdfMemoFontsize1, pdfTitleFontSize1, pdfTimeFontSize1, pdfItemFontSize1;
    int pdfHeaderFontSize2, pdfDateFontsize2, pdfMemoFontsize2, pdfTitleFontSize2, pdfTimeFontSize2, pdfItemFontSize2;
    int pdfHeaderFontSize3, pdfDateFontsize3, pdfMemoFontsize3, pdfTitleFontSize3, pdfTimeFontSize3, pdfItemFontSize3;
    int pdfHeaderFontSize4, pdfDateFontsize4, pdfMemoFontsize4, pdfTitleFontSize4, pdfTimeFontSize4, pdfItemFontSize4;
    int pdfHeaderFontSize5, pdfDateFontsize5, pdfMemoFontsize5, pdfTitleFontSize5, pdfTimeFontSize5, pdfItemFontSize5;

    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    int displayTimetype, displayTimetype2;
    int colorText, colorBackground, pdfCount, differPosition, dayOrder;
    int plannerID, adsLoadCount = 0, rewardDone = 0, color = 1, timeType = 1, pdfType = 1, weekType = 1, appFontType = 1;
    Boolean purchased;

    Paint paint;
    Rect dst;

    Calendar calendar;

    Boolean[] booleanCheckeds;
    Boolean[] booleanCheckeds2;

    int dayCount, position, toPosition;
    int count;

    /* 클릭시 해당 페이지로 이동하는 메서드 */
    /* 이전으로 */
    View.OnClickListener myClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_back) {
                finish();
            }
        }
    };

    final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        // 각 버튼을 눌렀을 때의 동작을 지정함
        public void onClick(View v) {
            viewGetID = v.getId();
            // Make and share take the same path. The pressed id is kept in viewGetID, so it
            // outlives this call.
            if (v.getId() == R.id.btn_make || v.getId() == R.id.btn_share) {

                /* 차감 횟수 카운트 */
                storage.setActionCount(storage.getActionCount()+5);
                // This local count hides the count field, so the field is left unchanged.
                int count = 0;
                // A true booleanCheckeds2[0] counts as a selection on its own, so a PDF is created
                // even with none of the seven day flags set.
                if(booleanCheckeds2[0]){
                    count ++;
                }
                // Indices 1 to 7 are read, so booleanCheckeds needs at least eight entries. Index
                // 0 is not counted here. Every entry read must be non-null, because unboxing a
                // null Boolean throws.
                for(int i = 1; i <= 7; i++){
                    if(booleanCheckeds[i]){
                        count ++;
                    }
                }
                // With nothing selected, only the toast is shown and createPdf is not called.
                if (count == 0) {
                    Toast.makeText(getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();
                } else {
                    createPdf();
                }
            }
        }
    };
}
