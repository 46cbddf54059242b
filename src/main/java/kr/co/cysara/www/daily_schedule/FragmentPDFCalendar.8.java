package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Renders one week of a planner as a PDF page. The header band runs from y 80 to 110, the time
 * column from x 50 to 130, the day columns from 130 to 790, and the rows from 110 to 570.
 * Coordinates here are PDF page units.
 */
public class FragmentPDFCalendar extends Fragment {

    Typeface mfont;

    /**
     * timeType picks the row layout: 1 and 2 label every row, while 3, 4 and 5 group rows by 3, 2
     * and 6 seq values. It also picks the 12-hour bounds. Values outside 1 to 5 draw cells but no
     * time labels or time lines.
     */
    int timeType = 1;

    DataAdapterCalendar dbAdapter;
    TextView tv_selectWeek;
    Planner planner;

    int month1, day1, month2, day2, month3, day3, month4, day4, month5, day5, month6, day6, month7, day7;
    int year1, year2, year3, year4, year5, year6, year7;
    int dayOfMonth1, dayOfMonth2, dayOfMonth3, dayOfMonth4, dayOfMonth5, dayOfMonth6, dayOfMonth7;
    PdfDocument document;
    /**
     * dayNOnOff must be 1 for a day to get a header column and cells. dayCount has to agree with
     * how many are 1.
     */
    int pdfTitleFontSize, pdfDateFontsize, pdfHeaderFontSize, pdfTimeFontSize, pdfItemFontSize, plannerID, day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    Canvas canvas;
    PdfDocument.Page page;
    Paint paint;
    PdfDocument.PageInfo pageInfo;

    /**
     * displayTimetype 2 turns on the 12-hour rewrite of list1. displayTimetype2 1 shows "from ~
     * to" time labels. colorBackground is the fill colour for plan cells.
     */
    int displayTimetype, displayTimetype2, pdfCount, colorBackground;
    public List<PlannerMaster> plannerMasterList;
    public List<PlannerTimeCalendar> plannerTimeList1, plannerTimeList2, plannerTimeList3, plannerTimeList4, plannerTimeList5, plannerTimeList6, plannerTimeList7;
    /**
     * In this method, index 1 shows the title, 2 shows the header date and the per-day dates, and
     * 3 turns on the cell fill.
     */
    Boolean[] booleanCheckeds2;
    /**
     * dayCount is the number of shown columns. dayOrder 1 means Monday first. count is the number
     * of rows on the page.
     */
    int dayCount, dayOrder, count;

    // Lays out the week header, the time column and the per-day plan cells on one PDF page.
    private void buildWeekPdfPage4() {

        // 주간별 selectedDate 에 맞게 day 값을 변동시킴.
        setSelectedWeekDate();

        // The dayN and yearN values passed to buildPlanData below are the ones left by
        // setSelectedWeekDate. The same master list is given to all seven days, so their rows line
        // up.
        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType, planner.getFromTime(),
                planner.getToTime());
        plannerTimeList1 = buildPlanData(plannerID, year1, day1, plannerMasterList);
        plannerTimeList2 = buildPlanData(plannerID, year2, day2, plannerMasterList);
        plannerTimeList3 = buildPlanData(plannerID, year3, day3, plannerMasterList);
        plannerTimeList4 = buildPlanData(plannerID, year4, day4, plannerMasterList);
        plannerTimeList5 = buildPlanData(plannerID, year5, day5, plannerMasterList);
        plannerTimeList6 = buildPlanData(plannerID, year6, day6, plannerMasterList);
        plannerTimeList7 = buildPlanData(plannerID, year7, day7, plannerMasterList);
        // count is the number of master rows and sets both the loop length and the row height.
        // With no rows the content loop never runs, and only the header and frame are drawn.
        count = plannerMasterList.size();

        // The page is 840 × 600, numbered by pdfCount. PdfDocument keeps one page open at a time,
        // so the next startPage can happen only after finishPage at the end of this method.
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo); //create new page
        canvas = page.getCanvas();

        // The watermark is drawn before anything else, so the header, grid and text all paint over
        // it.
        printWatermark2();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        // Center is the default for the weekday labels. The date and title blocks change the
        // alignment, so it is set back at 89.
        paint.setTextAlign(Paint.Align.CENTER);

        //Date display
        if (booleanCheckeds2[2]) {
            new SimpleDateFormat("yyyy. MM. dd.").format(new Date());
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // The date text ends at x 790, the right edge of the grid, because it is
            // right-aligned.
            canvas.drawText("Date : " + tv_selectWeek.getText().toString(), 790, 30, paint);

        }

        //Title display
        if (booleanCheckeds2[1]) {
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(pdfTitleFontSize);
            // The title is left-aligned, starting at x 60 with baseline 50, above the header band.
            canvas.drawText(planner.getPlannerName(), 60f, 50, paint);

        } else {
            paint.setTextAlign(Paint.Align.LEFT);
            // When the title is hidden, a rule from x 50 to 400 at y 60 takes its place.
            canvas.drawLine(50, 60, 400, 60, paint);
        }
        // The title and date blocks leave the paint left- or right-aligned, and the header text
        // below expects centered text.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);

        // The grey band covers both the time column and all day columns. The white header text
        // drawn next depends on this fill.
        Rect rect = new Rect(50, 80, 790, 110);
        // Draw a rectangle on canvas
        canvas.drawRect(rect, paint);
        // 요일 가로선 시작 위치
        canvas.drawLine(50, 80, 790, 80,
                paint);

        // 요일 가로선 끝 위치
        canvas.drawLine(50, 110, 790, 110,
                paint);
        paint.setTextSize(pdfHeaderFontSize);
        // Header text is white on the grey band. The content loop sets black again before every
        // line and label.
        paint.setColor(Color.WHITE);


        final int dayContentWidth = 660; // 요일 영역 전체 너비
        // dayCount must equal the number of dayNOnOff flags set to 1. Column width comes from
        // dayCount, but columns are placed by counting enabled days in day7Successor, and the
        // closing separators are drawn dayCount times. With 7 days each column is 660 / 7 ≈ 94.29
        // wide, and the last separator falls on 130 + 660 = 790, the right edge of the header
        // band.
        final float dayMargin = (float) ((float) dayContentWidth / (float) dayCount); // 요일 1개당 너비값


        int day7Successor = 0;
        // The time heading is centred at x 90, the middle of the 50–130 time column.
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 100, paint);
        // dayOrder 1 puts Monday first and Sunday last. Any other value puts Sunday first and
        // Saturday last. The content loop repeats the same order, and it must stay that way or
        // names and cells land in different columns. The last day in each order skips
        // day7Successor++ because no column follows it.
        if (dayOrder == 1) {
            if (day1OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_monday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                // The first column always shows month/day. Later columns show only the day number
                // unless it is the 1st, so a month change inside the week still shows its month.
                // The text is centred 35 left of the column centre (95 + dayMargin / 2 against 130
                // + dayMargin / 2). With 7 days, Monday's date sits at x 142.14 and its name at
                // 177.14.
                if (booleanCheckeds2[2]) {
                    // Dates use a fixed size 9 at y 90, above the weekday name at y 100 inside the
                    // 80–110 band. The header size is restored right after, or the next weekday
                    // name would be drawn at size 9 too.
                    paint.setTextSize(9);
                    canvas.drawText(month1 + "/" + dayOfMonth1, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    // Bare day numbers are centred at +90, five units further left than the
                    // month/day form at +95.
                    if (dayOfMonth2 == 1) {
                        canvas.drawText(month2 + "/" + dayOfMonth2, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth2, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth3 == 1) {
                        canvas.drawText(month3 + "/" + dayOfMonth3, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth3, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth4 == 1) {
                        canvas.drawText(month4 + "/" + dayOfMonth4, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth4, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth5 == 1) {
                        canvas.drawText(month5 + "/" + dayOfMonth5, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth5, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth6 == 1) {
                        canvas.drawText(month6 + "/" + dayOfMonth6, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth6, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day7OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth7 == 1) {
                        canvas.drawText(month7 + "/" + dayOfMonth7, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth7, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }
                    paint.setTextSize(pdfHeaderFontSize);
                }
            }
        } else {
            if (day7OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                // In Sunday-first order Sunday is the first column, so it always gets month/day
                // and has no day-number-only branch.
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    canvas.drawText(month7 + "/" + dayOfMonth7, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day1OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_monday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth1 == 1) {
                        canvas.drawText(month1 + "/" + dayOfMonth1, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth1, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth2 == 1) {
                        canvas.drawText(month2 + "/" + dayOfMonth2, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth2, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth3 == 1) {
                        canvas.drawText(month3 + "/" + dayOfMonth3, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth3, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }
                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth4 == 1) {
                        canvas.drawText(month4 + "/" + dayOfMonth4, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth4, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }

                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth5 == 1) {
                        canvas.drawText(month5 + "/" + dayOfMonth5, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth5, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }

                    paint.setTextSize(pdfHeaderFontSize);
                }
                day7Successor++;
            }
            if (day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), dayMargin * day7Successor + 130 + dayMargin / 2, 100, paint);
                if (booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth6 == 1) {
                        canvas.drawText(month6 + "/" + dayOfMonth6, dayMargin * day7Successor + 95 + dayMargin / 2, 90, paint);
                    } else {
                        canvas.drawText("" + dayOfMonth6, dayMargin * day7Successor + 90 + dayMargin / 2, 90, paint);
                    }

                    paint.setTextSize(pdfHeaderFontSize);
                }
            }
        }

        // end of week header

        // start contents 시작
        int startLineTime;

        // Each master row gets an equal share of the 460-unit band between the header bottom (110)
        // and the grid bottom (570). With 24 rows that is 460 / 24 ≈ 19.17 per row, so row i ends
        // at 110 + i * 19.17. Every line, label and fill below uses this scale, so the 460 and the
        // 570 in the closing vertical lines must change together.
        final float contentMaxHeight = (float) ((float) 460 / (float) count);


        // timeType 에 따라 for -> 시간 그리기
        for (int i = 1; i <= count; i++) {
            // 12시간 표시: 오후 구간의 시간을 add12hour 로 변환
            if (displayTimetype == 2) {
                // Only list1 is converted because only list1 feeds the time column. Every day's
                // grid is drawn against list1's rows, so all seven lists are taken to have the
                // same rows in the same order. Each list also needs at least count entries, or
                // get(i - 1) throws IndexOutOfBoundsException.
                switch (timeType) {
                    case 1:
                        if (plannerTimeList1.get(i - 1).getSeq() == 13) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        if (plannerTimeList1.get(i - 1).getSeq() > 13 && plannerTimeList1.get(i - 1).getSeq() < 25) {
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
                        }
                        if (plannerTimeList1.get(i - 1).getSeq() > 78 && plannerTimeList1.get(i - 1).getSeq() < 145) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        break;
                    case 4:
                        if (plannerTimeList1.get(i - 1).getSeq() == 52) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        if (plannerTimeList1.get(i - 1).getSeq() > 52 && plannerTimeList1.get(i - 1).getSeq() < 97) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        break;
                    case 5:
                        if (plannerTimeList1.get(i - 1).getSeq() == 156) {
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        if (plannerTimeList1.get(i - 1).getSeq() > 156 && plannerTimeList1.get(i - 1).getSeq() < 289) {
                            plannerTimeList1.get(i - 1).setFromTime(add12hour(plannerTimeList1.get(i - 1).getFromTime()));
                            plannerTimeList1.get(i - 1).setToTime(add12hour(plannerTimeList1.get(i - 1).getToTime()));
                        }
                        break;
                }
            }

            // The time font is set per row because the content cells of the previous row left the
            // paint at the item size.
            paint.setTextSize(pdfTimeFontSize);

            // With types 1 and 2, every row gets its own bottom line across the time column and
            // its own label. The label baseline is the row's middle plus 4. With 24 rows, row 1's
            // label sits at 110 + 19.17 − 9.58 + 4 ≈ 123.58.
            if (timeType == 1 || timeType == 2) {
                paint.setColor(Color.BLACK);
                startLineTime = 110;
                canvas.drawLine(50, startLineTime + i * contentMaxHeight, 130, startLineTime + i * contentMaxHeight, paint);
                // displayTimetype2 1 shows "from ~ to". Any other value shows the start time only.
                if (displayTimetype2 == 1) {
                    canvas.drawText(plannerTimeList1.get(i - 1).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight / 2 + 4, paint);
                } else {
                    canvas.drawText(plannerTimeList1.get(i - 1).getFromTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight / 2 + 4, paint);
                }
            } else if (timeType == 3) {
                paint.setColor(Color.BLACK);

                if ((plannerTimeList1.get(i - 1).getSeq()) % 3 == 0) {

                    startLineTime = 110;
                    canvas.drawLine(50, startLineTime + i * contentMaxHeight, 130, startLineTime + i * contentMaxHeight, paint);

                    // A short first group happens when the list starts mid-group, so the first
                    // multiple of 3 falls on row 1 or 2. Its label starts from row 1, since index
                    // i − 3 would be negative.
                    if (i < 3) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 2, paint);
                        }
                    } else {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(i - 3).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 3).getFromTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 2, paint);
                        }
                    }
                } else {
                    // Rows after the last multiple of 3 form a short trailing group, and it is
                    // closed only on the final row. c is how many rows before the last one belong
                    // to that group. Count 11 gives b = 2, c = 1, so the label runs from row 10 to
                    // row 11. Count 10 gives c = 0, and the label covers row 10 alone. b and c
                    // come from count, not seq, so they agree with the seq grouping only when row
                    // 1 starts a group.
                    if (i == count) {
                        startLineTime = 110;
                        canvas.drawLine(50, startLineTime + i * contentMaxHeight, 130, startLineTime + i * contentMaxHeight, paint);
                        int b = count % 3;
                        int c = b - 1;
                        if (c < 0) {
                            c = 0;
                        }
                        if (displayTimetype2 == 1) {
                            // This label's baseline is 2 below the closing line at the grid
                            // bottom, not inside the last row.
                            canvas.drawText(plannerTimeList1.get(i - 1 - c).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, startLineTime + i * contentMaxHeight + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 1 - c).getFromTime(), 90, startLineTime + i * contentMaxHeight + 2, paint);
                        }
                    }
                }
            } else if (timeType == 4) {
                paint.setColor(Color.BLACK);

                // timeType 4 groups two rows, keyed on even seq. The label starts two rows back
                // (index i − 2) and sits one row above the group's bottom line, plus 3.
                if ((plannerTimeList1.get(i - 1).getSeq()) % 2 == 0) {

                    startLineTime = 110;
                    canvas.drawLine(50, startLineTime + i * contentMaxHeight, 130, startLineTime + i * contentMaxHeight, paint);

                    // The first group may be a single row when the list starts on an even seq. Its
                    // label then starts from row 1.
                    if (i < 3) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 3, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 3, paint);
                        }
                    } else {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(i - 2).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 3, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 2).getFromTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 3, paint);
                        }
                    }
                } else {
                    // A final odd row left after the last even seq closes the grid on its own.
                    // With count % 2 = 1, c is 0, so the label covers that last row only.
                    if (i == count) {
                        startLineTime = 110;
                        canvas.drawLine(50, startLineTime + i * contentMaxHeight, 130, startLineTime + i * contentMaxHeight, paint);
                        int b = count % 2;
                        int c = b - 1;
                        if (c < 0) {
                            c = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(i - 1 - c).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, startLineTime + i * contentMaxHeight + 3, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 1 - c).getFromTime(), 90, startLineTime + i * contentMaxHeight + 3, paint);
                        }
                    }
                }
            } else if (timeType == 5) {
                paint.setColor(Color.BLACK);

                // timeType 5 groups six rows, keyed on seq divisible by 6. The label starts six
                // rows back and is lifted two rows above the group's bottom line, plus 2. With 288
                // rows each row is about 1.6 high, so a single row could not hold the text.
                if ((plannerTimeList1.get(i - 1).getSeq()) % 6 == 0) {

                    startLineTime = 110;
                    canvas.drawLine(50, startLineTime + i * contentMaxHeight, 130, startLineTime + i * contentMaxHeight, paint);

                    // A partial first group (the first multiple of 6 falls before row 6) starts
                    // its label at row 1, since index i − 6 would be negative.
                    if (i < 6) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight * 2 + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight * 2 + 2, paint);
                        }
                    } else {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(i - 6).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight * 2 + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 6).getFromTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight * 2 + 2, paint);
                        }
                    }
                } else {
                    // The trailing group after the last multiple of 6 closes on the final row.
                    // Count 100 gives b = 4, c = 3, so the label runs from row 97 to row 100, one
                    // row above the closing line.
                    if (i == count) {
                        startLineTime = 110;
                        canvas.drawLine(50, startLineTime + i * contentMaxHeight, 130, startLineTime + i * contentMaxHeight, paint);
                        int b = count % 6;
                        int c = b - 1;
                        if (c < 0) {
                            c = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(i - 1 - c).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 1 - c).getFromTime(), 90, startLineTime + i * contentMaxHeight - contentMaxHeight + 2, paint);
                        }
                    }
                }
            }


            // Cell text uses the item size. It is set after the time label so the two sizes do not
            // mix.
            paint.setTextSize(pdfItemFontSize);

            // 일정 내용 표시
            if (dayOrder == 1) {
                // Column placement restarts for each row, so every row walks the enabled days from
                // the first column.
                day7Successor = 0;

                if (day1OnOff == 1) {
                    // Each row with plan text belongs to a run of rows in this day. textCount from
                    // sameTextCount sets how far down the fill reaches: from the top of row i to
                    // the bottom of row i + textCount. For i = 3, textCount = 2 and row height
                    // 19.17, the fill spans y ≈ 148.54 to ≈ 205.83.
                    if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList1);


                        setColor(plannerTimeList1.get(i - 1).getColor());
                        // booleanCheckeds2[3] turns the cell fill on. Without it, plan rows get
                        // lines and text only.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            // The fill is drawn only at the first row of a run: row 1, or a row
                            // whose text differs from the row above. A null text above counts as
                            // different. Drawing it again on a later row of the same run would
                            // cover whatever the run's earlier iterations already drew there.
                            if (i == 1) {
                                RectF rec = null;
                                // The top edge sits 0.2 below the row's top line, so the fill does
                                // not paint over the separator drawn in the previous iteration.
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        // Lines and text are drawn in black after the fill, so they sit on top of
                        // it.
                        paint.setColor(Color.BLACK);

                        // A bottom line is drawn only where the next row's text differs, so a run
                        // of equal texts reads as one merged cell. A null next text also counts as
                        // different. The i < count test comes first so that get(i) stays in range.
                        if ((i < count) && (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        // The final row is always closed, since it has no next row to compare
                        // with.
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        // Row 1 has no row above it, so it passes an empty string as the previous
                        // text instead of reading get(−1). drawTextPaint4 receives both texts so
                        // it can tell whether row i starts a new run.
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), plannerTimeList1.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        // Rows without text get no fill and no text. They always get their bottom
                        // line, so empty slots stay separated.
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    // The column index advances only for enabled days, so hidden days take no
                    // width and the remaining columns close up.
                    day7Successor++;
                }

                if (day2OnOff == 1) {
                    if (plannerTimeList2.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList2);


                        setColor(plannerTimeList2.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), plannerTimeList2.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day3OnOff == 1) {
                    if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList3);


                        setColor(plannerTimeList3.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), plannerTimeList3.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day4OnOff == 1) {
                    if (plannerTimeList4.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList4);


                        setColor(plannerTimeList4.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), plannerTimeList4.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day5OnOff == 1) {
                    if (plannerTimeList5.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList5);


                        setColor(plannerTimeList5.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), plannerTimeList5.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day6OnOff == 1) {
                    if (plannerTimeList6.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList6);


                        setColor(plannerTimeList6.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), plannerTimeList6.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day7OnOff == 1) {
                    if (plannerTimeList7.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList7);


                        setColor(plannerTimeList7.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), plannerTimeList7.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }


            } else {
                // In Sunday-first order Sunday's cells take the first column, and Monday to
                // Saturday follow. This matches the header order above.
                day7Successor = 0;

                if (day7OnOff == 1) {
                    if (plannerTimeList7.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList7);


                        setColor(plannerTimeList7.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), plannerTimeList7.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day1OnOff == 1) {
                    if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList1);


                        setColor(plannerTimeList1.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), plannerTimeList1.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day2OnOff == 1) {
                    if (plannerTimeList2.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList2);


                        setColor(plannerTimeList2.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), plannerTimeList2.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day3OnOff == 1) {
                    if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList3);


                        setColor(plannerTimeList3.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), plannerTimeList3.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day4OnOff == 1) {
                    if (plannerTimeList4.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList4);


                        setColor(plannerTimeList4.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), plannerTimeList4.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day5OnOff == 1) {
                    if (plannerTimeList5.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList5);


                        setColor(plannerTimeList5.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), plannerTimeList5.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }

                if (day6OnOff == 1) {
                    if (plannerTimeList6.get(i - 1).getPlanText() != null) {
                        int textCount = sameTextCount(i - 1, plannerTimeList6);


                        setColor(plannerTimeList6.get(i - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (i == 1) {
                                RectF rec = null;
                                rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                        dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                canvas.drawRect(rec, paint);
                            } else {
                                if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i - 2).getPlanText())) {
                                    RectF rec = null;
                                    rec = new RectF(dayMargin * day7Successor + 130, 110 + (i - 1) * contentMaxHeight + 0.2f,
                                            dayMargin * (day7Successor + 1) + 130, 110 + (i + textCount) * contentMaxHeight);
                                    canvas.drawRect(rec, paint);
                                }
                            }

                        }

                        paint.setColor(Color.BLACK);

                        if ((i < count) && (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i).getPlanText()))) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == count) {
                            canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                        }
                        if (i == 1) {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), "");
                        } else {
                            drawTextPaint4(i, 1, day7Successor, dayMargin, contentMaxHeight, textCount, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), plannerTimeList6.get(i - 2).getPlanText());
                        }
                    } else {
                        // text 없는 경우에는 가로선만
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(dayMargin * day7Successor + 130, 110 + i * contentMaxHeight, dayMargin * (day7Successor + 1) + 130, 110 + i * contentMaxHeight, paint);
                    }
                    day7Successor++;
                }
            }
        }
        // Fills may have left the paint in colorBackground, so the frame is switched back to
        // black.
        paint.setColor(Color.BLACK);

        // 시간 열의 세로선
        canvas.drawLine(50, 80, 50, 570, paint);

        canvas.drawLine(130, 80, 130, 570, paint);

        // 전체 요일 세로 선 그리기
        for (int i = 1; i <= dayCount; i++) {
            // One separator is drawn at the right edge of each of dayCount columns. The last one
            // lands on x 790 only when dayCount matches the number of enabled days.
            canvas.drawLine(dayMargin * i + 130, 80, dayMargin * i + 130, 570, paint);
        }

        // This closes the page opened at the start of this method. Another startPage can follow
        // only after it.
        document.finishPage(page);

    }

}
