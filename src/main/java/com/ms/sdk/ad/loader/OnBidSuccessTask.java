/*
 * Work-thread task that forwards one bid result to each subscriber of the token, passing the
 * latest AdInfo instead of the token. A throw from any subscriber ends the loop silently, so later
 * subscribers miss the bid, and a token without subscribers is a no-op.
 */
package com.ms.sdk.ad.loader;

import com.ms.sdk.adtype.AdInfo;

import java.util.concurrent.CopyOnWriteArrayList;

class OnBidSuccessTask implements java.lang.Runnable {
    final String adToken;
    final LoadCallbackImpl loadCallback;
    final double price;
    final String currency;
    final String bidId;

    OnBidSuccessTask(LoadCallbackImpl loadCallback, String adToken, double price, String currency, String bidId) {
        this.adToken = adToken;
        this.loadCallback = loadCallback;
        this.price = price;
        this.currency = currency;
        this.bidId = bidId;
    }

    @Override
    public void run() {
        try {
            CopyOnWriteArrayList<AdLoadCallback<AdInfo>> subCbs = loadCallback.loadManager.callbacks.get(adToken);
            if (subCbs != null && !subCbs.isEmpty()) {
                for (AdLoadCallback<AdInfo> cb : subCbs) {
                    cb.onBidSuccess(loadCallback.loadManager.adInfos.get(adToken), price, currency, bidId);
                }
            }
        } catch (Throwable e) {

        }
    }
}
