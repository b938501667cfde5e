/*
 * Receives a data key after DbWriteLoop commits an insert batch carrying that key.
 */
package app.db.sqlite;

public interface KeyCallback {
    void onChanged(String key);
}
