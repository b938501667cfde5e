package ads.dispatch;

/**
 * Tells the rewarded-video listener that an ad closed, then logs the event.
 */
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
    	  // The listener is read when this task runs.
    	  if (manager.mListener != null)
    	    manager.mListener.onRewardedVideoAdClosed();
    	  manager.log("onRewardedVideoAdClosed()");
      }
    }
}
