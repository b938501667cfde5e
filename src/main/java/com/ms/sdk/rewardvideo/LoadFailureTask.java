/*
 * Reports a failed load to both waiting callbacks, loadCallback first and then pendingCallback,
 * clearing each field before invoking it so neither fires twice and one set during the call is
 * kept.
 */
package com.ms.sdk.rewardvideo;

class LoadFailureTask implements Runnable {

    final LoadRetryTask loader;

    LoadFailureTask(LoadRetryTask loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        LoadCallback callback = this.loader.wrapper.loadCallback;
        this.loader.wrapper.loadCallback = null;
        if (callback != null) {
            callback.onFailure();
        }
        LoadCallback pendingLoadCallback = this.loader.wrapper.pendingCallback;
        this.loader.wrapper.pendingCallback = null;
        if (pendingLoadCallback != null) {
        	pendingLoadCallback.onFailure();
        }
    }
}
