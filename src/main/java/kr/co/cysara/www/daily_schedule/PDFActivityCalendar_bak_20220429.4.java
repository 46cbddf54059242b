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
import java.util.Date;
import java.util.List;

/**
 * Draws a weekly timetable page into an android PdfDocument: a time column on the left and one
 * column per enabled weekday. The paint, document, page and canvas fields are shared state that
 * each drawing step changes in turn.
 */
public class PDFActivityCalendar_bak_20220429 extends AppCompatActivity {


    Planner planner;
    Typeface mfont;
    /**
     * The drawing code handles values 1 to 5. It labels every row for 1 and 2, every 3rd row for
     * 3, every 2nd for 4 and every 6th for 5.
     */
    int timeType = 1; //시간단위
    Paint paint;
    int pdfItemFontSize, pdfTimeFontSize, pdfHeaderFontSize, pdfTitleFontSize, pdfDateFontsize;  //PDF 폰트사이즈
    int colorBackground;

    int count;
    int pdfCount; //PDF 페이지 번호
    int plannerID;

    Boolean[] booleanCheckeds2;
    int dayOrder;   //    0:일요일 ~토요일, 1:월요일 ~ 일요일
    int dayCount;  //표시할 요일 개수

    int day1, day2, day3, day4, day5, day6, day7;
    /**
     * Only the value 1 turns a day on. Any other value hides both its header label and its column.
     */
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;  //0:요일OFF , 1: 요일ON
    int year1, year2, year3, year4, year5, year6, year7;

    // planner
    public List<PlannerMaster> plannerMasterList;
    //PDF에 날짜순으로 정렬하여 보여주기 위헤 7개 리스트로 구성
    public List<PlannerTimeCalendar> plannerTimeList1;
    public List<PlannerTimeCalendar> plannerTimeList2;
    public List<PlannerTimeCalendar> plannerTimeList3;
    public List<PlannerTimeCalendar> plannerTimeList4;
    public List<PlannerTimeCalendar> plannerTimeList5;
    public List<PlannerTimeCalendar> plannerTimeList6;
    public List<PlannerTimeCalendar> plannerTimeList7;


    int displayTimetype;    //2일 때 오후 시간에 add12hour 적용
    int displayTimetype2;    //1: 시작 ~ 종료 시간 표시, 그 외: 시작 시간만 표시

    DataAdapterCalendar dbAdapter;

    // PDF
    android.graphics.pdf.PdfDocument document;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    Canvas canvas;



    /*주간 -다른요일시작일 1page*/
    private void buildWeekPdfPage1()  {


        // Builds one week page: a header band, a time column and one column per enabled day. This
        // call runs before the seven buildPlanData calls, which read year1 to year7 and day1 to
        // day7.
        setSelectedWeekDate();   //다른 요일 시작일 설정

        // count is taken from this list's size, and every per-day list is indexed by the same row
        // number. Each list is therefore expected to hold one entry per master row, in the same
        // order.
        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType, planner.getFromTime(),planner.getToTime() );
        // plannerTimeList1 to plannerTimeList7 belong to day1 to day7 (Monday to Sunday in the
        // header). Their left-to-right order on the page is set later by dayOrder, not here.
        plannerTimeList1 = buildPlanData(plannerID,year1, day1, plannerMasterList);   //실질적인 요일로 중복된 시간 없는 데이터 리스트 만들기
        plannerTimeList2 = buildPlanData(plannerID,year2, day2, plannerMasterList);   //실질적인 요일로 중복된 시간 없는 데이터 리스트 만들기
        plannerTimeList3 = buildPlanData(plannerID,year3, day3, plannerMasterList);   //실질적인 요일로 중복된 시간 없는 데이터 리스트 만들기
        plannerTimeList4 = buildPlanData(plannerID,year4, day4, plannerMasterList);   //실질적인 요일로 중복된 시간 없는 데이터 리스트 만들기
        plannerTimeList5 = buildPlanData(plannerID,year5, day5, plannerMasterList);   //실질적인 요일로 중복된 시간 없는 데이터 리스트 만들기
        plannerTimeList6 = buildPlanData(plannerID,year6, day6, plannerMasterList);   //실질적인 요일로 중복된 시간 없는 데이터 리스트 만들기
        plannerTimeList7 = buildPlanData(plannerID,year7, day7, plannerMasterList);   //실질적인 요일로 중복된 시간 없는 데이터 리스트 만들기

        count = plannerMasterList.size();   //시간 칸 개수
        float baseX = 50;  //시작
        float baseY = 120;  //시작
        float eachY ;  //남은y픽셀을 각간법(높이)수로  나누기

        float cellWidth;

        // The page is 600 x 840 points. pdfCount is passed as the page number and is not changed
        // in this method. A PdfDocument keeps only one page open, so the finishPage at the end
        // must run before any other startPage.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        // The watermark is drawn right after the page opens, so everything drawn later paints over
        // it.
        canvas = page.getCanvas();

        //워터마크 표시
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        // The header texts are placed by their centre x. The date block below switches to RIGHT
        // and switches back afterwards.
        paint.setTextAlign(Paint.Align.CENTER);

        // booleanCheckeds2 index 1 shows the planner name, 2 the print date and 3 the cell fill
        // colors, so the array needs at least 4 entries.
        if(booleanCheckeds2[2])
        {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy. MM. dd.");
            String curentDateTime = simpleDateFormat.format(new Date()); // 현재 날짜
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // The date is right-aligned at x 570, 30 points in from the page's right edge, so a
            // longer date grows leftward.
            canvas.drawText("Date : " + curentDateTime , 570, 30, paint);
            // Restored because the title and every later label rely on CENTER alignment.
            paint.setTextAlign(Paint.Align.CENTER);
        }

        //구분선
        canvas.drawLine(150, 100, 450, 100, paint);  //선:구분선

        if(booleanCheckeds2[1])
        {
            paint.setTextSize(pdfTitleFontSize); //플래너 이름
            // x 300 is the page's horizontal centre, which matches the divider running from 150 to
            // 450.
            canvas.drawText(planner.getPlannerName(),300, 85, paint);
        }


        //달력 시작
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        // The gray band spans y 120 to 150 across the full 500-point grid. The two lines below are
        // drawn in the same gray, and the header text switches to white to show on it.
        Rect rect = new Rect((int) baseX,(int) baseY, (int) baseX +500, (int) baseY+30);
        canvas.drawRect(rect, paint);

        canvas.drawLine(baseX, baseY, baseX +500, baseY, paint);
        canvas.drawLine(baseX, baseY +30, baseX +500, baseY +30, paint);

        // The 500-point grid is an 80-point time column plus 420 points shared by the shown days:
        // 7 days give 60 points each and 5 give 84. dayCount must equal the number of dayNOnOff
        // flags set to 1. Headers and cells advance one column per enabled flag, while the
        // separator loop at the end draws dayCount columns.
        cellWidth = 420f / dayCount;

        paint.setTextSize(pdfHeaderFontSize); //요일(월~일)  헤더
        paint.setColor(Color.WHITE);
        // The time header is centred at x 90, the middle of the 80-point column from 50 to 130.
        canvas.drawText(getResources().getString(R.string.multi_time), baseX + 40, baseY +20, paint);
        int k = 0;
        // The header shows day1 to day7 as Monday to Sunday. With dayOrder 1 the columns run day1
        // to day7; otherwise day7 (Sunday) comes first, then day1 to day6. The cell loop below
        // repeats the same order, and the two must stay in step.
        if(dayOrder == 1 ) {  //월요일 시작   0:일요일 시작 , 1:월요일 시작

            if (day1OnOff == 1) {
                // Each label is centred in its column at x = 50 + 80 + k*cellWidth + cellWidth/2.
                // With 7 days, k 2 sits at 280. k counts only enabled days, so a switched-off day
                // leaves no gap.
                canvas.drawText(getResources().getString(R.string.multi_day_monday), baseX + 80 + k * cellWidth +cellWidth/2, baseY + 20, paint);
                k++;
            }
            if (day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), baseX + 80 + k * cellWidth +cellWidth/2, baseY + 20, paint);
                k++;
            }
            if (day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday),  baseX + 80 + k * cellWidth +cellWidth/2, baseY + 20, paint);
                k++;
            }
            if (day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), baseX + 80 + k * cellWidth +cellWidth/2, baseY + 20, paint);
                k++;
            }
            if (day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), baseX + 80 + k * cellWidth +cellWidth/2, baseY + 20, paint);
                k++;
            }
            if (day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), baseX + 80 + k * cellWidth +cellWidth/2, baseY + 20, paint);
                k++;
            }
            // Sunday is the last possible column in this order, so k is not advanced after it.
            if (day7OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), baseX + 80 + k * cellWidth +cellWidth/2, baseY + 20, paint);
            }
        }
        else
        {    //일요일 시작
            if (day7OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), baseX + 80 + k * cellWidth +cellWidth/2, baseY + 20, paint);
                k++;
            }
            if (day1OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_monday), baseX + 80 + k * cellWidth +cellWidth/2 , baseY + 20, paint);
                k++;
            }
            if (day2OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), baseX + 80 + k * cellWidth +cellWidth/2 , baseY + 20, paint);
                k++;
            }
            if (day3OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), baseX + 80 + k * cellWidth +cellWidth/2 , baseY + 20, paint);
                k++;
            }
            if (day4OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), baseX + 80 + k * cellWidth +cellWidth/2 , baseY + 20, paint);
                k++;
            }
            if (day5OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_friday), baseX + 80 + k * cellWidth +cellWidth/2 , baseY + 20, paint);
                k++;
            }
            // Saturday is the last possible column in this order, so k is not advanced after it.
            if (day6OnOff == 1) {
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), baseX + 80 + k * cellWidth +cellWidth/2 , baseY + 20, paint);
            }
        }

        // From here on baseY is the top of the first time row (150). The final vertical lines use
        // baseY - 30 to reach back up to the header's top edge at 120.
        baseY = baseY + 30;  //헤더 아래부터 시간 칸 시작
        // The 630-point grid height is split evenly among the time rows and ends at y 780 (150 +
        // 630) on the 840-point page. count 24 gives rows 26.25 points tall, and count 288 about
        // 2.19. With count 0 the loop below never runs.
        eachY = 630f / (float) count;
        for (int i = 1; i <= count; i++) {    //가로축 시간별 설정
            //displayTimetype 2일 때 오후 시간에 add12hour 적용
            if(displayTimetype == 2)
            {
                // The bounds follow a multiplier m of 1, 2, 6, 4 and 12 for cases 1 to 5. The one
                // row that gets only its end time converted has seq 13*m (13, 26, 78, 52, 156).
                // Rows above it, up to 24*m, get both times converted; the exclusive upper bounds
                // 25, 49, 145, 97 and 289 are 24*m+1. For case 2 that is seq 26 alone, then seq 27
                // to 48.
                switch ( timeType) {
                    case 1:
                        // This pass rewrites the entries of plannerTimeList1 in place, just before
                        // row i's label is drawn. The labels for timeType 3, 4 and 5 read only
                        // rows up to index i-1, so every row they read was already converted on
                        // this or an earlier pass. Only plannerTimeList1 is converted because the
                        // time column reads only that list.
                        if(plannerTimeList1.get(i-1).getSeq() == 13)
                        {
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        else if(plannerTimeList1.get(i-1).getSeq() > 13  &&
                                plannerTimeList1.get(i-1).getSeq() <  25)
                        {
                            plannerTimeList1.get(i-1).setFromTime(add12hour(plannerTimeList1.get(i-1).getFromTime()));
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        break;
                    case 2:
                        if(plannerTimeList1.get(i-1).getSeq() == 26)
                        {
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        else if(plannerTimeList1.get(i-1).getSeq() > 26  &&
                                plannerTimeList1.get(i-1).getSeq() <  49)
                        {
                            plannerTimeList1.get(i-1).setFromTime(add12hour(plannerTimeList1.get(i-1).getFromTime()));
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        break;
                    case 3:
                        if(plannerTimeList1.get(i-1).getSeq() == 78)
                        {
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        else if(plannerTimeList1.get(i-1).getSeq() > 78  &&
                                plannerTimeList1.get(i-1).getSeq() <  145)
                        {
                            plannerTimeList1.get(i-1).setFromTime(add12hour(plannerTimeList1.get(i-1).getFromTime()));
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        break;
                    case 4:
                        if(plannerTimeList1.get(i-1).getSeq() == 52)
                        {
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        else if(plannerTimeList1.get(i-1).getSeq() > 52  &&
                                plannerTimeList1.get(i-1).getSeq() <  97)
                        {
                            plannerTimeList1.get(i-1).setFromTime(add12hour(plannerTimeList1.get(i-1).getFromTime()));
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        break;
                    case 5:
                        if(plannerTimeList1.get(i-1).getSeq() == 156)
                        {
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        else if(plannerTimeList1.get(i-1).getSeq() > 156  &&
                                plannerTimeList1.get(i-1).getSeq() <  289)
                        {
                            plannerTimeList1.get(i-1).setFromTime(add12hour(plannerTimeList1.get(i-1).getFromTime()));
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                        break;
                }
            }

            // X축(시간) 그리기위한 시작 - 끝 좌표
            paint.setTextSize(pdfTimeFontSize);
            // Time labels always come from plannerTimeList1, whichever days are switched on, so
            // that list must hold count rows even when day1OnOff is 0. Cases 1 and 2 label every
            // row. Cases 3, 4 and 5 label and rule only rows whose seq is a multiple of 3, 2 or 6,
            // so one label covers the group of rows ending there. A timeType outside 1 to 5 draws
            // no time column text or lines.
            switch ( timeType) {
                case 1:  //칸마다 시간 표시
                case 2:
                    paint.setColor(Color.BLACK);
                    // This row line covers only the time column (x 50 to 130). Each day column
                    // draws its own lines below, depending on its cells.
                    canvas.drawLine(baseX, baseY+eachY * i, baseX+80, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    if(displayTimetype2 == 1) {
                        // The baseline sits half a row above the row's bottom plus 4 points. For
                        // example, eachY 26.25 and i 1 give y = 150 + 26.25 - 13.125 + 4 =
                        // 167.125.
                        canvas.drawText(plannerTimeList1.get(i - 1).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), baseX+40, baseY+eachY * i-eachY/2+4 , paint);
                    }
                    else
                    {
                        canvas.drawText(plannerTimeList1.get(i - 1 ).getFromTime() , baseX+40, baseY+eachY * i-eachY/2+4 , paint);
                    }
                    break;
                case 3:  //3칸마다 시간 표시
                    paint.setColor(Color.BLACK);
                    // A group closes at the row whose seq divides by 3. Its label runs from the
                    // fromTime at index i-3 to the toTime at index i-1, which are the first and
                    // last of three rows. For example, i 3 reads get(0) to get(2).
                    if (plannerTimeList1.get(i-1).getSeq() % 3 == 0)
                    {
                        canvas.drawLine(baseX, baseY+eachY * i, baseX+80, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        // Only i of 1 or 2 can land here, where i-3 would be negative, so the
                        // label starts from index 0 instead.
                        if (i < 3 )
                        {

                            if(displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), baseX+40, baseY+eachY * i-eachY +2 , paint);
                            }
                            else
                            {
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() , baseX+40, baseY+eachY * i-eachY +2 , paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList1.get(i - 3).getFromTime() + " ~ " + plannerTimeList1.get(i-1).getToTime(), baseX+40, baseY+eachY * i-eachY +2 , paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(i - 3).getFromTime() , baseX+40, baseY+eachY * i-eachY +2 , paint);
                            }
                        }
                    }
                    else if(i == count)   //마지막이고 나머지 시간
                    {
                        // Rows left after the last full group get their own closing line and
                        // label. count%3 rows remain, and r = count%3 - 1 steps back to the first
                        // of them. For example, count 11 gives r 1, so the label runs from get(9)
                        // to get(10), while count 10 gives r 0 and only get(9). The remainder
                        // comes from count, not seq, so it matches the leftover rows when the
                        // groups line up with the start of the list.
                        canvas.drawLine(baseX, baseY+eachY * i, baseX+80, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        int r = count%3 - 1;
                        // count%3 is 0 when the rows divide evenly, making r -1. Clamping keeps
                        // the index at i-1, the last row itself.
                        if (r < 0 )
                            r = 0;
                        if(displayTimetype2 == 1){
                            canvas.drawText(plannerTimeList1.get(i-r-1).getFromTime() + " ~ " + plannerTimeList1.get(count-1).getToTime(), baseX+40, baseY+eachY * i+2, paint);
                        }
                        else
                        {
                            canvas.drawText(plannerTimeList1.get(i-r-1).getFromTime(), baseX+40, baseY+eachY * i+2, paint);
                        }
                    }
                    break;
                case 4:  //2칸마다 시간 표시
                    paint.setColor(Color.BLACK);
                    if (plannerTimeList1.get(i-1).getSeq() % 2 == 0)
                    {
                        canvas.drawLine(baseX, baseY+eachY * i, baseX+80, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        // The guard covers i of 1 and 2. At i 2, get(0) is the same row as
                        // get(i-2), so only i 1 actually needs it to avoid index -1.
                        if (i < 3 )
                        {
                            if(displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), baseX+40, baseY+eachY * i-eachY +3 , paint);
                            }
                            else
                            {
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() , baseX+40, baseY+eachY * i-eachY +3 , paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList1.get(i - 2).getFromTime() + " ~ " + plannerTimeList1.get(i-1).getToTime(), baseX+40, baseY+eachY * i-eachY +3 , paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(i - 2).getFromTime() , baseX+40, baseY+eachY * i-eachY +3 , paint);
                            }
                        }
                    }
                    else if(i == count)   //마지막이고 나머지 시간
                    {
                        canvas.drawLine(baseX, baseY+eachY * i, baseX+80, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        // With groups of two, at most one row is left over, so r is always 0 after
                        // the clamp and the label shows only the last row.
                        int r = count%2 - 1;
                        if (r < 0 )
                            r = 0;
                        if(displayTimetype2 == 1){
                            canvas.drawText(plannerTimeList1.get(i-r-1).getFromTime() + " ~ " + plannerTimeList1.get(count-1).getToTime(), baseX+40, baseY+eachY * i+3, paint);
                        }
                        else
                        {
                            canvas.drawText(plannerTimeList1.get(i-r-1).getFromTime(), baseX+40, baseY+eachY * i+3, paint);
                        }
                    }
                    break;
                case 5:  //6칸마다 시간 표시
                    paint.setColor(Color.BLACK);
                    if (plannerTimeList1.get(i-1).getSeq() % 6 == 0)
                    {
                        canvas.drawLine(baseX, baseY+eachY * i, baseX+80, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        // Only i from 1 to 5 can land here, where get(i-6) would go below index 0.
                        if (i < 6 )
                        {
                            if(displayTimetype2 == 1){
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), baseX+40, baseY+eachY * i-eachY*2 +2 , paint);
                            }
                            else
                            {
                                canvas.drawText(plannerTimeList1.get(0).getFromTime() , baseX+40, baseY+eachY * i-eachY*2 +2 , paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList1.get(i - 6).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), baseX + 40, baseY + eachY * i - eachY * 2 + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(i - 6).getFromTime(), baseX + 40, baseY + eachY * i - eachY * 2 + 2, paint);
                            }
                        }
                   }
                    else if(i == count)   //마지막이고 나머지 시간
                    {
                        canvas.drawLine(baseX, baseY+eachY * i, baseX+80, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        // For groups of six, count 32 leaves 32%6 = 2 rows, so r is 1 and the
                        // label runs from get(30) to get(31).
                        int r = count%6 - 1;
                        if (r < 0 )
                            r = 0;
                        if(displayTimetype2 == 1){
                            canvas.drawText(plannerTimeList1.get(i-r-1).getFromTime() + " ~ " + plannerTimeList1.get(count-1).getToTime(), baseX+40, baseY+eachY * i-eachY +2, paint);
                        }
                        else
                        {
                            canvas.drawText(plannerTimeList1.get(i-r-1).getFromTime(), baseX+40, baseY+eachY * i-eachY +2, paint);
                        }
                    }
                    break;
            }

            // The same size is also passed to drawTextPaint for the cell text.
            paint.setTextSize(pdfItemFontSize);
            int k1 = 0;
            // k1 mirrors k from the header, so a column's x range is 130 + k1*cellWidth to 130 +
            // (k1+1)*cellWidth.
            if(dayOrder == 1 ) {        //월요일부터 시작
                if ( day1OnOff == 1) {
                    // Every enabled day's list is read at index i-1, and for rows before the last
                    // also at index i, so each one needs at least count entries. A null planText
                    // marks an empty cell, which gets only a bottom line, with no fill or text.
                    if ( plannerTimeList1.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList1);
                        // setColor gets this row's color before the booleanCheckeds2[3] check, and
                        // the fill below reads colorBackground after that call.
                        setColor(plannerTimeList1.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            // Only the first row of a run is filled: at i 1, or when the text
                            // differs from the previous row. A run of equal texts therefore gets
                            // one rectangle. It spans from the top of this row to
                            // baseY+(i+n)*eachY, which is n+1 rows; with eachY 26.25 and n 2 it is
                            // 78.75 points tall. The later rows' text is drawn over it on their
                            // own passes. If the previous row's text is null, equals returns false
                            // and a new fill starts here.
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1 + 1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList1.get(i - 1).getPlanText().equals( plannerTimeList1.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1 + 1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        // The paint still holds the fill color here. It is reset so the row lines
                        // and the cell text are drawn in black. At i 1 the text call passes "" as
                        // the previous text, since there is no row at index -1.
                        paint.setColor(Color.BLACK);
                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList1.get(i - 1).getPlanText().equals( plannerTimeList1.get(i).getPlanText()) ) {
                            // Inside a run of equal texts no line is drawn, so the run reads as
                            // one merged cell. A following row with null text also gets the line,
                            // since equals(null) is false. The i<count guard keeps get(i) inside
                            // the list.
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        // The last row has no next row to compare with, so it always closes its
                        // cell with a line.
                        if (i == count)    //마지막 칸 아래 선
                         {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)

                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(),"");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), plannerTimeList1.get(i - 1-1).getPlanText());
                    }
                    else
                    {
                        // An empty cell still gets a bottom line, so rows without plans remain
                        // ruled.
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    // k1 advances only for enabled days, which keeps the columns packed left and
                    // aligned with their header labels.
                    k1++;
                }
                if ( day2OnOff == 1 ) {
                    if ( plannerTimeList2.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList2);
                        setColor(plannerTimeList2.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1 + 1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList2.get(i - 1).getPlanText().equals( plannerTimeList2.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1 + 1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList2.get(i - 1).getPlanText().equals( plannerTimeList2.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }

                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), plannerTimeList2.get(i - 1-1).getPlanText());
                    }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                if ( day3OnOff == 1) {
                    if ( plannerTimeList3.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList3);
                        setColor(plannerTimeList3.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList3.get(i - 1).getPlanText().equals( plannerTimeList3.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);
                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList3.get(i - 1).getPlanText().equals( plannerTimeList3.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(),"");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), plannerTimeList3.get(i - 1-1).getPlanText());
                     }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                if ( day4OnOff == 1) {
                    if ( plannerTimeList4.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList4);
                        setColor(plannerTimeList4.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList4.get(i - 1).getPlanText().equals( plannerTimeList4.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList4.get(i - 1).getPlanText().equals( plannerTimeList4.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), plannerTimeList4.get(i - 1-1).getPlanText());
                     }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                if ( day5OnOff == 1) {
                    if ( plannerTimeList5.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList5);
                        setColor(plannerTimeList5.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList5.get(i - 1).getPlanText().equals( plannerTimeList5.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList5.get(i - 1).getPlanText().equals( plannerTimeList5.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), plannerTimeList5.get(i - 1-1).getPlanText());
                     }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                if ( day6OnOff == 1) {
                    if ( plannerTimeList6.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList6);
                        setColor(plannerTimeList6.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList6.get(i - 1).getPlanText().equals( plannerTimeList6.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList6.get(i - 1).getPlanText().equals( plannerTimeList6.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }

                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), plannerTimeList6.get(i - 1-1).getPlanText());

                      }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                // Sunday is the last column in this order, so k1 is not advanced after it.
                if ( day7OnOff == 1) {
                    if ( plannerTimeList7.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList7);
                        setColor(plannerTimeList7.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList7.get(i - 1).getPlanText().equals( plannerTimeList7.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList7.get(i - 1).getPlanText().equals( plannerTimeList7.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), plannerTimeList7.get(i - 1-1).getPlanText());
                    }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                }
            } //월요일시작
            else
            {    //일요일 시작
                if ( day7OnOff == 1) {
                    if ( plannerTimeList7.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList7);
                        setColor(plannerTimeList7.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList7.get(i - 1).getPlanText().equals( plannerTimeList7.get(i - 1 - 1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList7.get(i - 1).getPlanText().equals( plannerTimeList7.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i == 1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList7.get(i - 1).getPlanText(), plannerTimeList7.get(i - 1 - 1).getPlanText());
                    }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                if ( day1OnOff == 1 ) {
                    if ( plannerTimeList1.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList1);
                        setColor(plannerTimeList1.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1 + 1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList1.get(i - 1).getPlanText().equals( plannerTimeList1.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1 + 1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList1.get(i - 1).getPlanText().equals( plannerTimeList1.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList1.get(i - 1).getPlanText(), plannerTimeList1.get(i - 1-1).getPlanText());
                      }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                if ( day2OnOff == 1 ) {
                    if ( plannerTimeList2.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList2);
                        setColor(plannerTimeList2.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList2.get(i - 1).getPlanText().equals( plannerTimeList2.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList2.get(i - 1).getPlanText().equals( plannerTimeList2.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList2.get(i - 1).getPlanText(), plannerTimeList2.get(i - 1-1).getPlanText());
                      }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                if ( day3OnOff == 1) {
                    if ( plannerTimeList3.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList3);
                        setColor(plannerTimeList3.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList3.get(i - 1).getPlanText().equals( plannerTimeList3.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList3.get(i - 1).getPlanText().equals( plannerTimeList3.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList3.get(i - 1).getPlanText(), plannerTimeList3.get(i - 1-1).getPlanText());
                      }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                if ( day4OnOff == 1) {
                    if ( plannerTimeList4.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList4);
                        setColor(plannerTimeList4.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList4.get(i - 1).getPlanText().equals( plannerTimeList4.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList4.get(i - 1).getPlanText().equals( plannerTimeList4.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList4.get(i - 1).getPlanText(), plannerTimeList4.get(i - 1-1).getPlanText());
                       }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                if ( day5OnOff == 1) {
                    if ( plannerTimeList5.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList5);
                        setColor(plannerTimeList5.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList5.get(i - 1).getPlanText().equals( plannerTimeList5.get(i - 1-1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList5.get(i - 1).getPlanText().equals( plannerTimeList5.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList5.get(i - 1).getPlanText(), plannerTimeList5.get(i - 1-1).getPlanText());
                      }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }
                    k1++;
                }
                // Saturday is the last column in this order, so k1 is not advanced after it.
                if ( day6OnOff == 1) {
                    if ( plannerTimeList6.get(i-1).getPlanText() != null) {
                        //연속으로 있는 텍스트 개수 세기
                        int n = sameTextCount(i-1, plannerTimeList6);
                        setColor(plannerTimeList6.get(i-1).getColor());
                        if(booleanCheckeds2[3]) //색상설정시
                        {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(colorBackground);
                            //첫번째 표시  또는 이전백상과 다를때
                            if (i == 1) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            } else if (!plannerTimeList6.get(i - 1).getPlanText().equals( plannerTimeList6.get(i - 1 - 1).getPlanText())) {
                                RectF rect3 = new RectF(baseX + 80 + k1 * cellWidth, baseY + (i-1) * eachY, baseX + 80 + (k1+1) * cellWidth, baseY + (i + n) * eachY);
                                canvas.drawRect(rect3, paint);
                            }
                        }
                        paint.setColor(Color.BLACK);

                        //다음 칸과 텍스트가 다를 때 아래 선
                        if (i < count && !plannerTimeList6.get(i - 1).getPlanText().equals( plannerTimeList6.get(i).getPlanText()) ) {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기
                        }
                        if (i == count)    //마지막 칸 아래 선
                        {
                            canvas.drawLine(baseX + 80 + k1 * cellWidth, baseY + eachY * i, baseX + 80 + (k1 + 1) * cellWidth, baseY + eachY * i, paint);    //X축 위치별 선 그리기
                        }
                        //텍스트 표시
                        if (i==1)
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), "");
                        else
                            drawTextPaint(i, 1, k1, cellWidth, eachY, n, pdfItemFontSize, plannerTimeList6.get(i - 1).getPlanText(), plannerTimeList6.get(i - 1 - 1).getPlanText());
                       }
                    else
                    {
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(baseX + 80 + k1 * cellWidth , baseY+eachY*i, baseX + 80 + (k1+1) * cellWidth, baseY+eachY*i, paint);    //X축 위치별 선 그리기

                    }

                }
            }
        }   //가로축 그리기 끝


        paint.setColor(Color.BLACK);
        // These vertical lines run from the top of the header (120) to the bottom of the grid
        // (780). They are drawn after all cells, so they sit on top of the fills.
        canvas.drawLine(baseX, baseY - 30, baseX, baseY + 630, paint);    //가장 좌즉 세로선

        canvas.drawLine(baseX + 80, baseY - 30, baseX + 80, baseY + 630, paint);    //time 라인 세로선 구분
        // j runs up to dayCount inclusive, so the last line lands on the right edge of the grid:
        // 130 + 420 = 550.
        for (int j =1; j <= dayCount; j++)    //세로 라인 (요일 구분선)
        {
            canvas.drawLine(baseX + 80 + j * cellWidth, baseY - 30, baseX + 80 + j * cellWidth, baseY + 630, paint);
        }
        // This closes the page, so anything drawn on canvas after this point is not part of the
        // document.
        document.finishPage(page);
        //pdf 생성 끝
    }





}
