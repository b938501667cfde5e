/*
 * Contract for an asynchronous SQLite store: open it, queue sessions, and register per-key change
 * callbacks.
 */
package app.db.store;

import android.content.Context;

import app.sdk.core.base.db.order.DbSession;
import app.db.sqlite.KeyCallback;

public interface DbStore {
    void open(Context context, String dbName, int version);

    void enqueue(DbSession session);

    void registerCallback(String key, KeyCallback callback);
}
