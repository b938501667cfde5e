/*
 * Fills a history entry from JSON. A missing id reads 0 and missing texts read "", so status stays
 * non-null.
 */
package com.zaldavan.sdk.cservice.data;

import org.json.JSONObject;

/** A ticket in the history: {"id", "status", "content", "createTime"}. */
public class HistoryItem {
    public long id;
    public String status = "";
    public String content;
    public String createTime;

    public void parseJsonString(JSONObject json) {
        id = json.optLong("id");
        status = json.optString("status");
        content = json.optString("content");
        createTime = json.optString("createTime");
    }
}
