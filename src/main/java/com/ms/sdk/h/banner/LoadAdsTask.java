package com.ms.sdk.h.banner;

/**
 * Scheduled refresh body. Any Throwable from loadAds is swallowed here.
 */
class LoadAdsTask implements Runnable {

	final BannerAd bannerAd;

	LoadAdsTask(BannerAd bannerAd) {
		this.bannerAd = bannerAd;
	}

	@Override
	public void run() {
		try {
			bannerAd.loadAds();
		} catch (Throwable th) {
		}
	}
}
