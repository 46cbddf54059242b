/*
 * Plain data record that links a user to a planner on a given day, with a sequence number and a
 * free-text remark; its fields are public and also have matching getters and setters.
 */
package kr.co.cysara.www.daily_schedule;

public class User_Planner {
    public int userID;
    public int seq;
    public String day;      // 2020-01-01
    public int plannerID;
    public String remark;

    public User_Planner(int userID, int seq, String day, int plannerID, String remark) {
        this.userID = userID;
        this.seq = seq;
        this.day = day;
        this.plannerID = plannerID;
        this.remark = remark;
    }

    /**
     * Leaves the numbers at 0 and the strings null until the setters fill them.
     */
    public User_Planner() { }

    public int getUserID() { return userID; }

    public int getSeq() { return seq; }

    public String getDay() { return day; }

    public int getPlannerID() { return plannerID; }

    public String getRemark() { return remark; }

    public void setUserID(final int userID) { this.userID = userID; }

    public void setSeq(final int seq) { this.seq = seq; }

    public void setDay(final String day) { this.day = day; }

    public void setPlannerID(final int plannerID) { this.plannerID = plannerID; }

    public void setRemark(final String remark) { this.remark = remark; }
}
