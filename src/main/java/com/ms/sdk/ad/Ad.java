package com.ms.sdk.ad;

import com.ms.sdk.adtype.AdInfo;
import app.sdk.device.FileHelper;

import java.util.UUID;

public abstract class Ad implements Ad2 {
    public AdInfo adInfo;

    private String adId;

    protected int priority;

    protected boolean used;

    public AdListener listener;

    /**
     * ad是否可用，即未使用且已准备
     */
    public boolean isAvailable() {
        // An ad is offered once: after markUsed it stays unavailable until markUnused, even while
        // still ready.
        return !used && isReady();
    }

    /** When the ad finished loading (LoadManager passes the current time). */
    protected long loadTime;

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setExpireTime(long expireTime) {

    }

    /**
     * A loaded ad is kept five minutes, as long as LoadManager lets a load run; an ad never
     * loaded does not expire.
     */
    public boolean isExpired() {
        return loadTime > 0 && System.currentTimeMillis() - loadTime > 5 * 60_000;
    }

    /**
     * 使用后调用一下
     */
    protected void markUsed() {
        used = true;
    }

    /** How often the ad was handed out for showing (reported as the show count). */
    private int showCount;
    private int status;

    public void markShown() {
        showCount++;
    }

    public int getShowCount() {
        return showCount;
    }

    /** The state the loader leaves the ad in when it hands it out (3). */
    public void setStatus(int status) {
        this.status = status;
    }

    /** A used or expired ad may be destroyed once it is no longer on screen. */
    public boolean isRecyclable() {
        return used || isExpired();
    }

    /** The network entry's config JSON, reported with the ad's events. */
    public String getExtra() {
        return adInfo == null ? null : adInfo.affJson;
    }

    public String getAdId() {
        return adId;
    }

    public boolean isUsed() {
        return used;
    }

    public int getPriority() {
        return priority;
    }

    public void setAdAdapter(AdInfo adapter) {
        this.adInfo = adapter;
    }

    protected void markUnused() {
        used = false;
    }

    public AdInfo getAdAdapter() {
        return adInfo;
    }

    /**
     * Each call replaces the id with the MD5 of a fresh random UUID; getAdId returns null until
     * this is called.
     */
    public void generateAdId() {
        adId = FileHelper.md5(UUID.randomUUID().toString());
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
