// Stand-in for the ad SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.mopub.mobileads;

import java.util.HashMap;
import java.util.Map;

public class MoPubRewardedVideoManager {
    private static final MoPubRewardedVideoManager sInstance = new MoPubRewardedVideoManager();

    private final RewardedAdData mRewardedAdData = new RewardedAdData();

    static class RewardedAdData {
        private final Map<String, CustomEventRewardedAd> mAdUnitToCustomEventMap = new HashMap<>();
    }

    /** Records the custom event that a rewarded ad loaded for this ad unit. */
    public static void loadAd(String adUnitId, CustomEventRewardedAd customEvent) {
        sInstance.mRewardedAdData.mAdUnitToCustomEventMap.put(adUnitId, customEvent);
    }
}
