/*
 * Moves a banner view to the bottom window position only while the app has focus, and then clears
 * the manager's pendingBottomShow flag. Without focus the flag stays set and nothing moves.
 */
package com.ms.sdk.unity;

import android.view.View;

class ViewRevealAltTask implements Runnable {
    final View view;
    final BannerManager outer;

    ViewRevealAltTask(BannerManager manager, View view) {
        this.outer = manager;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            if (BannerManager.appFocused) {
                this.outer.pendingBottomShow = false;
                this.outer.updateWindowViewToBottom(this.view);
            }
        } catch (Throwable th) {
        }
    }
}
