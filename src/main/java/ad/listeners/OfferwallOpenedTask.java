/*
 * Runnable that tells the adapter's offerwall listener the offerwall opened, reading that listener
 * at run time.
 */
package ad.listeners;

class OfferwallOpenedTask implements Runnable {
    final InterstitialAdapterImpl adapter;

    OfferwallOpenedTask(InterstitialAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.adapter.mOfferwallListener.onOfferwallOpened();
    }
}
