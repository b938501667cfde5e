package app.http;

import android.util.Log;

/**
 * Sends bodies with one RequestConfig (SendTask does the sending) and logs when the config is
 * verbose.
 */
public class HttpRequestClient {
    final RequestConfig _configuration;

    public HttpRequestClient(RequestConfig configuration) {
        _configuration = configuration;
    }

    void log(String message) {
        // Nothing is logged unless the config is verbose.
        if (_configuration.isVerbose()) {
            Log.d("HttpRequestClient", message);
        }
    }
}
