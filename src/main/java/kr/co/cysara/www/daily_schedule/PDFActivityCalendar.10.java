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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Draws one planner day onto a 600 x 840 PDF page, either as a list of time rows (Type3) or as a
 * 24-hour dial (Type4). Both builders share the paint, canvas, calendar and list fields, so only
 * one may run at a time.
 */
public class PDFActivityCalendar extends AppCompatActivity {
    DataAdapterCalendar dbAdapter;
    Typeface mfont;
    Calendar calendar;

    public List<PlannerTimeCalendar> plannerTimeList;
    public List<PlannerTimeCalendar> plannerTimeList_temp;

    PdfDocument document;
    PdfDocument.Page page;
    PdfDocument.PageInfo pageInfo;
    Planner planner;
    Paint paint;
    Canvas canvas;

    Boolean[] booleanCheckeds2;
    int plannerID, toPosition;
    int count, timeType =1, pdfCount;

    int pdfDateFontsize, pdfTitleFontSize, pdfItemFontSize, pdfTimeFontSize, pdfMemoFontsize;
    int colorBackground, colorText;

    /**
     * List layout: plan rows in the left box (50..335 x 150..780), empty to-do and memo boxes on
     * the right. booleanCheckeds2[1] gates the title, [2] the date and [3] the colour fills.
     */
    private void buildDayPdfPageType3(int startYear, int startDayOfYear) {

        // pdfCount becomes the page number. PdfDocument allows only one open page, so finishPage
        // at the end must run before the next startPage.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        if (booleanCheckeds2[2]) {
            String formatDate;

            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, startYear);
            // DAY_OF_YEAR is set after YEAR, so Calendar resolves the date from year plus
            // day-of-year rather than today's month and day. Being lenient, day 366 of a non-leap
            // year rolls over to 1 January of the next year.
            calendar.set(Calendar.DAY_OF_YEAR, startDayOfYear);
            // Uses the default locale; the weekday name comes from string resources below and
            // stays "" if none matches.
            SimpleDateFormat df = new SimpleDateFormat("yyyy. MM. dd");
            formatDate = df.format(calendar.getTime());

            int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
            String strWeek = "";
            switch (day_of_week) {
                case Calendar.SUNDAY:
                    strWeek = getResources().getString(R.string.multi_day_sun);
                    break;
                case Calendar.MONDAY:
                    strWeek = getResources().getString(R.string.multi_day_mon);
                    break;
                case Calendar.TUESDAY:
                    strWeek = getResources().getString(R.string.multi_day_tue);
                    break;
                case Calendar.WEDNESDAY:
                    strWeek = getResources().getString(R.string.multi_day_wed);
                    break;
                case Calendar.THURSDAY:
                    strWeek = getResources().getString(R.string.multi_day_thu);
                    break;
                case Calendar.FRIDAY:
                    strWeek = getResources().getString(R.string.multi_day_fri);
                    break;
                case Calendar.SATURDAY:
                    strWeek = getResources().getString(R.string.multi_day_sat);
                    break;
            }

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + formatDate + ", " + strWeek, 570, 30, paint);

        }

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_plan), 50, 140, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_todo), 350, 140, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rect = new Rect(350, 150, 550, 450);
        canvas.drawRect(rect, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 350, 490, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rect2 = new Rect(350, 500, 550, 780);
        canvas.drawRect(rect2, paint);

        // Each entry's end time is overwritten with the end time of the entry at index
        // getToTime(k). The write happens before checkSameText(k), and later indices can read
        // entries already rewritten. Entries where checkSameText returns 1 are left out of
        // plannerTimeList.
        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, startYear, startDayOfYear, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();
        plannerTimeList = new ArrayList();
        for (int k = 0; k < count; k++) {
            toPosition = getToTime(k);
            plannerTimeList_temp.get(k).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
            if (checkSameText(k) != 1) {
                plannerTimeList.add(plannerTimeList_temp.get(k));
            }
        }
        count = plannerTimeList.size();

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rect3 = new Rect(50, 150, 335, 780);
        canvas.drawRect(rect3, paint);

        float h;
        // Up to 10 rows get a fixed 62 units. Beyond that the 620 units are shared, e.g. 20 rows
        // gives 31 each. Row i ends at 155 + h*i, so the last row ends at 775, inside the box
        // bottom of 780.
        if (count < 11) {
            h = 62;
        } else {
            h = 620.0f / (float) count;
        }
        paint.setTextSize(pdfItemFontSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        for (int i = 1; i <= count; i++) {
            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.BLACK);

            setColor(plannerTimeList.get(i - 1).getColor());

            RectF rec;
            if (i == 1) {
                // Rows start 5 below the previous row's end, leaving a gap. For h = 62 and i = 1
                // the row spans 160..217.
                rec = new RectF(55, 160 + (h * (i - 1)), 330, 155 + (h * (i)));
            } else {
                rec = new RectF(55, 160 + (h * (i - 1)), 330, 155 + (h * (i)));
            }

            // The fill is drawn before the black outline so the outline stays visible on top.
            if (booleanCheckeds2[3]) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorBackground);
                canvas.drawRect(rec, paint);
            }
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rec, paint);

            if (booleanCheckeds2[3]) {
                paint.setColor(colorText);
            } else {
                paint.setColor(Color.BLACK);
            }
            paint.setStyle(Paint.Style.STROKE);
            // A 20 x 20 box centred at y = 155 + h*i - h/2 (186 for h = 62, i = 1), with the done
            // label drawn just below it.
            RectF rec4 = new RectF(290, (145 + (h * (i)) - h / 2), 310, (165 + (h * (i)) - h / 2));
            canvas.drawRect(rec4, paint);
            paint.setTextSize(10);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getResources().getString(R.string.multi_done), 300, 175 + (h * (i)) - h / 2, paint);

            paint.setTextSize(pdfTimeFontSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(plannerTimeList.get(i - 1).getAmpm(), 70, 150 + (h * (i)) - h / 2, paint);
            canvas.drawText(plannerTimeList.get(i - 1).getFromTime() + " ~ ", 70, 160 + (h * (i)) - h / 2, paint);
            canvas.drawText(plannerTimeList.get(i - 1).getToTime(), 80, 170 + (h * (i)) - h / 2, paint);

            drawTextPaint2(1, i, 110, 160, 175, h, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), "");
            drawTextPaint2(2, i, 120, 160, 170, h, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), "");

        }
        document.finishPage(page);
    }


    /**
     * Dial layout: a circle centred at (300, 360) with one pie wedge per entry, hour labels 1..24
     * around it, and to-do and memo boxes below.
     */
    private void buildDayPdfPageType4(int startYear, int startDayOfYear) {

        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        if (booleanCheckeds2[2]) {
            String formatDate;

            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, startYear);
            calendar.set(Calendar.DAY_OF_YEAR, startDayOfYear);
            SimpleDateFormat df = new SimpleDateFormat("yyyy. MM. dd");
            formatDate = df.format(calendar.getTime());

            int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
            String strWeek = "";
            switch (day_of_week) {
                case Calendar.SUNDAY:
                    strWeek = getResources().getString(R.string.multi_day_sun);
                    break;
                case Calendar.MONDAY:
                    strWeek = getResources().getString(R.string.multi_day_mon);
                    break;
                case Calendar.TUESDAY:
                    strWeek = getResources().getString(R.string.multi_day_tue);
                    break;
                case Calendar.WEDNESDAY:
                    strWeek = getResources().getString(R.string.multi_day_wed);
                    break;
                case Calendar.THURSDAY:
                    strWeek = getResources().getString(R.string.multi_day_thu);
                    break;
                case Calendar.FRIDAY:
                    strWeek = getResources().getString(R.string.multi_day_fri);
                    break;
                case Calendar.SATURDAY:
                    strWeek = getResources().getString(R.string.multi_day_sat);
                    break;
            }

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + formatDate + ", " + strWeek, 570, 30, paint);

        }

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        // degrees of the dial per time slot
        float m=0;
        // The hour labels sit 15 degrees apart, so m gives 24, 48, 144, 96 and 288 slots per turn
        // for timeType 1 to 5, i.e. 60, 30, 10, 15 and 5 minutes per slot. Any other timeType
        // leaves m at 0 and every wedge empty.
        switch (timeType){
            case 1:
                m=15.0f;
                break;
            case 2:
                m=7.5f;
                break;
            case 3:
                m=15.0f/6.0f;
                break;
            case 4:
                m=15.0f/4.0f;
                break;
            case 5:
                m=15.0f/12.0f;
                break;
        }

        paint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF();
        // Radius 230 about (300, 360); the text anchors (220) and hour labels (240) are measured
        // from the same centre.
        oval.set(70,130,530,590);
        canvas.drawArc(oval,0,360,false,paint);

        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, startYear, startDayOfYear, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();
        plannerTimeList = new ArrayList();
        for (int k = 0; k < count; k++) {
            toPosition = getToTime(k);
            plannerTimeList_temp.get(k).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
            if (checkSameText(k) != 1) {

                int dp= k;
                int fp= plannerTimeList_temp.get(dp).getSeq();
                int sp= toPosition;

                setColor(plannerTimeList_temp.get(k).getColor());
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);

                // In drawArc, 270 degrees is twelve o'clock and angles run clockwise. Slot fp
                // starts at (fp-1)*m past that. The sweep covers every slot from k through
                // toPosition inclusive. For timeType 1, fp = 9, k = 8 and toPosition = 10: start
                // 390, sweep 45, i.e. hour label 8 to 11.
                canvas.drawArc(oval,270+(fp-1)*m,(sp+1-dp)*m,true,paint);
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    canvas.drawArc(oval,270+(fp-1)*m,(sp+1-dp)*m,true,paint);
                }

                // false when the slice lies in the second half of the dial
                boolean angle=true;

                // Each threshold is half the slot count for that timeType (12 of 24, 24 of 48, 72
                // of 144, 48 of 96, 144 of 288). A wedge whose middle slot lies past it gets its
                // text flipped so it is not drawn upside down.
                switch (timeType){
                    case 1:
                        // Integer division: fp = 15 with a span of 2 gives 15 + 1 = 16 > 12, so
                        // the second-half branch is taken.
                        if((sp-dp)/2+fp>12){
                            angle=false;
                        }
                        break;
                    case 2:
                        if((sp-dp)/2+fp>24){
                            angle=false;
                        }
                        break;
                    case 3:
                        if((sp-dp)/2+fp>72){
                            angle=false;
                        }
                        break;
                    case 4:
                        if((sp-dp)/2+fp>48){
                            angle=false;
                        }
                        break;
                    case 5:
                        if((sp-dp)/2+fp>144){
                            angle=false;
                        }
                        break;

                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if(booleanCheckeds2[3]){
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(pdfItemFontSize);
                // The rotation below applies only to this entry's text; restore brings the canvas
                // back before the next wedge and the hour labels.
                canvas.save();

                if(angle){
                    paint.setTextAlign(Paint.Align.RIGHT);
                    // The anchor sits at radius 220, 55% of the way through the wedge. Because the
                    // text is right-aligned, it ends at the anchor and runs inward toward the
                    // centre.
                    float degrees = (float) (270 + (fp - 1) * m +(sp +1-dp)*m/100*55);
                    float y = (float) (220 * Math.sin(Math.toRadians(degrees)));
                    float x = (float) (220 * Math.cos(Math.toRadians(degrees)));
                    if(sp==dp){
                        canvas.rotate((float) ((fp +sp-dp-1 )*m-90), 300 + x, 360 + y);
                    } else {
                        canvas.rotate((float) ((fp +sp-dp-2 )*m-90), 300 + x, 360 + y);
                    }
                    canvas.drawText(plannerTimeList_temp.get(k).getPlanText(), 300 + x, 360 + y, paint);
                } else {
                    // Second half: the anchor is at 45% of the wedge and the text is left-aligned.
                    // The rotation is 180 degrees from the first-half case, so the text starts
                    // near the rim and still reads left to right.
                    paint.setTextAlign(Paint.Align.LEFT);
                    float degrees = (float) (270 + (fp - 1) * m +(sp +1-dp)*m/100*45);
                    float y = (float) (220 * Math.sin(Math.toRadians(degrees)));
                    float x = (float) (220 * Math.cos(Math.toRadians(degrees)));
                    if(sp==dp){
                        canvas.rotate((float) ((fp +sp-dp )*m-270), 300 + x, 360 + y);
                    } else {
                        canvas.rotate((float) ((fp +sp-dp-1)*m-270 ), 300 + x, 360 + y);
                    }
                    canvas.drawText(plannerTimeList_temp.get(k).getPlanText(), 300 + x, 360 + y, paint);
                }
                canvas.restore();
            }
        }
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(pdfTimeFontSize);
        // Label j sits at j*15 - 90 degrees on radius 240, just outside the circle, so 24 lands at
        // twelve o'clock and 6 at three o'clock.
        for(int j=1;j<=24;j++){
            float degrees = (float) (j*15-90);
            float y = (float) (240 * Math.sin(Math.toRadians(degrees)));
            float x = (float) (240 * Math.cos(Math.toRadians(degrees)));
            canvas.drawText(j+"", 300 + x, 360 + y + 2, paint);
        }

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_todo), 60, 640, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rect = new Rect(50, 650, 300, 780);
        canvas.drawRect(rect, paint);

        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 320, 640, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rect2 = new Rect(310, 650, 550, 780);
        canvas.drawRect(rect2, paint);

        document.finishPage(page);
    }


}
