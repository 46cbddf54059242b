/*
 * Feeds a GridView of timed planner rows for one calendar day and handles every edit a row offers.
 * getToTime groups consecutive rows into a run when their plan text matches and their seq rises by
 * one. getView draws the first row of each run as one cell sized by the run's length, and hides
 * the rows that follow it, which checkSameText detects. Listeners on each cell mark a run done,
 * extend it down or up, trim it from either end, copy it to a memo or open popup screens. Those
 * that change rows first record undo data under a fresh undo sequence, then write through
 * DataAdapterCalendar and call refreshGridViewData to update widgets and redraw. plannerTimeList
 * is mutated in place, and toPosition and differPosition are shared scratch fields that getToTime
 * and the handlers overwrite, so each handler recomputes them before use.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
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

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Each getView call inflates a new row view and a new ViewHolder instead of reusing convertView.
 * So every hide, disable or strike-through applied to one row starts from the layout's defaults
 * and never has to be undone for the next row.
 */
public class PlannerGridAdapter2Calendar_bak extends BaseAdapter {
    /**
     * These three are only defaults; getView overwrites appFontType and both check box settings
     * from AppStorage on every call.
     */
    int appFontType = 1;
    int checkBoxActiveType = 1;
    int checkBoxColorType = 1;
    /**
     * alarmManager, pendingIntent and calendar are scratch fields reassigned by setOnAlarm and
     * copyPlanToMemo each time they run; no other method reads them.
     */
    AlarmManager alarmManager;
    PendingIntent pendingIntent;
    Calendar calendar;
    FirebaseEventLogging eventLogging;
    Context context;
    /**
     * Rows in display order. getToTime and checkSameText compare neighbouring indices, so a run is
     * recognised only where adjacent rows share text and their seq differs by exactly one.
     */
    List<PlannerTimeCalendar> plannerTimeList;
    LayoutInflater inflater;
    DataAdapterCalendar dbAdapter;
    /**
     * Pixels for one dp, truncated to int; for example a density of 2.0 gives 2 and a density of
     * 1.5 gives 1.
     */
    int dip;
    Typeface typeface;
    /**
     * Display mode from AppStorage. It is read once in the constructor for the button visibility
     * in getView, and read again in callPlannerTimeSetPopupActivity, where 1 selects the week
     * popup.
     */
    int dayMode;
    /**
     * Re-read on every getView. 1 selects the grid_template2_* layouts and any other value the *_m
     * variants; 2 also hides the clear button on rows without plan text.
     */
    int simpleThemeType;
    /**
     * List size captured in the constructor. getToTime, the last-row check and the clear-long
     * bound check use it, while getCount reads the live size, so the two agree only while the list
     * keeps its length.
     */
    int listCount;
    /**
     * Index of the last row of the run being handled. getToTime writes it as a side effect as well
     * as returning it, and getView, the listeners and both popup launchers overwrite it.
     */
    int toPosition;
    /**
     * toPosition minus the run's first index, that is the run length minus one; it picks the cell
     * template and is sent to the time-set popup as repeatTime.
     */
    int differPosition;
    AppStorage storage;

    //itemlayout의 각 부분을 저장해 놓을 inner 클래스-ViewHolder
    public class ViewHolder {
        /**
         * Holds the lookups for one freshly inflated row; the holder is captured by that row's
         * listeners rather than stored as a view tag.
         */
        TextView time_text;
        TextView ampm_text;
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
         * Row container whose background switches to the checked colour when a done row uses check
         * box colour type 1.
         */
        LinearLayout linear_template;
    }


    /**
     * Calls size() on plannertime_list, so the list must be non-null here even though getCount and
     * getItem accept a null list.
     */
    public PlannerGridAdapter2Calendar_bak(Context context, List<PlannerTimeCalendar> plannertime_list) {
        this.context = context;
        this.plannerTimeList = plannertime_list;
        this.listCount = plannertime_list.size();
        inflater = ( LayoutInflater )context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //dp단위를 픽셀단위로 바꾸기
        dip=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,1, context.getResources().getDisplayMetrics());

        // One DataAdapterCalendar serves every handler; the handlers open it around their writes
        // and close it afterwards.
        dbAdapter = new DataAdapterCalendar(context);
        eventLogging = new FirebaseEventLogging(context);

        storage = new AppStorage(context);
        dayMode = storage.getDisplayDayMode();

    }

    // adapter에 들어있는 전체 데이터 개수 리턴
    @Override
    public int getCount() {
        // Reads the live list size, unlike listCount.
        return this.plannerTimeList != null ? this.plannerTimeList.size() : 0;
    }

    // position번째 인덱스에 해당하는 데이터 아이템 리턴
    @Override
    public Object getItem(int position) {
        // Returns an Integer 0 instead of a row when the list is null.
        return this.plannerTimeList != null ? plannerTimeList.get(position) : 0;
    }

    // position번째 인덱스에 해당하는 아이템 id(key) 리턴
    @Override
    public long getItemId(int position) {
        // Ids are simply positions. The listeners pass 0 as the id to performItemClick.
        return position;
    }

    //화면 표시
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Builds one row in several steps: it finds the run that starts here and chooses a layout
        // by the run's length. It then binds text, font, colours and button states, and wires
        // listeners that capture position and holder. Example: rows 2–4 share text "Study" with
        // seq 10, 11 and 12. For position 2, getToTime gives 4, differPosition is 2 and the layout
        // is grid_template2_3; positions 3 and 4 get the hidden template.
        final ViewHolder holder;

        // toPosition is read again when building the time text below, and nothing between here and
        // there changes it.
        toPosition = getToTime(position);
        differPosition = toPosition - position;

        holder = new ViewHolder();
        simpleThemeType = storage.getSimpleThemeType();
        // Theme type 1 uses the plain templates; every other value takes the *_m branch below.
        if(simpleThemeType == 1) {
            //템플릿 설정
            if (checkSameText(position) == 1) {
                // A row that continues the run above gets a placeholder layout and is also set
                // GONE below, so only the run's first row is seen.
                convertView = inflater.inflate(R.layout.grid_template2_gone, parent,false);
            } else {
                if (differPosition == 0) {
                    // differPosition 0 is a single-row run; each step up picks the template one
                    // row taller.
                    convertView = inflater.inflate(R.layout.grid_template2_1, parent,false);
                } else if (differPosition == 1) {
                    convertView = inflater.inflate(R.layout.grid_template2_2, parent,false);
                } else if (differPosition == 2) {
                    convertView = inflater.inflate(R.layout.grid_template2_3, parent,false);
                } else if (differPosition == 3) {
                    convertView = inflater.inflate(R.layout.grid_template2_4, parent,false);
                } else if (differPosition == 4) {
                    convertView = inflater.inflate(R.layout.grid_template2_5, parent,false);
                } else if (differPosition == 5) {
                    convertView = inflater.inflate(R.layout.grid_template2_6, parent,false);
                } else if (differPosition == 6) {
                    convertView = inflater.inflate(R.layout.grid_template2_7, parent,false);
                } else if (differPosition == 7) {
                    convertView = inflater.inflate(R.layout.grid_template2_8, parent,false);
                } else {
                    // A run of nine or more rows (differPosition 8 or more) reuses the eight-row
                    // template, so the cell stops growing past eight rows.
                    convertView = inflater.inflate(R.layout.grid_template2_8, parent,false);
                }
            }
        } else {
            //템플릿 설정
            if (checkSameText(position) == 1) {
                // Same choice as above, using the *_m layouts of the other theme type.
                convertView = inflater.inflate(R.layout.grid_template2_gone_m, parent, false);
            } else {
                if (differPosition == 0) {
                    convertView = inflater.inflate(R.layout.grid_template2_1_m, parent, false);
                } else if (differPosition == 1) {
                    convertView = inflater.inflate(R.layout.grid_template2_2_m, parent, false);
                } else if (differPosition == 2) {
                    convertView = inflater.inflate(R.layout.grid_template2_3_m, parent, false);
                } else if (differPosition == 3) {
                    convertView = inflater.inflate(R.layout.grid_template2_4_m, parent, false);
                } else if (differPosition == 4) {
                    convertView = inflater.inflate(R.layout.grid_template2_5_m, parent, false);
                } else if (differPosition == 5) {
                    convertView = inflater.inflate(R.layout.grid_template2_6_m, parent, false);
                } else if (differPosition == 6) {
                    convertView = inflater.inflate(R.layout.grid_template2_7_m, parent, false);
                } else if (differPosition == 7) {
                    convertView = inflater.inflate(R.layout.grid_template2_8_m, parent, false);
                } else {
                    convertView = inflater.inflate(R.layout.grid_template2_8_m, parent, false);
                }
            }
        }
        // The hidden row is still bound and wired below; since it is GONE, its listeners never
        // receive taps.
        if (checkSameText(position) == 1) {
            convertView.setVisibility(View.GONE);
        }

        //각 컴포넌트들에 저장시킨다.
        holder.linear_template = convertView.findViewById(R.id.linear_template);
        // Every template is expected to contain these ids, because the following lines call
        // methods on the results without null checks.
        holder.ampm_text = convertView.findViewById(R.id.ampm_text1_1);
        holder.time_text = convertView.findViewById(R.id.time_text1_1);
        holder.plan_text = convertView.findViewById(R.id.plan_text1_1);
        holder.remark_text = convertView.findViewById(R.id.remark_text1_1);
        holder.img_color = convertView.findViewById(R.id.img_color2_1);
        holder.btn_alarm = convertView.findViewById(R.id.btn_alarm1_1);
        holder.btn_copy = convertView.findViewById(R.id.btn_copy);
        holder.btn_dummy1 = convertView.findViewById(R.id.btn_dummy1);
        holder.btn_plan_done = convertView.findViewById(R.id.btn_plan_done);
        holder.btn_keep = convertView.findViewById(R.id.btn_keep);
        holder.btn_keep_up = convertView.findViewById(R.id.btn_keep_up);
        holder.btn_clear = convertView.findViewById(R.id.btn_clear);

        //시간 표시
        holder.ampm_text.setText(plannerTimeList.get(position).getAmpm());
        //시작 시간 ~ 같은 계획이 이어지는 마지막 칸의 종료 시간
        holder.time_text.setText(plannerTimeList.get(position).getFromTime() + " ~ " + plannerTimeList.get(toPosition).getToTime());

        //Plan text
        holder.plan_text.setText(plannerTimeList.get(position).getPlanText());

        //Memo text
        holder.remark_text.setText(plannerTimeList.get(position).getRemark());

        //알람 설정을 하지 않았을 때는 알람 버튼은 Invisible처리
        if(plannerTimeList.get(position).getAlarmSet() == null) {
            // No else branch is needed, because the freshly inflated button starts with the
            // visibility set in its layout.
            holder.btn_alarm.setVisibility(View.INVISIBLE);
        }

        // Planner text Font
        appFontType = storage.getAppFontType();
        // 0 is the platform default typeface and 1 to 4 are bundled fonts; any other value falls
        // back to the same font as 1.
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

        // set Font
        holder.ampm_text.setTypeface(typeface);
        // All four text views share the chosen typeface.
        holder.time_text.setTypeface(typeface);
        holder.plan_text.setTypeface(typeface);
        holder.remark_text.setTypeface(typeface);

        //화면에 따라 화살표 없앰
        // 2일 때는 화살표 숨김, 나머지는 표시
        if(dayMode == 2) {
            // Day mode 2 hides the arrow, copy and clear buttons completely; every other mode
            // shows them.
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

        //plan text가 없으면 복사 버튼과 완료 버튼 안 보이게 하기
        if(plannerTimeList.get(position).getPlanText() == null) {
            // A row without plan text has nothing to copy or complete. These lines run after the
            // day-mode block, so they override its VISIBLE setting.
            holder.btn_copy.setVisibility(View.GONE);
            holder.btn_plan_done.setVisibility(View.GONE);
            // With simple theme type 2, an empty row also loses its clear button.
            if(simpleThemeType == 2) {
                holder.btn_clear.setVisibility(View.GONE);
            }
        }

        //마지막 칸인 경우 아래 화살표 버튼 비활성화하기
        if(toPosition == listCount-1) {
            // When the run already ends at the last row, there is no row toPosition+1 for btn_keep
            // to fill, so the button is blanked and disabled.
            holder.btn_keep.setImageResource(R.drawable.background_white);
            holder.btn_keep.setEnabled(false);
        }

        //첫 칸인 경우 위로 화살표 버튼 비활성화하기
        if(position == 0) {
            // Row 0 has no row above for btn_keep_up to copy into, so that button is blanked and
            // disabled.
            holder.btn_keep_up.setImageResource(R.drawable.background_white);
            holder.btn_keep_up.setEnabled(false);
        }

        //Background Color
        switch (plannerTimeList.get(position).getColor()) {
            // Codes 11–17, 21–27 and 31–37 map to drawables, and 41–47 and 51–57 map to colour
            // resources. Every other code shows BackgroundDefault2, including 1, which the clear
            // handlers write. Each branch passes text colour type 1.
            case 11 : holder.img_color.setImageResource(R.drawable.background11_2); setTextColor(holder, 1); break;
            case 12 : holder.img_color.setImageResource(R.drawable.background12_2); setTextColor(holder, 1); break;
            case 13 : holder.img_color.setImageResource(R.drawable.background13_2); setTextColor(holder, 1); break;
            case 14 : holder.img_color.setImageResource(R.drawable.background14_2); setTextColor(holder, 1); break;
            case 15 : holder.img_color.setImageResource(R.drawable.background15_2); setTextColor(holder, 1); break;
            case 16 : holder.img_color.setImageResource(R.drawable.background16_2); setTextColor(holder, 1); break;
            case 17 : holder.img_color.setImageResource(R.drawable.background17_2); setTextColor(holder, 1); break;
            case 21 : holder.img_color.setImageResource(R.drawable.background21_2); setTextColor(holder, 1); break;
            case 22 : holder.img_color.setImageResource(R.drawable.background22_2); setTextColor(holder, 1); break;
            case 23 : holder.img_color.setImageResource(R.drawable.background23_2); setTextColor(holder, 1); break;
            case 24 : holder.img_color.setImageResource(R.drawable.background24_2); setTextColor(holder, 1); break;
            case 25 : holder.img_color.setImageResource(R.drawable.background25_2); setTextColor(holder, 1); break;
            case 26 : holder.img_color.setImageResource(R.drawable.background26_2); setTextColor(holder, 1); break;
            case 27 : holder.img_color.setImageResource(R.drawable.background27_2); setTextColor(holder, 1); break;
            case 31 : holder.img_color.setImageResource(R.drawable.background31_2); setTextColor(holder, 1); break;
            case 32 : holder.img_color.setImageResource(R.drawable.background32_2); setTextColor(holder, 1); break;
            case 33 : holder.img_color.setImageResource(R.drawable.background33_2); setTextColor(holder, 1); break;
            case 34 : holder.img_color.setImageResource(R.drawable.background34_2); setTextColor(holder, 1); break;
            case 35 : holder.img_color.setImageResource(R.drawable.background35_2); setTextColor(holder, 1); break;
            case 36 : holder.img_color.setImageResource(R.drawable.background36_2); setTextColor(holder, 1); break;
            case 37 : holder.img_color.setImageResource(R.drawable.background37_2); setTextColor(holder, 1); break;
            case 41 : holder.img_color.setImageResource(R.color.btn41); setTextColor(holder, 1); break;
            case 42 : holder.img_color.setImageResource(R.color.btn42); setTextColor(holder, 1); break;
            case 43 : holder.img_color.setImageResource(R.color.btn43); setTextColor(holder, 1); break;
            case 44 : holder.img_color.setImageResource(R.color.btn44); setTextColor(holder, 1); break;
            case 45 : holder.img_color.setImageResource(R.color.btn45); setTextColor(holder, 1); break;
            case 46 : holder.img_color.setImageResource(R.color.btn46); setTextColor(holder, 1); break;
            case 47 : holder.img_color.setImageResource(R.color.btn47); setTextColor(holder, 1); break;
            case 51 : holder.img_color.setImageResource(R.color.btn51); setTextColor(holder, 1); break;
            case 52 : holder.img_color.setImageResource(R.color.btn52); setTextColor(holder, 1); break;
            case 53 : holder.img_color.setImageResource(R.color.btn53); setTextColor(holder, 1); break;
            case 54 : holder.img_color.setImageResource(R.color.btn54); setTextColor(holder, 1); break;
            case 55 : holder.img_color.setImageResource(R.color.btn55); setTextColor(holder, 1); break;
            case 56 : holder.img_color.setImageResource(R.color.btn56); setTextColor(holder, 1); break;
            case 57 : holder.img_color.setImageResource(R.color.btn57); setTextColor(holder, 1); break;
            // The default branch also covers colour 0 or any unlisted code read from the database.
            default : holder.img_color.setImageResource(R.color.BackgroundDefault2); setTextColor(holder, 1); break;
        }

        // Check box Active / Nonactive Type
        checkBoxActiveType = storage.getCheckBoxActiveType();
        // checkBoxActiveType 1 shows the done button and strikes through a row whose done flag is
        // "X"; any other value hides the button and never strikes through.
        checkBoxColorType = storage.getCheckBoxColorType();
        if(checkBoxActiveType == 1) {
            //Plan complete button
            if (plannerTimeList.get(position).getDoneFlag() != null) {
                // Only the exact flag "X" counts as done; "" or any other string shows the empty
                // square, as the null branch below does.
                if (plannerTimeList.get(position).getDoneFlag().equals("X")) {
                    // Image
                    holder.btn_plan_done.setImageResource(R.drawable.ic_baseline_done_check_box_24);

                    //텍스트 줄긋기
                    holder.ampm_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // setPaintFlags replaces the whole flag set. A struck-through row therefore
                    // runs without anti-aliasing, and the other branches restore ANTI_ALIAS_FLAG
                    // alone to remove the strike.
                    holder.time_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.plan_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.remark_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    // Check box Color
                    if (checkBoxColorType == 1) {
                        //템플릿 배경화면 변경
                        holder.linear_template.setBackgroundResource(R.color.Day2PlanBackgroundChecked);
                    }
                } else {
                    // Image
                    holder.btn_plan_done.setImageResource(R.drawable.ic_baseline_done_square_24);

                    //텍스트 줄긋기 해제
                    holder.ampm_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                    // Resets the flags to anti-aliasing only, which removes any strike.
                    holder.time_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                    holder.plan_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                    holder.remark_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                }

            } else {
                // Image
                holder.btn_plan_done.setImageResource(R.drawable.ic_baseline_done_square_24);

                //텍스트 줄긋기 해제
                holder.ampm_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.time_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.plan_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.remark_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            }
        } else {
            // Hides the done button, so a row cannot be marked done from the grid in this mode.
            holder.btn_plan_done.setVisibility(View.GONE);

            //텍스트 줄긋기 해제
            holder.ampm_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.time_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.plan_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.remark_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        }

        //plan text를 클릭하면 setting 화면으로 이동
        holder.plan_text.setOnClickListener(new View.OnClickListener() {
            // All three text views open the same time-set popup for the run. performItemClick
            // first fires the GridView's item click listener for this position, and the cast
            // requires the parent to be a GridView.
            @Override
            public void onClick(View v) {
                ((GridView)parent).performItemClick(v, position, 0);

                String timeText;
                // Passes the text shown on the row, "from ~ to", which spans the whole run rather
                // than this row alone.
                timeText = (String) holder.time_text.getText();
                callPlannerTimeSetPopupActivity(position, timeText);
                // The popup is started for a result, so this redraw runs at once and does not wait
                // for the popup's edits.
                refreshGridViewData();
            }
        });

        //time text를 클릭하면 setting 화면으로 이동
        holder.time_text.setOnClickListener(new View.OnClickListener() {
            // Same behaviour as a tap on the plan text.
            @Override
            public void onClick(View v) {
                ((GridView)parent).performItemClick(v, position, 0);

                String timeText;
                timeText = (String) holder.time_text.getText();
                callPlannerTimeSetPopupActivity(position, timeText);
                refreshGridViewData();
            }
        });

        //remark text를 클릭하면 setting 화면으로 이동
        holder.remark_text.setOnClickListener(new View.OnClickListener() {
            // Same behaviour as a tap on the plan text.
            @Override
            public void onClick(View v) {
                ((GridView)parent).performItemClick(v, position, 0);

                String timeText;
                timeText = (String) holder.time_text.getText();
                callPlannerTimeSetPopupActivity(position, timeText);
                refreshGridViewData();
            }
        });

        //plan copy button clicked
        holder.btn_copy.setOnClickListener(new View.OnClickListener() {
            // Opens the copy popup for the whole run, from its first seq to its last.
            @Override
            public void onClick(View v) {
                ((GridView)parent).performItemClick(v, position, 0);

                //call planCopyActivity
                callPlanCopyPopupActivity(position);
                // Redraws immediately; any copy made by the popup is not waited for.
                refreshGridViewData();
            }
        });

        //plan copy to memo button long clicked
        holder.btn_copy.setOnLongClickListener(new View.OnLongClickListener() {
            // A long press asks for confirmation before copying the row's shown plan and memo text
            // into a new memo.
            @Override
            public boolean onLongClick(View v) {
                //logging
                eventLogging.setLogging("main_copy_to_memo_clicked_calendar", "clicked","X");

                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
                builder.setTitle(context.getString(R.string.multi_copy_to_memo_title));
                builder.setMessage(context.getString(R.string.multi_copy_to_memo_message));
                builder.setPositiveButton(context.getString(R.string.multi_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads from holder, the views of the long-pressed row, rather than from
                        // the list.
                        copyPlanToMemo(position, holder);
                    }
                });
                builder.setNegativeButton(context.getString(R.string.multi_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining only shows a toast; nothing is written.
                        Toast.makeText(context.getApplicationContext(),context.getString(R.string.multi_canceled),Toast.LENGTH_SHORT).show();
                        return;
                    }
                });
                builder.show();

                // Returning true consumes the long press, so the copy button's click listener does
                // not also open the copy popup.
                return true;
            }
        });

        //Plan done button clicked
        holder.btn_plan_done.setOnClickListener(new View.OnClickListener() {
            // Scratch reference to the row being snapshotted and updated in the loop.
            PlannerTimeCalendar pt;

            @Override
            public void onClick(View v) {
                //logging
                eventLogging.setLogging("main_plan_done_clicked_calendar", "clicked","X");

                //액션 횟수 증가
                storage.setActionCount(storage.getActionCount()+1);

                ((GridView)parent).performItemClick(v, position, 0);

                //데이터 업데이트
                int undoSeq = dbAdapter.getNextUndoSeq();
                // The new flag is the opposite of the first row's state and is written to every
                // row of the run. For a run at rows 3–5 whose row 3 is "X", all three become "",
                // even if row 4 already was.
                String doneFlag = "";

                if (plannerTimeList.get(position).getDoneFlag() != null) {
                    if (plannerTimeList.get(position).getDoneFlag().equals("X")) {
                        doneFlag = "";
                    } else {
                        doneFlag = "X";
                    }
                } else {
                    doneFlag = "X";
                }

                // Recomputed at click time, because later getView calls may have left another
                // row's value in the field.
                toPosition = getToTime(position);
                dbAdapter.open();

                // Walks from the run's first row through its last, inclusive.
                for (int i = position; i <= toPosition; i++) {
                    pt = plannerTimeList.get(i);
                    // The undo copy is taken before setDoneFlag, because pt is the object about to
                    // change; one undoSeq groups every row of the run.
                    dbAdapter.insertPlannerTimeUndoData("plan_done", undoSeq, pt);

                    if(doneFlag.equals("X")) {
                        plannerTimeList.get(i).setDoneFlag(doneFlag);
                    } else {
                        plannerTimeList.get(i).setDoneFlag("");
                    }

                    // Each row is written separately, so a run of three rows makes three updates.
                    dbAdapter.updatePlannerTimeData(plannerTimeList.get(i));
                }

                dbAdapter.close();

                // Redraw so the strike-through and check box change for the whole cell.
                refreshGridViewData();
            }
        });

        //아래 화살표 클릭하면 한 칸 아래로 늘리기(색상, 완료 표시는 새로 넣은 위치에서도 유지)
        holder.btn_keep.setOnClickListener(new View.OnClickListener() {
            // Scratch reference to the row below the run, which gets filled.
            PlannerTimeCalendar pt;

            @Override
            public void onClick(View v) {
                //logging
                eventLogging.setLogging("main_keep_clicked_calendar", "clicked","X");

                //액션 횟수 증가
                storage.setActionCount(storage.getActionCount()+1);

                ((GridView)parent).performItemClick(v, position, 0);
                // Recomputed at click time; the run's current end decides which row is filled.
                toPosition = getToTime(position);

                //한 칸 밑에 있는 데이터 내리고, 내 데이터 보이기
                pt = plannerTimeList.get(toPosition+1);

                // Snapshots the target row before it is overwritten, since pt and the list entry
                // are the same object.
                int undoSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("keep", undoSeq, pt);

                //지금 내 position의 데이터를 갖고오기(색은 유지)
                plannerTimeList.get(toPosition+1).setColor(plannerTimeList.get(position).getColor());

                //지금 내 position의 데이터를 갖고오기(plan text도 유지)
                plannerTimeList.get(toPosition+1).setPlanText(plannerTimeList.get(position).getPlanText());

                //지금 내 position의 데이터를 갖고오기(memo도 유지)
                plannerTimeList.get(toPosition+1).setRemark(plannerTimeList.get(position).getRemark());

                //알람 설정이랑 다 없애기
                plannerTimeList.get(toPosition+1).setAlarmKey(0);
                // The filled row's alarm fields are reset, so extending a run never copies an
                // alarm into the new row.
                plannerTimeList.get(toPosition+1).setAlarmSet(null);
                plannerTimeList.get(toPosition+1).setAlarmType(0);
                plannerTimeList.get(toPosition+1).setAlarmTime(null);
                plannerTimeList.get(toPosition+1).setRepeat(null);

                //Plan done 유지
                plannerTimeList.get(toPosition+1).setDoneFlag(plannerTimeList.get(position).getDoneFlag());
                // Example: a run at rows 2–3 with seq 10–11. Tapping on row 2 fills row 4, and if
                // its seq is 12, the next render's getToTime(2) returns 4 and the cell grows by
                // one row.
                pt = plannerTimeList.get(toPosition+1);

                // Only the filled row is written; the run's existing rows are unchanged.
                dbAdapter.open();
                dbAdapter.updatePlannerTimeData(pt);
                dbAdapter.close();
                refreshGridViewData();
            }
        });

        //delete the data
        holder.btn_clear.setOnClickListener(new View.OnClickListener() {
            PlannerTimeCalendar pt;

            @Override
            public void onClick(View v) {
                //logging
                eventLogging.setLogging("main_clear_clicked_calendar", "clicked","X");

                //액션 횟수 증가
                storage.setActionCount(storage.getActionCount()+1);

                ((GridView)parent).performItemClick(v, position, 0);
                // Clear trims the run from the bottom: only its last row is reset and deleted. For
                // a run at rows 2–4, row 4 empties and the run becomes 2–3; a one-row run clears
                // itself.
                toPosition = getToTime(position);

                //같은 계획의 마지막 칸을 지울 대상으로 잡기
                pt = plannerTimeList.get(toPosition);

                //데이터 undo
                int undoSeq = dbAdapter.getNextUndoSeq();
                // Snapshot first, while the row still holds its plan, alarm and done state.
                dbAdapter.insertPlannerTimeUndoData("clear", undoSeq, pt);

                //데이터 업데이트
                plannerTimeList.get(toPosition).setColor(1);
                // Colour 1 set just above falls to the default background in getView.
                plannerTimeList.get(toPosition).setPlanText(null);
                plannerTimeList.get(toPosition).setRemark(null);
                plannerTimeList.get(toPosition).setAlarmKey(0);
                plannerTimeList.get(toPosition).setAlarmSet(null);
                plannerTimeList.get(toPosition).setAlarmType(0);
                plannerTimeList.get(toPosition).setAlarmTime(null);
                plannerTimeList.get(toPosition).setRepeat(null);
                plannerTimeList.get(toPosition).setDoneFlag(null);

                //데이터 삭제
                dbAdapter.open();
                // The row is removed from the database, but its list entry stays as an empty slot
                // at the same index, so positions and listCount do not shift.
                dbAdapter.deletePlannerTimeData(plannerTimeList.get(toPosition));
                dbAdapter.close();

                // Redraw; the shortened run now picks a smaller template.
                refreshGridViewData();
            }
        });

        //delete the one data
        holder.btn_clear.setOnLongClickListener(new View.OnLongClickListener() {
            // A long press trims the run from the top instead. The first row's alarm and done
            // state move down to the second row before the first row is cleared.
            @Override
            public boolean onLongClick(View v) {
                //logging
                eventLogging.setLogging("main_clear_long_clicked_calendar", "clicked","X");

                //액션 횟수 증가
                storage.setActionCount(storage.getActionCount()+1);
                ((GridView)parent).performItemClick(v, position, 0);
                // toPosition tells whether a second row of the run exists to take over.
                toPosition = getToTime(position);

                PlannerTimeCalendar pt = plannerTimeList.get(position);

                //데이터 undo
                int undoSeq = dbAdapter.getNextUndoSeq();
                // The pressed row and the row below share one undoSeq, since the row below may
                // take over the alarm; the bound check keeps the last row from reading past the
                // list.
                dbAdapter.insertPlannerTimeUndoData("clear_long", undoSeq, pt);
                if (position + 1 < listCount) {
                    pt = plannerTimeList.get(position+1);
                    dbAdapter.insertPlannerTimeUndoData("clear_long", undoSeq, pt);
                }

                // Opened before any update so the writes below share one open session.
                dbAdapter.open();

                //데이터 변경
                //복사 전에 알람의 키 생성
                if(toPosition != position) {
                    // The alarm key is the decimal concatenation of plannerID, the year minus
                    // 2000, the day and seq. For example, plannerID 3, year 2024, day 45 and seq 7
                    // give "324045007", which is 324045007. Day and seq take three digits each.
                    plannerTimeList.get(position+1).setAlarmKey((int) Long.parseLong(Integer.toString(plannerTimeList.get(position+1).getPlannerID())
                            + Integer.toString(plannerTimeList.get(position+1).getYear()-2000)
                            + String.format("%03d", plannerTimeList.get(position+1).getDay())
                            + String.format("%03d", plannerTimeList.get(position+1).getSeq()))
                    );
                    // Alarm settings and the done flag follow the plan down to position+1. That
                    // row's new key was built just above from its own ids.
                    plannerTimeList.get(position+1).setAlarmSet(plannerTimeList.get(position).getAlarmSet());
                    plannerTimeList.get(position+1).setAlarmType(plannerTimeList.get(position).getAlarmType());
                    plannerTimeList.get(position+1).setAlarmTime(plannerTimeList.get(position).getAlarmTime());
                    plannerTimeList.get(position+1).setRepeat(plannerTimeList.get(position).getRepeat());
                    plannerTimeList.get(position+1).setDoneFlag(plannerTimeList.get(position).getDoneFlag());
                    //알람 복사
                    if(plannerTimeList.get(position+1).getAlarmSet() != null) {
                        // An alarm is rescheduled only when its set flag is "X". setOnAlarm runs
                        // before the update, so the alarm time it writes into the row is saved
                        // too.
                        if (plannerTimeList.get(position+1).getAlarmSet().equals("X")) {
                            setOnAlarm(plannerTimeList.get(position+1));
                        }
                    }


                    //데이터 반영
                    dbAdapter.updatePlannerTimeData(plannerTimeList.get(position+1));
                }

                // Example: a run at rows 2–4 becomes 3–4 after this. For a one-row run, the block
                // above is skipped and the row simply empties.
                plannerTimeList.get(position).setColor(1);
                plannerTimeList.get(position).setPlanText(null);
                plannerTimeList.get(position).setRemark(null);
                plannerTimeList.get(position).setAlarmKey(0);
                plannerTimeList.get(position).setAlarmSet(null);
                plannerTimeList.get(position).setAlarmType(0);
                plannerTimeList.get(position).setAlarmTime(null);
                plannerTimeList.get(position).setRepeat(null);
                plannerTimeList.get(position).setDoneFlag(null);

                // pt now refers to the cleared row, which is what gets deleted.
                pt = plannerTimeList.get(position);

                //데이터 삭제
                dbAdapter.deletePlannerTimeData(pt);
                // Closed only after both the update and the delete.
                dbAdapter.close();

                refreshGridViewData();

                // Consumes the long press so the short-press clear does not also run.
                return true;
            }
        });

        /* 위 화살표 클릭하면 한 줄 복사해서 위로 올리고 지금 위치의 알람 설정은 초기화 */
        holder.btn_keep_up.setOnClickListener(new View.OnClickListener() {
            // Scratch reference to the row above, which receives the copy.
            PlannerTimeCalendar pt2;

            @Override
            public void onClick(View v) {
                //logging
                eventLogging.setLogging("main_keepup_clicked_calendar", "clicked","X");

                //액션 횟수 증가
                storage.setActionCount(storage.getActionCount()+1);
                ((GridView)parent).performItemClick(v, position, 0);

                // position-1 is never negative here, because btn_keep_up is disabled on row 0 and
                // hidden in day mode 2.
                pt2 = plannerTimeList.get(position-1);

                //데이터 undo
                int undoSeq = dbAdapter.getNextUndoSeq();
                // Only the upper row is snapshotted, before it is overwritten. The current row's
                // alarm fields are reset below as well.
                dbAdapter.insertPlannerTimeUndoData("keepup", undoSeq, pt2);

                //지금 내 position의 데이터를 갖고오기(색은 유지)
                plannerTimeList.get(position-1).setColor(plannerTimeList.get(position).getColor());

                //지금 내 position의 데이터를 갖고오기(plan text도 유지)
                plannerTimeList.get(position-1).setPlanText(plannerTimeList.get(position).getPlanText());

                //지금 내 position의 데이터를 갖고오기(memo도 유지)
                plannerTimeList.get(position-1).setRemark(plannerTimeList.get(position).getRemark());

                //Plan done 유지
                plannerTimeList.get(position-1).setDoneFlag(plannerTimeList.get(position).getDoneFlag());

                //복사 전에 알람의 키 생성
                plannerTimeList.get(position-1).setAlarmKey((int) Long.parseLong(Integer.toString(plannerTimeList.get(position-1).getPlannerID())
                        + Integer.toString(plannerTimeList.get(position-1).getYear()-2000)
                        + String.format("%03d", plannerTimeList.get(position-1).getDay())
                        + String.format("%03d", plannerTimeList.get(position-1).getSeq()))
                );

                //한 칸 올라온 복사본의 알람 설정 유지
                plannerTimeList.get(position-1).setAlarmSet(plannerTimeList.get(position).getAlarmSet());
                // The alarm moves with the plan to the upper row under the key rebuilt for it, and
                // the lower row's alarm fields are cleared, so the alarm now belongs to the run's
                // new first row.
                plannerTimeList.get(position-1).setAlarmType(plannerTimeList.get(position).getAlarmType());
                plannerTimeList.get(position-1).setAlarmTime(plannerTimeList.get(position).getAlarmTime());
                plannerTimeList.get(position-1).setRepeat(plannerTimeList.get(position).getRepeat());

                //기존 데이터는 초기화
                plannerTimeList.get(position).setAlarmKey(0);
                // Clearing these after the copy matters; clearing them first would copy an empty
                // alarm upward.
                plannerTimeList.get(position).setAlarmSet(null);
                plannerTimeList.get(position).setAlarmType(0);
                plannerTimeList.get(position).setAlarmTime(null);
                plannerTimeList.get(position).setRepeat(null);

                //알람 업데이트
                if(plannerTimeList.get(position-1).getAlarmSet() != null) {
                    // Only an alarm flagged "X" is scheduled. A moment already past only produces
                    // a toast and leaves the row's alarm time as copied.
                    if(plannerTimeList.get(position-1).getAlarmSet().equals("X")) {
                        // Runs before the database update, so the alarm time setOnAlarm writes
                        // into the row is saved with it.
                        setOnAlarm(plannerTimeList.get(position-1));
                    }
                }

                //데이터 변경 사항 적용
                dbAdapter.open();
                // Both rows are saved: the upper one with the copied plan and alarm, the lower one
                // with its alarm cleared.
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(position-1));
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(position));
                dbAdapter.close();

                //화면에 보이기
                refreshGridViewData();
            }
        });

        // The returned view is always newly inflated; the incoming convertView is only used as a
        // local variable.
        return convertView;
    }


    /**
     * Inserts a memo built from the row's on-screen plan and memo text, stamped with the current
     * date and time in the default locale's short format. It then shows a toast and starts
     * DummyActivity for result code 1; the context must be an Activity for that cast.
     */
    private void copyPlanToMemo(int position, ViewHolder holder) {
        // PlannerMemo insert
        // 시간
        String currentDate = null;
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Formats the current moment directly; the calendar set just above does not feed this
        // value.
        currentDate = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault()).format(new Date());

        PlannerMemo pm = new PlannerMemo();

        //데이터 넣기
        pm.setPlannerID(plannerTimeList.get(position).getPlannerID());
        // The memo seq is the next free number for this planner, as dbAdapter reports it.
        pm.setSeq(dbAdapter.getNextMemoSeq(pm.getPlannerID()));
        pm.setShowType(2);
        pm.setInputDate("".concat(currentDate));
        pm.setTargetDate("");
        pm.setCompleteDate("");
        // Taken from holder, so the memo holds exactly what the row shows.
        pm.setMemoTitle(holder.plan_text.getText().toString());
        pm.setMemoDetail(holder.remark_text.getText().toString());
        // A new memo starts neither done nor deleted, with empty flags and dates.
        pm.setDoneFlag("");
        pm.setDelFlag("");

        //데이터 insert를 DataAdapter에게 요청
        dbAdapter.insertPlannerMemoData(pm);

        Toast.makeText(context, R.string.multi_copy_to_memo, Toast.LENGTH_SHORT).show();

        Intent memoIntent;
        memoIntent = new Intent(context, DummyActivity.class);
        ((Activity) context).startActivityForResult(memoIntent, 1);
    }


    /**
     * Computes the alarm moment from the row's start time, am/pm marker and alarmType, and
     * schedules an exact wakeup broadcast to AlarmReceiver keyed by alarmKey. It then writes the
     * resulting time into the row as alarmTime. It returns early, leaving alarmTime unchanged, if
     * that moment has passed or exact alarms are not permitted.
     */
    private void setOnAlarm(PlannerTimeCalendar pt) {
        int plannerID = pt.getPlannerID();
        int year = pt.getYear();
        int day = pt.getDay();
        int seq = pt.getSeq();
        int alarmKey = pt.getAlarmKey();
        int alarmType = pt.getAlarmType();
        int alarmHour;
        int alarmMinute;
        int hourMinusValue;
        int minuteMinusValue;

        String fromTimeAlarm = pt.getFromTime();
        // fromTime is expected as "h:mm" in 12-hour form. The limit of 2 keeps any further colons
        // in the minute part, which parseInt would then reject.
        String[] fromTime = fromTimeAlarm.split(":", 2);
        alarmHour =  Integer.parseInt(fromTime[0]);
        alarmMinute = Integer.parseInt(fromTime[1]);

        // Converts to 24-hour time: pm hours 1–11 gain 12 and 12 pm stays 12; am hours are left
        // unchanged.
        if(pt.getAmpm().equals("pm") && alarmHour != 12) {
            alarmHour = alarmHour + 12;
        }

        // alarmType gives the lead time. Types 2 to 8 subtract between 5 minutes and 3 hours, and
        // any other value fires at the start time.
        switch(alarmType)   {
            case 2:     hourMinusValue = 0; minuteMinusValue = 5; break;    // 5분 전
            case 3:     hourMinusValue = 0; minuteMinusValue = 10; break;   // 10분 전
            case 4:     hourMinusValue = 0; minuteMinusValue = 15; break;   // 15분 전
            case 5:     hourMinusValue = 0; minuteMinusValue = 30; break;   // 30분 전
            case 6:     hourMinusValue = 1; minuteMinusValue = 0; break;    // 1시간  전
            case 7:     hourMinusValue = 2; minuteMinusValue = 0; break;    // 2시간  전
            case 8:     hourMinusValue = 3; minuteMinusValue = 0; break;    // 3시간  전
            default:    hourMinusValue = 0; minuteMinusValue = 0; break;    // 정시
        }

        // Borrows an hour when the minutes would go negative. Example: 3:05 pm with type 3 becomes
        // 15:05, then 14:65, then 14:55.
        if(alarmMinute < minuteMinusValue) {
            alarmHour = alarmHour - 1;
            alarmMinute = alarmMinute + 60;
        }

        // Whole-hour types subtract only hours. Example: 9:30 am with type 6 gives 8:30.
        alarmHour = alarmHour - hourMinusValue;
        alarmMinute = alarmMinute - minuteMinusValue;

        alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.YEAR, year);
        // day is a day of the year, so year and day together fix the date; seconds and
        // milliseconds are zeroed so the alarm fires on the minute.
        calendar.set(Calendar.DAY_OF_YEAR, day);
        calendar.set(Calendar.HOUR_OF_DAY, alarmHour);
        calendar.set(Calendar.MINUTE, alarmMinute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Compared against the current time; a past moment only shows a message and schedules
        // nothing.
        if(calendar.before(Calendar.getInstance())) {
            Toast.makeText(context, context.getString(R.string.multi_alarm_cannot_message), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);

        // The receiver gets the key and the row's planner, year, day and seq to find the row
        // again.
        alarmIntent.putExtra("alarmKey", alarmKey);
        alarmIntent.putExtra("plannerID", plannerID);
        alarmIntent.putExtra("year", year);
        alarmIntent.putExtra("day", day);
        alarmIntent.putExtra("seq", seq);

        // Using alarmKey as the request code means a later call with the same key updates this
        // PendingIntent, and setting an alarm with an equal PendingIntent replaces the earlier
        // alarm.
        pendingIntent = PendingIntent.getBroadcast(context, alarmKey, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        // From Android 12, exact alarms need the user's permission. Without it, the system screen
        // for that permission opens and no alarm is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
                return;
            }
        } else {
            // Earlier versions schedule the exact alarm without a permission check.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }

        // Minutes are not zero-padded, so 14:05 is shown and stored as "14:5"; only 0 minutes get
        // ":00".
        if (alarmMinute == 0) {
            Toast.makeText(context, context.getString(R.string.multi_alarm_set_message) + "(" + alarmHour + ":00)", Toast.LENGTH_SHORT).show();
            pt.setAlarmTime(alarmHour + ":00");
        } else {
            Toast.makeText(context, context.getString(R.string.multi_alarm_set_message) + "(" + alarmHour + ":" + alarmMinute + ")", Toast.LENGTH_SHORT).show();
            pt.setAlarmTime(alarmHour + ":" + alarmMinute);
        }

    }

    //call planCopyActivity
    private void callPlanCopyPopupActivity(int position) {
        // Starts PlanCopyPopupActivityCalendar for result code 9 with the run's planner, date,
        // first and last seq, and plan text.
        toPosition = getToTime(position);
        differPosition = toPosition - position;

        Intent planCopyActivityIntent = new Intent(context, PlanCopyPopupActivityCalendar.class);

        planCopyActivityIntent.putExtra("plannerID", plannerTimeList.get(position).getPlannerID());
        planCopyActivityIntent.putExtra("year", plannerTimeList.get(position).getYear());
        planCopyActivityIntent.putExtra("day", plannerTimeList.get(position).getDay());
        planCopyActivityIntent.putExtra("fromSeq", plannerTimeList.get(position).getSeq());
        // toSeq comes from the last row of the run, so the popup receives the whole range.
        planCopyActivityIntent.putExtra("toSeq", plannerTimeList.get(toPosition).getSeq());
        planCopyActivityIntent.putExtra("planText", plannerTimeList.get(position).getPlanText());

        ((Activity)context).startActivityForResult(planCopyActivityIntent, 9); // 값을 받아와야 할 때(액티비티가 화면에서 종료 될때 결과를 받음)로 전환
    }

    //call plannerTimeSetPopupActivity
    private void callPlannerTimeSetPopupActivity(int position, String timeText) {
        // Starts the time-set popup for result code 9, sending the row's identity and times plus
        // the run's extent.
        toPosition = getToTime(position);
        differPosition = toPosition - position;

        Intent plannerTimeSetPopupActivityIntent = new Intent();
        // Re-read here so that a display mode changed since the constructor ran still picks the
        // right popup.
        dayMode = storage.getDisplayDayMode();

        // 1: week, 2: day
        if(dayMode == 1) {
            // Mode 1 opens the week version; every other mode opens the day version.
            plannerTimeSetPopupActivityIntent = new Intent(context, PlannerTimeSetPopupActivityForWeekCalendar.class);
        } else {
            plannerTimeSetPopupActivityIntent = new Intent(context, PlannerTimeSetPopupActivityCalendar.class);
        }

        plannerTimeSetPopupActivityIntent.putExtra("position", position);
        plannerTimeSetPopupActivityIntent.putExtra("toPosition", toPosition);
        plannerTimeSetPopupActivityIntent.putExtra("plannerID", plannerTimeList.get(position).getPlannerID());
        plannerTimeSetPopupActivityIntent.putExtra("year", plannerTimeList.get(position).getYear());
        plannerTimeSetPopupActivityIntent.putExtra("day", plannerTimeList.get(position).getDay());
        plannerTimeSetPopupActivityIntent.putExtra("seq", plannerTimeList.get(position).getSeq());
        plannerTimeSetPopupActivityIntent.putExtra("ampm", plannerTimeList.get(position).getAmpm());
        plannerTimeSetPopupActivityIntent.putExtra("fromTime", plannerTimeList.get(position).getFromTime());
        // toTime is this row's own end time; the run's end reaches the popup only through timeText
        // and toPosition.
        plannerTimeSetPopupActivityIntent.putExtra("toTime", plannerTimeList.get(position).getToTime());
        plannerTimeSetPopupActivityIntent.putExtra("timeText", timeText);
        // repeatTime is the number of rows after the first in the run; for a run at rows 2–4 it is
        // 2.
        plannerTimeSetPopupActivityIntent.putExtra("repeatTime", differPosition);

        ((Activity)context).startActivityForResult(plannerTimeSetPopupActivityIntent, 9); // 값을 받아와야 할 때(액티비티가 화면에서 종료 될때 결과를 받음)로 전환
    }
    
    //refresh screen
    private void refreshGridViewData() {
        //widget refresh
        Intent intentWidget = new Intent(context, NewAppWidget.class);
        // Sends an explicit APPWIDGET_UPDATE broadcast to each of the four widget providers, then
        // redraws the grid. The context must be an Activity for these casts.
        intentWidget.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        ((Activity)context).sendBroadcast(intentWidget);

        intentWidget = new Intent(context, NewAppWidget2.class);
        intentWidget.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        ((Activity)context).sendBroadcast(intentWidget);

        intentWidget = new Intent(context, NewAppWidget2_2.class);
        intentWidget.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        ((Activity)context).sendBroadcast(intentWidget);

        intentWidget = new Intent(context, NewAppWidget4.class);
        intentWidget.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        ((Activity)context).sendBroadcast(intentWidget);

        // This makes the GridView call getView again. It does not reload plannerTimeList, so edits
        // appear only because the handlers changed the list objects in place.
        notifyDataSetChanged();
    }

    /**
     * Type 1 uses the Day2 plan and memo colours, and any other value the white text colours;
     * every call in this file passes 1.
     */
    private void setTextColor(ViewHolder holder, int textColorType) {
        if(textColorType == 1) {
            holder.plan_text.setTextColor(context.getResources().getColor(R.color.Day2PlanTextColor));
            holder.remark_text.setTextColor(context.getResources().getColor(R.color.Day2MemoTextColor));
        } else {
            holder.plan_text.setTextColor(context.getResources().getColor(R.color.textWhiteBig));
            holder.remark_text.setTextColor(context.getResources().getColor(R.color.textWhiteSmall));
        }
    }

    /**
     * Returns 1 when this row continues the run above: same non-null plan text and a seq exactly
     * one greater. Row 0, a null text or a gap in seq gives 0. Example: seq 10 and 11 with text
     * "Study" give 1, while seq 10 and 12 give 0.
     */
    private int checkSameText(int position) {
        int isSameText = 0;

        if (position > 0) {
            String planText1 = plannerTimeList.get(position).getPlanText();
            String planText2 = plannerTimeList.get(position - 1).getPlanText();
            int seq = plannerTimeList.get(position).getSeq() - plannerTimeList.get(position - 1).getSeq();
            if(planText1 != null) {
                if (planText1.equals(planText2) && seq == 1) {
                    isSameText = 1;
                }
            }
        }

        return isSameText;
    }


    /**
     * Walks down from p while the next row has p's non-null plan text and a seq one higher,
     * returning the last such index. It also stores that index in the toPosition field. A null
     * plan text at p, or p being the last row, returns p itself.
     */
    private int getToTime(int p) {

        toPosition = p;

        // The bound listCount-p-1 is the number of rows below p, so p+i+1 stays below listCount on
        // every pass.
        for(int i = 0; i < listCount - p - 1; i++) {
            if(plannerTimeList.get(p).getPlanText() != null) {
                if(listCount > p+i+1) {
                    // The seq step between neighbours must be exactly 1; a gap of any size ends
                    // the run even when the texts match.
                    int seq = plannerTimeList.get(p + i + 1).getSeq() - plannerTimeList.get(p + i).getSeq();
                    if(plannerTimeList.get(p).getPlanText() != null && plannerTimeList.get(p).getPlanText().equals(plannerTimeList.get(p + i + 1).getPlanText()) && seq == 1) {
                        toPosition = p + i + 1;

                        // Reaching the final row ends the walk with that row as the run's end.
                        if ((p + i + 1) + 1 == listCount) {
                            toPosition = p + i + 1;
                            break;
                        }
                    } else {
                        // The first mismatch ends the run at the row before it. Example: texts A,
                        // A, A, B with seq 5–8 and p=0 stop at i=2 and return 2.
                        toPosition = p + i;
                        break;
                    }
                } else {
                    break;
                }
            } else {
                // Reached only on the first pass, since p's text does not change inside the loop.
                break;
            }
        }

        return toPosition;
    }


}
