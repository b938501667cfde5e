package app.sdk;

/**
 * Wraps a Runnable and records its state: -1 means not yet run, 1 running, 0 finished.
 */
public class RunnableTask implements Runnable {
    Runnable task;
    byte state;

    {
        state = -1;
    }

    public RunnableTask() { }

    public RunnableTask(Runnable task) {
        this.task = task;
    }

    public boolean isRunning() {
        return state == 1;
    }

    /** Set while the task waits in ThreadUtils' work queue: posted there, and not yet run or removed. */
    volatile boolean queued;

    public void setQueued(boolean queued) {
        this.queued = queued;
    }

    /** Neither running nor waiting in the work queue: it ran to its end or was removed. */
    public boolean isStopped() {
        return state != 1 && !queued;
    }

    @Override
    public void run() {
        state = 1;
        queued = false;
        try {
            // If the default constructor was used, task is null; the exception is caught and state
            // still ends at 0.
            task.run();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            state = 0;
        }
    }
}
