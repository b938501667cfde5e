/*
 * Routes events reported by the base banner manager to the BannerListener registered in
 * BannerManager under the event's id; only the show and click tags map to callbacks, and any other
 * tag is ignored.
 */
package com.ms.sdk.h.banner;

import android.text.TextUtils;

import com.ms.sdk.unity.EventReporter;

class BannerEventRelay implements EventReporter {
    final BannerManager manager;

    BannerEventRelay(BannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void send(String eventTag, String data, String id) {
        try {
            // An empty tag or id, or an id with no registered listener, ends the call without
            // effect.
            if (TextUtils.isEmpty(eventTag) || TextUtils.isEmpty(id)) {
                return;
            } else if (!manager.listeners.containsKey(id)) {
                return;
            }
            BannerListener listener = manager.listeners.get(id);
            if (listener == null) {
                return;
            } else if ("banner_didshow".equals(eventTag)) {
                listener.onShown();
            } else if ("banner_didclick".equals(eventTag)) {
                listener.onClicked();
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }
}
