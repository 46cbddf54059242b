/*
 * Drives a home-screen weekly planner widget. For every widget instance, onUpdate reads the font
 * type, the day order and seven per-day on/off flags from AppStorage. It then shows one of four
 * planner-name views, labels seven header slots with Monday-first or Sunday-first short day names,
 * and hides both the label and the color image of any day switched off. It binds the list view to
 * MyRemoteViewsService2_2 and wires the home, refresh, swap and height buttons. Button taps return
 * as broadcasts to onReceive, which may change a stored setting and then reruns onUpdate for every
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

public class NewAppWidget2_2_bak_20220206 extends AppWidgetProvider {
    /**
     * Shared by all instances because it is static. It is replaced with a new AppStorage on every
     * pass of the onUpdate loop and on every swap or height tap, so no state is carried in this
     * object between calls.
     */
    private static AppStorage storage;
    /**
     * Settings copied out of storage. Each loop iteration in onUpdate overwrites them before
     * reading them, so a value left over from an earlier widget or call never decides anything.
     */
    static int appFontType, dayOrder, day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff, widgetOverlap, weekWidgetHeight;

    /**
     * Pushes a bare copy of the layout to one widget id. onUpdate calls this first, and the fully
     * configured views it sends later in the same iteration replace it.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // 위젯 생성
        RemoteViews widget = new RemoteViews(context.getPackageName(), R.layout.new_app_widget2_2);

        // 현재 위젯을 새롭게 갱신한다.
        appWidgetManager.updateAppWidget(appWidgetId, widget);

    }

    /**
     * Runs the same build for each id in the array, one at a time; an empty array sets nothing and
     * goes straight to the super call. The framework calls it, and onReceive also calls it with
     * every id of this provider after a button tap.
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
            Intent intent = new Intent(context, MyRemoteViewsService2_2.class);

            // The extra tells the service which widget is asking for list items. The following
            // setData line folds it into the intent's URI so that intents for different widget ids
            // compare as different.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // When intents are compared, the extras are ignored, so we need to embed the extras
            // into the data so that the extras will not be ignored.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

            // All settings below are applied to this second RemoteViews, not to the one pushed by
            // updateAppWidget.
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.new_app_widget2_2);

            // 앱 플레너명 표시
            storage = new AppStorage(context);
            // Values 1 to 4 each select exactly one planner-name view, and 0 is treated like 2.
            // Any other value matches no branch and leaves these views as the layout defines them.
            appFontType = storage.getAppFontType();

            // Example: appFontType 3 leaves plannerName3 visible and sets the other three to GONE.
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
                // A dayOrder of 1 gives Monday first, so plan_text1 reads Monday and plan_text7
                // reads Sunday. Any other value, including 0, takes the Sunday-first branch below.
                rv.setTextViewText(R.id.plan_text1, context.getString(R.string.multi_day_mon));//월
                rv.setTextViewText(R.id.plan_text2_1, context.getString(R.string.multi_day_tue));//화
                rv.setTextViewText(R.id.plan_text3, context.getString(R.string.multi_day_wed));//수
                rv.setTextViewText(R.id.plan_text4, context.getString(R.string.multi_day_thu));//목
                rv.setTextViewText(R.id.plan_text5, context.getString(R.string.multi_day_fri));//금
                rv.setTextViewText(R.id.plan_text6, context.getString(R.string.multi_day_sat));//토
                rv.setTextViewText(R.id.plan_text7, context.getString(R.string.multi_day_sun));//일
            } else {
                // In Sunday-first order every weekday moves one slot to the right and Sunday takes
                // slot 1.
                rv.setTextViewText(R.id.plan_text1, context.getString(R.string.multi_day_sun));//일
                rv.setTextViewText(R.id.plan_text2_1, context.getString(R.string.multi_day_mon));//월
                rv.setTextViewText(R.id.plan_text3, context.getString(R.string.multi_day_tue));//화
                rv.setTextViewText(R.id.plan_text4, context.getString(R.string.multi_day_wed));//수
                rv.setTextViewText(R.id.plan_text5, context.getString(R.string.multi_day_thu));//목
                rv.setTextViewText(R.id.plan_text6, context.getString(R.string.multi_day_fri));//금
                rv.setTextViewText(R.id.plan_text7, context.getString(R.string.multi_day_sat));//토
            }


            // 요일별 표시 설정
            if(dayOrder == 1) {
                // In Monday-first order flag N controls slot N, so day1OnOff belongs to Monday and
                // day7OnOff to Sunday. Only 0 hides a day; any other value shows it. The label and
                // its color image are always switched together.
                if(day1OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text1, View.GONE);
                    rv.setViewVisibility(R.id.img_color1_1, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text1, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color1_1, View.VISIBLE);
                }
                if(day2OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text2_1, View.GONE);
                    rv.setViewVisibility(R.id.img_color2_1, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text2_1, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color2_1, View.VISIBLE);
                }
                if(day3OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text3, View.GONE);
                    rv.setViewVisibility(R.id.img_color3_1, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text3, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color3_1, View.VISIBLE);
                }
                if(day4OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text4, View.GONE);
                    rv.setViewVisibility(R.id.img_color4_1, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text4, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color4_1, View.VISIBLE);
                }
                if(day5OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text5, View.GONE);
                    rv.setViewVisibility(R.id.img_color5_1, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text5, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color5_1, View.VISIBLE);
                }
                if(day6OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text6, View.GONE);
                    rv.setViewVisibility(R.id.img_color6_1, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text6, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color6_1, View.VISIBLE);
                }
                if(day7OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text7, View.GONE);
                    rv.setViewVisibility(R.id.img_color7_1, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text7, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color7_1, View.VISIBLE);
                }
            } else {
                // The Sunday-first mapping keeps each flag tied to the same weekday: day7OnOff
                // (Sunday) drives slot 1, and dayN drives slot N+1. Example: day1OnOff = 0 hides
                // plan_text2_1 and img_color2_1, which hold Monday here.
                if(day7OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text1, View.GONE);
                    rv.setViewVisibility(R.id.img_color1_1, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text1, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color1_1, View.VISIBLE);
                }
                if(day1OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text2_1, View.GONE);
                    rv.setViewVisibility(R.id.img_color2_1, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text2_1, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color2_1, View.VISIBLE);
                }
                if(day2OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text3, View.GONE);
                    rv.setViewVisibility(R.id.img_color3_1, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text3, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color3_1, View.VISIBLE);
                }
                if(day3OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text4, View.GONE);
                    rv.setViewVisibility(R.id.img_color4_1, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text4, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color4_1, View.VISIBLE);
                }
                if(day4OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text5, View.GONE);
                    rv.setViewVisibility(R.id.img_color5_1, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text5, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color5_1, View.VISIBLE);
                }
                if(day5OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text6, View.GONE);
                    rv.setViewVisibility(R.id.img_color6_1, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text6, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color6_1, View.VISIBLE);
                }
                if(day6OnOff == 0) {
                    rv.setViewVisibility(R.id.plan_text7, View.GONE);
                    rv.setViewVisibility(R.id.img_color7_1, View.GONE);
                } else {
                    rv.setViewVisibility(R.id.plan_text7, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color7_1, View.VISIBLE);
                }
            }


            // The list's rows are supplied by MyRemoteViewsService2_2 through the intent built
            // above, which carries this widget's id.
            rv.setRemoteAdapter(R.id.widget_listview2_2, intent);


            // 앱 실행
            Intent intent_setting = new Intent(Intent.ACTION_MAIN);
            intent_setting.addCategory(Intent.CATEGORY_LAUNCHER);
            intent_setting.setComponent(new ComponentName(context, MainActivity.class));
            PendingIntent pendingIntent_setting = PendingIntent.getActivity(context, 0, intent_setting, PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.btn_home, pendingIntent_setting);

            // 위젯 갱신 버튼 클릭리스너
            Intent i_new_appwidget_large_widget = new Intent(context, getClass());
            // Each button broadcast goes back to this provider class. Using appWidgetId as the
            // request code, together with a distinct action per button, keeps a separate
            // PendingIntent for every widget and button pair. FLAG_IMMUTABLE is set so the pending
            // intent cannot be modified.
            i_new_appwidget_large_widget.setAction(WIDGET_BUTTON);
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


            // Sends the fully configured views for this id, replacing the bare layout pushed
            // earlier in this iteration.
            appWidgetManager.updateAppWidget(appWidgetId, rv);

            ComponentName thisWidget = new ComponentName(context, MyRemoteViewsService2_2.class);

            // Makes the list adapter fetch its data again, so the rows are rebuilt even when the
            // layout itself has not changed.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_listview2_2);
            appWidgetManager.updateAppWidget(thisWidget, rv);

        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }


    // 클릭시 동작
    public static String WIDGET_BUTTON = "kr.co.cysara.www.daily_schedule.WIDGET_BUTTON";
    /**
     * onReceive matches incoming actions against these strings, so each one must equal the action
     * set on the matching button intent in onUpdate.
     */
    public static String SWAP_BUTTON = "kr.co.cysara.www.daily_schedule.SWAP_BUTTON";
    public static String ROTATE_BUTTON = "kr.co.cysara.www.daily_schedule.ROTATE_BUTTON";

    /**
     * Button taps and update broadcasts land here. Each branch below looks up all ids of this
     * provider, not only the widget that was tapped, so every instance is redrawn.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches the standard widget broadcasts before the custom actions are
        // checked.
        super.onReceive(context, intent);
        RemoteViews mView;
        mView = new RemoteViews(context.getPackageName(), R.layout.new_app_widget2_2);

        // A refresh tap or an update broadcast changes no settings; it only rebuilds every
        // instance.
        if (intent.getAction().equals(WIDGET_BUTTON) || intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), getClass().getName()));
            //버튼을 클릭했을때 처리되는 코드
            onUpdate(context, appWidgetManager, appWidgetIds);
        }

        // The swap button toggles the stored overlap value: 1 becomes 2, and any other value, such
        // as 0 or 2, becomes 1. Only the stored value changes here; onUpdate then redraws.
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

        // The height button cycles the stored value 1→2→3→4→1. A stored value outside 1 to 4
        // matches no branch and stays as it is, so such a tap only redraws.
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
