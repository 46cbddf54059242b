package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Draws weekly calendar pages into document, one page per call, through the shared page, canvas
 * and paint fields. document, paint, mfont, planner, dbAdapter and booleanCheckeds2 must be set
 * first. Indices 1 to 3 of booleanCheckeds2 are read here.
 */
public class FragmentPDFCalendar extends Fragment {
    PdfDocument.PageInfo pageInfo;
    Paint paint;
    Typeface mfont;
    PdfDocument.Page page;
    PdfDocument document;
    Canvas canvas;
    TextView tv_selectWeek;
    int colorBackground, colorText;
    int count;
    int toPosition;
    int pdfCount;
    int pdfHeaderFontSize, pdfTimeFontSize, pdfItemFontSize, pdfMemoFontsize, pdfDateFontsize, pdfTitleFontSize;
    /**
     * Slots 1 to 7 are labelled Monday through Sunday in the headers, whichever day the page
     * starts on.
     */
    int dayOfMonth1, month1, year1, day1;
    int dayOfMonth2, month2, year2, day2;
    int dayOfMonth3, month3, year3, day3;
    int dayOfMonth4, month4, year4, day4;
    int dayOfMonth5, month5, year5, day5;
    int dayOfMonth6, month6, year6, day6;
    int dayOfMonth7, month7, year7, day7;

    public List<PlannerTimeCalendar> plannerTimeList;   // 새로 필터링한 리스트
    public List<PlannerTimeCalendar> plannerTimeList_temp;  // DB에서 가져온 리스트

    DataAdapterCalendar dbAdapter;
    Planner planner;
    int plannerID;
    int dayOrder;
    Boolean[] booleanCheckeds2;

    /**
     * Seven day cells in a 4x2 grid with a memo cell last. Each day lists its planner times, split
     * into two sub-columns of up to seven rows.
     */
    private void buildWeekPdfPage2() {
        // Runs before any month, dayOfMonth, year or day field is read below.
        setSelectedWeekDate();

        // The page is 840 by 600 in landscape, numbered with pdfCount.
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();
        // Drawn before everything else so all later content paints over it.
        printWatermark2();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        if (booleanCheckeds2[2]) { // print date
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy. MM. dd.");
            format1.format(new Date());
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + tv_selectWeek.getText().toString(), 810, 30, paint);
        }
        // The date header left the alignment at RIGHT. The title is centred on x = 420, half the
        // page width.
        paint.setTextAlign(Paint.Align.CENTER);
        // This rule runs from 250 to 590, centred on 420.
        canvas.drawLine(250, 75, 590, 75, paint);

        if (booleanCheckeds2[1]) { // print planner title
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);
        }

        // Lines at 90 and 115 bound the top-row day headers. Lines at 335 and 360 bound the
        // bottom-row headers.
        canvas.drawLine(50, 90, 790, 90,paint);
        canvas.drawLine(50, 115, 790, 115,paint);
        //캘린더 테두리
        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 335, 790, 335,paint);
        canvas.drawLine(50, 360, 790, 360,paint);
        canvas.drawLine(50, 580, 790, 580,paint);

        paint.setColor(Color.BLACK);
        // Columns are 190 wide from x = 50: 50-240, 240-430, 430-620. The last, 620-790, is 170.
        canvas.drawLine(240, 90, 240, 580,paint);
        canvas.drawLine(430, 90, 430, 580,paint);
        canvas.drawLine(620, 90, 620, 580,paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);

        if (booleanCheckeds2[2]) { // print date
            // dayOrder 1 puts Monday first. Any other value puts slot 7 (Sunday) first, then
            // Monday to Saturday.
            if (dayOrder == 1){
                canvas.drawText(month1 + "/" + dayOfMonth1 + ", " + getResources().getString(R.string.multi_day_monday), 60, 107, paint);
                canvas.drawText(month2 + "/" + dayOfMonth2 + ", " + getResources().getString(R.string.multi_day_tuesday), 250, 107, paint);
                canvas.drawText(month3 + "/" + dayOfMonth3 + ", " + getResources().getString(R.string.multi_day_wednesday), 440, 107, paint);
                canvas.drawText(month4 + "/" + dayOfMonth4 + ", " + getResources().getString(R.string.multi_day_thursday), 640, 107, paint);
                canvas.drawText(month5 + "/" + dayOfMonth5 + ", " + getResources().getString(R.string.multi_day_friday), 60, 352, paint);
                canvas.drawText(month6 + "/" + dayOfMonth6 + ", " + getResources().getString(R.string.multi_day_saturday), 250, 352, paint);
                canvas.drawText(month7 + "/" + dayOfMonth7 + ", " + getResources().getString(R.string.multi_day_sunday), 440, 352, paint);
            } else{
                canvas.drawText(month7 + "/" + dayOfMonth7 + ", " + getResources().getString(R.string.multi_day_sunday), 60, 107, paint);
                canvas.drawText(month1 + "/" + dayOfMonth1 + ", " + getResources().getString(R.string.multi_day_monday), 250, 107, paint);
                canvas.drawText(month2 + "/" + dayOfMonth2 + ", " + getResources().getString(R.string.multi_day_tuesday), 440, 107, paint);
                canvas.drawText(month3 + "/" + dayOfMonth3 + ", " + getResources().getString(R.string.multi_day_wednesday), 640, 107, paint);
                canvas.drawText(month4 + "/" + dayOfMonth4 + ", " + getResources().getString(R.string.multi_day_thursday), 60, 352, paint);
                canvas.drawText(month5 + "/" + dayOfMonth5 + ", " + getResources().getString(R.string.multi_day_friday), 250, 352, paint);
                canvas.drawText(month6 + "/" + dayOfMonth6 + ", " + getResources().getString(R.string.multi_day_saturday), 440, 352, paint);
            }
        } else {
            if (dayOrder == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 60, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 250, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 440, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 640, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 60, 352, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 250, 352, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 440, 352, paint);
            } else {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 60, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 250, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 440, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 640, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 60, 352, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 250, 352, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 440, 352, paint);
            }
        }
        // The eighth cell, bottom right, always holds the memo label.
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint);

        paint.setColor(Color.BLACK);
        int x = 0, y = 0;
        String newText;
        // i follows the header order. x is the column offset (190 per column), and y is 95 for the
        // top row or 340 for the bottom row.
        for(int i = 1; i<8; i++){
            switch (i){
                case 1:
                    x = 0;  y = 95;     break;
                case 2:
                    x = 190;  y = 95;   break;
                case 3:
                    x = 190*2;  y = 95; break;
                case 4:
                    x = 190*3;  y = 95; break;
                case 5:
                    x = 0;  y = 340;    break;
                case 6:
                    x = 190; y = 340;  break;
                case 7:
                    x = 190*2;  y = 340; break;
            }
            if (dayOrder == 1){
                // Day values are consecutive from day1, or from day7 for a Sunday start. Example:
                // i = 3 queries day1 + 2.
                plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, year1, day1 - 1 + i, planner.getFromTime(), planner.getToTime());
            }else{
                plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, year1, day7 - 1 + i, planner.getFromTime(), planner.getToTime());
            }

            count = plannerTimeList_temp.size();
            // Rebuilt for every day, so it only ever holds the current cell's entries.
            plannerTimeList = new ArrayList<>();
            for (int j = 0; j < count; j++) {
                toPosition = getToTime(j);
                // The entry takes the end time of the entry at the index getToTime returns. It is
                // unchanged when that index is j.
                plannerTimeList_temp.get(j).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
                newText = plannerTimeList_temp.get(j).getPlanText();
                plannerTimeList_temp.get(j).setPlanText(this.checkTextLength(newText, 14));
                newText = plannerTimeList_temp.get(j).getRemark();
                plannerTimeList_temp.get(j).setRemark(this.checkTextLength(newText, 14));
                // Entries for which checkSameText returns 1 are left out. The check runs after
                // this entry's times and texts were rewritten above.
                if (checkSameText(j) != 1) {
                    plannerTimeList.add(plannerTimeList_temp.get(j));
                }
            } //for2
            count = plannerTimeList.size();
            paint.setTextSize(pdfItemFontSize - 1);
            paint.setColor(Color.BLACK);

            // j is 1-based because it doubles as the row number. Entries are read at j - 1.
            for (int j = 1; j <= count; j++) {
                // Called per entry before colorBackground and colorText are read below.
                this.setColor(plannerTimeList.get(j - 1).getColor());
                if (booleanCheckeds2[3]) { // fill background
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF rect;
                    // Rows are 30 high. Rows 1 to 7 use the left half of the cell. From row 8 on,
                    // the row is j - 7, shifted 90 to the right. Example: j = 1 in the first cell
                    // fills y 118 to 147.
                    if (j < 8) {
                        rect = new RectF(x + 50 + 5, y - 7 + j * 30, x + 55 + 90 - 3, y - 8 + (j + 1) * 30);
                    } else {
                        rect = new RectF(x + 50 + 5 + 90, y - 7 + (j - 7) * 30, x + 55 + 90 + 90, y - 8 + (j - 6) * 30);
                    }
                    canvas.drawRect(rect, paint);
                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // colorText is used only when a background was filled; otherwise text stays black.
                if (booleanCheckeds2[3])
                    paint.setColor(colorText);
                else
                    paint.setColor(Color.BLACK);

                // The background step changed style, colour and size, so they are reset for every
                // entry.
                paint.setTextSize(pdfTimeFontSize - 2);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.LEFT);

                if (j < 8) {
                    // Per row: time at the row baseline, plan text 10 below, remark 20 below.
                    // Example: j = 1 in the first cell puts the time at (60, 125) and plan text at
                    // (65, 135).
                    canvas.drawText((plannerTimeList.get(j - 1).getAmpm() + " " + plannerTimeList.get(j - 1).getFromTime() + " ~ " + plannerTimeList.get(j - 1).getToTime()), x + 55 + 5, j * 30 + y, paint);
                } else {
                    canvas.drawText((plannerTimeList.get(j - 1).getAmpm() + " " + plannerTimeList.get(j - 1).getFromTime() + " ~ " + plannerTimeList.get(j - 1).getToTime()), x + 90 + 55 + 5, ((j - 7) * 30 + y), paint);
                }
                if (plannerTimeList.get(j - 1).getPlanText() != null) {
                    paint.setTextSize(pdfItemFontSize - 1);
                    if (j < 8) {
                        canvas.drawText(plannerTimeList.get(j - 1).getPlanText(), x + 55 + 10, 10 + y + j * 30, paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(j - 1).getPlanText(), x + 90 + 55 + 10, 10 + y + (j - 7) * 30, paint);
                    }
                }
                if (plannerTimeList.get(j - 1).getRemark() != null && i < 8) {
                    paint.setTextSize(pdfMemoFontsize - 2);
                    if (j < 8) {
                        canvas.drawText(plannerTimeList.get(j - 1).getRemark(), x + 55 + 10, y + (j * 30) + 10 + 10, paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(j - 1).getRemark(), x + 90 + 55 + 10, y + ((j - 7) * 30) + 10 + 10, paint);
                    }
                }

            } //for3
        } //for1
        // Must close this page before the next startPage on document.
        document.finishPage(page);
    }

    /**
     * Same page and header as buildWeekPdfPage2. Each day cell holds a buildSmallCirclePlanner
     * drawing instead of a list, and the grid has only the bottom-row rules and a box around the
     * memo cell.
     */
    private void buildWeekPdfPage3() {
        setSelectedWeekDate();

        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();
        printWatermark2();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        if (booleanCheckeds2[2]) { // print date
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy. MM. dd.");
            format1.format(new Date());
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + tv_selectWeek.getText().toString(), 810, 30, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(250, 75, 590, 75, paint);

        if (booleanCheckeds2[1]) { // print planner title
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);
        }

        canvas.drawLine(50, 90, 790, 90,paint);
        canvas.drawLine(50, 115, 790, 115,paint);
        //캘린더 테두리
        paint.setColor(Color.BLACK);
        // The bottom-row rules stop at 620 and resume at 630. The vertical line at 630 from 335 to
        // 580 closes off the memo cell.
        canvas.drawLine(50, 335, 620, 335,paint);
        canvas.drawLine(50, 360, 620, 360,paint);
        canvas.drawLine(630, 335, 790, 335,paint);
        canvas.drawLine(630, 360, 790, 360,paint);
        canvas.drawLine(630, 335, 630, 580,paint);


        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);

        if (booleanCheckeds2[2]) { // print date
            if (dayOrder == 1){
                canvas.drawText(month1 + "/" + dayOfMonth1 + ", " + getResources().getString(R.string.multi_day_monday), 60, 107, paint);
                canvas.drawText(month2 + "/" + dayOfMonth2 + ", " + getResources().getString(R.string.multi_day_tuesday), 250, 107, paint);
                canvas.drawText(month3 + "/" + dayOfMonth3 + ", " + getResources().getString(R.string.multi_day_wednesday), 440, 107, paint);
                canvas.drawText(month4 + "/" + dayOfMonth4 + ", " + getResources().getString(R.string.multi_day_thursday), 640, 107, paint);
                canvas.drawText(month5 + "/" + dayOfMonth5 + ", " + getResources().getString(R.string.multi_day_friday), 60, 352, paint);
                canvas.drawText(month6 + "/" + dayOfMonth6 + ", " + getResources().getString(R.string.multi_day_saturday), 250, 352, paint);
                canvas.drawText(month7 + "/" + dayOfMonth7 + ", " + getResources().getString(R.string.multi_day_sunday), 440, 352, paint);
            } else{
                canvas.drawText(month7 + "/" + dayOfMonth7 + ", " + getResources().getString(R.string.multi_day_sunday), 60, 107, paint);
                canvas.drawText(month1 + "/" + dayOfMonth1 + ", " + getResources().getString(R.string.multi_day_monday), 250, 107, paint);
                canvas.drawText(month2 + "/" + dayOfMonth2 + ", " + getResources().getString(R.string.multi_day_tuesday), 440, 107, paint);
                canvas.drawText(month3 + "/" + dayOfMonth3 + ", " + getResources().getString(R.string.multi_day_wednesday), 640, 107, paint);
                canvas.drawText(month4 + "/" + dayOfMonth4 + ", " + getResources().getString(R.string.multi_day_thursday), 60, 352, paint);
                canvas.drawText(month5 + "/" + dayOfMonth5 + ", " + getResources().getString(R.string.multi_day_friday), 250, 352, paint);
                canvas.drawText(month6 + "/" + dayOfMonth6 + ", " + getResources().getString(R.string.multi_day_saturday), 440, 352, paint);
            }
        } else {

            if (dayOrder == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 60, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 250, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 440, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 640, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 60, 352, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 250, 352, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 440, 352, paint);
            } else {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), 60, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_monday), 250, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 440, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 640, 107, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), 60, 352, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_friday), 250, 352, paint);
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), 440, 352, paint);
            }
        }
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint);

        // In each call the last four arguments span 150 on both axes. Example: the first cell runs
        // x 60 to 210 and y 150 to 300. Top cells start at y 150, below the 115 rule. Bottom cells
        // start at y 400, below the 360 rule.
        if (dayOrder == 1){
            buildSmallCirclePlanner(year1, day1, 60, 150, 60 + 150, 150 + 150);
            buildSmallCirclePlanner(year2, day2, 250, 150, 250 + 150, 150 + 150);
            buildSmallCirclePlanner(year3, day3, 440, 150, 440 + 150, 150 + 150);
            buildSmallCirclePlanner(year4, day4, 630, 150, 630 + 150, 150 + 150);
            buildSmallCirclePlanner(year5, day5, 60, 400, 60 + 150, 400 + 150);
            buildSmallCirclePlanner(year6, day6, 250, 400, 250 + 150, 400 + 150);
            buildSmallCirclePlanner(year7, day7, 440, 400, 440 + 150, 400 + 150);
        }else{
            // Days shift to put day7 first, while the years stay paired with their positions.
            buildSmallCirclePlanner(year1, day7, 60, 150, 60 + 150, 150 + 150);
            buildSmallCirclePlanner(year2, day1, 250, 150, 250 + 150, 150 + 150);
            buildSmallCirclePlanner(year3, day2, 440, 150, 440 + 150, 150 + 150);
            buildSmallCirclePlanner(year4, day3, 630, 150, 630 + 150, 150 + 150);
            buildSmallCirclePlanner(year5, day4, 60, 400, 60 + 150, 400 + 150);
            buildSmallCirclePlanner(year6, day5, 250, 400, 250 + 150, 400 + 150);
            buildSmallCirclePlanner(year7, day6, 440, 400, 440 + 150, 400 + 150);
        }

        document.finishPage(page);
    }
}
