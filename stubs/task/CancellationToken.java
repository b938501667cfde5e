package task;

/**
 * Stand-in for the task library's cancellation token (the served bolts-tasks jar names its package
 * "bolts", not "task"). The continuations in task/ only ask whether cancellation was requested; whoever
 * hands one in answers that.
 */
public interface CancellationToken {
    /**
     * An interface in this stub; the library's token is a class.
     */
    boolean isCancellationRequested();
}
