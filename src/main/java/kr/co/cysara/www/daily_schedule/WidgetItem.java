/*
 * Holds one planner row for display as a flat bean. The constructor takes a snapshot of a
 * PlannerTime's fields, and the getters and setters then read and change that copy. The object
 * keeps no link back to its source, so later writes to the PlannerTime are not seen here and
 * setters here never reach the PlannerTime. The String fields still point at the same objects,
 * which cannot change.
 */
package kr.co.cysara.www.daily_schedule;

public class WidgetItem {

    /**
     * _id and content are package-private and left out of the constructor, so they stay 0 and null
     * until set_id and setContent are called.
     */
    int _id;
    String content;
    public int plannerID;
    public int day;
    public int seq;
    public int color;
    public String ampm;
    public String fromTime;
    public String toTime;
    public String planText;
    public String remark;
    public String alarmSet;
    public int alarmType;
    public String repeat;
    public String doneFlag;

    /**
     * Copies thirteen fields of the given PlannerTime one by one, and a null argument throws
     * NullPointerException on the first read. A field added to this class needs a matching copy
     * line here, or it stays at its Java default after construction.
     */
    public WidgetItem(PlannerTime plannerTime) {
        this.plannerID = plannerTime.plannerID;
        this.day = plannerTime.day;
        this.seq = plannerTime.seq;
        this.color = plannerTime.color;
        this.ampm = plannerTime.ampm;
        this.fromTime = plannerTime.fromTime;
        this.toTime = plannerTime.toTime;
        this.planText = plannerTime.planText;
        this.remark = plannerTime.remark;
        this.alarmSet = plannerTime.alarmSet;
        this.alarmType = plannerTime.alarmType;
        this.repeat = plannerTime.repeat;
        this.doneFlag = plannerTime.doneFlag;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getContent() {return content;}

    public void setContent(String content) {
        this.content = content;
    }

    public int getPlannerID() {return plannerID;}

    public int getDay() {return day;}

    public int getSeq() {return seq;}

    public int getColor() {return color;}

    public String getAmpm() {return ampm;}

    public String getFromTime() {return fromTime;}

    public String getToTime() {return toTime;}

    public String getPlanText() {return planText;}

    public String getRemark() {return remark;}

    public String getAlarmSet() {return alarmSet;}

    public int getAlarmType() {return alarmType;}

    public String getRepeat() {return repeat;}

    public String getDoneFlag() {return doneFlag;}

    public void setPlannerID(int plannerID) {this.plannerID = plannerID;}

    public void setDay(int day) {this.day = day;}

    public void setSeq(int seq) {this.seq = seq;}

    public void setColor(int color) {this.color = color;}

    public void setAmpm(String ampm) {this.ampm = ampm;}

    public void setFromTime(String fromTime) {this.fromTime = fromTime;}

    public void setToTime(String toTime) {this.toTime = toTime;}

    public void setPlanText(String planText) {this.planText = planText;}

    public void setRemark(String remark) {this.remark = remark;}

    public void setAlarmSet(String alarmSet) {this.alarmSet = alarmSet;}

    public void setAlarmType(int alarmType) {this.alarmType = alarmType;}

    public void setRepeat(String repeat) {this.repeat = repeat;}

    public void setDoneFlag(String doneFlag) {this.doneFlag = doneFlag;}

}
