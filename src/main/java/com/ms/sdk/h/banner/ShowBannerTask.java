/*
 * Posted by AdLoadCallback.onLoaded to hand the loaded slot's index and adapter to BannerAd.showAd
 * on TaskScheduler.
 */
package com.ms.sdk.h.banner;

class ShowBannerTask implements Runnable {
    final AdLoadCallback task;

    ShowBannerTask(AdLoadCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        LoadAdTask loadTask = this.task.loadTask;
        loadTask.bannerAd.showAd(loadTask.index, loadTask.adapter);
    }
}
