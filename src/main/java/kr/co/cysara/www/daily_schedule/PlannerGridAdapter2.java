/*
 * Binds planner time slots to a RecyclerView and merges consecutive slots into one taller row when
 * they share the same plan text and their sequence numbers are one apart. getItemViewType and
 * onBindViewHolder call getToTime to find where each run ends. Rows that continue a run get a
 * collapsed layout, and each run's first row gets a layout sized to its length. Each bound row
 * wires handlers that open time-set or copy popups, toggle done flags, grow or shrink a run, copy
 * a plan to a memo, or move an alarm, saving old rows to an undo table before updating through
 * DataAdapter. The fields toPosition and differPosition are shared scratch values that getToTime
 * and its callers overwrite, so each caller recomputes them before reading.
 */
package kr.co.cysara.www.daily_schedule;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The Context must be an Activity, because the popups, the memo copy and the widget refresh all
 * cast it to Activity.
 */
public class PlannerGridAdapter2 extends RecyclerView.Adapter<PlannerGridAdapter2.MyViewHolder> {
    Context context;
    LayoutInflater inflater;
    List<PlannerTime> plannerTimeList;
    /**
     * Row count taken once in the constructor. getToTime and the keep-button check use this
     * snapshot, while getItemCount reads the list's live size.
     */
    int listCount;
    /**
     * Last index of the run currently being handled, written by getToTime and by its callers. It
     * is scratch state, so every reader recomputes it for its own row instead of trusting a value
     * left by another row.
     */
    int toPosition;
    /**
     * Number of pixels in one density-independent pixel on this display.
     */
    int dip;
    DataAdapter dbAdapter;
    Calendar calendar;
    FirebaseEventLogging eventLogging;
    AppStorage storage;
    /**
     * Display mode from storage. Value 2 hides the copy, keep, keep-up and clear buttons, and
     * value 1 picks the weekly time-set popup. callPlannerTimeSetPopupActivity re-reads it, so
     * later binds see the latest value.
     */
    int dayMode;
    int mainThemeType;
    /**
     * Value 1 selects the grid_template2 layouts and any other value selects the _m variants. It
     * is read only in the constructor.
     */
    int simpleThemeType;
    int appFontType = 1;
    int checkBoxActiveType = 1;
    int checkBoxColorType = 1;
    Typeface typeface;
    AlarmManager alarmManager;
    PendingIntent pendingIntent;
    /**
     * Number of extra rows in the current run beyond its first row, that is toPosition minus the
     * first row's position. A lone row gives 0.
     */
    int differPosition;

    /**
     * TYPE_GONE marks a row that continues the run above it. TYPE_DEFAULT marks a run with eight
     * or more extra rows. The values 0 to 7 are extra-row counts used directly as view types.
     */
    private static final int TYPE_GONE = -1;
    private static final int TYPE_DEFAULT = -2;

    /**
     * Reads the display mode and theme settings from AppStorage once. Font and check-box settings
     * are read again on every bind.
     */
    public PlannerGridAdapter2(Context context, List<PlannerTime> plannerTimeList) {
        this.context = context;
        this.plannerTimeList = plannerTimeList;
        this.listCount = plannerTimeList.size();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        dbAdapter = new DataAdapter(context);
        eventLogging = new FirebaseEventLogging(context);
        storage = new AppStorage(context);
        dayMode = storage.getDisplayDayMode();
        mainThemeType = storage.getMainThemeType();
        simpleThemeType = storage.getSimpleThemeType();
    }

    /**
     * These are not RecyclerView.Adapter overrides. getCount matches getItemCount, and both return
     * 0 for a null list.
     */
    public int getCount() {
        return (plannerTimeList != null) ? plannerTimeList.size() : 0;
    }

    public Object getItem(int i) {
        // With a null list this returns the boxed Integer 0 rather than a PlannerTime, so a caller
        // must check the type before casting.
        return (plannerTimeList != null) ? plannerTimeList.get(i) : 0;
    }

    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        return (plannerTimeList != null) ? plannerTimeList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row finds its run from its own position. Example: rows 3 to 5 share a plan text
        // with seqs 10, 11 and 12, and row 6 differs. Row 3 gets toPosition 5, differPosition 2
        // and view type 2, while rows 4 and 5 match the row above and get TYPE_GONE.
        toPosition = getToTime(position);
        differPosition = toPosition - position;

        // The continuation test runs first, so a row inside a run is collapsed even though
        // getToTime from that row would also report a span.
        if (checkSameText(position) == 1) {
            return TYPE_GONE;
        } else if (differPosition < 8) { // 설정가능한 칸의수
            // Counts of 0 to 7 extra rows are returned unchanged and pick one layout each.
            return differPosition;
        } else {
            return TYPE_DEFAULT;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder;
        View v;

        // View type n inflates grid_template2_(n+1), so a lone row uses _1 and a three-row run
        // uses _3. TYPE_DEFAULT falls to the default branch and reuses the layout of type 7.
        if (simpleThemeType == 1) {
            switch (viewType) {
                case TYPE_GONE:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_gone, parent, false);
                    break;
                case 0:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_1, parent, false);
                    break;
                case 1:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_2, parent, false);
                    break;
                case 2:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_3, parent, false);
                    break;
                case 3:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_4, parent, false);
                    break;
                case 4:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_5, parent, false);
                    break;
                case 5:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_6, parent, false);
                    break;
                case 6:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_7, parent, false);
                    break;
                case 7:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_8, parent, false);
                    break;
                default:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_8, parent, false);
                    break;
            }
        } else {
            // Same mapping from view type to layout, using the _m layout files.
            switch (viewType) {
                case TYPE_GONE:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_gone_m, parent, false);
                    break;
                case 0:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_1_m, parent, false);
                    break;
                case 1:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_2_m, parent, false);
                    break;
                case 2:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_3_m, parent, false);
                    break;
                case 3:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_4_m, parent, false);
                    break;
                case 4:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_5_m, parent, false);
                    break;
                case 5:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_6_m, parent, false);
                    break;
                case 6:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_7_m, parent, false);
                    break;
                case 7:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_8_m, parent, false);
                    break;
                default:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_8_m, parent, false);
                    break;

            }
        }
        myViewHolder = new MyViewHolder(v);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The holder's current adapter position is used instead of the position argument, and
        // every listener below captures it. refreshGridViewData calls notifyDataSetChanged, which
        // rebinds each row and replaces those listeners.
        int safePosition = holder.getAdapterPosition();

        // 전체 칸수 변경해야 변경됨
        toPosition = getToTime(safePosition);
        // Recomputed on every bind because the shared fields may still hold another row's run.
        differPosition = toPosition - safePosition;

        holder.ampm_text.setText(plannerTimeList.get(safePosition).getAmpm());
        // The range starts at the first row's fromTime and ends at the toTime of the run's last
        // row. Example: a run over rows 3 to 5 shows row 3's fromTime, then " ~ ", then row 5's
        // toTime.
        holder.time_text.setText(plannerTimeList.get(safePosition).getFromTime() + " ~ " + plannerTimeList.get(toPosition).getToTime());
        holder.plan_text.setText(plannerTimeList.get(safePosition).getPlanText());
        holder.remark_text.setText(plannerTimeList.get(safePosition).getRemark());

        // The alarm icon shows whenever alarmSet is non-null, whatever text it holds.
        if (plannerTimeList.get(safePosition).getAlarmSet() == null) {
            holder.btn_alarm.setVisibility(View.INVISIBLE);
        } else {
            holder.btn_alarm.setVisibility(View.VISIBLE);
        }

        // Font setting is read from storage on every bind. Codes 0 to 4 each pick a face, and any
        // other value falls back to the same face as code 1.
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

        // These two blocks run in order, and the second one decides the copy and clear buttons
        // last. In dayMode 2 a row with plan text shows copy again but keeps clear hidden. A row
        // without text hides copy, done and clear in every mode.
        if (dayMode == 2) {
            holder.btn_copy.setVisibility(View.GONE);
            holder.btn_keep.setVisibility(View.GONE);
            holder.btn_keep_up.setVisibility(View.GONE);
            holder.btn_clear.setVisibility(View.GONE);
        } else {
            holder.btn_copy.setVisibility(View.VISIBLE);
            holder.btn_keep.setVisibility(View.VISIBLE);
            holder.btn_keep_up.setVisibility(View.VISIBLE);
            holder.btn_clear.setVisibility(View.VISIBLE);
        }

        if (plannerTimeList.get(safePosition).getPlanText() == null) {
            holder.btn_copy.setVisibility(View.GONE);
            holder.btn_plan_done.setVisibility(View.GONE);
            holder.btn_clear.setVisibility(View.GONE);
        } else {
            holder.btn_copy.setVisibility(View.VISIBLE);
            holder.btn_plan_done.setVisibility(View.VISIBLE);
            if (dayMode == 2) {
                holder.btn_clear.setVisibility(View.GONE);
            } else {
                holder.btn_clear.setVisibility(View.VISIBLE);
            }
        }

        // Keep writes into the row after the run, so it is disabled when the run ends at index
        // listCount - 1, where no such row exists. Both image and enabled state are set in each
        // branch because a recycled holder may carry the other state.
        if (toPosition == listCount - 1) {
            holder.btn_keep.setImageResource(R.drawable.background_white);
            holder.btn_keep.setEnabled(false);
        } else {
            holder.btn_keep.setImageResource(R.drawable.btn_down2_selector);
            holder.btn_keep.setEnabled(true);
        }

        // Keep-up writes into the row above, so it is disabled on the first row.
        if (safePosition == 0) {
            holder.btn_keep_up.setImageResource(R.drawable.background_white);
            holder.btn_keep_up.setEnabled(false);
        } else {
            holder.btn_keep_up.setImageResource(R.drawable.btn_up2_selector);
            holder.btn_keep_up.setEnabled(true);
        }

        // Color codes come in blocks 11-17, 21-27 and 31-37, which use drawables, and 41-47 and
        // 51-57, which use color resources. Any other code, such as 1 set by clear, shows the
        // default background. Every branch applies text color type 1.
        switch (plannerTimeList.get(safePosition).getColor()) {
            case 11:
                holder.img_color.setImageResource(R.drawable.background11_2);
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

        // Check-box settings are read on every bind. Active type 1 shows the done button and marks
        // done rows. Any other type hides the button and leaves the text plain.
        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();

        if (checkBoxActiveType == 1) {
            // setPaintFlags replaces the whole flag set. The done branch therefore sets
            // strike-through alone, and the other branches set only anti-aliasing, which also
            // clears a strike-through left on a recycled holder.
            if (plannerTimeList.get(safePosition).getDoneFlag() != null && plannerTimeList.get(safePosition).getDoneFlag().equals("X")) {
                holder.btn_plan_done.setImageResource(R.drawable.ic_baseline_done_check_box_24);
                holder.ampm_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.time_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.plan_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.remark_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                // Color type 1 tints done rows. Other values keep the plain plan background.
                if (checkBoxColorType == 1) {
                    holder.linear_template.setBackgroundResource(R.color.Day2PlanBackgroundChecked);
                } else {
                    holder.linear_template.setBackgroundResource(R.color.Day2PlanBackground);
                }
            } else {
                holder.linear_template.setBackgroundResource(R.color.Day2PlanBackground);
                holder.btn_plan_done.setImageResource(R.drawable.ic_baseline_done_square_24);
                holder.ampm_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.time_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.plan_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.remark_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            }
        } else {
            // This GONE overrides the VISIBLE that the text check above set for rows with plan
            // text.
            holder.btn_plan_done.setVisibility(View.GONE);
            holder.ampm_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.time_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.plan_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.remark_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        }

        // Tapping the plan, time or remark opens the time-set popup for this run and passes the
        // shown time range. refreshGridViewData runs right after startActivityForResult returns,
        // so widgets and list refresh before the popup's result comes back.
        holder.plan_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String toTime = (String) holder.time_text.getText();
                callPlannerTimeSetPopupActivity(safePosition, toTime);
                refreshGridViewData();
            }
        });

        holder.time_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String toTime = (String) holder.time_text.getText();
                callPlannerTimeSetPopupActivity(safePosition, toTime);
                refreshGridViewData();
            }
        });

        holder.remark_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String toTime = (String) holder.time_text.getText();
                callPlannerTimeSetPopupActivity(safePosition, toTime);
                refreshGridViewData();
            }
        });

        // Copy opens the copy popup with this run's first and last seq.
        holder.btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPlanCopyPopupActivity(safePosition);
                refreshGridViewData();
            }
        });

        // A long press asks for confirmation before copying the row's shown plan and remark into a
        // memo. Returning true consumes the press, so the plain click handler does not also fire.
        holder.btn_copy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                eventLogging.setLogging("main_copy_to_memo_clicked", "clicked", "X");

                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
                builder.setTitle(context.getString(R.string.multi_copy_to_memo_title));
                builder.setMessage(context.getString(R.string.multi_copy_to_memo_message));
                builder.setPositiveButton(context.getString(R.string.multi_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        copyPlanToMemo(safePosition, holder);
                    }
                });
                builder.setNegativeButton(context.getString(R.string.multi_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context.getApplicationContext(), context.getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                    }
                });
                builder.show();
                return true;
            }
        });

        // Toggles done for the whole run, deciding the new flag from the first row alone. Unless
        // that row's flag is already "X", every row becomes "X"; otherwise every row gets the
        // empty string. Example: an undone run over rows 3 to 5 marks all three rows as "X".
        holder.btn_plan_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventLogging.setLogging("main_plan_done_clicked", "clicked", "X");

                storage.setActionCount(storage.getActionCount() + 1);

                // One undo sequence number is fetched before the loop and reused for every row, so
                // all rows saved by this action share it.
                int nextUndoSeq = dbAdapter.getNextUndoSeq();
                String doneFlag = "";
                if (plannerTimeList.get(safePosition).getDoneFlag() == null || !plannerTimeList.get(safePosition).getDoneFlag().equals("X")) {
                    doneFlag = "X";
                }

                // 전체 칸수 변경해야 변경됨
                toPosition = getToTime(safePosition);
                dbAdapter.open();
                // Each row's old state goes to the undo table before its flag changes, and then
                // the row is written back.
                for (int i = safePosition; i <= toPosition; i++) {
                    PlannerTime undoPlannerTime = plannerTimeList.get(i);
                    // Undo 전용 DB에 데이터 입력
                    dbAdapter.insertPlannerTimeUndoData("plan_done", nextUndoSeq, undoPlannerTime);
                    if (doneFlag.equals("X")) {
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

        // Extends the run one row downward by copying the first row's color, plan text, remark and
        // done flag into the row after the run. That row's alarm fields are cleared, so no alarm
        // is copied with it. It joins the run on the next bind only if its seq is exactly one
        // above the run's last seq.
        holder.btn_keep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventLogging.setLogging("main_keep_clicked", "clicked", "X");

                storage.setActionCount(storage.getActionCount() + 1);

                // 전체 칸수 변경해야 변경됨
                toPosition = getToTime(safePosition);

                // Undo 전용 DB에 데이터 입력
                PlannerTime undoPlannerTime = plannerTimeList.get(toPosition + 1);
                // Only the overwritten row's old state is saved for undo, since the run's own rows
                // are not changed.
                int nextUndoSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("keep", nextUndoSeq, undoPlannerTime);

                plannerTimeList.get(toPosition + 1).setColor(plannerTimeList.get(safePosition).getColor());
                plannerTimeList.get(toPosition + 1).setPlanText(plannerTimeList.get(safePosition).getPlanText());
                plannerTimeList.get(toPosition + 1).setRemark(plannerTimeList.get(safePosition).getRemark());
                plannerTimeList.get(toPosition + 1).setAlarmKey(0);
                plannerTimeList.get(toPosition + 1).setAlarmSet(null);
                plannerTimeList.get(toPosition + 1).setAlarmType(0);
                plannerTimeList.get(toPosition + 1).setAlarmTime(null);
                plannerTimeList.get(toPosition + 1).setRepeat(null);
                plannerTimeList.get(toPosition + 1).setDoneFlag(plannerTimeList.get(safePosition).getDoneFlag());
                PlannerTime plannerTime = plannerTimeList.get(toPosition + 1);
                dbAdapter.open();
                dbAdapter.updatePlannerTimeData(plannerTime);
                dbAdapter.close();
                refreshGridViewData();
            }
        });

        // Shrinks the run from the bottom by resetting its last row to color 1, with null text,
        // remark, alarm fields and done flag. For a one-row run this clears the row itself.
        holder.btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventLogging.setLogging("main_clear_clicked", "clicked", "X");

                storage.setActionCount(storage.getActionCount() + 1);

                // 전체 칸수 변경해야 변경됨
                toPosition = getToTime(safePosition);

                // 데이터 UNDO 전용 DB에 데이터 입력
                PlannerTime undoPlannerTime = plannerTimeList.get(toPosition);
                // The row's state is saved before it is reset, so undo can restore it.
                int nextUndoSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("clear", nextUndoSeq, undoPlannerTime);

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
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(toPosition));
                dbAdapter.close();
                refreshGridViewData();
            }
        });

        // Removes the first row of the run and hands its alarm and done state to the next row.
        // Both changed rows go to the undo table.
        holder.btn_clear.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                eventLogging.setLogging("main_clear_long_clicked", "clicked", "X");

                storage.setActionCount(storage.getActionCount() + 1);

                // 전체 칸수 변경해야 변경됨
                toPosition = getToTime(safePosition);

                // 데이터 UNDO 전용 DB에 데이터 입력
                PlannerTime undoPlannerTime = plannerTimeList.get(safePosition);
                int nextUndoSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("clear_long", nextUndoSeq, undoPlannerTime);

                dbAdapter.open();
                // For a one-row run this block is skipped and only this row is cleared. Otherwise
                // safePosition + 1 lies inside the run, so that index exists.
                if (toPosition != safePosition) {
                    dbAdapter.insertPlannerTimeUndoData("clear_long", nextUndoSeq, plannerTimeList.get(safePosition + 1));
                    // The row below becomes the new head, so the alarm moves to it under a key
                    // built by joining plannerID, day and three-digit seq as decimal text. Example:
                    // plannerID 3, day 2 and seq 15 give 32015. The joined digits must fit in an
                    // int, or parseInt throws NumberFormatException.
                    plannerTimeList.get(safePosition + 1).setAlarmKey(Integer.parseInt(Integer.toString(plannerTimeList.get(safePosition + 1).getPlannerID()) + Integer.toString(plannerTimeList.get(safePosition + 1).getDay()) + String.format("%03d", plannerTimeList.get(safePosition + 1).getSeq())));
                    plannerTimeList.get(safePosition + 1).setAlarmSet(plannerTimeList.get(safePosition).getAlarmSet());
                    plannerTimeList.get(safePosition + 1).setAlarmType(plannerTimeList.get(safePosition).getAlarmType());
                    plannerTimeList.get(safePosition + 1).setAlarmTime(plannerTimeList.get(safePosition).getAlarmTime());
                    plannerTimeList.get(safePosition + 1).setRepeat(plannerTimeList.get(safePosition).getRepeat());
                    plannerTimeList.get(safePosition + 1).setDoneFlag(plannerTimeList.get(safePosition).getDoneFlag());
                    // The alarm is rescheduled only when alarmSet is exactly "X". setOnAlarm runs
                    // before the database update, so the alarmTime it writes is saved with the
                    // row.
                    if (plannerTimeList.get(safePosition + 1).getAlarmSet() != null && plannerTimeList.get(safePosition + 1).getAlarmSet().equals("X")) {
                        setOnAlarm(plannerTimeList.get(safePosition + 1));
                    }
                    dbAdapter.updatePlannerTimeData(plannerTimeList.get(safePosition + 1));
                }

                // The first row is reset last, so the values copied from it above were read before
                // it changed.
                plannerTimeList.get(safePosition).setColor(1);
                plannerTimeList.get(safePosition).setPlanText(null);
                plannerTimeList.get(safePosition).setRemark(null);
                plannerTimeList.get(safePosition).setAlarmKey(0);
                plannerTimeList.get(safePosition).setAlarmSet(null);
                plannerTimeList.get(safePosition).setAlarmType(0);
                plannerTimeList.get(safePosition).setAlarmTime(null);
                plannerTimeList.get(safePosition).setRepeat(null);
                plannerTimeList.get(safePosition).setDoneFlag(null);
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(safePosition));
                dbAdapter.close();

                refreshGridViewData();
                return true;
            }
        });

        // Extends the run one row upward. The previous row takes this row's content and its alarm
        // under a rebuilt key, and this row's alarm is cleared, so the alarm stays on the new
        // head. Both rows' old states go to the undo table.
        holder.btn_keep_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventLogging.setLogging("main_keepup_clicked", "clicked", "X");

                storage.setActionCount(storage.getActionCount() + 1);

                // Undo 전용 DB에 데이터 입력
                PlannerTime undoPlannerTime = plannerTimeList.get(safePosition - 1);
                // The row above is overwritten, so its old state is saved. This row's old state is
                // saved too, because its alarm fields are cleared below.
                int nextUndoSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("keepup", nextUndoSeq, undoPlannerTime);
                dbAdapter.insertPlannerTimeUndoData("keepup", nextUndoSeq, plannerTimeList.get(safePosition));

                // Color, text, remark and done flag move up. The upper row keeps its own
                // plannerID, day and seq, which feed its new alarm key.
                plannerTimeList.get(safePosition - 1).setColor(plannerTimeList.get(safePosition).getColor());
                plannerTimeList.get(safePosition - 1).setPlanText(plannerTimeList.get(safePosition).getPlanText());
                plannerTimeList.get(safePosition - 1).setRemark(plannerTimeList.get(safePosition).getRemark());
                plannerTimeList.get(safePosition - 1).setDoneFlag(plannerTimeList.get(safePosition).getDoneFlag());
                plannerTimeList.get(safePosition - 1).setAlarmKey(Integer.parseInt(Integer.toString(plannerTimeList.get(safePosition - 1).getPlannerID()) + Integer.toString(plannerTimeList.get(safePosition - 1).getDay()) + String.format("%03d", plannerTimeList.get(safePosition - 1).getSeq())));
                plannerTimeList.get(safePosition - 1).setAlarmSet(plannerTimeList.get(safePosition).getAlarmSet());
                plannerTimeList.get(safePosition - 1).setAlarmType(plannerTimeList.get(safePosition).getAlarmType());
                plannerTimeList.get(safePosition - 1).setAlarmTime(plannerTimeList.get(safePosition).getAlarmTime());
                plannerTimeList.get(safePosition - 1).setRepeat(plannerTimeList.get(safePosition).getRepeat());
                // After being copied up, this row's alarm fields are cleared, so this row no
                // longer carries the alarm.
                plannerTimeList.get(safePosition).setAlarmKey(0);
                plannerTimeList.get(safePosition).setAlarmSet(null);
                plannerTimeList.get(safePosition).setAlarmType(0);
                plannerTimeList.get(safePosition).setAlarmTime(null);
                plannerTimeList.get(safePosition).setRepeat(null);
                // setOnAlarm runs before the database update, so the alarmTime it writes is stored
                // with the row above.
                if (plannerTimeList.get(safePosition - 1).getAlarmSet() != null && plannerTimeList.get(safePosition - 1).getAlarmSet().equals("X")) {
                    setOnAlarm(plannerTimeList.get(safePosition - 1));
                }
                dbAdapter.open();
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(safePosition - 1));
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(safePosition));
                dbAdapter.close();
                refreshGridViewData();
            }
        });
    }

    /**
     * Saves the row's plan and remark as a new memo under the row's plannerID, taking the next
     * memo seq from DataAdapter. The memo gets show type 2, the current date and time in the
     * device's short format as input date, and empty target, completion, done and delete fields.
     * After the insert and a toast, DummyActivity starts for result with request code 1; the list
     * is not refreshed here.
     */
    private void copyPlanToMemo(int safePosition, MyViewHolder holder) {
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
        String inputDate = dateFormat.format(new Date());

        PlannerMemo plannerMemo = new PlannerMemo();
        plannerMemo.setPlannerID(plannerTimeList.get(safePosition).getPlannerID());
        plannerMemo.setSeq(dbAdapter.getNextMemoSeq(plannerMemo.getPlannerID()));
        plannerMemo.setShowType(2);
        plannerMemo.setInputDate(inputDate + "");
        plannerMemo.setTargetDate("");
        plannerMemo.setCompleteDate("");
        // Title and detail are read from the holder's text views, so they match what the row
        // displays rather than being read from the list again.
        plannerMemo.setMemoTitle(holder.plan_text.getText().toString());
        plannerMemo.setMemoDetail(holder.remark_text.getText().toString());
        plannerMemo.setDoneFlag("");
        plannerMemo.setDelFlag("");

        dbAdapter.insertPlannerMemoData(plannerMemo);
        Toast.makeText(context, R.string.multi_copy_to_memo, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(context, DummyActivity.class);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Schedules an exact wake-up alarm at the slot's start time minus the lead time chosen by
     * alarmType. It stores the resulting time as alarmTime on the given object without saving it,
     * so callers write the row to the database afterwards. The broadcast goes to AlarmReceiver and
     * carries alarmKey, plannerID, day and seq.
     */
    private void setOnAlarm(PlannerTime plannerTime) {
        int plannerID = plannerTime.getPlannerID();
        int day = plannerTime.getDay();
        int seq = plannerTime.getSeq();

        int alarmKey = plannerTime.getAlarmKey();
        int alarmType = plannerTime.getAlarmType();
        String fromTime = plannerTime.getFromTime();
        // fromTime is read as hour and minute in 12-hour form. The split limit of 2 keeps
        // everything after the first colon in the minute part, and a non-numeric piece throws
        // NumberFormatException.
        String[] arrTime = fromTime.split(":", 2);
        int hour = Integer.parseInt(arrTime[0]);
        int min = Integer.parseInt(arrTime[1]);
        // pm adds 12 except at hour 12, so 12:30 pm stays 12:30 and 3:15 pm becomes 15:15. A null
        // ampm throws here.
        if (plannerTime.getAmpm().equals("pm")) {
            if (hour != 12) {
                hour += 12;
            }
        } else {
            // No Operations
        }

        int h2 = 0;
        int m2 = 0;

        // Lead times: types 2 to 5 are 5, 10, 15 and 30 minutes, and types 6 to 8 are 1, 2 and 3
        // hours. Any other type fires at the start time itself.
        switch (alarmType) {
            case 2:
                h2 = 0;
                m2 = 5;
                break;
            case 3:
                h2 = 0;
                m2 = 10;
                break;
            case 4:
                h2 = 0;
                m2 = 15;
                break;
            case 5:
                h2 = 0;
                m2 = 30;
                break;
            case 6:
                h2 = 1;
                m2 = 0;
                break;
            case 7:
                h2 = 2;
                m2 = 0;
                break;
            case 8:
                h2 = 3;
                m2 = 0;
                break;
            default:
                h2 = 0;
                m2 = 0;
                break;
        }

        // Borrows an hour when the minute lead is larger than the minutes. Example: 9:10 pm with
        // type 5 gives hour 21 and min 10. Borrowing gives 20 and 70, and subtracting gives 20:40.
        if (min < m2) {
            hour -= 1;
            min += 60;
        } else {
            // No Operations
        }
        hour = hour - h2;
        min = min - m2;

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Sets today's date to the computed time. Calendar is lenient by default, so an hour
        // pushed below zero rolls back into the previous day.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Calendar now = Calendar.getInstance();
        // A time earlier than now is pushed one day later.
        if (calendar.before(now)) {
            calendar.add(Calendar.DATE, 1);
        } else {
            // No Operations
        }

        Intent inIntent = new Intent(context, AlarmReceiver.class);
        inIntent.putExtra("alarmKey", alarmKey);
        inIntent.putExtra("plannerID", plannerID);
        inIntent.putExtra("day", day);
        inIntent.putExtra("seq", seq);
        // alarmKey is the request code, and FLAG_UPDATE_CURRENT makes a matching pending intent
        // take these extras. Scheduling a key that already has an alarm therefore replaces that
        // alarm's time instead of adding a second alarm.
        pendingIntent = PendingIntent.getBroadcast(context, alarmKey, inIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // canScheduleExactAlarms exists from API 31. When it returns false nothing is scheduled,
        // the settings screen opens, and neither the toast nor alarmTime is updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {  //API31 이상
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
                return;
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }

        // Minutes are written with two digits, so 8:05 is stored as "8:05".
        if (min == 0) {
            Toast.makeText(context, context.getString(R.string.multi_alarm_set_message) + "(" + hour + ":00)", Toast.LENGTH_SHORT).show();
            plannerTime.setAlarmTime(hour + ":" + "00");
        } else {
            Toast.makeText(context, context.getString(R.string.multi_alarm_set_message) + "(" + hour + ":" + min + ")", Toast.LENGTH_SHORT).show();
            plannerTime.setAlarmTime(hour + ":" + (min < 10 ? "0" : "") + min);
        }
    }

    /**
     * Opens the copy popup for this run with request code 9. It sends the first row's plannerID,
     * day, seq as fromSeq and plan text, plus the last row's seq as toSeq. Example: a run over
     * seqs 10 to 12 sends fromSeq 10 and toSeq 12.
     */
    private void callPlanCopyPopupActivity(int safePosition) {
        // 전체 칸수 변경해야 변경됨
        toPosition = getToTime(safePosition);
        differPosition = toPosition - safePosition;

        Intent intent = new Intent(context, PlanCopyPopupActivity.class);
        intent.putExtra("plannerID", plannerTimeList.get(safePosition).getPlannerID());
        intent.putExtra("day", plannerTimeList.get(safePosition).getDay());
        intent.putExtra("fromSeq", plannerTimeList.get(safePosition).getSeq());
        intent.putExtra("toSeq", plannerTimeList.get(toPosition).getSeq());
        intent.putExtra("planText", plannerTimeList.get(safePosition).getPlanText());
        ((Activity) context).startActivityForResult(intent, 9);
    }

    /**
     * Type 1 uses the Day2 plan and memo text colors, and any other type uses the white text
     * colors. Every call in this file passes 1.
     */
    private void setTextColor(MyViewHolder holder, int type) {
        if (type == 1) {
            holder.plan_text.setTextColor(context.getResources().getColor(R.color.Day2PlanTextColor));
            holder.remark_text.setTextColor(context.getResources().getColor(R.color.Day2MemoTextColor));
        } else {
            holder.plan_text.setTextColor(context.getResources().getColor(R.color.textWhiteBig));
            holder.remark_text.setTextColor(context.getResources().getColor(R.color.textWhiteSmall));
        }
    }

    /**
     * Returns 1 when this row continues the run above it, that is when its plan text is non-null,
     * equals the previous row's, and its seq is exactly one higher. Row 0 and null text give 0.
     * Example: text "Study" at seqs 4 and 5 returns 1 for the second row, but seqs 4 and 6 return
     * 0.
     */
    private int checkSameText(int position) {
        if (position > 0) {
            String a1 = plannerTimeList.get(position).getPlanText();
            String a2 = plannerTimeList.get(position - 1).getPlanText();
            int a3 = plannerTimeList.get(position).getSeq() - plannerTimeList.get(position - 1).getSeq();

            if (a1 != null && a1.equals(a2) && a3 == 1) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Walks down from fromPos while each next row has the first row's plan text and a seq one
     * above the row before it, then returns the last matching index. It stops at the first
     * mismatch, at a null first-row text (returning fromPos), or at index listCount - 1. The
     * result is also stored in the shared toPosition field. Example: rows 3 to 5 match and row 6
     * differs; steps i = 0 and 1 continue, and step i = 2 fails and returns 5.
     */
    private int getToTime(int fromPos) {
        // 시작시간으로부터 설정된 종료 시간 계산
        toPosition = fromPos;
        // The bound keeps fromPos + i + 1 below the constructor's row count. When fromPos is
        // already the last row the loop does not run, and fromPos is returned.
        for (int i = 0; i < listCount - fromPos - 1; i++) {
            String a = plannerTimeList.get(fromPos).getPlanText();
            if (listCount > fromPos + i + 1) {
                int a1 = plannerTimeList.get(fromPos + i + 1).getSeq() - plannerTimeList.get(fromPos + i).getSeq();

                if (plannerTimeList.get(fromPos).getPlanText() != null) {
                    if (plannerTimeList.get(fromPos).getPlanText().equals(plannerTimeList.get(fromPos + i + 1).getPlanText()) && a1 == 1) {
                        // A match on the final row ends the walk there, since no further row can
                        // mismatch.
                        if (fromPos + i + 1 == listCount - 1) {
                            toPosition = fromPos + i + 1;
                            break;
                        } else {
                            continue;
                        }
                    } else {
                        toPosition = fromPos + i; //같은 플랜이 아닌경우 바로 전 시간이 maxTime
                        break;
                    }
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        return toPosition;
    }

    /**
     * Starts the time-set popup with request code 9, choosing the weekly popup when the freshly
     * read dayMode is 1 and the daily popup otherwise. It passes the first row's position and the
     * run end, the first row's plannerID, day and seq, and the shown time range. repeatTime is the
     * number of extra rows, so a three-row run sends 2.
     */
    private void callPlannerTimeSetPopupActivity(int safePosition, String toTime) {
        // 전체 칸수 변경해야 변경됨
        toPosition = getToTime(safePosition);
        differPosition = toPosition - safePosition;

        dayMode = storage.getDisplayDayMode();
        Intent intent;
        // 6. 간편 입력 팝업 호출 - 주간모드 1: 주간 팝업 호출
        if (dayMode == 1) {
            intent = new Intent(context, PlannerTimeSetPopupActivityForWeek.class);
        } else {
            // 6. 간편 입력 팝업 호출 - 주간모드 1: 주간 팝업 호출, 주간모드 2: 일간 팝업 호출
            intent = new Intent(context, PlannerTimeSetPopupActivity.class);
        }
        intent.putExtra("position", safePosition);
        intent.putExtra("toPosition", toPosition);
        intent.putExtra("plannerID", plannerTimeList.get(safePosition).getPlannerID());
        intent.putExtra("day", plannerTimeList.get(safePosition).getDay());
        intent.putExtra("seq", plannerTimeList.get(safePosition).getSeq());
        intent.putExtra("timeText", toTime);
        intent.putExtra("repeatTime", differPosition);
        ((Activity) context).startActivityForResult(intent, 9);
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE directly to each of the four widget provider classes, casting
     * the context to Activity for each send. notifyDataSetChanged then rebinds every row, so view
     * types and merged spans are recomputed from the changed list.
     */
    private void refreshGridViewData() {
        Intent refreshWidget = new Intent(context, NewAppWidget.class);
        refreshWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(refreshWidget);

        Intent refreshWidget2 = new Intent(context, NewAppWidget2.class);
        refreshWidget2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(refreshWidget2);

        Intent refreshWidget2_2 = new Intent(context, NewAppWidget2_2.class);
        refreshWidget2_2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(refreshWidget2_2);

        Intent refreshWidget4 = new Intent(context, NewAppWidget4.class);
        refreshWidget4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(refreshWidget4);

        notifyDataSetChanged();
    }

    /**
     * Holds the views of one row layout, looked up once when the holder is created.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear_template;
        TextView ampm_text;
        TextView time_text;
        TextView plan_text;
        TextView remark_text;
        ImageView img_color;
        ImageView btn_alarm;
        ImageView btn_copy;
        ImageView btn_dummy1;
        ImageView btn_plan_done;
        ImageView btn_keep;
        ImageView btn_keep_up;
        ImageView btn_clear;

        /**
         * Every inflated layout, the gone variants included, must contain these ids, because
         * onBindViewHolder uses each field without a null check.
         */
        public MyViewHolder(View view) {
            super(view);
            linear_template = (LinearLayout) view.findViewById(R.id.linear_template);
            ampm_text = (TextView) view.findViewById(R.id.ampm_text1_1);
            time_text = (TextView) view.findViewById(R.id.time_text1_1);
            plan_text = (TextView) view.findViewById(R.id.plan_text1_1);
            remark_text = (TextView) view.findViewById(R.id.remark_text1_1);
            img_color = (ImageView) view.findViewById(R.id.img_color2_1);
            btn_alarm = (ImageView) view.findViewById(R.id.btn_alarm1_1);
            btn_copy = (ImageView) view.findViewById(R.id.btn_copy);
            btn_dummy1 = (ImageView) view.findViewById(R.id.btn_dummy1);
            btn_plan_done = (ImageView) view.findViewById(R.id.btn_plan_done);
            btn_keep = (ImageView) view.findViewById(R.id.btn_keep);
            btn_keep_up = (ImageView) view.findViewById(R.id.btn_keep_up);
            btn_clear = (ImageView) view.findViewById(R.id.btn_clear);
        }
    }

    /**
     * Has the same view fields as MyViewHolder, declared as a non-static inner class with no
     * constructor that fills them.
     */
    public class ViewHolder {
        LinearLayout linear_template;
        TextView ampm_text;
        TextView time_text;
        TextView plan_text;
        TextView remark_text;
        ImageView img_color;
        ImageView btn_alarm;
        ImageView btn_copy;
        ImageView btn_dummy1;
        ImageView btn_plan_done;
        ImageView btn_keep;
        ImageView btn_keep_up;
        ImageView btn_clear;
    }
}
