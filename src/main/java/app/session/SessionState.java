/*
 * Singleton that sets BaseEventsManager's outcomeKey, mode and adType and supplies its per-event
 * hooks: which codes to add, which counter applies, which types are special, and where placements
 * come from. Events of type 15 or 300–399 remember the last placement seen and read counter 0. All
 * other types read counter 1 and get "" from getPlacement.
 */
package app.session;

import app.constants.CounterStore;
import app.sync.AnalyticsEvent;

public class SessionState extends BaseEventsManager {
    private static SessionState sInstance;
    private String placement;

    private SessionState() {
        outcomeKey = "outcome";
        mode = 3;
        adType = "RV";
        placement = "";
    }

    public static synchronized SessionState getInstance() {
        if (sInstance == null) {
            sInstance = new SessionState();
            // initState is called once, right after construction and under the class lock, so the
            // superclass setup sees the subclass fields already assigned.
            sInstance.initState();
        }
        return sInstance;
    }

    @Override
    protected void addCodes() {
        codes.add(1001);
        codes.add(1209);
        codes.add(1210);
        codes.add(1211);
    }

    @Override
    protected int resolveMode(AnalyticsEvent event) {
        // For example, type 15 or 350 reads counter 0, while type 400 or 1001 reads counter 1.
        if (event.getType() == 15
                || (event.getType() >= 300 && event.getType() < 400)) {
            return CounterStore.getInstance().getCounter(0);
        } else {
            return CounterStore.getInstance().getCounter(1);
        }
    }

    @Override
    protected boolean isSpecialCode(AnalyticsEvent event) {
        int type = event.getType();
        return type == 14
                || type == 514
                || type == 305
                || type == 1003
                || type == 1005
                || type == 1203
                || type == 1010
                || type == 1301
                || type == 1302;
    }

    // Only events of type 15 and 300-399 carry a placement.
    @Override
    protected void storePlacement(AnalyticsEvent event) {
        if(event.getType() == 15
                    || (event.getType() >= 300
                    && event.getType() < 400)) {
            // optString gives "" when the key is missing, so an event without a placement clears
            // the stored one.
            placement = event.getData().optString("placement");
        }
    }

    @Override
    protected boolean isCode305(AnalyticsEvent event) {
        return event.getType() == 305;
    }

    @Override
    protected String getPlacement(int code) {
        // Uses the same type range as storePlacement. For example, code 1003 gets "" even when a
        // placement is stored.
        if(code == 15
                || (code >= 300
                && code < 400)) {
            return placement;
        }
        return "";
    }

    @Override
    protected boolean shouldSkip(AnalyticsEvent event) {
        return false;
    }
}
