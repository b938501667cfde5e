package com.ms.sdk.rewardvideo.mopub;

import com.ms.sdk.ad.Ad;
import com.ms.sdk.adtype.AdType;

public abstract class RewardVideoAd extends Ad {
    // -1 until marked initialized, then -2
    protected long initState = -1L;

    public void markInitialized() {
        this.initState = -2L;
    }

    @Override
    public AdType getAdType() {
        return AdType.REWARDVIDEO;
    }

    public long getInitState() {
        return this.initState;
    }

    /** When the adapter started its latest load. */
    protected long loadStartTime;

    /** How long the latest load took: from its start to the load time LoadManager set. */
    public long getLoadedDuration() {
        return loadTime - loadStartTime;
    }
}
