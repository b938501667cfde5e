/*
 * Interstitial ad wrapper whose Activity constructor also registers the activity with SdkContext;
 * the listener and load overrides just pass through to InterstitialAdWrapper.
 */
package com.ms.sdk;

import android.app.Activity;
import android.content.Context;

import com.ms.sdk.interstitial2.InterstitialAdWrapper;
import com.ms.sdk.interstitial2.InterstitialCallback;
import com.ms.sdk.interstitial2.InterstitialLoadCallback;

public class ActivityAdListenerLoader extends InterstitialAdWrapper {

	public ActivityAdListenerLoader(Activity activity , String requestId) {
		super(activity, requestId);
		com.ms.sdk.SdkContext.setActivity(activity);
	}
	
	@Override
	public void setInterstitialListener(InterstitialCallback interstitialListener) {
		super.setInterstitialListener(interstitialListener);
	}
	
	@Override
	public void loadAd(InterstitialLoadCallback interstitialLoadCallback) {
		super.loadAd(interstitialLoadCallback);
	}

	/**
	 * This deprecated Context form skips the SdkContext.setActivity call that the Activity
	 * constructor makes.
	 */
	@Deprecated
	public ActivityAdListenerLoader(Context activity , String requestId) {
		super(activity, requestId);
	}
}
