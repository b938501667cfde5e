/*
 * Moves stored events from the SQLite table into BatchSession and finishes each row after upload.
 * scheduleQuery queues a QueuedEvent and posts QueueDrainTask. That task submits a QueryCallback,
 * whose database callback runs queryEventsInDb. queryEventsInDb prunes the table, reads up to 200
 * ready rows, marks them and passes them to batchSession.addEvents. The session is also the batch
 * session's BatchListener, so each chunk result comes back through onBatchFinished as a
 * BatchDbCallback that deletes rows or marks them failed. Further passes are chained through
 * ScheduleTask or BatchDbCallback while rows remain and the batch queue is short.
 */
package analytics.session.db;

import android.database.sqlite.SQLiteDatabase;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.utils.LogUtil;

import app.strings.AnalysisConstants;
import analytics.session.SessionCallback;
import analytics.session.SessionQueue;
import analytics.session.queue.BaseQueueSession;
import analytics.session.batch.BatchListener;
import analytics.session.batch.BatchSession;
import analytics.session.batch.EventBatch;
import app.sqlite.queue.CursorWrapper;

import java.util.ArrayList;
import java.util.HashMap;

public class DatabaseSession extends BaseQueueSession<QueuedEvent> implements BatchListener, SessionQueue {
    /**
     * Cached once true; while false, QueueDrainTask asks the callback again unless waitingUser is
     * set.
     */
    boolean userReady;
    long lastRequestTime;
    /**
     * True when ready rows remained after the last fetch; BatchDbCallback uses it to decide on
     * another query.
     */
    boolean hasPending;
    SessionCallback callback;
    /**
     * Pass counter that spaces out the periodic cleanup deletes.
     */
    private int opCount;
    private Runnable drainTask = new QueueDrainTask(this);
    boolean waitingUser;
    BatchSession batchSession = new BatchSession();

    public DatabaseSession() {
        this.batchSession.setListener(this);
    }

    @Override
    public void scheduleQuery() {
        // Throttles fetching: with 17 or more batches queued for upload the request is dropped.
        if (this.batchSession == null || this.batchSession.queueSize() <= 16) {
            this.lockWrite();
            this.queue.add(QueuedEvent.createNow());
            boolean running = this.running;
            boolean scheduled = this.drainScheduled;
            this.unlockWrite();
            if (!running && !scheduled) {
                this.drainScheduled = true;
                this.handler.postDelayed(this.drainTask, 10L);
            }

        }
    }

    @Override
    public void onUserReady() {
        // Reschedules only when a drain stopped for lack of a ready user.
        if (this.waitingUser) {
            this.waitingUser = false;
            this.scheduleQuery();
        }

    }

    /**
     * Serves the BatchListener side: BatchDrainTask uses it to decide whether to stop and wait for
     * the network.
     */
    @Override
    public boolean isConnected() {
        return this.callback.isConnected();
    }

    final void deleteRows(SQLiteDatabase database, String where) {
        String sql = AnalysisConstants.DELETE_FROM + AnalysisConstants.TABLE_NAME + where;
        database.execSQL(sql);
    }

    void queryEventsInDb(SQLiteDatabase database) {
        if (database == null) {
            return;
        }
        // Tested before opCount is incremented: pass 0 does both cleanups, pass 5 only the
        // extra_int delete, pass 10 both again.
        int trimDue = this.opCount % 10 == 0 ? 1 : 0;
        if (this.opCount % 5 == 0) {
            database.execSQL(AnalysisConstants.DELETE_FROM + AnalysisConstants.TABLE_NAME + " WHERE extra_int > 16");
        }
        long now = System.currentTimeMillis();
        // The clause ends with now minus failtime above 20*1000, so rows given a fail time by
        // markFailed within the last 20 seconds are skipped.
        String where = AnalysisConstants.READY_WHERE + now + "-failtime>20*1000)";
        String countSql = AnalysisConstants.SELECT_COUNT_FROM + AnalysisConstants.TABLE_NAME + where;
        CursorWrapper countCursor = new CursorWrapper();
        countCursor.setCursor(database.rawQuery(countSql, (String[])null));
        int count = 0;
        if (countCursor.hasNext()) {
            countCursor.moveToFirst();
            count = countCursor.getIntAtOrDefault(0, 0);
        }
        countCursor.close();
        ++this.opCount;
        // on every tenth pass, drop the lowest-level, oldest rows beyond 6000
        if (trimDue != 0 && count > 6000) {
            // Deletes just the excess: a count of 6250 gives LIMIT 250.
            String trimWhere = where + " ORDER  BY level ASC, date ASC LIMIT " + (count - 6000) + " OFFSET 0 ";
            String selectSql = "SELECT id FROM " + AnalysisConstants.TABLE_NAME + trimWhere;
            String deleteSql = AnalysisConstants.DELETE_FROM + AnalysisConstants.TABLE_NAME + " WHERE ID in (" + selectSql + ")";
            database.execSQL(deleteSql);
            // The recount covers the whole table, without the ready filter.
            selectSql = AnalysisConstants.SELECT_COUNT_FROM + AnalysisConstants.TABLE_NAME;
            CursorWrapper recountCursor = new CursorWrapper();
            recountCursor.setCursor(database.rawQuery(selectSql, (String[])null));
            if (recountCursor.hasNext()) {
                recountCursor.moveToFirst();
                count = recountCursor.getIntAtOrDefault(0, 0);
                recountCursor.close();
            }
        }

        if (count > 0) {
            String pageWhere = where + AnalysisConstants.ORDER_LIMIT + "200  OFFSET 0 ";
            String pageSql = "SELECT ID,key,value FROM " + AnalysisConstants.TABLE_NAME + pageWhere;
            CursorWrapper cursor = new CursorWrapper();
            cursor.setCursor(database.rawQuery(pageSql, (String[])null));
            if (cursor.hasNext()) {
                cursor.moveToFirst();
                ArrayList events = new ArrayList();
                cursor.moveToFirst();
                StringBuilder ids = new StringBuilder();
                ids.append(" ( ");
                while (cursor.hasNext()) {
                    HashMap row = new HashMap();
                    row.put(AnalysisConstants.COLUMN_ID, cursor.getInt(AnalysisConstants.COLUMN_ID));
                    row.put(AnalysisConstants.COLUMN_KEY, cursor.getString(AnalysisConstants.COLUMN_KEY));
                    row.put(AnalysisConstants.COLUMN_VALUE, cursor.getString(AnalysisConstants.COLUMN_VALUE));
                    events.add(row);
                    ids.append(cursor.getInt(AnalysisConstants.COLUMN_ID)).append(",");
                    cursor.moveToNext();
                }

                cursor.close();
                if (events.size() > 0) {
                    // Drops the trailing comma, giving " ( 5,6,7 ) ".
                    ids.deleteCharAt(ids.length() - 1);
                    ids.append(" ) ");
                    String updateSql = "UPDATE " + AnalysisConstants.TABLE_NAME + " set sendState='2' WHERE ID IN " + ids.toString();
                    database.execSQL(updateSql);
                    // count becomes the rows still waiting: 450 ready minus 200 fetched leaves
                    // 250, so hasPending is set.
                    count -= events.size();
                    this.batchSession.addEvents(events);
                } else if (ALYSDKConstant.sDebugLog) {
                    LogUtil.debug("doQueryEventInDBGcd, 当前表中没有符合条件的数据: ");
                }

                if (count > 0) {
                    this.hasPending = true;
                    // Chains another pass only with fewer than 2 batches queued and the host
                    // connected; otherwise BatchDbCallback's check resumes fetching.
                    if (!this.batchSession.isBacklogged()) {
                        if (this.callback.isConnected()) {
                            this.handler.postDelayed(new ScheduleTask(this), 10L);
                        } else if (ALYSDKConstant.sDebugLog) {
                            LogUtil.debug("网络未连接，放弃本次数据库轮循");
                        }
                    }
                } else {
                    this.hasPending = false;
                }

            }
        }
    }

    final void markFailed(SQLiteDatabase database, String where) {
        // Rejects null or too-short clauses so no UPDATE runs without a row filter.
        if (where != null && where.length() >= 3) {
            long now = System.currentTimeMillis();
            String sql = "UPDATE  " + AnalysisConstants.TABLE_NAME + AnalysisConstants.SET_FAILTIME + now + where;
            database.execSQL(sql);
        }

    }


    @Override
    public void setCallback(SessionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBatchFinished(EventBatch result, boolean success) {
        if (this.callback != null) {
            BatchDbCallback dbCallback = new BatchDbCallback(this, result, success);
            // Passes the sent chunk's ids as the payload that BatchDbCallback reads; success
            // selects its delete mode.
            this.callback.submit(dbCallback, result.getIds());
        }

    }
}
