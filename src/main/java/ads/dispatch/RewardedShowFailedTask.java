/*
 * Reports a failed show of one rewarded video instance, with its error, to the instance manager's
 * listener, then logs the instance id and the error's message.
 */
package ads.dispatch;

import app.logging.AdError;

class RewardedShowFailedTask implements Runnable {
  final InstanceRewardedVideoManager manager;
  
  final AdError error;
  
  final String instanceId;
  
  RewardedShowFailedTask(InstanceRewardedVideoManager manager, String instanceId, AdError error) {
    this.manager = manager;
    this.instanceId = instanceId;
    this.error = error;
  }
  
  public void run() {
    this.manager.mListener.onRewardedVideoAdShowFailed(this.instanceId, this.error);
    this.manager.log("onRewardedVideoAdShowFailed() instanceId=" + this.instanceId + "error=" + this.error.getErrorMessage());
  }
}
