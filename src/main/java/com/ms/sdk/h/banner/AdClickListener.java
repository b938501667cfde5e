/*
 * Handles a click from one banner adapter: it posts an AdClickNotifyTask so the app's
 * BannerListener hears of it through TaskScheduler, then sends a click event with the placement id
 * and, when present, the adapter's URL-encoded affJson. BannerAd.loadAds gives each adapter its
 * own instance, so the event names that adapter's network.
 */
package com.ms.sdk.h.banner;

import com.ms.sdk.settings.AdSettings;
import com.ms.sdk.ad.adapter.banner.AdapterBase;

import java.net.URLEncoder;
import java.util.HashMap;

import app.sdk.base.Logger;
import app.sdk.base.TaskScheduler;
import app.strings2.Constants2;
import device.info.EventTracker;

/**
 * <p>
 * 广告点击事件
 * </p>
 * 
 */
class AdClickListener implements com.ms.sdk.ad.adapter.AdClickListener {
	final BannerAd bannerAd;
	final AdapterBase adapter;

	AdClickListener(BannerAd bannerAd, AdapterBase adapter) {
		this.bannerAd = bannerAd;
		this.adapter = adapter;
	}

	/**
	 * 发送广告点击事件. 在用户点击广告时调用.
	 */
	@Override
	public void onClicked() {
		// Any Throwable is swallowed, so a failing log, encode or send never reaches the calling
		// adapter.
		try {
			Logger.infoIfDebug("MsBannerAd: " + bannerAd.placementId + " onClicked " + adapter.getAdType().affName);
			// 通知app用户点击事件
			TaskScheduler.post(new AdClickNotifyTask(AdClickListener.this));
			// ----统计
			HashMap<String, String> params = new HashMap<>();
			if (null != adapter) {
				if (null != adapter.getAdType()) {
					if (null != adapter.getAdType().affJson) {
						params.put(AdSettings.PARAM_AFF_JSON,
								URLEncoder.encode(adapter.getAdType().affJson, Constants2.CHARSET));
					}
				}
			}
			// pid
			params.put(AdSettings.PARAM_PLACEMENT_ID, bannerAd.placementId);
			EventTracker.create().setEndpoint(AdSettings.EVENT_CLICK).addHashParams(params).sendNow();
		} catch (Throwable ignored) {
		}
	}
}
