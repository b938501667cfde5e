/*
 * Collects the impression, click and tracking URLs for one ad, together with its ad id, name,
 * request id and session id. The three lists are created empty in the constructor and grow only
 * through the add methods. Each add method drops null or empty strings. The getters return the
 * lists themselves, so a caller that modifies a returned list changes this object.
 */
package ads.model;

import android.text.TextUtils;

import java.util.ArrayList;

public class AdEventUrls {
    private String adId;
    private String adName;
    private String requestId;
    private String sessionId;

    private ArrayList<String> impressionUrls;
    private ArrayList<String> clickUrls;
    private ArrayList<String> trackingUrls;

    public AdEventUrls() {
        this.impressionUrls = new ArrayList<>();
        this.clickUrls = new ArrayList<>();
        this.trackingUrls = new ArrayList<>();
    }

    public void addClickUrl(String clickUrl) {
        // TextUtils.isEmpty is true for both null and zero-length text, so neither is stored;
        // duplicates are kept, so adding the same URL twice yields two entries.
        if (!TextUtils.isEmpty(clickUrl))
            clickUrls.add(clickUrl);
    }

    public void addImpressionUrl(String impressionUrl) {
        if (!TextUtils.isEmpty(impressionUrl))
            impressionUrls.add(impressionUrl);
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public ArrayList<String> getTrackingUrls() {
        return trackingUrls;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSessionId() {
        return sessionId;
    }


    public ArrayList<String> getClickUrls() {
        return clickUrls;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdName() {
        return adName;
    }


    public ArrayList<String> getImpressionUrls() {
        return impressionUrls;
    }

    public void addTrackingUrl(String trackingUrl) {
        if (!TextUtils.isEmpty(trackingUrl))
            trackingUrls.add(trackingUrl);
    }
}
