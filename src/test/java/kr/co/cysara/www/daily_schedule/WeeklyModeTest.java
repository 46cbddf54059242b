package kr.co.cysara.www.daily_schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

/** Weekly mode: planners and their time slots, started from the tabs as the app does. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyModeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        System.setProperty("firebase.stub.dir", Files.createTempDirectory("fb").toString());
        AppStorage storage = new AppStorage(app);
        storage.setAppModeType(1);
        storage.setAppTutorialShow(1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DataAdapter db() {
        DataAdapter db = new DataAdapter(app);
        db.createDatabase();
        db.open();
        return db;
    }

    /** A 30-minute planner from 9:00 (seq 19) to 18:00 (seq 36), marked as the active one. */
    private int planner(String name) {
        DataAdapter db = db();
        int id = db.getNextPlannerID();
        db.insertPlannerData(new Planner(id, 2, 19, 36, name, "메모", "X", 0, 0, "X", 0));
        db.updatePlannerMarkData(id);
        return id;
    }

    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private void tab(MainActivity main, int menuId) {
        ((BottomNavigationView) main.findViewById(R.id.menu_bottom)).setSelectedItemId(menuId);
        idle();
    }

    /** Starts the popup the caller asked for, with the caller's extras. */
    private <T extends Activity> T popup(Activity caller, Class<T> cls) {
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T popup = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return popup;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void select(Activity a, int spinnerId, int position) {
        ((Spinner) a.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    private static void type(Activity a, int editId, String text) {
        ((EditText) a.findViewById(editId)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void createPlannerFromPlannerTab() {
        int source = planner("공부");
        DataAdapter db = db();
        PlannerTime slot = db.getPlannerTimeData(source, 2, 20);
        slot.setPlanText("수학");
        slot.setDoneFlag("X");
        db.updatePlannerTimeData(slot);

        MainActivity main = main();
        tab(main, R.id.menu_planner);
        main.findViewById(R.id.btn_add).performClick();
        PlannerAddPopupActivity add = popup(main, PlannerAddPopupActivity.class);
        select(add, R.id.spinner_copyfrom, 1);
        assertEquals("공부 - 2", ((EditText) add.findViewById(R.id.text_name)).getText().toString());
        type(add, R.id.text_remark, "복사본");
        add.findViewById(R.id.btn_add).performClick();
        confirm();

        Planner made = db.getPlannerData(source + 1);
        assertEquals("공부 - 2", made.getPlannerName());
        assertEquals("복사본", made.getRemark());
        assertEquals(19, made.getFromTime());
        assertEquals(36, made.getToTime());
        PlannerTime copied = db.getPlannerTimeData(made.getPlannerID(), 2, 20);
        assertEquals("수학", copied.getPlanText());
        assertEquals(null, copied.getDoneFlag());
        assertEquals(made.getPlannerID(), db.getMarkPlannerID());
        assertEquals(2, shadowOf(add).getResultCode());
    }

    @Test
    public void createPlannerRefusesBadInput() {
        MainActivity main = main();
        tab(main, R.id.menu_planner);
        main.findViewById(R.id.btn_add).performClick();
        PlannerAddPopupActivity add = popup(main, PlannerAddPopupActivity.class);
        add.findViewById(R.id.btn_add).performClick();
        assertEquals(add.getString(R.string.multi_required_name), toast());

        type(add, R.id.text_name, "운동");
        add.findViewById(R.id.rb_hour).performClick();
        idle();
        select(add, R.id.spinner_fromtime, 20);
        select(add, R.id.spinner_totime, 10);
        add.findViewById(R.id.btn_add).performClick();
        assertEquals(add.getString(R.string.multi_check_time), toast());

        int last = ((Spinner) add.findViewById(R.id.spinner_totime)).getCount() - 1;
        System.out.println("hour slots: " + (last + 1));
        select(add, R.id.spinner_fromtime, 0);
        select(add, R.id.spinner_totime, last);
        add.findViewById(R.id.btn_add).performClick();
        assertEquals(add.getString(R.string.multi_check_time2), toast());
        assertEquals(0, db().getPlannerList().size());
    }
}
