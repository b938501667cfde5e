/*
 * Tells the interstitial listener an ad is ready when run, skipping the call if no listener is set
 * by then, and logs the event either way.
 */
package ads.dispatch;

import ad.listeners.AdListener;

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
    	  AdListener listener = manager.mListener;
    	  if (listener != null) {
    		  listener.onInterstitialAdReady();
    	  }
    	  manager.log("onInterstitialAdReady()");
      }
    }
}
