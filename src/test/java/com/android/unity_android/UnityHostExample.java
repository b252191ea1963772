/*
 * Drives the three helpers the way a game would and prints what each returns instead of asserting
 * it. It first shows a toast through Unity2Android and lists the engine messages. Next it builds
 * an IronSourceObject with one ad unit of each kind and prints the chosen configs. Last it feeds
 * rewarded, interstitial and banner custom events to MopubUtil. Each call prints one line to
 * standard output.
 */
package com.android.unity_android;

import android.app.Activity;

import com.ironsource.mediationsdk.AbstractAdUnitManager;
import com.ironsource.mediationsdk.BannerSmash;
import com.ironsource.mediationsdk.InterstitialSmash;
import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.mediationsdk.RewardedVideoSmash;
import com.ironsource.mediationsdk.model.ProviderSettings;
import com.mopub.common.BaseAdapterConfiguration;
import com.mopub.mobileads.AppLovinBanner;
import com.mopub.mobileads.CustomEventBannerAdapter;
import com.mopub.mobileads.CustomEventInterstitialAdapter;
import com.mopub.mobileads.CustomEventRewardedAd;
import com.mopub.mobileads.FacebookInterstitial;
import com.mopub.mobileads.GooglePlayServicesBanner;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.VungleInterstitial;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Does the game's part: the engine's activity is current, and the game's script calls the plugin.
 * Started by `mvn -q test -Dtest=UnityHostExample`; kept out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        // The activity must be current before showToast, which reaches it through
        // UnityPlayer.currentActivity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;

        // Called on the test's own thread, unlike the separate thread used in Unity2AndroidTest.
        // The main looper is not idled before the results are printed.
        boolean shown = new Unity2Android().showToast("Hello from the game");
        System.out.println("showToast returned: " + shown);
        System.out.println("toast text: " + ShadowToast.getTextOfLatestToast());
        // The list is static and is not cleared here, so this prints every message recorded so far
        // in the run.
        for (String[] message : UnityPlayer.sentMessages) {
            System.out.println("UnitySendMessage(" + String.join(", ", message) + ")");
        }

        // The mediation SDK as its loaded ads leave it: in each ad unit one instance is still loading.
        new IronSourceObject(
                new AbstractAdUnitManager(
                        new InterstitialSmash("LOADING", null, new JSONObject().put("placementId", "inter-1")),
                        new InterstitialSmash("LOADED", new StringBuilder(), new JSONObject().put("placementId", "inter-2"))) {},
                new AbstractAdUnitManager(
                        new RewardedVideoSmash("LOADING", null, new JSONObject().put("placementId", "video-1"), false),
                        new RewardedVideoSmash("LOADED", null, new JSONObject().put("placementId", "video-2"), true)) {},
                new AbstractAdUnitManager(
                        new BannerSmash("LOADED", new StringBuilder(), new ProviderSettings(new JSONObject().put("placementId", "banner-1"))),
                        new BannerSmash("LOADING", null, new ProviderSettings(new JSONObject().put("placementId", "banner-2")))) {});
        // Going by IronSourceUtilTest, inter-2 should be chosen as the first LOADED smash, passing
        // over the loading inter-1. Its StringBuilder adapter gives a non-empty class name.
        System.out.println("IronSourceUtil.getInterstitialConfigs: " + IronSourceUtil.getInterstitialConfigs());
        // video-2 is LOADED with a video available and has a null adapter, so its class name
        // should come out empty.
        System.out.println("IronSourceUtil.getRewardedVideoConfigs: " + IronSourceUtil.getRewardedVideoConfigs());
        // banner-1 is LOADED and listed first, so it wins over the loading banner-2.
        System.out.println("IronSourceUtil.getBannerConfigs: " + IronSourceUtil.getBannerConfigs());

        // The other ad SDK, with what its networks loaded.
        MoPubRewardedVideoManager.loadAd("rewarded-unit-1", new CustomEventRewardedAd("vungle-video-11"));
        // Each ad unit maps to the network id of the event loaded for it. The records are a map,
        // so a second loadAd under the same ad unit would replace the first.
        MoPubRewardedVideoManager.loadAd("rewarded-unit-2", new CustomEventRewardedAd("unity-video-22"));
        // rewarded-unit-empty was never loaded, so its line should show "NONE".
        for (String adUnitId : new String[] {"rewarded-unit-1", "rewarded-unit-2", "rewarded-unit-empty"}) {
            System.out.println("MopubUtil.getSourceRewardedVideoAdUnitId(" + adUnitId + "): " + MopubUtil.getSourceRewardedVideoAdUnitId(adUnitId));
        }
        // Each event is wrapped in an adapter and an interstitial, as MopubUtil expects. The
        // printed ids should be vungle-inter-3 and fb-inter-4.
        for (Object customEvent : new Object[] {new VungleInterstitial("vungle-inter-3"), new FacebookInterstitial(new com.facebook.ads.InterstitialAd("fb-inter-4"))}) {
            MoPubInterstitial interstitial = new MoPubInterstitial(new CustomEventInterstitialAdapter(customEvent));
            // getSimpleName labels each line with the event's class.
            System.out.println("MopubUtil.getSourceInterstitialAdUnitId(" + customEvent.getClass().getSimpleName() + "): " + new MopubUtil().getSourceInterstitialAdUnitId(interstitial));
        }
        // The parameters are cached under activity, the same context the banner views below are
        // built on. This matches the MopubUtilTest case in which the zone_id value is returned.
        BaseAdapterConfiguration appLovin = new BaseAdapterConfiguration(activity, Collections.singletonMap("zone_id", "applovin-zone-5")) {};
        for (Object customEvent : new Object[] {new GooglePlayServicesBanner(new com.google.android.gms.ads.AdView("admob-banner-6")), new AppLovinBanner(appLovin)}) {
            MoPubView banner = new MoPubView(activity, new CustomEventBannerAdapter(customEvent));
            // Arrays.toString prints the pair, for example [admob-banner-6, admob].
            System.out.println("MopubUtil.getSourceBannerAdUnitId(" + customEvent.getClass().getSimpleName() + "): " + Arrays.toString(MopubUtil.getSourceBannerAdUnitId(banner)));
        }
    }
}
