/*
 * Shows a settings screen that loads stored options from AppStorage and writes each change
 * straight back to it. onCreate reads every stored value into int fields and checks the matching
 * toggle or radio button. Only after that does it attach the radio-group listeners, so restoring
 * the screen saves nothing. Each later change updates the field and saves it. Every change except
 * vibration and sound also sets result code 2 for the launching activity. A sound pick plays a
 * preview through one MediaPlayer field, which is stopped and released before the next preview and
 * when the activity is destroyed.
 */
package kr.co.cysara.www.daily_schedule;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Each two-choice setting uses 1 for its first radio button and 2 for its second, and this coding
 * is shared by the restore steps and the listeners.
 */
public class SettingPopupActivity extends AppCompatActivity {

    /**
     * Day switches hold 1 for on and 0 for off and pair in order with toggle1 to toggle7. Each is
     * loaded in onCreate and rewritten by onToggleClicked.
     */
    int day1OnOff;
    int day2OnOff;
    int day3OnOff;
    int day4OnOff;
    int day5OnOff;
    int day6OnOff;
    int day7OnOff;

    ToggleButton toggle1;
    ToggleButton toggle2;
    ToggleButton toggle3;
    ToggleButton toggle4;
    ToggleButton toggle5;
    ToggleButton toggle6;
    ToggleButton toggle7;

    RadioButton rb_themeType1;
    RadioButton rb_themeType2;

    RadioButton rb_font1;
    RadioButton rb_font2;
    RadioButton rb_font3;
    RadioButton rb_font4;

    RadioButton rb_timetype1;
    RadioButton rb_timetype2;
    RadioButton rb_timetype21;
    RadioButton rb_timetype22;

    RadioButton rb_daytype1;
    RadioButton rb_daytype2;

    RadioButton rb_overlap1;
    RadioButton rb_overlap2;

    RadioButton rb_vibrateOn;
    RadioButton rb_vibrateOff;

    RadioButton rb_soundOn;
    RadioButton rb_soundOff;

    RadioButton rb_sound01;
    RadioButton rb_sound02;
    RadioButton rb_sound03;
    RadioButton rb_sound04;
    RadioButton rb_sound05;

    RadioGroup radioGroup1;
    RadioGroup radioGroup1_2;
    RadioGroup radioGroup2;
    RadioGroup radioGroup3;
    RadioGroup radioGroup4;
    RadioGroup radioGroup5;
    RadioGroup radioGroup6;
    RadioGroup radioGroup7;
    RadioGroup radioGroup8;

    /**
     * Cached copies of stored options. The two-choice settings hold 1 or 2, fontType holds 1 to 4
     * and soundType holds 1 to 5. Each listener updates the cache before saving it.
     */
    int timeType;
    int timeType2;
    int dayOrder;
    int widgetOverlap;
    int themeType;
    int fontType;
    int vibrateOnOff;
    int soundOnOff;
    int soundType;

    ImageButton btn_back;

    Boolean purchased;
    /**
     * Used by onCreate's early reads, onClick and onToggleClicked. The radio-group listeners in
     * onCreate use the separate local instance made further down.
     */
    private AppStorage storage;

    TextView text_weekHeaderSize;
    TextView text_weekTimeSize;
    TextView text_weekPlanSize;
    /**
     * Sizes are kept here as well as in storage, so the plus and minus buttons step from the
     * current value without rereading storage.
     */
    int weekHeaderFontSize;
    int weekTimeFontSize;
    int weekItemFontSize;

    /**
     * Holds the preview player for the chosen notification sound, or null when no preview exists.
     * Every use checks for null before touching it.
     */
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or every lookup would
        // return null.
        setContentView(R.layout.activity_setting_popup);

        storage = new AppStorage(this);
        purchased = storage.purchasedRemoveAds();

        // These three sizes feed the labels filled by setSettingText and are the starting points
        // for onClick's plus and minus steps.
        weekHeaderFontSize  = storage.getWeekHeaderFontsize();
        weekTimeFontSize  = storage.getWeekTimeFontsize();
        weekItemFontSize  = storage.getWeekItemFontsize();


        // Day values are read before the toggles are looked up and are applied to them only after
        // the views exist.
        day1OnOff = storage.getDay1OnOff();
        day2OnOff = storage.getDay2OnOff();
        day3OnOff = storage.getDay3OnOff();
        day4OnOff = storage.getDay4OnOff();
        day5OnOff = storage.getDay5OnOff();
        day6OnOff = storage.getDay6OnOff();
        day7OnOff = storage.getDay7OnOff();

        // The back button is the only view given myClick.
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(myClick);

        toggle1 = (ToggleButton) findViewById(R.id.toggle1);
        toggle2 = (ToggleButton) findViewById(R.id.toggle2);
        toggle3 = (ToggleButton) findViewById(R.id.toggle3);
        toggle4 = (ToggleButton) findViewById(R.id.toggle4);
        toggle5 = (ToggleButton) findViewById(R.id.toggle5);
        toggle6 = (ToggleButton) findViewById(R.id.toggle6);
        toggle7 = (ToggleButton) findViewById(R.id.toggle7);

        text_weekHeaderSize = (TextView) findViewById(R.id.headerSize);
        text_weekTimeSize = (TextView) findViewById(R.id.timeSize);
        text_weekPlanSize = (TextView) findViewById(R.id.planSize);

        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        radioGroup1_2 = (RadioGroup) findViewById(R.id.radioGroup1_2);
        radioGroup2 = (RadioGroup) findViewById(R.id.radioGroup2);
        radioGroup3 = (RadioGroup) findViewById(R.id.radioGroup3);
        radioGroup4 = (RadioGroup) findViewById(R.id.radioGroup4);
        radioGroup5 = (RadioGroup) findViewById(R.id.radioGroup5);
        radioGroup6 = (RadioGroup) findViewById(R.id.radioGroup6);
        radioGroup7 = (RadioGroup) findViewById(R.id.radioGroup7);
        radioGroup8= (RadioGroup) findViewById(R.id.radioGroup8);

        rb_themeType1 = (RadioButton)  findViewById(R.id.rb_themeType1);
        rb_themeType2 = (RadioButton)  findViewById(R.id.rb_themeType2);

        rb_font1 = (RadioButton)  findViewById(R.id.rb_font1);
        rb_font2 = (RadioButton)  findViewById(R.id.rb_font2);
        rb_font3 = (RadioButton)  findViewById(R.id.rb_font3);
        rb_font4 = (RadioButton)  findViewById(R.id.rb_font4);

        rb_timetype1 = (RadioButton)  findViewById(R.id.rb_timetype1);
        rb_timetype2 = (RadioButton)  findViewById(R.id.rb_timetype2);

        rb_timetype1 = (RadioButton)  findViewById(R.id.rb_timetype1);
        rb_timetype2 = (RadioButton)  findViewById(R.id.rb_timetype2);

        rb_timetype21 = (RadioButton)  findViewById(R.id.rb_timetype21);
        rb_timetype22 = (RadioButton)  findViewById(R.id.rb_timetype22);

        rb_daytype1 = (RadioButton)  findViewById(R.id.rb_daytype1);
        rb_daytype2 = (RadioButton)  findViewById(R.id.rb_daytype2);

        rb_overlap1 = (RadioButton)  findViewById(R.id.rb_overlap1);
        rb_overlap2 = (RadioButton)  findViewById(R.id.rb_overlap2);

        rb_vibrateOn = (RadioButton)  findViewById(R.id.rb_vibrateOn);
        rb_vibrateOff = (RadioButton)  findViewById(R.id.rb_vibrateOff);

        rb_soundOn = (RadioButton)  findViewById(R.id.rb_soundOn);
        rb_soundOff = (RadioButton)  findViewById(R.id.rb_soundOff);

        rb_sound01 = (RadioButton)  findViewById(R.id.rb_sound01);
        rb_sound02 = (RadioButton)  findViewById(R.id.rb_sound02);
        rb_sound03 = (RadioButton)  findViewById(R.id.rb_sound03);
        rb_sound04 = (RadioButton)  findViewById(R.id.rb_sound04);
        rb_sound05 = (RadioButton)  findViewById(R.id.rb_sound05);



        // This local instance shadows the field from here to the end of onCreate. Every listener
        // registered below captures it, while onClick and onToggleClicked keep writing through the
        // field. Both instances are built from this activity.
        AppStorage storage = new AppStorage(this);

        // The fields filled here drive the restore steps below and stay current as the listeners
        // change them.
        themeType = storage.getMainThemeType();
        fontType = storage.getAppFontType();
        timeType = storage.getDisplayTimeType();
        timeType2 = storage.getDisplayTimeType2();
        dayOrder = storage.getDisplayDayOrder();
        widgetOverlap = storage.getDisplayWidgetOverlap();

        vibrateOnOff = storage.getVibrateOnOff();
        soundOnOff = storage.getSoundOnOff();
        soundType = storage.getSoundType();

        // The restore steps below run before any listener is attached further down. Checking a
        // button here therefore writes nothing back, sets no result and plays no preview. A toggle
        // is only ever set on here, never off.
        if (day1OnOff == 1)
            toggle1.setChecked(true);

        if (day2OnOff == 1)
            toggle2.setChecked(true);
        if (day3OnOff == 1)
            toggle3.setChecked(true);
        if (day4OnOff == 1)
            toggle4.setChecked(true);
        if (day5OnOff == 1)
            toggle5.setChecked(true);
        if (day6OnOff == 1)
            toggle6.setChecked(true);
        if (day7OnOff == 1)
            toggle7.setChecked(true);

        // Any stored value other than 2, including an unexpected one, falls to the else branch and
        // shows the first option. The same holds for every two-choice block below.
        if (themeType == 2) {
            rb_themeType1.setChecked(false);
            rb_themeType2.setChecked(true);
        } else {
            rb_themeType1.setChecked(true);
            rb_themeType2.setChecked(false);
        }

        // Values outside 1 to 4 match no case and leave the font buttons as the layout defines
        // them.
        switch (fontType) {

            case 1:
                rb_font1.setChecked(true);
                rb_font2.setChecked(false);
                rb_font3.setChecked(false);
                rb_font4.setChecked(false);
                break;

            case 2:
                rb_font1.setChecked(false);
                rb_font2.setChecked(true);
                rb_font3.setChecked(false);
                rb_font4.setChecked(false);
                break;

            case 3:

                rb_font1.setChecked(false);
                rb_font2.setChecked(false);
                rb_font3.setChecked(true);
                rb_font4.setChecked(false);
                break;

            case 4:

                rb_font1.setChecked(false);
                rb_font2.setChecked(false);
                rb_font3.setChecked(false);
                rb_font4.setChecked(true);
                break;

            default:
                break;
        }

        if (timeType == 2) {
            rb_timetype1.setChecked(false);
            rb_timetype2.setChecked(true);
        } else {
            rb_timetype1.setChecked(true);
            rb_timetype2.setChecked(false);
        }

        if (timeType2 == 2) {
            rb_timetype21.setChecked(false);
            rb_timetype22.setChecked(true);
        } else {
            rb_timetype21.setChecked(true);
            rb_timetype22.setChecked(false);
        }

        if (dayOrder == 2) {
            rb_daytype1.setChecked(false);
            rb_daytype2.setChecked(true);
        } else {
            rb_daytype1.setChecked(true);
            rb_daytype2.setChecked(false);
        }

        if (widgetOverlap == 2) {
            rb_overlap1.setChecked(false);
            rb_overlap2.setChecked(true);
        } else {
            rb_overlap1.setChecked(true);
            rb_overlap2.setChecked(false);
        }

        if(vibrateOnOff == 2){
            rb_vibrateOn.setChecked(false);
            rb_vibrateOff.setChecked(true);
        }else{
            rb_vibrateOn.setChecked(true);
            rb_vibrateOff.setChecked(false);
        }

        // The sound choices in radioGroup6 are shown only while sound is on, so their visibility
        // is set from the saved switch here. The radioGroup5 listener keeps it in step afterwards.
        if(soundOnOff == 2){
            rb_soundOn.setChecked(false);
            rb_soundOff.setChecked(true);
            radioGroup6.setVisibility(View.GONE);
        }else{
            rb_soundOn.setChecked(true);
            rb_soundOff.setChecked(false);
            radioGroup6.setVisibility(View.VISIBLE);
        }

        // Fills the three size labels from the fields loaded above. For example, a stored header
        // size of 14 shows "14".
        setSettingText();

        // Checking a sound button here plays nothing, because the radioGroup6 listener that starts
        // a preview is attached only further down. Values outside 1 to 5 leave the buttons as laid
        // out.
        switch (soundType) {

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

            default:
                break;
        }

        // 컬러테마 변경
        radioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // An id not listed falls to default and changes nothing. Result code 2 is set on each
            // real change, so the launching activity receives it once this one finishes.
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

                    case R.id.rb_themeType1:
                        themeType = 1;
                        storage.setMainThemeType(themeType);
                        setResult(2);
                        break;

                    case R.id.rb_themeType2:
                        themeType = 2;
                        storage.setMainThemeType(themeType);
                        setResult(2);
                        break;

                    default:

                        break;

                }
            }

        });

        // 폰트 변경
        radioGroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // Each font button stores its position, 1 to 4. The switch in the restore step reads
            // the same numbers back to check a button.
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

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

                    default:

                        break;

                }
            }

        });

        // 일정 시간 표시 방법 변경
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // radioGroup1 and radioGroup1_2 control two separate values, timeType and timeType2.
            // Each is saved on its own, and each change sets result code 2.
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


                    default:

                        break;

                }
            }

        });

        // 일정 시간 표시 방법 변경2
        radioGroup1_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // Same 1/2 coding as radioGroup1, but the value is saved through setDisplayTimetype2
            // into timeType2.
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


                    default:

                        break;

                }
            }

        });

        // 요일 순서 변경
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // dayOrder is 1 for rb_daytype1 and 2 for rb_daytype2, the coding the restore step
            // above reads.
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

                    case R.id.rb_daytype1:
                        dayOrder = 1;
                        storage.setDisplayDayOrder(dayOrder);
                        setResult(2);
                        break;

                    case R.id.rb_daytype2:
                        dayOrder = 2;
                        storage.setDisplayDayOrder(dayOrder);
                        setResult(2);
                        break;


                    default:

                        break;

                }
            }

        });

        // 위젯 겹치기 변경
        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // widgetOverlap follows the same 1/2 coding. The change is saved at once rather than
            // when the screen closes.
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


                    default:

                        break;

                }
            }

        });

        // 진동 설정
        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // Vibration changes are saved but set no result code. Changing only vibration
            // therefore leaves the result at the platform default, RESULT_CANCELED, when the
            // activity finishes.
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

                    case R.id.rb_vibrateOn:
                        vibrateOnOff = 1;
                        storage.setVibrateOnOff(vibrateOnOff);
                        break;

                    case R.id.rb_vibrateOff:
                        vibrateOnOff = 2;
                        storage.setVibrateOnOff(vibrateOnOff);
                        break;


                    default:

                        break;

                }
            }

        });


        // 알림음 설정
        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // Turning sound off hides the sound choices and stops any preview still playing.
            // Turning it on only shows the choices and plays nothing until a sound is picked.
            // Neither case sets a result code.
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

                    case R.id.rb_soundOn:
                        soundOnOff = 1;
                        storage.setSoundOnOff(soundOnOff);
                        radioGroup6.setVisibility(View.VISIBLE);
                        break;

                    case R.id.rb_soundOff:
                        soundOnOff = 2;
                        storage.setSoundOnOff(soundOnOff);
                        radioGroup6.setVisibility(View.GONE);
                        mediaPlayerStop();
                        break;


                    default:

                        break;

                }
            }

        });

        // 알림음 선택
        radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // Each pick saves its number, 1 to 5, and then plays that sound as a preview,
            // replacing any preview already playing.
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

    /**
     * Labels show the cached fields, not storage, so each caller updates the field before calling
     * this.
     */
    private void setSettingText() {
        text_weekHeaderSize.setText(String.valueOf(weekHeaderFontSize));
        text_weekTimeSize.setText(String.valueOf(weekTimeFontSize));
        text_weekPlanSize.setText(String.valueOf(weekItemFontSize));
    }

    /**
     * The prefix operators change the field first and pass on the new value. For example, a header
     * size of 12 becomes 13 on headerplus, 13 is saved, and the label then reads "13". Ids not
     * listed match no case and do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headerminus:
                storage.setWeekHeaderFontsize(--weekHeaderFontSize);
                setSettingText();
                setResult(2);
                break;
            case R.id.headerplus:
                storage.setWeekHeaderFontsize(++weekHeaderFontSize);
                setSettingText();
                setResult(2);
                break;
            case R.id.timeminus:
                storage.setWeekTimeFontsize(--weekTimeFontSize);
                setSettingText();
                setResult(2);
                break;
            case R.id.timeplus:
                storage.setWeekTimeFontsize(++weekTimeFontSize);
                setSettingText();
                setResult(2);
                break;
            case R.id.planminus:
                storage.setWeekItemFontsize(--weekItemFontSize);
                setSettingText();
                setResult(2);
                break;
            case R.id.planplus:
                storage.setWeekItemFontsize(++weekItemFontSize);
                setSettingText();
                setResult(2);
                break;
        }
    }

    /**
     * A ToggleButton has already flipped when its click is handled, so isChecked gives the new
     * state. That state is mapped to 1 for on or 0 for off, saved for that day and reported with
     * result code 2.
     */
    public void onToggleClicked(View view) {
        // Is the toggle on?
        boolean on = ((ToggleButton) view).isChecked();

        // Views other than toggle1 to toggle7 reach default and change nothing.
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

            default:
                break;
        }
    }

    /**
     * Only btn_back is handled and other ids are ignored. finish() hands back result code 2 if any
     * listener set it, otherwise the platform default.
     */
    View.OnClickListener myClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int id = v.getId();

            if (id == R.id.btn_back) {
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Frees the preview player when the activity is destroyed and clears the field, so the
        // player's native resources are not held after the screen is gone.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * This stops and releases the player, so each preview's native player is freed before the
     * next. It does nothing when no preview has been created.
     */
    private void mediaPlayerStop(){
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Stops the previous preview before creating a new one, so the field holds at most one player
     * at a time. For example, type 3 releases any current player, loads notification03 and plays
     * it.
     */
    private void mediaPlayerStart(int type){
        mediaPlayerStop();
        switch(type){
            case 1 :
                mediaPlayer = MediaPlayer.create(this, R.raw.notification01);
                break;

            case 2:
                mediaPlayer = MediaPlayer.create(this, R.raw.notification02);
                break;

            case 3 :
                mediaPlayer = MediaPlayer.create(this, R.raw.notification03);
                break;

            case 4:
                mediaPlayer = MediaPlayer.create(this, R.raw.notification04);
                break;

            case 5:
                mediaPlayer = MediaPlayer.create(this, R.raw.notification05);
                break;


        }
        // MediaPlayer.create returns a prepared player, so start can run straight away without a
        // separate prepare step.
        mediaPlayer.start();
    }
}
