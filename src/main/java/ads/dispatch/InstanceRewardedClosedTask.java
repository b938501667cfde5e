/*
 * Reports that one rewarded video instance was closed to the instance manager's listener, then
 * logs the event with that instance id.
 */
package ads.dispatch;

class InstanceRewardedClosedTask implements Runnable {
	final InstanceRewardedVideoManager manager;
	final String instanceId;
    InstanceRewardedClosedTask(InstanceRewardedVideoManager manager, String instanceId)
    {
      this.manager = manager;
      this.instanceId = instanceId;
    }
    public void run()
    {
    	this.manager.mListener.onRewardedVideoAdClosed(this.instanceId);
    	this.manager.log("onRewardedVideoAdClosed() instanceId=" + this.instanceId);
    }
}
