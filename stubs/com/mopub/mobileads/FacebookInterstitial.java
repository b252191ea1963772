// Stand-in for the ad SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.mopub.mobileads;

import com.facebook.ads.InterstitialAd;

public class FacebookInterstitial {
    private final InterstitialAd mFacebookInterstitial;

    public FacebookInterstitial(InterstitialAd mFacebookInterstitial) {
        this.mFacebookInterstitial = mFacebookInterstitial;
    }
}
