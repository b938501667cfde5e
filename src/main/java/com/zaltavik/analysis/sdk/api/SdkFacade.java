/*
 * Static entry points that forward the host app's calls to the AnalysisController singleton. The
 * init overloads differ only in whether isGlobal and a callback are passed, defaulting to true and
 * null. Every event method follows the same order: send a session event if the session has
 * expired, drop events that isEventEnabled rejects, encode the payload, build a high-priority
 * PendingEvent with a type code from ALYSDKConstant, and hand it to addEvent. The getters and
 * setters for ids and extra data read or write the controller's shared state object.
 */
package com.zaltavik.analysis.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;
import com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerDataListener;
import com.zaltavik.analysis.utils.DeviceUtils;
import com.zaltavik.analysis.utils.Logger;
import app.prefs.SharedPrefsStore;

import app.event.PendingEvent;
import app.event.Encoder;
import app.event.EventLevel;
import analysis.controller.AnalysisController;
import app.strings.AnalysisConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SdkFacade {


    /**
     * 初始化SDK
     *
     * @param context     上下文context
     * @param appKey      应用key
     * @param channel     渠道
     * @param isGlobal    是否使用全球服务器 (ALYSDKConstant.isGlobal)
     * @param AnalysisCallback 回调接口
     */
    public static void initWithFlagAndCallback(Context context, String appKey, String channel, boolean isGlobal, AnalysisCallback AnalysisCallback) {
        // Passing a null AnalysisCallback is the same as calling initSdk with an explicit
        // isGlobal flag.
        AnalysisController.getInstance().init(context, appKey, channel, isGlobal, AnalysisCallback);
    }

    /**
     * 初始化SDK
     *
     * @param context     上下文context
     * @param appKey      应用key
     * @param channel     渠道
     * @param isGlobal   是否使用全球服务器 (ALYSDKConstant.isGlobal)
     */
    public static void initSdk(Context context, String appKey, String channel, boolean isGlobal) {
        AnalysisController.getInstance().init(context, appKey, channel, isGlobal, null);
    }

    /**
     * 开启SDK debug模式
     */
    public static void enalbeDebugMode(boolean able) {
        // Read by the logging methods below to decide whether to print each event key and value.
        ALYSDKConstant.debugEnabled = able;
    }

    /**
     * 初始化SDK with 回调
     */
    public static void initWithCallback(Context context, String appKey, String channel, AnalysisCallback AnalysisCallback) {
        // Without an explicit flag, isGlobal defaults to true here and in the three-argument
        // initSdk.
        AnalysisController.getInstance().init(context, appKey, channel, true, AnalysisCallback);
    }

    /**
     * Equivalent to initWithCallback with a null callback.
     */
    public static void initSdk(Context context, String appKey, String channel) {
        AnalysisController.getInstance().init(context, appKey, channel, true, null);
    }


    /**
     * 获取转化数据
     */
    public static void getConversionData(Map<String, Object> attributionData, final AFConversionDataResultListener AFConversionDataResultListener) {
        // Hands the raw attribution data and the listener to the controller; the String overload
        // below instead registers a listener under an AF id.
        AnalysisController.getInstance().handleConversionMap(attributionData, AFConversionDataResultListener);
    }

    /**
     * 设置AF ID
     */
    public static void setAFId(String afId) {
        // Null or empty ids are logged as a warning and not forwarded.
        if (TextUtils.isEmpty(afId)) {
            Logger.warn("invalidated afid ");
            return;
        }
        AnalysisController.getInstance().handleChannel(afId);
    }

    /**
     * 添加转化数据回拉需要的渠道
     */
    public static void getConversionData(String afId, final AFConversionDataResultListener listener) {
        // Registers the listener under the given AF id without the empty check that setAFId
        // applies.
        AnalysisController.getInstance().registerConversionListener(afId, listener);
    }

    /**
     * 获取Open ID
     */
    public static String getOpenId() {
        return DeviceUtils.getOpenId();
    }

    /**
     * 获取用户ID
     */
    public static String getUserId() {

        return AnalysisController.getInstance().getState().userId;
    }

    /**
     * 注册获取user Id的监听
     */
    public static void registGetUserIdListener(GetUerIdListener listener) {
        AnalysisController.getInstance().registGetUserIdListener(listener);
    }

    /**
     * 注销获取user Id的监听
     */
    public static void unregistGetUserIdListener(GetUerIdListener listener) {
        AnalysisController.getInstance().unregistGetUserIdListener(listener);
    }

    /**
     * 关闭SDK中隐私数据的采集
     */
    public static void disableAccessPrivacyInformation() {
        AnalysisController.getInstance().disableAccessPrivacyInformation();
    }

    /**
     * 事件接口
     *
     * @param eventName 事件名称
     */
    public static void logEvent(String eventName) {
        // The session check runs before the enable filter, so even a disabled event sends a
        // pending session event.
        if (AnalysisController.getInstance().isSessionExpired()) {//session过期，要先发送session统计数据
            sendSessionEvent();
        }
        if (!AnalysisController.getInstance().isEventEnabled(eventName)) {
            return;
        }
        if (ALYSDKConstant.debugEnabled)
            Logger.debug("logEvent key: " + eventName);
        // Type code 3 (typeEvent) with no payload.
        PendingEvent pendingEvent = Encoder.createEvent(eventName, ALYSDKConstant.typeEvent, EventLevel.ALYEventLevel_High_Prority, null);
        AnalysisController.getInstance().addEvent(pendingEvent);

    }

    /**
     * 事件接口
     *
     * @param eventName 事件名称
     * @param eventData 事件数据
     */

    public static void logEventWithValue(String eventName, String eventData) {
        if (AnalysisController.getInstance().isSessionExpired()) {//session过期，要先发送session统计数据
            sendSessionEvent();
        }
        if (!AnalysisController.getInstance().isEventEnabled(eventName)) {
            return;
        }
        String encoded = "";
        // Null or empty eventData is sent as an empty payload; non-empty data that limitLength
        // reduces to empty or null drops the whole event.
        if (!TextUtils.isEmpty(eventData)) {
            encoded = Encoder.limitLength(eventData);
            if (TextUtils.isEmpty(encoded)) {
                return;
            }
        }
        // The log prints the raw eventData, not the limited form that is queued.
        if (ALYSDKConstant.debugEnabled)
            Logger.debug("logEvent key: " + eventName + ", value: " + eventData);
        // Type code 4 (typeEventValue).
        PendingEvent pendingEvent = Encoder.createEvent(eventName, ALYSDKConstant.typeEventValue,
          EventLevel.ALYEventLevel_High_Prority, encoded);
        AnalysisController.getInstance().addEvent(pendingEvent);

    }


    /**
     * 计数接口
     *
     * @param eventName 事件名称
     */

    public static void count(String eventName) {

        if (AnalysisController.getInstance().isSessionExpired()) {//session过期，要先发送session统计数据
            sendSessionEvent();
        }

        if (!AnalysisController.getInstance().isEventEnabled(eventName)) {
            return;
        }
        // Each count carries the value "1" from flagOne under type code 6 (typeCount).
        String encoded = Encoder.limitLength("" + ALYSDKConstant.flagOne);
        if (encoded == null) {
            return;
        }
        PendingEvent pendingEvent = Encoder.createEvent(eventName, ALYSDKConstant.typeCount,
          EventLevel.ALYEventLevel_High_Prority, encoded);
        // The timestamp is overwritten from DeviceUtils.getDate after the event is built.
        pendingEvent.timestamp = DeviceUtils.getDate();
        AnalysisController.getInstance().addEvent(pendingEvent);

    }

    /**
     * 获取Customer ID
     */
    public static String getCustomerId() {
        return AnalysisController.getInstance().getCustomerId();
    }

    /**
     * 设置Customer ID
     */
    public static void setCustomerId(String customerId) {
        AnalysisController.getInstance().setCustomerId(customerId);
    }

    /**
     * 设置附加数据
     */
    public static void setExtra(Map<String, String> map) {
        // A null or empty map leaves state untouched and does not create the extra map.
        if (map == null || map.size() == 0)
            return;
        // The extra map is created lazily; ConcurrentHashMap makes putAll throw
        // NullPointerException for any null key or value in the given map.
        if(AnalysisController.getInstance().getState().extra==null)
            AnalysisController.getInstance().getState().extra=new ConcurrentHashMap<String, String>();
        AnalysisController.getInstance().getState().extra.putAll(map);
    }

    /**
     * 获取附加数据
     */
    public static Map<String, String> getExtraMap() {
        if(AnalysisController.getInstance().getState().extra==null)
            AnalysisController.getInstance().getState().extra=new ConcurrentHashMap<String, String>();
        // Returns the live state map, so changes the caller makes alter the extra data directly.
        return AnalysisController.getInstance().getState().extra;
    }

    /**
     * 清空附加数据
     */
    public static void clearExtra() {
        // Empties the map but keeps it; if it was never created, nothing happens.
        if(AnalysisController.getInstance().getState().extra!=null)
        AnalysisController.getInstance().getState().extra.clear();
    }

    /**
     * 获取设备标识
     * @param context Context
     */
    public static String getDid(Context context) {
        // Any Throwable from the lookup becomes an empty string.
        try {
            return DeviceUtils.getDeviceIdentifier(context);
        } catch (Throwable t) {
        }
        return "";
    }

    /**
     * 获取Open ID
     * @param context Context
     */
    public static String getOpenId(Context context) {
        // If the prefs store is not ready, a non-null context initialises it first; with neither,
        // the result is an empty string.
        if (SharedPrefsStore.isInitialized()) {
            return getOpenId();
        }else if(context!=null){
            //再次初始化
            SharedPrefsStore.init(context);
            return getOpenId();
        }else{
            return "";
        }
    }
    /**
     * 获取uid.
     */
    public static String getAid(Context context) {
        try {
            // As in getDid, failures are swallowed and return an empty string.
            return DeviceUtils.getUserId(context);
        } catch (Throwable t) {
        }
        return "";
    }

    /**
     * Called by each logging method when the session has expired; the payload is the current time
     * in milliseconds under type code 4, and it is queued before updateSessionTime is called.
     */
    public static void sendSessionEvent() {
        String encoded = Encoder.limitLength(System.currentTimeMillis() + "");
        PendingEvent pendingEvent = Encoder.createEvent(AnalysisConstants.sessionEventName,
          ALYSDKConstant.typeEventValue, EventLevel.ALYEventLevel_High_Prority, encoded);
        AnalysisController.getInstance().addEvent(pendingEvent);
        AnalysisController.getInstance().updateSessionTime();
    }


    /**
     * 获取付费用户分层数据
     *
     * @param payUserDataListener 回调监听
     */
    public static void getPayUserLayerData(PayUserLayerDataListener payUserDataListener) {
        AnalysisController.getInstance().registerPayUserListener(payUserDataListener);
    }

    /**
     * 普通事件-事件属性
     *
     * @param eventId     事件ID
     * @param paramsValue 事件属性携带的map
     */
    public static void logEventWithMap(String eventId, Map<String, String> paramsValue) {
        // Wraps the single map, even a null one, into a one-element list so both methods share one
        // path.
        List<Map<String, String>> valueList = new ArrayList<Map<String, String>>();
        valueList.add(paramsValue);
        logEventWithMapList(eventId, valueList);
    }

    /**
     * 普通事件-多事件属性
     *
     * @param eventId          事件ID
     * @param paramsValueArray 事件属性携带的mapList
     */
    public static void logEventWithMapList(String eventId, List<Map<String, String>> paramsValueArray) {
        if (AnalysisController.getInstance().isSessionExpired()) {
            sendSessionEvent();
        }
        if (!AnalysisController.getInstance().isEventEnabled(eventId)) {
            return;
        }
        String encoded = Encoder.listToString(paramsValueArray);
        // A null list skips the empty check and is queued with whatever listToString returns; a
        // non-null list that encodes to empty drops the event.
        if (paramsValueArray != null) {
            if (TextUtils.isEmpty(encoded)) {
                return;
            }
        }
        if (ALYSDKConstant.debugEnabled)
            Logger.debug("logEvent key: " + eventId + ", value: " + paramsValueArray);
        // Type code 5 (typeEventMap).
        PendingEvent pendingEvent = Encoder.createEvent(eventId, ALYSDKConstant.typeEventMap,
          EventLevel.ALYEventLevel_High_Prority, encoded);
        AnalysisController.getInstance().addEvent(pendingEvent);

    }

    public static String getProductId() {
        // The same state appKey that the requests send as product_id.
        return AnalysisController.getInstance().getState().appKey;
    }
}
