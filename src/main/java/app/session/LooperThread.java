/*
 * Process-wide singleton that owns one background HandlerThread and posts Runnables to a Handler
 * bound to that thread's Looper. The posted tasks then run one after another on that single
 * thread.
 */
package app.session;

import android.os.Handler;
import android.os.HandlerThread;
import app.logging.ThreadExceptionLogger;

public class LooperThread extends Thread {
    private static LooperThread mInstance;
    private HandlerLoop handlerThread;

    private LooperThread() {
        handlerThread = new HandlerLoop(LooperThread.class.getSimpleName());
        handlerThread.start();
        // This must come after start(). HandlerThread.getLooper() waits for the looper only once
        // the thread is running, and returns null before that.
        handlerThread.initHandler();
    }

    public synchronized static LooperThread getLooper() {
        if (mInstance == null) mInstance = new LooperThread();
        return mInstance;
    }

    private class HandlerLoop extends HandlerThread {
        private Handler mHandler;

        HandlerLoop(String s) {
            super(s);
            // Routes exceptions thrown by posted Runnables to the logger instead of leaving them
            // unhandled.
            setUncaughtExceptionHandler(new ThreadExceptionLogger());
        }

        void initHandler() {
            mHandler = new Handler(getLooper());
        }

        Handler getCallbackHandler() {
            return mHandler;
        }
    }

    public synchronized void post(Runnable r) {
        // Silently drops the Runnable if the thread or its handler is not there.
        if (handlerThread == null) return;
        Handler h = handlerThread.getCallbackHandler();
        if (h != null) h.post(r);
    }
}
