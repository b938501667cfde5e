/*
 * Puts one banner view into a container for the banner manager: it tags the container with a place
 * id, swaps out whatever the container held, shows it and lays it out again, and prints any error
 * instead of throwing it.
 */
package com.ms.sdk.unity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

class AddAdViewTask implements Runnable {
    final ViewGroup container;
    final String tag;
    final View view;
    final int type;
    final FrameLayout.LayoutParams params;

    AddAdViewTask(BannerManager manager, int type, ViewGroup container, String tag,
                  View view, FrameLayout.LayoutParams params) {
        this.type = type;
        this.container = container;
        this.tag = tag;
        this.view = view;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            // The tag is the place id that BannerEventListener later compares with a banner's key
            // before it attaches that banner here.
            this.container.setTag(this.tag);
            // Clearing first keeps at most one banner in the container.
            this.container.removeAllViews();
            if (this.container.getVisibility() == View.INVISIBLE || this.container.getVisibility() == View.GONE) {
                this.container.setVisibility(View.VISIBLE);
            }
            this.container.addView(this.view, this.params);
            this.container.requestLayout();
            this.container.postInvalidate();
            MsPolyProxy.unityLogi("banner ====>", "addAdView into groupView type:" + type);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
