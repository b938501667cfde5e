/*
 * Updates an ImageView from an image-load result: an error shows the error resource, and a success
 * shows the response bitmap, falling back to the default resource when the bitmap is null.
 */
package com.mopub.volley.toolbox;

import android.widget.ImageView;

import com.mopub.volley.VolleyError;

/*
 * Image listener that shows a resource image on error, or when the response has no bitmap.
 */
final class b_2 implements ImageLoader.ImageListener {
	final int errorImageResId;
	final ImageView view;
	final int defaultImageResId;
	
	b_2(int errorImageResId, ImageView view, int defaultImageResId) {
		this.errorImageResId = errorImageResId;
		this.view = view;
		this.defaultImageResId = defaultImageResId;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		// A zero ID means no error image, so the view keeps whatever it already shows.
		if (errorImageResId != 0) {
			view.setImageResource(errorImageResId);
		}		
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        if (response.getBitmap() != null) {
        	view.setImageBitmap(response.getBitmap());
        } else if (defaultImageResId != 0) {
        	view.setImageResource(defaultImageResId);
            }
	}
}
