/*
 * Builds the top banner container as a FrameLayout, adds it through the manager at top-center
 * gravity and tags it with the place id. The container is stored in the manager's topLayout field.
 */
package com.ms.sdk.unity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

class CreateTopContainerTask implements Runnable {
    final String placeId;
    final Activity activity;
    final BannerManager outer;

    CreateTopContainerTask(BannerManager manager, Activity activity, String placeId) {
        this.outer = manager;
        this.activity = activity;
        this.placeId = placeId;
    }

    @Override
    public void run() {
        this.outer.topLayout = new FrameLayout(this.activity);
        try {
            this.outer.addBannerView(this.outer.topLayout, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            this.outer.topLayout.setTag(this.placeId);
        } catch (Throwable th) {
            // Nulling the field on failure makes top-slot code that checks for null, such as
            // BannerEventListener, skip attaching.
            this.outer.topLayout = null;
            th.printStackTrace();
        } finally {
            // The container stays hidden until a banner is added to it.
            if (this.outer.topLayout != null) {
                this.outer.topLayout.setVisibility(View.GONE);
            }
        }
    }
}
