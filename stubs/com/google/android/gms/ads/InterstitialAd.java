// Stand-in for Google Mobile Ads: the older interstitial class. The app only declares fields of
// this type and never makes or uses one.
package com.google.android.gms.ads;

public final class InterstitialAd {
    private InterstitialAd() {
    }
}
