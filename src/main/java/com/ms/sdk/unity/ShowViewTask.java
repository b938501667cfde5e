/*
 * Makes a hidden container VISIBLE again on the UI thread, together with its first child; a
 * container that is already VISIBLE is left alone, so repeated posts change nothing.
 */
package com.ms.sdk.unity;

import android.view.View;
import android.view.ViewGroup;

class ShowViewTask implements Runnable {

    final ViewGroup group;

    ShowViewTask(BannerManager bannerManager, ViewGroup viewGroup) {
        this.group = viewGroup;
    }

    @Override
    public void run() {
        if(group.getVisibility() == View.INVISIBLE || group.getVisibility() == View.GONE){
            group.setVisibility(View.VISIBLE);
            if(group.getChildCount() > 0) {
                group.getChildAt(0).setVisibility(View.VISIBLE);
            }
            MsPolyProxy.unityLogi("banner ====>","showBannerView is call invisible:" + group.getVisibility());
        }
    }

}
