package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds day planner PDF pages. booleanCheckeds2[1] turns on the title, [2] the date and [3] the
 * colour fills.
 */
public class PDFPopupActivity extends AppCompatActivity implements RewardedVideoAdListener {

    Boolean[] booleanCheckeds2;
    Calendar calendar;
    Canvas canvas;
    int colorBackground;
    int colorText;
    int count;
    DataAdapter dbAdapter;
    PdfDocument document;
    Typeface mfont;
    PdfDocument.Page page;
    PdfDocument.PageInfo pageInfo;
    Paint paint;
    int pdfCount;
    int pdfDateFontsize;
    int pdfItemFontSize;
    int pdfMemoFontsize;
    int pdfTimeFontSize;
    int pdfTitleFontSize;
    Planner planner;
    int plannerID;
    public List<PlannerTime> plannerTimeList;
    public List<PlannerTime> plannerTimeList_temp;
    int toPosition;
    /**
     * 1, 2 or 3 choose the slot size used for the circular day page.
     */
    int timeType = 1;

    // 일 플래너
    private void buildDayPdfPageType3(int pageNumber) {

        // The page is 600 x 840 and numbered by pdfCount. Each startPage must be closed by
        // finishPage before the document can start another page.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // The watermark is drawn first so all later content paints over it.
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // print date
        if (booleanCheckeds2[2]) {

            String day = "";

            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int realDate = calendar.get(Calendar.DAY_OF_WEEK);
            int chooseDay = 0;

            switch (pageNumber) {
                case 1:
                    chooseDay = 2;
                    day = getResources().getString(R.string.multi_day_mon);
                    break;
                case 2:
                    chooseDay = 3;
                    day = getResources().getString(R.string.multi_day_tue);
                    break;
                case 3:
                    chooseDay = 4;
                    day = getResources().getString(R.string.multi_day_wed);
                    break;
                case 4:
                    chooseDay = 5;
                    day = getResources().getString(R.string.multi_day_thu);
                    break;
                case 5:
                    chooseDay = 6;
                    day = getResources().getString(R.string.multi_day_fri);
                    break;
                case 6:
                    chooseDay = 7;
                    day = getResources().getString(R.string.multi_day_sat);
                    break;
                case 7:
                    chooseDay = 1;
                    day = getResources().getString(R.string.multi_day_sun);
                    break;
            }

            // DAY_OF_WEEK runs Sunday=1 to Saturday=7, so pages 1 to 7 map to Monday to Sunday.
            // The shift moves forward to the next matching weekday, or keeps today's date when it
            // already matches. For example, today Thursday (5) and page 2 Tuesday (3) gives 7 - 5
            // + 3 = 5 days ahead.
            if (realDate < chooseDay) {
                calendar.add(Calendar.DATE, chooseDay - realDate);
            } else if (realDate > chooseDay) {
                calendar.add(Calendar.DATE, 7 - realDate + chooseDay);
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MM. dd");
            String dateStr = sdf.format(calendar.getTime());

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + dateStr + ", " + day, 570, 30, paint);
        }

        // The date branch leaves alignment RIGHT, so it is reset here. The rule sits under the
        // title, which is centred at the page middle (x 300).
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);

        // print planner title
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        paint.setTextSize(24);

        // Case 1. static box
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
        Rect rect = new Rect(350, 150, 550, 450);
        canvas.drawRect(rect, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 350, 490, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rect2 = new Rect(350, 500, 550, 780);
        canvas.drawRect(rect2, paint);

        // Case 2. dynamic box
        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, pageNumber, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();

        plannerTimeList = new ArrayList<>();

        // Each kept entry takes the end time of the row at toPosition. Rows for which
        // checkSameText returns 1 are left out, so count below can be smaller than the fetched
        // size.
        for (int i = 0; i < count; i++) {

            toPosition = getToTime(i);

            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
            if (checkSameText(i) != 1) {
                plannerTimeList.add(plannerTimeList_temp.get(i));
            }
        }

        // From here count is the number of merged entries, not fetched rows.
        count = plannerTimeList.size();

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rect3 = new Rect(50, 150, 335, 780);
        canvas.drawRect(rect3, paint);

        // row height: split the box among the entries, fixed when there are few
        float height = 620;

        // With no entries this float division gives Infinity and no exception; the fixed height
        // below replaces it.
        height = (height / count);

        // 62 equals 620 / 10, so up to ten rows keep full height and leave space below. Beyond ten
        // they shrink to fit, e.g. 20 rows are 31 each.
        if (count < 11) {
            height = 62;
        }

        paint.setTextSize(pdfItemFontSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        for (int i = 1; i <= count; i++) {

            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.BLACK);

            // Called before colorBackground and colorText are read for this row.
            setColor(plannerTimeList.get(i - 1).getColor());
            RectF r;
            if (i == 1) {
                // Row i spans from its top + 5 to its bottom - 5 inside the 150..780 box, leaving
                // a gap between rows. The last row ends at 775.
                r = new RectF(55, height * (i - 1) + 160, 330, height * i + 155);
            } else {
                r = new RectF(55, height * (i - 1) + 160, 330, height * i + 155);
            }

            if (booleanCheckeds2[3]) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorBackground);
                canvas.drawRect(r, paint);
            }

            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(r, paint);

            RectF okBox;

            if (booleanCheckeds2[3]) {
                paint.setColor(colorText);
            } else {
                paint.setColor(Color.BLACK);
            }
            paint.setStyle(Paint.Style.STROKE);

            // The 20x20 box is centred on the row's vertical middle, height * i - height / 2 plus
            // about 155. The time and remark lines below use offsets from that same middle.
            okBox = new RectF(290, height * i + 145 - (height / 2), 310, height * i + 165 - (height / 2));
            canvas.drawRect(okBox, paint);

            paint.setTextSize(10);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getResources().getString(R.string.multi_done), 300, height * i + 175 - (height / 2), paint);

            paint.setTextSize(pdfTimeFontSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);

            canvas.drawText(plannerTimeList.get(i - 1).getAmpm(), 70, height * i + 150 - (height / 2), paint);
            canvas.drawText(plannerTimeList.get(i - 1).getFromTime() + " ~ ", 70, height * i + 160 - (height / 2), paint);
            canvas.drawText(plannerTimeList.get(i - 1).getToTime(), 80, height * i + 170 - (height / 2), paint);

            if (plannerTimeList.get(i - 1).getPlanText() != null) {
                paint.setTextSize(pdfItemFontSize);
                canvas.drawText(plannerTimeList.get(i - 1).getPlanText(), 115, height * i + 150 - (height / 2), paint);
            }

            if (plannerTimeList.get(i - 1).getRemark() != null) {
                paint.setTextSize(pdfMemoFontsize);

                int remarkLength = plannerTimeList.get(i - 1).getRemark().length();
                // Longer remarks wrap onto two lines, and each point of font size above 9 shortens
                // the line by two characters. At size 9 a remark over 25 chars splits after 24; at
                // size 11 over 21 splits after 20. The split index stays non-negative only while
                // pdfMemoFontsize is at most 21.
                if (remarkLength > (20 + 5 - (pdfMemoFontsize - 9) * 2)) {
                    String remark1 = plannerTimeList.get(i - 1).getRemark().substring(0, (20 + 4 - (pdfMemoFontsize - 9) * 2));
                    String remark2 = plannerTimeList.get(i - 1).getRemark().substring((20 + 4 - (pdfMemoFontsize - 9) * 2), remarkLength);

                    canvas.drawText(remark1, 120, height * i + 163 - (height / 2), paint);
                    canvas.drawText(remark2, 120, height * i + 177 - (height / 2), paint);
                } else {
                    canvas.drawText(plannerTimeList.get(i - 1).getRemark(), 120, height * i + 165 - (height / 2), paint);
                }
            }
        }

        document.finishPage(page);
    }

    private void buildDayPdfPageType4(int pageNumber) {

        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // print date
        if (booleanCheckeds2[2]) {

            String day = "";

            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int realDate = calendar.get(Calendar.DAY_OF_WEEK);
            int chooseDay = 0;

            switch (pageNumber) {
                case 1:
                    chooseDay = 2;
                    day = getResources().getString(R.string.multi_day_mon);
                    break;
                case 2:
                    chooseDay = 3;
                    day = getResources().getString(R.string.multi_day_tue);
                    break;
                case 3:
                    chooseDay = 4;
                    day = getResources().getString(R.string.multi_day_wed);
                    break;
                case 4:
                    chooseDay = 5;
                    day = getResources().getString(R.string.multi_day_thu);
                    break;
                case 5:
                    chooseDay = 6;
                    day = getResources().getString(R.string.multi_day_fri);
                    break;
                case 6:
                    chooseDay = 7;
                    day = getResources().getString(R.string.multi_day_sat);
                    break;
                case 7:
                    chooseDay = 1;
                    day = getResources().getString(R.string.multi_day_sun);
                    break;
            }

            if (realDate < chooseDay) {
                calendar.add(Calendar.DATE, chooseDay - realDate);
            } else if (realDate > chooseDay) {
                calendar.add(Calendar.DATE, 7 - realDate + chooseDay);
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MM. dd");
            String dateStr = sdf.format(calendar.getTime());

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + dateStr + ", " + day, 570, 30, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);

        // print planner title
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        // degrees per time slot on the 24-hour circle
        float a = 0;

        switch (timeType) {
            case 1:
                a = 15f;
                break;
            case 2:
                a = 7.5f;
                break;
            case 3:
                a = 2.5f;
                break;
        }

        paint.setStyle(Paint.Style.STROKE);

        RectF c = new RectF();
        // The circle is centred at (300, 360) with radius 230. Text anchors use radius 220 and
        // hour labels radius 240.
        c.set(70, 130, 530, 130 + 460);

        canvas.drawArc(c, 0, 360, false, paint);

        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, pageNumber, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();

        plannerTimeList = new ArrayList<>();

        // 1: text on the right half of the circle, 2: on the left half
        int startAngle = 1;

        for (int i = 0; i < count; i++) {

            toPosition = getToTime(i);

            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
            if (checkSameText(i) != 1) {

                // Seq gives the slice's position on the circle independently of i.
                int index = plannerTimeList_temp.get(i).getSeq();
                setColor(plannerTimeList_temp.get(i).getColor());

                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);

                // Canvas angles go clockwise from 3 o'clock, so 270 is 12 o'clock. Seq is the
                // slice's 1-based slot, and the sweep covers slots i..toPosition inclusive. Hourly
                // example: seq 3 spanning two rows starts at 300 and sweeps 30.
                canvas.drawArc(c, 270 + (index - 1) * a, a * (toPosition + 1 - i), true, paint);

                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    canvas.drawArc(c, 270 + (index - 1) * a, a * (toPosition + 1 - i), true, paint);
                }

                // Thresholds are half the slot count (24, 48 and 144 halved), with integer
                // division. A slice whose midpoint slot passes that lies on the left half of the
                // circle.
                switch (timeType) {
                    case 1:
                        startAngle = (toPosition - i) / 2 + index > 12 ? 2 : 1;
                        break;
                    case 2:
                        startAngle = (toPosition - i) / 2 + index > 24 ? 2 : 1;
                        break;
                    case 3:
                        startAngle = (toPosition - i) / 2 + index > 72 ? 2 : 1;
                        break;
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(pdfItemFontSize);

                // The rotation is undone by restore below, so later slices and the hour labels are
                // drawn unrotated.
                canvas.save();
                float x = 0;
                float y = 0;

                if (startAngle == 1) {
                    paint.setTextAlign(Paint.Align.RIGHT);

                    // 55 %
                    x = (float) (220 * Math.cos(Math.toRadians(270 + (index - 1) * a + a * (toPosition + 1 - i) / 100f * 55)));
                    y = (float) (220 * Math.sin(Math.toRadians(270 + (index - 1) * a + a * (toPosition + 1 - i) / 100f * 55)));

                    if (toPosition == i) {
                        canvas.rotate(a * (index + toPosition - i - 1) - 90, 300 + x, 360 + y);
                    } else {
                        canvas.rotate(a * (index + toPosition - i - 2) - 90, 300 + x, 360 + y);
                    }

                } else {
                    paint.setTextAlign(Paint.Align.LEFT);

                    // 45 %
                    x = (float) (220 * Math.cos(Math.toRadians(270 + (index - 1) * a + a * (toPosition + 1 - i) / 100f * 45)));
                    y = (float) (220 * Math.sin(Math.toRadians(270 + (index - 1) * a + a * (toPosition + 1 - i) / 100f * 45)));

                    if (toPosition == i) {
                        canvas.rotate(a * (index + toPosition - i) - 270, 300 + x, 360 + y);
                    } else {
                        canvas.rotate(a * (index + toPosition - i - 1) - 270, 300 + x, 360 + y);
                    }

                }

                canvas.drawText(plannerTimeList_temp.get(i).getPlanText(), 300 + x, 360 + y, paint);
                canvas.restore();
            }
        }

        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(pdfTimeFontSize);

        for (int i = 1; i <= 24; i++) {
            // Hour labels always run 1..24 whatever timeType is. Using i * 15 - 90 puts 24 at the
            // top, and +2 nudges the baseline down.
            canvas.drawText(String.valueOf(i), 300 + (float) (240 * Math.cos(Math.toRadians(i * 15 - 90))), 360 + (float) (240 * Math.sin(Math.toRadians(i * 15 - 90))) + 2, paint);
        }

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(24);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_todo), 60, 640, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rect = new Rect(50, 650, 300, 780);
        canvas.drawRect(rect, paint);

        paint.setTextSize(24);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 320, 640, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        Rect rect3 = new Rect(310, 650, 550, 780);
        canvas.drawRect(rect3, paint);

        document.finishPage(page);

    }
}
