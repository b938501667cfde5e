/*
 * Completes a deferred banner load: when MoPub finishes initializing, it loads the adapter's view
 * unless startLoad has already cleared it.
 */
package com.ms.sdk.ad.adapter.banner;

import com.mopub.common.SdkInitializationListener;

class SdkInitCallback implements SdkInitializationListener {
    final SdkInitRunnable runnable;

    SdkInitCallback(SdkInitRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onInitializationFinished() {
        if (runnable.adapter.mopubView != null) {
            runnable.adapter.mopubView.loadAd();
        }
    }
}
