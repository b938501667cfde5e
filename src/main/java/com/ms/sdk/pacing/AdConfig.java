/*
 * Keeps ad pacing settings in one lazily created shared instance: a mode, an enabled flag and a
 * table of display intervals looked up by request index. A static initialization listener is held
 * apart from the instance. The setters only store values, and getInterval reads only the interval
 * table.
 */
package com.ms.sdk.pacing;

import com.ms.sdk.callback.InitializationCallback;

import java.util.ArrayList;

/**
 * Ad pacing configuration class
 */
public class AdConfig {
    private static AdConfig instance;
    private static InitializationCallback listener;

    //pacing广告模式
    private int mode;
    //是否启用pacing功能(默认不启用)
    private boolean enabled;
    //设置默认间隔（默认可展示）
    private long[] intervals = new long[1000];


    /**
     * The lock is taken only while no instance exists yet; later calls return the cached one.
     */
    public static AdConfig getInstance() {
        if(instance == null) {
            synchronized (AdConfig.class) {
                if(instance == null) {
                    instance = new AdConfig();
                }
            }
        }
        return instance;
    }

    public AdConfig(){
        new ArrayList<Integer>();
    }

    public static InitializationCallback getListener() {
        return listener;
    }

    public static void setListener(InitializationCallback listener) {
        AdConfig.listener = listener;
    }

    //根据前端广告标签请求用户，返回该用户展示间隔
    public long getInterval(int requestIndex) {
        // Indexes past the end reuse the last slot: with the default 1000-slot array, index 1500
        // reads slot 999, and every slot is 0 until setIntervals runs. A null or empty array gives
        // 300000 ms.
        if (intervals != null && intervals.length > 0) {
            int index = Math.min(requestIndex, intervals.length - 1);
            return intervals[index];
        }
        return (long) 5 * 60 * 1000;
    }

    /**
     * 设置广告模式
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return this.mode;
    }

    /**
     * 是否启用pacing功能
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    //设置广告展示时间间隔
    public void setIntervals(long[] intervals) {
        // The caller's array is kept without copying, so later edits to it change what getInterval
        // returns.
        this.intervals = intervals;
    }

    public void recordDuration(long startTime) {

    }

    public void recordTag(String placementId) {

    }

    public static String getVersion() {
        return "MsSDK_1.0.02.5";
    }
}
