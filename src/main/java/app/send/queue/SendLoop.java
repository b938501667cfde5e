/*
 * Runs on EventBatcher's handler and sends queued batches one at a time until the queue empties or
 * the listener reports that sending is not possible. Each pass merges small unsent batches into
 * the head, picks either the stored payload for a retry or the next chunk, and treats the payload
 * as delivered when StringChecks.isValid accepts it; finishBatch then decides whether the batch
 * leaves the queue.
 */
package app.send.queue;

import app.sdk.core.base.util.text.StringChecks;

class SendLoop implements Runnable {
    final EventBatcher queue;

    SendLoop(EventBatcher eventBatcher) {
        this.queue = eventBatcher;
    }

    @Override // java.lang.Runnable
    public void run() {
        String payload;
        boolean valid = false;
        boolean bOneMore = true;
        try {
            this.queue.scheduled = false;
            // A refusal before any work only sets paused; EventBatcher's foreground listener
            // schedules the next attempt.
            if (this.queue.listener != null && !this.queue.listener.canSend()) {
                this.queue.paused = true;
                return;
            }
            this.queue.paused = false;
            while (bOneMore) {
                QueryRequest task = null;
                boolean bRetry = false;
                this.queue.lockWrite();
                this.queue.flushing = true;
                int size = this.queue.items.size();
                if (size > 0) {
                    task = this.queue.items.get(0);
                    // An unsent head with fewer than 50 events absorbs later unsent batches until
                    // it reaches 50, possibly passing it: 30 events plus a 40-event batch gives
                    // 70. Batches with a nonzero offset are skipped because part of them is
                    // already sent.
                    if (task.items != null && task.getOffset() == 0 && task.items.size() < 50) {
                        int j = 1;
                        while (j < size && task.items.size() < 50) {
                            QueryRequest qb = this.queue.items.get(j);
                            if (qb.items != null && qb.getOffset() == 0) {
                                // merged batch is removed, so the next one moves into slot j
                                task.items.addAll(qb.items);
                                this.queue.items.remove(qb);
                                size = this.queue.items.size();
                            } else {
                                j++;
                            }
                        }
                    }
                } else {
                    bOneMore = false;
                }
                this.queue.unlockWrite();
                if (task != null && task.items != null) {
                    if (task.getAttempts() > 0) {
                        bRetry = true;
                    }
                    // Without a pending retry and with no rows left, the batch is removed and the
                    // next head is taken.
                    if (!(bRetry || task.hasRemaining())) {
                        this.queue.lockWrite();
                        this.queue.items.remove(task);
                        this.queue.unlockWrite();
                        continue;
                    } else if (bRetry) {
                        payload = task.getPayload();
                    } else {
                        payload = task.loadPayload();
                    }
                    // A null payload, as loadPayload returns after an out-of-memory error, removes
                    // the batch.
                    if (payload == null) {
                        this.queue.lockWrite();
                        this.queue.items.remove(task);
                        this.queue.unlockWrite();
                    } else {
                        try {
                            valid = StringChecks.isValid(payload);
                            try {
                                task.incrementIdle();
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            valid = false;
                        }
                        if (valid) {
                            this.queue.finishBatch(task, true);
                        } else if (!task.canRetry() || task.isStale()) {
                            // Out of retries or stale: the batch is dropped as failed, and the
                            // loop stops if sending has meanwhile become impossible.
                            this.queue.finishBatch(task, false);
                            if (this.queue.listener != null && !this.queue.listener.canSend()) {
                                this.queue.paused = true;
                                this.queue.lockRead();
                                this.queue.flushing = false;
                                this.queue.unlockRead();
                                return;
                            }
                        } else if (this.queue.listener == null || this.queue.listener.canSend()) {
                            // Sending is possible, so the same payload is retried on the next pass
                            // of this loop.
                            task.incrementAttempts();
                        } else {
                            // Attempts is forced to at least 1 so the next run resends this
                            // payload; loading instead would skip these rows, since loadPayload
                            // already advanced the offset past them.
                            if (task.getAttempts() == 0) {
                                task.incrementAttempts();
                            }
                            this.queue.paused = true;
                            this.queue.lockRead();
                            this.queue.flushing = false;
                            this.queue.unlockRead();
                            return;
                        }
                    }
                }
            }
            this.queue.lockRead();
            this.queue.flushing = false;
            this.queue.unlockRead();
        } catch (Throwable t) {
            this.queue.flushing = false;
            t.printStackTrace();
        }
    }
}
