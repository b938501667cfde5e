/*
 * Shared static helpers for the proxy subclass. They cover a parser that turns a JSON list of
 * key/value pairs into a map, and a weakly held Activity slot that subclasses read and fill. A
 * reflection scan finds a running, unpaused Activity as a fallback, and a log helper is gated by
 * BuildConfig.DEV_UNITY_LOG. The Activity slot is the shared state: setsActivity fills it, and
 * getActivity returns null until it is set or after the Activity has been collected.
 */
package com.zaldavan.sdk.unity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.zaldavan.sdk.cservice.base.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CSSDKBaseProxy {
    protected final static String TAG = "CSSDKProxy ===>";

    /**
     * Returns a map only when msg parses and holds a non-empty "array". Entries with a missing or
     * empty k or v are dropped, and a later duplicate key overwrites an earlier one. Example:
     * {"array":[{"k":"a","v":"1"},{"k":"b","v":""}]} gives {a=1}. Empty input, a parse error or a
     * missing array all yield null.
     */
    public static HashMap<String,String> convertJsonToMap(String msg) {
        if (!TextUtils.isEmpty(msg)){
            try {
                JSONObject jsonObject = new JSONObject(msg);
                JSONArray array = jsonObject.optJSONArray("array");
                if(array != null && array.length()>0){
                    HashMap<String, String> extraMap = new HashMap<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonData = array.getJSONObject(i);
                        String k = jsonData.optString("k");
                        String v = jsonData.optString("v");

                        if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                            extraMap.put(k,v);
                        }
                    }

                    return extraMap;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    /**
     * Weak, so the stored Activity can still be garbage collected; every reader must handle a null
     * result.
     */
    private static WeakReference<Activity> sActivity;

    protected static Activity getActivity() {
        if (sActivity == null) {
            return null;
        }
        return sActivity.get();
    }

    public static Activity getCurrentActivity()
    {

        Activity currentActivity = null;

        try
        {
            // Reads the framework's private ActivityThread map of activity records and returns the
            // first record whose paused flag is false. Map iteration order decides the winner when
            // several are unpaused. Any reflection failure is printed and null is returned.
            @SuppressLint("PrivateApi") Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);

            Map activities = (Map) activitiesField.get(activityThread);

            for (Object activityRecord : activities.values())
            {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord))
                {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    currentActivity = (Activity) activityField.get(activityRecord);
                    return currentActivity;
                }
            }
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return currentActivity;

    }


    /**
     * A null argument is ignored, so a failed lookup never erases an Activity already stored. The
     * old reference is cleared before it is replaced.
     */
    protected static void setsActivity(Activity sActivity) {
        if(sActivity == null){
            return;
        }
        if (CSSDKBaseProxy.sActivity != null)
            CSSDKBaseProxy.sActivity.clear();
        CSSDKBaseProxy.sActivity = new WeakReference<>(sActivity);
    }

    protected static void unityLogi(String s) {
        if (BuildConfig.DEV_UNITY_LOG){
            LogUtils.i("unityLogi:" + s);
        }
    }
}
