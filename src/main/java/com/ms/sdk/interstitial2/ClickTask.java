/*
 * Main-thread task that forwards an ad click to the app's InterstitialCallback, if one is set.
 */
package com.ms.sdk.interstitial2;

class ClickTask implements Runnable {
    final AdEventListener listener;

    ClickTask(AdEventListener listener) {
        this.listener = listener;
    }

    public void run() {
        if (listener.wrapper.listener != null) {
            listener.wrapper.listener.onClicked();
        }
    }
}
