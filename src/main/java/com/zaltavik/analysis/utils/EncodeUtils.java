package com.zaltavik.analysis.utils;

public class EncodeUtils {
    public static class StringTransformer {
        /**
         * Prefixes a referrer value with the user's key (user id and separator), so the install
         * server can tell whose source path it is.
         */
        public static String transform(String value, String key) {
            // Plain concatenation: key "u1|" and value "src" give "u1|src". Any separator must
            // already be part of the key.
            return key + value;
        }
    }
}
