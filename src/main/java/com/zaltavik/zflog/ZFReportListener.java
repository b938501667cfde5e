package com.zaltavik.zflog;

/**
 * Told each step of a log report (params, request, result, give-up) with a readable line.
 */
public interface ZFReportListener {
    /**
     * key names the step, and message is the readable line for that step.
     */
    void onReport(String key, String message);
}
