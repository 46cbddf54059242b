/*
 * Carries one time slot with seven parallel numbered entries, each made of a plan text, a color
 * int and a done flag, all fixed through one long constructor. Index n of planText, color and
 * doneFlag belong together, so code that fills or reads the object must keep the three numbered
 * families in step. The slot's identity fields (plannerID, day, seq, ampm, fromTime, toTime,
 * remark) are not constructor inputs. They have to be filled afterwards by the setters or by
 * direct writes to the public fields.
 */
package kr.co.cysara.www.daily_schedule;

public class WidgetItem2 {
    /**
     * _id and content are package-private, are not set by the constructor, and start as 0 and
     * null.
     */
    int _id;
    String content;
    /**
     * These identity fields default to 0 or null after construction, so callers that need them
     * must set them before reading.
     */
    public int plannerID;
    public int day;
    public int seq;
    public String ampm;
    public String fromTime;
    public String toTime;
    public String setTime;
    public String planText1;
    public String planText2;
    public String planText3;
    public String planText4;
    public String planText5;
    public String planText6;
    public String planText7;
    public String remark;
    public int color1;
    public int color2;
    public int color3;
    public int color4;
    public int color5;
    public int color6;
    public int color7;
    /**
     * The doneFlag fields have no setters, so after construction they change only when the public
     * fields are written directly.
     */
    public String doneFlag1;
    public String doneFlag2;
    public String doneFlag3;
    public String doneFlag4;
    public String doneFlag5;
    public String doneFlag6;
    public String doneFlag7;


    /**
     * Parameter order is setTime, then planText1..7, color1..7 and doneFlag1..7. Two runs of seven
     * Strings sit next to each other, so swapping two arguments of the same family still compiles
     * and silently moves an entry to another slot. For example, passing planText2's value first
     * stores it in planText1, paired with color1 and doneFlag1.
     */
    public WidgetItem2(String setTime, String planText1, String planText2, String planText3, String planText4,
                       String planText5, String planText6, String planText7,
                       int color1, int color2, int color3, int color4, int color5,
                       int color6, int color7, String doneFlag1, String doneFlag2,
                       String doneFlag3, String doneFlag4, String doneFlag5,
                       String doneFlag6, String doneFlag7) {
        // Each argument is stored as given with no check, so null texts or flags pass through
        // unchanged.
        this.setTime = setTime;
        this.planText1 = planText1;
        this.planText2 = planText2;
        this.planText3 = planText3;
        this.planText4 = planText4;
        this.planText5 = planText5;
        this.planText6 = planText6;
        this.planText7 = planText7;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.color7 = color7;
        this.doneFlag1 = doneFlag1;
        this.doneFlag2 = doneFlag2;
        this.doneFlag3 = doneFlag3;
        this.doneFlag4 = doneFlag4;
        this.doneFlag5 = doneFlag5;
        this.doneFlag6 = doneFlag6;
        this.doneFlag7 = doneFlag7;
    }

    public int get_id() {return _id;}

    public void set_id(int _id) {this._id = _id;}

    public String getContent() {return content;}

    public void setContent(String content) {this.content = content;}

    public int getPlannerID() {return plannerID;}

    public int getDay() {return day;}

    public int getSeq() {return seq;}

    public String getAmpm() {return ampm;}

    public String getFromTime() {return fromTime;}

    public String getToTime() {return toTime;}

    public String getSetTime() {return setTime;}

    public String getPlanText1() {return planText1;}

    public String getPlanText2() {return planText2;}

    public String getPlanText3() {return planText3;}

    public String getPlanText4() {return planText4;}

    public String getPlanText5() {return planText5;}

    public String getPlanText6() {return planText6;}

    public String getPlanText7() {return planText7;}

    public int getColor1() {return color1;}

    public int getColor2() {return color2;}

    public int getColor3() {return color3;}

    public int getColor4() {return color4;}

    public int getColor5() {return color5;}

    public int getColor6() {return color6;}

    public int getColor7() {return color7;}

    public String getDoneFlag1() {return doneFlag1;}

    public String getDoneFlag2() {return doneFlag2;}

    public String getDoneFlag3() {return doneFlag3;}

    public String getDoneFlag4() {return doneFlag4;}

    public String getDoneFlag5() {return doneFlag5;}

    public String getDoneFlag6() {return doneFlag6;}

    public String getDoneFlag7() {return doneFlag7;}

    /**
     * remark can be read and set but is not a constructor argument, so it is null until setRemark
     * is called.
     */
    public String getRemark() {return remark;}

    public void setPlannerID(int plannerID) {this.plannerID = plannerID;}

    public void setDay(int day) {this.day = day;}

    public void setSeq(int seq) {this.seq = seq;}

    public void setAmpm(String ampm) {this.ampm = ampm;}

    public void setFromTime(String fromTime) {this.fromTime = fromTime;}

    public void setToTime(String toTime) {this.toTime = toTime;}

    public void setSetTime(String setTime) {this.setTime = setTime;}

    public void setPlanText1(String planText1) {this.planText1 = planText1;}

    public void setPlanText2(String planText2) {this.planText2 = planText2;}

    public void setPlanText3(String planText3) {this.planText3 = planText3;}

    public void setPlanText4(String planText4) {this.planText4 = planText4;}

    public void setPlanText5(String planText5) {this.planText5 = planText5;}

    public void setPlanText6(String planText6) {this.planText6 = planText6;}

    public void setPlanText7(String planText7) {this.planText7 = planText7;}

    public void setColor1(int color1) {this.color1 = color1;}

    public void setColor2(int color2) {this.color2 = color2;}

    public void setColor3(int color3) {this.color3 = color3;}

    public void setColor4(int color4) {this.color4 = color4;}

    public void setColor5(int color5) {this.color5 = color5;}

    public void setColor6(int color6) {this.color6 = color6;}

    public void setColor7(int color7) {this.color7 = color7;}

    public void setRemark(String remark) {this.remark = remark;}

}
