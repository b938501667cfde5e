/*
 * AdRequest subtype that reports the reward video ad type and the parallel load mode.
 */
package com.ms.sdk.onlineconfig;

import com.ms.sdk.adcache.LoaderFactory.LoadMode;
import com.ms.sdk.adtype.AdType;

public class RewardVideoConfig extends AdRequest {
    @Override
    public AdType getAdType() {
        return AdType.REWARDVIDEO;
    }

    @Override
    public LoadMode getShowMode() {
        return LoadMode.Parallel;
    }
}
