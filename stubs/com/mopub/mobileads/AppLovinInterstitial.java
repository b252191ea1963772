// Stand-in for the ad SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.mopub.mobileads;

public class AppLovinInterstitial {
    private final String zoneId;

    public AppLovinInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }
}
