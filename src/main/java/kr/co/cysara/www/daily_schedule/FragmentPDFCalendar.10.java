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

public class FragmentPDFCalendar extends Fragment {
    DataAdapterCalendar dbAdapter;
    Calendar calendar;
    Planner planner;
    int plannerID;

    public List<PlannerTimeCalendar> plannerTimeList;

    public List<PlannerMaster> plannerMasterList;

    int colorBackground;
    int colorText;

    Boolean[] booleanCheckeds2;

    int displayTimetype;
    int displayTimetype2;

    int count;

    Typeface mfont;
    PdfDocument.Page page;

    int pdfHeaderFontSize;
    int pdfTimeFontSize;
    int pdfTitleFontSize;
    int pdfItemFontSize;
    int pdfDateFontsize;
    int pdfMemoFontsize;

    PdfDocument.PageInfo pageInfo;
    Canvas canvas;
    Paint paint;
    PdfDocument document;
    int pdfCount;

    int timeType = 1; // 기본값

    /**
     * Draws one day of the planner as a single PDF page. The time column is on the left, then the
     * plan text, memo and done columns, over slots read for the planner's from/to range.
     */
    private void buildDayPdfPageType1(int year, int dayOfYear) {
        plannerMasterList = dbAdapter.getPlannerMasterListForPDF(timeType, planner.getFromTime(), planner.getToTime());  // 플래너 구간정보
        plannerTimeList = buildPlanData(plannerID, year, dayOfYear, plannerMasterList);                     // 지정 날짜,플래너에 대한 플랜 정보

        // The row count comes from the number of slots. If it is 0, 630f / 0 gives Infinity rather
        // than an exception, and the loop draws no rows.
        count = plannerMasterList.size();

        // The page is 600 x 840 points and pdfCount is its number. Only one page may be open at a
        // time, so this page must be finished before the next call.
        pageInfo = new PdfDocument.PageInfo.Builder(600, 840, pdfCount).create();
        page = document.startPage(pageInfo);
        canvas = page.getCanvas();

        printWatermark();

        // The paint is shared by every step, so each step sets its own align, colour, size and
        // style before drawing.
        paint.setTypeface(mfont);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);  //style

        // Index 2 of booleanCheckeds2 turns on the date line, index 1 the title and index 3 the
        // plan colours.
        if (booleanCheckeds2[2]) {
            // Only year and day-of-year are set. The time of day stays at now, but the format
            // below shows the date only.
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DAY_OF_YEAR, dayOfYear);


            SimpleDateFormat df = new SimpleDateFormat("yyyy. MM. dd");
            String formattedDate = df.format(calendar.getTime());
            String formattedDate2 = "";

            int week = calendar.get(Calendar.DAY_OF_WEEK);
            switch (week) {
                case Calendar.SUNDAY:
                    formattedDate2 = getResources().getString(R.string.multi_day_sun);
                    break;
                case Calendar.MONDAY:
                    formattedDate2 = getResources().getString(R.string.multi_day_mon);
                    break;
                case Calendar.TUESDAY:
                    formattedDate2 = getResources().getString(R.string.multi_day_tue);
                    break;
                case Calendar.WEDNESDAY:
                    formattedDate2 = getResources().getString(R.string.multi_day_wed);
                    break;
                case Calendar.THURSDAY:
                    formattedDate2 = getResources().getString(R.string.multi_day_thu);
                    break;
                case Calendar.FRIDAY:
                    formattedDate2 = getResources().getString(R.string.multi_day_fri);
                    break;
                case Calendar.SATURDAY:
                    formattedDate2 = getResources().getString(R.string.multi_day_sat);
                    break;
            }
            paint.setTextSize(pdfDateFontsize);
            paint.setTextAlign(Paint.Align.RIGHT);
            // Right aligned, so the text ends at x 570, 30 points from the page's right edge.
            canvas.drawText("Date : " + formattedDate + ", " + formattedDate2, 570, 30, paint);

        }

        // The date left the align at RIGHT. Later centred text depends on this reset.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(150, 100, 450, 100, paint);

        //title
        if (booleanCheckeds2[1]) {
            paint.setTextSize(pdfTitleFontSize);
            // Centred at x 300, the middle of the 600-point page.
            canvas.drawText(planner.getPlannerName(), 300f, 85.0f, paint);
        }

        // The grey band is filled before its border lines and the white labels, so they paint over
        // it.
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);  //style
        Rect r3 = new Rect(50, 120, 550, 150);
        canvas.drawRect(r3, paint);

        paint.setColor(Color.BLACK);
        canvas.drawLine(50, 120, 550, 120, paint);
        canvas.drawLine(50, 150, 550, 150, paint);

        paint.setTextSize(pdfHeaderFontSize);
        paint.setColor(Color.WHITE);
        // Each label is centred in its column: 90 = (50+130)/2, 220 = (130+310)/2, 400 =
        // (310+490)/2, 520 = (490+550)/2.
        canvas.drawText(getResources().getString(R.string.multi_time), 90, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_planText), 220, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_memo), 400, 140, paint);
        canvas.drawText(getResources().getString(R.string.multi_done), 520, 140, paint);

        //내용
        float rowHeight = 630f / count;
        // Rows share the 630 points from y 150 to 780. For 24 slots, rowHeight is 26.25, and row
        // i's lower edge is 150 + i * 26.25, which is 780 for i = 24.
        paint.setTextSize(pdfItemFontSize);
        for (int i = 1; i <= count; i++) {
            // 12시간 표시: 오후 구간의 시간을 12시간 형식으로 변환
            if (displayTimetype == 2) {
                // In 12-hour mode, times are rewritten in place on the list entries. The slot
                // ending at 13:00 (seq = slots per day * 13 / 24, so 13 of 24 hourly slots) only
                // has its end changed. Later slots up to the last (24, 48, 144, 96, 288) have both
                // ends changed. Rows are visited in order, so the earlier entries read by grouped
                // labels below are already converted.
                switch (timeType) {
                    case 1: // 60분
                        if (plannerTimeList.get(i - 1).getSeq() == 13) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else {
                            if (plannerTimeList.get(i - 1).getSeq() > 13 && plannerTimeList.get(i - 1).getSeq() < 25) {
                                plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
                        }
                        break;
                    case 2: // 30분
                        if (plannerTimeList.get(i - 1).getSeq() == 26) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else {
                            if (plannerTimeList.get(i - 1).getSeq() > 26 && plannerTimeList.get(i - 1).getSeq() < 49) {
                                plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
                        }
                        break;
                    case 3: // 10분
                        if (plannerTimeList.get(i - 1).getSeq() == 78) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else {
                            if (plannerTimeList.get(i - 1).getSeq() > 78 && plannerTimeList.get(i - 1).getSeq() < 145) {
                                plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
                        }
                        break;
                    case 4: // 15분
                        if (plannerTimeList.get(i - 1).getSeq() == 52) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else {
                            if (plannerTimeList.get(i - 1).getSeq() > 52 && plannerTimeList.get(i - 1).getSeq() < 97) {
                                plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
                        }
                        break;
                    case 5: // 5분
                        if (plannerTimeList.get(i - 1).getSeq() == 156) {
                            plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                        } else {
                            if (plannerTimeList.get(i - 1).getSeq() > 156 && plannerTimeList.get(i - 1).getSeq() < 289) {
                                plannerTimeList.get(i - 1).setFromTime(add12hour(plannerTimeList.get(i - 1).getFromTime()));
                                plannerTimeList.get(i - 1).setToTime(add12hour(plannerTimeList.get(i - 1).getToTime()));
                            }
                        }
                        break;
                }
            }

            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.BLACK);
            setColor(plannerTimeList.get(i - 1).getColor());

            if (booleanCheckeds2[3]) {
                paint.setColor(colorText);
            } else {
                paint.setColor(Color.BLACK);
            }

            // 60- and 30-minute slots get one label per row. 15-, 10- and 5-minute slots are
            // grouped by seq into 2, 3 and 6 rows, with a line and label only at the group's last
            // slot. Time labels are always black, whatever the colour setting.
            switch (timeType) {
                case 1: // 60분
                case 2: // 30분
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);
                    canvas.drawLine(50, 150 + i * rowHeight, 130, 150 + i * rowHeight, paint);

                    if (displayTimetype2 == 1) {
                        canvas.drawText(plannerTimeList.get(i - 1).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + i * rowHeight) - rowHeight / 2 + 4, paint);
                    } else {
                        canvas.drawText(plannerTimeList.get(i - 1).getFromTime(), 90, (150 + i * rowHeight) - rowHeight / 2 + 4, paint);
                    }
                    break;
                case 4: // 15분
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);

                    // An even seq closes a pair. The label runs from the previous row's start to
                    // this row's end and sits on the line between the two rows.
                    if (plannerTimeList.get(i - 1).getSeq() % 2 == 0) {
                        canvas.drawLine(50, 150 + i * rowHeight, 130, 150 + i * rowHeight, paint);
                        // On row 1 there is no earlier row, so the label starts at index 0 and
                        // never reads index -1.
                        if (i < 2) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + i * rowHeight) - rowHeight + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, (150 + i * rowHeight) - rowHeight + 3, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 2).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + i * rowHeight) - rowHeight + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 2).getFromTime(), 90, (150 + i * rowHeight) - rowHeight + 3, paint);
                            }
                        }
                    } else {
                        // The last row may end a group that is short. It still gets a closing line
                        // and label so the column does not end open.
                        if (i == count) {
                            canvas.drawLine(50, 150 + i * rowHeight, 130, 150 + i * rowHeight, paint);

                            // refIdx counts back over the leftover rows, and is never negative.
                            // For an odd count, count % 2 - 1 is 0, so the label starts at this
                            // row.
                            int refIdx = (count % 2 - 1) >= 0 ? (count % 2 - 1) : 0;
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 1 - refIdx).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, (150 + i * rowHeight) + 3, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 1 - refIdx).getFromTime(), 90, (150 + i * rowHeight) + 3, paint);
                            }
                        }
                    }
                    break;
                case 3: // 10분
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);

                    if (plannerTimeList.get(i - 1).getSeq() % 3 == 0) {
                        canvas.drawLine(50, 150 + i * rowHeight, 130, 150 + i * rowHeight, paint);
                        // Rows 1 and 2 have fewer than two rows before them, so the label starts
                        // at index 0 instead of i - 3.
                        if (i < 3) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + i * rowHeight) - rowHeight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, (150 + i * rowHeight) - rowHeight + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 3).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + i * rowHeight) - rowHeight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 3).getFromTime(), 90, (150 + i * rowHeight) - rowHeight + 2, paint);
                            }
                        }
                    } else {
                        if (i == count) {
                            canvas.drawLine(50, 150 + i * rowHeight, 130, 150 + i * rowHeight, paint);

                            // For count 8, 8 % 3 = 2, so refIdx is 1 and the label starts one row
                            // back, at index 6. For count % 3 = 0, refIdx is clamped to 0.
                            int refIdx = (count % 3 - 1) >= 0 ? (count % 3 - 1) : 0;
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 1 - refIdx).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, (150 + i * rowHeight) + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 1 - refIdx).getFromTime(), 90, (150 + i * rowHeight) + 2, paint);
                            }
                        }
                    }
                    break;
                case 5: // 5분
                    paint.setTextSize(pdfTimeFontSize);
                    paint.setColor(Color.BLACK);

                    // Groups of six are labelled two rows above the group's lower edge.
                    if (plannerTimeList.get(i - 1).getSeq() % 6 == 0) {
                        canvas.drawLine(50, 150 + i * rowHeight, 130, 150 + i * rowHeight, paint);
                        // The first five rows cannot reach back six rows, so the label starts at
                        // index 0.
                        if (i < 6) {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(0).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + i * rowHeight) - 2 * rowHeight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(0).getFromTime(), 90, (150 + i * rowHeight) - 2 * rowHeight + 2, paint);
                            }
                        } else {
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 6).getFromTime() + " ~ " + plannerTimeList.get(i - 1).getToTime(), 90, (150 + i * rowHeight) - 2 * rowHeight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 6).getFromTime(), 90, (150 + i * rowHeight) - 2 * rowHeight + 2, paint);
                            }
                        }
                    } else {
                        if (i == count) {
                            canvas.drawLine(50, 150 + i * rowHeight, 130, 150 + i * rowHeight, paint);

                            int refIdx = (count % 6 - 1) >= 0 ? (count % 6 - 1) : 0;
                            if (displayTimetype2 == 1) {
                                canvas.drawText(plannerTimeList.get(i - 1 - refIdx).getFromTime() + " ~ " + plannerTimeList.get(count - 1).getToTime(), 90, (150 + i * rowHeight) - rowHeight + 2, paint);
                            } else {
                                canvas.drawText(plannerTimeList.get(i - 1 - refIdx).getFromTime(), 90, (150 + i * rowHeight) - rowHeight + 2, paint);
                            }
                        }
                    }
                    break;
            }

            paint.setTextSize(pdfItemFontSize);
            paint.setTextAlign(Paint.Align.LEFT);
            // A row with no plan text gets only its bottom line in the plan columns.
            if (plannerTimeList.get(i - 1).getPlanText() != null) {
                int textCount = sameTextCount(i - 1, plannerTimeList);

                setColor(plannerTimeList.get(i - 1).getColor());

                // 색깔 배경
                if (booleanCheckeds2[3]) {
                    paint.setStyle(Paint.Style.FILL);  //style
                    paint.setColor(colorBackground);

                    // The fill is drawn only on the first row of a run of equal text. It covers 1
                    // + textCount rows. The 0.2 offset keeps it off the line above.
                    if (i == 1) {
                        RectF r = new RectF(130, 150 + (i - 1) * rowHeight + 0.2f, 550, 150 + (i + textCount) * rowHeight);
                        canvas.drawRect(r, paint);
                    } else {
                        // The current text is non-null here, so equals is safe even when the
                        // previous row's text is null.
                        if (!plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i - 2).getPlanText())) {
                            RectF r = new RectF(130, 150 + (i - 1) * rowHeight + 0.2f, 550, 150 + (i + textCount) * rowHeight);
                            canvas.drawRect(r, paint);
                        }
                    }
                    // 같은 내용에 대해서만 적용.
                }

                paint.setColor(Color.BLACK);

                // The line under a row is skipped while the next row has the same text, so a run
                // reads as one merged cell. A null next text counts as different.
                if (i < count) {
                    if (!plannerTimeList.get(i - 1).getPlanText().equals(plannerTimeList.get(i).getPlanText())) {
                        canvas.drawLine(130, 150 + i * rowHeight, 550, 150 + i * rowHeight, paint);
                    }

                }

                // The last row is always closed at y 780.
                if (i == count) {
                    canvas.drawLine(130, 150 + i * rowHeight, 550, 150 + i * rowHeight, paint);
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (booleanCheckeds2[3]) {
                    paint.setColor(colorText);
                } else {
                    paint.setColor(Color.BLACK);
                }

                // Row 1 has no previous row, so an empty previous text is passed.
                if (i == 1) {
                    drawTextPaint(i, 0, 0, 180, rowHeight, textCount, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), "");
                } else {
                    drawTextPaint(i, 0, 0, 180, rowHeight, textCount, pdfItemFontSize, plannerTimeList.get(i - 1).getPlanText(), plannerTimeList.get(i - 2).getPlanText());
                }

                if (i == 1) {
                    drawTextPaint(i, 0, 1, 180, rowHeight, textCount, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), "");
                } else {
                    drawTextPaint(i, 0, 1, 180, rowHeight, textCount, pdfMemoFontsize, plannerTimeList.get(i - 1).getRemark(), plannerTimeList.get(i - 2).getRemark());
                }

            } else {

                paint.setColor(Color.BLACK);
                canvas.drawLine(130, 150 + i * rowHeight, 550, 150 + i * rowHeight, paint);
            }
        }

        paint.setColor(Color.BLACK);
        // Vertical borders run from the header top at 120 to the last row edge at 780 = 150 + 630.
        // They are drawn last so fills do not cover them.
        canvas.drawLine(50, 120, 50, 780, paint);
        canvas.drawLine(130, 120, 130, 780, paint);
        canvas.drawLine(310, 120, 310, 780, paint);
        canvas.drawLine(490, 120, 490, 780, paint);
        canvas.drawLine(550, 120, 550, 780, paint);


        // The page must be finished before the document can start another page or be written.
        document.finishPage(page);
    }

}
