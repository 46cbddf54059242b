/*
 * Plain record for one received planner item: a key, receiver, sender, planner name, file name and
 * time, all held as strings. The fields are public and are also reachable through getters and
 * setters, none of which validate or convert the values.
 */
package kr.co.cysara.www.daily_schedule;

public class Inbox {
    public String key;
    public String receiver;
    public String sender;
    public String plannerName;
    public String fileName;
    public String time;

    public Inbox(String key, String receiver, String sender, String plannerName, String fileName, String time) {
        this.key = key;
        this.receiver = receiver;
        this.sender = sender;
        this.plannerName = plannerName;
        this.fileName = fileName;
        this.time = time;
    }

    /**
     * Leaves all six fields null until setters or direct field writes fill them.
     */
    public Inbox() { }

    public String getKey() {
        return key;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getSender() {
        return sender;
    }

    public String getPlannerName() {
        return plannerName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTime() {
        return time;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setPlannerName(String plannerName) {
        this.plannerName = plannerName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
