package com.ms.sdk.constant;

import com.ms.sdk.settings.AdSettings;

/**
 * The rewarded video's tracking events (EventTracker endpoints) and their parameters. Names that
 * AdSettings also holds mean the same there and share its value; the others are the video's own.
 */
public final class ReportKeys {
    public static final String EVENT_VIDEO_SHOW = "ads_video_show";
    public static final String EVENT_VIDEO_SHOW_DETAIL = "ads_video_show_detail";
    /** The wrapper's reward report, beside ReportTask's EVENT_REWARD. */
    public static final String EVENT_VIDEO_REWARD = "ads_video_reward";
    /** A show that failed; its type goes under KEY_EVENT_TYPE. */
    public static final String EVENT_AD_ACTION = "ads_action";
    public static final String EVENT_CONFIG_MISSING = "ads_config_missing";
    /**
     * Every alias of AdSettings takes its value from there, so a rename in AdSettings also changes
     * what the video reports.
     */
    public static final String EVENT_IS_READY = AdSettings.EVENT_IS_READY;
    /** The network's ad-unit id. */
    public static final String KEY_AD_ID = "__ad_id";
    /** The network entry's config JSON (Ad.getExtra). */
    public static final String KEY_AD_EXTRA = "__ad_extra";
    public static final String KEY_EVENT_TYPE = "__event_type";
    public static final String KEY_ERROR = "__error";
    /** KEY_ERROR's value when the placement has no config. */
    public static final String ERROR_NO_CONFIG = "no_config";
    public static final String KEY_APP_ID = AdSettings.KEY_APP_ID;
    public static final String KEY_IS_READY = AdSettings.KEY_IS_READY;
    public static final String KEY_LOADED_KEYS = AdSettings.KEY_LOADED_KEYS;
    public static final String KEY_PLACEMENT_ID = AdSettings.KEY_PLACEMENT_ID;
    public static final String KEY_REQUEST_ID = AdSettings.KEY_REQUEST_ID;
    public static final String REWARD_VIDEO_PLACEMENT = AdSettings.REWARD_VIDEO_PLACEMENT;

    private ReportKeys() {
    }
}
