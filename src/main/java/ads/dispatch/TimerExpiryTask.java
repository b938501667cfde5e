/*
 * Timer task that calls the owning PacingTimer's listener onTimeout and does not cancel the timer.
 */
package ads.dispatch;

import java.util.TimerTask;

// Used in PacingTimer
class TimerExpiryTask extends TimerTask
{
	final PacingTimer timer;
	
	TimerExpiryTask(PacingTimer timer)
	{
		this.timer = timer;
	}
	
	@Override
	public void run()
	{
		timer.mListener.onTimeout();
	}
}
