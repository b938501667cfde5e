/*
 * Empties a banner container on the UI thread. It clears the container's animation, its background
 * on API 16 and up, and all its children, then requests layout and posts ViewHideTask to set it
 * GONE 50 ms later. Any exception is printed and the remaining steps are skipped.
 */
package com.ms.sdk.unity;

import android.os.Build;
import android.view.ViewGroup;

import device.info.ThreadUtils;

class RemoveViewsTask implements Runnable {

    final ViewGroup group;

    RemoveViewsTask(BannerManager bannerManager, ViewGroup group) {
        this.group = group;
    }

    @Override
    public void run() {
        try {
            MsPolyProxy.unityLogi("banner ====>","removeAdViewFrom getChildCount:" + group.getChildCount());
            group.clearAnimation();
            if (Build.VERSION.SDK_INT > 15) {
                group.setBackground(null);
            }
            // remove all views and wait for a period of time
            group.removeAllViews();
            group.requestLayout();
            ThreadUtils.postToMainDelayed(new ViewHideTask(this), 50);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
