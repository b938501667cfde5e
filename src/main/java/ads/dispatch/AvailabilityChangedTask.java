/*
 * Delivers a rewarded video availability flag, fixed when the task is built, to the rewarded video
 * manager's listener, then logs the new state through the manager.
 */
package ads.dispatch;

import ad.listeners.RewardedVideoListener;

class AvailabilityChangedTask implements Runnable {
	final RewardedVideoManager manager;
	final boolean available;
    AvailabilityChangedTask(RewardedVideoManager manager, boolean available)
    {
      this.manager = manager;
      this.available = available;
    }
    public void run()
    {
      synchronized(this)
      {
    	  RewardedVideoListener listener = manager.mListener;
    	  // The listener is read when the task runs, so one set or cleared after posting is the
    	  // one that counts.
    	  if (listener != null)
    	    listener.onRewardedVideoAvailabilityChanged(this.available);
    	  manager.log("onRewardedVideoAvailabilityChanged() available=" + this.available);
      }
    }
}
