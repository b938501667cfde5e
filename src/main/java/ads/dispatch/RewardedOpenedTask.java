package ads.dispatch;

/**
 * Tells the rewarded-video listener that an ad opened, then logs it.
 */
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
    	  // The listener is read when this task runs.
    	  if (manager.mListener != null)
    	    manager.mListener.onRewardedVideoAdOpened();
    	  manager.log("onRewardedVideoAdOpened()");
      }
    }
}
