package analytics.session.db;

import android.database.sqlite.SQLiteDatabase;

import analytics.storage.cursor.DbCursor;
import analytics.storage.request.DbRecord;
import analytics.storage.request.RecordType;

/**
 * Database step that runs one polling pass over stored events; result and query hooks are unused.
 */
class QueryCallback implements RecordType {
    final QueueDrainTask owner;

    QueryCallback(QueueDrainTask task) {
        this.owner = task;
    }

    @Override
    public void onExecute(DbRecord result, SQLiteDatabase db) {
        // Throwables are swallowed so one failing pass does not take down the worker running it.
        try {
            this.owner.owner.queryEventsInDb(db);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResult(DbRecord record, boolean success) {
    }

    @Override
    public void onQuery(DbRecord record, DbCursor cursor) {
    }
}
