package sdk.worker.db;

import android.database.sqlite.SQLiteDatabase;

import app.db.store.DbCursor;
import app.sdk.core.base.db.order.DbCallback;
import app.sdk.core.base.db.order.DbSession;
import app.send.queue.QueryRequest;

/**
 * Settles a finished batch on the database thread. When idsOnly is true it deletes the listed ids;
 * otherwise it stamps the request's remaining ids through updateWithTimestamp. It may then flush
 * again.
 */
class RemoveCallback implements DbCallback {
    final EventStore store;
    final QueryRequest query;
    final boolean idsOnly;

    RemoveCallback(EventStore store, QueryRequest query, boolean idsOnly) {
        this.store = store;
        this.query = query;
        this.idsOnly = idsOnly;
    }

    @Override
    public void onExecute(DbSession session, SQLiteDatabase db) {
        QueryRequest qr = this.query;
        // Without a payload id list or a request, only the re-flush check below runs.
        String ids = (String) session.payload;
        if (qr != null && ids != null) {
            if (!this.idsOnly) {
                // The session's ids are replaced by the request's serialized remaining ids.
                ids = qr.serializeRemaining();
            }

            int lstIdx = ids.length() - 1;
            // A trailing comma is removed; for example, "3,8," becomes "3,8", giving " WHERE ID IN
            // (3,8)".
            if (ids.endsWith(",")) {
                ids = ids.substring(0, lstIdx);
            }

            String sql = " WHERE ID IN (" + ids + ")";
            if (!this.idsOnly) {
                this.store.updateWithTimestamp(db, sql);
            } else {
                this.store.deleteWithWhere(db, sql);
            }
        }

        // Because && binds tighter than ||, an empty batcher always triggers a flush; otherwise it
        // needs pending rows and no hasMultiple.
        if (this.store.pending && !this.store.batcher.hasMultiple() || this.store.batcher.size() == 0) {
            this.store.flush();
        }

    }


    @Override
    public void onQueryResult(DbSession session, DbCursor cursor) {

    }

    @Override
    public void onExecResult(DbSession session, boolean success) {

    }
}
