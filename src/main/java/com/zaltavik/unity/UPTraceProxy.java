/*
 * Gives a game-side caller static entry points that forward to ALYAnalysis, ALYLogin,
 * DurationReport and ZFLogReport. On the way, JSON strings shaped like {"array":[{"k":..,"v":..}]}
 * are converted into maps. Asynchronous results go back by reflection. initTrace stores a tag key
 * and value, and ensureActivity finds an Activity and, through a player object it holds, a message
 * method and target kept in static fields. eventSender wraps each result as JSON and invokes that
 * method with the tags. initTrace should run before getConversionData or getPayUserLayer, because
 * until a method is found their results are not delivered.
 */
package com.zaltavik.unity;

import android.app.Activity;
import android.text.TextUtils;

import com.zaltavik.account.ALYLogin;
import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;
import com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerDataListener;
import com.zaltavik.duration.DurationReport;
import com.zaltavik.sdk.ALYAnalysis;
import com.zaltavik.zflog.ZFLogReport;

import app.strings.AnalysisConstants;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONObject;

public class UPTraceProxy extends ActivityHolder {

    /**
     * 发送事件
     * @param eventName 事件名称
     * @param eventValue 事件数据
     * @param extraMap 附加数据
     */
    private void sendEvent(String eventName, String eventValue, String extraMap) {
        Method invokeMethod = getInvokeMethod();
        if (invokeMethod != null) {
            try {
                // Unlike eventSender below, this payload also carries extraMap under
                // CALLBACK_EXTRA_KEY.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(AnalysisConstants.CALLBACK_FUNCTION_KEY, eventName);
                jsonObject.put(AnalysisConstants.CALLBACK_PARAMETER_KEY, eventValue);
                jsonObject.put(AnalysisConstants.CALLBACK_EXTRA_KEY, extraMap);

                String tmpStr = jsonObject.toString();
                // The reflected method is called on the stored target with the tag key and value
                // set by initTrace, then the JSON text; before initTrace runs both tags are null.
                invokeMethod.invoke(getTarget(), tagKey, tagValue, tmpStr);
                logTrace(tmpStr, AnalysisConstants.SEND_EVENT_TRACE);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * These names travel as the function name in the payload, letting the receiver tell conversion
     * success from failure; the next pair does the same for the paying-user query.
     */
    public static final String CONVERSION_SUCCESS_EVENT = "AF_OnConversionDataSuccess";
    public static final String CONVERSION_FAIL_EVENT = "AF_OnConversionDataFail";

    public static final String PAY_USER_LAYER_SUCCESS_EVENT = "OnPayUserLayerSuccess";
    public static final String PAY_USER_LAYER_FAIL_EVENT = "OnPayUserLayerFail";

    /**
     * Set by initTrace and sent as the first two arguments of every reflected callback.
     */
    private static String tagKey;
    private static String tagValue;
    /**
     * Filled only by findActivityByReflection; while it is null, conversion and paying-user
     * results are not passed on.
     */
    private static Method invokeMethod;
    private static Object target;

    /**
     * The reflective search runs first because it can also capture the callback method and target.
     * getCurrentActivity is only a fallback: it supplies an Activity but no callback.
     */
    private static void ensureActivity() {
        if (ActivityHolder.getActivity() == null) {
            findActivityByReflection();
        }

        if (ActivityHolder.getActivity() == null) {
            Activity mainActivity = ActivityHolder.getCurrentActivity();
            ActivityHolder.setActivity(mainActivity);
        }
    }

    /**
     * Fills the stored Activity and the callback method and target in one pass. The target search
     * also runs when an Activity was already stored before this call.
     */
    private static void findActivityByReflection() {
        try {
            Class acClazz = null;
            // Reads a static Activity field on the class named by PLAYER_CLASS_NAME. If that field
            // is null or not an Activity, the first static field whose declared type name equals
            // ACTIVITY_CLASS_NAME is used instead.
            acClazz = Class.forName(AnalysisConstants.PLAYER_CLASS_NAME);
            if (acClazz != null) {
                Field currentActivity = acClazz.getDeclaredField(AnalysisConstants.PLAYER_ACTIVITY_FIELD);
                currentActivity.setAccessible(true);
                Object obj = currentActivity.get(null);

                if (obj != null && obj instanceof Activity) {
                    ActivityHolder.setActivity((Activity)obj);
                } else {
                    Field[] fields = acClazz.getDeclaredFields();
                    if (fields != null) {
                        for (Field field : fields) {
                            String name = field.getType().getName();
                            if (name.equals(AnalysisConstants.ACTIVITY_CLASS_NAME)) {
                                field.setAccessible(true);
                                Activity act = (Activity) field.get(null);
                                ActivityHolder.setActivity(act);
                                break;
                            }
                        }
                    }

                }

                // With an Activity available, its class and each superclass are scanned for a
                // field whose type is the player class. The value read from the Activity becomes
                // the callback target.
                Activity act = ActivityHolder.getActivity();
                if (act != null) {
                    Class tmpClz = act.getClass();
                    Object tmpObj = null;
                    Field[] fields = null;

                    while (tmpClz != null) {
                        try {
                            fields = tmpClz.getDeclaredFields();
                            if (fields != null) {
                                for (Field field : fields) {
                                    String name = field.getType().getName();
                                    if (AnalysisConstants.PLAYER_CLASS_NAME.equals(name)) {
                                        field.setAccessible(true);
                                        tmpObj = field.get(act);
                                        break;
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        tmpClz = tmpClz.getSuperclass();
                    }

                    // The first declared method named PLAYER_MESSAGE_METHOD becomes invokeMethod,
                    // with the player object as target. Overloads are not told apart, and the
                    // invoke calls pass three strings.
                    if (tmpObj != null) {
                        Class mpClz = tmpObj.getClass();
                        Method[] mds = mpClz.getDeclaredMethods();
                        if (mds != null) {
                            for (Method method : mds) {
                                String name = method.getName();
                                if (name.equals(AnalysisConstants.PLAYER_MESSAGE_METHOD)) {
                                    method.setAccessible(true);
                                    setInvokeMethod(method);
                                    setTarget(tmpObj);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void logTrace(String tag, String msg) {
        // 跟踪日志已关闭
    }

    private static String getTagKey() {
        return tagKey;
    }

    private static Object getTarget() {
        return target;
    }

    private static void setTagValue(String info) {
        tagValue = info;
    }

    private static Method getInvokeMethod() {
        return invokeMethod;
    }

    private static void setTagKey(String info) {
        tagKey = info;
    }

    private static void setInvokeMethod(Method md) {
        invokeMethod = md;
    }

    private static void setTarget(Object obj) {
        target = obj;
    }

    /**
     * Shared sender for all asynchronous results, holding only the function name and parameter.
     * For example, a conversion success with value v becomes a JSON object mapping
     * CALLBACK_FUNCTION_KEY to AF_OnConversionDataSuccess and CALLBACK_PARAMETER_KEY to v.
     */
    private static EventSender eventSender = new EventSender() {
        @Override
        public void sendEvent(String eventName, String eventValue, String extraMap) {
            Method invokeMethod = getInvokeMethod();
            if (invokeMethod != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(AnalysisConstants.CALLBACK_FUNCTION_KEY, eventName);
                    jsonObject.put(AnalysisConstants.CALLBACK_PARAMETER_KEY, eventValue);
                    String tmpStr = jsonObject.toString();

                    invokeMethod.invoke(getTarget(), tagKey, tagValue, tmpStr);
                    logTrace(tmpStr, AnalysisConstants.SEND_EVENT_TRACE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    };

    //初始化logreport
    public static void initReport(String appSign, String platformId, String appId, String appVer) {
        DurationReport.initReport(appSign, platformId, appId, appVer);
    }

    /**
     * 在游戏中被调用，上报一条日志信息
     *
     * @param appSign    App标识
     * @param portalId   渠道号
     * @param errMsg  错误信息
     */
    public static void logReport(String appSign, String portalId, String errMsg) {
        ZFLogReport.logReport(appSign, portalId, errMsg);
    }

    /**
     * 在游戏中被调用，上报一条日志信息和附加信息
     *
     * @param appSign    App标识
     * @param portalId   渠道号
     * @param errMsg  错误信息
     * @param extByUnity  自定义参数
     */
    public static void logReportWithExtraJson(String appSign, String portalId, String errMsg, String extByUnity) {
        // extByUnity is parsed by convertJsonToMap, so empty or unparseable text reaches
        // ZFLogReport as a null map; the same holds for the server variant below.
        ZFLogReport.logReportWithExtraMap(appSign, portalId, errMsg, convertJsonToMap(extByUnity));
    }

    /**
     * 在游戏中被调用，上报一条日志信息
     *
     * @param appSign    App标识
     * @param portalId   渠道号
     * @param errMsg  错误信息
     * @param server  自定义服务器
     */
    public static void logReportWithServer(String appSign, String portalId, String errMsg, String server) {
        ZFLogReport.logReportWithServer(appSign, portalId, errMsg, server);
    }

    /**
     * 在游戏中被调用，上报一条日志信息和附加信息
     *
     * @param appSign    App标识
     * @param portalId   渠道号
     * @param errMsg  错误信息
     * @param server  自定义服务器
     * @param extByUnity  自定义参数
     */
    public static void logReportWithServerAndExtraJson(String appSign, String portalId, String errMsg, String server, String extByUnity) {
        ZFLogReport.logReportWithServerAndExtraMap(appSign, portalId, errMsg, server, convertJsonToMap(extByUnity));
    }

    public static void onAppPause(){
        DurationReport.onAppPause();
    }

    public static void onAppResume(){
        DurationReport.onAppResume();
    }

    /**
     * Stores the tags, locates the Activity and callback, then initialises the SDK with the
     * Activity as context. Without an Activity the SDK is not initialised here and only a failure
     * line is logged.
     */
    public static void initTrace(String tKey, String tValue, String appKey, String channelKey, int serverType) {
        setTagKey(tKey);
        setTagValue(tValue);
        ensureActivity();
        if (ActivityHolder.getActivity() != null) {
            ALYAnalysis.initWithZone(ActivityHolder.getActivity(), appKey, channelKey, serverType);
            logInfo("---- unity iniAndroidSDK(" + appKey + "," + channelKey + "," + serverType + ") Susscess-----", "");
        } else {
            logInfo("---- unity iniAndroidSDK(" + appKey + "," + channelKey + "," + serverType + ") Fail-----", "");
        }
    }

    public static void setCustomerId(String cusId) {
        ALYAnalysis.setCustomerId(cusId);
    }

    public static String getCustomerId() {
        return ALYAnalysis.getCustomerId();
    }

    public static String getUserId() {
        // Returns an empty string, not null, when no Activity can be found, and the SDK is not
        // queried in that case.
        if (ActivityHolder.getActivity() == null) {
            ensureActivity();
            if (ActivityHolder.getActivity() == null) {
                logInfo("Fail to Call getUserId()", ", because of the activity object is not got." + "");
                return "";
            }
        }
        return ALYAnalysis.getUserId();
    }

    /**
     * Same Activity check as getUserId, returning "" when none is found; otherwise the Activity's
     * application context is passed to the SDK.
     */
    public static String getOpenId() {
        Activity activity = ActivityHolder.getActivity();
        if (activity == null) {
            ensureActivity();
            activity = ActivityHolder.getActivity();
            if (activity == null) {
                logInfo("Fail to Call getOpenId()", ", because of the activity object is not got." + "");
                return "";
            }
        }
        return ALYAnalysis.getOpenId(activity.getApplicationContext());
    }

    public static void setAFId(String kochavaId) {
        ALYAnalysis.setAFId(kochavaId);
    }

    /**
     * Requires an Activity; with none the request is not made and no event is ever sent back.
     */
    public static void getConversionData(String eventValue) {
        ensureActivity();
        Activity activity = ActivityHolder.getActivity();
        if (activity == null) {
            return;
        }
        // eventValue is handed to the SDK unchanged whether or not it parses; parse errors are
        // swallowed here or printed inside jsonToMap.
        if (!TextUtils.isEmpty(eventValue)) {
            try {
                jsonToMap(eventValue);
            } catch (Exception ignored) {}
        }

        // Both outcomes are relayed through eventSender with the matching event name and the SDK's
        // string as the parameter.
        ALYAnalysis.getConversionData(eventValue, new AFConversionDataResultListener() {
            @Override
            public void onFail(String eventValue) {
                eventSender.sendEvent(CONVERSION_FAIL_EVENT, eventValue, "");
            }

            @Override
            public void onSuccess(String eventValue) {
                eventSender.sendEvent(CONVERSION_SUCCESS_EVENT, eventValue, "");
            }
        });
    }

    public static void getPayUserLayer() {
        ensureActivity();
        Activity activity = ActivityHolder.getActivity();
        if (activity == null) {
            return;
        }

        // Same pattern as getConversionData, using the paying-user event names.
        ALYAnalysis.getPayUserLayerData(new PayUserLayerDataListener() {
            @Override
            public void onFail(String eventValue) {
                logTrace(" getPayUserLayer onFail ", eventValue);
                eventSender.sendEvent(PAY_USER_LAYER_FAIL_EVENT, eventValue, "");
            }

            @Override
            public void onSuccess(String eventValue) {
                logTrace(" getPayUserLayer onSuccess ", eventValue);
                eventSender.sendEvent(PAY_USER_LAYER_SUCCESS_EVENT, eventValue, "");
            }
        });
    }

    public static void countKey(String key) {
        ALYAnalysis.count(key);
    }

    public static void logString(String key, String value) {

        ALYAnalysis.log(key, value);
    }

    public static void logKey(String key) {

        ALYAnalysis.log(key);
    }

    /**
     * Logs nothing when mapJson is empty or yields no map. A non-empty array whose items all lack
     * k or v still logs, with an empty map.
     */
    public static void logMap(String key, String mapJson) {
        if (!TextUtils.isEmpty(mapJson)) {
            try {
                HashMap<String, String> map = convertJsonToMap(mapJson);
                if (map != null) {
                    ALYAnalysis.log(key, map);
                }
            } catch (Exception ignored) {}
        }
    }

    /**
     * Parses {"array":[{"k":"lvl","v":"5"},{"k":"","v":"x"}]} into {lvl=5}: items with an empty k
     * or v are skipped, and a later duplicate key overwrites an earlier one. An empty string, a
     * missing or empty array, a non-object item or malformed JSON yields null.
     */
    public static HashMap<String, Object> jsonToMap(String mapJson) {
        if (!TextUtils.isEmpty(mapJson)) {
            try {
                JSONObject obj = new JSONObject(mapJson);
                org.json.JSONArray array = obj.optJSONArray("array");
                if (array != null && array.length() > 0) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    String k = null;
                    String v = null;
                    JSONObject hObj = null;

                    for (int index = 0; index < array.length(); index++) {
                        hObj = array.getJSONObject(index);
                        k = hObj.optString("k");
                        v = hObj.optString("v");
                        if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                            map.put(k, v);
                        }
                    }
                    return map;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Same parsing and null cases as jsonToMap, but with String values; optString turns a numeric
     * v such as 5 into "5".
     */
    public static HashMap<String, String> convertJsonToMap(String mapJson) {
        if (!TextUtils.isEmpty(mapJson)) {
            try {
                JSONObject obj = new JSONObject(mapJson);
                org.json.JSONArray array = obj.optJSONArray("array");
                if (array != null && array.length() > 0) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    String k = null;
                    String v = null;
                    JSONObject hObj = null;

                    for (int index = 0; index < array.length(); index++) {
                        hObj = array.getJSONObject(index);
                        k = hObj.optString("k");
                        v = hObj.optString("v");
                        if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                            map.put(k, v);
                        }
                    }
                    return map;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static void commonLogin(String userOpenId, String customerId, String channel) {
        ALYLogin.commonLogin(userOpenId, customerId, channel);
    }

    public static void commonLogin(String userOpenId, String customerId, String channel, String extByUnity) {
        // convertJsonToMap is applied here and in loginWithAASDK, so unparseable extra text
        // reaches ALYLogin as a null map.
        ALYLogin.commonLogin(userOpenId, customerId, channel, convertJsonToMap(extByUnity));
    }

    public static void portalLogin(String openId, String channel) {
        ALYLogin.portalLogin(openId, channel);
    }

    public static void facebookLogin(String openId, String channel, String extByUnity) {
        ALYLogin.facebookLogin(openId, channel, extByUnity);
    }

    /**
     * openId is parsed as a long: "123" passes 123, while empty or non-numeric text such as "abc"
     * leaves 0.
     */
    public static void twitterLogin(String tToken, String openId, String channel, String extByUnity) {
        long preOpenId = 0;
        if (!TextUtils.isEmpty(openId)) {
            try {
                preOpenId = Long.parseLong(openId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        ALYLogin.twitterLogin(tToken, preOpenId, channel, extByUnity);
    }

    public static void huaWeiLogin(String customerId, String opId, String signedTransaction, String userName, String avatarUrl, String userSign, String openId, String channel) {
        ALYLogin.huaWeiLogin(customerId, opId, signedTransaction, userName, avatarUrl, userSign, openId, channel);
    }

    public static void huaWeiLoginNonAuth(String customerId, String opId, String openId, String channel) {
        ALYLogin.huaWeiLoginNonAuth(customerId, opId, openId, channel);
    }

    public static void guestLogin(String openId) {

        ALYLogin.guestLogin(openId);
    }

    public static void loginWithAASDK(String sdkLabel, String customerId, String productId, String sdkToken, String params) {
        ALYLogin.loginWithAASDK(sdkLabel, customerId, productId, sdkToken, convertJsonToMap(params));
    }
}
