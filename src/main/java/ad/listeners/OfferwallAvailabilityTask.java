/*
 * Runnable that passes an offerwall availability flag to the adapter's offerwall listener. The
 * listener field is read when run() executes, not when the task is built.
 */
package ad.listeners;

class OfferwallAvailabilityTask implements Runnable {
    final InterstitialAdapterImpl adapter;
    final boolean available;

    OfferwallAvailabilityTask(InterstitialAdapterImpl adapter, boolean available) {
        this.adapter = adapter;
        this.available = available;
    }

    @Override
    public void run() {
        this.adapter.mOfferwallListener.onOfferwallAvailabilityChanged(available);
    }
}
