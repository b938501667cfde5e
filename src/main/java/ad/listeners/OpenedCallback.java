package ad.listeners;

/**
 * Runnable that reports an interstitial opened event. It reads the adapter's listener field when
 * it runs, not when it is built.
 */
class OpenedCallback implements Runnable {
    final InterstitialAdapterImpl adapter;

    OpenedCallback(InterstitialAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.adapter.listener.onInterstitialAdOpenedEvent();
    }
}
