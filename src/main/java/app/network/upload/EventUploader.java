/*
 * Sends one already-encoded event payload to the log endpoint. upload gathers common parameters
 * from the controller state, the device and the stored session id, and appends them to
 * ApiUrls.getLogUrl as a query string. It then POSTs the payload as UTF-8. An upload counts as
 * successful only when the server answers 200 with a JSON body whose "content" field is "ok".
 * Every other outcome returns false, including network errors. All members are static, and urlList
 * and backupUrlList are exposed through their getters.
 */
package app.network.upload;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.utils.DeviceUtils;

import analysis.controller.AnalysisController;

import app.strings.AnalysisConstants;

import app.prefs.SharedPrefsStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 上传事件
 */

public class EventUploader {

  private static List<String> urlList;
  private static List<String> backupUrlList;
  private static final boolean DEBUG_MODE = false;

  public static boolean upload(String value) {
    // Skip when the app key is missing
    if (TextUtils.isEmpty(AnalysisController.getInstance().getState().appKey)) {
      return false;
    }

    String serverUrl = ApiUrls.getLogUrl();

    URL url = null;
    int code;
    HttpURLConnection c = null;
    OutputStream os;
    Map<String, String> parameters;

    // 接口加入公共参数
    parameters = buildCommonParams();
    if (parameters != null) {

      // 组装为get请求url
      StringBuilder stringBuilder = new StringBuilder();
      String vs;
      String encodeStr;
      for (String p : parameters.keySet()) {
        vs = parameters.get(p);
        // '&' goes only between pairs, so no leading or trailing separator appears. Pair order
        // follows ConcurrentHashMap iteration, not insertion order.
        if (stringBuilder.length() > 0) {
          stringBuilder.append('&');
        }

        if (vs == null) {
          vs = "";
        }

        // URLEncoder turns a space into '+', so a value "a b" under key k gives "k=a+b".
        try {
          encodeStr = URLEncoder.encode(p, "UTF-8");
          stringBuilder.append(encodeStr).append('=');

          encodeStr = URLEncoder.encode(vs, "UTF-8");
          stringBuilder.append(encodeStr);
        } catch (UnsupportedEncodingException e) {
        }

      }

      // Neither log address returned by getLogUrl contains '?', so the query normally starts with
      // '?'.
      if (serverUrl.contains("?")) {
        serverUrl += "&" + stringBuilder.toString();
      } else {
        serverUrl += "?" + stringBuilder.toString();
      }

    }

    try {
      url = new URL(serverUrl);
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }

    // A malformed address makes upload return false without opening a connection.
    if (url == null) {
      return false;
    }

    InputStream is = null;
    ByteArrayOutputStream baos = null;
    String responseStr = null;

    try {
      // 使用http post 进行上传
      c = (HttpURLConnection) url.openConnection();
      c.setConnectTimeout(25 * 1000);
      // The connect timeout is 25,000 ms and the read timeout is 60 * 200 = 12,000 ms.
      c.setReadTimeout(60 * 200);

      c.setUseCaches(false);
      c.setRequestMethod("POST");
      // Redirects are not followed, so a 3xx answer is not HTTP_OK and upload returns false.
      c.setInstanceFollowRedirects(false);
      c.setDoOutput(true);
      c.setRequestProperty("Content-type", "text/plain;application/json;charset=UTF-8");
      c.setRequestProperty("Accept", "*/*");

      Context context = AnalysisController.getInstance().getContext();
      if (context != null) {
        // This uses the fully qualified device.info.DeviceUtils, which is a different class from
        // the imported DeviceUtils.
        c.setRequestProperty("User-Agent", device.info.DeviceUtils.getUserAgent(context));
      }

      os = c.getOutputStream();
      os.write(value.getBytes("UTF-8"));
      os.close();

      code = c.getResponseCode();
      if (code == HttpURLConnection.HTTP_OK) {
        try {
          is = c.getInputStream();
          baos = new ByteArrayOutputStream();
          byte[] buf = new byte[1024];
          int count;
          while ((count = is.read(buf)) != -1) {
            baos.write(buf, 0, count);
          }

          // ByteArrayOutputStream.toString() decodes with the platform default charset.
          responseStr = baos.toString();

        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          if (is != null) {
            is.close();
          }

          if (baos != null) {
            baos.close();
          }
        }

        // 解析返回值
        if (!TextUtils.isEmpty(responseStr)) {
          // A body that is not JSON, or that has no "content" field, throws JSONException. The
          // outer catch handles it and upload returns false.
          JSONObject jo = new JSONObject(responseStr);
          String respContent = jo.getString("content");

          if ("ok".equals(respContent)) {
            return true;
          }
        }

      }

    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        c.disconnect();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return false;
  }

  public static List<String> getUrlList() {
    return urlList;
  }

  public static List<String> getBackupUrlList() {
    return backupUrlList;
  }

  /**
   * Skips a null map, a null or empty key, and a null value; an empty-string value is still
   * stored. The null-value check matters because ConcurrentHashMap rejects null values.
   */
  private static void putIfNotEmpty(Map<String, String> container, String key, String value) {
    if (container == null) {
      return;
    }
    if (TextUtils.isEmpty(key) || value == null) {
      return;
    }
    container.put(key, value);
  }

  /**
   * The map holds the app key, user id, open id and session id, followed by app and device fields.
   * CHANNEL takes state.appSecret, UPLOAD_MODE takes ALYSDKConstant.versionCode, and RECORD_TYPE
   * is fixed at "1".
   */
  private static Map buildCommonParams() {
    ConcurrentHashMap<String, String> hashMap = new ConcurrentHashMap<>();

    putIfNotEmpty(hashMap, AnalysisConstants.APP_KEY, AnalysisController.getInstance().getState().appKey);
    String appName = AnalysisController.getInstance().getState().appName;
    int source = AnalysisController.getInstance().getState().source;
    String channel = AnalysisController.getInstance().getState().appSecret;

    Context context = AnalysisController.getInstance().getContext();

    putIfNotEmpty(hashMap, AnalysisConstants.USER_ID_P, DeviceUtils.getUserId(context));
    putIfNotEmpty(hashMap, AnalysisConstants.OPEN_ID_P, DeviceUtils.getOpenId());
    String sessionId = SharedPrefsStore.getString(AnalysisConstants.SESSION_ID_KEY);
    putIfNotEmpty(hashMap, AnalysisConstants.SESSION_ID_P, sessionId);

    putIfNotEmpty(hashMap, AnalysisConstants.APP_NAME, appName);
    // String.valueOf of an int is never null, so SOURCE, UPLOAD_MODE, NETWORK_TYPE and RECORD_TYPE
    // are always included.
    putIfNotEmpty(hashMap, AnalysisConstants.SOURCE, String.valueOf(source));
    putIfNotEmpty(hashMap, AnalysisConstants.CHANNEL, channel);
    putIfNotEmpty(hashMap, AnalysisConstants.UPLOAD_MODE, String.valueOf(ALYSDKConstant.versionCode));
    putIfNotEmpty(hashMap, AnalysisConstants.NETWORK_TYPE, String.valueOf(DeviceUtils.getNetworkType(AnalysisController.getInstance()
        .getContext())));
    putIfNotEmpty(hashMap, AnalysisConstants.RECORD_TYPE, String.valueOf(1));
    putIfNotEmpty(hashMap, AnalysisConstants.VERSION, DeviceUtils.getVersionName(AnalysisController.getInstance().getContext()));

    return hashMap;
  }

}
