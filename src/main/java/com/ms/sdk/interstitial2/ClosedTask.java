/*
 * Main-thread task that tells the app's InterstitialCallback the ad closed, if a callback is set.
 */
package com.ms.sdk.interstitial2;

class ClosedTask implements Runnable {
    final AdEventListener listener;

    ClosedTask(AdEventListener listener) {
        this.listener = listener;
    }

    public void run() {
        if (listener.wrapper.listener != null) {
            listener.wrapper.listener.onClosed();
        }
    }
}
