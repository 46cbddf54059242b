/*
 * Colours the numbers of the given holiday dates red in a MaterialCalendarView.
 */
package kr.co.cysara.www.daily_schedule;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.List;

public class CalendarHolidayDecorator implements DayViewDecorator {

    private final List<CalendarDay> dates;

    public CalendarHolidayDecorator(List<CalendarDay> dates) {
        this.dates = dates;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // A null list decorates nothing; list equality on CalendarDay decides each match.
        return (dates != null && dates.contains(day));
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Only the text colour changes; background and other spans are left to other decorators.
        view.addSpan(new ForegroundColorSpan(Color.RED));
    }
}
