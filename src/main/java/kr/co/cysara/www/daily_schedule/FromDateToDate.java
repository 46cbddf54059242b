package kr.co.cysara.www.daily_schedule;

/**
 * One calendar-mode date as year plus day of year, the same pair that plannerTime rows are keyed
 * by. The no-arg constructor leaves both at 0, which getPlannerTimeDataLast returns when no row is
 * found.
 */
public class FromDateToDate {
    public int year;
    public int day;     // 1월 1일 = 1 (Calendar.DAY_OF_YEAR)

    public int getYear() {
        return year;
    }

    public int getDay() {
        return day;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
