package com.zaltavik.analysis.utils;

import java.net.URLEncoder;

/**
 * Makes a value safe inside the SDK's record and request formats (event parameters, the device
 * profile, the conversion data): UTF-8 URL encoding, so no delimiter of the record survives in it.
 */
public class TextEncoder {
    public static String encode(String value) {
        try {
            // URLEncoder turns a space into '+', not "%20": "a b&c" becomes "a+b%26c".
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            // UTF-8 is always supported, so this branch serves input the encoder rejects: a null
            // value comes back null.
            return value;
        }
    }
}
