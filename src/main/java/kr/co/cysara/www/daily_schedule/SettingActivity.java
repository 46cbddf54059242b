/*
 * Presents the app's settings screen. onCreate reads each preference from AppStorage and shows it
 * by checking the matching radio button or toggle, and every change is written back to storage at
 * once, so leaving the screen needs no save step. Changes that affect drawing call setResult(2).
 * Changes to app mode, first screen or day order set restartMainActivity, so leaving by the back
 * button or back key starts MainActivity before finishing. A banner ad is built at runtime unless
 * ad removal was purchased. The screen can also clear every done mark in the marked planner,
 * saving undo rows first, and it plays notification sound previews through one shared MediaPlayer.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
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
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.List;

public class SettingActivity extends AppCompatActivity {
    ImageButton btn_back;

    /**
     * Seven day toggles in display order; which stored day each one stands for depends on
     * dayOrder, as set in setDayOrderToggle and read back in onToggleClicked.
     */
    ToggleButton toggle1, toggle2, toggle3, toggle4, toggle5, toggle6, toggle7;
    /**
     * Per-day flags cached from storage, 1 meaning on; onToggleClicked writes 0 for off, and
     * setDayOrderToggle treats any value other than 1 as off. day1 is the Monday slot and day7 the
     * Sunday slot, going by the labels they are shown under.
     */
    int day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    /**
     * Font sizes changed one step per tap in onClick(View) and echoed into the three size
     * TextViews by setSettingText.
     */
    int weekHeaderFontSize, weekTimeFontSize, weekItemFontSize;
    TextView text_weekHeaderSize, text_weekTimeSize, text_weekPlanSize;
    /**
     * Cached copies of stored choices; each listener updates the field and storage together, so
     * the two stay equal while the screen is open.
     */
    int appModeType, themeType, simpleThemeType, darkModeType, fontType, firstScreenType, checkBoxActiveType, checkBoxColorType;
    /**
     * Both on/off flags use 1 for on and 2 for off; soundType selects preview 1 to 5.
     */
    int vibrateOnOff, soundOnOff, soundType;
    /**
     * Each group's listener persists one setting; radioGroup6 holds the sound choices and is
     * hidden while sound is off.
     */
    RadioGroup  radioGroup1, radioGroup1_2, radioGroup2, radioGroup3, radioGroup4, radioGroup5,radioGroup6, radioGroup7, radioGroup8, radioGroup9, radioGroup10, radioGroup11, radioGroup12, radioGroup13;
    TextView tv_colorOff, tv_mini;
    RadioButton rb_daytype1, rb_daytype2, rb_overlap1, rb_overlap2, rb_timetype1, rb_timetype2, rb_timetype21, rb_timetype22, rb_soundOn, rb_soundOff, rb_sound01, rb_sound02, rb_sound03, rb_sound04, rb_sound05, rb_vibrateOn, rb_vibrateOff;
    RadioButton rb_appModeType1, rb_appModeType2, rb_themeType1, rb_themeType2, rb_darkModeType1, rb_darkModeType2, rb_darkModeType3, rb_firstscreen1, rb_firstscreen2;
    RadioButton rb_font0, rb_font1, rb_font2, rb_font3, rb_font4;
    RadioButton rb_CheckBoxActive1, rb_CheckBoxActive2;
    RadioButton rb_CheckBoxColor1, rb_CheckBoxColor2;

    ImageView btn_mini;
    Button btn_reset;
    /**
     * 1 lists the week Monday first; any other value, including the int default 0, lists it Sunday
     * first.
     */
    int dayOrder;
    int timeType, timeType2;
    int widgetOverlap;
    /**
     * Set by changes that need the main screen started again; read only when leaving through
     * btn_back or onBackPressed.
     */
    Boolean restartMainActivity = false;
    /**
     * Cached once in onCreate; decides whether the banner is built at all.
     */
    Boolean purchased;
    /**
     * Null except while a preview is loaded; mediaPlayerStop and onDestroy release it and set it
     * back to null.
     */
    MediaPlayer mediaPlayer;
    /**
     * Field instance used by the helper methods and click handlers outside onCreate.
     */
    private AppStorage storage;
    FirebaseEventLogging eventLogging;
    /**
     * Pixels per dp, used by loadBanner to turn the ad height from dp into pixels.
     */
    float density;

    // Admob
    private AdView mAdView;

    /**
     * Holds the banner built at runtime, or is hidden when ads are removed; loadBanner also
     * resizes it.
     */
    FrameLayout adContainerView;
    /**
     * Created only when ads are not removed, so it stays null otherwise; loadBanner uses it and is
     * called only on that branch.
     */
    AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Read before loadBanner runs below, because loadBanner multiplies by it.
        density = getResources().getDisplayMetrics().density;

        storage = new AppStorage(this);
        purchased = storage.getPurchasedRemoveAds();


        // Admob adaptive banner, created programmatically
        adContainerView = findViewById(R.id.ad_view_container3);


        // When ads are not removed, the Mobile Ads SDK is initialised, an AdView is made and added
        // to the container, and a request is sent; otherwise the container is collapsed with GONE
        // so it takes no space.
        if (!purchased) {
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // Make a banner ad.
            adView = new AdView(this);

            // The ad unit is set before loadBanner calls loadAd on this view.
            adView.setAdUnitId(getString(R.string.admob_banner3_ad_unit_id)); //SettingActivity

            // Replace ad container with new ad view.
            adContainerView.addView(adView);

            // Start loading the ad in the background.
            loadBanner();
        } else {
            // REMOVE_ADS 아이템을 구매한 상태라면 광고를 보여주지 않는다
            adContainerView.setVisibility(View.GONE);
        }


        // Loaded here so setSettingText, later in onCreate, shows the stored sizes.
        weekHeaderFontSize = storage.getWeekHeaderFontsize();
        weekTimeFontSize = storage.getWeekTimeFontsize();
        weekItemFontSize = storage.getWeekItemFontsize();
        // Used only by the click handlers in onClick(View) to log events.
        eventLogging = new FirebaseEventLogging(this);

        // These flags are read again inside setDayOrderToggle, which is what actually checks the
        // toggles.
        day1OnOff = storage.getDay1OnOff();
        day2OnOff = storage.getDay2OnOff();
        day3OnOff = storage.getDay3OnOff();
        day4OnOff = storage.getDay4OnOff();
        day5OnOff = storage.getDay5OnOff();
        day6OnOff = storage.getDay6OnOff();
        day7OnOff = storage.getDay7OnOff();


        // Only btn_back, btn_mini and tv_mini get myClick here; the reset and font size buttons
        // are handled by the public onClick(View).
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(myClick);

        //Using ToggleButton
        toggle1 = (ToggleButton) findViewById(R.id.toggle1);
        toggle2 = (ToggleButton) findViewById(R.id.toggle2);
        toggle3 = (ToggleButton) findViewById(R.id.toggle3);
        toggle4 = (ToggleButton) findViewById(R.id.toggle4);
        toggle5 = (ToggleButton) findViewById(R.id.toggle5);
        toggle6 = (ToggleButton) findViewById(R.id.toggle6);
        toggle7 = (ToggleButton) findViewById(R.id.toggle7);

        text_weekHeaderSize = (TextView)findViewById(R.id.headerSize);
        text_weekTimeSize = (TextView)findViewById(R.id.timeSize);
        text_weekPlanSize = (TextView)findViewById(R.id.planSize);

        tv_colorOff = (TextView) findViewById(R.id.tv_coloroff);

        // Going by the button ids each listener switches on: 1 and 1_2 are the two time formats, 2
        // day order, 3 widget overlap, 4 vibration, 5 sound on/off, 6 sound choice, 7 theme, 8
        // font, 9 first screen, 10 check box activation, 11 dark mode, 12 check box color and 13
        // app mode.
        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        radioGroup1_2 = (RadioGroup) findViewById(R.id.radioGroup1_2);
        radioGroup2 = (RadioGroup) findViewById(R.id.radioGroup2);
        radioGroup3 = (RadioGroup) findViewById(R.id.radioGroup3);
        radioGroup4 = (RadioGroup) findViewById(R.id.radioGroup4);
        radioGroup5 = (RadioGroup) findViewById(R.id.radioGroup5);
        radioGroup6 = (RadioGroup) findViewById(R.id.radioGroup6);
        radioGroup7 = (RadioGroup) findViewById(R.id.radioGroup7);
        radioGroup8 = (RadioGroup) findViewById(R.id.radioGroup8);
        radioGroup9 = (RadioGroup) findViewById(R.id.radioGroup9);
        radioGroup10 = (RadioGroup) findViewById(R.id.radioGroup10);
        radioGroup11 = (RadioGroup) findViewById(R.id.radioGroup11);
        radioGroup12 = (RadioGroup) findViewById(R.id.radioGroup12);
        radioGroup13 = (RadioGroup) findViewById(R.id.radioGroup13);

        rb_appModeType1 = (RadioButton) findViewById(R.id.rb_appModeType1);
        rb_appModeType2 = (RadioButton) findViewById(R.id.rb_appModeType2);
        rb_themeType1 = (RadioButton) findViewById(R.id.rb_themeType1);
        rb_themeType2 = (RadioButton) findViewById(R.id.rb_themeType2);

        // The icon and its label both flip the mini theme through the same myClick branch.
        btn_mini = (ImageView)findViewById(R.id.btn_mini);
        btn_mini.setOnClickListener(myClick);
        tv_mini = (TextView)findViewById(R.id.tv_mini);
        tv_mini.setOnClickListener(myClick);

        // Visible only in app mode 1; see the appModeType branches below and in radioGroup13's
        // listener.
        btn_reset = (Button)findViewById(R.id.btn_reset);


        rb_darkModeType1 = (RadioButton) findViewById(R.id.rb_darkModeType1);
        rb_darkModeType2 = (RadioButton) findViewById(R.id.rb_darkModeType2);
        rb_darkModeType3 = (RadioButton) findViewById(R.id.rb_darkModeType3);

        rb_font0 = (RadioButton) findViewById(R.id.rb_font0);
        rb_font1 = (RadioButton) findViewById(R.id.rb_font1);
        rb_font2 = (RadioButton) findViewById(R.id.rb_font2);
        rb_font3 = (RadioButton) findViewById(R.id.rb_font3);
        rb_font4 = (RadioButton) findViewById(R.id.rb_font4);

        rb_firstscreen1 = (RadioButton) findViewById(R.id.rb_firstscreen1);
        rb_firstscreen2 = (RadioButton) findViewById(R.id.rb_firstscreen2);


        rb_CheckBoxActive1 = (RadioButton) findViewById(R.id.rb_CheckBoxActive1);
        rb_CheckBoxActive2 = (RadioButton) findViewById(R.id.rb_CheckBoxActive2);

        rb_CheckBoxColor1 = (RadioButton) findViewById(R.id.rb_CheckBoxColor1);
        rb_CheckBoxColor2 = (RadioButton) findViewById(R.id.rb_CheckBoxColor2);


        rb_timetype1 = (RadioButton) findViewById(R.id.rb_timetype1);
        rb_timetype2 = (RadioButton) findViewById(R.id.rb_timetype2);
        rb_timetype1 = (RadioButton) findViewById(R.id.rb_timetype1);
        rb_timetype2 = (RadioButton) findViewById(R.id.rb_timetype2);
        rb_timetype21 = (RadioButton) findViewById(R.id.rb_timetype21);
        rb_timetype22 = (RadioButton) findViewById(R.id.rb_timetype22);


        rb_daytype1 = (RadioButton) findViewById(R.id.rb_daytype1);
        rb_daytype2 = (RadioButton) findViewById(R.id.rb_daytype2);

        rb_overlap1 = (RadioButton) findViewById(R.id.rb_overlap1);
        rb_overlap2 = (RadioButton) findViewById(R.id.rb_overlap2);

        rb_vibrateOn = (RadioButton) findViewById(R.id.rb_vibrateOn);
        rb_vibrateOff = (RadioButton) findViewById(R.id.rb_vibrateOff);

        rb_soundOn = (RadioButton) findViewById(R.id.rb_soundOn);
        rb_soundOff = (RadioButton) findViewById(R.id.rb_soundOff);
        rb_sound01 = (RadioButton) findViewById(R.id.rb_sound01);
        rb_sound02 = (RadioButton) findViewById(R.id.rb_sound02);
        rb_sound03 = (RadioButton) findViewById(R.id.rb_sound03);
        rb_sound04 = (RadioButton) findViewById(R.id.rb_sound04);
        rb_sound05 = (RadioButton) findViewById(R.id.rb_sound05);

        // Default Setting
        AppStorage storage = new AppStorage(this);
        // All initial checks below are made before any listener is attached, so restoring them
        // writes nothing back to storage, reports no result and plays no sound.
        appModeType = storage.getAppModeType();
        themeType = storage.getMainThemeType();
        simpleThemeType = storage.getSimpleThemeType();
        darkModeType = storage.getMainDarkModeType();
        fontType = storage.getAppFontType();
        firstScreenType = storage.getFirstScreenType();
        checkBoxActiveType = storage.getCheckBoxActiveType();
        checkBoxColorType = storage.getCheckBoxColorType();
        // timeType feeds radioGroup1 and timeType2 feeds radioGroup1_2.
        timeType = storage.getDisplayTimeType();
        timeType2 = storage.getDisplayTimeType2();

        // dayOrder must be set before setDayOrderToggle runs just below.
        dayOrder = storage.getDisplayDayOrder();
        widgetOverlap = storage.getDisplayWidgetOverlap();

        vibrateOnOff = storage.getVibrateOnOff();
        soundOnOff = storage.getSoundOnOff();
        soundType = storage.getSoundType();

        // Labels and checks the day toggles now that dayOrder is loaded; called earlier it would
        // see the default 0 and use the Sunday-first layout.
        setDayOrderToggle();

        // Only app mode 1 shows the reset button; radioGroup13's listener applies the same rule on
        // change.
        if(appModeType ==1) {
            rb_appModeType1.setChecked(true);
            rb_appModeType2.setChecked(false);
            btn_reset.setVisibility(View.VISIBLE);
        } else {
            rb_appModeType1.setChecked(false);
            rb_appModeType2.setChecked(true);
            btn_reset.setVisibility(View.GONE);
        }

        // themeType 1 hides the mini theme switch and 2 shows it; any other value leaves both
        // radio buttons and the switch as the layout defines them.
        if(themeType ==1) {
            rb_themeType1.setChecked(true);
            rb_themeType2.setChecked(false);
            btn_mini.setVisibility(View.GONE);
            tv_mini.setVisibility(View.GONE);
        } else if(themeType ==2) {
            rb_themeType1.setChecked(false);
            rb_themeType2.setChecked(true);
            btn_mini.setVisibility(View.VISIBLE);
            tv_mini.setVisibility(View.VISIBLE);
        }
        // simpleThemeType 1 shows the square icon and every other value the check box icon, the
        // same pairing myClick uses when it flips the value.
        if(simpleThemeType ==1) {
            btn_mini.setImageResource(R.drawable.ic_baseline_done_square_24);
        } else {
            btn_mini.setImageResource(R.drawable.ic_baseline_done_check_box_24);
        }

        // Only values 1 to 3 check a button; any other stored value leaves the group as laid out.
        switch(darkModeType) {
            case 1:
                rb_darkModeType1.setChecked(true);
                rb_darkModeType2.setChecked(false);
                rb_darkModeType3.setChecked(false);
                break;
            case 2:
                rb_darkModeType1.setChecked(false);
                rb_darkModeType2.setChecked(true);
                rb_darkModeType3.setChecked(false);
                break;
            case 3:
                rb_darkModeType1.setChecked(false);
                rb_darkModeType2.setChecked(false);
                rb_darkModeType3.setChecked(true);
                break;
        }


        // Font types run 0 to 4, so rb_font0 is a real choice, unlike most groups here which start
        // at 1; other values check nothing.
        switch(fontType) {
            case 0:
                rb_font0.setChecked(true);
                rb_font1.setChecked(false);
                rb_font2.setChecked(false);
                rb_font3.setChecked(false);
                rb_font4.setChecked(false);
                break;
            case 1:
                rb_font0.setChecked(false);
                rb_font1.setChecked(true);
                rb_font2.setChecked(false);
                rb_font3.setChecked(false);
                rb_font4.setChecked(false);
                break;
            case 2:
                rb_font0.setChecked(false);
                rb_font1.setChecked(false);
                rb_font2.setChecked(true);
                rb_font3.setChecked(false);
                rb_font4.setChecked(false);
                break;
            case 3:
                rb_font0.setChecked(false);
                rb_font1.setChecked(false);
                rb_font2.setChecked(false);
                rb_font3.setChecked(true);
                rb_font4.setChecked(false);
                break;
            case 4:
                rb_font0.setChecked(false);
                rb_font1.setChecked(false);
                rb_font2.setChecked(false);
                rb_font3.setChecked(false);
                rb_font4.setChecked(true);
                break;
        }

        // For this and the following two-way choices, only a stored 2 selects the second button;
        // 0, 1 or any other value falls back to the first.
        if(firstScreenType ==2) {
            rb_firstscreen1.setChecked(false);
            rb_firstscreen2.setChecked(true);
        } else {
            rb_firstscreen1.setChecked(true);
            rb_firstscreen2.setChecked(false);
        }

        if(checkBoxActiveType ==2) {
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

        // The color buttons and their label are visible only while checkBoxActiveType is not 2,
        // the same rule radioGroup10's listener applies on change.
        if(checkBoxActiveType == 2) {
            rb_CheckBoxColor1.setVisibility(View.GONE);
            rb_CheckBoxColor2.setVisibility(View.GONE);
            tv_colorOff.setVisibility(View.GONE);
        } else {
            rb_CheckBoxColor1.setVisibility(View.VISIBLE);
            rb_CheckBoxColor2.setVisibility(View.VISIBLE);
            tv_colorOff.setVisibility(View.VISIBLE);
        }



        if(timeType ==2) {
            rb_timetype1.setChecked(false);
            rb_timetype2.setChecked(true);
        } else {
            rb_timetype1.setChecked(true);
            rb_timetype2.setChecked(false);
        }


        // Second time format, stored and restored independently of the first.
        if(timeType2 ==2) {
            rb_timetype21.setChecked(false);
            rb_timetype22.setChecked(true);
        } else {
            rb_timetype21.setChecked(true);
            rb_timetype22.setChecked(false);
        }


        // Only the radio check is restored here; the toggles already reflect dayOrder through
        // setDayOrderToggle above.
        if(dayOrder ==2) {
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

        // Sound off (2) also hides radioGroup6, so no sound can be picked, and so previewed, while
        // sound is off.
        if(soundOnOff == 2) {
            rb_soundOn.setChecked(false);
            rb_soundOff.setChecked(true);
            radioGroup6.setVisibility(View.GONE);
        } else {
            rb_soundOn.setChecked(true);
            rb_soundOff.setChecked(false);
            radioGroup6.setVisibility(View.VISIBLE);
        }



        // Fills the three size labels from the values loaded earlier.
        setSettingText();


        // Restored before radioGroup6 gets its listener, so opening the screen plays no preview.
        switch(soundType) {
            case 1:
                rb_sound01.setChecked(true);
                rb_sound02.setChecked(false);
                rb_sound03.setChecked(false);
                rb_sound04.setChecked(false);
                rb_sound05.setChecked(false);
                break;
            case 2:
                rb_sound01.setChecked(false);
                rb_sound02.setChecked(true);
                rb_sound03.setChecked(false);
                rb_sound04.setChecked(false);
                rb_sound05.setChecked(false);
                break;
            case 3:
                rb_sound01.setChecked(false);
                rb_sound02.setChecked(false);
                rb_sound03.setChecked(true);
                rb_sound04.setChecked(false);
                rb_sound05.setChecked(false);
                break;
            case 4:
                rb_sound01.setChecked(false);
                rb_sound02.setChecked(false);
                rb_sound03.setChecked(false);
                rb_sound04.setChecked(true);
                rb_sound05.setChecked(false);
                break;
            case 5:
                rb_sound01.setChecked(false);
                rb_sound02.setChecked(false);
                rb_sound03.setChecked(false);
                rb_sound04.setChecked(false);
                rb_sound05.setChecked(true);
                break;
        }


        // A change of app mode stores 1 or 2, marks the main screen for restart and shows the
        // reset button only in mode 1.
        radioGroup13.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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
                }

            }
        });


        // Theme changes persist at once and report result code 2; the mini switch appears only
        // under theme 2.
        radioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rb_themeType1:
                        themeType = 1;
                        storage.setMainThemeType(themeType);
                        btn_mini.setVisibility(View.GONE);
                        tv_mini.setVisibility(View.GONE);
                        setResult(2);
                        break;
                    case R.id.rb_themeType2:
                        themeType = 2;
                        storage.setMainThemeType(themeType);
                        btn_mini.setVisibility(View.VISIBLE);
                        tv_mini.setVisibility(View.VISIBLE);
                        setResult(2);
                        break;
                }

            }
        });

        // Dark mode is stored and also applied at once through ThemeUtil.applyTheme; it sets
        // neither restartMainActivity nor a result code.
        radioGroup11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rb_darkModeType1: // 다크 모드 1
                        darkModeType = 1;
                        storage.setMainDarkModeType(darkModeType);
                        ThemeUtil.applyTheme(darkModeType);
                        break;
                    case R.id.rb_darkModeType2: // 다크 모드 2
                        darkModeType = 2;
                        storage.setMainDarkModeType(darkModeType);
                        ThemeUtil.applyTheme(darkModeType);
                        break;
                    case R.id.rb_darkModeType3: // 다크 모드 3
                        darkModeType = 3;
                        storage.setMainDarkModeType(darkModeType);
                        ThemeUtil.applyTheme(darkModeType);
                        break;
                }

            }
        });


        // Each font choice stores its index 0 to 4 and reports result code 2.
        radioGroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rb_font0:
                        fontType = 0;
                        storage.setAppFontType(fontType);
                        setResult(2);
                        break;
                    case R.id.rb_font1:
                        fontType = 1;
                        storage.setAppFontType(fontType);
                        setResult(2);
                        break;
                    case R.id.rb_font2:
                        fontType = 2;
                        storage.setAppFontType(fontType);
                        setResult(2);
                        break;
                    case R.id.rb_font3:
                        fontType = 3;
                        storage.setAppFontType(fontType);
                        setResult(2);
                        break;
                    case R.id.rb_font4:
                        fontType = 4;
                        storage.setAppFontType(fontType);
                        setResult(2);
                        break;
                }

            }
        });

        // Stores 1 or 2 and sets restartMainActivity rather than a result code.
        radioGroup9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rb_firstscreen1: // 시작 스크린 1
                        restartMainActivity = true;
                        firstScreenType = 1;
                        storage.setFirstScreenType(firstScreenType);
                        break;
                    case R.id.rb_firstscreen2: // 시작 스크린 2
                        restartMainActivity = true;
                        firstScreenType = 2;
                        storage.setFirstScreenType(firstScreenType);
                        break;
                }

            }
        });




        // Stores activation 1 or 2 and shows or hides the color choice to match, as onCreate does
        // at load time.
        radioGroup10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rb_CheckBoxActive1:
                        checkBoxActiveType = 1;
                        rb_CheckBoxColor1.setVisibility(View.VISIBLE);
                        rb_CheckBoxColor2.setVisibility(View.VISIBLE);
                        tv_colorOff.setVisibility(View.VISIBLE);
                        storage.setCheckBoxActiveType(checkBoxActiveType);
                        setResult(2);
                        break;
                    case R.id.rb_CheckBoxActive2:
                        checkBoxActiveType = 2;
                        rb_CheckBoxColor1.setVisibility(View.GONE);
                        rb_CheckBoxColor2.setVisibility(View.GONE);
                        tv_colorOff.setVisibility(View.GONE);
                        storage.setCheckBoxActiveType(checkBoxActiveType);
                        setResult(2);
                        break;
                }

            }
        });

        // Stores color type 1 or 2 and reports result code 2.
        radioGroup12.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rb_CheckBoxColor1:
                        checkBoxColorType = 1;
                        storage.setCheckBoxColorType(checkBoxColorType);
                        setResult(2);
                        break;
                    case R.id.rb_CheckBoxColor2:
                        checkBoxColorType = 2;
                        storage.setCheckBoxColorType(checkBoxColorType);
                        setResult(2);
                        break;
                }

            }
        });


        // Stores 1 or 2 through setDisplayTimetype, spelled with a lowercase t, and reports result
        // code 2.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rb_timetype1:
                        timeType = 1;
                        storage.setDisplayTimetype(timeType);
                        setResult(2);
                        break;
                    case R.id.rb_timetype2:
                        timeType = 2;
                        storage.setDisplayTimetype(timeType);
                        setResult(2);
                        break;
                }

            }
        });


        // Same pattern as radioGroup1, writing through setDisplayTimetype2.
        radioGroup1_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rb_timetype21:
                        timeType2 = 1;
                        storage.setDisplayTimetype2(timeType2);
                        setResult(2);
                        break;
                    case R.id.rb_timetype22:
                        timeType2 = 2;
                        storage.setDisplayTimetype2(timeType2);
                        setResult(2);
                        break;
                }

            }
        });


        // A day order change stores 1 or 2, relabels and rechecks all seven toggles through
        // setDayOrderToggle, and marks the main screen for restart.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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
                }

            }
        });

        // Stores overlap 1 or 2 and reports result code 2.
        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rb_overlap1:
                        widgetOverlap = 1;
                        storage.setDisplayWidgetOverlap(widgetOverlap);
                        setResult(2);
                        break;
                    case R.id.rb_overlap2:
                        widgetOverlap = 2;
                        storage.setDisplayWidgetOverlap(widgetOverlap);
                        setResult(2);
                        break;
                }

            }
        });


        // Vibration stores 1 for on and 2 for off; nothing is previewed and no result code is set.
        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rb_vibrateOff: // 진동 미사용
                        vibrateOnOff = 2;
                        storage.setVibrateOnOff(vibrateOnOff);
                        break;
                    case R.id.rb_vibrateOn: // 진동 사용
                        vibrateOnOff = 1;
                        storage.setVibrateOnOff(vibrateOnOff);
                        break;
                }

            }
        });


        // Turning sound off also stops and releases any preview still playing and hides the sound
        // list; turning it on only shows the list again.
        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rb_soundOff: // 소리 미사용
                        soundOnOff = 2;
                        storage.setSoundOnOff(soundOnOff);
                        radioGroup6.setVisibility(View.GONE);
                        mediaPlayerStop();
                        break;
                    case R.id.rb_soundOn: // 소리 사용
                        soundOnOff = 1;
                        storage.setSoundOnOff(soundOnOff);
                        radioGroup6.setVisibility(View.VISIBLE);
                        break;
                }

            }
        });

        // Picking a sound stores its number 1 to 5 and plays it at once through mediaPlayerStart,
        // which first ends any earlier preview.
        radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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
                }

            }
        });

    }

    /**
     * Sizes the banner to the screen width, sets the container height in pixels to fit it, then
     * starts the request. Example: an ad height of 50 dp at density 2.75 gives Math.round(137.5) =
     * 138 pixels.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // setAdSize has to run before loadAd below; the size comes from getAdSize.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Adaptive 배너의 대략적인 높이를 Banner의 SET SIZE 로 설정
        int adHeight = Math.round(adSize.getHeight() * density);
        // 위에서 만들어낸 사이즈로 컨테이너 View 의 높이를 조정
        adContainerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, adHeight));

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Returns an anchored adaptive banner size for the current orientation, with the width in dp.
     * Example: a display 1080 pixels wide at density 2.75 gives 392.7, cut to 392 dp by the int
     * cast.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        // This local density comes from the display metrics and shadows the field of the same
        // name.
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Relabels the seven toggles for the current dayOrder and checks each from a fresh storage
     * read. With dayOrder 1, toggle1 to toggle7 show Monday to Sunday and mirror day1 to day7;
     * otherwise toggle1 shows Sunday and mirrors day7, and toggle n mirrors day n-1. Text, TextOn
     * and TextOff all get the same label, so checking a toggle never changes its text.
     */
    private  void setDayOrderToggle() {

        // Re-read here so the checks follow storage after a day order change rather than any stale
        // cached field.
        day1OnOff = storage.getDay1OnOff();
        day2OnOff = storage.getDay2OnOff();
        day3OnOff = storage.getDay3OnOff();
        day4OnOff = storage.getDay4OnOff();
        day5OnOff = storage.getDay5OnOff();
        day6OnOff = storage.getDay6OnOff();
        day7OnOff = storage.getDay7OnOff();

        if(dayOrder ==1) {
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

            // Only a flag of exactly 1 checks a toggle; 0 or any other value leaves it unchecked.
            if(day1OnOff ==1) {
                toggle1.setChecked(true);
            } else {
                toggle1.setChecked(false);
            }

            if(day2OnOff ==1) {
                toggle2.setChecked(true);
            } else {
                toggle2.setChecked(false);
            }

            if(day3OnOff ==1) {
                toggle3.setChecked(true);
            } else {
                toggle3.setChecked(false);
            }

            if(day4OnOff ==1) {
                toggle4.setChecked(true);
            } else {
                toggle4.setChecked(false);
            }
            if(day5OnOff ==1) {
                toggle5.setChecked(true);
            } else {
                toggle5.setChecked(false);
            }

            if(day6OnOff ==1) {
                toggle6.setChecked(true);
            } else {
                toggle6.setChecked(false);
            }

            if(day7OnOff ==1) {
                toggle7.setChecked(true);
            } else {
                toggle7.setChecked(false);
            }

        } else {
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

            // Sunday-first layout: toggle1 reflects day7, the Sunday slot, and each later toggle
            // is shifted by one.
            if(day7OnOff ==1) {
                toggle1.setChecked(true);
            } else {
                toggle1.setChecked(false);
            }

            if(day1OnOff ==1) {
                toggle2.setChecked(true);
            } else {
                toggle2.setChecked(false);
            }

            if(day2OnOff ==1) {
                toggle3.setChecked(true);
            } else {
                toggle3.setChecked(false);
            }

            if(day3OnOff ==1) {
                toggle4.setChecked(true);
            } else {
                toggle4.setChecked(false);
            }
            if(day4OnOff ==1) {
                toggle5.setChecked(true);
            } else {
                toggle5.setChecked(false);
            }

            if(day5OnOff ==1) {
                toggle6.setChecked(true);
            } else {
                toggle6.setChecked(false);
            }

            if(day6OnOff ==1) {
                toggle7.setChecked(true);
            } else {
                toggle7.setChecked(false);
            }
        }
    }

    /**
     * Handles the back button and the mini theme switch; the other buttons go through
     * onClick(View).
     */
    View.OnClickListener myClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();

            switch(id) {
                case R.id.btn_back: // 이전 버튼
                    // 재시작이 필요한 설정이 바뀌었으면 메인화면을 다시 띄운다
                    if(restartMainActivity) {
                        // MainActivity is started before finish only when a setting that sets
                        // restartMainActivity was changed during this visit.
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                    }
                    finish();
                    break;

                case R.id.btn_mini: // 미니 테마 사용
                case R.id.tv_mini: // 미니 테마 사용
                    // Flips between 1 and 2: 1 becomes 2, and 2 or any other value becomes 1, with
                    // the icon updated to match and result code 2 reported either way.
                    if(simpleThemeType ==1) {
                        simpleThemeType = 2;
                        btn_mini.setImageResource(R.drawable.ic_baseline_done_check_box_24);
                        setResult(2);
                    } else {
                        simpleThemeType = 1;
                        btn_mini.setImageResource(R.drawable.ic_baseline_done_square_24);
                        setResult(2);
                    }
                    // Stored after either branch, so storage holds the value the icon now shows.
                    storage.setSimpleThemeType(simpleThemeType);
                    break;

            }
        }
    };

    /**
     * Handles the battery optimisation shortcut, the reset confirmation and the six font size
     * steps. Each step changes one size by exactly one, stores it, refreshes the labels and
     * reports result code 2. No lower or upper bound is applied here, so repeated taps keep
     * counting down or up.
     */
    public void onClick(View v) {

        int id = v.getId();

        switch(id) {
            // Logs the click, then opens the system list of battery optimisation settings without
            // a transition animation.
            case R.id.btn_go_setting: // "배터리 사용 최적화 설정하기" 버튼
                eventLogging.setLogging("go_setting_clicked", "clicked", "X");

                PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
                Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                break;

            // Asks for confirmation first; the clear runs only from the positive button, and the
            // negative button just shows a cancel toast.
            case R.id.btn_reset: // "모든 체크박스 클리어" 버튼
                eventLogging.setLogging("setting_reset_clicked", "clicked", "X");
                AlertDialog.Builder microphone_alertdialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
                microphone_alertdialog.setTitle(getString(R.string.multi_checkbox_reset));
                microphone_alertdialog.setMessage(getString(R.string.multi_checkbox_reset_message));
                microphone_alertdialog.setPositiveButton(getString(R.string.multi_yes), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Clears every done mark, then raises the stored action count by 5.
                        checkboxReset();
                        // 액션 카운트 + 5
                        storage.setActionCount(storage.getActionCount() + 5);
                    }
                });
                microphone_alertdialog.setNegativeButton(getString(R.string.multi_no), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getApplicationContext(), getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                    }
                });
                microphone_alertdialog.show();
                break;

            case R.id.headerminus:
                // Example: a header size of 14 becomes 13, is stored, and the header label then
                // shows 13.
                weekHeaderFontSize--;
                storage.setWeekHeaderFontsize(weekHeaderFontSize);
                setSettingText();
                setResult(2);
                break;

            case R.id.headerplus:
                weekHeaderFontSize++;
                storage.setWeekHeaderFontsize(weekHeaderFontSize);
                setSettingText();
                setResult(2);
                break;

            case R.id.timeminus:
                weekTimeFontSize--;
                storage.setWeekTimeFontsize(weekTimeFontSize);
                setSettingText();
                setResult(2);
                break;

            case R.id.timeplus:
                weekTimeFontSize++;
                storage.setWeekTimeFontsize(weekTimeFontSize);
                setSettingText();
                setResult(2);
                break;

            case R.id.planminus:
                weekItemFontSize--;
                storage.setWeekItemFontsize(weekItemFontSize);
                setSettingText();
                setResult(2);
                break;

            case R.id.planplus:
                weekItemFontSize++;
                storage.setWeekItemFontsize(weekItemFontSize);
                setSettingText();
                setResult(2);
                break;
        }

    }

    /**
     * Writes the three cached sizes into their labels as plain numbers; onCreate and every size
     * step call it after changing a size.
     */
    private void setSettingText() {
        text_weekHeaderSize.setText(String.valueOf(weekHeaderFontSize));
        text_weekTimeSize.setText(String.valueOf(weekTimeFontSize));
        text_weekPlanSize.setText(String.valueOf(weekItemFontSize));
    }

    // 모든 체크박스 클리어하기
    private void checkboxReset() {
        // The adapter is opened here and closed after the loop; every read and write below runs
        // while it is open.
        DataAdapter dA = new DataAdapter(SettingActivity.this);
        dA.open();

        // Only items of the planner this ID names are loaded and cleared.
        int markPlannerID = dA.getMarkPlannerID();

        // All items are loaded, not just done ones; the loop below filters them.
        List<PlannerTime> resultPlan = dA.getPlannerTimeListAll(markPlannerID);
        int resultItemCount = resultPlan.size();    // 전체 아이템 개수

        // Undo Seq 설정 - 다음 Seq 가져오기
        int undoSeq = dA.getNextUndoSeq();

        // The undo sequence fetched just above is shared by every item cleared in this pass, so
        // the whole reset is grouped under one sequence number.
        for(int i=0; i<resultItemCount; i++){
            // An item counts as done only when its flag is non-null and equals X; null flags are
            // skipped with no database write. Example: three items flagged X, null and X give two
            // undo rows and two updates.
            if(resultPlan.get(i).getDoneFlag() != null && resultPlan.get(i).getDoneFlag().equals("X")){
                // undo 임시저장 추가
                dA.insertPlannerTimeUndoData("undo", undoSeq, resultPlan.get(i));
                // Clearing means setting the flag to null, the same value the check above treats
                // as not done.
                resultPlan.get(i).setDoneFlag(null);
                dA.updatePlannerTimeData(resultPlan.get(i));
            }
        }

        // Closed after all updates, matching the open at the start.
        dA.close();
    }

    /**
     * Mirrors the btn_back branch of myClick, so the system back key starts MainActivity under the
     * same condition.
     */
    @Override
    public void onBackPressed() {
        // 재시작이 필요한 설정이 바뀌었으면 메인화면을 다시 띄운다
        if(restartMainActivity) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }
        finish();
    }


    /**
     * Maps a tapped toggle to its stored day under the current order, saves 1 when checked and 0
     * when not, then reports result code 2. Example: with dayOrder 2, toggle1 shows Sunday and
     * writes day7, and toggle3 shows Tuesday and writes day2; with dayOrder 1, toggle3 writes
     * day3.
     */
    public void onToggleClicked(View view) {
        // The toggle has already flipped when its click is delivered, so isChecked gives the new
        // state.
        boolean on = ((ToggleButton) view).isChecked();
        // Checked first because the same toggle id writes a different day in each order.
        if(dayOrder ==1) {
            switch (view.getId()) {
                case R.id.toggle1:
                    if (on) {
                        day1OnOff = 1;
                    } else {
                        day1OnOff = 0;
                    }
                    storage.setDAY1_ONOFF(day1OnOff);
                    setResult(2);
                    break;
                case R.id.toggle2:
                    if (on) {
                        day2OnOff = 1;
                    } else {
                        day2OnOff = 0;
                    }
                    storage.setDAY2_ONOFF(day2OnOff);
                    setResult(2);
                    break;
                case R.id.toggle3:
                    if (on) {
                        day3OnOff = 1;
                    } else {
                        day3OnOff = 0;
                    }
                    storage.setDAY3_ONOFF(day3OnOff);
                    setResult(2);
                    break;
                case R.id.toggle4:
                    if (on) {
                        day4OnOff = 1;
                    } else {
                        day4OnOff = 0;
                    }
                    storage.setDAY4_ONOFF(day4OnOff);
                    setResult(2);
                    break;
                case R.id.toggle5:
                    if (on) {
                        day5OnOff = 1;
                    } else {
                        day5OnOff = 0;
                    }
                    storage.setDAY5_ONOFF(day5OnOff);
                    setResult(2);
                    break;
                case R.id.toggle6:
                    if (on) {
                        day6OnOff = 1;
                    } else {
                        day6OnOff = 0;
                    }
                    storage.setDAY6_ONOFF(day6OnOff);
                    setResult(2);
                    break;
                case R.id.toggle7:
                    if (on) {
                        day7OnOff = 1;
                    } else {
                        day7OnOff = 0;
                    }
                    storage.setDAY7_ONOFF(day7OnOff);
                    setResult(2);
                    break;
            }
        } else {
            // Sunday-first mapping, the inverse of setDayOrderToggle's second branch: toggle n
            // writes day n-1, and toggle1 writes day7.
            switch (view.getId()) {
                case R.id.toggle1:
                    if (on) {
                        day7OnOff = 1;
                    } else {
                        day7OnOff = 0;
                    }
                    storage.setDAY7_ONOFF(day7OnOff);
                    setResult(2);
                    break;
                case R.id.toggle2:
                    if (on) {
                        day1OnOff = 1;
                    } else {
                        day1OnOff = 0;
                    }
                    storage.setDAY1_ONOFF(day1OnOff);
                    setResult(2);
                    break;
                case R.id.toggle3:
                    if (on) {
                        day2OnOff = 1;
                    } else {
                        day2OnOff = 0;
                    }
                    storage.setDAY2_ONOFF(day2OnOff);
                    setResult(2);
                    break;
                case R.id.toggle4:
                    if (on) {
                        day3OnOff = 1;
                    } else {
                        day3OnOff = 0;
                    }
                    storage.setDAY3_ONOFF(day3OnOff);
                    setResult(2);
                    break;
                case R.id.toggle5:
                    if (on) {
                        day4OnOff = 1;
                    } else {
                        day4OnOff = 0;
                    }
                    storage.setDAY4_ONOFF(day4OnOff);
                    setResult(2);
                    break;
                case R.id.toggle6:
                    if (on) {
                        day5OnOff = 1;
                    } else {
                        day5OnOff = 0;
                    }
                    storage.setDAY5_ONOFF(day5OnOff);
                    setResult(2);
                    break;
                case R.id.toggle7:
                    if (on) {
                        day6OnOff = 1;
                    } else {
                        day6OnOff = 0;
                    }
                    storage.setDAY6_ONOFF(day6OnOff);
                    setResult(2);
                    break;
            }
        }
    }

    /**
     * Releases any preview still loaded, so its player does not outlive the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Stops and releases the current preview, if any, and clears the field, so calling it twice or
     * with nothing loaded does nothing more.
     */
    private void mediaPlayerStop() {

        // Null until a preview has been played, and again after it is released.
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Plays the preview for sound 1..5. The previous player is stopped and released first so two
     * previews never overlap. Values outside 1..5 create no new player.
     */
    private void mediaPlayerStart(int sound) {
        mediaPlayerStop();
        switch(sound) {
            case 1:
                mediaPlayer = MediaPlayer.create(this, R.raw.notification01);
                break;
            case 2:
                mediaPlayer = MediaPlayer.create(this, R.raw.notification02);
                break;
            case 3:
                mediaPlayer = MediaPlayer.create(this, R.raw.notification03);
                break;
            case 4:
                mediaPlayer = MediaPlayer.create(this, R.raw.notification04);
                break;
            case 5:
                mediaPlayer = MediaPlayer.create(this, R.raw.notification05);
                break;
        }
        mediaPlayer.start();
    }
}
