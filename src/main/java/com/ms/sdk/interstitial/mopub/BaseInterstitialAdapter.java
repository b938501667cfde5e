/*
 * Base for interstitial adapters: reports the interstitial type and gives an empty prepareLoad
 * hook that startLoad runs.
 */
package com.ms.sdk.interstitial.mopub;

import com.ms.sdk.ad.Ad;
import com.ms.sdk.adtype.AdType;

public abstract class BaseInterstitialAdapter extends Ad {
    public BaseInterstitialAdapter() {
    }

    @Override
    public AdType getAdType() {
        return AdType.INTERSTITIAL;
    }

    protected void prepareLoad() {
    }
}
