/*
 * Supplies the rows of the collection view in the new_app_widget3 layout, one row per memo of the
 * marked planner. onCreate opens both databases and loads data only when a planner is marked. The
 * host then calls onDataSetChanged, which reloads through setData, scrolls the list and writes the
 * planner name; getCount and getViewAt read the arrayList that setData rebuilt. The memoModeType
 * value from AppStorage picks the source: DataAdapter for 1, DataAdapterCalendar for any other
 * value. Each row carries fill-in intents for its done and expand buttons, holding the memo's
 * plannerID, seq and current state.
 */
package kr.co.cysara.www.daily_schedule;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyRemoteViewesFactory3 implements RemoteViewsService.RemoteViewsFactory {
   
    /**
     * Widget id taken from the launching intent, or INVALID_APPWIDGET_ID when the extra is absent;
     * it is the target of every partial update in onDataSetChanged.
     */
    public int mWidgetId;
    public Context context;
    /**
     * Stays null until setData runs, and is set back to null when no planner is marked; getCount
     * reports 0 rows for null.
     */
    public ArrayList<WidgetItem3> arrayList;

    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;
    List<PlannerMemo> plannerMemoList;
    public List<PlannerTime> plannerTimeList;

    int count, day;

    int listCount;
    /**
     * Id of the marked planner; 0 means none is marked, and then no memo data is loaded.
     */
    int markPlannerID;

    public Planner planner;

    Calendar calendar;
    String dataTime;
    String currTime;

    int setPosition;

    Typeface typeface;

    public TextView planText;

    int memoPlannerShowType=1;
    int memoTodoShowType=1;

    AppStorage storage;

    boolean setTime=false;

    int mainThemeType=1;
    int checkSameText;
    int appFontType =1;
    /**
     * A memoModeType of 1 selects DataAdapter and any other value selects DataAdapterCalendar, the
     * same way in onCreate, setData and onDataSetChanged; the value is also sent in each row's
     * click intents.
     */
    int appModeType=1, memoModeType = 1;

    int toPosition;

    public MyRemoteViewesFactory3(Context context, Intent intent) {
        this.context = context;
        this.mWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);

    }

    @Override
    public void onCreate() {
        dbAdapter = new DataAdapter(context);
        dbAdapter.open();

        dbAdapterCalendar = new DataAdapterCalendar(context);
        dbAdapterCalendar.createDatabase();
        dbAdapterCalendar.open();

        storage = new AppStorage(context);
        appModeType=storage.getAppModeType();
        memoModeType=storage.getMemoModeType();

        // The marked-planner id is read from whichever database memoModeType selects, so changing
        // the mode can change which planner is shown.
        if(memoModeType==1)
            markPlannerID=dbAdapter.getMarkPlannerID();
        else
            markPlannerID=dbAdapterCalendar.getMarkPlannerID();

        if(markPlannerID!=0) {
            setData();
        }
    }

    /**
     * Rebuilds arrayList from scratch. It re-reads the show-type and mode settings, loads the
     * marked planner and its memo list from the selected database (filtered by the two show
     * types), and wraps each memo in a WidgetItem3 in list order. It re-reads markPlannerID
     * itself, so the caller's earlier lookup is not relied on.
     */
    public void setData() {

        memoPlannerShowType=storage.getMemoPlannerShowType();
        memoTodoShowType=storage.getMemoTodoShowType();

        arrayList = new ArrayList<WidgetItem3>();
        appModeType=storage.getAppModeType();
        memoModeType=storage.getMemoModeType();

        if(memoModeType==1) {
            markPlannerID = dbAdapter.getMarkPlannerID();
            planner = dbAdapter.getPlannerData(markPlannerID);
            plannerMemoList = dbAdapter.getPlannerMemoList(markPlannerID, memoPlannerShowType, memoTodoShowType);
        }
        else {
            markPlannerID = dbAdapterCalendar.getMarkPlannerID();
            planner = dbAdapterCalendar.getPlannerData(markPlannerID);
            plannerMemoList = dbAdapterCalendar.getPlannerMemoList(markPlannerID, memoPlannerShowType, memoTodoShowType);

        }
        // count ends equal to the number of rows in arrayList.
        count=plannerMemoList.size();
        for (int i = 0; i < count; i++) {
            WidgetItem3 widgetItem3 = new WidgetItem3(plannerMemoList.get(i));
            arrayList.add(widgetItem3);
        }
    }
    /**
     * Called by the host after notifyAppWidgetViewDataChanged. It reloads or clears the rows,
     * adjusts the scroll position and refreshes the planner name shown above the list.
     */
    @Override
    public void onDataSetChanged() {
        appModeType=storage.getAppModeType();
        memoModeType=storage.getMemoModeType();

        if(memoModeType==1)
            markPlannerID=dbAdapter.getMarkPlannerID();
        else
            markPlannerID=dbAdapterCalendar.getMarkPlannerID();

        if(markPlannerID!=0) {
            setData();   //플랜 이름 및 메모 내용
        } else {
            // With no marked planner the list becomes empty, and count and the scroll target reset
            // to 0.
            arrayList = null;
            count = 0;
            setPosition = 0;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // This RemoteViews holds only the scroll action, so partiallyUpdateAppWidget changes the
        // scroll position and leaves the widget's other views as they were.
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.new_app_widget3);

        rv.setScrollPosition(R.id.widget_listview3,(listCount-1));
        int WIDGET_ID=mWidgetId;
        appWidgetManager.partiallyUpdateAppWidget(WIDGET_ID, rv);

        try {
            // Pauses this call for 300 ms between the two scroll updates; an interrupt only prints
            // the stack trace, and the second scroll still runs.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        rv.setScrollPosition(R.id.widget_listview3,(setPosition-1));
        appWidgetManager.partiallyUpdateAppWidget(WIDGET_ID, rv);

        // planner is loaded only when markPlannerID is non-zero, so the name update uses the same
        // test; all four name ids receive the same planner name.
        if(markPlannerID!=0) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget3);

            remoteViews.setTextViewText(R.id.plannerName1, planner.getPlannerName());
            remoteViews.setTextViewText(R.id.plannerName2, planner.getPlannerName());
            remoteViews.setTextViewText(R.id.plannerName3, planner.getPlannerName());
            remoteViews.setTextViewText(R.id.plannerName4, planner.getPlannerName());
            appWidgetManager.partiallyUpdateAppWidget(WIDGET_ID, remoteViews);

        }
    }
    @Override
    public void onDestroy() {
    }
 
    @Override
    public int getCount() {
        // Before the first load, or after clearing, the list has 0 rows.
        return (arrayList == null) ? 0 : arrayList.size();
    }
 
    /**
     * Builds one item_collection3 row from arrayList at position; the host asks only for positions
     * below getCount.
     */
    @Override
    public RemoteViews getViewAt(int position) {
        mainThemeType=storage.getMainThemeType();
        appFontType = storage.getAppFontType();
        RemoteViews rv = new RemoteViews(context.getPackageName(),
                R.layout.item_collection3);

        rv.setTextViewText(R.id.grid_text1, arrayList.get(position).getInputDate());
        rv.setTextViewText(R.id.grid_text2, arrayList.get(position).getMemoTitle());
        rv.setTextViewText(R.id.grid_text3, arrayList.get(position).getMemoDetail());
        rv.setTextViewText(R.id.grid_text4, arrayList.get(position).getCompleteDate());

        // A row counts as done only when doneFlag is exactly "X". setPaintFlags replaces the whole
        // flag set, so writing ANTI_ALIAS_FLAG in the else branch also removes a strike-through
        // left on a reused row.
        if(arrayList.get(position).getDoneFlag().equals("X")) {
            rv.setImageViewResource(R.id.btn_memo_done, R.drawable.checked2);
            rv.setInt(R.id.grid_text1, "setPaintFlags",  Paint.STRIKE_THRU_TEXT_FLAG);
            rv.setInt(R.id.grid_text2, "setPaintFlags",  Paint.STRIKE_THRU_TEXT_FLAG);
            rv.setInt(R.id.grid_text3, "setPaintFlags",  Paint.STRIKE_THRU_TEXT_FLAG);
            rv.setInt(R.id.grid_text4, "setPaintFlags",  Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            rv.setImageViewResource(R.id.btn_memo_done, R.drawable.unchecked2);
            rv.setInt(R.id.grid_text1, "setPaintFlags",  Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.grid_text2, "setPaintFlags",  Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.grid_text3, "setPaintFlags",  Paint.ANTI_ALIAS_FLAG);
            rv.setInt(R.id.grid_text4, "setPaintFlags",  Paint.ANTI_ALIAS_FLAG);
        }

        // A showType of 1 is the collapsed state: the detail text is gone and the arrow points
        // down. Any other value shows the detail with the arrow up.
        if(arrayList.get(position).getShowType()==1){
            rv.setViewVisibility(R.id.grid_text3, View.GONE);
            rv.setImageViewResource(R.id.btn_expand, R.drawable.ic_baseline_keyboard_arrow_down_black_24);

        } else {
            rv.setViewVisibility(R.id.grid_text3, View.VISIBLE);
            rv.setImageViewResource(R.id.btn_expand, R.drawable.ic_baseline_keyboard_arrow_up_black_24);

        }

        // Fill-in intent for the done button; the host merges these extras into the list's pending
        // intent template when the button is tapped. doneFlag carries the row's current state.
        Bundle extras = new Bundle();
        extras.putString("button", "DONEFLAG_BUTTON");
        Intent doneIntent = new Intent();
        doneIntent.putExtras(extras);
        doneIntent.putExtra("memoModeType", memoModeType);
        doneIntent.putExtra("plannerID", arrayList.get(position).getPlannerID());
        doneIntent.putExtra("seq", arrayList.get(position).getSeq());
        doneIntent.putExtra("doneFlag", arrayList.get(position).getDoneFlag());
        rv.setOnClickFillInIntent(R.id.btn_memo_done, doneIntent); // setPendingIntentTemplate 와 맞춰준다.

        // The expand button gets its own fill-in intent, marked by button EXPAND_BUTTON and
        // carrying the row's current showType as expand.
        Bundle extras2 = new Bundle();
        extras2.putString("button", "EXPAND_BUTTON");
        Intent doneIntent2 = new Intent();
        doneIntent2.putExtras(extras2);
        doneIntent2.putExtra("memoModeType", memoModeType);
        doneIntent2.putExtra("plannerID", arrayList.get(position).getPlannerID());
        doneIntent2.putExtra("seq", arrayList.get(position).getSeq());
        doneIntent2.putExtra("expand", arrayList.get(position).getShowType());
        rv.setOnClickFillInIntent(R.id.btn_expand, doneIntent2); // setPendingIntentTemplate 와 맞춰준다.

        return rv;
    }
 
    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host use its default loading view.
        return null;
    }
 
    @Override
    public int getViewTypeCount() {
        // Every row uses the single item_collection3 layout.
        return 1;
    }
 
    @Override
    public long getItemId(int position) {
        // With hasStableIds returning false, the host does not match rows across updates by this
        // constant 0.
        return 0;
    }
 
    @Override
    public boolean hasStableIds() {
        return false;
    }
}
