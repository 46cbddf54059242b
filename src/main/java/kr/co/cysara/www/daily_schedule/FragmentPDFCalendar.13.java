package kr.co.cysara.www.daily_schedule;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import java.util.List;

public class FragmentPDFCalendar extends Fragment {
    MainActivity mainActivity;
    AppStorage storage;

    Canvas canvas;
    Paint paint;

    int colorBackground;
    int colorText;
    /**
     * Number of rows the block scans treat as valid in plannerTimeList_temp.
     */
    int count; // 자료 개수
    /**
     * Scratch result of getToTime, overwritten on each call.
     */
    int toPosition;

    public List<PlannerTimeCalendar> plannerTimeList_temp;

    /**
     * The code's 2x group uses white text and every other code uses gray. Unknown codes fall back
     * to btn_default. Needs the fragment attached, since it calls getResources().
     */
    private void setColor(int i) {
        switch(i) {
            case 11: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn11); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 12: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn12); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 13: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn13); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 14: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn14); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 15: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn15); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 16: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn16); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 17: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn17); colorText = getResources().getColor(R.color.textGrayBig); break;

            case 21: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn21); colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 22: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn22); colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 23: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn23); colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 24: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn24); colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 25: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn25); colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 26: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn26); colorText = getResources().getColor(R.color.textWhiteBig); break;
            case 27: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn27); colorText = getResources().getColor(R.color.textWhiteBig); break;

            case 31: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn31); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 32: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn32); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 33: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn33); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 34: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn34); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 35: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn35); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 36: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn36); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 37: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn37); colorText = getResources().getColor(R.color.textGrayBig); break;

            case 41: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn41); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 42: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn42); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 43: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn43); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 44: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn44); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 45: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn45); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 46: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn46); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 47: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn47); colorText = getResources().getColor(R.color.textGrayBig); break;

            case 51: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn51); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 52: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn52); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 53: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn53); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 54: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn54); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 55: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn55); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 56: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn56); colorText = getResources().getColor(R.color.textGrayBig); break;
            case 57: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn57); colorText = getResources().getColor(R.color.textGrayBig); break;

            default: colorBackground = ContextCompat.getColor(mainActivity.mContext, R.color.btn_default); colorText = getResources().getColor(R.color.textGrayBig); break;
        }
    }

    /**
     * Changes the shared paint's alignment and size, and these stay set for later drawing.
     */
    private void printWatermark() { // 광고 제거가 아닌 경우에만 출력
        if (!storage.getPurchasedRemoveAds()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(11);
            canvas.drawText("www.planner.example - Make Easy Daily Schedule",550f, 820f,paint );
        }
    }

    /**
     * Same text as printWatermark, drawn at a different anchor point, with the same lasting paint
     * changes.
     */
    private void printWatermark2() { // 광고 제거가 아닌 경우에만 출력
        if (!storage.getPurchasedRemoveAds()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(11);
            canvas.drawText("www.planner.example - Make Easy Daily Schedule",790f, 590f,paint );
        }
    }

    /**
     * Returns 1 when this row continues the block of the row above (same non-null text, seq one
     * higher), else 0. Index 0 always returns 0.
     */
    private int checkSameText(int position) {
        if( position > 0 &&
                plannerTimeList_temp.get(position).getPlanText() != null &&
                plannerTimeList_temp.get(position).getPlanText().equals(plannerTimeList_temp.get(position - 1).getPlanText())
                && (plannerTimeList_temp.get(position).getSeq() - plannerTimeList_temp.get(position - 1).getSeq() == 1) ) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Returns the last index of the block that starts at _position: later rows stay in it while
     * their text equals the start row's text and each seq is exactly one above the previous row's.
     * Example: seqs 3,4,5,7 with the same text at indexes 0..3 give 2. Rows with null text, and
     * the last row, return _position unchanged.
     */
    private int getToTime(int _position) {
        toPosition = _position;

        // Bound keeps _position + j + 1 at or below count - 1, so count must not exceed the list
        // size.
        for (int j = 0; j < count - _position - 1; j++) // fromPosition 부터 count 까지 반복
        {
            String planText = plannerTimeList_temp.get(_position).getPlanText();
            if( plannerTimeList_temp.get(_position).getPlanText() != null ) { // 일정이 null 인 셀은 블록 처리에서 제외
                if (planText.equals(plannerTimeList_temp.get(_position + j + 1).getPlanText())
                        && (plannerTimeList_temp.get(_position + j + 1).getSeq() - plannerTimeList_temp.get(_position + j).getSeq() == 1)) {
                    // 다음 애가 내용이 같고, seq 차이가 1이면 다시 한 칸 더 간다.
                    if (_position + j + 2 == count) { // 마지막 칸까지 같으면 마지막 칸에서 멈춘다.
                        toPosition = _position + j + 1;
                        break;
                    }
                } else { // 다른애거나 seq 차이가 1 이 아니면, 그 직전의 seq 에서 멈춘다.
                    toPosition = _position + j;
                    break;
                }
            }
        }

        return toPosition;
    }

    /**
     * Expects "H:mm"; "3:30" becomes "15:30". The hour does not wrap, so "12:00" becomes "24:00".
     * A non-numeric hour throws NumberFormatException, and text after a second colon is dropped.
     */
    private String add12hour(String _s) {
        String[] hour = _s.split(":");
        hour[0] = Integer.toString(Integer.parseInt(hour[0]) + 12); // 12시간 추가하고
        return hour[0] + ":" + hour[1]; // 형태를 다시 맞춤
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
