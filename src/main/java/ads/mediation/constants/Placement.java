/*
 * Value holder for one placement's settings: name, url, id, frequency, timestamp, enabled and
 * recurring flags, and capping values (capped flag, start and end time, max impressions,
 * impression window, session cap), plus a list of tags. Both constructors are package-private. The
 * no-argument one fills defaults, and the other sets every field from its arguments. After
 * construction only the tags can change, through addTag or the list that getTags returns.
 */
package ads.mediation.constants;

import android.text.TextUtils;

import java.util.ArrayList;

public class Placement {
    private boolean isCapped;
    private long startTime;
    private long endTime;
    private long maxImpressions;
    private long impressionWindow;
    private boolean isEnabled;
    private boolean isRecurring;
    private int sessionCap;
    /**
     * Keeps insertion order and allows the same tag more than once.
     */
    private ArrayList<String> tags;
    private String mUrl;
    private int placementId;
    private int frequency;
    private long timestamp;
    private String placementName;

    /**
     * Defaults are enabled, recurring, uncapped, every numeric capping value 0, and empty name and
     * url. placementId, frequency and timestamp are not set here, so they keep Java's default of
     * 0.
     */
    Placement() {
        tags = new ArrayList<>();
        mUrl = "";
        isCapped = false;
        startTime = 0;
        endTime = 0;
        maxImpressions = 0;
        impressionWindow = 0;
        isEnabled = true;
        isRecurring = true;
        sessionCap = 0;
        placementName = "";
    }

    public void addTag(String tag) {
        // TextUtils.isEmpty is true for both null and "", so neither is ever added. Any other
        // string is appended, including a duplicate.
        if (!TextUtils.isEmpty(tag)) {
            tags.add(tag);
        }
    }

    public String getUrl() {
        return mUrl;
    }

    public String getPlacementName() {
        return placementName;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getFrequency() {
        return frequency;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isRecurring() {
        return isRecurring;
    }

    public boolean isCapped() {
        return isCapped;
    }

    /**
     * Returns the internal list itself, so a caller that changes it changes this placement's tags
     * directly, without going through addTag's empty check.
     */
    public ArrayList<String> getTags() {
        return tags;
    }

    public int getPlacementId() {
        return placementId;
    }

    public int getSessionCap() {
        return sessionCap;
    }

    public long getMaxImpressions() {
        return maxImpressions;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getImpressionWindow() {
        return impressionWindow;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Unlike the no-argument constructor, this one does not default the strings, so a null name or
     * url is stored as null. The tags always start empty.
     */
    Placement(String placementName, String url, int placementId, int frequency, long timestamp, boolean isCapPlacement, long startTimeMillis, long endTimeInMillis, long maxImpr, long impressionWindow, boolean isEnabled, boolean isRecurring, int sessionCap) {
        tags = new ArrayList<>();
        this.placementName = placementName;
        this.mUrl = url;
        this.placementId = placementId;
        this.frequency = frequency;
        this.timestamp = timestamp;
        isCapped = isCapPlacement;
        startTime = startTimeMillis;
        endTime = endTimeInMillis;
        maxImpressions = maxImpr;
        this.impressionWindow = impressionWindow;
        this.isEnabled = isEnabled;
        this.isRecurring = isRecurring;
        this.sessionCap = sessionCap;
    }
}
