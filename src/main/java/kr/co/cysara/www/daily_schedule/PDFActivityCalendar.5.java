package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Activity that renders planner rows into PdfDocument pages. This method draws one week grid per
 * page: a time column at x 50..130, day columns across x 130..550, and rows from y 150 to 780.
 */
public class PDFActivityCalendar extends AppCompatActivity {

    /**
     * Selects the row layout. Only values 1 through 5 get time labels and the 12-hour shift; with
     * any other value, the time column is left without labels or row lines.
     */
    int timeType = 1;
    int count;
    int dayCount;
    int day1;
    int day2;
    int day3;
    int day4;
    int day5;
    int day6;
    int day7;
    /**
     * A day column is drawn only when its flag equals 1. The header, the body and dayCount must
     * all agree on which days are on.
     */
    int day1OnOff;
    int day2OnOff;
    int day3OnOff;
    int day4OnOff;
    int day5OnOff;
    int day6OnOff;
    int day7OnOff;
    /**
     * 1 puts Monday first and Sunday last; any other value puts Sunday first. Both the header and
     * the body branch on it, so the two orders have to stay identical.
     */
    int dayOrder;
    int year1;
    int year2;
    int year3;
    int year4;
    int year5;
    int year6;
    int year7;

    DataAdapterCalendar dbAdapter;

    int plannerID;
    Planner planner;

    /**
     * Index 1 turns on the title, index 2 the date line, and index 3 the background fill of plan
     * cells. The array must hold at least four entries.
     */
    Boolean []booleanCheckeds2;

    Typeface mfont;

    /**
     * Passed as the page number to PageInfo.Builder.
     */
    int pdfCount;
    PdfDocument document;
    PdfDocument.PageInfo pageInfo;
    Canvas canvas;
    PdfDocument.Page page;

    /**
     * Applied as the fill color of plan cells when index 3 of booleanCheckeds2 is set. It is read
     * right after setColor is called with the entry's color.
     */
    int colorBackground;
    Paint paint;

    TextView tv_selectWeek;

    /**
     * When this is 2, the later rows of plannerTimeList1 get their times run through add12hour
     * before they are drawn.
     */
    int displayTimetype;
    /**
     * When this is 1, a time label shows "from ~ to"; otherwise it shows only the from-time.
     */
    int displayTimetype2;

    int pdfItemFontSize;
    int pdfTimeFontSize;
    int pdfDateFontsize;
    int pdfTitleFontSize;
    int pdfHeaderFontSize;

    public List<PlannerMaster> plannerMasterList;
    public List <PlannerTimeCalendar> plannerTimeList1;
    public List <PlannerTimeCalendar> plannerTimeList2;
    public List <PlannerTimeCalendar> plannerTimeList3;
    public List <PlannerTimeCalendar> plannerTimeList4;
    public List <PlannerTimeCalendar> plannerTimeList5;
    public List <PlannerTimeCalendar> plannerTimeList6;
    public List <PlannerTimeCalendar> plannerTimeList7;

    /**
     * Builds one week page and finishes it. A PdfDocument allows only one open page at a time, so
     * this must not run while another page from document is still open.
     */
    private void buildWeekPdfPage1(){
        // Called ahead of the buildPlanData calls that read year1..year7 and day1..day7.
        setSelectedWeekDate();

        // The size of this list fixes the number of rows on the page. Every day list below is
        // indexed against it.
        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType, planner.getFromTime(), planner.getToTime());

        // Each list is read at index k - 1 for k = 1..count. plannerTimeList1 needs count entries
        // even when Monday is off, because the time column labels always come from it.
        plannerTimeList1 = buildPlanData(plannerID, year1, day1, plannerMasterList);
        plannerTimeList2 = buildPlanData(plannerID, year2, day2, plannerMasterList);
        plannerTimeList3 = buildPlanData(plannerID, year3, day3, plannerMasterList);
        plannerTimeList4 = buildPlanData(plannerID, year4, day4, plannerMasterList);
        plannerTimeList5 = buildPlanData(plannerID, year5, day5, plannerMasterList);
        plannerTimeList6 = buildPlanData(plannerID, year6, day6, plannerMasterList);
        plannerTimeList7 = buildPlanData(plannerID, year7, day7, plannerMasterList);

        // Row count for the grid. If it is 0, the row loop below never runs and only the header
        // and vertical lines are drawn.
        count = plannerMasterList.size();
        // A 600 x 840 point page. The horizontal layout (50..550) and the vertical layout (up to
        // 780) are hard-coded to this size.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);

        // This canvas is valid only until finishPage at the end of the method.
        canvas = page.getCanvas();

        // Drawn first so the grid and text sit on top of it.
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        // Center alignment makes every x passed to drawText below the middle of its column.
        paint.setTextAlign(Paint.Align.CENTER);

        int i;

        if (booleanCheckeds2[2]) {
            long now = System.currentTimeMillis();
            Date date = new Date(now);
            SimpleDateFormat CurDateFormat = new SimpleDateFormat("yyyy. MM. dd.");
            String strCurDate = CurDateFormat.format(date);
            paint.setTextSize(pdfDateFontsize);
            // Right alignment at x = 570 makes the date text end at 570, whatever its length.
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + tv_selectWeek.getText().toString(), 570, 30, paint);
        }

        // Resets the alignment, which may have been switched to RIGHT above. The title and all
        // column labels rely on CENTER.
        paint.setTextAlign(Paint.Align.CENTER);
        // Rule under the title area. The title baseline at y = 85 sits just above it.
        canvas.drawLine(150, 100, 450, 100, paint);
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        // FILL stays set for the rest of the method. The cell fills depend on it, and drawLine
        // output is not affected by style.
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);

        // Header band from y 120 to 150. The grid rows start at its lower edge.
        Rect rect = new Rect(50, 120, 550, 150);
        canvas.drawRect(rect, paint);

        // These two edges use the current paint color, so they come out gray like the band.
        canvas.drawLine(50,120, 550,120,paint);
        canvas.drawLine(50,150, 550,150,paint);

        paint.setTextSize(pdfHeaderFontSize);
        // White text on the gray band. The color stays white until the row loop sets black again.
        paint.setColor(Color.WHITE);

        // Width of one day column. For example, 7 days give 420 / 7 = 60, and 5 days give 84.
        // dayCount must equal the number of flags set to 1, or the header labels and cells will
        // not line up with the vertical lines drawn at the end.
        float defWidth = 420/(float) dayCount;

        // x = 90 is the center of the time column, which runs from 50 to 130.
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);

        // Column index of the next header label that is shown. It advances only for days that are
        // on, so the columns pack left with no gaps.
        int startposition = 0;

        // Monday-first order. The body loop below has to use the same order, so that posLeft there
        // matches startposition here.
        if(dayOrder == 1) {
            if(day1OnOff == 1) {
                // The center of column n is 130 + n * defWidth + defWidth / 2. For example, with
                // defWidth 60, column 2 is centered at 280.
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 130 + startposition*defWidth + defWidth /2, 140, paint);
                startposition++;
            }
            if(day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 130 + startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }
            if(day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }

            if(day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }
            if(day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }
            if(day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }
            if(day7OnOff == 1) {
                // Last column in this order, so startposition is not advanced.
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
            }
        }
        else{
            // Sunday-first order. Sunday takes column 0 here, and the body's else branch matches
            // it.
            if(day7OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }
            if(day1OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }
            if(day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }
            if(day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 130+ startposition*defWidth+ defWidth /2,140, paint);
                startposition++;
            }
            if(day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }
            if(day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
                startposition++;
            }
            if(day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 130+ startposition*defWidth+ defWidth /2, 140, paint);
            }
        }

        // Height of one row within the 630 points between y 150 and 780. For example, 24 rows give
        // 26.25 each, so row 1 spans 150 to 176.25. When count is 0 the result is infinite, but
        // the loop does not run.
        float step = 630/(float) count;
        // k is 1-based. Row k spans from 150 + (k - 1) * step to 150 + k * step, and its entry is
        // at index k - 1.
        for (int k = 1; k <= count; k++) {
            // shift afternoon rows by 12 hours
            if(displayTimetype == 2) {
                // For each timeType, the row whose seq equals the lower bound (13, 26, 78, 52,
                // 156) has only its to-time shifted. Rows with seq strictly between that bound and
                // the upper one (25, 49, 145, 97, 289) have both ends shifted. The change is
                // written into the plannerTimeList1 entry itself, and it must happen before the
                // label for row k is drawn further down in the same iteration.
                if (timeType == 1) {
                    if (plannerTimeList1.get(k - 1).getSeq() == 13) {
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    } else if (plannerTimeList1.get(k - 1).getSeq() > 13 && plannerTimeList1.get(k - 1).getSeq() < 25) {
                        plannerTimeList1.get(k - 1).setFromTime(add12hour(plannerTimeList1.get(k - 1).getFromTime()));
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    }
                } else if (timeType == 2) {
                    if (plannerTimeList1.get(k - 1).getSeq() == 26) {
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    } else if (plannerTimeList1.get(k - 1).getSeq() > 26 && plannerTimeList1.get(k - 1).getSeq() < 49) {
                        plannerTimeList1.get(k - 1).setFromTime(add12hour(plannerTimeList1.get(k - 1).getFromTime()));
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    }
                } else if (timeType == 3) {
                    if (plannerTimeList1.get(k - 1).getSeq() == 78) {
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    } else if (plannerTimeList1.get(k - 1).getSeq() > 78 && plannerTimeList1.get(k - 1).getSeq() < 145) {
                        plannerTimeList1.get(k - 1).setFromTime(add12hour(plannerTimeList1.get(k - 1).getFromTime()));
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    }
                } else if (timeType == 4) {
                    if (plannerTimeList1.get(k - 1).getSeq() == 52) {
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    } else if (plannerTimeList1.get(k - 1).getSeq() > 52 && plannerTimeList1.get(k - 1).getSeq() < 97) {
                        plannerTimeList1.get(k - 1).setFromTime(add12hour(plannerTimeList1.get(k - 1).getFromTime()));
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    }
                } else if (timeType == 5) {
                    if (plannerTimeList1.get(k - 1).getSeq() == 156) {
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    } else if (plannerTimeList1.get(k - 1).getSeq() > 156 && plannerTimeList1.get(k - 1).getSeq() < 289) {
                        plannerTimeList1.get(k - 1).setFromTime(add12hour(plannerTimeList1.get(k - 1).getFromTime()));
                        plannerTimeList1.get(k - 1).setToTime(add12hour(plannerTimeList1.get(k - 1).getToTime()));
                    }
                }
            }
              // The size is set again on every iteration, because the item font size set later in
              // the loop would otherwise carry over into the next row's time label.
              paint.setTextSize(pdfTimeFontSize);
            // Types 1 and 2 give every row its own separator line and its own label.
            if (timeType == 1 || timeType == 2) {
                // Resets the color to black. The previous iteration may have left the paint set to
                // colorBackground or white.
                paint.setColor(Color.BLACK);
                canvas.drawLine(50, 150 + k * step, 130, 150 + k * step, paint);

                if (displayTimetype2 == 1) {
                    // The label is vertically centered in row k, with a small baseline nudge. For
                    // example, with step 26.25 and k = 1, y = 176.25 - 13.125 + 4 = 167.125.
                    canvas.drawText(plannerTimeList1.get(k - 1).getFromTime() + " ~ " + plannerTimeList1.get(k - 1).getToTime(), 90, 150 + k * step - step / 2 + 4, paint);
                }     else {
                    canvas.drawText(plannerTimeList1.get(k - 1).getFromTime(), 90, 150 + k * step - step / 2 + 4, paint);
                }
            }
            else if(timeType == 3){
                paint.setColor(Color.BLACK);

                // Type 3 labels groups of three rows. A line and label are drawn only on rows
                // whose seq is a multiple of 3. The lookback by index (k - 3) assumes that seq and
                // k advance together.
                if (plannerTimeList1.get(k - 1).getSeq() % 3 == 0) {
                    canvas.drawLine(50, 150 + k * step, 130, 150 + k * step, paint);
                    // For the first rows there is no entry three back, so the label starts at
                    // entry 0.
                    if(k < 3) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(k - 1).getToTime(), 90, 150 + k * step - step + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, 150 + k * step - step  + 2, paint);
                        }
                    } else {
                        if (displayTimetype2 == 1) {
                            // The group runs from entry k - 3 through entry k - 1. For example, at
                            // k = 6 it runs from entry 3 to entry 5.
                            canvas.drawText(plannerTimeList1.get(k - 1-2).getFromTime() + " ~ " + plannerTimeList1.get(k - 1).getToTime(), 90, 150 + k * step - step  + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(k - 1-2).getFromTime() , 90, 150 + k * step - step  + 2, paint);
                        }
                    }

                }
                else if( k == count) {
                    // Closes a trailing group that does not end on a multiple of 3. remain =
                    // (count % 3) - 1, clamped at 0. For example, count 11 gives remain 1, so the
                    // label spans entries 9 to 10. Count 10 gives remain 0, so it covers entry 9
                    // alone.
                    canvas.drawLine(50, 150 + k * step, 130, 150 + k * step, paint);
                    int remain = (count % 3) - 1;
                    if( remain < 0 ) remain = 0;
                    if (displayTimetype2 == 1) {
                        canvas.drawText(plannerTimeList1.get(k - 1-remain).getFromTime() + " ~ " + plannerTimeList1.get(count-1).getToTime(), 90, 150 + k * step  + 2, paint);
                    } else {
                        canvas.drawText(plannerTimeList1.get(k - 1-remain).getFromTime(), 90, 150 + k * step + 2, paint);
                    }
                }
            }else if(timeType == 4){
                paint.setColor(Color.BLACK);

                // Type 4 labels pairs of rows, on rows whose seq is even, starting from entry k -
                // 2.
                if (plannerTimeList1.get(k - 1).getSeq() % 2 == 0) {
                    canvas.drawLine(50, 150 + k * step, 130, 150 + k * step, paint);
                    if(k < 3) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(k - 1).getToTime(), 90, 150 + k * step - step + 3, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, 150 + k * step - step  + 3, paint);
                        }
                    } else {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(k - 1-1).getFromTime() + " ~ " + plannerTimeList1.get(k - 1).getToTime(), 90, 150 + k * step - step  + 3, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(k - 1-1).getFromTime() , 90, 150 + k * step - step  + 3, paint);
                        }
                    }

                }
                else if( k == count) {
                    canvas.drawLine(50, 150 + k * step, 130, 150 + k * step, paint);
                    // For example, count 9 gives remain 0, so the last label covers entry 8 only.
                    // An even count gives -1, which is clamped to 0.
                    int remain = (count % 2) - 1;
                    if( remain < 0 ) remain = 0;
                    if (displayTimetype2 == 1) {
                        canvas.drawText(plannerTimeList1.get(k - 1-remain).getFromTime() + " ~ " + plannerTimeList1.get(count-1).getToTime(), 90, 150 + k * step  + 3, paint);
                    } else {
                        canvas.drawText(plannerTimeList1.get(k - 1-remain).getFromTime(), 90, 150 + k * step + 3, paint);
                    }
                }
            }else if(timeType == 5){
                paint.setColor(Color.BLACK);

                // Type 5 labels groups of six rows, on rows whose seq is a multiple of 6. The
                // label is placed two rows above the group's last row.
                if (plannerTimeList1.get(k - 1).getSeq() % 6 == 0) {
                    canvas.drawLine(50, 150 + k * step, 130, 150 + k * step, paint);
                    if(k < 6) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(k - 1).getToTime(), 90, 150 + k * step - step * 2 + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, 150 + k * step - step * 2 + 2, paint);
                        }
                    } else {
                        if (displayTimetype2 == 1) {
                            // The group runs from entry k - 6 through entry k - 1. For example, at
                            // k = 12 it runs from entry 6 to entry 11.
                            canvas.drawText(plannerTimeList1.get(k - 1 - 5).getFromTime() + " ~ " + plannerTimeList1.get(k - 1).getToTime(), 90, 150 + k * step - step * 2 + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(k - 1 - 5).getFromTime(), 90, 150 + k * step - step * 2 + 2, paint);
                        }
                    }

                }
                else if( k == count) {
                    canvas.drawLine(50, 150 + k * step, 130, 150 + k * step, paint);
                    // For example, count 20 gives remain 20 % 6 - 1 = 1, so the last label spans
                    // entries 18 to 19.
                    int remain = (count % 6) - 1;
                    if( remain < 0 ) remain = 0;
                    if (displayTimetype2 == 1) {
                        // Unlike types 3 and 4, this trailing label sits one row higher, in line
                        // with the other type 5 labels.
                        canvas.drawText(plannerTimeList1.get(k - 1 - remain).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, 150 + k * step - step + 2, paint);
                    } else {
                        canvas.drawText(plannerTimeList1.get(k - 1 - remain).getFromTime() , 90, 150 + k * step - step + 2, paint);
                    }
                }
            }

            // The size for plan text. It stays in effect for all the day cells in this row.
            paint.setTextSize(pdfItemFontSize);

            // Column index of the cell being drawn. It advances once per day that is on, and so
            // tracks startposition in the header.
            int posLeft=0;
            if (dayOrder == 1) {        //월~일 순서
                //월요일
                if (day1OnOff == 1) {
                    // An empty slot gets only its bottom line, in the else branch. A filled slot
                    // is treated as part of a run of equal texts.
                    if(plannerTimeList1.get(k - 1).getPlanText() != null) {
                        // The fill below reaches down to row k + samecount, so this value is used
                        // as the number of further rows that share the run.
                        int samecount = sameTextCount(k-1, plannerTimeList1);
                        int pos = 1;
                        // Called with the entry's color before colorBackground is applied below.
                        // Keep this order.
                        setColor(plannerTimeList1.get(k - 1).getColor());
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            // The fill is drawn only on the first row of a run: at k = 1, or where
                            // the text differs from the row above. This way a run is painted once
                            // as a single block.
                            if (k == 1) {
                                // The block spans the full column width, from the top of row k to
                                // the bottom of row k + samecount. For example, with step 26.25, k
                                // = 1 and samecount = 2, it covers y 150 to 228.75.
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                // If the row above has null text, equals returns false, so this
                                // row starts a new run.
                                if (!plannerTimeList1.get(k - 1).getPlanText().equals(plannerTimeList1.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }
                        // Resets the color to black after the fill, for the borders and any text
                        // drawn next.
                        paint.setColor(Color.BLACK);
                        // The bottom border is drawn only where the next row's text differs, so a
                        // run shows no inner lines. A null next text counts as different.
                        if (k < count && !plannerTimeList1.get(k - 1).getPlanText().equals(plannerTimeList1.get(k).getPlanText())) {
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                        }
                        // The last row always gets its bottom border, because there is no next row
                        // to compare against.
                        if (k == count) {
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                        }
                        // There is no earlier row when k = 1, so "" is passed as the previous
                        // text.
                        if (k == 1) {
                            drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList1.get(k - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList1.get(k - 1).getPlanText(), plannerTimeList1.get(k - 2).getPlanText());
                        }
                    }
                    else{
                        paint.setColor(Color.BLACK);
                        // The bottom line of an empty slot spans one full column width.
                        canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                    }
                    // Advances for every day that is on, whether the slot was filled or empty, so
                    // the later days keep their columns.
                    posLeft++;
                }

                //화요일
                if (day2OnOff == 1) {
                    // Same cell logic as the Monday block above, reading plannerTimeList2.
                    if(plannerTimeList2.get(k - 1).getPlanText() != null){
                        int samecount = sameTextCount(k-1, plannerTimeList2);

                        int pos = 1;
                        setColor(plannerTimeList2.get(k - 1).getColor());
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList2.get(k - 1).getPlanText().equals(plannerTimeList2.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }
                            paint.setColor(Color.BLACK);
                            if (k < count && !plannerTimeList2.get(k - 1).getPlanText().equals(plannerTimeList2.get(k).getPlanText())) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == count) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == 1) {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList2.get(k - 1).getPlanText(), "");
                            } else {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList2.get(k - 1).getPlanText(), plannerTimeList2.get(k - 2).getPlanText());
                            }
                        }
                        else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                    }
                    posLeft++;
                }

                //수요일
                if (day3OnOff == 1) {
                    if(plannerTimeList3.get(k - 1).getPlanText() != null) {
                        int samecount = sameTextCount(k-1, plannerTimeList3);

                        int pos = 1;
                        setColor(plannerTimeList3.get(k - 1).getColor());
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList3.get(k - 1).getPlanText().equals(plannerTimeList3.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }

                            paint.setColor(Color.BLACK);
                            if (k < count && !plannerTimeList3.get(k - 1).getPlanText().equals(plannerTimeList3.get(k).getPlanText())) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == count) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == 1) {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList3.get(k - 1).getPlanText(), "");
                            } else {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList3.get(k - 1).getPlanText(), plannerTimeList3.get(k - 2).getPlanText());
                            }
                        }
                        else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                    }
                    posLeft++;
                }
                //목요일
                if (day4OnOff == 1) {
                    if(plannerTimeList4.get(k - 1).getPlanText() != null){
                        int samecount = sameTextCount(k-1, plannerTimeList4);

                        int pos = 1;
                        setColor(plannerTimeList4.get(k - 1).getColor());
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList4.get(k - 1).getPlanText().equals(plannerTimeList4.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }
                            paint.setColor(Color.BLACK);
                            if (k < count && !plannerTimeList4.get(k - 1).getPlanText().equals(plannerTimeList4.get(k).getPlanText())) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == count) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == 1) {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList4.get(k - 1).getPlanText(), "");
                            } else {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList4.get(k - 1).getPlanText(), plannerTimeList4.get(k - 2).getPlanText());
                            }
                        }
                        else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                    }
                    posLeft++;
                }
                //금요일
                if (day5OnOff == 1) {
                    if(plannerTimeList5.get(k - 1).getPlanText() != null){
                        int samecount = sameTextCount(k-1, plannerTimeList5);

                        int pos = 1;
                        setColor(plannerTimeList5.get(k - 1).getColor());
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList5.get(k - 1).getPlanText().equals(plannerTimeList5.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }

                            paint.setColor(Color.BLACK);
                            if (k < count && !plannerTimeList5.get(k - 1).getPlanText().equals(plannerTimeList5.get(k).getPlanText())) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == count) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == 1) {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList5.get(k - 1).getPlanText(), "");
                            } else {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList5.get(k - 1).getPlanText(), plannerTimeList5.get(k - 2).getPlanText());
                            }
                        }
                        else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                    }
                    posLeft++;
                }
                //토요일
                if (day6OnOff == 1) {
                    if(plannerTimeList6.get(k - 1).getPlanText() != null){
                        int samecount = sameTextCount(k-1, plannerTimeList6);

                        int pos = 1;
                        setColor(plannerTimeList6.get(k - 1).getColor());
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList6.get(k - 1).getPlanText().equals(plannerTimeList6.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }
                            paint.setColor(Color.BLACK);
                            if (k < count && !plannerTimeList6.get(k - 1).getPlanText().equals(plannerTimeList6.get(k).getPlanText())) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == count) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == 1) {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList6.get(k - 1).getPlanText(), "");
                            } else {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList6.get(k - 1).getPlanText(), plannerTimeList6.get(k - 2).getPlanText());
                            }
                        }
                        else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                    }
                    posLeft++;
                }
                //일요일
                if (day7OnOff == 1) {
                    // Sunday is the last column in this order.
                    if(plannerTimeList7.get(k - 1).getPlanText() != null){
                        int samecount = sameTextCount(k-1, plannerTimeList7);

                        int pos = 1;
                        setColor(plannerTimeList7.get(k - 1).getColor());
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList7.get(k - 1).getPlanText().equals(plannerTimeList7.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }
                            paint.setColor(Color.BLACK);
                            if (k < count && !plannerTimeList7.get(k - 1).getPlanText().equals(plannerTimeList7.get(k).getPlanText())) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == count) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == 1) {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList7.get(k - 1).getPlanText(), "");
                            } else {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList7.get(k - 1).getPlanText(), plannerTimeList7.get(k - 2).getPlanText());
                            }
                        }
                        else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                    }
                    posLeft++;
                }
            }
            else   {                                                         // PDF 출력  일 -- 토
                //일요일
                if (day7OnOff == 1)  {
                    // Sunday takes column 0 in this order, matching the header drawn in the
                    // dayOrder else branch.
                    if(plannerTimeList7.get(k - 1).getPlanText() != null){
                        int samecount = sameTextCount(k-1, plannerTimeList7);

                        int pos = 1;
                        setColor(plannerTimeList7.get(k - 1).getColor());
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList7.get(k - 1).getPlanText().equals(plannerTimeList7.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }
                                paint.setColor(Color.BLACK);
                                if (k < count && !plannerTimeList7.get(k - 1).getPlanText().equals(plannerTimeList7.get(k).getPlanText())) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == count) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == 1) {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList7.get(k - 1).getPlanText(), "");
                                } else {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList7.get(k - 1).getPlanText(), plannerTimeList7.get(k - 2).getPlanText());
                                }

                            }
                            else{
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                        }
                        posLeft++;
                    }

                //월요일
                if (day1OnOff == 1) {
                    // Monday follows Sunday here, so posLeft is already 1 if Sunday is on.
                    if(plannerTimeList1.get(k - 1).getPlanText() != null){
                        int samecount = sameTextCount(k-1, plannerTimeList1);

                        int pos = 1;
                        setColor(plannerTimeList1.get(k - 1).getColor());
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList1.get(k - 1).getPlanText().equals(plannerTimeList1.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if (k < count && !plannerTimeList1.get(k - 1).getPlanText().equals(plannerTimeList1.get(k).getPlanText())) {
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                        }
                        if (k == count) {
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                        }
                        if (k == 1) {
                            drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList1.get(k - 1).getPlanText(), "");
                        } else {
                            drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList1.get(k - 1).getPlanText(), plannerTimeList1.get(k - 2).getPlanText());
                        }

                    }
                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                    }
                    posLeft++;
                }

                //화요일
                if (day2OnOff == 1) {
                    if(plannerTimeList2.get(k - 1).getPlanText() != null) {
                        int samecount = sameTextCount(k-1, plannerTimeList2);

                        int pos = 1;
                        setColor(plannerTimeList2.get(k - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList2.get(k - 1).getPlanText().equals(plannerTimeList2.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }

                                paint.setColor(Color.BLACK);
                                if (k < count && !plannerTimeList2.get(k - 1).getPlanText().equals(plannerTimeList2.get(k).getPlanText())) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == count) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == 1) {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList2.get(k - 1).getPlanText(), "");
                                } else {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList2.get(k - 1).getPlanText(), plannerTimeList2.get(k - 2).getPlanText());
                                }
                            } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                        }
                        posLeft++;
                    }

                //수요일
                if (day3OnOff == 1) {
                    if(plannerTimeList3.get(k - 1).getPlanText() != null) {
                        int samecount = sameTextCount(k-1, plannerTimeList3);

                        int pos = 1;
                        setColor(plannerTimeList3.get(k - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList3.get(k - 1).getPlanText().equals(plannerTimeList3.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }

                                paint.setColor(Color.BLACK);
                                if (k < count && !plannerTimeList3.get(k - 1).getPlanText().equals(plannerTimeList3.get(k).getPlanText())) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == count) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == 1) {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList3.get(k - 1).getPlanText(), "");
                                } else {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList3.get(k - 1).getPlanText(), plannerTimeList3.get(k - 2).getPlanText());
                                }
                            } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                        }
                        posLeft++;
                    }
                //목요일
                if (day4OnOff == 1) {
                    if(plannerTimeList4.get(k - 1).getPlanText() != null) {
                        int samecount = sameTextCount(k-1, plannerTimeList4);

                        int pos = 1;
                        setColor(plannerTimeList4.get(k - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList4.get(k - 1).getPlanText().equals(plannerTimeList4.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }

                            paint.setColor(Color.BLACK);
                            if (k < count && !plannerTimeList4.get(k - 1).getPlanText().equals(plannerTimeList4.get(k).getPlanText())) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == count) {
                                canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                            }
                            if (k == 1) {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList4.get(k - 1).getPlanText(), "");
                            } else {
                                drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList4.get(k - 1).getPlanText(), plannerTimeList4.get(k - 2).getPlanText());
                            }
                        } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                        }
                        posLeft++;
                    }
                //금요일
                if (day5OnOff == 1) {
                    if(plannerTimeList5.get(k - 1).getPlanText() != null) {
                        int samecount = sameTextCount(k-1, plannerTimeList5);

                        int pos = 1;
                        setColor(plannerTimeList5.get(k - 1).getColor());
                        if (booleanCheckeds2[3]) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList5.get(k - 1).getPlanText().equals(plannerTimeList5.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }
                                paint.setColor(Color.BLACK);
                                if (k < count && !plannerTimeList5.get(k - 1).getPlanText().equals(plannerTimeList5.get(k).getPlanText())) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == count) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == 1) {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList5.get(k - 1).getPlanText(), "");
                                } else {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList5.get(k - 1).getPlanText(), plannerTimeList5.get(k - 2).getPlanText());
                                }
                            } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                        }
                        posLeft++;
                    }
                //토요일
                if (day6OnOff == 1) {
                    if(plannerTimeList6.get(k - 1).getPlanText() != null){
                        int samecount = sameTextCount(k-1, plannerTimeList6);

                        int pos = 1;
                        setColor(plannerTimeList6.get(k - 1).getColor());
                        if (booleanCheckeds2[3] == true) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            if (k == 1) {
                                RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                canvas.drawRect(grayRect, paint);
                            } else {
                                if (!plannerTimeList6.get(k - 1).getPlanText().equals(plannerTimeList6.get(k - 2).getPlanText())) {
                                    RectF grayRect = new RectF(130 + posLeft * defWidth, 150 + step * (k - 1), 130 + (posLeft + pos) * defWidth, 150 + step * (k + samecount));
                                    canvas.drawRect(grayRect, paint);
                                }
                            }
                        }

                                paint.setColor(Color.BLACK);
                                if (k < count && !plannerTimeList6.get(k - 1).getPlanText().equals(plannerTimeList6.get(k).getPlanText())) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == count) {
                                    canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + pos) * defWidth, 150 + step * k, paint);
                                }
                                if (k == 1) {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList6.get(k - 1).getPlanText(), "");
                                } else {
                                    drawTextPaint(k, pos, posLeft, defWidth, step, samecount, pdfItemFontSize, plannerTimeList6.get(k - 1).getPlanText(), plannerTimeList6.get(k - 2).getPlanText());
                                }
                            } else {
                            paint.setColor(Color.BLACK);
                            canvas.drawLine(130 + posLeft * defWidth, 150 + step * k, 130 + (posLeft + 1) * defWidth, 150 + step * k, paint);
                        }
                        posLeft++;
                    }
                }
            }

        // The vertical grid lines are drawn after all the cell fills so that they stay visible on
        // top of them.
        paint.setColor(Color.BLACK);
        // Outer left edge and the right edge of the time column, running from the top of the
        // header band down to y = 780.
        canvas.drawLine(50,120,50,780,paint);
        canvas.drawLine(130,120, 130,780, paint);
        // One line at the right edge of each day column. The last one lands at 130 + 420 = 550.
        // For example, with 5 days the lines are at 214, 298, 382, 466 and 550.
        for(i=1;i<=dayCount; i++){
            canvas.drawLine(130+i*defWidth,120, 130+i*defWidth,780,paint);
        }
        // Closes the page. Nothing more can be drawn on this canvas, and the next page may start
        // only after this call.
        document.finishPage(page);
    }

}
