package ad.listeners;

/**
 * Runnable that reports an interstitial close event. It reads the adapter's listener field when it
 * runs, not when it is built.
 */
class ClosedCallback implements Runnable {
    final InterstitialAdapterImpl adapter;

    ClosedCallback(InterstitialAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.adapter.listener.onInterstitialAdClosedEvent();
    }
}
