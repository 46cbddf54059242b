/*
 * Exercises the PDF tab of MainActivity under Robolectric with native graphics. It fills the
 * weekly or calendar database with coloured plan slots, opens the tab in that mode, picks page
 * types, days and options by clicking, and presses make or share. ShadowPdfDocument replaces
 * PdfDocument, so each page is drawn onto a real bitmap and written out as a minimal PDF with one
 * image per page; tests count those pages and sample their pixels. make checks that exactly one
 * new file appears and that a view intent for it goes out through the FileProvider, and it copies
 * the file to target/pdf.
 */
package kr.co.cysara.www.daily_schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** The PDF tab, opened from the bottom navigation of the main screen, on a filled planner. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PdfTabTest.ShadowPdfDocument.class)
public class PdfTabTest {

    /**
     * Robolectric has no PdfDocument: its natives do nothing, so a new document is already closed.
     * Here each page is a bitmap drawn through the real (native) Canvas, written as a JPEG image
     * per page of a plain PDF.
     */
    @Implements(PdfDocument.class)
    public static class ShadowPdfDocument {
        /**
         * Page infos in finish order; writeTo reads each page's width and height from here by the
         * same index as the bitmaps in pages.
         */
        private final List<PdfDocument.PageInfo> infos = new ArrayList<>();
        /**
         * Static, so tests can read the bitmaps of the last document made; each new PdfDocument
         * resets it in its constructor.
         */
        static List<Bitmap> pages = new ArrayList<>();
        /**
         * Bitmap of the page that is open between startPage and finishPage; null means no page is
         * open.
         */
        private Bitmap current;

        @Implementation
        protected void __constructor__() {
            pages = new ArrayList<>();
        }

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            // Keeps the real rule that a page must be finished before the next one starts.
            if (current != null) throw new IllegalStateException("current page not finished!");
            // Drawn at twice the page size for finer pixels, with the canvas scaled by 2 so the
            // app still draws in page units: a 100x200 page gives a 200x400 bitmap.
            current = Bitmap.createBitmap(info.getPageWidth() * 2, info.getPageHeight() * 2, Bitmap.Config.ARGB_8888);
            // A white background, because inked treats any non-white pixel as drawn.
            current.eraseColor(Color.WHITE);
            Canvas canvas = new Canvas(current);
            canvas.scale(2, 2);
            // Page has no public constructor, so it is built by reflection around this canvas;
            // whatever the app draws on the page's canvas lands in current.
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
        }

        @Implementation
        protected void finishPage(PdfDocument.Page page) {
            infos.add(page.getInfo());
            pages.add(current);
            current = null;
        }

        @Implementation
        protected List<PdfDocument.PageInfo> getPages() {
            return infos;
        }

        /**
         * Does nothing, so the bitmaps stay readable after the app closes the document.
         */
        @Implementation
        protected void close() {
        }

        /**
         * Writes a PDF 1.4 file by hand. Objects are numbered in write order: 1 is the catalog, 2
         * the page tree, then three objects for each page i starting at n = 3 + 3i (the page, its
         * content stream and its JPEG image). Two pages use objects 3 to 5 and 6 to 8.
         */
        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            List<Integer> offsets = new ArrayList<>();
            StringBuilder kids = new StringBuilder();
            // The Kids list uses the same 3 + 3i formula, so it must match the page object numbers
            // written below; two pages give "3 0 R 6 0 R".
            for (int i = 0; i < pages.size(); i++) kids.append(3 + 3 * i).append(" 0 R ");
            put(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>", null);
            put(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>", null);
            for (int i = 0; i < pages.size(); i++) {
                int w = infos.get(i).getPageWidth(), h = infos.get(i).getPageHeight(), n = 3 + 3 * i;
                put(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Contents " + (n + 1)
                        + " 0 R /Resources << /XObject << /Im " + (n + 2) + " 0 R >> >> >>", null);
                // The content stream scales the unit-square image to w by h and paints it, so the
                // double-size JPEG exactly fills the MediaBox.
                byte[] draw = ("q " + w + " 0 0 " + h + " 0 0 cm /Im Do Q").getBytes(StandardCharsets.US_ASCII);
                put(pdf, offsets, "<< /Length " + draw.length + " >>", draw);
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                // JPEG at quality 90, embedded unchanged under the DCTDecode filter.
                pages.get(i).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                put(pdf, offsets, "<< /Type /XObject /Subtype /Image /Width " + pages.get(i).getWidth() + " /Height "
                        + pages.get(i).getHeight() + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length "
                        + jpeg.size() + " >>", jpeg.toByteArray());
            }
            // The cross-reference table starts here. After the required free entry 0, it lists one
            // recorded byte offset per object, each entry padded to exactly 20 bytes.
            int xref = pdf.size();
            StringBuilder tail = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
            for (int o : offsets) tail.append(String.format("%010d 00000 n \n", o));
            // The trailer's Size counts entry 0 too, one more than the number of objects;
            // startxref gives the byte offset of the xref keyword.
            tail.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            pdf.write(tail.toString().getBytes(StandardCharsets.US_ASCII));
            out.write(pdf.toByteArray());
        }

        private static void put(ByteArrayOutputStream pdf, List<Integer> offsets, String dict, byte[] stream) throws IOException {
            // The header goes in before the first object, so every recorded offset falls after it.
            if (pdf.size() == 0) pdf.write("%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII));
            offsets.add(pdf.size());
            // The object number is the offset count after adding, so objects are numbered 1, 2, 3
            // in call order; writeTo's numbering relies on making its calls in exactly that order.
            pdf.write(((offsets.size()) + " 0 obj\n" + dict + "\n").getBytes(StandardCharsets.US_ASCII));
            if (stream != null) {
                pdf.write("stream\n".getBytes(StandardCharsets.US_ASCII));
                pdf.write(stream);
                pdf.write("\nendstream\n".getBytes(StandardCharsets.US_ASCII));
            }
            pdf.write("endobj\n".getBytes(StandardCharsets.US_ASCII));
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        System.setProperty("firebase.stub.dir", Files.createTempDirectory("fb").toString());
        new AppStorage(app).setAppTutorialShow(1);
        // FileProvider keeps its roots in a static map, which would outlive this test's folders
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private void openPdfTab(int mode) {
        new AppStorage(app).setAppModeType(mode);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.menu_bottom)).setSelectedItemId(R.id.menu_pdf);
        idle();
        // Empties the queue of started activities, so make and the share test read the intent of
        // their own click first.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the main screen's own start-up requests
        }
    }

    private void fillWeekly() {
        DataAdapter db = new DataAdapter(app);
        db.createDatabase();
        db.open();
        db.insertPlannerData(new Planner(1, 1, 6, 24, "공부", "", "X", 0, 0, "Y", 0));
        for (int day = 1; day <= 7; day++) {
            // Day d fills slots 9 to 9 + d mod 3. Day 1 gets 9 and 10, day 2 gets 9 to 11, day 3
            // gets only 9.
            for (int seq = 9; seq <= 9 + day % 3; seq++) {
                PlannerTime slot = db.getPlannerTimeData(1, day, seq);
                slot.setPlanText("수학" + day);
                slot.setRemark("복습");   // as the time-set popup writes a slot: both texts
                // Colours 2 to 8 across the seven days.
                slot.setColor(day + 1);
                db.updatePlannerTimeData(slot);
            }
        }
    }

    private void fillCalendar() {
        DataAdapterCalendar db = new DataAdapterCalendar(app);
        db.createDatabase();
        db.open();
        db.insertPlannerData(new Planner(1, 1, 6, 24, "운동", "", "X", 0, 0, "Y", 0));
        Calendar day = Calendar.getInstance();
        // Fifteen days from a week ago to a week ahead, so last week and today and tomorrow all
        // have slots.
        day.add(Calendar.DAY_OF_YEAR, -7);
        for (int i = 0; i < 15; i++, day.add(Calendar.DAY_OF_YEAR, 1)) {
            for (int seq = 9; seq <= 9 + i % 3; seq++) {
                PlannerTimeCalendar slot = new PlannerTimeCalendar();
                slot.setPlannerID(1);
                slot.setYear(day.get(Calendar.YEAR));
                slot.setDay(day.get(Calendar.DAY_OF_YEAR));
                slot.setSeq(seq);
                PlannerMaster time = db.getPlannerMaster(1, seq);   // the slot's times, as the time-set popup puts them
                slot.setAmpm(time.getAmpm());
                slot.setFromTime(time.getFromTime());
                slot.setToTime(time.getToTime());
                slot.setColor(i % 7 + 2);
                slot.setPlanText("달리기" + day.get(Calendar.DAY_OF_MONTH));
                slot.setRemark("5km");
                db.updatePlannerTimeData(slot);
            }
        }
    }

    /** Makes the PDF with btn_make; checks it is written, opened through the FileProvider; returns its pages. */
    private int make(String copyAs) throws Exception {
        // Counting first makes the check prove exactly one new PDF, whatever earlier makes in the
        // same test left behind.
        int before = pdfs().length;
        click(R.id.btn_make);
        File[] files = pdfs();
        assertEquals(before + 1, files.length);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("kr.co.cysara.www.daily_schedule.fileprovider", view.getData().getAuthority());
        // The URI's last segment is taken as the file name inside the folder that pdfs lists.
        File written = new File(pdfs()[0].getParent(), view.getData().getLastPathSegment());
        new File("target/pdf").mkdirs();
        Files.copy(written.toPath(), new File("target/pdf/" + copyAs + ".pdf").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Waiting gives the next make a new name instead of the same one, which the before + 1
        // count needs.
        Thread.sleep(1000);   // the file name carries the second
        // Page count of the document just made, since the shadow's constructor reset the list.
        return ShadowPdfDocument.pages.size();
    }

    private File[] pdfs() {
        File[] files = new File(app.getExternalFilesDir(null), "DailySchedule/pdf").listFiles();
        return files == null ? new File[0] : files;
    }

    /** Whether anything is drawn in the box (page units) of the first page. */
    private static boolean inked(int left, int top, int right, int bottom) {
        Bitmap page = ShadowPdfDocument.pages.get(0);
        // Box coordinates are doubled because the bitmap is twice the page size.
        for (int x = left * 2; x < right * 2; x++) {
            for (int y = top * 2; y < bottom * 2; y++) {
                if (page.getPixel(x, y) != Color.WHITE) return true;
            }
        }
        return false;
    }

    /**
     * Radio buttons for the four week page types and the four day page types, clicked by index.
     */
    private static final int[] WEEK_TYPES = {R.id.rb_pdf11, R.id.rb_pdf12, R.id.rb_pdf13, R.id.rb_pdf14};
    private static final int[] DAY_TYPES = {R.id.rb_pdf21, R.id.rb_pdf22, R.id.rb_pdf23, R.id.rb_pdf24};

    /** Makes a PDF of each week page type, then of each day page type over the days chooseDays picks. */
    private void makeEachPageType(String name, Runnable chooseDays, int days) throws Exception {
        for (int i = 0; i < 4; i++) {
            click(WEEK_TYPES[i]);
            // Each week page type makes a single page.
            assertEquals(1, make(name + "-week" + (i + 1)));
        }
        // After toggle_week, days is the expected page count, one page per chosen day.
        click(R.id.toggle_week);   // day pages
        chooseDays.run();
        for (int i = 0; i < 4; i++) {
            click(DAY_TYPES[i]);
            assertEquals(days, make(name + "-day" + (i + 1)));
        }
    }

    @Test
    public void weeklyMakesEachPageTypeOfTheChosenDays() throws Exception {
        fillWeekly();
        openPdfTab(1);
        makeEachPageType("weekly", () -> {
            // All seven days start chosen, so toggling these five leaves toggle1 and toggle3,
            // which gives 2 pages.
            for (int id : new int[]{R.id.toggle2, R.id.toggle4, R.id.toggle5, R.id.toggle6, R.id.toggle7}) click(id);
        }, 2);
    }

    @Test
    public void weeklyOptionsChangeThePage() throws Exception {
        // Day order 1 puts Monday first, which toggle1's label confirms.
        new AppStorage(app).setDisplayDayOrder(1);
        fillWeekly();
        openPdfTab(1);
        assertEquals(app.getString(R.string.multi_day_monday), ((TextView) main.findViewById(R.id.toggle1)).getText());
        make("week-all-options");
        // Boxes in page units where the planner name and the date are drawn; once their toggles
        // are off, the same boxes must stay white.
        assertTrue(inked(200, 60, 400, 90));    // name
        assertTrue(inked(450, 15, 570, 32));    // date
        click(R.id.toggle_name);
        click(R.id.toggle_date);
        click(R.id.toggle_color);
        make("week-no-options");
        assertFalse(inked(200, 60, 400, 90));
        assertFalse(inked(450, 15, 570, 32));
    }

    @Test
    public void fontSizesStepAndReset() {
        fillWeekly();
        openPdfTab(1);
        View panel = main.findViewById(R.id.linear_fontsize);
        assertEquals(View.GONE, panel.getVisibility());   // as its switch, off
        ((CompoundButton) main.findViewById(R.id.sw_pdf)).setChecked(true);
        assertEquals(View.VISIBLE, panel.getVisibility());
        int[][] steps = {{R.id.dateplus, R.id.dateminus, R.id.dateSize}, {R.id.plannerplus, R.id.plannerminus, R.id.plannerSize},
                {R.id.headerplus, R.id.headerminus, R.id.headerSize}, {R.id.timeplus, R.id.timeminus, R.id.timeSize},
                {R.id.planplus, R.id.planminus, R.id.planSize}, {R.id.memoplus, R.id.memominus, R.id.memoSize}};
        // Defaults in the order of steps: date, planner, header, time, plan, memo.
        String[] defaults = {"12", "30", "14", "10", "10", "9"};
        for (int i = 0; i < steps.length; i++) {
            TextView size = main.findViewById(steps[i][2]);
            assertEquals(defaults[i], size.getText().toString());
            // Two pluses and one minus leave each size one above its default (date goes 12, 13,
            // 14, 13), and the value is also stored.
            click(steps[i][0]);
            click(steps[i][0]);
            click(steps[i][1]);
            assertEquals(String.valueOf(Integer.parseInt(defaults[i]) + 1), size.getText().toString());
        }
        assertEquals(13, new AppStorage(app).getPdfDateFontsize1());
        assertEquals(10, new AppStorage(app).getPdfMemoFontsize1());
        // Default restores both the shown sizes and the stored ones.
        click(R.id.btn_default);
        assertEquals("30", ((TextView) main.findViewById(R.id.plannerSize)).getText().toString());
        assertEquals(12, new AppStorage(app).getPdfDateFontsize1());
    }

    /** Taps the day, days ago or ahead of today, on the calendar view, as a user picks it. */
    private void tapDay(int calendarId, int daysFromToday) {
        // Moves the calendar to the target's month, then walks the view tree breadth-first by
        // growing the list while indexing it. It clicks the first visible CheckedTextView whose
        // getDate() equals the target, and fails the test if there is none.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, daysFromToday);
        CalendarDay target = CalendarDay.from(day);
        MaterialCalendarView calendarView = main.findViewById(calendarId);
        calendarView.setCurrentDate(target);
        idle();
        List<View> views = new ArrayList<>(Collections.singletonList(calendarView));
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof ViewGroup) {
                for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) views.add(((ViewGroup) v).getChildAt(k));
            } else if (v instanceof CheckedTextView && v.getVisibility() == View.VISIBLE
                    && target.equals(ReflectionHelpers.callInstanceMethod(v, "getDate"))) {
                v.performClick();
                idle();
                return;
            }
        }
        fail("no day view for " + target);
    }

    @Test
    public void plansWithoutAMemoMakeEachPageType() throws Exception {
        fillWeekly();
        // Clears every remark with SQL, to cover slots that have plan text but a NULL memo.
        DataAdapter.mDb.execSQL("UPDATE plannerTime SET remark = NULL");
        openPdfTab(1);
        makeEachPageType("weekly-no-memo", () -> {
            for (int id : new int[]{R.id.toggle2, R.id.toggle4, R.id.toggle5, R.id.toggle6, R.id.toggle7}) click(id);
        }, 2);
        fillCalendar();
        DataAdapterCalendar.mDb.execSQL("UPDATE plannerTime SET remark = NULL");
        openPdfTab(2);
        // In calendar mode the week is chosen by tapping a day a week ago in the first calendar,
        // and the day pages by a tap in the second.
        tapDay(R.id.materialCalendarView1, -7);
        makeEachPageType("calendar-no-memo", () -> tapDay(R.id.materialCalendarView2, 1), 2);
    }

    @Test
    public void calendarMakesEachPageTypeOverChosenWeekOrDays() throws Exception {
        fillCalendar();
        openPdfTab(2);
        tapDay(R.id.materialCalendarView1, -7);   // last week
        makeEachPageType("calendar", () -> tapDay(R.id.materialCalendarView2, 1), 2);   // today and tomorrow
    }

    @Test
    public void shareSendsThePdfThroughTheFileProvider() throws Exception {
        for (int mode = 1; mode <= 2; mode++) {
            if (mode == 1) fillWeekly(); else fillCalendar();
            // Share makes the PDF itself and wraps an ACTION_SEND in a chooser; its stream URI
            // also comes from the FileProvider.
            openPdfTab(mode);
            click(R.id.btn_share);
            Intent chooser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("kr.co.cysara.www.daily_schedule.fileprovider", uri.getAuthority());
            File written = new File(pdfs()[0].getParent(), uri.getLastPathSegment());
            // The shared file must begin with the PDF header bytes.
            assertEquals("%PDF", new String(Files.readAllBytes(written.toPath()), 0, 4, StandardCharsets.US_ASCII));
        }
    }

    @Test
    public void makeNeedsAMarkedPlannerAndADay() {
        // No planner is inserted yet, so make shows the cannot-make message.
        openPdfTab(1);
        click(R.id.btn_make);
        assertEquals(app.getString(R.string.multi_cannot_pdf_message), ShadowToast.getTextOfLatestToast());
        fillWeekly();
        openPdfTab(1);
        click(R.id.toggle_week);
        // Clicking all seven day toggles leaves no day chosen, so make warns and writes no file.
        for (int id : new int[]{R.id.toggle1, R.id.toggle2, R.id.toggle3, R.id.toggle4, R.id.toggle5, R.id.toggle6, R.id.toggle7}) click(id);
        click(R.id.btn_make);
        assertEquals(app.getString(R.string.multi_unchecked), ShadowToast.getTextOfLatestToast());
        assertEquals(0, pdfs().length);
    }
}
