package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PlannerMemoGridAdapterCalendar extends BaseAdapter {
    Context context;
    List<PlannerMemo> plannerMemoList;
    DataAdapterCalendar dbAdapter;
    AppStorage storage;
    InputMethodManager imm;

    FirebaseEventLogging eventLogging;
    Typeface typeface;
    /**
     * Pixel count of one density-independent pixel on this display after the int cast; for
     * example, a density factor of 2.625 gives 2.
     */
    int dip;
    /**
     * Overwritten from AppStorage every time a row is built, so this default only holds until the
     * first getView call.
     */
    int appFontType = 1; // default font type = 1
    String alarmOnOFF;

    public PlannerMemoGridAdapterCalendar(Context con, List<PlannerMemo> list) {
        context = con;
        plannerMemoList = list;

        dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, con.getResources().getDisplayMetrics());

        // Created once here, but opened and closed around each button write below.
        dbAdapter = new DataAdapterCalendar(context);
        storage = new AppStorage(context);
        eventLogging = new FirebaseEventLogging(context);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the grid shows no rows.
        if (plannerMemoList != null) {
            return plannerMemoList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns the boxed Integer 0 rather than a PlannerMemo, so a cast
        // of the result to PlannerMemo would fail.
        if (plannerMemoList != null) {
            return plannerMemoList.get(position);
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an item's id changes when a reload puts it in a
        // different place.
        return position;
    }

    /**
     * Holds the views of one row. A new Holder is made on each getView call, and the listeners
     * reach it by closure rather than through the view's tag.
     */
    public class Holder {
        TextView grid_text1;
        EditText grid_text2;
        EditText grid_text3;
        TextView grid_text4;
        ImageView memo_done;
        ImageView btn_delete;
        ImageView btn_expand;
        ImageView btn_collapse;
    }

    @Override
    public View getView(final int position, View child, final ViewGroup parent) {
        final Holder holder;

        LayoutInflater li = LayoutInflater.from(context);
        holder = new Holder();

        // The child view passed in is ignored and a fresh row is inflated every time, so watchers
        // and listeners from an earlier binding never pile up on a reused view.
        child = li.inflate(R.layout.grid_template_memo_expand, parent, false);

        holder.grid_text1 = (TextView) child.findViewById(R.id.grid_text1); // 메모생성일
        holder.grid_text2 = (EditText) child.findViewById(R.id.grid_text2); // 메모 제목
        holder.grid_text3 = (EditText) child.findViewById(R.id.grid_text3); // 메모 내용
        holder.grid_text4 = (TextView) child.findViewById(R.id.grid_text4); // 메모 완료일
        holder.memo_done = (ImageView) child.findViewById(R.id.btn_memo_done);
        holder.btn_delete = (ImageView) child.findViewById(R.id.btn_delete);
        holder.btn_expand = (ImageView) child.findViewById(R.id.btn_expand);
        holder.btn_collapse = (ImageView) child.findViewById(R.id.btn_collapse);

        // The texts are set before the text watchers are attached further down, so filling the
        // fields here does not trigger a database write.
        holder.grid_text1.setText(plannerMemoList.get(position).getInputDate());
        holder.grid_text2.setText(plannerMemoList.get(position).getMemoTitle());
        holder.grid_text3.setText(plannerMemoList.get(position).getMemoDetail());
        holder.grid_text4.setText(plannerMemoList.get(position).getCompleteDate());   // 완료일

        // 테마 폰트 설정
        appFontType = storage.getAppFontType();
        // Maps the stored font setting to a typeface: 0 is the system default, 1 to 4 pick a
        // bundled font, and any other value falls back to the same font as 1. Resources.getFont
        // needs API level 26.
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

        holder.grid_text1.setTypeface(typeface);
        holder.grid_text2.setTypeface(typeface);
        holder.grid_text3.setTypeface(typeface);
        holder.grid_text4.setTypeface(typeface);

        // Memo row Expand or Collapse
        if (plannerMemoList.get(position).showType == 1) {
            // showType 1 means collapsed: the detail field is hidden and only the expand button
            // shows. Any other value, such as the 2 set by the expand button, shows the detail
            // field and the collapse button.
            holder.btn_expand.setVisibility(View.VISIBLE);
            holder.btn_collapse.setVisibility(View.GONE);
            holder.grid_text3.setVisibility(View.GONE);
        } else {
            holder.btn_expand.setVisibility(View.GONE);
            holder.btn_collapse.setVisibility(View.VISIBLE);
            holder.grid_text3.setVisibility(View.VISIBLE);
        }

        // memo 체크 이미지 세팅
        if (plannerMemoList.get(position).getDoneFlag() != null
                && plannerMemoList.get(position).getDoneFlag().equals("X")) {
            // Only the exact flag "X" counts as done; null or any other string is drawn as not
            // done.
            holder.memo_done.setImageResource(R.drawable.checked2);
            // strikethrough
            holder.grid_text1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.grid_text2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.grid_text3.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.grid_text4.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.memo_done.setImageResource(R.drawable.unchecked2);
            // remove strike through
            holder.grid_text1.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            // setPaintFlags replaces the whole flag set. Setting ANTI_ALIAS_FLAG here therefore
            // also clears a strike-through from the done branch, and that branch in turn drops
            // anti-aliasing.
            holder.grid_text2.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.grid_text3.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.grid_text4.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        }

        // 처음 텅빈 상태로 메모를 만들 때 제목입력 커서를 표시한다.
        if (position == 0) {
            // A newly created memo with an empty title at position 0 gets the cursor in its title
            // field; the title must be non-null for this check.
            if (plannerMemoList.get(0).getMemoTitle().equals("")) {
                holder.grid_text2.requestFocus();
            }
        }

        // Toggles the done state of this memo, saves it, and reloads the list so the stored
        // show-type filters apply again.
        holder.memo_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                eventLogging.setLogging("memo_done_clicked_calendar", "clicked", "X");
                // Each button press raises a shared action counter kept in AppStorage by one.
                storage.setActionCount(storage.getActionCount() + 1);

                Calendar mCal = Calendar.getInstance();
                mCal.setTimeInMillis(System.currentTimeMillis());
                // The completion stamp is the current date and time in the device locale's short
                // date and short time style, so its text differs between locales.
                DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
                String time = df.format(new Date()) + "";

                ((GridView) parent).performItemClick(arg0, position, 0);

                // A null flag or any value other than "X" becomes "X" and gets the new completion
                // time. "X" becomes the empty string, and the completion date is cleared to the
                // empty string.
                if (plannerMemoList.get(position).getDoneFlag() != null) {       // 아무값도 없는 경우 에러 예외처리
                    if (plannerMemoList.get(position).getDoneFlag().equals("X")) {
                        plannerMemoList.get(position).setDoneFlag("");
                        plannerMemoList.get(position).setCompleteDate("");         // 체크 해제시 완료일자 제거
                    } else {
                        plannerMemoList.get(position).setDoneFlag("X");
                        plannerMemoList.get(position).setCompleteDate(time + "");
                    }
                } else {
                    plannerMemoList.get(position).setDoneFlag("X");
                    plannerMemoList.get(position).setCompleteDate(time + "");
                }

                dbAdapter.open();
                dbAdapter.updatePlannerMemoDone(plannerMemoList.get(position).getPlannerID(),
                        plannerMemoList.get(position).getSeq(),
                        plannerMemoList.get(position).getDoneFlag(),
                        plannerMemoList.get(position).getCompleteDate());
                // The reload replaces the adapter's list reference, so the list passed to the
                // constructor no longer matches what the grid shows. The planner id argument is
                // read from the old list before the assignment.
                plannerMemoList = dbAdapter.getPlannerMemoList(plannerMemoList.get(position).getPlannerID(),
                                                            storage.getMemoPlannerShowType(),
                                                            storage.getMemoTodoShowType());
                dbAdapter.close();

                // Broadcasts the widget update, then redraws the grid from the reloaded list.
                refreshGridViewData();  // 위젯 업데이트 호출
            }
        });

        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                eventLogging.setLogging("memo_delete_clicked_calendar", "clicked", "X");
                storage.setActionCount(storage.getActionCount() + 1);

                ((GridView) parent).performItemClick(arg0, position, 0);

                // Deletion waits for the user's answer in a confirmation dialog; nothing is
                // removed until the positive button is pressed.
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
                builder.setTitle(context.getString(R.string.multi_memo_delete));
                builder.setMessage(context.getString(R.string.multi_memo_delete_message));

                // AlertDialog 에서 긍정적 버튼 설정
                builder.setPositiveButton(context.getString(R.string.multi_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Memo delete
                        dbAdapter.open();
                        // The memo is identified by planner id and seq. The reload below still
                        // reads the planner id from the old list, which holds the deleted item
                        // until the assignment.
                        dbAdapter.deletePlannerMemo(plannerMemoList.get(position).getPlannerID(), plannerMemoList.get(position).getSeq());
                        plannerMemoList = dbAdapter.getPlannerMemoList(plannerMemoList.get(position).getPlannerID(),
                                                                    storage.getMemoPlannerShowType(),
                                                                    storage.getMemoTodoShowType());
                        dbAdapter.close();

                        // Starts DummyActivity for a result with request code 1, which needs the
                        // constructor's context to be an Activity, or the cast throws.
                        Intent intent = new Intent(context, DummyActivity.class);
                        ((Activity) context).startActivityForResult(intent, 1);

                        refreshGridViewData();// 위젯 업데이트 호출
                    }
                });

                // AlertDialog 에서 부정적 버튼 설정
                builder.setNegativeButton(context.getString(R.string.multi_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling only shows a short toast; the list and the database are left
                        // as they were.
                        Toast.makeText(context.getApplicationContext(),
                                        context.getString(R.string.multi_canceled),
                                        Toast.LENGTH_SHORT).show();
                    }
                });

                // Alert 를 보여주도록 show 해준다.
                builder.show();
            }
        });

        // Memo Expand onClick
        holder.btn_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Stores showType 2 for this memo, and notifyDataSetChanged rebuilds the row so
                // getView shows the detail field. The button swap just below is only the immediate
                // visual change.
                eventLogging.setLogging("memo_expand_clicked_calendar", "clicked", "X");

                ((GridView) parent).performItemClick(arg0, position, 0);

                holder.btn_expand.setVisibility(View.GONE);
                holder.btn_collapse.setVisibility(View.VISIBLE);

                plannerMemoList.get(position).setShowType(2);
                dbAdapter.open();
                dbAdapter.updatePlannerMemoShowType(plannerMemoList.get(position).getPlannerID(),
                        plannerMemoList.get(position).getSeq(),
                        plannerMemoList.get(position).getShowType());
                dbAdapter.close();
                notifyDataSetChanged();
            }
        });

        // Memo Collapse onClick
        holder.btn_collapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                eventLogging.setLogging("memo_collapse_clicked_calendar", "clicked", "X");

                ((GridView) parent).performItemClick(arg0, position, 0);

                holder.btn_expand.setVisibility(View.VISIBLE);
                holder.btn_collapse.setVisibility(View.GONE);

                // Stores showType 1, which getView reads to hide the detail field on the rebuild
                // triggered below.
                plannerMemoList.get(position).setShowType(1);

                dbAdapter.open();
                dbAdapter.updatePlannerMemoShowType(plannerMemoList.get(position).getPlannerID(),
                        plannerMemoList.get(position).getSeq(),
                        plannerMemoList.get(position).getShowType());
                dbAdapter.close();
                notifyDataSetChanged();
            }
        });

        // Each edit of the title writes the whole current text to the in-memory memo and to the
        // database row for its planner id and seq, so there is no separate save step.
        holder.grid_text2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                plannerMemoList.get(position).setMemoTitle(holder.grid_text2.getText().toString());

                dbAdapter.updatePlannerMemoTitle(plannerMemoList.get(position).getPlannerID(),
                        plannerMemoList.get(position).getSeq(),
                        holder.grid_text2.getText().toString());
            }
        });

        // Same write-through as the title watcher, applied to the memo detail text.
        holder.grid_text3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                plannerMemoList.get(position).setMemoDetail(holder.grid_text3.getText().toString());

                dbAdapter.updatePlannerMemoDetail(plannerMemoList.get(position).getPlannerID(),
                        plannerMemoList.get(position).getSeq(),
                        holder.grid_text3.getText().toString());
            }
        });

        // The hint is cleared while the field has focus and restored from resources when focus
        // leaves, whatever text the field holds.
        holder.grid_text2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.grid_text2.setHint("");
                } else {
                    holder.grid_text2.setHint(context.getString(R.string.multi_memotitle_hint));
                }
            }
        });

        // Same hint handling as the title field, using the detail hint string.
        holder.grid_text3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.grid_text3.setHint("");
                } else {
                    holder.grid_text3.setHint(context.getString(R.string.multi_memodetail_hint));
                }
            }
        });

        return child;
    }


    // 위젯 업데이트 메소드
    private void refreshGridViewData() {
        // Sends an explicit ACTION_APPWIDGET_UPDATE broadcast to NewAppWidget3 with no widget ids
        // attached, so the widget can reload its memo data.
        Intent refresh = new Intent(context, NewAppWidget3.class);
        refresh.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        context.sendBroadcast(refresh);
        // Redraws this grid after the broadcast, so rows reflect the list the caller just reloaded
        // or deleted from.
        notifyDataSetChanged();
    }
}
