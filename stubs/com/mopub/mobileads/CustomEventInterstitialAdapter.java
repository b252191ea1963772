// Stand-in for the ad SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.mopub.mobileads;

public class CustomEventInterstitialAdapter {
    private final Object mCustomEventInterstitial;

    public CustomEventInterstitialAdapter(Object mCustomEventInterstitial) {
        this.mCustomEventInterstitial = mCustomEventInterstitial;
    }
}
