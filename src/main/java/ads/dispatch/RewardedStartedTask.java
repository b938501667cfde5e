/*
 * Tells the rewarded video manager's listener that playback started, if a listener is set when the
 * task runs, and logs the event either way.
 */
package ads.dispatch;

import ad.listeners.RewardedVideoListener;

class RewardedStartedTask implements Runnable {
	final RewardedVideoManager manager;
    RewardedStartedTask(RewardedVideoManager manager)
    {
      this.manager = manager;
    }
    public void run()
    {
      synchronized(this)
      {
    	  RewardedVideoListener listener = manager.mListener;
    	  if (listener != null)
    	    listener.onRewardedVideoStarted();
    	  manager.log("onRewardedVideoAdStarted()");
      }
    }
}
