/*
 * Two helpers: one builds a lowercase MD5 hex digest of a string, the other writes text into an
 * app-private file.
 */
package app.sdk.device;

import android.content.Context;
import android.text.TextUtils;

import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileHelper {
    public static String md5(String str) {
        String s = "";
        // Null or empty input returns the empty string without hashing.
        if (!TextUtils.isEmpty(str)) {
            try {
                StringBuffer stringBuffer;
                MessageDigest mD5 = MessageDigest.getInstance("MD5");
                // getBytes uses the platform default charset, which is UTF-8 on Android, so the
                // digest depends on that encoding for non-ASCII text.
                mD5.update(str.getBytes());

                byte[] digest = mD5.digest();
                stringBuffer = new StringBuffer();
                for (int i = 0; i < digest.length; i++) {
                    // Each signed byte becomes two hex digits: -1 turns into 255 and then "ff",
                    // and 10 becomes "0a" through the padding zero. The result is therefore always
                    // 32 characters.
                    int intValue = digest[i];
                    if (intValue < 0) {
                        intValue += 256;
                    }
                    if (intValue < 16) {
                        stringBuffer.append("0");
                    }
                    stringBuffer.append(Integer.toHexString(intValue));
                }
                s = stringBuffer.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return s;
    }

    public static void writeFile(Context ctx, String fileName, String string) {
        try {
            // MODE_PRIVATE replaces any existing file of that name rather than appending. Any
            // error, including a null ctx or string, is caught and ignored.
            FileOutputStream fos = ctx.openFileOutput(fileName, Context.MODE_PRIVATE);
            fos.write(string.getBytes("UTF-8"));
            fos.close();
        } catch (Throwable e) {
        }
    }
}
