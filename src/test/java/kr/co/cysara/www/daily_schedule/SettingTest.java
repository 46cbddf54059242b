package kr.co.cysara.www.daily_schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashSet;

/** The Setting tab: each job from its control on the tab that MainActivity opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File stubDir;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        stubDir = Files.createTempDirectory("firebase-stub").toFile();
        System.setProperty("firebase.stub.dir", stubDir.getPath());
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void tearDown() {
        FirebaseAuth.getInstance().signOut();
    }

    /** Starts MainActivity in the given mode and taps the Setting tab. */
    private View openSetting(int mode) {
        new AppStorage(app).setAppModeType(mode);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        return tab(R.id.menu_setting);
    }

    private View tab(int item) {
        main.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.layout_main_frame).getView();
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean checked(View root, int id) {
        return ((RadioButton) root.findViewById(id)).isChecked();
    }

    /** Hands the fragment the result the Google sign-in screen gives for this account. */
    static void signIn(Activity activity, String email, String sub) {
        String payload = Base64.getUrlEncoder().withoutPadding().encodeToString(
                ("{\"email\":\"" + email + "\",\"sub\":\"" + sub + "\"}").getBytes(StandardCharsets.UTF_8));
        GoogleSignInAccount account = GoogleSignInAccount.zaa(sub, "e30." + payload + ".sig", email,
                null, null, null, null, Long.MAX_VALUE, sub, new HashSet<>());
        ShadowActivity shadow = shadowOf(activity);
        Intent signInIntent = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(signInIntent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void yes() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void markPlanner() {
        DataAdapter db = new DataAdapter(app);
        db.createDatabase();
        db.open();
        db.insertPlannerData(new Planner(1, 2, 6, 24, "공부", "", "X", 0, 0, "Y", 0));
        db.close();
    }

    @Test
    public void appearanceAndModeAreStoredAndShownAgain() {
        View root = openSetting(1);
        click(root, R.id.rb_appModeType2);
        click(root, R.id.rb_themeType2);
        click(root, R.id.btn_mini);
        click(root, R.id.rb_darkModeType2);
        click(root, R.id.rb_font3);
        click(root, R.id.rb_firstscreen1);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        AppStorage storage = new AppStorage(app);
        assertEquals(2, storage.getAppModeType());
        assertEquals(2, storage.getMainThemeType());
        assertEquals(1, storage.getSimpleThemeType());
        assertEquals(2, storage.getMainDarkModeType());
        assertEquals(3, storage.getAppFontType());
        assertEquals(1, storage.getFirstScreenType());

        // the dark mode change recreates the main screen, which comes back on the Setting tab
        main = controller.get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.layout_main_frame) instanceof FragmentSetting);
        tab(R.id.menu_plan);
        root = tab(R.id.menu_setting);
        assertTrue(checked(root, R.id.rb_appModeType2));
        assertTrue(checked(root, R.id.rb_themeType2));
        assertTrue(checked(root, R.id.rb_darkModeType2));
        assertTrue(checked(root, R.id.rb_font3));
        assertTrue(checked(root, R.id.rb_firstscreen1));
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_mini).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btn_reset).getVisibility());
    }
}
