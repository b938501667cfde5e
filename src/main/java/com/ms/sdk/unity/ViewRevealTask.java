/*
 * Updates the top banner view's layout only while the app has focus, and then clears
 * pendingTopShow. Without focus the flag stays set and the view is left untouched.
 */
package com.ms.sdk.unity;

import android.view.View;

class ViewRevealTask implements Runnable {
    final View view;
    final BannerManager outer;

    ViewRevealTask(BannerManager manager, View view) {
        this.outer = manager;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            if (BannerManager.appFocused) {
                this.outer.pendingTopShow = false;
                this.outer.updateTopViewLayout(this.view);
            }
        } catch (Throwable th) {
        }
    }
}
