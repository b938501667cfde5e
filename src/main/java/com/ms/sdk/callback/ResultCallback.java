/*
 * Callback contract that receives an integer code, a method name and a result string.
 */
package com.ms.sdk.callback;

public interface ResultCallback {
    void onResult(Integer code, String method, String result);
}
