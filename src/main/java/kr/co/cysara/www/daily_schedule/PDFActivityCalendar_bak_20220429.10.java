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
 * Activity holding page-drawing helpers: colours looked up by category code, a watermark, and
 * merging of back-to-back entries that share text in plannerTimeList_temp.
 */
public class PDFActivityCalendar_bak_20220429 extends AppCompatActivity {

Bitmap bitmapWatermark;
//바탕색, 글자색
    int colorBackground;
    int colorText;
Resources resources;
Rect dst;
Canvas canvas;

//저장소 변수 선언
    AppStorage storage;
//plannerTimeList를 복사한 리스트 선언
    public List<PlannerTimeCalendar> plannerTimeList_temp;

//======================커스텀메소드================================

    private void setColor(int planMainCategoryCode){
        // Codes 21 to 27 get white text and every other code gets gray text. Any code not listed
        // here falls to btn_default. Both fields are overwritten on each call, so read them before
        // calling again.
        switch (planMainCategoryCode) {
            case 11:
                colorBackground = ContextCompat.getColor(this, R.color.btn11);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 12:
                colorBackground = ContextCompat.getColor(this, R.color.btn12);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 13:
                colorBackground = ContextCompat.getColor(this, R.color.btn13);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 14:
                colorBackground = ContextCompat.getColor(this, R.color.btn14);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 15:
                colorBackground = ContextCompat.getColor(this, R.color.btn15);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 16:
                colorBackground = ContextCompat.getColor(this, R.color.btn16);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 17:
                colorBackground = ContextCompat.getColor(this, R.color.btn17);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 21:
                colorBackground = ContextCompat.getColor(this, R.color.btn21);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 22:
                colorBackground = ContextCompat.getColor(this, R.color.btn22);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 23:
                colorBackground = ContextCompat.getColor(this, R.color.btn23);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 24:
                colorBackground = ContextCompat.getColor(this, R.color.btn24);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 25:
                colorBackground = ContextCompat.getColor(this, R.color.btn25);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 26:
                colorBackground = ContextCompat.getColor(this, R.color.btn26);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 27:
                colorBackground = ContextCompat.getColor(this, R.color.btn27);
                colorText = getResources().getColor(R.color.textWhiteBig);
                break;
            case 31:
                colorBackground = ContextCompat.getColor(this, R.color.btn31);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 32:
                colorBackground = ContextCompat.getColor(this, R.color.btn32);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 33:
                colorBackground = ContextCompat.getColor(this, R.color.btn33);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 34:
                colorBackground = ContextCompat.getColor(this, R.color.btn34);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 35:
                colorBackground = ContextCompat.getColor(this, R.color.btn35);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 36:
                colorBackground = ContextCompat.getColor(this, R.color.btn36);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 37:
                colorBackground = ContextCompat.getColor(this, R.color.btn37);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 41:
                colorBackground = ContextCompat.getColor(this, R.color.btn41);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 42:
                colorBackground = ContextCompat.getColor(this, R.color.btn42);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 43:
                colorBackground = ContextCompat.getColor(this, R.color.btn43);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 44:
                colorBackground = ContextCompat.getColor(this, R.color.btn44);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 45:
                colorBackground = ContextCompat.getColor(this, R.color.btn45);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 46:
                colorBackground = ContextCompat.getColor(this, R.color.btn46);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 47:
                colorBackground = ContextCompat.getColor(this, R.color.btn47);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 51:
                colorBackground = ContextCompat.getColor(this, R.color.btn51);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 52:
                colorBackground = ContextCompat.getColor(this, R.color.btn52);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 53:
                colorBackground = ContextCompat.getColor(this, R.color.btn53);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 54:
                colorBackground = ContextCompat.getColor(this, R.color.btn54);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 55:
                colorBackground = ContextCompat.getColor(this, R.color.btn55);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 56:
                colorBackground = ContextCompat.getColor(this, R.color.btn56);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            case 57:
                colorBackground = ContextCompat.getColor(this, R.color.btn57);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
            default:
                colorBackground = ContextCompat.getColor(this, R.color.btn_default);
                colorText = getResources().getColor(R.color.textGrayBig);
                break;
        }
    }//setColor

    private void printWatermark(){
        // The watermark is drawn only while the ad-removal purchase is false. canvas must already
        // point at the page being drawn, or this call fails.
        if(storage.getPurchasedRemoveAds() == false){
            resources = getResources();
            //캔버스에 그릴 워터마크 이미지를 표시할 사각형영역 생성
            dst = new Rect(340, 810, 580, 830);//Rect(int left, int top, int right, int bottom)
            bitmapWatermark = BitmapFactory.decodeResource(resources, R.drawable.watermark);
            // A null source rect scales the whole bitmap into dst, a 240 by 20 area here, whatever
            // the image's own size.
            canvas.drawBitmap(bitmapWatermark, null, dst, null);
        }
    }//printWatermark()

    private void printWatermark2(){
        if(storage.getPurchasedRemoveAds() == false){
            resources = getResources();
            //캔버스에 그릴 워터마크 이미지를 표시할 사각형영역 생성
            dst = new Rect(580, 580, 820, 600);//Rect(int left, int top, int right, int bottom)
            // The bitmap is decoded again on every call and replaces the previous field value.
            bitmapWatermark = BitmapFactory.decodeResource(resources, R.drawable.watermark);
            canvas.drawBitmap(bitmapWatermark, null, dst, null);
        }
    }//printWatermark2()

    //=========================일정병합을 위한 메소드=============================
    //두 번째 일정부터, 직전 일정과 동일한 일정이면서 연속선상에 있으면 1, 아니면 0을 리턴
    private int checkSameText(int arrayIndex){
        //두 번째 일정부터
        if(arrayIndex > 0){
            //직전 일정과 비교
            String sameText = plannerTimeList_temp.get(arrayIndex).getPlanText();
            String sameText2 = plannerTimeList_temp.get(arrayIndex-1).getPlanText();
            // Both neighbours must be present in plannerTimeList_temp, with seq values exactly 1
            // apart, for the entries to count as one continuous entry.
            int seqInterval = plannerTimeList_temp.get(arrayIndex).getSeq() - plannerTimeList_temp.get(arrayIndex-1).getSeq();
            // A null text never counts as a match, so empty slots are never merged with the entry
            // before them. Index 0 always returns 0.
            if(sameText != null && sameText.equals(sameText2) == true && seqInterval == 1){
                return 1;
            }else {
                return 0;
            }
        }else {
            return 0;
        }
    }//checkSameText()
    /**
     * Kept as a field but reset on every getToTime call, so no value carries over between calls.
     */
    int toPosition;
    /**
     * Upper bound for the scan in getToTime; it must be set before that call and must not exceed
     * the size of plannerTimeList_temp, or get() goes out of range.
     */
    int count;
    //같은 일정의 끝시간이 어디인지 찾아서 to position 리턴
    private int getToTime(int fromPosition){
        //같은 일정이므로 끝나는 시간 찾기
        toPosition = fromPosition;//for문에서 변경될 수 있으므로 초기화
        // The loop always stops by a break on its last pass, because when fromPosition+j+1 reaches
        // count-1 the entry either differs or triggers the last-entry check. So toPosition is set
        // inside the loop unless the start text is null or count-fromPosition-1 is zero or less;
        // then fromPosition itself comes back.
        for(int j = 0; j < (count-fromPosition-1); j++){//count 크기를 확인해야 함!
            //끝시간 찾는 방법: 같은 일정에서만 해당함
            //만약 시작 일정이 null이면 종료, 같지 않으면 종료
            String nullCheck = plannerTimeList_temp.get(fromPosition).getPlanText();
            if(plannerTimeList_temp.get(fromPosition).getPlanText() != null){
                String sameText = plannerTimeList_temp.get(fromPosition).getPlanText();
                String sameText2 = plannerTimeList_temp.get(fromPosition+j+1).getPlanText();
                // Equal text alone does not extend the run; seq values must also rise by exactly 1
                // between neighbours, so a gap in seq ends the run.
                int seqInterval = plannerTimeList_temp.get(fromPosition+j+1).getSeq() - plannerTimeList_temp.get(fromPosition+j).getSeq();
                if(sameText.equals(sameText2) == true && seqInterval == 1){
                    //마지막 일정인 경우 인덱스 오류 방지
                    if(fromPosition+j+2 == count) {//count 크기를 확인해야 함!
                        // Example: with count 5, fromPosition 1 and entries 1 to 4 all matching, j
                        // reaches 2, fromPosition+j+2 equals 5, and toPosition becomes 4, the last
                        // index.
                        toPosition = fromPosition + j + 1;
                        break;
                    }
                    //연속적이면서 동일한 일정인 경우 계속 진행
                }else{ //동일하지 않은 일정인 경우 직전의 위치를 to position으로 확정하고 끝시간 찾기 종료
                    // Example: with count 5, fromPosition 1 and entries 1 to 3 sharing text with
                    // seq values one apart, entry 4 differs, so j reaches 2 and toPosition becomes
                    // 3.
                    toPosition = fromPosition+j;
                    break;
                }
            }else{
                //내가 찾으려는 일정이 아니므로 끝을 찾을 필요 없음
                break;
            }
        }//for j
        return toPosition;
    }//getToTime()
    //==========================시간 문자열의 시(hour)에 12시간을 더하는 메소드=======================
    private String add12hour(String time24hour){
        // Expects "hour:minute". Without a colon, timeList[1] does not exist and the call throws;
        // a hour that is not a number makes parseInt throw. Parts after the second colon are
        // dropped.
        String[] timeList = time24hour.split(":");
        // Example: "01:30" becomes "13:30"; the leading zero is lost because the hour goes through
        // parseInt.
        timeList[0] = Integer.toString(Integer.parseInt(timeList[0]) + 12);
        String time12hour = timeList[0] + ":" + timeList[1];
        return time12hour;
    }//add12hour()
    //============================================================================================
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
}//onActivityResult()

@Override
public void onPointerCaptureChanged(boolean hasCapture) {

}
}
