/*
 * Encrypts text into single-line Base64 and decrypts it back, using AES in CBC mode with PKCS7
 * padding, a 16-byte all-zero IV and a 32-byte key built from the caller's string. Both public
 * methods return an empty string on empty input or on any failure, so callers cannot tell the two
 * apart. The first decoding failure also sends an analytics event; later failures are only
 * printed.
 */
package ads.mediation.constants;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import app.sync.AnalyticsEvent;
import app.session.SessionState;

/**
 * Utility class for AES encryption/decryption
 */
public class AesCipher {
    /**
     * Set by the first decode failure and never cleared, so at most one event is sent while the
     * class stays loaded; both methods are synchronized on the class, which serializes reads and
     * writes of this flag.
     */
    private static boolean failureReported;

    /**
     * Decode an AES encoded string according to the given key
     */
    public static synchronized String decode(String key, String encodedString) {
        /* check the key */
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        /* check the string */
        if (TextUtils.isEmpty(encodedString)) {
            return "";
        }

        try {
            /* prepare the inputs */
            SecretKeySpec aesKey = getKey(key);
            byte[] iv = new byte[16];
            Arrays.fill(iv, (byte) 0x00);
            IvParameterSpec ivParams = new IvParameterSpec(iv);
            // Decryption reverses encode's steps: Base64 is removed first, then AES, then the
            // bytes become a String.
            byte[] encryptedWithoutB64 = Base64.decode(encodedString, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey, ivParams);
            byte[] plainText = cipher.doFinal(encryptedWithoutB64);

            /* return the decoded string */
            String decodedString = new String(plainText);
            return decodedString;
        } catch (Exception e) {
            e.printStackTrace();

            /* report the first decoding failure only */
            if (!failureReported) {
                failureReported = true;
                JSONObject properties = RequestParams.getCommonParams(false);

                // A JSONException here only drops these two fields; the event below is still sent.
                try {
                    properties.put("status", "false");
                    properties.put("errorCode", 1);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                AnalyticsEvent analyticsEvent = new AnalyticsEvent(114, properties);
                SessionState.getInstance().send(analyticsEvent, "https://outcome-ssp.supersonicads.com/mediation?adUnit=2");
            }
            // A failure ends in the same empty result as empty input.
            return "";
        }
    }

    /**
     * Encrypt a string with the given key and return it Base64 encoded
     */
    public static synchronized String encode(String key, String decodedString) {
        /* check the key */
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        /* check the string */
        if (TextUtils.isEmpty(decodedString)) {
            return "";
        }

        try {
            /* prepare the inputs */
            SecretKeySpec aesKey = getKey(key);
            byte[] encryptThis = decodedString.getBytes("UTF8");
            byte[] iv = new byte[16];
            Arrays.fill(iv, (byte) 0x00);
            IvParameterSpec ivParams = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, ivParams);
            byte[] encrypted = cipher.doFinal(encryptThis);

            /* return the encoded string */
            String encodedString = Base64.encodeToString(encrypted, Base64.DEFAULT).replaceAll(System.getProperty("line.separator"), "");
            // Base64.DEFAULT wraps its output with line breaks, and the replaceAll above strips
            // them so the result is one line.
            return encodedString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Get the key bytes
     */
    private static SecretKeySpec getKey(String key) throws UnsupportedEncodingException {
        // The key is always 32 bytes, so AES-256 is used. The key's UTF-8 bytes are copied in and
        // the rest stays zero. For example, a 5-byte key fills bytes 0 to 4 and leaves 27 zero
        // bytes. A 40-byte key keeps only its first 32 bytes, so two keys that share those bytes
        // act as the same key.
        byte[] array = new byte[32];
        Arrays.fill(array, (byte) 0x00);
        byte[] b = key.getBytes("UTF-8");
        int len = b.length;
        int maxLen = array.length;
        // Copying the smaller of the two lengths keeps a key longer than 32 bytes from overrunning
        // the array.
        System.arraycopy(b, 0, array, 0, (len < maxLen ? len : maxLen));
        SecretKeySpec keySpec = new SecretKeySpec(array, "AES");
        return keySpec;
    }
}
