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

public class PDFActivityCalendar_bak_20220429 extends AppCompatActivity {

    public List<PlannerTimeCalendar> plannerTimeList;
    public List<PlannerTimeCalendar> plannerTimeList_temp;
    int timeType = 1;
    Canvas canvas;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    Paint paint;
    PdfDocument document;
    Typeface mfont;
    int pdfCount;
    int pdfTitleFontSize;
    int pdfDateFontsize;
    int pdfTimeFontSize;
    int pdfItemFontSize;
    int pdfMemoFontsize;
    int count;
    DataAdapterCalendar dbAdapter;
    int plannerID;
    int toPosition;
    Planner planner;
    Calendar calendar;
    Boolean[] booleanCheckeds2;
    int colorText;
    int colorBackground;


    //세로형 일간 페이지 미니 빈 폼 출력 2열 타입 타입 -------------------------------------------------(start)
    private void buildDayPdfPageType3(int year, int dayOfYear) {

        // The page is 600 x 840 units and uses pdfCount as its page number. Every coordinate below
        // is laid out for this size.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();

        // Only one page of a PdfDocument can be open at a time, so finishPage at the end of this
        // method must run before the next startPage.
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        if (booleanCheckeds2[2]) {
            // The calendar starts from now and then takes the year and 1-based day of year, so the
            // time of day is kept. The weekday switch reads the resulting date.
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DAY_OF_YEAR, dayOfYear);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MM. dd");
            String strDate = sdf.format(calendar.getTime());

            String dateOfWeek = "";
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_sun);
                    break;
                case Calendar.MONDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_mon);
                    break;
                case Calendar.TUESDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_tue);
                    break;
                case Calendar.WEDNESDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_wed);
                    break;
                case Calendar.THURSDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_thu);
                    break;
                case Calendar.FRIDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_fri);
                    break;
                case Calendar.SATURDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_sat);
                    break;
            }

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // Right-aligned at x=570, so the date line ends 30 units from the right edge whatever
            // its length.
            canvas.drawText("Date : " + strDate + ", " + dateOfWeek, 570.0F, 30.0F, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        // The rule at y=100 sits under the title, whose baseline is at 85.
        canvas.drawLine(150.0F, 100.0F, 450.0F, 100.0F, paint);

        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300.0F, 85.0F, paint);
        }

        paint.setTextSize(24.0F);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_plan), 50.0F, 140.0F, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_todo), 350.0F, 140.0F, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);

        Rect mRect = new Rect(350, 150, 550, 450);
        canvas.drawRect(mRect, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 350.0F, 490.0F, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);

        Rect mRect2 = new Rect(350, 500, 550, 780);
        canvas.drawRect(mRect2, paint);

        // getToTime(i) returns an index into plannerTimeList_temp. It must stay within 0..count-1,
        // because it is used directly with get().
        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, year, dayOfYear, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();
        plannerTimeList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            toPosition = getToTime(i);
            // The entry at i takes the end time of the entry at toPosition, so a kept row shows
            // the whole run of consecutive slots.
            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());//toTime 바꿈.(연속등록일 경우)
            //뒤에 일정과 내용이 같을 경우에는 앞의 일정은 add하지 않는다.
            if (checkSameText(i) != 1) {
                plannerTimeList.add(plannerTimeList_temp.get(i));
            }
        }

        //일정목록 갯수
        count = plannerTimeList.size();

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);

        Rect mRect3 = new Rect(50, 150, 335, 780);
        canvas.drawRect(mRect3, paint);

        //아이템 한개 높이
        float itemHeight = 62f;
        // Rows fill 620 units, from y=160 down to about 780. Up to 10 rows use 62 units each (10 x
        // 62 = 620). From 11 rows the height shrinks, e.g. 20 rows gives 31 units each. An empty
        // list draws only the frame.
        if (count >= 11) {
            itemHeight = (620.0f / count);
        }
        paint.setTextSize(pdfItemFontSize);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        for (int i = 1; i <= count; i++) {

            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.BLACK);
            // This runs per row, before colorBackground and colorText are read below.
            setColor(plannerTimeList.get(i - 1).getColor());

            RectF rect;
            if (i == 1) {
                // Each row is inset by 5 units from its slot, top at 160+(i-1)h and bottom at
                // 155+ih. For h=62 the first row spans 160..217.
                rect = new RectF((float) 55, (float) (160 + (i - 1) * itemHeight), (float) 330, (float) (155 + i * itemHeight));
            } else {
                rect = new RectF((float) 55, (float) (160 + (i - 1) * itemHeight), (float) 330, (float) (155 + i * itemHeight));
            }

            // The fill is drawn before the black outline, so the outline stays on top.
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
            RectF rect1;
            // The 20-unit check box is centred on y = 155 + i*h - h/2, the middle of row i. The
            // label below it has its baseline 20 units lower.
            rect1 = new RectF((float) 290,(float)(145 + (i * itemHeight) - (itemHeight/2)), (float) 310, (float)(165 + (i * itemHeight) - (itemHeight/2)));
                canvas.drawRect(rect1,paint);
                paint.setTextSize(10.0F);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(getResources().getString(R.string.multi_done), 300.0F, 175.0F + (i * itemHeight) - (itemHeight/2), paint);
            //시간 출력
            //-------(시작시간)--------
            //ampm
            paint.setTextSize(pdfTimeFontSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(plannerTimeList.get(i - 1).getAmpm(), 70.0F, 150.0F + (i * itemHeight) - (itemHeight/2), paint);
            //time
            canvas.drawText(plannerTimeList.get(i - 1).getFromTime() + " ~ ", 70.0F, 160.0F + (i * itemHeight) - (itemHeight/2), paint);
            canvas.drawText(plannerTimeList.get(i - 1).getToTime(), 80.0F, (i * itemHeight) + 170.0F - (itemHeight/2), paint);
            drawTextPaint2(1, i, 110, 160, 175.0F, itemHeight, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), "");
            drawTextPaint2(2, i, 120, 160, 170.0F, itemHeight, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), "");
        }

        document.finishPage(page);

    }
    //세로형 일간 페이지 미니 빈 폼 출력 2열 타입 타입 -------------------------------------------------(end)



    //원형 시계 빈 폼 출력 3열 배치 타입 -------------------------------------------------(start)
    private void buildDayPdfPageType4(int year,int dayOfYear) {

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
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR,year);
            calendar.set(Calendar.DAY_OF_YEAR,dayOfYear);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MM. dd");
            String strDate = sdf.format(calendar.getTime());
            String dateOfWeek = "";

            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_sun);
                    break;
                case Calendar.MONDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_mon);
                    break;
                case Calendar.TUESDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_tue);
                    break;
                case Calendar.WEDNESDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_wed);
                    break;
                case Calendar.THURSDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_thu);
                    break;
                case Calendar.FRIDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_fri);
                    break;
                case Calendar.SATURDAY:
                    dateOfWeek = getResources().getString(R.string.multi_day_sat);
                    break;
            }

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + strDate + ", " + dateOfWeek, 570.0F, 30.0F, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150.0F, 100.0F, 450.0F, 100.0F, paint);

        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300.0F, 85.0F, paint);
        }

        //1시간을 그리는데 필요한 각도를 구한다.
        float rotateAngle1hour = 0;
        // One slot's share of 360 degrees: 15 for 24 slots, 7.5 for 48, 2.5 for 144, 3.75 for 96,
        // 1.25 for 288. Any other timeType leaves 0, so every arc gets zero sweep.
        switch (timeType){
            case 1:
                rotateAngle1hour = 15f;
                break;
            case 2:
                rotateAngle1hour = 7.5f;
                break;
            case 3:
                rotateAngle1hour = 5f/2f;
                break;
            case 4:
                rotateAngle1hour = 15f/4f;
                break;
            case 5:
                rotateAngle1hour = 5f/4f;
                break;
        }
        paint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF();
        //사각형중 왼쪽 상단좌표 x,y 및 우측 하단좌표 x,y
        oval.set(70f ,130f, 530f, 590f);
        canvas.drawArc(oval, 0, 360, false, paint);

        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, year, dayOfYear, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();
        plannerTimeList = new ArrayList<>();
        int textLocation = 1;//1=좌측 , 2=우측
        //00:00~12:00까지와 01:00~13:00까지의 문자출력방향이 다르다.
        //(원형에서도 12시간을 넘어간 시간대의 글씨가 회전해 있어 보기 쉽도록 하기위해서)
        for (int i = 0; i < count; i++) {
            toPosition = getToTime(i);
            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());//toTime 바꿈.(연속등록일 경우)

            //뒤에 일정과 내용이 같을 경우에는 앞의 일정은 add하지 않는다.
            if(checkSameText(i) == 1){continue;}

            // getSeq() is taken as the 1-based slot where the entry starts.
            int fromPosition = plannerTimeList_temp.get(i).getSeq();

            setColor(plannerTimeList_temp.get(i).getColor());

            //원 그리기
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            // In Android, angle 0 is 3 o'clock and angles run clockwise, so 270 is the top of the
            // circle. Example for timeType 1: seq 7 with toPosition-i = 2 starts at 360 and sweeps
            // 3 slots, i.e. 45 degrees.
            canvas.drawArc(oval, 270 + (fromPosition - 1) * rotateAngle1hour,
                    (toPosition - i + 1) * rotateAngle1hour, true,
                    paint);

            if (booleanCheckeds2[3]) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorBackground);
                canvas.drawArc(oval, 270 + (fromPosition - 1) * rotateAngle1hour,
                        (toPosition - i + 1) * rotateAngle1hour, true,
                        paint);
            }

            // 다른 timeType 값에서는 이전 위치를 그대로 쓴다.
            if (timeType == 1) {
                // This compares the middle slot of the run (integer division) with half the slot
                // count: 12, 24, 72, 48, 144. Labels past the halfway point go on the right-hand
                // side.
                textLocation = ((toPosition - i) / 2 + fromPosition > 12) ? 2 : 1;
            } else if (timeType == 2) {
                textLocation = ((toPosition - i) / 2 + fromPosition > 24) ? 2 : 1;
            } else if (timeType == 3) {
                textLocation = ((toPosition - i) / 2 + fromPosition > 72) ? 2 : 1;
            } else if (timeType == 4) {
                textLocation = ((toPosition - i) / 2 + fromPosition > 48) ? 2 : 1;
            } else if (timeType == 5) {
                textLocation = ((toPosition - i) / 2 + fromPosition > 144) ? 2 : 1;
            }

            if (booleanCheckeds2[3]) {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(colorText);
            } else {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(Color.BLACK);
            }
            //문자 출력-------------------------------------------------------------------------------(start)
            paint.setTextSize(pdfItemFontSize);
            // save/restore keeps each label's rotation from carrying over to the next entry and to
            // the hour numbers.
            canvas.save();
            float tempX, tempY;
            if (textLocation == 1) {
                paint.setTextAlign(Paint.Align.RIGHT);
                // The label is anchored 55% of the way along the arc (45% on the other side), at
                // radius 220. With RIGHT alignment the text ends at the anchor; with LEFT it
                // starts there.
                double angle = 270 + (fromPosition - 1) * rotateAngle1hour + (((toPosition - i + 1) * rotateAngle1hour) / 100) * 55;
                tempX = (float) (220.0f * Math.cos(Math.toRadians(angle)));
                tempY = (float) (220.0f * Math.sin(Math.toRadians(angle)));
                if (toPosition == i) {
                    // A single-slot entry (toPosition == i) is rotated one slot further than a
                    // longer run, so its label lines up with its own wedge.
                    canvas.rotate((fromPosition + toPosition - i - 1) * rotateAngle1hour - 90, tempX + 300, tempY + 360);
                } else {
                    canvas.rotate((fromPosition + toPosition - i - 2) * rotateAngle1hour - 90, tempX + 300, tempY + 360);
                }
            } else {
                paint.setTextAlign(Paint.Align.LEFT);
                double angle = 270 + (fromPosition - 1) * rotateAngle1hour + (((toPosition - i + 1) * rotateAngle1hour) / 100) * 45;
                tempX = (float) (220.0f * Math.cos(Math.toRadians(angle)));
                tempY = (float) (220.0f * Math.sin(Math.toRadians(angle)));
                if (toPosition == i) {
                    canvas.rotate((fromPosition + toPosition - i) * rotateAngle1hour - 270, tempX + 300, tempY + 360);
                } else {
                    canvas.rotate((fromPosition + toPosition - i - 1) * rotateAngle1hour - 270, tempX + 300, tempY + 360);
                }
            }
            // The text comes from plannerTimeList_temp; this page draws straight from the temp
            // list.
            canvas.drawText(plannerTimeList_temp.get(i).getPlanText(), tempX + 300, tempY + 360, paint);
            canvas.restore();
        }

        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(pdfTimeFontSize);
        // The hour numbers are always 1..24 at 15 degrees each, whatever timeType is. w=24 lands
        // at the top (angle 270). The +2 nudges each baseline down slightly.
        for(int w= 1;w<=24;w++){
            double angle7 = w * 15 - 90;
            float fX7 = (float) (240.0f * Math.cos(Math.toRadians(angle7)));
            float fY7 = (float) (240.0f * Math.sin(Math.toRadians(angle7)));
            canvas.drawText(w + "", fX7 + 300, fY7 + 360 + 2, paint);
        }

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(24.0F);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_todo), 60.0F, 640.0F, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect mRect3 = new Rect(50, 650, 300, 780);
        canvas.drawRect(mRect3, paint);

        paint.setTextSize(24.0F);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 320.0F, 640.0F, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect mRect = new Rect(310, 650, 550, 780);
        canvas.drawRect(mRect, paint);

        document.finishPage(page);
    }
    //원형 시계 빈 폼 출력 3열 배치 타입 -------------------------------------------------(end)

}
