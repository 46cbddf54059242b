package kr.co.cysara.www.daily_schedule;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import androidx.fragment.app.Fragment;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Draws planner pages into the shared document. All drawing state is kept in fields, so the pages
 * must be built one after another.
 */
public class FragmentPDF extends Fragment {

    DataAdapter dbAdapter = null;

    Calendar calendar;

    public List<PlannerTime> plannerTimeList;

    Planner planner;

    int count, plannerID;

    PdfDocument document;
    PdfDocument.PageInfo pageInfo;

    PdfDocument.Page page;
    Canvas canvas;
    Paint paint;

    Typeface mfont;

    int pdfItemFontSize, pdfTimeFontSize, pdfTitleFontSize, pdfHeaderFontSize, pdfMemoFontsize, pdfDateFontsize;

    /**
     * Used as the page number of the page being built.
     */
    int pdfCount;
    /**
     * Selects the row grouping for time labels: 1 and 2 label every row, 3 every three rows, 4
     * every two, 5 every six.
     */
    int timeType = 1;
    /**
     * Index 1 shows the title, 2 the date line, 3 the colours from each row.
     */
    Boolean[] booleanCheckeds2; // 기본정보 Display 여부
    int colorText; // PDF Text 체크 색상
    int colorBackground; // PDF Background 체크 색상 
    /**
     * Only the value 2 runs the add12hour conversion.
     */
    int displayTimetype;
    /**
     * 1 shows "from ~ to"; any other value shows the start time only.
     */
    int displayTimetype2;

    /**
     * Draws one day's table on a new page and finishes it. Fields set elsewhere are needed first:
     * document, paint, dbAdapter, planner, the font sizes and the flags.
     */
    private void buildDayPdfPageType2(int dow) {

        // The rows are loaded fresh for this dow within the planner's from/to range, so the time
        // conversion below starts from loaded values on each call.
        plannerTimeList= dbAdapter.getPlannerTimeList(plannerID, dow, planner.getFromTime(), planner.getToTime());

        count = plannerTimeList.size();

        // A 600 x 840 page whose number is pdfCount.
        pageInfo = new PdfDocument.PageInfo.Builder(600,840,pdfCount).create();
        // PdfDocument allows only one open page, so the previous page must already be finished.
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        //워터마크
        printWatermark();

        //paint
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        // paint is shared across pages, and the memo box at the end of the page leaves it in
        // STROKE style, so it is reset here.
        paint.setStyle(Paint.Style.FILL);
        String week = "";

        if (booleanCheckeds2[2]) {

            calendar = Calendar.getInstance();
            Date currentTime = new Date();
            calendar.setTime(currentTime);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK );
            int setDow = 0;
            // dow counts 1 = Monday through 7 = Sunday, while Calendar counts 1 = Sunday. That is
            // why each case maps to a named Calendar constant instead of reusing dow.
            switch (dow) {
                case 1:
                    week = getResources().getString( R.string.multi_day_mon );
                    setDow = Calendar.MONDAY;
                    break;
                case 2:
                    week = getResources().getString( R.string.multi_day_tue );
                    setDow = Calendar.TUESDAY;
                    break;
                case 3:
                    week = getResources().getString( R.string.multi_day_wed );
                    setDow = Calendar.WEDNESDAY;
                    break;
                case 4:
                    week = getResources().getString( R.string.multi_day_thu );
                    setDow = Calendar.THURSDAY;
                    break;
                case 5:
                    week = getResources().getString( R.string.multi_day_fri );
                    setDow = Calendar.FRIDAY;
                    break;
                case 6:
                    week = getResources().getString( R.string.multi_day_sat );
                    setDow = Calendar.SATURDAY;
                    break;
                case 7:
                    week = getResources().getString( R.string.multi_day_sun );
                    setDow = Calendar.SUNDAY;
                    break;

            }
            if (dayOfWeek < setDow) {
                calendar.add( Calendar.DATE,  (setDow - dayOfWeek) );
            }
            else if (dayOfWeek > setDow) {
                // Walks forward to the next occurrence of the target weekday, keeping today when
                // it matches. Calendar.SATURDAY is 7, so from Thursday (5) to Monday (2) this adds
                // 7 - 5 + 2 = 4 days.
                calendar.add( Calendar.DATE,  (Calendar.SATURDAY - dayOfWeek) + setDow );
            }

            // Formats with the default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy. MM. dd" );

            String strDate = dateFormat.format( calendar.getTime() );

            paint.setTextSize( pdfDateFontsize );
            paint.setTextAlign( Paint.Align.RIGHT );
            canvas.drawText("Date : " + strDate +", "+ week , 570f, 30f, paint);
        }

        // The date is drawn right-aligned, so centring is restored before the title and header.
        paint.setTextAlign(Paint.Align.CENTER);

        // Line - Title
        canvas.drawLine(150,100,450,100,paint);
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300f, 85f, paint);
        }

        // BackGround
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        Rect rect =  new Rect(50,120,550,150);
        canvas.drawRect(rect, paint);

        //Line - Box
        paint.setColor(Color.BLACK);
        canvas.drawLine(50,120,550,120,paint);
        canvas.drawLine(50,150,550,150,paint);

        // Header
        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);
        // White header text on the gray bar drawn above.
        canvas.drawText(getResources().getString( R.string.multi_time ), 90f, 140f, paint);
        canvas.drawText(getResources().getString( R.string.multi_planText ), 220f, 140f, paint);
        canvas.drawText(getResources().getString( R.string.multi_memo ), 400f, 140f, paint);
        canvas.drawText( getResources().getString( R.string.multi_done),  520f, 140f, paint);

        //Line - Horizon
        float horizonLine= 450f/count;

        //시간셋팅
        paint.setTextSize(pdfItemFontSize);
        paint.setColor(Color.BLACK);
        for (int a = 1; a <= count; a++) {

            if (displayTimetype == 2) {

                // These calls change the entries of plannerTimeList in place. The time labels
                // drawn further down read the changed values. At the boundary seq only the end
                // time goes through add12hour; the rows after it, up to the upper bound, get both
                // times.
                switch (timeType){
                    case 1:
                        if (plannerTimeList.get( a-1 ).getSeq() == 13) plannerTimeList.get( a-1 ).setToTime( add12hour(plannerTimeList.get( a-1 ).getToTime()) );
                        else if (plannerTimeList.get( a-1 ).getSeq() > 13 && plannerTimeList.get( a-1 ).getSeq() < 25) {
                            plannerTimeList.get( a-1 ).setFromTime( add12hour(plannerTimeList.get( a-1 ).getFromTime()) );
                            plannerTimeList.get( a-1 ).setToTime( add12hour(plannerTimeList.get( a-1 ).getToTime()) );
                        }
                        break;
                    case 2:
                        if (plannerTimeList.get( a-1 ).getSeq() == 26) plannerTimeList.get( a-1 ).setToTime( add12hour(plannerTimeList.get( a-1 ).getToTime()) );
                        else if (plannerTimeList.get( a-1 ).getSeq() > 26 && plannerTimeList.get( a-1 ).getSeq() < 49) {
                            plannerTimeList.get( a-1 ).setFromTime( add12hour(plannerTimeList.get( a-1 ).getFromTime()) );
                            plannerTimeList.get( a-1 ).setToTime( add12hour(plannerTimeList.get( a-1 ).getToTime()) );
                        }
                        break;
                    case 3:
                        if (plannerTimeList.get( a-1 ).getSeq() == 78) plannerTimeList.get( a-1 ).setToTime( add12hour(plannerTimeList.get( a-1 ).getToTime()) );
                        if (plannerTimeList.get( a-1 ).getSeq() > 78 && plannerTimeList.get( a-1 ).getSeq() < 145) {
                            plannerTimeList.get( a-1 ).setFromTime( add12hour(plannerTimeList.get( a-1 ).getFromTime()) );
                            plannerTimeList.get( a-1 ).setToTime( add12hour(plannerTimeList.get( a-1 ).getToTime()) );
                        }
                        break;
                    case 4:
                        if (plannerTimeList.get( a-1 ).getSeq() == 52) plannerTimeList.get( a-1 ).setToTime(add12hour( plannerTimeList.get( a-1 ).getToTime() ));
                        if (plannerTimeList.get( a-1 ).getSeq() > 52 && plannerTimeList.get( a-1 ).getSeq() < 97) {
                            plannerTimeList.get( a-1 ).setFromTime( add12hour(plannerTimeList.get( a-1 ).getFromTime()) );
                            plannerTimeList.get( a-1 ).setToTime( add12hour(plannerTimeList.get( a-1 ).getToTime()) );
                        }
                        break;
                    case 5:
                        if (plannerTimeList.get( a-1 ).getSeq() == 156) plannerTimeList.get( a-1 ).setToTime( add12hour(plannerTimeList.get( a-1 ).getToTime()) );
                        if (plannerTimeList.get( a-1 ).getSeq() > 156 && plannerTimeList.get( a-1 ).getSeq() < 289) {
                            plannerTimeList.get( a-1 ).setFromTime( add12hour(plannerTimeList.get( a-1 ).getFromTime()) );
                            plannerTimeList.get( a-1 ).setToTime( add12hour(plannerTimeList.get( a-1 ).getToTime()) );
                        }
                        break;
                }
            }

            // Reset on every row, because the end of the previous row left alignment LEFT and the
            // text size at the item size.
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.BLACK);
            ////조회된 데이터의 색상이 있을경우 체크표시를 그 색상으로 바꿈
            setColor( plannerTimeList.get( a-1 ).getColor() );
            // Timetypes 1 to 5 reset the colour to black before drawing any time text.
            if (booleanCheckeds2[3]) {paint.setColor( colorText );} else {paint.setColor(Color.BLACK);}

            paint.setTextSize(pdfTimeFontSize);
            if (timeType == 1 || timeType == 2) {
                paint.setColor(Color.BLACK);
                canvas.drawLine( 50f, 150f + (horizonLine * a), 130f, 150f + (horizonLine * a), paint );
                if (displayTimetype2 == 1) {
                    canvas.drawText( plannerTimeList.get( a - 1 ).getFromTime() + " ~ " + plannerTimeList.get( a - 1 ).getToTime(), 90f, 150f + (horizonLine * a) - ( (horizonLine / 2) ) + 4f, paint );
                }
                else {
                    canvas.drawText( plannerTimeList.get( a - 1 ).getFromTime(), 90f, 150f + (horizonLine * a) - ( (horizonLine / 2) ) + 4f, paint );
                }
            }else if (timeType == 3) {
                paint.setColor(Color.BLACK);
                // 세줄마다 가로줄
                if (plannerTimeList.get( a-1 ).getSeq() % 3 == 0) {
                    canvas.drawLine( 50f, 150f + (horizonLine * a), 130f, 150f + (horizonLine * a), paint );
                    // The first group can have fewer than three rows in the list, so its start
                    // time comes from index 0. This keeps a - 3 from going negative.
                    if (a < 3) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText( plannerTimeList.get( 0 ).getFromTime() + " ~ " + plannerTimeList.get( a - 1 ).getToTime(), 90f, 150f + (horizonLine * a) - horizonLine + 2f, paint );
                        } else canvas.drawText( plannerTimeList.get( 0 ).getFromTime(), 90f, 150f + (horizonLine * a) - horizonLine + 2f, paint );
                    } else {
                        if (displayTimetype2 == 1) {
                            canvas.drawText( plannerTimeList.get( a - 3 ).getFromTime() + " ~ " + plannerTimeList.get( a - 1 ).getToTime(), 90f, 150f + (horizonLine * a) - horizonLine + 2f, paint );
                        } else canvas.drawText( plannerTimeList.get( a - 3 ).getFromTime(), 90f, 150f + (horizonLine * a) - horizonLine + 2f, paint );
                    }
                } else if (a == count) {
                    canvas.drawLine( 50f, 150f + (horizonLine * a), 130f, 150f + (horizonLine * a), paint );
                    // Closes a last group shorter than three rows. With count 11, z = 11 % 3 - 1 =
                    // 1, so the label starts at index 9 and covers rows 10 and 11. The clamp keeps
                    // z at 0 when count is a multiple of three.
                    int z = (count % 3) - 1;
                    if (z < 0) z = 0;
                    if (displayTimetype2 == 1) {
                        canvas.drawText( plannerTimeList.get( a - 1 - z ).getFromTime() + " ~ " + plannerTimeList.get( count - 1 ).getToTime(), 90f, 150f + (horizonLine * a) + 2f, paint );
                    } else canvas.drawText( plannerTimeList.get( a - 1 - z ).getFromTime(), 90f, 150f + (horizonLine * a) + 2f, paint );
                }
            }else if (timeType == 4) {
                paint.setColor(Color.BLACK);
                // 두줄마다 가로줄
                if (plannerTimeList.get( a-1 ).getSeq() % 2 == 0) {
                    canvas.drawLine( 50f, 150f + (horizonLine * a), 130f, 150f + (horizonLine * a), paint );
                    if (a < 2) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText( plannerTimeList.get( 0 ).getFromTime() + " ~ " + plannerTimeList.get( a - 1 ).getToTime(), 90f, 150f + (horizonLine * a) - horizonLine + 3f, paint );
                        } else canvas.drawText( plannerTimeList.get( 0 ).getFromTime(), 90f, 150f + (horizonLine * a) - horizonLine + 3f, paint );
                    } else {
                        if (displayTimetype2 == 1) {
                            canvas.drawText( plannerTimeList.get( a - 2 ).getFromTime() + " ~ " + plannerTimeList.get( a - 1 ).getToTime(), 90f, 150f + (horizonLine * a) - horizonLine + 3f, paint );
                        } else canvas.drawText( plannerTimeList.get( a - 2 ).getFromTime(), 90f, 150f + (horizonLine * a) - horizonLine + 3f, paint );
                    }
                } else if (a == count) {
                    canvas.drawLine( 50f, 150f + (horizonLine * a), 130f, 150f + (horizonLine * a), paint );
                    int z = (count % 2) - 1;
                    if (z < 0) z = 0;
                    if (displayTimetype2 == 1) {
                        canvas.drawText( plannerTimeList.get( a - 1 - z ).getFromTime() + " ~ " + plannerTimeList.get( count - 1 ).getToTime(), 90f, 150f + (horizonLine * a) + 3f, paint );
                    } else canvas.drawText( plannerTimeList.get( a - 1 - z ).getFromTime(), 90f, 150f + (horizonLine * a) + 3f, paint );
                }
            }else if (timeType == 5) {
                paint.setColor(Color.BLACK);
                // 여섯줄마다 가로줄
                if (plannerTimeList.get( a-1 ).getSeq() % 6 == 0) {
                    canvas.drawLine( 50f, 150f + (horizonLine * a), 130f, 150f + (horizonLine * a), paint );
                    if (a < 6) {
                        if (displayTimetype2 == 1) {
                            canvas.drawText( plannerTimeList.get( 0 ).getFromTime() + " ~ " + plannerTimeList.get( a - 1 ).getToTime(), 90f, 150f + (horizonLine * a) - (horizonLine * 2) + 2f, paint );
                        } else canvas.drawText( plannerTimeList.get( 0 ).getFromTime(), 90f, 150f + (horizonLine * a) - (horizonLine * 2) + 2f, paint );
                    } else {
                        if (displayTimetype2 == 1) {
                            canvas.drawText( plannerTimeList.get( a - 6 ).getFromTime() + " ~ " + plannerTimeList.get( a - 1 ).getToTime(), 90f, 150f + (horizonLine * a) - (horizonLine * 2) + 2f, paint );
                        } else canvas.drawText( plannerTimeList.get( a - 6 ).getFromTime(), 90f, 150f + (horizonLine * a) - (horizonLine * 2) + 2f, paint );
                    }
                } else if (a == count) {
                    canvas.drawLine( 50f, 150f + (horizonLine * a), 130f, 150f + (horizonLine * a), paint );
                    int z = count % 6 - 1;
                    if (z < 0) z = 0;
                    if (displayTimetype2 == 1) {
                        canvas.drawText( plannerTimeList.get( a - 1 - z ).getFromTime() + " ~ " + plannerTimeList.get( count - 1 ).getToTime(), 90f, 150f + (horizonLine * a) - horizonLine + 2f, paint );
                    } else canvas.drawText( plannerTimeList.get( a - 1 - z ).getFromTime(), 90f, 150f + (horizonLine * a) - horizonLine + 2f, paint );
                }
            }

            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);

            //Text 있는경우
            if(plannerTimeList.get(a-1).getPlanText() != null) {

                int sameTextRow = sameTextCount(a-1, plannerTimeList);
                ////조회된 데이터의 색상이 있을경우 체크표시를 그 색상으로 바꿈
                setColor( plannerTimeList.get( a-1 ).getColor() );
                //BackGround 색상반영
                if (booleanCheckeds2[3] ) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor( colorBackground );
                    if (a == 1) {
                        // The background covers this row and the sameTextRow rows after it. The
                        // 0.2 offset leaves the line above uncovered.
                        RectF rect2 = new RectF( 130f, 150f + (horizonLine * (a - 1)) + 0.2f, 550f, 150f + (horizonLine * (a + sameTextRow)) );
                        canvas.drawRect( rect2, paint );
                    } else { // 이전 텍스트와 같은 경우 그리지 않음.
                        // Only the first row of a run with equal text paints the background, so a
                        // run is filled once. The current text is non-null here, and equals
                        // returns false when the previous text is null.
                        if (!plannerTimeList.get( a-1 ).getPlanText().equals( plannerTimeList.get( a - 2 ).getPlanText() )) {
                            RectF rect2 = new RectF( 130f, 150f + (horizonLine * (a - 1)) + 0.2f, 550f, 150f + (horizonLine * (a + sameTextRow)) );
                            canvas.drawRect( rect2, paint );
                        }
                    }
                }

                //같은 텍스트가 아닐 경우에 가로줄 긋기
                paint.setColor(Color.BLACK);

                if (a < count) {
                    // Rows are separated only where the text changes, so a run of equal text reads
                    // as one merged cell.
                    if (!plannerTimeList.get( a-1 ).getPlanText().equals( plannerTimeList.get( a ).getPlanText() )) {
                        canvas.drawLine( 130f, 150f + (horizonLine * a), 550f, 150f + (horizonLine * a), paint );
                    }
                }
                if (a == count) {
                    canvas.drawLine( 130f, 150f + (horizonLine * a), 550f, 150f + (horizonLine * a), paint );
                }

                // planText 폰트
                paint.setStyle( Paint.Style.FILL_AND_STROKE );
                if (booleanCheckeds2[3] ) {paint.setColor(colorText);} else {paint.setColor(Color.BLACK);}

                // The first row has no predecessor, so an empty string is passed as the previous
                // value.
                if (a == 1 ) {
                    drawTextPaint(a, 0, 0,180f, horizonLine, sameTextRow, pdfItemFontSize, plannerTimeList.get( a-1 ).getPlanText(), "");
                }
                else {
                    drawTextPaint(a, 0, 0,180f, horizonLine, sameTextRow, pdfItemFontSize, plannerTimeList.get( a-1 ).getPlanText(), plannerTimeList.get( a - 2 ).getPlanText());
                }
                // memo 폰트
                if (a == 1) {
                    drawTextPaint( a, 0, 1, 180f, horizonLine, sameTextRow, pdfMemoFontsize, plannerTimeList.get( a-1 ).getRemark(), "" );
                }
                else {
                    drawTextPaint( a, 0, 1, 180f, horizonLine, sameTextRow, pdfMemoFontsize, plannerTimeList.get( a-1 ).getRemark(), plannerTimeList.get( a - 2 ).getRemark() );
                }
            }

            else {
                paint.setColor( Color.BLACK );
                // A row without text always gets its own separator line.
                canvas.drawLine( 130f, 150f + (horizonLine * a), 550f, 150f + (horizonLine * a), paint );
            }
        }

        // Line - Vertical
        paint.setColor(Color.BLACK);
        // Columns end at y 600, the bottom of the 450-point body that starts at 150.
        canvas.drawLine(50,120,50,600,paint);
        canvas.drawLine(130,120,130,600,paint);
        canvas.drawLine(310,120,310,600,paint);
        canvas.drawLine(490,120,490,600,paint);
        canvas.drawLine(550,120,550,600,paint);

        paint.setTextSize(24f);
        paint.setColor( Color.BLACK );

        // Memo
        canvas.drawText( getResources().getString( R.string.multi_memo2 ), 60f, 640f, paint );

        //Box
        paint.setColor(Color.BLACK);
        paint.setStyle( Paint.Style.STROKE );
        Rect mRect =  new Rect(50,650,550,780);
        canvas.drawRect(mRect, paint);

        // This must run before the next startPage on the same document.
        document.finishPage(page);
    }
}
