/*
 * Carries the sixteen entry values of PlannerTimeCalendar plus three extra ints (type, color3 and
 * color4) in a mutable object with public fields and plain getters and setters.
 * toPlannerTimeCalendar passes the shared sixteen values into a new PlannerTimeCalendar, so the
 * three extras are dropped on conversion. Nothing validates or derives a value, and each accessor
 * only reads or writes its own field.
 */
package kr.co.cysara.www.daily_schedule;

public class PlannerTimeCalendarSearch {

    /**
     * Like color3 and color4, this value exists only in this class and is not carried over by
     * toPlannerTimeCalendar.
     */
    public int type;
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
    public int color3;
    public int color4;

    /**
     * Takes type first and color3 and color4 last, with the sixteen PlannerTimeCalendar values
     * between them in that class's constructor order. Because many neighbouring parameters share a
     * type, a swapped pair still compiles and stores the wrong values.
     */
    public PlannerTimeCalendarSearch(int type, int plannerID, int year, int day, int seq, int color, String ampm, String fromTime, String toTime, String planText, String remark, int alarmKey, String alarmSet, int alarmType, String alarmTime, String repeat, String doneFlag, int color3, int color4) {
        this.type = type;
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
        this.color3 = color3;
        this.color4 = color4;
    }

    /**
     * Leaves ints at 0 and Strings at null. Converting an unset instance therefore yields a
     * PlannerTimeCalendar with the same zeros and nulls.
     */
    public PlannerTimeCalendarSearch() {
    }

    /**
     * Builds a new PlannerTimeCalendar on each call, passing the fields in that constructor's
     * positional order. A field added to either class must be added to this argument list by hand.
     * Afterwards the two objects hold separate fields, so reassigning a field on one is not seen
     * by the other. For example, an instance with type 2, day 15 and color3 7 converts to one with
     * day 15 and no trace of the 2 or the 7.
     */
    public PlannerTimeCalendar toPlannerTimeCalendar(){
        return new PlannerTimeCalendar(this.plannerID, this.year, this.day, this.seq, this.color, this.ampm, this.fromTime, this.toTime, this.planText, this.remark, this.alarmKey, this.alarmSet, this.alarmType, this.alarmTime, this.repeat, this.doneFlag);
    }

    public int getType() { return this.type; }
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
     * Getters return stored values unchanged; color3 and color4 have no counterpart in
     * PlannerTimeCalendar.
     */
    public int getColor3() {
        return this.color3;
    }
    public int getColor4() {
        return this.color4;
    }

    /**
     * Changing type here has no effect on a PlannerTimeCalendar already produced by
     * toPlannerTimeCalendar.
     */
    public void setType(int type) { this.type = type; }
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
    public void setDoneFlag(String doneFlag) {
        this.doneFlag = doneFlag;
    }
    public void setColor3(int color3) { this.color3 = color3; }
    /**
     * Like every setter here, this stores any int, including a negative one, with no check.
     */
    public void setColor4(int color4) { this.color4 = color4; }

}
