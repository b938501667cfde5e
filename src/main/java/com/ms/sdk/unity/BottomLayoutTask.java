/*
 * Runs one delayed bottom-placement attempt on the main thread: it clears the manager's retryTask,
 * then repositions the view, swallowing any exception.
 */
package com.ms.sdk.unity;

import android.view.View;

class BottomLayoutTask implements Runnable {

    final BannerManager manager;

    final View view;

    BottomLayoutTask(BannerManager bannerManager, View view) {
        this.manager = bannerManager;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            manager.retryTask = null;
            manager.updateWindowViewToBottom(view);
        } catch (Throwable e) {
        }
    }

}
