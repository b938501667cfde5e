/*
 * Shows one interstitial wrapper when run. InterstitialManager posts it to the main thread 50 ms
 * after a show request.
 */
package com.ms.sdk.unity;

class ShowInterstitialTask implements Runnable {
    final InterstitialManager.InterstitialWrapper wrapper;

    ShowInterstitialTask(InterstitialManager manager, InterstitialManager.InterstitialWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        this.wrapper.show();
    }
}
