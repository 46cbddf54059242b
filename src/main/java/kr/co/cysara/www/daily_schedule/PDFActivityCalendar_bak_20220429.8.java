package kr.co.cysara.www.daily_schedule;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;

import androidx.appcompat.app.AppCompatActivity;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PDFActivityCalendar_bak_20220429 extends AppCompatActivity {

    int count;
    int pdfCount;

    Paint paint;
    Canvas canvas;
    Typeface mfont;
    DataAdapterCalendar dbAdapter;

    PdfDocument document;
    PdfDocument.PageInfo pageInfo;
    PdfDocument.Page page;

    int timeType = 1;
    int pdfTimeFontSize;
    int pdfItemFontSize;
    int pdfTitleFontSize;
    int pdfHeaderFontSize;
    int pdfMemoFontsize;
    int pdfDateFontsize;

    int plannerID;
    int colorBackground;
    int colorText;

    int displayTimetype;
    int displayTimetype2;

    Calendar calendar;
    Planner planner;

    public List<PlannerMaster> plannerMasterList;
    public List<PlannerTimeCalendar> plannerTimeList;

    Boolean[] booleanCheckeds2;


    private void buildDayPdfPageType2(int year, int dayOfYear) {


        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType, planner.getFromTime(), planner.getToTime());
        plannerTimeList = buildPlanData(plannerID, year, dayOfYear, plannerMasterList);


        count = plannerMasterList.size();

        // A 600 x 840 page numbered by pdfCount. pdfCount is not advanced here.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();

        // Each page must be closed with finishPage at the end of this method before the next
        // startPage on the same document.
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        // The paint is shared across pages. The previous page left it in STROKE style from the
        // memo box, so FILL is set again here.
        paint.setStyle(Paint.Style.FILL);

        String strDate, strDay = "";
        // Index 1 turns the title on, index 2 the date, and index 3 the colored rows, so
        // booleanCheckeds2 needs at least four entries.
        if (booleanCheckeds2[2]) {
            // The year is set before the day of year, so the day resolves within that year. Leap
            // years shift the dates after February.
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DAY_OF_YEAR, dayOfYear);

            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy. MM. dd");
            strDate = inFormat.format(calendar.getTime());

            // Calendar numbers DAY_OF_WEEK from 1 for Sunday through 7 for Saturday.
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case 1:
                    strDay = getResources().getString(R.string.multi_day_sun);
                    break;
                case 2:
                    strDay = getResources().getString(R.string.multi_day_mon);
                    break;
                case 3:
                    strDay = getResources().getString(R.string.multi_day_tue);
                    break;
                case 4:
                    strDay = getResources().getString(R.string.multi_day_wed);
                    break;
                case 5:
                    strDay = getResources().getString(R.string.multi_day_thu);
                    break;
                case 6:
                    strDay = getResources().getString(R.string.multi_day_fri);
                    break;
                case 7:
                    strDay = getResources().getString(R.string.multi_day_sat);
                    break;
            }

            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("Date : " + strDate + ", " + strDay, 570, 30, paint);
        }


        // The date was drawn right-aligned, so the alignment goes back to centered for the title.
        paint.setTextAlign(Paint.Align.CENTER);
        // 줄 그리기
        canvas.drawLine(150, 100, 450, 100, paint);

        if (booleanCheckeds2[1]) {
            // 제목 출력
            paint.setTextSize(pdfTitleFontSize);
            canvas.drawText(planner.getPlannerName(), 300, 85, paint);
        }

        // 헤더 그리기(색과 글씨)
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        // The column edges are at x 50, 130, 310, 490 and 550. The header labels are centered
        // between them at 90, 220, 400 and 520.
        Rect rect = new Rect(50, 120, 550, 150);
        canvas.drawRect(rect, paint);

        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_planText), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_done), 520, 140, paint);


        // 실제 계획 테이블 내용 출력(시간, 내용, 메모, 체크)
        float fullheight = 450;
        // The table body is 450 points tall, from y 150 to y 600, split evenly over the rows. For
        // example, 24 rows gives 18.75 points each, and row i spans 150 + itemheight * (i - 1) to
        // 150 + itemheight * i. With zero rows this is float division, so it gives Infinity rather
        // than throwing, and the loop below does not run.
        float itemheight = fullheight / count;

        paint.setTextSize(pdfItemFontSize);
        paint.setColor(Color.BLACK);
        // Rows are numbered from 1, so entry i - 1 belongs to row i. plannerTimeList must hold at
        // least count entries, because count is taken from plannerMasterList.
        for (int i = 1; i <= count; i++) {

            // 12시간 표시 형식일 때 후반부 구간의 시간을 add12hour로 변환한다.
            if (displayTimetype == 2) {
                switch (timeType) {
                    case 1:
                        // The times are rewritten in the list entries themselves. Earlier rows
                        // were already converted in earlier passes, so the group labels below that
                        // read back to i - 3, i - 2 or i - 6 see converted times. The boundary row
                        // only gets its end time converted; the rows after it, up to the upper
                        // limit for each timeType, get both times converted.
                        if (plannerTimeList.get(i - 1).getSeq() == 13) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else if (plannerTimeList.get(i - 1).getSeq() > 13 && plannerTimeList.get(i - 1).getSeq() < 25) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                    case 2:
                        if (plannerTimeList.get(i - 1).getSeq() == 26) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else if (plannerTimeList.get(i - 1).getSeq() > 26 && plannerTimeList.get(i - 1).getSeq() < 49) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                    case 3:
                        if (plannerTimeList.get(i - 1).getSeq() == 78) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else if (plannerTimeList.get(i - 1).getSeq() > 78 && plannerTimeList.get(i - 1).getSeq() < 145) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                    case 4:
                        if (plannerTimeList.get(i - 1).getSeq() == 52) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else if (plannerTimeList.get(i - 1).getSeq() > 52 && plannerTimeList.get(i - 1).getSeq() < 97) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                    case 5:
                        if (plannerTimeList.get(i - 1).getSeq() == 156) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else if (plannerTimeList.get(i - 1).getSeq() > 156 && plannerTimeList.get(i - 1).getSeq() < 289) {
                            plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        }
                        break;
                }
            }

            // The color set here is overwritten by the branches that follow.
            paint.setTextAlign(Paint.Align.CENTER);       // 시간은 중앙정렬 시킨다.
            paint.setColor(Color.BLACK);
            // setColor runs before colorText and colorBackground are read below.
            setColor(plannerTimeList.get(i - 1).getColor());

            if (booleanCheckeds2[3]) {
                paint.setColor(colorText);
            } else {
                paint.setColor(Color.BLACK);
            }
            paint.setTextSize(pdfTimeFontSize);               // 시간 글씨 크기

            switch (timeType) {
                case 1:
                case 2:
                    // The time column lines are always black, even when row colors are on.
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(50, 150 + itemheight * i, 130, 150 + itemheight * i, paint);

                    if (displayTimetype2 == 1) {
                        canvas.drawText(plannerTimeList.get(i - 1).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, 150 + itemheight * i - (itemheight / 2) + 4, paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(i - 1).getFromTime(), 90, 150 + itemheight * i - (itemheight / 2) + 4, paint);
                    }
                    break;
                case 3:
                    paint.setColor(Color.BLACK);

                    // Every third row closes a group of three, and one label is drawn for the
                    // whole group. This relies on seq values lining up with list positions from
                    // the start of the list.
                    if (plannerTimeList.get(i - 1).getSeq() % 3 == 0) {
                        canvas.drawLine(50, 150 + itemheight * i, 130, 150 + itemheight * i, paint);

                        // For i of 1 or 2, get(i - 3) would be a negative index, so the group
                        // starts at the first entry instead.
                        if (i < 3) {
                            if (displayTimetype2 == 1) {
                                // The baseline sits one row above the bottom of the group, plus 2
                                // points.
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + itemheight * i) - itemheight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, (150 + itemheight * i) - itemheight + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 3).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + itemheight * i) - itemheight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 3).getFromTime(), 90, (150 + itemheight * i) - itemheight + 2, paint);
                            }
                        }
                    } else if (i == count) {
                        canvas.drawLine(50, 150 + itemheight * i, 130, 150 + itemheight * i, paint);

                        // This labels a trailing group that is cut short by the end of the list.
                        // For example, with count 8, 8 % 3 - 1 = 1, so the label runs from index 6
                        // to index 7. The value is clamped at 0 so that a remainder of 0 still
                        // picks the last entry.
                        int temp2 = count % 3 - 1;
                        if (temp2 < 0) {
                            temp2 = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(i - 1 - temp2).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, (150 + itemheight * i) + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(i - 1 - temp2).getFromTime(), 90, (150 + itemheight * i) + 2, paint);
                        }

                    }
                    break;
                case 4:
                    paint.setColor(Color.BLACK);

                    // Same grouping as timeType 3, but in pairs.
                    if (plannerTimeList.get(i - 1).getSeq() % 2 == 0) {
                        canvas.drawLine(50, 150 + itemheight * i, 130, 150 + itemheight * i, paint);
                        if (i < 2) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + itemheight * i) - itemheight + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, (150 + itemheight * i) - itemheight + 3, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 2).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + itemheight * i) - itemheight + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 2).getFromTime(), 90, (150 + itemheight * i) - itemheight + 3, paint);
                            }
                        }
                    } else if (i == count) {
                        canvas.drawLine(50, 150 + itemheight * i, 130, 150 + itemheight * i, paint);

                        int temp2 = count % 2 - 1;
                        if (temp2 < 0) {
                            temp2 = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(i - 1 - temp2).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, (150 + itemheight * i) + 3, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(i - 1 - temp2).getFromTime(), 90, (150 + itemheight * i) + 3, paint);
                        }
                    }

                    break;
                case 5:
                    paint.setColor(Color.BLACK);

                    // Same grouping as timeType 3, but in sixes. The label is placed two rows
                    // above the group's bottom.
                    if (plannerTimeList.get(i - 1).getSeq() % 6 == 0) {
                        canvas.drawLine(50, 150 + itemheight * i, 130, 150 + itemheight * i, paint);

                        if (i < 6) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + itemheight * i) - 2 * itemheight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, (150 + itemheight * i) - 2 * itemheight + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 6).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + itemheight * i) - 2 * itemheight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 6).getFromTime(), 90, (150 + itemheight * i) - 2 * itemheight + 2, paint);
                            }
                        }
                    } else if (i == count) {
                        canvas.drawLine(50, 150 + itemheight * i, 130, 150 + itemheight * i, paint);

                        int temp2 = count % 6 - 1;
                        if (temp2 < 0) {
                            temp2 = 0;
                        }
                        if (displayTimetype2 == 1) {
                            canvas.drawText(plannerTimeList.get(i - 1 - temp2).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, (150 + itemheight * i) - itemheight + 2, paint);
                        } else {
                            canvas.drawText(plannerTimeList.get(i - 1 - temp2).getFromTime(), 90, (150 + itemheight * i) - itemheight + 2, paint);
                        }
                    }

                    break;
            }

            paint.setTextSize(pdfItemFontSize);       // 내용, 메모 등 글씨 크기
            paint.setTextAlign(Paint.Align.LEFT);    // 아래쪽은 왼쪽 정렬시킨다.

            // 이부분에서 같은 계획 내용이 연속 될때는 하나의 사각형 안에 출력해줘야 한다.
            if (plannerTimeList.get(i - 1).getPlanText() != null) {
                int temp2;
                // temp2 counts the rows after this one that have the same text. The filled
                // rectangle spans rows i through i + temp2, so a run of rows reads as one cell.
                temp2 = sameTextCount(i - 1, plannerTimeList);

                setColor(plannerTimeList.get(i - 1).getColor());

                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colorBackground);
                    // The fill is drawn only on the first row of a run. Later rows of the same run
                    // would paint over text that was already drawn.
                    if (i == 1) {
                        RectF rect2 = new RectF(130, 150 + itemheight * (i - 1), 550, 150 + itemheight * (i + temp2));
                        canvas.drawRect(rect2, paint);
                    } else {
                        // getPlanText() was checked non-null above. A null previous text makes
                        // equals return false, which starts a new run.
                        if (!plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i - 2).getPlanText())) {
                            RectF rect2 = new RectF(130, 150 + itemheight * (i - 1), 550, 150 + itemheight * (i + temp2));
                            canvas.drawRect(rect2, paint);
                        }
                    }
                }

                paint.setColor(Color.BLACK);

                if (i < count) {
                    // The separator line is drawn only where the text changes, so the rows of one
                    // run share a single cell. The last row always gets a closing line.
                    if (!plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i).getPlanText())) {
                        canvas.drawLine(130, 150 + itemheight * i, 550, 150 + itemheight * i, paint);
                    }
                }
                if (i == count) {
                    canvas.drawLine(130, 150 + itemheight * i, 550, 150 + itemheight * i, paint);
                }

                // FILL_AND_STROKE makes the plan and memo text slightly heavier than the header
                // text.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);


                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }

                // 계획 내용과 메모 출력 부분
                if (i == 1) {
                    drawTextPaint(i, 0, 0, 180, itemheight, temp2, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), "");
                } else {
                    drawTextPaint(i, 0, 0, 180, itemheight, temp2, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), plannerTimeList.get(i - 2).getPlanText());
                }

                if (i == 1) {
                    drawTextPaint(i, 0, 1, 180, itemheight, temp2, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), "");
                } else {
                    drawTextPaint(i, 0, 1, 180, itemheight, temp2, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), plannerTimeList.get(i - 2).getRemark());
                }

            } else {
                paint.setColor(Color.BLACK);
                canvas.drawLine(130, 150 + itemheight * i, 550, 150 + itemheight * i, paint);
            }
        }

        paint.setColor(Color.BLACK);
        // The column lines run from the top of the header at y 120 to the bottom of the table body
        // at y 600.
        canvas.drawLine(50, 120, 50, 600, paint);
        canvas.drawLine(130, 120, 130, 600, paint);
        canvas.drawLine(310, 120, 310, 600, paint);
        canvas.drawLine(490, 120, 490, 600, paint);
        canvas.drawLine(550, 120, 550, 600, paint);

        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        canvas.drawText(getResources().getString(R.string.multi_memo2), 60, 640, paint);

        paint.setColor(Color.BLACK);
        // STROKE draws only the outline of the memo box. The paint stays in this style until the
        // next page resets it.
        paint.setStyle(Paint.Style.STROKE);
        Rect rect11 = new Rect(50, 650, 550, 780);
        canvas.drawRect(rect11, paint);

        document.finishPage(page);
    }

}
