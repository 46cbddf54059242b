/*
 * Shows one day's time slots as a RecyclerView list in which consecutive slots with the same plan
 * text merge into one card, and lets the user edit, copy, tick off, extend, shift and clear those
 * slots. getToTime finds where a run of equal text ends, and checkSameText marks the later rows of
 * a run, so getItemViewType can pick a layout sized to the run's length or a hidden layout. Every
 * button handler follows the same order: backup rows to the undo table under one UndoSeq, change
 * the shared plannerTimeList in place, write the changed rows through dbAdapter, then call
 * refreshGridViewData. The shared toPosition and differPosition fields are overwritten by each
 * getToTime call, so every handler recomputes them before use, and the context must be an Activity
 * because popups, memo copies and widget refreshes cast it.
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

/**
 * The adapter reads and writes plannerTimeList directly, so the caller's list and this adapter
 * share the same PlannerTime objects. Edits made in click handlers show in the caller's list
 * without any copy back.
 */
public class PlannerGridAdapter extends RecyclerView.Adapter<PlannerGridAdapter.MyViewHolder> {

    /**
     * Font choice read from storage on every bind; 0 is the system default, 1 to 4 pick bundled
     * fonts, and any other value falls back to the same font as 1.
     */
    int appFontType = 1;
    Typeface typeface;

    /**
     * Read from storage on every bind; only 1 shows the done checkbox and applies strike-through.
     * With checkBoxColorType 1, checked rows also get the checked background color.
     */
    int checkBoxActiveType = 1;  //1. 성궁, 2. 미설정
    int checkBoxColorType = 1; //1. 색상변경, 2. 미변경

    //0. 템플릿1.1, 1. 템플릿1.2, 2. 템플릿1.3, 3. 템플릿1.4, 4. 템플릿1.5, 5. 템플릿1.6, 6. 템플릿1.7, 7. 템플릿1.8 ~
    private static final int TYPE_GONE = -1;
    /**
     * Both are negative so they can't clash with the run-length view types 0 to 7 that
     * getItemViewType returns; onCreateViewHolder maps TYPE_GONE to the hidden layout, and
     * TYPE_DEFAULT falls into its default branch.
     */
    private static final int TYPE_DEFAULT = -2;

    Context context;
    List<PlannerTime> plannerTimeList;
    /**
     * Row count captured once in the constructor; getToTime and the last-row check in
     * onBindViewHolder use it instead of the live list size.
     */
    int listCount;
    LayoutInflater inflater;
    /**
     * Pixels per dp, truncated to an int.
     */
    int dip;

    /**
     * Shared scratch values: toPosition is the last index of the current run and differPosition
     * the number of rows after the first. getToTime itself writes toPosition, so any call to it
     * replaces the value a caller computed earlier.
     */
    int toPosition, differPosition;

    //캘린더 클래스
    Calendar calendar;

    //DB 어댑터 선언
    DataAdapter dbAdapter;

    //알람 매니저 선언
    AlarmManager alarmManager;

    //PendingIntent 선언
    PendingIntent pendingIntent;

    //사용자 규칙 파일 접근을 위한 storage 선언
    AppStorage storage;

    //Firebase event handler
    FirebaseEventLogging eventLogging;

    //스케줄 보기 방식
    int dayMode;

    //생성자
    public PlannerGridAdapter(Context context, List<PlannerTime> plannerTimeList) {
        // Builds everything from the passed context, which the click handlers later cast to
        // Activity. The list must not be null here, because size() is called on it at once.
        this.context = context;
        this.plannerTimeList = plannerTimeList;
        // Because listCount is not updated later, rows added to or removed from the list after
        // construction are not seen by getToTime or the last-row check.
        this.listCount = plannerTimeList.size();

        //레이아웃 인플레이터 생성
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //화면 밀도 구하기 1dp = ?px
        float densityDpi = context.getResources().getDisplayMetrics().density;
        // Example: a density of 2.75 gives 2 after the cast, since the int conversion drops the
        // fraction.
        dip = (int) (1 * densityDpi);

        dbAdapter = new DataAdapter(context);

        //Firebase logger init
        eventLogging = new FirebaseEventLogging(context);

        //SP를 통한 보기 방식 조회
        storage = new AppStorage(context);
        // Read once here for all binds; callPlannerTimeSetPopupActivity reads it again from
        // storage before choosing which popup to open.
        dayMode = storage.getDisplayDayMode();
    }

    //데이터 갯수
    public int getCount() {
        // ListView-style count kept alongside getItemCount; both return the live list size, or 0
        // when the list is null.
        if (plannerTimeList != null) {
            return plannerTimeList.size();
        } else {
            return 0;
        }
    }

    //해당 아이템의 Data 반환
    public Object getItem(int position) {
        // Returns the PlannerTime at that index, or the boxed Integer 0 when there is no list, so
        // callers must check the type before casting.
        if (plannerTimeList != null) {
            return plannerTimeList.get(position);
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // RecyclerView uses this count; it reads the live list size, unlike listCount, which is
        // fixed at construction.
        if (plannerTimeList != null) {
            return plannerTimeList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type follows the run length. Example: rows with seq 4, 5 and 6 all reading
        // "Gym" give the seq 4 row differPosition 2, and the seq 5 and 6 rows are caught by
        // checkSameText as TYPE_GONE.
        toPosition = getToTime(position);
        differPosition = toPosition - position;  //해당 시간에 대한 반복 갯수

        //파일 Unit Type 결정
        if (checkSameText(position) == 1) {
            return TYPE_GONE;
        } else {

            // Runs of 1 to 8 rows give types 0 to 7, which pick templates 1.1 to 1.8. A run of 9
            // or more rows gives TYPE_DEFAULT, which uses the same layout as type 7.
            if (differPosition < 8) {
                return differPosition;
            } else {
                return TYPE_DEFAULT;
            }
        }
    }

    @Override    //어떤 xml 매핑할지 정해주기
    public PlannerGridAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Every layout except the hidden one is expected to carry the same view ids, because
        // MyViewHolder looks them all up the same way regardless of type.
        switch (viewType) {
            case TYPE_GONE:  // 숨김 처리
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template_gone, parent, false);
                break;
            case 0:  // 템플릿 1.1
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template1_1, parent, false);
                break;
            case 1:  // 템플릿 1.2
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template1_2, parent, false);
                break;
            case 2:  // 템플릿 1.3
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template1_3, parent, false);
                break;
            case 3:  // 템플릿 1.4
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template1_4, parent, false);
                break;
            case 4:  // 템플릿 1.5
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template1_5, parent, false);
                break;
            case 5:  // 템플릿 1.6
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template1_6, parent, false);
                break;
            case 6:  // 템플릿 1.7
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template1_7, parent, false);
                break;
            case 7:  // 템플릿 1.8
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template1_8, parent, false);
                break;
            // Reached for TYPE_DEFAULT (runs of 9 or more rows), so long runs share the largest
            // template.
            default:  // 템플릿 1.8
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template1_8, parent, false);
        }

        return new MyViewHolder(view);
    }

    @Override    //Listview의 getView부분과 유사한 방식
    public void onBindViewHolder(final PlannerGridAdapter.MyViewHolder holder, final int position) {

        // The position is taken from the holder, and every listener below closes over this value,
        // so a click acts on the row the holder showed when it was bound.
        final int safePosition = holder.getAdapterPosition();

        toPosition = getToTime(safePosition);

        //여러 시간대에 동일 일정이 있는 경우 ToPosition 구하기 위한
        differPosition = toPosition - safePosition;  //해당 시간에 대한 반복 갯수

        holder.ampm_text.setText(plannerTimeList.get(safePosition).getAmpm());
        // The time label spans the whole run: the first row's from-time joined by " ~ " to the
        // last run row's to-time, e.g. "9:00 ~ 11:00" for a run ending on a row whose to-time is
        // "11:00".
        holder.time_text.setText(plannerTimeList.get(safePosition).getFromTime() + " ~ " + plannerTimeList.get(toPosition).getToTime());

        //get planText
        holder.plan_text.setText(plannerTimeList.get(safePosition).getPlanText());

        //get remark
        holder.remark_text.setText(plannerTimeList.get(safePosition).getRemark());

        // The alarm icon appears whenever alarmSet holds any non-null value, not only "X".
        if (plannerTimeList.get(safePosition).getAlarmSet() == null) {
            holder.btn_alarm.setVisibility(View.GONE);
        } else {
            holder.btn_alarm.setVisibility(View.VISIBLE);
        }

        //사용자 글꼴 설정 정보 조회 및 적용 시작
        appFontType = storage.getAppFontType();
        // Resolved again on every bind, so a font change in storage takes effect at the next
        // refresh without recreating the adapter.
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
        //글꼴 설정 적용 종료

        //스케줄 정리 기능 표시 보완
        if (dayMode == 2) {
            // In dayMode 2 the copy, keep, keep-up and clear buttons are removed from layout and
            // the remark gets no right padding. In other modes all four are shown and may be
            // hidden again by the checks below.
            holder.btn_copy.setVisibility(View.GONE);
            holder.btn_keep.setVisibility(View.GONE);
            holder.btn_keep_up.setVisibility(View.GONE);
            holder.btn_clear.setVisibility(View.GONE);
            holder.remark_text.setPadding(15, 0, 0, 0);
        } else {
            holder.btn_copy.setVisibility(View.VISIBLE);
            holder.btn_keep.setVisibility(View.VISIBLE);
            holder.btn_keep_up.setVisibility(View.VISIBLE);
            holder.btn_clear.setVisibility(View.VISIBLE);
            holder.remark_text.setPadding(15, 0, 15, 0);
        }

        // A slot with no plan text has nothing to copy or tick off, so both buttons are removed.
        // This runs after the dayMode block and can override its VISIBLE for btn_copy.
        if (plannerTimeList.get(safePosition).getPlanText() == null) {
            holder.btn_copy.setVisibility(View.GONE);
            holder.btn_plan_done.setVisibility(View.GONE);
        } else {
            holder.btn_copy.setVisibility(View.VISIBLE);
            holder.btn_plan_done.setVisibility(View.VISIBLE);
        }

        // Keep copies into the row after the run, so it is hidden when the run ends at the final
        // row; this keeps toPosition + 1 inside the list for the keep handler.
        if (toPosition == listCount - 1) {
            // 마지막 시간대: dayMode 2에서는 GONE, 그 외에는 Invisible 처리
            if (dayMode == 2) {
                holder.btn_keep.setVisibility(View.GONE);
            } else {
                holder.btn_keep.setVisibility(View.INVISIBLE);
            }
        }
        // Keep-up writes into the row above, so row 0 hides it; INVISIBLE keeps the button's space
        // in the layout while GONE in dayMode 2 removes it.
        if (safePosition == 0) { // 첫 시간대: dayMode 2에서는 GONE, 그 외에는 Invisible 처리
            if (dayMode == 2) {
                holder.btn_keep_up.setVisibility(View.GONE);
            } else {
                holder.btn_keep_up.setVisibility(View.INVISIBLE);
            }
        }


        // Color codes 21 to 27 get the white text set, and all other codes, including unknown ones
        // and the 1 that clear writes, get the gray set. Codes 11–37 use drawables, 41–57 plain
        // colors, and anything else the default background.
        switch (plannerTimeList.get(safePosition).getColor()) {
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

        // Re-read on each bind so a settings change applies at the next refresh.
        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();

        // Only the exact flag "X" counts as done; null, "" or any other value is treated as not
        // done.
        if (checkBoxActiveType == 1) {
            //apply done flag
            if (plannerTimeList.get(safePosition).getDoneFlag() != null && plannerTimeList.get(safePosition).getDoneFlag().equals("X")) {
                holder.btn_plan_done.setImageResource(R.drawable.ic_baseline_done_check_box);

                //apply strike-through
                holder.ampm_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // setPaintFlags replaces the whole flag set, so these rows get strike-through
                // alone. The not-done branch replaces the flags with anti-aliasing alone, which
                // also removes the strike-through when a recycled holder is reused.
                holder.time_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.plan_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.remark_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                //apply background
                if (checkBoxColorType == 1) {
                    // Overrides the color background chosen in the switch above, which is why this
                    // step comes after it.
                    holder.linear_template.setBackgroundResource(R.color.Day1PlanBackgroundChecked);
                }
            } else {
                holder.btn_plan_done.setImageResource(R.drawable.ic_baseline_done_square);
                //remove strike-through
                holder.ampm_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.time_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.plan_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.remark_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            }
        } else {
            // The button keeps its layout space while hidden. Once INVISIBLE, it is made VISIBLE
            // again only by the plan-text check above on a later bind.
            holder.btn_plan_done.setVisibility(View.INVISIBLE);
            //remove strike-through
            holder.ampm_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.time_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.plan_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.remark_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        }

        // Tapping the plan, time or remark text opens the time-set popup for this row's run.
        // startActivityForResult returns at once, so the refresh right after runs before the popup
        // has produced any result.
        holder.plan_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast relies on setText having stored a String, which holds because the time
                // label is built by string concatenation.
                String timeText = (String) holder.time_text.getText();
                callPlannerTimeSetPopupActivity(safePosition, timeText);
                refreshGridViewData();
            }
        });

        holder.time_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String timeText = (String) holder.time_text.getText();
                callPlannerTimeSetPopupActivity(safePosition, timeText);
                refreshGridViewData();
            }
        });

        holder.remark_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String timeText = (String) holder.time_text.getText();
                callPlannerTimeSetPopupActivity(safePosition, timeText);
                refreshGridViewData();
            }
        });

        // A short tap opens the copy popup for the whole run; a long tap, below, copies the plan
        // into a memo after confirmation.
        holder.btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPlanCopyPopupActivity(safePosition);
                refreshGridViewData();
            }
        });

        //일정을 메모로 복사
        holder.btn_copy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                //Firebase log handler
                eventLogging.setLogging("main_copy_to_memo_clicked", "clicked", "X");

                // Nothing is written until the user confirms; the negative button only shows a
                // cancel toast, and the long click returns true either way so no short click
                // follows.
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);

                builder.setTitle(context.getString(R.string.multi_copy_to_memo_title)).setMessage(context.getString(R.string.multi_copy_to_memo_message));

                builder.setPositiveButton(context.getString(R.string.multi_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // The memo copies the text as displayed in this holder, not the list
                        // fields.
                        copyPlanToMemo(safePosition, holder);

                    }
                });

                builder.setNegativeButton(context.getString(R.string.multi_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Toast.makeText(context.getApplicationContext(), context.getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                    }
                });

                builder.show();

                return true;
            }
        });

        // Ticks or unticks every row of the run together. Example: in a run of three rows whose
        // first row is "X", all three become "", and each is backed up first under the same
        // UndoSeq so one undo restores them together.
        holder.btn_plan_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Firebase log handler
                eventLogging.setLogging("main_plan_done_clicked", "clicked", "X");

                //액션 카운트 증가
                storage.setActionCount(storage.getActionCount() + 1);

                //UndoSeq 추출
                int UndoSeq = dbAdapter.getNextUndoSeq();

                // The new state is decided from the first row only and then written to every row
                // in the run, so rows with mixed flags all end up the same.
                String planDoneFlag = "";

                if (plannerTimeList.get(safePosition).getDoneFlag() != null && plannerTimeList.get(safePosition).getDoneFlag().equals("X")) {
                    planDoneFlag = "";
                } else {
                    planDoneFlag = "X";
                }

                // Recomputed here because binds of other rows may have overwritten the shared
                // toPosition since this holder was bound.
                toPosition = getToTime(safePosition);

                dbAdapter.open();
                // Backup comes before the change in each pass so the undo row holds the old flag;
                // the database stays open for the whole loop.
                for (int i = safePosition; i <= toPosition; i++) {
                    PlannerTime item = plannerTimeList.get(i);
                    //undo DB에 백업
                    dbAdapter.insertPlannerTimeUndoData("plan_done", UndoSeq, item);

                    if (planDoneFlag.equals("X")) {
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

        // Extends the run by one row downward. Example: for a run at positions 4 to 6, row 7 takes
        // row 4's color, text, remark and done flag, so on refresh getToTime from 4 reaches 7 if
        // seq values are consecutive.
        holder.btn_keep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Firebase log handler
                eventLogging.setLogging("main_keep_clicked", "clicked", "X");

                //액션 카운트 증가
                storage.setActionCount(storage.getActionCount() + 1);

                dbAdapter.open();
                toPosition = getToTime(safePosition);

                // The row after the run is backed up before it is overwritten. The button is
                // hidden when the run ends on the last row, which keeps this index valid.
                PlannerTime item = plannerTimeList.get(toPosition + 1);
                //undo DB에 백업
                int UndoSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("keep", UndoSeq, item);

                // The source is the run's first row; every row of a run has the same text by
                // construction.
                plannerTimeList.get(toPosition + 1).setColor(plannerTimeList.get(safePosition).getColor());
                plannerTimeList.get(toPosition + 1).setPlanText(plannerTimeList.get(safePosition).getPlanText());
                plannerTimeList.get(toPosition + 1).setRemark(plannerTimeList.get(safePosition).getRemark());

                // The extended row never inherits an alarm; its alarm key, setting, type, time and
                // repeat are cleared.
                plannerTimeList.get(toPosition + 1).setAlarmKey(0);
                plannerTimeList.get(toPosition + 1).setAlarmSet(null);
                plannerTimeList.get(toPosition + 1).setAlarmType(0);
                plannerTimeList.get(toPosition + 1).setAlarmTime(null);
                plannerTimeList.get(toPosition + 1).setRepeat(null);
                plannerTimeList.get(toPosition + 1).setDoneFlag(plannerTimeList.get(safePosition).getDoneFlag());

                item = plannerTimeList.get(toPosition + 1);
                dbAdapter.updatePlannerTimeData(item);

                dbAdapter.close();

                refreshGridViewData();
            }
        });

        // Shortens the run from the bottom: only the run's last row is reset. Example: for a run
        // at positions 4 to 6, row 6 becomes an empty slot with color 1 and the run becomes 4 to
        // 5.
        holder.btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Firebase log handler
                eventLogging.setLogging("main_clear_clicked", "clicked", "X");

                //액션 카운트 증가
                storage.setActionCount(storage.getActionCount() + 1);

                // Recomputed because the shared toPosition may hold a value from another row's
                // bind.
                toPosition = getToTime(safePosition);

                //undo DB에 백업
                PlannerTime item = plannerTimeList.get(toPosition);
                int UndoSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("clear", UndoSeq, item);

                // Color 1 plus null text, remark, alarm fields and done flag is the empty-slot
                // state, which the color switch draws with the default background.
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

        holder.btn_clear.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                //Firebase log handler
                eventLogging.setLogging("main_clear_long_clicked", "clicked", "X");

                //액션 카운트 증가
                storage.setActionCount(storage.getActionCount() + 1);

                // A long click clears the first row of the run instead of the last. If the run has
                // more rows, the alarm settings and done flag move to the next row first, and the
                // alarm is registered again under that row's own key. Both changed rows are
                // written to the undo table.
                toPosition = getToTime(safePosition);

                //undo DB에 백업
                PlannerTime item = plannerTimeList.get(safePosition);

                //UndoSeq 추출
                int UndoSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("clear_long", UndoSeq, item);

                dbAdapter.open();
                // When the run is a single row, only that row is reset and nothing moves.
                if (toPosition != safePosition) {
                    dbAdapter.insertPlannerTimeUndoData("clear_long", UndoSeq, plannerTimeList.get(safePosition + 1));
                    // The alarm key is the decimal digits of plannerID, day and three-digit seq
                    // joined and parsed back. Example: plannerID 3, day 2, seq 15 gives "32015", so
                    // the key is 32015. If the joined digits exceed Integer.MAX_VALUE, parseInt
                    // throws NumberFormatException.
                    plannerTimeList.get(safePosition + 1).setAlarmKey(Integer.parseInt(Integer.toString(plannerTimeList.get(safePosition + 1).getPlannerID()) + Integer.toString(plannerTimeList.get(safePosition + 1).getDay()) + String.format("%03d", plannerTimeList.get(safePosition + 1).getSeq())));
                    plannerTimeList.get(safePosition + 1).setAlarmSet(plannerTimeList.get(safePosition).getAlarmSet());
                    plannerTimeList.get(safePosition + 1).setAlarmType(plannerTimeList.get(safePosition).getAlarmType());
                    plannerTimeList.get(safePosition + 1).setAlarmTime(plannerTimeList.get(safePosition).getAlarmTime());
                    plannerTimeList.get(safePosition + 1).setRepeat(plannerTimeList.get(safePosition).getRepeat());
                    plannerTimeList.get(safePosition + 1).setDoneFlag(plannerTimeList.get(safePosition).getDoneFlag());

                    dbAdapter.updatePlannerTimeData(plannerTimeList.get(safePosition + 1));

                    //알람이 설정된 경우 다시 등록
                    if (plannerTimeList.get(safePosition + 1).getAlarmSet() != null && plannerTimeList.get(safePosition + 1).getAlarmSet().equals("X")) {

                        setOnAlarm(plannerTimeList.get(safePosition + 1));

                    }
                }

                // The first row is reset only after its alarm data was copied to the next row;
                // clearing it first would copy nulls.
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

        holder.btn_keep_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Firebase log handler
                eventLogging.setLogging("main_keepup_clicked", "clicked", "X");

                //액션 카운트 증가
                storage.setActionCount(storage.getActionCount() + 1);

                //undo DB에 백업
                PlannerTime item = plannerTimeList.get(safePosition - 1);
                // Moves this row's color, text, remark, done flag and alarm into the slot above;
                // this row keeps its text but loses its alarm. safePosition must be above 0; the
                // button is hidden on row 0. Both rows are written to the undo table.
                int UndoSeq = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("keepup", UndoSeq, item);
                dbAdapter.insertPlannerTimeUndoData("keepup", UndoSeq, plannerTimeList.get(safePosition));

                plannerTimeList.get(safePosition - 1).setColor(plannerTimeList.get(safePosition).getColor());
                plannerTimeList.get(safePosition - 1).setPlanText(plannerTimeList.get(safePosition).getPlanText());
                plannerTimeList.get(safePosition - 1).setRemark(plannerTimeList.get(safePosition).getRemark());
                plannerTimeList.get(safePosition - 1).setDoneFlag(plannerTimeList.get(safePosition).getDoneFlag());

                // Rebuilds the target row's own alarm key with the same digit-joining formula as
                // the long-click clear, so the moved alarm is registered under the upper row's
                // key.
                plannerTimeList.get(safePosition - 1).setAlarmKey(Integer.parseInt(Integer.toString(plannerTimeList.get(safePosition - 1).getPlannerID()) + Integer.toString(plannerTimeList.get(safePosition - 1).getDay()) + String.format("%03d", plannerTimeList.get(safePosition - 1).getSeq())));
                plannerTimeList.get(safePosition - 1).setAlarmSet(plannerTimeList.get(safePosition).getAlarmSet());
                plannerTimeList.get(safePosition - 1).setAlarmType(plannerTimeList.get(safePosition).getAlarmType());
                plannerTimeList.get(safePosition - 1).setAlarmTime(plannerTimeList.get(safePosition).getAlarmTime());
                plannerTimeList.get(safePosition - 1).setRepeat(plannerTimeList.get(safePosition).getRepeat());

                // The source row's alarm fields are cleared only after the copy above has read
                // them; reversing the order would move empty alarm data.
                plannerTimeList.get(safePosition).setAlarmKey(0);
                plannerTimeList.get(safePosition).setAlarmSet(null);
                plannerTimeList.get(safePosition).setAlarmType(0);
                plannerTimeList.get(safePosition).setAlarmTime(null);
                plannerTimeList.get(safePosition).setRepeat(null);

                dbAdapter.open();
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(safePosition - 1));
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(safePosition));
                dbAdapter.close();

                //알람이 설정된 경우 다시 등록
                if (plannerTimeList.get(safePosition - 1).getAlarmSet() != null && plannerTimeList.get(safePosition - 1).getAlarmSet().equals("X")) {

                    // Only the exact value "X" triggers registration, so a copied alarmSet holding
                    // any other non-null value is stored but not scheduled.
                    setOnAlarm(plannerTimeList.get(safePosition - 1));

                }

                refreshGridViewData();

            }
        });

    }

    /**
     * Inserts a new memo built from the row's displayed plan and remark text, stamped with the
     * current date and time in the device's short format, with empty target and complete dates and
     * empty done and delete flags.
     */
    private void copyPlanToMemo(int position, MyViewHolder holder) {
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        DateFormat currentTime = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
        String dateString = currentTime.format(new Date());

        PlannerMemo plannerMemo = new PlannerMemo();
        plannerMemo.setPlannerID(plannerTimeList.get(position).getPlannerID()); //planner ID
        // The memo seq is asked for per planner, using the plannerID set on the line above, so
        // that line must run first.
        plannerMemo.setSeq(dbAdapter.getNextMemoSeq(plannerMemo.getPlannerID())); //seq
        plannerMemo.setShowType(2); //show type
        // The date string comes from a new Date() formatted in the default locale; the calendar
        // set above is not used for it.
        plannerMemo.setInputDate(dateString + ""); //memo date time
        plannerMemo.setTargetDate(""); //target date
        plannerMemo.setCompleteDate(""); //complete date
        // Both texts are read from the holder's views, so they match what the card showed when the
        // user long-pressed.
        plannerMemo.setMemoTitle(holder.plan_text.getText().toString()); //memo title
        plannerMemo.setMemoDetail(holder.remark_text.getText().toString()); //memo detail
        plannerMemo.setDoneFlag(""); //done flag
        plannerMemo.setDelFlag(""); //delete flag

        dbAdapter.insertPlannerMemoData(plannerMemo);

        Toast.makeText(context, R.string.multi_copy_to_memo, Toast.LENGTH_SHORT).show();

        // Starts DummyActivity for result with request code 1 right after the insert; this needs
        // the context to be an Activity.
        Intent intent = new Intent(context, DummyActivity.class);
        ((Activity) context).startActivityForResult(intent, 1);

    }

    /**
     * Schedules one exact wake-up alarm for a slot, at its start time minus the lead time for its
     * alarmType. It fires AlarmReceiver with the slot's key, planner ID, day and seq, and shows a
     * toast with the time. The row's alarmKey must already be set, because it becomes the
     * PendingIntent request code.
     */
    private void setOnAlarm(PlannerTime targetNotice) {

        int alarmHour = 0, alarmMin = 0,
                calAlarmHour = 0, calAlarmMin = 0;
        int plannerID, day, seq, alarmKey, alarmType;
        String fromTime;
        String[] timeStrings;

        plannerID = targetNotice.getPlannerID(); //planner ID
        day = targetNotice.getDay(); //day
        seq = targetNotice.getSeq(); //seq
        alarmKey = targetNotice.getAlarmKey();
        alarmType = targetNotice.getAlarmType();
        fromTime = targetNotice.getFromTime();

        // fromTime must have the "h:mm" form; with no ':' the second element is missing, and
        // non-digits make parseInt throw.
        timeStrings = fromTime.split(":", 2);
        calAlarmHour = Integer.parseInt(timeStrings[0]);
        calAlarmMin = Integer.parseInt(timeStrings[1]);

        //pm 시간을 24시간제로 변환
        if (targetNotice.getAmpm().equals("pm") && calAlarmHour != 12) {
            // Turns the 12-hour value into a 24-hour one: "pm" adds 12 except at 12, so "3:10" pm
            // becomes 15:10. Any other ampm value, including "am", leaves the hour as parsed, and
            // a null ampm throws.
            calAlarmHour += 12;
        }

        // Lead times by alarmType: 2 to 5 subtract 5, 10, 15 or 30 minutes; 6 to 8 subtract 1, 2
        // or 3 hours; any other type rings at the start time.
        switch (alarmType) {
            case 2:
                calAlarmHour -= 0;
                calAlarmMin -= 5;
                break;
            case 3:
                calAlarmHour -= 0;
                calAlarmMin -= 10;
                break;
            case 4:
                calAlarmHour -= 0;
                calAlarmMin -= 15;
                break;
            case 5:
                calAlarmHour -= 0;
                calAlarmMin -= 30;
                break;
            case 6:
                calAlarmHour -= 1;
                calAlarmMin -= 0;
                break;
            case 7:
                calAlarmHour -= 2;
                calAlarmMin -= 0;
                break;
            case 8:
                calAlarmHour -= 3;
                calAlarmMin -= 0;
                break;
            default:
                calAlarmHour -= 0;
                calAlarmMin -= 0;
                break;
        }

        //minute underflow 처리
        if (calAlarmMin < 0) {
            // One borrow is enough because the largest minute lead is 30. Example: 15:10 with type
            // 4 gives minute -5, which becomes 14:55.
            calAlarmHour -= 1;
            calAlarmMin += 60;
        }

        //alarm 시각 후보정 기능 적용
        alarmHour = calAlarmHour;
        alarmMin = calAlarmMin;

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // The alarm is set for today at the computed time. A negative hour, from an early slot
        // minus a long lead, is rolled back into the previous day because Calendar is lenient by
        // default.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, alarmHour);
        calendar.set(Calendar.MINUTE, alarmMin);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A time already past is moved forward one day, so the alarm always lies in the future.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1); // add, move to tomorrow
        }

        //AlarmReceiver에 다시 값을 전달하기 위해 intent 사용
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);

        alarmIntent.putExtra("alarmKey", alarmKey);
        alarmIntent.putExtra("plannerID", plannerID);
        alarmIntent.putExtra("day", day);
        alarmIntent.putExtra("seq", seq);

        // The alarm key is the request code, so scheduling again with the same key replaces the
        // earlier alarm's extras rather than adding a second alarm.
        pendingIntent = PendingIntent.getBroadcast(context, alarmKey, alarmIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // On Android 12 and later, nothing is scheduled unless exact alarms are allowed for the
        // app; without that, the settings screen opens and no toast is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //Android 12 이상
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
                return;
            }
        } else {
            //Android 12 미만
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }

        //분이 0이면 ":00" 형식으로 표시
        if (alarmMin == 0) {

            // The hour is shown in 24-hour form. Only minute 0 gets the ":00" form; other minutes
            // print as the plain int value.
            Toast.makeText(context, (context.getString(R.string.multi_alarm_set_message)) + ("(" + alarmHour + ":00" + ")"), Toast.LENGTH_SHORT).show();

        } else {

            Toast.makeText(context, (context.getString(R.string.multi_alarm_set_message)) + ("(" + alarmHour + ":" + alarmMin + ")"), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens the copy popup for the run containing this row, passing the first row's seq as fromSeq
     * and the run's last row's seq as toSeq, with request code 9.
     */
    private void callPlanCopyPopupActivity(int position) {
        toPosition = getToTime(position);
        differPosition = toPosition - position; //해당 시간에 대한 반복 갯수

        Intent intent = new Intent(context, PlanCopyPopupActivity.class);
        intent.putExtra("plannerID", plannerTimeList.get(position).getPlannerID());
        intent.putExtra("day", plannerTimeList.get(position).getDay());
        intent.putExtra("fromSeq", plannerTimeList.get(position).getSeq());
        // toPosition was just set by getToTime, so this is the run's last row; for a single-row
        // run fromSeq and toSeq are equal.
        intent.putExtra("toSeq", plannerTimeList.get(toPosition).getSeq());
        intent.putExtra("planText", plannerTimeList.get(position).getPlanText());
        ((Activity) context).startActivityForResult(intent, 9);
    }

    /**
     * Type 1 gives the gray text pair; any other value gives the white pair. The plan text uses
     * the larger color and the remark the smaller one.
     */
    private void setTextColor(MyViewHolder holder, int colorType) {
        if (colorType == 1) {
            holder.plan_text.setTextColor(context.getResources().getColor(R.color.textGrayBig));
            holder.remark_text.setTextColor(context.getResources().getColor(R.color.textGraySmall));
        } else {
            holder.plan_text.setTextColor(context.getResources().getColor(R.color.textWhiteBig));
            holder.remark_text.setTextColor(context.getResources().getColor(R.color.textWhiteSmall));
        }
    }

    /**
     * Returns 1 when this row continues the previous row's plan, which getItemViewType turns into
     * the hidden layout; otherwise 0. Row 0 is never hidden.
     */
    private int checkSameText(int position) {
        //현재 목록 줄 str과 전의 목록 줄 txt 비교에 따라 text 숨기기 처리위한 로직 추가
        if (position > 0) {
            String currentText = plannerTimeList.get(position).getPlanText();
            String previousText = plannerTimeList.get(position - 1).getPlanText();

            int currentSeq = plannerTimeList.get(position).getSeq();
            int previousSeq = plannerTimeList.get(position - 1).getSeq();
            int diffSeq = currentSeq - previousSeq;

            // Both conditions are needed: equal non-null text and a seq exactly one higher.
            // Example: "Gym" at seq 4 then seq 5 hides the second row, but "Gym" at seq 4 then seq
            // 6 does not, because of the gap.
            if (currentText != null && currentText.equals(previousText) && diffSeq == 1) {
                return 1;
            }

        }

        return 0;

    }

    //같은 일정이 연속되는 마지막 위치 구하기
    private int getToTime(int position) {
        // Walks forward from position while the next row has the same text as the starting row and
        // a seq one higher, and returns the index of the run's last row. Example: texts
        // "A","A","B" with seq 1,2,3 give 1 from position 0. It also stores the result in the
        // shared toPosition field.
        toPosition = position;
        // The bound stops the walk before the last index. When position is already the last row,
        // the loop body never runs and position is returned.
        for (int i = 0; i < listCount - position - 1; i++) {
            int current = position + i;
            int next = current + 1;
            if (listCount <= next) {
                break;
            }
            int diffSeq = plannerTimeList.get(next).getSeq() - plannerTimeList.get(current).getSeq();
            // A slot with no text never forms a run, so position itself is returned.
            if (plannerTimeList.get(position).getPlanText() == null) {
                break;
            }
            // The first break in text or seq ends the run at current, the last row that still
            // matched.
            if (!plannerTimeList.get(position).getPlanText().equals(plannerTimeList.get(next).getPlanText()) || diffSeq != 1) {
                toPosition = current;
                break;
            }
            // When the next row is the final one and still matches, the run reaches the end of the
            // list. Without this, toPosition would stay at position, because it is only updated
            // when a break is found.
            if (current + 2 == listCount) {
                toPosition = next;
                break;
            }
        }
        return toPosition;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    /**
     * Holds the views of one card. The lookups are the same for every template, so each layout
     * must use these ids.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView btn_alarm, btn_copy, btn_plan_done, btn_keep, btn_keep_up, btn_clear;
        TextView ampm_text, time_text, plan_text, remark_text;
        CardView cardView;
        LinearLayout linear_template;

        public MyViewHolder(View itemView) {
            super(itemView);

            // findViewById returns null for any id the inflated layout lacks, and the binding code
            // calls methods on these fields without null checks.
            cardView = (CardView) itemView.findViewById(R.id.cardview);
            linear_template = (LinearLayout) itemView.findViewById(R.id.linear_template);
            ampm_text = (TextView) itemView.findViewById(R.id.ampm_text1_1);
            time_text = (TextView) itemView.findViewById(R.id.time_text1_1);
            plan_text = (TextView) itemView.findViewById(R.id.plan_text1_1);
            remark_text = (TextView) itemView.findViewById(R.id.remark_text1_1);

            btn_alarm = (ImageView) itemView.findViewById(R.id.btn_alarm1_1);
            btn_copy = (ImageView) itemView.findViewById(R.id.btn_copy);
            btn_plan_done = (ImageView) itemView.findViewById(R.id.btn_plan_done);
            btn_keep = (ImageView) itemView.findViewById(R.id.btn_keep);
            btn_keep_up = (ImageView) itemView.findViewById(R.id.btn_keep_up);
            btn_clear = (ImageView) itemView.findViewById(R.id.btn_clear);
        }

    }

    /**
     * Plain holder with the same view slots as MyViewHolder but no lookup constructor; it is a
     * non-static inner class, so each instance keeps a reference to the adapter.
     */
    public class ViewHolder {
        CardView cardView;
        LinearLayout linear_template;
        ImageView btn_alarm, btn_copy, btn_plan_done, btn_keep, btn_keep_up, btn_clear;
        TextView ampm_text, time_text, plan_text, remark_text;

    }

    /**
     * Opens the time-set popup for the run containing this row. The extras carry the run's first
     * and last indexes, the slot's planner ID, day and seq, the displayed time label, and how many
     * rows follow the first; the popup uses request code 9.
     */
    private void callPlannerTimeSetPopupActivity(int position, String timeText) {
        toPosition = getToTime(position);
        differPosition = toPosition - position; //해당 시간에 대한 반복 갯수

        // Re-read here so a mode change made since construction picks the right popup, and the
        // field is updated for later binds as well.
        dayMode = storage.getDisplayDayMode();

        Intent intent = new Intent();

        // dayMode 1 opens the week variant; every other mode opens the standard popup.
        if (dayMode == 1) {
            intent = new Intent(context, PlannerTimeSetPopupActivityForWeek.class);
        } else {
            intent = new Intent(context, PlannerTimeSetPopupActivity.class);
        }

        intent.putExtra("position", position); //목록 index
        intent.putExtra("toPosition", toPosition);
        intent.putExtra("plannerID", plannerTimeList.get(position).getPlannerID());
        intent.putExtra("day", plannerTimeList.get(position).getDay());
        intent.putExtra("seq", plannerTimeList.get(position).getSeq());
        intent.putExtra("timeText", timeText);
        // repeatTime is the number of rows after the first, so a single-row run sends 0 and a
        // three-row run sends 2.
        intent.putExtra("repeatTime", differPosition);
        ((Activity) context).startActivityForResult(intent, 9);

    }

    /**
     * Sends an explicit ACTION_APPWIDGET_UPDATE broadcast to each of the four widget provider
     * classes so home-screen widgets re-read the schedule, then rebinds the whole list. Each
     * broadcast needs the context to be an Activity because of the cast.
     */
    private void refreshGridViewData() {

        //위젯 갱신
        Intent intent = new Intent(context, NewAppWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(intent);

        Intent intent2 = new Intent(context, NewAppWidget2.class);
        intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(intent2);

        Intent intent2_2 = new Intent(context, NewAppWidget2_2.class);
        intent2_2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(intent2_2);

        Intent intent4 = new Intent(context, NewAppWidget4.class);
        intent4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(intent4);

        // A full refresh is used because a single edit can change run boundaries, and so the view
        // types and hidden rows, of several neighbouring rows.
        notifyDataSetChanged();

    }

}
