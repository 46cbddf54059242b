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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PDFActivity extends AppCompatActivity {

    DataAdapter dbAdapter;

    int plannerID;
    Planner planner;
    public List<PlannerTime> plannerTimeList;

    int timeType = 1;
    int displayTimetype;
    int displayTimetype2;
    int colorText;
    int colorBackground;
    int count;


    int pdfTitleFontSize;
    int pdfHeaderFontSize;
    int pdfItemFontSize;
    int pdfTimeFontSize;
    int pdfDateFontsize;
    int pdfMemoFontsize;


    Paint paint;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    PdfDocument document;
    Canvas canvas;

    Boolean[] booleanCheckeds2;

    int pdfCount;


    Calendar calendar;
    Typeface mfont;


    private void buildDayPdfPageType2(int whichWeek) {

        plannerTimeList = dbAdapter.getPlannerTimeList(plannerID, whichWeek, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList.size();

        // The page is 600 x 840 PostScript points, and pdfCount is used as its page number.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();

        page = document.startPage(pageInfo);

        canvas = page.getCanvas();


        // The watermark is drawn first so everything after paints over it.
        printWatermark();//워터마크 인쇄


        // paint is shared across pages and the previous call leaves it in STROKE style. All of its
        // state is reset here before any text is drawn.
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);


        if (booleanCheckeds2[2]) {
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int day = calendar.get(Calendar.DAY_OF_WEEK); //일요일은 1, 월요일은 2 ...
            int dday = 0;
            String whichDay = "";
            // whichWeek runs 1 for Monday through 7 for Sunday. Any other value leaves the label
            // empty and dday 0.
            switch (whichWeek) {
                case 1:
                    whichDay = getResources().getString(R.string.multi_day_mon);
                    dday = Calendar.MONDAY;
                    break;
                case 2:
                    whichDay = getResources().getString(R.string.multi_day_tue);
                    dday = Calendar.TUESDAY;
                    break;
                case 3:
                    whichDay = getResources().getString(R.string.multi_day_wed);
                    dday = Calendar.WEDNESDAY;
                    break;
                case 4:
                    whichDay = getResources().getString(R.string.multi_day_thu);
                    dday = Calendar.THURSDAY;
                    break;
                case 5:
                    whichDay = getResources().getString(R.string.multi_day_fri);
                    dday = Calendar.FRIDAY;
                    break;
                case 6:
                    whichDay = getResources().getString(R.string.multi_day_sat);
                    dday = Calendar.SATURDAY;
                    break;
                case 7:
                    whichDay = getResources().getString(R.string.multi_day_sun);
                    dday = Calendar.SUNDAY;
                    break;
            }

            // Later weekdays this week are reached directly. Earlier ones move to next week: from
            // Wednesday (4) to Monday (2) adds 7 - 4 + 2 = 5 days. If the weekday is today,
            // today's date is printed.
            if (day < dday) { //계산하는 요일의 수가 현재의 요일보다 크면,
                calendar.add(Calendar.DAY_OF_MONTH, dday - day);
            } else if (day > dday) { //계산하는 요일의 수가 현재의 요일보다 작으면, 다음 주의 해당 요일로 이동
                calendar.add(Calendar.DATE, 7 - day + dday);
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MM. dd");
            String this_date = sdf.format(calendar.getTime());

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + this_date + ", " + whichDay, 570, 30, paint);
        }


        // Restores centered text after the right-aligned date.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);

        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        //타이틀
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        Rect rect = new Rect(50, 120, 550, 150);
        canvas.drawRect(rect, paint);

        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 120, 550, 120, paint); //가로선
        canvas.drawLine(50, 150, 550, 150, paint); //가로선
        paint.setTextSize(pdfHeaderFontSize);

        paint.setColor(Color.WHITE);
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_planText), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_done), 520, 140, paint);

        // The body spans y 150 to 600, so each row gets 450 / count points; the float cast keeps
        // fractions (24 rows give 18.75, not 18). With no rows the loop below never runs.
        float height_tmp = 450 / (float) count;

        //본문출력
        paint.setTextSize(pdfItemFontSize);
        paint.setColor(Color.BLACK);

        for (int i = 1; i <= count; i++) {

            // Rows in the later part of each seq range are passed through add12hour. The row at
            // the boundary seq gets only its end time changed. The entries are changed in place,
            // which stays limited to this page only because the list is fetched again at the start
            // of each call.
            if (displayTimetype == 2) {
                switch (timeType) {
                    case 1:
                        if (plannerTimeList.get(i - 1).getSeq() == 13) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else if (plannerTimeList.get(i - 1).getSeq() > 13 && plannerTimeList.get(i - 1).getSeq() < 25) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                    case 2:
                        if (plannerTimeList.get(i - 1).getSeq() == 26) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else if (plannerTimeList.get(i - 1).getSeq() > 26 && plannerTimeList.get(i - 1).getSeq() < 49) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                    case 3:
                        if (plannerTimeList.get(i - 1).getSeq() == 78) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else if (plannerTimeList.get(i - 1).getSeq() > 78 && plannerTimeList.get(i - 1).getSeq() < 145) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                    case 4:
                        if (plannerTimeList.get(i - 1).getSeq() == 52) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else if (plannerTimeList.get(i - 1).getSeq() > 52 && plannerTimeList.get(i - 1).getSeq() < 97) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                    case 5:
                        if (plannerTimeList.get(i - 1).getSeq() == 156) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else if (plannerTimeList.get(i - 1).getSeq() > 156 && plannerTimeList.get(i - 1).getSeq() < 289) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                }
            }


            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.BLACK);


            // setColor is called with the row's color before colorText or colorBackground is read.
            setColor(plannerTimeList.get(i - 1).getColor());
            if (booleanCheckeds2[3]) {
                paint.setColor(colorText); //설정에서 시간컬러.
            } else {
                paint.setColor(Color.BLACK);
            }

            paint.setTextSize(pdfTimeFontSize);
            if (timeType == 1 || timeType == 2) {
                paint.setColor(Color.BLACK);
                canvas.drawLine(50, 150 + height_tmp * i, 130, 150 + height_tmp * i, paint);
                // displayTimetype2 == 1 prints a "from ~ to" range; otherwise only the start time
                // is printed.
                if (displayTimetype2 == 1)
                    canvas.drawText(plannerTimeList.get(i - 1).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + height_tmp * i - height_tmp / 2 + 4, paint);
                else
                    canvas.drawText(plannerTimeList.get(i - 1).getFromTime(), 90, 150 + height_tmp * i - height_tmp / 2 + 4, paint);
            } else if (timeType == 3) {
                paint.setColor(Color.BLACK);
                // In this time type only every third seq closes a group. The label covers that row
                // and the two before it.
                if (plannerTimeList.get(i - 1).getSeq() % 3 == 0) {
                    canvas.drawLine(50, 150 + height_tmp * i, 130, 150 + height_tmp * i, paint);
                    // Rows before the third have no full group behind them, so the label starts at
                    // the first row instead of at index i - 3.
                    if (i < 3) {
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + height_tmp * i - height_tmp + 2, paint);
                        else
                            canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + height_tmp * i - height_tmp + 2, paint);
                    } else {
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList.get(i - 3).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + height_tmp * i - height_tmp + 2, paint);
                        else
                            canvas.drawText(plannerTimeList.get(i - 3).getFromTime(), 90, 150 + height_tmp * i - height_tmp + 2, paint);
                    }
                } else if (i == count) {
                    canvas.drawLine(50, 150 + height_tmp * i, 130, 150 + height_tmp * i, paint);
                    // The last group may be shorter than 3 rows, so its label starts count % 3
                    // rows back. For example, with 8 rows tempCount is 1, so the label runs from
                    // row 7 to row 8. The value is clamped at 0 so the index never passes the
                    // current row.
                    int tempCount = (count) % 3 - 1;
                    if (tempCount < 0)
                        tempCount = 0;

                    if (displayTimetype2 == 1)
                        canvas.drawText(plannerTimeList.get(i - tempCount - 1).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, 150 + height_tmp * i + 2, paint);
                    else
                        canvas.drawText(plannerTimeList.get(i - tempCount - 1).getFromTime(), 90, 150 + height_tmp * i + 2, paint);
                }

            } else if (timeType == 4) {
                paint.setColor(Color.BLACK);
                if (plannerTimeList.get(i - 1).getSeq() % 2 == 0) {
                    canvas.drawLine(50, 150 + height_tmp * i, 130, 150 + height_tmp * i, paint);
                    if (i < 2) {
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + height_tmp * i - height_tmp + 3, paint);
                        else
                            canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + height_tmp * i - height_tmp + 3, paint);
                    } else {
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList.get(i - 2).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + height_tmp * i - height_tmp + 3, paint);
                        else
                            canvas.drawText(plannerTimeList.get(i - 2).getFromTime(), 90, 150 + height_tmp * i - height_tmp + 3, paint);
                    }
                } else if (i == count) {
                    canvas.drawLine(50, 150 + height_tmp * i, 130, 150 + height_tmp * i, paint);
                    // Same tail handling as the three-row case, for groups of 2.
                    int tempCount = (count) % 2 - 1;
                    if (tempCount < 0)
                        tempCount = 0;

                    if (displayTimetype2 == 1)
                        canvas.drawText(plannerTimeList.get(i - tempCount - 1).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, 150 + height_tmp * i + 3, paint);
                    else
                        canvas.drawText(plannerTimeList.get(i - tempCount - 1).getFromTime(), 90, 150 + height_tmp * i + 3, paint);
                }

            } else if (timeType == 5) {
                paint.setColor(Color.BLACK);
                if (plannerTimeList.get(i - 1).getSeq() % 6 == 0) {
                    canvas.drawLine(50, 150 + height_tmp * i, 130, 150 + height_tmp * i, paint);
                    if (i < 6) {
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + height_tmp * i - height_tmp * 2 + 2, paint);
                        else
                            canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + height_tmp * i - height_tmp * 2 + 2, paint);
                    } else {
                        if (displayTimetype2 == 1)
                            canvas.drawText(plannerTimeList.get(i - 6).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + height_tmp * i - height_tmp * 2 + 2, paint);
                        else
                            canvas.drawText(plannerTimeList.get(i - 6).getFromTime(), 90, 150 + height_tmp * i - height_tmp * 2 + 2, paint);
                    }
                } else if (i == count) {
                    canvas.drawLine(50, 150 + height_tmp * i, 130, 150 + height_tmp * i, paint);
                    // Same tail handling as the three-row case, for groups of 6.
                    int tempCount = (count) % 6 - 1;
                    if (tempCount < 0)
                        tempCount = 0;

                    if (displayTimetype2 == 1)
                        canvas.drawText(plannerTimeList.get(i - tempCount - 1).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, 150 + height_tmp * i - height_tmp + 2, paint);
                    else
                        canvas.drawText(plannerTimeList.get(i - tempCount - 1).getFromTime(), 90, 150 + height_tmp * i - height_tmp + 2, paint);
                }

            }
            // The time label changed size and alignment, so both are reset before the plan text.
            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            if (plannerTimeList.get(i - 1).getPlanText() != null) {


                int count_sameText = 0;
                count_sameText = sameTextCount(i - 1, plannerTimeList);

                setColor(plannerTimeList.get(i - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    if (i == 1) {
                        RectF rect2 = new RectF(130, 150 + (i - 1) * height_tmp, 550, 150 + (i + count_sameText) * height_tmp);
                        canvas.drawRect(rect2, paint);
                    } else {
                        // The background is drawn once, at the first row of a run with identical
                        // plan text. It spans that row plus count_sameText rows, so the run reads
                        // as one block.
                        if (!plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i - 2).getPlanText())) {
                            RectF rect2 = new RectF(130, 150 + (i - 1) * height_tmp, 550, 150 + (i + count_sameText) * height_tmp);
                            canvas.drawRect(rect2, paint);
                        }
                    }

                }


                paint.setColor(Color.BLACK);
                if (i < count) {
                    // The row divider is left out while the next row has the same text, which
                    // merges the run visually. The last row always gets a closing line below.
                    if (!plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i).getPlanText())) {
                        canvas.drawLine(130, 150 + height_tmp * i, 550, 150 + height_tmp * i, paint);
                    }
                }
                if (i == count) {
                    canvas.drawLine(130, 150 + height_tmp * i, 550, 150 + height_tmp * i, paint);
                }


                // Text uses FILL_AND_STROKE, which draws slightly heavier glyphs than FILL.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText); //설정에서 플랜컬러.
                } else {
                    paint.setColor(Color.BLACK);
                }
                // Row 1 has no previous row, so an empty string is passed as the previous text.
                if (i == 1)
                    drawTextPaint(i, 0, 0, 180, height_tmp, count_sameText, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), "");
                else
                    drawTextPaint(i, 0, 0, 180, height_tmp, count_sameText, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), plannerTimeList.get(i - 2).getPlanText());

                if (i == 1)
                    drawTextPaint(i, 0, 1, 180, height_tmp, count_sameText, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), "");
                else
                    drawTextPaint(i, 0, 1, 180, height_tmp, count_sameText, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), plannerTimeList.get(i - 2).getRemark());


            } else {
                // Rows without plan text get only their divider, with no fill, text or memo.
                paint.setColor(Color.BLACK);
                canvas.drawLine(130, 150 + height_tmp * i, 550, 150 + height_tmp * i, paint);
            }
        }
        paint.setColor(Color.BLACK);

        // The column lines are drawn after all rows, so the row fills cannot paint over them. They
        // run from the header top (120) to the body bottom (150 + 450).
        canvas.drawLine(50, 120, 50, 600, paint); //시간부분 세로곂치는 선1
        canvas.drawLine(130, 120, 130, 600, paint); //시간부분 세로곂치는 선2
        canvas.drawLine(310, 120, 310, 600, paint);
        canvas.drawLine(490, 120, 490, 600, paint);
        canvas.drawLine(550, 120, 550, 600, paint);

        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 60, 640, paint);
        paint.setColor(Color.BLACK);

        // STROKE draws the memo box as an outline only. The next page resets this to FILL.
        paint.setStyle(Paint.Style.STROKE);
        rect = new Rect(50, 650, 550, 780);
        canvas.drawRect(rect, paint);

        // The page must be finished before the document can start another page.
        document.finishPage(page);
    }
}
