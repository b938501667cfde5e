/*
 * Runs a continuation that returns a Task, and completes the source from that inner task rather
 * than from the returned object. A null return sets a null result at once. Otherwise a
 * TaskCompletionForward is attached, so the source finishes when the inner task does.
 */
package task;

import java.util.concurrent.CancellationException;

final class CancellableTaskRunnable implements Runnable {
    final CancellationToken cancellationToken;
    final TaskCompletionSource source;
    final Continuation continuation;
    final Task task;

    CancellableTaskRunnable(CancellationToken cancellationToken1, TaskCompletionSource taskCompletionSource, Continuation continuation1, Task task1)
    {
        cancellationToken = cancellationToken1;
        source = taskCompletionSource;
        continuation = continuation1;
        task = task1;
    }

    @Override
    public void run()
    {
        if(cancellationToken != null && cancellationToken.isCancellationRequested()) {
            source.setCancelled();
            return;
        }
        try
        {
            // The cast expects a Task; any other return type throws ClassCastException, which the
            // Exception clause turns into an error on the source.
            Task task1 = (Task)continuation.then(task);
            // When a continuation is attached, run returns without completing the source; the
            // source is completed later by TaskCompletionForward.
            if(task1 == null)
                source.setResult(null);
            else
                task1.continueWith(new TaskCompletionForward(this));
        }
        catch(CancellationException cancellationexception)
        {
            source.setCancelled();
            return;
        }
        catch(Exception exception)
        {
            source.setError(exception);
        }
    }
}
