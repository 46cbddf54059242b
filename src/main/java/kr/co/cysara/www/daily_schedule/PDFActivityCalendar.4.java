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
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Lets the user pick a week or individual days on the calendar and adjust PDF font sizes for the
 * current timeType. It then writes the PDF under the app's external files directory and opens or
 * shares it.
 */
public class PDFActivityCalendar extends AppCompatActivity {

    MaterialCalendarView materialCalendarView1;
    CardView linearLayoutWeek, linearLayoutDay;
    List<CalendarDay> calendarSelectedDayList2, calendarSelectedDayList2Sorted;
    /**
     * year and day are shared scratch values: getFromDateToDateList and createPdf overwrite them.
     * fromYear and fromDayOfYear hold the start of the selected week.
     */
    int year, fromYear, day, fromDayOfYear;

    AppStorage storage;
    /**
     * Index 0 is week mode, 1 is name, 2 is date and 3 is color, as set by onToggleClicked, so the
     * array needs at least four entries.
     */
    Boolean[] booleanCheckeds2;

    int dayOrder;
    int weekDayMode = 1;//주간마다 1, 날짜별 2
    int timeType = 1; // 폰트 크기 설정 종류 1, 2, 3, 4, 5

    int viewGetID;
    int pdfCount;

    int pdfType = 1;

    PdfDocument document;
    Paint paint;

    TextView text_dateSize, text_plannerSize, text_headerSize, text_timeSize, text_planSize, text_memoSize;
    int pdfDateFontsize, pdfTitleFontSize, pdfHeaderFontSize, pdfTimeFontSize, pdfItemFontSize, pdfMemoFontsize;

    RadioGroup radioGroup1, radioGroup2;
    RadioButton rb_pdf11, rb_pdf12, rb_pdf13, rb_pdf21, rb_pdf22, rb_pdf23, rb_pdf24;

    FirebaseEventLogging eventLogging;

    int weekType = 1;

    private void setWeekCopyFromSet(int yearInt, int monthInt, int dayInt, TextView selectTab1Week) {
        List<FromDateToDate> dateCopyObjList = getFromDateToDateList(yearInt, monthInt, dayInt);

        //캘린더 start작업
        Calendar c = Calendar.getInstance();

        // DAY_OF_YEAR is set after YEAR, making it the most recently set day field, so it decides
        // the date over the current month and day of month.
        c.set(Calendar.YEAR, dateCopyObjList.get(0).getYear());
        c.set(Calendar.DAY_OF_YEAR, dateCopyObjList.get(0).getDay());

        // The first day of the chosen week is kept here for later use.
        fromYear = dateCopyObjList.get(0).getYear();
        fromDayOfYear = dateCopyObjList.get(0).getDay();

        int year0 = c.get(Calendar.YEAR);
        // Adding 1 turns the zero-based Calendar month into the one shown to the user. For
        // example, the label reads like "2024.3.4 ~ 2024.3.10".
        int month0 = c.get(Calendar.MONTH) + 1;
        int day0 = c.get(Calendar.DAY_OF_MONTH);

        materialCalendarView1.clearSelection();
        materialCalendarView1.setDateSelected(c.getTime(), true);
        // c.add crosses month and year ends, so the seven selected days stay consecutive.
        c.add(Calendar.DATE, 1);
        materialCalendarView1.setDateSelected(c.getTime(), true);
        c.add(Calendar.DATE, 1);
        materialCalendarView1.setDateSelected(c.getTime(), true);
        c.add(Calendar.DATE, 1);
        materialCalendarView1.setDateSelected(c.getTime(), true);
        c.add(Calendar.DATE, 1);
        materialCalendarView1.setDateSelected(c.getTime(), true);
        c.add(Calendar.DATE, 1);
        materialCalendarView1.setDateSelected(c.getTime(), true);
        c.add(Calendar.DATE, 1);
        materialCalendarView1.setDateSelected(c.getTime(), true);

        // The end of the label is taken from the seventh list entry rather than from c, which
        // already sits on that same day.
        c.set(Calendar.YEAR, dateCopyObjList.get(6).getYear());
        c.set(Calendar.DAY_OF_YEAR, dateCopyObjList.get(6).getDay());

        int year1 = c.get(Calendar.YEAR);
        int month1 = c.get(Calendar.MONTH) + 1;
        int day1 = c.get(Calendar.DAY_OF_MONTH);

        selectTab1Week.setText(year0 + "." + month0 + "." + day0 + " ~ " + year1 + "." + month1 + "." + day1);

    }

    private List<FromDateToDate> getFromDateToDateList(int yearInt, int monthInt, int dayInt) {

        Calendar cal = Calendar.getInstance();
        // Calendar months count from 0, so monthInt is taken as 0 to 11. This call also overwrites
        // the year and day fields, which later code reads.
        cal.set(yearInt, monthInt, dayInt); //해당 년도, 월, 일 설정
        year = cal.get(Calendar.YEAR); //해당 년도
        day = cal.get(Calendar.DAY_OF_YEAR);
        int weekDay = cal.get(Calendar.DAY_OF_WEEK); //1(일요일)~7(토요일)

        FromDateToDate fromDateToDateObj = new FromDateToDate();

        List<FromDateToDate> fromDateToDateList = new ArrayList<>();

        // A dayOrder of 1 makes weeks run Monday to Sunday; any other value makes them run Sunday
        // to Saturday.
        if (dayOrder == 1){
            if (weekDay == 1) {
                // On a Sunday (weekDay 1) the week began on the Monday six days earlier. For
                // example, day 100 gives 100 - 1 - 6 + 1 = 94. A result below 1 rolls into the
                // previous year because Calendar is lenient, and the YEAR read back reflects that.
                cal.set(Calendar.DAY_OF_YEAR, day-weekDay -6 + 1);
                fromDateToDateObj.setYear(cal.get(Calendar.YEAR));
                fromDateToDateObj.setDay(cal.get(Calendar.DAY_OF_YEAR));
                fromDateToDateList .add(fromDateToDateObj);
            } else {
                // For Monday to Saturday this lands on the Monday of the same week. For example, a
                // Wednesday (weekDay 4) on day 100 gives 100 - 4 + 2 = 98.
                cal.set(Calendar.DAY_OF_YEAR, day-weekDay + 2);
                fromDateToDateObj.setYear(cal.get(Calendar.YEAR));
                fromDateToDateObj.setDay(cal.get(Calendar.DAY_OF_YEAR));
                fromDateToDateList .add(fromDateToDateObj);
            }
        } else {
            // Weeks start on Sunday here. For example, a Wednesday (weekDay 4) on day 100 gives
            // 100 - 4 + 1 = 97.
            cal.set(Calendar.DAY_OF_YEAR, day-weekDay + 1);
            fromDateToDateObj.setYear(cal.get(Calendar.YEAR));
            fromDateToDateObj.setDay(cal.get(Calendar.DAY_OF_YEAR));
            fromDateToDateList .add(fromDateToDateObj);
        }

        for (int i=1; i<7; i++){
            fromDateToDateObj = new FromDateToDate();
            // Stepping DAY_OF_YEAR past the last day of the year relies on lenient Calendar
            // rolling into January 1 of the next year. YEAR is read after each step so that every
            // entry carries its own year. The list always ends up with exactly seven consecutive
            // days.
            cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 1);
            fromDateToDateObj.setYear(cal.get(Calendar.YEAR));
            fromDateToDateObj.setDay(cal.get(Calendar.DAY_OF_YEAR));
            fromDateToDateList .add(fromDateToDateObj);
        }

        return fromDateToDateList;
    }

    private void setSettingText() {
        text_dateSize.setText(String.valueOf(pdfDateFontsize));
        text_plannerSize.setText(String.valueOf(pdfTitleFontSize));
        text_headerSize.setText(String.valueOf(pdfHeaderFontSize));
        text_timeSize.setText(String.valueOf(pdfTimeFontSize));
        text_planSize.setText(String.valueOf(pdfItemFontSize));
        text_memoSize.setText(String.valueOf(pdfMemoFontsize));
    }
    /**
     * Each button changes one size by 1, saves the whole set under the current timeType, and then
     * refreshes the labels.
     */
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.dateplus:
                pdfDateFontsize += 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.dateminus:
                pdfDateFontsize -= 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.plannerplus:
                pdfTitleFontSize += 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.plannerminus:
                pdfTitleFontSize -= 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.headerplus:
                pdfHeaderFontSize +=1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.headerminus:
                pdfHeaderFontSize -=1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.timeplus:
                pdfTimeFontSize +=1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.timeminus:
                pdfTimeFontSize -=1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.planplus:
                pdfItemFontSize += 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.planminus:
                pdfItemFontSize -= 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.memoplus:
                pdfMemoFontsize += 1;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.memominus:
                pdfMemoFontsize -= 1;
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
     * Types 1 and 2 share the same defaults, while types 3 to 5 use 8 for item and memo text. For
     * a timeType outside 1 to 5, the values are left as they are.
     */
    private void setSettingDefault() {
        if(timeType == 1){
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 10;
            pdfMemoFontsize = 9;
        } else if(timeType == 2){
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 10;
            pdfMemoFontsize = 9;
        } else if(timeType == 3){
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;
            pdfItemFontSize = 8;
            pdfMemoFontsize = 8;
        } else if(timeType == 4){
            pdfDateFontsize = 12;
            pdfTitleFontSize = 30;
            pdfHeaderFontSize = 14;
            pdfTimeFontSize = 10;

            pdfItemFontSize = 8;
            pdfMemoFontsize = 8;
        } else if(timeType == 5) {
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
     * Each timeType has its own stored set of six sizes. A value outside 1 to 5 stores nothing.
     */
    private void setSettingStorage(int timeType) {
        switch (timeType){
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

    public void onToggleClicked(View view) {
        // Is the toggle on?
        boolean on = ((ToggleButton) view).isChecked();
        switch(view.getId()) {
            case R.id.toggle_week:
                if (on) {
                    booleanCheckeds2[0] = true;
                    // Both groups are cleared first so that the setChecked calls below leave
                    // exactly one option checked.
                    radioGroup2.clearCheck();
                    radioGroup1.clearCheck();
                    // Week mode enables only rb_pdf11 to rb_pdf13 and defaults to rb_pdf11; day
                    // mode enables rb_pdf21 to rb_pdf24 and defaults to rb_pdf21.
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

                    rb_pdf21.setChecked(false);
                    rb_pdf22.setChecked(false);
                    rb_pdf23.setChecked(false);

                    rb_pdf24.setEnabled(false);
                    rb_pdf24.setChecked(false);

                } else {
                    booleanCheckeds2[0] = false;
                    radioGroup2.clearCheck();
                    radioGroup1.clearCheck();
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
            case R.id.toggle_name:
                if (on) {
                    booleanCheckeds2[1] = true;
                } else {
                    booleanCheckeds2[1] = false;
                }
                break;
            case R.id.toggle_date:
                if (on) {
                    booleanCheckeds2[2] = true;
                } else {
                    booleanCheckeds2[2] = false;
                }
                break;
            case R.id.toggle_color:
                if (on) {
                    booleanCheckeds2[3] = true;
                } else {
                    booleanCheckeds2[3] = false;
                }
                break;

        }
    }

    private void createPdf(){
        // pdfCount restarts at zero on each export and is incremented only on the week path.
        pdfCount = 0;
        document = new PdfDocument();
        paint = new Paint();

        // booleanCheckeds2[0] is set by the week toggle. When it is true, one week page is built
        // from weekType (1 to 3); any other weekType adds no page.
        if(booleanCheckeds2[0]){
            eventLogging.setLogging("pdf_week_make_calendar", "pdf_week_make", "X");
            pdfCount++;

            switch (weekType){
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

        else {//pdf준비
            //날짜별

            eventLogging.setLogging("pdf_day_make_calendar", "pdf_day_make", "X");
            // With no selected days, no day page is added.
            int days = calendarSelectedDayList2.size();
            // The list is filled with a copy first so that set(count, ...) below always hits an
            // existing index. Calling set on an empty ArrayList throws.
            calendarSelectedDayList2Sorted = new ArrayList<>();
            calendarSelectedDayList2Sorted.clear();

            for(int i=0; i<days; i++){
                calendarSelectedDayList2Sorted .add(i,calendarSelectedDayList2.get(i));
            }

            // 각 날짜보다 이른 날짜의 개수를 세어 정렬된 위치에 넣는다.
            for(int k=0; k<days; k++){
                int count = 0;
                for(int j=0; j<days; j++) {
                    if (calendarSelectedDayList2.get(k).getYear() > calendarSelectedDayList2.get(j).getYear()) {
                        count++;
                    } else if (calendarSelectedDayList2.get(k).getYear() == calendarSelectedDayList2.get(j).getYear()) {
                        if (calendarSelectedDayList2.get(k).getMonth() > calendarSelectedDayList2.get(j).getMonth()) {
                            count++;
                        } else if (calendarSelectedDayList2.get(k).getMonth() == calendarSelectedDayList2.get(j).getMonth()) {
                            if (calendarSelectedDayList2.get(k).getDay() > calendarSelectedDayList2.get(j).getDay()) {
                                count++;
                            }
                        }
                    }
                }
                // Each date's rank, the number of strictly earlier dates, is its index in the
                // sorted list. This relies on the dates being distinct: two equal dates would get
                // the same index, and one slot would keep the value copied in above.
                calendarSelectedDayList2Sorted.set(count, calendarSelectedDayList2.get(k));
            }


            for(int i=0; i< days; i++){
                //이때의 i는 pdf페이지를 말한다.
                
                Calendar c = Calendar.getInstance();

                // The month from CalendarDay is passed straight into Calendar.MONTH, which counts
                // from 0.
                c.set(Calendar.YEAR, calendarSelectedDayList2Sorted.get(i).getYear());
                c.set(Calendar.MONTH, calendarSelectedDayList2Sorted.get(i).getMonth());
                c.set(Calendar.DAY_OF_MONTH, calendarSelectedDayList2Sorted.get(i).getDay());

                // The year and day fields are overwritten for every page, and each page builder
                // receives them as year and day of year.
                year = c.get(Calendar.YEAR);
                day = c.get(Calendar.DAY_OF_YEAR);

                // Only pdfType values 1 to 4 add a page for the day.
                switch (pdfType){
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

        // The file name is unique only to the second. A second export within the same second
        // reuses the path, and FileOutputStream replaces the earlier file.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String directory_path = getExternalFilesDir(null)+"/DailySchedule/"+"pdf"+"/";
        String targetPdf = directory_path+"schedule_"+ timestamp +".pdf";
        File filePath = new File(targetPdf);
        File dir = new File(directory_path);

        // Make sure the pdf directory exists.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        try {
            document.writeTo(new FileOutputStream(filePath));
            Toast.makeText(this, "Done", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_SHORT).show();
        }

        // close the document
        document.close();

        File file1 = new File(targetPdf);

        // viewGetID chooses what happens after saving: open in a viewer, share, or, for any other
        // id, only save.
        if (viewGetID == R.id.btn_make){
            eventLogging.setLogging("pdf_make_clicked_calendar", "clicked", "X");
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The grant flags let the receiving app open the content URI, since the file sits
                // in this app's own external files directory.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // This authority has to match the FileProvider declared for the app, and the file
                // must lie under one of its configured paths. Otherwise getUriForFile throws, and
                // the catch below shows the toast.
                Uri fileUri = FileProvider.getUriForFile(PDFActivityCalendar.this, "kr.co.cysara.www.daily_schedule.fileprovider", file1);
                intent.setDataAndType(fileUri, "application/pdf");
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(PDFActivityCalendar.this, R.string.multi_pdf_not_open, Toast.LENGTH_SHORT).show();
            }
        } else if (viewGetID == R.id.btn_share) {
            eventLogging.setLogging("pdf_share_clicked_calendar", "clicked", "X");
            Intent intent = new Intent();
            Uri uri = FileProvider.getUriForFile(PDFActivityCalendar.this, "kr.co.cysara.www.daily_schedule.fileprovider", file1);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("application/*");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intent, "Share PDF"));
        }


    }

}
