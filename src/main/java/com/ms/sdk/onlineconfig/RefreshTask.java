/*
 * Worker task that marks the manager ready, stamps lastRefreshTime with elapsedRealtime, and
 * starts a loader for each interstitial and reward video config; banner configs are not started
 * here. Setting ready enables refreshIfStale and refreshes triggered by connectivity changes, and
 * the time stamp makes the next stale refresh wait 5 minutes. Errors only print a stack trace.
 */
package com.ms.sdk.onlineconfig;

import android.os.SystemClock;

import com.ms.sdk.adcache.LoaderFactory;
import app.sdk.AppContext;

class RefreshTask implements Runnable {
    final OnlineConfigManager manager;

    RefreshTask(OnlineConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            manager.ready = true;
            manager.lastRefreshTime = SystemClock.elapsedRealtime();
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
            e.printStackTrace();
        }
    }
}
