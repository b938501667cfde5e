/*
 * Mutable holder for one queued database operation and its callback.
 */
package app.sqlite.order;

public class DbRecord {
    public Object payload;
    public String table, sql;
    public RecordOrderType type;
    public RecordType callback;

}
