package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;

import androidx.appcompat.app.AppCompatActivity;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Activity that draws a weekly planner as a grid on pages of a PdfDocument: a time column on the
 * left and one column per enabled weekday.
 */
public class PDFActivity extends AppCompatActivity {

    DataAdapter dbAdapter ;
    Planner planner;
    public  List<PlannerTime> plannerTimeList1;
    public  List<PlannerTime> plannerTimeList2;
    public  List<PlannerTime> plannerTimeList3;
    public  List<PlannerTime> plannerTimeList4;
    public  List<PlannerTime> plannerTimeList5;
    public  List<PlannerTime> plannerTimeList6;
    public  List<PlannerTime> plannerTimeList7;
    int plannerID;
    /**
     * Selects the row layout used by the time column and by the 12-hour adjustment. It defaults to
     * 1 and the code handles values 1 to 5.
     */
    int timeType = 1;
    int dayCount;
    int count;
    int colorBackground;
    int pdfCount;
    /**
     * 1 puts Monday in the first column and Sunday last. Any other value puts Sunday first, then
     * Monday to Saturday.
     */
    int dayOrder;
    /**
     * Each dayNOnOff is 1 when that day gets a column. Day N uses plannerTimeListN, and the header
     * strings run from day1 as Monday to day7 as Sunday.
     */
    int day1OnOff;
    int day2OnOff;
    int day3OnOff;
    int day4OnOff;
    int day5OnOff;
    int day6OnOff;
    int day7OnOff;
    /**
     * When this is 2, the row times in plannerTimeList1 pass through add12hour before they are
     * printed.
     */
    int displayTimetype;
    /**
     * When this is 1, the time column shows "from ~ to". Any other value shows only the start
     * time.
     */
    int displayTimetype2;
    int pdfTimeFontSize;
    int pdfItemFontSize;
    int pdfTitleFontSize;
    int pdfDateFontsize;
    int pdfHeaderFontSize;
    /**
     * Indices used here: [1] shows the planner title, [2] shows today's date, [3] fills cells that
     * have text with colorBackground.
     */
    Boolean[] booleanCheckeds2;
    Typeface mfont; //글씨체

    PdfDocument document;//PDF 를 만들기 위한 객체
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;//PDF 의 페이지
    Canvas canvas;//그림을 그리기 위한 객체
    Paint paint;




    /**
     * Draws one full week page, numbered pdfCount, into document and finishes it. document, paint,
     * planner and dbAdapter must already be set up.
     */
    private void buildWeekPdfPage1(){

        // One list per weekday, all filtered by the planner's from/to times. Row i of the grid
        // reads index i-1 of every enabled day's list, so every list is expected to be at least as
        // long as plannerTimeList1.
        plannerTimeList1=dbAdapter.getPlannerTimeList(plannerID,1, planner.getFromTime(),planner.getToTime());
        plannerTimeList2=dbAdapter.getPlannerTimeList(plannerID,2, planner.getFromTime(),planner.getToTime());
        plannerTimeList3=dbAdapter.getPlannerTimeList(plannerID,3, planner.getFromTime(),planner.getToTime());
        plannerTimeList4=dbAdapter.getPlannerTimeList(plannerID,4, planner.getFromTime(),planner.getToTime());
        plannerTimeList5=dbAdapter.getPlannerTimeList(plannerID,5, planner.getFromTime(),planner.getToTime());
        plannerTimeList6=dbAdapter.getPlannerTimeList(plannerID,6, planner.getFromTime(),planner.getToTime());
        plannerTimeList7=dbAdapter.getPlannerTimeList(plannerID,7, planner.getFromTime(),planner.getToTime());

        // Only plannerTimeList1 sets the row count and supplies the times in the left column.
        count = plannerTimeList1.size();
        // Page is 600 x 840. The grid occupies x 50..550 and y 120..780.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        // The canvas is valid only until finishPage at the end of this method. PdfDocument allows
        // one open page at a time, so this page must be finished before the next startPage.
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();
        // The watermark is drawn first so that the grid, fills and text paint over it.
        printWatermark();

            paint.setTypeface(mfont);
            paint.setAntiAlias(true);//깔끔하게 그려지는 것을 돕기 위한 옵션
            paint.setTextAlign(Paint.Align.CENTER);


        // The date is right-aligned against x 570, near the top edge of the page.
        if(booleanCheckeds2[2]) {
            DateFormat df = new SimpleDateFormat("yyyy. MM. dd.");
            String strDate = df.format(new Date());

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + strDate, 570, 30, paint);
        }

        // The date branch left the alignment at RIGHT. The title and column headers are centred on
        // their x, so the alignment is set back here.
        paint.setTextAlign(Paint.Align.CENTER);

        // Rule under the title, drawn in whatever colour paint holds at this point. It is drawn
        // before the gray header colour is set.
        canvas.drawLine(150, 100, 450, 100, paint);
        if(booleanCheckeds2[1])
        {paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);

        // Gray header band across the whole grid width, y 120..150. The text drawn after it is
        // white so that it stays readable on the band.
        Rect fillRect = new Rect(50, 120, 550, 150);
        canvas.drawRect(fillRect, paint);
        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);
        paint.setTextSize(pdfHeaderFontSize);

        paint.setColor(Color.WHITE);
        // Width of one day column. For example, 5 enabled days gives 420 / 5 = 84, so column k
        // spans 130 + 84k .. 214 + 84k and its label is centred at 172 + 84k. The columns fill the
        // width only when dayCount equals the number of dayNOnOff flags set to 1.
        float offsetx = 420f/ dayCount;

        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140,paint );
        // k counts only the enabled days, so disabled days leave no gap and later days shift left.
        // The cell loop below must walk the days in the same order with its own counter l, or
        // cells would sit under the wrong header.
        if(dayOrder==1) {
            int k=0;
            if(day1OnOff==1) {
                canvas.drawText(getResources().getString(R.string.multi_day_monday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day2OnOff==1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day3OnOff==1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day4OnOff==1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day5OnOff==1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            // Sunday is the last column in this order, so k is not advanced after it.
            if(day7OnOff==1) {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), offsetx * k + 130+offsetx/2, 140, paint);
            }

        }else{
            // Sunday-first order. Saturday is last, so it does not advance k.
            int k=0;
            if(day7OnOff==1) {

                canvas.drawText(getResources().getString(R.string.multi_day_sunday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day1OnOff==1) {

                canvas.drawText(getResources().getString(R.string.multi_day_monday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day2OnOff==1) {

                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day3OnOff==1) {

                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day4OnOff==1) {

                canvas.drawText(getResources().getString(R.string.multi_day_thursday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day5OnOff==1) {

                canvas.drawText(getResources().getString(R.string.multi_day_friday), offsetx * k + 130+offsetx/2, 140, paint);
                k++;
            }
            if(day6OnOff==1) {

                canvas.drawText(getResources().getString(R.string.multi_day_saturday), offsetx * k + 130+offsetx/2, 140, paint);

            }

        }
        // Height of one row across 630 units. For example, 24 rows gives 26.25, and row i spans y
        // 150 + 26.25(i-1) .. 150 + 26.25i, so the last row ends at 780. When the list is empty,
        // the loop below draws no rows.
        float offsety = 630f/count;

            // Rows are 1-based, and list index is i-1. For each row, the time column label is
            // drawn first, then one cell per enabled day.
            for (int i = 1; i <= count; i++) {
                // This converts list entries in place, one row at a time, just before that row's
                // label. The group labels below only read rows at or before i, so every time they
                // print has already been converted. Only plannerTimeList1 is changed, because it
                // is the only list whose times are shown.
                if(displayTimetype==2){

                    // The seq bounds differ per timeType. At the first bound, only the end time
                    // moves. Above it, and below the upper bound, both times move. With timeType
                    // 1, seq 13 changes only its end, and seq 14 to 24 change both.
                    if(timeType==1) {
                        if (plannerTimeList1.get(i - 1).getSeq() == 13) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if ((plannerTimeList1.get(i - 1).getSeq() > 13) && (plannerTimeList1.get(i - 1).getSeq() < 25)) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                    }else if(timeType==2){
                        if (plannerTimeList1.get(i - 1).getSeq() == 26) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if ((plannerTimeList1.get(i - 1).getSeq() > 26) && (plannerTimeList1.get(i - 1).getSeq() < 49)) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                    }else if(timeType==3){
                        if (plannerTimeList1.get(i - 1).getSeq() == 78) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if ((plannerTimeList1.get(i - 1).getSeq() > 78) && (plannerTimeList1.get(i - 1).getSeq() < 145)) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                    }else if(timeType==4){
                        if (plannerTimeList1.get(i - 1).getSeq() == 52) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if ((plannerTimeList1.get(i - 1).getSeq() > 52) && (plannerTimeList1.get(i - 1).getSeq() < 97)) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                    }else if(timeType==5){
                        if (plannerTimeList1.get(i - 1).getSeq() == 156) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if ((plannerTimeList1.get(i - 1).getSeq() > 156) && (plannerTimeList1.get(i - 1).getSeq() < 289)) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                 }
                }
                // Time labels use the time font size. The cell loop switches to the item font size
                // afterwards.
                paint.setTextSize(pdfTimeFontSize);
                // Types 1 and 2 label every row. The label baseline sits at the row's vertical
                // middle plus 4, and a separator is drawn under each row.
                if(timeType==1||timeType==2) {
                    paint.setColor(Color.BLACK);
                        canvas.drawLine(50, offsety * i + 150, 130, offsety * i + 150, paint);
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList1.get(i - 1).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, offsety * i + 150 - offsety / 2 + 4, paint);
                        else
                            canvas.drawText(plannerTimeList1.get(i - 1).getFromTime(), 90, offsety * i + 150 - offsety / 2 + 4, paint);
                }else if(timeType==3){
                    // Type 3 labels rows in groups of three. A group closes on a row whose seq is
                    // a multiple of 3, and a separator is drawn only there.
                    paint.setColor(Color.BLACK);
                    if (plannerTimeList1.get(i - 1).getSeq() % 3 == 0) {

                        canvas.drawLine(50, offsety * i + 150, 130, offsety * i + 150, paint);
                        // The group's first row is index i-3. For i < 3, that index would be
                        // negative, so the start is clamped to row 0 for a first group that is cut
                        // short.
                        if (i < 3) {
                            if (displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, offsety * i + 150 - offsety + 2, paint);
                            else
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, offsety * i + 150 - offsety + 2, paint);
                        } else {
                            // Example: i = 6 with seq 6 prints the start of index 3 and the end of
                            // index 5. The baseline sits 2 below the top of row 6.
                            if (displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(i - 2 - 1).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, offsety * i + 150 - offsety + 2, paint);
                            else
                                canvas.drawText(plannerTimeList1.get(i - 2 - 1).getFromTime(), 90, offsety * i + 150 - offsety + 2, paint);
                        }

                    } else if (i == count) {

                        // This is the last row, and it does not close a full group. The trailing
                        // group length comes from count % 3. For example, count 8 gives s = 1, so
                        // the label runs from index 6 to index 7. A remainder of 0 would make s
                        // negative, so it is held at 0 and the label covers the last row alone.
                        int s = count % 3 - 1;
                        if (s < 0) s = 0;
                        canvas.drawLine(50, offsety * i + 150, 130, offsety * i + 150, paint);
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList1.get(i - 1 - s).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, offsety * i + 150 + 2, paint);
                        else
                            canvas.drawText(plannerTimeList1.get(i - 1 - s).getFromTime(), 90, offsety * i + 150 + 2, paint);

                    }


                }else if(timeType==4){
                    paint.setColor(Color.BLACK);
                    // Type 4 uses groups of two rows, closing on an even seq. The start is index
                    // i-2, clamped to 0 for the first rows.
                    if (plannerTimeList1.get(i - 1).getSeq() % 2 == 0) {

                        canvas.drawLine(50, offsety * i + 150, 130, offsety * i + 150, paint);
                        if (i < 3) {
                            if (displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, offsety * i + 150 - offsety + 3, paint);
                            else
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, offsety * i + 150 - offsety + 3, paint);
                        } else {
                            if (displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(i - 1 - 1).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, offsety * i + 150 - offsety + 3, paint);
                            else
                                canvas.drawText(plannerTimeList1.get(i - 1 - 1).getFromTime(), 90, offsety * i + 150 - offsety + 3, paint);
                        }

                    } else if (i == count) {

                        // Trailing group for type 4. For example, count 7 gives s = 0, so row 7 is
                        // labelled alone with its own start and end.
                        int s = count % 2 - 1;
                        if(s<0) s=0;
                        canvas.drawLine(50, offsety * i + 150, 130, offsety * i + 150, paint);
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList1.get(i - 1 - s).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, offsety * i + 150 + 3, paint);
                        else
                            canvas.drawText(plannerTimeList1.get(i - 1 - s).getFromTime(), 90, offsety * i + 150 + 3, paint);

                    }

                }else if(timeType==5){
                    paint.setColor(Color.BLACK);
                    // Type 5 uses groups of six rows, closing on a seq that is a multiple of 6.
                    // The start is index i-6, or 0 while i < 6. The baseline is raised two rows to
                    // sit nearer the group's middle.
                    if (plannerTimeList1.get(i - 1).getSeq() % 6 == 0) {

                        canvas.drawLine(50, offsety * i + 150, 130, offsety * i + 150, paint);
                        if (i < 6) {
                            if (displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i-1).getToTime(), 90, offsety * i + 150 - offsety * 2 + 2, paint);
                            else
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, offsety * i + 150 - offsety * 2 + 2, paint);
                        } else {
                            if (displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(i - 5 - 1).getFromTime() + " ~ " + plannerTimeList1.get(i-1).getToTime(), 90, offsety * i + 150 - offsety * 2 + 2, paint);
                            else
                                canvas.drawText(plannerTimeList1.get(i - 5 - 1).getFromTime(), 90, offsety * i + 150 - offsety * 2 + 2, paint);
                        }

                    } else if (i == count) {

                        // Trailing group for type 5. For example, count 10 gives 10 % 6 = 4 and s
                        // = 3, so the label runs from index 6 to index 9.
                        int s = count % 6 - 1;
                        if(s<0) s=0;
                        canvas.drawLine(50, offsety * i + 150, 130, offsety * i + 150, paint);
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList1.get(i - 1 - s).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, offsety * i + 150 - offsety + 2, paint);
                        else
                            canvas.drawText(plannerTimeList1.get(i - 1 - s).getFromTime(), 90, offsety * i + 150 - offsety + 2, paint);

                    }

                }

                // From here on, each enabled day draws its cell for row i in column l. l follows
                // the same day order as the header counter k.
                paint.setTextSize(pdfItemFontSize);
                int l = 0;
                if(dayOrder==1) {
                    //월요일시작
                    if(day1OnOff==1) {
                        // A row with null text gets only its bottom separator, in the else branch.
                        if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                            // The fill below covers this row plus cellMergeCount further rows, so
                            // a run of equal text becomes one block.
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList1);


                            setColor(plannerTimeList1.get(i - 1).getColor());

                            // The fill is painted before the separators and text so that they stay
                            // on top of it.
                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                // The block is painted only on the first row of a run: row 1, or a
                                // row whose text differs from the row above. Later rows of the
                                // same run would repaint the same area. A null text above also
                                // counts as different.
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            // Resets paint after the fill colour so that separators and text are
                            // drawn in black.
                            paint.setColor(Color.BLACK);


                            // No separator is drawn between rows with equal text, so merged cells
                            // show no inner lines. A null next row counts as different and gets a
                            // line.
                            if (i < count) {
                                if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            // The last row always closes the cell at the grid's bottom edge.
                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            // drawTextPaint gets the previous row's text. Row 1 has no previous
                            // row, so a blank previous text is passed instead.
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), plannerTimeList1.get(i - 2).getPlanText());
                        } else {
                            // Empty cell: only the bottom separator is drawn, in black.
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        // Advance to the next column only for days that were drawn, matching the
                        // header's k.
                        l++;
                    }
                    // The Tuesday to Sunday blocks repeat the Monday cell logic with their own
                    // lists and the current column l.
                    if(day2OnOff==1) {
                        if (plannerTimeList2.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList2);


                            setColor(plannerTimeList2.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), plannerTimeList2.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                    l++;
                    }
                    if(day3OnOff==1) {
                        if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList3);


                            setColor(plannerTimeList3.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), plannerTimeList3.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }
                    if(day4OnOff==1) {
                        if (plannerTimeList4.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList4);


                            setColor(plannerTimeList4.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), plannerTimeList4.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }
                    if(day5OnOff==1) {
                        if (plannerTimeList5.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList5);


                            setColor(plannerTimeList5.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), plannerTimeList5.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }
                    if(day6OnOff==1) {
                        if (plannerTimeList6.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList6);


                            setColor(plannerTimeList6.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), plannerTimeList6.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }
                    // Sunday is the last column in Monday-first order, so l is not advanced after
                    // it.
                    if(day7OnOff==1) {
                        if (plannerTimeList7.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList7);


                            setColor(plannerTimeList7.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), plannerTimeList7.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }

                    }

                }
                //일요일시작
                else{
                    // Sunday-first order: Sunday takes column 0, then Monday to Saturday follow,
                    // matching the header order.
                    if(day7OnOff==1) {
                        if (plannerTimeList7.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList7);


                            setColor(plannerTimeList7.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), plannerTimeList7.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }

                    if(day1OnOff==1) {
                        if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList1);


                            setColor(plannerTimeList1.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), plannerTimeList1.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }
                    if(day2OnOff==1) {
                        if (plannerTimeList2.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList2);


                            setColor(plannerTimeList2.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), plannerTimeList2.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }
                    if(day3OnOff==1) {
                        if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList3);


                            setColor(plannerTimeList3.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), plannerTimeList3.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }
                    if(day4OnOff==1) {
                        if (plannerTimeList4.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList4);


                            setColor(plannerTimeList4.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), plannerTimeList4.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }
                    if(day5OnOff==1) {
                        if (plannerTimeList5.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList5);


                            setColor(plannerTimeList5.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), plannerTimeList5.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }
                    // Saturday is the last column in this order. Its l++ has no further column to
                    // feed.
                    if(day6OnOff == 1) {
                        if (plannerTimeList6.get(i - 1).getPlanText() != null) {
                            int cellMergeCount = sameTextCount(i - 1, plannerTimeList6);


                            setColor(plannerTimeList6.get(i - 1).getColor());

                            if(booleanCheckeds2[3]) {
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(colorBackground);
                                if (i == 1) {
                                    RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                    canvas.drawRect(fillRect1, paint);
                                } else {
                                    if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i - 2).getPlanText())) {
                                        RectF fillRect1 = new RectF(offsetx * l + 130, offsety * (i - 1) + 150, offsetx * (l + 1) + 130, offsety * (i + cellMergeCount) + 150);

                                        canvas.drawRect(fillRect1, paint);
                                    }
                                }

                            }
                            paint.setColor(Color.BLACK);


                            if (i < count) {
                                if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i).getPlanText())) {

                                    canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                                }
                            }

                            if (i == count) {
                                canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                            }
                            if (i == 1) drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), "");
                            else drawTextPaint(i, 1, l, offsetx, offsety, cellMergeCount, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), plannerTimeList6.get(i - 2).getPlanText());
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(offsetx * l + 130, offsety * i + 150, offsetx * (l + 1) + 130, offsety * i + 150, paint);
                        }
                        l++;
                    }


                }
            }
        // Vertical lines run from the top of the header band (120) to the bottom of the rows (150
        // + 630 = 780). They are drawn after all fills so they are not covered.
        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 120, 50, 740+40, paint);
        canvas.drawLine(130, 120, 130, 740+40, paint);
        // One line at each column's right edge. The last one lands on x 550 when dayCount matches
        // the enabled days.
        for(int i=1; i<=dayCount;i++ ) {
            canvas.drawLine(offsetx*(i)+130, 120, offsetx*(i)+130, 740+40, paint);
        }

        // The page must be finished before document can start the next page or be written out.
        document.finishPage(page);

    }
}
