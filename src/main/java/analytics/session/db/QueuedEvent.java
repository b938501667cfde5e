/*
 * Query request holding its creation time, used by QueueDrainTask's 20 ms skip.
 */
package analytics.session.db;

public class QueuedEvent {
    public long timestamp;

    public static QueuedEvent createNow() {
        QueuedEvent event = new QueuedEvent();
        event.timestamp = System.currentTimeMillis();
        return event;
    }

    public QueuedEvent() {
    }
}
