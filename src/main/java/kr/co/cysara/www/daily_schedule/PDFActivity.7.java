package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;

import androidx.appcompat.app.AppCompatActivity;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// Draws the weekly planner page and the circular day sections, with their time labels, into a PDF page.
public class PDFActivity extends AppCompatActivity {

    PdfDocument document;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    Typeface mfont;
    Canvas canvas;
    Paint paint;
    int pdfDateFontsize; // Date Fontsize
    int pdfHeaderFontSize; // Header 요일 글꼴크기
    int pdfTitleFontSize; // 제목 글꼴크기

    int colorBackground; // 본문글꼴 목록배경
    int colorText; // 본문글꼴색

    DataAdapter dbAdapter;
    int plannerID;
    Planner planner;
    int pdfCount;
    int dayOrder; // 요일 순서
    int count;
    int timeType = 1;

    int toPosition;

    public List<PlannerTime> plannerTimeList_temp; // Circle planner
    public List<PlannerTime> plannerTimeList; // Circle planner

    Boolean[] booleanCheckeds2; // 1:제목, 2:날짜, 3:배경색 표시 여부

    /**
     * Lays out an 840 x 600 page with four day circles on top and three below, plus a memo column
     * at the lower right.
     */
    private void buildWeekPdfPage3() {
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // This is drawn first so the grid, text and circles paint over it.
        printWatermark2();
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        if (booleanCheckeds2[2]) {
            DateFormat dateFormat;
            String date;
            dateFormat = new SimpleDateFormat("yyyy. MM. dd.");
            date = dateFormat.format(new Date());
            paint.setTextSize(Integer.parseInt(String.valueOf(pdfDateFontsize)));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + date, 810, 30, paint);
        }


        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(250, 75, 590, 75, paint);

        if (booleanCheckeds2[1]) {
            paint.setTextSize(Integer.parseInt(String.valueOf(pdfTitleFontSize))); // 제목글 글꼴크기
            canvas.drawText(planner.getPlannerName(), 420, 60, paint); // 제목, 큰글씨
        }

        canvas.drawLine(50, 90, 790, 90, paint); // 요일 표 생성
        canvas.drawLine(50, 90 + 13 + 12, 790, 90 + 13 + 12, paint); // 요일 아래 표 선 생성

        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 335, 620, 335, paint); // 아래쪽 요일 표 만들기
        canvas.drawLine(50, 335 + 25, 620, 335 + 25, paint); // 아래쪽 요일 아래 선 생성
        canvas.drawLine(630, 335, 790, 335, paint); // 메모장 생성 아래위 두줄선
        canvas.drawLine(630, 335 + 25, 790, 335 + 25, paint); // 메모장 생성
        canvas.drawLine(630, 335, 630, 335 + 245, paint); // 메모장 생성

        paint.setTextSize(Integer.parseInt(String.valueOf(pdfHeaderFontSize)));
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);
        // With dayOrder 1 the week starts on Monday, otherwise on Sunday; the circles below follow
        // the same order, with weekDay 7 as Sunday.
        if (dayOrder == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_mon), 60, 90 + 13 + 12 - 8, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_tue), 250, 90 + 13 + 12 - 8, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_wed), 440, 90 + 13 + 12 - 8, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_thu), 640, 90 + 13 + 12 - 8, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_fri), 60, 352, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_sat), 250, 352, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_sun), 440, 352, paint); // 요일
        } else {
            canvas.drawText(getResources().getString(R.string.multi_day_sun), 60, 90 + 13 + 12 - 8, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_mon), 250, 90 + 13 + 12 - 8, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_tue), 440, 90 + 13 + 12 - 8, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_wed), 640, 90 + 13 + 12 - 8, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_thu), 60, 352, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_fri), 250, 352, paint); // 요일
            canvas.drawText(getResources().getString(R.string.multi_day_sat), 440, 352, paint); // 요일
        }
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint); // 메모

        if (dayOrder == 1) {
            buildSmallCirclePlanner(1, 60, 150, 210, 300);
            buildSmallCirclePlanner(2, 250, 150, 400, 300);
            buildSmallCirclePlanner(3, 440, 150, 590, 300);
            buildSmallCirclePlanner(4, 630, 150, 780, 300);
            buildSmallCirclePlanner(5, 60, 400, 210, 550);
            buildSmallCirclePlanner(6, 250, 400, 400, 550);
            buildSmallCirclePlanner(7, 440, 400, 590, 550);
        } else {
            buildSmallCirclePlanner(7, 60, 150, 210, 300);
            buildSmallCirclePlanner(1, 250, 150, 400, 300);
            buildSmallCirclePlanner(2, 440, 150, 590, 300);
            buildSmallCirclePlanner(3, 630, 150, 780, 300);
            buildSmallCirclePlanner(4, 60, 400, 210, 550);
            buildSmallCirclePlanner(5, 250, 400, 400, 550);
            buildSmallCirclePlanner(6, 440, 400, 590, 550);
        }
        // PdfDocument needs the current page finished before another page can be started.
        document.finishPage(page);
    }

    private void buildSmallCirclePlanner(int weekDay, int l, int t, int r, int b) {
        float anglePerSlice = 0;
        int centerX = (l + r) / 2;
        int centerY = (t + b) / 2;

        // This sets the degrees per slice, giving 24, 48, 144, 96 or 288 slices a turn. Any other
        // timeType leaves 0, and every wedge then has zero sweep.
        switch (timeType) {
            case 1:
                anglePerSlice = 15;
                break;
            case 2:
                anglePerSlice = (float) 7.5;
                break;
            case 3:
                anglePerSlice = (float) 2.5;
                break;
            case 4:
                anglePerSlice = (float) 3.75;
                break;
            case 5:
                anglePerSlice = (float) 1.25;
                break;
        }

        paint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF(); // Create a mRect object
        oval.set(l , t , r , b); //(x,y,x1,y1)

        canvas.drawArc(oval, 0, 360, false,paint);

        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, weekDay,planner.getFromTime(),planner.getToTime());
        plannerTimeList = new ArrayList<>();

        count = plannerTimeList_temp.size();


        // 1: 글자를 원 중심쪽 끝에 맞춤, 2: 원 바깥쪽 시작에 맞춤 (이전 값 유지)
        int textSide = 1;
        int i = 0;
        while (i < count) {
            toPosition = getToTime(i);
            // Entry i takes the run's last end time, so the merged wedge carries the whole run's
            // end.
            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

            if (checkSameText(i) != 1) {
                int startPoint;
                startPoint = plannerTimeList_temp.get(i).getSeq(); // 시간

                setColor(plannerTimeList_temp.get(i).getColor());

                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                // This is the number of entries merged into one wedge. With i = 3 and toPosition =
                // 5 it is 3, which at 15 degrees per slice sweeps 45.
                int degree = toPosition + 1 - i;

                // Canvas angles start at 3 o'clock and grow clockwise, so 270 puts slice 1 at 12
                // o'clock. With timeType 1, seq 7 starts at 360, which is 3 o'clock. The sweep
                // covers degree slices, and useCenter draws a pie wedge.
                canvas.drawArc(oval,270+ (startPoint-1)*anglePerSlice,anglePerSlice*(degree), true, paint);

                // booleanCheckeds2[3] : 배경색
                if(booleanCheckeds2[3]){
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    canvas.drawArc(oval,270+ (startPoint-1)*anglePerSlice,anglePerSlice*(degree), true, paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if(booleanCheckeds2[3]){
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(7);
                int rawAngle = toPosition - i;
                // This is the middle slice of the run. With startPoint 10 and toPosition - i = 4,
                // it gives 12, which is not past 12, so under timeType 1 the text stays on side 1.
                int planTextCount = (rawAngle / 2) + startPoint;
                // 원의 절반을 넘는 칸이면 글자 방향을 바꿈
                switch (timeType) {
                    case 1:
                        textSide = (planTextCount > 12) ? 2 : 1;
                        break;
                    case 2:
                        textSide = (planTextCount > 24) ? 2 : 1;
                        break;
                    case 3:
                        textSide = (planTextCount > 72) ? 2 : 1;
                        break;
                    case 4:
                        textSide = (planTextCount > 48) ? 2 : 1;
                        break;
                    case 5:
                        textSide = (planTextCount > 144) ? 2 : 1;
                        break;
                }
                float changeAngle;
                float x;
                float y;

                // The rotation must be undone before the next wedge and the hour numbers, so every
                // save here pairs with the restore below.
                canvas.save();
                // Each circle is 150 wide, so a radius of 72 keeps text just inside the 75 edge,
                // while the hour numbers at 80 sit just outside.
                int offset = 72;

                // Right-aligned text ends at the anchor and reads outward. Side 2 instead starts
                // at the anchor and reads toward the centre, so glyphs on the left half are not
                // upside down.
                if(textSide == 1){

                    paint.setTextAlign(Paint.Align.RIGHT);
                    // The anchor sits 55% of the way through the wedge. With timeType 1,
                    // startPoint 4 and degree 2, the angle is 270 + 45 + 16.5 = 331.5.
                    double angle =270 + (startPoint-1)*anglePerSlice + (anglePerSlice*degree)/100*55;
                    x = (float) (offset * Math.cos(Math.toRadians(angle)));
                    y = (float) (offset * Math.sin(Math.toRadians(angle)));
                    if(toPosition == i)
                        changeAngle = ((toPosition + startPoint-i -1)) * anglePerSlice - 90;
                    else
                        changeAngle = ((toPosition + startPoint-i -2)) * anglePerSlice - 90;
                    // Rotating about the anchor itself turns the text along the radius without
                    // moving where it starts.
                    canvas.rotate(changeAngle,centerX+x,centerY+y);
                } else {
                    paint.setTextAlign(Paint.Align.LEFT);
                    double angle =270 + (startPoint-1)*anglePerSlice + (anglePerSlice*degree)/100*45;
                    x = (float) (offset * Math.cos(Math.toRadians(angle)));
                    y = (float) (offset * Math.sin(Math.toRadians(angle)));
                    if(toPosition == i)
                        changeAngle = ((toPosition + startPoint-i)) * anglePerSlice - 270;
                    else
                        changeAngle = ((toPosition + startPoint-i -1)) * anglePerSlice - 270;
                    canvas.rotate(changeAngle,centerX+x,centerY+y);
                }
                paint.setTextSize(6);
                canvas.drawText(plannerTimeList_temp.get(i).getPlanText(),centerX+x,centerY+y,paint);
                canvas.restore();
            }
            i++;
        }
        // The paint is shared across calls, so this resets what the wedges changed before the next
        // circle.
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(6);

        // 시간 눈금 숫자 1 ~ 24
        for(int index=1; index<=24; index++){
            double angle;

            angle=-90;
            angle=(index*15)+(angle);

            float x = (float) (80 * Math.cos(Math.toRadians(angle)));
            float y = (float) (80 * Math.sin(Math.toRadians(angle)));
            // The extra 2 lowers the baseline so the small digits sit roughly centred on their
            // point.
            canvas.drawText(""+index, centerX+x, centerY+y+2, paint);
        }



    }

    /**
     * The result never exceeds textSize characters: with textSize 8, "abcdefghij" becomes
     * "abcdef..", and a text exactly 8 long is cut too. A textSize below 2 makes substring throw.
     */
    private String checkTextLength(String planText, int textSize) {
        if(planText.length() < textSize)
            return planText;
        else return planText.substring(0,textSize-2) + "..";
    }



}
