/*
 * Main-thread task that tells the load callback the placement's ad became ready after a retry.
 */
package com.ms.sdk.interstitial2;

class LoadSuccessTask implements Runnable {
    final LoadRetryTask poller;

    LoadSuccessTask(LoadRetryTask retry) {
        poller = retry;
    }

    public void run() {
        InterstitialAdWrapper wrapper = poller.wrapper;
        wrapper.loadCallback.onLoadSuccess(wrapper.placement);
    }
}
