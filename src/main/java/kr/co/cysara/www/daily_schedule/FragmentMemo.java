/*
 * Fragment of MainActivity that lists planner memos in a grid. It lets the user add a blank memo,
 * switch the two list filters and toggle between the two databases. memoModeType, kept in
 * AppStorage, picks the source: 1 reads and writes through DataAdapter, any other value through
 * DataAdapterCalendar, and both are opened in onCreateView. loadMemoData is the refresh path: it
 * re-reads the filter settings, the marked planner id and the memo list, rebuilds the grid adapter
 * and broadcasts an update to NewAppWidget3. Clicks, toggles, widget requests and onResume call
 * it, and each button action is logged through FirebaseEventLogging and bumps a stored action
 * count.
 */
package kr.co.cysara.www.daily_schedule;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.SignInButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentMemo extends Fragment {
    BillingClient billingClient;
    int actionCount = 0;
    Boolean purchased = false;

    // RemoveAds 정보
    Boolean purchasedCheck = false;
    String sku;
    String PRODUCT_ID = "premium_version";
    String rsaKey;
    String removeAdsTempTime;
    private BillingProcessor bp;
    List<Purchase> queryPurchases;

    ConsumeResponseListener mConsumeListener;
    
    Boolean freeTrialCheck = false;
    
    String googleID;
    // end RemoveAds 정보
    /* for SignIn */
    private FirebaseAuth mAuth = null;
    private GoogleSignInClient mGoogleSignInClient;
    private SignInButton signInButton;
    private static final int RC_SIGN_IN = 9001;

    private FirebaseUser user;

    int initFlag = 0;
    /**
     * 1 selects DataAdapter, any other value DataAdapterCalendar; read from storage in
     * onCreateView and saved whenever the toggle changes.
     */
    int memoModeType;

    int memoWeeklyCount;
    int memoCalendarCount;
    int memoExpand = 0;
    GridView memo_grid;
    public List<PlannerMemo> plannerMemoList = null;
    int memoPlannerShowType = 1;
    int memoTodoShowType = 1;
    /**
     * Marked planner id found by the last loadMemoData, read by getMarkPlannerID and tested in
     * onDestroy; 0 until the first load.
     */
    int markPlannerID;
    int appModeType;
    Planner planner;
    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;
    int timeType;
    CardView cardView;
    int darkModeType = 3;
    private AppStorage storage;
    Typeface typeface;
    int appFontType = 1;
    /* variables for country/language */
    String country;
    String displayCountry;
    String language;
    int count;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    MainActivity mainActivity;
    /**
     * Screen density from resources, used to turn dp into pixels, e.g. a 50 dp banner at density
     * 2.75 becomes 137.5 px before rounding.
     */
    float density;
    Button btn_add_memo;
    ImageButton btn_memo_showtype;
    ImageButton btn_memo_todotype;
    ImageButton btn_move_to_top;
    FirebaseEventLogging eventLogging;
    ToggleButton toggle_mode;
    Locale locale;
    TextView dummy1;
    TextView dummy2;
    TextView dummy3;

    FrameLayout adContainerView;
    AdView adView;
    /**
     * Inflated layout kept in a field so loadMemoData can look up memo_grid on each refresh.
     */
    View rootView;

    public FragmentMemo() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

        @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Assumes the host activity is MainActivity, since the cast throws ClassCastException
        // otherwise; its mContext feeds every storage, database and analytics object created
        // below.
        mainActivity = (MainActivity) getActivity();
        // 전체 해상도 세팅
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size); // 실제 해상도
        int width = size.x; // 실제 가로해상도
        int height = size.y; // 실제 세로해상도

        // 밀도 세팅
        density = getResources().getDisplayMetrics().density;

        // 00. 페이지 시작 이벤트
        eventLogging = new FirebaseEventLogging(mainActivity.mContext);
        eventLogging.setLogging("memo_page_started", "page_started", "X");
        storage = new AppStorage(mainActivity.mContext);
        appModeType = storage.getAppModeType();
        // rootView has to be inflated before loadMemoData runs, because that method finds
        // memo_grid through it.
        rootView = inflater.inflate(R.layout.fragment_memo, container, false);

        purchased = storage.getPurchasedRemoveAds();

        // Both databases are opened whatever the mode, so loadMemoData and addMemo can use either
        // one as soon as the toggle flips memoModeType.
        dbAdapter = new DataAdapter(mainActivity.mContext);
        dbAdapter.createDatabase();
        dbAdapter.open();
        dbAdapterCalendar = new DataAdapterCalendar(mainActivity.mContext);
        dbAdapterCalendar.createDatabase();
        dbAdapterCalendar.open();



        // for country/language
        locale = getActivity().getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        displayCountry = locale.getDisplayCountry();
        country = locale.getCountry();
        language = locale.getLanguage();

        int selDateWidth = (int)(width - 130 * density) / 7;
        int memoRowSize = height / 3;
        cardView = rootView.findViewById(R.id.cardview);

        // The four buttons and the three dummy text views share the myClick listener; the dummy
        // views match no case there, so tapping them does nothing.
        btn_add_memo = rootView.findViewById(R.id.btn_add_memo);
        btn_add_memo.setOnClickListener(myClick);
        btn_memo_showtype = rootView.findViewById(R.id.btn_memo_showtype);
        btn_memo_showtype.setOnClickListener(myClick);
        btn_memo_todotype = rootView.findViewById(R.id.btn_memo_todotype);
        btn_memo_todotype.setOnClickListener(myClick);
        btn_move_to_top = rootView.findViewById(R.id.btn_move_to_top);
        btn_move_to_top.setOnClickListener(myClick);
        dummy1 = rootView.findViewById(R.id.dummy1);
        dummy1.setOnClickListener(myClick);
        dummy2 = rootView.findViewById(R.id.dummy2);
        dummy2.setOnClickListener(myClick);
        dummy3 = rootView.findViewById(R.id.dummy3);
        dummy3.setOnClickListener(myClick);

        toggle_mode = rootView.findViewById(R.id.toggle_mode);
        // The toggle mirrors the stored mode, checked meaning 1. Setting it before the listener
        // below is attached keeps this restore from firing onCheckedChanged and an extra reload.
        memoModeType = storage.getMemoModeType();
        if(memoModeType == 1)
            toggle_mode.setChecked(true);
        else
            toggle_mode.setChecked(false);
        toggle_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores mode 1 or 2 before reloading, so loadMemoData and later launches both use
                // the newly chosen database.
                if (isChecked) {
                    // The toggle is enabled
                    memoModeType = 1;
                    // after editing finished.
                    storage.setMemoModeType(memoModeType);
                    loadMemoData();
                } else {
                    // The toggle is disabled
                    memoModeType = 2;
                    // after editing finished.
                    storage.setMemoModeType(memoModeType);
                    loadMemoData();
                }
            }
        });

        /* begin 위젯에서 날아온 put extra 값을 받는 곳
        옵션 : 메모추가(MEMO_ADD), 메모메인보기(MEMO_HOME) */
        Intent intent = getActivity().getIntent();
        // Extras from the activity's launch intent are removed right after reading, so a later
        // re-creation of this view does not repeat the widget action, e.g. add a second blank
        // memo.
        String calledType = intent.getStringExtra("calledType");
        int widgetKey = intent.getIntExtra("widgetKey", 0);
        int plannerIDfromWidget = intent.getIntExtra("plannerID", 0);
        intent.removeExtra("calledType");
        intent.removeExtra("widgetKey");
        intent.removeExtra("plannerID");
        // Loads the grid once before any widget action; a null calledType (a normal launch) skips
        // both branches below.
        loadMemoData();
        // MEMO_ADD adds one blank memo to the marked planner and then reloads so it shows;
        // MEMO_HOME only reloads.
        if (calledType != null && calledType.equals("MEMO_ADD")) {
            // Analytics Log
            eventLogging.setLogging("memo_widget_home_clicked", "clicked", "X");
            // 오늘 메모 한 개 추가하기
            addMemo();
            loadMemoData();
        }
        if (calledType != null && calledType.equals("MEMO_HOME")) {
            // Analytics Log
            eventLogging.setLogging("memo_widget_home_clicked", "clicked", "X");
            // 페이지 새로고침
            loadMemoData();
        }
        // end --- 위젯에서 날아온 put extra 값을 받는 곳
        return(rootView);


    }



    /**
     * Sizes the banner container to the adaptive ad height in pixels, e.g. a 50 dp ad at density
     * 2.75 gives round(137.5) = 138 px, then starts loading the ad.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        int adHeightPx = Math.round(adSize.getHeight() * density);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                adHeightPx);
        adContainerView.setLayoutParams(params);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Turns the screen width from pixels into dp for the adaptive banner, e.g. 1080 px at density
     * 2.625 gives (int) 411.43 = 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mainActivity.mContext, adWidth);
    }
 
    /**
     * Re-reads both filter settings from storage on every call, so the fields and button icons
     * match what was last saved: value 1 shows btn_all_on or btn_all_memo, any other value
     * btn_all_off or btn_todo_memo.
     */
    private void loadMemoData() {
        memoPlannerShowType = storage.getMemoPlannerShowType();
        memoTodoShowType = storage.getMemoTodoShowType();
        if(memoPlannerShowType == 1) {
            btn_memo_showtype.setImageResource(R.drawable.btn_all_on);
        } else {
            btn_memo_showtype.setImageResource(R.drawable.btn_all_off);
        }
        if(memoTodoShowType == 1) {
            btn_memo_todotype.setImageResource(R.drawable.btn_all_memo);
        } else {
            btn_memo_todotype.setImageResource(R.drawable.btn_todo_memo);
        }

        // The marked planner comes from the database the current mode selects, so toggling the
        // mode can change which planner's memos are listed.
        if(memoModeType == 1) {
            markPlannerID = dbAdapter.getMarkPlannerID();
        } else {
            markPlannerID = dbAdapterCalendar.getMarkPlannerID();
        }

        if(memoModeType == 1) {
            // The memo list is filtered by the marked planner id and both show types in one query.
            plannerMemoList = dbAdapter.getPlannerMemoList(markPlannerID, memoPlannerShowType, memoTodoShowType);
        } else {
            plannerMemoList = dbAdapterCalendar.getPlannerMemoList(markPlannerID, memoPlannerShowType, memoTodoShowType);
        }

        // Each call builds a new adapter over the fresh list and sets it on the grid; the two
        // adapter classes correspond to the two databases.
        memo_grid = rootView.findViewById(R.id.memo_grid);
        if(memoModeType == 1) {
            PlannerMemoGridAdapter adapter = new PlannerMemoGridAdapter(mainActivity.mContext, plannerMemoList);
            adapter.notifyDataSetChanged();
            memo_grid.setAdapter(adapter);
        } else {
            PlannerMemoGridAdapterCalendar adapter = new PlannerMemoGridAdapterCalendar(mainActivity.mContext, plannerMemoList);
            adapter.notifyDataSetChanged();
            memo_grid.setAdapter(adapter);
        }

        /* for Appwidget */
        Intent intent = new Intent(mainActivity.mContext, NewAppWidget3.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE) ;
        mainActivity.mContext.sendBroadcast(intent);
        /* for Appwidget */
    }

    /**
     * Returns the id found by the last loadMemoData, or 0 before the first one.
     */
    public int getMarkPlannerID() {
        return markPlannerID;
    }

    /**
     * Maps the stored font number to a typeface: 0 is the system default, 1 to 4 are bundled
     * fonts, and any other value falls back to the same font as 1. Only btn_add_memo receives it.
     */
    private void setFont() {
        appFontType = storage.getAppFontType();
        /* begin 일괄 폰트 적용 */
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
        btn_add_memo.setTypeface(typeface);
        // end 일괄 폰트 적용
    }

    /**
     * Wraps the whole menu title in a CustomTypefaceSpan with the typeface last chosen by setFont;
     * SPAN_INCLUSIVE_INCLUSIVE lets the span also cover text later inserted at either end.
     */
    private void applyFontToMenuItem(MenuItem mi) {
        Typeface font = typeface;
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0 , mNewTitle.length(),  Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    /**
     * Same mode switch as the toggle's listener, for a layout-declared click handler; views other
     * than toggle_mode are ignored.
     */
    public void onToggleClicked(View view) {
        // Is the toggle on?
        boolean on = ((ToggleButton) view).isChecked();
        if (view.getId() == R.id.toggle_mode) {
            if (on) {
                // The toggle is enabled
                memoModeType = 1;
                storage.setMemoModeType(memoModeType);
                loadMemoData();
            } else {
                // The toggle is disabled
                memoModeType = 2;
                // after editing finished.
                storage.setMemoModeType(memoModeType);
                loadMemoData();
            }
        }
    }

    /**
     * Inserts one blank memo with show type 2 and empty title, detail, target, completion, done
     * and delete fields. The input date is the current date and time in the device locale's SHORT
     * styles. It does not refresh the grid, so callers follow it with loadMemoData.
     */
    private void addMemo() {
        // 00. 메모 추가 이벤트
        eventLogging.setLogging("memo_add_clicked", "clicked", "X");
        // 액션 카운트 올리기
        storage.setActionCount(storage.getActionCount()+1);
        // Set current time.
        Calendar mCurrentTime = Calendar.getInstance();
        mCurrentTime.setTimeInMillis(System.currentTimeMillis());
        DateFormat mFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
        String currentDate = mFormat.format(new Date());

        // The planner id is read from the database again rather than taken from markPlannerID, so
        // the memo goes to the planner marked now even if the grid has not been reloaded.
        int plannerId;
        if(memoModeType == 1) {
            plannerId = dbAdapter.getMarkPlannerID();
        } else {
            plannerId = dbAdapterCalendar.getMarkPlannerID();
        }
        PlannerMemo memo = new PlannerMemo();
        memo.setPlannerID(plannerId);
        memo.setShowType(2);
        memo.setInputDate("" + currentDate);
        memo.setTargetDate("");
        memo.setCompleteDate("");
        memo.setMemoTitle("");
        memo.setMemoDetail("");
        memo.setDoneFlag("");
        memo.setDelFlag("");
        if(memoModeType == 1) {
        // The sequence number is fetched for this planner before the insert, from the same
        // database that receives the memo.
        memo.setSeq(dbAdapter.getNextMemoSeq(memo.getPlannerID()));
        dbAdapter.insertPlannerMemoData(memo);
        } else {
            memo.setSeq(dbAdapterCalendar.getNextMemoSeq(memo.getPlannerID()));
            dbAdapterCalendar.insertPlannerMemoData(memo);
        }
    }

    /**
     * Does nothing when no view in the activity has focus, because the keyboard is hidden through
     * the focused view's window token.
     */
    private void hideKeyboard() {
        View currentFocus = mainActivity.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /* begin helper methods */
    //메시지 출력용 Toast
    private void makeToast(String message) {
        Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show();
    }

    /* The (On)Click listener for all buttons in the Memo Fregment */
    View.OnClickListener myClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_add_memo:
                    addMemo();
                    loadMemoData();
                    break;
                case R.id.btn_memo_showtype:
                    eventLogging.setLogging("memo_showtype_clicked", "clicked", "X");
                    // 액션 카운트 올리기
                    storage.setActionCount(storage.getActionCount()+1);
                    // Flips the planner filter between 1 and 2 and swaps its icon, e.g. 1 becomes
                    // 2 with btn_all_off. It is saved before loadMemoData because that method
                    // reads the value back from storage.
                    if(memoPlannerShowType == 1) {
                        memoPlannerShowType = 2;
                        btn_memo_showtype.setImageResource(R.drawable.btn_all_off);
                    } else {
                        memoPlannerShowType = 1;
                        btn_memo_showtype.setImageResource(R.drawable.btn_all_on);
                    }
                    storage.setMemoPlannerShowType(memoPlannerShowType);
                    loadMemoData();
                    break;
                case R.id.btn_memo_todotype:
                    eventLogging.setLogging("memo_todotype_clicked", "clicked", "X");
                    // 액션 카운트 올리기
                    storage.setActionCount(storage.getActionCount()+1);
                    if(memoTodoShowType == 1) {
                        memoTodoShowType = 2;
                        btn_memo_todotype.setImageResource(R.drawable.btn_todo_memo);
                    } else {
                        memoTodoShowType = 1;
                        btn_memo_todotype.setImageResource(R.drawable.btn_all_memo);
                    }
                    storage.setMemoTodoShowType(memoTodoShowType);
                    loadMemoData();
                    break;
                case R.id.btn_move_to_top:
                    eventLogging.setLogging("memo_movetotop_clicked", "clicked", "X");
                    // 액션 카운트 올리기
                    storage.setActionCount(storage.getActionCount()+1);
                    // Scrolls the grid back to its first memo with animation; the list itself is
                    // not reloaded.
                    memo_grid.smoothScrollToPosition(0);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        // Reloads before the superclass call, so coming back to the fragment refreshes the list,
        // the filter icons and the widget.
        loadMemoData();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        /* for Appwidget */
        if(markPlannerID != 0) {
            new AlarmSetPlanner(mainActivity.mContext);
        }
        /* end for Appwidget */
        super.onDestroy();
    }
}
