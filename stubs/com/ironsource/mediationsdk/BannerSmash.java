// Stand-in for the ad mediation SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.model.ProviderSettings;

public class BannerSmash extends AbstractSmash {
    private final ProviderSettings ProviderSettings;

    public BannerSmash(String state, Object adapter, ProviderSettings providerSettings) {
        super(state, adapter);
        ProviderSettings = providerSettings;
    }
}
