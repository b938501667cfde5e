/*
 * The callback pair a request uses to report its outcome, each with a response body and a code.
 */
package app.http.task;

public interface ResponseListener {
    void onSuccess(String body, int code);

    void onFailure(String body, int code);
}
