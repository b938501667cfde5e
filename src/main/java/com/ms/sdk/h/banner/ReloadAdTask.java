/*
 * Scheduled by scheduleReload to retry one slot after its timeout; startLoad still skips the
 * adapter if it has loaded or been destroyed meanwhile.
 */
package com.ms.sdk.h.banner;

import com.ms.sdk.ad.adapter.banner.AdapterBase;

class ReloadAdTask implements Runnable {
    final BannerAd bannerAd;
    final int index;
    final AdapterBase adapter;

    ReloadAdTask(BannerAd bannerAd, int index, AdapterBase adapter) {
        this.bannerAd = bannerAd;
        this.index = index;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        bannerAd.startLoad(index, adapter);
    }
}
