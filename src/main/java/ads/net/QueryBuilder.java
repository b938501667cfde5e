/*
 * Builds a URL-encoded query string of key=value pairs joined by '&' from the map entries passed
 * to appendAll. toString returns the text gathered so far.
 */
package ads.net;

import android.text.TextUtils;

import app.strings2.Constants2;

import java.net.URLEncoder;
import java.util.Map;

public class QueryBuilder {

    private StringBuffer buffer = new StringBuffer();

    private QueryBuilder appendParam(String key, String value) {
        try {
            // The separator goes only between pairs, so the first pair has no leading '&'.
            if (buffer.length() > 0) {
                buffer.append('&');
            }
            if (TextUtils.isEmpty(value)) {
                value = "";
            }
            buffer.append(URLEncoder.encode(key, Constants2.CHARSET)).append('=')
                    .append(URLEncoder.encode(value, Constants2.CHARSET));
        } catch (Throwable ignored) {
        }
        return this;
    }

    public QueryBuilder appendAll(Map<String, String> params) {
        if (params != null) {
            for (String key : params.keySet()) {
                // Skips entries with an empty key or a null value, and keeps the map's iteration
                // order. For example, {a:"1", b:null} gives "a=1".
                if (!TextUtils.isEmpty(key)) {
                    if (params.get(key) != null) {
                        appendParam(key, params.get(key));
                    }
                }
            }
        }
        return this;
    }

    @Override
    public String toString() {
        return buffer.toString();
    }
}
