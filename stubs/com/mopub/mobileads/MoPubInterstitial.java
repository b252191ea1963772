// Stand-in for the ad SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.mopub.mobileads;

public class MoPubInterstitial {
    private final CustomEventInterstitialAdapter mCustomEventInterstitialAdapter;

    public MoPubInterstitial(CustomEventInterstitialAdapter mCustomEventInterstitialAdapter) {
        this.mCustomEventInterstitialAdapter = mCustomEventInterstitialAdapter;
    }
}
