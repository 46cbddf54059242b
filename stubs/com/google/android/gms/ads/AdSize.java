// Stand-in for Google Mobile Ads: the size of a banner, in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    /**
     * An anchored banner as wide as asked, 15% of that width high, kept between 50 and 90 dp
     * (the band banners come in).
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int height = Math.max(50, Math.min(90, Math.round(width * 0.15f)));
        return new AdSize(height);
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }
}
