package app.sdk.core.base.db.order;

import app.sqlite.order.RecordOrderType;

/**
 * One operation queued on the inner SDK's store (app.db.store.SqliteDbStore); which fields are
 * read depends on type.
 */
public class DbSession {
    /**
     * Set before the session is queued; it decides which operation the store runs.
     */
    public RecordOrderType type;
    public String sql;
    /**
     * Told to the store's key callback once an insert batch holding it commits.
     */
    public String key;
    public DbCallback callback;
    public Object payload;
}
