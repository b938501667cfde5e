/*
 * Carries one caller-supplied body to the URL from ApiUrls.getUbtFeaturesUrl, with a parameter map
 * that tags the request with the SCTYPE_CAMPAIGN_OUT key and identifies the user, product, stored
 * aid, platform and SDK build. The base task drives the request by calling these overrides, and
 * whether it retries depends on the attempt count and on AnalysisController's connectivity.
 */
package com.zaltavik.analysis.basicdata.conversion;

import app.network.upload.ApiUrls;
import app.http.task.PosterTask;
import analysis.controller.AnalysisController;
import app.strings.AnalysisConstants;
import com.zaltavik.analysis.analysiscore.BuildConfig;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import app.prefs.SharedPrefsStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 归因请求类
 */
public class ConversionRequest extends PosterTask {

    /**
     * Set once by the constructor and returned unchanged by getBody.
     */
    private String body;

    private static String tokenKey = "token";
    private static String ubtKeysKey = "ubt_keys";
    private static String productIdKey = "product_id";
    private static String pfKey = "pf";
    private static String sdkVerKey = "sdk_ver";

    public ConversionRequest(String body_) {
        body = body_;
    }

    @Override
    public boolean shouldRetry() {
        // Retry counts 0, 1 and 2 may retry while the device is connected; from the third retry
        // on, the answer is always false.
        if (getRetryCount() < 3) {
            return AnalysisController.getInstance().isConnected();
        }
        return false;
    }

    @Override
    public boolean allowsNullParams() {
        return false;
    }

    @Override
    public String getUserAgent() {
        return device.info.DeviceUtils.getUserAgent(AnalysisController.getInstance().getContext());
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getUbtFeaturesUrl();
    }

    @Override
    public Map getParams() {
        Map<String, String> params = new ConcurrentHashMap<String, String>();

        putParam(params, ubtKeysKey, "SCTYPE_CAMPAIGN_OUT");
        putParam(params, tokenKey, AnalysisController.getInstance().getState().userId);
        putParam(params, productIdKey, AnalysisController.getInstance().getState().appKey);
        String aid = SharedPrefsStore.getString(AnalysisConstants.aidPrefKey);
        putParam(params, AnalysisConstants.aidParamKey, aid);
        putParam(params, pfKey, AnalysisConstants.platformValue);

        // VERSION_CODE 4006 becomes the string "4006"; the flag parameter likewise sends "1" from
        // flagOne.
        putParam(params, sdkVerKey, "" + BuildConfig.VERSION_CODE);
        putParam(params, AnalysisConstants.flagParamKey, "" + ALYSDKConstant.flagOne);

        return params;
    }
}
