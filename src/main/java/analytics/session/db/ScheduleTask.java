/*
 * Posted by queryEventsInDb to run another scheduleQuery pass 10 ms later.
 */
package analytics.session.db;

class ScheduleTask implements Runnable {
    final DatabaseSession owner;

    ScheduleTask(DatabaseSession session) {
        this.owner = session;
    }

    @Override
    public void run() {
        this.owner.scheduleQuery();
    }
}
