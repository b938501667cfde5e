/*
 * Shows the ad peeked earlier: stores the message as appId, moves peekedAd into currentAd, stamps
 * its adapter with that id and calls showAd, otherwise only logging a warning.
 */
package com.ms.sdk.rewardvideo;

import app.sdk.base.Logger;

class AdLoadTask implements Runnable {

	final RewardVideoWrapper wrapper;
	
	
	final String message;

	AdLoadTask(RewardVideoWrapper rewardVideoWrapper, String message) {
		this.wrapper = rewardVideoWrapper;
		this.message = message;
	}

	@Override
	public void run() {
		try {
			this.wrapper.appId = this.message;
			if (this.wrapper.peekedAd != null) {
				this.wrapper.currentAd = this.wrapper.peekedAd;
				// Clearing peekedAd means each peeked ad is handed to showAd at most once by this
				// task.
				this.wrapper.peekedAd = null;
				this.wrapper.adInfo = this.wrapper.currentAd.getAdAdapter();
				if (this.wrapper.adInfo != null) {
					this.wrapper.adInfo.cpApId = this.wrapper.appId;
				}
				this.wrapper.showAd();
			} else {
				Logger.warnPrefixed("视频广告没有达到显示条件");
			}
		} catch (Throwable th) {
		}
	}
}
