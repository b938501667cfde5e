package app.session;

import app.sync.AnalyticsEvent;
import app.sync.PostTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the mediation events managers (SessionState; AesCipher sends through it): the settings a
 * manager sets in its constructor, the codes it adds once in initState, the hooks it answers, and
 * send. The code that logs events through the hooks is not in the tree.
 */
public abstract class BaseEventsManager {
    protected String outcomeKey;
    protected int mode;
    protected String adType;
    protected final List<Integer> codes = new ArrayList<>();

    /**
     * codes starts empty and is filled only here by addCodes.
     */
    void initState() {
        addCodes();
    }

    protected abstract void addCodes();

    protected abstract int resolveMode(AnalyticsEvent event);

    protected abstract boolean isSpecialCode(AnalyticsEvent event);

    protected abstract void storePlacement(AnalyticsEvent event);

    protected abstract boolean isCode305(AnalyticsEvent event);

    protected abstract String getPlacement(int code);

    protected abstract boolean shouldSkip(AnalyticsEvent event);

    /**
     * Posts the event's data as JSON to url on a worker thread, without waiting for the answer.
     */
    public void send(AnalyticsEvent event, String url) {
        // Returns at once; the outcome of the post is not reported back to the caller.
        new PostTask().execute(event.toJsonString(), url, new ArrayList<AnalyticsEvent>());
    }
}
