/*
 * Thin routing layer over ThreadUtils. schedule sends work to the work thread after a delay, while
 * post and postDelayed target the main thread.
 */
package app.sdk.base;

import device.info.ThreadUtils;

public class TaskScheduler {
    /**
     * True when called on the main thread, as reported by ThreadUtils.
     */
    public static boolean isQueueRunning() {
        return ThreadUtils.isOnMainThread();
    }

    public static void schedule(Runnable runnable,long delay) {
        ThreadUtils.postToWorkDelayed(runnable, delay);
    }

    public static void post(Runnable runnable) {
        ThreadUtils.runOnMain(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils.postToMainDelayed(runnable, delayMillis);
    }
}
