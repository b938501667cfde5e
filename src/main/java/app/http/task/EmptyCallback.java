/*
 * A response listener whose two callbacks do nothing, used when a request's result is not needed;
 * it only keeps its RequestManager.
 */
package app.http.task;

class EmptyCallback implements ResponseListener {
    final RequestManager owner;

    EmptyCallback(RequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String body, int code) {
    }

    @Override
    public void onFailure(String body, int code) {
    }
}
