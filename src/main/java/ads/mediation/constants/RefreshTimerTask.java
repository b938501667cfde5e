/*
 * TimerTask that calls onTimerElapsed on the SessionTimer it was built with. A java.util.Timer
 * runs its tasks on the timer's own background thread, so that callback does not run on the UI
 * thread.
 */
package ads.mediation.constants;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
    final SessionTimer sessionTimer;

    RefreshTimerTask(SessionTimer sessionTimer) {
        this.sessionTimer = sessionTimer;
    }

    @Override
    public void run() {
        this.sessionTimer.onTimerElapsed();
    }
}
