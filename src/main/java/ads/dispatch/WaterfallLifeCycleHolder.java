/*
 * Holds the ad waterfalls still in use, each a list of ad instances keyed by id, and decides which
 * instances may join a new auction while an ad is showing. addWaterfall stores each new list and
 * shifts the current and previous ids, scheduling a removal task on one shared Timer for the id
 * that drops out. getCurrentWaterfall reads the list under the current id. Filtering only takes
 * effect after setCurrentAd has been given the showing ad.
 */
package ads.dispatch;

import android.text.TextUtils;

import app.logging.LogConstants;
import app.logging.Logger;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class WaterfallLifeCycleHolder {
    static String TAG = "WaterfallLifeCycleHolder";

    /**
     * Delay passed to Timer.schedule, so it is in milliseconds.
     */
    private int mDelay;
    ConcurrentHashMap<String, CopyOnWriteArrayList<AdInstance>> mWaterfalls = new ConcurrentHashMap<>();
    private String mCurrentId = "";
    private String mPreviousId = "";
    private AdInstance mCurrentAd;
    private Timer mTimer = new Timer();
    private List<String> mLoadWhileShowNetworks;

    public WaterfallLifeCycleHolder(List<String> loadWhileShowNetworks, int delay) {
        mLoadWhileShowNetworks = loadWhileShowNetworks;
        mDelay = delay;
    }

    public void addWaterfall(CopyOnWriteArrayList<AdInstance> adInstancePool, String waterfallId) {
        Logger.getLogger().log(LogConstants.LogType.INTERNAL, TAG + " updating new  waterfall with id " + waterfallId, 1);
        mWaterfalls.put(waterfallId, adInstancePool);
        if (!TextUtils.isEmpty(mPreviousId)) {
            // the waterfall before the previous one is dropped after the delay
            final String previousId = mPreviousId;
            mTimer.schedule(new WaterfallRemovalTask(WaterfallLifeCycleHolder.this, previousId), mDelay);
        }
        // Example: adding A, then B, then C. B finds the previous id empty and schedules nothing.
        // C schedules A, then leaves previous as B and current as C.
        mPreviousId = mCurrentId;
        mCurrentId = waterfallId;
    }

    public void setCurrentAd(AdInstance currentAd) {
        mCurrentAd = currentAd;
    }

    /**
     * Returns true to include the instance. A null instance is always excluded, and with no
     * current ad every non-null instance passes.
     */
    public boolean shouldAddToAuctionRequest(AdInstance ai) {
        boolean filter = false;
        if (ai == null) {
            filter = true;
        } else if (mCurrentAd != null) {
            // The network handles load while show, so only the very instance that is showing is
            // excluded.
            if (ai.getLoadWhileShowSupportState() == LoadWhileShowSupport.LOAD_WHILE_SHOW_BY_NETWORK
                    && mCurrentAd.getInstanceName().equals(ai.getInstanceName())) {
                filter = true;
            } else if ((ai.getLoadWhileShowSupportState() == LoadWhileShowSupport.NONE
                    || mLoadWhileShowNetworks.contains(ai.getProviderName()))
                    && mCurrentAd.getProviderName().equals(ai.getProviderName())) {
                // same network as the ad currently showing, which can't load while showing
                filter = true;
            }
        }

        if (filter && ai != null) {
            Logger.getLogger().log(LogConstants.LogType.INTERNAL, TAG + " " + ai.getInstanceName() + " does not support load while show and will " +
                    "not be added to the auction request", 1);
        }

        return !filter;
    }

    public boolean isWaterfallLimitReached() {
        // True only once six or more waterfalls are held.
        return mWaterfalls.size() > 5;
    }

    public CopyOnWriteArrayList<AdInstance> getCurrentWaterfall() {
        CopyOnWriteArrayList<AdInstance> instances = mWaterfalls.get(mCurrentId);
        // An empty or unknown current id yields a fresh empty list that is not stored in the map.
        if (instances == null) {
            instances = new CopyOnWriteArrayList<>();
        }
        return instances;
    }

    public String getCurrentId() {
        return mCurrentId;
    }

    public int getWaterfallCount() {
        return mWaterfalls.size();
    }

    public AdInstance getCurrentAd() {
        return mCurrentAd;
    }
}
