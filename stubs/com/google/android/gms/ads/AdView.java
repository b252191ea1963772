// Stand-in for an ad network SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.google.android.gms.ads;

public class AdView extends BaseAdView {
    public AdView(String adUnitId) {
        super(adUnitId);
    }
}
