/*
 * Finds out by reflection which underlying network served a rewarded, interstitial or banner ad,
 * and that network's own placement identifier. Each method starts from something the caller holds:
 * an ad unit id, an interstitial, or a banner view. It then walks private fields down to the
 * network adapter instance and branches on the adapter's simple class name to choose the member
 * that stores the id. Exceptions are printed and swallowed. The rewarded and interstitial lookups
 * fall back to "NONE", and the banner lookup to "NULL".
 */
package com.android.unity_android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class MopubUtil {

    /**
     * Follows the static sInstance singleton to its mRewardedAdData and then to that object's map
     * from ad unit id to adapter, and asks the mapped adapter for its network id. A null id, an
     * unmapped id or any reflective failure all give "NONE".
     */
    public static String getSourceRewardedVideoAdUnitId(String mAdUnitId) {
        if (mAdUnitId != null) {
            try {
                Class<?> moPubRewardedVideoManagerClass = Class.forName("com.mopub.mobileads.MoPubRewardedVideoManager");
                Class<?> customEventRewardedAdClass = Class.forName("com.mopub.mobileads.CustomEventRewardedAd");

                Field sInstanceField = moPubRewardedVideoManagerClass.getDeclaredField("sInstance");
                sInstanceField.setAccessible(true);
                // A null receiver is accepted here only because sInstance is read as a static
                // field.
                Object sInstance = sInstanceField.get(null);

                Field mRewardedAdDataField = moPubRewardedVideoManagerClass.getDeclaredField("mRewardedAdData");
                mRewardedAdDataField.setAccessible(true);
                Object mRewardedAdData = mRewardedAdDataField.get(sInstance);

                // This field is looked up on mRewardedAdData's runtime class, so it must be
                // declared directly there and not inherited.
                Field mAdUnitToCustomEventMapField = mRewardedAdData.getClass().getDeclaredField("mAdUnitToCustomEventMap");
                mAdUnitToCustomEventMapField.setAccessible(true);
                Map mAdUnitToCustomEventMap = (Map) mAdUnitToCustomEventMapField.get(mRewardedAdData);
                Object object = mAdUnitToCustomEventMap.get(mAdUnitId);
                LogError("Rewarded_MopubUtil", String.valueOf(object));
                if (object != null) {
                    String className = object.getClass().getSimpleName();
                    switch (className) {
                        case "AppLovinRewardedVideo":
                        case "ChartboostRewardedVideo":
                        case "FacebookRewardedVideo":
                        case "IronSourceRewardedVideo":
                        case "UnityRewardedVideo":
                        case "VungleRewardedVideo":
                            break;
                    }
                    // getAdNetworkId is resolved on CustomEventRewardedAd rather than on the
                    // adapter's own class, so any adapter subclass works; invoke still dispatches
                    // to a subclass override.
                    Method mGetAdNetworkIdMethod = customEventRewardedAdClass.getDeclaredMethod("getAdNetworkId");
                    mGetAdNetworkIdMethod.setAccessible(true);
                    return (String) mGetAdNetworkIdMethod.invoke(object);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "NONE";
    }

    /**
     * Unlike the other two lookups this is an instance method, so callers need a MopubUtil object.
     * It goes from the interstitial's adapter wrapper to the wrapped adapter, then reads the
     * member that network keeps its id in. A null wrapper, an unrecognised adapter class or a null
     * FacebookInterstitial inner object falls through to "NONE".
     */
    public String getSourceInterstitialAdUnitId(Object mInterstitial) {
        if (mInterstitial != null) {
            try {
                Class<?> moPubInterstitialClass = Class.forName("com.mopub.mobileads.MoPubInterstitial");
                Class<?> customEventInterstitialAdapterClass = Class.forName("com.mopub.mobileads.CustomEventInterstitialAdapter");

                Field mCustomEventInterstitialAdapterField = moPubInterstitialClass.getDeclaredField("mCustomEventInterstitialAdapter");
                mCustomEventInterstitialAdapterField.setAccessible(true);
                Object mCustomEventInterstitialAdapter = mCustomEventInterstitialAdapterField.get(mInterstitial);
                if (mCustomEventInterstitialAdapter != null) {
                    Field mCustomEventInterstitialField = customEventInterstitialAdapterClass.getDeclaredField("mCustomEventInterstitial");
                    mCustomEventInterstitialField.setAccessible(true);
                    Object mCustomEventInterstitial = mCustomEventInterstitialField.get(mCustomEventInterstitialAdapter);
                    // mCustomEventInterstitial is not null-checked; a null here throws
                    // NullPointerException, which the catch turns into "NONE".
                    String className = mCustomEventInterstitial.getClass().getSimpleName();
                    LogError("Interstitial_MopubUtil", mCustomEventInterstitial.toString());
                    // contains rather than equals also matches names that only include the adapter
                    // name, for example "MyAppLovinInterstitial" contains "AppLovinInterstitial".
                    if (className.contains("AppLovinInterstitial")) {
                        Field zoneIdField = mCustomEventInterstitial.getClass().getDeclaredField("zoneId");
                        zoneIdField.setAccessible(true);
                        return (String) zoneIdField.get(mCustomEventInterstitial);
                    } else if (className.contains("ChartboostInterstitial")) {
                        // This branch resolves the field on the named ChartboostInterstitial class
                        // instead of the runtime class, so a subclass matched by contains still
                        // finds the field its parent declares.
                        Class<?> chartboostInterstitialClass = Class.forName("com.mopub.mobileads.ChartboostInterstitial");
                        Field mLocationField = chartboostInterstitialClass.getDeclaredField("mLocation");
                        mLocationField.setAccessible(true);
                        return (String) mLocationField.get(mCustomEventInterstitial);
                    } else if (className.contains("FacebookInterstitial")) {
                        Field mFacebookInterstitialField = mCustomEventInterstitial.getClass().getDeclaredField("mFacebookInterstitial");
                        mFacebookInterstitialField.setAccessible(true);
                        Object mFacebookInterstitial = mFacebookInterstitialField.get(mCustomEventInterstitial);
                        if (mFacebookInterstitial != null) {
                            Method getPlacementId = mFacebookInterstitial.getClass().getDeclaredMethod("getPlacementId");
                            getPlacementId.setAccessible(true);
                            return (String) getPlacementId.invoke(mFacebookInterstitial);
                        }

                    } else if (className.contains("UnityInterstitial")) {
                        // Unity and Vungle adapters both keep the id in a field named
                        // mPlacementId, which must be declared on the runtime class itself.
                        Field mPlacementIdField = mCustomEventInterstitial.getClass().getDeclaredField("mPlacementId");
                        mPlacementIdField.setAccessible(true);
                        return (String) mPlacementIdField.get(mCustomEventInterstitial);
                    } else if (className.contains("VungleInterstitial")) {
                        Field mPlacementIdField = mCustomEventInterstitial.getClass().getDeclaredField("mPlacementId");
                        mPlacementIdField.setAccessible(true);
                        return (String) mPlacementIdField.get(mCustomEventInterstitial);
                    } else if (className.contains("IronSourceInterstitial")) {
                        Field mInstanceIdField = mCustomEventInterstitial.getClass().getDeclaredField("mInstanceId");
                        mInstanceIdField.setAccessible(true);
                        return (String) mInstanceIdField.get(mCustomEventInterstitial);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "NONE";
    }


    /**
     * Returns a two-element array: index 0 holds the network placement id, and index 1 holds a
     * lowercase network label. Any slot left null or empty becomes "NULL", so the returned array
     * never contains null.
     */
    public static String[] getSourceBannerAdUnitId(Object mBanner) {
        String[] adUnitIdAndSdk = new String[2];
        if (mBanner != null) {
            try {
                Class<?> moPubViewClass = Class.forName("com.mopub.mobileads.MoPubView");

                Class<?> customEventBannerAdapterClass = Class.forName("com.mopub.mobileads.CustomEventBannerAdapter");

                Class<?> baseAdapterConfigurationClass = Class.forName("com.mopub.common.BaseAdapterConfiguration");

                Field mCustomEventBannerAdapterField = moPubViewClass.getDeclaredField("mCustomEventBannerAdapter");
                mCustomEventBannerAdapterField.setAccessible(true);
                //MoPubView.mCustomEventBannerAdapter: CustomEventBannerAdapter
                Object mCustomEventBannerAdapter = mCustomEventBannerAdapterField.get(mBanner);
                LogError("Banner_MopubUtil", String.valueOf(mCustomEventBannerAdapter));
                if (mCustomEventBannerAdapter != null) {
                    Field mCustomEventBannerField = customEventBannerAdapterClass.getDeclaredField("mCustomEventBanner");
                    mCustomEventBannerField.setAccessible(true);
                    //CustomEventBannerAdapter.mCustomEventBanner
                    Object customEventBanner = mCustomEventBannerField.get(mCustomEventBannerAdapter);
                    String className = customEventBanner.getClass().getSimpleName();

                    if (className.contains("GooglePlayServicesBanner")) {
                        // The label is set before the id is read, so a recognised network whose ad
                        // view is null still reports its label, with the id "NULL".
                        adUnitIdAndSdk[1] = "admob";
                        Field mGoogleAdViewField = customEventBanner.getClass().getDeclaredField("mGoogleAdView");
                        mGoogleAdViewField.setAccessible(true);
                        Object mGoogleAdView = mGoogleAdViewField.get(customEventBanner);
                        if (mGoogleAdView != null) {
                            // getAdUnitId is looked up on the ad view's direct superclass, because
                            // getDeclaredMethod does not search inherited declarations.
                            Method mGetAdUnitIdMethod = mGoogleAdView.getClass().getSuperclass().getDeclaredMethod("getAdUnitId");
                            mGetAdUnitIdMethod.setAccessible(true);
                            adUnitIdAndSdk[0] = (String) mGetAdUnitIdMethod.invoke(mGoogleAdView);
                        }
                    } else if (className.contains("FacebookBanner")) {
                        adUnitIdAndSdk[1] = "facebook";
                        Field mFacebookBannerField = customEventBanner.getClass().getDeclaredField("mFacebookBanner");
                        mFacebookBannerField.setAccessible(true);
                        Object mFacebookBanner = mFacebookBannerField.get(customEventBanner);
                        if (mFacebookBanner != null) {
                            Method getPlacementId = mFacebookBanner.getClass().getDeclaredMethod("getPlacementId");
                            getPlacementId.setAccessible(true);
                            adUnitIdAndSdk[0] = (String) getPlacementId.invoke(mFacebookBanner);
                        }
                    } else if (className.contains("AppLovinBanner")) {
                        adUnitIdAndSdk[1] = "applovin";
                        Field mAppLovinAdapterConfigurationField = customEventBanner.getClass().getDeclaredField("mAppLovinAdapterConfiguration");
                        mAppLovinAdapterConfigurationField.setAccessible(true);
                        Object mAppLovinAdapterConfiguration = mAppLovinAdapterConfigurationField.get(customEventBanner);
                        // The cached parameters are keyed by Context. getContext is inherited from
                        // the view, and a null map throws here and leaves the id as "NULL".
                        Method mCachedInitializationParametersMethod = baseAdapterConfigurationClass.getDeclaredMethod("getCachedInitializationParameters", Context.class);
                        Method mGetContextMethod = mBanner.getClass().getMethod("getContext");
                        Map<String, String> map = (Map<String, String>) mCachedInitializationParametersMethod.invoke(mAppLovinAdapterConfiguration, mGetContextMethod.invoke(mBanner));
                        // If the cached parameters have no "zone_id" entry, get returns null and
                        // the fallback below writes "NULL".
                        adUnitIdAndSdk[0] = map.get("zone_id");
                    } else if (className.contains("UnityBanner")) {
                        adUnitIdAndSdk[1] = "unity";
                        Field mUnityPlacementIdField = customEventBanner.getClass().getDeclaredField("placementId");
                        mUnityPlacementIdField.setAccessible(true);
                        adUnitIdAndSdk[0] = (String) mUnityPlacementIdField.get(customEventBanner);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // These checks run after the try block, so they also cover exceptions. For example, a
        // FacebookBanner whose placement id is never read yields {"NULL", "facebook"}, and an
        // unrecognised adapter yields {"NULL", "NULL"}.
        if (TextUtils.isEmpty(adUnitIdAndSdk[0])) {
            adUnitIdAndSdk[0] = "NULL";
        }
        if (TextUtils.isEmpty(adUnitIdAndSdk[1])) {
            adUnitIdAndSdk[1] = "NULL";
        }
        return adUnitIdAndSdk;
    }

    /**
     * Every diagnostic in this class goes out at error level.
     */
    public static void LogError(String TAG, String content) {
        Log.e(TAG, content);
    }
}
