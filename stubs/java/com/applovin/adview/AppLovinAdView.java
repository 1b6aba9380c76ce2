// Stand-in for the AppLovin SDK, an ad service, which is not rebuilt: only what Fragment1 calls. No ad ever loads.
package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAdSize;

// The banner: an empty view that never fills.
public class AppLovinAdView extends View {

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
    }

    /**
     * Does nothing here; the real SDK fetches a banner.
     */
    public void loadNextAd() {
    }
}
