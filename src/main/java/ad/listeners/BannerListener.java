/*
 * Receiver that a banner adapter reports to: it is handed the banner view with its layout params
 * and is told of init, load, show and click outcomes.
 */
package ad.listeners;

import android.view.View;
import android.widget.FrameLayout;
import app.logging.AdError;

public interface BannerListener {
    void addBannerView(View  view, FrameLayout.LayoutParams layoutParams);
    void onBannerInitSuccess();
    /**
     * Takes no error, unlike onBannerLoadFailed.
     */
    void onBannerLoadFailedListener();
    void onBannerShowFailed(AdError error);
    void onBannerClicked();
    void onBannerLoaded();
    void onBannerLoadFailed(AdError error);
    void onBannerShown();
}
