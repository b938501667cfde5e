/*
 * Replays a deferred response to the g_2 listener with isImmediate false, so it is not deferred
 * again.
 */
package com.mopub.volley.toolbox;

class f_2 implements Runnable {
	final g_2 this$1;
	final ImageLoader.ImageContainer response;

	f_2(g_2 listener, ImageLoader.ImageContainer response) {
		this.this$1 = listener;
		this.response = response;
		
	}
	
	@Override
	public void run() {
		this$1.onResponse(response, false);
	}
}
