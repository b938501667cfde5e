/*
 * Drains BatchSession's queue of EventBatch objects on the session's handler thread and uploads
 * them one chunk at a time through EventUploader. Each pass takes the queue head under the write
 * lock, merges fresh batches into it, then builds or resends a chunk and uploads it outside the
 * lock. Upload results go to BatchSession.finishBatch, which updates the queue and notifies the
 * BatchListener. The run stops when the queue is empty or the listener reports no connection. When
 * it stops for lack of connection it sets waitingNetwork, and BatchSession.onNetworkChanged uses
 * that flag to schedule the next run.
 */
package analytics.session.batch;

import app.network.upload.EventUploader;

class BatchDrainTask implements Runnable {
    final BatchSession owner;

    BatchDrainTask(BatchSession session) {
        this.owner = session;
    }

    @Override
    public void run() {
        try {
            // Cleared first so a later enqueue or scheduleDrain can post another run once running
            // drops back to false; while this run is active their batches are picked up by this
            // loop.
            this.owner.drainScheduled = false;
            // A null listener counts as connected; when offline, waitingNetwork lets
            // onNetworkChanged restart the drain later.
            if (this.owner.listener != null && !this.owner.listener.isConnected()) {
                this.owner.waitingNetwork = true;
            } else {
                this.owner.waitingNetwork = false;
                boolean proceed = true;
                EventBatch batch = null;

                for(; proceed; batch = null) {
                    this.owner.lockWrite();
                    this.owner.running = true;
                    int size = this.owner.queue.size();
                    if (size > 0) {
                        batch = this.owner.queue.get(0);
                        // merge fresh batches behind the head into it, up to 50 events
                        if (batch.events != null && batch.getRowIndex() == 0 && batch.events.size() < 50) {
                            // index only moves past batches that have already started chunking;
                            // removing a merged batch shifts the next one into index, and size is
                            // re-read each step. addAll takes whole lists, so the head can pass
                            // 50: 40 events plus a fresh batch of 200 gives 240. The merged rows'
                            // ids end up in the head's chunks, so the later delete or mark-failed
                            // covers them.
                            for(int index = 1; index < size; size = this.owner.queue.size()) {
                                if (batch.events.size() >= 50) {
                                    break;
                                }

                                EventBatch next = this.owner.queue.get(index);
                                if (next.events != null && next.getRowIndex() == 0) {
                                    batch.events.addAll(next.events);
                                    this.owner.queue.remove(next);
                                } else {
                                    ++index;
                                }
                            }
                        }
                    } else {
                        proceed = false;
                    }

                    this.owner.unlockWrite();
                    if (batch != null && batch.events != null) {
                        // A retry count above zero means the previous chunk failed and getData
                        // resends it unchanged; otherwise nextChunk builds the next chunk.
                        int retrying = batch.getRetryCount() > 0 ? 1 : 0;
                        // A batch with nothing left to send and no pending retry is dropped
                        // without any upload or listener call.
                        if (retrying == 0 && !batch.hasMoreChunks()) {
                            this.owner.lockWrite();
                            this.owner.queue.remove(batch);
                            this.owner.unlockWrite();
                        } else {
                            String data = null;
                            if (retrying != 0) {
                                data = batch.getData();
                            } else {
                                data = batch.nextChunk();
                            }

                            // No chunk text, as after nextChunk clears events on OutOfMemoryError:
                            // the batch is dropped without notifying the listener.
                            if (data == null) {
                                this.owner.lockWrite();
                                this.owner.queue.remove(batch);
                                this.owner.unlockWrite();
                            } else {
                                boolean sent = false;

                                try {
                                    sent = EventUploader.upload(data);
                                    // Counted only when upload returns; an OutOfMemoryError leaves
                                    // sent false and the attempt uncounted.
                                    batch.incrementAttempts();
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                }

                                if (sent) {
                                    this.owner.finishBatch(batch, true);
                                } else if (batch.canRetry() && !batch.hasTooManyAttempts()) {
                                    if (this.owner.listener == null || this.owner.listener.isConnected()) {
                                        batch.incrementRetry();
                                    } else {
                                        // Offline, the count only moves from 0 to 1, so the next
                                        // run resends the same chunk through getData without using
                                        // up further retries.
                                        if (batch.getRetryCount() == 0) {
                                            batch.incrementRetry();
                                        }

                                        this.owner.waitingNetwork = true;
                                        proceed = false;
                                    }
                                } else {
                                    // Final failure: finishBatch removes the batch, and the
                                    // listener's handler marks all its unsent rows as failed.
                                    this.owner.finishBatch(batch, false);
                                    if (this.owner.listener != null && !this.owner.listener.isConnected()) {
                                        this.owner.waitingNetwork = true;
                                        proceed = false;
                                    }
                                }
                            }
                        }
                    }
                }

                this.owner.lockRead();
                this.owner.running = false;
                this.owner.unlockRead();
            }
        } catch (Throwable e) {
            // Reset here too so an exception cannot leave running true, which would stop enqueue
            // and scheduleDrain from ever posting another drain.
            this.owner.running = false;
            e.printStackTrace();
        }

    }
}
