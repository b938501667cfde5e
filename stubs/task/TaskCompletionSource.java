package task;

/**
 * Stand-in for the task library's TaskCompletionSource (the served bolts-tasks jar is in package "bolts"):
 * the producer side of one {@link Task}, completed once with a result, an error or a cancellation.
 */
public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task.complete(result, null, false);
    }

    public void setError(Exception error) {
        task.complete(null, error, false);
    }

    public void setCancelled() {
        task.complete(null, null, true);
    }
}
