/*
 * Forwards interstitial wrapper events to the manager's event reporter, tagged with the wrapper's
 * place id. Click, shown and close events go through the manager's queue, so they are held while
 * dispatching is off. Load success and load failure are sent at once. Every event is dropped when
 * no reporter is set.
 */
package com.ms.sdk.unity;

import com.ms.sdk.settings.AdSettings;

class InterstitialEventForwarder implements InterstitialManager.InterstitialWrapper.InterstitialListener {
    final InterstitialManager manager;

    InterstitialEventForwarder(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClicked(InterstitialManager.InterstitialWrapper wrapper) {
        if (manager.eventListener != null) {
            manager.enqueueCall(AdSettings.INTERSTITIAL_CLICK_EVENT, AdSettings.INTERSTITIAL_CLICK_MESSAGE, wrapper.placeId);
        }
    }

    @Override
    public void onAdShown(InterstitialManager.InterstitialWrapper wrapper) {
        if (manager.eventListener != null) {
            manager.enqueueCall(AdSettings.INTERSTITIAL_DISPLAYED_EVENT, AdSettings.INTERSTITIAL_DISPLAYED_MESSAGE, wrapper.placeId);
        }
    }

    @Override
    public void onAdLoaded(InterstitialManager.InterstitialWrapper wrapper) {
        if (manager.eventListener != null) {
            manager.eventListener.send(AdSettings.INTERSTITIAL_LOADED_EVENT, AdSettings.INTERSTITIAL_LOADED_MESSAGE, wrapper.placeId);
        }
    }

    @Override
    public void onAdLoadFailed(InterstitialManager.InterstitialWrapper wrapper) {
        if (manager.eventListener != null) {
            manager.eventListener.send(AdSettings.INTERSTITIAL_LOAD_FAIL_EVENT, AdSettings.INTERSTITIAL_LOAD_FAIL_MESSAGE, wrapper.placeId);
        }
    }

    @Override
    public void onAdClosed(InterstitialManager.InterstitialWrapper wrapper) {
        if (manager.eventListener != null) {
            manager.enqueueCall(AdSettings.INTERSTITIAL_CLOSE_EVENT, AdSettings.INTERSTITIAL_CLOSE_MESSAGE, wrapper.placeId);
        }
        // Dropping the closed wrapper makes the next show, load or ready check for this place id
        // build a new wrapper through getOrCreateWrapper. The lock matches the one that method
        // uses.
        synchronized (manager.wrappers) {
            manager.wrappers.remove(wrapper.placeId);
        }
    }
}
