package kr.co.cysara.www.daily_schedule;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * App information screen, opened from the Setting tab's information button. It shows the
 * installed version and the latest version last read from Remote Config, and closes on its close
 * button. Its caller starts it for a result but reads none, so none is set.
 */
public class InformationActivity extends AppCompatActivity {
    private static final String LOG_TAG = "InformationActivity";

    private AppStorage storage;

    TextView tv_current, tv_latest;
    View btn_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);

        storage = new AppStorage(this);

        tv_current = (TextView) findViewById(R.id.tv_current);
        tv_latest = (TextView) findViewById(R.id.tv_latest);
        btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(myClick);

        // The installed version comes from the package; the latest one is what MainActivity
        // stored from Remote Config, or its default when nothing was fetched yet.
        tv_current.setText("현재 버전: " + getVersionName());
        tv_latest.setText("최신 버전: " + storage.getLatestVersionName());
    }

    /**
     * Returns the manifest's versionName, or an empty string when the package has none or cannot
     * be read.
     */
    private String getVersionName() {
        String versionName = null;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, "Package info not found.", e);
        }
        return versionName == null ? "" : versionName;
    }

    final View.OnClickListener myClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_close:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
}
