/*
 * Plain data holder for one holiday entry: a locale string, a date string, a year and the
 * holiday's name. It has public fields plus matching getters and setters, and no checks on any
 * value.
 */
package kr.co.cysara.www.daily_schedule;

public class HolidayMaster {
    public String locale;
    public String date;
    public int year;
    public String dateName;

    // 생성자

    public HolidayMaster(String locale, String date, int year, String dateName) {
        this.locale = locale;
        this.date = date;
        this.year = year;
        this.dateName = dateName;
    }

    /**
     * Leaves the strings null and the year 0 until setters or direct field writes fill them.
     */
    public HolidayMaster() {

    }
    // getter/setter


    public String getLocale() {
        return locale;
    }

    public String getDate() {
        return date;
    }

    public int getYear() {
        return year;
    }

    public String getDateName() {
        return dateName;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setDateName(String dateName) {
        this.dateName = dateName;
    }
}
