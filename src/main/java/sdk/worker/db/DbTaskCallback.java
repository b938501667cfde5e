/*
 * Adapts a QueryLoopTask into a DbCallback, so running it lets the task's store prune and read the
 * events table on the given database.
 */
package sdk.worker.db;

import android.database.sqlite.SQLiteDatabase;

import app.db.store.DbCursor;
import app.sdk.core.base.db.order.DbCallback;
import app.sdk.core.base.db.order.DbSession;

class DbTaskCallback implements DbCallback {
    final QueryLoopTask task;

    DbTaskCallback(QueryLoopTask task) {
        this.task = task;
    }

    @Override
    public void onExecute(DbSession session, SQLiteDatabase db) {
        try {
            task.store.cleanupAndSend(db);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onQueryResult(DbSession session, DbCursor cursor) {

    }

    @Override
    public void onExecResult(DbSession session, boolean success) {

    }
}
