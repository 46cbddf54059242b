package kr.co.cysara.www.daily_schedule;

import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PDFActivityCalendar extends AppCompatActivity {
    int plannerID;
    Planner planner;
    List<CalendarDay> calendarSelectedDayList2;
    MaterialCalendarView materialCalendarView2;
    public List<PlannerMaster> plannerMasterList;
    public List<PlannerTimeCalendar> plannerTimeListData;
    public List<PlannerTimeCalendar> plannerTimeList;
    DataAdapterCalendar dbAdapter;
    int count;
    int position;
    int toPosition;
    int timeInit;
    int dayOrder;
    int timeType = 1;
    int dayOfWeek1;
    int dayOfWeek2;
    int dayOfWeek3;
    int dayOfWeek4;
    int dayOfWeek5;
    int dayOfWeek6;
    int dayOfWeek7;
    int differPosition;
    int lv_day = 0;
    AppStorage storage;
    float density;
    int displayTimetype;
    int displayTimetype2;
    AdView adView;
    FrameLayout adContainerView;
    TextView tv_selectDays;
    Typeface typeface;
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the ad size with screen width.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Set the ad view's height manually.
        float density = this.density;
        // Converts the ad's height from dp to pixels using the density field. That field must be
        // set before this runs; 0 would give a zero-height container.
        int adHeight = Math.round(adSize.getHeight() * density);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, adHeight);

        adContainerView.setLayoutParams(params);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Screen width in dp, truncated, e.g. 1080 px at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Shows the selected dates in ascending order, e.g. "3.5, 3.12". The month is shown as
     * getMonth() + 1. With no selection, the text is cleared.
     */
    private void setSelectedDaysText() {
        calendarSelectedDayList2 = materialCalendarView2.getSelectedDates();
        int selectedDatesSize = calendarSelectedDayList2.size();
        if (selectedDatesSize == 0) {
            tv_selectDays.setText("");
        } else {
            // Pre-filled with the unsorted dates so every index exists before set() places the
            // dates.
            List<CalendarDay> selectedDaysListSorted = new ArrayList<>();
            selectedDaysListSorted.clear();
            //표시할 날짜를 순서대로 정렬하기
            for (int i = 0; i < selectedDatesSize; i++) { //일단 차례대로 삽입
                selectedDaysListSorted.add(calendarSelectedDayList2.get(i));
            }
            // Each date's final index is the number of selected dates strictly earlier than it,
            // compared by year, then month, then day. Dates that compare equal get the same index;
            // because of the pre-fill above, no slot is ever left empty.
            for (int i = 0; i < selectedDatesSize; i++) { //순서에 맞게 삽입
                int loc = 0;
                for (int j = 0; j < selectedDatesSize; j++) {
                    if (calendarSelectedDayList2.get(i).getYear() > calendarSelectedDayList2.get(j).getYear()) {
                        loc++;
                    } else if (calendarSelectedDayList2.get(i).getYear() == calendarSelectedDayList2.get(j).getYear() && calendarSelectedDayList2.get(i).getMonth() > calendarSelectedDayList2.get(j).getMonth()) {
                        loc++;
                    } else if ((calendarSelectedDayList2.get(i).getYear() == calendarSelectedDayList2.get(j).getYear() && calendarSelectedDayList2.get(i).getMonth() == calendarSelectedDayList2.get(j).getMonth()) && calendarSelectedDayList2.get(i).getDay() > calendarSelectedDayList2.get(j).getDay()) {
                        loc++;
                    }
                }
                selectedDaysListSorted.set(loc, calendarSelectedDayList2.get(i));
            }
            // Never left null, because this branch only runs with at least one date.
            String daysText = null;
            for (int i = 0; i < selectedDatesSize; i++) {
                if (i == 0) {
                    daysText = Integer.toString(selectedDaysListSorted.get(i).getMonth() + 1) + "." + selectedDaysListSorted.get(i).getDay();
                } else {
                    daysText = daysText + ", " + Integer.toString(selectedDaysListSorted.get(i).getMonth() + 1) + "." + selectedDaysListSorted.get(i).getDay();
                }
            }
            tv_selectDays.setText(daysText);
        }

    }
    /**
     * Rebuilds the grid as seven day columns for day-of-year uncheckedDay through uncheckedDay +
     * 6.
     */
    private void setPlannerTimeListAll(int toYear, int uncheckedDay, GridLayout grid) {

        // Without this, redrawing would stack new cells on top of the old ones.
        grid.removeAllViews();//기존 설정한 모든 내용 삭제후 다시 생성함

        // Both are reset so columns restart at 1 and the time column is drawn again for this
        // rebuild.
        lv_day = 0;
        timeInit = 0;
        dayOrder = storage.getDisplayDayOrder();
        dayOfWeek1 = 0 + uncheckedDay;
        dayOfWeek2 = 1 + uncheckedDay;
        dayOfWeek3 = 2 + uncheckedDay;
        dayOfWeek4 = 3 + uncheckedDay;
        dayOfWeek5 = 4 + uncheckedDay;
        dayOfWeek6 = 5 + uncheckedDay;
        dayOfWeek7 = 6 + uncheckedDay;
        // Call order sets column order, because each call advances lv_day.
        setPlannerTimeList(toYear, dayOfWeek1, grid);
        setPlannerTimeList(toYear, dayOfWeek2, grid);
        setPlannerTimeList(toYear, dayOfWeek3, grid);
        setPlannerTimeList(toYear, dayOfWeek4, grid);
        setPlannerTimeList(toYear, dayOfWeek5, grid);
        setPlannerTimeList(toYear, dayOfWeek6, grid);
        setPlannerTimeList(toYear, dayOfWeek7, grid);


    }
    private void setPlannerTimeList(int toYear, int uncheckedDay, GridLayout grid) {

        // Incremented before drawing, so day columns are 1 to 7. Column 0 is the time column.
        lv_day = lv_day + 1;

        // Must run first: it replaces plannerTimeList and count, which everything below reads.
        getPlannerTimeList(toYear, uncheckedDay, grid);

        displayTimetype = storage.getDisplayTimeType(); //12시간제, 24시간제
        displayTimetype2 = storage.getDisplayTimeType2(); //계획 시작시간만, 계획 시작시간~끝나는시간
        dayOrder = storage.getDisplayDayOrder();
        // The time column is drawn only for dayOrder 1 or 2, and only during the first day's call.
        // With any other dayOrder, the day columns still start at 1.
        if (dayOrder == 1 && timeInit == 0 || dayOrder == 2 && timeInit == 0) { //시간 열은 한 번만 그림
            timeInit = 1;

            for (int i = 0; i < count; i++) {
                position = i;

                TextView tv = new TextView(this);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                if (displayTimetype == 2) { //12시간대로 보여주기

                    // This rewrites plannerTimeList entries in place. The row at the boundary seq
                    // gets only its end time passed through add12hour; rows strictly between it
                    // and the upper bound get both times.
                    switch (timeType) {
                        case 5:
                            if (plannerTimeList.get(i).getSeq() == 156) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if (plannerTimeList.get(i).getSeq() > 156 && plannerTimeList.get(i).getSeq() < 289) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 4:
                            if (plannerTimeList.get(i).getSeq() == 52) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if (plannerTimeList.get(i).getSeq() > 52 && plannerTimeList.get(i).getSeq() < 97) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 3:
                            if (plannerTimeList.get(i).getSeq() == 78) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if (plannerTimeList.get(i).getSeq() > 78 && plannerTimeList.get(i).getSeq() < 145) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 2:
                            if (plannerTimeList.get(i).getSeq() == 26) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if (plannerTimeList.get(i).getSeq() > 26 && plannerTimeList.get(i).getSeq() < 49) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 1:
                            if (plannerTimeList.get(i).getSeq() == 13) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if (plannerTimeList.get(i).getSeq() > 13 && plannerTimeList.get(i).getSeq() < 25) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                    }
                }
                // Runs after the 12-hour step so converted times are padded too, e.g. "9:00"
                // becomes "09:00".
                addLeadingZero(i);
                if (displayTimetype2 == 1) { //시작시간-종료시간
                    tv.setText(plannerTimeList.get(i).getFromTime() + "~" + plannerTimeList.get(i).getToTime());
                } else { //시작시간만
                    tv.setText(plannerTimeList.get(i).getFromTime());
                }

                tv.setTextSize(7);
                tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                tv.setBackgroundResource(R.drawable.circle_basic_week1);
                // The time column has weight 5 and each day column weight 4, so the time column
                // takes 5/33 of the width. width 0 lets the weights decide.
                GridLayout.Spec row = GridLayout.spec(position, 1, 1f);
                GridLayout.Spec col = GridLayout.spec(0, 1, 5f);
                GridLayout.LayoutParams gridParam = new GridLayout.LayoutParams(row, col);
                gridParam.width = 0;
                tv.setLayoutParams(gridParam);
                tv.setTypeface(typeface);
                tv.setTextColor(getResources().getColor(R.color.WeekTimeTextColor)); // 글자 색 설정
                tv.setFontFeatureSettings("tnum"); // 가변 너비 해제 코드
                grid.addView(tv);

            }
        }
        for (int i = 0; i < count; i++) {
            position = i;

            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setText(plannerTimeList.get(i).getPlanText());
            tv.setTextSize(7);
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            planTextSetBackgroundResource(tv, plannerTimeList.get(i).getColor());
            toPosition = getToTime2(position);
            differPosition = toPosition - position + 1;
            // Only the first row of a run adds a view, spanning differPosition rows. Continuation
            // rows are skipped, so their grid cells stay covered by that one view. Rows with null
            // text are drawn one by one.
            if (checkSameText2(position) != 1) { //한 번 그려진 텍스트들은 그리지 않고 넘어감.
                GridLayout.Spec row = GridLayout.spec(position, differPosition, 1f);
                GridLayout.Spec col = GridLayout.spec(lv_day, 1, 4f);
                GridLayout.LayoutParams gridParam = new GridLayout.LayoutParams(row, col);
                gridParam.width = 0;
                tv.setLayoutParams(gridParam);
                tv.setTypeface(typeface);

                grid.addView(tv);
            }
        }
    }
    /**
     * Returns 1 only when row i has non-null plan text equal to row i - 1's. Row 0 and null texts
     * always give 0.
     */
    private int checkSameText2(int i) {
        if (i > 0) {
            String currentPosition = plannerTimeList.get(i).getPlanText();
            String beforePosition = plannerTimeList.get(i - 1).getPlanText();
            if (currentPosition != null) {
                if (currentPosition.equals(beforePosition)) {
                    return 1;
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }
    /**
     * Returns the last row index of the run of rows sharing row i's plan text, and also stores it
     * in the toPosition field. Example: rows 2, 3 and 4 all hold "Study", so getToTime2(2) returns
     * 4. A null text, or i being the last row, returns i itself.
     */
    private int getToTime2(int i) {
        int j;
        toPosition = i;
        for (j = 0; j < count - i - 1; j++) {
            plannerTimeList.get(i).getPlanText();
            if (plannerTimeList.get(i).getPlanText() != null) {//planText가 있을 때만 실행
                if (!plannerTimeList.get(i).getPlanText().equals(plannerTimeList.get(i + j + 1).getPlanText())) {
                    toPosition = i + j;
                    break;
                } else if (i + j + 2 == count) {
                    toPosition = i + j + 1;
                    break;
                }
            } else {
                break;
            }
        }
        return toPosition;
    }
    /**
     * The color code's tens digit is 1 to 5 and its units digit 1 to 7. Only the 2x codes get
     * white text. Any other code gets the week1 background and keeps the view's current text
     * color.
     */
    private void planTextSetBackgroundResource(TextView tx, int planTextColor) {
        switch (planTextColor) {
            case 11:
                tx.setBackgroundResource(R.drawable.circle_basic_week11);
                setTextColor(tx, 1);//회색
                break;
            case 12:
                tx.setBackgroundResource(R.drawable.circle_basic_week12);
                setTextColor(tx, 1);//회색
                break;
            case 13:
                tx.setBackgroundResource(R.drawable.circle_basic_week13);
                setTextColor(tx, 1);//회색
                break;
            case 14:
                tx.setBackgroundResource(R.drawable.circle_basic_week14);
                setTextColor(tx, 1);//회색
                break;
            case 15:
                tx.setBackgroundResource(R.drawable.circle_basic_week15);
                setTextColor(tx, 1);//회색
                break;
            case 16:
                tx.setBackgroundResource(R.drawable.circle_basic_week16);
                setTextColor(tx, 1);//회색
                break;
            case 17:
                tx.setBackgroundResource(R.drawable.circle_basic_week17);
                setTextColor(tx, 1);//회색
                break;
            case 21:
                tx.setBackgroundResource(R.drawable.circle_basic_week21);
                setTextColor(tx, 2);//흰색
                break;
            case 22:
                tx.setBackgroundResource(R.drawable.circle_basic_week22);
                setTextColor(tx, 2);//흰색
                break;
            case 23:
                tx.setBackgroundResource(R.drawable.circle_basic_week23);
                setTextColor(tx, 2);//흰색
                break;
            case 24:
                tx.setBackgroundResource(R.drawable.circle_basic_week24);
                setTextColor(tx, 2);//흰색
                break;
            case 25:
                tx.setBackgroundResource(R.drawable.circle_basic_week25);
                setTextColor(tx, 2);//흰색
                break;
            case 26:
                tx.setBackgroundResource(R.drawable.circle_basic_week26);
                setTextColor(tx, 2);//흰색
                break;
            case 27:
                tx.setBackgroundResource(R.drawable.circle_basic_week27);
                setTextColor(tx, 2);//흰색
                break;
            case 31:
                tx.setBackgroundResource(R.drawable.circle_basic_week31);
                setTextColor(tx, 1);//회색
                break;
            case 32:
                tx.setBackgroundResource(R.drawable.circle_basic_week32);
                setTextColor(tx, 1);//회색
                break;
            case 33:
                tx.setBackgroundResource(R.drawable.circle_basic_week33);
                setTextColor(tx, 1);//회색
                break;
            case 34:
                tx.setBackgroundResource(R.drawable.circle_basic_week34);
                setTextColor(tx, 1);//회색
                break;
            case 35:
                tx.setBackgroundResource(R.drawable.circle_basic_week35);
                setTextColor(tx, 1);//회색
                break;
            case 36:
                tx.setBackgroundResource(R.drawable.circle_basic_week36);
                setTextColor(tx, 1);//회색
                break;
            case 37:
                tx.setBackgroundResource(R.drawable.circle_basic_week37);
                setTextColor(tx, 1);//회색
                break;
            case 41:
                tx.setBackgroundResource(R.drawable.circle_basic_week41);
                setTextColor(tx, 1);//회색
                break;
            case 42:
                tx.setBackgroundResource(R.drawable.circle_basic_week42);
                setTextColor(tx, 1);//회색
                break;
            case 43:
                tx.setBackgroundResource(R.drawable.circle_basic_week43);
                setTextColor(tx, 1);//회색
                break;
            case 44:
                tx.setBackgroundResource(R.drawable.circle_basic_week44);
                setTextColor(tx, 1);//회색
                break;
            case 45:
                tx.setBackgroundResource(R.drawable.circle_basic_week45);
                setTextColor(tx, 1);//회색
                break;
            case 46:
                tx.setBackgroundResource(R.drawable.circle_basic_week46);
                setTextColor(tx, 1);//회색
                break;
            case 47:
                tx.setBackgroundResource(R.drawable.circle_basic_week47);
                setTextColor(tx, 1);//회색
                break;
            case 51:
                tx.setBackgroundResource(R.drawable.circle_basic_week51);
                setTextColor(tx, 1);//회색
                break;
            case 52:
                tx.setBackgroundResource(R.drawable.circle_basic_week52);
                setTextColor(tx, 1);//회색
                break;
            case 53:
                tx.setBackgroundResource(R.drawable.circle_basic_week53);
                setTextColor(tx, 1);//회색
                break;
            case 54:
                tx.setBackgroundResource(R.drawable.circle_basic_week54);
                setTextColor(tx, 1);//회색
                break;
            case 55:
                tx.setBackgroundResource(R.drawable.circle_basic_week55);
                setTextColor(tx, 1);//회색
                break;
            case 56:
                tx.setBackgroundResource(R.drawable.circle_basic_week56);
                setTextColor(tx, 1);//회색
                break;
            case 57:
                tx.setBackgroundResource(R.drawable.circle_basic_week57);
                setTextColor(tx, 1);//회색
                break;
            default:
                tx.setBackgroundResource(R.drawable.circle_basic_week1);//원
                break;
        }
    }
    /**
     * 1 selects gray. Every other value selects white.
     */
    private void setTextColor(TextView tx, int position) {
        if (position == 1) {
            tx.setTextColor(getResources().getColor(R.color.textGrayBig));
        } else {
            tx.setTextColor(getResources().getColor(R.color.textWhiteBig));
        }
    }

    /**
     * Mutates the stored times, so a 4-character value is padded once and later calls leave it at
     * 5 characters.
     */
    private void addLeadingZero(int i) {
        if (plannerTimeList.get(i).getFromTime().length() == 4) {
            plannerTimeList.get(i).setFromTime("0" + plannerTimeList.get(i).getFromTime());
        }
        if (plannerTimeList.get(i).getToTime().length() == 4) {
            plannerTimeList.get(i).setToTime("0" + plannerTimeList.get(i).getToTime());
        }
    }
    /**
     * Loads one day's rows into plannerTimeList and sizes the grid to match. Each call opens a new
     * DataAdapterCalendar.
     */
    private void getPlannerTimeList(int toYear, int uncheckedDay, GridLayout grid) {
        Calendar cal = Calendar.getInstance();

        int year = 0;
        int todayPosition = 0;

        //연도 경계를 넘는 날짜 보정
        if (uncheckedDay < 1) {
            year = toYear - 1;
            // Month 11 is December in Calendar, so DAY_OF_YEAR of Dec 31 is the year's length, 365
            // or 366.
            cal.set(year, 11, 31);
            todayPosition = uncheckedDay + cal.get(Calendar.DAY_OF_YEAR);
        } else {
            year = toYear;
            cal.set(year, 11, 31);
            if (uncheckedDay > cal.get(Calendar.DAY_OF_YEAR)) {
                year = toYear + 1;
                todayPosition = uncheckedDay - cal.get(Calendar.DAY_OF_YEAR);
            } else {
                todayPosition = uncheckedDay;
            }
        }

        dbAdapter = new DataAdapterCalendar(this);
        dbAdapter.open();

        plannerMasterList = dbAdapter.getPlannerMasterList(planner.getTimeType());
        plannerTimeListData = dbAdapter.getPlannerTimeListForWidget(plannerID, year, todayPosition, planner.getFromTime(), planner.getToTime());

        int fTime = planner.getFromTime();
        int tTime = planner.getToTime();
        int listCount = plannerTimeListData.size();

        plannerTimeList = new ArrayList<>();

        // Builds one row per seq from the planner's fromTime to toTime inclusive.
        // plannerMasterList is read at seq - 1, so it must hold at least toTime entries, ordered
        // from seq 1.
        for (int i = fTime; i <= tTime; i++) {

            PlannerTimeCalendar pTime = new PlannerTimeCalendar();

            pTime.setPlannerID(this.planner.plannerID);
            pTime.setYear(year);
            pTime.setDay(todayPosition);
            pTime.setSeq(i);
            pTime.setAmpm(plannerMasterList.get(i - 1).getAmpm());
            pTime.setFromTime(plannerMasterList.get(i - 1).getFromTime());
            pTime.setToTime(plannerMasterList.get(i - 1).getToTime());
            // The first stored entry with a matching seq fills the row. Rows with no entry keep
            // null plan text and are drawn as separate empty cells.
            for (int j = 0; j < listCount; j++) {
                if (plannerTimeListData.get(j).getSeq() == i) {
                    pTime.setColor(plannerTimeListData.get(j).getColor());
                    pTime.setPlanText(plannerTimeListData.get(j).getPlanText());
                    pTime.setRemark(plannerTimeListData.get(j).getRemark());
                    pTime.setAlarmKey(plannerTimeListData.get(j).getAlarmKey());
                    pTime.setAlarmSet(plannerTimeListData.get(j).getAlarmSet());
                    pTime.setAlarmType(plannerTimeListData.get(j).getAlarmType());
                    pTime.setAlarmTime(plannerTimeListData.get(j).getAlarmTime());
                    pTime.setRepeat(plannerTimeListData.get(j).getRepeat());
                    pTime.setDoneFlag(plannerTimeListData.get(j).getDoneFlag());
                    break;
                }
            }
            plannerTimeList.add(pTime);
        }

        // count and the grid's row count are replaced on every call, so they always describe the
        // most recently loaded day.
        count = plannerTimeList.size();
        grid.setRowCount(count);

    }
}
