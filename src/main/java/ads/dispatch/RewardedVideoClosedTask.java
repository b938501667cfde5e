/*
 * Tells the rewarded video manager's listener that the video was closed, if a listener is set when
 * the task runs, and logs the event either way.
 */
package ads.dispatch;

import ad.listeners.RewardedVideoListener;

class RewardedVideoClosedTask implements Runnable {
	final RewardedVideoManager manager;
    RewardedVideoClosedTask(RewardedVideoManager manager)
    {
      this.manager = manager;
    }
    public void run()
    {
      synchronized(this)
      {
    	  RewardedVideoListener listener = manager.mListener;
    	  if (listener != null)
    	    listener.onRewardedVideoAdClosed();
    	  manager.log("onRewardedVideoAdClosed()");
      }
    }
}
