package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Application class. Its only job is the app-open ad that SplashActivity asks for: the ad is
 * loaded when asked for and shown at once. Users who bought ad removal never load one.
 */
public class MyApplication extends Application {
    private static final String LOG_TAG = "MyApplication";

    /**
     * Told once per showAdIfAvailable call that the ad step is over, whether an ad was shown and
     * dismissed, failed to load or show, or was skipped.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    private boolean isShowingAd = false;

    /**
     * Loads an app-open ad and shows it over activity. The listener is called once: when ads are
     * removed, when an ad is already on screen, when the load or the show fails, or when the shown
     * ad is dismissed.
     */
    public void showAdIfAvailable(final Activity activity, final OnShowAdCompleteListener onShowAdCompleteListener) {
        // The flag is read on every call, so a purchase made since start-up is honoured.
        if (new AppStorage(this).getPurchasedRemoveAds()) {
            onShowAdCompleteListener.onShowAdComplete();
            return;
        }

        // A second call while an ad is on screen does not stack another ad.
        if (isShowingAd) {
            onShowAdCompleteListener.onShowAdComplete();
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenAd.load(this, getString(R.string.admob_opening_ad_unit_id_setting), adRequest,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        showAd(activity, ad, onShowAdCompleteListener);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(LOG_TAG, "The app-open ad failed to load: " + loadAdError);
                        onShowAdCompleteListener.onShowAdComplete();
                    }
                });
    }

    private void showAd(Activity activity, AppOpenAd ad, final OnShowAdCompleteListener onShowAdCompleteListener) {
        // The callback is attached before show, so a dismissal that comes straight away is seen.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isShowingAd = false;
                onShowAdCompleteListener.onShowAdComplete();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                isShowingAd = false;
                Log.d(LOG_TAG, "The app-open ad failed to show: " + adError);
                onShowAdCompleteListener.onShowAdComplete();
            }
        });

        isShowingAd = true;
        ad.show(activity);
    }
}
