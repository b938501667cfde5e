package com.mopub.volley.toolbox;

import android.graphics.Bitmap;

import com.mopub.volley.Response;

/*
 * Passes a loaded bitmap back to the image loader under its cache key.
 */
class c_2 implements Response.Listener<Bitmap> {
	final ImageLoader this$0;
	final String cacheKey;
	
	/**
	 * Each instance keeps its own cache key, so the bitmap is reported under the key it was
	 * requested with.
	 */
	c_2(ImageLoader imageLoader, String cacheKey) {
		this.this$0 = imageLoader;
		this.cacheKey = cacheKey;
	}
	
	@Override
	public void onResponse(Bitmap response) {
		this$0.onGetImageSuccess(cacheKey, response);
	}
}
