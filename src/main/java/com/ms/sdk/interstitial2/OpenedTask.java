/*
 * Main-thread task that tells the app's InterstitialCallback the ad opened, if a callback is set.
 */
package com.ms.sdk.interstitial2;

class OpenedTask implements Runnable {
    final AdEventListener listener;

    OpenedTask(AdEventListener listener) {
        this.listener = listener;
    }

    public void run() {
        if (listener.wrapper.listener != null) {
            listener.wrapper.listener.onOpened();
        }
    }
}
