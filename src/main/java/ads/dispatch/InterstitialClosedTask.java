/*
 * Calls the interstitial listener's closed callback when run, skipping it if the listener was
 * cleared after posting, and logs the event either way.
 */
package ads.dispatch;

import ad.listeners.AdListener;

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
    	  AdListener listener = manager.mListener;
    	  if (listener != null)
    	    listener.onInterstitialAdClosed();
    	  manager.log("onInterstitialAdClosed()");
      }
    }
}
