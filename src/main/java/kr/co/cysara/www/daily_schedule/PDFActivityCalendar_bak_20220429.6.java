package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;

import androidx.appcompat.app.AppCompatActivity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PDFActivityCalendar_bak_20220429 extends AppCompatActivity {
    Canvas canvas;
    int pdfCount;
    PdfDocument document;
    Typeface mfont;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    Paint paint;

    Boolean[] booleanCheckeds2;
    int plannerID, year1,year2,year3,year4,year5,year6,year7,day1,day2,day3,day4,day5,day6,day7,colorBackground,colorText;
    int timeType = 1, count, pdfHeaderFontSize, pdfTitleFontSize, pdfDateFontsize, toPosition, dayOrder;
    Planner planner;

    public List<PlannerTimeCalendar> plannerTimeList;
    public List<PlannerTimeCalendar> plannerTimeList_temp;
    DataAdapterCalendar dbAdapter;

    private void buildWeekPdfPage3() {
        setSelectedWeekDate();  //day1~7 년,day1~7 일 구하기
        // The page is 840 by 600 and is numbered pdfCount. Four circles fill the top row, and
        // three circles plus a memo box fill the bottom row.
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();
        printWatermark2();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        if(booleanCheckeds2[2]) {
            //날짜 표시
            String strDate = "Date : " + new SimpleDateFormat("yyyy. MM. dd.").format(new Date());
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(strDate, 810, 30, paint);
        }
        // Reset, since the date branch leaves the alignment set to RIGHT.
        paint.setTextAlign(Paint.Align.CENTER);

        // 제목
        canvas.drawLine(250,75,590,75,paint);
        if(booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);
        }
        canvas.drawLine(50,90,790,90,paint);
        canvas.drawLine(50,115,790,115,paint);

        paint.setColor(Color.BLACK);
        canvas.drawLine(50,335,620,335,paint);
        canvas.drawLine(50,360,620,360,paint);

        canvas.drawLine(630,335,790,335,paint);
        canvas.drawLine(630,360,790,360,paint);
        canvas.drawLine(630,335,630,580,paint);

        paint.setTextSize(pdfHeaderFontSize);

        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);

        // The header labels must follow the same weekday order that setSelectedWeekDate used for
        // day1 to day7. When dayOrder is 1 the week starts on Monday, otherwise on Sunday.
        if(dayOrder == 1){
            canvas.drawText(getResources().getString(R.string.multi_day_mon), 60, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_tue), 250, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_wed), 440, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_thu), 640, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_fri), 60, 352, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_sat), 250, 352, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_sun), 440, 352, paint);
        }
        else {
            canvas.drawText(getResources().getString(R.string.multi_day_sun), 60, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_mon), 250, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_tue), 440, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_wed), 640, 107, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_thu), 60, 352, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_fri), 250, 352, paint);
            canvas.drawText(getResources().getString(R.string.multi_day_sat), 440, 352, paint);
        }
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint);


        buildSmallCirclePlanner(year1, day1, 60,150,210,300);
        buildSmallCirclePlanner(year2, day2, 250,150,400,300);
        buildSmallCirclePlanner(year3, day3, 440,150,590,300);
        buildSmallCirclePlanner(year4, day4, 630,150,780,300);
        buildSmallCirclePlanner(year5, day5, 60,400,210,550);
        buildSmallCirclePlanner(year6, day6, 250,400,400,550);
        buildSmallCirclePlanner(year7, day7, 440,400,590,550);

        //PDF 종료
        document.finishPage(page);
    }

    private void buildSmallCirclePlanner(int year, int day, int left, int top, int right, int bottom) {
        // The centre of the bounding box. Every box passed in is 150 wide and tall, so the radius
        // is 75.
        int x=(left+right)/2, y=(top+bottom)/2, i,j, innerTextSize = 1, seq;
        float degree=0, degree_loc=0;
        float angle_temp;
        float fontW = 6;
        float xCor, yCor;

        // Degrees per slot, which sets how many slots fill the circle: 15 gives 24, 7.5 gives 48,
        // 2.5 gives 144, 3.75 gives 96 and 1.25 gives 288. Any other timeType leaves degree at 0,
        // so every arc and label collapses onto the top.
        switch (timeType){
            case 1: degree = 15; break;
            case 2: degree = 7.5F; break;
            case 3: degree = 2.5F; break;
            case 4: degree = 3.75F; break;
            case 5: degree = 1.25F; break;
        }

        //원그래프구에 안쪽 원
        paint.setStyle(Paint.Style.STROKE);
        RectF outerOval = new RectF();
        outerOval.set(left, top, right, bottom);
        canvas.drawArc(outerOval, 0, 360, false, paint);

        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, year, day, planner.getFromTime(), planner.getToTime());  //n시로 그래프 그색 따다 넣음
        count = plannerTimeList_temp.size();

        plannerTimeList = new ArrayList<PlannerTimeCalendar>();

        for(i=0;i<count;i++){
            toPosition = getToTime(i); //현재 i 가 i+n의 n값을 구하기
            //toposition : 현재 i 에 같은 text 의 n값을 구함. 이 n값으로 list 에 set하면 해당 i ~ n 일단 다 같게 됨.
            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
            // Rows where checkSameText returns 1 are skipped, so only the first row of a run
            // draws.
            if(checkSameText(i) == 1){
                continue;
            } else{  //text 가 이전 것과 다를 때
                //seq - 위치
                seq = plannerTimeList_temp.get(i).getSeq();

                setColor(plannerTimeList_temp.get(i).getColor());
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                //arc 선그리기
                canvas.drawArc(outerOval, 270 + (seq-1) * degree, degree * (toPosition+1-i), true, paint);

                if(booleanCheckeds2[3]){
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    canvas.drawArc(outerOval, 270 + (seq-1) * degree, degree * (toPosition+1-i), true, paint);
                }

                switch (timeType){
                    // Labels whose middle lies past half the slot count (12 of 24, 24 of 48, 72 of
                    // 144, 48 of 96, 144 of 288) switch to mode 2, which flips them 180 degrees
                    // and aligns them left so text on that half of the circle reads upright.
                    // (toPosition-i)/2 is integer division.
                    case 1: if((toPosition-i)/2 + seq > 12) innerTextSize = 2; else innerTextSize = 1; break;
                    case 2: if((toPosition-i)/2 + seq > 24) innerTextSize = 2; else innerTextSize = 1; break;
                    case 3: if((toPosition-i)/2 + seq > 72) innerTextSize = 2; else innerTextSize = 1; break;
                    case 4: if((toPosition-i)/2 + seq > 48) innerTextSize = 2; else innerTextSize = 1; break;
                    case 5: if((toPosition-i)/2 + seq > 144) innerTextSize = 2; else innerTextSize = 1; break;
                }

                //텍스트그리기
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if(booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(7);
                // Save and restore keep each label's rotation from carrying over to the next label
                // or to the hour numbers.
                canvas.save();

                if(innerTextSize == 1){
                    paint.setTextAlign(Paint.Align.RIGHT);
                    // The anchor sits 55% of the way through the arc, or 45% in mode 2, on a
                    // radius of 72 inside the 75-radius circle.
                    angle_temp = (270 + (seq-1) * degree + degree * (toPosition+1-i)/100*55);
                    //원형곡선에 따라 x,y 값을 구함, 그래야 텍스트가 위치할 좌표값 구할 수 있음
                    xCor = (float) (Math.cos(Math.toRadians(angle_temp)) * 72);
                    yCor = (float) (Math.sin(Math.toRadians(angle_temp)) * 72);
                    //해당 텍스트를 해당각도만큼 회전시켜줌
                    if(toPosition == i) {
                        canvas.rotate(degree * (seq - 1 + toPosition - i) - 90, x + xCor, y + yCor);
                    }else {
                        canvas.rotate(degree * (seq - 1 + toPosition - i - 1) - 90, x + xCor, y + yCor);
                    }
                } else {
                    paint.setTextAlign(Paint.Align.LEFT);
                    angle_temp = (270 + (seq-1) * degree + degree * (toPosition+1-i)/100*45);
                    //원형곡선에 따라 x,y 값을 구함, 그래야 텍스트가 위치할 좌표값 구할 수 있음
                    xCor = (float) (Math.cos(Math.toRadians(angle_temp)) * 72);
                    yCor = (float) (Math.sin(Math.toRadians(angle_temp)) * 72);
                    //해당 텍스트를 해당각도만큼 회전시켜줌
                    if(toPosition == i){
                        canvas.rotate(degree * (seq +toPosition-i) - 270, x + xCor, y + yCor);
                    }else{
                        canvas.rotate(degree * (seq +toPosition - i - 1) - 270, x + xCor, y + yCor);
                    }
                }
                paint.setTextSize(fontW);
                canvas.drawText(plannerTimeList_temp.get(i).getPlanText(),x+xCor,y+yCor,paint);
                canvas.restore();
            }

        }

        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(6);
        float xCorNum,yCorNum;
        // The hour numbers 1 to 24 always sit 15 degrees apart, whatever timeType is, on a radius
        // of 80 outside the circle. Number 24 lands at the top. The +2 roughly centres the 6-size
        // text vertically.
        for(j=1;j<25;j++) {
            xCorNum = (float) (Math.cos(Math.toRadians(degree_loc+j*15-90)) * 80);
            yCorNum = (float) (Math.sin(Math.toRadians(degree_loc+j*15-90)) * 80);
            canvas.drawText("" + j, x + xCorNum, y + yCorNum + 2, paint);
        }

    }

    private String checkTextLength(String plan, int maxLength){
        String evtText;

        // A plan of maxLength characters or more is cut to maxLength-2 characters plus "..", so
        // "abcdefghijk" with a maxLength of 10 gives "abcdefgh..".
        if(plan.length()<maxLength){
            evtText = plan;
        } else {
            evtText = plan.substring(0,maxLength-2) + "..";
        }
        return evtText;
    }
}
