/*
 * Checks how MopubUtil finds the network-side id behind each ad type. For rewarded videos it looks
 * the ad unit up in the rewarded manager's records. For interstitials it goes through the custom
 * event held in a MoPubInterstitial's adapter, and for banners through the custom event held in a
 * MoPubView's adapter. Each custom event class keeps its id in a field of its own, and some keep
 * it inside another object. A miss gives "NONE" for rewarded videos and interstitials, and
 * {"NULL","NULL"} for banners.
 */
package com.android.unity_android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.mopub.common.BaseAdapterConfiguration;
import com.mopub.mobileads.AppLovinBanner;
import com.mopub.mobileads.AppLovinInterstitial;
import com.mopub.mobileads.ChartboostInterstitial;
import com.mopub.mobileads.CustomEventBannerAdapter;
import com.mopub.mobileads.CustomEventInterstitialAdapter;
import com.mopub.mobileads.CustomEventRewardedAd;
import com.mopub.mobileads.FacebookBanner;
import com.mopub.mobileads.FacebookInterstitial;
import com.mopub.mobileads.GooglePlayServicesBanner;
import com.mopub.mobileads.IronSourceInterstitial;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.UnityBanner;
import com.mopub.mobileads.UnityInterstitial;
import com.mopub.mobileads.VungleInterstitial;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MopubUtilTest {
    /**
     * Wraps the custom event in the adapter and interstitial that MopubUtil reads. Unlike the
     * other two getters, this one is an instance method.
     */
    private static String interstitialId(Object customEventInterstitial) {
        return new MopubUtil().getSourceInterstitialAdUnitId(new MoPubInterstitial(new CustomEventInterstitialAdapter(customEventInterstitial)));
    }

    /**
     * A banner lookup returns a pair, {network id, network label}, not just the id.
     */
    private static String[] bannerIdAndNetwork(Context context, Object customEventBanner) {
        return MopubUtil.getSourceBannerAdUnitId(new MoPubView(context, new CustomEventBannerAdapter(customEventBanner)));
    }

    @Test
    public void rewardedVideoAdUnitGivesNetworkId() {
        // loadAd stores the custom event in a map held by the manager's static singleton, keyed by
        // ad unit. Looking up "rewarded-unit" then gives that event's network id.
        MoPubRewardedVideoManager.loadAd("rewarded-unit", new CustomEventRewardedAd("network-video-7"));
        assertEquals("network-video-7", MopubUtil.getSourceRewardedVideoAdUnitId("rewarded-unit"));
    }

    @Test
    public void interstitialGivesPlacementId() {
        assertEquals("zone-1", interstitialId(new AppLovinInterstitial("zone-1")));
    }

    @Test
    public void bannerGivesIdAndNetwork() {
        assertArrayEquals(new String[] {"unity-banner", "unity"}, bannerIdAndNetwork(RuntimeEnvironment.getApplication(), new UnityBanner("unity-banner")));
    }

    @Test
    public void eachInterstitialNetworkGivesItsOwnId() {
        assertEquals("location", interstitialId(new ChartboostInterstitial("location")));
        // For FacebookInterstitial the id sits one level deeper, inside the wrapped
        // InterstitialAd.
        assertEquals("fb-placement", interstitialId(new FacebookInterstitial(new InterstitialAd("fb-placement"))));
        assertEquals("unity-placement", interstitialId(new UnityInterstitial("unity-placement")));
        assertEquals("vungle-placement", interstitialId(new VungleInterstitial("vungle-placement")));
        // Here the expected id is the value held in the mInstanceId field, "instance".
        assertEquals("instance", interstitialId(new IronSourceInterstitial("instance")));
    }

    @Test
    public void eachBannerNetworkGivesItsOwnIdAndLabel() {
        Context context = RuntimeEnvironment.getApplication();
        assertArrayEquals(new String[] {"admob-unit", "admob"}, bannerIdAndNetwork(context, new GooglePlayServicesBanner(new AdView("admob-unit"))));
        // Fully qualified because the imported AdView is the other class of that name. This id
        // comes from getPlacementId, while the one above comes from BaseAdView.getAdUnitId.
        assertArrayEquals(new String[] {"fb-banner", "facebook"}, bannerIdAndNetwork(context, new FacebookBanner(new com.facebook.ads.AdView("fb-banner"))));
        // The configuration caches its parameters under context, and the banner view below is
        // built on that same context. The expected zone-2 is the zone_id entry of that map. The
        // class is abstract, hence the empty anonymous subclass.
        BaseAdapterConfiguration appLovin = new BaseAdapterConfiguration(context, Collections.singletonMap("zone_id", "zone-2")) {};
        assertArrayEquals(new String[] {"zone-2", "applovin"}, bannerIdAndNetwork(context, new AppLovinBanner(appLovin)));
    }

    @Test
    public void unknownOrNullAdUnitGivesNone() {
        // Nothing was loaded for this ad unit, so there is no record and "NONE" comes back. A null
        // ad unit id and a null interstitial give the same result.
        assertEquals("NONE", MopubUtil.getSourceRewardedVideoAdUnitId("nothing-loaded"));
        assertEquals("NONE", MopubUtil.getSourceRewardedVideoAdUnitId(null));
        assertEquals("NONE", new MopubUtil().getSourceInterstitialAdUnitId(null));
        // A plain Object matches no known custom event class, so there is no id field to read.
        assertEquals("NONE", interstitialId(new Object()));
    }

    @Test
    public void bannerOfNoNamedNetworkGivesNulls() {
        // A banner that matches no network gives "NULL" in both slots, and so does a null view.
        assertArrayEquals(new String[] {"NULL", "NULL"}, bannerIdAndNetwork(RuntimeEnvironment.getApplication(), new Object()));
        assertArrayEquals(new String[] {"NULL", "NULL"}, MopubUtil.getSourceBannerAdUnitId(null));
    }
}
