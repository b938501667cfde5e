/*
 * Captures a strategy, a context and one ad info at construction, so the strategy's load of that
 * single ad can be queued as a Runnable.
 */
package com.ms.sdk.adcache;

import android.content.Context;

import com.ms.sdk.adtype.AdInfo;

class LoadAdTask implements Runnable {
	final ParallelRequestStrategy strategy;
	final Context context;
	final AdInfo ad;

	LoadAdTask(ParallelRequestStrategy strategy, Context context, AdInfo ad) {
		this.strategy = strategy;
		this.context = context;
		this.ad = ad;
	}

	@Override
	public void run() {
		// Defers doLoad to whichever executor runs this task.
		strategy.doLoad(context, ad);
	}
}
