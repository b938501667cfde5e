/*
 * Fetches configuration with a GET to the config URL, sending the app id, platform id, a fixed
 * data version and the app secret as query parameters, and retries while the controller reports a
 * connection.
 */
package app.http.task.config;

import analysis.controller.AnalysisController;
import app.http.task.GetterTask;
import app.strings.AnalysisConstants;
import app.network.upload.ApiUrls;

import java.util.HashMap;
import java.util.Map;

public class ConfigTask extends GetterTask {

    @Override
    public boolean shouldRetry() {
        // Counts 0, 1 and 2 pass, so there are at most three retries, or four attempts in all, and
        // none while offline.
        return getRetryCount() < 3 && AnalysisController.getInstance().isConnected();
    }

    @Override
    public String getUserAgent() {
        return device.info.DeviceUtils.getUserAgent(AnalysisController.getInstance().getContext());
    }

    @Override
    public String getUrl() {
        return ApiUrls.getConfUrl();
    }

    @Override
    public Map getParams() {
        // The map is built once and reused on retries. If reading the state throws, the partly
        // filled map is still returned, so a null map never reaches the allowsNullParams check
        // from here.
        if (params == null) {
            params = new HashMap<String, String>();
            try {
                String appId = AnalysisController.getInstance().getState().appKey;
                putParam(params, AnalysisConstants.KEY_APP_ID, appId);

                int platformId = AnalysisController.getInstance().getState().platformId;
                putParam(params, AnalysisConstants.KEY_PLATFORM_ID, String.valueOf(platformId));

                String dataVersion = String.valueOf(4006);
                putParam(params, AnalysisConstants.KEY_DATA_VERSION, dataVersion);

                String secret = AnalysisController.getInstance().getState().appSecret;
                putParam(params, AnalysisConstants.KEY_SECRET, secret);
            } catch (Throwable t) {
            }
        }

        return params;
    }

    @Override
    public boolean allowsNullParams() {
        return false;
    }

    private Map<String, String> params;

}
