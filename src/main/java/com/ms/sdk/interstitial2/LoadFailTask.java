/*
 * Main-thread task that reports to the load callback that the placement's retries ran out.
 */
package com.ms.sdk.interstitial2;

class LoadFailTask implements Runnable {
    final LoadRetryTask poller;

    LoadFailTask(LoadRetryTask retry) {
        poller = retry;
    }

    public void run() {
        InterstitialAdWrapper wrapper = poller.wrapper;
        wrapper.loadCallback.onLoadFailed(wrapper.placement);
    }
}
