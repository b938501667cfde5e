package com.ms.sdk.rewardvideo;

/**
 * Interface definition for a callback to be invoked when a rewarded video ad is
 * clicked,loaded and so on.
 */
public interface RewardVideoListener {
    /**
     * Called when the reward video ad is opened.
     */
    void onOpened();

    /**
     * Called when the reward video ad is closed.
     */
    void onClosed();

    /**
     * Called when the reward video ad is clicked.
     */
    void onClicked();

    /**
     * Called the reward video ad is loaded.
     */
    void onLoaded();

    /**
     * Called if there is an error with displaying the ad.
     * 
     * @param reason The reason for the error.
     */
    void onError(String reason);
}
