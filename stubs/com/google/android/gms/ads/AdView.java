// Stand-in for Google Mobile Ads: a banner view that stays empty. No ad is ever fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    /** Lets the view be inflated from a layout. */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The size only matters to an ad that is drawn; none is. */
    public void setAdSize(AdSize adSize) {
    }

    /** No ad is fetched, so the unit id is not needed. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Nothing is loaded: the view keeps showing nothing. */
    public void loadAd(AdRequest adRequest) {
    }
}
