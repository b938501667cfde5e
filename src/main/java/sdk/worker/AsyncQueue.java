package sdk.worker;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Base for a work queue whose items list and flag fields are shared between callers and a
 * background handler thread. The constructor starts a dedicated HandlerThread and binds handler to
 * its looper, so each instance owns one thread, which is never quit here. A fair read/write lock
 * guards items and the flags, and each lock call must be paired with its unlock.
 */
public abstract class AsyncQueue<T> {
    public boolean flushing;
    public boolean scheduled;
    protected Handler handler;
    private ReadWriteLock rwLock;
    private Lock readLock;
    private Lock writeLock;
    public List<T> items;

    public AsyncQueue() {
        this.rwLock = new ReentrantReadWriteLock(true);
        this.readLock = this.rwLock.readLock();
        this.writeLock = this.rwLock.writeLock();
        this.items = new ArrayList();
        //创建一个HandlerThread
        HandlerThread handlerThread = new HandlerThread("alydbsession");
        //必须在 start之后获得 looper
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

    }

    public void lockRead() {
        this.readLock.lock();
    }

    public void unlockRead() {
        this.readLock.unlock();
    }

    public void lockWrite() {
        this.writeLock.lock();
    }

    public void unlockWrite() {
        this.writeLock.unlock();
    }
}
