/*
 * Builds and sends one HTTP request over HttpURLConnection. The setters fill fields and return the
 * same object for chaining. open applies the URL, method, timeouts, cache flag and headers in the
 * order they were set. request writes a fixed-length UTF-8 body for POST only and sends no body
 * for other methods. requestUpload forces POST and streams a multipart form in chunks. Both hand
 * the connection to HttpResponse without reading any reply here.
 */
package com.zaldavan.sdk.cservice.base.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One HTTP exchange over HttpURLConnection, set up by chained setters: a plain request with an
 * optional text body, or a multipart upload (the form fields first, then each file in order).
 */
public class HttpClient {
    public static final String METHOD_POST = "POST";
    /**
     * Separates the multipart parts. For the server to split the parts correctly, it must not
     * appear inside any field value or file content.
     */
    private static final String BOUNDARY = "----CssFormBoundary7d9a3f";

    private String url;
    private String requestMethod = "GET";
    private String requestBody;
    /**
     * LinkedHashMap keeps headers in the order they were first set. Setting the same name again
     * replaces its value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    /**
     * Both timeouts are in milliseconds, 15 seconds each unless changed.
     */
    private int connectTimeout = 15000;
    private int readTimeout = 15000;
    private boolean useCaches;

    public static HttpClient builder() {
        return new HttpClient();
    }

    public HttpClient setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpClient setRequestMethod(String method) {
        this.requestMethod = method;
        return this;
    }

    public HttpClient setRequestBody(String body) {
        this.requestBody = body;
        return this;
    }

    public HttpClient setUserAgent(String userAgent) {
        return setRequestHeader("User-Agent", userAgent);
    }

    public HttpClient setEnctyType(String contentType) {
        return setRequestHeader("Content-Type", contentType);
    }

    public HttpClient setRequestHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public HttpClient setConnectTimeout(int millis) {
        this.connectTimeout = millis;
        return this;
    }

    public HttpClient setReadTimeout(int millis) {
        this.readTimeout = millis;
        return this;
    }

    public HttpClient setUseCaches(boolean useCaches) {
        this.useCaches = useCaches;
        return this;
    }

    private HttpURLConnection open() throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(requestMethod);
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setUseCaches(useCaches);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            conn.setRequestProperty(header.getKey(), header.getValue());
        }
        return conn;
    }

    /** Sends the request (a POST always has a body, empty when none is set). */
    public HttpResponse request() throws Exception {
        HttpURLConnection conn = open();
        if (METHOD_POST.equals(requestMethod)) {
            // A POST with no body still sends a length of 0. The body "héllo" is counted as 6
            // bytes, not 5 characters, because the length is taken after UTF-8 encoding.
            byte[] body = requestBody == null ? new byte[0] : requestBody.getBytes(StandardCharsets.UTF_8);
            conn.setDoOutput(true);
            // Fixed-length mode must be set before getOutputStream, and exactly body.length bytes
            // must then be written.
            conn.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
        }
        return new HttpResponse(conn);
    }

    /**
     * POSTs multipart/form-data: each field with a value (null ones are left out), then each file
     * as a "file" part named after the file.
     */
    public HttpResponse requestUpload(Map<String, String> fields, List<String> files) throws Exception {
        // Overwrites the method field, so this instance stays POST for any later request call.
        requestMethod = METHOD_POST;
        HttpURLConnection conn = open();
        conn.setDoOutput(true);
        // Chunked mode means no total length is needed up front; file sizes are only met while
        // streaming.
        conn.setChunkedStreamingMode(8192);
        // Set after open has applied the stored headers, so it replaces any Content-Type given
        // through setEnctyType.
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        try (OutputStream out = conn.getOutputStream()) {
            if (fields != null) {
                for (Map.Entry<String, String> field : fields.entrySet()) {
                    if (field.getValue() != null) {
                        // Each field part is written as: boundary line, Content-Disposition with
                        // the name, a blank line, the value, then CRLF.
                        write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                                + "\"\r\n\r\n" + field.getValue() + "\r\n");
                    }
                }
            }
            // files must not be null. An empty list sends only the fields and the closing
            // boundary.
            for (String path : files) {
                File file = new File(path);
                write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.getName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // This CRLF ends the file's bytes before the next boundary line.
                write(out, "\r\n");
            }
            // The closing boundary carries two trailing dashes, and the stream is closed right
            // after it.
            write(out, "--" + BOUNDARY + "--\r\n");
        }
        return new HttpResponse(conn);
    }

    private static void write(OutputStream out, String text) throws Exception {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
