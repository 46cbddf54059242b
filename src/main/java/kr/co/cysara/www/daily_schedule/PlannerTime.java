/*
 * Holds one time row of a planner: its planner ID, day and seq, a color, the time range and text,
 * and alarm, repeat and done settings. Every field is public and also has a plain getter and
 * setter, with no checks or conversions. The send popup reads lists of these from the main
 * database and inserts each one into the send database.
 */
package kr.co.cysara.www.daily_schedule;

public class PlannerTime {
    public int plannerID;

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
     * Stores every argument unchanged; the time, alarm, repeat and flag values stay strings
     * exactly as passed.
     */
    public PlannerTime(int plannerID, int day, int seq,
                       int color,
                       String ampm, String fromTime, String toTime, String planText, String remark,
                       int alarmKey, String alarmSet, int alarmType, String alarmTime, String repeat, String doneFlag) {
        this.plannerID = plannerID;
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
     * Leaves every int field 0 and every String field null, so callers must fill them through the
     * setters or fields.
     */
    public PlannerTime() { }

    public int getPlannerID() { return plannerID; }

    public int getDay() { return day; }

    public int getSeq() { return seq; }

    public int getColor() { return color; }

    public String getAmpm() { return ampm; }

    public String getFromTime() { return fromTime; }

    public String getToTime() { return toTime; }

    public String getPlanText() { return planText; }

    public String getRemark() { return  remark; }

    public int getAlarmKey() { return alarmKey; }

    public String getAlarmSet() { return alarmSet; }

    public int getAlarmType() { return alarmType; }

    public String getAlarmTime() { return alarmTime; }

    public String getRepeat() { return repeat; }

    public String getDoneFlag() { return  doneFlag; }

    public void setPlannerID(int plannerID) { this.plannerID = plannerID; }

    public void setDay(int day) { this.day = day; }

    public void setSeq(int seq) { this.seq = seq; }

    public void setColor(int color) { this.color = color; }

    /**
     * Assigns the parameter to the ampm field; the capitalised parameter name has no other effect.
     */
    public void setAmpm(String Ampm) { this.ampm = Ampm; }

    public void setFromTime(String fromTime) { this.fromTime = fromTime; }

    public void setToTime(String toTime) { this.toTime = toTime; }

    public void setPlanText(String planText) { this.planText = planText; }

    public void setRemark(String remark) { this.remark = remark; }

    public void setAlarmKey(int alarmKey) { this.alarmKey = alarmKey; }

    public void setAlarmSet(String alarmSet) { this.alarmSet = alarmSet; }

    public void setAlarmType(int alarmType) { this.alarmType = alarmType; }

    public void setAlarmTime(String alarmTime) { this.alarmTime = alarmTime; }

    public void setRepeat(String repeat) { this.repeat = repeat; }

    public void setDoneFlag(String doneFlag) { this.doneFlag = doneFlag; }
}
