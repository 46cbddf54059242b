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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FragmentPDF extends Fragment{
    Boolean [] booleanCheckeds2;

    DataAdapter     dbAdapter;
    public List<PlannerTime> plannerTimeList;
    Planner         planner;
    int             count;
    int             timeType = 1;
    int             plannerID;
    Calendar        calendar;
    // for PDF
    int            pdfCount, pdfItemFontSize, pdfTimeFontSize, pdfDateFontsize, pdfTitleFontSize, pdfHeaderFontSize, pdfMemoFontsize;
    Typeface mfont;
    int displayTimetype;     // 시간표시 24시간(1), 12시간(2)
    int displayTimetype2;    // 시간표시 형식 1(from ~ to), 2(from)

    int colorBackground;
    int colorText;

    PdfDocument document;
    PdfDocument.Page page;
    PdfDocument.PageInfo pageInfo;
    Canvas canvas;
    Paint paint;

    // Draws one day page: date, title, header row, time column, plan and memo rows and grid lines
    private void buildDayPdfPageType1(int planter) {
        // The list is reloaded for this day between the planner's from and to times, and its size
        // sets the row height.
        plannerTimeList = dbAdapter.getPlannerTimeList(plannerID, planter,
                planner.getFromTime(), planner.getToTime());
        count = plannerTimeList.size();

        // Every page is 600 by 840 points and uses pdfCount as its page number.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();

        // All drawing must happen on this canvas between startPage and finishPage at the end of
        // the method.
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // print watermark
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // Option flags: [1] prints the plan name, [2] the date line, and [3] switches the plan and
        // memo cells from black to the row's colors. The array needs at least four entries.
        if (booleanCheckeds2[2]) {     // 날자 포함 요일을 계산해서 제목에 넣기
            String strDay = "";
            int iDay = 0;
            calendar = Calendar.getInstance();
            Date currentTime = new Date();
            calendar.setTime(currentTime);
            int kday = calendar.get(Calendar.DAY_OF_WEEK);
            switch (planter) {
                case 1:
                    strDay = getResources().getString(R.string.multi_day_mon);
                    iDay = 2;
                    break;
                case 2:
                    strDay = getResources().getString(R.string.multi_day_tue);
                    iDay = 3;
                    break;
                case 3:
                    strDay = getResources().getString(R.string.multi_day_wed);
                    iDay = 4;
                    break;
                case 4:
                    strDay = getResources().getString(R.string.multi_day_thu);
                    iDay = 5;
                    break;
                case 5:
                    strDay = getResources().getString(R.string.multi_day_fri);
                    iDay = 6;
                    break;
                case 6:
                    strDay = getResources().getString(R.string.multi_day_sat);
                    iDay = 7;
                    break;
                case 7:
                    strDay = getResources().getString(R.string.multi_day_sun);
                    iDay = 1;
                    break;
            }
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, which is why Monday maps to 2 and
            // Sunday to 1. The date moves forward to the next matching weekday, or stays on today
            // if today matches. On a Friday (6), a Monday page adds 7 - 6 + 2 = 3 days.
            if (kday < iDay) {
                int add_sday = iDay - kday;
                calendar.add(Calendar.DATE, add_sday);
            } else if (kday > iDay) {
                int add_sday2 = (7 - kday + iDay);
                calendar.add(Calendar.DATE, add_sday2);
            }
            Date cloneDate = calendar.getTime();
            String strNowDate = new SimpleDateFormat("yyyy. MM. dd").format(cloneDate);
            strNowDate = "Date : " + strNowDate + ", " + strDay;

            // date 출력 추가
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(strNowDate, 570, 30, paint);
        }
        // The date was right-aligned, but the title and header labels are placed by their centers.
        paint.setTextAlign(Paint.Align.CENTER);
        // The title is centered at x 300, above a rule running from 150 to 450.
        canvas.drawLine(150, 100, 450, 100, paint);
        if(booleanCheckeds2[1]){  // Option 의 계획명 체크 true 라면 먼저  plan name 을 출력한다.
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }
        // 제목
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        // The gray band is filled first so the black borders and white labels drawn afterwards
        // stay visible on it.
        Rect r = new Rect(50, 120, 550, 150);
        canvas.drawRect(r, paint);

        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);
        // Label x positions are the column centers: 90 for 50..130, 220 for 130..310, 400 for
        // 310..490, and 520 for 490..550.
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_planText), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_done), 520, 140, paint);

        // Rows share the 630 points between y 150 and y 780, where the vertical grid lines end, so
        // 24 rows get 26.25 points each. With no rows, the float division gives infinity, the loop
        // is skipped, and only the header and grid are drawn.
        float cellHeight = (float) 630 / (float) count;

        paint.setTextSize(pdfItemFontSize);
        // k is 1-based: entry k - 1 fills the band from 150 + (k - 1) * cellHeight to 150 + k *
        // cellHeight.
        for (int k = 1; k <= count; k++) {  // 계획별
            // from if time format
            if (this.displayTimetype == 2) {
                // Times are rewritten in the list entries themselves, so everything drawn later
                // reads the shifted values. Only displayTimetype 2 takes this path. For timeType
                // 1, the row with seq 13 gets only its end time shifted, and seq 14 to 24 get both
                // ends shifted. Seq 25 and above stay unchanged. The other cases follow the same
                // pattern with their own bounds.
                switch (timeType) {
                    case 1:
                        if (plannerTimeList.get(k - 1).getSeq() == 13) {
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        } else if (plannerTimeList.get(k - 1).getSeq() > 13 && plannerTimeList.get(k - 1).getSeq() < 25) {
                            plannerTimeList.get(k - 1).setFromTime(add12hour(plannerTimeList.get(k - 1).getFromTime()));
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        }
                        break;
                    case 2:
                        if (plannerTimeList.get(k - 1).getSeq() == 26) {
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        } else if (plannerTimeList.get(k - 1).getSeq() > 26 && plannerTimeList.get(k - 1).getSeq() < 49) {
                            plannerTimeList.get(k - 1).setFromTime(add12hour(plannerTimeList.get(k - 1).getFromTime()));
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        }
                        break;
                    case 3:
                        if (plannerTimeList.get(k - 1).getSeq() == 78) {
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        } else if (plannerTimeList.get(k - 1).getSeq() > 78 && plannerTimeList.get(k - 1).getSeq() < 145) {
                            plannerTimeList.get(k - 1).setFromTime(add12hour(plannerTimeList.get(k - 1).getFromTime()));
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        }
                        break;
                    case 4:
                        if (plannerTimeList.get(k - 1).getSeq() == 52) {
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        } else if (plannerTimeList.get(k - 1).getSeq() > 52 && plannerTimeList.get(k - 1).getSeq() < 97) {
                            plannerTimeList.get(k - 1).setFromTime(add12hour(plannerTimeList.get(k - 1).getFromTime()));
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        }
                        break;
                    case 5:
                        if (plannerTimeList.get(k - 1).getSeq() == 156) {
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        }
                        // This is a separate if rather than else-if, but the two ranges never
                        // overlap, so a row is shifted at most once.
                        if (plannerTimeList.get(k - 1).getSeq() > 156 && plannerTimeList.get(k - 1).getSeq() < 289) {
                            plannerTimeList.get(k - 1).setFromTime(add12hour(plannerTimeList.get(k - 1).getFromTime()));
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        }
                        break;
                }
            }

            // TEXT PRINT OPTION
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.BLACK);
            setColor(plannerTimeList.get(k - 1).getColor());
            if(booleanCheckeds2[3] == true){
                paint.setColor(colorText);
            }
            else{// only black text
                paint.setColor(Color.BLACK);
            }
            // A timeType outside 1 to 5 leaves the time column with no labels or separators.
            switch (this.timeType) {
                case 1:
                    paint.setTextSize(pdfTimeFontSize);
                    // Every case resets the color to black, so the time column ignores the color
                    // option chosen just above.
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(50, 150 + k * cellHeight, 130, 150 + k * cellHeight, paint);

                    if(this.displayTimetype2 == 1){
                        // The baseline is the middle of the row plus 4 points. With 26.25-point
                        // rows, row 1's text sits at y 167.125.
                        canvas.drawText(plannerTimeList.get(k - 1).getFromTime() + " ~ " + plannerTimeList.get(k - 1).getToTime(), 90, 150 + k * cellHeight - cellHeight / 2 + 4, paint);
                    }
                    else{
                        canvas.drawText(plannerTimeList.get(k - 1).getFromTime(), 90, 150 + k * cellHeight - cellHeight / 2 + 4, paint);
                    }
                    break;
                case 2:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(50, 150 + k * cellHeight, 130, 150 + k * cellHeight, paint);
                    if(this.displayTimetype2 == 1){
                        canvas.drawText(plannerTimeList.get(k - 1).getFromTime() + " ~ " + plannerTimeList.get(k - 1).getToTime(), 90, 150 + k * cellHeight - cellHeight / 2 + 4, paint);
                    }
                    else{
                        canvas.drawText(plannerTimeList.get(k - 1).getFromTime(), 90, 150 + k * cellHeight - cellHeight / 2 + 4, paint);
                    }
                    break;
                case 3:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    // Rows are grouped in threes by seq, not by position. A separator and a label
                    // are drawn only on rows whose seq is a multiple of 3, and the label covers
                    // that row and the two before it. Its baseline sits 2 points below the top of
                    // the group's last row.
                    if (plannerTimeList.get(k - 1).getSeq() % 3 == 0) {
                        canvas.drawLine(50, 150 + k * cellHeight, 130, 150 + k * cellHeight, paint);
                        // With fewer than three rows above, the label starts at the first row so
                        // no index goes below 0.
                        if (k < 3) {
                            if(this.displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(k-1).getToTime(), 90, 150 + k * cellHeight - cellHeight + 2, paint);
                            }
                            else{
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + k * cellHeight - cellHeight + 2, paint);
                            }
                        }
                        else {
                            if(this.displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(k - 3).getFromTime() + " ~ " + plannerTimeList.get(k-1).getToTime(), 90, 150 + k * cellHeight - cellHeight + 2, paint);
                            }
                            else{
                                canvas.drawText(plannerTimeList.get(k - 3).getFromTime(), 90, 150 + k * cellHeight - cellHeight + 2, paint);
                            }
                        }
                    }else if (k == count) {
                        canvas.drawLine(50, 150 + k * cellHeight, 130, 150 + k * cellHeight, paint);
                        // A short trailing group starts count % 3 - 1 rows back, clamped at 0.
                        // With 8 rows, 8 % 3 - 1 = 1, so the label runs from index 6 to index 7.
                        int divcount = count % 3 - 1;
                        if (divcount < 0)
                            divcount = 0;
                        if(this.displayTimetype2 == 1){
                            canvas.drawText(plannerTimeList.get(k - 1 - divcount).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, 150 + k * cellHeight + 2, paint);
                        }
                        else{
                            canvas.drawText(plannerTimeList.get(k - 1 - divcount).getFromTime(), 90, 150 + k * cellHeight + 2, paint);
                        }
                    }
                    break;
                case 4:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    // Same scheme in pairs: an even seq closes a group, and k < 2 starts the label
                    // at the first row.
                    if (plannerTimeList.get(k - 1).getSeq() % 2 == 0) {
                        canvas.drawLine(50, 150 + k * cellHeight, 130, 150 + k * cellHeight, paint);
                        if (k < 2) {
                            if(this.displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(k-1).getToTime(), 90, 150 + k * cellHeight - cellHeight + 3, paint);
                            }
                            else{
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + k * cellHeight - cellHeight + 3, paint);
                            }
                        }
                        else {
                            if(this.displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(k - 2).getFromTime() + " ~ " + plannerTimeList.get(k-1).getToTime(), 90, 150 + k * cellHeight - cellHeight + 3, paint);
                            }
                            else{
                                canvas.drawText(plannerTimeList.get(k - 2).getFromTime(), 90, 150 + k * cellHeight - cellHeight + 3, paint);
                            }
                        }
                    }else if (k == count) {
                        canvas.drawLine(50, 150 + k * cellHeight, 130, 150 + k * cellHeight, paint);
                        int divcount = count % 2 - 1;
                        if (divcount < 0)
                            divcount = 0;
                        if(this.displayTimetype2 == 1){
                            canvas.drawText(plannerTimeList.get(k - 1 - divcount).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, 150 + k * cellHeight + 3, paint);
                        }
                        else{
                            canvas.drawText(plannerTimeList.get(k - 1 - divcount).getFromTime(), 90, 150 + k * cellHeight + 3, paint);
                        }
                    }
                    break;
                case 5:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    // Same scheme in sixes. The label is lifted two rows above the group's bottom,
                    // and k < 6 starts it at the first row.
                    if (plannerTimeList.get(k - 1).getSeq() % 6 == 0) {
                        canvas.drawLine(50, 150 + k * cellHeight, 130, 150 + k * cellHeight, paint);
                        if (k < 6) {
                            if(this.displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(k-1).getToTime(), 90, 150 + k * cellHeight - 2 * cellHeight + 2, paint);
                            }
                            else{
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + k * cellHeight - 2 * cellHeight + 2, paint);
                            }
                        }
                        else {
                            if(this.displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList.get(k - 6).getFromTime() + " ~ " + plannerTimeList.get(k-1).getToTime(), 90, 150 + k * cellHeight - 2 * cellHeight + 2, paint);
                            }
                            else{
                                canvas.drawText(plannerTimeList.get(k - 6).getFromTime(), 90, 150 + k * cellHeight - 2 * cellHeight + 2, paint);
                            }
                        }
                    }else if (k == count) {
                        canvas.drawLine(50, 150 + k * cellHeight, 130, 150 + k * cellHeight, paint);
                        int divcount = count % 6 - 1;
                        if (divcount < 0)
                            divcount = 0;
                        if(this.displayTimetype2 == 1){
                            canvas.drawText(plannerTimeList.get(k - 1 - divcount).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, 150 + k * cellHeight - cellHeight + 2, paint);
                        }
                        else{
                            canvas.drawText(plannerTimeList.get(k - 1 - divcount).getFromTime(), 90, 150 + k * cellHeight - cellHeight + 2, paint);
                        }
                    }
                    break;
            }

            // for text title
            paint.setTextSize(pdfItemFontSize);

            paint.setTextAlign(Paint.Align.LEFT);
            // draw cell for plan
            if (plannerTimeList.get(k - 1).getPlanText() != null) {

                // fill background
                float fillHeight = 0.2F;
                // sTextCount sets how many rows past this one the fill reaches.
                int sTextCount = sameTextCount(k-1, plannerTimeList);
                setColor(plannerTimeList.get(k - 1).getColor());
                if (booleanCheckeds2[3] == true) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);

                    // The fill is drawn once per run of identical plan text, on the run's first
                    // row. The 0.2 offset keeps it off the separator line above.
                    if (k == 1) {
                        RectF recF = new RectF(130, 150 + (k - 1) * cellHeight + fillHeight, 550,
                                150 + (k + sTextCount) * cellHeight);
                        canvas.drawRect(recF, paint);
                    } else if (!(plannerTimeList.get(k - 1).getPlanText().equals(plannerTimeList.get(k - 2).getPlanText()))) {
                        RectF recF = new RectF(130, 150 + (k - 1) * cellHeight + fillHeight, 550,
                                150 + (k + sTextCount) * cellHeight);
                        canvas.drawRect(recF, paint);
                    }
                }
                // line for plan
                paint.setColor(Color.BLACK);
                // Separators inside a run are skipped, so equal consecutive plans read as one
                // merged cell. A following row with null text counts as different. The last row
                // always gets a bottom line.
                if (k < count && !(plannerTimeList.get(k - 1).getPlanText().equals(plannerTimeList.get(k).getPlanText())))
                    canvas.drawLine(130, 150 + k * cellHeight, 550, 150 + k * cellHeight, paint);

                if (k == count)
                    canvas.drawLine(130, 150 + k * cellHeight, 550, 150 + k * cellHeight, paint);

                // Row 1 has no previous row, so an empty string takes the place of the previous
                // text in both calls below.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if(booleanCheckeds2[3] == true){
                    paint.setColor(colorText);
                }
                else{
                    paint.setColor(Color.BLACK);
                }
                // text for plan
                if (k == 1)
                    drawTextPaint(k, 0, 0, 180, cellHeight, sTextCount, pdfItemFontSize, plannerTimeList.get(k - 1).getPlanText(), "");
                else
                    drawTextPaint(k, 0, 0, 180, cellHeight, sTextCount, pdfItemFontSize, plannerTimeList.get(k - 1).getPlanText(), plannerTimeList.get(k - 2).getPlanText());
                // text for memo
                if (k == 1)
                    drawTextPaint(k, 0, 1, 180, cellHeight, sTextCount, pdfMemoFontsize, plannerTimeList.get(k - 1).getRemark(), "");
                else
                    drawTextPaint(k, 0, 1, 180, cellHeight, sTextCount, pdfMemoFontsize, plannerTimeList.get(k - 1).getRemark(), plannerTimeList.get(k - 2).getRemark());
            } else {
                // Rows without plan text get only a full-width bottom line, with no fill and no
                // text.
                paint.setColor(Color.BLACK);
                canvas.drawLine(130, 150 + k * cellHeight, 550, 150 + k * cellHeight, paint);
            }
        }
        // 네모 박스
        paint.setColor(Color.BLACK);
        // Column borders are drawn last, over the fills, from the header top at 120 to the row
        // bottom at 780.
        canvas.drawLine(50, 120, 50, 780, paint);
        canvas.drawLine(130, 120, 130, 780, paint);
        canvas.drawLine(310, 120, 310, 780, paint);
        canvas.drawLine(490, 120, 490, 780, paint);
        canvas.drawLine(550, 120, 550, 780, paint);

        // finish page
        document.finishPage(page);
    }
}
