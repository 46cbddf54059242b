package kr.co.cysara.www.daily_schedule;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.List;

/**
 * Puts a small dot under each listed day in a MaterialCalendarView, using the CalendarDotColor
 * resource.
 */
public class CalendarTodayMemoDecorator implements DayViewDecorator {

    private final List<CalendarDay> dates;
    private final int color;

    public CalendarTodayMemoDecorator(List<CalendarDay> dates, Context context) {
        this.dates = dates;

        // Resolved once here, so each decorate call reuses the same colour value.
        color = ContextCompat.getColor(context, R.color.CalendarDotColor);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // 해당 날짜에 플래너가 있는지 여부를 반환
        return (dates != null && dates.contains(day));
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The dot radius is 4, smaller than the radius-5 dots used by the plan-memo decorator.
        DotSpan dotSpan = new DotSpan(4, color);
        view.addSpan(dotSpan);
    }
}
