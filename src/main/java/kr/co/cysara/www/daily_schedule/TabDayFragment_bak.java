/*
 * Shows one day of the marked planner in a GridView, using a database adapter that the fragment
 * opens itself. newInstance stores only a day number, which is also used in the logged event name.
 * onCreateView picks a themed layout, opens the database and reads the display mode and marked
 * planner ID. When a planner is marked, it loads the list, either by date or through the widget
 * query depending on the mode, and builds the themed adapter. onActivityResult reloads and redraws
 * the list when the returned day matches or after a copy.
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

import java.util.List;

public class TabDayFragment_bak extends Fragment {

    /**
     * Only the day is passed in; this variant has no year argument and sends the day unchanged to
     * the queries.
     */
    private static final String ARG_DAY = "day";

    View rootView ;
    GridView myGrid;

    MainActivity mainActivity;
    DataAdapter dbAdapter;
    AppStorage storage;

    int day ,count;
    int myLastVisiblePos;
    public List<PlannerTime> plannerTimeList;

    int markPlannerID;
    int dayMode;
    Planner planner;

    int mainThemeType = 1;  // 테마 종류

    PlannerGridAdapter plannerGridAdapter;
    PlannerGridAdapter2 plannerGridAdapter2;

    // 파이어베이스 로깅
    FirebaseEventLogging eventLogging;

    /**
     * Returns a new instance of this fragment for the given day.
     */
    public static final Fragment newInstance(int day)
    {
        // The literal "day" key matches ARG_DAY, which onCreate reads.
        TabDayFragment_bak pageFragment = new TabDayFragment_bak();
        Bundle arguments = new Bundle();
        arguments.putInt("day",day);
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Depends on the arguments Bundle created by newInstance.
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
        eventLogging.setLogging("day_"+day+"_page_started", "day_page_started", "X");

        // Theme 1 inflates tab_day_fragment; any other value inflates tab_day_fragment2.
        if (mainThemeType == 1) {
            rootView = inflater.inflate(R.layout.tab_day_fragment, container, false);
        } else {
            rootView = inflater.inflate(R.layout.tab_day_fragment2, container, false);
        }

        // 변수 설정
        // 데이터베이스 어댑터 객체 생성
        dbAdapter = new DataAdapter(mainActivity);
        // The database must be opened here, before getMarkPlannerID and the later queries use
        // dbAdapter.
        dbAdapter.open();

        // 설정 - 기간 표시 방법
        dayMode = storage.getDisplayDayMode();

        // 현재 일과표가 있으면
        markPlannerID = dbAdapter.getMarkPlannerID();

        // Zero means no planner is marked, and the view is returned with no data loaded.
        if(markPlannerID != 0) {

            // 그리드 데이터 가져오기
            getPlannerTimeList();

            setGridAdapter();
        }

        return rootView;
    }

    private void getPlannerTimeList() {

        // The planner's from/to times bound both queries below, so only slots inside the planner's
        // range are requested.
        planner = dbAdapter.getPlannerData(markPlannerID);

        // 표시기준을 받아옴
        if(dayMode == 1) {
            // 오늘을 기준
            plannerTimeList =
                    dbAdapter.getPlannerTimeList(markPlannerID, day, planner.getFromTime(), planner.getToTime());
        } else {
            // 요일을 기준
            plannerTimeList =
                    dbAdapter.getPlannerTimeListForWidget(markPlannerID, day, planner.getFromTime(), planner.getToTime());
        }
    }

    private void setGridAdapter() {

        // GridView 설정
        myGrid = (GridView) rootView.findViewById(R.id.planner_grid);
        // Disables nested scrolling on the grid.
        myGrid.setNestedScrollingEnabled(false);

        // 테마를 설정한다
        mainThemeType = storage.getMainThemeType();

        // Adapter 설정
        if (mainThemeType == 1) {
            // One adapter is built for theme 1 or 2; with any other theme both adapter fields
            // remain null.
            plannerGridAdapter = new PlannerGridAdapter(rootView.getContext(), plannerTimeList);

        } else if (mainThemeType == 2) {
            plannerGridAdapter2 = new PlannerGridAdapter2(rootView.getContext(), plannerTimeList);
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
        // No result Intent means nothing to read, so the method returns before touching the
        // extras.
        if (data == null) {
            return;
        }

        day = data.getIntExtra("day", 0);
        int copyType = data.getIntExtra("copy", 0);

        // Only a result for this fragment's day triggers a reload; the list field is replaced by
        // the query result, so the adapter's reference is updated before it is notified.
        if(day == this.day) {

            // 리스트를 다시 불러 와서...
            getPlannerTimeList();

            // Adapter의 데이터를 저장하고....
            // 테마를 설정한다
            mainThemeType = storage.getMainThemeType();

            // Adapter 설정
            if (mainThemeType == 1) {
                plannerGridAdapter.plannerTimeList = plannerTimeList;

            } else if (mainThemeType == 2) {
                plannerGridAdapter2.plannerTimeList = plannerTimeList;
            }

            // 갱신한다.
            // 테마를 설정한다
            mainThemeType = storage.getMainThemeType();

            // 갱신
            if (mainThemeType == 1) {
                // The theme is read from storage again, so the adapter that is notified is the one
                // matching the current setting.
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
                // A copy result reloads whatever day was returned; when the day also matched, this
                // is a second reload and redraw.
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
