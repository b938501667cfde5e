package com.ms.sdk.adcache;

import android.content.Context;

import com.ms.sdk.ad.loader.AdLoadCallback;
import com.ms.sdk.ad.loader.LoadManager;
import com.ms.sdk.core.Ad;
import com.ms.sdk.core.model.AdInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import support.util.base.thread.task.TaskExecutor;

class LoaderListener implements AdLoadCallback<AdInfo> {
	final ParallelRequestStrategy strategy;
	final Context context;

	LoaderListener(ParallelRequestStrategy strategy, Context context) {
		this.strategy = strategy;
		this.context = context;
	}

	/**
	 * Counts pending ads that the load manager holds as loaded; a snapshot copy is iterated so
	 * concurrent changes to pendingAds do not affect the loop.
	 */
	final int countLoaded() {
		if (strategy.pendingAds != null) {
			final List<AdInfo> pendingList = new ArrayList<AdInfo>(strategy.pendingAds);
			if (!pendingList.isEmpty()) {
				int count = 0;
				Map<String, Ad> loaded = strategy.adManager.getLoadedAds();
				for (final AdInfo ad : pendingList) {
					final Ad exists = loaded.get(ad.getKey());
					if (exists != null && exists.isLoaded()) {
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
			final String key = ad.getKey();
			if (!strategy.containsAdKey(key)) {
				return;
			}
			// The manager may report a load without holding the ad, so that case is treated as an
			// error and goes through the retry path.
			if (LoadManager.getInstance().getLoadedAd(key) == null) {
				onError(ad, key + " from loaded map is null");
				return;
			}
			// Removing the count marks the key as no longer in flight, which lets LoadCheckTask
			// load the next ad for it.
			strategy.loadCounts.remove(key);
		} catch (final Throwable e) {
		}
	}

	@Override
	public void onError(AdInfo ad, String errMsg) {
		// Error handling runs on the task executor, off the callback thread.
		TaskExecutor.execute(new LoadCheckTask(this, ad, errMsg));
	}

	@Override
	public void onBidSuccess(AdInfo ad, double bidPrice, String platformAdKey, String impid) {
	}
}
