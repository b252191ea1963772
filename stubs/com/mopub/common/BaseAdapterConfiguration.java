// Stand-in for the ad SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.mopub.common;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAdapterConfiguration {
    private final Map<Context, Map<String, String>> mCachedInitializationParameters = new HashMap<>();

    /** A network's configuration, with the initialization parameters it cached for context. */
    public BaseAdapterConfiguration(Context context, Map<String, String> initializationParameters) {
        mCachedInitializationParameters.put(context, initializationParameters);
    }

    public Map<String, String> getCachedInitializationParameters(Context context) {
        return mCachedInitializationParameters.get(context);
    }
}
