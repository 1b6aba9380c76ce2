// Stand-in for the Google Mobile Ads SDK, an ad service, which is not rebuilt: only what Fragment1 calls. No ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

// A full-screen ad that never loads, so it is never shown and never closed.
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Always false here, while the real ad reports true once loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
