/*
 * Runnable that holds an event name, a fetch-in-progress flag and a placement id, all fixed when
 * it is built. When it runs, it passes them unchanged to the static AdController.handleEvent, so
 * the call happens on whichever thread or time executes the runnable.
 */
package ad.runnables;

final class DelayedEventRunnable implements Runnable {
    final String eventName;
    final boolean fetchInProgress;
    final int placementId;

    DelayedEventRunnable(String eventName, boolean fetchInProgress, int placementId) {
        this.eventName = eventName;
        this.fetchInProgress = fetchInProgress;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdController.handleEvent(this.eventName, this.fetchInProgress, this.placementId);
    }
}
