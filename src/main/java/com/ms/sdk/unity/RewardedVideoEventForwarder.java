/*
 * Turns each rewarded video wrapper callback into an AdSettings event name, a message and the
 * wrapper's placement id. Load results go straight to the manager's eventListener, and every later
 * callback goes through manager.enqueueCall. Both paths first check eventListener, so callbacks
 * that arrive before a listener is set are dropped, not queued.
 */
package com.ms.sdk.unity;

import com.ms.sdk.settings.AdSettings;

/**
 * Forwards rewarded video callbacks to the manager; load results are reported at once, while
 * show, click, reward, show failure and close go through the queue, like the interstitial's.
 */
class RewardedVideoEventForwarder implements RewardedVideoManager.RewardedVideoWrapper.RewardedVideoListener {
    /**
     * Read again on every callback, so a listener set or cleared later applies to the next event.
     */
    final RewardedVideoManager manager;

    RewardedVideoEventForwarder(RewardedVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(RewardedVideoManager.RewardedVideoWrapper wrapper) {
        if (manager.eventListener != null) {
            manager.eventListener.send(AdSettings.REWARDED_VIDEO_LOADED_EVENT, AdSettings.REWARDED_VIDEO_LOADED_MESSAGE, wrapper.placeId);
        }
    }

    @Override
    public void onAdLoadFailed(RewardedVideoManager.RewardedVideoWrapper wrapper) {
        if (manager.eventListener != null) {
            manager.eventListener.send(AdSettings.REWARDED_VIDEO_LOAD_FAIL_EVENT, AdSettings.REWARDED_VIDEO_LOAD_FAIL_MESSAGE, wrapper.placeId);
        }
    }

    @Override
    public void onAdShown(RewardedVideoManager.RewardedVideoWrapper wrapper) {
        enqueue(AdSettings.REWARDED_VIDEO_DISPLAYED_EVENT, AdSettings.REWARDED_VIDEO_DISPLAYED_MESSAGE, wrapper);
    }

    @Override
    public void onAdClicked(RewardedVideoManager.RewardedVideoWrapper wrapper) {
        enqueue(AdSettings.REWARDED_VIDEO_CLICK_EVENT, AdSettings.REWARDED_VIDEO_CLICK_MESSAGE, wrapper);
    }

    @Override
    public void onAdRewarded(RewardedVideoManager.RewardedVideoWrapper wrapper) {
        enqueue(AdSettings.REWARDED_VIDEO_REWARD_EVENT, AdSettings.REWARDED_VIDEO_REWARD_MESSAGE, wrapper);
    }

    /** The wrapper reports a close right after a failed show, so the game hears both. */
    @Override
    public void onAdShowFailed(RewardedVideoManager.RewardedVideoWrapper wrapper, String message) {
        // The wrapper's own failure text replaces a fixed message, so the game receives the
        // reason.
        enqueue(AdSettings.REWARDED_VIDEO_SHOW_FAIL_EVENT, message, wrapper);
    }

    @Override
    public void onAdError(RewardedVideoManager.RewardedVideoWrapper wrapper, String message) {
        // Errors reuse the show failure event, so the game tells them apart only by the message
        // text.
        enqueue(AdSettings.REWARDED_VIDEO_SHOW_FAIL_EVENT, message, wrapper);
    }

    @Override
    public void onAdClosed(RewardedVideoManager.RewardedVideoWrapper wrapper) {
        enqueue(AdSettings.REWARDED_VIDEO_CLOSE_EVENT, AdSettings.REWARDED_VIDEO_CLOSE_MESSAGE, wrapper);
    }

    /**
     * The check is made on eventListener even though enqueueCall is the call made, so queued
     * events also need a listener at the time of the callback.
     */
    private void enqueue(String event, String message, RewardedVideoManager.RewardedVideoWrapper wrapper) {
        if (manager.eventListener != null) {
            manager.enqueueCall(event, message, wrapper.placeId);
        }
    }
}
