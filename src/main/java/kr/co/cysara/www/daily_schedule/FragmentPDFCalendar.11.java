package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import androidx.fragment.app.Fragment;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FragmentPDFCalendar extends Fragment {

    public List<PlannerMaster> plannerMasterList;
    public List<PlannerTimeCalendar> plannerTimeList;
    int plannerID, colorBackground, colorText, count;
    Paint paint;
    DataAdapterCalendar dbAdapter;
    Planner planner;
    Calendar calendar;
    PlannerMemoToday plannerMemoToday;
    int pdfHeaderFontSize, pdfTitleFontSize, pdfDateFontsize, pdfItemFontSize, pdfTimeFontSize, pdfMemoFontsize;
    Typeface mfont;
    int displayTimetype, displayTimetype2, pdfCount, timeType = 1;
    Boolean[] booleanCheckeds2;

    PdfDocument document;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    Canvas canvas;

    // Builds one day page (type 2 layout): date line, title, time column, plan and memo rows, and the memo box.
    private void buildDayPdfPageType2(int year, int dayOfYear) {

        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType, planner.getFromTime(), planner.getToTime());
        plannerTimeList = buildPlanData(plannerID, year, dayOfYear, plannerMasterList);
        count = plannerMasterList.size();

        // The page is 600 by 840 points, and pdfCount is its page number. This page must be
        // finished at the end of the method before another startPage on the same document.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // The watermark is drawn first so that everything after it paints on top.
        printWatermark();
        //상단 날짜
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        if(booleanCheckeds2[2]) {
            // The calendar starts from today. DAY_OF_YEAR is set last, so it wins over today's
            // month and day when the date is resolved within the given year.
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR,year);
            calendar.set(Calendar.DAY_OF_YEAR,dayOfYear);
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy. MM. dd");
            String dString = simpleDate.format(calendar.getTime());
            String weekDay;
            // Calendar numbers the weekdays from Sunday = 1 to Saturday = 7.
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case 1:
                    weekDay = getResources().getString(R.string.multi_day_sun);
                    break;
                case 2:
                    weekDay = getResources().getString(R.string.multi_day_mon);
                    break;
                case 3:
                    weekDay = getResources().getString(R.string.multi_day_tue);
                    break;
                case 4:
                    weekDay = getResources().getString(R.string.multi_day_wed);
                    break;
                case 5:
                    weekDay = getResources().getString(R.string.multi_day_thu);
                    break;
                case 6:
                    weekDay = getResources().getString(R.string.multi_day_fri);
                    break;
                case 7:
                    weekDay = getResources().getString(R.string.multi_day_sat);
                    break;
                default:
                    weekDay = "";
                    break;
            }
            paint.setTextSize(pdfDateFontsize);
            // Right alignment at x 570 makes the date line end at the same spot whatever its
            // length.
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : "+dString+", "+weekDay, 570, 30, paint);
        }

        // Alignment goes back to center for the title and the header cells. Each header text sits
        // at its column's middle: 90 for 50-130, 220 for 130-310, 400 for 310-490 and 520 for
        // 490-550.
        paint.setTextAlign(Paint.Align.CENTER);

        // This rule runs under the title, whose baseline is at y 85.
        canvas.drawLine(150, 100, 450, 100, paint);
        //플래너 이름
        if(booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        // The gray band fills the header row from y 120 to 150, and the header text on it is drawn
        // in white.
        Rect backgroundRect = new Rect(50, 120, 550, 150);
        canvas.drawRect(backgroundRect, paint);

        //표 테두리
        paint.setColor(Color.BLACK);
        // The row area runs from y 150 to y 600, so 450 is split evenly over the rows; for
        // example, 24 rows give 18.75 points each. If count is 0 the float division gives Infinity
        // instead of throwing, and the loop below draws no rows.
        float yPosition = 450 / ((float) count); //시간 표 간격
        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);
        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_planText), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_done), 520, 140, paint);
        //시간
        paint.setTextSize(pdfItemFontSize);
        paint.setColor(Color.BLACK);
        for (int i = 1; i <= count; i++) {
            // This shifts times in place in plannerTimeList before they are drawn. For each
            // timeType, the row at the boundary seq gets only its end time passed through
            // add12hour, and every later row up to the limit gets both times shifted. The pairs
            // are: type 1 at 13 then 14..24, type 2 at 26 then 27..48, type 3 at 78 then 79..144,
            // type 4 at 52 then 53..96, and type 5 at 156 then 157..288.
            if(displayTimetype == 2){
                switch (timeType){
                    case 5:
                        if(plannerTimeList.get(i-1).getSeq() == 156){
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        if(plannerTimeList.get(i-1).getSeq() > 156 && plannerTimeList.get(i-1).getSeq() < 289){
                            plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        break;

                    case 4:
                        if(plannerTimeList.get(i-1).getSeq() == 52){
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        if(plannerTimeList.get(i-1).getSeq() > 52 && plannerTimeList.get(i-1).getSeq() < 97){
                            plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        break;

                    case 3:
                        if(plannerTimeList.get(i-1).getSeq() == 78){
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        if(plannerTimeList.get(i-1).getSeq() > 78 && plannerTimeList.get(i-1).getSeq() < 145){
                            plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }
                        break;
                    case 2:
                        if(plannerTimeList.get(i-1).getSeq() == 26){
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }else{
                            if(plannerTimeList.get(i-1).getSeq() > 26 && plannerTimeList.get(i-1).getSeq() < 49){
                                plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                                plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                            }
                        }
                        break;
                    case 1:
                        if(plannerTimeList.get(i-1).getSeq() == 13){
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }else{
                            if(plannerTimeList.get(i-1).getSeq() > 13 && plannerTimeList.get(i-1).getSeq() < 25){
                                plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                                plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                            }
                        }
                        break;
                }

            }

            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.BLACK);
            setColor(plannerTimeList.get(i-1).getColor());
            if(booleanCheckeds2[3]){
               paint.setColor(colorText);
            }else{
                paint.setColor(Color.BLACK);
            }

            // The time column is always drawn in black, which overrides the color just chosen.
            paint.setTextSize(pdfTimeFontSize);
            //시간 표시
            if (timeType == 1 || timeType == 2) {
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(50, 150 + (i * yPosition), 130, 150 + (i * yPosition), paint);
                    if(displayTimetype2 == 1){
                        canvas.drawText(plannerTimeList.get(i-1).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, ((float) (150 + ((i * yPosition) - yPosition / 2))+ 4), paint);
                    }else {
                        canvas.drawText(plannerTimeList.get(i-1).getFromTime(), 90, ((float) (150 + ((i * yPosition) - yPosition / 2)) + 4), paint);
                    }
            } else {
                if (timeType == 3) {
                    paint.setColor(Color.BLACK);
                    // In type 3 a row whose seq is a multiple of 3 closes a group of three rows.
                    // It gets the divider and one label that spans from the group's first row to
                    // this row.
                    if (plannerTimeList.get(i-1).getSeq() % 3 == 0) {
                        canvas.drawLine(50, 150 + (i * yPosition), 130, 150 + (i * yPosition), paint);
                        // When the group ends before row 3, index i-3 would be negative, so the
                        // label starts from the first row instead.
                        if (i < 3) {
                            if(displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 2), paint);
                            }else {
                            canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 2), paint);
                            }
                        } else {
                            if(displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i-3).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 2), paint);
                            }else{
                                canvas.drawText(plannerTimeList.get(i-3).getFromTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 2), paint);
                            }
                        }
                    } else {
                        // Rows left over after the last full group get a closing divider and a
                        // label only on the last row. The size of that leftover block comes from
                        // count, not from seq.
                        if (i == count) {
                            canvas.drawLine(50, 150 + (i * yPosition), 130, 150 + (i * yPosition), paint);
                            // This is the index offset back to the leftover block's first row. For
                            // example, count 8 gives 8 % 3 - 1 = 1, so the label runs from index 6
                            // to index 7. A remainder of 0 or 1 clamps the offset to 0.
                            int space = (count % 3) - 1;
                            space = (space < 0) ? 0 : space;
                            if(displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i-1- space).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, ((float) (150 + (i * yPosition)) + 2), paint);
                            }else{
                                canvas.drawText(plannerTimeList.get(i-1- space).getFromTime(), 90, ((float) (150 + (i * yPosition)) + 2), paint);
                            }
                        }
                    }
                } else if (timeType == 4) {
                    paint.setColor(Color.BLACK);
                    // Type 4 follows the same rule as type 3, but with groups of two rows.
                    if (plannerTimeList.get(i-1).getSeq() % 2 == 0) {
                        canvas.drawLine(50, 150 + (i * yPosition), 130, 150 + (i * yPosition), paint);
                        if (i < 2) {
                            if(displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 3), paint);
                            }else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 3), paint);
                            }
                        } else {
                            if(displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i-2).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 3), paint);
                            }else{
                                canvas.drawText(plannerTimeList.get(i-2).getFromTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 3), paint);
                            }
                        }
                    } else {
                        if (i == count) {
                            canvas.drawLine(50, 150 + (i * yPosition), 130, 150 + (i * yPosition), paint);
                            int space = (count % 2) - 1;
                            space = (space < 0) ? 0 : space;
                            if(displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i-1- space).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, ((float) (150 + (i * yPosition)) + 3), paint);
                            }else{
                                canvas.drawText(plannerTimeList.get(i-1- space).getFromTime(), 90, ((float) (150 + (i * yPosition)) + 3), paint);
                            }
                        }
                    }
                } else if (timeType == 5) {
                    paint.setColor(Color.BLACK);
                    // Type 5 follows the same rule with groups of six rows, and the label sits two
                    // rows above the group's bottom line.
                    if (plannerTimeList.get(i-1).getSeq() % 6 == 0) {
                        canvas.drawLine(50, 150 + (i * yPosition), 130, 150 + (i * yPosition), paint);

                        if (i < 6) {
                            if(displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, ((float) (150 + (i * yPosition) - (yPosition * 2)) + 2), paint);
                            }else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, ((float) (150 + (i * yPosition) - (yPosition * 2)) + 2), paint);
                            }
                        } else {
                            if(displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i-6).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, ((float) (150 + (i * yPosition) - (yPosition * 2)) + 2), paint);
                            }else{
                                canvas.drawText(plannerTimeList.get(i-6).getFromTime(), 90, ((float) (150 + (i * yPosition) - (yPosition * 2)) + 2), paint);
                            }
                        }
                    } else {
                        if (i == count) {
                            canvas.drawLine(50, (float) (150 + (i * yPosition)), 130, (float) (150 + (i * yPosition)), paint);
                            int space = (count % 6) - 1;
                            space = (space < 0) ? 0 : space;
                            if(displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i-1- space).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 2), paint);
                            }else{
                                canvas.drawText(plannerTimeList.get(i-1- space).getFromTime(), 90, ((float) (150 + (i * yPosition) - yPosition) + 2), paint);
                            }
                        }
                    }

                }
            }

            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            //planText
            if (plannerTimeList.get(i-1).getPlanText() != null) {
                boolean sameTextPosition;
                int textCountForRect = sameTextCount(i-1,plannerTimeList);

                setColor(plannerTimeList.get(i-1).getColor());
                if(booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF rectF;
                    if(i == 1){
                        // The top edge sits 0.2 below the row's top line, so the fill does not
                        // fully paint over the divider already drawn there.
                        rectF = new RectF(130, (float) (150+(i-1)*yPosition)+(float)0.2, 550, 150+((float) (i+textCountForRect)*yPosition));
                        canvas.drawRect(rectF, paint);
                    }else{
                        // The background is painted only on the first row of a run with equal
                        // planText, and it is stretched over textCountForRect more rows, so a
                        // merged block gets a single fill. If the previous text is null, equals
                        // returns false and the fill is drawn.
                        if(!plannerTimeList.get(i-1).getPlanText().equals(plannerTimeList.get(i-2).getPlanText())){
                            rectF = new RectF(130, (float) (150+(i-1)*yPosition)+(float)0.2, 550, 150+((float) (i+textCountForRect)*yPosition));
                            canvas.drawRect(rectF, paint);
                        }
                    }

                }

                paint.setColor(Color.BLACK);
                if(i < count) {
                    // The divider under this row is skipped when the next row has the same
                    // planText, which merges the two cells. A null text in the next row makes
                    // equals false, so the line is drawn.
                    sameTextPosition = plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i).getPlanText());
                    if (!sameTextPosition) {
                        canvas.drawLine(130, (float) (150 + (i * yPosition)), 550, (float) (150 + (i * yPosition)), paint);
                    }
                }
                // The last row always gets a closing line, because there is no next row to compare
                // with.
                if(i == count){
                    canvas.drawLine(130, (float) (150 + (i * yPosition)), 550, (float) (150 + (i * yPosition)), paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if(booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                }else{
                    paint.setColor(Color.BLACK);
                }

                // The previous row's text is passed along with the current one. The first row has
                // no previous row, so it passes an empty string.
                if(i == 1) {
                    drawTextPaint(i, 0, 0, 180, yPosition, textCountForRect, pdfItemFontSize, plannerTimeList.get(i-1).getPlanText(), "");
                }else{
                    drawTextPaint(i, 0, 0, 180, yPosition, textCountForRect, pdfItemFontSize, plannerTimeList.get(i-1).getPlanText(), plannerTimeList.get(i - 2).getPlanText());
                }
                if(i == 1) {
                    drawTextPaint(i, 0, 1, 180, yPosition, textCountForRect, pdfMemoFontsize, plannerTimeList.get(i-1).getRemark(), "");
                }else{
                    drawTextPaint(i, 0, 1, 180, yPosition, textCountForRect, pdfMemoFontsize, plannerTimeList.get(i-1).getRemark(), plannerTimeList.get(i - 2).getRemark());
                }

            }else{
                // A row without planText still needs its divider across the plan, memo and done
                // columns.
                paint.setColor(Color.BLACK);
                canvas.drawLine(130, (float) (150 + (i * yPosition)), 550, (float) (150 + (i * yPosition)), paint);
            }

        }
        paint.setColor(Color.BLACK);
        // The column lines end at y 600, which matches 150 + 450, the bottom of the last row.
        canvas.drawLine(50, 120, 50, 600, paint);
        canvas.drawLine(130, 120, 130, 600, paint);
        canvas.drawLine(310, 120, 310, 600, paint);
        canvas.drawLine(490, 120, 490, 600, paint);
        canvas.drawLine(550, 120, 550, 600, paint);

        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 60, 640, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect todayMemo = new Rect(50, 650, 550, 780);
        canvas.drawRect(todayMemo, paint);

        // If there is no memo for this day, the box stays empty.
        plannerMemoToday = dbAdapter.getPlannerMemoTodayData(plannerID,year,dayOfYear,1);
        if(plannerMemoToday != null){
            String memoString = plannerMemoToday.getMemoText();
            TextPaint textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setTypeface(Typeface.create(mfont, Typeface.NORMAL));
            textPaint.setTextSize(14);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.BLACK);
            // 10 points of padding on each side leave 480 points for the text, matching the offset
            // of 10 used by translate.
            int memoBoxWidth = todayMemo.width()-20;
            StaticLayout memo = new StaticLayout(memoString, textPaint, memoBoxWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            // save and restore undo the translate, so anything drawn later on the page is not
            // shifted.
            canvas.save();
            canvas.translate(todayMemo.left+10, todayMemo.top + 10);
            memo.draw(canvas);
            canvas.restore();
        }

        document.finishPage(page);
    }


}
