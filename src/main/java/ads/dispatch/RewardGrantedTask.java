/*
 * Tells the instance manager's listener that a reward was granted for one rewarded video instance,
 * then logs the grant with that instance id.
 */
package ads.dispatch;

class RewardGrantedTask implements Runnable {
	final InstanceRewardedVideoManager manager;
	final String instanceId;
    RewardGrantedTask(InstanceRewardedVideoManager manager, String instanceId)
    {
       this.manager = manager;
       this.instanceId = instanceId;
    }
    public void run()
    {
    	manager.mListener.onRewardedVideoAdRewarded(this.instanceId);
    	manager.log("onRewardedVideoAdRewarded() instanceId=" + this.instanceId);
    }
}
