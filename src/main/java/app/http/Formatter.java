/*
 * Turns a map of named values into a single string.
 */
package app.http;

import java.util.Map;

public interface Formatter {
    String format(Map<String, Object> data);
}
