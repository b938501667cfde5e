package ads.dispatch;

/**
 * Its LoadState records whether a load is running and why the last one failed.
 */
class AdSession {
    static class LoadState {
        boolean loading;
        /**
         * Both fields start unset: loading is false and reason is null until a load fails.
         */
        String reason;
    }
}
