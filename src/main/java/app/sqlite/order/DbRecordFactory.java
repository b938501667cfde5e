/*
 * Builds DbRecord instances for the queue, filling only the fields that each operation kind reads.
 */
package app.sqlite.order;

public class DbRecordFactory {
    /**
     * Leaves table and callback null, so an insert built here notifies no table listener and an
     * exec gets no result callback.
     */
    public static DbRecord createOrder(String sql, RecordOrderType type) {
        DbRecord dbOrder = new DbRecord();
        dbOrder.sql = sql;
        dbOrder.type = type;
        return dbOrder;

    }

    public static DbRecord createVoidCall(RecordType callback, Object payload) {
        DbRecord dbOrder = new DbRecord();
        dbOrder.type = RecordOrderType.ALYDBOrderTypeExeVoidCall;
        dbOrder.callback = callback;
        dbOrder.payload = payload;
        return dbOrder;
    }

    public static DbRecord createQuery(String sql, String table, RecordType listener) {
        DbRecord dbOrder = new DbRecord();
        dbOrder.table = table;
        dbOrder.sql = sql;
        dbOrder.type = RecordOrderType.ALYDBOrderTypeQueryData;
        dbOrder.callback = listener;
        return dbOrder;
    }

}
