/*
 * Worker-thread task posted after a close that starts preloading the next ad with the same loader
 * and context.
 */
package com.ms.sdk.interstitial2;

/**
 * 关闭
 */
class CloseCleanupTask implements Runnable {
    final AdEventListener listener;

    CloseCleanupTask(AdEventListener listener) {
        this.listener = listener;
    }

    public void run() {
        listener.wrapper.adLoader.preload(listener.wrapper.contextRef.get()); //关闭时就开始加载下一个
    }
}
