/*
 * Reports a click on one rewarded video instance to the instance manager's listener, then logs the
 * click with that instance id.
 */
package ads.dispatch;

class RewardedClickedTask implements Runnable {
	final InstanceRewardedVideoManager manager;
	final String instanceId;
    RewardedClickedTask(InstanceRewardedVideoManager manager, String instanceId)
    {
       this.manager = manager;
       this.instanceId = instanceId;
    }
    public void run()
    {
    	manager.mListener.onRewardedVideoAdClicked(this.instanceId);
    	manager.log("onRewardedVideoAdClicked() instanceId=" + this.instanceId);
    }
}
