package kr.co.cysara.www.daily_schedule;

import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FragmentPDFCalendar extends Fragment {

    MainActivity mainActivity;

    Planner planner;
    DataAdapterCalendar dbAdapter;
    int count, plannerID, displayTimetype, displayTimetype2, timeInit, dayOrder, toPosition, position, differPosition;
    int timeType = 1;
    int lv_day = 0;
    public List<PlannerTimeCalendar> plannerTimeList;
    public List<PlannerTimeCalendar> plannerTimeListData;
    public List<PlannerMaster> plannerMasterList;

    Typeface typeface;

    int dayOfWeek1, dayOfWeek2, dayOfWeek3, dayOfWeek4, dayOfWeek5, dayOfWeek6, dayOfWeek7;

    MaterialCalendarView materialCalendarView2;
    TextView tv_selectDays;
    List<CalendarDay> calendarSelectedDayList2;

    AppStorage storage;

    AdView adView;
    FrameLayout adContainerView;
    float density;


    /**
     * Needs density set beforehand, because the ad size is in dp and the container height is in
     * pixels.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        int adHeightPixels = adSize.getHeight();
        // Converts the ad height from dp to pixels, for example 50 dp at density 2.75 gives 137.5,
        // which rounds to 138 px.
        int adHeight = Math.round(adHeightPixels*density);
        // These params assume the container's parent is a LinearLayout.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,adHeight);
        adContainerView.setLayoutParams(params);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;

        // Converts pixels to dp, the unit the adaptive size expects, for example 1080 px at
        // density 2.75 gives 392 after truncation.
        int adWidth = (int) (widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mainActivity.mContext,adWidth);
    }

    /**
     * Shows the selected dates in ascending order as "month.day" joined by ", ", or an empty text
     * when nothing is selected.
     */
    private void setSelectedDaysText() {

        calendarSelectedDayList2 =  materialCalendarView2.getSelectedDates();

        if(calendarSelectedDayList2.size() == 0) {
            tv_selectDays.setText("");
            return;
        }

        List<CalendarDay> listSort;
        // Prefilled with the same number of entries so that set(k) below always has a valid index.
        listSort = new ArrayList<>();
        listSort.clear();

        for(int i=0; i<calendarSelectedDayList2.size(); i++) {
            listSort.add(calendarSelectedDayList2.get(i));
        }

        // Counting sort by rank: k is the number of selected dates earlier than date i, so date i
        // goes to slot k. Equal dates would land in the same slot, so this relies on the selected
        // dates being distinct.
        int k=0;
        for(int i=0; i<calendarSelectedDayList2.size(); i++) {
            k=0;
            for (int j = 0; j < calendarSelectedDayList2.size(); j++) {
                if(calendarSelectedDayList2.get(i).getYear() > calendarSelectedDayList2.get(j).getYear() ||
                        ((calendarSelectedDayList2.get(i).getYear() == calendarSelectedDayList2.get(j).getYear()) && (calendarSelectedDayList2.get(i).getMonth() > calendarSelectedDayList2.get(j).getMonth())) ||
                        ((calendarSelectedDayList2.get(i).getYear() == calendarSelectedDayList2.get(j).getYear()) && (calendarSelectedDayList2.get(i).getMonth() == calendarSelectedDayList2.get(j).getMonth()) && (calendarSelectedDayList2.get(i).getDay() > calendarSelectedDayList2.get(j).getDay()))) {
                    k = k+1;
                }
            }
            listSort.set(k, calendarSelectedDayList2.get(i));
        }

        String selectedDays = null;
        for(int i=0; i<calendarSelectedDayList2.size(); i++) {
            if(i == 0) {
                // getMonth() is zero-based here, so 1 is added: month 2, day 5 shows as "3.5".
                selectedDays = Integer.toString(listSort.get(i).getMonth()+1) + "." + listSort.get(i).getDay();
            }
            else {
                selectedDays = selectedDays + ", " + Integer.toString(listSort.get(i).getMonth() + 1) + "." + listSort.get(i).getDay();
            }
        }

        tv_selectDays.setText(selectedDays);
    }

    /**
     * Rebuilds the week grid. Column 0 holds the time labels and columns 1 to 7 hold the seven
     * days starting at weekDay, a day-of-year number.
     */
    private void setPlannerTimeListAll(int weekYear, int weekDay, GridLayout gridLayout) {

        gridLayout.removeAllViews();
        // Reset so the first day lands in column 1, because setPlannerTimeList increments it
        // before use.
        lv_day=0;
        // Reset so the time labels are drawn once per rebuild, from the first day's slots.
        timeInit = 0;
        dayOrder = storage.getDisplayDayOrder();
        dayOfWeek1 = weekDay;
        // These can go below 1 or past the year's last day; getPlannerTimeList moves them into the
        // neighbouring year.
        dayOfWeek2 = weekDay + 1;
        dayOfWeek3 = weekDay + 2;
        dayOfWeek4 = weekDay + 3;
        dayOfWeek5 = weekDay + 4;
        dayOfWeek6 = weekDay + 5;
        dayOfWeek7 = weekDay + 6;

        // With no planner the grid is left empty.
        if(plannerID == 0) return;

        setPlannerTimeList(weekYear, dayOfWeek1, gridLayout);
        setPlannerTimeList(weekYear, dayOfWeek2, gridLayout);
        setPlannerTimeList(weekYear, dayOfWeek3, gridLayout);
        setPlannerTimeList(weekYear, dayOfWeek4, gridLayout);
        setPlannerTimeList(weekYear, dayOfWeek5, gridLayout);
        setPlannerTimeList(weekYear, dayOfWeek6, gridLayout);
        setPlannerTimeList(weekYear, dayOfWeek7, gridLayout);
    }

    private void setPlannerTimeList(int weekYear, int weekDay, GridLayout gridLayout) {

        // Incremented first, so day n of the week uses grid column n.
        lv_day = lv_day + 1;

        // Must run first: it replaces plannerTimeList and sets count and the grid's row count,
        // which everything below reads.
        getPlannerTimeList(weekYear, weekDay, gridLayout);
        displayTimetype = storage.getDisplayTimeType();
        displayTimetype2 = storage.getDisplayTimeType2();
        dayOrder = storage.getDisplayDayOrder();
        //label
        if((dayOrder == 1 && timeInit == 0) ||
                dayOrder == 2 && timeInit == 0) {

            // Later days skip the labels until setPlannerTimeListAll resets this.
            timeInit = 1;

            for (int i = 0; i < count; i++) {
                position = i;

                TextView myTextView = new TextView(mainActivity.mContext);

                myTextView.setGravity(Gravity.CENTER_VERTICAL);

                if(displayTimetype == 2) {
                    // timeType starts at 1 in this class. Each case shifts a range of slot seq
                    // values through add12hour; the boundary slot gets only its end time shifted.
                    // The shift rewrites the entries of plannerTimeList, which is rebuilt for
                    // every day.
                    switch (timeType) {
                        case 1: //12시간제
                            if(plannerTimeList.get(i).getSeq() == 13) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if(plannerTimeList.get(i).getSeq() > 13 && plannerTimeList.get(i).getSeq() < 25) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 2: //12시간제
                            if(plannerTimeList.get(i).getSeq() == 26) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if(plannerTimeList.get(i).getSeq() > 26 && plannerTimeList.get(i).getSeq() < 49) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 3: //12시간제
                            if(plannerTimeList.get(i).getSeq() == 78) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if(plannerTimeList.get(i).getSeq() > 78 && plannerTimeList.get(i).getSeq() < 145) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 4: //12시간제
                            if(plannerTimeList.get(i).getSeq() == 52) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if(plannerTimeList.get(i).getSeq() > 52 && plannerTimeList.get(i).getSeq() < 97) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                        case 5: //12시간제
                            if(plannerTimeList.get(i).getSeq() == 156) {
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            if(plannerTimeList.get(i).getSeq() > 156 && plannerTimeList.get(i).getSeq() < 289) {
                                plannerTimeList.get(i).setFromTime(add12hour(plannerTimeList.get(i).getFromTime()));
                                plannerTimeList.get(i).setToTime(add12hour(plannerTimeList.get(i).getToTime()));
                            }
                            break;
                    }
                }

                // Pads after the 12-hour shift, so the shifted text is what gets padded.
                addLeadingZero(i);

                if(displayTimetype2 == 1) {
                    myTextView.setText(plannerTimeList.get(i).getFromTime() + "~" + plannerTimeList.get(i).getToTime());
                }
                else {
                    myTextView.setText(plannerTimeList.get(i).getFromTime());
                }

                myTextView.setTextSize(7);
                myTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                myTextView.setBackgroundResource(R.drawable.circle_basic_week1);

                //increase textView width if text is scalable
                GridLayout.LayoutParams params_label = new GridLayout.LayoutParams(GridLayout.spec(position, 1, 1f), GridLayout.spec(0, 1, 5f));
                params_label.width = 0;

                myTextView.setLayoutParams(params_label);

                myTextView.setTypeface(typeface);

                myTextView.setTextColor(mainActivity.mContext.getResources().getColor(R.color.WeekTimeTextColor));

                myTextView.setFontFeatureSettings("tnum");

                gridLayout.addView(myTextView);
            }
        }

        //schedule
        for (int i = 0; i < count; i++) {
            position = i;
            TextView myTextView = new TextView(mainActivity.mContext);

            myTextView.setGravity(Gravity.CENTER_VERTICAL);

            myTextView.setText(plannerTimeList.get(i).getPlanText());
            myTextView.setTextSize(7);
            myTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            // Checked after the text and background are set, but a row with the same text as the
            // row above adds no view.
            planTextSetBackgroundResource(myTextView, plannerTimeList.get(i).getColor());

            // Rows i through toPosition share the same text, so one view spans them all, for
            // example rows 3 to 5 give a span of 3.
            toPosition = getToTime2(position);
            differPosition = toPosition - i + 1;

            // A row repeating the previous row's text is already covered by the spanning view
            // started above it. Rows with null text are never merged and each get their own cell.
            if(checkSameText2(i) != 1 ) {

                //increase textView width if text is scalable
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(position, differPosition, 1f), GridLayout.spec(lv_day, 1, 4f));
                params.width = 0;

                myTextView.setLayoutParams(params);

                myTextView.setTypeface(typeface);

                gridLayout.addView(myTextView);
            }
        }
    }

    /**
     * Returns 1 only when the row's text is non-null and equals the previous row's text; row 0
     * always returns 0.
     */
    private int checkSameText2(int position) {

        String str1, str2;

        if(position > 0) {
            str1 = plannerTimeList.get(position).getPlanText();
            str2 = plannerTimeList.get(position - 1).getPlanText();
            if(str1 != null && str1.equals(str2)) {
                return 1;
            }
        }

        return 0;
    }

    /**
     * Returns the last index of the run of equal text starting at i, and also stores it in the
     * toPosition field. Null text, a differing next row, or i being the last row all return i. For
     * texts A, A, A, B and i = 0 it returns 2. For A, A, A with count 3 it also returns 2, through
     * the end-of-list branch.
     */
    private int getToTime2(int i) {

        toPosition = i;

        for (int j = 0; j < count - i - 1; j++) {
            plannerTimeList.get(i).getPlanText();

            if(plannerTimeList.get(i).getPlanText() == null) {
                break;
            }

            if(plannerTimeList.get(i).getPlanText().equals(plannerTimeList.get(i + j + 1).getPlanText())) {
                if(i + j + 2 == count) {
                    toPosition = i + j + 1;
                    break;
                }
            }
            else {
                toPosition = i + j;
                break;
            }
        }

        return toPosition;
    }

    /**
     * The tens digit picks a colour family and the ones digit, 1 to 7, a shade. Family 2 gets
     * white text and the other families gray. Any other code gets the basic background and keeps
     * the view's current text color.
     */
    private void planTextSetBackgroundResource(TextView myTextView, int color) {

        switch (color) {
            case 11:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week11);
                setTextColor(myTextView,1);
                break;
            case 12:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week12);
                setTextColor(myTextView,1);
                break;
            case 13:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week13);
                setTextColor(myTextView,1);
                break;
            case 14:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week14);
                setTextColor(myTextView,1);
                break;
            case 15:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week15);
                setTextColor(myTextView,1);
                break;
            case 16:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week16);
                setTextColor(myTextView,1);
                break;
            case 17:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week17);
                setTextColor(myTextView,1);
                break;

            case 21:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week21);
                setTextColor(myTextView,2);
                break;
            case 22:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week22);
                setTextColor(myTextView,2);
                break;
            case 23:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week23);
                setTextColor(myTextView,2);
                break;
            case 24:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week24);
                setTextColor(myTextView,2);
                break;
            case 25:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week25);
                setTextColor(myTextView,2);
                break;
            case 26:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week26);
                setTextColor(myTextView,2);
                break;
            case 27:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week27);
                setTextColor(myTextView,2);
                break;

            case 31:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week31);
                setTextColor(myTextView,1);
                break;
            case 32:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week32);
                setTextColor(myTextView,1);
                break;
            case 33:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week33);
                setTextColor(myTextView,1);
                break;
            case 34:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week34);
                setTextColor(myTextView,1);
                break;
            case 35:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week35);
                setTextColor(myTextView,1);
                break;
            case 36:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week36);
                setTextColor(myTextView,1);
                break;
            case 37:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week37);
                setTextColor(myTextView,1);
                break;

            case 41:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week41);
                setTextColor(myTextView,1);
                break;
            case 42:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week42);
                setTextColor(myTextView,1);
                break;
            case 43:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week43);
                setTextColor(myTextView,1);
                break;
            case 44:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week44);
                setTextColor(myTextView,1);
                break;
            case 45:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week45);
                setTextColor(myTextView,1);
                break;
            case 46:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week46);
                setTextColor(myTextView,1);
                break;
            case 47:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week47);
                setTextColor(myTextView,1);
                break;

            case 51:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week51);
                setTextColor(myTextView,1);
                break;
            case 52:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week52);
                setTextColor(myTextView,1);
                break;
            case 53:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week53);
                setTextColor(myTextView,1);
                break;
            case 54:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week54);
                setTextColor(myTextView,1);
                break;
            case 55:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week55);
                setTextColor(myTextView,1);
                break;
            case 56:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week56);
                setTextColor(myTextView,1);
                break;
            case 57:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week57);
                setTextColor(myTextView,1);
                break;

            default:
                myTextView.setBackgroundResource(R.drawable.circle_basic_week1);
                break;
        }
    }

    private void setTextColor(TextView myTextView, int index) {
        if(index == 1) {
            myTextView.setTextColor(mainActivity.mContext.getResources().getColor(R.color.textGrayBig));
        } else {
            myTextView.setTextColor(mainActivity.mContext.getResources().getColor(R.color.textWhiteBig));
        }
    }

    private void addLeadingZero(int i) {
        // A four-character time gets a leading zero, so "9:00" becomes "09:00" and the labels line
        // up with tabular digits. This changes the stored list entry itself.
        if(plannerTimeList.get(i).getFromTime().length() == 4) {
            plannerTimeList.get(i).setFromTime("0" + plannerTimeList.get(i).getFromTime());
        }
        if(plannerTimeList.get(i).getToTime().length() == 4) {
            plannerTimeList.get(i).setToTime("0" + plannerTimeList.get(i).getToTime());
        }
    }

    /**
     * Builds one entry per slot from the planner's fromTime to toTime, filling in any saved data
     * for that day, and sizes the grid to match.
     */
    private void getPlannerTimeList(int weekYear, int weekDay, GridLayout gridLayout) {
        Calendar mCal = Calendar.getInstance();

        // Day numbers outside the year roll over into the previous or next year
        if(weekDay < 1) {
            mCal.set(--weekYear, Calendar.DECEMBER, 31);
            weekDay = weekDay + mCal.get(Calendar.DAY_OF_YEAR);
        }
        else {
            mCal.set(weekYear, Calendar.DECEMBER, 31);
            int dayOfYear = mCal.get(Calendar.DAY_OF_YEAR);
            if(weekDay > dayOfYear) {
                weekDay = weekDay - dayOfYear;
                weekYear++;
            }
        }

        dbAdapter = new DataAdapterCalendar(mainActivity.mContext);
        dbAdapter.open();

        plannerMasterList = dbAdapter.getPlannerMasterList(planner.getTimeType());
        plannerTimeListData = dbAdapter.getPlannerTimeListForWidget(plannerID, weekYear, weekDay, planner.getFromTime(), planner.getToTime());

        int fromTime = planner.getFromTime();
        int toTime = planner.getToTime();
        int totalData = plannerTimeListData.size();
        plannerTimeList = new ArrayList<>();

        while (fromTime <= toTime) {
            PlannerTimeCalendar planTimeField = new PlannerTimeCalendar();
            planTimeField.setPlannerID(planner.plannerID);
            planTimeField.setYear(weekYear);
            planTimeField.setDay(weekDay);
            planTimeField.setSeq(fromTime);
            // Slot seq values are one-based positions in the master list, so fromTime to toTime
            // must lie within its size.
            planTimeField.setAmpm(plannerMasterList.get(fromTime - 1).getAmpm());
            planTimeField.setFromTime(plannerMasterList.get(fromTime - 1).getFromTime());
            planTimeField.setToTime(plannerMasterList.get(fromTime - 1).getToTime());

            // The first saved row with a matching seq wins. Slots without saved data keep their
            // unset color and text.
            for (int i = 0; i < totalData; i++) {
                if (plannerTimeListData.get(i).getSeq() == fromTime) {
                    planTimeField.setColor(plannerTimeListData.get(i).getColor());
                    planTimeField.setPlanText(plannerTimeListData.get(i).getPlanText());
                    planTimeField.setRemark(plannerTimeListData.get(i).getRemark());
                    planTimeField.setAlarmKey(plannerTimeListData.get(i).getAlarmKey());
                    planTimeField.setAlarmSet(plannerTimeListData.get(i).getAlarmSet());
                    planTimeField.setAlarmType(plannerTimeListData.get(i).getAlarmType());
                    planTimeField.setAlarmTime(plannerTimeListData.get(i).getAlarmTime());
                    planTimeField.setRepeat(plannerTimeListData.get(i).getRepeat());
                    planTimeField.setDoneFlag(plannerTimeListData.get(i).getDoneFlag());

                    break;
                }
            }

            plannerTimeList.add(planTimeField);

            fromTime++;
        }

        this.count = plannerTimeList.size();

        // One grid row per slot. The row specs added later use indices 0 to count - 1.
        gridLayout.setRowCount(this.count);
    }
}
