// Stand-in for Google Mobile Ads: told when the user has earned a rewarded ad's reward. The
// stand-in shows nothing, so no reward is ever earned.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
