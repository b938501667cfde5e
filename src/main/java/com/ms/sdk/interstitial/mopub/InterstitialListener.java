/*
 * Turns MoPub interstitial events into calls on the owning adapter: load results go to
 * loadCallback with the ad's unique key, and display events go to the adapter's listener. Each
 * call is skipped when its target is null.
 */
package com.ms.sdk.interstitial.mopub;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

class InterstitialListener implements MoPubInterstitial.InterstitialAdListener {
    final MopubInterstitialAdapter owner;

    InterstitialListener(MopubInterstitialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        if (this.owner.loadCallback != null) {
            this.owner.loadCallback.onLoaded(this.owner.adInfo.getUniqueKey());
        }

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        if (this.owner.loadCallback != null) {
            this.owner.loadCallback.onError(this.owner.adInfo.getUniqueKey(), "MopubInterstitalAdapter failed with code: " + errorCode);
        }

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdOpened();
        }

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdClicked();
        }

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdClosed();
        }

        // Dismissal ends this ad's life: destroy detaches this listener, frees the interstitial
        // and removes the impression listener, so the ad must be loaded again before it can be
        // shown.
        this.owner.destroy();
    }
}
