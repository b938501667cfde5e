package com.zaltavik.analysis.utils;

import java.util.Map;

public class MapUtils {
    /**
     * "k1=v1&k2=v2" in the map's own order and without encoding: the text a request signature is
     * computed over.
     */
    public static String joinParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // Follows the map's iteration order, so signer and checker must see entries in the same
        // order. A HashMap's order is not fixed. {a=1, b=2} gives "a=1&b=2", an empty map gives
        // "", and a null value appears as the text "null".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
