package com.android.unity_android;

import android.app.Activity;

import com.ironsource.mediationsdk.AbstractAdUnitManager;
import com.ironsource.mediationsdk.BannerSmash;
import com.ironsource.mediationsdk.InterstitialSmash;
import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.mediationsdk.RewardedVideoSmash;
import com.ironsource.mediationsdk.model.ProviderSettings;
import com.unity3d.player.UnityPlayer;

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
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();

        boolean shown = new Unity2Android().showToast("Hello from the game");
        System.out.println("showToast returned: " + shown);
        System.out.println("toast text: " + ShadowToast.getTextOfLatestToast());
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
        System.out.println("IronSourceUtil.getInterstitialConfigs: " + IronSourceUtil.getInterstitialConfigs());
        System.out.println("IronSourceUtil.getRewardedVideoConfigs: " + IronSourceUtil.getRewardedVideoConfigs());
        System.out.println("IronSourceUtil.getBannerConfigs: " + IronSourceUtil.getBannerConfigs());
    }
}
