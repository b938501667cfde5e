/*
 * Passes an interstitial show error, captured at construction, to the manager's listener if one is
 * set when the task runs.
 */
package ads.dispatch;

import ad.listeners.AdListener;

import app.logging.AdError;

class InterstitialShowFailedTask implements Runnable {
	final InterstitialAdManager manager;
	final AdError error;
    InterstitialShowFailedTask(InterstitialAdManager manager, AdError error)
    {
      this.manager = manager;
      this.error = error;
    }
    public void run()
    {
      synchronized(this)
      {
    	  AdListener listener = manager.mListener;
    	  if (listener != null)
    	    listener.onInterstitialAdShowFailed(error);
    	  // The error's message is logged even when no listener is set.
    	  manager.log("onInterstitialAdShowFailed() error=" + error.getErrorMessage());
      }
    }
}
