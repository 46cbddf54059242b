package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PDFPopupActivity extends AppCompatActivity implements RewardedVideoAdListener {
    DataAdapter dbAdapter;

    int plannerID;
    Planner planner;
    public List<PlannerTime> plannerTimeList;
    public List<PlannerTime> plannerTimeList_temp;

    int timeType = 1;
    Boolean[] booleanCheckeds2;
    int colorBackground;
    int colorText;

    int pdfCount;
    PdfDocument document;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;


    int count;
    int toPosition;

    Canvas canvas;
    Paint paint;

    int pdfTitleFontSize;
    int pdfHeaderFontSize;
    int pdfTimeFontSize;
    int pdfDateFontsize;
    int pdfItemFontSize;
    int pdfMemoFontsize;

    /**
     * Counts how many entries directly after koo carry the same planText, stopping at the first
     * different one; the loop bound keeps ii + koo below size. For texts A, A, A, B and koo 0 the
     * result is 2. A null text at koo gives 0.
     */
    private int sameTextCount(int koo, List<PlannerTime> timeList) { // 연속 시간 후 새로운 데이터 없을경우 출력 건수 조절
        int sameCount = 0;

        int list_koo = timeList.size();
        for(int ii=1;ii<list_koo-koo;ii++) {
            if (timeList.get(koo).getPlanText() == null) break; // 새로운 데이터 출력 조건
            if (timeList.get(koo).getPlanText().equals(timeList.get(ii + koo).getPlanText())) {
                sameCount++; // 동일 데이터 연속 횟수
            } else break;
        }
        return sameCount;
    }


    Typeface mfont;


    /**
     * Draws the weekly table page: Monday to Wednesday in the top row, Thursday to Sunday in the
     * bottom row, and TO-DO and MEMO boxes on the right.
     */
    private void buildWeekPdfPage2() {
        // 840 x 600 page with pdfCount as its page number. PdfDocument allows only one open page,
        // so finishPage at the end must run before the next startPage.
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // Drawn first so everything after it paints over the watermark.
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        if (booleanCheckeds2[2]) {
            SimpleDateFormat timeStamp = new SimpleDateFormat("yyyy. MM. dd.");
            Date today = new Date();
            String todayStr = timeStamp.format(today);
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + todayStr, 810, 30, paint);
        }

        // The date above left the alignment at RIGHT; the title needs CENTER at x 420, half of the
        // 840 width. The underline from 250 to 590 is centred on the same x.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(250,75, 590,75, paint);

        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);
        }

        // Each section has a 25-high header band: 90 to 115 on top and 335 to 360 below. The day
        // columns are 190 wide from x 50, but Sunday only spans 525 to 620.
        canvas.drawLine(50,90, 620,90, paint);
        canvas.drawLine(50,90+25, 620,90+25, paint);
        paint.setColor(Color.BLACK);
        canvas.drawLine(240,90, 240,580, paint);
        canvas.drawLine(430,90, 430,580, paint);
        canvas.drawLine(620,90, 620,580, paint);
        canvas.drawLine(630,90, 790,90, paint); // TO-DO box
        canvas.drawLine(630,90+25, 790,90+25, paint);
        canvas.drawLine(630,90, 630,580, paint);
        canvas.drawLine(50,335, 620,335, paint); // 2째
        canvas.drawLine(50,335+25, 620,335+25, paint);
        canvas.drawLine(630,335, 790,335, paint); // memo2 box
        canvas.drawLine(630,335+25, 790,335+25, paint);
        canvas.drawLine(50,580, 620,580, paint); // 3째
        canvas.drawLine(630,580, 790,580, paint);

        canvas.drawLine(525,335, 525,580, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);

        // Baselines sit 8 above the header's lower line, inside the 25-high band.
        canvas.drawText(getResources().getString(R.string.multi_day_mon), 60, 90+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_tue), 250, 90+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_wed), 440, 90+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_thu), 60, 335+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_fri), 250, 335+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_sat), 440, 335+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_sun), 535, 335+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_todo), 640, 90+25-8, paint); // TO-DO
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 335+25-8, paint); // MEMO

        paint.setColor(Color.BLACK);
        int timeTop = 0;
        int timeBottom = 0;
        // timeBottom is added to every x and timeTop is the y base. For Sunday that gives x 475 +
        // 55 = 530, just right of the divider at 525.
        for (int weekCount = 1; weekCount < 8; weekCount++) {
            // MONDAY,TUESDAY,WEDNESDAY,THURSDAY,FRIDAY,SATURDAY,SUNDAY 순서대로
            if (weekCount == 1) {
                timeTop = 90+5;
                timeBottom = 0;
            } else if (weekCount == 2) {
                timeTop = 90+5;
                timeBottom = 190;
            } else if (weekCount == 3) {
                timeTop = 90+5;
                timeBottom = 380;
            } else if (weekCount == 4) {
                timeTop = 335+5;
                timeBottom = 0;
            } else if (weekCount == 5) {
                timeTop = 335+5;
                timeBottom = 190;
            } else if (weekCount == 6) {
                timeTop = 335+5;
                timeBottom = 380;
            } else if (weekCount == 7) {
                timeTop = 335+5;
                timeBottom = 475;
            }

            /** 요일별 Plan Data 등 RAW DATA 추출 */
            plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, weekCount, planner.getFromTime(), planner.getToTime());

            count = plannerTimeList_temp.size();

            // The field is rebuilt for each weekday, so only the last day's list is left after the
            // loop.
            plannerTimeList = new ArrayList<>();
            for (int ii = 0; ii < count; ii++) {
                // toPosition is an index into plannerTimeList_temp. Copying its toTime gives entry
                // ii the end time of that later slot.
                toPosition = getToTime(ii);

                plannerTimeList_temp.get(ii).setToTime(plannerTimeList_temp.get(toPosition)
                        .getToTime());

                // Cuts texts of 14 or more characters to 14 so they fit a 90-wide cell.
                plannerTimeList_temp.get(ii).setPlanText(checkTextLength(plannerTimeList_temp.get
                        (ii).getPlanText(), 14));
                plannerTimeList_temp.get(ii).setRemark(checkTextLength(plannerTimeList_temp.get(ii)
                        .getRemark(), 14));

                // Only entries for which checkSameText does not return 1 are printed. They keep
                // the end time merged above.
                if (checkSameText(ii) != 1) { // 연속 시간 후 새로운 데이터 없을경우 출력 건수 조절
                    plannerTimeList.add(plannerTimeList_temp.get(ii));
                }
            }
            count = plannerTimeList.size();

            paint.setTextSize(pdfItemFontSize - 1);
            paint.setColor(Color.BLACK);
            // ii is 1-based. Rows are 30 apart, so seven fit under the header: row 7 of Monday
            // lands at 95 + 210 = 305. Item 8 starts row 1 again, 90 further right.
            for (int ii = 1; ii <= count; ii++) {
                setColor(plannerTimeList.get(ii - 1).getColor());
                // items after the 7th go into a second column
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    RectF r3;
                    // 29 high and 3 narrower than the 90 step, which leaves a gap between cells.
                    // For Monday row 1: top 118, bottom 147, covering the time (125), text (135)
                    // and remark (145) baselines.
                    if (ii < 8) {
                        r3 = new RectF(timeBottom + 55, timeTop - 7 + ((ii) * 30), timeBottom + 55 + 90 - 3, timeTop - 7 - 1 + ((ii + 1) * 30)); // left, top, right, bottom
                    }
                    else {
                        r3 = new RectF(timeBottom + 55 + 90, timeTop - 7 + ((ii - 7) * 30), timeBottom + 55 + 90 + 90, timeTop - 7 - 1 + ((ii + 1 - 7) * 30));
                    }
                    canvas.drawRect(r3, paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(pdfTimeFontSize - 2);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.LEFT);
                int space = 5;
                if (ii < 8) {
                    canvas.drawText(plannerTimeList.get(ii - 1).getAmpm() + (" ") + plannerTimeList.get(ii - 1).getFromTime() + " ~ " + plannerTimeList.get
                                    (ii - 1)
                                    .getToTime(),
                            timeBottom + 55 + space, timeTop + ((ii) * 30), paint);
                }
                else {
                    canvas.drawText(plannerTimeList.get(ii - 1).getAmpm() + (" ") + plannerTimeList.get(ii - 1).getFromTime() + " ~ " + plannerTimeList.get
                                    (ii - 1)
                                    .getToTime(),
                            timeBottom + 55 + space + 90, timeTop + ((ii - 7) * 30), paint);
                }
                // Null plan texts and remarks are skipped; the time line is always drawn.
                if (plannerTimeList.get(ii - 1).getPlanText() != null) {
                    paint.setTextSize(pdfItemFontSize - 1);
                    if (ii < 8) {
                        canvas.drawText(plannerTimeList.get(ii - 1).getPlanText(), timeBottom + 55 + space + 5, timeTop + 10 + ((ii) * 30), paint);
                    }
                    else {
                        canvas.drawText(plannerTimeList.get(ii - 1).getPlanText(), timeBottom + 55 + space + 5 + 90, timeTop + 10 + ((ii - 7) * 30), paint);
                    }
                }
                if (plannerTimeList.get(ii - 1).getRemark() != null) {
                    if (weekCount < 8) {
                        paint.setTextSize(pdfMemoFontsize - 2);
                        if (ii < 8) {
                            canvas.drawText(plannerTimeList.get(ii - 1).getRemark(), timeBottom + 55 + space + 5, timeTop + 20 + ((ii) * 30), paint);
                        }
                        else {
                            canvas.drawText(plannerTimeList.get(ii - 1).getRemark(), timeBottom + 55 + space + 5 + 90, timeTop + 20 + ((ii - 7) * 30), paint);
                        }
                    }
                }
            }

        }

        document.finishPage(page);

    }

    /**
     * Same frame as the table page, but each day is a 24-hour dial. Thursday moves to the top row
     * next to Wednesday, and the right column keeps only the MEMO box.
     */
    private void buildWeekPdfPage3() {
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        if (booleanCheckeds2[2]) {
            SimpleDateFormat timeStamp = new SimpleDateFormat("yyyy. MM. dd.");
            Date today = new Date();
            String todayStr = timeStamp.format(today);
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + todayStr, 810, 30, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(250,75, 590,75, paint);

        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);
        }

        canvas.drawLine(50,90, 790,90, paint);
        canvas.drawLine(50,90+25, 790,90+25, paint);
        paint.setColor(Color.BLACK);
        canvas.drawLine(50,335, 620,335, paint); // 2째
        canvas.drawLine(50,335+25, 620,335+25, paint);
        canvas.drawLine(630,335, 790,335, paint); // memo2 box
        canvas.drawLine(630,335+25, 790,335+25, paint);
        canvas.drawLine(630,335, 630,580, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);

        canvas.drawText(getResources().getString(R.string.multi_day_mon), 60, 90+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_tue), 250, 90+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_wed), 440, 90+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_thu), 640, 90+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_fri), 60, 335+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_sat), 250, 335+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_day_sun), 440, 335+25-8, paint); // MONDAY-SUNDAY
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 335+25-8, paint); // MEMO


        // Each box is 150 x 150, which the fixed radii in buildSmallCirclePlanner depend on.
        buildSmallCirclePlanner(1, 60, 90+60, 210, 90+210);
        buildSmallCirclePlanner(2, 250, 90+60, 400, 90+210);
        buildSmallCirclePlanner(3, 440, 90+60, 590, 90+210);
        buildSmallCirclePlanner(4, 630, 90+60, 780, 90+210);

        buildSmallCirclePlanner(5, 60, 90+310, 210, 90+460);
        buildSmallCirclePlanner(6, 250, 90+310, 400, 90+460);
        buildSmallCirclePlanner(7, 440, 90+310, 590, 90+460);

        document.finishPage(page);

    }

    /**
     * Draws one day as wedges on a circle inscribed in the given box. The first slot starts at 12
     * o'clock and slots run clockwise.
     */
    private void buildSmallCirclePlanner(int weekCount, int left, int top, int right, int bottom) {
        float angle = 0;

        int centerX = (right + left)/2;
        int centerY = (bottom + top)/2;

        // degrees per time slot
        switch (timeType) {
            // 24, 48 or 144 slots per circle give 15, 7.5 or 2.5 degrees. Any other timeType
            // leaves angle at 0, so every wedge has zero sweep.
            case 1: { angle = (float) 360/24; break; }
            case 2: { angle = (float) 360/48; break; }
            case 3: { angle = (float) 360/144; break; }
        }

        paint.setStyle(Paint.Style.STROKE); // rect()
        RectF oval = new RectF();
        oval.set(left, top, right, bottom );
        // The outline is drawn before the wedges, so the wedges paint over it.
        canvas.drawArc(oval, 0, 360, false, paint);

        /** 요일별 Plan Data 등 RAW DATA 추출 */
        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, weekCount, planner.getFromTime(), planner.getToTime());

        count = plannerTimeList_temp.size();

        plannerTimeList = new ArrayList<>();
        int textPositionFlag = 1;
        for (int ii = 0; ii < count; ii++){
            toPosition = getToTime(ii);

            plannerTimeList_temp.get(ii).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

            if (checkSameText(ii) != 1) { // 연속 시간 후 새로운 데이터 없을경우 출력 건수 조절
                int startTime = plannerTimeList_temp.get(ii).getSeq();
                setColor(plannerTimeList_temp.get(ii).getColor());
                paint.setStyle(Paint.Style.STROKE); // arc()
                paint.setColor(Color.BLACK);
                // Canvas angle 0 points to 3 o'clock, so 270 is the top. With timeType 1, seq 7
                // and toPosition - ii = 2, the start is 360 and the sweep is 45 degrees.
                canvas.drawArc(oval,  (float) 270 + (startTime-1) * (angle), angle * (toPosition - ii + 1), true, paint);
                // The fill is drawn after the black edge and covers its inner half.
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL); // arc()
                    paint.setColor(colorBackground);
                    canvas.drawArc(oval,  (float) 270 + (startTime-1) * (angle), angle * (toPosition - ii + 1), true, paint);
                }

                /** String arc */
                switch (timeType) {
                    // Compares the span's midpoint slot with half the slot count. Midpoints past
                    // it lie on the left half and get LEFT alignment with the opposite rotation,
                    // so labels there are not drawn upside down. With start 10 and span 6, 10 +
                    // 6/2 = 13 > 12 gives left. The division is integer.
                    case 1: {
                        if (startTime + (toPosition-ii)/2 > 12) {
                            textPositionFlag = 2; // left
                        } else {
                            textPositionFlag = 1; // right
                        }
                        break;
                    }
                    case 2: {
                        if (startTime + (toPosition-ii)/2 > 24) {
                            textPositionFlag = 2; // left
                        } else {
                            textPositionFlag = 1; // right
                        }
                        break;
                    }
                    case 3: {
                        if (startTime + (toPosition-ii)/2 > 72) {
                            textPositionFlag = 2; // left
                        } else {
                            textPositionFlag = 1; // right
                        }
                        break;
                    }
                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE); // arc()
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(7);

                // Confines the rotation below to this one label; restore undoes it before the next
                // wedge.
                canvas.save();

                float textCenterX = 0;
                float textCenterY = 0;
                if (textPositionFlag == 1) { // right
                    paint.setTextAlign(Paint.Align.RIGHT);

                    // Puts the anchor 55% into the wedge's sweep (45% on the left side), at radius
                    // 72, just inside the 75 rim. The text then runs inward from there.
                    float dd = angle * (toPosition - ii + 1) / 100 * 55;
                    double radian = Math.toRadians((float) 270 + (startTime-1) * (angle)+dd);
                    textCenterX = (float) (Math.cos(radian) * 72);
                    textCenterY = (float) (Math.sin(radian) * 72);

                    if (toPosition == ii) {
                        // Rotation is about the anchor, so the label turns in place along the
                        // radius instead of moving.
                        canvas.rotate((startTime + toPosition - ii - 1) * (angle) - 90, centerX + textCenterX, centerY + textCenterY); // 가로보기로
                    }
                    else {
                        canvas.rotate((startTime + toPosition - ii - 2) * (angle) - 90, centerX + textCenterX, centerY + textCenterY); // 가로보기로
                    }
                }
                else { // left
                    paint.setTextAlign(Paint.Align.LEFT);

                    float dd = angle * (toPosition - ii + 1) / 100 * 45;
                    double radian = Math.toRadians((float) 270 + (startTime-1) * (angle)+dd);
                    textCenterX = (float) (Math.cos(radian) * 72);
                    textCenterY = (float) (Math.sin(radian) * 72);

                    if (toPosition == ii) {
                        canvas.rotate((startTime + toPosition - ii) * (angle) - 270, centerX + textCenterX, centerY + textCenterY); // 가로보기로
                    }
                    else {
                        canvas.rotate((startTime + toPosition - ii - 1) * (angle) - 270, centerX + textCenterX, centerY + textCenterY); // 가로보기로
                    }
                }
                paint.setTextSize(6);

                canvas.drawText(plannerTimeList_temp.get(ii).getPlanText(), centerX + textCenterX, centerY + textCenterY, paint);

                canvas.restore();
            }
        }

        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL); // drawText()
        /* 원 안에 시간 표시 */
            paint.setTextSize(6);
            // Always 24 hour numbers at 15 degree steps, whatever timeType is. Radius 80 puts them
            // outside the 75 circle. ii 24 gives -90 + 360 (top) and ii 6 gives 0 (right); the +2
            // lowers the baseline toward the point.
            for (int ii = 1; ii <= 24; ii++) {
                double dd = 0;
                dd = (15 * ii) - 90;
                double radian = Math.toRadians(dd);
                float textCenterX = (float) (Math.cos(radian) * 80);
                float textCenterY = (float) (Math.sin(radian) * 80);

                canvas.drawText("" + ii, centerX + textCenterX, centerY + textCenterY + 2, paint);

            }

    }

    /**
     * Returns str unchanged below size. Otherwise it keeps size - 2 characters plus "..", so a
     * 20-character text with size 14 becomes 12 characters and "..", 14 in all.
     */
    private String checkTextLength(String str, int size) {
        if (str.length() < size) return str;
        else {
            return str.substring(0, size-2) + "..";
        }
    }

}
