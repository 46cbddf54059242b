/*
 * Shows one day of the marked planner in a GridView and keeps a themed adapter for it. newInstance
 * records the current year and a day offset. onCreateView inflates a layout for the stored theme
 * and, when a planner is marked, runs getPlannerTimeList and then setGridAdapter.
 * getPlannerTimeList rewrites year and day into range before querying. It then merges the master
 * time slots with the saved rows, or uses the saved rows as they are, depending on the display
 * mode. onActivityResult reloads the list for a matching day or after a copy and hands it to the
 * adapter for the current theme.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TabDayFragmentCalendar_bak extends Fragment {

    /**
     * Argument keys; newInstance puts the day under the literal "day", which matches ARG_DAY.
     */
    private static final String ARG_YEAR = "year";
    private static final String ARG_DAY = "day";

    View rootView ;
    GridView myGrid;

    MainActivity mainActivity;

    AppStorage storage;

    int year ,day ,count;
    int myLastVisiblePos;
    public List<PlannerTimeCalendar> plannerTimeList;
    public List<PlannerTimeCalendar> plannerTimeListData;
    public List<PlannerMaster> plannerMasterList;

    int markPlannerID;
    int dayMode;
    Planner planner;

    int mainThemeType = 1;  // 테마 종류

    PlannerGridAdapterCalendar plannerGridAdapter;
    PlannerGridAdapter2Calendar plannerGridAdapter2;

    // 파이어베이스 로깅
    FirebaseEventLogging eventLogging;

    /**
     * Returns a new instance of this fragment for the given day.
     */
    public static final Fragment newInstance(int day)
    {
        // The year comes from the device calendar when the fragment is created, and the day is
        // stored unchecked so that neighbouring-year values can be normalized later.
        TabDayFragmentCalendar_bak pageFragment = new TabDayFragmentCalendar_bak();
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_YEAR, Calendar.getInstance().get(Calendar.YEAR));
        arguments.putInt("day",day);
        pageFragment.setArguments(arguments);

        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Reads the values set by newInstance and needs that arguments Bundle to be present.
        year = getArguments().getInt(ARG_YEAR);
        day = getArguments().getInt(ARG_DAY);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        /**
         * Inflate tab_day_fragment.xml file for each fragment
         */

        mainActivity = (MainActivity)getActivity();

        storage = new AppStorage(mainActivity.mContext);
        mainThemeType = storage.getMainThemeType();

        // 파이어베이스 로깅
        // 1.Activity 지정(로깅 호출하는 Activity명을 정확히 입력해야 함)
        eventLogging  = new FirebaseEventLogging(mainActivity);
        // 2.로깅
        eventLogging.setLogging("calendar_day_page_started", "calendar_day_page_started", "X");

        // Theme 1 selects tab_day_fragment and every other theme value selects tab_day_fragment2.
        if (mainThemeType == 1) {
            rootView = inflater.inflate(R.layout.tab_day_fragment, container, false);
        } else {
            rootView = inflater.inflate(R.layout.tab_day_fragment2, container, false);
        }

        // 설정 - 기간 표시 방법
        dayMode = storage.getDisplayDayMode();

        // 현재 일과표가 있으면
        markPlannerID = mainActivity.dbAdapterCalendar.getMarkPlannerID();
        // A marked planner ID of 0 skips loading, so no list or adapter exists for this view.
        if (markPlannerID != 0) {
            // 그리드 데이터 가져오기
            getPlannerTimeList();
            setGridAdapter();
        }

        return rootView;
    }

    private void getPlannerTimeList() {

        // 연도 경계를 넘는 day 값을 이전/다음 해로 보정한다
        Calendar c = Calendar.getInstance();
        // December 31 (month 11) gives the year's day count. For day -1 in 2025, year becomes 2024
        // and day becomes 366 - 1 = 365. For day 370 in 2025 (365 days), year becomes 2026 and day
        // 5. Both fields are overwritten, so a repeat call on an in-range day changes nothing.
        if(day < 1){
            c.set(--year,11,31);
            day = c.get(Calendar.DAY_OF_YEAR) + day;
        }else{
            c.set(year,11,31);
            int d = c.get(Calendar.DAY_OF_YEAR);
            if(day > d){
                year++;
                day = day - d;
            }
        }

        // Fetches the planner, its master slot rows by time type, and the stored rows for this
        // year, day and the planner's from/to range.
        planner = mainActivity.dbAdapterCalendar.getPlannerData(markPlannerID);
        plannerMasterList = mainActivity.dbAdapterCalendar.getPlannerMasterList(planner.getTimeType());
        plannerTimeListData =
                mainActivity.dbAdapterCalendar.getPlannerTimeListForWidget(markPlannerID, year, day, planner.getFromTime(), planner.getToTime());

        int fromTime = planner.getFromTime();
        int toTime = planner.getToTime();
        int len = plannerTimeListData.size();
        int start;
        plannerTimeList = new ArrayList<>();

        // Display mode 1 builds a fresh entry for each sequence from fromTime through toTime; for
        // fromTime 1 and toTime 24 that is 24 entries. Other modes reuse the fetched list as is.
        if (dayMode == 1){
            // 오늘을 기준으로 한다

            start = fromTime;
            while (start <= toTime) {

                PlannerTimeCalendar pt = new PlannerTimeCalendar();
                pt.setPlannerID(planner.plannerID);
                pt.setYear(year);
                pt.setDay(day);
                pt.setSeq(start);
                // Sequence numbers are 1-based while the master list is 0-based, hence start - 1;
                // toTime larger than the master list size would throw IndexOutOfBoundsException.
                pt.setAmpm(plannerMasterList.get(start - 1).getAmpm());
                pt.setFromTime(plannerMasterList.get(start - 1).getFromTime());
                pt.setToTime(plannerMasterList.get(start - 1).getToTime());
                // Copies content from the first stored row whose seq equals this slot and stops
                // there; a slot with no stored row keeps only the planner, date, seq and time
                // fields.
                for (int j = 0; j < len; j++) {
                    if (plannerTimeListData.get(j).getSeq() == start) {

                        pt.setColor(plannerTimeListData.get(j).getColor());
                        pt.setPlanText(plannerTimeListData.get(j).getPlanText());
                        pt.setRemark(plannerTimeListData.get(j).getRemark());

                        pt.setAlarmKey(plannerTimeListData.get(j).getAlarmKey());
                        pt.setAlarmSet(plannerTimeListData.get(j).getAlarmSet());
                        pt.setAlarmType(plannerTimeListData.get(j).getAlarmType());
                        pt.setAlarmTime(plannerTimeListData.get(j).getAlarmTime());

                        pt.setRepeat(plannerTimeListData.get(j).getRepeat());
                        pt.setDoneFlag(plannerTimeListData.get(j).getDoneFlag());

                        break;
                    }

                }

                // A new ArrayList is built on every call, so any adapter must be handed this new
                // reference after a reload.
                plannerTimeList.add(pt);
                start++;

            }

        }else{
            // 요일 기준이면, 그 요일의 자료를 가져 온다
            plannerTimeList = plannerTimeListData;
        }

    }

    private void setGridAdapter() {

        // GridView 설정
        myGrid = (GridView) rootView.findViewById(R.id.planner_grid);
        // Turns off nested scrolling for the grid.
        myGrid.setNestedScrollingEnabled(false);

        // 테마를 설정한다
        mainThemeType = storage.getMainThemeType();

        // Adapter 설정
        if (mainThemeType == 1) {
            // Only the adapter for the current theme is constructed, so for any theme other than 1
            // or 2 both adapter fields stay null.
            plannerGridAdapter = new PlannerGridAdapterCalendar(rootView.getContext(), plannerTimeList);

        } else if (mainThemeType == 2) {
            plannerGridAdapter2 = new PlannerGridAdapter2Calendar(rootView.getContext(), plannerTimeList);
        }

        // 스크롤 위치
        myLastVisiblePos = myGrid.getFirstVisiblePosition();
        myGrid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int currentFirstVisPos = view.getFirstVisiblePosition();
                if(currentFirstVisPos > myLastVisiblePos){
                    // scrolling down
                } else if(currentFirstVisPos < myLastVisiblePos){
                    // scrolling up
                }
                myLastVisiblePos = currentFirstVisPos;
            }
        });

    }

    /**
     * 이전 화면에서 돌아 왔을 때 호출된다.
     * 수정 내용을 확인한다. DayID 토대로.
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int day;
        Log.d("MyAdapter", "onActivityResult");
        // Returns early when no result Intent is delivered, before any extra is read.
        if (data == null) {
            return;
        }

        day = data.getIntExtra("day", 0);
        int copyType = data.getIntExtra("copy", 0);

        // The incoming day is compared with this.day after any normalization, so a result counts
        // only for the same in-range day.
        if(day == this.day) {

            // 리스트를 다시 불러 와서...
            getPlannerTimeList();

            // Adapter의 데이터를 저장하고....
            // 테마를 설정한다
            mainThemeType = storage.getMainThemeType();

            // Adapter 설정
            if (mainThemeType == 1) {
                // The reloaded list may be a new object, so the adapter field is reassigned before
                // notifyDataSetChanged; the theme is read from storage for both steps.
                plannerGridAdapter.plannerTimeList = plannerTimeList;

            } else if (mainThemeType == 2) {
                plannerGridAdapter2.plannerTimeList = plannerTimeList;
            }

            // 갱신한다.
            // 테마를 설정한다
            mainThemeType = storage.getMainThemeType();

            // 갱신
            if (mainThemeType == 1) {
                plannerGridAdapter.notifyDataSetChanged();

            } else if (mainThemeType == 2) {
                plannerGridAdapter2.notifyDataSetChanged();
            }

        }

        // 만일 복사를 한 경우면... CopyType이 1이다.
        // 복사하면 무조건 새로 고침
        if(copyType == 1) {

            // 리스트를 다시 불러 와서...
            getPlannerTimeList();

            // Adapter의 데이터를 저장하고....
            // 테마를 설정한다
            mainThemeType = storage.getMainThemeType();

            // Adapter 설정
            if (mainThemeType == 1) {
                // A copy result forces a reload regardless of the day; if the day also matched
                // above, reload and redraw happen a second time.
                plannerGridAdapter.plannerTimeList = plannerTimeList;

                // 갱신
                plannerGridAdapter.notifyDataSetChanged();

            } else if (mainThemeType == 2) {
                plannerGridAdapter2.plannerTimeList = plannerTimeList;

                // 갱신
                plannerGridAdapter2.notifyDataSetChanged();
            }
        }

    }

}
