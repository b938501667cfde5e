package ads.dispatch;

/**
 * Tells the interstitial listener that an ad is ready, then logs the event.
 */
class InterstitialReadyTask implements Runnable {
	final InterstitialAdManager manager;
    InterstitialReadyTask(InterstitialAdManager manager)
    {
      this.manager = manager;
    }
    public void run()
    {
      synchronized(this)
      {
    	  // The listener is read at run time, after the post.
    	  if (manager.mListener != null) {
    		  manager.mListener.onInterstitialAdReady();
    	  }
    	  manager.log("onInterstitialAdReady()");
      }
    }
}
