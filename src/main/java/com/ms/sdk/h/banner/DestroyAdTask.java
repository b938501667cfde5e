/*
 * Main-thread teardown posted by BannerAd.destroy: it calls startLoad on the shown adapter and
 * drops it, then hides, empties and drops the parent layout, so showAd skips later results and
 * getBannerView builds a new empty layout.
 */
package com.ms.sdk.h.banner;

import android.view.View;

import app.sdk.base.Logger;

class DestroyAdTask implements Runnable {

	final BannerAd bannerAd;

	DestroyAdTask(BannerAd bannerAd) {
		this.bannerAd = bannerAd;
	}

	@Override
	public void run() {
		if (bannerAd.currentAdapter != null) {
			bannerAd.currentAdapter.startLoad();
			bannerAd.currentAdapter = null;
		}
		if (bannerAd.parentView != null) {
			bannerAd.parentView.clearAnimation();
			bannerAd.parentView.setVisibility(View.GONE);
			bannerAd.parentView.removeAllViews();
			bannerAd.parentView = null;
			Logger.infoIfDebug("MsBannerAd destroy() mParentView call removeAllViews() ");
		}
	}
}
