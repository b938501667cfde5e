/*
 * Keeps a weak reference to an Activity that subclasses store and read. When none is stored, a
 * reflective lookup finds the currently unpaused Activity. Because the reference is weak,
 * getActivity can become null again once the Activity is collected, so UPTraceProxy re-checks it
 * after every lookup.
 */
package com.zaltavik.unity;

import android.app.Activity;
import android.util.Log;

import app.strings.AnalysisConstants;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class ActivityHolder {

    /**
     * Weak so that holding it does not keep a finished Activity in memory; it stays null until
     * setActivity receives a non-null value.
     */
    private static WeakReference<Activity> activityRef;

    protected static final String TAG = "UPProxy ===>";
    protected static void logInfo(String logTitle, String logInfo) {
        Log.i(TAG, logTitle + logInfo);
    }

    protected static Activity getActivity() {
        if (activityRef == null) {
            return null;
        }

        return activityRef.get();
    }

    /**
     * A null argument is ignored, so the previously stored Activity survives; otherwise the old
     * reference is cleared and replaced.
     */
    protected static void setActivity(Activity activity) {
        if (activity == null) {
            return;
        }

        if(activityRef != null) {
            activityRef.clear();
            activityRef=null;
        }
        activityRef = new WeakReference<Activity>(activity);
    }

    /**
     * 获得当前App运行的Activity
     */
    public static Activity getCurrentActivity() {

        try
        {
            // Uses reflection on the class, static method and field named in AnalysisConstants to
            // read a map of activity records. It returns the Activity of the first record whose
            // private paused flag is false, so the map's iteration order decides which one wins
            // when several are unpaused.
            Class activityThreadClass = Class.forName(AnalysisConstants.CURRENT_ACTIVITY_THREAD);
            Object activityThread = activityThreadClass.getMethod(AnalysisConstants.METHOD_CURRENT_ACTIVITY_THREAD).invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField(AnalysisConstants.FIELD_ACTIVITIES);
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
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (ClassNotFoundException e) {
            // Every reflective failure is printed and falls through to null, the same result as an
            // empty map or all records paused.
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
