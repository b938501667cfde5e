package app.network;

import android.text.TextUtils;
import android.util.Pair;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Sends one HTTP request with the given headers: post writes the data as the body, get appends it
 * as the query. Failures are thrown to the caller (PostTask and SendTask catch them).
 */
public class HttpTransport {
    public static HttpResponse post(String url, String data, List<Pair<String, String>> headers) throws IOException {
        return send("POST", url, data, headers);
    }

    public static HttpResponse get(String url, String data, List<Pair<String, String>> headers) throws IOException {
        // data must already be query-encoded. Null or empty data leaves the URL as it is; "u" and
        // "a=1" give "u?a=1".
        return send("GET", TextUtils.isEmpty(data) ? url : url + "?" + data, null, headers);
    }

    private static HttpResponse send(String method, String url, String body, List<Pair<String, String>> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            // headers must not be null; pass an empty list for none.
            for (Pair<String, String> header : headers) {
                connection.setRequestProperty(header.first, header.second);
            }
            if (body != null) {
                // Only a body turns output on, so get never writes one.
                connection.setDoOutput(true);
                // The stream is closed, and the whole body sent, before the response code is read.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            HttpResponse response = new HttpResponse();
            // Only the code is kept; the response body is never read.
            response.responseCode = connection.getResponseCode();
            return response;
        } finally {
            // Disconnects on every path, including when writing the body or reading the code
            // throws.
            connection.disconnect();
        }
    }
}
