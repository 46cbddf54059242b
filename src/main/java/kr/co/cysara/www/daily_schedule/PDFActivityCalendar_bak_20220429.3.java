package kr.co.cysara.www.daily_schedule;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds a schedule PDF either as week pages or as one page per selected day, saves it under the
 * app's external files directory, then opens or shares it depending on which button was pressed.
 */
public class PDFActivityCalendar_bak_20220429 extends AppCompatActivity {
    AppStorage storage;
    FirebaseEventLogging eventLogging;

    PdfDocument document;
    Paint paint;
    int pdfCount;

    int year;
    int day;

    RadioGroup radioGroup1;
    RadioGroup radioGroup2;

    CardView linearLayoutWeek;
    CardView linearLayoutDay;

    TextView text_dateSize;
    TextView text_plannerSize;
    TextView text_headerSize;
    TextView text_timeSize;
    TextView text_planSize;
    TextView text_memoSize;

    RadioButton rb_pdf11;
    RadioButton rb_pdf12;
    RadioButton rb_pdf13;

    RadioButton rb_pdf21;
    RadioButton rb_pdf22;
    RadioButton rb_pdf23;
    RadioButton rb_pdf24;

    Boolean[] booleanCheckeds2;
    List<CalendarDay> calendarSelectedDayList2;
    List<CalendarDay> calendarSelectedDayList2Sorted;

    /**
     * Six font sizes, saved per time type. setSettingStorage(timeType) writes them to the slot for
     * the current time type.
     */
    int pdfDateFontsize, pdfTitleFontSize, pdfHeaderFontSize, pdfTimeFontSize, pdfItemFontSize, pdfMemoFontsize;

    /**
     * weekDayMode is 1 while the week toggle is on and 2 while it is off.
     */
    int weekType=1, weekDayMode=1, pdfType=1, timeType=1;
    int viewGetID;

    /**
     * Mirrors the six in-memory font sizes into their labels. Callers change a size first, then
     * call this.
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
     * Every size button changes its value by one and saves it to the current time type's slot
     * before refreshing the labels. The labels therefore always show what is stored.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.dateminus:
                pdfDateFontsize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.dateplus:
                pdfDateFontsize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.plannerminus:
                pdfTitleFontSize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.plannerplus:
                pdfTitleFontSize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.headerminus:
                pdfHeaderFontSize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.headerplus:
                pdfHeaderFontSize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.timeminus:
                pdfTimeFontSize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.timeplus:
                pdfTimeFontSize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.planminus:
                pdfItemFontSize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.planplus:
                pdfItemFontSize++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.memominus:
                pdfMemoFontsize--;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.memoplus:
                pdfMemoFontsize++;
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
     * Time types 3 to 5 use 8 for the plan and memo sizes, while 1 and 2 use 10 and 9. Any other
     * timeType leaves the sizes unchanged but still saves them.
     */
    private void setSettingDefault(){
        if(timeType == 1){
            pdfDateFontsize=12;
            pdfTitleFontSize=30;
            pdfHeaderFontSize=14;
            pdfTimeFontSize=10;
            pdfItemFontSize=10;
            pdfMemoFontsize=9;
        }else if(timeType == 2){
            pdfDateFontsize=12;
            pdfTitleFontSize=30;
            pdfHeaderFontSize=14;
            pdfTimeFontSize=10;
            pdfItemFontSize=10;
            pdfMemoFontsize=9;
        }else if(timeType == 3){
            pdfDateFontsize=12;
            pdfTitleFontSize=30;
            pdfHeaderFontSize=14;
            pdfTimeFontSize=10;
            pdfItemFontSize=8;
            pdfMemoFontsize=8;
        }else if(timeType == 4){
            pdfDateFontsize=12;
            pdfTitleFontSize=30;
            pdfHeaderFontSize=14;
            pdfTimeFontSize=10;
            pdfItemFontSize=8;
            pdfMemoFontsize=8;
        }else if(timeType == 5){
            pdfDateFontsize=12;
            pdfTitleFontSize=30;
            pdfHeaderFontSize=14;
            pdfTimeFontSize=10;
            pdfItemFontSize=8;
            pdfMemoFontsize=8;
        }

        setSettingStorage(timeType);
    }

    /**
     * Storage keeps a separate set of sizes for each time type from 1 to 5. Any other value writes
     * nothing.
     */
    private void setSettingStorage(int item){
        switch (item) {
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
     * Slot 0 of booleanCheckeds2 holds the week toggle, 1 the name, 2 the date and 3 the color
     * toggle.
     */
    public void onToggleClicked(View view){
        boolean on = ((ToggleButton) view).isChecked();
        switch (view.getId()) {
            case R.id.toggle_week:
                booleanCheckeds2[0] = on;
                // Both groups are cleared first so only the default button chosen below stays
                // checked.
                radioGroup2.clearCheck();
                radioGroup1.clearCheck();

                // Week mode allows only the first group and checks its first button. Day mode does
                // the reverse with the second group.
                if(on) {
                    weekDayMode = 1;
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

                }else {
                    weekDayMode = 2;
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
            case R.id.toggle_date:
                booleanCheckeds2[2] = on;
                break;
            case R.id.toggle_color:
                booleanCheckeds2[3] = on;
                break;
            case R.id.toggle_name:
                booleanCheckeds2[1] = on;
                break;
        }
    }

    /**
     * The week toggle (slot 0) decides between a week PDF and a run of day pages.
     */
    private void createPdf() {

        pdfCount = 0;
        document = new PdfDocument();
        paint = new Paint();

        if(booleanCheckeds2[0]) {
            eventLogging.setLogging("pdf_week_make","pdf_week_make","X");
            // Only the week branch counts toward pdfCount.
            pdfCount++;
            // weekType and pdfType outside the handled cases add no page.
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
        }else {
            eventLogging.setLogging("pdf_day_make","pdf_day_make","X");
            int isoIndex=0;
            int size = calendarSelectedDayList2.size();
            // The copy gives the list the right length, so set() below can place items by index.
            calendarSelectedDayList2Sorted = new ArrayList<>();

            calendarSelectedDayList2Sorted.clear();

            //사전 작업
            for(int i=0 ;i<(size) ; i++){
                calendarSelectedDayList2Sorted.add(calendarSelectedDayList2.get(i));
            }

            //calendarSelectedDayList2Sorted에 정렬하기
            for(int i=0 ;i<(size) ; i++){
                isoIndex = 0;
                for(int j=0 ; j<size ; j++){
                    if(calendarSelectedDayList2.get(i).getYear() > calendarSelectedDayList2.get(j).getYear()){
                        isoIndex++;
                    }else if(calendarSelectedDayList2.get(i).getYear() == calendarSelectedDayList2.get(j).getYear()){
                        if(calendarSelectedDayList2.get(i).getMonth() > calendarSelectedDayList2.get(j).getMonth()) {
                            isoIndex++;
                        }else if(calendarSelectedDayList2.get(i).getMonth() == calendarSelectedDayList2.get(j).getMonth()){
                            if(calendarSelectedDayList2.get(i).getDay() > calendarSelectedDayList2.get(j).getDay()) {
                                isoIndex++;
                            }
                        }
                    }
                }
                calendarSelectedDayList2Sorted.set(isoIndex,calendarSelectedDayList2.get(i));
            }

            for(int i = 0; i<(size) ; i++) {

                // Only YEAR and DAY_OF_YEAR are read afterwards, so the current time of day left
                // in the instance has no effect. Calendar.set treats the month as zero-based.
                Calendar calendar = Calendar.getInstance();
                calendar.set(
                        calendarSelectedDayList2Sorted.get(i).getYear(),
                        calendarSelectedDayList2Sorted.get(i).getMonth(),
                        calendarSelectedDayList2Sorted.get(i).getDay()
                );
                year = calendar.get(Calendar.YEAR);
                // Day of year counts from 1, so the first day of February is 32.
                day = calendar.get(Calendar.DAY_OF_YEAR);

                switch (pdfType) {
                    case 1:
                        buildDayPdfPageType1(year, day);
                        break;
                    case 2:
                        buildDayPdfPageType2(year, day);
                        break;
                    case 3:
                        buildDayPdfPageType3(year, day);
                        break;
                    case 4:
                        buildDayPdfPageType4(year, day);
                        break;
                }
            }
        }

        // The name has one-second resolution, so two exports in the same second get the same path
        // and the later one replaces the earlier.
        String pdfName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String directory_path = getExternalFilesDir(null)+"/DailySchedule/pdf/";
        String filePath = directory_path + "schedule_" + pdfName + ".pdf";

        File file = new File(filePath);
        File dire = new File(directory_path);
        // FileOutputStream cannot create missing parent directories, so the folder is created
        // first.
        if (!dire.exists()) {
            dire.mkdirs();
        }

        try {
            document.writeTo(new FileOutputStream(file));
            Toast.makeText(this, "Done", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(),  Toast.LENGTH_SHORT).show();
        }

        // The document is closed whether or not writing succeeded. The view or share intent below
        // still runs after a failed write.
        document.close();

        File file2 = new File(filePath);
        Intent share;

        // viewGetID selects the action: btn_make opens the file in a PDF viewer, btn_share sends
        // it through a chooser.
        if(viewGetID==R.id.btn_make) {
            eventLogging.setLogging("pdf_make_clicked","clicked","X");
            try{
                share = new Intent(Intent.ACTION_VIEW);
                share.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws.
                share.setDataAndType(FileProvider.getUriForFile(this,"kr.co.cysara.www.daily_schedule.fileprovider",file2), "application/pdf");
                startActivityForResult(share,1);
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(this, R.string.multi_pdf_not_open, Toast.LENGTH_SHORT).show();
            }
        }else if(viewGetID == R.id.btn_share) {
            eventLogging.setLogging("pdf_share_clicked","clicked","X");
            share = new Intent();

            Uri fileUri = FileProvider.getUriForFile(this, "kr.co.cysara.www.daily_schedule.fileprovider", file2);
            share.setAction(Intent.ACTION_SEND);
            share.setType("application/*");
            share.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, fileUri);
            startActivity(Intent.createChooser(share, "Share PDF"));
        }
    }

}
