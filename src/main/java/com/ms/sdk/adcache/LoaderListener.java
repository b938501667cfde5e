/*
 * Receives load results for the strategy's ads. A success clears the key's count once the load
 * manager holds the ad. An error, or a success with nothing stored, is handed to a LoadCheckTask
 * on a worker thread. That task uses countLoaded to measure how many pending ads are ready.
 */
package com.ms.sdk.adcache;

import android.content.Context;

import com.ms.sdk.ad.loader.AdLoadCallback;
import com.ms.sdk.ad.loader.LoadManager;
import com.ms.sdk.ad.Ad;
import com.ms.sdk.adtype.AdInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import device.info.ThreadUtils;

class LoaderListener implements AdLoadCallback<AdInfo> {
	final ParallelRequestStrategy strategy;
	final Context context;

	LoaderListener(ParallelRequestStrategy strategy, Context context) {
		this.strategy = strategy;
		this.context = context;
	}

	/**
	 * Counts only pending ads whose loaded entry exists and is ready; a null or empty pending list
	 * gives 0.
	 */
	final int countLoaded() {
		if (strategy.pendingAds != null) {
			// Iterates over a copy, so the count runs on a snapshot of the pending list.
			final List<AdInfo> pendingList = new ArrayList<AdInfo>(strategy.pendingAds);
			if (!pendingList.isEmpty()) {
				int count = 0;
				Map<String, Ad> loaded = strategy.adManager.getLoadedAds();
				for (final AdInfo ad : pendingList) {
					final Ad exists = loaded.get(ad.getUniqueKey());
					if (exists != null && exists.isReady()) {
						++count;
					}
				}
				return count;
			}
		}
		return 0;
	}

	@Override
	public void onLoaded(AdInfo ad) {
		try {
			final String key = ad.getUniqueKey();
			if (!strategy.containsAdKey(key)) {
				return;
			}
			if (LoadManager.getInstance().getLoadedAd(key) == null) {
				onError(ad, key + " from loaded map is null");
				return;
			}
			// With the key's count gone, a later LoadCheckTask treats the key as free to load
			// next.
			strategy.loadCounts.remove(key);
		} catch (final Throwable e) {
		}
	}

	@Override
	public void onError(AdInfo ad, String errMsg) {
		ThreadUtils.postToWork(new LoadCheckTask(this, ad, errMsg));
	}

	@Override
	public void onBidSuccess(AdInfo ad, double bidPrice, String platformAdKey, String impid) {
	}
}
