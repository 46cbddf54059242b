/*
 * Configuration screen for a 2_2 week widget. It lists planners from one of two databases, picked
 * by the stored app mode or by the toggle, in a grid whose adapter binds the tapped planner and
 * closes the screen. It also lets the user set the widget background alpha, saved per widget ID in
 * the "app_storage" preferences. onCreate runs first: it reads mAppWidgetId, opens both database
 * adapters and stores the temporary mode that the grid adapter reads in its constructor. loadData
 * rebuilds the planner arrays and re-attaches the colour listeners each time it is called.
 * onDestroy broadcasts an update to NewAppWidget2_2.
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

public class WeekAppWidgetConfigure2_2 extends Activity {
    Context mContext;

    Planner planner;
    AppStorage storage;
    /**
     * appModeType 1 selects DataAdapter; any other value selects DataAdapterCalendar, both here
     * and in the grid adapter.
     */
    int count, appModeType = 1;
    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;
    public List<Planner> plannerList = null;
    /**
     * Parallel arrays filled by loadData, all of length count and indexed by grid position.
     */
    int[] plannerID, plannerType;

    String[] plannerMark, plannerName, remark;

    TextView tv_no_planner;

    RemoteViews remoteView;
    LinearLayout linearCurrentPlanner;
    GridView plannerGrid;
    AppWidgetManager appWidgetManager;
    int markPlannerId;
    /**
     * Six-digit "#RRGGBB" with no alpha, unlike colorString.
     */
    String selectedColorHex = "#FFFFFF";

    RadioGroup radioGroup1;
    LinearLayout linear_bgcolor;
    SeekBar seekBar1;
    /**
     * Eight-digit "#AARRGGBB": transparencyValue as two hex digits, then the RGB of rb_color1.
     */
    String colorString = "#FFFFFFFF";
    /**
     * Alpha byte from 0 to 255, where 255 is fully opaque; it doubles as the seek bar progress.
     */
    int transparencyValue = 255;

    int dip;
    int mAppWidgetId = 0;
    int appModeTypeTemp = 1;

    RadioButton rbColor1, rbColor2, rbColor3, rbColor4, rbColor5, rbColor6;

    ToggleButton toggle_mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appwidget_configure);
        // Setting the canceled result first means leaving by Back or any other path without the OK
        // result does not confirm the widget.
        setResult(RESULT_CANCELED);
        mContext = this;

        // One dp in pixels, truncated by the cast; for example a density of 2.625 gives 2.
        dip = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1,
                this.getResources().getDisplayMetrics()
        );

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // finish() only schedules closing, so the rest of onCreate still runs with the invalid ID.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }

        dbAdapter = new DataAdapter(this);
        dbAdapter.createDatabase();
        dbAdapter.open();

        storage = new AppStorage(this);
        appModeType = storage.getAppModeType();

        dbAdapterCalendar = new DataAdapterCalendar(this);
        dbAdapterCalendar.createDatabase();
        dbAdapterCalendar.open();

        linearCurrentPlanner = findViewById(R.id.linearCurrentPlanner);
        toggle_mode = findViewById(R.id.toggle_mode);
        tv_no_planner = findViewById(R.id.tv_no_planner);

        // The temporary mode must be stored before loadData, because the grid adapter built there
        // reads it back in its constructor.
        if(appModeType == 1){
            markPlannerId = dbAdapter.getMarkPlannerID();
            planner = dbAdapter.getPlannerData(markPlannerId);


            linearCurrentPlanner.setVisibility(View.GONE);
            toggle_mode.setChecked(true);

            appModeTypeTemp = 1;
            storage.setAppModeTypeTemp(appModeTypeTemp);
        } else {
            markPlannerId = dbAdapterCalendar.getMarkPlannerID();
            planner = dbAdapterCalendar.getPlannerData(markPlannerId);


            linearCurrentPlanner.setVisibility(View.GONE);
            toggle_mode.setChecked(false);

            appModeTypeTemp = 2;
            storage.setAppModeTypeTemp(appModeTypeTemp);
        }
        // Checked means mode 1 and unchecked means mode 2. Each change stores the temporary mode
        // before loadData, so the new grid adapter binds against the matching database.
        toggle_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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


        //플래너
        loadData();

        //사용 완료 후에 닫기
        dbAdapter.close();
        // Both adapters are closed once the first load has finished.
        dbAdapterCalendar.close();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs on every exit, whether the result was canceled or OK, so the widget receiver
        // always gets an update request.
        Intent intent = new Intent(this, NewAppWidget2_2.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent);
    }

    /**
     * Reads the planner list for the current mode, copies each field into the parallel arrays and
     * binds a new grid adapter. It then restores the saved colour and attaches the colour and
     * alpha listeners.
     */
    private void loadData() {
        if(appModeType == 1){

            this.plannerList = dbAdapter.getPlannerList();
            count = plannerList.size();
        }else{

            this.plannerList = dbAdapterCalendar.getPlannerList();
            count = plannerList.size();
        }


        // The empty-list message is shown only when no planner exists for the current mode.
        if(count == 0){
            tv_no_planner.setVisibility(View.VISIBLE);
        }else{
            tv_no_planner.setVisibility(View.GONE);
        }



        // An empty list gives zero-length arrays, so the grid shows no cells.
        plannerID = new int[count];
        plannerType = new int[count];
        plannerMark = new String[count];
        plannerName = new String[count];
        remark = new String[count];

        for (int i = 0; i < this.count; i++) {

            plannerID[i] = plannerList.get(i).getPlannerID();
            plannerType[i] = plannerList.get(i).getTimeType();
            plannerMark[i] = plannerList.get(i).getMark();
            plannerName[i] = plannerList.get(i).getPlannerName();
            remark[i] = plannerList.get(i).getRemark();
        }

        WeekAppWidgetConfigureGridAdapter2_2 myAdapter = new WeekAppWidgetConfigureGridAdapter2_2(WeekAppWidgetConfigure2_2.this, plannerID, plannerType, plannerMark, plannerName, remark);
        plannerGrid = findViewById(R.id.planner_grid);
        plannerGrid.setAdapter(myAdapter);


        linear_bgcolor = (LinearLayout) findViewById(R.id.linear_bgcolor);
        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        seekBar1 = (SeekBar) findViewById(R.id.seekBarOpacity);


        // Called before the listeners below are attached, so on the first load restoring the radio
        // button and seek bar does not write back to preferences.
        getBgColor();
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rd, int i) {

                // Masking with 0xFFFFFF drops the alpha byte. For example, a colour of 0xFF123456
                // becomes "#123456".
                String rbColor1 = String.format("#%06X", ContextCompat.getColor(mContext, R.color.rb_color1) & 0xFFFFFF);
                String rbColor2 = String.format("#%06X", ContextCompat.getColor(mContext, R.color.rb_color2) & 0xFFFFFF);
                String rbColor3 = String.format("#%06X", ContextCompat.getColor(mContext, R.color.rb_color3) & 0xFFFFFF);
                String rbColor4 = String.format("#%06X", ContextCompat.getColor(mContext, R.color.rb_color4) & 0xFFFFFF);
                String rbColor5 = String.format("#%06X", ContextCompat.getColor(mContext, R.color.rb_color5) & 0xFFFFFF);
                String rbColor6 = String.format("#%06X", ContextCompat.getColor(mContext, R.color.rb_color6) & 0xFFFFFF);

                switch (i) {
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
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used directly as the alpha. %02X in setBgColor prints two hex digits
                // only while it stays within 0..255.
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
     * Restores the saved alpha for this widget ID into the seek bar, checks a colour radio button
     * and paints the preview.
     */
    private void getBgColor() {
        SharedPreferences prefs = getSharedPreferences("app_storage", MODE_PRIVATE);

        String rbColor1 = String.format("#%06X", ContextCompat.getColor(mContext, R.color.rb_color1) & 0xFFFFFF);
        String rbColor2 = String.format("#%06X", ContextCompat.getColor(mContext, R.color.rb_color2) & 0xFFFFFF);
        String rbColor3 = String.format("#%06X", ContextCompat.getColor(mContext, R.color.rb_color3) & 0xFFFFFF);
        String rbColor4 = String.format("#%06X", ContextCompat.getColor(mContext, R.color.rb_color4) & 0xFFFFFF);
        String rbColor5 = String.format("#%06X", ContextCompat.getColor(mContext, R.color.rb_color5) & 0xFFFFFF);
        String rbColor6 = String.format("#%06X", ContextCompat.getColor(mContext, R.color.rb_color6) & 0xFFFFFF);


        // With nothing saved for this widget, the default is "#FF" plus rb_color1's RGB, which is
        // fully opaque.
        colorString = prefs.getString("widget_color_" + mAppWidgetId, "#FF" + rbColor1.substring(1));
        // Hex digits 1–2 are the alpha: a stored "#80123456" gives 128. The next step keeps only
        // "#80" and appends rb_color1's RGB.
        transparencyValue = Integer.parseInt(colorString.substring(1, 3), 16);
        //투명도 셋팅

        colorString = colorString.substring(0, 3) + rbColor1.substring(1);
        selectedColorHex = rbColor1;

        // selectedColorHex was just set to rbColor1, so the first branch matches and rb_color1 is
        // checked.
        int radioButtonId = -1;
        if (selectedColorHex.equals(rbColor1)) {
            radioButtonId = R.id.rb_color1;
        } else if (selectedColorHex.equals(rbColor2)) {
            radioButtonId = R.id.rb_color2;
        } else if (selectedColorHex.equals(rbColor3)) {
            radioButtonId = R.id.rb_color3;
        } else if (selectedColorHex.equals(rbColor4)) {
            radioButtonId = R.id.rb_color4;
        } else if (selectedColorHex.equals(rbColor5)) {
            radioButtonId = R.id.rb_color5;
        } else if (selectedColorHex.equals(rbColor6)) {
            radioButtonId = R.id.rb_color6;
        }
        if (radioButtonId != -1) {
            radioGroup1.check(radioButtonId);
        }

        seekBar1.setProgress(transparencyValue);
        // Color.parseColor accepts both "#RRGGBB" and "#AARRGGBB", and colorString here is the
        // eight-digit form.
        linear_bgcolor.setBackgroundColor(Color.parseColor(colorString));
    }


    /**
     * Builds "#AARRGGBB" from transparencyValue and rb_color1's RGB, then saves it under
     * "widget_color_" plus the widget ID and repaints the preview. For example, alpha 128 with RGB
     * 123456 gives "#80123456". selectedColorHex is not read here.
     */
    private void setBgColor() {
        SharedPreferences prefs = getSharedPreferences("app_storage", MODE_PRIVATE);
        String rbColor1 = String.format("#%06X", ContextCompat.getColor(mContext, R.color.rb_color1) & 0xFFFFFF);
        //투명도 셋팅
        colorString = String.format("#%02X%s", transparencyValue, rbColor1.substring(1));


        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("widget_color_" + mAppWidgetId, colorString);
        // apply() commits asynchronously, so the value may not be on disk yet when the widget
        // reads it.
        prefsEditor.apply();
        linear_bgcolor.setBackgroundColor(Color.parseColor(colorString));
    }




    /**
     * Handles btn_current. It binds the marked planner of the current mode with widget key 0,
     * stores key 9999 for this widget, refreshes the widget and confirms the configuration.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_current:
                if(appModeType == 1){
                    markPlannerId = dbAdapter.getMarkPlannerID();
                    dbAdapter.updatePlannerWidgetKeyWeek2(markPlannerId, 0);
                }else{
                    markPlannerId = dbAdapterCalendar.getMarkPlannerID();
                    dbAdapterCalendar.updatePlannerWidgetKeyWeek2(markPlannerId, 0);
                }
                // The grid adapter path stores the tapped planner's ID here; this path stores 9999
                // instead.
                storage.setWidgetKey(mAppWidgetId, appModeType, 9999);

                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);

                // Pushes a bare widget layout at once; the broadcast that follows lets
                // NewAppWidget2_2 fill it.
                RemoteViews views = new RemoteViews(getPackageName(), R.layout.new_app_widget2_2);
                appWidgetManager.updateAppWidget(mAppWidgetId, views);

                Intent intent = new Intent(this, NewAppWidget2_2.class);
                intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

                sendBroadcast(intent);

                // The result must carry the widget ID under EXTRA_APPWIDGET_ID for the host to
                // accept the configuration.
                Intent resultValue = new Intent();
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
                setResult(RESULT_OK, resultValue);
                finish();
                break;
        }
    }
}
