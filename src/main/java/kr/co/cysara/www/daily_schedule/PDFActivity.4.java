package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;

import androidx.appcompat.app.AppCompatActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PDFActivity extends AppCompatActivity {

    Planner planner;
    DataAdapter dbAdapter;
    PdfDocument document;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    Canvas canvas;
    Paint paint;

    //PDF Setting
    int pdfCount, pdfHeaderFontSize, pdfItemFontSize, pdfDateFontsize, pdfTimeFontSize;
    /**
     * In this method only indexes 1, 2 and 3 are read: header, date and cell coloring.
     */
    Boolean[] booleanCheckeds2;

    Typeface mfont;
    int colorText, colorBackground;

    /**
     * One list per weekday, 1 for Monday through 7 for Sunday, indexed in parallel by row.
     */
    public List<PlannerTime> plannerTimeList1, plannerTimeList2, plannerTimeList3, plannerTimeList4,
            plannerTimeList5, plannerTimeList6, plannerTimeList7;

    int count;

    int plannerID;
    /**
     * Selects which seq range the 12-hour shift applies to. The value 1 is in effect unless
     * changed elsewhere.
     */
    int timeType = 1;

    int displayTimetype, displayTimetype2;

    /**
     * Draws one 600x840 page of the weekly grid: a time column plus Monday to Sunday columns, each
     * read again from the database. Because the loop overwrites times and plan texts on the
     * fetched objects, reading fresh lists on each call keeps a second call from shifting or
     * truncating them twice.
     */
    private void buildWeekPdfPage() {
        // 요일별(월~일) 시간표를 DB에서 다시 읽어 온다
        plannerTimeList1 = dbAdapter.getPlannerTimeList(plannerID, 1,
                planner.getFromTime(), planner.getToTime());
        plannerTimeList2 = dbAdapter.getPlannerTimeList(plannerID, 2,
                planner.getFromTime(), planner.getToTime());
        plannerTimeList3 = dbAdapter.getPlannerTimeList(plannerID, 3,
                planner.getFromTime(), planner.getToTime());
        plannerTimeList4 = dbAdapter.getPlannerTimeList(plannerID, 4,
                planner.getFromTime(), planner.getToTime());
        plannerTimeList5 = dbAdapter.getPlannerTimeList(plannerID, 5,
                planner.getFromTime(), planner.getToTime());
        plannerTimeList6 = dbAdapter.getPlannerTimeList(plannerID, 6,
                planner.getFromTime(), planner.getToTime());
        plannerTimeList7 = dbAdapter.getPlannerTimeList(plannerID, 7,
                planner.getFromTime(), planner.getToTime());
        // Row count comes from the Monday list only. Every other day list is read with the same
        // index, so each must have at least count entries or get() throws.
        count = plannerTimeList1.size();

        // pdfCount is used as this page's number in the document.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // Drawn first so the grid, header and text paint over the watermark.
        printWatermark();

        paint.setTypeface(mfont);

        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        // Flag index 2 gates the date, drawn right-aligned at the page's top-right corner.
        if (booleanCheckeds2[2]) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MM. dd.");
            String currentDate = sdf.format(new Date());
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + currentDate, 570, 30, paint);
        }
        // The date branch switches alignment to RIGHT. It is reset here because every later label
        // is centered on its column's midpoint.
        paint.setTextAlign(Paint.Align.CENTER);

        canvas.drawLine(150, 100, 450, 100, paint);

        // Flag index 1 gates the planner name, centered above the rule drawn at y=100.
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfHeaderFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        // Gray band behind the column titles, from y 120 to 150, across the full grid width.
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        Rect r = new Rect(50, 120, 550, 150);
        canvas.drawRect(r, paint);

        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);

        // Column centers: the time column spans 50 to 130, so its center is 90. Each day column is
        // 60 wide starting at 130, which gives centers 160, 220 and so on up to 520.
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_monday), 160, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 280, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_thursday), 340, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_friday), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_saturday), 460, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_sunday), 520, 140, paint);

        // Rows share the 630-point band between the header's bottom edge (y=150) and the grid's
        // bottom (y=780). With 24 rows, n = 26.25 and row i spans y = (i-1)*n+150 to i*n+150. When
        // count is 0 the float division gives Infinity instead of throwing, but the loop below
        // then never runs.
        float n = 630f / count;

        for (int i = 1; i <= count; i++) {

            paint.setTextSize(pdfItemFontSize);
            paint.setColor(Color.BLACK);

            // This separator spans only the time column. Each day column draws its own horizontal
            // lines below, depending on its cell contents.
            canvas.drawLine(50, i * n + 150, 130, i * n + 150, paint);

            // Rewrites the Monday row times in place, and only Monday's, because only list1 feeds
            // the time column. The boundary seq gets just its end time shifted. The seqs strictly
            // above it, up to the case's upper bound, get both times shifted. A timeType outside 1
            // to 5 leaves the times unchanged.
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
            // With displayTimetype2 equal to 1 the cell shows "from ~ to". Otherwise it shows only
            // the start time. The baseline sits at the row's middle plus 4. For row 1 with n =
            // 26.25 that is 167.125.
            if (displayTimetype2 == 1)
                canvas.drawText(plannerTimeList1.get(i - 1).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, (i * n + 150 - n / 2) + 4, paint);
            else
                canvas.drawText(plannerTimeList1.get(i - 1).getFromTime(), 90, (i * n + 150 - n / 2) + 4, paint);
            paint.setTextSize(pdfItemFontSize);


            if (plannerTimeList1.get(i - 1).getPlanText() != null) {

                setColor(plannerTimeList1.get(i - 1).getColor());

                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    // This fill covers exactly one cell, Monday's column from x 130 to 190 and the
                    // full height of row i. It is drawn before the lines and text so they stay on
                    // top.
                    RectF rect_t = new RectF(130, (i - 1) * n + 150, 190, i * n + 150);
                    canvas.drawRect(rect_t, paint);
                }
                // Separators are black regardless of the cell's background color.
                paint.setColor(Color.BLACK);
                // A cell's bottom line is drawn only where the next row's text differs.
                // Consecutive rows with equal text therefore merge into one block. A null text in
                // the next row also differs, so it closes the block. The i < count guard keeps
                // get(i) inside the list.
                if (i < count) {
                    if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i).getPlanText())) {
                        canvas.drawLine(130, i * n + 150, 190, i * n + 150, paint);
                    }
                }
                // The last row has no next row to compare with, so it always gets a closing line
                // at y=780.
                if (i == count) {
                    canvas.drawLine(130, i * n + 150, 190, i * n + 150, paint);
                }



                // The style is set back after the FILL used for the background, so text is drawn
                // with fill and stroke.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                // Custom text color applies only when background coloring (flag index 3) is on.
                // Otherwise text stays black to stay readable on the white page.
                if (booleanCheckeds2[3])
                    paint.setColor(colorText);
                else
                    paint.setColor(Color.BLACK);
                // The truncated text is stored back on the row. The comparison below, in the next
                // iteration, therefore matches truncated text against truncated text.
                plannerTimeList1.get(i - 1).setPlanText(checkTextLength(plannerTimeList1.get(i - 1).getPlanText(), 10));
                // The text is written only in the first row of a run of equal texts, so a merged
                // block shows its label once.
                if (i == 1) {
                    canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 160, (i * n + 150 - n / 2) + 4, paint);
                } else if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 160, (i * n + 150 - n / 2) + 4, paint);
                }

            } else{
                // An empty cell always gets its bottom line, so empty slots stay separate rows.
                paint.setColor(Color.BLACK);
                canvas.drawLine(130, i * n + 150, 190, i * n + 150, paint);
            }

            // Tuesday column, x 190 to 250, using the same merge and label rules as Monday.
            if (plannerTimeList2.get(i - 1).getPlanText() != null) {
                setColor(plannerTimeList2.get(i - 1).getColor());

                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF rect_t = new RectF(190, (i - 1) * n + 150, 250, i * n + 150);
                    canvas.drawRect(rect_t, paint);
                }

                paint.setColor(Color.BLACK);
                if (i < count) {
                    if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i).getPlanText())) {
                        canvas.drawLine(190, i * n + 150, 250, i * n + 150, paint);
                    }
                }
                if (i == count) {
                    canvas.drawLine(190, i * n + 150, 250, i * n + 150, paint);
                }



                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (booleanCheckeds2[3])
                    paint.setColor(colorText);
                else
                    paint.setColor(Color.BLACK);
                plannerTimeList2.get(i - 1).setPlanText(checkTextLength(plannerTimeList2.get(i - 1).getPlanText(),10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList2.get(i - 1).getPlanText(), 220, (i * n + 150 - n / 2) + 4, paint);
                } else if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList2.get(i - 1).getPlanText(), 220, (i * n + 150 - n / 2) + 4, paint);
                }

            }else{
                paint.setColor(Color.BLACK);
                canvas.drawLine(190, i * n + 150, 250, i * n + 150, paint);
            }

            // Wednesday column, x 250 to 310.
            if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                setColor(plannerTimeList3.get(i - 1).getColor());

                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF rect_t = new RectF(250, (i - 1) * n + 150, 310, i * n + 150);
                    canvas.drawRect(rect_t, paint);
                }

                paint.setColor(Color.BLACK);
                if (i < count) {
                    if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i).getPlanText())) {
                        canvas.drawLine(250, i * n + 150, 310, i * n + 150, paint);
                    }
                }
                if (i == count) {
                    canvas.drawLine(250, i * n + 150, 310, i * n + 150, paint);
                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else
                    paint.setColor(Color.BLACK);

                plannerTimeList3.get(i - 1).setPlanText(checkTextLength(plannerTimeList3.get(i - 1).getPlanText(),10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList3.get(i - 1).getPlanText(), 280, (i * n + 150 - n / 2) + 4, paint);
                } else if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList3.get(i - 1).getPlanText(), 280, (i * n + 150 - n / 2) + 4, paint);
                }

            }else{
                paint.setColor(Color.BLACK);
                canvas.drawLine(250, i * n + 150, 310, i * n + 150, paint);
            }
            // Thursday column, x 310 to 370.
            if (plannerTimeList4.get(i - 1).getPlanText() != null) {

                setColor(plannerTimeList4.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF rect_t = new RectF(310, (i - 1) * n + 150, 370, i * n + 150);
                    canvas.drawRect(rect_t, paint);
                }

                paint.setColor(Color.BLACK);
                if (i < count) {
                    if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i).getPlanText())) {
                        canvas.drawLine(310, i * n + 150, 370, i * n + 150, paint);
                    }
                }
                if (i == count) {
                    canvas.drawLine(310, i * n + 150, 370, i * n + 150, paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (booleanCheckeds2[3])
                    paint.setColor(colorText);
                else
                    paint.setColor(Color.BLACK);

                plannerTimeList4.get(i - 1).setPlanText(checkTextLength(plannerTimeList4.get(i - 1).getPlanText(),10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList4.get(i - 1).getPlanText(), 340, (i * n + 150 - n / 2) + 4, paint);
                } else if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList4.get(i - 1).getPlanText(), 340, (i * n + 150 - n / 2) + 4, paint);
                }

            }else{
                paint.setColor(Color.BLACK);
                canvas.drawLine(310, i * n + 150, 370, i * n + 150, paint);
            }

            // Friday column, x 370 to 430.
            if (plannerTimeList5.get(i - 1).getPlanText() != null) {

                setColor(plannerTimeList5.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF rect_t = new RectF(370, (i - 1) * n + 150, 430, i * n + 150);
                    canvas.drawRect(rect_t, paint);
                }

                paint.setColor(Color.BLACK);
                if (i < count) {
                    if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i).getPlanText())) {
                        canvas.drawLine(370, i * n + 150, 430, i * n + 150, paint);
                    }
                }
                if (i == count) {
                    canvas.drawLine(370, i * n + 150, 430, i * n + 150, paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (booleanCheckeds2[3])
                    paint.setColor(colorText);
                else
                    paint.setColor(Color.BLACK);

                plannerTimeList5.get(i - 1).setPlanText(checkTextLength(plannerTimeList5.get(i - 1).getPlanText(),10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList5.get(i - 1).getPlanText(), 400, (i * n + 150 - n / 2) + 4, paint);
                } else if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList5.get(i - 1).getPlanText(), 400, (i * n + 150 - n / 2) + 4, paint);
                }

            }else{
                paint.setColor(Color.BLACK);
                canvas.drawLine(370, i * n + 150, 430, i * n + 150, paint);
            }

            // Saturday column, x 430 to 490.
            if (plannerTimeList6.get(i - 1).getPlanText() != null) {

                setColor(plannerTimeList6.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF rect_t = new RectF(430, (i - 1) * n + 150, 490, i * n + 150);
                    canvas.drawRect(rect_t, paint);
                }

                paint.setColor(Color.BLACK);
                if (i < count) {
                    if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i).getPlanText())) {
                        canvas.drawLine(430, i * n + 150, 490, i * n + 150, paint);
                    }
                }
                if (i == count) {
                    canvas.drawLine(430, i * n + 150, 490, i * n + 150, paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (booleanCheckeds2[3])
                    paint.setColor(colorText);
                else
                    paint.setColor(Color.BLACK);

                plannerTimeList6.get(i - 1).setPlanText(checkTextLength(plannerTimeList6.get(i - 1).getPlanText(),10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList6.get(i - 1).getPlanText(), 460, (i * n + 150 - n / 2) + 4, paint);
                } else if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList6.get(i - 1).getPlanText(), 460, (i * n + 150 - n / 2) + 4, paint);
                }

            }else{
                paint.setColor(Color.BLACK);
                canvas.drawLine(430, i * n + 150, 490, i * n + 150, paint);
            }

            // Sunday column, x 490 to 550.
            if (plannerTimeList7.get(i - 1).getPlanText() != null) {

                setColor(plannerTimeList7.get(i - 1).getColor());

                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF rect_t = new RectF(490, (i - 1) * n + 150, 550, i * n + 150);
                    canvas.drawRect(rect_t, paint);
                }

                paint.setColor(Color.BLACK);
                if (i < count) {
                    if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i).getPlanText())) {
                        canvas.drawLine(490, i * n + 150, 550, i * n + 150, paint);
                    }
                }
                if (i == count) {
                    canvas.drawLine(490, i * n + 150, 550, i * n + 150, paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (booleanCheckeds2[3])
                    paint.setColor(colorText);
                else
                    paint.setColor(Color.BLACK);

                plannerTimeList7.get(i - 1).setPlanText(checkTextLength(plannerTimeList7.get(i - 1).getPlanText(),10));
                if (i == 1) {
                    canvas.drawText(plannerTimeList7.get(i - 1).getPlanText(), 520, (i * n + 150 - n / 2) + 4, paint);
                } else if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i - 2).getPlanText())) {
                    canvas.drawText(plannerTimeList7.get(i - 1).getPlanText(), 520, (i * n + 150 - n / 2) + 4, paint);
                }

            }else{
                paint.setColor(Color.BLACK);
                canvas.drawLine(490, i * n + 150, 550, i * n + 150, paint);
            }

        }

        // Vertical grid lines at every column boundary, from the header top (120) to the grid
        // bottom (150 + 630 = 780).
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

        // The page must be finished before the document can start another page.
        document.finishPage(page);

    }
}
