// Stand-in for the Google Mobile Ads SDK, an ad service, which is not rebuilt: only what Fragment1 calls. No ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

// The banner: an empty view that never fills.
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Never requests an ad, unlike the real loadAd.
     */
    public void loadAd(AdRequest request) {
    }
}
