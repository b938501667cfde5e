/*
 * Initializes MoPub with the adapter's ad unit key and the SDK's current context, passing an
 * SdkInitCallback that loads the banner afterwards; loadAd posts it to the main thread.
 */
package com.ms.sdk.ad.adapter.banner;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.ms.sdk.SdkContext;

class SdkInitRunnable implements Runnable {
    final MopubBannerAdapter adapter;

    SdkInitRunnable(MopubBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(
                adapter.adType.affKey).build();
        MoPub.initializeSdk(SdkContext.getContext(), sdkConfiguration,
                new SdkInitCallback(this));
    }
}
