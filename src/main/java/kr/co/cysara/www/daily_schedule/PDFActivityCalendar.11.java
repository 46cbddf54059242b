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

public class PDFActivityCalendar extends AppCompatActivity {

    Resources resources;
    /**
     * Upper bound used by getToTime when scanning plannerTimeList_temp.
     */
    int count=0;
    Rect dst;
    Bitmap bitmapWatermark;
    int colorBackground, colorText;
    Canvas canvas;
    /**
     * Written by getToTime and also returned by it.
     */
    int toPosition;
    AppStorage storage;
    public List<PlannerTimeCalendar> plannerTimeList_temp;

    /**
     * Stores the result in colorBackground and colorText instead of returning it. Only the 21 to
     * 27 group uses white text. Every other code, including unknown ones that fall to the default
     * background, uses gray text.
     */
    private void setColor(int colorCode)   {
        switch (colorCode)  {
            case 11:      colorBackground = ContextCompat.getColor(this, R.color.btn11);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 12:      colorBackground = ContextCompat.getColor(this, R.color.btn12);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 13:      colorBackground = ContextCompat.getColor(this, R.color.btn13);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 14:      colorBackground = ContextCompat.getColor(this, R.color.btn14);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 15:      colorBackground = ContextCompat.getColor(this, R.color.btn15);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 16:      colorBackground = ContextCompat.getColor(this, R.color.btn16);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 17:      colorBackground = ContextCompat.getColor(this, R.color.btn17);      colorText = getResources().getColor(R.color.textGrayBig);    break;

            case 21:      colorBackground = ContextCompat.getColor(this, R.color.btn21);      colorText = getResources().getColor(R.color.textWhiteBig);    break;
            case 22:      colorBackground = ContextCompat.getColor(this, R.color.btn22);      colorText = getResources().getColor(R.color.textWhiteBig);    break;
            case 23:      colorBackground = ContextCompat.getColor(this, R.color.btn23);      colorText = getResources().getColor(R.color.textWhiteBig);    break;
            case 24:      colorBackground = ContextCompat.getColor(this, R.color.btn24);      colorText = getResources().getColor(R.color.textWhiteBig);    break;
            case 25:      colorBackground = ContextCompat.getColor(this, R.color.btn25);      colorText = getResources().getColor(R.color.textWhiteBig);    break;
            case 26:      colorBackground = ContextCompat.getColor(this, R.color.btn26);      colorText = getResources().getColor(R.color.textWhiteBig);    break;
            case 27:      colorBackground = ContextCompat.getColor(this, R.color.btn27);      colorText = getResources().getColor(R.color.textWhiteBig);    break;

            case 31:      colorBackground = ContextCompat.getColor(this, R.color.btn31);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 32:      colorBackground = ContextCompat.getColor(this, R.color.btn32);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 33:      colorBackground = ContextCompat.getColor(this, R.color.btn33);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 34:      colorBackground = ContextCompat.getColor(this, R.color.btn34);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 35:      colorBackground = ContextCompat.getColor(this, R.color.btn35);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 36:      colorBackground = ContextCompat.getColor(this, R.color.btn36);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 37:      colorBackground = ContextCompat.getColor(this, R.color.btn37);      colorText = getResources().getColor(R.color.textGrayBig);    break;

            case 41:      colorBackground = ContextCompat.getColor(this, R.color.btn41);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 42:      colorBackground = ContextCompat.getColor(this, R.color.btn42);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 43:      colorBackground = ContextCompat.getColor(this, R.color.btn43);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 44:      colorBackground = ContextCompat.getColor(this, R.color.btn44);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 45:      colorBackground = ContextCompat.getColor(this, R.color.btn45);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 46:      colorBackground = ContextCompat.getColor(this, R.color.btn46);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 47:      colorBackground = ContextCompat.getColor(this, R.color.btn47);      colorText = getResources().getColor(R.color.textGrayBig);    break;

            case 51:      colorBackground = ContextCompat.getColor(this, R.color.btn51);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 52:      colorBackground = ContextCompat.getColor(this, R.color.btn52);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 53:      colorBackground = ContextCompat.getColor(this, R.color.btn53);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 54:      colorBackground = ContextCompat.getColor(this, R.color.btn54);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 55:      colorBackground = ContextCompat.getColor(this, R.color.btn55);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 56:      colorBackground = ContextCompat.getColor(this, R.color.btn56);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            case 57:      colorBackground = ContextCompat.getColor(this, R.color.btn57);      colorText = getResources().getColor(R.color.textGrayBig);    break;
            default:      colorBackground = ContextCompat.getColor(this, R.color.btn_default);      colorText = getResources().getColor(R.color.textGrayBig);    break;
        }
    } //End of setColor ()

    /**
     * Draws only when the remove-ads purchase is absent. The watermark is scaled into a 240 by 20
     * box at (340, 810). canvas must already be set. The bitmap is decoded again on every call.
     */
    private void printWatermark() {
        if (!storage.getPurchasedRemoveAds())   {
            resources = this.getResources();
            dst   = new Rect(340, 810, 580, 830);
            bitmapWatermark = BitmapFactory.decodeResource(resources, R.drawable.watermark);
            canvas.drawBitmap(bitmapWatermark, null, dst, null);
        }
    }

    /**
     * Same purchase check as printWatermark. The 240 by 20 box is placed at (580, 580) instead.
     */
    private void printWatermark2() {
        if (!storage.getPurchasedRemoveAds())   {
            resources = this.getResources();
            dst = new Rect(580, 580, 820, 600);
            bitmapWatermark = BitmapFactory.decodeResource(resources, R.drawable.watermark);
            canvas.drawBitmap(bitmapWatermark, null, dst, null);
        }
    }

    /**
     * Returns 1 only when the entry at position continues the previous one: same non-null plan
     * text and a seq exactly one higher. Position 0 or below always gives 0. position must be a
     * valid index into plannerTimeList_temp.
     */
    private int checkSameText(int position)    {
        if (position > 0)   {
            int increment = 1;
            String currentText = plannerTimeList_temp.get(position).getPlanText();
            String previousText = plannerTimeList_temp.get(position - 1).getPlanText();
            int currentId = plannerTimeList_temp.get(position).getSeq();
            int previousId = plannerTimeList_temp.get(position - 1).getSeq();
            int difference = currentId - previousId;
            if ((currentText != null) && (currentText.equals(previousText)) && (difference == increment)) {
                return 1;
            } else {
                return 0;
            }
        }  else {
            return 0;
        }
    } // End of checkSameText (position)

    // Finds the last position of the run of consecutive entries that share the plan text at position
    private int getToTime(int position)   {
        toPosition = position;
        // Runs at most count - position - 1 times, so when position is the last entry (count - 1)
        // the loop is skipped and position itself is returned. count must not exceed the list
        // size.
        for (int i = 0; i < count - position - 1; i++)     {
            String prevPlanText = plannerTimeList_temp.get(position).getPlanText();
            // A null text at the start never forms a run, so toPosition stays equal to position.
            if (prevPlanText == null) {
                break;
            }
            String prevPlanText_copy = plannerTimeList_temp.get(position).getPlanText();
            String nextPlanText = plannerTimeList_temp.get(position + i + 1).getPlanText();
            int nextTimeSeq = plannerTimeList_temp.get(position + i + 1).getSeq();
            int currentTimeSeq = plannerTimeList_temp.get(position + i).getSeq();
            int differenceNumber = nextTimeSeq - currentTimeSeq;

            // Text is always compared against the run's first entry, while seq is checked between
            // neighbours, so a gap in seq ends the run even when the text matches.
            if (prevPlanText_copy.equals(nextPlanText) && differenceNumber == 1)    {
                // Reaching the final entry with a match ends the run there. For example, with
                // count = 5 and positions 2, 3 and 4 holding seq 5, 6, 7 with the same text, the
                // call for position 2 returns 4.
                if (position + i + 1 + 1 == count) {   //If the next position is the last one (count-1)
                    toPosition = position + i + 1;
                    break;
                }
            } else {
                toPosition = position + i;
                break;
            }
        }
        return toPosition;
    } // End of getToTime (position)

    /**
     * Adds 12 to the hour and keeps the minute text unchanged, e.g. "3:05" becomes "15:05". There
     * is no wrap past 24, so "12:30" becomes "24:30". Anything after a second colon is dropped.
     * Input without a colon, or with a non-numeric hour, throws.
     */
    private String add12hour(String originTime)  {
        String[] array   =   originTime.split(":");
        String hourTemp = array[0];
        int hour = Integer.parseInt(hourTemp);
        hour += 12;
        hourTemp = Integer.toString(hour);
        String minute = array[1];
        return (hourTemp + ":" + minute);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)    {
        super.onActivityResult(requestCode, resultCode, data);
    } //End of onActivityResult ()

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    } //End of onPointerCaptureChanged

} //End of PDFActivityCalendar ();
