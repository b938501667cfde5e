/*
 * Engine-facing entry point that finds the game's Activity and its player object by reflection and
 * wires the SDK to them. initSDK records the target object and function names, and ensureActivity
 * finds an Activity, first through findGameEngine and then through the unpaused-Activity fallback.
 * The SDK is then bound with a UnityMessenger as reporter. findGameEngine also stores the player
 * instance and its send method in static fields, which UnityMessenger uses for every callback
 * message.
 */
package com.ms.sdk.unity;

import android.app.Activity;

import app.sdk.base.Logger;
import com.ms.sdk.SdkContext;
import com.ms.sdk.settings.AdSettings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MsPolyProxy extends MsBaseProxy {

    /**
     * Set together with gameCallbackMethod, and only when a method with the configured name is
     * found on the player object.
     */
    static Object gameEngineInstance;
    static Method gameCallbackMethod;
    /**
     * These two names become the first two arguments of every reflective send call.
     */
    static String gameObjectName;
    static String gameFunctionName;

    private static EventReporter callback = new UnityMessenger();

    /**
     * Returns early while a live Activity is cached, so the reflective search runs only when none
     * is held or it was collected.
     */
    private static void ensureActivity() {
        if (getActivity() != null) {
            return;
        }
        findGameEngine();
        if (getActivity() == null) {
            //find by context
            Activity act = MsBaseProxy.getCurrentActivity();
            if (act != null) {
                MsBaseProxy.setActivity(act);
            }
        }
    }

    private static void findGameEngine() {
        try {
            // If the class named by AdSettings.UNITY_PLAYER_CLASS is missing, the throw is caught
            // below with no state changed.
            Class game = Class.forName(AdSettings.UNITY_PLAYER_CLASS);
            if (game != null) {
                Field field = game.getDeclaredField(AdSettings.UNITY_ACTIVITY_FIELD);
                field.setAccessible(true);
                Object objCtx = field.get(null);
                // If the named static field does not hold an Activity, the first static field
                // whose declared type name equals AdSettings.ACTIVITY_CLASS_NAME is read instead.
                if (objCtx instanceof Activity) {
                    MsBaseProxy.setActivity((Activity) objCtx);
                } else {// findField which type name is AdSettings.ACTIVITY_CLASS_NAME

                    Field[] fields = game.getDeclaredFields();
                    if (fields != null) {
                        for (Field tmpField : fields) {
                            String type = tmpField.getType().getName();
                            if (type.equals(AdSettings.ACTIVITY_CLASS_NAME)) {
                                tmpField.setAccessible(true);
                                objCtx = tmpField.get(null);
                                MsBaseProxy.setActivity((Activity) objCtx);
                                break;
                            }
                        }
                    }
                }

                Object objGameEngineInstance = null;

                if (null != getActivity()) {
                    Class clazz = getActivity().getClass();
                    // Climbs from the Activity's class through each superclass until null, because
                    // getDeclaredFields lists only the fields one class declares.
                    while (true == true) {
                        if (null == clazz) {
                            break;
                        }
                        try {
                            Field[] fields = clazz.getDeclaredFields();// Fields only in current Class

                            if (fields != null) {
                                // Access fields by java reflect's class-Field
                                for (Field tmpField : fields) {
                                    String type = tmpField.getType().getName();
                                    if (type.equals(AdSettings.UNITY_PLAYER_CLASS)) {
                                        tmpField.setAccessible(true);
                                        objGameEngineInstance = tmpField.get(getActivity());
                                        break;
                                    }
                                }
                            }

                        } catch (Throwable t) {
                            t.printStackTrace();
                        }

                        clazz = clazz.getSuperclass();

                    }

                    if (null != objGameEngineInstance) {
                        // Access game-engine's method by java reflect class-Method
                        Method[] methods = objGameEngineInstance.getClass().getDeclaredMethods();
                        if (methods != null) {
                            Method tmpMethod;
                            for (int i = 0, len = methods.length; i < len; ++i) {
                                tmpMethod = methods[i];
                                if (tmpMethod.getName().equals(AdSettings.UNITY_SEND_METHOD)) {
                                    gameCallbackMethod = tmpMethod;
                                    gameCallbackMethod.setAccessible(true);
                                    gameEngineInstance = objGameEngineInstance;
                                    break;
                                }

                            }
                        }
                    }

                }

                // Because the field is static, a send method found by an earlier call also sets
                // the engine type to 11 here.
                if (null != gameCallbackMethod) {
                    MsBaseProxy.setGameEngineType(11);
                }
            }
        } catch (Throwable t) {
            // Failures are printed and swallowed, so an Activity cached before the failure stays
            // cached.
            t.printStackTrace();
        }
    }

    public static String initSDK(String goName, String goMethod) {
        return initSDKNative(goName, goMethod);
    }

    public static void grantConsent() {
        ensureActivity();
        SdkContext.grantConsent(getActivity());
    }

    public static void revokeConsent() {
        ensureActivity();
        SdkContext.revokeConsent(getActivity());
    }

    /**
     * Codes 1 and 2 both store true, and any other code stores false; nothing is stored when no
     * Activity can be found.
     */
    public static void updateAccessPrivacyInfoStatus(int errorCode) {
        ensureActivity();
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (errorCode == 1) {
            SdkContext.setPrivacyStatus(activity.getApplicationContext(), true);
        } else if (errorCode == 2) {
            SdkContext.setPrivacyStatus(activity.getApplicationContext(), true);
        } else {
            SdkContext.setPrivacyStatus(activity.getApplicationContext(), false);
        }
    }

    /**
     * Checks only the cached Activity without searching, so it returns false before initSDK or
     * setActivity has cached one.
     */
    public static boolean isUnityGame() {
        Activity activity = getActivity();
        if (null != activity) {
            return true;
        }
        return false;
    }

    /**
     * Reports through the returned text instead of throwing. The fail text means neither
     * reflection nor the fallback produced an Activity, and nothing was bound.
     */
    public static String initSDKNative(String strGameObjectName, String strFunctionName) {
        unityLogi(TAG, "iniSDK, sGameObjectName :" + strGameObjectName);
        unityLogi(TAG, "iniSDK, sGameFunctionName :" + strFunctionName);
        gameObjectName = strGameObjectName;
        gameFunctionName = strFunctionName;
        ensureActivity();
        Activity activity = getActivity();
        if (activity != null) {
            bindSDKWithPolyProxyCallback(activity, callback);
            return "---- unity ini MsSDK Susscess-----";
        } else {
            return "---- unity init MsSDK Fail-----";
        }

    }

    public static void unityLogi(String prefix, String str) {
        Logger.infoIfDebug(prefix + str);
    }

}
