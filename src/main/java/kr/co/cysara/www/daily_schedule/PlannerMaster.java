/*
 * Holds one time-slot row: its time type, sequence number, am/pm marker, and start and end time
 * strings. The fields are public and are also exposed through getters and setters. No value is
 * checked; the no-argument constructor leaves the ints at 0 and the strings null until set.
 */
package kr.co.cysara.www.daily_schedule;

public class PlannerMaster {
    public int timeType;
    public int seq;
    public String ampm;
    public String fromTime;
    public String toTime;

    /**
     * Arguments are stored in the given order; the three time strings are not parsed.
     */
    public PlannerMaster(int timeType, int seq, String ampm, String fromTime, String toTime) {
        this.timeType = timeType;
        this.seq = seq;
        this.ampm = ampm;
        this.fromTime = fromTime;
        this.toTime = toTime;
    }

    public PlannerMaster() {

    }

    public int getTimeType() {
        return timeType;
    }

    public int getSeq() {
        return seq;
    }

    public String getAmpm() {
        return ampm;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }


    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setSeq(int seq) {
        this.seq = seq;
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
}
