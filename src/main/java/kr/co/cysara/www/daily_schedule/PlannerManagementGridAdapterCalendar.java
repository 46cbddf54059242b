/*
 * Shows each planner as a grid card with its time-slot type, name and remark, plus an alarm
 * toggle, a mark for the main display, and edit, copy and delete buttons. getView builds a new row
 * on every call and attaches click listeners. Each listener first calls performItemClick on the
 * parent GridView and then acts: open the update or copy popup, delete after a confirm dialog,
 * flip the alarm flag, or mark the planner and restart MainActivity. Every database step is
 * wrapped in dbAdapter.open() and close(). The context must be an Activity, because the listeners
 * cast it to finish or start screens.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

public class PlannerManagementGridAdapterCalendar extends BaseAdapter {

    /**
     * Must be an Activity: the listeners cast it for startActivityForResult, finish and
     * startActivity.
     */
    Context context = null;
    /**
     * Backing list for getCount and getView; the delete and mark handlers swap it for a fresh
     * database query.
     */
    List<Planner> plannerList;
    /**
     * Holds the results of the database queries made in the delete handler.
     */
    List<Planner> plannerList_new;

    Boolean purchased = false;

    /**
     * Pixel size of one density-independent pixel, truncated to int; for example, density 2.625
     * gives 2.
     */
    int dip;
    /**
     * Views looked up for one row; a new Holder is made on each getView call and is not attached
     * to the view.
     */
    public class Holder {
        TextView grid_text1;
        TextView grid_text2;
        TextView grid_text3;
        ImageView btn_edit;
        ImageView btn_copy;
        ImageView btn_delete;
        ImageView btn_alarm;
        ImageView grid_mark;
    }


    /**
     * Shared by all row listeners; each use is bracketed by open() and close().
     */
    DataAdapterCalendar dbAdapter;
    AppStorage storage;
    Typeface typeface;
    /**
     * 0 selects the system default font, 1 to 4 select bundled fonts, and any other value falls
     * back to the same font as 1; it is re-read from storage on every getView.
     */
    int appFontType = 1;
    /**
     * Read once in the constructor; when it is 2 the checked mark uses checked2, otherwise
     * checked2_2.
     */
    int appModeType = 2;
    FirebaseEventLogging eventLogging;
    /**
     * New alarm flag computed by the alarm listener: "X" means on and "" means off.
     */
    String alarmOnOFF;

    public PlannerManagementGridAdapterCalendar(Context c, List<Planner> plannerList) {
        this.context = c;
        this.plannerList = plannerList;
        // applyDimension with value 1 returns the display density, so this is how many pixels one
        // dip takes.
        this.dip = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, c.getResources().getDisplayMetrics());

        dbAdapter = new DataAdapterCalendar(c);
        storage = new AppStorage(context);
        // Later changes to the stored mode are not seen by this adapter, except through the mark
        // listener, which sets the field to 2 itself.
        appModeType = storage.getAppModeType();

        // Firebase eventLog init
        eventLogging = new FirebaseEventLogging(context);
    }

    @Override
    public int getCount() {
        // Number of planners
        return (plannerList != null) ? plannerList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Set item
        return (plannerList != null) ? plannerList.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        // Item id is its position
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final Holder mViewHolder;
        View view;

        // A fresh row is inflated on every call; convertView is never reused.
        LayoutInflater inflater = LayoutInflater.from(context);
        mViewHolder = new Holder();
        view = inflater.inflate(R.layout.grid_template_planner, parent, false);
        mViewHolder.grid_text1 = (TextView)view.findViewById(R.id.grid_text1);
        mViewHolder.grid_text2 = (TextView)view.findViewById(R.id.grid_text2);
        mViewHolder.grid_text3 = (TextView)view.findViewById(R.id.grid_text3);
        mViewHolder.btn_edit = (ImageView)view.findViewById(R.id.btn_edit);
        mViewHolder.btn_copy = (ImageView)view.findViewById(R.id.btn_copy);
        mViewHolder.btn_delete = (ImageView)view.findViewById(R.id.btn_delete);
        mViewHolder.btn_alarm = (ImageView)view.findViewById(R.id.btn_alarm1_1);
        mViewHolder.grid_mark = (ImageView)view.findViewById(R.id.grid_mark);

        // name setting
        String _str = context.getResources().getString(R.string.multi_timeType) + " : ";
        if (plannerList.get(position).getTimeType() == 1) {
            mViewHolder.grid_text1.setText(_str + context.getResources().getString(R.string.multi_timeType_hour));
        } else if (plannerList.get(position).getTimeType() == 2) {
            mViewHolder.grid_text1.setText(_str + context.getResources().getString(R.string.multi_timeType_30min));
        } else if (plannerList.get(position).getTimeType() == 3) {
            mViewHolder.grid_text1.setText(_str + context.getResources().getString(R.string.multi_timeType_10min));
        } else if (plannerList.get(position).getTimeType() == 4) {
            mViewHolder.grid_text1.setText(_str + context.getResources().getString(R.string.multi_timeType_15min));
        } else if (plannerList.get(position).getTimeType() == 5) {
            mViewHolder.grid_text1.setText(_str + context.getResources().getString(R.string.multi_timeType_5min));
        }
        mViewHolder.grid_text2.setText(plannerList.get(position).getPlannerName());
        mViewHolder.grid_text3.setText(plannerList.get(position).getRemark());

        // Select font
        appFontType = storage.getAppFontType();
        if (appFontType == 0) {
            typeface = Typeface.DEFAULT;
        } else if (appFontType == 1) {// Custom Font
            typeface = context.getResources().getFont(R.font.cookierunregular);
        } else if (appFontType == 2) {// Custom Font
            typeface = context.getResources().getFont(R.font.nanumbarungothic);
        } else if (appFontType == 3) {// Custom Font
            typeface = context.getResources().getFont(R.font.hangeulnuri);
        }  else if (appFontType == 4) {// Custom Font
            typeface = context.getResources().getFont(R.font.heiroflightregular);
        } else {
            typeface = context.getResources().getFont(R.font.cookierunregular);
        }
        mViewHolder.grid_text1.setTypeface(typeface);
        mViewHolder.grid_text2.setTypeface(typeface);
        mViewHolder.grid_text3.setTypeface(typeface);

        // set on or off for alarm
        if (plannerList.get(position).getAlarmOnOff() != null && plannerList.get(position).getAlarmOnOff().equals("X")) {
            mViewHolder.btn_alarm.setImageResource(R.drawable.ic_alarm_on_black_24dp);
        } else {
            mViewHolder.btn_alarm.setImageResource(R.drawable.ic_alarm_off_black_24dp);
        }

        // set mark for main display
        if (plannerList.get(position).getMark() != null && plannerList.get(position).getMark().equals("X")) {
            if(appModeType == 2) {
                mViewHolder.grid_mark.setImageResource(R.drawable.checked2);
            } else {
                mViewHolder.grid_mark.setImageResource(R.drawable.checked2_2);
            }
        } else {
            mViewHolder.grid_mark.setImageResource(R.drawable.unchecked2);
        }

        // performItemClick with id 0 reports the tapped position to the GridView's item listener
        // before the update popup opens; position is the final value captured for this row.
        mViewHolder.grid_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected item performed
                ((GridView)parent).performItemClick(v, position, 0);
                // Go to planner update
                callUpdateActivity(plannerList.get(position).getPlannerID());
            }
        });
        mViewHolder.grid_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected item performed
                ((GridView)parent).performItemClick(v, position, 0);
                // Go to planner update
                callUpdateActivity(plannerList.get(position).getPlannerID());
            }
        });
        mViewHolder.grid_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected item performed
                ((GridView)parent).performItemClick(v, position, 0);
                // Go to planner update
                callUpdateActivity(plannerList.get(position).getPlannerID());
            }
        });
        // Edit button event
        mViewHolder.btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected item performed
                ((GridView)parent).performItemClick(v, position, 0);
                // Go to planner update
                callUpdateActivity(plannerList.get(position).getPlannerID());
            }
        });

        // Copy button event
        mViewHolder.btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected item performed
                ((GridView)parent).performItemClick(v, position, 0);
                // Go to planner copy
                callPlannerCopyActivity(plannerList.get(position).getPlannerID());
            }
        });

        // Delete button event
        mViewHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click event log
                eventLogging.setLogging("mgmt_delete_clicked_calendar","clicked", "X");

                // Selected item performed
                ((GridView)parent).performItemClick(v, position, 0);
                /*
                데이타 삭제
                 */
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
                // Dialog title
                builder.setTitle(context.getString(R.string.multi_planner_delete));
                // Dialog message
                builder.setMessage(context.getString(R.string.multi_planner_delete_message));
                //Yes selected
                builder.setPositiveButton(context.getString(R.string.multi_yes), new DialogInterface.OnClickListener() {
                    // Deletes the row from the database first, then repairs the mark and the
                    // in-memory list, all while the adapter is still open.
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // plannerdata delete
                        dbAdapter.open();
                        dbAdapter.deletePlanner(plannerList.get(position).getPlannerID());

                        // check if marked planner exists
                        if(dbAdapter.getMarkPlannerID() == 0) {
                            plannerList_new = dbAdapter.getPlannerList();
                            if(plannerList_new.size() != 0) {
                                dbAdapter.updatePlannerMarkData(plannerList_new.get(0).getPlannerID());
                            }
                        }

                        // list remove
                        plannerList.remove(position);

                        plannerList_new = dbAdapter.getPlannerList();
                        // The field now points at the freshly queried list, so later rows reflect
                        // the database, including any mark change above.
                        plannerList = plannerList_new;
                        dbAdapter.close();

                        // Redraws the grid so the rows match the reloaded list.
                        refreshGridViewData();
                    }
                });

                //Negative selected
                builder.setNegativeButton(context.getString(R.string.multi_no),new DialogInterface.OnClickListener() {
                    // Cancelling only shows a toast; the database and the list stay untouched.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Toast toast = Toast.makeText(context.getApplicationContext(), context.getString(R.string.multi_canceled), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                });
                builder.show();
            }
        });

        // Alarm button event
        mViewHolder.btn_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click event log
                eventLogging.setLogging("mgmt_alarm_clicked_calendar","clicked", "X");
                // Selected tiem performed
                ((GridView)parent).performItemClick(v, position, 0);

                // set on or off for alarm
                if (plannerList.get(position).getAlarmOnOff() != null && plannerList.get(position).getAlarmOnOff().equals("X")) {
                    alarmOnOFF = "";
                } else {
                    alarmOnOFF = "X";
                }

                // DB update
                dbAdapter.open();
                // The database is written before the in-memory item, so both hold the same flag
                // when the grid redraws.
                dbAdapter.updatePlannerAlarmOnOffData(plannerList.get(position).getPlannerID(), alarmOnOFF);
                dbAdapter.close();

                // List update
                plannerList.get(position).setAlarmOnOff(alarmOnOFF);
                // Redraws so the alarm icon is re-chosen from the updated flag.
                notifyDataSetChanged();

                // Alarm set
                new AlarmSetPlanner(context);
            }
        });

        // Mark button event
        mViewHolder.grid_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click event log
                eventLogging.setLogging("mgmt_mark_clicked_calendar","clicked", "X");

                // Selected item performed
                ((GridView)parent).performItemClick(v, position, 0);

                // Database update mark col
                dbAdapter.open();
                // Writes this planner's mark to the database.
                dbAdapter.updatePlannerMarkData(plannerList.get(position).getPlannerID());

                // get data for data refresh
                plannerList = dbAdapter.getPlannerList();
                dbAdapter.close();

                // gridview refresh
                refreshGridViewData();

                // set app and memo mode type
                appModeType = 2;
                storage.setAppModeType(appModeType);
                storage.setMemoModeType(appModeType);

                // Widget Refresh
                Intent intent = new Intent( context, NewAppWidget.class);
                intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                context.sendBroadcast(intent);
                Intent intent2 = new Intent( context, NewAppWidget2.class);
                intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                context.sendBroadcast(intent2);
                Intent intent2_2 = new Intent( context, NewAppWidget2_2.class);
                intent2_2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                context.sendBroadcast(intent2_2);
                Intent intent4 = new Intent( context, NewAppWidget4.class);
                intent4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                context.sendBroadcast(intent4);

                ((Activity) context).finish();
                Intent intentMain = new Intent(context, MainActivity.class);
                ((Activity) context).startActivity(intentMain);
            }
        });

        return view;
    }

    // Call item update page
    private void callUpdateActivity(int plannerID){
        // Click event log
        eventLogging.setLogging("mgmt_edit_clicked_calendar","clicked", "X");

        // Go to planner update
        Intent intent = new Intent(context, PlannerUpdatePopupActivityCalendar.class);
        // The popup reads the id from the "plannerID" extra key, so this key must match there.
        intent.putExtra("plannerID", plannerID);
        ((Activity)context).startActivityForResult(intent,1);
    }

    // Call copy item page
    private void callPlannerCopyActivity(int plannerID){
        // Click event log
        eventLogging.setLogging("mgmt_copy_clicked_calendar_calendar","clicked", "X");

        Intent intent = new Intent(context, PlannerAddCopyPopupActivityCalendar.class);
        intent.putExtra("plannerID", plannerID);
        ((Activity)context).startActivityForResult(intent,1);
    }

    /**
     * Only notifies observers; the caller must replace plannerList before calling it.
     */
    private void refreshGridViewData() {
        notifyDataSetChanged();
    }
}
