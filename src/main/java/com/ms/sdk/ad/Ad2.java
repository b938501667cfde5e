package com.ms.sdk.ad;

import com.ms.sdk.ad.loader.AdLoadCallback;
import com.ms.sdk.adtype.AdType;

public interface Ad2 {
    /**
     * 加载广告
     */
    void load();

    /**
     * 广告销毁
     */
    void destroy();

    /**
     * 获取广告类型
     *
     * @return 广告类型
     */
    AdType getAdType();

    /**
     * 获取类型
     *
     * @return 类型
     */
    String getType();

    /**
     * Ad.isAvailable combines this with the used flag, so ready alone does not mean unshown.
     */
    boolean isReady();

    /**
     * 显示广告
     */
    void show();

    void preload();

    /**
     * 设置监听器
     *
     * @param listener 广告监听器
     */
    void load(AdLoadCallback<String> listener);
}
