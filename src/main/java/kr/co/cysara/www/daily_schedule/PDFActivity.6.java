package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.appcompat.app.AppCompatActivity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PDFActivity extends AppCompatActivity {

    int plannerID;
    DataAdapter dbAdapter;
    public List<PlannerTime> plannerTimeList_temp;
    public List<PlannerTime> plannerTimeList;
    Planner planner;
    int count;
    int pdfCount;
    int toPosition;

    Paint paint;


    Canvas canvas;
    PdfDocument document;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;

    Boolean[] booleanCheckeds2;

    Typeface mfont;

    int pdfTitleFontSize;
    int pdfHeaderFontSize;
    int pdfItemFontSize;
    int pdfMemoFontsize;
    int pdfDateFontsize;
    int pdfTimeFontSize;


    int colorBackground;
    int colorText;


    /**
     * Draws text into a grid cell of width w, one row tall plus d extra rows; row is 1-based, and
     * align is 0 for left or 1 for center.
     */
    private void drawTextPaint(int row, int align, int col, float w, float h, int d, int size, String text, String largestText) {

        TextPaint textPaint = new TextPaint();

        // align: 0 = left, 1 = center
        if (align == 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
        } else if (align == 1) {
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        textPaint.setAntiAlias(true);

        textPaint.setTypeface(mfont);

        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (booleanCheckeds2[3]) {
            textPaint.setColor(colorText);  //text_color
        } else {
            textPaint.setColor(Color.BLACK);
        }

        if (d == 0) {
            textPaint.setTextSize(size);
        } else
            textPaint.setTextSize(size);



        // The layout wraps the text at the cell width w, so its line count drives the vertical
        // shift below.
        StaticLayout mTextLayout = new StaticLayout(text, textPaint, (int) w, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);

        // 시작위치가 text의 중심으로 되도록
        canvas.save();

        // The cell spans rows row through row + d, and equalP is its vertical middle. For example,
        // row 2, d 1 and h 20 give sp 20, endP 60, equalP 40 and cellHeight 40.
        float sp = (row - 1) * h;
        float endP =  (row + d) * h;
        float equalP = (sp + endP) / 2;
        float cellHeight = endP - sp;
        float f_font_padding;

        // Height of the wrapped lines beyond the first. For example, three lines at size 12 give
        // 24, and single-line text gives 0.
        int i_experiment = (mTextLayout.getLineCount() - 1) * size;

        // very small cells keep the cell height as padding
        if (cellHeight < 5) {
            f_font_padding = h;
        } else {
            f_font_padding = size / 2;
        }

        float f_experiment;

        // Multi-line text moves up by its extra height, capped at half the cell height, less the
        // padding, so it stays centred on the cell.
        if (i_experiment != 0) {
            float f_cellHeight = cellHeight / (float)2;
            if (f_cellHeight < (float)i_experiment)
                f_experiment = f_cellHeight - f_font_padding;
            else
                f_experiment = i_experiment - f_font_padding;
        } else {
            f_experiment = 0;

        }




        // Row 1 is always drawn; later rows are skipped when the text equals largestText.
        if (align == 0) {

            // save/restore around each translate keeps the offsets from building up across calls
            // on the shared canvas.
            if (row == 1) {
                canvas.translate(50+85+(col * w), 65 + equalP + 85 - f_font_padding - f_experiment);


                mTextLayout.draw(canvas);
            } else if (!text.equals(largestText)) {
                canvas.translate(50+85+(col * w), 65 + equalP + 85 - f_font_padding - f_experiment);
                mTextLayout.draw(canvas);
            }

        } else if (align == 1) {
            if (row == 1) {
                // Centered text is anchored at the column midpoint, col * w + w / 2.
                canvas.translate(50+80+((col * w))+ (w/2), 65 + equalP + 85 - f_font_padding - f_experiment);

                mTextLayout.draw(canvas);
            } else if (!text.equals(largestText)) {
                canvas.translate(50+80+((col * w))+ (w/2), 65 + equalP + 85 - f_font_padding - f_experiment);

                mTextLayout.draw(canvas);
            }
        }


        canvas.restore();
    }


    /**
     * Draws text at a fixed x, y origin, with line selecting the h-tall band below y. Wrapped
     * lines use 0.9 line spacing.
     */
    private void drawTextPaint2(int row, int line, int x, int y, float w, float h, int size, String text, String largestText) {

        TextPaint textPaint = new TextPaint();

        textPaint.setTextAlign(Paint.Align.LEFT);

        textPaint.setAntiAlias(true);

        textPaint.setTypeface(mfont);

        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        if (booleanCheckeds2[3]) {
            textPaint.setColor(colorText);  //text_color
        } else {
            textPaint.setColor(Color.BLACK);
        }
        textPaint.setTextSize(size);


        StaticLayout mTextLayout = new StaticLayout(text, textPaint, (int) w, Layout.Alignment.ALIGN_NORMAL, 0.9f, 0, false);   //0.9 : 행간

        // 시작위치가 text의 중심으로 되도록
        canvas.save();

        float sp = (line - 1) * h;
        int i_experiment = (mTextLayout.getLineCount() - 1) * size;
        float f_experiment;

        // Single-line text is pushed lower (1.2 × size) than wrapped text (1.0 × size).
        if ((i_experiment) != 0) {
            f_experiment = (float) size * 1.0f;
        } else {
            f_experiment = (float) size * 1.2f;
        }

        // Larger fonts are pulled back up by a growing share of their size. For example,
        // single-line size 16 gives 19.2 − 12 = 7.2, and sizes of 10 or less get no reduction.
        if (size > 10 && size < 15)
            f_experiment = f_experiment - (float) size * 0.5f;
        else if (size >= 15 && size < 18)
            f_experiment = f_experiment - (float) size * 0.75f;
        else if (size >= 18)
            f_experiment = f_experiment - (float) size * 0.95f;


        // more item 텍스트
        if (row == 1) {
            canvas.translate(x, y + sp + f_experiment);

            mTextLayout.draw(canvas);
        } else {
            // Rows other than 1 are placed half a band down and ignore the font-based shift.
            canvas.translate(x, y + h / 2 + sp + 0);
            mTextLayout.draw(canvas);
        }


        canvas.restore();
    }

    /**
     * Counts how many entries right after position count share its plan text. It stops at the
     * first difference or at a null text, and returns 0 when count is the last index.
     */
    private int sameTextCount(int count, List<PlannerTime> listPt2) {
        int sameCount = 0;
        int listSize = listPt2.size();
        // The upper bound keeps count + index inside the list.
        for (int index = 1; index < (listSize - count); index++) {
            listPt2.get(count).getPlanText();
            if (listPt2.get(count).getPlanText() != null) {
                if (listPt2.get(count).getPlanText().equals(listPt2.get(count + index).getPlanText())) {
                    sameCount++;
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        return sameCount;
    }

    /**
     * One 840×600 week page. Mon–Wed fill the top band, Thu–Sun the bottom band, and To-do and
     * Memo sit in the right column.
     */
    private void buildWeekPdfPage2() {
        // pdfCount becomes the page number.
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();

        page = document.startPage(pageInfo);
        canvas = page.getCanvas();
        printWatermark2();
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        if (booleanCheckeds2[2]) {
            String dateNow = new SimpleDateFormat("yyyy. MM. dd.").format(new Date());
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + dateNow, 810, 30, paint);  //날짜를 PDF 해당 출력물 생성일자로 출력함
        }
        // The date above switched alignment to RIGHT, so it is reset for the title, which centres
        // at x = 420, half the page width.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(250, 75, 590, 75, paint);
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420, 60, paint);  //title
        }

        canvas.drawLine(50, 90, 620, 90, paint); // 바탕 테이블라인 -> 상
        canvas.drawLine(50, 115, 620, 115, paint);  //바탕 테이블대라인 -> 하
        paint.setColor(Color.BLACK);
        canvas.drawLine(240, 90, 240, 580, paint);
        canvas.drawLine(430, 90, 430, 580, paint);
        canvas.drawLine(620, 90, 620, 580, paint);
        canvas.drawLine(630, 90, 790, 90, paint);
        canvas.drawLine(630, 115, 790, 115, paint);
        canvas.drawLine(630, 90, 630, 580, paint);
        canvas.drawLine(50, 335, 620, 335, paint);
        canvas.drawLine(50, 360, 620, 360, paint);

        canvas.drawLine(630, 335, 790, 335, paint);
        canvas.drawLine(630, 360, 790, 360, paint);

        canvas.drawLine(50, 580, 620, 580, paint);
        canvas.drawLine(630, 580, 790, 580, paint);

        canvas.drawLine(525, 335, 525, 580, paint);

        //Date
        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(getResources().getString(R.string.multi_day_mon), 60, 107, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_tue), 250, 107, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_wed), 440, 107, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_thu), 60, 352, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_fri), 250, 352, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_sat), 440, 352, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_sun), 535, 352, paint);
        canvas.drawText(getResources().getString(R.string.multi_todo), 640, 107, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint);

        //DB-Data
        paint.setColor(Color.BLACK);
        int xplus = 0;
        int yplus = 0;
        // a is the day (1–7); xplus and yplus move to that day's box on the page.
        for (int a = 1; a < 8; a++) {
            switch (a) {
                case 1:
                    xplus = 0;
                    yplus = 95;
                    break;
                case 2:
                    xplus = 190;
                    yplus = 95;
                    break;
                case 3:
                    xplus = 380;
                    yplus = 95;
                    break;
                case 4:
                    xplus = 0;
                    yplus = 340;
                    break;
                case 5:
                    xplus = 190;
                    yplus = 340;
                    break;
                case 6:
                    xplus = 380;
                    yplus = 340;
                    break;
                case 7:
                    xplus = 475;
                    yplus = 340;
                    break;
            }
            plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, a, planner.getFromTime(), planner.getToTime());
            count = plannerTimeList_temp.size();
            plannerTimeList = new ArrayList<>();
            for (int dbCount = 0; dbCount < count; dbCount++) {
                toPosition = getToTime(dbCount);
                // Each entry takes the end time of the entry at the index returned by getToTime,
                // so a run reads as one span.
                plannerTimeList_temp.get(dbCount).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
                plannerTimeList_temp.get(dbCount).setPlanText(checkTextLength(plannerTimeList_temp.get(dbCount).getPlanText(), 14));   //출력 글자수 조절.
                plannerTimeList_temp.get(dbCount).setRemark(checkTextLength(plannerTimeList_temp.get(dbCount).getRemark(), 14));
                int sameTextCount = checkSameText(dbCount);
                // Entries for which checkSameText returns 1 are left out of the printed list.
                if (sameTextCount != 1) {
                    plannerTimeList.add(plannerTimeList_temp.get(dbCount));
                }
            }

            count = plannerTimeList.size();
            paint.setTextSize(pdfItemFontSize - 1);
            paint.setColor(Color.BLACK);
            for (int index = 1; index <= count; index++) {
                //----------- cell_background------
                setColor(plannerTimeList.get(index - 1).getColor());
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);

                    RectF mRect = null;
                    // Items 1–7 stack at 30-point spacing. From item 8 on, they go to a second
                    // sub-column 90 points right and restart at the top. For example, index 9
                    // lands in the slot of index 2.
                    if (index < 8) {
                        // The box is 87 wide and 29 tall. For example, Monday's item 1 spans y 118
                        // to 147.
                        mRect = new RectF(55 + (int) xplus, (yplus - 7) + ((index) * 30),
                                55 + (int) xplus + 90 - 3, (yplus - 8) + ((index + 1) * 30));
                    } else {

                        mRect = new RectF(55 + (int) xplus + 90, (yplus - 7) + ((index - 7) * 30),
                                55 + (int) xplus + 90 + 90, (yplus - 8) + ((index - 6) * 30));

                    }
                    canvas.drawRect(mRect, paint);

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
                if (index < 8) {
                    canvas.drawText(plannerTimeList.get(index - 1).getAmpm() + " " + plannerTimeList.get(index - 1).getFromTime() + " ~ " + plannerTimeList.get(index - 1).getToTime(), 60 + (int) xplus, (index) * 30 + yplus, paint);
                } else {

                    canvas.drawText(plannerTimeList.get(index - 1).getAmpm() + " " + plannerTimeList.get(index - 1).getFromTime() + " ~ " + plannerTimeList.get(index - 1).getToTime(), 60 + 90 + (int) xplus, (index - 7) * 30 + yplus, paint);
                }
                //------------ planner_name---------
                if (plannerTimeList.get(index - 1).getPlanText() != null) {
                    paint.setTextSize(pdfItemFontSize - 1);
                    if (index < 8) {
                        canvas.drawText(plannerTimeList.get(index - 1).getPlanText(), 65 + (int) xplus, 10 + yplus + (index * 30), paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(index - 1).getPlanText(), 65 + 90 + (int) xplus, 10 + yplus + ((index - 7) * 30), paint);
                    }
                }
                if (plannerTimeList.get(index - 1).getRemark() != null) {
                    if (a < 8) {
                        paint.setTextSize(pdfMemoFontsize - 2);
                        if (index < 8) {
                            canvas.drawText(plannerTimeList.get(index - 1).getRemark(), 65 + (int) xplus, 20 + yplus + (index * 30), paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(index - 1).getRemark(), 65 + 90 + (int) xplus, 20 + yplus + ((index - 7) * 30), paint);
                        }
                    }

                }
            }
        }
        // PdfDocument allows only one open page at a time, so this must run before the next
        // startPage.
        document.finishPage(page);
    }

}
