/*
 * Forwards a task to the main thread, then keeps the calling executor thread asleep 200 ms,
 * spacing out queued posts.
 */
package device.info;

final class MainThreadRunnable implements Runnable {
    final Runnable task;
    
    MainThreadRunnable(Runnable task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        try {
            ThreadUtils.runOnMain(task);
            Thread.sleep(200L);
        } catch (Throwable e) {
        }
    }
}
