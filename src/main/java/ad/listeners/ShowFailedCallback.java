package ad.listeners;

import app.logging.AdError;

/**
 * Runnable that sends its AdError to the adapter listener's show-failed event. The error is fixed
 * when the runnable is built, while the listener is read only when it runs.
 */
class ShowFailedCallback implements Runnable {
    final InterstitialAdapterImpl adapter;
    final AdError error;

    ShowFailedCallback(InterstitialAdapterImpl adapter, AdError error) {
        this.adapter = adapter;
        this.error = error;
    }

    @Override
    public void run() {
        this.adapter.listener.onInterstitialAdShowFailedEvent(this.error);
    }
}
