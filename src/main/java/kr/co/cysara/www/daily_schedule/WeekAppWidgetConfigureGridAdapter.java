/*
 * Grid adapter for the week widget configuration. Each cell shows a planner's time type and name,
 * and tapping either text binds that planner to the widget being configured, refreshes the widget
 * and ends the hosting Activity with RESULT_OK. Rows come from parallel arrays indexed by
 * position. The database, DataAdapter or DataAdapterCalendar, is chosen once in the constructor
 * from the stored temporary app mode. The widget ID is read from the Activity's launch intent in
 * getView, and callUpdateActivity uses it.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.List;

public class WeekAppWidgetConfigureGridAdapter extends BaseAdapter {

    Context context;
    List<Planner> plannerList;
    int[] plannerIDs,plannerTypes;

    int mAppWidgetId = 0;
    int appModeType = 1;
    int dip;
    DataAdapter dbAdapter;

    String[] plannerMarks, plannerNames,remarks;
    AppStorage storage;
    DataAdapterCalendar dbAdapterCalendar;

    /**
     * All arrays must have at least plannerIDs.length entries, since getCount is based on
     * plannerIDs alone. A later change to the stored mode is seen only by a newly built adapter.
     */
    public WeekAppWidgetConfigureGridAdapter(Context context, int[] plannerIDs, int[] plannerTypes,
                                               String[] plannerMarks, String[] plannerNames, String[] remarks) {
        this.context = context;
        this.plannerIDs = plannerIDs;
        this.plannerTypes = plannerTypes;
        this.plannerMarks = plannerMarks;
        this.plannerNames = plannerNames;
        this.remarks = remarks;


        dip = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics()
        );

        dbAdapter = new DataAdapter(context);
        storage = new AppStorage(context);
        appModeType = storage.getAppModeTypeTemp();
        dbAdapterCalendar = new DataAdapterCalendar(context);
    }

    public int getCount() {
        // A null ID array gives an empty grid instead of an exception.
        return (plannerIDs != null) ? plannerIDs.length : 0;
    }
    public Object getItem(int arg0) {
        return (plannerIDs != null) ? plannerIDs[arg0] : 0;
    }

    public long getItemId(int arg0) {
        return arg0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {


        final LayoutInflater inflater = LayoutInflater.from(context);

        final Holder holder = new Holder();
        // Each call inflates a new row and keeps no holder on it.
        convertView = inflater.inflate(R.layout.grid_configure_day, parent, false);
        holder.grid_text1 = convertView.findViewById(R.id.grid_text1);
        holder.grid_text2 = convertView.findViewById(R.id.grid_text2);

        // context must be an Activity; the cast fails for any other Context.
        Bundle extras = ((Activity) context).getIntent().getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            ((Activity)context).finish();
        }

        String planerTimeType = context.getResources().getString(R.string.multi_timeType)+" : ";
        // Only time types 1, 2 and 3 get a label. Any other value leaves grid_text1 with the text
        // from the layout.
        if(plannerTypes[position] == 1){
            holder.grid_text1.setText(planerTimeType + context.getResources().getString(R.string.multi_timeType_hour));
        }else if(plannerTypes[position] == 2){
            holder.grid_text1.setText(planerTimeType + context.getResources().getString(R.string.multi_timeType_30min));
        }else if(plannerTypes[position] == 3){
            holder.grid_text1.setText(planerTimeType + context.getResources().getString(R.string.multi_timeType_10min));
        }

        holder.grid_text2.setText(plannerNames[position]);


        // parent must be a GridView. The item click is reported first so any item listener on the
        // grid runs before the Activity is finished.
        holder.grid_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GridView)parent).performItemClick(view, position, 0);
                callUpdateActivity(position);
            }
        });

        holder.grid_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GridView)parent).performItemClick(view, position, 0);
                callUpdateActivity(position);
            }
        });


        return convertView;
    }
    /**
     * Order matters: write the widget key to the mode's database, store it per widget and mode,
     * push the layout, broadcast the update, then set RESULT_OK and finish. mAppWidgetId was set
     * when getView built the tapped row.
     */
    private void callUpdateActivity(int positin) {

        //플래너 정보 업데이트
        if(appModeType == 1){
            dbAdapter.updatePlannerWidgetKeyWeek(plannerIDs[positin], mAppWidgetId);
        }else{
            dbAdapterCalendar.updatePlannerWidgetKeyWeek(plannerIDs[positin], mAppWidgetId);
        }

        //스토리지 셋팅
        storage.setWidgetKey(mAppWidgetId, appModeType, plannerIDs[positin]);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // The bare layout is replaced once NewAppWidget2 handles the update broadcast sent next.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget2);

        appWidgetManager.updateAppWidget(mAppWidgetId, views);

        Intent dayIntent = new Intent(context, NewAppWidget2.class);
        dayIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        context.sendBroadcast(dayIntent);

        // RESULT_OK with EXTRA_APPWIDGET_ID tells the host the widget is configured and should be
        // kept.
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        ((Activity)context).setResult(Activity.RESULT_OK, resultValue);
        ((Activity)context).finish();

    }


    public class Holder {
        TextView grid_text1,grid_text2;
    }
}
