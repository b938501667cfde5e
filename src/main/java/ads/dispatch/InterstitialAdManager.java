/*
 * Keeps a single interstitial listener and turns each notify call into a task posted to the
 * Android main looper, where the task calls the listener and logs. Every public instance method
 * synchronizes on the one instance, so setting the listener and notifying never interleave. A
 * notify call with no listener set posts nothing, and each posted task checks the listener again
 * when it runs.
 */
package ads.dispatch;

import app.logging.AdError;
import app.logging.LogConstants;
import app.logging.Logger;
import ad.listeners.AdListener;
import android.os.Handler;
import android.os.Looper;

/*
 * Forwards interstitial callbacks to the registered listener on the main thread.
 */
public class InterstitialAdManager {
	private static final InterstitialAdManager sInstance = new InterstitialAdManager();
	/**
	 * Package-private so the posted tasks can read it directly; while it is null, notify calls
	 * post no tasks.
	 */
	AdListener mListener = null;

	private InterstitialAdManager() {
	}

	public static synchronized InterstitialAdManager getInstance() {
		return sInstance;
	}

	final void log(String message) {
		Logger.getLogger().log(LogConstants.LogType.CALLBACK, message, 1);
	}

	public synchronized void notifyInterstitialOpened() {
		// Posting returns at once, so the listener runs later on the main thread, after this lock
		// has been released.
		if (mListener != null)
			new Handler(Looper.getMainLooper())
					.post(new InterstitialOpenedTask(this));
	}

	public synchronized void notifyInterstitialShowSucceeded() {
		if (mListener != null)
			new Handler(Looper.getMainLooper())
					.post(new InterstitialShowSucceededTask(this));
	}

	public synchronized void setListener(AdListener listener) {
		mListener = listener;
	}

	public synchronized void notifyInterstitialShowFailed(AdError error) {
		if (mListener != null)
			new Handler(Looper.getMainLooper())
					.post(new InterstitialShowFailedTask(this, error));
	}

	public synchronized AdListener getListener() {
		return mListener;
	}

	public synchronized void notifyInterstitialClosed() {
		if (mListener != null)
			new Handler(Looper.getMainLooper())
					.post(new InterstitialClosedTask(this));
	}

	public synchronized void onInterstitialAdClicked() {
		if (mListener != null)
			new Handler(Looper.getMainLooper())
					.post(new InterstitialClickedTask(this));
	}

	public synchronized void notifyInterstitialReady() {
		if (mListener != null)
			new Handler(Looper.getMainLooper())
					.post(new InterstitialReadyTask(this));
	}

	public synchronized void notifyInterstitialLoadFailed(AdError error) {
		if (mListener != null)
			new Handler(Looper.getMainLooper())
					.post(new InterstitialLoadFailedTask(this, error));
	}
}
