/*
 * Tells the rewarded video manager's listener that a rewarded video opened, if a listener is set
 * when the task runs, and logs the event either way.
 */
package ads.dispatch;

import ad.listeners.RewardedVideoListener;

class RewardedOpenedTask implements Runnable {
	final RewardedVideoManager manager;
    RewardedOpenedTask(RewardedVideoManager manager)
    {
      this.manager = manager;
    }
    public void run()
    {
      synchronized(this)
      {
    	  RewardedVideoListener listener = manager.mListener;
    	  if (listener != null)
    	    listener.onRewardedVideoAdOpened();
    	  manager.log("onRewardedVideoAdOpened()");
      }
    }
}
