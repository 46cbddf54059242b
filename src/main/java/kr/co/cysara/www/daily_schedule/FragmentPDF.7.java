package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import androidx.fragment.app.Fragment;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FragmentPDF extends Fragment {

    DataAdapter dbAdapter;
    Typeface mfont;
    int plannerID;

    public List<PlannerTime> plannerTimeList;
    public List<PlannerTime> plannerTimeList_temp;
    Planner planner;
    int count;

    Boolean[] booleanCheckeds2;
    int pdfTitleFontSize;
    int pdfDateFontsize;
    int pdfHeaderFontSize;
    int pdfTimeFontSize;
    int pdfItemFontSize;
    int pdfMemoFontsize;

    int colorBackground;
    int colorText;

    int toPosition;

    PdfDocument document;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;
    Canvas canvas;
    Paint paint;
    int pdfCount;

    private void drawTextPaint(int position, int mAlignType, int k, float mColumnWidth, float mRowHeight, int spanInt, int textSize, String mText, String BeforeText) { //제목 리포트

        TextPaint text = new TextPaint();
        if(mAlignType==0) text.setTextAlign(Paint.Align.LEFT);
        else if(mAlignType==1) text.setTextAlign(Paint.Align.CENTER);
        text.setAntiAlias(true);
        text.setTypeface(mfont);
        text.setStyle(Paint.Style.FILL_AND_STROKE);

        // booleanCheckeds2[3] switches text to colorText; otherwise it is black. In
        // buildWeekPdfPage2, index 2 turns on the date and index 1 the title.
        if(booleanCheckeds2[3]) {
            text.setColor(colorText);
        }else{
            text.setColor(Color.BLACK);
        }


        if(spanInt == 0) {
            text.setTextSize(textSize);
        } else {
            text.setTextSize(textSize);
        }

        StaticLayout mTextLayout = new StaticLayout(mText, text, (int)mColumnWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);


        // save and restore keep each translate inside this call. Without them the offsets would
        // add up on the shared canvas.
        canvas.save(); //상태 저장
        // Positions are 1-based, and the block covers spanInt + 1 rows. With row height 30,
        // position 1 and spanInt 1 give startY 0, endY 60, centre 30 and spanY 60.
        float startY = mRowHeight*(position-1); //i=1일 때, 시작점
        float endY = mRowHeight * (position + spanInt); //i=1, span=1일 때, 종료점
        float averageY = (startY+endY)/2; //0~1칸 의 중간점
        float spanY;
        spanY = endY - startY; //i=1, span=1일 때, 높이 2
        // This is the height that wrapped lines add beyond the first. Three lines at size 12 give
        // 24; one line gives 0.
        int textLineHeight = (mTextLayout.getLineCount()-1)*textSize;
        float spacingY;
        // textSize/2 is integer division, so size 13 gives a spacing of 6. Blocks under 5 units
        // tall use a full row instead.
        if (spanY < 5) spacingY = mRowHeight;
        else spacingY = textSize/2;

        // 여러 줄일 때 세로 위치 보정 값
        float lineShiftY;
        if (textLineHeight!=0) {
            // The shift is capped at half the block height. With the cap, the y value works out to
            // startY + 150, so wrapped text begins at the top of the block.
            if (spanY/2<textLineHeight) lineShiftY = spanY/2 - spacingY;
            else lineShiftY = textLineHeight - spacingY;
        } else lineShiftY = 0;

        // Only align types 0 and 1 draw; any other value draws nothing. Later rows whose text
        // equals BeforeText are skipped, so a run of equal texts is shown once.
        if (mAlignType==0) {
            if (position==1) {
                canvas.translate(k*mColumnWidth + 135, averageY + 150 - spacingY - lineShiftY);
                mTextLayout.draw(canvas);
            } else if (!mText.equals(BeforeText)){//String이 동일하지 않으면
                canvas.translate(k * mColumnWidth + 135, averageY + 150 - spacingY - lineShiftY); // 위치 조정, 기본 너비 + space
                mTextLayout.draw(canvas); //텍스트
        }} else if (mAlignType==1) {
            if (position==1) {
                canvas.translate(k*mColumnWidth + 130 +(mColumnWidth/2), averageY + 150 - spacingY - lineShiftY);
                mTextLayout.draw(canvas);
            } else if (!mText.equals(BeforeText))  {//String이 동일하지 않으면
                canvas.translate(k * mColumnWidth + 130 + (mColumnWidth/2), averageY + 150 - spacingY - lineShiftY); // 위치 조정, 기본 너비 + space
                mTextLayout.draw(canvas); //텍스트

        }}
        canvas.restore(); //상태 되돌리기

    }


    /**
     * Same placement as drawTextPaint, but the block sits 40 units higher (110 instead of 150).
     */
    private void drawTextPaint4(int position, int mAlignType, int k, float mColumnWidth, float mRowHeight, int spanInt, int textSize, String mText, String BeforeText) { //제목 리포트
        TextPaint text = new TextPaint();
        if(mAlignType==0) text.setTextAlign(Paint.Align.LEFT);
        else if(mAlignType==1) text.setTextAlign(Paint.Align.CENTER);
        text.setAntiAlias(true);
        text.setTypeface(mfont);
        text.setStyle(Paint.Style.FILL_AND_STROKE);

        if(booleanCheckeds2[3]) {
            text.setColor(colorText);
        }else{
            text.setColor(Color.BLACK);
        }


        if(spanInt == 0) {
            text.setTextSize(textSize);
        } else {
            text.setTextSize(textSize);
        }

        StaticLayout mTextLayout = new StaticLayout(mText, text, (int)mColumnWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);


        canvas.save(); //상태 저장
        float startY = mRowHeight*(position-1); //i=1일 때, 시작점
        float endY = mRowHeight * (position + spanInt); //i=1, span=1일 때, 종료점
        float averageY = (startY+endY)/2; //0~1칸 의 중간점
        float spanY;
        spanY = endY - startY; //i=1, span=1일 때, 높이 2
        int textLineHeight = (mTextLayout.getLineCount()-1)*textSize;
        float spacingY;
        if (spanY < 5) spacingY = mRowHeight;
        else spacingY = textSize/2;

        // 여러 줄일 때 세로 위치 보정 값
        float lineShiftY;
        if (textLineHeight!=0) {
            if (spanY/2<textLineHeight) lineShiftY = spanY/2 - spacingY;
            else lineShiftY = textLineHeight - spacingY;
        } else lineShiftY = 0;

        if (mAlignType==0) {
            if (position==1) {
                canvas.translate(k*mColumnWidth + 135, averageY + 110 - spacingY - lineShiftY);
                mTextLayout.draw(canvas);
            } else if (!mText.equals(BeforeText)){//String이 동일하지 않으면
                canvas.translate(k * mColumnWidth + 135, averageY + 110 - spacingY - lineShiftY); // 위치 조정, 기본 너비 + space
                mTextLayout.draw(canvas); //텍스트
            }} else if (mAlignType==1) {
            if (position==1) {
                canvas.translate(k*mColumnWidth + 130 +(mColumnWidth/2), averageY + 110 - spacingY - lineShiftY);
                mTextLayout.draw(canvas);
            } else if (!mText.equals(BeforeText))  {//String이 동일하지 않으면
                canvas.translate(k * mColumnWidth + 130 + (mColumnWidth/2), averageY + 110 - spacingY - lineShiftY); // 위치 조정, 기본 너비 + space
                mTextLayout.draw(canvas); //텍스트

            }}
        canvas.restore(); //상태 되돌리기

    }

    private void drawTextPaint2(int position, int spanInt, int k, int c, float mColumnWidth, float mRowHeight, int textSize, String mText, String BeforeText) { //제목 리포트

        TextPaint text = new TextPaint();
        text.setTextAlign(Paint.Align.LEFT);
        text.setAntiAlias(true);
        text.setTypeface(mfont);
        text.setStyle(Paint.Style.FILL_AND_STROKE);

        if(booleanCheckeds2[3]) {
            text.setColor(colorText);
        }else{
            text.setColor(Color.BLACK);
        }


        text.setTextSize(textSize);
        StaticLayout mTextLayout;
        mTextLayout = new StaticLayout(mText, text, (int)mColumnWidth, Layout.Alignment.ALIGN_NORMAL, 0.9f, 0.0f, false);

        canvas.save();
        float startY = mRowHeight*(spanInt-1);
        // One line of layout gets 1.2 × textSize and wrapped text gets 1.0 ×. Larger fonts then
        // pull it up further: size 12 on one line gives 14.4 − 6 = 8.4. Sizes of 10 and below keep
        // the full offset.
        float lineOffsetY = ((mTextLayout.getLineCount()-1)*textSize != 0 ? 1.0f : 1.2f) * textSize;
        if (textSize>10 && textSize<15) {
            lineOffsetY -= textSize*0.5f;//texiSize에 따른 line별 조절 값
        } else if (textSize>=15 && textSize<18) {
            lineOffsetY -= textSize*0.75f;//texiSize에 따른 line별 조절 값
        } else if (textSize>=18) {
            lineOffsetY -= textSize*0.95f;//texiSize에 따른 line별 조절 값
        }

        // Only position 1 uses the size-based offset. Other positions sit half a row below startY.
        if (position==1) {
            canvas.translate(k, c + startY + lineOffsetY);
            mTextLayout.draw(canvas);
        } else {
            canvas.translate(k, c + mRowHeight / 2 + startY + 0);
            mTextLayout.draw(canvas);
        }

        canvas.restore();
    }

    private int sameTextCount(int i, List<PlannerTime> planList) { //같은 String 개수
        int clearValueNum = planList.size();
        int sCount = 0; //같은 String 개수
        int j = 1;
        // Counts how many entries directly after i have the same plan text, stopping at the first
        // difference or the end of the list. For texts A, A, A, B and i = 0 it returns 2. A null
        // text at i returns 0.
        while(i+j < clearValueNum) {
            if (planList.get(i).getPlanText()!=null) {
                if (planList.get(i).getPlanText().equals(planList.get(i + j).getPlanText())) {
                    sCount++;
                    j++;
                } else break;
            } else break;
        }
        return sCount;
    }

    private void buildWeekPdfPage2() {
        // Landscape page, 840 × 600, numbered pdfCount. document and paint must be set before this
        // call. finishPage at the end closes the page, and that must happen before another page is
        // started.
        pageInfo = new PdfDocument.PageInfo.Builder(840, 600, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark2();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        //날짜
        if (booleanCheckeds2[2]) {
            String nowDate = new SimpleDateFormat("yyyy. MM. dd.").format(new Date());
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + nowDate, 810, 30, paint);
        }

        //제목
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(250, 75, 590, 75, paint );


        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 420,  60, paint);
        }

        //라인(표)
        canvas.drawLine(50, 90, 620, 90, paint );
        canvas.drawLine(50, 115, 620, 115, paint );

        paint.setColor(Color.BLACK);


        canvas.drawLine(240, 90, 240, 580, paint );
        canvas.drawLine(430, 90, 430, 580, paint );
        canvas.drawLine(620,90,620, 580, paint);
        canvas.drawLine(630, 90, 790, 90, paint );
        canvas.drawLine(630, 115, 790, 115, paint );
        canvas.drawLine(630, 90, 630, 580, paint);

        canvas.drawLine(50, 335, 620, 335, paint );
        canvas.drawLine(50, 360, 620, 360, paint );

        canvas.drawLine(630, 335, 790, 335, paint );
        canvas.drawLine(630, 360, 790, 360, paint );

        canvas.drawLine(50, 580, 620, 580, paint );
        canvas.drawLine(630, 580, 790, 580, paint );

        canvas.drawLine(525,335,525, 580,paint);

        //요일
        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(getResources().getString(R.string.multi_day_mon), 60, 107, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_tue), 250, 107, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_wed), 440, 107, paint);

        canvas.drawText(getResources().getString(R.string.multi_day_thu), 60, 352, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_fri), 250, 352, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_sat), 440, 352, paint);
        canvas.drawText(getResources().getString(R.string.multi_day_sun), 535, 352, paint);

        //메모장
        canvas.drawText(getResources().getString(R.string.multi_todo), 640, 107, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 640, 352, paint);

        paint.setColor(Color.BLACK);

        //데이터 가져오기
        int dayMove = 0, z=0;

        // w values 1 to 7 map to the Mon to Sun cells. z is the top of the upper band (95) or the
        // lower band (340), and dayMove is the column offset. Saturday and Sunday share the
        // 190-wide column that is split at x = 525.
        for (int w=1; w<8; w++) {

            switch (w) {
                case 1:
                    z = 95;
                    dayMove = 0;
                    break;
                case 2:
                    dayMove = 190;
                    z= 95;
                    break;
                case 3:
                    dayMove = 380;
                    z= 95;
                    break;
                case 4:
                    z= 340;
                    dayMove = 0;
                    break;
                case 5:
                    dayMove = 190;
                    z= 340;
                    break;
                case 6:
                    dayMove = 380;
                    z= 340;
                    break;
                case 7:
                    dayMove = 475;
                    z= 340;
                    break;
                default:
                    break;
            }

            // The list is read again and plannerTimeList rebuilt for each day, so entries from one
            // day never show in another day's cell.
            plannerTimeList_temp = dbAdapter.getPlannerTimeListForWidget(plannerID, w, planner.getFromTime(), planner.getToTime());
            count = plannerTimeList_temp.size();

            plannerTimeList = new ArrayList<>();

                for (int i=0; i<count; i++) {
                    // The end time is copied from the entry at toPosition before filtering, so a
                    // kept entry carries that entry's end time.
                    toPosition = getToTime(i);
                    plannerTimeList_temp.get(i).setToTime(plannerTimeList_temp.get(toPosition).getToTime());

                    int maxStringLength = 14; //글자 수
                    // Texts are cut to 14 characters before checkSameText(i) is called for the
                    // same entry.
                    plannerTimeList_temp.get(i).setPlanText(checkTextLength(plannerTimeList_temp.get(i).getPlanText(), maxStringLength));
                    plannerTimeList_temp.get(i).setRemark(checkTextLength(plannerTimeList_temp.get(i).getRemark(), maxStringLength));

                    // Entries for which checkSameText returns 1 are dropped. count then holds the
                    // number kept, not the number read.
                    if (checkSameText(i)!=1) plannerTimeList.add((plannerTimeList_temp.get(i)));

                }

                count = plannerTimeList.size();

                paint.setTextSize(pdfItemFontSize-1);
                paint.setColor(Color.BLACK);

                for (int i=1; i<=count; i++) {
                    // setColor runs for each entry before colorBackground and colorText are read
                    // below.
                    setColor(plannerTimeList.get(i-1).getColor());

                    if (booleanCheckeds2[3]) {
                        //배경 칸 그리기
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBackground);

                        RectF rect;
                        // Rows 1 to 7 fill the left sub-column, 30 units apart. From row 8 on,
                        // entries move 90 to the right and start again at the top, so row 8 lines
                        // up with row 1. Row 1 in the upper band spans y 118 to 147.
                        if (i<8) rect = new RectF(60-5+dayMove, z +((i)*30)-7, 60-5 +90 -3+dayMove, z +((i+1)*30)-8);
                        else rect = new RectF(60-5+dayMove+90, z +((i-7)*30)-7, 60-5 +90 +90 +dayMove, z +((i-6)*30)-8);

                        canvas.drawRect(rect, paint);
                    }

                    paint.setStyle(Paint.Style.FILL_AND_STROKE);

                    if(booleanCheckeds2[3]) {
                        paint.setColor(colorText);
                    }else{
                        paint.setColor(Color.BLACK);
                    }

                    paint.setTextSize(pdfTimeFontSize - 2);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setTextAlign(Paint.Align.LEFT);
                    //시간
                    if (i<8) canvas.drawText(plannerTimeList.get(i-1).getAmpm() + " " + plannerTimeList.get(i-1).getFromTime() + " ~ " + plannerTimeList.get(i-1).getToTime(),  60+dayMove, z + i * 30, paint);
                    else {
                        canvas.drawText(plannerTimeList.get(i - 1).getAmpm() + " " + plannerTimeList.get(i - 1).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 60 + 90 + dayMove, z + (i - 7) * 30, paint);
                    }

                    //텍스트
                    if (plannerTimeList.get(i-1).getPlanText() != null) {

                        paint.setTextSize(pdfItemFontSize-1);

                        if (i<8) canvas.drawText(plannerTimeList.get(i-1).getPlanText(), 65+dayMove, z + 10+(i)*30, paint);
                        else canvas.drawText(plannerTimeList.get(i-1).getPlanText(), 65+90+dayMove, z + 10+(i-7)*30, paint);
                    }

                    //메모
                    if (plannerTimeList.get(i-1).getRemark() != null) {
                        if (w<8) {
                            paint.setTextSize(pdfMemoFontsize-2);
                            if (i < 8)
                                canvas.drawText(plannerTimeList.get(i - 1).getRemark(), 65 + dayMove, z + 20 + (i) * 30, paint);
                            else
                                canvas.drawText(plannerTimeList.get(i - 1).getRemark(), 65 + 90 + dayMove, z + 20 + (i - 7) * 30, paint);
                        }
                    }
                }
        }
        document.finishPage(page);
    }

}
