/*
 * Exercises the Setting tab control by control. Each test starts MainActivity in a mode, taps
 * radio buttons, toggles and buttons on the tab's root view, and reads the outcome back from
 * AppStorage, the local database, files under stubDir, toasts, or intents the activity recorded.
 * The tab override keeps main pointed at the activity the controller currently holds, because a
 * tap such as a dark mode change recreates the screen and an earlier reference would be stale.
 * Every click is followed by idle so posted work is done before the checks, and yes confirms the
 * latest AlertDialog.
 */
package kr.co.cysara.www.daily_schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The Setting tab: each job from its control on the tab that MainActivity opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends MainScreenTestBase {

    /**
     * Set again on every tab call, so after a recreate it is the new instance; it is null until
     * tab first runs.
     */
    private MainActivity main;

    /** Starts MainActivity in the given mode and taps the Setting tab. */
    private View openSetting(int mode) {
        startMain(mode);
        return tab(R.id.menu_setting);
    }

    @Override
    View tab(int item) {
        View root = super.tab(item);
        // The controller's current activity is read after the tab opens, which picks up a
        // recreated instance.
        main = controller.get();
        return root;
    }

    private void click(View root, int id) {
        // The idle after each click lets listeners' posted work and dialogs settle before the test
        // looks at storage or views.
        root.findViewById(id).performClick();
        idle();
    }

    private boolean checked(View root, int id) {
        return ((RadioButton) root.findViewById(id)).isChecked();
    }

    private void yes() {
        // The cast throws if the latest dialog is not an AlertDialog, so a tap that opened no
        // confirmation fails here.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Puts one planner in the weekly database and closes it; the backup test needs such a planner
     * before the upload is allowed.
     */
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
        // Each tap stores its choice at once; the checks below read the stored numbers through a
        // new AppStorage.
        click(root, R.id.rb_appModeType2);
        click(root, R.id.rb_themeType2);
        click(root, R.id.btn_mini);
        click(root, R.id.rb_font3);
        click(root, R.id.rb_firstscreen1);
        click(root, R.id.rb_darkModeType2);
        // The dark mode choice sets the process-wide night mode, not just this screen's.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        AppStorage storage = new AppStorage(app);
        assertEquals(2, storage.getAppModeType());
        assertEquals(2, storage.getMainThemeType());
        // The mini button stores simple theme type 1.
        assertEquals(1, storage.getSimpleThemeType());
        assertEquals(2, storage.getMainDarkModeType());
        assertEquals(3, storage.getAppFontType());
        assertEquals(1, storage.getFirstScreenType());

        // the dark mode change recreates the main screen, which comes back on the Setting tab
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.layout_main_frame) instanceof FragmentSetting);
        // Switching to the Plan tab and reading FragmentMain's fields shows that the stored values
        // reach the other tab.
        tab(R.id.menu_plan);
        FragmentMain plan = (FragmentMain) main.getSupportFragmentManager().findFragmentById(R.id.layout_main_frame);
        assertEquals(2, plan.appModeType);
        assertEquals(2, plan.mainThemeType);
        assertEquals(1, plan.simpleThemeType);
        assertEquals(3, plan.appFontType);
        // Reopening the Setting tab builds it again from storage, so the checked buttons prove the
        // values were read back, not just left on screen.
        root = tab(R.id.menu_setting);
        assertTrue(checked(root, R.id.rb_appModeType2));
        assertTrue(checked(root, R.id.rb_themeType2));
        assertTrue(checked(root, R.id.rb_darkModeType2));
        assertTrue(checked(root, R.id.rb_font3));
        assertTrue(checked(root, R.id.rb_firstscreen1));
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_mini).getVisibility());
        // With these settings the reset button is hidden while the mini button stays visible.
        assertEquals(View.GONE, root.findViewById(R.id.btn_reset).getVisibility());
    }

    @Test
    public void timetableDisplaySettingsAreStored() {
        View root = openSetting(1);
        // Turning the checkbox off hides its colour choices; it is turned back on so the colour
        // choice below can be made and stored.
        click(root, R.id.rb_CheckBoxActive2);
        assertEquals(View.GONE, root.findViewById(R.id.rb_CheckBoxColor1).getVisibility());
        click(root, R.id.rb_CheckBoxActive1);
        click(root, R.id.rb_CheckBoxColor2);
        click(root, R.id.rb_timetype1);
        click(root, R.id.rb_timetype21);
        click(root, R.id.rb_daytype1);
        // Tapping toggle7 turns off one day, stored as day 7 off (0); day 1 stays on (1).
        click(root, R.id.toggle7);
        click(root, R.id.headerplus);
        click(root, R.id.planminus);
        click(root, R.id.rb_overlap2);

        AppStorage storage = new AppStorage(app);
        assertEquals(1, storage.getCheckBoxActiveType());
        assertEquals(2, storage.getCheckBoxColorType());
        assertEquals(1, storage.getDisplayTimeType());
        assertEquals(1, storage.getDisplayTimeType2());
        assertEquals(1, storage.getDisplayDayOrder());
        // with the week starting on Monday the last toggle is Sunday
        assertEquals(app.getString(R.string.multi_day_monday), ((ToggleButton) root.findViewById(R.id.toggle1)).getText().toString());
        assertEquals(0, storage.getDay7OnOff());
        assertEquals(1, storage.getDay1OnOff());
        // One tap on each size button: the header size is stored and shown as 12, and the item
        // size is stored as 8.
        assertEquals(12, storage.getWeekHeaderFontsize());
        assertEquals("12", ((TextView) root.findViewById(R.id.headerSize)).getText().toString());
        assertEquals(8, storage.getWeekItemFontsize());
        assertEquals(2, storage.getDisplayWidgetOverlap());
    }

    @Test
    public void alarmSoundPlaysItsPreview() {
        // Every media source reports a 500 ms duration and no preparation delay, so the preview
        // player can prepare and start playing in the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        View root = openSetting(1);
        click(root, R.id.rb_vibrateOff);
        click(root, R.id.rb_sound03);
        // The player is taken from the fragment's field so the shadow can say which raw resource
        // it loaded.
        FragmentSetting setting = (FragmentSetting) main.getSupportFragmentManager().findFragmentById(R.id.layout_main_frame);
        MediaPlayer player = setting.mediaPlayer;
        assertEquals(R.raw.notification03, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());

        // Sound off stops the same player, hides the sound list (radioGroup6) and stores 2; the
        // sound type stays 3.
        click(root, R.id.rb_soundOff);
        assertFalse(player.isPlaying());
        assertEquals(View.GONE, root.findViewById(R.id.radioGroup6).getVisibility());
        AppStorage storage = new AppStorage(app);
        // Vibrate off is stored as 2.
        assertEquals(2, storage.getVibrateOnOff());
        assertEquals(3, storage.getSoundType());
        assertEquals(2, storage.getSoundOnOff());
    }

    @Test
    public void signInShowsTheEmailAndSignOutClearsIt() throws Exception {
        View root = openSetting(1);
        signIn(root, "alice@gmail.com", "1001");
        TextView email = root.findViewById(R.id.tv_googleID);
        assertEquals("alice@gmail.com", email.getText().toString());
        assertEquals(View.VISIBLE, email.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.signInButton).getVisibility());

        click(root, R.id.btn_signout);
        // the Google client signs out on its own thread; the screen is redrawn when it is done
        for (int i = 0; i < 200 && email.getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(View.GONE, email.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.signInButton).getVisibility());
        // Firebase's current user must be cleared as well as the screen.
        assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void backupNeedsSignInAndMarkedPlannerThenUploads() {
        View root = openSetting(1);
        // Without sign-in the upload asks for login before anything else.
        click(root, R.id.btn_upload);
        assertEquals(app.getString(R.string.multi_login_need_message), ShadowToast.getTextOfLatestToast());

        signIn(root, "alice@gmail.com", "1001");
        click(root, R.id.btn_upload);
        // Signed in, but with no planner in the database, the backup is refused with the
        // cannot-backup message.
        assertEquals(app.getString(R.string.multi_cannot_backup_message), ShadowToast.getTextOfLatestToast());

        markPlanner();
        // The planner was written behind the tab's back, so the tab is opened again before
        // uploading.
        root = tab(R.id.menu_setting);
        click(root, R.id.btn_upload);
        yes();
        assertEquals("upload success", ShadowToast.getTextOfLatestToast());
        // The upload puts the weekly database file in storage/alice/db_backup and one file in its
        // log folder.
        assertTrue(new File(stubDir, "storage/alice/db_backup/daily_schedule.db").isFile());
        assertEquals(1, new File(stubDir, "storage/alice/db_backup/log").list().length);

        // the copy that restore reads can't be replaced (a folder stands in its place): the log
        // copy still goes up, but the backup is reported failed
        File fixed = new File(stubDir, "storage/alice/db_backup/daily_schedule.db");
        // The file is replaced by a folder that holds a child, so the next upload cannot write the
        // copy over it.
        assertTrue(fixed.delete() && new File(fixed, "old").mkdirs());
        click(root, R.id.btn_upload);
        yes();
        assertEquals("upload failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreBringsBackTheCalendarBackup() {
        // Mode 2, so backup and restore work on the calendar database file.
        View root = openSetting(2);
        signIn(root, "alice@gmail.com", "1001");
        click(root, R.id.btn_download);
        yes();
        // Restoring before any upload reports that no backup exists.
        assertEquals("Backup file does not exist", ShadowToast.getTextOfLatestToast());

        DataAdapterCalendar db = new DataAdapterCalendar(app);
        db.open();
        db.insertPlannerData(new Planner(1, 2, 6, 24, "달력", "", "X", 0, 0, "Y", 0));
        root = tab(R.id.menu_setting);
        click(root, R.id.btn_upload);
        yes();
        // In calendar mode the backed-up file is daily_schedule_calendar.db.
        assertTrue(new File(stubDir, "storage/alice/db_backup/daily_schedule_calendar.db").isFile());

        db.open();
        // The planner is deleted locally so that only a restore can bring it back.
        db.deletePlanner(1);
        assertEquals(0, db.getPlannerList().size());
        click(root, R.id.btn_download);
        yes();
        assertEquals("download success", ShadowToast.getTextOfLatestToast());
        // Opened again because the restore replaced the database file under the adapter.
        db.open();
        assertEquals("달력", db.getPlannerData(1).getPlannerName());
    }

    @Test
    public void purchaseOpensBillingWithTheIdAndStaysUnpaid() {
        View root = openSetting(1);
        signIn(root, "alice@gmail.com", "1001");
        click(root, R.id.purchase);
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BillingManagerActivity.class.getName(), intent.getComponent().getClassName());
        // The googleID extra is the part of the email before '@'.
        assertEquals("alice", intent.getStringExtra("googleID"));

        BillingManagerActivity billing = start(BillingManagerActivity.class, intent).get();
        idle();
        // owning nothing, the screen starts the purchase flow at once; the store ends it unpaid
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());
        // The toast from the automatic start is cleared, so the next check can only pass on a
        // toast from the button tap.
        ShadowToast.reset();
        billing.findViewById(R.id.btnPurchase).performClick();
        idle();
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());
        // Both purchase flags stay false after the canceled flow, and the button keeps its
        // purchase label with the consume button hidden.
        assertFalse(new AppStorage(app).getPurchasedRemoveAds());
        assertFalse(new AppStorage(app).getPurchasedCheck());
        assertEquals(app.getString(R.string.multi_purchase), ((TextView) billing.findViewById(R.id.btnPurchase)).getText().toString());
        assertEquals(View.GONE, billing.findViewById(R.id.btn_consume).getVisibility());
    }

    @Test
    public void informationAndLinksStartTheirScreens() throws Exception {
        View root = openSetting(1);
        click(root, R.id.information);
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        InformationActivity info = start(InformationActivity.class, intent).get();
        // Both the current and latest version lines are checked as shown on the information
        // screen.
        assertEquals("현재 버전: 3.2.09", ((TextView) info.findViewById(R.id.tv_current)).getText().toString());
        assertEquals("최신 버전: 3.2.09", ((TextView) info.findViewById(R.id.tv_latest)).getText().toString());
        info.findViewById(R.id.btn_close).performClick();
        assertTrue(info.isFinishing());

        int[] links = {R.id.privacypolicy, R.id.faq, R.id.qna, R.id.error, R.id.youtube};
        // Paired by index with links: tapping links[i] must open an ACTION_VIEW page whose last
        // path segment is pages[i], so privacypolicy goes to "privacy".
        String[] pages = {"privacy", "aos_faq", "aos_qna", "aos_error", "aos_manual_calendar"};
        for (int i = 0; i < links.length; i++) {
            click(root, links[i]);
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(pages[i], page.getData().getLastPathSegment());
        }
        click(root, R.id.review);
        // The review link opens the store page for this app's own package name.
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), shadowOf(main).getNextStartedActivity().getData());
        click(root, R.id.share);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share wraps an ACTION_SEND intent in a chooser; the inner intent travels as
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        click(root, R.id.btn_go_setting);
        // The battery button opens the system screen for ignoring battery optimization.
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }
}
