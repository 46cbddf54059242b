/*
 * Grid adapter for widget configuration that lists planners and writes every assignment through
 * DataAdapter only, with no mode choice and no AppStorage record. Its parallel arrays are indexed
 * by position; each cell shows a time-unit label and the planner name. A tap on either text fires
 * the grid's item click and then callUpdateActivity. That method stores the widget id on the
 * planner, pushes the new_app_widget layout, broadcasts an update to NewAppWidget and finishes the
 * Activity with RESULT_OK. context must be an Activity, because getView and callUpdateActivity
 * cast it.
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

public class DayAppWidgetConfigureGridAdapter_bak_20220206 extends BaseAdapter {

    Context context;
    List<Planner> plannerList = null;
    int[] plannerIDs;
    int[] plannerTypes;
    String[] plannerMarks;
    String[] plannerNames;
    String[] remarks;
    int dip;
    /**
     * Filled from the hosting activity's intent in getView, so it is set before any cell can be
     * clicked.
     */
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    DataAdapter dbAdapter;

    public DayAppWidgetConfigureGridAdapter_bak_20220206(Context context, int[] plannerID, int[] plannerType, String[] plannerMark, String[] plannerName, String[] remark) {
        this.context = context;
        this.plannerIDs = plannerID;
        this.plannerTypes = plannerType;
        this.plannerMarks = plannerMark;
        this.plannerNames = plannerName;
        this.remarks = remark;
        this.dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        dbAdapter = new DataAdapter(context);
    }

    @Override
    public int getCount() {
        // Null arrays count as an empty grid.
        return (plannerIDs != null) ? plannerIDs.length : 0;
    }

    @Override
    public Object getItem(int index) {
        // Returns the boxed planner id at that index, or Integer 0 when the arrays are null.
        return (plannerIDs != null) ? plannerIDs[index] : 0;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(context);

        Holder holder = new Holder();

        View v = mInflater.inflate(R.layout.grid_configure_day, parent, false);

        holder.grid_text1 = (TextView) v.findViewById(R.id.grid_text1);
        holder.grid_text2 = (TextView) v.findViewById(R.id.grid_text2);

        // 기존 키값을 가져옴(가장 최신 기준으로 한다.)
        Intent intent = ((Activity)context).getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // If this activity was started with an intent without an app widget ID, finish with an error.
        // 아이디를 제대로 가져오지 못했다면 그냥 종료
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            ((Activity)context).finish();
        }

        String rs_timeType_pre = context.getResources().getString(R.string.multi_timeType) + " : ";

        // Types 1, 2 and 3 choose the hour, 30-minute and 10-minute labels; any other value keeps
        // the layout's own text in grid_text1.
        if(plannerTypes[position] == 1) {
            String rs_timeType = context.getResources().getString(R.string.multi_timeType_hour);
            holder.grid_text1.setText(rs_timeType_pre + rs_timeType);
        } else if(plannerTypes[position] == 2) {
            String rs_timeType = context.getResources().getString(R.string.multi_timeType_30min);
            holder.grid_text1.setText(rs_timeType_pre + rs_timeType);
        } else if(plannerTypes[position] == 3) {
            String rs_timeType = context.getResources().getString(R.string.multi_timeType_10min);
            holder.grid_text1.setText(rs_timeType_pre + rs_timeType);
        }
        holder.grid_text2.setText(plannerNames[position]);
        final int position_ = position;

        // Both text views run the same sequence: the grid's item click first, then the assignment,
        // which ends the activity.
        holder.grid_text1.setOnClickListener(new View.OnClickListener(){
            @Override
                public void onClick(View v) {
                ((GridView) parent).performItemClick(v, position, 0);
                callUpdateActivity(position_);
            }
        });

        // 둘다 모두 동일 적용함
        holder.grid_text2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ((GridView) parent).performItemClick(v, position, 0);
                callUpdateActivity(position_);
            }
        });

        return v;
    }

    /**
     * Example: tapping the planner with id 7 while configuring widget 42 calls
     * updatePlannerWidgetKey(7, 42).
     */
    private void callUpdateActivity(int position) {
        // 계획 마커를 하나씩만 토글 되게 하고 싶음(해당 계획에 대한 query로 제거)
        dbAdapter.updatePlannerWidgetKey(plannerIDs[position], mAppWidgetId);

        // 변경된 키값 업데이트 진행
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
        // The bare layout is applied to the widget before the update broadcast is sent.
        appWidgetManager.updateAppWidget(mAppWidgetId, views);
        // 업데이트 요청
        Intent intent = new Intent(context, NewAppWidget.class);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        context.sendBroadcast(intent);
        // acttivity 종료
        Intent resultValue = new Intent();
        // RESULT_OK together with the widget id tells the host to keep the widget; the activity
        // then closes.
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        ((Activity)context).setResult(Activity.RESULT_OK, resultValue);
        ((Activity)context).finish();
    }

    public class Holder {
        TextView grid_text1, grid_text2;
    }
}
