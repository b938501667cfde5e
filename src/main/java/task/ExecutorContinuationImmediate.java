/*
 * Acts as a continuation that, when invoked with a task, passes that task along with the stored
 * source, continuation, executor and token to Task.completeImmediately. Its Void result is always
 * null.
 */
package task;

import java.util.concurrent.Executor;

class ExecutorContinuationImmediate implements Continuation {
    final Task this$0;
    final TaskCompletionSource source;
    final Continuation continuation;
    final Executor executor;
    final CancellationToken cancellationToken;

    ExecutorContinuationImmediate(Task task, TaskCompletionSource taskCompletionSource, Continuation continuation1, Executor executor1, CancellationToken cancellationToken1)
    {
        this$0 = task;
        source = taskCompletionSource;
        continuation = continuation1;
        executor = executor1;
        cancellationToken = cancellationToken1;
    }

    @Override
    public Void then(Task task)
    {
        // The task argument, not this$0, is what reaches Task.completeImmediately.
        Task.completeImmediately(source, continuation, task, executor, cancellationToken);
        return null;
    }
}
