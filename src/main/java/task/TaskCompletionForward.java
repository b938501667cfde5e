/*
 * Copies the outcome of the inner task from a CancellableTaskRunnable into that runnable's
 * completion source. The source is set cancelled, set to the task's error, or given the task's
 * result, checked in that order.
 */
package task;

class TaskCompletionForward implements Continuation {
    final CancellableTaskRunnable runnable;

    TaskCompletionForward(CancellableTaskRunnable cancellabletaskrunnable)
    {
        runnable = cancellabletaskrunnable;
    }

    @Override
    public Void then(Task task)
    {
        // The runnable's token is checked again here, since it may be set after run started. If
        // so, the source is cancelled whatever the inner task's outcome.
        if(runnable.cancellationToken != null && runnable.cancellationToken.isCancellationRequested()) {
            runnable.source.setCancelled();
            return null;
        }
        if(task.isCancelled())
            runnable.source.setCancelled();
        else
        if(task.isFaulted())
            runnable.source.setError(task.getError());
        else
            runnable.source.setResult(task.getResult());
        return null;
    }
}
