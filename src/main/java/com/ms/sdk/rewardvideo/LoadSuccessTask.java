/*
 * Reports a successful load to loadCallback and then pendingCallback, reading and clearing each
 * field before calling it, so neither fires twice and a callback set during the call is kept.
 */
package com.ms.sdk.rewardvideo;

class LoadSuccessTask implements Runnable {

    final LoadRetryTask loader;

    LoadSuccessTask(LoadRetryTask loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        LoadCallback callback = this.loader.wrapper.loadCallback;
        this.loader.wrapper.loadCallback = null;
        if (callback != null) {
            callback.onSuccess();
        }

        LoadCallback pendingLoadCallback = this.loader.wrapper.pendingCallback;
        this.loader.wrapper.pendingCallback = null;
        if (pendingLoadCallback != null) {
        	pendingLoadCallback.onSuccess();
        }
    }
}
