/*
 * Calls the interstitial listener's opened callback when run, skipping it if no listener is set by
 * then, and logs the event either way.
 */
package ads.dispatch;

import ad.listeners.AdListener;

class InterstitialOpenedTask implements Runnable {
	final InterstitialAdManager manager;
    InterstitialOpenedTask(InterstitialAdManager manager)
    {
      this.manager = manager;
    }
    public void run()
    {
      synchronized(this)
      {
    	  AdListener listener = manager.mListener;
    	  if (listener != null)
    	    listener.onInterstitialAdOpened();
    	  manager.log("onInterstitialAdOpened()");
      }
    }
}
