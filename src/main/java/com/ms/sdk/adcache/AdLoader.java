/*
 * Contract for an ad loader: it takes a request config, preloads or refreshes ads, returns or
 * binds an ad by key, and reports loaded keys.
 */
package com.ms.sdk.adcache;

import android.content.Context;

import com.ms.sdk.ad.Ad;
import com.ms.sdk.onlineconfig.AdRequest;

import java.util.HashSet;

public interface AdLoader<T extends Ad> {

	public void setConfig(AdRequest config);

	public T loadAd(Context cxt, String adKey, boolean isPre);
	
	public HashSet getLoadedKeys();
	
	public void preload(Context cxt);
	
	public void refresh(Context cxt);
	
	public void bindAd(T ad, String adKey);
}
