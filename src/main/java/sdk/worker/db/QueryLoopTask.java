package sdk.worker.db;

import sdk.analytics.core.impl.log.config.LogConfig;
import sdk.analytics.core.impl.util.Logger;

/**
 * Runs on the store's handler thread. It marks the store as flushing, checks that the callback
 * reports running, then drains queued items and asks the callback to run a DbTaskCallback for each
 * one not within 20 ms of the last dispatch. If the user id is not ready, items stay queued and
 * waitingForUserId is set so that resume restarts the loop.
 */
class QueryLoopTask implements Runnable {
    final EventStore store;

    QueryLoopTask(EventStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        this.store.lockRead();
        // Clearing scheduled early means a flush made during this run adds an item that the drain
        // loop below still picks up.
        this.store.scheduled = false;
        this.store.flushing = true;
        this.store.unlockRead();
        boolean flag = true;
        QueueItem item = null;
        if (this.store.callback != null && !this.store.userIdReady) {
            // Once waiting, isRunning is not asked again; only resume clears the wait.
            if (!this.store.waitingForUserId) {
                this.store.userIdReady = this.store.callback.isRunning();
            }

            if (!this.store.userIdReady) {
                this.store.waitingForUserId = true;
                flag = false;
                if (LogConfig.enabled) {
                    Logger.log("tryExeQueryRequest, userid，未获取");
                }
            }
        }
        // Items are taken one at a time under the lock, so flush can append while this loop runs.
        while (flag) {
            this.store.lockRead();
            if (this.store.items.size() > 0) {
                item = (QueueItem) this.store.items.remove(0);
            } else {
                flag = false;
                item = null;
            }

            this.store.unlockRead();
            if (item != null) {
                // Skip requests queued within 20 ms of the last send
                if (this.store.lastSendTime > 0L && item.timestamp > 0L && Math.abs(item.timestamp - this.store.lastSendTime) < 20L) {
                    continue;
                }

                if (this.store.callback != null) {
                    // The dispatch time is recorded before the callback runs the pass.
                    this.store.lastSendTime = System.currentTimeMillis();
                    this.store.callback.onResult(new DbTaskCallback(this), null);
                } else if (LogConfig.enabled) {
                    Logger.log("tryExeQueryRequest, 未设置_dbSessionCallback，无法查询发送数据");
                }
            }
        }
        this.store.lockRead();
        // Only after this can a new flush post another loop task.
        this.store.flushing = false;
        this.store.unlockRead();
    }
}
