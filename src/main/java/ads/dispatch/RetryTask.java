/*
 * Runs one retry cycle: cancels itself, calls the scheduler's retryLoad, then has the scheduler
 * schedule the next retry.
 */
package ads.dispatch;

import java.util.TimerTask;

class RetryTask
  extends TimerTask
{
  final RetryScheduler scheduler;
  
  RetryTask(RetryScheduler scheduler)
  {
    this.scheduler = scheduler;
  }
  
  @Override
  public void run()
  {
    cancel();
    this.scheduler.retryLoad();
    this.scheduler.scheduleRetry();
  }
}
