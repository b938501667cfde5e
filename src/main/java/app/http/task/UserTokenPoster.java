/*
 * Sends the user id and app key, and adds the pending token when it differs from the one last
 * stored. getParams compares against the stored token each time it builds params. The callback
 * wrapped in setCallback writes pendingToken to storage before passing success on, so a failed or
 * retried request still carries the token.
 */
package app.http.task;

import android.content.Context;
import android.text.TextUtils;

import analysis.controller.AnalysisController;
import app.network.upload.ApiUrls;
import app.strings.AnalysisConstants;
import app.prefs.SharedPrefsStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserTokenPoster extends GetterTask {
    private String pendingToken = "";
    private static String tokenKey = "token";
    private static String pidKey = "pid";
    private static String pfKey = "pf";

    public  UserTokenPoster(String  token){
        pendingToken = token;
    }

    /**
     * True only for a non-empty token that differs from the stored one, or when none is stored.
     * With "a" stored, "b" gives true, while "a" and "" give false.
     */
    private boolean isTokenChanged(String newToken) {
        if (!TextUtils.isEmpty(newToken)) {
            String oldToken = SharedPrefsStore.getString(AnalysisConstants.STORED_TOKEN_KEY);
            if (oldToken == null || !oldToken.equals(newToken)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean shouldRetry() {
        // Allows three retries while connected: retry counts 0, 1 and 2 pass, and 3 stops.
        return getRetryCount() < 3 && AnalysisController.getInstance().isConnected();
    }

    @Override
    public String getUserAgent() {
        Context context = AnalysisController.getInstance().getContext();
        return device.info.DeviceUtils.getUserAgent(context);
    }

    @Override
    public String getUrl() {
        return ApiUrls.getAfIdUrl();
    }

    @Override
    public Map getParams() {
        // A new map for each run. ConcurrentHashMap rejects null keys and values, which putParam
        // already filters, so a missing userId or appKey just leaves out that pair.
        Map<String, String> map = new ConcurrentHashMap<>();
        putParam(map, tokenKey, AnalysisController.getInstance().getState().userId);
        putParam(map, pidKey, AnalysisController.getInstance().getState().appKey);
        // The token is stored only once the server has answered (see setCallback), so a failed
        // request sends "pf" again when it is retried.
        if (isTokenChanged(pendingToken) ) {
            putParam(map, pfKey, pendingToken);
        }
        return map;
    }

    @Override
    public void setCallback(final ResponseListener callback) {
        // The wrapper stores pendingToken before forwarding, so the caller's onSuccess already
        // sees the new stored token; a failure passes through without storing.
        super.setCallback(new ResponseListener() {
            @Override
            public void onSuccess(String body, int code) {
                SharedPrefsStore.putString(AnalysisConstants.STORED_TOKEN_KEY, pendingToken);
                callback.onSuccess(body, code);
            }

            @Override
            public void onFailure(String body, int code) {
                callback.onFailure(body, code);
            }
        });
    }

    @Override
    public boolean allowsNullParams() {
        return false;
    }
}
