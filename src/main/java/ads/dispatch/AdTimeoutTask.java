/*
 * Turns an ad load that ran too long into a failure: under the controller's lock it cancels itself
 * and, only if a load listener is set, logs, marks the controller NOT_AVAILABLE, reports timeout
 * events and tells the listener the ad is unavailable.
 */
package ads.dispatch;

import app.logging.LogConstants;
import java.util.Date;
import java.util.TimerTask;

class AdTimeoutTask
  extends TimerTask
{
  final ShowAdController controller;
  
  AdTimeoutTask(ShowAdController controller)
  {
    this.controller = controller;
  }
  
  @Override
  public void run()
  {
    synchronized (this.controller)
    {
      cancel();
      if (this.controller.loadListener != null)
      {
        String str = "Timeout for " + this.controller.getDescription();
        this.controller.mLoggerManager.log(LogConstants.LogType.INTERNAL, str, 0);
        this.controller.setState(BaseAdInstance.LoadState.NOT_AVAILABLE);
        // Elapsed milliseconds since the load began, e.g. a start of 10000 and a current time of
        // 13500 give 3500.
        long l = new Date().getTime() - this.controller.loadStartTime;
        // 1025 is the error code reported for the timeout
        if (this.controller.timeoutReported.compareAndSet(true, false))
        {
          // compareAndSet clears the flag, so 1200 and 1212 are reported once each time it is set;
          // any later timeout reports 1208 instead.
          this.controller.reportEvent(1200, new Object[][] { { "errorCode", Integer.valueOf(1025) }, { "duration", Long.valueOf(l) } });
          this.controller.reportEvent(1212, new Object[][] { { "errorCode", Integer.valueOf(1025) }, { "reason", str }, { "duration", Long.valueOf(l) } });
        }
        else
        {
          this.controller.reportEvent(1208, new Object[][] { { "errorCode", Integer.valueOf(1025) }, { "duration", Long.valueOf(l) } });
        }
        this.controller.loadListener.onSmashAvailabilityChanged(false, this.controller);
      }
    }
  }
}
