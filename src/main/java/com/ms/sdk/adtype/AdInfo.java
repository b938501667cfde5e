/*
 * Holds one ad slot's configuration and its latest impression data, and makes the slot's unique
 * key its identity, so equal keys mean equal objects and equal hash codes.
 */
package com.ms.sdk.adtype;

/**
 * 广告信息
 */
public class AdInfo {

    public String affName;

    public String affKey;

    public String affJson;

    public String saffInfo;

    public String cpApId;

    public AdType adType;

    public AdInfo(AdType adType) {
        this.adType = adType;
    }

    public void setSaffInfo(String saffInfo) {
        this.saffInfo = saffInfo;
    }

    /**
     * Banner slots are keyed by name alone, others by name and key; e.g. name "mopub" and key "k1"
     * give "mopub_k1". A null field concatenates as the text null, so only a banner with a null
     * name yields null.
     */
    public String getUniqueKey() {
        if (adType == AdType.BANNER) {
            return affName;
        }
        return affName + "_" + affKey;
    }

    @Override
    public boolean equals(Object obj) {
        boolean res = false;
        if (obj instanceof AdInfo) {
            AdInfo ad = (AdInfo)obj;
            String key1 = this.getUniqueKey();
            String key2 = ad.getUniqueKey();
            // When either key is null, this falls back to identity equality, which matches
            // hashCode falling back to the identity hash.
            if (key1 != null && key2 != null) {
                res = key1.equals(key2);
            } else {
                res = super.equals(obj);
            }
        } else {
            res = super.equals(obj);
        }
        return res;
    }

    @Override
    public int hashCode() {
        String key = this.getUniqueKey();
        int res = key == null ? super.hashCode() : key.hashCode();
        return res;
    }

    @Override
    public String toString() {
        return "MsAffInfo{" +
                "mMsAdType=" + adType +
                ", mAffName='" + affName + '\'' +
                ", mAffKey='" + affKey + '\'' +
                ", mAffJson='" + affJson + '\'' +
                ", mSaffInfo='" + saffInfo + '\'' +
                ", mCpApId='" + cpApId + '\'' +
                '}';
    }
}
