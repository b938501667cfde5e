/*
 * Base for queue sessions: each instance starts its own handler thread, so a DatabaseSession and
 * its BatchSession drain on separate threads. Subclasses guard queue, running and drainScheduled
 * with the lock pairs.
 */
package analytics.session.queue;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class BaseQueueSession<T> {
    protected Handler handler;

    /**
     * Fair lock: waiting threads acquire it in arrival order.
     */
    private ReadWriteLock rwLock = new ReentrantReadWriteLock(true);
    private Lock readLock = this.rwLock.readLock();
    private Lock writeLock = this.rwLock.writeLock();

    public boolean running;
    public boolean drainScheduled;
    public List<T> queue = new ArrayList<T>();

    /**
     * Thread started immediately; every lock call must be matched by its unlock call.
     */
    public BaseQueueSession() {
        HandlerThread thread = new HandlerThread("alydbsession");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public void unlockRead() {
        this.readLock.unlock();
    }

    public void unlockWrite() {
        this.writeLock.unlock();
    }

    public void lockWrite() {
        this.writeLock.lock();
    }

    public void lockRead() {
        this.readLock.lock();
    }
}
