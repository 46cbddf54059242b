/*
 * Drives a home-screen weekly planner widget. For every widget instance, onUpdate reads the font
 * type, the day order and seven per-day on/off flags from AppStorage. It then shows one of four
 * planner-name views, labels seven header slots with full day names in Monday-first or
 * Sunday-first order, and hides the label of any day switched off. It binds the list view to
 * MyRemoteViewsService2 and wires the home, refresh, swap and height buttons. Taps come back as
 * broadcasts to onReceive, which may update one stored setting and then reruns onUpdate for every
 * instance of this provider.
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

public class NewAppWidget2_bak_20220206 extends AppWidgetProvider {
    /**
     * Static, so it is shared by all instances. It is recreated on each pass of the onUpdate loop
     * and on each swap or height tap.
     */
    private static AppStorage storage;
    /**
     * Holds settings read from storage. Each value is overwritten before it is read within the
     * same pass, so nothing from an earlier call carries over.
     */
    static int appFontType, dayOrder, day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff, widgetOverlap, weekWidgetHeight;

    /**
     * Sends a bare copy of the layout to one widget id. The configured views built afterwards in
     * onUpdate replace it in the same iteration.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // 위젯 생성
        RemoteViews widget = new RemoteViews(context.getPackageName(), R.layout.new_app_widget2);

        // 현재 위젯을 새롭게 갱신한다.
        appWidgetManager.updateAppWidget(appWidgetId, widget);

    }

    /**
     * Handles each id in turn; with an empty array only the super call runs. Besides the
     * framework, onReceive calls this with every id of this provider after a button tap.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        final int N = appWidgetIds.length;

        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int appWidgetId : appWidgetIds) {

            // 앱위젯 업데이트
            updateAppWidget(context, appWidgetManager, appWidgetId);

            // Here we setup the intent which points to the RemoteViewsService which will
            // provide the views for this collection.
            Intent intent = new Intent(context, MyRemoteViewsService2.class);

            // The service reads this extra to know which widget's list it is filling. Folding the
            // intent into its URI data keeps intents for different ids from comparing as equal.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // When intents are compared, the extras are ignored, so we need to embed the extras
            // into the data so that the extras will not be ignored.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

            // Every visibility, text and click setting below is applied to this RemoteViews.
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.new_app_widget2);

            // 앱 플레너명 표시
            storage = new AppStorage(context);
            // Values 1 to 4 each select one planner-name view, and 0 behaves like 2. Any other
            // value changes none of the four views.
            appFontType = storage.getAppFontType();

            // Example: appFontType 1 shows only plannerName1 and sets the other three to GONE.
            if(appFontType == 1) {
                rv.setViewVisibility(R.id.plannerName1, View.VISIBLE);
                rv.setViewVisibility(R.id.plannerName2, View.GONE);
                rv.setViewVisibility(R.id.plannerName3, View.GONE);
                rv.setViewVisibility(R.id.plannerName4, View.GONE);
            } else if(appFontType == 2 || appFontType == 0) {
                rv.setViewVisibility(R.id.plannerName1, View.GONE);
                rv.setViewVisibility(R.id.plannerName2, View.VISIBLE);
                rv.setViewVisibility(R.id.plannerName3, View.GONE);
                rv.setViewVisibility(R.id.plannerName4, View.GONE);
            } else if(appFontType == 3) {
                rv.setViewVisibility(R.id.plannerName1, View.GONE);
                rv.setViewVisibility(R.id.plannerName2, View.GONE);
                rv.setViewVisibility(R.id.plannerName3, View.VISIBLE);
                rv.setViewVisibility(R.id.plannerName4, View.GONE);
            } else if(appFontType == 4) {
                rv.setViewVisibility(R.id.plannerName1, View.GONE);
                rv.setViewVisibility(R.id.plannerName2, View.GONE);
                rv.setViewVisibility(R.id.plannerName3, View.GONE);
                rv.setViewVisibility(R.id.plannerName4, View.VISIBLE);
            }

            // 주간 날짜순서
            dayOrder = storage.getDisplayDayOrder();

            // 요일별 표시 여부
            day1OnOff = storage.getDay1OnOff();
            day2OnOff = storage.getDay2OnOff();
            day3OnOff = storage.getDay3OnOff();
            day4OnOff = storage.getDay4OnOff();
            day5OnOff = storage.getDay5OnOff();
            day6OnOff = storage.getDay6OnOff();
            day7OnOff = storage.getDay7OnOff();

            // 요일별 요일 이름 지정
            if(dayOrder == 1) {
                // With dayOrder 1 the week starts on Monday and ends with Sunday in plan_text7.
                // Every other value gives the Sunday-first labels below.
                rv.setTextViewText(R.id.plan_text1, context.getString(R.string.multi_day_monday));
                rv.setTextViewText(R.id.plan_text2_1, context.getString(R.string.multi_day_tuesday));
                rv.setTextViewText(R.id.plan_text3, context.getString(R.string.multi_day_wednesday));
                rv.setTextViewText(R.id.plan_text4, context.getString(R.string.multi_day_thursday));
                rv.setTextViewText(R.id.plan_text5, context.getString(R.string.multi_day_friday));
                rv.setTextViewText(R.id.plan_text6, context.getString(R.string.multi_day_saturday));
                rv.setTextViewText(R.id.plan_text7, context.getString(R.string.multi_day_sunday));
            } else {
                // Sunday-first: Sunday goes in slot 1 and each weekday moves one slot to the
                // right.
                rv.setTextViewText(R.id.plan_text1, context.getString(R.string.multi_day_sunday));
                rv.setTextViewText(R.id.plan_text2_1, context.getString(R.string.multi_day_monday));
                rv.setTextViewText(R.id.plan_text3, context.getString(R.string.multi_day_tuesday));
                rv.setTextViewText(R.id.plan_text4, context.getString(R.string.multi_day_wednesday));
                rv.setTextViewText(R.id.plan_text5, context.getString(R.string.multi_day_thursday));
                rv.setTextViewText(R.id.plan_text6, context.getString(R.string.multi_day_friday));
                rv.setTextViewText(R.id.plan_text7, context.getString(R.string.multi_day_saturday));
            }


            // 요일별 표시 설정
            if(dayOrder == 1) {
                // Monday-first: flag N controls slot N, so day1OnOff is Monday and day7OnOff is
                // Sunday. A flag of 0 hides the label; any other value shows it. Only the label is
                // switched here.
                if(day1OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text1, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text1, View.VISIBLE);
                }
                if(day2OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text2_1, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text2_1, View.VISIBLE);
                }
                if(day3OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text3, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text3, View.VISIBLE);
                }
                if(day4OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text4, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text4, View.VISIBLE);
                }
                if(day5OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text5, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text5, View.VISIBLE);
                }
                if(day6OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text6, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text6, View.VISIBLE);
                }
                if(day7OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text7, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text7, View.VISIBLE);
                }
            } else {
                // Sunday-first keeps each flag on its weekday: day7OnOff (Sunday) now controls
                // slot 1, and dayN controls slot N+1. Example: day6OnOff = 0 hides plan_text7,
                // which holds Saturday in this order.
                if(day7OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text1, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text1, View.VISIBLE);
                }
                if(day1OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text2_1, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text2_1, View.VISIBLE);
                }
                if(day2OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text3, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text3, View.VISIBLE);
                }
                if(day3OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text4, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text4, View.VISIBLE);
                }
                if(day4OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text5, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text5, View.VISIBLE);
                }
                if(day5OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text6, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text6, View.VISIBLE);
                }
                if(day6OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text7, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text7, View.VISIBLE);
                }
            }


            // Rows for the list come from MyRemoteViewsService2 through the id-specific intent
            // built above.
            rv.setRemoteAdapter(R.id.widget_listview2, intent);


            // 앱 실행
            Intent intent_setting = new Intent(Intent.ACTION_MAIN);
            intent_setting.addCategory(Intent.CATEGORY_LAUNCHER);
            intent_setting.setComponent(new ComponentName(context, MainActivity.class));
            // Opens MainActivity as a launcher would. The same request code 0 is used for every
            // widget because the target does not vary.
            PendingIntent pendingIntent_setting = PendingIntent.getActivity(context, 0, intent_setting, PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.btn_home, pendingIntent_setting);

            // 위젯 갱신 버튼 클릭리스너
            Intent i_new_appwidget_large_widget = new Intent(context, getClass());
            i_new_appwidget_large_widget.setAction(WIDGET_BUTTON);
            // Each button sends a broadcast back to this class. The request code appWidgetId,
            // combined with a different action per button, gives each widget and button pair its
            // own PendingIntent.
            PendingIntent pi_new_appwidget_large_widget = PendingIntent.getBroadcast(context, appWidgetId, i_new_appwidget_large_widget, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setOnClickPendingIntent(R.id.btn_refresh, pi_new_appwidget_large_widget);

            // 위젯 주간위치변경 버튼 클릭리스너
            Intent i_new_appwidget_small_swap = new Intent(context, getClass());
            i_new_appwidget_small_swap.setAction(SWAP_BUTTON);
            PendingIntent pi_new_appwidget_small_swap = PendingIntent.getBroadcast(context, appWidgetId, i_new_appwidget_small_swap, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setOnClickPendingIntent(R.id.btn_swap, pi_new_appwidget_small_swap);

            // 위젯 높이변경 버튼 클릭리스너
            Intent i_new_appwidget_small_rotate = new Intent(context, getClass());
            i_new_appwidget_small_rotate.setAction(ROTATE_BUTTON);
            PendingIntent pi_new_appwidget_small_rotate = PendingIntent.getBroadcast(context, appWidgetId, i_new_appwidget_small_rotate, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setOnClickPendingIntent(R.id.btn_rotate, pi_new_appwidget_small_rotate);


            // Replaces the bare layout sent at the top of this iteration with the configured
            // views.
            appWidgetManager.updateAppWidget(appWidgetId, rv);

            ComponentName thisWidget = new ComponentName(context, MyRemoteViewsService2.class);

            // Makes the list fetch its rows again, so data changes show up even when the layout is
            // unchanged.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_listview2);
            appWidgetManager.updateAppWidget(thisWidget, rv);

        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }


    // 클릭시 동작
    public static String WIDGET_BUTTON = "kr.co.cysara.www.daily_schedule.WIDGET_BUTTON";
    /**
     * These must equal the actions placed on the button intents in onUpdate, since onReceive
     * compares against them.
     */
    public static String SWAP_BUTTON = "kr.co.cysara.www.daily_schedule.SWAP_BUTTON";
    public static String ROTATE_BUTTON = "kr.co.cysara.www.daily_schedule.ROTATE_BUTTON";

    /**
     * Each custom branch below fetches every id of this provider and redraws them all, whichever
     * widget was tapped.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class handles the standard widget broadcasts before the custom checks run.
        super.onReceive(context, intent);
        RemoteViews mView;
        mView = new RemoteViews(context.getPackageName(), R.layout.new_app_widget2);

        // Refresh taps and update broadcasts only rebuild the views; no stored setting changes.
        if (intent.getAction().equals(WIDGET_BUTTON) || intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), getClass().getName()));
            //버튼을 클릭했을때 처리되는 코드
            onUpdate(context, appWidgetManager, appWidgetIds);
        }

        // Swap flips the stored overlap value between 1 and 2: a value of 1 becomes 2, and
        // anything else becomes 1. The redraw follows.
        if (intent.getAction().equals(SWAP_BUTTON)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), getClass().getName()));
            //버튼을 클릭했을때 처리되는 코드
            storage =  new AppStorage(context);
            widgetOverlap = storage.getDisplayWidgetOverlap();
            if(widgetOverlap == 1) {
                widgetOverlap = 2;
                storage.setDisplayWidgetOverlap(widgetOverlap);
            } else {
                widgetOverlap = 1;
                storage.setDisplayWidgetOverlap(widgetOverlap);
            }

            onUpdate(context, appWidgetManager, appWidgetIds);
        }

        // Height cycles 1→2→3→4→1 in storage. Values outside 1 to 4 are left unchanged, so such a
        // tap only redraws.
        if (intent.getAction().equals(ROTATE_BUTTON)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), getClass().getName()));
            //버튼을 클릭했을때 처리되는 코드
            storage =  new AppStorage(context);
            weekWidgetHeight = storage.getDisplayWeekWidgetHeight();
            if(weekWidgetHeight == 1) {
                storage.setDisplayWeekWidgetHeight(2);
            } else if(weekWidgetHeight == 2) {
                storage.setDisplayWeekWidgetHeight(3);
            } else if(weekWidgetHeight == 3) {
                storage.setDisplayWeekWidgetHeight(4);
            } else if(weekWidgetHeight == 4) {
                storage.setDisplayWeekWidgetHeight(1);
            }

            onUpdate(context, appWidgetManager, appWidgetIds);
        }

    }


}
