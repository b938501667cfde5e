/*
 * Keeps a pending list of DbRecord operations and drains it on one background HandlerThread
 * through QueueRunner, which reads and writes these package-private fields directly. A read-write
 * lock guards the pending list, and the running and scheduled flags decide whether enqueue posts a
 * new drain. The database itself is opened lazily by the runner on its first drain, not by open.
 */
package app.sqlite.queue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.sqlite.helper.DbOpenHelper;
import app.sqlite.helper.RecordSink;
import app.sqlite.order.DbRecord;

public class DbStoreImpl implements DbStore {
    SQLiteDatabase database;
    private Handler handler;
    DbOpenHelper helper;
    private ReadWriteLock lock;
    boolean opened;
    Lock readLock;
    private Runnable runner = new QueueRunner(this);
    boolean running;
    boolean scheduled;
    List<DbRecord> pending;
    Map<String, RecordSink> listeners;
    private Lock writeLock;

    @Override
    public void open(Context context, String name, int version) {
        this.helper = new DbOpenHelper(context, name, null, version);
        // A fair lock, so waiting threads acquire it in arrival order.
        this.lock = new ReentrantReadWriteLock(true);
        this.readLock = this.lock.readLock();
        this.writeLock = this.lock.writeLock();
        this.pending = new ArrayList();
        HandlerThread handlerThread = new HandlerThread("channelSDK");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }
    @Override
    public void enqueue(DbRecord record) {
        this.writeLock.lock();
        // DbRecord does not override equals, so this check only skips re-adding the same instance.
        if (!this.pending.contains(record)) {
            this.pending.add(record);
        }
        boolean running = this.running;
        boolean postDelayed = this.scheduled;
        this.writeLock.unlock();
        // A drain is posted with a 50 ms delay only when none is running or already pending;
        // otherwise the active run picks up the new record.
        if (!(running || postDelayed)) {
            this.scheduled = true;
            this.handler.postDelayed(this.runner, 50);
        }
    }
    @Override
    public void registerListener(String table, RecordSink listener) {
        if (table != null && listener != null) {
            // A later listener for the same table replaces the earlier one.
            if (this.listeners == null) {
                this.listeners = new ConcurrentHashMap<>();
            }
            this.listeners.put(table, listener);
        }
    }
}
