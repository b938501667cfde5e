/*
 * Base state for banner adapters: the network entry, a ready flag that lapses sixty seconds after
 * markReady, the load timestamp behind isLoaded, the destroyed flag and a click listener.
 * Subclasses supply loading, teardown and the view, and their listeners write these protected
 * fields directly.
 */
package com.ms.sdk.ad.adapter.banner;

import android.view.View;

import com.ms.sdk.ad.adapter.AdClickListener;
import com.ms.sdk.ad.adapter.AdLoadListener;
import com.ms.sdk.adtype.AdInfo;
import com.ms.sdk.adtype.AdType;

public abstract class AdapterBase {
    protected AdClickListener listener;

    protected AdInfo adType;
    protected boolean ready;
    protected long loadedAtMillis;

    protected long markedReadyAtMillis;
    /** Set once startLoad has torn the adapter down; BannerAd then loads it no more. */
    protected boolean destroyed;

    public AdapterBase() {
        AdType type = AdType.BANNER;
    }

    public void setType(AdType type) {
    }

    public AdInfo getAdType() {
        return adType;
    }

    /**
     * Zero means no load has completed; BannerListener sets the time on success.
     */
    public boolean isLoaded() {
        return loadedAtMillis != 0;
    }

    public abstract void startLoad();

    public boolean isDestroyed() {
        return destroyed;
    }

    public abstract void loadAd(AdLoadListener adLoadListener);

    public abstract View getView();

    // the flag expires 60 seconds after markReady()
    public boolean isReady() {
        // Example: marked ready at t and checked at t+60001 ms, the flag is cleared and stays
        // false until markReady runs again; with no markReady the timestamp is 0, so ready is
        // always cleared.
        if (System.currentTimeMillis() - markedReadyAtMillis > 60000) {
            ready = false;
        }
        return ready;
    }

    public void setAdType(AdInfo type) {
        this.adType = type;
    }

    public void markReady() {
        markedReadyAtMillis = System.currentTimeMillis();
        ready = true;
    }

    public void markNotReady() {
        ready = false;
    }

    public void setListener(AdClickListener listener) {
        this.listener = listener;
    }

    public void refresh() {

    }
}
