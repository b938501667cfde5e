/*
 * Worker task posted by refreshIfStale that starts a loader for each interstitial and reward video
 * config the manager currently holds. Null or empty maps are skipped, and a failure is logged
 * instead of reaching the executor. It leaves ready and lastRefreshTime alone, because
 * refreshIfStale has already reset the clock.
 */
package com.ms.sdk.onlineconfig;

import com.ms.sdk.adcache.LoaderFactory;
import app.sdk.AppContext;
import app.sdk.base.Logger;

class RefreshLogTask implements Runnable {
    final OnlineConfigManager manager;

    RefreshLogTask(OnlineConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            if (manager.interstitialConfigs != null && !manager.interstitialConfigs.isEmpty()) {
                for (InterstitialConfig cfg : manager.interstitialConfigs.values()) {
                    LoaderFactory.start(cfg, AppContext.getAppContext());
                }
            }
            if (manager.rewardVideoConfigs != null && !manager.rewardVideoConfigs.isEmpty()) {
                for (RewardVideoConfig cfg : manager.rewardVideoConfigs.values()) {
                    LoaderFactory.start(cfg, AppContext.getAppContext());
                }
            }
        } catch (Throwable e) {
            Logger.logError(e.getMessage());
        }
    }
}
