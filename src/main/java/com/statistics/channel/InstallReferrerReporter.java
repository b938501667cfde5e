package com.statistics.channel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import analysis.controller.AnalysisController;
import analytics.config.ConfigManager;
import app.network.upload.ApiUrls;
import app.prefs.SharedPrefsStore;
import app.strings.AnalysisConstants;

/**
 * Reads the install referrer from the Play store's referrer service and then sends the install
 * report with it. The service client (AnalysisConstants.REFERRER_CLIENT_CLASS) is optional in an
 * app, so ALYAnalysis checks for it by name and it is reached by name here too.
 */
public class InstallReferrerReporter {
    static final String STORE_PACKAGE = "com.android.vending";
    static final String SERVICE_CLASS = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
    static final String BIND_ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";

    public static void report() {
        final Context ctx = AnalysisController.getInstance().getContext();
        Intent intent = new Intent(BIND_ACTION).setComponent(new ComponentName(STORE_PACKAGE, SERVICE_CLASS));
        try {
            ctx.bindService(intent, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    try {
                        Object service = Class.forName(AnalysisConstants.REFERRER_CLIENT_CLASS + "$Stub")
                                .getMethod("asInterface", IBinder.class).invoke(null, binder);
                        Bundle request = new Bundle();
                        request.putString("package_name", ctx.getPackageName());
                        Bundle reply = (Bundle) service.getClass().getMethod("requestReferrer", Bundle.class)
                                .invoke(service, request);
                        SharedPrefsStore.putString(AnalysisConstants.KEY_REFERRER, reply.getString("install_referrer"));
                        SharedPrefsStore.putBoolean(ApiUrls.INSTALL_REPORT_KEY, true);
                        ConfigManager.sendInstall();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    ctx.unbindService(this);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            }, Context.BIND_AUTO_CREATE);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
