/*
 * Settings screen of the planner app. It shows the stored preferences, writes each change back to
 * AppStorage at once, signs the user in or out with Google through Firebase Auth, and backs up or
 * restores the SQLite database file through Firebase Storage. onCreateView finds the views, opens
 * both database adapters, reads the account state and wires the buttons. Each onResume then runs
 * loadData, which copies the stored values into int fields and radio buttons before it attaches
 * the change listeners. Upload and download need a signed-in user, because the email's local part
 * (googleID) names the storage folder. Users who have not paid may see a preloaded interstitial ad
 * after a backup action.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FragmentSetting extends Fragment {
    /**
     * Preference store shared by every handler here; it is created in onCreateView, so no click or
     * check listener may run before that.
     */
    private AppStorage storage;
    /**
     * Each group gets its listener in loadData: 13 app mode, 7 theme, 11 dark mode, 8 font, 9
     * first screen, 10 checkbox active, 12 checkbox color, 1 and 1_2 the two time types, 2 day
     * order, 3 widget overlap, 4 vibrate, 5 sound on/off, 6 sound choice.
     */
    RadioGroup radioGroup1, radioGroup2, radioGroup3, radioGroup4, radioGroup5, radioGroup6, radioGroup7, radioGroup8,
               radioGroup9, radioGroup10, radioGroup11, radioGroup12, radioGroup13, radioGroup1_2;
    RadioButton rb_daytype1, rb_daytype2, rb_overlap1, rb_overlap2, rb_vibrateOn, rb_vibrateOff, rb_soundOn, rb_soundOff, rb_sound01,
                rb_sound02, rb_sound03, rb_sound04, rb_sound05, rb_timetype1, rb_timetype2, rb_themeType1, rb_themeType2,
                rb_timetype21, rb_timetype22, rb_firstscreen1, rb_firstscreen2, rb_CheckBoxColor1, rb_CheckBoxColor2, rb_CheckBoxActive1, rb_CheckBoxActive2,
                rb_appModeType1, rb_appModeType2, rb_darkModeType1, rb_darkModeType2, rb_darkModeType3,
                rb_font0, rb_font1, rb_font2, rb_font3, rb_font4;
    /**
     * Each field mirrors one stored setting. Most use 1 for the first option and 2 for the second,
     * and loadData treats any value other than 2 as the first option. soundType runs from 1 to 5.
     */
    int dayOrder, widgetOverlap, vibrateOnOff, soundOnOff, soundType, timeType, timeType2, firstScreenType;
    int checkBoxColorType, checkBoxActiveType;
    /**
     * fontType runs from 0 to 4 and darkModeType from 1 to 3. simpleThemeType 1 shows the square
     * icon and any other value the check-box icon. A value outside these ranges leaves the
     * matching radio buttons as the layout set them.
     */
    int appModeType, themeType, simpleThemeType, darkModeType, fontType;
    Button btn_timePlus, btn_timeMinus, btn_headerPlus, btn_headerMinus, btn_planMinus, btn_PlanPlus, btn_go_setting,
           btn_reset, btn_upload, btn_download, btn_privacy_policy, btn_faq, btn_qna, btn_information, btn_review, btn_share,
            btn_error, btn_purchase, btn_tutorial;
    TextView text_weekHeaderSize, text_weekTimeSize, text_weekPlanSize, tv_colorOff, tv_currentVersion, tv_mini;
    ToggleButton toggle1, toggle2, toggle3, toggle4, toggle5, toggle6, toggle7;
    /**
     * Weekday on/off flags, read back as on only when equal to 1; the toggles store 1 or 0. In
     * Monday-first order, day1 is Monday and day7 is Sunday.
     */
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    /**
     * Font sizes shown in the three size labels; the plus and minus buttons change them by one
     * step and store each new value at once.
     */
    int weekHeaderFontSize, weekItemFontSize, weekTimeFontSize;
    ImageView btn_signout, btn_mini;
    View rootView;
    FrameLayout adContainerView;
    AdView adView;
    private AdView mAdView;
    FirebaseEventLogging eventLogging;
    /**
     * Set to true when app mode, first screen or day order changes.
     */
    Boolean restartMainActivity = false;
    /**
     * Becomes 1 and is stored whenever a dark mode option is picked.
     */
    int darkModeTypeChanged = 0;
    /**
     * Set to fixed values in onCreateView; only versionName is shown, in the version label.
     */
    int versionCode;
    String versionName;

    /**
     * Request code that onActivityResult uses to pick out the Google sign-in result from other
     * started activities.
     */
    private static final int RC_SIGN_IN = 9001;

    /**
     * Host activity cast once in onCreateView; its mContext is the context for dialogs, adapters,
     * storage and toasts, so this fragment must be hosted by MainActivity.
     */
    MainActivity mainActivity;
    private GoogleSignInClient mGoogleSignInClient;
    private SignInButton signInButton;
    /**
     * Assigned in checkSignIn; firebaseAuthWithGoogle relies on checkSignIn having run first so
     * this is not null.
     */
    private FirebaseAuth mAuth = null;
    /**
     * Snapshot of the signed-in Firebase user taken by checkSignIn; null means signed out, and the
     * upload and download buttons then only show a login-needed toast.
     */
    private FirebaseUser user;
    boolean signStatus = false;
    String googleID;
    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;
    /**
     * ID of the marked planner, read in loadData from the adapter of the current app mode; 0
     * blocks the upload with a cannot-backup toast.
     */
    int markPlannerID = 0;
    TextView tv_googleID;
    /**
     * At most one sound preview exists at a time, because every start releases the previous player
     * first.
     */
    MediaPlayer mediaPlayer;
    /**
     * Screen density used by loadBanner to turn the ad height in dp into pixels.
     */
    float density;
    /**
     * Ad-free purchase flag, read once per view creation; it decides whether ads are preloaded and
     * shown and which label the purchase button gets.
     */
    Boolean purchased;
    ImageButton btn_youtube;

    // Handles battery settings, checkbox reset and week font size buttons
    View.OnClickListener myClick2 = new View.OnClickListener() {
        // Routes by view ID; all of these buttons are wired to this listener in onCreateView.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_go_setting:
                    eventLogging.setLogging("go_setting_clicked", "clicked", "X");
                    PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);

                    // Opens the system list of battery-optimization exceptions, without a
                    // transition animation, so the user can exempt the app.
                    Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    break;

                case R.id.timeminus:
                    // Each size step changes the field, stores it, and redraws all three size
                    // labels through setSettingText; no bound is checked here.
                    weekTimeFontSize--;
                    storage.setWeekTimeFontsize(weekTimeFontSize);
                    setSettingText();
                    break;

                case R.id.timeplus:
                    weekTimeFontSize++;
                    storage.setWeekTimeFontsize(weekTimeFontSize);
                    setSettingText();
                    break;

                case R.id.headerminus:
                    weekHeaderFontSize--;
                    storage.setWeekHeaderFontsize(weekHeaderFontSize);
                    setSettingText();
                    break;

                case R.id.headerplus:
                    weekHeaderFontSize++;
                    storage.setWeekHeaderFontsize(weekHeaderFontSize);
                    setSettingText();
                    break;

                case R.id.planminus:
                    weekItemFontSize--;
                    storage.setWeekItemFontsize(weekItemFontSize);
                    setSettingText();
                    break;

                case R.id.planplus:
                    weekItemFontSize++;
                    storage.setWeekItemFontsize(weekItemFontSize);
                    setSettingText();
                    break;

                case R.id.btn_reset:
                    eventLogging.setLogging("setting_reset_clicked", "clicked", "X");
                    // Confirmation dialog; only Yes clears the checkmarks. The dialog uses the
                    // host's context and the app's alert dialog style.
                    AlertDialog.Builder builderReset = new AlertDialog.Builder(mainActivity.mContext, R.style.MyAlertDialogStyle);
                    builderReset.setTitle(getString(R.string.multi_checkbox_reset));
                    builderReset.setMessage(getString(R.string.multi_checkbox_reset_message));
                    builderReset.setPositiveButton(getString(R.string.multi_yes),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    checkboxReset();
                                    // A reset adds 5 to the stored action count; showLoadedAds
                                    // sets the count back to 0 after it shows an ad.
                                    storage.setActionCount(storage.getActionCount() + 5);
                                }
                            });
                    builderReset.setNegativeButton(getString(R.string.multi_no),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // No only tells the user the action was cancelled; nothing is
                                    // changed.
                                    Toast.makeText(getActivity().getApplicationContext(), getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                                }
                            });
                    builderReset.show();
                    break;

                default:
                    break;
            }
        }
    };

    // Handles account, backup, theme and link buttons
    View.OnClickListener myClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Routes account, backup, theme and link buttons; btn_mini and tv_mini share one case
            // so tapping either the icon or its label toggles the style.
            switch (v.getId()) {
                case R.id.btn_signout:
                    eventLogging.setLogging("setting_signout_clicked", "clicked", "X");
                    signOut();
                    break;

                case R.id.btn_mini:
                case R.id.tv_mini:
                    // Flips between 1 and 2: a stored 1 becomes 2 with the check-box icon, and any
                    // other value becomes 1 with the square icon.
                    if(simpleThemeType == 1){//check_box
                        simpleThemeType = 2;
                        btn_mini.setImageResource(R.drawable.ic_baseline_done_check_box_24);
                    } else {//square
                        simpleThemeType = 1;
                        btn_mini.setImageResource(R.drawable.ic_baseline_done_square_24);
                    }
                    // Stored at once, so the next loadData shows the same icon.
                    storage.setSimpleThemeType(simpleThemeType);
                    break;

                case R.id.btn_upload:
                    // A backup needs a signed-in account, because googleID from that account names
                    // the storage folder.
                    if(user == null){
                        eventLogging.setLogging("setting_login_need_message", "clicked", "X");
                        Toast.makeText(mainActivity.mContext, getString(R.string.multi_login_need_message), Toast.LENGTH_SHORT).show();
                    } else {
                        // markPlannerID 0 means the current mode has no marked planner, so the
                        // upload is refused before any ad or dialog.
                        if(markPlannerID == 0) {
                            eventLogging.setLogging("setting_cannot_backup_message", "clicked", "X");
                            Toast.makeText(mainActivity.mContext, getString(R.string.multi_cannot_backup_message), Toast.LENGTH_SHORT).show();
                        } else {
                            eventLogging.setLogging("setting_upload_clicked", "clicked", "X");
                            // Both interstitial kinds are requested before the question is asked;
                            // on Yes, showLoadedAds shows whichever of the two it finds loaded.
                            if(!purchased) {
                                AdManager adManager = new AdManager(mainActivity.mContext);
                                adManager.createAdTimeSet();
                                adManager.createAdPlannerAdd();
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity.mContext, R.style.MyAlertDialogStyle);
                            builder.setTitle(getString(R.string.multi_upload));
                            builder.setMessage(getString(R.string.multi_upload_message));
                            builder.setPositiveButton(getString(R.string.multi_yes),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // dbUpload only starts the upload, which runs in the
                                            // background; the action count then grows by 50 and
                                            // the ad is shown while the upload is still running.
                                            dbUpload();
                                            storage.setActionCount(storage.getActionCount() + 50);
                                            showLoadedAds();
                                        }
                                    });
                            builder.setNegativeButton(getString(R.string.multi_no),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                            builder.show();
                        }
                    }
                    break;

                case R.id.btn_download:
                    // Download checks only the sign-in, not markPlannerID, so a restore also works
                    // for a mode that has no marked planner yet.
                    if(user == null){
                        eventLogging.setLogging("setting_login_need_message", "clicked", "X");
                        Toast.makeText(mainActivity.mContext, getString(R.string.multi_login_need_message), Toast.LENGTH_SHORT).show();
                    } else {
                        // Same flow as the upload: preload ads, confirm, then start the transfer,
                        // add 50 to the action count and try to show an ad.
                        eventLogging.setLogging("setting_download_clicked", "clicked", "X");
                        if(!purchased) {
                            AdManager adManager = new AdManager(mainActivity.mContext);
                            adManager.createAdTimeSet();
                            adManager.createAdPlannerAdd();
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity.mContext, R.style.MyAlertDialogStyle);
                        builder.setTitle(getString(R.string.multi_download));
                        builder.setMessage(getString(R.string.multi_download_message));
                        builder.setPositiveButton(getString(R.string.multi_yes),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dbDownload();
                                        storage.setActionCount(storage.getActionCount() + 50);
                                        showLoadedAds();
                                    }
                                });
                        builder.setNegativeButton(getString(R.string.multi_no),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Toast.makeText(getActivity().getApplicationContext(), getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                                    }
                                });
                        builder.show();
                    }
                    break;

                case R.id.privacypolicy:
                    eventLogging.setLogging("setting_privacy_clicked", "clicked", "X");
                    // Opens the help web page in whatever app handles ACTION_VIEW for that
                    // address.
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.planner-app.example/privacy"));
                    startActivity(i);
                    break;

                case R.id.faq:
                    eventLogging.setLogging("setting_faq_clicked", "clicked", "X");
                    Intent faqIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.planner-app.example/aos_faq"));
                    startActivity(faqIntent);
                    break;

                case R.id.qna:
                    eventLogging.setLogging("setting_qna_clicked", "clicked", "X");
                    Intent qnaIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.planner-app.example/aos_qna"));
                    startActivity(qnaIntent);
                    break;

                case R.id.error:
                    eventLogging.setLogging("setting_error_clicked", "clicked", "X");
                    Intent errorIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.planner-app.example/aos_error"));
                    startActivity(errorIntent);
                    break;

                case R.id.information:
                    eventLogging.setLogging("setting_information_clicked", "clicked", "X");
                    // Adds 1 to the action count. The screen is started with request code 1, whose
                    // result onActivityResult does not act on.
                    storage.setActionCount(storage.getActionCount() + 1);
                    Intent intent2 = new Intent(getActivity().getApplicationContext(), InformationActivity.class);
                    startActivityForResult(intent2, 1);
                    break;

                case R.id.review:
                    eventLogging.setLogging("setting_review_clicked", "clicked", "X");
                    final String appPackageName1 = getActivity().getPackageName(); // getPackageName() from Context or Activity object
                    // Tries the Play Store app through the market scheme first; if no app can open
                    // it, ActivityNotFoundException makes it fall back to the store web page.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName1)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName1)));
                    }
                    break;

                case R.id.share:
                    eventLogging.setLogging("setting_share_clicked", "clicked", "X");
                    // Sends the store page address as plain text through the system chooser titled
                    // "Share App".
                    Intent intentShare = new Intent(android.content.Intent.ACTION_SEND);
                    intentShare.setType("text/plain");
                    intentShare.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=kr.co.cysara.www.daily_schedule");
                    startActivity(Intent.createChooser(intentShare, "Share App"));
                    break;

                case R.id.purchase:
                    eventLogging.setLogging("setting_purchase_clicked", "clicked", "X");
                    Intent intentPurchase = new Intent(getActivity().getApplicationContext(), BillingManagerActivity.class);
                    // googleID is null when no user signed in during this view's life, so the
                    // billing screen may receive no ID.
                    intentPurchase.putExtra("googleID", googleID);
                    startActivityForResult(intentPurchase, 1);
                    break;

                case R.id.tutorial:
                    // showTutorial does its own logging and action counting.
                    showTutorial();
                    break;

                case R.id.youtube:
                    eventLogging.setLogging("setting_youtube_clicked", "clicked", "X");
                    Intent youtubeIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.planner-app.example/aos_manual_calendar"));
                    startActivity(youtubeIntent);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Nothing is set up here; all state is built in onCreateView and onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainActivity = (MainActivity) getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);

        // Both the planner and the calendar databases are created if needed and opened for the
        // life of the view, so loadData can read the marked planner of either mode and restoreDB
        // can use either adapter.
        dbAdapter = new DataAdapter(mainActivity.mContext);
        dbAdapter.createDatabase();
        dbAdapter.open();

        dbAdapterCalendar = new DataAdapterCalendar(mainActivity.mContext);
        dbAdapterCalendar.createDatabase();
        dbAdapterCalendar.open();

        // Kept for loadBanner, which scales the ad height from dp to pixels.
        density = getResources().getDisplayMetrics().density;

        storage = new AppStorage(mainActivity.mContext);
        // Read once; a purchase made on the billing screen shows only after the view is created
        // again.
        purchased = storage.getPurchasedRemoveAds();

        versionCode = 3209;
        versionName = "3.2.09";
        tv_currentVersion = (TextView) rootView.findViewById(R.id.tv_current);
        // Only the version name reaches the screen, shown as "Version" plus the name.
        tv_currentVersion.setText("Version " + versionName);

        signInButton = rootView.findViewById(R.id.signInButton);
        tv_googleID = rootView.findViewById(R.id.tv_googleID);
        btn_signout = (ImageView) rootView.findViewById(R.id.btn_signout);
        // Buttons that need the account, dialogs or links go to myClick; font sizes, reset and
        // battery settings go to myClick2.
        btn_signout.setOnClickListener(myClick);

        btn_tutorial = (Button) rootView.findViewById(R.id.tutorial);
        btn_tutorial.setOnClickListener(myClick);

        btn_youtube = (ImageButton) rootView.findViewById(R.id.youtube);
        btn_youtube.setOnClickListener(myClick);

        btn_upload = (Button) rootView.findViewById(R.id.btn_upload);
        btn_upload.setOnClickListener(myClick);

        btn_download = (Button) rootView.findViewById(R.id.btn_download);
        btn_download.setOnClickListener(myClick);

        btn_purchase = (Button) rootView.findViewById(R.id.purchase);
        btn_purchase.setOnClickListener(myClick);
        if(purchased){
            btn_purchase.setText(getString(R.string.multi_purchase_user));
        } else {
            btn_purchase.setText(getString(R.string.multi_purchase));
        }

        btn_review = (Button) rootView.findViewById(R.id.review);
        btn_review.setOnClickListener(myClick);

        btn_share = (Button) rootView.findViewById(R.id.share);
        btn_share.setOnClickListener(myClick);

        btn_information = (Button) rootView.findViewById(R.id.information);
        btn_information.setOnClickListener(myClick);
        btn_faq = (Button) rootView.findViewById(R.id.faq);
        btn_faq.setOnClickListener(myClick);

        btn_qna = (Button) rootView.findViewById(R.id.qna);
        btn_qna.setOnClickListener(myClick);

        btn_error = (Button) rootView.findViewById(R.id.error);
        btn_error.setOnClickListener(myClick);

        btn_privacy_policy = (Button) rootView.findViewById(R.id.privacypolicy);
        btn_privacy_policy.setOnClickListener(myClick);

        // Must run after the sign-out, upload and download views have been found above, because
        // checkSignIn sets their visibility.
        checkSignIn();

        // Builds the Google client before any tap on the sign-in button can reach signIn.
        configureGoogleSignIn();

        // Font sizes are read only here, so they are re-read only when the view is rebuilt;
        // loadData shows them through setSettingText.
        weekHeaderFontSize = storage.getWeekHeaderFontsize();
        weekTimeFontSize = storage.getWeekTimeFontsize();
        weekItemFontSize = storage.getWeekItemFontsize();

        // Created after the click listeners are attached; those listeners only use it when tapped,
        // which is after onCreateView returns.
        eventLogging = new FirebaseEventLogging(mainActivity.mContext);

        // Initial read of the weekday flags; setDayOrderToggle reads them again on every loadData.
        day1OnOff = storage.getDay1OnOff();
        day2OnOff = storage.getDay2OnOff();
        day3OnOff = storage.getDay3OnOff();
        day4OnOff = storage.getDay4OnOff();
        day5OnOff = storage.getDay5OnOff();
        day6OnOff = storage.getDay6OnOff();
        day7OnOff = storage.getDay7OnOff();

        toggle1 = (ToggleButton) rootView.findViewById(R.id.toggle1);
        toggle2 = (ToggleButton) rootView.findViewById(R.id.toggle2);
        toggle3 = (ToggleButton) rootView.findViewById(R.id.toggle3);
        toggle4 = (ToggleButton) rootView.findViewById(R.id.toggle4);
        toggle5 = (ToggleButton) rootView.findViewById(R.id.toggle5);
        toggle6 = (ToggleButton) rootView.findViewById(R.id.toggle6);
        toggle7 = (ToggleButton) rootView.findViewById(R.id.toggle7);
        // All seven toggles share one listener, which decides from dayOrder which weekday each
        // toggle stands for.
        toggle1.setOnClickListener(onToggleClicked);
        toggle2.setOnClickListener(onToggleClicked);
        toggle3.setOnClickListener(onToggleClicked);
        toggle4.setOnClickListener(onToggleClicked);
        toggle5.setOnClickListener(onToggleClicked);
        toggle6.setOnClickListener(onToggleClicked);
        toggle7.setOnClickListener(onToggleClicked);

        text_weekHeaderSize = (TextView) rootView.findViewById(R.id.headerSize);
        text_weekTimeSize = (TextView) rootView.findViewById(R.id.timeSize);
        text_weekPlanSize = (TextView) rootView.findViewById(R.id.planSize);

        tv_colorOff = (TextView) rootView.findViewById(R.id.tv_coloroff);
        
        // Only the groups that get a change listener in loadData are kept; the other options are
        // reached through their radio buttons.
        radioGroup1 = (RadioGroup) rootView.findViewById(R.id.radioGroup1);
        radioGroup1_2 = (RadioGroup) rootView.findViewById(R.id.radioGroup1_2);
        radioGroup2 = (RadioGroup) rootView.findViewById(R.id.radioGroup2);
        radioGroup3 = (RadioGroup) rootView.findViewById(R.id.radioGroup3);
        radioGroup4 = (RadioGroup) rootView.findViewById(R.id.radioGroup4);
        radioGroup5 = (RadioGroup) rootView.findViewById(R.id.radioGroup5);
        radioGroup6 = (RadioGroup) rootView.findViewById(R.id.radioGroup6);
        radioGroup7 = (RadioGroup) rootView.findViewById(R.id.radioGroup7);
        radioGroup8 = (RadioGroup) rootView.findViewById(R.id.radioGroup8);
        radioGroup9 = (RadioGroup) rootView.findViewById(R.id.radioGroup9);
        radioGroup10 = (RadioGroup) rootView.findViewById(R.id.radioGroup10);
        radioGroup11 = (RadioGroup) rootView.findViewById(R.id.radioGroup11);
        radioGroup12 = (RadioGroup) rootView.findViewById(R.id.radioGroup12);
        radioGroup13 = (RadioGroup) rootView.findViewById(R.id.radioGroup13);

        rb_appModeType1 = (RadioButton) rootView.findViewById(R.id.rb_appModeType1);
        rb_appModeType2 = (RadioButton) rootView.findViewById(R.id.rb_appModeType2);

        rb_themeType1 = (RadioButton) rootView.findViewById(R.id.rb_themeType1);
        rb_themeType2 = (RadioButton) rootView.findViewById(R.id.rb_themeType2);

        // Mini style icon and its label; loadData shows them only for theme 2.
        btn_mini = (ImageView) rootView.findViewById(R.id.btn_mini);
        btn_mini.setOnClickListener(myClick);
        tv_mini = (TextView) rootView.findViewById(R.id.tv_mini);
        tv_mini.setOnClickListener(myClick);
        
        btn_reset = (Button) rootView.findViewById(R.id.btn_reset);
        // Reset is visible only in app mode 1, where loadData and the app mode listener show it.
        btn_reset.setOnClickListener(myClick2);
        btn_go_setting = (Button) rootView.findViewById(R.id.btn_go_setting);
        btn_go_setting.setOnClickListener(myClick2);

        btn_headerMinus = (Button) rootView.findViewById(R.id.headerminus);
        btn_headerMinus.setOnClickListener(myClick2);
        btn_headerPlus = (Button) rootView.findViewById(R.id.headerplus);
        btn_headerPlus.setOnClickListener(myClick2);
        btn_timeMinus = (Button) rootView.findViewById(R.id.timeminus);
        btn_timeMinus.setOnClickListener(myClick2);
        btn_timePlus = (Button) rootView.findViewById(R.id.timeplus);
        btn_timePlus.setOnClickListener(myClick2);
        btn_planMinus = (Button) rootView.findViewById(R.id.planminus);
        btn_planMinus.setOnClickListener(myClick2);
        btn_PlanPlus = (Button) rootView.findViewById(R.id.planplus);
        btn_PlanPlus.setOnClickListener(myClick2);

        // Three dark mode options; loadData checks the one matching the stored value.
        rb_darkModeType1 = (RadioButton) rootView.findViewById(R.id.rb_darkModeType1);
        rb_darkModeType2 = (RadioButton) rootView.findViewById(R.id.rb_darkModeType2);
        rb_darkModeType3 = (RadioButton) rootView.findViewById(R.id.rb_darkModeType3);

        rb_font0 = (RadioButton) rootView.findViewById(R.id.rb_font0);
        rb_font1 = (RadioButton) rootView.findViewById(R.id.rb_font1);
        rb_font2 = (RadioButton) rootView.findViewById(R.id.rb_font2);
        rb_font3 = (RadioButton) rootView.findViewById(R.id.rb_font3);
        rb_font4 = (RadioButton) rootView.findViewById(R.id.rb_font4);

        rb_firstscreen1 = (RadioButton) rootView.findViewById(R.id.rb_firstscreen1);
        rb_firstscreen2 = (RadioButton) rootView.findViewById(R.id.rb_firstscreen2);

        rb_CheckBoxActive1 = (RadioButton) rootView.findViewById(R.id.rb_CheckBoxActive1);
        rb_CheckBoxActive2 = (RadioButton) rootView.findViewById(R.id.rb_CheckBoxActive2);

        rb_CheckBoxColor1 = (RadioButton) rootView.findViewById(R.id.rb_CheckBoxColor1);
        rb_CheckBoxColor2 = (RadioButton) rootView.findViewById(R.id.rb_CheckBoxColor2);

        // Radio buttons that loadData checks from stored values; their groups write the choice
        // back.
        rb_timetype1 = (RadioButton) rootView.findViewById(R.id.rb_timetype1);
        rb_timetype2 = (RadioButton) rootView.findViewById(R.id.rb_timetype2);
        rb_timetype1 = (RadioButton) rootView.findViewById(R.id.rb_timetype1);
        rb_timetype2 = (RadioButton) rootView.findViewById(R.id.rb_timetype2);
        rb_timetype21 = (RadioButton) rootView.findViewById(R.id.rb_timetype21);
        rb_timetype22 = (RadioButton) rootView.findViewById(R.id.rb_timetype22);
        rb_daytype1 = (RadioButton) rootView.findViewById(R.id.rb_daytype1);
        rb_daytype2 = (RadioButton) rootView.findViewById(R.id.rb_daytype2);
        rb_overlap1 = (RadioButton) rootView.findViewById(R.id.rb_overlap1);
        rb_overlap2 = (RadioButton) rootView.findViewById(R.id.rb_overlap2);
        rb_vibrateOn = (RadioButton) rootView.findViewById(R.id.rb_vibrateOn);
        rb_vibrateOff = (RadioButton) rootView.findViewById(R.id.rb_vibrateOff);
        rb_soundOn = (RadioButton) rootView.findViewById(R.id.rb_soundOn);
        rb_soundOff = (RadioButton) rootView.findViewById(R.id.rb_soundOff);
        rb_sound01 = (RadioButton) rootView.findViewById(R.id.rb_sound01);
        rb_sound02 = (RadioButton) rootView.findViewById(R.id.rb_sound02);
        rb_sound03 = (RadioButton) rootView.findViewById(R.id.rb_sound03);
        rb_sound04 = (RadioButton) rootView.findViewById(R.id.rb_sound04);
        rb_sound05 = (RadioButton) rootView.findViewById(R.id.rb_sound05);

        storage = new AppStorage(mainActivity.mContext);

        return rootView;
    }

    private void checkSignIn() {
        // Reads the current Firebase user at call time. Signed in: shows the email, stores its
        // local part in googleID, shows sign-out, upload and download, and hides the sign-in
        // button. Signed out: hides the email and sign-out and shows sign-in, leaving upload and
        // download visibility as it was. Runs at view creation, after sign-out and after each
        // Firebase sign-in attempt.
        mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();

        if(user != null) {
            tv_googleID.setVisibility(View.VISIBLE);
            tv_googleID.setText(user.getEmail());
            googleID = user.getEmail();
            int pos = googleID.indexOf('@');
            googleID = googleID.substring(0, pos);
            btn_signout.setVisibility(View.VISIBLE);
            btn_download.setVisibility(View.VISIBLE);
            btn_upload.setVisibility(View.VISIBLE);
            signInButton.setVisibility(View.GONE);
            signStatus = true;
        }
        else {
            tv_googleID.setVisibility(View.GONE);
            btn_signout.setVisibility(View.GONE);
            signInButton.setVisibility(View.VISIBLE);
            signStatus = false;
        }
    }

    /**
     * The ID token request is what lets firebaseAuthWithGoogle build a Firebase credential from
     * the Google account; email is requested so checkSignIn can show it and derive googleID.
     */
    private void configureGoogleSignIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build();
        mGoogleSignInClient = GoogleSignIn.getClient(mainActivity.mContext, gso);

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventLogging.setLogging("setting_signin_clicked", "clicked", "X");
                signIn();
            }
        });
    }

    /**
     * The chosen account comes back through onActivityResult under RC_SIGN_IN.
     */
    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Firebase signs out at once. The Google client signs out in the background, and only when
     * that completes does checkSignIn refresh the screen; the listener is tied to the activity, so
     * it is dropped if the activity stops first.
     */
    private void signOut() {
        FirebaseAuth.getInstance().signOut();
        mGoogleSignInClient.signOut().addOnCompleteListener(requireActivity(), (task) -> checkSignIn()
        );
    }

    @Override
    public void onResume() {
        // load saved data from Storage
        super.onResume();
        // Everything from storage is re-read on each resume, so values changed on other screens
        // show when the user returns.
        loadData();
    }

    /**
     * Copies all stored choices into fields, checks the matching radio buttons, sets dependent
     * visibility, then attaches one listener per group. The check-then-attach order keeps the
     * first restore from writing values back, playing a sound or applying a theme. A later call
     * replaces each group's listener, because a RadioGroup holds only one.
     */
    private void loadData(){
        appModeType = storage.getAppModeType();
        themeType = storage.getMainThemeType();
        simpleThemeType = storage.getSimpleThemeType();
        darkModeType = storage.getMainDarkModeType();
        fontType = storage.getAppFontType();
        firstScreenType = storage.getFirstScreenType();
        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();
        timeType = storage.getDisplayTimeType();
        timeType2 = storage.getDisplayTimeType2();
        dayOrder = storage.getDisplayDayOrder();
        widgetOverlap = storage.getDisplayWidgetOverlap();
        vibrateOnOff = storage.getVibrateOnOff();
        soundOnOff = storage.getSoundOnOff();
        soundType = storage.getSoundType();
        // Needs dayOrder, loaded just above, to label and check the toggles in the right order.
        setDayOrderToggle();

        // App mode 1 uses the planner database and shows the reset button; any other value uses
        // the calendar database. Both the marked planner ID and the backup file chosen in dbUpload
        // and dbDownload follow this mode.
        if(appModeType == 1){
            rb_appModeType1.setChecked(true);
            rb_appModeType2.setChecked(false);
            btn_reset.setVisibility(View.VISIBLE);
            markPlannerID = dbAdapter.getMarkPlannerID();
        } else {
            rb_appModeType1.setChecked(false);
            rb_appModeType2.setChecked(true);
            btn_reset.setVisibility(View.GONE);
            markPlannerID = dbAdapterCalendar.getMarkPlannerID();
        }

        // Only theme 2 shows the mini style controls; a value other than 1 or 2 changes neither
        // the buttons nor the visibility.
        if(themeType == 1){
            rb_themeType1.setChecked(true);
            rb_themeType2.setChecked(false);
            btn_mini.setVisibility(View.GONE);
            tv_mini.setVisibility(View.GONE);
        } else if(themeType == 2){
            rb_themeType1.setChecked(false);
            rb_themeType2.setChecked(true);
            btn_mini.setVisibility(View.VISIBLE);
            tv_mini.setVisibility(View.VISIBLE);
        }
        // The icon follows simpleThemeType even when theme 1 hides it, so it is correct once theme
        // 2 is chosen.
        if(simpleThemeType == 1){
            btn_mini.setImageResource(R.drawable.ic_baseline_done_square_24);
        } else {
            btn_mini.setImageResource(R.drawable.ic_baseline_done_check_box_24);
        }

        // Each case checks one button and unchecks the other two; an out-of-range value leaves all
        // three as they were.
        switch(darkModeType){
            case 1 :
                rb_darkModeType1.setChecked(true);
                rb_darkModeType2.setChecked(false);
                rb_darkModeType3.setChecked(false);
                break;
            case 2 :
                rb_darkModeType1.setChecked(false);
                rb_darkModeType2.setChecked(true);
                rb_darkModeType3.setChecked(false);
                break;
            case 3 :
                rb_darkModeType1.setChecked(false);
                rb_darkModeType2.setChecked(false);
                rb_darkModeType3.setChecked(true);
                break;
            default:
                break;
        }

        // Same one-of-five pattern for fonts 0 to 4; any other value leaves the buttons untouched.
        switch(fontType){
            case 0 :
                rb_font0.setChecked(true);
                rb_font1.setChecked(false);
                rb_font2.setChecked(false);
                rb_font3.setChecked(false);
                rb_font4.setChecked(false);
                break;
            case 1 :
                rb_font0.setChecked(false);
                rb_font1.setChecked(true);
                rb_font2.setChecked(false);
                rb_font3.setChecked(false);
                rb_font4.setChecked(false);
                break;
            case 2 :
                rb_font0.setChecked(false);
                rb_font1.setChecked(false);
                rb_font2.setChecked(true);
                rb_font3.setChecked(false);
                rb_font4.setChecked(false);
                break;
            case 3 :
                rb_font0.setChecked(false);
                rb_font1.setChecked(false);
                rb_font2.setChecked(false);
                rb_font3.setChecked(true);
                rb_font4.setChecked(false);
                break;
            case 4 :
                rb_font0.setChecked(false);
                rb_font1.setChecked(false);
                rb_font2.setChecked(false);
                rb_font3.setChecked(false);
                rb_font4.setChecked(true);
                break;
            default:
                break;
        }

        // Binary settings follow one rule from here on: exactly 2 picks the second button, and
        // every other value, including an unset default, picks the first.
        if(firstScreenType == 2) {
            rb_firstscreen1.setChecked(false);
            rb_firstscreen2.setChecked(true);
        } else {
            rb_firstscreen1.setChecked(true);
            rb_firstscreen2.setChecked(false);
        }

        if(checkBoxActiveType == 2) {
            rb_CheckBoxActive1.setChecked(false);
            rb_CheckBoxActive2.setChecked(true);
        } else {
            rb_CheckBoxActive1.setChecked(true);
            rb_CheckBoxActive2.setChecked(false);
        }

        if(checkBoxColorType == 2) {
            rb_CheckBoxColor1.setChecked(false);
            rb_CheckBoxColor2.setChecked(true);
        } else {
            rb_CheckBoxColor1.setChecked(true);
            rb_CheckBoxColor2.setChecked(false);
        }

        // When checkboxes are inactive (type 2), the color choices and their label are hidden,
        // matching what the checkbox active listener does.
        if(checkBoxActiveType == 2) {
            rb_CheckBoxColor1.setVisibility(View.GONE);
            rb_CheckBoxColor2.setVisibility(View.GONE);
            tv_colorOff.setVisibility(View.GONE);
        } else {
            rb_CheckBoxColor1.setVisibility(View.VISIBLE);
            rb_CheckBoxColor2.setVisibility(View.VISIBLE);
            tv_colorOff.setVisibility(View.VISIBLE);
        }

        if(timeType == 2) {
            rb_timetype1.setChecked(false);
            rb_timetype2.setChecked(true);
        } else {
            rb_timetype1.setChecked(true);
            rb_timetype2.setChecked(false);
        }

        if(timeType2 == 2) {
            rb_timetype21.setChecked(false);
            rb_timetype22.setChecked(true);
        } else {
            rb_timetype21.setChecked(true);
            rb_timetype22.setChecked(false);
        }

        if(dayOrder == 2) {
            rb_daytype1.setChecked(false);
            rb_daytype2.setChecked(true);
        } else {
            rb_daytype1.setChecked(true);
            rb_daytype2.setChecked(false);
        }

        if(widgetOverlap == 2) {
            rb_overlap1.setChecked(false);
            rb_overlap2.setChecked(true);
        } else {
            rb_overlap1.setChecked(true);
            rb_overlap2.setChecked(false);
        }

        if(vibrateOnOff == 2) {
            rb_vibrateOn.setChecked(false);
            rb_vibrateOff.setChecked(true);
        } else {
            rb_vibrateOn.setChecked(true);
            rb_vibrateOff.setChecked(false);
        }

        // Sound choices are shown only when sound is on, so a sound can't be picked or previewed
        // while sound is off.
        if(soundOnOff == 2) {
            rb_soundOn.setChecked(false);
            rb_soundOff.setChecked(true);
            radioGroup6.setVisibility(View.GONE);
        } else {
            rb_soundOn.setChecked(true);
            rb_soundOff.setChecked(false);
            radioGroup6.setVisibility(View.VISIBLE);
        }

        // Shows the three font sizes loaded in onCreateView or changed by the size buttons.
        setSettingText();

        // Checks the stored sound without playing it, since the sound group has no listener yet on
        // the first load.
        switch(soundType){
            case 1 :
                rb_sound01.setChecked(true);
                rb_sound02.setChecked(false);
                rb_sound03.setChecked(false);
                rb_sound04.setChecked(false);
                rb_sound05.setChecked(false);
                break;
            case 2 :
                rb_sound01.setChecked(false);
                rb_sound02.setChecked(true);
                rb_sound03.setChecked(false);
                rb_sound04.setChecked(false);
                rb_sound05.setChecked(false);
                break;
            case 3 :
                rb_sound01.setChecked(false);
                rb_sound02.setChecked(false);
                rb_sound03.setChecked(true);
                rb_sound04.setChecked(false);
                rb_sound05.setChecked(false);
                break;
            case 4 :
                rb_sound01.setChecked(false);
                rb_sound02.setChecked(false);
                rb_sound03.setChecked(false);
                rb_sound04.setChecked(true);
                rb_sound05.setChecked(false);
                break;
            case 5 :
                rb_sound01.setChecked(false);
                rb_sound02.setChecked(false);
                rb_sound03.setChecked(false);
                rb_sound04.setChecked(false);
                rb_sound05.setChecked(true);
                break;
            default:
                break;
        }

        radioGroup13.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // App mode switch: store the mode, flag that the main screen needs a restart, and show
            // reset only for mode 1.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_appModeType1:
                        restartMainActivity = true;
                        appModeType = 1;
                        storage.setAppModeType(appModeType);
                        btn_reset.setVisibility(View.VISIBLE);
                        break;

                    case R.id.rb_appModeType2:
                        restartMainActivity = true;
                        appModeType = 2;
                        storage.setAppModeType(appModeType);
                        btn_reset.setVisibility(View.GONE);
                        break;

                    default:
                        break;
                }
            }
        });

        radioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_themeType1:
                        themeType = 1;
                        storage.setMainThemeType(themeType);
                        btn_mini.setVisibility(View.GONE);
                        tv_mini.setVisibility(View.GONE);
                        break;

                    case R.id.rb_themeType2:
                        themeType = 2;
                        storage.setMainThemeType(themeType);
                        btn_mini.setVisibility(View.VISIBLE);
                        tv_mini.setVisibility(View.VISIBLE);
                        break;

                    default:
                        break;
                }
            }
        });

        radioGroup11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                darkModeTypeChanged = 1;
                storage.setDarkModeTypeChanged(darkModeTypeChanged);
                switch (checkedId) {
                    case R.id.rb_darkModeType1:
                        darkModeType = 1;
                        storage.setMainDarkModeType(darkModeType);
                        // ThemeUtil.applyTheme gets the code just stored, 1 to 3.
                        ThemeUtil.applyTheme(darkModeType);
                        break;

                    case R.id.rb_darkModeType2:
                        darkModeType = 2;
                        storage.setMainDarkModeType(darkModeType);
                        ThemeUtil.applyTheme(darkModeType);
                        break;

                    case R.id.rb_darkModeType3:
                        darkModeType = 3;
                        storage.setMainDarkModeType(darkModeType);
                        ThemeUtil.applyTheme(darkModeType);
                        break;

                    default:
                        break;
                }
            }
        });

        radioGroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_font0:
                        fontType = 0;
                        storage.setAppFontType(fontType);
                        break;

                    case R.id.rb_font1:
                        fontType = 1;
                        storage.setAppFontType(fontType);
                        break;

                    case R.id.rb_font2:
                        fontType = 2;
                        storage.setAppFontType(fontType);
                        break;

                    case R.id.rb_font3:
                        fontType = 3;
                        storage.setAppFontType(fontType);
                        break;

                    case R.id.rb_font4:
                        fontType = 4;
                        storage.setAppFontType(fontType);
                        break;

                    default:
                        break;
                }
            }
        });

        radioGroup9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_firstscreen1:
                        restartMainActivity = true;
                        firstScreenType = 1;
                        storage.setFirstScreenType(firstScreenType);
                        break;

                    case R.id.rb_firstscreen2:
                        restartMainActivity = true;
                        firstScreenType = 2;
                        storage.setFirstScreenType(firstScreenType);
                        break;

                    default:
                        break;
                }
            }
        });

        radioGroup10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_CheckBoxActive1:
                        checkBoxActiveType = 1;
                        rb_CheckBoxColor1.setVisibility(View.VISIBLE);
                        rb_CheckBoxColor2.setVisibility(View.VISIBLE);
                        tv_colorOff.setVisibility(View.VISIBLE);
                        storage.setCheckBoxActiveType(checkBoxActiveType);
                        break;

                    case R.id.rb_CheckBoxActive2:
                        checkBoxActiveType = 2;
                        rb_CheckBoxColor1.setVisibility(View.GONE);
                        rb_CheckBoxColor2.setVisibility(View.GONE);
                        tv_colorOff.setVisibility(View.GONE);
                        storage.setCheckBoxActiveType(checkBoxActiveType);
                        break;

                    default:
                        break;
                }
            }
        });

        radioGroup12.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_CheckBoxColor1:
                        checkBoxColorType = 1;
                        storage.setCheckBoxColorType(checkBoxColorType);
                        break;

                    case R.id.rb_CheckBoxColor2:
                        checkBoxColorType = 2;
                        storage.setCheckBoxColorType(checkBoxColorType);
                        break;

                    default:
                        break;
                }
            }
        });

        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_timetype1:
                        timeType = 1;
                        storage.setDisplayTimetype(timeType);
                        break;

                    case R.id.rb_timetype2:
                        timeType = 2;
                        storage.setDisplayTimetype(timeType);
                        break;

                    default:
                        break;
                }
            }
        });

        radioGroup1_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_timetype21:
                        timeType2 = 1;
                        storage.setDisplayTimetype2(timeType2);
                        break;

                    case R.id.rb_timetype22:
                        timeType2 = 2;
                        storage.setDisplayTimetype2(timeType2);
                        break;

                    default:
                        break;
                }
            }
        });

        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_daytype1:
                        restartMainActivity = true;
                        dayOrder = 1;
                        storage.setDisplayDayOrder(dayOrder);
                        setDayOrderToggle();
                        break;

                    case R.id.rb_daytype2:
                        restartMainActivity = true;
                        dayOrder = 2;
                        storage.setDisplayDayOrder(dayOrder);
                        setDayOrderToggle();
                        break;

                    default:
                        break;
                }
            }
        });

        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_overlap1:
                        widgetOverlap = 1;
                        storage.setDisplayWidgetOverlap(widgetOverlap);
                        break;

                    case R.id.rb_overlap2:
                        widgetOverlap = 2;
                        storage.setDisplayWidgetOverlap(widgetOverlap);
                        break;

                    default:
                        break;
                }
            }
        });

        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_vibrateOff:
                        vibrateOnOff = 2;
                        storage.setVibrateOnOff(vibrateOnOff);
                        break;

                    case R.id.rb_vibrateOn:
                        vibrateOnOff = 1;
                        storage.setVibrateOnOff(vibrateOnOff);
                        break;

                    default:
                        break;
                }
            }
        });

        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_soundOff:
                        soundOnOff = 2;
                        storage.setSoundOnOff(soundOnOff);
                        radioGroup6.setVisibility(View.GONE);
                        mediaPlayerStop();
                        break;

                    case R.id.rb_soundOn:
                        soundOnOff = 1;
                        storage.setSoundOnOff(soundOnOff);
                        radioGroup6.setVisibility(View.VISIBLE);
                        break;

                    default:
                        break;
                }
            }
        });

        radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_sound01:
                        soundType = 1;
                        storage.setSoundType(soundType);
                        mediaPlayerStart(soundType);
                        break;

                    case R.id.rb_sound02:
                        soundType = 2;
                        storage.setSoundType(soundType);
                        mediaPlayerStart(soundType);
                        break;

                    case R.id.rb_sound03:
                        soundType = 3;
                        storage.setSoundType(soundType);
                        mediaPlayerStart(soundType);
                        break;

                    case R.id.rb_sound04:
                        soundType = 4;
                        storage.setSoundType(soundType);
                        mediaPlayerStart(soundType);
                        break;

                    case R.id.rb_sound05:
                        soundType = 5;
                        storage.setSoundType(soundType);
                        mediaPlayerStart(soundType);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    // Sizes the banner container to the adaptive banner height and loads the ad.
    private void loadBanner() {
        // Sets the ad size on adView and resizes adContainerView to match, so both must exist
        // before this runs.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Converts the banner height from dp to pixels, e.g. 50 dp at density 2.75 is 137.5,
        // rounded to 138 px.
        int adHeight = Math.round(adSize.getHeight() * density);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, adHeight);
        adContainerView.setLayoutParams(params);

        adView.loadAd(adRequest);
    }

    // Anchored adaptive banner size for the full screen width.
    private AdSize getAdSize() {
        // Width in dp is screen pixels over density, e.g. 1080 px at 2.75 is 392.7, cut to 392 by
        // the int cast; the library returns the banner size for that width in the current
        // orientation.
        Display display = (getActivity()).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        // This local density shadows the field of the same name; both come from the display
        // metrics.
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mainActivity.mContext, adWidth);
    }

    /**
     * Re-reads the seven weekday flags and relabels the toggles for the current day order. Text,
     * on-text and off-text all get the weekday name, so checking a toggle never changes its label.
     * Only a stored 1 checks a toggle.
     */
    private void setDayOrderToggle(){
        day1OnOff = storage.getDay1OnOff();
        day2OnOff = storage.getDay2OnOff();
        day3OnOff = storage.getDay3OnOff();
        day4OnOff = storage.getDay4OnOff();
        day5OnOff = storage.getDay5OnOff();
        day6OnOff = storage.getDay6OnOff();
        day7OnOff = storage.getDay7OnOff();

        if(dayOrder == 1) { //월요일 시작
            toggle1.setText(R.string.multi_day_monday);
            toggle1.setTextOn(getString(R.string.multi_day_monday));
            toggle1.setTextOff(getString(R.string.multi_day_monday));

            toggle2.setText(R.string.multi_day_tuesday);
            toggle2.setTextOn(getString(R.string.multi_day_tuesday));
            toggle2.setTextOff(getString(R.string.multi_day_tuesday));

            toggle3.setText(R.string.multi_day_wednesday);
            toggle3.setTextOn(getString(R.string.multi_day_wednesday));
            toggle3.setTextOff(getString(R.string.multi_day_wednesday));

            toggle4.setText(R.string.multi_day_thursday);
            toggle4.setTextOn(getString(R.string.multi_day_thursday));
            toggle4.setTextOff(getString(R.string.multi_day_thursday));

            toggle5.setText(R.string.multi_day_friday);
            toggle5.setTextOn(getString(R.string.multi_day_friday));
            toggle5.setTextOff(getString(R.string.multi_day_friday));

            toggle6.setText(R.string.multi_day_saturday);
            toggle6.setTextOn(getString(R.string.multi_day_saturday));
            toggle6.setTextOff(getString(R.string.multi_day_saturday));

            toggle7.setText(R.string.multi_day_sunday);
            toggle7.setTextOn(getString(R.string.multi_day_sunday));
            toggle7.setTextOff(getString(R.string.multi_day_sunday));

            // Monday-first order maps toggle N to dayN directly.
            if(day1OnOff == 1) { toggle1.setChecked(true); } else { toggle1.setChecked(false); }
            if(day2OnOff == 1) { toggle2.setChecked(true); } else { toggle2.setChecked(false); }
            if(day3OnOff == 1) { toggle3.setChecked(true); } else { toggle3.setChecked(false); }
            if(day4OnOff == 1) { toggle4.setChecked(true); } else { toggle4.setChecked(false); }
            if(day5OnOff == 1) { toggle5.setChecked(true); } else { toggle5.setChecked(false); }
            if(day6OnOff == 1) { toggle6.setChecked(true); } else { toggle6.setChecked(false); }
            if(day7OnOff == 1) { toggle7.setChecked(true); } else { toggle7.setChecked(false); }
        } else {                //일요일 시작
            toggle1.setText(R.string.multi_day_sunday);
            toggle1.setTextOn(getString(R.string.multi_day_sunday));
            toggle1.setTextOff(getString(R.string.multi_day_sunday));

            toggle2.setText(R.string.multi_day_monday);
            toggle2.setTextOn(getString(R.string.multi_day_monday));
            toggle2.setTextOff(getString(R.string.multi_day_monday));

            toggle3.setText(R.string.multi_day_tuesday);
            toggle3.setTextOn(getString(R.string.multi_day_tuesday));
            toggle3.setTextOff(getString(R.string.multi_day_tuesday));

            toggle4.setText(R.string.multi_day_wednesday);
            toggle4.setTextOn(getString(R.string.multi_day_wednesday));
            toggle4.setTextOff(getString(R.string.multi_day_wednesday));

            toggle5.setText(R.string.multi_day_thursday);
            toggle5.setTextOn(getString(R.string.multi_day_thursday));
            toggle5.setTextOff(getString(R.string.multi_day_thursday));

            toggle6.setText(R.string.multi_day_friday);
            toggle6.setTextOn(getString(R.string.multi_day_friday));
            toggle6.setTextOff(getString(R.string.multi_day_friday));

            toggle7.setText(R.string.multi_day_saturday);
            toggle7.setTextOn(getString(R.string.multi_day_saturday));
            toggle7.setTextOff(getString(R.string.multi_day_saturday));

            // Sunday-first order shifts by one: toggle1 shows day7 (Sunday), and toggle2 to
            // toggle7 show day1 to day6. E.g. day7 set to 1 checks toggle1.
            if(day7OnOff == 1) { toggle1.setChecked(true); } else { toggle1.setChecked(false); }
            if(day1OnOff == 1) { toggle2.setChecked(true); } else { toggle2.setChecked(false); }
            if(day2OnOff == 1) { toggle3.setChecked(true); } else { toggle3.setChecked(false); }
            if(day3OnOff == 1) { toggle4.setChecked(true); } else { toggle4.setChecked(false); }
            if(day4OnOff == 1) { toggle5.setChecked(true); } else { toggle5.setChecked(false); }
            if(day5OnOff == 1) { toggle6.setChecked(true); } else { toggle6.setChecked(false); }
            if(day6OnOff == 1) { toggle7.setChecked(true); } else { toggle7.setChecked(false); }
        }
    }

    //Setting view - Custom Object (text)
    private void setSettingText() {
        // Shows each size as a plain number.
        text_weekHeaderSize.setText(String.valueOf(weekHeaderFontSize));
        text_weekTimeSize.setText(String.valueOf(weekTimeFontSize));
        text_weekPlanSize.setText(String.valueOf(weekItemFontSize));
    }

    // Clears the done flags of the marked planner, saving undo data first
    private void checkboxReset() {
        // Uses its own planner adapter, opened here and closed at the end, so it always works on
        // the planner database, not the calendar one.
        DataAdapter adapter = new DataAdapter(mainActivity.mContext);
        int jobID, undoSeq, checkNum;
        List<PlannerTime> plannerTimeList;

        adapter.open();

        // Works on the marked planner's time rows; an empty list means the loop does nothing.
        jobID = adapter.getMarkPlannerID();
        plannerTimeList = adapter.getPlannerTimeListAll(jobID);
        checkNum = plannerTimeList.size();

        // One undo sequence number covers every row cleared in this call, so the whole reset is
        // stored as one batch.
        undoSeq = adapter.getNextUndoSeq();

        for(int count = 0; count < checkNum; count++){
            // Rows with a null done flag are skipped; only rows marked "X" are changed. E.g. 10
            // rows with 3 marked give 3 undo rows and 3 updates.
            if(plannerTimeList.get(count).getDoneFlag() != null) {
                if (plannerTimeList.get(count).getDoneFlag().equals("X")) {
                    // The undo copy is written before the flag is cleared, so it keeps the row's
                    // "X" state.
                    adapter.insertPlannerTimeUndoData("undo", undoSeq, plannerTimeList.get(count));
                    plannerTimeList.get(count).setDoneFlag(null);
                    adapter.updatePlannerTimeData(plannerTimeList.get(count));
                }
            }
        }

        adapter.close();
    }


    // Shows a preloaded interstitial ad after a DB download or upload
    private void showLoadedAds() {
        // Non-paying users get one ad: the planner-add interstitial first, else the time-set one,
        // else only a failure log. The shown ad's kind is requested again, and the action count
        // goes back to 0.
        if(!purchased){
            AdManager adManager = new AdManager(mainActivity.mContext);
            InterstitialAd mInterstitialAdPlannerAdd = adManager.getAdPlannerAdd();
            InterstitialAd mInterstitialAdTimeSet = adManager.getAdTimeSet();

            if(mInterstitialAdPlannerAdd != null){
                mInterstitialAdPlannerAdd.show(mainActivity);
                //show 후에는 preload 되지 않는다.
                //새로운 광고를 불러와서
                //어떤 액션이 있을 때 다시 loadAd 해주어야 함.
                storage.setActionCount(0);
                eventLogging.setLogging("setting_upload_adshow_successed1", "successed1", "X");
                adManager.createAdPlannerAdd();
            } else if(mInterstitialAdTimeSet != null){
                mInterstitialAdTimeSet.show(mainActivity);
                //show 후에는 preload 되지 않는다.
                //새로운 광고를 불러와서
                //어떤 액션이 있을 때 다시 loadAd 해주어야 함.
                storage.setActionCount(0);
                eventLogging.setLogging("setting_upload_adshow_successed2", "successed2", "X");
                adManager.createAdTimeSet();
            } else {
                eventLogging.setLogging("setting_upload_adshow_failed", "failed", "X");
            }
        } else {
            eventLogging.setLogging("setting_upload_adshow_purchased", "purchased", "X");
        }
    }

    /**
     * Shows a loading dialog that can't be cancelled, then uploads the current mode's database
     * file twice: to a fixed path that each backup replaces, and to a timestamped copy in a log
     * folder. The dialog closes when the log copy finishes.
     */
    private void dbUpload() {
        //Progress Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity.mContext);
        builder.setCancelable(false);
        builder.setView(R.layout.loading_dialog);
        AlertDialog dialog = builder.create();
        dialog.show();

        // Create a storage reference from our firebase storage
        StorageReference storageRef = FirebaseStorage.getInstance().getReference();

        // Create a reference to uploaded database file
        StorageReference fileRef = null;
        // Fixed backup path, e.g. googleID "user" in mode 1 gives
        // user/db_backup/daily_schedule.db; dbDownload reads the same path back.
        if(appModeType == 1){
            fileRef = storageRef.child(googleID + "/db_backup/daily_schedule.db");
        } else {
            fileRef = storageRef.child(googleID + "/db_backup/daily_schedule_calendar.db");
        }

        FileInputStream stream = null;
        // Reads the database file straight from the app's databases folder; if it can't be opened
        // the error is printed and stream stays null.
        try {
            if(appModeType == 1){
                stream = new FileInputStream(new File(getActivity().getApplicationInfo().dataDir + "/databases/daily_schedule.db"));
            } else{
                stream = new FileInputStream(new File(getActivity().getApplicationInfo().dataDir + "/databases/daily_schedule_calendar.db"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listeners of this upload are empty. Its outcome reaches the dialog and the toast
        // through the log-copy upload below.
        UploadTask mainUpload = fileRef.putStream(stream);
        mainUpload
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                    }
                })
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                    }
                });

        // Also keep a timestamped copy in the log folder
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // The pattern gives an 8-digit date, an underscore and a 6-digit time in the device's
        // default zone, so backups made in different seconds get different log names.
        String fileNameDate = sdf.format(new Date());

        StorageReference fileRef2 = null;
        if(appModeType == 1){
            // Log copy in the log subfolder; the planner name has an underscore before the
            // timestamp and the calendar name does not.
            fileRef2 = storageRef.child(googleID + "/db_backup/log/daily_schedule_" + fileNameDate + ".db");
        } else {
            fileRef2 = storageRef.child(googleID + "/db_backup/log/daily_schedule_calendar" + fileNameDate + ".db");
        }

        FileInputStream stream2 = null;
        try {
            // Opens a second stream on the same file, because each upload reads its own stream.
            if(appModeType == 1){
                stream2 = new FileInputStream(new File(mainActivity.mContext.getApplicationInfo().dataDir + "/databases/daily_schedule.db"));
            } else {
                stream2 = new FileInputStream(new File(mainActivity.mContext.getApplicationInfo().dataDir + "/databases/daily_schedule_calendar.db"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The progress dialog and the result toast follow this log-copy upload. On its success
        // the result of the fixed-path upload above decides the toast.
        fileRef2.putStream(stream2)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        // If the log copy fails, the dialog closes and failure is reported
                        // whatever happened to the fixed-path upload.
                        dialog.dismiss();
                        makeToast("upload failed");
                    }
                })
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        // Dismiss dialog after uploading
                        mainUpload.addOnCompleteListener(t -> {
                            dialog.dismiss();
                            makeToast(t.isSuccessful() ? "upload success" : "upload failed");
                        });
                    }
                });
    }

    /**
     * Short toast on the host context; the upload and download results all use it.
     */
    private void makeToast(String msg){
        Toast.makeText(mainActivity.mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a loading dialog that can't be cancelled, downloads the current mode's fixed-path
     * backup into app-specific external storage, and on success hands over to restoreDB. The local
     * storage variable here is the Firebase Storage instance and shadows the AppStorage field.
     */
    private void dbDownload() {
        //Progress Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity.mContext);
        builder.setCancelable(false);
        builder.setView(R.layout.loading_dialog_download);
        AlertDialog dialog = builder.create();
        dialog.show();

        // Create a storage reference from our firebase storage
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference();

        // Create a reference to uploaded database file
        StorageReference fileRef = null;
        if(appModeType == 1){
            fileRef = storageRef.child(googleID + "/db_backup/daily_schedule.db");
        } else {
            fileRef = storageRef.child(googleID + "/db_backup/daily_schedule_calendar.db");
        }

        // App-specific external files folder plus DailySchedule/db_backup; its subfolders are
        // created first because the download writes into them.
        String dirPath = mainActivity.mContext.getExternalFilesDir(null)+"/DailySchedule/db_backup/";
        File file = new File(dirPath);
        if( !file.exists() )
            file.mkdirs();

        File fileDownload = null;
        try {
            // The local file name matches the remote name for the mode, e.g. mode 1 gives
            // daily_schedule.db.
            if(appModeType == 1){
                fileDownload = new File(new File(dirPath),"daily_schedule.db");
            } else{
                fileDownload = new File(new File(dirPath),"daily_schedule_calendar.db");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        File finalFileDownload = fileDownload;
        // The download runs in the background; exactly one of the two listeners closes the dialog.
        fileRef.getFile(finalFileDownload).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                // Local file has been created
                // Dismiss dialog after downloading
                dialog.dismiss();
                // The dialog closes before the restore, so the restore runs with the dialog
                // already gone.
                restoreDB();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // Any download failure, not only a missing file, shows the same backup-missing
                // message.
                makeToast("Backup file does not exist");
                dialog.dismiss();
            }
        });
    }

    private void restoreDB() {
        // Opens the adapter of the current app mode and asks it to restore its database; the
        // success toast follows whatever that call returns.
        if(appModeType == 1){
            dbAdapter.open();
            dbAdapter.restoreDatabase();
        } else{
            dbAdapterCalendar.open();
            dbAdapterCalendar.restoreDatabase();
        }
        makeToast("download success");
    }

    // showTutorial
    private void showTutorial() {
        // Logs the tap, adds 1 to the action count, and starts the tutorial with request code 1,
        // whose result is not handled here.
        eventLogging.setLogging("setting_tutorial_clicked", "clicked", "X");
        storage.setActionCount(storage.getActionCount() + 1);
        Intent intent = new Intent(getActivity().getApplicationContext(), TutorialActivity.class);
        startActivityForResult(intent, 1);
    }

    // Release the media player with the fragment
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A player left from a preview is released here and the field cleared, so nothing keeps it
        // after the fragment is gone.
        if(mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Stops and releases the player, so each preview's native player is freed before the next.
     */
    private void mediaPlayerStop(){
        // Does nothing when no player exists, so it can run before the first preview or after
        // sound is turned off twice.
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Maps the sound number to a raw resource, e.g. 3 plays notification03. MediaPlayer.create
     * returns an already prepared player, so start can follow at once.
     */
    private void mediaPlayerStart(int soundNum) {
        // Stops and releases the previous preview first so two previews never overlap.
        mediaPlayerStop();
        switch (soundNum) {
            case 1:
                mediaPlayer = MediaPlayer.create(mainActivity.mContext, R.raw.notification01);
                break;
            case 2:
                mediaPlayer = MediaPlayer.create(mainActivity.mContext, R.raw.notification02);
                break;
            case 3:
                mediaPlayer = MediaPlayer.create(mainActivity.mContext, R.raw.notification03);
                break;
            case 4:
                mediaPlayer = MediaPlayer.create(mainActivity.mContext, R.raw.notification04);
                break;
            case 5:
                mediaPlayer = MediaPlayer.create(mainActivity.mContext, R.raw.notification05);
                break;
            default:
                break;
        }
        mediaPlayer.start();
    }
    /**
     * Shared toggle listener: it maps the tapped toggle to a weekday by dayOrder and stores 1 when
     * checked, 0 when not.
     */
    View.OnClickListener onToggleClicked = new View.OnClickListener() {
        public void onClick(View v) {
            // Toggles map to stored weekdays depending on whether the week starts on Monday or Sunday
            if(dayOrder == 1) {         //Monday
                switch (v.getId()) {
                    case R.id.toggle1:
                        // By the time onClick runs, the toggle has already switched, so isChecked
                        // is the new state.
                        if (((ToggleButton) v).isChecked()) {
                            day1OnOff = 1;
                        } else {
                            day1OnOff = 0;
                        }
                        // Each weekday has its own setter, so only the tapped day's flag is
                        // written.
                        storage.setDAY1_ONOFF(day1OnOff);
                        break;

                    case R.id.toggle2:
                        if (((ToggleButton) v).isChecked()) {
                            day2OnOff = 1;
                        } else {
                            day2OnOff = 0;
                        }
                        storage.setDAY2_ONOFF(day2OnOff);
                        break;

                    case R.id.toggle3:
                        if (((ToggleButton) v).isChecked()) {
                            day3OnOff = 1;
                        } else {
                            day3OnOff = 0;
                        }
                        storage.setDAY3_ONOFF(day3OnOff);
                        break;

                    case R.id.toggle4:
                        if (((ToggleButton) v).isChecked()) {
                            day4OnOff = 1;
                        } else {
                            day4OnOff = 0;
                        }
                        storage.setDAY4_ONOFF(day4OnOff);
                        break;

                    case R.id.toggle5:
                        if (((ToggleButton) v).isChecked()) {
                            day5OnOff = 1;
                        } else {
                            day5OnOff = 0;
                        }
                        storage.setDAY5_ONOFF(day5OnOff);
                        break;

                    case R.id.toggle6:
                        if (((ToggleButton) v).isChecked()) {
                            day6OnOff = 1;
                        } else {
                            day6OnOff = 0;
                        }
                        storage.setDAY6_ONOFF(day6OnOff);
                        break;

                    case R.id.toggle7:
                        if (((ToggleButton) v).isChecked()) {
                            day7OnOff = 1;
                        } else {
                            day7OnOff = 0;
                        }
                        storage.setDAY7_ONOFF(day7OnOff);
                        break;

                    default:
                        break;
                }
            } else {                    //Sunday
                switch (v.getId()) {
                    // In Sunday-first order toggle1 is Sunday, so it writes day7, and each later
                    // toggle writes the day before its number, matching setDayOrderToggle.
                    case R.id.toggle1:
                        if (((ToggleButton) v).isChecked()) {
                            day7OnOff = 1;
                        } else {
                            day7OnOff = 0;
                        }
                        storage.setDAY7_ONOFF(day7OnOff);
                        break;

                    case R.id.toggle2:
                        if (((ToggleButton) v).isChecked()) {
                            day1OnOff = 1;
                        } else {
                            day1OnOff = 0;
                        }
                        storage.setDAY1_ONOFF(day1OnOff);
                        break;

                    case R.id.toggle3:
                        if (((ToggleButton) v).isChecked()) {
                            day2OnOff = 1;
                        } else {
                            day2OnOff = 0;
                        }
                        storage.setDAY2_ONOFF(day2OnOff);
                        break;

                    case R.id.toggle4:
                        if (((ToggleButton) v).isChecked()) {
                            day3OnOff = 1;
                        } else {
                            day3OnOff = 0;
                        }
                        storage.setDAY3_ONOFF(day3OnOff);
                        break;

                    case R.id.toggle5:
                        if (((ToggleButton) v).isChecked()) {
                            day4OnOff = 1;
                        } else {
                            day4OnOff = 0;
                        }
                        storage.setDAY4_ONOFF(day4OnOff);
                        break;

                    case R.id.toggle6:
                        if (((ToggleButton) v).isChecked()) {
                            day5OnOff = 1;
                        } else {
                            day5OnOff = 0;
                        }
                        storage.setDAY5_ONOFF(day5OnOff);
                        break;

                    case R.id.toggle7:
                        if (((ToggleButton) v).isChecked()) {
                            day6OnOff = 1;
                        } else {
                            day6OnOff = 0;
                        }
                        storage.setDAY6_ONOFF(day6OnOff);
                        break;

                    default:
                        break;
                }
            }
        }
    };

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data){
        // Only the sign-in request code is handled; results from the screens started with request
        // code 1 are ignored.
        super.onActivityResult(requestCode, resultCode, data);

        // result of the Google Sign In activity
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled; that is only
                // logged and the screen stays signed out.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // The Google ID token becomes a Firebase credential in firebaseAuthWithGoogle.
                firebaseAuthWithGoogle(account.getIdToken());
            } catch (ApiException e) {
                Log.w("DataAdapter", "Google sign in failed", e);
            }
        }
    }

    private void firebaseAuthWithGoogle(String idToken) {
        // Credential built from the ID token alone, with no access token.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(requireActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        // Both outcomes end in checkSignIn, which reads the current user again, so
                        // the screen shows signed in only if Firebase now has a user.
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            mAuth.getCurrentUser();
                            checkSignIn();
                        } else {
                            checkSignIn();
                        }
                    }
                });
    }

    /**
     * Like checkSignIn, it shows the current Firebase user's email and sets googleID and
     * signStatus, but it changes no button visibility. It assigns the current user to its
     * parameter, so the user field is not changed.
     */
    private void updateUI(FirebaseUser user) {
        mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();
        if (user != null) {
            tv_googleID.setVisibility(View.VISIBLE);
            tv_googleID.setText(user.getEmail());
            googleID = user.getEmail();
            // Same cut at '@' as checkSignIn, so both give the same folder name for one account.
            int pos = googleID.indexOf('@');
            googleID = googleID.substring(0, pos);
            signStatus = true;
        }
        else {
            signStatus = false;
        }
    }
}
