/*
 * Fails an ad load that is still pending when the timer fires: it cancels itself, and if the
 * instance is LOAD_PENDING with a listener, marks it NOT_AVAILABLE and hands the listener a
 * "Timeout" error plus the milliseconds since loadStartTime.
 */
package ads.dispatch;

import ads.dispatch.constants.ErrorBuilder;
import java.util.Date;
import java.util.TimerTask;

class PendingLoadTimeoutTask
  extends TimerTask
{
  final TimedAdInstance adInstance;
  
  PendingLoadTimeoutTask(TimedAdInstance adInstance)
  {
    this.adInstance = adInstance;
  }
  
  @Override
  public void run()
  {
    cancel();
    TimedAdInstance localTimedAdInstance = this.adInstance;
    // Only a load that is still pending times out
    if ((localTimedAdInstance.state != BaseAdInstance.LoadState.LOAD_PENDING) || (localTimedAdInstance.listener == null)) {
      return;
    }
    this.adInstance.setState(BaseAdInstance.LoadState.NOT_AVAILABLE);
    long l = new Date().getTime() - this.adInstance.loadStartTime;
    this.adInstance.listener.notifyLoadFailed(ErrorBuilder.createError("Timeout"), this.adInstance, l);
  }
}
