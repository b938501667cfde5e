/*
 * Base class for one-shot HTTP requests that run on a shared cached thread pool. startRequest sets
 * the running flag and hands a PosterWorker to the pool. The worker asks the subclass for the URL,
 * params, body, user agent and retry policy, puts the params into the URL query string, sends the
 * request and reads the body only on HTTP 200. A run ends with at most one listener call: there is
 * none when null params are rejected or when the run retries. The running flag, retry count and
 * responseBody are shared between the caller's thread and the worker.
 */
package app.http.task;

import android.text.TextUtils;

import analysis.controller.AnalysisController;
import app.strings.AnalysisConstants;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.utils.DeviceUtils;
import com.zaltavik.analysis.utils.LogUtils;
import com.zaltavik.analysis.utils.ParamFormatter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class PosterTask {

    /**
     * True from startRequest until markIdle; while it is true, startRequest returns at once
     * instead of queueing a second worker.
     */
    private boolean running;
    private ResponseListener listener;
    /**
     * Counts the retries of this task; only incrementRetryCount changes it, and subclasses read it
     * in shouldRetry.
     */
    private int retryCount;
    /**
     * This is cleared at the start of each run, so only the current run's body is reported.
     */
    String responseBody = "";

    /**
     * One pool shared by every PosterTask instance, built on the first startRequest.
     */
    private static ExecutorService threadPool;

    /**
     * On the success paths this runs after the listener, so isRunning is still true inside
     * onSuccess and a startRequest made there is ignored.
     */
    private void markIdle() {
        running = false;
    }

    // Appends the URL-encoded params to urlStr as a query string.
    private String appendParams(Map map, String urlStr) {
        // A null map leaves the URL as it is. Keys and values are UTF-8 URL-encoded and a null
        // value becomes empty: for urlStr "u" and params a=1, b=null the result is "u?a=1&b=",
        // while "u?x=2" gets "&a=1&b=" appended. Pairs follow the map's iteration order.
        if (map == null) {
            return urlStr;
        }
        if (map != null) {
            StringBuilder strBuff = new StringBuilder();
            for (Object key : map.keySet()) {
                // Values are cast to String, so a non-String value throws ClassCastException; run
                // catches it and reports "url is null".
                String value = (String) map.get(key);
                if (strBuff.length() > 0)
                    strBuff.append('&');
                if (value == null)
                    value = "";

                try {
                    strBuff.append(URLEncoder.encode((String) key, "UTF-8"));
                    strBuff.append('=');
                    strBuff.append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException ignored) {
                }
            }
            // An empty urlStr returns only the query string; run uses this form for its debug log.
            if (urlStr.isEmpty()) {
                return strBuff.toString();
            }
            if (urlStr.contains("?")) {
                urlStr = urlStr + "&" + strBuff.toString();
            } else {
                urlStr = urlStr + "?" + strBuff.toString();
            }
        }
        return urlStr;
    }

    public void startRequest() {
        if (isRunning()) {
            return;
        }
        running = true;
        // The second null check inside the lock keeps two threads that both saw null from building
        // two pools.
        if (threadPool == null) {
            synchronized (PosterTask.class) {
                if (threadPool == null) {
                    threadPool = Executors.newCachedThreadPool();
                }
            }
        }
        threadPool.execute(new PosterWorker());
        if (ALYSDKConstant.sDebugLog) {
            LogUtils.debug("startRequest...");
        }
    }

    private class PosterWorker implements Runnable {
        URL requestUrl = null;
        Map params = null;

        public void run() {
            responseBody = "";
            String url = getUrl();
            // A missing URL fails at once with code -400, before getParams is called.
            if (TextUtils.isEmpty(url)) {
                markIdle();
                if (listener != null) {
                    listener.onFailure("url is null", -400);
                }
                return;
            }
            try {
                params = getParams();
                // When null params are allowed, the request is sent without params.
                if (params == null && !allowsNullParams()) {
                    // This exit calls no listener; the task only goes idle.
                    markIdle();
                    if (ALYSDKConstant.sDebugLog) {
                        LogUtils.debug("PosterTask fail: map is null");
                    }
                    return;
                }
                // The version name is added only to a non-empty map that lacks it; an empty map is
                // sent as it is.
                if (params != null && params.size() > 0 && !params.containsKey(AnalysisConstants.VERSION_PARAM)) {
                    putParam(params, AnalysisConstants.VERSION_PARAM, DeviceUtils.getVersionName(AnalysisController.getInstance().getContext()));
                }
                // Params always go into the URL query, for POST too; a POST body comes separately
                // from getBody.
                String urlStr = appendParams(params, url);
                if (ALYSDKConstant.sDebugLog) {
                    LogUtils.debug("PosterTask urlStr: " + urlStr);
                    LogUtils.debug("PosterTask param: " + ParamFormatter.format(params));
                }
                requestUrl = new URL(urlStr);
            } catch (Exception e) {
                // Any failure while building the URL leaves requestUrl null, and the check below
                // reports it as -400.
                e.printStackTrace();
            }
            if (requestUrl == null) {
                markIdle();
                if (ALYSDKConstant.sDebugLog) {
                    LogUtils.debug("PosterTask fail: url is null");
                }
                if (listener != null) {
                    listener.onFailure("url is null", -400);
                }
                return;
            }
            HttpURLConnection urlConnection = null;
            int httpCode = 0;
            try {
                urlConnection = (HttpURLConnection) requestUrl.openConnection();
                // Waits up to 25 s to connect and 15 s per read. Redirects are not followed, so a
                // 3xx reply is a non-200 code with no body.
                urlConnection.setConnectTimeout(25000);
                urlConnection.setReadTimeout(15000);
                urlConnection.setUseCaches(false);
                urlConnection.setRequestMethod(isPost() ? "POST" : "GET");
                urlConnection.setInstanceFollowRedirects(false);
                if (isPost()) {
                    urlConnection.setDoInput(true);
                    urlConnection.setDoOutput(true);
                    urlConnection.setRequestProperty(AnalysisConstants.DEFAULT_HEADER, AnalysisConstants.DEFAULT_HEADER_VALUE);
                } else {
                    urlConnection.setDoOutput(false);
                    urlConnection.setRequestProperty(AnalysisConstants.DEFAULT_HEADER, AnalysisConstants.DEFAULT_HEADER_VALUE);
                }
                urlConnection.setRequestProperty(AnalysisConstants.COMMON_HEADER, AnalysisConstants.COMMON_HEADER_VALUE);
                urlConnection.setRequestProperty(AnalysisConstants.FIXED_HEADER, AnalysisConstants.FIXED_HEADER_VALUE);

                String headerParam = getUserAgent();
                if (ALYSDKConstant.sDebugLog) {
                    LogUtils.debug(AnalysisConstants.CUSTOM_HEADER + ": " + headerParam);
                }
                if (!TextUtils.isEmpty(headerParam)) {
                    urlConnection.setRequestProperty(AnalysisConstants.CUSTOM_HEADER, headerParam);
                }

                // The body has to be written before getResponseCode is called, and it is encoded
                // as UTF-8.
                if (isPost()) {
                    OutputStream outputStream = urlConnection.getOutputStream();
                    outputStream.write(getBody().getBytes("UTF-8"));
                    outputStream.close();
                }

                httpCode = urlConnection.getResponseCode();
                if (ALYSDKConstant.sDebugLog) {
                    LogUtils.debug("PosterTask http url: " + requestUrl);
                    LogUtils.debug("PosterTask http method: " + (isPost() ? "POST" : "GET"));
                    LogUtils.debug("PosterTask http param: " + appendParams(params, ""));
                }

                if (ALYSDKConstant.sDebugLog) {
                    LogUtils.debug("PosterTask http code: " + httpCode);
                }
                // Only a 200 reply is read; any other code leaves responseBody empty, which leads
                // to the retry or failure branch below.
                if (httpCode == 200) {
                    InputStream in = urlConnection.getInputStream();
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] bytes = new byte[1024];
                    int count;
                    while ((count = in.read(bytes)) != -1) {
                        buffer.write(bytes, 0, count);
                    }
                    // toString decodes with the platform default charset.
                    responseBody = buffer.toString();
                    in.close();
                    buffer.close();
                }
            } catch (Exception e) {
                // If no response code was read, httpCode stays 0 and the run ends in a retry or in
                // onFailure("", 0).
                if (ALYSDKConstant.sDebugLog) {
                    LogUtils.debug("PosterTask exception: " + e);
                }
                e.printStackTrace();
            } finally {
                // When openConnection failed, urlConnection is still null and disconnect throws
                // NullPointerException; catching Throwable absorbs it.
                try {
                    urlConnection.disconnect();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            final int finalHttpCode = httpCode;
            // responseBody is reset at the start of the run and set only after a 200, so a
            // non-empty body implies code 200. An empty 200 counts as success only when
            // acceptsEmptyBody is true, and onSuccess then gets "".
            if (!TextUtils.isEmpty(responseBody)) {
                if (listener != null) {
                    listener.onSuccess(responseBody, finalHttpCode);
                }
                markIdle();
            } else if (finalHttpCode == 200 && acceptsEmptyBody()) {
                if (listener != null) {
                    listener.onSuccess(responseBody, finalHttpCode);
                }
                markIdle();
            } else {
                // A retry counts itself and clears the running flag, so startRequest is not
                // ignored, then queues a fresh worker. With shouldRetry as getRetryCount() < 3,
                // counts 0, 1 and 2 retry, giving four attempts before onFailure.
                if (shouldRetry()) {
                    incrementRetryCount();
                    markIdle();
                    startRequest();
                } else {
                    markIdle();
                    if (listener != null) {
                        listener.onFailure("", finalHttpCode);
                    }
                }
            }
        }
    }

    /**
     * Defaults to POST; returning false sends GET and writes no body.
     */
    public boolean isPost() {
        return true;
    }

    /**
     * Decides whether a 200 reply with an empty body counts as success; the default is no.
     */
    public boolean acceptsEmptyBody() {
        return false;
    }

    public boolean isRunning() {
        return running;
    }

    public abstract String getUrl();

    /**
     * May return null only when allowsNullParams is true; otherwise the run stops without a
     * request or a callback.
     */
    public abstract Map getParams();

    /**
     * Called only for POST.
     */
    public abstract String getBody();

    /**
     * An empty result leaves the custom header unset.
     */
    public abstract String getUserAgent();

    public abstract boolean allowsNullParams();

    public int getRetryCount() {
        return retryCount;
    }

    public void incrementRetryCount() {
        ++retryCount;
    }

    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Skips a null map, an empty key or a null value without error, which also keeps nulls out of
     * maps such as ConcurrentHashMap that reject them.
     */
    public void putParam(Map<String, String> map, String key, String value) {
        if (map != null && !TextUtils.isEmpty(key) && value != null) {
            map.put(key, value);
        }
    }

    /**
     * Checked only when a run ends without a usable body; returning true starts the task again.
     */
    public abstract boolean shouldRetry();
}
