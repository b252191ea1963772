// Stand-in for the ad SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.mopub.mobileads;

public class UnityBanner {
    private final String placementId;

    public UnityBanner(String placementId) {
        this.placementId = placementId;
    }
}
