package kr.co.cysara.www.daily_schedule;

import android.graphics.Color;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Marks days that have entries with two dots in a MaterialCalendarView. Only the map's keys are
 * used to pick the days; the integer lists stored as values are not read.
 */
public class CalendarPlanMemoDecorator implements DayViewDecorator {

    private final Calendar calendar = Calendar.getInstance();

    private CalendarDay currentDay;

    private HashMap<CalendarDay, List<Integer>> datesWithDots;

    // 생성자
    public CalendarPlanMemoDecorator(HashMap<CalendarDay, List<Integer>> datesWithDots) {
        this.datesWithDots = datesWithDots;
    }

    /**
     * Decided by key presence alone, so a day mapped to an empty list is still marked.
     */
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // 해당 날짜에 플래너가 있는지 여부를 반환
        return datesWithDots.containsKey(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Both spans are added to the same day, each with radius 5: red first, then black.
        view.addSpan(new DotSpan(5, Color.RED));
        view.addSpan(new DotSpan(5, Color.BLACK));

    }
}
