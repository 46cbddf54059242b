/*
 * Drives a home-screen memo widget and handles taps on its buttons and list rows. onUpdate runs
 * once for each widget id. It reads display settings from AppStorage, counts planners in two
 * databases and sets button images and visibility. It then binds the list to MyRemoteViewsService3
 * and points each button at a broadcast back to this class. onReceive dispatches on the broadcast
 * action: some actions open MainActivity, toggle actions flip a stored setting, and row taps write
 * a done flag or an expand state to one of the two databases. Every change of state ends by
 * calling onUpdate again, so the widget is redrawn from storage. Static fields carry the adapters
 * and settings between these calls.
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

/**
 * Implementation of App Widget functionality.
 */
public class NewAppWidget3 extends AppWidgetProvider 	{

	/**
	 * Set by onUpdate and reused by the row-tap handling in onReceive, which creates them itself
	 * when the process started without an onUpdate pass.
	 */
	private static DataAdapter dbAdapter;
	private static DataAdapterCalendar dbAdapterCalendar;
	private static AppStorage storage;
	/**
	 * Actions put on the broadcast intents built in onUpdate and compared with equals in
	 * onReceive, so each value must stay distinct from the others.
	 */
	public static String MEMO_BUTTONS 		= "kr.co.cysara.www.daily_schedule.MEMO_BUTTONS";
	public static String MODE_BUTTON 		= "kr.co.cysara.www.daily_schedule.MODE_BUTTON";
	public static String SHOWTYPE_BUTTON 	= "kr.co.cysara.www.daily_schedule.SHOWTYPE_BUTTON";
	public static String TODOTYPE_BUTTON 	= "kr.co.cysara.www.daily_schedule.TODOTYPE_BUTTON";
	public static String WIDGET_BUTTON 	= "kr.co.cysara.www.daily_schedule.WIDGET_BUTTON";
	public static String MEMOADD_BUTTON 	= "kr.co.cysara.www.daily_schedule.MEMOADD_BUTTONS";
	public static String HOME_BUTTON 		= "kr.co.cysara.www.daily_schedule.HOME_BUTTON";
	public static String MOVETOTOP_BUTTON 	= "kr.co.cysara.www.daily_schedule.MVOETOTOP_BUTTON";
	/**
	 * Cached copies of stored settings, refreshed on every onUpdate pass; the toggle handlers read
	 * storage directly rather than these caches before flipping a value.
	 */
	static int memoCalendarCount, memoWeeklyCount;
	static int memoModeType;
	static int memoPlannerShowType = 1;
	static int memoTodoShowType = 1;
	static int appFontType;

	/**
	 * Pushes a bare layout for one widget; onUpdate pushes the fully configured views for the same
	 * id straight after.
	 */
	static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
								int appWidgetId) {

		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget3);
		appWidgetManager.updateAppWidget(appWidgetId, views);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// There may be multiple widgets active, so update all of them
		final int N = appWidgetIds.length;
		for (int j = 0; j < N; j++) {
			int appWidgetId = appWidgetIds[j];
			updateAppWidget(context, appWidgetManager, appWidgetId);

			// Gives the list adapter intent a data URI built from its own contents, including the
			// widget id extra. Intent matching ignores extras, so without this, widgets with
			// different ids could share one list adapter intent.
			Intent remoteAdapter = new Intent(context, MyRemoteViewsService3.class);
			remoteAdapter.putExtra("appWidgetId", appWidgetId);
			remoteAdapter.setData(Uri.parse(remoteAdapter.toUri(Intent.URI_INTENT_SCHEME)));

			RemoteViews views=new RemoteViews(context.getPackageName(),
					R.layout.new_app_widget3);

			storage = new AppStorage(context);
			appFontType = storage.getAppFontType();
			// A stored memo mode of 0 counts as unset and falls back to the app-wide mode type.
			memoModeType = storage.getMemoModeType();
			if(memoModeType == 0)
				memoModeType = storage.getAppModeType();
			memoPlannerShowType = storage.getMemoPlannerShowType();
			memoTodoShowType = storage.getMemoTodoShowType();
			dbAdapter = new DataAdapter(context);
			dbAdapter.createDatabase();
			dbAdapter.open();

			dbAdapterCalendar = new DataAdapterCalendar(context);
			dbAdapterCalendar.createDatabase();
			dbAdapterCalendar.open();

			memoWeeklyCount = dbAdapter.getPlannerList().size();
			memoCalendarCount = dbAdapterCalendar.getPlannerList().size();

			// The mode toggle is shown only when both databases hold planners; for example, 3
			// weekly planners and 0 calendar planners hide it.
			if(memoWeeklyCount == 0 || memoCalendarCount == 0)
				views.setViewVisibility(R.id.btn_memoMode, View.GONE);
			else
				views.setViewVisibility(R.id.btn_memoMode, View.VISIBLE);

			// Only 1 picks the weekly image; 2 or any other value shows the calendar image.
			if(memoModeType == 1)
				views.setImageViewResource(R.id.btn_memoMode, R.drawable.toggle_weekly_mode);
			else
				views.setImageViewResource(R.id.btn_memoMode, R.drawable.toggle_calendar_mode);

			if(memoPlannerShowType == 1)
				views.setImageViewResource(R.id.btn_memo_showtype, R.drawable.btn_all_on);
			else
				views.setImageViewResource(R.id.btn_memo_showtype, R.drawable.btn_all_off);

			if(memoTodoShowType == 1)
				views.setImageViewResource(R.id.btn_memo_todotype, R.drawable.btn_all_memo);
			else
				views.setImageViewResource(R.id.btn_memo_todotype, R.drawable.btn_todo_memo);

			// Exactly one of the four planner-name views is shown, with 0 treated like 2; a value
			// outside 0 to 4 leaves the layout's own visibility unchanged.
			if(appFontType == 1) {
				views.setViewVisibility(R.id.plannerName1, View.VISIBLE);
				views.setViewVisibility(R.id.plannerName2, View.GONE);
				views.setViewVisibility(R.id.plannerName3, View.GONE);
				views.setViewVisibility(R.id.plannerName4, View.GONE);
			} else if(appFontType == 2 || appFontType == 0) {
				views.setViewVisibility(R.id.plannerName1, View.GONE);
				views.setViewVisibility(R.id.plannerName2, View.VISIBLE);
				views.setViewVisibility(R.id.plannerName3, View.GONE);
				views.setViewVisibility(R.id.plannerName4, View.GONE);
			} else if(appFontType == 3) {
				views.setViewVisibility(R.id.plannerName1, View.GONE);
				views.setViewVisibility(R.id.plannerName2, View.GONE);
				views.setViewVisibility(R.id.plannerName3, View.VISIBLE);
				views.setViewVisibility(R.id.plannerName4, View.GONE);
			} else if(appFontType == 4) {
				views.setViewVisibility(R.id.plannerName1, View.GONE);
				views.setViewVisibility(R.id.plannerName2, View.GONE);
				views.setViewVisibility(R.id.plannerName3, View.GONE);
				views.setViewVisibility(R.id.plannerName4, View.VISIBLE);
			}

			// Both static adapter fields are replaced here. Only the calendar one is opened again;
			// the row-tap writes call open on each adapter before they write.
			dbAdapter = new DataAdapter(context);
			dbAdapterCalendar = new DataAdapterCalendar(context);
			dbAdapterCalendar.createDatabase();
			dbAdapterCalendar.open();

			// List rows are supplied by MyRemoteViewsService3 through the adapter intent built
			// above.
			views.setRemoteAdapter(R.id.widget_listview3, remoteAdapter);

			Intent i = new Intent(context, getClass());
			i.setAction(HOME_BUTTON);
			i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			// The request code is the widget id, so PendingIntents from different widgets stay
			// apart. Within one widget, the buttons are told apart by their actions.
			// FLAG_UPDATE_CURRENT replaces the extras of a matching intent that already exists.
			// Only this home intent carries the widget id.
			PendingIntent pi=PendingIntent.getBroadcast(context, appWidgetId,
					i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			views.setOnClickPendingIntent(R.id.btn_home, pi);

			i = new Intent(context, getClass());
			i.setAction(MODE_BUTTON);
			pi=PendingIntent.getBroadcast(context, appWidgetId,
					i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			views.setOnClickPendingIntent(R.id.btn_memoMode, pi);

			i = new Intent(context, getClass());
			i.setAction(WIDGET_BUTTON);
			pi=PendingIntent.getBroadcast(context, appWidgetId,
					i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			views.setOnClickPendingIntent(R.id.btn_refresh, pi);

			i = new Intent(context, getClass());
			i.setAction(SHOWTYPE_BUTTON);
			pi=PendingIntent.getBroadcast(context, appWidgetId,
					i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			views.setOnClickPendingIntent(R.id.btn_memo_showtype, pi);

			i = new Intent(context, getClass());
			i.setAction(TODOTYPE_BUTTON);
			pi=PendingIntent.getBroadcast(context, appWidgetId,
					i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			views.setOnClickPendingIntent(R.id.btn_memo_todotype, pi);

			i = new Intent(context, getClass());
			i.setAction(MOVETOTOP_BUTTON);
			pi=PendingIntent.getBroadcast(context, appWidgetId,
					i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			views.setOnClickPendingIntent(R.id.btn_move_to_top, pi);

			i = new Intent(context, getClass());
			i.setAction(MEMOADD_BUTTON);
			pi=PendingIntent.getBroadcast(context, appWidgetId,
					i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			views.setOnClickPendingIntent(R.id.btn_add_memo, pi);

			// The row template is mutable so that the fill-in intents from list rows can add
			// extras such as button, plannerID and seq, which onReceive reads under MEMO_BUTTONS.
			Intent clickIntent = new Intent(context, this.getClass());
			clickIntent.setAction(MEMO_BUTTONS);
			PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context,
					appWidgetId, clickIntent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
			views.setPendingIntentTemplate(R.id.widget_listview3, clickPendingIntent);

			appWidgetManager.updateAppWidget(appWidgetId, views);
			ComponentName widget = new ComponentName(context, MyRemoteViewsService3.class);
			// Tells the list to fetch its rows again, so that a done flag or toggle changed in
			// storage shows up in the list, and not only in the buttons.
			appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_listview3);
			appWidgetManager.updateAppWidget(widget, views);
		}

		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The base class turns the standard widget broadcasts into callbacks; for
		// ACTION_APPWIDGET_UPDATE it calls onUpdate itself, before the branch further down calls
		// it again.
		super.onReceive(context, intent);

		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget3);

		// The action checks are separate ifs, not else-ifs; only one can match because the action
		// strings differ.
		if(intent.getAction().equals(HOME_BUTTON)) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
					this.getClass().getName()));
			// Falls back to 0 when the extra is absent; MainActivity receives the value as
			// widgetKey.
			int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);

			Intent detailActivityIntent = new Intent(context, MainActivity.class);
			detailActivityIntent.putExtra("calledType", "MEMO_HOME");
			detailActivityIntent.putExtra("widgetKey", appWidgetId);
			detailActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The data URI makes this intent differ from other launches that carry different
			// extras.
			detailActivityIntent.setData(Uri.parse(detailActivityIntent.toUri(Intent.URI_INTENT_SCHEME)));
			context.startActivity(detailActivityIntent);

		}

		// Refresh, move-to-top and the system update broadcast all just rebuild every widget of
		// this provider.
		if(intent.getAction().equals(WIDGET_BUTTON) || intent.getAction().equals(MOVETOTOP_BUTTON) || intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
					this.getClass().getName()));

			this.onUpdate(context, appWidgetManager, widgetIds);
		}

		// Each of the three toggles stores 2 when the current value is 1 and stores 1 for anything
		// else, so a stored 0 becomes 1, then redraws.
		if(intent.getAction().equals(MODE_BUTTON)) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
					this.getClass().getName()));

			storage = new AppStorage(context);
			// Reads the raw stored value, without onUpdate's fallback for 0 to the app mode, so a
			// toggle from the unset state always lands on 1.
			memoModeType = storage.getMemoModeType();
			if(memoModeType == 1)
				storage.setMemoModeType(2);
			else
				storage.setMemoModeType(1);

			this.onUpdate(context, appWidgetManager, widgetIds);
		}

		if(intent.getAction().equals(SHOWTYPE_BUTTON)) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
					this.getClass().getName()));

			storage = new AppStorage(context);
			memoPlannerShowType = storage.getMemoPlannerShowType();
			if(memoPlannerShowType == 1)
				storage.setMemoPlannerShowType(2);
			else
				storage.setMemoPlannerShowType(1);

			this.onUpdate(context, appWidgetManager, widgetIds);
		}

		if(intent.getAction().equals(TODOTYPE_BUTTON)) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
					this.getClass().getName()));

			storage = new AppStorage(context);
			memoTodoShowType = storage.getMemoTodoShowType();
			if(memoTodoShowType == 1)
				storage.setMemoTodoShowType(2);
			else
				storage.setMemoTodoShowType(1);

			this.onUpdate(context, appWidgetManager, widgetIds);
		}

		// Opens MainActivity in add mode; unlike the home button, no widget id is passed.
		if(intent.getAction().equals(MEMOADD_BUTTON)) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
					this.getClass().getName()));

			Intent detailActivityIntent = new Intent(context, MainActivity.class);
			detailActivityIntent.putExtra("calledType", "MEMO_ADD");
			detailActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			detailActivityIntent.setData(Uri.parse(detailActivityIntent.toUri(Intent.URI_INTENT_SCHEME)));
			context.startActivity(detailActivityIntent);

		}

		if(intent.getAction().equals(MEMO_BUTTONS)) {
			// The static adapters come from onUpdate. After a process restart a row tap can come
			// first, so they are created here when missing.
			if(dbAdapter == null)
				dbAdapter = new DataAdapter(context);
			if(dbAdapterCalendar == null)
				dbAdapterCalendar = new DataAdapterCalendar(context);
			// The row's fill-in intent puts either DONEFLAG_BUTTON or EXPAND_BUTTON into this
			// extra; any other value, or none, changes nothing.
			String buttons = intent.getStringExtra("button");
			if(buttons != null && buttons.equals("DONEFLAG_BUTTON")) {
				storage = new AppStorage(context);

				// Counts done-flag taps in storage.
				int actionCount = storage.getActionCount();
				actionCount++;
				storage.setActionCount(actionCount);

				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
				int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
						this.getClass().getName()));

				// With no mode extra, writes go to the weekly adapter.
				int memoModeType = intent.getIntExtra("memoModeType", 1);
				int plannerID = intent.getIntExtra("plannerID", 0);
				int seqNumber = intent.getIntExtra("seq", 0);
				String doneFlag = intent.getStringExtra("doneFlag");
				String completeDate = intent.getStringExtra("completeDate");
				String updateDate = "";
				String updateFlag = "";

				Calendar c = Calendar.getInstance();
				c.setTimeInMillis(System.currentTimeMillis());
				// Stores a short date-time string in the device locale as the completion stamp.
				String completeDateTime = DateFormat.getDateTimeInstance(
						DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault()).format(new Date());

				// A done flag of "X" is cleared along with its date; any other value becomes "X"
				// stamped with the current time.
				if(doneFlag.equals("X")) {
					updateFlag = "";
					updateDate = "";
				} else {
					updateFlag = "X";
					updateDate = "" + completeDateTime;
				}

				// Mode 1 writes to the weekly database and every other mode to the calendar
				// database.
				if(memoModeType == 1) {
					// Writes go through the adapters in the static fields, and each write is bracketed
					// by its own open and close.
					dbAdapter.open();
					dbAdapter.updatePlannerMemoDone(plannerID , seqNumber, updateFlag, updateDate);
					dbAdapter.close();
				} else {
					dbAdapterCalendar.open();
					dbAdapterCalendar.updatePlannerMemoDone(plannerID , seqNumber, updateFlag, updateDate);
					dbAdapterCalendar.close();
				}

				this.onUpdate(context, appWidgetManager, widgetIds);

			}

			if(buttons != null && buttons.equals("EXPAND_BUTTON")) {
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
				int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
						this.getClass().getName()));

				int memoModeType = intent.getIntExtra("memoModeType", 1);
				int plannerID = intent.getIntExtra("plannerID", 0);
				int seqNumber = intent.getIntExtra("seq", 0);
				// The expand state flips the same way: 1 becomes 2 and anything else becomes 1, so
				// a missing extra (default 1) stores 2.
				int showType = intent.getIntExtra("expand", 1);
				if(showType == 1)
					showType = 2;
				else
					showType = 1;

				if(memoModeType == 1) {
					dbAdapter.open();
					dbAdapter.updatePlannerMemoShowType(plannerID , seqNumber, showType);
					dbAdapter.close();
				} else {
					dbAdapterCalendar.open();
					dbAdapterCalendar.updatePlannerMemoShowType(plannerID , seqNumber, showType);
					dbAdapterCalendar.close();
				}
				// Redraws the widgets so the list shows the changed expand state.
				this.onUpdate(context, appWidgetManager, widgetIds);
			}

		}
	}

}
