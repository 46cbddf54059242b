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

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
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

public class FragmentPDFCalendar extends Fragment {

    List<CalendarDay> calendarSelectedDayList2;
    List<CalendarDay> calendarSelectedDayList2Sorted;

    /**
     * Day-of-year last computed here; overwritten by getFromDateToDateList and each day-mode page.
     */
    int day;
    int dayOrder;
    int year;
    int viewGetID;

    CardView linearLayoutWeek;
    CardView linearLayoutDay;

    /**
     * Number of pages built in the current export; reset at the start of createPdf.
     */
    int pdfCount;

    /**
     * 1-4, picks the week page layout in createPdf.
     */
    int weekType = 1;

    // 1 = week mode, 2 = day mode
    int weekDayMode = 1;

    /**
     * 1-5, picks which stored set of font sizes is edited and saved.
     */
    int timeType = 1;

    /**
     * 1-4, picks the day page layout in createPdf.
     */
    int pdfType = 1;

    // [0] week mode, [1] name, [2] date, [3] color
    Boolean[] booleanCheckeds2;

    // First day of the selected week
    int fromYear;
    int fromDayOfYear;

    PdfDocument document;
    Paint paint;

    MainActivity mainActivity;

    MaterialCalendarView materialCalendarView1;

    RadioGroup radioGroup1, radioGroup2;

    AppStorage storage;

    RadioButton rb_pdf11, rb_pdf12, rb_pdf13, rb_pdf14;
    RadioButton rb_pdf21, rb_pdf22, rb_pdf23, rb_pdf24;

    int pdfDateFontsize, pdfTitleFontSize, pdfHeaderFontSize, pdfTimeFontSize, pdfItemFontSize, pdfMemoFontsize;
    TextView text_dateSize, text_plannerSize, text_headerSize, text_timeSize, text_planSize, text_memoSize;

    FirebaseEventLogging eventLogging;

    private void setWeekCopyFromSet(int cyear, int cmonth, int cdayOfMonth, TextView textView) {
        // Select the seven days of the week containing the given date and show its range
        List<FromDateToDate> fromDateToDateList = getFromDateToDateList(cyear, cmonth, cdayOfMonth);
        Calendar calendar = Calendar.getInstance();

        // Set the year before the day-of-year so the day resolves within that year.
        calendar.set(Calendar.YEAR, fromDateToDateList.get(0).getYear());
        calendar.set(Calendar.DAY_OF_YEAR, fromDateToDateList.get(0).getDay());

        // Other code reads these as the first day of the chosen week.
        fromYear = fromDateToDateList.get(0).getYear();
        fromDayOfYear = fromDateToDateList.get(0).getDay();

        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH) + 1;
        int startDay = calendar.get(Calendar.DAY_OF_MONTH);

        materialCalendarView1.clearSelection();

        // Select seven days in a row. add(DATE) crosses month and year ends, so a week spanning
        // New Year is selected in full.
        materialCalendarView1.setDateSelected(calendar.getTime(), true);
        calendar.add(Calendar.DATE, 1);

        materialCalendarView1.setDateSelected(calendar.getTime(), true);
        calendar.add(Calendar.DATE, 1);

        materialCalendarView1.setDateSelected(calendar.getTime(), true);
        calendar.add(Calendar.DATE, 1);

        materialCalendarView1.setDateSelected(calendar.getTime(), true);
        calendar.add(Calendar.DATE, 1);

        materialCalendarView1.setDateSelected(calendar.getTime(), true);
        calendar.add(Calendar.DATE, 1);

        materialCalendarView1.setDateSelected(calendar.getTime(), true);
        calendar.add(Calendar.DATE, 1);

        materialCalendarView1.setDateSelected(calendar.getTime(), true);

        // Jump straight to the seventh entry for the end date instead of reusing the stepped
        // calendar.
        calendar.set(Calendar.YEAR, fromDateToDateList.get(6).getYear());
        calendar.set(Calendar.DAY_OF_YEAR, fromDateToDateList.get(6).getDay());

        int endYear = calendar.get(Calendar.YEAR);
        int endMonth = calendar.get(Calendar.MONTH) + 1;
        int endDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Months are shown 1-based, giving for example "2024.1.8 ~ 2024.1.14".
        textView.setText(String.valueOf(startYear) + "." + String.valueOf(startMonth) + "." + startDay +
                " ~ " + String.valueOf(endYear) + "." + String.valueOf(endMonth) + "." + endDay);
    }

    private List<FromDateToDate> getFromDateToDateList(int cyear, int cmonth, int cdayOfMonth) {
        Calendar calendar = Calendar.getInstance();

        // Calendar.set takes a 0-based month, so cmonth must already be 0-based. This call also
        // overwrites the year and day fields as a side effect.
        calendar.set(cyear, cmonth, cdayOfMonth);
        year = calendar.get(Calendar.YEAR);
        day = calendar.get(Calendar.DAY_OF_YEAR);

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        FromDateToDate fromDateToDateGetSetClass = new FromDateToDate();
        List<FromDateToDate> doubleListFirstToSeventh = new ArrayList<>();

        // dayOrder 1: week starts on Monday, otherwise on Sunday
        if (dayOrder == 1) {
            if (dayOfWeek == Calendar.SUNDAY) {
                // On a Sunday with a Monday start, dayOfWeek is 1, so this goes back six days.
                // Example: day-of-year 14 in 2024 (Sunday) gives 14 - 1 - 5 = 8, the Monday
                // before.
                calendar.set(Calendar.DAY_OF_YEAR, day - dayOfWeek - 5);
                // The result can be zero or negative near 1 January. The lenient Calendar then
                // rolls back into December of the previous year, so the year is read back from the
                // calendar rather than taken from cyear.
                fromDateToDateGetSetClass.setYear(calendar.get(Calendar.YEAR));
                fromDateToDateGetSetClass.setDay(calendar.get(Calendar.DAY_OF_YEAR));
                doubleListFirstToSeventh.add(fromDateToDateGetSetClass);
            } else {
                // For Monday to Saturday, this steps back to that week's Monday. Example:
                // Wednesday day 10 (dayOfWeek 4) gives 10 - 4 + 2 = 8.
                calendar.set(Calendar.DAY_OF_YEAR, day - dayOfWeek + 2);
                fromDateToDateGetSetClass.setYear(calendar.get(Calendar.YEAR));
                fromDateToDateGetSetClass.setDay(calendar.get(Calendar.DAY_OF_YEAR));
                doubleListFirstToSeventh.add(fromDateToDateGetSetClass);
            }
        } else {
            // For a Sunday start, this steps back to that week's Sunday. Example: Wednesday day 10
            // gives 10 - 4 + 1 = 7.
            calendar.set(Calendar.DAY_OF_YEAR, day - dayOfWeek + 1);
            fromDateToDateGetSetClass.setYear(calendar.get(Calendar.YEAR));
            fromDateToDateGetSetClass.setDay(calendar.get(Calendar.DAY_OF_YEAR));
            doubleListFirstToSeventh.add(fromDateToDateGetSetClass);
        }

        for (int i = 1 ; i < 7 ; i++) {
            fromDateToDateGetSetClass = new FromDateToDate();
            // Going past the last day of the year rolls into the next year. The year is therefore
            // read again for every entry, not copied from the first.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);

            fromDateToDateGetSetClass.setYear(calendar.get(Calendar.YEAR));
            fromDateToDateGetSetClass.setDay(calendar.get(Calendar.DAY_OF_YEAR));

            doubleListFirstToSeventh.add(fromDateToDateGetSetClass);
        }
        return doubleListFirstToSeventh;
    }

    private void setSettingText() {
        text_dateSize.setText(String.valueOf(pdfDateFontsize));
        text_plannerSize.setText(String.valueOf(pdfTitleFontSize));
        text_headerSize.setText(String.valueOf(pdfHeaderFontSize));
        text_timeSize.setText(String.valueOf(pdfTimeFontSize));
        text_planSize.setText(String.valueOf(pdfItemFontSize));
        text_memoSize.setText(String.valueOf(pdfMemoFontsize));
    }

    public void onClick(View view) {
        // Each change is saved at once to the slot for the current timeType, then the labels are
        // refreshed.
        switch (view.getId()) {
            case R.id.plannerplus:
                pdfTitleFontSize ++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.plannerminus:
                pdfTitleFontSize --;
                setSettingStorage(timeType);
                setSettingText();
                break;

            case R.id.dateplus:
                pdfDateFontsize ++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.dateminus:
                pdfDateFontsize --;
                setSettingStorage(timeType);
                setSettingText();
                break;

            case R.id.headerplus:
                pdfHeaderFontSize ++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.headerminus:
                pdfHeaderFontSize --;
                setSettingStorage(timeType);
                setSettingText();
                break;

            case R.id.timeplus:
                pdfTimeFontSize ++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.timeminus:
                pdfTimeFontSize --;
                setSettingStorage(timeType);
                setSettingText();
                break;

            case R.id.planplus:
                pdfItemFontSize ++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.planminus:
                pdfItemFontSize --;
                setSettingStorage(timeType);
                setSettingText();
                break;

            case R.id.memoplus:
                pdfMemoFontsize ++;
                setSettingStorage(timeType);
                setSettingText();
                break;
            case R.id.memominus:
                pdfMemoFontsize --;
                setSettingStorage(timeType);
                setSettingText();
                break;

            case R.id.btn_default:
                setSettingDefault();
                setSettingText();
                break;
        }
    }

    private void setSettingDefault() {
        // timeType 1-5 selects a preset. Types 3-5 use 8 for item and memo text instead of 10 and
        // 9. Any other value leaves the sizes as they are.
        switch (timeType) {
            case 1:
                pdfDateFontsize = 12;
                pdfTitleFontSize = 30;
                pdfHeaderFontSize = 14;
                pdfTimeFontSize = 10;
                pdfItemFontSize = 10;
                pdfMemoFontsize = 9;
                break;
            case 2:
                pdfDateFontsize = 12;
                pdfTitleFontSize = 30;
                pdfHeaderFontSize = 14;
                pdfTimeFontSize = 10;
                pdfItemFontSize = 10;
                pdfMemoFontsize = 9;
                break;
            case 3:
                pdfDateFontsize = 12;
                pdfTitleFontSize = 30;
                pdfHeaderFontSize = 14;
                pdfTimeFontSize = 10;
                pdfItemFontSize = 8;
                pdfMemoFontsize = 8;
                break;
            case 4:
                pdfDateFontsize = 12;
                pdfTitleFontSize = 30;
                pdfHeaderFontSize = 14;
                pdfTimeFontSize = 10;
                pdfItemFontSize = 8;
                pdfMemoFontsize = 8;
                break;
            case 5:
                pdfDateFontsize = 12;
                pdfTitleFontSize = 30;
                pdfHeaderFontSize = 14;
                pdfTimeFontSize = 10;
                pdfItemFontSize = 8;
                pdfMemoFontsize = 8;
                break;
        }
        setSettingStorage(timeType);
    }

    /**
     * Each type writes to its own set of stored sizes. Any type outside 1-5 writes nothing.
     */
    private void setSettingStorage(int type) {
        switch (type) {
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
                // Week mode enables only the first radio row and checks its first option. Day mode
                // does the same for the second row. Both groups are cleared first so no earlier
                // choice stays checked.
                if (on) {
                    // booleanCheckeds2 must already hold at least four entries before any toggle
                    // is handled.
                    booleanCheckeds2[0] = true;
                    radioGroup2.clearCheck();
                    radioGroup1.clearCheck();

                    weekDayMode = 1;
                    linearLayoutWeek.setVisibility(View.VISIBLE);
                    linearLayoutDay.setVisibility(View.GONE);
                    rb_pdf11.setEnabled(true);
                    rb_pdf12.setEnabled(true);
                    rb_pdf13.setEnabled(true);
                    rb_pdf14.setEnabled(true);
                    rb_pdf11.setChecked(true);
                    rb_pdf12.setChecked(false);
                    rb_pdf13.setChecked(false);
                    rb_pdf14.setChecked(false);
                    rb_pdf21.setEnabled(false);
                    rb_pdf22.setEnabled(false);
                    rb_pdf23.setEnabled(false);
                    rb_pdf24.setEnabled(false);
                    rb_pdf21.setChecked(false);
                    rb_pdf22.setChecked(false);
                    rb_pdf23.setChecked(false);
                    rb_pdf24.setChecked(false);
                }
                else {
                    booleanCheckeds2[0] = false;
                    radioGroup2.clearCheck();
                    radioGroup1.clearCheck();

                    weekDayMode = 2;
                    linearLayoutWeek.setVisibility(View.GONE);
                    linearLayoutDay.setVisibility(View.VISIBLE);
                    rb_pdf11.setEnabled(false);
                    rb_pdf12.setEnabled(false);
                    rb_pdf13.setEnabled(false);
                    rb_pdf14.setEnabled(false);
                    rb_pdf11.setChecked(false);
                    rb_pdf12.setChecked(false);
                    rb_pdf13.setChecked(false);
                    rb_pdf14.setChecked(false);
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
                if (on) booleanCheckeds2[1] = true;
                else booleanCheckeds2[1] = false;
                break;
            case R.id.toggle_date:
                if (on) booleanCheckeds2[2] = true;
                else booleanCheckeds2[2] = false;
                break;
            case R.id.toggle_color:
                if (on) booleanCheckeds2[3] = true;
                else booleanCheckeds2[3] = false;
                break;
            default:
                break;
        }
    }

    private void createPdf() {
        // Reset per export. Week mode counts one page.
        pdfCount = 0;

        // A new document and paint for each export. The builder methods draw into these fields.
        document = new PdfDocument();
        paint = new Paint();

        // Week mode: one page for the selected week
        if (booleanCheckeds2[0]) {
            eventLogging.setLogging("pdf_week_make_calendar_" + String.valueOf(weekType), "pdf_week_make", "X");
            pdfCount ++;

            // weekType 1-4 picks the layout. Any other value adds no page.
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
                case 4:
                    buildWeekPdfPage4();
                    break;
            }
        // Day mode: one page per selected day, in date order
        } else {
            eventLogging.setLogging("pdf_day_make_calendar_" + String.valueOf(pdfType), "pdf_day_make", "X");
            int size = calendarSelectedDayList2.size();

            calendarSelectedDayList2Sorted = new ArrayList<>();
            calendarSelectedDayList2Sorted.clear();
            // The copy only gives the list size entries, so every set(rank) below stays in range.
            for (int i = 0 ; i < size ; i ++) calendarSelectedDayList2Sorted.add(calendarSelectedDayList2.get(i));

            int rank;
            // Each day's position is the number of selected days before it
            for (int i = 0 ; i < size ; i ++) {
                rank = 0;
                for (int k = 0 ; k < size ; k ++) {
                    if (calendarSelectedDayList2.get(i).getYear() > calendarSelectedDayList2.get(k).getYear() ||
                            (calendarSelectedDayList2.get(i).getYear() == calendarSelectedDayList2.get(k).getYear() &&
                            calendarSelectedDayList2.get(i).getMonth() > calendarSelectedDayList2.get(k).getMonth()) ||
                            (calendarSelectedDayList2.get(i).getYear() == calendarSelectedDayList2.get(k).getYear() &&
                            calendarSelectedDayList2.get(i).getMonth() == calendarSelectedDayList2.get(k).getMonth() &&
                            calendarSelectedDayList2.get(i).getDay() > calendarSelectedDayList2.get(k).getDay())
                    ) {
                        rank++;
                    }
                }
                // Rank is the count of strictly earlier dates, so distinct dates land in ascending
                // order. Example: Mar 5, Mar 1, Mar 3 get ranks 2, 0, 1. With two equal dates,
                // both get the same rank and one overwrites the other. The slot it would have
                // filled keeps its copy from the first fill.
                calendarSelectedDayList2Sorted.set(rank, calendarSelectedDayList2.get(i));
            }

            for (int m = 0 ; m < size ; m ++ ) {
                Calendar calendar = Calendar.getInstance();
                // The CalendarDay month goes into Calendar.set unchanged, so it is read as
                // 0-based. It is then turned into year and day-of-year for the page builders.
                calendar.set(calendarSelectedDayList2Sorted.get(m).getYear(), calendarSelectedDayList2Sorted.get(m).getMonth(), calendarSelectedDayList2Sorted.get(m).getDay());
                year = calendar.get(Calendar.YEAR);
                day = calendar.get(Calendar.DAY_OF_YEAR);

                // pdfType 1-4 picks the layout. Any other value skips the day.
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

        // The file name has one-second resolution, so two exports in the same second use the same
        // path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String pdfPath = mainActivity.mContext.getExternalFilesDir(null) + "/DailySchedule/pdf/";
        String pdfFile = pdfPath + "schedule_" + timeStamp + ".pdf";
        File pdfDirPath = new File(pdfPath);
        File pdfCommonFile = new File(pdfFile);

        // Create the folder first. Otherwise FileOutputStream fails with an IOException and
        // nothing is written.
        if(!pdfDirPath.exists()) pdfDirPath.mkdirs();
        try (FileOutputStream outputStream = new FileOutputStream(pdfCommonFile)) {
            document.writeTo(outputStream);
            Toast.makeText(mainActivity.mContext, "Done", Toast.LENGTH_SHORT).show();
        } catch (IOException e)  {
            e.printStackTrace();
            Toast.makeText(mainActivity.mContext, "Something wrong: " + e.toString(), Toast.LENGTH_SHORT).show();
        }

        // The document is closed on both success and failure.
        document.close();

        File file1 = new File(pdfFile);
        // viewGetID decides the follow-up. btn_make opens a viewer, btn_share opens a chooser, and
        // any other id only saves the file.
        if (viewGetID == R.id.btn_make) {
            eventLogging.setLogging("pdf_make_clicked_calendar", "clicked", "X");
            // Open the PDF in a viewer
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // These flags let the receiving app read the content URI, which it could not reach
                // through a file path.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                // The authority string must match the FileProvider declared for this app, and the
                // file must lie under a path that provider exposes.
                Uri pdfUri = FileProvider.getUriForFile(mainActivity.mContext, "kr.co.cysara.www.daily_schedule.fileprovider", file1);
                intent.setDataAndType(pdfUri, "application/pdf");
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mainActivity.mContext, R.string.multi_pdf_not_open, Toast.LENGTH_SHORT).show();
            }
        } else if (viewGetID == R.id.btn_share) {
            eventLogging.setLogging("pdf_share_clicked_calendar", "clicked", "X");
            Intent intent = new Intent();
            Uri pdfUri = FileProvider.getUriForFile(mainActivity.mContext, "kr.co.cysara.www.daily_schedule.fileprovider", file1);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("application/*");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, pdfUri);
            startActivity(Intent.createChooser(intent, "Share PDF"));
        }
    }
}
