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

/**
 * Page-drawing methods share document, page, canvas and paint through fields, so paint state
 * carries over between steps and must be reset where it matters.
 */
public class PDFActivity extends AppCompatActivity {
    DataAdapter dbAdapter;
    public List<PlannerTime> plannerTimeList;
    Planner planner;
    int plannerID;
    int pdfCount;
    int pdfTitleFontSize;
    int pdfDateFontsize;
    int pdfHeaderFontSize;
    int pdfTimeFontSize;
    int pdfItemFontSize;
    int pdfMemoFontsize;

    Boolean[] booleanCheckeds2;

    Calendar calendar;

    int count;

    Typeface mfont;

    PdfDocument document;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    Canvas canvas;
    Paint paint;

    int timeType =1;
    int displayTimetype;
    int displayTimetype2;
    int colorBackground;
    int colorText;


    private void buildDayPdfPageType1(int i) {

        plannerTimeList = dbAdapter.getPlannerTimeList(plannerID, i, planner.getFromTime(), planner.getToTime());
        count = plannerTimeList.size();
        // The page is 600 x 840 PostScript points, and all coordinates below assume this size.
        // pdfCount is the page number.
        pageInfo = new PdfDocument.PageInfo.Builder(600,840,pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        // The watermark is drawn first so later content paints over it.
        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // booleanCheckeds2[2] gates the date line; booleanCheckeds2[1] gates the planner name.
        if ( booleanCheckeds2[2] ) {

            String title = "";

            calendar = Calendar.getInstance();
            Date date = new Date();
            calendar.setTime(date);
            int day2 = calendar.get(Calendar.DAY_OF_WEEK);

            String dispDay = "";
            int compareDay = 0;
            // i is expected in 1..7; any other value leaves dispDay empty and compareDay at 0.
            switch (i) {
                case 1:
                    dispDay = getResources().getString(R.string.multi_day_mon);
                    compareDay = Calendar.MONDAY;
                    break;
                case 2:
                    dispDay = getResources().getString(R.string.multi_day_tue);
                    compareDay = Calendar.TUESDAY;
                    break;
                case 3:
                    dispDay = getResources().getString(R.string.multi_day_wed);
                    compareDay = Calendar.WEDNESDAY;
                    break;
                case 4:
                    dispDay = getResources().getString(R.string.multi_day_thu);
                    compareDay = Calendar.THURSDAY;
                    break;
                case 5:
                    dispDay = getResources().getString(R.string.multi_day_fri);
                    compareDay = Calendar.FRIDAY;
                    break;
                case 6:
                    dispDay = getResources().getString(R.string.multi_day_sat);
                    compareDay = Calendar.SATURDAY;
                    break;
                case 7:
                    dispDay = getResources().getString(R.string.multi_day_sun);
                    compareDay = Calendar.SUNDAY;
                    break;
            }

            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, while i maps 1..7 to
            // Monday..Sunday. The date is today when the weekday matches, otherwise the next such
            // weekday: on a Friday (6), Monday (2) adds 7 - 6 + 2 = 3 days.
            if ( day2 < compareDay ) {
                int dayIncrease = compareDay - day2;
                calendar.add(Calendar.DATE, dayIncrease);
            } else if ( day2 > compareDay ) {
                int dayDecrease = 7 - day2 + compareDay;
                calendar.add(Calendar.DATE, dayDecrease);
            }

            // The formatter uses the default locale.
            SimpleDateFormat format = new SimpleDateFormat("yyyy. MM. dd");
            title = format.format(calendar.getTime());

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);

            canvas.drawText("Date : " + title + ", " + dispDay, 570, 30, paint);
        }

        // The date was drawn right-aligned, and the title needs center alignment again.
        paint.setTextAlign(Paint.Align.CENTER);

        canvas.drawLine(150, 100, 450, 100, paint);


        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        // 구분선 그리기
        paint.setColor(Color.GRAY);

        paint.setStyle(Paint.Style.FILL);
        // The gray header band spans y 120..150, with white labels centered on each column: 90 =
        // (50+130)/2, 220 = (130+310)/2, 400 = (310+490)/2, 520 = (490+550)/2.
        Rect rect = new Rect(50, 120, 550, 150);
        canvas.drawRect(rect, paint);

        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);

        paint.setTextSize(pdfHeaderFontSize);

        paint.setColor(Color.WHITE);
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_planText), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_done), 520, 140, paint);

        // The body runs from y 150 to the bottom border at 780, so each slot gets 630 / count; 24
        // slots give 26.25 each. With count 0 this is Infinity, but the loop below then draws no
        // rows.
        float gap_height = 630 / (float) count;

        int countSimilarItem = 0;

        paint.setTextSize(pdfItemFontSize);

        for ( int j = 1; j <= count ; j++) {

            // With displayTimetype 2, rows from a per-timeType seq threshold onward are rewritten
            // through add12hour. At the threshold only the to-time changes; after it both ends
            // change. The writes land in the plannerTimeList items, which are fetched again at the
            // top of each call.
            if ( displayTimetype == 2) {
                switch ( this.timeType ) {
                    case 1:
                        if ( plannerTimeList.get(j-1).getSeq() == 13 ) {
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        } else if ( plannerTimeList.get(j-1).getSeq() > 13 && plannerTimeList.get(j-1).getSeq() < 25 ) {
                            plannerTimeList.get(j-1).setFromTime(add12hour(plannerTimeList.get(j-1).getFromTime()));
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        }
                        break;
                    case 2:
                        if ( plannerTimeList.get(j-1).getSeq() == 26 ) {
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        } else if ( plannerTimeList.get(j-1).getSeq() > 26 && plannerTimeList.get(j-1).getSeq() < 49 ) {
                            plannerTimeList.get(j-1).setFromTime(add12hour(plannerTimeList.get(j-1).getFromTime()));
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        }
                        break;
                    case 3:
                        if ( plannerTimeList.get(j-1).getSeq() == 78 ) {
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        } else if ( plannerTimeList.get(j-1).getSeq() > 78 && plannerTimeList.get(j-1).getSeq() < 145 ) {
                            plannerTimeList.get(j-1).setFromTime(add12hour(plannerTimeList.get(j-1).getFromTime()));
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        }
                        break;
                    case 4:
                        if ( plannerTimeList.get(j-1).getSeq() == 52 ) {
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        } else if ( plannerTimeList.get(j-1).getSeq() > 52 && plannerTimeList.get(j-1).getSeq() < 97 ) {
                            plannerTimeList.get(j-1).setFromTime(add12hour(plannerTimeList.get(j-1).getFromTime()));
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        }
                        break;
                    case 5:
                        if ( plannerTimeList.get(j-1).getSeq() == 156 ) {
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        } else if ( plannerTimeList.get(j-1).getSeq() > 156 && plannerTimeList.get(j-1).getSeq() < 289 ) {
                            plannerTimeList.get(j-1).setFromTime(add12hour(plannerTimeList.get(j-1).getFromTime()));
                            plannerTimeList.get(j-1).setToTime(add12hour(plannerTimeList.get(j-1).getToTime()));
                        }
                        break;
                }
            }

            // Alignment is reset on each row because the item text below switches it to LEFT.
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.BLACK);
            setColor( plannerTimeList.get(j-1).getColor());

            // When booleanCheckeds2[3] is set, colorText and colorBackground replace black for
            // items.
            if ( booleanCheckeds2[3]) {
                paint.setColor ( colorText );
            } else {
                paint.setColor(Color.BLACK);
            }

            // Time labels are drawn in black whatever the item colors are.
            switch ( this.timeType ) {
                case 1:
                case 2:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor ( Color.BLACK );
                    canvas.drawLine(50, 150 + j * gap_height, 130, 150 + j * gap_height, paint);
                    if ( displayTimetype2 == 1 ) {
                        canvas.drawText(plannerTimeList.get(j - 1).getFromTime() + " ~ " + plannerTimeList.get(j - 1).getToTime(), 90, 150 + j * gap_height - gap_height / 2 + 4, paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(j - 1).getFromTime(), 90, 150 + j * gap_height - gap_height / 2 + 4, paint);
                    }
                    break;
                case 3:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor ( Color.BLACK );
                    // Slots are grouped in threes by seq. The separator and one label are drawn
                    // only on the row that closes a group, and the label spans from two rows back
                    // to this row. When j < 3 the group began before the first listed row, so row
                    // 0 supplies the start time.
                    if ( plannerTimeList.get(j -1 ).getSeq() % 3 == 0 ) {
                        canvas.drawLine(50, 150 + j * gap_height, 130, 150 + j * gap_height, paint);
                        if ( j < 3 ) {
                            if ( displayTimetype2 == 1 ) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(j - 1).getToTime(), 90, 150 + j * gap_height - gap_height * 1 + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + j * gap_height - gap_height * 1 + 2, paint);
                            }
                        } else {
                            if ( displayTimetype2 == 1 ) {
                                canvas.drawText(plannerTimeList.get(j - 2 - 1).getFromTime() + " ~ " + plannerTimeList.get(j - 1).getToTime(), 90, 150 + j * gap_height - gap_height * 1 + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(j - 2 - 1).getFromTime(), 90, 150 + j * gap_height - gap_height * 1 + 2, paint);
                            }
                        }
                    } else if ( j == count ) {
                        canvas.drawLine(50, 150 + j * gap_height, 130, 150+ j * gap_height, paint);
                        int temp = count % 3;
                        temp = temp - 1;
                        if ( temp < 0 ) temp = 0;
                        if ( displayTimetype2 == 1 ) {
                            canvas.drawText(plannerTimeList.get(j - 1 - temp ).getFromTime() + " ~ " + plannerTimeList.get(count -1 ).getToTime() , 90 , 150 + j * gap_height + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(j - 1 - temp ).getFromTime(), 90, 150 + j * gap_height + 2, paint);
                        }
                    }
                    break;
                case 4:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor ( Color.BLACK );
                    // This is the three-slot scheme applied to pairs; a first row that closes a
                    // pair uses row 0 as its start.
                    if ( plannerTimeList.get(j -1 ).getSeq() % 2 == 0 ) {
                        canvas.drawLine(50, 150 + j * gap_height, 130, 150 + j * gap_height, paint);
                        if ( j < 2 ) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(j - 1).getToTime(), 90, 150 + j * gap_height - gap_height / 1 + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + j * gap_height - gap_height / 1 + 3, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(j - 1 - 1).getFromTime() + " ~ " + plannerTimeList.get(j - 1).getToTime(), 90, 150 + j * gap_height - gap_height / 1 + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(j - 1 - 1).getFromTime(), 90, 150 + j * gap_height - gap_height / 1 + 3, paint);
                            }
                        }
                    } else if ( j == count) {
                        canvas.drawLine(50, 150+ j * gap_height, 130, 150 + j * gap_height, paint);
                        int temp = count % 2;
                        temp = temp - 1;
                        if ( temp < 0 ) temp = 0;
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(j - 1 - temp ).getFromTime() + " ~ " + plannerTimeList.get(count -1 ).getToTime(), 90, 150 + j * gap_height + 3, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(j - 1 - temp ).getFromTime(), 90, 150 + j * gap_height + 3, paint);
                        }
                    }
                    break;
                case 5:
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor ( Color.BLACK );
                    // In groups of six the label starts at index j - 6, five rows before this one,
                    // and rows with j < 6 fall back to row 0.
                    if ( plannerTimeList.get(j -1 ).getSeq() % 6 == 0 ) {
                        canvas.drawLine(50,  + 150+ j * gap_height, 130, 150 + j * gap_height, paint);
                        if ( j < 6 ) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(j - 1).getToTime(), 90, 150 + j * gap_height - gap_height * 2 + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, 150 + j * gap_height - gap_height * 2 + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(j - 6).getFromTime() + " ~ " + plannerTimeList.get(j - 1).getToTime(), 90, 150 + j * gap_height - gap_height * 2 + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(j - 6).getFromTime(), 90, 150 + j * gap_height - gap_height * 2 + 2, paint);
                            }
                        }
                    } else if ( j == count ) {
                        canvas.drawLine(50, 150+ j * gap_height, 130, 150 + j * gap_height, paint);
                        // The start is count % 6 - 1 rows back, clamped at 0. With count 20, 20 %
                        // 6 = 2, so the label starts one row back.
                        int temp = count % 6;
                        temp = temp - 1;
                        if ( temp < 0 ) temp = 0;
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(j - 1 - temp ).getFromTime() + " ~ " + plannerTimeList.get(count -1 ).getToTime(), 90, 150 + j * gap_height - gap_height * 1 + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(j - 1 - temp ).getFromTime(), 90, 150+ j * gap_height - gap_height * 1 + 2, paint);
                        }
                    }
                    break;
            }

            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);

            if ( plannerTimeList.get(j-1).getPlanText() != null ) {
                countSimilarItem = sameTextCount(j-1, plannerTimeList);
                setColor( plannerTimeList.get(j-1).getColor() );

                if ( booleanCheckeds2[3]) {

                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);

                    // The fill is drawn once per run of equal plan texts, on the run's first row.
                    // It reaches down countSimilarItem more rows so the run shows as one block.
                    if ( j == 1 ) {
                        RectF rect3 = new RectF(130, 150 + (j - 1) * gap_height, 550, 150 + (j + countSimilarItem) * gap_height);
                        canvas.drawRect(rect3, paint);

                    } else if ( !plannerTimeList.get(j-1).getPlanText().equals(plannerTimeList.get(j-2).getPlanText()) ) {

                        RectF rect3 = new RectF(130, 150 + (j - 1) * gap_height, 550, 150 + (j +  countSimilarItem ) * gap_height);
                        canvas.drawRect(rect3, paint);

                    }
                }

                paint.setColor(Color.BLACK);

                // A row line separates two slots only when their plan texts differ, so a run reads
                // as one cell. The last row always gets its closing line.
                if ( j < count ) {
                    if (!plannerTimeList.get(j - 1).getPlanText().equals(plannerTimeList.get(j).getPlanText())) {
                        canvas.drawLine(130, 150 + j * gap_height, 550, 150 + j * gap_height, paint);
                    }
                }
                if ( j == count ) {
                    canvas.drawLine(130, 150 + j * gap_height, 550, 150 + j * gap_height, paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if ( booleanCheckeds2[3]) {
                    paint.setColor ( colorText );
                } else {
                    paint.setColor(Color.BLACK);
                }

                // The first row has no previous row, so "" is passed as its previous text.
                if ( j == 1 ) {
                    drawTextPaint (j, 0, 0,180, gap_height, countSimilarItem, pdfItemFontSize, plannerTimeList.get(j - 1).getPlanText(), "" );
                } else {
                    drawTextPaint (j, 0, 0,180, gap_height, countSimilarItem, pdfItemFontSize, plannerTimeList.get(j - 1).getPlanText(), plannerTimeList.get(j - 2).getPlanText() );
                }

                if ( j == 1 ) {
                    drawTextPaint(j, 0, 1, 180, gap_height, countSimilarItem, pdfMemoFontsize, plannerTimeList.get(j - 1).getRemark(), "");
                } else {
                    drawTextPaint(j, 0, 1, 180, gap_height, countSimilarItem, pdfMemoFontsize, plannerTimeList.get(j - 1).getRemark(), plannerTimeList.get(j - 2).getRemark());
                }
            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(130, 150 + j * gap_height, 550, 150 + j * gap_height, paint);
            }
        }

        // Column borders are drawn after the rows so the fills don't cover them. x 50, 130, 310,
        // 490 and 550 bound the time, plan, memo and done columns.
        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 120, 50, 780, paint);
        canvas.drawLine(130, 120, 130, 780, paint);
        canvas.drawLine(310, 120, 310, 780, paint);
        canvas.drawLine(490, 120, 490, 780, paint);
        canvas.drawLine(550, 120, 550, 780, paint);

        // PdfDocument allows only one open page at a time, so this must run before the next
        // startPage.
        document.finishPage(page);
    }

}
