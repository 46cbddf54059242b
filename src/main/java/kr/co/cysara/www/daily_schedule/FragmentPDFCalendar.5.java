package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * This fragment draws a weekly planner page into a PDF. The page has an optional title and dates,
 * a time column, and one column per selected weekday. Consecutive rows with equal plan text in a
 * day are merged into one cell.
 */
public class FragmentPDFCalendar extends Fragment {
    Boolean[] booleanCheckeds2;
    Canvas canvas;
    PdfDocument document;
    PdfDocument.Page page;
    PdfDocument.PageInfo pageInfo;
    Paint paint;
    Typeface mfont;
    TextView tv_selectWeek;
    DataAdapterCalendar dbAdapter;
    Planner planner;
    int plannerID;
    int colorBackground;
    int count;

    int pdfDateFontsize;
    int pdfHeaderFontSize;
    int pdfItemFontSize;
    int pdfTimeFontSize;
    int pdfTitleFontSize;

    /**
     * A value of 1 lays the week out Monday first; any other value Sunday first.
     */
    int dayOrder;
    int dayCount;
    int pdfCount;
    int day1,day2,day3,day4,day5,day6,day7, dayOfMonth1, dayOfMonth2, dayOfMonth3, dayOfMonth4, dayOfMonth5, dayOfMonth6, dayOfMonth7;
    /**
     * A value of 1 puts the weekday in the PDF; any other value leaves it out. day1 is Monday
     * through day7 Sunday, matching the header labels.
     */
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    public List<PlannerMaster> plannerMasterList;

    int year1, year2, year3, year4, year5, year6, year7;
    int month1, month2, month3, month4, month5, month6, month7;
    /**
     * displayTimetype 2 adds 12 hours to afternoon rows of plannerTimeList1. displayTimetype2 1
     * prints time ranges instead of start times.
     */
    int displayTimetype, displayTimetype2;

    /**
     * This selects the row grid. Types 1 and 2 label every row; 3, 4 and 5 group rows by 3, 2 and
     * 6. It is also passed to the master list query.
     */
    int timeType = 1;

    public List<PlannerTimeCalendar> plannerTimeList1;
    public List<PlannerTimeCalendar> plannerTimeList2;
    public List<PlannerTimeCalendar> plannerTimeList3;
    public List<PlannerTimeCalendar> plannerTimeList4;
    public List<PlannerTimeCalendar> plannerTimeList5;
    public List<PlannerTimeCalendar> plannerTimeList6;
    public List<PlannerTimeCalendar> plannerTimeList7;


    //pdf buildWeek
    private void buildWeekPdfPage1() {
        // This adds one page to document, holding the header, time labels, day cells and frame,
        // and finishes it. document, paint, planner, dbAdapter and the day fields must be set
        // before the call.
        setSelectedWeekDate();

        //Week 데이터
        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType, planner.getFromTime(), planner.getToTime());

        // Row k-1 of each of these lists is drawn in grid row k, so all seven must line up with
        // plannerMasterList.
        plannerTimeList1 = buildPlanData(plannerID, year1, day1, plannerMasterList);
        plannerTimeList2 = buildPlanData(plannerID, year2, day2, plannerMasterList);
        plannerTimeList3 = buildPlanData(plannerID, year3, day3, plannerMasterList);
        plannerTimeList4 = buildPlanData(plannerID, year4, day4, plannerMasterList);
        plannerTimeList5 = buildPlanData(plannerID, year5, day5, plannerMasterList);
        plannerTimeList6 = buildPlanData(plannerID, year6, day6, plannerMasterList);
        plannerTimeList7 = buildPlanData(plannerID, year7, day7, plannerMasterList);
        // count is the number of grid rows. It comes from the master list, not from the per-day
        // lists.
        count = plannerMasterList.size();

        // The page is 600 x 840 and numbered by pdfCount. Everything below uses this space: title
        // area above y 100, header band y 120–150, grid y 150–780, time column x 50–130, days x
        // 130–550.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // The watermark is drawn before anything else so every later shape and text sits on top of
        // it.
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // booleanCheckeds2[2] controls both this top-right date and the month/day labels in the
        // header; [1] controls the title and [3] the colored fills. The elements are Boolean
        // objects, so a null entry fails when unboxed.
        if(booleanCheckeds2[2]){

            //선택한 날짜 텍스트로 출력
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy. MM. dd.");
            String strDate = dateFormat.format(new java.util.Date());
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // With right alignment the text ends at x 570, 30 units inside the 600-wide page.
            canvas.drawText("Date : "+tv_selectWeek.getText().toString(), 570, 30, paint);
        }
        //밑줄
        paint.setTextAlign(Paint.Align.CENTER);
        // The underline runs from x 150 to 450, centered on x 300. The title's baseline at y 85
        // sits 15 above it.
        canvas.drawLine(150, 100, 450, 100, paint);

        if(booleanCheckeds2[1]){
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }
        // paint is shared by every drawing call on the page. Color, size, alignment and style set
        // here carry over until changed, which is why each block below sets the color it needs
        // first.
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        //time, day1~7 사각형 그리기
        Rect rect = new Rect(50, 120, 550, 150);
        canvas.drawRect(rect, paint);

        //time, day1~7 나누기
        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);

        //요일 - time 빼고 일정한 간격으로 배치
        paint.setTextSize(pdfHeaderFontSize);
        // The white text is drawn on the gray header band above.
        paint.setColor(Color.WHITE);
        // This is the column width for the day area from x 130 to 550. Example: 7 days give 420/7
        // = 60, so column 2 is centered at 2*60+130+30 = 280; 5 days give 84. dayCount has to
        // equal the number of days whose OnOff is 1, or the header, cells and vertical lines stop
        // lining up.
        float i = (550-130)/(float)dayCount;
        int SpaceTime = 130;

        // x 90 is the center of the time column (50 to 130) under CENTER alignment.
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        //월화수목금토일 순서
        if(dayOrder == 1){
            int g = 0;//포함된 요일에 따라 열 위치 변화
            // g advances only for days switched on, so skipped days leave no empty column. The
            // first column of the week always shows month/day. Later days show the month only when
            // dayOfMonth is 1, where a new month starts inside the week.
            if(day1OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_monday), (g*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    // Date labels use a fixed 9-point size and sit above the day name (y 130 vs
                    // 140). The header size is restored right after, so the next day name is not
                    // drawn small. The -15 offset shifts the longer m/d form left of the column
                    // center; plain day numbers use -20.
                    canvas.drawText(month1 + "/" + dayOfMonth1, (g * i) + (i / 2) + SpaceTime - 15, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }
                g++;
            }

            if(day2OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), (g*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth2 == 1) {
                        canvas.drawText(month2 + "/" + dayOfMonth2, (g * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth2 + "", (g * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                g++;
            }
            if(day3OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), (g*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth3 == 1) {
                        canvas.drawText(month3 + "/" + dayOfMonth3, (g * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth3 + "", (g * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                g++;
            }
            if(day4OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), (g*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth4 == 1) {
                        canvas.drawText(month4 + "/" + dayOfMonth4, (g * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth4 + "", (g * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                g++;
            }
            if(day5OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_friday), (g*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth5 == 1) {
                        canvas.drawText(month5 + "/" + dayOfMonth5, (g * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth5 + "", (g * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                g++;
            }
            if(day6OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), (g*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth6 == 1) {
                        canvas.drawText(month6 + "/" + dayOfMonth6, (g * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth6 + "", (g * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                g++;
            }
            // Sunday is the last column in this order, so g is not advanced after it.
            if(day7OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), (g*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth7 == 1) {
                        canvas.drawText(month7 + "/" + dayOfMonth7, (g * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth7 + "", (g * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }
            }
        }
        else{ //일월화수목금토 순서
            // In Sunday-first order, day7 takes column 0 and always shows month/day. Saturday
            // (day6) is last, so l is not advanced after it.
            int l = 0;//포함된 요일에 따라 열 위치 변화

            if(day7OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_sunday), (l*i)+SpaceTime+(i/2), 140, paint);

                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    canvas.drawText(month7 + "/" + dayOfMonth7, (l * i) + (i / 2) + SpaceTime-15, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                l++;
            }

            if(day1OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_monday), (l*i)+SpaceTime+(i/2), 140, paint);

                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if(dayOfMonth1 == 1) {
                        canvas.drawText(month1 + "/" + dayOfMonth1, (l * i) + (i / 2) + SpaceTime-15, 130, paint);
                    }
                    else
                        canvas.drawText(dayOfMonth1+"", (l * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                l++;
            }
            if(day2OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_tuesday), (l*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth2 == 1) {
                        canvas.drawText(month2 + "/" + dayOfMonth2, (l * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth2 + "", (l * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                l++;
            }
            if(day3OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_wednesday), (l*i)+SpaceTime+(i/2), 140, paint);

                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth3 == 1) {
                        canvas.drawText(month3 + "/" + dayOfMonth3, (l * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth3 + "", (l * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                l++;
            }
            if(day4OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_thursday), (l*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth4 == 1) {
                        canvas.drawText(month4 + "/" + dayOfMonth4, (l * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth4 + "", (l * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                l++;
            }
            if(day5OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_friday), (l*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth5 == 1) {
                        canvas.drawText(month5 + "/" + dayOfMonth5, (l * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth5 + "", (l * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }

                l++;
            }
            if(day6OnOff == 1){
                canvas.drawText(getResources().getString(R.string.multi_day_saturday), (l*i)+SpaceTime+(i/2), 140, paint);
                if(booleanCheckeds2[2]) {
                    paint.setTextSize(9);
                    if (dayOfMonth6 == 1) {
                        canvas.drawText(month6 + "/" + dayOfMonth6, (l * i) + (i / 2) + SpaceTime-15, 130, paint);
                    } else
                        canvas.drawText(dayOfMonth6 + "", (l * i) + (i / 2) + SpaceTime-20, 130, paint);
                    paint.setTextSize(pdfHeaderFontSize);
                }
            }
        }

        //데이터 입력
        float rowHeight = (630.0f)/(count);//750-120

        // l is the column index within one row and is reset for every row.
        int k, l; //l은 col 변화를 위해서 만들었다

        // Row k runs from 1 to count and reads index k-1 of all seven lists, so every
        // plannerTimeListN must hold at least count entries. rowHeight splits the 630-unit grid (y
        // 150 to 780) evenly. Example: 24 rows give 26.25 per row, and row 24's bottom line lands
        // at 24*26.25+150 = 780. With count 0, rowHeight is infinite and the loop does not run, so
        // only the header and frame are drawn.
        for(k = 1; k <= count; k++){

            //오후 시간은 12시간을 더해 표시
            if(displayTimetype == 2){

                // Each matching row of plannerTimeList1 is changed in place, so the time labels
                // drawn below for the same row read the shifted values. Only plannerTimeList1 is
                // adjusted, because it is the only list whose times are printed. For timeType 1,
                // seq 13 gets only its end time shifted and seqs 14 to 24 get both ends shifted.
                // The other types use their own bounds: 26 and 27–48, 78 and 79–144, 52 and 53–96,
                // 156 and 157–288.
                switch (timeType){
                    case 1:
                        if(plannerTimeList1.get(k-1).getSeq() == 13){
                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }
                        else if(plannerTimeList1.get(k-1).getSeq() > 13 && plannerTimeList1.get(k-1).getSeq() < 25){
                            plannerTimeList1.get(k-1).setFromTime(add12hour(plannerTimeList1.get(k-1).getFromTime()));
                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }
                        break;

                    case 2:
                        if(plannerTimeList1.get(k-1).getSeq() == 26) {

                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }

                        else if(plannerTimeList1.get(k-1).getSeq() > 26 && plannerTimeList1.get(k-1).getSeq() < 49){

                            plannerTimeList1.get(k-1).setFromTime(add12hour(plannerTimeList1.get(k-1).getFromTime()));
                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }
                        break;

                    case 3:
                        if(plannerTimeList1.get(k-1).getSeq() == 78){
                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }
                        else if(plannerTimeList1.get(k-1).getSeq() > 78 && plannerTimeList1.get(k-1).getSeq() < 145){
                            plannerTimeList1.get(k-1).setFromTime(add12hour(plannerTimeList1.get(k-1).getFromTime()));
                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }
                        break;

                    case 4:
                        if(plannerTimeList1.get(k-1).getSeq() == 52){
                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }
                        else if(plannerTimeList1.get(k-1).getSeq() > 52 && plannerTimeList1.get(k-1).getSeq() < 97){
                            plannerTimeList1.get(k-1).setFromTime(add12hour(plannerTimeList1.get(k-1).getFromTime()));
                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }

                        break;

                    case 5:
                        if(plannerTimeList1.get(k-1).getSeq() == 156){
                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }
                        else if(plannerTimeList1.get(k-1).getSeq() > 156 && plannerTimeList1.get(k-1).getSeq() < 289){
                            plannerTimeList1.get(k-1).setFromTime(add12hour(plannerTimeList1.get(k-1).getFromTime()));
                            plannerTimeList1.get(k-1).setToTime(add12hour(plannerTimeList1.get(k-1).getToTime()));
                        }
                        break;
                }

            }

            //왼쪽 시간, 선긋기
            paint.setTextSize(pdfTimeFontSize);
            // The time column always reads plannerTimeList1, even when day1OnOff is not 1.
            // timeType 1 and 2 label every row. Types 3, 4 and 5 draw a line and a label only
            // where seq is a multiple of 3, 2 or 6, plus a closing group at the last row.
            switch (timeType){
                case 1:
                case 2:
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(50, (k*rowHeight)+150, 130, (k*rowHeight)+150, paint);
                    // displayTimetype2 1 prints "from ~ to"; any other value prints the start time
                    // only. The baseline is the row's middle plus 4. Example: row 1 with rowHeight
                    // 26.25 gives 26.25+150-13.125+4 = 167.125.
                    if(displayTimetype2 == 1){
                        canvas.drawText(plannerTimeList1.get(k-1).getFromTime()+" ~ "+plannerTimeList1.get(k-1).getToTime(), 90, ((k*rowHeight)+150)-(rowHeight/2)+4, paint);
                    }
                    else //****기준시각
                        canvas.drawText(plannerTimeList1.get(k-1).getFromTime(), 90, ((k*rowHeight)+150)-(rowHeight/2)+4, paint);
                    break;

                case 3:
                    paint.setColor(Color.BLACK);

                    // A group closes on a seq that is a multiple of 3, and its label starts two
                    // rows back, at index k-3. Before row 3 there are not enough rows to reach
                    // back, so the label starts from index 0. The baseline sits one row above the
                    // group's bottom line, plus 2.
                    if(plannerTimeList1.get(k-1).getSeq()%3 == 0){//% - 3,6,9.. 시간만선치기
                        canvas.drawLine(50, (k*rowHeight)+150, 130, (k*rowHeight)+150, paint);
                        if(k < 3){
                            if(displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(0).getFromTime()+" ~ "+plannerTimeList1.get(k-1).getToTime(), 90, ((k*rowHeight)+150)-rowHeight+2, paint);
                            else //****기준시각
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, ((k*rowHeight)+150)-rowHeight+2, paint);
                        }
                        if(k >= 3){
                            if(displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(k-3).getFromTime()+" ~ "+plannerTimeList1.get(k-1).getToTime(), 90, ((k*rowHeight)+150)-rowHeight+2, paint);
                            else //****기준시각
                                canvas.drawText(plannerTimeList1.get(k-3).getFromTime(), 90, ((k*rowHeight)+150)-rowHeight+2, paint);
                        }
                    }
                    else if(k == count){
                        canvas.drawLine(50, (k*rowHeight)+150, 130, (k*rowHeight)+150, paint);
                        // This is a tail group that does not end on a multiple of 3. m reaches
                        // back count%3 - 1 rows, floored at 0. Example: count 26 gives m = 1, so
                        // the label runs from index 24 to 25; count 25 gives m = 0 and covers only
                        // the last row. The baseline sits 2 below the closing line.
                        int m = count%3 - 1;
                        if(m < 0)
                            m = 0;
                        if(displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList1.get(k-1-m).getFromTime()+" ~ "+plannerTimeList1.get(count-1).getToTime(), 90, ((k*rowHeight)+150)+2, paint);
                        else //****기준시각
                            canvas.drawText(plannerTimeList1.get(k-1-m).getFromTime(), 90, ((k*rowHeight)+150)+2, paint);
                    }

                    break;

                case 4:

                    paint.setColor(Color.BLACK);
                    // Groups of two start their label at index k-2, or at index 0 while k is below
                    // 3.
                    if(plannerTimeList1.get(k-1).getSeq()%2 == 0){
                        canvas.drawLine(50, (k*rowHeight)+150, 130, (k*rowHeight)+150, paint);
                        if(k < 3){
                            if(displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(0).getFromTime()+" ~ "+plannerTimeList1.get(k-1).getToTime(), 90, ((k*rowHeight)+150)-rowHeight+3, paint);
                            else //****기준시각
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, ((k*rowHeight)+150)-rowHeight+3, paint);

                        }
                        if(k >= 3){
                            if(displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(k-2).getFromTime()+" ~ "+plannerTimeList1.get(k-1).getToTime(), 90, ((k*rowHeight)+150)-rowHeight+3, paint);
                            else //****기준시각
                                canvas.drawText(plannerTimeList1.get(k-2).getFromTime(), 90, ((k*rowHeight)+150)-rowHeight+3, paint);
                        }
                    }
                    else if(k == count){
                        canvas.drawLine(50, (k*rowHeight)+150, 130, (k*rowHeight)+150, paint);
                        // This is the same tail rule with groups of two. count%2 is 0 or 1, so m
                        // always ends up 0 and the label starts at the last row itself.
                        int m = count%2 - 1;
                        if(m < 0)
                            m = 0;

                        if(displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList1.get(k-1-m).getFromTime()+" ~ "+plannerTimeList1.get(count-1).getToTime(), 90, ((k*rowHeight)+150)+3, paint);
                        else
                            canvas.drawText(plannerTimeList1.get(k-1-m).getFromTime(), 90, ((k*rowHeight)+150)+3, paint);
                    }
                    break;

                case 5:

                    paint.setColor(Color.BLACK);

                    if(plannerTimeList1.get(k-1).getSeq()%6 == 0){
                        canvas.drawLine(50, (k*rowHeight)+150, 130, (k*rowHeight)+150, paint);
                        // A group of six normally starts at index k-6; before row 6 the start is
                        // clamped to index 0. The baseline sits two rows above the group's bottom
                        // line, plus 2.
                        if(k < 6){
                            if(displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(0).getFromTime()+" ~ "+plannerTimeList1.get(k-1).getToTime(), 90, ((k*rowHeight)+150)-(rowHeight*2)+2, paint);
                            else //****기준시각
                                canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, ((k*rowHeight)+150)-(rowHeight*2)+2, paint);
                        }
                        if(k >= 6){
                            if(displayTimetype2 == 1)
                                canvas.drawText(plannerTimeList1.get(k-6).getFromTime()+" ~ "+plannerTimeList1.get(k-1).getToTime(), 90, ((k*rowHeight)+150)-(rowHeight*2)+2, paint);
                            else //****기준시각
                                canvas.drawText(plannerTimeList1.get(k-6).getFromTime(), 90, ((k*rowHeight)+150)-(rowHeight*2)+2, paint);
                        }
                    }
                    else if(k == count){
                        canvas.drawLine(50, (k*rowHeight)+150, 130, (k*rowHeight)+150, paint);
                        // This is the tail rule for groups of six. Example: count 100 gives 100%6
                        // = 4, so m = 3 and the label runs from index 96 to 99, one row above the
                        // closing line.
                        int m = count%6 - 1;
                        if(m < 0)
                            m = 0;
                        if(displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList1.get(k-1-m).getFromTime()+" ~ "+plannerTimeList1.get(count-1).getToTime(), 90, ((k*rowHeight)+150)-rowHeight+2, paint);
                        else
                            canvas.drawText(plannerTimeList1.get(k-1-m).getFromTime(), 90, ((k*rowHeight)+150)-rowHeight+2, paint);
                    }

                    break;
            }

            paint.setTextSize(pdfItemFontSize);

            // Cells must follow the same column order as the header: Monday first when dayOrder is
            // 1, Sunday first otherwise. l counts only days switched on, so a cell's left edge is
            // l*i+130.
            if(dayOrder == 1){

                l = 0;
                if(day1OnOff == 1){

                    if(plannerTimeList1.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList1);
                        // colorBackground is read right after this call for the fill, so this call
                        // must stay before the fill block.
                        setColor(plannerTimeList1.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            // The fill is drawn only on the first row of a run of equal plan text:
                            // row 1 here, or below where the text differs from the row above. It
                            // extends colorCount rows further down, so one rectangle covers the
                            // whole run. Example: k = 4, colorCount 2 and rowHeight 26.25 span y
                            // 228.75 (plus 0.2) to 307.5. The top starts 0.2 below the row's top
                            // line, which was drawn on the previous pass, so that line stays
                            // visible.
                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList1.get(k-1).getPlanText().equals(plannerTimeList1.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        // Inside a run of equal text no bottom line is drawn, so the run reads as
                        // one merged cell. A null or different text in the next row ends the run.
                        // The null check above keeps the current text non-null for equals.
                        if(k < count){
                            if(!plannerTimeList1.get(k-1).getPlanText().equals(plannerTimeList1.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        // The last row always gets its bottom line, since there is no next row to
                        // compare.
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        //이름 안에 넣기(합치기)?
                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList1.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList1.get(k-1).getPlanText(), plannerTimeList1.get(k-2).getPlanText());
                    }

                    else{
                        // A cell with null plan text still gets its bottom line, so empty slots
                        // are drawn as single rows.
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }

                if(day2OnOff == 1){

                    if(plannerTimeList2.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList2);
                        setColor(plannerTimeList2.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList2.get(k-1).getPlanText().equals(plannerTimeList2.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList2.get(k-1).getPlanText().equals(plannerTimeList2.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        //이름 안에 넣기(합치기)?
                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList2.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList2.get(k-1).getPlanText(), plannerTimeList2.get(k-2).getPlanText());
                    }
                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }


                if(day3OnOff == 1){

                    if(plannerTimeList3.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList3);
                        setColor(plannerTimeList3.get(k-1).getColor());

                        if(booleanCheckeds2[3]) {
                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList3.get(k-1).getPlanText().equals(plannerTimeList3.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList3.get(k-1).getPlanText().equals(plannerTimeList3.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList3.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList3.get(k-1).getPlanText(), plannerTimeList3.get(k-2).getPlanText());
                    }
                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }

                if(day4OnOff == 1){

                    if(plannerTimeList4.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList4);
                        setColor(plannerTimeList4.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList4.get(k-1).getPlanText().equals(plannerTimeList4.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }


                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList4.get(k-1).getPlanText().equals(plannerTimeList4.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList4.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList4.get(k-1).getPlanText(), plannerTimeList4.get(k-2).getPlanText());
                    }

                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }

                if(day5OnOff == 1){

                    if(plannerTimeList5.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList5);
                        setColor(plannerTimeList5.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){

                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList5.get(k-1).getPlanText().equals(plannerTimeList5.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList5.get(k-1).getPlanText().equals(plannerTimeList5.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList5.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList5.get(k-1).getPlanText(), plannerTimeList5.get(k-2).getPlanText());
                    }

                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }

                if(day6OnOff == 1){

                    if(plannerTimeList6.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList6);
                        setColor(plannerTimeList6.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList6.get(k-1).getPlanText().equals(plannerTimeList6.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList6.get(k-1).getPlanText().equals(plannerTimeList6.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        //이름 안에 넣기(합치기)?
                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList6.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList6.get(k-1).getPlanText(), plannerTimeList6.get(k-2).getPlanText());
                    }

                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }

                // Sunday is the last column in this order, so l is not advanced after it.
                if(day7OnOff == 1){
                    if(plannerTimeList7.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList7);
                        setColor(plannerTimeList7.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList7.get(k-1).getPlanText().equals(plannerTimeList7.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList7.get(k-1).getPlanText().equals(plannerTimeList7.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        //이름 안에 넣기(합치기)?
                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList7.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList7.get(k-1).getPlanText(), plannerTimeList7.get(k-2).getPlanText());
                    }

                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }

                }
            }
            else{//7 1 2 3 4 5 6
                // Sunday-first order; this must match the header's column order above.
                l=0;

                if(day7OnOff == 1){
                    if(plannerTimeList7.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList7);
                        setColor(plannerTimeList7.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList7.get(k-1).getPlanText().equals(plannerTimeList7.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList7.get(k-1).getPlanText().equals(plannerTimeList7.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        //이름 안에 넣기(합치기)?
                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList7.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList7.get(k-1).getPlanText(), plannerTimeList7.get(k-2).getPlanText());
                    }
                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }

                    l++;
                }

                if(day1OnOff == 1){

                    if(plannerTimeList1.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList1);
                        setColor(plannerTimeList1.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList1.get(k-1).getPlanText().equals(plannerTimeList1.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList1.get(k-1).getPlanText().equals(plannerTimeList1.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        //이름 안에 넣기(합치기)?
                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList1.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList1.get(k-1).getPlanText(), plannerTimeList1.get(k-2).getPlanText());
                    }

                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }

                if(day2OnOff == 1){

                    if(plannerTimeList2.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList2);
                        setColor(plannerTimeList2.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList2.get(k-1).getPlanText().equals(plannerTimeList2.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList2.get(k-1).getPlanText().equals(plannerTimeList2.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        //이름 안에 넣기(합치기)?
                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList2.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList2.get(k-1).getPlanText(), plannerTimeList2.get(k-2).getPlanText());
                    }
                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }


                if(day3OnOff == 1){

                    if(plannerTimeList3.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList3);
                        setColor(plannerTimeList3.get(k-1).getColor());

                        if(booleanCheckeds2[3]) {
                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList3.get(k-1).getPlanText().equals(plannerTimeList3.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList3.get(k-1).getPlanText().equals(plannerTimeList3.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList3.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList3.get(k-1).getPlanText(), plannerTimeList3.get(k-2).getPlanText());
                    }
                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }

                if(day4OnOff == 1){

                    if(plannerTimeList4.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList4);
                        setColor(plannerTimeList4.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList4.get(k-1).getPlanText().equals(plannerTimeList4.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }


                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList4.get(k-1).getPlanText().equals(plannerTimeList4.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList4.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList4.get(k-1).getPlanText(), plannerTimeList4.get(k-2).getPlanText());
                    }

                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }

                if(day5OnOff == 1){

                    if(plannerTimeList5.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList5);
                        setColor(plannerTimeList5.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){

                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList5.get(k-1).getPlanText().equals(plannerTimeList5.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList5.get(k-1).getPlanText().equals(plannerTimeList5.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList5.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList5.get(k-1).getPlanText(), plannerTimeList5.get(k-2).getPlanText());
                    }

                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }
                    l++;
                }

                if(day6OnOff == 1){

                    if(plannerTimeList6.get(k-1).getPlanText() != null){

                        int colorCount = sameTextCount(k-1, plannerTimeList6);
                        setColor(plannerTimeList6.get(k-1).getColor());

                        if(booleanCheckeds2[3]) { //컬러 prin 여부 4

                            //PDF ColorPrint
                            paint.setStyle(Paint.Style.FILL); //색 칠한다.
                            paint.setColor(colorBackground); //바탕색 설정

                            if (k == 1){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                            //**** k번째의 이름과 k-1번째의 이름을 비교해서 다르다면 k번째부터 색칠
                            else if(!plannerTimeList6.get(k-1).getPlanText().equals(plannerTimeList6.get(k-2).getPlanText())){
                                RectF myRect = new RectF((l*i)+130, ((k-1)*rowHeight)+150+0.2f, ((l+1)*i)+130, (k+colorCount)*rowHeight+150);
                                canvas.drawRect(myRect, paint);
                            }
                        }

                        //각 체크박스 선 긋기
                        paint.setColor(Color.BLACK);
                        if(k < count){
                            if(!plannerTimeList6.get(k-1).getPlanText().equals(plannerTimeList6.get(k).getPlanText()))
                                canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }
                        if(k == count){
                            canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                        }

                        //이름 안에 넣기(합치기)?
                        if(k == 1)
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList6.get(k-1).getPlanText(), "");
                        else
                            drawTextPaint(k, 1, l, i, rowHeight, colorCount, pdfItemFontSize, plannerTimeList6.get(k-1).getPlanText(), plannerTimeList6.get(k-2).getPlanText());
                    }

                    else{
                        paint.setColor(Color.BLACK);
                        canvas.drawLine(((l)*i)+130, (k*rowHeight)+150, ((l+1)*i)+130, (k*rowHeight)+150, paint);
                    }

                }
            }

        }

        // The frame is drawn last, on top of the fills, so no fill hides a border. Vertical lines
        // sit at x 50, at x 130 and at each column's right edge; j = dayCount lands on 550. They
        // run from y 120 to 780, covering the 30-unit header and the 630-unit grid.
        paint.setColor(Color.BLACK);//기본색
        canvas.drawLine(50, 120, 50, 780, paint);
        canvas.drawLine(130, 120, 130, 780, paint);
        for(int j=1; j<=dayCount; j++){
            canvas.drawLine((j*i)+130, 120, (j*i)+130, 780, paint);
        }
        // PdfDocument keeps one page open at a time, so this page must be finished before the next
        // startPage call.
        document.finishPage(page);
    }
}
