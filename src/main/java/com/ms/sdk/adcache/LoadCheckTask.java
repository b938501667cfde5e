/*
 * Decides what the strategy loads after an ad fails or must be reloaded. It stops early when
 * initNumber is zero or the strategy no longer tracks the ad's key. It may then promote the first
 * waiting batch and start its first ad, and may start the next ad in the failed ad's own batch.
 * Last, it schedules a retry of the failed ad for most error messages. All state is read through
 * the listener's strategy, and any exception is swallowed.
 */
package com.ms.sdk.adcache;

import android.content.Context;

import com.ms.sdk.adcache.ParallelRequestStrategy.AdBatch;
import com.ms.sdk.ad.Ad;
import com.ms.sdk.adtype.AdInfo;

import java.util.Map;

class LoadCheckTask implements Runnable {
	final LoaderListener listener;
	final AdInfo ad;
	final String errMsg;

	LoadCheckTask(LoaderListener listener, AdInfo ad, String errMsg) {
		this.listener = listener;
		this.ad = ad;
		this.errMsg = errMsg;
	}

	@Override
	public void run() {
		try {
			// A zero initNumber ends all follow-up work, just as it ends the preload loop.
			if (listener.strategy.initNumber == 0) {
				return;
			}
			final String adKey = ad.getUniqueKey();
			if (!listener.strategy.containsAdKey(adKey)) {
				return;
			}
			// the next ad may load when this key is not counted or its count is zero
			boolean loadNext = false;
			if (!listener.strategy.loadCounts.containsKey(adKey)) {
				loadNext = true;
			} else {
				final int count = listener.strategy.loadCounts.get(adKey).intValue();
				if (count == 0) {
					loadNext = true;
				}
			}
			// A timeout or a reload after showing lets the next batch start even when the key
			// still has a nonzero count.
			if (listener.strategy.initNumber > 0 && !loadNext
					&& (errMsg != null && errMsg.equals("AD_LOAD_TIME_OUT") || errMsg != null 
					&& errMsg.equals("AD_RELOAD_WHEN_SHOWN"))) {
				loadNext = true;
			}
			if (listener.strategy.initNumber > 0 && loadNext && listener.strategy.waitingBatches != null
					&& !listener.strategy.waitingBatches.isEmpty()) {
				int loadedCount = listener.countLoaded();
				AdBatch batch = listener.strategy.waitingBatches.get(0);
				// A batch is promoted only while fewer pending ads are ready than initNumber. With
				// initNumber 2 and one ready ad, it is promoted and leaves the waiting list even
				// if it yields no ad.
				if (loadedCount < listener.strategy.initNumber && batch != null) {
					AdInfo nextAd = batch.nextAd(null);
					listener.strategy.readyBatches.add(batch);
					listener.strategy.waitingBatches.remove(0);
					if (nextAd != null) {
						listener.strategy.runLoad(listener.context, nextAd);
					}
				}
			}
			// Within the failed ad's own batch, the next ad starts only if no ad in that batch is
			// loaded and ready.
			AdBatch batch = listener.strategy.batchByAd.get(ad);
			if (batch != null && !batch.allAds.isEmpty()) {
				boolean hasLoaded = false;
				Map<String, Ad> allLoaded = listener.strategy.adManager.getLoadedAds();
				for (AdInfo adInfo : batch.allAds) {
					Ad loadedAd = allLoaded.get(adInfo.getUniqueKey());
					if (loadedAd != null && loadedAd.isReady()) {
						hasLoaded = true;
						break;
					}
				}
				final AdInfo nextAd = batch.nextAd(ad);
				int loadedCount = 0;
				if (!hasLoaded && nextAd != null) {
					loadedCount = listener.countLoaded();
				}
				if (!hasLoaded && nextAd != null && loadedCount < listener.strategy.initNumber) {
					final String key = nextAd.getUniqueKey();
					// Putting count 1 before the load means a later check finds the key and does
					// not start the same ad again.
					if (!listener.strategy.loadCounts.containsKey(key)) {
						listener.strategy.loadCounts.put(key, 1);
						listener.strategy.runLoad(listener.context, nextAd);
					}
				}
			}
			// A null message, the factory-null message and a failed bid all skip the retry.
			if (errMsg != null && !errMsg.equals("adapter_factory_return_null")) {
				if ("FB_BID_FAIL".equals(errMsg)) {
					return;
				}
				final Context context = listener.context;
				final AdInfo nAd = ad;
				listener.strategy.scheduleRetry(context, nAd);
			}
		} catch (final Throwable e) {
		}
	}
}
