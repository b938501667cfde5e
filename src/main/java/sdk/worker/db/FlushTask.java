package sdk.worker.db;

/**
 * Runnable that re-enters EventStore.flush for delayed follow-up passes.
 */
class FlushTask implements Runnable {
    final EventStore store;

    FlushTask(EventStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        this.store.flush();
    }


}
