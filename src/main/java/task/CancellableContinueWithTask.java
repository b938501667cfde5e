/*
 * Does the same gating as CancellableContinueWith, but a normally finished task goes to
 * continueWithTask(continuation) instead of continueWith. A requested cancellation or a cancelled
 * task still yields Task.cancelled().
 */
package task;

class CancellableContinueWithTask implements Continuation {
    final Task this$0;
    final CancellationToken cancellationToken;
    final Continuation continuation;

    CancellableContinueWithTask(Task task, CancellationToken cancellationToken1, Continuation continuation1)
    {
        this$0 = task;
        cancellationToken = cancellationToken1;
        continuation = continuation1;
    }

    @Override
    public Task then(Task task)
    {
        if(cancellationToken != null && cancellationToken.isCancellationRequested())
            return Task.cancelled();
        // A faulted task's error is carried into a new failed task and never reaches the
        // continuation.
        if(task.isFaulted())
            return Task.forError(task.getError());
        if(task.isCancelled())
            return Task.cancelled();
        else
            return task.continueWithTask(continuation);
    }
}
