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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FragmentPDFCalendar extends Fragment {

    /**
     * Indexed 1 to 3 here: [1] title, [2] date, [3] colour fill. It needs at least 4 entries and
     * no null in those slots, since unboxing a null Boolean throws.
     */
    Boolean[] booleanCheckeds2;

    //Databases
    DataAdapterCalendar dbAdapter;

    //Tables
    Planner planner;
    PlannerMemoToday plannerMemoToday;

    int plannerID;
    int toPosition;
    int count;
    int timeType = 1;

    public List<PlannerTimeCalendar> plannerTimeList;
    public List<PlannerTimeCalendar> plannerTimeList_temp;

    Typeface mfont;

    //PDF
    PdfDocument document;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    Canvas canvas;
    Paint paint;
    Calendar calendar;
    int pdfTitleFontSize, pdfDateFontsize, pdfTimeFontSize, pdfItemFontSize, pdfMemoFontsize, pdfCount, colorText, colorBackground;


    /**
     * Draws one list-style day page: date and title header, merged time rows on the left, To-Do
     * and memo boxes on the right.
     */
    private void buildDayPdfPageType3(int currentYear, int currentDay) {

        /**********PDF Document Type3 *************/
        //create a new page
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();

        // PdfDocument allows one open page at a time; this page is closed by finishPage at the
        // end, so a throw in between leaves it open. pdfCount is the page number and is not
        // changed here.
        page = document.startPage(pageInfo);

        canvas = page.getCanvas();


        printWatermark();

        // paint is shared across pages, so its typeface, alignment, colour and style are reset
        // before drawing.
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);


        //check box Date
        if (booleanCheckeds2[2]) {
            //Date display

            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, currentYear);
            // Year is set before day of year so the day resolves within that year; the lenient
            // Calendar rolls a day past the year's end into the next year. The time of day left
            // from now does not reach the output format.
            calendar.set(Calendar.DAY_OF_YEAR, currentDay);

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy. MM. dd");
            String date = formatter.format(calendar.getTime());

            String day = "";
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    day = getResources().getString(R.string.multi_day_sun);
                    break;
                case Calendar.MONDAY:
                    day = getResources().getString(R.string.multi_day_mon);
                    break;
                case Calendar.TUESDAY:
                    day = getResources().getString(R.string.multi_day_tue);
                    break;
                case Calendar.WEDNESDAY:
                    day = getResources().getString(R.string.multi_day_wed);
                    break;
                case Calendar.THURSDAY:
                    day = getResources().getString(R.string.multi_day_thu);
                    break;
                case Calendar.FRIDAY:
                    day = getResources().getString(R.string.multi_day_fri);
                    break;
                case Calendar.SATURDAY:
                    day = getResources().getString(R.string.multi_day_sat);
                    break;

            }

            paint.setTextSize(pdfDateFontsize);//Size of the Day and Date
            paint.setTextAlign(Paint.Align.RIGHT);
            // Right-aligned at 570, so the date ends 30 from the right edge of the 600-wide page.
            canvas.drawText("Date : " + date + ", " + day, 570, 30, paint);
        }

        //line
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);

        //check box Title
        if (booleanCheckeds2[1]) {
            //Planner Title Display
            paint.setTextSize(pdfTitleFontSize);//Size of the Title
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }


        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);


        //ds-Plan
        canvas.drawText(getResources().getString(R.string.multi_plan), 50, 140, paint);

        //ds-ToDo
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_todo), 350, 140, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rectToDo = new Rect(350, 150, 550, 450); //left.top,right, bottom.
        canvas.drawRect(rectToDo, paint);

        //Memo
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 350, 490, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rectMemo = new Rect(350, 500, 550, 780); //left.top,right, bottom.
        canvas.drawRect(rectMemo, paint);

        //Fill in plannerMemoToday string values;
        plannerMemoToday = dbAdapter.getPlannerMemoTodayData(plannerID, currentYear, currentDay, 1);

        // With no memo record for the day the box stays empty. Text wraps at 180, the 200-wide box
        // less a 10 inset on each side.
        if (plannerMemoToday != null) {
            String mText = plannerMemoToday.getMemoText();
            TextPaint mTextPaint = new TextPaint();
            mTextPaint.setAntiAlias(true);
            mTextPaint.setTypeface(Typeface.create(mfont, Typeface.NORMAL));
            mTextPaint.setTextSize(14);
            mTextPaint.setStyle(Paint.Style.FILL);
            mTextPaint.setColor(Color.BLACK);

            int textWidth = rectMemo.width() - 20;

            StaticLayout mTextLayout = new StaticLayout(mText, mTextPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

            canvas.save();
            canvas.translate(rectMemo.left + 10, rectMemo.top + 10);
            mTextLayout.draw(canvas);
            canvas.restore();
        }


        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, currentYear, currentDay, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();
        plannerTimeList = new ArrayList<>();

        // getToTime(i) is used as an index into plannerTimeList_temp, so it must lie in
        // 0..count-1. Item i's toTime is overwritten with that item's toTime before
        // checkSameText(i) runs; items for which it returns 1 are dropped. Kept items are the same
        // objects, so the overwritten toTime is what gets printed.
        for (int i = 0; i < count; i++) {

            toPosition = getToTime(i);
            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

            if (checkSameText(i) != 1) {
                plannerTimeList.add(plannerTimeList_temp.get(i));
            }
        }
        // count now holds the number of kept rows and sizes the layout below.
        count = plannerTimeList.size();

        //plannerPage
        //plannerPageRect
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Ten rows at 62 run from 160 to 775, inside this box's bottom of 780; 11 or more share
        // 620, e.g. 20 rows get 31 each. With no rows the loop below draws nothing.
        Rect rect = new Rect(50, 150, 335, 780); //left.top,right, bottom.
        canvas.drawRect(rect, paint);

        // fixed row height for short lists, otherwise the rows share the page height
        float heightOfTime = (count < 11) ? 62 : 620.0f / count;


        //Sets the text size and color
        paint.setTextSize(pdfItemFontSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);


        for (int i = 1; i <= count; i++) {

            //Sets the text size and color
            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.BLACK);
            // Called for each row before colorBackground and colorText are read further down.
            setColor(plannerTimeList.get(i - 1).getColor());

            // Row i runs from 160 + h(i-1) to 155 + h·i, leaving a 5-unit gap before the next row;
            // with h = 62, row 1 spans 160 to 217.
            RectF rectF;
            if (i == 1) {
                rectF = new RectF(55, 160 + (heightOfTime * (i - 1)), 330, heightOfTime * i + 155); //left.top, right, bottom
            } else {
                rectF = new RectF(55, 160 + (heightOfTime * (i - 1)), 330, heightOfTime * i + 155); //left.top, right, bottom
            }

            //plannerPageList Rect draw
            if (booleanCheckeds2[3]) {//Color
                // The fill is drawn before the black outline so the outline stays visible on top
                // of it.
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorBackground);
                canvas.drawRect(rectF, paint);
            }
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rectF, paint);

            //plannerItemDoneRect
            paint.setColor((booleanCheckeds2[3]) ? colorText : Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);

            // A 20-unit box centred at h·i + 155 - h/2, close to the row's middle; for h = 62 and
            // i = 1 it spans 176 to 196, and the size-10 "done" label's baseline lands at 206,
            // just below it. The time lines below sit at 10-unit steps around the same point.
            RectF rectF1 = new RectF(290, (heightOfTime * i) + 145 - (heightOfTime / 2), 310, (heightOfTime * i) + 165 - (heightOfTime / 2)); //left.top,right, bottom
            canvas.drawRect(rectF1, paint);

            //done
            paint.setTextSize(10);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getResources().getString(R.string.multi_done), 300, (heightOfTime * i) + 175 - (heightOfTime / 2), paint);

            paint.setTextSize(pdfTimeFontSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);
            //mode
            canvas.drawText(plannerTimeList.get(i - 1).getAmpm(), 70, (heightOfTime * i) + 150 - (heightOfTime / 2), paint);

            //FromTime
            canvas.drawText(plannerTimeList.get(i - 1).getFromTime() + " ~ ", 70, (heightOfTime * i) + 160 - (heightOfTime / 2), paint); //ds-time
            //ToTime
            canvas.drawText(plannerTimeList.get(i - 1).getToTime(), 80, (heightOfTime * i) + 170 - (heightOfTime / 2), paint);


            drawTextPaint2(1, i, 110, 160, 175, heightOfTime, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), "");

            drawTextPaint2(2, i, 120, 160, 170, heightOfTime, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), "");


        }


        /**********PDF Document End *************/
        document.finishPage(page);
    }

    /**
     * Draws one pie-chart day page: each merged time run becomes a slice of the circle, with To-Do
     * and memo boxes below it.
     */
    private void buildDayPdfPageType4(int currentYear, int currentDay) {

        /**********PDF Document Type4 *************/
        //create a new page
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();

        page = document.startPage(pageInfo);

        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);


        /******** PDF Pie Chart Setting Start *******/
        //check box Date
        if (booleanCheckeds2[2]) {

            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, currentYear);
            calendar.set(Calendar.DAY_OF_YEAR, currentDay);

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy. MM. dd");
            String date = formatter.format(calendar.getTime());

            String day = "";
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    day = getResources().getString(R.string.multi_day_sun);
                    break;
                case Calendar.MONDAY:
                    day = getResources().getString(R.string.multi_day_mon);
                    break;
                case Calendar.TUESDAY:
                    day = getResources().getString(R.string.multi_day_tue);
                    break;
                case Calendar.WEDNESDAY:
                    day = getResources().getString(R.string.multi_day_wed);
                    break;
                case Calendar.THURSDAY:
                    day = getResources().getString(R.string.multi_day_thu);
                    break;
                case Calendar.FRIDAY:
                    day = getResources().getString(R.string.multi_day_fri);
                    break;
                case Calendar.SATURDAY:
                    day = getResources().getString(R.string.multi_day_sat);
                    break;
            }

            paint.setTextSize(pdfDateFontsize);//Size of the Day and Date
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + date + ", " + day, 570, 30, paint);
        }

        //line
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);

        //check box Title
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);//Size of the Title
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }


        //Setting angleConstant (degrees per time slot)
        float angleConstant = 0;
        // Degrees per slot: 15, 7.5, 2.5, 3.75 and 1.25. Any other timeType leaves 0, so every
        // slice has zero sweep and every label sits at the top.
        switch (timeType) {
            case 1:
                angleConstant = 360 / 24.0f;
                break;
            case 2:
                angleConstant = 360 / 48.0f;
                break;
            case 3:
                angleConstant = 360 / 144.0f;
                break;
            case 4:
                angleConstant = 360 / 96.0f;
                break;
            case 5:
                angleConstant = 360 / 288.0f;
                break;
        }

        paint.setStyle(Paint.Style.STROKE);

        RectF rectF = new RectF();
        // Centre (300, 360), radius 230; the labels and hour numbers below use the same centre by
        // adding 300 and 360.
        rectF.set(70, 130, 530, 590); // left, top, right, bottom

        canvas.drawArc(rectF, 0, 360, false, paint);

        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, currentYear, currentDay, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();
        plannerTimeList = new ArrayList<>();

        // side of the circle the label goes on; kept from the previous item when timeType is unknown
        int nextKnot = 1;
        for (int i = 0; i < count; i++) {
            toPosition = getToTime(i);
            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

            if (checkSameText(i) != 1) {
                int seq = plannerTimeList_temp.get(i).getSeq();

                // Called for each kept item before colorBackground and colorText are read below.
                setColor(plannerTimeList_temp.get(i).getColor());
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                // Slots start at the top: 270° is 12 o'clock on the canvas, where angles grow
                // clockwise from 3 o'clock. The sweep covers every slot from i through toPosition;
                // e.g. timeType 1, seq 7, run of 3: start 360°, the 3 o'clock point, sweep 45°.
                canvas.drawArc(rectF, (seq - 1) * angleConstant + 270, (toPosition - i + 1) * angleConstant, true, paint);

                if (booleanCheckeds2[3]) {//Color
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    canvas.drawArc(rectF, (seq - 1) * angleConstant + 270, (toPosition - i + 1) * angleConstant, true, paint);
                }

                // The slice's middle slot, seq plus half the run (integer division), is compared
                // with half the slots in a full circle: 12 of 24, 24 of 48, 72 of 144, 48 of 96,
                // 144 of 288. Past that point the slice lies on the left half, since slots run
                // clockwise from the top. E.g. timeType 1, seq 10, run of 6 slots: 10 + 5/2 = 12,
                // not above 12, so side 1.
                switch (timeType) {
                    case 1:
                        nextKnot = ((toPosition - i) / 2) + seq > 12 ? 2 : 1;
                        break;
                    case 2:
                        nextKnot = ((toPosition - i) / 2) + seq > 24 ? 2 : 1;
                        break;
                    case 3:
                        nextKnot = ((toPosition - i) / 2) + seq > 72 ? 2 : 1;
                        break;
                    case 4:
                        nextKnot = ((toPosition - i) / 2) + seq > 48 ? 2 : 1;
                        break;
                    case 5:
                        nextKnot = ((toPosition - i) / 2) + seq > 144 ? 2 : 1;
                        break;
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor((booleanCheckeds2[3]) ? colorText : Color.BLACK);
                paint.setTextSize(pdfItemFontSize);

                // save/restore keeps each label's rotation from carrying into the next item and
                // into the hour numbers.
                canvas.save();
                float x, y;
                // Both branches lay the label roughly along the slice's radius, using the seq of
                // its first and last items, anchored 220 from the centre so it runs inward from
                // just inside the rim at 230. The left half is turned a further 180° and aligned
                // LEFT instead of RIGHT so its text is not upside down. The anchor sits 55% or 45%
                // of the way across the slice; for a 3-slot slice at 15° that is 24.75° or 20.25°
                // past its start.
                if (nextKnot == 1) {
                    paint.setTextAlign(Paint.Align.RIGHT);

                    // define which starting angle(in degree) you want to use.
                    float angleInDegree = (float) ((seq - 1) * angleConstant + 270 + angleConstant * (toPosition - i + 1) / 100 * 55);

                    // calculate the x/y from the centre by getting the angle
                    // and multiply the radius
                    x = (float) (220 * Math.cos(Math.toRadians(angleInDegree)));
                    y = (float) (220 * Math.sin(Math.toRadians(angleInDegree)));

                    canvas.rotate((seq + plannerTimeList_temp.get(toPosition).getSeq()) * angleConstant / 2 - 90, x + 300,
                            y + 360);

                } else {
                    paint.setTextAlign(Paint.Align.LEFT);
                    float angleInDegree = (float) ((seq - 1) * angleConstant + 270 + angleConstant * (toPosition - i + 1) / 100 * 45);

                    x = (float) (220 * Math.cos(Math.toRadians(angleInDegree)));
                    y = (float) (220 * Math.sin(Math.toRadians(angleInDegree)));

                    canvas.rotate((seq + plannerTimeList_temp.get(toPosition).getSeq()) * angleConstant / 2 - 270, x + 300,
                            y + 360);
                }

                canvas.drawText(plannerTimeList_temp.get(i).getPlanText(), x + 300, y + 360, paint);

                canvas.restore();
            }
        }

        //Hour Display
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(pdfTimeFontSize);

        // Hour numbers step 15° from 1 at 15° past the top to 24 at the top, 240 out, just outside
        // the 230 rim. This spacing does not change with timeType. The extra 2 lowers each
        // baseline slightly.
        for (int i = 1; i <= 24; i++) {
            float angleInDegree = (float) (15 * i - 90);

            float x = (float) (240 * Math.cos(Math.toRadians(angleInDegree)));
            float y = (float) (240 * Math.sin(Math.toRadians(angleInDegree)));
            canvas.drawText(i + "", 300 + x, 360 + y + 2, paint);
        }
        /******** PDF Pie Chart Setting Finished *******/

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        //ds-ToDo
        canvas.drawText(getResources().getString(R.string.multi_todo), 60, 640, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rectToDo = new Rect(50, 650, 300, 780); //left.top,right, bottom.
        canvas.drawRect(rectToDo, paint);

        //Memo
        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 320, 640, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rectMemo = new Rect(310, 650, 550, 780); //left.top,right, bottom.
        canvas.drawRect(rectMemo, paint);

        //Fill in plannerMemoToday string values;
        plannerMemoToday = dbAdapter.getPlannerMemoTodayData(plannerID, currentYear, currentDay, 1);

        // With no memo record for the day the box stays empty; here text wraps at 220 of the
        // 240-wide box.
        if (plannerMemoToday != null) {
            String mText = plannerMemoToday.getMemoText();
            TextPaint mTextPaint = new TextPaint();
            mTextPaint.setAntiAlias(true);
            mTextPaint.setTypeface(Typeface.create(mfont, Typeface.NORMAL));
            mTextPaint.setTextSize(14);
            mTextPaint.setStyle(Paint.Style.FILL);
            mTextPaint.setColor(Color.BLACK);

            int textWidth = rectMemo.width() - 20;

            StaticLayout mTextLayout = new StaticLayout(mText, mTextPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

            canvas.save();
            canvas.translate(rectMemo.left + 10, rectMemo.top + 10);
            mTextLayout.draw(canvas);
            canvas.restore();
        }


        /**********PDF Document End *************/
        document.finishPage(page);

    }
}
