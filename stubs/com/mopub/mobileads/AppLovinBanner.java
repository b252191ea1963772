// Stand-in for the ad SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.mopub.mobileads;

import com.mopub.common.BaseAdapterConfiguration;

public class AppLovinBanner {
    private final BaseAdapterConfiguration mAppLovinAdapterConfiguration;

    public AppLovinBanner(BaseAdapterConfiguration mAppLovinAdapterConfiguration) {
        this.mAppLovinAdapterConfiguration = mAppLovinAdapterConfiguration;
    }
}
