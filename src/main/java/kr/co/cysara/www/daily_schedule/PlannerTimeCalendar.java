/*
 * Holds one timed planner entry as a mutable record of sixteen values: position (plannerID, year,
 * day, seq), display and time text, the entry text and remark, alarm settings, a repeat value and
 * a done flag. Every field is public and also has a matching getter and setter, so callers may use
 * either and both reach the same field. No method checks, converts or derives a value, so whatever
 * is stored is returned unchanged.
 */
package kr.co.cysara.www.daily_schedule;

public class PlannerTimeCalendar {

    public int plannerID;
    public int year;
    public int day;
    public int seq;
    public int color;
    public String ampm;
    public String fromTime;
    public String toTime;
    public String planText;
    public String remark;
    public int alarmKey;
    public String alarmSet;
    public int alarmType;
    public String alarmTime;
    public String repeat;
    public String doneFlag;

    /**
     * Arguments are positional, and many neighbours share a type: five ints first, then runs of
     * Strings. Passing fromTime and toTime swapped, for example, still compiles and silently
     * stores each in the other's field, so call sites must keep this exact order.
     */
    public PlannerTimeCalendar(int plannerID, int year, int day, int seq, int color, String ampm, String fromTime, String toTime, String planText, String remark, int alarmKey, String alarmSet, int alarmType, String alarmTime, String repeat, String doneFlag) {
        this.plannerID = plannerID;
        this.year = year;
        this.day = day;
        this.seq = seq;
        this.color = color;
        this.ampm = ampm;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.planText = planText;
        this.remark = remark;
        this.alarmKey = alarmKey;
        this.alarmSet = alarmSet;
        this.alarmType = alarmType;
        this.alarmTime = alarmTime;
        this.repeat = repeat;
        this.doneFlag = doneFlag;
    }

    /**
     * Leaves every int field at 0 and every String field at null until it is set. Readers of a
     * fresh instance must allow for null text and zero identifiers.
     */
    public PlannerTimeCalendar() {
    }


    /**
     * Getters return the stored field as is, including a null String, and substitute no default.
     */
    public int getPlannerID() {
        return this.plannerID;
    }
    public int getYear() {
        return this.year;
    }
    public int getDay() {
        return this.day;
    }
    public int getSeq() {
        return this.seq;
    }
    public int getColor() {
        return this.color;
    }
    public String getAmpm() {
        return this.ampm;
    }
    public String getFromTime() {
        return this.fromTime;
    }
    public String getToTime() {
        return this.toTime;
    }
    public String getPlanText() {
        return this.planText;
    }
    public String getRemark() {
        return this.remark;
    }
    public int getAlarmKey() {
        return this.alarmKey;
    }
    public String getAlarmSet() {
        return this.alarmSet;
    }
    public int getAlarmType() {
        return this.alarmType;
    }
    public String getAlarmTime() {
        return this.alarmTime;
    }
    public String getRepeat() {
        return this.repeat;
    }
    public String getDoneFlag() {
        return this.doneFlag;
    }

    /**
     * Setters accept any value, including negative ints, empty strings and null, with no range or
     * format check.
     */
    public void setPlannerID(int plannerID) {
        this.plannerID = plannerID;
    }
    public void setYear(int year) {
        this.year = year;
    }
    public void setDay(int day) {
        this.day = day;
    }
    public void setSeq(int seq) {
        this.seq = seq;
    }
    public void setColor(int color) {
        this.color = color;
    }
    public void setAmpm(String ampm) {
        this.ampm = ampm;
    }
    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }
    public void setToTime(String toTime) {
        this.toTime = toTime;
    }
    public void setPlanText(String planText) {
        this.planText = planText;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public void setAlarmKey(int alarmKey) {
        this.alarmKey = alarmKey;
    }
    public void setAlarmSet(String alarmSet) {
        this.alarmSet = alarmSet;
    }
    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }
    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }
    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }
    /**
     * Replaces only the done flag and leaves the alarm and time fields unchanged.
     */
    public void setDoneFlag(String doneFlag) {
        this.doneFlag = doneFlag;
    }

}
