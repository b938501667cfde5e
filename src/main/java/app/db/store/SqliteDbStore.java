/*
 * Implements DbStore with one SqliteHelper, one background HandlerThread and a pending list
 * guarded by a fair read/write lock. open must run before enqueue, since it creates the lock, list
 * and handler that enqueue uses; enqueue adds a session and posts DbWriteLoop, which does all
 * database work on the handler thread.
 */
package app.db.store;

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

import app.sdk.core.base.db.order.DbSession;
import app.db.sqlite.KeyCallback;
import app.db.sqlite.SqliteHelper;

public class SqliteDbStore implements DbStore {
    SQLiteDatabase database;
    SqliteHelper helper;
    boolean ready;
    Lock readLock;
    boolean running;
    boolean scheduled;
    private Lock writeLock;
    private Handler handler;
    private ReadWriteLock lock;
    List<DbSession> pending;
    private Runnable writeLoop = new DbWriteLoop(this);
    Map<String, KeyCallback> callbacks;

    @Override
    public void open(Context context, String name, int version) {
        this.helper = new SqliteHelper(context, name, null, version);
        this.lock = new ReentrantReadWriteLock(true);
        this.readLock = this.lock.readLock();
        this.writeLock = this.lock.writeLock();
        this.pending = new ArrayList<>();
        HandlerThread handlerThread = new HandlerThread("channelSDK");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void enqueue(DbSession dbSession) {
        // A session already in the list by equals is not added twice. The 50 ms delay lets a burst
        // of enqueues collect before the loop runs.
        this.writeLock.lock();
        if (!this.pending.contains(dbSession)) {
            this.pending.add(dbSession);
        }
        boolean running = this.running;
        boolean scheduled = this.scheduled;
        this.writeLock.unlock();
        if (!running && !scheduled) {
            this.scheduled = true;
            this.handler.postDelayed(this.writeLoop, 50);
        }
    }

    @Override
    public void registerCallback(String key, KeyCallback callback) {
        if (key != null && callback != null) {
            if (this.callbacks == null) {
                this.callbacks = new ConcurrentHashMap();
            }
            this.callbacks.put(key, callback);
        }
    }
}
