// Stand-in for the AppLovin SDK, an ad service, which is not rebuilt: only what Fragment1 calls. No ad ever loads.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {

    // A dialog with no ad to show: show() shows nothing, so no click is ever reported.
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog() {
            @Override
            public void setAdClickListener(AppLovinAdClickListener listener) {
            }

            @Override
            public void show() {
            }
        };
    }
}
