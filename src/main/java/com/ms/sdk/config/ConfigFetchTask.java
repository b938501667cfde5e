/*
 * Fetches the online configuration once, on whatever thread runs this task, and reports the
 * outcome through the stored callback. It waits briefly for an app key, builds a URL from the init
 * address, game id and channel, and posts an encoded query built from the global and session
 * parameters. A non-empty response with result code 200 is saved to the online config file, and
 * its data field goes to onSuccess. Every other outcome ends in onError.
 */
package com.ms.sdk.config;

import android.text.TextUtils;

import com.ms.sdk.SdkContext;
import com.ms.sdk.net.callback.RequestCallback;
import com.ms.sdk.settings.AdSettings;

import app.sdk.base.Logger;
import app.sdk.device.FileHelper;
import ads.net.QueryBuilder;
import ads.net.ReportSender;
import app.strings2.Constants2;
import device.info.DeviceUtils;
import device.info.EventTracker;

import org.json.JSONObject;

final class ConfigFetchTask implements Runnable {
    final RequestCallback callback;

    ConfigFetchTask(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // Wait up to 500 ms for the app key to become available
            boolean isEmpty = TextUtils.isEmpty(EventTracker.globalParams.get(Constants2.KEY_APP_KEY));
            // The key is re-read before each 100 ms sleep, so with no key the loop gives up after
            // about 500 ms (roughly five sleeps), and the request goes ahead anyway.
            while (isEmpty && System.currentTimeMillis() - currentTimeMillis < 500) {
                try {
                    isEmpty = TextUtils.isEmpty(EventTracker.globalParams.get(Constants2.KEY_APP_KEY));
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                }
            }

            String baseUrl = InitUrlProvider.getInitUrl();
            String queryPrefix = AdSettings.QUERY_PARAM_PREFIX;
            String separator = Constants2.KEY_SEPARATOR;
            String gameId = EventTracker.globalParams.get(Constants2.KEY_GAME_ID);
            String channel = EventTracker.globalParams.get(Constants2.KEY_CHANNEL);
            String urlWithParams = baseUrl + queryPrefix + gameId + separator + channel;

            // The same query string goes into the URL after "&" and is also sent as the POST body.
            String query = new QueryBuilder().appendAll(EventTracker.globalParams).appendAll(EventTracker.sessionParams).toString();
            Logger.infoIfDebug("getOnlieConfig, request : " + query);
            Logger.infoIfDebug("getOnlieConfig,     url : " + urlWithParams);

            Logger.infoIfDebug("getOnlieConfig, encoded request : " + query);

            String fullUrl = urlWithParams + "&" + query;

            String userAgent = DeviceUtils.getUserAgent(SdkContext.getContext());
            String responseStr = ReportSender.post(fullUrl, query, userAgent);

            if (TextUtils.isEmpty(responseStr)) {
                callback.onError(null);
                return;
            }
            if (!TextUtils.isEmpty(responseStr)) {
                JSONObject json = new JSONObject(responseStr);
                int resultCode = json.optInt(AdSettings.KEY_RESULT_CODE);
                // optInt gives 0 when the result code key is absent, so such a response fails like
                // any other non-200 code.
                if (resultCode != 200) {
                    callback.onError(new RuntimeException("app key wrong code: 403 status :" + resultCode));
                    return;
                }
                // The whole raw response is stored, while only its data field reaches the
                // callback.
                FileHelper.writeFile(SdkContext.getContext(), AdSettings.ONLINE_CONFIG_FILE, responseStr);
                String data = json.optString(AdSettings.KEY_DATA);
                callback.onSuccess(data);
                return;
            }
            callback.onError(null);
        } catch (Throwable e) {
            // Failures from the request, JSON parsing, the file write or the callback itself are
            // wrapped in a new Exception and reported here.
            callback.onError(new Exception(e));
        }
    }
}
