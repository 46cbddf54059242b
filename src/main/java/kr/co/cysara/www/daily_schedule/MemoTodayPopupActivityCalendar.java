/*
 * Edits the one memo (sequence 1) kept for a planner on a given day of a year, using the
 * "plannerID", "year" and "day" extras, in a popup whose background and text colors can be
 * changed. onCreate loads the record through getPlannerMemoToday. If no row exists, that method
 * builds a new unsaved record colored from the AppStorage defaults, and colorSetting then paints
 * the editor and swatches from it. Each text change and each picked color writes into the shared
 * plannerMemoToday object and calls modifyPlannerMemoTodayData. That method inserts, updates or
 * deletes the row, depending on whether a row exists and whether the text is empty. The settings
 * panel hides or shows the keyboard and holds an "apply to all" flag that copies the current
 * colors into AppStorage as the defaults.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import top.defaults.colorpicker.ColorPickerPopup;

public class MemoTodayPopupActivityCalendar extends AppCompatActivity {

    Context mContext;

    LinearLayout linear_title;
    TextView tv_title, tv_date;

    ImageButton btn_setting, btn_close;
    LinearLayout linear_setting;
    TextView setting_tv_memo_bg, setting_tv_memo_text, setting_tv_all_apply;
    ImageView checkbox_all_apply;

    View btn_color3, btn_color4;
    EditText editText;

    int appFontType;
    Typeface typeface;

    AppStorage storage;

    DataAdapterCalendar dbAdapter;
    PlannerMemoToday plannerMemoToday;
    /**
     * These key the record, together with sequence 1. day is a day-of-year number, as the
     * DAY_OF_YEAR call in onCreate shows.
     */
    int plannerID, year, day;

    InputMethodManager imm;
    FirebaseEventLogging eventLogging;

    /**
     * isSetting tracks whether the settings panel is showing. isAllApply mirrors the stored flag
     * read in onCreate; while it is true, picked colors are also saved as the defaults for new
     * memos.
     */
    Boolean isSetting, isAllApply;
    /**
     * color3 is the memo background and color4 the text color. colorSetting overwrites these
     * initial values from the loaded record.
     */
    int color3, color4;

    {
        appFontType = 1;
        isSetting = false;
        isAllApply = false;
        color3 = Color.parseColor("#FFFFE463");
        color4 = Color.parseColor("#FF000000");
    }

    View.OnClickListener myClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_setting:
                    eventLogging.setLogging("memo_today_setting_clicked", "clicked", "X");
                    storage.setActionCount(storage.getActionCount()+1);
                    // Opening the panel hides the keyboard so the panel is not covered. Closing it
                    // puts focus back in the editor and forces the keyboard up again.
                    isSetting = !isSetting;
                    if (isSetting) {
                        linear_setting.setVisibility(View.VISIBLE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    } else {
                        linear_setting.setVisibility(View.GONE);
                        editText.requestFocus();
                        imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
                    }
                    break;
                case R.id.btn_close:
                    eventLogging.setLogging("memo_popup_close_clicked", "memo_popup_close_clicked", "X");
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    finish();
                    break;

                // Turning the flag on copies the current colors into storage right away, so later
                // new memos start with them. Turning it off leaves the stored defaults as they
                // were.
                case R.id.checkbox_all_apply:
                    isAllApply = !isAllApply;
                    storage.setMemoAllApply(isAllApply);
                    if(isAllApply) {
                        storage.setMemoMemoBgColor(color3);
                        storage.setMemoMemoTextColor(color4);
                    }

                    if (isAllApply) {
                        checkbox_all_apply.setImageResource(R.drawable.checked);
                    } else {
                        checkbox_all_apply.setImageResource(R.drawable.btn_unchecked_selector);
                    }
                    // Reloads the record and repaints. If no row is saved yet, the fresh record
                    // picks up the defaults that may have just been written above.
                    getPlannerMemoToday();
                    break;

                case R.id.btn_color3:
                    callColorPickerDialog(v, 3, color3);
                    break;
                case R.id.btn_color4:
                    callColorPickerDialog(v, 4, color4);
                    break;

            }
        }

        // Opens a picker anchored at the tapped swatch and seeded with its current color. The
        // alpha and brightness sliders allow any ARGB value. type is 3 for background or 4 for
        // text and decides which color the result replaces.
        public void callColorPickerDialog(View v, int type, int color) {
            new ColorPickerPopup.Builder(mContext)
                    .initialColor(color) // Set initial color
                    .enableBrightness(true) // Enable brightness slider or not
                    .enableAlpha(true) // Enable alpha slider or not
                    .okTitle(mContext.getString(R.string.multi_memo_setting_choose))
                    .cancelTitle(mContext.getString(R.string.multi_cancel))
                    .showIndicator(true)
                    .showValue(true)
                    .build()
                    .show(v, new ColorPickerPopup.ColorPickerObserver() {
                        @Override
                        public void onColorPicked(int pickedColor) {
                            // A picked color updates the field, the swatch and the editor
                            // together. It is mirrored into the stored default while isAllApply is
                            // on, then written to the record. Because modifyPlannerMemoTodayData
                            // inserts when no row exists, picking a color on an unsaved memo
                            // creates its row.
                            switch (type) {
                                case 3:
                                    color3 = pickedColor;
                                    btn_color3.setBackgroundColor(color3);
                                    editText.setBackgroundColor(color3);
                                    if(isAllApply) {
                                        storage.setMemoMemoBgColor(color3);
                                    }
                                    plannerMemoToday.setColor3(color3);
                                    modifyPlannerMemoTodayData();
                                    break;
                                case 4:
                                    color4 = pickedColor;
                                    btn_color4.setBackgroundColor(color4);
                                    editText.setTextColor(color4);
                                    editText.setHintTextColor(color4);
                                    if(isAllApply) {
                                        storage.setMemoMemoTextColor(color4);
                                    }
                                    plannerMemoToday.setColor4(color4);
                                    modifyPlannerMemoTodayData();
                                    break;
                            }
                        }
                    });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_memo_popup_calendar);
        // The OK result is set at the start, so the caller receives RESULT_OK however the popup is
        // closed.
        setResult(RESULT_OK, new Intent());

        mContext = this;
        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("memo_today_started", "memo_today_started", "X");

        Intent intent = getIntent();
        // getExtras must be non-null here. A missing key reads as 0.
        plannerID = intent.getExtras().getInt("plannerID");
        year = intent.getExtras().getInt("year");
        day = intent.getExtras().getInt("day");
        
        dbAdapter = new DataAdapterCalendar(this);
        storage = new AppStorage(this);

        linear_title = (LinearLayout) findViewById(R.id.linear_title);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_date = (TextView) findViewById(R.id.tv_date);

        btn_setting = (ImageButton) findViewById(R.id.btn_setting);
        btn_setting.setOnClickListener(myClick);
        btn_close = (ImageButton) findViewById(R.id.btn_close);
        btn_close.setOnClickListener(myClick);

        editText = (EditText) findViewById(R.id.edit_text1);
        linear_setting = (LinearLayout) findViewById(R.id.linear_setting);
        setting_tv_memo_bg = (TextView) findViewById(R.id.setting_tv_memo_bg);
        setting_tv_memo_text = (TextView) findViewById(R.id.setting_tv_memo_text);
        setting_tv_all_apply = (TextView) findViewById(R.id.setting_tv_all_apply);
        checkbox_all_apply = (ImageView) findViewById(R.id.checkbox_all_apply);
        isAllApply = storage.getMemoAllApply();
        checkbox_all_apply.setOnClickListener(myClick);
        if (isAllApply) {
            checkbox_all_apply.setImageResource(R.drawable.checked);
        } else {
            checkbox_all_apply.setImageResource(R.drawable.btn_unchecked_selector);
        }

        btn_color3 = (View) findViewById(R.id.btn_color3);
        btn_color3.setOnClickListener(myClick);
        btn_color4 = (View) findViewById(R.id.btn_color4);
        btn_color4.setOnClickListener(myClick);

        // This interim text is replaced below by the localized date.
        tv_date.setText(year+"-"+day);

        // Starting from the current time means only the year and day-of-year are set explicitly;
        // for example, day 32 falls in February of the given year. The other fields keep the
        // current time.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());

        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.DAY_OF_YEAR, day);

        Date date = cal.getTime();
        SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat("EEE", java.util.Locale.getDefault());
        // Produces the default locale's long date followed by the abbreviated weekday in
        // parentheses.
        String retDay = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(date);
        String retDayOfWeek = dayOfWeekFormat.format(date);
        retDay += " (" + retDayOfWeek + ")";
        tv_date.setText(retDay);

        dbAdapter.open();
        dbAdapter.close();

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

        tv_title.setTypeface(typeface);
        tv_date.setTypeface(typeface);
        editText.setTypeface(typeface);
        setting_tv_memo_bg.setTypeface(typeface);
        setting_tv_memo_text.setTypeface(typeface);
        setting_tv_all_apply.setTypeface(typeface);

        // The record must be loaded before its text is read. The text is set before the watcher is
        // attached, so loading it does not trigger a save.
        getPlannerMemoToday();
        editText.setText(plannerMemoToday.getMemoText());
        editText.requestFocus();
        imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard as soon as the popup appears.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit saves the whole current text, so there is no separate save step.
                plannerMemoToday.setMemoText(editText.getText().toString());
                modifyPlannerMemoTodayData();
            }
        });
    }

    public void onDestroy() {
        super.onDestroy();
        setResult(RESULT_OK);
    }

    /**
     * Whatever isAllApply is, the colors come from the record. They are then applied to the editor
     * background, the text and hint colors, and both swatches.
     */
    private void colorSetting() {
        if (isAllApply) {
            color3 = plannerMemoToday.getColor3();
            color4 = plannerMemoToday.getColor4();
        } else {
            color3 = plannerMemoToday.getColor3();
            color4 = plannerMemoToday.getColor4();
        }

        editText.setBackgroundColor(color3);
        editText.setTextColor(color4);
        editText.setHintTextColor(color4);

        btn_color3.setBackgroundColor(color3);
        btn_color4.setBackgroundColor(color4);
    }

    /**
     * Looks up sequence 1 for this planner, year and day. A null result gives a new record with
     * the key fields set and the stored default colors; it reaches the database only through
     * modifyPlannerMemoTodayData. The method always finishes by repainting, so the UI matches
     * whichever record is current.
     */
    private void getPlannerMemoToday() {
        plannerMemoToday = dbAdapter.getPlannerMemoTodayData(plannerID, year, day, 1);
        if (plannerMemoToday == null) {
            plannerMemoToday = new PlannerMemoToday();
            plannerMemoToday.setPlannerID(plannerID);
            plannerMemoToday.setYear(year);
            plannerMemoToday.setDay(day);
            plannerMemoToday.setSeq(1);
            plannerMemoToday.setColor3(storage.getMemoMemoBgColor());
            plannerMemoToday.setColor4(storage.getMemoMemoTextColor());
        }
        colorSetting();
    }

    /**
     * The database is queried again instead of tracking an inserted flag. With no row, the record
     * is inserted even if its text is empty. With a row, empty text deletes it and anything else
     * updates it. For example, typing "a" into a new memo inserts it, deleting the "a" removes the
     * row, and typing again inserts it again.
     */
    private void modifyPlannerMemoTodayData() {
        if (dbAdapter.getPlannerMemoTodayData(plannerID, year, day, 1) == null) {
            dbAdapter.insertPlannerMemoTodayData(plannerMemoToday);
        } else {
            if (plannerMemoToday.getMemoText().equals(null) || plannerMemoToday.getMemoText().equals("")) {
                dbAdapter.deletePlannerMemoTodayData(plannerMemoToday);
            } else {
                dbAdapter.updatePlannerMemoTodayData(plannerMemoToday);
            }
        }
    }
}
