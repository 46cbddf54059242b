/*
 * Holds one planner time entry with undoSeq and undoType in a mutable object of seventeen public
 * fields. Its layout matches PlannerTimeRedo, with undo names in place of redo names. It has no
 * year field, and its getters and setters only read or write their own field, with no checks.
 */
package kr.co.cysara.www.daily_schedule;

public class PlannerTimeUndo {

    /**
     * Nothing in this class assigns or advances this number, so ordering or uniqueness depends on
     * whoever sets it.
     */
    public int undoSeq;
    public int plannerID;
    public int day;
    public int seq;
    /**
     * Free text; no method here restricts it to particular values.
     */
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
     * Positional order is undoSeq, plannerID, day, seq, undoType, then color through doneFlag in
     * PlannerTimeCalendar order. Many neighbours share a type, so a swapped pair compiles and
     * silently stores the wrong values.
     */
    public PlannerTimeUndo(int undoSeq, int plannerID, int day, int seq, String undoType, int color, String ampm, String fromTime, String toTime, String planText, String remark, int alarmKey, String alarmSet, int alarmType, String alarmTime, String repeat, String doneFlag) {
        this.undoSeq = undoSeq;
        this.plannerID = plannerID;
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
     * Ints start at 0 and Strings, including undoType, at null.
     */
    public PlannerTimeUndo() {
    }

    /**
     * Getters return fields unchanged, including null Strings.
     */
    public int getUndoSeq() { return this.undoSeq; }
    public int getPlannerID() {
        return this.plannerID;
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
     * Setters store any value, negative or null, without checks.
     */
    public void setUndoSeq(int undoSeq) { this.undoSeq = undoSeq; }
    public void setPlannerID(int plannerID) {
        this.plannerID = plannerID;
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
     * Replaces only the done flag; undoSeq and undoType stay as set.
     */
    public void setDoneFlag(String doneFlag) { this.doneFlag = doneFlag; }
}
