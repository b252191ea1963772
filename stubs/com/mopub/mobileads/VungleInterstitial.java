// Stand-in for the ad SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.mopub.mobileads;

public class VungleInterstitial {
    private final String mPlacementId;

    public VungleInterstitial(String mPlacementId) {
        this.mPlacementId = mPlacementId;
    }
}
