/*
 * Run on a background thread by RewardVideoAdapter.load to make sure the MoPub SDK is initialized
 * before a rewarded video is requested. If the SDK is not initialized, it builds an
 * SdkConfiguration from the ad unit key, with debug logging in debug builds, and initializes the
 * SDK. When that finishes, it notifies the AdConfig listener and calls initAndLoad. If the SDK is
 * already initialized, it calls initAndLoad at once. Exceptions go to the callback with the ad's
 * unique key.
 */
package com.ms.sdk.rewardvideo.mopub;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.ms.sdk.SdkContext;
import com.ms.sdk.ad.loader.AdLoadCallback;

import app.sdk.AppContext;

class RewardVideoInitTask implements Runnable {
    final RewardVideoAdapter adapter;
    /**
     * Non-null here, because load returns before it creates a task when no callback is given.
     */
    final AdLoadCallback callback;

    RewardVideoInitTask(RewardVideoAdapter adapter, AdLoadCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            if (!MoPub.isSdkInitialized()) {
                SdkConfiguration.Builder builder = new SdkConfiguration.Builder(this.adapter.adInfo.affKey);
                if (AppContext.isDebug()) {
                    builder.withLogLevel(MoPubLog.LogLevel.DEBUG);
                }

                final RewardVideoInitListener initListener = new RewardVideoInitListener(this);
                MoPub.initializeSdk(SdkContext.getContext(), builder.build(), new SdkInitializationListener() {
                    @Override
                    public void onInitializationFinished() {
                        initListener.onInitializationFinished();
                        try {
                            adapter.initAndLoad();
                        } catch (Exception e) {
                            callback.onError(adapter.adInfo.getUniqueKey(), "MopubRewardVideoAdapter failed with error: " + e.getMessage());
                        }
                    }
                });
            } else {
                this.adapter.initAndLoad();
            }
        } catch (Exception e) {
            this.callback.onError(this.adapter.adInfo.getUniqueKey(), "MopubRewardVideoAdapter failed with error: " + e.getMessage());
        }

    }
}
