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
 * Fragment that draws planner timetables onto a shared PdfDocument, one page per build call, using
 * the paint, canvas and font fields it holds.
 */
public class FragmentPDF extends Fragment {

    int plannerID;
    int dayCount, dayOrder;
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    int pdfTitleFontSize, pdfDateFontsize, pdfHeaderFontSize, pdfTimeFontSize, pdfItemFontSize;
    int colorBackground;
    int displayTimetype,displayTimetype2;
    int timeType = 1;
    int pdfCount;
    int count;

    Planner planner;
    DataAdapter dbAdapter;

    public List<PlannerTime> plannerTimeList1 ;
    public List<PlannerTime> plannerTimeList2 ;
    public List<PlannerTime> plannerTimeList3 ;
    public List<PlannerTime> plannerTimeList4 ;
    public List<PlannerTime> plannerTimeList5 ;
    public List<PlannerTime> plannerTimeList6 ;
    public List<PlannerTime> plannerTimeList7 ;

    Paint paint;
    Canvas canvas ;
    Typeface mfont ;

    // 인쇄
    PdfDocument document ;
    PdfDocument.PageInfo  pageInfo;
    PdfDocument.Page page ;


    /**
     * Option flags for the PDF: index 1 turns on the title, 2 the print date and 3 the filled
     * background behind items. Index 0 is not read here.
     */
    Boolean[] booleanCheckeds2;

    /**
     * Draws one weekly page: the optional date and title, a header row with "time" and the enabled
     * day names, then one row per time slot with a time column and one column per enabled day, and
     * finally closes the page. The layout is fixed: x 50–130 is the time column, x 130–550 the day
     * columns, y 120–150 the header and y 150–780 the slot rows.
     */
    private void buildWeekPdfPage1() {

        // planner Time 가져오기
        plannerTimeList1 = dbAdapter.getPlannerTimeList((int) plannerID, 1, planner.getFromTime(), planner.getToTime());
        plannerTimeList2 = dbAdapter.getPlannerTimeList((int) plannerID, 2, planner.getFromTime(), planner.getToTime());
        plannerTimeList3 = dbAdapter.getPlannerTimeList((int) plannerID, 3, planner.getFromTime(), planner.getToTime());
        plannerTimeList4 = dbAdapter.getPlannerTimeList((int) plannerID, 4, planner.getFromTime(), planner.getToTime());
        plannerTimeList5 = dbAdapter.getPlannerTimeList((int) plannerID, 5, planner.getFromTime(), planner.getToTime());
        plannerTimeList6 = dbAdapter.getPlannerTimeList((int) plannerID, 6, planner.getFromTime(), planner.getToTime());
        plannerTimeList7 = dbAdapter.getPlannerTimeList((int) plannerID, 7, planner.getFromTime(), planner.getToTime());

        // The row count comes from list 1 only, but every list is read at the same row index
        // below, so lists 2–7 must hold at least count entries each. With count 0 the row loop
        // never runs and the page keeps only the header and the vertical rules.
        count = plannerTimeList1.size(); // 총 시간 갯수

        // The page is 600 × 840 units, and pdfCount is passed as this page's number. Every drawing
        // coordinate below assumes this size.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();

        // PdfDocument allows only one open page at a time. This page must be closed with
        // finishPage (at the end of the method) before another startPage on the same document.
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // watermark
        printWatermark();

        // The single Paint is reused for every element, so its align, size, color and style carry
        // over between draws. Each section below sets what it needs before drawing.
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);//센터

        // date
        if (booleanCheckeds2[2]) {
            // Formats the current time with the device's default locale and time zone, so the
            // printed date is the day the PDF is built, not a planner date.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy. MM. dd.");
            Date currentTime = new Date();
            String dTime = formatter.format(currentTime);
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // Right-aligned, so the text ends at x 570, 30 units in from the right page edge.
            canvas.drawText("Date : " + dTime, 570, 30, paint);
        }

        // planner 이름
        paint.setTextAlign(Paint.Align.CENTER);//센터
        // Rule under the title, drawn whether or not the title is shown. It uses whatever color
        // the paint still has at this point.
        canvas.drawLine(150, 100, 450, 100, paint);


        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            // Centered on the page width (x 300) and sitting 15 units above the rule at y 100.
            canvas.drawText(planner.getPlannerName(), 600 / 2, 85, paint);
        }


        //요일
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        // Gray band behind the header labels, spanning the full table width (x 50–550) and the
        // header height (y 120–150).
        Rect rect = new Rect(50, 120, 550, 150);
        canvas.drawRect(rect, paint);

        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);

        // Width of one day column. It assumes dayCount equals the number of day flags set to 1;
        // the headers, the cells and the divider lines at the end all depend on that. Example: 7
        // days gives 60 units per column.
        float dw = 420f / dayCount;
        // Height of one slot row across the 630 units from y 150 to 780. Example: 24 hourly slots
        // give 26.25 per row. When count is 0 this is never used, because the loop below does not
        // run.
        float dh = 630f / count;

        // With center alignment, x 90 puts the label in the middle of the 50–130 time column.
        canvas.drawText(getResources().getString(R.string.multi_time), 50 + 40, 140, paint);

        // dayOrder 1 lays days out Monday through Sunday. Any other value puts Sunday first. The
        // item cells below must use the same order and the same flags so each label sits over its
        // own column.
        if (dayOrder == 1) {
            int inum = 0;
            if (day1OnOff == 1) {
                // Each label is centered in its column: x = 130 + dw·index + dw/2. With dw 60, the
                // first column's label is at 160 and the second at 220.
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }
            if (day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }
            if (day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }
            if (day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }
            if (day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }
            if (day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }
            if (day7OnOff == 1) {
                // Sunday is last in this order, so the column index is not advanced after it.
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 130 + dw * inum + dw / 2, 140, paint);
            }
        } else {

            // Sunday-first order. It matches the cell order in the else branch of the row loop.
            int inum = 0;
            if (day7OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }

            if (day1OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }

            if (day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }

            if (day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 130 + dw * inum + dw / 2, 140, paint); //윗쪽 글자
                inum++;
            }

            if (day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }

            if (day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 130 + dw * inum + dw / 2, 140, paint);
                inum++;
            }

            if (day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 130 + dw * inum + dw / 2, 140, paint);
            }
        }


        // num is 1-based. Row num covers y 150 + dh·(num−1) to 150 + dh·num, and the list entry
        // for it is at index num−1.
        for (int num = 1; num <= count; num++) {
            // In display type 2, afternoon times are passed through add12hour. The entries of list
            // 1 are changed in place. This stays a one-time change only because all lists are
            // fetched again at the top of every call. The rewritten values then feed the time
            // column, which reads list 1 only.
            if (displayTimetype == 2) {
                switch (timeType) {
                    case 1: // 60 분인 경우
                        // Hourly slots: the threshold is 13 slots per hour-count × 1, so seq 13 is
                        // the slot ending 13 hours after the first slot's start. Only its end time
                        // changes. Slots 14–24 (24 slots a day, bound 25) get both ends changed.
                        if (plannerTimeList1.get(num - 1).getSeq() == 13) {
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        } else if (plannerTimeList1.get(num - 1).getSeq() > 13 && plannerTimeList1.get(num - 1).getSeq() < 25) {
                            // Both ends of every later slot up to the last one of the day are
                            // rewritten.
                            plannerTimeList1.get(num - 1).setFromTime(add12hour(plannerTimeList1.get(num - 1).getFromTime()));
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        }
                        break;
                    case 2: // 30 분인 경우
                        // 30-minute slots: 13 h × 2 = seq 26 has only its end rewritten, and seqs
                        // 27–48 (48 a day) have both.
                        if (plannerTimeList1.get(num - 1).getSeq() == 26) {
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        } else if (plannerTimeList1.get(num - 1).getSeq() > 26 && plannerTimeList1.get(num - 1).getSeq() < 49) {
                            plannerTimeList1.get(num - 1).setFromTime(add12hour(plannerTimeList1.get(num - 1).getFromTime()));
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        }
                        break;
                    case 3: // 10 분인 경우
                        // 10-minute slots: 13 h × 6 = seq 78 has only its end rewritten, and seqs
                        // 79–144 (144 a day) have both.
                        if (plannerTimeList1.get(num - 1).getSeq() == 78) {
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        } else if (plannerTimeList1.get(num - 1).getSeq() > 78 && plannerTimeList1.get(num - 1).getSeq() < 145) {
                            plannerTimeList1.get(num - 1).setFromTime(add12hour(plannerTimeList1.get(num - 1).getFromTime()));
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        }
                        break;
                    case 4: // 15 분인 경우
                        // 15-minute slots: 13 h × 4 = seq 52 has only its end rewritten, and seqs
                        // 53–96 (96 a day) have both.
                        if (plannerTimeList1.get(num - 1).getSeq() == 52) {
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        } else if (plannerTimeList1.get(num - 1).getSeq() > 52 && plannerTimeList1.get(num - 1).getSeq() < 97) {
                            plannerTimeList1.get(num - 1).setFromTime(add12hour(plannerTimeList1.get(num - 1).getFromTime()));
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        }
                        break;
                    case 5: // 5 분인 경우
                        // 5-minute slots: 13 h × 12 = seq 156 has only its end rewritten, and seqs
                        // 157–288 (288 a day) have both.
                        if (plannerTimeList1.get(num - 1).getSeq() == 156) {
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        } else if (plannerTimeList1.get(num - 1).getSeq() > 156 && plannerTimeList1.get(num - 1).getSeq() < 289) {
                            plannerTimeList1.get(num - 1).setFromTime(add12hour(plannerTimeList1.get(num - 1).getFromTime()));
                            plannerTimeList1.get(num - 1).setToTime(add12hour(plannerTimeList1.get(num - 1).getToTime()));
                        }
                }
            }

            // Reset on every row because the item cells further down switch the size to the item
            // font.
            paint.setTextSize(pdfTimeFontSize);
            //LEFT 시간 셋팅
            switch (timeType) {
                // Hourly and 30-minute slots get one label per row and a rule under each row. The
                // baseline is at the row's middle plus 4. Example: with dh 26.25, row 1's label
                // sits at 150 + 26.25 − 13.125 + 4 = 167.125.
                case 1:
                case 2:
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(50, 150 + dh * num, 130, 150 + dh * num, paint);
                    // displayTimetype2 1 prints "from ~ to". Any other value prints only the start
                    // time.
                    if (displayTimetype2 == 1) {
                        //"10:00 ~ 11:00"
                        canvas.drawText(plannerTimeList1.get(num - 1).getFromTime() + " ~ " + plannerTimeList1.get(num - 1).getToTime(), 50 + 40, 150 + dh * num - (dh / 2) + 4, paint);
                    } else {
                        //"10:00"
                        canvas.drawText(plannerTimeList1.get(num - 1).getFromTime(), 50 + 40, 150 + dh * num - (dh / 2) + 4, paint);
                    }
                    break;

                // 10-minute slots are labeled per 30 minutes: a rule and label appear only on
                // every third slot, and the label spans the three rows ending at this one.
                case 3:
                    paint.setColor(Color.BLACK);
                    // Grouping follows the slot's seq, not its row position. If the first row is
                    // not seq 1 mod 3, the first group is shorter than three rows.
                    if (plannerTimeList1.get(num - 1).getSeq() % 3 == 0) {
                        canvas.drawLine(50, 150 + dh * num, 130, 150 + dh * num, paint);
                        // For rows 1 and 2, num − 3 would be a negative index, so the group starts
                        // at the first entry instead.
                        if (num < 3) {
                            if (displayTimetype2 == 1) {
                                // The baseline is one row above the group's bottom edge plus 2,
                                // which places it near the middle of the three-row block.
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(num - 1).getToTime(), 50 + 40, 150 + dh * num - dh + 2, paint);
                            } else {
                                //"10:00"
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 50 + 40, 150 + dh * num - dh + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                //"10:00 ~ 11:00"
                                canvas.drawText(plannerTimeList1.get(num - 3).getFromTime() + " ~ " + plannerTimeList1.get(num - 1).getToTime(), 50 + 40, 150 + dh * num - dh + 2, paint);
                            } else {
                                //"10:00"
                                canvas.drawText(plannerTimeList1.get(num - 3).getFromTime(), 50 + 40, 150 + dh * num - dh + 2, paint);
                            }
                        }
                    } else {
                        // A trailing partial group gets its rule and label only on the last row,
                        // because no seq multiple of 3 closes it.
                        if (num == count) {
                            canvas.drawLine(50, 150 + dh * num, 130, 150 + dh * num, paint);
                            // This is how many rows back the trailing label starts. Example: count
                            // 8 gives 8 % 3 − 1 = 1, so the label runs from row 7 to row 8. When
                            // count % 3 is 0 the value would be −1, so it is clamped to 0 and the
                            // label covers only the last row.
                            int end = count % 3 - 1;
                            if (end < 0) {
                                end = 0;
                            }
                            if (displayTimetype2 == 1) {
                                //"10:00 ~ 11:00"
                                canvas.drawText(plannerTimeList1.get(num - 1 - end).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 50 + 40, 150 + dh * num + 2, paint);
                            } else {
                                //"10:00"
                                canvas.drawText(plannerTimeList1.get(num - 1 - end).getFromTime(), 50 + 40, 150 + dh * num + 2, paint);
                            }
                        }
                    }
                    break;

                // 15-minute slots are labeled per 30 minutes: a rule and label appear on every
                // even seq, and the label spans two rows.
                case 4:
                    paint.setColor(Color.BLACK);
                    if (plannerTimeList1.get(num - 1).getSeq() % 2 == 0) {
                        canvas.drawLine(50, 150 + dh * num, 130, 150 + dh * num, paint);
                        // Keeps the row-1 case from reading index −1. For num 2 the result is the
                        // same as num − 2.
                        if (num < 3) {
                            if (displayTimetype2 == 1) {
                                //"10:00 ~ 11:00"
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(num - 1).getToTime(), 50 + 40, 150 + dh * num - dh + 3, paint);
                            } else {
                                //"10:00"
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 50 + 40, 150 + dh * num - dh + 3, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                //"10:00 ~ 11:00"
                                canvas.drawText(plannerTimeList1.get(num - 2).getFromTime() + " ~ " + plannerTimeList1.get(num - 1).getToTime(), 50 + 40, 150 + dh * num - dh + 3, paint);
                            } else {
                                //"10:00"
                                canvas.drawText(plannerTimeList1.get(num - 2).getFromTime(), 50 + 40, 150 + dh * num - dh + 3, paint);
                            }
                        }
                    } else {
                        if (num == count) {
                            canvas.drawLine(50, 150 + dh * num, 130, 150 + dh * num, paint);
                            // Example: count 7 gives 7 % 2 − 1 = 0, so only the last row is
                            // labeled. Even counts give −1, which is clamped to 0.
                            int end = count % 2 - 1;
                            if (end < 0) {
                                end = 0;
                            }
                            if (displayTimetype2 == 1) {
                                //"10:00 ~ 11:00"
                                canvas.drawText(plannerTimeList1.get(num - 1 - end).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 50 + 40, 150 + dh * num + 3, paint);
                            } else {
                                //"10:00"
                                canvas.drawText(plannerTimeList1.get(num - 1 - end).getFromTime(), 50 + 40, 150 + dh * num + 3, paint);
                            }
                        }
                    }
                    break;
                // 5-minute slots are labeled per 30 minutes: a rule and label appear on every seq
                // divisible by 6, and the label spans six rows.
                case 5:
                    paint.setColor(Color.BLACK);
                    if (plannerTimeList1.get(num - 1).getSeq() % 6 == 0) {
                        canvas.drawLine(50, 150 + dh * num, 130, 150 + dh * num, paint);
                        // For rows 1–5, num − 6 would be negative, so the first group starts at
                        // the first entry.
                        if (num < 6) {
                            if (displayTimetype2 == 1) {
                                //"10:00 ~ 11:00"
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(num - 1).getToTime(), 50 + 40, 150 + dh * num - dh * 2 + 2, paint);
                            } else {
                                //"10:00"
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 50 + 40, 150 + dh * num - dh * 2 + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                //"10:00 ~ 11:00"
                                canvas.drawText(plannerTimeList1.get(num - 6).getFromTime() + " ~ " + plannerTimeList1.get(num - 1).getToTime(), 50 + 40, 150 + dh * num - dh * 2 + 2, paint);
                            } else {
                                //"10:00"
                                canvas.drawText(plannerTimeList1.get(num - 6).getFromTime(), 50 + 40, 150 + dh * num - dh * 2 + 2, paint);
                            }
                        }
                    } else {
                        if (num == count) {
                            canvas.drawLine(50, 150 + dh * num, 130, 150 + dh * num, paint);
                            // Example: count 15 gives 15 % 6 − 1 = 2, so the label covers rows
                            // 13–15. A count divisible by 6 clamps −1 to 0.
                            int end = count % 6 - 1;
                            if (end < 0) {
                                end = 0;
                            }
                            if (displayTimetype2 == 1) {
                                //"10:00 ~ 11:00"
                                canvas.drawText(plannerTimeList1.get(num - 1 - end).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 50 + 40, 150 + dh * num - dh + 2, paint);
                            } else {
                                //"10:00"
                                canvas.drawText(plannerTimeList1.get(num - 1 - end).getFromTime(), 50 + 40, 150 + dh * num - dh + 2, paint);
                            }
                        }
                    }
                    break;
            }


            //아이템 셋팅
            paint.setTextSize(pdfItemFontSize);

            // 켜진 요일만 차례로 열에 배치
            int ynum = 0;

            // 월~ 일
            if (dayOrder == 1) {

                // Monday cell for this row, taken from list 1. ynum is the day's column position
                // among the enabled days, so a day that is turned off leaves no gap. The same
                // steps repeat for each day below; only the list and the column change.
                if (day1OnOff == 1) {
                    // A null text means an empty slot. Only the row's bottom line is drawn for it
                    // (else branch), with no fill and no text.
                    if (plannerTimeList1.get(num - 1).getPlanText() != null) {
                        // The fill below reaches down num + sameCount rows, so it covers this row
                        // plus sameCount more. This lets a run of rows with equal text share one
                        // block.
                        int sameCount = sameTextCount(num - 1, plannerTimeList1);
                        setColor(plannerTimeList1.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            // The fill is drawn only on the first row of a run: row 1, or a row
                            // whose text differs from the row above. Later rows of the run are
                            // already covered. A null text above also counts as a difference.
                            if (num == 1) {
                                // The top is moved 0.2 below the row's top edge. The line drawn
                                // there on the previous row's pass therefore stays visible and is
                                // not painted over by the fill.
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList1.get(num - 1).getPlanText().equals(plannerTimeList1.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        // Separators and text after the fill are drawn in black, whatever color
                        // setColor or the fill left on the paint.
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            // The bottom line is drawn only where the next row's text differs
                            // (including a null next row). Rows inside a run of equal text get no
                            // dividing lines.
                            if (!plannerTimeList1.get(num - 1).getPlanText().equals(plannerTimeList1.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        // The last row always closes its cell, because there is no next row to
                        // compare with.
                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            // Row 1 has no row above, so a fixed value stands in for the previous
                            // text.
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList1.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList1.get(num - 1).getPlanText(), plannerTimeList1.get(num - 2).getPlanText());
                        }

                    } else {
                        // Empty slots always get their bottom line, so empty areas stay divided
                        // row by row.
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    // Advanced only for enabled days, which keeps the cells aligned with the
                    // header labels drawn in the same order.
                    ynum++;
                }

                // Tuesday column, from list 2. Same steps as the Monday block.
                if (day2OnOff == 1) {
                    if (plannerTimeList2.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList2);
                        setColor(plannerTimeList2.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList2.get(num - 1).getPlanText().equals(plannerTimeList2.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList2.get(num - 1).getPlanText().equals(plannerTimeList2.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList2.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList2.get(num - 1).getPlanText(), plannerTimeList2.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }


                // Wednesday column, from list 3.
                if (day3OnOff == 1) {
                    if (plannerTimeList3.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList3);
                        setColor(plannerTimeList3.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList3.get(num - 1).getPlanText().equals(plannerTimeList3.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList3.get(num - 1).getPlanText().equals(plannerTimeList3.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList3.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList3.get(num - 1).getPlanText(), plannerTimeList3.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }

                // Thursday column, from list 4.
                if (day4OnOff == 1) {
                    if (plannerTimeList4.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList4);
                        setColor(plannerTimeList4.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList4.get(num - 1).getPlanText().equals(plannerTimeList4.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList4.get(num - 1).getPlanText().equals(plannerTimeList4.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList4.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList4.get(num - 1).getPlanText(), plannerTimeList4.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }

                // Friday column, from list 5.
                if (day5OnOff == 1) {
                    if (plannerTimeList5.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList5);
                        setColor(plannerTimeList5.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList5.get(num - 1).getPlanText().equals(plannerTimeList5.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList5.get(num - 1).getPlanText().equals(plannerTimeList5.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList5.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList5.get(num - 1).getPlanText(), plannerTimeList5.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }

                // Saturday column, from list 6.
                if (day6OnOff == 1) {
                    if (plannerTimeList6.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList6);
                        setColor(plannerTimeList6.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList6.get(num - 1).getPlanText().equals(plannerTimeList6.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList6.get(num - 1).getPlanText().equals(plannerTimeList6.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList6.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList6.get(num - 1).getPlanText(), plannerTimeList6.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }

                // Sunday column, from list 7. It is last in this order, so ynum is not advanced
                // afterwards.
                if (day7OnOff == 1) {
                    if (plannerTimeList7.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList7);
                        setColor(plannerTimeList7.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList7.get(num - 1).getPlanText().equals(plannerTimeList7.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList7.get(num - 1).getPlanText().equals(plannerTimeList7.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList7.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList7.get(num - 1).getPlanText(), plannerTimeList7.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }

                }

                //일요일 위치가 다름.!!!
            } else {

                // Sunday-first order: list 7 fills column 0 here. The other days follow and shift
                // one column to the right.
                if (day7OnOff == 1) {
                    if (plannerTimeList7.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList7);
                        setColor(plannerTimeList7.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList7.get(num - 1).getPlanText().equals(plannerTimeList7.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList7.get(num - 1).getPlanText().equals(plannerTimeList7.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList7.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList7.get(num - 1).getPlanText(), plannerTimeList7.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }

                // Monday, from list 1, in Sunday-first order.
                if (day1OnOff == 1) {
                    if (plannerTimeList1.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList1);
                        setColor(plannerTimeList1.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList1.get(num - 1).getPlanText().equals(plannerTimeList1.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList1.get(num - 1).getPlanText().equals(plannerTimeList1.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList1.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList1.get(num - 1).getPlanText(), plannerTimeList1.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }

                if (day2OnOff == 1) {
                    if (plannerTimeList2.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList2);
                        setColor(plannerTimeList2.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList2.get(num - 1).getPlanText().equals(plannerTimeList2.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList2.get(num - 1).getPlanText().equals(plannerTimeList2.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList2.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList2.get(num - 1).getPlanText(), plannerTimeList2.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }


                if (day3OnOff == 1) {
                    if (plannerTimeList3.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList3);
                        setColor(plannerTimeList3.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList3.get(num - 1).getPlanText().equals(plannerTimeList3.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList3.get(num - 1).getPlanText().equals(plannerTimeList3.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList3.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList3.get(num - 1).getPlanText(), plannerTimeList3.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }

                if (day4OnOff == 1) {
                    if (plannerTimeList4.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList4);
                        setColor(plannerTimeList4.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList4.get(num - 1).getPlanText().equals(plannerTimeList4.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList4.get(num - 1).getPlanText().equals(plannerTimeList4.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList4.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList4.get(num - 1).getPlanText(), plannerTimeList4.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }


                if (day5OnOff == 1) {
                    if (plannerTimeList5.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList5);
                        setColor(plannerTimeList5.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList5.get(num - 1).getPlanText().equals(plannerTimeList5.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList5.get(num - 1).getPlanText().equals(plannerTimeList5.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList5.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList5.get(num - 1).getPlanText(), plannerTimeList5.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                    ynum++;
                }


                // Saturday is last in this order, so ynum is not advanced afterwards.
                if (day6OnOff == 1) {
                    if (plannerTimeList6.get(num - 1).getPlanText() != null) {
                        int sameCount = sameTextCount(num - 1, plannerTimeList6);
                        setColor(plannerTimeList6.get(num - 1).getColor());
                        // 배경 넣는 부분.
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (num == 1) {
                                RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                canvas.drawRect(r2, paint);
                            } else {
                                if (!plannerTimeList6.get(num - 1).getPlanText().equals(plannerTimeList6.get(num - 2).getPlanText())) {
                                    RectF r2 = new RectF(130 + dw * ynum, 120 + 30 + dh * (num - 1) + (float) 0.2, 130 + dw * (ynum + 1), 120 + 30 + dh * (num + sameCount));
                                    canvas.drawRect(r2, paint);
                                }
                            }
                        }
                        paint.setColor(Color.BLACK);
                        // 라인넣기
                        if (num < count) {
                            if (!plannerTimeList6.get(num - 1).getPlanText().equals(plannerTimeList6.get(num).getPlanText())) {
                                canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                            }
                        }

                        if (num == count) {
                            canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                        }
                        if (num == 1) {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList6.get(num - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(num, 1, ynum, dw, dh, sameCount, pdfItemFontSize, plannerTimeList6.get(num - 1).getPlanText(), plannerTimeList6.get(num - 2).getPlanText());
                        }

                    } else {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + dw * ynum, 120 + 30 + (dh * num), 130 + dw * (ynum + 1), 120 + 30 + (dh * num), paint);
                    }
                }

            }

        }


        // 세로 구분선
        paint.setColor(Color.BLACK);

        // The outer left edge and the edge of the time column run from the header top (120) to the
        // table bottom (780 = 150 + 630).
        canvas.drawLine(50, 120, 50, 780, paint);
        canvas.drawLine(130, 120, 130, 780, paint);


        // These right-hand edges of the day columns are placed using dayCount, not the number of
        // enabled flags. If the two differ, the lines no longer match the cells.
        for (int i = 1; i <= dayCount; i++) {
            canvas.drawLine(130 + dw * i, 120, 130 + dw * i, 780, paint);
        }
        // Closes the page opened at the top. Its content is final from here, and the document can
        // start its next page.
        document.finishPage(page);

    }

}
