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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FragmentPDF extends Fragment {

    DataAdapter dbAdapter;

    Planner planner;
    public List<PlannerTime> plannerTimeList, plannerTimeList_temp;

    int plannerID, count, colorText, colorBackground, toPosition, timeType = 1;

    Calendar calendar;
    Paint paint;
    PdfDocument document;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    Canvas canvas;
    Typeface mfont;

    int pdfCount;
    int pdfTitleFontSize, pdfItemFontSize, pdfDateFontsize, pdfMemoFontsize, pdfTimeFontSize;
    Boolean[] booleanCheckeds2;

    /**
     * Draws one list-style day page: a plan column of time rows on the left and To-do and Memo
     * boxes on the right. dayQuantity 1..7 selects Monday..Sunday. The page is started and
     * finished here, so the caller must not have another page open.
     */
    private void buildDayPdfPageType3(int dayQuantity){

        int sum = 0;

        String day ="";

        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();

        // PdfDocument allows only one open page, so every startPage needs its finishPage before
        // the next page is started.
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // 날짜와 요일을 표시한다.
        if (booleanCheckeds2[2]) {
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so the switch below maps
            // Monday..Sunday onto 2..7,1.
            int weekCheck = calendar.get(Calendar.DAY_OF_WEEK);
            switch(dayQuantity){
                case 1: day = getResources().getString(R.string.multi_day_mon); sum = 2; break;
                case 2: day = getResources().getString(R.string.multi_day_tue); sum = 3; break;
                case 3: day = getResources().getString(R.string.multi_day_wed); sum = 4; break;
                case 4: day = getResources().getString(R.string.multi_day_thu); sum = 5; break;
                case 5: day = getResources().getString(R.string.multi_day_fri); sum = 6; break;
                case 6: day = getResources().getString(R.string.multi_day_sat); sum = 7; break;
                case 7: day = getResources().getString(R.string.multi_day_sun); sum = 1; break;
            }
            // Moves forward to the next date with the chosen weekday, and keeps today if it
            // already matches. If today is Thursday (5) and the target is Monday (2), it adds
            // 7-5+2 = 4 days.
            if (weekCheck < sum) {
                calendar.add(Calendar.DATE, sum - weekCheck);
            } else if (weekCheck > sum) {
                calendar.add(Calendar.DATE, 7-weekCheck + sum);
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy. MM. dd");
            String dateString = dateFormat.format(calendar.getTime());
            String textDate = "Date : "+ dateString + ", " + day;
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(textDate, 570, 30, paint);
        }

        // day planner 상단 부분을 작성한다.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);

        // day planner title 을 가져온다.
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
        Rect rect3 = new Rect(350, 150, 550, 450);
        canvas.drawRect(rect3, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 350, 490, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rect1 = new Rect(350, 500, 550, 780);
        canvas.drawRect(rect1, paint);

        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, dayQuantity, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();

        plannerTimeList = new ArrayList<>();

        // Each entry's toTime is replaced by that of the entry at index getToTime(j). These are
        // the same objects later added to plannerTimeList, so the change carries over. Entries for
        // which checkSameText returns 1 are left out.
        for(int j = 0; j < count; j++){
            toPosition = getToTime(j);
            plannerTimeList_temp.get(j).setToTime(plannerTimeList_temp.get(toPosition).getToTime());


            if(checkSameText(j) == 1) {
                continue;

            } else {
                plannerTimeList.add(plannerTimeList_temp.get(j));
            }
        }

        count = plannerTimeList.size();

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rect2 = new Rect(50, 150, 335, 780);
        canvas.drawRect(rect2, paint);

        float itemHeight;

        // The rows fill 620 units from y=160, ending at 780, the bottom of rect2. Up to 10 rows
        // get 62 each. Beyond that they share 620 evenly, so 20 rows get 31 each. An empty list
        // skips the division.
        if (count < 11){
            itemHeight = 62;
        } else {
            itemHeight = 620f/count;
        }

        paint.setTextSize(pdfItemFontSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        for (int j = 1; j <= count; j++) {

            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.BLACK);
            setColor(plannerTimeList.get(j-1).getColor());

            RectF rect;
            if(j==1) {
                // Rows leave a 5-unit gap. With a row height of 62, row 1 spans 160..217.
                rect = new RectF(55, 160+itemHeight*(j-1), 330, 160+itemHeight*j-5);

            } else {
                rect = new RectF(55, 160+itemHeight*(j-1), 330, 160+itemHeight*j-5);
            }

            // pdf의 background 색상을 변경하는 놈
            if (booleanCheckeds2[3]) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorBackground);
                canvas.drawRect(rect, paint);
            }
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, paint);

            if (booleanCheckeds2[3]) {
                paint.setColor(colorText);
            } else {
                paint.setColor(Color.BLACK);
            }
            paint.setStyle(Paint.Style.STROKE);
            // This 20-unit box sits at 155 + itemHeight*(j-0.5) on the y axis, about the row's
            // middle. With a row height of 62, row 1 gives 176..196.
            RectF checkBox = new RectF(290, 145 + j*itemHeight - itemHeight/2, 310, 165 + j*itemHeight - itemHeight/2);
            canvas.drawRect(checkBox, paint);

            paint.setTextSize(10);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getResources().getString(R.string.multi_done), 300, 175 + j*itemHeight - itemHeight/2, paint);

            paint.setTextSize(pdfTimeFontSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);

            canvas.drawText(plannerTimeList.get(j-1).getAmpm(), 70, 150 + j*itemHeight - itemHeight/2, paint);

            canvas.drawText(plannerTimeList.get(j-1).getFromTime()+" ~ ", 70, 160 + j*itemHeight - itemHeight/2, paint);
            canvas.drawText(plannerTimeList.get(j-1).getToTime(), 80, 170 + j*itemHeight - itemHeight/2, paint);

            drawTextPaint2(1, j, 110, 160, 175, itemHeight, pdfItemFontSize, plannerTimeList.get(j-1).getPlanText(), "");

            drawTextPaint2(2, j, 120, 160, 170, itemHeight, pdfMemoFontsize, plannerTimeList.get(j-1).getRemark(), "");
        }

        document.finishPage(page);
    }

    /**
     * Draws one clock-style day page: a 24-hour circle with a wedge per plan, plus To-do and Memo
     * boxes below it. dayQuantity means the same as in type 3.
     */
    private void buildDayPdfPageType4(int dayQuantity){
        String day = "";

        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // 날짜와 요일을 표시한다.
        if (booleanCheckeds2[2]) {
            int sum = 0;
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int weekCheck = calendar.get(Calendar.DAY_OF_WEEK);
            switch(dayQuantity){
                case 1: day = getResources().getString(R.string.multi_day_mon); sum = 2; break;
                case 2: day = getResources().getString(R.string.multi_day_tue); sum = 3; break;
                case 3: day = getResources().getString(R.string.multi_day_wed); sum = 4; break;
                case 4: day = getResources().getString(R.string.multi_day_thu); sum = 5; break;
                case 5: day = getResources().getString(R.string.multi_day_fri); sum = 6; break;
                case 6: day = getResources().getString(R.string.multi_day_sat); sum = 7; break;
                case 7: day = getResources().getString(R.string.multi_day_sun); sum = 1; break;
            }

            if (weekCheck < sum) {
                calendar.add(Calendar.DATE, (sum - weekCheck));
            } else if (weekCheck > sum) {
                calendar.add(Calendar.DATE, (7-weekCheck + sum));
            }

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy. MM. dd");
            String dateString = dateFormat.format(calendar.getTime());
            String textDate = "Date : "+ dateString + ", " + day;
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(textDate, 570, 30, paint);
        }

        // day planner 상단 부분을 작성한다.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);

        // day planner title 을 가져온다.
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        // 시간에 의한 원을 표시하기 위한 각도 계산
        float angle = 0;
        // Degrees per slot, giving 360 / angle slots on the circle. 15 gives 24 (hourly), 7.5
        // gives 48, 3.75 gives 96, 2.5 gives 144 and 1.25 gives 288. Any other timeType leaves
        // angle 0, so every wedge has no sweep.
        switch(timeType){
            case 1: angle = (float) 15; break;
            case 2: angle = (float) 7.5; break;
            case 3: angle = (float) 2.5; break;
            case 4: angle = (float) 3.75; break;
            case 5: angle = (float) 1.25; break;
        }

        paint.setStyle(Paint.Style.STROKE);
        RectF rectF = new RectF();
        // The centre is (300,360) and the radius 230. Plan text below is placed at radius 220, and
        // hour labels at 240, just outside the circle.
        rectF.set(70f, 130f, 530f, 590f);

        canvas.drawArc(rectF, 0, 360, false, paint);

        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, dayQuantity, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();

        plannerTimeList = new ArrayList<>();

        // side of the circle on which the plan text is written
        int side = 1;

        for(int j = 0; j < count; j++){
            toPosition = getToTime(j);
            plannerTimeList_temp.get(j).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

            if(checkSameText(j) == 1){

                continue;

            } else {

                int seq = plannerTimeList_temp.get(j).getSeq();
                setColor(plannerTimeList_temp.get(j).getColor());

                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);

                // Android arcs measure 0° at three o'clock and run clockwise, so 270° is twelve
                // o'clock and seq 1 starts at the top. With timeType 1 and seq 3, the wedge starts
                // at 300°.
                float start_angle = (float) (270+((seq-1)*angle));
                // The sweep counts list positions from j to toPosition, not seq values. With j=2
                // and toPosition=4 at 15° per slot, the sweep is 45°.
                float finish_angle = (float) (angle*((toPosition+1) - j));
                canvas.drawArc(rectF, start_angle, finish_angle,  true, paint);

                // pdf의 background 색상을 변경하는 놈
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    canvas.drawArc(rectF, start_angle, finish_angle,  true, paint);
                }

                // The thresholds are half of each type's slot count (12 of 24, 24 of 48, 72 of
                // 144, 48 of 96, 144 of 288). side 2 therefore marks a block whose middle, roughly
                // seq plus half its span, lies on the left half of the circle. With timeType 1,
                // seq 10 and a span of 6, 10+3 = 13 > 12 gives side 2. An unknown timeType keeps
                // the previous side.
                switch(timeType){
                    case 1:
                        if(((toPosition - j)/2)+seq > 12){

                            side = 2;
                        } else {

                            side = 1;
                        }

                        break;
                    case 2:
                        if(((toPosition - j)/2)+seq > 24){

                            side = 2;
                        } else {

                            side = 1;
                        }

                        break;
                    case 3:
                        if(((toPosition - j)/2)+seq > 72){

                            side = 2;
                        } else {

                            side = 1;
                        }

                        break;
                    case 4:
                        if(((toPosition - j)/2)+seq > 48){

                            side = 2;
                        } else {

                            side = 1;
                        }

                        break;
                    case 5:
                        if(((toPosition - j)/2)+seq > 144){

                            side = 2;
                        } else {

                            side = 1;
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
                // The rotation below applies only to this label. restore undoes it before the next
                // wedge and the hour labels.
                canvas.save();

                if(side == 1){
                    paint.setTextAlign(Paint.Align.RIGHT);
                    // On the right half, the label anchors 55% into the sweep, right-aligned. It
                    // is rotated by the block's mean slot angle minus 90°, so it runs along the
                    // radius and ends near the rim.
                    double arc_angle = start_angle + ((finish_angle/100)*55);
                    float memoX = (float) (220 * Math.cos(Math.toRadians(arc_angle)));
                    float memoY = (float) (220 * Math.sin(Math.toRadians(arc_angle)));
                    float angle2 = (float) (((seq + plannerTimeList_temp.get(toPosition).getSeq())*angle)/2f);
                    canvas.rotate(angle2-90f, memoX+300, memoY+360);
                    canvas.drawText(plannerTimeList_temp.get(j).getPlanText(), memoX+300, memoY+360, paint);
                } else {
                    paint.setTextAlign(Paint.Align.LEFT);
                    double arc_angle = start_angle + ((finish_angle/100)*45);
                    float memoX = (float) (220 * Math.cos(Math.toRadians(arc_angle)));
                    float memoY = (float) (220 * Math.sin(Math.toRadians(arc_angle)));
                    float angle2 = (float) (((seq + plannerTimeList_temp.get(toPosition).getSeq())*angle)/2f);
                    // On the left half, the label anchors 45% into the sweep, left-aligned, and is
                    // rotated a further 180° so the text is not upside down.
                    canvas.rotate(angle2-270f, memoX+300f, memoY+360f);
                    canvas.drawText(plannerTimeList_temp.get(j).getPlanText(), memoX+300, memoY+360, paint);
                }
                canvas.restore();
            }
        }

        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(pdfTimeFontSize);

        for(int i = 1; i <= 24; i++){
            // Hour i sits at i*15-90 degrees, so 24 lands at the top and 6 on the right. The extra
            // 2 nudges the baseline down.
            double angle2 = (double) ((i*15)-90);
            float timeX = (float) (240 * Math.cos(Math.toRadians(angle2)));
            float timeY = (float) (240 * Math.sin(Math.toRadians(angle2)));

            canvas.drawText(""+i, timeX+300, timeY+360+2, paint);
        }

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_todo), 60, 640, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rect3 = new Rect(50, 650, 300, 780);
        canvas.drawRect(rect3, paint);

        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 320, 640, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rect1 = new Rect(310, 650, 550, 780);
        canvas.drawRect(rect1, paint);

        document.finishPage(page);
    }
}
