/*
 * Keeps one loader per placement and ad type in a static concurrent map. start creates the loader
 * on first use, applies the config and begins preloading. getLoader only looks a loader up, so it
 * returns null before start has run for that config.
 */
package com.ms.sdk.adcache;

import android.content.Context;

import com.ms.sdk.onlineconfig.AdRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoaderFactory {
	
	public enum LoadMode {
		Parallel
	}

	private static volatile Map<String, AdLoader> loaders = new ConcurrentHashMap<String, AdLoader>();

	public static void start(final AdRequest config, final Context cxt) {
		final AdLoader loader = getOrCreate(config);
		loader.setConfig(config);
		loader.preload(cxt);
	}

	public static AdLoader getLoader(final AdRequest config) {
		final String key = buildKey(config);
		return loaders.get(key);
	}

	private static AdLoader getOrCreate(AdRequest config) {
		final String key = buildKey(config);
		if (!loaders.containsKey(key)) {
			final AdLoader loader = createLoader(config.getShowMode());
			loaders.put(key, loader);
		}
		return loaders.get(key);
	}

	// one loader per placement and ad type
	private static String buildKey(AdRequest config) {
		// For placement p1 and an ad type that prints as 2, the key is p1_2.
		final String adType = String.valueOf(config.getAdType());
		final String placementId = config.getPlacement();
		final StringBuilder sb = new StringBuilder();
		sb.append(placementId);
		sb.append("_");
		sb.append(adType);
		return sb.toString();
	}

	private static AdLoader createLoader(LoadMode loaderType) {
		// Only the Parallel mode yields a loader; any other value, including null, returns null.
		if (loaderType == LoadMode.Parallel) {
			final ParallelRequestStrategy strategy = new ParallelRequestStrategy();
			return strategy;
		}
		return null;
	}
}
