/*
 * Runs a continuation on a given task and reports the outcome to a completion source. The source
 * is cancelled if the token was already set or the continuation throws CancellationException, gets
 * the error for any other exception, and otherwise gets the continuation's return value as its
 * result.
 */
package task;

import java.util.concurrent.CancellationException;

final class CancellableContinuationRunnable implements Runnable {
    final CancellationToken cancellationToken;
    final TaskCompletionSource source;
    final Continuation continuation;
    final Task task;

    CancellableContinuationRunnable(CancellationToken cancellationToken1, TaskCompletionSource taskCompletionSource, Continuation continuation1, Task task1)
    {
        cancellationToken = cancellationToken1;
        source = taskCompletionSource;
        continuation = continuation1;
        task = task1;
    }

    @Override
    public void run()
    {
        // A null token means the work can't be cancelled. The check comes before the continuation
        // runs, so a requested cancellation skips the continuation entirely.
        if(cancellationToken != null && cancellationToken.isCancellationRequested()) {
            source.setCancelled();
            return;
        }
        try
        {
            // CancellationException is caught before the general Exception clause, so it becomes a
            // cancellation rather than an error.
            Object obj = continuation.then(task);
            source.setResult(obj);
            return;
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
