package com.ms.sdk.h.banner;

import android.app.Activity;
import android.content.Context;

import com.ms.sdk.adtype.AdType;

/**
 * <p>
 * banner.
 * </p>
 */
public class DefaultBannerAd extends BannerAd {
    /**
     * ad construct.
     *
     * @param activity    activity.
     * @param placementId ad id.
     * @throws IllegalArgumentException if activity is null.
     */
    public DefaultBannerAd(Activity activity, String placementId) {
        // Throws IllegalArgumentException when activity is null.
        super(activity, placementId);
    }

    /**
     * get ad type.
     */
    @Override
    public AdType getAdType() {
        // Config keys are this type plus "_" plus the placement id.
        return AdType.BANNER;
    }

    @Deprecated
    public DefaultBannerAd(Context context, String placementId) {
        // A non-Activity context is replaced by the SDK context.
        super(context, placementId);
    }
}
