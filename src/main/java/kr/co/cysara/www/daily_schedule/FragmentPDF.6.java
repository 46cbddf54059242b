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
 * Renders planner pages into a PdfDocument. The canvas, paint and page are fields, so any paint
 * setting one step leaves behind carries into the next. Each step therefore sets the size, colour
 * and alignment it relies on.
 */
public class FragmentPDF extends Fragment {
    /**
     * Must hold at least four entries, because indices 1 to 3 are read while a page is built.
     */
    Boolean[] booleanCheckeds2;
    Canvas canvas;
    int colorBackground;
    int count;
    /**
     * A value of 1 shows the day. day1 to day7 run from Monday to Sunday, matching the header
     * strings drawn for each.
     */
    int day1OnOff;
    int day2OnOff;
    int day3OnOff;
    int day4OnOff;
    int day5OnOff;
    int day6OnOff;
    int day7OnOff;
    /**
     * Number of visible day columns. It must equal the number of dayNOnOff fields set to 1, or the
     * columns will not fill the 660-unit width exactly.
     */
    int dayCount;
    int dayOrder;
    DataAdapter dbAdapter;
    int displayTimetype;
    int displayTimetype2;
    PdfDocument document;
    Typeface mfont;
    PdfDocument.Page page;
    PdfDocument.PageInfo pageInfo;
    Paint paint;
    int pdfCount;
    int pdfDateFontsize;
    int pdfHeaderFontSize;
    int pdfItemFontSize;
    int pdfTimeFontSize;
    int pdfTitleFontSize;
    Planner planner;
    int plannerID;
    /**
     * One list per day, numbered like the dayNOnOff fields: 1 is Monday and 7 is Sunday.
     */
    public List<PlannerTime> plannerTimeList1;
    public List<PlannerTime> plannerTimeList2;
    public List<PlannerTime> plannerTimeList3;
    public List<PlannerTime> plannerTimeList4;
    public List<PlannerTime> plannerTimeList5;
    public List<PlannerTime> plannerTimeList6;
    public List<PlannerTime> plannerTimeList7;
    /**
     * Selects how rows are grouped into time labels: types 1 and 2 label every row, type 3 every
     * three rows, type 4 every two rows and type 5 every six rows.
     */
    int timeType = 1;

    // Builds the weekly planner page: time column, day headers, grid lines and each day's item cells.
    private void buildWeekPdfPage4() {
        // The seven queries differ only in the day number, 1 to 7, and share one from/to window.
        // Index i is treated as the same time slot in every list.
        plannerTimeList1 = dbAdapter.getPlannerTimeList(plannerID, 1, planner.getFromTime(), planner.getToTime());
        plannerTimeList2 = dbAdapter.getPlannerTimeList(plannerID, 2, planner.getFromTime(), planner.getToTime());
        plannerTimeList3 = dbAdapter.getPlannerTimeList(plannerID, 3, planner.getFromTime(), planner.getToTime());
        plannerTimeList4 = dbAdapter.getPlannerTimeList(plannerID, 4, planner.getFromTime(), planner.getToTime());
        plannerTimeList5 = dbAdapter.getPlannerTimeList(plannerID, 5, planner.getFromTime(), planner.getToTime());
        plannerTimeList6 = dbAdapter.getPlannerTimeList(plannerID, 6, planner.getFromTime(), planner.getToTime());
        plannerTimeList7 = dbAdapter.getPlannerTimeList(plannerID, 7, planner.getFromTime(), planner.getToTime());

        // The row count comes from the Monday list alone. Every other day list is indexed with the
        // same i - 1 and i, so all seven queries must return at least this many rows.
        count = plannerTimeList1.size();

        // This is a landscape page, 840 by 600, numbered pdfCount. All coordinates below use these
        // units: side margins at x 50 and x 790, and the grid from y 80 to y 570.
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        // PdfDocument allows only one open page at a time. This page stays open until finishPage
        // at the end of the method, so no other page may be started before then.
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // The watermark is drawn first so the grid and text paint over it.
        printWatermark2();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        //상단
        //Date
        String TIMESTAMP = new SimpleDateFormat("yyyy. MM. dd.").format(new Date());
        // The date uses the device's default locale and time zone, and it is the current date, not
        // a date taken from the planner.
        String TITLE = "Date : " + TIMESTAMP;
        // booleanCheckeds2 holds the display switches: index 1 shows the planner name, index 2 the
        // date and index 3 the cell fill.
        if (booleanCheckeds2[2]) {
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(TITLE, 790, 30, paint);
        }
        //planner name
        if (booleanCheckeds2[1]) {
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 60, 50, paint);
        } else {
            paint.setTextAlign(Paint.Align.CENTER);
            // Without a title, a rule from x 50 to x 400 at y 60 takes its place.
            canvas.drawLine(50, 60, 400, 60, paint);
        }

        // The date and title branches above leave the alignment at RIGHT or LEFT. The day headers
        // and every time label are placed by their centre, so CENTER must be restored here.
        paint.setTextAlign(Paint.Align.CENTER);

        //회색 사각형
        paint.setColor(Color.GRAY);
        // The header band spans y 80 to y 110 across the full width, and the grid rows start at
        // its bottom edge, y 110.
        paint.setStyle(Paint.Style.FILL);
        Rect rect = new Rect(50, 80, 790, 110);
        canvas.drawRect(rect, paint);
        canvas.drawLine(50, 80, 790, 80, paint);
        canvas.drawLine(50, 110, 790, 110, paint);

        //header
        //요일
        paint.setTextSize(pdfHeaderFontSize);
        // Header text is white on the gray band. The time-label code in the row loop sets black
        // again before drawing anything.
        paint.setColor(Color.WHITE);

        // The day columns share the 660 units between x 130 and x 790. Example: with dayCount = 5
        // each column is 132 wide, so the first header is centred at 130 + 66 = 196. The division
        // is in float, so dayCount = 0 gives Infinity, not an exception.
        float dayWidth = 660f / dayCount;
        int dayNum = 0;
        // The time header is centred at x 90, the middle of the time column between x 50 and x
        // 130.
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 100, paint);
        // dayOrder == 1 lays the week out Monday first. Any other value gives Sunday first. dayNum
        // advances only for enabled days, so the headers pack left with no gap for a hidden day.
        if (dayOrder == 1) {
            if (day1OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day7OnOff == 1) {
                // The last day in the order needs no dayNum++ because nothing is drawn after it.
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
            }
        } else {
            // This order must match the Sunday-first cell branch in the row loop. A day skipped
            // here but not there would shift every later column under the wrong header.
            if (day7OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day1OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
                dayNum++;
            }
            if (day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 130 + (dayWidth * dayNum) + dayWidth / 2, 100, paint);
            }
        }

        // Rows share the 460 units between y 110 and y 570. Example: count = 24 gives about 19.17
        // per row, so row i's bottom edge is at 110 + 19.17 * i. An empty list makes this
        // Infinity, and the loop below then draws no rows.
        float heightWidth = 460f / count;
        // i is 1-based. Row i spans from y 110 + heightWidth * (i - 1) to y 110 + heightWidth * i,
        // so list lookups use i - 1.
        for (int i = 1; i <= count; i++) {
            //시간
            //시간 12시간제
            if (displayTimetype == 2) {
                // Only plannerTimeList1 is rewritten, because the time column reads its labels
                // from that list alone. The entries are changed in place. This must run before the
                // labels below, which read this row and rows already converted in earlier
                // iterations.
                switch (timeType) {
                    // For each timeType, one seq value has only its end time passed through
                    // add12hour, and the seq values after it up to the upper bound have both ends
                    // converted. For type 1 that is seq 13, then 14 to 24. Type 2 uses 26, then 27
                    // to 48. Type 3 uses 78, then 79 to 144. Type 4 uses 52, then 53 to 96. Type 5
                    // uses 156, then 157 to 288.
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
            switch (timeType) {
                case 1:
                case 2:
                    // one label per row
                    paint.setColor(Color.BLACK);
                    // Types 1 and 2 label every row. Each row gets a divider under it across the
                    // time column, x 50 to 130, and a label centred at x 90 with its baseline 4
                    // below the row's midpoint. Example: heightWidth = 20 puts row 1's divider at
                    // y 130 and its baseline at y 124.
                    canvas.drawLine(50, 110 + (heightWidth * i), 130, 110 + (heightWidth * i), paint);
                    // displayTimetype2 == 1 prints "from ~ to". Any other value prints only the
                    // start time. Every timeType below follows the same rule.
                    if (displayTimetype2 == 1) {
                        canvas.drawText(plannerTimeList1.get(i - 1).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, 110 + (heightWidth * i) - (heightWidth / 2) + 4, paint);
                    } else {
                        canvas.drawText(plannerTimeList1.get(i - 1).getFromTime(), 90, 110 + (heightWidth * i) - (heightWidth / 2) + 4, paint);
                    }
                    break;
                case 3:
                    // one label per three rows
                    paint.setColor(Color.BLACK);
                    // Type 3 draws a divider and a label only on rows whose seq is a multiple of
                    // 3. The label covers the three rows ending at row i, with its baseline 2
                    // below the top of row i, the group's last row.
                    if (plannerTimeList1.get(i - 1).getSeq() % 3 == 0) {
                        canvas.drawLine(50, 110 + (heightWidth * i), 130, 110 + (heightWidth * i), paint);
                        // When the first multiple of 3 falls on row 1 or 2, i - 3 would be a
                        // negative index, so the range starts at index 0 instead.
                        if (i < 3) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, 110 + (heightWidth * i) - heightWidth + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, 110 + (heightWidth * i) - heightWidth + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList1.get(i - 3).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, 110 + (heightWidth * i) - heightWidth + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(i - 3).getFromTime(), 90, 110 + (heightWidth * i) - heightWidth + 2, paint);
                            }
                        }
                    } else if (i == count) {
                        // The last row always closes the time column, even when its seq is not a
                        // multiple of 3. Example: count = 14 gives mok = 2 and mok2 = 1, so the
                        // label runs from index 12 to index 13. With count = 15, mok is 0 and mok2
                        // is clamped to 0, so the label covers the last row only. This baseline
                        // sits 2 below the grid's bottom edge.
                        canvas.drawLine(50, 110 + (heightWidth * i), 130, 110 + (heightWidth * i), paint);
                        int mok = count % 3;
                        int mok2 = mok - 1;
                        if (mok2 < 0) {
                            mok2 = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(i - 1 - mok2).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, 110 + (heightWidth * i) + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 1 - mok2).getFromTime(), 90, 110 + (heightWidth * i) + 2, paint);
                        }
                    }
                    break;
                case 4:
                    // one label per two rows
                    paint.setColor(Color.BLACK);
                    // Type 4 groups rows in pairs. A divider and a label appear only where seq is
                    // even, covering row i - 1 and row i, with the baseline 3 below the top of row
                    // i.
                    if (plannerTimeList1.get(i - 1).getSeq() % 2 == 0) {
                        canvas.drawLine(50, 110 + (heightWidth * i), 130, 110 + (heightWidth * i), paint);
                        // For row 1, i - 2 would be -1, so the range starts at index 0. For row 2,
                        // both forms give index 0.
                        if (i < 3) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, 110 + (heightWidth * i) - heightWidth + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, 110 + (heightWidth * i) - heightWidth + 3, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList1.get(i - 2).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, 110 + (heightWidth * i) - heightWidth + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(i - 2).getFromTime(), 90, 110 + (heightWidth * i) - heightWidth + 3, paint);
                            }
                        }
                    } else if (i == count) {
                        canvas.drawLine(50, 110 + (heightWidth * i), 130, 110 + (heightWidth * i), paint);
                        // With groups of two, mok is 0 or 1, so mok2 is always 0 after clamping.
                        // Example: count = 9 gives mok = 1 and mok2 = 0, and the label covers the
                        // final row only.
                        int mok = count % 2;
                        int mok2 = mok - 1;
                        if (mok2 < 0) {
                            mok2 = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(i - 1 - mok2).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, 110 + (heightWidth * i) + 3, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 1 - mok2).getFromTime(), 90, 110 + (heightWidth * i) + 3, paint);
                        }
                    }
                    break;
                case 5:
                    // one label per six rows
                    paint.setColor(Color.BLACK);
                    // Type 5 groups six rows. A divider and a label appear only where seq is a
                    // multiple of 6, with the baseline 2 below the top of row i - 1, two rows
                    // above the group's bottom edge.
                    if (plannerTimeList1.get(i - 1).getSeq() % 6 == 0) {
                        canvas.drawLine(50, 110 + (heightWidth * i), 130, 110 + (heightWidth * i), paint);
                        // Below row 6, i - 6 would be a negative index, so the range starts at
                        // index 0.
                        if (i < 6) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, 110 + (heightWidth * i) - (heightWidth * 2) + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, 110 + (heightWidth * i) - (heightWidth * 2) + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList1.get(i - 6).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, 110 + (heightWidth * i) - (heightWidth * 2) + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(i - 6).getFromTime(), 90, 110 + (heightWidth * i) - (heightWidth * 2) + 2, paint);
                            }
                        }
                    } else if (i == count) {
                        canvas.drawLine(50, 110 + (heightWidth * i), 130, 110 + (heightWidth * i), paint);
                        // Example: count = 20 gives mok = 2 and mok2 = 1, so the label spans index
                        // 18 to 19. Its baseline is 2 below the top of the last row.
                        int mok = count % 6;
                        int mok2 = mok - 1;
                        if (mok2 < 0) {
                            mok2 = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(i - 1 - mok2).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, 110 + (heightWidth * i) - heightWidth + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 1 - mok2).getFromTime(), 90, 110 + (heightWidth * i) - heightWidth + 2, paint);
                        }
                    }
                    break;
            }

            // The time labels change the text size, so the item size is set again on every row
            // before the cells are drawn.
            paint.setTextSize(pdfItemFontSize);
            if (dayOrder == 1) {
                // This local dayCount shadows the field of the same name. Inside the row loop it
                // is the index of the next column to fill, and it counts only enabled days, so
                // cells pack left with no gap for a hidden day. That keeps each cell under the
                // header that dayNum placed in the same order. The field, used for dayWidth and
                // for the closing vertical lines, stays the number of visible columns.
                int dayCount = 0;
                //Monday Start
                if (day1OnOff == 1) {
                    // A null planText is an empty cell: it gets only a bottom border, with no fill
                    // and no text. The equals calls below are made on this row's text, so it must
                    // be non-null here. A null text in a neighbouring row simply compares unequal.
                    if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                        // sameNum sets how far the fill rectangle reaches. Its bottom is at the
                        // bottom of row i + sameNum, so the fill covers this row plus sameNum
                        // more. Example: i = 3, sameNum = 2 and heightWidth = 20 give a rectangle
                        // from y 150.2 to y 210.
                        int sameNum = sameTextCount(i - 1, plannerTimeList1);
                        setColor(plannerTimeList1.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            // The fill is drawn only at the first row of a run, meaning row 1 or a
                            // row whose text differs from the row above. A block of equal texts is
                            // therefore painted once, as one rectangle. The 0.2 offset starts the
                            // fill just below the divider of the row above.
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        // A bottom border is drawn only where the next row's text differs.
                        // Consecutive rows with equal text therefore merge into one cell with no
                        // divider between them.
                        if (i < count) {
                            if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        // The last row has no next row to compare, so it always closes the column
                        // at y 570.
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            // Row 1 has no row above, so an empty string is passed where later
                            // rows pass the previous row's text.
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), plannerTimeList1.get(i - 2).getPlanText());
                        }
                    } else {
                        // Empty cells get a bottom border on every row, so a run of empty rows
                        // shows one line per row.
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }

                //Tuesday
                if (day2OnOff == 1) {
                    if (plannerTimeList2.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList2);
                        setColor(plannerTimeList2.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);

                        if (i < count) {
                            if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), plannerTimeList2.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }

                //Wednesday
                if (day3OnOff == 1) {
                    if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList3);
                        setColor(plannerTimeList3.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), plannerTimeList3.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }

                //Thursday
                if (day4OnOff == 1) {
                    if (plannerTimeList4.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList4);
                        setColor(plannerTimeList4.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), plannerTimeList4.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }

                //Friday
                if (day5OnOff == 1) {
                    if (plannerTimeList5.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList5);
                        setColor(plannerTimeList5.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), plannerTimeList5.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }

                //Saturday
                if (day6OnOff == 1) {
                    if (plannerTimeList6.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList6);
                        setColor(plannerTimeList6.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), plannerTimeList6.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }

                //Sunday
                if (day7OnOff == 1) {
                    if (plannerTimeList7.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList7);
                        setColor(plannerTimeList7.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), plannerTimeList7.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                }
                //Monday Start End
            } else {
                //Sunday Start
                int dayCount = 0;
                //Sunday
                if (day7OnOff == 1) {
                    // In Sunday-first order, Sunday takes column 0 and the other days follow from
                    // Monday to Saturday. This matches the header's else branch, so each column
                    // sits under its own day name.
                    if (plannerTimeList7.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList7);
                        setColor(plannerTimeList7.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }

                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), plannerTimeList7.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }

                //Monday
                if (day1OnOff == 1) {
                    if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList1);
                        setColor(plannerTimeList1.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), plannerTimeList1.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }
                //Tuesday
                if (day2OnOff == 1) {
                    if (plannerTimeList2.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList2);
                        setColor(plannerTimeList2.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), plannerTimeList2.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }
                //Wednesday
                if (day3OnOff == 1) {
                    if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList3);
                        setColor(plannerTimeList3.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), plannerTimeList3.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }
                //Thursday
                if (day4OnOff == 1) {
                    if (plannerTimeList4.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList4);
                        setColor(plannerTimeList4.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), plannerTimeList4.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }
                //Friday
                if (day5OnOff == 1) {
                    if (plannerTimeList5.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList5);
                        setColor(plannerTimeList5.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), plannerTimeList5.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                    //다음 컬럼으로
                    dayCount++;
                }
                //Saturday
                if (day6OnOff == 1) {
                    if (plannerTimeList6.get(i - 1).getPlanText() != null) {
                        int sameNum = sameTextCount(i - 1, plannerTimeList6);
                        setColor(plannerTimeList6.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            } else if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i - 2).getPlanText())) {
                                RectF colorRect = new RectF(130 + dayWidth * dayCount, 110 + (heightWidth * (i - 1)) + 0.2f, 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * (i + sameNum)));
                                canvas.drawRect(colorRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (i < count) {
                            if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i).getPlanText())) {
                                //Line
                                canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                            }
                        }
                        if (i == count) {
                            canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                        }
                        //TEXT
                        if (i == 1) {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, dayCount, dayWidth, heightWidth, sameNum, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), plannerTimeList6.get(i - 2).getPlanText());
                        }
                    } else {
                        //Empty
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dayWidth * dayCount, 110 + (heightWidth * i), 130 + dayWidth * (dayCount + 1), 110 + (heightWidth * i), paint);
                    }
                }
                //Sunday Start End
            }
        }

        //가장자리 선
        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 80, 50, 570, paint);
        canvas.drawLine(130, 80, 130, 570, paint);
        // This loop reads the field dayCount, because the per-row column index declared inside the
        // row loop is out of scope here. With i == dayCount the last line falls at 130 + 660 =
        // 790, the right edge of the header band.
        for (int i = 1; i <= dayCount; i++) {
            canvas.drawLine(130 + (dayWidth * i), 80, 130 + (dayWidth * i), 570, paint);
        }

        // finishPage must run before the next startPage on this document and before the document
        // is written out.
        document.finishPage(page);
    }
}
