/*
 * Binds planner search results to a GridView, drawing one card for each PlannerTimeCalendarSearch
 * entry. getView picks a layout by the entry's type and uses getToTime to find the last entry of a
 * run of consecutive seq numbers sharing the same plan text. The first entry of a run shows the
 * run's combined time span, and checkSameText hides the run's later entries. Font, checkbox and
 * colour settings are read from AppStorage on each bind, and planner names come from
 * DataAdapterCalendar. The done button toggles the flag across the whole run, writes undo and
 * updated rows, then calls notifyDataSetChanged; the detail button opens
 * SearchDetailPopupActivity.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// Custom BaseAdapter
public class SearchGridAdapterCalendar extends BaseAdapter {

    /**
     * Used for resources and system services, and cast to Activity in the detail click handler, so
     * that button needs an Activity here.
     */
    Context context;            // Context
    LayoutInflater inflater;    // LayoutInflater
    /**
     * Size captured once in the constructor; getToTime bounds its scan with it, while getCount
     * reads the list's live size.
     */
    int listCount;              // Item Count
    int dip;
    /**
     * type, toPosition and differPosition are scratch values overwritten by every getView call, so
     * they only describe the row most recently bound.
     */
    int type;
    int toPosition;
    int differPosition;
    AppStorage storage;
    DataAdapterCalendar dbAdapter;
    FirebaseEventLogging eventLogging;
    Calendar calendar;

    int dayMode;

    int simpleThemeType;

    Typeface typeface;
    int appFontType = 1;

    int memoBgColor = 0;
    int memoTextColor = 0;

    int checkBoxActiveType = 1;
    int checkBoxColorType = 1;

    /**
     * Shared with the caller; the done button changes the done flags of its entries in place.
     */
    List<PlannerTimeCalendarSearch> plannerTimeList;

    /**
     * Calls size() on the list, so the list must be non-null here even though getCount and getItem
     * tolerate null later.
     */
    public SearchGridAdapterCalendar(Context context, List<PlannerTimeCalendarSearch> plannerTimeList) {
        this.context = context;
        this.plannerTimeList = plannerTimeList;
        listCount = plannerTimeList.size();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Pixel count of one density-independent pixel, truncated to int.
        dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        dbAdapter = new DataAdapterCalendar(context);
        eventLogging = new FirebaseEventLogging(context);
        storage = new AppStorage(context);
        dayMode = storage.getDisplayDayMode();
    }

    @Override
    public int getCount() {
        if (plannerTimeList != null) {
            return plannerTimeList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the Integer 0 rather than null when there is no list.
        if (plannerTimeList != null) {
            return plannerTimeList.get(position);
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        type = plannerTimeList.get(position).getType();

        // Example: entries at positions 4, 5 and 6 share text and have seq 10, 11 and 12, so
        // binding position 4 gives toPosition 6 and differPosition 2.
        toPosition = getToTime(position);
        differPosition = toPosition - position;

        // A new view is inflated for every call; views are not recycled
        final ViewHolder holder = new ViewHolder();

        simpleThemeType = storage.getSimpleThemeType(); //심플테마 설정 값 불러오기

        // Type 1 is a plan entry; any other type, not just 2, gets the memo layout.
        if (type == 1) {
            convertView = inflater.inflate(R.layout.grid_template_search, parent, false);
        } else {
            convertView = inflater.inflate(R.layout.grid_template_search_memo, parent, false);
        }

        holder.linear_all = (LinearLayout) convertView.findViewById(R.id.linear_all);
        holder.linear_date = (LinearLayout) convertView.findViewById(R.id.linear_date);
        holder.cardView = (CardView) convertView.findViewById(R.id.cardview);
        holder.linear_template = (LinearLayout) convertView.findViewById(R.id.linear_template);
        holder.linear_search = (LinearLayout) convertView.findViewById(R.id.linear_search);

        holder.date_text = (TextView) convertView.findViewById(R.id.date_text);
        holder.plannerName_text = (TextView) convertView.findViewById(R.id.plannerName_text);
        holder.ampm_text = (TextView) convertView.findViewById(R.id.ampm_text);
        holder.time_text = (TextView) convertView.findViewById(R.id.time_text);
        holder.plan_text = (TextView) convertView.findViewById(R.id.plan_text);
        holder.remark_text = (TextView) convertView.findViewById(R.id.remark_text);

        holder.img_color = (ImageView) convertView.findViewById(R.id.img_color);
        holder.btn_alarm = (ImageView) convertView.findViewById(R.id.btn_alarm);
        holder.btn_plan_done = (ImageView) convertView.findViewById(R.id.btn_plan_done);
        holder.btn_detail = (ImageView) convertView.findViewById(R.id.btn_detail);


        int def = dpToPx(context, 50);

        // differPosition 0 means a single-entry run, 1 a two-entry run, anything larger a longer
        // run; every branch sets the same 50dp row height.
        if (type == 1) { //plan
            if (differPosition == 0) { //시작~끝인 경우
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.linear_search.getLayoutParams();
                params.height = dpToPx(context, 50);
                holder.linear_search.setLayoutParams(params);

            }else if (differPosition == 1) { //시작~중간, 중간~끝인 경우
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.linear_search.getLayoutParams();
                params.height = dpToPx(context, 50);
                holder.linear_search.setLayoutParams(params);

            }else { //중간~중간인 경우
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.linear_search.getLayoutParams();
                params.height = dpToPx(context, 50);
                holder.linear_search.setLayoutParams(params);
            }
        }

        // Later entries of a run collapse entirely because the run's first entry already shows the
        // full time span; data is still bound to the hidden views below.
        if ( checkSameText(position) == 1 ) {
            holder.date_text.setVisibility(View.GONE);
            holder.plannerName_text.setVisibility(View.GONE);
            holder.ampm_text.setVisibility(View.GONE);
            holder.time_text.setVisibility(View.GONE);
            holder.plan_text.setVisibility(View.GONE);
            holder.remark_text.setVisibility(View.GONE);

            holder.img_color.setVisibility(View.GONE);
            holder.btn_alarm.setVisibility(View.GONE);
            holder.btn_plan_done.setVisibility(View.GONE);
            holder.btn_detail.setVisibility(View.GONE);

            holder.linear_all.setVisibility(View.GONE);
            holder.linear_date.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);
            holder.linear_template.setVisibility(View.GONE);
            holder.linear_search.setVisibility(View.GONE);
        }

        // Starts from the current time, so only year and day-of-year come from the entry; the time
        // of day does not matter because only the date is formatted.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.YEAR, plannerTimeList.get(position).getYear());
        calendar.set(Calendar.DAY_OF_YEAR, plannerTimeList.get(position).getDay());

        Date date = calendar.getTime();

        // FULL date style in the device's default locale.
        String fullDate = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault()).format(date);
        holder.date_text.setText(fullDate);

        // The planner name is looked up in the database on every bind by the entry's planner ID.
        holder.plannerName_text.setText(dbAdapter.getPlannerData( plannerTimeList.get(position).getPlannerID()).getPlannerName());

        holder.ampm_text.setText(plannerTimeList.get(position).getAmpm());

        // Joins this entry's start with the run end's finish; for the run 4..6, the text is entry
        // 4's from time and entry 6's to time.
        holder.time_text.setText(plannerTimeList.get(position).getFromTime()+" ~ "+plannerTimeList.get(toPosition).getToTime());

        holder.plan_text.setText(plannerTimeList.get(position).getPlanText());

        holder.remark_text.setText(plannerTimeList.get(position).getRemark());


        // INVISIBLE rather than GONE keeps the alarm icon's space, so the row layout does not
        // shift.
        if ( plannerTimeList.get(position).getAlarmSet() == null ) {
            holder.btn_alarm.setVisibility(View.INVISIBLE);
        }

        // Values 0 to 4 pick a font, and any other value falls back to the same font as 1.
        appFontType = storage.getAppFontType();
        if (appFontType == 0) {
            typeface = Typeface.DEFAULT;
        } else if (appFontType == 1) {
            typeface = context.getResources().getFont(R.font.cookierunregular);
        } else if (appFontType == 2) {
            typeface = context.getResources().getFont(R.font.nanumbarungothic);
        } else if (appFontType == 3) {
            typeface = context.getResources().getFont(R.font.hangeulnuri);
        } else if (appFontType == 4) {
            typeface = context.getResources().getFont(R.font.heiroflightregular);
        } else {
            typeface = context.getResources().getFont(R.font.cookierunregular);
        }
        holder.date_text.setTypeface(typeface);
        holder.plannerName_text.setTypeface(typeface);
        holder.ampm_text.setTypeface(typeface);
        holder.time_text.setTypeface(typeface);
        holder.plan_text.setTypeface(typeface);
        holder.remark_text.setTypeface(typeface);


        // Only type 2 reads the entry's own memo colours: color3 tints the row background and
        // color4 the plan text.
        if (type == 2) { // memo Type 색상
            memoBgColor = plannerTimeList.get(position).getColor3();
            memoTextColor = plannerTimeList.get(position).getColor4();
            holder.linear_search.setBackgroundColor(memoBgColor);
            holder.plan_text.setTextColor(memoTextColor);
        }


        // Codes 11 to 37 map to drawables, codes 41 to 57 to plain colour resources, and any other
        // code to the default background colour.
        switch ( plannerTimeList.get(position).getColor() ) {
            case 11:
                holder.img_color.setImageResource(R.drawable.background11_2);
                // Every branch passes mode 1, and this runs after the memo colors above, so
                // plan_text's memo text color is applied again after the switch.
                setTextColor(holder, 1);
                break;
            case 12:
                holder.img_color.setImageResource(R.drawable.background12_2);
                setTextColor(holder, 1);
                break;
            case 13:
                holder.img_color.setImageResource(R.drawable.background13_2);
                setTextColor(holder, 1);
                break;
            case 14:
                holder.img_color.setImageResource(R.drawable.background14_2);
                setTextColor(holder, 1);
                break;
            case 15:
                holder.img_color.setImageResource(R.drawable.background15_2);
                setTextColor(holder, 1);
                break;
            case 16:
                holder.img_color.setImageResource(R.drawable.background16_2);
                setTextColor(holder, 1);
                break;
            case 17:
                holder.img_color.setImageResource(R.drawable.background17_2);
                setTextColor(holder, 1);
                break;

            case 21:
                holder.img_color.setImageResource(R.drawable.background21_2);
                setTextColor(holder, 1);
                break;
            case 22:
                holder.img_color.setImageResource(R.drawable.background22_2);
                setTextColor(holder, 1);
                break;
            case 23:
                holder.img_color.setImageResource(R.drawable.background23_2);
                setTextColor(holder, 1);
                break;
            case 24:
                holder.img_color.setImageResource(R.drawable.background24_2);
                setTextColor(holder, 1);
                break;
            case 25:
                holder.img_color.setImageResource(R.drawable.background25_2);
                setTextColor(holder, 1);
                break;
            case 26:
                holder.img_color.setImageResource(R.drawable.background26_2);
                setTextColor(holder, 1);
                break;
            case 27:
                holder.img_color.setImageResource(R.drawable.background27_2);
                setTextColor(holder, 1);
                break;

            case 31:
                holder.img_color.setImageResource(R.drawable.background31_2);
                setTextColor(holder, 1);
                break;
            case 32:
                holder.img_color.setImageResource(R.drawable.background32_2);
                setTextColor(holder, 1);
                break;
            case 33:
                holder.img_color.setImageResource(R.drawable.background33_2);
                setTextColor(holder, 1);
                break;
            case 34:
                holder.img_color.setImageResource(R.drawable.background34_2);
                setTextColor(holder, 1);
                break;
            case 35:
                holder.img_color.setImageResource(R.drawable.background35_2);
                setTextColor(holder, 1);
                break;
            case 36:
                holder.img_color.setImageResource(R.drawable.background36_2);
                setTextColor(holder, 1);
                break;
            case 37:
                holder.img_color.setImageResource(R.drawable.background37_2);
                setTextColor(holder, 1);
                break;

            case 41:
                holder.img_color.setImageResource(R.color.btn41);
                setTextColor(holder, 1);
                break;
            case 42:
                holder.img_color.setImageResource(R.color.btn42);
                setTextColor(holder, 1);
                break;
            case 43:
                holder.img_color.setImageResource(R.color.btn43);
                setTextColor(holder, 1);
                break;
            case 44:
                holder.img_color.setImageResource(R.color.btn44);
                setTextColor(holder, 1);
                break;
            case 45:
                holder.img_color.setImageResource(R.color.btn45);
                setTextColor(holder, 1);
                break;
            case 46:
                holder.img_color.setImageResource(R.color.btn46);
                setTextColor(holder, 1);
                break;
            case 47:
                holder.img_color.setImageResource(R.color.btn47);
                setTextColor(holder, 1);
                break;

            case 51:
                holder.img_color.setImageResource(R.color.btn51);
                setTextColor(holder, 1);
                break;
            case 52:
                holder.img_color.setImageResource(R.color.btn52);
                setTextColor(holder, 1);
                break;
            case 53:
                holder.img_color.setImageResource(R.color.btn53);
                setTextColor(holder, 1);
                break;
            case 54:
                holder.img_color.setImageResource(R.color.btn54);
                setTextColor(holder, 1);
                break;
            case 55:
                holder.img_color.setImageResource(R.color.btn55);
                setTextColor(holder, 1);
                break;
            case 56:
                holder.img_color.setImageResource(R.color.btn56);
                setTextColor(holder, 1);
                break;
            case 57:
                holder.img_color.setImageResource(R.color.btn57);
                setTextColor(holder, 1);
                break;

            default:
                holder.img_color.setImageResource(R.color.BackgroundDefault2);
                setTextColor(holder, 1);
                break;
        }

        if (type == 2) {
            holder.plan_text.setTextColor(memoTextColor);
        }

        // In checkbox mode 1, a done flag of exactly "X" marks the entry done; null or any other
        // value counts as not done.
        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();
        if ( checkBoxActiveType == 1 ) {
            if (plannerTimeList.get(position).getDoneFlag() != null && plannerTimeList.get(position).getDoneFlag().equals("X")) {
                holder.btn_plan_done.setImageResource(R.drawable.ic_baseline_done_check_box_24);
                // setPaintFlags replaces the whole flag set, so done text gets strike-through
                // without anti-aliasing, and the other branches set anti-aliasing alone, which
                // also clears any strike-through.
                holder.date_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.plannerName_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.ampm_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.time_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.plan_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.remark_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                // The checked background is applied only in colour mode 1; otherwise the freshly
                // inflated layout's background stays.
                if ( checkBoxColorType == 1 ) {
                    holder.linear_template.setBackgroundResource(R.color.Day2PlanBackgroundChecked);
                }
            } else {
                holder.btn_plan_done.setImageResource(R.drawable.ic_baseline_done_square_24);
                holder.date_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.plannerName_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.ampm_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.time_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.plan_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.remark_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            }
        } else {
           // Any checkbox mode other than 1 removes the done button from the row.
           holder.btn_plan_done.setVisibility(View.GONE);
            holder.date_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.plannerName_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.ampm_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.time_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.plan_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.remark_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        }



        // Toggles the done state of the whole run that starts at this position, based on the first
        // entry's current flag.
        holder.btn_plan_done.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                eventLogging.setLogging("search_plan_done_clicked_calendar", "clicked", "X");
                int actionCount = storage.getActionCount();
                storage.setActionCount(( actionCount+1));

                // The cast requires parent to be a GridView; performItemClick notifies the grid's
                // item click listener for this row.
                GridView grid = (GridView)parent;
                grid.performItemClick(v, position, 0);

                // One undo sequence number is fetched before the loop, so every row of the run is
                // stored under it and can be undone together.
                int undoSeq = dbAdapter.getNextUndoSeq();
                String finishFlag = "X";
                // Example: if the first entry is "X", finishFlag becomes "" and the whole run is
                // cleared; otherwise the whole run is set to "X", even entries whose flags
                // differed.
                if ( plannerTimeList.get(position).getDoneFlag() != null && plannerTimeList.get(position).getDoneFlag().equals("X") ) {
                    finishFlag = "";
                } else {
                    finishFlag = "X";
                }

                // Recomputed because the toPosition field holds whatever the latest getView bound,
                // usually a different row by the time the click happens.
                toPosition = getToTime(position);
                dbAdapter.open();
                for (int i = position; i <= toPosition; i++) {
                    // The snapshot is taken before the flag changes, so the undo row records the
                    // previous state.
                    PlannerTimeCalendar plannerTime = plannerTimeList.get(i).toPlannerTimeCalendar();
                    dbAdapter.insertPlannerTimeUndoData("plan_done", undoSeq, plannerTime);

                    if ( finishFlag.equals("X") ) {
                        plannerTimeList.get(i).setDoneFlag("X");
                    } else {
                        plannerTimeList.get(i).setDoneFlag("");
                    }
                    // Each entry is written with its new flag; open and close bracket the whole
                    // loop rather than each row.
                    dbAdapter.updatePlannerTimeData(plannerTimeList.get(i).toPlannerTimeCalendar());
                }
                dbAdapter.close();

                // Rebinds the visible rows so icons, strike-through and backgrounds reflect the
                // new flags.
                refreshGridViewData();
            }
        });




        // Hides the keyboard, counts the action and opens the detail popup for this entry.
        holder.btn_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If nothing holds focus, a new View stands in so getWindowToken is never called
                // on null.
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                View temp = ((Activity)context).getCurrentFocus();
                if (temp == null) {
                    temp = new View(context);
                }
                inputManager.hideSoftInputFromWindow(temp.getWindowToken(), 0);

                eventLogging.setLogging("search_detail_clicked_calendar", "clicked", "X");
                int actionCount = storage.getActionCount();
                storage.setActionCount(( actionCount + 1 ));

                GridView grid = (GridView)parent;
                grid.performItemClick(v, position, 0);

                // Started for a result with request code 1, so the outcome reaches the hosting
                // Activity's onActivityResult under that code.
                Intent intent = new Intent(context, SearchDetailPopupActivity.class);
                intent.putExtra("plannerID", plannerTimeList.get(position).getPlannerID());
                intent.putExtra("year", plannerTimeList.get(position).getYear());
                intent.putExtra("day", plannerTimeList.get(position).getDay());
                // The popup receives mode 1 for plan entries and 3 for every other type.
                if (plannerTimeList.get(position).getType() == 1 ) { //plan
                    intent.putExtra("weekDayMemoMode", 1);
                } else { //memo
                    intent.putExtra("weekDayMemoMode", 3);
                }
                ((Activity)context).startActivityForResult(intent, 1);

            }
        });

        // Every bind replays the fade-in, including rebinds after notifyDataSetChanged.
        convertView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.grid_item_fade_in));

        return convertView;
    }


    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 50dp at density 2.75 is 137.5 +
     * 0.5 = 138px.
     */
    public int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density + 0.5f);
    }




    /**
     * Plain holder of one row's views; getView creates a new one per call and does not attach it
     * to the view as a tag.
     */
    public class ViewHolder {
        TextView date_text, plannerName_text, ampm_text, time_text, plan_text, remark_text;
        ImageView img_color, btn_alarm, btn_plan_done, btn_detail;
        LinearLayout linear_all, linear_date, linear_template, linear_search;
        CardView cardView;
    }


    private void refreshGridViewData() {
        notifyDataSetChanged();
    }


    /**
     * Mode 1 applies the Day2 plan and memo text colours, any other mode the white text colours;
     * only plan_text and remark_text change.
     */
    private void setTextColor(ViewHolder holder, int mode) {

        if ( mode == 1 ) { //background is Light action
            holder.plan_text.setTextColor(context.getResources().getColor( R.color.Day2PlanTextColor));
            holder.remark_text.setTextColor(context.getResources().getColor( R.color.Day2MemoTextColor));
        } else { //background is Dark action
            holder.plan_text.setTextColor(context.getResources().getColor( R.color.textWhiteBig));
            holder.remark_text.setTextColor(context.getResources().getColor( R.color.textWhiteSmall));
        }
    }



    // Returns 1 when the item continues the previous item (same text, consecutive seq)
    private int checkSameText(int position) {
        // Position 0 always gives 0. Example: previous entry seq 7 with text "A" and this entry
        // seq 8 with text "A" gives 1; seq 9, text "B" or a null text here gives 0.
        int checkValue = 0;
        if ( position > 0 ) {
            String nowText = plannerTimeList.get(position).getPlanText();
            String nextText = plannerTimeList.get(position - 1).getPlanText();
            int nextNowDayNumDiff = plannerTimeList.get(position).getSeq() - plannerTimeList.get(position-1).getSeq();

            if ( nowText != null && nowText.equals(nextText) && nextNowDayNumDiff == 1 ) {
                checkValue = 1;
            } else {
                checkValue = 0;
            }
        }
        return checkValue;
    }



    // Finds the last position of the run of items with the same text and consecutive seq starting at k
    private int getToTime( int k ) {
        // Writes the toPosition field as a side effect as well as returning it; when k is the last
        // position or its text is null, the result is k itself.
        toPosition = k;

        // Each pass compares the pair (k+i, k+i+1); the bound keeps k+i+1 inside the captured
        // listCount.
        for (int i = 0; i <  (listCount - k - 1); i++) {
            String tempTime = plannerTimeList.get(k).getPlanText();
            // Seq gaps are checked between neighbours, while the text is always compared with the
            // entry at k.
            int konNumDiff = plannerTimeList.get(k+i+1).getSeq() - plannerTimeList.get(k+i).getSeq();

            if ( plannerTimeList.get(k).getPlanText() == null ) {
                break;
            } else if ( plannerTimeList.get(k).getPlanText().equals(plannerTimeList.get(k+i+1).getPlanText()) && konNumDiff == 1 ) { //일치하는 경우
                // A match that reaches the final entry ends the run there: k=2 with listCount=5
                // loops i=0,1, and a match at i=1 gives 2+1+1=4.
                if ( k+i+2 == listCount ) {
                    toPosition = toPosition + i + 1;
                    break;
                }
            } else {
                // The first mismatch at i makes k+i the last match: seq 5, 6, 7, 9 with equal text
                // from k=0 stops at i=2 and returns 2.
                toPosition = toPosition + i;
                break;
            }
        }
        return toPosition;
    }


}
