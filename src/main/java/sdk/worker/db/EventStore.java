/*
 * Drives event sending. flush queues a timestamped QueueItem and posts a QueryLoopTask on the
 * handler thread, which asks the callback to run a DbTaskCallback; that calls cleanupAndSend to
 * trim the events table, pick up to 200 eligible rows, mark them and hand them to the batcher.
 * When the batcher finishes, onBatchDone gives the callback a RemoveCallback that deletes or
 * timestamps those rows and may flush again. The scheduled and flushing flags stop flush from
 * posting a second loop task while one is posted or running.
 */
package sdk.worker.db;

import android.database.sqlite.SQLiteDatabase;

import app.config.strings.Constants2;
import app.db.store.DbCursor;
import sdk.listener.Callback;
import sdk.listener.Scheduler;
import sdk.worker.AsyncQueue;
import app.send.queue.EventBatcher;
import app.send.queue.NetworkAware;
import app.send.queue.QueryRequest;
import sdk.analytics.core.impl.log.config.LogConfig;
import sdk.analytics.core.impl.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public class EventStore extends AsyncQueue<QueueItem> implements NetworkAware, Scheduler {
    /**
     * Counts cleanupAndSend passes that had a database; it drives the every-5th and every-10th
     * maintenance steps.
     */
    private int opCount;
    /**
     * Filled from callback.isRunning() by QueryLoopTask; until it is true, loop passes do no
     * database work.
     */
    boolean userIdReady;
    /**
     * Set when a loop pass found userIdReady false; resume clears it and flushes again.
     */
    boolean waitingForUserId;
    /**
     * True when matching rows were left over after the last pass; RemoveCallback reads it to
     * decide whether to flush again.
     */
    boolean pending;
    EventBatcher batcher;
    Callback callback;
    /**
     * Time of the last DbTaskCallback dispatch; queue items within 20 ms of it are skipped.
     */
    long lastSendTime;
    /**
     * A single loop task instance, posted again by each flush that schedules work.
     */
    private Runnable flushTask = new QueryLoopTask(this);

    public EventStore() {
        this.batcher = new EventBatcher();
        // The store listens to its own batcher and receives onBatchDone from it.
        this.batcher.setListener(this);
    }

    @Override
    public boolean canSend() {
        // Returns whatever the callback's isPaused reports, so the callback must be set first.
        return this.callback.isPaused();
    }

    void cleanupAndSend(SQLiteDatabase db) {
        if (db != null) {
            boolean dropIndex = false;
            // opCount is read before it is incremented: passes 0, 10, 20 allow the row cap below,
            // while 5 and 15 only run the purge.
            if (this.opCount % 10 == 0) {
                dropIndex = true;
            }

            if (this.opCount % 5 == 0) {
                // Every fifth pass deletes rows whose extra_int exceeds 16.
                String sql = Constants2.SQL_DELETE_FROM + Constants2.TABLE_EVENTS + " WHERE extra_int > 16";
                db.execSQL(sql);
            }

            long now = System.currentTimeMillis();
            // Adds a test that now minus failtime exceeds 20,000 ms to a Constants2 prefix; the
            // count and row queries below share this clause.
            String where = Constants2.WHERE_FAILTIME_PREFIX + now + "-failtime>20*1000)";
            String query = Constants2.SQL_SELECT_COUNT_FROM + Constants2.TABLE_EVENTS + where;
            DbCursor cursor = new DbCursor();
            cursor.setCursor(db.rawQuery(query, null));
            int total = 0;
            // total stays 0 when the count query returns no row.
            if (cursor.hasMoreRows()) {
                cursor.moveToFirstRow();
                total = cursor.getIntAt(0, 0);
            }

            cursor.close();
            ++this.opCount;
            // Keep at most 6000 rows by deleting the lowest-level, oldest ones
            if (dropIndex && total > 6000) {
                // Deletes total - 6000 matching rows, lowest level and oldest date first; for
                // example, total 6250 gives LIMIT 250.
                String limit = where + " ORDER  BY level ASC, date ASC LIMIT " + (total - 6000) + " OFFSET 0 ";
                String sql1 = "SELECT id FROM " + Constants2.TABLE_EVENTS + limit;
                String delete = Constants2.SQL_DELETE_FROM + Constants2.TABLE_EVENTS + " WHERE ID in (" + sql1 + ")";
                db.execSQL(delete);
                // This recount has no where clause, so total now also counts rows the clause
                // excluded.
                String query1 = Constants2.SQL_SELECT_COUNT_FROM + Constants2.TABLE_EVENTS;
                DbCursor cursor1 = new DbCursor();
                cursor1.setCursor(db.rawQuery(query1, null));
                if (cursor1.hasMoreRows()) {
                    cursor1.moveToFirstRow();
                    total = cursor1.getIntAt(0, 0);
                    cursor1.close();
                }
            }

            // At most 200 rows are read per pass, ordered by the Constants2 SQL_ORDER_LIMIT
            // fragment.
            int maxCount = 200;
            if (total > 0) {
                String sql = "SELECT ID,key,value FROM " + Constants2.TABLE_EVENTS + where + Constants2.SQL_ORDER_LIMIT + maxCount + "  OFFSET 0 ";
                DbCursor cursor2 = new DbCursor();
                cursor2.setCursor(db.rawQuery(sql, null));
                if (cursor2.hasMoreRows()) {
                    cursor2.moveToFirstRow();
                    ArrayList list = new ArrayList();
                    cursor2.moveToFirstRow();
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");

                    // Each row becomes a map of id, key and value, and its id is added to a comma
                    // list for the update.
                    while (cursor2.hasMoreRows()) {
                        HashMap map = new HashMap();
                        map.put(Constants2.COLUMN_ID, cursor2.getIntColumn(Constants2.COLUMN_ID));
                        map.put(Constants2.COLUMN_KEY, cursor2.getStringColumn(Constants2.COLUMN_KEY));
                        map.put(Constants2.COLUMN_VALUE, cursor2.getStringColumn(Constants2.COLUMN_VALUE));
                        list.add(map);
                        builder.append(cursor2.getIntColumn(Constants2.COLUMN_ID));
                        builder.append(",");
                        cursor2.moveToNextRow();
                    }

                    cursor2.close();
                    if (list.size() > 0) {
                        // Drops the trailing comma; for example, ids 4 and 7 give " ( 4,7 ) ".
                        builder.deleteCharAt(builder.length() - 1);
                        builder.append(" ) ");
                        // Mark the selected rows as being sent
                        String sql1 = "UPDATE " + Constants2.TABLE_EVENTS + " set sendState='2' WHERE ID IN " + builder.toString();
                        db.execSQL(sql1);
                        // total now counts matching rows still waiting; for example, 350 matching
                        // rows minus 200 sent leaves 150 and sets pending.
                        total -= list.size();
                        // The batcher takes the row maps, and its completion comes back through
                        // onBatchDone.
                        this.batcher.enqueue(list);
                    } else if (LogConfig.verbose) {
                        Logger.log("doQueryEventInDBGcd, 当前表中没有符合条件的数据: ");
                    }

                    if (total > 0) {
                        this.pending = true;
                        // A follow-up pass is posted only when the batcher does not report
                        // hasMultiple and the callback's isPaused is true; FlushTask re-enters
                        // flush after 10 ms.
                        if (!this.batcher.hasMultiple()) {
                            if (this.callback.isPaused()) {
                                handler.postDelayed(new FlushTask(this), 10L);
                            } else if (LogConfig.enabled) {
                                Logger.log("网络未连接，放弃本次数据库轮循");
                            }
                        }
                    } else {
                        // With no rows left, RemoveCallback will only flush again once the batcher
                        // is empty.
                        this.pending = false;
                    }

                }
            }
        }
    }

    /**
     * Writes the current time through the Constants2 SQL_SET_FAIL_TIME fragment for rows matching
     * where; a null clause or one shorter than 3 characters is ignored.
     */
    final void updateWithTimestamp(SQLiteDatabase db, String where) {
        if (where != null && where.length() >= 3) {
            long now = System.currentTimeMillis();
            String sql = "UPDATE  " + Constants2.TABLE_EVENTS + Constants2.SQL_SET_FAIL_TIME + now + where;
            db.execSQL(sql);
        }
    }

    @Override
    public void onBatchDone(QueryRequest request, boolean idsOnly) {
        if (this.callback != null) {
            this.callback.onResult(new RemoveCallback(this, request, idsOnly), request.getPayloadKeys());
        }

    }

    /**
     * where must bring its own WHERE keyword, as RemoveCallback's clause does.
     */
    final void deleteWithWhere(SQLiteDatabase db, String where) {
        String sql = Constants2.SQL_DELETE_FROM + Constants2.TABLE_EVENTS + where;
        db.execSQL(sql);
    }

    @Override
    public void resume() {
        // Acts only after a loop pass stopped because the user id was not ready; otherwise it does
        // nothing.
        if (this.waitingForUserId) {
            this.waitingForUserId = false;
            this.flush();
        }

    }

    @Override
    public void flush() {

        // No new item is queued while the batcher holds more than 16 entries.
        if (this.batcher != null && this.batcher.count() > 16) {
            return;
        }

        this.lockWrite();
        // Each accepted flush adds an item even when no task is posted, and a running loop will
        // drain it.
        this.items.add(QueueItem.create());
        boolean flag = this.flushing;
        boolean flag2 = this.scheduled;
        this.unlockWrite();
        if (flag || flag2) {
            return;
        }

        // QueryLoopTask clears scheduled as soon as it starts.
        this.scheduled = true;
        this.handler.postDelayed(this.flushTask, 10L);
    }

    @Override
    public void setCallback(Callback callback) {
        // QueryLoopTask, onBatchDone and cleanupAndSend all read this; until it is set, loop
        // passes only log.
        this.callback = callback;
    }
}
