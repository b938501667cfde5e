/*
 * Queues each request as a task on ThreadHelper's single worker thread. There, send checks the
 * network, runs the exchange and reports the outcome to the callback on that same thread. The two
 * public methods differ only in the Exchange they wrap: a POST of a content string, or an upload
 * of params and files, both through HttpClientHelper.
 */
package com.zaldavan.sdk.cservice.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zaldavan.sdk.cservice.base.CSSErrors;
import com.zaldavan.sdk.cservice.base.http.HttpClientHelper;
import com.zaldavan.sdk.cservice.base.http.HttpResponse;
import com.zaldavan.sdk.cservice.base.utils.LogUtils;
import com.zaldavan.sdk.cservice.base.utils.ThreadHelper;
import com.zaldavan.sdk.cservice.userdata.GlobalData;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Sends the customer-service requests on ThreadHelper's single worker thread, one at a time (an
 * HttpResponse keeps its connection in a static field, so two requests must never overlap), and
 * answers the callback on that thread: the body of an HTTP 200, otherwise the status code (403 is
 * CSSErrors.CSS_REPORT_LIMIT_EXCEPTION), -102 when the exchange throws, -104 without a network or
 * context.
 */
public class HttpRequest {

    public static void requestHttpByPost(final String url, final String content, final HttpCallback<String> callback) {
        send(callback, new Exchange() {
            @Override
            public HttpResponse run() throws Exception {
                return HttpClientHelper.httpPost(url, content, null);
            }
        });
    }

    public static void requestUploadByPost(final String url, final Map<String, String> params, final List<String> files,
                                           final HttpCallback<String> callback) {
        send(callback, new Exchange() {
            @Override
            public HttpResponse run() throws Exception {
                return HttpClientHelper.httpUpload(url, params, files);
            }
        });
    }

    /**
     * Lets both request kinds share one network check, one status check and one error path in
     * send.
     */
    private interface Exchange {
        HttpResponse run() throws Exception;
    }

    private static void send(final HttpCallback<String> callback, final Exchange exchange) {
        ThreadHelper.runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                // The check runs when the task runs, so a request queued before the network
                // dropped still fails with CSS_NO_NETWORK_OR_CONTEXT_NULL.
                if (!isNetworkAvailable(GlobalData.getContext())) {
                    callback.onResponedFail(new IOException("no network or context"), CSSErrors.CSS_NO_NETWORK_OR_CONTEXT_NULL);
                    return;
                }
                String body;
                try {
                    HttpResponse response = exchange.run();
                    int code = response.getResponseCode();
                    // A status such as 403 or 500 is passed on as the code itself. response.free()
                    // is called first, and the body is never read.
                    if (code != 200) {
                        response.free();
                        callback.onResponedFail(new IOException("http status " + code), code);
                        return;
                    }
                    body = response.getBody();
                } catch (Throwable e) {
                    LogUtils.w("request failed: " + e.getMessage(), e);
                    callback.onResponedFail(e, CSSErrors.CSS_ERROR_RESPONSE_HTTP_EXCEPTION);
                    return;
                }
                // This call sits outside the try, so an exception thrown by onResponseSuccess is
                // not also reported to the same callback as a failed request.
                callback.onResponseSuccess(body);
            }
        });
    }

    private static boolean isNetworkAvailable(Context context) {
        // A null context, as before GlobalData.setContext has run, counts as no network.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
