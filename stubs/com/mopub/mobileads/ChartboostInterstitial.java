// Stand-in for the ad SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.mopub.mobileads;

public class ChartboostInterstitial {
    private final String mLocation;

    public ChartboostInterstitial(String mLocation) {
        this.mLocation = mLocation;
    }
}
