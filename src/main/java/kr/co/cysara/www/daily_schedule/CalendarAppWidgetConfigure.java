/*
 * Lets the user attach a home-screen calendar widget to a planner and pick the widget's background
 * opacity. onCreate reads the widget id, opens both planner databases, and in calendar mode calls
 * loadData. loadData fills the planner grid, restores the saved colour and then attaches the
 * colour and opacity listeners. The widget is bound when a grid cell is clicked (handled by the
 * grid adapter) or when the current-planner button is clicked (onClick here). Both paths return
 * RESULT_OK with the widget id and then finish.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.List;

public class CalendarAppWidgetConfigure extends Activity {

    Planner planner;

    /**
     * Both adapters are opened in onCreate and closed at its end, so the database reads in
     * loadData must happen inside that window.
     */
    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;

    AppStorage storage;

    LinearLayout linearAll;
    LinearLayout linearCurrentPlanner;
    GridView plannerGrid;
    ToggleButton toggle_mode;

    TextView tv_no_planner;

    /**
     * Id of the marked planner, read in onCreate; onClick clears that planner's calendar widget
     * key.
     */
    int markPlannerId;

    /**
     * Overwritten with 2 in onCreate before any branch reads it.
     */
    int appModeType = 1;
    // 1 : 일일일기
    // 2 : 캘린더일기

    RemoteViews remoteView;
    AppWidgetManager appWidgetManager;

    // 배경색,투명도
    int dip;
    LinearLayout linear_bgcolor;
    RadioGroup radioGroup1;
    RadioButton rbColor1, rbColor2, rbColor3, rbColor4, rbColor5, rbColor6;
    SeekBar seekBar1;

    /**
     * Parallel arrays built in loadData: index i in each describes the same planner, the i-th
     * entry of plannerList.
     */
    int[] plannerID;
    int[] plannerType;
    String[] plannerMark;
    String[] plannerName;
    String[] remark;
    public List<Planner> plannerList = null;

    int count;

    String selectedColorHex = "#FFFFFF";
    /**
     * Kept as #AARRGGBB so the first two hex digits after '#' carry the alpha that the seek bar
     * edits.
     */
    String colorString = "#FFFFFFFF"; // ARGB 포맷으로 설정 (기본값: 투명도 255)
    TextView widgetTitle;
    /**
     * Alpha from 0 to 255, mirrored by the seek bar's progress.
     */
    int transparencyValue = 255;
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appwidget_configure);
        // Set first so that backing out, or any finish before a choice, reports a cancelled
        // configuration.
        setResult(RESULT_CANCELED);

        mContext = this;

        dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }

        dbAdapter = new DataAdapter(this);
        dbAdapter.createDatabase();
        dbAdapter.open();

        storage = new AppStorage(this);

        // Forced to calendar mode, so the marked planner and the planner list come from the
        // calendar database.
        appModeType = 2;

        dbAdapterCalendar = new DataAdapterCalendar(this);
        dbAdapterCalendar.createDatabase();
        dbAdapterCalendar.open();

        linearAll = (LinearLayout) findViewById(R.id.linearAll);
        linearCurrentPlanner = (LinearLayout) findViewById(R.id.linearCurrentPlanner);

        toggle_mode = (ToggleButton) findViewById(R.id.toggle_mode);
        toggle_mode.setVisibility(View.GONE);

        tv_no_planner = (TextView) findViewById(R.id.tv_no_planner);

        // In mode 1 the chooser is hidden and a non-cancellable dialog is shown whose only button
        // closes the activity.
        if (appModeType == 1) {
            markPlannerId = dbAdapter.getMarkPlannerID();
            planner = dbAdapter.getPlannerData(markPlannerId);

            linearAll.setVisibility(View.GONE);


            AlertDialog.Builder ab = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle);
            ab.setTitle(getString(R.string.multi_create_calendar_widget));
            ab.setMessage(getString(R.string.multi_create_calendar_widget_message));
            ab.setPositiveButton(getString(R.string.multi_yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish(); // Activity finish.
                }
            });
            ab.setCancelable(false);
            ab.show();

        } else if (appModeType == 2) {
            markPlannerId = dbAdapterCalendar.getMarkPlannerID();
            planner = dbAdapterCalendar.getPlannerData(markPlannerId);

            linearAll.setVisibility(View.VISIBLE);
            // The current-planner row is hidden and only the grid of planners is offered.
            linearCurrentPlanner.setVisibility(View.GONE);


            loadData();

        }

        dbAdapter.close();
        dbAdapterCalendar.close();
    }

    /**
     * Every close, including a cancel, sends an explicit update broadcast to the widget provider
     * so it redraws.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 위젯 데이터 업데이트를 위해 브로드캐스트 인텐트를 생성하고 전송합니다.
        Intent intent = new Intent(this, NewAppWidget4.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

        sendBroadcast(intent);
    }

    /**
     * Called from onCreate while the databases are still open. The order matters: the saved colour
     * is restored into the views before the listeners are attached, so the restore does not fire
     * them and write the setting straight back.
     */
    private void loadData() {

        if (appModeType == 1) {
            plannerList = dbAdapter.getPlannerList();
            count = plannerList.size();
        } else {
            plannerList = dbAdapterCalendar.getPlannerList();
            count = plannerList.size();
        }

        // An empty list still builds zero-length arrays and an empty grid, with the "no planner"
        // text shown.
        if (count == 0) {
            // 플래너가 없음
            tv_no_planner.setVisibility(View.VISIBLE);
        } else {
            tv_no_planner.setVisibility(View.GONE);
        }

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

        CalendarAppWidgetConfigureGridAdapter tAdapter = new CalendarAppWidgetConfigureGridAdapter(this, plannerID, plannerType, plannerMark, plannerName, remark);
        plannerGrid = (GridView) findViewById(R.id.planner_grid);
        plannerGrid.setAdapter(tAdapter);

        linear_bgcolor = (LinearLayout) findViewById(R.id.linear_bgcolor);
        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        seekBar1 = (SeekBar) findViewById(R.id.seekBarOpacity);

        // 배경색,투명도 설정값 불러오기
        getBgColor();

        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // Each palette colour is reduced to #RRGGBB once, when the listener is created; for
            // example, 0xFF336699 masked with 0xFFFFFF gives "#336699".
            String rbColor1 = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(mContext, R.color.rb_color1));
            String rbColor2 = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(mContext, R.color.rb_color2));
            String rbColor3 = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(mContext, R.color.rb_color3));
            String rbColor4 = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(mContext, R.color.rb_color4));
            String rbColor5 = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(mContext, R.color.rb_color5));
            String rbColor6 = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(mContext, R.color.rb_color6));

            @Override
            public void onCheckedChanged(RadioGroup radioGroup1, int id) {
                // Any palette choice updates selectedColorHex and then persists and previews
                // through setBgColor; an id not in the palette does nothing.
                switch (id) {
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

        // OnSeekBarChangeListener 설정
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each progress change becomes the alpha, and the colour is saved and previewed at
                // once.
                transparencyValue = progress;
                setBgColor();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 시작
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 멈춤
            }
        });

    }

    /**
     * Restores the stored colour for this widget id, or "#FF" plus the first palette colour's RGB
     * when nothing is stored. Only the alpha of the stored value is kept.
     */
    private void getBgColor() {

        SharedPreferences prefs = getSharedPreferences("app_storage", 0);

        String rbColor1 = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(this, R.color.rb_color1));
        String rbColor2 = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(this, R.color.rb_color2));
        String rbColor3 = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(this, R.color.rb_color3));
        String rbColor4 = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(this, R.color.rb_color4));
        String rbColor5 = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(this, R.color.rb_color5));
        String rbColor6 = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(this, R.color.rb_color6));

        colorString = prefs.getString("widget_color_" + mAppWidgetId, "#FF" + rbColor1.substring(1));

        // The stored value is assumed to be "#AARRGGBB". For example, "#80FFFFFF" keeps "#80",
        // takes the first palette colour's RGB, and parses 0x80 as 128 for the seek bar.
        colorString = colorString.substring(0, 3) + rbColor1.substring(1);
        transparencyValue = Integer.parseInt(colorString.substring(1, 3), 16);

        // 위젯 배경색 호출
        selectedColorHex = rbColor1;

        int id = -1;

        // selectedColorHex was just set to the first colour, so the first branch matches. If two
        // palette colours are equal, the earlier button wins.
        if (selectedColorHex.equals(rbColor1)) {
            id = R.id.rb_color1;
        } else if (selectedColorHex.equals(rbColor2)) {
            id = R.id.rb_color2;
        } else if (selectedColorHex.equals(rbColor3)) {
            id = R.id.rb_color3;
        } else if (selectedColorHex.equals(rbColor4)) {
            id = R.id.rb_color4;
        } else if (selectedColorHex.equals(rbColor5)) {
            id = R.id.rb_color5;
        } else if (selectedColorHex.equals(rbColor6)) {
            id = R.id.rb_color6;
        }
        if (id != -1) {
           radioGroup1.check(id);
        }
        seekBar1.setProgress(transparencyValue);
        linear_bgcolor.setBackgroundColor(Color.parseColor(colorString));
    }


    /**
     * Builds the ARGB string, writes it under "widget_color_<widget id>" and repaints the preview.
     * apply() saves asynchronously, so rapid seek bar moves each queue a write.
     */
    private void setBgColor() {

        SharedPreferences prefs = getSharedPreferences("app_storage", 0);

        String rbColor1 = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(this, R.color.rb_color1));

        // For example, 128 gives "#80" followed by the six RGB digits. A value above 255 would
        // give three alpha digits, which parseColor rejects.
        colorString = String.format("#%02X%s", transparencyValue, rbColor1.substring(1));

        // 위젯에 색상 저장
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("widget_color_" + mAppWidgetId, colorString);
        editor.apply();

        linear_bgcolor.setBackgroundColor(Color.parseColor(colorString));
    }


    /**
     * Handles the current-planner button, the path that does not bind a specific planner.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btn_current) {

            if (appModeType == 1) {
                // Clears the marked planner's calendar widget key by writing 0.
                dbAdapter.updatePlannerWidgetKeyCalendar(markPlannerId, 0);
            } else {
                dbAdapterCalendar.updatePlannerWidgetKeyCalendar(markPlannerId, 0);
            }

            // Records 9999 as the planner key for this widget id and mode.
            storage.setWidgetKey(mAppWidgetId, appModeType, 9999);

            AppWidgetManager tmgr = AppWidgetManager.getInstance(this);

            // Pushes a fresh new_app_widget4 layout so the widget exists before the provider fills
            // it in from the broadcast.
            RemoteViews tviews = new RemoteViews(this.getPackageName(), R.layout.new_app_widget4);
            tmgr.updateAppWidget(mAppWidgetId, tviews);

            // 위젯 데이터 업데이트를 위해 브로드캐스트 인텐트를 생성하고 전송합니다.
            Intent intent = new Intent(this, NewAppWidget4.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            sendBroadcast(intent);

            Intent intentAppWidget = new Intent();
            intentAppWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
            // The result must carry the same widget id, or the host does not treat the
            // configuration as accepted.
            setResult(RESULT_OK, intentAppWidget);


            finish();
        }
    }

}
