/*
 * Shows a swipeable tutorial whose pages depend on the stored app mode, and lets the user toggle a
 * saved show-tutorial flag. onCreate reads the flag and the mode from AppStorage and sets the
 * check image to match the flag. It then gives the pager a TutorialPagerAdapter with 12 pages for
 * mode 1 or 14 for any other mode. One shared click listener handles all four controls: the back
 * and clear buttons close the screen, while the skip text and the check image both flip the flag.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

public class TutorialActivity extends AppCompatActivity {

    String activityName = "Tutorial";
    private AppStorage storage;
    TutorialPagerAdapter tutorialPagerAdapter;
    Context context;
    ViewPager viewPager;
    int pageCount;
    TextView tv_skip;
    ImageView checkTutorial, btn_clear;
    ImageButton btn_back;
    /**
     * Tutorial flag copied from storage; only 0 and 1 are ever written back, and any value other
     * than 1 is drawn as unchecked.
     */
    int appTutorialShow = 0;
    int appModeType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        context = this;

        storage = new AppStorage(this);
        appTutorialShow = storage.getAppTutorialShow();
        appModeType = storage.getAppModeType();

        tv_skip = (TextView) findViewById(R.id.tv_skip);
        tv_skip.setOnClickListener(onClick);
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(onClick);
        btn_clear = (ImageView) findViewById(R.id.btn_clear);
        btn_clear.setOnClickListener(onClick);
        checkTutorial = (ImageView) findViewById(R.id.check_tutorial);
        checkTutorial.setOnClickListener(onClick);

        if (appTutorialShow == 1) {
            checkTutorial.setImageResource(R.drawable.checked);
        } else {
            checkTutorial.setImageResource(R.drawable.btn_unchecked_selector);
        }

        getIntent();
        viewPager = (ViewPager) findViewById(R.id.tutorial_viewpager);
        if (appModeType == 1) {
            // The second argument is only a start value that the adapter replaces for each page it
            // builds, so only the page count matters here.
            tutorialPagerAdapter = new TutorialPagerAdapter(this, 1, 12);
        } else {
            tutorialPagerAdapter = new TutorialPagerAdapter(this, 1, 14);
        }
        viewPager.setAdapter(tutorialPagerAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                case R.id.btn_clear:
                    finish();
                    break;
                case R.id.tv_skip:
                case R.id.check_tutorial:
                    // Flips between 0 and 1 and saves at once, so the choice is kept whichever
                    // button later closes the screen; for example, a stored 1 becomes 0 and the
                    // unchecked selector is shown.
                    if (appTutorialShow == 0) {
                        appTutorialShow = 1;
                        storage.setAppTutorialShow(appTutorialShow);
                        checkTutorial.setImageResource(R.drawable.checked);
                    } else {
                        appTutorialShow = 0;
                        storage.setAppTutorialShow(appTutorialShow);
                        checkTutorial.setImageResource(R.drawable.btn_unchecked_selector);
                    }
                    break;
            }
        }
    };

}
