/*
 * Wraps one HttpURLConnection so callers can read its status code and its body as text. getBody
 * reads the whole stream and then disconnects in its finally block, so it releases the connection
 * itself. Callers that never read the body call free to disconnect.
 */
package com.zaldavan.sdk.cservice.base.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Wraps the connection returned by a request. Each instance holds its own connection.
 */
public class HttpResponse {
    private HttpURLConnection conn;

    public HttpResponse(HttpURLConnection conn) throws Exception {
        // A null connection fails here, so the later methods use conn without checking it.
        if (conn == null) throw new IOException("HttpURLConnection is null");
        this.conn = conn;
    }

    /**
     * Any Throwable from disconnect is printed and swallowed, so free never throws.
     */
    public void free() {
        try {
            conn.disconnect();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stream into memory and decodes it as UTF-8. An empty string comes back both for an
     * empty body and when any Throwable interrupts the read. The connection is disconnected in
     * finally either way.
     */
    public String getBody() throws Exception {
        InputStream is = null;
        ByteArrayOutputStream bos = null;

        try {
            is = conn.getInputStream();
            bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];

            int len;
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            String txt = bos.toString("UTF-8");
            return txt;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            if (bos != null) {
                try {
                    bos.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            this.free();
        }

        return "";

    }

    /**
     * Delegates to the connection, which may block until the response status line arrives.
     */
    public int getResponseCode() throws Exception {
        return conn.getResponseCode();
    }
}
