/*
 * Turns ad lifecycle callbacks into wrapper state, game notifications and tracking events. Each
 * callback moves wrapper.showState (2 after onAdOpened, 3 after onAdLoaded, 4 after onAdFailed, 5
 * for other closes) and the isLoading and isClickPending flags, and onAdClosed reads showState to
 * pick one outcome. Game notices go through ThreadUtils.runOnMain as small notifier tasks, while
 * click, open and reward events go to EventTracker.
 */
package com.ms.sdk.rewardvideo;

import android.content.Context;

import app.sdk.RunnableTask;
import app.sdk.base.Logger;
import app.strings2.Constants2;
import device.info.EventTracker;
import device.info.ThreadUtils;
import com.ms.sdk.SdkContext;
import com.ms.sdk.ad.AdListener;
import com.ms.sdk.ad.loader.LoadManager;
import com.ms.sdk.onlineconfig.OnlineConfigManager;
import com.ms.sdk.settings.AdSettings;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class RewardVideoAdListener implements AdListener {

    final RewardVideoWrapper wrapper;


    RewardVideoAdListener(RewardVideoWrapper rewardVideoWrapper) {
        this.wrapper = rewardVideoWrapper;
    }

    @Override
    public void onAdLoaded() {
        Logger.infoIfDebug("MsRewardVideoWrapper onAdRewarded");
        // isLoading true here is what ReportTask reports as aff_rewarded=1, and showState 3 makes
        // the next onAdClosed take the reward path.
        this.wrapper.isLoading = true;
        this.wrapper.showState = 3;
    }

    @Override
    public void onAdClicked() {
        Logger.infoIfDebug("MsRewardVideoWrapper onAdClicked");
        // The game is notified of the click before the event is built, so an exception while
        // building or sending it does not hold the notice back.
        ThreadUtils.runOnMain(new RunnableTask(new ClickNotifier(this)));
        try {
            if (this.wrapper.adInfo != null) {
                Map<String, String> properties = new HashMap<String, String>();
                if (this.wrapper.adInfo.affJson != null) {
                    properties.put(AdSettings.KEY_TRACKING_INFO, URLEncoder.encode(this.wrapper.adInfo.affJson, Constants2.ENCODING));
                }
                properties.put(AdSettings.KEY_PLACEMENT_ID, this.wrapper.placementId);
                properties.put(AdSettings.KEY_APP_ID, this.wrapper.appId);
                properties.put(AdSettings.KEY_REQUEST_ID, this.wrapper.requestId);
                EventTracker.create().setEndpoint(AdSettings.EVENT_CLICK).addParams(properties).sendNow();
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public void onAdClosed() {
        Logger.infoIfDebug("MsRewardVideoWrapper onAdClosed");
        this.wrapper.isClickPending = false;
        // Only states 3 and 4 survive; any other, such as 2 when the ad opened but onAdLoaded
        // never ran, becomes 5.
        if (this.wrapper.showState == 3) {
            this.wrapper.showState = 3;
        } else if (this.wrapper.showState != 4) {
            this.wrapper.showState = 5;
        }
        OnlineConfigManager.getInstance().setStateListener(null);
        LoadManager.getInstance().setShowingToken(null);
        // Destroy errors are ignored and currentAd is cleared either way, so no closed ad stays
        // referenced.
        if (this.wrapper.currentAd != null) {
            try {
                this.wrapper.currentAd.destroy();
            } catch (Throwable th) {
            }
            this.wrapper.currentAd = null;
        }
        // Preloading is scheduled before the outcome is chosen, so it follows every close when a
        // loader and a context exist.
        if (this.wrapper.adLoader != null) {
            Context context = SdkContext.getContext();
            if (context != null) {
                ThreadUtils.postToWorkDelayed(new DelayedLoadTask(this, context), 2000L);
            }
        }
        // Outcome by state: 4 gives onError and onClosed, 5 gives the abnormal-return error and
        // onClosed, and 3 runs ReportTask, which grants the reward.
        if (this.wrapper.showState == 4) {
            ThreadUtils.runOnMain(new RunnableTask(new OpenFailNotifier(this)));
            return;
        } 
        if (this.wrapper.showState == 5) {
            ThreadUtils.runOnMain(new RunnableTask(new AbnormalReturnNotifier(this)));
            return;
        } 
        ThreadUtils.runOnMain(new ReportTask(this));
    }

    @Override
    public void onAdFailed(String error) {
        Logger.infoIfDebug(new StringBuilder().append("MsRewardVideoWrapper onAdOpenFail, message: ").append(error).toString());
        
        OnlineConfigManager.getInstance().setStateListener(null);
        LoadManager.getInstance().setShowingToken(null);
        this.wrapper.isLoading = false;
        try {
            // Failures while reporting the error are swallowed so the flags and state below are
            // still reset.
            this.wrapper.reportRewardEvent(error);
        } catch (Throwable th) {
        }
        this.wrapper.isClickPending = false;
        
        LoadManager.getInstance().setShowingToken(null);
        
        // An ad that already opened is treated as watched: reward it and report it as closed.
        if (this.wrapper.currentAd == null || this.wrapper.showState != 2) {
            // State 4 makes a later onAdClosed post OpenFailNotifier.
            this.wrapper.showState = 4;
        } else {
            this.wrapper.showState = 4;
            Logger.infoIfDebug("MsRewardVideoWrapper onAdOpenFail, but ad didopen so s give reward and call onClose()");
            this.wrapper.grantReward(false);
            ThreadUtils.runOnMain(new RunnableTask(new OpenFailCloseNotifier(this)));
            // The ad is destroyed here only when it reports itself available; otherwise currentAd
            // stays set and onAdClosed destroys it if it arrives.
            if (this.wrapper.currentAd != null && this.wrapper.currentAd.isAvailable()) {
                this.wrapper.currentAd.destroy();
                this.wrapper.currentAd = null;
            }
        }
        // Dropping pendingCallback means a load result arriving later reaches only loadCallback.
        this.wrapper.pendingCallback = null;
    }

    @Override
    public void onAdOpened() {
        Logger.infoIfDebug("MsRewardVideoWrapper onAdOpened");
        
        // State 2 is what lets onAdFailed treat a later failure as watched and grant the reward.
        this.wrapper.showState = 2;
        
        this.wrapper.isLoading = false;
        ThreadUtils.runOnMain(new RunnableTask(new OpenedNotifier(this)));
        try {
            // isClickPending is reset before sending, so the open event goes out at most once until it
            // is set again.
            if (this.wrapper.adInfo != null && this.wrapper.isClickPending) {
            	this.wrapper.isClickPending = false;
                Map<String, String> properties = new HashMap<String, String>();
                if (this.wrapper.adInfo.affJson != null) {
                    properties.put(AdSettings.KEY_TRACKING_INFO, URLEncoder.encode(this.wrapper.adInfo.affJson, Constants2.ENCODING));
                }
                properties.put(AdSettings.KEY_PLACEMENT_ID, this.wrapper.placementId);
                properties.put(AdSettings.KEY_APP_ID, this.wrapper.appId);
                properties.put(AdSettings.KEY_REQUEST_ID, this.wrapper.requestId);
                EventTracker.create().setEndpoint(AdSettings.EVENT_OPEN).addParams(properties).sendNow();
            }
        } catch (Throwable th) {
        }
    }
}
