/*
 * Logging entry points whose bodies are empty, so a call to any of them produces no output and its
 * condition and strings are ignored.
 */
package com.ms.sdk.log;

public class AdLogger {
    public static void logWarnIf(boolean condition, String ...strings) {
    }

    public static void logErrorIf(boolean condition, String ...strings) {
    }

    public static void logInfoIf(boolean condition, String ...strings) {
    }

    public static void logVerbose(String ...strings) {
    }

    public static void logDebug(String ...strings) {
    }

    public static void logInfo(String ...strings) {
    }

    public static void logWarn(String ...strings) {
    }

    public static void logError(String ...strings) {
    }

    public static void logWtf(String ...strings) {
    }

    public static void logFatal(String ...strings) {
    }

    public static void logAssert(String ...strings) {
    }
}
