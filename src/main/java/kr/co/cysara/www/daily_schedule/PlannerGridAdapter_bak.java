/*
 * Feeds a GridView of PlannerTime rows and merges each run of consecutive rows that share a plan
 * text into one cell. For each position, getView calls getToTime to find where the run starting
 * there ends, inflates a template sized to the run length, and hides rows that continue a run
 * above them. Cell buttons edit the shared plannerTimeList in place, save undo rows through
 * DataAdapter under one undo sequence per action, and write the changes back. Each then calls
 * refreshGridViewData, which rebroadcasts widget updates and redraws the grid.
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
 * The context is cast to Activity to start popups and send broadcasts, and the parent in getView
 * is cast to GridView, so both casts must hold wherever this adapter is used.
 */
public class PlannerGridAdapter_bak extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Reassigned by copyPlanToMemo and setOnAlarm each time they run; no value is kept between
     * calls.
     */
    Calendar calendar;
    AlarmManager alarmManager;
    List<PlannerTime> plannerTimeList;
    /**
     * Holds the last broadcast intent built by setOnAlarm; it is replaced on each scheduling.
     */
    PendingIntent pendingIntent;
    DataAdapter dbAdapter;
    Typeface typeface;
    /**
     * Overwritten from AppStorage on every getView call, so the initial 1 is only a placeholder
     * until the first row is drawn.
     */
    int appFontType = 1;
    /**
     * Both checkbox settings are re-read from AppStorage in getView before use; 1 means the done
     * checkbox is shown and, for the colour type, a checked row gets its own background.
     */
    int checkBoxActiveType = 1;
    int checkBoxColorType = 1;
    FirebaseEventLogging eventLogging;
    AppStorage storage;
    /**
     * Display mode from AppStorage: 1 is week mode and 2 is day mode; getView hides or shows the
     * edit buttons by it, and callPlannerTimeSetPopupActivity refreshes it.
     */
    int dayMode;
    /**
     * Pixel size of one density-independent pixel on this screen, computed once in the
     * constructor.
     */
    int dip;
    /**
     * Row count captured at construction; getToTime and the last-row check in getView use it
     * instead of the live list size.
     */
    int listCount;
    /**
     * Index of the last row in the run that begins at the position last passed to getToTime;
     * getToTime writes it as a side effect and callers recompute it before each use.
     */
    int toPosition;
    /**
     * Run length minus one for the last computed run, e.g. a run of rows 3 to 5 gives 2.
     */
    int differPosition;

    /**
     * The list is held by reference, not copied, so listener edits to its items are what the grid
     * redraws from after notifyDataSetChanged.
     */
    public PlannerGridAdapter_bak(Context context, List<PlannerTime> plannerTimeList) {
        this.context = context;
        this.plannerTimeList = plannerTimeList;
        this.listCount = plannerTimeList.size();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Converts 1 dp to pixels with the display metrics, e.g. 3 on a screen with density 3.0.
        this.dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, context.getResources().getDisplayMetrics());
        dbAdapter = new DataAdapter(context);
        eventLogging = new FirebaseEventLogging(context);
        storage = new AppStorage(context);
        // The mode is read once here and refreshed later only when a time-set popup is opened.
        dayMode = storage.getDisplayDayMode();
    }

    @Override
    public int getCount() {
        // Uses the live list size, unlike listCount, which stays at the size seen by the
        // constructor.
        if (plannerTimeList != null)
            return plannerTimeList.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int i) {
        if (plannerTimeList != null)
            return plannerTimeList.get(i);
        else
            return 0;
    }

    @Override
    public long getItemId(int i) {
        // The adapter position serves as the item id, so ids change if rows are inserted or
        // removed.
        return i;
    }
    /**
     * Builds one cell: picks a template from the run length, fills text and fonts, sets button
     * visibility and colours by mode and row data, then attaches the listeners that edit the list
     * and database.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        /** call to set the differPosition */
        toPosition = getToTime(position);
        // Example: rows 3, 4 and 5 all read "Study" with seqs 10, 11 and 12, and row 6 differs.
        // getToTime(3) returns 5, so differPosition is 2.
        differPosition = toPosition - position;

        /** check and adding the appropriate grid_template */
        if(checkSameText(position) == 1) {
            // A row that continues the run above it gets an empty template, because the first row
            // of the run draws the whole merged cell.
            convertView = inflater.inflate(R.layout.grid_template_gone, parent, false);
        } else {
            // The layout grows with run length: differPosition 0 is a single cell, 1 spans two
            // rows, and so on up to grid_template1_8.
            if(differPosition == 0) {
                convertView = inflater.inflate(R.layout.grid_template1_1, parent, false);
            } else if(differPosition == 1) {
                convertView = inflater.inflate(R.layout.grid_template1_2, parent, false);
            } else if(differPosition == 2) {
                convertView = inflater.inflate(R.layout.grid_template1_3, parent, false);
            } else if(differPosition == 3) {
                convertView = inflater.inflate(R.layout.grid_template1_4, parent, false);
            } else if(differPosition == 4) {
                convertView = inflater.inflate(R.layout.grid_template1_5, parent, false);
            } else if(differPosition == 5) {
                convertView = inflater.inflate(R.layout.grid_template1_6, parent, false);
            } else if(differPosition == 6) {
                convertView = inflater.inflate(R.layout.grid_template1_7, parent, false);
            } else if(differPosition == 7) {
                convertView = inflater.inflate(R.layout.grid_template1_8, parent, false);
            } else {
                // Runs of nine or more rows reuse the eight-row template, so the cell height stops
                // growing past eight rows.
                convertView = inflater.inflate(R.layout.grid_template1_8, parent, false);
            }
        }

        /** check if it is same text then make it gone */
        if(checkSameText(position) == 1) {
            // A hidden continuation row still goes through the binding and listener setup below,
            // using its own data.
            convertView.setVisibility(View.GONE);
        }
        /** find all the views within the grid template */
        holder.cardView = convertView.findViewById(R.id.cardview);
        // The ids ending in 1_1 must exist in every template choice above, including the gone one,
        // or the text setters below would fail on null.
        holder.linear_template = convertView.findViewById(R.id.linear_template);
        holder.ampm_text = convertView.findViewById(R.id.ampm_text1_1);
        holder.time_text = convertView.findViewById(R.id.time_text1_1);
        holder.plan_text = convertView.findViewById(R.id.plan_text1_1);
        holder.remark_text = convertView.findViewById(R.id.remark_text1_1);
        holder.btn_alarm = convertView.findViewById(R.id.btn_alarm1_1);
        holder.btn_copy = convertView.findViewById(R.id.btn_copy);
        holder.btn_plan_done = convertView.findViewById(R.id.btn_plan_done);
        holder.btn_keep = convertView.findViewById(R.id.btn_keep);
        holder.btn_keep_up = convertView.findViewById(R.id.btn_keep_up);
        holder.btn_clear = convertView.findViewById(R.id.btn_clear);

        /** Set the ampm, time and plan, remark text */
        holder.ampm_text.setText(plannerTimeList.get(position).getAmpm());
        // The start time comes from the first row of the run and the end time from its last row,
        // e.g. "9:00 ~ 10:30" for three half-hour rows starting at 9:00.
        holder.time_text.setText(plannerTimeList.get(position).getFromTime()
                + " ~ " + plannerTimeList.get(toPosition).getToTime());
        holder.plan_text.setText(plannerTimeList.get(position).getPlanText());
        holder.remark_text.setText(plannerTimeList.get(position).getRemark());

        /** visibility of alarm button */
        if(plannerTimeList.get(position).getAlarmSet() == null) {
            // The alarm icon appears only when alarmSet is non-null; its value is not checked
            // here.
            holder.btn_alarm.setVisibility(View.GONE);
        }

        /** check for the appFontType stored in the storage */
        appFontType = storage.getAppFontType();

        /** set typeface for all the text views based on appFontType */
        if(appFontType == 0) {
            // Font choice: 0 is the platform default, 1 to 4 pick a bundled font, and any other
            // value falls back to the same font as 1.
            this.typeface = Typeface.DEFAULT;
        } else if(appFontType == 1) {
            this.typeface = context.getResources().getFont(R.font.cookierunregular);
        } else if(appFontType == 2) {
            this.typeface = context.getResources().getFont(R.font.nanumbarungothic);
        } else if(appFontType == 3) {
            this.typeface = context.getResources().getFont(R.font.hangeulnuri);
        } else if(appFontType == 4) {
            this.typeface = context.getResources().getFont(R.font.heiroflightregular);
        } else {
            this.typeface = context.getResources().getFont(R.font.cookierunregular);
        }
        holder.ampm_text.setTypeface(typeface);
        holder.time_text.setTypeface(typeface);
        holder.plan_text.setTypeface(typeface);
        holder.remark_text.setTypeface(typeface);

        /** if it's day mode then setVisibility(GONE); or setVisibility(VISIBLE); */
        if(dayMode == 2) { /** if day mode */
            // In day mode the edit buttons are removed from layout, and the remark loses right
            // padding because no buttons sit beside it.
            holder.btn_copy.setVisibility(View.GONE);
            holder.btn_keep.setVisibility(View.GONE);
            holder.btn_keep_up.setVisibility(View.GONE);
            holder.btn_clear.setVisibility(View.GONE);
            holder.remark_text.setPadding(15,0,0,0);
        } else {
            holder.btn_copy.setVisibility(View.VISIBLE);
            holder.btn_keep.setVisibility(View.VISIBLE);
            holder.btn_keep_up.setVisibility(View.VISIBLE);
            holder.btn_clear.setVisibility(View.VISIBLE);
            holder.remark_text.setPadding(15,0,15,0);
        }

        /** plan text is null => gone */
        if(plannerTimeList.get(position).getPlanText() == null) {
            // An empty slot has nothing to copy or mark done, so those two buttons are removed
            // regardless of mode.
            holder.btn_copy.setVisibility(View.GONE);
            holder.btn_plan_done.setVisibility(View.GONE);
        }

        /** for keep_up keep buttons */
        if(toPosition == listCount-1) {
            // When the run ends at the last row there is no row below to extend into, so keep is
            // hidden. Day mode removes it, while other modes keep its space with INVISIBLE.
            if(dayMode == 2) {
                holder.btn_keep.setVisibility(View.GONE);
            } else {
                holder.btn_keep.setVisibility(View.INVISIBLE);
            }
        }
        if(position == 0) {
            // The first row has no row above it, so keep-up is hidden, with the same GONE or
            // INVISIBLE choice by mode.
            if(dayMode == 2) {
                holder.btn_keep_up.setVisibility(View.GONE);
            } else {
                holder.btn_keep_up.setVisibility(View.INVISIBLE);
            }
        }

        /** set color of the grid_template */
        switch (plannerTimeList.get(position).getColor()) {
            // Colour codes group in tens: 11 to 17 and 31 to 37 use drawables with gray text, 21
            // to 27 use drawables with white text, and 41 to 57 use plain colours. Any other code,
            // including the 1 written by clear, gets the default background.
            case 11:
                holder.linear_template.setBackgroundResource(R.drawable.background11_2);
                setTextColor(holder,1);
                break;
            case 12:
                holder.linear_template.setBackgroundResource(R.drawable.background12_2);
                setTextColor(holder,1);
                break;
            case 13:
                holder.linear_template.setBackgroundResource(R.drawable.background13_2);
                setTextColor(holder,1);
                break;
            case 14:
                holder.linear_template.setBackgroundResource(R.drawable.background14_2);
                setTextColor(holder,1);
                break;
            case 15:
                holder.linear_template.setBackgroundResource(R.drawable.background15_2);
                setTextColor(holder,1);
                break;
            case 16:
                holder.linear_template.setBackgroundResource(R.drawable.background16_2);
                setTextColor(holder,1);
                break;
            case 17:
                holder.linear_template.setBackgroundResource(R.drawable.background17_2);
                setTextColor(holder,1);
                break;

            // The 2x codes are the only group that switches plan and remark text to white.
            case 21:
                holder.linear_template.setBackgroundResource(R.drawable.background21_2);
                setTextColor(holder,2);
                break;
            case 22:
                holder.linear_template.setBackgroundResource(R.drawable.background22_2);
                setTextColor(holder,2);
                break;
            case 23:
                holder.linear_template.setBackgroundResource(R.drawable.background23_2);
                setTextColor(holder,2);
                break;
            case 24:
                holder.linear_template.setBackgroundResource(R.drawable.background24_2);
                setTextColor(holder,2);
                break;
            case 25:
                holder.linear_template.setBackgroundResource(R.drawable.background25_2);
                setTextColor(holder,2);
                break;
            case 26:
                holder.linear_template.setBackgroundResource(R.drawable.background26_2);
                setTextColor(holder,2);
                break;
            case 27:
                holder.linear_template.setBackgroundResource(R.drawable.background27_2);
                setTextColor(holder,2);
                break;

            case 31:
                holder.linear_template.setBackgroundResource(R.drawable.background31_2);
                setTextColor(holder,1);
                break;
            case 32:
                holder.linear_template.setBackgroundResource(R.drawable.background32_2);
                setTextColor(holder,1);
                break;
            case 33:
                holder.linear_template.setBackgroundResource(R.drawable.background33_2);
                setTextColor(holder,1);
                break;
            case 34:
                holder.linear_template.setBackgroundResource(R.drawable.background34_2);
                setTextColor(holder,1);
                break;
            case 35:
                holder.linear_template.setBackgroundResource(R.drawable.background35_2);
                setTextColor(holder,1);
                break;
            case 36:
                holder.linear_template.setBackgroundResource(R.drawable.background36_2);
                setTextColor(holder,1);
                break;
            case 37:
                holder.linear_template.setBackgroundResource(R.drawable.background37_2);
                setTextColor(holder,1);
                break;

            // From 41 on, the background is a colour resource rather than a drawable.
            case 41:
                holder.linear_template.setBackgroundResource(R.color.btn41);
                setTextColor(holder,1);
                break;
            case 42:
                holder.linear_template.setBackgroundResource(R.color.btn42);
                setTextColor(holder,1);
                break;
            case 43:
                holder.linear_template.setBackgroundResource(R.color.btn43);
                setTextColor(holder,1);
                break;
            case 44:
                holder.linear_template.setBackgroundResource(R.color.btn44);
                setTextColor(holder,1);
                break;
            case 45:
                holder.linear_template.setBackgroundResource(R.color.btn45);
                setTextColor(holder,1);
                break;
            case 46:
                holder.linear_template.setBackgroundResource(R.color.btn46);
                setTextColor(holder,1);
                break;
            case 47:
                holder.linear_template.setBackgroundResource(R.color.btn47);
                setTextColor(holder,1);
                break;

            case 51:
                holder.linear_template.setBackgroundResource(R.color.btn51);
                setTextColor(holder,1);
                break;
            case 52:
                holder.linear_template.setBackgroundResource(R.color.btn52);
                setTextColor(holder,1);
                break;
            case 53:
                holder.linear_template.setBackgroundResource(R.color.btn53);
                setTextColor(holder,1);
                break;
            case 54:
                holder.linear_template.setBackgroundResource(R.color.btn54);
                setTextColor(holder,1);
                break;
            case 55:
                holder.linear_template.setBackgroundResource(R.color.btn55);
                setTextColor(holder,1);
                break;
            case 56:
                holder.linear_template.setBackgroundResource(R.color.btn56);
                setTextColor(holder,1);
                break;
            case 57:
                holder.linear_template.setBackgroundResource(R.color.btn57);
                setTextColor(holder,1);
                break;

            // Reached by every colour code not listed, e.g. 1 after a clear or any unknown stored
            // value.
            default:
                holder.linear_template.setBackgroundResource(R.color.BackgroundDefault2);
                setTextColor(holder,1);
                break;
        }

        /** get the checkbox type */
        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();
        // Type 1 shows the done checkbox and styles the row by its done flag; any other value
        // hides the checkbox and draws all rows unstruck.
        if(checkBoxActiveType == 1) {
            /** check box for plan text done or not */
            if(plannerTimeList.get(position).getDoneFlag() != null && plannerTimeList.get(position).getDoneFlag().equals("X")) {
                holder.btn_plan_done.setImageResource(R.drawable.ic_baseline_done_check_box);
                holder.ampm_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.time_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.plan_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.remark_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if(checkBoxColorType == 1) {
                    // This runs after the colour switch, so a done row with colour type 1 loses
                    // its plan colour and shows the checked background instead.
                    holder.linear_template.setBackgroundResource(R.color.Day1PlanBackgroundChecked);
                }
            } else {
                holder.btn_plan_done.setImageResource(R.drawable.ic_baseline_done_square);
                // Setting the flags to anti-alias alone leaves no strike-through on rows whose
                // done flag is not "X", including null or "".
                holder.ampm_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.time_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.plan_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.remark_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            }
        } else {
            // INVISIBLE keeps the checkbox space, so the layout does not shift between checkbox
            // modes.
            holder.btn_plan_done.setVisibility(View.INVISIBLE);
            holder.ampm_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.time_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.plan_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.remark_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        }

        /** listener for plan text clicked */
        holder.plan_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GridView)parent).performItemClick(v, position,0);
                // performItemClick reports the tap to the grid's item listener first. The shown
                // time text, such as "9:00 ~ 10:30", is then passed to the popup as it reads on
                // screen.
                String timeText = (String)holder.time_text.getText();
                callPlannerTimeSetPopupActivity(position, timeText);
                // The refresh runs right after the popup is started, not after it returns; the
                // popup result comes back to the Activity under request code 9.
                refreshGridViewData();
            }
        });

        /** listener for time text clicked */
        holder.time_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GridView)parent).performItemClick(v, position,0);
                // Tapping the time text opens the same popup as tapping the plan text.
                String timeText = (String)holder.time_text.getText();
                callPlannerTimeSetPopupActivity(position, timeText);
                refreshGridViewData();
            }
        });

        /** listener for remark text clicked */
        holder.remark_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GridView)parent).performItemClick(v, position,0);
                // Tapping the remark opens the same popup as well, so all three text areas edit
                // the whole run.
                String timeText = (String)holder.time_text.getText();
                callPlannerTimeSetPopupActivity(position, timeText);
                refreshGridViewData();
            }
        });

        /** listener for btn_copy clicked -- open the plan copy popup */
        holder.btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GridView)parent).performItemClick(view, position,0);
                // Opens the copy popup with the run's sequence range; the refresh after it does
                // not wait for the popup.
                callPlanCopyPopupActivity(position);
                refreshGridViewData();
            }
        });

        /** listener for btn_copy long clicked -- plan copy to memo  */
        holder.btn_copy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press asks for confirmation before copying; only the Yes button writes a
                // memo, and No just shows a cancel toast.
                eventLogging.setLogging("main_copy_to_memo_clicked", "clicked", "X");
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
                builder.setTitle(context.getString(R.string.multi_copy_to_memo_title));
                builder.setMessage(context.getString(R.string.multi_copy_to_memo_message));
                builder.setPositiveButton(context.getString(R.string.multi_yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The memo copies the text shown in this cell's views, not values
                                // re-read from the list.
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
                return true;
            }
        });

        /** listener for btn_plan_done clicked */
        holder.btn_plan_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The logging call and the action counter increment run before any data changes,
                // for every done toggle.
                eventLogging.setLogging("main_plan_done_clicked", "clicked", "X");
                storage.setActionCount(storage.getActionCount()+1);
                ((GridView)parent).performItemClick(view, position,0);
                // One undo sequence is fetched before the loop, so every row of the run is
                // recorded under the same sequence and can be undone together.
                int nextUndoSeq = dbAdapter.getNextUndoSeq();
                String doneFlag;
                // The new flag is the opposite of the first row's flag: "X" becomes "", and null
                // or "" becomes "X". Every row in the run gets that one value.
                if (plannerTimeList.get(position).getDoneFlag() != null
                        && plannerTimeList.get(position).getDoneFlag().equals("X")) {
                    doneFlag = "";
                } else {
                    doneFlag = "X";
                }

                /** call to set the toPosition */
                toPosition = getToTime(position);

                dbAdapter.open();
                // Covers the whole run, e.g. rows 3 to 5, so a merged cell is marked done or
                // undone as one unit.
                for(int i = position; i <= toPosition; i++) {
                    PlannerTime beforeDataRecord = plannerTimeList.get(i);
                    /** save beforeDataRecord for undo */
                    dbAdapter.insertPlannerTimeUndoData("plan_done", nextUndoSeq, beforeDataRecord);

                    if (doneFlag.equals("X")) {
                        plannerTimeList.get(i).setDoneFlag("X");
                    } else {
                        plannerTimeList.get(i).setDoneFlag("");
                    }
                    // Each row is written back to the database inside the same open and close.
                    dbAdapter.updatePlannerTimeData(plannerTimeList.get(i));
                }
                dbAdapter.close();
                refreshGridViewData();
            }
        });

        /** listener for btn_keep clicked */
        holder.btn_keep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keep extends the run down by one row: the row after the run takes the first
                // row's colour, text, remark and done flag.
                eventLogging.setLogging("main_keep_clicked", "clicked", "X");
                storage.setActionCount(storage.getActionCount()+1);
                dbAdapter.open();
                ((GridView)parent).performItemClick(view, position,0);
                /** call to set the toPosition */
                toPosition = getToTime(position);

                // toPosition+1 is the row just below the run; the button is hidden when the run
                // ends at the last row of listCount.
                PlannerTime beforeDataRecord = plannerTimeList.get(toPosition+1);
                int nextUndoSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("keep", nextUndoSeq, beforeDataRecord);

                // With matching text and consecutive seqs, the copied row joins the run on the
                // next redraw, e.g. rows 3 to 5 become 3 to 6.
                plannerTimeList.get(toPosition+1).setColor(plannerTimeList.get(position).getColor());
                plannerTimeList.get(toPosition+1).setPlanText(plannerTimeList.get(position).getPlanText());
                plannerTimeList.get(toPosition+1).setRemark(plannerTimeList.get(position).getRemark());
                // The extended row gets no alarm; alarm fields are cleared rather than copied from
                // the run.
                plannerTimeList.get(toPosition+1).setAlarmKey(0);
                plannerTimeList.get(toPosition+1).setAlarmSet(null);
                plannerTimeList.get(toPosition+1).setAlarmType(0);
                plannerTimeList.get(toPosition+1).setAlarmTime(null);
                plannerTimeList.get(toPosition+1).setRepeat(null);
                plannerTimeList.get(toPosition+1).setDoneFlag(plannerTimeList.get(position).getDoneFlag());
                PlannerTime updatePlannerTime = plannerTimeList.get(toPosition + 1);
                dbAdapter.updatePlannerTimeData(updatePlannerTime);
                dbAdapter.close();
                refreshGridViewData();
            }
        });

        /** listener for clear button */
        holder.btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear empties only the last row of the run, shortening the merged cell by one,
                // e.g. rows 3 to 5 become 3 to 4.
                eventLogging.setLogging("main_clear_clicked", "clicked", "X");
                storage.setActionCount(storage.getActionCount()+1);
                ((GridView)parent).performItemClick(view, position,0);

                /** call to set the toPosition */
                toPosition = getToTime(position);

                // Only the cleared row is saved for undo, under a fresh undo sequence.
                PlannerTime beforeDataRecord = plannerTimeList.get(toPosition);
                int nextUndoSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("clear", nextUndoSeq, beforeDataRecord);

                // Colour 1 has no case in getView's colour switch, so the emptied row draws with
                // the default background.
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

        /** listener for clear button long click option */
        holder.btn_clear.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press on clear empties the first row of the run instead of the last one.
                eventLogging.setLogging("main_clear_long_clicked", "clicked", "X");
                storage.setActionCount(storage.getActionCount()+1);
                ((GridView)parent).performItemClick(view, position,0);

                /** call to set the toPosition */
                toPosition = getToTime(position);

                // The first row is saved for undo before anything changes; if the run is longer,
                // the next row is saved under the same undo sequence.
                PlannerTime beforeDataRecord = plannerTimeList.get(position);
                int nextUndoSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("clear_long", nextUndoSeq, beforeDataRecord);

                dbAdapter.open();
                // In a run longer than one row, row position+1 becomes the new head. It gets a new
                // alarm key from its own ids and takes the alarm settings and done flag from the
                // cleared row. Example: plannerID 3, day 2, seq 7 gives the key string "3" + "2" +
                // "007", which is 32007.
                if(toPosition != position) { /** if it's not one long line, shift the alarm details to position + 1 */
                    dbAdapter.insertPlannerTimeUndoData("clear_long", nextUndoSeq, plannerTimeList.get(position + 1));
                    /** alarm key = plannerID + day + three-digit seq */
                    plannerTimeList.get(position + 1).setAlarmKey(Integer.parseInt(Integer.toString(plannerTimeList.get(position + 1).getPlannerID()) + Integer.toString(plannerTimeList.get(position + 1).getDay()) + String.format("%03d", plannerTimeList.get(position + 1).getSeq())));
                    plannerTimeList.get(position + 1).setAlarmSet(plannerTimeList.get(position).getAlarmSet());
                    plannerTimeList.get(position + 1).setAlarmType(plannerTimeList.get(position).getAlarmType());
                    plannerTimeList.get(position + 1).setAlarmTime(plannerTimeList.get(position).getAlarmTime());
                    plannerTimeList.get(position + 1).setRepeat(plannerTimeList.get(position).getRepeat());
                    plannerTimeList.get(position + 1).setDoneFlag(plannerTimeList.get(position).getDoneFlag());
                    dbAdapter.updatePlannerTimeData(plannerTimeList.get(position + 1));
                    /** alarm set to true */
                    if (plannerTimeList.get(position + 1).getAlarmSet() != null) {
                        // The moved alarm is rescheduled only when alarmSet is exactly "X"; other
                        // non-null values only keep the icon visible.
                        if(plannerTimeList.get(position + 1).getAlarmSet().equals("X"))
                            setOnAlarm(plannerTimeList.get(position + 1));
                    }
                }
                // The first row is emptied last, after its alarm settings have been copied to the
                // row below.
                plannerTimeList.get(position).setColor(1);
                plannerTimeList.get(position).setPlanText(null);
                plannerTimeList.get(position).setRemark(null);
                plannerTimeList.get(position).setAlarmKey(0);
                plannerTimeList.get(position).setAlarmSet(null);
                plannerTimeList.get(position).setAlarmType(0);
                plannerTimeList.get(position).setAlarmTime(null);
                plannerTimeList.get(position).setRepeat(null);
                plannerTimeList.get(position).setDoneFlag(null);
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(position));
                dbAdapter.close();
                refreshGridViewData();
                return true;
            }
        });

        /** listener for keep up button */
        holder.btn_keep_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keep-up extends the run upward: the row above takes this row's colour, text,
                // remark and done flag, and the alarm moves to it.
                eventLogging.setLogging("main_keepup_clicked", "clicked", "X");
                storage.setActionCount(storage.getActionCount()+1);
                ((GridView)parent).performItemClick(view, position,0);
                // Both rows are saved for undo under one undo sequence before either is changed.
                PlannerTime beforeDataRecord = plannerTimeList.get(position-1);
                int nextUndoSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("keepup", nextUndoSeq, beforeDataRecord);
                dbAdapter.insertPlannerTimeUndoData("keepup", nextUndoSeq, plannerTimeList.get(position));

                // This row keeps its text, so the row above joins the run on redraw when their
                // seqs are consecutive.
                plannerTimeList.get(position - 1).setColor(plannerTimeList.get(position).getColor());
                plannerTimeList.get(position - 1).setPlanText(plannerTimeList.get(position).getPlanText());
                plannerTimeList.get(position - 1).setRemark(plannerTimeList.get(position).getRemark());
                plannerTimeList.get(position - 1).setDoneFlag(plannerTimeList.get(position).getDoneFlag());
                /** alarm key = plannerID + day + three-digit seq */
                plannerTimeList.get(position - 1).setAlarmKey(Integer.parseInt(Integer.toString(plannerTimeList.get(position - 1).getPlannerID()) + Integer.toString(plannerTimeList.get(position - 1).getDay()) + String.format("%03d", plannerTimeList.get(position - 1).getSeq())));
                // The alarm moves up with a key recomputed from the upper row's plannerID, day and
                // zero-padded seq, so the alarm is keyed to its new row.
                plannerTimeList.get(position - 1).setAlarmSet(plannerTimeList.get(position).getAlarmSet());
                plannerTimeList.get(position - 1).setAlarmType(plannerTimeList.get(position).getAlarmType());
                plannerTimeList.get(position - 1).setAlarmTime(plannerTimeList.get(position).getAlarmTime());
                plannerTimeList.get(position - 1).setRepeat(plannerTimeList.get(position).getRepeat());
                /** alarm set to false */
                plannerTimeList.get(position).setAlarmKey(0);
                // This row's alarm fields are cleared after they were copied, so only the upper
                // row carries the alarm.
                plannerTimeList.get(position).setAlarmSet(null);
                plannerTimeList.get(position).setAlarmType(0);
                plannerTimeList.get(position).setAlarmTime(null);
                plannerTimeList.get(position).setRepeat(null);
                // Both rows are written in one open and close, before the alarm is scheduled.
                dbAdapter.open();
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(position-1));
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(position));
                dbAdapter.close();
                /** alarm set to true */
                if (plannerTimeList.get(position - 1).getAlarmSet() != null) {
                    // Scheduling happens only for alarmSet "X" and uses the upper row's start time
                    // and alarm type.
                    if(plannerTimeList.get(position - 1).getAlarmSet().equals("X"))
                        setOnAlarm(plannerTimeList.get(position - 1));
                }
                refreshGridViewData();
            }
        });
        // The view returned here is always newly inflated, since convertView is replaced by one of
        // the templates above.
        return convertView;
    }

    /**
     *
     * copyPlanToMemo : copy plan to memo one data when the copy button is long clicked
     * @param position
     * @param holder
     *
     */
    private void copyPlanToMemo(int position, PlannerGridAdapter_bak.ViewHolder holder) {
        // The calendar is reset to now, while the memo date comes from a separate new Date
        // formatted below.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The short date-time style follows the device locale, so the stored input date text
        // differs between locales.
        String inputDate = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault()).format(new Date());
        PlannerMemo memo = new PlannerMemo();
        memo.setPlannerID(plannerTimeList.get(position).getPlannerID());
        // The memo sequence is asked for per planner, so each planner numbers its memos
        // separately.
        memo.setSeq(dbAdapter.getNextMemoSeq(memo.getPlannerID()));
        // Show type 2 and empty target and complete dates mark this memo as created from a plan
        // row.
        memo.setShowType(2);
        memo.setInputDate(""+inputDate);
        memo.setTargetDate("");
        memo.setCompleteDate("");
        // Title and detail are read from the cell's text views. A row with null plan text and
        // remark gives empty strings, because TextView returns an empty text for null.
        memo.setMemoTitle(holder.plan_text.getText().toString());
        memo.setMemoDetail(holder.remark_text.getText().toString());
        memo.setDoneFlag("");
        memo.setDelFlag("");
        dbAdapter.insertPlannerMemoData(memo);
        Toast.makeText(context, R.string.multi_copy_to_memo, Toast.LENGTH_SHORT).show();
        // After the insert, DummyActivity is started for result with request code 1; the hosting
        // Activity handles that result.
        Intent dummyIntent = new Intent(context, DummyActivity.class);
        ((Activity)context).startActivityForResult(dummyIntent, 1);
    }

    /**
     *
     * setOnAlarm : set on alarm according to the selected alarmtype
     * @param plannerTime
     *
     */
    private void setOnAlarm(PlannerTime plannerTime) {
        // Turns the row's start time and alarm type into a wall-clock time, schedules an exact
        // broadcast to AlarmReceiver keyed by alarmKey, and shows the time in a toast.
        int plannerID = plannerTime.getPlannerID();
        int day = plannerTime.getDay();
        int seq = plannerTime.getSeq();
        String fromTime;
        String[] splitTime;
        int hour = 0;
        int minutes = 0;
        int alarmHour = 0;
        int alarmMinutes = 0;
        int totalMinute = 0;
        int totalHour = 0;
        // The alarm key becomes the PendingIntent request code, so scheduling again with the same
        // key replaces the earlier alarm for that row.
        int alarmKey = plannerTime.getAlarmKey();
        int alarmType = plannerTime.getAlarmType();
        /**
         * split the time to hour and minutes
         */
        fromTime = plannerTime.getFromTime();
        // fromTime is expected as "h:mm" in 12-hour form, e.g. "1:05"; both parts must parse as
        // integers or parseInt throws.
        splitTime = fromTime.split(":", 2);
        hour = Integer.parseInt(splitTime[0]);
        minutes = Integer.parseInt(splitTime[1]);
        /**
         * check for the AM and PM
         */
        if(plannerTime.getAmpm().equals("pm") && hour != 12) {
            /**
             * In the 24 hours format, afternoon hours are 12 more than actual
             * eg: 1:00 -> 13:00
             */
            hour += 12;
        }
        /**
         * Check for the Alarm Type
         */
        switch (alarmType) {
            // Types 2 to 5 move the alarm earlier by minutes and 6 to 8 by hours; any other type
            // leaves both offsets at 0, so the alarm fires at the start time.
            case 2:
                /** 5 min earlier */
                totalMinute = 5;
                totalHour = 0;
                break;
            case 3:
                /** 10 min earlier */
                totalMinute = 10;
                totalHour = 0;
                break;
            case 4:
                /** 15 min earlier */
                totalMinute = 15;
                totalHour = 0;
                break;
            case 5:
                /** 30 min earlier */
                totalMinute = 30;
                totalHour = 0;
                break;
            case 6:
                /** 1 hour earlier */
                totalHour = 1;
                totalMinute = 0;
                break;
            case 7:
                /** 2 hours earlier */
                totalHour = 2;
                totalMinute = 0;
                break;
            case 8:
                /** 3 hours earlier */
                totalHour = 3;
                totalMinute = 0;
                break;
            default:
                break;
        }
        // Borrows an hour when the offset exceeds the minutes. Example: "1:05" pm with type 3
        // gives hour 13 and minutes 5, then 65 and 12, so the alarm is 12:55.
        if(minutes < totalMinute) { /** check for less than; for avoiding negative value */
            minutes += 60;
            hour--;
        }
        // The hour offset is applied after the borrow, e.g. "3:00" pm with type 7 gives 15 - 2 =
        // 13:00.
        alarmHour = hour - totalHour;
        alarmMinutes = minutes - totalMinute;

        // The schedule is built on today's date, with the computed hour and minute and zero
        // seconds and milliseconds.
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        /**
         * Set Calendar as per TimeInMillis
         */
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        /** set the actual found time for alarm */
        calendar.set(Calendar.HOUR_OF_DAY, alarmHour);
        calendar.set(Calendar.MINUTE, alarmMinutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A time already past today moves to the same time tomorrow, so the alarm never fires
        // immediately for an earlier slot.
        if(calendar.before(Calendar.getInstance())) {
            /** for setting alarm to  tomorrow for before current time alarm */
            calendar.add(Calendar.DATE, 1);
        }

        /**
         * Set Intent for AlarmReceiver
         */
        Intent intent = new Intent(context, AlarmReceiver.class);
        // The extras identify the row so AlarmReceiver can look it up; the key is the same one
        // used as the request code.
        intent.putExtra("alarmKey", alarmKey);
        intent.putExtra("plannerID", plannerID);
        intent.putExtra("day", day);
        intent.putExtra("seq", seq);
        // FLAG_UPDATE_CURRENT refreshes the extras on an existing intent with the same key.
        // FLAG_MUTABLE marks the intent mutable, as Android 12 requires either it or
        // FLAG_IMMUTABLE.
        pendingIntent = PendingIntent.getBroadcast(context, alarmKey, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        // From Android 12, exact alarms need user permission; without it the exact-alarm settings
        // screen opens and the method returns with no alarm set and no toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
                return;
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }

        // A zero minute is shown as ":00", e.g. "(13:00)".
        if (alarmMinutes == 0) {
            Toast.makeText(context, context.getString(R.string.multi_alarm_set_message) + "(" + alarmHour + ":00)", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, context.getString(R.string.multi_alarm_set_message) + "(" + alarmHour + ":" + alarmMinutes + ")", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     *
     * callPlanCopyPopupActivity : call PlanCopyPopupActivity activity
     * @param position
     *
     */
    private void callPlanCopyPopupActivity(int position) {
        /** call to set the toPosition */
        toPosition = getToTime(position);
        /** call to set the differPosition */
        differPosition = toPosition - position;
        // Sends the run's first and last seq so the popup can copy the whole merged cell; the
        // result returns under request code 9.
        Intent intent = new Intent(context, PlanCopyPopupActivity.class);
        intent.putExtra("plannerID", plannerTimeList.get(position).getPlannerID()); /** planner id */
        intent.putExtra("day", plannerTimeList.get(position).getDay()); /** day */
        intent.putExtra("fromSeq", plannerTimeList.get(position).getSeq()); /** from sequence */
        // toSeq comes from the run end that getToTime found just above, not from the tapped row.
        intent.putExtra("toSeq", plannerTimeList.get(toPosition).getSeq()); /** to sequence */
        intent.putExtra("planText", plannerTimeList.get(position).getPlanText()); /** long line plan text */
        ((Activity)context).startActivityForResult(intent, 9);
    }

    /**
     *
     * setTextColor : set text color according to the background
     * @param holder
     * @param textColor
     *
     */
    private void setTextColor(ViewHolder holder, int textColor) {
        // Code 1 gives gray text and any other value white; only plan and remark text change,
        // while ampm and time text keep their layout colours.
        if(textColor == 1) { /** gray text */
            holder.plan_text.setTextColor(context.getResources().getColor(R.color.textGrayBig));
            holder.remark_text.setTextColor(context.getResources().getColor(R.color.textGraySmall));
        } else { /** white text */
            holder.plan_text.setTextColor(context.getResources().getColor(R.color.textWhiteBig));
            holder.remark_text.setTextColor(context.getResources().getColor(R.color.textWhiteSmall));
        }
    }

    /**
     *
     * checkSameText : check whether the current position is same text as previous position
     * @param position
     * @return result
     *
     */
    private int checkSameText(int position) {
        // Returns 1 when this row continues the run above it, i.e. non-null text equal to the
        // previous row's text and seq exactly one higher; position 0 returns 0.
        int result = 0;
        if(position > 0) {
            String currentText = plannerTimeList.get(position).getPlanText();
            String previousText = plannerTimeList.get(position-1).getPlanText();
            int gapSequence = plannerTimeList.get(position).getSeq()
                    - plannerTimeList.get(position-1).getSeq();
            // A gap of 2 breaks the run even with equal text, e.g. seqs 10 and 12 reading "Study"
            // draw as two cells.
            if(currentText != null && currentText.equals(previousText) && gapSequence == 1) {
                result = 1;
            } else {
                result = 0;
            }
        }
        return result;
    }

    /**
     *
     * getToTime : to get the end of the same planner text
     * @param position
     * @return toPosition
     *
     */
    private int getToTime(int position) {
        // Starts at the given row and scans forward while text matches and seqs step by 1,
        // returning the last index of the run. It also writes the shared toPosition field.
        this.toPosition = position;
        // The loop never reaches past listCount-1; for the last row it runs zero times and the
        // result is the position itself.
        for(int i = 0; i < (listCount-position-1); i++) {
            String compare1 = plannerTimeList.get(position).getPlanText();
            // A guard inside the loop; with the loop bound it is true on every pass that runs.
            if(listCount > (position + i)+1) {
                int gapSequence = plannerTimeList.get(position + i + 1).getSeq()
                            - plannerTimeList.get(position + i).getSeq();
                // A row with null text is never merged, so the run is just this row.
                if(plannerTimeList.get(position).getPlanText() == null) {
                    break;
                } else if(!plannerTimeList.get(position).getPlanText().equals(plannerTimeList.get(position + i + 1).getPlanText()) || gapSequence != 1) {
                    // The first mismatch or seq gap ends the run at the previous index, e.g. rows
                    // 3 to 5 match and row 6 differs, giving 5.
                    toPosition = position + i;
                    break;
                } else {
                    /** same text up to the last item */
                    if(position + i + 2 == listCount) {
                        // When matching text reaches the final list row, the run ends there, e.g.
                        // listCount 20 with rows 17 to 19 equal gives 19 for position 17.
                        toPosition = position + i + 1;
                        break;
                    }
                }
            } else {
                break;
            }
        }
        // If no break path set it, toPosition keeps the position assigned at the start.
        return toPosition;
    }

    /**
     *
     * callPlannerTimeSetPopupActivity : activity to create the popup form
     * @param position
     * @param timeText
     *
     */
    private void callPlannerTimeSetPopupActivity(int position, String timeText) {
        // Recomputes the run because the shared fields may hold values from another row drawn
        // since this listener was created.
        toPosition = getToTime(position); /** get the last position for the selected time */
        differPosition = toPosition - position; /** finding the repeat position number */
        // Re-reading the mode here also updates the field getView uses for the cells drawn next.
        dayMode = storage.getDisplayDayMode(); /** get the dayMode
                                                    1 : week mode
                                                    2 : day mode */
        Intent intent = new Intent();
        // Only mode 1 opens the week popup; 2 and any other value open the day popup.
        if(dayMode == 1) { /** for week mode */
            intent = new Intent(context, PlannerTimeSetPopupActivityForWeek.class);
        } else { /** for day mode */
            intent = new Intent(context, PlannerTimeSetPopupActivity.class);
        }
        intent.putExtra("position", position); /** top position */
        intent.putExtra("toPosition", toPosition); /** to position */
        intent.putExtra("plannerID", plannerTimeList.get(position).getPlannerID()); /** planner id */
        intent.putExtra("day", plannerTimeList.get(position).getDay()); /** day */
        intent.putExtra("seq", plannerTimeList.get(position).getSeq()); /** sequence */
        intent.putExtra("timeText", timeText); /** selected time text */
        // repeatTime is the run length minus one, e.g. 2 for a three-row cell, and the popup gets
        // it together with both positions and the tapped row's ids.
        intent.putExtra("repeatTime", differPosition); /** repeated grid count */
        ((Activity)context).startActivityForResult(intent, 9);
    }

    /**
     *
     * refreshGridViewData : method for update view and widget
     *
     */
    private void refreshGridViewData() {
        // Sends an explicit update broadcast to each of the four widget providers, then redraws
        // the grid from the edited list.
        Intent widgetIntent1 = new Intent(context, NewAppWidget.class);
        widgetIntent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(widgetIntent1);

        Intent widgetIntent2 = new Intent(context, NewAppWidget2.class);
        widgetIntent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(widgetIntent2);

        Intent widgetIntent2_2 = new Intent(context, NewAppWidget2_2.class);
        widgetIntent2_2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(widgetIntent2_2);

        Intent widgetIntent4 = new Intent(context, NewAppWidget4.class);
        widgetIntent4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(widgetIntent4);

        // notifyDataSetChanged makes the grid call getView again, so merged cells and hidden rows
        // are recomputed from the new texts and seqs.
        this.notifyDataSetChanged();
    }

    /**
     * holds the views of one grid item
     */
    public class ViewHolder {
        /**
         * A new holder is built for each getView call and is captured by that cell's listeners.
         */
        CardView cardView;
        LinearLayout linear_template;
        TextView ampm_text;
        TextView time_text;
        TextView plan_text;
        TextView remark_text;
        ImageView btn_copy;
        ImageView btn_plan_done;
        ImageView btn_alarm;
        ImageView btn_keep;
        ImageView btn_keep_up;
        ImageView btn_clear;
    }

}
