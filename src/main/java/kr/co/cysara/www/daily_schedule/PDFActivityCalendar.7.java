package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PDFActivityCalendar extends AppCompatActivity {
    DataAdapterCalendar dbAdapter;
    Planner planner;

    public List<PlannerTimeCalendar> plannerTimeList;
    public List<PlannerTimeCalendar> plannerTimeList_temp;
    PdfDocument document;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    Canvas canvas;
    Paint paint;
    int timeType = 1; //default time type=1

    int colorText;
    int colorBackground;
    int count;
    Typeface mfont;
    Boolean booleanCheckeds2[];
    //size
    int pdfCount;
    int pdfTitleFontSize;
    int pdfHeaderFontSize;
    int pdfDateFontsize;
    //weekday dialog select
    int dayOrder;
    //date
    int year1;
    int day1;
    int year2;
    int day2;
    int year3;
    int day3;
    int year4;
    int day4;
    int year5;
    int day5;
    int year6;
    int day6;
    int year7;
    int day7;
    TextView tv_selectWeek;
    int plannerID;
    int toPosition;

    private void buildWeekPdfPage3() {
        setSelectedWeekDate();
        // Landscape page of 840 x 600 PDF points; pdfCount is the page number given to the
        // builder.
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark2();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        if (booleanCheckeds2[2]) {
            SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy. MM. dd.");
            String time = sdfNow.format(new Date());
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // RIGHT alignment makes x = 810 the end of the text, leaving a 30-point right margin.
            canvas.drawText("Date : " + tv_selectWeek.getText().toString(), 810, 30, paint); // X: end, Y: baseline

        }

        paint.setTextAlign(Paint.Align.CENTER);
        // The title and the rule under it are both centred on x = 420, half the page width.
        canvas.drawLine(250, 75, 590, 75, paint);
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);
        }

        //week layout
        canvas.drawLine(50, 90, 790, 90, paint);
        canvas.drawLine(50, 115, 790, 115, paint);

        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 335, 620, 335, paint);
        canvas.drawLine(50, 360, 620, 360, paint);
        canvas.drawLine(630, 335, 790, 335, paint);
        canvas.drawLine(630, 360, 790, 360, paint);
        canvas.drawLine(630, 335, 630, 580, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);
        // dayOrder 1 puts Monday in the first cell; any other value puts Sunday first. The first
        // four cells run across the top row; the bottom row holds three days and the memo column.
        if (dayOrder == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_mon), 60, 107, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_tue), 250, 107, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_wed), 440, 107, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_thu), 640, 107, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_fri), 60, 352, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_sat), 250, 352, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_sun), 440, 352, paint); //X: start, Y: baseline
        } else {
            canvas.drawText(getResources().getString(R.string.multi_day_sun), 60, 107, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_mon), 250, 107, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_tue), 440, 107, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_wed), 640, 107, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_thu), 60, 352, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_fri), 250, 352, paint); //X: start, Y: baseline
            canvas.drawText(getResources().getString(R.string.multi_day_sat), 440, 352, paint); //X: start, Y: baseline
        }
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint); //X: start, Y: baseline

        if (dayOrder == 1) {
            buildSmallCirclePlanner(year1, day1, 60, 150, 210, 300);
            buildSmallCirclePlanner(year2, day2, 250, 150, 400, 300);
            buildSmallCirclePlanner(year3, day3, 440, 150, 590, 300);
            buildSmallCirclePlanner(year4, day4, 630, 150, 780, 300);

            buildSmallCirclePlanner(year5, day5, 60, 400, 210, 550);
            buildSmallCirclePlanner(year6, day6, 250, 400, 400, 550);
            buildSmallCirclePlanner(year7, day7, 440, 400, 590, 550);
        } else {
            // In Sunday-first order, day7 goes into the first cell and day1 to day6 each move one
            // cell to the right.
            buildSmallCirclePlanner(year1, day7, 60, 150, 210, 300);
            buildSmallCirclePlanner(year2, day1, 250, 150, 400, 300);
            buildSmallCirclePlanner(year3, day2, 440, 150, 590, 300);
            buildSmallCirclePlanner(year4, day3, 630, 150, 780, 300);

            buildSmallCirclePlanner(year5, day4, 60, 400, 210, 550);
            buildSmallCirclePlanner(year6, day5, 250, 400, 400, 550);
            buildSmallCirclePlanner(year7, day6, 440, 400, 590, 550);
        }

        // PdfDocument allows only one open page at a time, so this page must be finished before
        // the next startPage.
        document.finishPage(page);
    }

    private void buildSmallCirclePlanner(int year, int day, int xStart, int yStart, int xEnd, int yEnd) {
        // Each day cell is 150 x 150, so the dial's radius is 75 around this centre.
        int xCenter = (xStart + xEnd) / 2;
        int yCenter = (yStart + yEnd) / 2;
        // degrees covered by one time slot
        float angle = 0;
        // A full circle holds 24, 48, 144, 96 or 288 slots for timeType 1 to 5. Any other timeType
        // leaves angle at 0, so every wedge has zero sweep.
        switch (timeType) {
            case 1:
                angle = 15;
                break;
            case 2:
                angle = (float) 7.5;
                break;
            case 3:
                angle = (float) 2.5;
                break;
            case 4:
                angle = (float) 3.75;
                break;
            case 5:
                angle = (float) 1.25;
                break;
            default:
                break;
        }
        paint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF();
        oval.set(xStart, yStart, xEnd, yEnd);
        canvas.drawArc(oval, 0, 360, false, paint);

        // This is reloaded for each day, overwriting the shared count and list fields from the
        // previous dial.
        plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, year, day, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList_temp.size();
        plannerTimeList = new ArrayList<>();
        float degree = 0;
        for (int a = 0; a < count; a++) {
            toPosition = getToTime(a);
            // Entry a's toTime is overwritten with the end of its run, and the sweep covers
            // entries a to toPosition inclusive.
            plannerTimeList_temp.get(a).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
            if (checkSameText(a) != 1) {
                // Canvas angles run clockwise from 3 o'clock, so 270 is 12 o'clock. With timeType
                // 1, seq 7 and a run of 3, the wedge starts at 360 and sweeps 45 degrees.
                int x = plannerTimeList_temp.get(a).getSeq();
                setColor(plannerTimeList_temp.get(a).getColor());
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);

                //start angle, sweep angle
                canvas.drawArc(oval, 270 + ((x - 1) * angle), (toPosition + 1 - a) * angle, true, paint);

                // The fill is drawn only in colored mode, over the black outline.
                if (booleanCheckeds2[3]) { //colored setting
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    canvas.drawArc(oval, 270 + ((x - 1) * angle), (toPosition + 1 - a) * angle, true, paint);
                }

                // 1: label on the right half of the circle, 2: on the left half
                int text_position = 1;
                // Each threshold is half the slot count. Seq plus half the run length (integer
                // division) past that midpoint moves the label to the left half. For example, seq
                // 10 with toPosition - a = 5 gives 12, which stays on the right.
                switch (timeType) {
                    case 1:
                        if ((toPosition - a) / 2 + x > 12)
                            text_position = 2;
                        break;
                    case 2:
                        if ((toPosition - a) / 2 + x > 24)
                            text_position = 2;
                        break;
                    case 3:
                        if ((toPosition - a) / 2 + x > 72)
                            text_position = 2;
                        break;
                    case 4:
                        if ((toPosition - a) / 2 + x > 48)
                            text_position = 2;
                        break;
                    case 5:
                        if ((toPosition - a) / 2 + x > 144)
                            text_position = 2;
                        break;

                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) { //colored setting
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(7);
                // save/restore keeps this label's rotation from affecting later wedges and the
                // hour ring.
                canvas.save();
                float txtPosX;
                float txtPosY;
                if (text_position == 1) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    // The anchor sits 55% along the wedge (45% on the left half) at radius 72,
                    // just inside the radius-75 outline.
                    degree = (float) (270 + ((x - 1) * angle) + ((toPosition + 1 - a) * angle) / 100 * 55);
                    int radius = 72;
                    txtPosX = (float) (Math.cos(Math.toRadians(degree)) * radius);
                    txtPosY = (float) (Math.sin(Math.toRadians(degree)) * radius);
                    if (toPosition == a) {
                        // A run of one slot is turned one slot further than a longer run.
                        canvas.rotate((x + toPosition - a - 1) * angle - 90, xCenter + txtPosX, yCenter + txtPosY);
                    } else {
                        canvas.rotate((x + toPosition - a - 2) * angle - 90, xCenter + txtPosX, yCenter + txtPosY);
                    }
                } else {
                    paint.setTextAlign(Paint.Align.LEFT);
                    degree = (float) (270 + ((x - 1) * angle) + ((toPosition + 1 - a) * angle) / 100 * 45);
                    int radius = 72;
                    txtPosX = (float) (Math.cos(Math.toRadians(degree)) * radius);
                    txtPosY = (float) (Math.sin(Math.toRadians(degree)) * radius);
                    if (toPosition == a) {
                        canvas.rotate((x + toPosition - a) * angle - 270, xCenter + txtPosX, yCenter + txtPosY);
                    } else {
                        canvas.rotate((x + toPosition - a - 1) * angle - 270, xCenter + txtPosX, yCenter + txtPosY);
                    }
                }

                paint.setTextSize(6);
                canvas.drawText(plannerTimeList_temp.get(a).getPlanText(), xCenter + txtPosX, yCenter + txtPosY, paint);
                canvas.restore();
            }
        }

        //time cell
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(6);
        int radius = 80;
        // The hour ring always shows 24 labels 15 degrees apart, whatever timeType is. b = 6 lands
        // at 3 o'clock, b = 24 at the top, and radius 80 puts them just outside the dial.
        for (int b = 1; b <= 24; b++) {
            degree = (float) (b * 15 - 90);
            float txtPosX = (float) (Math.cos(Math.toRadians(degree)) * radius);
            // The 2-point offset lowers each baseline a little below the computed point.
            float txtPosY = (float) (Math.sin(Math.toRadians(degree)) * radius) + 2;
            canvas.drawText(b + "", xCenter + txtPosX, yCenter + txtPosY, paint);
        }
    }

    private String checkTextLength(String text, int numLettersPerLine) {
        // Text of exactly numLettersPerLine characters is still shortened. The result is always
        // numLettersPerLine long; for example, "Homework" with 6 gives "Home..". A limit below 2
        // makes substring throw.
        if (text.length() < numLettersPerLine) {
            return text;
        } else {
            String newText = text.substring(0, numLettersPerLine - 2) + "..";
            return newText;
        }
    }

}
