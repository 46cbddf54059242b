package kr.co.cysara.www.daily_schedule;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class FragmentPDFCalendar extends Fragment {
    int count;
    Canvas canvas;
    Boolean[] booleanCheckeds2;
    Planner planner;
    public List<PlannerTimeCalendar> plannerTimeList, plannerTimeList_temp;
    int toPosition, timeType = 1;
    int plannerID;
    int colorText,colorBackground;
    Paint paint;
    DataAdapterCalendar dbAdapter;
    /**
     * Draws the planner as a clock face on the shared canvas. Before calling, canvas, paint,
     * dbAdapter and planner must be set, and booleanCheckeds2 must hold at least 4 entries. Paint
     * style, color, size and alignment stay changed afterwards.
     */
    private void buildSmallCirclePlanner(int from, int to, int startX, int startY, int endX, int endY) {
        float incPer;
        int centreX, centreY, textPosition = 1;
        centreX = (startX + endX) / 2;
        centreY = (startY + endY) / 2;

        // incPer is degrees per slot, 360 divided by the slot count: 15 gives 24 slots, 7.5 gives
        // 48, 2.5 gives 144, 3.75 gives 96 and 1.25 gives 288. Any other timeType gives 0, so
        // every arc has zero sweep.
        switch (timeType) {
            case 1:
                incPer = 15;
                break;
            case 2:
                incPer = 7.5f;
                break;
            case 3:
                incPer = 2.5f;
                break;
            case 4:
                incPer = 3.75f;
                break;

            case 5:
                incPer = 1.25f;
                break;
            default:
                incPer = 0;
        }

        paint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF();
        oval.set(startX, startY, endX, endY);
        canvas.drawArc(oval, 0, 360, false, paint);

        plannerTimeList_temp=dbAdapter.getPlannerTimeListForWidget(plannerID,from,to,planner.getFromTime(),planner.getToTime());
        count = plannerTimeList_temp.size();//把現在有幾筆記錄取出來
        plannerTimeList = new ArrayList<PlannerTimeCalendar>();
        for (int i = 0; i < count; i++) {
            toPosition = getToTime(i);
            // Row i takes the end time of row toPosition before the skip check, so the merged end
            // time is set even when the row is then skipped.
            plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());
            if (checkSameText(i) == 1) {
                continue;
            }
            int time = plannerTimeList_temp.get(i).getSeq();

            setColor(plannerTimeList_temp.get(i).getColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            // Canvas angles run clockwise from 3 o'clock, so 270 is 12 o'clock. With 15 degrees
            // per slot, seq 3 starts at 270 + 2 * 15 = 300.
            float startAngle =270+ (time-1) * incPer  ;
            // One arc spans rows i through toPosition. For example, i=2, toPosition=4 and 15
            // degrees give 45.
            float sweepAngle = (toPosition + 1 - i) * incPer;
            canvas.drawArc(oval, startAngle, sweepAngle, true, paint);
            if(booleanCheckeds2[3]){
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorBackground);
                canvas.drawArc(oval, startAngle, sweepAngle, true, paint);
            }
            // Each threshold is half the slot count. Labels whose midpoint passes it lie on the
            // left half of the dial and get left-aligned, flipped text.
            switch (timeType) {
                case 1:
                    if (((toPosition - i) / 2) + (time) > 12)
                        textPosition = 2;
                    else
                        textPosition = 1;
                    break;
                case 2:
                    if (((toPosition - i) / 2) + (time) > 24)
                        textPosition = 2;
                    else
                        textPosition = 1;
                    break;
                case 3:
                    if (((toPosition - i) / 2) + (time) > 72)
                        textPosition = 2;
                    else
                        textPosition = 1;
                    break;
                case 4:
                    if (((toPosition - i) / 2) + (time) > 48)
                        textPosition = 2;
                    else
                        textPosition = 1;
                    break;

                case 5:
                    if (((toPosition - i) / 2) + (time) > 144)
                        textPosition = 2;
                    else
                        textPosition = 1;
                    break;

            }
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            if(booleanCheckeds2[3]) paint.setColor(colorText);
            else paint.setColor(Color.BLACK);

            paint.setTextSize(7);
            double textAngle;
            float textX;
            float textY ;
            // The save/restore pair keeps this row's rotation from affecting later rows and the
            // hour labels.
            canvas.save();
            if (textPosition == 1) {
                paint.setTextAlign(Paint.Align.RIGHT);
                textAngle = startAngle + ((sweepAngle / 100) * 55);
                textX = (float) (72 * Math.cos(Math.toRadians(textAngle)));
                textY = (float) (72 * Math.sin(Math.toRadians(textAngle)));
                if(toPosition==i) canvas.rotate((time + toPosition - i - 1) * incPer - 90, centreX+textX, centreY+textY);
                else canvas.rotate((time + toPosition - i - 2) * incPer - 90, centreX+textX, centreY+textY);
            } else {
                paint.setTextAlign(Paint.Align.LEFT);
                textAngle = startAngle + ((sweepAngle / 100) * 45);
                textX  = (float) (72 * Math.cos(Math.toRadians(textAngle)));
                textY  = (float) (72 * Math.sin(Math.toRadians(textAngle)));
                if(toPosition==i) canvas.rotate((time + toPosition - i) * incPer - 270, centreX+textX, centreY+textY);
                else canvas.rotate((time + toPosition - i - 1) * incPer - 270, centreX+textX, centreY+textY);
            }
            paint.setTextSize(6);

            String temp = plannerTimeList_temp.get(i).getPlanText();
            canvas.drawText(temp, centreX+textX, centreY+textY, paint);
            canvas.restore();
        }
        double textAngle;
        float textX, textY;

        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(6);
        // The hour ring always shows 24 labels 15 degrees apart, whatever timeType is. They sit at
        // radius 80, outside the radius-72 plan text. j=24 lands at the top.
        for (int j = 1; j <= 24; j++) {

            textAngle = (j * 15 - 90);
            textX = (float) (80 * Math.cos(Math.toRadians(textAngle)));
            textY = (float) (80 * Math.sin(Math.toRadians(textAngle)));
            canvas.drawText("" + j, centreX + textX, centreY + textY + 2, paint);
        }
    }

    // Shortens text that reaches the given length, marking the cut with "..".
    private String checkTextLength(String text, int maxLength) {
        // A text exactly maxLength long is still cut: "abcdef" with 6 gives "abcd..". A maxLength
        // below 2 makes substring throw.
        if (text.length() < maxLength) {
            return text;
        }
        return text.substring(0, maxLength - 2) + "..";
    }
}
