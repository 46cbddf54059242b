package kr.co.cysara.www.daily_schedule;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Fragment that builds a schedule PDF from the checked days and the current font sizes, writes it
 * under app storage, then opens or shares it.
 */
public class FragmentPDF extends Fragment {

    int dayOrder;
    int viewGetID;
    int timeType = 1;
    int pdfType = 1;   //1~4
    int weekType = 1;  //1~4
    int pdfTitleFontSize, pdfHeaderFontSize, pdfTimeFontSize, pdfItemFontSize, pdfDateFontsize, pdfMemoFontsize;
    int pdfCount;

    TextView text_dateSize, text_plannerSize, text_headerSize, text_timeSize, text_planSize, text_memoSize;
    ToggleButton toggle1, toggle2, toggle3, toggle4, toggle5, toggle6, toggle7;

    /**
     * Indexed 1 to 7, Monday to Sunday, as set by setDayOfWeek; index 0 is never read here, so the
     * array needs at least eight slots.
     */
    Boolean[] booleanCheckeds;
    /**
     * Only slot 0 is read: true makes a single week page, false makes one page per checked day.
     */
    Boolean[] booleanCheckeds2;

    AppStorage storage;
    MainActivity mainActivity;
    Calendar calendar;

    PdfDocument document;
    Paint paint;

    AdView adView;
    FrameLayout adContainerView;
    float density;
    FirebaseEventLogging eventLogging;

    private void loadBanner( ) {
        AdRequest adRequest = new AdRequest.Builder( ).build( );

        AdSize adSize = getAdSize( );
        adView.setAdSize( adSize );
        // The ad size is in dp, so it is scaled to pixels, e.g. 50 dp at density 2.625 gives 131
        // px, which sets the container height before the ad loads.
        int adHeightPixel = Math.round( adSize.getHeight( ) * density );
        adContainerView.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, adHeightPixel ) );

        // The Mobile Ads SDK requires the size to be set before loadAd, so setAdSize must stay
        // ahead of this call.
        adView.loadAd( adRequest );
    }
    private AdSize getAdSize( ) {
        Display display = getActivity( ).getWindowManager( ).getDefaultDisplay( );
        DisplayMetrics outMetrics = new DisplayMetrics( );
        display.getMetrics( outMetrics );

        float widthPixels = outMetrics.widthPixels;
        float adDensity = outMetrics.density;
        // The adaptive banner takes its width in dp, e.g. 1080 px / 2.625 = 411 dp after
        // truncation.
        int adWidth = (int) (widthPixels / adDensity );

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( mainActivity.mContext, adWidth );
    }
    private void setSettingText( ) {
        text_dateSize.setText( String.valueOf( pdfDateFontsize ) );
        text_plannerSize.setText( String.valueOf( pdfTitleFontSize ) );
        text_headerSize.setText( String.valueOf( pdfHeaderFontSize ) );
        text_timeSize.setText( String.valueOf( pdfTimeFontSize ) );
        text_planSize.setText( String.valueOf( pdfItemFontSize ) );
        text_memoSize.setText( String.valueOf( pdfMemoFontsize ) );
    }
    /**
     * Types 3 to 5 use 8 instead of 10 for item and memo text; any timeType outside 1 to 5 keeps
     * the current sizes.
     */
    private void setSettingDefault( ) {
        if( timeType == 1 ) {
            pdfDateFontsize = 12; pdfTitleFontSize = 30; pdfHeaderFontSize = 14; pdfTimeFontSize = 10; pdfItemFontSize = 10; pdfMemoFontsize = 9;
        } else if( timeType == 2 ) {
            pdfDateFontsize = 12; pdfTitleFontSize = 30; pdfHeaderFontSize = 14; pdfTimeFontSize = 10; pdfItemFontSize = 10; pdfMemoFontsize = 9;
        } else if( timeType == 3 ) {
            pdfDateFontsize = 12; pdfTitleFontSize = 30; pdfHeaderFontSize = 14; pdfTimeFontSize = 10; pdfItemFontSize = 8; pdfMemoFontsize = 8;
        } else if( timeType == 4 ) {
            pdfDateFontsize = 12; pdfTitleFontSize = 30; pdfHeaderFontSize = 14; pdfTimeFontSize = 10; pdfItemFontSize = 8; pdfMemoFontsize = 8;
        } else if( timeType == 5 ) {
            pdfDateFontsize = 12; pdfTitleFontSize = 30; pdfHeaderFontSize = 14; pdfTimeFontSize = 10; pdfItemFontSize = 8; pdfMemoFontsize = 8;
        }
        setSettingStorage( timeType );
    }
    /**
     * Each time type keeps its own stored set of sizes; a value outside 1 to 5 stores nothing.
     */
    private void setSettingStorage( int time ) {
        switch ( time ) {
            case 1:
                storage.setPdfDateFontsize1( pdfDateFontsize );
                storage.setPdfTitleFontsize1( pdfTitleFontSize );
                storage.setPdfHeaderFontsize1( pdfHeaderFontSize );
                storage.setPdfTimeFontsize1( pdfTimeFontSize );
                storage.setPdfItemFontsize1( pdfItemFontSize );
                storage.setPdfMemoFontsize1( pdfMemoFontsize );
                break;
            case 2:
                storage.setPdfDateFontsize2( pdfDateFontsize );
                storage.setPdfTitleFontsize2( pdfTitleFontSize );
                storage.setPdfHeaderFontsize2( pdfHeaderFontSize );
                storage.setPdfTimeFontsize2( pdfTimeFontSize );
                storage.setPdfItemFontsize2( pdfItemFontSize );
                storage.setPdfMemoFontsize2( pdfMemoFontsize );
                break;
            case 3:
                storage.setPdfDateFontsize3( pdfDateFontsize );
                storage.setPdfTitleFontsize3( pdfTitleFontSize );
                storage.setPdfHeaderFontsize3( pdfHeaderFontSize );
                storage.setPdfTimeFontsize3( pdfTimeFontSize );
                storage.setPdfItemFontsize3( pdfItemFontSize );
                storage.setPdfMemoFontsize3( pdfMemoFontsize );
                break;
            case 4:
                storage.setPdfDateFontsize4( pdfDateFontsize );
                storage.setPdfTitleFontsize4( pdfTitleFontSize );
                storage.setPdfHeaderFontsize4( pdfHeaderFontSize );
                storage.setPdfTimeFontsize4( pdfTimeFontSize );
                storage.setPdfItemFontsize4( pdfItemFontSize );
                storage.setPdfMemoFontsize4( pdfMemoFontsize );
                break;
            case 5:
                storage.setPdfDateFontsize5( pdfDateFontsize );
                storage.setPdfTitleFontsize5( pdfTitleFontSize );
                storage.setPdfHeaderFontsize5( pdfHeaderFontSize );
                storage.setPdfTimeFontsize5( pdfTimeFontSize );
                storage.setPdfItemFontsize5( pdfItemFontSize );
                storage.setPdfMemoFontsize5( pdfMemoFontsize );
                break;
        }
    }
    private void setDayOfWeek( ) {
        calendar = Calendar.getInstance( );
        // Calendar counts Sunday as 1, so Sunday maps to index 7 and Monday (2) to index 1.
        switch ( calendar.get( Calendar.DAY_OF_WEEK ) ) {
            case 1:
                booleanCheckeds[7] = true;
                toggle7.setChecked( true );
                break;
            case 2:
                booleanCheckeds[1] = true;
                toggle1.setChecked( true );
                break;
            case 3:
                booleanCheckeds[2] = true;
                toggle2.setChecked( true );
                break;
            case 4:
                booleanCheckeds[3] = true;
                toggle3.setChecked( true );
                break;
            case 5:
                booleanCheckeds[4] = true;
                toggle4.setChecked( true );
                break;
            case 6:
                booleanCheckeds[5] = true;
                toggle5.setChecked( true );
                break;
            case 7:
                booleanCheckeds[6] = true;
                toggle6.setChecked( true );
                break;
        }
    }
    private void createPdf( ) {
        // Both counters and the document are rebuilt on every call, so a new file never carries
        // pages from an earlier export.
        pdfCount = 0;
        document = new PdfDocument( );
        paint = new Paint( );

        if ( !booleanCheckeds2[0] ) {
            eventLogging.setLogging( "pdf_day_make_" + pdfType , "pdf_day_make", "X");
            // The loop runs 1 to 7, so the switch below always assigns j and its starting value of
            // 7 is only a placeholder.
            for( int i = 1 ; i <= 7 ; i++) {
                int j = 7 ;
                if( booleanCheckeds[i] ) {
                    // A day is counted even when pdfType is outside 1 to 4 and no page is drawn
                    // for it.
                    pdfCount++;
                    if( dayOrder == 1 ) {
                        j = i;
                    } else {
                        // other day order: shift the day index back by one, wrapping 1 to 7
                        switch ( i ) {
                            // Example: checked index 3 draws day 2, and index 1 wraps to day 7.
                            case 1:
                                j = 7; break;
                            case 2:
                                j = 1; break;
                            case 3:
                                j = 2; break;
                            case 4:
                                j = 3; break;
                            case 5:
                                j = 4; break;
                            case 6:
                                j = 5; break;
                            case 7:
                                j = 6; break;
                        }
                    }

                    switch ( pdfType ) {
                        case 1:
                            buildDayPdfPageType1( j );
                            break;
                        case 2:
                            buildDayPdfPageType2( j );
                            break;
                        case 3:
                            buildDayPdfPageType3( j );
                            break;
                        case 4:
                            buildDayPdfPageType4( j );
                            break;
                    }
                }
            }
        } else {
            eventLogging.setLogging( "pdf_week_make_" + weekType , "pdf_week_make", "X");
            pdfCount++;
            switch ( weekType ) {
                case 1:
                    buildWeekPdfPage1( );
                    break;
                case 2:
                    buildWeekPdfPage2( );
                    break;
                case 3:
                    buildWeekPdfPage3( );
                    break;
                case 4:
                    buildWeekPdfPage4( );
                    break;
            }
        }

        // write the document content
        String timeStamp = new SimpleDateFormat( "yyyyMMdd_HHmmss" ).format( new Date( ) );
        String directory_path = mainActivity.mContext.getExternalFilesDir( null ) + "/DailySchedule/pdf/";
        String targetPdf = directory_path + "schedule_" + timeStamp + ".pdf";
        File filePath;
        filePath = new File( directory_path );
        File file = new File( targetPdf );

        // if the specified path does not exist, make the path
        if ( !filePath.exists( ) ) {
            // The mkdirs result is not checked; if the folder still does not exist, writeTo fails
            // and the IOException toast is shown.
            filePath.mkdirs( );
        }

        try {
            document.writeTo( new FileOutputStream( file ) );
            Toast.makeText( mainActivity.mContext, "Done", Toast.LENGTH_SHORT ).show( );
        } catch ( IOException e ) {
            e.printStackTrace( );
            Toast.makeText( mainActivity.mContext, "Something wrong: " + e.toString( ), Toast.LENGTH_SHORT ).show( );
        }

        // close the document
        document.close( );

        // With a viewGetID other than make or share, the file is only saved.
        File myFile = new File( targetPdf );
        if( viewGetID == R.id.btn_make ) {
            eventLogging.setLogging( "pdf_make_clicked", "clicked", "X");
            try {
                // The grant flags let the viewer read the content URI without storage permission.
                Intent i = new Intent( Intent.ACTION_VIEW );
                i.setFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION );
                // The authority must match the FileProvider declared for this app, and the file
                // must sit under its configured paths, otherwise getUriForFile throws; here that
                // exception, like a missing PDF viewer, ends in the toast.
                Uri uri = FileProvider.getUriForFile( mainActivity.mContext, "kr.co.cysara.www.daily_schedule.fileprovider", myFile );
                i.setDataAndType( uri, "application/pdf" );
                startActivityForResult( i, 1 );
            } catch ( Exception e ) {
                e.printStackTrace( );
                Toast.makeText( mainActivity.mContext, R.string.multi_pdf_not_open, Toast.LENGTH_SHORT ).show( );
            }
        } else if( viewGetID == R.id.btn_share ) {
            eventLogging.setLogging("pdf_share_clicked", "clicked", "X");
            Intent intent = new Intent( );
            Uri uri = FileProvider.getUriForFile( mainActivity.mContext, "kr.co.cysara.www.daily_schedule.fileprovider", myFile );

            intent.setAction( Intent.ACTION_SEND );
            // The chooser lists targets for any application type, not only apps that accept PDF.
            intent.setType( "application/*" );
            intent.setFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION );
            intent.putExtra( Intent.EXTRA_STREAM, uri );
            startActivity( Intent.createChooser( intent, "Share PDF" ) );
        }
    }
}
