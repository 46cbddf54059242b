/*
 * Holds the values of PlannerTimeUndo plus year, eighteen public fields, with year after plannerID
 * as in PlannerTimeCalendar. Each field has a plain getter and setter that read or write it
 * directly. Nothing validates, converts or copies values between this class and PlannerTimeUndo or
 * PlannerTimeCalendar, so any mapping among them is done by the caller field by field.
 */
package kr.co.cysara.www.daily_schedule;

public class PlannerTimeUndoCalendar {

    public int undoSeq;
    public int plannerID;
    /**
     * This field has no counterpart in PlannerTimeUndo, so an instance filled from one of those
     * keeps year at 0 unless it is set separately.
     */
    public int year;
    public int day;
    public int seq;
    public String undoType;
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
     * Order is undoSeq, plannerID, year, day, seq, undoType, then the entry values in
     * PlannerTimeCalendar order. Swapping adjacent ints such as year and day, or adjacent Strings
     * such as fromTime and toTime, compiles and stores them in the wrong fields.
     */
    public PlannerTimeUndoCalendar(int undoSeq, int plannerID, int year, int day, int seq, String undoType, int color, String ampm, String fromTime, String toTime, String planText, String remark, int alarmKey, String alarmSet, int alarmType, String alarmTime, String repeat, String doneFlag) {
        this.undoSeq = undoSeq;
        this.plannerID = plannerID;
        this.year = year;
        this.day = day;
        this.seq = seq;
        this.undoType = undoType;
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
     * Unset ints read as 0 and Strings as null, so year and undoType start as 0 and null.
     */
    public PlannerTimeUndoCalendar() {
    }

    /**
     * Getters return stored values unchanged, nulls included.
     */
    public int getUndoSeq() { return this.undoSeq; }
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
    public String getUndoType() { return this.undoType; }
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
     * Setters take any value without validation; a negative year or day is stored as given.
     */
    public void setUndoSeq(int undoSeq) { this.undoSeq = undoSeq; }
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
    public void setUndoType(String undoType) { this.undoType = undoType; }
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
     * Replaces only the done flag; undoSeq, undoType and year are left as they were.
     */
    public void setDoneFlag(String doneFlag) { this.doneFlag = doneFlag; }
}
