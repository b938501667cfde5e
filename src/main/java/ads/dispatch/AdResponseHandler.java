package ads.dispatch;

/**
 * Loads a result and handles it, as RetryRunnable runs it.
 */
interface AdResponseHandler {
    /**
     * May throw. What it returns is what handleResult receives.
     */
    Object loadResult() throws Exception;

    void handleResult(Object result);
}
