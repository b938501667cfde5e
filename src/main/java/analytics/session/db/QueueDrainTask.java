/*
 * Handler-thread task that empties DatabaseSession's request queue. It first checks the host's
 * user readiness and turns each queued request into a submitted QueryCallback. While the user is
 * not ready it sets waitingUser and leaves requests queued until onUserReady schedules a fresh
 * run. Requests stamped within 20 ms of the last submission are dropped.
 */
package analytics.session.db;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.utils.LogUtil;

class QueueDrainTask implements Runnable {
    final DatabaseSession owner;

    QueueDrainTask(DatabaseSession session) {
        this.owner = session;
    }

    @Override
    public void run() {
        this.owner.lockRead();
        this.owner.drainScheduled = false;
        this.owner.running = true;
        this.owner.unlockRead();
        boolean proceed;
        // Once userReady is true it is not asked again; while waitingUser is set, only onUserReady
        // can clear it and reschedule.
        if (this.owner.callback != null && !this.owner.userReady) {
            if (!this.owner.waitingUser) {
                this.owner.userReady = this.owner.callback.isUserReady();
            }

            if (!this.owner.userReady) {
                this.owner.waitingUser = true;
                proceed = false;
                if (ALYSDKConstant.sDebugLog) {
                    LogUtil.debug("tryExeQueryRequest, userid，未获取");
                }
            } else {
                proceed = true;
            }
        } else {
            proceed = true;
        }

        while(proceed) {
            long timestamp = 0L;
            proceed = false;
            QueuedEvent event = null;
            this.owner.lockRead();
            if (this.owner.queue.size() > 0) {
                event = (QueuedEvent)this.owner.queue.remove(0);
                proceed = true;
                timestamp = event.timestamp;
            }

            this.owner.unlockRead();
            if (event != null) {
                // skip requests queued within 20 ms of the last query
                if (this.owner.lastRequestTime > 0L && timestamp > 0L && Math.abs(timestamp - this.owner.lastRequestTime) < 20L) {
                    continue;
                }

                if (this.owner.callback != null) {
                    this.owner.lastRequestTime = System.currentTimeMillis();
                    // Payload is null; the database work happens in QueryCallback.onVoidCall.
                    this.owner.callback.submit(new QueryCallback(this), null);
                } else if (ALYSDKConstant.sDebugLog) {
                    LogUtil.debug("tryExeQueryRequest, 未设置_dbSessionCallback，无法查询发送数据");
                }
            }
        }

        this.owner.lockRead();
        // Lets scheduleQuery post a new drain once this one has finished.
        this.owner.running = false;
        this.owner.unlockRead();
    }
}
