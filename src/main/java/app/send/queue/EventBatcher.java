/*
 * Collects event lists as QueryRequest batches in the inherited queue and runs SendLoop on the
 * inherited handler to send them. addBatch numbers each batch and posts the send loop 50 ms later
 * unless a flush is running or already scheduled; SendLoop reports each outcome through
 * finishBatch, which removes finished or failed batches and notifies the NetworkAware listener.
 * When the listener refuses to send, SendLoop sets paused, and returning to the foreground resumes
 * with a flush 100 ms later.
 */
package app.send.queue;

import java.util.List;

import sdk.worker.AsyncQueue;
import app.sdk.core.base.util.state.AppStateMonitor;
import app.sdk.core.base.util.state.VisibilityListener;

public class EventBatcher extends AsyncQueue<QueryRequest> implements VisibilityListener {
    NetworkAware listener;
    private Runnable flushTask = new SendLoop(this);
    boolean paused;
    private int sequence;

    public EventBatcher() {
        AppStateMonitor.getInstance().addListener(this);
    }

    /**
     * A successful batch with rows left stays at the head with its attempts reset, so the next
     * loop pass builds its next chunk; a failed batch is removed whatever rows remain.
     */
    void finishBatch(QueryRequest batch, boolean success) {
        if (success) {
            batch.resetAttempts();
        }
        if (!success || !batch.hasRemaining()) {
            this.lockWrite();
            this.items.remove(batch);
            this.unlockWrite();
        }
        NetworkAware aware = listener;
        if (aware != null) {
            aware.onBatchDone(batch, success);
        }
    }

    public int size() {
        this.lockRead();
        List<QueryRequest> list = this.items;
        int size = list == null ? 0 : list.size();
        this.unlockRead();
        return size;
    }

    /**
     * Same as size but reads the list without taking the lock.
     */
    public int count() {
        List<QueryRequest> list = this.items;
        return list == null ? 0 : list.size();
    }

    public void setListener(NetworkAware listener) {
        this.listener = listener;
    }

    public boolean hasMultiple() {
        return size() >= 2;
    }

    /**
     * Null or empty lists create no batch.
     */
    public void enqueue(List events) {
        if (events != null && events.size() > 0) {
            QueryRequest batch = new QueryRequest(events);
            addBatch(batch);
        }
    }

    private void addBatch(QueryRequest batch) {
        this.lockWrite();
        this.items.add(batch);
        this.sequence++;
        batch.sequence = this.sequence;
        boolean isFlushing = this.flushing;
        boolean isScheduled = this.scheduled;
        this.unlockWrite();
        if (!isFlushing && !isScheduled) {
            this.scheduled = true;
            this.handler.postDelayed(this.flushTask, 50);
        }
    }

    public void scheduleFlush(int delayMs) {
        this.lockRead();
        boolean isFlushing = this.flushing;
        boolean isScheduled = this.scheduled;
        this.unlockRead();
        if (!isFlushing && !isScheduled) {
            this.scheduled = true;
            this.handler.postDelayed(this.flushTask, delayMs);
        }
    }

    @Override // app.sdk.core.base.util.state.VisibilityListener
    public void onVisibilityChanged(boolean isForeground, boolean isNotify) {
        if (this.paused && isForeground) {
            this.paused = false;
            scheduleFlush(100);
        }
    }
}
