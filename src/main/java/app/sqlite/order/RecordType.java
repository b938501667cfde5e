/*
 * Results the queue worker hands back: a query cursor, an exec success flag, or the database for
 * void calls.
 */
package app.sqlite.order;

import android.database.sqlite.SQLiteDatabase;

import app.sqlite.queue.CursorWrapper;

public interface RecordType {
    void onQueryResult(DbRecord order, CursorWrapper cursor);

    void onExecResult(DbRecord order, boolean result);

    void onVoidCall(DbRecord order, SQLiteDatabase db);
}
