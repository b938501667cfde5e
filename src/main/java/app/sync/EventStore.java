/*
 * Persists lists of events under a string key, and loads or clears them by that same key.
 */
package app.sync;

import java.util.ArrayList;
import java.util.List;

public interface EventStore {
    void clearEvents(String eventsKey);
    void saveEvents(List<AnalyticsEvent> events,String eventsKey);
    ArrayList<AnalyticsEvent> loadEvents(String eventsKey);
}
