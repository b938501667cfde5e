/*
 * Holds read-only settings for one HTTP request: endpoint, method, formatter, cache and verbose
 * flags, and headers. Callers fill a RequestConfigBuilder, and build() copies its fields into a
 * RequestConfig. The header list is copied on build and again on each getHeaders call, so later
 * edits to the builder or to a returned list do not reach a built config.
 */
package app.http;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class RequestConfig {
    private String endpoint;
    private boolean verbose;
    private String httpMethod;
    private Formatter formatter;
    private boolean useCache = false;
    private ArrayList<Pair<String,String>> headers;

    /**
     * Package-private, so code outside app.http has to go through the builder; the null check
     * guards the copy, although the builder's constructor always creates a list.
     */
    RequestConfig(RequestConfigBuilder builder){
        this.endpoint = builder.endpoint;
        this.verbose  = builder.verbose;
        this.httpMethod = builder.httpMethod;
        this.formatter = builder.formatter;
        this.useCache  = builder.useCache;
        if(builder.headers != null) {
            this.headers = new ArrayList<Pair<String,String>>(builder.headers);
        }
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public Formatter getFormatter() {
        return formatter;
    }

    /**
     * Returns a fresh copy, so adding to or removing from the result leaves this config's headers
     * as they were.
     */
    public ArrayList<Pair<String,String>> getHeaders(){
        return new ArrayList<Pair<String,String>>(headers);
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public static class RequestConfigBuilder {
        private String endpoint;
        private boolean verbose;
        private String httpMethod;
        private Formatter formatter;
        private boolean useCache;
        private ArrayList<Pair<String,String>> headers;

        /**
         * Starts from POST, no cache, not verbose, no formatter and an empty header list; a null
         * or empty endpoint keeps the empty string, so new
         * RequestConfigBuilder(null).build().getEndpoint() returns "".
         */
        public RequestConfigBuilder(String endpoint){
            this.endpoint = "";
            verbose = false;
            httpMethod = HttpMethods.HTTP_METHOD_POST;
            useCache = false;
            headers = new ArrayList<Pair<String, String>>();

            if(endpoint != null && !endpoint.isEmpty()) {
                this.endpoint = endpoint;
            }
        }

        /**
         * Each call makes a separate config from the builder's current state, so one builder can
         * produce several configs.
         */
        public RequestConfig build(){
            return new RequestConfig(this);
        }

        public RequestConfigBuilder addHeader(Pair<String,String> header){
            this.headers.add(header);
            return this;
        }

        /**
         * Appends in list order after any headers already added, and duplicates are kept.
         */
        public RequestConfigBuilder addHeaders(List<Pair<String,String>> headers){
            this.headers.addAll(headers);
            return this;
        }

        public RequestConfigBuilder useGet(){
            httpMethod = HttpMethods.HTTP_METHOD_GET;
            return this;
        }

        public RequestConfigBuilder usePost(){
            httpMethod = HttpMethods.HTTP_METHOD_POST;
            return this;
        }

        public RequestConfigBuilder setFormatter(Formatter formatter){
            this.formatter = formatter;
            return this;
        }

        public RequestConfigBuilder setUseCache(boolean useCache){
            this.useCache = useCache;
            return this;
        }

        public RequestConfigBuilder setVerbose(boolean verbose){
            this.verbose = verbose;
            return this;
        }
    }
}
