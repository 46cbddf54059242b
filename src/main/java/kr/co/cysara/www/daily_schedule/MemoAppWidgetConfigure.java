package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.List;

/**
 * Configuration screen shown when a memo widget is placed. The user binds either the currently
 * marked planner or one picked from the grid to this widget id.
 */
public class MemoAppWidgetConfigure extends Activity {


    int appModeType = 1;

    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;
    AppStorage storage;

    GridView plannerGrid;
    public List<Planner> plannerList = null;
    Planner planner;
    TextView widgetTitle;
    int markPlannerId;
    LinearLayout linearCurrentPlanner;

    Context mContext;
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    int dip;

    // App Widget Manager
    AppWidgetManager appWidgetManager;
    RemoteViews remoteView;

    int count;
    int[] plannerID, plannerType;
    String[] plannerName, plannerMark, remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout
        setContentView(R.layout.appwidget_configure);

        // Find the widget id from the intent.
        // 위젯을 설정할때는 intent에 전달된 bundle에서 id를 획득
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if they press the back button.
        // result를 cancel로 설정하는 부분,
        // 위젯추가를 수행한 Activity의 result 값이 CANCEL로 설정되면, 위젯추가 자체를 취소해 버린다
        setResult(RESULT_CANCELED);

        // 액티비티 생성
        mContext = this;

        // 1dp에 해당하는 픽셀 값
        dip = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        // 위젯아이디를 위젯 설정창에서 가져오는 부분
        if (extras != null) {
            // 위젯아이디를 위젯 설정창에서 가져오는 부분
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // 위젯 아이디가 유효하지 않으면 설정창 종료
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // 종료
            finish();
        }

        // Screen Widgets
        widgetTitle = findViewById(R.id.plannerName1);

        // Database 열기
        dbAdapter = new DataAdapter(MemoAppWidgetConfigure.this);
        dbAdapter.createDatabase();
        dbAdapter.open();

        // AppModeType
        storage = new AppStorage(MemoAppWidgetConfigure.this);
        appModeType = storage.getAppModeType();

        // Database 열기
        dbAdapterCalendar = new DataAdapterCalendar(MemoAppWidgetConfigure.this);
        dbAdapterCalendar.createDatabase();
        dbAdapterCalendar.open();

        linearCurrentPlanner = (LinearLayout) findViewById(R.id.linearCurrentPlanner);
        // Mode 1 uses DataAdapter and shows the current-planner row. Any other value uses the
        // calendar database and hides that row.
        if (appModeType == 1) {
            markPlannerId = dbAdapter.getMarkPlannerID();
            planner = dbAdapter.getPlannerData(markPlannerId);
            linearCurrentPlanner.setVisibility(View.VISIBLE);
        } else {
            markPlannerId = dbAdapterCalendar.getMarkPlannerID();
            planner = dbAdapterCalendar.getPlannerData(markPlannerId);
            linearCurrentPlanner.setVisibility(View.GONE);
        }

        // 데이터 Loading
        loadData();

        // DB close
        dbAdapter.close();
        dbAdapterCalendar.close();
    }

    private void loadData() {
        // DB에서 Planner List 가져오기
        if (appModeType == 1) {
            plannerList = dbAdapter.getPlannerList();
        } else {
            plannerList = dbAdapterCalendar.getPlannerList();
        }

        // One array per field, with index i holding plannerList entry i. The grid adapter reads
        // them by position, so all five keep the same length. An empty list gives zero-length
        // arrays and an empty grid.
        count = plannerList.size();
        plannerID = new int[count];
        plannerType = new int[count];
        plannerMark = new String[count];
        plannerName = new String[count];
        remark = new String[count];
        for (int i = 0; i < count; i++) {
            plannerID[i] = plannerList.get(i).getPlannerID();
            plannerType[i] = plannerList.get(i).getTimeType();
            plannerMark[i] = plannerList.get(i).getMark();
            plannerName[i] = plannerList.get(i).getPlannerName();
            remark[i] = plannerList.get(i).getRemark();
        }
        // Planner Grid
        MemoAppWidgetConfigureGridAdapter memoAppWidgetConfigureGridAdapter = new MemoAppWidgetConfigureGridAdapter(MemoAppWidgetConfigure.this, plannerID, plannerType, plannerMark, plannerName, remark);
        plannerGrid = findViewById(R.id.planner_grid);
        plannerGrid.setAdapter(memoAppWidgetConfigureGridAdapter);
    }

    /**
     * Only btn_current is handled; taps with any other id do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_current:
                // 위젯 설정 이후 Widget 추가작업을 수행
                if (appModeType == 1) {
                    // The marked planner gets widget key 0, whereas the grid path stores the
                    // actual widget id.
                    dbAdapter.updatePlannerWidgetKey(markPlannerId, 0);
                } else {
                    dbAdapterCalendar.updatePlannerWidgetKey(markPlannerId, 0);
                }

                // 추가된 Appwidget임을 전달하기 위한 작업
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                // Pushes the new_app_widget3 layout to this widget id. It then broadcasts
                // ACTION_APPWIDGET_UPDATE to NewAppWidget3 without any widget id extras.
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.new_app_widget3);
                appWidgetManager.updateAppWidget(mAppWidgetId, remoteViews);

                Intent intent1 = new Intent(MemoAppWidgetConfigure.this, NewAppWidget3.class);
                intent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                MemoAppWidgetConfigure.this.sendBroadcast(intent1);

                // 화면 닫기
                Intent resultValue = new Intent();
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
                // RESULT_OK together with the widget id makes the host keep the widget. Without
                // it, the RESULT_CANCELED set in onCreate cancels the placement.
                setResult(RESULT_OK, resultValue);
                finish();
                break;
        }
    } // OnClick

}
