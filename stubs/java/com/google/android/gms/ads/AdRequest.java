// Stand-in for the Google Mobile Ads SDK, an ad service, which is not rebuilt: only what Fragment1 calls. No ad ever loads.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * Ignores the device id, unlike the real builder.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
