/*
 * Builds the bottom banner container as a FrameLayout, adds it through the manager at
 * bottom-center gravity and tags it with the place id. The container is stored in the manager's
 * bottomLayout field.
 */
package com.ms.sdk.unity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

class CreateBottomContainerTask implements Runnable {
    final String placeId;
    final Activity activity;
    final BannerManager outer;

    CreateBottomContainerTask(BannerManager manager, Activity activity, String placeId) {
        this.outer = manager;
        this.activity = activity;
        this.placeId = placeId;
    }

    @Override
    public void run() {
        this.outer.bottomLayout = new FrameLayout(this.activity);
        try {
            this.outer.addBannerView(this.outer.bottomLayout, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            this.outer.bottomLayout.setTag(this.placeId);
        } catch (Throwable th) {
            MsPolyProxy.unityLogi("banner ====>", "addAdView bottomview Throwable ：" + th);
            // The field is reset to null on failure so code that checks bottomLayout for null,
            // such as BannerEventListener, skips the bottom slot.
            this.outer.bottomLayout = null;
            th.printStackTrace();
        } finally {
            // The container stays hidden until a banner is added to it.
            if (this.outer.bottomLayout != null) {
                this.outer.bottomLayout.setVisibility(View.GONE);
            }
        }
    }
}
