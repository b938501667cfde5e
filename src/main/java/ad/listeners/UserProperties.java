/*
 * Process-wide store of user properties kept in one JSONObject and reached through a lazily
 * created singleton. Every method is synchronized on the instance, so reads and writes through it
 * are serialized.
 */
package ad.listeners;

import java.util.Map;

import org.json.JSONObject;

public class UserProperties {
    public static final String USER_ID_KEY = "userId";
    public static final String USER_ID_TYPE_KEY = "userIdType";
    private static UserProperties mInstance;
    private JSONObject properties = new JSONObject();

    private UserProperties() {
    }

    /**
     * Synchronized on the class, so concurrent first calls create just one instance.
     */
    public static synchronized UserProperties getProperties() {
        if (mInstance == null) {
            mInstance = new UserProperties();
        }
        return mInstance;
    }


    /**
     * A null map is ignored. Each entry goes through put, so an entry JSONObject rejects is
     * skipped while the rest are stored, and existing keys are overwritten.
     */
    public synchronized void putAll(Map<String, Object> properties) {
        if (properties != null) {
            for (String key : properties.keySet()) {
                put(key, properties.get(key));
            }
        }
    }

    /**
     * Returns an empty string when the key is absent, via optString.
     */
    public synchronized String get(String key) {
        return this.properties.optString(key);
    }

    /**
     * Any exception from JSONObject.put, such as for a null key, is caught and the value is simply
     * not stored.
     */
    public synchronized void put(String key, Object value) {
        try {
            this.properties.put(key, value);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the backing JSONObject itself, so later puts show through it.
     */
    public synchronized JSONObject getJSONObject() {
        return this.properties;
    }
}
