/*
 * Process-wide singleton that forwards rewarded-video events to one registered listener. Each
 * notify or on method, synchronized on the manager, checks that a listener is set and posts a
 * dedicated Runnable to the main looper, so callbacks run on the main thread rather than the
 * caller's. Events raised while no listener is set are dropped, not queued.
 */
package ads.dispatch;

import ad.listeners.RewardedVideoListener;
import app.logging.AdError;
import app.logging.LogConstants;
import app.logging.Logger;
import ads.model.Placement;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoManager
{
  private static final RewardedVideoManager sInstance = new RewardedVideoManager();
  /**
   * Null until setListener is called; package-visible so posted tasks can read it when they run.
   */
  RewardedVideoListener mListener = null;
  
  private RewardedVideoManager()
  {
  }
  
  /**
   * A null placement gives an empty name, so a click without a placement still logs.
   */
  final String getPlacementNameOrEmpty(Placement placement)
  {
    if (placement == null) {
      return "";
    }
    return placement.getPlacementName();
  }
  
  public static synchronized RewardedVideoManager getInstance()
  {
    return sInstance;
  }
  
  final void log(String message)
  {
    Logger.getLogger().log(LogConstants.LogType.CALLBACK, message, 1);
  }
  
  // Every callback below is posted to the main thread
  public synchronized void notifyAdEnded()
  {
    if (this.mListener != null)
    {
      new Handler(Looper.getMainLooper()).post(new RewardedEndedTask(this));
    }
  }
  
  public synchronized void setListener(RewardedVideoListener listener)
  {
    // Replacing or clearing the listener also affects tasks already posted, since
    // RewardedClickTask reads mListener at run time.
    this.mListener = listener;
  }
  
  public synchronized void notifyAdClicked(Placement placement)
  {
    if (this.mListener != null)
    {
      // The placement is passed through as is; a null placement is allowed and logs as an empty
      // name.
      new Handler(Looper.getMainLooper()).post(new RewardedClickTask(this, placement));
    }
  }
  
  public synchronized void notifyError(AdError error)
  {
    if (this.mListener != null)
    {
      new Handler(Looper.getMainLooper()).post(new RewardedErrorTask(this, error));
    }
  }
  
  public synchronized void notifyAvailabilityChanged(boolean available)
  {
    if (this.mListener != null)
    {
      new Handler(Looper.getMainLooper()).post(new AvailabilityChangedTask(this, available));
    }
  }
  
  public synchronized void onRewardedVideoAdClosed()
  {
    if (this.mListener != null)
    {
      new Handler(Looper.getMainLooper()).post(new RewardedVideoClosedTask(this));
    }
  }
  
  public synchronized void onRewardedVideoAdOpened()
  {
    if (this.mListener != null)
    {
      new Handler(Looper.getMainLooper()).post(new RewardedOpenedTask(this));
    }
  }
  
  public synchronized void notifyAdStarted()
  {
    if (this.mListener != null)
    {
      new Handler(Looper.getMainLooper()).post(new RewardedStartedTask(this));
    }
  }
  
  public synchronized void notifyAdRewarded(Placement placement)
  {
    if (this.mListener != null)
    {
      new Handler(Looper.getMainLooper()).post(new RewardedPlacementTask(this, placement));
    }
  }
}
