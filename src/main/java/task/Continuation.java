package task;

/**
 * A function that is called to transform the result of a {@link Task} into another result.
 *
 * @param <TTaskResult>     The type of the result of the task to transform.
 * @param <TContinuationResult> The type of the result of this transformation.
 */
public interface Continuation<TTaskResult, TContinuationResult> {
    /**
     * Throwing CancellationException cancels the resulting task; any other exception faults it.
     */
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
