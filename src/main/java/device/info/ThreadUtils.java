/*
 * Central thread plumbing: a main-thread Handler, a Handler on a dedicated HandlerThread for
 * delayed work, a single-thread executor that forwards tasks to the main thread, and three fixed
 * pools for network, IO and reporting. Both handlers are created in the static initializer, so
 * posting works before any explicit setup. RunnableTask instances get their queued flag set when
 * they enter the work queue and cleared when removed from it.
 */
package device.info;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.sdk.RunnableTask;

public class ThreadUtils {

    private static Handler mainHandler;
    /**
     * One thread plus MainThreadRunnable's 200 ms pause makes executeAsync tasks reach the main
     * thread in order, at least 200 ms apart.
     */
    private static ExecutorService singleExecutor = Executors.newSingleThreadExecutor();

    public static void executeAsync(Runnable runnable) {
        singleExecutor.execute(new MainThreadRunnable(runnable));
    }

    /**
     * Runs inline when already on the main thread, so it has finished by return; from any other
     * thread it is queued and runs later.
     */
    public static void runOnMain(Runnable runnable) {
        initMainHandler();
        if (isMainThreadCheck()){
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Fixed sizes cap concurrency at four network, two IO and two report threads; further tasks
     * wait in each pool's unbounded queue.
     */
    private static ExecutorService networkPool = Executors.newFixedThreadPool(4);
    private static ExecutorService ioPool = Executors.newFixedThreadPool(2);
    private static ExecutorService reportPool = Executors.newFixedThreadPool(2);

    static {
        initMainHandler();
        initWorkHandler();
    }

    /**
     * Has no initializer, so the handler set by initWorkHandler during the static block is not
     * reset when this declaration is reached.
     */
    private static Handler workHandler;

    private static void initWorkHandler() {
        if (workHandler==null){
            // The thread is started and never quit, so its looper lives for the rest of the
            // process.
            HandlerThread handlerThread=new HandlerThread("ad_sdk");
            handlerThread.start();
            workHandler=new Handler(handlerThread.getLooper());
        }
    }

    public static void postToWork(Runnable r){
        initWorkHandler();
        setQueued(r, true);
        workHandler.post(r);
    }

    private static boolean isMainThreadCheck() {
        return isOnMainThread();
    }

    public static boolean isOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    private static void initMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void postToMainDelayed(Runnable r, long delayMillis){
        initMainHandler();
        mainHandler.postDelayed(r, delayMillis);
    }

    public static void postToWorkDelayed(Runnable r, long delayMillis){
        initWorkHandler();
        setQueued(r, true);
        workHandler.postDelayed(r, delayMillis);
    }

    public static void removeMainCallbacks(Runnable r){
        if (mainHandler!=null&&r!=null) {
            mainHandler.removeCallbacks(r);
        }
    }

    /**
     * Removes pending posts of r and clears its queued flag; a run already in progress is not
     * stopped.
     */
    public static void removeWorkCallbacks(Runnable r){
        if (workHandler!=null&&r!=null) {
            workHandler.removeCallbacks(r);
            setQueued(r, false);
        }
    }

    /** Keeps a RunnableTask's isStopped in step with the work queue. */
    private static void setQueued(Runnable r, boolean queued) {
        if (r instanceof RunnableTask) {
            ((RunnableTask) r).setQueued(queued);
        }
    }

    public static void executeNetwork(Runnable r){
        networkPool.execute(r);
    }

    public static void executeIo(Runnable r){
        ioPool.execute(r);
    }

    public static void executeReport(Runnable r){
        reportPool.execute(r);
    }

    /**
     * Any failure, including linkage errors, counts as absent; a successful load also runs the
     * class's static initializer.
     */
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
