/*
 * Delivers an interstitial click to the manager's listener on the main thread, calling the
 * listener only if one is still set, and logs the click either way.
 */
package ads.dispatch;

import ad.listeners.AdListener;

class InterstitialClickedTask implements Runnable {
	final InterstitialAdManager manager;
    InterstitialClickedTask(InterstitialAdManager manager)
    {
      this.manager = manager;
    }
    public void run()
    {
      synchronized(this)
      {
    	  AdListener listener = manager.mListener;
    	  if (listener != null) {
    	    listener.onInterstitialAdClicked();
    	  }
    	  manager.log("onInterstitialAdClicked()");
      }
    }
}
