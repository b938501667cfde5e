/*
 * Reads an input stream to its end into a byte array, 8 KB at a time.
 */
package app.http.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int l;
        // The loop ends when read returns -1 at end of stream, and each pass writes only the l
        // bytes actually read; the stream stays open.
        while ((l = in.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, l);
        }
        out.flush();
        return out.toByteArray();
    }
}
