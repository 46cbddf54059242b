/*
 * Runs the home-screen widget whose list is fed by MyRemoteViewsService. For each widget id,
 * onUpdate binds the list adapter and wires the home, refresh and per-row click buttons, all as
 * broadcasts back to this provider. onReceive turns those broadcasts into actions: refresh and the
 * system update or options broadcasts rebuild every instance, the home button opens MainActivity,
 * and a row click flips the done flag of a block of time slots. That flip happens in the database
 * chosen by appModeType, writes undo rows first, and then rebuilds the widgets. The static adapter
 * and storage fields are assigned afresh in each branch before they are used.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import java.util.List;

/**
 * Implementation of App Widget functionality.
 */
public class NewAppWidget extends AppWidgetProvider {

    /**
     * Action strings for broadcasts this provider sends to itself; onReceive compares incoming
     * actions against these exact values.
     */
    public static String DONE_BUTTONS = "kr.co.cysara.www.daily_schedule.DONE_BUTTONS";

    public static String HOME_BUTTON = "kr.co.cysara.www.daily_schedule.HOME_BUTTON";

    public static String WIDGET_BUTTON = "kr.co.cysara.www.daily_schedule.WIDGET_BUTTON";

    private static DataAdapter dbAdapter;
    private static DataAdapterCalendar dbAdapterCalendar;
    private static AppStorage storage;


    /**
     * Pushes a bare new_app_widget layout; onUpdate then replaces it with the fully wired one for
     * the same id.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

      @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        final int N = appWidgetIds.length;
        // Each widget id gets its own adapter intent, buttons and update.
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);

            // START, 위젯 그리드뷰 동작 구현 ▼▼▼▼▼

            // 위젯 어댑터 바인딩
            Intent adapterIntent = new Intent(context, MyRemoteViewsService.class);
            adapterIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Setting the data URI to the intent's own URI form makes intents for different widget
            // ids differ under Intent.filterEquals, which ignores extras, so each widget gets its
            // own adapter binding.
            adapterIntent.setData(Uri.parse(adapterIntent.toUri(Intent.URI_INTENT_SCHEME)));

            // 그리드뷰 설정
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
            storage = new AppStorage(context);
            dbAdapter = new DataAdapter(context);

            rv.setRemoteAdapter(R.id.widget_listview,
                    adapterIntent);


            // 홈 버튼 설정
            Intent homebuttonintent = new Intent(context, getClass());
            homebuttonintent.setAction(HOME_BUTTON);
            homebuttonintent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Using appWidgetId as the request code keeps each widget's PendingIntent separate
            // under FLAG_UPDATE_CURRENT. The home intent also carries the id, which onReceive
            // passes on as widgetKey.
            PendingIntent homebuttonPendingIntent = PendingIntent.getBroadcast(context,
                    appWidgetId, homebuttonintent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setOnClickPendingIntent(R.id.btn_home, homebuttonPendingIntent);

            // 위젯 리프레쉬 버튼
            Intent widgetbuttonintent = new Intent(context, getClass());
            // The refresh intent carries no widget id; onReceive refreshes every instance for this
            // action anyway.
            widgetbuttonintent.setAction(WIDGET_BUTTON);
            PendingIntent widgetbuttonPendingIntent = PendingIntent.getBroadcast(context,
                    appWidgetId, widgetbuttonintent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setOnClickPendingIntent(R.id.btn_refresh, widgetbuttonPendingIntent);


            // 그리드뷰 버튼 클릭 설정
            Intent clickintent = new Intent(context, getClass());
            // The template holds only the action. The "button" and slot extras come from each
            // row's fill-in intent, and onReceive ignores a DONE_BUTTONS broadcast without
            // "button".
            clickintent.setAction(DONE_BUTTONS);

            // mutable so the list items' fill-in intents can add their extras
            PendingIntent clickPI = PendingIntent
                    .getBroadcast(context, appWidgetId, clickintent, PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setPendingIntentTemplate(R.id.widget_listview, clickPI);


            appWidgetManager.updateAppWidget(appWidgetId, rv);

            ComponentName componentName = new ComponentName(context, MyRemoteViewsService.class);

            // Makes the host call the factory's onDataSetChanged, so the rows reload from the
            // database.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_listview);
            // END, ▲▲▲▲▲ 위젯 그리드뷰 동작 구현

            appWidgetManager.updateAppWidget(componentName, rv);

        }
        // Hands the same ids to the base AppWidgetProvider.onUpdate.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches the standard widget broadcasts to onUpdate and the other
        // callbacks before the custom actions below are checked.
        super.onReceive(context, intent);


        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);


        final String action = intent.getAction();

        // A refresh click, a system update or an options change rebuilds every instance of this
        // provider, found through its ComponentName.
        if (action.equals(WIDGET_BUTTON) || action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        || action.equals(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)) {

            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            ComponentName cn = new ComponentName(context.getPackageName(), getClass().getName());
            int[] appWidgetIds = mgr.getAppWidgetIds(cn);


            onUpdate(context, mgr, appWidgetIds);
        }


        if (action.equals(HOME_BUTTON)) {

            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            ComponentName cn = new ComponentName(context.getPackageName(), getClass().getName());
            int[] appWidgetIds = mgr.getAppWidgetIds(cn);

            // Falls back to 0 when the home intent has no widget id.
            int widgetKey = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);

            Intent buttonIntent = new Intent(context, MainActivity.class);
            buttonIntent.putExtra("calledType", "WIDGET_HOME");
            buttonIntent.putExtra("widgetKey", widgetKey);
            // Starting an activity from a receiver's context requires FLAG_ACTIVITY_NEW_TASK.
            buttonIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // As with the adapter intent, the URI form keeps intents with different widgetKey
            // values distinct.
            buttonIntent.setData(Uri.parse(buttonIntent.toUri(Intent.URI_INTENT_SCHEME)));

            context.startActivity(buttonIntent);

        }


        if (intent.getAction().equals(DONE_BUTTONS)) {
            String button = intent.getStringExtra("button");


            FirebaseEventLogging mFEL;
            mFEL = new FirebaseEventLogging(context);
            // The click is logged every time, before the checkbox setting is checked.
            mFEL.setLogging("widget_done_clicked","clicked","X");


            storage = new AppStorage(context);
            int checkBoxActiveType= storage.getCheckBoxActiveType();

            // Acts only when the click came through a row fill-in intent (the button extra is
            // present) and the checkbox setting is 1; otherwise nothing changes and the widgets
            // are not rebuilt.
            if (button != null && checkBoxActiveType==1) {

                AppWidgetManager mgr = AppWidgetManager.getInstance(context);
                ComponentName cn = new ComponentName(context.getPackageName(), getClass().getName());
                int[] appWidgetIds = mgr.getAppWidgetIds(cn);

                int plannerID=intent.getIntExtra("plannerID", 0);
                // appModeType defaults to 1 when absent: 1 uses DataAdapter, any other value
                // DataAdapterCalendar. year and day default to 0, and year is used only in the
                // calendar query.
                int appModeType=intent.getIntExtra("appModeType", 1);

                int year=intent.getIntExtra("year", 0);
                int day=intent.getIntExtra("day", 0);
                int seq=intent.getIntExtra("seq", 0);

                String doneFlag=intent.getStringExtra("doneFlag");

                int fromTime;
                int toTime;


                // Marks in AppStorage that data changed from the widget and increments the stored
                // action count, before any database work.
                storage.setUpdateFromWidget(1);
                int actionCount=storage.getActionCount();
                actionCount++;
                storage.setActionCount(actionCount);

                if (appModeType == 1) {

                    dbAdapter = new DataAdapter(context);
                    dbAdapter.open();

                    Planner planner = dbAdapter.getPlannerData(plannerID);

                    // Slots are fetched for this planner and day, limited to the planner's
                    // fromTime to toTime window.
                    List<PlannerTime> plannerTimeList = dbAdapter.getPlannerTimeListForWidget(plannerID, day, planner.getFromTime(), planner.getToTime());

                    int count=plannerTimeList.size();
                    // If no slot matches seq, fromTime stays past the last slot and nothing is
                    // toggled.
                    fromTime=count;
                    // Finds the index of the first slot whose seq equals the clicked seq.
                    for(int i=0;i<count;i++){
                        if(plannerTimeList.get(i).getSeq()==seq){
                            fromTime=i;
                            break;
                        }
                    }
                    // extend the range over following consecutive slots with the same plan text
                    toTime=fromTime;
                    // Example: seqs 10,11,12,14,15 with texts A,A,A,A,B and a click on seq 10 give
                    // fromTime 0. At i=0 and i=1 the next slot is one seq later with text A; at
                    // i=2 the seq gap is 2, so toTime becomes 2 and slots 0 to 2 flip. A run that
                    // reaches the last slot gets toTime count-1 from the i==count-fromTime-2
                    // check. A null text at fromTime flips one slot, and fromTime count-1 skips
                    // the loop.
                    for(int i=0;i<count-fromTime-1;i++){
                        String detail = plannerTimeList.get(fromTime + i).getPlanText();
                        int timeType = plannerTimeList.get(fromTime + i + 1).getSeq() -
                                plannerTimeList.get(fromTime + i).getSeq();
                        if (plannerTimeList.get(fromTime).getPlanText() == null ||
                                !plannerTimeList.get(fromTime).getPlanText().equals(plannerTimeList.get(fromTime + i + 1).getPlanText()) ||
                                (timeType != 1)) {
                            toTime = fromTime+i;
                            break;
                        }
                        if(i==count-fromTime-2){
                            toTime = fromTime+i+1;
                        }
                    }
                    // One undoSeq is fetched before any change and shared by every slot in the
                    // block, so the whole block is stored under a single undo number.
                    int undoSeq=dbAdapter.getNextUndoSeq();

                    dbAdapter.open();
                    // The i<count bound means an unmatched seq, where fromTime equals count, flips
                    // nothing.
                    for(int i=fromTime;i<=toTime && i<count;i++){
                        PlannerTime plannerTime=plannerTimeList.get(i);
                        String flag = "plan_done";
                        // The undo row is written before this slot's flag is changed.
                        dbAdapter.insertPlannerTimeUndoData(flag, undoSeq, plannerTime);

                        // The direction comes from the clicked row's doneFlag extra: "X" clears
                        // every slot in the block, and anything else, null included, sets "X",
                        // whatever each slot held before.
                        if(doneFlag!=null && doneFlag.equals("X"))
                            plannerTimeList.get(i).setDoneFlag("");
                        else
                            plannerTimeList.get(i).setDoneFlag("X");
                        dbAdapter.updatePlannerTimeData(plannerTimeList.get(i));
                    }
                    dbAdapter.close();

                } else {  // CALENDAR
                    dbAdapterCalendar = new DataAdapterCalendar(context);
                    dbAdapterCalendar.createDatabase();
                    dbAdapterCalendar.open();

                    Planner planner = dbAdapterCalendar.getPlannerData(plannerID);
                    // Same lookup as in mode 1, but the calendar query also filters by year.
                    List<PlannerTimeCalendar> plannerTimeCalendarList = dbAdapterCalendar.getPlannerTimeListForWidget(plannerID, year, day, planner.getFromTime(), planner.getToTime());

                    int count=plannerTimeCalendarList.size();
                    fromTime=count;
                    for(int i=0;i<count;i++){

                        if(plannerTimeCalendarList.get(i).getSeq()==seq){
                            fromTime=i;
                            break;
                        }
                    }

                    // extend the range over following consecutive slots with the same plan text
                    toTime=fromTime;
                    for(int i=0;i<count-fromTime-1;i++){

                        String detail=plannerTimeCalendarList.get(fromTime+i).getPlanText();
                        int timeType= plannerTimeCalendarList.get(fromTime+i+1).getSeq()-
                                plannerTimeCalendarList.get(fromTime+i).getSeq();
                        if(plannerTimeCalendarList.get(fromTime).getPlanText()==null ||
                                !plannerTimeCalendarList.get(fromTime).getPlanText().equals(plannerTimeCalendarList.get(fromTime+i+1).getPlanText()) ||
                                (timeType!=1)){
                            toTime=fromTime+i;
                            break;
                        }
                        if(i==count-fromTime-2) {
                            toTime = fromTime + i + 1;
                        }
                    }

                    // As in mode 1, one undoSeq groups the whole block, and each undo row is
                    // written before its flag flips.
                    int undoSeq=dbAdapterCalendar.getNextUndoSeq();

                    dbAdapterCalendar.open();
                    for(int i=fromTime;i<=toTime && i<count;i++){
                        PlannerTimeCalendar plannerTimeCalendar=plannerTimeCalendarList.get(i);
                        String flag = "plan_done";
                        dbAdapterCalendar.insertPlannerTimeUndoData(flag, undoSeq, plannerTimeCalendar);


                        if(doneFlag!=null && doneFlag.equals("X"))
                            plannerTimeCalendarList.get(i).setDoneFlag("");
                        else
                            plannerTimeCalendarList.get(i).setDoneFlag("X");
                        dbAdapterCalendar.updatePlannerTimeData(plannerTimeCalendarList.get(i));
                    }
                    dbAdapterCalendar.close();


                }

                // Rebuilds every widget, which also tells the list to reload with the new flags.
                onUpdate(context, mgr, appWidgetIds);

            }

        }


    }
}
