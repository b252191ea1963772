// Stand-in for the ad SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.mopub.mobileads;

import android.content.Context;

public class MoPubView {
    private final Context mContext;
    private final CustomEventBannerAdapter mCustomEventBannerAdapter;

    public MoPubView(Context context, CustomEventBannerAdapter customEventBannerAdapter) {
        mContext = context;
        mCustomEventBannerAdapter = customEventBannerAdapter;
    }

    public Context getContext() {
        return mContext;
    }
}
