package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Application class. Its only job is the app-open ad that SplashActivity asks for: the ad is
 * loaded when asked for and shown at once. Users who bought ad removal never load one.
 */
public class MyApplication extends Application {
    private static final String LOG_TAG = "MyApplication";

    /**
     * Told once per showAdIfAvailable call that the ad step is over, whether an ad was shown,
     * dismissed, failed to load or show, or skipped because ads were removed.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    private boolean isShowingAd = false;

    @Override
    public void onCreate() {
        super.onCreate();

        // As in MainActivity, the SDK is not initialised at all when ads are removed.
        if (!new AppStorage(this).getPurchasedRemoveAds()) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // 광고 사운드
            MobileAds.setAppMuted(true);
        }
    }

    /**
     * Loads an app-open ad and shows it over activity. The listener is called exactly once: when
     * ads are removed, when an ad is already on screen, when the load or the show fails, or when
     * the shown ad is dismissed.
     */
    public void showAdIfAvailable(final Activity activity, final OnShowAdCompleteListener onShowAdCompleteListener) {
        final OnceListener listener = new OnceListener(onShowAdCompleteListener);

        // The flag is read on every call, so a purchase made since start-up is honoured.
        if (new AppStorage(this).getPurchasedRemoveAds()) {
            Log.d(LOG_TAG, "Ads removed: no app-open ad.");
            listener.onShowAdComplete();
            return;
        }

        // A second call while an ad is on screen does not stack another ad.
        if (isShowingAd) {
            Log.d(LOG_TAG, "The app-open ad is already showing.");
            listener.onShowAdComplete();
            return;
        }

        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            AppOpenAd.load(this, getString(R.string.admob_opening_ad_unit_id_setting), adRequest,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            showAd(activity, ad, listener);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(LOG_TAG, "The app-open ad failed to load: " + loadAdError);
                            listener.onShowAdComplete();
                        }
                    });
        } catch (RuntimeException e) {
            Log.e(LOG_TAG, "The app-open ad could not be requested.", e);
            listener.onShowAdComplete();
        }
    }

    private void showAd(Activity activity, AppOpenAd ad, final OnceListener listener) {
        // The callback is attached before show, so a dismissal that comes straight away is seen.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isShowingAd = false;
                Log.d(LOG_TAG, "The app-open ad was dismissed.");
                listener.onShowAdComplete();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                isShowingAd = false;
                Log.d(LOG_TAG, "The app-open ad failed to show: " + adError);
                listener.onShowAdComplete();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(LOG_TAG, "The app-open ad was shown.");
            }
        });

        isShowingAd = true;
        try {
            ad.show(activity);
        } catch (RuntimeException e) {
            isShowingAd = false;
            Log.e(LOG_TAG, "The app-open ad could not be shown.", e);
            listener.onShowAdComplete();
        }
    }

    /**
     * Passes on the first onShowAdComplete only, so no path can report the end of the ad step
     * twice.
     */
    private static final class OnceListener implements OnShowAdCompleteListener {
        private final OnShowAdCompleteListener listener;
        private boolean done = false;

        OnceListener(OnShowAdCompleteListener listener) {
            this.listener = listener;
        }

        @Override
        public void onShowAdComplete() {
            synchronized (this) {
                if (done) return;
                done = true;
            }
            if (listener != null) listener.onShowAdComplete();
        }
    }
}
