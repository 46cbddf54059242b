package kr.co.cysara.www.daily_schedule;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

/**
 * Colors the text red on every Sunday. It takes no Context, so the color is fixed, the same red
 * as CalendarHolidayDecorator.
 */
public class CalendarSundayDecorator implements DayViewDecorator {

    private final Calendar calendar = Calendar.getInstance();

    public CalendarSundayDecorator() {
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // 일요일 여부를 반환
        day.copyTo(calendar);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        return weekDay == Calendar.SUNDAY;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.RED));
    }
}
