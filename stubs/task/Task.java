package task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the task library's Task (the served bolts-tasks jar is in package "bolts" and keeps
 * completeImmediately/completeAfterTask private): the members the continuations in task/ call. A task
 * completes once; its continuations then run in order on the completing thread, through the
 * ExecutorContinuation* and Cancellable*Runnable classes of task/.
 */
public class Task<T> {
    /** Runs each continuation on the thread that completes the antecedent. */
    private static final Executor IMMEDIATE = Runnable::run;

    private boolean complete;
    private boolean cancelled;
    private T result;
    private Exception error;
    private List<Continuation<T, ?>> continuations = new ArrayList<>();

    Task() {
    }

    public static <T> Task<T> forError(Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setError(error);
        return source.getTask();
    }

    public static <T> Task<T> cancelled() {
        // Builds a new task on each call, where the library hands back one shared cancelled task.
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setCancelled();
        return source.getTask();
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public synchronized boolean isFaulted() {
        return error != null;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getError() {
        return error;
    }

    /** A task whose result is the continuation's return value, once this task is done. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <R> Task<R> continueWith(Continuation<T, R> continuation) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        // Runs every continuation inline however deep the chain goes; the library's immediate
        // executor moves to a background thread past a small nesting depth.
        whenDone(new ExecutorContinuationImmediate(this, source, continuation, IMMEDIATE, null));
        return source.getTask();
    }

    /** A task that ends as the task the continuation returns ends, once this task is done. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <R> Task<R> continueWithTask(Continuation<T, Task<R>> continuation) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        whenDone(new ExecutorContinuationAfterTask(this, source, continuation, IMMEDIATE, null));
        return source.getTask();
    }

    static <T, R> void completeImmediately(TaskCompletionSource<R> source, Continuation<T, R> continuation,
            Task<T> task, Executor executor, CancellationToken cancellationToken) {
        executor.execute(new CancellableContinuationRunnable(cancellationToken, source, continuation, task));
    }

    static <T, R> void completeAfterTask(TaskCompletionSource<R> source, Continuation<T, Task<R>> continuation,
            Task<T> task, Executor executor, CancellationToken cancellationToken) {
        executor.execute(new CancellableTaskRunnable(cancellationToken, source, continuation, task));
    }

    private void whenDone(Continuation<T, ?> continuation) {
        synchronized (this) {
            if (!complete) {
                continuations.add(continuation);
                return;
            }
        }
        run(continuation);
    }

    void complete(T result, Exception error, boolean cancelled) {
        List<Continuation<T, ?>> waiting;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Cannot set the result of a completed task.");
            }
            complete = true;
            this.result = result;
            this.error = error;
            this.cancelled = cancelled;
            waiting = continuations;
            continuations = null;
        }
        for (Continuation<T, ?> continuation : waiting) {
            run(continuation);
        }
    }

    private void run(Continuation<T, ?> continuation) {
        try {
            continuation.then(this);
        } catch (Exception e) {
            // The ExecutorContinuation* adapters report through their source and throw nothing.
            throw new RuntimeException(e);
        }
    }
}
