/*
 * Runnable that passes an offerwall init AdError to the adapter's offerwall listener. The listener
 * is read at run time, and the error is fixed at construction.
 */
package ad.listeners;

import app.logging.AdError;

class OfferwallInitFailedTask implements Runnable {
    final InterstitialAdapterImpl adapter;
    final AdError error;

    OfferwallInitFailedTask(InterstitialAdapterImpl adapter, AdError error) {
        this.adapter = adapter;
        this.error = error;
    }

    @Override
    public void run() {
        this.adapter.mOfferwallListener.onOfferwallInitFailed(error);
    }
}
