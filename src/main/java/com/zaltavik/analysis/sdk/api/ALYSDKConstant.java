package com.zaltavik.analysis.sdk.api;

import com.zaltavik.analysis.analysiscore.BuildConfig;

public class ALYSDKConstant {
    public static final int versionCode = BuildConfig.VERSION_CODE;
    public static final String versionName = BuildConfig.VERSION_NAME;
    public static final String encoding = "UTF-8";
    public static final boolean DEBUG = BuildConfig.DEV_LOG;

    /**
     * These are the type codes SdkFacade passes to Encoder.createEvent. Changing a value changes
     * the type recorded in every created event.
     */
    static final int typeCount = 6;
    static final int typeEvent = 3;
    static final int typeEventValue = 4;
    static final int typeEventMap = 5;
    public static final int flagOne = 1;

    public static boolean defaultEnabled = true;
    /**
     * The SDK's verbose log, switched on by the diagnose flag file (AnalysisController).
     */
    public static boolean sDebugLog;

    /**
     * Global (true) or regional servers; init sets it from the zone the game passes (0 is global).
     */
    public static boolean isGlobal = true;

    public static boolean debugEnabled = false;
}
