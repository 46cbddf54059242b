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

/**
 * Fragment holding the PDF export options. One shared click listener handles the day and option
 * toggles, the font size steps, and the make and share buttons.
 */
public class FragmentPDF extends Fragment {

    MainActivity mainActivity;
    FirebaseEventLogging eventLogging;
    View rootView;
    Resources resources;
    DataAdapter dbAdapter;
    Planner planner;

    int position;
    int toPosition;
    int differPosition;
    float density;
    int adsLoadCount = 0;
    int rewardDone = 0;
    int color = 1;
    int timeType = 1;
    int pdfType = 1;
    int weekType = 1;
    int appFontType = 1;
    int dayCount;

    private AdView mAdView;

    Typeface typeface;

    Boolean purchased;
    PlannerTime plannerTime;
    public List<PlannerTime> plannerTimeList;
    int viewGetID;
    Button btn_make, btn_share, btn_default;

    RadioGroup radioGroup1, radioGroup2;
    RadioButton rb_pdf11, rb_pdf12, rb_pdf13, rb_pdf14;
    RadioButton rb_pdf21, rb_pdf22, rb_pdf23, rb_pdf24;

    ToggleButton toggle_week, toggle_name, toggle_date, toggle_color;
    ToggleButton toggle1, toggle2, toggle3, toggle4, toggle5, toggle6, toggle7;

    CardView linearLayoutWeek, linearLayoutDay;

    /**
     * Indices 1 to 7 map to toggle1 to toggle7. The listener never reads or writes index 0, so the
     * array needs at least 8 slots.
     */
    Boolean[] booleanCheckeds;
    /**
     * Index 0 is the week toggle, 1 the name, 2 the date and 3 the color toggle.
     */
    Boolean[] booleanCheckeds2;

    Button dateMinus, datePlus, headerMinus, headerPlus, timeMinus, timePlus, planMinus, planPlus, memoMinus, memoPlus, plannerMinus, plannerPlus;

    TextView tv_date, tv_header, tv_time, tv_plan, tv_memo, tv_planner, tv_timetype;
    TextView tv_title, tv_title2, tv_title3, tv_title4, tv_title5, tv_title6;
    TextView text_dateSize, text_headerSize, text_timeSize, text_timeType, text_planSize, text_memoSize, text_plannerSize;
    LinearLayout linearLayoutFontSize;
    Switch sw;
    int plannerID, displayTimetype, displayTimetype2;

    AppStorage storage;

    FrameLayout adContainerView;
    AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    //pdf 페이지 구성을 위한 변수들
    PdfDocument.Page page;
    android.graphics.pdf.PdfDocument document;
    int count;
    PdfDocument.PageInfo pageInfo;
    Canvas canvas;
    Paint paint;
    Bitmap bitmapWatermark;
    Rect dst;
    int pdfDateFontsize, pdfHeaderFontSize, pdfTimeFontSize, pdfItemFontSize, pdfMemoFontsize, pdfTitleFontSize;
    int colorBackground, colorText;
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    Typeface mfont;
    public List<PlannerTime> plannerTimeList_temp, plannerTimeList1, plannerTimeList2, plannerTimeList3, plannerTimeList4, plannerTimeList5, plannerTimeList6, plannerTimeList7;
    int dayOrder;
    Calendar calendar;
    int pdfDateFontsize1, pdfDateFontsize2, pdfDateFontsize3, pdfDateFontsize4, pdfDateFontsize5;
    int pdfHeaderFontSize1, pdfHeaderFontSize2, pdfHeaderFontSize3, pdfHeaderFontSize4, pdfHeaderFontSize5;
    int pdfTimeFontSize1, pdfTimeFontSize2, pdfTimeFontSize3, pdfTimeFontSize4, pdfTimeFontSize5;
    int pdfItemFontSize1, pdfItemFontSize2, pdfItemFontSize3, pdfItemFontSize4, pdfItemFontSize5;
    int pdfMemoFontsize1, pdfMemoFontsize2, pdfMemoFontsize3, pdfMemoFontsize4, pdfMemoFontsize5;
    int pdfTitleFontSize1, pdfTitleFontSize2, pdfTitleFontSize3, pdfTitleFontSize4, pdfTitleFontSize5;
    int pdfCount;


    final View.OnClickListener onClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // only toggle buttons carry a checked state
            boolean on = (v instanceof ToggleButton) && ((ToggleButton) v).isChecked();
            // The id of the last clicked view is kept in a field after the click returns.
            viewGetID = v.getId();

            switch (v.getId()) {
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
                case R.id.toggle_color:
                    booleanCheckeds2[3] = on;
                    break;
                case R.id.toggle_name:
                    booleanCheckeds2[1] = on;
                    break;
                case R.id.toggle_date:
                    booleanCheckeds2[2] = on;
                    break;
                case R.id.toggle_week:
                    booleanCheckeds2[0] = on;

                    // Both groups are cleared first so that, after the branch below, only the
                    // enabled group has a checked button.
                    radioGroup2.clearCheck();
                    radioGroup1.clearCheck();

                    // Week mode shows the week card, enables only rb_pdf11 to rb_pdf14 and
                    // defaults to rb_pdf11. Day mode mirrors this with rb_pdf21 to rb_pdf24 and
                    // defaults to rb_pdf21.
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

                    // Each size step changes the field before saving and redrawing, so
                    // setSettingStorage and setSettingText both see the new value. No range is
                    // applied to the size in this listener. All steps save under the current
                    // timeType.
                    pdfTimeFontSize++;
                    setSettingStorage(timeType);
                    setSettingText();
                    break;

                case R.id.timeminus:

                    pdfTimeFontSize--;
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

                case R.id.plannerplus:

                    pdfTitleFontSize++;
                    setSettingStorage(timeType);
                    setSettingText();
                    break;

                case R.id.plannerminus:

                    pdfTitleFontSize--;
                    setSettingStorage(timeType);
                    setSettingText();
                    break;

                // The defaults are redrawn here but not passed to setSettingStorage in this
                // listener.
                case R.id.btn_default:
                    setSettingDefault();
                    setSettingText();
                    break;

                // With a planner selected, this case falls through into btn_share, so both buttons
                // run the same export path. With plannerID 0, only the make message is shown and
                // the share message is skipped by the break.
                case R.id.btn_make:
                    if (plannerID == 0) {
                        Toast.makeText(mainActivity.mContext, getString(R.string.multi_cannot_pdf_message), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // falls through to btn_share

                case R.id.btn_share:
                    if (plannerID == 0) {
                        Toast.makeText(mainActivity.mContext, getString(R.string.multi_cannot_share_message), Toast.LENGTH_SHORT).show();
                        break;
                    } else {

                        //action count 추가
                        storage.setActionCount(storage.getActionCount() + 5);

                        // This local shadows the count field, so the field is left unchanged by
                        // this click.
                        int count = 0;
                        // Week mode counts as a selection on its own. For example, with the week
                        // toggle off and toggle2 and toggle5 on, count is 2 and the PDF is built.
                        // With all of them off, count stays 0 and only the warning appears.
                        if (booleanCheckeds2[0]) count++;
                        for (int i = 1; i < 8; i++) {
                            if (booleanCheckeds[i]) count++;
                        }

                        if (count != 0) {
                            createPdf();

                        } else {
                            Toast.makeText(getActivity().getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;

            }
        }
    };


}
