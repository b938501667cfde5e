/*
 * Database record callback that runs queryEventsInDb on the database that QueueDrainTask's
 * submission supplies.
 */
package analytics.session.db;

import android.database.sqlite.SQLiteDatabase;

import app.sqlite.order.DbRecord;
import app.sqlite.order.RecordType;
import app.sqlite.queue.CursorWrapper;

class QueryCallback implements RecordType {
    final QueueDrainTask owner;

    QueryCallback(QueueDrainTask task) {
        this.owner = task;
    }

    @Override
    public void onVoidCall(DbRecord result, SQLiteDatabase db) {
        try {
            this.owner.owner.queryEventsInDb(db);
        } catch (Throwable e) {
            // Errors from the query are only printed, so they don't propagate out of onVoidCall.
            e.printStackTrace();
        }

    }

    @Override
    public void onExecResult(DbRecord record, boolean success) {
    }

    @Override
    public void onQueryResult(DbRecord record, CursorWrapper cursor) {
    }
}
