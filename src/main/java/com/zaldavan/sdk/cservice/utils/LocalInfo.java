package com.zaldavan.sdk.cservice.utils;

import android.content.Context;

import java.util.Locale;

/**
 * The device language among the three the server's data is written in: simplified Chinese,
 * traditional Chinese (Taiwan, Hong Kong, Macau or the Hant script) and English for all others.
 */
public class LocalInfo {
    public enum LocalLanguage {
        ZHSIMPLE, ZHTrandition, EN
    }

    public static LocalLanguage getLanguage(Context context) {
        // Only the first, preferred locale counts. getLocales exists from API 24.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        if (!"zh".equals(locale.getLanguage())) {
            return LocalLanguage.EN;
        }
        String country = locale.getCountry();
        // The script is checked first, so zh-Hant counts as traditional in any region. zh-Hans-HK
        // still counts as traditional because of its region.
        if ("Hant".equals(locale.getScript()) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country)) {
            return LocalLanguage.ZHTrandition;
        }
        return LocalLanguage.ZHSIMPLE;
    }

    /** Sent as the ticket's language: "zh_CN", "zh_TW" or "en". */
    public static String getLanguageStr(Context context) {
        switch (getLanguage(context)) {
            case ZHSIMPLE:
                return "zh_CN";
            case ZHTrandition:
                return "zh_TW";
            default:
                return "en";
        }
    }
}
