/*
 * A RecyclerView adapter that draws one day's planner as time-slot rows and lets the user edit
 * them. Adjacent rows with the same plan text and consecutive seq values merge into one block.
 * getToTime finds where a block ends, and getItemViewType uses that span to pick a layout: the
 * first row gets a layout sized to the block and every later row gets a hidden layout. The row
 * buttons do several jobs: mark a block done, copy it, extend it down or up, or clear one end.
 * Each button writes an undo record through DataAdapterCalendar, changes the shared list, writes
 * the changed rows back, and calls refreshGridViewData, which pokes four home-screen widgets and
 * rebinds every row.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PlannerGridAdapter2Calendar extends RecyclerView.Adapter<PlannerGridAdapter2Calendar.MyViewHolder> {

    LayoutInflater inflater;
    Context context;
    List<PlannerTimeCalendar> plannerTimeList; //리스트 형태로 만든 데이터
    PendingIntent pendingIntent;
    AlarmManager alarmManager;
    Calendar calendar;
    DataAdapterCalendar dbAdapter;
    FirebaseEventLogging eventLogging;
    /**
     * toPosition and differPosition are scratch fields shared by getItemViewType,
     * onBindViewHolder, the click handlers and the popup launchers, and getToTime itself
     * overwrites toPosition. Any later bind can change them, so each handler calls getToTime again
     * before reading toPosition instead of trusting the value left from binding. listCount is
     * taken once in the constructor and is the bound getToTime and the last-row check use.
     */
    int differPosition, dip, toPosition, dayMode, listCount, appFontType=1, checkBoxActiveType=1, checkBoxColorType=1, mainThemeType, simpleThemeType;
    AppStorage storage;
    Typeface typeface;

    /**
     * These view types are negative so they can't collide with the 0..7 span values that
     * getItemViewType returns for blocks of one to eight rows.
     */
    private static final int TYPE_GONE = -1;
    private static final int TYPE_DEFAULT = -2;

    /**
     * Reads the display mode and theme types from AppStorage once, here.
     * callPlannerTimeSetPopupActivity reads dayMode again later, so dayMode can change while the
     * adapter is alive. The theme types stay fixed for the adapter's lifetime.
     */
    public PlannerGridAdapter2Calendar(Context context, List<PlannerTimeCalendar> plannerTimeList){

        this.context = context;
        this.plannerTimeList = plannerTimeList;
        // The size is fixed at this point, so block ends and the "last row" test in
        // onBindViewHolder assume the list length does not change afterwards.
        listCount = plannerTimeList.size();
        inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        dbAdapter = new DataAdapterCalendar(context); //Sqlite
        eventLogging = new FirebaseEventLogging(context);
        storage = new AppStorage(context);
        dayMode = storage.getDisplayDayMode(); //1 주간 or 2 월간
        mainThemeType = storage.getMainThemeType();
        simpleThemeType = storage.getSimpleThemeType();
    }

    //넘어온 데이터의 크기 얻기
    public int getCount() {
        if( plannerTimeList != null ) {
            return plannerTimeList.size();
        }
        return 0;
    }

    //지정한 위치의 데이터 얻기
    public Object getItem(int position) {
        // With no list this returns a boxed Integer 0 rather than a planner row, so callers must
        // not cast the result without checking.
        if( plannerTimeList != null ) {
            return plannerTimeList.get( position );
        }
        return 0;

    }

    //지정한 위치 데이터의 ID 값
    public long getItemId( int position ) {
        // The row index doubles as its id, so ids are only stable while rows keep their order.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so RecyclerView shows no rows instead of failing.
        if( plannerTimeList != null ) {
            return plannerTimeList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Computes the block span for this row. Example: rows 3, 4 and 5 hold the same text with
        // seq 3, 4 and 5, and row 6 differs. getToTime(3) returns 5, so differPosition is 2 and
        // row 3 gets viewType 2 (the three-slot layout). Rows 4 and 5 match the row before them,
        // so checkSameText makes them TYPE_GONE.
        toPosition = getToTime(position);
        differPosition = toPosition - position;

        // The follower test runs first. It has to: a follower row has its own span from getToTime,
        // and without this check it would get a span layout of its own instead of being hidden
        // under the block's first row.
        if (checkSameText(position)==1) { //같은 일정
            return TYPE_GONE;
        }else if(differPosition < 8) { //1~8시간(8번)
            return differPosition;

        }else {  //default
            // Blocks of nine or more rows fall here, and onCreateViewHolder draws them with the
            // same layout as an eight-row block.
            return TYPE_DEFAULT;
        }
    }

    @NonNull
    @Override
    public PlannerGridAdapter2Calendar.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view;
        // simpleThemeType 1 selects the plain layouts, and any other value selects the "_m"
        // variants. Both switches map the same view types in the same way.
        if(simpleThemeType==1) {
            switch (viewType) {
                case TYPE_GONE: //gone
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_gone, parent, false);
                    break;
                case 0: //1시간
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_1, parent, false);
                    break;
                case 1: //2시간
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_2, parent, false);
                    break;
                case 2: //3시간
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_3, parent, false);
                    break;
                case 3: //4시간
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_4, parent, false);
                    break;
                case 4: //5시간
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_5, parent, false);
                    break;
                case 5: //6시간
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_6, parent, false);
                    break;
                case 6: //7시간
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_7, parent, false);
                    break;
                case 7: //8시간
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_8, parent, false);
                    break;
                // Catches TYPE_DEFAULT (-2), so a block longer than eight rows is drawn at
                // eight-slot height.
                default: //default
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_8, parent, false);
                    break;
            }
        }else {
            switch (viewType) {

                // The hidden follower layout is passed to the same MyViewHolder and gets the same
                // text and button setup in onBindViewHolder. It therefore still has to contain
                // every view id that MyViewHolder looks up.
                case TYPE_GONE: //gone
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_gone_m, parent, false);
                    break;
                case 0: //1시간
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_1_m, parent, false);
                    break;
                case 1: //2시간
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_2_m, parent, false);
                    break;
                case 2: //3시간
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_3_m, parent, false);
                    break;
                case 3: //4시간
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_4_m, parent, false);
                    break;
                case 4: //5시간
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_5_m, parent, false);
                    break;
                case 5: //6시간
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_6_m, parent, false);
                    break;
                case 6: //7시간
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_7_m, parent, false);
                    break;
                case 7: //8시간
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_8_m, parent, false);
                    break;
                default: //default
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_template2_8_m, parent, false);
                    break;
            }
        }

        // Every layout variant is wrapped in the single MyViewHolder type. Only the inflated
        // layout differs between view types.
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlannerGridAdapter2Calendar.MyViewHolder holder, int position) {

        final MyViewHolder holder2 = holder;
        // This index is captured once per bind, and every listener below closes over it. A click
        // acts on the row as it was bound, and the next refreshGridViewData rebind attaches fresh
        // listeners.
        int positionHolder = holder.getAdapterPosition();

        // The block end is recomputed here because getItemViewType may have run for other rows
        // since this row's type was chosen, and that overwrote the shared field.
        toPosition = getToTime(positionHolder);
        differPosition = toPosition - positionHolder;

        holder.ampm_text.setText(plannerTimeList.get(positionHolder).getAmpm());
        // The shown range runs from the first row's start to the last row's end. Example: rows
        // from "9:00"~"10:00" to "11:00"~"12:00" merged into one block display "9:00 ~ 12:00".
        holder.time_text.setText(plannerTimeList.get(positionHolder).getFromTime() + " ~ " + plannerTimeList.get(toPosition).getToTime());
        holder.plan_text.setText(plannerTimeList.get(positionHolder).getPlanText());
        holder.remark_text.setText(plannerTimeList.get(positionHolder).getRemark());
        // The alarm icon is hidden only when alarmSet is null. Any non-null value, even one other
        // than "X", shows it.
        if(plannerTimeList.get(positionHolder).getAlarmSet()==null){
            holder.btn_alarm.setVisibility(View.INVISIBLE);
        }else{
            holder.btn_alarm.setVisibility(View.VISIBLE);
        }

        //폰트 가져오기
        appFontType = storage.getAppFontType();
        // The font is read from storage on every bind, so a font change takes effect on the next
        // refresh without rebuilding the adapter. Values outside 0..4 fall back to the same font
        // as 1.
        if(appFontType==0) {
            typeface = Typeface.DEFAULT;
        }else if(appFontType==1) {
            typeface = context.getResources().getFont(R.font.cookierunregular);
        }else if(appFontType==2) {
            typeface = context.getResources().getFont(R.font.nanumbarungothic);
        }else if(appFontType==3) {
            typeface = context.getResources().getFont(R.font.hangeulnuri);
        }else if(appFontType==4) {
            typeface = context.getResources().getFont(R.font.heiroflightregular);
        }else {
            typeface = context.getResources().getFont(R.font.cookierunregular);
        }
        holder.ampm_text.setTypeface(typeface);
        holder.time_text.setTypeface(typeface);
        holder.plan_text.setTypeface(typeface);
        holder.remark_text.setTypeface(typeface);

        //버튼 지우기 (월간모드일시)
        if(dayMode == 2){
            // In monthly mode (dayMode 2) the editing buttons are hidden. The plan check below can
            // set btn_copy visible again, so in monthly mode copy still shows whenever the row has
            // a plan.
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

        //버튼 설정
        if(plannerTimeList.get(positionHolder).getPlanText()==null){ //일정 없을때
            // A row with no plan text has nothing to copy, mark done or clear. The keep buttons
            // keep whatever the mode check above gave them.
            holder.btn_copy.setVisibility(View.GONE);
            holder.btn_plan_done.setVisibility(View.GONE);
            holder.btn_clear.setVisibility(View.GONE);

        }else{ //일정 있을때
            holder.btn_copy.setVisibility(View.VISIBLE);
            holder.btn_plan_done.setVisibility(View.VISIBLE);
            if(dayMode == 2){
                holder.btn_clear.setVisibility(View.GONE);
            }else{
                holder.btn_clear.setVisibility(View.VISIBLE);
            }
        }

        //아래 button 활성화 여부
        if(toPosition == listCount-1){ //마지막 행
            // The block already ends at the last row, so there is no row below for the keep
            // handler to write into at toPosition + 1. The button is blanked and disabled.
            holder.btn_keep.setImageResource(R.drawable.background_white);
            holder.btn_keep.setEnabled(false);
        }else{
            holder.btn_keep.setImageResource(R.drawable.btn_down2_selector);
            holder.btn_keep.setEnabled(true);
        }

        //윗쪽 button 활성화 여부
        if(positionHolder==0){ //첫 행
            // Row 0 has no row above it, and the keep-up handler reads positionHolder - 1, so the
            // button is disabled here.
            holder.btn_keep_up.setImageResource(R.drawable.background_white);
            holder.btn_keep_up.setEnabled(false);
        }else{
            holder.btn_keep_up.setImageResource(R.drawable.btn_up2_selector);
            holder.btn_keep_up.setEnabled(true);
        }

        //이미지 설정
        switch (plannerTimeList.get(positionHolder).getColor()) {
            // Color codes are grouped in tens. Codes 11-17, 21-27 and 31-37 map to drawable
            // backgrounds, and codes 41-47 and 51-57 map to flat color resources. Every branch
            // uses text mode 1.
            case 11:
                holder.img_color.setImageResource(R.drawable.background11_2);
                setTextColor(holder2, 1);
                break;
            case 12:
                holder.img_color.setImageResource(R.drawable.background12_2);
                setTextColor(holder2, 1);
                break;
            case 13:
                holder.img_color.setImageResource(R.drawable.background13_2);
                setTextColor(holder2, 1);
                break;
            case 14:
                holder.img_color.setImageResource(R.drawable.background14_2);
                setTextColor(holder2, 1);
                break;
            case 15:
                holder.img_color.setImageResource(R.drawable.background15_2);
                setTextColor(holder2, 1);
                break;
            case 16:
                holder.img_color.setImageResource(R.drawable.background16_2);
                setTextColor(holder2, 1);
                break;
            case 17:
                holder.img_color.setImageResource(R.drawable.background17_2);
                setTextColor(holder2, 1);
                break;
            case 21:
                holder.img_color.setImageResource(R.drawable.background21_2);
                setTextColor(holder2, 1);
                break;
            case 22:
                holder.img_color.setImageResource(R.drawable.background22_2);
                setTextColor(holder2, 1);
                break;
            case 23:
                holder.img_color.setImageResource(R.drawable.background23_2);
                setTextColor(holder2, 1);
                break;
            case 24:
                holder.img_color.setImageResource(R.drawable.background24_2);
                setTextColor(holder2, 1);
                break;
            case 25:
                holder.img_color.setImageResource(R.drawable.background25_2);
                setTextColor(holder2, 1);
                break;
            case 26:
                holder.img_color.setImageResource(R.drawable.background26_2);
                setTextColor(holder2, 1);
                break;
            case 27:
                holder.img_color.setImageResource(R.drawable.background27_2);
                setTextColor(holder2, 1);
                break;
            case 31:
                holder.img_color.setImageResource(R.drawable.background31_2);
                setTextColor(holder2, 1);
                break;
            case 32:
                holder.img_color.setImageResource(R.drawable.background32_2);
                setTextColor(holder2, 1);
                break;
            case 33:
                holder.img_color.setImageResource(R.drawable.background33_2);
                setTextColor(holder2, 1);
                break;
            case 34:
                holder.img_color.setImageResource(R.drawable.background34_2);
                setTextColor(holder2, 1);
                break;
            case 35:
                holder.img_color.setImageResource(R.drawable.background35_2);
                setTextColor(holder2, 1);
                break;
            case 36:
                holder.img_color.setImageResource(R.drawable.background36_2);
                setTextColor(holder2, 1);
                break;
            case 37:
                holder.img_color.setImageResource(R.drawable.background37_2);
                setTextColor(holder2, 1);
                break;
            // From this group on, the image is a color resource rather than a drawable.
            case 41:
                holder.img_color.setImageResource(R.color.btn41);
                setTextColor(holder2, 1);
                break;
            case 42:
                holder.img_color.setImageResource(R.color.btn42);
                setTextColor(holder2, 1);
                break;
            case 43:
                holder.img_color.setImageResource(R.color.btn43);
                setTextColor(holder2, 1);
                break;
            case 44:
                holder.img_color.setImageResource(R.color.btn44);
                setTextColor(holder2, 1);
                break;
            case 45:
                holder.img_color.setImageResource(R.color.btn45);
                setTextColor(holder2, 1);
                break;
            case 46:
                holder.img_color.setImageResource(R.color.btn46);
                setTextColor(holder2, 1);
                break;
            case 47:
                holder.img_color.setImageResource(R.color.btn47);
                setTextColor(holder2, 1);
                break;
            case 51:
                holder.img_color.setImageResource(R.color.btn51);
                setTextColor(holder2, 1);
                break;
            case 52:
                holder.img_color.setImageResource(R.color.btn52);
                setTextColor(holder2, 1);
                break;
            case 53:
                holder.img_color.setImageResource(R.color.btn53);
                setTextColor(holder2, 1);
                break;
            case 54:
                holder.img_color.setImageResource(R.color.btn54);
                setTextColor(holder2, 1);
                break;
            case 55:
                holder.img_color.setImageResource(R.color.btn55);
                setTextColor(holder2, 1);
                break;
            case 56:
                holder.img_color.setImageResource(R.color.btn56);
                setTextColor(holder2, 1);
                break;
            case 57:
                holder.img_color.setImageResource(R.color.btn57);
                setTextColor(holder2, 1);
                break;
            // Any other code, including 1, which the clear handlers write, shows the default
            // background.
            default:
                holder.img_color.setImageResource(R.color.BackgroundDefault2);
                setTextColor(holder2, 1);
                break;
        }

        //체크박스 기능 사용시
        checkBoxActiveType = storage.getCheckBoxActiveType();
        // Both checkbox settings are re-read on each bind, so toggling them in settings takes
        // effect on the next refresh.
        checkBoxColorType = storage.getCheckBoxColorType();
        if(checkBoxActiveType == 1) {
            // Only the exact string "X" counts as done. Null and the empty string the done button
            // writes both count as not done.
            if (plannerTimeList.get(positionHolder).getDoneFlag() != null && plannerTimeList.get(positionHolder).getDoneFlag().equals("X")) {
                holder.btn_plan_done.setImageResource( R.drawable.ic_baseline_done_check_box_24);
                holder.ampm_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.time_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.plan_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.remark_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // checkBoxColorType 1 tints a done row's background. Any other value keeps the
                // normal background and shows only the strike-through.
                if(checkBoxColorType == 1) {
                    holder.linear_template.setBackgroundResource(R.color.Day2PlanBackgroundChecked);
                }else{
                    holder.linear_template.setBackgroundResource(R.color.Day2PlanBackground);
                }
            } else {
                holder.linear_template.setBackgroundResource(R.color.Day2PlanBackground);
                holder.btn_plan_done.setImageResource( R.drawable.ic_baseline_done_square_24);
                // setPaintFlags replaces the whole flag set, so setting ANTI_ALIAS_FLAG alone also
                // clears a strike-through left on a recycled view by an earlier done row.
                holder.ampm_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.time_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.plan_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.remark_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            }
        }else{
            // With the checkbox feature off, the done button is removed and any strike-through is
            // cleared. This runs after the plan-text check, so it overrides the VISIBLE set there.
            holder.btn_plan_done.setVisibility(View.GONE);
            holder.ampm_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.time_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.plan_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.remark_text.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        }

        //일정
        holder.plan_text.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // The merged range text shown in time_text is sent to the popup, so the popup sees
                // the whole block's span and not just this row.
                String timeText = holder.time_text.getText().toString();
                callPlannerTimeSetPopupActivity(positionHolder, timeText);
                // startActivityForResult returns at once, so this refresh runs before the popup
                // closes. Picking up the popup's edits is left to whatever handles request code 9.
                refreshGridViewData();
            }
        });

        //시간
        holder.time_text.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                String timeText = holder.time_text.getText().toString();
                callPlannerTimeSetPopupActivity(positionHolder, timeText);
                refreshGridViewData();
            }
        });

        //메모
        holder.remark_text.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                String timeText = holder.time_text.getText().toString();
                callPlannerTimeSetPopupActivity(positionHolder, timeText);
                refreshGridViewData();
            }
        });

        //일정 클립버튼
        holder.btn_copy.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {

                // The copy popup gets the block's first and last seq through
                // callPlanCopyPopupActivity, so the whole merged block is offered for copying.
                callPlanCopyPopupActivity(positionHolder);
                refreshGridViewData();
            }
        });

        //일정 클립버튼 long click - 메모로 복사
        holder.btn_copy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // A long press asks for confirmation before copying the row into a memo. Returning
                // true consumes the long press, so a normal click does not also fire.
                eventLogging.setLogging("main_copy_to_memo_clicked_calendar", "clicked", "X");
                final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
                builder.setTitle(context.getString(R.string.multi_copy_to_memo_title));
                builder.setMessage(context.getString(R.string.multi_copy_to_memo_message));
                builder.setPositiveButton(context.getString(R.string.multi_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The holder passed in is the one bound at setup time. copyPlanToMemo
                        // reads the title and detail from its text views rather than from the
                        // list.
                        copyPlanToMemo(positionHolder, holder);
                    }
                });

                builder.setNegativeButton(context.getString(R.string.multi_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Toast.makeText(context.getApplicationContext(), context.getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                    }
                });

                builder.show();
                return true;
            }
        });

        //일정 완료 버튼
        holder.btn_plan_done.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {

                eventLogging.setLogging("main_plan_done_clicked_calendar", "clicked", "X");
                storage.setActionCount(storage.getActionCount() + 1);

                // One undo sequence number is shared by every row written below, so the whole
                // block can be undone as one step.
                int undoSeq = dbAdapter.getNextUndoSeq();
                String doneFlag = plannerTimeList.get(positionHolder).getDoneFlag();
                // The new state comes from the block's first row and is the opposite of it. Null
                // or anything other than "X" becomes "X", and "X" becomes the empty string.
                if(doneFlag == null || !doneFlag.equals("X")){ //체크 안되어있으면
                    doneFlag = "X";
                }else{
                    doneFlag = "";
                }

                // Recomputed at click time because the shared field may hold another row's block
                // end by now.
                toPosition = getToTime(positionHolder);

                dbAdapter.open();
                // Every row of the block gets the same flag. An undo copy of each row is recorded
                // before its flag changes, so the undo data holds the state from before the click.
                for (int i=positionHolder; i<=toPosition; i++){
                    PlannerTimeCalendar initialPlannerTime = plannerTimeList.get(i);
                    dbAdapter.insertPlannerTimeUndoData("plan_done", undoSeq,initialPlannerTime);
                    if(doneFlag.equals("X")){
                        plannerTimeList.get(i).setDoneFlag("X");
                    }else{
                        plannerTimeList.get(i).setDoneFlag("");
                    }
                    dbAdapter.updatePlannerTimeData(plannerTimeList.get(i)); //현재 정보
                }
                dbAdapter.close();

                // The whole list is rebound because strike-through and background belong to every
                // row of the block.
                refreshGridViewData();
            }
        });

        //아래 이동 버튼
        holder.btn_keep.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {

                eventLogging.setLogging("main_keep_clicked_calendar", "clicked", "X");
                storage.setActionCount(storage.getActionCount() + 1);

                // Recomputed at click time. The button is only enabled when toPosition is below
                // the last index, so toPosition + 1 is a valid row here.
                toPosition = getToTime(positionHolder);

                //Sqlite 최초 정보 저장
                PlannerTimeCalendar initialPlannerTime = plannerTimeList.get(toPosition + 1);
                // The row right after the block is the only row this handler changes, so it is the
                // only one saved for undo.
                int undoSeq2 = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("keep", undoSeq2, initialPlannerTime);

                // The block's first row is copied into the next row. If their seq values are
                // consecutive, the row now matches and the block grows by one slot. Example: a
                // block on rows 2-3 becomes rows 2-4.
                plannerTimeList.get(toPosition + 1).setColor(plannerTimeList.get(positionHolder).getColor());
                plannerTimeList.get(toPosition + 1).setPlanText(plannerTimeList.get(positionHolder).getPlanText());
                plannerTimeList.get(toPosition + 1).setRemark(plannerTimeList.get(positionHolder).getRemark());
                // The alarm is not copied. The new slot starts with no alarm, and the block's
                // alarm stays on its first row.
                plannerTimeList.get(toPosition + 1).setAlarmKey(0);
                plannerTimeList.get(toPosition + 1).setAlarmSet(null);
                plannerTimeList.get(toPosition + 1).setAlarmType(0);
                plannerTimeList.get(toPosition + 1).setAlarmTime(null);
                plannerTimeList.get(toPosition + 1).setRepeat(null);
                // The done flag is copied too, so the added slot matches the rest of the block's
                // checked state.
                plannerTimeList.get(toPosition + 1).setDoneFlag(plannerTimeList.get(positionHolder).getDoneFlag());

                //현재 정보
                PlannerTimeCalendar currentPlannerTime = plannerTimeList.get(toPosition + 1);

                // The target row is written with an update rather than an insert, so a row for it
                // must already be stored.
                dbAdapter.open();
                dbAdapter.updatePlannerTimeData(currentPlannerTime);  //현재 정보 업데이트
                dbAdapter.close();

                refreshGridViewData();
            }
        });

        //clear버튼
        holder.btn_clear.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {

                eventLogging.setLogging("main_clear_clicked_calendar", "clicked", "X");
                storage.setActionCount(storage.getActionCount() + 1);

                // A short click clears the block's last row, so the block shrinks from the bottom.
                // On a single-row block, the row itself is cleared.
                toPosition = getToTime(positionHolder);

                //Sqlite 최초 정보 저장
                PlannerTimeCalendar initialPlannerTime = plannerTimeList.get(toPosition);
                // Only the cleared row is saved for undo, under the action name "clear".
                int undoSeq2 = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("clear", undoSeq2, initialPlannerTime);

                // Color 1 falls to the default background branch in onBindViewHolder, so a cleared
                // row draws like an empty slot.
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
                // The cleared row is deleted from the database, not updated, while the list entry
                // stays with empty fields.
                dbAdapter.deletePlannerTimeData(plannerTimeList.get(toPosition));
                dbAdapter.close();

                refreshGridViewData();
            }
        });

        //clear버튼 long click
        holder.btn_clear.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                eventLogging.setLogging("main_clear_long_clicked_calendar", "clicked", "X");
                storage.setActionCount(storage.getActionCount() + 1);

                // A long press clears the block's first row, so the block shrinks from the top and
                // its alarm moves to the new first row.
                toPosition = getToTime(positionHolder);

                //Sqlite 최초 정보 저장
                PlannerTimeCalendar initialPlannerTime = plannerTimeList.get(positionHolder);
                // The first row and the row after it are saved under one undo sequence, because
                // both can change below.
                int undoSeq2 = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("clear_long", undoSeq2, initialPlannerTime);
                //마지막 행에는 다음 행이 없음
                if (positionHolder + 1 < plannerTimeList.size()) {
                    // The bounds check above covers the last row, which has no next row to save.
                    PlannerTimeCalendar initialPlannerTime2 = plannerTimeList.get(positionHolder + 1);
                    dbAdapter.insertPlannerTimeUndoData("clear_long", undoSeq2, initialPlannerTime2);
                }

                dbAdapter.open();
                // toPosition differs from positionHolder only when the block has a second row, so
                // positionHolder + 1 is then part of the same block and within the list.
                if (toPosition != positionHolder){
                    // The alarm key is the decimal digits of plannerID, year - 2000, three-digit
                    // day and three-digit seq joined together, read as a long and cast to int.
                    // Example: plannerID 3, year 2024, day 45 and seq 7 give "324045007", which is
                    // 324045007. setOnAlarm uses this key as the PendingIntent request code.
                    plannerTimeList.get(positionHolder + 1).setAlarmKey((int) Long.parseLong(Integer.toString(plannerTimeList.get(positionHolder + 1).getPlannerID()) + Integer.toString(plannerTimeList.get(positionHolder + 1).getYear()-2000) + String.format("%03d", plannerTimeList.get(positionHolder + 1).getDay()) + String.format("%03d", plannerTimeList.get(positionHolder + 1).getSeq())));
                    // The next row takes the first row's alarm, repeat and done settings under its
                    // own new key, because it becomes the block's first row.
                    plannerTimeList.get(positionHolder + 1).setAlarmSet(plannerTimeList.get(positionHolder).getAlarmSet());
                    plannerTimeList.get(positionHolder + 1).setAlarmType(plannerTimeList.get(positionHolder).getAlarmType());
                    plannerTimeList.get(positionHolder + 1).setAlarmTime(plannerTimeList.get(positionHolder).getAlarmTime());
                    plannerTimeList.get(positionHolder + 1).setRepeat(plannerTimeList.get(positionHolder).getRepeat());
                    plannerTimeList.get(positionHolder + 1).setDoneFlag(plannerTimeList.get(positionHolder).getDoneFlag());
                    // The alarm is rescheduled only when alarmSet is exactly "X". setOnAlarm runs
                    // before the database update, so the alarm time it writes back is stored.
                    if (plannerTimeList.get(positionHolder + 1).getAlarmSet() != null && plannerTimeList.get(positionHolder + 1).getAlarmSet().equals("X")) {
                        setOnAlarm(plannerTimeList.get(positionHolder + 1));
                    }
                    // Both the update here and the delete below sit inside this single open/close
                    // pair.
                    dbAdapter.updatePlannerTimeData(plannerTimeList.get(positionHolder + 1)); //Sqlite 업데이트
                }

                // The first row is blanked with the same values the short-click clear uses.
                plannerTimeList.get(positionHolder).setColor(1);
                plannerTimeList.get(positionHolder).setPlanText(null);
                plannerTimeList.get(positionHolder).setRemark(null);
                plannerTimeList.get(positionHolder).setAlarmKey(0);
                plannerTimeList.get(positionHolder).setAlarmSet(null);
                plannerTimeList.get(positionHolder).setAlarmType(0);
                plannerTimeList.get(positionHolder).setAlarmTime(null);
                plannerTimeList.get(positionHolder).setRepeat(null);
                plannerTimeList.get(positionHolder).setDoneFlag(null);

                // The blanked first row is deleted from the database while its list entry remains.
                dbAdapter.deletePlannerTimeData(plannerTimeList.get(positionHolder));
                dbAdapter.close();

                refreshGridViewData();
                return true;
            }
        });


        //위로 이동 버튼
        holder.btn_keep_up.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {

                eventLogging.setLogging("main_keepup_clicked_calendar", "clicked", "X");
                storage.setActionCount(storage.getActionCount() + 1);

                //Sqlite 최초 정보 저장
                PlannerTimeCalendar initialPlannerTime = plannerTimeList.get(positionHolder - 1);
                // The row above and this row are both saved under one undo sequence, because both
                // are changed.
                int undoSeq2 = dbAdapter.getNextUndoSeq();
                dbAdapter.insertPlannerTimeUndoData("keepup", undoSeq2, initialPlannerTime);
                // The current row is saved too, since its alarm fields are cleared below.
                dbAdapter.insertPlannerTimeUndoData("keepup", undoSeq2, plannerTimeList.get(positionHolder));

                // Copying this row's content into the row above extends the block upward by one
                // slot when their seq values are consecutive. Example: a block on rows 5-6 becomes
                // rows 4-6.
                plannerTimeList.get(positionHolder - 1).setColor(plannerTimeList.get(positionHolder).getColor());
                plannerTimeList.get(positionHolder - 1).setPlanText(plannerTimeList.get(positionHolder).getPlanText());
                plannerTimeList.get(positionHolder - 1).setRemark(plannerTimeList.get(positionHolder).getRemark());
                plannerTimeList.get(positionHolder - 1).setDoneFlag(plannerTimeList.get(positionHolder).getDoneFlag());
                // The row above gets a key built from its own plannerID, year, day and seq, in the
                // same form as in the long-press clear handler, so its alarm gets a request code
                // of its own.
                plannerTimeList.get(positionHolder - 1).setAlarmKey((int) Long.parseLong(Integer.toString(plannerTimeList.get(positionHolder - 1).getPlannerID()) + Integer.toString(plannerTimeList.get(positionHolder - 1).getYear()-2000) + String.format("%03d", plannerTimeList.get(positionHolder - 1).getDay()) + String.format("%03d", plannerTimeList.get(positionHolder - 1).getSeq())));
                plannerTimeList.get(positionHolder - 1).setAlarmSet(plannerTimeList.get(positionHolder).getAlarmSet());
                plannerTimeList.get(positionHolder - 1).setAlarmType(plannerTimeList.get(positionHolder).getAlarmType());
                plannerTimeList.get(positionHolder - 1).setAlarmTime(plannerTimeList.get(positionHolder).getAlarmTime());
                plannerTimeList.get(positionHolder - 1).setRepeat(plannerTimeList.get(positionHolder).getRepeat());
                // The alarm moves rather than being copied. This row loses it because the row
                // above is now the block's first row.
                plannerTimeList.get(positionHolder).setAlarmKey(0);
                plannerTimeList.get(positionHolder).setAlarmSet(null);
                plannerTimeList.get(positionHolder).setAlarmType(0);
                plannerTimeList.get(positionHolder).setAlarmTime(null);
                plannerTimeList.get(positionHolder).setRepeat(null);
                // As in the long-press clear, the moved alarm is rescheduled only when alarmSet is
                // "X", and this happens before the update so the new alarm time is stored.
                if( plannerTimeList.get(positionHolder - 1).getAlarmSet()!=null && plannerTimeList.get(positionHolder - 1).getAlarmSet().equals("X")){
                    setOnAlarm(plannerTimeList.get(positionHolder - 1));
                }
                // Both rows are written back, the row above with the moved content and this row
                // with its alarm cleared.
                dbAdapter.open();
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(positionHolder - 1));  //현재 정보 업데이트
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(positionHolder));  //현재 정보 업데이트
                dbAdapter.close();

                refreshGridViewData();
            }
        });
    }

    /**
     * Creates a memo from the row shown on screen and stores it through dbAdapter. The memo title
     * and detail come from the holder's visible text views, the memo's seq comes from
     * getNextMemoSeq for the row's plannerID, and the input date is the current time.
     */
    private void copyPlanToMemo(int position, MyViewHolder holder) {
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        Date currentDate = new Date();
        // The current date and time are formatted in the device's short style and locale and
        // stored as text, so stored dates depend on the locale active when the memo was made.
        DateFormat dateFormat = DateFormat.getDateTimeInstance( DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
        String currentDateString = dateFormat.format(currentDate);

        PlannerMemo memo = new PlannerMemo();
        memo.setPlannerID(plannerTimeList.get(position).getPlannerID());
        memo.setSeq(dbAdapter.getNextMemoSeq(memo.getPlannerID()));
        memo.setShowType(2);
        memo.setInputDate(""+currentDateString);
        memo.setTargetDate("");
        memo.setCompleteDate("");
        // The title and detail are taken from the displayed TextViews, so they hold whatever the
        // holder last showed.
        memo.setMemoTitle(holder.plan_text.getText().toString());
        memo.setMemoDetail(holder.remark_text.getText().toString());
        memo.setDoneFlag("");
        memo.setDelFlag("");

        //sqlite 저장
        dbAdapter.insertPlannerMemoData(memo);

        Toast.makeText(context, R.string.multi_copy_to_memo, Toast.LENGTH_SHORT).show();

        // context must be an Activity, or this cast throws. The same holds for every other
        // startActivityForResult and sendBroadcast call in this adapter that casts context.
        Intent intent = new Intent(context, DummyActivity.class);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Schedules an exact wake-up alarm for a planner row at its start time minus the offset chosen
     * by alarmType, and writes the resulting "H:MM" back into the row's alarm time. The date comes
     * from the row's year and its day, used as day-of-year, and the row's alarmKey is used as the
     * PendingIntent request code.
     */
    private void setOnAlarm(PlannerTimeCalendar plannerTimeData) //알람 on파라미터
    {
        int plannerID = plannerTimeData.getPlannerID();
        int year = plannerTimeData.getYear();
        int day = plannerTimeData.getDay();
        int seq = plannerTimeData.getSeq();
        int alarmKey = plannerTimeData.getAlarmKey();
        int alarmTime = plannerTimeData.getAlarmType();
        String fromTimeString = plannerTimeData.getFromTime();
        // fromTime is expected as "h:mm" in 12-hour form, split at the first colon. A string
        // without a colon makes arrayFromTime[1] throw.
        String arrayFromTime[] = fromTimeString.split(":",2);

        int hour = Integer.parseInt(arrayFromTime[0]);
        int minute = Integer.parseInt(arrayFromTime[1]);

        // Converts to 24-hour time. "pm" with 1-11 adds 12, and 12 pm stays 12. Example: "2:10" pm
        // gives 14:10.
        if(plannerTimeData.getAmpm().equals("pm")){
            if (hour != 12){
                hour += 12;
            }
        }

        int hour_sub = 0;
        int minute_sub = 0;
        // alarmType 2-5 subtract minutes and 6-8 subtract whole hours. Every other value sets the
        // alarm at the start time.
        switch (alarmTime){
            case 2: //5분 전
                minute_sub = 5;
                break;
            case 3: //10분 전
                minute_sub = 10;
                break;
            case 4: //15분 전
                minute_sub = 15;
                break;
            case 5: //30분 전
                minute_sub = 30;
                break;
            case 6: //1시간 전
                hour_sub = 1;
                break;
            case 7: //2시간 전
                hour_sub = 2;
                break;
            case 8: //3시간 전
                hour_sub = 3;
                break;
            default: //정각
                break;
        }

        // Borrows an hour when the minute offset is larger than the minutes. Example: 14:10 with a
        // 30-minute offset becomes 13:70, then 13:40 after the subtraction below.
        if(minute<minute_sub){
            hour=hour-1;
            minute=minute + 60;
        }

        // Hour offsets need no borrow on minutes. Example: 9:15 with a 2-hour offset gives 7:15.
        hour = hour - hour_sub;
        minute = minute - minute_sub;

        //재설정
        alarmManager = (AlarmManager) context.getSystemService( Context.ALARM_SERVICE );
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // day is applied as DAY_OF_YEAR, so the row's day is a 1-based day-of-year within year,
        // not a day of the month.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        final Calendar now = Calendar.getInstance();
        // A time already past only shows a toast. Nothing is scheduled and alarmTime keeps its old
        // value.
        if(calendar.before(now)){
            Toast.makeText(context, context.getString(R.string.multi_alarm_cannot_message), Toast.LENGTH_SHORT).show();
            return;
        }

        // The receiver gets the key and the row's identifying fields (plannerID, year, day, seq)
        // as extras.
        Intent intent = new Intent(context, kr.co.cysara.www.daily_schedule.AlarmReceiver.class);
        intent.putExtra("alarmKey", alarmKey);
        intent.putExtra("plannerID", plannerID);
        intent.putExtra("year", year);
        intent.putExtra("day", day);
        intent.putExtra("seq", seq);

        // With FLAG_UPDATE_CURRENT and the same request code, a PendingIntent for the same
        // receiver is reused with fresh extras, and AlarmManager replaces any alarm already set
        // with it. Scheduling again for one alarmKey moves the alarm rather than adding a second
        // one.
        pendingIntent = PendingIntent.getBroadcast(context, alarmKey, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // From Android 12 on, the exact alarm is set only if the app may schedule exact alarms. If
        // it may not, the settings screen opens, and the toast and alarmTime below are skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
                return;
            }
        }else{
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }

        // Example: a computed 13:00 shows "(13:00)" and stores "13:00". A computed 13:05 shows
        // "(13:5)" in the toast but stores the padded "13:05" below.
        if(minute==0){
            Toast.makeText(context, context.getString(R.string.multi_alarm_set_message) + "(" + hour + ":00)", Toast.LENGTH_SHORT).show();
            plannerTimeData.setAlarmTime(hour + ":00");
        }else{
            Toast.makeText(context, context.getString(R.string.multi_alarm_set_message) + "(" + hour + ":" + minute + ")", Toast.LENGTH_SHORT).show();
            plannerTimeData.setAlarmTime(hour + ":" + (minute < 10 ? "0" : "") + minute);
        }
    }

    /**
     * Opens the copy popup with the block's first and last seq, found by getToTime, so the popup
     * works on the whole merged block. Request code 9 is the same one the time-set popup uses.
     */
    private void callPlanCopyPopupActivity(int position){

        toPosition = getToTime(position);
        differPosition = toPosition - position;

        Intent intentPlanCopyPopupActivity = new Intent(context, PlanCopyPopupActivityCalendar.class);
        intentPlanCopyPopupActivity.putExtra("plannerID", plannerTimeList.get(position).getPlannerID());
        intentPlanCopyPopupActivity.putExtra("year", plannerTimeList.get(position).getYear());
        intentPlanCopyPopupActivity.putExtra("day", plannerTimeList.get(position).getDay());
        intentPlanCopyPopupActivity.putExtra("fromSeq", plannerTimeList.get(position).getSeq());
        // toSeq comes from the block's last row. Example: a block on rows with seq 4-6 sends
        // fromSeq 4 and toSeq 6.
        intentPlanCopyPopupActivity.putExtra("toSeq", plannerTimeList.get(toPosition).getSeq());
        intentPlanCopyPopupActivity.putExtra("planText", plannerTimeList.get(position).getPlanText());
        ((Activity) context).startActivityForResult(intentPlanCopyPopupActivity, 9);
    }

    /**
     * Mode 1 applies the plan and memo text colors. Any other mode applies the white text colors,
     * though every call in onBindViewHolder passes 1.
     */
    private void setTextColor( MyViewHolder holder, int mode ) {

        if (mode == 1) { //light
            holder.plan_text.setTextColor(context.getResources().getColor(R.color.Day2PlanTextColor));
            holder.remark_text.setTextColor(context.getResources().getColor(R.color.Day2MemoTextColor));
        } else { //black
            holder.plan_text.setTextColor(context.getResources().getColor(R.color.textWhiteBig));
            holder.remark_text.setTextColor(context.getResources().getColor(R.color.textWhiteSmall));
        }
    }

    /**
     * Returns 1 when this row continues the block above it: the previous row has equal, non-null
     * plan text and this seq is exactly one more. Row 0 and any gap in seq return 0, and a null
     * plan never matches. This is the same continuation test getToTime uses, so the two agree on
     * which rows are hidden.
     */
    private int checkSameText(int position){
        if (position>0) {
            final String thisPlan = plannerTimeList.get(position).getPlanText();
            final String beforePlan = plannerTimeList.get(position - 1).getPlanText();
            final int differTime = plannerTimeList.get(position).getSeq() - plannerTimeList.get(position - 1).getSeq();
            // A seq gap breaks a block even when the text matches. Example: seq 3 then seq 5 with
            // the same text are two separate blocks.
            if (thisPlan != null && thisPlan.equals(beforePlan) && differTime==1 ) { //같을때
                return 1;
            } else { //다를때
                return 0;
            }
        }else{
            return 0;
        }
    }

    /**
     * Walks down from position while rows keep the first row's plan text with seq increasing by 1,
     * and returns the index of the block's last row. It also stores that index in the shared
     * toPosition field. A null plan, the last row, or the first mismatch ends the walk. Example:
     * rows 3-5 share "A" with seq 3-5 and row 6 is "B", so the call returns 5.
     */
    private int getToTime( int position){

        toPosition = position;

        // The loop bound keeps position + i + 1 inside listCount, so when position is the last row
        // the loop does not run and position is returned.
        for(int i=0; i<listCount - position - 1; i++) {
            final String beforePlan = plannerTimeList.get(position).getPlanText();
            if(listCount <= position + i + 1){
                break;
            }
            final int differTime = plannerTimeList.get(position + i + 1).getSeq() - plannerTimeList.get(position + i).getSeq();
            // An empty slot never merges, so it is always a block of one row.
            if(plannerTimeList.get(position).getPlanText() == null){
                break;
            }else if(plannerTimeList.get(position).getPlanText().equals(plannerTimeList.get(position + i + 1).getPlanText()) && differTime==1){ //같을때
                // When the matching row is the list's final row, no later mismatch will end the
                // loop, so the block end is set here.
                if(position + i + 2 == listCount){
                    toPosition = position + i + 1;
                    break;
                }
            }else{ //다를때
                // The mismatch is at position + i + 1, so the block ends one row earlier, at
                // position + i.
                toPosition = position + i;
                break;
            }
        }
        return toPosition;
    }

    //시간 설정 팝업 콜
    private void callPlannerTimeSetPopupActivity( int position, String timeText){

        // Finds the block end so the popup learns the span. The span goes out as repeatTime, which
        // is 0 for a single row.
        toPosition = getToTime(position);
        differPosition = toPosition - position;

        // dayMode is re-read from storage here, so the popup matches the current setting. The
        // updated field also changes which buttons the next bind shows.
        dayMode = storage.getDisplayDayMode(); //1 주간 or 2 월간
        Intent intentPlannerTimeSetPopupActivity = new Intent();

        // Mode 1 opens the week-view time popup. Every other value opens the calendar time popup.
        if (dayMode == 1){
            intentPlannerTimeSetPopupActivity = new Intent(context, PlannerTimeSetPopupActivityForWeekCalendar.class);
        }else{
            intentPlannerTimeSetPopupActivity = new Intent(context, PlannerTimeSetPopupActivityCalendar.class);
        }

        intentPlannerTimeSetPopupActivity.putExtra("position", position);
        intentPlannerTimeSetPopupActivity.putExtra("toPosition", toPosition);
        intentPlannerTimeSetPopupActivity.putExtra("plannerID", plannerTimeList.get(position).getPlannerID());
        intentPlannerTimeSetPopupActivity.putExtra("year", plannerTimeList.get(position).getYear());
        intentPlannerTimeSetPopupActivity.putExtra("day", plannerTimeList.get(position).getDay());
        intentPlannerTimeSetPopupActivity.putExtra("seq", plannerTimeList.get(position).getSeq());
        intentPlannerTimeSetPopupActivity.putExtra("ampm", plannerTimeList.get(position).getAmpm());
        intentPlannerTimeSetPopupActivity.putExtra("fromTime", plannerTimeList.get(position).getFromTime());
        intentPlannerTimeSetPopupActivity.putExtra("toTime", plannerTimeList.get(position).getToTime());
        intentPlannerTimeSetPopupActivity.putExtra("timeText", timeText);
        // Example: a block on rows 5-7 sends position 5, toPosition 7 and repeatTime 2.
        intentPlannerTimeSetPopupActivity.putExtra("repeatTime", differPosition);
        ((Activity) context).startActivityForResult(intentPlannerTimeSetPopupActivity, 9);
    }

    //데이터 갱신
    private void refreshGridViewData() {

        //위젯 자동갱신
        Intent intentForWidget1 = new Intent(context, NewAppWidget.class);
        // Each of the four widget providers is targeted by class with the standard update action,
        // so home-screen widgets redraw after every edit made through this adapter.
        intentForWidget1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(intentForWidget1);

        Intent intentForWidget2 = new Intent(context, NewAppWidget2.class);
        intentForWidget2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(intentForWidget2);

        Intent intentForWidget3 = new Intent(context, NewAppWidget2_2.class);
        intentForWidget3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(intentForWidget3);

        Intent intentForWidget4 = new Intent(context, NewAppWidget4.class);
        intentForWidget4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ((Activity) context).sendBroadcast(intentForWidget4);

        // A full data-set refresh is needed rather than a single-item update, because changing one
        // row's text can change the view type of its neighbors, for example by turning a hidden
        // follower back into a visible row.
        this.notifyDataSetChanged();
    }

    public class ViewHolder{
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
        LinearLayout linear_template;
    }

    /**
     * Holds the views of one row. Every layout variant, the hidden follower layout included, is
     * bound through this class, so each of them has to contain these ids.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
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
        LinearLayout linear_template;

        public MyViewHolder( View itemView ) {
            super(itemView);

            // findViewById returns null for an id missing from the inflated layout. Because
            // onBindViewHolder calls into these views without null checks, a layout missing any of
            // them makes binding throw.
            linear_template = (LinearLayout) itemView.findViewById( R.id.linear_template );
            ampm_text = (TextView)itemView.findViewById( R.id.ampm_text1_1);
            time_text = (TextView)itemView.findViewById( R.id.time_text1_1 );
            plan_text = (TextView)itemView.findViewById( R.id.plan_text1_1 );
            remark_text = (TextView)itemView.findViewById( R.id.remark_text1_1 );
            img_color = (ImageView)itemView.findViewById( R.id.img_color2_1 );
            btn_alarm = (ImageView) itemView.findViewById( R.id.btn_alarm1_1 );
            btn_copy = (ImageView) itemView.findViewById( R.id.btn_copy );
            btn_dummy1 = (ImageView) itemView.findViewById( R.id.btn_dummy1 );
            btn_plan_done = (ImageView) itemView.findViewById( R.id.btn_plan_done );
            btn_keep = (ImageView) itemView.findViewById( R.id.btn_keep );
            btn_keep_up = (ImageView) itemView.findViewById( R.id.btn_keep_up );
            btn_clear = (ImageView) itemView.findViewById( R.id.btn_clear );
        }
    }
}
