// Stand-in for Google Mobile Ads: the older rewarded-video ad. The app only calls loadAd on it.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {
    void loadAd(String adUnitId, AdRequest adRequest);
}
