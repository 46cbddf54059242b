package kr.co.cysara.www.daily_schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;

/** Shared by the Setting and Planner tab tests: the main screen, its tabs, Google sign-in and a fresh Firebase folder. */
abstract class MainScreenTestBase {

    final Application app = RuntimeEnvironment.getApplication();
    File stubDir;
    ActivityController<MainActivity> controller;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        stubDir = Files.createTempDirectory("firebase-stub").toFile();
        System.setProperty("firebase.stub.dir", stubDir.getPath());
        FirebaseAuth.getInstance().signOut();
        // the night mode that the stored default (3) applies, so that starting does not recreate
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @After
    public void tearDown() {
        FirebaseAuth.getInstance().signOut();
        // screens left open would be recreated by a later test's dark mode change
        for (ActivityController<?> screen : screens) {
            screen.close();
        }
    }

    <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        ActivityController<T> started = Robolectric.buildActivity(screen, intent);
        screens.add(started);
        return started.setup();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts MainActivity in the given mode with the tutorial seen. */
    void startMain(int mode) {
        new AppStorage(app).setAppModeType(mode);
        new AppStorage(app).setAppTutorialShow(1);
        controller = start(MainActivity.class, null);
    }

    /** Taps a bottom tab and returns the view of the fragment it shows. */
    View tab(int item) {
        controller.get().findViewById(item).performClick();
        idle();
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.layout_main_frame).getView();
    }

    /**
     * Taps the Setting tab's sign-in button (its inner button, which takes the taps) and hands the
     * fragment the result the Google sign-in screen gives for this account.
     */
    void signIn(View setting, String email, String sub) {
        ShadowActivity shadow = shadowOf(controller.get());
        // the user first backs out of screens opened before, e.g. the Plan tab's add-planner popup
        for (ShadowActivity.IntentForResult open; (open = shadow.getNextStartedActivityForResult()) != null; ) {
            if (open.requestCode != -1) {
                shadow.receiveResult(open.intent, Activity.RESULT_CANCELED, null);
            }
        }
        ((ViewGroup) setting.findViewById(R.id.signInButton)).getChildAt(0).performClick();
        idle();
        String payload = Base64.getUrlEncoder().withoutPadding().encodeToString(
                ("{\"email\":\"" + email + "\",\"sub\":\"" + sub + "\"}").getBytes(StandardCharsets.UTF_8));
        GoogleSignInAccount account = GoogleSignInAccount.zaa(sub, "e30." + payload + ".sig", email,
                null, null, null, null, Long.MAX_VALUE, sub, new HashSet<>());
        Intent signInIntent = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signInIntent.getComponent().getClassName());
        shadow.receiveResult(signInIntent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        idle();
    }
}
