/*
 * Passes the MoPub SDK's initialization-finished event on to the listener held in AdConfig, when
 * one is registered.
 */
package com.ms.sdk.interstitial.mopub;

import com.mopub.common.SdkInitializationListener;
import com.ms.sdk.pacing.AdConfig;

class InterstitialInitListener implements SdkInitializationListener {
    InterstitialInitListener(InterstitialInitTask task) {
    }

    @Override
    public void onInitializationFinished() {
        if (AdConfig.getListener() != null) {
            AdConfig.getListener().onInitializationFinished();
        }
    }
}
