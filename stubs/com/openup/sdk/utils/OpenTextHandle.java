package com.openup.sdk.utils;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Small replacement for the text encoder the base library's event upload uses (outside code that
 * nothing serves). encodeText turns the report into URL-safe Base64 of its UTF-8 bytes; decodeText
 * is the counterpart the stand-in report server reads it with. The key is not used.
 */
public class OpenTextHandle {
    public static void init(Context context) {
    }

    public static String encodeText(String text, String key) {
        return text == null ? null
                : Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decodeText(String text) {
        return new String(Base64.getUrlDecoder().decode(text.trim()), StandardCharsets.UTF_8);
    }
}
