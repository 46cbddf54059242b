/*
 * Runs a home-screen widget that shows one planner week, with a scrolling list and four buttons.
 * onUpdate handles each widget id in turn. It reads display settings from AppStorage, works out
 * the dates of the current week (Monday-first or Sunday-first), then labels or hides the seven day
 * columns, binds the list to MyRemoteViewsService2_2 and wires the buttons to broadcast back to
 * this provider. onReceive handles those broadcasts: refresh, update and resize rerun onUpdate for
 * every instance, home opens MainActivity with the widget id, and swap and rotate change a stored
 * setting and then rerun onUpdate. Working values live in static fields, so each pass of the
 * onUpdate loop overwrites what the previous widget left there.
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

import java.util.Calendar;

public class NewAppWidget2_2 extends AppWidgetProvider {

    /**
     * These action strings are put on the button broadcasts built in onUpdate and matched again in
     * onReceive. The same field serves both sides, so changing a value keeps sender and receiver
     * in step.
     */
    public static String ROTATE_BUTTON = "kr.co.cysara.www.daily_schedule.ROTATE_BUTTON";
    public static String SWAP_BUTTON = "kr.co.cysara.www.daily_schedule.SWAP_BUTTON";
    public static String HOME_BUTTON = "kr.co.cysara.www.daily_schedule.HOME_BUTTON";

    /**
     * Action for the refresh button; onReceive treats it like a system update broadcast and
     * rebuilds every instance, not only the tapped one.
     */
    public static String WIDGET_BUTTON = "kr.co.cysara.www.daily_schedule.WIDGET_BUTTON";

    /**
     * Reassigned with a new AppStorage at the start of each onUpdate pass and in the swap and
     * rotate handlers, so no handler depends on another having set it first.
     */
    private static AppStorage storage;

    /**
     * New adapter objects are built and opened on every onUpdate pass, replacing whatever these
     * static references held before.
     */
    private static DataAdapter dbAdapter;
    private static DataAdapterCalendar dbAdapterCalendar;

    /**
     * All static state is shared by every instance of this provider and every widget id. onUpdate
     * fills it per widget, so after the loop it holds the last widget's values.
     */
    static int appModeType;             //앱 모드 타입
    static int dayOrder;                //화면에 표시되는 요일의 순서
    static int appFontType;             //글자 크기 설정

    /**
     * One flag per weekday: 0 hides the day and any other value shows it. The hiding step maps
     * day1 to Monday and day7 to Sunday in both column orders.
     */
    static int day1OnOff;
    static int day2OnOff;
    static int day3OnOff;
    static int day4OnOff;
    static int day5OnOff;
    static int day6OnOff;
    static int day7OnOff;

    /**
     * Read and changed only by the rotate and swap handlers in onReceive.
     */
    static int weekWidgetHeight;
    static int widgetOverlap;

    /**
     * Taken fresh from Calendar.getInstance on each pass and then walked through the shown week,
     * so after onUpdate it points at the last shown day rather than today.
     */
    static Calendar calendar;

    static int year;
    static int month;
    static int today;
    static int dayOfWeek;
    static int dayOfYear;

    /**
     * Day-of-year numbers of the seven shown days. They are plain offsets from firstDayOfWeek, so
     * near the start or end of a year they can fall below 1 or past the year's length.
     */
    static int dayOfYear1;
    static int dayOfYear2;
    static int dayOfYear3;
    static int dayOfYear4;
    static int dayOfYear5;
    static int dayOfYear6;
    static int dayOfYear7;
    /**
     * These hold day-of-month numbers (Calendar.DATE) for the seven columns, e.g. 29, 30, 31, 1,
     * 2, 3, 4 when the week crosses the end of a 31-day month.
     */
    static int dayOfWeek1;
    static int dayOfWeek2;
    static int dayOfWeek3;
    static int dayOfWeek4;
    static int dayOfWeek5;
    static int dayOfWeek6;
    static int dayOfWeek7;

    /**
     * In Monday-first mode a Sunday decrements weekOfYear, so that Sunday counts in the week that
     * began on the previous Monday.
     */
    static int weekOfYear;
    static int firstDayOfWeek;

    /**
     * Pushes a bare copy of the layout to one widget. onUpdate calls this first and later pushes a
     * fully configured RemoteViews for the same id, which replaces it.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        //// 위젯 레이아웃
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget2_2);

        appWidgetManager.updateAppWidget(appWidgetId, updateViews);
    }

    /**
     * Called by the framework with the ids to refresh, and by onReceive with every id of this
     * provider. Each id gets a full rebuild of settings, dates, labels, list binding and button
     * intents.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        for (int appWidgetId : appWidgetIds) {

            updateAppWidget(context, appWidgetManager, appWidgetId);

            //// 리스트 어댑터 서비스 인텐트
            Intent widgetIntent = new Intent(context, MyRemoteViewsService2_2.class);

            // The id extra tells the list service which widget it serves. Setting the data to the
            // intent's own URI form, which includes that extra, makes each widget's intent differ
            // under Intent.filterEquals, so the system does not share one list factory across
            // widgets.
            widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            widgetIntent.setData(Uri.parse(widgetIntent.toUri(Intent.URI_INTENT_SCHEME)));
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.new_app_widget2_2);

            ////// 디자인 설정값 불러오기 & 적용
            storage = new AppStorage(context);

            appFontType = storage.getAppFontType();
            appModeType = storage.getAppModeType();

            // Exactly one of four planner-name views is shown to match the font size setting. A
            // value of 0 is treated like 2, and any value outside 0 to 4 leaves all four as the
            // layout defines them.
            if (appFontType == 1) {

                rv.setViewVisibility(R.id.plannerName1, View.VISIBLE);
                rv.setViewVisibility(R.id.plannerName2, View.GONE);
                rv.setViewVisibility(R.id.plannerName3, View.GONE);
                rv.setViewVisibility(R.id.plannerName4, View.GONE);

            } else if (appFontType == 2 || appFontType == 0) {

                rv.setViewVisibility(R.id.plannerName1, View.GONE);
                rv.setViewVisibility(R.id.plannerName2, View.VISIBLE);
                rv.setViewVisibility(R.id.plannerName3, View.GONE);
                rv.setViewVisibility(R.id.plannerName4, View.GONE);

            } else if (appFontType == 3) {

                rv.setViewVisibility(R.id.plannerName1, View.GONE);
                rv.setViewVisibility(R.id.plannerName2, View.GONE);
                rv.setViewVisibility(R.id.plannerName3, View.VISIBLE);
                rv.setViewVisibility(R.id.plannerName4, View.GONE);

            } else if (appFontType == 4) {

                rv.setViewVisibility(R.id.plannerName1, View.GONE);
                rv.setViewVisibility(R.id.plannerName2, View.GONE);
                rv.setViewVisibility(R.id.plannerName3, View.GONE);
                rv.setViewVisibility(R.id.plannerName4, View.VISIBLE);
            }

            //// 요일순서 받아오기
            dayOrder = storage.getDisplayDayOrder();

            //// 각 요일 숨김 상태 받아오기
            day1OnOff = storage.getDay1OnOff();
            day2OnOff = storage.getDay2OnOff();
            day3OnOff = storage.getDay3OnOff();
            day4OnOff = storage.getDay4OnOff();
            day5OnOff = storage.getDay5OnOff();
            day6OnOff = storage.getDay6OnOff();
            day7OnOff = storage.getDay7OnOff();

            // Calendar 지정
            calendar = Calendar.getInstance();

            ///// 현재 날짜 구하기
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            today = calendar.get(Calendar.DATE);
            dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);

            ///// 이번 주 1일 구하기
            if (dayOrder == 1) {

                if (dayOfWeek == Calendar.SUNDAY) {

                    // Sunday closes a Monday-first week, so its start lies six days back:
                    // dayOfYear - 1 - 5, e.g. day 100 gives 94.
                    firstDayOfWeek = dayOfYear - dayOfWeek - 5;

                    weekOfYear--;

                } else {

                    firstDayOfWeek = dayOfYear - (dayOfWeek - 2);
                }

            } else {

                // In Sunday-first order, subtract the days elapsed since Sunday, e.g. a Wednesday
                // (4) on day 100 gives 100 - 3 = 97.
                firstDayOfWeek = dayOfYear - (dayOfWeek - 1);
            }

            // 각 날짜 지정
            dayOfYear1 = firstDayOfWeek;
            dayOfYear2 = firstDayOfWeek + 1;
            dayOfYear3 = firstDayOfWeek + 2;
            dayOfYear4 = firstDayOfWeek + 3;
            dayOfYear5 = firstDayOfWeek + 4;
            dayOfYear6 = firstDayOfWeek + 5;
            dayOfYear7 = firstDayOfWeek + 6;

            // 달력 지정
            calendar.set(Calendar.YEAR, year);
            // In the first days of January firstDayOfWeek can be 0 or below. The default lenient
            // Calendar then rolls back into the previous year, e.g. 0 becomes the last day of that
            // year.
            calendar.set(Calendar.DAY_OF_YEAR, firstDayOfWeek);

            // The add of 0 leaves the start date as it is, and each later add moves one day on.
            // DATE wraps at month ends, so a week starting on the 30th of a 30-day month yields
            // 30, 1, 2, 3, 4, 5, 6.
            calendar.add(Calendar.DAY_OF_YEAR, 0);
            dayOfWeek1 = calendar.get(Calendar.DATE);

            calendar.add(Calendar.DAY_OF_YEAR, 1);
            dayOfWeek2 = calendar.get(Calendar.DATE);

            calendar.add(Calendar.DAY_OF_YEAR, 1);
            dayOfWeek3 = calendar.get(Calendar.DATE);

            calendar.add(Calendar.DAY_OF_YEAR, 1);
            dayOfWeek4 = calendar.get(Calendar.DATE);

            calendar.add(Calendar.DAY_OF_YEAR, 1);
            dayOfWeek5 = calendar.get(Calendar.DATE);

            calendar.add(Calendar.DAY_OF_YEAR, 1);
            dayOfWeek6 = calendar.get(Calendar.DATE);

            calendar.add(Calendar.DAY_OF_YEAR, 1);
            dayOfWeek7 = calendar.get(Calendar.DATE);

            dbAdapter = new DataAdapter(context);
            dbAdapter.createDatabase();
            dbAdapter.open();

            dbAdapterCalendar = new DataAdapterCalendar(context);
            dbAdapterCalendar.createDatabase();
            dbAdapterCalendar.open();

            int widgetKey = appWidgetId;

            storage.getWidgetKeyPlannerID(widgetKey);
            // The mode type stored for this widget id replaces the global value read earlier and
            // decides below whether labels carry date numbers.
            appModeType = storage.getWidgetKeyAppModeType(widgetKey);

            // Mode 1 shows weekday names only. Any other mode adds the day-of-month on a second
            // line, e.g. the Monday name, a newline, then 29.
            if (appModeType == 1) {

                // Column 1 is Monday when dayOrder is 1 and Sunday otherwise, matching how
                // firstDayOfWeek was chosen, so each name sits over its own date.
                if (dayOrder == 1) {

                    rv.setTextViewText(R.id.plan_text1, context.getString(R.string.multi_day_monday));
                    rv.setTextViewText(R.id.plan_text2_1, context.getString(R.string.multi_day_tuesday));
                    rv.setTextViewText(R.id.plan_text3, context.getString(R.string.multi_day_wednesday));
                    rv.setTextViewText(R.id.plan_text4, context.getString(R.string.multi_day_thursday));
                    rv.setTextViewText(R.id.plan_text5, context.getString(R.string.multi_day_friday));
                    rv.setTextViewText(R.id.plan_text6, context.getString(R.string.multi_day_saturday));
                    rv.setTextViewText(R.id.plan_text7, context.getString(R.string.multi_day_sunday));

                } else {

                    rv.setTextViewText(R.id.plan_text1, context.getString(R.string.multi_day_sunday));
                    rv.setTextViewText(R.id.plan_text2_1, context.getString(R.string.multi_day_monday));
                    rv.setTextViewText(R.id.plan_text3, context.getString(R.string.multi_day_tuesday));
                    rv.setTextViewText(R.id.plan_text4, context.getString(R.string.multi_day_wednesday));
                    rv.setTextViewText(R.id.plan_text5, context.getString(R.string.multi_day_thursday));
                    rv.setTextViewText(R.id.plan_text6, context.getString(R.string.multi_day_friday));
                    rv.setTextViewText(R.id.plan_text7, context.getString(R.string.multi_day_saturday));
                }

            } else {

                if (dayOrder == 1) {

                    rv.setTextViewText(R.id.plan_text1, context.getString(R.string.multi_day_monday) + "\n" + dayOfWeek1);
                    rv.setTextViewText(R.id.plan_text2_1, context.getString(R.string.multi_day_tuesday) + "\n" + dayOfWeek2);
                    rv.setTextViewText(R.id.plan_text3, context.getString(R.string.multi_day_wednesday) + "\n" + dayOfWeek3);
                    rv.setTextViewText(R.id.plan_text4, context.getString(R.string.multi_day_thursday) + "\n" + dayOfWeek4);
                    rv.setTextViewText(R.id.plan_text5, context.getString(R.string.multi_day_friday) + "\n" + dayOfWeek5);
                    rv.setTextViewText(R.id.plan_text6, context.getString(R.string.multi_day_saturday) + "\n" + dayOfWeek6);
                    rv.setTextViewText(R.id.plan_text7, context.getString(R.string.multi_day_sunday) + "\n" + dayOfWeek7);

                } else {

                    rv.setTextViewText(R.id.plan_text1, context.getString(R.string.multi_day_sunday) + "\n" + dayOfWeek1);
                    rv.setTextViewText(R.id.plan_text2_1, context.getString(R.string.multi_day_monday) + "\n" + dayOfWeek2);
                    rv.setTextViewText(R.id.plan_text3, context.getString(R.string.multi_day_tuesday) + "\n" + dayOfWeek3);
                    rv.setTextViewText(R.id.plan_text4, context.getString(R.string.multi_day_wednesday) + "\n" + dayOfWeek4);
                    rv.setTextViewText(R.id.plan_text5, context.getString(R.string.multi_day_thursday) + "\n" + dayOfWeek5);
                    rv.setTextViewText(R.id.plan_text6, context.getString(R.string.multi_day_friday) + "\n" + dayOfWeek6);
                    rv.setTextViewText(R.id.plan_text7, context.getString(R.string.multi_day_saturday) + "\n" + dayOfWeek7);
                }
            }

            ///////// 각 요일 숨김
            if (dayOrder == 1) {

                if (day1OnOff == 0) {

                    rv.setViewVisibility(R.id.plan_text1, View.GONE);
                    rv.setViewVisibility(R.id.img_color1_1, View.GONE);

                } else {

                    rv.setViewVisibility(R.id.plan_text1, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color1_1, View.VISIBLE);
                }

                if (day2OnOff == 0) {

                    rv.setViewVisibility(R.id.plan_text2_1, View.GONE);
                    rv.setViewVisibility(R.id.img_color2_1, View.GONE);

                } else {

                    rv.setViewVisibility(R.id.plan_text2_1, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color2_1, View.VISIBLE);
                }

                if (day3OnOff == 0) {

                    rv.setViewVisibility(R.id.plan_text3, View.GONE);
                    rv.setViewVisibility(R.id.img_color3_1, View.GONE);

                } else {

                    rv.setViewVisibility(R.id.plan_text3, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color3_1, View.VISIBLE);
                }

                if (day4OnOff == 0) {

                    rv.setViewVisibility(R.id.plan_text4, View.GONE);
                    rv.setViewVisibility(R.id.img_color4_1, View.GONE);

                } else {

                    rv.setViewVisibility(R.id.plan_text4, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color4_1, View.VISIBLE);
                }

                if (day5OnOff == 0) {

                    rv.setViewVisibility(R.id.plan_text5, View.GONE);
                    rv.setViewVisibility(R.id.img_color5_1, View.GONE);

                } else {

                    rv.setViewVisibility(R.id.plan_text5, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color5_1, View.VISIBLE);
                }

                if (day6OnOff == 0) {

                    rv.setViewVisibility(R.id.plan_text6, View.GONE);
                    rv.setViewVisibility(R.id.img_color6_1, View.GONE);

                } else {

                    rv.setViewVisibility(R.id.plan_text6, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color6_1, View.VISIBLE);
                }

                if (day7OnOff == 0) {

                    rv.setViewVisibility(R.id.plan_text7, View.GONE);
                    rv.setViewVisibility(R.id.img_color7_1, View.GONE);

                } else {

                    rv.setViewVisibility(R.id.plan_text7, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color7_1, View.VISIBLE);
                }

            } else {

                // In Sunday-first order column 1 is Sunday and follows day7's flag, while day1
                // through day6 move to columns 2 through 7.
                if (day7OnOff == 0) {

                    rv.setViewVisibility(R.id.plan_text1, View.GONE);
                    rv.setViewVisibility(R.id.img_color1_1, View.GONE);

                } else {

                    rv.setViewVisibility(R.id.plan_text1, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color1_1, View.VISIBLE);
                }

                if (day1OnOff == 0) {

                    rv.setViewVisibility(R.id.plan_text2_1, View.GONE);
                    rv.setViewVisibility(R.id.img_color2_1, View.GONE);

                } else {

                    rv.setViewVisibility(R.id.plan_text2_1, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color2_1, View.VISIBLE);
                }

                if (day2OnOff == 0) {

                    rv.setViewVisibility(R.id.plan_text3, View.GONE);
                    rv.setViewVisibility(R.id.img_color3_1, View.GONE);

                } else {

                    rv.setViewVisibility(R.id.plan_text3, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color3_1, View.VISIBLE);
                }

                if (day3OnOff == 0) {

                    rv.setViewVisibility(R.id.plan_text4, View.GONE);
                    rv.setViewVisibility(R.id.img_color4_1, View.GONE);

                } else {

                    rv.setViewVisibility(R.id.plan_text4, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color4_1, View.VISIBLE);
                }

                if (day4OnOff == 0) {

                    rv.setViewVisibility(R.id.plan_text5, View.GONE);
                    rv.setViewVisibility(R.id.img_color5_1, View.GONE);

                } else {

                    rv.setViewVisibility(R.id.plan_text5, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color5_1, View.VISIBLE);
                }

                if (day5OnOff == 0) {

                    rv.setViewVisibility(R.id.plan_text6, View.GONE);
                    rv.setViewVisibility(R.id.img_color6_1, View.GONE);

                } else {

                    rv.setViewVisibility(R.id.plan_text6, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color6_1, View.VISIBLE);
                }

                if (day6OnOff == 0) {

                    rv.setViewVisibility(R.id.plan_text7, View.GONE);
                    rv.setViewVisibility(R.id.img_color7_1, View.GONE);

                } else {

                    rv.setViewVisibility(R.id.plan_text7, View.VISIBLE);
                    rv.setViewVisibility(R.id.img_color7_1, View.VISIBLE);
                }
            }

            // Binds the list view to the per-widget service intent built above, so each widget's
            // rows come from its own factory.
            rv.setRemoteAdapter(R.id.widget_listview2_2, widgetIntent);

            // All four buttons broadcast back to this provider class. They share appWidgetId as
            // request code but differ in action, so their PendingIntents stay separate, and
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing match. Only the home intent
            // carries the widget id; the other actions rebuild every instance.
            Intent home = new Intent(context, getClass());
            home.setAction(HOME_BUTTON);
            home.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // On Android 12 and later a PendingIntent must declare its mutability; these
            // broadcasts need no filling in by the host, so they are immutable.
            PendingIntent home_pending = PendingIntent.getBroadcast(context, appWidgetId, home, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.btn_home, home_pending);

            Intent refresh = new Intent(context, getClass());
            refresh.setAction(WIDGET_BUTTON);
            PendingIntent refresh_pending = PendingIntent.getBroadcast(context, appWidgetId, refresh, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.btn_refresh, refresh_pending);

            Intent swap = new Intent(context, getClass());
            swap.setAction(SWAP_BUTTON);
            PendingIntent swap_pending = PendingIntent.getBroadcast(context, appWidgetId, swap, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.btn_swap, swap_pending);

            Intent rotate = new Intent(context, getClass());
            rotate.setAction(ROTATE_BUTTON);
            PendingIntent rotate_pending = PendingIntent.getBroadcast(context, appWidgetId, rotate, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.btn_rotate, rotate_pending);

            appWidgetManager.updateAppWidget(appWidgetId, rv);

            ComponentName thisWidget = new ComponentName(context, MyRemoteViewsService2_2.class);
            // Tells this widget's list factory that its data changed, so the rows reload on every
            // update and not only on first bind.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_listview2_2);
            appWidgetManager.updateAppWidget(thisWidget, rv);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * super.onReceive first dispatches the standard widget broadcasts to onUpdate and the other
     * callbacks. The checks below then handle the button actions and also rerun onUpdate for
     * update and options-changed broadcasts.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.new_app_widget2_2);

        //새로고침 또는 위젯 업데이트 시 전체 위젯 갱신
        if (intent.getAction().equals(WIDGET_BUTTON) || intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE) || intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)) {

            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            ComponentName cn = new ComponentName(context.getPackageName(), getClass().getName());
            int[] appWidgetIds = mgr.getAppWidgetIds(cn);
            onUpdate(context, mgr, appWidgetIds);

        }

        //HOME 버튼 눌렀을때
        if (intent.getAction().equals(HOME_BUTTON)) {

            AppWidgetManager mgr = AppWidgetManager.getInstance(context);

            ComponentName cn = new ComponentName(context.getPackageName(), getClass().getName());
            mgr.getAppWidgetIds(cn);

            // The widget id comes from the home PendingIntent built in onUpdate; a missing extra
            // gives 0.
            int widgetKeyData = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);

            Intent mainActivity = new Intent(context, MainActivity.class);
            mainActivity.putExtra("calledType", "WIDGET_HOME");
            mainActivity.putExtra("widgetKey", widgetKeyData);
            // A broadcast receiver's context is not an Activity, so starting an activity from it
            // needs FLAG_ACTIVITY_NEW_TASK.
            mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Sets the data to the intent's own URI form, which embeds calledType and widgetKey,
            // so launches from different widgets are distinct intents.
            mainActivity.setData((Uri.parse(mainActivity.toUri(Intent.URI_INTENT_SCHEME))));
            context.startActivity(mainActivity);

        }

        //위젯 겹침 설정 전환
        if (intent.getAction().equals(SWAP_BUTTON)) {

            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            ComponentName cn = new ComponentName(context.getPackageName(), getClass().getName());
            int[] appWidgetIds = mgr.getAppWidgetIds(cn);

            storage = new AppStorage(context);

            widgetOverlap = storage.getDisplayWidgetOverlap();

            // Toggles the overlap setting between 1 and 2; any stored value other than 1, such as
            // 0, becomes 1.
            if (widgetOverlap == 1) {

                widgetOverlap = 2;
                storage.setDisplayWidgetOverlap(2);

            } else {

                widgetOverlap = 1;
                storage.setDisplayWidgetOverlap(1);
            }

            // Rebuilds all instances so they redraw after the setting has been saved.
            onUpdate(context, mgr, appWidgetIds);

        }

        //위젯 높이 조절
        if (intent.getAction().equals(ROTATE_BUTTON)) {

            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            ComponentName cn = new ComponentName(context.getPackageName(), getClass().getName());
            int[] appWidgetIds = mgr.getAppWidgetIds(cn);

            storage = new AppStorage(context);
            weekWidgetHeight = storage.getDisplayWeekWidgetHeight();

            // Cycles the height setting 1, 2, 3, 4 and back to 1. Any other stored value, such as
            // 0, is left unchanged, yet the widgets are still rebuilt below.
            if (weekWidgetHeight == 1) {

                storage.setDisplayWeekWidgetHeight(2);

            } else if (weekWidgetHeight == 2) {

                storage.setDisplayWeekWidgetHeight(3);

            } else if (weekWidgetHeight == 3) {

                storage.setDisplayWeekWidgetHeight(4);

            } else if (weekWidgetHeight == 4) {

                storage.setDisplayWeekWidgetHeight(1);
            }

            onUpdate(context, mgr, appWidgetIds);
        }
    }
}
