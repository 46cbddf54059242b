/*
 * Draws a seven-day widget and handles its buttons. For each widget id, onUpdate reads settings
 * from AppStorage and shows one of four plannerName views according to the font setting. It works
 * out the day-of-month numbers of the current week, starting on Monday or Sunday, fills the seven
 * day headers and hides the days that are switched off. It then binds the list to
 * MyRemoteViewsService2 and wires four buttons as broadcasts back to this class. onReceive maps
 * those broadcasts: refresh, update and resize redraw every widget, home opens MainActivity with
 * the widget id, and swap and rotate change a stored setting before redrawing. Working values live
 * in static fields that each pass overwrites.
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

/**
 * Implementation of App Widget functionality.
 */

public class NewAppWidget2 extends AppWidgetProvider {
    /**
     * Reassigned to a new AppStorage each time onUpdate or the swap and rotate branches run, so
     * its value only matters within that call.
     */
    private static AppStorage storage;

    /**
     * Custom actions put on the button PendingIntents. Those intents target this class, so each
     * click comes back as a broadcast to onReceive, which tells the buttons apart by comparing the
     * action with these strings.
     */
    public static String ROTATE_BUTTON = "kr.co.cysara.www.daily_schedule.ROTATE_BUTTON";
    public static String SWAP_BUTTON = "kr.co.cysara.www.daily_schedule.SWAP_BUTTON";
    public static String HOME_BUTTON = "kr.co.cysara.www.daily_schedule.HOME_BUTTON";
    public static String WIDGET_BUTTON = "kr.co.cysara.www.daily_schedule.WIDGET_BUTTON";
    /**
     * Pushes the bare layout with no text, visibility or click handlers. onUpdate calls it first
     * and replaces it with the fully built RemoteViews for the same id later in the same pass.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget2);
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
    /**
     * Created and opened again for every widget id in onUpdate; these fields keep only the
     * adapters made for the last id.
     */
    private static DataAdapter dbAdapter;
    private static DataAdapterCalendar dbAdapterCalendar;
    /**
     * Holds the current date, then is moved to the first shown day while the seven day numbers are
     * read from it.
     */
    static Calendar calendar;
    /**
     * Copy of the stored week height setting, refreshed only when the rotate button is handled.
     */
    static int  weekWidgetHeight;
    /**
     * Copy of the stored overlap setting, refreshed only when the swap button is handled.
     */
    static int widgetOverlap;
    static int year;
    static int month;
    static int today;

    /**
     * Day of year of the first shown day. It can be zero or negative in early January, for example
     * -5 when January 1 is a Saturday and weeks start on Sunday.
     */
    static int firstDayOfWeek;
    /**
     * Day-of-month numbers of the seven shown days in display order, for example 29, 30, 1, 2, 3,
     * 4, 5 for a week that starts on the 29th of a 30-day month.
     */
    static int dayOfWeek1;
    static int dayOfWeek2;
    static int dayOfWeek3;
    static int dayOfWeek4;
    static int dayOfWeek5;
    static int dayOfWeek6;
    static int dayOfWeek7;
    static int dayOfWeek;
    static int dayOfYear;
    /**
     * Plain day-of-year arithmetic from firstDayOfWeek. These values are not wrapped into a valid
     * range at the start or end of a year.
     */
    static int dayOfYear1;
    static int dayOfYear2;
    static int dayOfYear3;
    static int dayOfYear4;
    static int dayOfYear5;
    static int dayOfYear6;
    static int dayOfYear7;
    static int weekOfYear;
    static int dayOrder;
    /**
     * Show flags per weekday, where 0 means hide. day1 is Monday and day7 is Sunday whichever day
     * the week starts on, as the visibility branches in onUpdate show.
     */
    static int day1OnOff;
    static int day2OnOff;
    static int day3OnOff;
    static int day4OnOff;
    static int day5OnOff;
    static int day6OnOff;
    static int day7OnOff;



    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // 현재 widget에 대한 모든 instance에 대해서 반복한다.
        final int N = appWidgetIds.length;
        // Every widget is rebuilt in full. The static fields are overwritten for each id, so no
        // value carries over from one widget to the next.
        for (int i=0; i<N; i++) {
            // widget에 대한 id값 가져옴
            int appWidgetId = appWidgetIds[i];
            updateAppWidget(context, appWidgetManager, appWidgetId);

            // Service intent for this widget's list, carrying the widget id. It is given a data
            // URI made from itself because Intent.filterEquals ignores extras; without that URI
            // every widget's intent would match and the widgets could share one list factory.
            Intent svcIntent = new Intent(context, MyRemoteViewsService2.class);
            //appWidgetId값 보내기
            svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // 위젯마다 intent가 구분되도록 데이터 uri 설정
            svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));

            // 1) RemoteViews 생성
            RemoteViews widget = new RemoteViews(context.getPackageName(),R.layout.new_app_widget2);

// *** app글자크기 ***

            //보이는 글자크기 설정
            storage = new AppStorage(context);
            appFontType = storage.getAppFontType();
            // This app-wide mode is replaced further down by the per-widget mode before anything
            // reads it.
            appModeType = storage.getAppModeType();

            // Exactly one plannerName view stays visible: 1 shows the first, 0 or 2 the second, 3
            // the third and 4 the fourth. Any other value changes no visibility and leaves the
            // layout defaults in place.
            if (appFontType == 1) {
                //appFontType == 1 일 때 시스템 글자 표시
                //전체플래너 시스템 글자 백그라운드 설정
                widget.setViewVisibility(R.id.plannerName1, View.VISIBLE);
                //전체플래너 보통 글자 백그라운드 설정
                widget.setViewVisibility(R.id.plannerName2, View.GONE);
                //전체플래너 크게 글자 백그라운드 설정
                widget.setViewVisibility(R.id.plannerName3, View.GONE);
                //전체플래너 아주 크게 글자 백그라운드 설정
                widget.setViewVisibility(R.id.plannerName4, View.GONE);
            } else if (appFontType == 2 || appFontType == 0) {
                //appFontType == 0, 2 일 때 보통 글자 표시
                //전체플래너 시스템 글자 백그라운드 설정
                widget.setViewVisibility(R.id.plannerName1, View.GONE);
                //전체플래너 보통 글자 백그라운드 설정
                widget.setViewVisibility(R.id.plannerName2, View.VISIBLE);
                //전체플래너 크게 글자 백그라운드 설정
                widget.setViewVisibility(R.id.plannerName3, View.GONE);
                //전체플래너 아주 크게 글자 백그라운드 설정
                widget.setViewVisibility(R.id.plannerName4, View.GONE);
            } else if (appFontType == 3) {
                //appFontType == 3 일 때 크게 글자 표시
                //전체플래너 시스템 글자 백그라운드 설정
                widget.setViewVisibility(R.id.plannerName1, View.GONE);
                //전체플래너 보통 글자 백그라운드 설정
                widget.setViewVisibility(R.id.plannerName2, View.GONE);
                //전체플래너 크게 글자 백그라운드 설정
                widget.setViewVisibility(R.id.plannerName3, View.VISIBLE);
                //전체플래너 아주 크게 글자 백그라운드 설정
                widget.setViewVisibility(R.id.plannerName4, View.GONE);
            } else if (appFontType == 4) {
                //appFontType == 4 일 때 아주 크게 글자 표시
                //전체플래너 시스템 글자 백그라운드 설정
                widget.setViewVisibility(R.id.plannerName1, View.GONE);
                //전체플래너 보통 글자 백그라운드 설정
                widget.setViewVisibility(R.id.plannerName2, View.GONE);
                //전체플래너 크게 글자 백그라운드 설정
                widget.setViewVisibility(R.id.plannerName3, View.GONE);
                //전체플래너 아주 크게 글자 백그라운드 설정
                widget.setViewVisibility(R.id.plannerName4, View.VISIBLE);
            }

// *** 기본설정 ***
            //display day order
            dayOrder = storage.getDisplayDayOrder();
            day1OnOff=storage.getDay1OnOff();
            day2OnOff=storage.getDay2OnOff();
            day3OnOff=storage.getDay3OnOff();
            day4OnOff=storage.getDay4OnOff();
            day5OnOff=storage.getDay5OnOff();
            day6OnOff=storage.getDay6OnOff();
            day7OnOff=storage.getDay7OnOff();


            // calendar객체 생성
            calendar = Calendar.getInstance();

            // 년, 월, 오늘, 요일 알아내자
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so January is 0.
            month = calendar.get(Calendar.MONTH);
            today = calendar.get(Calendar.DAY_OF_MONTH);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the offsets below rely on
            // that numbering.
            dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);

            // With dayOrder 1 the week starts on Monday. On a Wednesday (4) that is day 100 of the
            // year, the first day is 100 - 4 + 2 = 98, the Monday before.
            if (dayOrder == 1) { //월요일 시작
                // Sunday is the last day of a Monday-first week, so the start goes back six days:
                // Sunday as day 100 gives 100 - 1 - 5 = 94. weekOfYear is also lowered by one so
                // that the Sunday counts with the week of that Monday.
                if (dayOfWeek == 1) {
                    firstDayOfWeek = dayOfYear - dayOfWeek - 5;
                    weekOfYear = weekOfYear - 1;
                } else {
                    firstDayOfWeek = dayOfYear - dayOfWeek + 2;
                }

            } else {
                // On a Wednesday (4) that is day 100, the result is 100 - 4 + 1 = 97, the Sunday
                // before. On January 1 falling on a Saturday (7), the result is 1 - 7 + 1 = -5.
                firstDayOfWeek = dayOfYear - dayOfWeek + 1; //일요일 시작인 해당 주의 첫날 날자 구함
            }
            dayOfYear1 = firstDayOfWeek;
            dayOfYear2 = dayOfYear1 + 1;
            dayOfYear3 = dayOfYear1 + 2;
            dayOfYear4 = dayOfYear1 + 3;
            dayOfYear5 = dayOfYear1 + 4;
            dayOfYear6 = dayOfYear1 + 5;
            dayOfYear7 = dayOfYear1 + 6;
            // calendar에 날짜 설정하기
            calendar.set(Calendar.YEAR, year);
            // Calendar is lenient by default, so a zero or negative day of year rolls back into
            // the previous year: 0 becomes December 31 and -5 becomes December 26.
            calendar.set(Calendar.DAY_OF_YEAR, firstDayOfWeek);
            // Adding zero keeps the first day. Each later add(DATE, 1) moves one day and rolls
            // over month and year ends, so every value read is the real day of month of that shown
            // day.
            calendar.add(Calendar.DATE, 0);
            dayOfWeek1 = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.add(Calendar.DATE, 1);
            dayOfWeek2 = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.add(Calendar.DATE, 1);
            dayOfWeek3 = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.add(Calendar.DATE, 1);
            dayOfWeek4 = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.add(Calendar.DATE, 1);
            dayOfWeek5 = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.add(Calendar.DATE, 1);
            dayOfWeek6 = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.add(Calendar.DATE, 1);
            dayOfWeek7 = calendar.get(Calendar.DAY_OF_MONTH);

            // sqlite 생성
            dbAdapter = new DataAdapter(context);
            // db 생성, 열기
            dbAdapter.createDatabase();
            dbAdapter.open();

            dbAdapterCalendar = new DataAdapterCalendar(context);
            // db 생성, 열기
            dbAdapterCalendar.createDatabase();
            dbAdapterCalendar.open();

            // 해당 위젯의 key에 저장된 플래너 ID와 앱 모드를 읽는다.
            storage.getWidgetKeyPlannerID(appWidgetId);
            // The mode stored under this appWidgetId replaces the app-wide value read earlier, so
            // the header branch below follows the widget's own setting.
            appModeType = storage.getWidgetKeyAppModeType(appWidgetId);

            String dayDate;
            // Mode 1 shows the weekday names alone; any other mode adds the day of month on a
            // second line.
            if (appModeType == 1) {
                if (dayOrder == 1) { //월요일 시작일 때
                    widget.setTextViewText(R.id.plan_text1, context.getString(R.string.multi_day_monday));
                    widget.setTextViewText(R.id.plan_text2_1, context.getString(R.string.multi_day_tuesday));
                    widget.setTextViewText(R.id.plan_text3, context.getString(R.string.multi_day_wednesday));
                    widget.setTextViewText(R.id.plan_text4, context.getString(R.string.multi_day_thursday));
                    widget.setTextViewText(R.id.plan_text5, context.getString(R.string.multi_day_friday));
                    widget.setTextViewText(R.id.plan_text6, context.getString(R.string.multi_day_saturday));
                    widget.setTextViewText(R.id.plan_text7, context.getString(R.string.multi_day_sunday));
                } else {
                    widget.setTextViewText(R.id.plan_text1, context.getString(R.string.multi_day_sunday));
                    widget.setTextViewText(R.id.plan_text2_1, context.getString(R.string.multi_day_monday));
                    widget.setTextViewText(R.id.plan_text3, context.getString(R.string.multi_day_tuesday));
                    widget.setTextViewText(R.id.plan_text4, context.getString(R.string.multi_day_wednesday));
                    widget.setTextViewText(R.id.plan_text5, context.getString(R.string.multi_day_thursday));
                    widget.setTextViewText(R.id.plan_text6, context.getString(R.string.multi_day_friday));
                    widget.setTextViewText(R.id.plan_text7, context.getString(R.string.multi_day_saturday));
                }
            } else {
                if (dayOrder == 1) { //월요일 시작일 때
                    // For example, in a Monday-first week whose Monday is the 29th, the first
                    // header reads the Monday name, a newline and 29.
                    dayDate = context.getString(R.string.multi_day_monday) + "\n" + dayOfWeek1;
                    widget.setTextViewText(R.id.plan_text1, dayDate);
                    dayDate = context.getString(R.string.multi_day_tuesday) + "\n" + dayOfWeek2;
                    widget.setTextViewText(R.id.plan_text2_1, dayDate);
                    dayDate = context.getString(R.string.multi_day_wednesday) + "\n" + dayOfWeek3;
                    widget.setTextViewText(R.id.plan_text3, dayDate);
                    dayDate = context.getString(R.string.multi_day_thursday) + "\n" + dayOfWeek4;
                    widget.setTextViewText(R.id.plan_text4, dayDate);
                    dayDate = context.getString(R.string.multi_day_friday) + "\n" + dayOfWeek5;
                    widget.setTextViewText(R.id.plan_text5, dayDate);
                    dayDate = context.getString(R.string.multi_day_saturday) + "\n" + dayOfWeek6;
                    widget.setTextViewText(R.id.plan_text6, dayDate);
                    dayDate = context.getString(R.string.multi_day_sunday) + "\n" + dayOfWeek7;
                    widget.setTextViewText(R.id.plan_text7, dayDate);
                } else {
                    dayDate = context.getString(R.string.multi_day_sunday) + "\n" + dayOfWeek1;
                    widget.setTextViewText(R.id.plan_text1, dayDate);
                    dayDate = context.getString(R.string.multi_day_monday) + "\n" + dayOfWeek2;
                    widget.setTextViewText(R.id.plan_text2_1, dayDate);
                    dayDate = context.getString(R.string.multi_day_tuesday) + "\n" + dayOfWeek3;
                    widget.setTextViewText(R.id.plan_text3, dayDate);
                    dayDate = context.getString(R.string.multi_day_wednesday) + "\n" + dayOfWeek4;
                    widget.setTextViewText(R.id.plan_text4, dayDate);
                    dayDate = context.getString(R.string.multi_day_thursday) + "\n" + dayOfWeek5;
                    widget.setTextViewText(R.id.plan_text5, dayDate);
                    dayDate = context.getString(R.string.multi_day_friday) + "\n" + dayOfWeek6;
                    widget.setTextViewText(R.id.plan_text6, dayDate);
                    dayDate = context.getString(R.string.multi_day_saturday) + "\n" + dayOfWeek7;
                    widget.setTextViewText(R.id.plan_text7, dayDate);
                }
            }

            //요일 표시 여부 설정 (월요일부터, 일요일부터)

            if(dayOrder == 1) {
                // In Monday-first order the flags match the slots one to one, from day1 for the
                // first slot through day7 for the seventh.
                if (day1OnOff == 0) {
                    widget.setViewVisibility(R.id.plan_text1, View.GONE);
                } else {
                    widget.setViewVisibility(R.id.plan_text1, View.VISIBLE);
                }
                if (day2OnOff == 0) {
                    widget.setViewVisibility(R.id.plan_text2_1, View.GONE);
                } else {
                    widget.setViewVisibility(R.id.plan_text2_1, View.VISIBLE);
                }
                if (day3OnOff == 0) {
                    widget.setViewVisibility(R.id.plan_text3, View.GONE);
                } else {
                    widget.setViewVisibility(R.id.plan_text3, View.VISIBLE);
                }
                if (day4OnOff == 0) {
                    widget.setViewVisibility(R.id.plan_text4, View.GONE);
                } else {
                    widget.setViewVisibility(R.id.plan_text4, View.VISIBLE);
                }
                if (day5OnOff == 0) {
                    widget.setViewVisibility(R.id.plan_text5, View.GONE);
                } else {
                    widget.setViewVisibility(R.id.plan_text5, View.VISIBLE);
                }
                if (day6OnOff == 0) {
                    widget.setViewVisibility(R.id.plan_text6, View.GONE);
                } else {
                    widget.setViewVisibility(R.id.plan_text6, View.VISIBLE);
                }
                if (day7OnOff == 0) {
                    widget.setViewVisibility(R.id.plan_text7, View.GONE);
                } else {
                    widget.setViewVisibility(R.id.plan_text7, View.VISIBLE);
                }

            } else {
                // In Sunday-first order the flags shift by one so each still follows its weekday:
                // day7 (Sunday) drives the first slot and day1 (Monday) drives the second.
                if (day7OnOff == 0) {
                    widget.setViewVisibility(R.id.plan_text1, View.GONE);
                } else {
                    widget.setViewVisibility(R.id.plan_text1, View.VISIBLE);
                }
                if (day1OnOff == 0) {
                    widget.setViewVisibility(R.id.plan_text2_1, View.GONE);
                } else {
                    widget.setViewVisibility(R.id.plan_text2_1, View.VISIBLE);
                }
                if (day2OnOff == 0) {
                    widget.setViewVisibility(R.id.plan_text3, View.GONE);
                } else {
                    widget.setViewVisibility(R.id.plan_text3, View.VISIBLE);
                }
                if (day3OnOff == 0) {
                    widget.setViewVisibility(R.id.plan_text4, View.GONE);
                } else {
                    widget.setViewVisibility(R.id.plan_text4, View.VISIBLE);
                }
                if (day4OnOff == 0) {
                    widget.setViewVisibility(R.id.plan_text5, View.GONE);
                } else {
                    widget.setViewVisibility(R.id.plan_text5, View.VISIBLE);
                }
                if (day5OnOff == 0) {
                    widget.setViewVisibility(R.id.plan_text6, View.GONE);
                } else {
                    widget.setViewVisibility(R.id.plan_text6, View.VISIBLE);
                }
                if (day6OnOff == 0) {
                    widget.setViewVisibility(R.id.plan_text7, View.GONE);
                } else {
                    widget.setViewVisibility(R.id.plan_text7, View.VISIBLE);
                }
            }




            // 2) remoteViewsFactory와 연결시킨다.
            widget.setRemoteAdapter(R.id.widget_listview2,svcIntent);

// *** 버튼 관련 ***
            // 3-2) home-button 클릭 이벤트 설정.
            Intent homeIntent = new Intent(context, this.getClass());
            // Only the home intent carries the widget id, because onReceive passes it on to
            // MainActivity. Refresh, swap and rotate act on every widget of this provider.
            homeIntent.setAction(HOME_BUTTON);
            homeIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // 홈 버튼을 클릭하면 앱이 실행된다.
            PendingIntent homePI = PendingIntent.getBroadcast(context, appWidgetId, homeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            widget.setOnClickPendingIntent(R.id.btn_home, homePI);

            // 3-3) refresh-button 클릭 이벤트 설정.
            Intent configIntent = new Intent(context, this.getClass());
            configIntent.setAction(WIDGET_BUTTON);
            // The request code is the widget id, so each widget gets its own PendingIntent. The
            // four buttons of one widget share that code but differ by action, which PendingIntent
            // matching also compares. FLAG_UPDATE_CURRENT replaces the extras of a matching
            // PendingIntent, and Android 12 and later require a mutability flag such as
            // FLAG_IMMUTABLE.
            PendingIntent configPI = PendingIntent.getBroadcast(context, appWidgetId, configIntent,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            widget.setOnClickPendingIntent(R.id.btn_refresh, configPI);


            // 3-3) swap-button 클릭 이벤트 설정.
            Intent adapterIntent = new Intent(context, this.getClass());
            adapterIntent.setAction(SWAP_BUTTON);
            PendingIntent AdapterPI = PendingIntent.getBroadcast(context, appWidgetId, adapterIntent,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            widget.setOnClickPendingIntent(R.id.btn_swap, AdapterPI);

            // 3-4) rotate-button 클릭 이벤트 설정.
            Intent walesIntent = new Intent(context, this.getClass());
            walesIntent.setAction(ROTATE_BUTTON);
            PendingIntent WalesPI = PendingIntent.getBroadcast(context, appWidgetId, walesIntent,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            widget.setOnClickPendingIntent(R.id.btn_rotate, WalesPI);

            // 3-2~4) widget 업데이트
            appWidgetManager.updateAppWidget(appWidgetId, widget);

            ComponentName widgetName = new ComponentName(context,MyRemoteViewsService2.class);
            // 3-1) RemoteViewsFactory에 onDataSetChanged 이벤트를 발생시킨다.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_listview2);
            appWidgetManager.updateAppWidget(widgetName, widget);


            }
            super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * super.onReceive lets AppWidgetProvider dispatch the standard widget broadcasts first. The
     * checks below then run for every action, including the custom button actions.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        new RemoteViews(context.getPackageName(),R.layout.new_app_widget2);

        // Refresh, widget update and resize each rebuild every widget of this provider. The ids
        // are looked up by the provider's ComponentName, not taken from the intent.
        if (intent.getAction().equals(WIDGET_BUTTON)
                || intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                || intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)) {
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            ComponentName cn = new ComponentName(context.getPackageName(), this.getClass().getName());
            int[] appLayoutWidgetId = mgr.getAppWidgetIds(cn);
            onUpdate(context, mgr, appLayoutWidgetId);
        }

        if (intent.getAction().equals(HOME_BUTTON)) {
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            ComponentName cn = new ComponentName(context.getPackageName(), this.getClass().getName());
            mgr.getAppWidgetIds(cn);
            // Falls back to 0 if the intent has no id extra.
            int appLayoutWidget_Id = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);

            // MainActivity learns from calledType that the widget's home button opened it, and
            // from widgetKey which widget was tapped.
            Intent settingIntent = new Intent(context, MainActivity.class);
            settingIntent.putExtra("calledType", "WIDGET_HOME");
            settingIntent.putExtra("widgetKey", appLayoutWidget_Id);

            // An activity started from a receiver's context needs FLAG_ACTIVITY_NEW_TASK because
            // no task exists to hold it.
            settingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The data URI built from the intent includes its extras, so launches from different
            // widgets carry distinct data.
            settingIntent.setData(Uri.parse(settingIntent.toUri(Intent.URI_INTENT_SCHEME)));
            context.startActivity(settingIntent);
        }

        if (intent.getAction().equals(SWAP_BUTTON)) {
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            ComponentName cn = new ComponentName(context.getPackageName(), this.getClass().getName());
            int[] appLayoutWidgetId = mgr.getAppWidgetIds(cn);

            storage = new AppStorage(context);

            // Toggles the value: 1 becomes 2, and any other stored value, 2 included, becomes 1.
            widgetOverlap = storage.getDisplayWidgetOverlap();
            if (widgetOverlap == 1) {
                widgetOverlap = 2;
                storage.setDisplayWidgetOverlap(widgetOverlap);
            } else {
                widgetOverlap = 1;
                storage.setDisplayWidgetOverlap(widgetOverlap);
            }

            // Redraws every widget, which also makes each list reload through onDataSetChanged.
            onUpdate(context, mgr, appLayoutWidgetId);
        }

        if (intent.getAction().equals(ROTATE_BUTTON)) {
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            ComponentName cn = new ComponentName(context.getPackageName(), this.getClass().getName());
            int[] appLayoutWidgetId = mgr.getAppWidgetIds(cn);

            storage = new AppStorage(context);

            // Cycles through 1, 2, 3, 4 and back to 1. A stored value outside 1 to 4 is left as it
            // is, so in that case the button only redraws.
            weekWidgetHeight = storage.getDisplayWeekWidgetHeight();
            if (weekWidgetHeight == 1) {
                storage.setDisplayWeekWidgetHeight(2);
            } else if (weekWidgetHeight == 2) {
                storage.setDisplayWeekWidgetHeight(3);
            } else if (weekWidgetHeight == 3) {
                storage.setDisplayWeekWidgetHeight(4);
            } else if (weekWidgetHeight == 4) {
                storage.setDisplayWeekWidgetHeight(1);
            }

            onUpdate(context, mgr, appLayoutWidgetId);
        }
    }
    /**
     * Both are set from storage in every onUpdate pass. Afterwards appModeType holds the
     * per-widget mode of the last id processed.
     */
    static int appModeType;
    static int appFontType;
}
