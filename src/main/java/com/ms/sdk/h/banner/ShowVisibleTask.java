/*
 * Runs 3000 after showAd attaches a view, making the banner visible and reporting the show through
 * BannerAd.notifyShown.
 */
package com.ms.sdk.h.banner;

import com.ms.sdk.ad.adapter.banner.AdapterBase;

class ShowVisibleTask implements Runnable {

	final BannerAd bannerAd;
	final AdapterBase adapter;

	ShowVisibleTask(BannerAd bannerAd, AdapterBase adapter) {
		this.bannerAd = bannerAd;
		this.adapter = adapter;
	}

	@Override
	public void run() {
		bannerAd.notifyShown(adapter);
	}
}
