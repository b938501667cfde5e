/*
 * Drops a shown ad from the load manager, from its batch and from the strategy's pending and
 * loaded key sets. It then asks the listener for a follow-up load through the error path.
 */
package com.ms.sdk.adcache;

import android.text.TextUtils;

import com.ms.sdk.adcache.ParallelRequestStrategy.AdBatch;
import com.ms.sdk.ad.loader.LoadManager;
import com.ms.sdk.ad.Ad;

class ReloadCheckTask implements Runnable {
	final ParallelRequestStrategy strategy;
	final Ad ad;
	final String key;

	ReloadCheckTask(ParallelRequestStrategy strategy, Ad ad, String key) {
		this.strategy = strategy;
		this.ad = ad;
		this.key = key;
	}

	@Override
	public void run() {
		if (ad.getAdAdapter() != null && ad.getAdAdapter().getUniqueKey() != null) {
			final String adKey = ad.getAdAdapter().getUniqueKey();
			final LoadManager manager = ParallelRequestStrategy.adManager;
			manager.removeLoadedAd(adKey);
			final AdBatch batch = strategy.batchByAd.get(ad.getAdAdapter());
			if (batch != null) {
				batch.removeAd(ad.getAdAdapter());
			}
		}
		if (!TextUtils.isEmpty(key)) {
			if (!strategy.pendingKeys.isEmpty()) {
				strategy.pendingKeys.remove(key);
			}
			if (!strategy.loadedKeys.isEmpty()) {
				strategy.loadedKeys.remove(key);
			}
		}
		// A positive initNumber with waiting batches sends AD_RELOAD_WHEN_SHOWN, which
		// LoadCheckTask treats like a timeout. A negative one sends AD_LOAD_NEXT_EXCLUDE only when
		// the ad's batch still holds ads. A zero initNumber sends nothing.
		if (strategy.initNumber > 0 && strategy.waitingBatches != null) {
			strategy.listener.onError(ad.getAdAdapter(), "AD_RELOAD_WHEN_SHOWN");
		} else if (strategy.initNumber < 0 && ad.getAdAdapter() != null) {
			final AdBatch batch = strategy.batchByAd.get(ad.getAdAdapter());
			if (batch != null && !batch.allAds.isEmpty()) {
				strategy.listener.onError(ad.getAdAdapter(), "AD_LOAD_NEXT_EXCLUDE");
			}
		}
	}
}
