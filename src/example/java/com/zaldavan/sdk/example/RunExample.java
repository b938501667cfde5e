package com.zaldavan.sdk.example;

import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs any main() inside a Robolectric sandbox (SDK from robolectric.properties, app resources from
 * test_config.properties):
 *   mvn -q test -Dtest=RunExample -Dexample.args="com.beldedor.unitylibrary.utils.DeviceMethods.checkNotchScreen Game OnNotch"
 * Its name doesn't match surefire's default includes, so a plain `mvn test` never runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class RunExample {
    @Test
    public void run() throws Throwable {
        // The class is chosen with -Dexample and defaults to UnityHost.
        String name = System.getProperty("example", "com.zaldavan.sdk.example.UnityHost");
        String raw = System.getProperty("example.args", "").trim();
        // Empty arguments give an empty array, not {""}. Runs of whitespace count as one
        // separator.
        String[] args = raw.isEmpty() ? new String[0] : raw.split("\\s+");
        Method main = Class.forName(name).getMethod("main", String[].class);
        try {
            // The cast passes the array as the single String[] argument rather than spreading it
            // as varargs.
            main.invoke(null, (Object) args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // This unwraps the exception so the test fails with main's own exception.
            throw e.getCause();
        }
    }
}
