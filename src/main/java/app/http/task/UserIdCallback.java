/*
 * Handles the user-id response. On success it clears RequestManager's userIdTask and parses the
 * JSON body. When the body's success flag is true, it broadcasts the user id inside the app,
 * passes it to AnalysisController, and stores a status flag and logs an event. onFailure does
 * nothing, so the task stays for a restart on reconnect.
 */
package app.http.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import analysis.controller.AnalysisController;
import app.strings.AnalysisConstants;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.SdkFacade;
import com.zaltavik.analysis.utils.LogUtils;
import app.prefs.SharedPrefsStore;

import org.json.JSONObject;

class UserIdCallback implements ResponseListener {
    final RequestManager owner;

    UserIdCallback(RequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String body, int code) {
        // Cleared first, even if parsing below fails, so a malformed body is not requested again
        // on reconnect.
        owner.userIdTask = null;
        if (ALYSDKConstant.sDebugLog) {
            LogUtils.debug("UserId onHttpRequestCompleted: " + body);
        }
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject root = new JSONObject(body);
                boolean success = root.getBoolean(AnalysisConstants.SUCCESS_KEY);
                if (success) {
                    String userId = root.getString(AnalysisConstants.USER_ID_KEY);
                    Context context = AnalysisController.getInstance().getContext();
                    // setPackage limits delivery to receivers in this app's own package.
                    context.sendBroadcast(new Intent(AnalysisConstants.USER_ID_ACTION).setPackage(context.getPackageName()).putExtra(AnalysisConstants.USER_ID_EXTRA, userId));
                    // The prefs store is set up here if needed, before setString writes to it.
                    if (!SharedPrefsStore.isInitialized()) {
                        SharedPrefsStore.init(context);
                    }
                    AnalysisController.getInstance().updateUserId(userId);
                    // The status code is read after the broadcast and the user-id update. A body
                    // without it still delivers the id, but the throw skips the status flag and
                    // the success event.
                    int code2 = root.getInt(AnalysisConstants.STATUS_CODE_KEY);
                    // Status 200 stores "1"; any other value, such as 500, stores "0".
                    SharedPrefsStore.setString(AnalysisConstants.USER_ID_STATUS_KEY, code2 == 200 ? "1" : "0");
                    SdkFacade.logEventWithValue(AnalysisConstants.USER_ID_EVENT, AnalysisConstants.USER_ID_SUCCESS);
                } else {
                    SdkFacade.logEventWithValue(AnalysisConstants.USER_ID_EVENT, AnalysisConstants.USER_ID_FAILURE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String body, int code) {
    }
}
