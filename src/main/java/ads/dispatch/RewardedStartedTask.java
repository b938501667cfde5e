package ads.dispatch;

/**
 * Tells the rewarded-video listener that playback started, then logs it.
 */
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
    	  // The listener is read when this task runs, not when posted.
    	  if (manager.mListener != null)
    	    manager.mListener.onRewardedVideoStarted();
    	  manager.log("onRewardedVideoAdStarted()");
      }
    }
}
