/*
 * Delivers onClosed to the reward listener reached through the ReportTask, which has already
 * granted the reward.
 */
package com.ms.sdk.rewardvideo;

class CloseNotifier implements Runnable {

    final ReportTask task;


    CloseNotifier(ReportTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (this.task.listener.wrapper.rewardListener != null) {
            this.task.listener.wrapper.rewardListener.onClosed();
        }
    }
}
