/*
 * Wraps an HttpURLConnection and reads its whole response body into a string. getBody closes the
 * streams and disconnects when it finishes, so the connection is released after that read.
 */
package ads.net;

import app.sdk.base.Logger;
import app.strings2.Constants2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class HttpResponse {

    private HttpURLConnection connection;

    /**
     * Rejecting null here lets the other methods use the connection without checking it.
     */
    public HttpResponse(HttpURLConnection connection) throws Exception {
        if (connection == null) {
            throw new IOException("HttpURLConnection is null");
        }
        this.connection = connection;
    }

    public void disconnect() {
        try {
            this.connection.disconnect();
        } catch (Throwable ignored) {
        }
    }

    public String getBody() throws Exception {
        String data = "";
        InputStream is = null;
        ByteArrayOutputStream os = null;
        // Any failure is logged and leaves the empty string as the result. That includes
        // getInputStream throwing on an error status.
        try {
            is = this.connection.getInputStream();
            os = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count = 0;
            // Copies the body in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((count = is.read(buffer)) != -1) {
                os.write(buffer, 0, count);
            }
            data = os.toString(Constants2.CHARSET);
        } catch (Throwable tr) {
            Logger.infoIfDebug("getBody Exception: " + tr);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (Exception ignored) {
                }
            }
            // Disconnecting in finally releases the connection on both success and failure.
            disconnect();
        }
        return data;
    }

}
