/*
 * Forwards an SDK event to the game. It packs the function name, sender and parameter into one
 * JSON object and invokes MsPolyProxy's stored send method on the stored player instance with the
 * stored object and function names. Events are dropped until that method is found, and invocation
 * failures are printed, not thrown.
 */
package com.ms.sdk.unity;

import com.ms.sdk.settings.AdSettings;

import org.json.JSONObject;

final class UnityMessenger implements EventReporter {
    @Override
    public void send(String funcName, String name, String params) {
        if (null == MsPolyProxy.gameCallbackMethod) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("callbackMessageKeyFunctionName", funcName);
            json.put(AdSettings.CALLBACK_MESSAGE_KEY_NAME, name);
            json.put("callbackMessageKeyParameter", params);
            String strJSONData = json.toString();
            // The whole event travels as one JSON string in the third argument.
            MsPolyProxy.gameCallbackMethod.invoke(MsPolyProxy.gameEngineInstance, MsPolyProxy.gameObjectName, MsPolyProxy.gameFunctionName, strJSONData);
            MsPolyProxy.unityLogi(MsBaseProxy.TAG, AdSettings.LOG_SENT_PREFIX + strJSONData);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
