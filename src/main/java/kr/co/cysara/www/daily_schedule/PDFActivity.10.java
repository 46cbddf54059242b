package kr.co.cysara.www.daily_schedule;

import android.annotation.SuppressLint;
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

public class PDFActivity extends AppCompatActivity {

    Planner planner;
    DataAdapter dbAdapter;

    int plannerID;
    public List<PlannerTime> plannerTimeList;
    public List<PlannerTime> plannerTimeList_temp;

    int count;

    PdfDocument document;
    PdfDocument.Page page;
    PdfDocument.PageInfo pageInfo;
    Canvas canvas;
    Paint paint;

    Calendar calendar;
    int pdfCount;

    /**
     * Index 1 toggles the title, 2 the date header and 3 the coloured item backgrounds and text.
     * These methods do not read other indices.
     */
    Boolean[] booleanCheckeds2;

    int colorText;
    int colorBackground;

    int toPosition;

    /**
     * Selects the dial resolution of the clock page through getCount in buildDayPdfPageType4.
     */
    int timeType = 1;

    Typeface mfont;

    int pdfTitleFontSize;
    int pdfDateFontsize;
    int pdfItemFontSize;
    int pdfTimeFontSize;
    int pdfMemoFontsize;

    /**
     * Builds one list-style page: date header, title, a schedule column with a Done box per item,
     * and To-do and Memo boxes.
     */
    private void buildDayPdfPageType3(int position) {
        int getQuery;

        // Page size is in PostScript points. Each page must be finished before the document starts
        // another.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        if (booleanCheckeds2[2]){
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());

            String strDays = "";
            int dayNum = calendar.get(Calendar.DAY_OF_WEEK);

            // position 1..7 runs Monday to Sunday, while Calendar.DAY_OF_WEEK counts Sunday as 1,
            // hence the shifted getQuery values.
            switch (position) {
                case 1:
                    getQuery = 2;
                    strDays = getResources().getString(R.string.multi_day_mon);
                    break;
                case 2:
                    getQuery = 3;
                    strDays = getResources().getString(R.string.multi_day_tue);
                    break;
                case 3:
                    getQuery = 4;
                    strDays = getResources().getString(R.string.multi_day_wed);
                    break;
                case 4:
                    getQuery = 5;
                    strDays = getResources().getString(R.string.multi_day_thu);
                    break;
                case 5:
                    getQuery = 6;
                    strDays = getResources().getString(R.string.multi_day_fri);
                    break;
                case 6:
                    getQuery = 7;
                    strDays = getResources().getString(R.string.multi_day_sat);
                    break;
                case 7:
                    getQuery = 1;
                    strDays = getResources().getString(R.string.multi_day_sun);
                    break;
                default:
                    getQuery = 0;
                    break;
            }

            // Moves the date forward to the next occurrence of the target weekday, keeping today
            // if it already matches. For example, on a Thursday (5) with position 1 (Monday, 2) it
            // adds 7 - 5 + 2 = 4 days; on a Tuesday (3) with position 4 (Thursday, 5) it adds 2.
            if (dayNum < getQuery) {
                calendar.add(Calendar.DATE, getQuery - dayNum);
            } else if (dayNum > getQuery) {
                calendar.add(Calendar.DATE, 7 - dayNum + getQuery);
            }

            @SuppressLint("SimpleDateFormat") SimpleDateFormat fm1;
            // The pattern has no explicit Locale, so the default locale formats the date.
            fm1 = new SimpleDateFormat("yyyy. MM. dd");
            String strCurDate = fm1.format(calendar.getTime());

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);

            // With right alignment, x = 570 is where the text ends, 30pt from the page edge.
            canvas.drawText("Date : " + strCurDate + ", " + strDays, 570, 30, paint); // days
        }

        paint.setTextAlign(Paint.Align.CENTER);
        // The title baseline at 85 sits just above this rule at 100.
        canvas.drawLine(150, 100, 450, 100, paint);

        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint); //Title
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
        Rect todoRect = new Rect(350, 150, 550, 450);
        canvas.drawRect(todoRect, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 350, 490, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect memoRect = new Rect(350, 500, 550, 780);
        canvas.drawRect(memoRect, paint);

        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, position, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();

        ////////////////////중복 제거 시작///////////////////
        plannerTimeList = new ArrayList<>();

        // getToTime(i) gives the index whose to-time becomes row i's end time. This mutates the
        // objects in plannerTimeList_temp before they are added, so kept rows carry the extended
        // end. Rows for which checkSameText(i) returns 1 are dropped.
        for (int i = 0; i < count; i++) {
            toPosition = getToTime(i);
            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

            if (checkSameText(i) != 1) {
                plannerTimeList.add(plannerTimeList_temp.get(i));
            }
        }
        ////////////////////중복 제거 끝///////////////////

        count = plannerTimeList.size();

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect scheduleRect = new Rect(50, 150, 335, 780);
        canvas.drawRect(scheduleRect, paint);

        // Ten rows of 62 fill the 620pt area exactly (155 + 620 = 775, inside the box bottom at
        // 780). From 11 rows the height shrinks, e.g. 20 rows get 31 each.
        int plnnerAllRow = 11;

        // Fixed row height for short lists, otherwise rows share the 620pt schedule area
        float recHeight = count < plnnerAllRow ? 62 : 620f / count;

        RectF rectF, rectF2;

        paint.setTextSize(pdfItemFontSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        int j;
        // j is 1-based, so items are read at j - 1. Row j spans 160 + (j-1)h to 155 + jh, leaving
        // a 5pt gap between rows. With h = 62, row 1 is 160..217 and row 2 is 222..279.
        for (j = 1; j <= count; j++) {
            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.BLACK);

            setColor(plannerTimeList.get(j - 1).getColor());

            if (j == 1) {
                rectF = new RectF(55, 160 + ((j - 1) * recHeight), 330, (j * recHeight) + 155);
            } else {
                rectF = new RectF(55, 160 + ((j - 1) * recHeight), 330, (j * recHeight) + 155);
            }

            // The fill is drawn before the black outline so the border stays visible over the item
            // colour. colorBackground and colorText are read after the setColor call for this
            // item.
            if (booleanCheckeds2[3]) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorBackground);
                canvas.drawRect(rectF, paint);
            }

            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rectF, paint);

            if (booleanCheckeds2[3]) {
                paint.setColor(colorText);
            } else {
                paint.setColor(Color.BLACK);
            }

            paint.setStyle(Paint.Style.STROKE);
            // The 20pt Done box is centred near the row's vertical middle at 155 + jh - h/2. The
            // three time lines below sit at -5, +5 and +15 from that middle.
            rectF2 = new RectF(290, 145 + (j * recHeight) - (recHeight / 2), 310, 165 + (j * recHeight) - (recHeight / 2));
            canvas.drawRect(rectF2, paint);

            paint.setTextSize(10);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getResources().getString(R.string.multi_done), 300, (175 + (j * recHeight)) - (recHeight / 2), paint);

            paint.setTextSize(pdfTimeFontSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(plannerTimeList.get(j - 1).getAmpm(), 70, (150 + (j * recHeight)) - (recHeight / 2), paint);
            canvas.drawText(plannerTimeList.get(j - 1).getFromTime() + " ~ ", 70, (160 + (j * recHeight)) - (recHeight / 2), paint);
            canvas.drawText(plannerTimeList.get(j - 1).getToTime(), 80, (170 + (j * recHeight)) - (recHeight / 2), paint);

            drawTextPaint2(1, j, 110, 160, 175, recHeight, pdfItemFontSize, plannerTimeList.get(j - 1).getPlanText(), "");

            drawTextPaint2(2, j, 120, 160, 170, recHeight, pdfMemoFontsize, plannerTimeList.get(j - 1).getRemark(), "");
        }

        // Must run before the next startPage on this document.
        document.finishPage(page);
    }

    /**
     * Builds one clock-style page: items become wedges on a 24-hour dial, with To-do and Memo
     * boxes below it.
     */
    private void buildDayPdfPageType4(int position) {
        final float MAX_CYCLE = 360f; // 시계의 각도
        final float DRAW_START_CYCLE = 270f; // 그리기 시작할 각도
        final float MAX_RADIUS = 220f; // 가장큰 원의 반지름
        final float CENTER_X = 300f;
        final float CENTER_Y = 360f;

        int getQuery;

        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        if (booleanCheckeds2[2]){
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());

            String strDays = "";

            int dayNum = calendar.get(Calendar.DAY_OF_WEEK);

            switch (position) {
                case 1:
                    getQuery = 2;
                    strDays = getResources().getString(R.string.multi_day_mon);
                    break;
                case 2:
                    getQuery = 3;
                    strDays = getResources().getString(R.string.multi_day_tue);
                    break;
                case 3:
                    getQuery = 4;
                    strDays = getResources().getString(R.string.multi_day_wed);
                    break;
                case 4:
                    getQuery = 5;
                    strDays = getResources().getString(R.string.multi_day_thu);
                    break;
                case 5:
                    getQuery = 6;
                    strDays = getResources().getString(R.string.multi_day_fri);
                    break;
                case 6:
                    getQuery = 7;
                    strDays = getResources().getString(R.string.multi_day_sat);
                    break;
                case 7:
                    getQuery = 1;
                    strDays = getResources().getString(R.string.multi_day_sun);
                    break;
                default:
                    getQuery = 0;
                    break;
            }

            if (dayNum < getQuery) {
                calendar.add(Calendar.DATE, getQuery - dayNum);
            } else if (dayNum > getQuery) {
                calendar.add(Calendar.DATE, 7 - dayNum + getQuery);
            }

            @SuppressLint("SimpleDateFormat") SimpleDateFormat fm1;
            fm1 = new SimpleDateFormat("yyyy. MM. dd");
            String strCurDate = fm1.format(calendar.getTime());

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);

            canvas.drawText("Date : " + strCurDate + ", " + strDays, 570, 30, paint); // days
        }

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);

        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint); //Title
        }

        float getCount;

        // Degrees per slot, so the dial holds 360 / getCount slots: 24, 48, 144, 96 and 288 for
        // timeTypes 1 to 5. Any other timeType gives 0, which makes every wedge sweep 0 degrees.
        switch (timeType) {
            case 1:
                getCount = 15;
                break;
            case 2:
                getCount = 7.5f;
                break;
            case 3:
                getCount = 2.5f;
                break;
            case 4:
                getCount = 3.75f;
                break;
            case 5:
                getCount = 1.25f;
                break;
            default:
                getCount = 0f;
                break;
        }

        RectF rectF;
        paint.setStyle(Paint.Style.STROKE);

        rectF = new RectF();
        // The circle is centred on CENTER_X/CENTER_Y with radius 230, so item text at MAX_RADIUS
        // (220) sits just inside the rim and hour labels at 240 sit outside it.
        rectF.set(70, 130, 530, 590);
        canvas.drawArc(rectF, 0, MAX_CYCLE, false, paint);

        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, position, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();

        plannerTimeList = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            toPosition = getToTime(i);
            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

            if (checkSameText(i) != 1) {
                int startTime = plannerTimeList_temp.get(i).getSeq(); //시작 시간
                int txtPosition = 1;

                setColor(plannerTimeList_temp.get(i).getColor());
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                // Line 그리기 //시작각도, 돌아갈 각도, 그들 사이선을 그을것인가
                canvas.drawArc(rectF, DRAW_START_CYCLE + (getCount * (startTime - 1)), getCount * (toPosition + 1 - i), true, paint);

                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    canvas.drawArc(rectF, DRAW_START_CYCLE + (getCount * (startTime - 1)), getCount * (toPosition + 1 - i), true, paint);
                }

                // Each threshold is half of that timeType's slot count (12 of 24, 72 of 144, and
                // so on). A wedge whose middle slot lies past half the dial gets its text on the
                // left-hand side. (toPosition - i) / 2 is integer division, so 3 slots count as 1.
                if (timeType == 1) {
                    if(((toPosition - i) / 2) + startTime > 12) {
                        txtPosition = 2;
                    } else {
                        txtPosition = 1;
                    }
                } else if (timeType == 2) {
                    if(((toPosition - i) / 2) + startTime > 24) {
                        txtPosition = 2;
                    } else {
                        txtPosition = 1;
                    }
                } else if (timeType == 3) {
                    if(((toPosition - i) / 2) + startTime > 72) {
                        txtPosition = 2;
                    } else {
                        txtPosition = 1;
                    }
                } else if (timeType == 4) {
                    if(((toPosition - i) / 2) + startTime > 48) {
                        txtPosition = 2;
                    } else {
                        txtPosition = 1;
                    }
                } else if (timeType == 5) {
                    if(((toPosition - i) / 2) + startTime > 144) {
                        txtPosition = 2;
                    } else {
                        txtPosition = 1;
                    }
                }
                // Line 그리기 텍스트 그리기
                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(pdfItemFontSize);
                // save/restore keeps the per-item rotation from affecting later drawing on this
                // canvas.
                canvas.save();
                double rad;
                float spin;
                float x;
                float y;
                if(txtPosition == 1) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    // The anchor sits on radius 220 at 55% of the wedge sweep (45% on the other
                    // side). Spin subtracts 90, or 270 on the left side, from the slot angle. The
                    // text then lies along the radius, and the left half is turned 180 degrees so
                    // it does not read upside down. Right or left alignment makes the text run
                    // inward from the anchor in both cases.
                    rad = Math.toRadians((DRAW_START_CYCLE + (getCount * (startTime - 1)))+(getCount*(toPosition + 1 - i)/100.0f)*55.0f);
                    x = (float) (Math.cos(rad)*(MAX_RADIUS));
                    y = (float) (Math.sin(rad)*(MAX_RADIUS));
                    if(toPosition == i){
                        spin = (startTime + toPosition - i - 1) * getCount - (MAX_CYCLE/4);
                    } else {
                        spin = (startTime + toPosition - i - 2) * getCount - (MAX_CYCLE/4);
                    }
                } else {
                    paint.setTextAlign(Paint.Align.LEFT);
                    rad = Math.toRadians((DRAW_START_CYCLE + (getCount * (startTime - 1)))+(getCount*(toPosition + 1 - i)/100.0f)*45.0f);
                    x = (float) (Math.cos(rad)*(MAX_RADIUS));
                    y = (float) (Math.sin(rad)*(MAX_RADIUS));
                    if(toPosition == i){
                        spin = (startTime + toPosition - i) * getCount - (MAX_CYCLE/4)*3;
                    } else {
                        spin = (startTime + toPosition - i - 1) * getCount - (MAX_CYCLE/4)*3;
                    }
                }

                // Rotating about the anchor point turns the text in place instead of swinging it
                // around the page origin.
                canvas.rotate(spin, x + CENTER_X, y + CENTER_Y);

                canvas.drawText(plannerTimeList_temp.get(i).getPlanText(), x + CENTER_X, y + CENTER_Y, paint);
                canvas.restore();
            }
        }

        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(pdfTimeFontSize);

        float x;
        float y;

        // Hour labels around the clock face
        for (int j = 1; j <= 24; j++) {
            // Label j sits j * 15 degrees clockwise from the top, so 24 lands at the top and 6 at
            // the 3 o'clock side.
            double rad = Math.toRadians(j * 15 - MAX_CYCLE / 4);
            x = (float) (Math.cos(rad) * (MAX_RADIUS + 20));
            y = (float) (Math.sin(rad) * (MAX_RADIUS + 20));
            canvas.drawText("" + j, x + CENTER_X, y + CENTER_Y + 2, paint);
        }

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_todo), 60, 640, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect todoRect = new Rect(50, 650, 300, 780);
        canvas.drawRect(todoRect, paint);

        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 320, 640, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect memoRect = new Rect(310, 650, 550, 780);
        canvas.drawRect(memoRect, paint);

        document.finishPage(page);
    }
}
