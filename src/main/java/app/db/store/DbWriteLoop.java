/*
 * Drains the store's pending DbSession queue on the store's handler thread, opening the writable
 * database on first use. Each pass takes either the run of consecutive inserts at the head of the
 * queue, executed as one transaction followed by one change callback per distinct key, or a single
 * other session executed alone and reported through its own callback. The loop repeats until the
 * queue is empty, and the store's scheduled and running flags tell enqueue whether a new run must
 * be posted.
 */
package app.db.store;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import app.sqlite.order.RecordOrderType;
import app.sdk.core.base.db.order.DbSession;
import app.db.sqlite.KeyCallback;

class DbWriteLoop implements Runnable {
    final SqliteDbStore store;

    DbWriteLoop(SqliteDbStore sqliteDbStore) {
        this.store = sqliteDbStore;
    }

    @Override // java.lang.Runnable
    public void run() {
        boolean bOneMore;
        // Cleared first so the flag only covers a run that has not started yet; from the point
        // where running is set, that flag keeps enqueue from posting duplicates.
        this.store.scheduled = false;
        // The database is opened lazily on this thread; if opening fails or yields a closed
        // database, ready stays false and this run does nothing, leaving pending sessions queued
        // until a later enqueue posts another run.
        if (!this.store.ready) {
            try {
                this.store.database = this.store.helper.getWritableDatabase();
                SqliteDbStore sqliteDbStore = this.store;
                boolean isOpen = false;
                if (this.store.database != null && this.store.database.isOpen()) {
                    isOpen = true;
                }
                sqliteDbStore.ready = isOpen;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.store.ready) {
            ArrayList<DbSession> writeBatch = new ArrayList<>();
            this.store.running = true;
            boolean bOneMore2 = true;
            while (bOneMore2) {
                writeBatch.clear();
                DbSession singleTask = null;
                // The queue is inspected and shortened under readLock, which still excludes
                // enqueue because enqueue takes the write lock of the same ReadWriteLock.
                this.store.readLock.lock();
                int queueSize = this.store.pending.size();
                if (queueSize > 0) {
                    singleTask = this.store.pending.get(0);
                    // consecutive inserts at the head of the queue are written in one transaction
                    while (singleTask.type == RecordOrderType.ALYDBOrderTypeInsertData) {
                        writeBatch.add(singleTask);
                        this.store.pending.remove(singleTask);
                        if (this.store.pending.size() <= 0) {
                            singleTask = null;
                            break;
                        }
                        singleTask = this.store.pending.get(0);
                    }
                    bOneMore = true;
                    // No leading inserts means the head is some other session, removed here and
                    // run alone. When inserts were taken, singleTask is either null (queue
                    // drained) or the non-insert now at the head, which stays queued: [insert A,
                    // insert B, query Q] gives batch [A, B] now and Q on the next pass.
                    if (writeBatch.size() == 0) {
                        this.store.pending.remove(singleTask);
                    }
                } else {
                    bOneMore = false;
                }
                // Released before any SQL runs so enqueue is never blocked by database work.
                this.store.readLock.unlock();
                if (bOneMore) {
                    try {
                        if (writeBatch.size() > 0) {
                            ArrayList<String> more = null;
                            if (this.store.callbacks != null) {
                                more = new ArrayList<>();
                            }
                            // Every statement in the batch shares one transaction; keys are
                            // collected without duplicates so each registered callback fires once
                            // per batch.
                            this.store.database.beginTransaction();
                            boolean bCommitted = false;
                            try {
                                Iterator<DbSession> it = writeBatch.iterator();
                                while (it.hasNext()) {
                                    DbSession dbSession = it.next();
                                    if (!TextUtils.isEmpty(dbSession.sql)) {
                                        this.store.database.execSQL(dbSession.sql);
                                    }
                                    if (this.store.callbacks != null && !TextUtils.isEmpty(dbSession.key) && more != null && !more.contains(dbSession.key)) {
                                        more.add(dbSession.key);
                                    }
                                }
                                this.store.database.setTransactionSuccessful();
                                this.store.database.endTransaction();
                                // Marks the transaction as ended so a throwing callback below does
                                // not lead to a second endTransaction.
                                bCommitted = true;
                                // Callbacks run only after the commit; a key with no registered
                                // callback is skipped.
                                if (this.store.callbacks != null && more.size() > 0) {
                                    Iterator<String> it2 = more.iterator();
                                    while (it2.hasNext()) {
                                        String next = it2.next();
                                        KeyCallback keyCallback = this.store.callbacks.get(next);
                                        if (keyCallback != null) {
                                            keyCallback.onChanged(next);
                                        }
                                    }
                                }
                            } catch (Throwable t) {
                                // A failure before the commit ends the transaction without
                                // setTransactionSuccessful, which rolls the whole batch back; the
                                // batch is not requeued.
                                if (!bCommitted) {
                                    try {
                                        this.store.database.endTransaction();
                                    } catch (Throwable ignored) {
                                    }
                                }
                                try {
                                    t.printStackTrace();
                                } catch (Throwable t2) {
                                    writeBatch.clear();
                                    throw t2;
                                }
                            }
                            writeBatch.clear();
                        } else if (singleTask != null) {
                            // A query with SQL gets its cursor wrapped in a DbCursor and handed to
                            // the session callback, which then owns closing it; without a
                            // callback, or if the query throws, the cursor is closed here.
                            if (!TextUtils.isEmpty(singleTask.sql) && singleTask.type == RecordOrderType.ALYDBOrderTypeQueryData) {
                                Cursor c = null;
                                try {
                                    c = this.store.database.rawQuery(singleTask.sql, null);
                                    DbCursor dbCursor = new DbCursor();
                                    dbCursor.setCursor(c);
                                    if (singleTask.callback != null) {
                                        singleTask.callback.onQueryResult(singleTask, dbCursor);
                                    } else if (c != null) {
                                        c.close();
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                    if (c != null) {
                                        c.close();
                                    }
                                }
                            } else if (singleTask.type == RecordOrderType.ALYDBOrderTypeExeVoidCall) {
                                // Void calls receive the open database itself and run on this
                                // thread.
                                if (singleTask.callback != null) {
                                    singleTask.callback.onExecute(singleTask, this.store.database);
                                }
                            } else if (!TextUtils.isEmpty(singleTask.sql) && (singleTask.type == RecordOrderType.ALYDBOrderTypeExeSql || singleTask.type == RecordOrderType.ALYDBOrderTypeResetSendState || singleTask.type == RecordOrderType.ALYDBOrderTypeDeleteData)) {
                                // Execution errors are swallowed and only reported to the callback
                                // as false; sessions of other types, or with empty SQL, are
                                // dropped without any callback.
                                Boolean ok = false;
                                try {
                                    this.store.database.execSQL(singleTask.sql);
                                    ok = true;
                                } catch (Exception e3) {
                                }
                                if (singleTask.callback != null) {
                                    singleTask.callback.onExecResult(singleTask, ok.booleanValue());
                                }
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                } else {
                    // An empty queue ends the loop; running is cleared afterwards so a later
                    // enqueue posts a fresh run.
                    bOneMore2 = bOneMore;
                }
            }
            this.store.running = false;
        }
    }
}
