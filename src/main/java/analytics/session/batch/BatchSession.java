/*
 * Queues EventBatch objects built from database rows and starts BatchDrainTask on the inherited
 * handler thread to upload them. enqueue and scheduleDrain post the drain only when none is
 * running or already posted. finishBatch is called by the drain task after each upload, and it
 * forwards the outcome to the BatchListener. The session registers itself with ConnectivityMonitor
 * so that a drain halted for lack of network resumes after the connection returns.
 */
package analytics.session.batch;

import app.network.monitor.ConnectivityListener;
import app.network.monitor.ConnectivityMonitor;
import analytics.session.queue.BaseQueueSession;

import java.util.List;

public class BatchSession extends BaseQueueSession<EventBatch> implements ConnectivityListener {
    /**
     * Null is treated as always connected by the drain task, and no results are reported.
     */
    BatchListener listener;
    private Runnable drainTask2 = new BatchDrainTask(this);
    private int sequence;
    /**
     * Set by BatchDrainTask when it stops offline; onNetworkChanged consumes it.
     */
    boolean waitingNetwork;

    public BatchSession() {
        ConnectivityMonitor.getInstance().addListener(this);
    }

    public int queueSize() {
        return this.queue == null ? 0 : this.queue.size();
    }

    /**
     * Two or more queued batches count as a backlog; DatabaseSession then stops chaining extra
     * queries.
     */
    public boolean isBacklogged() {
        return this.pendingCount() >= 2;
    }

    public int pendingCount() {
        int count = 0;
        this.lockRead();
        if (this.queue == null) {
            count = 0;
        } else {
            count = this.queue.size();
        }

        this.unlockRead();
        return count;
    }

    /**
     * No-op while a drain runs or is posted; a running drain already sees every queued batch.
     */
    public void scheduleDrain(int delayMill) {
        this.lockRead();
        boolean running = this.running;
        boolean scheduled = this.drainScheduled;
        this.unlockRead();
        if (!running && !scheduled) {
            this.drainScheduled = true;
            this.handler.postDelayed(this.drainTask2, delayMill);
        }

    }

    /**
     * On success the retry count resets so the drain builds the next chunk; the batch stays while
     * chunks remain. On failure it is removed at once. The listener hears about both.
     */
    void finishBatch(EventBatch result, boolean success) {
        if (success) {
            result.resetRetry();
        }

        if (!success || !result.hasMoreChunks()) {
            this.lockWrite();
            this.queue.remove(result);
            this.unlockWrite();
        }

        if (this.listener != null) {
            this.listener.onBatchFinished(result, success);
        }

    }

    public void addEvents(List batch) {
        if (batch != null && batch.size() > 0) {
            EventBatch eventBatch = new EventBatch(batch);
            this.enqueue(eventBatch);
        }

    }

    public void setListener(BatchListener listener) {
        this.listener = listener;
    }

    private void enqueue(EventBatch batch) {
        this.lockWrite();
        this.queue.add(batch);
        // Ids come from a per-session counter, so the first batch gets 1.
        ++this.sequence;
        batch.batchId = this.sequence;
        boolean running = this.running;
        boolean scheduled = this.drainScheduled;
        this.unlockWrite();
        if (!running && !scheduled) {
            this.drainScheduled = true;
            this.handler.postDelayed(this.drainTask2, 50L);
        }

    }

    @Override
    public void onNetworkChanged(boolean connected, boolean reachable) {
        // The reachable flag is ignored; only a drain stopped offline is restarted, after 100 ms.
        if (this.waitingNetwork && connected) {
            this.waitingNetwork = false;
            this.scheduleDrain(100);
        }

    }
}
