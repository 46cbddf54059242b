/*
 * Shows one cell per planner in the configuration grid, with the planner's time-slot length and
 * its name. Clicking either text in a cell binds that planner to the widget being configured: it
 * writes the widget id to the calendar database and app storage, refreshes the widget, sets
 * RESULT_OK on the host activity and finishes it. The context passed in must be that Activity, and
 * the grid's parent must be a GridView, because both are cast.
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

public class CalendarAppWidgetConfigureGridAdapter extends BaseAdapter {
    Context context;
    /**
     * Parallel arrays shared with the caller without copying; position i in each refers to the
     * same planner.
     */
    int[] plannerIDs;
    int[] plannerTypes;
    String[] plannerMarks;
    String[] plannerNames;
    String[] remarks;

    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;

    int dip;

    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    /**
     * Overwritten with 2 in the constructor.
     */
    int appModeType = 1; // 1 : 일일일기, 2 : 캘린더 일기
    AppStorage storage;

    public class Holder {
        TextView grid_text1;
        TextView grid_text2;
    }

    List<Planner> plannerList;

    public CalendarAppWidgetConfigureGridAdapter(Context context, int[] plannerIDs, int[] plannerTypes, String[] plannerMarks,
                                         String[] plannerNames, String[] remarks) {
        this.context = context;
        this.plannerIDs = plannerIDs;
        this.plannerTypes = plannerTypes;
        this.plannerMarks = plannerMarks;
        this.plannerNames = plannerNames;
        this.remarks = remarks;

        dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());

        dbAdapter = new DataAdapter(context);
        storage = new AppStorage(context);

        appModeType = 2;
        // Created but not opened here; callUpdateActivity relies on the update call needing no
        // prior open.
        dbAdapterCalendar = new DataAdapterCalendar(context);
    }

    @Override
    public int getCount() {
        return (plannerIDs != null) ? plannerIDs.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return (plannerIDs != null) ? plannerIDs[position] : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        Holder holder = new Holder();

        convertView = inflater.inflate(R.layout.grid_configure_day, parent, false);

        holder.grid_text1 = (TextView) convertView.findViewById(R.id.grid_text1);
        holder.grid_text2 = (TextView) convertView.findViewById(R.id.grid_text2);

        Bundle extras = ((Activity) context).getIntent().getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            ((Activity) context).finish();
        }

        String planner_timeType = context.getResources().getString(R.string.multi_timeType) + " : ";

        // Codes 1, 2 and 3 map to the hour, 30-minute and 10-minute labels; any other code leaves
        // the first text as the layout set it.
        if (plannerTypes[position] == 1) {   // 60분
            holder.grid_text1.setText(planner_timeType + context.getResources().getString(R.string.multi_timeType_hour));
        } else if (plannerTypes[position] == 2) {   // 30분
            holder.grid_text1.setText(planner_timeType + context.getResources().getString(R.string.multi_timeType_30min));
        } else if (plannerTypes[position] == 3) {   // 10분
            holder.grid_text1.setText(planner_timeType + context.getResources().getString(R.string.multi_timeType_10min));
        }

        holder.grid_text2.setText(plannerNames[position]);

        // Both texts forward the tap as a grid item click before binding, so any item-click
        // listener on the grid still runs.
        holder.grid_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GridView) parent).performItemClick(view, position, 0);
                callUpdateActivity(position);
            }
        });

        holder.grid_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GridView) parent).performItemClick(view, position, 0);
                callUpdateActivity(position);
            }
        });

        return convertView;
    }

    /**
     * Binds the planner at selectedIndex to the widget. This mirrors the configure activity's
     * current-planner path, but stores the real planner id instead of a fixed key.
     */
    private void callUpdateActivity(int selectedIndex) {

        if (appModeType == 1) {
            dbAdapter.updatePlannerWidgetKeyCalendar(plannerIDs[selectedIndex], mAppWidgetId);
        } else {
            dbAdapterCalendar.updatePlannerWidgetKeyCalendar(plannerIDs[selectedIndex], mAppWidgetId);
        }

        storage.setWidgetKey(mAppWidgetId, appModeType, plannerIDs[selectedIndex]);

        AppWidgetManager tmgr = AppWidgetManager.getInstance(context);

        RemoteViews tviews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget4);
        tmgr.updateAppWidget(mAppWidgetId, tviews);

        // 위젯 데이터 업데이트를 위해 브로드캐스트 인텐트를 생성하고 전송합니다.
        Intent intent = new Intent(context, NewAppWidget4.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

        context.sendBroadcast(intent);

        Intent intentAppWidget = new Intent();
        intentAppWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        ((Activity) context).setResult(Activity.RESULT_OK, intentAppWidget);

        ((Activity) context).finish();
    }


}
