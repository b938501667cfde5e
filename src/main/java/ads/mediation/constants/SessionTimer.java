package ads.mediation.constants;

/**
 * Told of each tick of its refresh timer (RefreshTimerTask), on the Timer thread.
 */
interface SessionTimer {
    /**
     * Runs on the Timer thread; a slow body delays the ticks that follow.
     */
    void onTimerElapsed();
}
