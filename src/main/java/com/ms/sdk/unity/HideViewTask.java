/*
 * Second step of HideBannerTask: sets that task's container GONE after the 50 ms delay.
 */
package com.ms.sdk.unity;

import android.view.View;

class HideViewTask implements Runnable {

    final HideBannerTask task;

    HideViewTask(HideBannerTask hideBannerTask) {
        this.task = hideBannerTask;
    }

    @Override
    public void run() {
        task.group.setVisibility(View.GONE);
    }

}
