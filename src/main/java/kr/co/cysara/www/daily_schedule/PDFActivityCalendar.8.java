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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PDFActivityCalendar extends AppCompatActivity {

    public List<PlannerMaster> plannerMasterList;
    public List<PlannerTimeCalendar> plannerTimeList;

    Boolean[] booleanCheckeds2;
    DataAdapterCalendar dbAdapter;

    int plannerID;

    Typeface mfont;
    int pdfDateFontsize;
    int pdfMemoFontsize;

    PdfDocument document;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    Canvas canvas;
    Paint paint;

    Planner planner;

    int colorText;
    int colorBackground;
    int timeType = 1;

    Calendar calendar;
    int pdfCount;

    int displayTimetype;
    int displayTimetype2;

    int count;

    int pdfTitleFontSize;
    int pdfItemFontSize;
    int pdfHeaderFontSize;
    int pdfTimeFontSize;

    /**
     * Draws one day as a single 600 x 840 page: a header, then a time/plan/memo/done table whose
     * rows share a fixed 630-point band, then the column grid. It starts and finishes its own
     * page, so no other page may be open when it is called.
     */
    private void buildDayPdfPageType1(int paramInt1, int paramInt2) {
        //parameters are year and dayOfYear.
        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType, planner.getFromTime(), planner.getToTime());
        // plannerTimeList is rebuilt on every call. The 12-hour pass below edits its entries in
        // place, and the loop reads it at the same positions as plannerMasterList, so it needs at
        // least count entries.
        plannerTimeList = buildPlanData(plannerID, paramInt1, paramInt2, plannerMasterList);
        // count sets the row height below. With 0 rows the loop never runs, and the float division
        // gives Infinity instead of throwing.
        count = plannerMasterList.size();
        // pdfCount is used as this page's number.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        // start a page
        page = document.startPage(pageInfo);
        // drawing data on the page - canvas
        canvas = page.getCanvas();
        // Drawn first so everything after it paints over it.
        printWatermark();
        //*************************************set color and size of paint **********************//
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        // Paint is shared by every draw call. Each block below sets the align, colour, size and
        // style it needs, because the block before it leaves them changed.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        //*************************************Date */
        if (booleanCheckeds2[2]) {
            // booleanCheckeds2 flags used in this method: [1] planner name, [2] date, [3] row
            // colours.
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Year is set before day-of-year so the day is resolved inside the requested year. The
            // time of day stays at the current time and is not printed.
            calendar.set(Calendar.YEAR, paramInt1);
            calendar.set(Calendar.DAY_OF_YEAR, paramInt2);
            // Formats with the default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MM. dd");
            String strPrintCalendar = sdf.format(calendar.getTime());
            String strPrintDay;
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    strPrintDay = getResources().getString(R.string.multi_day_sun);
                    break;
                case Calendar.MONDAY:
                    strPrintDay = getResources().getString(R.string.multi_day_mon);
                    break;
                case Calendar.TUESDAY:
                    strPrintDay = getResources().getString(R.string.multi_day_tue);
                    break;
                case Calendar.WEDNESDAY:
                    strPrintDay = getResources().getString(R.string.multi_day_wed);
                    break;
                case Calendar.THURSDAY:
                    strPrintDay = getResources().getString(R.string.multi_day_thu);
                    break;
                case Calendar.FRIDAY:
                    strPrintDay = getResources().getString(R.string.multi_day_fri);
                    break;
                case Calendar.SATURDAY:
                    strPrintDay = getResources().getString(R.string.multi_day_sat);
                    break;
                default:
                    strPrintDay = "";
                    break;
            }
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // Right-aligned, so 570 is where the text ends, 30 points in from the 600-wide page
            // edge.
            canvas.drawText("Date : " + strPrintCalendar + ", " + strPrintDay, 570, 30, paint);
        }

        // Restores centring after the right-aligned date. The title and the header labels rely on
        // it.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);
        //*************************************Planner Name */
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }
        //*************************************Line and Box */
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        // Grey header band from y 120 to 150, across the table width 50 to 550.
        Rect rectBox = new Rect(50, 120, 550, 150);
        canvas.drawRect(rectBox, paint);
        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);
        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);
        // Label x positions are the centres of the columns drawn at the end: 90 of 50-130, 220 of
        // 130-310, 400 of 310-490, 520 of 490-550.
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_planText), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_done), 520, 140, paint);
        // Rows fill y 150 to 780. For example, 24 rows give 26.25 points each, so row i's bottom
        // edge is 150 + i * 26.25, and row 1 ends at 176.25.
        float boxHeight = (float) 630 / count;
        paint.setTextSize(pdfItemFontSize);
        for (int i = 1; i <= count; i++) {
            //time modification 12 hour mode
            if (displayTimetype == 2) {
                // In 12-hour display, rows whose seq falls in the afternoon range for this
                // timeType are passed through add12hour. The first row of the range (seq 13, 26,
                // 78, 52 or 156) has only its end time changed; the rest have both ends changed.
                // This runs before any label is drawn in the iteration, and grouped labels only
                // read rows at or before the current one, so every time they print has already
                // been converted.
                switch (timeType) {
                    case 1:
                        if (plannerTimeList.get(i - 1).getSeq() == 13) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else if (plannerTimeList.get(i - 1).getSeq() > 13 && plannerTimeList.get(i - 1).getSeq() < 25) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                    case 2:
                        if (plannerTimeList.get(i - 1).getSeq() == 26) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else if (plannerTimeList.get(i - 1).getSeq() > 26 && plannerTimeList.get(i - 1).getSeq() < 49) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                    case 3:
                        if (plannerTimeList.get(i - 1).getSeq() == 78) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        if (plannerTimeList.get(i - 1).getSeq() > 78 && plannerTimeList.get(i - 1).getSeq() < 145) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                    case 4:
                        if (plannerTimeList.get(i - 1).getSeq() == 52) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        if (plannerTimeList.get(i - 1).getSeq() > 52 && plannerTimeList.get(i - 1).getSeq() < 97) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                    case 5:
                        if (plannerTimeList.get(i - 1).getSeq() == 156) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        if (plannerTimeList.get(i - 1).getSeq() > 156 && plannerTimeList.get(i - 1).getSeq() < 289) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                }
            }
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.BLACK);
            setColor(plannerTimeList.get(i - 1).getColor());
            if (booleanCheckeds2[3]) {
                paint.setColor(colorText);
            } else {
                paint.setColor(Color.BLACK);
            }

            switch (timeType) {
                case 1:
                case 2:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(50, 150 + (i * boxHeight), 130, 150 + (i * boxHeight), paint);
                    // displayTimetype2 == 1 prints "from ~ to"; any other value prints only the
                    // start time.
                    if (displayTimetype2 == 1) {
                        // Baseline sits at the vertical middle of the row, 4 points lower.
                        canvas.drawText(plannerTimeList.get(i - 1).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + (i * boxHeight) - (boxHeight / 2) + 4, paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(i - 1).getFromTime(), 90, 150 + (i * boxHeight) - (boxHeight / 2) + 4, paint);
                    }
                    break;

                case 3:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    // Time labels here cover groups of three rows. A rule and a label are drawn
                    // only on rows whose seq is a multiple of 3, and the label spans from the row
                    // two before to this one. Its baseline sits on the line one row above the
                    // group's bottom.
                    if (plannerTimeList.get(i - 1).getSeq() % 3 == 0) {
                        canvas.drawLine(50, 150 + (i * boxHeight), 130, 150 + (i * boxHeight), paint);
                        // Fewer than three rows have been drawn so far, so the group starts at the
                        // first row.
                        if (i < 3) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + (i * boxHeight) - boxHeight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + (i * boxHeight) - boxHeight + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 3).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + (i * boxHeight) - boxHeight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 3).getFromTime(), 90, 150 + (i * boxHeight) - boxHeight + 2, paint);
                            }
                        }
                    } else if (i == count) {
                        // The last row closes a trailing group that did not end on a multiple of
                        // 3. valuei is how many rows before it the group starts. Count 11 gives 11
                        // % 3 - 1 = 1, so the label runs from row 10 to row 11; count 10 gives 0,
                        // so it covers only the last row.
                        canvas.drawLine(50, 150 + (i * boxHeight), 130, 150 + (i * boxHeight), paint);
                        int valuei = count % 3 - 1;
                        if (valuei < 0) {
                            valuei = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(i - 1 - valuei).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, 150 + (i * boxHeight) + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(i - 1 - valuei).getFromTime(), 90, 150 + (i * boxHeight) + 2, paint);
                        }
                    }

                    break;
                case 4:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    // Same scheme as above with groups of two rows.
                    if (plannerTimeList.get(i - 1).getSeq() % 2 == 0) {
                        canvas.drawLine(50, 150 + (i * boxHeight), 130, 150 + (i * boxHeight), paint);
                        if (i < 2) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + (i * boxHeight) - boxHeight + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + (i * boxHeight) - boxHeight + 3, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 2).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + (i * boxHeight) - boxHeight + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 2).getFromTime(), 90, 150 + (i * boxHeight) - boxHeight + 3, paint);
                            }
                        }
                    } else if (i == count) {
                        canvas.drawLine(50, 150 + (i * boxHeight), 130, 150 + (i * boxHeight), paint);
                        int valuei = count % 2 - 1;

                        if (valuei < 0) {
                            valuei = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(i - 1 - valuei).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, 150 + (i * boxHeight) + 3, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(i - 1 - valuei).getFromTime(), 90, 150 + (i * boxHeight) + 3, paint);
                        }
                    }
                    break;
                case 5:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    // Same scheme with groups of six rows. The baseline sits two rows above the
                    // group's bottom line.
                    if (plannerTimeList.get(i - 1).getSeq() % 6 == 0) {
                        canvas.drawLine(50, 150 + (i * boxHeight), 130, 150 + (i * boxHeight), paint);
                        if (i < 6) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + (i * boxHeight) - boxHeight * (float) 2 + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + (i * boxHeight) - boxHeight * (float) 2 + 2, paint);

                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 6).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + (i * boxHeight) - boxHeight * (float) 2 + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 6).getFromTime(), 90, 150 + (i * boxHeight) - boxHeight * (float) 2 + 2, paint);
                            }

                        }
                    } else if (i == count) {
                        canvas.drawLine(50, 150 + (i * boxHeight), 130, 150 + (i * boxHeight), paint);
                        // For example, count 20 gives 20 % 6 - 1 = 1, so the label covers the last
                        // two rows.
                        int valuei = count % 6 - 1;
                        if (valuei < 0) {
                            valuei = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(i - 1 - valuei).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, 150 + (i * boxHeight) - boxHeight + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(i - 1 - valuei).getFromTime(), 90, 150 + (i * boxHeight) - boxHeight + 2, paint);
                        }
                    }
                    break;
            }

            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            // Rows with no plan text get only a bottom rule: no background, plan text or memo.
            if (plannerTimeList.get(i - 1).getPlanText() != null) {
                // k2 comes from sameTextCount. The background rectangle reaches k2 rows past the
                // current one, from the top of row i to the bottom of row i + k2.
                int k2 = sameTextCount(i - 1, plannerTimeList);
                setColor(plannerTimeList.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    // The background is painted once, at the first row of a run of identical plan
                    // text; later rows in the run would only repeat it. RectF is used because
                    // boxHeight is usually fractional.
                    if (i == 1) {
                        RectF rect = new RectF(130, 150 + ((i - 1) * boxHeight), 550, 150 + ((i + k2) * boxHeight));
                        canvas.drawRect(rect, paint);
                    } else {
                        if (!plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i - 2).getPlanText())) {
                            RectF rect = new RectF(130, 150 + ((i - 1) * boxHeight), 550, 150 + ((i + k2) * boxHeight));
                            canvas.drawRect(rect, paint);
                        }
                    }
                }
                paint.setColor(Color.BLACK);
                if (i < count) {
                    // A separator is drawn only where the next row's text differs, so a run of
                    // equal texts reads as one cell. The last row always gets its closing rule.
                    if (!plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i).getPlanText())) {
                        canvas.drawLine(130, 150 + (i * boxHeight), 550, 150 + (i * boxHeight), paint);
                    }
                } else if (i == count) {
                    canvas.drawLine(130, 150 + (i * boxHeight), 550, 150 + (i * boxHeight), paint);
                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                // The previous row's text goes to drawTextPaint along with the current one; the
                // first row has no previous row, so it gets an empty string.
                if (i == 1) {
                    drawTextPaint(i, 0, 0, 180, boxHeight, k2, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), "");
                } else {
                    drawTextPaint(i, 0, 0, 180, boxHeight, k2, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), plannerTimeList.get(i - 2).getPlanText());
                }
                // Same call for the memo column (third argument 1), using the memo font size.
                if (i == 1) {
                    drawTextPaint(i, 0, 1, 180, boxHeight, k2, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), "");
                } else {
                    drawTextPaint(i, 0, 1, 180, boxHeight, k2, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), plannerTimeList.get(i - 2).getRemark());
                }

            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(130, 150 + (i * boxHeight), 550, 150 + (i * boxHeight), paint);
            }
        }

        paint.setColor(Color.BLACK);
        // Column rules are drawn last so they cross over the row backgrounds. 780 is the table
        // bottom, 150 + 630.
        canvas.drawLine(50, 120, 50, 780, paint);
        canvas.drawLine(130, 120, 130, 780, paint);
        canvas.drawLine(310, 120, 310, 780, paint);
        canvas.drawLine(490, 120, 490, 780, paint);
        canvas.drawLine(550, 120, 550, 780, paint);
        // Must be finished before the next page is started, since PdfDocument allows only one open
        // page at a time.
        document.finishPage(page);
    }

}
