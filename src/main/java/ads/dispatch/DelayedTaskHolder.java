package ads.dispatch;

/**
 * Told by DelayedTaskExpiry, on the Timer thread, that its delay has passed.
 */
interface DelayedTaskHolder {
    /**
     * Called on the Timer thread, so any shared state it touches needs its own guarding.
     */
    void onTimerExpired();
}
