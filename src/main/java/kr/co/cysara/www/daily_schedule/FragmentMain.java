package kr.co.cysara.www.daily_schedule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.io.File;
import java.io.FileInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentMain extends Fragment {
    private static final int RC_SIGN_IN = 9001;

    /**
     * Both adapters are created and opened in onCreateView whatever the mode, since
     * setBasicInformation reads getPlannerMaster from the calendar adapter even in weekly mode.
     */
    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;
    TextView plannerName;
    TextView plannerMemo;
    TextView tv_memo_today, tv_memo_today2;
    LinearLayout linear_memo_today, linear_memo_today2;
    View rootView;
    CoordinatorLayout coordinatorLayout;
    TabLayout tabLayout;
    private ViewPager viewPager;
    LinearLayout linear_weekly, linear_calendar2, linear_calendar;
    MainActivity mainActivity;
    PagerAdapter pagerAdapter;
    PlannerMemoToday plannerMemoToday;

    private BillingProcessor bp;

    Locale locale;
    String language, displayCountry, country;
    ImageButton btn_calendarCopy;
    ImageButton btn_today;
    ImageButton btn_search;
    ImageButton btn_dropdown;
    ImageButton btn_undo;
    ImageButton btn_redo;
    ImageButton btn_swap;
    ImageButton btn_calendar;
    ImageButton btn_expand;
    CardView cardView;
    int appModeType;
    /**
     * mainThemeType and mainThemeTypeOld are both loaded from the same stored value in
     * onCreateView; the initial 2 only lasts until then.
     */
    int mainThemeType = 2, mainThemeTypeOld, simpleThemeType;
    int darkModeType = 3;
    /**
     * day holds two meanings in turn: getDayOfWeek stores today's index within its day list, and
     * getFromDateToDateList overwrites it with a day of year. month is taken from Calendar.MONTH
     * in calculateCalendarDate, so it counts from 0.
     */
    int year, month, day = 0, dayOfWeek;
    int type = 1;
    /**
     * The year and week last shown; setCalendarSelectedDate compares them with the newly computed
     * year and weekOfYear to decide whether the pager must be rebuilt.
     */
    int yearBefore, weekOfYearBefore;
    int today, selectedDay, dayOfYear;
    /**
     * Day-of-year values for the calendar-mode tabs other than the week tab: dayOfYear0 is the day
     * before the week, dayOfYear1 to dayOfYear7 are its seven days and dayOfYear8 is the day
     * after. They can fall below 1 or past the year's end until setSelectedDateForCalendar moves
     * them into the adjacent year.
     */
    int dayOfYear0, dayOfYear1, dayOfYear2, dayOfYear3, dayOfYear4, dayOfYear5, dayOfYear6, dayOfYear7, dayOfYear8;
    /**
     * Day-of-month numbers of the selected week's seven days in display order, used for the
     * calendar-mode tab labels.
     */
    int dayOfWeek1, dayOfWeek2, dayOfWeek3, dayOfWeek4, dayOfWeek5, dayOfWeek6, dayOfWeek7;
    int weekOfYear;
    /**
     * Set once in onCreateView from the clock; setBasicInformation builds the today box and its
     * day-of-year query from them, so they keep the date at which the view was created.
     */
    int realToday, realDayOfWeek, realDayOfYear;
    TextView tv_today1_weekly;
    TextView tv_today2_weekly;
    TextView tv_now1_weekly;
    TextView tv_now2_weekly;
    TextView tv_now3_weekly;
    TextView tv_next1_weekly;
    TextView tv_next2_weekly;
    TextView tv_next3_weekly;
    TextView tv_today1_calendar2;
    TextView tv_today2_calendar2;
    TextView tv_now1_calendar2;
    TextView tv_now2_calendar2;
    TextView tv_now3_calendar2;
    TextView tv_next1_calendar2;
    TextView tv_next2_calendar2;
    TextView tv_next3_calendar2;
    TextView tv_today1_calendar;
    TextView tv_today2_calendar;
    TextView tv_now1_calendar;
    TextView tv_now2_calendar;
    TextView tv_now3_calendar;
    Calendar calendar;
    /**
     * The date selected in calendar mode; calculateCalendarDate derives year, month, today,
     * dayOfWeek, dayOfYear and weekOfYear from it, so it must be updated before that method runs.
     */
    Calendar calendarForCalendar;
    /**
     * Scratch calendar: loadData walks it through the week to build tab labels, and
     * setSelectedDateForCalendar points it at the date behind a selected tab.
     */
    Calendar calendarForCalendarTemp;
    public List<Planner> plannerList;
    Planner planner;
    /**
     * Id of the planner marked as current in the active database; 0 means none is marked, which
     * sends loadData to the add-planner popup and stops setBasicInformation after the today box.
     */
    int markPlannerID;
    int firstDayOfWeek;
    int timeType;
    /**
     * Reused counter: loadData stores the planner count here, setBasicInformation overwrites it
     * with list sizes, and getToTime reads it as the length of the plan list, so it must equal
     * that size while the merge loop runs.
     */
    int count;
    MaterialCalendarView materialCalendarView;
    private AppStorage storage;
    String googleID;
    /**
     * 1 or 2, flipped by executeSwapButton; in mode 2 checkUndoRedoData disables undo and redo and
     * the swap button shows a closed lock.
     */
    int dayMode;
    /**
     * 1 shows the month calendar and 2 the weekly strip; setCalendarOnOff treats any other value
     * like 1, and the drag listener uses it to choose the smallest Y the fab group may reach.
     */
    int calendarOnOff;
    /**
     * 1 starts the week on Monday; any other value starts it on Sunday.
     */
    int dayOrder;
    /**
     * Weekday toggles read from storage, day1OnOff for Monday through day7OnOff for Sunday,
     * matching the tab labels loadData adds; a value of 1 gives the day a tab in weekly mode.
     */
    int day1OnOff;
    int day2OnOff;
    int day3OnOff;
    int day4OnOff;
    int day5OnOff;
    int day6OnOff;
    int day7OnOff;
    int usageCount;
    /**
     * Position of the selected tab; loadData sets it, onTabSelected updates it and showTutorial
     * saves it to storage before leaving the screen.
     */
    int currentTab;

    Typeface typeface;
    private GoogleSignInClient mGoogleSignInClient;
    private FirebaseUser user;
    String removeAdsTempTime;
    int weekPosition = 0;
    TextView headerTitle;
    ConsumeResponseListener mConsumeListener;
    private AdView mAdView;
    AdView adView;
    FrameLayout adContainerView;

    BillingClient billingClient;
    private FirebaseAuth mAuth = null;

    String rsaKey;
    Boolean purchased = false;  // purchase-remove_ads
    Boolean purchasedCheck = false;
    Boolean freeTrialCheck = false;
    /**
     * 0 until the first loadData; that call opens the tab named by the first-screen setting and
     * sets this to 1, after which loads restore the tab saved in storage.
     */
    int initFlag = 0;
    List<Purchase> queryPurchases;
    boolean dbUpgradeDoneVersion3;
    int firstScreenType = 1, appFontType = 1;
    int appTutorialShow = 0;
    String sku;
    String PRODUCT_ID = "premium_version";

    FirebaseEventLogging eventLogging;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the screen in a fixed order: settings are read first because calculateCalendarDate
     * needs dayOrder, views are bound before setCalendarOnOff, loadData and checkUndoRedoData
     * touch them, and the tab listener is attached only after the first loadData has chosen its
     * tab.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainActivity = (MainActivity) getActivity();

        // 디스플레이 크기
        WindowManager wm = getActivity().getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // getRealSize reports the full display including areas taken by system bars, so width and
        // height are the whole screen in pixels.
        display.getRealSize(size);
        int width = size.x;
        int height = size.y;

        // Kept in a field because loadBanner also converts dp to pixels with it.
        density  = getResources().getDisplayMetrics().density;

        //로그분석 시작---------------------------------
        eventLogging = new FirebaseEventLogging(mainActivity.mContext);
        eventLogging.setLogging("main_page_started","page_started", "X");
        //----------------------------------------------

        storage = new AppStorage(mainActivity.mContext);
        // Many later methods re-read the mode from storage before branching, so a changed setting
        // takes effect on their next call.
        appModeType = storage.getAppModeType();
        mainThemeTypeOld = storage.getMainThemeType();
        mainThemeType = storage.getMainThemeType();
        simpleThemeType = storage.getSimpleThemeType();

        dayOrder = storage.getDisplayDayOrder();
        // Restores the saved fab group toggle; executeButtonsVisible hides the group's buttons
        // when it is true and shows them when it is false.
        isButtonsVisible = storage.getFloatGroupOnOff();

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        headerTitle = rootView.findViewById((R.id.headerTitle));

        // Event names differ per theme and per simple-theme variant; a theme type other than 1 or
        // 2 logs nothing here.
        switch (mainThemeType){
            case 1:  // Basic
                eventLogging.setLogging("main_themetype1", "page_started", "X");
                break;
            case 2:
                if (simpleThemeType == 1) {
                    eventLogging.setLogging("main_themetype2", "page_started", "X");
                } else {
                    eventLogging.setLogging("main_themetype2_m", "page_started", "X");
                }
                break;
        }

        if (appModeType == 1) {
            eventLogging.setLogging("main_appModeType_1", "page_started", "X");
        } else {
            eventLogging.setLogging("main_appModeType_2", "page_started", "X");
        }

        purchased = storage.getPurchasedRemoveAds();
        // The host activity owns the banner; it stays visible unless the remove-ads purchase is
        // recorded in storage.
        if (!purchased) {
            ((MainActivity) getActivity()).setBannerVisibility(View.VISIBLE);
        } else {
            ((MainActivity) getActivity()).setBannerVisibility(View.GONE);
        }

        // Both stores are prepared and opened here, before setCalendarOnOff, loadData or the
        // holiday decorators query them.
        dbAdapter = new DataAdapter(mainActivity.mContext);
        dbAdapter.createDatabase();
        dbAdapter.open();
        dbAdapterCalendar = new DataAdapterCalendar(mainActivity.mContext);
        dbAdapterCalendar.createDatabase();
        dbAdapterCalendar.open();

        // The first locale of the configuration supplies the language code; the holiday decorator
        // below is added only when it is ko.
        locale = getActivity().getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        displayCountry = locale.getDisplayCountry();
        country = locale.getCountry(); // KR, US, JP, IN ...
        language = locale.getLanguage(); // ko, en, ja, hi ...

        // defining views
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.overview_coordinator_layout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appbar_layout);
        linear_weekly = (LinearLayout) rootView.findViewById(R.id.linear_weekly);
        linear_calendar2 = (LinearLayout) rootView.findViewById(R.id.linear_calendar2);
        linear_calendar = (LinearLayout) rootView.findViewById(R.id.linear_calendar);
        tv_today1_weekly = (TextView) rootView.findViewById(R.id.tv_today1_weekly);
        tv_today2_weekly = (TextView) rootView.findViewById(R.id.tv_today2_weekly);
        tv_now1_weekly = (TextView) rootView.findViewById(R.id.tv_now1_weekly);
        tv_now2_weekly = (TextView) rootView.findViewById(R.id.tv_now2_weekly);
        tv_now3_weekly = (TextView) rootView.findViewById(R.id.tv_now3_weekly);
        tv_next1_weekly = (TextView) rootView.findViewById(R.id.tv_next1_weekly);
        tv_next2_weekly = (TextView) rootView.findViewById(R.id.tv_next2_weekly);
        tv_next3_weekly = (TextView) rootView.findViewById(R.id.tv_next3_weekly);
        tv_today1_calendar2 = (TextView) rootView.findViewById(R.id.tv_today1_calendar2);
        tv_today2_calendar2 = (TextView) rootView.findViewById(R.id.tv_today2_calendar2);
        tv_now1_calendar2 = (TextView) rootView.findViewById(R.id.tv_now1_calendar2);
        tv_now2_calendar2 = (TextView) rootView.findViewById(R.id.tv_now2_calendar2);
        tv_now3_calendar2 = (TextView) rootView.findViewById(R.id.tv_now3_calendar2);
        tv_next1_calendar2 = (TextView) rootView.findViewById(R.id.tv_next1_calendar2);
        tv_next2_calendar2 = (TextView) rootView.findViewById(R.id.tv_next2_calendar2);
        tv_next3_calendar2 = (TextView) rootView.findViewById(R.id.tv_next3_calendar2);
        tv_today1_calendar = (TextView) rootView.findViewById(R.id.tv_today1_calendar);
        tv_today2_calendar = (TextView) rootView.findViewById(R.id.tv_today2_calendar);
        tv_now1_calendar = (TextView) rootView.findViewById(R.id.tv_now1_calendar);
        tv_now2_calendar = (TextView) rootView.findViewById(R.id.tv_now2_calendar);
        tv_now3_calendar = (TextView) rootView.findViewById(R.id.tv_now3_calendar);


        // init
        calendar = Calendar.getInstance();
        // The real date is captured once here; later moves of the selected date do not change
        // realToday, realDayOfWeek or realDayOfYear.
        calendar.setTimeInMillis(System.currentTimeMillis());
        realToday = calendar.get(Calendar.DAY_OF_MONTH);
        realDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        realDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        // Calendar tile width: screen width minus 20 dp, scaled by 6/8.5, then split into seven
        // columns. For a 1080 px screen at density 2.75: 1080 - 55 = 1025, 1025 / 8.5 * 6 = 723.5,
        // truncated to 723, and 723 / 7 = 103 px per tile.
        int cardViewWidth_temp = (int) ((width - (20 * density)) / 8.5 * 6);
        int cardViewWidth = cardViewWidth_temp / 7 ; // 7열 분리
        int cardViewHeight_temp = (int) (height / 3);

        // calendar-init
        calendarForCalendar = Calendar.getInstance();
        calendarForCalendar.setTimeInMillis(System.currentTimeMillis());
        calendarForCalendarTemp = Calendar.getInstance();
        calendarForCalendarTemp.setTimeInMillis(System.currentTimeMillis());

        // Seeds the selected date from the clock; calculateCalendarDate then recomputes these
        // fields and adds dayOfWeek, weekOfYear and the tab day numbers.
        year = calendarForCalendar.get(Calendar.YEAR);
        month = calendarForCalendar.get(Calendar.MONTH);
        today = calendarForCalendar.get(Calendar.DAY_OF_MONTH);
        dayOfYear = calendarForCalendar.get(Calendar.DAY_OF_YEAR);
        yearBefore = year;
        // Needs dayOrder, read above, because the week start and weekOfYear depend on it.
        calculateCalendarDate();

        // yearBefore and weekOfYearBefore start equal to the current week, so the first
        // setCalendarSelectedDate call rebuilds the pager only if the selection leaves this week
        // or the copy flag is set.
        weekOfYearBefore = weekOfYear;

        cardView = rootView.findViewById(R.id.cardview);

        // material calendar view
        {
            materialCalendarView = rootView.findViewById(R.id.materialCalendarView);

            // Today is preselected so the copy and memo buttons, which read the first selected
            // date, have a date before the user taps one.
            materialCalendarView.setDateSelected(CalendarDay.today(), true);
            materialCalendarView.removeDecorators();
            materialCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
            // Each tile is cardViewWidth pixels wide.
            materialCalendarView.setTileWidth(cardViewWidth);
            // decorator logic
            materialCalendarView.addDecorator(new CalendarOtherDayDecorator(mainActivity.mContext, materialCalendarView));
            // Weekend and today decorators are added after the other-day decorator; onMonthChanged
            // rebuilds the same set.
            materialCalendarView.addDecorators(
                    new CalendarSundayDecorator(),
                    new CalendarSaturdayDecorator(),
                    new CalendarTodayDecorator(mainActivity.mContext)
            );

            if ("ko".equals(language)) {
                // The holiday dates come from the calendar database for the current language.
                List<CalendarDay> mCalendarDay = dbAdapterCalendar.getHolidayMasterList(language);
                materialCalendarView.addDecorator(new CalendarHolidayDecorator(mCalendarDay));
            }

            // calendar-listener
            materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                    year = date.getYear();
                    month = date.getMonth();
                    today = date.getDay();
                    // calendarForCalendar is the source calculateCalendarDate reads, so it is
                    // moved before setCalendarSelectedDate runs.
                    calendarForCalendar.set(year, month, today);

                    // setCalendarSelectedDate rebuilds the pager if the week changed and opens the
                    // tapped day's tab; checkDataExistAndCopy may then offer to copy an earlier
                    // plan into an empty week.
                    setCalendarSelectedDate();
                    checkDataExistAndCopy();
                }
            });

            materialCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
                @Override
                public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                    // Decorators are cleared, refreshed and added again on each month change, with
                    // holidays re-read from the database for Korean.
                    materialCalendarView.removeDecorators();
                    // decorator logic
                    materialCalendarView.invalidateDecorators();

                    materialCalendarView.addDecorator(new CalendarOtherDayDecorator(mainActivity.mContext, materialCalendarView));
                    materialCalendarView.addDecorators(
                            new CalendarSundayDecorator(),
                            new CalendarSaturdayDecorator(),
                            new CalendarTodayDecorator(mainActivity.mContext)
                    );

                    if ("ko".equals(language)) {
                        List<CalendarDay> mCalendarDay = dbAdapterCalendar.getHolidayMasterList(language);
                        materialCalendarView.addDecorator(new CalendarHolidayDecorator(mCalendarDay));
                    }
                    // The library's top bar is hidden in setFont, so this label shows the visible
                    // month in its place.
                    SimpleDateFormat mGWTFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
                    headerTitle.setText(mGWTFormat.format(materialCalendarView.getCurrentDate().getDate()));
                }
            });

            // Applies the stored week start to the grid; getDayOfWeek repeats this on each
            // loadData.
            if (dayOrder == 1){
                materialCalendarView.state()
                        .edit()
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .commit();
            } else {
                materialCalendarView.state()
                        .edit()
                        .setFirstDayOfWeek(Calendar.SUNDAY)
                        .commit();
            }
        }

        btn_expand = rootView.findViewById(R.id.btn_expand);
        btn_dropdown = rootView.findViewById(R.id.btn_dropdown);
        btn_calendarCopy = rootView.findViewById(R.id.btn_calendar_copy);
        btn_today = rootView.findViewById(R.id.btn_today);
        btn_calendar = rootView.findViewById(R.id.btn_calendar);
        btn_search = rootView.findViewById(R.id.btn_search);
        tv_memo_today = rootView.findViewById(R.id.tv_memo_today);
        tv_memo_today2 = rootView.findViewById(R.id.tv_memo_today2);
        linear_memo_today = rootView.findViewById(R.id.linear_memo_today);
        linear_memo_today2 = rootView.findViewById(R.id.linear_memo_today2);
        btn_undo = rootView.findViewById(R.id.btn_undo);
        btn_redo = rootView.findViewById(R.id.btn_redo);
        btn_swap = rootView.findViewById(R.id.btn_swap);

        // Dragging the group moves it; the buttons inside pass their touches here too through
        // onButtonTouchListener.
        fabGroup = rootView.findViewById(R.id.fab_group);
        fabGroup.setOnTouchListener(onTouchListener);

        // These buttons sit inside the draggable group, so their touches feed the drag logic while
        // they still receive clicks.
        btn_undo.setOnTouchListener(onButtonTouchListener);
        btn_redo.setOnTouchListener(onButtonTouchListener);
        btn_swap.setOnTouchListener(onButtonTouchListener);
        btn_calendar.setOnTouchListener(onButtonTouchListener);
        btn_expand.setOnTouchListener(onButtonTouchListener);

        // myClick handles header and navigation actions; floatClick handles the draggable buttons
        // and drops a click that ends a drag.
        btn_dropdown.setOnClickListener(myClick);
        btn_today.setOnClickListener(myClick);
        btn_calendarCopy.setOnClickListener(myClick);
        btn_search.setOnClickListener(myClick);
        tv_memo_today.setOnClickListener(myClick);
        tv_memo_today2.setOnClickListener(myClick);
        btn_undo.setOnClickListener(floatClick);
        btn_redo.setOnClickListener(floatClick);
        btn_swap.setOnClickListener(floatClick);
        btn_calendar.setOnClickListener(floatClick);
        btn_expand.setOnClickListener(floatClick);

        // Runs after btn_calendar is bound because it changes that button's icon or hides it.
        setCalendarOnOff();

        executeButtonsVisible();

        // Open lock for dayMode 1, closed lock for dayMode 2; executeSwapButton flips the same
        // pair.
        dayMode = storage.getDisplayDayMode();
        if (dayMode == 1) {
            btn_swap.setImageResource(R.drawable.ic_baseline_lock_open_black_24);
        } else {
            btn_swap.setImageResource(R.drawable.ic_baseline_lock_black_24);
        }

        plannerName = rootView.findViewById(R.id.plannerName1);
        plannerName.setOnClickListener(myClick);
        plannerMemo = rootView.findViewById(R.id.plannerMemo1);
        plannerMemo.setOnClickListener(myClick);

        // tab layout start
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.pager);

        storage.getPurchasedRemoveAds();
        usageCount = storage.getUsageCount();

        // First load: builds the tabs and pager and picks the starting tab before any page or tab
        // listener is attached, so that choice does not trigger the date sync in onTabSelected.
        loadData();

        // Keeps the tab strip in step with swipes on the pager; the tab listener below drives the
        // other direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Records the chosen tab; in calendar mode the tab is then mapped to a date and
                // the calendar selection follows it.
                currentTab = tab.getPosition();

                // 달력버전
                if (appModeType == 2) {
                    // Tabs 0 and 9 are the blank edge tabs and map to the day before and after the
                    // week; tabs 2 to 8 map to the week's days; tab 1 is the week tab and leaves
                    // the date alone.
                    switch (currentTab) {
                        case 0:
                            setSelectedDateForCalendar(dayOfYear0);
                            break;
                        case 1:

                            break;
                        case 2:
                            setSelectedDateForCalendar(dayOfYear1);
                            break;
                        case 3:
                            setSelectedDateForCalendar(dayOfYear2);
                            break;
                        case 4:
                            setSelectedDateForCalendar(dayOfYear3);
                            break;
                        case 5:
                            setSelectedDateForCalendar(dayOfYear4);
                            break;
                        case 6:
                            setSelectedDateForCalendar(dayOfYear5);
                            break;
                        case 7:
                            setSelectedDateForCalendar(dayOfYear6);
                            break;
                        case 8:
                            setSelectedDateForCalendar(dayOfYear7);
                            break;
                        case 9:
                            setSelectedDateForCalendar(dayOfYear8);
                            break;
                    }

                    // For any day or edge tab, the date left in calendarForCalendarTemp becomes
                    // the calendar selection, and year, month, today, calendarForCalendar and
                    // dayOfYear follow it.
                    if (currentTab != 1) {
                        materialCalendarView.clearSelection();
                        materialCalendarView.setDateSelected(calendarForCalendarTemp.getTime(), true);
                        CalendarDay date = materialCalendarView.getSelectedDate();

                        year = date.getYear();
                        month = date.getMonth();
                        today = date.getDay();
                        calendarForCalendar.set(year, month, today);
                        dayOfYear = calendarForCalendar.get(Calendar.DAY_OF_YEAR);
                    }

                    // Landing on an edge tab leaves the week: the calendar page scrolls to the
                    // date and setCalendarSelectedDate rebuilds the pager for the adjacent week.
                    // From tab 0 it ends on that day's own tab.
                    if (currentTab == 0) {
                        CalendarDay date = materialCalendarView.getSelectedDate();

                        year = date.getYear();
                        month = date.getMonth();
                        today = date.getDay();
                        calendarForCalendar.set(year, month, today);

                        materialCalendarView.clearSelection();
                        materialCalendarView.setDateSelected(date.getDate(), true);
                        materialCalendarView.setCurrentDate(date, true);

                        setCalendarSelectedDate();
                    } else if (currentTab == 9) {
                        // Same steps as for tab 0, but setCalendarSelectedDate sees the previous
                        // tab as 9 and finishes on the week tab.
                        CalendarDay date = materialCalendarView.getSelectedDate();

                        year = date.getYear();
                        month = date.getMonth();
                        today = date.getDay();
                        calendarForCalendar.set(year, month, today);

                        materialCalendarView.clearSelection();
                        materialCalendarView.setDateSelected(date.getDate(), true);
                        materialCalendarView.setCurrentDate(date, true);

                        setCalendarSelectedDate();
                    }

                    // The memo line follows the new dayOfYear.
                    setMemoTodayData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting sets the pager to the same position again; no date sync runs.
                viewPager.setCurrentItem(tab.getPosition());
            }
        });
        // tab layout end

        checkUndoRedoData();

        appTutorialShow = storage.getAppTutorialShow();
        // The tutorial opens on creation while the stored flag is 0.
        if (appTutorialShow == 0) {
            showTutorial();
        }

        // init시 데이터 유무 체크 및 안내/복사
        if (appModeType == 2) {
            // In calendar mode the current week is checked for missing plans as soon as the screen
            // opens.
            checkDataExistAndCopy();
        }

        return rootView;
    }

    /**
     * Counts stored plan rows on the seven days of the selected week from getFromDateToDateList.
     * When the week is empty and getPlannerTimeDataLast returns a row for the week's first day, a
     * dialog offers to copy an earlier plan; a year of 0 in that result is treated as no row.
     * Building the list also overwrites the year and day fields.
     */
    private void checkDataExistAndCopy() {
        List<FromDateToDate> fromToList = getFromDateToDateList(year, month, today);

        int countData = 0;
        for (int i = 0; i < 7; i++) {
            // Counts are summed per day using year and day of year, so a week crossing New Year is
            // checked in both years.
            countData += dbAdapterCalendar.getPlannerTimeDataCount(markPlannerID, fromToList.get(i).getYear(), fromToList.get(i).getDay());
        }

        FromDateToDate lastDataFromDate = new FromDateToDate();
        lastDataFromDate = dbAdapterCalendar.getPlannerTimeDataLast(markPlannerID, fromToList.get(0).getYear(), fromToList.get(0).getDay());

        // Prompt only when the week has no rows and the lookup found something to copy from.
        if (countData == 0 && lastDataFromDate.getYear() != 0) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mainActivity.mContext, R.style.MyAlertDialogStyle);

            alertDialogBuilder.setTitle(getString(R.string.multi_copy_previous_plan));
            alertDialogBuilder.setMessage(getString(R.string.multi_copy_previous_plan_message));
            alertDialogBuilder.setPositiveButton(getString(R.string.multi_yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    eventLogging.setLogging("main_previous_copy_clicked","clicked", "X");
                    storage.setActionCount(storage.getActionCount() + 1);

                    // The copy popup works from the calendar's selected date, so that date is
                    // reread here instead of using year and today.
                    List<CalendarDay> date = materialCalendarView.getSelectedDates();
                    calendarForCalendar.set(date.get(0).getYear(), date.get(0).getMonth(), date.get(0).getDay());

                    storage.setWeekDayMode(2);
                    Intent intent = new Intent(getActivity().getApplicationContext(), PlanCopyPopupActivityCalendar2.class);
                    intent.putExtra("plannerID", markPlannerID);
                    intent.putExtra("year", calendarForCalendar.get(Calendar.YEAR));
                    intent.putExtra("day", calendarForCalendar.get(Calendar.DAY_OF_YEAR));
                    // Request code 9: onActivityResult refreshes undo and redo state and may jump
                    // to a date the popup returns.
                    startActivityForResult(intent, 9);
                }
            });
            alertDialogBuilder.setNegativeButton(getString(R.string.multi_no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                }
            });
            alertDialogBuilder.show();
        }
    }

    /**
     * Returns seven entries, each a year and day of year, for the week containing the given date,
     * starting on Monday when dayOrder is 1 and on Sunday otherwise. Example with Monday first: a
     * Wednesday (DAY_OF_WEEK 4) on day 100 gives 100 - 4 + 2 = 98, so the list runs from day 98 to
     * 104.
     */
    private List<FromDateToDate> getFromDateToDateList(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);

        this.year = cal.get(Calendar.YEAR);
        this.day = cal.get(Calendar.DAY_OF_YEAR);
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        FromDateToDate fromDateToDate = new FromDateToDate();
        List<FromDateToDate> fromDateToDateList = new ArrayList<>();

        if (dayOrder == 1) {
            if (dayOfWeek == 1) {
                // A Sunday (DAY_OF_WEEK 1) belongs to the week that began six days earlier: day -
                // 1 - 5. For a Sunday on day 104 that is day 98.
                cal.set(Calendar.DAY_OF_YEAR, this.day - dayOfWeek - 5);
                // Reading YEAR back after setting DAY_OF_YEAR picks up the lenient roll-over of
                // Calendar, so a start below day 1 lands in the previous year with that year's day
                // number.
                fromDateToDate.setYear(cal.get(Calendar.YEAR));
                fromDateToDate.setDay(cal.get(Calendar.DAY_OF_YEAR));
                fromDateToDateList.add(fromDateToDate);
            } else {
                cal.set(Calendar.DAY_OF_YEAR, this.day - dayOfWeek + 2);
                fromDateToDate.setYear(cal.get(Calendar.YEAR));
                fromDateToDate.setDay(cal.get(Calendar.DAY_OF_YEAR));
                fromDateToDateList.add(fromDateToDate);
            }
        } else {
            // Sunday first: day - DAY_OF_WEEK + 1 is the Sunday of the same week; a Tuesday (3) on
            // day 50 gives 48.
            cal.set(Calendar.DAY_OF_YEAR, this.day - dayOfWeek + 1);
            fromDateToDate.setYear(cal.get(Calendar.YEAR));
            fromDateToDate.setDay(cal.get(Calendar.DAY_OF_YEAR));
            fromDateToDateList.add(fromDateToDate);
        }

        // Six more days are added one at a time; each step reads the normalised values back, so
        // passing the last day of a year continues at day 1 of the next year with the year
        // updated.
        for (int i = 1; i < 7; i++) {
            // A new object per day, since the list keeps each reference.
            fromDateToDate = new FromDateToDate();
            cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 1);
            fromDateToDate.setYear(cal.get(Calendar.YEAR));
            fromDateToDate.setDay(cal.get(Calendar.DAY_OF_YEAR));
            fromDateToDateList.add(fromDateToDate);
        }

        return fromDateToDateList;
    }

    /**
     * Shows the memo stored for markPlannerID on year and dayOfYear in both memo views; weekly
     * mode has no memo and returns at once.
     */
    private void setMemoTodayData() {
        appModeType = storage.getAppModeType();
        if (appModeType == 1) {
            return;
        } else {
            plannerMemoToday = dbAdapterCalendar.getPlannerMemoTodayData(markPlannerID, year, dayOfYear, 1);
            // No memo: placeholder text on a transparent background, with the note icon left of
            // the text in the first view and above it in the second.
            if (plannerMemoToday == null ){
                tv_memo_today.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                tv_memo_today.setBackgroundColor(Color.TRANSPARENT);
                tv_memo_today.setTextColor(getResources().getColor(R.color.textCommonColor));
                tv_memo_today.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.sticky_notes_20), null, null, null);
                tv_memo_today.setText(getString(R.string.multi_memo_today));
                linear_memo_today.setBackgroundColor(Color.TRANSPARENT);

                tv_memo_today2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                tv_memo_today2.setBackgroundColor(Color.TRANSPARENT);
                tv_memo_today2.setTextColor(getResources().getColor(R.color.textCommonColor));
                tv_memo_today2.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.sticky_notes_20), null, null);
                tv_memo_today2.setText(getString(R.string.multi_memo_today));
                linear_memo_today2.setBackgroundColor(Color.TRANSPARENT);
            } else {
                tv_memo_today.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                // A stored memo brings its own colours: color3 for the background and color4 for
                // the text, and the icon is removed.
                tv_memo_today.setBackgroundColor(plannerMemoToday.getColor3());
                tv_memo_today.setTextColor(plannerMemoToday.getColor4());
                tv_memo_today.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_memo_today.setText(plannerMemoToday.getMemoText());
                linear_memo_today.setBackgroundColor(Color.WHITE);

                tv_memo_today2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                tv_memo_today2.setBackgroundColor(plannerMemoToday.getColor3());
                tv_memo_today2.setTextColor(plannerMemoToday.getColor4());
                tv_memo_today2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_memo_today2.setText(plannerMemoToday.getMemoText());
                linear_memo_today2.setBackgroundColor(Color.WHITE);
            }
        }
    }

    /**
     * Detaching and reattaching the same fragment destroys and recreates its view, so onCreateView
     * runs again and re-reads every setting.
     */
    public void reloadSelf()
    {
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    @Override
    public void onResume() {
        // A widget change sets this flag; the current tab is saved first because loadData, after
        // its first run, restores the tab from storage.
        if (storage.getUpdateFromWidget() == 1) {
            storage.setCurrentTab(viewPager.getCurrentItem());
            loadData();
            // Cleared after the reload so the next resume does not reload again.
            storage.setUpdateFromWidget(0);
        }

        // Refreshed on each resume so the now and next lines follow the clock.
        setBasicInformation();

        super.onResume();
    }

    float density;
    /**
     * Raw screen position of ACTION_DOWN, used to tell a drag from a tap.
     */
    private float startX;
    private float startY;
    private FrameLayout fabGroup;
    AppBarLayout appBarLayout;
    private boolean isMoving = false; // 객체가 움직이는 중인지 여부를 나타내는 변수

    private boolean isButtonsVisible = true; // fab 버튼 그룹의 상태 종류

    /**
     * Handles taps on the header, the calendar-mode buttons and the memo views; the branches log
     * an event, and several also add one to the stored action count.
     */
    View.OnClickListener myClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.plannerName1:
                case R.id.plannerMemo1:
                case R.id.btn_dropdown:
                    eventLogging.setLogging("main_plannername_clicked","clicked", "X");
                    storage.setActionCount(storage.getActionCount() + 1);

                    // The popup class depends on the mode and on whether a planner is marked: none
                    // opens the add popup, otherwise the update popup gets the current planner's
                    // id. Request code 1 with result 2 restarts MainActivity in onActivityResult.
                    if (appModeType == 1) {
                        if (markPlannerID == 0) {
                            Intent intent = new Intent(mainActivity.mContext, PlannerAddPopupActivity.class);
                            startActivityForResult(intent, 1);
                        } else {
                            Intent intent = new Intent(mainActivity.mContext, PlannerUpdatePopupActivity.class);
                            intent.putExtra("plannerID", planner.getPlannerID());
                            startActivityForResult(intent, 1);
                        }
                    } else {
                        if (markPlannerID == 0) {
                            Intent intent = new Intent(mainActivity.mContext, PlannerAddPopupActivityCalendar.class);
                            startActivityForResult(intent, 1);
                        } else {
                            Intent intent = new Intent(mainActivity.mContext, PlannerUpdatePopupActivityCalendar.class);
                            intent.putExtra("plannerID", planner.getPlannerID());
                            startActivityForResult(intent, 1);
                        }
                    }
                    break;
                case R.id.btn_today:
                    // 달력 버전에서만 사용
                    eventLogging.setLogging("main_today_clicked","clicked", "X");
                    storage.setActionCount(storage.getActionCount() + 1);

                    // Selects and scrolls to today in the widget, then resets calendarForCalendar
                    // to now so setCalendarSelectedDate works from the same date.
                    materialCalendarView.clearSelection();
                    materialCalendarView.setDateSelected(CalendarDay.today(), true);
                    materialCalendarView.setCurrentDate(CalendarDay.today(), true);

                    Calendar tempCalendar = Calendar.getInstance();
                    tempCalendar.setTimeInMillis(System.currentTimeMillis());
                    calendarForCalendar.setTimeInMillis(tempCalendar.getTimeInMillis());

                    setCalendarSelectedDate();
                    break;
                case R.id.btn_calendar_copy:
                    eventLogging.setLogging("main_calendar_copy_clicked","clicked", "X");
                    storage.setActionCount(storage.getActionCount() + 1);

                    // Relies on a selected date; today is selected in onCreateView and the
                    // single-selection mode keeps one at a time.
                    List<CalendarDay> date = materialCalendarView.getSelectedDates();
                    calendarForCalendar.set(date.get(0).getYear(), date.get(0).getMonth(), date.get(0).getDay());
                    Intent intent = new Intent(getActivity().getApplicationContext(), PlanCopyPopupActivityCalendar2.class);
                    intent.putExtra("plannerID", markPlannerID);
                    intent.putExtra("year", calendarForCalendar.get(Calendar.YEAR));
                    intent.putExtra("day", calendarForCalendar.get(Calendar.DAY_OF_YEAR));
                    startActivityForResult(intent, 9);
                    break;
                case R.id.btn_search:
                    eventLogging.setLogging("main_search_clicked","clicked", "X");
                    storage.setActionCount(storage.getActionCount() + 1);

                    Intent intentSearch = new Intent(getActivity().getApplicationContext(), SearchActivity.class);
                    startActivityForResult(intentSearch, 1);
                    break;
                case R.id.btn_menu:
                    drawer.openDrawer(GravityCompat.START); // for open
                    navigationView.getMenu().getItem(0).setChecked(false); // for color change
                    break;
                // PDF export opens the weekly or calendar exporter, passing the planner's
                // timeType.
                case R.id.btn_pdf:
                    eventLogging.setLogging("main_pdf_clicked","clicked", "X");
                    storage.setActionCount(storage.getActionCount() + 1);

                    // 주간버전
                    if (appModeType == 1) {
                        Intent intentPDF = new Intent(getActivity().getApplicationContext(), PDFActivity.class);
                        intentPDF.putExtra("timeType", timeType);
                        startActivityForResult(intentPDF, 1);
                    } else { // 달력버전
                        Intent intentPDF = new Intent(getActivity().getApplicationContext(), PDFActivityCalendar.class);
                        intentPDF.putExtra("timeType", timeType);
                        startActivityForResult(intentPDF, 1);
                    }
                    break;
                case R.id.btn_signout:
                    eventLogging.setLogging("main_signout_clicked","clicked", "X");
                    break;
                case R.id.btn_free:
                    eventLogging.setLogging("main_free_clicked","clicked", "X");
                    Intent intentFree = new Intent(getActivity().getApplicationContext(), PurchaseFree.class);
                    startActivityForResult(intentFree, 1);
                    break;
                case R.id.tutorial:
                    eventLogging.setLogging("main_tutorial_clicked","clicked", "X");
                    showTutorial();
                    break;
                // Both memo views open the same popup for the selected date with request code 9,
                // so on return the date may move and undo state refreshes.
                case R.id.tv_memo_today:
                case R.id.tv_memo_today2:
                    eventLogging.setLogging("main_memo_today_clicked","clicked", "X");
                    storage.setActionCount(storage.getActionCount() + 1);

                    List<CalendarDay> memoTodayDate = materialCalendarView.getSelectedDates();
                    calendarForCalendar.set(memoTodayDate.get(0).getYear(), memoTodayDate.get(0).getMonth(), memoTodayDate.get(0).getDay());
                    Intent memoTodayIntent = new Intent(getActivity().getApplicationContext(), MemoTodayPopupActivityCalendar.class);
                    memoTodayIntent.putExtra("plannerID", markPlannerID);
                    memoTodayIntent.putExtra("year", calendarForCalendar.get(Calendar.YEAR));
                    memoTodayIntent.putExtra("day", calendarForCalendar.get(Calendar.DAY_OF_YEAR));
                    startActivityForResult(memoTodayIntent, 9);
                    break;
                default:
                    break;
            }
        }
    };

    View.OnClickListener floatClick = new View.OnClickListener() {
        // definitions for float_action group !!!
        @Override
        public void onClick(View v) {
            // A drag ends with a click on the button that was pressed; isMoving marks that case,
            // so the click is consumed and the flag reset.
            if (isMoving) {
                isMoving = false;
                return;
            }
            switch (v.getId()) {
                // Flips and saves the group state, then applies it.
                case R.id.btn_expand:
                    isButtonsVisible = !isButtonsVisible;
                    storage.setFloatGroupOnOff(isButtonsVisible);
                    executeButtonsVisible();
                    break;
                case R.id.btn_undo:
                    executeUndoButton();
                    break;
                case R.id.btn_redo:
                    executeRedoButton();
                    break;
                case R.id.btn_swap:
                    executeSwapButton();
                    break;
                case R.id.btn_calendar:
                    executeCalendarButton();
                    break;
            }
        }
    };

    /**
     * Moves fabGroup with the finger. ACTION_DOWN saves the offset between the view's position and
     * the raw touch point, so the group keeps its place under the finger instead of jumping to it.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        float dX;
        float dY;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dX = fabGroup.getX() - event.getRawX();
                    dY = fabGroup.getY() - event.getRawY();
                    startX = event.getRawX();
                    startY = event.getRawY();
                    isMoving = false;
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Movement counts as a drag once the finger is more than 10 px from the start
                    // on either axis; smaller jitter still moves the view but leaves the touch a
                    // click.
                    float currentX = Math.abs(event.getRawX() - startX);
                    float currentY = Math.abs(event.getRawY() - startY);
                    if (currentX > 10 || currentY > 10) {
                        isMoving = true;
                    }

                    float newX = event.getRawX() + dX;
                    float newY = event.getRawY() + dY;
                    float minY = 0;

                    // 계산된 위치가 부모 레이아웃의 크기를 벗어나지 않도록 경계 처리
                    CoordinatorLayout parent = (CoordinatorLayout) fabGroup.getParent();
                    // The cast requires fabGroup's parent to be a CoordinatorLayout; its size
                    // bounds the position.
                    int parentWidth = parent.getWidth();
                    int parentHeight = parent.getHeight();

                    // X is kept between 0 and the parent's width minus the group's width.
                    if (newX < 0) {
                        newX = 0;
                    } else if (newX + fabGroup.getWidth() > parentWidth) {
                        newX = parentWidth - fabGroup.getWidth();
                    }

                    // 최소 이동 Y 위치 계산
                    if (calendarOnOff == 1) { // 1은 달력
                        // Minimum Y keeps the group below the calendar area: 45% of the parent's
                        // height when the month calendar is shown, a quarter otherwise. For a
                        // parent 2000 px high that is 900 or 500 px.
                        minY = parentHeight * 45 / 100;
                    } else {
                        minY = parentHeight / 4;
                    }

                    // Y is clamped to the minimum above and to the parent's bottom edge minus the
                    // group's height.
                    if (newY < 0) {
                        newY = 0;
                    } else if (newY < minY) {
                        newY = minY;
                    } else if (newY + fabGroup.getHeight() > parentHeight) {
                        newY = parentHeight - fabGroup.getHeight();
                    }

                    // A zero-length animation places the view at once.
                    fabGroup.animate()
                            .x(newX)
                            .y(newY)
                            .setDuration(0)
                            .start();
                    break;
                default:
                    return false;
            }
            // Returns true only once a drag has started, so a plain tap is left to click handling
            // while a drag consumes the events.
            return isMoving;
        }
    };
    /**
     * Forwards each button touch to the group's drag listener with fabGroup as the view, then
     * returns false so the button still handles its press and click; floatClick uses isMoving to
     * drop the click that ends a drag.
     */
    private View.OnTouchListener onButtonTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            onTouchListener.onTouch(fabGroup, event);
            return false;
        }
    };

    /**
     * Applies isButtonsVisible: true fades the buttons out and shows the expand icon, false fades
     * them in and shows the collapse icon.
     */
    private void executeButtonsVisible() {
        if (isButtonsVisible) {
            hideButtonsWithAnimation();
            btn_expand.setImageResource(R.drawable.btn_expand_selector);
        } else {
            showButtonsWithAnimation();
            btn_expand.setImageResource(R.drawable.btn_collapse_selector);
        }
    }

    private void hideButtonsWithAnimation() {
        // Weekly mode leaves btn_calendar out because setCalendarOnOff hides it there.
        if (appModeType == 1)  {
            View[] viewsToHide = {btn_redo, btn_undo, btn_swap};
            for (View button : viewsToHide) {
                // Fades to transparent over 200 ms and sets GONE in the end action, so the group
                // shrinks only after the fade.
                button.animate()
                        .alpha(0f)
                        .setDuration(200) // 0.2초 동안 애니메이션
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                button.setVisibility(View.GONE);
                            }
                        })
                        .start();
            }
        } else {
            View[] viewsToHide = {btn_redo, btn_undo, btn_swap, btn_calendar};
            for (View button : viewsToHide) {
                button.animate()
                        .alpha(0f)
                        .setDuration(200) // 0.2초 동안 애니메이션
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                button.setVisibility(View.GONE);
                            }
                        })
                        .start();
            }
        }
    }

    private void showButtonsWithAnimation() {
        if (appModeType == 1) {
            View[] viewsToShow = {btn_redo, btn_undo, btn_swap};
            for (View button : viewsToShow) {
                // Visibility is restored before the fade-in, since a GONE view would not show the
                // animation.
                button.setVisibility(View.VISIBLE);
                button.animate()
                        .alpha(1f)
                        .setDuration(200) // 0.2초 동안 애니메이션
                        .start();
            }
        } else {
            View[] viewsToShow = {btn_redo, btn_undo, btn_swap, btn_calendar};
            for (View button : viewsToShow) {
                button.setVisibility(View.VISIBLE);
                button.animate()
                        .alpha(1f)
                        .setDuration(200) // 0.2초 동안 애니메이션
                        .start();
            }
        }
    }

    /**
     * Toggles the stored calendar display between 1 and 2, any other value becoming 1, then asks
     * MainActivity to reload the main fragment so the layout is rebuilt from the new value.
     */
    private void executeCalendarButton() {
        eventLogging.setLogging("main_calendar_clicked","clicked", "X");

        calendarOnOff = storage.getDisplayCalendarOnOff();

        if (calendarOnOff == 1) {
            calendarOnOff = 2;
        } else {
            calendarOnOff = 1;
        }

        storage.setDisplayCalendarOnOff(calendarOnOff);

        ((MainActivity) getActivity()).reloadMainFragment();
    }

    /**
     * Switches dayMode between 1 and 2, saves it, updates the lock icon and the undo and redo
     * buttons, then rebuilds the pager on the same tab.
     */
    private void executeSwapButton() {
        eventLogging.setLogging("main_swap_clicked","clicked", "X");

        storage.setActionCount(storage.getActionCount() + 1);

        if (dayMode == 1) {
            dayMode = 2;
            storage.setDisplayDayMode(dayMode);
            btn_swap.setImageResource(R.drawable.ic_baseline_lock_black_24);

            checkUndoRedoData();
        } else {
            dayMode = 1;
            storage.setDisplayDayMode(dayMode);
            btn_swap.setImageResource(R.drawable.ic_baseline_lock_open_black_24);

            checkUndoRedoData();
        }
        // Saving the tab first lets loadData, after its first run, reopen the same page.
        storage.setCurrentTab(viewPager.getCurrentItem());
        loadData();
    }

    /**
     * Redo for the marked planner. The slots a redo will overwrite are first copied into the undo
     * table under the next undo sequence, so the redo can itself be undone; then the view moves to
     * the affected day, the stored redo is applied and the fragments are told to refresh. A stored
     * sequence of 0 means nothing to redo and only shows a toast.
     */
    private void executeRedoButton() {
        eventLogging.setLogging("main_redo_clicked","clicked", "X");

        storage.setActionCount(storage.getActionCount() + 1);

        // Re-read in case the mode changed since the screen was built.
        appModeType = storage.getAppModeType();
        if (appModeType == 1) {
            // 저장된 redo 시퀀스가 있는지 확인한다
            int redoSeq = dbAdapter.getPlannerRedoSeq(markPlannerID);

            // undo seq 받고
            int undoSeq = dbAdapter.getNextUndoSeq();

            // 저장된 redo 가 있으면 저장된 redo 로 복구한다!
            if (redoSeq != 0) {

                // redo 데이터 가져온다
                List<PlannerTimeRedo> redoList = dbAdapter.getPlannerTimeRedoData(markPlannerID);
                int redoListSize = redoList.size();

                // redo 날짜 처리용
                PlannerTime tempPlannerTime = null;
                // Each redo row names a planner, day and slot; the current content of that slot
                // goes into the undo table.
                for (int i = 0; i < redoListSize; i++) {
                    // 테이블 내용 받아 옴
                    tempPlannerTime = dbAdapter.getPlannerTimeData(redoList.get(i).getPlannerID(), redoList.get(i).getDay(), redoList.get(i).getSeq());

                    // 현재 테이블은 undo에 넣어준다
                    dbAdapter.insertPlannerTimeUndoData("undo", undoSeq, tempPlannerTime);
                }

                // Counts day changes along the redo rows: each row whose day differs from the
                // previous row's adds one, and resultDay ends as the last row's day. Days 3, 3, 5
                // give a count of 2; a single day gives 1.
                List<PlannerTimeRedo> redoDayList = dbAdapter.getPlannerTimeRedoData(markPlannerID);
                int redoDayListSize = redoDayList.size();

                int count = 0;
                int firstDay = 0;
                int resultDay = 0;
                for (int i = 0; i < redoDayListSize; i++) {
                    resultDay = redoDayList.get(i).getDay();
                    if (resultDay != firstDay) {
                        count += 1;
                    }
                    firstDay = resultDay;
                }

                // Sum of the seven day toggles; the tab-to-day arithmetic below assumes a tab for
                // every weekday, so it runs only when the sum is 7 and the week tab (0) is not
                // showing.
                int weekLength = day1OnOff + day2OnOff + day3OnOff + day4OnOff + day5OnOff + day6OnOff + day7OnOff;
                int tabNumber = viewPager.getCurrentItem();

                // 전체 탭설정이고 전체 보기가 아닌 경우
                if (weekLength == 7 && tabNumber != 0) {
                    // Converts the tab position to a day number with Monday as 1 and Sunday as 7.
                    // With Monday first, tab n already is day n; with Sunday first tab 1 is Sunday
                    // (7) and tab n is day n - 1, so tab 3 is Tuesday, day 2.
                    if (dayOrder != 1) {
                        if (tabNumber == 1) {
                            tabNumber = 7;
                        } else {
                            tabNumber -= 1;
                        }
                    }

                    // One day touched: open its tab unless it is already showing. Several days:
                    // show the week tab.
                    if (count == 1) {
                        if (resultDay != tabNumber) {
                            if (dayOrder == 1) {
                                viewPager.setCurrentItem(resultDay);
                            } else {
                                // Back from day number to tab with Sunday first: Sunday (7) is tab
                                // 1 and day d is tab d + 1, so Friday (5) is tab 6.
                                if (resultDay == 7) {
                                    viewPager.setCurrentItem(1);
                                } else {
                                    viewPager.setCurrentItem(resultDay + 1);
                                }
                            }
                        }
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }

                // Applies the stored redo only after the undo copy and the tab move.
                dbAdapter.executePlannertimeRedo(markPlannerID);
                // The tab is saved so a later loadData reopens it.
                storage.setCurrentTab(viewPager.getCurrentItem());
                Intent intent = new Intent();
                // Carries the day of the last slot copied above.
                intent.putExtra("day", tempPlannerTime.getDay());
                // Each fragment in the activity's fragment manager gets request 9 with result 2;
                // this fragment's own handler acts on request 9 only with RESULT_OK, so it passes
                // over this call.
                for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                    fragment.onActivityResult(9, 2, intent);
                }
            } else {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.multi_no_redo),  Toast.LENGTH_SHORT).show();
            }
        } else { // 달력버전 redo-execute  --시작
            // Calendar mode reads the marked planner from the calendar database before looking for
            // redo data.
            markPlannerID = dbAdapterCalendar.getMarkPlannerID();

            // 저장된 redo 시퀀스가 있는지 확인한다
            int redoSeq = dbAdapterCalendar.getPlannerRedoSeq(markPlannerID);

            // undo seq 받고
            int undoSeq = dbAdapterCalendar.getNextUndoSeq();

            // 저장된 redo 가 있으면 저장된 redo 로 복구한다!
            if (redoSeq != 0) {

                // redo 데이터 가져온다
                List<PlannerTimeRedoCalendar> redoList = dbAdapterCalendar.getPlannerTimeRedoData(markPlannerID);
                int redoListSize = redoList.size();

                // redo 날짜 처리용
                PlannerTimeCalendar tempPlannerTime = new PlannerTimeCalendar();
                for (int i = 0; i < redoListSize; i++) {
                    // 테이블 내용 받아 옴
                    tempPlannerTime = dbAdapterCalendar.getPlannerTimeData(redoList.get(i).getPlannerID(), redoList.get(i).getYear(), redoList.get(i).getDay(), redoList.get(i).getSeq());

                    // 현재 테이블은 undo에  넣어준다
                    if (tempPlannerTime == null) {
                        // A slot with no current row is recorded from the redo row's key, am/pm
                        // and time fields, so the slot still gets an undo entry.
                        tempPlannerTime = new PlannerTimeCalendar();
                        tempPlannerTime.setPlannerID(redoList.get(i).getPlannerID());
                        tempPlannerTime.setYear(redoList.get(i).getYear());
                        tempPlannerTime.setDay(redoList.get(i).getDay());
                        tempPlannerTime.setSeq(redoList.get(i).getSeq());
                        tempPlannerTime.setAmpm(redoList.get(i).getAmpm());
                        tempPlannerTime.setFromTime(redoList.get(i).getFromTime());
                        tempPlannerTime.setToTime(redoList.get(i).getToTime());
                    }
                    dbAdapterCalendar.insertPlannerTimeUndoData("undo", undoSeq, tempPlannerTime);
                }

                List<PlannerTimeRedoCalendar> redoDayList = dbAdapterCalendar.getPlannerTimeRedoData(markPlannerID);
                // The calendar's selected date is read before any move, for the single-day
                // comparison below.
                List<CalendarDay> selectedDate = materialCalendarView.getSelectedDates();
                int redoDayListSize = redoDayList.size();

                int count = 0;
                int resultYear = 0;
                int firstDay = 0;
                int resultDay = 0;
                // Same day-change count as in weekly mode, also keeping the year of the last row.
                for (int i = 0; i < redoDayListSize; i++) {
                    resultYear = redoDayList.get(i).getYear();
                    resultDay = redoDayList.get(i).getDay();
                    if (resultDay != firstDay) {
                        count += 1;
                    }
                    firstDay = resultDay;
                }

                if (count == 1) {
                    calendarForCalendar.set(selectedDate.get(0).getYear(), selectedDate.get(0).getMonth(), selectedDate.get(0).getDay());
                    // Only the day of year is compared with the current selection; when it differs
                    // the calendar jumps to the row's year and day.
                    if (resultDay != calendarForCalendar.get(Calendar.DAY_OF_YEAR)) {
                        // YEAR is set before DAY_OF_YEAR; because DAY_OF_YEAR is the field set
                        // last, Calendar resolves the date from year and day of year and drops the
                        // month and day set just above.
                        calendarForCalendar.set(Calendar.YEAR, resultYear);
                        calendarForCalendar.set(Calendar.DAY_OF_YEAR, resultDay);

                        materialCalendarView.clearSelection();
                        materialCalendarView.setDateSelected(calendarForCalendar.getTime(), true);
                        materialCalendarView.setCurrentDate(CalendarDay.from(calendarForCalendar.getTime()), true);

                        setCalendarSelectedDate();
                    }
                } else {
                    // Several days touched: the week tab opens and the calendar moves to the last
                    // row's date.
                    viewPager.setCurrentItem(1);

                    calendarForCalendar.set(Calendar.YEAR, resultYear);
                    calendarForCalendar.set(Calendar.DAY_OF_YEAR, resultDay);

                    materialCalendarView.clearSelection();
                    materialCalendarView.setDateSelected(calendarForCalendar.getTime(), true);
                    materialCalendarView.setCurrentDate(CalendarDay.from(calendarForCalendar.getTime()), true);

                    setCalendarSelectedDate();
                }

                dbAdapterCalendar.executePlannertimeRedo(markPlannerID);
                storage.setCurrentTab(viewPager.getCurrentItem());
                Intent intent = new Intent();
                intent.putExtra("day", tempPlannerTime.getDay());
                // Same refresh call as in weekly mode.
                for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                    fragment.onActivityResult(9, 2, intent);
                }
            } else {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.multi_no_redo),  Toast.LENGTH_SHORT).show();
            }
        }
        checkUndoRedoData();
    }

    /**
     * Mirror of executeRedoButton: the slots an undo will overwrite go into the redo table under
     * the next redo sequence, the view moves to the affected day, the stored undo is applied and
     * the fragments are told to refresh. A stored sequence of 0 means nothing to undo and only
     * shows a toast.
     */
    private void executeUndoButton() {
        eventLogging.setLogging("main_undo_clicked","clicked", "X");

        storage.setActionCount(storage.getActionCount() + 1);

        appModeType = storage.getAppModeType();
        if (appModeType == 1) { // 주간 버전 undo
            // 저장된 undo 시퀀스가 있는지 확인한다
            int undoSeq = dbAdapter.getPlannerUndoSeq(markPlannerID);

            // 저장된 undo 가 있으면 저장된 undo 로 복구한다!
            if (undoSeq != 0) {
                // redo seq 받고
                int redoSeq = dbAdapter.getNextRedoSeq();

                // undo 데이터 가져온다
                List<PlannerTimeUndo> undoList = dbAdapter.getPlannerTimeUndoData(markPlannerID);
                int undoListSize = undoList.size();

                PlannerTime tempPlannerTime = null;
                // The current content of each slot named by the undo rows is saved for redo.
                for (int i = 0; i < undoListSize; i++) {
                    // 테이블 내용 받아 옴
                    tempPlannerTime = dbAdapter.getPlannerTimeData(undoList.get(i).getPlannerID(), undoList.get(i).getDay(), undoList.get(i).getSeq());

                    // 현재 테이블은 리두에 넣어준다
                    dbAdapter.insertPlannerTimeRedoData("undo", redoSeq, tempPlannerTime);
                }

                // Counts day changes along the undo rows as in redo: days 2, 2, 2 give 1 and days
                // 2, 4 give 2.
                List<PlannerTimeUndo> undoDayList = dbAdapter.getPlannerTimeUndoData(markPlannerID);
                int undoDayListSize = undoDayList.size();

                int count = 0;
                int firstDay = 0;
                int resultDay = 0;
                for (int i = 0; i < undoDayListSize; i++) {
                    resultDay = undoDayList.get(i).getDay();
                    if (resultDay != firstDay) {
                        count += 1;
                    }
                    firstDay = resultDay;
                }

                // Same tab mapping as in redo: it runs only with all seven day tabs present and a
                // day tab open.
                int weekLength = day1OnOff + day2OnOff + day3OnOff + day4OnOff + day5OnOff + day6OnOff + day7OnOff;
                int tabNumber = viewPager.getCurrentItem();

                // 전체 탭설정이고 전체 보기가 아닌 경우
                if (weekLength == 7 && tabNumber != 0) {
                    if (dayOrder != 1) {
                        if (tabNumber == 1) {
                            tabNumber = 7;
                        } else {
                            tabNumber -= 1;
                        }
                    }

                    if (count == 1) {
                        if (resultDay != tabNumber) {
                            if (dayOrder == 1) {
                                viewPager.setCurrentItem(resultDay);
                            } else {
                                if (resultDay == 7) {
                                    viewPager.setCurrentItem(1);
                                } else {
                                    viewPager.setCurrentItem(resultDay + 1);
                                }
                            }
                        }
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }

                // The undo is applied only after the redo copy is written and the tab has moved.
                dbAdapter.executePlannertimeUndo(markPlannerID);
                storage.setCurrentTab(viewPager.getCurrentItem());

                Intent intent = new Intent();
                intent.putExtra("day", tempPlannerTime.getDay());
                for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                    fragment.onActivityResult(9, 2, intent);
                }
            } else {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.multi_no_undo),  Toast.LENGTH_SHORT).show();
            }
        } else { // 달력 버전 undo -- 시작
            // Calendar undo works on dated rows from DataAdapterCalendar.
            markPlannerID = dbAdapterCalendar.getMarkPlannerID();
            // 저장된 undo 시퀀스가 있는지 확인한다
            int undoSeq = dbAdapterCalendar.getPlannerUndoSeq(markPlannerID);

            // 저장된 undo 가 있으면 저장된 undo 로 복구한다!
            if (undoSeq != 0) {
                // redo seq 받고
                int redoSeq = dbAdapterCalendar.getNextRedoSeq();

                // undo 데이터 가져온다
                List<PlannerTimeUndoCalendar> undoList = dbAdapterCalendar.getPlannerTimeUndoData(markPlannerID);
                int undoListSize = undoList.size();

                PlannerTimeCalendar tempPlannerTime = new PlannerTimeCalendar();
                for (int i = 0; i < undoListSize; i++) {
                    // 테이블 내용 받아 옴
                    tempPlannerTime = dbAdapterCalendar.getPlannerTimeData(undoList.get(i).getPlannerID(), undoList.get(i).getYear(), undoList.get(i).getDay(), undoList.get(i).getSeq());

                    // 현재 테이블은 리두에 넣어준다
                    if (tempPlannerTime == null) {
                        // No current row: the undo row's key and time fields fill the redo entry.
                        tempPlannerTime = new PlannerTimeCalendar();
                        tempPlannerTime.setPlannerID(undoList.get(i).getPlannerID());
                        tempPlannerTime.setYear(undoList.get(i).getYear());
                        tempPlannerTime.setDay(undoList.get(i).getDay());
                        tempPlannerTime.setSeq(undoList.get(i).getSeq());
                        tempPlannerTime.setAmpm(undoList.get(i).getAmpm());
                        tempPlannerTime.setFromTime(undoList.get(i).getFromTime());
                        tempPlannerTime.setToTime(undoList.get(i).getToTime());
                    }
                    dbAdapterCalendar.insertPlannerTimeRedoData("undo", redoSeq, tempPlannerTime);
                }

                List<PlannerTimeUndoCalendar> undoDayList = dbAdapterCalendar.getPlannerTimeUndoData(markPlannerID);
                List<CalendarDay> selectedDate = materialCalendarView.getSelectedDates();
                int undoDayListSize = undoDayList.size();

                int count = 0;
                int resultYear = 0;
                int firstDay = 0;
                int resultDay = 0;
                for (int i = 0; i < undoDayListSize; i++) {
                    resultYear = undoDayList.get(i).getYear();
                    resultDay = undoDayList.get(i).getDay();
                    if (resultDay != firstDay) {
                        count += 1;
                    }
                    firstDay = resultDay;
                }

                // A single affected day moves the calendar only if its day of year differs from
                // the selection.
                if (count == 1) {
                    calendarForCalendar.set(selectedDate.get(0).getYear(), selectedDate.get(0).getMonth(), selectedDate.get(0).getDay());
                    if (resultDay != calendarForCalendar.get(Calendar.DAY_OF_YEAR)) {
                        calendarForCalendar.set(Calendar.YEAR, resultYear);
                        calendarForCalendar.set(Calendar.DAY_OF_YEAR, resultDay);

                        materialCalendarView.clearSelection();
                        materialCalendarView.setDateSelected(calendarForCalendar.getTime(), true);
                        materialCalendarView.setCurrentDate(CalendarDay.from(calendarForCalendar.getTime()), true);

                        setCalendarSelectedDate();
                    }
                } else {
                    // Several affected days open the week tab at the last row's date.
                    viewPager.setCurrentItem(1);

                    calendarForCalendar.set(Calendar.YEAR, resultYear);
                    calendarForCalendar.set(Calendar.DAY_OF_YEAR, resultDay);

                    materialCalendarView.clearSelection();
                    materialCalendarView.setDateSelected(calendarForCalendar.getTime(), true);
                    materialCalendarView.setCurrentDate(CalendarDay.from(calendarForCalendar.getTime()), true);

                    setCalendarSelectedDate();
                }

                dbAdapterCalendar.executePlannertimeUndo(markPlannerID);
                storage.setCurrentTab(viewPager.getCurrentItem());

                Intent intent = new Intent();
                intent.putExtra("day", tempPlannerTime.getDay());
                for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                    fragment.onActivityResult(9, 2, intent);
                }
            } else {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.multi_no_undo),  Toast.LENGTH_SHORT).show();
            }
        }
        checkUndoRedoData();
    }

    /**
     * Hides the soft keyboard for the activity's focused view; with no focused view nothing
     * happens.
     */
    private void hideKeyboard() {
        // 키보드 내리기 기본 소스
        View view = mainActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the add-planner popup of the current mode with request code 1.
     */
    private void addPlanner() {
        if (appModeType == 1) {
            Intent intent = new Intent(getActivity().getApplicationContext(), PlannerAddPopupActivity.class);
            startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(getActivity().getApplicationContext(), PlannerAddPopupActivityCalendar.class);
            startActivityForResult(intent, 1);
        }

    }
    /**
     * Request 1 with result 2 starts MainActivity again. Request 9 with RESULT_OK follows a copy
     * or memo popup: undo and redo state is refreshed and, when the popup reports a target date,
     * the calendar and week tab move there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 1 && resultCode == 2) {
            Intent intentRestart = new Intent(mainActivity.mContext, MainActivity.class);
            startActivity(intentRestart);
        } else if (requestCode == 9) { // 복사
            if (resultCode == Activity.RESULT_OK) {
                checkUndoRedoData();

                // Both extras default to 0; a day of year of 0 means the popup sent no target
                // date.
                int movedYear = intent.getIntExtra("toYear", 0);
                int movedDayOfYear = intent.getIntExtra("toDayOfYear", 0);

                if (movedDayOfYear != 0) {
                    calendarForCalendar.set(Calendar.YEAR, movedYear);
                    calendarForCalendar.set(Calendar.DAY_OF_YEAR, movedDayOfYear);
                    materialCalendarView.clearSelection();
                    materialCalendarView.setDateSelected(calendarForCalendar.getTime(), true);
                    materialCalendarView.setCurrentDate(CalendarDay.from(calendarForCalendar.getTime()), true);
                    // The week tab is opened before setCalendarSelectedDate, which keeps tab 1
                    // when it is the current one.
                    viewPager.setCurrentItem(1);

                    setCalendarSelectedDate();
                }
            }
        }
    }

    /**
     * Exchanges the account's ID token for a Firebase credential and signs in; updateUI runs on
     * success and failure alike.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(mainActivity, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            user = mAuth.getCurrentUser();
                            updateUI(user);
                        } else {
                            updateUI(null);
                        }
                    }
                });
    }

    /**
     * The user argument is not read; the drawer is closed and reopened.
     */
    private void updateUI(FirebaseUser user) {
        reCallDrawer();
    }

    private void reCallDrawer() {
        drawer.closeDrawers();
        drawer.openDrawer(GravityCompat.START);
    }

    /**
     * When a planner is marked, AlarmSetPlanner is constructed with the context before the
     * fragment is destroyed; the instance is not kept.
     */
    @Override
    public void onDestroy() {
        if (markPlannerID != 0) {
            // alarm-reset
            new AlarmSetPlanner(mainActivity.mContext);
        }
        super.onDestroy();
    }

    NavigationView navigationView;
    private DrawerLayout drawer;

    /**
     * Logs, saves the current tab and adds to the action count before starting the tutorial with
     * request code 1.
     */
    private void showTutorial() {
        eventLogging.setLogging("main_tutorial_clicked","clicked", "X");

        storage.setCurrentTab(currentTab);
        storage.setActionCount(storage.getActionCount() + 1);
        Intent intent = new Intent(getActivity().getApplicationContext(), TutorialActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Shows a loading dialog that back cannot dismiss and uploads the current mode's database file
     * twice: once to a fixed path under googleID and once to a log path stamped with the current
     * time. Only the second upload's listeners close the dialog and report the outcome.
     */
    private void dbUpload() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setCancelable(false); // 백스택 클릭시 사라지지 않음
        builder.setView(R.layout.loading_dialog);
        final AlertDialog dialog = builder.create();
        dialog.show();

        StorageReference storafeRef;
        StorageReference spaceRef;

        storafeRef = FirebaseStorage.getInstance().getReference();
        if (appModeType == 1) {
            // Mode 1 and mode 2 each use their own database file name.
            spaceRef = storafeRef.child(googleID + "/db_backup/daily_schedule.db");
        } else {
            spaceRef = storafeRef.child(googleID + "/db_backup/daily_schedule_calendar.db");
        }

        FileInputStream inputStream = null;
        try {
            if (appModeType == 1) {
                // Reads the file from the app's databases directory.
                inputStream = new FileInputStream(new File(mainActivity.getApplicationInfo().dataDir + "/databases/" + "daily_schedule.db"));
            } else {
                inputStream = new FileInputStream(new File(mainActivity.getApplicationInfo().dataDir + "/databases/" + "daily_schedule_calendar.db"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        spaceRef.putStream(inputStream)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                    }
                })
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                    }
                });

        // 로그파일 저장 -- 시작
        String nowDate = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        StorageReference dbRef;
        if (appModeType == 1) {
            // The yyyyMMdd_HHmmss stamp gives each log copy its own name.
            dbRef = storafeRef.child(googleID + "/db_backup/log/daily_schedule_" + nowDate + ".db");
        } else {
            dbRef = storafeRef.child(googleID + "/db_backup/log/daily_schedule_calendar" + nowDate + ".db");
        }

        FileInputStream inputStream2 = null;
        try {
            if (appModeType == 1) {
                inputStream2 = new FileInputStream(new File(mainActivity.getApplicationInfo().dataDir + "/databases/" + "daily_schedule.db"));
            } else {
                inputStream2 = new FileInputStream(new File(mainActivity.getApplicationInfo().dataDir + "/databases/" + "daily_schedule_calendar.db"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        dbRef.putStream(inputStream2)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        // Fail
                        dialog.dismiss();
                        makeToast("upload failed");
                    }
                })
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        dialog.dismiss();
                        makeToast("upload success");
                    }
                });
    }

    // toast message function
    private void makeToast(String str) {
        Toast.makeText(mainActivity, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Downloads the current mode's backup from the fixed path under googleID into the app's
     * external files directory, then restores it with restoreDB; on failure it shows a toast and
     * closes the dialog.
     */
    private void dbDownload() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setCancelable(false); // 백스택 클릭시 사라지지 않음
        builder.setView(R.layout.loading_dialog_download);
        final AlertDialog dialog = builder.create();
        dialog.show();

        StorageReference storafeRef;
        StorageReference spaceRef;

        storafeRef = FirebaseStorage.getInstance().getReference();

        if (appModeType == 1) {
            spaceRef = storafeRef.child(googleID + "/db_backup/daily_schedule.db");
        } else {
            spaceRef = storafeRef.child(googleID + "/db_backup/daily_schedule_calendar.db");
        }

        String dirPath = mainActivity.mContext.getExternalFilesDir(null) + "/DailySchedule/db_backup/";
        File myFile = null;
        File makeDir = new File(dirPath);

        // mkdirs also creates any missing parent folders.
        if (!makeDir.exists()) { // 폴더가 없음
            makeDir.mkdirs();
        }

        // 폴더를 만들고 파일 가져오기
        try {
            if (appModeType == 1) {
                myFile = new File(new File(dirPath), "daily_schedule.db");
            } else {
                myFile = new File(new File(dirPath), "daily_schedule_calendar.db");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog is closed before restoreDB, which ends the process.
        spaceRef.getFile(myFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                // Local temp file has been created
                dialog.dismiss();
                restoreDB();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                makeToast("Backup file does not exist");
                dialog.dismiss();
            }
        });
    }

    /**
     * Restores the current mode's database, schedules a pending intent one second ahead through
     * AlarmManager and exits the process with System.exit(0); AlarmManager is a system service, so
     * the alarm outlives the exit.
     */
    private void restoreDB() {
        if (appModeType == 1) {
            // 복원 상태를 먼저 해준다
            dbAdapter.open();
            dbAdapter.restoreDatabase();
        } else {
            dbAdapterCalendar.open();
            dbAdapterCalendar.restoreDatabase();
        }
        // 재시작...
        Intent mainIntent = new Intent(getActivity().getApplicationContext(), FragmentMain.class);
        // FLAG_CANCEL_CURRENT replaces any pending intent with the same request code; apps
        // targeting Android 12 or higher must also give a mutability flag.
        PendingIntent mPendindIntent = PendingIntent.getActivity(getActivity().getApplicationContext(), 20693196, mainIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
        AlarmManager mAlarmManager = (AlarmManager) getActivity().getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        mAlarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, mPendindIntent);
        System.exit(0);
    }

    /**
     * Sizes the adaptive banner from getAdSize, sets the container height to the banner's height
     * in pixels and loads the ad.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);
        // AdSize heights are in dp; multiplied by density they give pixels, so 50 dp at 2.75 is
        // 137.5, rounded to 138.
        int adHeight = Math.round(adSize.getHeight() * density);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                adHeight
        );
        adContainerView.setLayoutParams(lp);

        // Load the adaptive ad size
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp for the adaptive banner: 1080 px at density 2.75 gives 392.7, truncated to
        // 392.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mainActivity.mContext, adWidth);
    }

    /**
     * Applies the stored calendar display choice to the two calendar containers and to
     * btn_calendar's icon; in weekly mode it only hides btn_calendar.
     */
    private void setCalendarOnOff() {
        int calendarOnOff = storage.getDisplayCalendarOnOff();
        // The local shadows the field, so the field is updated explicitly for the drag limits.
        this.calendarOnOff = calendarOnOff;
        if (appModeType == 1) {
            btn_calendar.setVisibility(View.GONE);
        } else {
            if (calendarOnOff == 1) {
                linear_calendar.setVisibility(View.VISIBLE); // 달력
                linear_calendar2.setVisibility(View.GONE); // 주간
                btn_calendar.setImageResource(R.drawable.ic_baseline_calendar_month_24);
            } else if (calendarOnOff == 2){
                linear_calendar.setVisibility(View.GONE); // 달력
                linear_calendar2.setVisibility(View.VISIBLE); // 주간
                btn_calendar.setImageResource(R.drawable.ic_baseline_view_list_24);
            } else {
                linear_calendar.setVisibility(View.VISIBLE); // 달력
                linear_calendar2.setVisibility(View.GONE); // 주간
                btn_calendar.setImageResource(R.drawable.ic_baseline_calendar_month_24);
            }
        }
    }

    /**
     * Moves the view to the date in calendarForCalendar: recomputes the week, rebuilds the pager
     * through loadData when the week or year changed or a finished week copy was flagged, then
     * opens the day's tab. An open week tab stays open, and the trailing edge tab is replaced by
     * the week tab.
     */
    private void setCalendarSelectedDate() {
        calculateCalendarDate();
        // Read before loadData can replace the adapter and reset the position.
        int tempTab = viewPager.getCurrentItem();

        // 주 가 바뀌는 경우
        if (weekOfYear != weekOfYearBefore || year != yearBefore || storage.getCalendarWeekCopyDone() == 1) {
            // The copy flag is cleared so it forces only one rebuild.
            storage.setCalendarWeekCopyDone(0);
            loadData();
        }
        yearBefore = year;
        weekOfYearBefore = weekOfYear;

        int tab;
        // Tab for the date's weekday in the ten-tab calendar layout. Monday first: Monday
        // (DAY_OF_WEEK 2) is tab 2 and Sunday is tab 8. Sunday first: DAY_OF_WEEK + 1, so Sunday
        // (1) is tab 2 and Saturday (7) is tab 8.
        if (dayOrder == 1) {
            if (dayOfWeek == 1) {
                tab = 8;
            } else {
                tab = dayOfWeek - 0;
            }
        } else { // 일요일 시작
            tab = dayOfWeek + 1;
        }

        viewPager.setCurrentItem(tab);
        // 전체보기 탭이었으면 전체보기를 유지한다
        if (tempTab == 1) {
            viewPager.setCurrentItem(tempTab);
        }
        if (tempTab == 9) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Re-reads markPlannerID for the current mode, enables undo and redo from its stored sequences
     * with 0 meaning none, disables both in dayMode 2, then refreshes the header through
     * setBasicInformation.
     */
    public void checkUndoRedoData() {
        int undoCount, redoCount;

        appModeType = storage.getAppModeType();
        if (appModeType == 1) { // 주간 버전 Undo Redo
            markPlannerID = dbAdapter.getMarkPlannerID();
            undoCount = dbAdapter.getPlannerUndoSeq(markPlannerID);
            redoCount = dbAdapter.getPlannerRedoSeq(markPlannerID);
        } else {
            markPlannerID = dbAdapterCalendar.getMarkPlannerID();
            undoCount = dbAdapterCalendar.getPlannerUndoSeq(markPlannerID);
            redoCount = dbAdapterCalendar.getPlannerRedoSeq(markPlannerID);
        }

        if (undoCount == 0) {
            btn_undo.setEnabled(false);
        } else {
            btn_undo.setEnabled(true);
        }

        if (redoCount == 0) {
            btn_redo.setEnabled(false);
        } else {
            btn_redo.setEnabled(true);
        }
        if (dayMode == 2) {
            btn_undo.setEnabled(false);
            btn_redo.setEnabled(false);
        }
        setBasicInformation();
    }

    /**
     * Reloads the day settings and sets day to the position of today's weekday among the tabs that
     * will be shown. dayList holds the weekday index of each shown day in display order, followed
     * by 7. Example, Monday first with Monday to Friday on and today Wednesday: todayIndex 2,
     * dayList 0, 1, 2, 3, 4, 7, so day is 2 and weekly mode opens tab 3. If today's weekday has no
     * tab, day stays at the last index.
     */
    private void getDayOfWeek() {
        List<Integer> dayList = new ArrayList<>();

        dayOrder = storage.getDisplayDayOrder();
        day1OnOff = storage.getDay1OnOff();
        day2OnOff = storage.getDay2OnOff();
        day3OnOff = storage.getDay3OnOff();
        day4OnOff = storage.getDay4OnOff();
        day5OnOff = storage.getDay5OnOff();
        day6OnOff = storage.getDay6OnOff();
        day7OnOff = storage.getDay7OnOff();

        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int todayDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // default day
        int todayIndex = 0;
        if (appModeType == 1) {
            if (dayOrder == 1) { // display order
                // Monday first: Monday is index 0 and Sunday 6.
                switch (todayDayOfWeek) {
                    case Calendar.SUNDAY:
                        todayIndex = 6;
                        break;
                    case Calendar.MONDAY:
                        todayIndex = 0;
                        break;
                    case Calendar.TUESDAY:
                        todayIndex = 1;
                        break;
                    case Calendar.WEDNESDAY:
                        todayIndex = 2;
                        break;
                    case Calendar.THURSDAY:
                        todayIndex = 3;
                        break;
                    case Calendar.FRIDAY:
                        todayIndex = 4;
                        break;
                    case Calendar.SATURDAY:
                        todayIndex = 5;
                        break;
                }
                // if check
                if (day1OnOff == 1) {
                    dayList.add(0);
                }
                if (day2OnOff == 1) {
                    dayList.add(1);
                }
                if (day3OnOff == 1) {
                    dayList.add(2);
                }
                if (day4OnOff == 1) {
                    dayList.add(3);
                }
                if (day5OnOff == 1) {
                    dayList.add(4);
                }
                if (day6OnOff == 1) {
                    dayList.add(5);
                }
                if (day7OnOff == 1) {
                    dayList.add(6);
                }
            } else {
                // Sunday first: DAY_OF_WEEK - 1, so Sunday is 0 and Saturday 6.
                todayIndex = todayDayOfWeek - 1;

                // if check
                if (day7OnOff == 1) {
                    // Sunday's toggle comes first in this order.
                    dayList.add(0);
                }
                if (day1OnOff == 1) {
                    dayList.add(1);
                }
                if (day2OnOff == 1) {
                    dayList.add(2);
                }
                if (day3OnOff == 1) {
                    dayList.add(3);
                }
                if (day4OnOff == 1) {
                    dayList.add(4);
                }
                if (day5OnOff == 1) {
                    dayList.add(5);
                }
                if (day6OnOff == 1) {
                    dayList.add(6);
                }
            }
        } else {
            if (dayOrder == 1) { // display order
                switch (todayDayOfWeek) {
                    case Calendar.SUNDAY:
                        todayIndex = 6;
                        break;
                    case Calendar.MONDAY:
                        todayIndex = 0;
                        break;
                    case Calendar.TUESDAY:
                        todayIndex = 1;
                        break;
                    case Calendar.WEDNESDAY:
                        todayIndex = 2;
                        break;
                    case Calendar.THURSDAY:
                        todayIndex = 3;
                        break;
                    case Calendar.FRIDAY:
                        todayIndex = 4;
                        break;
                    case Calendar.SATURDAY:
                        todayIndex = 5;
                        break;
                }
            } else  {
                todayIndex = todayDayOfWeek - 1;
            }
            // Calendar mode shows all seven days, so each weekday index is listed.
            dayList.add(0);
            dayList.add(1);
            dayList.add(2);
            dayList.add(3);
            dayList.add(4);
            dayList.add(5);
            dayList.add(6);
        }

        // Final entry after the weekdays; todayIndex is at most 6, so the search below does not
        // match it.
        dayList.add(7);

        day = dayList.size() - 1; //default
        weekPosition = dayList.size() - 1; //default
        for (int i = 0, sizeList = dayList.size(); i < sizeList; i++) {
            if (todayIndex == dayList.get(i)) {
                day = i;
                break;
            }
        }

        // calendar setting
        if (appModeType == 2) {
            // Keeps the calendar grid's first weekday in line with the setting just reloaded.
            if (dayOrder == 1) {
                materialCalendarView.state()
                        .edit()
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .commit();
            } else {
                materialCalendarView.state()
                        .edit()
                        .setFirstDayOfWeek(Calendar.SUNDAY)
                        .commit();
            }
        }
    }

    public int getMarkPlannerID() {
        return markPlannerID;
    }

    /**
     * Rebuilds the screen from the database: refreshes day settings, fills the planner header,
     * creates the tabs, installs a new PagerAdapter, picks a tab, then refreshes the now and next
     * lines and the fonts. getDayOfWeek runs first because the tab choice uses day.
     */
    private void loadData() {
        getDayOfWeek();
        appModeType = storage.getAppModeType();

        // fetching data from DB
        if (appModeType == 1) {
            // Calendar-only views are hidden in weekly mode.
            linear_calendar.setVisibility(View.GONE);
            linear_calendar2.setVisibility(View.GONE);
            btn_today.setVisibility(View.GONE);
            btn_calendarCopy.setVisibility(View.GONE);
            btn_search.setVisibility(View.GONE);
            tv_memo_today.setVisibility(View.GONE);
            tv_memo_today2.setVisibility(View.GONE);

            plannerList = dbAdapter.getPlannerList();
            count = plannerList.size();

            // No planners yet: the header invites the user to create one.
            if (count <= 0) {
                btn_expand.setVisibility(View.VISIBLE);
                plannerName.setText(R.string.multi_click_to_create_planner);
                plannerMemo.setVisibility(View.GONE);
            }

            markPlannerID = dbAdapter.getMarkPlannerID();
            // markPlannerID 0 opens the add popup instead of loading a planner.
            if (markPlannerID != 0) {
                planner = dbAdapter.getPlannerData(markPlannerID);

                // An empty remark hides the memo line.
                if (planner.getRemark().equals("")){
                    plannerName.setText(planner.getPlannerName());
                    plannerMemo.setVisibility(View.GONE);
                } else {
                    plannerName.setText(planner.getPlannerName());
                    plannerMemo.setText(planner.getRemark());
                    plannerMemo.setVisibility(View.VISIBLE);
                }
                timeType = planner.getTimeType();

                // 로그 분석 사용자 타입별
                eventLogging.setLogging("main_timeType" + timeType, "page_started", "X");

                // Constructed on each load with a marked planner; the instance is not kept.
                new AlarmSetPlanner(mainActivity.mContext);
            } else {
                addPlanner();
            }
        } else {
            linear_weekly.setVisibility(View.GONE);
            btn_today.setVisibility(View.VISIBLE);
            btn_search.setVisibility(View.VISIBLE);

            plannerList = dbAdapterCalendar.getPlannerList();
            count = plannerList.size();

            // The copy button is shown only when a planner exists.
            if (count > 0) {
                btn_calendarCopy.setVisibility(View.VISIBLE);
            } else {
                btn_expand.setVisibility(View.VISIBLE);
                plannerName.setText(R.string.multi_click_to_create_planner);
                btn_calendarCopy.setVisibility(View.GONE);
                plannerMemo.setVisibility(View.GONE);
            }

            markPlannerID = dbAdapterCalendar.getMarkPlannerID();
            if (markPlannerID != 0) {
                planner = dbAdapterCalendar.getPlannerData(markPlannerID);

                if (planner.getRemark().equals("")){
                    plannerName.setText(planner.getPlannerName());
                    plannerMemo.setVisibility(View.GONE);
                } else {
                    plannerName.setText(planner.getPlannerName());
                    plannerMemo.setText(planner.getRemark());
                    plannerMemo.setVisibility(View.VISIBLE);
                }
                timeType = planner.getTimeType();

                // 로그 분석 사용자 타입별
                eventLogging.setLogging("main_timeType" + timeType, "page_started", "X");

                new AlarmSetPlanner(mainActivity.mContext);
            } else {
                addPlanner();
            }
        }

        // Settings are read again after the planner header is built; getDayOfWeek already loaded
        // the same values.
        dayMode = storage.getDisplayDayMode();

        dayOrder = storage.getDisplayDayOrder();
        day1OnOff = storage.getDay1OnOff();
        day2OnOff = storage.getDay2OnOff();
        day3OnOff = storage.getDay3OnOff();
        day4OnOff = storage.getDay4OnOff();
        day5OnOff = storage.getDay5OnOff();
        day6OnOff = storage.getDay6OnOff();
        day7OnOff = storage.getDay7OnOff();

        int tabHeight;

        calendarOnOff = storage.getDisplayCalendarOnOff();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Real metrics include system bar areas; only density is used.
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        // tab layout start
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();

        // tab attr 설정 처리
        if (appModeType == 1) {
            // Weekly tabs are rebuilt from scratch on each load: a week tab, then one tab per
            // enabled weekday in the chosen order.
            tabLayout.removeAllTabs();

            // The height is 50 dp converted to pixels. A density of 2.75 gives a tab 137 px high.
            tabHeight = (int) (50 * displayMetrics.density);
            params.height = tabHeight;
            tabLayout.setLayoutParams(params);

            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_week)));
            if (dayOrder == 1) {
                if (day1OnOff == 1) {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_monday)));
                }
                if (day2OnOff == 1) {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_tuesday)));
                }
                if (day3OnOff == 1) {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_wednesday)));
                }
                if (day4OnOff == 1) {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_thursday)));
                }
                if (day5OnOff == 1) {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_friday)));
                }
                if (day6OnOff == 1) {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_saturday)));
                }
                if (day7OnOff == 1) {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_sunday)));
                }
            } else {
                if (day7OnOff == 1) {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_sunday)));
                }
                if (day1OnOff == 1) {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_monday)));
                }
                if (day2OnOff == 1) {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_tuesday)));
                }
                if (day3OnOff == 1) {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_wednesday)));
                }
                if (day4OnOff == 1) {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_thursday)));
                }
                if (day5OnOff == 1) {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_friday)));
                }
                if (day6OnOff == 1) {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_saturday)));
                }
            }

            setTabAttribute();
        } else {
            // 주간 버전과 다른점은 탭이 없을 때만 생성하고, 있으면 텍스트만 갱신함.
            tabHeight = (int) (50 * displayMetrics.density);
            params.height = tabHeight;
            tabLayout.setLayoutParams(params);

            // Calendar tabs are created once, ten of them; later loads only rewrite their texts,
            // so positions 0 to 9 stay fixed for onTabSelected and setCalendarSelectedDate.
            if (tabLayout.getTabCount() == 0) {
                if (dayOrder == 1) {
                    // Starts at firstDayOfWeek of year; a value below 1 rolls into the previous
                    // year because Calendar is lenient.
                    calendarForCalendarTemp.set(Calendar.YEAR, year);
                    calendarForCalendarTemp.set(Calendar.DAY_OF_YEAR, firstDayOfWeek);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 0);
                    dayOfWeek1 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    // add carries into the month and year, so labels continue across a month end:
                    // a week starting on the 29th of a 30-day month reads 29, 30, 1, 2, 3, 4, 5
                    // and the week tab shows (29~5).
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek2 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek3 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek4 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek5 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek6 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek7 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);

                    // The blank first and last tabs are the edge tabs that onTabSelected maps to
                    // the day before and after the week.
                    tabLayout.addTab(tabLayout.newTab().setText(""));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_week) + "\n(" + dayOfWeek1 + "~" + dayOfWeek7 + ")"));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_monday) + "\n" + dayOfWeek1));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_tuesday) + "\n" + dayOfWeek2));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_wednesday) + "\n" + dayOfWeek3));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_thursday) + "\n" + dayOfWeek4));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_friday) + "\n" + dayOfWeek5));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_saturday) + "\n" + dayOfWeek6));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_sunday) + "\n" + dayOfWeek7));
                    tabLayout.addTab(tabLayout.newTab().setText(""));
                } else {
                    calendarForCalendarTemp.set(Calendar.YEAR, year);
                    calendarForCalendarTemp.set(Calendar.DAY_OF_YEAR, firstDayOfWeek);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 0);
                    dayOfWeek1 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek2 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek3 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek4 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek5 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek6 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek7 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);

                    tabLayout.addTab(tabLayout.newTab().setText(""));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_week) + "\n(" + dayOfWeek1 + "~" + dayOfWeek7 + ")"));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_sunday) + "\n" + dayOfWeek1));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_monday) + "\n" + dayOfWeek2));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_tuesday) + "\n" + dayOfWeek3));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_wednesday) + "\n" + dayOfWeek4));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_thursday) + "\n" + dayOfWeek5));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_friday) + "\n" + dayOfWeek6));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_saturday) + "\n" + dayOfWeek7));
                    tabLayout.addTab(tabLayout.newTab().setText(""));
                }
            } else {
                if (dayOrder == 1) {
                    calendarForCalendarTemp.set(Calendar.YEAR, year);
                    calendarForCalendarTemp.set(Calendar.DAY_OF_YEAR, firstDayOfWeek);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 0);
                    dayOfWeek1 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek2 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek3 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek4 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek5 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek6 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek7 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);

                    // Texts only; the tab objects and their positions are kept.
                    tabLayout.getTabAt(0).setText("");
                    tabLayout.getTabAt(1).setText(getString(R.string.multi_day_week) + "\n(" + dayOfWeek1 + "~" + dayOfWeek7 + ")");
                    tabLayout.getTabAt(2).setText(getString(R.string.multi_day_monday) + "\n" + dayOfWeek1);
                    tabLayout.getTabAt(3).setText(getString(R.string.multi_day_tuesday) + "\n" + dayOfWeek2);
                    tabLayout.getTabAt(4).setText(getString(R.string.multi_day_wednesday) + "\n" + dayOfWeek3);
                    tabLayout.getTabAt(5).setText(getString(R.string.multi_day_thursday) + "\n" + dayOfWeek4);
                    tabLayout.getTabAt(6).setText(getString(R.string.multi_day_friday) + "\n" + dayOfWeek5);
                    tabLayout.getTabAt(7).setText(getString(R.string.multi_day_saturday) + "\n" + dayOfWeek6);
                    tabLayout.getTabAt(8).setText(getString(R.string.multi_day_sunday) + "\n" + dayOfWeek7);
                    tabLayout.getTabAt(9).setText("");
                } else {
                    calendarForCalendarTemp.set(Calendar.YEAR, year);
                    calendarForCalendarTemp.set(Calendar.DAY_OF_YEAR, firstDayOfWeek);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 0);
                    dayOfWeek1 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek2 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek3 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek4 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek5 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek6 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);
                    calendarForCalendarTemp.add(Calendar.DAY_OF_YEAR, 1);
                    dayOfWeek7 = calendarForCalendarTemp.get(Calendar.DAY_OF_MONTH);

                    tabLayout.getTabAt(0).setText("");
                    tabLayout.getTabAt(1).setText(getString(R.string.multi_day_week) + "\n(" + dayOfWeek1 + "~" + dayOfWeek7 + ")");
                    tabLayout.getTabAt(2).setText(getString(R.string.multi_day_sunday) + "\n" + dayOfWeek1);
                    tabLayout.getTabAt(3).setText(getString(R.string.multi_day_monday) + "\n" + dayOfWeek2);
                    tabLayout.getTabAt(4).setText(getString(R.string.multi_day_tuesday) + "\n" + dayOfWeek3);
                    tabLayout.getTabAt(5).setText(getString(R.string.multi_day_wednesday) + "\n" + dayOfWeek4);
                    tabLayout.getTabAt(6).setText(getString(R.string.multi_day_thursday) + "\n" + dayOfWeek5);
                    tabLayout.getTabAt(7).setText(getString(R.string.multi_day_friday) + "\n" + dayOfWeek6);
                    tabLayout.getTabAt(8).setText(getString(R.string.multi_day_saturday) + "\n" + dayOfWeek7);
                    tabLayout.getTabAt(9).setText("");
                }
            }
            // Gives the blank edge tabs weight 0.
            setTabAttributeCalendar();
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = rootView.findViewById(R.id.pager);
        // The adapter gets the activity's fragment manager, the same one whose fragments the undo
        // and redo paths call, along with the tab count and the selected date.
        pagerAdapter = new PagerAdapter
                (getActivity().getSupportFragmentManager(), mainActivity.mContext, tabLayout.getTabCount(), year, dayOfYear, dayOfWeek);
        viewPager.setAdapter(pagerAdapter);

        pagerAdapter.notifyDataSetChanged();
        viewPager.destroyDrawingCache();

        firstScreenType = storage.getFirstScreenType();
        // set weekday -- 주간버전
        if (appModeType == 1) {
            // First load after the view is built: open today's tab when the first-screen setting
            // is 1, else the week tab. Weekly day tabs start at 1 after the week tab, calendar day
            // tabs at 2 after the blank and week tabs, hence day + 1 and day + 2.
            if (initFlag == 0) {
                initFlag = 1;
                if (firstScreenType == 1) { // week day
                    storage.setCurrentTab(day + 1);
                    viewPager.setCurrentItem(day + 1);
                    currentTab = day + 1;
                } else { // 전체 보기
                    storage.setCurrentTab(0);
                    viewPager.setCurrentItem(0);
                    currentTab = 0;
                }
            } else {
                // Later loads reopen the tab saved by whichever path triggered the reload.
                currentTab = storage.getCurrentTab();
                viewPager.setCurrentItem(currentTab);
            }
        } else { // 달력
            if (initFlag == 0) {
                initFlag = 1;
                if (firstScreenType == 1) { // week day
                    storage.setCurrentTab(day + 2);
                    viewPager.setCurrentItem(day + 2);
                    currentTab = day + 2;
                } else { // 전체 보기
                    storage.setCurrentTab(1);
                    viewPager.setCurrentItem(1);
                    currentTab = 1;
                }
            } else {
                currentTab = storage.getCurrentTab();
                viewPager.setCurrentItem(currentTab);
            }
        }

        // Must follow planner loading, since it reads planner and markPlannerID.
        setBasicInformation(); // 기본 정보를 셋팅한다.

        // Fonts run last because setFont replaces each tab's custom view, which needs the tabs
        // just created.
        setFont();
    }

    /**
     * Fills the today box and the now and next lines of the three header layouts. It finds the
     * marked planner's rows for today, merges consecutive slots with the same text into blocks,
     * and takes the first block whose end time is after the current time as now and the block
     * after it as next. It ends by refreshing the day memo.
     */
    private void setBasicInformation() {
        setCalendarOnOff();

        // 기본내용 초기화 처리
        tv_now2_weekly.setText("-");
        tv_now3_weekly.setText("-");
        tv_next2_weekly.setText("-");
        tv_next3_weekly.setText("-");

        tv_now2_calendar2.setText("-");
        tv_now3_calendar2.setText("-");
        tv_next2_calendar2.setText("-");
        tv_next3_calendar2.setText("-");

        tv_now2_calendar.setText("-");
        tv_now3_calendar.setText("-");

        tv_memo_today.setText(getString(R.string.multi_memo_today));
        tv_memo_today2.setText(getString(R.string.multi_memo_today));
        tv_memo_today.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv_memo_today2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // 오늘 요일 (월=1 ... 일=7)
        int dayOffset = 0;
        // Day numbers for the query; both may step back one day below when an overnight planner is
        // still in yesterday's hours.
        int todayDOY = realDayOfYear;

        tv_today1_weekly.setText(realToday + "");
        tv_today1_calendar2.setText(realToday + "");
        tv_today1_calendar.setText(realToday + "");
        // dayOffset counts Monday as 1 through Sunday as 7; it is the day number passed to the
        // weekly query.
        switch (realDayOfWeek) {
            case Calendar.MONDAY:
                tv_today2_weekly.setText(getString(R.string.multi_day_mon));
                tv_today2_calendar2.setText(getString(R.string.multi_day_mon));
                tv_today2_calendar.setText(getString(R.string.multi_day_mon));
                dayOffset = 1;
                break;
            case Calendar.TUESDAY:
                tv_today2_weekly.setText(getString(R.string.multi_day_tue));
                tv_today2_calendar2.setText(getString(R.string.multi_day_tue));
                tv_today2_calendar.setText(getString(R.string.multi_day_tue));
                dayOffset = 2;
                break;
            case Calendar.WEDNESDAY:
                tv_today2_weekly.setText(getString(R.string.multi_day_wed));
                tv_today2_calendar2.setText(getString(R.string.multi_day_wed));
                tv_today2_calendar.setText(getString(R.string.multi_day_wed));
                dayOffset = 3;
                break;
            case Calendar.THURSDAY:
                tv_today2_weekly.setText(getString(R.string.multi_day_thu));
                tv_today2_calendar2.setText(getString(R.string.multi_day_thu));
                tv_today2_calendar.setText(getString(R.string.multi_day_thu));
                dayOffset = 4;
                break;
            case Calendar.FRIDAY:
                tv_today2_weekly.setText(getString(R.string.multi_day_fri));
                tv_today2_calendar2.setText(getString(R.string.multi_day_fri));
                tv_today2_calendar.setText(getString(R.string.multi_day_fri));
                dayOffset = 5;
                break;
            case Calendar.SATURDAY:
                tv_today2_weekly.setText(getString(R.string.multi_day_sat));
                tv_today2_calendar2.setText(getString(R.string.multi_day_sat));
                tv_today2_calendar.setText(getString(R.string.multi_day_sat));
                dayOffset = 6;
                break;
            case Calendar.SUNDAY:
                tv_today2_weekly.setText(getString(R.string.multi_day_sun));
                tv_today2_calendar2.setText(getString(R.string.multi_day_sun));
                tv_today2_calendar.setText(getString(R.string.multi_day_sun));
                dayOffset = 7;
                break;
        }

        // Saturday turns the date blue and Sunday red; other days leave the colour unchanged.
        if (dayOffset == 6) { // 토 blue 색
            tv_today1_weekly.setTextColor(Color.BLUE);
            tv_today1_calendar2.setTextColor(Color.BLUE);
            tv_today1_calendar.setTextColor(Color.BLUE);
        } else if (dayOffset == 7) { // 일 red 색
            tv_today1_weekly.setTextColor(Color.RED);
            tv_today1_calendar2.setTextColor(Color.RED);
            tv_today1_calendar.setTextColor(Color.RED);
        }

        // 계획이 선택되지 않은 상태면 return
        if (markPlannerID == 0) {
            return;
        }

        // date format
        SimpleDateFormat dateFormatter = new SimpleDateFormat("HH:mm");
        // Current clock time as HH:mm; cHour is the copy compared below and may be shifted by 24
        // hours.
        String currentHour = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()
                .getTime());
        String cHour = currentHour;

        // 계획표가 자정을 넘어가는 경우 아직 전날 계획 시간이면 전날로 처리
        if (planner.getTimeType() == 1 && planner.getToTime() > 24 ||
                planner.getTimeType() == 2 && planner.getToTime() > 48 ||
                planner.getTimeType() == 3 && planner.getToTime() > 144 ||
                planner.getTimeType() == 4 && planner.getToTime() > 96 ||
                planner.getTimeType() == 5 && planner.getToTime() > 288) {

            // When the planner's toTime is above the limit for its timeType (24, 48, 144, 96 or
            // 288), its last slot ends after midnight; getPlannerMaster supplies that end as a
            // clock string.
            PlannerMaster pm = dbAdapterCalendar.getPlannerMaster(planner.getTimeType(), planner.getToTime());
            String masterToTime = pm.getToTime();

            try {
                // Before that end time the day still counts as yesterday: the weekday steps back,
                // wrapping Monday (1) to Sunday (7), the day of year drops by one and the clock
                // gains 24 hours, so 01:30 becomes 25:30.
                if (dateFormatter.parse(currentHour).before(dateFormatter.parse(masterToTime))) {
                    if (dayOffset == 1) {
                        dayOffset = 7;
                    } else {
                        dayOffset = dayOffset -1;
                    }
                    todayDOY = realDayOfYear -1;

                    String[] array = currentHour.split(":", 2);
                    int tempH = Integer.parseInt(array[0]);
                    tempH = tempH + 24;
                    // SimpleDateFormat is lenient by default, so parsing 25:30 gives 01:30 of the
                    // following day, which sorts after any time up to 23:59.
                    cHour = tempH+":"+array[1];
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        List<PlannerTime> plannerTimeList;
        if (appModeType == 1) {
            plannerTimeList = dbAdapter.getPlannerTimeListForTodo(markPlannerID, dayOffset, planner.getFromTime(), planner.getToTime());
        } else {
            List<PlannerTimeCalendar> plannerTimeCalendarList;
            // Calendar mode queries by the current year and todayDOY, then copies each row into a
            // PlannerTime so one loop serves both modes.
            plannerTimeCalendarList = dbAdapterCalendar.getPlannerTimeListForTodo(markPlannerID, Calendar.getInstance().get(Calendar.YEAR), todayDOY, planner.getFromTime(), planner.getToTime());

            // count holds the list size for the copy loop.
            this.count = plannerTimeCalendarList.size();
            plannerTimeList = new ArrayList<>();

            for (int i = 0; i < count; i++) {
                PlannerTime plannerTime = new PlannerTime();

                plannerTime.setPlannerID(plannerTimeCalendarList.get(i).getPlannerID());
                plannerTime.setDay(plannerTimeCalendarList.get(i).getDay());
                plannerTime.setSeq(plannerTimeCalendarList.get(i).getSeq());
                plannerTime.setColor(plannerTimeCalendarList.get(i).getColor());
                plannerTime.setAmpm(plannerTimeCalendarList.get(i).getAmpm());
                plannerTime.setFromTime(plannerTimeCalendarList.get(i).getFromTime());
                plannerTime.setToTime(plannerTimeCalendarList.get(i).getToTime());
                plannerTime.setPlanText(plannerTimeCalendarList.get(i).getPlanText());
                plannerTime.setRemark(plannerTimeCalendarList.get(i).getRemark());
                plannerTime.setAlarmKey(plannerTimeCalendarList.get(i).getAlarmKey());
                plannerTime.setAlarmSet(plannerTimeCalendarList.get(i).getAlarmSet());
                plannerTime.setAlarmType(plannerTimeCalendarList.get(i).getAlarmType());
                plannerTime.setAlarmTime(plannerTimeCalendarList.get(i).getAlarmTime());
                plannerTime.setRepeat(plannerTimeCalendarList.get(i).getRepeat());
                plannerTime.setDoneFlag(plannerTimeCalendarList.get(i).getDoneFlag());

                plannerTimeList.add(plannerTime);
            }
        }

        // count must equal the list size here, since getToTime reads it during the loop.
        count = plannerTimeList.size();

        List<WidgetItem> widgetItemList = new ArrayList<>();

        boolean tempCheck = false;
        // Ends as the index of the now block in widgetItemList; if no block ends after the current
        // time it equals the block count and nothing is shown.
        int nowPosition = 0;

        // 현재 진행 중인 항목의 위치를 찾는다
        for (int k = 0; k < count; k++) {
            // 동일 라인 처리
            int lastK = getToTime(k, plannerTimeList);

            // Each row takes the end time of the last row of its run, so a merged block shows its
            // full span; toSeq is that last row's slot.
            String toTime = plannerTimeList.get(lastK).getToTime();
            plannerTimeList.get(k).setToTime(toTime);
            int toSeq = plannerTimeList.get(lastK).getSeq();

            if(checkSameText(k, plannerTimeList) == 1) {// 이전 항목과 합쳐진 칸은 건너뛴다
                continue;
            }

            // Only the first row of each run becomes a widget item.
            widgetItemList.add(new WidgetItem(plannerTimeList.get(k)));

            // Counting stops at the first block ending after the current time; nowPosition rises
            // for each block and drops once on the hit. Blocks ending 09:00, 10:00 and 11:00 at
            // 09:30: 1, then 2 and back to 1, so the 10:00 block is now and the 11:00 block next.
            if (!tempCheck) {
                nowPosition += 1;
                String tempToTime = plannerTimeList.get(k).getToTime();
                String[] array;

                // Slots in the second half of the range for the timeType have their end hour
                // raised by 12, so 03:00 becomes 15:00 and compares with the 24-hour clock.
                if (planner.getTimeType() == 1 && toSeq >= 13 && toSeq <= 24 ||
                        planner.getTimeType() == 2 && toSeq >= 26 && toSeq <= 48 ||
                        planner.getTimeType() == 3 && toSeq >= 78 && toSeq <= 144 ||
                        planner.getTimeType() == 4 && toSeq >= 52 && toSeq <= 96 ||
                        planner.getTimeType() == 5 && toSeq >= 156 && toSeq <= 288) {

                    array = tempToTime.split(":", 2);
                    int tempH = Integer.parseInt(array[0]);
                    tempH = tempH + 12;
                    tempToTime = tempH+":"+array[1];
                }
                // Slots past that range lie after midnight and gain 24 hours, matching the shifted
                // cHour.
                if (planner.getTimeType() == 1 && toSeq > 24 ||
                        planner.getTimeType() == 2 && toSeq > 48 ||
                        planner.getTimeType() == 3 && toSeq > 144 ||
                        planner.getTimeType() == 4 && toSeq > 96 ||
                        planner.getTimeType() == 5 && toSeq > 288) {
                    array = tempToTime.split(":", 2);
                    int tempH = Integer.parseInt(array[0]);
                    tempH = tempH + 24;
                    tempToTime = tempH+":"+array[1];
                }

                try {
                    if (dateFormatter.parse(cHour).before(dateFormatter.parse(tempToTime))) {
                        tempCheck = true;
                        nowPosition -= 1;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // count now holds the number of blocks.
        count = widgetItemList.size();
        if (count > 0) {
            // The calendar layout has no next line; next text goes to the weekly and weekly-strip
            // layouts only.
            if (count > nowPosition) {
                tv_now2_weekly.setText(widgetItemList.get(nowPosition).getAmpm() + " " + widgetItemList.get(nowPosition).getFromTime() + "~" + widgetItemList.get(nowPosition).getToTime());
                tv_now3_weekly.setText(widgetItemList.get(nowPosition).getPlanText());

                tv_now2_calendar2.setText(widgetItemList.get(nowPosition).getAmpm() + " " + widgetItemList.get(nowPosition).getFromTime() + "~" + widgetItemList.get(nowPosition).getToTime());
                tv_now3_calendar2.setText(widgetItemList.get(nowPosition).getPlanText());

                tv_now2_calendar.setText(widgetItemList.get(nowPosition).getAmpm() + " " + widgetItemList.get(nowPosition).getFromTime() + "~" + widgetItemList.get(nowPosition).getToTime());
                tv_now3_calendar.setText(widgetItemList.get(nowPosition).getPlanText());
            }
        }

        // Next is the block right after now, so it needs one more block than the now index.
        if (count > nowPosition + 1) {
            tv_next2_weekly.setText(widgetItemList.get(nowPosition +1).getAmpm() + " " + widgetItemList.get(nowPosition +1).getFromTime() + "~" + widgetItemList.get(nowPosition +1).getToTime());
            tv_next3_weekly.setText(widgetItemList.get(nowPosition +1).getPlanText());

            tv_next2_calendar2.setText(widgetItemList.get(nowPosition +1).getAmpm() + " " + widgetItemList.get(nowPosition +1).getFromTime() + "~" + widgetItemList.get(nowPosition +1).getToTime());
            tv_next3_calendar2.setText(widgetItemList.get(nowPosition +1).getPlanText());
        }

        setMemoTodayData(); // 해당일의 메모 보여주기
    }

    // 중복 계획표시 칸을 스킵한다.
    private int checkSameText(int k, List<PlannerTime> plannerTimeList) {
        // Returns 1 when row k continues the run above it: same non-null text as row k - 1 and a
        // slot number exactly one higher. Slots 4 and 5 both reading Study give 1 for slot 5; slot
        // 7 after slot 5 gives 0. Row 0 gives 0.
        int tempCheck = 0;
        if (k > 0) {
            // 기준 row 의 text
            String fromText = plannerTimeList.get(k).getPlanText();
            String tempFromText = plannerTimeList.get(k-1).getPlanText(); // 이전 row 의 text
            int deltaSeq = plannerTimeList.get(k).getSeq() - plannerTimeList.get(k-1).getSeq(); // 이전 row 의 시간 차

            if (fromText != null && fromText.equals(tempFromText) && deltaSeq == 1) {
                // 한칸 위로 이동한다.
                tempCheck = 1;
            }
        }
        return tempCheck;
    }

    // 같은 계획이 연속되는 마지막 row 의 위치를 구한다.
    private int getToTime(int k, List<PlannerTime> plannerTimeList) {
        // Returns the index of the last row in the run that starts at k: rows whose text equals
        // row k's and whose slots step by one. With slots 4, 5, 6, 8 holding A, A, A, B and k = 0,
        // the gap between slots 6 and 8 stops the walk at index 2. A null text at k, or k being
        // the last row, returns k.
        int nextK = k;
        // The bound uses the count field, which the caller keeps equal to the list size.
        for (int h = 0; h < count-k-1; h++) {
            int deltaSeq = plannerTimeList.get(k+h+1).getSeq() - plannerTimeList.get(k+h).getSeq(); // 다음 row 의 시간 차

            if (plannerTimeList.get(k).getPlanText() == null) {
                break;
            }

            if (!plannerTimeList.get(k).getPlanText().equals(plannerTimeList.get(k+1+h).getPlanText()) || deltaSeq != 1) { // 동일 태그
                nextK = k + h;
                break;
            } else {
                // A run reaching the end of the list returns the last index, since no later row
                // can end it.
                if (k+h+2 == count ) {
                    nextK = k+h+1;
                    break;
                }
            }
        }
        return nextK;
    }

    /**
     * Weekly tabs: the week tab takes weight 0.5 and each day tab 0.4. The first child of
     * TabLayout is taken as the strip holding one LinearLayout per tab.
     */
    private void setTabAttribute() {
        int tabCount = tabLayout.getTabCount();

        for (int i = 0; i < tabCount; i++) {
            LinearLayout tab = (LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();

            if (i == 0) {
                layoutParams.weight = 0.5f;
            } else {
                layoutParams.weight = 0.4f;
            }
            tab.setLayoutParams(layoutParams);
        }
    }

    /**
     * Calendar tabs: the blank edge tabs at 0 and 9 get weight 0, the week tab 0.5 and the day
     * tabs 0.4.
     */
    private void setTabAttributeCalendar() {
        int tabCount = tabLayout.getTabCount();

        for (int i = 0; i < tabCount; i++) {
            LinearLayout tab = (LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();

            if (i == 0 || i == 9) { // start, end
                layoutParams.weight = 0f;
            } else {
                if (i == 1) {
                    layoutParams.weight = 0.5f;
                } else {
                    layoutParams.weight = 0.4f;
                }
            }

            tab.setLayoutParams(layoutParams);
        }
    }

    /**
     * Puts the date for a day of year of the selected year into calendarForCalendarTemp, moving
     * values outside the year into the adjacent year. Month 11 is December, so cal gives the
     * length of a year. In a 365-day year 367 becomes day 2 of the next year; 0 becomes the last
     * day of the previous year and -1 the day before it.
     */
    private void setSelectedDateForCalendar(int selectedDay) {
        Calendar cal = Calendar.getInstance();
        int selectedYear = year;

        if (selectedDay < 1) {
            selectedYear = year - 1;
            cal.set(selectedYear, 11, 31); // 전년도 12월 31일
            selectedDay = selectedDay + cal.get(Calendar.DAY_OF_YEAR);
        } else {
            cal.set(selectedYear, 11, 31); // 해당 연도 12월 31일
            if (selectedDay > cal.get(Calendar.DAY_OF_YEAR)) {
                selectedYear = year + 1;
                selectedDay = selectedDay - cal.get(Calendar.DAY_OF_YEAR);
            }
        }

        // YEAR is set before DAY_OF_YEAR so the day number is read in the chosen year.
        calendarForCalendarTemp.set(Calendar.YEAR, selectedYear);
        calendarForCalendarTemp.set(Calendar.DAY_OF_YEAR, selectedDay);
    }

    /**
     * Derives the selected date's fields from calendarForCalendar, the day of year on which its
     * week starts, and the day numbers for the calendar tabs.
     */
    private void calculateCalendarDate() {
        year = calendarForCalendar.get(Calendar.YEAR);
        month = calendarForCalendar.get(Calendar.MONTH);
        today = calendarForCalendar.get(Calendar.DAY_OF_MONTH);
        dayOfWeek = calendarForCalendar.get(Calendar.DAY_OF_WEEK);
        dayOfYear = calendarForCalendar.get(Calendar.DAY_OF_YEAR);
        // The Calendar's own week start is fixed to Sunday for WEEK_OF_YEAR whatever dayOrder
        // says; Monday-first weeks are adjusted below.
        calendarForCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        weekOfYear = calendarForCalendar.get(Calendar.WEEK_OF_YEAR);

        if (dayOrder == 1) {
            if (dayOfWeek == 1) {
                // A Sunday with Monday first: day - 1 - 5 points back six days to that week's
                // Monday.
                firstDayOfWeek = dayOfYear - dayOfWeek - 5;
                // A Sunday is kept in the same week number as the Monday before it, so the
                // week-change check in setCalendarSelectedDate does not fire between them, since
                // the Calendar's own weeks start on Sunday.
                weekOfYear = weekOfYear - 1;
            } else {
                // Monday first: day - DAY_OF_WEEK + 2 is the week's Monday; a Thursday (5) on day
                // 200 gives 197.
                firstDayOfWeek = dayOfYear - dayOfWeek + 2;
            }
        } else {
            // Sunday first: a Thursday (5) on day 200 gives 196, the Sunday before.
            firstDayOfWeek = dayOfYear - dayOfWeek + 1;
        }

        // Relative to firstDayOfWeek the tab days are -1, 0 to 6 and +7.
        dayOfYear0 = firstDayOfWeek - 1;
        dayOfYear1 = firstDayOfWeek;
        dayOfYear2 = firstDayOfWeek + 1;
        dayOfYear3 = firstDayOfWeek + 2;
        dayOfYear4 = firstDayOfWeek + 3;
        dayOfYear5 = firstDayOfWeek + 4;
        dayOfYear6 = firstDayOfWeek + 5;
        dayOfYear7 = firstDayOfWeek + 6;
        dayOfYear8 = firstDayOfWeek + 7;
    }

    /**
     * Picks the app typeface from the stored font type (0 the system default, 1 to 4 bundled
     * fonts, anything else the type 1 font), applies it to the header text views and tabs, sets
     * matching calendar text styles and wires the custom month header.
     */
    private void setFont() {
        appFontType = storage.getAppFontType();
        if (appFontType == 0) {
            typeface = Typeface.DEFAULT;
        } else if (appFontType == 1) {
            typeface = getResources().getFont(R.font.cookierunregular);
        } else if (appFontType == 2) {
            typeface = getResources().getFont(R.font.nanumbarungothic);
        } else if (appFontType == 3) {
            typeface = getResources().getFont(R.font.hangeulnuri);
        } else if (appFontType == 4) {
            typeface = getResources().getFont(R.font.heiroflightregular);
        } else {
            typeface = getResources().getFont(R.font.cookierunregular);
        }

        plannerName.setTypeface(typeface);
        plannerMemo.setTypeface(typeface);
        tv_today1_weekly.setTypeface(typeface);
        tv_today2_weekly.setTypeface(typeface);
        tv_now1_weekly.setTypeface(typeface);
        tv_now2_weekly.setTypeface(typeface);
        tv_now3_weekly.setTypeface(typeface);
        tv_next1_weekly.setTypeface(typeface);
        tv_next2_weekly.setTypeface(typeface);
        tv_next3_weekly.setTypeface(typeface);
        tv_today1_calendar2.setTypeface(typeface);
        tv_today2_calendar2.setTypeface(typeface);
        tv_now1_calendar2.setTypeface(typeface);
        tv_now2_calendar2.setTypeface(typeface);
        tv_now3_calendar2.setTypeface(typeface);
        tv_next1_calendar2.setTypeface(typeface);
        tv_next2_calendar2.setTypeface(typeface);
        tv_next3_calendar2.setTypeface(typeface);
        tv_today1_calendar.setTypeface(typeface);
        tv_today2_calendar.setTypeface(typeface);
        tv_now1_calendar.setTypeface(typeface);
        tv_now2_calendar.setTypeface(typeface);
        tv_now3_calendar.setTypeface(typeface);
        tv_memo_today.setTypeface(typeface);
        tv_memo_today2.setTypeface(typeface);
        headerTitle.setTypeface(typeface, Typeface.BOLD);

        // Runs on each loadData, so each tab's previous custom view is cleared and replaced by a
        // freshly inflated one carrying the typeface.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tabOne = (TextView) LayoutInflater.from(mainActivity.mContext).inflate(R.layout.custom_tab, null);
            tabOne.setTypeface(typeface);
            tabLayout.getTabAt(i).setCustomView(null);
            tabLayout.getTabAt(i).setCustomView(tabOne);
        }

        // calendar font
        if (appFontType == 0) {
            // Calendar text styles follow the same font types, falling back to the default styles
            // for other values.
            materialCalendarView.setDateTextAppearance(R.style.DefaultDateTextViewStyle);
            materialCalendarView.setWeekDayTextAppearance(R.style.DefaultTextViewStyle);
            materialCalendarView.setHeaderTextAppearance(R.style.DefaultTextViewStyleBig);
        } else if (appFontType == 1) {
            materialCalendarView.setDateTextAppearance(R.style.CookierunDateTextViewStyle);
            materialCalendarView.setWeekDayTextAppearance(R.style.CookierunTextViewStyle);
            materialCalendarView.setHeaderTextAppearance(R.style.CookierunTextViewStyleBig);
        } else if (appFontType == 2) {
            materialCalendarView.setDateTextAppearance(R.style.NanumDateTextViewStyle);
            materialCalendarView.setWeekDayTextAppearance(R.style.NanumTextViewStyle);
            materialCalendarView.setHeaderTextAppearance(R.style.NanumTextViewStyleBig);
        } else if (appFontType == 3) {
            materialCalendarView.setDateTextAppearance(R.style.HangeulnuriDateTextViewStyle);
            materialCalendarView.setWeekDayTextAppearance(R.style.HangeulnuriTextViewStyle);
            materialCalendarView.setHeaderTextAppearance(R.style.HangeulnuriTextViewStyleBig);
        } else if (appFontType == 4) {
            materialCalendarView.setDateTextAppearance(R.style.GamevilDateTextViewStyle);
            materialCalendarView.setWeekDayTextAppearance(R.style.GamevilTextViewStyle);
            materialCalendarView.setHeaderTextAppearance(R.style.GamevilTextViewStyleBig);
        } else {
            materialCalendarView.setDateTextAppearance(R.style.DefaultDateTextViewStyle);
            materialCalendarView.setWeekDayTextAppearance(R.style.DefaultTextViewStyle);
            materialCalendarView.setHeaderTextAppearance(R.style.DefaultTextViewStyleBig);
        }
        // 달력 기본 상단 바 숨김
        materialCalendarView.setTopbarVisible(false);

        // The header shows the visible month as full month name and year in the default locale;
        // the previous and next buttons page the calendar and update it.
        SimpleDateFormat mGWTFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        headerTitle.setText(mGWTFormat.format(materialCalendarView.getCurrentDate().getDate()));
        View.OnClickListener mCBClickListenerPre = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialCalendarView.goToPrevious();
                SimpleDateFormat mGWTFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
                headerTitle.setText(mGWTFormat.format(materialCalendarView.getCurrentDate().getDate()));
            }
        };
        rootView.findViewById(R.id.previousButton).setOnClickListener(mCBClickListenerPre);
        View.OnClickListener mCBClickListenerNext = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialCalendarView.goToNext();
                SimpleDateFormat mGWTFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
                headerTitle.setText(mGWTFormat.format(materialCalendarView.getCurrentDate().getDate()));
            }
        };
        rootView.findViewById(R.id.nextButton).setOnClickListener(mCBClickListenerNext);
    }

    /**
     * Wraps the menu item's title in a span that applies the current typeface across its full
     * length.
     */
    private void applyFontToMenuItem(MenuItem mi) {
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("" , typeface), 0 , mNewTitle.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }
}
