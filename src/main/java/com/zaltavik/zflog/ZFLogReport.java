package com.zaltavik.zflog;

import android.app.Activity;
import android.content.Context;

import com.zaltavik.unity.ActivityHolder;

import java.util.HashMap;

import analysis.controller.AnalysisController;
import sdk.logreport.LogReporter;

/**
 * The game's log reports: each one goes to LogReporter, which waits for the user id and the
 * network and then posts it. The message is the error text, the game id the app sign, the gamer
 * name the portal id and the user name the server.
 */
public class ZFLogReport {
    /**
     * The SDK's context once initTrace has run; before that the application context of the
     * running activity, found as UPTraceProxy finds it.
     */
    private static Context context() {
        // This is null until initTrace has run; the running activity is the fallback then.
        Context context = AnalysisController.getInstance().getContext();
        Activity activity = context == null ? ActivityHolder.getCurrentActivity() : null;
        // If there is neither an SDK context nor a current activity, LogReporter is handed null.
        return activity != null ? activity.getApplicationContext() : context;
    }

    public static void logReport(String appSign, String portalId, String errMsg) {
        LogReporter.getInstance().logReport(context(), errMsg, appSign, portalId);
    }

    public static void logReportWithExtraMap(String appSign, String portalId, String errMsg, HashMap<String, String> extra) {
        LogReporter.getInstance().logReport(context(), errMsg, appSign, portalId, extra);
    }

    public static void logReportWithServer(String appSign, String portalId, String errMsg, String server) {
        // The argument order differs from logReport: here the server comes straight after the
        // message.
        LogReporter.getInstance().logReport(context(), errMsg, server, appSign, portalId);
    }

    public static void logReportWithServerAndExtraMap(String appSign, String portalId, String errMsg, String server,
            HashMap<String, String> extra) {
        LogReporter.getInstance().logReport(context(), errMsg, server, appSign, portalId, extra);
    }
}
