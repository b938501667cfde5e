package com.ms.sdk.settings;

/**
 * Base of the hidden string tables StringTable1 to StringTable42 that AdSettings reads when it
 * loads and again in isReady(). Their strings are hidden from readers: the getters hand out no text,
 * so isReady() reports the tables empty and AdsStringTableCheck logs it. Nothing else reads them.
 */
class StringTable {
    /**
     * Every getter returns the empty string and no subclass overrides one, so each table reads as
     * empty wherever AdSettings loads or checks it.
     */
    static String getFirstString() {
        return "";
    }

    static String getSecondString() {
        return "";
    }

    static String getThirdString() {
        return "";
    }

    static String getFourthString() {
        return "";
    }

    static String getFifthString() {
        return "";
    }

    static String getSixthString() {
        return "";
    }

    static String getSeventhString() {
        return "";
    }

    static String getEighthString() {
        return "";
    }

    static String getNinthString() {
        return "";
    }

    static String getTenthString() {
        return "";
    }
}
