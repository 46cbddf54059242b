/*
 * Holds one memo: the planner id it belongs to, a sequence number, a show type, input, target and
 * completion dates as strings, a title, a detail text, and done and delete flags. The fields are
 * public and also have getters and setters, so callers may read or write them either way. Nothing
 * is validated or converted: the date strings keep whatever format the caller stores, and the
 * flags are plain strings, not booleans. The no-argument constructor leaves the ints at 0 and
 * every string null, so the fields must be filled with setters before use.
 */
package kr.co.cysara.www.daily_schedule;

public class PlannerMemo {
    public int plannerID;
    public int seq;
    public int showType;
    /**
     * The three date fields are independent strings; nothing orders or compares them here.
     */
    public String inputDate;
    public String targetDate;
    public String completeDate;
    public String memoTitle;
    public String memoDetail;
    public String doneFlag;
    public String delFlag;

    /**
     * Seven of the ten arguments are Strings in the same order as the fields, so swapped arguments
     * still compile and silently land in the wrong field.
     */
    public PlannerMemo(int plannerID, int seq, int showType, String inputDate, String targetDate, String completeDate, String memoTitle
            , String memoDetail, String doneFlag, String delFlag) {
        this.plannerID = plannerID;
        this.seq = seq;
        this.showType = showType;
        this.inputDate = inputDate;
        this.targetDate = targetDate;
        this.completeDate = completeDate;
        this.memoTitle = memoTitle;
        this.memoDetail = memoDetail;
        this.doneFlag = doneFlag;
        this.delFlag = delFlag;
    }

    /**
     * Leaves plannerID, seq and showType at 0 and the strings null.
     */
    public PlannerMemo() {

    }

    public int getPlannerID() {
        return plannerID;
    }

    public int getSeq() {
        return seq;
    }

    public int getShowType() {
        return showType;
    }

    public String getInputDate() {
        return inputDate;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public String getMemoTitle() {
        return memoTitle;
    }

    public String getMemoDetail() {
        return memoDetail;
    }

    public String getDoneFlag() {
        return doneFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }


    public void setPlannerID(int plannerID) {
        this.plannerID = plannerID;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public void setMemoTitle(String memoTitle) {
        this.memoTitle = memoTitle;
    }

    public void setMemoDetail(String memoDetail) {
        this.memoDetail = memoDetail;
    }

    public void setDoneFlag(String doneFlag) {
        this.doneFlag = doneFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
}
