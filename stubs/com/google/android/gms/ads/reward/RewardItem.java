// Stand-in for Google Mobile Ads: the older rewarded-video ad's reward. The app reads nothing
// from it.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
