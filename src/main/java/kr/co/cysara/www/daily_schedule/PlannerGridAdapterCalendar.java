/*
 * Shows a day's planner time slots in a RecyclerView, folding each run of consecutive slots that
 * share the same plan text into one card and giving the other slots of that run an empty layout.
 * getToTime finds where a run ends and checkSameText marks a slot that continues the one above, so
 * getItemViewType picks a layout by run length and onBindViewHolder draws the card for the run's
 * first slot. The card's buttons edit plannerTimeList in place, store the old slot state as undo
 * rows through DataAdapterCalendar, and write the change. They then call refreshGridViewData to
 * update the home-screen widgets and rebind every row. Alarms are scheduled with AlarmManager at a
 * slot's start time minus an offset chosen by its alarm type.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PlannerGridAdapterCalendar extends RecyclerView.Adapter<PlannerGridAdapterCalendar.MyViewHolder> {

    /**
     * Scratch state shared by getToTime and its callers. getToTime itself overwrites toPosition,
     * and getItemViewType, onBindViewHolder and the click handlers overwrite both fields, so each
     * method recomputes them before use instead of relying on an earlier value.
     */
    int toPosition, differPosition;
    /**
     * Display mode from AppStorage. Value 2 hides the copy, keep, keep-up and clear buttons, and
     * value 1 makes the time popup open its week variant.
     */
    int dayMode;
    /**
     * Number of pixels in one density-independent pixel on this screen.
     */
    int dip;
    /**
     * Copied from AppStorage at every bind. An active type of 1 shows the done check box, and a
     * color type of 1 also recolors finished cards.
     */
    int checkBoxActiveType = 1, checkBoxColorType = 1;

    /**
     * Font choice, re-read from AppStorage at every bind, so a font change shows once rows are
     * rebound.
     */
    int appFontType = 1;
    Context context;
    /**
     * List size taken once in the constructor; getToTime and the end-of-run checks use it, so the
     * list is expected to keep this size while the adapter is in use.
     */
    int listCount;
    LayoutInflater inflater;
    List<PlannerTimeCalendar> plannerTimeList;
    DataAdapterCalendar dbAdapter;
    AppStorage storage;

    Calendar calendar;
    AlarmManager alarmManager;
    PendingIntent pendingIntent;

    Typeface typeface;

    /**
     * Extra view types beside the run lengths 0 to 7: TYPE_DEFAULT for runs of eight or more
     * slots, and TYPE_GONE for a slot that continues the run above it. They are negative because
     * getItemViewType returns the run length itself as the type for short runs.
     */
    private static final int TYPE_DEFAULT = -2;
    private static final int TYPE_GONE = -1;

    FirebaseEventLogging eventLogging;

    /**
     * The list is assigned, not copied, so every edit the click handlers make to its items changes
     * the caller's objects too.
     */
    public PlannerGridAdapterCalendar(Context context, List<PlannerTimeCalendar> data) {
        this.context = context;

        plannerTimeList = data;

        listCount = plannerTimeList.size();

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dip = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());

        dbAdapter = new DataAdapterCalendar(context);

        eventLogging = new FirebaseEventLogging(context);

        // The display mode is read here and again only in callPlannerTimeSetPopupActivity, which
        // refreshes it for later binds.
        storage = new AppStorage(context);
        dayMode = storage.getDisplayDayMode();
    }

    /**
     * Count and item accessors in list-adapter style; RecyclerView itself calls getItemCount.
     */
    public int getCount() {
        return plannerTimeList != null ? plannerTimeList.size() : 0;
    }

    public Object getItem(int position) {
        return plannerTimeList != null ? plannerTimeList.get(position) : 0;
    }

    /**
     * The position doubles as the id, so ids follow positions rather than particular slots.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return plannerTimeList != null ? plannerTimeList.size() : 0;
    }

    /**
     * Example: with plan texts A, A, A, B at consecutive seqs, position 0 gets type 2 because its
     * run ends at 2. Positions 1 and 2 get TYPE_GONE, and position 3 gets type 0. A run of ten
     * slots would give 9, which is not below 8, so it gets TYPE_DEFAULT.
     */
    @Override
    public int getItemViewType(int position) {
        toPosition = getToTime(position);
        differPosition = toPosition - position;

        // The continuation check comes first, so a slot inside a run never gets a run-length type
        // even though getToTime would report a remaining length for it.
        if(checkSameText(position) == 1){
            return TYPE_GONE;
        }else if(differPosition < 8) {
            return differPosition;
        }else{
            return TYPE_DEFAULT;
        }
    }

    /**
     * Type n inflates the layout numbered n+1 (grid_template1_1 to grid_template1_8). TYPE_DEFAULT
     * reuses the eight-slot layout, so runs longer than eight slots get that same layout.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_GONE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template_gone, parent, false);
                break;
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template1_1, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template1_2, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template1_3, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template1_4, parent, false);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template1_5, parent, false);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template1_6, parent, false);
                break;
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template1_7, parent, false);
                break;
            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template1_8, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template1_8, parent, false);
                break;
        }
        return new MyViewHolder(view);
    }

    /**
     * Looks up the card's views once when a layout is inflated, so each later bind only sets their
     * content.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        LinearLayout linear_template;
        TextView ampm_text, time_text, plan_text, remark_text;
        ImageView btn_alarm, btn_copy, btn_plan_done, btn_keep, btn_keep_up, btn_clear;

        public MyViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardview);
            linear_template = itemView.findViewById(R.id.linear_template);
            ampm_text = itemView.findViewById(R.id.ampm_text1_1);
            time_text = itemView.findViewById(R.id.time_text1_1);
            plan_text = itemView.findViewById(R.id.plan_text1_1);
            remark_text = itemView.findViewById(R.id.remark_text1_1);
            btn_alarm = itemView.findViewById(R.id.btn_alarm1_1);
            btn_copy = itemView.findViewById(R.id.btn_copy);
            btn_plan_done = itemView.findViewById(R.id.btn_plan_done);
            btn_keep = itemView.findViewById(R.id.btn_keep);
            btn_keep_up = itemView.findViewById(R.id.btn_keep_up);
            btn_clear = itemView.findViewById(R.id.btn_clear);
        }
    }

    /**
     * Rows are recycled, so this method sets visibilities, paint flags and backgrounds both ways
     * rather than only turning them on. Otherwise a row would keep state left by an earlier slot.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Uses the holder's current adapter position rather than the parameter. Every listener
        // below captures this value, so a handler acts on the slot the row showed when it was last
        // bound.
        int safePosition = holder.getAdapterPosition();

        // The run's end decides the time range shown and whether the keep button can apply.
        toPosition = getToTime(safePosition);
        differPosition = toPosition - safePosition;

        holder.ampm_text.setText(plannerTimeList.get(safePosition).getAmpm());
        // Joins the first slot's start with the run's last slot's end. For example, a first slot
        // starting at 9:00 and a last slot ending at 10:30 show "9:00 ~ 10:30". The tap handlers
        // pass this text on as timeText.
        holder.time_text.setText(plannerTimeList.get(safePosition).getFromTime() + " ~ " + plannerTimeList.get(toPosition).getToTime());
        holder.plan_text.setText(plannerTimeList.get(safePosition).getPlanText());
        holder.remark_text.setText(plannerTimeList.get(safePosition).getRemark());

        // The alarm icon shows for any non-null alarm flag, not only for "X".
        if(plannerTimeList.get(safePosition).getAlarmSet() == null){
            holder.btn_alarm.setVisibility(View.GONE);
        }else{
            holder.btn_alarm.setVisibility(View.VISIBLE);
        }

        // Type 0 keeps the system default face and 1 to 4 load bundled fonts. Any other value
        // falls back to the same font as 1.
        appFontType = storage.getAppFontType();

        if(appFontType == 0){
            typeface = Typeface.DEFAULT;
        }else if(appFontType == 1){
            typeface = context.getResources().getFont(R.font.cookierunregular);
        }else if(appFontType == 2){
            typeface = context.getResources().getFont(R.font.nanumbarungothic);
        }else if(appFontType == 3){
            typeface = context.getResources().getFont(R.font.hangeulnuri);
        }else if(appFontType == 4){
            typeface = context.getResources().getFont(R.font.heiroflightregular);
        }else{
            typeface = context.getResources().getFont(R.font.cookierunregular);
        }

        holder.ampm_text.setTypeface(typeface);
        holder.time_text.setTypeface(typeface);
        holder.plan_text.setTypeface(typeface);
        holder.remark_text.setTypeface(typeface);

        // In mode 2 the remark loses its right padding together with the hidden buttons.
        if(dayMode == 2){
            holder.btn_copy.setVisibility(View.GONE);
            holder.btn_keep.setVisibility(View.GONE);
            holder.btn_keep_up.setVisibility(View.GONE);
            holder.btn_clear.setVisibility(View.GONE);
            holder.remark_text.setPadding(15, 0, 0, 0);
        }else {
            holder.btn_copy.setVisibility(View.VISIBLE);
            holder.btn_keep.setVisibility(View.VISIBLE);
            holder.btn_keep_up.setVisibility(View.VISIBLE);
            holder.btn_clear.setVisibility(View.VISIBLE);
            holder.remark_text.setPadding(15, 0, 15, 0);
        }

        // Must stay after the dayMode block: an empty slot hides copy even when the mode has just
        // shown it. The check-box block further down can hide the done button again.
        if(plannerTimeList.get(safePosition).getPlanText() == null){
            holder.btn_copy.setVisibility(View.GONE);
            holder.btn_plan_done.setVisibility(View.GONE);
        }else{
            holder.btn_copy.setVisibility(View.VISIBLE);
            holder.btn_plan_done.setVisibility(View.VISIBLE);
        }

        // When the run reaches the last slot there is no slot after it to extend into, so keep is
        // hidden. INVISIBLE, used outside mode 2, keeps the button's space in the layout, while
        // GONE removes it.
        if(toPosition == listCount-1){
            if(dayMode == 2){
                holder.btn_keep.setVisibility(View.GONE);
            }else{
                holder.btn_keep.setVisibility(View.INVISIBLE);
            }
        }

        // The first slot has no slot above it, so keep-up is hidden the same way.
        if(safePosition == 0){
            if(dayMode == 2){
                holder.btn_keep_up.setVisibility(View.GONE);
            }else{
                holder.btn_keep_up.setVisibility(View.INVISIBLE);
            }
        }

        // The slot's color code picks the card background: codes 11 to 37 use drawables and 41 to
        // 57 use color resources. Codes 21 to 27 take the second text color pair and all others
        // the first. Any other code, including 1 as set by clear, uses BackgroundDefault2.
        switch (plannerTimeList.get(safePosition).getColor()){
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

        // Must follow the color switch, because a done slot under color type 1 replaces the
        // background just set.
        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();

        if(checkBoxActiveType == 1){
            // Only the first slot's flag is read, and plan-done writes one flag to every slot of
            // the run. setPaintFlags replaces the whole flag set, so writing ANTI_ALIAS_FLAG alone
            // also removes a strike-through left on a recycled row.
            if(plannerTimeList.get(safePosition).getDoneFlag() != null && plannerTimeList.get(safePosition).getDoneFlag().equals("X")){
                holder.btn_plan_done.setImageResource(R.drawable.ic_baseline_done_check_box);
                holder.ampm_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.time_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.plan_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.remark_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if(checkBoxColorType == 1){
                    holder.linear_template.setBackgroundResource(R.color.Day1PlanBackgroundChecked);
                }
            }else{
                holder.btn_plan_done.setImageResource(R.drawable.ic_baseline_done_square);
                holder.ampm_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.time_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.plan_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.remark_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            }
        }else{
            // With the check box off, the done button is hidden but keeps its space, and no text
            // is struck through.
            holder.btn_plan_done.setVisibility(View.INVISIBLE);
            holder.ampm_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.time_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.plan_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.remark_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        }

        // Tapping the plan, time or remark opens the time-set popup for this run. The widgets and
        // list are refreshed right away, before the popup returns a result.
        holder.plan_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String getFromTime = (String) holder.time_text.getText();
                callPlannerTimeSetPopupActivity(safePosition, getFromTime);
                refreshGridViewData();
            }
        });

        holder.time_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String getFromTime = (String) holder.time_text.getText();
                callPlannerTimeSetPopupActivity(safePosition, getFromTime);
                refreshGridViewData();
            }
        });

        holder.remark_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String getFromTime = (String) holder.time_text.getText();
                callPlannerTimeSetPopupActivity(safePosition, getFromTime);
                refreshGridViewData();
            }
        });

        // A plain tap on copy opens the copy popup for the whole run.
        holder.btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPlanCopyPopupActivity(safePosition);
                refreshGridViewData();
            }
        });

        // Long-pressing copy asks before saving this card as a memo. Returning true consumes the
        // press, so the plain tap handler does not also open the copy popup.
        holder.btn_copy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                eventLogging.setLogging("main_copy_to_memo_clicked_calendar", "clicked", "X");

                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
                builder.setTitle(context.getString(R.string.multi_copy_to_memo_title));
                builder.setMessage(context.getString(R.string.multi_copy_to_memo_message));
                builder.setPositiveButton(context.getString(R.string.multi_yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // copyPlanToMemo reads the holder's TextViews, so the memo gets
                                // whatever this row shows when Yes is pressed.
                                copyPlanToMemo(safePosition, holder);

                            }
                        });
                builder.setNegativeButton(context.getString(R.string.multi_no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 취소 메시지보기
                                Toast.makeText(context.getApplicationContext(),
                                        context.getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                            }
                        });

                // Dialog 보여주기
                builder.show();
                return true;
            }
        });

        // Toggles the done flag for the whole run and records each slot's previous state for undo.
        holder.btn_plan_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventLogging.setLogging("main_plan_done_clicked_calendar", "clicked", "X");

                // The action counter goes up once per action, however many slots change.
                storage.setActionCount(storage.getActionCount()+1);

                int getUndoSeq = dbAdapter.getNextUndoSeq();

                // The new flag is the opposite of the first slot's: "X" becomes "", and null or
                // any other value becomes "X".
                String newFlag = (plannerTimeList.get(safePosition).getDoneFlag() != null && plannerTimeList.get(safePosition).getDoneFlag().equals("X")) ? "" : "X";

                toPosition = getToTime(safePosition);

                // The database stays open across the loop, so all slots of the run are written in
                // one open–close span.
                dbAdapter.open();

                // Every slot from the first to toPosition inclusive is saved under the same undo
                // seq before it changes. Each slot then gets the same new flag, even if their
                // flags differed before.
                for(int i=safePosition;i<=toPosition;i++) {

                    PlannerTimeCalendar undoPlannerTimeData = plannerTimeList.get(i);

                    dbAdapter.insertPlannerTimeUndoData("plan_done", getUndoSeq, undoPlannerTimeData);

                    if (newFlag.equals("X")) {
                        plannerTimeList.get(i).setDoneFlag("X");
                    } else {
                        plannerTimeList.get(i).setDoneFlag("");
                    }

                    dbAdapter.updatePlannerTimeData(plannerTimeList.get(i));
                }

                dbAdapter.close();

                refreshGridViewData();
            }
        });

        // Keep extends the run by one slot. The slot after the run takes the first slot's color,
        // text, remark and done flag, so at the next bind it joins the run when its seq follows
        // on. Example: a run at positions 2 to 3 fills position 4 and is then drawn as 2 to 4.
        holder.btn_keep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventLogging.setLogging("main_keep_clicked_calendar", "clicked", "X");

                storage.setActionCount(storage.getActionCount()+1);

                dbAdapter.open();

                toPosition = getToTime(safePosition);

                // The undo row holds the target slot's state before it is overwritten.
                PlannerTimeCalendar undoPlannerTimeData = plannerTimeList.get(toPosition+1);

                int getUndoSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("keep",getUndoSeq, undoPlannerTimeData);

                plannerTimeList.get(toPosition+1).setColor(plannerTimeList.get(safePosition).getColor());
                plannerTimeList.get(toPosition+1).setPlanText(plannerTimeList.get(safePosition).getPlanText());
                plannerTimeList.get(toPosition+1).setRemark(plannerTimeList.get(safePosition).getRemark());
                // The alarm fields are reset rather than copied, so the alarm stays on the run's
                // first slot.
                plannerTimeList.get(toPosition+1).setAlarmKey(0);
                plannerTimeList.get(toPosition+1).setAlarmSet(null);
                plannerTimeList.get(toPosition+1).setAlarmType(0);
                plannerTimeList.get(toPosition+1).setAlarmTime(null);
                plannerTimeList.get(toPosition+1).setRepeat(null);
                plannerTimeList.get(toPosition+1).setDoneFlag(plannerTimeList.get(safePosition).getDoneFlag());

                PlannerTimeCalendar plannerTimeData = plannerTimeList.get(toPosition+1);

                dbAdapter.updatePlannerTimeData(plannerTimeData);

                dbAdapter.close();

                refreshGridViewData();
            }
        });

        // Clear shrinks the run from its end: only the last slot, toPosition, is emptied and its
        // row deleted. Example: a run at 2 to 4 becomes 2 to 3, and a one-slot run is emptied
        // entirely.
        holder.btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventLogging.setLogging("main_clear_clicked_calendar", "clicked", "X");

                storage.setActionCount(storage.getActionCount()+1);

                toPosition = getToTime(safePosition);

                PlannerTimeCalendar undoPlannerTimeData = plannerTimeList.get(toPosition);

                int getUndoSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("clear",getUndoSeq, undoPlannerTimeData);

                // Color 1 falls to the default background in the bind switch. The null text ends
                // the run at the slot before this one.
                plannerTimeList.get(toPosition).setColor(1);
                plannerTimeList.get(toPosition).setPlanText(null);
                plannerTimeList.get(toPosition).setRemark(null);
                plannerTimeList.get(toPosition).setAlarmKey(0);
                plannerTimeList.get(toPosition).setAlarmSet(null);
                plannerTimeList.get(toPosition).setAlarmType(0);
                plannerTimeList.get(toPosition).setAlarmTime(null);
                plannerTimeList.get(toPosition).setRepeat(null);
                plannerTimeList.get(toPosition).setDoneFlag(null);

                dbAdapter.open();

                dbAdapter.deletePlannerTimeData(plannerTimeList.get(toPosition));

                dbAdapter.close();

                refreshGridViewData();

            }
        });

        // Returning true consumes the long press, so the plain clear does not also run on the
        // run's last slot.
        holder.btn_clear.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                eventLogging.setLogging("main_clear_long_clicked_calendar", "clicked", "X");

                storage.setActionCount(storage.getActionCount()+1);

                toPosition = getToTime(safePosition);

                int getUndoSeq = dbAdapter.getNextUndoSeq();

                // Long-press clears the run's first slot instead. That slot, and the next one when
                // the run has more slots, are saved under one undo seq, since the next one may
                // receive the alarm.
                PlannerTimeCalendar undoPlannerTimeData = plannerTimeList.get(safePosition);
                dbAdapter.insertPlannerTimeUndoData("clear_long",getUndoSeq, undoPlannerTimeData);

                // Only a run longer than one slot has a second slot to take over the alarm and
                // flags.
                if(toPosition != safePosition) {
                    undoPlannerTimeData = plannerTimeList.get(safePosition+1);
                    dbAdapter.insertPlannerTimeUndoData("clear_long",getUndoSeq, undoPlannerTimeData);
                }

                dbAdapter.open();

                if(toPosition != safePosition) {
                    // The key is the decimal digits of plannerID, year - 2000, three-digit day and
                    // three-digit seq joined and read as a long, then cast to int. Example:
                    // plannerID 3, year 2024, day 45 and seq 12 give "3" + "24" + "045" + "012" =
                    // 324045012.
                    plannerTimeList.get(safePosition + 1).setAlarmKey((int) Long.parseLong(Integer.toString(plannerTimeList.get(safePosition + 1).getPlannerID()) + Integer.toString(plannerTimeList.get(safePosition + 1).getYear() - 2000) + String.format("%03d", plannerTimeList.get(safePosition + 1).getDay()) + String.format("%03d", plannerTimeList.get(safePosition + 1).getSeq())));
                    plannerTimeList.get(safePosition + 1).setAlarmSet(plannerTimeList.get(safePosition).getAlarmSet());
                    plannerTimeList.get(safePosition + 1).setAlarmType(plannerTimeList.get(safePosition).getAlarmType());
                    plannerTimeList.get(safePosition + 1).setAlarmTime(plannerTimeList.get(safePosition).getAlarmTime());
                    plannerTimeList.get(safePosition + 1).setRepeat(plannerTimeList.get(safePosition).getRepeat());
                    plannerTimeList.get(safePosition + 1).setDoneFlag(plannerTimeList.get(safePosition).getDoneFlag());

                    // The alarm is scheduled before the row is written because setOnAlarm stores
                    // the computed alarmTime on the slot, which the update then saves.
                    if (plannerTimeList.get(safePosition + 1).getAlarmSet() != null && plannerTimeList.get(safePosition + 1).getAlarmSet().equals("X")) {
                        setOnAlarm(plannerTimeList.get(safePosition + 1));
                    }

                    dbAdapter.updatePlannerTimeData(plannerTimeList.get(safePosition + 1));
                }

                // The first slot is then emptied and its row deleted. The run now starts at
                // safePosition + 1, which already has the text and now carries the alarm and done
                // flag.
                plannerTimeList.get(safePosition).setColor(1);
                plannerTimeList.get(safePosition).setPlanText(null);
                plannerTimeList.get(safePosition).setRemark(null);
                plannerTimeList.get(safePosition).setAlarmKey(0);
                plannerTimeList.get(safePosition).setAlarmSet(null);
                plannerTimeList.get(safePosition).setAlarmType(0);
                plannerTimeList.get(safePosition).setAlarmTime(null);
                plannerTimeList.get(safePosition).setRepeat(null);
                plannerTimeList.get(safePosition).setDoneFlag(null);

                dbAdapter.deletePlannerTimeData(plannerTimeList.get(safePosition));

                dbAdapter.close();

                refreshGridViewData();
                return true;
            }
        });

        // Keep-up extends the run upward. The slot above takes this slot's color, text, remark,
        // done flag and alarm, while this slot keeps its text but loses its alarm, so the alarm
        // stays on the run's first slot. Example: a run at 5 to 6 becomes 4 to 6.
        holder.btn_keep_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventLogging.setLogging("main_keepup_clicked_calendar", "clicked", "X");

                storage.setActionCount(storage.getActionCount()+1);

                // Both slots change, so both are saved under one undo seq.
                PlannerTimeCalendar undoPlannerTimeData = plannerTimeList.get(safePosition-1);

                int getUndoSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("keepup", getUndoSeq, undoPlannerTimeData);
                dbAdapter.insertPlannerTimeUndoData("keepup", getUndoSeq, plannerTimeList.get(safePosition));

                plannerTimeList.get(safePosition-1).setColor(plannerTimeList.get(safePosition).getColor());
                plannerTimeList.get(safePosition-1).setPlanText(plannerTimeList.get(safePosition).getPlanText());
                plannerTimeList.get(safePosition-1).setRemark(plannerTimeList.get(safePosition).getRemark());
                plannerTimeList.get(safePosition-1).setDoneFlag(plannerTimeList.get(safePosition).getDoneFlag());
                // Example: plannerID 3, year 2024, day 45 and seq 11 give "3" + "24" + "045" + "011" = 324045011.
                plannerTimeList.get(safePosition-1).setAlarmKey((int) Long.parseLong(Integer.toString(plannerTimeList.get(safePosition-1).getPlannerID()) + Integer.toString(plannerTimeList.get(safePosition-1).getYear() - 2000) + String.format("%03d", plannerTimeList.get(safePosition-1).getDay()) + String.format("%03d", plannerTimeList.get(safePosition-1).getSeq())));
                plannerTimeList.get(safePosition-1).setAlarmSet(plannerTimeList.get(safePosition).getAlarmSet());
                plannerTimeList.get(safePosition-1).setAlarmType(plannerTimeList.get(safePosition).getAlarmType());
                plannerTimeList.get(safePosition-1).setAlarmTime(plannerTimeList.get(safePosition).getAlarmTime());
                plannerTimeList.get(safePosition-1).setRepeat(plannerTimeList.get(safePosition).getRepeat());
                plannerTimeList.get(safePosition).setAlarmKey(0);
                plannerTimeList.get(safePosition).setAlarmSet(null);
                plannerTimeList.get(safePosition).setAlarmType(0);
                plannerTimeList.get(safePosition).setAlarmTime(null);
                plannerTimeList.get(safePosition).setRepeat(null);

                // Scheduling comes before the update so the alarmTime that setOnAlarm fills in is
                // saved with the row.
                if(plannerTimeList.get(safePosition-1).getAlarmSet() != null && plannerTimeList.get(safePosition-1).getAlarmSet().equals("X")){
                    setOnAlarm(plannerTimeList.get(safePosition-1));
                }

                dbAdapter.open();

                dbAdapter.updatePlannerTimeData(plannerTimeList.get(safePosition-1));
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(safePosition));

                dbAdapter.close();

                refreshGridViewData();

            }
        });

    }

    /**
     * Builds a memo for the slot's planner from the card's shown plan text and remark. It gets the
     * next memo seq for that planner, show type 2, the current local date and time in short format
     * as input date, and empty target, completion, done and delete fields. After inserting the
     * memo it shows a toast and starts DummyActivity with request code 1.
     */
    private void copyPlanToMemo(int position, MyViewHolder holder){
        PlannerMemo plannerMemo = new PlannerMemo();

        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        String getDateTime = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault()).format(new Date());

        plannerMemo.setPlannerID(plannerTimeList.get(position).getPlannerID());
        // The seq is looked up per planner ID, so the planner ID has to be set on the memo first.
        plannerMemo.setSeq(dbAdapter.getNextMemoSeq(plannerMemo.getPlannerID()));
        plannerMemo.setShowType(2);
        plannerMemo.setInputDate(getDateTime+"");
        plannerMemo.setTargetDate("");
        plannerMemo.setCompleteDate("");
        plannerMemo.setMemoTitle(holder.plan_text.getText().toString());
        plannerMemo.setMemoDetail(holder.remark_text.getText().toString());
        plannerMemo.setDoneFlag("");
        plannerMemo.setDelFlag("");

        dbAdapter.insertPlannerMemoData(plannerMemo);

        Toast.makeText(context, R.string.multi_copy_to_memo, Toast.LENGTH_SHORT).show();

        Intent intent_refresh;
        intent_refresh = new Intent(context, DummyActivity.class);
        ((Activity)context).startActivityForResult(intent_refresh, 1);
    }

    /**
     * Schedules an exact wake-up alarm at the slot's start time minus the offset for its alarm
     * type, and writes the resulting time into the slot's alarmTime. It does not touch the
     * database, so callers save the slot afterwards.
     */
    private void setOnAlarm(PlannerTimeCalendar plannerTime) {

        int plannerID = plannerTime.getPlannerID();
        int year = plannerTime.getYear();
        int day = plannerTime.getDay();
        int seq = plannerTime.getSeq();
        int alarmKey = plannerTime.getAlarmKey();
        int alarmType = plannerTime.getAlarmType();
        int hour = 0, minute = 0;
        int subHour = 0, subMinute = 0;

        // fromTime is split at the first colon into hours and minutes on a 12-hour clock. "pm"
        // adds 12 except at 12, so "2:05" with "pm" gives hour 14.
        String[] timeSplit = plannerTime.getFromTime().split(":", 2);
        hour = Integer.parseInt(timeSplit[0]);
        minute = Integer.parseInt(timeSplit[1]);

        if(plannerTime.getAmpm().equals("pm")){
            if(hour != 12){
                hour = hour + 12;
            }
        }

        // Types 2 to 8 give offsets of 5, 10, 15 and 30 minutes, then 1, 2 and 3 hours. Any other
        // type leaves both at 0, so the alarm fires at the start time itself.
        switch (alarmType){
            case 2:
                subHour = 0;
                subMinute = 5;
                break;
            case 3:
                subHour = 0;
                subMinute = 10;
                break;
            case 4:
                subHour = 0;
                subMinute = 15;
                break;
            case 5:
                subHour = 0;
                subMinute = 30;
                break;
            case 6:
                subHour = 1;
                subMinute = 0;
                break;
            case 7:
                subHour = 2;
                subMinute = 0;
                break;
            case 8:
                subHour = 3;
                subMinute = 0;
                break;
        }

        // Borrows an hour when the minutes would go negative. Example: 14:05 with type 4 (15
        // minutes) becomes 13:65, and subtracting gives 13:50.
        if(minute < subMinute){
            minute = minute + 60;
            hour = hour - 1;
        }

        int minusHour = hour - subHour;
        int minusMinute = minute - subMinute;

        alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        // Starts from the current moment, then sets year, day of year, hour and minute. Seconds
        // and milliseconds are zeroed so the alarm fires exactly on the minute.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, day);
        calendar.set(Calendar.HOUR_OF_DAY, minusHour);
        calendar.set(Calendar.MINUTE, minusMinute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Calendar nCalendar = Calendar.getInstance();

        // A time already past only shows a message; nothing is scheduled and alarmTime is left as
        // it was.
        if(calendar.before(nCalendar)) {
            // 이미 지난 시간에는 알람을 설정하지 않는다.
            Toast.makeText(context, context.getString(R.string.multi_alarm_cannot_message), Toast.LENGTH_SHORT).show();
        }else{
            // The broadcast carries the slot's planner ID, year, day and seq together with its
            // alarm key.
            Intent alarmIntent = new Intent(context, AlarmReceiver.class);
            alarmIntent.putExtra("alarmKey", alarmKey);
            alarmIntent.putExtra("plannerID", plannerID);
            alarmIntent.putExtra("year", year);
            alarmIntent.putExtra("day", day);
            alarmIntent.putExtra("seq", seq);

            // alarmKey is the request code, so each key has its own PendingIntent, and
            // FLAG_UPDATE_CURRENT rewrites the extras of one that already exists for that key. The
            // two flags are separate bits, so adding them gives the same value as OR-ing them.
            pendingIntent = PendingIntent.getBroadcast(
                    context,
                    alarmKey,
                    alarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_MUTABLE
            );

            // On Android 12 and later, nothing is scheduled without exact-alarm permission. The
            // settings screen opens instead, and the message and alarmTime below are skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                //안드로이드 12 이상일 때
                if (alarmManager.canScheduleExactAlarms()) {
                    //권한이 있는지 확인하기
                    alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            calendar.getTimeInMillis(),
                            pendingIntent
                    );
                } else {
                    context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
                    return;
                }
            } else {
                //안드로이드 12 아래
                alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendar.getTimeInMillis(),
                        pendingIntent
                );
            }

            // Minutes are written with two digits, so 20:05 is written as 20:05.
            if(minusMinute == 0){
                Toast.makeText(context, context.getString(R.string.multi_alarm_set_message) + "("+minusHour+":00)", Toast.LENGTH_SHORT).show();
                plannerTime.setAlarmTime(minusHour+":00");
            }else{
                Toast.makeText(context, context.getString(R.string.multi_alarm_set_message) + "("+minusHour+":"+minusMinute+")", Toast.LENGTH_SHORT).show();
                plannerTime.setAlarmTime(minusHour+":"+(minusMinute < 10 ? "0" : "")+minusMinute);
            }
        }
    }

    /**
     * Opens the copy popup with the run's first and last seq and the plan text, using request code
     * 9 like the time-set popup.
     */
    private void callPlanCopyPopupActivity(int position){
        toPosition = getToTime(position);
        differPosition = toPosition - position;

        Intent intent;
        intent = new Intent(context, PlanCopyPopupActivityCalendar.class);
        intent.putExtra("plannerID", plannerTimeList.get(position).getPlannerID());
        intent.putExtra("year", plannerTimeList.get(position).getYear());
        intent.putExtra("day", plannerTimeList.get(position).getDay());
        intent.putExtra("fromSeq", plannerTimeList.get(position).getSeq());
        intent.putExtra("toSeq", plannerTimeList.get(toPosition).getSeq());
        intent.putExtra("planText", plannerTimeList.get(position).getPlanText());

        ((Activity)context).startActivityForResult(intent, 9);
    }

    /**
     * Type 1 uses the textGray pair for plan and remark, and any other type uses the textWhite
     * pair.
     */
    private void setTextColor(MyViewHolder holder, int type){
        if(type == 1){
            holder.plan_text.setTextColor(context.getResources().getColor(R.color.textGrayBig));
            holder.remark_text.setTextColor(context.getResources().getColor(R.color.textGraySmall));
        }else{
            holder.plan_text.setTextColor(context.getResources().getColor(R.color.textWhiteBig));
            holder.remark_text.setTextColor(context.getResources().getColor(R.color.textWhiteSmall));
        }
    }

    /**
     * Returns 1 when this slot has the same non-null plan text as the previous slot and a seq
     * exactly one higher, and 0 otherwise; position 0 always gives 0. This is the same test
     * getToTime uses to extend a run, so the slots marked here are the ones inside a run after its
     * first slot.
     */
    private int checkSameText(int position){
        boolean isSameText = false;

        if(position > 0) {
            String currentText = plannerTimeList.get(position).getPlanText();
            String afterText = plannerTimeList.get(position - 1).getPlanText();
            int currentSeq = plannerTimeList.get(position).getSeq();
            int afterSeq = plannerTimeList.get(position - 1).getSeq();

            int result = currentSeq - afterSeq;

            if (currentText != null && currentText.equals(afterText) && result == 1) {
                isSameText = true;
            }
        }
        if(isSameText){
            return 1;
        }else{
            return 0;
        }
    }

    // Returns the last position of the consecutive run that shares the plan text at position.
    private int getToTime(int position){
        // Walks forward from position while the next slot has the same text and a seq one higher,
        // writing the end into the field toPosition as well as returning it. A null text, a text
        // change or a seq gap ends the run at the current slot. Example: texts A, A, B with seqs 1
        // to 3, from position 0, give 1; a null text at position gives position itself.
        toPosition = position;
        for(int i=0;i<listCount-position-1;i++){
            String text = null;
            int seq_gap = 0;
            text = plannerTimeList.get(position).getPlanText();
            if(listCount > position+i+1){
                seq_gap = plannerTimeList.get(position+i+1).getSeq() - plannerTimeList.get(position+i).getSeq();
            }else{
                break;
            }
            if(text == null){
                break;
            }else{
                if(text.equals(plannerTimeList.get(position+i+1).getPlanText())){
                    if(seq_gap == 1) {
                        // When the matching slot is the list's last one, the run ends there;
                        // without this the loop would run out without recording that final slot.
                        if(position+i+2 == listCount){
                            toPosition = position + i + 1;
                            break;
                        }
                    }else{
                        toPosition = position + i;
                        break;
                    }
                }else{
                    toPosition = position + i;
                    break;
                }
            }
        }

        return toPosition;
    }

    /**
     * Opens the time-set popup for the run. dayMode is re-read from storage here, which also
     * updates the value later binds use.
     */
    private void callPlannerTimeSetPopupActivity(int position, String getFromTime){
        toPosition = getToTime(position);
        differPosition = toPosition - position;

        dayMode = storage.getDisplayDayMode();

        Intent intent = new Intent();
        if(dayMode == 1) {
            intent = new Intent(context, PlannerTimeSetPopupActivityForWeekCalendar.class);
        }else{
            intent = new Intent(context, PlannerTimeSetPopupActivityCalendar.class);
        }
        // The popup gets both ends of the run. repeatTime is the number of slots after the first,
        // e.g. 2 for a run at positions 2 to 4.
        intent.putExtra("position", position);
        intent.putExtra("toPosition", toPosition);
        intent.putExtra("plannerID", plannerTimeList.get(position).getPlannerID());
        intent.putExtra("year", plannerTimeList.get(position).getYear());
        intent.putExtra("day", plannerTimeList.get(position).getDay());
        intent.putExtra("seq", plannerTimeList.get(position).getSeq());
        intent.putExtra("ampm", plannerTimeList.get(position).getAmpm());
        intent.putExtra("fromTime", plannerTimeList.get(position).getFromTime());
        intent.putExtra("toTime", plannerTimeList.get(position).getToTime());

        intent.putExtra("timeText", getFromTime);
        intent.putExtra("repeatTime", differPosition);

        ((Activity)context).startActivityForResult(intent, 9);
    }

    /**
     * Sends an APPWIDGET_UPDATE broadcast to each of the four widget providers, then calls
     * notifyDataSetChanged so every row is rebound and runs are recomputed from the edited list.
     * The context has to be an Activity for these casts.
     */
    private void refreshGridViewData(){
        Intent intent_widget;
        intent_widget = new Intent(context, NewAppWidget.class);
        intent_widget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity)context).sendBroadcast(intent_widget);
        intent_widget = new Intent(context, NewAppWidget2.class);
        intent_widget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity)context).sendBroadcast(intent_widget);
        intent_widget = new Intent(context, NewAppWidget2_2.class);
        intent_widget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity)context).sendBroadcast(intent_widget);
        intent_widget = new Intent(context, NewAppWidget4.class);
        intent_widget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity)context).sendBroadcast(intent_widget);

        notifyDataSetChanged();
    }

    /**
     * Plain holder with the same view fields as MyViewHolder; nothing in it fills them.
     */
    public class ViewHolder {

        CardView cardView;
        LinearLayout linear_template;
        TextView ampm_text, time_text, plan_text, remark_text;
        ImageView btn_alarm, btn_copy, btn_plan_done, btn_keep, btn_keep_up, btn_clear;
    }
}
