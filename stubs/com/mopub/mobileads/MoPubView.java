// Stand-in for the ad SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
    private final CustomEventBannerAdapter mCustomEventBannerAdapter;

    public MoPubView(Context context, CustomEventBannerAdapter customEventBannerAdapter) {
        super(context);
        mCustomEventBannerAdapter = customEventBannerAdapter;
    }
}
