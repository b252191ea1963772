// Stand-in for the ad SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.mopub.mobileads;

import com.facebook.ads.AdView;

public class FacebookBanner {
    private final AdView mFacebookBanner;

    public FacebookBanner(AdView mFacebookBanner) {
        this.mFacebookBanner = mFacebookBanner;
    }
}
