/*
 * Supplies the fixed base address that ConfigFetchTask extends with its query parameters.
 */
package com.ms.sdk.config;

public class InitUrlProvider {

    public static String getInitUrl() {
        return "https://service.example/init";

    }
}
