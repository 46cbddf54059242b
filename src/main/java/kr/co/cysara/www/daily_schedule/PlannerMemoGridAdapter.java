/*
 * Builds the rows of a memo GridView from a list of PlannerMemo objects, inflating a new row for
 * each position. Each row shows the memo's input date, title, detail and completion date in a font
 * picked from stored settings, and strikes the text through when the memo is done. Row buttons
 * toggle done, delete after a confirmation dialog, and expand or collapse the detail; each writes
 * to the database through DataAdapter before the grid is refreshed. Done and delete also reload
 * plannerMemoList from the database and broadcast a widget update. Text watchers save title and
 * detail edits to the list and database on every keystroke.
 */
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

public class PlannerMemoGridAdapter extends BaseAdapter {

    /**
     * Number of pixels in one density-independent pixel, truncated to int and computed once from
     * the display metrics.
     */
    int dip;
    Context context;
    /**
     * Overwritten from AppStorage on every getView call, so the initial 1 never decides the font.
     */
    int appFontType = 1;
    /**
     * Backing list for the grid; after a done toggle or a delete it is replaced by a freshly
     * queried list, so it may no longer be the instance passed to the constructor.
     */
    List<PlannerMemo> plannerMemoList;
    /**
     * Shared by all rows and reassigned on each getView, so every row built after a settings
     * change uses the new font.
     */
    Typeface typeface;
    /**
     * Opened and closed around each click-driven write and reload.
     */
    DataAdapter dbAdapter;
    AppStorage storage;
    FirebaseEventLogging eventLogging;
    InputMethodManager imm;
    String alarmOnOFF;

    /**
     * The context is cast to Activity when a delete is confirmed, so it must be an Activity for
     * that path to work.
     */
    public PlannerMemoGridAdapter(Context context, List<PlannerMemo> plannerMemoList) {
        super();
        this.context = context;
        this.plannerMemoList = plannerMemoList;
        dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        dbAdapter = new DataAdapter(context);
        storage = new AppStorage(context);
        eventLogging = new FirebaseEventLogging(context);
    }

    /**
     * Holds the views of one row; a new holder is made per getView call and is captured by that
     * row's listeners rather than stored on the view.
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
    public int getCount() {
        // A null list yields an empty grid instead of throwing.
        return (plannerMemoList != null) ? plannerMemoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns a boxed Integer 0, not a PlannerMemo.
        return (plannerMemoList != null) ? plannerMemoList.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when a memo above is deleted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int holderPosition = position;
        LayoutInflater mInflater = LayoutInflater.from(context);
        final PlannerMemoGridAdapter.Holder holder = new PlannerMemoGridAdapter.Holder();

        View v = mInflater.inflate(R.layout.grid_template_memo_expand, parent, false);
        holder.grid_text1 = (TextView) v.findViewById(R.id.grid_text1);
        holder.grid_text2 = (EditText) v.findViewById(R.id.grid_text2);
        holder.grid_text3 = (EditText) v.findViewById(R.id.grid_text3);
        holder.grid_text4 = (TextView) v.findViewById(R.id.grid_text4);
        holder.memo_done = (ImageView) v.findViewById(R.id.btn_memo_done);
        holder.btn_delete = (ImageView) v.findViewById(R.id.btn_delete);
        holder.btn_expand = (ImageView) v.findViewById(R.id.btn_expand);
        holder.btn_collapse = (ImageView) v.findViewById(R.id.btn_collapse);

        holder.grid_text1.setText(plannerMemoList.get(holderPosition).getInputDate());
        holder.grid_text2.setText(plannerMemoList.get(holderPosition).getMemoTitle());
        holder.grid_text3.setText(plannerMemoList.get(holderPosition).getMemoDetail());
        holder.grid_text4.setText(plannerMemoList.get(holderPosition).getCompleteDate());
        // Font codes 0 to 4 each pick a typeface; any other stored value falls back to the same
        // font as code 1.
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
        holder.grid_text1.setTypeface(typeface);
        holder.grid_text2.setTypeface(typeface);
        holder.grid_text3.setTypeface(typeface);
        holder.grid_text4.setTypeface(typeface);

        // Only showType 1 hides the detail field; any other value, such as the 2 written by the
        // expand button, shows it.
        if (plannerMemoList.get(holderPosition).showType == 1) {    //collapse mode
            holder.btn_expand.setVisibility(View.VISIBLE);
            holder.btn_collapse.setVisibility(View.GONE);
            holder.grid_text3.setVisibility(View.GONE);
        } else {
            holder.btn_expand.setVisibility(View.GONE);
            holder.btn_collapse.setVisibility(View.VISIBLE);
            holder.grid_text3.setVisibility(View.VISIBLE);
        }

        // A memo counts as done only when its flag is exactly "X"; null or any other value is
        // treated as not done.
        if (plannerMemoList.get(holderPosition).getDoneFlag() != null && plannerMemoList.get(holderPosition).getDoneFlag().equals("X")) {
            holder.memo_done.setImageResource(R.drawable.checked2);
            holder.grid_text1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.grid_text2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.grid_text3.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.grid_text4.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.memo_done.setImageResource(R.drawable.unchecked2);
            // setPaintFlags replaces all flags, so setting only ANTI_ALIAS_FLAG also clears the
            // strike-through a recycled paint state might carry.
            holder.grid_text1.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.grid_text2.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.grid_text3.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.grid_text4.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        }

        // A blank memo at the top of the list gets focus so the user can type its title straight
        // away.
        if (holderPosition==0 && plannerMemoList.get(0).getMemoTitle().equals("")==true) {
            holder.grid_text2.requestFocus();
        }

        // Flips the done flag between "X" and "" and sets or clears the completion date to match,
        // e.g. an undone memo gets "X" and the current short date-time string.
        holder.memo_done.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                eventLogging.setLogging("memo_done_clicked","clicked","X");
                storage.setActionCount(storage.getActionCount() + 1);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
                String strNow = formatter.format(new Date());
                ((GridView) parent).performItemClick(v, position, 0);
                if (plannerMemoList.get(position).getDoneFlag() != null && plannerMemoList.get(position).getDoneFlag().equals("X")) {
                    plannerMemoList.get(position).setDoneFlag("");
                    plannerMemoList.get(position).setCompleteDate("");
                } else {
                    plannerMemoList.get(position).setDoneFlag("X");
                    plannerMemoList.get(position).setCompleteDate("" + strNow);
                }
                dbAdapter.open();
                // The database row is identified by planner ID and seq, not by grid position.
                dbAdapter.updatePlannerMemoDone(plannerMemoList.get(position).getPlannerID(), plannerMemoList.get(position).getSeq(), plannerMemoList.get(position).getDoneFlag(), plannerMemoList.get(position).getCompleteDate());
                plannerMemoList = dbAdapter.getPlannerMemoList(plannerMemoList.get(position).getPlannerID(), storage.getMemoPlannerShowType(), storage.getMemoTodoShowType());
                dbAdapter.close();
                // Done state is also shown on the home widget, so the widget is updated along with
                // the grid.
                refreshGridViewData();
            }
        });

        holder.btn_delete.setOnClickListener(new View.OnClickListener() {

            // Nothing is deleted until the user confirms in the dialog.
            public void onClick(View v) {
                eventLogging.setLogging("memo_delete_clicked","clicked","X");
                storage.setActionCount(storage.getActionCount() + 1);
                ((GridView) parent).performItemClick(v, position, 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
                builder.setTitle(context.getString(R.string.multi_memo_delete));
                builder.setMessage(context.getString(R.string.multi_memo_delete_message));

                builder.setPositiveButton(context.getString(R.string.multi_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dbAdapter.open();
                        // Deletes by planner ID and seq taken from the memo at the tapped position
                        // in the current list.
                        dbAdapter.deletePlannerMemo(plannerMemoList.get(position).getPlannerID(), plannerMemoList.get(position).getSeq());
                        // The planner ID must be read from the old list here, because after
                        // reassignment the same position may hold another memo or be out of range.
                        plannerMemoList = dbAdapter.getPlannerMemoList(plannerMemoList.get(position).getPlannerID(), storage.getMemoPlannerShowType(), storage.getMemoTodoShowType());
                        dbAdapter.close();
                        Intent intentDummy = new Intent(context, DummyActivity.class);
                        ((Activity) context).startActivityForResult(intentDummy, 1);
                        // Runs after DummyActivity is started; the list has already been reloaded,
                        // so the refreshed grid no longer contains the deleted memo.
                        refreshGridViewData();
                    }
                });

                builder.setNegativeButton(context.getString(R.string.multi_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling changes nothing and only shows a short toast.
                        Toast.makeText(context.getApplicationContext(), context.getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                    }
                });

                builder.show();
            }
        });

        holder.btn_expand.setOnClickListener(new View.OnClickListener() {

            // Swaps the buttons at once, then saves showType 2 so the detail stays expanded when
            // the row is rebuilt.
            public void onClick(View view) {
                eventLogging.setLogging("memo_expand_clicked","clicked","X");
                ((GridView) parent).performItemClick(view, position, 0);
                holder.btn_expand.setVisibility(View.GONE);
                holder.btn_collapse.setVisibility(View.VISIBLE);
                plannerMemoList.get(position).setShowType(2);
                dbAdapter.open();
                dbAdapter.updatePlannerMemoShowType(plannerMemoList.get(position).getPlannerID(), plannerMemoList.get(position).getSeq(), plannerMemoList.get(position).getShowType());
                dbAdapter.close();
                // The detail field's visibility is only set in getView, so the grid must rebuild
                // its rows for the expanded text to appear.
                notifyDataSetChanged();
            }
        });

        holder.btn_collapse.setOnClickListener(new View.OnClickListener() {

            // Mirror of expand: saves showType 1 so the rebuilt row hides the detail field.
            public void onClick(View view) {
                eventLogging.setLogging("memo_collapse_clicked","clicked","X");
                ((GridView) parent).performItemClick(view, position, 0);
                holder.btn_expand.setVisibility(View.VISIBLE);
                holder.btn_collapse.setVisibility(View.GONE);
                plannerMemoList.get(position).setShowType(1);
                dbAdapter.open();
                dbAdapter.updatePlannerMemoShowType(plannerMemoList.get(position).getPlannerID(), plannerMemoList.get(position).getSeq(), plannerMemoList.get(position).getShowType());
                dbAdapter.close();
                notifyDataSetChanged();
            }
        });

        holder.grid_text2.addTextChangedListener(new TextWatcher() {

            // Saves the whole title on every edit without refreshing the grid, so the row is not
            // rebuilt while the user types.
            public void afterTextChanged(Editable s) {
                plannerMemoList.get(position).setMemoTitle(holder.grid_text2.getText().toString());
                dbAdapter.updatePlannerMemoTitle(plannerMemoList.get(position).getPlannerID(), plannerMemoList.get(position).getSeq(), holder.grid_text2.getText().toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        holder.grid_text3.addTextChangedListener(new TextWatcher() {

            // Same per-keystroke save as the title, for the detail text.
            public void afterTextChanged(Editable s) {
                plannerMemoList.get(position).setMemoDetail(holder.grid_text3.getText().toString());
                dbAdapter.updatePlannerMemoDetail(plannerMemoList.get(position).getPlannerID(), plannerMemoList.get(position).getSeq(), holder.grid_text3.getText().toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // The hint is cleared while the title has focus and restored when focus leaves.
        holder.grid_text2.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.grid_text2.setHint("");
                } else {
                    holder.grid_text2.setHint(context.getString(R.string.multi_memotitle_hint));
                }
            }
        });

        // Same hint handling as the title, with the detail hint.
        holder.grid_text3.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.grid_text3.setHint("");
                } else {
                    holder.grid_text3.setHint(context.getString(R.string.multi_memodetail_hint));
                }
            }
        });

        return v;
    }

    /**
     * Sends APPWIDGET_UPDATE straight to NewAppWidget3 so the home widget can redraw, then
     * rebuilds the grid rows from plannerMemoList.
     */
    private void refreshGridViewData() {
        Intent i = new Intent(context, NewAppWidget3.class);
        i.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        context.sendBroadcast(i);
        notifyDataSetChanged();
    }
}
