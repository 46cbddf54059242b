/*
 * Drives a home-screen memo widget. onUpdate builds the layout for each widget id, reads the font
 * and show-type settings from AppStorage, binds the list to MyRemoteViewsService3 and wires each
 * button to a broadcast that comes back to this provider with its own action string. onReceive
 * handles those actions. Refresh-style actions rerun onUpdate, and the two type buttons flip a
 * stored value between 1 and 2 before rerunning it. The home and add buttons open MainActivity
 * with a calledType extra, and list row clicks toggle a memo's done flag or expand state in the
 * database. The static fields are shared by every call in the process.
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

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NewAppWidget3_bak20220206 extends AppWidgetProvider {

    /**
     * Each action string is set on a broadcast intent in onUpdate and matched by equals in
     * onReceive, so the string value, not the field name, must stay identical on both sides.
     */
    public static String WIDGET_BUTTON = "kr.co.cysara.www.daily_schedule.WIDGET_BUTTON";
    public static String SHOWTYPE_BUTTON = "kr.co.cysara.www.daily_schedule.SHOWTYPE_BUTTON";
    public static String TODOTYPE_BUTTON = "kr.co.cysara.www.daily_schedule.TODOTYPE_BUTTON";
    public static String MEMO_BUTTONS = "kr.co.cysara.www.daily_schedule.MEMO_BUTTONS";
    public static String MOVETOTOP_BUTTON = "kr.co.cysara.www.daily_schedule.MVOETOTOP_BUTTON";
    public static String MEMOADD_BUTTON = "kr.co.cysara.www.daily_schedule.MEMOADD_BUTTONS";
    public static String HOME_BUTTON = "kr.co.cysara.www.daily_schedule.HOME_BUTTON";

    private static DataAdapter dbAdapter;
    private static AppStorage storage;

    /**
     * Process-wide caches that every onUpdate iteration reloads from AppStorage, so the initial 1
     * only holds until the first read.
     */
    static int memoPlannerShowType = 1;
    static int memoTodoShowType = 1;
    static int appFontType;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        // Perform this loop procedure for each App Widget that belongs to this provider
        final int N = appWidgetIds.length;

        // Each id first gets a bare layout from updateAppWidget, then the fully configured views
        // further down.
        for (int appWidgetId : appWidgetIds) {

            updateAppWidget(context, appWidgetManager, appWidgetId);
            Intent intent = new Intent(context, MyRemoteViewsService3.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Writing the intent's own URI into its data makes intents for different widget ids
            // unequal under Intent.filterEquals, because extras alone do not distinguish them.
            // This keeps one list adapter per widget.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

            RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget3);
            storage = new AppStorage(context);
            // appFontType picks which one of plannerName1 to plannerName4 is VISIBLE below, and 0
            // is treated like 2. A value outside 0 to 4 matches no branch and leaves every
            // visibility as the layout defines it.
            appFontType = storage.getAppFontType();

            memoPlannerShowType = storage.getMemoPlannerShowType();
            memoTodoShowType = storage.getMemoTodoShowType();

            if (memoPlannerShowType == 1) {
                mRemoteViews.setImageViewResource(R.id.btn_memo_showtype, R.drawable.btn_all_on);
            } else {
                mRemoteViews.setImageViewResource(R.id.btn_memo_showtype, R.drawable.btn_all_off);
            }

            if (memoTodoShowType == 1) {
                mRemoteViews.setImageViewResource(R.id.btn_memo_todotype, R.drawable.btn_all_memo);
            } else {
                mRemoteViews.setImageViewResource(R.id.btn_memo_todotype, R.drawable.btn_todo_memo);
            }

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

            // dbAdapter is static and is created here and in the MEMO_BUTTONS branch of
            // onReceive, so row clicks also work when onUpdate has not run in this process.
            dbAdapter = new DataAdapter(context);

            // The list's rows come from the service named in the intent built above, one adapter
            // per widget id.
            mRemoteViews.setRemoteAdapter(R.id.widget_listview, intent);

            Intent configIntent = new Intent(context, getClass());
            configIntent.setAction(HOME_BUTTON);
            // The request code is the widget id, so each widget keeps its own PendingIntent per
            // button, and FLAG_UPDATE_CURRENT replaces the contents of one that already exists.
            mRemoteViews.setOnClickPendingIntent(R.id.btn_home, PendingIntent.getBroadcast(context, appWidgetId, configIntent, PendingIntent.FLAG_UPDATE_CURRENT
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP));

            Intent refreshintent = new Intent(context, getClass());
            refreshintent.setAction(WIDGET_BUTTON);
            mRemoteViews.setOnClickPendingIntent(R.id.btn_refresh, PendingIntent.getBroadcast(context, appWidgetId, refreshintent, PendingIntent.FLAG_UPDATE_CURRENT
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP));

            Intent configIntent2 = new Intent(context, getClass());
            configIntent2.setAction(SHOWTYPE_BUTTON);
            mRemoteViews.setOnClickPendingIntent(R.id.btn_memo_showtype, PendingIntent.getBroadcast(context, appWidgetId, configIntent2, PendingIntent.FLAG_UPDATE_CURRENT
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP));

            Intent configIntent5 = new Intent(context, getClass());
            configIntent5.setAction(TODOTYPE_BUTTON);
            mRemoteViews.setOnClickPendingIntent(R.id.btn_memo_todotype, PendingIntent.getBroadcast(context, appWidgetId, configIntent5, PendingIntent.FLAG_UPDATE_CURRENT
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP));

            Intent configIntent3 = new Intent(context, getClass());
            configIntent3.setAction(MOVETOTOP_BUTTON);
            // onReceive treats this action exactly like the refresh button: it simply reruns
            // onUpdate.
            mRemoteViews.setOnClickPendingIntent(R.id.btn_move_to_top, PendingIntent.getBroadcast(context, appWidgetId, configIntent3, PendingIntent.FLAG_UPDATE_CURRENT
                    | PendingIntent.FLAG_IMMUTABLE));

            Intent configIntent4 = new Intent(context, getClass());
            configIntent4.setAction(MEMOADD_BUTTON);
            mRemoteViews.setOnClickPendingIntent(R.id.btn_add_memo, PendingIntent.getBroadcast(context, appWidgetId, configIntent4, PendingIntent.FLAG_UPDATE_CURRENT
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP));

            Intent configIntent6 = new Intent(context, getClass());
            configIntent6.setAction(MEMO_BUTTONS);
            // The extras onReceive reads for a row click (button, plannerID, seq, doneFlag,
            // expand) must arrive through each row's fill-in intent merged into this template.
            // Merging needs a mutable PendingIntent.
            mRemoteViews.setPendingIntentTemplate(R.id.widget_listview, PendingIntent.getBroadcast(context, appWidgetId, configIntent6, PendingIntent.FLAG_UPDATE_CURRENT
                    | PendingIntent.FLAG_MUTABLE));

            // Apply the changes
            appWidgetManager.updateAppWidget(appWidgetId, mRemoteViews);
            final ComponentName thisWidget = new ComponentName(context, MyRemoteViewsService3.class);
            // This makes the list's factory reload its data, so database changes made in onReceive
            // appear after onUpdate reruns.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_listview);
            appWidgetManager.updateAppWidget(thisWidget, mRemoteViews);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The checks below are separate ifs rather than else-ifs, but each compares against a
        // different string, so at most one branch runs per broadcast.
        super.onReceive(context, intent);

        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget3);

        if (intent.getAction().equals(HOME_BUTTON)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), this.getClass().getName()));

            // NEW_TASK is needed because the activity is started from a broadcast context rather
            // than an activity. The URI data makes this intent distinct from the MEMO_ADD one sent
            // below.
            Intent intent2 = new Intent(context, MainActivity.class);
            intent2.putExtra("calledType","MEMO_HOME");
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.setData(Uri.parse(intent2.toUri(Intent.URI_INTENT_SCHEME)));
            context.startActivity(intent2);
        }

        // The framework's own update broadcast is routed through the same full rebuild as the
        // refresh button.
        if (intent.getAction().equals(WIDGET_BUTTON) ||
                intent.getAction().equals(MOVETOTOP_BUTTON) ||
                intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), this.getClass().getName()));

            onUpdate(context, appWidgetManager, appWidgetIds);
        }

        if (intent.getAction().equals(SHOWTYPE_BUTTON)) {

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), this.getClass().getName()));

            // The stored value flips: 1 becomes 2, and any other value (including 2) becomes 1.
            // onUpdate then reads the new value and swaps the button image.
            storage = new AppStorage(context);
            memoPlannerShowType = storage.getMemoPlannerShowType();
            if (memoPlannerShowType == 1) {
                storage.setMemoPlannerShowType(2);
            } else {
                storage.setMemoPlannerShowType(1);
            }
            onUpdate(context, appWidgetManager, appWidgetIds);
        }

        if (intent.getAction().equals(TODOTYPE_BUTTON)) {

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), this.getClass().getName()));

            // Same flip as the show type. 1 becomes 2, anything else becomes 1, and onUpdate
            // redraws with the new image.
            storage = new AppStorage(context);
            memoTodoShowType = storage.getMemoTodoShowType();
            if (memoTodoShowType == 1) {
                storage.setMemoTodoShowType(2);
            } else {
                storage.setMemoTodoShowType(1);
            }
            onUpdate(context, appWidgetManager, appWidgetIds);
        }

        if (intent.getAction().equals(MEMOADD_BUTTON)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), this.getClass().getName()));

            Intent intent2 = new Intent(context, MainActivity.class);
            intent2.putExtra("calledType","MEMO_ADD");
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.setData(Uri.parse(intent2.toUri(Intent.URI_INTENT_SCHEME)));
            context.startActivity(intent2);
        }

        if (intent.getAction().equals(MEMO_BUTTONS)) {
            dbAdapter = new DataAdapter(context);
            // A missing "button" extra is ignored. Only the two mode strings below act.
            String mode = intent.getStringExtra("button");

            if (mode != null) {
                if (mode.equals("DONEFLAG_BUTTON")) {

                    storage = new AppStorage(context);
                    // Every done toggle from the widget adds one to the stored action count.
                    storage.setActionCount(storage.getActionCount() + 1);

                    String doneFlag, completeDate;

                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), this.getClass().getName()));

                    // Missing ids default to 0.
                    int plannerID = intent.getIntExtra("plannerID", 0);
                    int seq = intent.getIntExtra("seq", 0);
                    String currDoneFlag = intent.getStringExtra("doneFlag");
                    String mDateTime2 = intent.getStringExtra("completeDate");

                    Calendar mCal = Calendar.getInstance();

                    DateFormat dateformat = DateFormat.getDateTimeInstance(DateFormat.SHORT,
                            DateFormat.SHORT, Locale.getDefault());
                    mCal.setTimeInMillis(System.currentTimeMillis());
                    // The timestamp uses short date and short time styles in the device locale. It
                    // is stored as text in the memo's complete date.
                    String mDateTime = dateformat.format(new Date());

                    // "X" marks a done memo, and a click toggles it. A done memo has its flag and
                    // complete date cleared, while any other flag becomes "X" with the current
                    // timestamp.
                    if (currDoneFlag.equals("X")) {
                        doneFlag = "";
                        completeDate = "";
                    } else {
                        doneFlag = "X";
                        completeDate = "" + mDateTime;
                    }
                    // The adapter is opened only around the single update and closed before
                    // onUpdate rebuilds the widget.
                    dbAdapter.open();
                    dbAdapter.updatePlannerMemoDone(plannerID, seq, doneFlag, completeDate);
                    dbAdapter.close();

                    onUpdate(context, appWidgetManager, appWidgetIds);
                }

                if (mode.equals("EXPAND_BUTTON")) {

                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), this.getClass().getName()));

                    int plannerID = intent.getIntExtra("plannerID", 0);
                    int seq = intent.getIntExtra("seq", 0);
                    // The row's current expand state defaults to 1 when absent. The state 1
                    // becomes 2 and anything else becomes 1, and the result is saved per planner
                    // and seq.
                    int currentShowType = intent.getIntExtra("expand", 1);
                    int toShowType;

                    if (currentShowType == 1) {
                        toShowType = 2;
                    } else {
                        toShowType = 1;
                    }

                    dbAdapter.open();
                    dbAdapter.updatePlannerMemoShowType(plannerID, seq, toShowType);
                    dbAdapter.close();

                    onUpdate(context, appWidgetManager, appWidgetIds);
                }
            }
        }
    }

    /**
     * Pushes an unconfigured layout for one widget. onUpdate calls it first and then overwrites it
     * with the full views for the same id.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget3);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
