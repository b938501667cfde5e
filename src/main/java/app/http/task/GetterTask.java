/*
 * Runs one HTTP GET or POST on a shared background pool and reports the outcome to a
 * ResponseListener. Subclasses supply the URL, user agent, parameter map and retry policy.
 * startRequest marks the task running and queues a RequestRunnable. That runnable builds the query
 * string or form body with buildUrl, sends the request, reads a 200 body and then chooses success,
 * retry or failure. A retry calls startRequest again, so the running flag must be cleared first,
 * and the retry count stays on the instance for the subclass's shouldRetry to read.
 */
package app.http.task;

import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.utils.DeviceUtils;
import com.zaltavik.analysis.utils.LogUtils;
import com.zaltavik.analysis.utils.ParamFormatter;

import app.strings.AnalysisConstants;
import analysis.controller.AnalysisController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 *  http 请求任务,支持 GET 与 POST
 */
public abstract class GetterTask {

    /**
     * Called on the pool thread; when null, the outcome of an attempt is not reported anywhere.
     */
    private ResponseListener callback;
    /**
     * Set by startRequest and cleared by setIdle when RequestRunnable finishes or gives up; while
     * it is true, further startRequest calls are ignored.
     */
    private boolean running;
    /**
     * Only incremented and never reset in this class, so it counts retries over the whole life of
     * the instance.
     */
    private int retryCount;

    private void setIdle() {
        running = false;
    }

    public boolean useAlternateHeader() {
        return false;
    }

    public boolean isPost() {
        return false;
    }

    public abstract String getUserAgent();

    public abstract String getUrl();

    private String buildUrl(Map params, String base) {
        if (params == null) return base;

        if (params != null) {
            StringBuilder sb = new StringBuilder();
            for (Object object : params.keySet()) {
                String key = (String) object;
                String value = (String) params.get(key);
                if (sb.length() > 0) {
                    sb.append('&');
                }
                if (value == null) value = "";
                try {
                    sb.append(URLEncoder.encode(key, "UTF-8"))
                            .append('=')
                            .append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                }
            }
            String paramsStr = sb.toString();
            if (base.isEmpty())
                return paramsStr;

            if (base.contains("?"))
                return base + "&" + paramsStr;
            else
                return base + "?" + paramsStr;
        }

        return base;
    }

    public abstract boolean shouldRetry();

    public boolean acceptsEmptyResponse() {
        return false;
    }

    public abstract boolean allowsNullParams();

    public void startRequest() {
        // Stops a second runnable being queued for the same instance while one is in flight; the
        // retry path depends on setIdle clearing the flag first.
        if (isRunning()) {
            return;
        }
        running = true;
        // Double-checked creation under the class lock, so concurrent first calls from different
        // tasks create only one pool.
        if (executor == null) {
            synchronized (GetterTask.class) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
            }
        }
        executor.execute(new RequestRunnable());

        if (ALYSDKConstant.sDebugLog) {
            LogUtils.log("startRequest...");
        }
    }

    public boolean isRunning() {
        return running;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void incrementRetryCount() {
        retryCount++;
    }

    public void setCallback(ResponseListener callback) {
        this.callback = callback;
    }

    // 空键或 null 值不写入
    public void putParam(Map<String, String> params, String key, String value) {
        if (params != null && !TextUtils.isEmpty(key) && value != null) {
            params.put(key, value);
        }
    }

    public abstract Map getParams();


    /**
     * Performs one attempt on a pool thread; each startRequest queues a new instance.
     */
    private class RequestRunnable implements Runnable {

        @Override
        public void run() {
            String urlStr = getUrl();
            // An empty URL fails at once with -400, before any parameters are built.
            if (TextUtils.isEmpty(urlStr)) {
                setIdle();
                if (callback != null) {
                    callback.onFailure("url is null", -400);
                }
                return;
            }

            Map params = null;
            try {
                params = getParams();
                // The device type is added only to a non-empty map that lacks it, so an empty map
                // is sent unchanged; a subclass that caches its map keeps the added entry for
                // later attempts.
                if (params != null && params.size() > 0 && !params.containsKey(AnalysisConstants.KEY_COMMON_DEVICE_TYPE)) {
                    putParam(params, AnalysisConstants.KEY_COMMON_DEVICE_TYPE, DeviceUtils.getDeviceType(AnalysisController.getInstance().getContext()));
                }
            } catch (Throwable e) {
                // If getParams throws, params stays null, and the next check treats that like a
                // null map.
                e.printStackTrace();
            }

            // Without allowsNullParams, a null map ends the attempt with only a debug log entry
            // and no callback.
            if (params == null && !allowsNullParams()) {
                setIdle();
                if (ALYSDKConstant.sDebugLog) {
                    LogUtils.log("GetterTask fail: map is null");
                }
                return;
            }
            // A GET carries the parameters in the URL; a POST keeps the URL as is and sends them
            // as the body below.
            if (!isPost()) {
                urlStr = buildUrl(params, urlStr);
            }

            if (ALYSDKConstant.sDebugLog) {
                LogUtils.log("GetterTask urlStr: " + urlStr);
                LogUtils.log("GetterTask param: " + ParamFormatter.format(params));
            }

            URL url = null;
            try {
                url = new URL(urlStr);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // A malformed URL reports -400, the same code as an empty one.
            if (url == null) {
                setIdle();
                if (ALYSDKConstant.sDebugLog) {
                    LogUtils.log("GetterTask fail: url is null");
                }
                if (callback != null) {
                    callback.onFailure("url is null", -400);
                }
                return;
            }

            HttpURLConnection conn = null;
            // These stay 0 and empty if the connection fails before a status arrives, and the
            // outcome logic below then sees code 0.
            int code = 0;
            String result = "";
            try {
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(25000);
                conn.setReadTimeout(15000);
                conn.setUseCaches(false);
                conn.setRequestMethod(isPost() ? "POST" : "GET");
                // Redirects are not followed, so a 3xx status falls through to the retry or
                // failure branch.
                conn.setInstanceFollowRedirects(false);

                if (isPost()) {
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestProperty(AnalysisConstants.HEADER_CONTENT_TYPE, AnalysisConstants.CONTENT_TYPE_FORM);
                } else {
                    conn.setDoOutput(false);
                    if (useAlternateHeader()) {
                        conn.setRequestProperty(AnalysisConstants.HEADER_CONTENT_TYPE, AnalysisConstants.CONTENT_TYPE_JSON_ALT);
                    } else {
                        conn.setRequestProperty(AnalysisConstants.HEADER_CONTENT_TYPE, AnalysisConstants.CONTENT_TYPE_DEFAULT);
                    }
                }

                conn.setRequestProperty(AnalysisConstants.HEADER_ACCEPT, AnalysisConstants.ACCEPT_VALUE);
                conn.setRequestProperty(AnalysisConstants.HEADER_ACCEPT_LANGUAGE, AnalysisConstants.ACCEPT_LANGUAGE_VALUE);

                String ua = getUserAgent();
                if (ALYSDKConstant.sDebugLog) {
                    LogUtils.log(AnalysisConstants.HEADER_USER_AGENT + ": " + ua);
                }
                if (!TextUtils.isEmpty(ua)) {
                    conn.setRequestProperty(AnalysisConstants.HEADER_USER_AGENT, ua);
                }

                if (isPost()) {
                    OutputStream os = conn.getOutputStream();
                    // buildUrl with an empty base yields only the encoded pairs, e.g. a=1&b=2,
                    // written as UTF-8; a null map gives an empty body.
                    os.write(buildUrl(params, "").getBytes("UTF-8"));
                    os.close();
                }

                code = conn.getResponseCode();
                if (ALYSDKConstant.sDebugLog) {
                    LogUtils.log("GetterTask http code: " + code);
                }
                // Only a 200 response has its body read; any other status leaves result empty.
                if (code == HttpURLConnection.HTTP_OK) {
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream b = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n = -1;
                    while ((n = in.read(buffer)) != -1) {
                        b.write(buffer, 0, n);
                    }
                    // ByteArrayOutputStream.toString decodes the bytes with the platform default
                    // charset.
                    result = new String(b.toString());
                    in.close();
                    b.close();
                }
            } catch (Exception e) {
                LogUtils.log("GetterTask exception: " + e);
                e.printStackTrace();
            } finally {
                try {
                    conn.disconnect();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            // Order of outcomes: a non-empty body is a success; an empty 200 is a success only if
            // acceptsEmptyResponse allows it; otherwise shouldRetry chooses between an immediate
            // retry with no delay and onFailure with an empty message and the status code, which
            // is 0 when no status was read.
            if (!TextUtils.isEmpty(result)) {
                if (callback != null) {
                    // The callback runs before setIdle, so a startRequest made from inside
                    // onSuccess is ignored.
                    callback.onSuccess(result, code);
                }
                setIdle();
            } else if (code == HttpURLConnection.HTTP_OK && acceptsEmptyResponse()) {
                if (callback != null) {
                    callback.onSuccess(result, code);
                }
                setIdle();
            } else if (shouldRetry()) {
                incrementRetryCount();

                // Must come before startRequest, which would otherwise return early because
                // running is still true.
                setIdle();
                startRequest();
            } else {
                setIdle();
                if (callback != null) {
                    callback.onFailure("", code);
                }
            }
        }
    }

    /**
     * Shared by every GetterTask instance and subclass and created on the first startRequest; a
     * cached pool reuses idle threads and grows when tasks run at the same time.
     */
    private static ExecutorService executor;

}
