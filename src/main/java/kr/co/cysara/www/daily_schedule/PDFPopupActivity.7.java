package kr.co.cysara.www.daily_schedule;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PDFPopupActivity extends AppCompatActivity implements RewardedVideoAdListener {

    Planner planner;

    PdfDocument document;

    public List<PlannerTime> plannerTimeList;

    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    Canvas canvas;
    Paint paint;
    Calendar calendar;

    //CheckBox Check Boolean Array
    Boolean[] booleanCheckeds2;

    int plannerID;
    int pdfCount;

    int count;
    int timeType = 1;

    DataAdapter dbAdapter;

    //Font
    int pdfTitleFontSize;
    int pdfDateFontsize;
    int pdfHeaderFontSize;
    int pdfItemFontSize;
    int pdfMemoFontsize;
    int pdfTimeFontSize;
    Typeface mfont;

    int displayTimetype;
    int displayTimetype2;

    int colorText;
    int colorBackground;

    /**
     * Draws one 600 x 840 page for the weekday `day` (1 = Monday … 7 = Sunday). The table body
     * runs from y 150 to 600 and is split evenly among the rows loaded for that day.
     */
    private void buildDayPdfPageType2(final int day) {

        // The list is reloaded for every page. The 12-hour branch below rewrites the entries'
        // times in place, so the shift is applied only once per loaded copy.
        plannerTimeList = dbAdapter.getPlannerTimeList(plannerID, day, planner.getFromTime(), planner.getToTime());

        //Get PlannerTime Count
        count = plannerTimeList.size();

        //Creating page of PDF Document
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        // The page number is pdfCount. This page must be finished (see the end of the method)
        // before the document can start another one.
        page = document.startPage(pageInfo);

        //Create Canvas
        canvas = page.getCanvas();

        // The watermark is painted first, so everything drawn after it sits on top.
        printWatermark();

        // set up the paint brush
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);

        //text position center
        paint.setTextAlign(Paint.Align.CENTER);

        // set color
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        //Draw CheckBox Date
        if(booleanCheckeds2[2]) {
            //today
            //Date
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());

            // DAY_OF_WEEK counts Sunday = 1 … Saturday = 7, unlike `day`, which starts at Monday =
            // 1. The switch maps one onto the other.
            int today = calendar.get(Calendar.DAY_OF_WEEK);

            String day_of_week_string = "";
            int dayInt = 0;

            // A day outside 1–7 leaves the name empty and dayInt at 0.
            switch(day) {
                case 1: day_of_week_string = getResources().getString(R.string.multi_day_mon);
                    dayInt = Calendar.MONDAY;

                    break;

                case 2: day_of_week_string = getResources().getString(R.string.multi_day_tue);
                    dayInt = Calendar.TUESDAY;

                    break;

                case 3: day_of_week_string = getResources().getString(R.string.multi_day_wed);
                    dayInt = Calendar.WEDNESDAY;

                    break;

                case 4: day_of_week_string = getResources().getString(R.string.multi_day_thu);
                    dayInt = Calendar.THURSDAY;

                    break;

                case 5: day_of_week_string = getResources().getString(R.string.multi_day_fri);
                    dayInt = Calendar.FRIDAY;

                    break;

                case 6: day_of_week_string = getResources().getString(R.string.multi_day_sat);
                    dayInt = Calendar.SATURDAY;

                    break;

                case 7: day_of_week_string = getResources().getString(R.string.multi_day_sun);
                    dayInt = Calendar.SUNDAY;

                    break;
            }

            // Moves forward to the next date that falls on dayInt, and keeps today when they
            // match. For example, today Friday (6) and target Sunday (1) gives 7 - 6 + 1 = 2 days
            // ahead.
            if(today < dayInt) {
                calendar.add(Calendar.DATE, dayInt - today);
            }

            else if(today > dayInt) {
                calendar.add(Calendar.DATE, 7 - today + dayInt);
            }

            String today_string = new SimpleDateFormat("yyyy. MM. dd").format(calendar.getTime());
            paint.setTextSize(pdfDateFontsize);

            //text position right
            paint.setTextAlign(Paint.Align.RIGHT);
            // Right-aligned at x 570, so the date line ends 30 points from the right edge of the
            // 600-wide page.
            canvas.drawText("Date : " + today_string + ", " + day_of_week_string, 570, 30, paint);
        }

        //text position center
        paint.setTextAlign(Paint.Align.CENTER);

        //Draw a Line
        canvas.drawLine(150, 100, 450, 100, paint);

        //Draw Title of PDF
        if(booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            // Centered at x 300, the middle of the page, just above the rule at y 100.
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        //Set Color Rect
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);

        //Draw the rectangle Header
        Rect rectHeader = new Rect(50, 120, 550, 150);
        // The header band spans y 120–150, and the table body starts at its bottom edge.
        canvas.drawRect(rectHeader, paint);

        //Set Color Line
        paint.setColor(Color.BLACK);
        //Draw the Border Line of the Header
        canvas.drawLine(50, 120, 550, 120, paint);

        //Draw a Bottom Line of Header
        canvas.drawLine(50, 150, 550, 150, paint);

        //Header Font Size of PDF
        paint.setTextSize(pdfHeaderFontSize);

        //Header Font Color of PDF
        paint.setColor(Color.WHITE);

        //Draw a Header TEXT
        canvas.drawText(getResources().getString(R.string.multi_time), (float)90, 140, paint);
        // Each label is centered over its column. Time covers 50–130 (center 90), plan 130–310
        // (220), memo 310–490 (400) and done 490–550 (520).
        canvas.drawText(getResources().getString(R.string.multi_planText), (float)220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo), (float)400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_done), (float)520, 140, paint);

        //Row height
        float rectHeight = (float)450 / (float)count;

        //Set RectItem Font size
        paint.setTextSize(pdfItemFontSize);

        //Set text Color black
        paint.setColor(Color.BLACK);

        // Row height is 450 / count. For example, 24 rows are 18.75 points each. Row i spans from
        // (i-1)*h+150 to i*h+150.
        for(int i = 1; i <= count ; i++) {
            // 12-hour display: shift afternoon times (cases fall through on purpose)
            if (displayTimetype == 2){
                // The affected seq values per timeType are: type 1, end only at 13 and both ends
                // at 14–24; type 2, 26 and 27–48; type 3, 78 and 79–144.
                switch (timeType) {
                    case 1:
                        if (plannerTimeList.get(i-1).getSeq() == 13) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }

                        else if (plannerTimeList.get(i-1).getSeq() > 13 &&  plannerTimeList.get(i-1).getSeq() < 25) {
                            plannerTimeList.get(i-1).setFromTime(add12hour(plannerTimeList.get(i-1).getFromTime()));
                            plannerTimeList.get(i-1).setToTime(add12hour(plannerTimeList.get(i-1).getToTime()));
                        }

                    case 2:
                        if (plannerTimeList.get(i-1).getSeq() == 26) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }

                        else if (plannerTimeList.get(i-1).getSeq() > 26 &&  plannerTimeList.get(i-1).getSeq() < 49) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }

                    case 3:
                        if (plannerTimeList.get(i-1).getSeq() == 78) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }

                        if (plannerTimeList.get(i-1).getSeq() > 78 && plannerTimeList.get(i-1).getSeq() < 145) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                }
            }

            /* * * DRAW TIME * * */
            //Set Text align center
            paint.setTextAlign(Paint.Align.CENTER);

            //Time text Color black
            paint.setColor(Color.BLACK);

            //Set text and background colors
            setColor(plannerTimeList.get(i-1).getColor());

            //If selected use the text color
            if(booleanCheckeds2[3]) paint.setColor(colorText);

            //Not selected then black color
            else paint.setColor(Color.BLACK);

            //Set time size
            paint.setTextSize(pdfTimeFontSize);

            //No Merge time line
            if(timeType != 3) {
                //Set Time color
                paint.setColor(Color.BLACK);

                // The time label is centered vertically in its row, with the baseline lowered 4
                // points.
                canvas.drawLine(50, i * rectHeight + 150, 130, i * rectHeight + 150, paint);

                //Draw Time between
                if (displayTimetype2 == 1) canvas.drawText(plannerTimeList.get(i-1).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, i * rectHeight + 150 - rectHeight / 2 + 4, paint);

                //Draw only start Time
                else canvas.drawText(plannerTimeList.get(i-1).getFromTime(), 90, i * rectHeight + 150 - rectHeight / 2 + 4, paint);
            }

            //Merge time line
            else {
                //Set Time color
                paint.setColor(Color.BLACK);

                //If its hours 3, 6, 9, 12... add Border Line and write Time string
                if(plannerTimeList.get(i-1).getSeq() % 3 == 0) {
                    // Merged mode closes a group every third seq and labels it from three rows
                    // back. For example, the row at i = 3 shows row 0's start through row 2's end.
                    // The first group takes its start from row 0.
                    canvas.drawLine(50, i * rectHeight + 150, 130, i * rectHeight + 150, paint);

                    //If hour is 1, 2
                    if(i < 3) {

                        //Write start, end Time
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, i * rectHeight + 150 - rectHeight + 2, paint);

                        //Only write start Time
                        else
                            canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, i * rectHeight + 150 - rectHeight + 2, paint);
                    }

                    else {
                        //Write start, end Time
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList.get(i - 3).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(), 90, i * rectHeight + 150 - rectHeight + 2, paint);

                        //Only write start Time
                        else
                            canvas.drawText(plannerTimeList.get(i - 3).getFromTime(), 90, i * rectHeight + 150 - rectHeight + 2, paint);
                    }
                }

                //If last row (The row is not 3)
                else if(i == count) {
                    //Draw the Border Line
                    canvas.drawLine(50, i * rectHeight + 150, 130, i * rectHeight + 150, paint);

                    //Write start, end Time
                    if (displayTimetype2 == 1)
                        canvas.drawText(plannerTimeList.get(i - 3).getFromTime() + " ~ " + plannerTimeList.get(count-1).getToTime(), 90, i * rectHeight + 150 - rectHeight + 2, paint);

                    //Only write start Time
                    else
                        canvas.drawText(plannerTimeList.get(i - 3).getFromTime(), 90, i * rectHeight + 150 - rectHeight + 2, paint);
                }
            }

            //Item font size
            paint.setTextSize(pdfItemFontSize);

            //Left alignment
            paint.setTextAlign(Paint.Align.LEFT);

            /* * * DRAW PLAN_TEXT * * */
            //If row data is not null
            if(plannerTimeList.get(i-1).getPlanText() != null) {
                // The background rectangle below spans this row plus mergeCount further rows.
                int mergeCount = sameTextCount(i-1, plannerTimeList);

                //If there's period of time lets draw already background line
                setColor(plannerTimeList.get(i-1).getColor());
                // The fill is drawn only on the first row of a run of equal plan text, so one
                // block is painted once rather than once per row.
                if(booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);

                    //If row is first
                    if(i == 1) {
                        //First background region
                        RectF rectF = new RectF(130, (i - 1) * rectHeight + 150, 550, (i + mergeCount) * rectHeight + 150);
                        canvas.drawRect(rectF, paint);

                        //요소 이전과 달라야함
                    } else if(!plannerTimeList.get(i-1).getPlanText().equals(plannerTimeList.get(i-2).getPlanText())){
                        RectF rectF = new RectF(130, (i - 1) * rectHeight + 150, 550, (i + mergeCount) * rectHeight + 150);
                        canvas.drawRect(rectF, paint);
                    }
                }

                //Region Line
                paint.setColor(Color.BLACK);

                //If row is not last, check List and Line draw
                if(i < count) {
                    // A separator is drawn only where the plan text changes, so equal consecutive
                    // rows read as one merged cell.
                    if (!plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i).getPlanText())) {
                        canvas.drawLine(130, i * rectHeight + 150, 550, i * rectHeight + 150, paint);
                    }
                }

                //When last row
                if(i == count) canvas.drawLine(130, i * rectHeight + 150, 550, i * rectHeight + 150, paint);

                //Inside Box Text Style
                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                // get a color
                if(booleanCheckeds2[3]) paint.setColor(colorText);
                else    paint.setColor(Color.BLACK);

                //Set Font Size
                if(mergeCount == 0) paint.setTextSize(pdfItemFontSize-1);
                else paint.setTextSize(pdfItemFontSize);

                //Draw plan text
                if(i == 1) {
                    // The baseline sits in the middle of the merged block. For example, with h =
                    // 18.75, i = 1 and mergeCount = 1, the baseline is 168.75 + 2, the midpoint of
                    // y 150–187.5. Single rows use a 1-point nudge and a font one point smaller.
                    if(mergeCount == 0) canvas.drawText(plannerTimeList.get(i-1).getPlanText(), 140, i * rectHeight + 150 + mergeCount * rectHeight / 2 - rectHeight / 2 + 1, paint);
                    else canvas.drawText(plannerTimeList.get(i-1).getPlanText(), 140, i * rectHeight + 150 + mergeCount * rectHeight / 2 - rectHeight / 2 + 2, paint);
                } else {
                    //If different to before add TEXT LINE
                    if(!plannerTimeList.get(i-1).getPlanText().equals(plannerTimeList.get(i-2).getPlanText())) {
                        if(mergeCount == 0) canvas.drawText(plannerTimeList.get(i-1).getPlanText(), 140, i * rectHeight + 150 + mergeCount * rectHeight / 2 - rectHeight / 2 + 1, paint);
                        else canvas.drawText(plannerTimeList.get(i-1).getPlanText(), 140, i * rectHeight + 150 + mergeCount * rectHeight / 2 - rectHeight / 2 + 2, paint);
                    }
                }

                //Set Font Size
                if (mergeCount == 0) paint.setTextSize(pdfMemoFontsize - 1);
                else paint.setTextSize(pdfMemoFontsize);

                //count
                String tempRemark = null;
                String tempRemark2 = null;
                // The memo width limit shrinks by two characters for each point the memo font is
                // above `standard`. Merged mode (timeType 3) uses 8 instead of 9.
                int standard = 9;
                if (timeType == 3) standard = 8;

                //Check length of memo
                int tempLength = plannerTimeList.get(i - 1).getRemark().length();

                //If memo is long divide memo
                if (tempLength > 26 - ((pdfMemoFontsize - standard) * 2)) {
                    // With memo font 11 and standard 9, memos longer than 22 characters split at
                    // index 21. A memo of exactly 22 characters stays on one line. getRemark()
                    // must not be null here, because its length is read unconditionally.
                    tempRemark = plannerTimeList.get(i - 1).getRemark().substring(0, 25 - ((pdfMemoFontsize - standard) * 2));
                    tempRemark2 = plannerTimeList.get(i - 1).getRemark().substring(25 - ((pdfMemoFontsize - standard) * 2), tempLength);
                }

                //First row
                if (i == 1) {
                    //If memo is long, draw it on two lines
                    if (tempLength > 26 - ((pdfMemoFontsize - standard) * 2)) {
                        // On the first row the two memo lines are about 14 points apart (144 vs
                        // 158 plus the shared offset).
                        canvas.drawText(tempRemark, 320, 140 + 4 + i * rectHeight + mergeCount * rectHeight / 2 - rectHeight / 2 + 2, paint);
                        canvas.drawText(tempRemark2, 320, i * rectHeight + 158 + mergeCount * rectHeight / 2 - rectHeight / 2 + 2, paint);
                    }

                    //If memo is not long, draw it on one line
                    else {
                        canvas.drawText(plannerTimeList.get(i - 1).getRemark(), 320, i * rectHeight + 150 + mergeCount * rectHeight / 2 - rectHeight / 2 + 2, paint);
                    }
                } else{

                    //If different to before add TEXT LINE
                    if (!plannerTimeList.get(i - 1).getRemark().equals(plannerTimeList.get(i - 2).getRemark())) {
                        //If memo is long, draw it on two lines
                        if (tempLength > 26 - ((pdfMemoFontsize - standard) * 2)) {
                            // Later rows start the first memo line at 146, so the gap to the
                            // second line is about 12 points.
                            canvas.drawText(tempRemark, 320, 140 + 6 + i * rectHeight + mergeCount * rectHeight / 2 - rectHeight / 2 + 2, paint);
                            canvas.drawText(tempRemark2, 320, i * rectHeight + 158 + mergeCount * rectHeight / 2 - rectHeight / 2 + 2, paint);
                        }

                        //If memo is not long, draw it on one line
                        else {
                            canvas.drawText(plannerTimeList.get(i - 1).getRemark(), 320, i * rectHeight + 150 + mergeCount * rectHeight / 2 - rectHeight / 2 + 2, paint);
                        }
                    }
                }
            } else {
                // A row without plan text gets only its bottom border across the plan and memo
                // columns.
                paint.setColor(Color.BLACK);
                canvas.drawLine(130, i * rectHeight + 150, 550, i * rectHeight + 150, paint);
            }
        }

        //draw line between tables
        paint.setColor(Color.BLACK);
        // The vertical rules run from the header top (120) to the table bottom (150 + 450 = 600),
        // at the same x positions as the column edges used above.
        canvas.drawLine(50, 120, 50, 600, paint);
        canvas.drawLine(130, 120, 130, 600, paint);
        canvas.drawLine(310, 120, 310, 600, paint);
        canvas.drawLine(490, 120, 490, 600, paint);
        canvas.drawLine(550, 120, 550, 600, paint);

        // The memo title uses a fixed size of 24, independent of the configured font sizes.
        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        canvas.drawText(getResources().getString(R.string.multi_memo2), (float)60, 640, paint);

        //Draw Memo
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rectFooter = new Rect(50, 650, 550, 780);
        canvas.drawRect(rectFooter, paint);

        // The page must be finished here, before the caller starts the next page or writes the
        // document.
        document.finishPage(page);

    }

}
