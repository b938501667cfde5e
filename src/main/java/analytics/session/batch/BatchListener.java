/*
 * Receives connection checks and per-chunk upload results from BatchSession's drain task.
 */
package analytics.session.batch;

public interface BatchListener {
    boolean isConnected();

    void onBatchFinished(EventBatch eventBatch, boolean success);
}
