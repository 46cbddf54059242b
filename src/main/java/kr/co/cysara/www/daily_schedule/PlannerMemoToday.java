package kr.co.cysara.www.daily_schedule;

/**
 * The day's memo of a calendar-mode planner, one row of plannerMemoToday keyed by plannerID, year,
 * day (day of year) and seq. color3 is the memo's background and color4 its text color, both as
 * ARGB ints.
 */
public class PlannerMemoToday {
    public int plannerID;
    public int year;
    public int day;
    public int seq;             // 하루에 1번 메모만 사용
    public int color1;
    public int color2;
    public int color3;          // 메모 배경색
    public int color4;          // 메모 글자색
    /**
     * Starts as "" rather than null: the memo popup calls getMemoText().equals(..) on a memo that
     * may have been saved by a colour pick before any text was typed.
     */
    public String memoText = "";
    public String doneFlag;

    public int getPlannerID() {
        return plannerID;
    }

    public int getYear() {
        return year;
    }

    public int getDay() {
        return day;
    }

    public int getSeq() {
        return seq;
    }

    public int getColor1() {
        return color1;
    }

    public int getColor2() {
        return color2;
    }

    public int getColor3() {
        return color3;
    }

    public int getColor4() {
        return color4;
    }

    public String getMemoText() {
        return memoText;
    }

    public String getDoneFlag() {
        return doneFlag;
    }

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

    public void setColor1(int color1) {
        this.color1 = color1;
    }

    public void setColor2(int color2) {
        this.color2 = color2;
    }

    public void setColor3(int color3) {
        this.color3 = color3;
    }

    public void setColor4(int color4) {
        this.color4 = color4;
    }

    public void setMemoText(String memoText) {
        this.memoText = memoText;
    }

    public void setDoneFlag(String doneFlag) {
        this.doneFlag = doneFlag;
    }
}
