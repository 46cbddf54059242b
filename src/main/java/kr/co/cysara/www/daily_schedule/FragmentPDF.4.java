package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import androidx.fragment.app.Fragment;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Fragment that draws planner schedules onto a shared PdfDocument. The page builder reuses one
 * Paint and one Canvas, so every step that depends on color, size, style or alignment sets them
 * again before drawing.
 */
public class FragmentPDF extends Fragment {
    DataAdapter dbAdapter;

    PdfDocument document;
    PdfDocument.Page page;
    PdfDocument.PageInfo pageInfo;
    Canvas canvas;
    Paint paint;
    Typeface mfont;

    int pdfCount;

    int pdfHeaderFontSize;
    int pdfDateFontsize;
    int pdfTimeFontSize;
    int pdfItemFontSize;

    int plannerID;
    int timeType = 1;
    int count;

    int displayTimetype;
    int displayTimetype2; //시간표시형식2 1: 09:00 ~ 09:20 2: 09:00

    int colorText, colorBackground; // 글씨색과 배경색 변수


    Planner planner;

    /**
     * One list per weekday, 1 for Monday through 7 for Sunday, matching the header column order.
     * Every list is indexed by the row numbers of the first one.
     */
    public List<PlannerTime> plannerTimeList1, plannerTimeList2, plannerTimeList3,
            plannerTimeList4, plannerTimeList5, plannerTimeList6, plannerTimeList7;

    // 일정 인쇄
    Boolean[] booleanCheckeds2;

    // 주간 일정표 PDF 페이지 작성
    private void buildWeekPdfPage() {
        // Builds one 600 x 840 page. It holds a table from x 50 to 550 with an 80-wide time column
        // and seven 60-wide day columns, and rows filling y 150 to 780. Every list must hold at
        // least as many entries as plannerTimeList1, or get(i - 1) throws.
        plannerTimeList1 = dbAdapter.getPlannerTimeList(plannerID, 1, planner.getFromTime(), planner.getToTime());

        plannerTimeList2 = dbAdapter.getPlannerTimeList(plannerID, 2,  planner.getFromTime(), planner.getToTime());

        plannerTimeList3 = dbAdapter.getPlannerTimeList(plannerID, 3,  planner.getFromTime(), planner.getToTime());

        plannerTimeList4 = dbAdapter.getPlannerTimeList(plannerID, 4,  planner.getFromTime(), planner.getToTime());

        plannerTimeList5 = dbAdapter.getPlannerTimeList(plannerID, 5,  planner.getFromTime(), planner.getToTime());

        plannerTimeList6 = dbAdapter.getPlannerTimeList(plannerID, 6,  planner.getFromTime(), planner.getToTime());

        plannerTimeList7 = dbAdapter.getPlannerTimeList(plannerID, 7,  planner.getFromTime(), planner.getToTime());

        // The row count comes from Monday's list only. With zero rows the loop is skipped, and
        // only the header and the column lines are drawn.
        count = plannerTimeList1.size();
        // pdfCount is the page number. startPage opens the page, and finishPage at the end must
        // close it before the document can start another.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);

        canvas = page.getCanvas();

        // Drawn first so that the table lands on top of the watermark.
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        // Flag 2 prints today's date right-aligned at x 570, near the top right corner, formatted
        // with the default locale.
        if (booleanCheckeds2[2]) {
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy. MM. dd.");
            Date currentTime2 = new Date();
            String date = mSimpleDateFormat.format(currentTime2);

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + date, 570, 30, paint);
        }

        // Restores center alignment after the right-aligned date. All later text is centered on
        // its x.
        paint.setTextAlign(Paint.Align.CENTER);
        // Rule under the title, centered on the page width of 600.
        canvas.drawLine(150, 100, 450, 100, paint);

        if(booleanCheckeds2[1]) {
            paint.setTextSize(pdfHeaderFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        // Header band from y 120 to 150. Its two border lines below are gray as well, because the
        // color is not reset before them.
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        Rect rect = new Rect(50, 120, 550, 150);
        canvas.drawRect(rect, paint);

        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);

        paint.setTextSize(pdfHeaderFontSize);
        // White labels on the gray band. The x values are column centers: 90 for time, then 160,
        // 220 and so on up to 520 for Monday to Sunday, 60 apart.
        paint.setColor(Color.WHITE);
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_monday), 160, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 280, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_thursday), 340, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_friday), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_saturday), 460, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_sunday), 520, 140, paint);

        // Rows share the 630 points between y 150 and 780. For 24 rows each is 26.25 high, and row
        // i spans 150 + (i - 1) * h to 150 + i * h. Text sits at the row middle plus 4, e.g.
        // 167.125 for the first row.
        float planner_height = 630.0F / count;

        for (int i = 1; i <= count; i++) {
            // Reset on every row because the previous row's last cell may leave colorText or
            // another size on the paint.
            paint.setTextSize(pdfItemFontSize);
            paint.setColor(Color.BLACK);
            // Row divider for the time column only. The day columns draw their own dividers so
            // that merged cells can skip them.
            canvas.drawLine(50, 150 + (i * planner_height), 130, 150 + (i * planner_height), paint);
           //시간함수설정
            if (displayTimetype == 2) {
                // Only Monday's entries are converted, since only its times are printed in the
                // time column. The seq bounds scale with the step length. The entry at 13 hours'
                // worth of steps (13, 26, 78, 52, 156) gets only its end time shifted. Later
                // entries up to a full day (24, 48, 144, 96, 288) get both ends shifted. The
                // shifted times are written back into the list entries. timeType starts at 1.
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
                        if (plannerTimeList1.get(i - 1).getSeq() == 26) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if (plannerTimeList1.get(i - 1).getSeq() > 26 &&
                                plannerTimeList1.get(i - 1).getSeq() < 49) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        break;
                    case 3: //10분
                        if (plannerTimeList1.get(i - 1).getSeq() == 78) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if (plannerTimeList1.get(i - 1).getSeq() > 78 &&
                                plannerTimeList1.get(i - 1).getSeq() < 145) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        break;
                    case 4: //15분
                        if (plannerTimeList1.get(i - 1).getSeq() == 52) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        } else if (plannerTimeList1.get(i - 1).getSeq() > 52 &&
                                plannerTimeList1.get(i - 1).getSeq() < 97) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        break;
                    case 5: //5분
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
                // Mode 1 prints "from ~ to"; any other value prints the start time only.
                canvas.drawText(plannerTimeList1.get(i-1).getFromTime()+" ~ "+plannerTimeList1.get(i-1).getToTime(), 90, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);
            } else {
                canvas.drawText(plannerTimeList1.get(i-1).getFromTime(), 90, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);
            }
            paint.setTextSize(pdfItemFontSize);

            // A null plan text marks an empty cell, which gets only its bottom line. A filled cell
            // merges with the following rows that carry the same text.
            if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                setColor(plannerTimeList1.get(i - 1).getColor());
                // Flag 3 fills the cell with colorBackground and later draws its text in
                // colorText. Both are read right after setColor is given the entry's color.
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);

                    RectF myRect = new RectF(130, 150 + ((i - 1) * planner_height), 190, 150 + (i * planner_height));
                    canvas.drawRect(myRect, paint);
                }
                paint.setColor(Color.BLACK);
                // The bottom line is drawn only where the next row's text differs, a null next
                // text included, so equal consecutive rows read as one block. The last row always
                // gets it. This comparison runs before truncation, on the full texts.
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

                // The truncated text is written back into the list, so the next row compares
                // against this shortened value.
                plannerTimeList1.get(i - 1).setPlanText(checkTextLength(plannerTimeList1.get(i - 1).getPlanText(),10));

                // Text is printed only on the first row of a block, centered at x 160. From the
                // second row on, the check compares the truncated texts of both rows.
                if (i == 1) {
                    canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 160, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);
                } else if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText()))
                    canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 160, 150 + (i * planner_height) - (planner_height / 2) + 4, paint);
            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(130, 150 + (i * planner_height), 190, 150 + (i * planner_height), paint);
            }
            // Tuesday through Sunday repeat Monday's cell logic with each column shifted by 60:
            // 190 to 250, 250 to 310, and so on up to 490 to 550, with text centers 220 up to 520.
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

        // Column lines run the full table height, from the header top at 120 to 780. They are
        // drawn last so they stay visible over the cell fills.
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
        // Closes the page. The canvas must not be drawn on after this.
        document.finishPage(page);
    }


}
