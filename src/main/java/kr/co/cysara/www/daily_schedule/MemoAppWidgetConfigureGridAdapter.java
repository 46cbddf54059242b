/*
 * Shows planners in the widget configuration screen's grid, one row per entry of the parallel
 * arrays passed in. Tapping a row's time-type text or name text stores the widget ID on that
 * planner, in DataAdapter or DataAdapterCalendar depending on the stored app mode. It then pushes
 * an initial layout to the widget, broadcasts an update to NewAppWidget3 and finishes the hosting
 * Activity with RESULT_OK and the widget ID. The widget ID is read from the Activity's intent
 * while rows are bound in getView, so a row must have been drawn before its tap is handled. The
 * context must be an Activity, because it is cast without a check.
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

public class MemoAppWidgetConfigureGridAdapter extends BaseAdapter {
    Context context;
    int dip;

    AppStorage storage;

    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;

    /**
     * Parallel arrays indexed by grid position; plannerIDs sets the row count, so plannerTypes and
     * plannerNames must be at least that long.
     */
    int[] plannerIDs, plannerTypes;
    String[] plannerNames;
    String[] plannerMarks;
    String[] remarks;
    List<Planner> plannerList;

    /**
     * Read once in the constructor: 1 selects DataAdapter, and any other value selects
     * DataAdapterCalendar.
     */
    int appModeType = 1;
    /**
     * Stays invalid until getView reads the ID from the Activity's intent.
     */
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    public MemoAppWidgetConfigureGridAdapter(Context context, int[] plannerIDs, int[] plannerTypes, String[] plannerMarks, String[] plannerNames, String[] remarks) {
        this.context = context;

        this.plannerIDs = plannerIDs;
        this.plannerTypes = plannerTypes;
        this.plannerMarks = plannerMarks;
        this.plannerNames = plannerNames;
        this.remarks = remarks;

        dip = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());

        dbAdapter = new DataAdapter(context);

        // AppModeType
        storage = new AppStorage(context);
        appModeType = storage.getAppModeType();

        dbAdapterCalendar = new DataAdapterCalendar(context);

    }

    @Override
    public int getCount() {
        if (plannerIDs != null) {
            return plannerIDs.length;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (plannerIDs != null) {
            // Returns the planner ID for the row, boxed as an Integer.
            return plannerIDs[position];
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final MemoAppWidgetConfigureGridAdapter.Holder holder = new MemoAppWidgetConfigureGridAdapter.Holder();
        View view2 = inflater.inflate(R.layout.grid_configure_day, parent, false);

        holder.grid_text1 = (TextView) view2.findViewById(R.id.grid_text1);
        holder.grid_text2 = (TextView) view2.findViewById(R.id.grid_text2);

        // 위젯아이디를 위젯 설정창에서 가져오는 부분
        Intent intent = ((Activity) context).getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // 위젯아이디를 위젯 설정창에서 가져오는 부분
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // 위젯 아이디가 유효하지 않으면 설정창 종료
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            ((Activity) context).finish();
        }

        String timeType = context.getResources().getString(R.string.multi_timeType) + " : ";
        // Types 1, 2 and 3 pick the hour, 30min and 10min labels; any other value leaves
        // grid_text1 with whatever text the layout gives it.
        if (plannerTypes[position] == 1) {
            holder.grid_text1.setText(timeType + context.getResources().getString(R.string.multi_timeType_hour));
        } else if (plannerTypes[position] == 2) {
            holder.grid_text1.setText(timeType + context.getResources().getString(R.string.multi_timeType_30min));
        } else if (plannerTypes[position] == 3) {
            holder.grid_text1.setText(timeType + context.getResources().getString(R.string.multi_timeType_10min));
        }
        holder.grid_text2.setText(plannerNames[position]);

        holder.grid_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GridView) parent).performItemClick(v, position, 0);
                // Both text views run the same selection, so a tap anywhere on the row's text
                // links that planner.
                callUpdateActivity(position);
            }
        });
        holder.grid_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GridView) parent).performItemClick(v, position, 0);
                callUpdateActivity(position);
            }
        });
        return view2;
    }

    private void callUpdateActivity(int position) {
        if (appModeType == 1) {
            // Writes the widget ID onto the chosen planner, linking that planner to this widget.
            dbAdapter.updatePlannerWidgetKey(plannerIDs[position], mAppWidgetId);
        } else {
            dbAdapterCalendar.updatePlannerWidgetKey(plannerIDs[position], mAppWidgetId);
        }

        // 추가된 Appwidget임을 전달하기 위한 작업
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget3);
        // Pushes a bare layout to the widget at once, before the update broadcast below.
        appWidgetManager.updateAppWidget(mAppWidgetId, remoteViews);

        Intent intent1 = new Intent(context, NewAppWidget3.class);
        intent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // An explicit broadcast with the standard update action, sent only to NewAppWidget3.
        context.sendBroadcast(intent1);

        // 화면 닫기
        Intent resultValue = new Intent();
        // The widget host keeps the new widget only when the configuration Activity returns
        // RESULT_OK with its widget ID.
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        ((Activity) context).setResult(Activity.RESULT_OK, resultValue);
        ((Activity) context).finish();
    }

    /**
     * Holds the two text views of one row while it is being bound.
     */
    public class Holder {
        TextView grid_text1;
        TextView grid_text2;
    }
}
