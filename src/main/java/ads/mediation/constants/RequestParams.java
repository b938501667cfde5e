package ads.mediation.constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parameters every mediation event starts from (AesCipher adds status and errorCode): the
 * source, and whether the ad is demand-only.
 */
public class RequestParams {
    public static JSONObject getCommonParams(boolean demandOnly) {
        // A fresh object on every call, so callers may add their own keys.
        JSONObject params = new JSONObject();
        try {
            params.put(AdConstants.PROVIDER_KEY, AdConstants.MEDIATION_SOURCE);
            // Written as 1 or 0, not as a JSON boolean.
            params.put(AdConstants.IS_DEMAND_ONLY_KEY, demandOnly ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
