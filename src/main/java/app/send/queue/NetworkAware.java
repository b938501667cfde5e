/*
 * Lets the sender ask whether sending is allowed and report each finished batch.
 */
package app.send.queue;

public interface NetworkAware {
    boolean canSend();

    void onBatchDone(QueryRequest queryRequest, boolean success);
}
