/*
 * Runnable that reports an interstitial click. It reads the adapter's listener field when it runs,
 * not when it is built.
 */
package ad.listeners;

class ClickedCallback implements Runnable {
    final InterstitialAdapterImpl adapter;

    ClickedCallback(InterstitialAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.adapter.listener.onInterstitialAdClicked();
    }
}
