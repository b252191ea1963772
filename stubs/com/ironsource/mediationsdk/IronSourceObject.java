// Stand-in for the ad mediation SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.ironsource.mediationsdk;

public class IronSourceObject {
    private static IronSourceObject sInstance;

    private final AbstractAdUnitManager mInterstitialManager;
    private final AbstractAdUnitManager mRewardedVideoManager;
    private final AbstractAdUnitManager mBannerManager;

    /** The SDK as its loaded ads leave it; the latest one made is the instance. */
    public IronSourceObject(AbstractAdUnitManager interstitialManager, AbstractAdUnitManager rewardedVideoManager, AbstractAdUnitManager bannerManager) {
        mInterstitialManager = interstitialManager;
        mRewardedVideoManager = rewardedVideoManager;
        mBannerManager = bannerManager;
        sInstance = this;
    }

    public static IronSourceObject getInstance() {
        return sInstance;
    }
}
