/*
 * On failure, marks the shared load state as no longer loading and records the reason.
 */
package ads.dispatch;

class InterstitialLoadCallback implements LoadCoordinator.FailureCallback {

    final AdSession.LoadState loadState;

    InterstitialLoadCallback(AdSession.LoadState loadState) {
        this.loadState = loadState;
    }

    @Override
    public void onFailure(String reason) {
        loadState.loading = false;
        loadState.reason = reason;
    }

}
