package ad.listeners;

/**
 * Runnable that reports an interstitial ready event. It reads the adapter's listener field when it
 * runs, not when it is built.
 */
class ReadyCallback implements Runnable {
    final InterstitialAdapterImpl adapter;

    ReadyCallback(InterstitialAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.adapter.listener.onInterstitialAdReadyEvent();
    }
}
