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
import java.util.Date;
import java.util.List;

/**
 * Activity that renders a planner into an Android PdfDocument. The drawing state (document, page,
 * canvas, paint) lives in fields. Each page builder therefore relies on document, paint, mfont and
 * the display settings being set before it runs, and it leaves paint in whatever state its last
 * draw used.
 */
public class PDFPopupActivity extends AppCompatActivity implements RewardedVideoAdListener {
    int plannerID;
    DataAdapter dbAdapter;
    Planner planner;

    PdfDocument document;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    Canvas canvas;
    Paint paint;

    int displayTimetype;
    int displayTimetype2;
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    int pdfCount, pdfTitleFontSize, pdfDateFontsize, pdfHeaderFontSize, pdfTimeFontSize, pdfItemFontSize;
    int timeType = 1;
    Boolean[] booleanCheckeds2;
    int colorBackground, colorText;

    public List<PlannerTime> plannerTimeList1;
    public List<PlannerTime> plannerTimeList2;
    public List<PlannerTime> plannerTimeList3;
    public List<PlannerTime> plannerTimeList4;
    public List<PlannerTime> plannerTimeList5;
    public List<PlannerTime> plannerTimeList6;
    public List<PlannerTime> plannerTimeList7;

    int count;
    int dayCount;

    Typeface mfont;

    /**
     * Draws one weekly timetable page: an optional date and title, a gray header row with one
     * column per enabled weekday, a time column, and one cell per slot for each enabled day.
     * Consecutive slots with equal text are merged. The layout uses page units on a 600 x 840
     * page: the table spans x 50 to 550 and y 120 to 780, the time column spans x 50 to 130, the
     * day columns span x 130 to 550, the header spans y 120 to 150 and the slot rows span y 150 to
     * 780.
     */
    private void buildWeekPdfPage1() {
        // Lists 1 to 7 are fetched with day numbers 1 to 7 and drawn as the Monday to Sunday
        // columns. All of them use the planner's same from/to range. Every list is indexed by the
        // same row number below, so each must hold at least as many entries as list 1.
        plannerTimeList1 = dbAdapter.getPlannerTimeList(plannerID, 1, planner.getFromTime(), planner.getToTime());
        plannerTimeList2 = dbAdapter.getPlannerTimeList(plannerID, 2, planner.getFromTime(), planner.getToTime());
        plannerTimeList3 = dbAdapter.getPlannerTimeList(plannerID, 3, planner.getFromTime(), planner.getToTime());
        plannerTimeList4 = dbAdapter.getPlannerTimeList(plannerID, 4, planner.getFromTime(), planner.getToTime());
        plannerTimeList5 = dbAdapter.getPlannerTimeList(plannerID, 5, planner.getFromTime(), planner.getToTime());
        plannerTimeList6 = dbAdapter.getPlannerTimeList(plannerID, 6, planner.getFromTime(), planner.getToTime());
        plannerTimeList7 = dbAdapter.getPlannerTimeList(plannerID, 7, planner.getFromTime(), planner.getToTime());

        // The row count comes from the Monday list alone, even when Monday is switched off.
        count = plannerTimeList1.size();

        // PdfDocument.PageInfo을 그리고자하는 페이지 data를 세팅.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create(); //페이지넘버 변경하여 출력가능!
        // pdfCount becomes the page number. The page started here must be closed by finishPage at
        // the end before document can start another page.
        page = document.startPage(pageInfo); // 생성된 page정보로 Page객체를 생성
        canvas = page.getCanvas(); // Page 안의 Canvas 객체 획득

        // Drawn first so that everything drawn later is painted over it.
        printWatermark(); // 워터마크 출력..

        paint.setTypeface(mfont); // 폰트설정
        paint.setAntiAlias(true); // 좀 더 부드럽게..
        paint.setTextAlign(Paint.Align.CENTER); // text align 설정

        // 날짜 적용
        if (booleanCheckeds2[2]) {
            String DateString;
            // Formats the current time at export, in the device's default locale, not a date taken
            // from the planner.
            SimpleDateFormat sDateformat = new SimpleDateFormat("yyyy. MM. dd.");
            DateString = sDateformat.format(new Date());

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // The text is right-aligned, so x 570 is where it ends, 30 units from the right edge
            // of the 600-wide page.
            canvas.drawText("Date : " + DateString, 570, 30, paint);
        }
        // Restores centering after the right-aligned date. Every later x coordinate is a text
        // center, and this line runs whether or not the date was drawn.
        paint.setTextAlign(Paint.Align.CENTER);

        // Draw Line
        canvas.drawLine(150, 100, 450, 100, paint);

        // 타이틀 적용
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            // Centered at x 300, with the baseline at y 85, just above the line at y 100.
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        int i, x;

        // Row Color
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        // Header band. It is filled before its text so the white labels land on top of it.
        Rect TopRectangle = new Rect(50, 120, 550, 150);
        canvas.drawRect(TopRectangle, paint);

        // Draw Row Line
        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);

        // Draw First Row
        paint.setTextSize(pdfHeaderFontSize);
        // White labels on the gray band. The time column below switches back to black.
        paint.setColor(Color.WHITE);
        x = 0;
        // Width of one day column: the 420 units from x 130 to 550 split among dayCount columns.
        // With 7 days each column is 60 wide and the first label is centered at x 160; with 5 days
        // each is 84 wide. dayCount must equal the number of dayNOnOff flags set to 1. Otherwise
        // the cells will not fill the table width and the border lines drawn at the end will not
        // line up with them.
        float slice = (float) 420 / dayCount;
        // The time header is centered in the 50 to 130 column.
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        if (day1OnOff == 1) {
            // x counts only enabled days, so a disabled day leaves no gap: the next enabled day
            // takes its slot.
            canvas.drawText(getResources().getString(R.string.multi_day_monday), 130 + (x * slice) + (slice / 2), 140, paint);
            x++;
        }
        if (day2OnOff == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_tuesday), 130 + (x * slice) + (slice / 2), 140, paint);
            x++;
        }
        if (day3OnOff == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_wednesday), 130 + (x * slice) + (slice / 2), 140, paint);
            x++;
        }
        if (day4OnOff == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_thursday), 130 + (x * slice) + (slice / 2), 140, paint);
            x++;
        }
        if (day5OnOff == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_friday), 130 + (x * slice) + (slice / 2), 140, paint);
            x++;
        }
        if (day6OnOff == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_saturday), 130 + (x * slice) + (slice / 2), 140, paint);
            x++;
        }
        if (day7OnOff == 1) {
            canvas.drawText(getResources().getString(R.string.multi_day_sunday), 130 + (x * slice) + (slice / 2), 140, paint);
        }

        // Height of one slot row: the 630 units from y 150 to 780 split over count rows. For
        // example, 24 rows give 26.25 each. With count 0 this float division gives infinity, but
        // neither row loop runs, so only the header and borders appear.
        float sliceY = (float) 630 / count;

        // 출력할 텍스트 길이 지정
        for (i = 1; i <= count; i++) {
            // Every plan text in every list is passed through checkTextLength with 10 before
            // anything is drawn. The result is written back into the list entries, so the equality
            // checks that merge slots below compare the shortened strings.
            if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                plannerTimeList1.get(i - 1).setPlanText(checkTextLength(plannerTimeList1.get(i - 1).getPlanText(), 10));
            }
            if (plannerTimeList2.get(i - 1).getPlanText() != null) {
                plannerTimeList2.get(i - 1).setPlanText(checkTextLength(plannerTimeList2.get(i - 1).getPlanText(), 10));
            }
            if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                plannerTimeList3.get(i - 1).setPlanText(checkTextLength(plannerTimeList3.get(i - 1).getPlanText(), 10));
            }
            if (plannerTimeList4.get(i - 1).getPlanText() != null) {
                plannerTimeList4.get(i - 1).setPlanText(checkTextLength(plannerTimeList4.get(i - 1).getPlanText(), 10));
            }
            if (plannerTimeList5.get(i - 1).getPlanText() != null) {
                plannerTimeList5.get(i - 1).setPlanText(checkTextLength(plannerTimeList5.get(i - 1).getPlanText(), 10));
            }
            if (plannerTimeList6.get(i - 1).getPlanText() != null) {
                plannerTimeList6.get(i - 1).setPlanText(checkTextLength(plannerTimeList6.get(i - 1).getPlanText(), 10));
            }
            if (plannerTimeList7.get(i - 1).getPlanText() != null) {
                plannerTimeList7.get(i - 1).setPlanText(checkTextLength(plannerTimeList7.get(i - 1).getPlanText(), 10));
            }
        }

        // Draw Time List
        for (i = 1; i <= count; i++) {

            // Only list 1 is adjusted, because the time column reads times only from list 1. The
            // change is written into the entries, and each row is visited once per call.
            if (displayTimetype == 2) { // 12시간 모드 일 때
                // 오전/오후를 추가.. (case 는 의도적으로 아래로 이어짐)
                switch (timeType){
                    // The cases fall through: timeType 1 applies all three seq ranges, 2 applies
                    // the last two, and 3 applies only the last. In each range, the first seq gets
                    // only its end time passed through add12hour, and the rows after it up to the
                    // upper limit get both times.
                    case 1:
                        if (plannerTimeList1.get(i-1).getSeq() == 13){
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        } else if (plannerTimeList1.get(i-1).getSeq() > 13 && plannerTimeList1.get(i-1).getSeq() < 25){
                            plannerTimeList1.get(i-1).setFromTime(add12hour(plannerTimeList1.get(i-1).getFromTime()));
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                    case 2:
                        if (plannerTimeList1.get(i-1).getSeq() == 26){
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        } else if (plannerTimeList1.get(i-1).getSeq() > 26 && plannerTimeList1.get(i-1).getSeq() < 49){
                            plannerTimeList1.get(i-1).setFromTime(add12hour(plannerTimeList1.get(i-1).getFromTime()));
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                    case 3:
                        if (plannerTimeList1.get(i-1).getSeq() == 78){
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        } if (plannerTimeList1.get(i-1).getSeq() > 78 && plannerTimeList1.get(i-1).getSeq() < 145){
                            plannerTimeList1.get(i-1).setFromTime(add12hour(plannerTimeList1.get(i-1).getFromTime()));
                            plannerTimeList1.get(i-1).setToTime(add12hour(plannerTimeList1.get(i-1).getToTime()));
                        }
                }
            }

            // Reset on every row because the day cells below change the text size.
            paint.setTextSize(pdfTimeFontSize);

            // Outside timeType 3, every row gets its own label and divider.
            if (timeType != 3) {
                paint.setColor(Color.BLACK);
                // Divider under this row, in the time column only. The day cells draw their own
                // dividers.
                canvas.drawLine(50, 150+(i*sliceY), 130, 150+(i*sliceY), paint);
                if (displayTimetype2 == 1) { // 시작- 끝 시간
                    // The baseline sits at the row's middle plus 4. With sliceY 26.25 and i 1, the
                    // row spans y 150 to 176.25 and the baseline is 167.125.
                    canvas.drawText(plannerTimeList1.get(i - 1).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, (150 + (i * sliceY)) - (sliceY / 2)+4, paint);
                } else { // 시작 시간
                    canvas.drawText(plannerTimeList1.get(i - 1).getFromTime(), 90, (150 + (i * sliceY)) - (sliceY / 2)+4, paint);
                }
            } else {
                paint.setColor(Color.BLACK);
                // For timeType 3, the column is labeled in blocks that close on rows whose seq is
                // a multiple of 3. Other rows get no divider here, so up to three rows share one
                // label cell.
                if (plannerTimeList1.get(i - 1).getSeq() % 3 == 0) { // 나누어 떨어지면
                    canvas.drawLine(50, 150 + (i * sliceY), 130, 150 + (i * sliceY), paint);
                    // A block that closes on row 1 or 2 starts at the first entry, because index i
                    // - 3 would be out of range.
                    if (i < 3) {
                        if (displayTimetype2 == 1) { // 시작- 끝 시간
                            // The baseline is the top of row i plus 2, which is two thirds of the
                            // way down a three-row block. With sliceY 10 and i 3, the block spans
                            // y 150 to 180 and the baseline is 172.
                            canvas.drawText(plannerTimeList1.get(0).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, (150 + (i * sliceY)) - (sliceY) + 2, paint);
                        } else { // 시작 시간
                            canvas.drawText(plannerTimeList1.get(0).getFromTime(), 90, (150 + (i * sliceY)) - (sliceY) + 2, paint);
                        }
                    } else {
                        if (displayTimetype2 == 1) { // 시작- 끝 시간
                            // The label runs from the entry for row i - 2 (index i - 3) to this
                            // row's end time, covering the three rows of the block.
                            canvas.drawText(plannerTimeList1.get(i - 3).getFromTime() + " ~ " + plannerTimeList1.get(i - 1).getToTime(), 90, (150 + (i * sliceY)) - (sliceY) + 2, paint);
                        } else { // 시작 시간
                            canvas.drawText(plannerTimeList1.get(i - 3).getFromTime(), 90, (150 + (i * sliceY)) - (sliceY) + 2, paint);
                        }
                    }
                } else if (i == count) { // 나머지가 있고, i == count 마지막 인경우..
                    // Closes the last block when the final row's seq is not a multiple of 3, so
                    // the column still ends with a divider at y 780.
                    canvas.drawLine(50, 150 + (i * sliceY), 130, 150 + (i * sliceY), paint);
                    if (displayTimetype2 == 1) { // 시작- 끝 시간
                        canvas.drawText(plannerTimeList1.get(i - 3).getFromTime() + " ~ " + plannerTimeList1.get(count - 1).getToTime(), 90, (150 + (i * sliceY)) - (sliceY) + 2, paint);
                    } else { // 시작 시간
                        canvas.drawText(plannerTimeList1.get(i - 3).getFromTime(), 90, (150 + (i * sliceY)) - (sliceY) + 2, paint);
                    }
                }
            }

            paint.setTextSize(pdfItemFontSize);
            // Draw Monday infomation (Item)
            x = 0;
            // Each enabled day repeats the same cell logic against its own list in its own column
            // x. Only the list differs between the seven blocks.
            if (day1OnOff == 1) {
                // A null plan text is an empty slot, and only the divider under that cell is
                // drawn. A non-null text either starts or continues a merged run of equal texts.
                if (plannerTimeList1.get(i - 1).getPlanText() != null) {
                    // 같은 텍스트 갯수 세기~
                    int countSame = sameTextCount((i-1), plannerTimeList1);

                    // 색깔 사용 설정일때만
                    setColor(plannerTimeList1.get(i - 1).getColor());
                    // The background is filled only at the start of a run, meaning the first row
                    // or a row whose text differs from the row above. It covers countSame + 1
                    // rows, from the top of row i to the bottom of row i + countSame. Filling
                    // before the divider and text keeps those on top.
                    if (booleanCheckeds2[3]) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground); // BackgroundColor 설정됨.
                        // First
                        if (i == 1) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        } else if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i-2).getPlanText())) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        }
                    }

                    paint.setColor(Color.BLACK);
                    // Draw Line
                    if (i < count) {
                        // A divider goes under this row only when the next row's text differs, so
                        // a run stays one open cell. A null next text also counts as different.
                        // The last row is always closed at y 780 just below.
                        if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i).getPlanText())) {
                            canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                        }
                    }
                    if (i == count) {
                        canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                    }

                    // paint keeps FILL_AND_STROKE after this day until the next block sets FILL
                    // again.
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if (booleanCheckeds2[3]) {
                        paint.setColor(colorText); // item TextColor 설정됨..
                    } else {
                        paint.setColor(Color.BLACK);
                    }
                    // Single-row cells (countSame 0) use one size smaller and a +1 baseline nudge.
                    // Runs use the full size and +2.
                    if (countSame == 0){
                        paint.setTextSize(pdfItemFontSize - 1);
                    } else {
                        paint.setTextSize(pdfItemFontSize); // item TextFontSize 설정됨..
                    }

                    // 텍스트 출력
                    if (i == 1){
                        // The text is drawn once per run, at its first row, with the baseline at
                        // the middle of the run: the row bottom, minus half a row, plus half of
                        // countSame rows. With sliceY 20, i 2 and countSame 2, the run covers y
                        // 170 to 230 and the baseline lands at 200 + 2 = 202.
                        if (countSame == 0) {
                            canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                        } else {
                            canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                        }
                    } else {
                        // Rows that continue a run draw no text, because the label was already
                        // drawn at the run's first row.
                        if (!plannerTimeList1.get(i - 1).getPlanText().equals(plannerTimeList1.get(i - 2).getPlanText())) {
                            if (countSame == 0) {
                                canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                            } else {
                                canvas.drawText(plannerTimeList1.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                            }
                        }
                    }

                } else {
                    // For an empty slot, only a black divider under the cell is drawn, so the grid
                    // stays closed.
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                }
                // Moves to the next column only for enabled days.
                x++;
            }
            // Draw Tuesday infomation (Item)
            if (day2OnOff == 1) {
                // Same logic as Monday, applied to list 2 in the next enabled column.
                if (plannerTimeList2.get(i - 1).getPlanText() != null) {

                    // 같은 텍스트 갯수 세기~
                    int countSame = sameTextCount((i-1), plannerTimeList2);

                    // 색깔 사용 설정일때만
                    setColor(plannerTimeList2.get(i - 1).getColor());

                    if (booleanCheckeds2[3]) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground); // BackgroundColor 설정됨.
                        // First
                        if (i == 1) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        } else if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i-2).getPlanText())) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        }
                    }

                    paint.setColor(Color.BLACK);
                    // Draw Line
                    if (i < count) {
                        if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i).getPlanText())) {
                            canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                        }
                    }
                    if (i == count) {
                        canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                    }

                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if (booleanCheckeds2[3]) {
                        paint.setColor(colorText); // item TextColor 설정됨..
                    } else {
                        paint.setColor(Color.BLACK);
                    }
                    if (countSame == 0){
                        paint.setTextSize(pdfItemFontSize - 1);
                    } else {
                        paint.setTextSize(pdfItemFontSize); // item TextFontSize 설정됨..
                    }

                    // 텍스트 출력
                    if (i == 1){
                        if (countSame == 0) {
                            canvas.drawText(plannerTimeList2.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                        } else {
                            canvas.drawText(plannerTimeList2.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                        }
                    } else {
                        if (!plannerTimeList2.get(i - 1).getPlanText().equals(plannerTimeList2.get(i - 2).getPlanText())) {
                            if (countSame == 0) {
                                canvas.drawText(plannerTimeList2.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                            } else {
                                canvas.drawText(plannerTimeList2.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                            }
                        }
                    }

                } else {
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                }
                x++;
            }
            // Draw Wednesday infomation (Item)
            if (day3OnOff == 1) {
                if (plannerTimeList3.get(i - 1).getPlanText() != null) {
                    // 같은 텍스트 갯수 세기~
                    int countSame = sameTextCount((i-1), plannerTimeList3);

                    // 색깔 사용 설정일때만
                    setColor(plannerTimeList3.get(i - 1).getColor());

                    if (booleanCheckeds2[3]) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground); // BackgroundColor 설정됨.
                        // First
                        if (i == 1) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        } else if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i-2).getPlanText())) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        }
                    }

                    paint.setColor(Color.BLACK);
                    // Draw Line
                    if (i < count) {
                        if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i).getPlanText())) {
                            canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                        }
                    }
                    if (i == count) {
                        canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                    }

                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if (booleanCheckeds2[3]) {
                        paint.setColor(colorText); // item TextColor 설정됨..
                    } else {
                        paint.setColor(Color.BLACK);
                    }
                    if (countSame == 0){
                        paint.setTextSize(pdfItemFontSize - 1);
                    } else {
                        paint.setTextSize(pdfItemFontSize); // item TextFontSize 설정됨..
                    }

                    // 텍스트 출력
                    if (i == 1){
                        if (countSame == 0) {
                            canvas.drawText(plannerTimeList3.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                        } else {
                            canvas.drawText(plannerTimeList3.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                        }
                    } else {
                        if (!plannerTimeList3.get(i - 1).getPlanText().equals(plannerTimeList3.get(i - 2).getPlanText())) {
                            if (countSame == 0) {
                                canvas.drawText(plannerTimeList3.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                            } else {
                                canvas.drawText(plannerTimeList3.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                            }
                        }
                    }

                } else {
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                }
                x++;
            }
            // Draw Thursday infomation (Item)
            if (day4OnOff == 1) {
                if (plannerTimeList4.get(i - 1).getPlanText() != null) {
                    // 같은 텍스트 갯수 세기~
                    int countSame = sameTextCount((i-1), plannerTimeList4);

                    // 색깔 사용 설정일때만
                    setColor(plannerTimeList4.get(i - 1).getColor());

                    if (booleanCheckeds2[3]) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground); // BackgroundColor 설정됨.
                        // First
                        if (i == 1) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        } else if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i-2).getPlanText())) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        }
                    }

                    paint.setColor(Color.BLACK);
                    // Draw Line
                    if (i < count) {
                        if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i).getPlanText())) {
                            canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                        }
                    }
                    if (i == count) {
                        canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                    }

                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if (booleanCheckeds2[3]) {
                        paint.setColor(colorText); // item TextColor 설정됨..
                    } else {
                        paint.setColor(Color.BLACK);
                    }
                    if (countSame == 0){
                        paint.setTextSize(pdfItemFontSize - 1);
                    } else {
                        paint.setTextSize(pdfItemFontSize); // item TextFontSize 설정됨..
                    }

                    // 텍스트 출력
                    if (i == 1){
                        if (countSame == 0) {
                            canvas.drawText(plannerTimeList4.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                        } else {
                            canvas.drawText(plannerTimeList4.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                        }
                    } else {
                        if (!plannerTimeList4.get(i - 1).getPlanText().equals(plannerTimeList4.get(i - 2).getPlanText())) {
                            if (countSame == 0) {
                                canvas.drawText(plannerTimeList4.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                            } else {
                                canvas.drawText(plannerTimeList4.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                            }
                        }
                    }

                } else {
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                }
                x++;
            }
            // Draw Friday infomation (Item)
            if (day5OnOff == 1) {
                if (plannerTimeList5.get(i - 1).getPlanText() != null) {
                    // 같은 텍스트 갯수 세기~
                    int countSame = sameTextCount((i-1), plannerTimeList5);

                    // 색깔 사용 설정일때만
                    setColor(plannerTimeList5.get(i - 1).getColor());

                    if (booleanCheckeds2[3]) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground); // BackgroundColor 설정됨.
                        // First
                        if (i == 1) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        } else if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i-2).getPlanText())) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        }
                    }

                    paint.setColor(Color.BLACK);
                    // Draw Line
                    if (i < count) {
                        if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i).getPlanText())) {
                            canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                        }
                    }
                    if (i == count) {
                        canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                    }

                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if (booleanCheckeds2[3]) {
                        paint.setColor(colorText); // item TextColor 설정됨..
                    } else {
                        paint.setColor(Color.BLACK);
                    }
                    if (countSame == 0){
                        paint.setTextSize(pdfItemFontSize - 1);
                    } else {
                        paint.setTextSize(pdfItemFontSize); // item TextFontSize 설정됨..
                    }

                    // 텍스트 출력
                    if (i == 1){
                        if (countSame == 0) {
                            canvas.drawText(plannerTimeList5.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                        } else {
                            canvas.drawText(plannerTimeList5.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                        }
                    } else {
                        if (!plannerTimeList5.get(i - 1).getPlanText().equals(plannerTimeList5.get(i - 2).getPlanText())) {
                            if (countSame == 0) {
                                canvas.drawText(plannerTimeList5.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                            } else {
                                canvas.drawText(plannerTimeList5.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                            }
                        }
                    }

                } else {
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                }
                x++;
            }
            // Draw Saturday infomation (Item)
            if (day6OnOff == 1) {
                if (plannerTimeList6.get(i - 1).getPlanText() != null) {
                    // 같은 텍스트 갯수 세기~
                    int countSame = sameTextCount((i-1), plannerTimeList6);

                    // 색깔 사용 설정일때만
                    setColor(plannerTimeList6.get(i - 1).getColor());

                    if (booleanCheckeds2[3]) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground); // BackgroundColor 설정됨.
                        // First
                        if (i == 1) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        } else if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i-2).getPlanText())) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        }
                    }

                    paint.setColor(Color.BLACK);
                    // Draw Line
                    if (i < count) {
                        if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i).getPlanText())) {
                            canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                        }
                    }
                    if (i == count) {
                        canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                    }

                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if (booleanCheckeds2[3]) {
                        paint.setColor(colorText); // item TextColor 설정됨..
                    } else {
                        paint.setColor(Color.BLACK);
                    }
                    if (countSame == 0){
                        paint.setTextSize(pdfItemFontSize - 1);
                    } else {
                        paint.setTextSize(pdfItemFontSize); // item TextFontSize 설정됨..
                    }

                    // 텍스트 출력
                    if (i == 1){
                        if (countSame == 0) {
                            canvas.drawText(plannerTimeList6.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                        } else {
                            canvas.drawText(plannerTimeList6.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                        }
                    } else {
                        if (!plannerTimeList6.get(i - 1).getPlanText().equals(plannerTimeList6.get(i - 2).getPlanText())) {
                            if (countSame == 0) {
                                canvas.drawText(plannerTimeList6.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                            } else {
                                canvas.drawText(plannerTimeList6.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                            }
                        }
                    }

                } else {
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                }
                x++;
            }
            // Draw Sunday infomation (Item)
            if (day7OnOff == 1) {
                if (plannerTimeList7.get(i - 1).getPlanText() != null) {
                    // 같은 텍스트 갯수 세기~
                    int countSame = sameTextCount((i-1), plannerTimeList7);
                    // 색깔 사용 설정일때만
                    setColor(plannerTimeList7.get(i - 1).getColor());

                    if (booleanCheckeds2[3]) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground); // BackgroundColor 설정됨.
                        // First
                        if (i == 1) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        } else if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i-2).getPlanText())) {
                            RectF rect = new RectF(130 + (x * slice), 150 + ((i - 1) * sliceY), 130 + ((x + 1) * slice), 150 + ((i + countSame) * sliceY));
                            canvas.drawRect(rect, paint);
                        }
                    }

                    paint.setColor(Color.BLACK);
                    // Draw Line
                    if (i < count) {
                        if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i).getPlanText())) {
                            canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                        }
                    }
                    if (i == count) {
                        canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                    }

                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if (booleanCheckeds2[3]) {
                        paint.setColor(colorText); // item TextColor 설정됨..
                    } else {
                        paint.setColor(Color.BLACK);
                    }
                    if (countSame == 0){
                        paint.setTextSize(pdfItemFontSize - 1);
                    } else {
                        paint.setTextSize(pdfItemFontSize); // item TextFontSize 설정됨..
                    }

                    // 텍스트 출력
                    if (i == 1){
                        if (countSame == 0) {
                            canvas.drawText(plannerTimeList7.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                        } else {
                            canvas.drawText(plannerTimeList7.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                        }
                    } else {
                        if (!plannerTimeList7.get(i - 1).getPlanText().equals(plannerTimeList7.get(i - 2).getPlanText())) {
                            if (countSame == 0) {
                                canvas.drawText(plannerTimeList7.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+1, paint);
                            } else {
                                canvas.drawText(plannerTimeList7.get(i - 1).getPlanText(), 130 + (x * slice) + (slice / 2), (150 + (i * sliceY)) + (countSame * sliceY / 2) - (sliceY / 2)+2, paint);
                            }
                        }
                    }

                } else {
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(130 + (x * slice), 150 + (i * sliceY), 130 + ((x + 1) * slice), 150 + (i * sliceY), paint);
                    x++;
                }
            }
        }
        // 테이블 그리기 for Border
        paint.setColor(Color.BLACK);
        // Vertical border lines over the full table height, y 120 to 780. They are drawn last so
        // they sit on top of the cell backgrounds.
        canvas.drawLine(50, 120, 50, 780, paint);
        canvas.drawLine(130, 120, 130, 780, paint);
        // One line at the right edge of each day column. The last one, at i = dayCount, falls at x
        // 550.
        for (i = 1; i <= dayCount; i++) {
            canvas.drawLine(130 + (i * slice), 120, 130 + (i * slice), 780, paint);
        }

        // The page must be finished before document starts another page or is written out.
        document.finishPage(page);
    }
}
