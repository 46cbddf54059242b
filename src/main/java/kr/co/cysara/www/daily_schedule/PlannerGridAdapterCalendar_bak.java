/*
 * Backs a GridView of one day's time slots. Consecutive slots with the same plan text and
 * consecutive seq numbers are drawn as one tall card at the run's first slot, and every later slot
 * of the run gets a hidden placeholder row. For each row, getView uses getToTime and checkSameText
 * to pick the layout height, then fills text, font, colour and done state from the shared list and
 * wires buttons that edit that list in place. Each edit writes undo rows and updated slot rows
 * through DataAdapterCalendar, may schedule an exact alarm through setOnAlarm, and ends in
 * refreshGridViewData, which updates four home-screen widgets and redraws the grid. Plan editing
 * and copying go to popup activities started for a result.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The Context passed in must be an Activity, because the click paths cast it to start activities
 * for a result and to send broadcasts. The list is kept by reference, so every edit the handlers
 * make to its slot objects is visible to whoever owns the list.
 */
public class PlannerGridAdapterCalendar_bak extends BaseAdapter {
    Context context;
    List<PlannerTimeCalendar> plannerTimeList;
    /**
     * Size of the list taken once at construction. getToTime and the last-row check in getView are
     * bounded by it, while getCount reads the live size on each call.
     */
    int listCount;
    LayoutInflater inflater;
    int dip;
    Typeface typeface;
    int appFontType = 1;
    /**
     * Display mode read from AppStorage in the constructor. Value 2 hides the editing buttons in
     * getView. callPlannerTimeSetPopupActivity rereads it and uses value 1 to pick the week popup.
     */
    int dayMode;
    /**
     * Number of slots after the first in the current run, that is toPosition minus fromPosition; 0
     * means a single-slot card.
     */
    int differPosition;
    /**
     * Written by getToTime as a side effect and shared by every row. Each click handler computes
     * it again instead of trusting whatever the most recent getView call left here.
     */
    int toPosition;

    /**
     * Both checkbox settings are reread from AppStorage on every getView. Active type 1 shows the
     * done checkbox, and colour type 1 also repaints a done card with the checked background.
     */
    int checkBoxActiveType = 1;
    int checkBoxColorType = 1;
    AlarmManager alarmManager;
    PendingIntent pendingIntent;
    /**
     * Scratch instance that copyPlanToMemo and setOnAlarm each replace with a fresh Calendar
     * before use.
     */
    Calendar calendar;

    FirebaseEventLogging eventLogging;

    DataAdapterCalendar dbAdapter;
    AppStorage storage;

    /**
     * Looks up the inflater, database adapter, event logger and storage once. The day mode read
     * here stays fixed for getView until the popup launcher rereads it.
     */
    public PlannerGridAdapterCalendar_bak(final Context context, List<PlannerTimeCalendar> plannerTimeList) {
        this.context = context;
        this.plannerTimeList = plannerTimeList;
        listCount = plannerTimeList.size();

        inflater = (LayoutInflater)context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // One density-independent pixel converted to pixels for this screen and truncated to an
        // int.
        dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());

        dbAdapter = new DataAdapterCalendar(context);

        // firebase event logging
        eventLogging = new FirebaseEventLogging(context);

        storage = new AppStorage(context);
        dayMode = storage.getDisplayDayMode();
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the grid shows no rows instead of failing.
        return plannerTimeList != null ? plannerTimeList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return plannerTimeList != null ? plannerTimeList.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        // The row index itself serves as the id.
        return position;
    }

    /**
     * Plain holder for one row's views, built fresh on every getView call. The click listeners
     * capture it so they can read the texts shown in that row.
     */
    public class ViewHolder {
        CardView cardView;
        LinearLayout linear_template;
        TextView ampm_text;
        TextView time_text;
        TextView plan_text;
        TextView remark_text;

        ImageView btn_alarm;
        ImageView btn_copy;
        ImageView btn_keep_up;
        ImageView btn_keep;
        ImageView btn_clear;
        ImageView btn_plan_done;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View rowView = convertView;
        final ViewHolder holder;
        int fromPosition = position;
        // Called for its side effect: it sets the shared toPosition to the last slot of the run
        // that starts here, which the next line needs to size the card.
        getToTime(fromPosition);

        // Example: slots 4, 5 and 6 hold the same text with seq 10, 11 and 12. toPosition becomes
        // 6 and differPosition 2, which selects grid_template1_3 below.
        differPosition = toPosition - fromPosition;

        // A new holder is built and convertView is not reused, so every row is inflated again each
        // time it is bound.
        holder = new ViewHolder();

        // A slot that continues the previous slot's plan gets the placeholder layout, because the
        // card drawn at the run's first slot already has the height of the whole run. Runs of
        // eight or more slots all use the tallest template, grid_template1_8.
        if (checkSameText(fromPosition) == 1) {
            rowView = inflater.inflate(R.layout.grid_template_gone, parent, false);
        } else {
            // layout height follows the number of merged time slots
            if (differPosition == 0)
                rowView = inflater.inflate(R.layout.grid_template1_1, parent, false);
            else if (differPosition == 1)
                rowView = inflater.inflate(R.layout.grid_template1_2, parent, false);
            else if (differPosition == 2)
                rowView = inflater.inflate(R.layout.grid_template1_3, parent, false);
            else if (differPosition == 3)
                rowView = inflater.inflate(R.layout.grid_template1_4, parent, false);
            else if (differPosition == 4)
                rowView = inflater.inflate(R.layout.grid_template1_5, parent, false);
            else if (differPosition == 5)
                rowView = inflater.inflate(R.layout.grid_template1_6, parent, false);
            else if (differPosition == 6)
                rowView = inflater.inflate(R.layout.grid_template1_7, parent, false);
            else if (differPosition == 7)
                rowView = inflater.inflate(R.layout.grid_template1_8, parent, false);
            else
                rowView = inflater.inflate(R.layout.grid_template1_8, parent, false);
        }

        // The continuation row is also set to GONE, so only the run's first slot appears as a
        // visible card.
        if (checkSameText(fromPosition) == 1) {
            rowView.setVisibility(View.GONE);
        }

        // Every template, the placeholder included, is searched for the same ids, and the calls
        // below use the results unchecked. Each layout therefore has to define all of these views.
        holder.cardView = (CardView) rowView.findViewById(R.id.cardview);
        holder.linear_template = (LinearLayout) rowView.findViewById(R.id.linear_template);
        holder.ampm_text = (TextView) rowView.findViewById(R.id.ampm_text1_1);
        holder.time_text = (TextView) rowView.findViewById(R.id.time_text1_1);
        holder.plan_text = (TextView) rowView.findViewById(R.id.plan_text1_1);
        holder.remark_text = (TextView) rowView.findViewById(R.id.remark_text1_1);
        holder.btn_alarm = (ImageView) rowView.findViewById(R.id.btn_alarm1_1);
        holder.btn_copy = (ImageView) rowView.findViewById(R.id.btn_copy);
        holder.btn_plan_done = (ImageView) rowView.findViewById(R.id.btn_plan_done);
        holder.btn_keep = (ImageView) rowView.findViewById(R.id.btn_keep);
        holder.btn_keep_up = (ImageView) rowView.findViewById(R.id.btn_keep_up);
        holder.btn_clear = (ImageView) rowView.findViewById(R.id.btn_clear);

        holder.ampm_text.setText(plannerTimeList.get(fromPosition).getAmpm());
        // The shown range spans the whole run: the start time of the first slot and the end time
        // of the slot at toPosition. For example, 9:00 ~ 10:30 when the run ends at a slot that
        // ends at 10:30.
        holder.time_text.setText(plannerTimeList.get(fromPosition).getFromTime() + " ~ " + plannerTimeList.get(toPosition).getToTime());
        holder.plan_text.setText(plannerTimeList.get(fromPosition).getPlanText());
        holder.remark_text.setText(plannerTimeList.get(fromPosition).getRemark());

        // The alarm icon stays visible whenever alarmSet is non-null, whatever its value.
        if (plannerTimeList.get(fromPosition).getAlarmSet() == null) {
            holder.btn_alarm.setVisibility(View.GONE);
        }

        // The font setting is read on every bind. 0 is the system default, 1 to 4 pick bundled
        // fonts, and any other value falls back to the same font as 1.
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
        holder.ampm_text.setTypeface(typeface);
        holder.time_text.setTypeface(typeface);
        holder.plan_text.setTypeface(typeface);
        holder.remark_text.setTypeface(typeface);

        // readonly mode
        if (dayMode == 2) {
            holder.btn_copy.setVisibility(View.GONE);
            holder.btn_keep.setVisibility(View.GONE);
            holder.btn_keep_up.setVisibility(View.GONE);
            holder.btn_clear.setVisibility(View.GONE);

            // Without the buttons, the remark gets no right padding. These padding values are raw
            // pixels, not dp.
            holder.remark_text.setPadding(15, 0, 0, 0);
        } else {
            // Buttons are made visible explicitly here. The checks below can still hide them for
            // empty slots or for the first and last positions.
            holder.btn_copy.setVisibility(View.VISIBLE);
            holder.btn_keep.setVisibility(View.VISIBLE);
            holder.btn_keep_up.setVisibility(View.VISIBLE);
            holder.btn_clear.setVisibility(View.VISIBLE);

            holder.remark_text.setPadding(15, 0, 15, 0);
        }

        // An empty slot has nothing to copy or mark as done, so both buttons are removed in every
        // mode.
        if (plannerTimeList.get(fromPosition).getPlanText() == null) {
            holder.btn_copy.setVisibility(View.GONE);
            holder.btn_plan_done.setVisibility(View.GONE);
        }

        // The run's last slot is also the list's last slot, so there is no next slot for keep to
        // extend into. In edit mode the button is INVISIBLE rather than GONE, so it still takes
        // its space in the row.
        if (toPosition == (listCount - 1)) {
            if (dayMode == 2) {
                holder.btn_keep.setVisibility(View.GONE);
            } else {
                holder.btn_keep.setVisibility(View.INVISIBLE);
            }
        }
        // The same applies to the first slot: there is no earlier slot for keep-up to copy into.
        if (fromPosition == 0) {
            if (dayMode == 2) {
                holder.btn_keep_up.setVisibility(View.GONE);
            } else {
                holder.btn_keep_up.setVisibility(View.INVISIBLE);
            }
        }

        // Colour codes come in groups of seven. 11 to 17 and 31 to 37 use drawable backgrounds
        // with grey text, and 21 to 27 use drawables with white text. 41 to 47 and 51 to 57 use
        // plain colours with grey text. Any other value, including the 1 that clear writes, gets
        // the default background.
        switch (plannerTimeList.get(fromPosition).getColor()) {
            case 11:
                holder.linear_template.setBackgroundResource(R.drawable.background11_2);
                setTextColor(holder, 1);
                break;
            case 12:
                holder.linear_template.setBackgroundResource(R.drawable.background12_2);
                setTextColor(holder, 1);
                break;
            case 13:
                holder.linear_template.setBackgroundResource(R.drawable.background13_2);
                setTextColor(holder, 1);
                break;
            case 14:
                holder.linear_template.setBackgroundResource(R.drawable.background14_2);
                setTextColor(holder, 1);
                break;
            case 15:
                holder.linear_template.setBackgroundResource(R.drawable.background15_2);
                setTextColor(holder, 1);
                break;
            case 16:
                holder.linear_template.setBackgroundResource(R.drawable.background16_2);
                setTextColor(holder, 1);
                break;
            case 17:
                holder.linear_template.setBackgroundResource(R.drawable.background17_2);
                setTextColor(holder, 1);
                break;
            case 21:
                holder.linear_template.setBackgroundResource(R.drawable.background21_2);
                setTextColor(holder, 2);
                break;
            case 22:
                holder.linear_template.setBackgroundResource(R.drawable.background22_2);
                setTextColor(holder, 2);
                break;
            case 23:
                holder.linear_template.setBackgroundResource(R.drawable.background23_2);
                setTextColor(holder, 2);
                break;
            case 24:
                holder.linear_template.setBackgroundResource(R.drawable.background24_2);
                setTextColor(holder, 2);
                break;
            case 25:
                holder.linear_template.setBackgroundResource(R.drawable.background25_2);
                setTextColor(holder, 2);
                break;
            case 26:
                holder.linear_template.setBackgroundResource(R.drawable.background26_2);
                setTextColor(holder, 2);
                break;
            case 27:
                holder.linear_template.setBackgroundResource(R.drawable.background27_2);
                setTextColor(holder, 2);
                break;
            case 31:
                holder.linear_template.setBackgroundResource(R.drawable.background31_2);
                setTextColor(holder, 1);
                break;
            case 32:
                holder.linear_template.setBackgroundResource(R.drawable.background32_2);
                setTextColor(holder, 1);
                break;
            case 33:
                holder.linear_template.setBackgroundResource(R.drawable.background33_2);
                setTextColor(holder, 1);
                break;
            case 34:
                holder.linear_template.setBackgroundResource(R.drawable.background34_2);
                setTextColor(holder, 1);
                break;
            case 35:
                holder.linear_template.setBackgroundResource(R.drawable.background35_2);
                setTextColor(holder, 1);
                break;
            case 36:
                holder.linear_template.setBackgroundResource(R.drawable.background36_2);
                setTextColor(holder, 1);
                break;
            case 37:
                holder.linear_template.setBackgroundResource(R.drawable.background37_2);
                setTextColor(holder, 1);
                break;
            case 41:
                holder.linear_template.setBackgroundResource(R.color.btn41);
                setTextColor(holder, 1);
                break;
            case 42:
                holder.linear_template.setBackgroundResource(R.color.btn42);
                setTextColor(holder, 1);
                break;
            case 43:
                holder.linear_template.setBackgroundResource(R.color.btn43);
                setTextColor(holder, 1);
                break;
            case 44:
                holder.linear_template.setBackgroundResource(R.color.btn44);
                setTextColor(holder, 1);
                break;
            case 45:
                holder.linear_template.setBackgroundResource(R.color.btn45);
                setTextColor(holder, 1);
                break;
            case 46:
                holder.linear_template.setBackgroundResource(R.color.btn46);
                setTextColor(holder, 1);
                break;
            case 47:
                holder.linear_template.setBackgroundResource(R.color.btn47);
                setTextColor(holder, 1);
                break;
            case 51:
                holder.linear_template.setBackgroundResource(R.color.btn51);
                setTextColor(holder, 1);
                break;
            case 52:
                holder.linear_template.setBackgroundResource(R.color.btn52);
                setTextColor(holder, 1);
                break;
            case 53:
                holder.linear_template.setBackgroundResource(R.color.btn53);
                setTextColor(holder, 1);
                break;
            case 54:
                holder.linear_template.setBackgroundResource(R.color.btn54);
                setTextColor(holder, 1);
                break;
            case 55:
                holder.linear_template.setBackgroundResource(R.color.btn55);
                setTextColor(holder, 1);
                break;
            case 56:
                holder.linear_template.setBackgroundResource(R.color.btn56);
                setTextColor(holder, 1);
                break;
            case 57:
                holder.linear_template.setBackgroundResource(R.color.btn57);
                setTextColor(holder, 1);
                break;
            default:
                holder.linear_template.setBackgroundResource(R.color.BackgroundDefault2);
                setTextColor(holder, 1);
                break;
        }

        // A plan counts as done only when doneFlag is exactly X. Null and an empty string both
        // read as not done.
        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();

        if (checkBoxActiveType == 1) {
            if (plannerTimeList.get(fromPosition).getDoneFlag() != null && plannerTimeList.get(fromPosition).getDoneFlag().equals("X")) {
                holder.btn_plan_done.setImageResource(R.drawable.ic_baseline_done_check_box);
                // setPaintFlags replaces every paint flag. The done branch therefore sets
                // strike-through alone, and the other branches reset to anti-alias alone, which
                // undoes any earlier strike-through on the same view.
                holder.ampm_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.time_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.plan_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.remark_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                // Colour type 1 overrides the plan colour chosen above with one checked
                // background. Other colour types keep the plan colour on done cards.
                if (checkBoxColorType == 1) {
                    holder.linear_template.setBackgroundResource(R.color.Day1PlanBackgroundChecked);
                }
            } else {
                holder.btn_plan_done.setImageResource(R.drawable.ic_baseline_done_square);
                holder.ampm_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.time_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.plan_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.remark_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            }
        } else {
            // With the checkbox turned off, the button stays INVISIBLE and the texts are never
            // struck through, whatever flag is stored.
            holder.btn_plan_done.setVisibility(View.INVISIBLE);
            holder.ampm_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.time_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.plan_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.remark_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        }

        // Tapping the plan, time or remark text opens the same edit popup. performItemClick first
        // passes this position to the GridView's item-click listener. The widgets and grid are
        // refreshed right after the popup is started, not when it returns.
        holder.plan_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GridView g = (GridView) parent;
                g.performItemClick(view, position, 0); // position for gridView

                // The range text as currently displayed, such as 9:00 ~ 10:30, is passed to the
                // popup unchanged.
                String timeText = (String) holder.time_text.getText();
                // 데이터 담아서 팝업(액티비티) 호출
                callPlannerTimeSetPopupActivity(position, timeText);
                refreshGridViewData();
            }
        });

        // Same path as the plan text: item click, then the edit popup for the run starting at this
        // position.
        holder.time_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GridView g = (GridView) parent;
                g.performItemClick(view, position, 0); // position for gridView

                String timeText = (String) holder.time_text.getText();
                // 데이터 담아서 팝업(액티비티) 호출
                callPlannerTimeSetPopupActivity(position, timeText);
                refreshGridViewData();
            }
        });

        // The remark text opens the same edit popup, using the displayed time range.
        holder.remark_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GridView g = (GridView) parent;
                g.performItemClick(view, position, 0); // position for gridView

                String timeText = (String) holder.time_text.getText();
                // 데이터 담아서 팝업(액티비티) 호출
                callPlannerTimeSetPopupActivity(position, timeText);
                refreshGridViewData();
            }
        });

        // A tap opens the copy popup for the run that starts at this slot, then refreshes the
        // widgets and the grid.
        holder.btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GridView g = (GridView) parent;
                g.performItemClick(view, position, 0); // position for gridView

                callPlanCopyPopupActivity(position);
                refreshGridViewData();
            }
        });

        // A long press asks for confirmation before copying. The memo takes the plan and remark
        // texts currently shown in this row's holder, not values reread from the list.
        holder.btn_copy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                eventLogging.setLogging("main_copy_to_memo_clicked_calendar", "clicked", "X");

                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
                builder.setTitle(context.getString(R.string.multi_copy_to_memo_title));
                builder.setMessage(context.getString(R.string.multi_copy_to_memo_message));
                builder.setPositiveButton(context.getString(R.string.multi_yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                copyPlanToMemo(position, holder);
                            }
                        });
                builder.setNegativeButton(context.getString(R.string.multi_no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Toast.makeText(context.getApplicationContext(), context.getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                            }
                        });
                builder.show();

                // Returning true consumes the long press, so the plain click listener does not
                // also run.
                return true;
            }
        });

        holder.btn_plan_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventLogging.setLogging("main_plan_done_clicked_calendar", "clicked", "X");

                // actionCount
                int actionCount = storage.getActionCount();
                // Every editing action adds one to the stored action counter before it changes any
                // data.
                actionCount++;
                storage.setActionCount(actionCount);

                GridView g = (GridView) parent;
                g.performItemClick(view, position, 0); // position for gridView

                // One undo sequence number is taken for the whole action. Every undo row written
                // below shares it, so the run can be restored as a unit.
                int nextSeq = dbAdapter.getNextUndoSeq();

                // toggle the done flag
                String doneFlag;
                // The new state comes from the first slot only. If that slot is X, every slot in
                // the run is set to empty; otherwise every slot becomes X, even slots whose flag
                // already differed.
                if (plannerTimeList.get(position).getDoneFlag() != null && plannerTimeList.get(position).getDoneFlag().equals("X")) {
                    doneFlag = "";
                } else {
                    doneFlag = "X";
                }

                // Computed again here, because the shared toPosition holds whatever the most
                // recently bound row left in it.
                toPosition = getToTime(position);

                dbAdapter.open();
                // For each slot, the undo row is written before the flag changes, then the slot
                // row is updated, so the whole run flips together. Example: a run at positions 3
                // to 5 writes three undo rows under one seq and makes three updates.
                for (int cnt = position; cnt <= toPosition; cnt++) {
                    // db 수정된 내용 적용
                    PlannerTimeCalendar changeUndoPlanner = plannerTimeList.get(cnt);
                    dbAdapter.insertPlannerTimeUndoData("plan_done", nextSeq, changeUndoPlanner);

                    if (doneFlag.equals("X")) {
                        plannerTimeList.get(cnt).setDoneFlag("X");
                    } else {
                        plannerTimeList.get(cnt).setDoneFlag("");
                    }
                    // db 수정된 내용 적용
                    dbAdapter.updatePlannerTimeData(plannerTimeList.get(cnt));
                }
                // db 수정된 내용 적용
                dbAdapter.close();

                refreshGridViewData();
            }
        });

        holder.btn_keep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventLogging.setLogging("main_keep_clicked_calendar", "clicked", "X");

                // actionCount
                int actionCount = storage.getActionCount();
                actionCount++;
                storage.setActionCount(actionCount);

                // db 수정된 내용 적용
                dbAdapter.open();

                GridView g = (GridView) parent;
                g.performItemClick(view, position, 0); // position for gridView

                // Keep extends the run by one slot. The slot right after the run's last slot,
                // toPosition + 1, takes this plan's colour, texts and done flag.
                toPosition = getToTime(position);

                // db 수정된 내용 적용
                PlannerTimeCalendar changeUndoPlanner = plannerTimeList.get(toPosition + 1);
                int nextSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("keep", nextSeq, changeUndoPlanner);

                plannerTimeList.get(toPosition + 1).setColor(plannerTimeList.get(position).getColor());
                plannerTimeList.get(toPosition + 1).setPlanText(plannerTimeList.get(position).getPlanText());
                plannerTimeList.get(toPosition + 1).setRemark(plannerTimeList.get(position).getRemark());
                // The target's alarm fields are cleared rather than copied, so the extended slot
                // carries no alarm of its own.
                plannerTimeList.get(toPosition + 1).setAlarmKey(0);
                plannerTimeList.get(toPosition + 1).setAlarmSet(null);
                plannerTimeList.get(toPosition + 1).setAlarmType(0);
                plannerTimeList.get(toPosition + 1).setAlarmTime(null);
                plannerTimeList.get(toPosition + 1).setRepeat(null);
                plannerTimeList.get(toPosition + 1).setDoneFlag(plannerTimeList.get(position).getDoneFlag());

                changeUndoPlanner = plannerTimeList.get(toPosition + 1);
                // db 수정된 내용 적용
                dbAdapter.updatePlannerTimeData(changeUndoPlanner);

                // db 수정된 내용 적용
                dbAdapter.close();

                refreshGridViewData();
            }
        });

        holder.btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventLogging.setLogging("main_clear_clicked_calendar", "clicked", "X");

                // actionCount
                int actionCount = storage.getActionCount();
                actionCount++;
                storage.setActionCount(actionCount);

                GridView g = (GridView) parent;
                g.performItemClick(view, position, 0); // position for gridView

                // Clear shortens the run from its end: only the last slot, toPosition, is reset.
                // For a single-slot run that is this slot itself.
                toPosition = getToTime(position);

                // db 수정된 내용 적용
                PlannerTimeCalendar changeUndoPlanner = plannerTimeList.get(toPosition);
                int nextSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("clear", nextSeq, changeUndoPlanner);

                // Colour 1 falls to the default branch of the colour switch when the slot is
                // redrawn. The slot's row is then deleted from the database instead of being
                // updated.
                plannerTimeList.get(toPosition).setColor(1);
                plannerTimeList.get(toPosition).setPlanText(null);
                plannerTimeList.get(toPosition).setRemark(null);
                plannerTimeList.get(toPosition).setAlarmKey(0);
                plannerTimeList.get(toPosition).setAlarmSet(null);
                plannerTimeList.get(toPosition).setAlarmType(0);
                plannerTimeList.get(toPosition).setAlarmTime(null);
                plannerTimeList.get(toPosition).setRepeat(null);
                plannerTimeList.get(toPosition).setDoneFlag(null);

                // db 수정된 내용 적용
                dbAdapter.open();
                dbAdapter.deletePlannerTimeData(plannerTimeList.get(toPosition));
                dbAdapter.close();

                refreshGridViewData();
            }
        });

        holder.btn_clear.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                eventLogging.setLogging("main_clear_long_clicked_calendar", "clicked", "X");

                // actionCount
                int actionCount = storage.getActionCount();
                actionCount++;
                storage.setActionCount(actionCount);

                GridView g = (GridView) parent;
                g.performItemClick(view, position, 0); // position for gridView

                // A long press removes the run's first slot instead. Whether toPosition differs
                // from position tells whether a later slot of the same plan exists to take over
                // the alarm.
                toPosition = getToTime(position);

                // db 수정된 내용 적용
                PlannerTimeCalendar changeUndoPlanner0 = plannerTimeList.get(position);
                // Up to two undo rows share one sequence number: this slot, and the next slot when
                // it exists, because that slot's alarm fields may change below.
                int nextSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("clear_long", nextSeq, changeUndoPlanner0);
                if (position + 1 < plannerTimeList.size()) {
                    PlannerTimeCalendar changeUndoPlanner1 = plannerTimeList.get(position + 1);
                    dbAdapter.insertPlannerTimeUndoData("clear_long", nextSeq, changeUndoPlanner1);
                }

                dbAdapter.open();

                // move the alarm of the cleared slot to the next slot of the same plan
                if (toPosition != position) {
                    // The alarm key is the decimal digits of plannerID, year - 2000, three-digit
                    // day and three-digit seq, joined, read as a long and cast to int. Example:
                    // plannerID 3, year 2024, day 45 and seq 12 give "324045012", which is
                    // 324045012.
                    plannerTimeList.get(position + 1).setAlarmKey((int) Long.parseLong(Integer.toString(plannerTimeList.get(position + 1).getPlannerID())
                            + Integer.toString(plannerTimeList.get(position + 1).getYear() - 2000)
                            + String.format("%03d", plannerTimeList.get(position + 1).getDay())
                            + String.format("%03d", plannerTimeList.get(position + 1).getSeq())));
                    // The next slot takes over the alarm settings and done flag. Its key is
                    // rebuilt from its own ids just above, so the PendingIntent request code
                    // belongs to the new slot.
                    plannerTimeList.get(position + 1).setAlarmSet(plannerTimeList.get(position).getAlarmSet());
                    plannerTimeList.get(position + 1).setAlarmType(plannerTimeList.get(position).getAlarmType());
                    plannerTimeList.get(position + 1).setAlarmTime(plannerTimeList.get(position).getAlarmTime());
                    plannerTimeList.get(position + 1).setRepeat(plannerTimeList.get(position).getRepeat());
                    plannerTimeList.get(position + 1).setDoneFlag(plannerTimeList.get(position).getDoneFlag());

                    // Only an alarmSet of exactly X schedules an alarm. setOnAlarm may also fill
                    // in the next slot's alarmTime, which is then saved by the update that
                    // follows.
                    if (plannerTimeList.get(position + 1).getAlarmSet() != null && plannerTimeList.get(position + 1).getAlarmSet().equals("X")) {
                        setOnAlarm(plannerTimeList.get(position + 1));
                    }

                    dbAdapter.updatePlannerTimeData(plannerTimeList.get(position + 1));
                }

                // This slot is then reset the same way a cleared slot is, and its row is deleted.
                plannerTimeList.get(position).setColor(1);
                plannerTimeList.get(position).setPlanText(null);
                plannerTimeList.get(position).setRemark(null);
                plannerTimeList.get(position).setAlarmKey(0);
                plannerTimeList.get(position).setAlarmSet(null);
                plannerTimeList.get(position).setAlarmType(0);
                plannerTimeList.get(position).setAlarmTime(null);
                plannerTimeList.get(position).setRepeat(null);
                plannerTimeList.get(position).setDoneFlag(null);

                dbAdapter.deletePlannerTimeData(plannerTimeList.get(position));

                dbAdapter.close();

                refreshGridViewData();

                return true;
            }
        });

        holder.btn_keep_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventLogging.setLogging("main_keepup_clicked_calendar", "clicked", "X");

                // actionCount
                int actionCount = storage.getActionCount();
                actionCount++;
                storage.setActionCount(actionCount);

                GridView g = (GridView) parent;
                g.performItemClick(view, position, 0); // position for gridView

                // db 수정된 내용 적용
                PlannerTimeCalendar changeUndoPlanner = plannerTimeList.get(position - 1);
                int nextSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("keepup", nextSeq, changeUndoPlanner);

                plannerTimeList.get(position - 1).setColor(plannerTimeList.get(position).getColor());
                plannerTimeList.get(position - 1).setPlanText(plannerTimeList.get(position).getPlanText());
                plannerTimeList.get(position - 1).setRemark(plannerTimeList.get(position).getRemark());
                plannerTimeList.get(position - 1).setDoneFlag(plannerTimeList.get(position).getDoneFlag());

                // This key joins plannerID, year - 2000, day and seq, the last two as three digits.
                // Example: plannerID 3, year 2024, day 45 and seq 11 give 324045011.
                plannerTimeList.get(position - 1).setAlarmKey((int) Long.parseLong(
                        Integer.toString(plannerTimeList.get(position - 1).getPlannerID())
                                + Integer.toString(plannerTimeList.get(position - 1).getYear() - 2000)
                                + String.format("%03d", plannerTimeList.get(position - 1).getDay())
                                + String.format("%03d", plannerTimeList.get(position - 1).getSeq())
                ));
                // The alarm moves up one slot. The earlier slot takes the settings under its own
                // new key, and this slot's alarm fields are emptied.
                plannerTimeList.get(position - 1).setAlarmSet(plannerTimeList.get(position).getAlarmSet());
                plannerTimeList.get(position - 1).setAlarmType(plannerTimeList.get(position).getAlarmType());
                plannerTimeList.get(position - 1).setAlarmTime(plannerTimeList.get(position).getAlarmTime());
                plannerTimeList.get(position - 1).setRepeat(plannerTimeList.get(position).getRepeat());

                plannerTimeList.get(position).setAlarmKey(0);
                plannerTimeList.get(position).setAlarmSet(null);
                plannerTimeList.get(position).setAlarmType(0);
                plannerTimeList.get(position).setAlarmTime(null);
                plannerTimeList.get(position).setRepeat(null);

                // Scheduling happens before saving, so an alarm time that setOnAlarm computes
                // reaches the database in the updates below.
                if (plannerTimeList.get(position - 1).getAlarmSet() != null && plannerTimeList.get(position - 1).getAlarmSet().equals("X")) {
                    setOnAlarm(plannerTimeList.get(position - 1));
                }

                dbAdapter.open();
                // db 수정된 내용 적용
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(position - 1));
                // Both slots are saved. This slot keeps its plan text and colour, so the two slots
                // now read as one run.
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(position));
                dbAdapter.close();

                refreshGridViewData();
            }
        });

        return rowView;
    }

    /**
     * Builds a memo from the plan and remark text shown in the row and saves it for the same
     * planner. The input date is the current time in the device locale's short date and time
     * style. Show type is 2, and the target date, completion date, done flag and delete flag are
     * empty. DummyActivity is then started for request code 1.
     */
    private void copyPlanToMemo(final int position, ViewHolder holder) {
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        String inputDate = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT,
                Locale.getDefault()).format(new Date());

        final PlannerMemo memo = new PlannerMemo();
        memo.setPlannerID(plannerTimeList.get(position).getPlannerID());

        // The seq is requested per plannerID, so memos are numbered separately for each planner.
        memo.setSeq(dbAdapter.getNextMemoSeq(memo.getPlannerID()));

        memo.setShowType(2);
        memo.setInputDate(inputDate + "");
        memo.setTargetDate("");
        memo.setCompleteDate("");
        memo.setMemoTitle(holder.plan_text.getText().toString());
        memo.setMemoDetail(holder.remark_text.getText().toString());
        memo.setDoneFlag("");
        memo.setDelFlag("");

        dbAdapter.insertPlannerMemoData(memo);
        Toast.makeText(context, R.string.multi_copy_to_memo, Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(context, DummyActivity.class);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Schedules an exact wake-up broadcast to AlarmReceiver on the slot's year and day of year, at
     * its start time minus the offset chosen by alarmType. The request code is the slot's
     * alarmKey, so with FLAG_UPDATE_CURRENT a later call with the same key replaces the extras of
     * the earlier PendingIntent. On success the computed time is written to planner.alarmTime;
     * otherwise the planner is left unchanged.
     */
    private void setOnAlarm(PlannerTimeCalendar planner) {
        int alarmPlannerID = planner.getPlannerID();
        int alarmYear = planner.getYear();
        int alarmDay = planner.getDay();
        int alarmSeq = planner.getSeq();

        final int alarmKey = planner.getAlarmKey();

        int alarmMode = planner.getAlarmType();
        int hour, min;
        // fromTime is split into hour and minute and read in 12-hour form, with ampm set to am or
        // pm. pm adds 12 except at hour 12, so 3:20 pm becomes 15:20 and 12:40 pm stays 12:40.
        String[] alarmTime = planner.getFromTime().split(":", 2);
        hour = Integer.parseInt(alarmTime[0]);
        min = Integer.parseInt(alarmTime[1]);
        if (planner.getAmpm().equals("pm") && hour != 12) {
            hour = hour + 12;
        }

        // how long before the start time the alarm goes off
        int alarmModeHour = 0, alarmModeMin = 0, realHour, realMin;
        // alarmType 2 to 5 subtract 5, 10, 15 or 30 minutes, and 6 to 8 subtract 1 to 3 hours. Any
        // other value, such as 1, leaves the alarm at the start time itself.
        switch (alarmMode) {
            case 2:
                alarmModeMin = 5;
                break;
            case 3:
                alarmModeMin = 10;
                break;
            case 4:
                alarmModeMin = 15;
                break;
            case 5:
                alarmModeMin = 30;
                break;
            case 6:
                alarmModeHour = 1;
                break;
            case 7:
                alarmModeHour = 2;
                break;
            case 8:
                alarmModeHour = 3;
                break;
        }

        // When the offset is larger than the minute, an hour is borrowed first. Example: 14:10
        // with type 4 (15 minutes) becomes 13:70, giving 13:55.
        if (min < alarmModeMin) {
            hour = hour - 1;
            min = min + 60;
        }
        realHour = hour - alarmModeHour;
        realMin = min - alarmModeMin;

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // DAY_OF_YEAR is set after YEAR, so the day is taken within the slot's year. Seconds and
        // milliseconds are zeroed so the alarm fires exactly on the minute.
        calendar.set(Calendar.YEAR, alarmYear);
        calendar.set(Calendar.DAY_OF_YEAR, alarmDay);
        calendar.set(Calendar.HOUR_OF_DAY, realHour);
        calendar.set(Calendar.MINUTE, realMin);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // 과거 시간대를 입력시 에러 메시지 처리
        if (calendar.before(Calendar.getInstance())) {
            Toast.makeText(context, context.getString(R.string.multi_alarm_cannot_message), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(context, AlarmReceiver.class);

            intent.putExtra("alarmKey", alarmKey);
            intent.putExtra("plannerID", alarmPlannerID);
            intent.putExtra("year", alarmYear);
            intent.putExtra("day", alarmDay);
            intent.putExtra("seq", alarmSeq);

            // UPDATE_CURRENT is combined with an explicit mutability flag, which newer Android
            // versions require on every PendingIntent.
            pendingIntent = PendingIntent.getBroadcast(context, alarmKey, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12, exact alarms need the user's permission. Without it, the
                // settings screen opens and the method returns before the toast and the alarmTime
                // update.
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                } else {
                    context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
                    return;
                }
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }

            // alarmTime is stored without zero-padding the minute: 13:00 when the minute is zero,
            // otherwise values such as 13:55 or 9:5.
            if (realMin == 0) {
                Toast.makeText(context, context.getString(R.string.multi_alarm_set_message) + "(" + realHour + ":00)", Toast.LENGTH_SHORT).show();
                planner.setAlarmTime(realHour + ":00");
            } else {
                Toast.makeText(context, context.getString(R.string.multi_alarm_set_message) + "(" + realHour + ":" + realMin + ")", Toast.LENGTH_SHORT).show();
                planner.setAlarmTime(realHour + ":" + realMin);
            }
        }
    }

    /**
     * Sends the run's planner, year and day, its seq range (fromSeq of the first slot to toSeq of
     * the last) and the plan text to the copy popup under request code 9.
     */
    private void callPlanCopyPopupActivity(int position) {
        Intent intent;

        int fromPosition = position;
        getToTime(fromPosition);
        differPosition = toPosition - fromPosition;

        intent = new Intent(context, PlanCopyPopupActivityCalendar.class);
        intent.putExtra("plannerID", plannerTimeList.get(fromPosition).getPlannerID());
        intent.putExtra("year", plannerTimeList.get(fromPosition).getYear());
        intent.putExtra("day", plannerTimeList.get(fromPosition).getDay());
        intent.putExtra("fromSeq", plannerTimeList.get(fromPosition).getSeq());
        intent.putExtra("toSeq", plannerTimeList.get(toPosition).getSeq());
        intent.putExtra("planText", plannerTimeList.get(fromPosition).getPlanText());
        ((Activity) context).startActivityForResult(intent, 9);
    }

    /**
     * Type 1 applies the grey pair of colours to the plan and remark text; any other type applies
     * the white pair.
     */
    private void setTextColor(ViewHolder holder, int type) {
        if (type == 1) {
            holder.plan_text.setTextColor(context.getResources().getColor(R.color.textGrayBig));
            holder.remark_text.setTextColor(context.getResources().getColor(R.color.textGraySmall));
        } else {
            holder.plan_text.setTextColor(context.getResources().getColor(R.color.textWhiteBig));
            holder.remark_text.setTextColor(context.getResources().getColor(R.color.textWhiteSmall));
        }
    }

    // returns 1 when the slot continues the plan of the previous slot
    private int checkSameText(int currentPosition) {
        // Both a matching text and a seq step of exactly one are required, so equal plans
        // separated by a gap in seq start a new card. Example: seq 7 and 8 both reading Study
        // returns 1 for the seq-8 slot, while seq 7 and 9 return 0. The first slot and any empty
        // slot always return 0.
        int fromPosition = currentPosition;
        int toCurrentPosition = 0;

        if (fromPosition > 0) {
            String currentText = plannerTimeList.get(fromPosition).getPlanText();
            String beforeText = plannerTimeList.get(fromPosition - 1).getPlanText();
            int differSeq = plannerTimeList.get(fromPosition).getSeq() - plannerTimeList.get(fromPosition - 1).getSeq();

            if (currentText != null && currentText.equals(beforeText) && differSeq == 1) {
                toCurrentPosition = 1;
            }
        }
        return toCurrentPosition;
    }

    // finds the last consecutive slot holding the same plan text
    private int getToTime(int fromPosition) {
        // Walks forward from fromPosition, comparing each next slot's text with the first slot's
        // text and its seq with its immediate neighbour's. The first mismatch ends the run at the
        // slot before it, and matches that reach the list end stop at the last index. Empty text,
        // or a start at the last slot, gives fromPosition itself. Example: texts A, B, B, B, C
        // with seq 1 to 5 and fromPosition 1 give toPosition 3. The result is both returned and
        // stored in the shared field.
        toPosition = fromPosition;
        for (int cnt = 0; cnt < listCount - fromPosition - 1; cnt++) {
            String currentText = plannerTimeList.get(fromPosition).getPlanText();
            if (listCount <= fromPosition + cnt + 1) break;
            int differSeq = plannerTimeList.get(fromPosition + cnt + 1).getSeq() - plannerTimeList.get(fromPosition + cnt).getSeq();

            if (plannerTimeList.get(fromPosition).getPlanText() == null) break;

            if (plannerTimeList.get(fromPosition).getPlanText().equals(plannerTimeList.get(fromPosition + cnt + 1).getPlanText())
                    && differSeq == 1) {
                if (fromPosition + cnt + 1 == listCount - 1) {
                    toPosition = fromPosition + cnt + 1;
                    break;
                }
            } else {
                toPosition = fromPosition + cnt;
                break;
            }
        }
        return toPosition;
    }

    /**
     * Opens the edit popup for the run that starts at position, passing both ends as list indexes
     * along with the first slot's identifiers and times. repeatTime carries differPosition, the
     * number of extra slots in the run.
     */
    private void callPlannerTimeSetPopupActivity(int position, String timeText) {
        Intent intent;

        int fromPosition = position;
        getToTime(fromPosition);
        differPosition = toPosition - fromPosition;

        // The mode is reread here so that a change made since construction chooses the right
        // popup; value 1 opens the week variant. The reread also updates the field that getView
        // reads.
        dayMode = storage.getDisplayDayMode();

        intent = new Intent();
        if (dayMode == 1) {
            intent = new Intent(context, PlannerTimeSetPopupActivityForWeekCalendar.class);
        } else {
            intent = new Intent(context, PlannerTimeSetPopupActivityCalendar.class);
        }

        intent.putExtra("position", fromPosition);
        intent.putExtra("toPosition", toPosition);
        intent.putExtra("plannerID", plannerTimeList.get(fromPosition).getPlannerID());
        intent.putExtra("year", plannerTimeList.get(fromPosition).getYear());
        intent.putExtra("day", plannerTimeList.get(fromPosition).getDay());
        intent.putExtra("seq", plannerTimeList.get(fromPosition).getSeq());
        intent.putExtra("ampm", plannerTimeList.get(fromPosition).getAmpm());
        intent.putExtra("fromTime", plannerTimeList.get(fromPosition).getFromTime());
        // toTime is the first slot's own end time, not the run's. The end of the run reaches the
        // popup through toPosition and timeText.
        intent.putExtra("toTime", plannerTimeList.get(fromPosition).getToTime());
        intent.putExtra("timeText", timeText);
        intent.putExtra("repeatTime", differPosition);

        ((Activity) context).startActivityForResult(intent, 9);
    }

    /**
     * Sends an explicit APPWIDGET_UPDATE broadcast to each of the four widget providers.
     * notifyDataSetChanged then makes the GridView bind every row again from the edited list.
     */
    private void refreshGridViewData() {
        // 위젯 업데이트
        Intent intent = new Intent(context, NewAppWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(intent);

        // 위젯 업데이트
        intent = new Intent(context, NewAppWidget2.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(intent);

        // 위젯 업데이트
        intent = new Intent(context, NewAppWidget2_2.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(intent);

        // 위젯 업데이트
        intent = new Intent(context, NewAppWidget4.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(intent);

        notifyDataSetChanged();
    }

}
