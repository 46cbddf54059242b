package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import androidx.fragment.app.Fragment;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FragmentPDF  extends Fragment {
    Boolean[] booleanCheckeds2;
    Typeface mfont;
    PdfDocument document;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    Canvas canvas;
    Paint paint;

    
    int plannerID, pdfDateFontsize, pdfHeaderFontSize,pdfTitleFontSize;
    int count;
    public List<PlannerTime> plannerTimeList_temp;

    DataAdapter dbAdapter;
    public List<PlannerTime> plannerTimeList;


    int toPosition;
    int timeType=1;

    Planner planner;

    int colorText,colorBackground;
    int dayOrder,pdfCount;



// 미니 원 플래너 그리기
    private void buildSmallCirclePlanner(int i, int startX, int startY,int endX, int endY) {
        // Draws one day as a 24-hour clock face inside the given box. Day index i selects the
        // rows; slots start at the top and run clockwise.
        int fromtime,startX2,startY2;
        float slopeTime=0;
        startX2 = (startX + endX) / 2;
        startY2 = (startY + endY) / 2;

        // Degrees per slot, chosen so one lap is 360: 15 gives 24 slots, 7.5 gives 48, 3.75 gives
        // 96, 2.5 gives 144, 1.25 gives 288.
        switch (timeType) {
            case 1:
                slopeTime = 15.000f;
                break;
            case 2:
                slopeTime = 7.500f;
                break;
            case 3:
                slopeTime = 2.500f * 1.0f;
                break;
            case 4:
                slopeTime = 3.750f;
                break;
            case 5:
                slopeTime = 1.250f;
                break;
        }
        paint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF();
        oval.set(startX,startY,endX,endY);
        canvas.drawArc(oval, 0, 360, false, paint);

        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, i,planner.getFromTime(),planner.getToTime());
        count = plannerTimeList_temp.size();
        plannerTimeList = new ArrayList<PlannerTime>();
        int targetWeight,positionReal;
        double k;

        for(int loop=0; loop<count; loop++)
        {

            toPosition = getToTime(loop);
            // Rows loop..toPosition count as one event, so this row takes the end time of the last
            // row in that run.
            plannerTimeList_temp.get(loop).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

            // 이벤트 부채꼴 그리기
            if(checkSameText(loop) != 1 )
            {

                fromtime = plannerTimeList_temp.get(loop).getSeq();
                setColor(plannerTimeList_temp.get(loop).getColor());
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                // Arc starts at 270 (12 o'clock), offset by the slot number. Example, timeType 1,
                // seq 3, run of 3 rows: start 300, sweep 45.
                canvas.drawArc(oval, 270 + ((fromtime -1) * slopeTime), (toPosition + 1 - loop) * slopeTime, true, paint);
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);

                    // The fill is drawn after the black outline, so it covers the outline's inner
                    // edges.
                    canvas.drawArc(oval, 270 + ((fromtime - 1) * slopeTime), (toPosition + 1 - loop) * slopeTime, true, paint);

                }
// 텍스트 방향 결정 (원의 좌우 절반)
                switch (timeType) {
                    case  1:
                        targetWeight = 12;
                        break;
                    case  2:
                        targetWeight = 24;
                        break;
                    case  3:
                        targetWeight = 72;
                        break;
                    case  4:
                        targetWeight = 48;
                        break;
                    case  5:
                        targetWeight = 144;
                        break;
                    default:
                        targetWeight = Integer.MAX_VALUE;
                        break;
                }
                positionReal = 1;
                if((((toPosition-loop)/2)+fromtime) > targetWeight)
                {
                    positionReal = 2;
                }else{
                    positionReal = 1;
                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if(booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                }else{
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(7);
                // Label anchor sits 55% into the sweep on the right half (45% on the left), at
                // radius 72, just inside the circle. The 150-pixel boxes used by every caller give
                // a radius of 75.
                k = 270 + ((fromtime - 1) * slopeTime) + (slopeTime * (toPosition - loop + 1) / 100 * 55);
                // The rotation must be undone by restore before the next event and before the hour
                // numbers are drawn.
                canvas.save();
                if (positionReal == 1) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    float x1 = (float) (72 * Math.cos(Math.toRadians(k)));
                    float y1 = (float) (72 * Math.sin(Math.toRadians(k)));
                    if(toPosition == loop){
                                canvas.rotate(-90  + (fromtime + toPosition - loop -1) * slopeTime, startX2 + x1, startY2 + y1);
                    }else{
                                canvas.rotate(-90  + (fromtime + toPosition - loop -2) * slopeTime, startX2 + x1, startY2 + y1);
                    }
                }else{
                    paint.setTextAlign(Paint.Align.LEFT);
                    k = 270 + ((fromtime - 1) * slopeTime) + (slopeTime * (toPosition-loop + 1) / 100 * 45); //원 분할해서 텍스트 찍는 부분
                    float x1 = (float) (72 * Math.cos(Math.toRadians(k)));
                    float y1 = (float) (72 * Math.sin(Math.toRadians(k)));

                    if(toPosition==loop) {
                        canvas.rotate(-270 + (fromtime + toPosition - loop) * slopeTime, startX2 + x1, startY2 + y1);
                    }else{
                        canvas.rotate(-270 + (fromtime + toPosition - loop -1) * slopeTime, startX2 + x1, startY2 + y1);
                    }
                }
                String PlanText;
                PlanText = plannerTimeList_temp.get(loop).getPlanText();
                paint.setTextSize(6);
                canvas.drawText(PlanText,startX2 + (float) (72 * Math.cos(Math.toRadians(k))),startY2 + (float) (72 * Math.sin(Math.toRadians(k))),paint);
                canvas.restore();

            }
        }
        // 원 외각의 1~24 시간 그리기
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(6);
        float x2,y2;
        for(int w=1; w<=24; w++){
// 원의 외각 바깥에 숫자 입력
            k = (  (w*15)-90 );
            x2=(float)(80*Math.cos(Math.toRadians(k)));
            y2=(float)(80*Math.sin(Math.toRadians(k)));
            // The +2 lowers the baseline so the digit sits roughly centred on its point.
            canvas.drawText("" + w,startX2+x2,startY2+y2 +2,paint);

        }

    }
// 한 페이지에 4칸에 1주일의 플래너 가로시작 방향으로 출력하기
    private void buildWeekPdfPage3() {

        // Landscape page, 840 by 600 points, numbered by pdfCount. Only one page may be open at a
        // time, so finishPage must run before the next one starts.
        pageInfo = new PdfDocument.PageInfo.Builder(840,600,pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark2();
// 폰트 세팅
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

// 상단 날짜 출력
        if (booleanCheckeds2[2]) {
            // Prints the export date, not the planner's week, in the default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MM. dd.");
            Date date = new Date();
            String currentDate = sdf.format(date);
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + currentDate, 810, 30, paint);

        } paint.setTextAlign(Paint.Align.CENTER);

        canvas.drawLine(250, 75, 590, 75, paint);
        if (booleanCheckeds2[1]) {
// 플래너이름 표시
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);
        }

// 상단 카테고리 선
        canvas.drawLine(50, 90, 790, 90, paint);
        canvas.drawLine(50, 115, 790, 115, paint);
        paint.setColor(Color.BLACK);
// 중간 카테고리 선
        canvas.drawLine(50, 335, 620, 335, paint);
        canvas.drawLine(50, 360, 620, 360, paint);
// 중간 카테고리 선 - 메모
        canvas.drawLine(630, 335, 790, 335, paint);
        canvas.drawLine(630, 360, 790, 360, paint);
// 메모 칸의 세로 선
        canvas.drawLine(630, 335, 630, 580, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);

// 요일 타이틀 텍스트 지정 (요일 순서 정렬)

        if (dayOrder == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_mon), 60, 107, paint);

            canvas.drawText(getResources().getString(R.string.multi_day_tue), 250, 107, paint);

            canvas.drawText(getResources().getString(R.string.multi_day_wed), 440, 107, paint);

            canvas.drawText(getResources().getString(R.string.multi_day_thu), 640, 107, paint);

            canvas.drawText(getResources().getString(R.string.multi_day_fri), 60, 352, paint);

            canvas.drawText(getResources().getString(R.string.multi_day_sat), 250, 352, paint);

            canvas.drawText(getResources().getString(R.string.multi_day_sun), 440, 352, paint);

        } else {
            canvas.drawText(getResources().getString(R.string.multi_day_sun), 60, 107, paint);

            canvas.drawText(getResources().getString(R.string.multi_day_mon), 250, 107, paint);

            canvas.drawText(getResources().getString(R.string.multi_day_tue), 440, 107, paint);

            canvas.drawText(getResources().getString(R.string.multi_day_wed), 640, 107, paint);

            canvas.drawText(getResources().getString(R.string.multi_day_thu), 60, 352, paint);

            canvas.drawText(getResources().getString(R.string.multi_day_fri), 250, 352, paint);

            canvas.drawText(getResources().getString(R.string.multi_day_sat), 440, 352, paint);

        }

        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint);

// 요일 순서에 따라 각 요일의 플래너 그리기
        if (dayOrder == 1) {
// 1 (월화수목)
            buildSmallCirclePlanner(1,60,150,210,300);

            buildSmallCirclePlanner(2,250,150,400,300);

            buildSmallCirclePlanner(3,440,150,590,300);

            buildSmallCirclePlanner(4,630,150,780,300);
// 2 (금토일)
            buildSmallCirclePlanner(5,60,400,210,550);

            buildSmallCirclePlanner(6,250,400,400,550);

            buildSmallCirclePlanner(7,440,400,590,550);

        } else {

            // Index 7 is the day labelled Sunday, so it leads the Sunday-first layout.
            buildSmallCirclePlanner(7,60,150,210,300);

            buildSmallCirclePlanner(1,250,150,400,300);

            buildSmallCirclePlanner(2,440,150,590,300);

            buildSmallCirclePlanner(3,630,150,780,300);

            buildSmallCirclePlanner(4,60,400,210,550);

            buildSmallCirclePlanner(5,250,400,400,550);

            buildSmallCirclePlanner(6,440,400,590,550);

        }

        document.finishPage(page);

    }


    /**
     * Text shorter than textsize is returned as is. Otherwise it is cut to textsize-2 characters
     * plus "..", e.g. "ABCDEFGH" with 6 gives "ABCD..". A textsize below 2 on a long enough text
     * throws.
     */
    private String checkTextLength(String text, int textsize){
        if(text.length()< textsize)
        {
            return text;
        }else {
            return text.substring(0, textsize - 2) + "..";
        }

    }

}
