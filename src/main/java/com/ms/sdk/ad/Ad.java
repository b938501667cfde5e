package com.ms.sdk.ad;

import com.ms.sdk.adtype.AdInfo;
import app.sdk.device.FileHelper;

import java.util.UUID;

public abstract class Ad implements Ad2 {
    public AdInfo adAdapter;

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

    public void setExpireTime(long expireTime) {

    }

    /**
     * 使用后调用一下
     */
    protected void markUsed() {
        used = true;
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
        this.adAdapter = adapter;
    }

    protected void markUnused() {
        used = false;
    }

    public AdInfo getAdAdapter() {
        return adAdapter;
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
