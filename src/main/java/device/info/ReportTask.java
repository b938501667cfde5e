/*
 * Deferred retry step posted by scheduleRetry; running it starts another upload attempt for the
 * same payload.
 */
package device.info;

class ReportTask implements Runnable
{
    final EventTracker tracker;
    final String payload;

    ReportTask(EventTracker tracker, String payload)
    {
        this.tracker = tracker;
        this.payload = payload;
    }

    @Override
    public void run()
    {
        tracker.uploadAsync(payload);
    }
}
