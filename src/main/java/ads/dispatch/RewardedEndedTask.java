/*
 * Tells the rewarded video manager's listener that playback ended, if a listener is set when the
 * task runs, and logs the event either way.
 */
package ads.dispatch;

import ad.listeners.RewardedVideoListener;

class RewardedEndedTask implements Runnable {
	final RewardedVideoManager manager;
    RewardedEndedTask(RewardedVideoManager manager)
    {
      this.manager = manager;
    }
    public void run()
    {
      synchronized(this)
      {
    	  RewardedVideoListener listener = manager.mListener;
    	  if (listener != null)
    	    listener.onRewardedVideoEnded();
    	  manager.log("onRewardedVideoAdEnded()");
      }
    }
}
