/*
 * Runnable that tells the adapter's offerwall listener the offerwall closed, reading that listener
 * at run time.
 */
package ad.listeners;

class OfferwallClosedTask implements Runnable {
    final InterstitialAdapterImpl adapter;

    OfferwallClosedTask(InterstitialAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.adapter.mOfferwallListener.onOfferwallClosed();
    }
}
