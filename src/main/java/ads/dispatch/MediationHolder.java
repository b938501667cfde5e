package ads.dispatch;

/**
 * Holds the owner that RetryTask2 hands a retry to.
 */
class MediationHolder {
    /**
     * Null until it is set. RetryTask2 reads it when the retry runs.
     */
    Owner owner;

    interface Owner {
        void handleRetry();
    }
}
