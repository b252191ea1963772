// Stand-in for the ad SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.mopub.mobileads;

public class IronSourceInterstitial {
    private final String mInstanceId;

    public IronSourceInterstitial(String mInstanceId) {
        this.mInstanceId = mInstanceId;
    }
}
