package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PDFPopupActivity extends AppCompatActivity implements RewardedVideoAdListener {

    int displayTimetype;
    int colorText;
    int colorBackground;
    int pdfCount;

    Canvas canvas;
    PdfDocument document;
    PdfDocument.Page page;
    PdfDocument.PageInfo pageInfo;


    int plannerID;
    Planner planner;
    DataAdapter dbAdapter;
    int count;
    public List<PlannerTime> plannerTimeList1;
    public List<PlannerTime> plannerTimeList2;
    public List<PlannerTime> plannerTimeList3;
    public List<PlannerTime> plannerTimeList4;
    public List<PlannerTime> plannerTimeList5;
    public List<PlannerTime> plannerTimeList6;
    public List<PlannerTime> plannerTimeList7;

    Boolean[] booleanCheckeds2;
    int displayTimetype2;
    Paint paint;
    Typeface mfont;

    int pdfItemFontSize;
    int pdfTimeFontSize;
    int pdfHeaderFontSize;
    int pdfDateFontsize;

    int timeType = 1;


    /**
     * For week
     */
    private void buildWeekPdfPage() {


        // Builds one week page of the PDF: seven day columns read from the planner's time slots,
        // one row per slot. Day index 1 to 7 goes to the Monday to Sunday columns, in the header
        // order below.
        plannerTimeList1 = dbAdapter.getPlannerTimeList(plannerID, 1, planner.getFromTime(), planner.getToTime());
        plannerTimeList2 = dbAdapter.getPlannerTimeList(plannerID, 2, planner.getFromTime(), planner.getToTime());
        plannerTimeList3 = dbAdapter.getPlannerTimeList(plannerID, 3, planner.getFromTime(), planner.getToTime());
        plannerTimeList4 = dbAdapter.getPlannerTimeList(plannerID, 4, planner.getFromTime(), planner.getToTime());
        plannerTimeList5 = dbAdapter.getPlannerTimeList(plannerID, 5, planner.getFromTime(), planner.getToTime());
        plannerTimeList6 = dbAdapter.getPlannerTimeList(plannerID, 6, planner.getFromTime(), planner.getToTime());
        plannerTimeList7 = dbAdapter.getPlannerTimeList(plannerID, 7, planner.getFromTime(), planner.getToTime());
        // The row count comes from the Monday list alone. Lists 2 to 7 are read with the same
        // index, so each must hold at least as many slots as list 1.
        count = plannerTimeList1.size();

        // The page is 600 by 840 PDF units and is numbered pdfCount. Every coordinate below
        // assumes this size.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // The watermark is drawn first so that the grid and text paint over it.
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);


        //Draw Date
        if (booleanCheckeds2[2]) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy. MM. dd.");
            String date = dateFormat.format(new Date());
            paint.setTextSize(pdfDateFontsize);
            // Right alignment at x 570 ends the date 30 units short of the right page edge.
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


        // This grey band spans y 120 to 150. The paint stays grey for the two border lines that
        // follow.
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        Rect rect = new Rect(50, 120, 550, 150);
        canvas.drawRect(rect, paint);

        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);
        paint.setTextSize(pdfHeaderFontSize);


        paint.setColor(Color.WHITE);

        // Column centres: the time column spans 50 to 130, centred at 90. Each day column is 60
        // wide, so Monday (130 to 190) is centred at 160, and so on up to Sunday at 520.
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_monday), 160, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 280, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_thursday), 340, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_friday), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_saturday), 460, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_sunday), 520, 140, paint);


        // The slot rows share the 630 units from y 150 to y 780. For example, 24 slots give h =
        // 26.25. With zero slots this float division gives infinity, the loop never runs, and only
        // the header and the vertical rules are drawn.
        float h = 630f / count;

        for (int i = 1; i <= count; i++) {
            // The size is set again on every pass because the time text below switches it to
            // pdfTimeFontSize.
            paint.setTextSize(pdfItemFontSize);
            paint.setColor(Color.BLACK);
            canvas.drawLine(50, (i * h) + 150, 130, (i * h) + 150, paint);

            //12-hour format; the cases fall through on purpose
            if (displayTimetype == 2) {
                // The seq ranges tested in the three cases do not overlap. Falling through from
                // case 1 therefore shifts any one slot by 12 hours at most once. Only list 1 is
                // changed, since only its times are printed. The shift overwrites the stored
                // times.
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
                // The baseline sits at the vertical middle of row i, plus 4. For example, i = 1
                // and h = 26.25 give 150 + 26.25 - 13.125 + 4 = 167.125.
                canvas.drawText(plannerTimeList1.get(i - 1).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, (i * h) + 150 - h / 2f + 4, paint);
            } else {
                canvas.drawText(plannerTimeList1.get(i - 1).getFromTime(), 90, (i * h) + 150 - h / 2f + 4, paint);
            }


            paint.setTextSize(pdfItemFontSize);
            if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                // colorBackground and colorText are read right after this call, so it must come
                // before the fill and the text colour below.
                setColor(plannerTimeList1.get(i - 1).getColor());
                // Flag 3 turns on both the coloured cell fill and the coloured text. Without it,
                // text is black and the cell is left unfilled.
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    // The rect covers exactly row i: from 150 + (i - 1) * h down to 150 + i * h,
                    // across this 60-wide day column.
                    RectF r = new RectF(130, 150 + (i - 1) * h, 190, (i * h) + 150);
                    canvas.drawRect(r, paint);
                }
                paint.setColor(Color.BLACK);
                // The bottom border is drawn only when the next slot's text differs. A run of
                // equal entries therefore reads as one merged block. A null next text also gets
                // the border, because equals(null) is false.
                if (i < count && !plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i).getPlanText())) {
                    canvas.drawLine(130, (i * h) + 150, 190, (i * h) + 150, paint);
                }
                // The last row always gets a bottom border, since there is no next slot to compare
                // with.
                if (i == count) {
                    canvas.drawLine(130, (i * h) + 150, 190, (i * h) + 150, paint);
                }
                // FILL_AND_STROKE draws the glyph outline as well as the fill, so item text comes
                // out heavier than the time text.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                // Truncation to 10 overwrites the stored text. The check against the previous slot
                // below therefore compares truncated strings, while the border check above
                // compares the texts before truncation.
                plannerTimeList1.get(i - 1).setPlanText(checkTextLength(plannerTimeList1.get(i - 1).getPlanText(), 10));
                // The label is printed only in the first row of a run of equal texts. A merged
                // block shows its text once, at its top row.
                if (i == 1) {
                    canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 160, (i * h) + 150 - h / 2f + 4, paint);
                } else if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 160, (i * h) + 150 - h / 2f + 4, paint);
                }
            } else {
                // An empty slot gets no fill and no text. Its bottom border is always drawn, so
                // consecutive empty slots stay as separate rows.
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
        // The vertical rules run from y 120 to y 780, which is the bottom of the last row (150 +
        // 630). One rule sits at each column boundary: 50, 130, then every 60 up to 550.
        canvas.drawLine(50, 120, 50, 780, paint);
        canvas.drawLine(130, 120, 130, 780, paint);
        canvas.drawLine(190, 120, 190, 780, paint);
        canvas.drawLine(250, 120, 250, 780, paint);
        canvas.drawLine(310, 120, 310, 780, paint);
        canvas.drawLine(370, 120, 370, 780, paint);
        canvas.drawLine(430, 120, 430, 780, paint);
        canvas.drawLine(490, 120, 490, 780, paint);
        canvas.drawLine(550, 120, 550, 780, paint);

        // The page must be finished before the document can start the next page or be written out.
        document.finishPage(page);

    }

}
