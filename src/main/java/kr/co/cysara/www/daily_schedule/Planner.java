/*
 * Plain record for one planner row: the public fields hold the planner's ID, slot size, slot
 * range, name, remark, mark, widget keys and alarm flag. They are set either through the
 * eleven-argument constructor or field by field with the setters. The copy popup reads a source
 * planner's time type, range and name through the getters and builds the new planner with the full
 * constructor.
 */
package kr.co.cysara.www.daily_schedule;

public class Planner {
    // 1. SELECT 결과 값을 저장하기 위한  field를 지정

    public Planner() {

    }

    /**
     * Arguments follow the field order below; the copy popup passes "X" for mark and alarmOnOff
     * and 0 for all three widget keys.
     */
    public Planner(int plannerID, int timeType, int fromTime, int toTime, String plannerName, String remark, String mark, int widgetKey, int widgetKeyWeek, String alarmOnOff, int widgetKeyWeek2) {
        this.plannerID = plannerID;
        this.timeType = timeType;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.plannerName = plannerName;
        this.remark = remark;
        this.mark = mark;
        this.widgetKey = widgetKey;
        this.widgetKeyWeek = widgetKeyWeek;
        this.alarmOnOff = alarmOnOff;
        this.widgetKeyWeek2 = widgetKeyWeek2;
    }

    /**
     * The copy popup takes this value from DataAdapter.getNextPlannerID and also writes it into
     * each copied time row.
     */
    public int plannerID;               // 플래너 id
    public int timeType;          // 시간유형 (1:1시간, 2:30분, 3:10분, 4:15분, 5:5분)
    /**
     * fromTime and toTime are slot indices in units set by timeType, so the same stretch of the
     * day gets different numbers per type: the copy popup's hourly preset is 7 to 23 and its
     * 30-minute preset is 14 to 47.
     */
    public int fromTime;                // 시작시간 (0~)
    public int toTime;                // 종료시간
    public String plannerName;
    public String remark;
    public String mark;
    public int widgetKey;
    public int widgetKeyWeek;
    public String alarmOnOff;
    public int widgetKeyWeek2;

    public int getPlannerID() {
        return plannerID;
    }

    public int getTimeType() {
        return timeType;
    }

    public int getFromTime() {
        return fromTime;
    }

    public int getToTime() {
        return toTime;
    }

    public String getPlannerName() {
        return plannerName;
    }

    public String getRemark() {
        return remark;
    }

    public String getMark() {
        return mark;
    }

    public int getWidgetKey() {
        return widgetKey;
    }

    public int getWidgetKeyWeek() {
        return widgetKeyWeek;
    }

    public String getAlarmOnOff() {
        return alarmOnOff;
    }

    public int getWidgetKeyWeek2() {
        return widgetKeyWeek2;
    }

    public void setPlannerID(int plannerID) {
        this.plannerID = plannerID;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setFromTime(int fromTime) {
        this.fromTime = fromTime;
    }

    public void setToTime(int toTime) {
        this.toTime = toTime;
    }

    public void setPlannerName(String plannerName) {
        this.plannerName = plannerName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setWidgetKey(int widgetKey) {
        this.widgetKey = widgetKey;
    }

    public void setWidgetKeyWeek(int widgetKeyWeek) {
        this.widgetKeyWeek = widgetKeyWeek;
    }

    public void setAlarmOnOff(String alarmOnOff) {
        this.alarmOnOff = alarmOnOff;
    }

    public void setWidgetKeyWeek2(int widgetKeyWeek2) {
        this.widgetKeyWeek2 = widgetKeyWeek2;
    }
}
