/*
 * Binds to the store's install referrer service, asks it for this package's referrer, and saves
 * that string and the install-report flag in shared preferences. It then waits for the SDK's user
 * id before calling ConfigManager.sendInstall. Everything after binding runs in the connection
 * callback. The service is unbound after that single read, whether it succeeded or not, and report
 * keeps no state between calls.
 */
package com.statistics.channel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.sdk.api.SdkFacade;
import com.zaltavik.analysis.utils.Logger;

import analysis.controller.AnalysisController;
import analytics.config.ConfigManager;
import app.network.upload.ApiUrls;
import app.prefs.SharedPrefsStore;
import app.strings.AnalysisConstants;
import referrer.service.ReferrerService;

/**
 * Reads the install referrer from the Play store's referrer service through the tree's AIDL client
 * (ALYAnalysis calls this only when that client, AnalysisConstants.REFERRER_CLIENT_CLASS, is
 * present), keeps it for the install report and then sends that report once the SDK has its user
 * id (InstallReporter sends nothing without one).
 */
public class InstallReferrerReporter {
    /**
     * The component class and bind action of the store's referrer service. Together with
     * AnalysisConstants.PLAY_APP_PACKAGE they make the intent explicit, so it can only reach that
     * one component.
     */
    static final String SERVICE_CLASS = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
    static final String BIND_ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";

    public static void report() {
        final Context ctx = AnalysisController.getInstance().getContext();
        Intent intent = new Intent(BIND_ACTION).setComponent(new ComponentName(AnalysisConstants.PLAY_APP_PACKAGE, SERVICE_CLASS));
        try {
            // If bindService returns false, no callback arrives and nothing is stored. If binding
            // throws, only the stack trace is printed.
            ctx.bindService(intent, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    try {
                        Bundle request = new Bundle();
                        request.putString("package_name", ctx.getPackageName());
                        // ServiceConnection callbacks are delivered on the main thread, so this
                        // remote call blocks that thread until the service replies.
                        Bundle reply = ReferrerService.Stub.asInterface(binder).requestReferrer(request);
                        SharedPrefsStore.putString(AnalysisConstants.KEY_REFERRER, reply.getString("install_referrer"));
                        // Reached only when the referrer was read and stored. Any exception above
                        // skips the flag and the listener.
                        SharedPrefsStore.putBoolean(ApiUrls.INSTALL_REPORT_KEY, true);
                        // The listener unregisters itself on its first success, so each
                        // registration leads to one sendInstall call.
                        SdkFacade.registGetUserIdListener(new GetUerIdListener() {
                            @Override
                            public void onSuccess(String userId) {
                                SdkFacade.unregistGetUserIdListener(this);
                                ConfigManager.sendInstall();
                            }
                        });
                    } catch (Throwable t) {
                        Logger.warn("install referrer not read: " + t);
                    }
                    // Placed after the try block, so the binding is released on success and on
                    // failure alike.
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
