// Stand-in for the ad SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.mopub.mobileads;

public class CustomEventBannerAdapter {
    private final Object mCustomEventBanner;

    public CustomEventBannerAdapter(Object mCustomEventBanner) {
        this.mCustomEventBanner = mCustomEventBanner;
    }
}
