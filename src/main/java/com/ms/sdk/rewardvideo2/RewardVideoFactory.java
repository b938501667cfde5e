/*
 * Returns a MoPub rewarded-video adapter when the label matches the MoPub label and the adapter
 * check passes, and null otherwise. getInstance casts the context to Activity, so a non-Activity
 * context throws here.
 */
package com.ms.sdk.rewardvideo2;

import android.content.Context;

import com.ms.sdk.ad.Ad;
import com.ms.sdk.adtype.AdAdapterFactory;
import com.ms.sdk.adtype.AdNetwork;
import com.ms.sdk.rewardvideo.mopub.RewardVideoAdapter;
import com.ms.sdk.adapter.MopubAdapterCheck;

public class RewardVideoFactory extends AdAdapterFactory {
    @Override
    public Ad createAdapter(Context context, String type) {
        Ad ad = null;
        if (type.equals(AdNetwork.MOPUB.getLabel())) {
            if (MopubAdapterCheck.isMopubAdapterAvailable()) {
                ad = RewardVideoAdapter.getInstance(context);
            }
        }
        return ad;
    }
}
