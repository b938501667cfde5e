package com.mopub.volley.toolbox;

import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;

/*
 * Passes a load error back to the image loader under its cache key.
 */
class d_2 implements Response.ErrorListener {
	final ImageLoader this$0;
	final String cacheKey;
	/**
	 * Keeps the cache key so the error is reported against the request that failed.
	 */
	d_2(ImageLoader imageLoader, String cacheKey) {
		this.this$0 = imageLoader;
		this.cacheKey = cacheKey;		
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		this$0.onGetImageError(cacheKey, error);
	}
}
