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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds pages of a weekly planner PDF: seven day cells and a memo cell laid out on an 840 x 600
 * page.
 */
public class PDFActivityCalendar extends AppCompatActivity {

    //주간 달력 pdf 작성, 배열체크 해제하면 해당 항목 표시((0 : 전체, 1 : 플래너명, 2 : 날짜, 3 : 색상)
    Boolean[] booleanCheckeds2;

    PdfDocument document;
    Canvas canvas;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    int plannerID;

    //달력 관련 변수들
    List<CalendarDay> calendarSelectedDayList1;

    Calendar calendar;
    DataAdapterCalendar dbAdapter;
    Planner planner;
    int toPosition;

    public List<PlannerTimeCalendar> plannerTimeList_temp;
    public List<PlannerTimeCalendar> plannerTimeList;

    //pdf 기록을 위한 변수들
    int pdfCount;
    int pdfTitleFontSize, pdfDateFontsize, pdfHeaderFontSize, pdfItemFontSize, pdfMemoFontsize, pdfTimeFontSize;
    TextView tv_selectWeek;

    Paint paint;
    Typeface mfont;
    int year, year1, year2, year3, year4, year5, year6, year7;
    int day, day1, day2, day3, day4, day5, day6, day7;

    int dayOrder;

    int count;
    int colorText;
    int colorBackground;

    /**
     * Fills year1..year7 and day1..day7 with the week that contains the first selected day, as
     * year plus day-of-year. DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, and Calendar is
     * lenient, so an offset that drops below 1 rolls into the previous year. That is why each day
     * keeps its own year.
     */
    private void setSelectedWeekDate() {

        Calendar c2 = Calendar.getInstance();
        c2.set(calendarSelectedDayList1.get(0).getYear(), calendarSelectedDayList1.get(0).getMonth(), calendarSelectedDayList1.get(0).getDay());

         year = c2.get(Calendar.YEAR);
         day = c2.get(Calendar.DAY_OF_YEAR);

        int day0 = c2.get(Calendar.DAY_OF_WEEK);

        // dayOrder 1 means the week starts on Monday. For example, a Wednesday (day0 = 4) on day
        // 100 gives Monday = 100 - 4 + 2 = 98. A Sunday (day0 = 1) instead steps back to the
        // previous Monday: day - 6.
        if (dayOrder == 1) {

            if (day0 == 1) {
                c2.set(Calendar.DAY_OF_YEAR, (day - day0 - 5));
                year1 = c2.get(Calendar.YEAR);
                day1 = c2.get(Calendar.DAY_OF_YEAR);
            } else {
                c2.set(Calendar.DAY_OF_YEAR, (day - day0 + 2));
                year1 = c2.get(Calendar.YEAR);
                day1 = c2.get(Calendar.DAY_OF_YEAR);
            }

            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year2 = c2.get(Calendar.YEAR);
            day2 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year3 = c2.get(Calendar.YEAR);
            day3 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year4 = c2.get(Calendar.YEAR);
            day4 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year5 = c2.get(Calendar.YEAR);
            day5 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year6 = c2.get(Calendar.YEAR);
            day6 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year7 = c2.get(Calendar.YEAR);
            day7 = c2.get(Calendar.DAY_OF_YEAR);

        } else {
            // In a Sunday-first week the Sunday is stored in day7, and Monday to Saturday follow
            // in day1..day6.
            c2.set(Calendar.DAY_OF_YEAR, (day - day0 + 1));
            year7 = c2.get(Calendar.YEAR);
            day7 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year1 = c2.get(Calendar.YEAR);
            day1 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year2 = c2.get(Calendar.YEAR);
            day2 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year3 = c2.get(Calendar.YEAR);
            day3 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year4 = c2.get(Calendar.YEAR);
            day4 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year5 = c2.get(Calendar.YEAR);
            day5 = c2.get(Calendar.DAY_OF_YEAR);
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            year6 = c2.get(Calendar.YEAR);
            day6 = c2.get(Calendar.DAY_OF_YEAR);
        }
    }

    /**
     * Returns one entry per master slot, in master order. Color, text, remark and done flag are
     * copied from the stored entry with the same seq. If several stored entries match, the last
     * one wins. A slot with no match keeps only its time fields.
     */
    private List buildPlanData(int plannerID, int year, int day, List<PlannerMaster> plannerMasterList){

        int mastersize = plannerMasterList.size();

        List<PlannerTimeCalendar> plannerTimeList_temp = new ArrayList<>();
        PlannerTimeCalendar plannerTime;

        List<PlannerTimeCalendar> plannerTimeList = dbAdapter.getPlannerTimeList(plannerID, year, day, planner.getFromTime(), planner.getToTime());

        int plantimesize = plannerTimeList.size();

        for(int i=0; i< mastersize; i++){
            plannerTime = new PlannerTimeCalendar();
            plannerTime.setPlannerID(plannerID);
            plannerTime.setYear(year);
            plannerTime.setDay(day);
            plannerTime.setSeq(plannerMasterList.get(i).getSeq());
            plannerTime.setAmpm(plannerMasterList.get(i).getAmpm());
            plannerTime.setFromTime(plannerMasterList.get(i).getFromTime());
            plannerTime.setToTime(plannerMasterList.get(i).getToTime());

            for(int j=0; j<plantimesize; j++){
                if(plannerMasterList.get(i).getSeq() == plannerTimeList.get(j).getSeq()){
                    plannerTime.setColor(plannerTimeList.get(j).getColor());
                    plannerTime.setPlanText(plannerTimeList.get(j).getPlanText());
                    plannerTime.setRemark(plannerTimeList.get(j).getRemark());
                    plannerTime.setDoneFlag(plannerTimeList.get(j).getDoneFlag());
                }
            }
            plannerTimeList_temp.add(plannerTime);
        }
        return plannerTimeList_temp;
    }

    /**
     * Draws planText over the rows k-1 to k+timesize, where k and timesize are row numbers. align
     * 0 draws left-aligned and align 1 centred; any other value draws nothing. If k > 1 and the
     * text equals the previous row's text, it is not drawn again, so a repeated run is labelled
     * once.
     */
    private void drawTextPaint(int k, int align, int i, float lineWidth, float lineHeight, int timesize, int textsize, String planText, String planTextTemp) {

        final TextPaint paint2 = new TextPaint();

        if (align == 0) {
            paint2.setTextAlign(Paint.Align.LEFT);
        }else if(align == 1){
            paint2.setTextAlign(Paint.Align.CENTER);
        }

        paint2.setAntiAlias(true);
        paint2.setTypeface(mfont);
        paint2.setStyle(Paint.Style.FILL_AND_STROKE);
        //색상표시 해지 시, 글자색 검정
        if(booleanCheckeds2[3]){
            paint2.setColor(colorText);
        } else {
            paint2.setColor(Color.BLACK);
        }
        if(timesize == 0){
            paint2.setTextSize(textsize);
        }else{
            paint2.setTextSize(textsize);
        }
        StaticLayout staticLayout = new StaticLayout(planText, paint2, (int)lineWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        // save/restore keeps this translate from shifting later drawing on the shared canvas.
        canvas.save();

        float textFromY = (k-1)*lineHeight;
        float textToY = (k+timesize)*lineHeight;
        float textY = (textFromY + textToY)/2;
        float boxHeight = textToY - textFromY;
        // This is the extra height, in pixels, of every wrapped line after the first.
        int lineCount = (staticLayout.getLineCount()-1)*textsize;

        float pixel = (boxHeight < 5) ? lineHeight : textsize/2;

            float height = 0;

            if (lineCount != 0) {
                // The upward shift for wrapped text is capped at half the box. For example, with
                // lineHeight 20, k 2, timesize 1, textsize 10 and 3 lines: the box is 40,
                // lineCount is 20 and height is 20 - 5 = 15. That puts the text at y = 40 + 150 -
                // 5 - 15 = 170.
                if (boxHeight / 2 < lineCount) {

                    height = boxHeight / 2 - pixel;
                } else {
                    height = lineCount - pixel;
                }
            }
            if (align == 0) {

                if (k == 1) {
                    // 135 and 150 are the left and top offsets of the grid. Centred text uses 130
                    // plus half a column.
                    canvas.translate(lineWidth * i + 135, textY + 150 - pixel - height);
                    staticLayout.draw(canvas);
                } else if (planText.equals(planTextTemp)) {
                } else {
                    canvas.translate(lineWidth * i + 135, textY + 150 - pixel - height);
                    staticLayout.draw(canvas);
                }
            } else if (align == 1) {

                if (k == 1){

                    canvas.translate(lineWidth * i + 130 + (lineWidth / 2), textY + 150 - pixel - height);
                    staticLayout.draw(canvas);
                } else if (planText.equals(planTextTemp)) {
                } else {
                    canvas.translate(lineWidth * i + 130 + (lineWidth / 2), textY + 150 - pixel - height);
                    staticLayout.draw(canvas);
                }
            }
        canvas.restore();
    }

    /**
     * Here i and j are pixel origins, not indices. align 1 places the text by a size-dependent
     * offset; other values place it half a line down.
     */
    private void drawTextPaint2(int align, int k, int i, int j, float lineWidth, float lineHeight, int textsize, String planText, String planTextTemp) {

        final TextPaint paint2 = new TextPaint();

        paint2.setTextAlign(Paint.Align.LEFT);

        paint2.setAntiAlias(true);
        paint2.setTypeface(mfont);
        paint2.setStyle(Paint.Style.FILL_AND_STROKE);
        //색상표시 해지 시, 글자색 검정
        if(booleanCheckeds2[3]){
            paint2.setColor(colorText);
        }else {
            paint2.setColor(Color.BLACK);
        }

        paint2.setTextSize(textsize);

        StaticLayout staticLayout = new StaticLayout(planText, paint2, (int) lineWidth, Layout.Alignment.ALIGN_NORMAL, 0.9f, 0.0f, false);

        canvas.save();
        float textY = (k-1)*lineHeight;
        float diff = 0;
        // A single-line text starts from 1.2 x textsize and a wrapped one from 1.0 x textsize,
        // then larger fonts are pulled up. For example, textsize 16 on one line gives 19.2 - 12 =
        // 7.2.
        float boxHeight = (staticLayout.getLineCount()-1)*textsize;
        if(boxHeight != 0){
            diff = 1.0f;
        }else{
            diff = 1.2f;
        }
        diff = diff*textsize;
        if(textsize>10 && textsize<15){
            diff = diff-(textsize*0.5f);
        }else if(textsize>=15 && textsize<18){
            diff = diff-(textsize*0.75f);
        }else if(textsize>=18){
            diff = diff-(textsize*0.95f);
        }

        if(align ==1 ){
            canvas.translate(i, j+textY + diff);
            staticLayout.draw(canvas);
        } else {
            canvas.translate(i, j+(lineHeight/2) + textY + 0);
            staticLayout.draw(canvas);
        }

        canvas.restore();
    }

    /**
     * Counts how many entries directly after index i have the same plan text, stopping at the
     * first difference. For example, texts [A, A, A, B] with i = 0 give 2. A null text at i gives
     * 0. The loop bound keeps i + j inside the list.
     */
    private int sameTextCount(int i, List<PlannerTimeCalendar> plantimeList){
        int timeSize = plantimeList.size();
        int count =0;
        for(int j=1; j< timeSize - i; j++) {
            plantimeList.get(i).getPlanText();
            if(plantimeList.get(i).getPlanText() != null){
                if(plantimeList.get(i).getPlanText().equals(plantimeList.get(i + j).getPlanText())){
                    count++;
                }else{
                    break;
                }
            }

        }
        return count;
    }
    /**
     * Draws one full week page as page number pdfCount. document, paint, mfont, planner, dbAdapter
     * and the selected day list must already be set. The page is finished here, so the next page
     * can be started afterwards.
     */
    private void buildWeekPdfPage2() {

        setSelectedWeekDate();

        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();    //여기부터 작성
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // The watermark goes first so the grid and text are drawn over it.
        printWatermark2();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        //날짜 표시 해지 시,
        if(booleanCheckeds2[2]){
            SimpleDateFormat yearTitleDateFormat = new SimpleDateFormat("yyyy. MM. dd.");
            Date today = new Date();
            String todayformat = yearTitleDateFormat.format(today);
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // The date shown is the selected week's label, not today's date.
            canvas.drawText("Date : " + tv_selectWeek.getText().toString(), 810, 30, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(250, 75, 590, 75, paint);

        //플래너명 표시 해지 시,
        if(booleanCheckeds2[1]){
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);
        }

        //일주일 사각형 제작
        canvas.drawLine(50, 90, 790, 90, paint);
        canvas.drawLine(50, 115, 790, 115, paint);
        paint.setColor(Color.BLACK);

        canvas.drawLine(50, 335, 790, 335, paint);
        canvas.drawLine(50, 360, 790, 360, paint);

        canvas.drawLine(50, 580, 790, 580, paint);
        paint.setColor(Color.BLACK);

        // The grid has 2 rows of 4 cells, each 190 wide from x = 50. Each row has a 25 px header
        // band: 90-115 and 335-360.
        canvas.drawLine(240, 90, 240, 580, paint);
        canvas.drawLine(430, 90, 430, 580, paint);
        canvas.drawLine(620, 90, 620, 580, paint);


        //요일 표기
        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);

        if (dayOrder == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_mon), 60, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_tue), 250, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_wed), 440, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_thu), 640, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_fri), 60, 352, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_sat), 250, 352, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_sun), 440, 352, paint);

        } else {
            canvas.drawText(getResources().getString(R.string.multi_day_sun), 60, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_mon), 250, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_tue), 440, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_wed), 640, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_thu), 60, 352, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_fri), 250, 352, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_sat), 440, 352, paint);
        }
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint);
        paint.setColor(Color.BLACK);

        // a and b are the top-left origin of the current day cell. Cells 1-4 form the top row and
        // 5-7 the bottom row. The eighth cell holds the memo label.
        int a = 0, b = 0;

        for (int i = 1; i < 8; i++) {
            switch (i) {
                case 1:
                    a = 0;
                    b = 95;
                    break;
                case 2:
                    a = 190;
                    b = 95;
                    break;
                case 3:
                    a = 380;
                    b = 95;
                    break;
                case 4:
                    a = 570;
                    b = 95;
                    break;
                case 5:
                    a = 0;
                    b = 340;
                    break;
                case 6:
                    a = 190;
                    b = 340;
                    break;
                case 7:
                    a = 380;
                    b = 340;
                    break;
            }
            // Days are looked up as year1 plus consecutive day-of-year values, starting from the
            // first day of the week (day7 in a Sunday-first week).
            if (dayOrder == 1) {
                plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, year1, (day1 - 1 + i), planner.getFromTime(), planner.getToTime());

            } else {
                plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, year1, (day7 - 1 + i), planner.getFromTime(), planner.getToTime());
            }
            count = plannerTimeList_temp.size();

            plannerTimeList = new ArrayList<>();

            for (int j = 0; j < count; j++) {

                // The entry's end time becomes the end time of the entry at the position that
                // getToTime(j) returns.
                toPosition = getToTime(j);

                plannerTimeList_temp.get(j).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

                plannerTimeList_temp.get(j).setPlanText(checkTextLength(plannerTimeList_temp.get(j).getPlanText(), 14));
                plannerTimeList_temp.get(j).setRemark(checkTextLength(plannerTimeList_temp.get(j).getRemark(), 14));

                // An entry is left out when checkSameText returns 1. The end time and shortened
                // text are set before this check, so kept entries already carry them.
                int ckeckSame = checkSameText(j);
                if (ckeckSame != 1) {
                    plannerTimeList.add(plannerTimeList_temp.get(j));
                }
            }

            count = plannerTimeList.size();

            paint.setTextSize(pdfItemFontSize-1);
            paint.setColor(Color.BLACK);

            // j is 1-based. Entries 1-7 fill the left half of the cell in 30 px rows. Entries from
            // 8 on move 90 px right and restart at row j - 7; for example, j = 9 is drawn at y = b
            // + 60.
            for (int j = 1; j <= count; j++) {

                // The colors for this entry come from its stored color and are read below as
                // colorBackground and colorText.
                setColor(plannerTimeList.get(j - 1).getColor());

                    //색상표기 부분을 해지한다면,
                    if(booleanCheckeds2[3]){
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground);


                            if(j < 8){
                                // The background is drawn before the text so it does not cover it.
                                // For example, j = 1 in the first cell gives the rectangle (55,
                                // 118)-(142, 147).
                                RectF r1 = new RectF(a+55, (b-7+(j*30)) , a+55+90-3, (b -8+((j+1)*30 )));
                                canvas.drawRect(r1, paint);
                            }else{
                                RectF r1 = new RectF(a+55+90,b-7+((j-7)*30) , a+55+90+90, (b -8+((j-6)*30 )));
                                canvas.drawRect(r1, paint);
                            }

                    }

                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if(booleanCheckeds2[3]) {
                        paint.setColor(colorText);
                    }else{
                        paint.setColor(Color.BLACK);
                    }
                // paint is shared across the loop, so size, style and alignment are set again
                // before each draw.
                paint.setTextSize(pdfTimeFontSize-2);

                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.LEFT);
                    if(j<8){
                        // Each entry uses three lines: the time at the row baseline, the plan text
                        // 10 px lower, and the remark 20 px lower.
                        canvas.drawText(plannerTimeList.get(j - 1).getAmpm()+" "+plannerTimeList.get(j - 1).getFromTime() + " ~ " +plannerTimeList.get(j - 1).getToTime(), a + 60, b +(j*30), paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(j - 1).getAmpm()+" "+plannerTimeList.get(j - 1).getFromTime() + " ~ " +plannerTimeList.get(j - 1).getToTime(), a + 60+90, b + ((j-7)*30), paint);
                    }
                if(plannerTimeList.get(j - 1).getPlanText() != null) {
                    paint.setTextSize(pdfItemFontSize-1);
                    if (j < 8) {
                        canvas.drawText(plannerTimeList.get(j - 1).getPlanText(), a + 65, b + 10 + (j * 30), paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(j - 1).getPlanText(), a + 65 + 90, b + 10 + ((j - 7) * 30), paint);
                    }
                }
                if(plannerTimeList.get(j-1).getRemark() != null) {
                    if(i<8) {
                        paint.setTextSize(pdfMemoFontsize - 2);
                        if (j < 8) {
                            canvas.drawText(plannerTimeList.get(j - 1).getRemark(), a + 65, b + 20 + (j * 30), paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(j - 1).getRemark(), a + 65 + 90, b + 20 + ((j - 7) * 30), paint);
                        }
                    }
                }
            }
        }
        // PdfDocument needs the current page finished before another page can be started.
        document.finishPage(page);
    }
}
