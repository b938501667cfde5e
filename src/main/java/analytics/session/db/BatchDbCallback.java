/*
 * Runs as a database record after a chunk upload. On success it deletes the chunk's rows. On
 * failure it stamps a fail time on every row the batch had not finished. It then asks
 * DatabaseSession for another query when the batch queue has room or ready rows are still pending.
 */
package analytics.session.db;

import android.database.sqlite.SQLiteDatabase;

import analytics.session.batch.EventBatch;
import app.sqlite.order.DbRecord;
import app.sqlite.order.RecordType;
import app.sqlite.queue.CursorWrapper;

class BatchDbCallback implements RecordType {
    final DatabaseSession owner;
    final EventBatch batch;
    final boolean deleteMode;

    BatchDbCallback(DatabaseSession session, EventBatch batch, boolean deleteMode) {
        this.owner = session;
        this.batch = batch;
        this.deleteMode = deleteMode;
    }

    @Override
    public void onVoidCall(DbRecord result, SQLiteDatabase database) {
        String ids = (String)result.payload;
        if (this.batch != null && ids != null) {
            if (!this.deleteMode) {
                // Failure widens the id list to all unsent rows, not just the failed chunk.
                ids = this.batch.getRemainingIds();
            }

            // The trailing comma is stripped: "3,4," becomes " WHERE ID IN (3,4)".
            String where = " WHERE ID IN (" + (ids.endsWith(",") ? ids.substring(0, ids.length() - 1) : ids) + ")";
            if (!this.deleteMode) {
                this.owner.markFailed(database, where);
            } else {
                this.owner.deleteRows(database, where);
            }
        }

        // Grouped as (hasPending and not backlogged) or no batches queued, so an empty batch queue
        // always triggers a query.
        if (this.owner.hasPending && !this.owner.batchSession.isBacklogged() || this.owner.batchSession.pendingCount() == 0) {
            this.owner.scheduleQuery();
        }

    }

    @Override
    public void onExecResult(DbRecord record, boolean success) {
    }

    @Override
    public void onQueryResult(DbRecord result, CursorWrapper cursor) {
    }
}
