/*
 * Shows the planners of one of two stores in a grid and lets the user switch stores, add a
 * planner, or leave. appModeType picks the store: 1 reads DataAdapter with
 * PlannerManagementGridAdapter, and any other value reads DataAdapterCalendar with
 * PlannerManagementGridAdapterCalendar. onCreate, the toggle and the add popup's return all
 * rebuild the screen through loadData. loadData opens both stores, records the marked planner ID
 * in plannerBefore and sets a fresh grid adapter. On back, the mark is read again from the active
 * store, and if it differs, MainActivity is started.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class PlannerManagementActivity extends AppCompatActivity {

    /**
     * Store used when appModeType is 1. loadData replaces it with a newly opened instance on each
     * call, and onBackPressed reads the mark from it.
     */
    DataAdapter dbAdapter;
    GridView plannerGrid;
    ToggleButton toggle_mode;

    AppStorage storage;
    /**
     * A value of 1 selects the DataAdapter store and any other value selects the calendar store;
     * the toggle only ever writes 1 or 2.
     */
    int appModeType;

    public List<Planner> plannerList = null;

    ImageButton btn_add;

    int count;

    /**
     * Parallel per-index copies of plannerList's fields, sized to count and rebuilt by every
     * loadData call.
     */
    int plannerID[];
    int plannerType[];
    String plannerMark[];
    String plannerName[];
    String remark[];

    int dip;

    Boolean purchased;

    FirebaseEventLogging eventLogging;

    /**
     * plannerBefore is the marked planner ID at load time and plannerAfter is the ID read on back;
     * a difference between them routes the user to MainActivity.
     */
    int plannerBefore;
    int plannerAfter;

    private SharedPreferences sharedPreferences;

    TextView tv_planner_mgmt;
    int appFontType=1;
    Typeface typeface;

    DataAdapterCalendar dbAdapterCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_plannermanagement);

        storage = new AppStorage(this);
        purchased = storage.getPurchasedRemoveAds();
        appFontType = storage.getAppFontType();

        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("mgmt_page_started", "page_started", "X");

        // Pixels in 1 dp, truncated to int: on a 2.75 density screen, 1 dp is 2.75 px and this
        // stores 2.
        dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());


        btn_add = (ImageButton) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(onClick);


        toggle_mode = findViewById(R.id.toggle_mode);

        appModeType = storage.getAppModeType();

        // The checked state mirrors the stored mode, so the toggle matches the store that loadData
        // reads below.
        if (appModeType==1) {
            toggle_mode.setChecked(true);
        }
        else {
            toggle_mode.setChecked(false);
        }

        tv_planner_mgmt = (TextView) findViewById(R.id.planner_mgmt);
        appFontType = storage.getAppFontType();

        // Font codes 0 to 4 map to fixed fonts, and any other code, e.g. 7, falls back to the same
        // font as code 1.
        if (appFontType==0) {
            typeface = Typeface.DEFAULT;
        }
        else if (appFontType==1) {
            typeface = getResources().getFont(R.font.cookierunregular);
        }
        else if (appFontType==2) {
            typeface = getResources().getFont(R.font.nanumbarungothic);
        }
        else if (appFontType==3) {
            typeface = getResources().getFont(R.font.hangeulnuri);
        }
        else if (appFontType==4) {
            typeface = getResources().getFont(R.font.heiroflightregular);
        }
        else {
            typeface = getResources().getFont(R.font.cookierunregular);
        }

        tv_planner_mgmt.setTypeface(typeface);

        loadData();
        // Both stores are closed right after the first load; the toggle and add-popup paths reopen
        // them by calling loadData again.
        dbAdapter.close();
        dbAdapterCalendar.close();

    }

    /**
     * Opens both stores on every call, whichever mode is active. It also resets plannerBefore from
     * the active store, so after a toggle, the back check compares against the mark at that
     * reload, not at screen start.
     */
    private void loadData() {

        dbAdapter = new DataAdapter(this);
        dbAdapter.createDatabase();
        dbAdapter.open();

        dbAdapterCalendar = new DataAdapterCalendar(this);
        dbAdapterCalendar.createDatabase();
        dbAdapterCalendar.open();

        if (appModeType == 1 ) {
            plannerBefore = dbAdapter.getMarkPlannerID();
            plannerList = dbAdapter.getPlannerList();
        }
        else {
            plannerBefore = dbAdapterCalendar.getMarkPlannerID();
            plannerList = dbAdapterCalendar.getPlannerList();
        }

        // An empty list gives count 0, zero-length arrays and an empty grid.
        count = plannerList.size();

        plannerID = new int[count];
        plannerType = new int[count];
        plannerMark = new String[count];
        plannerName = new String[count];
        remark = new String[count];

        for (int i=0; i<count; i++) {
            plannerID[i] = plannerList.get(i).getPlannerID();
            plannerType[i] = plannerList.get(i).getTimeType();
            plannerMark[i] = plannerList.get(i).getMark();
            plannerName[i] = plannerList.get(i).getPlannerName();
            remark[i] = plannerList.get(i).getRemark();
        }

        // A new adapter is set on every load, so the grid shows plannerList as just read instead
        // of relying on an older adapter.
        if (appModeType == 1) {
            final PlannerManagementGridAdapter plannerGridAdapter = new PlannerManagementGridAdapter(this, plannerList);
            plannerGridAdapter.notifyDataSetChanged();

            plannerGrid = (GridView) findViewById(R.id.planner_grid);
            plannerGrid.setAdapter(plannerGridAdapter);
        }
        else {
            final PlannerManagementGridAdapterCalendar plannerGridAdapterCalendar = new PlannerManagementGridAdapterCalendar(this, plannerList);
            plannerGridAdapterCalendar.notifyDataSetChanged();

            plannerGrid = (GridView) findViewById(R.id.planner_grid);
            plannerGrid.setAdapter(plannerGridAdapterCalendar);
        }

    }

    /**
     * Checked selects mode 1 and unchecked selects mode 2, then loadData rebuilds the grid from
     * that store and resets plannerBefore. The new mode is held only in this field; storage is not
     * written here.
     */
    public void onToggleClicked(View view) {
        // Is the toggle on?
        boolean on = ((ToggleButton) view).isChecked();

        switch(view.getId()) {
            case R.id.toggle_mode:
                if (on) {
                    appModeType = 1;
                    loadData();
                } else {
                    appModeType = 2;
                    loadData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Reads the mark from the store currently shown, so after a toggle it is compared with
        // that store's value as recorded by loadData.
        if (appModeType == 1) {
            plannerAfter = dbAdapter.getMarkPlannerID();
        }
        else {
            plannerAfter = dbAdapterCalendar.getMarkPlannerID();
        }

        // Differing IDs mean the marked planner changed on this screen, so this screen finishes
        // and MainActivity is started before the default back handling runs.
        if (plannerBefore != plannerAfter) {
            finish();
            Intent intent01 = new Intent(PlannerManagementActivity.this, MainActivity.class);
            startActivity(intent01);
        }

        super.onBackPressed();
    }

    /**
     * Add opens the popup that matches the current mode; request code 1 is the case
     * onActivityResult reloads on.
     */
    final View.OnClickListener onClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.btn_add:
                    eventLogging.setLogging("mgmt_add_clicked", "clicked", "X");
                    if (appModeType == 1) {
                        Intent intent01 = new Intent(getApplicationContext(), PlannerAddPopupActivity.class);
                        startActivityForResult(intent01, 1);
                    }
                    else {
                        Intent intent01 = new Intent(getApplicationContext(), PlannerAddPopupActivityCalendar.class);
                        startActivityForResult(intent01, 1);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    //resultCode가 2이면 메인 화면으로 이동하고, 그 외에는 추가 팝업(requestCode 1)에서 돌아온 뒤 목록을 다시 불러옴
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode==2){
            Intent intent6 = new Intent(PlannerManagementActivity.this, MainActivity.class);
            startActivity(intent6);
        }
        else {
            switch (requestCode) {
                case 1:
                    // loadData overwrites plannerBefore, so the value is saved and restored to
                    // keep the back check comparing against the mark from before the popup opened.
                    int before = plannerBefore;
                    loadData();
                    plannerBefore = before;
                    break;
            }
        }
    }


}
