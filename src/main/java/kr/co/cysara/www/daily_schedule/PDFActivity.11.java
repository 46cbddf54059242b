package kr.co.cysara.www.daily_schedule;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import java.util.List;

/**
 * Renders a planner as a page: the entries, their colors and a watermark drawn onto the shared
 * canvas. The field canvas must be set before any print method runs.
 */
public class PDFActivity extends AppCompatActivity {
    Bitmap bitmapWatermark;
    int colorBackground;
    int colorText;
    int count; //planText의 개수
    int toPosition; //계산된 endTime position
    AppStorage storage;
    Canvas canvas;
    Resources resources;
    Rect dst;
    /**
     * Read by index together with count, so count must never exceed the size of this list.
     */
    public List<PlannerTime> plannerTimeList_temp;

    /**
     * Maps a color code to a background and text color pair. Codes in the 20s get white text;
     * every other code gets gray text. Unknown codes fall back to btn_default.
     */
    private void setColor(int i)
    {
        switch (i){
            case 11: colorBackground = ContextCompat.getColor(this, R.color.btn11);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 12: colorBackground = ContextCompat.getColor(this, R.color.btn12);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 13: colorBackground = ContextCompat.getColor(this, R.color.btn13);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 14: colorBackground = ContextCompat.getColor(this, R.color.btn14);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 15: colorBackground = ContextCompat.getColor(this, R.color.btn15);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 16: colorBackground = ContextCompat.getColor(this, R.color.btn16);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 17: colorBackground = ContextCompat.getColor(this, R.color.btn17);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 21: colorBackground = ContextCompat.getColor(this, R.color.btn21);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 22: colorBackground = ContextCompat.getColor(this, R.color.btn22);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 23: colorBackground = ContextCompat.getColor(this, R.color.btn23);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 24: colorBackground = ContextCompat.getColor(this, R.color.btn24);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 25: colorBackground = ContextCompat.getColor(this, R.color.btn25);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 26: colorBackground = ContextCompat.getColor(this, R.color.btn26);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 27: colorBackground = ContextCompat.getColor(this, R.color.btn27);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 31: colorBackground = ContextCompat.getColor(this, R.color.btn31);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 32: colorBackground = ContextCompat.getColor(this, R.color.btn32);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 33: colorBackground = ContextCompat.getColor(this, R.color.btn33);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 34: colorBackground = ContextCompat.getColor(this, R.color.btn34);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 35: colorBackground = ContextCompat.getColor(this, R.color.btn35);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 36: colorBackground = ContextCompat.getColor(this, R.color.btn36);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 37: colorBackground = ContextCompat.getColor(this, R.color.btn37);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 41: colorBackground = ContextCompat.getColor(this, R.color.btn41);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 42: colorBackground = ContextCompat.getColor(this, R.color.btn42);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 43: colorBackground = ContextCompat.getColor(this, R.color.btn43);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 44: colorBackground = ContextCompat.getColor(this, R.color.btn44);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 45: colorBackground = ContextCompat.getColor(this, R.color.btn45);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 46: colorBackground = ContextCompat.getColor(this, R.color.btn46);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 47: colorBackground = ContextCompat.getColor(this, R.color.btn47);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 51: colorBackground = ContextCompat.getColor(this, R.color.btn51);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 52: colorBackground = ContextCompat.getColor(this, R.color.btn52);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 53: colorBackground = ContextCompat.getColor(this, R.color.btn53);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 54: colorBackground = ContextCompat.getColor(this, R.color.btn54);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 55: colorBackground = ContextCompat.getColor(this, R.color.btn55);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 56: colorBackground = ContextCompat.getColor(this, R.color.btn56);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 57: colorBackground = ContextCompat.getColor(this, R.color.btn57);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            default:colorBackground = ContextCompat.getColor(this, R.color.btn_default);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
        }
    } //setColor

    /**
     * Drawn only when ad removal has not been purchased. The whole bitmap is scaled into a 240 by
     * 20 box.
     */
    private void printWatermark() {
        if(!storage.getPurchasedRemoveAds()){
            resources = getResources();
            dst = new Rect(340, 810, 580, 830);  //Destination bounding rect (in screen coordinates).
            bitmapWatermark  =  BitmapFactory.decodeResource(resources, R.drawable.watermark);
            canvas.drawBitmap(bitmapWatermark,
                    null,
                    dst,
                    null);
        }
    }

    /**
     * Same watermark as printWatermark, in a 240 by 20 box placed at a different spot on the page.
     */
    private void printWatermark2() {
        if(!storage.getPurchasedRemoveAds()){
            resources = getResources();
            dst = new Rect(580, 580, 820, 600);  //Destination bounding rect (in screen coordinates).
            bitmapWatermark  =  BitmapFactory.decodeResource(resources, R.drawable.watermark);
            canvas.drawBitmap(bitmapWatermark,
                    null,
                    dst,
                    null);
        }
    }

    /**
     * Returns 1 when entry i carries on the run of entry i-1: same non-null text and seq exactly
     * one higher. Otherwise, and always for i 0, it returns 0. For example, seq 4 then 5 with
     * equal text gives 1.
     */
    private int checkSameText(int i){
        if(i > 0) {
            String planText1 = plannerTimeList_temp.get(i).getPlanText();
            String planText2 = plannerTimeList_temp.get(i - 1).getPlanText();
            int checkSameSequence = (plannerTimeList_temp.get(i).getSeq() - plannerTimeList_temp.get(i - 1).getSeq());
            if ((planText1 != null && planText1.equals(planText2)) && checkSameSequence == 1) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Returns the index of the last entry in the run that starts at fromPosition. A run is a
     * series of entries with the same plan text and seq values that go up by exactly one. For
     * example, texts A,A,A,B with seq 1,2,3,4 and fromPosition 0 give 2. The result is also left
     * in toPosition.
     */
    private int getToTime(int fromPosition){
        toPosition = fromPosition;
        // The bound keeps fromPosition+i+1 below count, so the last call never reads past the end.
        // When fromPosition is the last entry the loop does not run, and fromPosition is returned.
        for (int i = 0; i < count-fromPosition-1; i++) {
            if(plannerTimeList_temp.get(fromPosition).getPlanText() != null){
                String planText1 = plannerTimeList_temp.get(fromPosition).getPlanText();
                String planText2 = plannerTimeList_temp.get(fromPosition + i + 1).getPlanText();
                // Each entry is compared with its neighbour, not with the start. A gap in seq ends
                // the run even if the text still matches.
                int checkSameSequence = (plannerTimeList_temp.get(fromPosition+i+1).getSeq() - plannerTimeList_temp.get(fromPosition+i).getSeq());
                if((planText1.equals(planText2)) && checkSameSequence==1){
                    toPosition = fromPosition+i+1;
                }else{
                    // A null or different text at the next entry also ends the run here, because
                    // equals returns false.
                    toPosition = fromPosition+i;
                    break;
                }
                // reached the last entry of the list
                if(toPosition+1 == count) { break;}
            }else{
                // An entry with no plan text is a run of one.
                break;
            }
        }
        return toPosition;
    }

    /**
     * Takes "hour:minute" and adds 12 to the hour only, so "3:05" gives "15:05". The hour is not
     * wrapped, so "12:00" gives "24:00". A leading zero is lost: "03:30" gives "15:30".
     */
    private String add12hour(String hourMin){
        String testString = hourMin;
        String[] parts = testString.split(":");
        // A non-numeric hour throws NumberFormatException. Input without a colon fails on parts[1]
        // below.
        int hour = Integer.parseInt(parts[0]);
        hour = hour+12;
        parts[0] = Integer.toString(hour);
        return parts[0] + ":" + parts[1];
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

}
