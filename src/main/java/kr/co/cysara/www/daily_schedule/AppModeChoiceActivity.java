/*
 * Lets the user pick one of two app modes, each behind a confirmation dialog. onCreate loads the
 * saved mode from AppStorage, wires both mode labels to one shared click listener and calls
 * AdManager's two create methods. Confirming a choice writes 1 or 2 to storage and replaces this
 * screen with MainActivity. Declining only shows a cancel toast and keeps the stored value.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class AppModeChoiceActivity extends AppCompatActivity {
    /**
     * Starts at 1 but is overwritten from storage in onCreate; only a confirmed dialog changes it
     * again.
     */
    int appModeType =1;
    LinearLayout linearLayout_appmode;

    TextView tv_weekley, tv_calendar;
    Context context;

    Locale locale;
    String country;
    String displayCountry;
    String language;
    private AppStorage storage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode_choice);
        context = this;
        storage = new AppStorage(this);
        appModeType = storage.getAppModeType();

        linearLayout_appmode = (LinearLayout) findViewById(R.id.linear_appmode);
        tv_weekley = (TextView)findViewById(R.id.tv_weeklyMode);
        tv_calendar = (TextView)findViewById(R.id.tv_calendarMode);
        tv_weekley.setOnClickListener(myClick);
        tv_calendar.setOnClickListener(myClick);

        // Takes the first locale of the app configuration and keeps its display country, country
        // code and language in fields.
        locale = getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        displayCountry = locale.getDisplayCountry();
        country = locale.getCountry();
        language = locale.getLanguage();

        // Built with this activity as context; both create methods run before any mode is chosen.
        AdManager adManager = new AdManager(context);
        adManager.createAdTimeSet();
        adManager.createAdPlannerAdd();
    }
    /**
     * One listener serves both labels; the view id decides which mode value the dialog's positive
     * button stores.
     */
    View.OnClickListener myClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A fresh builder per click, so each dialog carries only the title and buttons for the
            // label that was tapped.
            final AlertDialog.Builder builder = new AlertDialog.Builder(AppModeChoiceActivity.this.context, R.style.MyAlertDialogStyle);
            switch (v.getId()){
                case R.id.tv_weeklyMode :
                    builder.setTitle(getString(R.string.multi_setting_app_mode1));
                    builder.setMessage((getString(R.string.multi_setting_app_mode_message)));
                    builder.setPositiveButton(getString(R.string.multi_yes),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    appModeType = 1;
                                    // Stored before navigating, so the new value is in storage
                                    // before MainActivity starts.
                                    storage.setAppModeType(appModeType);
                                    startMainActivity();
                                }
                            });
                    builder.setNegativeButton(getString(R.string.multi_no),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Toast.makeText(getApplicationContext(), getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                                }
                            });
                    builder.show();
                    break;

                case R.id.tv_calendarMode :
                    builder.setTitle(getString(R.string.multi_setting_app_mode2));
                    builder.setMessage((getString(R.string.multi_setting_app_mode_message)));
                    builder.setPositiveButton(getString(R.string.multi_yes),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    appModeType = 2;
                                    storage.setAppModeType(appModeType);
                                    startMainActivity();
                                }
                            });
                    builder.setNegativeButton(getString(R.string.multi_no),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Toast.makeText(getApplicationContext(), getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                                }
                            });
                    builder.show();
                    break;
            }
        }
    };
    /**
     * finish() removes this screen from the back stack, so pressing Back in MainActivity does not
     * return here.
     */
    private void startMainActivity(){
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}
