package sdk.analytics.core.impl.config;

import java.util.Map;

/**
 * What the inner SDK's upload sends with each batch, and whether it may send at all.
 */
public abstract class BaseConfig {
    private int failCount;

    public abstract boolean isTestMode();

    public abstract String getProductName();

    public abstract Map getParams();

    public abstract String getUid();

    public abstract boolean shouldSend();

    /**
     * Failed sends since the last one that got through.
     */
    public int getFailCount() {
        return failCount;
    }

    public void onSendResult(boolean sent) {
        // A success resets the count; each failure adds one. For example, three failures give 1,
        // 2, 3, and the next success gives 0.
        failCount = sent ? 0 : failCount + 1;
    }

    protected void putParam(Map<String, String> params, String key, String value) {
        // An entry with a null key or a null value is skipped, not stored.
        if (key != null && value != null) {
            params.put(key, value);
        }
    }
}
