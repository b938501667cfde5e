package sdk.worker.db;

import android.database.sqlite.SQLiteDatabase;

import sdk.analytics.core.impl.db.infos.DbCursor;
import sdk.analytics.core.impl.db.session.DbCallback;
import sdk.analytics.core.impl.db.session.DbSession;

/**
 * Database step run for a queued flush; it hands the open database to the store's cleanup-and-send
 * pass.
 */
class DbTaskCallback implements DbCallback {
    final QueryLoopTask task;

    DbTaskCallback(QueryLoopTask task) {
        this.task = task;
    }

    @Override
    public void execute(DbSession session, SQLiteDatabase db) {
        try {
            task.store.cleanupAndSend(db);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(DbSession session, DbCursor cursor) {

    }

    @Override
    public void onDone(DbSession session, boolean success) {

    }
}
