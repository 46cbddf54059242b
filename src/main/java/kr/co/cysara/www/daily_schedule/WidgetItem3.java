/*
 * Wraps one memo entry for display by taking a field-by-field copy of a PlannerMemo at
 * construction and exposing it through getters and setters. Dates are kept as Strings exactly as
 * the memo holds them, with no parsing or format check. The copy is independent of the source
 * object after construction, since setters only assign this object's own fields.
 */
package kr.co.cysara.www.daily_schedule;

public class WidgetItem3 {

    /**
     * _id and content are package-private and skipped by the constructor, so they stay 0 and null
     * until set_id and setContent run.
     */
    int _id;
    String content;
    public int plannerID;
    public int seq;

    public int showType;
    public String inputDate;
    public String targetDate;
    public String completeDate;
    public String memoTitle;
    public String memoDetail;

    /**
     * doneFlag and delFlag are two String fields declared together, and both are copied straight
     * from the memo.
     */
    public String doneFlag, delFlag;

    /**
     * Copies ten fields from plannerMemo, and a null argument throws NullPointerException at the
     * first read. Any memo field not listed here is not carried over and keeps its Java default in
     * this object.
     */
    public WidgetItem3(PlannerMemo plannerMemo) {


        this.plannerID = plannerMemo.plannerID;
        this.seq = plannerMemo.seq;
        this.showType = plannerMemo.showType;
        this.inputDate = plannerMemo.inputDate;
        this.targetDate = plannerMemo.targetDate;
        this.completeDate = plannerMemo.completeDate;
        this.memoTitle = plannerMemo.memoTitle;
        this.memoDetail = plannerMemo.memoDetail;
        this.doneFlag = plannerMemo.doneFlag;
        this.delFlag = plannerMemo.delFlag;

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

    public void setPlannerID(int plannerID) {this.plannerID = plannerID;}

    public void setSeq(int seq) {this.seq = seq;}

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
