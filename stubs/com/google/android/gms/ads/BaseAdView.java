// Stand-in for an ad network SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.google.android.gms.ads;

public class BaseAdView {
    private final String adUnitId;

    public BaseAdView(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
