/*
 * Picks the adapter factory for an ad type: interstitial and rewarded video each get their own
 * factory, while banner or null yields null, so callers must check before calling createAdapter.
 */
package com.ms.sdk.adtype;

import android.content.Context;

import com.ms.sdk.ad.Ad;
import com.ms.sdk.interstitial.InterstitialFactory;
import com.ms.sdk.rewardvideo2.RewardVideoFactory;

/**
 * 广告工厂
 */
public abstract class AdAdapterFactory {
    public static AdAdapterFactory create(AdType adType) {
        AdAdapterFactory factory = null;
        if (adType == AdType.INTERSTITIAL) {
            factory = new InterstitialFactory();
        } else if (adType == AdType.REWARDVIDEO) {
            factory = new RewardVideoFactory();
        }
        return factory;
    }

    public abstract Ad createAdapter(Context context, String type);
}
