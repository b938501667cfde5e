/*
 * Keeps one shared reward-video wrapper, created lazily with double-checked locking, and points
 * SdkContext at the latest Activity passed in.
 */
package com.ms.sdk;

import android.app.Activity;

import com.ms.sdk.rewardvideo.LoadCallback;
import com.ms.sdk.rewardvideo.RewardVideoListener;
import com.ms.sdk.rewardvideo.RewardVideoWrapper;

public class AdSingletonManager extends RewardVideoWrapper {

	/**
	 * volatile lets the unsynchronized first null check see a fully constructed instance.
	 */
	private static volatile AdSingletonManager instance;
	
	protected AdSingletonManager(Activity activity) {
		super(activity);
		SdkContext.setActivity(activity);
	}
	
	/**
	 * Only the first call's Activity reaches the constructor; later calls just update SdkContext.
	 */
	public static AdSingletonManager getInstance(Activity activity) {
		if (instance == null) {
			synchronized (AdSingletonManager.class) {
				if (instance == null) {
					instance = new AdSingletonManager(activity);
				}
			}
		}
		// A recreated Activity replaces the one the SDK shows its ads in.
		SdkContext.setActivity(activity);
		return instance;
    }
	
	@Override
	public void setRewardListener(RewardVideoListener listener) {
		super.setRewardListener(listener);
	}
	/**
	 * Delegates to loadAd with the given callback.
	 */
	public void showAd(LoadCallback loadCallback) {
		super.loadAd(loadCallback);
	}
}
