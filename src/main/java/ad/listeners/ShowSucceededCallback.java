/*
 * Runnable that reports a successful interstitial show. It reads the adapter's listener field when
 * it runs, not when it is built.
 */
package ad.listeners;

class ShowSucceededCallback implements Runnable {
    final InterstitialAdapterImpl adapter;

    ShowSucceededCallback(InterstitialAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.adapter.listener.onInterstitialAdShowSucceeded();
    }
}
