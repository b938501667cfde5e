/*
 * Holds the method names that SendTask compares the configured method against to pick a transport
 * call.
 */
package app.http;

public class HttpMethods {
    public static final String HTTP_METHOD_POST = "POST";
    public static final String HTTP_METHOD_GET  = "GET";
}
