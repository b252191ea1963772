/*
 * Reads private state of the IronSource mediation SDK by reflection and reports the configuration
 * of one matching adapter per ad format as a JSON string. Each public getter follows the same
 * path. First, getmSmashArrayWithName pulls a manager field off the IronSourceObject singleton and
 * then that manager's mSmashArray list. Next, getMethod and getField open private members of the
 * smash classes. Finally, a loop asks each smash for its mediation state and reports the first one
 * whose state value is 3. Each failure is logged and turned into a null return, so callers must
 * handle null.
 */
package com.android.unity_android;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class IronSourceUtil {
	/**
	 * Invokes the static getInstance with a null receiver, then reads the named instance field
	 * from the returned singleton. Any reflective failure, such as a missing class or field,
	 * yields null.
	 */
	private static Object getManagerWithName(String managerName) { //反射获取IronSourceObject内部的Manager
		try {
			Class<?> ironSourceObjectClass = Class.forName("com.ironsource.mediationsdk.IronSourceObject");
			Method getInstanceMethod = ironSourceObjectClass.getDeclaredMethod("getInstance");
			getInstanceMethod.setAccessible(true);
			Field managerField = ironSourceObjectClass.getDeclaredField(managerName);
			managerField.setAccessible(true);
			Object ironSourceObject = getInstanceMethod.invoke(null);
			return managerField.get(ironSourceObject);
		} catch (Exception e) {
			LogError("getCurrentNetworkId", "error: " + e.toString());
			return null;
		}
	}

	/**
	 * A null manager is not checked here: Field.get on an instance field with a null receiver
	 * throws NullPointerException, which is caught, so callers see null.
	 */
	private static CopyOnWriteArrayList getmSmashArrayWithName(String managerName) { //反射获取AbstractAdUnitManager内部的mSmashArray
		try {
			Object manager = getManagerWithName(managerName);
			// The field is looked up on AbstractAdUnitManager rather than on the manager's runtime
			// class, because getDeclaredField only sees fields declared by that exact class, not
			// inherited ones.
			Class<?> abstractAdUnitManagerClass = Class.forName("com.ironsource.mediationsdk.AbstractAdUnitManager");
			Field mSmashArrayField = abstractAdUnitManagerClass.getDeclaredField("mSmashArray");
			mSmashArrayField.setAccessible(true);
			return (CopyOnWriteArrayList) mSmashArrayField.get(manager);
		} catch (Exception e) {
			LogError("getCurrentNetworkId", "error: " + e.toString());
			return null;
		}
	}

	/**
	 * Finds only a no-argument method declared directly on the named class; setAccessible lets
	 * private members be invoked. On failure it returns null, which later throws
	 * NullPointerException inside the caller's try block.
	 */
	private static Method getMethod(String className, String methodName) {
		try {
			Class<?> cls = Class.forName(className);
			Method method = cls.getDeclaredMethod(methodName);
			method.setAccessible(true);
			return method;
		} catch (Exception e) {
			LogError("getMethod", "error: " + e.toString());
			return null;
		}
	}

	/**
	 * Same lookup as getMethod, but for a field declared directly on className, with null on
	 * failure.
	 */
	private static Field getField(String className, String fieldName) {
		try {
			Class<?> cls = Class.forName(className);
			Field field = cls.getDeclaredField(fieldName);
			field.setAccessible(true);
			return field;
		} catch (Exception e) {
			LogError("getMethod", "error: " + e.toString());
			return null;
		}
	}

	/**
	 * Returns the first interstitial smash whose state value is 3, with its adapter config
	 * extended by "state" and "_m_className". Returns null when the list is missing or empty, when
	 * no smash matches, or when any reflective step throws.
	 */
	public static String getInterstitialConfigs() {
		try {
			CopyOnWriteArrayList mSmashArray = getmSmashArrayWithName("mInterstitialManager");
			if (mSmashArray==null||mSmashArray.size() == 0) {
				LogError("getInterstitialConfigs", "mSmashArray.size() = 0");
				return null;
			}
			LogError("getInterstitialConfigs", "mSmashArray.size:" + mSmashArray.size());

			//AbstractSmash
			Method getMediationStateMethod = getMethod("com.ironsource.mediationsdk.AbstractSmash", "getMediationState");
			// Members are resolved once before the loop and reused for every smash; a member
			// declared on AbstractSmash works on any subclass instance.
			Field mAdapterField = getField("com.ironsource.mediationsdk.AbstractSmash", "mAdapter");
			//InterstitialSmash
			Field mInterstitialAdapterConfigsField = getField("com.ironsource.mediationsdk.InterstitialSmash", "mInterstitialAdapterConfigs");

			for (int i = 0; i < mSmashArray.size(); i++) {
				Object smash = mSmashArray.get(i);
				Object mediationState = getMediationStateMethod.invoke(smash);
				// getValue is looked up on the state object's runtime class, since only the
				// returned object reveals which type holds it.
				Method getValueMethod = mediationState.getClass().getDeclaredMethod("getValue");
				getValueMethod.setAccessible(true);
				// The unboxing cast needs getValue to return an Integer; anything else throws
				// ClassCastException and ends the whole scan through the catch below.
				int value = (int) getValueMethod.invoke(mediationState);
				if (value == 3) {
					JSONObject mInterstitialAdapterConfigs = (JSONObject) mInterstitialAdapterConfigsField.get(smash);
					// The keys are put into the JSONObject the smash itself holds, because
					// Field.get returns the stored reference.
					mInterstitialAdapterConfigs.put("state", mediationState.toString());

					Object mAdapter = mAdapterField.get(smash);
					if (mAdapter == null) {
						// A null adapter is recorded as an empty string, so the key is present in
						// every result.
						mInterstitialAdapterConfigs.put("_m_className", "");
					} else {
						// Class.toString gives "class " followed by the fully qualified name.
						mInterstitialAdapterConfigs.put("_m_className", mAdapter.getClass().toString());
					}
					LogError("getInterstitialConfigs", mInterstitialAdapterConfigs.toString());
					// Stops at the first match; later smashes are not inspected even if they would
					// also match.
					return mInterstitialAdapterConfigs.toString();
				}
			}
		} catch (Exception e) {
			LogError("getInterstitialConfigs", "error: " + e.toString());
		}

		return null;
	}

	/**
	 * Same scan as getInterstitialConfigs, except that a smash with state value 3 is reported only
	 * when isRewardedVideoAvailable also returns true; otherwise the loop moves on.
	 */
	public static String getRewardedVideoConfigs() {
		try {
			CopyOnWriteArrayList mSmashArray = getmSmashArrayWithName("mRewardedVideoManager");
			if (mSmashArray == null||mSmashArray.size() == 0) {
				LogError("getRewardedVideoConfigs", "mSmashArray.size() = 0");
				return null;
			}
			LogError("getRewardedVideoConfigs", "mSmashArray.size:" + mSmashArray.size());


			//AbstractSmash
			Method getMediationStateMethod = getMethod("com.ironsource.mediationsdk.AbstractSmash", "getMediationState");
			Field mAdapterField = getField("com.ironsource.mediationsdk.AbstractSmash", "mAdapter");
			//RewardedVideoSmash
			Method isRewardedVideoAvailableMethod = getMethod("com.ironsource.mediationsdk.RewardedVideoSmash", "isRewardedVideoAvailable");
			Field mRewardedVideoAdapterConfigsField = getField("com.ironsource.mediationsdk.RewardedVideoSmash", "mRewardedVideoAdapterConfigs");
			for (int i = 0; i < mSmashArray.size(); i++) {
				Object smash = mSmashArray.get(i);
				Object mediationState = getMediationStateMethod.invoke(smash);
				Method getValueMethod = mediationState.getClass().getDeclaredMethod("getValue");
				getValueMethod.setAccessible(true);
				int value = (int) getValueMethod.invoke(mediationState);
				if (value == 3) {
					Boolean isRewardedVideoAvailable = (Boolean) isRewardedVideoAvailableMethod.invoke(smash);
					// Unboxing a null Boolean here would throw NullPointerException, which ends in
					// a null result.
					if (isRewardedVideoAvailable) {
						JSONObject mRewardedVideoAdapterConfigs = (JSONObject) mRewardedVideoAdapterConfigsField.get(smash);
						mRewardedVideoAdapterConfigs.put("state", mediationState.toString());
						Object mAdapter = mAdapterField.get(smash);
						if (mAdapter == null) {
							mRewardedVideoAdapterConfigs.put("_m_className", "");
						} else {
							mRewardedVideoAdapterConfigs.put("_m_className", mAdapter.getClass().toString());
						}
						LogError("getRewardedVideoConfigs", mRewardedVideoAdapterConfigs.toString());
						return mRewardedVideoAdapterConfigs.toString();
					}
				}
			}
		} catch (Exception e) {
			LogError("getRewardedVideoConfigs", "error: " + e.toString());
		}

		return null;
	}

	/**
	 * Banner variant: the settings JSON sits one level deeper, in a provider object read from the
	 * smash, so the chain is smash, then provider, then mBannerSettings.
	 */
	public static String getBannerConfigs() {
		try {
			CopyOnWriteArrayList mSmashArray = getmSmashArrayWithName("mBannerManager");
			if (mSmashArray == null||mSmashArray.size() == 0) {
				LogError("getBannerConfigs", "mSmashArray.size() = 0");
				return null;
			}
			LogError("getBannerConfigs", "mSmashArray.size:" + mSmashArray.size());


			//ProviderSettings
			Field mBannerSettingsField = getField("com.ironsource.mediationsdk.model.ProviderSettings", "mBannerSettings");
			//AbstractSmash
			Method getMediationStateMethod = getMethod("com.ironsource.mediationsdk.AbstractSmash", "getMediationState");
			Field mAdapterField = getField("com.ironsource.mediationsdk.AbstractSmash", "mAdapter");
			//BannerSmash
			Field mProviderSettingsField = getField("com.ironsource.mediationsdk.BannerSmash", "ProviderSettings");
			for (int i = 0; i < mSmashArray.size(); i++) {
				Object smash = mSmashArray.get(i);
				Object mediationState = getMediationStateMethod.invoke(smash);
				Method getValueMethod = mediationState.getClass().getDeclaredMethod("getValue");
				getValueMethod.setAccessible(true);
				int value = (int) getValueMethod.invoke(mediationState);
				if (value == 3) {
					Object provider = mProviderSettingsField.get(smash);
					// mBannerSettingsField was resolved on ProviderSettings, so provider must be
					// an instance of that class, or Field.get throws IllegalArgumentException.
					JSONObject mBannerSettings = (JSONObject) mBannerSettingsField.get(provider);
					mBannerSettings.put("state", mediationState.toString());
					Object mAdapter = mAdapterField.get(smash);
					if (mAdapter == null) {
						mBannerSettings.put("_m_className", "");
					} else {
						mBannerSettings.put("_m_className", mAdapter.getClass().toString());
					}
					LogError("getBannerConfigs", "bannerConfig:" + mBannerSettings.toString());
					return mBannerSettings.toString();
				}
			}
		} catch (Exception e) {
			LogError("getBannerConfigs", "error: " + e.toString());
		}

		return null;
	}

	/**
	 * Every diagnostic in this class, including successful results, is written at error level.
	 */
	public static void LogError (String TAG, String content){
		Log.e(TAG, content);
	}
}
