package kr.co.cysara.www.daily_schedule;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PDFActivity extends AppCompatActivity {
    FirebaseEventLogging eventLogging;
    /**
     * These hold the sizes for the current timeType and are saved after every change through
     * setSettingStorage.
     */
    int pdfDateFontsize, pdfTitleFontSize, pdfHeaderFontSize, pdfTimeFontSize, pdfItemFontSize, pdfMemoFontsize;
    PdfDocument document;
    Paint paint;
    Calendar calendar;
    AppStorage storage;
    int dayOrder;
    float density; // 화면 배수
    int pdfType = 1;

    /**
     * booleanCheckeds is indexed 1 = Monday to 7 = Sunday. booleanCheckeds2 uses slot 0 for week
     * mode, 1 for name, 2 for date and 3 for colour.
     */
    Boolean[] booleanCheckeds;
    Boolean[] booleanCheckeds2;

    TextView text_dateSize, text_plannerSize, text_headerSize,
            text_timeSize, text_planSize, text_memoSize;

    ToggleButton toggle1, toggle2, toggle3, toggle4,
            toggle5, toggle6, toggle7;

    CardView linearLayoutDay, linearLayoutWeek;


    /* Banner */
    AdView adView;
    FrameLayout adContainerView;


    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the adaptive ad size.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Size the container to the ad height, then start loading the ad.
        int adHeightPx = Math.round(adSize.getHeight() * density);
        adContainerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, adHeightPx));
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp for the adaptive size. For example, 1080 px / 2.75 = 392.7, which
        // truncates to 392 dp. This local density shadows the field.
        int adWidth = (int) (widthPixels / density);

        // Return the adaptive ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    int viewGetID;
    int pdfCount;
    int timeType = 1;

    private void setSettingText() {
        text_dateSize.setText(String.valueOf(pdfDateFontsize));
        text_plannerSize.setText(String.valueOf(pdfTitleFontSize));
        text_headerSize.setText(String.valueOf(pdfHeaderFontSize));
        text_timeSize.setText(String.valueOf(pdfTimeFontSize));
        text_planSize.setText(String.valueOf(pdfItemFontSize));
        text_memoSize.setText(String.valueOf(pdfMemoFontsize));
    }

    /**
     * Each size change is written to the current timeType slot before the labels refresh, so the
     * stored and shown values stay equal. Sizes are not clamped here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dateplus:
                pdfDateFontsize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.dateminus:
                pdfDateFontsize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.plannerplus:
                pdfTitleFontSize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.plannerminus:
                pdfTitleFontSize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.headerplus:
                pdfHeaderFontSize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.headerminus:
                pdfHeaderFontSize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.timeplus:
                pdfTimeFontSize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.timeminus:
                pdfTimeFontSize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.planplus:
                pdfItemFontSize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.planminus:
                pdfItemFontSize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.memoplus:
                pdfMemoFontsize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.memominus:
                pdfMemoFontsize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.btn_default:
                setSettingDefault();
                setSettingText();
                break;
        }
    }

    /**
     * timeType 1 and 2 share one default set, and 3 to 5 use smaller item and memo sizes (8
     * instead of 10 and 9). Any other timeType keeps the current sizes, and storage ignores it.
     */
    private void setSettingDefault() {
        if (timeType == 1) {
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 10;
            pdfMemoFontsize = 9;

        } else if (timeType == 2) {
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 10;
            pdfMemoFontsize = 9;

        } else if (timeType == 3) {
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 8;
            pdfMemoFontsize = 8;

        } else if (timeType == 4) {
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 8;
            pdfMemoFontsize = 8;

        } else if (timeType == 5) {
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 8;
            pdfMemoFontsize = 8;
        }
        setSettingStorage(timeType);
    }

    /**
     * The parameter shadows the field of the same name. Each timeType 1 to 5 has its own stored
     * set of six sizes, and values outside that range store nothing.
     */
    private void setSettingStorage(int timeType) {
        switch (timeType) {
            case 1:
                storage.setPdfDateFontsize1(pdfDateFontsize);
                storage.setPdfTitleFontsize1(pdfTitleFontSize);
                storage.setPdfHeaderFontsize1(pdfHeaderFontSize);
                storage.setPdfTimeFontsize1(pdfTimeFontSize);
                storage.setPdfItemFontsize1(pdfItemFontSize);
                storage.setPdfMemoFontsize1(pdfMemoFontsize);
                break;
            case 2:
                storage.setPdfDateFontsize2(pdfDateFontsize);
                storage.setPdfTitleFontsize2(pdfTitleFontSize);
                storage.setPdfHeaderFontsize2(pdfHeaderFontSize);
                storage.setPdfTimeFontsize2(pdfTimeFontSize);
                storage.setPdfItemFontsize2(pdfItemFontSize);
                storage.setPdfMemoFontsize2(pdfMemoFontsize);
                break;
            case 3:
                storage.setPdfDateFontsize3(pdfDateFontsize);
                storage.setPdfTitleFontsize3(pdfTitleFontSize);
                storage.setPdfHeaderFontsize3(pdfHeaderFontSize);
                storage.setPdfTimeFontsize3(pdfTimeFontSize);
                storage.setPdfItemFontsize3(pdfItemFontSize);
                storage.setPdfMemoFontsize3(pdfMemoFontsize);
                break;
            case 4:
                storage.setPdfDateFontsize4(pdfDateFontsize);
                storage.setPdfTitleFontsize4(pdfTitleFontSize);
                storage.setPdfHeaderFontsize4(pdfHeaderFontSize);
                storage.setPdfTimeFontsize4(pdfTimeFontSize);
                storage.setPdfItemFontsize4(pdfItemFontSize);
                storage.setPdfMemoFontsize4(pdfMemoFontsize);
                break;
            case 5:
                storage.setPdfDateFontsize5(pdfDateFontsize);
                storage.setPdfTitleFontsize5(pdfTitleFontSize);
                storage.setPdfHeaderFontsize5(pdfHeaderFontSize);
                storage.setPdfTimeFontsize5(pdfTimeFontSize);
                storage.setPdfItemFontsize5(pdfItemFontSize);
                storage.setPdfMemoFontsize5(pdfMemoFontsize);
                break;
        }
    }

    /**
     * This preselects today's toggle and its flag. It only sets a value to true and never clears
     * the other days. Calendar counts Sunday as 1, but Sunday goes to slot 7 here to keep
     * Monday-first indexing.
     */
    private void setDayOfWeek() {
        calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_WEEK);

        switch (today) {
            case Calendar.SUNDAY:
                // booleanCheckeds must have at least 8 entries, since slots 1 to 7 are used and
                // slot 0 is not.
                booleanCheckeds[7] = true;
                toggle7.setChecked(true);
                break;
            case Calendar.MONDAY:
                booleanCheckeds[1] = true;
                toggle1.setChecked(true);
                break;
            case Calendar.TUESDAY:
                booleanCheckeds[2] = true;
                toggle2.setChecked(true);
                break;
            case Calendar.WEDNESDAY:
                booleanCheckeds[3] = true;
                toggle3.setChecked(true);
                break;
            case Calendar.THURSDAY:
                booleanCheckeds[4] = true;
                toggle4.setChecked(true);
                break;
            case Calendar.FRIDAY:
                booleanCheckeds[5] = true;
                toggle5.setChecked(true);
                break;
            case Calendar.SATURDAY:
                booleanCheckeds[6] = true;
                toggle6.setChecked(true);
                break;
        }
    }

    RadioGroup radioGroup1, radioGroup2;
    RadioButton rb_pdf11, rb_pdf12, rb_pdf13, rb_pdf21, rb_pdf22, rb_pdf23, rb_pdf24;

    public void onToggleClicked(View view) {
        boolean on = ((ToggleButton) view).isChecked();

        switch (view.getId()){
            case R.id.toggle1:
                booleanCheckeds[1] = on;
                break;
            case R.id.toggle2:
                booleanCheckeds[2] = on;
                break;
            case R.id.toggle3:
                booleanCheckeds[3] = on;
                break;
            case R.id.toggle4:
                booleanCheckeds[4] = on;
                break;
            case R.id.toggle5:
                booleanCheckeds[5] = on;
                break;
            case R.id.toggle6:
                booleanCheckeds[6] = on;
                break;
            case R.id.toggle7:
                booleanCheckeds[7] = on;
                break;
            case R.id.toggle_date:
                booleanCheckeds2[2] = on;
                break;
            case R.id.toggle_name:
                booleanCheckeds2[1] = on;
                break;
            case R.id.toggle_color:
                booleanCheckeds2[3] = on;
                break;
            case R.id.toggle_week:
                // Slot 0 switches the whole export between the week sheet and per-day pages, as
                // createPdf checks it first. Slots 1 to 3 hold the name, date and colour options.
                booleanCheckeds2[0] = on;
                // Both groups are cleared before the new mode is applied, so no selection from the
                // other mode survives. Each mode then enables its own buttons and checks its first
                // option: rb_pdf11 for week, rb_pdf21 for day.
                radioGroup2.clearCheck();
                radioGroup1.clearCheck();
                if (on) {
                    linearLayoutWeek.setVisibility(View.VISIBLE);
                    linearLayoutDay.setVisibility(View.GONE);
                    rb_pdf11.setEnabled(true);
                    rb_pdf12.setEnabled(true);
                    rb_pdf13.setEnabled(true);
                    rb_pdf11.setChecked(true);
                    rb_pdf12.setChecked(false);
                    rb_pdf13.setChecked(false);
                    rb_pdf21.setEnabled(false);
                    rb_pdf22.setEnabled(false);
                    rb_pdf23.setEnabled(false);
                    rb_pdf24.setEnabled(false);
                    rb_pdf21.setChecked(false);
                    rb_pdf22.setChecked(false);
                    rb_pdf23.setChecked(false);
                    rb_pdf24.setChecked(false);
                } else {
                    linearLayoutWeek.setVisibility(View.GONE);
                    linearLayoutDay.setVisibility(View.VISIBLE);
                    rb_pdf11.setEnabled(false);
                    rb_pdf12.setEnabled(false);
                    rb_pdf13.setEnabled(false);
                    rb_pdf11.setChecked(false);
                    rb_pdf12.setChecked(false);
                    rb_pdf13.setChecked(false);
                    rb_pdf21.setEnabled(true);
                    rb_pdf22.setEnabled(true);
                    rb_pdf23.setEnabled(true);
                    rb_pdf24.setEnabled(true);
                    rb_pdf21.setChecked(true);
                    rb_pdf22.setChecked(false);
                    rb_pdf23.setChecked(false);
                    rb_pdf24.setChecked(false);
                }

                break;
        }


    }

    int weekType = 1;

    /* 페이지별 PDF 만들기 */
    private void createPdf() {
        // pdfCount restarts at zero on every export. It counts one for the week sheet or one per
        // checked day, even if the chosen type builds no page.
        pdfCount = 0;
        document = new PdfDocument();
        paint = new Paint();
        /* 주별 PDF 만들기 */
        if (booleanCheckeds2[0]) {
            eventLogging.setLogging("pdf_week_make", "pdf_week_make", "X");
            pdfCount++;
            // Only weekType 1 to 3 build a page. Any other value still counts a page above but
            // adds nothing to the document.
            switch (weekType) {
                case 1:
                    buildWeekPdfPage1();
                    break;
                case 2:
                    buildWeekPdfPage2();
                    break;
                case 3:
                    buildWeekPdfPage3();
                    break;
            }
        }
        /* Day 별 PDF 만들기 */
        else {
            eventLogging.setLogging("pdf_day_make", "pdf_day_make", "X");
            int dayType;
            int dayPrinted;
            // Loop index a is the booleanCheckeds slot, 1 = Monday through 7 = Sunday, the same
            // slots the toggles and setDayOfWeek use. dayType shifts it by one with wrap-around:
            // a=1 gives 7, a=2 gives 1, a=7 gives 6. dayOrder == 1 passes a to the page builders
            // unchanged; any other dayOrder passes dayType instead.
            for (int a = 1; a <= 7; a++) {
                switch (a) { // SUN, MON, ... 로 변경
                    case 1:
                        dayType = 7;
                        break;
                    case 2:
                        dayType = 1;
                        break;
                    case 3:
                        dayType = 2;
                        break;
                    case 4:
                        dayType = 3;
                        break;
                    case 5:
                        dayType = 4;
                        break;
                    case 6:
                        dayType = 5;
                        break;
                    case 7:
                        dayType = 6;
                        break;
                    default:
                        dayType = 1;
                }
                if (dayOrder == 1) {
                    dayPrinted = a;
                } else {
                    dayPrinted = dayType;
                }
                if (booleanCheckeds[a]) { //체크된 요일만
                    pdfCount++; //페이지 카운트 추가
                    // pdfType 1 to 4 select a layout. Other values skip the day silently.
                    switch (pdfType) {
                        case 1:
                            buildDayPdfPageType1(dayPrinted);
                            break;
                        case 2:
                            buildDayPdfPageType2(dayPrinted);
                            break;
                        case 3:
                            buildDayPdfPageType3(dayPrinted);
                            break;
                        case 4:
                            buildDayPdfPageType4(dayPrinted);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        /* create folder and file */
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The file name has one-second resolution, so two exports in the same second get the same
        // name and the second write replaces the first file. The directory sits under the app's
        // external files dir, so no storage permission is needed.
        String path = getExternalFilesDir(null) + "/DailySchedule/pdf/";
        String targetPdf = path + "schedule_" + timeStamp + ".pdf";

        File filePath = new File(path);
        File file = new File(targetPdf);

        if (!filePath.exists()) {
            filePath.mkdirs();
        }

        try {
            document.writeTo(new FileOutputStream(file));
            Toast.makeText(this, "Done", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_SHORT).show();
        }

        // Close runs after either write outcome, releasing the pages. The open or share step below
        // still runs, and it uses only the file path.
        document.close();

        File target = new File(targetPdf);
        // viewGetID picks what happens after saving: open in a viewer, or share. Any other id only
        // writes the file.
        if (viewGetID == R.id.btn_make) {
            eventLogging.setLogging("pdf_make_clicked", "clicked", "X");
            // 파일 Open
            try {
                Intent openPdfIntent = new Intent(Intent.ACTION_VIEW);
                // The read grant lets the external viewer open the content URI without access to
                // the app's private storage.
                openPdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The authority string must match the FileProvider declared for this app, and the
                // target must lie under a path that provider exposes. Otherwise getUriForFile
                // throws, which the catch below turns into the not-open toast.
                Uri pdfURI = FileProvider.getUriForFile(this, "kr.co.cysara.www.daily_schedule.fileprovider", target);

                openPdfIntent.setDataAndType(pdfURI, "application/pdf");

                // Request code 1 is what a result handler would see when the viewer returns.
                startActivityForResult(openPdfIntent, 1);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.multi_pdf_not_open, Toast.LENGTH_SHORT).show();
            }
        } else if (viewGetID == R.id.btn_share) {
            eventLogging.setLogging("pdf_share_clicked", "clicked", "X");
            Intent intent_share = new Intent();

            // This call is outside any try, so an authority or path mismatch here is not caught
            // the way it is on the open branch.
            Uri pdfURI = FileProvider.getUriForFile(this, "kr.co.cysara.www.daily_schedule.fileprovider", target);

            intent_share.setAction(Intent.ACTION_SEND);
            // The MIME type is broader than the viewer intent's application/pdf, so more apps
            // appear in the chooser.
            intent_share.setType("application/*");
            intent_share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent_share.putExtra(Intent.EXTRA_STREAM, pdfURI);

            startActivity(Intent.createChooser(intent_share, "Share PDF"));
        }

    }
}
