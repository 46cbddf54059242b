/*
 * Lets the user choose four default memo colors (title background, title text, memo background and
 * memo text) and saves each one to AppStorage as soon as it is picked. onCreate binds the views
 * and applies the font chosen by the stored font type. colorSetting then loads the four stored
 * colors into fields and paints a preview title bar, a preview memo and the swatches. Each swatch
 * opens a color picker seeded with its current color, and the result updates the preview, the
 * swatch and storage together, so closing only finishes the activity. The database adapter is only
 * opened and closed here.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import top.defaults.colorpicker.ColorPickerPopup;

public class MemoTodaySettingPopupActivityCalendar extends AppCompatActivity {

    Context mContext;

    LinearLayout setting_linear_title, setting_linear_memo;
    TextView setting_tv_title, setting_tv_title_bg, setting_tv_title_bgcolor;
    TextView setting_tv_title_text, setting_tv_title_textcolor;
    TextView setting_tv_memo, setting_tv_memo_bg, setting_tv_memo_bgcolor, setting_tv_memo_text, setting_tv_memo_textcolor;
    ImageButton setting_btn_close;

    View btn_color1, btn_color2, btn_color3, btn_color4;

    /**
     * color1 to color4 mirror the stored defaults. The initial values apply only until
     * colorSetting replaces them in onCreate.
     */
    int appFontType, color1, color2, color3, color4;
    Typeface typeface;

    AppStorage storage;

    DataAdapterCalendar dbAdapter;
    /**
     * These are read from the launching intent's extras.
     */
    int plannerID, year, day;

    FirebaseEventLogging eventLogging;

    {
        appFontType = 1;
        color1 = Color.parseColor("#FFFEFFF8");
        color2 = Color.parseColor("#FF000000");
        color3 = Color.parseColor("#FFFFE463");
        color4 = Color.parseColor("#FF000000");
    }

    View.OnClickListener myClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Dispatches on view id. Each swatch passes its type number (1 to 4) and its current
            // color to the picker.
            switch (v.getId()) {
                case R.id.setting_btn_close:
                    eventLogging.setLogging("memo_setting_popup_close_clicked", "memo_setting_popup_close_clicked", "X");
                    finish();
                    break;

                case R.id.btn_color1:
                    callColorPickerDialog(v, 1, color1);
                    break;
                case R.id.btn_color2:
                    callColorPickerDialog(v, 2, color2);
                    break;
                case R.id.btn_color3:
                    callColorPickerDialog(v, 3, color3);
                    break;
                case R.id.btn_color4:
                    callColorPickerDialog(v, 4, color4);
                    break;

            }
        }

        // The picker is anchored at the tapped swatch and starts from the color passed in. The
        // alpha and brightness sliders allow any ARGB value to be chosen.
        public void callColorPickerDialog(View v, int type, int color) {
            new ColorPickerPopup.Builder(mContext)
                    .initialColor(color) // Set initial color
                    .enableBrightness(true) // Enable brightness slider or not
                    .enableAlpha(true) // Enable alpha slider or not
                    .okTitle("Choose")
                    .cancelTitle("Cancel")
                    .showIndicator(true)
                    .showValue(true)
                    .build()
                    .show(v, new ColorPickerPopup.ColorPickerObserver() {
                        @Override
                        public void onColorPicked(int pickedColor) {
                            // Each case updates the field, the matching preview, the swatch and
                            // storage in the same step. That way the stored default never lags
                            // behind what is shown. Only types 1 to 4 are ever passed in.
                            switch (type) {
                                case 1:
                                    color1 = pickedColor;
                                    setting_linear_title.setBackgroundColor(color1);
                                    btn_color1.setBackgroundColor(color1);
                                    storage.setMemoTitleBgColor(color1);
                                    break;
                                case 2:
                                    color2 = pickedColor;
                                    setting_tv_title.setTextColor(color2);
                                    btn_color2.setBackgroundColor(color2);
                                    storage.setMemoTitleTextColor(color2);
                                    break;
                                case 3:
                                    color3 = pickedColor;
                                    setting_linear_memo.setBackgroundColor(color3);
                                    btn_color3.setBackgroundColor(color3);
                                    storage.setMemoMemoBgColor(color3);
                                    break;
                                case 4:
                                    color4 = pickedColor;
                                    setting_tv_memo.setTextColor(color4);
                                    btn_color4.setBackgroundColor(color4);
                                    storage.setMemoMemoTextColor(color4);
                                    break;
                            }
                        }
                    });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen hides the status bar while the popup is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_memo_setting_popup_calendar);

        mContext = this;
        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("memo_today_setting_started", "memo_today_setting_started", "X");

        dbAdapter = new DataAdapterCalendar(this);

        setting_linear_title = (LinearLayout) findViewById(R.id.setting_linear_title);
        setting_linear_memo = (LinearLayout) findViewById(R.id.setting_linear_memo);
        setting_tv_title = (TextView) findViewById(R.id.setting_tv_title);
        setting_tv_title_bg = (TextView) findViewById(R.id.setting_tv_title_bg);
        setting_tv_title_bgcolor = (TextView) findViewById(R.id.setting_tv_title_bgcolor);
        setting_tv_title_text = (TextView) findViewById(R.id.setting_tv_title_text);
        setting_tv_title_textcolor = (TextView) findViewById(R.id.setting_tv_title_textcolor);
        setting_tv_memo = (TextView) findViewById(R.id.setting_tv_memo);
        setting_tv_memo_bg = (TextView) findViewById(R.id.setting_tv_memo_bg);
        setting_tv_memo_bgcolor = (TextView) findViewById(R.id.setting_tv_memo_bgcolor);
        setting_tv_memo_text = (TextView) findViewById(R.id.setting_tv_memo_text);
        setting_tv_memo_textcolor = (TextView) findViewById(R.id.setting_tv_memo_textcolor);

        setting_btn_close = (ImageButton) findViewById(R.id.setting_btn_close);
        setting_btn_close.setOnClickListener(myClick);

        btn_color1 = (View) findViewById(R.id.btn_color1);
        btn_color1.setOnClickListener(myClick);
        btn_color2 = (View) findViewById(R.id.btn_color2);
        btn_color2.setOnClickListener(myClick);
        btn_color3 = (View) findViewById(R.id.btn_color3);
        btn_color3.setOnClickListener(myClick);
        btn_color4 = (View) findViewById(R.id.btn_color4);
        btn_color4.setOnClickListener(myClick);


        Intent intent = getIntent();
        // getExtras must be non-null here. A missing key reads as 0.
        plannerID = intent.getExtras().getInt("plannerID");
        year = intent.getExtras().getInt("year");
        day = intent.getExtras().getInt("day");

        dbAdapter.open();
        dbAdapter.close();

        storage = new AppStorage(this);
        // Type 0 uses the system typeface and types 1 to 4 use bundled fonts. Any other value
        // falls back to the same font as type 1.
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

        setting_tv_title.setTypeface(typeface);
        setting_tv_title_bg.setTypeface(typeface);
        setting_tv_title_bgcolor.setTypeface(typeface);
        setting_tv_title_text.setTypeface(typeface);
        setting_tv_title_textcolor.setTypeface(typeface);
        setting_tv_memo.setTypeface(typeface);
        setting_tv_memo_bg.setTypeface(typeface);
        setting_tv_memo_bgcolor.setTypeface(typeface);
        setting_tv_memo_text.setTypeface(typeface);
        setting_tv_memo_textcolor.setTypeface(typeface);

        // This must run after storage is created and all views are bound, because it reads storage
        // and paints those views.
        colorSetting();
    }

    /**
     * Reads all four defaults from storage, replacing the initial values. It paints the title bar
     * background, the title text, the memo background and the memo text, and each swatch, so the
     * preview shows exactly what new memos will use.
     */
    private void colorSetting() {
        color1 = storage.getMemoTitleBgColor();
        color2 = storage.getMemoTitleTextColor();
        color3 = storage.getMemoMemoBgColor();
        color4 = storage.getMemoMemoTextColor();

        setting_linear_title.setBackgroundColor(color1);
        btn_color1.setBackgroundColor(color1);
        setting_tv_title.setTextColor(color2);
        btn_color2.setBackgroundColor(color2);
        setting_linear_memo.setBackgroundColor(color3);
        btn_color3.setBackgroundColor(color3);
        setting_tv_memo.setTextColor(color4);
        btn_color4.setBackgroundColor(color4);
    }
}
