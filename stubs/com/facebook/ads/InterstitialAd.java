// Stand-in for an ad network SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.facebook.ads;

public class InterstitialAd {
    private final String placementId;

    public InterstitialAd(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
