/*
 * Shows one day of a planner as a single-column list of time slots inside
 * SearchDetailPopupActivity, and borrows that activity's context and database adapter. onCreate
 * reads the planner, year and day from the arguments. onCreateView then picks a layout by theme
 * and resolves the planner; if one exists, getPlannerTimeList builds the slot rows and
 * setGridAdapter binds them. getPlannerTimeList also rewrites year and day in place so
 * out-of-range days roll into the neighbouring year, and later reloads compare against that
 * rewritten day. onActivityResult reloads the rows and pushes them into whichever adapter the
 * theme selected.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SearchDayFragmentCalendar extends Fragment {
    RecyclerView recyclerView;
    PlannerGridAdapterCalendar plannerGridAdapter;
    PlannerGridAdapter2Calendar plannerGridAdapter2;
    GridView myGrid;
    /**
     * Rows shown in the grid. In range mode there is one row per slot from the planner's fromTime
     * to toTime; otherwise this is the same list object as plannerTimeListData.
     */
    public List<PlannerTimeCalendar> plannerTimeList;
    /**
     * Saved rows for the day as read from the database; it can hold fewer rows than there are
     * slots.
     */
    public List<PlannerTimeCalendar> plannerTimeListData;
    public List<PlannerMaster> plannerMasterList;
    Planner planner;
    View rootView;
    /**
     * Planner to display. 0 means none was given, and onCreateView then asks the database for the
     * marked planner.
     */
    int markPlannerID;
    int year;
    int day;
    int count;
    int myLastVisiblePos;
    /**
     * Read from storage: 1 shows every slot in the planner's time range, and any other value shows
     * only saved rows.
     */
    int dayMode;
    int mainThemeType = 1;
    AppStorage storage;
    SearchDetailPopupActivity activity; //세컨드 액티비티 이름
    FirebaseEventLogging eventLogging;

    private static final String ARG_PLANNERID = "plannerID";
    private static final String ARG_YEAR = "year";
    private static final String ARG_DAY = "day";

    /**
     * Only the day and the current year are stored. plannerID therefore reads as 0, and
     * onCreateView falls back to the marked planner.
     */
    public static final Fragment newInstance(int day){
        SearchDayFragmentCalendar fragment = new SearchDayFragmentCalendar();
        Bundle arg = new Bundle();
        arg.putInt(ARG_YEAR, Calendar.getInstance().get(Calendar.YEAR));
        arg.putInt(ARG_DAY, day);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so arguments must already be set, as newInstance and the
        // host activity do; a missing key reads as 0.
        markPlannerID = getArguments().getInt(ARG_PLANNERID);
        year = getArguments().getInt(ARG_YEAR);
        day = getArguments().getInt(ARG_DAY);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // The cast ties this fragment to SearchDetailPopupActivity, whose mContext and
        // dbAdapterCalendar it uses below.
        activity = (SearchDetailPopupActivity) getActivity();

        // AppStorage 객체 생성
        storage = new AppStorage(activity.mContext);

        // 앱 테마 설정 가져오기
        mainThemeType = storage.getMainThemeType();

        //파이어베이스 로깅
        eventLogging = new FirebaseEventLogging(activity);
        eventLogging.setLogging("calendar_day_page_started", "calendar_day_page_started", "X");

        // Theme 1 gets tab_day_fragment; every other theme value gets tab_day_fragment2.
        if(mainThemeType == 1){
            rootView = inflater.inflate(R.layout.tab_day_fragment, container, false);

        }else{
            rootView = inflater.inflate(R.layout.tab_day_fragment2, container, false);
        }


        //--------------------------------------
        //요일별 범위 표시여부
        dayMode = storage.getDisplayDayMode();

        if(markPlannerID == 0){
            markPlannerID = activity.dbAdapterCalendar.getMarkPlannerID();
        }

        // With no planner found, the view is returned as inflated and neither the rows nor the
        // adapters are created.
        if(markPlannerID  !=  0){
            getPlannerTimeList();
            setGridAdapter();
        }

        return rootView;
    }

    /**
     * Normalizes year and day in place, then loads the planner, its slot master list and the day's
     * saved rows.
     */
    private void getPlannerTimeList(){
        Calendar calendar = Calendar.getInstance();
        //day가 1보다 작으면 뒤의 달력과 붙임
        if(day < 1){
            year = year - 1;
            calendar.set(year, 11, 31);//전년도 마지막날
            day = calendar.get(Calendar.DAY_OF_YEAR) + day ;
        }else{
            //마지막날이 지나면 앞의 달력과 붙임
            calendar.set(year, 11, 31);
            int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            if(day>dayOfYear){
                year =  year+1;
                day = day-dayOfYear;
            }
        }

        planner = activity.dbAdapterCalendar.getPlannerData(markPlannerID);
        //현재 플래너의 그리드 번호
        plannerMasterList = activity.dbAdapterCalendar.getPlannerMasterList(planner.getTimeType());

        //* 현재 일 데이터 리스트 (그리드 개수와 다름)
        plannerTimeListData = activity.dbAdapterCalendar.getPlannerTimeListForWidget(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());

        //* 설정된 시작시간과 종료시간 범위의 리스트 생성
        int fromTime = planner.getFromTime();
        int toTime = planner.getToTime();
        int cnt = plannerTimeListData.size();

        plannerTimeList = new ArrayList<>();

        // Builds one row per seq from fromTime to toTime inclusive, each starting with only the
        // time labels from the master list. It then copies plan, alarm, repeat and done fields
        // from the first saved row whose seq matches. Example: fromTime 7, toTime 9 with saved
        // data only for seq 8 gives three rows, and rows 7 and 9 carry no plan.
        if(dayMode == 1){

            //DB에 저장된 리스트의 순번과 설정한 날짜의 리스트를 매칭하여 그리드에 넣는다.
        while (fromTime <= toTime)
        {
            PlannerTimeCalendar list = new PlannerTimeCalendar();
            list.setPlannerID(planner.plannerID);
            list.setYear(year);
            list.setDay(day);
            list.setSeq(fromTime);

            list.setAmpm(plannerMasterList.get(fromTime-1).getAmpm());
            list.setFromTime(plannerMasterList.get(fromTime-1).getFromTime());
            list.setToTime(plannerMasterList.get(fromTime-1).getToTime());

            for(int i=0; i<cnt; i++){
                if(plannerTimeListData.get(i).getSeq() == fromTime){

                    list.setColor(plannerTimeListData.get(i).getColor());
                    list.setPlanText(plannerTimeListData.get(i).getPlanText());
                    list.setRemark(plannerTimeListData.get(i).getRemark());

                    list.setAlarmKey(plannerTimeListData.get(i).getAlarmKey());
                    list.setAlarmSet(plannerTimeListData.get(i).getAlarmSet());
                    list.setAlarmType(plannerTimeListData.get(i).getAlarmType());
                    list.setAlarmTime(plannerTimeListData.get(i).getAlarmTime());

                    list.setRepeat(plannerTimeListData.get(i).getRepeat());
                    list.setDoneFlag(plannerTimeListData.get(i).getDoneFlag());
                    break;
                }
            }
            //일치하는 데이터가 없으면 시간 정보만 가진 항목을 넣는다
            plannerTimeList.add(list);
            fromTime++;
        }

        }else{
            // Shares the list object with plannerTimeListData, so only saved rows appear.
            plannerTimeList = plannerTimeListData;
        }
    }

    /**
     * Creates both theme adapters over the same list but attaches only the one for theme 1 or 2;
     * any other theme value leaves the RecyclerView without an adapter.
     */
    private void setGridAdapter(){

        recyclerView = rootView.findViewById(R.id.re_planner_grid);
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(rootView.getContext(), 1));
        plannerGridAdapter = new PlannerGridAdapterCalendar(rootView.getContext(), plannerTimeList);
        plannerGridAdapter2 = new PlannerGridAdapter2Calendar(rootView.getContext(), plannerTimeList);

        // 앱 테마 설정 가져오기
        mainThemeType = storage.getMainThemeType();

        if(mainThemeType == 1){
            recyclerView.setAdapter(plannerGridAdapter);

        }else if(mainThemeType == 2) {
            recyclerView.setAdapter(plannerGridAdapter2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("MyAdapter","onActivityResult");

        // Only RESULT_OK is acted on, and data must be non-null there because its extras are read
        // directly.
        switch(resultCode) {
            case Activity.RESULT_OK:
                int targetDay = data.getIntExtra("day", 0);
                int copyCheck = data.getIntExtra("copy", 0);


                // day holds the normalized value from getPlannerTimeList, so the returned day is
                // matched against that. The adapter's list field is replaced before
                // notifyDataSetChanged so that it redraws from the reloaded rows.
                if(targetDay == day){
                    getPlannerTimeList();

                    mainThemeType = storage.getMainThemeType();
                    if(mainThemeType == 1){
                        plannerGridAdapter.plannerTimeList = plannerTimeList;
                    }else if(mainThemeType == 2){
                        plannerGridAdapter2.plannerTimeList = plannerTimeList;
                    }

                    mainThemeType = storage.getMainThemeType();
                    if(mainThemeType == 1){
                        plannerGridAdapter.notifyDataSetChanged();
                    }else if(mainThemeType == 2){
                        plannerGridAdapter2.notifyDataSetChanged();
                    }
                }

                // A copy result reloads whatever day was returned; when both checks pass, the rows
                // are reloaded twice.
                if(copyCheck == 1){
                    getPlannerTimeList();
                    mainThemeType = storage.getMainThemeType();
                    if(mainThemeType == 1){
                        plannerGridAdapter.plannerTimeList = plannerTimeList;
                        plannerGridAdapter.notifyDataSetChanged();
                    }else if(mainThemeType == 2){
                        plannerGridAdapter2.plannerTimeList = plannerTimeList;
                        plannerGridAdapter2.notifyDataSetChanged();
                    }
                }

                // Sets the host activity's own result to OK, so its caller receives RESULT_OK when
                // the popup finishes.
                activity.setResult(Activity.RESULT_OK);
                break;
            case Activity.RESULT_CANCELED:
                break;
        }
    }
}
