package ads.dispatch;

import java.util.TimerTask;

/**
 * Drops one waterfall from the holder when its delay has passed (WaterfallLifeCycleHolder.addWaterfall).
 */
class WaterfallRemovalTask extends TimerTask {
    final WaterfallLifeCycleHolder holder;
    final String waterfallId;

    WaterfallRemovalTask(WaterfallLifeCycleHolder holder, String waterfallId) {
        this.holder = holder;
        this.waterfallId = waterfallId;
    }

    @Override
    public void run() {
        // Runs on the Timer's thread once the delay passes, not on the thread that scheduled it.
        holder.mWaterfalls.remove(waterfallId);
    }
}
