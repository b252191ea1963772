// Stand-in for the ad SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.mopub.mobileads;

import com.google.android.gms.ads.AdView;

public class GooglePlayServicesBanner {
    private final AdView mGoogleAdView;

    public GooglePlayServicesBanner(AdView mGoogleAdView) {
        this.mGoogleAdView = mGoogleAdView;
    }
}
