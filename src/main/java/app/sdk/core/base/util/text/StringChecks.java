/*
 * Builds the log URL from the config's uid and parameters, posts the batch as the request body,
 * and reports the outcome back to the config.
 */
package app.sdk.core.base.util.text;

import android.util.Pair;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import app.analytics.core.AnalyticsCore;
import app.network.HttpTransport;
import app.network.upload.ApiUrls;
import sdk.analytics.core.impl.config.BaseConfig;

/**
 * The inner SDK's upload: posts one batch of records to the log server with the config's
 * parameters; true only when the server took it.
 */
public class StringChecks {
    public static boolean isValid(String payload) {
        BaseConfig config = AnalyticsCore.getConfig();
        // With no config, or with the send gate closed, nothing is posted and onSendResult is
        // never called.
        if (config == null || !config.shouldSend()) {
            return false;
        }
        boolean sent = false;
        try {
            StringBuilder url = new StringBuilder(ApiUrls.getLogUrl()).append("?uid=").append(URLEncoder.encode(config.getUid(), "UTF-8"));
            for (Object entry : config.getParams().entrySet()) {
                Map.Entry param = (Map.Entry) entry;
                // Keys go in unencoded and only values are URL-encoded; for example, a uid of "a
                // b" and a param ver=3 give ?uid=a+b&ver=3.
                url.append('&').append(param.getKey()).append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
            // Only status 200 counts as sent. A 204, or any exception, leaves sent false, and that
            // false result is still reported.
            sent = HttpTransport.post(url.toString(), payload, new ArrayList<Pair<String, String>>()).responseCode == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        config.onSendResult(sent);
        return sent;
    }
}
