package ads.dispatch;

/**
 * Tells the rewarded-video listener that playback ended, then logs it.
 */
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
    	  // The listener is read when this task runs.
    	  if (manager.mListener != null)
    	    manager.mListener.onRewardedVideoEnded();
    	  manager.log("onRewardedVideoAdEnded()");
      }
    }
}
