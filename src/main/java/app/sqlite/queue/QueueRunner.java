/*
 * Drains DbStoreImpl's pending list on the worker thread, one step per loop pass, until the list
 * is empty. Each pass takes a run of consecutive inserts from the head and executes them in one
 * transaction, notifying table listeners after the commit. Otherwise it removes the head record
 * and runs it as a query, a void call or a plain statement. Callbacks run on this thread, and the
 * loop shares the opened, running and scheduled flags with enqueue.
 */
package app.sqlite.queue;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;

import app.sqlite.helper.RecordSink;
import app.sqlite.order.DbRecord;
import app.sqlite.order.RecordOrderType;

class QueueRunner implements Runnable {
   final DbStoreImpl writer;

    QueueRunner(DbStoreImpl writer) {
        this.writer = writer;
    }

    @Override
    public void run() {
        // Cleared first, since this posted run has now started.
        this.writer.scheduled = false;

        if(!this.writer.opened) {
            try {
                this.writer.database = this.writer.helper.getWritableDatabase();
                this.writer.opened = (this.writer.database != null && this.writer.database.isOpen());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // If opening failed, the run ends; both flags are false, so the next enqueue posts a
        // retry.
        if(!this.writer.opened) return;

        boolean shouldRun = true;
        DbRecord trivalRecord = null;
        ArrayList<DbRecord> dbRecords = new ArrayList<>();

        // While this is true, enqueue only appends and relies on this loop to pick up the record.
        this.writer.running = true;

        while (shouldRun) {
            dbRecords.clear();
            this.writer.readLock.lock();
            int size = this.writer.pending.size();
            ArrayList<String> tables = null;
            if (size > 0) {
                // Example: pending [insert A, insert B, query Q] yields a batch of A and B on this
                // pass, with Q left at the head and handled on the next pass.
                DbRecord dr = this.writer.pending.get(0);

                // 连续的插入操作合并为一个批次，遇到其他类型时停止
                while (dr.type == RecordOrderType.ALYDBOrderTypeInsertData) {
                    dbRecords.add(dr);
                    this.writer.pending.remove(dr);
                    if (this.writer.pending.size() <= 0) {
                        dr = null;
                        break;
                    }
                    dr = this.writer.pending.get(0);
                }

                // The head was not an insert, so it is taken alone; when a batch was taken, the
                // record that stopped it stays queued.
                if (dbRecords.size() == 0) {
                    this.writer.pending.remove(dr);
                }
                // Used only when no batch was taken; after a batch it still points at the head
                // record, which the next pass processes.
                trivalRecord = dr;
            } else {
                shouldRun = false;
                this.writer.running = false;
            }

            this.writer.readLock.unlock();

            // An empty list ends the loop here.
            if (!shouldRun) continue;

            try {
                if (dbRecords.size() > 0) {
                    if (this.writer.listeners != null) {
                        tables = new ArrayList<>();
                    }

                    this.writer.database.beginTransaction();

                    boolean success = false;

                    try {
                        for (DbRecord dr : dbRecords) {
                            if (!TextUtils.isEmpty(dr.sql)) {
                                this.writer.database.execSQL(dr.sql);
                            }

                            if (this.writer.listeners != null && !TextUtils.isEmpty(dr.table) && tables != null
                                    && !tables.contains(dr.table)) {
                                tables.add(dr.table);
                            }

                        }

                        // The commit happens before any listener is called, so a listener sees the
                        // new rows.
                        this.writer.database.setTransactionSuccessful();
                        this.writer.database.endTransaction();
                        success = true;
                        // Each table is notified once per batch, because duplicates were skipped
                        // while the tables were collected.
                        if (this.writer.listeners != null && tables.size() > 0) {
                            for (String key : tables) {
                                RecordSink listener = this.writer.listeners.get(key);
                                if (listener != null) {
                                    listener.onTableChanged(key);
                                }
                            }
                        }

                    } catch (Throwable ex) {
                        // Ending the transaction without marking it successful rolls back the
                        // whole batch, and those records are not requeued; success prevents a
                        // second endTransaction when a listener throws after the commit.
                        if (!success) {
                            try {
                                this.writer.database.endTransaction();
                            } catch (Throwable ex2) {
                                // ignore
                            }
                        }
                        ex.printStackTrace();
                    } finally {
                        dbRecords.clear();
                    }
                } else if (trivalRecord != null) {
                    // A query needs non-empty sql.
                    if (!TextUtils.isEmpty(trivalRecord.sql) && trivalRecord.type == RecordOrderType.ALYDBOrderTypeQueryData) {
                        Cursor cursor = null;
                        try {
                            cursor = this.writer.database.rawQuery(trivalRecord.sql, null);
                            CursorWrapper wrapper = new CursorWrapper();
                            wrapper.setCursor(cursor);
                            // With a callback, the cursor is left open for the callback to close
                            // through the wrapper.
                            if (trivalRecord.callback != null) {
                                trivalRecord.callback.onQueryResult(trivalRecord, wrapper);
                            } else {
                                // continue jumps to the next loop pass; a null cursor has nothing
                                // to close.
                                if (cursor == null) continue;
                                cursor.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                            // On failure the cursor is closed here, including when the callback
                            // itself threw.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else {
                        if (trivalRecord.type == RecordOrderType.ALYDBOrderTypeExeVoidCall) {
                            if (trivalRecord.callback != null) {
                                // The callback gets the raw database and may run anything on this
                                // thread.
                                trivalRecord.callback.onVoidCall(trivalRecord, this.writer.database);
                            }
                        } else {
                            // Any other record, such as a query or delete with empty sql, is
                            // dropped without a callback.
                            if (!TextUtils.isEmpty(trivalRecord.sql) && (trivalRecord.type == RecordOrderType.ALYDBOrderTypeExeSql || trivalRecord.type == RecordOrderType.ALYDBOrderTypeResetSendState
                                    || trivalRecord.type == RecordOrderType.ALYDBOrderTypeDeleteData)) {
                                Boolean isSuccess = false;
                                try {
                                    this.writer.database.execSQL(trivalRecord.sql);
                                    isSuccess = true;
                                } catch (Exception e) {
                                    // Errors surface only through the flag passed to the callback.
                                    isSuccess = false;
                                }


                                if (trivalRecord.callback != null) {
                                    trivalRecord.callback.onExecResult(trivalRecord, isSuccess.booleanValue());
                                }
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                // Catches anything else so one bad record does not stop the drain.
                throwable.printStackTrace();
            }
        }
        // Already cleared under the lock once the list was seen empty; the next enqueue then posts a
        // new run.
        this.writer.running = false;
    }
}
