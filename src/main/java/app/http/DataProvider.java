/*
 * Declares a source that supplies data as a map from string keys to values of any type.
 */
package app.http;

import java.util.Map;

public interface DataProvider {
    Map<String, Object> getData();
}
