package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import androidx.fragment.app.Fragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds the week being printed and draws planner text onto the print-mode canvas.
 */
public class FragmentPDFCalendar extends Fragment {

    int day;
    int year;

    /**
     * Slots 1 to 6 are Monday to Saturday and slot 7 is Sunday. The day fields hold day-of-year
     * and the month fields are one-based.
     */
    int day1, day2, day3, day4, day5, day6, day7;
    int year1, year2, year3, year4, year5, year6, year7;
    int month1, month2, month3, month4, month5, month6, month7;
    int dayOfMonth1, dayOfMonth2, dayOfMonth3, dayOfMonth4, dayOfMonth5, dayOfMonth6, dayOfMonth7;
    //시간표 일차변경
    int dayOrder;
    Calendar calendar;
    List<CalendarDay> calendarSelectedDayList1;
    Planner planner;
    DataAdapterCalendar dbAdapter;

    Canvas canvas;    //프린트모드 캔버스
    Typeface mfont;
    int colorText;   //달력글자색
    Boolean booleanCheckeds2[];

    /**
     * Fills the seven day slots for the week that contains the first selected day. dayOrder 1
     * means a Monday-first week; any other value means Sunday-first.
     */
    private void setSelectedWeekDate() {  //선택된 날짜 계산

        Calendar calendar1 = Calendar.getInstance();
        // calendarSelectedDayList1 must hold at least one entry, and only the first is used.
        // getMonth() is passed straight to Calendar.set, which takes a zero-based month.
        calendar1.set(calendarSelectedDayList1.get(0).getYear(), calendarSelectedDayList1.get(0).getMonth(), calendarSelectedDayList1.get(0).getDay());
        year = calendar1.get(Calendar.YEAR);
        day = calendar1.get(Calendar.DAY_OF_YEAR);
        int dayOfWeek = calendar1.get(Calendar.DAY_OF_WEEK);

        if (dayOrder == 1) {

            if (dayOfWeek == 1) {
                // Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. For a Sunday this
                // steps back six days to the Monday before, so a Monday-first week ends on the
                // selected Sunday.
                calendar1.set(Calendar.DAY_OF_YEAR, day - dayOfWeek - 5);
            } else {
                // Any other weekday steps back to the Monday of the same week. For example, a
                // Wednesday (4) gives day - 2.
                calendar1.set(Calendar.DAY_OF_YEAR, day - dayOfWeek + 2);
            }

            // A day-of-year below 1 or past the end of the year rolls into the adjacent year,
            // because the default Calendar is lenient. A Friday on day 3 gives 3 - 6 + 2 = -1,
            // which lands in the previous December. That is why each slot reads its own year
            // instead of reusing year.
            year1 = calendar1.get(Calendar.YEAR);
            day1 = calendar1.get(Calendar.DAY_OF_YEAR);
            // Months are stored one-based, unlike Calendar.MONTH.
            month1 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth1 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year2 = calendar1.get(Calendar.YEAR);
            day2 = calendar1.get(Calendar.DAY_OF_YEAR);
            month2 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth2 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year3 = calendar1.get(Calendar.YEAR);
            day3 = calendar1.get(Calendar.DAY_OF_YEAR);
            month3 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth3 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year4 = calendar1.get(Calendar.YEAR);
            day4 = calendar1.get(Calendar.DAY_OF_YEAR);
            month4 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth4 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year5 = calendar1.get(Calendar.YEAR);
            day5 = calendar1.get(Calendar.DAY_OF_YEAR);
            month5 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth5 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year6 = calendar1.get(Calendar.YEAR);
            day6 = calendar1.get(Calendar.DAY_OF_YEAR);
            month6 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth6 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year7 = calendar1.get(Calendar.YEAR);
            day7 = calendar1.get(Calendar.DAY_OF_YEAR);
            month7 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth7 = calendar1.get(Calendar.DAY_OF_MONTH);

        } else {
            // In a Sunday-first week, the opening Sunday goes into slot 7 and slots 1 to 6 take
            // the following Monday to Saturday. So slot 1 is a Monday in both branches.
            calendar1.set(Calendar.DAY_OF_YEAR, day - dayOfWeek + 1);

            year7 = calendar1.get(Calendar.YEAR);
            day7 = calendar1.get(Calendar.DAY_OF_YEAR);
            month7 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth7 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year1 = calendar1.get(Calendar.YEAR);
            day1 = calendar1.get(Calendar.DAY_OF_YEAR);
            month1 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth1 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year2 = calendar1.get(Calendar.YEAR);
            day2 = calendar1.get(Calendar.DAY_OF_YEAR);
            month2 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth2 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year3 = calendar1.get(Calendar.YEAR);
            day3 = calendar1.get(Calendar.DAY_OF_YEAR);
            month3 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth3 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year4 = calendar1.get(Calendar.YEAR);
            day4 = calendar1.get(Calendar.DAY_OF_YEAR);
            month4 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth4 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year5 = calendar1.get(Calendar.YEAR);
            day5 = calendar1.get(Calendar.DAY_OF_YEAR);
            month5 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth5 = calendar1.get(Calendar.DAY_OF_MONTH);

            calendar1.set(Calendar.DAY_OF_YEAR, calendar1.get(Calendar.DAY_OF_YEAR) + 1);

            year6 = calendar1.get(Calendar.YEAR);
            day6 = calendar1.get(Calendar.DAY_OF_YEAR);
            month6 = calendar1.get(Calendar.MONTH) + 1;
            dayOfMonth6 = calendar1.get(Calendar.DAY_OF_MONTH);

        }

    }

    /**
     * Returns one entry per master row, in master order. Time, seq and ampm come from the master
     * row; plan fields come from the stored row with the same seq. Rows with no stored match keep
     * those fields unset, and an empty master list gives an empty list.
     */
    private List buildPlanData(int plannerId, int selectedYear, int selectedDay, List<PlannerMaster> masterList) {


        int plannerSize = masterList.size();
        List<PlannerTimeCalendar> dataList = new ArrayList<>();
        List<PlannerTimeCalendar> timeCalendarList = dbAdapter.getPlannerTimeList(plannerId, selectedYear, selectedDay, planner.getFromTime(), planner.getToTime());
        int timeCalendarSize = timeCalendarList.size();

        for (int i = 0; i < plannerSize; i++) {

            PlannerTimeCalendar planData = new PlannerTimeCalendar();
            planData.setPlannerID(plannerId);
            planData.setYear(selectedYear);
            planData.setDay(selectedDay);
            planData.setSeq(masterList.get(i).getSeq());
            planData.setAmpm(masterList.get(i).getAmpm());
            planData.setFromTime(masterList.get(i).getFromTime());
            planData.setToTime(masterList.get(i).getToTime());

            for (int j = 0; j < timeCalendarSize; j++) {
                // If several stored rows share a seq, the last one wins.
                if (masterList.get(i).getSeq() == timeCalendarList.get(j).getSeq()) {
                    planData.setColor(timeCalendarList.get(j).getColor());
                    planData.setPlanText(timeCalendarList.get(j).getPlanText());
                    planData.setRemark(timeCalendarList.get(j).getRemark());
                    planData.setDoneFlag(timeCalendarList.get(j).getDoneFlag());

                }
            }

            dataList.add(planData);
        }

        return dataList;
    }

    /**
     * Draws text wrapped to width wid into column column, over a block of span + 1 rows of height
     * hei.
     */
    private void drawTextPaint(int row, int alignMode, int column, float wid, float hei, int span, int textSize, String text, String beforeText) {

        String testText = text;
        TextPaint textPaint = new TextPaint();

        if (alignMode == 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
        } else if (alignMode == 1) {
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(mfont);
        // booleanCheckeds2 must hold a non-null value at index 3. When it is true the text uses
        // colorText, otherwise black.
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // defines text color

        if (booleanCheckeds2[3]) {
            textPaint.setColor(colorText);
        } else {
            textPaint.setColor(Color.BLACK);
        }

        if (span == 0) {
            textPaint.setTextSize(textSize);
        } else {
            textPaint.setTextSize(textSize);
        }

        StaticLayout mTextLayout = new StaticLayout(testText, textPaint, (int) wid, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        canvas.save();
        // The block covers rows row through row + span. For example, row 2, span 1, hei 20 gives
        // start 20, end 60, center 40.
        float start = (row - 1) * hei;
        float end = (row + span) * hei;
        float center = (start + end) / 2;
        float spanSize = end - start;
        int extraLinesHeight = (mTextLayout.getLineCount() - 1) * textSize;
        // small spans keep the row height as offset, otherwise half of the text size
        float halfH = hei;
        // textSize / 2 is integer division, so an odd size rounds down (15 gives 7).
        if (!(spanSize < 5)) {
            halfH = textSize / 2;
        }
        float subH;

        // Multi-line text is raised by the smaller of half the span and its extra line height,
        // minus halfH, so the whole paragraph sits near the block centre.
        if (extraLinesHeight != 0) {
            float halfSpan = spanSize / 2;
            if (halfSpan < extraLinesHeight) {
                subH = halfSpan - halfH;
            } else {
                subH = extraLinesHeight - halfH;
            }
        } else {
            subH = 0;
        }

        // Any alignMode other than 0 or 1 draws nothing.
        if (alignMode == 0) {

            if (row == 1) {

                // Row 1, span 0, hei 40, textSize 20 with one line puts the layout top at 20 + 150
                // - 10 = 160.
                canvas.translate((column * wid) + 135, center + 150 - halfH - subH);
                mTextLayout.draw(canvas);
            } else {


                // Rows after the first are skipped when their text equals the previous row's, so a
                // run of identical entries prints once. text must be non-null here.
                if (!text.equals(beforeText)) {

                    canvas.translate((column * wid) + 135, center + 150 - halfH - subH);
                    mTextLayout.draw(canvas);
                }
            }

        } else if (alignMode == 1) {

            if (row == 1) {

                // With centre alignment the glyphs centre on the x origin, so adding wid / 2
                // places them mid-column.
                canvas.translate((column * wid) + 130 + (wid / 2), center + 150 - halfH - subH);
                mTextLayout.draw(canvas);
            } else {


                if (!text.equals(beforeText)) {

                    canvas.translate((column * wid) + 130 + (wid / 2), center + 150 - halfH - subH);
                    mTextLayout.draw(canvas);
                }
            }
        }
        canvas.restore();
    }

    /**
     * Same layout as drawTextPaint, but with a top offset of 110 instead of 150.
     */
    private void drawTextPaint4(int row, int alignMode, int column, float wid, float hei, int span, int textSize, String text, String beforeText) {

        String testText = text;
        TextPaint textPaint = new TextPaint();


        if (alignMode == 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
        } else if (alignMode == 1) {
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(mfont);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // defines text color

        if (booleanCheckeds2[3]) {
            textPaint.setColor(colorText);
        } else {
            textPaint.setColor(Color.BLACK);
        }

        if (span == 0) {
            textPaint.setTextSize(textSize);
        } else {
            textPaint.setTextSize(textSize);
        }

        StaticLayout mTextLayout = new StaticLayout(testText, textPaint, (int) wid, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        canvas.save();
        float start = (row - 1) * hei;
        float end = (row + span) * hei;
        float center = (start + end) / 2;
        float spanSize = end - start;
        int extraLinesHeight = (mTextLayout.getLineCount() - 1) * textSize;
        // small spans keep the row height as offset, otherwise half of the text size
        float halfH = hei;
        if (!(spanSize < 5)) {
            halfH = textSize / 2;
        }
        float subH;

        if (extraLinesHeight != 0) {
            float halfSpan = spanSize / 2;
            if (halfSpan < extraLinesHeight) {
                subH = halfSpan - halfH;
            } else {
                subH = extraLinesHeight - halfH;
            }
        } else {
            subH = 0;
        }

        if (alignMode == 0) {

            if (row == 1) {

                canvas.translate((column * wid) + 135, center + 110 - halfH - subH);
                mTextLayout.draw(canvas);
            } else {


                if (!text.equals(beforeText)) {

                    canvas.translate((column * wid) + 135, center + 110 - halfH - subH);
                    mTextLayout.draw(canvas);
                }
            }

        } else if (alignMode == 1) {

            if (row == 1) {

                canvas.translate((column * wid) + 130 + (wid / 2), center + 110 - halfH - subH);
                mTextLayout.draw(canvas);
            } else {


                if (!text.equals(beforeText)) {

                    canvas.translate((column * wid) + 130 + (wid / 2), center + 110 - halfH - subH);
                    mTextLayout.draw(canvas);
                }
            }
        }
        canvas.restore();
    }

    /**
     * Here column is an absolute x position, not a column index, and top is added to the row's y.
     * Lines are packed at 0.9 spacing.
     */
    private void drawTextPaint2(int isFirst, int row, int column, int top, float wid, float hei, int textSize, String text, String beforeText) {

        String testText = text;
        TextPaint textPaint = new TextPaint();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(mfont);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // defines text color

        if (booleanCheckeds2[3]) {
            textPaint.setColor(colorText);
        } else {
            textPaint.setColor(Color.BLACK);
        }

        float fontSize = textSize;
        textPaint.setTextSize(fontSize);

        StaticLayout mTextLayout = new StaticLayout(testText, textPaint, (int) wid, Layout.Alignment.ALIGN_NORMAL, 0.9f, 0, false);
        canvas.save();
        float start = (row - 1) * hei;
        // The offset starts at one font size for multi-line text or 1.2 for a single line. Size
        // bands then reduce it: above 10 and below 15 by half, 15 to 17 by three quarters, 18 and
        // up by 0.95. Sizes of 10 or less are unchanged. A single line at 16 gives 19.2 - 12 =
        // 7.2.
        float subH = ((mTextLayout.getLineCount() - 1) * textSize != 0 ? 1f : 1.2f) * fontSize;

        if (textSize > 10 && textSize < 15) {
            subH = subH - (fontSize * 0.5f);
        } else if (textSize >= 15 && textSize < 18) {
            subH = subH - (fontSize * 0.75f);
        } else if (textSize >= 18) {
            subH = subH - (fontSize * 0.95f);
        }

        if (isFirst == 1) {

            canvas.translate(column, top + start + subH);
            mTextLayout.draw(canvas);

        } else {

            // Later entries sit at the row's vertical middle, with no size adjustment.
            canvas.translate(column, top + hei / 2 + start + 0);
            mTextLayout.draw(canvas);
        }

        canvas.restore();
    }

    /**
     * Counts how many entries directly after i share its plan text, stopping at the first
     * difference. For example, A, A, A, B from i = 0 gives 2. A null text at i gives 0, and an i
     * at or past the last index returns 0 without reading the list.
     */
    private int sameTextCount(int i, List<PlannerTimeCalendar> dataList0) {

        int size = dataList0.size();
        int sameCount = 0;
        for (int j = 1; j < size - i; j++) {
            dataList0.get(i).getPlanText();
            if (dataList0.get(i).getPlanText() != null && dataList0.get(i).getPlanText().equals(dataList0.get(i + j).getPlanText())) {
                sameCount++;
            } else {
                break;
            }
        }
        return sameCount;
    }
}
