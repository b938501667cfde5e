/*
 * Tracks ad loading for one ad request's list of AdInfo entries and fetches ready ads from the
 * shared LoadManager. setConfig resets every list and map, then copies the request's ads into
 * pendingAds, a shared batch and one batch per ad, split between readyBatches (up to initNumber)
 * and waitingBatches. preload, refresh and loadAd with forShow post one reusable TrackedTask
 * wrapping InitTask to the work thread, while startPreload, bindAd, runLoad and scheduleRetry post
 * their own task objects. loadAd walks pendingAds in order and returns the first available ad
 * LoadManager already holds, and doLoad hands an AdInfo to LoadManager with the shared listener.
 */
package com.ms.sdk.adcache;

import android.content.Context;

import com.ms.sdk.SdkContext;
import com.ms.sdk.ad.loader.AdLoadCallback;
import com.ms.sdk.ad.loader.LoadManager;
import com.ms.sdk.onlineconfig.AdRequest;
import com.ms.sdk.pacing.AdConfig;
import com.ms.sdk.ad.Ad;
import com.ms.sdk.adtype.AdInfo;
import app.sdk.RunnableTask;
import app.sdk.base.Logger;
import device.info.ThreadUtils;
import device.info.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class ParallelRequestStrategy implements AdLoader {

    // 使用原子标志位，确保线程可见性
    AtomicBoolean initialized = new AtomicBoolean(false);
    private AdRequest alliance;
    // 使用线程安全的同步集合
    final List<AdInfo> pendingAds = Collections.synchronizedList(new ArrayList<AdInfo>());
    final List<AdBatch> readyBatches = Collections.synchronizedList(new ArrayList<AdBatch>());
    final List<AdBatch> waitingBatches = Collections.synchronizedList(new ArrayList<AdBatch>());
    List<String> pendingKeys = Collections.synchronizedList(new ArrayList<String>());
    List<String> loadedKeys = Collections.synchronizedList(new ArrayList<String>());
    // 使用线程安全的Map
    Map<String, Integer> loadCounts = new ConcurrentHashMap<>();// 每个广告的 Key 和加载次数记录
    /**
     * Per-ad batch lookup filled by setConfig and read by doLoad to record which ads were queued
     * for loading.
     */
    Map<AdInfo, AdBatch> batchByAd = new ConcurrentHashMap<>();
    static LoadManager adManager = LoadManager.getInstance();
    private final List<String> failedKeys = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Number of ads in the current request; zero makes startPreload and doLoad return without
     * loading.
     */
    int initNumber = 0;
    private TrackedTask preloadTask;
    AdLoadCallback<AdInfo> listener;
    /**
     * Shared batch that setConfig fills with every ad of the current request, in request order.
     */
    private AdBatch batch;
    volatile long lastLoadTime;

    /**
     * Wraps a Runnable with a state flag: 1 while running, 0 after any run ends (even on an
     * exception), 2 when markCompleted was called.
     */
    private class TrackedTask implements Runnable {
        int state;
        private Runnable task;

        TrackedTask(Runnable task) {
            this.task = task;
        }

        boolean isRunning() {
            return 1 == this.state;
        }

        @Override
        public void run() {
            try {
                this.state = 1;
                this.task.run();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            } finally {
                // Resetting in finally means isCompleted is false after every run until refresh
                // marks the task again.
                this.state = 0;
            }

        }

        void markCompleted() {
            this.state = 2;
        }

        boolean isCompleted() {
            return 2 == this.state;
        }
    }



    /**
     * Copies the list under its lock and searches the copy, so the lock is not held while
     * comparing keys.
     */
    final boolean containsAdKey(String k) {
        ArrayList<AdInfo> copyAds;
        synchronized (pendingAds) {
            copyAds = new ArrayList<>(pendingAds);
        }
        if (!copyAds.isEmpty()) {
            for (AdInfo ad : copyAds) {
                if (ad.getUniqueKey().equals(k)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Field initializers leave listener and preloadTask null, so both are always created here;
     * this needs SdkContext to already hold a context.
     */
    public ParallelRequestStrategy() {
        // 初始化时立即准备好加载器和任务，确保它们是可用的
        if (listener == null) {
            initListener(SdkContext.getContext().getApplicationContext());
        }
        if (preloadTask == null) {
            initPreloadTask();
        }
    }



    private void initListener(Context context) {
        listener = new LoaderListener(this, context);
    }



    /**
     * Does nothing until setConfig has set a non-empty request and the network is available; any
     * exception from posting is swallowed.
     */
    final void startPreload(Context context) {
        if (context == null) {
            return;
        }
        if (this.alliance == null) {
            return;
        }
        if (this.initNumber == 0) {
            return;
        }
        try {
            if (!DeviceUtils.isNetworkAvailable(context)) {
                return;
            }
            ThreadUtils.postToWork(new PreloadTask(this, context));
        } catch (Throwable e) {

        }
    }

    private void initPreloadTask() {
        if (preloadTask == null) {
            preloadTask = new TrackedTask(new InitTask(this));
        }
    }

    /**
     * Returns the shared batch's ads first, then adds each ready batch's first ad if it is not
     * already present. Example: shared batch [A, B] and ready batches starting with A and C give
     * [A, B, C].
     */
    final ArrayList<AdInfo> collectAds() {
        ArrayList<AdInfo> nextAds = new ArrayList<>();
        if (batch != null && batch.allAds != null && batch.allAds.size() > 0) {
            nextAds.addAll(batch.allAds);
        }

        synchronized (readyBatches) {
            for (AdBatch currentBatch : readyBatches) {
                AdInfo ad = currentBatch.nextAd(null);
                if (ad != null && !nextAds.contains(ad)) {
                    nextAds.add(ad);
                }
            }
        }
        return nextAds;
    }

    @Override
    public HashSet getLoadedKeys() {
        ArrayList<AdInfo> tmpAd = alliance.getAffInfos();
        HashSet keys = new HashSet<>(tmpAd.size());// 已缓存好的广告
        Ad m;
        for (AdInfo ad : tmpAd) {
            m = adManager.getLoadedAd(ad.getUniqueKey());
            if (m != null && m.isAvailable()) {
                keys.add(ad.getUniqueKey());
            }
        }
        return keys;
    }

    @Override
    public void preload(Context context) {
        if (alliance == null)
            return;

        if (preloadTask == null)
            initPreloadTask();

        // Removing queued callbacks before posting keeps at most one copy of the task waiting on
        // the work thread.
        if (!preloadTask.isRunning()) {
            ThreadUtils.removeWorkCallbacks(preloadTask);
            ThreadUtils.postToWork(preloadTask);
        }
    }


    @Override
    public void refresh(Context context) {
        if (alliance == null)
            return;

        Logger.infoIfDebug( "ParallelRequestStrategy preload is called: " + alliance.getPlacement());

        // A running task is left alone; otherwise the flag decides the path. Example: after a run
        // the state is 0, so the task is marked 2 and posted; a second refresh before it runs sees
        // 2, removes the queued copy and posts again.
        if (preloadTask == null) {
            initPreloadTask();
        } else if (preloadTask.isRunning())
            return;

        if ( preloadTask.isCompleted())
            ThreadUtils.removeWorkCallbacks(preloadTask);
        else
            preloadTask.markCompleted();
        ThreadUtils.postToWork(preloadTask);

    }




    @Override
    public void bindAd(Ad m, String k) {
        // A null ad is ignored; otherwise the reload check runs on the work thread wrapped in a
        // RunnableTask.
        if (m == null) {
            return;
        }
        ThreadUtils.postToWork(new RunnableTask(new ReloadCheckTask(this, m, k)));
    }

    /**
     * 按已重试次数延时后再次发起加载，超过最大重试次数则不再加载
     *
     * @param context 应用上下文
     * @param adInfo  广告数据
     */
    final void runLoad(Context context, AdInfo adInfo) {
        int tryCount;
        String adKey = adInfo.getUniqueKey();
        // The retry limit comes from AdConfig.getMode and the delay from getInterval for the
        // current try count. Example: a limit of 3 with 1 recorded try posts after getInterval(1)
        // with count 2; once 3 tries are recorded nothing more is posted.
        int maxCount = AdConfig.getInstance().getMode();
        tryCount = loadCounts.containsKey(adKey) ? (loadCounts.get(adKey)) : 0;

        if (tryCount >= maxCount)
            return;
        long ms = AdConfig.getInstance().getInterval(tryCount);

        ThreadUtils.postToWorkDelayed(new PutAdTask(this, context, adKey, tryCount + 1, adInfo), ms);
    }

    final void scheduleRetry(final Context context, final AdInfo ad) {
        ThreadUtils.postToWork(new LoadAdTask(this, context, ad));
    }

    /**
     * Two requests count as the same when both are the same reference, or both hold the same
     * number of ads and every ad of the first is found in the second by equals, so [A, B] and [B,
     * A] match.
     */
    private boolean isSameAlliance(AdRequest alliance1, AdRequest alliance2) {
        if (alliance1 == alliance2) {
            return true;
        }
        if (alliance1 == null || alliance2 == null) {
            return false;
        }
        ArrayList<AdInfo> ads1 = alliance1.getAffInfos();
        ArrayList<AdInfo> ads2 = alliance2.getAffInfos();

        if (ads1.size() != ads2.size()) {
            return false;
        }
        // 空的广告列表视为相同
        if (ads1.isEmpty()) {
            return true;
        }

        for (AdInfo ad1 : ads1) {
            if (!ads2.contains(ad1)) {
                return false;
            }
        }
        return true;
    }

    private AdBatch createBatch(AdInfo ad) {
        AdBatch b = new AdBatch();
        b.addAd(ad);
        batchByAd.put(ad, b);
        return b;
    }

    @Override
    public void setConfig(AdRequest alliance) {
        // The same request, or one with the same ads, keeps all current loading state and counts.
        if (this.alliance == alliance) {
            return;
        }

        // 如果传入的 alliance 与当前 alliance 的广告相同，则不进行任何操作
        if (this.alliance != null && isSameAlliance(alliance, this.alliance)) {
            return;
        }

        // 更新 alliance，并将初始化状态标记为 false
        this.alliance = alliance;
        this.initialized.set(false);

        // 对广告和加载器的数据结构进行清理
        synchronized (readyBatches) {
            if (this.pendingAds != null)
                this.pendingAds.clear();

            this.readyBatches.clear();
            this.waitingBatches.clear();

            if (this.batchByAd != null)
                this.batchByAd.clear();

            this.pendingKeys.clear();
            this.loadedKeys.clear();
            this.failedKeys.clear();
            this.loadCounts.clear();
            this.batch = null;
        }

        // A null request stops loading: the count drops to 0 and the queued preload task is
        // removed and dropped, to be recreated on the next preload, refresh or loadAd call.
        if (this.alliance == null) {
            // 如果新的联盟为空，则重置加载器计数，并结束任务
            this.initNumber = 0;
            if (this.preloadTask != null) {
                ThreadUtils.removeWorkCallbacks(this.preloadTask);
                this.preloadTask = null;
            }
            return;
        }

        this.initNumber = this.alliance.getAffInfos().size();
        if (this.initNumber == 0) {
            Logger.warn("mInitNumber == 0， 结束当前广告层的任何请求");
            return;
        }

        if (this.alliance.getAffInfos().isEmpty()) {
            Logger.warn("当前联盟列表为空， 结束当前广告层的任何请求");
            this.initNumber = 0;
            return;
        }

        // 加载待加载广告的逻辑
        if (this.alliance.getAffInfos() != null) {
            this.pendingAds.addAll(this.alliance.getAffInfos());
        }

        ArrayList<AdBatch> pendingBatches = new ArrayList<>(this.pendingAds.size());
        // Each ad gets its own batch registered in batchByAd and is also appended to the shared
        // batch.
        for (AdInfo ad : this.pendingAds) {
            AdBatch b = createBatch(ad);
            if (!pendingBatches.contains(b)) {
                pendingBatches.add(b);
            }

            if (batch == null) {
                batch = new AdBatch();
            }
            batch.addAd(ad);
            // removeAd only edits queuedAds, which a new batch leaves empty, so allAds still holds
            // the ad and the batch stays registered in batchByAd.
            b.removeAd(ad);
            if (b.allAds.size() == 0) {
                this.batchByAd.remove(ad);
            }
        }

        // At most initNumber batches become ready and the rest wait. Example: with 3 ads and
        // initNumber 3, all three batches move to readyBatches and waitingBatches stays empty.
        synchronized (readyBatches) {
            if (pendingBatches.size() > 0) {
                if (this.initNumber < 0) {
                    readyBatches.addAll(pendingBatches);
                } else if (this.initNumber > 0) {
                    if (pendingBatches.size() > 0) {
                        int max = Math.min(this.initNumber, pendingBatches.size());
                        while (max > 0 && pendingBatches.size() > 0) {
                            max--;
                            readyBatches.add(pendingBatches.remove(0));
                        }

                        if (pendingBatches.size() > 0)
                            waitingBatches.addAll(pendingBatches);
                    }
                }
            }
        }
    }



    @Override
    public Ad loadAd(Context context, String k, boolean forShow) {
        if (adManager == null) {
            adManager = LoadManager.getInstance();
        }

        Ad m = null;
        // The do-while(false) block acts as a breakable section: each break falls through to the
        // preload step with m still null or set.
        do {
            Map<String, Ad> loadedAds = adManager.getLoadedAds();
            if (loadedAds == null)
                break;

            try {
                if (loadedAds.isEmpty())
                    break;

            } catch (Throwable e) {
                break;
            }

            if (pendingAds == null)
                break;

            try {
                ArrayList<AdInfo> copyAds = new ArrayList<>(pendingAds);
                if (!copyAds.isEmpty()) {
                    // Ads are checked in request order, so the earliest ad with a loaded instance
                    // wins.
                    for (AdInfo adIn : copyAds) {
                        String strategyAdKey = adIn.getUniqueKey();
                        m = loadedAds.get(strategyAdKey);
                        if (m != null) {
                            // An unavailable ad is destroyed only if it is recyclable and its
                            // adapter key is not currently showing; either way it is removed from
                            // the map getLoadedAds returned and the search continues.
                            if (!m.isAvailable()) {
                                if (m.isRecyclable() && !adManager.isShowing(m.getAdAdapter().getUniqueKey())) {
                                    m.destroy();
                                }
                                loadedAds.remove(strategyAdKey);
                                m = null;
                                continue;
                            }
                            m.markShown();
                            break;
                        }
                    }
                }
                if (m != null) {
                    // Status 3 is set on the ad that is returned; any exception in the search
                    // drops the result to null.
                    m.setStatus(3);
                }
            } catch (Throwable e) {
                m = null;
                break;
            }

        } while (false);

        // A request for showing also restarts the preload task the same way preload does.
        if (forShow) {
            if (preloadTask == null)
                initPreloadTask();

            if (!preloadTask.isRunning()) {
                ThreadUtils.removeWorkCallbacks(preloadTask);
                ThreadUtils.postToWork(preloadTask);
            }
        }

        return m;
    }

    final void doLoad(Context context, AdInfo adInfo) {
        if (adInfo == null) {
            return;
        }
        // Needs a non-empty request and network; the ad is recorded as queued in its own batch
        // before LoadManager is asked to load it, and any exception is swallowed.
        if (initNumber == 0)
            return;

        try {
            if (!DeviceUtils.isNetworkAvailable(context)) {
                return;
            }

            AdBatch b = batchByAd.get(adInfo);
            if (b != null) {
                b.queueAd(adInfo);
            }

            adManager.putAdToLoad(alliance, adInfo, listener);

        } catch (Throwable e) {
        }
    }

    /**
     * Holds allAds, the ads in order, and queuedAds, the ads handed to doLoad.
     */
    class AdBatch {
        final ArrayList<AdInfo> allAds;
        final ArrayList<AdInfo> queuedAds;

        private AdBatch() {
            allAds = new ArrayList<>(1);
            queuedAds = new ArrayList<>(1);
        }

        void addAd(AdInfo ad) {
            this.allAds.add(ad);
        }

        /**
         * Only queuedAds is edited; a match by equals is removed first, otherwise the first entry
         * with the same unique key.
         */
        void removeAd(AdInfo a) {
            if (a == null) {
                return;
            }
            if (queuedAds.isEmpty())
                return;

            int index = queuedAds.indexOf(a);
            if (index >= 0) {
                queuedAds.remove(index);
                return;
            }

            for (int i = 0; i < queuedAds.size(); i++) {
                AdInfo ad = queuedAds.get(i);
                if (ad.getUniqueKey().equals(a.getUniqueKey())) {
                    queuedAds.remove(i);
                    break;
                }
            }
        }

        /**
         * A null key returns the first ad; otherwise returns the ad after the match. Example: with
         * [A, B], nextAd(A) is B, while nextAd(B) and a key not in the list both give null.
         */
        AdInfo nextAd(AdInfo key) {
            if (allAds.size() > 0) {
                if (key == null) {
                    return allAds.get(0);
                }

                AdInfo ni = findAd(allAds, key);
                int index = allAds.indexOf(ni);
                if (index >= 0) {
                    ++index;
                    if (index < allAds.size()) {
                        return allAds.get(index);
                    }
                }
            }
            return null;
        }

        /**
         * Skips an ad already queued by equals or by unique key, so each ad appears at most once.
         */
        void queueAd(AdInfo a) {
            if (a == null) {
                return;
            }
            AdInfo si = findAd(queuedAds, a);
            if (si == null) {
                queuedAds.add(a);
            }
        }

        /**
         * Prefers a match by equals and falls back to the first entry with the same unique key;
         * null when neither matches.
         */
        private AdInfo findAd(ArrayList<AdInfo> pool, AdInfo a) {
            int i = pool.indexOf(a);
            if (i >= 0) {
                return pool.get(i);
            }

            for (AdInfo ad : pool) {
                if (ad.getUniqueKey().equals(a.getUniqueKey())) {
                    return ad;
                }
            }
            return null;
        }
    }
}
