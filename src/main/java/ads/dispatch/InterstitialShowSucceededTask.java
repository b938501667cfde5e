/*
 * Tells the interstitial listener that an ad was shown, if a listener is still set when the task
 * runs on the main thread, and logs the event either way.
 */
package ads.dispatch;

import ad.listeners.AdListener;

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
        AdListener listener = manager.mListener;
        if (listener != null)
          listener.onInterstitialAdShowSucceeded();
        manager.log("onInterstitialAdShowSucceeded()");
      }
    }
}
