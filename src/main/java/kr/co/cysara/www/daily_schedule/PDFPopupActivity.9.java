package kr.co.cysara.www.daily_schedule;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.List;

/**
 * Holds the colour selection for a planner cell, the check for text repeated
 * from the previous row, the search for the end of a run of equal plan texts,
 * the 12-hour time conversion, and the rewarded-video and activity callbacks.
 */
public class PDFPopupActivity extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * colorBackground and colorText are outputs of setColor. count is the number of rows of
     * plannerTimeList_temp that getToTime scans.
     */
    int colorBackground, colorText, count;

    public List<PlannerTime> plannerTimeList_temp;
    /**
     * Written by getToTime as a side effect of each call.
     */
    int toPosition;
    /**
     * Maps a two-digit colour code to a background and a text colour. The tens digit is a palette
     * row (1 to 5) and the units digit is a column (1 to 7). Only the 2x row uses white text.
     * Every other row, and any code not listed, uses gray text. Unlisted codes also get
     * btn_default as the background.
     */
    private void setColor(int colornum) {
        int color;
        switch (colornum) {
            case 11:
                color = ContextCompat.getColor(this, R.color.btn11);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 12:
                color = ContextCompat.getColor(this, R.color.btn12);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 13:
                color = ContextCompat.getColor(this, R.color.btn13);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 14:
                color = ContextCompat.getColor(this, R.color.btn14);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 15:
                color = ContextCompat.getColor(this, R.color.btn15);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 16:
                color = ContextCompat.getColor(this, R.color.btn16);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 17:
                color = ContextCompat.getColor(this, R.color.btn17);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 21:
                color = ContextCompat.getColor(this, R.color.btn21);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 22:
                color = ContextCompat.getColor(this, R.color.btn22);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;

            case 23:
                color = ContextCompat.getColor(this, R.color.btn23);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;

            case 24:
                color = ContextCompat.getColor(this, R.color.btn24);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;

            case 25:
                color = ContextCompat.getColor(this, R.color.btn25);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;

            case 26:
                color = ContextCompat.getColor(this, R.color.btn26);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;

            case 27:
                color = ContextCompat.getColor(this, R.color.btn27);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 31:
                color = ContextCompat.getColor(this, R.color.btn31);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 32:
                color = ContextCompat.getColor(this, R.color.btn32);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 33:
                color = ContextCompat.getColor(this, R.color.btn33);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 34:
                color = ContextCompat.getColor(this, R.color.btn34);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 35:
                color = ContextCompat.getColor(this, R.color.btn35);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 36:
                color = ContextCompat.getColor(this, R.color.btn36);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 37:
                color = ContextCompat.getColor(this, R.color.btn37);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 41:
                color = ContextCompat.getColor(this, R.color.btn41);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 42:
                color = ContextCompat.getColor(this, R.color.btn42);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 43:
                color = ContextCompat.getColor(this, R.color.btn43);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 44:
                color = ContextCompat.getColor(this, R.color.btn44);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 45:
                color = ContextCompat.getColor(this, R.color.btn45);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 46:
                color = ContextCompat.getColor(this, R.color.btn46);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 47:
                color = ContextCompat.getColor(this, R.color.btn47);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 51:
                color = ContextCompat.getColor(this, R.color.btn51);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 52:
                color = ContextCompat.getColor(this, R.color.btn52);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 53:
                color = ContextCompat.getColor(this, R.color.btn53);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 54:
                color = ContextCompat.getColor(this, R.color.btn54);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 55:
                color = ContextCompat.getColor(this, R.color.btn55);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 56:
                color = ContextCompat.getColor(this, R.color.btn56);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            case 57:
                color = ContextCompat.getColor(this, R.color.btn57);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
                break;

            default:
                color = ContextCompat.getColor(this, R.color.btn_default);
                colorBackground = color;
                colorText = getResources().getColor(R.color.textGrayBig);
        }
    }


    
    
    /**
     * Returns 1 when the row's plan text equals the row above it, and 0 otherwise. Index 0 always
     * gives 0 because it has no row above. A null text at netPosition also gives 0, even when the
     * row above is null too.
     */
    private int checkSameText(int netPosition) {
        int position;
        String thisText = "";
        String upText = "";
        if (netPosition > 0) {
            thisText = plannerTimeList_temp.get(netPosition).getPlanText();
            upText = plannerTimeList_temp.get(netPosition - 1).getPlanText();
            if(thisText != null){
                // When upText is null and thisText is not, equals returns false, so the result is
                // 0.
                if (thisText.equals(upText)) {
                    position = 1;
                } else {
                    position = 0;
                }
            }else{
                position = 0;
            }
        } else {
            position = 0;
        }
        return position;
    }

      //병합할 위치(toPosition) 구하기
    private int getToTime(int position) {
        toPosition = position;
        // Each pass compares position with position + mm + 1, so count must not exceed the size of
        // plannerTimeList_temp or get() throws.
        for (int mm = 0; mm < count - position - 1; mm++) {
            plannerTimeList_temp.get(position).getPlanText();
            if (plannerTimeList_temp.get(position).getPlanText() == null) {
                break;
            }
            if (plannerTimeList_temp.get(position).getPlanText().equals(plannerTimeList_temp.get(position + mm + 1).getPlanText())) {
                // The compared row is the last one counted, at index count - 1. A run that reaches
                // it ends there, because no later row exists to break it.
                if ((position + mm + 2) == count) {
                    toPosition = position + mm + 1;
                    break;
                }

            } else {
                // The row at position + mm + 1 differs, so the run ends one row earlier.
                toPosition = position + mm;
                break;
            }

        }
        return toPosition;
      }

      /**
       * Adds 12 to the hour part of an "H:MM" string and keeps the minutes text as given, so
       * "3:15" becomes "15:15". There is no wrap at 24, so "12:30" becomes "24:30". A non-numeric
       * hour throws NumberFormatException. A string with no ':' throws
       * ArrayIndexOutOfBoundsException at hour[1]. Anything after a second ':' is dropped.
       */
      private String add12hour(String time1) {
        String[] hour = time1.split(":");
        hour[0] = Integer.toString(Integer.parseInt(hour[0]) + 12);
        return hour[0] + ":" + hour[1];
      }

      
      
    /**
     * RewardedVideoAdListener requires these callbacks. None of them does anything here.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void printWatermark() {

    }

      @Override
      public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
