/*
 * Final step of RemoveViewsTask: 50 ms after the children are removed, it sets the emptied
 * container GONE and logs it.
 */
package com.ms.sdk.unity;

import android.view.View;

class ViewHideTask implements Runnable {

    final RemoveViewsTask task;

    ViewHideTask(RemoveViewsTask removeViewsTask) {
        this.task = removeViewsTask;
    }

    @Override
    public void run() {
        task.group.setVisibility(View.GONE);
        MsPolyProxy.unityLogi("banner ====>", "removeAdViewFrom did setVisibility(GONE) ");
    }

}
