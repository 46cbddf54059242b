/*
 * Configuration activity for a home-screen widget. It reads the widget id from the launching
 * intent, opens the home-planner and calendar-planner databases, and shows the current mode's
 * planners in a grid next to a color and opacity picker. The mode toggle stores a temporary mode
 * in AppStorage and then calls loadData, which builds a new grid adapter; that adapter reads the
 * temporary mode in its constructor, so the write must come first. Choosing a planner in the grid,
 * or pressing the current-planner button, records the widget mapping, refreshes the widget,
 * returns RESULT_OK with the widget id and closes the screen.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * The configuration screen for the {@link NewAppWidget NewAppWidget} AppWidget.
 */
public class DayAppWidgetConfigure extends Activity {

    // for home widget
    AppWidgetManager appWidgetManager;
    /**
     * Planners of the current mode, replaced on each loadData call; its fields are copied into the
     * parallel arrays below.
     */
    public List<Planner> plannerList = null;

    // 변수 정의 부분
    int dip;
    Context mContext;
    // 앱 모드 : 1 홈플래너, 2 캘린더플래너
    int appModeType = 1;
    /**
     * Copy of the mode that is also written to AppStorage; the grid adapter reads that stored
     * value, not appModeType, to decide which database it writes.
     */
    int appModeTypeTemp = 1;
    /**
     * Size of plannerList, and so the length of every parallel array built in loadData.
     */
    int count;
    // 플래너 목록 데이터
    int[] plannerID;
    /**
     * Parallel arrays indexed by grid position: entry i of each array comes from
     * plannerList.get(i).
     */
    int[] plannerType;
    String[] plannerMark;
    String[] plannerName;
    String[] remark;

    // 현재 플래너
    Planner planner;

    AppStorage storage;

    // 기본 레이아웃, 그리드뷰
    GridView plannerGrid;
    LinearLayout linearCurrentPlanner;
    TextView tv_no_planner;

    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;

    // 배경색 라디오 버튼
    String selectedColorHex = "#FFFFFF";
    /**
     * Full color as "#AARRGGBB", e.g. "#FFFFFFFF" for opaque white, while selectedColorHex holds
     * only "#RRGGBB".
     */
    String colorString = "#FFFFFFFF";
    /**
     * Alpha from 0 to 255, taken from the first two hex digits of colorString and driven by the
     * seek bar; 255 is fully opaque.
     */
    int transparencyValue = 255;

    LinearLayout linear_bgcolor;
    TextView widgetTitle;
    RadioGroup radioGroup1;
    SeekBar seekBar1;
    RadioButton rbColor1, rbColor2, rbColor3, rbColor4, rbColor5, rbColor6;

    ToggleButton toggle_mode;
    // 기본 position
    int markPlannerId;

    // remote view
    RemoteViews remoteView;
    /**
     * Stays INVALID_APPWIDGET_ID unless the intent carries EXTRA_APPWIDGET_ID; it also forms the
     * preference key "widget_color_<id>".
     */
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The result starts as RESULT_CANCELED, so leaving the screen any other way makes the host
        // drop the widget; only the two selection paths replace it with RESULT_OK.
        setContentView(R.layout.appwidget_configure);
        // 디폴트 취소로 설정하고 들어옴 - 이 경우 미설치가 됨
        setResult(RESULT_CANCELED);

        // Kept so that the radio listener created in loadData can resolve its color resources.
        mContext = this;
        // 간격 조절용 dip 값 생성
        dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        // 앱 위젯 아이디 가져오기
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // A missing extra falls back to INVALID_APPWIDGET_ID.
            mAppWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // If this activity was started with an intent without an app widget ID, finish with an error.
        // 아이디를 제대로 가져오지 못했다면 그냥 종료
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }
        // DB 초기화 및 오픈
        dbAdapter = new DataAdapter(this);
        // Each database adapter is created and opened before its first query below.
        dbAdapter.createDatabase();
        dbAdapter.open();

        // 앱 설정 저장소
        storage = new AppStorage(this);
        // app type 가져오기
        appModeType = storage.getAppModeType();

        // 캘린더 플래너용 DB
        dbAdapterCalendar = new DataAdapterCalendar(this);
        dbAdapterCalendar.createDatabase();
        dbAdapterCalendar.open();

        // 버튼 연결
        linearCurrentPlanner = (LinearLayout) findViewById(R.id.linearCurrentPlanner);
        toggle_mode = (ToggleButton)findViewById(R.id.toggle_mode);

        // no item info
        tv_no_planner = (TextView)findViewById(R.id.tv_no_planner);

        // 전역 변수 정 앱 타입에 따라
        if(appModeType == 1) {
            // 기본 position을 가져옴
            markPlannerId = dbAdapter.getMarkPlannerID();
            // The starting mode comes from AppStorage, and the marked planner is looked up in that
            // mode's database.
            planner = dbAdapter.getPlannerData(markPlannerId);
            linearCurrentPlanner.setVisibility(View.GONE);
            // on : 홈플래너, off : 캘린더플래너
            toggle_mode.setChecked(true);
            // setChecked runs before the listener is attached below, so it does not trigger
            // loadData; the temporary mode is stored so the adapter built in loadData sees the
            // same mode.
            appModeTypeTemp = 1;
            storage.setAppModeTypeTemp(appModeTypeTemp);
        } else {
            // 기본 position을 가져옴
            markPlannerId = dbAdapterCalendar.getMarkPlannerID();
            planner = dbAdapterCalendar.getPlannerData(markPlannerId);
            linearCurrentPlanner.setVisibility(View.GONE);
            // on : 홈플래너, off : 캘린더플래너
            toggle_mode.setChecked(false);
            // The calendar branch mirrors the one above, with the toggle off and mode 2.
            appModeTypeTemp = 2;
            storage.setAppModeTypeTemp(appModeTypeTemp);
        }

        // on : 홈플래너, off : 캘린더플래너
        toggle_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both mode fields are set and the temporary mode is stored before loadData,
                // because the new grid adapter reads that stored mode when it is constructed.
                if (isChecked) {
                    appModeType = 1;
                    appModeTypeTemp = 1;
                    storage.setAppModeTypeTemp(appModeTypeTemp);
                    loadData();
                } else {
                    appModeType = 2;
                    appModeTypeTemp = 2;
                    storage.setAppModeTypeTemp(appModeTypeTemp);
                    loadData();
                }
            }
        });

        // data load
        loadData();

        // DB close
        dbAdapter.close();
        dbAdapterCalendar.close();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This explicit update broadcast to NewAppWidget goes out on every close, including
        // cancel.
        Intent intentW = new Intent(this, NewAppWidget.class);
        intentW.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        sendBroadcast(intentW);
    }

    /**
     * Reads the current mode's planner list, flattens it into parallel arrays and gives them to a
     * new grid adapter. It then loads this widget's saved opacity and attaches the color and
     * opacity listeners. It runs once from onCreate and again on each mode toggle.
     */
    private void loadData(){
        if (appModeType == 1) {
            plannerList = dbAdapter.getPlannerList();
            count = plannerList.size();
        } else {
            plannerList = dbAdapterCalendar.getPlannerList();
            count = plannerList.size();
        }
        // With no planners the placeholder text is shown and every array has length 0, so the grid
        // stays empty.
        if(count==0) tv_no_planner.setVisibility(View.VISIBLE);
        else tv_no_planner.setVisibility(View.GONE);
        plannerID = new int[count];
        plannerType = new int[count];
        plannerMark = new String[count];
        plannerName = new String[count];
        remark = new String[count];
        // For example, 3 planners give arrays of length 3, and plannerID[2] comes from the third
        // planner.
        for (int i = 0; i < count; i++) {
            plannerID[i] = plannerList.get(i).getPlannerID();
            plannerType[i] = plannerList.get(i).getTimeType();
            plannerMark[i] = plannerList.get(i).getMark();
            plannerName[i] = plannerList.get(i).getPlannerName();
            remark[i] = plannerList.get(i).getRemark();
        }

        // GridView 생성
        DayAppWidgetConfigureGridAdapter gridView = new DayAppWidgetConfigureGridAdapter(this, plannerID, plannerType, plannerMark, plannerName, remark);
        plannerGrid = (GridView) findViewById(R.id.planner_grid);
        plannerGrid.setAdapter(gridView);

        linear_bgcolor = (LinearLayout)findViewById(R.id.linear_bgcolor);

        radioGroup1 = (RadioGroup)findViewById(R.id.radioGroup1);
        seekBar1 = (SeekBar)findViewById(R.id.seekBarOpacity);

        // On the first load getBgColor runs before the listeners below are attached, so its check
        // and setProgress calls do not reach setBgColor.
        getBgColor();
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Each color resource is reduced to "#RRGGBB": the mask drops the alpha byte and %06X
            // pads to six uppercase digits, so 0xFF3366CC becomes "#3366CC".
            final String rbColor1 = String.format("#%06X", ContextCompat.getColor(mContext, R.color.rb_color1) & 0xFFFFFF);
            final String rbColor2 = String.format("#%06X", ContextCompat.getColor(mContext, R.color.rb_color2) & 0xFFFFFF);
            final String rbColor3 = String.format("#%06X", ContextCompat.getColor(mContext, R.color.rb_color3) & 0xFFFFFF);
            final String rbColor4 = String.format("#%06X", ContextCompat.getColor(mContext, R.color.rb_color4) & 0xFFFFFF);
            final String rbColor5 = String.format("#%06X", ContextCompat.getColor(mContext, R.color.rb_color5) & 0xFFFFFF);
            final String rbColor6 = String.format("#%06X", ContextCompat.getColor(mContext, R.color.rb_color6) & 0xFFFFFF);
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id that is not listed leaves selectedColorHex unchanged and saves
                // nothing.
                switch(checkedId){
                    case R.id.rb_color1:
                        selectedColorHex = rbColor1;
                        setBgColor();
                        break;
                    case R.id.rb_color2:
                        selectedColorHex = rbColor2;
                        setBgColor();
                        break;
                    case R.id.rb_color3:
                        selectedColorHex = rbColor3;
                        setBgColor();
                        break;
                    case R.id.rb_color4:
                        selectedColorHex = rbColor4;
                        setBgColor();
                        break;
                    case R.id.rb_color5:
                        selectedColorHex = rbColor5;
                        setBgColor();
                        break;
                    case R.id.rb_color6:
                        selectedColorHex = rbColor6;
                        setBgColor();
                        break;
                }
            }
        });

        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Every progress change, whether from the user or from setProgress, saves a new
                // color through setBgColor.
                transparencyValue = progress;
                setBgColor();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Loads the saved color for this widget id, keeps only its alpha, and shows that alpha on the
     * seek bar and the preview panel.
     */
    private void getBgColor() {

        SharedPreferences pref = getSharedPreferences("app_storage", MODE_PRIVATE);

        final String rbColor1 = String.format("#%06X", ContextCompat.getColor(this, R.color.rb_color1) & 0xFFFFFF);
        final String rbColor2 = String.format("#%06X", ContextCompat.getColor(this, R.color.rb_color2) & 0xFFFFFF);
        final String rbColor3 = String.format("#%06X", ContextCompat.getColor(this, R.color.rb_color3) & 0xFFFFFF);
        final String rbColor4 = String.format("#%06X", ContextCompat.getColor(this, R.color.rb_color4) & 0xFFFFFF);
        final String rbColor5 = String.format("#%06X", ContextCompat.getColor(this, R.color.rb_color5) & 0xFFFFFF);
        final String rbColor6 = String.format("#%06X", ContextCompat.getColor(this, R.color.rb_color6) & 0xFFFFFF);

        colorString = "#FF" + rbColor1.substring(1);
        // If nothing is saved, the default is rbColor1 at full opacity: "#FF" followed by its six
        // digits.
        colorString = pref.getString("widget_color_" + mAppWidgetId, colorString);

        // 저장값에서는 투명도만 읽고, 색상은 기본색을 사용
        transparencyValue = Integer.parseInt(colorString.substring(0, 3).substring(1), 16);
        // The alpha parsed from characters 1–2 is kept (for example "#80123456" gives "80", which
        // is 128), and the RGB digits are replaced with rbColor1's.
        colorString = colorString.substring(0, 3) + rbColor1.substring(1);
        selectedColorHex = rbColor1;

        int selectedRadioButtonId = -1;

        // selectedColorHex was set to rbColor1 just above, so this first branch matches.
        if (selectedColorHex.equals(rbColor1)) {
            selectedRadioButtonId = R.id.rb_color1;
        } else if (selectedColorHex.equals(rbColor2)) {
            selectedRadioButtonId = R.id.rb_color2;
        } else if (selectedColorHex.equals(rbColor3)) {
            selectedRadioButtonId = R.id.rb_color3;
        } else if (selectedColorHex.equals(rbColor4)) {
            selectedRadioButtonId = R.id.rb_color4;
        } else if (selectedColorHex.equals(rbColor5)) {
            selectedRadioButtonId = R.id.rb_color5;
        } else if (selectedColorHex.equals(rbColor6)) {
            selectedRadioButtonId = R.id.rb_color6;
        }

        // -1 means no branch matched, and the group's checked state is left as it is.
        if (selectedRadioButtonId != -1) {
            radioGroup1.check(selectedRadioButtonId);
        }

        seekBar1.setProgress(transparencyValue);
        // Color.parseColor accepts this nine-character "#AARRGGBB" form.
        linear_bgcolor.setBackgroundColor(Color.parseColor(colorString));

    }

    /**
     * Rebuilds colorString from transparencyValue and rbColor1, saves it under
     * "widget_color_<widget id>" with apply(), which writes asynchronously, and repaints the
     * preview. For example, 128 and "#3366CC" give "#803366CC".
     */
    private void setBgColor() {
        SharedPreferences pref = getSharedPreferences("app_storage", MODE_PRIVATE);

        final String rbColor1 = String.format("#%06X", ContextCompat.getColor(this, R.color.rb_color1) & 0xFFFFFF);
        // %02X yields exactly two digits only while transparencyValue stays within 0..255.
        colorString = String.format("#%02X%s", transparencyValue, rbColor1.substring(1));

        SharedPreferences.Editor editor = pref.edit();
        editor.putString("widget_color_" + mAppWidgetId, colorString);
        editor.apply();
        linear_bgcolor.setBackgroundColor(Color.parseColor(colorString));
    }

    /**
     * Handles btn_current in the current mode. It clears the widget key of that mode's marked
     * planner by writing 0, stores widget key 9999 for this widget and mode, pushes the
     * new_app_widget layout, broadcasts an update to NewAppWidget, returns RESULT_OK with the
     * widget id and finishes. Other view ids do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_current:
                // list 클릭에서도 동일 적용
                if(appModeType == 1) {
                    // mark 계획 데이터가 있다면 체크 해제(있는 것만 토글 해제)
                    markPlannerId = dbAdapter.getMarkPlannerID();
                    dbAdapter.updatePlannerWidgetKey(markPlannerId, 0);
                    // 새로 저장(같은 위젯 있으면 제거, 생성(키값) 와 매핑 테이블(planner 아이디값))
                } else {
                    markPlannerId = dbAdapterCalendar.getMarkPlannerID();
                    dbAdapterCalendar.updatePlannerWidgetKey(markPlannerId, 0);
                }
                storage.setWidgetKey(mAppWidgetId, appModeType, 9999);
                // 위젯 업데이트
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                RemoteViews views = new RemoteViews(getPackageName(), R.layout.new_app_widget);
                // The widget's views are replaced with the bare new_app_widget layout before the
                // update broadcast is sent.
                appWidgetManager.updateAppWidget(mAppWidgetId, views);

                Intent intent_widget = new Intent(this, NewAppWidget.class);
                intent_widget.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                sendBroadcast(intent_widget);
                // acttivity 종료
                Intent resultValue = new Intent();
                // The host needs EXTRA_APPWIDGET_ID together with RESULT_OK to keep the new
                // widget.
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
                setResult(RESULT_OK, resultValue);
                finish();
                break;
        }
    }
}
