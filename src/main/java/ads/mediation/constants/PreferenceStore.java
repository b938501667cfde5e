package ads.mediation.constants;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Stored mediation values (the browser user agent UserAgentFetcher reads) and the merge of provider
 * settings (ProviderRegistry.syncProviders).
 */
public class PreferenceStore {
    private static final String PREFS_NAME = "mediation";
    private static final String USER_AGENT_KEY = "browser_user_agent";

    public static void saveUserAgent(Context context, String userAgent) {
        // apply() writes to disk later, but a read in the same process already sees the new value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(USER_AGENT_KEY, userAgent).apply();
    }

    /**
     * Returns own with every key of other that own lacks; own's values win.
     */
    public static JSONObject merge(JSONObject own, JSONObject other) {
        try {
            // own is changed in place and returned; other is only read.
            for (Iterator<String> keys = other.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!own.has(key)) {
                    own.put(key, other.get(key));
                }
            }
        } catch (JSONException e) {
            // A failed put leaves own partly merged, and it is still returned.
            e.printStackTrace();
        }
        return own;
    }
}
