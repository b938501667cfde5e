package ads.dispatch;

/**
 * Whether an ad instance can load while another ad shows (WaterfallLifeCycleHolder).
 */
enum LoadWhileShowSupport { NONE, LOAD_WHILE_SHOW_BY_NETWORK }
