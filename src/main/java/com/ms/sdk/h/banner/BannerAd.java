/*
 * Keeps one banner placement filled: it looks up the placement's BannerConfig, starts a load for
 * every configured network and shows the best success in a single RelativeLayout. A refresh task
 * on the worker thread runs loadAds, each load goes through LoadAdTask and AdLoadCallback,
 * successes return through showAd and failures through scheduleReload with a per-slot retry cap. A
 * slot's index is its position in the config list, and lower indexes win. Offline, loading waits
 * for a network callback; destroy stops refreshing and tears the view down on the main thread.
 */
package com.ms.sdk.h.banner;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ms.sdk.SdkContext;
import com.ms.sdk.onlineconfig.BannerConfig;
import com.ms.sdk.onlineconfig.NetworkListener;
import com.ms.sdk.onlineconfig.OnlineConfigManager;
import com.ms.sdk.settings.AdSettings;
import com.ms.sdk.ad.adapter.AdapterFactory;
import com.ms.sdk.ad.adapter.banner.AdapterBase;
import com.ms.sdk.adtype.AdInfo;
import com.ms.sdk.adtype.AdType;
import com.ms.sdk.pacing.AdConfig;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import app.sdk.RunnableTask;
import app.sdk.base.Logger;
import app.sdk.base.TaskScheduler;
import app.strings2.Constants2;
import device.info.EventTracker;
import device.info.ThreadUtils;
import device.info.DeviceUtils;

abstract class BannerAd implements NetworkListener {

	private BannerConfig adConfig;
	private boolean destroyed;
	private boolean hidden;
	private boolean pendingLoad;
	private boolean registered;
	/**
	 * Index of the slot now shown, 99 before any show; it is only ever lowered, e.g. after slot 2
	 * shows, slot 3 is ignored but slot 0 replaces it.
	 */
	private int maxIndex = 99;
	private RunnableTask refreshTask = new RunnableTask(new LoadAdsTask(this));

	private WeakReference<Context> contextRef;
	String placementId;
	/**
	 * Consecutive failures per slot index, raised by scheduleReload and reset to 0 on load
	 * success.
	 */
	SparseIntArray failCounts = new SparseIntArray(5);
	AdapterBase currentAdapter;
	RelativeLayout parentView;
	BannerListener listener;

	protected BannerAd(Context context, String placeId) {
		if (null == context) {
			throw new IllegalArgumentException("context is null");
		}
		if (!(context instanceof Activity)) {
			context = SdkContext.getContext();
		}
		contextRef = new WeakReference<>(context);
		placementId = placeId;
		initAd();
	}

	protected BannerAd(Activity activity, String placeId) {
		if (null == activity) {
			throw new IllegalArgumentException("activity is null");
		}
		contextRef = new WeakReference<Context>(activity);
		placementId = placeId;
		initAd();
	}

	private void initAd() {

		// init adconfig.
		try {
			// 优先从指定id
			adConfig = OnlineConfigManager.getInstance().getBannerConfig(getAdType() + "_" + placementId);

			// Without a config for this placement the default placement's config is used and
			// placementId itself becomes the default id, so later lookups and every click and show
			// event report that id.
			if (adConfig == null) {
				// 如果为空读取默认id
				adConfig = OnlineConfigManager.getInstance().getBannerConfig(getAdType() + "_" + AdSettings.DEFAULT_PLACEMENT_ID);
				// 更新id
				placementId = AdSettings.DEFAULT_PLACEMENT_ID;
			} else {
				// update adconfig
				adConfig = OnlineConfigManager.getInstance().getBannerConfig(getAdType() + "_" + placementId);
			}

			if (parentView == null) {
				parentView = new RelativeLayout(contextRef.get());
			}

			//开启定时任务
			if (!refreshTask.isRunning()) {
				// The first load runs on the worker thread after a delay of 2000, and only if the
				// task is not already running.
				ThreadUtils.postToWorkDelayed(refreshTask, 2000L);
			}

		} catch (Throwable th) {
			Logger.errorPrefixed("横幅广告位" + placementId + "初始化发生错误，请稍后重试" + th.getMessage());
		}
	}

	final void loadAds() {
		// check network status.
		if (!DeviceUtils.isNetworkAvailable(SdkContext.getContext())) {
			// Remember the missed load and register only once for network callbacks;
			// onNetworkChanged clears both and reposts refreshTask.
			pendingLoad = true;
			if (!registered) {
				registered = true;
				OnlineConfigManager.getInstance().addListener(this);
			}
			return;
		}
		if (adConfig == null) {
			adConfig = OnlineConfigManager.getInstance().getBannerConfig(getAdType() + "_" + placementId);
			if (adConfig == null) {
				// Looked up again until the online config holds it.
				ThreadUtils.postToWorkDelayed(refreshTask, 2000L);
				return;
			}
		}
		// 广告列表
		ArrayList<AdInfo> adInfos = adConfig.getAffInfos();
		// Every configured network is started; index stays the list position even when an adapter
		// is skipped, keeping priorities aligned with the config.
		for (int index = 0; index < adInfos.size(); index++) {
			AdInfo adInfo = adInfos.get(index);
			// 创建广告实例
			AdapterBase adapter = AdapterFactory.createAdapter(contextRef.get(), adInfo.affName);
			if (adapter == null) {
				Logger.errorIfDebug("MsBannerFactory return null with: " + adInfo.affName, null);
				continue;
			}
			// 设置adinfo type
			adapter.setAdType(adInfo);
			adapter.setType(getAdType());
			adapter.setListener(new AdClickListener(this, adapter));
			startLoad(index, adapter);
		}
	}

	public void onResume() {
		AdapterBase adapter = currentAdapter;
		if (adapter != null && !destroyed) {
			adapter.refresh();
		}
	}

	public void destroy() {
		// Flags are set before the teardown is posted, so a late showAd adds no view and a late
		// notifyShown leaves the layout invisible.
		setHidden(true);
		this.destroyed = true;
		ThreadUtils.runOnMain(new DestroyAdTask(this));
		ThreadUtils.removeWorkCallbacks(this.refreshTask);
		failCounts.clear();
		Logger.infoIfDebug("MsBannerAd destroy() at: " + this.placementId);
	}

	public View getBannerView() {

		// 未初始化.
		if (parentView == null) {
			parentView = new RelativeLayout(contextRef.get());
		}
		// Off the TaskScheduler queue the caller gets the layout with only a warning; otherwise,
		// with no config yet, the layout stays hidden until notifyShown shows it.
		if (!TaskScheduler.isQueueRunning()) {
			Log.w(AdConfig.getVersion(), "请在UI线程调用关于banner广告的方法");
			return parentView;
		}
		try {

			if (adConfig == null) {
				parentView.setVisibility(View.GONE);
			}

		} catch (Throwable th) {
		}
		return parentView;
	}

	public void setHidden(boolean hide) {
		this.hidden = hide;
	}

	public void setListener(BannerListener listener) {
		this.listener = listener;
	}

	@Override
	public void onNetworkChanged(boolean connected, boolean hasNetwork) {

		// Only a connected callback acts: refreshTask is reposted after 300 unless running, and
		// the listener is dropped so a later offline loadAds can register again.
		if (connected) {
			if (pendingLoad) {
				pendingLoad = false;
				if (!refreshTask.isRunning()) {
					ThreadUtils.removeWorkCallbacks(refreshTask);
					ThreadUtils.postToWorkDelayed(refreshTask, 300);
				}
			} else {
				if (hasNetwork) {
					if (!refreshTask.isRunning()) {
						ThreadUtils.removeWorkCallbacks(refreshTask);
						ThreadUtils.postToWorkDelayed(refreshTask, 300);
					}
				}
			}
			registered = false;
			OnlineConfigManager.getInstance().removeListener(this);
		}
	}

	final void startLoad(int adIndex, AdapterBase adapter) {

		// 判断广告状态
		if (!adapter.isLoaded() && !adapter.isDestroyed()) {
			ThreadUtils.executeAsync(new LoadAdTask(this, adapter, adIndex));
		}
	}

	final void showAd(int index, AdapterBase adapter) {
		try {
			// 判断窗口状态
			if (parentView != null && !destroyed && index < maxIndex) {
				parentView.removeAllViews();
				if (currentAdapter != null) {
					currentAdapter.startLoad();
				}
				maxIndex = index;
				currentAdapter = adapter;
				// view显示上
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
				parentView.addView(adapter.getView(), lp);
				// Visibility and the show event follow 3000 later through ShowVisibleTask.
				TaskScheduler.postDelayed(new RunnableTask(new ShowVisibleTask(this, adapter)), 3000);
			}
		} catch (Throwable e) {
		}
	}

	void notifyShown(AdapterBase adapter) {

		Logger.infoIfDebug("MsBannerAd: " + placementId + ", set banner to visible, isHiden:" + hidden);

		// setHidden only takes effect here: a hidden banner still gets onShown and the show event
		// but stays invisible.
		if (!hidden) {
			parentView.setVisibility(View.VISIBLE);
		}

		if (listener != null) {
			listener.onShown();
		}
		try {
			HashMap<String, String> params = new HashMap<>();
			if (null != adapter) {
				if (null != adapter.getAdType()) {
					// 添加聚合参数
					if (null != adapter.getAdType().affJson) {
						params.put(AdSettings.PARAM_AFF_JSON,
								URLEncoder.encode(adapter.getAdType().affJson, Constants2.CHARSET));
					}
				}
			}
			if (null != adapter.getAdType().saffInfo) {
				params.put("__s_aff_info",
						URLEncoder.encode(adapter.getAdType().saffInfo, Constants2.CHARSET));
			}

			// pid
			params.put(AdSettings.PARAM_PLACEMENT_ID, placementId);

			EventTracker.create().setEndpoint(AdSettings.EVENT_SHOW).addHashParams(params).sendNow();
		} catch (Throwable ignored) {
		}
	}

	final void scheduleReload(int index, AdapterBase adapter, long delay) {

		int mode = AdConfig.getInstance().getMode();
		int failedCount = 0;
		if (failCounts.indexOfKey(index) >= 0) {
			failedCount = failCounts.get(index);
		}
		// mode caps retries per slot: at mode 3, a slot with three recorded failures gets no
		// reload until a success resets it.
		if (failedCount >= mode) {
			return;
		}

		// get timeout.
		long timeout = delay + AdConfig.getInstance().getInterval(failedCount);
		++failedCount;
		failCounts.put(index, failedCount);
		TaskScheduler.schedule(new ReloadAdTask(this, index, adapter), timeout);
	}

	protected abstract AdType getAdType();
}
