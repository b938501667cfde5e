/*
 * Static entry points for HTTP calls, built on the HttpClient builder, plus a file download that
 * uses HttpURLConnection directly. Get and post go through an httpSend overload that sets the
 * method and then applies body, user agent, encoding type and extra headers, each only when
 * non-empty. These calls return the request's HttpResponse for the caller to read. Uploads set
 * long timeouts and turn caching off before passing form params and file paths to the client.
 * Downloads save the response to a file and report through DownLoadListener rather than by
 * throwing.
 */
package com.zaldavan.sdk.cservice.base.http;

import android.text.TextUtils;

import com.zaldavan.sdk.cservice.base.utils.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class HttpClientHelper {
    /**
     * 120 * 1000 milliseconds, which is 120 seconds, used for both the connect and the read
     * timeout of uploads.
     */
    private static int UPLOAD_TIMEOUT = 120 * 1000;

    public static HttpResponse httpGet(String urlSrc, String user_agent) throws Exception {
        // A get passes a null body, which httpSend skips, so no request body is set.
        return httpSend("get", urlSrc, null, user_agent, null);
    }

    public static HttpResponse httpPost(String urlSrc, String content, String user_agent) throws Exception {

        return httpSend("post", urlSrc, content, user_agent, null);
    }

    private static HttpResponse httpSend(String method, String urlSrc, String content, String user_agent, String enctyType) throws Exception {
        HttpClient httpClient = HttpClient.builder().setUrl(urlSrc);
        // Only the exact lowercase "post" changes the method. Any other string keeps whatever
        // method the builder starts with, and the get path relies on that.
        if (method.equals("post")) {
            httpClient.setRequestMethod(HttpClient.METHOD_POST);
        }

        // TextUtils.isEmpty treats null and "" alike, so either value skips its setter.
        if (!TextUtils.isEmpty(content)) {
            httpClient.setRequestBody(content);
        }

        if (!TextUtils.isEmpty(user_agent)) {
            httpClient.setUserAgent(user_agent);
        }

        if (!TextUtils.isEmpty(enctyType)) {
            httpClient.setEnctyType(enctyType);
        }
        return httpClient.request();
    }

    /**
     * Uses requestUpload instead of request, and sets timeouts and caching, which the get and post
     * paths do not.
     */
    public static HttpResponse httpUpload(String urlSrc, Map<String, String> params, List<String> srcFilePaths) throws Exception {
        HttpClient httpClient = HttpClient.builder().setUrl(urlSrc);
        httpClient.setConnectTimeout(UPLOAD_TIMEOUT);
        httpClient.setReadTimeout(UPLOAD_TIMEOUT);
        httpClient.setUseCaches(false);
        return httpClient.requestUpload(params, srcFilePaths);
    }

    public static HttpResponse httpPost(String urlSrc, String content, String user_agent, String enctyType) throws Exception {
        return httpSend("post", urlSrc, content, user_agent, enctyType);
    }

    /**
     * The only public overload that sends extra request headers.
     */
    public static HttpResponse httpPost(String urlSrc, String content,Map<String, String> headers, String user_agent, String enctyType) throws Exception {
        return httpSend("post", urlSrc, content,headers, user_agent, enctyType);
    }

    private static HttpResponse httpSend(String method, String urlSrc, String content, Map<String, String> headers, String user_agent, String enctyType) throws Exception {
        HttpClient httpClient = HttpClient.builder().setUrl(urlSrc);
        if (method.equals("post")) {
            httpClient.setRequestMethod(HttpClient.METHOD_POST);
        }

        if (!TextUtils.isEmpty(content)) {
            httpClient.setRequestBody(content);
        }

        if (!TextUtils.isEmpty(user_agent)) {
            httpClient.setUserAgent(user_agent);
        }

        if (!TextUtils.isEmpty(enctyType)) {
            httpClient.setEnctyType(enctyType);
        }

        if (!TextUtils.isEmpty(enctyType)) {
            httpClient.setEnctyType(enctyType);
        }

        // Headers are applied last, one setRequestHeader per entry. A null or empty map adds none.
        if (headers != null && headers.size() != 0) {
            for (Map.Entry<String, String> item : headers.entrySet()) {
                httpClient.setRequestHeader(item.getKey(), item.getValue());
            }
        }
        return httpClient.request();
    }

    /**
     * Declared to throw, but downloadFile catches every Exception. Failures therefore reach the
     * listener's onFail instead of the caller.
     */
    public static void httpDownLoad(String mUrl, String filePath, DownLoadListener listener)
            throws Exception {
        downloadFile(mUrl, filePath, listener);
    }


    /**
     * 下载文件
     */
    private static void downloadFile(String url, String filePath, DownLoadListener listener) {
        try {

            // Uses fixed 5 second connect and read timeouts, far shorter than the upload timeout.
            // The request is a POST with a JSON content type, and no body is written.
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);
            urlConnection.setUseCaches(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.addRequestProperty("Connection", "Keep-Alive");
            urlConnection.connect();
            // Only status 200 counts as success. Any other code, even another 2xx, goes to onFail
            // with the code in the message.
            if (urlConnection.getResponseCode() == 200) {
                FileOutputStream fileOutputStream = null;
                File mJpgFile = new File(filePath);
                fileOutputStream = new FileOutputStream(mJpgFile);
                // Copies in chunks of up to 1024 bytes. write uses the count that read returned,
                // so a final partial chunk is written at its real length, and read returning -1
                // ends the loop.
                byte[] bytes = new byte[1024];
                int ists = 0;
                InputStream inputStream = urlConnection.getInputStream();
                while ((ists = inputStream.read(bytes)) != -1) {
                    fileOutputStream.write(bytes, 0, ists);
                }
                fileOutputStream.close();
                if (listener != null) {
                    // The saved file is always reported with MIME type video/mp4, and its path is
                    // the filePath argument.
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(filePath);
                    localMedia.setMimeType("video/mp4");
                    listener.onSuccess(localMedia);
                }
                urlConnection.disconnect();
            } else {
                listener.onFail("fail in download video, error : " + urlConnection.getResponseCode());
                LogUtils.i("fail in download video, error : " + urlConnection.getResponseCode());
            }
        } catch (Exception e) {
            if (listener != null)
                listener.onFail("has error in download video " + e.getMessage());
            LogUtils.i("has error in download video " + e.getMessage());
        }
    }

    /**
     * onSuccess gets the saved file wrapped in a LocalMedia. onFail gets a text message that
     * includes either the status code or the exception message.
     */
    public interface DownLoadListener{

        void onSuccess(LocalMedia path);
        void onFail(String error);
    }

}
