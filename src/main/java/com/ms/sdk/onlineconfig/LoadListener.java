/*
 * Callback that parseBannerConfig runs once for each listener waiting in the manager's pending
 * list.
 */
package com.ms.sdk.onlineconfig;

public interface LoadListener {
    void onLoaded();
}
