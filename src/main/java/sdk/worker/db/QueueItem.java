package sdk.worker.db;

/**
 * Queue entry holding its creation time; the plain constructor leaves 0, which exempts it from
 * QueryLoopTask's 20 ms skip.
 */
public class QueueItem {
    public long timestamp;

    public QueueItem() {
    }

    public static QueueItem create() {
        QueueItem queueItem;
        (queueItem = new QueueItem()).timestamp = System.currentTimeMillis();
        return queueItem;
    }
}
