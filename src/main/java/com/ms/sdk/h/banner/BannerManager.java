/*
 * Singleton that adds placement-keyed BannerListeners and top/bottom shortcuts to the base banner
 * manager. initialize must run before events can reach listeners: it gives the base class the
 * Activity and installs a BannerEventRelay, which finds listeners in this map by placement id.
 */
package com.ms.sdk.h.banner;

import android.app.Activity;

import com.ms.sdk.unity.EventReporter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BannerManager extends com.ms.sdk.unity.BannerManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile BannerManager instance;
    Map<String, BannerListener> listeners = new ConcurrentHashMap<>(2);
    private EventReporter eventRelay = new BannerEventRelay(this);

    public static BannerManager getInstance() {
        if (instance == null) {
            synchronized (BannerManager.class) {
                if (instance == null) {
                    instance = new BannerManager();
                }
            }
        }
        return instance;
    }

    public void initialize(Activity activity) {
        setActivity(activity);
        setListener(eventRelay);
    }

    /**
     * 取消回调监听.
     *
     * @param placementId 广告id.
     */
    public void removeListener(String placementId) {
        listeners.remove(placementId);
    }

    public void removeBanner2(String placementId) {
        removeBanner(placementId);
    }

    public void showBottomBanner(String placementId) {
        showBanner(placementId, POSITION_BOTTOM);
    }

    public void showTopBanner(String placementId) {
        showBanner(placementId, POSITION_TOP);
    }

    /**
     * @see #setTopBannerTopPadding(int)
     */
    @Deprecated
    public void setTopBannerPadding(int padding) {
        setTopBannerTopPadding(padding);
    }

    public void hideBottomBanner() {
        hideBanner(POSITION_BOTTOM);
    }

    public void hideTopBanner() {
        hideBanner(POSITION_TOP);
    }

    public void registerListener(String placementId, BannerListener listener) {
        // Removing first makes a null listener act as unregister, since ConcurrentHashMap rejects
        // null values; a non-null listener replaces any earlier one for the id.
        listeners.remove(placementId);
        if (null != listener) {
            listeners.put(placementId, listener);
        }
    }
}
