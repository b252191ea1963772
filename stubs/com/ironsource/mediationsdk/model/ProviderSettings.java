// Stand-in for the ad mediation SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.ironsource.mediationsdk.model;

import org.json.JSONObject;

public class ProviderSettings {
    private final JSONObject mBannerSettings;

    public ProviderSettings(JSONObject bannerSettings) {
        mBannerSettings = bannerSettings;
    }
}
