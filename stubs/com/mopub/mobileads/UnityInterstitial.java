// Stand-in for the ad SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.mopub.mobileads;

public class UnityInterstitial {
    private final String mPlacementId;

    public UnityInterstitial(String mPlacementId) {
        this.mPlacementId = mPlacementId;
    }
}
