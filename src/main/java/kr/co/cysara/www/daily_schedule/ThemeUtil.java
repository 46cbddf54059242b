/*
 * Maps an integer theme setting to an AppCompat night mode for the whole app.
 */
package kr.co.cysara.www.daily_schedule;

import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

public class ThemeUtil {

    // 테마 상수
    public static final String LIGHT_MODE = "light";
    public static final String DARK_MODE = "dark";
    public static final String DEFAULT_MODE = "default";

    // 테마 적용
    public static void applyTheme(int val){
        // 1 forces light, 2 forces dark, and any other value follows the system from Android 10
        // (API 29, Q) onward, or switches on battery saver on older versions.
        switch(val){
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            default:
                // The system-wide dark setting exists only from Q, so earlier devices fall back to
                // the battery-saver mode.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                }else{
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
                }
                break;
        }
    }
}
