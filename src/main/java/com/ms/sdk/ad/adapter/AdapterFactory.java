/*
 * Maps a network class name to a banner adapter; only the MoPub label yields one, and only when
 * MoPub classes are present, otherwise null is returned.
 */
package com.ms.sdk.ad.adapter;

import android.content.Context;

import com.ms.sdk.ad.adapter.banner.AdapterBase;
import com.ms.sdk.ad.adapter.banner.MopubBannerAdapter;
import com.ms.sdk.adapter.MopubAdapterCheck;
import com.ms.sdk.adtype.AdNetwork;

public class AdapterFactory {
    public static AdapterBase createAdapter(Context context, String className) {
        AdapterBase adapter = null;
        // className must not be null, since equals is called on it.
        boolean isMopub = className.equals(AdNetwork.MOPUB.getLabel());

        if (isMopub) {
            if (MopubAdapterCheck.isMopubAdapterAvailable()) {
                adapter = new MopubBannerAdapter();
            }
        }

        return adapter;
    }
}
