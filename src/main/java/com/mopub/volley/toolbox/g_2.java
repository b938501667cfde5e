/*
 * Fills a NetworkImageView from an image-load result, preferring a resource ID over a bitmap for
 * both the error and default images. Immediate results that arrive during a layout pass are handed
 * to f_2 and replayed later.
 */
package com.mopub.volley.toolbox;

import android.graphics.Bitmap;

import com.mopub.volley.VolleyError;

class g_2 implements ImageLoader.ImageListener {
	final NetworkImageView this$0;
	final boolean isInLayoutPass;
	
	 g_2(NetworkImageView view, boolean isInLayoutPass) {
		this.this$0 = view;
		this.isInLayoutPass = isInLayoutPass;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		// The error resource wins when nonzero; the error bitmap is used only when no resource ID
		// is set.
		if (this$0.mErrorImageId != 0) {
			this$0.setImageResource(this$0.mErrorImageId);
        } else if (this$0.mErrorImageBitmap != null) {
        	this$0.setImageBitmap(this$0.mErrorImageBitmap);
        }
	}

	@Override
	public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
        // Immediate responses during a layout pass are deferred by posting them to the view.
        if (isImmediate && isInLayoutPass) {
            this$0.post(new f_2(this, response));
            return;
        }

        // When the bitmap is null, the fallback order is the default resource if nonzero, then the
        // default bitmap if set; otherwise the view is left unchanged.
        if (response.getBitmap() != null) {
        	this$0.setImageBitmap(response.getBitmap());
        } else if (this$0.mDefaultImageId != 0) {
        	this$0.setImageResource(this$0.mDefaultImageId);
        } else {
        	Bitmap defaultImageBitmap = this$0.mDefaultImageBitmap;
        	if (defaultImageBitmap != null) {
        		this$0.setImageBitmap(defaultImageBitmap);
        	}
        }
	}
}
