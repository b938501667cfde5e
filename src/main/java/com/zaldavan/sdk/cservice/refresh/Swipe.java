package com.zaldavan.sdk.cservice.refresh;

/** The listeners of RefreshLayout: the refresh itself, and the head's height and tip while pulling. */
public interface Swipe {
    interface OnRefreshListener {
        void refresh();
    }

    interface OnChangeViewHeight {
        /**
         * Called with a plain int height; the name alone does not give its unit.
         */
        void changeHeadViewHeight(int height);
    }

    interface OnChangeViewTip {
        /**
         * Takes a resource id, not text, so the receiver resolves the tip string itself.
         */
        void changeHeadTips(int tipResId);
    }
}
