// Stand-in for the ad mediation SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.ironsource.mediationsdk;

import org.json.JSONObject;

public class RewardedVideoSmash extends AbstractSmash {
    private final JSONObject mRewardedVideoAdapterConfigs;
    private final boolean mRewardedVideoAvailable;

    public RewardedVideoSmash(String state, Object adapter, JSONObject rewardedVideoAdapterConfigs, boolean rewardedVideoAvailable) {
        super(state, adapter);
        mRewardedVideoAdapterConfigs = rewardedVideoAdapterConfigs;
        mRewardedVideoAvailable = rewardedVideoAvailable;
    }

    boolean isRewardedVideoAvailable() {
        return mRewardedVideoAvailable;
    }
}
