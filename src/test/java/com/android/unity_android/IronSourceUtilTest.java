/*
 * Checks that IronSourceUtil picks, for each ad unit, the first smash in LOADED state and returns
 * its configs as a JSON string with "state" and "_m_className" added. Each test builds a fresh
 * IronSourceObject, and its constructor makes it the static instance the getters read, so the
 * build must come before the getter call. Rewarded smashes must also report a video as available.
 * Ad units with no smashes give null.
 */
package com.android.unity_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ironsource.mediationsdk.AbstractAdUnitManager;
import com.ironsource.mediationsdk.AbstractSmash;
import com.ironsource.mediationsdk.BannerSmash;
import com.ironsource.mediationsdk.InterstitialSmash;
import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.mediationsdk.RewardedVideoSmash;
import com.ironsource.mediationsdk.model.ProviderSettings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IronSourceUtilTest {
    /**
     * AbstractAdUnitManager is abstract, so an empty anonymous subclass is made. The smashes keep
     * the order given, and that order decides which ready smash wins.
     */
    private static AbstractAdUnitManager manager(AbstractSmash... smashes) {
        return new AbstractAdUnitManager(smashes) {};
    }

    /**
     * Builds a config with a single "instance" key, so the test can tell which smash's config came
     * back.
     */
    private static JSONObject configs(String instance) throws Exception {
        return new JSONObject().put("instance", instance);
    }

    @Test
    public void interstitialConfigsOfReadySmash() throws Exception {
        new IronSourceObject(manager(
                new InterstitialSmash("LOADING", new StringBuilder(), configs("a")),
                new InterstitialSmash("LOADED", new StringBuilder(), configs("b"))), null, null);
        // The adapter here is a StringBuilder, so _m_className matches the text of its getClass().
        // The comparison is on the exact string, so the key order is checked too.
        assertEquals("{\"instance\":\"b\",\"state\":\"LOADED\",\"_m_className\":\"class java.lang.StringBuilder\"}",
                IronSourceUtil.getInterstitialConfigs());
    }

    @Test
    public void rewardedVideoConfigsOfReadySmash() throws Exception {
        new IronSourceObject(null, manager(
                new RewardedVideoSmash("NOT_LOADED", null, configs("a"), true),
                new RewardedVideoSmash("LOADED", new StringBuilder(), configs("b"), true)), null);
        assertEquals("{\"instance\":\"b\",\"state\":\"LOADED\",\"_m_className\":\"class java.lang.StringBuilder\"}",
                IronSourceUtil.getRewardedVideoConfigs());
    }

    @Test
    public void bannerConfigsOfReadySmash() throws Exception {
        new IronSourceObject(null, null, manager(
                new BannerSmash("LOAD_FAILED", null, new ProviderSettings(configs("a"))),
                new BannerSmash("LOADED", new StringBuilder(), new ProviderSettings(configs("b")))));
        assertEquals("{\"instance\":\"b\",\"state\":\"LOADED\",\"_m_className\":\"class java.lang.StringBuilder\"}",
                IronSourceUtil.getBannerConfigs());
    }

    @Test
    public void firstReadySmashWinsAndNoAdapterGivesEmptyClassName() throws Exception {
        // Both smashes are LOADED, so "a" wins only by coming first. Its null adapter shows up as
        // an empty class name.
        new IronSourceObject(manager(
                new InterstitialSmash("LOADED", null, configs("a")),
                new InterstitialSmash("LOADED", new StringBuilder(), configs("b"))), null, null);
        assertEquals("{\"instance\":\"a\",\"state\":\"LOADED\",\"_m_className\":\"\"}", IronSourceUtil.getInterstitialConfigs());
    }

    @Test
    public void readyRewardedSmashWithoutVideoIsSkipped() throws Exception {
        // "a" is LOADED but reports no video available, so the search moves on to "b".
        new IronSourceObject(null, manager(
                new RewardedVideoSmash("LOADED", null, configs("a"), false),
                new RewardedVideoSmash("LOADED", null, configs("b"), true)), null);
        assertEquals("{\"instance\":\"b\",\"state\":\"LOADED\",\"_m_className\":\"\"}", IronSourceUtil.getRewardedVideoConfigs());
    }

    @Test
    public void emptySmashListsGiveNull() {
        // All three managers have no smashes, so every getter finds no LOADED entry and returns
        // null rather than an empty object.
        new IronSourceObject(manager(), manager(), manager());
        assertNull(IronSourceUtil.getInterstitialConfigs());
        assertNull(IronSourceUtil.getRewardedVideoConfigs());
        assertNull(IronSourceUtil.getBannerConfigs());
    }
}
