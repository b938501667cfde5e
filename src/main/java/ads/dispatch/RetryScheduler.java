package ads.dispatch;

/**
 * Retries a load and schedules the next retry, as RetryTask runs it.
 */
interface RetryScheduler {
    void retryLoad();

    /**
     * This only schedules the next attempt; retryLoad performs the load.
     */
    void scheduleRetry();
}
