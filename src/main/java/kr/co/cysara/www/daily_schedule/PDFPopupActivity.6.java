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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PDFPopupActivity extends AppCompatActivity implements RewardedVideoAdListener {

    public List<PlannerTime> plannerTimeList;

    int colorText, colorBackground;

    Paint paint;

    int count;
    int plannerID;
    DataAdapter dbAdapter;
    Planner planner;
    Calendar calendar;

    int timeType = 1;
    int displayTimetype, displayTimetype2;

    int pdfCount;
    int pdfTitleFontSize;
    int pdfHeaderFontSize;
    int pdfTimeFontSize;
    int pdfItemFontSize;
    int pdfMemoFontsize;
    int pdfDateFontsize;

    Boolean[] booleanCheckeds2;

    PdfDocument document;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;

    Canvas canvas;

    Typeface mfont;


    private void buildDayPdfPageType1(int i) {
        plannerTimeList = dbAdapter.getPlannerTimeList(plannerID, i, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList.size();

        // This is a 600 x 840 page with pdfCount as its page number.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // The watermark goes on first so the table is drawn over it.
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // booleanCheckeds2 switches parts on: [1] the title, [2] the date line and [3] the row
        // colors.
        if (booleanCheckeds2[2]) {
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int today = calendar.get(Calendar.DAY_OF_WEEK);
            int targetDay = 0;
            String targetSTR = "";
            // i runs Monday=1 to Sunday=7, while Calendar.DAY_OF_WEEK counts Sunday=1 to
            // Saturday=7, so each day is shifted by one and Sunday wraps to 1.
            switch (i) {
                case 1:
                    targetSTR = getResources().getString(R.string.multi_day_mon);
                    targetDay = 2;
                    break;
                case 2:
                    targetSTR = getResources().getString(R.string.multi_day_tue);
                    targetDay = 3;
                    break;
                case 3:
                    targetSTR = getResources().getString(R.string.multi_day_wed);
                    targetDay = 4;
                    break;
                case 4:
                    targetSTR = getResources().getString(R.string.multi_day_thu);
                    targetDay = 5;
                    break;
                case 5:
                    targetSTR = getResources().getString(R.string.multi_day_fri);
                    targetDay = 6;
                    break;
                case 6:
                    targetSTR = getResources().getString(R.string.multi_day_sat);
                    targetDay = 7;
                    break;
                case 7:
                    targetSTR = getResources().getString(R.string.multi_day_sun);
                    targetDay = 1;
                    break;
            }

            // Moves forward to the next date on that weekday, or keeps today if it already
            // matches. For example, on a Thursday (5) with a Monday target (2), it adds 7 - 5 + 2
            // = 4 days.
            if (today < targetDay) {
                calendar.add(Calendar.DATE, targetDay - today);
            } else if (today > targetDay) {
                calendar.add(Calendar.DATE, 7 - today + targetDay);
            }

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy. MM. dd");
            String dateString = dateFormat.format(calendar.getTime());

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + dateString + ", " + targetSTR, 570f, 30f, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150f, 100f, 450f, 100f, paint);
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300f, 85f, paint);
        }

        // The grey header band spans y=120 to 150. Its border lines are drawn afterwards so the
        // fill does not cover them.
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        Rect rect = new Rect(50, 120, 550, 150);
        canvas.drawRect(rect, paint);

        paint.setColor(Color.BLACK);
        canvas.drawLine(50f, 120f, 550f, 120f, paint);
        canvas.drawLine(50f, 150f, 550f, 150f, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);
        // The labels are centred over the columns: time 50–130, plan 130–310, memo 310–490 and
        // done 490–550.
        canvas.drawText(getResources().getString(R.string.multi_time), 90f, 140f, paint);
        canvas.drawText(getResources().getString(R.string.multi_planText), 220f, 140f, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo), 400f, 140f, paint);
        canvas.drawText(getResources().getString(R.string.multi_done), 520f, 140f, paint);

        // Rows share the 630-unit band from y=150 to y=780, where the vertical column lines end;
        // for example, 24 rows give 26.25 each. With zero rows the loop never runs.
        float oneHeight = (float) 630 / count;

        paint.setTextSize(pdfItemFontSize);
        String string1 = null;
        String string2 = null;
        for (int k = 1; k <= count; k++) {
            // This rewrites the from/to times of the list entries in place through add12hour,
            // before any time text is drawn. Which seq values are affected depends on timeType.
            if (displayTimetype == 2) {
                int num = timeType;
                // cases fall through on purpose: each time type also applies the checks of the later ones
                switch (num) {
                    case 1:
                        if (plannerTimeList.get(k - 1).getSeq() == 13) {
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        } else if ((plannerTimeList.get(k - 1).getSeq() > 13) && (plannerTimeList.get(k - 1).getSeq() < 25)) {
                            plannerTimeList.get(k - 1).setFromTime(add12hour(plannerTimeList.get(k - 1).getFromTime()));
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        }
                    case 2:
                        if (plannerTimeList.get(k - 1).getSeq() == 26) {
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        } else if ((plannerTimeList.get(k - 1).getSeq() > 26) && (plannerTimeList.get(k - 1).getSeq() < 49)) {
                            plannerTimeList.get(k - 1).setFromTime(add12hour(plannerTimeList.get(k - 1).getFromTime()));
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        }
                    case 3:
                        if (plannerTimeList.get(k - 1).getSeq() == 78)
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        if ((plannerTimeList.get(k - 1).getSeq() > 78) && (plannerTimeList.get(k - 1).getSeq() < 145)) {
                            plannerTimeList.get(k - 1).setFromTime(add12hour(plannerTimeList.get(k - 1).getFromTime()));
                            plannerTimeList.get(k - 1).setToTime(add12hour(plannerTimeList.get(k - 1).getToTime()));
                        }
                }
            }
            paint.setTextAlign(Paint.Align.CENTER);

            paint.setColor(Color.BLACK);
            // Refreshes colorText and colorBackground from this row's color before they are read.
            setColor(plannerTimeList.get(k - 1).getColor());
            if (booleanCheckeds2[3]) {
                paint.setColor(colorText);
            } else {
                paint.setColor(Color.BLACK);
            }

            if (timeType != 3) {
                paint.setTextSize(pdfTimeFontSize);

                paint.setColor(Color.BLACK);
                canvas.drawLine(50f, k * oneHeight + 150f, 130f, k * oneHeight + 150f, paint);
                if (displayTimetype2 == 1) {
                    // The label is centred on the row, and +4 moves the baseline down so the text
                    // sits mid-row.
                    canvas.drawText(plannerTimeList.get(k - 1).getFromTime() + " ~ " + plannerTimeList.get(k - 1).getToTime(), 90f, k * oneHeight + 150f - oneHeight / 2 + 4, paint);
                } else {
                    canvas.drawText(plannerTimeList.get(k - 1).getFromTime(), 90f, k * oneHeight + 150f - oneHeight / 2 + 4, paint);
                }
            } else {
                paint.setTextSize(pdfTimeFontSize);
                paint.setColor(Color.BLACK);
                // For timeType 3 a time label covers three rows. It is drawn on every third seq
                // and spans from the row two above through this one, or from the first row when k
                // < 3.
                if (plannerTimeList.get(k - 1).getSeq() % 3 == 0) {
                    canvas.drawLine(50f, k * oneHeight + 150f, 130f, k * oneHeight + 150f, paint);
                    if (k < 3) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(k - 1).getToTime(), 90f, k * oneHeight + 150f - oneHeight + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(0).getFromTime(), 90f, k * oneHeight + 150f - oneHeight + 2, paint);
                        }
                    } else {
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(k - 3).getFromTime() + " ~ " + plannerTimeList.get(k - 1).getToTime(), 90f, k * oneHeight + 150f - oneHeight + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(k - 3).getFromTime(), 90f, k * oneHeight + 150f - oneHeight + 2, paint);
                        }
                    }
                } else {
                    // A final group of fewer than three rows still gets its closing line and
                    // label.
                    if (k == count) {
                        canvas.drawLine(50f, k * oneHeight + 150f, 130f, k * oneHeight + 150f, paint);
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(k - 3).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90f, k * oneHeight + 150f - oneHeight + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(k - 3).getFromTime(), 90f, k * oneHeight + 150f - oneHeight + 2, paint);
                        }
                    }
                }
            }

            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            if (plannerTimeList.get(k - 1).getPlanText() != null) {
                int sameCount = sameTextCount(k - 1, plannerTimeList);

                setColor(plannerTimeList.get(k - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    if (k == 1) {
                        // The background is filled only on the first row of a run and reaches
                        // sameCount rows further down. Later rows of the same text draw no fill of
                        // their own.
                        RectF border = new RectF(130, (k - 1) * oneHeight + 150f, 550, (k + sameCount) * oneHeight + 150f);
                        canvas.drawRect(border, paint);
                    } else if (!plannerTimeList.get(k - 1).getPlanText().equals(plannerTimeList.get(k - 2).getPlanText())) {
                        RectF border = new RectF(130, (k - 1) * oneHeight + 150f, 550, (k + sameCount) * oneHeight + 150f);
                        canvas.drawRect(border, paint);
                    }
                }

                paint.setColor(Color.BLACK);
                // The row separator is skipped while the next row has the same text, so a run
                // reads as one merged cell. The last row always gets a bottom line.
                if (k < count) {
                    if (!plannerTimeList.get(k - 1).getPlanText().equals(plannerTimeList.get(k).getPlanText())) {
                        canvas.drawLine(130f, k * oneHeight + 150f, 550f, k * oneHeight + 150f, paint);
                    }
                }
                if (k == count) {
                    canvas.drawLine(130f, k * oneHeight + 150f, 550f, k * oneHeight + 150f, paint);
                }
                // FILL_AND_STROKE also outlines the glyphs, so the text comes out heavier than
                // plain FILL.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }
                // A single-row cell uses a font one size smaller than a merged run.
                if (sameCount == 0) {
                    paint.setTextSize(pdfItemFontSize - 1);
                } else {
                    paint.setTextSize(pdfItemFontSize);
                }
                if (k == 1) {
                    if (sameCount == 0) {
                        // The baseline sits in the middle of the whole run, from (k-1) to
                        // (k+sameCount) rows. For example, with oneHeight 26.25, k=1 and
                        // sameCount=0 it is 150 + 26.25 - 13.125 + 1 = 164.125.
                        canvas.drawText(plannerTimeList.get(k - 1).getPlanText(), 140f, k * oneHeight + 150f + (oneHeight / 2) * sameCount - oneHeight / 2 + 1, paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(k - 1).getPlanText(), 140f, k * oneHeight + 150f + (oneHeight / 2) * sameCount - oneHeight / 2 + 2, paint);
                    }
                } else {
                    if (!plannerTimeList.get(k - 1).getPlanText().equals(plannerTimeList.get(k - 2).getPlanText())) {
                        if (sameCount == 0) {
                            canvas.drawText(plannerTimeList.get(k - 1).getPlanText(), 140f, k * oneHeight + 150f + (oneHeight / 2) * sameCount - oneHeight / 2 + 1, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(k - 1).getPlanText(), 140f, k * oneHeight + 150f + (oneHeight / 2) * sameCount - oneHeight / 2 + 2, paint);
                        }
                    }
                }

                if (sameCount == 0) {
                    paint.setTextSize(pdfMemoFontsize - 1);
                } else {
                    paint.setTextSize(pdfMemoFontsize);
                }

                int num2;
                if (timeType == 3) {
                    num2 = 8;
                } else {
                    num2 = 9;
                }
                // long remarks are split over two lines
                int length = plannerTimeList.get(k - 1).getRemark().length();
                // The split point shrinks by two characters per font size step above num2. For
                // example, with memo size 10 and num2 9, a remark over 24 characters is split
                // after 23 characters.
                if (length > 26 - (pdfMemoFontsize - num2) * 2) {
                    string1 = plannerTimeList.get(k - 1).getRemark().substring(0, 25 - (pdfMemoFontsize - num2) * 2);
                    string2 = plannerTimeList.get(k - 1).getRemark().substring(25 - (pdfMemoFontsize - num2) * 2, length);
                }
                if (k == 1) {
                    if (length > 26 - (pdfMemoFontsize - num2) * 2) {
                        canvas.drawText(string1, 320f, k * oneHeight + 144f + (oneHeight / 2) * sameCount - oneHeight / 2 + 2, paint);
                        canvas.drawText(string2, 320f, k * oneHeight + 158f + (oneHeight / 2) * sameCount - oneHeight / 2 + 2, paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(k - 1).getRemark(), 320f, k * oneHeight + 150f + (oneHeight / 2) * sameCount - oneHeight / 2 + 2, paint);
                    }
                } else {
                    // The memo is drawn only where it differs from the row above, so repeats in a
                    // run stay blank.
                    if (!plannerTimeList.get(k - 1).getRemark().equals(plannerTimeList.get(k - 2).getRemark())) {
                        if (length > 26 - (pdfMemoFontsize - num2) * 2) {
                            canvas.drawText(string1, 320f, k * oneHeight + 146f + (oneHeight / 2) * sameCount - oneHeight / 2 + 2, paint);
                            canvas.drawText(string2, 320f, k * oneHeight + 158f + (oneHeight / 2) * sameCount - oneHeight / 2 + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(k - 1).getRemark(), 320f, k * oneHeight + 150f + (oneHeight / 2) * sameCount - oneHeight / 2 + 2, paint);
                        }
                    }
                }
            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(130f, k * oneHeight + 150f, 550f, k * oneHeight + 150f, paint);
            }
        }

        // The column lines come last so they sit on top of the row fills.
        paint.setColor(Color.BLACK);
        canvas.drawLine(50f, 120f, 50f, 780f, paint);
        canvas.drawLine(130f, 120f, 130f, 780f, paint);
        canvas.drawLine(310f, 120f, 310f, 780f, paint);
        canvas.drawLine(490f, 120f, 490f, 780f, paint);
        canvas.drawLine(550f, 120f, 550f, 780f, paint);

        // The page must be finished before the document can start the next one.
        document.finishPage(page);
    }

}
