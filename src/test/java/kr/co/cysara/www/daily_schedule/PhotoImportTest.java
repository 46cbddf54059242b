/*
 * Runs the planner tab's photo import end to end under Robolectric with native graphics. The setup
 * opens MainActivity in weekly mode, cancels the add screen started at launch, and selects the
 * planner tab. Each test clicks btn_photo, picks camera or gallery from the dialog, and answers
 * with a copy of the timetable.png test resource. It then runs the uCrop activity the fragment
 * starts and hands that result back to MainActivity. RealImagesMedia makes getBitmap decode the
 * actual picture, so the gallery test can wait for text recognition to fill two text views.
 */
package kr.co.cysara.www.daily_schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/** The Planner tab's photo import: camera or gallery, the uCrop screen, then text recognition. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoImportTest.RealImagesMedia.class)
public class PhotoImportTest {
    /**
     * Robolectric's own shadow of MediaStore.Images.Media.getBitmap answers a blank 100x100 bitmap;
     * this one runs Android's method, which decodes the picture behind the URI.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class RealImagesMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            // reflector with @Direct calls the framework's own method, bypassing this shadow, so
            // Android's decoding runs.
            return reflector(ImagesMediaReflector.class).getBitmap(resolver, uri);
        }

        @ForType(MediaStore.Images.Media.class)
        interface ImagesMediaReflector {
            @Static
            @Direct
            Bitmap getBitmap(ContentResolver resolver, Uri uri);
        }
    }

    private Application app;
    private MainActivity main;

    @Before
    public void startPlannerTab() throws Exception {
        app = RuntimeEnvironment.getApplication();
        System.setProperty("firebase.stub.dir", Files.createTempDirectory("firebase").toString());
        AppStorage storage = new AppStorage(app);
        storage.setAppModeType(1);
        storage.setAppTutorialShow(1);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no planner yet the Plan tab opens the add screen: the user closes it.
        Intent started;
        // Skips the other start-up intents until the one for PlannerAddPopupActivity.
        while (!(started = shadowOf(main).getNextStartedActivity()).getComponent().getClassName().equals(PlannerAddPopupActivity.class.getName())) {
        }
        // Answering with RESULT_CANCELED is what closing the screen does.
        shadowOf(main).receiveResult(started, Activity.RESULT_CANCELED, null);
        ((BottomNavigationView) main.findViewById(R.id.menu_bottom)).setSelectedItemId(R.id.menu_planner);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks btn_photo and picks the dialog's item (0 camera, 1 gallery); returns the started intent. */
    private Intent pickSource(int item) {
        main.findViewById(R.id.btn_photo).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the dialog row, passing the same number as position and id.
        list.performItemClick(list.getChildAt(item), item, item);
        shadowOf(Looper.getMainLooper()).idle();
        // ACTION_PICK for the gallery item, ACTION_IMAGE_CAPTURE for the camera item.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Runs the crop screen that the fragment started. */
    private Activity runCrop() {
        // The crop screen is started only after the source result arrives, so this is called after
        // receiveResult.
        Intent cropIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), cropIntent.getComponent().getClassName());
        // Built from the fragment's own intent; once it is set up, the tests read the result code
        // and data it has set.
        return Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
    }

    private void copyPicture(OutputStream out) throws Exception {
        // Read from the test classpath root; the same picture serves as the gallery file and as
        // the camera's output.
        try (InputStream in = getClass().getResourceAsStream("/timetable.png")) {
            in.transferTo(out);
        }
    }

    private String shown(int id) throws InterruptedException {
        TextView view = main.findViewById(id);
        // Polls up to 600 times at 100 ms, about a minute, draining the main looper each time so
        // that results posted there get shown; returns whatever is shown, even if empty.
        for (int i = 0; i < 600 && view.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getText().toString();
    }

    @Test
    public void galleryPictureOfTimetableShowsItsTextAndRows() throws Exception {
        // On a device Android creates the manifest's providers at start; Robolectric creates one
        // when it is first asked for (and ML Kit is set up once a process), so it is asked here.
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".mlkitinitprovider").close();
        Intent gallery = pickSource(1);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picture = new File(app.getCacheDir(), "timetable.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            copyPicture(out);
        }
        // The gallery result carries a file URI to the copied picture.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Activity crop = runCrop();
        // Delivers the crop activity's result code and data to MainActivity, as finishing it
        // would.
        shadowOf(main).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        String text = shown(R.id.vision_text);
        assertTrue(text, text.contains("국어") && text.contains("체육") && text.contains("역사"));
        // Tab-separated lines of two indices and the cell text, ordered by the second index and
        // then the first.
        assertEquals("1\t1\t국어\n2\t1\t수학\n3\t1\t영어\n"
                + "1\t2\t과학\n2\t2\t음악\n3\t2\t체육\n"
                + "1\t3\t미술\n2\t3\t사회\n3\t3\t역사\n", shown(R.id.vision_text2));
        // the planner list keeps its room under the result, on the screen's own size
        View screen = main.getWindow().getDecorView();
        DisplayMetrics size = app.getResources().getDisplayMetrics();
        screen.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, size.widthPixels, size.heightPixels);
        // Lays the screen out at the display's size, then requires planner_grid to keep a non-zero
        // height.
        assertTrue(main.findViewById(R.id.planner_grid).getHeight() > 0);
    }

    @Test
    public void cameraPhotoReachesTheCropScreenThroughTheFileProvider() throws Exception {
        Intent camera = pickSource(0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent names where the photo must be written; the content resolver opens that
        // FileProvider URI for writing.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.getContentResolver().openOutputStream(photo)) {
            copyPicture(out); // what the camera app does
        }
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        // Reaching the crop screen with an OK result shows the photo URI could be read back.
        assertEquals(Activity.RESULT_OK, shadowOf(runCrop()).getResultCode());
    }
}
