package ads.dispatch;

import ad.listeners.RewardedVideoListener;
import app.logging.AdError;
import app.logging.LogConstants;
import app.logging.Logger;
import ads.model.Placement;
import android.os.Handler;
import android.os.Looper;

/**
 * Process-wide singleton that forwards rewarded-video events to one listener.
 */
public class RewardedVideoManager
{
  private static final RewardedVideoManager sInstance = new RewardedVideoManager();
  /**
   * Stays null until setListener is called; while it is null, every notify method posts nothing.
   */
  RewardedVideoListener mListener = null;
  
  private RewardedVideoManager()
  {
  }
  
  /**
   * Log text needs a string, so a null placement becomes empty.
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
    RewardedVideoListener localRewardedVideoListener = this.mListener;
    if (localRewardedVideoListener != null)
    {
      // All handlers use the main looper, so callbacks posted from one thread run in the order
      // they were posted.
      Handler localHandler = new Handler(Looper.getMainLooper());
      RewardedEndedTask localRewardedEndedTask = new RewardedEndedTask(this);
      localHandler.post(localRewardedEndedTask);
    }
  }
  
  /**
   * Synchronized like the notify methods, so each notify sees either the old or the new listener,
   * never a half-set one.
   */
  public synchronized void setListener(RewardedVideoListener listener)
  {
    this.mListener = listener;
  }
  
  public synchronized void notifyAdClicked(Placement placement)
  {
    // The listener is checked only when posting; the click task reads it again when it runs.
    RewardedVideoListener localRewardedVideoListener = this.mListener;
    if (localRewardedVideoListener != null)
    {
      Handler localHandler = new Handler(Looper.getMainLooper());
      RewardedClickTask localRewardedClickTask = new RewardedClickTask(this, placement);
      localHandler.post(localRewardedClickTask);
    }
  }
  
  public synchronized void notifyError(AdError error)
  {
    RewardedVideoListener localRewardedVideoListener = this.mListener;
    if (localRewardedVideoListener != null)
    {
      Handler localHandler = new Handler(Looper.getMainLooper());
      RewardedErrorTask localRewardedErrorTask = new RewardedErrorTask(this, error);
      localHandler.post(localRewardedErrorTask);
    }
  }
  
  public synchronized void notifyAvailabilityChanged(boolean available)
  {
    RewardedVideoListener localRewardedVideoListener = this.mListener;
    if (localRewardedVideoListener != null)
    {
      Handler localHandler = new Handler(Looper.getMainLooper());
      AvailabilityChangedTask localAvailabilityChangedTask = new AvailabilityChangedTask(this, available);
      localHandler.post(localAvailabilityChangedTask);
    }
  }
  
  public synchronized void onRewardedVideoAdClosed()
  {
    RewardedVideoListener localRewardedVideoListener = this.mListener;
    if (localRewardedVideoListener != null)
    {
      Handler localHandler = new Handler(Looper.getMainLooper());
      RewardedVideoClosedTask localRewardedVideoClosedTask = new RewardedVideoClosedTask(this);
      localHandler.post(localRewardedVideoClosedTask);
    }
  }
  
  public synchronized void onRewardedVideoAdOpened()
  {
    RewardedVideoListener localRewardedVideoListener = this.mListener;
    if (localRewardedVideoListener != null)
    {
      Handler localHandler = new Handler(Looper.getMainLooper());
      RewardedOpenedTask localRewardedOpenedTask = new RewardedOpenedTask(this);
      localHandler.post(localRewardedOpenedTask);
    }
  }
  
  public synchronized void notifyAdStarted()
  {
    RewardedVideoListener localRewardedVideoListener = this.mListener;
    if (localRewardedVideoListener != null)
    {
      Handler localHandler = new Handler(Looper.getMainLooper());
      RewardedStartedTask localRewardedStartedTask = new RewardedStartedTask(this);
      localHandler.post(localRewardedStartedTask);
    }
  }
  
  public synchronized void notifyAdRewarded(Placement placement)
  {
    RewardedVideoListener localRewardedVideoListener = this.mListener;
    if (localRewardedVideoListener != null)
    {
      Handler localHandler = new Handler(Looper.getMainLooper());
      RewardedPlacementTask localRewardedPlacementTask = new RewardedPlacementTask(this, placement);
      localHandler.post(localRewardedPlacementTask);
    }
  }
}
