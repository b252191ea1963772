// Stand-in for the ad SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.mopub.mobileads;

public class CustomEventRewardedAd {
    private final String mAdNetworkId;

    public CustomEventRewardedAd(String adNetworkId) {
        mAdNetworkId = adNetworkId;
    }

    String getAdNetworkId() {
        return mAdNetworkId;
    }
}
