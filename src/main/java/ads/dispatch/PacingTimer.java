/*
 * Keeps at most one java.util.Timer, which after a delay read from the Placement fires
 * TimerListener.onTimeout through TimerExpiryTask. Every start method cancels the previous timer
 * before it schedules a new one. The paced variant starts only when isEnabled is true, and the
 * retry variant only when it is false.
 */
package ads.dispatch;

import ads.mediation.constants.Placement;
import java.util.Timer;

public class PacingTimer
{
	private Placement settings;
	
	TimerListener mListener;
	
	private Timer mTimer;
	
	public PacingTimer(Placement settings, TimerListener listener)
	{
		this.settings = settings;
		mListener = listener;
		mTimer = null;
	}
	
	public void stopAndNotify()
	{
		// The lock is released before the listener is called, so it is not held while the callback
		// runs.
		synchronized (this) {
			cancelTimer();
		}
		
		mListener.onTimeout();
	}
	
	private void cancelTimer()
	{
		if (mTimer != null)
		{
			mTimer.cancel();
			// mTimer is cleared so a second cancel does nothing and the next start creates a fresh
			// Timer.
			mTimer = null;
		}
	}
	
	public synchronized void startTimer()
	{
		cancelTimer();
		mTimer = new Timer();
		mTimer.schedule(new TimerExpiryTask(this), this.settings.getEndTime());
	}
	
	public synchronized void startPacedTimer()
	{
		if (this.settings.isEnabled())
		{
			cancelTimer();
			mTimer = new Timer();
			mTimer.schedule(new TimerExpiryTask(this), this.settings.getMaxImpressions());
		}
	}
	
	public synchronized void startRetryTimer()
	{
		if (!this.settings.isEnabled())
		{
			cancelTimer();
			mTimer = new Timer();
			mTimer.schedule(new TimerExpiryTask(this), this.settings.getMaxImpressions());
		}
	}
}
