package ads.dispatch;

/**
 * Tells the interstitial listener that an ad closed, then logs the event.
 */
class InterstitialClosedTask implements Runnable {
	final InterstitialAdManager manager;
    InterstitialClosedTask(InterstitialAdManager manager)
    {
      this.manager = manager;
    }
    public void run()
    {
      synchronized(this)
      {
    	  // The listener is read at run time, after the post.
    	  if (manager.mListener != null)
    	    manager.mListener.onInterstitialAdClosed();
    	  manager.log("onInterstitialAdClosed()");
      }
    }
}
