package ads.dispatch;

/**
 * One ad instance of a waterfall, as WaterfallLifeCycleHolder filters it.
 */
interface AdInstance {
    /**
     * Implementations return one of LoadWhileShowSupport's two states.
     */
    LoadWhileShowSupport getLoadWhileShowSupportState();

    String getInstanceName();

    String getProviderName();
}
