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

public class PDFActivityCalendar_bak_20220429 extends AppCompatActivity {

    public List<PlannerMaster> plannerMasterList;
    Planner planner;
    int timeType = 1;

    public List<PlannerTimeCalendar> plannerTimeList;
    DataAdapterCalendar dbAdapter;
    Boolean[] booleanCheckeds2;
    int count;
    int pdfCount;
    int pdfHeaderFontSize;
    int pdfItemFontSize;
    int pdfTitleFontSize;
    int pdfTimeFontSize;
    int pdfDateFontsize;
    int pdfMemoFontsize;
    PdfDocument document;
    Canvas canvas;
    Paint paint;
    Typeface mfont;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    int colorText;
    int colorBackground;
    int plannerID;
    Calendar calendar;
    int displayTimetype;
    int displayTimetype2;

    /**
     * Draws one 600x840 PDF page for the given year and day of year. pdfCount is used as the page
     * number. The method reuses the shared paint, canvas and page fields, so callers must not have
     * another page open.
     */
    private void buildDayPdfPageType1(int year, int day){
        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType,planner.getFromTime(),planner.getToTime());
        plannerTimeList = buildPlanData(plannerID, year, day, plannerMasterList);

        count = plannerMasterList.size();
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();
        // The watermark is drawn first, so everything after it paints over it.
        printWatermark();

        // 페인트
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // 문서에 날짜삽입
        if (booleanCheckeds2[2]) {
            String date = "";
            String weekDayName = "";
            // YEAR is set before DAY_OF_YEAR, so the day is counted within the requested year. A
            // lenient Calendar rolls a day past the year's end into the next year.
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DAY_OF_YEAR, day);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy. MM. dd");
            date = simpleDateFormat.format(calendar.getTime());
            // Calendar numbers the days 1 for Sunday through 7 for Saturday.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            switch (dayOfWeek) {
                case 1:
                    weekDayName = getResources().getString(R.string.multi_day_sun);
                    break;
                case 2:
                    weekDayName = getResources().getString(R.string.multi_day_mon);
                    break;
                case 3:
                    weekDayName = getResources().getString(R.string.multi_day_tue);
                    break;
                case 4:
                    weekDayName = getResources().getString(R.string.multi_day_wed);
                    break;
                case 5:
                    weekDayName = getResources().getString(R.string.multi_day_thu);
                    break;
                case 6:
                    weekDayName = getResources().getString(R.string.multi_day_fri);
                    break;
                case 7:
                    weekDayName = getResources().getString(R.string.multi_day_sat);
                    break;
            }
            paint.setTextSize(pdfDateFontsize);
            // The date is right-aligned to end at x=570, near the page's right edge.
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + date + ", " + weekDayName, 570, 30, paint);
        }
        // Alignment is restored to centre after the right-aligned date, because the title and
        // header labels depend on it.
        paint.setTextAlign(Paint.Align.CENTER);

        //1. 제목 라인선
        canvas.drawLine(150,100,450,100, paint);
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            // The title is centred on the page at x=300, just above the line at y=100.
            canvas.drawText(planner.getPlannerName(),600/2,85,paint);
        }
        //2. 첫번째 테이블 -- 첫번째 줄
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        // A grey header band spans y 120 to 150, and rows start at its bottom edge.
        Rect rect = new Rect(50,120,550,150);
        canvas.drawRect(rect, paint);
        paint.setColor(Color.BLACK);
        canvas.drawLine(50,120,550,120,paint);
        canvas.drawLine(50,150,550,150,paint);
        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);
        // Labels sit at the centres of the columns bordered below. Time is at 90 (50 to 130), plan
        // at 220 (130 to 310), memo at 400 (310 to 490), and done at 520 (490 to 550).
        canvas.drawText(getResources().getString(R.string.multi_time),90,140,paint);
        canvas.drawText(getResources().getString(R.string.multi_planText),220,140,paint);
        canvas.drawText(getResources().getString(R.string.multi_memo),400,140,paint);
        canvas.drawText(getResources().getString(R.string.multi_done),1040/2,140,paint);

        // Rows share the 630 units between y=150 and y=780. With 24 rows each row is 26.25 units
        // high. With a count of 0 the loop draws no rows, and only the header and the column
        // borders appear.
        float spaceSize = (780-150)/(float)count;
        paint.setTextSize(pdfItemFontSize);
        for (int i = 1; i <= count; i++) {
            // This rewrites times inside plannerTimeList, so later reads in this and later
            // iterations see the changed values. The grouped time labels below read earlier rows,
            // and those rows were already rewritten on their own iterations. Moving this block
            // after the labels would mix old and new times.
            if (displayTimetype == 2) {
                switch (timeType) {
                    case 1:
                        // In each timeType the first listed seq changes only its toTime. The seqs
                        // after it, up to the upper bound, change both ends. Here seq 13 changes
                        // toTime only, and seqs 14 to 24 change both.
                        if (plannerTimeList.get(i-1).getSeq() == 13) {
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        } else if (plannerTimeList.get(i-1).getSeq() > 13 && plannerTimeList.get(i-1).getSeq() < 25) {
                            plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        break;
                    case 2:
                        if (plannerTimeList.get(i-1).getSeq() == 26) {
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        } else if (plannerTimeList.get(i-1).getSeq() > 26 && plannerTimeList.get(i-1).getSeq() < 49) {
                            plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        break;
                    case 3:
                        if (plannerTimeList.get(i-1).getSeq() == 78) {
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        if (plannerTimeList.get(i-1).getSeq() > 78 && plannerTimeList.get(i-1).getSeq() < 145) {
                            plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        break;
                    case 4:
                        if (plannerTimeList.get(i-1).getSeq() == 52) {
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        if (plannerTimeList.get(i-1).getSeq() > 52 && plannerTimeList.get(i-1).getSeq() < 97) {
                            plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        break;
                    case 5:
                        if (plannerTimeList.get(i-1).getSeq() == 156) {
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        if (plannerTimeList.get(i-1).getSeq() > 156 && plannerTimeList.get(i-1).getSeq() < 289) {
                            plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        break;
                }
            }
            //3. 두번째 테이블 -- 표 작성
            // 셀 내부 시간
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.BLACK);
            setColor(plannerTimeList.get(i-1).getColor());
            if (booleanCheckeds2[3]) {
                paint.setColor(colorText);
            } else {
                paint.setColor(Color.BLACK);
            }
            // Every case resets the colour to black, so the text colour picked just above only
            // lasts when timeType is outside 1 to 5.
            switch (timeType) {
                case 1:
                case 2:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(50,150+i*spaceSize,130,150+i*spaceSize,paint);
                    if (displayTimetype2 == 1){
                        canvas.drawText(plannerTimeList.get(i-1).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, 150+i*spaceSize - spaceSize/2 + 4, paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(i-1).getFromTime(), 90, 150+i*spaceSize - spaceSize/2 + 4, paint);
                    }
                    break;
                case 3:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    // Rows are labelled in blocks of three by seq. A separator and one label are
                    // drawn after each seq divisible by 3. The label runs from the block's first
                    // row (index i-3) to row i-1, with its baseline one row above the block's
                    // bottom.
                    if (plannerTimeList.get(i-1).getSeq() % 3 == 0 ){
                        canvas.drawLine(50,150+i*spaceSize,130,150+i*spaceSize,paint);
                        // When i is below 3, the list starts inside a block, so the label starts
                        // from row 0.
                        if (i < 3) {
                            if (displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, 150+i*spaceSize - spaceSize + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + i * spaceSize - spaceSize + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 3).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, 150 + i * spaceSize - spaceSize + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 3).getFromTime(), 90, 150 + i * spaceSize - spaceSize + 2, paint);
                            }
                        }
                    } else {
                        if (i == count ){    // 마지막 셀이면
                            canvas.drawLine(50,150+i*spaceSize,130,150+i*spaceSize,paint);
                            // The size of the last partial block comes from count, not from seq.
                            // With count 8, 8%3-1 = 1, so the label runs from index 6 to index 7.
                            // With count 7 the value clamps to 0 and the label covers only the
                            // last row.
                            int dis = (count)%3 - 1;
                            if (dis < 0) {
                                dis = 0;
                            }
                            if (displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(i - 1 - dis).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, 150+i*spaceSize + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 1 - dis).getFromTime(), 90, 150 + i * spaceSize + 2, paint);
                            }
                        }
                    }
                    break;
                case 4:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    if (plannerTimeList.get(i-1).getSeq() % 2 == 0 ){
                        canvas.drawLine(50,150+i*spaceSize,130,150+i*spaceSize,paint);
                        if (i < 2) {
                            if (displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, 150+i*spaceSize - spaceSize + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + i * spaceSize - spaceSize + 3  , paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 2).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, 150 + i * spaceSize - spaceSize + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 2).getFromTime(), 90, 150 + i * spaceSize - spaceSize + 3, paint);
                            }
                        }
                    } else {
                        if (i == count ){    // 마지막 셀이면
                            canvas.drawLine(50,150+i*spaceSize,130,150+i*spaceSize,paint);
                            // count%2-1 is never above 0, so the final label for an odd count
                            // covers only the last row.
                            int dis = (count)%2 - 1;
                            if (dis < 0) {
                                dis = 0;
                            }
                            if (displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(i - 1 - dis).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, 150+i*spaceSize + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 1 - dis).getFromTime(), 90, 150 + i * spaceSize + 3, paint);
                            }
                        }
                    }
                    break;
                case 5:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    // Blocks here are six rows, and the label is raised two rows from the block's
                    // bottom.
                    if (plannerTimeList.get(i-1).getSeq() % 6 == 0 ){
                        canvas.drawLine(50,150+i*spaceSize,130,150+i*spaceSize,paint);
                        if (i < 6) {
                            if (displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, 150+i*spaceSize - spaceSize*2 + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + i * spaceSize - spaceSize*2 + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 6).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, 150 + i * spaceSize - spaceSize*2 + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 6).getFromTime(), 90, 150 + i * spaceSize - spaceSize*2 + 2, paint);
                            }
                        }
                    } else {
                        if (i == count ){    // 마지막 셀이면
                            canvas.drawLine(50,150+i*spaceSize,130,150+i*spaceSize,paint);
                            int dis = (count)%6 - 1;
                            if (dis < 0) {
                                dis = 0;
                            }
                            if (displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(i - 1 - dis).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, 150+i*spaceSize - spaceSize + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 1 - dis).getFromTime(), 90, 150 + i * spaceSize - spaceSize + 2, paint);
                            }
                        }
                    }
                    break;
            }

            // 셀 내부
            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            if ((plannerTimeList.get(i-1).getPlanText() != null)) {
                int samesCount = sameTextCount(i-1, plannerTimeList);
                setColor(plannerTimeList.get(i-1).getColor());

                // 백그라운드 컬러
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    // Background is painted once, at the first row of a run of equal planText. It
                    // reaches samesCount rows further down. At i=3 with samesCount 2 and spaceSize
                    // 26.25 it spans y 202.5 to 281.25, which covers rows 3 to 5.
                    if (i == 1){
                        RectF rectF = new RectF(50+80,150+(i-1)*spaceSize,550,150+(i+samesCount)*spaceSize);
                        canvas.drawRect(rectF,paint);
                    } else {
                        // A null planText in the previous row never equals this one, so this row
                        // starts a new run.
                        if (!plannerTimeList.get(i-1).getPlanText().equals(plannerTimeList.get(i - 2).getPlanText())) {
                            RectF rectF = new RectF(50+80, 150 + (i - 1) * spaceSize, 550, 150 + (i + samesCount) * spaceSize);
                            canvas.drawRect(rectF, paint);
                        }
                    }
                }

                paint.setColor(Color.BLACK);
                if (i < count) {
                    // The separator is left out between rows with equal planText, so a run reads
                    // as one merged cell.
                    if (!plannerTimeList.get(i-1).getPlanText().equals(plannerTimeList.get(i).getPlanText())){
                        canvas.drawLine(50+80,150+i*spaceSize,550,150+i*spaceSize,paint);
                    }
                }
                // The last row always closes the table's bottom edge, since the check above stops
                // at count-1.
                if (i == count){
                    canvas.drawLine(50+80,150+i*spaceSize,550,150+i*spaceSize,paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                // Row 1 has no earlier row, so nothing from the list is passed as the previous
                // value.
                if (i == 1){
                    drawTextPaint(i, 0, 0, 150+30, spaceSize, samesCount, pdfItemFontSize,plannerTimeList.get(i - 1).getPlanText(),"");
                } else {
                    drawTextPaint(i, 0, 0, 150+30, spaceSize, samesCount, pdfItemFontSize,plannerTimeList.get(i - 1).getPlanText(), plannerTimeList.get(i - 2).getPlanText());
                }
                if (i==1) {
                    drawTextPaint(i, 0, 1, 150+30, spaceSize, samesCount, pdfMemoFontsize,plannerTimeList.get(i - 1).getRemark(),"");
                } else {
                    drawTextPaint(i, 0, 1, 150+30, spaceSize, samesCount, pdfMemoFontsize,plannerTimeList.get(i - 1).getRemark(), plannerTimeList.get(i - 2).getRemark());
                }
            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(50+80,150+i*spaceSize,550,150+i*spaceSize,paint);
            }
        }

        //4. 양쪽 테두리선
        paint.setColor(Color.BLACK);
        // The vertical borders are drawn after all rows so they stay on top of the background
        // fills.
        canvas.drawLine(50,120,50,780,paint);
        canvas.drawLine(50+80,120,50+80,780,paint);
        canvas.drawLine(50+260,120,50+260,780,paint);
        canvas.drawLine(50+440,120,50+440,780,paint);
        canvas.drawLine(50+500,120,50+500,780,paint);

        // The page must be finished before the PdfDocument can start the next one.
        document.finishPage(page);
    }

}
