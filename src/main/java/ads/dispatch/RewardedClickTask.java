/*
 * Delivers an ad click, posted by RewardedVideoManager, to the listener's onRewardedVideoClicked
 * with its placement, then logs it.
 */
package ads.dispatch;

import ad.listeners.RewardedVideoListener;
import ads.model.Placement;

class RewardedClickTask
  implements Runnable
{
  final RewardedVideoManager manager;
  final Placement placement;
  
  RewardedClickTask(RewardedVideoManager manager, Placement placement)
  {
    this.manager = manager;
    this.placement = placement;
  }
  
  @Override
  public void run()
  {
    synchronized (this)
    {
      // The listener is read when the task runs, not when it is posted, so a listener cleared in
      // between gets no callback, while the log still happens.
      RewardedVideoListener listener = this.manager.mListener;
      if (listener != null)
        listener.onRewardedVideoClicked(this.placement);
      RewardedVideoManager localRewardedVideoManager = this.manager;
      String str = this.manager.getPlacementNameOrEmpty(this.placement);
      localRewardedVideoManager.log("onRewardedVideoAdClicked() placement=" + str);
    }
  }
}
