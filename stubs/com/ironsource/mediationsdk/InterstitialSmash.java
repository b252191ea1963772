// Stand-in for the ad mediation SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.ironsource.mediationsdk;

import org.json.JSONObject;

public class InterstitialSmash extends AbstractSmash {
    private final JSONObject mInterstitialAdapterConfigs;

    public InterstitialSmash(String state, Object adapter, JSONObject interstitialAdapterConfigs) {
        super(state, adapter);
        mInterstitialAdapterConfigs = interstitialAdapterConfigs;
    }
}
