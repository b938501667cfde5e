/*
 * AdRequest subtype that reports the interstitial ad type and the parallel load mode.
 */
package com.ms.sdk.onlineconfig;

import com.ms.sdk.adcache.LoaderFactory.LoadMode;
import com.ms.sdk.adtype.AdType;

public class InterstitialConfig extends AdRequest {

    @Override
    public AdType getAdType() {
        return AdType.INTERSTITIAL;
    }

    @Override
    public LoadMode getShowMode() {
        return LoadMode.Parallel;
    }
}
