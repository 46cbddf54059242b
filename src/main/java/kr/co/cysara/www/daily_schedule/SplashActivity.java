/*
 * Shows a splash GIF that plays once, chosen by the stored dark-mode setting, then moves to the
 * next screen after an app-open ad. Theme, app mode and ad-purchase flags are read from AppStorage
 * before the layout is built. Two paths lead to startMainActivity. One is the GIF listener, after
 * its single animation pass or at once if loading fails. The other is the ad request at the end of
 * onCreate, which buyers of ad removal skip. startMainActivity picks the mode-choice or main
 * screen and finishes the splash.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;


public class SplashActivity extends AppCompatActivity {
    private static final String LOG_TAG = "SplashActivity";

    ImageView gif_image;
    FirebaseEventLogging eventLogging;

    VideoView videoHolder;

    private AppStorage storage;

    /**
     * These defaults apply only until onCreate overwrites them from storage.
     */
    int darkModeType = 3;
    int appModeType = 0;
    Boolean purchased = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The settings are read and ThemeUtil is called before super.onCreate, so the chosen theme
        // is in place when the activity is created.
        final Application application = this.getApplication();
        storage = new AppStorage(SplashActivity.this);
        this.darkModeType = storage.getMainDarkModeType();
        this.appModeType = storage.getAppModeType();
        this.purchased = storage.getPurchasedRemoveAds();
        ThemeUtil.applyTheme(darkModeType);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("splash_page_started", "page_started","X");

        gif_image = (ImageView) findViewById(R.id.gif_image);

        // Dark-mode type 1 picks the light splash and 2 the dark one; 3 and any other value use
        // the default splash drawable, looked up by name in this package.
        int splash_id;
        if(this.darkModeType == 1){
            splash_id = getResources().getIdentifier("splash_light", "drawable", getApplicationInfo().packageName);
        }else if(this.darkModeType == 2){
            splash_id = getResources().getIdentifier("splash_dark", "drawable", getApplicationInfo().packageName);
        }else if(this.darkModeType == 3){
            splash_id = getResources().getIdentifier("splash", "drawable", getApplicationInfo().packageName);
        }else{
            splash_id = getResources().getIdentifier("splash", "drawable", getApplicationInfo().packageName);
        }
        Glide.with(this)
                .asGif()
                .load(splash_id)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // TODO: 오류처리
                        startMainActivity();
                        // Returning false lets Glide carry on with its usual failure handling for
                        // the target once the screen switch is requested.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Playing the GIF once makes onAnimationEnd fire after a single pass, and
                        // that callback moves the splash on to the ad and the next screen.
                        resource.setLoopCount(1);
                        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationEnd(@Nullable Drawable drawable) {
                                if (application instanceof MyApplication) {
                                    ((MyApplication) application).showAdIfAvailable(
                                            SplashActivity.this,
                                            new MyApplication.OnShowAdCompleteListener() {
                                                @Override
                                                public void onShowAdComplete() {
                                                    eventLogging.setLogging("app_opening_ads", "succeed","X");
                                                    startMainActivity();
                                                }
                                            });
                                } else {
                                    Log.e(LOG_TAG, "Failed to cast application to MyApplication.");
                                    eventLogging.setLogging("app_opening_ads_failed", "failed","X");
                                    startMainActivity();
                                }
                            }
                            }
                        );
                        // Returning false leaves Glide to put the GIF into gif_image, where it
                        // starts playing.
                        return false;
                    }
                })
                .into(gif_image);
        // This block runs right after the GIF request is queued and does not wait for the
        // animation, so the ad or the next screen can be reached before the splash ends.
        if(application instanceof MyApplication) {
            // Users who bought ad removal skip the ad request and go straight on.
            if (purchased) {
                eventLogging.setLogging("app_opening_purchased_user", "failed","X");
                startMainActivity();
            }else{
                ((MyApplication) application).showAdIfAvailable(
                        SplashActivity.this,
                        new MyApplication.OnShowAdCompleteListener() {
                            @Override
                            public void onShowAdComplete() {
                                eventLogging.setLogging("app_opening_ads_succeed", "succeed","X");
                                startMainActivity();
                            }
                        });
            }
        } else{
            Log.e(LOG_TAG, "Failed to cast application to MyApplication.");
            eventLogging.setLogging("app_opening_ads_failed", "failed","X");
            startMainActivity();
        }

    }

    /**
     * App mode 0 sends the user to the mode-choice screen, and any other value opens MainActivity.
     * Both branches finish the splash so Back does not return to it.
     */
    private void startMainActivity() {
        if (appModeType == 0) {
            // show user choice
            Intent intent = new Intent(this, AppModeChoiceActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

}
