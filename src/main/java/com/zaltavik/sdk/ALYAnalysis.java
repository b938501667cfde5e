/*
 * Exposes the analytics SDK as static calls that forward almost one-to-one to SdkFacade. The calls
 * cover extra-parameter maps, customer, device and user identifiers, conversion and paying-user
 * queries, event logging and counters. Most Context-taking overloads ignore the context, and
 * getUserId(Context) and getProductId(Context) simply delegate to their no-argument forms. The
 * wrapper's own logic sits in initWithZone. It turns the server type into a flag and hands
 * SdkFacade a callback that fetches remote configuration, reports the install referrer unless a
 * stored flag says it was sent, and sends install data through ConfigManager.
 */
package com.zaltavik.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;
import com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerDataListener;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.AnalysisCallback;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.sdk.api.SdkFacade;
import com.zaltavik.analysis.utils.DeviceUtils;
import com.zaltavik.analysis.utils.Logger;
import app.prefs.SharedPrefsStore;

import app.strings.AnalysisConstants;
import analytics.config.ConfigManager;

import java.util.List;
import java.util.Map;

public class ALYAnalysis
{
    @Deprecated
    public static void setExtra(Context context, Map<String, String> map)
    {
        SdkFacade.setExtra(map);
    }

    public static void setExtra(Map<String, String> map)
    {
        SdkFacade.setExtra(map);
    }

    public static void clearExtra()
    {
        SdkFacade.clearExtra();
    }

    public static Map<String, String> getExtraMap()
    {
        return SdkFacade.getExtraMap();
    }

    public static String getCustomerId()
    {
        return SdkFacade.getCustomerId();
    }

    public static void setCustomerId(String uId)
    {
        SdkFacade.setCustomerId(uId);
    }

    public static String getDid(Context ctx)
    {
        return SdkFacade.getDid(ctx);
    }

    public static String getAid(Context ctx)
    {
        return SdkFacade.getAid(ctx);
    }

    public static String getUserId()
    {
        return SdkFacade.getUserId();
    }

    /**
     * Ignores the context and returns exactly what getUserId() returns.
     */
    @Deprecated
    public static String getUserId(Context ctx)
    {
        return getUserId();
    }

    @Deprecated
    public static String getOpenId()
    {
        return SdkFacade.getOpenId();
    }

    /**
     * Unlike getUserId and getProductId, here the context-taking overload is the non-deprecated
     * one, and it passes ctx through to SdkFacade.
     */
    public static String getOpenId(Context ctx)
    {
        return SdkFacade.getOpenId(ctx);
    }

    public static String getProductId()
    {
        return SdkFacade.getProductId();
    }

    /**
     * Ignores ctx; identical to getProductId().
     */
    public static String getProductId(Context ctx)
    {
        return getProductId();
    }

    /**
     * The request info can be given either as a map or as a string; either way the outcome arrives
     * later through the listener's callbacks.
     */
    public static void getConversionData(Map<String, Object> info, AFConversionDataResultListener listener)
    {
        SdkFacade.getConversionData(info, listener);
    }

    public static void getConversionData(String info, AFConversionDataResultListener listener)
    {
        SdkFacade.getConversionData(info, listener);
    }

    public static void getPayUserLayerData(PayUserLayerDataListener listener)
    {
        SdkFacade.getPayUserLayerData(listener);
    }


    /**
     * A listener added here is removed with unregistGetUserIdListener.
     */
    public static void registGetUserIdListener(GetUerIdListener listener)
    {
        SdkFacade.registGetUserIdListener(listener);
    }

    public static void unregistGetUserIdListener(GetUerIdListener listener)
    {
        SdkFacade.unregistGetUserIdListener(listener);
    }

    /**
     * Defaults serverType to 0, which initWithZone turns into a true flag.
     */
    public static void init(Context ctx, final String productId, final String serverId)
    {
        initWithZone(ctx, productId, serverId, 0);
    }

    public static void initWithZone(Context ctx, final String productId, final String serverId, int serverType)
    {
        // serverType 0 passes true as the flag, and any other value, such as 1 or -1, passes
        // false. The anonymous callback is where this wrapper adds its own steps to
        // initialisation.
        SdkFacade.initWithFlagAndCallback(ctx, productId, serverId, (serverType == 0), new AnalysisCallback()
        {

            @Override
            public void doBackgroundOnInting(String installReporterConfig, String appPrefix)
            {
                // Configuration is fetched before the promotion check further down reads
                // ConfigManager.
                ConfigManager.fetchConfig();
                // When this stored boolean is true the install referrer report is skipped entirely
                // and only a debug line is logged.
                if (SharedPrefsStore.getBoolean("SHARE_HANCE_KEY_INSTALL_REPORT")){
                    Logger.logDebug("===> install referrer has be sent. ");
                }else {
                    // The report needs the class named by AnalysisConstants.REFERRER_CLIENT_CLASS
                    // to be loadable; without it the step is logged and skipped instead of
                    // throwing.
                    if (DeviceUtils.isClassAvailable(AnalysisConstants.REFERRER_CLIENT_CLASS)){
                        com.statistics.channel.InstallReferrerReporter.report();
                    }else {
                        Logger.logDebug("===> install referrer miss REFERRER_CLIENT_CLASS or not gaid ");
                    }
                }
                // Install data is sent when the config marks a promotion or installReporterConfig
                // is exactly "1", and only if appPrefix is non-empty. For example ("1", "abc")
                // sends, ("0", "abc") sends only under promotion, and ("1", "") never sends.
                if (ConfigManager.isApkPromotion() || (!TextUtils.isEmpty(installReporterConfig) && installReporterConfig.equals("1")))
                {
                    if (!TextUtils.isEmpty(appPrefix))
                    {
                        ConfigManager.sendInstall();
                    }
                }
            }

            @Override
            public boolean isApkPromotion()
            {
                // Hands ConfigManager's promotion state back to SdkFacade and logs it for
                // debugging.
                boolean result=ConfigManager.isApkPromotion();
                Logger.logDebug("===> isApkPromotion() : "+result);
                return result;
            }

            @Override
            public void doSomethingAfterInit()
            {

                Logger.logDebug("===> doSomethingAfterInit()");
                // Unlike the guarded call in doBackgroundOnInting, this sendInstall runs with no
                // condition.
                ConfigManager.sendInstall();
            }
        });
    }

    /**
     * The analytics SDK's version, as the ads SDK reports it.
     */
    public static String getSdkInfo()
    {
        return ALYSDKConstant.versionName;
    }

    public static void enalbeDebugMode(boolean enable)
    {

        SdkFacade.enalbeDebugMode(enable);
    }

    /**
     * 禁止访问用户的私密信息
     */
    public static void disableAccessPrivacyInformation()
    {
        SdkFacade.disableAccessPrivacyInformation();
    }

    public static void setAFId(String afId)
    {
        SdkFacade.setAFId(afId);
    }

    /**
     * The deprecated Context overloads drop the context and map to the same SdkFacade methods as
     * the newer overloads. A bare name uses logEvent, a string value uses logEventWithValue, a map
     * uses logEventWithMap, and a list of maps uses logEventWithMapList.
     */
    @Deprecated
    public static void log(Context ctx, String eventName)
    {
        SdkFacade.logEvent(eventName);
    }

    @Deprecated
    public static void log(Context ctx, String eventName, String eventValue)
    {
        SdkFacade.logEventWithValue(eventName, eventValue);
    }

    @Deprecated
    public static void log(Context ctx, String eventName, Map<String, String> map)
    {
        SdkFacade.logEventWithMap(eventName, map);
    }

    @Deprecated
    public static void log(Context ctx, String eventName, List<Map<String, String>> mapList)
    {
        SdkFacade.logEventWithMapList(eventName, mapList);
    }

    public static void log(String eventName)
    {
             SdkFacade.logEvent(eventName);
    }

    public static void log(String eventName, String eventValue)
    {

        SdkFacade.logEventWithValue(eventName, eventValue);
    }

    public static void log(String eventName, Map<String, String> map)
    {
        SdkFacade.logEventWithMap(eventName, map);
    }

    public static void log(String eventName, List<Map<String, String>> mapList)
    {
        SdkFacade.logEventWithMapList(eventName, mapList);
    }

    /**
     * Both count overloads forward only the key to SdkFacade.count; the context here is unused.
     */
    public static void count(Context ctx, String key)
    {
        SdkFacade.count(key);
    }

    public static void count(String key)
    {
        SdkFacade.count(key);
    }
}
