package kr.co.cysara.www.daily_schedule;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

/**
 * Marks the current day in a MaterialCalendarView with bold text and a rectangle background. The
 * date is captured once in the constructor, so a decorator that is still alive after midnight
 * keeps marking the earlier day.
 */
public class CalendarTodayDecorator implements DayViewDecorator {

    private Context ctx;
    private CalendarDay date;
    private final Calendar calendar = Calendar.getInstance();
    private Drawable d;

    // 생성자
    public CalendarTodayDecorator(Context ctx) {
        this.ctx = ctx;
        date = CalendarDay.today();
        // The drawable is loaded once and the same instance is given to the day view.
        d = ContextCompat.getDrawable(ctx, R.drawable.rectangle_today);

    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // 오늘 날짜의 배경 표시
        return day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // 오늘 날짜의 배경을 꾸밈
        view.addSpan(new StyleSpan(Typeface.BOLD));
        // Replaces the day cell's background with the rectangle_today drawable.
        view.setBackgroundDrawable(d);
    }
}
