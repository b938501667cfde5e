/*
 * Turns an interstitial wrapper's load result into a call on that wrapper's listener, passing the
 * wrapper itself rather than the callback's string. Nothing happens when no listener is set.
 */
package com.ms.sdk.unity;

import com.ms.sdk.interstitial2.InterstitialLoadCallback;

class InterstitialCallbackAdapter implements InterstitialLoadCallback {
    final InterstitialManager.InterstitialWrapper wrapper;

    InterstitialCallbackAdapter(InterstitialManager.InterstitialWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onLoadSuccess(String str) {
        // The listener is read at callback time, not when the adapter is built.
        InterstitialManager.InterstitialWrapper.InterstitialListener listener = this.wrapper.listener;
        if (null != listener) {
            listener.onAdLoaded(this.wrapper);
        }
    }

    @Override
    public void onLoadFailed(String str) {
        InterstitialManager.InterstitialWrapper.InterstitialListener listener = this.wrapper.listener;
        if (null != listener) {
            listener.onAdLoadFailed(this.wrapper);
        }
    }
}
