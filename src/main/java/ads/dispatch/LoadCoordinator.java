package ads.dispatch;

/**
 * Its FailureCallback is told why a load failed (InterstitialLoadCallback).
 */
class LoadCoordinator {
    interface FailureCallback {
        /**
         * The failure arrives as text only; no error code is passed.
         */
        void onFailure(String reason);
    }
}
