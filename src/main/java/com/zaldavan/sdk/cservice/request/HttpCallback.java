package com.zaldavan.sdk.cservice.request;

/**
 * Raw result of an HttpRequest: the body of an HTTP 200 answer, or the error and a code (the HTTP
 * status, or CSSErrors' -102 / -104).
 */
public interface HttpCallback<T> {
    /**
     * HttpRequest calls this on its worker thread, so touching views here needs a switch to the UI
     * thread.
     */
    void onResponseSuccess(T result);

    void onResponedFail(Throwable error, int code);
}
