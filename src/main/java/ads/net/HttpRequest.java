/*
 * Builds one HTTP request through chained setters, then sends it with HttpURLConnection and wraps
 * the open connection in an HttpResponse. execute() checks that a URL is set and calls connect().
 * connect() applies the collected timeouts, method, user agent, headers and body, then reads the
 * response code. On a 3xx answer it replaces the URL and calls itself once. The builder fields are
 * the only shared state. setUrl must come before execute. The redirected flag is never cleared, so
 * one instance follows at most one redirect over its whole life.
 */
package ads.net;

import android.text.TextUtils;

import app.sdk.base.Logger;
import app.strings2.Constants2;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HttpRequest {

    private URL url;
    private HttpURLConnection connection;
    /**
     * Both timeouts are in milliseconds: 10 s to connect and 15 s to read.
     */
    private int connectTimeout = 10000;
    private int readTimeout = 15000;
    private boolean useCaches = false;
    private boolean redirected = false;
    private String method = Constants2.METHOD_GET;
    private String body = null;
    private String userAgent = null;
    private String contentType = null;
    /**
     * ConcurrentHashMap rejects null keys and values, which is why addHeader drops them before
     * putting.
     */
    private Map<String, String> headers = new ConcurrentHashMap<>();

    private HttpRequest() {

    }

    public static HttpRequest create() {
        return new HttpRequest();
    }

    /**
     * Any Throwable ends in disconnect and a rethrow, and a non-Exception such as an Error is
     * wrapped, so callers only need to catch Exception.
     */
    private void connect() throws Exception {
        try {

            this.connection = (HttpURLConnection) url.openConnection();
            final String host = headers.get(Constants2.HEADER_HOST);
            if (host != null && this.connection instanceof HttpsURLConnection) {
                // A request sent to a resolved address checks the certificate against the host it stands for.
                ((HttpsURLConnection) this.connection).setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // The hostname argument is ignored; the certificate is checked against the
                        // Host header's value, captured when the connection was opened.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
                    }
                });
            }
            this.connection.setConnectTimeout(connectTimeout);
            this.connection.setReadTimeout(readTimeout);
            this.connection.setUseCaches(useCaches);
            this.connection.setRequestMethod(method);
            this.connection.setInstanceFollowRedirects(true);

            if (userAgent != null) {
                this.connection.setRequestProperty(Constants2.HEADER_USER_AGENT, userAgent);
            }
            if (headers != null && !headers.isEmpty()) {
                for (String key : headers.keySet()) {
                    this.connection.setRequestProperty(key, headers.get(key));
                }
            }
            // Only GET, HEAD and POST set doOutput; any other method keeps the connection's
            // default.
            if (Constants2.METHOD_GET.equals(method) || Constants2.METHOD_BODYLESS.equals(method)) {
                connection.setDoOutput(false);
            } else if (Constants2.METHOD_POST.equals(method)) {
                connection.setDoOutput(true);
            }
            // Without an explicit content type a body goes out as form-encoded, written with the
            // CHARSET encoding.
            if (body != null) {
                if (contentType != null) {
                    connection.setRequestProperty(Constants2.HEADER_CONTENT_TYPE, contentType);
                } else {
                    connection.setRequestProperty(Constants2.HEADER_CONTENT_TYPE, Constants2.DEFAULT_CONTENT_TYPE);
                }
                OutputStream os = this.connection.getOutputStream();
                os.write(body.getBytes(Constants2.CHARSET));
                // The stream is closed before getResponseCode, which waits for the server's
                // answer.
                os.close();
            }
            // Follows at most one redirect by reconnecting to the reported location
            if (this.connection.getResponseCode() >= 300 && this.connection.getResponseCode() < 400) {
                // The header is looked up under its usual name first, then under the lowercase
                // name.
                String newUrl = this.connection.getHeaderField(Constants2.HEADER_LOCATION);
                if (TextUtils.isEmpty(newUrl)) {
                    newUrl = this.connection.getHeaderField(Constants2.HEADER_LOCATION_FALLBACK);
                }
                // The nested connect runs with redirected already true, so a second 3xx is
                // returned to the caller as it is.
                if (!redirected && !TextUtils.isEmpty(newUrl)) {
                    redirected = true;
                    try {
                        // Closing the 3xx response body may throw; that failure is ignored because
                        // the connection is dropped anyway.
                        this.connection.getInputStream().close();
                    } catch (Exception e) {
                    }
                    this.connection.disconnect();
                    // A Location that is not an absolute URL (for example "/next") makes setUrl
                    // throw; the catch below disconnects and rethrows that exception.
                    setUrl(newUrl);
                    // The repeat keeps the same method, headers and body, so a POST body is
                    // written again, and the Host-based certificate check still applies.
                    connect();
                }
            }
        } catch (Throwable tr) {
            Logger.infoIfDebug("makeConnection Exception: " + tr);
            try {
                // If openConnection failed, connection may be null; the resulting exception is
                // swallowed here so the original one is the one thrown.
                this.connection.disconnect();
            } catch (Throwable ignored) {
            }
            throw tr instanceof Exception ? (Exception) tr : new Exception(tr);
        }
    }

    public HttpRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public HttpRequest setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    /**
     * The URL is parsed at once, so a malformed one fails here rather than in execute.
     */
    public HttpRequest setUrl(String url) throws MalformedURLException {
        this.url = new URL(url);
        return this;
    }

    public HttpRequest setUserAgent(String useragent) {
        this.userAgent = useragent;
        return this;
    }

    public HttpRequest setBody(String body) {
        this.body = body;
        return this;
    }
    /**
     * An empty key or a null value is skipped silently; adding the same key twice keeps the last
     * value.
     */
    public HttpRequest addHeader(String key, String value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            headers.put(key, value);
        }
        return this;
    }

    public HttpResponse execute() throws Exception {
        if (this.url == null) {
            throw new IOException("URL is empty");
        }
        connect();
        // The response wraps the final connection, which is the redirect target's connection when
        // a redirect was followed.
        return new HttpResponse(this.connection);
    }
}
