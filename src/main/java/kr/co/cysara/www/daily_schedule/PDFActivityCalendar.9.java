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

    Paint paint;
    Typeface mfont;
    PdfDocument document;
    PdfDocument.Page page;
    PdfDocument.PageInfo pageInfo;
    DataAdapterCalendar dbAdapter;
    Planner planner;
    int plannerID;
    public List<PlannerMaster> plannerMasterList;
    public List<PlannerTimeCalendar> plannerTimeList;
    Boolean[] booleanCheckeds2;
    int pdfCount, pdfMemoFontsize, pdfTitleFontSize, pdfHeaderFontSize, pdfDateFontsize, pdfItemFontSize, pdfTimeFontSize,colorBackground, colorText;
    int displayTimetype2, displayTimetype;
    int timeType = 1;
    Canvas canvas;
    Calendar calendar;
    int count;

    // Draws one PDF page of the daily planner: header, time column, plan and memo rows, grid lines and memo box.
    private void buildDayPdfPageType2(int searchYear, int searchDayofYear) {
        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType, planner.getFromTime(), planner.getToTime());
        plannerTimeList = buildPlanData(plannerID, searchYear, searchDayofYear, plannerMasterList);
        // count comes from the master list, but the rows are read from plannerTimeList, so that
        // list must hold at least count entries.
        count = plannerMasterList.size();
        // Each page is 600 by 840 points and is numbered with pdfCount.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();
        //워터마크
        printWatermark();
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // booleanCheckeds2 switches parts of the page on and off: [2] the date, [1] the title, and
        // [3] the row colours.
        if(booleanCheckeds2[2]) {
            // Setting DAY_OF_YEAR after YEAR fixes the date within that year. A lenient Calendar
            // rolls a day number past the year's end into the next year.
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, searchYear);
            calendar.set(Calendar.DAY_OF_YEAR, searchDayofYear);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MM. dd");

            String week = "";
            // Calendar numbers the days from 1 for Sunday to 7 for Saturday.
            switch (calendar.get(calendar.DAY_OF_WEEK)) {
                case 1:
                    week = getResources().getString(R.string.multi_day_sun);
                    break;
                case 2:
                    week = getResources().getString(R.string.multi_day_mon);
                    break;
                case 3:
                    week = getResources().getString(R.string.multi_day_tue);
                    break;
                case 4:
                    week = getResources().getString(R.string.multi_day_wed);
                    break;
                case 5:
                    week = getResources().getString(R.string.multi_day_thu);
                    break;
                case 6:
                    week = getResources().getString(R.string.multi_day_fri);
                    break;
                case 7:
                    week = getResources().getString(R.string.multi_day_sat);
                    break;
            }

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + sdf.format(calendar.getTime()) + ", " + week, 570, 30, paint);
        }
        // The date was right-aligned, but the title and headers below are centred on their x.
        paint.setTextAlign(Paint.Align.CENTER);

        // Title
        canvas.drawLine(150, 100, 450, 100, paint);
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        // The grey band is filled before the white header text is drawn on top of it.
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        Rect r = new Rect(50, 120, 550, 150);
        canvas.drawRect(r, paint);
        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_planText), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_done), 520, 140, paint);

        // draw time line
        int beginY = 170;
        int endY = 600;
        int beginX1 = 50;
        int endX1 = 550;
        // The rows share the 450 points between y 150 and 600, so 24 rows are 18.75 points each.
        // The division is in float, so a count of 0 gives Infinity rather than an exception, and
        // the loop then draws no rows.
        float rowHeight = (float) (450) / count;
        int y = 0;
        paint.setTextSize(pdfItemFontSize);
        paint.setColor(Color.BLACK);

        for (int i = 1; i <= count; i++) {
                // In this mode, times from a boundary row onward are passed through add12hour. At
                // the boundary row (seq 13 for timeType 1) only the end time changes. Rows whose
                // seq lies strictly between the boundary and the upper limit (25 for timeType 1)
                // get both times changed. timeType 2 to 5 use the boundaries 26, 78, 52 and 156
                // and the exclusive limits 49, 145, 97 and 289. The entries are changed in place,
                // so running this block twice over the same list would pass them through add12hour
                // twice.
                if(displayTimetype == 2){
                    switch (timeType){
                        case 1:
                            if (plannerTimeList.get(i - 1).getSeq() == 13) {
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            } else if(plannerTimeList.get(i - 1).getSeq() > 13 && plannerTimeList.get(i - 1).getSeq() < 25){
                                plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
                            break;
                        case 2:
                            if (plannerTimeList.get(i - 1).getSeq() == 26) {
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            } else if(plannerTimeList.get(i - 1).getSeq() > 26 && plannerTimeList.get(i - 1).getSeq() < 49){
                                plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
                            break;
                        case 3:
                            if (plannerTimeList.get(i - 1).getSeq() == 78) {
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            } else if(plannerTimeList.get(i - 1).getSeq() > 78 && plannerTimeList.get(i - 1).getSeq() < 145){
                                plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
                            break;
                        case 4:
                            if (plannerTimeList.get(i - 1).getSeq() == 52) {
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            } else if(plannerTimeList.get(i - 1).getSeq() > 52 && plannerTimeList.get(i - 1).getSeq() < 97){
                                plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
                            break;
                        case 5:
                            if (plannerTimeList.get(i - 1).getSeq() == 156) {
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            } else if(plannerTimeList.get(i - 1).getSeq() > 156 && plannerTimeList.get(i - 1).getSeq() < 289){
                                plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
                            break;
                    }
                }

                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(Color.BLACK);
                // colorText and colorBackground are read after this call for the row's color, so
                // the call has to come first.
                setColor(plannerTimeList.get(i-1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                }else{
                    paint.setColor(Color.BLACK);
                }

                paint.setTextSize(pdfTimeFontSize);
                switch (timeType){
                    // Every row gets its own divider and label, centred in the row with a 4-point
                    // baseline nudge.
                    case 1:
                    case 2:
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(50, (i * rowHeight) + 150, 130, (i * rowHeight) + 150, paint);
                        if(displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(i-1).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, (i * rowHeight) + 150 - (rowHeight / 2) + 4, paint);
                        }else{
                            canvas.drawText(plannerTimeList.get(i-1).getFromTime(), 90, (i * rowHeight) + 150 - (rowHeight / 2) + 4, paint);
                        }
                        break;
                    case 3:
                        paint.setColor(Color.BLACK);
                        // Here one label covers three rows. The divider and text are drawn only on
                        // rows whose seq is a multiple of 3, and the label runs from two rows back
                        // to this row. When that row comes before the third row, the label starts
                        // at row 0, since i - 3 would point before the list.
                        if (plannerTimeList.get(i-1).getSeq() % 3 == 0) {
                            canvas.drawLine(50, (i * rowHeight) + 150, 130, (i * rowHeight) + 150, paint);
                            if(i < 3){
                                if(displayTimetype2 == 1) {
                                    canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (i * rowHeight) + 150 - rowHeight + 2, paint);
                                }else{
                                    canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, (i * rowHeight) + 150 - rowHeight + 2, paint);
                                }
                            }else {
                                if(displayTimetype2 == 1) {
                                    canvas.drawText(plannerTimeList.get(i - 3).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (i * rowHeight) + 150 - rowHeight + 2, paint);
                                }else{
                                    canvas.drawText(plannerTimeList.get(i - 3).getFromTime(), 90, (i * rowHeight) + 150 - rowHeight + 2, paint);
                                }
                            }
                        } else if(i == count){
                            canvas.drawLine(50, (i * rowHeight) + 150, 130, (i * rowHeight) + 150, paint);
                            // A last row that is not on a group boundary closes the unfinished
                            // group. y is how many earlier rows join it: count % 3 - 1, floored at
                            // 0. With count 8, y is 1 and the label runs from index 6 to 7.
                            if((count%3 - 1) < 0){
                                y = 0;
                            }else {
                                y = count % 3 - 1;
                            }
                            if(displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 1 - y).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, (i * rowHeight) + 150 + 2, paint);
                            }else{
                                canvas.drawText(plannerTimeList.get(i - 1 - y).getFromTime(), 90, (i * rowHeight) + 150 + 2, paint);
                            }
                        }
                        break;
                    case 4:
                        paint.setColor(Color.BLACK);
                        // This uses the same scheme as timeType 3, but with groups of two rows.
                        if (plannerTimeList.get(i-1).getSeq() % 2 == 0) {
                            canvas.drawLine(50, (i * rowHeight) + 150, 130, (i * rowHeight) + 150, paint);
                            if(i < 2){
                                if(displayTimetype2 == 1) {
                                    canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (i * rowHeight) + 150 - rowHeight + 3, paint);
                                }else{
                                    canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, (i * rowHeight) + 150 - rowHeight + 3, paint);
                                }
                            }else {
                                if(displayTimetype2 == 1) {
                                    canvas.drawText(plannerTimeList.get(i - 2).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (i * rowHeight) + 150 - rowHeight + 3, paint);
                                }else{
                                    canvas.drawText(plannerTimeList.get(i - 2).getFromTime(), 90, (i * rowHeight) + 150 - rowHeight + 3, paint);
                                }
                            }
                        } else if(i == count){
                            canvas.drawLine(50, (i * rowHeight) + 150, 130, (i * rowHeight) + 150, paint);
                            if((count%2 - 1) < 0){
                                y = 0;
                            }else {
                                y = count % 2 - 1;
                            }
                            if(displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 1 - y).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, (i * rowHeight) + 150 + 3, paint);
                            }else{
                                canvas.drawText(plannerTimeList.get(i - 1 - y).getFromTime(), 90, (i * rowHeight) + 150 + 3, paint);
                            }
                        }
                        break;
                    case 5:
                        paint.setColor(Color.BLACK);
                        // This uses the same scheme with groups of six rows, and the label is
                        // lifted two rows above the group's bottom line.
                        if (plannerTimeList.get(i-1).getSeq() % 6 == 0) {
                            canvas.drawLine(50, (i * rowHeight) + 150, 130, (i * rowHeight) + 150, paint);
                            if(i < 6){
                                if(displayTimetype2 == 1) {
                                    canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (i * rowHeight) + 150 - (rowHeight * 2) + 2, paint);
                                }else{
                                    canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, (i * rowHeight) + 150 - (rowHeight * 2) + 2, paint);
                                }
                            }else {
                                if(displayTimetype2 == 1) {
                                    canvas.drawText(plannerTimeList.get(i - 6).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (i * rowHeight) + 150 - (rowHeight * 2) + 2, paint);
                                }else{
                                    canvas.drawText(plannerTimeList.get(i - 6).getFromTime(), 90, (i * rowHeight) + 150 - (rowHeight * 2) + 2, paint);
                                }
                            }
                        } else if(i == count){
                            canvas.drawLine(50, (i * rowHeight) + 150, 130, (i * rowHeight) + 150, paint);
                            if((count%6 - 1) < 0){
                                y = 0;
                            }else {
                                y = count % 6 - 1;
                            }
                            if(displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 1 - y).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, (i * rowHeight) + 150 - rowHeight + 2, paint);
                            }else{
                                canvas.drawText(plannerTimeList.get(i - 1 - y).getFromTime(), 90, (i * rowHeight) + 150 - rowHeight + 2, paint);
                            }
                        }
                        break;
                }

                paint.setTextSize(pdfItemFontSize);
                paint.setTextAlign(Paint.Align.LEFT);

                // Rows without plan text get only a divider across the plan, memo and done
                // columns.
                if (plannerTimeList.get(i-1).getPlanText() != null) {
                    int rowspanCount = 0;
                    rowspanCount = sameTextCount(i - 1, plannerTimeList);
                    setColor(plannerTimeList.get(i-1).getColor());
                    if (booleanCheckeds2[3]) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground);
                        if(i == 1){
                            // The fill covers this row plus the rowspanCount rows below it,
                            // because its bottom sits at (i + rowspanCount) rows. It is drawn only
                            // on the first row of a run of equal plan text, so a merged block gets
                            // one fill.
                            RectF rf = new RectF(beginX1 + 80, (i-1) * rowHeight + 150, endX1, (i + rowspanCount) * rowHeight + 150);
                            canvas.drawRect(rf, paint);
                        }else{
                            if (!plannerTimeList.get(i-1).getPlanText().equals(plannerTimeList.get(i-2).getPlanText())) {
                                RectF rf = new RectF(beginX1 + 80, (i-1) * rowHeight + 150, endX1, (i + rowspanCount) * rowHeight + 150);
                                canvas.drawRect(rf, paint);
                            }
                        }
                    }

                    paint.setColor(Color.BLACK);
                    // The divider under a row is skipped while the next row has the same plan
                    // text, so a run looks like one cell. A null text in the next row counts as
                    // different. The last row always gets its bottom line.
                    if (i < count) {
                        if (!plannerTimeList.get(i-1).getPlanText().equals(plannerTimeList.get(i).getPlanText())) {
                            canvas.drawLine(beginX1 + 80, (i * rowHeight) + 150, endX1, (i * rowHeight) + 150, paint);
                        }
                    }

                    if (i == count) {
                        canvas.drawLine(beginX1 + 80, (i * rowHeight) + 150, endX1, (i * rowHeight) + 150, paint);
                    }
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if (booleanCheckeds2[3]) {
                        paint.setColor(colorText);
                    }else{
                        paint.setColor(Color.BLACK);
                    }
                    // The first row has no previous row, so "" is passed as the previous text.
                    if(i == 1) {
                        drawTextPaint(i, 0, 0, beginX1 + 130, rowHeight, rowspanCount, pdfItemFontSize, plannerTimeList.get(i-1).getPlanText(), "");
                    }else{
                        drawTextPaint(i, 0,0,  beginX1 + 130, rowHeight, rowspanCount, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), plannerTimeList.get(i - 2).getPlanText());
                    }

                    if(i == 1) {
                        drawTextPaint(i,0, 1, beginX1 + 130, rowHeight, rowspanCount, pdfMemoFontsize, plannerTimeList.get(i-1).getRemark(), "");
                    }else{
                        drawTextPaint(i, 0, 1, beginX1 + 130, rowHeight, rowspanCount, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), plannerTimeList.get(i - 2).getRemark());
                    }
                } else {
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(beginX1 + 80, (i * rowHeight) + 150, endX1, (i * rowHeight) + 150, paint);
                }
            }

        paint.setColor(Color.BLACK);
        // Column borders run at x 50, 130, 310, 490 and 550, from y 120 to 600. The header labels
        // at x 90, 220, 400 and 520 sit at the centres of these columns.
        canvas.drawLine(beginX1, beginY - 50, beginX1, endY, paint);
        canvas.drawLine(beginX1 + 80, beginY - 50, beginX1 + 80, endY, paint);
        canvas.drawLine(beginX1 + 260, beginY - 50, beginX1 + 260, endY, paint);
        canvas.drawLine(beginX1 + 440, beginY - 50, beginX1 + 440, endY, paint);
        canvas.drawLine(endX1, beginY - 50, endX1, endY, paint);
        // memo
        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        canvas.drawText(getResources().getString(R.string.multi_memo2), beginX1 + 10, endY + 40, paint);
        //memo border
        paint.setColor(Color.BLACK);
        // STROKE draws the box as an outline only. The paint keeps this style afterwards, which is
        // why the start of the method resets it to FILL.
        paint.setStyle(Paint.Style.STROKE);
        Rect r2 = new Rect(50, 650, 550, 780);
        canvas.drawRect(r2, paint);
        // PdfDocument allows one open page at a time, so this page must be finished before the
        // next startPage.
        document.finishPage(page);
    }
}
