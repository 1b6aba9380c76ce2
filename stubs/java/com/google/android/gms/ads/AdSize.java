// Stand-in for the Google Mobile Ads SDK, an ad service, which is not rebuilt: only what Fragment1 calls. No ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

// The size handed to the banner stand-in, which shows nothing and so reads none of it.
public class AdSize {

    private AdSize() {
    }

    /**
     * Ignores width; the real size is computed from it.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
