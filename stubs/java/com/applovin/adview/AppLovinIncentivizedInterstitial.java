// Stand-in for the AppLovin SDK, an ad service, which is not rebuilt: only what Fragment1 calls. No ad ever loads.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdService;

public class AppLovinIncentivizedInterstitial {

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    /**
     * Fails within the call; the real SDK reports later.
     */
    public void preload(AppLovinAdLoadListener listener) {
        if (listener != null) {
            listener.failedToReceiveAd(AppLovinAdService.NO_FILL);
        }
    }
}
