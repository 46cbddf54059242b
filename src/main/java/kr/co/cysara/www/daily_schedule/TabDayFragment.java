/*
 * Lists the time slots of one day for the planner marked in the database, as a tab hosted by
 * MainActivity. The day comes from the fragment arguments. On view creation the stored theme picks
 * the layout and adapter, and the stored day mode picks which time-list query runs between the
 * planner's from and to times. When no planner is marked, no list is built. onActivityResult
 * reloads the list and hands it to the active adapter when a child screen reports this day or a
 * copy.
 */
package kr.co.cysara.www.daily_schedule;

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

import java.util.List;

public class TabDayFragment extends Fragment {
    private static final String ARG_DAY = "day";

    MainActivity mainActivity;
    View rootView;

    DataAdapter dbAdapter;
    Planner planner;
    PlannerGridAdapter plannerGridAdapter;
    PlannerGridAdapter2 plannerGridAdapter2;
    public List<PlannerTime> plannerTimeList;
    AppStorage storage;
    FirebaseEventLogging eventLogging;

    int day;
    /**
     * A value of 1 selects getPlannerTimeList; any other value selects the widget variant of the
     * query.
     */
    int dayMode;
    /**
     * A value of 0 means no planner is marked, and the list and adapters are then never built.
     */
    int markPlannerID;
    RecyclerView recyclerView;
    int mainThemeType = 1;

    int count;

    int myLastVisiblePos;

    GridView myGrid;

    public static final Fragment newInstance(int day){
        TabDayFragment f = new TabDayFragment();
        Bundle bdl = new Bundle(1);
        bdl.putInt(ARG_DAY, day);
        f.setArguments(bdl);
        return f;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments must be present, as newInstance sets them; a missing day key reads as 0.
        day = getArguments().getInt(ARG_DAY);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainActivity = (MainActivity) getActivity();

        storage = new AppStorage(mainActivity.mContext);
        mainThemeType = storage.getMainThemeType();

        eventLogging = new FirebaseEventLogging(mainActivity);
        eventLogging.setLogging("day_"+day+"_page_started", "day_page_started","X");

        // Theme 1 uses tab_day_fragment and every other theme uses tab_day_fragment2; both must
        // contain re_planner_grid.
        if (mainThemeType == 1) {
            rootView = inflater.inflate(R.layout.tab_day_fragment, container, false);
        }else{
            rootView = inflater.inflate(R.layout.tab_day_fragment2, container, false);
        }

        // The adapter is opened here and kept for the life of the fragment, because
        // onActivityResult queries it again.
        dbAdapter = new DataAdapter(mainActivity);

        // Open database.
        dbAdapter.open();

        dayMode = storage.getDisplayDayMode();

        markPlannerID = dbAdapter.getMarkPlannerID();

        if (markPlannerID != 0) {
            getPlannerTimeList();
            setGridAdapter();
        }
        return rootView;
    }

    private void getPlannerTimeList() {
        // Get planner data.
        planner = dbAdapter.getPlannerData(markPlannerID);
        if(dayMode == 1){
            plannerTimeList = dbAdapter.getPlannerTimeList(markPlannerID, day, planner.getFromTime(), planner.getToTime());
        }else {
            plannerTimeList = dbAdapter.getPlannerTimeListForWidget(markPlannerID, day, planner.getFromTime(), planner.getToTime());
        }
    }

    private void setGridAdapter() {
        // Create grid adapter.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.re_planner_grid);

        // A span count of 1 stacks the slots in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(rootView.getContext(),1));
        plannerGridAdapter = new PlannerGridAdapter(rootView.getContext(), plannerTimeList);
        // Both adapters share the same list. Only the one for theme 1 or 2 is attached, so other
        // theme values show no rows.
        plannerGridAdapter2 = new PlannerGridAdapter2(rootView.getContext(), plannerTimeList);

        mainThemeType = storage.getMainThemeType();
        if (mainThemeType == 1) {
            recyclerView.setAdapter(plannerGridAdapter);
        }else if(mainThemeType == 2){
            recyclerView.setAdapter(plannerGridAdapter2);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("MyAdapter","onActivityResult");

        // data must be non-null here; day and copy default to 0 when absent.
        int day2 = data.getIntExtra("day",0);
        int copy = data.getIntExtra("copy",0);
        // A result for this tab's day reloads the list. The theme is read again because it decides
        // which adapter gets the new list.
        if(day2 == day){
            getPlannerTimeList();
            mainThemeType = storage.getMainThemeType();
            if (mainThemeType == 1) {
                plannerGridAdapter.plannerTimeList = plannerTimeList;
                plannerGridAdapter.notifyDataSetChanged();
            }else if(mainThemeType == 2){
                plannerGridAdapter2.plannerTimeList = plannerTimeList;
            }
            mainThemeType = storage.getMainThemeType();
            if(mainThemeType == 2){
                plannerGridAdapter2.notifyDataSetChanged();
            }
        }
        // A copy flag of 1 reloads regardless of the day, so both branches can run for one result
        // and query the database twice.
        if(copy == 1){
            getPlannerTimeList();
            mainThemeType = storage.getMainThemeType();
            if (mainThemeType == 1) {
                plannerGridAdapter.plannerTimeList = plannerTimeList;
                plannerGridAdapter.notifyDataSetChanged();
            }else if(mainThemeType == 2){
                plannerGridAdapter2.plannerTimeList = plannerTimeList;
                plannerGridAdapter2.notifyDataSetChanged();
            }
        }
    }

}
