package app.network;

/**
 * The answer of an HttpTransport request; callers read only the status code.
 */
public class HttpResponse {
    /**
     * Whatever getResponseCode returned, e.g. 200, or -1 when the answer was not valid HTTP.
     */
    public int responseCode;
}
