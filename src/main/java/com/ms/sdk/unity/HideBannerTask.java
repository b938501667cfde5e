/*
 * Hides a banner container on the UI thread in two steps: it hides the first child and requests
 * layout at once, then posts HideViewTask to set the container GONE 50 ms later. It runs only when
 * the container is VISIBLE or force is set. It then sends the top hide-success event when the
 * container is the manager's topLayout, and the bottom event for any other container.
 */
package com.ms.sdk.unity;

import android.view.View;
import android.view.ViewGroup;

import com.ms.sdk.settings.AdSettings;

import device.info.ThreadUtils;

class HideBannerTask implements Runnable {

    final BannerManager manager;

    final ViewGroup group;

    final boolean force;

    HideBannerTask(BannerManager bannerManager, ViewGroup view, boolean force) {
        this.manager = bannerManager;
        this.group = view;
        this.force = force;
    }

    @Override
    public void run() {
        boolean viewVisible = group.getVisibility() == View.VISIBLE;
        if(viewVisible || force){
            group.clearAnimation();
            if(group.getChildCount() > 0){
                View childAt = group.getChildAt(0);
                if (childAt.getVisibility() == View.VISIBLE) {
                    childAt.clearAnimation();
                    childAt.setVisibility(View.GONE);
                }
            }
            group.requestLayout();
            ThreadUtils.postToMainDelayed(new HideViewTask(this), 50);
            MsPolyProxy.unityLogi("banner ====>", "hideBannerView() did set view GONE, force: " + force);
            if(manager.listener != null) {
                if (group == manager.topLayout) {
                    manager.listener.send(AdSettings.TOP_HIDE_SUCCESS, AdSettings.TOP_HIDE_MESSAGE, "");
                } else {
                    manager.listener.send(AdSettings.BOTTOM_HIDE_SUCCESS, AdSettings.BOTTOM_HIDE_MESSAGE, "");
                }
            }
        }
    }

}
