/*
 * Bridges MoPub banner events to a MopubBannerAdapter: load results update its fields and go to
 * its AdLoadListener, clicks go to its AdClickListener, and expand or collapse is ignored.
 */
package com.ms.sdk.ad.adapter.banner;

import androidx.annotation.NonNull;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

class BannerListener implements MoPubView.BannerAdListener {
    final MopubBannerAdapter adapter;

    BannerListener(MopubBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBannerLoaded(@NonNull MoPubView banner) {
        // 广告加载成功
        adapter.loadedAtMillis = System.currentTimeMillis();
        // Success also clears ready, so isReady is false after a load until markReady runs again.
        adapter.ready = false;
        if (adapter.adListener != null) {
            adapter.adListener.onLoaded();
        }
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        // 广告加载失败
        adapter.ready = false;
        if (adapter.adListener != null) {
            // The MoPub error code's text is appended to the message passed on.
            adapter.adListener.onError("AdmobBannerAdapter failed with code: " + errorCode);
        }
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
        // 广告被点击
        if (adapter.listener != null) {
            // Clicks reach the adapter's listener only if one was set with setListener.
            adapter.listener.onClicked();
        }
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
        // 广告展开
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
        // 广告收起
    }
}
