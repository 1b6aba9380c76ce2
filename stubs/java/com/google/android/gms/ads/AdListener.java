// Stand-in for the Google Mobile Ads SDK, an ad service, which is not rebuilt: only what Fragment1 calls. No ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
