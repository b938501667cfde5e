/*
 * Static entry points that forward initialization, feedback, extra key/value data and new-reply
 * callbacks to CServiceSdk, each first resolving the game Activity through tryToGetGameActivity.
 * That lookup tries a static Activity field of the UnityPlayer class, then the ActivityThread scan
 * from the base class. Along the way it caches the UnityPlayer instance and its UnitySendMessage
 * method. setNewReplayCallback stores a target object name and function name. Reply results are
 * then wrapped as JSON and delivered through the cached method, or dropped if no method was found.
 */
package com.zaldavan.sdk.unity;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.zaldavan.sdk.cservice.CServiceSdk;
import com.zaldavan.sdk.cservice.InitCallback;
import com.zaldavan.sdk.cservice.listener.CSSExistNewReplyCallback;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONObject;

public class CSSDKProxy  extends CSSDKBaseProxy{

    /**
     * Values placed in callbackMessageKeyFunctionName of the JSON sent to the game, so the
     * receiver can tell a failed reply check from a successful one.
     */
    public static final String Function_CSSDK_REPLY_Fail = "CSSDK_REPLY_Fail";
    public static final String Function_CSSDK_REPLY_Success = "CSSDK_REPLY_Success";

    /**
     * Set together by ivokeUnityActivity, and only when the method was found, so a non-null method
     * implies a matching target object.
     */
    private static Object sUnityPlayerObject;
    private static Method sUnitySendMessageMethod;

    /**
     * Supplied by setNewReplayCallback and passed as the first two arguments of UnitySendMessage;
     * null until that call.
     */
    private static String sGameObjectName;
    private static String sGameFunctionName;

    /**
     * @param infoMap
     * JSON 字符串, 形如 {"array":[{"k":"...","v":"..."}]}
     */
    public static void addExtraMsg(String infoMap) {
        // convertJsonToMap can still return null for unparsable or array-less input, and that null
        // is passed to CServiceSdk.addExtraMsg as is.
        if (!TextUtils.isEmpty(infoMap)) {
            HashMap<String, String> dataMap = convertJsonToMap(infoMap);
            CServiceSdk.addExtraMsg(dataMap);
        }else{
            Log.i(TAG, "---- addExtraMsg Fail----- msg is null");
        }
    }

    public static void feedback() {
        // Resolves the Activity on demand, so no earlier init call is needed to fill the Activity
        // slot.
        tryToGetGameActivity();
        if (getActivity() != null) {
            CServiceSdk.feedback(getActivity());
        }else{
            Log.i(TAG, "---- feedback Fail----- activity is null");
        }
    }

    private static String getGameObjectName() {
        return sGameObjectName;
    }

    private static Object getUnityPlayerObject() {
        return sUnityPlayerObject;
    }

    private static Method getUnitySendMessageMethod() {
        return sUnitySendMessageMethod;
    }

    public static void init(String infoMap) {
        tryToGetGameActivity();
        if (getActivity() != null) {
            // infoMap is handed over unparsed. The outcome is only logged and nothing is reported
            // back to the game.
            CServiceSdk.initSdk(getActivity(), infoMap, new InitCallback() {
                @Override
                public void onInitFailed(String s) {
                    Log.i(TAG, "---- unity init Fail----- reason" + s);
                }

                @Override
                public void onInitSuccess() {
                    Log.i(TAG, "---- unity init Susscess-----");
                }
            });
        }else{
            Log.i(TAG, "---- unity init Fail----- activity is null");
        }
    }

    private static void ivokeUnityActivity(){
        try {

            unityLogi("try to load UnityPlayer");
            // Class.forName throws rather than returning null, so a missing UnityPlayer class
            // lands in the outer catch and leaves everything unset.
            Class clz = Class.forName("com.unity3d.player.UnityPlayer");
            if (clz != null) {
                unityLogi("try to get currentActivity");
                // If this field is missing or not static, the exception goes to the outer catch
                // and the per-type scan below is not reached.
                Field f = clz.getDeclaredField ("currentActivity");
                f.setAccessible(true);
                Object value = f.get(null);
                boolean gotActivity = false;
                if (value != null && (value instanceof Activity)) {
                    // 直接基于字段名称获取到Activity
                    unityLogi("find the currentActivity");
                    CSSDKBaseProxy.setsActivity((Activity) value);
                    gotActivity = true;
                }
                if (!gotActivity) {
                    unityLogi("will find the currentActivity in all fields.");
                    // Takes the first declared field whose type is exactly android.app.Activity;
                    // subclass-typed fields do not match. The field is read as static, and a null
                    // value leaves the slot unchanged because setsActivity ignores null.
                    for (Field field : clz.getDeclaredFields()) {
                        String type = field.getType().getName();
                        unityLogi(type);
                        if (type.equals("android.app.Activity")) {
                            field.setAccessible(true);
                            CSSDKBaseProxy.setsActivity((Activity) field.get(null));
                            unityLogi("has found the currentActivity");
                            break;
                        }
                    }
                }

                // Uses whichever Activity is now stored, including one saved by an earlier call.
                if (CSSDKBaseProxy.getActivity() != null) {
                    unityLogi("will find the avail unityplayer object.");
                    Object unityPlayerObj = null;
                    Class sourceClz = CSSDKBaseProxy.getActivity().getClass();
                    // 沿继承链逐级查找 UnityPlayer 类型的字段
                    while (sourceClz != null) {
                        try{
                            for (Field field : sourceClz.getDeclaredFields()) {
                                String type = field.getType().getName();
                                if ("com.unity3d.player.UnityPlayer".equals(type)) {
                                    field.setAccessible(true);
                                    unityPlayerObj = field.get(CSSDKBaseProxy.getActivity());
                                    unityLogi("has found the unityplayer object: " + unityPlayerObj);
                                    break;
                                }
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                        sourceClz = sourceClz.getSuperclass();
                    }
                    if (unityPlayerObj != null) {
                        unityLogi("try to find the unityplayer UnitySendMessage method");
                        Method unitySendMessageMethod = null;
                        // Searches only methods declared on the object's exact runtime class, and
                        // takes the first one named UnitySendMessage whatever its parameters.
                        for (Method method : unityPlayerObj.getClass().getDeclaredMethods()) {
                            if (method.getName().equals("UnitySendMessage")) {
                                unitySendMessageMethod = method;
                                unitySendMessageMethod.setAccessible(true);
                                break;
                            }
                        }
                        // Object and method are stored only as a pair, which keeps the dispatch in
                        // polyProxyCallback consistent.
                        if (unitySendMessageMethod != null) {
                            setUnitySendMessageMethod(unitySendMessageMethod);
                            setUnityPlayerObject(unityPlayerObj);
                            unityLogi("has found the unityplayer UnitySendMessage method:" + getUnitySendMessageMethod());
                        }
                    }
                }
            }
        }catch (Throwable th){
            th.printStackTrace();
        }
        return;

    }

    private static void setGameFunctionName(String s) {
        sGameFunctionName = s;
    }

    private static void setGameObjectName(String s) {
        sGameObjectName = s;
    }

    private static void setUnityPlayerObject(Object unityPlayerObj) {
        sUnityPlayerObject = unityPlayerObj;
    }

    private static void setUnitySendMessageMethod(Method unitySendMessageMethod) {
        sUnitySendMessageMethod = unitySendMessageMethod;
    }

    private static void tryToGetGameActivity() {
        // Each step runs only while the slot is still empty. The ActivityThread scan is the last
        // resort and may also return null, which setsActivity ignores.
        if (getActivity() == null) {
            ivokeUnityActivity();
        }
        if (getActivity() == null) {
            CSSDKBaseProxy.setsActivity(getCurrentActivity());
        }
    }
    public interface CSSDKProxyCallback {
        void invokeUnitySendMessage(String CallbackMessageKeyFunctionName, String msg);
    }

    /**
     * Wraps key and message as {"callbackMessageKeyFunctionName":key,"msg":msg} and invokes
     * UnitySendMessage(objectName, functionName, json) on the cached player. Example: a success
     * becomes {"callbackMessageKeyFunctionName":"CSSDK_REPLY_Success","msg":"success"}. With no
     * cached method it does nothing, and invocation errors are only printed.
     */
    private static CSSDKProxyCallback polyProxyCallback = new CSSDKProxyCallback() {
        @Override
        public void invokeUnitySendMessage(String CallbackMessageKeyFunctionName, String msg) {
            Method method = getUnitySendMessageMethod();
            if (method != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("callbackMessageKeyFunctionName",CallbackMessageKeyFunctionName);
                    jsonObject.put("msg",msg);
                    String message = jsonObject.toString();
                    method.invoke(getUnityPlayerObject(), getGameObjectName(), sGameFunctionName, message);
                    unityLogi("invokeUnitySendMessage" + message);
                } catch (Throwable th){
                    th.printStackTrace();
                }
            }
        }
    };


    /**
     * @param gameObjectName 游戏对象名称
     * @param gameFunctionName 游戏方法名称
     */
    public static void setNewReplayCallback(String gameObjectName, String gameFunctionName) {
        unityLogi("setNewReplayCallback, sGameObjectName :" + gameObjectName);
        unityLogi("setNewReplayCallback, sGameFunctionName :" + gameFunctionName);


        // The names are stored before the Activity check, so they are kept even when no Activity
        // is found and registration is skipped.
        setGameObjectName(gameObjectName);
        setGameFunctionName(gameFunctionName);

        // This call is also what caches the player object and send method that the reply listener
        // depends on. If an Activity was already stored earlier, for example by the ActivityThread
        // fallback, no new UnityPlayer search runs here.
        tryToGetGameActivity();
        if (getActivity() != null) {
            CServiceSdk.setNewReplayCallback(new CSSExistNewReplyCallback() {
                @Override
                public void hasNewReplyFail(String s) {
                    polyProxyCallback.invokeUnitySendMessage(Function_CSSDK_REPLY_Fail,s);
                }

                @Override
                public void hasNewReplySuccess(boolean b) {
                    // The boolean from the SDK is not forwarded; every success sends the fixed
                    // message "success".
                    polyProxyCallback.invokeUnitySendMessage(Function_CSSDK_REPLY_Success,"success");
                }
            });

            Log.i(TAG, "---- unity setNewReplayCallback  Susscess-----");
        }else{
            Log.i(TAG, "---- unity setNewReplayCallback  Fail----- activity is null");
        }
    }

}
