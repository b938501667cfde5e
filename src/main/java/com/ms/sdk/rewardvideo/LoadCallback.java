package com.ms.sdk.rewardvideo;

/**
 * Interface definition for a callback to be invoked when request ad is loading.
 */
public interface LoadCallback {
    /**
     * Code path after success
     */
    void onSuccess();

    /**
     * Code path after failing
     */
    void onFailure();
}
