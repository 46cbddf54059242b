package kr.co.cysara.www.daily_schedule;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Loads and holds two interstitial and two rewarded ads. The ad fields and unit ids are static, so
 * every instance shares them and the last constructed instance's context sets the unit ids.
 */
public class AdManager {
    private Context ctx;

    private static String AD_UNIT_ID1;
    private static String AD_UNIT_ID2;
    private static String AD_UNIT_ID3;
    private static String AD_UNIT_ID4;

    static InterstitialAd adPlannerAdd;
    static InterstitialAd adTimeSet;
    static RewardedAd rewardedAd;
    static RewardedAd rewardedAd2;

    public AdManager(final Context ctx) {
        this.ctx = ctx;

        // Unit ids are read once per construction. The create methods depend on this having run
        // first.
        AD_UNIT_ID1 = ctx.getResources().getString(R.string.admob_interstitial_ad_unit_id_addplanner);
        AD_UNIT_ID2 = ctx.getResources().getString(R.string.admob_interstitial_ad_unit_id_timeset);
        AD_UNIT_ID3 = ctx.getResources().getString(R.string.admob_reward_ad_unit_id);
        AD_UNIT_ID4 = ctx.getResources().getString(R.string.admob_reward2_ad_unit_id);

        MobileAds.initialize(ctx, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

    // 광고 사운드
        MobileAds.setAppMuted(true);
    }

    // plannerAdd - Create a new ad loader.
    public void createAdPlannerAdd() {
        // Loading is asynchronous. adPlannerAdd stays at its previous value until one of the
        // callbacks below runs.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(ctx, AD_UNIT_ID1, adRequest,
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The interstitialAd reference will be null until an ad is loaded.
                    adPlannerAdd = interstitialAd;

                    // The callback is attached before the ad is handed out, so a dismissed or
                    // failed show always clears the field.
                    adPlannerAdd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                                adPlannerAdd = null;
                                Log.d("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                                adPlannerAdd = null;
                                Log.d("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("TAG", "The ad was shown.");

                        }
                    });
                }

                // A failed load clears the field, so getAdPlannerAdd returns null rather than an
                // older ad.
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    adPlannerAdd = null;
                }
            });
    }

    /**
     * Returns null while no ad is loaded or after one has been shown. Callers must check for null
     * and call createAdPlannerAdd again to get another ad.
     */
    public InterstitialAd getAdPlannerAdd() {
        return adPlannerAdd;
    }

    // TimeSet - Create a new ad loader.
    public void createAdTimeSet() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Same flow as createAdPlannerAdd, but using the timeset unit id and the adTimeSet field.
        InterstitialAd.load(ctx, AD_UNIT_ID2, adRequest,
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The interstitialAd reference will be null until an ad is loaded.
                    adTimeSet = interstitialAd;

                    adTimeSet.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            adTimeSet = null;
                            Log.d("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            adTimeSet = null;
                            Log.d("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    adTimeSet = null;
                }
            });
    }

    /**
     * Returns null until a load succeeds, and again after the ad is dismissed or fails to show.
     */
    public InterstitialAd getAdTimeSet() {
        return adTimeSet;
    }

    public void createAdReward() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // No full-screen callback is attached here. rewardedAd only changes on the next load
        // result.
        RewardedAd.load(ctx, AD_UNIT_ID3, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                // Replaces any ad held from an earlier load.
                rewardedAd = ad;
            }
        });
    }

    /**
     * Returns null before the first successful load and after a failed one.
     */
    public RewardedAd getRewardedAd() {
        return rewardedAd;
    }

    public void createAdReward2() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Same as createAdReward, but using the second reward unit id and rewardedAd2.
        RewardedAd.load(ctx, AD_UNIT_ID4, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedAd2 = null;
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd2 = ad;
            }
        });
    }

    public RewardedAd getRewardedAd2() {
        return rewardedAd2;
    }
}
