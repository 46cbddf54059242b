/*
 * Binds a list of PlannerTime rows to a GridView. Each run of consecutive rows that share a plan
 * text is drawn as one tall cell at the run's first row, and the other rows of the run are hidden.
 * getView sizes each cell with getToTime, which finds the run's last index, and checkSameText,
 * which flags rows that continue the row above. Buttons on a cell edit the shared plannerTimeList
 * in place: mark done, extend the run down or up, shrink it, or copy it. Each edit first writes
 * undo snapshots through DataAdapter, then saves the changed rows, then ends with
 * refreshGridViewData, which pings the home-screen widgets and redraws the grid. Theme, font, day
 * mode and checkbox settings come from AppStorage and are mostly re-read on every getView call.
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
import android.content.res.Resources;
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

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PlannerGridAdapter2_bak extends BaseAdapter {
    /**
     * These are only defaults; getView overwrites all three from AppStorage before using them.
     */
    int appFontType = 1;
    int checkBoxActiveType = 1;
    int checkBoxColorType = 1;

    Context context;
    List<PlannerTime> plannerTimeList;
    /**
     * List size taken once in the constructor. getToTime and the keep-button check use it, while
     * getCount reads the live list size.
     */
    int listCount;
    LayoutInflater inflater;
    /**
     * Index of the last row in the run being handled. getToTime writes it as a side effect, and
     * getView and the helpers reuse it, so it holds whatever the latest call left. The click
     * handlers recompute it before reading it.
     */
    int toPosition;
    /**
     * Run length minus one for the run measured last, e.g. 0 for a single row and 2 for a
     * three-row run.
     */
    int differPosition;
    int dip;
    DataAdapter dbAdapter;
    /**
     * Day display mode from AppStorage. The value 2 hides the edit buttons in getView, and
     * callPlannerTimeSetPopupActivity reloads it before choosing a popup.
     */
    int dayMode;

    FirebaseEventLogging eventLogging;
    /**
     * Shared by copyPlanToMemo and setOnAlarm; each replaces it with a fresh instance before use.
     */
    Calendar calendar;

    AlarmManager alarmManager;
    /**
     * Holds the last alarm intent built by setOnAlarm.
     */
    PendingIntent pendingIntent;

    AppStorage storage;

    Typeface typeface;
    /**
     * Re-read on every getView call: 1 picks the plain layouts and any other value picks the _m
     * layouts.
     */
    int simpleThemeType;

    /**
     * Keeps the caller's list by reference, so every edit made by the click handlers below also
     * changes the caller's list.
     */
    public PlannerGridAdapter2_bak(Context c, List<PlannerTime> plannerTimeList) {
        this.context = c;
        this.plannerTimeList = plannerTimeList;
        this.listCount = plannerTimeList.size();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resources resources = context.getResources();
        // applyDimension converts 1 dp to pixels using the display density; e.g. a density of 2.75
        // gives 2.75, which the cast truncates to 2.
        this.dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resources.getDisplayMetrics());

        this.dbAdapter = new DataAdapter(context);

        eventLogging = new FirebaseEventLogging(context);

        // Display Mode
        storage = new AppStorage(context);
        dayMode = storage.getDisplayDayMode();           // New(1), Old(2)
    }

    @Override
    public int getCount() {
        if (plannerTimeList != null) return plannerTimeList.size();
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // With no list this returns a boxed Integer 0 rather than a PlannerTime.
        if (plannerTimeList != null) return plannerTimeList.get(i);
        return 0;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order and are not tied to a row's
        // planner, day or seq.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Measure the run that starts here: for rows 3 to 5 sharing a plan text with consecutive
        // seqs, toPosition is 5 and differPosition is 2.
        toPosition = getToTime(position);
        differPosition = toPosition - position;
        // convertView is not used; every call inflates a new view, so per-row changes below, such
        // as hiding the alarm icon, always start from the layout's defaults.
        View view = null;
        // 화면에 보여주기 위한 뷰 홀더 설정
        final ViewHolder holder = new ViewHolder();
        simpleThemeType = storage.getSimpleThemeType();                                 // Simple(1) or 식탁(2)
        if (simpleThemeType == 1) {
            // A row whose text and seq continue the row above belongs to an earlier cell, so it
            // gets the placeholder layout.
            if (checkSameText(position) == 1) {
                view = inflater.inflate(R.layout.grid_template2_gone, parent, false);
            } else {
                // The layout follows how many rows the run covers: differPosition 0 to 6 maps to
                // the one- to seven-row templates, and 7 or more all use the eight-row template.
                if (differPosition == 0) {
                    view = inflater.inflate(R.layout.grid_template2_1, parent, false);
                } else if (differPosition == 1) {
                    view = inflater.inflate(R.layout.grid_template2_2, parent, false);
                } else if (differPosition == 2) {
                    view = inflater.inflate(R.layout.grid_template2_3, parent, false);
                } else if (differPosition == 3) {
                    view = inflater.inflate(R.layout.grid_template2_4, parent, false);
                } else if (differPosition == 4) {
                    view = inflater.inflate(R.layout.grid_template2_5, parent, false);
                } else if (differPosition == 5) {
                    view = inflater.inflate(R.layout.grid_template2_6, parent, false);
                } else if (differPosition == 6) {
                    view = inflater.inflate(R.layout.grid_template2_7, parent, false);
                } else if (differPosition == 7) {
                    view = inflater.inflate(R.layout.grid_template2_8, parent, false);
                } else {
                    view = inflater.inflate(R.layout.grid_template2_8, parent, false);
                }
            }
        }else{
            if (checkSameText(position) == 1) {
                view = inflater.inflate(R.layout.grid_template2_gone_m, parent, false);
            } else {
                // Same choice by run length as in the first theme, using the _m layouts.
                if (differPosition == 0) {
                    view = inflater.inflate(R.layout.grid_template2_1_m, parent, false);
                } else if (differPosition == 1) {
                    view = inflater.inflate(R.layout.grid_template2_2_m, parent, false);
                } else if (differPosition == 2) {
                    view = inflater.inflate(R.layout.grid_template2_3_m, parent, false);
                } else if (differPosition == 3) {
                    view = inflater.inflate(R.layout.grid_template2_4_m, parent, false);
                } else if (differPosition == 4) {
                    view = inflater.inflate(R.layout.grid_template2_5_m, parent, false);
                } else if (differPosition == 5) {
                    view = inflater.inflate(R.layout.grid_template2_6_m, parent, false);
                } else if (differPosition == 6) {
                    view = inflater.inflate(R.layout.grid_template2_7_m, parent, false);
                } else if (differPosition == 7) {
                    view = inflater.inflate(R.layout.grid_template2_8_m, parent, false);
                } else {
                    view = inflater.inflate(R.layout.grid_template2_8_m, parent, false);
                }
            }
        }

        // Continuation rows are hidden entirely; the cell drawn at the run's first row already
        // covers their time span.
        if(checkSameText(position) == 1){
            view.setVisibility(View.GONE);
        }

        // 텍스트 설정
        holder.linear_template = (LinearLayout) view.findViewById((R.id.linear_template));
        holder.ampm_text = (TextView) view.findViewById(R.id.ampm_text1_1);
        holder.time_text = (TextView) view.findViewById(R.id.time_text1_1);
        holder.plan_text = (TextView) view.findViewById(R.id.plan_text1_1);
        holder.remark_text = (TextView) view.findViewById(R.id.remark_text1_1);

        // 각 버튼 설정
        holder.img_color = (ImageView) view.findViewById(R.id.img_color2_1);
        holder.btn_alarm = (ImageView) view.findViewById(R.id.btn_alarm1_1);
        holder.btn_copy = (ImageView) view.findViewById(R.id.btn_copy);
        holder.btn_dummy1 = (ImageView) view.findViewById(R.id.btn_dummy1);
        holder.btn_plan_done = (ImageView) view.findViewById(R.id.btn_plan_done);
        holder.btn_keep = (ImageView) view.findViewById(R.id.btn_keep);
        holder.btn_keep_up = (ImageView) view.findViewById(R.id.btn_keep_up);
        holder.btn_clear = (ImageView) view.findViewById(R.id.btn_clear);

        // 시작시간과 종료시간만 표시한다.
        holder.ampm_text.setText((plannerTimeList.get(position).getAmpm()));
        // The span runs from this row's start to the end of the run's last row; e.g. for rows 3 to
        // 5 it shows row 3's from-time and row 5's to-time.
        holder.time_text.setText(plannerTimeList.get(position).getFromTime() + " ~ " + plannerTimeList.get(toPosition).getToTime());
        holder.plan_text.setText(plannerTimeList.get(position).getPlanText());
        holder.remark_text.setText(plannerTimeList.get(position).getRemark());

        // Alarm 아이콘은 설정된것만 보여준다.
        if (plannerTimeList.get(position).getAlarmSet() == null) {
            holder.btn_alarm.setVisibility(View.INVISIBLE);
        }
        // App Font 설정
        appFontType = storage.getAppFontType();                    // AppFont 0, 1, 2, 3, 4
        // Font codes outside 0 to 4 fall back to the same font as code 1.
        if (appFontType == 0) {
            typeface = Typeface.DEFAULT;
        } else if (appFontType == 1) {
            typeface = context.getResources().getFont(R.font.cookierunregular);         //  Cookie Run Regular
        } else if (appFontType == 2) {
            typeface = context.getResources().getFont(R.font.nanumbarungothic);         //  나눔바른고딕
        } else if (appFontType == 3) {
            typeface = context.getResources().getFont(R.font.hangeulnuri);              //  한글누리체
        } else if (appFontType == 4) {
            typeface = context.getResources().getFont(R.font.heiroflightregular);       //  헤이리체
        } else {
            typeface = context.getResources().getFont(R.font.cookierunregular);
        }

        holder.ampm_text.setTypeface(typeface);
        holder.time_text.setTypeface(typeface);
        holder.plan_text.setTypeface(typeface);
        holder.remark_text.setTypeface(typeface);

        // Day Mode 가 2(Old) 일 경우는 버튼들을 표시하지 않는다.
        if(dayMode == 2){
            holder.btn_copy.setVisibility(View.GONE);
            holder.btn_keep.setVisibility(View.GONE);
            holder.btn_keep_up.setVisibility(View.GONE);
            holder.btn_clear.setVisibility(View.GONE);
        }else{
            holder.btn_copy.setVisibility(View.VISIBLE);
            holder.btn_keep.setVisibility(View.VISIBLE);
            holder.btn_keep_up.setVisibility(View.VISIBLE);
            holder.btn_clear.setVisibility(View.VISIBLE);
        }

        // 내용이 없는 경우 관련버튼이 화면에 표시되지 않도록 한다.
        if (plannerTimeList.get(position).getPlanText() == null) { // Image 버튼들을 보여주지 않음
            holder.btn_copy.setVisibility(View.GONE);
            holder.btn_plan_done.setVisibility(View.GONE);
            // Only the second theme also hides the clear button for an empty row; the first theme
            // keeps it.
            if (simpleThemeType == 2){
                holder.btn_clear.setVisibility(View.GONE);
            }
        }

        // Keep 버튼은 마지막줄에서 보이지 않게 한다.
        if (toPosition == (listCount - 1)) {
            // Keep writes into index toPosition + 1, which does not exist after the last row. The
            // icon is blanked rather than hidden so the layout keeps its space, and disabling it
            // stops taps from reaching the handler.
            holder.btn_keep.setImageResource(R.drawable.background_white);
            holder.btn_keep.setEnabled(false);
        }

        // Keep up 버튼은 맨위줄에서는 보이지 않게 한다.
        if (position == 0) {
            // Keep up reads index position - 1, which does not exist for the first row, so the
            // button is blanked and disabled the same way as keep.
            holder.btn_keep_up.setImageResource(R.drawable.background_white);
            holder.btn_keep_up.setEnabled(false);
        }

        // 컬러들 이미지 설정
        switch (plannerTimeList.get(position).getColor()) {
            // Coral
            case 11:
                // Every branch passes text color type 1, so the color codes differ only in the
                // background image. Codes 11 to 37 use drawables and 41 to 57 use plain color
                // resources.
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
            // Orange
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
            // Yellow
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
            // Green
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
            // Blue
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
            // Default white
            default:
                // Any other code, including the 1 written by the clear buttons, gets the default
                // background.
                holder.img_color.setImageResource(R.color.BackgroundDefault2);
                setTextColor(holder, 1);
                break;
        }

        // 완료 아이콘 표시, 완료된 항목은 글씨에 취소선을 긋는다.
        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();
        // Checkbox type 1 shows the done toggle, and a row counts as done when its flag equals X.
        // Any other type hides the toggle and drops strike-through.
        if (checkBoxActiveType == 1) {
            if (plannerTimeList.get(position).getDoneFlag() != null && plannerTimeList.get(position).getDoneFlag().equals("X")) {
                holder.btn_plan_done.setImageResource(R.drawable.ic_baseline_done_check_box_24);
                // setPaintFlags replaces the whole flag set, so done rows carry strike-through
                // alone and the other branches carry anti-aliasing alone.
                holder.ampm_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.time_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.plan_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.remark_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // Color type 1 also tints the whole cell for done rows; other values leave the
                // layout's background.
                if (checkBoxColorType == 1) {
                    holder.linear_template.setBackgroundResource(R.color.Day2PlanBackgroundChecked);
                }
            } else {
                holder.btn_plan_done.setImageResource(R.drawable.ic_baseline_done_square_24);
                holder.ampm_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.time_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.plan_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.remark_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            }
        } else {
            holder.btn_plan_done.setVisibility(View.GONE);
            holder.ampm_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.time_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.plan_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.remark_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        }


        // The three text views share one handler body: notify the grid's item click listener for
        // this position, then open the time-set popup for this run using the displayed span.
        holder.plan_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GridView grid = (GridView) parent;
                grid.performItemClick(view, position, 0);
                // Reads the span already shown, of the form from-time ~ to-time, rather than
                // recomputing it.
                String timeText = (String) holder.time_text.getText();
                // startActivityForResult returns at once, so the refresh that follows runs before
                // the popup closes. Changes made in the popup come back to the hosting activity
                // under request code 9.
                callPlannerTimeSetPopupActivity(position, timeText);
                // DB Update Refresh GridView
                refreshGridViewData();
            }
        });

        holder.time_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GridView grid = (GridView) parent;
                grid.performItemClick(view, position, 0);
                String timeText = (String) holder.time_text.getText();
                callPlannerTimeSetPopupActivity(position, timeText);
                // DB Update Refresh GridView
                refreshGridViewData();
            }
        });

        holder.remark_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GridView grid = (GridView) parent;
                grid.performItemClick(view, position, 0);
                String timeText = (String) holder.time_text.getText();
                callPlannerTimeSetPopupActivity(position, timeText);
                // DB Update Refresh GridView
                refreshGridViewData();
            }
        });

        // Opens the copy popup for the whole run, from this row's seq to the run's last seq.
        holder.btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GridView grid = (GridView) parent;
                grid.performItemClick(view, position, 0);
                // PlanCopyPopup 을 화면에 표시하기 위한 메서드 호출
                callPlanCopyPopupActivity(position);
                // DB Update Refresh GridView
                refreshGridViewData();
            }
        });

        // A long press asks for confirmation. Yes copies the cell's displayed plan and remark into
        // a new memo; no copies nothing and only shows a cancel toast. Returning true consumes the
        // press, so the short-click copy popup does not also open.
        holder.btn_copy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Firebase Event Logging
                eventLogging.setLogging("main_copy_to_memo_clicked", "clicked", "X");

                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
                builder.setTitle(context.getString(R.string.multi_copy_to_memo_title));
                builder.setMessage(context.getString(R.string.multi_copy_to_memo_message));
                builder.setPositiveButton(context.getString(R.string.multi_yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                copyPlanToMemo(position, holder);
                            }
                        });
                builder.setNegativeButton(context.getString(R.string.multi_no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Toast.makeText(context.getApplicationContext(), context.getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                            }
                        });
                builder.show();
                return true;
            }
        });

        holder.btn_plan_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Firebase Event Logging
                eventLogging.setLogging("main_plan_done_clicked","clicked","X");
                // Counts user edits in AppStorage; the keep, keep-up and both clear handlers bump
                // the same counter.
                storage.setActionCount(storage.getActionCount() + 1);
                GridView grid = (GridView) parent;
                grid.performItemClick(view, position, 0);
                // Every snapshot written by this tap shares one undo sequence number, grouping the
                // run's rows under a single step.
                int nextUndoSeq = dbAdapter.getNextUndoSeq();
                String doneFlag = "";
                // The new state is the opposite of the first row's flag: X becomes empty, and
                // anything else, including null, becomes X.
                if (plannerTimeList.get(position).getDoneFlag() != null && plannerTimeList.get(position).getDoneFlag().equals("X")) {
                    doneFlag = "";
                } else {
                    doneFlag = "X";
                }
                // Recomputed because getView for other rows may have overwritten the toPosition
                // field since this listener was created.
                toPosition = getToTime(position);

                dbAdapter.open();
                // Each row of the run is snapshotted before it changes and is then saved; e.g. a
                // run of rows 3 to 5 writes three undo rows and three updates inside one
                // open/close.
                for (int i = position ; i <= toPosition ; i++ ) {
                    PlannerTime plannerTime = plannerTimeList.get(i);
                    dbAdapter.insertPlannerTimeUndoData("plan_done", nextUndoSeq, plannerTime);
                    if (doneFlag.equals("X")) {
                        plannerTimeList.get(i).setDoneFlag("X");
                    } else {
                        plannerTimeList.get(i).setDoneFlag("");
                    }
                    dbAdapter.updatePlannerTimeData(plannerTimeList.get(i));
                }
                dbAdapter.close();
                // DB Update Refresh GridView
                refreshGridViewData();
            }
        });

        // Extends the run down by one row. The row after the run takes this run's color, text,
        // remark and done flag, and its alarm is cleared. With rows 3 to 5 as the run, row 6 is
        // overwritten, and if its seq follows row 5's, the next redraw merges it into a four-row
        // cell.
        holder.btn_keep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Firebase Event Logging
                eventLogging.setLogging("main_keep_clicked","clicked","X");
                storage.setActionCount(storage.getActionCount() + 1);
                GridView grid = (GridView) parent;
                grid.performItemClick(view, position, 0);
                toPosition = getToTime(position);
                PlannerTime tp = plannerTimeList.get(toPosition + 1);
                int nextUndoSeq = dbAdapter.getNextUndoSeq();
                // The target row is snapshotted for undo before any of its fields change.
                dbAdapter.insertPlannerTimeUndoData("keep", nextUndoSeq, tp);
                plannerTimeList.get(toPosition + 1).setColor(plannerTimeList.get(position).getColor());
                plannerTimeList.get(toPosition + 1).setPlanText(plannerTimeList.get(position).getPlanText());
                plannerTimeList.get(toPosition + 1).setRemark(plannerTimeList.get(position).getRemark());
                // Alarm Set
                plannerTimeList.get(toPosition + 1).setAlarmKey(0);
                // Any alarm the target row had is dropped and none is copied, so the run's alarm
                // stays on its first row.
                plannerTimeList.get(toPosition + 1).setAlarmSet(null);
                plannerTimeList.get(toPosition + 1).setAlarmType(0);
                plannerTimeList.get(toPosition + 1).setAlarmTime(null);
                plannerTimeList.get(toPosition + 1).setRepeat(null);
                // Done Flag
                plannerTimeList.get(toPosition + 1).setDoneFlag(plannerTimeList.get(position).getDoneFlag());

                PlannerTime tpdb = plannerTimeList.get(toPosition + 1);

                dbAdapter.open();
                dbAdapter.updatePlannerTimeData(tpdb);
                dbAdapter.close();
                // DB Update Refresh GridView
                refreshGridViewData();
            }
        });

        // Shrinks the run from the bottom: only the run's last row is snapshotted and blanked, so
        // rows 3 to 5 become a two-row run 3 to 4, and a one-row run is emptied. Color 1 falls
        // into the default background branch in getView.
        holder.btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Firebase Event Logging
                eventLogging.setLogging("main_clear_clicked","clicked","X");
                storage.setActionCount(storage.getActionCount() + 1);
                GridView grid = (GridView) parent;
                grid.performItemClick(view, position, 0);
                toPosition = getToTime(position);
                PlannerTime tp = plannerTimeList.get(toPosition);
                int nextUndoSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("clear", nextUndoSeq, tp);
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
                // DB Update Refresh GridView
                refreshGridViewData();
            }
        });

        // Removes the run's first row instead. If the run has more rows, the next row inherits the
        // first row's alarm settings and done flag and becomes the new first row; then the first
        // row is blanked. With rows 3 to 5, the cell becomes rows 4 to 5.
        holder.btn_clear.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Firebase Event Logging
                eventLogging.setLogging("main_clear_long_clicked","clicked","X");
                storage.setActionCount(storage.getActionCount() + 1);
                GridView grid = (GridView) parent;
                grid.performItemClick(view, position, 0);
                toPosition = getToTime(position);
                // The first row is snapshotted before any change; the second row is snapshotted
                // under the same undo number inside the branch.
                PlannerTime tp = plannerTimeList.get(position);
                int nextUndoSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("clear_long", nextUndoSeq, tp);
                dbAdapter.open();
                // Only a run of two or more rows has a next row to take over; a single row is
                // simply cleared.
                if (toPosition != position) {
                    // The alarm key is the decimal concatenation of plannerID, day and three-digit
                    // seq: plannerID 3, day 2 and seq 15 give 32015. parseInt throws
                    // NumberFormatException once the digits exceed Integer.MAX_VALUE.
                    dbAdapter.insertPlannerTimeUndoData("clear_long", nextUndoSeq, plannerTimeList.get(position + 1));
                    plannerTimeList.get(position + 1).setAlarmKey(Integer.parseInt(Integer.toString(plannerTimeList.get(position + 1).getPlannerID()) + Integer.toString(plannerTimeList.get(position + 1).getDay()) + String.format("%03d", plannerTimeList.get(position + 1).getSeq())));
                    plannerTimeList.get(position + 1).setAlarmSet(plannerTimeList.get(position).getAlarmSet());
                    plannerTimeList.get(position + 1).setAlarmType(plannerTimeList.get(position).getAlarmType());
                    plannerTimeList.get(position + 1).setAlarmTime(plannerTimeList.get(position).getAlarmTime());
                    plannerTimeList.get(position + 1).setRepeat(plannerTimeList.get(position).getRepeat());
                    plannerTimeList.get(position + 1).setDoneFlag(plannerTimeList.get(position).getDoneFlag());
                    // When the inherited alarm flag is X, the alarm is rescheduled from the new
                    // first row's own start time. setOnAlarm also rewrites the row's stored alarm
                    // time, so it must run before the update below.
                    if (plannerTimeList.get(position + 1).getAlarmSet() != null && plannerTimeList.get(position + 1).getAlarmSet().equals("X")) {
                        setOnAlarm(plannerTimeList.get(position + 1));
                    }
                    dbAdapter.updatePlannerTimeData(plannerTimeList.get(position + 1));
                }
                // The removed first row is blanked in the same way clear blanks a run's last row.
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
                // DB Update Refresh GridView
                refreshGridViewData();
                return true;
            }
        });

        // Extends the run up by one row. The row above takes this row's color, text, remark, done
        // flag and alarm, and this row loses its alarm but keeps its text. With rows 3 to 5 as the
        // run, row 2 joins and becomes the head, so the cell becomes rows 2 to 5 when the seqs are
        // consecutive.
        holder.btn_keep_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Firebase Event Logging
                eventLogging.setLogging("main_keepup_clicked","clicked","X");
                storage.setActionCount(storage.getActionCount() + 1);
                GridView grid = (GridView) parent;
                grid.performItemClick(view, position, 0);
                PlannerTime tp = plannerTimeList.get(position - 1);
                int nextUndoSeq = dbAdapter.getNextUndoSeq();
                // Both rows are snapshotted under one undo number before either changes.
                dbAdapter.insertPlannerTimeUndoData("keepup", nextUndoSeq, tp);
                dbAdapter.insertPlannerTimeUndoData("keepup", nextUndoSeq, plannerTimeList.get(position));
                plannerTimeList.get(position - 1).setColor(plannerTimeList.get(position).getColor());
                plannerTimeList.get(position - 1).setPlanText(plannerTimeList.get(position).getPlanText());
                plannerTimeList.get(position - 1).setRemark(plannerTimeList.get(position).getRemark());
                plannerTimeList.get(position - 1).setDoneFlag(plannerTimeList.get(position).getDoneFlag());
                // The alarm key is rebuilt from the upper row's own planner id, day and seq, as in
                // the long-press clear handler.
                plannerTimeList.get(position - 1).setAlarmKey(Integer.parseInt(Integer.toString(plannerTimeList.get(position - 1).getPlannerID())+Integer.toString(plannerTimeList.get(position - 1).getDay())+String.format("%03d", plannerTimeList.get(position -1).getSeq())));
                plannerTimeList.get(position - 1).setAlarmSet(plannerTimeList.get(position).getAlarmSet());
                plannerTimeList.get(position - 1).setAlarmType(plannerTimeList.get(position).getAlarmType());
                plannerTimeList.get(position - 1).setAlarmTime(plannerTimeList.get(position).getAlarmTime());
                plannerTimeList.get(position - 1).setRepeat(plannerTimeList.get(position).getRepeat());
                // The old head keeps its text so the run stays joined, but its alarm fields are
                // reset so only the new head carries the alarm.
                plannerTimeList.get(position).setAlarmKey(0);
                plannerTimeList.get(position).setAlarmSet(null);
                plannerTimeList.get(position).setAlarmType(0);
                plannerTimeList.get(position).setAlarmTime(null);
                plannerTimeList.get(position).setRepeat(null);

                // Reschedules only when the moved alarm is on. This runs before the save so the
                // recomputed alarm time is stored too.
                if (plannerTimeList.get(position - 1).getAlarmSet() != null && plannerTimeList.get(position - 1).getAlarmSet().equals("X")) {
                    setOnAlarm(plannerTimeList.get(position - 1));
                }

                dbAdapter.open();
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(position - 1));
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(position));
                dbAdapter.close();
                // DB Update Refresh GridView
                refreshGridViewData();
            }
        });

        return view;
    }   // view end

    /**
     * Builds a memo from the texts shown in the cell rather than from the list, so for a run it
     * uses the first row's plan and remark. The memo goes under the row's planner with the next
     * memo seq from DataAdapter, empty target, complete, done and delete fields, and the current
     * date and time as its input date. It then opens DummyActivity with request code 1.
     */
    private void copyPlanToMemo(int position, ViewHolder holder){
        // Get Calendar Day
        // Get Now String date
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis( System.currentTimeMillis() );
        // SHORT date and SHORT time in the device locale, so the stored text varies with the
        // locale.
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
        String nowDateTime = df.format(new Date());

        PlannerMemo plannerMemo = new PlannerMemo();

        plannerMemo.setPlannerID(plannerTimeList.get(position).getPlannerID());
        plannerMemo.setSeq(dbAdapter.getNextMemoSeq(plannerMemo.getPlannerID()));
        plannerMemo.setShowType(2);                                                       // show type 2가 Planner에 표시
        plannerMemo.setInputDate(nowDateTime+"");
        plannerMemo.setTargetDate("");
        plannerMemo.setCompleteDate("");
        plannerMemo.setMemoTitle(holder.plan_text.getText().toString());
        plannerMemo.setMemoDetail(holder.remark_text.getText().toString());
        plannerMemo.setDoneFlag("");
        plannerMemo.setDelFlag("");
        dbAdapter.insertPlannerMemoData(plannerMemo);

        // To Memo Toast.makeText message
        Toast.makeText(context, R.string.multi_copy_to_memo, Toast.LENGTH_SHORT).show();

        // Goto Memo View
        Intent intent = new Intent(context, DummyActivity.class);
        ((Activity)context).startActivityForResult(intent, 1);
    }   // end copyPlanToMemo()

    /**
     * Plain field bag filled once per getView call. It is never stored on the view as a tag; each
     * listener reads views through the instance captured when its cell was built.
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

    /**
     * Schedules an exact alarm before the row's start time and records the computed time on the
     * row. The h:mm start time plus the am/pm flag becomes a 24-hour time. alarmType sets the
     * lead: 2 to 5 give 5, 10, 15 and 30 minutes, 6 to 8 give one, two and three hours, and other
     * types give none.
     */
    private void setOnAlarm(PlannerTime tpDb) {
        int alarmKey = tpDb.getAlarmKey();
        int alarmType = tpDb.getAlarmType();
        String alarmTime = tpDb.getFromTime();
        String[] alarmTimeSet = alarmTime.split(":", 2);
        int alarmHour = Integer.parseInt(alarmTimeSet[0]);
        int alarmMinute = Integer.parseInt(alarmTimeSet[1]);
        int addHour = 0;
        int addMinute = 0;

        // Only pm adds 12, and 12 pm stays 12; e.g. 3:40 pm becomes 15:40.
        if (tpDb.getAmpm().equals("pm")) {
            if (alarmHour != 12) {
                alarmHour = alarmHour + 12;
            }
        }

        switch (alarmType) {
            case 2:
                addMinute = 5;
                break;
            case 3:
                addMinute = 10;
                break;
            case 4:
                addMinute = 15;
                break;
            case 5:
                addMinute = 30;
                break;
            case 6:
                addHour = 1;
                break;
            case 8:
                addHour = 3;
                break;
            case 7:  // 2 hour
                addHour = 2;
                break;
            default:
                break;
        }

        // Borrows an hour when the minutes would go negative: 1:05 pm with type 3 gives hour 13
        // and minute 5, which borrows to 12:65 and then yields 12:55.
        if (alarmMinute < addMinute) {
            alarmHour--;
            alarmMinute = alarmMinute + 60;
        }
        alarmHour = alarmHour - addHour;
        alarmMinute = alarmMinute - addMinute;
        // Wraps below midnight: 1:00 am with type 8 gives 1 - 3 = -2, which is stored as 22.
        if (alarmHour < 0) {
            alarmHour = alarmHour + 24;
        }

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, alarmHour);
        calendar.set(Calendar.MINUTE, alarmMinute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A time that has already passed today moves to the same time tomorrow.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1);
        }

        // Receiver 설정
        Intent intent = new Intent(context, AlarmReceiver.class);
        // The alarm key, planner id, day and seq travel with the broadcast so the receiver can
        // identify the row.
        intent.putExtra("alarmKey", tpDb.getAlarmKey());
        intent.putExtra("plannerID", tpDb.getPlannerID());
        intent.putExtra("day", tpDb.getDay());
        intent.putExtra("seq", tpDb.getSeq());

        // The alarm key is the request code, so each key has its own pending intent, and
        // FLAG_UPDATE_CURRENT replaces the extras when the same key is scheduled again.
        pendingIntent = PendingIntent.getBroadcast(context, alarmKey, intent,
                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // From Android 12 on, exact alarms need the user's permission. Without it, the system
        // settings screen opens and the method returns before scheduling, leaving the row's alarm
        // time unchanged and showing no toast.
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

        // Records the alarm time as an unpadded hour and a two-digit minute, e.g. 9:05 or 22:00,
        // and shows the same text in the toast.
        if (alarmMinute == 0) {
            Toast.makeText(context, context.getString(R.string.multi_alarm_set_message) + "(" + alarmHour + ":00" + ")",
                    Toast.LENGTH_SHORT).show();
            tpDb.setAlarmTime(alarmHour + ":00");
        } else {
            Toast.makeText(context, context.getString(R.string.multi_alarm_set_message) + "(" + alarmHour + ":" + (alarmMinute < 10 ? "0" : "") + alarmMinute + ")",
                    Toast.LENGTH_SHORT).show();
            tpDb.setAlarmTime(alarmHour + ":" + (alarmMinute < 10 ? "0" : "") + alarmMinute);
        }
    }   // end setOnAlarm()

    /**
     * Recomputes the run for this row and passes its planner id, day, first and last seq and plan
     * text to the copy popup; the result returns to the hosting activity under request code 9.
     */
    private void callPlanCopyPopupActivity(int position) {
        toPosition = getToTime(position);
        differPosition = toPosition - position;

        // 화면 가운데 Popup 을 표시
        Intent intent = new Intent(context, PlanCopyPopupActivity.class);
        intent.putExtra("plannerID", plannerTimeList.get(position).getPlannerID());
        intent.putExtra("day", plannerTimeList.get(position).getDay());
        intent.putExtra("fromSeq", plannerTimeList.get(position).getSeq());
        intent.putExtra("toSeq", plannerTimeList.get(toPosition).getSeq());
        intent.putExtra("planText", plannerTimeList.get(position).getPlanText());
        ((Activity)context).startActivityForResult(intent,9);
    }   // end callPlanCopyPopupActivity()


    /**
     * Type 1 applies the plan and memo text colors, and any other type applies the white text
     * colors; getView passes 1 in every color branch.
     */
    private void setTextColor(ViewHolder holder, int type) {
        if (type == 1) {
            holder.plan_text.setTextColor(context.getResources().getColor(R.color.Day2PlanTextColor));
            holder.remark_text.setTextColor(context.getResources().getColor(R.color.Day2MemoTextColor));
        } else {
            holder.plan_text.setTextColor(context.getResources().getColor(R.color.textWhiteBig));
            holder.remark_text.setTextColor(context.getResources().getColor(R.color.textWhiteSmall));
        }
    }   // end setTextColor()

    // 동일한 text 인지 체크 현재 보여줄 대상의 이전 Data 와 비교
    private int checkSameText(int position){
        // Returns 1 when this row continues the one above: same non-null plan text and a seq
        // exactly one higher. E.g. rows with seqs 14 and 15 both reading Study give 1 for the
        // second row; a gap to seq 17, a null text, or the first row give 0.
        if (position > 0) {
            String srcString = plannerTimeList.get(position).getPlanText();
            String dstString = plannerTimeList.get(position - 1).getPlanText();
            int srcSeq = plannerTimeList.get(position).getSeq();
            int dstSeq = plannerTimeList.get(position - 1).getSeq();
            int diffSeq = srcSeq - dstSeq;
            return ((srcString != null) && (srcString.equals(dstString)) && (diffSeq == 1)) ? 1 : 0;
        }
        return 0;
    }   // end checksameText()

    // 같은 내용이 연속된 마지막 위치를 구한다.
    private int getToTime(int position) {
        // Walks forward while the next row matches this row's text and has a seq one above its
        // predecessor, and returns the last such index. It also stores the result in the
        // toPosition field; a null text stops at the row itself.
        toPosition = position;
        // Trace with 8 rows, where rows 3 to 5 read Study, row 6 reads Lunch and seqs are
        // consecutive. At i=0 and i=1 the rows match and the loop continues; at i=2 it meets Lunch
        // and sets toPosition to 3 + 2 = 5. For the last row the loop never runs and the row
        // itself is returned.
        for (int i = 0; i < listCount - position - 1; i++) {
            // Empty Date Check
            String nowPlan = plannerTimeList.get(position).getPlanText();
            String nextPlan = "";
            if (listCount <= (position + 1 + i)) { break;}
            else { nextPlan = plannerTimeList.get(position + 1 + i).getPlanText();}
            // 연속된 데이터가 맞는지 확인한다.
            int diff = plannerTimeList.get(position + 1 + i).getSeq() - plannerTimeList.get(position + i).getSeq();
            if (nowPlan == null) {
                break;
            } else if ((nowPlan.equals(nextPlan)) && (diff == 1) && (position+2+i <= listCount)) {
                // 마지막 End Time이 3:00 보다 큰 3:10 인지를 체크 for End time Check
                if(position + 2 + i == listCount){
                    toPosition = position + 1 + i;
                    break;
                }
            } else {
                // The first text mismatch or seq gap ends the run at the row before it.
                toPosition = position + i;
                break;
            }
        }
        return toPosition;
    }   // end getToTime()

    /**
     * Sends the run's first and last index, its length minus one as repeatTime, the row's ids and
     * the displayed span to the time-set popup. Day mode 1 picks the week variant; any other value
     * picks the other popup.
     */
    private void callPlannerTimeSetPopupActivity(int position, String timeText) {
        toPosition = getToTime(position);
        differPosition = toPosition - position;
        Intent intent;
        // Reloads the mode so this field, which getView also reads, follows the current setting.
        dayMode = storage.getDisplayDayMode();

        if (dayMode == 1) {
            intent = new Intent(context, PlannerTimeSetPopupActivityForWeek.class);
        } else {
            intent = new Intent(context, PlannerTimeSetPopupActivity.class);
        }

        // 화면 가운데 Popup 을 표시
        intent.putExtra("position",position);
        intent.putExtra("toPosition",toPosition);
        intent.putExtra("plannerID", plannerTimeList.get(position).getPlannerID());
        intent.putExtra("day", plannerTimeList.get(position).getDay());
        intent.putExtra("seq", plannerTimeList.get(position).getSeq());
        intent.putExtra("timeText", timeText);
        intent.putExtra("repeatTime",differPosition);
        ((Activity) context).startActivityForResult(intent, 9);
    }   // end callPlannerTimeSetPopupActivity()

    /**
     * Asks each of the four widget providers to update, then notifies the grid so it calls getView
     * again over the already edited list. The list edits and database writes must happen before
     * this call for the redraw to show them.
     */
    private void refreshGridViewData() {
        Intent intent = new Intent(context, NewAppWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(intent);

        intent = new Intent(context, NewAppWidget2.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(intent);

        intent = new Intent(context, NewAppWidget2_2.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(intent);

        intent = new Intent(context, NewAppWidget4.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(intent);

        // The redraw reads plannerTimeList directly, so no reload happens here; the handlers have
        // already changed the list in place.
        notifyDataSetChanged();
    }
}
