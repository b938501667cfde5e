/*
 * Describes one ad network entry: provider, display and instance names, an active flag, SDK key,
 * version, four JSON objects (params, config, events, extras), and integer priority, retry and
 * timeout values. The two name-based constructors start the three integers at -1, and the copy
 * constructor takes them from its source. The put methods write into whichever JSON object is held
 * at the time, so replacing an object through a setter sends later puts to the new one. The
 * registry matches entries by provider name and also by instance name.
 */
package ads.model;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkProvider {
    private boolean active;
    private String sdkKey;
    private String version;
    private String mProviderName;
    private String displayName;
    private String instanceName;

    private JSONObject config;
    private JSONObject events;
    private JSONObject extras;
    private JSONObject params;
    private int priority;
    private int maxRetries;
    private int timeoutSeconds;

    /**
     * Uses the one name for the provider, display and instance names, and starts all four JSON
     * objects empty so the put methods and the registry's length checks work right away.
     */
    public NetworkProvider(String providerName) {
        this.mProviderName = providerName;
        this.displayName = providerName;
        this.instanceName = providerName;

        this.config = new JSONObject();
        this.events = new JSONObject();
        this.extras = new JSONObject();
        this.params = new JSONObject();

        this.priority = -1;
        this.maxRetries = -1;
        this.timeoutSeconds = -1;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public JSONObject getParams() {
        return params;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }


    public JSONObject getExtras() {
        return extras;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public JSONObject getEvents() {
        return events;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public int getPriority() {
        return priority;
    }

    public JSONObject getConfig() {
        return config;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public String getVersion() {
        return version;
    }

    public void putExtra(String key, Object value) {
        try {
            // Android's JSONObject.put throws JSONException for a null key or a non-finite number,
            // and that case is only printed and the value dropped; a null value removes the key.
            // Only JSONException is caught, so a null extras object set through setExtras makes
            // this throw.
            extras.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public String getProviderName() {
        return mProviderName;
    }

    public void putEvent(String key, Object value) {
        try {
            // Handled the same way as putExtra, but writes into the events object.
            this.events.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putConfig(String key, Object value) {
        // Handled the same way as putExtra, but writes into the config object.
        try {
            this.config.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the reference, so values put earlier stay only in the previous object.
     */
    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public void setEvents(JSONObject events) {
        this.events = events;
    }

    public void setConfig(JSONObject config) {
        this.config = config;
    }

    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    /**
     * Both the provider name and the display name take networkName, while the displayName argument
     * becomes the instance name; the JSON objects are stored as passed and may be null.
     */
    public NetworkProvider(String networkName, String displayName, JSONObject params, JSONObject config, JSONObject events, JSONObject extras) {

        this.mProviderName = networkName;
        this.displayName = networkName;
        this.instanceName = displayName;
        this.config = config;
        this.events = events;
        this.extras = extras;
        this.params = params;

        // Default values
        this.priority = -1;
        this.maxRetries = -1;
        this.timeoutSeconds = -1;

    }

    /**
     * Takes displayName from the source's provider name rather than its display name, and shares
     * the source's four JSON objects, so a put through either entry shows in both. active, sdkKey
     * and version are not copied and start as false and null.
     */
    public NetworkProvider(NetworkProvider networkProvider) {
        this.mProviderName = networkProvider.getProviderName();
        this.displayName = networkProvider.getProviderName();
        this.instanceName = networkProvider.getInstanceName();
        this.config = networkProvider.getConfig();
        this.events = networkProvider.getEvents();
        this.extras = networkProvider.getExtras();
        this.params = networkProvider.getParams();
        this.priority = networkProvider.getPriority();
        this.maxRetries = networkProvider.getMaxRetries();
        this.timeoutSeconds = networkProvider.getTimeoutSeconds();
    }
}
