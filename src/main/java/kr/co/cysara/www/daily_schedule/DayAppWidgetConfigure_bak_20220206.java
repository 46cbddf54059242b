/*
 * Configuration screen shown when a home-screen widget is placed. It reads the widget id from the
 * launching intent and opens the database chosen by the stored app mode: mode 1 uses DataAdapter,
 * any other value uses DataAdapterCalendar. It then fills a grid with the planners found there,
 * and keeps the marked planner's id from onCreate in markPlannerId. Pressing btn_current writes a
 * widget key of 0 for that planner, pushes a new layout to the widget, broadcasts an update to
 * NewAppWidget, and returns RESULT_OK with the widget id so the host keeps the widget.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.List;

public class DayAppWidgetConfigure_bak_20220206 extends Activity {
	Context mContext;
	DataAdapter dbAdapter;
	DataAdapterCalendar dbAdapterCalendar;
	AppStorage storage;
	int appModeType = 1;
	Planner planner = null;
	int markPlannerId;
    int count;
    int[] plannerID;
    int[] plannerType;
    String[] plannerMark;
    String[] plannerName;
    String[] remark;
    GridView plannerGrid;
    public List<Planner> plannerList = null;
	TextView widgetTitle;
	/**
	 * Stays INVALID_APPWIDGET_ID unless the launching intent carries EXTRA_APPWIDGET_ID; the id is
	 * used for updateAppWidget and echoed back in the OK result.
	 */
	int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    RemoteViews remoteView;
    AppWidgetManager appWidgetManager;

    int dip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.appwidget_configure);
        
        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if they press the back button.
        setResult(RESULT_CANCELED);

        mContext = this;
        // Pixel size of one density-independent pixel on this screen, e.g. 3 at density 3.0; the
        // int cast truncates a fractional density such as 2.625 to 2.
        dip=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        // Find the widget id from the intent. 
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        
        // If they gave us an intent without the widget id, just bail.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }
		storage = new AppStorage(DayAppWidgetConfigure_bak_20220206.this);
		appModeType = storage.getAppModeType();
		widgetTitle = (TextView) findViewById(R.id.plannerName1);
		// Only mode 1 selects DataAdapter; every other stored mode value falls to the calendar
		// database, and the same test picks the adapter in loadData and the one closed below.
		if(appModeType == 1) {
			dbAdapter = new DataAdapter(DayAppWidgetConfigure_bak_20220206.this);
			dbAdapter.createDatabase();
			dbAdapter.open();
			markPlannerId = dbAdapter.getMarkPlannerID();
			planner = dbAdapter.getPlannerData(markPlannerId);
		} else {
			dbAdapterCalendar = new DataAdapterCalendar(DayAppWidgetConfigure_bak_20220206.this);
			dbAdapterCalendar.createDatabase();
			dbAdapterCalendar.open();
			markPlannerId = dbAdapterCalendar.getMarkPlannerID();
			planner = dbAdapterCalendar.getPlannerData(markPlannerId);
		}
		// loadData has to run while the adapter opened above is still open, because it queries the
		// planner list through it.
		loadData();
		if(appModeType == 1) {
			dbAdapter.close();
		} else {
			dbAdapterCalendar.close();
		}

	}
	private void loadData() {
		// Copies each Planner's fields into parallel arrays indexed alike, so index i in every
		// array describes the same planner; an empty list gives zero-length arrays and an empty
		// grid.
		plannerList = appModeType == 1 ? dbAdapter.getPlannerList() : dbAdapterCalendar.getPlannerList();
        count = plannerList.size();
        plannerID = new int[count];
        plannerType = new int[count];
        plannerMark = new String[count];
        plannerName = new String[count];
        remark = new String[count];
        for(int i=0; i<count; i++) {
            plannerID[i] = plannerList.get(i).getPlannerID();
            plannerType[i] = plannerList.get(i).getTimeType();
            plannerMark[i] = plannerList.get(i).getMark();
            plannerName[i] = plannerList.get(i).getPlannerName();
            remark[i] = plannerList.get(i).getRemark();
        }
        DayAppWidgetConfigureGridAdapter adapter = new DayAppWidgetConfigureGridAdapter(DayAppWidgetConfigure_bak_20220206.this, plannerID, plannerType, plannerMark, plannerName, remark);
        plannerGrid = (GridView) findViewById(R.id.planner_grid);
        plannerGrid.setAdapter(adapter);
	}

	/**
	 * Click handler wired from the layout; only btn_current is acted on, and other ids pass
	 * through the switch with no effect.
	 */
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.btn_current:
				// Stores widget key 0 against the marked planner, in the database chosen by the
				// same mode test as onCreate.
				if (appModeType == 1) dbAdapter.updatePlannerWidgetKey(markPlannerId, 0);
				else dbAdapterCalendar.updatePlannerWidgetKey(markPlannerId, 0);
				AppWidgetManager manager = AppWidgetManager.getInstance(DayAppWidgetConfigure_bak_20220206.this);

				RemoteViews views = new RemoteViews(getPackageName(),
						R.layout.new_app_widget);
				// Pushes a plain new_app_widget layout to this widget id at once, before the
				// update broadcast below reaches NewAppWidget.
				manager.updateAppWidget(mAppWidgetId, views);

				// Explicit intent to NewAppWidget with ACTION_APPWIDGET_UPDATE; it carries no
				// widget id extras.
				Intent updateIntent = new Intent(DayAppWidgetConfigure_bak_20220206.this, NewAppWidget.class);
				updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
				DayAppWidgetConfigure_bak_20220206.this.sendBroadcast(updateIntent);

				Intent resultValue = new Intent();

				resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
				// RESULT_OK with the widget id replaces the RESULT_CANCELED set in onCreate, which
				// tells the host to keep the placed widget.
				setResult(RESULT_OK, resultValue);
				finish();
				break;
		}
	}

}
