/*
 * Hands the placement captured at construction to the rewarded video manager's listener as the
 * reward, if a listener is set when the task runs. It then logs the reward with the placement's
 * name, which the manager supplies.
 */
package ads.dispatch;

import ad.listeners.RewardedVideoListener;

import ads.model.Placement;

class RewardedPlacementTask implements Runnable {
	final RewardedVideoManager manager;
	final Placement placement;
    RewardedPlacementTask(RewardedVideoManager manager, Placement placement)
    {
      this.manager = manager;
      this.placement = placement;
    }
    public void run()
    {
      synchronized(this)
      {
    	  RewardedVideoListener listener = manager.mListener;
    	  if (listener != null)
    	    listener.onRewardedVideoRewarded(placement);
    	  // The name comes from the manager's getPlacementNameOrEmpty: empty without a placement.
    	  manager.log("onRewardedVideoAdRewarded() placement=" + manager.getPlacementNameOrEmpty(placement));
      }
    }
}
