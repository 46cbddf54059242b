package kr.co.cysara.www.daily_schedule;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Greys out, in textOther, the days that lie outside the month the calendar shows. The month is
 * read from the calendar view once, at construction, so the caller builds a new decorator on every
 * month change (FragmentMain does so in its OnMonthChangedListener).
 */
public class CalendarOtherDayDecorator implements DayViewDecorator {

    private final int year;
    private final int month;
    private final int color;

    // 생성자
    public CalendarOtherDayDecorator(Context context, MaterialCalendarView materialCalendarView) {
        // getCurrentDate is the first day of the shown month; its month is zero-based, as in
        // java.util.Calendar, which is all that is compared here.
        CalendarDay currentDate = materialCalendarView.getCurrentDate();
        this.year = currentDate.getYear();
        this.month = currentDate.getMonth();

        // Resolved once, so the color does not follow later theme changes.
        color = ContextCompat.getColor(context, R.color.textOther);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // 표시 중인 달이 아닌 날짜 여부를 반환
        return day.getYear() != year || day.getMonth() != month;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color));
    }
}
