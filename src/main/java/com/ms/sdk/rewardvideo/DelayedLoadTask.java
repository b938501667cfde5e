/*
 * Starts preloading the next ad through the wrapper's adLoader with the stored context; onAdClosed
 * posts it two seconds after a close.
 */
package com.ms.sdk.rewardvideo;

import android.content.Context;

class DelayedLoadTask implements Runnable {

    final RewardVideoAdListener listener;
    final Context context;


    DelayedLoadTask(RewardVideoAdListener adsListener, Context context) {
        this.listener = adsListener;
        this.context = context;
    }

    @Override
    public void run() {
        this.listener.wrapper.adLoader.preload(this.context);
    }
}
