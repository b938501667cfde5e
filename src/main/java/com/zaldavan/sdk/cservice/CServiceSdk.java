package com.zaldavan.sdk.cservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.zaldavan.sdk.cservice.activity.FaqActivity;
import com.zaldavan.sdk.cservice.business.BusinessRequest;
import com.zaldavan.sdk.cservice.business.RequestCallback;
import com.zaldavan.sdk.cservice.data.FaqTypeItem;
import com.zaldavan.sdk.cservice.listener.CSSExistNewReplyCallback;
import com.zaldavan.sdk.cservice.userdata.GlobalData;

import java.util.List;
import java.util.Map;

/**
 * The customer-service SDK's entry: init keeps the context and product id and loads the question
 * categories, feedback opens the help center, the new-reply check and the game's extra info are
 * handed to the request layer.
 */
public class CServiceSdk {

    public static void initSdk(Context context, String productId, final InitCallback callback) {
        GlobalData.setContext(context);
        GlobalData.setProductId(productId);
        // Success is reported only after the categories are stored, so screens opened from
        // onInitSuccess find them.
        BusinessRequest.getFaqTypeList(new RequestCallback<List<FaqTypeItem>>() {
            @Override
            public void onSuccess(List<FaqTypeItem> types) {
                GlobalData.setTypeItems(types);
                callback.onInitSuccess();
            }

            @Override
            public void onFail(String reason, int errorCode) {
                // The code is folded into the single string InitCallback takes: reason "x" with
                // code 5 gives "x code 5".
                callback.onInitFailed(reason + " code " + errorCode);
            }
        });
    }

    /**
     * Opens the help center (FaqActivity). The game's sensor-landscape orientation is remembered,
     * so the ticket form can give it back when it closes.
     */
    public static void feedback(Context context) {
        // A context that is not an Activity counts as not sensor-landscape.
        GlobalData.setIsSensorLand(context instanceof Activity
                && ((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        Intent intent = new Intent(context, FaqActivity.class);
        // Starting an activity from a non-Activity context needs a new task; an Activity starts it
        // in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Asks the server whether a ticket has an unread reply (at most once a minute). */
    public static void setNewReplayCallback(CSSExistNewReplyCallback callback) {
        BusinessRequest.getExistNewReply(callback);
    }

    /** Extra key/value pairs of the game, sent with every request; null sends none. */
    public static void addExtraMsg(Map<String, String> extra) {
        GlobalData.setCpInfo(extra);
    }
}
