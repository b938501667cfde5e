/*
 * Receives one LoadAdTask's result: success posts a ShowBannerTask so BannerAd.showAd decides on
 * display, failure passes the slot to BannerAd.scheduleReload with an extra delay picked from the
 * error text.
 */
package com.ms.sdk.h.banner;

import android.text.TextUtils;

import com.ms.sdk.ad.adapter.AdLoadListener;

import app.sdk.RunnableTask;
import app.sdk.base.Logger;
import app.sdk.base.TaskScheduler;

class AdLoadCallback implements AdLoadListener {
    final LoadAdTask loadTask;

    AdLoadCallback(LoadAdTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onLoaded() {
        try {
            Logger.infoIfDebug("MsBannerAd: " + loadTask.bannerAd.placementId + ": onLoaded " + loadTask.adapter.getAdType().affName);
            // Reset so the slot regains its full retry budget in scheduleReload.
            loadTask.bannerAd.failCounts.put(loadTask.index, 0);
            TaskScheduler.post(new RunnableTask(new ShowBannerTask(AdLoadCallback.this)));
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onError(String error) {
        long delay = 0;
        try {
            // An extra delay applies only for a non-empty message from an adapter whose affName
            // contains the one name tested; otherwise, or for unmatched text, delay stays 0.
            if (!(TextUtils.isEmpty(error) || !loadTask.adapter.getAdType().affName.contains("facebook"))) {
                if (error.contains("Ad was re-loaded too frequently")) {
                    delay = 2100000L;
                } else if (error.contains("No fill")) {
                    delay = 2700000L;
                } else if (error.contains("Application is blocked")) {
                    delay = 900000L;
                }
            }
            loadTask.bannerAd.scheduleReload(loadTask.index, loadTask.adapter, delay);
        } catch (Throwable ignored) {
        }
    }
}
