/*
 * Holds one week row of the calendar widget as seven independent day cells, each a year, a day of
 * year, a day of month, a text and a yyyyMMdd date. setDate fills the date fields of one cell at a
 * time: it resolves a year and a day of year through java.util.Calendar and stores the normalized
 * results. The text of each cell comes only through its setTextN call. The per-field setters
 * change a single field and leave the matching dateN untouched, so dateN always reflects the last
 * setDate call for that column.
 */
package kr.co.cysara.www.daily_schedule;

import java.util.Calendar;
import java.util.Locale;

/**
 * One week row of the calendar widget (MyRemoteViewesFactory4): seven day cells, numbered 1 to 7
 * from the row's first column. Each cell holds its own year and day of year, so a row may span a
 * month or year boundary. date is the cell's yyyyMMdd text with a 1-based month, the form stored
 * in holidayMaster.date. _id and content are never set and stay 0 and null.
 */
public class WidgetItem4 {

    int _id;
    String content;
    /**
     * One planner ID for the whole row; the cells carry no planner of their own.
     */
    public int plannerID;

    /**
     * The fields of column 1. The later groups repeat this layout for columns 2 to 7: yearN and
     * dayOfYearN are the normalized date, dayN is the day of month, textN is the cell's text and
     * dateN is its yyyyMMdd form.
     */
    public int year1;
    public int dayOfYear1;
    public int day1;
    public String text1;
    public String date1;

    public int year2;
    public int dayOfYear2;
    public int day2;
    public String text2;
    public String date2;

    public int year3;
    public int dayOfYear3;
    public int day3;
    public String text3;
    public String date3;

    public int year4;
    public int dayOfYear4;
    public int day4;
    public String text4;
    public String date4;

    public int year5;
    public int dayOfYear5;
    public int day5;
    public String text5;
    public String date5;

    public int year6;
    public int dayOfYear6;
    public int day6;
    public String text6;
    public String date6;

    public int year7;
    public int dayOfYear7;
    public int day7;
    public String text7;
    public String date7;

    public int getPlannerID() {
        return plannerID;
    }

    public void setPlannerID(int plannerID) {this.plannerID = plannerID;}

    /**
     * Fills year, dayOfYear, day of month and the yyyyMMdd date of column n (1 to 7) from a year
     * and a day of year. A day of year past the year's end rolls into the next year, as
     * Calendar.DAY_OF_YEAR does. Any other n changes nothing.
     */
    public void setDate(int n, int year, int dayOfYear) {
        // A fresh Calendar is made on each call, so no state is shared between cells or between
        // rows.
        Calendar calendar = Calendar.getInstance();
        // clear drops the fields taken from the current time, so only YEAR and DAY_OF_YEAR decide
        // the date below.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, dayOfYear);

        // The values are read back rather than copied from the arguments, because get normalizes a
        // lenient day of year. For example, setDate(1, 2023, 366) stores year1 = 2024, dayOfYear1
        // = 1, day1 = 1 and date1 = "20240101", and setDate(1, 2023, 0) stores 2022, 365, 31 and
        // "20221231".
        int cellYear = calendar.get(Calendar.YEAR);
        int cellDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        // The date string that follows uses Locale.US, so its digits stay ASCII whatever the
        // device locale; the four-digit year and two-digit month and day keep it eight characters
        // long for years 1000 to 9999.
        int cellDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, the stored dates are not.
        String cellDate = String.format(Locale.US, "%04d%02d%02d", cellYear, calendar.get(Calendar.MONTH) + 1, cellDay);

        // The date is worked out before n is checked, so an n outside 1 to 7 costs a Calendar
        // computation and stores nothing.
        switch (n) {
            case 1:
                year1 = cellYear;
                dayOfYear1 = cellDayOfYear;
                day1 = cellDay;
                date1 = cellDate;
                break;
            case 2:
                year2 = cellYear;
                dayOfYear2 = cellDayOfYear;
                day2 = cellDay;
                date2 = cellDate;
                break;
            case 3:
                year3 = cellYear;
                dayOfYear3 = cellDayOfYear;
                day3 = cellDay;
                date3 = cellDate;
                break;
            case 4:
                year4 = cellYear;
                dayOfYear4 = cellDayOfYear;
                day4 = cellDay;
                date4 = cellDate;
                break;
            case 5:
                year5 = cellYear;
                dayOfYear5 = cellDayOfYear;
                day5 = cellDay;
                date5 = cellDate;
                break;
            case 6:
                year6 = cellYear;
                dayOfYear6 = cellDayOfYear;
                day6 = cellDay;
                date6 = cellDate;
                break;
            case 7:
                year7 = cellYear;
                dayOfYear7 = cellDayOfYear;
                day7 = cellDay;
                date7 = cellDate;
                break;
            default:
                break;
        }
    }

    public int getYear1() {
        return year1;
    }

    /**
     * Sets only year1; date1 and dayOfYear1 keep the values from the last setDate, so a change
     * made here is not reflected in date1.
     */
    public void setYear1(int year1) {this.year1 = year1;}

    public int getDayOfYear1() {
        return dayOfYear1;
    }

    public void setDayOfYear1(int dayOfYear1) {this.dayOfYear1 = dayOfYear1;}

    public int getDay1() {
        return day1;
    }

    public void setDay1(int day1) {this.day1 = day1;}

    public String getText1() {
        return text1;
    }

    /**
     * The text is never derived from the date; a cell shows only what its setTextN was given, and
     * stays null otherwise.
     */
    public void setText1(String text1) {this.text1 = text1;}

    /**
     * Null until setDate has run with n = 1; the same holds for each dateN getter below, since
     * these fields have no setter of their own.
     */
    public String getDate1() {
        return date1;
    }

    public int getYear2() {
        return year2;
    }

    public void setYear2(int year2) {this.year2 = year2;}

    public int getDayOfYear2() {
        return dayOfYear2;
    }

    public void setDayOfYear2(int dayOfYear2) {this.dayOfYear2 = dayOfYear2;}

    public int getDay2() {
        return day2;
    }

    public void setDay2(int day2) {this.day2 = day2;}

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {this.text2 = text2;}

    public String getDate2() {
        return date2;
    }

    public int getYear3() {
        return year3;
    }

    public void setYear3(int year3) {this.year3 = year3;}

    public int getDayOfYear3() {
        return dayOfYear3;
    }

    public void setDayOfYear3(int dayOfYear3) {this.dayOfYear3 = dayOfYear3;}

    public int getDay3() {
        return day3;
    }

    public void setDay3(int day3) {this.day3 = day3;}

    public String getText3() {
        return text3;
    }

    public void setText3(String text3) {this.text3 = text3;}

    public String getDate3() {
        return date3;
    }

    public int getYear4() {
        return year4;
    }

    public void setYear4(int year4) {this.year4 = year4;}

    public int getDayOfYear4() {
        return dayOfYear4;
    }

    public void setDayOfYear4(int dayOfYear4) {this.dayOfYear4 = dayOfYear4;}

    public int getDay4() {
        return day4;
    }

    public void setDay4(int day4) {this.day4 = day4;}

    public String getText4() {
        return text4;
    }

    public void setText4(String text4) {this.text4 = text4;}

    public String getDate4() {
        return date4;
    }

    public int getYear5() {
        return year5;
    }

    public void setYear5(int year5) {this.year5 = year5;}

    public int getDayOfYear5() {
        return dayOfYear5;
    }

    public void setDayOfYear5(int dayOfYear5) {this.dayOfYear5 = dayOfYear5;}

    public int getDay5() {
        return day5;
    }

    public void setDay5(int day5) {this.day5 = day5;}

    public String getText5() {
        return text5;
    }

    public void setText5(String text5) {this.text5 = text5;}

    public String getDate5() {
        return date5;
    }

    public int getYear6() {
        return year6;
    }

    public void setYear6(int year6) {this.year6 = year6;}

    public int getDayOfYear6() {
        return dayOfYear6;
    }

    public void setDayOfYear6(int dayOfYear6) {this.dayOfYear6 = dayOfYear6;}

    public int getDay6() {
        return day6;
    }

    public void setDay6(int day6) {this.day6 = day6;}

    public String getText6() {
        return text6;
    }

    public void setText6(String text6) {this.text6 = text6;}

    public String getDate6() {
        return date6;
    }

    public int getYear7() {
        return year7;
    }

    public void setYear7(int year7) {this.year7 = year7;}

    public int getDayOfYear7() {
        return dayOfYear7;
    }

    public void setDayOfYear7(int dayOfYear7) {this.dayOfYear7 = dayOfYear7;}

    public int getDay7() {
        return day7;
    }

    public void setDay7(int day7) {this.day7 = day7;}

    public String getText7() {
        return text7;
    }

    public void setText7(String text7) {this.text7 = text7;}

    /**
     * Column 7 is filled on its own like the others, so its year or month may differ from column
     * 1's when the row spans a month or year end.
     */
    public String getDate7() {
        return date7;
    }
}
