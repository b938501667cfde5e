/*
 * Main-thread step of show(): when an ad is kept, it tags the adapter with the placement and hands
 * off to reportAndShow.
 */
package com.ms.sdk.interstitial2;

import com.ms.sdk.pacing.AdConfig;

import app.sdk.base.Logger;

class ShowTask implements Runnable {
    final InterstitialAdWrapper wrapper;

    ShowTask(InterstitialAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        try {
            // Checked again here because ad can be nulled between tryLoad and this run, for
            // example by destroy.
            if (wrapper.ad != null) {
                // reset the isReady() call counters
                if (AdConfig.getInstance().isEnabled()) {
                    wrapper.firstIsReadyTime = 0;
                    wrapper.isReadyCount = 0;
                }

                Logger.infoIfDebug("MsInterstitialWrapper 插屏广告" + wrapper.placement + "展示, 联盟：" + wrapper.ad.getAdAdapter().affName);

                // The placement is written into the adapter's cpApId before the show starts.
                wrapper.ad.getAdAdapter().cpApId = wrapper.placement;
                wrapper.reportAndShow();
            } else {
                Logger.warn("inter ads " + wrapper.placement + "没有达到显示条件");
            }
        } catch (Throwable e) {
        }
    }
}
