/*
 * Starts the app the way the launcher does and records what ends up on screen. It asks the package
 * manager for this package's MAIN/LAUNCHER activity and starts the first match. It then drains the
 * main looper so that the splash starts its next activity, and starts that activity from the same
 * intent. The result is drawn into a bitmap and saved as a PNG. With nothing stored, the app lands
 * on the mode choice screen. With a mode, the tutorial marked as seen and one planner, it lands on
 * MainActivity with the Plan tab selected.
 */
package kr.co.cysara.www.daily_schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Starts the app from the launcher activity that the manifest names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    /**
     * Starts the launcher activity, lets the splash hand on, prints the activity showing and
     * writes a PNG of its window to target/<png>.png.
     */
    private Activity launch(String png) throws Exception {
        // setPackage limits the query to this app, so another app's launcher activity cannot be
        // matched.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // Takes the first match only; if the manifest named no launcher activity, get(0) throws
        // before anything starts.
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(cls, launcher).setup().get();
        // Runs the work queued on the main thread, giving the splash the chance to start its next
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        // Null here if the splash started nothing, which makes the next line fail with a
        // NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash's own intent is passed on, so any extras it set reach the next activity.
        Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("showing: " + shown.getClass().getSimpleName());
        View root = shown.getWindow().getDecorView();
        // Clamped to at least 1 by 1 because createBitmap rejects a zero width or height, which a
        // window not yet laid out can report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // Relative to the working directory, so the PNGs land in whatever target folder the test
        // run starts in.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/" + png + ".png")) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return shown;
    }

    @Test
    public void launchShowsModeChoiceOnFirstRun() throws Exception {
        // Nothing was stored before this test, so the first-run path must stop at the mode choice
        // screen.
        assertEquals(AppModeChoiceActivity.class, launch("launch").getClass());
    }

    @Test
    public void launchWithStoredModeShowsThePlanTab() throws Exception {
        AppStorage storage = new AppStorage(RuntimeEnvironment.getApplication());
        storage.setAppModeType(1);
        // Marks the tutorial as seen so that MainActivity does not open it on top of the Plan tab.
        storage.setAppTutorialShow(1);
        DataAdapter db = new DataAdapter(RuntimeEnvironment.getApplication());
        db.createDatabase();
        db.open();
        // A planner exists, so the Plan tab has something to show instead of asking for a new one.
        db.insertPlannerData(new Planner(1, 1, 6, 24, "공부", "", "X", 0, 0, "Y", 0));

        MainActivity main = (MainActivity) launch("launch_main");
        assertEquals(R.id.menu_plan, ((BottomNavigationView) main.findViewById(R.id.menu_bottom)).getSelectedItemId());
        assertEquals(FragmentMain.class, main.getSupportFragmentManager().findFragmentById(R.id.layout_main_frame).getClass());
    }
}
