package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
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
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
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

import java.io.File;
import java.io.FileInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Much of the class state sits in package-private and private fields that several methods read and
 * overwrite in turn. Before changing a method, check which fields it leaves behind for loadData,
 * setBasicInformation and the tab listener.
 */
public class FragmentMain_bak extends Fragment {

    private static final int RC_SIGN_IN = 9001;

    String country;
    String language;
    String displayCountry;
    Locale locale;

    boolean dbUpgradeDoneVersion3;

    /**
     * Date and display state shared across methods. year, month (0-based, as in
     * java.util.Calendar), today, dayOfWeek (Calendar numbering, 1 = Sunday) and dayOfYear
     * describe the selected calendar date and are rewritten by calculateCalendarDate. dayOfYear0
     * to dayOfYear8 hold the day-of-year behind calendar tabs 0 and 2 to 9, day is the index of
     * today among the visible days from getDayOfWeek, and currentTab mirrors the pager page. These
     * values only make sense after the method that writes them has run.
     */
    int count, today, month, year, weekOfYear, weekOfYearBefore, yearBefore, dayOfYear, day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff, type = 1, day = 0, selectedDay, realToday, realDayOfWeek, realDayOfYear, dayOfWeek1, dayOfWeek2, dayOfWeek3, dayOfWeek4, dayOfWeek5, dayOfWeek6, dayOfWeek7, markPlannerID, dayOfWeek, dayMode, dayOrder, timeType, currentTab, weekPosition = 0, dayOfYear0, dayOfYear1, dayOfYear2, dayOfYear3, dayOfYear4, dayOfYear5, dayOfYear6, dayOfYear7, dayOfYear8, firstDayOfWeek, appModeType, calendarOnOff, mainThemeTypeOld;

    float density;

    MainActivity mainActivity;
    View rootView;

    private FirebaseAuth mAuth = null;
    private FirebaseUser user;
    /**
     * purchased is read twice from AppStorage: once before the banner decision and again just
     * before loadData. When it is true, the ad container is hidden and no AdView is created.
     */
    Boolean purchased = false, purchasedCheck = false, freeTrialCheck = false;
    String removeAdsTempTime;
    private AppStorage storage;

    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;
    List<Purchase> queryPurchases;

    Planner planner;
    public List<Planner> plannerList;

    TabLayout tabLayout;
    private ViewPager viewPager;

    PagerAdapter pagerAdapter;
    Typeface typeface;

    CardView cardView;
    MaterialCalendarView materialCalendarView;
    Calendar calendar;
    Calendar calendarForCalendar;
    Calendar calendarForCalendarTemp;
    LinearLayout linear_weekly, linear_calendar, linear_calendar2;
    TextView plannerName, plannerMemo, tv_today1_weekly, tv_today2_weekly,tv_today1_calendar, tv_today2_calendar, tv_today1_calendar2, tv_today2_calendar2, tv_now1_weekly, tv_now2_weekly, tv_now3_weekly, tv_next1_weekly, tv_next2_weekly, tv_next3_weekly, tv_now1_calendar2, tv_now2_calendar2, tv_now3_calendar2, tv_next1_calendar2, tv_next2_calendar2, tv_next3_calendar2, tv_now1_calendar, tv_now2_calendar, tv_now3_calendar;
    ImageButton btn_redo, btn_undo, btn_swap, btn_calendar, btn_expand, btn_dropdown, btn_calendarCopy, btn_today, btn_search;

    private GoogleSignInClient mGoogleSignInClient;
    String googleID;
    /**
     * initFlag is 0 until the first loadData picks the starting tab from firstScreenType. Every
     * later loadData instead restores the tab saved in AppStorage, so callers store the current
     * tab before reloading.
     */
    int initFlag = 0, mainThemeType=2, darkModeType=3, simpleThemeType, appFontType=1, firstScreenType=1, appTutorialShow=0;
    Button btn_memo_today, btn_memo_today2;

    private FrameLayout fabGroup;
    private DrawerLayout drawer;
    NavigationView navigationView;

    FirebaseEventLogging eventLogging;

    /*google in app billing*/
    BillingClient billingClient;
    ConsumeResponseListener mConsumeListener;
    private BillingProcessor bp;
    String sku;
    String rsaKey;
    String PRODUCT_ID = "premium_version";

    /*Admob*/
    private AdView mAdView;
    FrameLayout adContainerView;
    AdView adView;

    /**
     * startX, startY and isMoving are written by onTouchListener and read by floatClick. A drag of
     * more than 10 pixels sets isMoving so that the click fired when the finger lifts is dropped.
     */
    private float startX;
    private float startY;
    private boolean isMoving = false;



    public FragmentMain_bak() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cast needs the hosting activity to be a MainActivity, because its mContext field is
        // used throughout. Any other host throws ClassCastException here.
        mainActivity = (MainActivity) getActivity();

        /*get device screen size*/
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getRealSize gives the full display size, including system bars. It feeds the calendar
        // tile width computed further down.
        display.getRealSize(size);
        density = getResources().getDisplayMetrics().density;

        /* get storage */
        eventLogging = new FirebaseEventLogging(mainActivity.mContext);
        eventLogging.setLogging("main_page_started", "page_started", "X");
        // AppStorage is the single source for every persisted setting this fragment reads: mode,
        // theme, day order, visible days, current tab and action counters.
        storage = new AppStorage(mainActivity.mContext);
        appModeType = storage.getAppModeType();
        mainThemeTypeOld = storage.getMainThemeType();
        mainThemeType = storage.getMainThemeType();
        simpleThemeType = storage.getSimpleThemeType();
        dayOrder = storage.getDisplayDayOrder();
        // The saved floating-group state is read before executeButtonsVisible runs further down,
        // so the undo, redo and lock buttons start in the state the user left them.
        isButtonsVisible = storage.getFloatGroupOnOff();
        // The view is inflated with attachToRoot false; the fragment framework attaches the
        // returned rootView itself.
        rootView = inflater.inflate(R.layout.fragment_main, container, false);

        // Analytics events record which theme and app mode the screen started with. They do not
        // affect the layout.
        if (mainThemeType==1) {eventLogging.setLogging("main_themetype1", "page_started", "X");}
        else if (mainThemeType==2) {
            if (simpleThemeType==1) {eventLogging.setLogging("main_themetype2", "page_started", "X");}
            else {eventLogging.setLogging("main_themetype2_m", "page_started", "X");}
        }
        if (appModeType==1) {eventLogging.setLogging("main_appModeType_1", "page_started", "X");}
        else {eventLogging.setLogging("main_appModeType_2", "page_started", "X");}

        /*Google admob*/
        purchased = storage.getPurchasedRemoveAds();
        adContainerView = rootView.findViewById(R.id.ad_view_container);

        // Ads are set up only when the remove-ads purchase flag is false. The AdView is built in
        // code and added to the container before loadBanner gives it a size and sends the request.
        if (purchased == false) {
            // The initialization callback is empty, so the banner request in loadBanner is sent
            // without waiting for initialization to finish.
            MobileAds.initialize(mainActivity.mContext, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            adView = new AdView(mainActivity.mContext);
            adView.setAdUnitId(getString(R.string.admob_banner3_ad_unit_id));
            adContainerView.addView(adView);
            loadBanner();
        } else {
            adContainerView.setVisibility(View.GONE);
        }

        // Both databases are created and opened whatever the mode. setBasicInformation reads
        // planner master times from dbAdapterCalendar even in weekly mode, and the undo/redo and
        // planner code switch adapters by appModeType.
        dbAdapter = new DataAdapter(mainActivity.mContext);
        dbAdapter.createDatabase();
        dbAdapter.open();

        dbAdapterCalendar = new DataAdapterCalendar(mainActivity.mContext);
        dbAdapterCalendar.createDatabase();
        dbAdapterCalendar.open();

        /*현재 국가 코드, 국가명, 언어코드 확인*/
        locale = getActivity().getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        displayCountry=locale.getDisplayCountry();
        country=locale.getCountry();
        language=locale.getLanguage();

        /*텍스트박스 초기화*/

            /*Weekly-Monthly*/
        linear_weekly = (LinearLayout) rootView.findViewById(R.id.linear_weekly);
        linear_calendar2 = (LinearLayout) rootView.findViewById(R.id.linear_calendar2);
        linear_calendar = (LinearLayout) rootView.findViewById(R.id.linear_calendar);

        tv_today1_weekly=(TextView) rootView.findViewById(R.id.tv_today1_weekly);
        tv_today2_weekly=(TextView) rootView.findViewById(R.id.tv_today2_weekly);
        tv_now1_weekly = (TextView) rootView.findViewById(R.id.tv_now1_weekly);
        tv_now2_weekly = (TextView) rootView.findViewById(R.id.tv_now2_weekly);
        tv_now3_weekly = (TextView) rootView.findViewById(R.id.tv_now3_weekly);
        tv_next1_weekly = (TextView) rootView.findViewById(R.id.tv_next1_weekly);
        tv_next2_weekly = (TextView) rootView.findViewById(R.id.tv_next2_weekly);
        tv_next3_weekly = (TextView) rootView.findViewById(R.id.tv_next3_weekly);

        tv_today1_calendar2=(TextView) rootView.findViewById(R.id.tv_today1_calendar2);
        tv_today2_calendar2=(TextView) rootView.findViewById(R.id.tv_today2_calendar2);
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

            /*calendar*/
        calendar = Calendar.getInstance();
        // realToday, realDayOfWeek and realDayOfYear are taken from the clock once, when the view
        // is created. setBasicInformation uses these stored values for the today header and for
        // the plan lookup.
        calendar.setTimeInMillis(System.currentTimeMillis());
        realToday = calendar.get(Calendar.DAY_OF_MONTH);
        realDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        realDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        // Tile width is the full width minus 16 dp, split into seven columns. With 1080 px at
        // density 2.75: 16 dp is 44 px, 1080 - 44 = 1036, and 1036 / 7 = 148 px per tile.
        int cellWidth = (int) (size.x - density*16) / 7;
        int calendarHeight = size.y / 3;

        /*날짜 초기화*/
        calendarForCalendar = Calendar.getInstance();
        calendarForCalendar.setTimeInMillis(System.currentTimeMillis());
        calendarForCalendarTemp = Calendar.getInstance();
        calendarForCalendarTemp.setTimeInMillis(System.currentTimeMillis());

        // year, month and today start at the current date. calculateCalendarDate then fills
        // weekOfYear, and copying it into weekOfYearBefore makes the first setCalendarSelectedDate
        // reload only if the user picks a date in another week.
        year = calendarForCalendar.get(Calendar.YEAR);
        month = calendarForCalendar.get(Calendar.MONTH);
        today = calendarForCalendar.get(Calendar.DAY_OF_MONTH);
        yearBefore = year;
        calculateCalendarDate();
        weekOfYearBefore = weekOfYear;

        /*Custom Calendar*/
        cardView = (CardView) rootView.findViewById(R.id.cardview);
        materialCalendarView = (MaterialCalendarView) rootView.findViewById(R.id.materialCalendarView);
        // Today is preselected in single-selection mode. Several click handlers later read
        // getSelectedDates().get(0), so a selection is expected to exist.
        materialCalendarView.setDateSelected(CalendarDay.today(), true);
        materialCalendarView.removeDecorators();
        materialCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        materialCalendarView.setTileWidth(cellWidth);

        // The weekend and today decorators are added after removeDecorators, so each created view
        // starts with just this set (plus holidays for Korean).
        materialCalendarView.addDecorators (
                new CalendarSundayDecorator(),
                new CalendarSaturdayDecorator(),
                new CalendarTodayDecorator(mainActivity.mContext)
        );

        /*국가별 휴일 설정*/
        if ("ko".equals(language)) {
            // Holiday days come from the calendar database for the current language code and are
            // added as one extra decorator.
            List<CalendarDay> Hollydays = dbAdapterCalendar.getHolidayMasterList(language);
            materialCalendarView.addDecorator(new CalendarHolidayDecorator(Hollydays));
        }

        // A tapped date is copied into calendarForCalendar (month 0-based here, matching
        // Calendar.set). setCalendarSelectedDate then recomputes the week and moves the pager.
        materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                year = date.getYear();  //2020
                month = date.getMonth(); //1(0-11으로 표시됨)
                today = date.getDay(); //30
                calendarForCalendar.set(year, month, today);

                setCalendarSelectedDate();
            }
        });

        // dayOrder 1 means Monday-first. Any other value gives Sunday-first, for the month grid
        // and for the tab order built in loadData.
        if (dayOrder == 1) {materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();}
        else {materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.SUNDAY).commit();}

            /*하단 버튼 초기화*/
        btn_expand = rootView.findViewById(R.id.btn_expand);
        btn_dropdown = rootView.findViewById(R.id.btn_dropdown);
        btn_calendarCopy = rootView.findViewById(R.id.btn_calendar_copy);
        btn_today = rootView.findViewById(R.id.btn_today);
        btn_calendar = rootView.findViewById(R.id.btn_calendar);
        btn_search = rootView.findViewById(R.id.btn_search);
        btn_memo_today = rootView.findViewById(R.id.btn_memo_today);
        btn_memo_today2 = rootView.findViewById(R.id.btn_memo_today2);

        btn_undo = rootView.findViewById(R.id.btn_undo);
        btn_redo = rootView.findViewById(R.id.btn_redo);
        btn_swap = rootView.findViewById(R.id.btn_swap);

        fabGroup = rootView.findViewById(R.id.fab_group);
        // Touching the floating group's background drags it. Its child buttons forward their
        // touches to the same listener, so dragging from a button moves the whole group.
        fabGroup.setOnTouchListener(onTouchListener);

        btn_undo.setOnTouchListener(onButtonTouchListener);
        btn_redo.setOnTouchListener(onButtonTouchListener);
        btn_swap.setOnTouchListener(onButtonTouchListener);
        btn_calendar.setOnTouchListener(onButtonTouchListener);
        btn_expand.setOnTouchListener(onButtonTouchListener);

        // myClick handles the bottom-bar buttons and the planner title. floatClick, set below,
        // handles the draggable buttons and ignores the click that ends a drag.
        btn_dropdown.setOnClickListener(myClick);
        btn_today.setOnClickListener(myClick);
        btn_calendarCopy.setOnClickListener(myClick);
        btn_search.setOnClickListener(myClick);
        btn_memo_today.setOnClickListener(myClick);
        btn_memo_today2.setOnClickListener(myClick);

        btn_undo.setOnClickListener(floatClick);
        btn_redo.setOnClickListener(floatClick);
        btn_swap.setOnClickListener(floatClick);
        btn_calendar.setOnClickListener(floatClick);
        btn_expand.setOnClickListener(floatClick);

        setCalendarOnOff(); //calendar onOff 설정
        // This applies the saved floating-button visibility; executeButtonsVisible also swaps the
        // expand icon.
        executeButtonsVisible();

        // dayMode 1 shows the open lock and dayMode 2 the closed lock. In mode 2,
        // checkUndoRedoData disables both undo and redo.
        dayMode=storage.getDisplayDayMode();
        if(dayMode == 1) {btn_swap.setImageResource(R.drawable.ic_baseline_lock_open_black_24);}
        else {btn_swap.setImageResource(R.drawable.ic_baseline_lock_black_24);}

        plannerName = (TextView) rootView.findViewById(R.id.plannerName1);
        plannerName.setOnClickListener(myClick);

        plannerMemo = (TextView) rootView.findViewById(R.id.plannerMemo1);
        plannerMemo.setOnClickListener(myClick);

        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.pager);

        // usageCount is read here and nothing in this class writes it back.
        purchased = storage.getPurchasedRemoveAds();
        usageCount = storage.getUsageCount();

        // loadData must run before the tab listener is registered below. It creates the tabs and
        // sets the pager adapter, so the tab selections it triggers do not reach this listener.
        loadData();

        // Syncing runs both ways: page swipes move the tab indicator, and tab selections below
        // move the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                currentTab = tab.getPosition();

                // In calendar mode the ten tabs are laid out as blank, week, seven weekdays,
                // blank. Tab 0 maps to the day before the week (dayOfYear0), tabs 2 to 8 to the
                // week's days (dayOfYear1 to dayOfYear7), and tab 9 to the day after (dayOfYear8).
                // Tab 1, the week tab, leaves the date unchanged.
                if (appModeType == 2) { //Calendar mode
                    switch(currentTab) {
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

                    // For every tab except the week tab, the calendar highlight moves to
                    // calendarForCalendarTemp, which setSelectedDateForCalendar has just set and
                    // moved into the right year.
                    if (currentTab!=1) {
                        materialCalendarView.clearSelection();
                        materialCalendarView.setDateSelected(calendarForCalendarTemp.getTime(), true);
                    }

                    // The blank edge tabs step into the next or previous week. Example,
                    // Monday-first, with the week starting on day 100: swiping to tab 0 selects
                    // day 99, a Sunday. setCalendarSelectedDate finds a new week, reloads, and
                    // shows page 8 (Sunday) of the previous week. From tab 9 it returns to the
                    // week tab, page 1.
                    if (currentTab==0||currentTab==9) {
                        CalendarDay date = materialCalendarView.getSelectedDate();
                        year = date.getYear();  //2020
                        month = date.getMonth(); //1(0-11으로 표시됨)
                        today = date.getDay(); //30
                        calendarForCalendar.set(year, month, today);

                        materialCalendarView.clearSelection();
                        materialCalendarView.setDateSelected(date.getDate(), true);
                        materialCalendarView.setCurrentDate(date, true);

                        setCalendarSelectedDate();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab only repeats setCurrentItem. The date logic in onTabSelected
                // does not run again.
                viewPager.setCurrentItem(tab.getPosition());
            }
        });

        // This sets the undo and redo enabled state for the marked planner. It also calls
        // setBasicInformation, so the today summary is filled at startup.
        checkUndoRedoData();

        appTutorialShow= storage.getAppTutorialShow();
        // The tutorial opens automatically while the stored flag is 0. This class does not change
        // that flag itself.
        if (appTutorialShow==0) {
            showTutorial();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // A widget change is signalled through AppStorage. The current page is saved first because
        // loadData, after its first run, restores the tab from storage. The flag is then cleared
        // so the next resume does not reload again.
        int updateFromWidget= storage.getUpdateFromWidget();
        if (updateFromWidget==1) {
            storage.setCurrentTab(viewPager.getCurrentItem());
            loadData();
            storage.setUpdateFromWidget(0);
        }

        // The now/next summary is refreshed on every resume, whether or not the data was reloaded.
        setBasicInformation();
        super.onResume();
    }

/*Google admob load*/
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad size must be set on the AdView before loadAd. The adaptive height comes back in
        // dp and is turned into pixels for the container. Example: 50 dp at density 2.75 gives
        // Math.round(137.5) = 138 px.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        int getHeight= adSize.getHeight();
        int bannerHeight = Math.round(getHeight * density);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, bannerHeight);
        adContainerView.setLayoutParams(layoutParams);
        adView.loadAd(adRequest);
    }

    /**
     * The ad width in dp is the screen width in pixels divided by density. Example: 1080 px / 2.75
     * = 392.7, truncated to 392 dp for the anchored adaptive banner in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for
        // the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        // Anchored adaptive banner that spans the full screen width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mainActivity.mContext, adWidth);
    }

    /*하단 버튼 함수*/
    int usageCount;
    /**
     * Defaults to true but is replaced with the stored value in onCreateView.
     * executeButtonsVisible reads true as "hide the buttons".
     */
    private boolean isButtonsVisible = true;
    /**
     * Each case logs an analytics event, and most also add 1 to the stored action count before
     * starting an activity. Activities started with request code 9 report back to
     * onActivityResult, which can jump the calendar to another date.
     */
    View.OnClickListener myClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()){
                case R.id.btn_menu:
                    drawer.openDrawer(GravityCompat.START);
                    navigationView.getMenu().getItem(0).setChecked(false);
                    break;
                case R.id.btn_pdf:
                    eventLogging.setLogging("main_pdf_clicked", "clicked", "X");
                    // actionCount is a persisted counter of user actions that several handlers
                    // increase by one. It is read and written back without any check.
                    int actionCount = storage.getActionCount();
                    storage.setActionCount(actionCount + 1);

                    // The PDF screen matches the mode (PDFActivity or PDFActivityCalendar). It
                    // receives the timeType that loadData took from the marked planner.
                    if(appModeType == 1) {
                        Intent intent3 = new Intent(getActivity().getApplicationContext(), PDFActivity.class);
                        intent3.putExtra("timeType", timeType);
                        startActivityForResult(intent3,1);
                    } else {
                        Intent intent3 = new Intent(getActivity().getApplicationContext(), PDFActivityCalendar.class);
                        intent3.putExtra("timeType", timeType);
                        startActivityForResult(intent3,1);
                    }
                    break;

                case R.id.tutorial:
                    eventLogging.setLogging("main_tutorial_clicked", "clicked", "X");
                    showTutorial();
                    break;
                case R.id.btn_signout:
                    eventLogging.setLogging("main_signout_clicked", "clicked", "X");
                    break;

                case R.id.btn_search:
                    eventLogging.setLogging("main_search_clicked", "clicked", "X");
                    actionCount = storage.getActionCount();
                    storage.setActionCount(actionCount + 1);

                    Intent intent2 = new Intent(getActivity().getApplicationContext(), SearchActivity.class);
                    startActivityForResult(intent2,1);
                    break;
                case R.id.btn_calendar_copy:
                    eventLogging.setLogging("main_calendar_copy_clicked", "clicked", "X");
                    actionCount = storage.getActionCount();
                    storage.setActionCount(actionCount + 1);

                    // The copy popup works on the date selected on the calendar. getSelectedDates
                    // must not be empty, or get(0) throws IndexOutOfBoundsException.
                    // calendarForCalendar is set first so that YEAR and DAY_OF_YEAR can be read
                    // from it.
                    List<CalendarDay> selectedDates = materialCalendarView.getSelectedDates();
                    calendarForCalendar.set(selectedDates.get(0).getYear(), selectedDates.get(0).getMonth(), selectedDates.get(0).getDay());

                    Intent intentPCC = new Intent(getActivity().getApplicationContext(), PlanCopyPopupActivityCalendar2.class);
                    intentPCC.putExtra("plannerID", markPlannerID);
                    intentPCC.putExtra("year", calendarForCalendar.get(Calendar.YEAR));
                    intentPCC.putExtra("day", calendarForCalendar.get(Calendar.DAY_OF_YEAR));
                    // Request code 9 makes onActivityResult refresh the undo/redo state. If the
                    // popup returns toYear and toDayOfYear, it also jumps the calendar to that
                    // date.
                    startActivityForResult(intentPCC,9);
                    break;
                case R.id.btn_today:
                    eventLogging.setLogging("main_today_clicked", "clicked", "X");
                    actionCount = storage.getActionCount();
                    storage.setActionCount(actionCount + 1);

                    // The Today button moves the selection and the visible month back to the
                    // current date, sets calendarForCalendar to now, and runs
                    // setCalendarSelectedDate to reload the week if needed and show today's page.
                    materialCalendarView.clearSelection();
                    materialCalendarView.setDateSelected(CalendarDay.today(), true);
                    materialCalendarView.setCurrentDate(CalendarDay.today(), true);

                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    calendarForCalendar.setTimeInMillis(cal.getTimeInMillis());

                    setCalendarSelectedDate();
                    break;

                case R.id.plannerName1:
                case R.id.plannerMemo1:
                case R.id.btn_dropdown:
                    eventLogging.setLogging("main_plannername_clicked", "clicked", "X");
                    actionCount = storage.getActionCount();
                    storage.setActionCount(actionCount + 1);

                    // With no marked planner (markPlannerID 0), the add popup for the current mode
                    // opens. Otherwise the update popup opens for the planner that loadData
                    // fetched into the planner field.
                    if(appModeType == 1) {
                        if (markPlannerID == 0) {
                            Intent intent = new Intent(mainActivity.mContext, PlannerAddPopupActivity.class);
                            startActivityForResult(intent,1);
                        } else {
                            Intent intentU = new Intent(mainActivity.mContext, PlannerUpdatePopupActivity.class);
                            intentU.putExtra("plannerID", planner.getPlannerID());
                            startActivityForResult(intentU,1);
                        }
                    } else {
                        if (markPlannerID == 0) {
                            Intent intent = new Intent(mainActivity.mContext, PlannerAddPopupActivityCalendar.class);
                            startActivityForResult(intent,1);
                        } else {
                            Intent intentU = new Intent(mainActivity.mContext, PlannerUpdatePopupActivityCalendar.class);
                            intentU.putExtra("plannerID", planner.getPlannerID());

                            startActivityForResult(intentU,1);
                        }
                    }
                    break;

                case R.id.btn_memo_today:
                case R.id.btn_memo_today2:
                    eventLogging.setLogging("main_memo_today_clicked", "clicked", "X");
                    actionCount = storage.getActionCount();
                    storage.setActionCount(actionCount + 1);

                    // Like calendar copy, this needs a selected date, and it returns under request
                    // code 9 so that onActivityResult can jump to a date.
                    selectedDates = materialCalendarView.getSelectedDates();
                    calendarForCalendar.set(selectedDates.get(0).getYear(), selectedDates.get(0).getMonth(), selectedDates.get(0).getDay());

                    Intent intentP = new Intent(getActivity().getApplicationContext(), MemoTodayPopupActivityCalendar.class);
                    intentP.putExtra("plannerID", markPlannerID);
                    intentP.putExtra("year", calendarForCalendar.get(Calendar.YEAR));
                    intentP.putExtra("day", calendarForCalendar.get(Calendar.DAY_OF_YEAR));
                    startActivityForResult(intentP,9);
                    break;

                case R.id.btn_free:
                    eventLogging.setLogging("main_free_clicked", "clicked", "X");

                    Intent intentF = new Intent(getActivity().getApplicationContext() , PurchaseFree.class);
                    startActivityForResult(intentF,1);
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * When the touch sequence that produced this click was a drag, the click is dropped and
     * isMoving is reset, so the next real tap is handled.
     */
    View.OnClickListener floatClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isMoving) {
                isMoving = false;
                return;
            }

            switch (v.getId()) {
                case R.id.btn_calendar:
                    executeCalendarButton();
                    break;
                case R.id.btn_expand:
                    // Toggling the expand button flips and saves isButtonsVisible, then animates
                    // the three buttons to match.
                    isButtonsVisible = !isButtonsVisible;
                    storage.setFloatGroupOnOff(isButtonsVisible);
                    executeButtonsVisible();
                    break;
                case R.id.btn_redo:
                    executeRedoButton();
                    break;
                case R.id.btn_undo:
                    executeUndoButton();
                    break;
                case R.id.btn_swap:
                    executeSwapButton();
                    break;
                default:
                    break;

            }
        }
    };
    /**
     * dX and dY hold the offset between the group's top-left corner and the finger, taken on
     * ACTION_DOWN, so the group keeps that offset while moving instead of jumping its corner to
     * the finger. isMoving is reset on each new press.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        float dX, dY;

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
                case MotionEvent.ACTION_MOVE:
                    float deltaX = Math.abs(event.getRawX() - startX);
                    float deltaY = Math.abs(event.getRawY() - startY);

                    // Movement of more than 10 pixels on either axis from the press point counts
                    // as a drag. Smaller movements still reposition the group but leave isMoving
                    // false, so the tap click still fires.
                    if (deltaX > 10 || deltaY > 10) {
                        isMoving = true;
                    }

                    // Allow movement
                    float newX = event.getRawX() + dX;
                    float newY = event.getRawY() + dY;

                    // Get parent FrameLayout's dimensions
                    FrameLayout parent = (FrameLayout) fabGroup.getParent();
                    // The position is clamped to the parent's bounds; the parent must be a
                    // FrameLayout or the cast throws. Example: parent 1080 px wide, group 200 px
                    // wide, finger target x = 950 gives 950 + 200 > 1080, so x = 880.
                    int parentWidth = parent.getWidth();
                    int parentHeight = parent.getHeight();

                    // Boundary checks
                    if (newX < 0) {
                        newX = 0;
                    } else if (newX + fabGroup.getWidth() > parentWidth) {
                        newX = parentWidth - fabGroup.getWidth();
                    }

                    if (newY < 0) {
                        newY = 0;
                    } else if (newY + fabGroup.getHeight() > parentHeight) {
                        newY = parentHeight - fabGroup.getHeight();
                    }

                    // A zero-duration property animation places the group at once, at the clamped
                    // coordinates.
                    fabGroup.animate().x(newX).y(newY).setDuration(0).start();
                    break;
                case MotionEvent.ACTION_UP:
                    // Check if it was a drag action
                    if (isMoving) {
                        return true; // Consume the event if it was a drag
                    }
                    break;
                default:
                    return false;
            }
            // The return value follows isMoving, so once a drag starts, the group's own events are
            // consumed. ACTION_DOWN returns false at this point, because isMoving was just reset.
            return isMoving;
        }
    };

    /* In below code, All buttons are also moved when move main Button(Plus Button) */
    private View.OnTouchListener onButtonTouchListener = new View.OnTouchListener() {
        // Forwards each event to the group's listener with fabGroup as the target. Raw screen
        // coordinates make that valid whichever button was touched. The return value is false, so
        // the button still gets its normal press and click, and floatClick drops the click if the
        // forwarded events marked a drag.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Pass the touch event to the main button's touch listener
            onTouchListener.onTouch(fabGroup, event);
            return false;
        }
    };

    /**
     * Only refreshes calendarOnOff from storage; the panels' visibility is not changed here.
     */
    private void setCalendarOnOff() {
        calendarOnOff = storage.getDisplayCalendarOnOff();
    }
    /**
     * Refreshes the week fields from calendarForCalendar and then moves the pager. A full loadData
     * happens only when the week or year changed, or when the stored calendarWeekCopyDone flag is
     * 1, and that flag is cleared before reloading.
     */
    private void setCalendarSelectedDate() {
        int currentTabTemp = 0;
        int currentPageOnClick;
        calculateCalendarDate();
        // The page is captured before loadData and setCurrentItem change it, so the week-tab and
        // last-tab rules below act on the page the user was on.
        currentTabTemp = viewPager.getCurrentItem();

        int calendarWeekCopyDone = storage.getCalendarWeekCopyDone();
        if (weekOfYear != weekOfYearBefore || year != yearBefore || calendarWeekCopyDone == 1) {
            storage.setCalendarWeekCopyDone(0);
            loadData();
        }
        yearBefore = year;
        weekOfYearBefore = weekOfYear;

        // Maps the weekday to a calendar tab (0 blank, 1 week, 2 to 8 days). Monday-first: Sunday
        // (1) goes to page 8 and the others to dayOfWeek, for example Wednesday (4) to page 4.
        // Sunday-first: dayOfWeek + 1, for example Sunday to page 2 and Wednesday to page 5.
        if(dayOrder==1) {
            if (dayOfWeek==1) {
                currentPageOnClick = 7+1;
            } else {
                currentPageOnClick = dayOfWeek - 0;
            }
        } else {
            currentPageOnClick = dayOfWeek + 1;
        }

        viewPager.setCurrentItem(currentPageOnClick);

        //선택한 페이지가 week 페이지 인경우, 페이지 이동 후 재이동
        if (currentTabTemp==1) {
            currentPageOnClick = currentTabTemp;
            viewPager.setCurrentItem(currentPageOnClick);
        }

        //마지막(빈) 페이지의 경우 week 페이지로 이동
        if (currentTabTemp==9) {
            currentPageOnClick = 1;
            viewPager.setCurrentItem(currentPageOnClick);
        }

    }

    /*DB Management*/
    public void checkUndoRedoData() {
        // The marked planner ID is refreshed from the adapter of the current mode, so later
        // undo/redo calls act on that planner. A sequence of 0 means nothing is stored, which
        // disables the matching button. Locked day mode 2 disables both buttons whatever is
        // stored.
        int undoSeq=0, redoSeq=0;

        appModeType = storage.getAppModeType();

        if (appModeType == 1) {
            markPlannerID = dbAdapter.getMarkPlannerID();
            undoSeq = dbAdapter.getPlannerUndoSeq(markPlannerID);
            redoSeq = dbAdapter.getPlannerRedoSeq(markPlannerID);
        } else {
            markPlannerID = dbAdapterCalendar.getMarkPlannerID();
            undoSeq = dbAdapterCalendar.getPlannerUndoSeq(markPlannerID);
            redoSeq = dbAdapterCalendar.getPlannerRedoSeq(markPlannerID);
        }

        if (undoSeq == 0) {
            btn_undo.setEnabled(false);
        } else {
            btn_undo.setEnabled(true);
        }

        if (redoSeq == 0) {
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
     * Finds day, the index of today among the visible days, which loadData uses to open today's
     * tab. todayOfWeek is today's 0-based position in display order. Monday-first maps Calendar's
     * Sunday (1) to 6 and Monday (2) to 0, while Sunday-first subtracts 1. dayOfWeekList lists the
     * positions of enabled days in display order, and calendar mode always lists all seven.
     */
    private void getDayOfWeek() {
        int todayOfWeek = 0;
        List<Integer> dayOfWeekList = new ArrayList<>();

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

        int todayOfWeekTemp = calendar.get(Calendar.DAY_OF_WEEK);

        if (appModeType == 1) {
            if (dayOrder == 1) {
                switch(todayOfWeekTemp){
                    case 1: todayOfWeek = 6; break;
                    case 2: todayOfWeek = 0; break;
                    case 3: todayOfWeek = 1; break;
                    case 4: todayOfWeek = 2; break;
                    case 5: todayOfWeek = 3; break;
                    case 6: todayOfWeek = 4; break;
                    case 7: todayOfWeek = 5; break;
                }

                // day1OnOff to day6OnOff stand for Monday to Saturday and day7OnOff for Sunday.
                // That is why Sunday-first adds day7 first, at position 0.
                if (day1OnOff == 1) {
                    dayOfWeekList.add(0); //monday add
                }
                if (day2OnOff == 1) {
                    dayOfWeekList.add(1);
                }
                if (day3OnOff == 1) {
                    dayOfWeekList.add(2);
                }
                if (day4OnOff == 1) {
                    dayOfWeekList.add(3);
                }
                if (day5OnOff == 1) {
                    dayOfWeekList.add(4);
                }
                if (day6OnOff == 1) {
                    dayOfWeekList.add(5);
                }
                if (day7OnOff == 1) {
                    dayOfWeekList.add(6);
                }
            } else { //sunday first
                todayOfWeek = todayOfWeekTemp - 1;

                if (day7OnOff == 1) {
                    dayOfWeekList.add(0); //sunday add first
                }
                if (day1OnOff == 1) {
                    dayOfWeekList.add(1);
                }
                if (day2OnOff == 1) {
                    dayOfWeekList.add(2);
                }
                if (day3OnOff == 1) {
                    dayOfWeekList.add(3);
                }
                if (day4OnOff == 1) {
                    dayOfWeekList.add(4);
                }
                if (day5OnOff == 1) {
                    dayOfWeekList.add(5);
                }
                if (day6OnOff == 1) {
                    dayOfWeekList.add(6);
                }
            }
        } else { //calendar
            if (dayOrder == 1) {
                switch(todayOfWeekTemp){
                    case 1: todayOfWeek = 6; break;
                    case 2: todayOfWeek = 0; break;
                    case 3: todayOfWeek = 1; break;
                    case 4: todayOfWeek = 2; break;
                    case 5: todayOfWeek = 3; break;
                    case 6: todayOfWeek = 4; break;
                    case 7: todayOfWeek = 5; break;
                }
            } else {
                todayOfWeek = todayOfWeekTemp - 1;
            }

            dayOfWeekList.add(0);
            dayOfWeekList.add(1);
            dayOfWeekList.add(2);
            dayOfWeekList.add(3);
            dayOfWeekList.add(4);
            dayOfWeekList.add(5);
            dayOfWeekList.add(6);
        }

        // A trailing 7 is appended and day starts at the last index. Positions run from 0 to 6, so
        // 7 never matches, and when today is a hidden day, day stays at that last index. Example:
        // Monday-first, weekends off, list [0,1,2,3,4,7]; on Wednesday todayOfWeek is 2, so day is
        // 2, and loadData opens page 3.
        dayOfWeekList.add(7);
        day = dayOfWeekList.size()-1;
        weekPosition = dayOfWeekList.size()-1;

        for (int i = 0, size = dayOfWeekList.size(); i < size; i++) {
            if (todayOfWeek == dayOfWeekList.get(i)) {
                day = i;

                break;
            }
        }

        // The calendar's first weekday is set again here because dayOrder was just re-read and may
        // have been changed in settings since onCreateView.
        if (appModeType == 2) {
            if (dayOrder == 1) {
                materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
            } else {
                materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.SUNDAY).commit();
            }
        }
    }
    /**
     * Exposes the marked planner ID as last refreshed by loadData, checkUndoRedoData or the
     * calendar undo/redo paths.
     */
    public int getMarkPlannerID() {
        return markPlannerID;
    }
    /**
     * Rebuilds the screen in a fixed order. getDayOfWeek updates day, the header and planner title
     * come from the database for the current mode, and the display settings are re-read. The tabs
     * are rebuilt and a new PagerAdapter is attached, then the starting or saved tab is selected,
     * and finally the summary and fonts are applied.
     */
    private void loadData() {

        getDayOfWeek();

        appModeType = storage.getAppModeType();

        // Weekly mode hides every calendar-only panel and button. The weekly header's visibility
        // is not changed here.
        if (appModeType == 1) {
            linear_calendar.setVisibility(View.GONE);
            linear_calendar2.setVisibility(View.GONE);
            btn_today.setVisibility(View.GONE);
            btn_calendarCopy.setVisibility(View.GONE);
            btn_search.setVisibility(View.GONE);
            btn_memo_today.setVisibility(View.GONE);
            btn_memo_today2.setVisibility(View.GONE);

            // get a list of planners
            plannerList = dbAdapter.getPlannerList();

            count= plannerList.size();

            // With no planners at all, the expand button is shown and the title becomes a prompt
            // to create a planner.
            if (count <= 0) {
                btn_expand.setVisibility(View.VISIBLE);
                plannerName.setText(R.string.multi_click_to_create_planner);
            }

            markPlannerID = dbAdapter.getMarkPlannerID();

            // When a planner is marked, its name is shown, and its remark is shown only if it is
            // non-empty; getRemark must not return null, or equals throws. timeType is kept for
            // the PDF screen and logged as an analytics event.
            if (markPlannerID != 0) {
                planner = dbAdapter.getPlannerData(markPlannerID);
                if (planner.getRemark().equals("")) {
                    plannerName.setText(planner.getPlannerName());
                    plannerMemo.setVisibility(View.GONE);
                } else {
                    plannerName.setText(planner.getPlannerName());
                    plannerMemo.setText(planner.getRemark());
                    plannerMemo.setVisibility(View.VISIBLE);
                }
                timeType = planner.getTimeType();
                String eventValue = "main_timeType" + timeType;
                eventLogging.setLogging(eventValue, "page_started", "X");
                AlarmSetPlanner alarmSetPlanner = new AlarmSetPlanner(mainActivity.mContext);
            } else {
                // No marked planner opens the add-planner popup for the current mode under request
                // code 1.
                addPlanner();
            }
        } else { //calendar mode
            // Calendar mode hides the weekly header and shows Today and Search. Calendar copy is
            // shown only when at least one planner exists.
            linear_weekly.setVisibility(View.GONE);
            btn_today.setVisibility(View.VISIBLE);
            btn_search.setVisibility(View.VISIBLE);

            // get a list of planners
            plannerList = dbAdapterCalendar.getPlannerList();

            count= plannerList.size();

            if (count > 0) {
                btn_calendarCopy.setVisibility(View.VISIBLE);
            } else {
                btn_expand.setVisibility(View.VISIBLE);
                plannerName.setText(R.string.multi_click_to_create_planner);
                btn_calendarCopy.setVisibility(View.GONE);
            }

            markPlannerID = dbAdapterCalendar.getMarkPlannerID();

            if (markPlannerID != 0) {
                planner = dbAdapterCalendar.getPlannerData(markPlannerID);
                if (planner.getRemark().equals("")) {
                    plannerName.setText(planner.getPlannerName());
                    plannerMemo.setVisibility(View.GONE);
                } else {
                    plannerName.setText(planner.getPlannerName());
                    plannerMemo.setText(planner.getRemark());
                    plannerMemo.setVisibility(View.VISIBLE);
                }
                timeType = planner.getTimeType();
                String eventValue = "main_timeType" + timeType;
                eventLogging.setLogging(eventValue, "page_started", "X");
                AlarmSetPlanner alarmSetPlanner = new AlarmSetPlanner(mainActivity.mContext);
            } else {
                addPlanner();
            }
        }

        // The display settings are read again after the planner part, because the tab building
        // below depends on the current dayOrder and on the day on/off flags.
        dayMode = storage.getDisplayDayMode();
        dayOrder = storage.getDisplayDayOrder();
        day1OnOff = storage.getDay1OnOff();
        day2OnOff = storage.getDay2OnOff();
        day3OnOff = storage.getDay3OnOff();
        day4OnOff = storage.getDay4OnOff();
        day5OnOff = storage.getDay5OnOff();
        day6OnOff = storage.getDay6OnOff();
        day7OnOff = storage.getDay7OnOff();
        calendarOnOff = storage.getDisplayCalendarOnOff();

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
        // Weekly mode clears and rebuilds all tabs. Tab 0 is the week summary, followed by one tab
        // per enabled day in display order, so the tab count is 1 plus the number of enabled days.
        if (appModeType == 1) { //Week mode
            tabLayout.removeAllTabs();
            // Density is multiplied before the cast: a density of 2.75 gives 137 px.
            lp.height = (int) (metrics.density * 50);
            // Both modes use the same 50 dp tab strip height, set here before the tabs are added.
            tabLayout.setLayoutParams(lp);

            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_week)));
            if(dayOrder==1) {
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
            // Calendar mode always uses ten tabs. They are created once, when the strip is empty;
            // later calls only retitle them in place, so the indices used by onTabSelected and
            // setCalendarSelectedDate stay valid.
            lp.height = (int) (metrics.density * 50);
            tabLayout.setLayoutParams(lp);

            if (tabLayout.getTabCount() == 0) {
                if (dayOrder == 1) {
                    // calendarForCalendarTemp is set to the week's first day and then stepped
                    // forward one day at a time to collect day-of-month labels. Calendar is
                    // lenient by default, so a firstDayOfWeek of 0 or below rolls back into the
                    // previous year (0 is 31 December, -2 is 29 December). Example: a week
                    // starting on 29 January gives 29,30,31,1,2,3,4 and the title "(29~4)".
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

                    // Tabs 0 and 9 have empty titles and get zero weight in
                    // setTabAttributeCalendar; they are the swipe targets that step to the
                    // previous or next week.
                    tabLayout.addTab(tabLayout.newTab().setText(""));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_week)+"\n"+"("+dayOfWeek1+"~"+dayOfWeek7+")"));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_monday)+"\n"+dayOfWeek1));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_tuesday)+"\n"+dayOfWeek2));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_wednesday)+"\n"+dayOfWeek3));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_thursday)+"\n"+dayOfWeek4));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_friday)+"\n"+dayOfWeek5));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_saturday)+"\n"+dayOfWeek6));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_sunday)+"\n"+dayOfWeek7));
                    tabLayout.addTab(tabLayout.newTab().setText(""));
                } else {
                    // The dates are computed exactly as in the Monday-first branch; only the
                    // weekday names on the tabs change, starting from Sunday.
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
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_week)+"\n"+"("+dayOfWeek1+"~"+dayOfWeek7+")"));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_sunday)+"\n"+dayOfWeek1));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_monday)+"\n"+dayOfWeek2));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_tuesday)+"\n"+dayOfWeek3));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_wednesday)+"\n"+dayOfWeek4));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_thursday)+"\n"+dayOfWeek5));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_friday)+"\n"+dayOfWeek6));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.multi_day_saturday)+"\n"+dayOfWeek7));
                    tabLayout.addTab(tabLayout.newTab().setText(""));
                }
            } else {
                // This refresh path computes the same seven dates and rewrites titles with
                // getTabAt, so it assumes the strip already holds the ten tabs built above.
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

                    tabLayout.getTabAt(0).setText("");
                    tabLayout.getTabAt(1).setText(getString(R.string.multi_day_week)+"\n"+"("+dayOfWeek1+"~"+dayOfWeek7+")");

                    tabLayout.getTabAt(2).setText(getString(R.string.multi_day_monday)+"\n"+dayOfWeek1);
                    tabLayout.getTabAt(3).setText(getString(R.string.multi_day_tuesday)+"\n"+dayOfWeek2);
                    tabLayout.getTabAt(4).setText(getString(R.string.multi_day_wednesday)+"\n"+dayOfWeek3);
                    tabLayout.getTabAt(5).setText(getString(R.string.multi_day_thursday)+"\n"+dayOfWeek4);
                    tabLayout.getTabAt(6).setText(getString(R.string.multi_day_friday)+"\n"+dayOfWeek5);
                    tabLayout.getTabAt(7).setText(getString(R.string.multi_day_saturday)+"\n"+dayOfWeek6);
                    tabLayout.getTabAt(8).setText(getString(R.string.multi_day_sunday)+"\n"+dayOfWeek7);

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
                    tabLayout.getTabAt(1).setText(getString(R.string.multi_day_week)+"\n"+"("+dayOfWeek1+"~"+dayOfWeek7+")");

                    tabLayout.getTabAt(2).setText(getString(R.string.multi_day_sunday)+"\n"+dayOfWeek1);
                    tabLayout.getTabAt(3).setText(getString(R.string.multi_day_monday)+"\n"+dayOfWeek2);
                    tabLayout.getTabAt(4).setText(getString(R.string.multi_day_tuesday)+"\n"+dayOfWeek3);
                    tabLayout.getTabAt(5).setText(getString(R.string.multi_day_wednesday)+"\n"+dayOfWeek4);
                    tabLayout.getTabAt(6).setText(getString(R.string.multi_day_thursday)+"\n"+dayOfWeek5);
                    tabLayout.getTabAt(7).setText(getString(R.string.multi_day_friday)+"\n"+dayOfWeek6);
                    tabLayout.getTabAt(8).setText(getString(R.string.multi_day_saturday)+"\n"+dayOfWeek7);

                    tabLayout.getTabAt(9).setText("");
                }
            }

            setTabAttributeCalendar();
        }

        // A new PagerAdapter is created on every load, with the current tab count and the selected
        // year, day of year and weekday. It uses the activity's FragmentManager, so the pages live
        // in the same list that the undo and redo handlers walk.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = rootView.findViewById(R.id.pager);
        pagerAdapter = new PagerAdapter(getActivity().getSupportFragmentManager(), mainActivity.mContext, tabLayout.getTabCount(), year, dayOfYear, dayOfWeek);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        viewPager.destroyDrawingCache();

        // Starting page on the first load. Weekly mode opens today's tab (day + 1, past the week
        // tab) when firstScreenType is 1, else the week tab 0. Calendar mode opens day + 2 (past
        // the blank and week tabs), else the week tab 1. Example: Sunday-first on a Tuesday, day
        // is 2, so calendar page 4 is Tuesday.
        firstScreenType = storage.getFirstScreenType();

        int currentPageOnClick;
        if (appModeType == 1) { //if weekly view mode
            if (initFlag == 0) {
                initFlag = 1;

                if (firstScreenType == 1) {
                    currentPageOnClick = day + 1;
                    storage.setCurrentTab(currentPageOnClick);
                    viewPager.setCurrentItem(currentPageOnClick);
                    currentTab = currentPageOnClick;
                } else {
                    currentPageOnClick = 0;
                    storage.setCurrentTab(currentPageOnClick);
                    viewPager.setCurrentItem(currentPageOnClick);
                    currentTab = currentPageOnClick;
                }
            } else { //reload: restore the saved tab
                // The saved tab is written by onResume, executeSwapButton, the undo/redo handlers
                // and showTutorial before they reload or leave.
                currentTab = storage.getCurrentTab();
                currentPageOnClick = currentTab;
                viewPager.setCurrentItem(currentPageOnClick);
            }
        } else { //if calendar view mode
            if (initFlag == 0) {
                initFlag = 1;

                if (firstScreenType == 1) {
                    currentPageOnClick = day + 2;
                    storage.setCurrentTab(currentPageOnClick);
                    viewPager.setCurrentItem(currentPageOnClick);
                    currentTab = currentPageOnClick;
                } else {
                    currentPageOnClick = 1;
                    storage.setCurrentTab(currentPageOnClick);
                    viewPager.setCurrentItem(currentPageOnClick);
                    currentTab = currentPageOnClick;
                }
            } else { //reload: restore the saved tab
                currentTab = storage.getCurrentTab();
                currentPageOnClick = currentTab;
                viewPager.setCurrentItem(currentPageOnClick);
            }
        }

        // setFont must come after the tabs exist, because it replaces each tab's custom view.
        setBasicInformation();
        setFont();
    }
    /**
     * Fills the today header from the values stored in onCreateView and, when a planner is marked,
     * the "now" and "next" entries from today's plan rows. All fields are first reset to "-", so
     * anything not found stays as a dash.
     */
    private void setBasicInformation() {
        ArrayList<WidgetItem> data = new ArrayList<>();

        setCalendarOnOff();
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

        // These locals shadow the fields of the same names. This dayOfWeek counts Monday as 1
        // through Sunday as 7, the numbering the plan queries below use.
        int dayOfWeek = 0;
        int dayOfYear = realDayOfYear;

        tv_today1_weekly.setText(realToday+"");
        tv_today1_calendar2.setText(realToday+"");
        tv_today1_calendar.setText(realToday+"");

        switch(realDayOfWeek){
            case 1: dayOfWeek = 7; tv_today2_weekly.setText(getString(R.string.multi_day_sun));  tv_today2_calendar2.setText(getString(R.string.multi_day_sun));  tv_today2_calendar.setText(getString(R.string.multi_day_sun)); break;
            case 2: dayOfWeek = 1; tv_today2_weekly.setText(getString(R.string.multi_day_mon));  tv_today2_calendar2.setText(getString(R.string.multi_day_mon));  tv_today2_calendar.setText(getString(R.string.multi_day_mon)); break;
            case 3: dayOfWeek = 2; tv_today2_weekly.setText(getString(R.string.multi_day_tue)); tv_today2_calendar2.setText(getString(R.string.multi_day_tue));  tv_today2_calendar.setText(getString(R.string.multi_day_tue)); break;
            case 4: dayOfWeek = 3; tv_today2_weekly.setText(getString(R.string.multi_day_wed)); tv_today2_calendar2.setText(getString(R.string.multi_day_wed)); tv_today2_calendar.setText(getString(R.string.multi_day_wed)); break;
            case 5: dayOfWeek = 4; tv_today2_weekly.setText(getString(R.string.multi_day_thu)); tv_today2_calendar2.setText(getString(R.string.multi_day_thu)); tv_today2_calendar.setText(getString(R.string.multi_day_thu)); break;
            case 6: dayOfWeek = 5; tv_today2_weekly.setText(getString(R.string.multi_day_fri)); tv_today2_calendar2.setText(getString(R.string.multi_day_fri)); tv_today2_calendar.setText(getString(R.string.multi_day_fri)); break;
            case 7: dayOfWeek = 6; tv_today2_weekly.setText(getString(R.string.multi_day_sat)); tv_today2_calendar2.setText(getString(R.string.multi_day_sat)); tv_today2_calendar.setText(getString(R.string.multi_day_sat)); break;
        }

        // Saturday is coloured blue and Sunday red. For other days the text colour is left
        // unchanged.
        if (dayOfWeek == 6) {
            tv_today1_weekly.setTextColor(Color.BLUE);
            tv_today1_calendar2.setTextColor(Color.BLUE);
            tv_today1_calendar.setTextColor(Color.BLUE);
        } else if (dayOfWeek == 7) {
            tv_today1_weekly.setTextColor(Color.RED);
            tv_today1_calendar2.setTextColor(Color.RED);
            tv_today1_calendar.setTextColor(Color.RED);
        }

        if (markPlannerID ==0) {
            return;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        // now is the current wall-clock time as "HH:mm". Both it and the plan end times are parsed
        // with the same pattern, so only their order matters.
        String now = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
        Boolean yesterdayFlag = false;

        // When the planner's toTime is beyond the per-type threshold (24, 48, 144, 96 or 288 for
        // time types 1 to 5), the plan day runs past midnight. The end time of that last entry
        // comes from dbAdapterCalendar's master table in both modes. If the clock is still before
        // it, the current moment belongs to yesterday's plan day.
        if (planner.getTimeType() == 1) {
            if (planner.getToTime()>24)  {
                String fromTime_24 = dbAdapterCalendar.getPlannerMaster(planner.getTimeType(), planner.getToTime()).getToTime();
                try {
                    if (simpleDateFormat.parse(now).before(simpleDateFormat.parse(fromTime_24))) {
                        yesterdayFlag = true;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else if (planner.getTimeType() == 2) {
            if (planner.getToTime()>48)  {
                String fromTime_48 = dbAdapterCalendar.getPlannerMaster(planner.getTimeType(), planner.getToTime()).getToTime();
                try {
                    if (simpleDateFormat.parse(now).before(simpleDateFormat.parse(fromTime_48))) {
                        yesterdayFlag = true;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else if (planner.getTimeType() == 3) {
            if (planner.getToTime()>144)  {
                String fromTime_144 = dbAdapterCalendar.getPlannerMaster(planner.getTimeType(), planner.getToTime()).getToTime();
                try {
                    if (simpleDateFormat.parse(now).before(simpleDateFormat.parse(fromTime_144))) {
                        yesterdayFlag = true;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else if (planner.getTimeType() == 4) {
            if (planner.getToTime()>96)  {
                String fromTime_96 = dbAdapterCalendar.getPlannerMaster(planner.getTimeType(), planner.getToTime()).getToTime();
                try {
                    if (simpleDateFormat.parse(now).before(simpleDateFormat.parse(fromTime_96))) {
                        yesterdayFlag = true;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else if (planner.getTimeType() == 5) {
            if (planner.getToTime()>288)  {
                String fromTime_288 = dbAdapterCalendar.getPlannerMaster(planner.getTimeType(), planner.getToTime()).getToTime();
                try {
                    if (simpleDateFormat.parse(now).before(simpleDateFormat.parse(fromTime_288))) {
                        yesterdayFlag = true;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // Moves to the previous plan day: Monday (1) wraps to Sunday (7), the day of year drops by
        // one, and 24 is added to the hour so that "01:30" becomes "25:30". It can then be
        // compared with end times that the loop below also pushes past 24.
        if (yesterdayFlag == true) {
            if (dayOfWeek == 1) {
                dayOfWeek = 7;
            } else {
                dayOfWeek -= 1;
            }

            dayOfYear = realDayOfYear -1;

            String[] now_split;
            now_split = now.split(":", 2);
            int hour = Integer.parseInt(now_split[0]) + 24;

            now = hour + ":" + now_split[1];
        }

        List<PlannerTime> planList;

        // Weekly mode reads rows by weekday. Calendar mode reads them by the current clock year
        // and day of year, then copies each row into a PlannerTime so the loop below handles a
        // single type.
        if (appModeType == 1) { //weekly view mode
            planList = dbAdapter.getPlannerTimeListForTodo(markPlannerID, dayOfWeek, planner.getFromTime(), planner.getToTime());
        } else { //calendar view mode
            List<PlannerTimeCalendar> planListTemp = dbAdapterCalendar.getPlannerTimeListForTodo(markPlannerID, Calendar.getInstance().get(Calendar.YEAR), dayOfYear, planner.getFromTime(), planner.getToTime());
            count= planListTemp.size();
            planList = new ArrayList<>();

            for (int i = 0; i < count; i++) {
                PlannerTime plannerTime = new PlannerTime();

                plannerTime.setPlannerID(planListTemp.get(i).getPlannerID());
                plannerTime.setDay(planListTemp.get(i).getDay());
                plannerTime.setSeq(planListTemp.get(i).getSeq());
                plannerTime.setColor(planListTemp.get(i).getColor());
                plannerTime.setAmpm(planListTemp.get(i).getAmpm());
                plannerTime.setFromTime(planListTemp.get(i).getFromTime());
                plannerTime.setToTime(planListTemp.get(i).getToTime());
                plannerTime.setPlanText(planListTemp.get(i).getPlanText());
                plannerTime.setRemark(planListTemp.get(i).getRemark());

                plannerTime.setAlarmKey(planListTemp.get(i).getAlarmKey());
                plannerTime.setAlarmSet(planListTemp.get(i).getAlarmSet());
                plannerTime.setAlarmType(planListTemp.get(i).getAlarmType());
                plannerTime.setAlarmTime(planListTemp.get(i).getAlarmTime());
                plannerTime.setRepeat(planListTemp.get(i).getRepeat());
                plannerTime.setDoneFlag(planListTemp.get(i).getDoneFlag());

                planList.add(plannerTime);
            }
        }

        // count is a field, and getToTime uses it as the list length, so it must equal
        // planList.size() before the loop.
        count = planList.size();
        int sn = 0;
        int toTimeSeq = 0;
        int checkValue = 0;
        boolean nowFlag = false; //기본값 false, 현재 시각이 끝나기 전인 일정을 찾으면 true로 변경
        String fromTime = "";
        int fromTimeSeq;

        for (int i = 0; i < count; i++) {
            // getToTime returns the index of the last row in the run of consecutive slots with the
            // same text that starts at i. Row i's end time is replaced by the run's end, and
            // fromTimeSeq takes that last row's seq.
            toTimeSeq = getToTime(i, planList);
            planList.get(i).setToTime(planList.get(toTimeSeq).getToTime());
            fromTimeSeq = planList.get(toTimeSeq).getSeq();

            // Rows that continue the previous row's run are skipped, so data gets one WidgetItem
            // per run, each carrying the run's full end time.
            checkValue = checkSameText(i, planList);
            //checkValue = 1이면 추가하지 않음, 0이면 추가
            if (checkValue != 1) {
                data.add(new WidgetItem(planList.get(i)));

                // Until the current run is found, sn counts the runs seen and fromTime holds each
                // run's end time, changed to a 24-hour or past-midnight hour. Example, type 1: an
                // end of "3:00" on seq 15 becomes "15:00", and "2:00" on seq 26 becomes "26:00".
                // The two if-chains cover separate seq ranges, so at most one change applies.
                if (nowFlag == false) {
                    sn += 1;
                    fromTime = planList.get(i).getToTime();

                    int plannerTID = planner.getTimeType();
                    int from = fromTimeSeq;

                    if (plannerTID == 1 && (from >= 13 && from <= 24)) {
                        String[] fromTime_13_24 = fromTime.split(":", 2);
                        int hour = Integer.parseInt(fromTime_13_24[0]) + 12;
                        fromTime = hour + ":" + fromTime_13_24[1];
                    } else if (plannerTID == 2 && (from >= 26 && from <= 48)) {
                        String[] fromTime_13_24 = fromTime.split(":", 2);
                        int hour = Integer.parseInt(fromTime_13_24[0]) + 12;
                        fromTime = hour + ":" + fromTime_13_24[1];
                    } else if (plannerTID == 3 && (from >= 78 && from <= 144)) {
                        String[] fromTime_13_24 = fromTime.split(":", 2);
                        int hour = Integer.parseInt(fromTime_13_24[0]) + 12;
                        fromTime = hour + ":" + fromTime_13_24[1];
                    } else if (plannerTID == 4 && (from >= 52 && from <= 96)) {
                        String[] fromTime_13_24 = fromTime.split(":", 2);
                        int hour = Integer.parseInt(fromTime_13_24[0]) + 12;
                        fromTime = hour + ":" + fromTime_13_24[1];
                    } else if (plannerTID == 5 && (from >= 156 && from <= 288)) {
                        String[] fromTime_13_24 = fromTime.split(":", 2);
                        int hour = Integer.parseInt(fromTime_13_24[0]) + 12;
                        fromTime = hour + ":" + fromTime_13_24[1];
                    }

                    if (plannerTID == 1 && from > 24) {

                        String[] fromTime_25_36 = fromTime.split(":", 2);
                        int hour = Integer.parseInt(fromTime_25_36[0]) + 24;

                        fromTime = hour + ":" + fromTime_25_36[1];

                    } else if (plannerTID == 2 && from > 48) {

                        String[] fromTime_25_36 = fromTime.split(":", 2);
                        int hour = Integer.parseInt(fromTime_25_36[0]) + 24;

                        fromTime = hour + ":" + fromTime_25_36[1];

                    } else if (plannerTID == 3 && from > 144) {

                        String[] fromTime_25_36 = fromTime.split(":", 2);
                        int hour = Integer.parseInt(fromTime_25_36[0]) + 24;

                        fromTime = hour + ":" + fromTime_25_36[1];

                    } else if (plannerTID == 4 && from > 96) {

                        String[] fromTime_25_36 = fromTime.split(":", 2);
                        int hour = Integer.parseInt(fromTime_25_36[0]) + 24;

                        fromTime = hour + ":" + fromTime_25_36[1];

                    } else if (plannerTID == 5 && from > 288) {

                        String[] fromTime_25_36 = fromTime.split(":", 2);
                        int hour = Integer.parseInt(fromTime_25_36[0]) + 24;

                        fromTime = hour + ":" + fromTime_25_36[1];

                    }

                    // The first run whose end is later than now is the current one, and sn - 1 is
                    // its index in data. Example: run ends 09:00, 12:00, 15:00 and now 10:30 give
                    // sn = 1, so "now" is the 12:00 run and "next" the 15:00 run. If now is past
                    // every end, sn equals data.size() and the dashes remain.
                    try {
                        if (simpleDateFormat.parse(now).before(simpleDateFormat.parse(fromTime))) {
                            sn = sn - 1;
                            nowFlag = true;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        count = data.size();

        // The "now" entry is written to all three header layouts. The count > sn check keeps a day
        // already over from indexing past the list.
        if (count > 0) {
            if (count > sn) {
                tv_now2_weekly.setText(data.get(sn).getAmpm() + " " + data.get(sn).getFromTime() + "~" + data.get(sn).getToTime());
                tv_now3_weekly.setText(data.get(sn).getPlanText());
                tv_now2_calendar2.setText(data.get(sn).getAmpm() + " " + data.get(sn).getFromTime() + "~" + data.get(sn).getToTime());
                tv_now3_calendar2.setText(data.get(sn).getPlanText());
                tv_now2_calendar.setText(data.get(sn).getAmpm() + " " + data.get(sn).getFromTime() + "~" + data.get(sn).getToTime());
                tv_now3_calendar.setText(data.get(sn).getPlanText());
            }
        }

        count = data.size();

        // Only the weekly and compact calendar layouts have "next" fields. It needs one more run
        // after the current one.
        if (count > sn+1) {
            tv_next2_weekly.setText(data.get(sn+1).getAmpm() + " " + data.get(sn+1).getFromTime() + "~" + data.get(sn+1).getToTime());
            tv_next3_weekly.setText(data.get(sn+1).getPlanText());
            tv_next2_calendar2.setText(data.get(sn+1).getAmpm() + " " + data.get(sn+1).getFromTime() + "~" + data.get(sn+1).getToTime());
            tv_next3_calendar2.setText(data.get(sn+1).getPlanText());
        }
    }
    /**
     * Returns 1 when row i has the same non-null text as row i-1 and its seq is exactly one
     * higher, meaning it continues a run; otherwise 0, including for i = 0. Example: seqs 4 and 5
     * both "Gym" give 1, seqs 5 and 7 give 0.
     */
    private int checkSameText(int i, List<PlannerTime> plannerList1) {
        int checkValue = 0;

        if (i > 0) {
            String planText = plannerList1.get(i).getPlanText();
            String plantextBefore = plannerList1.get(i-1).getPlanText();
            int seqBefore = plannerList1.get(i).getSeq() - plannerList1.get(i-1).getSeq();

            if (planText!= null && planText.equals(plantextBefore)) {
                if (seqBefore == 1) {
                    checkValue = 1;
                }
            }
        }

        return checkValue;
    }
    /**
     * Walks forward from row from while the next row has the same non-null text and the next seq,
     * then returns the index of the run's last row. Example: rows seq 3,4,5,7 all "Gym", from 0:
     * the differences 1 and 1 move j to 2, then the difference of 2 stops it, so 2 is returned.
     * Null text, or from being the last row (the loop body does not run), returns from.
     */
    private int getToTime (int from, List<PlannerTime> plannerList1) {

        String planText;

        int j = from;

        for (int i = 0; i < count - from - 1; i++) {
            planText = plannerList1.get(from).getPlanText();
            int seq = plannerList1.get(from + i + 1).getSeq() - plannerList1.get(from + i).getSeq();

            if (plannerList1.get(from).getPlanText() != null) {
                if (plannerList1.get(from).getPlanText().equals(plannerList1.get(from+i+1).getPlanText())) {
                    if (seq == 1) {
                        j = from+i+1;

                        if (from+i+2 == count) {
                            j = from + i + 1;
                            break;
                        }
                    } else {
                        j = from + i;
                        break;
                    }
                } else {
                    j = from + i;
                    break;
                }
            } else {
                j = from + i;
                break;
            }
        }

        return j;
    }
    /**
     * Weekly tab widths: tab views are reached as children of the TabLayout's first child, which
     * must be a LinearLayout. The week tab gets weight 0.5 and each day tab 0.4.
     */
    private void setTabAttribute() {
        for(int i = 0; i < tabLayout.getTabCount() ; i++) {

            LinearLayout ll = (LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll.getLayoutParams();

            if (i==0) {
                params.weight = (float) 0.5;
            } else {
                params.weight = (float) 0.4;
            }
            ll.setLayoutParams(params);
        }
    }
    /**
     * Calendar tab widths: the blank edge tabs 0 and 9 get weight 0, so they take no share of the
     * strip's space. The week tab gets 0.5 and the seven day tabs 0.4 each.
     */
    private void setTabAttributeCalendar() {
        for(int i = 0; i < tabLayout.getTabCount() ; i++) {

            LinearLayout ll = (LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll.getLayoutParams();

            if (i==0 || i == 9) {
                params.weight = (float) 0;
            } else if (i==1) {
                params.weight = (float) 0.5;
            } else {
                params.weight = (float) 0.4;
            }
            ll.setLayoutParams(params);
        }
    }
    /**
     * Turns a day of year computed relative to year, which can be below 1 or past 31 December,
     * into a valid year and day for calendarForCalendarTemp. The length of a year is read as the
     * DAY_OF_YEAR of 31 December. Example, year 2024 (366 days): 368 becomes 2025 day 2, 0 becomes
     * 2023 day 365, and -1 becomes 2023 day 364.
     */
    private void setSelectedDateForCalendar(int setDayOfYear) {
        Calendar cal = Calendar.getInstance();

        int newDayOfYear = setDayOfYear;
        int newYear = year;

        if (newDayOfYear<1) {
            newYear = year-1;
            cal.set(newYear, 11, 31);
            newDayOfYear = newDayOfYear+cal.get(Calendar.DAY_OF_YEAR);
        } else {
            cal.set(newYear, 11, 31);
            int dayOfYear12_31 = cal.get(Calendar.DAY_OF_YEAR);

            if (newDayOfYear>dayOfYear12_31) {
                newYear = year+1;
                newDayOfYear = newDayOfYear-dayOfYear12_31;
            }
        }

        calendarForCalendarTemp.set(Calendar.YEAR, newYear);
        calendarForCalendarTemp.set(Calendar.DAY_OF_YEAR,newDayOfYear);

    }
    /**
     * Reads the selected date from calendarForCalendar and derives the first day of its week as a
     * day of year, which can fall outside 1..length of year near a year boundary. Example for day
     * 100, a Wednesday (4): Monday-first gives 100 - 4 + 2 = 98, Sunday-first gives 100 - 4 + 1 =
     * 97. dayOfYear0 to dayOfYear8 then run from the day before the week to the day after it.
     */
    private void calculateCalendarDate() {
        year = calendarForCalendar.get(Calendar.YEAR);  //2020
        month = calendarForCalendar.get(Calendar.MONTH); //1(0-11으로 표시됨)
        today = calendarForCalendar.get(Calendar.DAY_OF_MONTH); //30
        dayOfWeek =  calendarForCalendar.get(Calendar.DAY_OF_WEEK);
        dayOfYear =  calendarForCalendar.get(Calendar.DAY_OF_YEAR);
        // Week numbers are always counted Sunday-first, whatever the locale. weekOfYear is only
        // compared with weekOfYearBefore to detect a change of week.
        calendarForCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        weekOfYear =  calendarForCalendar.get(Calendar.WEEK_OF_YEAR);

        if(dayOrder==1) {
            // In Monday-first order, a Sunday (1) closes the week that began six days before, 100
            // - 1 - 5 = 94 for day 100. The Sunday-first week number has already moved on at that
            // Sunday, so it is lowered by one to stay with that week.
            if(dayOfWeek == 1) {
                firstDayOfWeek = dayOfYear - dayOfWeek - 5;
                weekOfYear = weekOfYear -1;
            } else {
                firstDayOfWeek = dayOfYear - dayOfWeek + 2;
            }
        } else {
            firstDayOfWeek = dayOfYear - dayOfWeek + 1;
        }

        dayOfYear0 = firstDayOfWeek-1;
        dayOfYear1 = firstDayOfWeek;
        dayOfYear2 = firstDayOfWeek+1;
        dayOfYear3 = firstDayOfWeek+2;
        dayOfYear4 = firstDayOfWeek+3;
        dayOfYear5 = firstDayOfWeek+4;
        dayOfYear6 = firstDayOfWeek+5;
        dayOfYear7 = firstDayOfWeek+6;
        dayOfYear8 = firstDayOfWeek+7;
    }
    /**
     * Font type 0 is the system default, 1 to 4 are bundled fonts, and any other value falls back
     * to the same font as 1. The typeface is applied to the header text views, each tab's custom
     * view, and the matching weekday and header styles of the calendar.
     */
    private void setFont() {
        appFontType = storage.getAppFontType();

        if(appFontType == 0) {
            typeface = Typeface.DEFAULT;
        } else if(appFontType == 1) {
            typeface = getResources().getFont(R.font.cookierunregular);
        } else if(appFontType == 2) {
            typeface = getResources().getFont(R.font.nanumbarungothic);
        } else if(appFontType == 3) {
            typeface = getResources().getFont(R.font.hangeulnuri);
        } else if(appFontType == 4) {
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

        /*Today*/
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

        // Each tab gets a newly inflated custom_tab TextView in the chosen typeface. The old
        // custom view is set to null first so that it is detached before the new one is set.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView customText = (TextView) LayoutInflater.from(mainActivity.mContext).inflate(R.layout.custom_tab, null);
            customText.setTypeface(typeface);

            tabLayout.getTabAt(i).setCustomView(null);
            tabLayout.getTabAt(i).setCustomView(customText);
        }

        if(appFontType == 0) {
            materialCalendarView.setWeekDayTextAppearance(R.style.DefaultTextViewStyle);
            materialCalendarView.setHeaderTextAppearance(R.style.DefaultTextViewStyleBig);
        } else if(appFontType == 1) {
            materialCalendarView.setWeekDayTextAppearance(R.style.CookierunTextViewStyle);
            materialCalendarView.setHeaderTextAppearance(R.style.CookierunTextViewStyleBig);
        } else if(appFontType == 2) {
            materialCalendarView.setWeekDayTextAppearance(R.style.NanumTextViewStyle);
            materialCalendarView.setHeaderTextAppearance(R.style.NanumTextViewStyleBig);
        } else if(appFontType == 3) {
            materialCalendarView.setWeekDayTextAppearance(R.style.HangeulnuriTextViewStyle);
            materialCalendarView.setHeaderTextAppearance(R.style.HangeulnuriTextViewStyleBig);
        } else if(appFontType == 4) {
            materialCalendarView.setWeekDayTextAppearance(R.style.GamevilTextViewStyle);
            materialCalendarView.setHeaderTextAppearance(R.style.GamevilTextViewStyleBig);
        } else {
            materialCalendarView.setWeekDayTextAppearance(R.style.CookierunTextViewStyle);
            materialCalendarView.setHeaderTextAppearance(R.style.CookierunTextViewStyleBig);
        }
    }
    /**
     * Rebuilds a menu item's title as a SpannableString with a CustomTypefaceSpan in the current
     * typeface across its whole length, using inclusive-inclusive span flags.
     */
    private void applyFontToMenuItem(MenuItem mi) {
        SpannableString spannableString = new SpannableString(mi.getTitle());
        spannableString.setSpan(new CustomTypefaceSpan("" , typeface), 0 , spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(spannableString);
    }
    /**
     * A true isButtonsVisible hides the redo, undo and lock buttons and shows the expand icon.
     * False shows them and shows the collapse icon.
     */
    private void executeButtonsVisible() {
        if(isButtonsVisible) {
            hideButtonsWithAnimation();
            btn_expand.setImageResource(R.drawable.btn_expand_selector); // Change icon to indicate expand
        } else {
            showButtonsWithAnimation();
            btn_expand.setImageResource(R.drawable.btn_collapse_selector); // Change icon to indicate collapse
        }
    }
    /**
     * Each button fades to alpha 0 over 200 ms and is set to GONE only when its animation ends.
     * Each loop pass has its own effectively final button, which the end action captures.
     */
    private void hideButtonsWithAnimation() {
        for (View button : new View[]{btn_redo, btn_undo, btn_swap}) {
            button.animate().alpha(0).setDuration(200).withEndAction(new Runnable() {
                @Override
                public void run() {
                    button.setVisibility(View.GONE);
                }
            }).start();
        }
    }
    /**
     * Visibility is set before the fade-in; a GONE view would not show the alpha animation.
     * Buttons hidden earlier start from alpha 0.
     */
    private void showButtonsWithAnimation() {
        for (View button : new View[]{btn_redo, btn_undo, btn_swap}) {
            button.setVisibility(View.VISIBLE);
            button.animate().alpha(1).setDuration(200).start();
        }
    }
    /**
     * Cycles the stored calendarOnOff value and swaps the panels and the icon. In weekly mode, 1
     * or 2 go to 3 (weekly header hidden) and 3 goes back to 2 (shown). In calendar mode the cycle
     * is 1 (month calendar) to 2 (compact header) to 3 (both hidden) to 1, and any value other
     * than 1 or 2 counts as 3.
     */
    private void executeCalendarButton() {
        eventLogging.setLogging("main_calendar_clicked", "clicked", "X");
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f,0.0f);
        fadeOut.setDuration(300);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f,1.0f);
        fadeIn.setDuration(500);

        calendarOnOff = storage.getDisplayCalendarOnOff();

        if(appModeType == 1) { //weekly,
            if (calendarOnOff==1||calendarOnOff==2) { //weekly
                calendarOnOff=3;
                storage.setDisplayCalendarOnOff(3);
                linear_weekly.setAnimation(fadeOut);
                linear_weekly.setVisibility(View.GONE);
                btn_calendar.setImageResource(R.drawable.ic_baseline_crop_black_24);
            } else if (calendarOnOff == 3) { //calendar
                calendarOnOff = 2;
                storage.setDisplayCalendarOnOff(2);
                linear_weekly.setAnimation(fadeIn);
                linear_weekly.setVisibility(View.VISIBLE);
                btn_calendar.setImageResource(R.drawable.ic_baseline_view_list_24);
            }
        } else if (appModeType == 2) {
            if (calendarOnOff==1) {
                calendarOnOff = 2;
                storage.setDisplayCalendarOnOff(2);
                linear_calendar.setAnimation(fadeOut);
                linear_calendar.setVisibility(View.GONE);
                linear_calendar2.setAnimation(fadeIn);
                linear_calendar2.setVisibility(View.VISIBLE);
                btn_calendar.setImageResource(R.drawable.ic_baseline_view_list_24);
            } else if (calendarOnOff == 2) {
                calendarOnOff = 3;
                storage.setDisplayCalendarOnOff(3);
                linear_calendar.setVisibility(View.GONE);
                linear_calendar2.setAnimation(fadeOut);
                linear_calendar2.setVisibility(View.GONE);
                btn_calendar.setImageResource(R.drawable.ic_baseline_crop_black_24);
            } else {
                calendarOnOff = 1;
                storage.setDisplayCalendarOnOff(1);
                linear_calendar.setAnimation(fadeIn);
                linear_calendar.setVisibility(View.VISIBLE);
                linear_calendar2.setVisibility(View.GONE);
                btn_calendar.setImageResource(R.drawable.ic_baseline_calendar_month_24);
            }
        }
    }
    /**
     * Toggles the stored day mode between 1 (open lock) and 2 (closed lock). checkUndoRedoData
     * then disables undo and redo in mode 2. The current page is saved before loadData rebuilds
     * the tabs and pager and restores it.
     */
    private void executeSwapButton() {
        eventLogging.setLogging("main_swap_clicked", "clicked", "X");
        int actionCount = storage.getActionCount();
        storage.setActionCount(actionCount + 1);

        if (dayMode == 1) {
            dayMode = 2;
            storage.setDisplayDayMode(2);
            btn_swap.setImageResource(R.drawable.ic_baseline_lock_black_24);

            checkUndoRedoData(); //버튼 세팅을 위해 호출
        } else {
            dayMode = 1;
            storage.setDisplayDayMode(1);
            btn_swap.setImageResource(R.drawable.ic_baseline_lock_open_black_24);

            checkUndoRedoData(); //버튼 세팅을 위해 호출
        }

        storage.setCurrentTab(viewPager.getCurrentItem());

        loadData(); //탭세팅을 위해 호출
    }
    /**
     * Applies one redo step for the marked planner. The rows it will overwrite are first saved in
     * the undo table under the next undo sequence, so the redo can itself be undone. The pager
     * moves to the affected day, the adapter applies the redo, and the open pages are asked to
     * reload.
     */
    private void executeRedoButton() {
        eventLogging.setLogging("main_redo_clicked", "clicked", "X");
        int actionCount = storage.getActionCount();
        storage.setActionCount(actionCount + 1);

        appModeType = storage.getAppModeType();

        if (appModeType == 1) {
            int redoSeq = 0, undoSeq = 0;
            String comment = "undo";
///////UNDO DATA 적재 START///////
            redoSeq = dbAdapter.getPlannerRedoSeq(markPlannerID);
            // Weekly branch: undoSeq is the next free undo sequence, and redoSeq, the planner's
            // latest redo sequence, is 0 when there is nothing to redo.
            undoSeq = dbAdapter.getNextUndoSeq();

            if (redoSeq != 0) {
                List<PlannerTimeRedo> plannerTimeRedoList = dbAdapter.getPlannerTimeRedoData(markPlannerID);
                int count = plannerTimeRedoList.size();
                PlannerTime plannerTime = null;

                // Each slot listed in the redo data is read from the current table and stored as
                // an undo row. plannerTime is left holding the last row read, and its day is sent
                // to the pages further down.
                for (int i = 0; i < count; i++) {
                    plannerTime = dbAdapter.getPlannerTimeData(plannerTimeRedoList.get(i).getPlannerID(), plannerTimeRedoList.get(i).getDay(), plannerTimeRedoList.get(i).getSeq());
                    dbAdapter.insertPlannerTimeUndoData(comment, undoSeq, plannerTime);
                }

                List<PlannerTimeRedo> plannerTimeRedoListNew = dbAdapter.getPlannerTimeRedoData(markPlannerID);
                count = plannerTimeRedoListNew.size();
                int dayOfWeek = 0, count_dayOfWeek = 0, dayOfWeekTemp = 0;

                // Counts the changes of day between consecutive redo rows, starting from 0. This
                // equals the number of distinct days only when the rows come grouped by day. After
                // the loop, dayOfWeek holds the last row's day.
                for (int i = 0; i < count; i++) {
                    dayOfWeek = plannerTimeRedoListNew.get(i).getDay();

                    if (dayOfWeek != dayOfWeekTemp) {
                        count_dayOfWeek += 1;
                    }

                    dayOfWeekTemp = dayOfWeek;
                }
////////UNDO DATA 적재 END ///////

                //체크할 데이터 준비
                int checkCode = day1OnOff + day2OnOff + day3OnOff + day4OnOff + day5OnOff + day6OnOff + day7OnOff;
                // Page numbers are converted into the rows' day numbering (Monday 1 to Sunday 7).
                // Sunday-first: page 1 is Sunday (7) and page p is otherwise day p - 1.
                // Monday-first: page equals day. Example: Sunday-first on Tuesday, page 3, gives
                // 2.
                int currentItem = viewPager.getCurrentItem(); //week,mon,tus,
                //Redo 후 값을 viewPager 로 넘기기 위해, 일요일 첫시작 해당
                int currentItemM = 0;
                if (dayOrder != 1) {
                    if (currentItem == 1) {
                        currentItemM = 7;
                    } else {
                        currentItemM = currentItem - 1;
                    }
                } else {
                    currentItemM = currentItem;
                }

                // The page moves only when all seven days are shown and the week tab is not open.
                // A redo on one other day jumps to that day (Sunday-first: Sunday to page 1,
                // otherwise day + 1), and a redo over several days jumps to the week tab.
                if (checkCode == 7 && currentItem != 0) {
                    if (count_dayOfWeek == 1) {
                        if (dayOfWeek != currentItemM) {
                            if (dayOrder == 1) {
                                viewPager.setCurrentItem(dayOfWeek);
                            } else {
                                if (dayOfWeek == 7) {
                                    viewPager.setCurrentItem(1);
                                } else {
                                    viewPager.setCurrentItem(dayOfWeek + 1);
                                }
                            }
                        }
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }

////////REDO 데이터 적용 START ///////
                dbAdapter.executePlannertimeRedo(markPlannerID);

                // The page chosen above is saved so that a later loadData restores it.
                storage.setCurrentTab(viewPager.getCurrentItem()); //다시 재조정된 Tab을 참조한다

//각 페이지에서  onActivityResult가 호출되도록 한다.
                Intent intent2 = new Intent();
                // Calls onActivityResult(9, 2) with the day on each fragment in the activity's
                // FragmentManager, the page fragments among them. In this class, request 9 reacts
                // only to RESULT_OK, so code 2 matches neither branch here.
                intent2.putExtra("day",plannerTime.getDay());

                FragmentManager fm = getActivity().getSupportFragmentManager();
                List<Fragment> fragments = fm.getFragments ();

                for (Fragment f : fragments) {
                    f.onActivityResult(9, 2, intent2);
                }
            } else {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.multi_no_redo), Toast.LENGTH_SHORT).show();
            }
        }
        else { //Calendar View mode
            int redoSeq = 0, undoSeq = 0;
            String comment = "undo";

            markPlannerID = dbAdapterCalendar.getMarkPlannerID();

///////UNDO DATA 적재 START///////
            redoSeq = dbAdapterCalendar.getPlannerRedoSeq(markPlannerID);
            // Calendar branch: markPlannerID is first refreshed from the calendar adapter, so the
            // redo acts on the planner that adapter has marked.
            undoSeq = dbAdapterCalendar.getNextUndoSeq();

            if (redoSeq != 0) {
                List<PlannerTimeRedoCalendar> plannerTimeRedoList = dbAdapterCalendar.getPlannerTimeRedoData(markPlannerID);

                int count = plannerTimeRedoList.size();
                PlannerTimeCalendar plannerTimeCalendar = new PlannerTimeCalendar();

                for (int i = 0; i < count; i++) {
                    plannerTimeCalendar = dbAdapterCalendar.getPlannerTimeData(plannerTimeRedoList.get(i).getPlannerID(), plannerTimeRedoList.get(i).getYear(), plannerTimeRedoList.get(i).getDay(), plannerTimeRedoList.get(i).getSeq());

                    // A slot missing from the current table is stored as a stub carrying only its
                    // key and time fields. The undo row then still records that slot.
                    if (plannerTimeCalendar == null) {
                        plannerTimeCalendar = new PlannerTimeCalendar();
                        plannerTimeCalendar.setPlannerID(plannerTimeRedoList.get(i).getPlannerID());
                        plannerTimeCalendar.setYear(plannerTimeRedoList.get(i).getYear());
                        plannerTimeCalendar.setDay(plannerTimeRedoList.get(i).getDay());
                        plannerTimeCalendar.setSeq(plannerTimeRedoList.get(i).getSeq());
                        plannerTimeCalendar.setAmpm(plannerTimeRedoList.get(i).getAmpm());
                        plannerTimeCalendar.setFromTime(plannerTimeRedoList.get(i).getFromTime());
                        plannerTimeCalendar.setToTime(plannerTimeRedoList.get(i).getToTime());
                    }

                    dbAdapterCalendar.insertPlannerTimeUndoData(comment, undoSeq, plannerTimeCalendar);
                }

                List<PlannerTimeRedoCalendar> plannerTimeRedoListNew = dbAdapterCalendar.getPlannerTimeRedoData(markPlannerID);

                List<CalendarDay> previousDates = materialCalendarView.getSelectedDates();

                count = plannerTimeRedoListNew.size();
                // These locals shadow the year and dayOfYear fields. After the loop they hold the
                // last redo row's date, which is the target of the date jump.
                int year = 0, count_DayOfYear = 0, dayOfYear = 0, dayOfYearTemp = 0;

                for (int i = 0; i < count; i++) {
                    year = plannerTimeRedoListNew.get(i).getYear();
                    dayOfYear = plannerTimeRedoListNew.get(i).getDay();

                    if (dayOfYear != dayOfYearTemp) {
                        count_DayOfYear += 1;
                    }

                    dayOfYearTemp = dayOfYear;
                }
////////UNDO DATA 적재 END ///////

                if (count_DayOfYear == 1) { // REDO한 데이터가 동일 날짜인 경우
                    // previousDates.get(0) is the date selected on the calendar, so a selection
                    // must exist. When all redo rows are on one date and it differs from that
                    // selection, the calendar and pager move to it; otherwise nothing moves.
                    calendarForCalendar.set(previousDates.get(0).getYear(), previousDates.get(0).getMonth(), previousDates.get(0).getDay());

                    int calendarToday = calendarForCalendar.get(Calendar.DAY_OF_YEAR);

                    if (dayOfYear != calendarToday) { //달력에서 체크한 날과 다른 날일 경우

                        calendarForCalendar.set(Calendar.YEAR, year);
                        calendarForCalendar.set(Calendar.DAY_OF_YEAR, dayOfYear); // Specify the day of year here

                        materialCalendarView.clearSelection();
                        materialCalendarView.setDateSelected(calendarForCalendar.getTime(), true);
                        materialCalendarView.setCurrentDate(CalendarDay.from(calendarForCalendar.getTime()), true);

                        setCalendarSelectedDate();
                    }
                } else {
                    // Redo over several dates: the week tab is opened first, so
                    // setCalendarSelectedDate sees page 1 and stays on the week overview after
                    // jumping to the last row's date.
                    viewPager.setCurrentItem(1);

                    calendarForCalendar.set(Calendar.YEAR, year);
                    calendarForCalendar.set(Calendar.DAY_OF_YEAR, dayOfYear); // Specify the day of year here

                    materialCalendarView.clearSelection();
                    materialCalendarView.setDateSelected(calendarForCalendar.getTime(), true);
                    materialCalendarView.setCurrentDate(CalendarDay.from(calendarForCalendar.getTime()), true);

                    setCalendarSelectedDate();
                }

////////REDO 데이터 적용 START ///////
                dbAdapterCalendar.executePlannertimeRedo(markPlannerID);

                storage.setCurrentTab(viewPager.getCurrentItem()); //다시 재조정된 Tab을 참조한다

//각 페이지에서  onActivityResult가 호출되도록 한다.
                Intent intent2 = new Intent();
                intent2.putExtra("day",plannerTimeCalendar.getDay());

                FragmentManager fm = getActivity().getSupportFragmentManager();
                List<Fragment> fragments = fm.getFragments ();

                for (Fragment f : fragments) {
                    f.onActivityResult(9, 2, intent2);
                }
            } else {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.multi_no_redo), Toast.LENGTH_SHORT).show();
            }
        }

        checkUndoRedoData();
    }
    /**
     * Mirrors executeRedoButton in the other direction. The rows about to be reverted are copied
     * into the redo table under the next redo sequence, then the undo data is applied, the pager
     * moves, and the pages are asked to reload. Unlike redo, the redo sequence is fetched only
     * after confirming that an undo sequence exists.
     */
    private void executeUndoButton() {
        eventLogging.setLogging("main_undo_clicked", "clicked", "X");
        int actionCount = storage.getActionCount();
        storage.setActionCount(actionCount + 1);

        appModeType = storage.getAppModeType();

        if (appModeType == 1) {
            int redoSeq = 0, undoSeq = 0;
            String comment = "undo";

            undoSeq = dbAdapter.getPlannerUndoSeq(markPlannerID);

            if (undoSeq != 0) {
///////REDO DATA STORE START///////
                redoSeq = dbAdapter.getNextRedoSeq();

                List<PlannerTimeUndo> plannerTimeUndoList = dbAdapter.getPlannerTimeUndoData(markPlannerID);
                int count = plannerTimeUndoList.size();
                PlannerTime plannerTime = null;

                for (int i = 0; i < count; i++) {
                    // Each slot named by the undo data is read from the current table and copied
                    // to the redo table. plannerTime ends as the last row read, and its day goes
                    // to the pages further down.
                    plannerTime = dbAdapter.getPlannerTimeData(plannerTimeUndoList.get(i).getPlannerID(), plannerTimeUndoList.get(i).getDay(), plannerTimeUndoList.get(i).getSeq());
                    dbAdapter.insertPlannerTimeRedoData(comment, redoSeq, plannerTime);
                }

                List<PlannerTimeUndo> plannerTimeUndoListNew = dbAdapter.getPlannerTimeUndoData(markPlannerID);
                count = plannerTimeUndoListNew.size();
                int dayOfWeek = 0, count_dayOfWeek = 0, dayOfWeekTemp = 0;

                // Counts day changes between consecutive undo rows, in the same way as the redo
                // path, to tell a single-day change from a multi-day one.
                for (int i = 0; i < count; i++) {
                    dayOfWeek = plannerTimeUndoListNew.get(i).getDay();

                    if (dayOfWeek != dayOfWeekTemp) {
                        count_dayOfWeek += 1;
                    }

                    dayOfWeekTemp = dayOfWeek;
                }
////////REDO DATA STORE END///////

                int checkCode = day1OnOff + day2OnOff + day3OnOff + day4OnOff + day5OnOff + day6OnOff + day7OnOff;
                int currentItem = viewPager.getCurrentItem(); //week, mon, tues
                //Undo 후 값을 viewPager 로 넘기기 위해, 일요일 첫시작 해당
                int currentItemM = 0;
                if (dayOrder != 1) {
                    if (currentItem == 1) {
                        currentItemM = 7;
                    } else {
                        currentItemM = currentItem - 1;
                    }
                } else {
                    currentItemM = currentItem;
                }

                // Same page rule as redo: with all seven days visible and the week tab not open, a
                // single other day is opened directly and several days open the week tab.
                if (checkCode == 7 && currentItem != 0) {
                    if (count_dayOfWeek == 1) { //Undo한 데이터가 1가지 요일의 경우
                        if (dayOfWeek != currentItemM) {
                            if (dayOrder == 1) {
                                viewPager.setCurrentItem(dayOfWeek);
                            } else {
                                if (dayOfWeek == 7) {
                                    viewPager.setCurrentItem(1);
                                } else {
                                    viewPager.setCurrentItem(dayOfWeek + 1);
                                }
                            }
                        }
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }

////////UNDO DATA APPLY START ///////
                dbAdapter.executePlannertimeUndo(markPlannerID);

                // The adjusted page is saved so that the tab restore in loadData returns to it.
                storage.setCurrentTab(viewPager.getCurrentItem()); //다시 재조정된 Tab을 참조한다

//각 페이지에서  onActivityResult가 호출되도록 한다.
                Intent intent2 = new Intent();
                intent2.putExtra("day",plannerTime.getDay());

                FragmentManager fm = getActivity().getSupportFragmentManager();
                List<Fragment> fragments = fm.getFragments ();

                for (Fragment f : fragments) {
                    f.onActivityResult(9, 2, intent2);
                }
            } else {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.multi_no_undo), Toast.LENGTH_SHORT).show();
            }
        } else { //Calendar Mode
            int redoSeq = 0, undoSeq = 0;
            String comment = "undo";
            PlannerTimeCalendar plannerTimeCalendar;

            // Calendar undo: the marked planner is re-read from the calendar adapter before the
            // undo sequence is looked up, so both buttons act on the same planner.
            markPlannerID = dbAdapterCalendar.getMarkPlannerID();
            undoSeq = dbAdapterCalendar.getPlannerUndoSeq(markPlannerID);

            if (undoSeq != 0) {
///////REDO DATA STORE START///////
                redoSeq = dbAdapterCalendar.getNextRedoSeq();

                List<PlannerTimeUndoCalendar> plannerTimeUndoList = dbAdapterCalendar.getPlannerTimeUndoData(markPlannerID);
                int count = plannerTimeUndoList.size();
                plannerTimeCalendar = new PlannerTimeCalendar();

                for (int i = 0; i < count; i++) {
                    plannerTimeCalendar = dbAdapterCalendar.getPlannerTimeData(plannerTimeUndoList.get(i).getPlannerID(), plannerTimeUndoList.get(i).getYear(), plannerTimeUndoList.get(i).getDay(), plannerTimeUndoList.get(i).getSeq());

                    // Slots missing from the current table are recorded as stubs carrying their
                    // key and time fields, so that redoing restores them too.
                    if (plannerTimeCalendar == null) {
                        plannerTimeCalendar = new PlannerTimeCalendar();
                        plannerTimeCalendar.setPlannerID(plannerTimeUndoList.get(i).getPlannerID());
                        plannerTimeCalendar.setYear(plannerTimeUndoList.get(i).getYear());
                        plannerTimeCalendar.setDay(plannerTimeUndoList.get(i).getDay());
                        plannerTimeCalendar.setSeq(plannerTimeUndoList.get(i).getSeq());
                        plannerTimeCalendar.setAmpm(plannerTimeUndoList.get(i).getAmpm());
                        plannerTimeCalendar.setFromTime(plannerTimeUndoList.get(i).getFromTime());
                        plannerTimeCalendar.setToTime(plannerTimeUndoList.get(i).getToTime());
                    }

                    dbAdapterCalendar.insertPlannerTimeRedoData(comment, redoSeq, plannerTimeCalendar);
                }

                List<PlannerTimeUndoCalendar> plannerTimeUndoListNew = dbAdapterCalendar.getPlannerTimeUndoData(markPlannerID);

                List<CalendarDay> previousDates = materialCalendarView.getSelectedDates();

                count = plannerTimeUndoListNew.size();
                int year = 0, count_DayOfYear = 0, dayOfYear = 0, dayOfYearTemp = 0;

                for (int i = 0; i < count; i++) {
                    year = plannerTimeUndoListNew.get(i).getYear();
                    dayOfYear = plannerTimeUndoListNew.get(i).getDay();

                    if (dayOfYear != dayOfYearTemp) {
                        count_DayOfYear += 1;
                    }

                    dayOfYearTemp = dayOfYear;
                }
////////REDO DATA STORE END///////

                if (count_DayOfYear == 1) { //Undo한 데이터가 동일 날짜인 경우
                    // Same single-date rule as redo: the jump happens only when the undone rows
                    // all share one date that differs from the one selected on the calendar, and a
                    // selection must exist for get(0).
                    calendarForCalendar.set(previousDates.get(0).getYear(), previousDates.get(0).getMonth(), previousDates.get(0).getDay());

                    int calendarToday = calendarForCalendar.get(Calendar.DAY_OF_YEAR);

                    if (dayOfYear != calendarToday) { //달력에서 체크한 날과 다른 날일 경우

                        calendarForCalendar.set(Calendar.YEAR, year);
                        calendarForCalendar.set(Calendar.DAY_OF_YEAR, dayOfYear); // Specify the day of year here

                        materialCalendarView.clearSelection();
                        materialCalendarView.setDateSelected(calendarForCalendar.getTime(), true);
                        materialCalendarView.setCurrentDate(CalendarDay.from(calendarForCalendar.getTime()), true);

                        setCalendarSelectedDate();
                    }
                } else {
                    // Undo over several dates opens the week tab before the date jump, so
                    // setCalendarSelectedDate keeps the week overview.
                    viewPager.setCurrentItem(1);

                    calendarForCalendar.set(Calendar.YEAR, year);
                    calendarForCalendar.set(Calendar.DAY_OF_YEAR, dayOfYear); // Specify the day of year here

                    materialCalendarView.clearSelection();
                    materialCalendarView.setDateSelected(calendarForCalendar.getTime(), true);
                    materialCalendarView.setCurrentDate(CalendarDay.from(calendarForCalendar.getTime()), true);

                    setCalendarSelectedDate();
                }

////////UNDO DATA APPLY START ///////
                dbAdapterCalendar.executePlannertimeUndo(markPlannerID);

                storage.setCurrentTab(viewPager.getCurrentItem()); //다시 재조정된 Tab을 참조한다

                //각 페이지에서  onActivityResult가 호출되도록 한다.
                Intent intent2 = new Intent();
                // Same reload call as redo: code 9 with result 2 and the affected day, sent to
                // each fragment in the activity's list.
                intent2.putExtra("day",plannerTimeCalendar.getDay());

                FragmentManager fm = getActivity().getSupportFragmentManager();
                List<Fragment> fragments = fm.getFragments ();

                for (Fragment f : fragments) {
                    f.onActivityResult(9, 2, intent2);
                }
            } else {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.multi_no_undo), Toast.LENGTH_SHORT).show();
            }
        }

        checkUndoRedoData();
    }
    /**
     * Hides the soft keyboard from the window of the focused view. With no focused view, nothing
     * happens.
     */
    private void hideKeyboard()
    {
        // Check if no view has focus:
        View view = mainActivity.getCurrentFocus();
        if (view != null)
        {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * Opens the add-planner popup for the current mode under request code 1. onActivityResult
     * restarts MainActivity when that request returns code 2.
     */
    private void addPlanner() {
        Intent intent;
        if(appModeType == 1) {
            intent = new Intent(getActivity().getApplicationContext(), PlannerAddPopupActivity.class);
        } else {
            intent = new Intent(getActivity().getApplicationContext(), PlannerAddPopupActivityCalendar.class);
        }
        startActivityForResult(intent,1);
    }

    /**
     * Request 1 with result code 2 starts a new MainActivity. Request 9 with RESULT_OK refreshes
     * the undo/redo state, and when the result carries a non-zero toDayOfYear it selects that
     * date, opens the week tab and runs setCalendarSelectedDate, which keeps the week tab. A
     * missing extra reads as 0, which means no jump.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode==1 && resultCode == 2) { //Tutorial (Plan Add 실행 후 재실행)
            Intent intent = new Intent(mainActivity.mContext, MainActivity.class);
            startActivity(intent);
        }
        else if(requestCode==9 && resultCode== Activity.RESULT_OK){
            checkUndoRedoData();
            int toYear = data.getIntExtra("toYear", 0);
            int toDayOfYear = data.getIntExtra("toDayOfYear", 0);

            if (toDayOfYear == 0) {
                ;
            } else {
                calendarForCalendar.set(Calendar.YEAR, toYear);
                calendarForCalendar.set(Calendar.DAY_OF_YEAR, toDayOfYear); // Specify the day of year here

                materialCalendarView.clearSelection();
                materialCalendarView.setDateSelected(calendarForCalendar.getTime(), true);
                materialCalendarView.setCurrentDate(CalendarDay.from(calendarForCalendar.getTime()), true);

                viewPager.setCurrentItem(1);

                setCalendarSelectedDate();
            }
        }
    }

    /*LOGIN*/
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        // Exchanges the Google account's ID token for a Firebase credential. The listener is tied
        // to mainActivity, and success and failure both end in updateUI.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(mainActivity, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information

                            user = mAuth.getCurrentUser();
                            // On success, the signed-in Firebase user is stored in the user field
                            // before the drawer is refreshed.
                            updateUI(user);
                        } else {
                            // If sign in fails, display a message to the user.

                            updateUI(null);
                        }

                    }
                });
    }
    /**
     * Whatever the sign-in outcome, this only reopens the navigation drawer.
     */
    private void updateUI(FirebaseUser user) {

        reCallDrawer();
    }

    /**
     * Closes every open drawer and then opens the start drawer again.
     */
    private void reCallDrawer() {
        drawer.closeDrawers();
        drawer.openDrawer(GravityCompat.START);
    }

    /**
     * When a planner is marked, an AlarmSetPlanner is built with the context before the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        if (markPlannerID != 0) {
            AlarmSetPlanner alarmSetPlanner = new AlarmSetPlanner(mainActivity.mContext);
        }

        super.onDestroy();
    }
    /**
     * Saves the current tab, so that the loadData restore path returns to it. The tutorial is then
     * started under request code 1, which restarts MainActivity if it returns code 2.
     */
    private void showTutorial() {
        eventLogging.setLogging("main_tutorial_clicked", "clicked", "X");

        storage.setCurrentTab(currentTab);

        int actionCount = storage.getActionCount();
        storage.setActionCount(actionCount + 1);

        Intent intent = new Intent(getActivity().getApplicationContext(), TutorialActivity.class);
        startActivityForResult(intent,1);
    }

/*Backup and Restore*/
    private void dbUpload() {
        // A non-cancelable loading dialog blocks the screen. Only the second upload's callbacks
        // below dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setCancelable(false);
        builder.setView(R.layout.loading_dialog);
        final AlertDialog dialog = builder.create();
        dialog.show();

        // This local FirebaseStorage shadows the AppStorage field within this method. The database
        // file of the current mode is uploaded to "<googleID>/db_backup/" under its own file name.
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference reference = storage.getReference();

        /*Save DB on Firebase cloud storage*/
        StorageReference saveRef;
        if(appModeType == 1) {
            saveRef = reference.child(googleID + "/db_backup/daily_schedule.db");
        } else {
            saveRef = reference.child(googleID + "/db_backup/daily_schedule_calendar.db");
        }

        FileInputStream stream = null;

        try {
            if(appModeType == 1) {
                // The files are read from the app's private databases folder, named after the
                // current mode. The upload streams the file as it is on disk.
                File dbFileAddr =  new File(mainActivity.getApplicationInfo().dataDir + "/databases/daily_schedule.db");
                stream = new FileInputStream(dbFileAddr);
            } else {
                File dbFileAddr =  new File(mainActivity.getApplicationInfo().dataDir + "/databases/daily_schedule_calendar.db");
                stream = new FileInputStream(dbFileAddr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This first upload replaces the main backup object. Its listeners are empty, so its
        // result never reaches the user.
        UploadTask uploadTask = saveRef.putStream(stream);

        uploadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
            }
        });

        // A second copy goes under db_backup/log with a yyyyMMdd_HHmmss timestamp in the name, so
        // each upload adds a new log entry beside the replaced main backup.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");

        String dateTime = sdf.format(new Date());
        FileInputStream stream2 = null;

        StorageReference addRef = null;

        if(appModeType == 1) {
            addRef = reference.child(googleID + "/db_backup/log/daily_schedule_"+ dateTime + ".db");
        } else {
            addRef = reference.child(googleID + "/db_backup/log/daily_schedule_calendar"+ dateTime + ".db");
        }

        try {
            if(appModeType == 1) {
                File dbFileAddr = new File(mainActivity.getApplicationInfo().dataDir + "/databases/daily_schedule.db");
                stream2 = new FileInputStream(dbFileAddr);
            } else {
                File dbFileAddr = new File(mainActivity.getApplicationInfo().dataDir + "/databases/daily_schedule_calendar.db");
                stream2 = new FileInputStream(dbFileAddr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This upload's outcome closes the dialog and shows "upload success" or "upload failed".
        UploadTask uploadAdd = addRef.putStream(stream2);
        uploadAdd.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                dialog.dismiss();
                makeToast("upload failed");
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                dialog.dismiss();
                makeToast("upload success");
            }
        });
    }
    private void makeToast(String text) {
        Toast.makeText(mainActivity, text, Toast.LENGTH_SHORT).show();
    }
    /**
     * Downloads the main backup for the current mode from "<googleID>/db_backup/" into a
     * DailySchedule/db_backup folder under the app-specific external files directory. Success
     * closes the dialog and calls restoreDB; failure shows a toast and closes the dialog.
     */
    private void dbDownload() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setCancelable(false);
        builder.setView(R.layout.loading_dialog_download);
        final AlertDialog dialog = builder.create();
        dialog.show();

        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference pathReference = storage.getReference();

        StorageReference restoreRef;
        if(appModeType == 1) {
            restoreRef = pathReference.child(googleID + "/db_backup/daily_schedule.db");
        } else {
            restoreRef = pathReference.child(googleID + "/db_backup/daily_schedule_calendar.db");
        }

        File localFolder = new File(mainActivity.mContext.getExternalFilesDir(null) + "/DailySchedule/db_backup/");
        // mkdirs creates any missing parent folders, so the download target exists before getFile
        // writes to it.
        if (!localFolder.exists()){
            localFolder.mkdirs();
        }

        File localFile = null;

        try {
            if(appModeType == 1) {
                localFile = new File(localFolder, "daily_schedule.db");
            } else {
                localFile = new File(localFolder, "daily_schedule_calendar.db");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        restoreRef.getFile(localFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                // Successfully downloaded data to local file
                dialog.dismiss();
                restoreDB();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Handle failed download
                makeToast("Backup file does not exist");
                dialog.dismiss();
            }
        });
    }
    /**
     * Opens the adapter for the current mode and has it restore the database. The app then
     * restarts so that every screen reads the restored data.
     */
    private void restoreDB() {
        if(appModeType == 1) {
            dbAdapter.open();
            dbAdapter.restoreDatabase();
        } else {
            dbAdapterCalendar.open();
            dbAdapterCalendar.restoreDatabase();
        }

        Intent mStartActivity= new Intent(getActivity().getApplicationContext(), MainActivity.class);
        int mPendingIntentId = 20693196;
        // The pending intent relaunches MainActivity. FLAG_CANCEL_CURRENT cancels any earlier
        // pending intent with the same request code and creates this one.
        PendingIntent mPendingIntent = PendingIntent.getActivity(getActivity().getApplicationContext(), mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) getActivity().getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // An RTC_WAKEUP alarm fires the relaunch one second from now. System.exit(0) then ends the
        // process, so the app starts fresh from the restored file.
        mgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, mPendingIntent);
        System.exit(0);
    }

}
