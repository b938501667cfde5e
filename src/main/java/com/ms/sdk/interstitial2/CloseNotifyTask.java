/*
 * Main-thread task that turns a failed open into a close by calling the wrapper's own
 * AdEventListener.onAdClosed.
 */
package com.ms.sdk.interstitial2;

import com.ms.sdk.ad.AdListener;

class CloseNotifyTask implements Runnable {
    final AdEventListener listener;

    CloseNotifyTask(AdEventListener listener) {
        this.listener = listener;
    }

    public void run() {
        AdListener outListener = listener.wrapper.getAdListener();
        if (outListener != null) {
            outListener.onAdClosed();
        }
    }
}
