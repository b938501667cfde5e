package ads.dispatch;

/**
 * Tells the interstitial listener that showing succeeded, then logs the event.
 */
class InterstitialShowSucceededTask implements Runnable {
	final InterstitialAdManager manager;
    InterstitialShowSucceededTask(InterstitialAdManager manager)
    {
      this.manager = manager;
    }
    public void run()
    {
      synchronized(this)
      {
        // The listener is read at run time, not at the moment of posting.
        if (manager.mListener != null)
          manager.mListener.onInterstitialAdShowSucceeded();
        manager.log("onInterstitialAdShowSucceeded()");
      }
    }
}
