/*
 * Hosts the planner's main screen: one fragment at a time in layout_main_frame, chosen by the
 * bottom navigation, plus a drawer of actions. onCreate reads settings from AppStorage and shows
 * or hides the banner by the stored remove-ads flag. It also opens the weekly (DataAdapter) and
 * calendar (DataAdapterCalendar) databases, seeds missing master rows, and checks sign-in and
 * version. The shared appModeType picks which database and screen variant each path uses. onResume
 * reapplies the theme and routes widget or notification launches from intent extras. Drawer items
 * open other screens, or back up the active database file to Firebase Storage and restore it,
 * restarting the process afterwards.
 */
package kr.co.cysara.www.daily_schedule;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Activity that also serves as the drawer's item listener and as the PurchasesUpdatedListener of
 * the BillingClient built in checkInappPurchaseStatus. The fields that steer behaviour across many
 * methods are appModeType, markPlannerID, googleID and user; each is described where it is
 * declared.
 */
@SuppressWarnings("ALL")
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {
    /**
     * Epoch milliseconds of the last back press on the Plan tab that showed the exit toast.
     * Because it starts at 0, the first press after launch is always more than 2000 ms later and
     * only shows the toast.
     */
    long backKeyPressedTime;
    private BillingProcessor bp;
    int year;
    int today;
    int yearBefore;
    int month;
    int weekOfYear;
    int weekOfYearBefore;
    int realDayOfYear;
    int realDayOfWeek;
    int firstDayOfWeek;
    int dayOfWeek, dayOfWeek1, dayOfWeek2, dayOfWeek3, dayOfWeek4, dayOfWeek5, dayOfWeek6, dayOfWeek7;
    int realToday;
    /**
     * Part of the signed-in account's email before '@', set by checkSignIn. It prefixes every
     * Firebase Storage path in dbUpload and dbDownload, and it is passed as the "googleID" extra
     * to the send, inbox and purchase screens. It stays null until a current user is found.
     */
    String googleID;
    String removeAdsTempTime;
    int dayOfYear;
    int dayOfYear1;
    int dayOfYear2;
    int dayOfYear3;
    int dayOfYear4;
    int dayOfYear5;
    int dayOfYear6;
    int dayOfYear7;
    int dayOfYear8;
    int dayOfYear0;
    Calendar calendar, calendarForCalendar, calendarForCalendarTemp;
    String displayCountry;
    String country;
    String language;
    Locale locale;

    /**
     * Calendar widget whose first weekday getDayOfWeek sets in calendar mode, from dayOrder.
     */
    MaterialCalendarView materialCalendarView;    //캘린더뷰 위젯
    int selectedDay;
    Planner planner;
    public List<Planner> plannerList;
    /**
     * Holiday rows loaded for the device language in onCreate. Only the size of the list is read,
     * to decide whether updateHolidayMasterTable must seed the table.
     */
    List<CalendarDay> holidayMasterList;

    /**
     * Start-side drawer, opened by the menu button and by reCallDrawer, and closed at the end of
     * every drawer action that passes its checks.
     */
    private DrawerLayout drawer;
    Context mContext;
    BottomNavigationView bottomNavigationView;
    Menu bottomMenu;
    MenuItem menuPlan, menuPlanner, menuMemo, menuPDF, menuSetting;
    /**
     * Drawer menu. The menu button unchecks its first item each time it opens the drawer.
     */
    NavigationView navigationView;
    View nav_header_view;
    TabLayout tabLayout;
    Menu menu;
    MenuItem menuItemPlanner_mgmt;
    MenuItem menuItemDownload;
    MenuItem menuItemPurchase;
    MenuItem menuItemTutorial;
    MenuItem menuItemUpload;
    MenuItem menuItemSend;
    MenuItem menuItemInbox;
    MenuItem menuItemShare;
    MenuItem menuItemReview;
    MenuItem menuItemSetting;
    /**
     * Request code sent with the permission request in checkPermissions; the grant result comes
     * back tagged with it.
     */
    private static final int MULTIPLE_PERMISSIONS = 101;
    /**
     * Permissions that checkPermissions checks one by one. Only those not yet granted are
     * requested.
     */
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.CAMERA};

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    /**
     * Created at the top of onCreate, before any step that logs. Drawer actions, sign-out, review
     * requests and memo-widget routing all record events through it.
     */
    FirebaseEventLogging eventLogging;
    /**
     * Position of today in the visible-day list built by getDayOfWeek. When today is a hidden day,
     * it holds the index of the trailing 7 marker instead.
     */
    int day = 0;
    int type = 1;
    /**
     * Set by getDayOfWeek to the index of the trailing marker, which equals the number of visible
     * days.
     */
    int weekPosition = 0;
    boolean doubleBackToExitPressedOnce = false;

    ImageButton btn_menu, btn_setting, btn_add, btn_pdf, btn_inbox, btn_send, btn_dropdown, btn_calendar,
            btn_calendarCopy;
    ImageButton btn_swap, btn_today, btn_undo, btn_redo, btn_free;
    LinearLayout linear_weekly, linear_calendar, linear_calendar2;
    ImageView btn_signout;
    TextView tv_googleID, tv_currentVersion, tv_latestVersion, tv_text1, tv_text2, tv_text3, tv_text4, tv_text5;
    TextView tv_next1_calendar2, tv_next1_weekly, tv_next2_calendar2, tv_next2_weekly, tv_next3_calendar2,
            tv_next3_weekly;
    TextView tv_now1_calendar2, tv_now1_calendar, tv_now1_weekly, tv_now2_calendar2, tv_now2_calendar, tv_now2_weekly,
            tv_now3_weekly, tv_now3_calendar2, tv_now3_calendar;
    TextView tv_today1_calendar2, tv_today1_calendar, tv_today1_weekly, tv_today2_calendar2, tv_today2_calendar,
            tv_today2_weekly;

    TextView plannerName;
    CardView cardView;
    /**
     * Preference store read and written throughout: display options, purchase flags, version info,
     * usage and action counters, widget bindings, and the flags through which other screens report
     * theme or dark-mode changes.
     */
    private AppStorage storage;

    // User Authentication
    private static final int RC_SIGN_IN = 9001;
    /**
     * Assigned in checkSignIn. firebaseAuthWithGoogle signs in through it, so checkSignIn must
     * have run first, which onCreate ensures.
     */
    private FirebaseAuth mAuth = null;
    /**
     * Current Firebase user, or null. The drawer's send, inbox, upload and download items refuse
     * to run while it is null.
     */
    private FirebaseUser user;
    /**
     * Used by signIn to build the sign-in intent and by signOut to end the Google session.
     */
    private GoogleSignInClient mGoogleSignInClient;
    private SignInButton signInButton;
    /**
     * True after checkSignIn finds a current user, false otherwise.
     */
    boolean signStatus = false;
    /**
     * Read back after storage.setUsageCount() in onCreate. A value of 5 or less triggers the
     * settings prompts at the end of onCreate, and callReviewRequest asks for a review when the
     * value is a multiple of 21.
     */
    int usageCount;
    int actionCount = 0;

    // Payments
    String rsaKey, sku;
    /**
     * Built and connected in checkInappPurchaseStatus, with this activity registered as its
     * purchase listener.
     */
    BillingClient billingClient;
    /**
     * Hard-coded in checkVersion and compared there with the latest version code that an earlier
     * Remote Config read stored.
     */
    int versionCode;
    String versionName;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Remote Config key whose value must parse as a decimal integer version code.
     */
    private static final String LATEST_VERSION_KEY = "latest_version";
    private int latest_version;
    /**
     * Remote Config key for the latest version name, which is stored as text without parsing.
     */
    private static final String LATEST_VERSION_NAME = "latest_versionName";
    private String latest_versionName;
    /**
     * Remove-ads flag read from storage. While it is false, onCreate builds and loads the banner.
     */
    Boolean purchased = false;
    /**
     * Result of the last finished purchase query, as the query callback stored it. It is read at
     * the start of checkInappPurchaseStatus, so it reflects an earlier query, not the one that
     * method starts.
     */
    Boolean purchasedCheck = false;
    /**
     * OR-ed with purchasedCheck at the end of checkInappPurchaseStatus. If either is true, the
     * stored remove-ads flag becomes true.
     */
    Boolean freeTrialCheck = false;
    int firstScreenType = 1;
    int appTutorialShow = 0;
    ConsumeResponseListener mConsumeListener;

    List<Purchase> queryPurchases;

    /**
     * Product id that the purchase query looks for among purchased items.
     */
    String PRODUCT_ID = "premium_version";

    int darkModeType = 3;
    /**
     * Copy of the stored change flag: 1 means changed, 0 means unchanged. Whoever reads 1 resets
     * the stored flag to 0 and shows FragmentSetting, so the redirect happens once per change.
     */
    int darkModeTypeChanged = 0;
    private ViewPager viewPager;
    PagerAdapter pagerAdapter;

    // DB
    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;
    /**
     * Theme read in onCreate. onActivityResult compares it with storage and restarts the activity
     * when another screen has saved a different theme.
     */
    int mainThemeType = 2;
    int mainThemeTypeOld;
    int initFlag = 0;
    int appFontType = 1;
    /**
     * A value of 1 routes work to DataAdapter and the weekly files; any other value routes it to
     * DataAdapterCalendar and the calendar files. It is read in onCreate, re-read when the PDF tab
     * is chosen, and overwritten (and stored) by widget and notification launches.
     */
    int appModeType;
    /**
     * Font that applyFontToMenuItem spreads over a menu item's title.
     */
    Typeface typeface;
    int calendarOnOff;
    int dayMode;
    /**
     * Saved into storage by showTutorial before the tutorial opens.
     */
    int currentTab;
    int timeType;
    /**
     * Id of the marked planner as held by this activity; 0 means none. A value of 0 hides the memo
     * bottom sheet, skips alarm setup in onResume and onDestroy, and blocks sharing and backup
     * from the drawer.
     */
    int markPlannerID;
    int simpleThemeType;
    /**
     * 1 lays the week out Monday first; any other value lays it out Sunday first. getDayOfWeek
     * re-reads it from storage each time.
     */
    int dayOrder;
    /**
     * Visibility flags for Monday through Sunday, where 1 shows the day. getDayOfWeek maps them to
     * column positions for both week orders.
     */
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    /**
     * Instances that onCreate and checkFromWidgetCalled commit. The bottom-navigation listener
     * creates fresh fragments instead of reusing these.
     */
    private FragmentMain menu1Fragment = new FragmentMain();
    private FragmentPlannerManagement menu2Fragment = new FragmentPlannerManagement();
    private FragmentMemo menu3Fragment = new FragmentMemo();
    private FragmentPDF menu4Fragment = new FragmentPDF();
    private FragmentPDFCalendar menu42Fragment = new FragmentPDFCalendar();
    private FragmentSetting menu5Fragment = new FragmentSetting();
    /**
     * Display density from resources, set in onCreate before loadBanner uses it to turn the ad
     * height from dp into pixels.
     */
    float density;

    int count;
    private FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * Stored one-time flag. While it is false, onCreate calls dbAdapter.updateAllPlannerAlarmOn()
     * and then stores true.
     */
    boolean dbUpgradeDoneVersion3 = false;
    /**
     * Scratch list reused in onCreate. Only its size is read, to choose which master-table seeding
     * runs.
     */
    List<PlannerMaster> plannerMasterList;

    AdView adView;
    /**
     * Frame that holds the banner. It is collapsed with GONE when ads are removed, and loadBanner
     * sets its height to the ad's height in pixels.
     */
    FrameLayout adContainerView;

    // 드로어 메뉴 버튼과 로그아웃 버튼 클릭 처리
    View.OnClickListener myClick = new View.OnClickListener() {
        // Shared click handler that tells views apart by id. The menu button opens the start
        // drawer and clears the check on its first item; the sign-out image logs the event and
        // signs out. Any other id does nothing.
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_menu) {
                drawer.openDrawer(GravityCompat.START);
                // Clearing the check on item 0 each time the drawer opens keeps the first entry
                // from showing as selected.
                navigationView.getMenu().getItem(0).setChecked(false);
            } else if (id == R.id.btn_signout) {
                eventLogging.setLogging("main_signout_clicked", "clicked", "X");
                signOut();
            }
        }
    };

    /***********************************************************************************************/
    /**
     * 00. Application Starting Point.
     ***********************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Startup sequence, where order matters. Storage must exist before the layout and the ad
        // decision read it. checkInappPurchaseStatus writes the remove-ads flag that is read right
        // after it. Both database adapters are created and opened before the cleanup, seeding and
        // lookups further down. The first fragment is committed before the dark-mode check, so a
        // pending dark-mode change can replace it.
        super.onCreate(savedInstanceState);

        // Kept as the context for toasts, AdView creation, alarm setup and the download directory.
        mContext = this;

        /**
         * Display Type
         ***************************************************************************************/
        Display display = getWindowManager().getDefaultDisplay();
        Point realSize = new Point();
        display.getRealSize(realSize);
        // Must be set before the ad block below, because loadBanner multiplies the ad height by
        // it.
        density = (float) getResources().getDisplayMetrics().density;


        /**
         * User Event Logging Initializing
         ***************************************************************************************/
        eventLogging = new FirebaseEventLogging(this);
        // Logs the start of this screen once per onCreate.
        eventLogging.setLogging("main_page_started", "page_started", "X");

        /**
         * Load App Data From AppStorage
         ***************************************************************************************/
        storage = new AppStorage(MainActivity.this);
        // Read once here. The PDF tab and the widget and notification routing refresh it later.
        appModeType = storage.getAppModeType(); // 1(주차) or 2(달력)
        // Both fields start as the same stored theme. mainThemeType is the one that
        // onActivityResult compares against later.
        mainThemeTypeOld = storage.getMainThemeType();
        mainThemeType = storage.getMainThemeType();
        simpleThemeType = storage.getSimpleThemeType();
        dayOrder = storage.getDisplayDayOrder();   // 1 : 월요일 시작, 그 외 : 일요일 시작

        /**
         * Set Content View
         ***************************************************************************************/
        setContentView(R.layout.activity_main);

        /**
         * In-app Purchase Check & Banner Ad
         ***************************************************************************************/
        checkInappPurchaseStatus();

        // Read after checkInappPurchaseStatus, so it sees the value that method stores
        // synchronously at its end. The asynchronous purchase query may still change storage
        // afterwards, which then affects only a later start.
        purchased = storage.getPurchasedRemoveAds();

        // The container is used in both branches below: it is either filled with the banner or
        // collapsed.
        adContainerView = findViewById(R.id.ad_view_container_main);

        // Without the remove-ads flag, the Mobile Ads SDK is started, ads are muted and an
        // anchored adaptive banner is built into the container.
        if (!purchased) {
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
                // Nothing waits for initialization to finish; loadBanner issues its request right
                // away.
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            // Video ads play with sound muted for the whole app once this is set.
            MobileAds.setAppMuted(true);

            adView = new AdView(mContext);
            // The ad unit id has to be on the AdView before loadBanner requests an ad.
            adView.setAdUnitId(getString(R.string.admob_banner0_ad_unit_id));
            // The view is added to the container before loading, so loadBanner can size the
            // container around it.
            adContainerView.addView(adView);
            loadBanner();
        } else {
            // GONE removes the area from layout, so no empty ad space is left once ads are
            // removed.
            adContainerView.setVisibility(View.GONE);
        }

        /**
         * DB Create & Open
         ***************************************************************************************/
        dbAdapter = new DataAdapter(this);
        // Each adapter is created and then opened before any query is made through it.
        dbAdapter.createDatabase();
        dbAdapter.open();

        // The calendar database goes through the same create-then-open sequence, so both databases
        // are ready before either is queried below.
        dbAdapterCalendar = new DataAdapterCalendar(this);
        dbAdapterCalendar.createDatabase();
        dbAdapterCalendar.open();

        // These cleanup calls run on every start, after both opens and before the seeding checks
        // below, so those checks see the result of the cleanup.
        dbAdapter.clearUpAllPlannerTimeData();
        dbAdapter.cleansingMasterData();       // 기존에 중복되었던 데이터 정제

        // The calendar adapter gets only the time-data cleanup; master-data cleansing runs on the
        // weekly adapter alone.
        dbAdapterCalendar.clearUpAllPlannerTimeData();

        /**
         * Country & Language Setting
         ***************************************************************************************/
        locale = getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        displayCountry = locale.getDisplayCountry();
        country = locale.getCountry();
        // The language code from the first configured locale is the key for the holiday lookup
        // further down.
        language = locale.getLanguage();

        /**
         * Bottom Menu Setting
         ***************************************************************************************/

        bottomNavigationView = (BottomNavigationView) findViewById(R.id.menu_bottom);
        bottomMenu = bottomNavigationView.getMenu();
        menuPlan = bottomMenu.findItem(R.id.menu_plan);
        menuPlanner = bottomMenu.findItem(R.id.menu_planner);
        menuMemo = bottomMenu.findItem(R.id.menu_memo);
        menuPDF = bottomMenu.findItem(R.id.menu_pdf);
        menuSetting = bottomMenu.findItem(R.id.menu_setting);

        dayMode = storage.getDisplayDayMode();

        // The listener below is attached to this view, the same one found above.
        bottomNavigationView = findViewById(R.id.menu_bottom);
        // The Plan fragment is shown first. commitAllowingStateLoss does not throw if the state
        // has already been saved, whereas a plain commit() would.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_main_frame, menu1Fragment).commitAllowingStateLoss();

        // Each tab press builds a new fragment instance, so fragment state is not kept between
        // visits. The selection is always accepted by returning true.
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        Fragment selectedFragment = null;

                        switch (item.getItemId()) {
                            case R.id.menu_plan:
                                selectedFragment = new FragmentMain();
                                break;

                            case R.id.menu_planner:
                                selectedFragment = new FragmentPlannerManagement();
                                break;

                            case R.id.menu_memo:
                                selectedFragment = new FragmentMemo();
                                break;

                            case R.id.menu_pdf:
                                // The PDF tab re-reads the mode at press time, so a mode switch
                                // saved elsewhere picks the matching screen: mode 1 gives
                                // FragmentPDF, and any other value gives FragmentPDFCalendar.
                                appModeType = storage.getAppModeType(); // 1(주차) or 2(달력)

                                if (appModeType == 1) {
                                    selectedFragment = new FragmentPDF();
                                } else {
                                    selectedFragment = new FragmentPDFCalendar();
                                }
                                break;

                            case R.id.menu_setting:
                                selectedFragment = new FragmentSetting();
                                break;

                            // Any other menu id falls back to the Plan screen.
                            default:
                                selectedFragment = new FragmentMain();
                                break;
                        }

                        // Whatever tab was pressed, a pending dark-mode change wins. The stored
                        // flag is cleared first and Settings is shown instead, so this happens
                        // only once per change.
                        darkModeTypeChanged = storage.getDarkModeTypeChanged(); // 1: 변경 있음, 0: 변경 없음

                        if (darkModeTypeChanged == 1) {
                            darkModeTypeChanged = 0;
                            storage.setDarkModeTypeChanged(darkModeTypeChanged);
                            selectedFragment = new FragmentSetting();
                        }

                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.layout_main_frame, selectedFragment);
                        // commit() is asynchronous and, unlike commitAllowingStateLoss, throws if
                        // the activity state has already been saved.
                        transaction.commit();

                        return true;
                    }
                });

        // 다크모드 변경 여부 체크
        darkModeTypeChanged = storage.getDarkModeTypeChanged(); // 1: 변경 있음, 0: 변경 없음

        // The same one-time redirect as in the tab listener, applied at startup. This transaction
        // comes after the one that added FragmentMain, so Settings is what ends up displayed,
        // while the bottom bar's selected item stays on its default.
        if (darkModeTypeChanged == 1) {
            darkModeTypeChanged = 0;
            storage.setDarkModeTypeChanged(darkModeTypeChanged);

            // 중복 코드 (Start)
            //----------------------------------------------------------------------------------
            Fragment selectedFragment = new FragmentSetting();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.layout_main_frame, selectedFragment);
            transaction.commit();

            //----------------------------------------------------------------------------------
            // 중복 코드 (End)
        }
        /**
         * User Authentication & Version Check
         ***************************************************************************************/
        checkSignIn();
        // checkVersion compares this build's version code with the value stored from an earlier
        // Remote Config read, and may show an update dialog over this screen.
        checkVersion();

        // DB 버전3 업그레이드가 처음이면 모든 플래너 알람 On 업데이트
        dbUpgradeDoneVersion3 = storage.getDBUpgradeDoneVersion3();
        // On the first start with the flag unset, every planner's alarm is updated through the
        // weekly adapter.
        if (dbUpgradeDoneVersion3 == false) {
            dbAdapter.updateAllPlannerAlarmOn();
            // Stored only after the update call returns, so an exception inside that call leaves
            // the flag false, and the update runs again on the next start.
            storage.setDBUpgradeDoneVersion3(true);
        }

        plannerMasterList = dbAdapter.getPlannerMasterList(1);
        // Type 1 with exactly 24 rows triggers updatePlannerMasterTable, which adds rows for types
        // 1 to 3. Any other count, including 0, skips it.
        if (plannerMasterList.size() == 24) {
            updatePlannerMasterTable();
        }

        plannerMasterList = dbAdapter.getPlannerMasterList(4);
        // An empty type-4 list triggers seeding of types 4 and 5 together. Type 5 is never checked
        // separately, so its rows depend on this type-4 check.
        if (plannerMasterList.size() == 0) {
            updatePlannerMasterTable2();
        }

        holidayMasterList = dbAdapterCalendar.getHolidayMasterList(language);
        // The lookup uses the device language, while updateHolidayMasterTable tags every row "ko".
        // Any empty result for the current language runs the seeding.
        if (holidayMasterList.size() == 0) {
            updateHolidayMasterTable();
        }
        storage.getPurchasedRemoveAds();
        // setUsageCount is called on every onCreate before the count is read back. The value read
        // is what the prompts below and callReviewRequest use.
        storage.setUsageCount();
        usageCount = storage.getUsageCount();

        /**
         * App Starter at user end.
        ***************************************************************************************/
        if (usageCount <= 5) {
            // During early launches, when the count is 5 or less, the user is sent to this app's
            // notification settings if notifications are turned off.
            boolean areNotificationsOn = NotificationManagerCompat.from(this).areNotificationsEnabled();
            if (!areNotificationsOn) {
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // EXTRA_APP_PACKAGE points the settings screen at this app's own notification
                // page.
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(intent);
            }

            // canScheduleExactAlarms exists from Android 12 (API 31), hence the version gate. When
            // exact alarms are not allowed, the system screen for granting them opens. Both
            // prompts can start activities during the same onCreate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                AlarmManager am = ContextCompat.getSystemService(this, AlarmManager.class);
                if (am != null) {
                    if (!am.canScheduleExactAlarms()) {
                        Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                        startActivity(intent);
                    }
                }
            }
        }
    } // OnCreate()

    /**
     * Public hook to show or hide the banner area. mode is a View visibility constant such as
     * View.VISIBLE or View.GONE. The container is looked up again instead of using the field.
     */
    public void setBannerVisibility(int mode) {
        FrameLayout adContainerView = findViewById(R.id.ad_view_container_main);
        adContainerView.setVisibility(mode);
    }

    /**
     * Swaps in a fresh FragmentMain with commit(), which throws if it is called after the activity
     * state has been saved.
     */
    public void reloadMainFragment() {
        Fragment selectedFragment = new FragmentMain();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_main_frame, selectedFragment);
        transaction.commit();
    }

    /**
     * Routes a launch from a widget, a notification or a memo widget, based on the "calledType"
     * extra. It is called from onResume, so it runs on every resume against the intent that
     * getIntent() returns.
     */
    private void checkFromWidgetCalled() {
        Intent intent = getIntent();
        // Any of these extras may be absent. calledType is then null and the two ints default to
        // 0, which every branch below treats as not coming from that source.
        String calledType = intent.getStringExtra("calledType");
        int widgetKey = intent.getIntExtra("widgetKey", 0);
        int plannerID = intent.getIntExtra("plannerID", 0);

        // A home-widget launch needs a non-zero widgetKey. The widget's planner and mode are
        // marked, Plan is shown, and the extras are removed so the next onResume does not repeat
        // this.
        if ((calledType != null && calledType.equals("WIDGET_HOME") && widgetKey != 0)) {
            setPlannerMarkDataFromWidget(widgetKey);
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_main_frame, menu1Fragment).commitAllowingStateLoss();
            // setSelectedItemId behaves like a tap, so the navigation listener also commits a
            // fresh FragmentMain after the one committed just above.
            bottomNavigationView.setSelectedItemId(R.id.menu_plan);
            intent.removeExtra("calledType");
            intent.removeExtra("widgetKey");
            intent.removeExtra("plannerID");
        }

        // A notification launch needs a non-zero plannerID and carries its mode in "appModeType",
        // which defaults to 1. The planner is marked in that mode's database, the mode is stored,
        // and the extras are cleared as in the widget branch.
        if ((calledType != null && calledType.equals("NOTI_HOME") && plannerID != 0)) {
            appModeType = intent.getIntExtra("appModeType", 1);
            if (appModeType == 1) {
                // Mode 1 marks the planner in the weekly database; any other value marks it in the
                // calendar database. The notification's mode is stored in both cases.
                dbAdapter.updatePlannerMarkData(plannerID);
                storage.setAppModeType(appModeType);
            } else {
                dbAdapterCalendar.updatePlannerMarkData(plannerID);
                storage.setAppModeType(appModeType);
            }

            getSupportFragmentManager().beginTransaction().replace(R.id.layout_main_frame, menu1Fragment).commitAllowingStateLoss();
            bottomNavigationView.setSelectedItemId(R.id.menu_plan);
            intent.removeExtra("calledType");
            intent.removeExtra("widgetKey");
            intent.removeExtra("plannerID");
        }

        // MEMO_ADD and MEMO_HOME are handled the same way: log the memo-widget event and switch to
        // the memo tab, whose listener again commits its own new FragmentMemo.
        if ((calledType != null && calledType.equals("MEMO_ADD"))) {
            eventLogging.setLogging("memo_widget_home_clicked", "clicked", "X");
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_main_frame, menu3Fragment).commitAllowingStateLoss();
            bottomNavigationView.setSelectedItemId(R.id.menu_memo);
        }

        if ((calledType != null && calledType.equals("MEMO_HOME"))) {
            eventLogging.setLogging("memo_widget_home_clicked", "clicked", "X");
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_main_frame, menu3Fragment).commitAllowingStateLoss();
            bottomNavigationView.setSelectedItemId(R.id.menu_memo);
        }
    }

    /**
     ********************************************************************************
     * 앱 배너 광고 표출
     ********************************************************************************
     */
    private void loadBanner() {
        // Sizes the banner before loading it. The adaptive size is set on the AdView, then the
        // container height becomes that size in pixels. Example: a reported height of 60 dp at
        // density 2.75 gives Math.round(165.0) = 165 px.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        int adSizeHeight = Math.round(adSize.getHeight() * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                adSizeHeight
        );
        // Gives the container a wrap-content width and the ad's pixel height, so the space is held
        // while the ad loads.
        adContainerView.setLayoutParams(params);

        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width to dp for the adaptive banner by dividing by density and
     * truncating. Example: 1080 px at density 2.75 is 392.7, which is cast to 392 dp. The local
     * density here shadows the field of the same name.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // The returned size is the anchored adaptive banner for the current orientation at that
        // width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Marks the planner that a home widget is bound to. The widget key looks up a stored planner
     * id and mode, and id 9999 means whatever is currently marked in that mode's database.
     * Example: a key with stored id 9999 and mode 2 reads dbAdapterCalendar.getMarkPlannerID(),
     * stores mode 2, and marks that id through the calendar adapter.
     */
    private void setPlannerMarkDataFromWidget(int widgetKey) {
        int plannerID;
        int widgetKeyPlannerID = storage.getWidgetKeyPlannerID(widgetKey);
        int widgetKeyAppModeType = storage.getWidgetKeyAppModeType(widgetKey);

        if (widgetKeyPlannerID == 9999) {        // 9999 : 현재 마크된 플래너 사용
            if (widgetKeyAppModeType == 1) {
                plannerID = dbAdapter.getMarkPlannerID();
            } else {
                plannerID = dbAdapterCalendar.getMarkPlannerID();
            }
        } else {
            plannerID = widgetKeyPlannerID;
        }

        // The widget's mode replaces the activity's mode and is stored, so later reads of the
        // stored mode agree with the planner just marked.
        appModeType = widgetKeyAppModeType;
        storage.setAppModeType(appModeType);

        if (appModeType == 1) {
            dbAdapter.updatePlannerMarkData(plannerID);
        } else {
            dbAdapterCalendar.updatePlannerMarkData(plannerID);
        }
    }

    /**
     * 00. 구글플레이 인앱결제 여부 확인
     ***********************************************************************************************/
    private void checkInappPurchaseStatus() {
        // Reconciles the remove-ads flag with Play purchases. The connection and query below run
        // asynchronously, so the decision at the end of this method uses the purchasedCheck read
        // here, from an earlier query. Example: if the previous query stored true, this start
        // stores remove-ads as true.
        purchased = storage.getPurchasedRemoveAds();
        purchasedCheck = storage.getPurchasedCheck();

        // Pending purchases are enabled, and this activity becomes the listener for purchase
        // updates.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                // The query covers one-time (INAPP) products only, and it runs only once the
                // connection is set up.
                QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build();
                billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                        // owned becomes true only for a purchase in the PURCHASED state whose
                        // products include PRODUCT_ID. Pending purchases and other products leave
                        // it false. The loop stops at the first match.
                        boolean owned = false;
                        if (purchases != null) {
                            for (Purchase purchase : purchases) {
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                                        && purchase.getProducts().contains(PRODUCT_ID)) {
                                    owned = true;
                                    break;
                                }
                            }
                        }
                        // An owned product sets both flags at once. A miss clears only
                        // purchasedCheck; remove-ads then turns false through the block at the end
                        // of this method on a later start, when freeTrialCheck is also false.
                        if (owned) {
                            storage.setPurchasedRemoveAds(true);
                            storage.setPurchasedCheck(true);
                        } else {
                            storage.setPurchasedCheck(false);
                        }
                    }
                });
            }

            // A lost connection is ignored here. The next call of this method builds a new client
            // and connects again.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });

        // Runs right after startConnection returns, before the query finishes. Remove-ads is
        // stored as true when either the earlier check or freeTrialCheck is true, and as false
        // otherwise.
        if (purchasedCheck == false && freeTrialCheck == false) {
            storage.setPurchasedRemoveAds(false);
        } else {
            storage.setPurchasedRemoveAds(true);
        }
    }

    /**
     * 01. Main Screen Theme Color Setting
     ***********************************************************************************************/
    private void setDarkMode() {
        // Runs on every onResume, so a dark-mode type saved by another screen takes effect on
        // returning here.
        darkModeType = storage.getMainDarkModeType();
        ThemeUtil.applyTheme(darkModeType);
    }

    /**
     * 02. DB Migration
     ***********************************************************************************************/
    private void updatePlannerMasterTable() {   // DB 구버전 업데이트시 동작하기 위한 함수

        // Adds am rows covering 0:00 to 12:00 for types 1 to 3: type 1 in one-hour steps (keys 25
        // to 36), type 2 in 30-minute steps (keys 49 to 72), and type 3 in 10-minute steps (keys
        // 145 to 216). Each call passes type, key, period, start and end. Type 1's keys follow
        // directly after the 24 rows that the guard requires.
        dbAdapter.insertPlannerMasterData(1, 25, "am", "0:00", "1:00");
        dbAdapter.insertPlannerMasterData(1, 26, "am", "1:00", "2:00");
        dbAdapter.insertPlannerMasterData(1, 27, "am", "2:00", "3:00");
        dbAdapter.insertPlannerMasterData(1, 28, "am", "3:00", "4:00");
        dbAdapter.insertPlannerMasterData(1, 29, "am", "4:00", "5:00");
        dbAdapter.insertPlannerMasterData(1, 30, "am", "5:00", "6:00");
        dbAdapter.insertPlannerMasterData(1, 31, "am", "6:00", "7:00");
        dbAdapter.insertPlannerMasterData(1, 32, "am", "7:00", "8:00");
        dbAdapter.insertPlannerMasterData(1, 33, "am", "8:00", "9:00");
        dbAdapter.insertPlannerMasterData(1, 34, "am", "9:00", "10:00");
        dbAdapter.insertPlannerMasterData(1, 35, "am", "10:00", "11:00");
        dbAdapter.insertPlannerMasterData(1, 36, "am", "11:00", "12:00");

        // Type 2 key k starts (k - 49) * 30 minutes after 0:00. Key 53 gives 120 minutes, the 2:00
        // to 2:30 row.
        dbAdapter.insertPlannerMasterData(2, 49, "am", "0:00", "0:30");
        dbAdapter.insertPlannerMasterData(2, 50, "am", "0:30", "1:00");
        dbAdapter.insertPlannerMasterData(2, 51, "am", "1:00", "1:30");
        dbAdapter.insertPlannerMasterData(2, 52, "am", "1:30", "2:00");
        dbAdapter.insertPlannerMasterData(2, 53, "am", "2:00", "2:30");
        dbAdapter.insertPlannerMasterData(2, 54, "am", "2:30", "3:00");
        dbAdapter.insertPlannerMasterData(2, 55, "am", "3:00", "3:30");
        dbAdapter.insertPlannerMasterData(2, 56, "am", "3:30", "4:00");
        dbAdapter.insertPlannerMasterData(2, 57, "am", "4:00", "4:30");
        dbAdapter.insertPlannerMasterData(2, 58, "am", "4:30", "5:00");
        dbAdapter.insertPlannerMasterData(2, 59, "am", "5:00", "5:30");
        dbAdapter.insertPlannerMasterData(2, 60, "am", "5:30", "6:00");
        dbAdapter.insertPlannerMasterData(2, 61, "am", "6:00", "6:30");
        dbAdapter.insertPlannerMasterData(2, 62, "am", "6:30", "7:00");
        dbAdapter.insertPlannerMasterData(2, 63, "am", "7:00", "7:30");
        dbAdapter.insertPlannerMasterData(2, 64, "am", "7:30", "8:00");
        dbAdapter.insertPlannerMasterData(2, 65, "am", "8:00", "8:30");
        dbAdapter.insertPlannerMasterData(2, 66, "am", "8:30", "9:00");
        dbAdapter.insertPlannerMasterData(2, 67, "am", "9:00", "9:30");
        dbAdapter.insertPlannerMasterData(2, 68, "am", "9:30", "10:00");
        dbAdapter.insertPlannerMasterData(2, 69, "am", "10:00", "10:30");
        dbAdapter.insertPlannerMasterData(2, 70, "am", "10:30", "11:00");
        dbAdapter.insertPlannerMasterData(2, 71, "am", "11:00", "11:30");
        dbAdapter.insertPlannerMasterData(2, 72, "am", "11:30", "12:00");

        // Type 3 key k starts (k - 145) * 10 minutes after 0:00. Key 151 gives 60 minutes, the
        // 1:00 to 1:10 row. Its 72 rows span the same twelve hours as the 12 hourly and 24
        // half-hour rows above.
        dbAdapter.insertPlannerMasterData(3, 145, "am", "0:00", "0:10");
        dbAdapter.insertPlannerMasterData(3, 146, "am", "0:10", "0:20");
        dbAdapter.insertPlannerMasterData(3, 147, "am", "0:20", "0:30");
        dbAdapter.insertPlannerMasterData(3, 148, "am", "0:30", "0:40");
        dbAdapter.insertPlannerMasterData(3, 149, "am", "0:40", "0:50");
        dbAdapter.insertPlannerMasterData(3, 150, "am", "0:50", "1:00");
        dbAdapter.insertPlannerMasterData(3, 151, "am", "1:00", "1:10");
        dbAdapter.insertPlannerMasterData(3, 152, "am", "1:10", "1:20");
        dbAdapter.insertPlannerMasterData(3, 153, "am", "1:20", "1:30");
        dbAdapter.insertPlannerMasterData(3, 154, "am", "1:30", "1:40");
        dbAdapter.insertPlannerMasterData(3, 155, "am", "1:40", "1:50");
        dbAdapter.insertPlannerMasterData(3, 156, "am", "1:50", "2:00");
        dbAdapter.insertPlannerMasterData(3, 157, "am", "2:00", "2:10");
        dbAdapter.insertPlannerMasterData(3, 158, "am", "2:10", "2:20");
        dbAdapter.insertPlannerMasterData(3, 159, "am", "2:20", "2:30");
        dbAdapter.insertPlannerMasterData(3, 160, "am", "2:30", "2:40");
        dbAdapter.insertPlannerMasterData(3, 161, "am", "2:40", "2:50");
        dbAdapter.insertPlannerMasterData(3, 162, "am", "2:50", "3:00");
        dbAdapter.insertPlannerMasterData(3, 163, "am", "3:00", "3:10");
        dbAdapter.insertPlannerMasterData(3, 164, "am", "3:10", "3:20");
        dbAdapter.insertPlannerMasterData(3, 165, "am", "3:20", "3:30");
        dbAdapter.insertPlannerMasterData(3, 166, "am", "3:30", "3:40");
        dbAdapter.insertPlannerMasterData(3, 167, "am", "3:40", "3:50");
        dbAdapter.insertPlannerMasterData(3, 168, "am", "3:50", "4:00");
        dbAdapter.insertPlannerMasterData(3, 169, "am", "4:00", "4:10");
        dbAdapter.insertPlannerMasterData(3, 170, "am", "4:10", "4:20");
        dbAdapter.insertPlannerMasterData(3, 171, "am", "4:20", "4:30");
        dbAdapter.insertPlannerMasterData(3, 172, "am", "4:30", "4:40");
        dbAdapter.insertPlannerMasterData(3, 173, "am", "4:40", "4:50");
        dbAdapter.insertPlannerMasterData(3, 174, "am", "4:50", "5:00");
        dbAdapter.insertPlannerMasterData(3, 175, "am", "5:00", "5:10");
        dbAdapter.insertPlannerMasterData(3, 176, "am", "5:10", "5:20");
        dbAdapter.insertPlannerMasterData(3, 177, "am", "5:20", "5:30");
        dbAdapter.insertPlannerMasterData(3, 178, "am", "5:30", "5:40");
        dbAdapter.insertPlannerMasterData(3, 179, "am", "5:40", "5:50");
        dbAdapter.insertPlannerMasterData(3, 180, "am", "5:50", "6:00");
        dbAdapter.insertPlannerMasterData(3, 181, "am", "6:00", "6:10");
        dbAdapter.insertPlannerMasterData(3, 182, "am", "6:10", "6:20");
        dbAdapter.insertPlannerMasterData(3, 183, "am", "6:20", "6:30");
        dbAdapter.insertPlannerMasterData(3, 184, "am", "6:30", "6:40");
        dbAdapter.insertPlannerMasterData(3, 185, "am", "6:40", "6:50");
        dbAdapter.insertPlannerMasterData(3, 186, "am", "6:50", "7:00");
        dbAdapter.insertPlannerMasterData(3, 187, "am", "7:00", "7:10");
        dbAdapter.insertPlannerMasterData(3, 188, "am", "7:10", "7:20");
        dbAdapter.insertPlannerMasterData(3, 189, "am", "7:20", "7:30");
        dbAdapter.insertPlannerMasterData(3, 190, "am", "7:30", "7:40");
        dbAdapter.insertPlannerMasterData(3, 191, "am", "7:40", "7:50");
        dbAdapter.insertPlannerMasterData(3, 192, "am", "7:50", "8:00");
        dbAdapter.insertPlannerMasterData(3, 193, "am", "8:00", "8:10");
        dbAdapter.insertPlannerMasterData(3, 194, "am", "8:10", "8:20");
        dbAdapter.insertPlannerMasterData(3, 195, "am", "8:20", "8:30");
        dbAdapter.insertPlannerMasterData(3, 196, "am", "8:30", "8:40");
        dbAdapter.insertPlannerMasterData(3, 197, "am", "8:40", "8:50");
        dbAdapter.insertPlannerMasterData(3, 198, "am", "8:50", "9:00");
        dbAdapter.insertPlannerMasterData(3, 199, "am", "9:00", "9:10");
        dbAdapter.insertPlannerMasterData(3, 200, "am", "9:10", "9:20");
        dbAdapter.insertPlannerMasterData(3, 201, "am", "9:20", "9:30");
        dbAdapter.insertPlannerMasterData(3, 202, "am", "9:30", "9:40");
        dbAdapter.insertPlannerMasterData(3, 203, "am", "9:40", "9:50");
        dbAdapter.insertPlannerMasterData(3, 204, "am", "9:50", "10:00");
        dbAdapter.insertPlannerMasterData(3, 205, "am", "10:00", "10:10");
        dbAdapter.insertPlannerMasterData(3, 206, "am", "10:10", "10:20");
        dbAdapter.insertPlannerMasterData(3, 207, "am", "10:20", "10:30");
        dbAdapter.insertPlannerMasterData(3, 208, "am", "10:30", "10:40");
        dbAdapter.insertPlannerMasterData(3, 209, "am", "10:40", "10:50");
        dbAdapter.insertPlannerMasterData(3, 210, "am", "10:50", "11:00");
        dbAdapter.insertPlannerMasterData(3, 211, "am", "11:00", "11:10");
        dbAdapter.insertPlannerMasterData(3, 212, "am", "11:10", "11:20");
        dbAdapter.insertPlannerMasterData(3, 213, "am", "11:20", "11:30");
        dbAdapter.insertPlannerMasterData(3, 214, "am", "11:30", "11:40");
        dbAdapter.insertPlannerMasterData(3, 215, "am", "11:40", "11:50");
        dbAdapter.insertPlannerMasterData(3, 216, "am", "11:50", "12:00");
    }

    /**
     * Seeds master types 4 (15-minute slots) and 5 (5-minute slots). Each type lists a full day
     * with 12-hour labels, am from 0:00 and then pm from 12:00, and then repeats the am half once
     * more. Type 4 has 96 + 48 = 144 keys and type 5 has 288 + 144 = 432. Type 4 key k (for k up
     * to 96) starts (k - 1) * 15 minutes into the day; key 53 gives 780 minutes, labelled pm 1:00
     * to 1:15.
     */
    private void updatePlannerMasterTable2() {
        dbAdapter.insertPlannerMasterData(4, 1, "am", "0:00", "0:15");
        dbAdapter.insertPlannerMasterData(4, 2, "am", "0:15", "0:30");
        dbAdapter.insertPlannerMasterData(4, 3, "am", "0:30", "0:45");
        dbAdapter.insertPlannerMasterData(4, 4, "am", "0:45", "1:00");
        dbAdapter.insertPlannerMasterData(4, 5, "am", "1:00", "1:15");
        dbAdapter.insertPlannerMasterData(4, 6, "am", "1:15", "1:30");
        dbAdapter.insertPlannerMasterData(4, 7, "am", "1:30", "1:45");
        dbAdapter.insertPlannerMasterData(4, 8, "am", "1:45", "2:00");
        dbAdapter.insertPlannerMasterData(4, 9, "am", "2:00", "2:15");
        dbAdapter.insertPlannerMasterData(4, 10, "am", "2:15", "2:30");
        dbAdapter.insertPlannerMasterData(4, 11, "am", "2:30", "2:45");
        dbAdapter.insertPlannerMasterData(4, 12, "am", "2:45", "3:00");
        dbAdapter.insertPlannerMasterData(4, 13, "am", "3:00", "3:15");
        dbAdapter.insertPlannerMasterData(4, 14, "am", "3:15", "3:30");
        dbAdapter.insertPlannerMasterData(4, 15, "am", "3:30", "3:45");
        dbAdapter.insertPlannerMasterData(4, 16, "am", "3:45", "4:00");
        dbAdapter.insertPlannerMasterData(4, 17, "am", "4:00", "4:15");
        dbAdapter.insertPlannerMasterData(4, 18, "am", "4:15", "4:30");
        dbAdapter.insertPlannerMasterData(4, 19, "am", "4:30", "4:45");
        dbAdapter.insertPlannerMasterData(4, 20, "am", "4:45", "5:00");
        dbAdapter.insertPlannerMasterData(4, 21, "am", "5:00", "5:15");
        dbAdapter.insertPlannerMasterData(4, 22, "am", "5:15", "5:30");
        dbAdapter.insertPlannerMasterData(4, 23, "am", "5:30", "5:45");
        dbAdapter.insertPlannerMasterData(4, 24, "am", "5:45", "6:00");
        dbAdapter.insertPlannerMasterData(4, 25, "am", "6:00", "6:15");
        dbAdapter.insertPlannerMasterData(4, 26, "am", "6:15", "6:30");
        dbAdapter.insertPlannerMasterData(4, 27, "am", "6:30", "6:45");
        dbAdapter.insertPlannerMasterData(4, 28, "am", "6:45", "7:00");
        dbAdapter.insertPlannerMasterData(4, 29, "am", "7:00", "7:15");
        dbAdapter.insertPlannerMasterData(4, 30, "am", "7:15", "7:30");
        dbAdapter.insertPlannerMasterData(4, 31, "am", "7:30", "7:45");
        dbAdapter.insertPlannerMasterData(4, 32, "am", "7:45", "8:00");
        dbAdapter.insertPlannerMasterData(4, 33, "am", "8:00", "8:15");
        dbAdapter.insertPlannerMasterData(4, 34, "am", "8:15", "8:30");
        dbAdapter.insertPlannerMasterData(4, 35, "am", "8:30", "8:45");
        dbAdapter.insertPlannerMasterData(4, 36, "am", "8:45", "9:00");
        dbAdapter.insertPlannerMasterData(4, 37, "am", "9:00", "9:15");
        dbAdapter.insertPlannerMasterData(4, 38, "am", "9:15", "9:30");
        dbAdapter.insertPlannerMasterData(4, 39, "am", "9:30", "9:45");
        dbAdapter.insertPlannerMasterData(4, 40, "am", "9:45", "10:00");
        dbAdapter.insertPlannerMasterData(4, 41, "am", "10:00", "10:15");
        dbAdapter.insertPlannerMasterData(4, 42, "am", "10:15", "10:30");
        dbAdapter.insertPlannerMasterData(4, 43, "am", "10:30", "10:45");
        dbAdapter.insertPlannerMasterData(4, 44, "am", "10:45", "11:00");
        dbAdapter.insertPlannerMasterData(4, 45, "am", "11:00", "11:15");
        dbAdapter.insertPlannerMasterData(4, 46, "am", "11:15", "11:30");
        dbAdapter.insertPlannerMasterData(4, 47, "am", "11:30", "11:45");
        dbAdapter.insertPlannerMasterData(4, 48, "am", "11:45", "12:00");
        // pm labels begin at 12:00 and step from 12:45 to 1:00, so the hour text wraps at 12 while
        // the key keeps counting.
        dbAdapter.insertPlannerMasterData(4, 49, "pm", "12:00", "12:15");
        dbAdapter.insertPlannerMasterData(4, 50, "pm", "12:15", "12:30");
        dbAdapter.insertPlannerMasterData(4, 51, "pm", "12:30", "12:45");
        dbAdapter.insertPlannerMasterData(4, 52, "pm", "12:45", "1:00");
        dbAdapter.insertPlannerMasterData(4, 53, "pm", "1:00", "1:15");
        dbAdapter.insertPlannerMasterData(4, 54, "pm", "1:15", "1:30");
        dbAdapter.insertPlannerMasterData(4, 55, "pm", "1:30", "1:45");
        dbAdapter.insertPlannerMasterData(4, 56, "pm", "1:45", "2:00");
        dbAdapter.insertPlannerMasterData(4, 57, "pm", "2:00", "2:15");
        dbAdapter.insertPlannerMasterData(4, 58, "pm", "2:15", "2:30");
        dbAdapter.insertPlannerMasterData(4, 59, "pm", "2:30", "2:45");
        dbAdapter.insertPlannerMasterData(4, 60, "pm", "2:45", "3:00");
        dbAdapter.insertPlannerMasterData(4, 61, "pm", "3:00", "3:15");
        dbAdapter.insertPlannerMasterData(4, 62, "pm", "3:15", "3:30");
        dbAdapter.insertPlannerMasterData(4, 63, "pm", "3:30", "3:45");
        dbAdapter.insertPlannerMasterData(4, 64, "pm", "3:45", "4:00");
        dbAdapter.insertPlannerMasterData(4, 65, "pm", "4:00", "4:15");
        dbAdapter.insertPlannerMasterData(4, 66, "pm", "4:15", "4:30");
        dbAdapter.insertPlannerMasterData(4, 67, "pm", "4:30", "4:45");
        dbAdapter.insertPlannerMasterData(4, 68, "pm", "4:45", "5:00");
        dbAdapter.insertPlannerMasterData(4, 69, "pm", "5:00", "5:15");
        dbAdapter.insertPlannerMasterData(4, 70, "pm", "5:15", "5:30");
        dbAdapter.insertPlannerMasterData(4, 71, "pm", "5:30", "5:45");
        dbAdapter.insertPlannerMasterData(4, 72, "pm", "5:45", "6:00");
        dbAdapter.insertPlannerMasterData(4, 73, "pm", "6:00", "6:15");
        dbAdapter.insertPlannerMasterData(4, 74, "pm", "6:15", "6:30");
        dbAdapter.insertPlannerMasterData(4, 75, "pm", "6:30", "6:45");
        dbAdapter.insertPlannerMasterData(4, 76, "pm", "6:45", "7:00");
        dbAdapter.insertPlannerMasterData(4, 77, "pm", "7:00", "7:15");
        dbAdapter.insertPlannerMasterData(4, 78, "pm", "7:15", "7:30");
        dbAdapter.insertPlannerMasterData(4, 79, "pm", "7:30", "7:45");
        dbAdapter.insertPlannerMasterData(4, 80, "pm", "7:45", "8:00");
        dbAdapter.insertPlannerMasterData(4, 81, "pm", "8:00", "8:15");
        dbAdapter.insertPlannerMasterData(4, 82, "pm", "8:15", "8:30");
        dbAdapter.insertPlannerMasterData(4, 83, "pm", "8:30", "8:45");
        dbAdapter.insertPlannerMasterData(4, 84, "pm", "8:45", "9:00");
        dbAdapter.insertPlannerMasterData(4, 85, "pm", "9:00", "9:15");
        dbAdapter.insertPlannerMasterData(4, 86, "pm", "9:15", "9:30");
        dbAdapter.insertPlannerMasterData(4, 87, "pm", "9:30", "9:45");
        dbAdapter.insertPlannerMasterData(4, 88, "pm", "9:45", "10:00");
        dbAdapter.insertPlannerMasterData(4, 89, "pm", "10:00", "10:15");
        dbAdapter.insertPlannerMasterData(4, 90, "pm", "10:15", "10:30");
        dbAdapter.insertPlannerMasterData(4, 91, "pm", "10:30", "10:45");
        dbAdapter.insertPlannerMasterData(4, 92, "pm", "10:45", "11:00");
        dbAdapter.insertPlannerMasterData(4, 93, "pm", "11:00", "11:15");
        dbAdapter.insertPlannerMasterData(4, 94, "pm", "11:15", "11:30");
        dbAdapter.insertPlannerMasterData(4, 95, "pm", "11:30", "11:45");
        dbAdapter.insertPlannerMasterData(4, 96, "pm", "11:45", "12:00");
        // Keys 97 to 144 repeat the am slots from 0:00, with the same labels as keys 1 to 48,
        // adding twelve hours after the end of the day.
        dbAdapter.insertPlannerMasterData(4, 97, "am", "0:00", "0:15");
        dbAdapter.insertPlannerMasterData(4, 98, "am", "0:15", "0:30");
        dbAdapter.insertPlannerMasterData(4, 99, "am", "0:30", "0:45");
        dbAdapter.insertPlannerMasterData(4, 100, "am", "0:45", "1:00");
        dbAdapter.insertPlannerMasterData(4, 101, "am", "1:00", "1:15");
        dbAdapter.insertPlannerMasterData(4, 102, "am", "1:15", "1:30");
        dbAdapter.insertPlannerMasterData(4, 103, "am", "1:30", "1:45");
        dbAdapter.insertPlannerMasterData(4, 104, "am", "1:45", "2:00");
        dbAdapter.insertPlannerMasterData(4, 105, "am", "2:00", "2:15");
        dbAdapter.insertPlannerMasterData(4, 106, "am", "2:15", "2:30");
        dbAdapter.insertPlannerMasterData(4, 107, "am", "2:30", "2:45");
        dbAdapter.insertPlannerMasterData(4, 108, "am", "2:45", "3:00");
        dbAdapter.insertPlannerMasterData(4, 109, "am", "3:00", "3:15");
        dbAdapter.insertPlannerMasterData(4, 110, "am", "3:15", "3:30");
        dbAdapter.insertPlannerMasterData(4, 111, "am", "3:30", "3:45");
        dbAdapter.insertPlannerMasterData(4, 112, "am", "3:45", "4:00");
        dbAdapter.insertPlannerMasterData(4, 113, "am", "4:00", "4:15");
        dbAdapter.insertPlannerMasterData(4, 114, "am", "4:15", "4:30");
        dbAdapter.insertPlannerMasterData(4, 115, "am", "4:30", "4:45");
        dbAdapter.insertPlannerMasterData(4, 116, "am", "4:45", "5:00");
        dbAdapter.insertPlannerMasterData(4, 117, "am", "5:00", "5:15");
        dbAdapter.insertPlannerMasterData(4, 118, "am", "5:15", "5:30");
        dbAdapter.insertPlannerMasterData(4, 119, "am", "5:30", "5:45");
        dbAdapter.insertPlannerMasterData(4, 120, "am", "5:45", "6:00");
        dbAdapter.insertPlannerMasterData(4, 121, "am", "6:00", "6:15");
        dbAdapter.insertPlannerMasterData(4, 122, "am", "6:15", "6:30");
        dbAdapter.insertPlannerMasterData(4, 123, "am", "6:30", "6:45");
        dbAdapter.insertPlannerMasterData(4, 124, "am", "6:45", "7:00");
        dbAdapter.insertPlannerMasterData(4, 125, "am", "7:00", "7:15");
        dbAdapter.insertPlannerMasterData(4, 126, "am", "7:15", "7:30");
        dbAdapter.insertPlannerMasterData(4, 127, "am", "7:30", "7:45");
        dbAdapter.insertPlannerMasterData(4, 128, "am", "7:45", "8:00");
        dbAdapter.insertPlannerMasterData(4, 129, "am", "8:00", "8:15");
        dbAdapter.insertPlannerMasterData(4, 130, "am", "8:15", "8:30");
        dbAdapter.insertPlannerMasterData(4, 131, "am", "8:30", "8:45");
        dbAdapter.insertPlannerMasterData(4, 132, "am", "8:45", "9:00");
        dbAdapter.insertPlannerMasterData(4, 133, "am", "9:00", "9:15");
        dbAdapter.insertPlannerMasterData(4, 134, "am", "9:15", "9:30");
        dbAdapter.insertPlannerMasterData(4, 135, "am", "9:30", "9:45");
        dbAdapter.insertPlannerMasterData(4, 136, "am", "9:45", "10:00");
        dbAdapter.insertPlannerMasterData(4, 137, "am", "10:00", "10:15");
        dbAdapter.insertPlannerMasterData(4, 138, "am", "10:15", "10:30");
        dbAdapter.insertPlannerMasterData(4, 139, "am", "10:30", "10:45");
        dbAdapter.insertPlannerMasterData(4, 140, "am", "10:45", "11:00");
        dbAdapter.insertPlannerMasterData(4, 141, "am", "11:00", "11:15");
        dbAdapter.insertPlannerMasterData(4, 142, "am", "11:15", "11:30");
        dbAdapter.insertPlannerMasterData(4, 143, "am", "11:30", "11:45");
        dbAdapter.insertPlannerMasterData(4, 144, "am", "11:45", "12:00");

        // Type 5 keys restart at 1. Key k (for k up to 288) starts (k - 1) * 5 minutes into the
        // day, so key 157 is 780 minutes, labelled pm 1:00 to 1:05.
        dbAdapter.insertPlannerMasterData(5, 1, "am", "0:00", "0:05");
        dbAdapter.insertPlannerMasterData(5, 2, "am", "0:05", "0:10");
        dbAdapter.insertPlannerMasterData(5, 3, "am", "0:10", "0:15");
        dbAdapter.insertPlannerMasterData(5, 4, "am", "0:15", "0:20");
        dbAdapter.insertPlannerMasterData(5, 5, "am", "0:20", "0:25");
        dbAdapter.insertPlannerMasterData(5, 6, "am", "0:25", "0:30");
        dbAdapter.insertPlannerMasterData(5, 7, "am", "0:30", "0:35");
        dbAdapter.insertPlannerMasterData(5, 8, "am", "0:35", "0:40");
        dbAdapter.insertPlannerMasterData(5, 9, "am", "0:40", "0:45");
        dbAdapter.insertPlannerMasterData(5, 10, "am", "0:45", "0:50");
        dbAdapter.insertPlannerMasterData(5, 11, "am", "0:50", "0:55");
        dbAdapter.insertPlannerMasterData(5, 12, "am", "0:55", "1:00");
        dbAdapter.insertPlannerMasterData(5, 13, "am", "1:00", "1:05");
        dbAdapter.insertPlannerMasterData(5, 14, "am", "1:05", "1:10");
        dbAdapter.insertPlannerMasterData(5, 15, "am", "1:10", "1:15");
        dbAdapter.insertPlannerMasterData(5, 16, "am", "1:15", "1:20");
        dbAdapter.insertPlannerMasterData(5, 17, "am", "1:20", "1:25");
        dbAdapter.insertPlannerMasterData(5, 18, "am", "1:25", "1:30");
        dbAdapter.insertPlannerMasterData(5, 19, "am", "1:30", "1:35");
        dbAdapter.insertPlannerMasterData(5, 20, "am", "1:35", "1:40");
        dbAdapter.insertPlannerMasterData(5, 21, "am", "1:40", "1:45");
        dbAdapter.insertPlannerMasterData(5, 22, "am", "1:45", "1:50");
        dbAdapter.insertPlannerMasterData(5, 23, "am", "1:50", "1:55");
        dbAdapter.insertPlannerMasterData(5, 24, "am", "1:55", "2:00");
        dbAdapter.insertPlannerMasterData(5, 25, "am", "2:00", "2:05");
        dbAdapter.insertPlannerMasterData(5, 26, "am", "2:05", "2:10");
        dbAdapter.insertPlannerMasterData(5, 27, "am", "2:10", "2:15");
        dbAdapter.insertPlannerMasterData(5, 28, "am", "2:15", "2:20");
        dbAdapter.insertPlannerMasterData(5, 29, "am", "2:20", "2:25");
        dbAdapter.insertPlannerMasterData(5, 30, "am", "2:25", "2:30");
        dbAdapter.insertPlannerMasterData(5, 31, "am", "2:30", "2:35");
        dbAdapter.insertPlannerMasterData(5, 32, "am", "2:35", "2:40");
        dbAdapter.insertPlannerMasterData(5, 33, "am", "2:40", "2:45");
        dbAdapter.insertPlannerMasterData(5, 34, "am", "2:45", "2:50");
        dbAdapter.insertPlannerMasterData(5, 35, "am", "2:50", "2:55");
        dbAdapter.insertPlannerMasterData(5, 36, "am", "2:55", "3:00");
        dbAdapter.insertPlannerMasterData(5, 37, "am", "3:00", "3:05");
        dbAdapter.insertPlannerMasterData(5, 38, "am", "3:05", "3:10");
        dbAdapter.insertPlannerMasterData(5, 39, "am", "3:10", "3:15");
        dbAdapter.insertPlannerMasterData(5, 40, "am", "3:15", "3:20");
        dbAdapter.insertPlannerMasterData(5, 41, "am", "3:20", "3:25");
        dbAdapter.insertPlannerMasterData(5, 42, "am", "3:25", "3:30");
        dbAdapter.insertPlannerMasterData(5, 43, "am", "3:30", "3:35");
        dbAdapter.insertPlannerMasterData(5, 44, "am", "3:35", "3:40");
        dbAdapter.insertPlannerMasterData(5, 45, "am", "3:40", "3:45");
        dbAdapter.insertPlannerMasterData(5, 46, "am", "3:45", "3:50");
        dbAdapter.insertPlannerMasterData(5, 47, "am", "3:50", "3:55");
        dbAdapter.insertPlannerMasterData(5, 48, "am", "3:55", "4:00");
        dbAdapter.insertPlannerMasterData(5, 49, "am", "4:00", "4:05");
        dbAdapter.insertPlannerMasterData(5, 50, "am", "4:05", "4:10");
        dbAdapter.insertPlannerMasterData(5, 51, "am", "4:10", "4:15");
        dbAdapter.insertPlannerMasterData(5, 52, "am", "4:15", "4:20");
        dbAdapter.insertPlannerMasterData(5, 53, "am", "4:20", "4:25");
        dbAdapter.insertPlannerMasterData(5, 54, "am", "4:25", "4:30");
        dbAdapter.insertPlannerMasterData(5, 55, "am", "4:30", "4:35");
        dbAdapter.insertPlannerMasterData(5, 56, "am", "4:35", "4:40");
        dbAdapter.insertPlannerMasterData(5, 57, "am", "4:40", "4:45");
        dbAdapter.insertPlannerMasterData(5, 58, "am", "4:45", "4:50");
        dbAdapter.insertPlannerMasterData(5, 59, "am", "4:50", "4:55");
        dbAdapter.insertPlannerMasterData(5, 60, "am", "4:55", "5:00");
        dbAdapter.insertPlannerMasterData(5, 61, "am", "5:00", "5:05");
        dbAdapter.insertPlannerMasterData(5, 62, "am", "5:05", "5:10");
        dbAdapter.insertPlannerMasterData(5, 63, "am", "5:10", "5:15");
        dbAdapter.insertPlannerMasterData(5, 64, "am", "5:15", "5:20");
        dbAdapter.insertPlannerMasterData(5, 65, "am", "5:20", "5:25");
        dbAdapter.insertPlannerMasterData(5, 66, "am", "5:25", "5:30");
        dbAdapter.insertPlannerMasterData(5, 67, "am", "5:30", "5:35");
        dbAdapter.insertPlannerMasterData(5, 68, "am", "5:35", "5:40");
        dbAdapter.insertPlannerMasterData(5, 69, "am", "5:40", "5:45");
        dbAdapter.insertPlannerMasterData(5, 70, "am", "5:45", "5:50");
        dbAdapter.insertPlannerMasterData(5, 71, "am", "5:50", "5:55");
        dbAdapter.insertPlannerMasterData(5, 72, "am", "5:55", "6:00");
        dbAdapter.insertPlannerMasterData(5, 73, "am", "6:00", "6:05");
        dbAdapter.insertPlannerMasterData(5, 74, "am", "6:05", "6:10");
        dbAdapter.insertPlannerMasterData(5, 75, "am", "6:10", "6:15");
        dbAdapter.insertPlannerMasterData(5, 76, "am", "6:15", "6:20");
        dbAdapter.insertPlannerMasterData(5, 77, "am", "6:20", "6:25");
        dbAdapter.insertPlannerMasterData(5, 78, "am", "6:25", "6:30");
        dbAdapter.insertPlannerMasterData(5, 79, "am", "6:30", "6:35");
        dbAdapter.insertPlannerMasterData(5, 80, "am", "6:35", "6:40");
        dbAdapter.insertPlannerMasterData(5, 81, "am", "6:40", "6:45");
        dbAdapter.insertPlannerMasterData(5, 82, "am", "6:45", "6:50");
        dbAdapter.insertPlannerMasterData(5, 83, "am", "6:50", "6:55");
        dbAdapter.insertPlannerMasterData(5, 84, "am", "6:55", "7:00");
        dbAdapter.insertPlannerMasterData(5, 85, "am", "7:00", "7:05");
        dbAdapter.insertPlannerMasterData(5, 86, "am", "7:05", "7:10");
        dbAdapter.insertPlannerMasterData(5, 87, "am", "7:10", "7:15");
        dbAdapter.insertPlannerMasterData(5, 88, "am", "7:15", "7:20");
        dbAdapter.insertPlannerMasterData(5, 89, "am", "7:20", "7:25");
        dbAdapter.insertPlannerMasterData(5, 90, "am", "7:25", "7:30");
        dbAdapter.insertPlannerMasterData(5, 91, "am", "7:30", "7:35");
        dbAdapter.insertPlannerMasterData(5, 92, "am", "7:35", "7:40");
        dbAdapter.insertPlannerMasterData(5, 93, "am", "7:40", "7:45");
        dbAdapter.insertPlannerMasterData(5, 94, "am", "7:45", "7:50");
        dbAdapter.insertPlannerMasterData(5, 95, "am", "7:50", "7:55");
        dbAdapter.insertPlannerMasterData(5, 96, "am", "7:55", "8:00");
        dbAdapter.insertPlannerMasterData(5, 97, "am", "8:00", "8:05");
        dbAdapter.insertPlannerMasterData(5, 98, "am", "8:05", "8:10");
        dbAdapter.insertPlannerMasterData(5, 99, "am", "8:10", "8:15");
        dbAdapter.insertPlannerMasterData(5, 100, "am", "8:15", "8:20");
        dbAdapter.insertPlannerMasterData(5, 101, "am", "8:20", "8:25");
        dbAdapter.insertPlannerMasterData(5, 102, "am", "8:25", "8:30");
        dbAdapter.insertPlannerMasterData(5, 103, "am", "8:30", "8:35");
        dbAdapter.insertPlannerMasterData(5, 104, "am", "8:35", "8:40");
        dbAdapter.insertPlannerMasterData(5, 105, "am", "8:40", "8:45");
        dbAdapter.insertPlannerMasterData(5, 106, "am", "8:45", "8:50");
        dbAdapter.insertPlannerMasterData(5, 107, "am", "8:50", "8:55");
        dbAdapter.insertPlannerMasterData(5, 108, "am", "8:55", "9:00");
        dbAdapter.insertPlannerMasterData(5, 109, "am", "9:00", "9:05");
        dbAdapter.insertPlannerMasterData(5, 110, "am", "9:05", "9:10");
        dbAdapter.insertPlannerMasterData(5, 111, "am", "9:10", "9:15");
        dbAdapter.insertPlannerMasterData(5, 112, "am", "9:15", "9:20");
        dbAdapter.insertPlannerMasterData(5, 113, "am", "9:20", "9:25");
        dbAdapter.insertPlannerMasterData(5, 114, "am", "9:25", "9:30");
        dbAdapter.insertPlannerMasterData(5, 115, "am", "9:30", "9:35");
        dbAdapter.insertPlannerMasterData(5, 116, "am", "9:35", "9:40");
        dbAdapter.insertPlannerMasterData(5, 117, "am", "9:40", "9:45");
        dbAdapter.insertPlannerMasterData(5, 118, "am", "9:45", "9:50");
        dbAdapter.insertPlannerMasterData(5, 119, "am", "9:50", "9:55");
        dbAdapter.insertPlannerMasterData(5, 120, "am", "9:55", "10:00");
        dbAdapter.insertPlannerMasterData(5, 121, "am", "10:00", "10:05");
        dbAdapter.insertPlannerMasterData(5, 122, "am", "10:05", "10:10");
        dbAdapter.insertPlannerMasterData(5, 123, "am", "10:10", "10:15");
        dbAdapter.insertPlannerMasterData(5, 124, "am", "10:15", "10:20");
        dbAdapter.insertPlannerMasterData(5, 125, "am", "10:20", "10:25");
        dbAdapter.insertPlannerMasterData(5, 126, "am", "10:25", "10:30");
        dbAdapter.insertPlannerMasterData(5, 127, "am", "10:30", "10:35");
        dbAdapter.insertPlannerMasterData(5, 128, "am", "10:35", "10:40");
        dbAdapter.insertPlannerMasterData(5, 129, "am", "10:40", "10:45");
        dbAdapter.insertPlannerMasterData(5, 130, "am", "10:45", "10:50");
        dbAdapter.insertPlannerMasterData(5, 131, "am", "10:50", "10:55");
        dbAdapter.insertPlannerMasterData(5, 132, "am", "10:55", "11:00");
        dbAdapter.insertPlannerMasterData(5, 133, "am", "11:00", "11:05");
        dbAdapter.insertPlannerMasterData(5, 134, "am", "11:05", "11:10");
        dbAdapter.insertPlannerMasterData(5, 135, "am", "11:10", "11:15");
        dbAdapter.insertPlannerMasterData(5, 136, "am", "11:15", "11:20");
        dbAdapter.insertPlannerMasterData(5, 137, "am", "11:20", "11:25");
        dbAdapter.insertPlannerMasterData(5, 138, "am", "11:25", "11:30");
        dbAdapter.insertPlannerMasterData(5, 139, "am", "11:30", "11:35");
        dbAdapter.insertPlannerMasterData(5, 140, "am", "11:35", "11:40");
        dbAdapter.insertPlannerMasterData(5, 141, "am", "11:40", "11:45");
        dbAdapter.insertPlannerMasterData(5, 142, "am", "11:45", "11:50");
        dbAdapter.insertPlannerMasterData(5, 143, "am", "11:50", "11:55");
        dbAdapter.insertPlannerMasterData(5, 144, "am", "11:55", "12:00");
        // The pm half of type 5 covers keys 145 to 288, wrapping from 12:55 to 1:00 like type 4
        // does.
        dbAdapter.insertPlannerMasterData(5, 145, "pm", "12:00", "12:05");
        dbAdapter.insertPlannerMasterData(5, 146, "pm", "12:05", "12:10");
        dbAdapter.insertPlannerMasterData(5, 147, "pm", "12:10", "12:15");
        dbAdapter.insertPlannerMasterData(5, 148, "pm", "12:15", "12:20");
        dbAdapter.insertPlannerMasterData(5, 149, "pm", "12:20", "12:25");
        dbAdapter.insertPlannerMasterData(5, 150, "pm", "12:25", "12:30");
        dbAdapter.insertPlannerMasterData(5, 151, "pm", "12:30", "12:35");
        dbAdapter.insertPlannerMasterData(5, 152, "pm", "12:35", "12:40");
        dbAdapter.insertPlannerMasterData(5, 153, "pm", "12:40", "12:45");
        dbAdapter.insertPlannerMasterData(5, 154, "pm", "12:45", "12:50");
        dbAdapter.insertPlannerMasterData(5, 155, "pm", "12:50", "12:55");
        dbAdapter.insertPlannerMasterData(5, 156, "pm", "12:55", "1:00");
        dbAdapter.insertPlannerMasterData(5, 157, "pm", "1:00", "1:05");
        dbAdapter.insertPlannerMasterData(5, 158, "pm", "1:05", "1:10");
        dbAdapter.insertPlannerMasterData(5, 159, "pm", "1:10", "1:15");
        dbAdapter.insertPlannerMasterData(5, 160, "pm", "1:15", "1:20");
        dbAdapter.insertPlannerMasterData(5, 161, "pm", "1:20", "1:25");
        dbAdapter.insertPlannerMasterData(5, 162, "pm", "1:25", "1:30");
        dbAdapter.insertPlannerMasterData(5, 163, "pm", "1:30", "1:35");
        dbAdapter.insertPlannerMasterData(5, 164, "pm", "1:35", "1:40");
        dbAdapter.insertPlannerMasterData(5, 165, "pm", "1:40", "1:45");
        dbAdapter.insertPlannerMasterData(5, 166, "pm", "1:45", "1:50");
        dbAdapter.insertPlannerMasterData(5, 167, "pm", "1:50", "1:55");
        dbAdapter.insertPlannerMasterData(5, 168, "pm", "1:55", "2:00");
        dbAdapter.insertPlannerMasterData(5, 169, "pm", "2:00", "2:05");
        dbAdapter.insertPlannerMasterData(5, 170, "pm", "2:05", "2:10");
        dbAdapter.insertPlannerMasterData(5, 171, "pm", "2:10", "2:15");
        dbAdapter.insertPlannerMasterData(5, 172, "pm", "2:15", "2:20");
        dbAdapter.insertPlannerMasterData(5, 173, "pm", "2:20", "2:25");
        dbAdapter.insertPlannerMasterData(5, 174, "pm", "2:25", "2:30");
        dbAdapter.insertPlannerMasterData(5, 175, "pm", "2:30", "2:35");
        dbAdapter.insertPlannerMasterData(5, 176, "pm", "2:35", "2:40");
        dbAdapter.insertPlannerMasterData(5, 177, "pm", "2:40", "2:45");
        dbAdapter.insertPlannerMasterData(5, 178, "pm", "2:45", "2:50");
        dbAdapter.insertPlannerMasterData(5, 179, "pm", "2:50", "2:55");
        dbAdapter.insertPlannerMasterData(5, 180, "pm", "2:55", "3:00");
        dbAdapter.insertPlannerMasterData(5, 181, "pm", "3:00", "3:05");
        dbAdapter.insertPlannerMasterData(5, 182, "pm", "3:05", "3:10");
        dbAdapter.insertPlannerMasterData(5, 183, "pm", "3:10", "3:15");
        dbAdapter.insertPlannerMasterData(5, 184, "pm", "3:15", "3:20");
        dbAdapter.insertPlannerMasterData(5, 185, "pm", "3:20", "3:25");
        dbAdapter.insertPlannerMasterData(5, 186, "pm", "3:25", "3:30");
        dbAdapter.insertPlannerMasterData(5, 187, "pm", "3:30", "3:35");
        dbAdapter.insertPlannerMasterData(5, 188, "pm", "3:35", "3:40");
        dbAdapter.insertPlannerMasterData(5, 189, "pm", "3:40", "3:45");
        dbAdapter.insertPlannerMasterData(5, 190, "pm", "3:45", "3:50");
        dbAdapter.insertPlannerMasterData(5, 191, "pm", "3:50", "3:55");
        dbAdapter.insertPlannerMasterData(5, 192, "pm", "3:55", "4:00");
        dbAdapter.insertPlannerMasterData(5, 193, "pm", "4:00", "4:05");
        dbAdapter.insertPlannerMasterData(5, 194, "pm", "4:05", "4:10");
        dbAdapter.insertPlannerMasterData(5, 195, "pm", "4:10", "4:15");
        dbAdapter.insertPlannerMasterData(5, 196, "pm", "4:15", "4:20");
        dbAdapter.insertPlannerMasterData(5, 197, "pm", "4:20", "4:25");
        dbAdapter.insertPlannerMasterData(5, 198, "pm", "4:25", "4:30");
        dbAdapter.insertPlannerMasterData(5, 199, "pm", "4:30", "4:35");
        dbAdapter.insertPlannerMasterData(5, 200, "pm", "4:35", "4:40");
        dbAdapter.insertPlannerMasterData(5, 201, "pm", "4:40", "4:45");
        dbAdapter.insertPlannerMasterData(5, 202, "pm", "4:45", "4:50");
        dbAdapter.insertPlannerMasterData(5, 203, "pm", "4:50", "4:55");
        dbAdapter.insertPlannerMasterData(5, 204, "pm", "4:55", "5:00");
        dbAdapter.insertPlannerMasterData(5, 205, "pm", "5:00", "5:05");
        dbAdapter.insertPlannerMasterData(5, 206, "pm", "5:05", "5:10");
        dbAdapter.insertPlannerMasterData(5, 207, "pm", "5:10", "5:15");
        dbAdapter.insertPlannerMasterData(5, 208, "pm", "5:15", "5:20");
        dbAdapter.insertPlannerMasterData(5, 209, "pm", "5:20", "5:25");
        dbAdapter.insertPlannerMasterData(5, 210, "pm", "5:25", "5:30");
        dbAdapter.insertPlannerMasterData(5, 211, "pm", "5:30", "5:35");
        dbAdapter.insertPlannerMasterData(5, 212, "pm", "5:35", "5:40");
        dbAdapter.insertPlannerMasterData(5, 213, "pm", "5:40", "5:45");
        dbAdapter.insertPlannerMasterData(5, 214, "pm", "5:45", "5:50");
        dbAdapter.insertPlannerMasterData(5, 215, "pm", "5:50", "5:55");
        dbAdapter.insertPlannerMasterData(5, 216, "pm", "5:55", "6:00");
        dbAdapter.insertPlannerMasterData(5, 217, "pm", "6:00", "6:05");
        dbAdapter.insertPlannerMasterData(5, 218, "pm", "6:05", "6:10");
        dbAdapter.insertPlannerMasterData(5, 219, "pm", "6:10", "6:15");
        dbAdapter.insertPlannerMasterData(5, 220, "pm", "6:15", "6:20");
        dbAdapter.insertPlannerMasterData(5, 221, "pm", "6:20", "6:25");
        dbAdapter.insertPlannerMasterData(5, 222, "pm", "6:25", "6:30");
        dbAdapter.insertPlannerMasterData(5, 223, "pm", "6:30", "6:35");
        dbAdapter.insertPlannerMasterData(5, 224, "pm", "6:35", "6:40");
        dbAdapter.insertPlannerMasterData(5, 225, "pm", "6:40", "6:45");
        dbAdapter.insertPlannerMasterData(5, 226, "pm", "6:45", "6:50");
        dbAdapter.insertPlannerMasterData(5, 227, "pm", "6:50", "6:55");
        dbAdapter.insertPlannerMasterData(5, 228, "pm", "6:55", "7:00");
        dbAdapter.insertPlannerMasterData(5, 229, "pm", "7:00", "7:05");
        dbAdapter.insertPlannerMasterData(5, 230, "pm", "7:05", "7:10");
        dbAdapter.insertPlannerMasterData(5, 231, "pm", "7:10", "7:15");
        dbAdapter.insertPlannerMasterData(5, 232, "pm", "7:15", "7:20");
        dbAdapter.insertPlannerMasterData(5, 233, "pm", "7:20", "7:25");
        dbAdapter.insertPlannerMasterData(5, 234, "pm", "7:25", "7:30");
        dbAdapter.insertPlannerMasterData(5, 235, "pm", "7:30", "7:35");
        dbAdapter.insertPlannerMasterData(5, 236, "pm", "7:35", "7:40");
        dbAdapter.insertPlannerMasterData(5, 237, "pm", "7:40", "7:45");
        dbAdapter.insertPlannerMasterData(5, 238, "pm", "7:45", "7:50");
        dbAdapter.insertPlannerMasterData(5, 239, "pm", "7:50", "7:55");
        dbAdapter.insertPlannerMasterData(5, 240, "pm", "7:55", "8:00");
        dbAdapter.insertPlannerMasterData(5, 241, "pm", "8:00", "8:05");
        dbAdapter.insertPlannerMasterData(5, 242, "pm", "8:05", "8:10");
        dbAdapter.insertPlannerMasterData(5, 243, "pm", "8:10", "8:15");
        dbAdapter.insertPlannerMasterData(5, 244, "pm", "8:15", "8:20");
        dbAdapter.insertPlannerMasterData(5, 245, "pm", "8:20", "8:25");
        dbAdapter.insertPlannerMasterData(5, 246, "pm", "8:25", "8:30");
        dbAdapter.insertPlannerMasterData(5, 247, "pm", "8:30", "8:35");
        dbAdapter.insertPlannerMasterData(5, 248, "pm", "8:35", "8:40");
        dbAdapter.insertPlannerMasterData(5, 249, "pm", "8:40", "8:45");
        dbAdapter.insertPlannerMasterData(5, 250, "pm", "8:45", "8:50");
        dbAdapter.insertPlannerMasterData(5, 251, "pm", "8:50", "8:55");
        dbAdapter.insertPlannerMasterData(5, 252, "pm", "8:55", "9:00");
        dbAdapter.insertPlannerMasterData(5, 253, "pm", "9:00", "9:05");
        dbAdapter.insertPlannerMasterData(5, 254, "pm", "9:05", "9:10");
        dbAdapter.insertPlannerMasterData(5, 255, "pm", "9:10", "9:15");
        dbAdapter.insertPlannerMasterData(5, 256, "pm", "9:15", "9:20");
        dbAdapter.insertPlannerMasterData(5, 257, "pm", "9:20", "9:25");
        dbAdapter.insertPlannerMasterData(5, 258, "pm", "9:25", "9:30");
        dbAdapter.insertPlannerMasterData(5, 259, "pm", "9:30", "9:35");
        dbAdapter.insertPlannerMasterData(5, 260, "pm", "9:35", "9:40");
        dbAdapter.insertPlannerMasterData(5, 261, "pm", "9:40", "9:45");
        dbAdapter.insertPlannerMasterData(5, 262, "pm", "9:45", "9:50");
        dbAdapter.insertPlannerMasterData(5, 263, "pm", "9:50", "9:55");
        dbAdapter.insertPlannerMasterData(5, 264, "pm", "9:55", "10:00");
        dbAdapter.insertPlannerMasterData(5, 265, "pm", "10:00", "10:05");
        dbAdapter.insertPlannerMasterData(5, 266, "pm", "10:05", "10:10");
        dbAdapter.insertPlannerMasterData(5, 267, "pm", "10:10", "10:15");
        dbAdapter.insertPlannerMasterData(5, 268, "pm", "10:15", "10:20");
        dbAdapter.insertPlannerMasterData(5, 269, "pm", "10:20", "10:25");
        dbAdapter.insertPlannerMasterData(5, 270, "pm", "10:25", "10:30");
        dbAdapter.insertPlannerMasterData(5, 271, "pm", "10:30", "10:35");
        dbAdapter.insertPlannerMasterData(5, 272, "pm", "10:35", "10:40");
        dbAdapter.insertPlannerMasterData(5, 273, "pm", "10:40", "10:45");
        dbAdapter.insertPlannerMasterData(5, 274, "pm", "10:45", "10:50");
        dbAdapter.insertPlannerMasterData(5, 275, "pm", "10:50", "10:55");
        dbAdapter.insertPlannerMasterData(5, 276, "pm", "10:55", "11:00");
        dbAdapter.insertPlannerMasterData(5, 277, "pm", "11:00", "11:05");
        dbAdapter.insertPlannerMasterData(5, 278, "pm", "11:05", "11:10");
        dbAdapter.insertPlannerMasterData(5, 279, "pm", "11:10", "11:15");
        dbAdapter.insertPlannerMasterData(5, 280, "pm", "11:15", "11:20");
        dbAdapter.insertPlannerMasterData(5, 281, "pm", "11:20", "11:25");
        dbAdapter.insertPlannerMasterData(5, 282, "pm", "11:25", "11:30");
        dbAdapter.insertPlannerMasterData(5, 283, "pm", "11:30", "11:35");
        dbAdapter.insertPlannerMasterData(5, 284, "pm", "11:35", "11:40");
        dbAdapter.insertPlannerMasterData(5, 285, "pm", "11:40", "11:45");
        dbAdapter.insertPlannerMasterData(5, 286, "pm", "11:45", "11:50");
        dbAdapter.insertPlannerMasterData(5, 287, "pm", "11:50", "11:55");
        dbAdapter.insertPlannerMasterData(5, 288, "pm", "11:55", "12:00");
        // Keys 289 to 432 repeat the am labels of keys 1 to 144, as type 4 does with keys 97 to
        // 144.
        dbAdapter.insertPlannerMasterData(5, 289, "am", "0:00", "0:05");
        dbAdapter.insertPlannerMasterData(5, 290, "am", "0:05", "0:10");
        dbAdapter.insertPlannerMasterData(5, 291, "am", "0:10", "0:15");
        dbAdapter.insertPlannerMasterData(5, 292, "am", "0:15", "0:20");
        dbAdapter.insertPlannerMasterData(5, 293, "am", "0:20", "0:25");
        dbAdapter.insertPlannerMasterData(5, 294, "am", "0:25", "0:30");
        dbAdapter.insertPlannerMasterData(5, 295, "am", "0:30", "0:35");
        dbAdapter.insertPlannerMasterData(5, 296, "am", "0:35", "0:40");
        dbAdapter.insertPlannerMasterData(5, 297, "am", "0:40", "0:45");
        dbAdapter.insertPlannerMasterData(5, 298, "am", "0:45", "0:50");
        dbAdapter.insertPlannerMasterData(5, 299, "am", "0:50", "0:55");
        dbAdapter.insertPlannerMasterData(5, 300, "am", "0:55", "1:00");
        dbAdapter.insertPlannerMasterData(5, 301, "am", "1:00", "1:05");
        dbAdapter.insertPlannerMasterData(5, 302, "am", "1:05", "1:10");
        dbAdapter.insertPlannerMasterData(5, 303, "am", "1:10", "1:15");
        dbAdapter.insertPlannerMasterData(5, 304, "am", "1:15", "1:20");
        dbAdapter.insertPlannerMasterData(5, 305, "am", "1:20", "1:25");
        dbAdapter.insertPlannerMasterData(5, 306, "am", "1:25", "1:30");
        dbAdapter.insertPlannerMasterData(5, 307, "am", "1:30", "1:35");
        dbAdapter.insertPlannerMasterData(5, 308, "am", "1:35", "1:40");
        dbAdapter.insertPlannerMasterData(5, 309, "am", "1:40", "1:45");
        dbAdapter.insertPlannerMasterData(5, 310, "am", "1:45", "1:50");
        dbAdapter.insertPlannerMasterData(5, 311, "am", "1:50", "1:55");
        dbAdapter.insertPlannerMasterData(5, 312, "am", "1:55", "2:00");
        dbAdapter.insertPlannerMasterData(5, 313, "am", "2:00", "2:05");
        dbAdapter.insertPlannerMasterData(5, 314, "am", "2:05", "2:10");
        dbAdapter.insertPlannerMasterData(5, 315, "am", "2:10", "2:15");
        dbAdapter.insertPlannerMasterData(5, 316, "am", "2:15", "2:20");
        dbAdapter.insertPlannerMasterData(5, 317, "am", "2:20", "2:25");
        dbAdapter.insertPlannerMasterData(5, 318, "am", "2:25", "2:30");
        dbAdapter.insertPlannerMasterData(5, 319, "am", "2:30", "2:35");
        dbAdapter.insertPlannerMasterData(5, 320, "am", "2:35", "2:40");
        dbAdapter.insertPlannerMasterData(5, 321, "am", "2:40", "2:45");
        dbAdapter.insertPlannerMasterData(5, 322, "am", "2:45", "2:50");
        dbAdapter.insertPlannerMasterData(5, 323, "am", "2:50", "2:55");
        dbAdapter.insertPlannerMasterData(5, 324, "am", "2:55", "3:00");
        dbAdapter.insertPlannerMasterData(5, 325, "am", "3:00", "3:05");
        dbAdapter.insertPlannerMasterData(5, 326, "am", "3:05", "3:10");
        dbAdapter.insertPlannerMasterData(5, 327, "am", "3:10", "3:15");
        dbAdapter.insertPlannerMasterData(5, 328, "am", "3:15", "3:20");
        dbAdapter.insertPlannerMasterData(5, 329, "am", "3:20", "3:25");
        dbAdapter.insertPlannerMasterData(5, 330, "am", "3:25", "3:30");
        dbAdapter.insertPlannerMasterData(5, 331, "am", "3:30", "3:35");
        dbAdapter.insertPlannerMasterData(5, 332, "am", "3:35", "3:40");
        dbAdapter.insertPlannerMasterData(5, 333, "am", "3:40", "3:45");
        dbAdapter.insertPlannerMasterData(5, 334, "am", "3:45", "3:50");
        dbAdapter.insertPlannerMasterData(5, 335, "am", "3:50", "3:55");
        dbAdapter.insertPlannerMasterData(5, 336, "am", "3:55", "4:00");
        dbAdapter.insertPlannerMasterData(5, 337, "am", "4:00", "4:05");
        dbAdapter.insertPlannerMasterData(5, 338, "am", "4:05", "4:10");
        dbAdapter.insertPlannerMasterData(5, 339, "am", "4:10", "4:15");
        dbAdapter.insertPlannerMasterData(5, 340, "am", "4:15", "4:20");
        dbAdapter.insertPlannerMasterData(5, 341, "am", "4:20", "4:25");
        dbAdapter.insertPlannerMasterData(5, 342, "am", "4:25", "4:30");
        dbAdapter.insertPlannerMasterData(5, 343, "am", "4:30", "4:35");
        dbAdapter.insertPlannerMasterData(5, 344, "am", "4:35", "4:40");
        dbAdapter.insertPlannerMasterData(5, 345, "am", "4:40", "4:45");
        dbAdapter.insertPlannerMasterData(5, 346, "am", "4:45", "4:50");
        dbAdapter.insertPlannerMasterData(5, 347, "am", "4:50", "4:55");
        dbAdapter.insertPlannerMasterData(5, 348, "am", "4:55", "5:00");
        dbAdapter.insertPlannerMasterData(5, 349, "am", "5:00", "5:05");
        dbAdapter.insertPlannerMasterData(5, 350, "am", "5:05", "5:10");
        dbAdapter.insertPlannerMasterData(5, 351, "am", "5:10", "5:15");
        dbAdapter.insertPlannerMasterData(5, 352, "am", "5:15", "5:20");
        dbAdapter.insertPlannerMasterData(5, 353, "am", "5:20", "5:25");
        dbAdapter.insertPlannerMasterData(5, 354, "am", "5:25", "5:30");
        dbAdapter.insertPlannerMasterData(5, 355, "am", "5:30", "5:35");
        dbAdapter.insertPlannerMasterData(5, 356, "am", "5:35", "5:40");
        dbAdapter.insertPlannerMasterData(5, 357, "am", "5:40", "5:45");
        dbAdapter.insertPlannerMasterData(5, 358, "am", "5:45", "5:50");
        dbAdapter.insertPlannerMasterData(5, 359, "am", "5:50", "5:55");
        dbAdapter.insertPlannerMasterData(5, 360, "am", "5:55", "6:00");
        dbAdapter.insertPlannerMasterData(5, 361, "am", "6:00", "6:05");
        dbAdapter.insertPlannerMasterData(5, 362, "am", "6:05", "6:10");
        dbAdapter.insertPlannerMasterData(5, 363, "am", "6:10", "6:15");
        dbAdapter.insertPlannerMasterData(5, 364, "am", "6:15", "6:20");
        dbAdapter.insertPlannerMasterData(5, 365, "am", "6:20", "6:25");
        dbAdapter.insertPlannerMasterData(5, 366, "am", "6:25", "6:30");
        dbAdapter.insertPlannerMasterData(5, 367, "am", "6:30", "6:35");
        dbAdapter.insertPlannerMasterData(5, 368, "am", "6:35", "6:40");
        dbAdapter.insertPlannerMasterData(5, 369, "am", "6:40", "6:45");
        dbAdapter.insertPlannerMasterData(5, 370, "am", "6:45", "6:50");
        dbAdapter.insertPlannerMasterData(5, 371, "am", "6:50", "6:55");
        dbAdapter.insertPlannerMasterData(5, 372, "am", "6:55", "7:00");
        dbAdapter.insertPlannerMasterData(5, 373, "am", "7:00", "7:05");
        dbAdapter.insertPlannerMasterData(5, 374, "am", "7:05", "7:10");
        dbAdapter.insertPlannerMasterData(5, 375, "am", "7:10", "7:15");
        dbAdapter.insertPlannerMasterData(5, 376, "am", "7:15", "7:20");
        dbAdapter.insertPlannerMasterData(5, 377, "am", "7:20", "7:25");
        dbAdapter.insertPlannerMasterData(5, 378, "am", "7:25", "7:30");
        dbAdapter.insertPlannerMasterData(5, 379, "am", "7:30", "7:35");
        dbAdapter.insertPlannerMasterData(5, 380, "am", "7:35", "7:40");
        dbAdapter.insertPlannerMasterData(5, 381, "am", "7:40", "7:45");
        dbAdapter.insertPlannerMasterData(5, 382, "am", "7:45", "7:50");
        dbAdapter.insertPlannerMasterData(5, 383, "am", "7:50", "7:55");
        dbAdapter.insertPlannerMasterData(5, 384, "am", "7:55", "8:00");
        dbAdapter.insertPlannerMasterData(5, 385, "am", "8:00", "8:05");
        dbAdapter.insertPlannerMasterData(5, 386, "am", "8:05", "8:10");
        dbAdapter.insertPlannerMasterData(5, 387, "am", "8:10", "8:15");
        dbAdapter.insertPlannerMasterData(5, 388, "am", "8:15", "8:20");
        dbAdapter.insertPlannerMasterData(5, 389, "am", "8:20", "8:25");
        dbAdapter.insertPlannerMasterData(5, 390, "am", "8:25", "8:30");
        dbAdapter.insertPlannerMasterData(5, 391, "am", "8:30", "8:35");
        dbAdapter.insertPlannerMasterData(5, 392, "am", "8:35", "8:40");
        dbAdapter.insertPlannerMasterData(5, 393, "am", "8:40", "8:45");
        dbAdapter.insertPlannerMasterData(5, 394, "am", "8:45", "8:50");
        dbAdapter.insertPlannerMasterData(5, 395, "am", "8:50", "8:55");
        dbAdapter.insertPlannerMasterData(5, 396, "am", "8:55", "9:00");
        dbAdapter.insertPlannerMasterData(5, 397, "am", "9:00", "9:05");
        dbAdapter.insertPlannerMasterData(5, 398, "am", "9:05", "9:10");
        dbAdapter.insertPlannerMasterData(5, 399, "am", "9:10", "9:15");
        dbAdapter.insertPlannerMasterData(5, 400, "am", "9:15", "9:20");
        dbAdapter.insertPlannerMasterData(5, 401, "am", "9:20", "9:25");
        dbAdapter.insertPlannerMasterData(5, 402, "am", "9:25", "9:30");
        dbAdapter.insertPlannerMasterData(5, 403, "am", "9:30", "9:35");
        dbAdapter.insertPlannerMasterData(5, 404, "am", "9:35", "9:40");
        dbAdapter.insertPlannerMasterData(5, 405, "am", "9:40", "9:45");
        dbAdapter.insertPlannerMasterData(5, 406, "am", "9:45", "9:50");
        dbAdapter.insertPlannerMasterData(5, 407, "am", "9:50", "9:55");
        dbAdapter.insertPlannerMasterData(5, 408, "am", "9:55", "10:00");
        dbAdapter.insertPlannerMasterData(5, 409, "am", "10:00", "10:05");
        dbAdapter.insertPlannerMasterData(5, 410, "am", "10:05", "10:10");
        dbAdapter.insertPlannerMasterData(5, 411, "am", "10:10", "10:15");
        dbAdapter.insertPlannerMasterData(5, 412, "am", "10:15", "10:20");
        dbAdapter.insertPlannerMasterData(5, 413, "am", "10:20", "10:25");
        dbAdapter.insertPlannerMasterData(5, 414, "am", "10:25", "10:30");
        dbAdapter.insertPlannerMasterData(5, 415, "am", "10:30", "10:35");
        dbAdapter.insertPlannerMasterData(5, 416, "am", "10:35", "10:40");
        dbAdapter.insertPlannerMasterData(5, 417, "am", "10:40", "10:45");
        dbAdapter.insertPlannerMasterData(5, 418, "am", "10:45", "10:50");
        dbAdapter.insertPlannerMasterData(5, 419, "am", "10:50", "10:55");
        dbAdapter.insertPlannerMasterData(5, 420, "am", "10:55", "11:00");
        dbAdapter.insertPlannerMasterData(5, 421, "am", "11:00", "11:05");
        dbAdapter.insertPlannerMasterData(5, 422, "am", "11:05", "11:10");
        dbAdapter.insertPlannerMasterData(5, 423, "am", "11:10", "11:15");
        dbAdapter.insertPlannerMasterData(5, 424, "am", "11:15", "11:20");
        dbAdapter.insertPlannerMasterData(5, 425, "am", "11:20", "11:25");
        dbAdapter.insertPlannerMasterData(5, 426, "am", "11:25", "11:30");
        dbAdapter.insertPlannerMasterData(5, 427, "am", "11:30", "11:35");
        dbAdapter.insertPlannerMasterData(5, 428, "am", "11:35", "11:40");
        dbAdapter.insertPlannerMasterData(5, 429, "am", "11:40", "11:45");
        dbAdapter.insertPlannerMasterData(5, 430, "am", "11:45", "11:50");
        dbAdapter.insertPlannerMasterData(5, 431, "am", "11:50", "11:55");
        dbAdapter.insertPlannerMasterData(5, 432, "am", "11:55", "12:00");
    }

    /**
     * Seeds holiday rows. Each row has language "ko", a yyyyMMdd date string, its year as an int,
     * and a Korean holiday name. onCreate calls this only when the lookup for the device language
     * returns nothing. Rows are grouped by year in date order, and each day of a multi-day holiday
     * gets its own row.
     */
    private void updateHolidayMasterTable() {
        dbAdapterCalendar.insertHolidayMasterData("ko", "20220101", 2022, "1월1일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20220131", 2022, "설날");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20220201", 2022, "설날");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20220202", 2022, "설날");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20220301", 2022, "삼일절");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20220309", 2022, "대통령선거일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20220505", 2022, "어린이날");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20220508", 2022, "부처님오신날");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20220601", 2022, "전국동시지방선거");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20220606", 2022, "현충일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20220815", 2022, "광복절");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20220909", 2022, "추석");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20220910", 2022, "추석");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20220911", 2022, "추석");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20220912", 2022, "대체공휴일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20221003", 2022, "개천절");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20221009", 2022, "한글날");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20221010", 2022, "대체공휴일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20221225", 2022, "기독탄신일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20230101", 2023, "1월1일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20230121", 2023, "설날");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20230122", 2023, "설날");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20230123", 2023, "설날");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20230124", 2023, "대체공휴일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20230301", 2023, "삼일절");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20230505", 2023, "어린이날");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20230527", 2023, "부처님오신날");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20230529", 2023, "대체공휴일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20230606", 2023, "현충일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20230815", 2023, "광복절");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20230928", 2023, "추석");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20230929", 2023, "추석");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20230930", 2023, "추석");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20231002", 2023, "임시공휴일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20231003", 2023, "개천절");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20231009", 2023, "한글날");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20231225", 2023, "기독탄신일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20240101", 2024, "1월1일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20240209", 2024, "설날");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20240210", 2024, "설날");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20240211", 2024, "설날");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20240212", 2024, "대체공휴일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20240301", 2024, "삼일절");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20240410", 2024, "국회의원선거");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20240505", 2024, "어린이날");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20240506", 2024, "대체공휴일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20240515", 2024, "부처님오신날");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20240606", 2024, "현충일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20240815", 2024, "광복절");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20240916", 2024, "추석");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20240917", 2024, "추석");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20240918", 2024, "추석");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20241003", 2024, "개천절");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20241009", 2024, "한글날");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20241225", 2024, "기독탄신일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20250101", 2025, "1월1일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20250128", 2025, "설날");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20250129", 2025, "설날");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20250130", 2025, "설날");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20250301", 2025, "삼일절");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20250303", 2025, "대체공휴일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20250505", 2025, "어린이날");
        // Two rows share this date with different names, so code reading this table can find more
        // than one holiday on the same day.
        dbAdapterCalendar.insertHolidayMasterData("ko", "20250505", 2025, "부처님오신날");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20250506", 2025, "대체공휴일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20250606", 2025, "현충일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20250815", 2025, "광복절");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20251003", 2025, "개천절");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20251005", 2025, "추석");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20251006", 2025, "추석");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20251007", 2025, "추석");
        dbAdapterCalendar.insertHolidayMasterData("ko", "20251008", 2025, "대체공휴일");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20251009", 2025, "한글날");

        dbAdapterCalendar.insertHolidayMasterData("ko", "20251225", 2025, "기독탄신일");
    }

    /**
     * 03. Main Function Initiate
     ***********************************************************************************************/
    private void loadMemoData() {
        // Shows the bottom sheet only while a planner is marked, that is while markPlannerID is
        // non-zero, and collapses it with GONE otherwise.
        LinearLayout bottomSheet = (LinearLayout) findViewById(R.id.bottomSheet);
        if (markPlannerID == 0) {
            bottomSheet.setVisibility(View.GONE);
        } else {
            bottomSheet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 04. Version Check
     ***********************************************************************************************/
    private void checkVersion() {
        // Stores the latest version from Remote Config and, separately, compares the stored value
        // with this build. fetch(0) asks for fresh values with no cache age but runs
        // asynchronously. activate() is called without waiting for it, so it applies values
        // fetched earlier, and this fetch takes effect on a later call.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.fetch(0);
        mFirebaseRemoteConfig.activate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // Each key is stored only when its activated value is non-empty, so an
                        // unset key leaves the previously stored value in place.
                        if (task.isSuccessful()) {
                            // latest version
                            if (mFirebaseRemoteConfig.getString(LATEST_VERSION_KEY) == null
                                    || mFirebaseRemoteConfig.getString(LATEST_VERSION_KEY).isEmpty()) {    // Null or Empty Check (Update Version Number)
                            } else {
                                // The value must be a plain integer string. parseInt throws
                                // NumberFormatException for anything else, inside this listener.
                                latest_version = Integer.parseInt(mFirebaseRemoteConfig.getString(LATEST_VERSION_KEY));
                                storage.setLatestVersion(latest_version);
                            }

                            if (mFirebaseRemoteConfig.getString(LATEST_VERSION_NAME) == null
                                    || mFirebaseRemoteConfig.getString(LATEST_VERSION_NAME).isEmpty()) {      // Null or Empty Check (Update Version Name)
                            } else {
                                latest_versionName = mFirebaseRemoteConfig.getString(LATEST_VERSION_NAME);
                                storage.setLatestVersionName(latest_versionName);
                            }
                        }
                    }
                });
        /*******************************************************************************************
         * 00. Current Version Check
         ******************************************************************************************/
        versionCode = 3209;
        versionName = "3.2.09";

        // Read synchronously, before the activate listener above has run, so the comparison uses
        // what an earlier launch stored. Example: a stored 3210 against versionCode 3209 shows the
        // update dialog; 3209 or lower shows nothing.
        latest_version = storage.getLatestVersion();
        latest_versionName = storage.getLatestVersionName();

        if (latest_version > versionCode) {
            // Dismissing or declining the dialog changes nothing in storage, so it appears again
            // on each start while the stored code stays higher.
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.MyAlertDialogStyle);
            builder.setTitle(getString(R.string.multi_update));
            builder.setMessage(getString(R.string.multi_update_message));
            builder.setPositiveButton(getString(R.string.multi_yes),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String packageName = getPackageName();
                            // The market: URI opens the Play Store app. When no activity can
                            // handle it, ActivityNotFoundException falls through to the web page
                            // for the same package.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                            }
                        }
                    });
            // Declining only shows a canceled toast.
            builder.setNegativeButton(getString(R.string.multi_no),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(getApplicationContext(), getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                        }
                    });
            builder.show();
        }
    }

    /*******************************************************************************************
     * 05. Google Sign-In Function
     ******************************************************************************************/
    private void checkSignIn() {
        // Reads the current Firebase user. googleID becomes the email text before '@': for an
        // email whose '@' is at index 5, substring(0, 5) keeps the first five characters. An email
        // without '@' makes indexOf return -1, and substring throws. With no user, signStatus
        // becomes false and googleID keeps its previous value.
        mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();

        if (user != null) {
            googleID = user.getEmail();
            int position = googleID.indexOf('@');
            googleID = googleID.substring(0, position);
            signStatus = true;
        } else {
            signStatus = false;
        }
    }

    /**
     * Starts the Google sign-in screen. Its result returns through onActivityResult with
     * RC_SIGN_IN, which passes the account to firebaseAuthWithGoogle.
     */
    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Signs out of Firebase first, then ends the Google session. When that completes,
     * updateUI(null) refreshes the sign-in state and reopens the drawer.
     */
    private void signOut() {
        FirebaseAuth.getInstance().signOut();

        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        updateUI(null);
                    }
                });
    }

    /**
     * Returns true only when every permission in the array is already granted. Otherwise it
     * requests just the missing ones in one call and returns false at once, before the user
     * answers. Example: with read granted but write and camera missing, it requests those two and
     * returns false.
     */
    private boolean checkPermissions() {
        int result = 0;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String pm : permissions) {
            result = ContextCompat.checkSelfPermission(this, pm);

            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(pm);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);


            return false;
        }

        return true;
    }

    /**
     * 06. User-defined Methods
     ***********************************************************************************************/
    private void getDayOfWeek() {
        /*******************************************************************************************
         * 표시할 요일 목록에서 오늘 요일의 위치값 찾기
         ******************************************************************************************/

        List<Integer> TemporalDayMap = new ArrayList<Integer>();
        // Finds where today sits among the day columns on screen. It builds TemporalDayMap, the
        // visible day indices in display order, appends 7 as an end marker, and stores today's
        // position in day. weekPosition gets the marker's index. In calendar mode all seven days
        // are listed, and the calendar's first weekday is set from dayOrder.
        int mapSize = 0;
        int resultDayOfWeek = 0;

        // All display settings are re-read here, so changes saved in settings apply the next time
        // this runs.
        dayOrder = storage.getDisplayDayOrder();
        day1OnOff = storage.getDay1OnOff();
        day2OnOff = storage.getDay2OnOff();
        day3OnOff = storage.getDay3OnOff();
        day4OnOff = storage.getDay4OnOff();
        day5OnOff = storage.getDay5OnOff();
        day6OnOff = storage.getDay6OnOff();
        day7OnOff = storage.getDay7OnOff();

        calendar = Calendar.getInstance();
        // Today comes from the device clock in the default time zone.
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
        int todayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (appModeType == 1) {
            if (dayOrder == 1) { // 월요일 시작
                // Monday-first numbering: Sunday (1) maps to 6, and Tuesday through Saturday map
                // to 1 through 5. Monday (2) has no case and keeps the initial 0.
                switch (todayOfWeek) {
                    case 1:
                        resultDayOfWeek = 6;
                        break; // mon 0 ~ sun 6
                    case 3:
                        resultDayOfWeek = 1;
                        break;
                    case 4:
                        resultDayOfWeek = 2;
                        break;
                    case 5:
                        resultDayOfWeek = 3;
                        break;
                    case 6:
                        resultDayOfWeek = 4;
                        break;
                    case 7:
                        resultDayOfWeek = 5;
                        break;
                }
                // In Monday-first order the flags go in as day1 = 0 through day7 = 6, so day1
                // means Monday and day7 means Sunday.
                if (day1OnOff == 1) {
                    TemporalDayMap.add(0);
                }
                if (day2OnOff == 1) {
                    TemporalDayMap.add(1);
                }
                if (day3OnOff == 1) {
                    TemporalDayMap.add(2);
                }
                if (day4OnOff == 1) {
                    TemporalDayMap.add(3);
                }
                if (day5OnOff == 1) {
                    TemporalDayMap.add(4);
                }
                if (day6OnOff == 1) {
                    TemporalDayMap.add(5);
                }
                if (day7OnOff == 1) {
                    TemporalDayMap.add(6);
                }
            } else {
                // Sunday-first numbering: todayOfWeek - 1 gives Sunday 0 through Saturday 6. The
                // day7 flag is added first as index 0, so the flags keep their Monday-to-Sunday
                // meaning.
                resultDayOfWeek = (todayOfWeek - 1); // sun 0 ~ sat 6
                if (day7OnOff == 1) {
                    TemporalDayMap.add(0);
                }
                if (day1OnOff == 1) {
                    TemporalDayMap.add(1);
                }
                if (day2OnOff == 1) {
                    TemporalDayMap.add(2);
                }
                if (day3OnOff == 1) {
                    TemporalDayMap.add(3);
                }
                if (day4OnOff == 1) {
                    TemporalDayMap.add(4);
                }
                if (day5OnOff == 1) {
                    TemporalDayMap.add(5);
                }
                if (day6OnOff == 1) {
                    TemporalDayMap.add(6);
                }
            }
        } else {
            if (dayOrder == 1) { // 월요일 시작
                switch (todayOfWeek) {
                    case 1:
                        resultDayOfWeek = 6;
                        break; // mon 0 ~ sun 6
                    case 3:
                        resultDayOfWeek = 1;
                        break;
                    case 4:
                        resultDayOfWeek = 2;
                        break;
                    case 5:
                        resultDayOfWeek = 3;
                        break;
                    case 6:
                        resultDayOfWeek = 4;
                        break;
                    case 7:
                        resultDayOfWeek = 5;
                        break;
                }
            } else {
                resultDayOfWeek = (todayOfWeek - 1); // sun 0 ~ sat 6
            }

            // Calendar mode ignores the per-day flags and lists all seven indices.
            TemporalDayMap.add(0);
            TemporalDayMap.add(1);
            TemporalDayMap.add(2);
            TemporalDayMap.add(3);
            TemporalDayMap.add(4);
            TemporalDayMap.add(5);
            TemporalDayMap.add(6);
        }

        // resultDayOfWeek stays within 0 to 6, so the 7 marker is never matched and only serves as
        // the fallback position.
        TemporalDayMap.add(7);
        mapSize = TemporalDayMap.size();
        // Both values default to the marker's index, and the loop below overwrites day when today
        // is visible. Example: Monday-first on a Wednesday with only Mon, Wed and Fri shown gives
        // map [0, 2, 4, 7] and resultDayOfWeek 2, so day is 1. On a Tuesday, 1 is absent from the
        // map and day stays 3.
        day = mapSize - 1;
        weekPosition = mapSize - 1;

        // 오늘 요일의 위치값
        for (int i = 0; i < mapSize; i++) {

            if (resultDayOfWeek == TemporalDayMap.get(i)) {
                day = i;
                break;
            }
        }

        // 달력의 첫 요일 설정
        if (appModeType == 2) {
            // In calendar mode only, the calendar view's week starts on Monday for dayOrder 1 and
            // on Sunday otherwise.
            if (dayOrder == 1) {
                materialCalendarView.state().edit()
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .commit();
            } else {
                materialCalendarView.state().edit()
                        .setFirstDayOfWeek(Calendar.SUNDAY)
                        .commit();
            }
        }
    }

    /**
     * Public accessor for the marked planner id held by this activity; 0 means none.
     */
    public int getMarkPlannerID() {
        return this.markPlannerID;
    }

    /**
     * Replaces a menu item's title with a SpannableString whose whole length carries a
     * CustomTypefaceSpan built from the typeface field. The field must be set before this is
     * called, because the span takes whatever it holds. SPAN_EXCLUSIVE_INCLUSIVE extends the span
     * over text appended at the end.
     */
    private void applyFontToMenuItem(MenuItem mi) {
        Typeface font = typeface;
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    /**
     * Runs the theme, alarm and launch-routing steps before super.onResume(). Because onResume
     * also follows onCreate, a widget or notification launch is routed on first start as well as
     * on return.
     */
    @Override
    protected void onResume() {
        setDarkMode();

        // Alarm setup runs only while a planner is marked. Constructing AlarmSetPlanner with the
        // context is the whole call; the instance is not kept.
        if (markPlannerID != 0) {
            new AlarmSetPlanner(mContext);
        }

        // Widget 이나 알림을 통해 MainActivity를 직접 호출하는 경우에 이를 감지할 수 있어야 한다.
        checkFromWidgetCalled();

        super.onResume();
    }

    /**
     * 07. Activity Result
     ***********************************************************************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable android.content.Intent data) {
        // Handles three cases by code. requestCode 9 with RESULT_OK is forwarded to every attached
        // fragment. RC_SIGN_IN completes sign-in. Any other request with resultCode 2 asks four
        // widget provider classes to update. After any case, a changed theme restarts the
        // activity.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9) {
            if (resultCode == Activity.RESULT_OK) {
                // Forwarding to every fragment lets whichever fragment started the request handle
                // it; results other than RESULT_OK are dropped.
                for (Fragment fragment : getSupportFragmentManager().getFragments())
                    fragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == RC_SIGN_IN) {
            GoogleSignInAccount account = null;
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled. The catch
                // then skips Firebase sign-in without any message.
                account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
            }

        } else if (resultCode == 2) { // 위젯 갱신

            // Each broadcast names one provider class explicitly, sets ACTION_APPWIDGET_UPDATE,
            // and carries no widget ids.
            Intent intent2;
            intent2 = new Intent(this, NewAppWidget.class);
            intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            sendBroadcast(intent2);
            intent2 = new Intent(this, NewAppWidget2.class);
            intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            sendBroadcast(intent2);
            intent2 = new Intent(this, NewAppWidget2_2.class);
            intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            sendBroadcast(intent2);
            intent2 = new Intent(this, NewAppWidget4.class);
            intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            sendBroadcast(intent2);
        }

        // Another screen may have saved a new theme. Finishing and restarting with the same launch
        // intent rebuilds the activity, so onCreate reads the new theme.
        if (mainThemeType != storage.getMainThemeType()) {
            Intent intent = getIntent();
            finish(); //현재 액티비티 종료 실시
            startActivity(intent); //현재 액티비티 재실행 실시
        }
    }

    /**
     * Exchanges the Google account's ID token for a Firebase credential and signs in. Success and
     * failure both end in updateUI, which reopens the drawer with refreshed state.
     * onActivityResult calls this only after getResult returned an account.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // user is refreshed from mAuth, so the sign-in checks in
                            // onNavigationItemSelected see the new account right away.
                            user = mAuth.getCurrentUser();
                            updateUI(user);
                        } else {
                            updateUI(null);
                        }
                    }
                });
    }

    /**
     * Both sign-in outcomes and sign-out end in the same refresh through reCallDrawer.
     */
    private void updateUI(FirebaseUser user) {
        reCallDrawer();
    }

    /**
     * checkSignIn runs first, so signStatus and googleID are current. Closing and then reopening
     * the drawer shows it again after a sign-in or sign-out.
     */
    private void reCallDrawer() {
        checkSignIn();
        drawer.closeDrawers();
        drawer.openDrawer(GravityCompat.START);
    }

    /**
     * 08. Override Callback Methods
     ***********************************************************************************************/
    @Override
    public void onDestroy() {
        // The same alarm setup as in onResume runs on destroy while a planner is marked, before
        // super.onDestroy().
        if (markPlannerID != 0) {
            new AlarmSetPlanner(mContext);
        }

        super.onDestroy();
    }

    /**
     * Back on any tab other than Plan returns to Plan. On Plan, a press more than 2000 ms after
     * the recorded time records the new time and shows the exit toast; a second press within 2000
     * ms may request a review and then closes every activity in this task. Example: presses at t
     * and t + 1500 ms exit, while presses at t and t + 2500 ms show the toast again.
     */
    @Override
    public void onBackPressed() {

        int selectedMenuItemId = bottomNavigationView.getSelectedItemId();
        // The current tab is recognized by the visible title of its menu item, compared with
        // "Plan".
        String currentMenuTitle = bottomNavigationView.getMenu().findItem(selectedMenuItemId).getTitle().toString();

        if (!currentMenuTitle.equals("Plan")) {
            // setSelectedItemId behaves like a tap, so the navigation listener commits a new
            // FragmentMain.
            bottomNavigationView.setSelectedItemId(R.id.menu_plan);
        } else {
            if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
                backKeyPressedTime = System.currentTimeMillis();
                Toast.makeText(this, getString(R.string.multi_exit_alert), Toast.LENGTH_SHORT).show();
            } else {
                // The review request is started before finishAffinity and completes
                // asynchronously.
                callReviewRequest();
                finishAffinity();
            }
        }
    }

    /**
     * Asks for an in-app review when the usage count is a multiple of 21 (21, 42, 63, and also 0),
     * and logs the outcome. Example: a count of 42 gives 42 % 21 = 0 and starts the flow, while 43
     * only logs "not yet". The launch listener logs success without inspecting task2.
     */
    private void callReviewRequest() {
        usageCount = storage.getUsageCount();
        if (usageCount % 21 == 0) {
            eventLogging.setLogging("main_review_requested", "requested", "X");
            ReviewManager manager = ReviewManagerFactory.create(this);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    manager.launchReviewFlow(MainActivity.this, reviewInfo).addOnCompleteListener(task2 -> {
                        eventLogging.setLogging("main_review_successed", "successed", "X");
                    });
                } else {
                    eventLogging.setLogging("main_review_failed", "failed", "X");
                }
            });
        } else {
            eventLogging.setLogging("main_review_not_yet", "not_yet", "X");
        }
    }

    /**
     * Drawer actions. Send, inbox, upload and download need a signed-in user, and send and upload
     * also need a marked planner. A failed check shows a toast and returns true at once, leaving
     * the drawer open. Planner management, settings, send, inbox, tutorial and information add 1
     * to the stored action count; confirmed uploads and downloads add 50.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.planner_mgmt) {
            eventLogging.setLogging("main_mgmt_clicked", "clicked", "X");
            storage.setActionCount(storage.getActionCount() + 1);
            // Both modes open the same PlannerManagementActivity.
            if (appModeType == 1) {
                Intent intent = new Intent(getApplicationContext(), PlannerManagementActivity.class);
                // Screens opened from the drawer use request code 1. Their results go to the
                // resultCode 2 check in onActivityResult, and a theme changed there restarts this
                // activity.
                startActivityForResult(intent, 1);
            } else {
                Intent intent = new Intent(getApplicationContext(), PlannerManagementActivity.class);
                startActivityForResult(intent, 1);
            }
        } else if (id == R.id.setting) {
            eventLogging.setLogging("main_setting_clicked", "clicked", "X");
            storage.setActionCount(storage.getActionCount() + 1);
            Intent intent = new Intent(getApplicationContext(), SettingActivity.class);
            startActivityForResult(intent, 1);
        } else if (id == R.id.send) {
            if (user == null) {
                eventLogging.setLogging("main_login_need_message", "clicked", "X");
                Toast.makeText(mContext, getString(R.string.multi_login_need_message), Toast.LENGTH_SHORT).show();
                return true;
            }

            // Send also needs a marked planner; with none, a toast says the planner cannot be
            // shared.
            if (markPlannerID == 0) {
                eventLogging.setLogging("main_cannot_share_message", "clicked", "X");
                Toast.makeText(mContext, getString(R.string.multi_cannot_share_message), Toast.LENGTH_SHORT).show();
                return true;
            }
            eventLogging.setLogging("main_send_clicked", "clicked", "X");
            storage.setActionCount(storage.getActionCount() + 1);
            // Send picks the weekly or calendar popup by mode and passes googleID as an extra.
            if (appModeType == 1) {
                Intent intent = new Intent(getApplicationContext(), PlannerSendPopupActivity.class);
                intent.putExtra("googleID", googleID);
                startActivityForResult(intent, 1);
            } else {
                Intent intent = new Intent(getApplicationContext(), PlannerSendPopupActivityCalendar.class);
                intent.putExtra("googleID", googleID);
                startActivityForResult(intent, 1);
            }
        } else if (id == R.id.inbox) {

            // Inbox needs sign-in only, not a marked planner.
            if (user == null) {
                eventLogging.setLogging("main_login_need_message", "clicked", "X");
                Toast.makeText(mContext, getString(R.string.multi_login_need_message), Toast.LENGTH_SHORT).show();
                return true;
            }
            eventLogging.setLogging("main_inbox_clicked", "clicked", "X");

            storage.setActionCount(storage.getActionCount() + 1);
            // Inbox also picks its popup variant by mode.
            if (appModeType == 1) {
                Intent intent = new Intent(getApplicationContext(), InboxPopupActivity.class);
                intent.putExtra("googleID", googleID);
                startActivityForResult(intent, 1);
            } else {
                Intent intent = new Intent(getApplicationContext(), InboxPopupActivityCalendar.class);
                intent.putExtra("googleID", googleID);
                startActivityForResult(intent, 1);
            }
        } else if (id == R.id.db_upload) {
            if (user == null) {
                eventLogging.setLogging("main_login_need_message", "clicked", "X");
                Toast.makeText(mContext, getString(R.string.multi_login_need_message), Toast.LENGTH_SHORT).show();
                return true;
            }

            // Backup also needs a marked planner; with none, a toast says backup is not possible.
            if (markPlannerID == 0) {
                eventLogging.setLogging("main_cannot_backup_message", "clicked", "X");
                Toast.makeText(mContext, getString(R.string.multi_cannot_backup_message), Toast.LENGTH_SHORT).show();
                return true;
            }
            eventLogging.setLogging("main_upload_clicked", "clicked", "X");
            // Upload asks for confirmation first. Only yes runs dbUpload and adds 50 to the action
            // count; no shows a canceled toast.
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.MyAlertDialogStyle);
            builder.setTitle(getString(R.string.multi_upload));
            builder.setMessage(getString(R.string.multi_upload_message));
            builder.setPositiveButton(getString(R.string.multi_yes),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dbUpload();
                            storage.setActionCount(storage.getActionCount() + 50);
                        }
                    });
            builder.setNegativeButton(getString(R.string.multi_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(getApplicationContext(), getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                }
            });
            builder.show();

        } else if (id == R.id.db_download) {
            // Download needs sign-in only and runs even with no marked planner.
            if (user == null) {
                eventLogging.setLogging("main_login_need_message", "clicked", "X");
                Toast.makeText(mContext, getString(R.string.multi_login_need_message), Toast.LENGTH_SHORT).show();
                return true;
            }
            eventLogging.setLogging("main_download_clicked", "clicked", "X");
            // dbDownload only starts the transfer, so the 50 added right after it is stored before
            // restoreDB later ends the process.
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.MyAlertDialogStyle);
            builder.setTitle(getString(R.string.multi_download));
            builder.setMessage(getString(R.string.multi_download_message));
            builder.setPositiveButton(getString(R.string.multi_yes),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dbDownload();
                            storage.setActionCount(storage.getActionCount() + 50);
                        }
                    });
            builder.setNegativeButton(getString(R.string.multi_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(getApplicationContext(), getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                }
            });
            builder.show();
        } else if (id == R.id.purchase) {
            eventLogging.setLogging("main_purchase_clicked", "clicked", "X");
            // The purchase screen receives googleID as well.
            Intent intent = new Intent(getApplicationContext(), BillingManagerActivity.class);
            intent.putExtra("googleID", googleID);
            startActivityForResult(intent, 1);
        } else if (id == R.id.share) {

            eventLogging.setLogging("main_share_clicked", "clicked", "X");
            // Plain-text share of the app's store page link through the system chooser.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=kr.co.cysara.www.daily_schedule");
            startActivity(Intent.createChooser(sendIntent, "Share App"));

        } else if (id == R.id.review) {

            // Uses the same store-app-then-web fallback as the update dialog in checkVersion.
            String packageName = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }

        } else if (id == R.id.tutorial) {

            // showTutorial does its own logging and counting.
            showTutorial();

        } else if (id == R.id.information) {

            eventLogging.setLogging("main_information_clicked", "clicked", "X");
            storage.setActionCount(storage.getActionCount() + 1);
            // Opened for a result with request code 1, like the other screens in this menu.
            Intent intent = new Intent(getApplicationContext(), InformationActivity.class);
            startActivityForResult(intent, 1);
        }

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Saves the current tab index to storage before opening the tutorial, then counts the action.
     */
    private void showTutorial() {
        eventLogging.setLogging("main_tutorial_clicked", "clicked", "X");
        storage.setCurrentTab(currentTab);
        storage.setActionCount(storage.getActionCount() + 1);
        Intent intent = new Intent(getApplicationContext(), TutorialActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Uploads the active mode's database file twice: once to a fixed path that dbDownload reads
     * back, and once to a log copy whose name carries the current time. A non-cancelable loading
     * dialog stays up until the log upload finishes. If the log upload fails, the toast reports
     * failure; if it succeeds, the fixed-path upload's own result decides the toast.
     */
    private void dbUpload() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Only the listeners below close the dialog; touches outside it do not.
        builder.setCancelable(false); // 외부 사용자 터치시 종료 방지
        builder.setView(R.layout.loading_dialog);
        final AlertDialog dialog = builder.create();
        dialog.show();

        StorageReference storageRef = FirebaseStorage.getInstance().getReference();
        StorageReference islandRef;
        // Create a storage reference from our app
        if (appModeType == 1) {
            // Paths have the form googleID/db_backup/file, so googleID must be set; each googleID
            // gets its own folder. Each later upload overwrites this fixed copy.
            islandRef = storageRef.child(googleID + "/db_backup/daily_schedule.db");
        } else {
            islandRef = storageRef.child(googleID + "/db_backup/daily_schedule_calendar.db");
        }

        FileInputStream stream = null;
        try {
            if (appModeType == 1) {
                // The file is read straight from the databases folder under the app's data
                // directory.
                stream = new FileInputStream(new File(getApplicationInfo().dataDir + "/databases/daily_schedule.db"));
            } else {
                stream = new FileInputStream(new File(getApplicationInfo().dataDir + "/databases/daily_schedule_calendar.db"));
            }
        } catch (Exception e) {
            // If opening fails, the stack trace is printed and stream stays null for the upload
            // below.
            e.printStackTrace();
        }

        // This upload starts immediately. Its own listeners do nothing; its outcome is read later
        // from the log upload's success listener.
        UploadTask uploadTask = islandRef.putStream(stream);

        uploadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // Handle unsuccessful uploads
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
            }
        });

        // A local-time stamp of the form yyyyMMdd_HHmmss, so each log copy gets a distinct name
        // down to the second.
        String currentDateTime = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        // 백업 이력용 파일
        if (appModeType == 1) {
            // Weekly log names join "daily_schedule_" and the timestamp. Calendar names put the
            // timestamp directly after "daily_schedule_calendar".
            islandRef = storageRef.child(googleID + "/db_backup/log/daily_schedule_" + currentDateTime + ".db");
        } else {
            islandRef = storageRef.child(googleID + "/db_backup/log/daily_schedule_calendar" + currentDateTime + ".db");
        }

        // A second stream is opened because the first upload consumes the first stream; two
        // uploads cannot share one stream.
        stream = null;
        try {
            if (appModeType == 1) {
                stream = new FileInputStream(new File(getApplicationInfo().dataDir + "/databases/daily_schedule.db"));
            } else {
                stream = new FileInputStream(new File(getApplicationInfo().dataDir + "/databases/daily_schedule_calendar.db"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This upload's listeners close the dialog and show the result toast.
        UploadTask logUpload = islandRef.putStream(stream);
        logUpload.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {

                // Handle unsuccessful uploads
                dialog.dismiss();
                // A failed log upload reports failure even when the fixed-path copy succeeded.
                makeToast("upload failed");

            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                // The fixed-path upload above is the copy that restore reads, so its result
                // decides the toast.
                uploadTask.addOnCompleteListener(t -> {
                    // A listener added to a task that has already finished runs right away, so the
                    // toast appears once both uploads have ended.
                    dialog.dismiss();
                    makeToast(t.isSuccessful() ? "upload success" : "upload failed");
                });
            }
        });
    }

    /**
     * Short toast on this activity, used for the upload and download results.
     */
    private void makeToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Downloads the fixed-path backup for the active mode into the app's external files folder,
     * under DailySchedule/db_backup, and then hands over to restoreDB. Any download failure, not
     * only a missing file, shows the "Backup file does not exist" toast.
     */
    private void dbDownload() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false); // 외부 사용자 터치시 종료 방지
        builder.setView(R.layout.loading_dialog_download);
        final AlertDialog dialog = builder.create();
        dialog.show();

        StorageReference storageRef = FirebaseStorage.getInstance().getReference();
        StorageReference islandRef;
        // Create a storage reference from our app
        if (appModeType == 1) {
            islandRef = storageRef.child(googleID + "/db_backup/daily_schedule.db");
        } else {
            islandRef = storageRef.child(googleID + "/db_backup/daily_schedule_calendar.db");
        }

        // getExternalFilesDir(null) is app-specific external storage and needs no storage
        // permission. mkdirs creates the whole folder chain when it is missing.
        File rootPath = new File(mContext.getExternalFilesDir(null) + "/DailySchedule/db_backup/");

        if (!rootPath.exists()) {
            rootPath.mkdirs();
        }

        File localFile = null;

        try {
            if (appModeType == 1) {
                // The local file name matches the remote one for the active mode.
                localFile = new File(rootPath, "daily_schedule.db");
            } else {
                localFile = new File(rootPath, "daily_schedule_calendar.db");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        islandRef.getFile(localFile)
                .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

                        // The dialog is closed before restoreDB, which ends the process.
                        dialog.dismiss();
                        restoreDB();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        // Handle failed download
                        makeToast("Backup file does not exist");
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Opens the active mode's adapter and calls its restoreDatabase. It then schedules
     * MainActivity to start one second later through AlarmManager and kills the process with
     * System.exit(0), so the next start runs onCreate against the restored data. Only the active
     * mode's database is touched.
     */
    private void restoreDB() {
        if (appModeType == 1) {
            dbAdapter.open();
            dbAdapter.restoreDatabase();
        } else {
            dbAdapterCalendar.open();
            dbAdapterCalendar.restoreDatabase();
        }

        // 1초 후 앱 재시작
        Intent mStartActivity = new Intent(getApplicationContext(), MainActivity.class);
        // Request code that identifies this PendingIntent. FLAG_CANCEL_CURRENT cancels an earlier
        // one with the same code before creating the new one. FLAG_IMMUTABLE states its
        // mutability, which Android 12 and later require every PendingIntent to declare.
        int mPendingIntentId = 20693196;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device. set() is not an exact alarm, so
        // the start may come somewhat later than one second.
        mgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, mPendingIntent);
        // Exits right after scheduling. The alarm is held by the system service, so it outlives
        // this process.
        System.exit(0);
    }

    /**
     * Purchase-update callback for the BillingClient built in checkInappPurchaseStatus. The
     * remove-ads state in that method comes from its own purchase query.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {

    }
}
