/*
 * Configuration screen for a home-screen widget drawn by NewAppWidget2: it lists the planners of
 * one app mode, lets the user set a background transparency, and binds the widget when the
 * current-planner button is pressed. onCreate reads the widget id from the launching intent, opens
 * both planner databases, takes the mode from AppStorage and calls loadData. loadData fills the
 * planner grid and wires up the color radio group and the opacity seek bar. Colors are saved per
 * widget id in the app_storage preferences as an #AARRGGBB string. The result starts as cancelled
 * and becomes OK only in onClick, and an update broadcast goes to NewAppWidget2 from onClick and
 * again when the screen is destroyed.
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

public class WeekAppWidgetConfigure extends Activity {

    Context mContext;
    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;

    AppStorage storage;

    int appModeType = 1;

    /**
     * Planners of the current mode as last loaded by loadData; the five arrays below are filled
     * from it index by index, so entry i of each array describes the same planner.
     */
    public List<Planner> plannerList = null;
    int markPlannerId, count;
    Planner planner;

    int plannerID[];
    int plannerType[];
    String plannerMark[];
    String plannerName[];
    String remark[];
    GridView plannerGrid;
    TextView tv_no_planner;
    LinearLayout linearCurrentPlanner;

    LinearLayout linear_bgcolor;
    RadioGroup radioGroup1;
    RadioButton rbColor1, rbColor2, rbColor3, rbColor4, rbColor5, rbColor6;
    SeekBar seekBar1;
    ToggleButton toggle_mode;
    TextView widgetTitle;

    String selectedColorHex = "#FFFFFF";
    String colorString = "#FFFFFFFF";
    /**
     * Alpha byte of the widget background, taken from the seek bar and written as the first two
     * hex digits of colorString.
     */
    int transparencyValue = 255;
    /**
     * Stays INVALID_APPWIDGET_ID when the intent carries no widget id, in which case onCreate
     * calls finish.
     */
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    RemoteViews remoteView;
    AppWidgetManager appWidgetManager;
    int dip;

    /**
     * Mode chosen on this screen; it is saved through setAppModeTypeTemp and never through
     * setAppModeType, so the app's own stored mode is left unchanged.
     */
    int appModeTypeTemp = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appwidget_configure);
        // Setting a cancelled result first means that leaving the screen any way other than the
        // current-planner button reports the configuration to the widget host as cancelled.
        setResult(RESULT_CANCELED);

        mContext = this;

        // Number of pixels in one dp
        dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // finish() does not end onCreate early, so the setup below still runs before the activity
        // closes.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // no valid AppWidgetID, finishing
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

        linearCurrentPlanner = (LinearLayout) findViewById(R.id.linearCurrentPlanner);
        toggle_mode = (ToggleButton) findViewById(R.id.toggle_mode);
        tv_no_planner = (TextView) findViewById(R.id.tv_no_planner);

        // The toggle mirrors the stored mode, with checked for mode 1 and unchecked for mode 2.
        // The same value is saved as the temporary mode so that it starts in step with the toggle.
        if (appModeType == 1) {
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

        toggle_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching the toggle changes appModeType, so loadData reads from the other
                // database and rebuilds the grid.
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

        loadData();

        dbAdapter.close();
        dbAdapterCalendar.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An explicit update intent to NewAppWidget2, sent whenever this screen is destroyed,
        // whether or not the configuration ended with OK.
        Intent intent = new Intent(this, NewAppWidget2.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent);
    }

    private void loadData() {

        if (appModeType == 1) {
            plannerList = dbAdapter.getPlannerList();
            count = plannerList.size();
        } else {
            plannerList = dbAdapterCalendar.getPlannerList();
            count = plannerList.size();
        }

        // With no planners the empty message is shown, and the arrays below are created with
        // length 0, which gives the grid an empty adapter.
        if (count == 0) {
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

        // The grid adapter gets the parallel arrays rather than the Planner list, so the arrays
        // must keep the same length and order.
        WeekAppWidgetConfigureGridAdapter gridAdapter = new WeekAppWidgetConfigureGridAdapter(this, plannerID, plannerType, plannerMark, plannerName, remark);
        plannerGrid = (GridView) findViewById(R.id.planner_grid);
        plannerGrid.setAdapter(gridAdapter);


        linear_bgcolor = (LinearLayout) findViewById(R.id.linear_bgcolor);
        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        seekBar1 = (SeekBar) findViewById(R.id.seekBarOpacity);

        // Get background color from the shared preferences as a 32 bit HEX string for example, "#FF00FF00"
        getBgColor();

        // Each radio button maps to the six-digit RGB hex of its color resource, and these strings
        // are built once when the listener is created. Every case stores the choice in
        // selectedColorHex and then saves through setBgColor.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Masking with 0xFFFFFF drops the alpha byte, so a resource value of 0xFF3366CC
            // formats as "#3366CC".
            String rbColor1 = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(mContext, R.color.rb_color1)));
            String rbColor2 = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(mContext, R.color.rb_color2)));
            String rbColor3 = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(mContext, R.color.rb_color3)));
            String rbColor4 = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(mContext, R.color.rb_color4)));
            String rbColor5 = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(mContext, R.color.rb_color5)));
            String rbColor6 = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(mContext, R.color.rb_color6)));

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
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
                // Progress is used directly as the alpha byte. The color is saved on every change,
                // including changes made from code, since fromUser is not checked.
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

    // Get background color from the shared preferences as a 32 bit HEX string for example, "#FF00FF00"
    private void getBgColor() {
        // Mode 0 is MODE_PRIVATE; setBgColor uses the same file and the same per-widget key.
        SharedPreferences myPreferences = getSharedPreferences("app_storage", 0);

        String color1Hex = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(mContext, R.color.rb_color1)));
        String color2Hex = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(mContext, R.color.rb_color2)));
        String color3Hex = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(mContext, R.color.rb_color3)));
        String color4Hex = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(mContext, R.color.rb_color4)));
        String color5Hex = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(mContext, R.color.rb_color5)));
        String color6Hex = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(mContext, R.color.rb_color6)));

        // With nothing stored, the default is fully opaque rb_color1. For example, a stored
        // "#80FFFFFF" keeps "#80" and gets the rb_color1 digits appended, and then substring(1, 3)
        // = "80" parses to a transparencyValue of 128.
        colorString = myPreferences.getString("widget_color_" + mAppWidgetId, "#FF" + color1Hex.substring(1));
        // keep the stored alpha, always use the first color
        colorString = colorString.substring(0, 3) + color1Hex.substring(1);
        transparencyValue = Integer.parseInt(colorString.substring(1, 3), 16);
        selectedColorHex = color1Hex;

        int id = -1;

        if (selectedColorHex.equals(color1Hex)) {
            id = R.id.rb_color1;
        } else if (selectedColorHex.equals(color2Hex)) {
            id = R.id.rb_color2;
        } else if (selectedColorHex.equals(color3Hex)) {
            id = R.id.rb_color3;
        } else if (selectedColorHex.equals(color4Hex)) {
            id = R.id.rb_color4;
        } else if (selectedColorHex.equals(color5Hex)) {
            id = R.id.rb_color5;
        } else if (selectedColorHex.equals(color6Hex)) {
            id = R.id.rb_color6;
        }

        if (id != -1)
            radioGroup1.check(id);

        // Moving the bar and the preview to the loaded values keeps them in step with the stored
        // color; Color.parseColor accepts the #AARRGGBB form built above.
        seekBar1.setProgress(transparencyValue);
        linear_bgcolor.setBackgroundColor(Color.parseColor(colorString));
    }

    // Save background color to the shared preferences as a 32 bit HEX string
    private void setBgColor() {
        SharedPreferences myPreferences = getSharedPreferences("app_storage", 0);
        // Builds #AARRGGBB from transparencyValue and the rb_color1 RGB. For example, 128 with an
        // rb_color1 of 0xFFFFFFFF gives "#80FFFFFF"; the alpha fills exactly two hex digits only
        // while the value is between 0 and 255.
        colorString = String.format("#%02X%s", transparencyValue, String.format("#%06X",
                (0xFFFFFF & ContextCompat.getColor(mContext, R.color.rb_color1))).substring(1));

        SharedPreferences.Editor myEditor = myPreferences.edit();
        myEditor.putString("widget_color_" + mAppWidgetId, colorString);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        myEditor.apply();

        linear_bgcolor.setBackgroundColor(Color.parseColor(colorString));
    }

    public void onClick(View view) {
        // Only the current-planner button is handled here; any other view id does nothing.
        if (view.getId() == R.id.btn_current) {
            // Sets the widget key of the active mode's marked planner to 0, then records this
            // widget in AppStorage under the active mode with the value 9999.
            if (appModeType == 1) {
                markPlannerId = dbAdapter.getMarkPlannerID();
                dbAdapter.updatePlannerWidgetKeyWeek(markPlannerId, 0);
            } else {
                markPlannerId = dbAdapterCalendar.getMarkPlannerID();
                dbAdapterCalendar.updatePlannerWidgetKeyWeek(markPlannerId, 0);
            }
            storage.setWidgetKey(mAppWidgetId, appModeType, 9999);

            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            // Pushes a bare new_app_widget2 layout to the widget straight away, before the update
            // broadcast below is sent to NewAppWidget2.
            RemoteViews remoteViews = new RemoteViews(this.getPackageName(), R.layout.new_app_widget2);
            appWidgetManager.updateAppWidget(mAppWidgetId, remoteViews);

            // update widgets
            Intent intent = new Intent(this, NewAppWidget2.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            sendBroadcast(intent);

            // The widget host needs RESULT_OK carrying the same EXTRA_APPWIDGET_ID before it keeps
            // the widget; this replaces the cancelled result set in onCreate.
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
            setResult(RESULT_OK, resultValue);
            finish();
        }
    }
}
