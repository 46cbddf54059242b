package kr.co.cysara.www.daily_schedule;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PDFPopupActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /* - - - TIME 설정 변수들 - - - */
    int   viewGetID;
    /**
     * 1 after a reward was earned, 0 otherwise.
     */
    int   rewardDone = 0;
    int   timeType = 1;
    int   pdfType = 1;
    int   weekType = 1;
    int   pdfCount;
    int   pdfDateFontsize;
    int   pdfTitleFontSize;
    int   pdfHeaderFontSize;
    int   pdfTimeFontSize;
    int   pdfItemFontSize;
    int   pdfMemoFontsize;

    /* - - - 구글등 클라우드 관련 변수들 - - - */
    FirebaseEventLogging eventLogging;
    /* - - - ADMOB 광고 - - - */
    private RewardedVideoAd mRewardedVideoAd;
    /* - - - 카렌다용 변수들 - - - */
    Calendar    calendar;
    /* - - - 셋팅값 저장관련 등등 - - - */
    AppStorage  storage;
    /* - - - PDF 만들기 - - - */
    PdfDocument document;
    Paint       paint;
    /* - - - 화면 구성 요소 - - - */
    LinearLayout linearLayoutWeek;
    RadioGroup  radioGroup2;
    RadioButton rb_pdf11;
    RadioButton rb_pdf12;
    RadioButton rb_pdf13;
    TextView    text_dateSize;
    TextView    text_headerSize;
    TextView    text_memoSize;
    TextView    text_planSize;
    TextView    text_plannerSize;
    TextView    text_timeSize;
    ToggleButton toggle1;
    ToggleButton toggle2;
    ToggleButton toggle3;
    ToggleButton toggle4;
    ToggleButton toggle5;
    ToggleButton toggle6;
    ToggleButton toggle7;
    /**
     * Only refreshes the six labels; saving is done separately by setSettingStorage.
     */
    private void setSettingText(){
        text_dateSize.setText(String.valueOf(pdfDateFontsize));
        text_plannerSize.setText(String.valueOf(pdfTitleFontSize));
        text_headerSize.setText(String.valueOf(pdfHeaderFontSize));
        text_timeSize.setText(String.valueOf(pdfTimeFontSize));
        text_planSize.setText(String.valueOf(pdfItemFontSize));
        text_memoSize.setText(String.valueOf(pdfMemoFontsize));
    }
    /**
     * Each size button changes one value by one, saves the whole set for the current timeType
     * right away, and then refreshes the labels.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_default:
                setSettingDefault();
                setSettingText();
                break;
            case R.id.dateplus:
                pdfDateFontsize = pdfDateFontsize + 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.dateminus:
                pdfDateFontsize = pdfDateFontsize - 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.plannerplus:
                pdfTitleFontSize = pdfTitleFontSize + 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.plannerminus:
                pdfTitleFontSize = pdfTitleFontSize - 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.headerplus:
                pdfHeaderFontSize = pdfHeaderFontSize + 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.headerminus:
                pdfHeaderFontSize = pdfHeaderFontSize - 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.timeplus:
                pdfTimeFontSize = pdfTimeFontSize + 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.timeminus:
                pdfTimeFontSize = pdfTimeFontSize - 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.planplus:
                pdfItemFontSize = pdfItemFontSize + 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.planminus:
                pdfItemFontSize = pdfItemFontSize - 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.memoplus:
                pdfMemoFontsize = pdfMemoFontsize + 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.memominus:
                pdfMemoFontsize = pdfMemoFontsize - 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            default:
                break;
        }
    }

    /**
     * Types 1 and 2 share the same defaults; type 3 uses smaller item and memo sizes (8 and 8
     * instead of 10 and 9). The new values are saved immediately.
     */
    private void setSettingDefault() {
        if(timeType == 1) {
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 10;
            pdfMemoFontsize = 9;
        } else if(timeType == 2) {
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 10;
            pdfMemoFontsize = 9;
        } else if(timeType == 3) {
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
     * The parameter shadows the field of the same name. Each timeType keeps its own six stored
     * sizes, and a type outside 1 to 3 saves nothing.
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
            default:
                break;
        }
    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getString(R.string.admob_reward_ad_unit_id_pdf),
                new AdRequest.Builder().build());
    }
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Set only when the viewer earned the reward; createPdf runs on close rather than here, so
        // the PDF is built after the ad has been dismissed.
        rewardDone = 1;
    }
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        if (rewardDone == 1) {
            rewardDone = 0;
            createPdf();
        }
    }

    Boolean[] booleanCheckeds;
    Boolean[] booleanCheckeds2;
    /**
     * Index 1 to 7 is Monday to Sunday; index 0 of booleanCheckeds is never read. Calendar numbers
     * Sunday as 1, so it is moved to slot 7 here, and the array must hold at least 8 entries.
     */
    private void setDayOfWeek() {
        calendar = Calendar.getInstance() ;
        int weeks = calendar.get(Calendar.DAY_OF_WEEK);

        switch (weeks) {
            // Only today's day is switched on; other days keep whatever value they already held.
            case Calendar.SUNDAY:
                booleanCheckeds[7] = true;
                toggle7.setChecked(true);
                return;
            case Calendar.MONDAY:
                booleanCheckeds[1] = true;
                toggle1.setChecked(true);
                return;
            case Calendar.TUESDAY:
                booleanCheckeds[2] = true;
                toggle2.setChecked(true);
                return;
            case Calendar.WEDNESDAY:
                booleanCheckeds[3] = true;
                toggle3.setChecked(true);
                return;
            case Calendar.THURSDAY:
                booleanCheckeds[4] = true;
                toggle4.setChecked(true);
                return;
            case Calendar.FRIDAY:
                booleanCheckeds[5] = true;
                toggle5.setChecked(true);
                return;
            case Calendar.SATURDAY:
                booleanCheckeds[6] = true;
                toggle6.setChecked(true);
                return;
            default:
                return;
        }
    }
    /**
     * booleanCheckeds2 uses 0 for the week page, 1 for name, 2 for date and 3 for color.
     */
    public void onToggleClicked(View viewType) {
        boolean on = ((ToggleButton) viewType).isChecked();
        switch (viewType.getId()) {
            case R.id.toggle_week:
                booleanCheckeds2[0] = on;
                // The group is cleared first so that switching the week page on always starts from
                // the first layout option, and switching it off leaves none selected.
                radioGroup2.clearCheck();
                if(on) {
                    linearLayoutWeek.setVisibility(View.VISIBLE);
                    rb_pdf11.setEnabled(true);
                    rb_pdf12.setEnabled(true);
                    rb_pdf13.setEnabled(true);
                    rb_pdf11.setChecked(true);
                    rb_pdf12.setChecked(false);
                    rb_pdf13.setChecked(false);
                } else {
                    linearLayoutWeek.setVisibility(View.GONE);
                    rb_pdf11.setEnabled(false);
                    rb_pdf12.setEnabled(false);
                    rb_pdf13.setEnabled(false);
                    rb_pdf11.setChecked(false);
                    rb_pdf12.setChecked(false);
                    rb_pdf13.setChecked(false);
                }
                break;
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
            case R.id.toggle_name:
                booleanCheckeds2[1] = on;
                break;
            case R.id.toggle_date:
                booleanCheckeds2[2] = on;
                break;
            case R.id.toggle_color:
                booleanCheckeds2[3] = on;
                break;
        }
    }

    /**
     * Pages are added in a fixed order: the week page first, then the selected days from Monday to
     * Sunday.
     */
    private void createPdf(){
        // Reset each time, then raised before every build call, so each builder sees its own
        // 1-based position. A weekType or pdfType outside the listed cases still raises the count
        // but adds no page.
        pdfCount = 0;

        document = new PdfDocument();
        paint = new Paint();

        if(booleanCheckeds2[0]) {
            pdfCount = pdfCount + 1;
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
        for (int i = 1; i <= 7; i = i + 1 ) {
            if (booleanCheckeds[i]) {
                pdfCount = pdfCount + 1;
                switch (pdfType) {
                    case 1:
                        buildDayPdfPageType1(i);
                        break;
                    case 2:
                        buildDayPdfPageType2(i);
                        break;
                    case 3:
                        buildDayPdfPageType3(i);
                        break;
                    case 4:
                        buildDayPdfPageType4(i);
                        break;
                }
            }
        }

        // The name is the four-digit year, month and day, an underscore, then 24-hour hours,
        // minutes and seconds. Two PDFs made within the same second get the same name, and the
        // later one overwrites the earlier.
        String tsLong = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String directoryPath = Environment.getExternalStorageDirectory() + "/DailySchedule/pdf/";
        String filePath = Environment.getExternalStorageDirectory() + "/DailySchedule/pdf/schedule_" + tsLong + ".pdf";

        File directory = new File(directoryPath);
        File file = new File(filePath);
        // The folder has to exist before writing; otherwise FileOutputStream throws, which the
        // catch below reports as an IOException.
        if (!directory.exists()) {
            directory.mkdirs();
        }

        try {
            document.writeTo(new FileOutputStream(file));
            Toast.makeText(this, "Done", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_SHORT).show();
        }

        // Closed whether or not the write succeeded; the open or share step below still runs even
        // after a failed write.
        document.close();

        final File sendingFile = new File(filePath);

        // viewGetID decides what happens after saving; any other ID only saves the file.
        if(viewGetID == R.id.btn_make){
            eventLogging.setLogging("pdf_make_clicked", "clicked", "X");
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The authority string must match the FileProvider declared for this app, or
                // getUriForFile throws and the error toast is shown.
                Uri uri = FileProvider.getUriForFile(this,
                        "kr.co.cysara.www.daily_schedule.fileprovider", sendingFile);
                intent.setDataAndType(uri, "application/pdf");
                startActivityForResult(intent, 1);
            } catch(Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.multi_pdf_not_open, Toast.LENGTH_SHORT).show();
            }
        } else if(viewGetID == R.id.btn_share){
            eventLogging.setLogging("pdf_share_clicked", "clicked", "X");
            Intent sendIntent = new Intent();
            Uri uri = FileProvider.getUriForFile(this, "kr.co.cysara.www.daily_schedule.fileprovider", sendingFile);
            sendIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI without storage access of
            // its own.
            sendIntent.setType("application/*");
            sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(sendIntent, "Share PDF"));
        }
    }

}
