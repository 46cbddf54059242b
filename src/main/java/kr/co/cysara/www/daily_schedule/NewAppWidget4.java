/*
 * Draws a home-screen planner widget that switches between a daily and a weekly layout and fills
 * three list views from three RemoteViewsService classes. Every tap on a widget button sends a
 * broadcast with a custom action back to this same class. onReceive changes a value kept in
 * AppStorage and then calls onUpdate for every instance of the widget. onUpdate reads all settings
 * back from AppStorage, works out the seven displayed days, and rebuilds and pushes the whole
 * RemoteViews each time. The static fields only carry values inside one onUpdate or onReceive
 * pass, because each pass reassigns them before reading them.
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
import java.util.List;

/**
 * Implementation of App Widget functionality.
 */
public class NewAppWidget4 extends AppWidgetProvider {
	/**
	 * A new instance is assigned at the start of every handler and update loop, so each pass reads
	 * the latest stored values.
	 */
	private static AppStorage storage;
	/**
	 * Custom broadcast actions: each one is set on an Intent aimed at this class in onUpdate and
	 * matched with equals() in onReceive, so renaming one must be done in both places.
	 */
	public static String HOME_BUTTON = "kr.co.cysara.www.daily_schedule.HOME_BUTTON";
	public static String BEFORE_BUTTON = "kr.co.cysara.www.daily_schedule.BEFORE_BUTTON";
	public static String NEXT_BUTTON = "kr.co.cysara.www.daily_schedule.NEXT_BUTTON";
	public static String COUNT_BUTTON = "kr.co.cysara.www.daily_schedule.COUNT_BUTTON";
	public static String TODAY_BUTTON = "kr.co.cysara.www.daily_schedule.TODAY_BUTTON";
	public static String WIDGET_BUTTON = "kr.co.cysara.www.daily_schedule.WIDGET_BUTTON";
	public static String WIDGET_BUTTON2 = "kr.co.cysara.www.daily_schedule.WIDGET_BUTTON2";
	public static String MODE_BUTTON = "kr.co.cysara.www.daily_schedule.MODE_BUTTON";
	public static String SWAP_BUTTON = "kr.co.cysara.www.daily_schedule.SWAP_BUTTON";
	public static String ROTATE_BUTTON = "kr.co.cysara.www.daily_schedule.ROTATE_BUTTON";
	public static String DONE_BUTTONS = "kr.co.cysara.www.daily_schedule.DONE_BUTTONS";
	public static String DATE_SELECT = "kr.co.cysara.www.daily_schedule.DATE_SELECT";
	private static DataAdapter dbAdapter;
	private static DataAdapterCalendar dbAdapterCalendar;
	static int appFontType;
	static int darkModeType;
	/**
	 * Shared, reassigned scratch calendar; onUpdate replaces it with a fresh instance before each
	 * use.
	 */
	static Calendar calendar;
	static int year;
	static int displayYear;
	static int displayMonth;
	/**
	 * Calendar.DAY_OF_WEEK value of the focused day, from 1 for Sunday to 7 for Saturday.
	 */
	static int dayOfWeek;
	static int appModeType;
	static int dayOfYear;
	static int weekOfYear;
	static int widgetCountType;
	static int firstDayOfWeek;
	/**
	 * Day-of-year numbers of the seven displayed days; the first can be zero or negative when the
	 * week starts in the previous year.
	 */
	static int dayOfYear1;
	static int dayOfYear2;
	static int dayOfYear3;
	static int dayOfYear4;
	static int dayOfYear5;
	static int dayOfYear6;
	static int dayOfYear7;
	/**
	 * Despite the names, these hold the day of the month of each displayed column in left-to-right
	 * order, used as the second line of the weekly labels.
	 */
	static int dayOfWeek1;
	static int dayOfWeek2;
	static int dayOfWeek3;
	static int dayOfWeek4;
	static int dayOfWeek5;
	static int dayOfWeek6;
	static int dayOfWeek7;
	/**
	 * 1 selects the daily layout; any other value, including 0 from an unset preference, selects
	 * the weekly layout.
	 */
	static int widgetMode;
	static int widgetOverlap;
	static int weekWidgetHeight;
	/**
	 * 1 starts the week on Monday; any other value starts it on Sunday.
	 */
	static int dayOrder;
	/**
	 * Per-weekday visibility flags where 0 hides the column; onUpdate maps 1 to Monday through 7
	 * to Sunday in both day orders.
	 */
	static int day1OnOff;
	static int day2OnOff;
	static int day3OnOff;
	static int day4OnOff;
	static int day5OnOff;
	static int day6OnOff;
	static int day7OnOff;

	/**
	 * Pushes a bare copy of the layout with no text, adapters or click handlers; onUpdate follows
	 * it at once with a fully built RemoteViews for the same id.
	 */
	static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
	                            int appWidgetId) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget4);
		appWidgetManager.updateAppWidget(appWidgetId, views);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// There may be multiple widgets active, so update all of them
		final int N = appWidgetIds.length;
		// Each widget id gets its own RemoteViews, service intents and PendingIntents, but they
		// are all built from the same stored settings, so every instance shows the same state.
		for (int appWidgetId : appWidgetIds) {
			updateAppWidget(context, appWidgetManager, appWidgetId);

			// Each service intent carries the widget id as an extra.
			Intent svcIntent = new Intent(context, MyRemoteViewsService4.class);
			svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
					appWidgetId);
			// The intent's own URI is set as its data because Intent.filterEquals ignores extras;
			// without distinct data, every widget id would share one RemoteViewsFactory.
			svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));
			Intent svcIntent1 = new Intent(context, MyRemoteViewsService4_1.class);
			svcIntent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
					appWidgetId);
			svcIntent1.setData(Uri.parse(svcIntent1.toUri(Intent.URI_INTENT_SCHEME)));
			Intent svcIntent2 = new Intent(context, MyRemoteViewsService4_2.class);
			svcIntent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
					appWidgetId);
			svcIntent2.setData(Uri.parse(svcIntent2.toUri(Intent.URI_INTENT_SCHEME)));

			// You end up with a unique RemoteViewsFactory for every single appWidgetId.
			final RemoteViews widgetViews = new RemoteViews(context.getPackageName(),
					R.layout.new_app_widget4);

			storage = new AppStorage(context);
			// This global app mode is overwritten below by the per-widget value, so only the
			// per-widget value decides the labels.
			appModeType = storage.getAppModeType();
			darkModeType = storage.getMainDarkModeType();

			widgetMode = storage.getDisplayWidgetMode();
			// The rotate button only appears in the weekly layout, which is where the week height
			// it cycles applies.
			if (widgetMode == 1) {
				widgetViews.setViewVisibility(R.id.linear_daily, View.VISIBLE);
				widgetViews.setViewVisibility(R.id.linear_weekly, View.GONE);
				widgetViews.setViewVisibility(R.id.btn_rotate, View.GONE);
				widgetViews.setTextViewText(R.id.btn_mode, "Daily ↔ Weekly");
			} else {
				widgetViews.setViewVisibility(R.id.linear_daily, View.GONE);
				widgetViews.setViewVisibility(R.id.linear_weekly, View.VISIBLE);
				widgetViews.setViewVisibility(R.id.btn_rotate, View.VISIBLE);
				widgetViews.setTextViewText(R.id.btn_mode, "Weekly ↔ Daily");
			}

			dayOrder = storage.getDisplayDayOrder();
			day1OnOff = storage.getDay1OnOff();
			day2OnOff = storage.getDay2OnOff();
			day3OnOff = storage.getDay3OnOff();
			day4OnOff = storage.getDay4OnOff();
			day5OnOff = storage.getDay5OnOff();
			day6OnOff = storage.getDay6OnOff();
			day7OnOff = storage.getDay7OnOff();

			// The values 1 and 2 pick their own icons; 3 and any other value fall to the unchecked
			// icon.
			widgetCountType = storage.getCalendarWidgetCountType();
			if (widgetCountType == 1) { widgetViews.setImageViewResource(R.id.btn_count, R.drawable.btn_calendar_checked_selector); }
			else if (widgetCountType == 2) { widgetViews.setImageViewResource(R.id.btn_count, R.drawable.btn_calendar_count_selector); }
			else widgetViews.setImageViewResource(R.id.btn_count, R.drawable.btn_calendar_unchecked_selector);

			calendar = Calendar.getInstance();
			year = storage.getCalendarWidgetYear();
			dayOfYear = storage.getCalendarWidgetDayOfYear();
			// A stored year of 0 means no focused day has been saved yet, so today is used and
			// persisted so later passes and handlers see a real date.
			if (year == 0) {
				calendar = Calendar.getInstance();
				year = calendar.get(Calendar.YEAR);
				dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
				storage.setCalendarWidgetYear(year);
				storage.setCalendarWidgetDayOfYear(dayOfYear);
			}

			// YEAR and DAY_OF_YEAR are set on a fresh instance and then read back, so the lenient
			// Calendar normalises out-of-range stored values before the week is derived.
			calendar = Calendar.getInstance();
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.DAY_OF_YEAR, dayOfYear);
			year = calendar.get(Calendar.YEAR);
			dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
			dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
			weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
			// For a Monday-first week, any day from Monday to Saturday maps to dayOfYear -
			// dayOfWeek + 2, so Wednesday at day 100 (dayOfWeek 4) gives 98. Sunday (dayOfWeek 1)
			// instead steps back six days to the Monday before it: day 100 gives 94. Its week
			// number is also lowered by one.
			if (dayOrder == 1) {
				if (dayOfWeek == 1){
					firstDayOfWeek = dayOfYear - dayOfWeek - 5;
					weekOfYear = weekOfYear - 1;
				} else firstDayOfWeek = dayOfYear - dayOfWeek + 1 + 1;
			} else firstDayOfWeek = dayOfYear - dayOfWeek + 1;
			dayOfYear1 = firstDayOfWeek;
			dayOfYear2 = firstDayOfWeek + 1;
			dayOfYear3 = firstDayOfWeek + 2;
			dayOfYear4 = firstDayOfWeek + 3;
			dayOfYear5 = firstDayOfWeek + 4;
			dayOfYear6 = firstDayOfWeek + 5;
			dayOfYear7 = firstDayOfWeek + 6;

			calendar.set(Calendar.YEAR, year);
			// The default lenient Calendar turns a zero or negative DAY_OF_YEAR into a date in
			// late December of the previous year, so the day-of-month values below stay correct
			// across the year boundary.
			calendar.set(Calendar.DAY_OF_YEAR, firstDayOfWeek);
			calendar.add(Calendar.DATE , 0);
			dayOfWeek1 = calendar.get(Calendar.DAY_OF_MONTH);
			// Each add(DATE, 1) steps one day and rolls over month ends, so a week that spans two
			// months reads like 29, 30, 31, 1, 2, 3, 4.
			calendar.add(Calendar.DATE , 1);
			dayOfWeek2 = calendar.get(Calendar.DAY_OF_MONTH);
			calendar.add(Calendar.DATE , 1);
			dayOfWeek3 = calendar.get(Calendar.DAY_OF_MONTH);
			calendar.add(Calendar.DATE , 1);
			dayOfWeek4 = calendar.get(Calendar.DAY_OF_MONTH);
			calendar.add(Calendar.DATE , 1);
			dayOfWeek5 = calendar.get(Calendar.DAY_OF_MONTH);
			calendar.add(Calendar.DATE , 1);
			dayOfWeek6 = calendar.get(Calendar.DAY_OF_MONTH);
			calendar.add(Calendar.DATE , 1);
			dayOfWeek7 = calendar.get(Calendar.DAY_OF_MONTH);

			// Both the plain and the calendar planner databases are prepared and opened on every
			// pass, whatever the mode.
			dbAdapter = new DataAdapter(context);
			dbAdapter.createDatabase();
			dbAdapter.open();
			dbAdapterCalendar = new DataAdapterCalendar(context);
			dbAdapterCalendar.createDatabase();
			dbAdapterCalendar.open();

			storage.getWidgetKeyPlannerID(appWidgetId);
			// The mode is looked up by widget id, so instances can differ here. Mode 1 labels the
			// columns with weekday names only; any other mode adds the day of the month on a
			// second line.
			appModeType = storage.getWidgetKeyAppModeType(appWidgetId);
			if (appModeType == 1){
				if (dayOrder == 1) {
					// The tv_header views always get bare weekday names, while the plan_text views
					// get the mode-dependent labels.
					widgetViews.setTextViewText(R.id.tv_header1, context.getString(R.string.multi_day_monday));
					widgetViews.setTextViewText(R.id.tv_header2, context.getString(R.string.multi_day_tuesday));
					widgetViews.setTextViewText(R.id.tv_header3, context.getString(R.string.multi_day_wednesday));
					widgetViews.setTextViewText(R.id.tv_header4, context.getString(R.string.multi_day_thursday));
					widgetViews.setTextViewText(R.id.tv_header5, context.getString(R.string.multi_day_friday));
					widgetViews.setTextViewText(R.id.tv_header6, context.getString(R.string.multi_day_saturday));
					widgetViews.setTextViewText(R.id.tv_header7, context.getString(R.string.multi_day_sunday));
					widgetViews.setTextViewText(R.id.plan_text1, context.getString(R.string.multi_day_monday));
					widgetViews.setTextViewText(R.id.plan_text2_1, context.getString(R.string.multi_day_tuesday));
					widgetViews.setTextViewText(R.id.plan_text3, context.getString(R.string.multi_day_wednesday));
					widgetViews.setTextViewText(R.id.plan_text4, context.getString(R.string.multi_day_thursday));
					widgetViews.setTextViewText(R.id.plan_text5, context.getString(R.string.multi_day_friday));
					widgetViews.setTextViewText(R.id.plan_text6, context.getString(R.string.multi_day_saturday));
					widgetViews.setTextViewText(R.id.plan_text7, context.getString(R.string.multi_day_sunday));
				} else {
					widgetViews.setTextViewText(R.id.tv_header1, context.getString(R.string.multi_day_sunday));
					widgetViews.setTextViewText(R.id.tv_header2, context.getString(R.string.multi_day_monday));
					widgetViews.setTextViewText(R.id.tv_header3, context.getString(R.string.multi_day_tuesday));
					widgetViews.setTextViewText(R.id.tv_header4, context.getString(R.string.multi_day_wednesday));
					widgetViews.setTextViewText(R.id.tv_header5, context.getString(R.string.multi_day_thursday));
					widgetViews.setTextViewText(R.id.tv_header6, context.getString(R.string.multi_day_friday));
					widgetViews.setTextViewText(R.id.tv_header7, context.getString(R.string.multi_day_saturday));
					widgetViews.setTextViewText(R.id.plan_text1, context.getString(R.string.multi_day_sunday));
					widgetViews.setTextViewText(R.id.plan_text2_1, context.getString(R.string.multi_day_monday));
					widgetViews.setTextViewText(R.id.plan_text3, context.getString(R.string.multi_day_tuesday));
					widgetViews.setTextViewText(R.id.plan_text4, context.getString(R.string.multi_day_wednesday));
					widgetViews.setTextViewText(R.id.plan_text5, context.getString(R.string.multi_day_thursday));
					widgetViews.setTextViewText(R.id.plan_text6, context.getString(R.string.multi_day_friday));
					widgetViews.setTextViewText(R.id.plan_text7, context.getString(R.string.multi_day_saturday));
				}
			} else {
				if (dayOrder == 1){
					widgetViews.setTextViewText(R.id.tv_header1, context.getString(R.string.multi_day_monday));
					widgetViews.setTextViewText(R.id.tv_header2, context.getString(R.string.multi_day_tuesday));
					widgetViews.setTextViewText(R.id.tv_header3, context.getString(R.string.multi_day_wednesday));
					widgetViews.setTextViewText(R.id.tv_header4, context.getString(R.string.multi_day_thursday));
					widgetViews.setTextViewText(R.id.tv_header5, context.getString(R.string.multi_day_friday));
					widgetViews.setTextViewText(R.id.tv_header6, context.getString(R.string.multi_day_saturday));
					widgetViews.setTextViewText(R.id.tv_header7, context.getString(R.string.multi_day_sunday));
					widgetViews.setTextViewText(R.id.plan_text1, context.getString(R.string.multi_day_monday) + "\n" +
							dayOfWeek1);
					widgetViews.setTextViewText(R.id.plan_text2_1, context.getString(R.string.multi_day_tuesday) + "\n" +
							dayOfWeek2);
					widgetViews.setTextViewText(R.id.plan_text3, context.getString(R.string.multi_day_wednesday) + "\n" +
							dayOfWeek3);
					widgetViews.setTextViewText(R.id.plan_text4, context.getString(R.string.multi_day_thursday) + "\n" +
							dayOfWeek4);
					widgetViews.setTextViewText(R.id.plan_text5, context.getString(R.string.multi_day_friday) + "\n" +
							dayOfWeek5);
					widgetViews.setTextViewText(R.id.plan_text6, context.getString(R.string.multi_day_saturday) + "\n" +
							dayOfWeek6);
					widgetViews.setTextViewText(R.id.plan_text7, context.getString(R.string.multi_day_sunday) + "\n" +
							dayOfWeek7);
				} else {
					widgetViews.setTextViewText(R.id.tv_header1, context.getString(R.string.multi_day_sunday));
					widgetViews.setTextViewText(R.id.tv_header2, context.getString(R.string.multi_day_monday));
					widgetViews.setTextViewText(R.id.tv_header3, context.getString(R.string.multi_day_tuesday));
					widgetViews.setTextViewText(R.id.tv_header4, context.getString(R.string.multi_day_wednesday));
					widgetViews.setTextViewText(R.id.tv_header5, context.getString(R.string.multi_day_thursday));
					widgetViews.setTextViewText(R.id.tv_header6, context.getString(R.string.multi_day_friday));
					widgetViews.setTextViewText(R.id.tv_header7, context.getString(R.string.multi_day_saturday));
					widgetViews.setTextViewText(R.id.plan_text1, context.getString(R.string.multi_day_sunday) + "\n" +
							dayOfWeek1);
					widgetViews.setTextViewText(R.id.plan_text2_1, context.getString(R.string.multi_day_monday) + "\n" +
							dayOfWeek2);
					widgetViews.setTextViewText(R.id.plan_text3, context.getString(R.string.multi_day_tuesday) + "\n" +
							dayOfWeek3);
					widgetViews.setTextViewText(R.id.plan_text4, context.getString(R.string.multi_day_wednesday) + "\n" +
							dayOfWeek4);
					widgetViews.setTextViewText(R.id.plan_text5, context.getString(R.string.multi_day_thursday) + "\n" +
							dayOfWeek5);
					widgetViews.setTextViewText(R.id.plan_text6, context.getString(R.string.multi_day_friday) + "\n" +
							dayOfWeek6);
					widgetViews.setTextViewText(R.id.plan_text7, context.getString(R.string.multi_day_saturday) + "\n" +
							dayOfWeek7);
				}
			}
			// The flags follow the weekday, not the column. In Sunday-first order, column 1 is
			// Sunday, so it uses day7OnOff, and each later column uses the flag one below its
			// position.
			if (dayOrder == 1) {
				if (day1OnOff == 0) { widgetViews.setViewVisibility(R.id.plan_text1, View.GONE); }
				else { widgetViews.setViewVisibility(R.id.plan_text1, View.VISIBLE); }
				if (day2OnOff == 0) { widgetViews.setViewVisibility(R.id.plan_text2_1, View.GONE); }
				else { widgetViews.setViewVisibility(R.id.plan_text2_1, View.VISIBLE); }
				if (day3OnOff == 0) { widgetViews.setViewVisibility(R.id.plan_text3, View.GONE); }
				else { widgetViews.setViewVisibility(R.id.plan_text3, View.VISIBLE); }
				if (day4OnOff == 0) { widgetViews.setViewVisibility(R.id.plan_text4, View.GONE); }
				else { widgetViews.setViewVisibility(R.id.plan_text4, View.VISIBLE); }
				if (day5OnOff == 0) { widgetViews.setViewVisibility(R.id.plan_text5, View.GONE); }
				else { widgetViews.setViewVisibility(R.id.plan_text5, View.VISIBLE); }
				if (day6OnOff == 0) { widgetViews.setViewVisibility(R.id.plan_text6, View.GONE); }
				else { widgetViews.setViewVisibility(R.id.plan_text6, View.VISIBLE); }
				if (day7OnOff == 0) { widgetViews.setViewVisibility(R.id.plan_text7, View.GONE); }
				else { widgetViews.setViewVisibility(R.id.plan_text7, View.VISIBLE); }
			} else {
				if (day7OnOff == 0) { widgetViews.setViewVisibility(R.id.plan_text1, View.GONE); }
				else { widgetViews.setViewVisibility(R.id.plan_text1, View.VISIBLE); }
				if (day1OnOff == 0) { widgetViews.setViewVisibility(R.id.plan_text2_1, View.GONE); }
				else { widgetViews.setViewVisibility(R.id.plan_text2_1, View.VISIBLE); }
				if (day2OnOff == 0) { widgetViews.setViewVisibility(R.id.plan_text3, View.GONE); }
				else { widgetViews.setViewVisibility(R.id.plan_text3, View.VISIBLE); }
				if (day3OnOff == 0) { widgetViews.setViewVisibility(R.id.plan_text4, View.GONE); }
				else { widgetViews.setViewVisibility(R.id.plan_text4, View.VISIBLE); }
				if (day4OnOff == 0) { widgetViews.setViewVisibility(R.id.plan_text5, View.GONE); }
				else { widgetViews.setViewVisibility(R.id.plan_text5, View.VISIBLE); }
				if (day5OnOff == 0) { widgetViews.setViewVisibility(R.id.plan_text6, View.GONE); }
				else { widgetViews.setViewVisibility(R.id.plan_text6, View.VISIBLE); }
				if (day6OnOff == 0) { widgetViews.setViewVisibility(R.id.plan_text7, View.GONE); }
				else { widgetViews.setViewVisibility(R.id.plan_text7, View.VISIBLE); }
			}
			dbAdapter = new DataAdapter(context);

			// Each list view is bound to its own service, and the per-widget data set on the
			// intents above keeps the factories separate per instance.
			widgetViews.setRemoteAdapter(R.id.widget_listview0, svcIntent);
			widgetViews.setRemoteAdapter(R.id.widget_listview, svcIntent1);
			widgetViews.setRemoteAdapter(R.id.widget_listview2, svcIntent2);

			// All these broadcasts target this provider class. They share the widget id as request
			// code but differ by action, so each PendingIntent stays distinct. FLAG_UPDATE_CURRENT
			// refreshes any existing one.
			Intent intent00 = new Intent(context, getClass());
			intent00.setAction(HOME_BUTTON);
			// Only the home intent carries the widget id. The other button handlers fetch every id
			// of this provider and redraw them all.
			intent00.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			PendingIntent p0 = PendingIntent.getBroadcast(context, appWidgetId, intent00, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			widgetViews.setOnClickPendingIntent(R.id.btn_home, p0);

			Intent intent01 = new Intent(context, getClass());
			intent01.setAction(BEFORE_BUTTON);
			PendingIntent p1 = PendingIntent.getBroadcast(context, appWidgetId, intent01, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			widgetViews.setOnClickPendingIntent(R.id.btn_before, p1);

			Intent intent02 = new Intent(context, getClass());
			intent02.setAction(NEXT_BUTTON);
			PendingIntent p2 = PendingIntent.getBroadcast(context, appWidgetId, intent02, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			widgetViews.setOnClickPendingIntent(R.id.btn_next, p2);

			Intent intent03 = new Intent(context, getClass());
			intent03.setAction(COUNT_BUTTON);
			PendingIntent p3 = PendingIntent.getBroadcast(context, appWidgetId, intent03, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			widgetViews.setOnClickPendingIntent(R.id.btn_count, p3);

			Intent intent04 = new Intent(context, getClass());
			intent04.setAction(TODAY_BUTTON);
			PendingIntent p4 = PendingIntent.getBroadcast(context, appWidgetId, intent04, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			widgetViews.setOnClickPendingIntent(R.id.btn_today, p4);

			Intent intent05 = new Intent(context, getClass());
			intent05.setAction(WIDGET_BUTTON);
			PendingIntent p5 = PendingIntent.getBroadcast(context, appWidgetId, intent05, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			widgetViews.setOnClickPendingIntent(R.id.btn_refresh, p5);

			Intent intent05_2 = new Intent(context, getClass());
			intent05_2.setAction(WIDGET_BUTTON2);
			PendingIntent p5_2 = PendingIntent.getBroadcast(context, appWidgetId, intent05_2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			widgetViews.setOnClickPendingIntent(R.id.btn_refresh2, p5_2);

			Intent intent06 = new Intent(context, getClass());
			intent06.setAction(MODE_BUTTON);
			PendingIntent p6 = PendingIntent.getBroadcast(context, appWidgetId, intent06, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			widgetViews.setOnClickPendingIntent(R.id.btn_mode, p6);

			Intent intent07 = new Intent(context, getClass());
			intent07.setAction(SWAP_BUTTON);
			PendingIntent p7 = PendingIntent.getBroadcast(context, appWidgetId, intent07, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			widgetViews.setOnClickPendingIntent(R.id.btn_swap, p7);

			Intent intent08 = new Intent(context, getClass());
			intent08.setAction(ROTATE_BUTTON);
			PendingIntent p8 = PendingIntent.getBroadcast(context, appWidgetId, intent08, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			widgetViews.setOnClickPendingIntent(R.id.btn_rotate, p8);

			// The list templates must be FLAG_MUTABLE because each clicked row merges its own
			// fill-in extras into the intent; an immutable template would deliver the broadcast
			// without them.
			Intent intent09 = new Intent(context, getClass());
			intent09.setAction(DONE_BUTTONS);
			PendingIntent p9 = PendingIntent.getBroadcast(context, appWidgetId, intent09, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
			// Row clicks in widget_listview send DONE_BUTTONS with extras such as plannerID, seq
			// and doneFlag. Row clicks in widget_listview0 send DATE_SELECT with year and
			// dayOfYear.
			widgetViews.setPendingIntentTemplate(R.id.widget_listview, p9);

			Intent intent10 = new Intent(context, getClass());
			intent10.setAction(DATE_SELECT);
			PendingIntent p10 = PendingIntent.getBroadcast(context, appWidgetId, intent10, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
			widgetViews.setPendingIntentTemplate(R.id.widget_listview0, p10);

			// The full views are pushed before the data-changed calls so the adapters and
			// templates exist when the lists reload.
			appWidgetManager.updateAppWidget(appWidgetId, widgetViews);
			ComponentName thisWidget0 = new ComponentName(context, MyRemoteViewsService4.class);
			// notifyAppWidgetViewDataChanged makes the bound service's factory reload its rows, so
			// the lists reflect the state that the handlers just changed.
			appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_listview0);
			appWidgetManager.updateAppWidget(thisWidget0, widgetViews);
			appWidgetManager.updateAppWidget(appWidgetId, widgetViews);
			ComponentName thisWidget1 = new ComponentName(context, MyRemoteViewsService4_1.class);
			appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_listview);
			appWidgetManager.updateAppWidget(thisWidget1, widgetViews);
			appWidgetManager.updateAppWidget(appWidgetId, widgetViews);
			ComponentName thisWidget2 = new ComponentName(context, MyRemoteViewsService4_2.class);
			appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_listview2);
			appWidgetManager.updateAppWidget(thisWidget2, widgetViews);
		}

		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	/**
	 * super.onReceive runs first and passes standard widget broadcasts on to the AppWidgetProvider
	 * callbacks. The custom checks below are separate if statements, not else-ifs, so one action
	 * can match more than one of them.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);

		RemoteViews widgetView = new RemoteViews(context.getPackageName(),
				R.layout.new_app_widget4);

		// The two refresh buttons and the size or options change redraw every instance without
		// changing any stored state. ACTION_APPWIDGET_UPDATE also reaches the TODAY block below,
		// so it ends with the date reset to today.
		if (intent.getAction().equals(WIDGET_BUTTON) || intent.getAction().equals(WIDGET_BUTTON2)
				|| intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
				|| intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			ComponentName thisWidget = new ComponentName(context.getPackageName(), getClass().getName());
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

			onUpdate(context, appWidgetManager, appWidgetIds);
		}

		// Opens the main screen with calledType WIDGET_HOME and the tapped widget's id, which
		// defaults to 0 if the extra is absent. FLAG_ACTIVITY_NEW_TASK is required because a
		// receiver context has no task of its own.
		if (intent.getAction().equals(HOME_BUTTON)) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			ComponentName thisWidget = new ComponentName(context.getPackageName(), getClass().getName());
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
			int widgetKey = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);

			Intent intent0 = new Intent(context, MainActivity.class);
			intent0.putExtra("calledType", "WIDGET_HOME");
			intent0.putExtra("widgetKey", widgetKey);
			intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent0.setData(Uri.parse(intent0.toUri(Intent.URI_INTENT_SCHEME)));
			context.startActivity(intent0);
		}

		// Moves the displayed month back by one. MONTH is the zero-based Calendar value, so month
		// 0 minus one becomes month 11 of the previous year.
		if (intent.getAction().equals(BEFORE_BUTTON)) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			ComponentName thisWidget = new ComponentName(context.getPackageName(), getClass().getName());
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

			storage = new AppStorage(context);
			displayYear = storage.getCalendarWidgetDisplayYear();
			displayMonth = storage.getCalendarWidgetDisplayMonth();
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.YEAR, displayYear);
			calendar.set(Calendar.MONTH, displayMonth);
			// Day 1 is set together with the stored month, so a current day of 31 cannot push a
			// short month forward. Without it, February set on the 31st would normalise into
			// March.
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			calendar.add(Calendar.MONTH, -1);
			displayYear = calendar.get(Calendar.YEAR);
			displayMonth = calendar.get(Calendar.MONTH);
			storage.setCalendarWidgetDisplayYear(displayYear);
			storage.setCalendarWidgetDisplayMonth(displayMonth);
			onUpdate(context, appWidgetManager, appWidgetIds);
		}

		// Same as the previous-month handler, but it moves one month forward, so month 11 becomes
		// month 0 of the next year.
		if (intent.getAction().equals(NEXT_BUTTON)) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			ComponentName thisWidget = new ComponentName(context.getPackageName(), getClass().getName());
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

			storage = new AppStorage(context);
			displayYear = storage.getCalendarWidgetDisplayYear();
			displayMonth = storage.getCalendarWidgetDisplayMonth();
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.YEAR, displayYear);
			calendar.set(Calendar.MONTH, displayMonth);
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			calendar.add(Calendar.MONTH, 1);
			displayYear = calendar.get(Calendar.YEAR);
			displayMonth = calendar.get(Calendar.MONTH);
			storage.setCalendarWidgetDisplayYear(displayYear);
			storage.setCalendarWidgetDisplayMonth(displayMonth);
			onUpdate(context, appWidgetManager, appWidgetIds);
		}

		// Cycles the stored count type 1 → 2 → 3 → 1; any unexpected value restarts at 1.
		if (intent.getAction().equals(COUNT_BUTTON)) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			ComponentName thisWidget = new ComponentName(context.getPackageName(), getClass().getName());
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

			storage = new AppStorage(context);
			widgetCountType = storage.getCalendarWidgetCountType();
			if (widgetCountType == 1) {
				widgetCountType = 2;
				storage.setCalendarWidgetCountType(2);
			} else if (widgetCountType == 2) {
				widgetCountType = 3;
				storage.setCalendarWidgetCountType(3);
			} else {
				widgetCountType = 1;
				storage.setCalendarWidgetCountType(1);
			}
			onUpdate(context, appWidgetManager, appWidgetIds);
		}

		// Moves both the focused day used by onUpdate and the displayed month back to the current
		// date.
		if (intent.getAction().equals(TODAY_BUTTON)
				|| intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			ComponentName thisWidget = new ComponentName(context.getPackageName(), getClass().getName());
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

			storage = new AppStorage(context);
			Calendar calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
			storage.setCalendarWidgetYear(year);
			storage.setCalendarWidgetDayOfYear(dayOfYear);

			int displayMonth = calendar.get(Calendar.MONTH);
			storage.setCalendarWidgetDisplayYear(year);
			storage.setCalendarWidgetDisplayMonth(displayMonth);

			onUpdate(context, appWidgetManager, appWidgetIds);
		}

		// Toggles between 1 (daily) and 2 (weekly); any other stored value becomes 1.
		if (intent.getAction().equals(MODE_BUTTON)) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			ComponentName thisWidget = new ComponentName(context.getPackageName(), getClass().getName());
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

			storage = new AppStorage(context);
			widgetMode = storage.getDisplayWidgetMode();
			if (widgetMode == 1) {
				widgetMode = 2;
				storage.setDisplayWidgetMode(2);
			} else {
				widgetMode = 1;
				storage.setDisplayWidgetMode(1);
			}
			onUpdate(context, appWidgetManager, appWidgetIds);
		}

		// Toggles the stored overlap setting between 1 and 2; any other value becomes 1. onUpdate
		// redraws, though it does not read this value itself.
		if (intent.getAction().equals(SWAP_BUTTON)) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			ComponentName thisWidget = new ComponentName(context.getPackageName(), getClass().getName());
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

			storage = new AppStorage(context);
			widgetOverlap = storage.getDisplayWidgetOverlap();
			if (widgetOverlap == 1) {
				widgetOverlap = 2;
				storage.setDisplayWidgetOverlap(2);
			} else {
				widgetOverlap = 1;
				storage.setDisplayWidgetOverlap(1);
			}
			onUpdate(context, appWidgetManager, appWidgetIds);
		}

		// Cycles the stored week height 1 → 2 → 3 → 4 → 1. A value outside 1 to 4 is left as it
		// is, so the cycle never starts from it.
		if (intent.getAction().equals(ROTATE_BUTTON)) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			ComponentName thisWidget = new ComponentName(context.getPackageName(), getClass().getName());
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

			storage = new AppStorage(context);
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
			onUpdate(context, appWidgetManager, appWidgetIds);
		}

		// The analytics event is logged on every tap, but slots change only when the row sent a
		// button extra and the check-box setting is 1.
		if (intent.getAction().equals(DONE_BUTTONS)) {
			String button = intent.getStringExtra("button");
			FirebaseEventLogging firebaseEventLogging0 = new FirebaseEventLogging(context);
			firebaseEventLogging0.setLogging("widget_done_clicked", "clicked", "X");
			storage = new AppStorage(context);
			int checkBoxActiveType = storage.getCheckBoxActiveType();
			if (button != null && checkBoxActiveType == 1) {
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
				ComponentName thisWidget = new ComponentName(context.getPackageName(), getClass().getName());
				int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

				int plannerID = intent.getIntExtra("plannerID", 0);
				// The mode comes from the clicked row's extras, with 1 as the default, and picks
				// which database to change.
				int appModeType = intent.getIntExtra("appModeType", 1);
				int year = intent.getIntExtra("year", 0);
				int day = intent.getIntExtra("day", 0);
				int seq = intent.getIntExtra("seq", 0);
				String doneFlag = intent.getStringExtra("doneFlag");

				// The from-widget marker and the incremented action count are saved before any
				// slot changes.
				storage.setUpdateFromWidget(1);
				int actionCount = storage.getActionCount();
				actionCount += 1;
				storage.setActionCount(actionCount);

				if (appModeType == 1) {
					dbAdapter = new DataAdapter(context);
					dbAdapter.open();
					Planner planner = dbAdapter.getPlannerData(plannerID);
					// Loads the planner's time slots for the tapped day, limited to the planner's
					// from and to times.
					List<PlannerTime> plannerTimeList0 = dbAdapter.getPlannerTimeListForWidget(plannerID, day, planner.getFromTime(), planner.getToTime());
					int plannerSize0 = plannerTimeList0.size();
					// If no slot has the tapped seq, start0 stays past the last slot and nothing
					// is toggled.
					int start0 = plannerSize0;
					for (int i = 0; i < plannerSize0; i++) {
						PlannerTime info1 = plannerTimeList0.get(i);
						if (info1.getSeq() == seq) {
							start0 = i;
							break;
						}
					}
					// Extend the range over following consecutive slots with the same plan text
					int last0 = start0;
					for (int i = 0; i < plannerSize0 - start0 - 1; i++) {
						PlannerTime info2 = plannerTimeList0.get(start0);
						String planText1 = info2.getPlanText();
						int seq1 = plannerTimeList0.get(start0 + i).getSeq();
						int seq2 = plannerTimeList0.get(start0 + i + 1).getSeq();
						int seq3 = seq2 - seq1;
						if (plannerTimeList0.get(start0).getPlanText() != null && plannerTimeList0.get(start0).getPlanText().equals(plannerTimeList0.get(start0 + i + 1).getPlanText())
								&& seq3 == 1) {
							if (start0 + i + 1 == plannerSize0) {
								last0 = start0 + i + 1;
								break;
							} else {
								last0 = start0 + i + 1;
							}
						} else {
							last0 = start0 + i;
							break;
						}
					}
					// One undo sequence value is fetched once, so every slot changed by this tap
					// is recorded under the same value, each time before its flag changes.
					int undoSeqValue = dbAdapter.getNextUndoSeq();
					dbAdapter.open();
					for (int i = start0; i <= last0 && i < plannerSize0; i++) {
						PlannerTime plannerTime1_0 = plannerTimeList0.get(i);
						dbAdapter.insertPlannerTimeUndoData("plan_done", undoSeqValue, plannerTime1_0);

						// The whole range gets the opposite of the tapped row's flag: "X" clears
						// every slot, and any other value, including null, sets "X" on each of
						// them.
						if (doneFlag != null && doneFlag.equals("X")) {
							plannerTimeList0.get(i).setDoneFlag("");
						} else plannerTimeList0.get(i).setDoneFlag("X");

						dbAdapter.updatePlannerTimeData(plannerTimeList0.get(i));
					}
					dbAdapter.close();
				} else {
					dbAdapterCalendar = new DataAdapterCalendar(context);
					dbAdapterCalendar.createDatabase();
					dbAdapterCalendar.open();
					Planner planner = dbAdapterCalendar.getPlannerData(plannerID);
					List<PlannerTimeCalendar> plannerTimeList0 = dbAdapterCalendar.getPlannerTimeListForWidget(plannerID, year, day, planner.getFromTime(), planner.getToTime());
					int plannerSize0 = plannerTimeList0.size();
					int start0 = plannerSize0;
					for (int i = 0; i < plannerSize0; i++) {
						PlannerTimeCalendar info1 = plannerTimeList0.get(i);
						if (info1.getSeq() == seq) {
							start0 = i;
							break;
						}
					}
					// Extend the range over following consecutive slots with the same plan text
					int last0 = start0;
					for (int i = 0; i < plannerSize0 - start0 - 1; i++) {
						PlannerTimeCalendar info2 = plannerTimeList0.get(start0);
						String planText1 = info2.getPlanText();
						int seq1 = plannerTimeList0.get(start0 + i).getSeq();
						int seq2 = plannerTimeList0.get(start0 + i + 1).getSeq();
						int seq3 = seq2 - seq1;
						if (plannerTimeList0.get(start0).getPlanText() != null && plannerTimeList0.get(start0).getPlanText().equals(plannerTimeList0.get(start0 + i + 1).getPlanText())
								&& seq3 == 1) {
							if (start0 + i + 1 == plannerSize0) {
								last0 = start0 + i + 1;
								break;
							} else {
								last0 = start0 + i + 1;
							}
						} else {
							last0 = start0 + i;
							break;
						}
					}
					int undoSeqValue = dbAdapterCalendar.getNextUndoSeq();
					dbAdapterCalendar.open();
					for (int i = start0; i <= last0 && i < plannerSize0; i++) {
						PlannerTimeCalendar plannerTime1_0 = plannerTimeList0.get(i);
						dbAdapterCalendar.insertPlannerTimeUndoData("plan_done", undoSeqValue, plannerTime1_0);

						if (doneFlag != null && doneFlag.equals("X")) {
							plannerTimeList0.get(i).setDoneFlag("");
						} else plannerTimeList0.get(i).setDoneFlag("X");

						dbAdapterCalendar.updatePlannerTimeData(plannerTimeList0.get(i));
					}
					dbAdapterCalendar.close();
				}

				// Redraws only after a change; ignored taps leave the widget as it was.
				onUpdate(context, appWidgetManager, appWidgetIds);
			}
		}

		// Moves the focus to the tapped day and shows its month. Day 32 of any year is February 1,
		// so displayMonth becomes 1. A missing year extra reads as 0, which skips every change but
		// still redraws.
		if (intent.getAction().equals(DATE_SELECT)) {
			String button = intent.getStringExtra("button");
			FirebaseEventLogging firebaseEventLogging0 = new FirebaseEventLogging(context);
			firebaseEventLogging0.setLogging("widget_date_selected", "clicked", "X");
			storage = new AppStorage(context);
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			ComponentName thisWidget = new ComponentName(context.getPackageName(), getClass().getName());
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

			int select_year = intent.getIntExtra("year", 0);
			int select_dayOfYear = intent.getIntExtra("dayOfYear", 0);
			if (select_year != 0) {
				storage.setCalendarWidgetYear(select_year);
				storage.setCalendarWidgetDayOfYear(select_dayOfYear);
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.YEAR, select_year);
				calendar.set(Calendar.DAY_OF_YEAR, select_dayOfYear);
				int displayMonth = calendar.get(Calendar.MONTH);

				storage.setCalendarWidgetDisplayYear(select_year);
				storage.setCalendarWidgetDisplayMonth(displayMonth);
			}
			onUpdate(context, appWidgetManager, appWidgetIds);
		}
	}
}
