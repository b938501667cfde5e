package app.sdk.core.base.db.order;

import android.database.sqlite.SQLiteDatabase;

import app.db.store.DbCursor;

/**
 * Result of a DbSession, called on the store's thread: the query cursor (the callback closes it),
 * the open database for a void call, or whether an SQL statement ran.
 */
public interface DbCallback {
    void onQueryResult(DbSession session, DbCursor cursor);

    /**
     * Runs on the store's single thread, so long work here holds up the sessions queued behind it.
     */
    void onExecute(DbSession session, SQLiteDatabase db);

    void onExecResult(DbSession session, boolean success);
}
