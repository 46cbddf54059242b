/*
 * Drives a planner time-table widget whose list is bound to MyRemoteViewsService. onUpdate applies
 * the font-size setting, binds the list, opens MainActivity from the home button and routes
 * refresh and row clicks back to this provider as broadcasts. A row click arrives as DONE_BUTTONS
 * and is always logged as an event. When the checkbox setting is 1, the click toggles the done
 * flag of the clicked row and of the following rows that continue it with the same text and
 * consecutive seq. Each toggled row is first saved as undo data, and then the widget is rebuilt.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import java.util.List;

public class NewAppWidget_bak_20220206 extends AppWidgetProvider {

    /**
     * These strings tie the PendingIntents set in onUpdate to the equals checks in onReceive, so
     * both sides must keep the same value.
     */
    public static String WIDGET_BUTTON = "kr.co.cysara.www.daily_schedule.WIDGET_BUTTON";
    public static String DONE_BUTTONS = "kr.co.cysara.www.daily_schedule.DONE_BUTTONS";

    private static DataAdapter dbAdapter;
    private static AppStorage storage;
    static int darkModeType;
    static int appFontType;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        // Perform this loop procedure for each App Widget that belongs to this provider
        final int N = appWidgetIds.length;

        for (int appWidgetId : appWidgetIds) {

            updateAppWidget(context, appWidgetManager, appWidgetId);
            Intent intent = new Intent(context, MyRemoteViewsService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // The intent's URI is put into its data so each widget id gets a distinct adapter
            // intent, since extras do not count in Intent.filterEquals.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

            RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
            storage = new AppStorage(context);
            // Only one plannerName view ends up VISIBLE. 0 is handled like 2, and values outside 0
            // to 4 leave the layout defaults.
            appFontType = storage.getAppFontType();

            //app font size
            if (appFontType == 1) {
                mRemoteViews.setViewVisibility(R.id.plannerName1, View.VISIBLE);
                mRemoteViews.setViewVisibility(R.id.plannerName2, View.GONE);
                mRemoteViews.setViewVisibility(R.id.plannerName3, View.GONE);
                mRemoteViews.setViewVisibility(R.id.plannerName4, View.GONE);
            } else if (appFontType == 2 || appFontType == 0) {
                mRemoteViews.setViewVisibility(R.id.plannerName1, View.GONE);
                mRemoteViews.setViewVisibility(R.id.plannerName2, View.VISIBLE);
                mRemoteViews.setViewVisibility(R.id.plannerName3, View.GONE);
                mRemoteViews.setViewVisibility(R.id.plannerName4, View.GONE);
            } else if (appFontType == 3) {
                mRemoteViews.setViewVisibility(R.id.plannerName1, View.GONE);
                mRemoteViews.setViewVisibility(R.id.plannerName2, View.GONE);
                mRemoteViews.setViewVisibility(R.id.plannerName3, View.VISIBLE);
                mRemoteViews.setViewVisibility(R.id.plannerName4, View.GONE);
            } else if (appFontType == 4) {
                mRemoteViews.setViewVisibility(R.id.plannerName1, View.GONE);
                mRemoteViews.setViewVisibility(R.id.plannerName2, View.GONE);
                mRemoteViews.setViewVisibility(R.id.plannerName3, View.GONE);
                mRemoteViews.setViewVisibility(R.id.plannerName4, View.VISIBLE);
            }

            darkModeType = storage.getMainDarkModeType();
            dbAdapter = new DataAdapter(context);

            mRemoteViews.setRemoteAdapter(R.id.widget_listview, intent);

            Intent intent2 = new Intent(Intent.ACTION_MAIN);
            intent2.addCategory(Intent.CATEGORY_LAUNCHER);
            intent2.setComponent(new ComponentName(context, MainActivity.class));
            // The home button opens MainActivity directly as a launcher intent instead of passing
            // through onReceive.
            mRemoteViews.setOnClickPendingIntent(R.id.btn_home, PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_IMMUTABLE));

            Intent configIntent = new Intent(context, getClass());
            configIntent.setAction(WIDGET_BUTTON);
            // The widget id is the request code, so every widget gets its own refresh
            // PendingIntent.
            mRemoteViews.setOnClickPendingIntent(R.id.btn_refresh, PendingIntent.getBroadcast(context, appWidgetId, configIntent, PendingIntent.FLAG_UPDATE_CURRENT
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP));

            Intent configIntent2 = new Intent(context, getClass());
            configIntent2.setAction(DONE_BUTTONS);
            // The template must be mutable so each row's fill-in intent can add the button,
            // plannerID, day, seq and doneFlag extras that onReceive reads.
            mRemoteViews.setPendingIntentTemplate(R.id.widget_listview, PendingIntent.getBroadcast(context, appWidgetId, configIntent2, PendingIntent.FLAG_UPDATE_CURRENT
                    | PendingIntent.FLAG_MUTABLE));

            // Apply the changes
            appWidgetManager.updateAppWidget(appWidgetId, mRemoteViews);
            final ComponentName thisWidget = new ComponentName(context, MyRemoteViewsService.class);
            // This tells the list factory to reload, which is how a done toggle becomes visible
            // after onUpdate.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_listview);
            appWidgetManager.updateAppWidget(thisWidget, mRemoteViews);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        super.onReceive(context, intent);

        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);

        // The refresh button and the framework's update broadcast both lead to a full onUpdate
        // over every id of this provider.
        if (intent.getAction().equals(WIDGET_BUTTON) || intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), this.getClass().getName()));
            onUpdate(context, appWidgetManager, appWidgetIds);
        }

        if (intent.getAction().equals(DONE_BUTTONS)) {

            String mode = intent.getStringExtra("button");

            FirebaseEventLogging firebaseEventLogging = new FirebaseEventLogging(context);
            // The event is logged for every row click, before the checkbox setting is checked.
            firebaseEventLogging.setLogging("widget_done_clicked","clicked","X");

            storage = new AppStorage(context);
            int check_box_active_type = storage.getCheckBoxActiveType();

            if (mode != null && check_box_active_type == 1 ) {

                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), this.getClass().getName()));
                int plannerID = intent.getIntExtra("plannerID", 0);
                int dayCount = intent.getIntExtra("day", 0);
                int seq = intent.getIntExtra("seq", 0);
                String currDoneFlag = intent.getStringExtra("doneFlag");

                // This flags in storage that the last change came from the widget, and counts one
                // more action.
                storage.setUpdateFromWidget(1);
                storage.setActionCount(storage.getActionCount() + 1);

                dbAdapter = new DataAdapter(context);
                dbAdapter.open();
                Planner selectedPlanner = dbAdapter.getPlannerData(plannerID);
                // The rows are those of this planner and day, limited to the planner's from and to
                // times.
                List<PlannerTime> planList = dbAdapter.getPlannerTimeListForWidget(plannerID, dayCount, selectedPlanner.getFromTime(), selectedPlanner.getToTime());
                int listSize = planList.size();

                int firstTargetRow = 0;
                int lastTargetRow = 0;

                // The loop finds the first row whose seq equals the clicked seq. If none matches,
                // firstTargetRow stays 0.
                for (int i = 0; i < planList.size(); i++) {
                    if (planList.get(i).getSeq() == seq) {
                        firstTargetRow = i;
                        break;
                    }
                }

                // Extend the range over following rows with the same text and consecutive seq
                lastTargetRow = firstTargetRow;
                // The scan extends the range while the next row has the same text as the first row
                // and its seq is one more than the previous row's. For example, with seqs 3,4,5,7,
                // all texts "A" and seq 3 clicked: i=0 and i=1 continue, then at i=2 the
                // difference 7-5=2 ends the run with lastTargetRow=2, so rows 0 to 2 are toggled.
                // If the run reaches the list's end, lastTargetRow becomes listSize-1. A clicked
                // last row or a null first text gives a single row.
                for (int i = 0; i < listSize - firstTargetRow - 1; i++) {

                    String currentText = planList.get(firstTargetRow).getPlanText();
                    int firstRowNo = firstTargetRow;
                    int seqDiff = planList.get(firstRowNo + i + 1).getSeq() - planList.get(firstRowNo + i).getSeq();

                    if (planList.get(firstTargetRow).getPlanText() != null && (planList.get(firstTargetRow).getPlanText().equals(planList.get(firstTargetRow + i + 1).getPlanText()) && seqDiff == 1)) {

                        if (firstTargetRow + 2 + i == listSize) {
                            lastTargetRow = firstTargetRow + 2 + i - 1;
                            break;
                        } else {
                            continue;
                        }
                    } else {
                        lastTargetRow = firstTargetRow + i;
                        break;
                    }
                }

                // One undo seq is shared by every row changed in this click, so they form a single
                // undo group.
                int undoSeq = dbAdapter.getNextUndoSeq();

                dbAdapter.open();

                for (int i = firstTargetRow; i <= lastTargetRow; i++) {

                    PlannerTime plannerTime = planList.get(i);
                    // The undo insert happens before setDoneFlag, so it receives each row in its
                    // state before the toggle.
                    dbAdapter.insertPlannerTimeUndoData("plan_done", undoSeq, plannerTime);

                    // All rows follow the clicked row's flag. If it was "X" they are all cleared,
                    // otherwise (including null) they are all set to "X", whatever each row held
                    // before.
                    if (currDoneFlag != null && currDoneFlag.equals("X")) {
                        planList.get(i).setDoneFlag("");
                    } else {
                        planList.get(i).setDoneFlag("X");
                    }
                    dbAdapter.updatePlannerTimeData(planList.get(i));
                }
                dbAdapter.close();
                onUpdate(context, appWidgetManager, appWidgetIds);

            } // 비활성화시 클릭안하는 부분임
        }
    }

    /**
     * Pushes a plain layout for one widget id. onUpdate calls it first and then replaces it with
     * the configured views.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
