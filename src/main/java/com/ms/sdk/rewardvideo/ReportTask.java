/*
 * Finishes a completed view: grants the reward, posts the close notice to the game and, when ad
 * info exists, sends a reward event with the placement, app and request ids plus URL-encoded
 * tracking data if present.
 */
package com.ms.sdk.rewardvideo;

import app.sdk.RunnableTask;
import app.strings2.Constants2;
import device.info.EventTracker;
import device.info.ThreadUtils;
import com.ms.sdk.settings.AdSettings;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class ReportTask implements Runnable {

    final RewardVideoAdListener listener;


    ReportTask(RewardVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Any throw, including from grantReward or from encoding, ends the task quietly, so later
        // steps such as the close notice are skipped.
        try {
        	RewardVideoWrapper rvWrapper = listener.wrapper;
        	
        	rvWrapper.grantReward(true);
        	
            ThreadUtils.runOnMain(new RunnableTask(new CloseNotifier(this)));
            if (this.listener.wrapper.adInfo != null) {
                Map<String, String> properties = new HashMap<String, String>();
                if (this.listener.wrapper.adInfo.affJson != null) {
                    properties.put(AdSettings.KEY_TRACKING_INFO, URLEncoder.encode(this.listener.wrapper.adInfo.affJson, Constants2.ENCODING));
                }
                
                properties.put(AdSettings.KEY_PLACEMENT_ID, rvWrapper.placementId);
                properties.put(AdSettings.KEY_APP_ID, rvWrapper.appId);
                properties.put(AdSettings.KEY_REQUEST_ID, rvWrapper.requestId);
                
                // Sends 1 when isLoading is still set, as onAdLoaded leaves it, and 0 when
                // onAdOpened or onAdFailed cleared it afterwards.
                properties.put("aff_rewarded", rvWrapper.isLoading ? "1" : "0");
                
                EventTracker.create().setEndpoint(AdSettings.EVENT_REWARD).addParams(properties).sendNow();
            }
        } catch (Throwable th) {
        }
    }
}
