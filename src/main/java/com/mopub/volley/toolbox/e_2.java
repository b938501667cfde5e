/*
 * Delivers every batched image result held by the loader to its containers' listeners in one pass,
 * then empties the batch map and nulls the loader's pending runnable reference.
 */
package com.mopub.volley.toolbox;

class e_2 implements Runnable {
	final ImageLoader this$0;
	e_2(ImageLoader imageLoader) {
		this.this$0 = imageLoader;
	}
	
	@Override
	public void run() {
        for (ImageLoader.BatchedImageRequest bir : this$0.mBatchedResponses.values()) {
        	for (ImageLoader.ImageContainer container : bir.mContainers) {
                // Skip containers whose listener has been cleared.
                if (container.mListener == null) {
                    continue;
                }
                // A null error counts as success: the batch's shared bitmap is stored in each
                // container before its listener is called with isImmediate false.
                if (bir.getError() == null) {
                    container.mBitmap = bir.mResponseBitmap;
                    container.mListener.onResponse(container, false);
                } else {
                    container.mListener.onErrorResponse(bir.getError());
                }
            }
        }
        this$0.mBatchedResponses.clear();
        this$0.mRunnable = null;
	}
}
