package com.mopub.network;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for MoPub's impression data (ad network, not rebuilt): the ad unit and its format. */
public class ImpressionData {
    private final JSONObject json = new JSONObject();

    public ImpressionData(String adUnitId, String adUnitFormat) {
        try {
            json.put("adunit_id", adUnitId);
            json.put("adunit_format", adUnitFormat);
        } catch (JSONException ignored) {
        }
    }

    public JSONObject getJsonRepresentation() {
        return json;
    }
}
