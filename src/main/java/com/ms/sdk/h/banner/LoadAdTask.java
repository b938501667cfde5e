/*
 * Worker-thread load of one slot, reporting to a fresh AdLoadCallback that carries this task's
 * BannerAd, adapter and index.
 */
package com.ms.sdk.h.banner;

import com.ms.sdk.ad.adapter.AdLoadListener;
import com.ms.sdk.ad.adapter.banner.AdapterBase;

class LoadAdTask implements Runnable {
    final BannerAd bannerAd;
    final AdapterBase adapter;
    final int index;

    LoadAdTask(BannerAd bannerAd, AdapterBase adapter, int index) {
        this.bannerAd = bannerAd;
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void run() {
        AdLoadListener callback = new AdLoadCallback(LoadAdTask.this);
        try {
            adapter.loadAd(callback);
        } catch (Throwable e) {
            adapter.startLoad();
            callback.onError(e.getMessage());
        }
    }
}
