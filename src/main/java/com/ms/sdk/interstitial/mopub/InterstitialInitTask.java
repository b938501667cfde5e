/*
 * Runs on a background thread to make sure the MoPub SDK is initialized before an interstitial
 * load starts. If the SDK is not initialized yet, it starts initialization; when that finishes, it
 * notifies the AdConfig listener and then calls startLoad. If the SDK is already initialized, it
 * calls startLoad at once. A throwable from either path goes to the callback with the ad's unique
 * key, and is dropped when the callback is null.
 */
package com.ms.sdk.interstitial.mopub;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.ms.sdk.SdkContext;
import com.ms.sdk.ad.loader.AdLoadCallback;

class InterstitialInitTask implements Runnable {
    final AdLoadCallback callback;
    final SdkConfiguration.Builder builder;
    final MopubInterstitialAdapter adapter;

    InterstitialInitTask(MopubInterstitialAdapter adapter, SdkConfiguration.Builder builder, AdLoadCallback callback) {
        this.adapter = adapter;
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            if (!MoPub.isSdkInitialized()) {
                final InterstitialInitListener initListener = new InterstitialInitListener(this);
                // This callback runs later, outside this try, so it needs its own catch; the outer
                // catch covers only what fails while run is executing.
                MoPub.initializeSdk(SdkContext.getContext(), this.builder.build(), new SdkInitializationListener() {
                    @Override
                    public void onInitializationFinished() {
                        initListener.onInitializationFinished();
                        try {
                            adapter.startLoad();
                        } catch (Throwable throwable) {
                            if (callback != null) {
                                callback.onError(adapter.adInfo.getUniqueKey(), "MopubInterstitalAdapter failed with throwable: " + throwable.getMessage());
                            }
                        }
                    }
                });
            } else {
                this.adapter.startLoad();
            }
        } catch (Throwable throwable) {
            if (this.callback != null) {
                this.callback.onError(this.adapter.adInfo.getUniqueKey(), "MopubInterstitalAdapter failed with throwable: " + throwable.getMessage());
            }
        }

    }
}
