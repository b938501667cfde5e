/*
 * Turns login calls into HTTP POST login-trace requests and reports each outcome as a login-result
 * event. The public methods post a task to the controller's handler, and each task calls
 * performLogin or sendAccountLogin on that handler's thread. Those methods gather package,
 * account, token, user id, GAID, device and version fields into a map. Each map becomes a
 * LoginAccountRequest cached by login type, and a newer request replaces the older one and
 * unregisters it from connectivity events. processAccount decides whether a request waits for a
 * user id, starts, or is dropped, and the request's callbacks re-enter it when the user id arrives
 * or Wi-Fi returns.
 */
package d.a.login;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.sdk.api.SdkFacade;
import com.zaltavik.analysis.utils.DeviceUtils;
import com.zaltavik.analysis.utils.Logger;

import app.http.task.GetterTask;
import app.http.task.ResponseListener;
import app.network.monitor.ConnectivityListener;
import app.network.monitor.ConnectivityMonitor;
import app.strings.AnalysisConstants;
import analysis.controller.AnalysisController;
import d.a.buildinfo.BuildInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class LoginManager {

  private static LoginManager instance;
  /**
   * Created on the first request built by either login method and keyed by login type; each value
   * is the newest request for that type. An entry is removed when its response arrives or when its
   * retries run out.
   */
  private Map<String, LoginAccountRequest> loginCache;

  /**
   * Builds and starts the request for one login type; the parameter order is (type, openToken,
   * gameAccountId), and the task classes rely on that order. Throws IllegalArgumentException when
   * the controller has no context. It runs on the handler thread and may sleep there for up to
   * about 600 ms while waiting for a GAID.
   */
  final void performLogin(String type, String openToken, String gameAccountId) {
    Context context = AnalysisController.getInstance().getContext();
    if (context == null) {
      throw new IllegalArgumentException(
          "context is null, AnalysisSDK is not inited successfully,please init again.");
    }

    // A cached request of the same type is reused when processAccount takes it, either by waiting
    // for a user id or by starting it. If processAccount returns false, because the request is
    // already running, the device is offline or its retries ran out, a new request is built below
    // and replaces it.
    if (this.loginCache != null) {
      LoginAccountRequest loginAccountRequest = this.loginCache.get(type);
      if ((loginAccountRequest != null) && (processAccount(loginAccountRequest))) {
        return;
      }

    }

    HashMap<String, String> accountRequestParam = new HashMap<>();
    accountRequestParam.put(AnalysisConstants.KEY_PACKAGE_NAME, context.getPackageName());
    accountRequestParam.put(AnalysisConstants.KEY_GAME_ACCOUNT_ID, gameAccountId);
    accountRequestParam.put(AnalysisConstants.KEY_TYPE, type);
    accountRequestParam.put(AnalysisConstants.KEY_OPEN_TOKEN, openToken);
    accountRequestParam.put(AnalysisConstants.KEY_PLATFORM, AnalysisConstants.PLATFORM_TYPE);
    // The user-id field is seeded from the controller state's user id. If that is empty, the
    // request first waits for a user-id callback.
    accountRequestParam
        .put(AnalysisConstants.KEY_USER_ID, AnalysisController.getInstance().getState().userId);
    accountRequestParam.put(AnalysisConstants.KEY_SDK_VERSION, BuildInfo.VERSION_NAME);
    String gaid = DeviceUtils.getGaid(context);

    // The GAID may not be ready yet, so it is looked up again up to three times.
    for (int i = 0; ; i++) {
      // Example: with an empty GAID, i = 0, 1 and 2 each sleep 200 ms and fetch it again; at i = 3
      // the fields are filled in with whatever the GAID is, even empty, so the wait is bounded.
      if ((!TextUtils.isEmpty(gaid)) || (i >= 3)) {
        accountRequestParam.put(AnalysisConstants.KEY_GAID, gaid);
        accountRequestParam.put(AnalysisConstants.KEY_DEVICE_ID, DeviceUtils.getUserId(context));
        accountRequestParam
            .put(AnalysisConstants.KEY_APP_VERSION, DeviceUtils.getVersionCode(context) + "");
        // The location is sent as the fixed string 0.0 on this path.
        accountRequestParam.put(AnalysisConstants.KEY_LOCATION, "0.0");
        LoginAccountRequest loginAccountRequest = new LoginAccountRequest(accountRequestParam,
            type);
        if (this.loginCache == null) {
          this.loginCache = new ConcurrentHashMap<>();
        }
        // put returns the previous request for this type, which is unregistered from connectivity
        // events so it no longer restarts on a network change; nothing else is done to it here.
        LoginAccountRequest replaced = this.loginCache.put(type, loginAccountRequest);
        if (replaced != null) {
          ConnectivityMonitor.getInstance().removeListener(replaced);
        }
        // The result is ignored, because the new request stays cached and registered either way;
        // if it is offline now, the next Wi-Fi event processes it again.
        processAccount(loginAccountRequest);
        return;
      }

      try {
        // An interrupt only ends the pause early: the interrupt flag is not restored and the loop
        // goes on.
        Thread.sleep(200L);
      } catch (InterruptedException ignored) {
      }

      gaid = DeviceUtils.getGaid(context);
    }
  }

  /**
   * Creates the shared instance lazily; the lock is taken only while instance is still null, and
   * the second check keeps two threads that both saw null from creating two instances.
   */
  public static LoginManager getInstance() {
    if (instance == null) {
      synchronized (LoginManager.class) {
        if (instance == null) {
          instance = new LoginManager();
        }
      }
    }
    return instance;
  }

  /**
   * Works like performLogin but takes (type, gameAccountId, ggid, openToken, extras), adds the
   * ggid only when it is non-empty, and merges in the extras. It also throws
   * IllegalArgumentException when there is no context.
   */
  final void sendAccountLogin(String type, String gameAccountId, String ggid,
      String openToken, Map<String, String> extras) {
    // This dump, which includes the token and every extra, is built only when debug logging is on,
    // and its fields are appended with no separators between them.
    if (ALYSDKConstant.sDebugLog) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("type = " + type);
      stringBuilder.append("gameAccountId = " + gameAccountId);
      stringBuilder.append("ggid = " + ggid);
      stringBuilder.append("openToken = " + openToken);

      if ((extras != null) && (!extras.isEmpty())) {
        Set<Entry<String, String>> set = extras.entrySet();
        for (Entry<String, String> entry : set) {
          stringBuilder.append("key is " + entry.getKey());
          stringBuilder.append("  || valse is " + entry.getValue() + "\n");
        }
      }
      Logger.debug("sendAccountLoginWithAASDK content is " + stringBuilder.toString());
    }


    Context context = AnalysisController.getInstance().getContext();
    if (context == null) {
      throw new IllegalArgumentException(
          "context is null, AnalysisSDK is not inited successfully,please init again.");
    }

    // Uses the same reuse rule as performLogin: the new map is built only when processAccount does
    // not take the cached request.
    if (this.loginCache != null) {
      LoginAccountRequest loginAccountRequest = this.loginCache.get(type);
      if ((loginAccountRequest != null) && (processAccount(loginAccountRequest))) {
        return;
      }
    }

    HashMap<String, String> params = new HashMap<>();
    params.put(AnalysisConstants.KEY_PACKAGE_NAME, context.getPackageName());
    params.put(AnalysisConstants.KEY_TYPE, type);
    params.put(AnalysisConstants.KEY_GAME_ACCOUNT_ID, gameAccountId);
    params.put(AnalysisConstants.KEY_OPEN_TOKEN, openToken);
    if (!TextUtils.isEmpty(ggid)) {
      params.put(AnalysisConstants.KEY_GGID, ggid);
    }
    params.put(AnalysisConstants.KEY_PLATFORM, AnalysisConstants.PLATFORM_TYPE);
    params.put(AnalysisConstants.KEY_USER_ID, AnalysisController.getInstance().getState().userId);
    String gaid = DeviceUtils.getGaid(context);
    // Uses the same bounded GAID wait as performLogin, with up to three 200 ms pauses; after that
    // the GAID is sent even if it is still empty.
    for (int i = 0; (TextUtils.isEmpty(gaid)) && (i < 3); i++) {
      try {
        Thread.sleep(200L);
      } catch (InterruptedException interruptedException) {

      }
      gaid = DeviceUtils.getGaid(context);
    }

    params.put(AnalysisConstants.KEY_GAID, gaid);
    params.put(AnalysisConstants.KEY_DEVICE_ID, DeviceUtils.getUserId(context));
    params.put(AnalysisConstants.KEY_APP_VERSION, DeviceUtils.getVersionCode(context) + "");
    params.put(AnalysisConstants.KEY_LOCATION, "0.0");
    params.put(AnalysisConstants.KEY_SDK_VERSION, BuildInfo.VERSION_NAME);
    // Extras are put last, so they override the standard fields; for example, an extras entry
    // under the location key replaces 0.0. Entries with an empty or null key are skipped, while
    // null values are kept.
    if ((extras != null) && (!extras.isEmpty())) {
      for (Entry<String, String> entry : extras.entrySet()) {
        if (!TextUtils.isEmpty(entry.getKey())) {
          params.put(entry.getKey(), entry.getValue());
        }
      }
    }

    // The type is passed as the request's accountId, so the cache key, the key used for removal
    // and the account named in result events are all the login type.
    LoginAccountRequest loginAccountRequest = new LoginAccountRequest(params, type);
    if (this.loginCache == null) {
      this.loginCache = new ConcurrentHashMap<>();
    }
    LoginAccountRequest replaced = this.loginCache.put(type, loginAccountRequest);
    if (replaced != null) {
      ConnectivityMonitor.getInstance().removeListener(replaced);
    }
    processAccount(loginAccountRequest);
  }

  /**
   * Logs the login-result event through SdkFacade with the given id, and 1 for success or 0 for
   * failure.
   */
  private void reportLoginResult(String accountID, boolean success) {
    String eventId = AnalysisConstants.EVENT_LOGIN_RESULT;
    HashMap<String, String> eventParams = new HashMap<>(2);
    eventParams.put(AnalysisConstants.KEY_RESULT_ACCOUNT, accountID);
    eventParams.put(AnalysisConstants.KEY_RESULT_SUCCESS, success ? "1" : "0");
    SdkFacade.logEventWithMap(eventId, eventParams);
  }

  /**
   * Posts a custom-type login; like the other posting methods, it does nothing when the controller
   * has no handler yet. CustomLoginTask stores the two strings swapped, and its run restores the
   * order that performLogin expects.
   */
  public void sendLogin(String gameAccountId, String openToken) {
    Handler handler = AnalysisController.getInstance().getHandler();
    if (handler == null) {
      return;
    }
    handler.post(new CustomLoginTask(this, openToken, gameAccountId));
  }

  @Deprecated
  public void commonLogin(String type, String gameAccountId, String openToken) {
    // An empty or null type is rejected with a debug log, and nothing is posted.
    if (TextUtils.isEmpty(type)) {
      Logger.debug("commonLogin(), type can't be null and empty.");
      return;
    }

    Handler handler = AnalysisController.getInstance().getHandler();
    if (handler == null) {
      return;
    }

    // The arguments go in as (type, openToken, gameAccountId); CommonLoginTask forwards them in
    // that order to performLogin's matching parameters.
    handler.post(new CommonLoginTask(this, type, openToken, gameAccountId));
  }

  public void facebookLogin(String gameAccountId, String userName, String openToken) {
    Handler handler = AnalysisController.getInstance().getHandler();
    if (handler == null) {
      return;
    }

    // The open token and the game account id are given in the order that FacebookLoginTask
    // forwards to performLogin.
    handler.post(new FacebookLoginTask(this, openToken, gameAccountId));
  }

  public void guestLogin(String gameAccountId) {
    Handler handler = AnalysisController.getInstance().getHandler();
    if (handler == null) {
      return;
    }

    // A guest login has no open token; the given id reaches performLogin as the game account id.
    handler.post(new GuestLoginTask(this, gameAccountId));
  }

  public void portalLogin(String gameAccountId, String openToken) {
    Handler handler = AnalysisController.getInstance().getHandler();
    if (handler == null) {
      return;
    }

    // PortalLoginTask forwards the open token and the game account id to performLogin in this
    // order.
    handler.post(new PortalLoginTask(this, openToken, gameAccountId));
  }

  public void postAccountLogin(String type, String gameAccountId, String ggid,
      String openToken, Map<String, String> extras) {
    Handler handler = AnalysisController.getInstance().getHandler();
    if (handler == null) {
      return;
    }

    // The arguments keep the order sendAccountLogin takes, and the extras map is passed as given.
    handler.post(
        new AccountLoginTask(this, type, gameAccountId, ggid, openToken,
            extras));
  }

  /**
   * Returns true when it takes over the request, by registering for a user id or by starting the
   * HTTP request. Returns false for null, for a request that is already running, when offline, or
   * when five or more retries are used. An offline request stays cached for the next Wi-Fi event,
   * while a request out of retries is dropped from the cache, unregistered and reported as a
   * failed login.
   */
  private boolean processAccount(LoginAccountRequest loginAccountRequest) {
    if (loginAccountRequest == null) {
      return false;
    }

    if (!loginAccountRequest.isRunning()) {
      // Without a user id the request waits; onSuccess(String) fills the id in and calls back
      // here.
      if (!loginAccountRequest.hasUserId()) {
        loginAccountRequest.registerUserIdListener();
        return true;
      }

      if (AnalysisController.getInstance().isConnected()) {
        // The retry count is read here, not shouldRetry(): that also reports a failed attempt, and
        // none has failed when a request is (re)started from here.
        if (loginAccountRequest.getRetryCount() < 5) {
          loginAccountRequest.startRequest();
          return true;
        }

        // Example: a request found here with a retry count of 5 while connected is removed under
        // its type key, stops listening for network changes and produces one failure event.
        this.loginCache.remove(loginAccountRequest.accountId);
        ConnectivityMonitor.getInstance().removeListener(loginAccountRequest);
        reportLoginResult(loginAccountRequest.accountId, false);
      }
    }

    return false;
  }

  /**
   * One login-trace POST for a login type, which also listens for connectivity changes and for the
   * user id. The params map it holds is the one getParams sends, so a user id filled in later goes
   * out with the next attempt.
   */
  private class LoginAccountRequest extends GetterTask implements ConnectivityListener,
      ResponseListener, GetUerIdListener {

    /**
     * Holds the login type that LoginManager passes in, used as the cache key and as the account
     * in result events.
     */
    String accountId;
    Map<String, String> params;

    /**
     * Registers for connectivity changes on construction. It is unregistered once a response is
     * handled, when no retry is left, or when a newer request replaces it.
     */
    LoginAccountRequest(Map params, String accountId) {
      super();
      this.params = params;
      this.accountId = accountId;
      ConnectivityMonitor.getInstance().addListener(this);
      setCallback(this);
    }

    @Override
    public boolean shouldRetry() {
      boolean bool = false;
      if (getRetryCount() < 5) {
        bool = true;
      }

      bool = bool && AnalysisController.getInstance().isConnected();
      if (bool) {
        LoginManager.this.reportLoginResult(this.accountId, false);
      }

      return bool;
    }

    @Override
    public String getUserAgent() {
      return device.info.DeviceUtils.getUserAgent(AnalysisController.getInstance().getContext());
    }

    @Override
    public void onNetworkChanged(boolean isWiFiNetwork, boolean isMobileNetwork) {
      // Only a Wi-Fi change triggers a retry, and a mobile-only connection leaves the request
      // waiting; processAccount does nothing with a request that is already running.
      if (isWiFiNetwork) {
        if (ALYSDKConstant.sDebugLog) {
          Logger.debug("LoginAccount after network ok, try do again!");
        }
        processAccount(this);
      }
    }

    boolean hasUserId() {
      // True only when the params hold a non-empty value under the user-id key.
      return (this.params != null) && (this.params.containsKey(AnalysisConstants.KEY_USER_ID))
          && (!TextUtils.isEmpty(this.params.get(AnalysisConstants.KEY_USER_ID)));
    }

    void registerUserIdListener() {
      SdkFacade.registGetUserIdListener(this);
    }

    @Override
    public void onSuccess(String in) {
      if (this.params != null) {
        this.params.put(AnalysisConstants.KEY_USER_ID, in);
        SdkFacade.unregistGetUserIdListener(this);
        if (ALYSDKConstant.sDebugLog) {
          Logger.debug("LoginAccount after userid ok, try do again!");
        }
        processAccount(this);
      }
    }

    @Override
    public Map getParams() {
      return this.params;
    }

    @Override
    public void onSuccess(String content, int code) {
      if (ALYSDKConstant.sDebugLog) {
        Logger.debug("LoginAccount onHttpRequestCompleted: " + content);
      }

      LoginManager.this.loginCache.remove(this.accountId);
      // An unusable response is retried; once no retry is left it is still evaluated here.
      if (!TextUtils.isEmpty(content) && !content.startsWith(AnalysisConstants.RESPONSE_ERROR_PREFIX)
          && !content.startsWith(AnalysisConstants.RESPONSE_EXCEPTION_PREFIX)
          && !"null".equals(content) || !shouldRetry()) {
        // Because && binds tighter than ||, this block runs for a usable body or when shouldRetry
        // returns false, and a usable body never calls shouldRetry in the condition. Example: a
        // body of null with retries used up enters the block, fails to parse, and is reported as a
        // failure below.
        try {
          JSONObject json = new JSONObject(content);
          // Success needs both the status field to equal STATUS_OK and the code field to equal
          // 200; either one alone counts as a failure.
          boolean b = AnalysisConstants.STATUS_OK
              .equals(json.optString(AnalysisConstants.KEY_RESPONSE_STATUS)) && json
              .optInt(AnalysisConstants.KEY_RESPONSE_CODE) == 200;
          // A failed status with retries left restarts this same request, and this shouldRetry
          // call has already logged one failure event for it.
          if (!b && shouldRetry()) {
            startRequest();
            return;
          }

          // This is the final outcome: the request stops listening for network changes and reports
          // success or failure.
          ConnectivityMonitor.getInstance().removeListener(this);
          LoginManager.this.reportLoginResult(this.accountId, b);
          return;
        } catch (Exception exception) {
          exception.printStackTrace();
        }

        // Content that fails to parse is retried if allowed; otherwise it finishes and is reported
        // as a failure.
        if (!shouldRetry()) {
          ConnectivityMonitor.getInstance().removeListener(this);
          LoginManager.this.reportLoginResult(this.accountId, false);
          return;
        }

        startRequest();
        return;
      }

      // An unusable body with a retry allowed restarts directly, and the shouldRetry call in the
      // condition has already logged a failure for it.
      startRequest();
    }

    @Override
    public boolean isPost() {
      return true;
    }

    @Override
    public void onFailure(String content, int code) {

    }

    @Override
    public String getUrl() {
      return "https://api.example/v1.0/account/trace";
    }

    @Override
    public boolean allowsNullParams() {
      return false;
    }
  }
}
