/*
 * Shows the planners of the calendar store (DataAdapterCalendar) in a grid, opens the calendar add
 * popup, and returns to the main screen when the marked planner has changed. onCreate opens the
 * store once, records its marked planner ID in plannerBefore and fills the grid through loadData.
 * onBackPressed reads the mark again and compares it. loadData neither opens the store nor touches
 * plannerBefore, so it works on the dbAdapter instance set up in onCreate.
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

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class PlannerManagementActivityCalendar extends AppCompatActivity {

    /**
     * The single calendar store handle, opened in onCreate and closed after the first load; later
     * loadData and onBackPressed calls reuse this same instance.
     */
    DataAdapterCalendar dbAdapter;
    GridView plannerGrid;

    public List<Planner> plannerList = null;

    ImageButton btn_add;

    int count;

    int rewardDone;

    /**
     * Parallel per-index copies of plannerList's fields, sized to count and rebuilt by each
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

    int plannerBefore;
    int plannerAfter;

    private SharedPreferences sharedPreferences;

    AppStorage storage;

    TextView tv_planner_mgmt;
    int appFontType=1;
    Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_plannermanagement);

        storage = new AppStorage(this);
        purchased = storage.getPurchasedRemoveAds();
        appFontType = storage.getAppFontType();

        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("mgmt_page_started_calendar", "page_started", "X");

        // Pixels in 1 dp, truncated to int: at density 2.75 this stores 2.
        dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());


        btn_add = (ImageButton) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(onClick);

        dbAdapter = new DataAdapterCalendar(this);
        dbAdapter.createDatabase();
        dbAdapter.open();

        // The mark is taken once, before the first load, and is not refreshed later, so back
        // compares against this value for the screen's whole life.
        plannerBefore = dbAdapter.getMarkPlannerID();

        tv_planner_mgmt = (TextView) findViewById(R.id.planner_mgmt);
        appFontType = storage.getAppFontType();

        // Font codes 0 to 4 map to fixed fonts, and any other code falls back to the same font as
        // code 1.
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
        // The store is closed right after the first load.
        dbAdapter.close();

    }

    /**
     * Reads the list from dbAdapter without reopening it and sets a newly built calendar grid
     * adapter over it. An empty list yields count 0 and an empty grid.
     */
    private void loadData() {

        plannerList = dbAdapter.getPlannerList();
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


        final PlannerManagementGridAdapterCalendar plannerGridAdapterCalendar = new PlannerManagementGridAdapterCalendar(this, plannerList);
        plannerGridAdapterCalendar.notifyDataSetChanged();

        plannerGrid = (GridView) findViewById(R.id.planner_grid);
        plannerGrid.setAdapter(plannerGridAdapterCalendar);


    }

    @Override
    public void onBackPressed() {

        plannerAfter = dbAdapter.getMarkPlannerID();

        // A changed mark finishes this screen and starts MainActivity before the default back
        // handling runs.
        if (plannerBefore != plannerAfter) {
            finish();
            Intent intent01 = new Intent(PlannerManagementActivityCalendar.this, MainActivity.class);
            startActivity(intent01);
        }

        super.onBackPressed();
    }

    /**
     * Only the calendar add popup is opened; request code 1 matches the reload case in
     * onActivityResult.
     */
    final View.OnClickListener onClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.btn_add:
                    eventLogging.setLogging("mgmt_add_clicked_calendar", "clicked", "X");
                    Intent intent01 = new Intent(getApplicationContext(), PlannerAddPopupActivityCalendar.class);
                    startActivityForResult(intent01, 1);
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
            Intent intent6 = new Intent(PlannerManagementActivityCalendar.this, MainActivity.class);
            startActivity(intent6);
        }
        else {
            switch (requestCode) {
                case 1:
                    // plannerBefore needs no saving here because this loadData does not change it.
                    loadData();
                    break;
            }
        }
    }


}
