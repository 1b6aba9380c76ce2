// Stand-in for the AppLovin SDK, an ad service, which is not rebuilt: only what Fragment1 calls. No ad ever loads.
package com.applovin.sdk;

public class AppLovinAdService {
    // what the load reports: there is no ad to fill the request
    public static final int NO_FILL = 204;

    AppLovinAdService() {
    }

    /**
     * Fails at once, unlike the real asynchronous load.
     */
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        listener.failedToReceiveAd(NO_FILL);
    }
}
