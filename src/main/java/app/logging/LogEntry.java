/*
 * Holds one log record as tag, timestamp, message and level, and turns it into a JSONObject with
 * one key per field.
 */
package app.logging;

import org.json.JSONException;
import org.json.JSONObject;

class LogEntry {
    private int level;
    private LogConstants.LogType mTag;
    private String mMessage;
    private String timestamp;

    public LogEntry(LogConstants.LogType tag, String timestamp, String message, int level) {
        this.mTag = tag;
        this.timestamp = timestamp;
        this.mMessage = message;
        this.level = level;
    }

    public int getLogLevel() {
        return this.level;
    }

    /**
     * Builds a new object on every call. If a put throws, the stack trace is printed and the
     * partly filled object is still returned.
     */
    public JSONObject toJson() {
        JSONObject logEntry = new JSONObject();
        try {
            logEntry.put("timestamp", timestamp);
            logEntry.put("tag", mTag);
            logEntry.put("level", level);
            logEntry.put("message", mMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return logEntry;
    }
}
