/*
 * Stores the initial load count for an ad key and starts loading that ad through the strategy, but
 * only when the device reports network access; otherwise it does nothing.
 */
package com.ms.sdk.adcache;

import android.content.Context;

import com.ms.sdk.adtype.AdInfo;

import device.info.DeviceUtils;

class PutAdTask implements Runnable {
	final ParallelRequestStrategy strategy;
	final Context context;
	final String key;
	final int initNum;
	final AdInfo ad;

	PutAdTask(ParallelRequestStrategy strategy, Context context, String key, int initNum, AdInfo ad) {
		this.strategy = strategy;
		this.context = context;
		this.key = key;
		this.initNum = initNum;
		this.ad = ad;
	}

	@Override
	public void run() {
		if (DeviceUtils.isNetworkAvailable(context)) {
			strategy.loadCounts.put(key, initNum);
			strategy.runLoad(context, ad);
		}
	}
}
