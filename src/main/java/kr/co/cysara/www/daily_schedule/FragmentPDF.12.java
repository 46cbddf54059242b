package kr.co.cysara.www.daily_schedule;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import java.util.List;

public class FragmentPDF extends Fragment {

    MainActivity mainActivity;
    AppStorage storage;

    public List<PlannerTime> plannerTimeList_temp;
    /**
     * The number of valid entries in plannerTimeList_temp that getToTime may scan.
     */
    int count = 0;
    int toPosition;
    int colorText;
    int colorBackground;
    Canvas canvas;
    Paint paint;

    /**
     * Sets both colorBackground and colorText from a button code. Codes not listed fall back to
     * btn_default with gray text. It reads resources, so the fragment must be attached and
     * mainActivity set.
     */
    private void setColor(int btnCode){
        switch (btnCode){
            case 11: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn11);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 12: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn12);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 13: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn13);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 14: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn14);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 15: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn15);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 16: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn16);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 17: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn17);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            // Only the 21 to 27 codes use white text; every other code uses gray.
            case 21: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn21);
                colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 22: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn22);
                colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 23: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn23);
                colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 24: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn24);
                colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 25: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn25);
                colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 26: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn26);
                colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 27: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn27);
                colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 31: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn31);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 32: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn32);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 33: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn33);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 34: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn34);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 35: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn35);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 36: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn36);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 37: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn37);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 41: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn41);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 42: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn42);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 43: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn43);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 44: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn44);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 45: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn45);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 46: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn46);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 47: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn47);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 51: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn51);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 52: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn52);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 53: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn53);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 54: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn54);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 55: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn55);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 56: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn56);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            case 57: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn57);
                colorText = getResources().getColor(R.color.textGrayBig); break;
            default: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn_default);
                colorText = getResources().getColor(R.color.textGrayBig); break;
        }
    }


    /**
     * Draws the text only while the remove-ads purchase is false. It leaves paint right-aligned at
     * size 11, and later draws with the same paint inherit that. With right alignment, x is where
     * the text ends.
     */
    private void printWatermark(){
        if(storage.getPurchasedRemoveAds() == false){
            // 광고 없음 버튼 구매 여부 확인 후 광고 텍스트 삽입
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(11);
            canvas.drawText("www.timetable-app.example - Make Easy Daily Schedule", 550, 820, paint);
        }
    }
    /**
     * Same text and paint changes as printWatermark, drawn at a different position. canvas and
     * paint must be set before either call.
     */
    private void printWatermark2(){
        if(storage.getPurchasedRemoveAds() == false){
            // 광고 없음 버튼 구매 여부 확인 후 광고 텍스트 삽입
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(11);
            canvas.drawText("www.timetable-app.example - Make Easy Daily Schedule",  790, 590, paint);
        }
    }
    /**
     * Returns 1 when the entry continues the previous one: same non-null text and a seq exactly
     * one higher. Otherwise it returns 0, and position 0 always gives 0. This pairs with
     * getToTime, which finds where such a run ends.
     */
    private int checkSameText(int position){
        if(position > 0){ // 이전에 일정이 존재하면
            String currentText = plannerTimeList_temp.get(position).getPlanText();
            String prevText = plannerTimeList_temp.get(position - 1).getPlanText();
            int seqGap = plannerTimeList_temp.get(position).getSeq() - plannerTimeList_temp.get(position - 1).getSeq();
            if(currentText != null && currentText.equals(prevText) && seqGap == 1){
                return 1;
            }
        }
        return 0;
    }
    /**
     * Returns the index of the last entry in the run that starts at position, where each next
     * entry has the same plan text as position and a seq exactly one higher. It also stores that
     * index in toPosition. Example: entries 2, 3 and 4 share text with seqs 5, 6 and 7, and count
     * is 5, so the call with 2 returns 4. A null text at position returns position unchanged.
     */
    private int getToTime(int position){

        /*현재 위치 설정*/
        this.toPosition = position;

        // The bound keeps position + i + 1 below count, so count must not exceed the list size. At
        // the last index the loop never runs and position is returned.
        for(int i = 0; i < count - position -1; i++){
            if(plannerTimeList_temp.get(position).getPlanText() == null){
                break;
            }else{
                String currentText = plannerTimeList_temp.get(position).getPlanText();
                String nextText = plannerTimeList_temp.get(position + i + 1).getPlanText();
                int seqGap = plannerTimeList_temp.get(position + i + 1).getSeq() - plannerTimeList_temp.get(position + i).getSeq();
                if(currentText.equals(nextText) && seqGap == 1){ // 다음 일정과 같으면
                    this.toPosition = position + i + 1;
                    // Stops once the run reaches the final entry, so nothing is read past count.
                    if(this.toPosition + 1 == count){ break; }
                }else{
                    // The run ends at the entry just before the first mismatch or seq gap.
                    this.toPosition = position + i;
                    break;
                }
            }
        }
        return this.toPosition;
    }

    /**
     * Expects "hour:minute" with a numeric hour and adds 12 to the hour, so "3:05" and "03:05"
     * both give "15:05". The hour is not wrapped, so "12:30" gives "24:30". Input without a colon
     * or with a non-numeric hour throws.
     */
    private String add12hour(String time){
        String[] times = time.split(":");
        times[0] = Integer.toString(Integer.parseInt(times[0]) + 12);
        return times[0] + ":" + times[1];
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
