package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.appcompat.app.AppCompatActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PDFActivityCalendar_bak_20220429 extends AppCompatActivity {

    DataAdapterCalendar dbAdapter;

    Calendar calendar;
    int year, day, day1, day2, day3, day4, day5, day6, day7;
    int year1, year2, year3, year4, year5, year6, year7;
    int dayOrder;

    List<CalendarDay> calendarSelectedDayList1;

    int plannerID;
    Planner planner;
    public List<PlannerTimeCalendar> plannerTimeList_temp;  //PlannerTime List
    int count;
    int toPosition; //index of the item whose toTime is used

    Boolean booleanCheckeds2[];
    int colorBackground, colorText;
    Typeface mfont;

    Paint paint;
    PdfDocument document;
    Canvas canvas;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;

    int pdfDateFontsize, pdfHeaderFontSize, pdfMemoFontsize, pdfTitleFontSize, pdfItemFontSize, pdfTimeFontSize;

    public List<PlannerTimeCalendar> plannerTimeList; //PDF PRINT용 PlannerTime List

    int pdfCount;  //pdf page index

    /**
     * Fills year1..year7 and day1..day7 from the first selected day. Index 1 is always a Monday
     * and index 7 always a Sunday. calendarSelectedDayList1 must hold at least one day.
     */
    private void setSelectedWeekDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendarSelectedDayList1.get(0).getYear(), calendarSelectedDayList1.get(0).getMonth(), calendarSelectedDayList1.get(0).getDay());
        year = calendar.get(Calendar.YEAR);
        day = calendar.get(Calendar.DAY_OF_YEAR);
        int dayofweek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOrder == 1) {    //월요일 시작
            if (dayofweek == 1) {
                // Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so a Sunday steps
                // back six days to the Monday before it, and the week runs Monday through Sunday.
                calendar.set(Calendar.DAY_OF_YEAR, day - dayofweek-5);
                year1 = calendar.get(Calendar.YEAR);
                day1 = calendar.get(Calendar.DAY_OF_YEAR);
            } else {
                // Other days step back to the Monday of their week. For example, a Wednesday (4)
                // on day 100 gives 100 - 4 + 2 = 98.
                calendar.set(Calendar.DAY_OF_YEAR, day - dayofweek+2);
                year1 = calendar.get(Calendar.YEAR);
                day1 = calendar.get(Calendar.DAY_OF_YEAR);
            }

            // Calendar is lenient by default, so stepping past the last day of the year, or below
            // 1, rolls into the adjacent year. That is why each year is read back together with
            // its day.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year2 = calendar.get(Calendar.YEAR);
            day2 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year3 = calendar.get(Calendar.YEAR);
            day3 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year4 = calendar.get(Calendar.YEAR);
            day4 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year5 = calendar.get(Calendar.YEAR);
            day5 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year6 = calendar.get(Calendar.YEAR);
            day6 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year7 = calendar.get(Calendar.YEAR);
            day7 = calendar.get(Calendar.DAY_OF_YEAR);

        } else {                //일요일 시작
            // Moves to the Sunday of the selected week and stores it as day7. day1 to day6 then
            // hold the Monday to Saturday after it, so index 7 is always a Sunday whichever order
            // is chosen.
            calendar.set(Calendar.DAY_OF_YEAR, day - dayofweek+1);
            year7 = calendar.get(Calendar.YEAR);
            day7 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year1 = calendar.get(Calendar.YEAR);
            day1 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year2 = calendar.get(Calendar.YEAR);
            day2 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year3 = calendar.get(Calendar.YEAR);
            day3 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year4 = calendar.get(Calendar.YEAR);
            day4 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year5 = calendar.get(Calendar.YEAR);
            day5 = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            year6 = calendar.get(Calendar.YEAR);
            day6 = calendar.get(Calendar.DAY_OF_YEAR);
        }
    }

    /**
     * Returns one entry per master slot, in master order, carrying that slot's seq, am/pm and
     * times. Color, text, remark and done flag come from the stored entry with the same seq. If
     * several stored entries match, the last one wins. Unmatched slots keep the defaults of a new
     * PlannerTimeCalendar.
     */
    private List buildPlanData(int wpPlannerID, int year, int day, List<PlannerMaster> tempPlannerMasterList) {
        int size1 = tempPlannerMasterList.size();

        List<PlannerTimeCalendar> PlannerTimeList = new ArrayList<PlannerTimeCalendar>();
        PlannerTimeCalendar onePlannerTime;

        List<PlannerTimeCalendar> onePlannerTimelist = dbAdapter.getPlannerTimeList(wpPlannerID, year, day, planner.getFromTime(), planner.getToTime());
        int size2 = onePlannerTimelist.size();

        for (int y = 0; y < size1; y++) {
            onePlannerTime = new PlannerTimeCalendar();
            onePlannerTime.setPlannerID(wpPlannerID);
            onePlannerTime.setYear(year);
            onePlannerTime.setDay(day);
            onePlannerTime.setSeq(tempPlannerMasterList.get(y).getSeq());
            onePlannerTime.setAmpm(tempPlannerMasterList.get(y).getAmpm());
            onePlannerTime.setFromTime(tempPlannerMasterList.get(y).getFromTime());
            onePlannerTime.setToTime(tempPlannerMasterList.get(y).getToTime());
            for (int z = 0; z < size2; z++) {
                if (tempPlannerMasterList.get(y).getSeq() == onePlannerTimelist.get(z).getSeq()) {
                    onePlannerTime.setColor(onePlannerTimelist.get(z).getColor());
                    onePlannerTime.setPlanText(onePlannerTimelist.get(z).getPlanText());
                    onePlannerTime.setRemark(onePlannerTimelist.get(z).getRemark());
                    onePlannerTime.setDoneFlag(onePlannerTimelist.get(z).getDoneFlag());
                }
            }
            PlannerTimeList.add(onePlannerTime);
        }
        return PlannerTimeList;
    }

    /**
     * Draws planText wrapped to columnSize in 1-based row rowTime, spanning mergeFlag extra rows.
     * The origin is x 135 (130 when centred) and y 150. A text equal to befPlanText is drawn only
     * on row 1, so a text repeated in the following rows prints once.
     */
    private void drawTextPaint(int rowTime, int textAlign, int columnPo, float columnSize, float rowSize, int mergeFlag, int textSize, String planText, String befPlanText) {
        TextPaint myTextPaint = new TextPaint();

        if (textAlign == 0) {
            myTextPaint.setTextAlign(Paint.Align.LEFT);
        } else if (textAlign == 1) {
            myTextPaint.setTextAlign(Paint.Align.CENTER);
        }
        myTextPaint.setAntiAlias(true);
        myTextPaint.setTypeface(mfont);
        myTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (booleanCheckeds2[3]) {
            myTextPaint.setColor(colorText);
        } else {
            myTextPaint.setColor(Color.BLACK);
        }

        // Both branches set the same size; mergeFlag only affects the vertical span.
        if (mergeFlag == 0) {
            myTextPaint.setTextSize(textSize);
        } else {
            myTextPaint.setTextSize(textSize);
        }

        StaticLayout myStaticLayout = new StaticLayout(planText, myTextPaint, (int) columnSize, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        canvas.save();

        // yy1 is the top of the first row and yy2 the bottom of the last merged row. For rowTime
        // 3, mergeFlag 1 and rowSize 20, this gives 40 to 80, a centre of 60 and a height of 40.
        float yy1 = (rowTime - 1) * rowSize;
        float yy2 = (rowTime + mergeFlag) * rowSize;
        float re_yy = (yy1 + yy2) / 2;
        float re_rowSize = yy2 - yy1;
        int linecount1 = myStaticLayout.getLineCount();
        // The height of the lines beyond the first. A single line gives 0 and skips the lift
        // below.
        float linecount2 = (linecount1 - 1) * textSize;

        // vertical offset: the row size for very small rows, otherwise half the text size
        float offset = rowSize;
        if (re_rowSize >= 5) {
            // textSize is an int, so halving it truncates: 11 gives 5.
            offset = textSize / 2;
        }

        float re_rowSize1 = 0;
        if (linecount2 != 0) {
            if (re_rowSize / 2 < linecount2) {
                // Multi-line text is lifted by its extra height, capped at half the span height.
                re_rowSize1 = re_rowSize / 2 - offset;
            } else {
                re_rowSize1 = linecount2 - offset;
            }
        }
        float columnsize = columnSize / 2;
        if (textAlign == 0) {
            if (rowTime == 1) {
                canvas.translate(135 + columnSize * (columnPo), re_yy + 150 - offset - re_rowSize1);
                myStaticLayout.draw(canvas);
            } else if (!planText.equals(befPlanText)) {
                canvas.translate(135 + columnSize * (columnPo), re_yy + 150 - offset - re_rowSize1);
                myStaticLayout.draw(canvas);
            }
        } else if (textAlign == 1) {
            //textAlign center
            if (rowTime == 1) {
                // With Paint.Align.CENTER each line is centred on its x, so half the column width
                // is added to put that x at the middle of the column.
                canvas.translate(130 + columnSize * (columnPo) + columnsize, re_yy + 150 - offset - re_rowSize1);
                myStaticLayout.draw(canvas);
            } else if (!planText.equals(befPlanText)) {
                canvas.translate(130 + columnSize * (columnPo) + columnsize, re_yy + 150 - offset - re_rowSize1);
                myStaticLayout.draw(canvas);
            }
        }

        canvas.restore();
    }

    /**
     * Draws planText at the absolute origin xGap, yGap, wrapped to columnSize with 0.9 line
     * spacing. textAlign 1 places it near the top of row rowTime; any other value places it half a
     * row below the row top.
     */
    private void drawTextPaint2(int textAlign, int rowTime, int xGap, int yGap, float columnSize, float rowSize, int textSize, String planText, String befPlanText) {
        float emptY = 0f;
        TextPaint myTextPaint = new TextPaint();

        myTextPaint.setTextAlign(Paint.Align.LEFT);
        myTextPaint.setAntiAlias(true);
        myTextPaint.setTypeface(mfont);
        myTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (booleanCheckeds2[3]) {
            myTextPaint.setColor(colorText);
        } else {
            myTextPaint.setColor(Color.BLACK);
        }

        myTextPaint.setTextSize(textSize);

        StaticLayout myStaticLayout = new StaticLayout(planText, myTextPaint, (int) columnSize, Layout.Alignment.ALIGN_NORMAL, 0.9f, 0, false);
        canvas.save();

        float yy1 = (rowTime - 1) * rowSize;
        int linecount1 = myStaticLayout.getLineCount();
        float linecount2 = (linecount1 - 1) * textSize;
        // Overwrites the value just computed: one textSize for wrapped text, 1.2 times textSize
        // for a single line.
        linecount2 = (linecount2 != 0 ? 1.0f : 1.2f) * textSize;

        // Shrinks the drop for larger fonts; sizes of 10 and below are unchanged. A single line at
        // size 12 gives 14.4 - 6 = 8.4.
        if (textSize > 10 && textSize < 15) {
            linecount2 = linecount2 - textSize * 0.5f;
        } else if (textSize >= 15 && textSize < 18) {
            linecount2 = linecount2 - textSize * 0.75f;
        } else if (textSize >= 18){
            linecount2 = linecount2 - textSize * 0.95f;
        }

        if (textAlign == 1) {
            canvas.translate(xGap, yGap + yy1 + linecount2);
            myStaticLayout.draw(canvas);
        } else {
            canvas.translate(xGap, yGap + rowSize/2 + yy1 + emptY);
            myStaticLayout.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * Counts how many entries directly after index space repeat its planText, stopping at the
     * first different one. Texts A, A, A, B with space 0 give 2. A null planText, or space at or
     * past the last index, gives 0.
     */
    private int sameTextCount(int space, List<PlannerTimeCalendar> plannerTimeListTemp) {
        int plannerTimeListSize = plannerTimeListTemp.size();
        int sameCount = 0;

        // i stops at size - space - 1, so space + i stays within the list.
        for (int i=1; i<(plannerTimeListSize-space); i++) {
            String planText = plannerTimeListTemp.get(space).getPlanText();
            if (plannerTimeListTemp.get(space).getPlanText()!= null) {
                if (plannerTimeListTemp.get(space).getPlanText().equals(plannerTimeListTemp.get(space + i).getPlanText())) {
                    sameCount++;
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        return sameCount;
    }

    private void buildWeekPdfPage2() {
        setSelectedWeekDate();

        // The page is 840 by 600 points in landscape, numbered by pdfCount. document and paint
        // must already exist.
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // Called before anything else is drawn, so all later content lands on top of what it
        // paints.
        printWatermark2();

        //title
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);   // 계단현상 없애기
        paint.setTextAlign(Paint.Align.CENTER); // 제일 중요하다. 중심을 맞추어주기 때문에, 가운데에 있는 부분은 한개면 된다.

        // booleanCheckeds2 switches parts of the page on and off: index 1 the title, index 2 the
        // print date, index 3 coloured entries.
        if (booleanCheckeds2[2]) {
            // Today's date in the default locale, right-aligned to end at x 810.
            SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy. MM. dd.");
            Date time = new Date();
            String time1 = sdfNow.format(time);
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + time1, 810, 30, paint);
        }

        // The title is centred on x 420, half the 840-point width. The underline from 250 to 590
        // is symmetric about it.
        paint.setTextAlign(Paint.Align.CENTER);

        //title underline
        canvas.drawLine(250, 75, 590, 75, paint);

        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);  //title font size
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);  //title
        }

        // The lines at 90/115 and 335/360 bound the two header bands, and the line at 580 closes
        // the grid.
        canvas.drawLine(50, 90, 790, 90, paint);
        canvas.drawLine(50, 115, 790, 115, paint);

        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 335, 790, 335, paint);
        canvas.drawLine(50, 360, 790, 360, paint);
        canvas.drawLine(50, 580, 790, 580, paint);
        paint.setColor(Color.BLACK);
        // Dividers at 240, 430 and 620 split the 50 to 790 width into four 190-point columns.
        canvas.drawLine(240, 90, 240, 580, paint);
        canvas.drawLine(430, 90, 430, 580, paint);
        canvas.drawLine(620, 90, 620, 580, paint);

        paint.setTextSize(pdfHeaderFontSize);  //header font size
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);

        if (dayOrder == 1) {
           canvas.drawText(getResources().getString(R.string.multi_day_mon), 60, 107, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_tue), 250, 107, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_wed), 440, 107, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_thu), 640, 107, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_fri), 60, 352, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_sat), 250, 352, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_sun), 440, 352, paint);  //header
        } else {
           canvas.drawText(getResources().getString(R.string.multi_day_sun), 60, 107, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_mon), 250, 107, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_tue), 440, 107, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_wed), 640, 107, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_thu), 60, 352, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_fri), 250, 352, paint);  //header
           canvas.drawText(getResources().getString(R.string.multi_day_sat), 440, 352, paint);  //header
        }

        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint);  //memo

        paint.setColor(Color.BLACK);

        int xGap=0, yGap=0;

            // Maps the seven days onto a 4 by 2 grid of 190-point cells. The top row uses yGap 95
            // and the bottom row 340. The bottom-right cell is kept for the memo.
            for (int i=1; i<8; i++) {
                if (i==1) {
                    xGap=0; yGap=95;
                } else if ((i==2)) {
                    xGap=190; yGap=95;
                } else if (i==3) {
                    xGap=380;yGap=95;
                } else if (i==4) {
                    xGap=570; yGap=95;
                } else if (i==5) {
                    xGap=0;yGap=340;
                } else if (i==6) {
                    xGap=190;yGap=340;
                } else if (i==7) {
                    xGap=380;yGap=340;
                }
                // The i-th cell asks for day-of-year day1 + i - 1 under year1, so cell 1 is day1
                // and cell 7 is day1 + 6.
                plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, year1, (day1-1)+i, planner.getFromTime(), planner.getToTime());
                count = (int) plannerTimeList_temp.size();
                plannerTimeList = new ArrayList<PlannerTimeCalendar>();
                for (int g=0; g<count; g++) {
                    // The end time is copied from the item at toPosition before duplicates are
                    // filtered out, so an entry that is kept shows that item's end time rather
                    // than its own.
                    toPosition = getToTime(g);
                    plannerTimeList_temp.get(g).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
                    plannerTimeList_temp.get(g).setPlanText(checkTextLength(plannerTimeList_temp.get(g).getPlanText(), 14));
                    plannerTimeList_temp.get(g).setRemark(checkTextLength(plannerTimeList_temp.get(g).getRemark(), 14));
                    if (checkSameText(g) != 1) {  // 1 : 같은 아이템이 있는 경우에는 리스트에 넣지 않는다.
                        plannerTimeList.add(plannerTimeList_temp.get(g));
                    }
                }
                count = (int) plannerTimeList.size();
                paint.setTextSize(pdfItemFontSize - 1);
                paint.setColor(Color.BLACK);
                for (int a=1; a<count+1; a++) {
                    //borderRect------------------------------------------------------------------------------------------------------------------------------
                    setColor(plannerTimeList.get(a-1).getColor());
                    if (booleanCheckeds2[3]) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground);// 1. 현재 페인트에 다른 색상을 설정
                        RectF rect1;
                        // Each cell has two sub-columns of seven 30-point rows. Entries 1 to 7
                        // fill the left one and entries 8 to 14 the right one, 90 points further
                        // in. Entry 8 lands on row 8 - 7 = 1.
                        if (a < 8) {
                            rect1 = new RectF(xGap+55, yGap-7+a*30, xGap + 55 + 90 - 3, yGap-7+(a+1)*30 -1);
                        } else {
                            rect1 = new RectF(xGap+90+55, yGap-7+(a-7)*30, xGap + 55 + 90 + 90, yGap-7+(a+1-7)*30 -1);
                        }
                        canvas.drawRect(rect1, paint); // 2. 설정한 페인트로 drawColor 실행
                    }

                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if (booleanCheckeds2[3]) {
                        paint.setColor(colorText);// 1. 현재 페인트에 다른 색상을 설정
                    } else {
                        paint.setColor(Color.BLACK);// 1. 현재 페인트에 다른 색상을 설정
                    }
                    paint.setTextSize(pdfTimeFontSize - 2);
                    //time--------------------------------------------------------------------------------------------------------------------
                    paint.setStyle(Paint.Style.FILL);
                    paint.setTextAlign(Paint.Align.LEFT);
                    if (a < 8) {
                        // Baselines step 30 points per row. With yGap 95 the first time sits at
                        // 125 and the seventh at 305, with its memo at 325, inside the body that
                        // ends at 335. In the bottom row the matching values are 370, 550 and 570,
                        // inside 580.
                        canvas.drawText(plannerTimeList.get(a-1).getAmpm() + " " +plannerTimeList.get(a-1).getFromTime() + " ~ "
                                + plannerTimeList.get(a-1).getToTime(), xGap + 60, (yGap) + a*30, paint);    //time
                    } else {
                        canvas.drawText(plannerTimeList.get(a-1).getAmpm() + " " +plannerTimeList.get(a-1).getFromTime() + " ~ "
                                + plannerTimeList.get(a-1).getToTime(), xGap + 60+90, (yGap) + (a-7)*30, paint);    //time
                    }

                    //planText
                    if (plannerTimeList.get(a-1).getPlanText() != null) {
                        paint.setTextSize(pdfItemFontSize - 1);
                        if (a < 8) {
                            canvas.drawText(plannerTimeList.get(a - 1).getPlanText(), xGap + 65, (yGap + 10) + a * 30, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(a - 1).getPlanText(), xGap + 65+90, (yGap + 10) + (a-7) * 30, paint);
                        }
                    }

                    //memo
                    if (plannerTimeList.get(a-1).getRemark() != null && i<8) {
                        paint.setTextSize(pdfMemoFontsize - 2);
                        if (a < 8) {
                            canvas.drawText(plannerTimeList.get(a - 1).getRemark(), xGap + 65, (yGap + 20) + a * 30, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(a - 1).getRemark(), xGap + 65+90, (yGap + 20) + (a-7) * 30, paint);
                        }
                    }
                }
            }
        document.finishPage(page);
    }
    //week pdf text - 2 end ---------------------------------
}
