package com.zaldavan.sdk.cservice.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The head of a RefreshLayout: a tip line ("pull to refresh", "release to refresh", ...) that the
 * layout updates while it is pulled, as tall as the pull.
 */
public class HeadManager {
    private final TextView headView;

    public HeadManager(Context context, RefreshLayout refreshLayout) {
        headView = new TextView(context);
        headView.setGravity(Gravity.CENTER);
        // Starts at the layout's refresh height so the tip has room before any pull.
        headView.setMinHeight(refreshLayout.REFRESH_VIEW_HEIGHT_DP);
        refreshLayout.setOnChangeViewTip(new Swipe.OnChangeViewTip() {
            @Override
            public void changeHeadTips(int tipResId) {
                // tipResId is a string resource.
                headView.setText(tipResId);
            }
        });
        refreshLayout.setOnChangeViewHeight(new Swipe.OnChangeViewHeight() {
            @Override
            public void changeHeadViewHeight(int height) {
                // Negative heights clamp to 0; this is only a minimum, so the view never gets
                // shorter than its text.
                headView.setMinHeight(Math.max(height, 0));
            }
        });
    }

    public View getHeadView() {
        return headView;
    }
}
