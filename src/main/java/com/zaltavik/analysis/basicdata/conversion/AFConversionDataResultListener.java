package com.zaltavik.analysis.basicdata.conversion;

/**
 * Receives the campaign value of the conversion-data request, or a failure message.
 */
public interface AFConversionDataResultListener {
    void onSuccess(String value);

    /**
     * Gets a message text rather than a Throwable.
     */
    void onFail(String fault);
}
