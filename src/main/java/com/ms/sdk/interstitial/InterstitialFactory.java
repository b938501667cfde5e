/*
 * Returns a new MoPub interstitial adapter when the label matches the MoPub label and the adapter
 * check passes, and null otherwise. A null type throws on the equals call.
 */
package com.ms.sdk.interstitial;

import android.content.Context;

import com.ms.sdk.ad.Ad;
import com.ms.sdk.adtype.AdAdapterFactory;
import com.ms.sdk.adtype.AdNetwork;
import com.ms.sdk.interstitial.mopub.MopubInterstitialAdapter;
import com.ms.sdk.adapter.MopubAdapterCheck;

public class InterstitialFactory extends AdAdapterFactory {
    @Override
    public Ad createAdapter(Context context, String type) {
        Ad ad = null;
        if (type.equals(AdNetwork.MOPUB.getLabel())) {
            if (MopubAdapterCheck.isMopubAdapterAvailable()) {
                ad = MopubInterstitialAdapter.getInstance(context);
            }
        }
        return ad;
    }
}
