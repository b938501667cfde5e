package com.ms.sdk.adcache;

import android.content.Context;

import com.ms.sdk.ad.loader.LoadManager;
import com.ms.sdk.adtype.AdInfo;

import java.util.ArrayList;

class PreloadTask implements Runnable {
	final ParallelRequestStrategy strategy;
	final Context context;

	PreloadTask(ParallelRequestStrategy strategy, Context context) {
		this.strategy = strategy;
		this.context = context;
	}

	@Override
	public void run() {
		// The flag blocks a second preload from running while one is in progress.
		if (!strategy.initialized.compareAndSet(false, true)) {
			return;
		}
		try {
			// The shared manager is assigned before any load, since doLoad and the listener read
			// it.
			ParallelRequestStrategy.adManager = LoadManager.getInstance();
			final ArrayList<AdInfo> ads = strategy.collectAds();
			if (ads == null || ads.isEmpty()) {
				return;
			}
			strategy.lastLoadTime = System.currentTimeMillis();
			for (AdInfo ad : ads) {
				// initNumber may drop to zero while the loop runs, which stops loading the
				// remaining ads.
				if (strategy.initNumber == 0) {
					break;
				}
				strategy.doLoad(context, ad);
			}
		} catch (final Throwable e) {
			e.printStackTrace();
		} finally {
			// the flag is cleared on every exit of a run that set it
			strategy.initialized.set(false);
		}
	}
}
