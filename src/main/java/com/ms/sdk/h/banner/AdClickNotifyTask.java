/*
 * Forwards a banner click to the BannerAd's listener as it stands when run from TaskScheduler;
 * with no listener it does nothing.
 */
package com.ms.sdk.h.banner;

class AdClickNotifyTask implements Runnable {
	final AdClickListener clickListener;

	AdClickNotifyTask(AdClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		if (clickListener.bannerAd.listener != null) {
			clickListener.bannerAd.listener.onClicked();
		}
	}
}
