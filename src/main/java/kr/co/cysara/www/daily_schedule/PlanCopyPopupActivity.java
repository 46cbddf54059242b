/*
 * Copies plan slots of a planner to other weekdays in two ways, both writing through DataAdapter.
 * onCreate loads the planner, the source slot named by the intent extras and the planner's master
 * time list, then fills two time spinners and three rows of seven day toggles. The send button
 * copies the source slot into seq range fromTime..toTime of every day checked in the first row.
 * The day-send button, after a confirmation dialog, copies all slots of the day picked in the
 * second row onto each day checked in the third. Both paths save each overwritten row as undo
 * data, schedule alarms for copies flagged "X", refresh four widget providers and finish with
 * result extra copy=1.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Toggle rows are indexed by screen position 1..7, not by stored day number. The position-to-day
 * mapping depends on dayOrder and is written out in onCreate, checkDayFrom, the send handler and
 * alldayCopy, so all four must change together.
 */
public class PlanCopyPopupActivity extends AppCompatActivity {
    Context mContext;
    TextView planText;
    Spinner spinnerFromTime;
    Spinner spinnerToTime;
    Button btn_send;
    Button btn_daySend;
    /**
     * First row: each toggle's checked state is mirrored by position into booleanCheckeds and read
     * by the send button.
     */
    ToggleButton toggle1;
    ToggleButton toggle2;
    ToggleButton toggle3;
    ToggleButton toggle4;
    ToggleButton toggle5;
    ToggleButton toggle6;
    ToggleButton toggle7;

    /**
     * Second row acts as a single choice of source day for the whole-day copy; setCheckedToggle2
     * keeps at most one of these checked.
     */
    ToggleButton toggle21;
    ToggleButton toggle22;
    ToggleButton toggle23;
    ToggleButton toggle24;
    ToggleButton toggle25;
    ToggleButton toggle26;
    ToggleButton toggle27;

    /**
     * Third row: target days for the whole-day copy, mirrored by position into booleanCheckeds2.
     */
    ToggleButton toggle31;
    ToggleButton toggle32;
    ToggleButton toggle33;
    ToggleButton toggle34;
    ToggleButton toggle35;
    ToggleButton toggle36;
    ToggleButton toggle37;

    /**
     * Spinner labels built from plannerMasterList in the list's order, one per slot, so spinner
     * position i means seq i+1.
     */
    ArrayList<String> arrayListFromTime;
    ArrayList<String> arrayListToTime;
    ArrayAdapter<String> arrayAdapterFromTime;
    ArrayAdapter<String> arrayAdapterToTime;
    /**
     * Length 8 so toggle positions 1..7 index directly; index 0 is never read.
     */
    Boolean[] booleanCheckeds;
    Boolean[] booleanCheckeds2;
    Calendar calendar;
    LinearLayout linearLayoutCopy;
    LinearLayout linearLayoutAlldayCopy;

    TextView tv_title;
    TextView tv_title2;
    TextView tv_plan;
    TextView tv_time;
    TextView tv_copyfrom;
    TextView tv_copyto;
    TextView tv_copyplanner;
    Switch sw;

    String plan_text;
    /**
     * Planner and source slot are loaded once in onCreate. The send button copies its fields from
     * plannerTime, and alldayCopy takes plannerTime's planner ID for its alarm keys.
     */
    Planner planner;
    PlannerTime plannerTime;

    DataAdapter dbAdapter;
    List<PlannerMaster> plannerMasterList;
    /**
     * fromSeq and toSeq come from the intent; fromTime and toTime are the current spinner choices;
     * all four are 1-based seq numbers. dayFrom is the source day number for the whole-day copy,
     * with 0 meaning none chosen; dayTo is the target day written by alldayCopy.
     */
    int plannerID, day, color=1, fromSeq, toSeq, fromTime, toTime, timeType=1, dayFrom, dayTo;

    AlarmManager alarmManager;
    PendingIntent pendingIntent;

    AppStorage storage;
    /**
     * 1 lays every row out starting with multi_day_monday; any other value starts with
     * multi_day_sunday.
     */
    int dayOrder = 1;
    /**
     * 1 shows the whole-day copy section and 2 hides it; the value is persisted whenever the
     * switch changes.
     */
    int alldayCopyOnOff = 1;
    int appFontType = 1;
    FirebaseEventLogging eventLogging;

    Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar while the popup is shown.
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_plancopy_popup);
        mContext = this;

        storage = new AppStorage(mContext);
        // Each opening of the popup counts as one action; the send path adds one more and the
        // day-send path adds five.
        storage.setActionCount(storage.getActionCount() + 1);
        dayOrder = storage.getDisplayDayOrder();
        alldayCopyOnOff = storage.getAlldayCopyOnOff();

        // Logs the page start once per creation; each send button later logs its own click event
        // before it validates anything.
        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("copy_page_started", "page_started", "X");

        dbAdapter = new DataAdapter(this);
        arrayListFromTime = new ArrayList<>();
        arrayListToTime = new ArrayList<>();

        planText = (TextView) findViewById(R.id.plan_text1_1);
        spinnerFromTime = (Spinner) findViewById(R.id.spinner_fromtime);
        spinnerToTime = (Spinner) findViewById(R.id.spinner_totime);
        btn_send = (Button) findViewById(R.id.btn_send);
        btn_send.setOnClickListener(onClick);
        btn_daySend = (Button) findViewById(R.id.btn_daysend);
        btn_daySend.setOnClickListener(onClick);
        linearLayoutCopy = (LinearLayout) findViewById(R.id.linear_copy);
        linearLayoutAlldayCopy = (LinearLayout) findViewById(R.id.linear_alldaycopy);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title2 = (TextView) findViewById(R.id.tv_title2);
        tv_plan = (TextView) findViewById(R.id.tv_plan);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_copyfrom = (TextView) findViewById(R.id.tv_copyfrom);
        tv_copyto = (TextView) findViewById(R.id.tv_copyto);
        tv_copyplanner = (TextView) findViewById(R.id.tv_copyplanner);
        sw = (Switch) findViewById(R.id.sw_alldayCopy);

        // The stored state is restored before the listener is attached, so this setChecked does
        // not write the same value back to storage.
        if (alldayCopyOnOff == 1) {
            sw.setChecked(true);
            linearLayoutAlldayCopy.setVisibility(View.VISIBLE);
        } else {
            sw.setChecked(false);
            linearLayoutAlldayCopy.setVisibility(View.GONE);
        }

        // Flipping the switch persists the choice at once, so the next popup opens with the
        // section in the same state.
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    alldayCopyOnOff = 1;
                    storage.setAlldayCopyOnOff(alldayCopyOnOff);
                    linearLayoutAlldayCopy.setVisibility(View.VISIBLE);
                } else {
                    alldayCopyOnOff = 2;
                    storage.setAlldayCopyOnOff(alldayCopyOnOff);
                    linearLayoutAlldayCopy.setVisibility(View.GONE);
                }
            }
        });

        toggle1 = (ToggleButton) findViewById(R.id.toggle1);
        toggle2 = (ToggleButton) findViewById(R.id.toggle2);
        toggle3 = (ToggleButton) findViewById(R.id.toggle3);
        toggle4 = (ToggleButton) findViewById(R.id.toggle4);
        toggle5 = (ToggleButton) findViewById(R.id.toggle5);
        toggle6 = (ToggleButton) findViewById(R.id.toggle6);
        toggle7 = (ToggleButton) findViewById(R.id.toggle7);

        toggle21 = (ToggleButton) findViewById(R.id.toggle21);
        toggle22 = (ToggleButton) findViewById(R.id.toggle22);
        toggle23 = (ToggleButton) findViewById(R.id.toggle23);
        toggle24 = (ToggleButton) findViewById(R.id.toggle24);
        toggle25 = (ToggleButton) findViewById(R.id.toggle25);
        toggle26 = (ToggleButton) findViewById(R.id.toggle26);
        toggle27 = (ToggleButton) findViewById(R.id.toggle27);

        toggle31 = (ToggleButton) findViewById(R.id.toggle31);
        toggle32 = (ToggleButton) findViewById(R.id.toggle32);
        toggle33 = (ToggleButton) findViewById(R.id.toggle33);
        toggle34 = (ToggleButton) findViewById(R.id.toggle34);
        toggle35 = (ToggleButton) findViewById(R.id.toggle35);
        toggle36 = (ToggleButton) findViewById(R.id.toggle36);
        toggle37 = (ToggleButton) findViewById(R.id.toggle37);

        // Each label goes to setText, setTextOn and setTextOff because a ToggleButton replaces its
        // text with textOn or textOff whenever its checked state changes; without all three the
        // day name would change when toggled.
        if (dayOrder == 1) {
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

            toggle21.setText(R.string.multi_day_monday);
            toggle21.setTextOn(getString(R.string.multi_day_monday));
            toggle21.setTextOff(getString(R.string.multi_day_monday));
            toggle22.setText(R.string.multi_day_tuesday);
            toggle22.setTextOn(getString(R.string.multi_day_tuesday));
            toggle22.setTextOff(getString(R.string.multi_day_tuesday));
            toggle23.setText(R.string.multi_day_wednesday);
            toggle23.setTextOn(getString(R.string.multi_day_wednesday));
            toggle23.setTextOff(getString(R.string.multi_day_wednesday));
            toggle24.setText(R.string.multi_day_thursday);
            toggle24.setTextOn(getString(R.string.multi_day_thursday));
            toggle24.setTextOff(getString(R.string.multi_day_thursday));
            toggle25.setText(R.string.multi_day_friday);
            toggle25.setTextOn(getString(R.string.multi_day_friday));
            toggle25.setTextOff(getString(R.string.multi_day_friday));
            toggle26.setText(R.string.multi_day_saturday);
            toggle26.setTextOn(getString(R.string.multi_day_saturday));
            toggle26.setTextOff(getString(R.string.multi_day_saturday));
            toggle27.setText(R.string.multi_day_sunday);
            toggle27.setTextOn(getString(R.string.multi_day_sunday));
            toggle27.setTextOff(getString(R.string.multi_day_sunday));

            toggle31.setText(R.string.multi_day_monday);
            toggle31.setTextOn(getString(R.string.multi_day_monday));
            toggle31.setTextOff(getString(R.string.multi_day_monday));
            toggle32.setText(R.string.multi_day_tuesday);
            toggle32.setTextOn(getString(R.string.multi_day_tuesday));
            toggle32.setTextOff(getString(R.string.multi_day_tuesday));
            toggle33.setText(R.string.multi_day_wednesday);
            toggle33.setTextOn(getString(R.string.multi_day_wednesday));
            toggle33.setTextOff(getString(R.string.multi_day_wednesday));
            toggle34.setText(R.string.multi_day_thursday);
            toggle34.setTextOn(getString(R.string.multi_day_thursday));
            toggle34.setTextOff(getString(R.string.multi_day_thursday));
            toggle35.setText(R.string.multi_day_friday);
            toggle35.setTextOn(getString(R.string.multi_day_friday));
            toggle35.setTextOff(getString(R.string.multi_day_friday));
            toggle36.setText(R.string.multi_day_saturday);
            toggle36.setTextOn(getString(R.string.multi_day_saturday));
            toggle36.setTextOff(getString(R.string.multi_day_saturday));
            toggle37.setText(R.string.multi_day_sunday);
            toggle37.setTextOn(getString(R.string.multi_day_sunday));
            toggle37.setTextOff(getString(R.string.multi_day_sunday));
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

            toggle21.setText(R.string.multi_day_sunday);
            toggle21.setTextOn(getString(R.string.multi_day_sunday));
            toggle21.setTextOff(getString(R.string.multi_day_sunday));
            toggle22.setText(R.string.multi_day_monday);
            toggle22.setTextOn(getString(R.string.multi_day_monday));
            toggle22.setTextOff(getString(R.string.multi_day_monday));
            toggle23.setText(R.string.multi_day_tuesday);
            toggle23.setTextOn(getString(R.string.multi_day_tuesday));
            toggle23.setTextOff(getString(R.string.multi_day_tuesday));
            toggle24.setText(R.string.multi_day_wednesday);
            toggle24.setTextOn(getString(R.string.multi_day_wednesday));
            toggle24.setTextOff(getString(R.string.multi_day_wednesday));
            toggle25.setText(R.string.multi_day_thursday);
            toggle25.setTextOn(getString(R.string.multi_day_thursday));
            toggle25.setTextOff(getString(R.string.multi_day_thursday));
            toggle26.setText(R.string.multi_day_friday);
            toggle26.setTextOn(getString(R.string.multi_day_friday));
            toggle26.setTextOff(getString(R.string.multi_day_friday));
            toggle27.setText(R.string.multi_day_saturday);
            toggle27.setTextOn(getString(R.string.multi_day_saturday));
            toggle27.setTextOff(getString(R.string.multi_day_saturday));

            toggle31.setText(R.string.multi_day_sunday);
            toggle31.setTextOn(getString(R.string.multi_day_sunday));
            toggle31.setTextOff(getString(R.string.multi_day_sunday));
            toggle32.setText(R.string.multi_day_monday);
            toggle32.setTextOn(getString(R.string.multi_day_monday));
            toggle32.setTextOff(getString(R.string.multi_day_monday));
            toggle33.setText(R.string.multi_day_tuesday);
            toggle33.setTextOn(getString(R.string.multi_day_tuesday));
            toggle33.setTextOff(getString(R.string.multi_day_tuesday));
            toggle34.setText(R.string.multi_day_wednesday);
            toggle34.setTextOn(getString(R.string.multi_day_wednesday));
            toggle34.setTextOff(getString(R.string.multi_day_wednesday));
            toggle35.setText(R.string.multi_day_thursday);
            toggle35.setTextOn(getString(R.string.multi_day_thursday));
            toggle35.setTextOff(getString(R.string.multi_day_thursday));
            toggle36.setText(R.string.multi_day_friday);
            toggle36.setTextOn(getString(R.string.multi_day_friday));
            toggle36.setTextOff(getString(R.string.multi_day_friday));
            toggle37.setText(R.string.multi_day_saturday);
            toggle37.setTextOn(getString(R.string.multi_day_saturday));
            toggle37.setTextOff(getString(R.string.multi_day_saturday));
        }

        Intent intent = getIntent();
        // getExtras() must be non-null here, and a missing int extra reads as 0. plannerID, day
        // and fromSeq together name the source slot; fromSeq and toSeq also seed the spinner
        // selections.
        plannerID = intent.getExtras().getInt("plannerID");
        day = intent.getExtras().getInt("day");
        fromSeq = intent.getExtras().getInt("fromSeq");
        toSeq = intent.getExtras().getInt("toSeq");

        // Display text only. Copies take their text from the stored slot, not from this extra.
        plan_text = intent.getExtras().getString("planText");
        planText.setText(plan_text);

        booleanCheckeds = new Boolean[8];
        Arrays.fill(booleanCheckeds,false);
        booleanCheckeds2 = new Boolean[8];
        Arrays.fill(booleanCheckeds2,false);

        // The database is opened only for these three reads. getPlannerTimeData is keyed by
        // planner ID, day and seq, the same key later used to read and overwrite each target row.
        dbAdapter.open();
        planner = dbAdapter.getPlannerData(plannerID);
        plannerTime = dbAdapter.getPlannerTimeData(plannerID, day, fromSeq);
        // The master list depends on the planner's time type. It supplies the spinner entries and,
        // at index seq-1, the ampm and start time written into range copies.
        plannerMasterList = dbAdapter.getPlannerMasterList(planner.getTimeType());
        dbAdapter.close();

        timeType = planner.getTimeType();
        // Color code of the source slot, read by setPlanColor to style the preview.
        color = plannerTime.getColor();

        storage = new AppStorage(this);
        // 0 is the platform default font, 1 to 4 pick bundled fonts, and any other value falls
        // back to the same font as 1.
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

        // The same typeface is applied to every text widget of the popup, including all 21
        // toggles.
        planText.setTypeface(typeface);
        tv_title.setTypeface(typeface);
        tv_title2.setTypeface(typeface);
        tv_plan.setTypeface(typeface);
        tv_time.setTypeface(typeface);
        tv_copyfrom.setTypeface(typeface);
        tv_copyto.setTypeface(typeface);
        tv_copyplanner.setTypeface(typeface);
        btn_send.setTypeface(typeface);
        btn_daySend.setTypeface(typeface);

        toggle1.setTypeface(typeface);
        toggle2.setTypeface(typeface);
        toggle3.setTypeface(typeface);
        toggle4.setTypeface(typeface);
        toggle5.setTypeface(typeface);
        toggle6.setTypeface(typeface);
        toggle7.setTypeface(typeface);

        toggle21.setTypeface(typeface);
        toggle22.setTypeface(typeface);
        toggle23.setTypeface(typeface);
        toggle24.setTypeface(typeface);
        toggle25.setTypeface(typeface);
        toggle26.setTypeface(typeface);
        toggle27.setTypeface(typeface);

        toggle31.setTypeface(typeface);
        toggle32.setTypeface(typeface);
        toggle33.setTypeface(typeface);
        toggle34.setTypeface(typeface);
        toggle35.setTypeface(typeface);
        toggle36.setTypeface(typeface);
        toggle37.setTypeface(typeface);

        // Fetched again in setOnAlarm before each alarm is set.
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intentAlarm = new Intent(this, AlarmReceiver.class);

        // setSpinnerList reads plannerMasterList, fromSeq and toSeq, so it must run after the
        // loads above. dayFrom starts at the opened day, so the whole-day copy works without
        // touching the second row.
        setPlanColor();
        setSpinnerList();
        dayFrom = day;

        // When the week starts on Sunday, toggle positions are shifted by one day
        if (dayOrder == 1) {
            // Monday-first layout: the position equals the day number.
            setCheckedToggle2(day);
        } else {
            // This is the inverse of checkDayFrom: day 3 selects position 4 (toggle24), and day 7
            // wraps to position 1 (toggle21). A day outside 1..7 leaves the row unchecked,
            // although dayFrom still holds that value.
            switch (day) {
                case 1: setCheckedToggle2(2); break;
                case 2: setCheckedToggle2(3); break;
                case 3: setCheckedToggle2(4); break;
                case 4: setCheckedToggle2(5); break;
                case 5: setCheckedToggle2(6); break;
                case 6: setCheckedToggle2(7); break;
                case 7: setCheckedToggle2(1); break;
            }
        }
    }

    /**
     * Maps the slot's color code to the background drawable with the same number. Codes 21 to 25
     * get white text; the other listed codes and the default get gray. For example, 23 gives
     * background23 with textWhiteBig, while an unlisted code such as the field's initial 1 falls
     * to background_default.
     */
    private void setPlanColor() {
        switch (color) {
            case 11: planText.setBackgroundResource(R.drawable.background11); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 12: planText.setBackgroundResource(R.drawable.background12); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 13: planText.setBackgroundResource(R.drawable.background13); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 14: planText.setBackgroundResource(R.drawable.background14); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 15: planText.setBackgroundResource(R.drawable.background15); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 16: planText.setBackgroundResource(R.drawable.background16); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 17: planText.setBackgroundResource(R.drawable.background17); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;

            case 21: planText.setBackgroundResource(R.drawable.background21); planText.setTextColor(getResources().getColor(R.color.textWhiteBig)); break;
            case 22: planText.setBackgroundResource(R.drawable.background22); planText.setTextColor(getResources().getColor(R.color.textWhiteBig)); break;
            case 23: planText.setBackgroundResource(R.drawable.background23); planText.setTextColor(getResources().getColor(R.color.textWhiteBig)); break;
            case 24: planText.setBackgroundResource(R.drawable.background24); planText.setTextColor(getResources().getColor(R.color.textWhiteBig)); break;
            case 25: planText.setBackgroundResource(R.drawable.background25); planText.setTextColor(getResources().getColor(R.color.textWhiteBig)); break;

            case 31: planText.setBackgroundResource(R.drawable.background31); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 32: planText.setBackgroundResource(R.drawable.background32); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 33: planText.setBackgroundResource(R.drawable.background33); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 34: planText.setBackgroundResource(R.drawable.background34); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 35: planText.setBackgroundResource(R.drawable.background35); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 36: planText.setBackgroundResource(R.drawable.background36); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 37: planText.setBackgroundResource(R.drawable.background37); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;

            case 41: planText.setBackgroundResource(R.drawable.background41); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 42: planText.setBackgroundResource(R.drawable.background42); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 43: planText.setBackgroundResource(R.drawable.background43); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 44: planText.setBackgroundResource(R.drawable.background44); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 45: planText.setBackgroundResource(R.drawable.background45); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 46: planText.setBackgroundResource(R.drawable.background46); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 47: planText.setBackgroundResource(R.drawable.background47); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;

            case 51: planText.setBackgroundResource(R.drawable.background51); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 52: planText.setBackgroundResource(R.drawable.background52); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 53: planText.setBackgroundResource(R.drawable.background53); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 54: planText.setBackgroundResource(R.drawable.background54); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 55: planText.setBackgroundResource(R.drawable.background55); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 56: planText.setBackgroundResource(R.drawable.background56); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            case 57: planText.setBackgroundResource(R.drawable.background57); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
            default: planText.setBackgroundResource(R.drawable.background_default); planText.setTextColor(getResources().getColor(R.color.textGrayBig)); break;
        }
    }

    /**
     * Builds both lists with one entry per master slot, labelled with ampm plus start time or ampm
     * plus end time. This keeps list position i meaning seq i+1 in both spinners.
     */
    private void setSpinnerList() {
        int size = plannerMasterList.size();
        for (int i=0; i<size; i++) {
            arrayListFromTime.add(plannerMasterList.get(i).getAmpm()+" "+plannerMasterList.get(i).getFromTime());
            arrayListToTime.add(plannerMasterList.get(i).getAmpm()+" "+plannerMasterList.get(i).getToTime());
        }
        arrayAdapterFromTime = new ArrayAdapter<String>(this.getApplicationContext(), R.layout.spinner_item, arrayListFromTime);
        spinnerFromTime.setAdapter(arrayAdapterFromTime);
        // The selection index is seq minus one, so fromSeq 5 selects position 4.
        spinnerFromTime.setSelection(fromSeq-1);
        // A Spinner reports its initial selection once laid out, which is what first assigns
        // fromTime from fromSeq; before that fromTime is 0.
        spinnerFromTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                fromTime = i+1;
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        arrayAdapterToTime = new ArrayAdapter<String>(this.getApplicationContext(), R.layout.spinner_item, arrayListToTime);
        spinnerToTime.setAdapter(arrayAdapterToTime);
        // Same seq-to-position rule as the start spinner, for the inclusive end of the range.
        spinnerToTime.setSelection(toSeq-1);
        spinnerToTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // toTime is the last seq of the range, inclusive.
                toTime = i+1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
    }

    /**
     * Receives a ToggleButton and routes its checked state by view id. Rows one and three only
     * record the flag by position, while row two updates dayFrom and the row's checked states.
     */
    public void onToggleClicked(View view) {
        boolean checked = ((ToggleButton) view).isChecked();

        switch (view.getId()) {
            case R.id.toggle1: booleanCheckeds[1] = checked; break;
            case R.id.toggle2: booleanCheckeds[2] = checked; break;
            case R.id.toggle3: booleanCheckeds[3] = checked; break;
            case R.id.toggle4: booleanCheckeds[4] = checked; break;
            case R.id.toggle5: booleanCheckeds[5] = checked; break;
            case R.id.toggle6: booleanCheckeds[6] = checked; break;
            case R.id.toggle7: booleanCheckeds[7] = checked; break;

            // Checking a second-row day stores its day number and unchecks the other six.
            // Unchecking the chosen one clears dayFrom to 0, which the day-send button treats as
            // no source chosen.
            case R.id.toggle21:
                if (checked) { checkDayFrom(1); setCheckedToggle2(1); } else dayFrom = 0;
                break;
            case R.id.toggle22:
                if (checked) { checkDayFrom(2); setCheckedToggle2(2); } else dayFrom = 0;
                break;
            case R.id.toggle23:
                if (checked) { checkDayFrom(3); setCheckedToggle2(3); } else dayFrom = 0;
                break;
            case R.id.toggle24:
                if (checked) { checkDayFrom(4); setCheckedToggle2(4); } else dayFrom = 0;
                break;
            case R.id.toggle25:
                if (checked) { checkDayFrom(5); setCheckedToggle2(5); } else dayFrom = 0;
                break;
            case R.id.toggle26:
                if (checked) { checkDayFrom(6); setCheckedToggle2(6); } else dayFrom = 0;
                break;
            case R.id.toggle27:
                if (checked) { checkDayFrom(7); setCheckedToggle2(7); } else dayFrom = 0;
                break;

            case R.id.toggle31: booleanCheckeds2[1] = checked; break;
            case R.id.toggle32: booleanCheckeds2[2] = checked; break;
            case R.id.toggle33: booleanCheckeds2[3] = checked; break;
            case R.id.toggle34: booleanCheckeds2[4] = checked; break;
            case R.id.toggle35: booleanCheckeds2[5] = checked; break;
            case R.id.toggle36: booleanCheckeds2[6] = checked; break;
            case R.id.toggle37: booleanCheckeds2[7] = checked; break;
        }
    }

    /**
     * Converts a second-row position to a stored day number. With the Sunday-first layout,
     * position 1 becomes day 7 and position k becomes k-1, so position 4 gives day 3; with
     * Monday-first, the position is the day.
     */
    private void checkDayFrom(int day) {
        if (dayOrder == 1) {
            dayFrom = day;
        } else {
            switch (day) {
                case 1: dayFrom = 7; break;
                case 2: dayFrom = 1; break;
                case 3: dayFrom = 2; break;
                case 4: dayFrom = 3; break;
                case 5: dayFrom = 4; break;
                case 6: dayFrom = 5; break;
                case 7: dayFrom = 6; break;
            }
        }
    }

    /**
     * Checks only the toggle at the given position and clears the other six in the second row,
     * making the row a single choice. A value outside 1..7 changes nothing.
     */
    private void setCheckedToggle2(int day) {
        if (day == 1) {
            toggle21.setChecked(true);
            toggle22.setChecked(false);
            toggle23.setChecked(false);
            toggle24.setChecked(false);
            toggle25.setChecked(false);
            toggle26.setChecked(false);
            toggle27.setChecked(false);
        } else if (day == 2) {
            toggle21.setChecked(false);
            toggle22.setChecked(true);
            toggle23.setChecked(false);
            toggle24.setChecked(false);
            toggle25.setChecked(false);
            toggle26.setChecked(false);
            toggle27.setChecked(false);
        } else if (day == 3) {
            toggle21.setChecked(false);
            toggle22.setChecked(false);
            toggle23.setChecked(true);
            toggle24.setChecked(false);
            toggle25.setChecked(false);
            toggle26.setChecked(false);
            toggle27.setChecked(false);
        } else if (day == 4) {
            toggle21.setChecked(false);
            toggle22.setChecked(false);
            toggle23.setChecked(false);
            toggle24.setChecked(true);
            toggle25.setChecked(false);
            toggle26.setChecked(false);
            toggle27.setChecked(false);
        } else if (day == 5) {
            toggle21.setChecked(false);
            toggle22.setChecked(false);
            toggle23.setChecked(false);
            toggle24.setChecked(false);
            toggle25.setChecked(true);
            toggle26.setChecked(false);
            toggle27.setChecked(false);
        } else if (day == 6) {
            toggle21.setChecked(false);
            toggle22.setChecked(false);
            toggle23.setChecked(false);
            toggle24.setChecked(false);
            toggle25.setChecked(false);
            toggle26.setChecked(true);
            toggle27.setChecked(false);
        } else if (day == 7) {
            toggle21.setChecked(false);
            toggle22.setChecked(false);
            toggle23.setChecked(false);
            toggle24.setChecked(false);
            toggle25.setChecked(false);
            toggle26.setChecked(false);
            toggle27.setChecked(true);
        }
    }

    /**
     * Shared by both send buttons; the branch is chosen by the clicked view's id.
     */
    final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_send :
                    eventLogging.setLogging("copy_send_clicked", "clicked", "X");
                    // The range must not run backwards; equal values copy a single slot.
                    if(fromTime > toTime) {
                        Toast.makeText(getApplicationContext(), R.string.multi_check_time, Toast.LENGTH_SHORT).show();
                    } else {
                        storage.setActionCount(storage.getActionCount() + 1);
                        // Local dayTo, separate from the field that alldayCopy writes.
                        int dayTo = 1;
                        int dayCount = 0;
                        int seq = 1;
                        int undoSeq = 1;
                        dbAdapter.open();
                        // One undo seq is taken before the loop, so every row this copy overwrites
                        // is saved under the same group.
                        undoSeq = dbAdapter.getNextUndoSeq();
                        for (int i=1; i<=7; i++) {
                            // Maps position i to a day number, as in checkDayFrom: with
                            // Sunday-first, i=1 gives 7 and i=5 gives 4.
                            if (dayOrder == 1) {
                                dayTo = i;
                            } else {
                                switch (i) {
                                    case 1: dayTo = 7; break;
                                    case 2: dayTo = 1; break;
                                    case 3: dayTo = 2; break;
                                    case 4: dayTo = 3; break;
                                    case 5: dayTo = 4; break;
                                    case 6: dayTo = 5; break;
                                    case 7: dayTo = 6; break;
                                }
                            }

                            if (booleanCheckeds[i]) {
                                dayCount++;
                                // Alarm key is the concatenation of planner ID, day and three-digit seq
                                int alarmKey = Integer.parseInt(Integer.toString(plannerTime.getPlannerID()) + Integer.toString(dayTo) + String.format("%03d", fromTime));

                                // Fields start from the source slot, but ampm and fromTime are
                                // then replaced by the master entry at index fromTime-1. The copy
                                // therefore carries the clock time of its target seq rather than
                                // the source's.
                                PlannerTime plannerTimeSave = new PlannerTime();
                                plannerTimeSave.setPlannerID(plannerTime.getPlannerID());
                                plannerTimeSave.setDay(dayTo);
                                plannerTimeSave.setAmpm(plannerTime.getAmpm());
                                plannerTimeSave.setAmpm(plannerMasterList.get(fromTime-1).getAmpm());
                                plannerTimeSave.setSeq(fromTime);
                                plannerTimeSave.setFromTime(plannerTime.getFromTime());
                                plannerTimeSave.setFromTime(plannerMasterList.get(fromTime-1).getFromTime());
                                plannerTimeSave.setPlanText(plannerTime.getPlanText());
                                plannerTimeSave.setRemark(plannerTime.getRemark());
                                plannerTimeSave.setColor(plannerTime.getColor());
                                plannerTimeSave.setAlarmKey(alarmKey);
                                plannerTimeSave.setAlarmSet(plannerTime.getAlarmSet());
                                plannerTimeSave.setAlarmType(plannerTime.getAlarmType());
                                plannerTimeSave.setAlarmTime(plannerTime.getAlarmTime());
                                plannerTimeSave.setRepeat(plannerTime.getRepeat());

                                // Only a copy whose alarm flag equals "X" gets an alarm, set once
                                // here for the first seq of the range; a null flag skips it.
                                if (plannerTimeSave.getAlarmSet() != null) {
                                    if (plannerTimeSave.getAlarmSet().equals("X")) {
                                        setOnAlarm(plannerTimeSave);
                                    }
                                }

                                // The same object is reused for every seq in the range. Only seq
                                // and, after the first pass, the alarm fields change, so ampm and
                                // fromTime stay those of seq fromTime. With fromTime 3 and toTime
                                // 5, rows 3, 4 and 5 are written, and only row 3 keeps the alarm
                                // key.
                                seq = 0;
                                for (int j=fromTime; j<=toTime; j++) {
                                    seq++;
                                    plannerTimeSave.setSeq(j);
                                    // Only the first slot of the range keeps the alarm
                                    if (seq > 1) {
                                        plannerTimeSave.setAlarmKey(0);
                                        plannerTimeSave.setAlarmSet(null);
                                        plannerTimeSave.setAlarmType(0);
                                        plannerTimeSave.setAlarmTime(null);
                                        plannerTimeSave.setRepeat(null);
                                    }
                                    // The current target row is read and stored as undo data under
                                    // "copy" before it is overwritten, so undo can restore each
                                    // slot's prior contents.
                                    PlannerTime plannerTimeData = dbAdapter.getPlannerTimeData(plannerTimeSave.getPlannerID(), plannerTimeSave.getDay(), plannerTimeSave.getSeq());
                                    dbAdapter.insertPlannerTimeUndoData("copy", undoSeq, plannerTimeData);
                                    dbAdapter.updatePlannerTimeData(plannerTimeSave);
                                }
                            }
                        }

                        // No day is checked in the first row, so nothing was written and the popup
                        // stays open for another try.
                        if (dayCount == 0)  {
                            Toast.makeText(getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();
                        } else {
                            dbAdapter.close();

                            // Each of four widget providers is sent an update action, so home
                            // screen widgets show the copied plans.
                            Intent intent = new Intent(PlanCopyPopupActivity.this, NewAppWidget.class);
                            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                            sendBroadcast(intent);

                            Intent intent2 = new Intent(PlanCopyPopupActivity.this, NewAppWidget2.class);
                            intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                            sendBroadcast(intent2);

                            Intent intent4 = new Intent(PlanCopyPopupActivity.this, NewAppWidget2_2.class);
                            intent4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                            sendBroadcast(intent4);

                            Intent intent6 = new Intent(PlanCopyPopupActivity.this, NewAppWidget4.class);
                            intent6.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                            sendBroadcast(intent6);

                            dbAdapter.close();

                            Toast.makeText(getApplicationContext(), R.string.multi_copied, Toast.LENGTH_SHORT).show();
                            // Result extra copy=1 tells the caller that plans changed.
                            Intent intent8 = new Intent();
                            intent8.putExtra("copy", 1);
                            setResult(RESULT_OK, intent8);
                            finish();
                        }
                    }
                    break;

                case R.id.btn_daysend :
                    eventLogging.setLogging("copy_daysend_clicked", "clicked", "X");
                    // dayFrom is 0 only after the user unchecked the source day in the second row.
                    if (dayFrom == 0) {
                        Toast.makeText(getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();
                    } else {
                        // Counted as five actions before the target check, so a rejected attempt
                        // still counts.
                        storage.setActionCount(storage.getActionCount() + 5);
                        int dayCount = 0;
                        // Only counts the checked target positions; the copy itself happens in
                        // alldayCopy after confirmation.
                        for (int i=1; i<=7; i++) {
                            if (booleanCheckeds2[i]) {
                                dayCount++;
                            }
                        }
                        if (dayCount == 0)  {
                            Toast.makeText(getApplicationContext(), R.string.multi_unchecked, Toast.LENGTH_SHORT).show();
                        } else {
                            // Confirmation is asked because the whole source day overwrites every
                            // target day; choosing No leaves the data untouched.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle);
                            builder.setTitle(getString(R.string.multi_copy_all_day));
                            builder.setMessage(getString(R.string.multi_allday_copy_message));
                            builder.setPositiveButton(getString(R.string.multi_yes),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Runs from the dialog's click callback, after this
                                            // click handler has already returned.
                                            alldayCopy();
                                        }
                                    });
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
                    break;
            }
        }
    };

    /**
     * Copies every stored slot of dayFrom into the same seq on each checked third-row day. It
     * reloads the planner to bound the slot list by the planner's from and to times and takes one
     * undo seq for the whole operation. For each target day and source slot, it saves the old row
     * under "copyday" before overwriting it. Alarms are set for every copied slot flagged "X", not
     * just the first.
     */
    private void alldayCopy() {
        int undoSeq = 1;
        List<PlannerTime> plannerTimeList = null;
        dbAdapter.open();
        Planner planner = dbAdapter.getPlannerData(plannerID);
        // This list defines what gets copied. An empty list writes nothing, but the popup still
        // reports success and finishes.
        plannerTimeList = dbAdapter.getPlannerTimeList(plannerID, dayFrom, planner.getFromTime(), planner.getToTime());
        int fromTimeSize = plannerTimeList.size();
        undoSeq = dbAdapter.getNextUndoSeq();

        for (int i=1; i<=7; i++) {
            if (booleanCheckeds2[i]) {
                // Same position-to-day mapping as the send button, here stored in the dayTo field.
                if (dayOrder == 1) {
                    dayTo = i;
                } else {
                    switch (i) {
                        case 1: dayTo = 7; break;
                        case 2: dayTo = 1; break;
                        case 3: dayTo = 2; break;
                        case 4: dayTo = 3; break;
                        case 5: dayTo = 4; break;
                        case 6: dayTo = 5; break;
                        case 7: dayTo = 6; break;
                    }
                }

                for (int j=0; j<fromTimeSize; j++) {
                    // Uses the same key scheme as the slot copy, with the target day and each
                    // source slot's seq. For example, plannerID 4, day 1 and seq 10 give 41010.
                    int alarmKey = Integer.parseInt(Integer.toString(plannerTime.getPlannerID()) + Integer.toString(dayTo) + String.format("%03d", plannerTimeList.get(j).getSeq()));

                    // Unlike the range copy, seq, ampm and start time come from each source slot,
                    // so slots land at the same clock positions on the target day.
                    PlannerTime plannerTimeSave = new PlannerTime();
                    plannerTimeSave.setPlannerID(plannerTimeList.get(j).getPlannerID());
                    plannerTimeSave.setDay(dayTo);
                    plannerTimeSave.setAmpm(plannerTimeList.get(j).getAmpm());
                    plannerTimeSave.setSeq(plannerTimeList.get(j).getSeq());
                    plannerTimeSave.setFromTime(plannerTimeList.get(j).getFromTime());
                    plannerTimeSave.setPlanText(plannerTimeList.get(j).getPlanText());
                    plannerTimeSave.setRemark(plannerTimeList.get(j).getRemark());
                    plannerTimeSave.setColor(plannerTimeList.get(j).getColor());
                    plannerTimeSave.setAlarmKey(alarmKey);
                    plannerTimeSave.setAlarmSet(plannerTimeList.get(j).getAlarmSet());
                    plannerTimeSave.setAlarmType(plannerTimeList.get(j).getAlarmType());
                    plannerTimeSave.setAlarmTime(plannerTimeList.get(j).getAlarmTime());
                    plannerTimeSave.setRepeat(plannerTimeList.get(j).getRepeat());

                    if (plannerTimeSave.getAlarmSet() != null) {
                        if (plannerTimeSave.getAlarmSet().equals("X")) {
                            setOnAlarm(plannerTimeSave);
                        }
                    }
                    // The old target row is saved first, tagged "copyday" with the shared undo
                    // seq, then overwritten.
                    PlannerTime plannerTimeData = dbAdapter.getPlannerTimeData(plannerTimeSave.getPlannerID(), plannerTimeSave.getDay(), plannerTimeSave.getSeq());
                    dbAdapter.insertPlannerTimeUndoData("copyday", undoSeq, plannerTimeData);
                    dbAdapter.updatePlannerTimeData(plannerTimeSave);
                }
            }
        }
        dbAdapter.close();

        // Widget refresh, toast and result follow the same steps as the range copy.
        Intent intent = new Intent(PlanCopyPopupActivity.this, NewAppWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent);

        Intent intent2 = new Intent(PlanCopyPopupActivity.this, NewAppWidget2.class);
        intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent2);

        Intent intent4 = new Intent(PlanCopyPopupActivity.this, NewAppWidget2_2.class);
        intent4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent4);

        Intent intent6 = new Intent(PlanCopyPopupActivity.this, NewAppWidget4.class);
        intent6.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent6);

        dbAdapter.close();

        Toast.makeText(getApplicationContext(), R.string.multi_copied, Toast.LENGTH_SHORT).show();
        Intent intent8 = new Intent();
        intent8.putExtra("copy", 1);
        setResult(RESULT_OK, intent8);
        finish();
    }

    /**
     * Schedules one exact alarm for a slot, keyed by its alarm key. The "H:MM" start time plus
     * ampm becomes a 24-hour hour, the alarm type's lead time is subtracted, and the result is
     * placed today or, if already past, on the next day.
     */
    private void setOnAlarm(PlannerTime plannerTime) {
        int plannerID = plannerTime.getPlannerID();
        int day = plannerTime.getDay();
        int seq = plannerTime.getSeq();
        int alarmKey = plannerTime.getAlarmKey();
        int alarmType = plannerTime.getAlarmType();
        String fromTime = plannerTime.getFromTime();
        // Splits into at most two parts; both must parse as integers, or parseInt throws.
        String[] aTime = fromTime.split(":" ,2);
        int hour = Integer.parseInt(aTime[0]);
        int minute = Integer.parseInt(aTime[1]);

        // pm adds 12 except at 12 itself: "3:20" pm becomes 15:20, and "12:05" pm stays 12:05. am
        // hours are used as written.
        if (plannerTime.getAmpm().equals("pm") && hour != 12) {
            hour += 12;
        }

        // Alarm type selects how long before the plan the alarm fires
        int minuteMinus = 0;
        int hourMinus = 0;
        // Types 2 to 5 subtract 5, 10, 15 or 30 minutes, and types 6 to 8 subtract 1 to 3 hours.
        // Any other type fires at the start time.
        switch (alarmType) {
            case 2 : minuteMinus = 5; break;
            case 3 : minuteMinus = 10; break;
            case 4 : minuteMinus = 15; break;
            case 5 : minuteMinus = 30; break;
            case 6 : minuteMinus = 0; hourMinus = 1; break;
            case 7 : minuteMinus = 0; hourMinus = 2; break;
            case 8 : minuteMinus = 0; hourMinus = 3; break;
        }

        // Borrows an hour when the minutes would go negative: 15:10 with type 5 becomes 14:70,
        // then 14:40. With type 7, 15:20 becomes 13:20.
        if (minute < minuteMinus) {
            hour = hour -1;
            minute = minute + 60;
        }
        minute = minute - minuteMinus;
        hour = hour - hourMinus;

        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // Uses today's date with the computed time; a time that has already passed is moved to the
        // next day.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1);
        }

        // The extras let the receiver identify the slot by planner, day and seq along with its
        // key.
        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.putExtra("alarmKey", alarmKey);
        intent.putExtra("plannerID", plannerID);
        intent.putExtra("day", day);
        intent.putExtra("seq", seq);
        // Using alarmKey as the request code makes each slot's PendingIntent distinct, and
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one with the same key.
        // FLAG_MUTABLE states mutability explicitly, which API level S and later require.
        pendingIntent = PendingIntent.getBroadcast(this, alarmKey, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        // From API level S, exact alarms need the user's permission. Without it, the user is sent
        // to the system settings screen, and this alarm is not scheduled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                Intent intentReq = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                startActivity(intentReq);
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * Any result other than RESULT_OK from an activity started for a result shows the canceled
     * toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            Toast.makeText(this, R.string.multi_canceled, Toast.LENGTH_SHORT).show();
        }
    }

}
