/*
 * Timer task that, when it fires, calls onTimerExpired on the holder it was built with.
 */
package ads.dispatch;

import java.util.TimerTask;

class DelayedTaskExpiry extends TimerTask
{
	final DelayedTaskHolder holder;
	
	DelayedTaskExpiry(DelayedTaskHolder holder)
	{
		this.holder = holder;
	}
	
	@Override
	public void run()
	{
		holder.onTimerExpired();
	}
}
