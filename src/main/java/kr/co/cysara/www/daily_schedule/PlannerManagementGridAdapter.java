/*
 * Shows each planner as a grid row: its time granularity, name and remark, an alarm toggle icon
 * and a mark (selected) icon. Planners come from the list given to the constructor, which the
 * delete and mark handlers replace with a fresh read from the database through DataAdapter, always
 * in open, work, close order. Every row's edit, copy, delete, alarm and mark actions first call
 * performItemClick on the parent GridView and then act, so the grid's own item listener runs
 * before each action. Edit and copy start popup activities for a result, while marking resets the
 * app mode, pushes an update to four home screen widgets and restarts MainActivity.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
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

public class PlannerManagementGridAdapter extends BaseAdapter {
    int dip;
    List<Planner> plannerList;
    List<Planner> plannerList_new;
    Context context = null;
    DataAdapter dbAdapter;
    Boolean purchased = false;
    int appFontType = 1;
    int appModeType = 1;
    AppStorage storage;
    String alarmOnOFF;
    FirebaseEventLogging eventLogging;
    Typeface typeface;

    public PlannerManagementGridAdapter(Context con, List<Planner> data) {
        context = con;
        plannerList = data;
        float dipLevel = 1.0f;
        // Converts 1 dp to whole pixels for this screen; at density 2.75 this gives 2.75,
        // truncated to 2.
        dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipLevel, context.getResources().getDisplayMetrics());
        dbAdapter = new DataAdapter(con);
        storage = new AppStorage(context);
        // The app mode is read only once here; the mark handler later forces it to 1, and getView
        // uses it to choose between the two checked icons.
        appModeType = storage.getAppModeType();
        eventLogging = new FirebaseEventLogging(con);
    }

    @Override
    public int getCount() {
        // A null list is treated as an empty grid, so no row is requested.
        if (plannerList == null) return 0;
        return plannerList.size();
    }

    @Override
    public Object getItem(int i) {
        if (plannerList == null) return 0;
        return plannerList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids shift when a planner is deleted.
        return i;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final Holder holder = new Holder();
        View convertView = inflater.inflate(R.layout.grid_template_planner, parent, false);
        holder.grid_text1 = convertView.findViewById(R.id.grid_text1);
        holder.grid_text2 = convertView.findViewById(R.id.grid_text2);
        holder.grid_text3 = convertView.findViewById(R.id.grid_text3);
        holder.btn_edit = convertView.findViewById(R.id.btn_edit);
        holder.btn_copy = convertView.findViewById(R.id.btn_copy);
        holder.btn_delete = convertView.findViewById(R.id.btn_delete);
        holder.btn_alarm = convertView.findViewById(R.id.btn_alarm1_1);
        holder.grid_mark = convertView.findViewById(R.id.grid_mark);

        String timeTypeTxt = context.getResources().getString(R.string.multi_timeType) + " : ";
        // Time type codes 1 to 5 map to hour, 30, 10, 15 and 5 minute labels; any other code
        // leaves grid_text1 with the layout's own text.
        if (plannerList.get(position).getTimeType() == 1) {
            holder.grid_text1.setText(timeTypeTxt + context.getResources().getString(R.string.multi_timeType_hour));
        } else if (plannerList.get(position).getTimeType() == 2) {
            holder.grid_text1.setText(timeTypeTxt + context.getResources().getString(R.string.multi_timeType_30min));
        } else if (plannerList.get(position).getTimeType() == 3) {
            holder.grid_text1.setText(timeTypeTxt + context.getResources().getString(R.string.multi_timeType_10min));
        } else if (plannerList.get(position).getTimeType() == 4) {
            holder.grid_text1.setText(timeTypeTxt + context.getResources().getString(R.string.multi_timeType_15min));
        } else if (plannerList.get(position).getTimeType() == 5) {
            holder.grid_text1.setText(timeTypeTxt + context.getResources().getString(R.string.multi_timeType_5min));
        }
        holder.grid_text2.setText(plannerList.get(position).getPlannerName());
        holder.grid_text3.setText(plannerList.get(position).getRemark());
        // The font choice is read again on every row, so a changed setting shows once the grid
        // redraws. Codes 0 to 4 pick a font, and any other code falls back to the same font as 1.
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

        // An alarm value of "X" shows the alarm-on icon; null or any other string shows alarm-off.
        if (plannerList.get(position).getAlarmOnOff() != null) {
            if (!plannerList.get(position).getAlarmOnOff().equals("X")) {
                holder.btn_alarm.setImageResource(R.drawable.ic_alarm_off_black_24dp);
            } else {
                holder.btn_alarm.setImageResource(R.drawable.ic_alarm_on_black_24dp);
            }
        } else {
            holder.btn_alarm.setImageResource(R.drawable.ic_alarm_off_black_24dp);
        }

        // A mark of "X" shows a checked icon, whose style depends on app mode 1 versus any other
        // mode; null or anything else shows unchecked.
        if (plannerList.get(position).getMark() != null) {
            if (plannerList.get(position).getMark().equals("X")) {
                if (appModeType == 1) {
                    holder.grid_mark.setImageResource(R.drawable.checked2);
                } else {
                    holder.grid_mark.setImageResource(R.drawable.checked2_2);
                }
            } else {
                holder.grid_mark.setImageResource(R.drawable.unchecked2);
            }
        } else {
            holder.grid_mark.setImageResource(R.drawable.unchecked2);
        }

        // The three text fields and the edit button all open the update popup for this row's
        // planner.
        holder.grid_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GridView) parent).performItemClick(view, position, 0);
                callUpdateActivity(plannerList.get(position).getPlannerID());
            }
        });

        holder.grid_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GridView) parent).performItemClick(view, position, 0);
                callUpdateActivity(plannerList.get(position).getPlannerID());
            }
        });

        holder.grid_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GridView) parent).performItemClick(view, position, 0);
                callUpdateActivity(plannerList.get(position).getPlannerID());
            }
        });

        holder.btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GridView) parent).performItemClick(view, position, 0);
                callUpdateActivity(plannerList.get(position).getPlannerID());
            }
        });

        holder.btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GridView) parent).performItemClick(view, position, 0);
                callPlannerCopyActivity(plannerList.get(position).getPlannerID());
            }
        });

        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion only happens after the user confirms in the dialog; choosing no shows a
                // cancel toast and changes nothing.
                eventLogging.setLogging("mgmt_delete_clicked", "clicked", "X");
                ((GridView) parent).performItemClick(v, position, 0);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
                alertDialog.setTitle(context.getString(R.string.multi_planner_delete));
                alertDialog.setMessage(context.getString(R.string.multi_planner_delete_message));

                alertDialog.setPositiveButton(context.getString(R.string.multi_yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The database is opened before the delete and closed only after
                                // the reload, so every call between them shares one open
                                // connection.
                                dbAdapter.open();
                                dbAdapter.deletePlanner(plannerList.get(position).getPlannerID());

                                // When getMarkPlannerID reports 0, the first planner of the
                                // reloaded list receives the mark; if no planners remain, nothing
                                // is marked.
                                if (dbAdapter.getMarkPlannerID() == 0) {
                                    plannerList_new = dbAdapter.getPlannerList();

                                    if (plannerList_new.size() != 0) {
                                        dbAdapter.updatePlannerMarkData(plannerList_new.get(0).getPlannerID());
                                    }
                                }

                                // The local list is then swapped for a fresh database read, so
                                // getCount and getView reflect the stored order and mark state,
                                // not just the removal.
                                plannerList.remove(position);
                                plannerList_new = dbAdapter.getPlannerList();
                                plannerList = plannerList_new;
                                dbAdapter.close();

                                refreshGridViewData();
                            }
                        });
                alertDialog.setNegativeButton(context.getString(R.string.multi_no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(context.getApplicationContext(), context.getString(R.string.multi_canceled),
                                        Toast.LENGTH_SHORT).show();
                            }
                        });

                alertDialog.show();
            }
        });

        holder.btn_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventLogging.setLogging("mgmt_alarm_clicked", "clicked", "X");
                ((GridView) parent).performItemClick(view, position, 0);

                // Toggles the stored value: "X" becomes an empty string, and an empty string, any
                // other value or null becomes "X", for example null to "X" to "" on two clicks.
                if (plannerList.get(position).getAlarmOnOff() != null) {
                    if (plannerList.get(position).getAlarmOnOff().equals("X")) {
                        alarmOnOFF = "";
                    } else {
                        alarmOnOFF = "X";
                    }
                } else {
                    alarmOnOFF = "X";
                }

                dbAdapter.open();
                // The new value is written to the database first, then copied into the in-memory
                // planner so the redrawn row shows the matching icon without a reload.
                dbAdapter.updatePlannerAlarmOnOffData(plannerList.get(position).getPlannerID(), alarmOnOFF);
                dbAdapter.close();

                plannerList.get(position).setAlarmOnOff(alarmOnOFF);
                notifyDataSetChanged();

                // AlarmSetPlanner is built with the context after the change, once the database
                // holds the new on/off value.
                new AlarmSetPlanner(context);
            }
        });

        holder.grid_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventLogging.setLogging("mgmt_mark_clicked", "clicked", "X");
                ((GridView) parent).performItemClick(view, position, 0);

                dbAdapter.open();
                // Marks this planner in the database, then reloads the whole list so every row's
                // mark matches what is stored.
                dbAdapter.updatePlannerMarkData(plannerList.get(position).getPlannerID());
                plannerList = dbAdapter.getPlannerList();
                dbAdapter.close();

                refreshGridViewData();

                // Marking forces the app and memo mode to 1, overriding the mode read in the
                // constructor.
                appModeType = 1;
                storage.setAppModeType(appModeType);
                storage.setMemoModeType(appModeType);

                // Each of the four widget providers gets an explicit APPWIDGET_UPDATE broadcast so
                // it redraws for the newly marked planner.
                Intent intent = new Intent(context, NewAppWidget.class);
                intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                context.sendBroadcast(intent);

                Intent intent2 = new Intent(context, NewAppWidget2.class);
                intent2.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                context.sendBroadcast(intent2);

                Intent intent3 = new Intent(context, NewAppWidget2_2.class);
                intent3.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                context.sendBroadcast(intent3);

                Intent intent4 = new Intent(context, NewAppWidget4.class);
                intent4.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                context.sendBroadcast(intent4);

                ((Activity) context).finish();
                // The current activity is finished and MainActivity started, so the main screen
                // opens again with the new mark and mode; context must be an Activity here.
                Intent mainIntent = new Intent(context, MainActivity.class);
                ((Activity) context).startActivity(mainIntent);
            }
        });

        return convertView;
    }

    /**
     * Opens the copy popup with the planner's id under the extra "plannerID" and request code 1,
     * the same code the update popup uses, so the caller cannot tell the two results apart by
     * code.
     */
    private void callPlannerCopyActivity(int plannerID) {
        eventLogging.setLogging("mgmt_copy_clicked", "clicked", "X");
        Intent intent = new Intent(context, PlannerAddCopyPopupActivity.class);
        intent.putExtra("plannerID", plannerID);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Redraws every visible row from plannerList, which the delete and mark handlers reassign just
     * before calling this.
     */
    private void refreshGridViewData() {
        notifyDataSetChanged();
    }

    /**
     * Logs the edit event and opens the update popup for the given planner id with request code 1;
     * context must be an Activity for the cast to succeed.
     */
    private void callUpdateActivity(int plannerID) {
        eventLogging.setLogging("mgmt_edit_clicked", "clicked", "X");
        Intent intent = new Intent(context, PlannerUpdatePopupActivity.class);
        intent.putExtra("plannerID", plannerID);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Holds the views found in one inflated row; it is not stored as the row's tag, so each
     * getView builds a new one.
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
}
