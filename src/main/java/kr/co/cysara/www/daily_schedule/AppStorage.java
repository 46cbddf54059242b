/*
 * Keeps the app's settings, flags and small counters in one private SharedPreferences file named
 * "app_storage", with one key per setting. Each getter reads its key and falls back to a fixed
 * default when the key has never been written, so a fresh install sees the defaults without any
 * setup step. Each setter opens an editor, puts one value and calls apply(). Nothing is stored
 * until a setter runs, because getters never write their defaults back. A few members do more than
 * this: the usage counter increments its own stored value, the memo mode falls back to the app
 * mode, and per-widget settings are packed as comma-joined strings under keys built from the
 * widget key.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Caches no values: every getter asks the SharedPreferences object each time. Android returns one
 * shared object per file name within a process, so a value written through one AppStorage instance
 * is seen at once by any other instance built on any Context of the same app.
 */
public class AppStorage {
    /**
     * Opened once in the constructor and used by every getter and setter in this class.
     */
    private SharedPreferences pref;
    private Context context;

    /**
     * The string values, not the field names, are the keys on disk. Renaming a field is harmless,
     * but changing a value makes existing installs lose that setting, and its getter falls back to
     * the default.
     */
    private String PURCHASED_REMOVE_ADS = "remove_ads";
    private String PURCHASED_CHECK = "purchased_check";

    /**
     * Two separate time-type keys, each defaulting to 2 and each with its own setter, so changing
     * one never changes the other.
     */
    private String DISPLAY_TIME_TYPE = "display_time_type";
    private String DISPLAY_TIME_TYPE2 = "display_time_type2";
    private String DISPLAY_DAY_ORDER = "display_day_order";
    private String DISPLAY_DAY_MODE = "display_day_mode";
    private String DISPLAY_WIDGET_OVERLAP = "display_widget_overlap";
    private String DISPLAY_WIDGET_MODE = "display_widget_mode";

    /**
     * ACTION_COUNT is written as a whole value by its setter. USAGE_COUNT has no value setter and
     * only grows by one on each setUsageCount call.
     */
    private String ACTION_COUNT = "action_count";
    private String USAGE_COUNT = "usage_count";

    /**
     * Boolean flag that reads false on a fresh file, so anything gated on it sees "not done" until
     * setDBUpgradeDoneVersion3(true) has been stored.
     */
    private String DB_UPGRADE_VERSION3 = "db_upgrade_version3";

    private String VIBRATE_ONOFF = "vibrate_onoff";
    private String SOUND_ONOFF = "sound_onoff";
    private String SOUND_TYPE = "sound_type";
    /**
     * Only ever written with 0 by setChnnelID, which is also the value its getter returns when the
     * key is absent.
     */
    private String CHANNEL_ID = "channel_id";

    private String CURRENT_TAB = "current_tab";

    /**
     * Seven independent day keys rather than one packed value. Each has its own getter and setter
     * pair and each defaults to 1 on its own.
     */
    private String DAY1_ONOFF = "day1_onoff";
    private String DAY2_ONOFF = "day2_onoff";
    private String DAY3_ONOFF = "day3_onoff";
    private String DAY4_ONOFF = "day4_onoff";
    private String DAY5_ONOFF = "day5_onoff";
    private String DAY6_ONOFF = "day6_onoff";
    private String DAY7_ONOFF = "day7_onoff";

    /**
     * Five numbered sets of six PDF font-size keys, where the trailing digit selects the set and
     * the matching getters and setters carry the same digit. All sets share defaults for date
     * (12), title (30), header (14) and time (10). Item and memo default to 10 and 9 in sets 1 and
     * 2, but to 8 and 8 in sets 3 to 5.
     */
    private String PDF_DATE_FONTSIZE1 = "pdf_date_fontsize1";
    private String PDF_TITLE_FONTSIZE1 = "pdf_title_fontsize1";
    private String PDF_HEADER_FONTSIZE1 = "pdf_header_fontsize1";
    private String PDF_TIME_FONTSIZE1 = "pdf_time_fontsize1";
    private String PDF_ITEM_FONTSIZE1 = "pdf_item_fontsize1";
    private String PDF_MEMO_FONTSIZE1 = "pdf_memo_fontsize1";

    private String PDF_DATE_FONTSIZE2 = "pdf_date_fontsize2";
    private String PDF_TITLE_FONTSIZE2 = "pdf_title_fontsize2";
    private String PDF_HEADER_FONTSIZE2 = "pdf_header_fontsize2";
    private String PDF_TIME_FONTSIZE2 = "pdf_time_fontsize2";
    private String PDF_ITEM_FONTSIZE2 = "pdf_item_fontsize2";
    private String PDF_MEMO_FONTSIZE2 = "pdf_memo_fontsize2";

    private String PDF_DATE_FONTSIZE3 = "pdf_date_fontsize3";
    private String PDF_TITLE_FONTSIZE3 = "pdf_title_fontsize3";
    private String PDF_HEADER_FONTSIZE3 = "pdf_header_fontsize3";
    private String PDF_TIME_FONTSIZE3 = "pdf_time_fontsize3";
    private String PDF_ITEM_FONTSIZE3 = "pdf_item_fontsize3";
    private String PDF_MEMO_FONTSIZE3 = "pdf_memo_fontsize3";

    private String PDF_DATE_FONTSIZE4 = "pdf_date_fontsize4";
    private String PDF_TITLE_FONTSIZE4 = "pdf_title_fontsize4";
    private String PDF_HEADER_FONTSIZE4 = "pdf_header_fontsize4";
    private String PDF_TIME_FONTSIZE4 = "pdf_time_fontsize4";
    private String PDF_ITEM_FONTSIZE4 = "pdf_item_fontsize4";
    private String PDF_MEMO_FONTSIZE4 = "pdf_memo_fontsize4";

    private String PDF_DATE_FONTSIZE5 = "pdf_date_fontsize5";
    private String PDF_TITLE_FONTSIZE5 = "pdf_title_fontsize5";
    private String PDF_HEADER_FONTSIZE5 = "pdf_header_fontsize5";
    private String PDF_TIME_FONTSIZE5 = "pdf_time_fontsize5";
    private String PDF_ITEM_FONTSIZE5 = "pdf_item_fontsize5";
    private String PDF_MEMO_FONTSIZE5 = "pdf_memo_fontsize5";

    /**
     * Week font sizes default to 11 for the header, 10 for the time and 9 for the item, and they
     * are independent of every PDF set.
     */
    private String WEEK_HEADER_FONTSIZE = "week_header_fontsize";
    private String WEEK_TIME_FONTSIZE = "week_time_fontsize";
    private String WEEK_ITEM_FONTSIZE = "week_item_fontsize";

    /**
     * The int and the String version are separate keys with separate defaults and setters, so
     * writing one leaves the other untouched.
     */
    private String LATEST_VERSION = "latest_version";
    private String LATEST_VERSION_NAME = "latest_version_name";
    private String MEMO_PLANNER_SHOW_TYPE = "memo_planner_show_type";
    private String MEMO_TODO_SHOW_TYPE = "memo_todo_show_type";
    /**
     * Has no fixed default of its own; getMemoModeType borrows the current APP_MODE_TYPE value
     * while this key is absent.
     */
    private String MEMO_MODE_TYPE = "memo_mode_type";

    private String APP_MODE_TYPE = "app_mode_type";
    private String MAIN_THEME_TYPE = "main_theme_type";
    private String SIMPLE_THEME_TYPE = "simple_theme_type";
    private String MAIN_DARKMODE_TYPE = "main_darkmode_type";
    private String DARKMODE_TYPE_CHANGED = "darkmode_type_changed";
    private String DISPLAY_WEEK_WIDGET_HEIGHT = "display_week_widget_height";
    private String APP_FONT_TYPE = "app_font_type";
    private String FIRST_SCREEN_TYPE = "first_screen_type";
    private String CHECK_ACTIVE_TYPE = "check_active_type";
    private String CHECK_COLOR_TYPE = "check_color_type";
    private String APP_TUTORIAL_SHOW = "app_tutorial_show";
    private String UPDATE_FROM_WIDGET = "update_from_widget";
    private String DISPLAY_CALENDAR_ONOFF = "display_calendar_onoff";
    /**
     * Stored as a String, so it must be read with getString: SharedPreferences throws
     * ClassCastException when a key holding a String is read with getLong or getInt.
     */
    private String REMOVE_ADS_TEMP_TIME = "remove_ads_temp_time";
    private String ALLDAY_COPY_ONOFF = "allday_copy_onoff";
    /**
     * The four calendar widget position keys default to 0, while the count type below defaults to
     * 2.
     */
    private String CALENDAR_WIDGET_YEAR = "calendar_widget_year";
    private String CALENDAR_WIDGET_DAYOFYEAR = "calendar_widget_dayofyear";
    private String CALENDAR_WIDGET_DISPLAY_YEAR = "calendar_widget_display_year";
    private String CALENDAR_WIDGET_DISPLAY_MONTH = "calendar_widget_display_month";
    private String CALENDAR_WIDGET_COUNT_TYPE = "calendar_widget_count_type";
    private String CALENDAR_WEEK_COPY_DONE = "calendar_week_copy_done";
    private String FLOAT_GROUP_ONOFF = "float_group_onoff";

    /**
     * Memo colours are kept as plain ints through putInt, so the full 32-bit value round-trips
     * unchanged. The literals in the getters apply only while a key is absent.
     */
    private String MEMO_TITLE_BGCOLOR = "memo_title_bgcolor";
    private String MEMO_TITLE_TEXTCOLOR = "memo_title_textcolor";
    private String MEMO_MEMO_BGCOLOR = "memo_memo_bgcolor";
    private String MEMO_MEMO_TEXTCOLOR = "memo_memo_textcolor";
    private String MEMO_ALL_APPLY = "memo_all_apply";

    private String COPY_WEEK_DAY_MODE = "copy_week_day_mode";
    private String COPY_WEEK_COPY_MODE = "copy_week_copy_mode";

    /**
     * Separate from APP_MODE_TYPE and with a different default (1 rather than 0), so the two keys
     * can hold different values at the same time.
     */
    private String APP_MODE_TYPE_TEMP = "app_mode_type_temp";


    public AppStorage( Context context )
    {
        // The file name must stay the same. With any other name, every install starts on an empty
        // file and every getter returns its default. MODE_PRIVATE keeps the file readable only by
        // this app.
        pref = context.getSharedPreferences("app_storage", Context.MODE_PRIVATE);
        this.context = context;
    }

    public boolean getPurchasedRemoveAds()
    {
        // False until setPurchasedRemoveAds(true) has been stored.
        return pref.getBoolean( PURCHASED_REMOVE_ADS, false );
    }
    public void setPurchasedRemoveAds( boolean b )
    {
        // Every setter in this class follows this edit, put, apply pattern. apply() updates the
        // in-memory map before it returns, so a getter called right after sees the new value. The
        // disk write happens later in the background, and an I/O failure is not reported back to
        // the caller.
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PURCHASED_REMOVE_ADS, b );
        editor.apply();
    }

    public boolean getPurchasedCheck()
    {
        // Like the other purchase flag, defaults to false and is written only by its own setter.
        return pref.getBoolean( PURCHASED_CHECK, false );
    }
    public void setPurchasedCheck( boolean b )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PURCHASED_CHECK, b );
        editor.apply();
    }

    public int getDisplayTimeType()
    {
        return pref.getInt( DISPLAY_TIME_TYPE, 2 );
    }
    public void setDisplayTimetype( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( DISPLAY_TIME_TYPE, value );
        editor.apply();
    }

    public int getDisplayTimeType2()
    {
        return pref.getInt( DISPLAY_TIME_TYPE2, 2 );
    }
    public void setDisplayTimetype2( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( DISPLAY_TIME_TYPE2, value );
        editor.apply();
    }

    public int getDisplayDayOrder()
    {
        // Default 2 when unset; any int may be stored, since the setter does no range check.
        return pref.getInt( DISPLAY_DAY_ORDER, 2 );
    }
    public void setDisplayDayOrder( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( DISPLAY_DAY_ORDER, value );
        editor.apply();
    }

    public int getDisplayDayMode()
    {
        // Default 1, which differs from COPY_WEEK_DAY_MODE further down, whose default is 2.
        return pref.getInt( DISPLAY_DAY_MODE, 1 );
    }
    public void setDisplayDayMode( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( DISPLAY_DAY_MODE, value );
        editor.apply();
    }

    public int getDisplayCalendarOnOff()
    {
        // Stored as an int flag with default 1 rather than as a boolean, so callers compare
        // numbers.
        return pref.getInt( DISPLAY_CALENDAR_ONOFF, 1 );
    }
    public void setDisplayCalendarOnOff( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( DISPLAY_CALENDAR_ONOFF, value );
        editor.apply();
    }

    public int getDisplayWidgetOverlap()
    {
        // Both widget display settings default to 1 and are stored without any range check.
        return pref.getInt( DISPLAY_WIDGET_OVERLAP, 1 );
    }
    public void setDisplayWidgetOverlap( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( DISPLAY_WIDGET_OVERLAP, value );
        editor.apply();
    }

    public int getDisplayWidgetMode()
    {
        return pref.getInt( DISPLAY_WIDGET_MODE, 1 );
    }
    public void setDisplayWidgetMode( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( DISPLAY_WIDGET_MODE, value );
        editor.apply();
    }

    public int getActionCount()
    {
        // Returns 1, not 0, when the key has never been written.
        return pref.getInt( ACTION_COUNT, 1 );
    }
    public void setActionCount( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( ACTION_COUNT, value );
        editor.apply();
    }

    public int getUsageCount()
    {
        // Returns 0 until setUsageCount has run at least once.
        return pref.getInt( USAGE_COUNT, 0  );
    }
    /**
     * Takes no value. It reads the current count through getUsageCount and stores that value plus
     * one: an absent key gives 0 + 1 = 1, then 1 becomes 2, and so on. Plain int addition wraps
     * from Integer.MAX_VALUE to Integer.MIN_VALUE.
     */
    public void setUsageCount(){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(USAGE_COUNT, getUsageCount() + 1 );
        editor.apply();
    }

    public boolean getDBUpgradeDoneVersion3()
    {
        // Defaults to false, so a fresh install and an install that never stored true read the
        // same.
        return pref.getBoolean( DB_UPGRADE_VERSION3, false );
    }
    public void setDBUpgradeDoneVersion3(boolean b){
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(DB_UPGRADE_VERSION3, b );
        editor.apply();
    }

    public int getVibrateOnOff(){
        // Vibration, sound on/off and sound type each default to 1 and are stored as separate int
        // keys.
        return pref.getInt( VIBRATE_ONOFF, 1 );
    }
    public void setVibrateOnOff( int value ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( VIBRATE_ONOFF, value );
        editor.apply();
    }

    public int getSoundOnOff(){
        return pref.getInt( SOUND_ONOFF, 1 );
    }
    public void setSoundOnOff( int value ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( SOUND_ONOFF, value );
        editor.apply();
    }

    public int getSoundType(){
        // Default 1; the setter stores any int without checking it against a list of known types.
        return pref.getInt( SOUND_TYPE, 1 );
    }
    public void setSoundType( int value ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( SOUND_TYPE, value );
        editor.apply();
    }

    public int getChannelID(){
        return pref.getInt( CHANNEL_ID, 0 );
    }
    /**
     * Takes no argument and always stores 0, so after it runs getChannelID returns 0 whether or
     * not the key existed before.
     */
    public void setChnnelID()
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( CHANNEL_ID, 0 );
        editor.apply();
    }

    public int getCurrentTab()
    {
        // Default 0 when the key is absent; the value is written back by setCurrentTab without any
        // bounds check.
        return pref.getInt( CURRENT_TAB, 0 );
    }

    public void setCurrentTab( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( CURRENT_TAB, value );
        editor.apply();
    }

    public int getDay1OnOff()
    {
        // Each day getter from 1 to 7 returns 1 when its own key is absent, even if other day keys
        // have been written.
        return pref.getInt( DAY1_ONOFF, 1 );
    }
    public void setDAY1_ONOFF( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( DAY1_ONOFF, value );
        editor.apply();
    }
    public int getDay2OnOff()
    {
        return pref.getInt( DAY2_ONOFF, 1 );
    }
    public void setDAY2_ONOFF( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( DAY2_ONOFF, value );
        editor.apply();
    }

    public int getDay3OnOff()
    {
        return pref.getInt( DAY3_ONOFF, 1 );
    }
    public void setDAY3_ONOFF( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( DAY3_ONOFF, value );
        editor.apply();
    }

    public int getDay4OnOff()
    {
        return pref.getInt( DAY4_ONOFF, 1 );
    }
    public void setDAY4_ONOFF( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( DAY4_ONOFF, value );
        editor.apply();
    }

    public int getDay5OnOff()
    {
        return pref.getInt( DAY5_ONOFF, 1 );
    }
    public void setDAY5_ONOFF( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( DAY5_ONOFF, value );
        editor.apply();
    }

    public int getDay6OnOff()
    {
        return pref.getInt( DAY6_ONOFF, 1 );
    }
    public void setDAY6_ONOFF( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( DAY6_ONOFF, value );
        editor.apply();
    }

    public int getDay7OnOff()
    {
        return pref.getInt( DAY7_ONOFF, 1 );
    }
    public void setDAY7_ONOFF( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( DAY7_ONOFF, value );
        editor.apply();
    }


    public int getPdfDateFontsize1()
    {
        // Set 1 getters below return date 12, title 30, header 14, time 10, item 10 and memo 9
        // when unset.
        return pref.getInt( PDF_DATE_FONTSIZE1, 12 );
    }
    public void setPdfDateFontsize1( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_DATE_FONTSIZE1, value );
        editor.apply();
    }
    public int getPdfTitleFontsize1()
    {
        return pref.getInt( PDF_TITLE_FONTSIZE1, 30 );
    }
    public void setPdfTitleFontsize1( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_TITLE_FONTSIZE1, value );
        editor.apply();
    }

    public int getPdfHeaderFontsize1()
    {
        return pref.getInt( PDF_HEADER_FONTSIZE1, 14 );
    }
    public void setPdfHeaderFontsize1( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_HEADER_FONTSIZE1, value );
        editor.apply();
    }

    public int getPdfTimeFontsize1()
    {
        return pref.getInt( PDF_TIME_FONTSIZE1, 10 );
    }
    public void setPdfTimeFontsize1( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_TIME_FONTSIZE1, value );
        editor.apply();
    }

    public int getPdfItemFontsize1()
    {
        return pref.getInt( PDF_ITEM_FONTSIZE1, 10 );
    }
    public void setPdfItemFontsize1( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_ITEM_FONTSIZE1, value );
        editor.apply();
    }

    public int getPdfMemoFontsize1()
    {
        return pref.getInt( PDF_MEMO_FONTSIZE1, 9 );
    }
    public void setPdfMemoFontsize1( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_MEMO_FONTSIZE1, value );
        editor.apply();
    }


    public int getPdfDateFontsize2()
    {
        // Set 2 uses the same defaults as set 1, but stores its values under its own keys, so
        // edits to one set never reach the other.
        return pref.getInt( PDF_DATE_FONTSIZE2, 12 );
    }
    public void setPdfDateFontsize2( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_DATE_FONTSIZE2, value );
        editor.apply();
    }
    public int getPdfTitleFontsize2()
    {
        return pref.getInt( PDF_TITLE_FONTSIZE2, 30 );
    }
    public void setPdfTitleFontsize2( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_TITLE_FONTSIZE2, value );
        editor.apply();
    }

    public int getPdfHeaderFontsize2()
    {
        return pref.getInt( PDF_HEADER_FONTSIZE2, 14 );
    }
    public void setPdfHeaderFontsize2( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_HEADER_FONTSIZE2, value );
        editor.apply();
    }

    public int getPdfTimeFontsize2()
    {
        return pref.getInt( PDF_TIME_FONTSIZE2, 10 );
    }
    public void setPdfTimeFontsize2( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_TIME_FONTSIZE2, value );
        editor.apply();
    }

    public int getPdfItemFontsize2()
    {
        return pref.getInt( PDF_ITEM_FONTSIZE2, 10 );
    }
    public void setPdfItemFontsize2( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_ITEM_FONTSIZE2, value );
        editor.apply();
    }

    public int getPdfMemoFontsize2()
    {
        return pref.getInt( PDF_MEMO_FONTSIZE2, 9 );
    }
    public void setPdfMemoFontsize2( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_MEMO_FONTSIZE2, value );
        editor.apply();
    }

    public int getPdfDateFontsize3()
    {
        return pref.getInt( PDF_DATE_FONTSIZE3, 12 );
    }
    public void setPdfDateFontsize3( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_DATE_FONTSIZE3, value );
        editor.apply();
    }
    public int getPdfTitleFontsize3()
    {
        return pref.getInt( PDF_TITLE_FONTSIZE3, 30 );
    }
    public void setPdfTitleFontsize3( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_TITLE_FONTSIZE3, value );
        editor.apply();
    }

    public int getPdfHeaderFontsize3()
    {
        return pref.getInt( PDF_HEADER_FONTSIZE3, 14 );
    }
    public void setPdfHeaderFontsize3( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_HEADER_FONTSIZE3, value );
        editor.apply();
    }

    public int getPdfTimeFontsize3()
    {
        return pref.getInt( PDF_TIME_FONTSIZE3, 10 );
    }
    public void setPdfTimeFontsize3( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_TIME_FONTSIZE3, value );
        editor.apply();
    }

    public int getPdfItemFontsize3()
    {
        // From set 3 on, the item default drops to 8, while sets 1 and 2 use 10.
        return pref.getInt( PDF_ITEM_FONTSIZE3, 8 );
    }
    public void setPdfItemFontsize3( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_ITEM_FONTSIZE3, value );
        editor.apply();
    }

    public int getPdfMemoFontsize3()
    {
        // The memo default is 8 in sets 3 to 5, against 9 in sets 1 and 2.
        return pref.getInt( PDF_MEMO_FONTSIZE3, 8 );
    }
    public void setPdfMemoFontsize3( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_MEMO_FONTSIZE3, value );
        editor.apply();
    }

    public int getPdfDateFontsize4()
    {
        return pref.getInt( PDF_DATE_FONTSIZE4, 12 );
    }
    public void setPdfDateFontsize4( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_DATE_FONTSIZE4, value );
        editor.apply();
    }
    public int getPdfTitleFontsize4()
    {
        return pref.getInt( PDF_TITLE_FONTSIZE4, 30 );
    }
    public void setPdfTitleFontsize4( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_TITLE_FONTSIZE4, value );
        editor.apply();
    }

    public int getPdfHeaderFontsize4()
    {
        return pref.getInt( PDF_HEADER_FONTSIZE4, 14 );
    }
    public void setPdfHeaderFontsize4( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_HEADER_FONTSIZE4, value );
        editor.apply();
    }

    public int getPdfTimeFontsize4()
    {
        return pref.getInt( PDF_TIME_FONTSIZE4, 10 );
    }
    public void setPdfTimeFontsize4( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_TIME_FONTSIZE4, value );
        editor.apply();
    }

    public int getPdfItemFontsize4()
    {
        return pref.getInt( PDF_ITEM_FONTSIZE4, 8 );
    }
    public void setPdfItemFontsize4( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_ITEM_FONTSIZE4, value );
        editor.apply();
    }

    public int getPdfMemoFontsize4()
    {
        return pref.getInt( PDF_MEMO_FONTSIZE4, 8 );
    }
    public void setPdfMemoFontsize4( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_MEMO_FONTSIZE4, value );
        editor.apply();
    }

    public int getPdfDateFontsize5()
    {
        // Set 5 repeats the set 3 and 4 defaults: 12, 30, 14, 10, 8 and 8.
        return pref.getInt( PDF_DATE_FONTSIZE5, 12 );
    }
    public void setPdfDateFontsize5( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_DATE_FONTSIZE5, value );
        editor.apply();
    }
    public int getPdfTitleFontsize5()
    {
        return pref.getInt( PDF_TITLE_FONTSIZE5, 30 );
    }
    public void setPdfTitleFontsize5( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_TITLE_FONTSIZE5, value );
        editor.apply();
    }

    public int getPdfHeaderFontsize5()
    {
        return pref.getInt( PDF_HEADER_FONTSIZE5, 14 );
    }
    public void setPdfHeaderFontsize5( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_HEADER_FONTSIZE5, value );
        editor.apply();
    }

    public int getPdfTimeFontsize5()
    {
        return pref.getInt( PDF_TIME_FONTSIZE5, 10 );
    }
    public void setPdfTimeFontsize5( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_TIME_FONTSIZE5, value );
        editor.apply();
    }

    public int getPdfItemFontsize5()
    {
        return pref.getInt( PDF_ITEM_FONTSIZE5, 8 );
    }
    public void setPdfItemFontsize5( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_ITEM_FONTSIZE5, value );
        editor.apply();
    }

    public int getPdfMemoFontsize5()
    {
        return pref.getInt( PDF_MEMO_FONTSIZE5, 8 );
    }
    public void setPdfMemoFontsize5( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( PDF_MEMO_FONTSIZE5, value );
        editor.apply();
    }

    public int getWeekHeaderFontsize()
    {
        // The week header defaults to 11, one point above the week time (10) and two above the
        // week item (9).
        return pref.getInt( WEEK_HEADER_FONTSIZE, 11 );
    }
    public void setWeekHeaderFontsize( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( WEEK_HEADER_FONTSIZE, value );
        editor.apply();
    }

    public int getWeekTimeFontsize()
    {
        return pref.getInt( WEEK_TIME_FONTSIZE, 10 );
    }
    public void setWeekTimeFontsize( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( WEEK_TIME_FONTSIZE, value );
        editor.apply();
    }

    public int getWeekItemFontsize()
    {
        return pref.getInt( WEEK_ITEM_FONTSIZE, 9 );
    }
    public void setWeekItemFontsize( int value )
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( WEEK_ITEM_FONTSIZE, value );
        editor.apply();
    }

    public int getLatestVersion(){
        // Returns the built-in literal until setLatestVersion stores a value. A stored value then
        // replaces it for good, even if it is smaller.
        return pref.getInt( LATEST_VERSION, 3209 );
    }

    public void setLatestVersion( int value ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( LATEST_VERSION, value );
        editor.apply();
    }


    public String getLatestVersionName(){
        // Returns the literal default only while the key is absent. Calling
        // setLatestVersionName(null) removes the key, because putString with null acts as remove,
        // and the default comes back.
        return pref.getString( LATEST_VERSION_NAME, "3.2.09" );
    }

    public void setLatestVersionName( String value ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putString( LATEST_VERSION_NAME, value );
        editor.apply();
    }

    public int getMemoPlannerShowType(){
        return pref.getInt( MEMO_PLANNER_SHOW_TYPE, 1 );
    }
    public void setMemoPlannerShowType( int value ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( MEMO_PLANNER_SHOW_TYPE , value );
        editor.apply();
    }

    public int getMemoTodoShowType(){
        return pref.getInt( MEMO_TODO_SHOW_TYPE, 1 );
    }
    public void setMemoTodoShowType( int value ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( MEMO_TODO_SHOW_TYPE , value );
        editor.apply();
    }

    public int getMemoModeType(){
        // While MEMO_MODE_TYPE is unset, this returns whatever the app mode currently is: with app
        // mode 2 and no memo mode stored, it returns 2, and it follows later app mode changes.
        // Once setMemoModeType stores a value, the two stop being linked. With neither key set, it
        // returns 0.
        return pref.getInt( MEMO_MODE_TYPE, getAppModeType() );
    }

    public void setMemoModeType( int value ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( MEMO_MODE_TYPE , value );
        editor.apply();
    }

    public int getAppModeType(){
        // Default 0, which getMemoModeType also inherits while its own key is absent.
        return pref.getInt( APP_MODE_TYPE, 0 );
    }
    public void setAppModeType( int value ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( APP_MODE_TYPE , value );
        editor.apply();
    }

    public int getAppModeTypeTemp(){
        // Default 1, unlike the non-temp app mode, whose default is 0.
        return pref.getInt( APP_MODE_TYPE_TEMP, 1 );
    }
    public void setAppModeTypeTemp( int value ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( APP_MODE_TYPE_TEMP , value );
        editor.apply();
    }



    public int getMainThemeType(){
        // Both theme keys default to 2 and are independent of each other.
        return pref.getInt( MAIN_THEME_TYPE, 2 );
    }

    public void setMainThemeType( int value ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( MAIN_THEME_TYPE , value );
        editor.apply();
    }

    public int getSimpleThemeType(){
        return pref.getInt( SIMPLE_THEME_TYPE, 2 );
    }

    public void setSimpleThemeType( int value ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( SIMPLE_THEME_TYPE , value );
        editor.apply();
    }

    public int getMainDarkModeType(){
        // Default 3; the companion changed marker below defaults to 0 and is written separately,
        // so storing a new dark mode does not update it.
        return pref.getInt( MAIN_DARKMODE_TYPE, 3 );
    }

    public void setMainDarkModeType( int value ){

        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( MAIN_DARKMODE_TYPE , value );
        editor.apply();
    }

    public int getDarkModeTypeChanged(){
        return  pref.getInt( DARKMODE_TYPE_CHANGED, 0 );
    }

    public void setDarkModeTypeChanged( int value ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( DARKMODE_TYPE_CHANGED , value );
        editor.apply();
    }

    public int getDisplayWeekWidgetHeight(){
        // Default 1 when unset; stored as a plain int with no range check.
        return  pref.getInt( DISPLAY_WEEK_WIDGET_HEIGHT, 1 );
    }

    public void setDisplayWeekWidgetHeight( int value ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( DISPLAY_WEEK_WIDGET_HEIGHT , value );
        editor.apply();
    }

    public int getAppFontType(){
        return pref.getInt( APP_FONT_TYPE, 0 );
    }

    public void setAppFontType( int value  ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( APP_FONT_TYPE , value );
        editor.apply();
    }

    public int getFirstScreenType(){
        // Default 2 when unset; any int the caller stores is returned as is.
        return pref.getInt( FIRST_SCREEN_TYPE, 2 );
    }

    public void setFirstScreenType( int value  ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( FIRST_SCREEN_TYPE , value );
        editor.apply();
    }

    public int getCheckBoxActiveType(){
        // The checkbox active and colour types both default to 1.
        return pref.getInt( CHECK_ACTIVE_TYPE, 1 );
    }

    public void setCheckBoxActiveType( int value  ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( CHECK_ACTIVE_TYPE , value );
        editor.apply();
    }

    public int getCheckBoxColorType(){
        return pref.getInt( CHECK_COLOR_TYPE, 1 );
    }

    public void setCheckBoxColorType( int value  ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( CHECK_COLOR_TYPE , value );
        editor.apply();
    }

    public int getAppTutorialShow(){
        // Default 0 until a value is stored, so a fresh install reads 0 here.
        return pref.getInt( APP_TUTORIAL_SHOW, 0 );
    }

    public void setAppTutorialShow( int value  ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( APP_TUTORIAL_SHOW , value );
        editor.apply();
    }

    public int getUpdateFromWidget(){
        // Default 0; this flag lives in the same file as everything else, so a write here is seen
        // by any instance in the same process.
        return pref.getInt( UPDATE_FROM_WIDGET, 0 );
    }

    public void setUpdateFromWidget( int value  ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( UPDATE_FROM_WIDGET , value );
        editor.apply();
    }

    public String getRemoveAdsTempTime(){
        // Returns the String "0" when unset, so callers that need a number must parse it
        // themselves; a non-numeric stored string would fail their parsing, not this getter.
        return pref.getString( REMOVE_ADS_TEMP_TIME, "0" );
    }

    public void setRemoveAdsTempTime(String value){
        // Passing null removes the key, so the getter afterwards returns "0" again.
        SharedPreferences.Editor editor = pref.edit();
        editor.putString( REMOVE_ADS_TEMP_TIME , value );
        editor.apply();
    }

    public int getAlldayCopyOnOff(){
        // Default 1 when unset.
        return pref.getInt( ALLDAY_COPY_ONOFF, 1 );
    }

    public void setAlldayCopyOnOff( int value  ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( ALLDAY_COPY_ONOFF , value );
        editor.apply();
    }

    public int getCalendarWidgetYear(){
        // The year, day-of-year, display year and display month keys all default to 0, which is
        // returned until a setter stores a real value.
        return pref.getInt( CALENDAR_WIDGET_YEAR, 0 );
    }

    public void setCalendarWidgetYear( int value  ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( CALENDAR_WIDGET_YEAR , value );
        editor.apply();
    }

    public int getCalendarWidgetDayOfYear(){
        return pref.getInt( CALENDAR_WIDGET_DAYOFYEAR, 0 );
    }

    public void setCalendarWidgetDayOfYear( int value  ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( CALENDAR_WIDGET_DAYOFYEAR , value );
        editor.apply();
    }

    public int getCalendarWidgetDisplayYear(){
        return pref.getInt( CALENDAR_WIDGET_DISPLAY_YEAR, 0 );
    }

    public void setCalendarWidgetDisplayYear( int value  ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( CALENDAR_WIDGET_DISPLAY_YEAR , value );
        editor.apply();
    }

    public int getCalendarWidgetDisplayMonth(){
        return pref.getInt( CALENDAR_WIDGET_DISPLAY_MONTH, 0 );
    }

    public void setCalendarWidgetDisplayMonth( int value  ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( CALENDAR_WIDGET_DISPLAY_MONTH , value );
        editor.apply();
    }

    public int getCalendarWidgetCountType(){
        // Default 2, unlike the four calendar widget position keys above, which default to 0.
        return pref.getInt( CALENDAR_WIDGET_COUNT_TYPE, 2 );
    }

    public void setCalendarWidgetCountType( int value  ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( CALENDAR_WIDGET_COUNT_TYPE , value );
        editor.apply();
    }

    public boolean getFloatGroupOnOff(){
        // Stored as a true boolean, with default false, unlike most on/off settings here, which
        // are ints.
        return pref.getBoolean( FLOAT_GROUP_ONOFF, false );
    }

    public void setFloatGroupOnOff( boolean value  ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean( FLOAT_GROUP_ONOFF , value );
        editor.apply();
    }

    // Stored as "appModeType,plannerID"; both parts are parsed either way
    public int getWidgetKeyAppModeType( int key ){
        // Each widget key has its own entry: key 42 reads "widget_setting_42". A key never passed
        // to setWidgetKey gets null here and takes the else branch.
        String str = pref.getString("widget_setting_" + key, null );
        if( str != null ){
            // Splitting "2,7" gives {"2","7"}. A value with no comma leaves one element, so
            // strings[1] throws ArrayIndexOutOfBoundsException.
            String strings[] = str.split(",");
            // Integer.parseInt throws NumberFormatException on a part that is not a decimal int,
            // and nothing here catches it, so it reaches the caller.
            int appModeType = Integer.parseInt( strings[0] );
            int simpleID = Integer.parseInt( strings[1] );
            // For the stored value "2,7", this returns 2.
            return appModeType;
        }else{
            // Same fallback as getWidgetKeyPlannerID, so an unconfigured widget reads as app mode
            // 1 with planner 1.
            return 1;
        }
    }

    /**
     * Reads the same entry as getWidgetKeyAppModeType but returns the second field: "2,7" gives 7
     * and an absent entry gives 1. A malformed first field still throws here, because both parts
     * are parsed before the return.
     */
    public int getWidgetKeyPlannerID( int key ){
        String str = pref.getString("widget_setting_" + key, null );
        if( str != null ){
            String strings[] = str.split(",");
            int appModeType = Integer.parseInt( strings[0] );
            int simpleID = Integer.parseInt( strings[1] );
            return simpleID;
        }else{
            return 1;
        }
    }

    /**
     * Writes the pair as decimal text joined by one comma, so (42, 2, 7) stores "2,7" under
     * "widget_setting_42". A negative value such as -1 becomes "-1,7", which still splits and
     * parses back correctly. Any earlier pair for the same key is overwritten.
     */
    public void setWidgetKey( int key, int appModeType, int plannerID ){
        SharedPreferences.Editor editor = pref.edit();
        String value = new StringBuilder().append(appModeType).append(",").append(plannerID).toString();
        editor.putString("widget_setting_" + key, value );
        editor.apply();
    }


    public int getCalendarWeekCopyDone(){
        // Default 0 until setCalendarWeekCopyDone stores another int.
        return pref.getInt( CALENDAR_WEEK_COPY_DONE, 0 );
    }

    public void setCalendarWeekCopyDone( int value  ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( CALENDAR_WEEK_COPY_DONE , value );
        editor.apply();
    }

    /**
     * The title background and text colours default to fixed literals that are used only while
     * their keys are absent; any stored int is returned unchanged.
     */
    public int getMemoTitleBgColor(){ return pref.getInt( MEMO_TITLE_BGCOLOR, 0xfffefff8 ); }
    public void setMemoTitleBgColor( int value ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( MEMO_TITLE_BGCOLOR , value );
        editor.apply();
    }

    public int getMemoTitleTextColor(){ return pref.getInt( MEMO_TITLE_TEXTCOLOR, 0xff000000 ); }
    public void setMemoTitleTextColor( int value ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( MEMO_TITLE_TEXTCOLOR , value );
        editor.apply();
    }

    /**
     * The memo body colours follow the same rule as the title colours, with their own keys and
     * defaults.
     */
    public int getMemoMemoBgColor(){ return pref.getInt( MEMO_MEMO_BGCOLOR, 0x3effa45c ); }
    public void setMemoMemoBgColor( int value ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( MEMO_MEMO_BGCOLOR , value );
        editor.apply();
    }

    public int getMemoMemoTextColor(){ return pref.getInt( MEMO_MEMO_TEXTCOLOR, 0xff000000 ); }
    public void setMemoMemoTextColor( int value ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( MEMO_MEMO_TEXTCOLOR , value );
        editor.apply();
    }

    /**
     * The only boolean setting in this class whose default is true. The primitive from getBoolean
     * is boxed on return.
     */
    public Boolean getMemoAllApply(){ return pref.getBoolean( MEMO_ALL_APPLY, true ); }
    /**
     * Takes a boxed Boolean. Passing null makes the unboxing for putBoolean throw
     * NullPointerException before anything is written.
     */
    public void setMemoAllApply( Boolean value ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean( MEMO_ALL_APPLY , value );
        editor.apply();
    }

    public int getWeekDayMode(){
        // Reads the copy_week_day_mode key with default 2, which is separate from DISPLAY_DAY_MODE
        // (default 1) despite the similar getter name.
        return pref.getInt( COPY_WEEK_DAY_MODE, 2 );
    }

    public void setWeekDayMode( int value  ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( COPY_WEEK_DAY_MODE , value );
        editor.apply();
    }

    public int getWeekCopyMode(){
        // Reads the copy_week_copy_mode key with default 1; it is independent of the day mode
        // above.
        return pref.getInt( COPY_WEEK_COPY_MODE, 1 );
    }

    public void setWeekCopyMode( int value  ){
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( COPY_WEEK_COPY_MODE , value );
        editor.apply();
    }

}
